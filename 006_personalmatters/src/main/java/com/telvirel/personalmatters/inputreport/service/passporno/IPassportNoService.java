package com.telvirel.personalmatters.inputreport.service.passporno;

import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoListDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.SpecialqueryPassportNo;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;

import java.util.List;
import java.util.Map;

/**
 * Service for the exit/entry (Hong Kong, Macau) permit table. Each count method takes the same
 * query map as its list method: getCount with getList, and getchgPassportNoCount with
 * getchgPassportNoList.
 */
public interface IPassportNoService{
    /**
     * * 描述：新增出国/境（港、澳）通行证表
     * @param pojo 类型： IPasspornoPojo  类型： 类型：
     */
    int insert(IPasspornoPojo pojo);

    /**
     * * 描述：批量新增出国/境（港、澳）通行证表
     * @param pojos 类型： IPasspornoPojo  类型： 类型：
     */
    int insertPojos(List<IPasspornoPojo> pojos);

    /**
     * * 描述：根据主键删除出国/境（港、澳）通行证表
     */
    int deleteById(String id);

    /**
     * * 描述：根据查询参数删除出国/境（港、澳）通行证表
     * @param delParam 类型： Map<String,Object> 类型： 类型：要删除的条件
     */
    int deleteByParam(Map<String, Object> delParam);

    /**
     * * 描述：更新出国/境（港、澳）通行证表
     * @param pojo 类型： IPasspornoPojo  类型： 类型：
     */
    int update(IPasspornoPojo pojo);

    /**
     * * 描述：批量更新出国/境（港、澳）通行证表
     * @param pojos 类型： IPasspornoPojo  类型： 类型：
     */
    int updatePojos(List<IPasspornoPojo> pojos);

    /**
     * * 描述：根据主键获取出国/境（港、澳）通行证表
     */
    IPasspornoPojo getById(String id);

    /**
     * * 描述：根据查询参数获取出国/境（港、澳）通行证表总条数
     * @param queryParam 类型： Map<String,Object> 类型： 类型：要查询的条件
     */
    int getCount(Map<String, Object> queryParam);

    /**
     * * 描述：根据查询参数分页查询出国/境（港、澳）通行证表
     * @param queryParam 类型： Map<String,Object> 类型： 类型：要查询的条件
     */
    List<IPasspornoListDto> getList(Map<String, Object> queryParam);

    //修改/增加因证件遗失/损毁 方法
    int getchgPassportNoCount(Map<String, Object> param);
    /**
     * Returned rows already show the code names for unit type and remark, not the stored codes.
     */
    List<SpecialqueryPassportNo> getchgPassportNoList(Map<String, Object> param);
    //导入excel删除预导入数据
    void deletePreData(Map<String,Object> param);

    /**
     * Returns the record that this record's copyId points to, not the record with this id. Fails
     * when the record has no copyId.
     */
    IPasspornoPojo getOpassporNoById(String id);
    List<IPasspornoDto> getPassportNoData(Map<String,Object> param);

    /**
     * The count comes back as a long.
     */
    public long getPassportNoByCardNoAndBasId(Map<String,Object> param);
}
