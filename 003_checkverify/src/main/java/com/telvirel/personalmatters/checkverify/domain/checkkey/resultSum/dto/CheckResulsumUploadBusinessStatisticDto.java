/*
 * Holds counts and amounts, all as strings, for spouse and child enterprises that went unreported
 * or under-reported; Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResulsumUploadBusinessStatisticDto {
    // 未报告配偶企业数
    private String weibaogaopeiouqiyeNum;
    // 未报告配偶企业金额
    private String weibaogaopeiouqiyejineNum;
    // 未报告子女企业数
    private String weibaogaozinvqiyeNum;
    // 未报告子女企业金额
    private String weibaogaozinvqiyejineNum;
    // 少报告配偶企业金额
    private String shaobaogaopeiouqiyejineNum;
    // 少报告子女企业金额
    private String shaobaogaozinvqiyejineNum;
}
