/*
 * Declares the summary queries for the 2023 synthesis report. Seventeen category methods share one
 * shape: each takes a SynthesisQueryDTO and returns a list of SumRow, so the same filter object
 * can be passed to all of them. Most categories have a domestic method and a separate overseas
 * method, and the business-entity category has two more for nominee-held and equity-incentive
 * holdings. The two detail methods at the end take a raw parameter map and return typed DTO lists
 * for overseas basic info and marriage changes.
 */
package com.telvirel.personalmatters.inputreport.service.sum;

import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisMarriageInfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisOverseasInfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;

import java.util.List;
import java.util.Map;

/**
 * Because every SumRow method takes the same SynthesisQueryDTO, a report that needs several
 * categories calls each method separately and combines the returned row lists itself.
 */
public interface SumSynthesis2023Service {

    /**
     * 身体状况
     */
    List<SumRow> getBodyStatus(SynthesisQueryDTO synthesisQueryDTO);


    /**
     * 住房情况
     */
    List<SumRow> getHouse(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 住房情况（国外）
     */
    List<SumRow> getOverseasHouse(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 大陆（境内）证券、股票投资情况
     */
    List<SumRow> getStock(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 证券、股票投资情况（国外）
     */
    List<SumRow> getOverseasStock(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 大陆（境内）基金投资情况
     */
    List<SumRow> getFund(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 基金投资情况（国外）
     */
    List<SumRow> getOverseasFund(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 其他金融产品投资情况
     */
    List<SumRow> getInsurance(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 其他金融产品投资情况（国外）
     */
    List<SumRow> getOverseasInsurance(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 大陆（境内）投资非上市公司股权情况
     */
    List<SumRow> getDomesticInvest(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 投资非上市公司股权情况（国外）
     */
    List<SumRow> getOverseasInvest(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 大陆（境内）持有、投资商业实体情况
     */
    List<SumRow> getBusiness(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 大陆（境内）持有、投资商业实体情况（代持）
     */
    List<SumRow> getAgencyBusiness(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 大陆（境内）持有、投资商业实体情况（股权激励）
     */
    List<SumRow> getStockBusiness(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 因私出国（境）情况
     */
    List<SumRow> getEmigrateHmtSum(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 非中国大陆国籍及持有外国或地区出境证件情况
     */
    List<SumRow> getForeignPublication(SynthesisQueryDTO synthesisQueryDTO);

    /**
     * 取得外国及港澳台荣誉情况
     */
    List<SumRow> getForeignHonor(SynthesisQueryDTO synthesisQueryDTO);


    /**
     * 港澳台及外国籍基本信息表
     */
    List<SynthesisOverseasInfoDto> getOverseasInfo(Map<String,Object> paramMap);

    /**
     * 配偶、子女、父母结婚变更情况
     */
    List<SynthesisMarriageInfoDto>  getMarriageInfo(Map<String,Object> paramMap);

}
