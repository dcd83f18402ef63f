package com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.ImportJYDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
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

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface CheckImportMapper {

    /**
     * 根据查询名单表ID查询
     * @param checkNameListPojo
     * @return
     */
    public List<CheckNameListPojo> getByCheckNameId(CheckNameListPojo checkNameListPojo);

    /**
     * 根据重点关注名单表ID查询
     * @param checkNameLiskeyPojo
     * @return
     */
    public List<CheckNameLiskeyPojo> getByCheckNameKeyId(CheckNameLiskeyPojo checkNameLiskeyPojo);
    /**
     * 获取人员交易流水查询结果
     * @param map
     * @return
     */
    public List<CheckEntrustPojo> getPersonList(Map<String, Object> map);

    /**
     * 获取可导出的查询名单Id和基数
     * @param id
     * @return
     */
    public List<CheckImportName> getNameListData(String id);
    /**
     * 获取可导出的重点关注名单Id和基数
     * @param id
     * @return
     */
    public List<CheckImportName> getNameListKeyData(String id);

    /**
     * 获取可导出的查询名单Id和基数
     * @param id
     * @return
     */
    public List<CheckImportName> getNameListBySchemeId(String id);
    /**
     * 获取可导出的重点关注名单Id和基数
     * @param id
     * @return
     */
    public List<CheckImportName> getListKeyBySchemeKeyId(String id);

    /**
     * 根据委托查询表id获取可导出的查询名单id list
     * @param map
     * @return
     */
    public List<CheckEntrustPojo> getEntrustData(Map<String, Object> map);
    /**
     * 根据查询名单获取方案id list
     * @param map
     * @return
     */
    public List<CheckSchemePojo> getSchemeData(Map<String, Object> map);
    /**
     * 根据重点关注名单获取重点关注方案id list
     * @param map
     * @return
     */
    public List<CheckSchemeKeyPojo> getSchemeKeyData(Map<String, Object> map);
    /**
     * 根据被查询人身份证查询ID
     * @param map
     * @return
     */
    public CheckSchemeKeyPojo getIdByBatch(Map<String, Object> map);

    /**
     * 根据委托查询ID获取反馈表
     * @param map
     * @return
     */
    public CheckFeedback getCheckFeedback(Map<String, Object> map);
    /**
     * 更新反馈表
     * @param map
     * @return
     */
    public int updateFeedback(Map<String, Object> map);
    /**
     * 更新常用证件信息
     * @param checkImportPassport
     * @return
     */
    public int updatePassport(CheckImportPassport checkImportPassport);

    /**
     * 根据被查询人身份证查询常用证件信息
     * @param param
     * @return
     */
    public List<CheckImportPassport> getPassportList(Map<String,Object> param);
    /**
     * 根据ID查询常用证件信息(批量)
     * @param checkImportPassport
     * @return
     */
    public List<CheckImportPassport> getPassport(CheckImportPassport checkImportPassport);

    /**
     * 根据ID删除
     * @param checkImportPassport
     * @return
     */
    public int delPassport(CheckImportPassport checkImportPassport);
    /**
     * 根据被查询人身份证删除常用证件信息
     * @param map
     * @return
     */
    public int delPassportByFid(Map<String, Object> map);
    /**
     * 根据身份证删除证件核查记录表
     * @param map
     * @return
     */
    public int delYmSimilarByFid(Map<String, Object> map);
    /**
     * 根据身份证删除证件疑点分析表
     * @param map
     * @return
     */
    public int delYmProblemByFid(Map<String, Object> map);

    /**
     * 根据被查询人身份证删除常用证件信息(批量)
     * @param list
     * @return
     */
    public int delPassportByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 根据身份证删除证件核查记录表(批量)
     * @param list
     * @return
     */
    public int delYmSimilarByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 根据身份证删除证件疑点分析表(批量)
     * @param list
     * @return
     */
    public int delYmProblemByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 根据被查询人身份证查询身份证信息
     * @param param
     * @return
     */
    public List<CheckPassportPojo> getCheckPassport(Map<String, Object> param);
    /**
     * 根据ID查询常用证件信息
     * @param checkImportPassport
     * @return
     */
    public List<CheckImportPassport> getPassportByIds(CheckImportPassport checkImportPassport);
    /**
     * 更新身份证信息
     * @param checkRecord
     * @return
     */
    public int updateRecord(CheckRecord checkRecord);
    /**
     * 根据被查询人身份证查询身份证记录表
     * @param map
     * @return
     */
    public List<CheckRecord> getRecordList(Map<String, Object> map);
    /**
     * 根据ID查询身份证记录表
     * @param checkRecord
     * @return
     */
    public List<CheckRecord> getRecord(CheckRecord checkRecord);
    /**
     * 根据ID删除身份证记录表
     * @param checkRecord
     * @return
     */
    public int delRecord(CheckRecord checkRecord);
    /**
     * 根据身份证删除身份证记录表
     * @param map
     * @return
     */
    public int delRecordByFid(Map<String, Object> map);
    /**
     * 根据身份证删除身份证记录表
     * @param list
     * @return
     */
    public int delRecordByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 更新疑点信息
     * @param checkProblem
     * @return
     */
    public int updateProblem(CheckProblem checkProblem);
    /**
     * 查询疑点分析
     * @param checkProblem
     * @return
     */
    public CheckProblem getProblem(CheckProblem checkProblem);
    /**
     * 根据ID删除疑点分析表
     * @param checkProblem
     * @return
     */
    public int delProblem(CheckProblem checkProblem);
    /**
     * 根据身份证删除疑点分析表
     * @param map
     * @return
     */
    public int delProblemByFid(Map<String, Object> map);
    /**
     * 根据身份证删除疑点分析表
     * @param list
     * @return
     */
    public int delProblemByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 更新房产交易信息
     * @param checkImportHouse
     * @return
     */
    public int updateHouse(CheckImportHouse checkImportHouse);
    /**
     * 根据查询名单id和批次号查询房产交易表
     * @param map
     * @return
     */
    public List<CheckImportHouse> getHouseList(Map<String, Object> map);
    /**
     * 根据ID查询房产交易表
     * @param checkImportHouse
     * @return
     */
    public List<CheckImportHouse> getHouse(CheckImportHouse checkImportHouse);
    /**
     * 删除根据ID房产交易表
     * @param checkImportHouse
     * @return
     */
    public int delHouse(CheckImportHouse checkImportHouse);
    /**
     * 更新房产交易对比结果
     * @param map
     * @return
     */
    public int updateCheckHouse(Map<String, Object> map);
    /**
     * 更新房产交易对比结果(批量)
     * @param list
     * @return
     */
    public int updateCheckHouseBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 根据身份证删除房产交易表
     * @param map
     * @return
     */
    public int delHouseByFid(Map<String, Object> map);
    /**
     * 根据身份证删除房产交易表(批量)
     * @param list
     * @return
     */
    public int delHouseByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 根据ID更新房产交易表
     * @param checkImportHouse
     * @return
     */
    public int updateHouseById(CheckImportHouse checkImportHouse);
    /**
     * 更新证券期货信息
     * @param checkImportStock
     * @return
     */
    public int updateStock(CheckImportStock checkImportStock);
    /**
     * 获取证券期货信息
     * @param param
     * @return
     */
    public List<CheckImportStock> getStockList(Map<String, Object> param);
    /**
     * 根据ID获取证券期货信息
     * @param checkImportStock
     * @return
     */
    public List<CheckImportStock> getStock(CheckImportStock checkImportStock);
    /**
     * 根据ID删除证券期货信息
     * @param checkImportStock
     * @return
     */
    public int delStock(CheckImportStock checkImportStock);
    /**
     * 更新证券期货导入对比结果表
     * @param param
     * @return
     */
    public int updateCheckStock(Map<String, Object> param);
    /**
     * 更新证券期货导入对比结果表(批量)
     * @param list
     * @return
     */
    public int updateCheckStockBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 更新基金导入对比结果表
     * @param param
     * @return
     */
    public int updateCheckFund(Map<String, Object> param);
    /**
     * 更新基金导入对比结果(批量)表
     * @param list
     * @return
     */
    public int updateCheckFundBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 根据身份证号删除证券期货信息
     * @param param
     * @return
     */
    public int delStockByFid(Map<String, Object> param);
    /**
     * 根据身份证号删除证券期货信息(批量)
     * @param list
     * @return
     */
    public int delStockByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 更新股东信息
     * @param checkShareholder
     * @return
     */
    public int updateShareholder(CheckShareholder checkShareholder);
    /**
     * 获取股东信息表
     * @param param
     * @return
     */
    public List<CheckShareholder> getShareholderList(Map<String, Object> param);
    /**
     * 根据ID获取股东信息表
     * @param checkShareholder
     * @return
     */
    public List<CheckShareholder> getShareholder(CheckShareholder checkShareholder);
    /**
     * 根据ID删除股东信息表
     * @param checkShareholder
     * @return
     */
    public int delShareholder(CheckShareholder checkShareholder);
    /**
     * 更新市监局被查询人investinfo字段
     * @param param
     * @return
     */
    public int updateCheckBusiness(Map<String, Object> param);
    /**
     * 更新市监局被查询人investinfo字段(批量)
     * @param list
     * @return
     */
    public int updateCheckBusinessBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 根据身份证号删除股东信息表
     * @param param
     * @return
     */
    public int delShareholderByFid(Map<String, Object> param);
    /**
     * 根据身份证号删除股东信息表(批量)
     * @param list
     * @return
     */
    public int delShareholderByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 更新企事业与高管删除子人员表信息
     *
     * @param checkManage
     * @return
     */
    public int updateManage(CheckManage checkManage);
    /**
     * 获取子人员表信息
     * @param param
     * @return
     */
    public List<CheckManage> getManageList(Map<String, Object> param);
    /**
     * 根据ID获取子人员表信息
     * @param checkManage
     * @return
     */
    public List<CheckManage> getManage(CheckManage checkManage);
    /**
     * 根据ID删除子人员表信息
     * @param checkManage
     * @return
     */
    public int delManage(CheckManage checkManage);
    /**
     * 根据身份证号删除子人员表信息
     * @param param
     * @return
     */
    public int delManageByFid(Map<String, Object> param);
    /**
     * 根据身份证号删除子人员表信息(批量)
     * @param list
     * @return
     */
    public int delManageByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 更新法定人表信息
     * @param checkLegalPerson
     * @return
     */
    public int updateLegalPerson(CheckLegalPerson checkLegalPerson);
    /**
     * 获取法定人表信息
     * @param param
     * @return
     */
    public List<CheckLegalPerson> getLegalPersonList(Map<String, Object> param);
    /**
     * 根据ID获取法定人表信息
     * @param checkLegalPerson
     * @return
     */
    public List<CheckLegalPerson> getLegalPerson(CheckLegalPerson checkLegalPerson);
    /**
     * 根据ID删除法定人表信息
     * @param checkLegalPerson
     * @return
     */
    public int delLegalPerson(CheckLegalPerson checkLegalPerson);
    /**
     * 根据身份证号删除法定人表信息
     * @param param
     * @return
     */
    public int delLegalPersonByFid(Map<String, Object> param);
    /**
     * 根据身份证号删除法定人表信息(批量)
     * @param list
     * @return
     */
    public int delLegalPersonByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 更新机动车和驾驶证信息表信息
     * @param checkRecertification
     * @return
     */
    public int updateRecertification(CheckRecertification checkRecertification);
    /**
     * 获取机动车和驾驶证信息表信息
     * @param checkRecertification
     * @return
     */
    public List<CheckRecertification> getRecertification(CheckRecertification checkRecertification);
    /**
     * 根据ID删除机动车和驾驶证信息表信息
     * @param checkRecertification
     * @return
     */
    public int delRecertification(CheckRecertification checkRecertification);
    /**
     * 根据身份证号删除机动车和驾驶证信息表信息
     * @param param
     * @return
     */
    public int delRecertificationByFid(Map<String, Object> param);
    /**
     * 根据身份证号删除机动车和驾驶证信息表信息(批量)
     * @param list
     * @return
     */
    public int delRecertificationByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 更新企业法人签字人表信息
     * @param checkSign
     * @return
     */
    public int updateSign(CheckSign checkSign);
    /**
     * 获取企业法人签字人表信息
     * @param checkSign
     * @return
     */
    public List<CheckSign> getSign(CheckSign checkSign);
    /**
     * 根据ID删除企业法人签字人表信息
     * @param checkSign
     * @return
     */
    public int delSign(CheckSign checkSign);
    /**
     * 根据身份证号删除企业法人签字人表信息
     * @param param
     * @return
     */
    public int delSignByFid(Map<String, Object> param);
    /**
     * 根据身份证号删除企业法人签字人表信息(批量)
     * @param list
     * @return
     */
    public int delSignByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 更新保险理财信息
     * @param checkImportInsurance
     * @return
     */
    public int updateInsurance(CheckImportInsurance checkImportInsurance);
    /**
     * 获取保险理财信息
     * @param param
     * @return
     */
    public List<CheckImportInsurance> getInsuranceList(Map<String, Object> param);
    /**
     * 根据ID获取保险理财信息
     * @param checkImportInsurance
     * @return
     */
    public List<CheckImportInsurance> getInsurance(CheckImportInsurance checkImportInsurance);
    /**
     * 根据ID删除保险理财信息表
     * @param checkImportInsurance
     * @return
     */
    public int delInsurance(CheckImportInsurance checkImportInsurance);
    /**
     * 更新理财保险导入对比结果表
     * @param param
     * @return
     */
    public int updateCheckInsurance(Map<String, Object> param);
    /**
     * 更新保险理财对比结果(批量)表
     * @param list
     * @return
     */
    public int updateCheckInsuranceBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 根据身份证号删除保险理财信息
     * @param param
     * @return
     */
    public int delInsuranceByFid(Map<String, Object> param);
    /**
     * 根据身份证号删除保险理财信息(批量)
     * @param list
     * @return
     */
    public int delInsuranceByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 更新是否可以对比
     * @param param
     * @return
     */
    public int updateCompareResult(Map<String, Object> param);
    /**
     * 根据委托查询编号获取被查询人信息
     * @param functionNum
     * @return
     */
    public List<CheckEntrustPojo> getEntrustDataByNum(String functionNum);
    /**
     * 根据身份证和批次号查询查询名单申请表
     * @param param
     * @return
     */
    public List<String> getCheckNameList(Map<String, Object> param);
    /**
     * 根据身份证和批次号查询重点关注人员名单申请表
     * @param param
     * @return
     */
    public List<String> getCheckNameKeyList(Map<String, Object> param);
    /**
     * 根据身份证和批次号查询查询名单申请表
     * @param param
     * @return
     */
    public List<CheckNameListPojo> getCheckNameListVerify(Map<String, Object> param);
    /**
     * 根据身份证和批次号查询重点关注人员名单申请表
     * @param param
     * @return
     */
    public List<CheckNameListPojo> getCheckNameKeyListVerify(Map<String, Object> param);
    /**
     * 批量查询房产核对表
     * @param param
     * @return
     */
    public List<CheckFbHousePojo> getCheckFbHouseByBatch(Map<String, Object> param);
    /**
     * 获取名单表和查询委托表
     * @param param
     * @return
     */
    public List<CheckEntrustPojo> getLowerEntrustUnit(Map<String, Object> param);
    /**
     * 获取ID
     * @param param
     * @return
     */
    public List<CheckEntrustPojo> getEntrustId(Map<String, Object> param);
    /**
     * 根据身份证和批次号查询最新的市监局名单
     * @param param
     * @return
     */
    public List<CheckNameListPojo> getCheckNameListSJVerify(Map<String, Object> param);
    /**
     * 根据身份证和批次号查询最新的事业单位名单
     * @param param
     * @return
     */
    public List<CheckNameListPojo> getCheckNameListZDVerify(Map<String, Object> param);
    /**
     * 查询最新房产(批量)
     * @param param
     * @return
     */
    public List<CheckFbHousePojo> getCheckFbHouseKeyByBatch(Map<String, Object> param);
    /**
     * 查询市监局房产(批量)
     * @param param
     * @return
     */
    public List<CheckFbHousePojo> getSJCheckFbHouseByBatch(Map<String, Object> param);
    /**
     * 查询事业单位最新房产(批量)
     * @param param
     * @return
     */
    public List<CheckFbHousePojo> getZDCheckFbHouseKeyByBatch(Map<String, Object> param);
    /**
     * 更新是否可以对比
     * @param param
     * @return
     */
    public int updateIsContrast(Map<String, Object> param);
    /**
     * 根据字典编号查询委托表
     * @param param
     * @return
     */
    public List<CheckEntrustPojo> getEntrustByFunctionNum(Map<String, Object> param);
    /**
     * 查询附表是否存在对应的编号信息
     * @return
     */
    public int getCheckNumberChpt(String functionNum);
    /**
     * 更新代理业务
     * @param list
     * @return
     */
    public int updateCheckAgencyBusinessBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 更新证券业务
     * @param list
     * @return
     */
    public int updateCheckStockBusinessBatch(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 更新反馈业务
     * @param list
     * @return
     */
    public int updateCheckFkBusiness(@Param(value="mapList") List<Map<String, Object>> list);
    /**
     * 查找对应Id
     * @param param
     * @return
     */
    public String getBatchId(Map<String, Object> param);
    /**
     * 根据核查编号获取ID
     * @param params
     * @param tableName
     * @return
     */
    public List<ImportJYDto> getBatchIdByLetterNo(@Param("letterNoList") List<String> params, @Param("tableName") String tableName);
    /**
     * 根据身份证删除交易信息处理表
     * @param param
     */
    public int deleteFbTax(Map<String, Object> param);
    /**
     * 判断是否可以进行对比
     * @param param
     * @return
     */
    public int updateCompareResult2(Map<String, Object> param);
    /**
     * 更新是否可以对比
     * @param param
     * @return
     */
    public int updateIsContrast2(Map<String, Object> param);
    /**
     * 更新市监局被查询人investinfo字段
     * @param param
     * @return
     */
    public int updateCheckBusiness2(Map<String, Object> param);
    /**
     * 更新证券期货导入
     * @param param
     * @return
     */
    public int updateCheckStock2(Map<String, Object> param);
    /**
     * 更新基金导入
     * @param param
     * @return
     */
    public int updateCheckFund2(Map<String, Object> param);
    /**
     * 更新保险理财导入
     * @param param
     * @return
     */
    public int updateCheckInsurance2(Map<String, Object> param);
    /**
     * 根据身份证号删除Hy信息(批量)
     * @param list
     * @return
     */
    public int delHyByFidBatch(@Param(value="mapList") List<Map<String, Object>> list);
}
