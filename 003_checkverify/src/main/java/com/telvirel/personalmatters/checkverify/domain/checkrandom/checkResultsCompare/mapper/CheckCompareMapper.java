/*
 * Declares the MyBatis queries and updates behind a step-by-step comparison of report records with
 * search records. Most report-side queries take a basic-info id as a bare String, while the
 * search-side queries take a Map, so the two sides of a step are fetched by separate calls with
 * differently shaped arguments. Links between the two sides travel as CheckCompareRelationDto,
 * read through the relation list methods and written back through the relation updates. Comparison
 * results are read, inserted or updated as CheckCompareResultPojo, and several next-number lookups
 * return their value as a String.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbForSixDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessKJSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessLSSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSGSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSWSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSXSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessZCSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.dto.CheckEmployListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbMzDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbSignDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbYmSimilarDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckBusiness9Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareRelationDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport1Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport2Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport3Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport4Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport5Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport6Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport7Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport8ForBXDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport8ForGPDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport8ForJJDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport9Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReportHYDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckStockRemarkDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis generates the implementation of this interface at runtime and binds each method to the
 * mapped statement whose id is the method name, so renaming a method here breaks that binding
 * unless the statement id changes with it.
 */
@Mapper
public interface CheckCompareMapper {

    /**
     * This and getCheckNameListRandomBeanById both take a Map and return a single
     * CheckNameListDto; MyBatis returns null when no row matches and throws when more than one
     * does, which also holds for the other single-object and String queries here.
     */
    CheckNameListDto getCheckNameListKeyBeanById(Map<String, Object> param);

    CheckNameListDto getCheckNameListRandomBeanById(Map<String, Object> param);
    /********************************************************横向项目处理********************************************************/
    // 第1步 查询姓名列表
    List<CheckCompareReportHYDto> getCheckCompareReportHYByBasicId(String basicId);
    /********************************************************横向项目处理********************************************************/

    /********************************************************证书终端********************************************************/
    // 第1步 身份证号核查
    List<CheckCompareReport1Dto> getCheckCompareReport1ByBasicId(String basicId);

    // 第2步 出入境证件对比
    List<CheckCompareReport2Dto> getCheckCompareReport2ByBasicId(String basicId);

    // 第3步 出入境证件对比
    List<CheckCompareReport3Dto> getCheckCompareReport3ByBasicId(String basicId);

    // 第4步 婚姻、房产、证券配偶、身份证号比较
    List<CheckCompareReport4Dto> getCheckCompareReport4ByBasicId(String basicId);

    // 第5步 婚姻、房产、证券配偶、身份证号比较
    List<CheckCompareReport5Dto> getCheckCompareReport5ByBasicId(String basicId);

    // 第6步 改儿申请材料
    List<CheckCompareReport6Dto> getCheckCompareReport6ByBasicId(String basicId);

    // 第7步 房产、证券配偶、本人身份证号
    List<CheckCompareReport7Dto> getCheckCompareReport7ByBasicId(Map<String, Object> param);

    // 第8步 上市公司、基金公司、保险公司 股票、投资管理、保险信息--股票
    List<CheckCompareReport8ForGPDto> getCheckCompareReport8ForGPByBasicId(String basicId);

    // 第8步 上市公司、基金公司、保险公司 股票、投资管理、保险信息--基金
    List<CheckCompareReport8ForJJDto> getCheckCompareReport8ForJJByBasicId(String basicId);

    // 第8步 上市公司、基金公司、保险公司 股票、投资管理、保险信息--保险
    List<CheckCompareReport8ForBXDto> getCheckCompareReport8ForBXByBasicId(String basicId);

    // 第9步 企业工商与股东、法人及主要管理人员比较
    List<CheckCompareReport9Dto> getCheckCompareReport9ByBasicId(@Param("id") String id, @Param("notRelationNum") String notRelationNum);


    // 第1步 人员相关信息自报情况核查结果
    List<CheckFbMzDto> getSearchDataHY(Map<String, Object> param);

    // 第1步 身份证号核查
    List<CheckFbPassportDto> getSearchData1(Map<String, Object> param);

    // 第2步 出入境证件对比
    List<RecordfbDto> getSearchData2(Map<String, Object> param);

