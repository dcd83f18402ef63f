/*
 * Row of the system code table; id and codeSort are boxed Integers, so either may be null, and the
 * class is Serializable with a fixed version number.
 */
package com.telvirel.personalmatters.management.domain.code.syscode.pojo;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统-码表（t_sys_code）
 */
@Data
public class SysCodePojo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String typeFlag;

    private String code;

    private String codeName;

    private Integer codeSort;

    private String version;

    private String remark;

    private String codeAnotherName;

    private String createBy;

}
