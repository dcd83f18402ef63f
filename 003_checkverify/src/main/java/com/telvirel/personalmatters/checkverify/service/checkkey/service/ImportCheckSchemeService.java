/*
 * Declares file parsing and import, a query that returns export DTOs for a parameter map, and
 * output creation from those DTOs for a given year and unit code.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ExportCheckSchemeDto;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * @description: 名单/方案序号管理
 */
public interface ImportCheckSchemeService {
    ReturnMsg parseCCFile(File file) throws Exception;

    ReturnMsg importData(String fileUrl, Map<String, String> ssSerialNumberMap) throws Exception;

    List<ExportCheckSchemeDto> getCheckCompareInfo(Map<String, Object> params);

    Map<String, Object> createCCFile(List<ExportCheckSchemeDto> mapList, String fileyear, String unitCode) throws Exception;
}
