/*
 * Holds one record of String fields: an id, a basicinfoId, and one is…Cmp flag for each of many
 * report sections, with Lombok generating all accessors.
 */
package com.telvirel.personalmatters.inputreport.domain.incomplete.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class IIncompleteDto {
    /**
     * Plain Strings with no format or null check, so callers must validate ids themselves.
     */
    private String id;
    private String basicinfoId;
    /**
     * Every flag is a String rather than a boolean, so its accepted values come from whatever code
     * fills it.
     */
    private String isBasicinfoCmp;
    private String isSpouseCmp;
    private String isMarriageCmp;
    private String isAbroadNoCmp;
    private String isAbroadCmp;
    private String isPassportNoCmp;
    private String isPassportCmp;
    private String isIntermarryFsCmp;
    private String isIntermarryHmtCmp;
    private String isEmigrateCmp;
    private String isStationedAbroadCmp;
    private String isEmployCmp;
    private String isCriminalCmp;
    private String isSalaryCmp;
    private String isIncomeCmp;
    private String isHouseCmp;
    private String isStockCmp;
    private String isFundCmp;
    private String isInsuranceCmp;
    private String isBusinessCmp;
    private String isOverseasDepositCmp;
    private String isOverseasInvestCmp;
    private String isOtherMattersCmp;
    private String isStockBusinessCmp;
    private String isAgencyBusinessCmp;
    private String isAbroadMattersCmp;
    private String isBodyStatusCmp;
    private String isForeignPublicationCmp;
    private String isForeignHonorCmp;
    private String isOverseasHouseCmp;
    private String isOverseasStockCmp;
    private String isOverseasFundCmp;
    /**
     * A new flag needs only a field here, since Lombok regenerates its accessors and includes it
     * in equals and hashCode.
     */
    private String isOverseasInsuranceCmp;
}
