package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbZcPojo;

import java.util.List;
import java.util.Map;

/**
 * Batch data access for CheckFbZcPojo rows. It has the same four operations as the other CheckFb
 * services. Deletes and both reads are driven entirely by the keys the caller puts into condition.
 */
public interface CheckFbZcService {
    /**
         * 批量新增接口.
         *
         * @param CheckFbZcPojos 数据
         * @return int
         */
    int insertBatch(List<CheckFbZcPojo> CheckFbZcPojos);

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
         * @return List<CheckFbZcPojo>
         */
    List<CheckFbZcPojo> getFbExcel(Map<String, Object> condition);

    /**
         * 查询fb列表.
         *
         * @param condition condition
         * @return List<CheckFbZcPojo>
         */
    List<CheckFbZcPojo> list(Map<String, Object> condition);
    }
