/*
 * Declares the sampled-check audit operations, on top of the branch operations inherited from
 * BranchService. Callers look up names and conclusions by batch, branch and type codes, and save
 * an overall compared result. They also request report content as Strings or as a
 * CheckExportNineDto file list, with boolean flags selecting export or the FB variant. Several
 * methods declare throws Exception, so every caller must handle checked failures.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxWordDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckExportNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultRecevieDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;
import com.telvirel.personalmatters.management.service.branch.BranchService;

import java.util.List;
import java.util.Map;

/**
 * 查核抽核业务层接口
 */
public interface CheckAuditProcessService extends BranchService {

    /**
     * 方法描述：核查结论下方的各项目的检查情况等结论
     */
    CheckNameDto getCheckNameInfo(Map<String,Object> map);
    /**
     * 方法描述：核查结论下方的各项目的检查情况等结论
     */
    void saveAuditProcessTotalResult(CheckCompareResultRecevieDto checkCompareResultRecevieDto) throws Exception;
    /**
     * 方法描述：检索查核抽核结论
     */
    Map<String,Object> searchDataForAuditProcess(String batchId, String checkType, String configType,boolean isExport);
    /**
     * 方法描述：检索抽核各个项目的检查结论
     */
    String searchDataForNineTable(List<String> idCardNoList, List<String> assetProjectList, String batchId, boolean isFB,String branchId,boolean isExport,String operator)throws Exception;
    /**
     * 方法描述：导出五大项抽核报告
     */
    String searchDataForFiveTable(List<String> idCardNoList, List<String> assetProjectList, String batchId, boolean isFB,String branchId,String operator)throws Exception;
    /**
     * 方法描述：生成抽核信息文件、复核资料包、深圳局抽核资料包等等
     */
    CheckExportNineDto getNineFileList(List<String> idCardNoList,List<String> assetProjectList,String batchId,boolean isFB,String branchId,boolean isExperAuditFiles,String operator,String fileType)throws Exception;

    /**
     * 方法描述：检索抽核各个项目的检查结论
     */
    String searchDataForElevenTable(List<String> idCardNoList, List<String> assetProjectList, String batchId, boolean isFB, String branchId) throws Exception;

    /**
     * Takes the external batch number with a branch id, whereas the search methods above take
     * batchId.
     */
    List<CheckRandomNameDto> getCheckNameListByBatchId(String externBatchNumber,String branchId);

    /**
     * Its inputs come only through the untyped map, so the caller must supply the keys the
     * implementation reads.
     */
    String getIsContrastById(Map<String,Object> map);

    /**
     * 方法描述：核查结论下方的各项目的检查情况等结论
     */
    void getAuditNineFkForTaxWord(List<CheckTaxWordDto> dataList,Map<String,Object> map);
    //第九项金融机构
    void getAuditNineTbForTaxWord(List<CheckTaxWordDto> dataList,Map<String,Object> map);


    /**
     * Returns nothing, so any result can reach the caller only through the maps passed in.
     */
    void getAuditEightFk(String eightContent, Map<String, Object> resultMap, Map<String, Object> paramMap);

    /**
     * Reduces a piece of text to a single true or false verdict.
     */
    boolean autoJudge(String text);

    /**
     * Unlike the void 2022 Fk method below, this one hands its result back as a String.
     */
    String getAuditNineTb2022(Map<String, Object> map, Map<String, Object> params);

    void getAuditNineFk2022(String nineContent, Map<String, Object> resultMap, Map<String, Object> paramMap);
}
