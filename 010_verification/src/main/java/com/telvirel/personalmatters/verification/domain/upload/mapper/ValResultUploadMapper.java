/*
 * Reads uploaded validation results for paging and export. It offers a lookup by id, totals with
 * and without filters, page lists and the full export list, all driven by a parameter map read by
 * key.
 */
package com.telvirel.personalmatters.verification.domain.upload.mapper;

import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationResultUploadDto;

import java.util.List;
import java.util.Map;

public interface ValResultUploadMapper {
    ValidationResultUploadDto getById(String id);
    // 获取总人数
    int getCount(Map<String, Object> map);
    // 获取符合筛选条件总人数
    int getCheckCount(Map<String, Object> map);
    // 获取当前页筛选出来的人员数据
    List<ValidationResultUploadDto> getList(Map<String, Object> map);
    // 获取当前页符合筛选条件的人员数据
    List<ValidationResultUploadDto> getCheckList(Map<String, Object> map);
    // 获取导出文件所有的人
    List<ValidationResultUploadDto> getExcelData(Map<String, Object> map);
}
