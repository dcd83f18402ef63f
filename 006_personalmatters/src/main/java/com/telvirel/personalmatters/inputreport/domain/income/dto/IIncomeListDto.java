/*
 * Repeats the fields of IIncomeDto with basicinfoId declared first, and the Double amounts can be
 * null, so any arithmetic on them needs a null check before unboxing.
 */
package com.telvirel.personalmatters.inputreport.domain.income.dto;

import java.util.Date;
import lombok.Data;

@Data
public class IIncomeListDto {

    private String basicinfoId;
    private String id;
    private String createBy;
    private Date createDate;
    private Double total;
    private String updateBy;
    private Date updateDate;
    private Double lectures;
    private Double writing;
    private Double consult;
    private Double review;
    private Double painting;
    private Double other;
    private String dataType;
    private String remark;
}
