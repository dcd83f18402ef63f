/*
 * Declares the service contract for regular write-off records of exit/entry certificates. It
 * covers single and batch insert, update and delete, and lookups by id, by person (basicinfo) id
 * or by a condition map. It also has paired count-and-list queries for paging and for the combined
 * query, removal of data from a previous round, and a check that the backing table exists. Query
 * conditions are passed as string-keyed maps rather than typed objects.
 */
package com.telvirel.personalmatters.inputreport.service.abroadMatters;

import com.telvirel.personalmatters.inputreport.domain.abroadMatters.dto.SpecialAbroadMatters;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;

import java.util.List;
import java.util.Map;

/**
 * 出国（境）证件定期核销情况
 * @description 接口类
**/
public interface IAbroadMattersService {
    /**
     * 新增
     */
    int insert(IAbroadMattersPojo pojo);
    /**
     * 批量新增
     */
    int insertPojos(List<IAbroadMattersPojo> pojos);

    /**
     *删除
     */
    int deleteById(String id);
    /**
     *清空
     */
    int deleteByParam(Map<String,Object> delParam);

    /**
     *更新
     */
    int update(IAbroadMattersPojo pojo);
    /**
     * 批量更新
     */
    int updatePojos(List<IAbroadMattersPojo> pojos);

    /**
     * 根据id查询
     */
    IAbroadMattersPojo getById(String id);

    /**
     * 根据人员ID 查询对应关系
     * @param basicinfoId ID
     */
    List<IAbroadMattersPojo> getByBasicinfoId(String basicinfoId);

    /**
     * 根据条件查询数量
     */
    int getCount(Map<String,Object> queryParam);
    /**
     * 根据条件查询列表
     */
    List<IAbroadMattersPojo> getList(Map<String,Object> queryParam);

    /**
     * 根据条件，删除前次数据
     */
    void deletePreData(Map<String, Object> param);

    /**
     * Returns one record, not a list, for the conditions in the map.
     */
    IAbroadMattersPojo getMattersListForBt(Map<String, Object> abroadPojo);

    /**
     * 根据人员筛选条件查询出国定期信息
     * @param param 筛选条件
     * @return 结果
     */
    List<IAbroadMattersPojo> getMattersData(Map<String, Object> param);

    /**
     * 综合查询境外因私（证件）定期核销情况总数
     */
    int getSpecialQueryAbroadMattersCount(Map<String, Object> param);

    /**
     * 综合查询境外因私（证件）定期核销情况
     */
    List<SpecialAbroadMatters> getSpecialQueryAbroadMattersList(Map<String, Object> param);

    /**
     * 判断出国（境）证件定期核销情况表是否存在
     */
    boolean existTable();
}
