/*
 * Declares the service for basic-information statistic records. It covers single and batch writes,
 * lookup by id, year range and total count queries, and duplicate detection by several criteria.
 * It also covers unit lookups by category, Excel export rows, transfer listings, and deletion of
 * earlier or all data. Most queries take a Map<String, Object> of parameters whose keys the
 * implementation and its mapper define.
 */
package com.telvirel.personalmatters.statistic.service.basicinfo;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoListDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoTrunOutDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.pojo.StaBasicinfoPojo;

import java.util.List;
import java.util.Map;

public interface StaBasicinfoService {

    int insert(StaBasicinfoPojo staBasicinfoPojo);

    int insertPojos(List<StaBasicinfoPojo> staBasicinfoPList);

    int update(StaBasicinfoPojo staBasicinfoPojo);

    StaBasicinfoPojo getById(String id);

    /**
     * Returns a boxed Integer rather than int, so a caller that unboxes it directly gets a
     * NullPointerException if an implementation returns null.
     */
    Integer getMinYear();

    Integer getMaxYear();

    Integer getTotalCount();

    List<BasicInfoExport> getTurnData(Map<String, Object> foreignCallMap);

    List<StaBasicinfoListDto> getDuplicateBasicInfoByIdCard(Map<String, Object> foreignCallMap);

    List<String> getDuplicateIdCardForLeader(Map<String, Object> foreignCallMap);

    List<String> getDuplicateBasicInfoForList(Map<String, Object> foreignCallMap);

    List<StaBasicinfoListDto> getDuplicateBasicInfoForBInfo(Map<String, Object> foreignCallMap);

    List<StaBasicinfoListDto> getDuplicateBasicInfoForSInfo(Map<String, Object> foreignCallMap);

    Integer getInforCount(Map<String, Object> map);

    List<String> getUnitListByUnitCategoryList(Map<String, Object> map);

    /**
     * Exists alongside getUnitListByUnitCategoryList because a Map<String, String> cannot be
     * passed where a Map<String, Object> is expected.
     */
    List<String> getUnitListByUnitCategoryListForStringMap(Map<String, String> map);

    List<BasicInfoExport> getExcelBasic(Map<String, Object> map);
    List<BasicInfoExport> getExcelBasicContainDuly(Map<String, Object> map);

    int getToTransferCount(Map<String, Object> map);

    List<StaBasicinfoTrunOutDto> getToTransferList(Map<String, Object> map);

    List<StaBasicinfoListDto> getInforList(Map<String, Object> map);

    int deletePreData(Map<String, Object> foreignCallMap);

    int getBasicInfoDataCount(Map<String, Object> param);

    List<StaBasicinfoDto> getStaBasicInfoData(Map<String, Object> param);

    /**
     * Returns void, unlike update, so the caller gets no affected-row count from this call.
     */
    void updateByRecordid(Map<String, Object> map);

    long getCountByYears(Map<String, Object> param);

    Map<String, Object> export(List<StaBasicinfoListDto> obj);

    List<StaBasicinfoTrunOutDto> sortAndFindNoSearch(List<StaBasicinfoTrunOutDto> result, List<String> data, List<String> noResult);

    List<DulyBasicInfo> getTurnDataForDuly(Map<String, Object> map);

    StaBasicinfoDto getBasicinfoById(String id);

    int deleteAll(StaBasicinfoDto staBasicinfoDto);
}
