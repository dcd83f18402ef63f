/*
 * Plain holder for one house record of an older list, with every column, including area and trade
 * time, kept as text and no spreadsheet mapping.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import lombok.Data;

@Data
public class CheckRandomOldFbHouseListDto {

    private String serialNum;
    private String name;
    private String sex;
    private String idCard;
    private String number;
    private String address;
    private String area;
    private String nature;
    private String tradeTime;
    private String owner;
    private String remark;
}
