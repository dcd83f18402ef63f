package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckEmployPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
@EncryptDBBean
public class CheckEmployDO {

    private String id;
    private String basicinfoId;
    @EncryptDBColumn
    private String idCard;
    private String cardType;
    private String createBy;
    private Date createDate;
    private String liveToge;
    @EncryptDBColumn
    private String name;
    private String relation;
    @EncryptDBColumn
    private String spouseName;
}
