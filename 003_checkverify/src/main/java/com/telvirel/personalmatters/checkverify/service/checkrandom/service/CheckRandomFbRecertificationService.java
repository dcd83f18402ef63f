package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecertificationListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo.CheckRandomFbRecertificationPojo;

import java.util.List;
import java.util.Map;

/**
 * 复证信息
 */
public interface CheckRandomFbRecertificationService{

    /**
     * 新增
     */
    int insert(CheckRandomFbRecertificationPojo checkSystemSetup);

    /**
     * 随机查验获取复证数据
     */
    List<CheckRandomFbRecertificationDto> getSearchRecertificationData(Map<String, Object> paramMap);
    /**
     * 复证数据导出
     */
    List<CheckRandomFbRecertificationListDto> getFbExcel(Map<String, Object> paramMap);
    /**
     * 复证数据导出（按id）
     */
    List<CheckRandomFbRecertificationListDto> getFbExcel2(String id);
}
