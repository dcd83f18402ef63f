package com.telvirel.personalmatters.inputreport.service.duly.firsttime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInstigate;

import java.util.List;
import java.util.Map;

/**
 * Service for the b4 item. The list query may put a label into an empty spouseId when relation is
 * "10". excuteInstigate inserts on an empty id and updates otherwise.
 */
public interface DulyInstigateService {
    /**
     * 煽动犯罪查询列表不包括配偶信息
     *
     * @return
     */
    List<DulyInstigate> queryInstigate(Map<String, Object> paramMap);

    /**
     * 煽动犯罪新增或者修改操作
     *
     * @param dulyInstigate
     * @return
     */
    int excuteInstigate(DulyInstigate dulyInstigate);

    /**
     * 煽动犯罪的删除
     *
     * @param id
     * @param baseinfoId
     * @return
     */
    int deleteInstigate(String id, String baseinfoId);

    /**
     * 重走任务对于犯规数据的删除
     */
    void deletePreData(Map<String, Object> param);

    /**
     * 根据id查询表格中的数据
     *
     * @param id
     * @return
     */
    DulyInstigate queryById(String id);

    /**
     * 重走根据复合主键查询
     * @param param
     * @return
     */
    List<DulyInstigate> queryInstigateForDestage(Map<String,Object> param);

    /**
     * 重走的插入
     * @param pojo
     * @return
     */
    int insert(DulyInstigate pojo);
}
