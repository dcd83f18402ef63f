/*
 * Carries seven numbered reason counts as Strings; Lombok @Data supplies the accessors and an
 * equals that compares every field's content.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResultReHandleReasonDto {
    private String handReason1Num;
    private String handReason2Num;
    private String handReason3Num;
    private String handReason4Num;
    private String handReason5Num;
    private String handReason6Num;
    private String handReason7Num;
}
