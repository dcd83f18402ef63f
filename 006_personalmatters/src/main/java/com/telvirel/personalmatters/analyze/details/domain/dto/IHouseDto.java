package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 房产情况
 */
@Data
public class IHouseDto {

    /**
     * 家庭成员id
     */
    private String spouseId;

    /**
     * 是否出售
     */
    private String saleId;

    /**
     * 房产来源
     */
    private String source;

    /**
     * 房产性质
     */
    private String nature;

    /**
     * 建筑面积（平米）
     */
    private Double area;

    /**
     * 地址
     */
    private String address;
}
