/*
 * Holds one overseas-stock row under key verification as a Lombok @Data bean; marketValue and rmb
 * are strings, while quantity is numeric.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.pojo;

import java.util.Date;
import lombok.Data;

/**
 * 境外股票（重点核查）表对象
 */
@Data
public class CheckOverseasStockPojo {

    private String id;
    private String basicinfoId;
    private String country;
    private String currency;
    private String marketValue;
    private String rmb;
    private String spouseId;
    private String name;
    private String relation;
    private String productName;
    private String productCode;
    /**
     * quantity is a boxed Double that stays null until set.
     */
    private Double quantity;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String isCopy;
    private String isSupply;
    private String supplyDate;
    private String dataType;
    private Integer count;
}
