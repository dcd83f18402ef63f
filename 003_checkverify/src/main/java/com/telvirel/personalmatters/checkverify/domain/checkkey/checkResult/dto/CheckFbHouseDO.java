package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckFbHousePojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckFbHouseDO {

    /**
     * Data-package form of one house row, all Strings apart from createDate; idCard and name are
     * its only EncryptDBColumn fields under the EncryptDBBean marker.
     */
    private String id;
    private String fid;
    private String address;
    /**
     * area, tradePrice and number are text, so comparing or summing them needs parsing.
     */
    private String area;
    private String city;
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
    /**
     * zrNature is separate from nature; nothing in this class links the two.
     */
    private String zrNature;
    private String registerOrg;
    private String registerType;
}
