package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicAgencyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicHouseDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicInvestmentDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicSalaryDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicStockBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicCriminalDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicEmployDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarrDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageFsDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageHmtDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportNoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicStationedAbroadDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis builds the implementation of this interface and looks up each method name as a statement
 * id in the matching mapper XML. Names must therefore stay unique here, and a rename needs the
 * same rename in the XML. Every query takes one Map of named parameters; a key the SQL refers to
 * but the caller leaves out binds as null rather than failing. List results come back empty, not
 * null, when no row matches.
 */
@Mapper
public interface SearchOptimizeMapper {

    /**
     * 婚姻状况查询
     * @param paramMap
     * @return
     */
    List<BasicMarrDto> getMarrByType(Map<String, Object> paramMap);

    /**
     * 按类型查询报告
     * @param paramMap
     * @return
     */
    List<IBasicinfoDto> getReportByType(Map<String, Object> paramMap);

    /**
     * 未出境人员查询
     * @param paramMap
     * @return
     */
    List<BasicAbroadNoDto> getAboradNo(Map<String, Object> paramMap);

    /**
     * 出入境次数查询
     * @param paramMap
     * @return
     */
    List<BasicAbroadDto> getAbroad(Map<String, Object> paramMap);

    /**
     * 无因私护照人员统计
     * @param paramMap
     * @return
     */
    List<BasicPassportNoDto> getPassportNo(Map<String, Object> paramMap);

    /**
     * 无护照人数查询
     * @param paramMap
     * @return
     */
    List<BasicPassportNoDto> getPassportNoAll(Map<String, Object> paramMap);

    /**
     * 因私护照查询
     * @param paramMap
     * @return
     */
    List<BasicPassportDto> getPassport(Map<String, Object> paramMap);

    /**
     * 涉外婚姻查询
     * @param paramMap
     * @return
     */
    List<BasicMarriageFsDto> getIntermarryFs(Map<String, Object> paramMap);

    /**
     * 与港澳台人员婚姻查询
     * @param paramMap
     * @return
     */
    List<BasicMarriageHmtDto> getIntermarryHtm(Map<String, Object> paramMap);

    /**
     * 移居国（境）外情况查询
     * @param paramMap
     * @return
     */
    List<BasicEmigrateDto> getEmigrate(Map<String, Object> paramMap);

    /**
     * 取得或加入/直系亲属取得或加入外国国籍情况（61码）
     * @param paramMap
     * @return
     */
    List<BasicEmigrateDto> getEmigrate2023(Map<String, Object> paramMap);

    /**
     * 驻外情况查询
     * @param paramMap
     * @return
     */
    List<BasicStationedAbroadDto> getStationedAbroad(Map<String, Object> paramMap);

    /**
     * 在国外及港澳工作或学习查询
     * @param paramMap
     * @return
     */
    List<BasicEmployDto> getEmploy(Map<String, Object> paramMap);

    /**
     * 刑事处罚查询
     * @param paramMap
     * @return
     */
    List<BasicCriminalDto> getCriminal(Map<String, Object> paramMap);

    /**
     * 工资收入查询
     * @param paramMap
     * @return
     */
    List<BasicSalaryDto> getSalary(Map<String, Object> paramMap);

    /**
     * 收入来源查询
     * @param paramMap
     * @return
     */
    List<BasicIncomeDto> getIncome(Map<String, Object> paramMap);

    /**
     * 无房产人员查询
     * @param paramMap
     * @return
     */
    List<BasicHouseDto> getHouseWu(Map<String, Object> paramMap);

    /**
     * 无房产人员查询（2023）
     * @param paramMap
     * @return
     */
    List<BasicHouseDto> getHouseWu2023(Map<String, Object> paramMap);

    /**
     * 房产信息查询
     * @param paramMap
     * @return
     */
    List<BasicHouseDto> getHouseAll(Map<String, Object> paramMap);

    /**
     * 房产信息查询（2023）
     * @param paramMap
     * @return
     */
    List<BasicHouseDto> getHouseAll2023(Map<String, Object> paramMap);

