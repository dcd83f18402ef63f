/*
 * Holds one row of a receive list: the year, the reporting and receiving parties and dates,
 * sign-off status and data source, plus a person's name and ID card number.
 */
package com.telvirel.personalmatters.inputreport.domain.merge.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.util.Date;

@Data
@EncryptDBBean
public class IReceiveListDto {
    //序号
    private String id;
    //年份
    private String year;
    //上报单位
    private String reportUnit;
    //上报日期
    @JSONField(format="yyyy-MM-dd")
    private Date reportDate;
    //上报人
    private String reportPerson;
    //接收日期
    @JSONField(format="yyyy-MM-dd")
    private Date receiveDate;
    //接收人
    private String receivePerson;
    //是否签收
    private String isReceive;
    //数据来源
    private String sourceType;
    //姓名
    @EncryptDBColumn
    private String name;
    //身份证号
    @EncryptDBColumn
    private String idCard;
}
