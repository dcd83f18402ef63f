/*
 * Pairs a code with its parameter value, both as Strings.
 */
package com.telvirel.personalmatters.management.domain.unitinfo.dto;


import lombok.Data;

/**
 * 委托标题配置项
 */
@Data
public class SysEntrustTitleDto {

    private String code;

    private String paramValue;

}
