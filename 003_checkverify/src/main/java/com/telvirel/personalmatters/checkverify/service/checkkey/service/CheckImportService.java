package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.ImportJYDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckFeedback;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportHouse;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportInsurance;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportName;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportPassport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportStock;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckLegalPerson;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckManage;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckProblem;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckRecertification;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckRecord;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckShareholder;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckSign;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.pojo.CheckPassportPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;

import java.util.List;
import java.util.Map;

public interface CheckImportService {

    /**
     * 批量获取某核查任务下的姓名核查对象
     * @param pojo 查询条件
     * @return
     */
    List<CheckNameLiskeyPojo> getByCheckNameKeyId(CheckNameLiskeyPojo pojo);

    /**
     * 获取out_nameList的json数据
     * @param checkBatch_id
     * @return
     */
    List<CheckImportName> getNameListData(String checkBatch_id);

    /**
     * 获取out_namekeyList的json数据
     * @param checkBatch_id
     * @return
     */
    List<CheckImportName> getNameListKeyData(String checkBatch_id);
    /**
     * 获取out_nameIdList的json数据
     * @param checkSchemeId
     * @return
     */
    List<CheckImportName> getNameListBySchemeId(String checkSchemeId);

    /**
     * 获取out_nameIdList的json数据
     * @param checkSchemeKeyId
     * @return
     */
    List<CheckImportName> getListKeyBySchemeKeyId(String checkSchemeKeyId);

    /**
     * 获取对应单位下的核查委托
     * @param param
     * @return
     */
    List<CheckEntrustPojo> getEntrustData(Map<String, Object> param);

    /**
     * 获取对应单位下的随机抽查核查方案
     * @param param
     * @return
     */
    List<CheckSchemePojo> getSchemeData(Map<String, Object> param);

    /**
     * 获取对应单位下的重点核查方案
     * @param param
     * @return
     */
    List<CheckSchemeKeyPojo> getSchemeKeyData(Map<String, Object> param);

    /**
     * 根据核查批次id查询最新添加的核查方案
     * @param param
     * @return
     */
    CheckSchemeKeyPojo getIdByBatch(Map<String, Object> param);

    /**
     * 查询抽查结果
     * @param param
     * @return
     */
    CheckFeedback getCheckFeedback(Map<String, Object> param);

    /**
     * 更新回执是否匹配
     * @param param
     * @return
     */
    int updateFeedback(Map<String, Object> param);

    /**
     * 更新护照信息
     * @param param
     * @return
     */
    int updatePassport(CheckImportPassport param);

    /**
     * 查询护照护照json格式信息
     * @param param
     * @return
     */
    List<CheckImportPassport> getPassportList(Map<String, Object> param);

    /**
     * 删除护照信息
     * @param param
     * @return
     */
    int delPassport(CheckImportPassport param);

    /**
     * 获取校验结果的护照信息
     * @param param
     * @return
     */
    List<CheckPassportPojo> getCheckPassport(Map<String, Object> param);

    /**
     * 根据护照查询护照信息
     * @param param
     * @return
     */
    List<CheckImportPassport> getPassportByIds(CheckImportPassport param);
    /**
     * 录入反腐败情况
     * @param param
     * @return
     */
    int updateRecord(CheckRecord param);

    /**
     * 查询反腐败情况列表
     * @param param
     * @return
     */
    List<CheckRecord> getRecordList(Map<String, Object> param);

    /**
     * 删除反腐败情况
     * @param param
     * @return
     */
    int delRecord(CheckRecord  param);

    /**
     * 录入情况登记事项
     * @param param
     * @return
     */
    int updateProblem(CheckProblem param);

    /**
     * 删除情况登记事项
     * @param param
     * @return
     */
    int delProblem(CheckProblem param);

    /**
     * 添加房产信息
     * @param param
     * @return
     */
    int updateHouse(CheckImportHouse param);

    /**
     * 获取房产json信息
     * @param  param
     * @return
     */
    List<CheckImportHouse> getHouseList(Map<String, Object> param);

    /**
     * 删除房产信息
     * @param param
     * @return
     */
    int delHouse(CheckImportHouse param);

