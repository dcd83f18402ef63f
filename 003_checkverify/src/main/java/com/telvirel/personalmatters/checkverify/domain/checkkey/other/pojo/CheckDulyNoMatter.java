/*
 * Plain bean for one change entry: who it concerns (name, relation), what changed (detail), when
 * it changed as a Date, and the report date as text.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo;

import java.util.Date;
import lombok.Data;

/**
 * 其他事项（重点核查）传输对象
 */
@Data
public class CheckDulyNoMatter {

    private Date changeDate;
    private String detail;
    private String name;
    private String relation;
    private String reportDate;
}
