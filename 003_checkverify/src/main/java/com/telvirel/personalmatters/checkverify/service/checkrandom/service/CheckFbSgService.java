package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSgPojo;

import java.util.List;
import java.util.Map;

/**
 * Batch data access for CheckFbSgPojo rows. It has the same contract as the other CheckFb
 * services: one batch insert, one delete by condition, and two reads filtered by condition.
 */
public interface CheckFbSgService {
    /**
     * 批量新增接口.
     *
     * @param CheckFbSgPojos 数据
     * @return int
     */
    int insertBatch(List<CheckFbSgPojo> CheckFbSgPojos);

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
     * @return List<CheckFbSgPojo>
     */
    List<CheckFbSgPojo> getFbExcel(Map<String, Object> condition);

    /**
     * 查询fb列表.
     *
     * @param condition condition
     * @return List<CheckFbSgPojo>
     */
    List<CheckFbSgPojo> list(Map<String, Object> condition);
}
