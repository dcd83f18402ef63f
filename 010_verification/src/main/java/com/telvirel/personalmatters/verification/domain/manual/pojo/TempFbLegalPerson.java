/*
 * Holds one legal-person financial-institution entry: institution number, register type, relation
 * to the declarant, and registered capital with its currency.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 法人金融机构
 */
@Data
public class TempFbLegalPerson {

    private String id;//	序列

    private String fid;//	金融机构编号

    private String currency;//	币种（字典）

    private String registerType;//	注册类型（字典）

    private String relationNum;//	与申报人关系

    private BigDecimal registerCapital;//	注册资本
}
