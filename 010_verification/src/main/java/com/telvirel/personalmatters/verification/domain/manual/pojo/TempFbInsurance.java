/*
 * Holds one insurance financial-institution entry: institution number, relation to the declarant,
 * and the current premium with its currency.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 保险金融机构
 */
@Data
public class TempFbInsurance {

    private String id;//	序列

    private String relationNum;//	与申报人关系

    private String fid;//	金融机构编号

    private BigDecimal premium;//	当期保费

    private String currency;//	币种
}
