package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSbPojo;

import java.util.List;
import java.util.Map;

/**
 * Batch data access for CheckFbSbPojo rows. deleteByParam, getFbExcel and list are filtered by the
 * condition map. insertBatch writes a whole list and returns an int.
 */
public interface CheckFbSbService {
    /**
     * 批量新增接口.
     *
     * @param CheckFbSbPojos 数据
     * @return int
     */
    int insertBatch(List<CheckFbSbPojo> CheckFbSbPojos);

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
     * @return List<CheckFbSbPojo>
     */
    List<CheckFbSbPojo> getFbExcel(Map<String, Object> condition);

    /**
     * 查询fb列表.
     *
     * @param condition condition
     * @return List<CheckFbSbPojo>
     */
    List<CheckFbSbPojo> list(Map<String, Object> condition);
}
