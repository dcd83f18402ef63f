/*
 * Holds the parameters of a result upload as a Lombok @Data bean; accessors, equals, hashCode and
 * toString are generated for each field, but the title accessors and the upload getter are written
 * by hand.
 */
package com.telvirel.personalmatters.verification.domain.upload.dto;

import java.util.List;
import java.util.Objects;

import lombok.Data;

@Data
public class ParamResultUploadDto {

    private Integer year;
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

    public ParamResultUploadDto() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Derived from typeNum; the stored upload field is not used here
    public String getUpload() {
        // Objects.equals copes with a null typeNum. A typeNum of 1 gives "_upload", while null or
        // 2 gives "", so a value passed to setUpload is never returned.
        return Objects.equals(Integer.valueOf(1), typeNum) ? "_upload" : "";
    }
}
