package com.telvirel.personalmatters.verification.domain.result.mapper;

import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationFilterPojo;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultCountReportDto;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultDto;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultListDto;
import com.telvirel.personalmatters.verification.domain.result.pojo.ValidationResultPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Adds queries to those inherited from MyMapper. For map-based methods, the map keys must match
 * the names used by the bound SQL.
 */
@Mapper
public interface ValidationResultPojoMapper extends MyMapper<ValidationResultPojo> {
    /**
     * 获取核查结果统计报表。
     * @param map 参数
     * @return 统计结果
     */
    List<ValidationResultCountReportDto> getCountReport(Map<String, Object> map);

    /**
     * 获取核查结果统计报表。
     * @param map 参数
     * @return 统计结果
     */
    List<ValidationResultCountReportDto> getCountReport2025(Map<String, Object> map);

    /**
     * 获取核查结果数量。
     * @param map 参数
     * @return 核查结果数量
     */
    int getCount(Map<String,Object> map);
    /**
     * 获取核查结果列表。
     * @param map 参数
     * @return 核查结果列表
     */
    List<ValidationResultDto> getList(Map<String,Object> map);

    /**
     * 获取结果列表。
     * @param map 参数
     * @return 结果列表
     */
    List<ValidationResultDto> getResultList(Map<String,Object> map);
    /**
     * 获取核查结果列表。
     * @param map 参数
     * @return 核查结果列表
     */
    List<ValidationResultDto> getList1(Map<String,Object> map);
    /**
     * The SQL sees "name" and "tablename", not the Java parameter names username and itable.
     */
    List<ValidationResultListDto> getCopyList(@Param("name") String username, @Param("tablename") String itable);
    /**
     * MyBatis returns null when no row matches and throws if more than one row matches.
     */
    ValidationResultDto getById(@Param("id") String id);

    /**
     * 更新人员核查信息。
     * @param resultPojo 人员核查信息
     * @return 受影响行数
     */
    int update(ValidationResultDto resultPojo);

    /**
     * 导出Excel数据。
     * @param map 参数
     * @return 与Excel对应数据
     */
    List<ValidationResultDto> getExcelData(Map<String, Object> map);

    /**
     * 批量修改人员核查信息。
     * @param filterPojoList filterPojoList
     */
    void updateBatchByMap(@Param("list") List<ValidationFilterPojo> filterPojoList);

    /**
     * The list is bound as "list". Year is a primitive, so callers cannot pass null.
     */
    List<String> selectDataByA0184(@Param("list") List<String> list,@Param("year")int year);

    int insertdto(ValidationResultDto resultPojo);

    /**
     * 查询历史核查记录。
     * @param a0184 a0184
     * @param year 核查年份
     * @param conditionStr 条件str
     */
    Map<String,Object> getHistory(@Param("a0184") String a0184,
                                              @Param("verificationYear") int year,
                                              @Param("conditionStr") String conditionStr);
}
