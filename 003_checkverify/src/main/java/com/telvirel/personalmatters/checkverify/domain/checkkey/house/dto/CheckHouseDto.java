/*
 * Flat house row for key-check display, with no logic. Some shared names have different types than
 * in CheckHousePojo: tradePrice is text here and supplyDate is a Date. A name-based copy between
 * the two therefore cannot move those values without conversion.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.house.dto;

import java.util.Date;
import lombok.Data;

/**
 * 房产（重点核查）传输对象
 */
@Data
public class CheckHouseDto {

    private String id;
    private String address;
    private Double area;
    private String autoCompare;
    private Integer is06;
    private Boolean isBold;
    private String isSupply;
    private String name;
    private String nature;
    private String natureEntry;
    private String position;
    private String relation;
    private String relationNum;
    private String relationNum2;
    private Integer relationNumSort;
    private String saleId;
    private String source;
    private Date supplyDate;
    private String tradePrice;
    private Date tradeTime;
    private String workUnit;
    /**
     * Primitive, so it defaults to false rather than null, and Lombok names its getter isInherit.
     */
    private boolean inherit;
}
