/*
 * Holds string counts of check objects by check type, with random and key check counts, several
 * abbreviated categories and other; Lombok @Data generates the accessors.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResulsumUploadCheckTypeStatisticDto {
    /**
     * Total is stored as given; nothing here derives it from the other counts.
     */
    private String total;                             // 合计
    private String randomCheckObjectNum;              // 随机抽取核查对象数量
    private String keyCheckObjectNum;                 // 重点核查对象数量
    private String ntbNum;
    private String hjNum;
    private String nlwhbNum;
    private String xshcNum;
    private String chyzNum;
    private String ysjjbNum;
    private String qtNum;                             // 其他
    private String njsNum;
}
