/*
 * Declares three operations, importData, repeatCheckResult and importCheckResult, that each return
 * a framework ReturnMsg and may throw any Exception, so every caller must catch or declare
 * Exception.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telviRel.framework.vo.ReturnMsg;

import java.util.List;

public interface CheckResultExportService {

    ReturnMsg importData(String param) throws Exception;

    ReturnMsg repeatCheckResult(String checkSubject, String schemeId, String checkType) throws Exception;

    ReturnMsg importCheckResult(String userId, String timeStr, String key, List<String> nameLists, List<String> relations) throws Exception;
}
