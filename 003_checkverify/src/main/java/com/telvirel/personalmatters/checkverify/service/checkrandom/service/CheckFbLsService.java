package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLsPojo;

import java.util.List;
import java.util.Map;

/**
 * Batch data access for CheckFbLsPojo rows. It has the same four operations as the other CheckFb
 * services. deleteByParam, getFbExcel and list are all filtered by the keys in condition.
 */
public interface CheckFbLsService {
    /**
     * 批量新增接口.
     *
     * @param CheckFbLsPojos 数据
     * @return int
     */
    int insertBatch(List<CheckFbLsPojo> CheckFbLsPojos);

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
     * @return List<CheckFbLsPojo>
     */
    List<CheckFbLsPojo> getFbExcel(Map<String, Object> condition);

    /**
     * 查询fb列表.
     *
     * @param condition condition
     * @return List<CheckFbLsPojo>
     */
    List<CheckFbLsPojo> list(Map<String, Object> condition);
}
