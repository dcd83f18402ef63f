/*
 * Declares lookups and updates for a step-by-step comparison, grouped by the section comments into
 * an unlabeled first block, a third step, a seventh step and a ninth step. The first two blocks
 * mirror each other: report-side and search-side card-number lists, a CheckExitPassportDto list, a
 * relationship update returning an int, and detail rows for each side. The seventh and ninth
 * blocks read house, shareholder, legal-person and management lists, fetch a next number as a
 * String, and update rows by id. Most methods take an untyped Map, so the compiler does not check
 * the keys a caller puts in it.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.pojo.CheckAbroadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckBusinessPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportHouse;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckLegalPerson;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckManage;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckShareholder;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.dto.CheckHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.pojo.CheckHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.dto.CheckPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckExitPassportDto;

import java.util.List;
import java.util.Map;

public interface CheckCompareFbMapper {

    //********************************************************飞豹项目处理*****************************************************
    List<String> getReportCardNo1(Map<String, Object> param);

    List<String> getSearchCardNo1(Map<String, Object> param);

    List<CheckExitPassportDto> getNotExitPassport1(Map<String, Object> param);

    int updatePassportRelationship(Map<String, Object> param);

    List<CheckAbroadPojo> getCompareReportData2(Map<String, Object> param);

    List<RecordfbDto> getSearchDataTwo(Map<String, Object> param);

    /************************第三步：出入境证件对比*************************/

    List<String> getReportCardNo3(Map<String, Object> param);

    List<String> getSearchCardNo3(Map<String, Object> param);

    List<CheckExitPassportDto> getNotExitPassport3(Map<String, Object> param);

    int updateExitCardRelationship(Map<String, Object> param);

    List<CheckPassportDto> getCompareReportData4(Map<String, Object> param);

    List<RecordfbDto> getSearchDataFour(Map<String, Object> param);

    //***************************第七步 房产、证券配偶、本人身份证号**********************
    List<CheckHouseDto> selCheckHouseList(Map<String,Object> param);

    List<CheckImportHouse> getFbHouseList(Map<String, Object> param);

    /**
     * update7 and updateById7 both take a CheckHousePojo, but only update7 returns an int, so a
     * caller of updateById7 has no result to check.
     */
    int update7(CheckHousePojo housePojo);

    String getNextNum7(Map<String, Object> param);

    void updateById7(CheckHousePojo records);

    //**********************第九步 企业工商与股东、法人及主要管理人员比较***************************
    List<CheckBusinessPojo> selCheckBusinessList(Map<String, Object> param);

    List<CheckShareholder> getFbShareholderList(Map<String, Object> param);

    List<CheckLegalPerson> getFbLegalPersonList(Map<String, Object> param);

    List<CheckManage> getFbManageList(Map<String, Object> param);

    String getNextNum9(Map<String, Object> param);

    int updateById9(Map<String, Object> param);

    void updateShareholderById(Map<String, Object> param);
    /**
     * Unlike getNextNum9, this takes the id as a bare String instead of a Map; CheckCompareMapper
     * declares a Map-taking getNextNum9New of the same name.
     */
    String getNextNum9New(String id);

    int updateReportById(Map<String, Object> param);

    int updateSearchById(Map<String, Object> param);

    int updateSearchByIdTemp(Map<String, Object> param);

    List<String> getCompareHouseSpouseName(Map<String, Object> param);
}
