/*
 * Declares the queries that gather one person's check data for an audit: compare results, basic
 * info, travel documents and border records, housing, stock, fund and insurance holdings, business
 * registrations, spouses, marriage, health, criminal and overseas records. MyBatis binds each
 * method to a mapped statement with the same id, so the SQL and the keys expected in each Map
 * argument live with those statements. Most lookups take a loosely typed Map of filter values, and
 * the name-list lookups take a batch or scheme id string. Methods returning a single object expect
 * at most one row, and MyBatis throws if a query yields more.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.CheckAboradNoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbForSixDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.dto.CheckAbroadDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.CheckBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.pojo.CheckBodyStatusPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.SearchEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSpouseDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.pojo.CheckCriminalPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.dto.CheckEmigrateDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbSignDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbYmSimilarDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.dto.CheckFundDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.dto.CheckHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.dto.CheckInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.pojo.CheckMarriagePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo.CheckOverseasPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.pojo.CheckOverseasHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.dto.CheckPasspornoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.dto.CheckPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.dto.CheckStationedAbroadDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.dto.CheckStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckAuditProcessMapper {

    //获取自动比对结果
    CheckCompareResultDto getCompareResultById(Map<String, Object> map);

    //获取一个核查名单一些检查到的信息汇总
    CheckBasicinfoDto getCheckBasicinfo(Map<String, Object> map);

    //获取户籍变动信息
    List<CheckAboradNoDto> getCheckAboradNoList(Map<String, Object> map);

    //公安检查护照信息表
    List<CheckFbPassportDto> getCGCheckFbPassportList(Map<String, Object> map);

    //获取办理出国（境）证件异常信息
    List<CheckAbroadDto> getCheckAbroadList(Map<String, Object> map);

    //公安检查信息表
    List<RecordfbDto> getCGCheckFbRecordList(Map<String, Object> map);

    //获取因私护照遗失信息
    List<CheckPasspornoDto> getCheckPassportNoList(Map<String, Object> map);

    //获取出入境记录
    List<CheckFbPassportDto> getCJCheckFbPassportList(Map<String, Object> map);

    //出国（境）登录信息表
    List<CheckPassportDto> getCheckPassportList(Map<String, Object> map);

    //获取出入境记录
    List<RecordfbDto> getCJCheckFbRecordList(Map<String, Object> map);

    //获取移居国（境）外情况
    List<CheckEmigrateDto> getCheckEmigrateList(Map<String, Object> map);

    //获取个人相似有问题的证照信息
    int getCheckFbSignCount(Map<String, Object> map);

    /**
     * Row-level counterpart of getCheckFbSignCount. Both take the same parameter type, and MyBatis
     * maps each returned row onto a CheckFbSignDto by column name.
     */
    List<CheckFbSignDto> getCheckFbSignList(Map<String, Object> map);

    //获取个人相似有问题的证照信息公安详情
    List<CheckFbYmSimilarDto> getCheckFbYmSimilarList(Map<String, Object> map);

    /**
     * The return type is a primitive int, so the mapped statement must yield one numeric value,
     * because MyBatis refuses to return null for a primitive result.
     */
    int getCheckFbRecertificationCount(Map<String, Object> map);

    /**
     * List counterpart of the count query above. An empty list, not null, comes back when no row
     * matches.
     */
    List<CheckFbRecertificationDto> getCheckFbRecertificationList(Map<String, Object> map);

    //获取在国外及港澳台地区留学和工作情况
    List<CheckStationedAbroadDto> getCheckStationedAbroadList(Map<String, Object> map);

    //获取工作过的 在国外及港澳台地区留学和工作情况
    List<CheckStationedAbroadDto> getCheckOnlyStationedAbroadEmploy(Map<String, Object> map);

    //sixData所有的RecordfbList
    List<RecordfbForSixDto> getAllCheckFbRecordList(Map<String, Object> map);

    //获取房产住房情况
    List<CheckHouseDto> getCheckHouseList(Map<String, Object> map);

    /**
     * Returns housing rows as CheckFbHouseDto, a different type from the CheckHouseDto rows of
     * getCheckHouseList, so the two queries can select different columns.
     */
    List<CheckFbHouseDto> getCheckFbHouseList(Map<String, Object> map);

    /**
     * With a String element type, MyBatis maps only the first column of each row, and duplicates
     * stay unless the SQL removes them.
     */
    List<String> getHouseSpouseName(Map<String, Object> map);

    //获取不同户房产信息
    List<CheckFbHouseDto> getNotLiveTogeHouse(Map<String, Object> map);

    //获取股票基金情况
    List<CheckStockDto> getCheckStockList(Map<String, Object> map);

    //获取股票基金金融机构情况
    List<CheckFundDto> getCheckFundList(Map<String, Object> map);

    //获取保险情况 金融机构数据
    List<CheckInsuranceDto> getCheckInsuranceList(Map<String, Object> map);

    //获取股票基金金融机构情况 银发数据
    List<CheckFbStockDto> getCheckFbStockList(Map<String, Object> map);

    //获取保险情况 银发数据
    List<CheckFbInsuranceDto> getCheckFbInsuranceList(Map<String, Object> map);

    //获取不同户 八项疑似异常
    List<SearchEighthItemsData> getNotLiveTogeEightItemsData(Map<String, Object> map);

    //获取工商信息
    List<CheckBusinessDto> getCheckBusinessList(Map<String, Object> map);

    //获取工商信息 银发数据
    List<BusinessSearchDto> getCheckFbBusinessList(Map<String, Object> map);

    //获取核查名单信息
    CheckNameDto getCheckNameInfo(Map<String, Object> map);

    //批次号获取名单;
    List<CheckRandomNameDto> getCheckNameListByBatchId(String batchId);

    //方案id获取名单;
    List<CheckRandomNameDto> getCheckNameListBySchemeId(String schemeId);

    /**
     * Uses the same Map style as getCheckBusinessList but maps rows onto
     * CheckBusinessAfter2022Dto, so callers choose the query by the result type they need.
     */
    List<CheckBusinessAfter2022Dto> getCheckBusinessAfter2022List(Map<String, Object> map);

    /**
     * Shares its result type with the query above, so its statement must return columns that fit
     * CheckBusinessAfter2022Dto.
     */
    List<CheckBusinessAfter2022Dto> getInputBusinessList(Map<String, Object> map);

    /**
     * Returns rows as BusinessSearchAfter2022Dto, a different type from the
     * CheckBusinessAfter2022Dto rows above.
     */
    List<BusinessSearchAfter2022Dto> getCheckFbBusinessAfter2022List(Map<String, Object> map);

    /**
     * Returns a list, so a Map filter that matches several spouse rows yields all of them rather
     * than failing.
     */
    List<CheckSpouseDO> getSpouseList(Map<String, Object> map);

    //批次号获取名单;
    List<CheckRandomNameDto> getCheckNameListKeyByBatchId(String batchId);

    /**
     * A single String result is null when no row matches, and MyBatis throws when more than one
     * row comes back.
     */
    String getIsContrastById(Map<String, Object> map);

    /**
     * Returns the same result type as getCheckBusinessAfter2022List but is bound to its own
     * statement id, so it can carry its own SQL.
     */
    List<CheckBusinessAfter2022Dto> getCheckBusinessListForTax(Map<String, Object> map);

    /**
     * Returns BusinessSearchAfter2022Dto rows, like getCheckFbBusinessAfter2022List, through a
     * separate statement id.
     */
    List<BusinessSearchAfter2022Dto> getCheckFbBusinessListForTax(Map<String, Object> map);

    /**
     * Has the same signature as the query above. Callers pick between the two by method name,
     * since each binds to its own statement.
     */
    List<BusinessSearchAfter2022Dto> getCheckFbBusinessListForTax0418(Map<String, Object> map);

    //获取婚姻登记信息
    CheckMarriagePojo getCheckMarriage(Map<String, Object> map);

    //获取身体状况
    List<CheckBodyStatusPojo> getCheckBodyStatusList(Map<String, Object> map);

    //获取犯罪前科
    List<CheckCriminalPojo> getCheckCriminalList(Map<String, Object> map);

    //获取国外房屋
    List<CheckOverseasHousePojo> getCheckkOverseasHouseList(Map<String, Object> map);

    //获取境外情况
    List<CheckOverseasPojo> getCheckOverseasList(Map<String, Object> map);
}
