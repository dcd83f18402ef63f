package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbMzPojo;

import java.util.List;
import java.util.Map;

/**
 * Batch data access for CheckFbMzPojo rows. insertBatch takes the whole list in one call.
 * deleteByParam, getFbExcel and list select their rows by the keys in condition.
 */
public interface CheckFbMzService {
    /**
     * 批量新增接口.
     *
     * @param CheckFbMzPojos 数据
     * @return int
     */
    int insertBatch(List<CheckFbMzPojo> CheckFbMzPojos);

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
     * @return List<CheckFbMzPojo>
     */
    List<CheckFbMzPojo> getFbExcel(Map<String, Object> condition);

    /**
     * 查询fb列表.
     *
     * @param condition condition
     * @return List<CheckFbMzPojo>
     */
    List<CheckFbMzPojo> list(Map<String, Object> condition);
}