    /**
     * 更新校验结果
     * @param param
     * @return
     */
    int updateCheckHouse(Map<String, Object> param);

    /**
     * 更新校验结果
     * @param param
     * @return
     */
    int updateHouseById(CheckImportHouse param);

    /**
     * 添加证券信息
     * @param param
     * @return
     */
    int updateStock(CheckImportStock param);

    /**
     * 获取证券信息
     * @param param
     * @return
     */
    List<CheckImportStock> getStockList(Map<String, Object> param);

    /**
     * 删除证券信息
     * @param param
     * @return
     */
    int delStock(CheckImportStock param);

    /**
     * 更新证券校验结果
     * @param param
     * @return
     */
    int updateCheckStock(Map<String, Object> param);

    /**
     * 更新基金校验结果
     * @param param
     * @return
     */
    int updateCheckFund(Map<String, Object> param);

    /**
     * 更新股东信息
     * @param param
     * @return
     */
    int updateShareholder(CheckShareholder param);

    /**
     * 查询股东信息
     * @param param
     * @return
     */
    List<CheckShareholder> getShareholderList(Map<String, Object> param);

    /**
     * 删除股东信息
     * @param param
     * @return
     */
    int delShareholder(CheckShareholder param);

    /**
     * 更新工商校验结果
     * @param param
     * @return
     */
    int updateCheckBusiness(Map<String, Object> param);

    /**
     * 更新任职信息
     * @param param
     * @return
     */
    int updateManage(CheckManage param);

    /**
     * 查询任职信息
     * @param param
     * @return
     */
    List<CheckManage> getManageList(Map<String, Object> param);

    /**
     * 删除任职信息
     * @param param
     * @return
     */
    int delManage(CheckManage param);

    /**
     * 更新法人登记
     * @param param
     * @return
     */
    int updateLegalPerson(CheckLegalPerson param);

    /**
     * 法人登记查询
     * @param param
     * @return
     */
    List<CheckLegalPerson> getLegalPersonList(Map<String, Object> param);

    /**
     * 删除法人登记
     * @param param
     * @return
     */
    int delLegalPerson(CheckLegalPerson param);

    /**
     * 更新信用记录
     * @param recertification 信用记录
     * @return
     */
    int updateRecertification(CheckRecertification recertification);

    /**
     * 删除信用记录
     * @param checkRecertification 信用记录
     * @return
     */
    int delRecertification(CheckRecertification checkRecertification);

    /**
     * 更新签证校验结果
     * @param checkSign
     * @return
     */
    int updateSign(CheckSign checkSign);

    /**
     * 删除签证校验结果
     * @param checkSign
     * @return
     */
    int delSign(CheckSign checkSign);

    /**
     * 更新保险校验结果
     * @param param
     * @return
     */
    int updateInsurance(CheckImportInsurance param);

    /**
     * 查询社保信息
     * @param param
     * @return
     */
    List<CheckImportInsurance> getInsuranceList(Map<String, Object> param);

    /**
     * 删除保险
     * @param param
     * @return
     */
    int delInsurance(CheckImportInsurance param);

    /**
     * 更新校验结果
     * @param param
     * @return
     */
    int updateCheckInsurance(Map<String, Object> param);

    /**
     * 更新对比结果
     * @param param 对比结果
     * @return 更新成功的行数
     */
    int updateCompareResult(Map<String, Object> param);

    /**
     * 从batch_id查询核查批次
     * @param batchId 核查批次的id
     * @return  核查批次对象
     */
    CheckBatchPojo getBatchIdByUnitId(String batchId);

    /**
     * 从委托查询核查委托表
     * @param numberChpt 核查委托流水号
     * @return  核查委托信息
     */
    List<CheckEntrustPojo> getEntrustDataByNum(String numberChpt);

    /**
     *删除登记事项
     * @param param
     */
    void delProblemByFid(Map<String, Object> param);

    /**
     * 删除信息信用报告
     * @param param
     */
    void delRecertificationByFid(Map<String, Object> param);

    /**
     * 删除签证事项
     * @param param
     */
    void delSignByFid(Map<String, Object> param);

