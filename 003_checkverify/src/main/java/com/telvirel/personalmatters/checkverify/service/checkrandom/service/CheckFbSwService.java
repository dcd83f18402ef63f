package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSwPojo;

import java.util.List;
import java.util.Map;

/**
 * Batch data access for CheckFbSwPojo rows. deleteByParam and both reads take their filter keys
 * from condition. getFbExcel serves the export and list the query page.
 */
public interface CheckFbSwService {
    /**
     * 批量新增接口.
     *
     * @param CheckFbSwPojos 数据
     * @return int
     */
    int insertBatch(List<CheckFbSwPojo> CheckFbSwPojos);

    /**
     * 删除指定批次数据.
     *
     * @param condition condition
     * @return int
     */
    int deleteByParam(Map<String, Object> condition);

    /**
     * 获取fb excel信息.
     *
     * @param condition condition
     * @return List<CheckFbSwPojo>
     */
    List<CheckFbSwPojo> getFbExcel(Map<String, Object> condition);

    /**
     * 查询fb列表.
     *
     * @param condition condition
     * @return List<CheckFbSwPojo>
     */
    List<CheckFbSwPojo> list(Map<String, Object> condition);
}
