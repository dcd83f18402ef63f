/*
 * Plain Lombok @Data bean: getters, setters, equals, hashCode and toString are generated for every
 * field, and it runs no logic of its own.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

/**
 * Counts per job level and duty rank, kept as strings, for the result summary upload.
 */
@Data
public class CheckResulsumUploadDutyStatisticDto {
    /**
     * Each jobLevel field starts as null, so an unset level differs from a zero count; code
     * parsing these must handle null and non-numeric text.
     */
    private String jobLevel6301;
    private String jobLevel6302;
    private String jobLevel6311;
    private String jobLevel6401;
    private String jobLevel6402;
    private String jobLevel6411;
    private String jobLevel6412;
    private String jobLevel6421;
    private String jobLevel6422;
    private String jobLevel6431;
    private String jobLevel6432;
    private String jobLevel6441;
    private String jobLevel6501;
    private String jobLevel6502;
    private String jobLevel6511;
    private String jobLevel6512;
    private String jobLevel6521;
    private String jobLevel6522;
    private String jobLevel6531;
    /**
     * The Num fields below follow the same rule: strings with no format check, null until set.
     */
    private String sbjzzNum;
    private String sbjfzNum;
    private String tjjzzNum;
    private String tjjfzNum;
    private String xcjzzNum;
    private String xcjfzNum;
    private String xkjzzNum;
    private String xkjzzNum2025;
    private String xkjfzNum2025;
    private String rmttglryNum;
    private String sydwglryNum;
    private String gyqyglryNum;
    private String yijxsyNum;
    private String erjxsyNum;
    private String yijdyyNum;
    private String erjdyyNum;
    private String sanjdyyNum;
    private String sijdyyNum;
    private String yijzrNum;
    private String xsyNum;
    private String fxsyNum;
    private String dyyNum;
    private String fdyyNum;
    /**
     * The generated equals and hashCode compare every field, so adding a field here changes
     * equality.
     */
    private String zrkyNum;
}