    /**
     * 普通人员查询对应人员名单下校验数据
     * @param param
     * @return
     */
    List<CheckNameListPojo> getCheckNameListVerify(Map<String, Object> param);

    /**
     * 重点人员查询对应人员名单下校验数据
     * @param param
     * @return
     */
    List<CheckNameListPojo> getCheckNameKeyListVerify(Map<String, Object> param);

    /**
     * 根据相关单位名称获取对应的房产证
     * @param param
     * @return
     */
    List<CheckFbHousePojo> getCheckFbHouseByBatch(Map<String, Object> param);

    /**
     * 获取全部下级单位的核查委托
     * @param param
     * @return
     */
    List<CheckEntrustPojo> getLowerEntrustUnit(Map<String, Object> param);

    /**
     * 查询核查对象下级（所有）核查委托id
     * @param param
     * @return
     */
    List<CheckEntrustPojo> getEntrustId(Map<String, Object> param);

    /**
     * 随机抽查查询对应人员名单下校验数据
     * 订正前对比
     * @param param
     * @return
     */
    List<CheckNameListPojo> getCheckNameListSJVerify(Map<String, Object> param);

    /**
     * 随机抽查查询对应人员名单下校验数据
     * 订正后对比
     * @param param
     * @return
     */
    List<CheckNameListPojo> getCheckNameListZDVerify(Map<String, Object> param);

    /**
     * 重点抽查查询对应人员名单下房产证
     * 订正前对比
     * @param param
     * @return
     */
    List<CheckFbHousePojo> getCheckFbHouseKeyByBatch(Map<String, Object> param);

    /**
     * 随机抽查查询对应人员名单下房产证
     * 订正前对比
     * @param param
     * @return
     */
    List<CheckFbHousePojo> getSJCheckFbHouseByBatch(Map<String, Object> param);

    /**
     * 重点抽查查询对应人员名单下房产证
     * 订正前对比
     * @param param
     * @return
     */
    List<CheckFbHousePojo> getZDCheckFbHouseKeyByBatch(Map<String, Object> param);

    /**
     *
     * @param batchId 核查批次id
     * @param unitId 单位id
     * @param gxr 关系人
     * @param checkProfile 核查委托信息
     * 更新回执状态
     */
    void updateCheckFeedback(String batchId, String unitId, String gxr, CheckProfileManager checkProfile);

    /**
     * 普通人员抽查添加核查方案之后，本期辅助人员的增加情况
     * @param batchId
     * @param checkProfileManager
     * @return
     */
    Map<String, Object> getBatchAndPostAssistNum(String batchId, CheckProfileManager checkProfileManager);


    /**
     * 清除名单库的重复数据
     * @param unitId
     * @param batchId
     * @param levelIds
     */
    void deleteSameData(String unitId, String batchId, List<String> levelIds);

    /**
     * 清除名单库的重复数据
     * @param unitId
     * @param batchId
     * @param levelIds
     * @param sfyBatchIdMap   本规划期是否已经建立相同内容批次
     *  "ygtj", CommonConstants.SFY
     *  "blke", CommonConstants.SFY
     *  "sfdxk", CommonConstants.SFY
     *  "jwbb", CommonConstants.SFY
     *  "skdl", CommonConstants.SFY
     *  "mat", 自动从数据库获取
     *  "wg", CommonConstants.SFY
     */
    void deleteSameData(String unitId, String batchId, List<String> levelIds, Map<String, String> sfyBatchIdMap);

    /**
     * 按功能编号查询核查委托
     * @param unitId 查询条件
     * @return
     */
    List<CheckEntrustPojo> getEntrustByFunctionNum(Map<String, Object> unitId);

    /**
     * 获取核查委托流水号
     */
    int getCheckNumberChpt(String paramUnitId);

    /**
     * 通过流水号查询核查委托
     * @param param
     * @return
     */
    String getBatchId(Map<String, Object> param);

    /**
     * 获取财务信息
     * @return
     */
    List<ImportJYDto> getBatchIdByLetterNo(List<String> jyIds, String unitId);

    /**
     * 删除财务的所有信息
     * @param param
     * @return
     */
    int deleteFbTax(Map<String, Object> param);
}
