/*
 * Holds per-category travel-document counts (ordinary passport, Hong Kong–Macau pass, Taiwan pass,
 * outbound travel) as strings, so no numeric checking happens here.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResulsumUploadGoAbroadStatisticDto {
    //普通护照
    private String pthzNum;
    //港澳通行证
    private String gatxzNum;
    //台湾通行证
    private String twtxzNum;
    //出国港澳台
    private String cggatNum;
    //出国
    private String cgNum;

}
