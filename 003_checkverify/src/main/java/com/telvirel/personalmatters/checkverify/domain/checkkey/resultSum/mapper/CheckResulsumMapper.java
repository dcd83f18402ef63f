/*
 * Declares the MyBatis data-access contract for check result summary rows. MyBatis builds the
 * implementation at runtime and runs, for each call, the mapped statement whose id matches the
 * method name. Write methods take a CheckResulsumPojo or a list of them. Read methods take a loose
 * parameter map and return a count, a list of row DTOs, or one statistic DTO. The method names,
 * the @Param names and the map keys form the only link to the statements, so renaming any of them
 * on one side breaks the binding.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumTempListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadBusinessStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadCheckResultStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadCheckTypeStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadDutyStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadGoAbroadStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadHandResultStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadHouseStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDtoPart1;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStockStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultReHandleReasonDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultReHandleResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultReidentResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultSeniorPositionDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckResulsumMapper {


    /**
     * Insert, update and delete methods that return int get the number of rows the statement
     * affected, so 0 means nothing matched.
     */
    int insert(CheckResulsumPojo checkResulsum);

    int saveOrUpdate(CheckResulsumPojo checkResulsum);

    int insertPojos(@Param("pojos") List<CheckResulsumPojo> checkResulsums);

    /**
     * A single unannotated String is passed as the sole parameter, so the statement can refer to
     * it under any placeholder name.
     */
    int deleteTrue(String id);

    /**
     * Each map key is read as a property by the statement; a key the statement expects but the
     * caller leaves out binds as null rather than failing.
     */
    int deleteByParam(Map<String, Object> params);

    int update(CheckResulsumPojo checkResulsum);

    /**
     * Returns null when no row matches, and MyBatis throws TooManyResultsException if the
     * statement yields more than one row.
     */
    CheckResulsumPojo getById(String id);

    CheckResulsumPojo getByIdAndCreatBy(@Param("id") String id, @Param("createBy") String createBy);

    /**
     * The primitive int return needs the statement to produce a row; if it returns none, MyBatis
     * throws instead of giving 0.
     */
    int getCount(Map<String, Object> params);

    int selectCheckResultCnt(Map<String, Object> params);

    List<CheckResulsumListDto> getList(Map<String, Object> params);

    List<CheckResulsumTempListDto> getListEx(Map<String, Object> params);

    int deleteHistory(Map<String, Object> params);

    /**
     * 获取各核查类型人员数量
     */
    CheckResulsumUploadCheckTypeStatisticDto getCheckNumByCheckType(Map<String, Object> params);

    /**
     * 获取各类职务的人数
     */
    CheckResulsumUploadDutyStatisticDto getCheckNumByDuty(Map<String, Object> params);

    /**
     * 统计本人、配偶、子女因私出国（境）情况
     */
    CheckResulsumUploadGoAbroadStatisticDto getPersonalGoAbroad(Map<String, Object> params);

    /**
     * 统计本人、配偶、子女住房信息
     */
    CheckResulsumUploadHouseStatisticDto getHouseInfo(Map<String, Object> params);

    /**
     * 统计本人、配偶、子女股票信息
     */
    CheckResulsumUploadStockStatisticDto getStockInfo(Map<String, Object> params);

    /**
     * 统计本人、配偶、子女其他职业信息
     */
    CheckResulsumUploadBusinessStatisticDto getBusinessInfo(Map<String, Object> params);

    /**
     * 详细的获取核查结果
     */
    CheckResulsumUploadCheckResultStatisticDto getCheckResultInfo(Map<String, Object> params);

    /**
     * 查询处理结果统计信息
     */
    CheckResulsumUploadHandResultStatisticDto getHandResultInfo(Map<String, Object> params);

    /**
     * 导出人员核查Excel所需
     */
    List<CheckResulsumTempListDto> getExportList(Map<String, Object> params);

    /**
     * The Integer return can come back null when the statement yields no row, so unboxing it into
     * an int without a check throws NullPointerException.
     */
    Integer getChildrenMovecntry(Map<String, Object> params);

    Integer getMateMovecntry(Map<String, Object> params);

    Integer getChildrenStaycntry(Map<String, Object> params);

    Integer getMateStayCntry(Map<String, Object> params);

    /**
     * The single-DTO statistic methods follow the one-row rule: no row gives null and several rows
     * throw.
     */
    CheckResultSeniorPositionDto getSeniorPositionDto(Map<String, Object> params);

    Integer getCxrdSum(Map<String, Object> params);

    CheckResultReidentResultDto getReidentResultDto(Map<String, Object> params);

    CheckResultReHandleReasonDto getHandleReasonDto(Map<String, Object> params);

    CheckResultReHandleResultDto getHandleResultDto(Map<String, Object> params);


    /**
     * The count and list methods that share the WithRealnation suffix take the same kind of map,
     * so callers can pass one map to both.
     */
    int getCheckResulsumCountWithRealnation(Map<String, Object> params);

    List<CheckResulsumTempListDto> checkGetListWithRealnation(Map<String, Object> params);

    int getCheckResulsumCount(Map<String, Object> params);

    List<CheckResulsumListDto> checkGetList(Map<String, Object> params);

    CheckResultReHandleResultDto getSpecialRectHandleResultData(Map<String, Object> params);

    CheckResultReHandleReasonDto getSpecialRectHandleReasonData(Map<String, Object> params);

    CheckResulsumUploadCheckResultStatisticDto getSpecialRectCheckResultData(Map<String, Object> params);

    int getSpecialRectReidentCount(Map<String, Object> params);

    // 获取人员上报数据统计信息
    CheckResulsumUploadStatisticDto getUploadStaData(Map<String, Object> params);

    /**
     * Takes the same kind of parameter map as getUploadStaData but returns the separate Part1 DTO.
     */
    CheckResulsumUploadStatisticDtoPart1 getUploadStaDataPart1(Map<String, Object> params);
}
