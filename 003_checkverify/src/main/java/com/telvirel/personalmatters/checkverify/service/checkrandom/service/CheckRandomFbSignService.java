package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbSignDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbSignListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo.CheckRandomFbSignPojo;

import java.util.List;
import java.util.Map;

/**
 * 签字信息
 */
public interface CheckRandomFbSignService {

    /**
     * 新增
     */
    int insert(CheckRandomFbSignPojo pojo);

    /**
     * 随机查验获取签字数据
     */
    List<CheckRandomFbSignDto> getSearchSignData(Map<String, Object> paramMap);

    /**
     * 导出文档
     */
    List<CheckRandomFbSignListDto> getFbExcel(Map<String, Object> paramMap);

    /**
     * 导出文档（按id）
     */
    List<CheckRandomFbSignListDto> getFbExcel2(String id);
}
