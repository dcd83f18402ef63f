/*
 * Persistence-side salary record with nullable Double amounts and audit fields. total is a
 * separate stored value, not a calculation over the other fields.
 */
package com.telvirel.personalmatters.inputreport.domain.salary.pojo;

import java.util.Date;
import lombok.Data;

@Data
public class ISalaryPojo {

    private Double other;
    private String id;
    private String createBy;
    private Date createDate;
    private String basicinfoId;
    private Date updateDate;
    private Double salary;
    private Double bonus;
    private Double total;
    private String dataType;
    private String remark;
}
