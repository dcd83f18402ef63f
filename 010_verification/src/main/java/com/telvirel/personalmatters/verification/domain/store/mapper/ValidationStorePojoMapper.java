/*
 * MyBatis mapper for the verification store: each method is bound by name to an SQL statement, and
 * the MyMapper base adds generic operations for ValidationStorePojo. Some methods take a loose Map
 * of parameters and others a ParamStoreDto. Methods with several arguments name each one with
 * @Param so the SQL can refer to them.
 */
package com.telvirel.personalmatters.verification.domain.store.mapper;

import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationCandidatePojo;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBasicinfo;
import com.telvirel.personalmatters.verification.domain.store.dto.ParamStoreDto;
import com.telvirel.personalmatters.verification.domain.store.dto.ReturnDataDto;
import com.telvirel.personalmatters.verification.domain.store.dto.VRateDto;
import com.telvirel.personalmatters.verification.domain.store.pojo.ValidationStorePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ValidationStorePojoMapper extends MyMapper<ValidationStorePojo> {

    /**
     * The count comes back as a String, unlike the int counts below, so a caller needing a number
     * has to convert it.
     */
    String CheckNoSatisfyCount(Map<String, Object> paramsA);

    String CheckNoSatisfyCount1(Map<String, Object> paramsA);

    int needYearCount(Map<String, Object> paramsA);

    int needCheckCount(Map<String, Object> paramsA);

    int needCheckRandomCount(Map<String, Object> paramsA);

    int getStoreCount(Map<String, Object> params);

    List<ValidationStorePojo> getStoreList(Map<String, Object> params);

    int isExist(Map<String, Object> params);

    List<VRateDto> selectDepositOrInvest(ParamStoreDto paramStoreDto);

    List<VRateDto> selectPrevDepositOrInvest(ParamStoreDto paramStoreDto);

    List<VRateDto> selectPrevItemDepositOrInvest(ParamStoreDto paramStoreDto);

    /**
     * This returns a single object, so MyBatis gives null when no row matches and throws when more
     * than one does.
     */
    ReturnDataDto getDataType(ParamStoreDto paramStoreDto);

    String getByNameListId(Map params);

    List<String> peggingBasicInfo(ParamStoreDto paramStoreDto);

    List<TempBasicinfo> selectBasicinfo(ParamStoreDto paramStoreDto);

    /**
     * The result is a boxed Integer, so a query that yields no value comes back as null instead of
     * failing conversion to int.
     */
    Integer selectCountToAdd(ParamStoreDto paramStoreDto);

    void updateCountToAdd(ParamStoreDto paramStoreDto);

    int getToAdd(ParamStoreDto paramStoreDto);

    int removeData(ParamStoreDto paramStoreDto);

    void updateSatisfy(ParamStoreDto paramStoreDto);

    ReturnDataDto getMatched(ValidationCandidatePojo validationCandidatePojo);

    List<ReturnDataDto> getOriginalData(ParamStoreDto paramStoreDto);

    void revertStore(@Param("batchId") String batchId,
                     @Param("checkType") String checkType);

    TempBasicinfo selectPrevBasicinfoPart1(ParamStoreDto paramStoreDto);

    /**
     * Takes the store parameters plus a TempBasicinfo, the same type Part1 returns, and the SQL
     * addresses them under the storeParam and tempBasic prefixes.
     */
    TempBasicinfo selectPrevBasicinfoPart2(@Param("storeParam") ParamStoreDto paramStoreDto,
                                           @Param("tempBasic")TempBasicinfo tempBasicinfo);

    int generateTempManualData(@Param("checkType") String checkType,
                               @Param("dataType") String dataType,
                               @Param("batchId") String batchId);

    List<String> checkDataType(@Param("checkType")String checkType,
                               @Param("batchId")String batchId);

    void updateDataType(@Param("checkType")String checkType,
                        @Param("batchId")String batchId);
}
