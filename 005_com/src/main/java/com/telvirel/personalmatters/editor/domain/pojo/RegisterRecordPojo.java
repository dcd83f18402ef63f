/*
 * Activation-code grant record: the register code with its parent and unit codes, a count and a
 * maximum count, a register date kept as text rather than Date, a disable flag, and who created
 * and updated it and when.
 */
package com.telvirel.personalmatters.editor.domain.pojo;

import java.util.Date;

import lombok.Data;

/**
 * 激活码授权记录
 */
@Data
public class RegisterRecordPojo {

    private String id;

    private String createBy;

    private Date createDate;

    private String disable;

    private String parentCode;

    private String registerCode;

    private Integer registerCount;

    private Integer registerCountMax;

    private String registerDate;

    private String unitCode;

    private String updateBy;

    private Date updateDate;
}
