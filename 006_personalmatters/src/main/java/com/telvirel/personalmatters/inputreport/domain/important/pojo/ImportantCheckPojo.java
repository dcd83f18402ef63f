/*
 * Holds one key-check entry with an id, an Integer year, the check date and the check type.
 */
package com.telvirel.personalmatters.inputreport.domain.important.pojo;

import java.util.Date;
import lombok.Data;

@Data
public class ImportantCheckPojo {

    private String id;
    private Integer year;
    private Date keyCheckDate;
    private String keyCheckType;
}
