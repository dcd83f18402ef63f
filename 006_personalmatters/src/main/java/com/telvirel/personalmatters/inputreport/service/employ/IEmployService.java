package com.telvirel.personalmatters.inputreport.service.employ;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.SpecialEmploy;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;

import java.util.List;
import java.util.Map;

/**
 * 子女信息service接口
 *
 */
public interface IEmployService {

    /**
     * 插入子女信息
     *
     * @param pojo
     * @return
     */
    int insert(IEmployPojo pojo);

    /**
     * 批量插入子女信息
     *
     * @param pojos
     * @return
     */
    int insertPojos(List<IEmployPojo> pojos);

    /**
     * 根据主键ID删除
     *
     * @param id
     * @return
     */
    int deleteById(String id);

    /**
     * 根据条件删除
     *
     * @param delParam
     * @return
     */
    int deleteByParam(Map<String, Object> delParam);

    /**
     * 更新子女信息
     *
     * @param pojo
     * @return
     */
    int update(IEmployPojo pojo);

    /**
     * 批量更新子女信息
     *
     * @param pojos
     * @return
     */
    int updatePojos(List<IEmployPojo> pojos);

    /**
     * 根据主键ID查询
     *
     * @param id
     * @return
     */
    IEmployPojo getById(String id);

    /**
     * 根据条件统计条数
     *
     * @param queryParam
     * @return
     */
    int getCount(Map<String, Object> queryParam);

    /**
     * 根据条件查询数据
     *
     * @param queryParam
     * @return
     */
    List<IEmployListDto> getList(Map<String, Object> queryParam);

    /**
     * 分页查询
     *
     */
    int getEmployCount(Map<String, Object> param);

    /**
     * Returns one page of rows and uses the same version test as getEmployCount. It may first mark
     * matching spouse records as synced and then re-query. Unit type codes in the result are
     * replaced by their names.
     */
    List<SpecialEmploy> getEmployList(Map<String, Object> param);

    /**
     * 删除导入的子女
     *
     * @param map
     */
    void deletePreData(Map<String, Object> map);

    /**
     * 根据关联配偶id获取子女信息
     *
     * @param spouseId
     * @return
     */
    IEmployPojo getBySpouseId(String spouseId);

    /**
     * 根据id获取oem的源数据
     *
     * @param id oem的主键id
     * @return
     */
    IEmployPojo getOemployById(String id);

    /**
     * 获取子女信息
     * @param param 查询条件
     * @return
     */
    List<IEmployDto> getEmployData(Map<String, Object> param);

    /**
     * 根据基本信息ID查看子女信息是否存在
     */
    int checkEmployByBasicInfoId(String basicInfoId);

    /**
     * 根据配偶ID同步子女信息
     */
    int syncEmployOnSpouse(String spouseId);
    
    /**
     * 导出子女信息
     * @param param
     * @return List<IEmployDto>
     */
    List<IEmployDto> getAllEmployList(Map<String, Object> param);

    /**
     * Returns the children of the people in basicList, grouped by decrypted copyId. Relation, unit
     * type and overseas codes are replaced by names from the four maps, and unknown codes become
     * empty strings. Any failure yields an empty map.
     */
    Map<String, List<IEmployDto>> getBatchEmployList(List<IBasicinfoListDto> basicList, Map<String, Object> param,
                                                     Map<String, String> relationMap, Map<String, String> empUnitTypeMap,
                                                     Map<String, String> overseasMap, Map<String, String> overseasTypeMap);
}
