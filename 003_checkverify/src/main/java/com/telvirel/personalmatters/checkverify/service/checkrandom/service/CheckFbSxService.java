package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSxPojo;

import java.util.List;
import java.util.Map;

/**
 * Batch data access for CheckFbSxPojo rows. insertBatch takes a whole list. deleteByParam,
 * getFbExcel and list all select their rows through the keys in the condition map.
 */
public interface CheckFbSxService {
    /**
     * 批量新增接口.
     *
     * @param CheckFbSxPojos 数据
     * @return int
     */
    int insertBatch(List<CheckFbSxPojo> CheckFbSxPojos);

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
     * @return List<CheckFbSxPojo>
     */
    List<CheckFbSxPojo> getFbExcel(Map<String, Object> condition);

    /**
     * 查询fb列表.
     *
     * @param condition condition
     * @return List<CheckFbSxPojo>
     */
    List<CheckFbSxPojo> list(Map<String, Object> condition);
}
