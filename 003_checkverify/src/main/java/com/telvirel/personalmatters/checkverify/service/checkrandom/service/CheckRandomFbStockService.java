package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbStockListDto;

import java.util.List;
import java.util.Map;

/**
 * 股票信息导出
 */
public interface CheckRandomFbStockService{
    /**
     * 导出文档
     */
    List<CheckRandomFbStockListDto> getFbExcel(Map<String, Object> paramMap);

    /**
     * 导出文档（按id）
     */
    List<CheckRandomFbStockListDto> getFbExcel2(String id);
}
