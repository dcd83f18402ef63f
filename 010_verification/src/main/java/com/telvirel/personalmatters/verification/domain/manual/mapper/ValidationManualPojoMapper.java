/*
 * MyBatis binds each declared method by its name to a mapped statement, and exposes each @Param
 * argument to that statement under the given name. Paged list reads come with count methods that
 * take the same filter values minus the paging pair, so a caller can first total the rows and then
 * fetch them page by page. Two annotated methods clear t_validation_temp, one for general SQL and
 * one for SQLite. The remaining methods are parameterized reads, start/end range fetches and money
 * sums.
 */
package com.telvirel.personalmatters.verification.domain.manual.mapper;

import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationCandidatePojo;
import com.telvirel.personalmatters.verification.domain.manual.dto.RateNullDto;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempBasicinfo4AutoAdd;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempFBHouse;
import com.telvirel.personalmatters.verification.domain.manual.pojo.TempHouse;
import com.telvirel.personalmatters.verification.domain.manual.pojo.ValidationManualPojo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * 中间Mapper
 */
public interface ValidationManualPojoMapper extends MyMapper<ValidationManualPojo> {


    List<ValidationCandidatePojo> selectAllByDistinctPlan1(@Param(value = "list") List<String> list,
                                                                  @Param(value = "startPage") int startPage,
                                                                  @Param(value = "startSize") int startSize,
                                                                  @Param(value = "startTime") String startTime);



    /**
     * Takes no list argument, so startTime is the only filter value passed with the paging pair;
     * selectAllByDistinctCountPlan2 is its count.
     */
    List<ValidationCandidatePojo> selectAllByDistinctPlan2(@Param(value = "startPage") int startPage,
                                                                  @Param(value = "startSize") int startSize,
                                                                  @Param(value = "startTime") String startTime);

    int selectAllByDistinctCountPlan1(@Param(value = "list") List<String> list,
                                             @Param(value = "startTime") String startTime);

    int selectAllByDistinctCountPlan2(@Param(value = "startTime") String startTime);


    /**
     * The void return means no row count or result reaches the caller.
     */
    void batchInsetInTemp(@Param(value = "list") List<String> list);

    List<ValidationManualPojo> selectManualAddOfData(@Param(value = "map") Map<String,Object> map);

    /**
     * Takes the same map as selectManualAddOfData, so the total uses the identical filter keys.
     */
    int selectManualAddOfDataCount(@Param(value = "map") Map<String,Object> map);

    List<String> selectA0184sByIds(@Param(value = "list") List<String> list);

    /**
     * With a single unannotated simple parameter, MyBatis lets the statement refer to it under any
     * placeholder name.
     */
    List<String> selectA0184ByDistict(int district);

    /**
     * SQLite has no TRUNCATE statement, which is why the separate SQLite variant below exists.
     */
    @Update("truncate table t_validation_temp")
    void deleteTable();

    /**
     * Deleting the table's sqlite_sequence row resets its AUTOINCREMENT counter, so ids restart
     * after the clear, as they would after a truncate.
     */
    @Update("DELETE FROM t_validation_temp;" +
            "DELETE FROM sqlite_sequence WHERE name = 't_validation_temp';")
    void deleteTable4Sqlite();


    /**
     * year is passed as an int, whereas the RateNull queries below take their start year as a
     * String.
     */
    List<ValidationCandidatePojo> selectPojoByIds(@Param(value = "list") List<String> list,
                                                         @Param(value = "year") int year);

    /**
     * All six RateNull queries share this signature and return RateNullDto rows, so each result
     * carries only reportYear, depositStr and investStr.
     */
    List<RateNullDto> selectDepositRateNull(@Param("yearStart") String yearStart,
                                            @Param("name") String name,
                                            @Param("idCard") String idCard);

    List<RateNullDto> selectInvestRateNull(@Param("yearStart") String yearStart,
                                            @Param("name") String name,
                                            @Param("idCard") String idCard);

    List<RateNullDto> selectHouseRateNull(@Param("yearStart") String yearStart,
                                            @Param("name") String name,
                                            @Param("idCard") String idCard);

    List<RateNullDto> selectStockRateNull(@Param("yearStart") String yearStart,
                                            @Param("name") String name,
                                            @Param("idCard") String idCard);

    List<RateNullDto> selectFundRateNull(@Param("yearStart") String yearStart,
                                            @Param("name") String name,
                                            @Param("idCard") String idCard);

    List<RateNullDto> selectInsuranceRateNull(@Param("yearStart") String yearStart,
                                            @Param("name") String name,
                                            @Param("idCard") String idCard);

    /**
     * For an insert or update statement, MyBatis fills the int return with the affected-row count.
     */
    int generateTempManualData(@Param("dataType")String dataType, @Param("startDate")String startDate);

    /**
     * Reads TempBasicinfo4AutoAdd rows in a start/end window; selectTempManualDataWithoutHouse
     * takes the same window pair.
     */
    List<TempBasicinfo4AutoAdd> selectTempManualData(@Param("start")int start, @Param("end")int end);

    void clearTempManualData();

    /**
     * Both batch reads take many ids at once as basicInfoIdList; they differ in their filter
     * string (dataSource versus checkType) and in their result type.
     */
    List<TempHouse> selectHouseInBatch(@Param("dataSource")String dataSource,
                                   @Param("basicInfoIdList") List<String> basicInfoIdList);

    List<TempFBHouse> selectFeedbackHouseInBatch(@Param("checkType")String checkType,
                                               @Param("basicInfoIdList") List<String> basicInfoIdList);

    List<TempBasicinfo4AutoAdd> selectTempManualDataWithoutHouse(@Param("start")int start, @Param("end")int end);


    BigDecimal selectGpjjtzMoney(Map<String, Object> map);

    BigDecimal selectJsMoney(Map<String, Object> map);

    BigDecimal selectJwMoney(Map<String, Object> map);
}
