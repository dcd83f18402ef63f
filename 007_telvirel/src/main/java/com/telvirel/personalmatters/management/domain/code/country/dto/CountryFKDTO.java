/*
 * Plain String holder for a country lookup filter; Lombok @Data generates its accessors.
 */
package com.telvirel.personalmatters.management.domain.code.country.dto;


import lombok.Data;

/**
 * 国家查询参数：父节点 id、是否包含中国、关键字
 */
@Data
public class CountryFKDTO {

    private String id;

    private String china;

    private String keyword;

}
