/*
 * Parameters for querying or exporting upload results: norm year, title, unit and its id list,
 * paging start and row count, version, and unit category filters.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.dto;

import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class NormParamResultUploadDto {
    private Integer normYear;
    private String title;
    private Integer typeNum;
    private String filePath;
    private String unitId;
    private String unitName;
    private Integer includeSubFlag;
    private String upload;
    private Integer startLine;
    private Integer rows;
    private List<String> unitIds;
    private String version;
    private String versionId;
    private List<String> noUnitCategory;

    private String unitCategory;

    /** 是否为导出（统计表导出时为 true） */
    private boolean export;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ignores the upload field and derives a suffix from typeNum: 1 gives "_upload", while any
     * other value or null gives an empty string.
     */
    public String getUpload() {
        return Objects.equals(1,typeNum)?"_upload":"";
    }
}
