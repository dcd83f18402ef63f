package com.telvirel.personalmatters.inputreport.service.marriage;

import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageListDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.SpecquechgMarriageList;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;

import java.util.List;
import java.util.Map;

/**
 * Marriage records are kept to one per basicinfoId. Some reads here delete the extra rows before
 * returning.
 */
public interface IMarriageService {
    /**
     * 插入记录
     * 
     * @param pojo
     * @return
     */
    int insert(IMarriagePojo pojo);

    /**
     * 批量插入
     * @param pojos
     * @return
     */
    int insertPojos(List<IMarriagePojo> pojos);

    /**
     * 根据ID删除
     * 
     * @param id
     * @return
     */
    int deleteById(String id);

    /**
     * 根据对象属性为条件删除。
     * 
     * @param delParam
     * @return
     */
    int deleteByParam(Map<String, Object> delParam);

    /**
     * 
     * 更新记录
     * 
     * @param pojo
     * @return
     */
    int update(IMarriagePojo pojo);

    /**
     * 批量更新
     * @param pojos
     * @return
     */
    int updatePojos(List<IMarriagePojo> pojos);

    /**
     * 根据ID查询
     * 
     * @param id
     * @return
     */
    IMarriagePojo getById(String id);

    /**
     * 根据条件查询总数量
     *
     * @param queryParam
     * @return
     */
    int getCount(Map<String, Object> queryParam);

    /**
     * 根据条件查询结婚记录列表
     * @param queryParam
     * @return
     */
    List<IMarriageListDto> getList(Map<String, Object> queryParam);

    /**
     * 特殊查询结婚记录数量
     * @return
     */
    int getSpecialqueryMarrListCount(Map<String, Object> param);

    /**
     * 特殊查询结婚记录列表
     * @return
     */
    List<SpecquechgMarriageList> getSpecialqueryMarrList(Map<String, Object> param);

    /**
     * The map goes to the mapper delete as given. Unlike deleteByParam, there is no check for an
     * empty map.
     */
    void  deletePreData(Map<String, Object> param);

    /**
     * 根据basicinfoId查询，存在多条时只保留第一条
     * @param basicinfoId
     * @return
     */
    List<IMarriagePojo> getByBasicinfoId(String basicinfoId);

    /**
     * 根据copyId取得原结婚信息
     * @param id
     * @return
     */
    IMarriagePojo getOMarriageById(String id);

    /**
     * 取得结婚信息
     * @param param
     * @return
     */
    List<IMarriageDto> getMarriageData(Map<String, Object> param);
    /**
     * 根据basicinfoId查询结婚信息
     * @param basicinfoId
     * @return
     */
    IMarriagePojo getBasicinfoId(String basicinfoId);

}
