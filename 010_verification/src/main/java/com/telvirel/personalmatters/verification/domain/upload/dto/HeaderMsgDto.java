/*
 * Holds the header details of an upload batch. With chained accessors each Lombok setter returns
 * the object, so several fields can be set in one expression.
 */
package com.telvirel.personalmatters.verification.domain.upload.dto;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class HeaderMsgDto {
    private Integer year;
    private String userId;
    private String uploadUnitId;
    private String uploadUnitName;
    private String dataType;
    private String batchId;
    private Date dtUpload;
    private String unitVersion;
    private Integer count;
    private String unitIds;
    private String sysVersion;
}
