/*
 * Country tree node whose children field is a String flag rather than a nested list of nodes.
 */
package com.telvirel.personalmatters.management.domain.code.country.dto;


import lombok.Data;

/**
 * 国家（含港澳台）树节点；children 为是否有子节点
 */
@Data
public class CountryList0106 {

    private String id;

    private String code;

    private String label;

    private String parentId;

    private String children;

    private String delFlag;

}
