/*
 * Holds one income row of a check subject as Lombok @Data properties.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckSalaryPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckSalaryDO {

    private String id;
    private String basicinfoId;
    private Double other;
    private String createBy;
    private Date createDate;
    private Date updateDate;
    private Double salary;
    private Double bonus;
    /**
     * total is stored, not computed. Setting salary 100, bonus 20 and other 5 leaves total
     * unchanged until it is set to 125.
     */
    private Double total;
    private String dataType;
    private String remark;
}