    /**
     * 房产查询（GO）
     * @param paramMap
     * @return
     */
    List<BasicHouseDto> getHouseGO(Map<String, Object> paramMap);

    /**
     * 对外投资查询
     * @param paramMap
     * @return
     */
    List<BasicInvestmentDto> getInvestment(Map<String, Object> paramMap);

    /**
     * 对外投资查询（2023）
     * @param paramMap
     * @return
     */
    List<BasicInvestmentDto> getInvestment2023(Map<String, Object> paramMap);

    /**
     * 对外投资查询（100以上）
     * @param paramMap
     * @return
     */
    List<BasicInvestmentDto> getInvestmentAbove100(Map<String, Object> paramMap);

    /**
     * 经营工商信息按分类求和
     * @param paramMap
     * @return
     */
    List<BasicBusinessDto> getBusinessByType(Map<String, Object> paramMap);

    /**
     * 经营工商信息求和
     * @param paramMap
     * @return
     */
    List<BasicBusinessDto> getBusinessByTotal(Map<String, Object> paramMap);

    /**
     * 境外存款查询
     * @param paramMap
     * @return
     */
    List<BasicOverseasDepositDto> getOverseasDeposit(Map<String, Object> paramMap);

    /**
     * 境外投资按分类求和
     * @param paramMap
     * @return
     */
    List<BasicOverseasInvestDto> getOverseasInvestByType(Map<String, Object> paramMap);

    /**
     * 境外投资求和
     * @param paramMap
     * @return
     */
    List<BasicOverseasInvestDto> getOverseasInvestByTotal(Map<String, Object> paramMap);

    /**
     * 代理经营按分类求和
     * @param paramMap
     * @return
     */
    List<BasicAgencyBusinessDto> getAgencyBusinessByType(Map<String, Object> paramMap);

    /**
     * 股权结构按分类求和
     * @param paramMap
     * @return
     */
    List<BasicStockBusinessDto> getStockBusinessByType(Map<String, Object> paramMap);

    /**
     * 代理经营求和
     * @param paramMap
     * @return
     */
    List<BasicAgencyBusinessDto> getAgencyBusinessByTotal(Map<String, Object> paramMap);

    /**
     * 股权结构按持股求和
     * @param paramMap
     * @return
     */
    List<BasicStockBusinessDto> getStockBusinessByTotalStock(Map<String, Object> paramMap);

    /**
     * 股权结构按管理者求和
     * @param paramMap
     * @return
     */
    List<BasicStockBusinessDto> getStockBusinessByTotalManager(Map<String, Object> paramMap);

    /**
     * 身体状况查询
     * @param paramMap
     * @return
     */
    List<BasicBodyStatusDto> getBodyStatus(Map<String, Object> paramMap);

    /** 境内投资项目 */
    List<BasicInvestmentDto> getDomesticInvest(Map<String, Object> paramMap);

    /**
     * Returns BasicInvestmentDto, like the domestic investment queries, rather than
     * BasicOverseasInvestDto. The statement's result columns must map onto that type.
     */
    List<BasicInvestmentDto> getOverseasInvest2023(Map<String, Object> paramMap);

    /**
     * Overseas counterpart of getHouseWu, with its own row type BasicOverseasHouseDto instead of
     * BasicHouseDto.
     */
    List<BasicOverseasHouseDto> getOverseasHouseWu(Map<String, Object> paramMap);

    /**
     * Overseas counterpart of getHouseAll, returning one BasicOverseasHouseDto per row.
     */
    List<BasicOverseasHouseDto> getOverseasHouseAll(Map<String, Object> paramMap);

    /**
     * Shares its row type with getOverseasHouseAll, so both statements must produce columns that
     * map onto BasicOverseasHouseDto. Only the statement behind the name tells the two apart.
     */
    List<BasicOverseasHouseDto> getOverseasHouseMoneyAll(Map<String, Object> paramMap);
}
