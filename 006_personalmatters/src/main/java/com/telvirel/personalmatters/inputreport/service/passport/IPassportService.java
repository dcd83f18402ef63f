package com.telvirel.personalmatters.inputreport.service.passport;

import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportListDto;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.SpecialqueryPassport;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;

import java.util.List;
import java.util.Map;

/**
 * Service for the private passport table. Each count method takes the same query map as its list
 * method: getCount with getList, and getqueryPassportCount with getqueryPassportList.
 */
public interface IPassportService {
	/**
     * * 描述：新增因私护照表
     * @param pojo 类型： IPassportPojo  类型： 类型：
     */
    int insert(IPassportPojo pojo);

    /**
     * * 描述：批量新增因私护照表
     * @param pojos 类型： IPassportPojo  类型： 类型：
     */
    int insertPojos(List<IPassportPojo> pojos);

    /**
     * * 描述：根据主键删除因私护照表
     */
    int deleteById(String id);

    /**
     * * 描述：根据查询参数删除因私护照表
     * @param delParam 类型： Map<String,Object> 类型： 类型：要删除的条件
     */
    int deleteByParam(Map<String, Object> delParam);

    /**
     * * 描述：更新因私护照表
     * @param pojo 类型： IPassportPojo  类型： 类型：
     */
    int update(IPassportPojo pojo);

    /**
     * * 描述：批量更新因私护照表
     * @param pojos 类型： IPassportPojo  类型： 类型：
     */
    int updatePojos(List<IPassportPojo> pojos);

    /**
     * * 描述：根据主键获取因私护照表
     */
    IPassportPojo getById(String id);

    /**
     * * 描述：根据查询参数获取因私护照表总条数
     * @param queryParam 类型： Map<String,Object> 类型： 类型：要查询的条件
     */
    int getCount(Map<String, Object> queryParam);

    /**
     * * 描述：根据查询参数分页查询因私护照表
     * @param queryParam 类型： Map<String,Object> 类型： 类型：要查询的条件
     */
    List<IPassportListDto> getList(Map<String, Object> queryParam);

    /**
     * 因私证件通过根据用户ID/因私证识号查询通行证抄收照片/到期日期/证件编号
     */
    public int getqueryPassportCount(Map<String,Object> param);
    /**
     * Returned rows already show the code names for unit type and travel reason, not the stored
     * codes.
     */
    public List<SpecialqueryPassport> getqueryPassportList(Map<String,Object> param);
    //导入excel删除预导入数据
    void deletePreData(Map<String,Object> param);

    /**
     * Returns the record that this record's copyId points to, not the record with this id. Fails
     * when the record has no copyId.
     */
    IPassportPojo getOpassporById(String id);
    List<IPassportDto> getPassportData(Map<String,Object> param);

}
