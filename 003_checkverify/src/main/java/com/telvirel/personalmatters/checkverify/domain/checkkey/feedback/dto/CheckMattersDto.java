/*
 * Holds yes/no flags for matters in a feedback record, and each flag is false until set. For these
 * primitive isX booleans, Lombok names the getter isPassport() and the setter setPassport().
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto;

import lombok.Data;

/// 反馈记录为"有"信息
@Data
public class CheckMattersDto {

    private boolean isPassport;  //是否有护照
    private boolean isPass;
    private boolean isAbroad;
    private boolean isExit;
    private boolean isEmigrate;//是否移民海外
    private boolean isUnemigrate;
    private boolean isHouse; //是否有房产信息
    private boolean isInvest; //是否有投资信息
    private boolean isBusiness; //是否有经营信息
    private boolean isMz;
}
