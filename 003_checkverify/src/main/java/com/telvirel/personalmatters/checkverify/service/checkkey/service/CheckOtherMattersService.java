package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.other.dto.CheckOtherMattersDto;

/**
 * type is a boxed Integer, so callers can pass null. Only this single query is exposed, and it
 * returns one CheckOtherMattersDto rather than a list.
 */
public interface CheckOtherMattersService {

    /**
     * 根据条件查询,周边信息，第二栏数据
     * @param batchId 条件参数
     * @param type 导入材料类型
     * @param unitId 单位id
     * @return 结果集合
     */
    CheckOtherMattersDto getSecondOtherMatters(String batchId, Integer type, String unitId);
}
