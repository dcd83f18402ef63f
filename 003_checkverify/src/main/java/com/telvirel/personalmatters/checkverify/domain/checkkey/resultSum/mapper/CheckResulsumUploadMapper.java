/*
 * Declares the MyBatis mapper for uploaded check result summary rows. It covers CRUD on
 * CheckResulsumUploadPojo and lists of CheckResulsumUploadTempListDto with matching counts. Its
 * statistic and Integer methods share their names with those of the main summary mapper. It also
 * writes handle-result and result-relation pojos from the inputreport package, so a single mapper
 * touches rows of both domains.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDtoPart1;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadTempListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumUploadPojo;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckReportHandleResultPojo;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckReportResultRelationPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckResulsumUploadMapper {

    int insert(CheckResulsumUploadPojo checkResulsum);

    int insertPojos(@Param("pojos") List<CheckResulsumUploadPojo> checkResulsums);

    /**
     * Deletes by one String argument, which any placeholder name in the statement can bind.
     */
    int deleteById(String id);

    int deleteByParam(Map<String, Object> params);

    int update(CheckResulsumUploadPojo checkResulsum);

    CheckResulsumUploadPojo getById(String id);

    List<CheckResulsumUploadTempListDto> getListEx(Map<String, Object> params);

    /**
     * getListEx2 and getCount2 take the same kind of map as getListEx and getCount but run
     * separate statements.
     */
    List<CheckResulsumUploadTempListDto> getListEx2(Map<String, Object> params);

    int getCount(Map<String, Object> params);

    int getCount2(Map<String, Object> params);

    /**
     * Binds the relation list as pojos; the statement has to iterate it under that name.
     */
    int saveOrUpdate2(@Param("pojos") List<CheckReportResultRelationPojo> reportResultRelationPojoList);

    /**
     * Takes one CheckReportHandleResultPojo, whose properties the statement reads directly by
     * name.
     */
    int saveOrUpdateOne(CheckReportHandleResultPojo reportHandleResultPojo);

    int deleteHistory(Map<String, Object> params);

    /**
     * 导出人员核查Excel所需
     */
    List<CheckResulsumUploadTempListDto> getExportList(Map<String, Object> params);

    /**
     * May return null when no row is produced, so guard before unboxing.
     */
    Integer getChildrenMovecntry(Map<String, Object> params);

    Integer getMateMovecntry(Map<String, Object> params);

    Integer getChildrenStaycntry(Map<String, Object> params);

    Integer getMateStayCntry(Map<String, Object> params);

    int getCheckResulsumCountWithRealnation(Map<String, Object> params);

    List<CheckResulsumUploadTempListDto> checkGetListWithRealnation(Map<String, Object> params);

    int getCheckResulsumUploadCount(Map<String, Object> params);

    List<CheckResulsumUploadTempListDto> checkGetList(Map<String, Object> params);

    /**
     * Updates driven purely by map keys return the affected row count, and keys that are left out
     * bind as null.
     */
    int updateResultSum(Map<String, Object> params);

    // 获取人员上报数据统计信息
    CheckResulsumUploadStatisticDto getUploadStaData(Map<String, Object> params);

    CheckResulsumUploadStatisticDtoPart1 getUploadStaDataPart1(Map<String, Object> params);
}
