/*
 * Declares access to reported validation result records: lookup by id, map-driven count and list
 * for paging, rows for Excel, and export of a given list to a file path.
 */
package com.telvirel.personalmatters.verification.service.upload;

import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationResultUploadDto;

import java.util.List;
import java.util.Map;

/**
 * @Description: 查核验证上报数据服务接口
 */
public interface ValResultUploadService {

    ValidationResultUploadDto getById(String id);

    int getCount(Map<String, Object> params);

    List<ValidationResultUploadDto> getList(Map<String, Object> params);

    List<ValidationResultUploadDto> getExcelData(Map<String, Object> params);

    Map<String, Object> erxportValidationResult(List<ValidationResultUploadDto> list, String filepath) throws Exception;
}
