/*
 * Holds one person's check summary: name, identity number, scheme and residence region codes.
 * Lombok @Data generates accessors, equals, hashCode and toString, and the EncryptDB annotations
 * mark which fields the encryption support handles.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

/**
 * 核查摘要 model
 */
@EncryptDBBean
@Data
public class PeopleCheckDto {
    @EncryptDBColumn
    private String name;                //姓名
    @EncryptDBColumn
    private String idCard;              //身份证
    private String schemeName;          //方案名称
    private String schemeId;            //方案id
    private String target;              //核查对象
    private String basicinfoId;
    private String regionNow;           //现居行政区划代码
    private String regionEver;          //曾居行政区划代码
}
