package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbKjPojo;

import java.util.List;
import java.util.Map;

/**
 * Batch data access for CheckFbKjPojo rows. deleteByParam and the two reads take their filter keys
 * from the same condition map. getFbExcel serves the export and list the query page.
 */
public interface CheckFbKjService {
    /**
     * 批量新增接口.
     *
     * @param CheckFbKjPojos 数据
     * @return int
     */
    int insertBatch(List<CheckFbKjPojo> CheckFbKjPojos);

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
     * @return List<CheckFbKjPojo>
     */
    List<CheckFbKjPojo> getFbExcel(Map<String, Object> condition);

    /**
     * 查询fb列表.
     *
     * @param condition condition
     * @return List<CheckFbKjPojo>
     */
    List<CheckFbKjPojo> list(Map<String, Object> condition);
}
