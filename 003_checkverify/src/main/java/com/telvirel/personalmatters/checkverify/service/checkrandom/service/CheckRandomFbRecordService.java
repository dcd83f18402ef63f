package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecordPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecordListDto;

import java.util.List;
import java.util.Map;

/**
 * 备案信息
 */
public interface CheckRandomFbRecordService {
    /**
     * 新增
     */
    int insert(CheckFbRecordPojo checkFbRecordPojo);

    /**
     * 导出
     */
    List<CheckRandomFbRecordListDto> getFbExcel(Map<String, Object> paramMap);

    /**
     * 导出（按基础信息id）
     */
    List<CheckRandomFbRecordListDto> getFbExcel2(String basicInfoId);
}
