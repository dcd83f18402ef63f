/*
 * Holds one stored scanned-file path with its creator and creation time. isDefault and syncDate
 * are both kept as text.
 */
package com.telvirel.personalmatters.inputreport.domain.scannedPath.pojo;

import java.util.Date;
import lombok.Data;

@Data
public class IScannedPathPojo {

    private String scannedPath;
    private String id;
    private String createBy;
    private Date createTime;
    private String isDefault;
    private String syncDate;
}
