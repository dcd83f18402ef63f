/*
 * Record of one file attached to a handling situation, linked by situationId, with stored path,
 * file name and creator audit fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo;

import java.util.Date;
import lombok.Data;

@Data
public class CheckHandleFilePojo {

    private String fileName;
    private String situationId;
    private String id;
    private String createBy;
    private Date createDate;
    private String path;
}