    // 第3步 出入境证件对比
    List<CheckFbPassportDto> getSearchData3(Map<String, Object> param);

    // 第4步 婚姻、房产、证券配偶、身份证号比较
    List<RecordfbDto> getSearchData4(Map<String, Object> param);

    // 第5步 婚姻、房产、证券配偶、身份证号比较-光期信息
    List<CheckFbSignDto> getSearchData5ForGQ(Map<String, Object> param);

    // 第5步 婚姻、房产、证券配偶、身份证号比较-有码相似信息
    List<CheckFbYmSimilarDto> getSearchData5ForSimilar(Map<String, Object> param);

    // 第5步 婚姻、房产、证券配偶、身份证号比较-有码相似信息
    CheckFbYmSimilarDto getSearchData5ForSimilarById(Map<String, Object> param);

    // 第5步 婚姻、房产、证券配偶、身份证号比较-婚姻信息
    List<CheckFbRecertificationDto> getSearchData5ForHF(Map<String, Object> param);

    // 第6步 改儿申请材料-光期信息
    List<CheckFbSignDto> getSearchData6ForGQ(Map<String, Object> param);

    // 第6步 改儿申请材料-婚育信息
    List<CheckFbRecertificationDto> getSearchData6ForHF(Map<String, Object> param);

    // 第6步 改儿申请材料-存归津浦
    List<RecordfbForSixDto> getSearchData6ForCGJL(Map<String, Object> param);

    /**
     * Returns one String value, so a null result means no row matched and callers must handle it
     * before using the content.
     */
    String getRecordContent(Map<String, Object> param);

    /**
     * List-returning methods such as this one give an empty list rather than null when nothing
     * matches, so callers can iterate without a null check.
     */
    List<CheckNameListDto> getNameListRelation(Map<String, Object> param);

    // 第7步 房产、证券配偶、本人身份证号
    List<CheckFbHouseDto> getSearchData7(Map<String, Object> param);

    // 第8步 上市公司、基金公司、保险公司
    List<CheckFbStockDto> getSearchData8ForGP(Map<String, Object> param);

    // 第8步 上市公司、基金公司、保险公司
    List<CheckFbStockDto> getSearchData8ForJJ(Map<String, Object> param);

    // 第8步 上市公司、基金公司、保险公司
    List<CheckFbInsuranceDto> getSearchData8ForBX(Map<String, Object> param);

    // 第9步 企业工商与股东、法人及主要管理人员比较（旧）
    List<BusinessSearchDto> getSearchData9(Map<String, Object> param);
    // 第9步 企业工商与股东、法人及主要管理人员比较
    List<BusinessSearchDto> getSearchData9New(Map<String, Object> param);

    /**
     * This and the other NextNum methods return the number as a String, so a caller that needs
     * arithmetic must parse it, and they return null when the query yields no row.
     */
    String getHouse7NextNum(Map<String, Object> param);

    CheckBusiness9Dto getBussiness9ById(String id);

    CheckStockRemarkDto getStockRemark(String id);

    String getStock8NextNum(Map<String, Object> param);

    String getFund8NextNum(Map<String, Object> param);

    String getInsurance8NextNum(Map<String, Object> param);

    String getBusiness9NextNum(Map<String, Object> param);

    /**
     * Takes a single unannotated String; with one simple parameter MyBatis binds it whatever name
     * the statement uses for its placeholder.
     */
    CheckBasicinfoDto getBasicinfoById(String id);

    // 获取报告类型
    String getReportTypeById(Map<String, Object> param);

    // 更新核查结果信息
    void updateCheckCompareResult(CheckCompareResultPojo checkCompareResultPojo);

    /**
     * Returns the existing result row or null, which lets a caller choose between
     * insertCheckCompareResult and updateCheckCompareResult; both of those read the pojo's
     * properties by getter name.
     */
    CheckCompareResultPojo getCheckCompareResult(Map<String, Object> param);

    void insertCheckCompareResult(CheckCompareResultPojo checkCompareResultPojo);

    CheckNameListPojo getCheckNameListBean(Map<String, Object> param);

    /**
     * getSearchRelationList and getReportRelationList return the same CheckCompareRelationDto
     * type, so one class carries relation data for both sides.
     */
    List<CheckCompareRelationDto> getSearchRelationList(Map<String, Object> param);

