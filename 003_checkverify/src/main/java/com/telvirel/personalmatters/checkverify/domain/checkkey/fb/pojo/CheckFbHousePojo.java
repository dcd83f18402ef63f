/*
 * Maps one row of the house feedback table, keyed by id and grouped by fid. It holds all of
 * CheckFbHouseListDto's fields plus houseNo, county, tradePrice, zrNature, registerOrg and
 * registerType, so it is the wider of the two. idCard and name are flagged @EncryptDBColumn. Area,
 * tradePrice and tradeTime are Strings, so sums or date comparisons need parsing.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 查核反馈（重点核查）表对象
 */
@Data
@EncryptDBBean
public class CheckFbHousePojo {

    private String id;
    private String address;
    private String area;
    private String city;
    private String fid;
    @EncryptDBColumn
    private String idCard;
    private String isSame1;
    @EncryptDBColumn
    private String name;
    private String nature;
    private String number;
    private String owner;
    private String province;
    private String region;
    private String relationNum;
    private String remark;
    private String serialNum;
    private String sex;
    private String tradeTime;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String isThis;
    private String source;
    private String houseNo;
    private String county;
    private String tradePrice;
    private String zrNature;
    private String registerOrg;
    private String registerType;
}
