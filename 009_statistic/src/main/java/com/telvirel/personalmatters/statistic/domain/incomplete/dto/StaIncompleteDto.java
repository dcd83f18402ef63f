/*
 * Records one completeness marker per reported section for a single basic-info record, in 32
 * separate is...Cmp fields. Each field is set and read on its own, and nothing here combines them
 * into an overall status.
 */
package com.telvirel.personalmatters.statistic.domain.incomplete.dto;

import lombok.Data;

@Data
public class StaIncompleteDto {

    private String id;

    private String basicinfoId;

    /**
     * The markers are Strings, not booleans, so null is a possible third state. Lombok therefore
     * names the accessors getIsBasicinfoCmp and setIsBasicinfoCmp, and likewise for every marker.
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

    private String isAgencyBusinessCmp;

    private String isStockBusinessCmp;

    private String isBodyStatusCmp;

    private String isForeignPublicationCmp;

    private String isForeignHonorCmp;

    private String isOverseasHouseCmp;

    private String isOverseasStockCmp;

    private String isOverseasFundCmp;

    private String isOverseasInsuranceCmp;
}
