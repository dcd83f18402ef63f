package com.telvirel.personalmatters.inputreport.domain.incomplete.dto;

import lombok.Data;

// 신고서 미완료 목록 DTO: 신고인 정보와 신고서 조각별 완료 여부를 담는 DTO
@Data
public class IIncompleteListDto {

    // 신고인 정보
    private String id;
    private String basicinfoId;

    // 신고서 조각 정보
    private String isBasicinfoCmp;                  // 기본정보 신고서

    /**
     * Completion flags are Strings, not booleans, so any flag may be null when unset; compare them
     * with equals, never with ==.
     */
    private String isSpouseCmp;                     // 배우자 인적사항신고서
    private String isMarriageCmp;                   // 결혼 신고서
    /**
     * The "No" flags are separate fields from the flags without it and are set independently.
     */
    private String isAbroadNoCmp;
    private String isAbroadCmp;
    private String isPassportNoCmp;
    private String isPassportCmp;                   // 여권 신고서
    private String isIntermarryFsCmp;
    private String isIntermarryHmtCmp;
    private String isEmigrateCmp;                   // 이주 신고서
    private String isStationedAbroadCmp;            // 국외근무 신고서

    private String isEmployCmp;                     // 취업 신고서
    private String isCriminalCmp;                   // 형사처벌 신고서
    private String isSalaryCmp;                     // 소득 급여소득 신고서
    private String isIncomeCmp;                     // 소득 신고서
    private String isHouseCmp;                      // 주택부동산 신고서
    private String isStockCmp;                      // 국내 주식 신고서
    private String isFundCmp;                       // 국내 펀드 신고서
    private String isInsuranceCmp;                  // 국내 보험 신고서
    private String isBusinessCmp;                   // 국내 영업재산 신고서
    private String isOverseasDepositCmp;            // 해외 예금 신고서
    private String isOverseasInvestCmp;             // 해외 투자 신고서
    private String isOtherMattersCmp;               // 기타 신고할 사항

    private String isAgencyBusinessCmp;
    private String isStockBusinessCmp;

    private String isAbroadMattersCmp;
    private String isBodyStatusCmp;                 // 신체상태 신고서
    private String isForeignPublicationCmp;
    private String isForeignHonorCmp;
    private String isOverseasHouseCmp;              // 국외 부동산 신고서
    private String isOverseasStockCmp;              // 국외 주식 신고서
    private String isOverseasFundCmp;               // 국외 펀드 신고서
    private String isOverseasInsuranceCmp;          // 국외 보험 신고서

}
