/*
 * Carries a comparison outcome: success and content text, basic and result ids, type, remark and
 * four flags.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareDto {

    private String success;
    private String content;
    /**
     * These are primitive booleans, so they start false, and Lombok gives them isAgainFlag-style
     * getters.
     */
    private boolean againFlag;
    private boolean firstFlag;
    private boolean saveFlag;
    private String basicId;
    private String resultId;
    private String type;
    private String remark;
    private boolean returnFlag;
}
