/*
 * Lombok bean carrying the header of an upload batch: year, user, uploading unit, data type, batch
 * id, upload time, versions and record count; its setters return the object so calls can be
 * chained.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.dto;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode

public class NormHeaderMsgDto {
    private Integer year;
    private String userId;
    private String uploadUnitId;
    private String uploadUnitName;
    private String dataType;
    private String batchId;
    private Date dtUpload;
    private String unitVersion;
    private Integer count;
    /**
     * Unit ids are held here as a single string, not as a list.
     */
    private String unitIds;
    private String sysVersion;
}
