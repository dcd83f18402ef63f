/*
 * List-result form of a salary record. Its fields match the single-record DTO, with the Double
 * amounts nullable. total is held independently of salary, bonus and other.
 */
package com.telvirel.personalmatters.inputreport.domain.salary.dto;

import java.util.Date;
import lombok.Data;

@Data
public class ISalaryListDto {

    private String basicinfoId;
    private String id;
    private Date updateDate;
    private Date createDate;
    private Double other;
    private String createBy;
    private Double salary;
    private Double bonus;
    private Double total;
    private String dataType;
    private String remark;
}
