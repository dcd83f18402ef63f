/*
 * Holds one string count for each check result category, from truthful reporting through
 * concealment, other problems found and still being determined; Lombok @Data generates the
 * accessors.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResulsumUploadCheckResultStatisticDto {
    // 如实报告
    private String rushibaogaoNum;
    // 基本一致
    private String jibenyizhiNum;
    //漏报情节较轻
    private String loubaoqingjiejiaoqingNum;
    // 漏报情节较重
    private String loubaoqingjiejiaozhongNum;
    // 隐瞒不报
    private String yinmaobubaoNum;
    // 发现其他问题
    private String faxianqitaNum;
    // 认定中
    private String rendingzhongNum;
}
