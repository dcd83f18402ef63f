/*
 * Carries the outcome of checking a received annual data package. The factories set success and
 * code. filePath, year, errorUnit and packageUnits are filled afterwards through the Lombok
 * setters, and toMap flattens everything for a response.
 */
package com.telvirel.personalmatters.statistic.api.staDataExport;

import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 年度数据包接收校验的结果。
 * code：0 不通过，1 通过，2 数据已存在需确认是否覆盖，4 机构代码有误可手动修改。
 */
@Data
public class ImportCheckResult {

    private boolean success;

    private int code;

    private String message;

    private String filePath;

    private String year;

    private List<StaValidateUnitSubDto> errorUnit;

    private List<StaValidateUnitSubDto> packageUnits;

    public static ImportCheckResult success() {
        return success(1, "");
    }

    /**
     * success stays true for any code, so success(2, msg) still reads as passed; callers must
     * branch on code rather than on success alone.
     */
    public static ImportCheckResult success(int code, String message) {
        ImportCheckResult result = new ImportCheckResult();
        result.setSuccess(true);
        result.setCode(code);
        result.setMessage(message);
        return result;
    }

    /**
     * Code 0 is the only failing code built here.
     */
    public static ImportCheckResult fail(String message) {
        ImportCheckResult result = new ImportCheckResult();
        result.setSuccess(false);
        result.setCode(0);
        result.setMessage(message);
        return result;
    }

    /**
     * message goes under the key msg. Fields that were never set are stored as null values, which
     * HashMap allows.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("success", success);
        map.put("code", code);
        map.put("msg", message);
        map.put("filePath", filePath);
        map.put("year", year);
        map.put("errorUnit", errorUnit);
        map.put("packageUnits", packageUnits);
        return map;
    }
}
