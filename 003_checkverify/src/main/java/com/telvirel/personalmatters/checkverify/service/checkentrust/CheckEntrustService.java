/*
 * Declares the entrust service contract, mostly insert, update, delete, count, list and export
 * operations over CheckEntrustPojo, CheckEntrustDto and related DTOs, with results as int, String,
 * DTOs or lists. Most queries take an untyped Map<String, Object> of parameters, so the
 * implementation sets the key names and value types and the compiler does not check them. Count
 * methods return int and list methods return List, and both take the same parameter type, so one
 * map can feed a count and its page list.
 */
package com.telvirel.personalmatters.checkverify.service.checkentrust;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustListDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckHanHaoDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckNumberChptDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustLegerDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckItem;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public interface CheckEntrustService {

    /**
     * Takes the pojo form, while insertCheckEntrust takes a CheckEntrustDto; both return int.
     */
    int insert(CheckEntrustPojo checkEntrustPojo);

    int insertHanHao(CheckHanHaoDto checkHanHaoPojo);

    /**
     * 根据id删除实体
     *
     * @param id
     * @return
     */
    int deleteById(String id);

    int update(CheckEntrustPojo checkEntrustPojo);

    CheckEntrustPojo getById(String id);

    /**
     * Shares the Map<String, Object> parameter type with getList, so the same map can be passed to
     * both for a total and its rows.
     */
    int getCount(Map<String, Object> params);

    List<CheckEntrustListDto> getList(Map<String, Object> params);

    /**
     * 根据批次Id和单位id获取发文Id
     *
     * @param params
     * @return
     */
    CheckEntrustDto getEntrustByBatchAndUnitId(Map<String, Object> params);

    List<CheckEntrustDto> getByLetterNumber(Map<String, Object> params);

    /**
     * 获取所有档案类型下的人员
     *
     * @param batchId
     * @param flag
     * @return
     */
    List<CheckHanHaoDto> getComposeFlag(String batchId, Integer flag);

    /**
     * 核查委托发文批量保存
     * @param checkEntrustDto
     * @return
     */
    int insertCheckEntrust(CheckEntrustDto checkEntrustDto);

    int getBasicPersonCount(Map<String, Object> params);

    List<EntrustNameListDto> getPagePersonList(Map<String, Object> params);

    /**
     * 获取统计视图
     *
     * @param params
     * @return
     */
    String getStatisticalInfo(Map<String, Object> params);

    List<EntrustNameListDto> getPersonList(Map<String, Object> params);

    /**
     * 构建文号
     *
     * @param batchId
     * @return
     */
    String creatLetterNumber(String batchId, String fileType);

    /**
     * 获取核查发文
     *
     * @param
     * @return
     */
    CheckEntrustDto getEntrustDataById(Map<String, Object> params);

    int getCheckEntrustCount(Map<String, Object> params);

    /**
     * IllegalArgumentException is unchecked, so this throws clause does not force callers to catch
     * it.
     */
    List<CheckEntrustDto> getCheckEntrustList(Map<String, Object> params) throws IllegalArgumentException;

    /**
     * Three overloads share this name: a call with one String binds to the batchId form, two
     * Strings bind to the batchId-and-code form, and a CheckEntrustPojo binds to this one.
     */
    int deleteCheckEntrust(CheckEntrustPojo param);

    int deleteCheckEntrust(String batchId, String code);

    int deleteCheckEntrust(String batchId);

    /**
     * 构建协助文号
     *
     * @param assistOrgnis
     * @param flag
     * @return
     */
    String createAndSetAssistNum(List<String> assistOrgnis, String batchId, String flag);

    int upEntrustById(Map<String, Object> params);

    List<CheckEntrustDto> getEntrustList(Map<String, Object> params);

    /**
     * 根据条件查询出发文台账信息
     *
     * @param params
     * @return
     */
    List<EntrustLegerDto> getEntrustLeger(Map<String, Object> params);

    /**
     * 构建索引文号
     *
     * @param batchId
     */
    void createAndSetfunctionNum(List<String> assistOrgnis, String batchId, String functionId, String flag);

    int updateFeedbackDate(Map<String, Object> params);

    int updateExportDate(Map<String, Object> params);

    /**
     * 根据Id获取实体
     *
     * @param entrustId
     * @return
     */
    CheckEntrustDto getEntrustById(String entrustId);

    List<String> getBatchList(String entrustId);

    /**
     * 导出核查发文数据
     *
     * @param params
     * @return
     */
    String exportEntrustLetter(Map<String, Object> params, List<String> branchIds) throws IllegalArgumentException, IllegalAccessException, FileNotFoundException, UnsupportedEncodingException;

    /**
     * 导出核查发文(进行核查)
     *
     * @param checkEntrustDto
     * @return
     */
    String exportEntrustLetterCheck(CheckEntrustDto checkEntrustDto, int tem, Map<String, Object> systemPojo, String tempPath) throws FileNotFoundException, UnsupportedEncodingException;

    /**
     * 导出核查发文(房改售房)
     *
     * @param checkEntrustDto
     * @return
     */
    String exportEntrustLetterHousing(CheckEntrustDto checkEntrustDto, int tem, Map<String, Object> systemPojo, String tempPath) throws FileNotFoundException, UnsupportedEncodingException;

    CheckFeedbackDto getEntrustbackResult(String letterNumber);

    List<CheckNameKeyDto> queryCheckNameByEntrustId(String entrustId, String batchId);

    /**
     * Returns a raw Map, so callers get no compile-time key or value types and must cast.
     */
    Map getChecknumByentrust(Map<String, Object> params);

    List<String> getCheckSchemeKeyFile(Map<String, Object> params);

    List<String> getKeyCheckTypeByEntrustId(Map<String, Object> params);

    List<CheckItem> getCheckItemList(String batchId);

    /**
     * 获取委托数量
     *
     * @param params
     * @return
     */
    int getPagePersonCount(Map<String, Object> params);

    /**
     * Takes all batch ids as one String rather than as a List.
     */
    String getNumberByBatchIds(String batchIds);

    int insertCheckNumberChpt(CheckNumberChptDto checkNumberChptDto);

    String getBatchIdsByEntrustId(Map<String, Object> params);

    String getNumberMax(String flag);

    int checkReporterCount(Map<String, Object> params);

    int updateEntrustState(Map<String, Object> params);

    /**
     * Declares throws Exception, so any checked exception may escape and callers must handle the
     * general type.
     */
    List<String> createXmlZip(List<String> selectedIds) throws Exception;

    String exportEntrustLetterHousingZRZY(CheckEntrustDto checkEntrustDto, int tem, Map<String, Object> systemPojo, String tempPath) throws FileNotFoundException, UnsupportedEncodingException;

    List<String> getIdcardsByBatch(String batchId);

    String getLetterByNum(String letterNumber);
}
