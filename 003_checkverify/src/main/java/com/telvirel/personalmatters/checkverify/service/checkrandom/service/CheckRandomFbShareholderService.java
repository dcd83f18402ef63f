package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbShareholderListDto;

import java.util.List;
import java.util.Map;

/**
 * 股东信息
 */
public interface CheckRandomFbShareholderService {

    /**
     * 新增
     */
    int insert(CheckFbShareholderPojo pojo);

    /**
     * 导出文档
     */
    List<CheckRandomFbShareholderListDto> getFbExcel(Map<String, Object> paramMap);

    /**
     * 导出文档（按id）
     */
    List<CheckRandomFbShareholderListDto> getFbExcel2(String id);
}
