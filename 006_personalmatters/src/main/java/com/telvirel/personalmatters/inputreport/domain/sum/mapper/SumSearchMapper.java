/*
 * Declares a MyBatis query interface that returns each declaration section as typed DTO lists. The
 * sections are marriage, travel documents and trips, stationed staff, posts, pay, housing,
 * investments, businesses, overseas assets, honours and publications. Many queries come in pairs:
 * one takes String arguments named by @Param, and one takes a Map. MyBatis identifies a statement
 * by namespace plus method name, so both overloads run the same SQL, and the Map keys must equal
 * the @Param names. Methods that exist only in Map form have their keys fixed by the mapped
 * statement alone.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.mapper;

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
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarrDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageFsDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageHmtDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportNoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicStationedAbroadDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * With no Java bodies, each method's result comes entirely from the mapped statement whose id
 * equals the method name in this interface's namespace.
 */
@Mapper
public interface SumSearchMapper {
    List<BasicMarrDto> getMarrByType(@Param("year")String year, @Param("userId")String userId,
                                     @Param("type")String type, @Param("groupBy")String groupBy,
                                     @Param("code") String code,@Param("change")String change,@Param("lastYear")String lastYear);
    /**
     * Resolves to the same statement as the overload above, so the map must use the keys year,
     * userId, type, groupBy, code, change and lastYear. An absent key reads as null inside the
     * SQL.
     */
    List<BasicMarrDto> getMarrByType(Map<String, Object> map);


    /**
     * Rows are declared as the base type IBasicinfoDto, so callers see only its members unless
     * they cast to a concrete DTO.
     */
    List<IBasicinfoDto> getReportByType(@Param("year")String year, @Param("userId")String userId,
                                        @Param("groupBy")String groupBy, @Param("code") String code);
    /**
     * Same statement as the four-argument form, so the map needs the keys year, userId, groupBy
     * and code.
     */
    List<IBasicinfoDto> getReportByType(Map<String, Object> map);

    /**
     * Unlike getMarrByType, there is no type key. The statement receives only year, userId,
     * groupBy and code.
     */
    List<BasicAbroadNoDto> getAboradNo(@Param("year")String year, @Param("userId")String userId,
                                       @Param("groupBy")String groupBy, @Param("code") String code);
    /**
     * Map form of getAboradNo; the id keeps that spelling, so the statement id must match it
     * exactly.
     */
    List<BasicAbroadNoDto> getAboradNo(Map<String, Object> map);

    /**
     * Uses the same four-key pattern as getAboradNo but returns BasicAbroadDto rows.
     */
    List<BasicAbroadDto> getAbroad(@Param("year")String year, @Param("userId")String userId,
                                   @Param("groupBy")String groupBy, @Param("code") String code);
    List<BasicAbroadDto> getAbroad(Map<String, Object> map);

    /**
     * Adds a fifth key, s, beyond the usual four.
     */
    List<BasicPassportNoDto> getPassportNo(@Param("year")String year, @Param("userId")String userId,
                                           @Param("groupBy")String groupBy, @Param("code") String code ,@Param("s")String s);
    /**
     * Map callers must also put s, otherwise the statement sees null for it.
     */
    List<BasicPassportNoDto> getPassportNo(Map<String, Object> map);

    /**
     * Returns the same DTO as getPassportNo but without the s key.
     */
    List<BasicPassportNoDto> getPassportNoAll(@Param("year")String year, @Param("userId")String userId,
                                           @Param("groupBy")String groupBy, @Param("code") String code );
    /**
     * Map form of getPassportNoAll, reading year, userId, groupBy and code.
     */
    List<BasicPassportNoDto> getPassportNoAll(Map<String, Object> map);

    /**
     * Uses the four-key pattern and returns BasicPassportDto rows.
     */
    List<BasicPassportDto> getPassport(@Param("year")String year, @Param("userId")String userId,
                                       @Param("groupBy")String groupBy, @Param("code") String code);
    /**
     * Same statement as the positional getPassport.
     */
    List<BasicPassportDto> getPassport(Map<String, Object> map);

    //涉外婚姻登记——婚姻登记
    List<BasicMarriageFsDto> getIntermarryFs(@Param("year")String year, @Param("userId")String userId,
                                       @Param("type")String type, @Param("groupBy")String groupBy,
                                       @Param("code") String code);
    /**
     * Map callers supply type in addition to year, userId, groupBy and code, matching the
     * positional form above.
     */
    List<BasicMarriageFsDto> getIntermarryFs(Map<String, Object> map);

    //获取婚姻信息
    List<BasicMarriageHmtDto> getIntermarryHtm(@Param("year")String year, @Param("userId")String userId,
                                               @Param("type")String type, @Param("groupBy")String groupBy,
                                               @Param("code") String code);
    /**
     * Shares its statement with the five-argument getIntermarryHtm.
     */
    List<BasicMarriageHmtDto> getIntermarryHtm(Map<String, Object> map);
    //查找前往国家或地区基本有效数量
    Long getEmigrate_COUNT(@Param("year")String year, @Param("userId")String userId,
                           @Param("type")String type, @Param("groupBy")String groupBy, @Param("code")String code);
    //查找前往国家或地区
    List<BasicEmigrateDto> getEmigrate(@Param("year")String year, @Param("userId")String userId,
                                       @Param("type")String type, @Param("groupBy")String groupBy, @Param("code")String code);
    /**
     * Map form of getEmigrate. The count query above has no Map overload, so it is reachable only
     * with positional arguments.
     */
    List<BasicEmigrateDto> getEmigrate(Map<String, Object> map);

