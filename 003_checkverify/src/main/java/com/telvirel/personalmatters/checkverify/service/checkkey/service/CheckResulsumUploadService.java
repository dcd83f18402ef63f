/*
 * Declares the service contract for summary-result upload records. It covers single and batch
 * inserts, delete by string id and update on CheckResulsumUploadPojo, and lookups and lists
 * returned as DTOs. Counts and lists are driven by a Map<String, Object> condition. Several
 * import, merge and export operations take an uploaded MultipartFile or a condition map and mostly
 * return a Map<String, Object>.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.alibaba.fastjson.JSONArray;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadTempListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumUploadPojo;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckReportHandleResultPojo;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckReportResultRelationPojo;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * @description: 核查结果总表上传 Service
 */
public interface CheckResulsumUploadService {

    public int insert(CheckResulsumUploadPojo entity);

    /**
     * Batch counterpart of insert that takes the whole list in one call; the int result is the
     * only feedback it returns.
     */
    public int insertPojos(List<CheckResulsumUploadPojo> entities);

    public int deleteById(String id);

    public int update(CheckResulsumUploadPojo entity);

    /**
     * Returns the list DTO rather than the pojo. It declares IllegalAccessException, a checked
     * reflection exception, so every caller must catch or rethrow it.
     */
    public CheckResulsumUploadListDto getById(String id) throws IllegalAccessException;

    public int getCount(Map<String, Object> condition);

    /**
     * Has the same signature as getCount, so the query that runs depends only on which method is
     * called, not on the map passed in.
     */
    public int getCount2(Map<String, Object> condition);

    public List<CheckResulsumUploadListDto> getList(Map<String, Object> condition) throws IllegalAccessException;

    /**
     * Returns the same DTO type as getList and also declares IllegalAccessException.
     */
    public List<CheckResulsumUploadListDto> getList2(Map<String, Object> condition) throws IllegalAccessException;

    /**
     * 核查结果总表数据分发
     * @param checkType 核查结果表类型
     *                  checkType=3.核查总表上传
     *                  checkType=2.监督抽查
     *                  checkType=1.教育巡视
     * @return
     */
    public List<CheckResulsumUploadStatisticDto> getCheckResulsumUploadStaData(String year, String unitCode, String checkType, String idcardStr, String nameStr, boolean isProvince);

    /**
     * 核查结果总表数据汇总
     * @param mergeId 汇总结果关联信息
     * @return
     */
    public int saveOrUpdate2(List<CheckReportResultRelationPojo> mergeId);

    /**
     * Takes a single handle-result pojo, whereas saveOrUpdate2 takes a list of relation pojos.
     */
    public int saveOrUpdateOne(CheckReportHandleResultPojo CheckReportHandleResultPojo);

    /**
     * 核查结果总表管理 导出
     * @param params
     * @return
     */
    public Map<String, Object> exportByYear(Map<String, Object> params)throws Exception;

    /**
     * Returns nothing, so the declared Exception is its only way to report a failure to the
     * caller.
     */
    public void mergeData(MultipartFile file, String unitCode) throws Exception;

    public void importStaData(String year, String unitCode, List<StaValidateUnitSubDto> units) throws Exception;

    /**
     * Unlike mergeData, this returns a result map; hzid and checktype are passed as plain strings.
     */
    Map<String, Object> importCheckData(MultipartFile file, String hzid, String checktype) throws Exception;

    /**
     * 巡视车抽车核查
     * @param file
     * @return
     * @throws Exception
     */
    public JSONArray mergeCheckData(MultipartFile file)throws Exception;

    Map<String, Object> exportCheckResulsumUpload(Map<String, Object> condition)throws IOException;

    /**
     * Like the export above, this declares only IOException and returns a map rather than a file
     * or stream.
     */
    Map<String, Object> exportCheckResulsumUploadDetail(Map<String, Object> condition)throws IOException;

    List<CheckResulsumUploadTempListDto> checkGetListWithRealnation(Map<String, Object> condition) throws IllegalAccessException;

    /**
     * Takes the same condition type as checkGetListWithRealnation, just as getCheckResulsumCount
     * does for checkGetList.
     */
    int getCheckResulsumCountWithRealnation(Map<String, Object> condition);

    List<CheckResulsumUploadTempListDto> checkGetList(Map<String, Object> condition)  throws IllegalAccessException;

    int getCheckResulsumCount(Map<String, Object> condition);

    /**
     * 导出没有 证件类证件类型的 数据
     */
    Map<String, Object> exportCheckResulsumUploadDetailBlk(Map<String, Object> params) throws IOException;

    /**
     * 根据核查结果ID导出精准整改
     * @param ids
     * @return
     */
    Map<String, Object> exportSpecialRectification(String ids) throws Exception;

    /**
     * 导入巡视车抽车数据人员转移数据
     * @param multipartFile
     * @return
     * @throws Exception
     */
    ReturnMsg importTransferData(MultipartFile multipartFile) throws Exception;

    /**
     * 导入巡视车抽车数据人员转移数据   (新增下发单位反馈第一页)
     * @param multipartFile
     * @return
     * @throws Exception
     */
    ReturnMsg importTransferData2(MultipartFile multipartFile) throws Exception;

}
