/*
 * Row of the fund code table; Lombok @Data generates getters, setters, equals and hashCode.
 */
package com.telvirel.personalmatters.management.domain.code.fund.pojo;


import lombok.Data;

/**
 * 基金码表（t_c_fund）
 */
@Data
public class CFundPojo {

    private String id;

    private String code;

    private String name;

    private String delFlag;

}
