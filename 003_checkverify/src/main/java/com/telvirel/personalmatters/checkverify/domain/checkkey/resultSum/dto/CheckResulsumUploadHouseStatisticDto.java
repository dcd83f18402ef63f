/*
 * Groups property statistics (property count, unreported area, garage count, under-reported area,
 * total area) as strings for result-summary upload.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResulsumUploadHouseStatisticDto {
    //房产
    private String fangchanNum;
    //未报告面积
    private String weibaogaomianjiNum;
    //车库
    private String chekuNum;
    //少报面积
    private String jinshaobaomianjiNum;
    //总面积
    private String zongmijiNum;



}
