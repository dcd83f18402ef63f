/*
 * Declares the contract for CheckTaxDto records and related work: counts and lists driven by
 * untyped parameter maps, single and list inserts, deletes by id, batch id or id list, and export
 * methods that return a String, a List<File> or a Map<String, String>. Several methods return void
 * and take lists, so their output can reach callers only by changing those lists' elements or
 * other state.
 */
package com.telvirel.personalmatters.checkverify.service.checkentrust;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckAssistNumDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxWordDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport9Dto;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface CheckTaxService {
    /**
     * 获取总数
     * @param params
     * @return
     */
    int getCheckTaxCount(Map<String, Object> params);

    int getCheckPersonCount(Map<String, Object> params);

    List<CheckNameDto> getCheckPerson(Map<String, Object> params);

    int updateCheckPerson(Map<String, Object> params);

    /**
     * 获取list
     * @param params
     * @return
     */
    List<CheckTaxDto> getCheckTax(Map<String, Object> params);

    List<CheckTaxDto> getCheckBusiness(Map<String, Object> params);

    List<CheckTaxDto> getCheckBusinessKey(Map<String, Object> params);

    int insert(CheckTaxDto record);

    int update(CheckTaxDto record);

    int insertList(List<CheckTaxDto> recordList);


    /**
     * 获取批次id
     * @param params
     */
    String getBatchId(Map<String, Object> params);

    List<CheckTaxDto> getCheckTaxByParam(Map<String, Object> params);

    int deleteByBatchId(Map<String, Object> params);

    /**
     * 删除数据
     * @param id
     * @return
     */
    int deleteById(String id);

    Map<String,String> entrustExportExcel(String batchId,String entrustId);
    List<CheckAssistNumDto> getAssistNumById(List<String> assistNumIds);
    /**
     * Declares throws Exception, as assistExport does, so callers must handle the general checked
     * type.
     */
    String assistExportZip(CheckAssistNumDto checkAssistNumDto) throws Exception;
    List<File> assistExport(String entrustId,String batchId) throws Exception;
    /**
     * Returns void while taking two lists, so any ids it gathers can reach the caller only through
     * the passed lists or other state.
     */
    void searchAllIdList(List<String> condition,List<String> assistIds,String entrustId,String batchId);

    /**
     * Returns the Map<String, CheckFbTaxDto> type that addFbTaxConditionToWord,
     * addSearch9ToWordList and addReport9ToWordList take as checkFbTaxMap, so its result can be
     * passed straight to them.
     */
    Map<String, CheckFbTaxDto> getCheckFbTaxMap(String folder);

    /**
     *
     * @param taxList ：word数据
     * @param businessSearchDtos search9的数据
     */
    @Deprecated
    void addSearch9ToWordList(List<CheckTaxWordDto> taxList,List<BusinessSearchDto> businessSearchDtos,Map<String, CheckFbTaxDto> checkFbTaxMap);

    /**
     *
     *         在word中"核查事项和条件"后面拼上所有档案类型和条件,一个文件夹一般是一个人
     *         暂时把所有条件拼接在前面
     * @param checkFbTaxMap
     * @param taxList
     */
    void addFbTaxConditionToWord(Map<String, CheckFbTaxDto> checkFbTaxMap, List<CheckTaxWordDto> taxList);

    /**
     * Deprecated like addSearch9ToWordList; addFbTaxConditionToWord takes the same taxList and
     * checkFbTaxMap without the report list.
     */
    @Deprecated
    void addReport9ToWordList(List<CheckTaxWordDto> taxList, List<CheckCompareReport9Dto> report9Dtos, Map<String, CheckFbTaxDto> checkFbTaxMap);

    /**
     *
     * @param taxList 数据
     * @param xmlPath 选择的路径
     * @param tem 模板
     * @param batchName 批次名称
     * @return 返回服务器的路径
     */
    String createTaxWord(List<CheckTaxWordDto> taxList, String xmlPath, int tem, String batchName);

    List<String> getBusinessName(Map<String, Object> params);

    /**
     * 获取list
     * @param params
     * @return
     */
    List<CheckTaxDto> list(Map<String, Object> params);

    /**
     * 删除数据
     * @param id
     * @return
     */
    int remove(String id);

    CheckTaxDto get(String id);

    Date getCheckDate(String batchId, String entrustId);

    /**
     * Returns void, so it can work only by changing the CheckTaxDto items in taxlist or other
     * state; the caller's list reference itself cannot be replaced.
     */
    void getShowData(List<CheckTaxDto> taxlist,String batchId,String entrustId);

    /**
     * Takes a list of ids in one call, unlike remove and deleteById, which each take a single id.
     */
    int batchDelete(List<String> ids);

    void handleAssistNum(List<CheckAssistNumDto> assistNumDtos);

    String getNumberById(Map<String, Object> params);

}
