/*
 * Groups four f1-prefixed text values; Lombok @Data supplies accessors, and unset fields stay
 * null.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import lombok.Data;

@Data
public class DulyMediaInterviewWord {
    private String f1changeDate;
    private String f1mediaName;
    private String f1region;
    private String f1detail;
}
