/*
 * Row of the country code table; clickTimes is an Integer, so it may be null where a primitive
 * would default to zero.
 */
package com.telvirel.personalmatters.management.domain.code.country.pojo;


import lombok.Data;

/**
 * 国家码表（t_c_country）
 */
@Data
public class CCountryPojo {

    private String id;

    private String code;

    private String name;

    private String parentId;

    private Integer clickTimes;

    private String delFlag;

}
