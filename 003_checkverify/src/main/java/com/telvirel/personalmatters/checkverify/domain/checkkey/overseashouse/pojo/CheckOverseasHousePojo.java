/*
 * Holds one overseas-property row under key verification as a Lombok @Data bean, so every field
 * gets a getter and setter and takes part in equals, hashCode and toString. area, totalPrice and
 * rmb are strings, so any sum or comparison must parse them first.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.pojo;

import java.util.Date;
import lombok.Data;

/**
 * 境外房产（重点核查）表对象
 */
@Data
public class CheckOverseasHousePojo {

    private String id;
    private String area;
    private String basicinfoId;
    private String country;
    private String currency;
    private String rmb;
    private String totalPrice;
    private String spouseId;
    private String name;
    private String relation;
    private String ownerInput;
    private String source;
    private String address;
    /**
     * tradeTime is a Date and tradeTimeText is a separate string; setting one does not change the
     * other.
     */
    private Date tradeTime;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String isCopy;
    private String isSupply;
    private String supplyDate;
    private String dataType;
    private String tradeTimeText;
    private String sourceEntry;
}