    List<BasicEmigrateDto> getEmigrate2023(Map<String, Object> map);

    //查找驻外人员
    List<BasicStationedAbroadDto> getStationedAbroad(@Param("year")String year, @Param("userId")String userId,
                                            @Param("groupBy")String groupBy, @Param("code") String code);
    /**
     * Same statement as the four-argument getStationedAbroad, whose rows fill
     * BasicStationedAbroadDto.
     */
    List<BasicStationedAbroadDto> getStationedAbroad(Map<String, Object> map);

    //任职信息
    List<BasicEmployDto> getEmploy(Map<String, Object> map);
    //已离开主要领导职务岗位任职信息
    List<BasicEmployDto> getEmployAll(Map<String, Object> map);
    //兼职情况
    List<BasicEmployDto> getEmployY(Map<String, Object> map);

    //受看信息
    List<BasicCriminalDto> getCriminal(@Param("year")String year, @Param("userId")String userId,
                                       @Param("type")String type, @Param("groupBy")String groupBy, @Param("code")String code);
    /**
     * Shares its statement with the five-argument getCriminal, including the type key.
     */
    List<BasicCriminalDto> getCriminal(Map<String, Object> map);

    //工资及福利
    List<BasicSalaryDto> getSalary(@Param("year")String year, @Param("userId")String userId,
                                   @Param("type")String type, @Param("groupBy")String groupBy, @Param("code")String code);
    /**
     * Map form of getSalary; both forms bind year, userId, type, groupBy and code.
     */
    List<BasicSalaryDto> getSalary(Map<String, Object> map);
    //报酬
    List<BasicIncomeDto> getIncome(@Param("year")String year, @Param("userId")String userId,
                                   @Param("type")String type, @Param("groupBy")String groupBy, @Param("code")String code);
    List<BasicIncomeDto> getIncome(Map<String, Object> map);


    //个人、配偶、子女房产情况
    List<BasicHouseDto> getHouseWu(Map<String, Object> map);
    //个人、配偶、子女房产情况(卖房)
    List<BasicHouseDto> getHouseWu2023(Map<String, Object> map);
    //个人、配偶、子女在海外房产情况
    List<BasicOverseasHouseDto> getOverseasHouseWu(Map<String, Object> map);
    //全部房产
    List<BasicHouseDto> getHouseAll(Map<String, Object> map);
    //全部房产(卖房)
    List<BasicHouseDto> getHouseAll2023(Map<String, Object> map);
    //个人、配偶、子女在海外房产情况
    List<BasicOverseasHouseDto> getOverseasHouseAll(Map<String, Object> map);
    //个人、配偶、子女在海外的房产金额
    List<BasicOverseasHouseDto> getOverseasHouseMoneyAll(Map<String, Object> map);
    //个人、配偶、子女购买、出售房产
    List<BasicHouseDto> getHouseGO(Map<String, Object> map);

    //四项投资收益
    List<BasicInvestmentDto> getInvestment(Map<String, Object> map);
    /**
     * Has its own statement id, separate from getInvestment, although both return
     * BasicInvestmentDto.
     */
    List<BasicInvestmentDto> getInvestment2023(Map<String, Object> map);
    /**
     * Returns BasicInvestmentDto, the same row type as the investment-income queries.
     */
    List<BasicInvestmentDto> getDomesticInvest(Map<String, Object> map);
    /**
     * Returns BasicInvestmentDto, not the BasicOverseasInvestDto used by the other
     * overseas-investment queries.
     */
    List<BasicInvestmentDto> getOverseasInvest2023(Map<String, Object> map);
    //大额信息
    List<BasicInvestmentDto> getInvestmentAbove100(Map<String, Object> map);

    //变动业务(个人营商业务)
    List<BasicBusinessDto> getBusinessByType(Map<String, Object> map);
    //变动业务(本人参与营利性机构业务)
    List<BasicAgencyBusinessDto> getAgencyBusinessByType(Map<String, Object> map);
    //变动业务(个人证券业务)
    List<BasicStockBusinessDto> getStockBusinessByType(Map<String, Object> map);
    //截至业务
    List<BasicBusinessDto> getBusinessByTotal(Map<String, Object> map);
    //本人参与营利性机构业务
    List<BasicAgencyBusinessDto> getAgencyBusinessByTotal(Map<String, Object> map);
    //证券业务   股票投资
    List<BasicStockBusinessDto> getStockBusinessByTotalStock(Map<String, Object> map);
    //证券业务   信托产品及私募基金
    List<BasicStockBusinessDto> getStockBusinessByTotalManager(Map<String, Object> map);

    //境外存款情况
    List<BasicOverseasDepositDto> getOverseasDeposit(Map<String, Object> map);

    //境外投资情况——本人证券投资业务、信托产品及私募基金
    List<BasicOverseasInvestDto> getOverseasInvestByType(Map<String, Object> map);
    //境外投资情况———截至业务
    List<BasicOverseasInvestDto> getOverseasInvestByTotal(Map<String, Object> map);
    //装修
    List<BasicHouseDto> getHouseZX(Map<String, Object> map);
    //个人体(身)征状况
    List<BasicBodyStatusDto> getBodyStatus(Map<String, Object> map);
    //外国政府颁发的荣誉称号、纪念章、奖章情况
    List<BasicForeignHonorDto> getForeignHonor(Map<String, Object> map);
    //在国（境）外出版著作情况
    List<BasicForeignPublicationDto> getForeignPublication(Map<String, Object> map);

}
