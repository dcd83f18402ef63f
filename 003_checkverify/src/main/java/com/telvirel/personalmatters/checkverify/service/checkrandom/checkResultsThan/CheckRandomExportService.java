/*
 * Declares the export and lookup operations for random checks. Methods whose comments name Excel
 * or Word output return a String, and createXmlData returns a map for the XML record. Most lookups
 * take a loose Map<String, Object>, so the keys they accept are fixed by implementations, not by
 * these signatures. Two lookups take id lists, and getBatchIdByUnitId takes a single unit id.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan;

import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckExport;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.dto.CheckRandomEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.pojo.CheckRandomEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.PeopleCheckDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.dto.CheckRandomExport;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportPersonByYearDto;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * IllegalArgumentException is unchecked, but IOException, and IllegalAccessException on
 * createXmlData, are checked exceptions that every caller of those methods must catch or rethrow.
 */
public interface CheckRandomExportService {
    /**Excel:文件查阅登记表*/
    public String exportWTHExcel(Map<String, Object> map) throws IllegalArgumentException, IOException;

    /**导出核查委托函word*/
    public String exportCheckInfoEntrustLetter(Map<String, Object> params) throws IllegalArgumentException, IOException;

    /**Excel: 填写“备案号-级别-年份” **/
    public String exportJBXXExcel(Map<String, Object> params) throws IllegalArgumentException, IOException;

    /**生成Xml 导出查阅笔录*/
    public Map<String, Object> createXmlData(Map<String, Object> params, List<String> checkList) throws IllegalArgumentException, IllegalAccessException, IOException;

    /**导出应查询事项（年度）统计表(年份)*/
    public List<CheckRandomExport> selDataByYear(Map<String, Object> param);

    /**导出应查询事项（年度）统计表*/
    public List<CheckRandomExport> selExportWorkData(Map<String, Object> param);

    /**查询核查对象个数*/
    public Integer getCheckObjectCount(Map<String, Object> param);

    /**查询核查委托函，用户存取委托核查情况。*/
    public List<CheckRandomEntrustDto> getByLetterNumber(Map<String, Object> param);

    /**根据unit_id 获取batch*/
    public CheckBatchPojo getBatchIdByUnitId(String unitId);

    /**获取将要进行核查的列表*/
    public List<CheckRandomSchemeDto> selCheckSchemeList(Map<String, Object> param);

    /**查询核查名单数据*/
    public List<CheckRandomNameListDto> getByEntrustId(Map<String, Object> param);
    /**
     * Takes the same parameter map and returns the same DTO list type as getByEntrustId, so
     * callers tell the two apart only by name.
     */
    public List<CheckRandomNameListDto> getKeyByEntrustId(Map<String, Object> param);
    /**获取将要生成委托信息的list*/
    public CheckExport selEntrustByUnitId(Map<String, Object> param);

    /** 判断要导出的部队单独还是汇总核查类型*/
    public List<CheckRandomEntrustPojo> checkoutType(Map<String, Object> param);

    /**根据批次获取此批次中部队核查的函套数*/
    public List<String> getFunctionNumList(Map<String, Object> param);

    /**根据funcionNum获取对应部队核查信息*/
    public List<CheckRandomEntrustPojo> checkoutList(Map<String, Object> param);

    /**
     * Takes a list of ids yet returns a single PeopleCheckDto, while getIdCardCheckListByIds with
     * the same argument type returns a list.
     */
    public PeopleCheckDto getCheckNameListByIds(List<String> ids);

    /** 人员信息列表*/
    public List<PeopleCheckDto> getIdCardCheckListByIds(List<String> ids);

    /**发文信息(年份)*/
    public List<ExportPersonByYearDto> exportPersonByYear(Map<String, Object> param);

}
