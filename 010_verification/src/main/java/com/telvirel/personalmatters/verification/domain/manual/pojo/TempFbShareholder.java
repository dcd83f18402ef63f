/*
 * Holds one shareholding in a financial institution, recording the personal contribution, its
 * currency, the register type and the relation to the declarant.
 */
package com.telvirel.personalmatters.verification.domain.manual.pojo;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class TempFbShareholder {


    private String id;//	序列

    private String fid;//	金融机构编号

    private String currency;//	币种（字典）

    private String registerType;//	注册类型（字典）

    private String relationNum;//	与申报人关系

    private BigDecimal personalCapital;//	个人出资额
}