    /**
     * For an update statement MyBatis returns the affected row count, so 0 means no row was
     * changed.
     */
    int updateSearchRelation(CheckCompareRelationDto checkCompareRelationDto);

    List<CheckCompareRelationDto> getReportRelationList(Map<String, Object> param);

    List<CheckCompareRelationDto> getReportOrSearchRelationById(Map<String, Object> param);

    /**
     * Looks relations up by relation number rather than by id; relationNum is an int in the DTO,
     * so it is never null there and defaults to 0.
     */
    List<CheckCompareRelationDto> getReportOrSearchRelationByRelationNum(Map<String, Object> param);

    int updateReportRelation(CheckCompareRelationDto checkCompareRelationDto);

    CheckFbShareholderPojo getSearch9ById(Map<String, Object> param);

    /**
     * Declared void, so the caller gets no row count and cannot tell whether any row was changed.
     */
    void updateIsContrast(Map<String, Object> param);

    List<CheckEmployListDto> getEmployList(String basicId);

//============================个人随机是否存在重复
    String selectDataType(@Param("checkType") String checkType, @Param("nameListId") String nameListId);

    int checkByDataType(@Param("checkType") String checkType, @Param("dataType") String dataType, @Param("nameListId") String nameListId, @Param("createBy") String createBy, @Param("prefix") String prefix);


    void updateDataTypeOne(@Param("checkType") String checkType, @Param("nameListId") String nameListId, @Param("createBy")  String createBy);

    /**
     * Map-taking counterpart of the String-taking getNextNum9New in CheckCompareFbMapper; each
     * interface has its own MyBatis namespace, so the two are separate statements.
     */
    String getNextNum9New(Map<String, Object> param);

    /**
     * updateReportRelationNew and updateSearchRelationNew take a Map, while updateReportRelation
     * and updateSearchRelation take CheckCompareRelationDto, so callers build the two kinds of
     * argument differently.
     */
    int updateReportRelationNew(Map<String, Object> param);

    int updateSearchRelationNew(Map<String, Object> param);
    // 关键项 开具金融机构章程类型
    List<BusinessKJSearchDto> getSearchDataForKJ(Map<String, Object> param);
    // 关键项 重大资产处置类型
    List<BusinessZCSearchDto> getSearchDataForZC(Map<String, Object> param);
    // 关键项 领用会计凭证类型
    List<BusinessLSSearchDto> getSearchDataForLS(Map<String, Object> param);
    // 关键项 授权、督查、督办类型
    List<BusinessSWSearchDto> getSearchDataForSW(Map<String, Object> param);
    // 关键项 集团关系户类型
    List<BusinessSGSearchDto> getSearchDataForSG(Map<String, Object> param);
    // 关键项 专项排查集团统一下发类型
    List<BusinessSXSearchDto> getSearchDataForSX(Map<String, Object> param);

    /**
     * Returns a java.util.Date, or null when no row matches; the name lastId does not affect
     * binding because it is the only parameter.
     */
    Date getCheckDateByBid(String lastId);

    Date getKeyCheckDateByBid(String id);

    CheckNameListPojo getOldCheckNameList(Map<String, Object> param);

    /**
     * getCompareResultIdList supplies ids that deleteCompareResultById can remove one by one, each
     * delete returning its affected row count.
     */
    List<String> getCompareResultIdList(Map<String, Object> param);

    int deleteCompareResultById(Map<String, Object> param);

    /**
     * Like updateReportRelation, takes the whole CheckCompareRelationDto, so each property the
     * statement reads must be set first; unset String fields arrive as null and relationNum as 0.
     */
    int updateReportRelationNum(CheckCompareRelationDto checkCompareRelationDto);

    int updateSearchRelationNum(CheckCompareRelationDto checkCompareRelationDto);

    int updateBusinessReportRelation(Map<String, Object> param);

    int updateBusinessSearchRelation(Map<String, Object> param);

    /**
     * Each row comes back as a Map from column label to value, so callers depend on the column
     * aliases in the statement rather than on a DTO's properties.
     */
    List<Map<String, Object>> getRemark(@Param("basicId") String basicId, @Param("type") String type);
}
