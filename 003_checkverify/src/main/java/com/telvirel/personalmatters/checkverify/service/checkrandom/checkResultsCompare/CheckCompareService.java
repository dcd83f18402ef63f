package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbForSixDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbMzDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbSignDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport1Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport2Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport3Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport4Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport5Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport6Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport7Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport8ForBXDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport8ForGPDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport8ForJJDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport9Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReportHYDto;
import com.telvirel.personalmatters.management.service.branch.BranchService;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

/**
 * Extends BranchService, so every implementation also provides the branch operations. Many methods
 * take batchId and branchId as adjacent Strings, so the compiler does not catch swapped arguments.
 */
public interface CheckCompareService extends BranchService {

    /**
     * Keyed by the external batch number, not the internal batch id.
     */
    List<String> getRemarks(String externBatchNumber, String checkType);

    /**
     * Returns nothing, so any result comes back through the passed pojo or is stored.
     */
    void getResult(CheckCompareResultPojo checkCompareResultPojo, String batchId);

    /**
     * The date is returned as a String, so its format is set by the implementation, not the type.
     */
    String getReportDate(String batchId);

    /**
     * @描述 保存比对结果
     */
    void saveCheckCompareResult(CheckCompareResultPojo checkCompareResultPojo, CheckCompareDto checkCompareDto);
    /**
     * @描述 读取比对结果
     * @参数 batchId:批次id  checkType:类型（B安居或者下倍康-C隐珠、GP个人）（HF外币）（CL列支）
     */
    CheckCompareResultPojo getCheckCompareResult(String batchId, String checkType);
    /**
     * @描述 比对 房屋
     * @参数 batchId:批次id  checkType:类型（B安居或者下倍康-C隐珠、GP个人）（HF外币）（CLASS列支）
     */
    CheckCompareDto compare1(CheckCompareResultPojo checkCompareResultPojo, String batchId, String branchId, String checkType, String checkSpecialType);
    /**
     * @描述 比对 股票
     * @参数 batchId:批次id  checkType:类型（B安居或者下倍康-C隐珠）（HF外币）（CL列支）
     */
    CheckCompareDto compare2(CheckCompareResultPojo checkCompareResultPojo, String batchId, String branchId, String checkType, String checkSpecialType);
    /**
     * @描述 比对 基金
     * @参数 batchId:批次id  checkType:类型（B安居或者下倍康-C隐珠）（HF外币）（CL列支）
     */
    CheckCompareDto compare3(CheckCompareResultPojo checkCompareResultPojo, String batchId, String branchId, String checkType, String checkSpecialType);
    /**
     * @描述 比对 保险
     * @参数 batchId:批次id  checkType:类型（B安居或者下倍康-C隐珠）（HF外币）（CL列支）
     */
    CheckCompareDto compare4(CheckCompareResultPojo checkCompareResultPojo, String batchId, String branchId, String checkType, String checkSpecialType);
    /**
     * @描述 比对 电子邮箱
     * @参数 batchId:批次id  checkType:类型（B安居或者下倍康）（HF外币）（CL列支）
     */
    CheckCompareDto compare5(CheckCompareResultPojo checkCompareResultPojo, String batchId, String branchId, String checkType, String checkSpecialType);
    /**
     * @描述 比对 微信
     * @参数 batchId:批次id  checkType:类型（B安居或者下倍康）（HF外币）（CL列支）
     */
    CheckCompareDto compare6(CheckCompareResultPojo checkCompareResultPojo, String batchId, String branchId, String checkType, String checkSpecialType);
    /**
     * @描述 比对 手机号
     * @参数 batchId:批次id  checkType:类型（B安居或者下倍康）（HF外币）（CLASS列支）
     */
    CheckCompareDto compare7(CheckCompareResultPojo checkCompareResultPojo, String batchId, String branchId, String checkType, String checkSpecialType);
    /**
     * @描述 比对 IP地址信息
     * @参数 batchId:批次id  checkType:类型（B安居或者下倍康）（HF外币）（CL列支）
     */
    CheckCompareDto compare8(CheckCompareResultPojo checkCompareResultPojo, String batchId, String branchId, String checkType, String checkSpecialType);
    /**
     * @描述 比对 任职关系
     * @参数 batchId:批次id  checkType:类型（B安居或者下倍康-C隐珠、GP个人）（HF外币）（CL列支）
     */
    CheckCompareDto compare9(CheckCompareResultPojo checkCompareResultPojo, String batchId, String branchId, String checkType, String checkSpecialType, String compareType);
    /**
     * Same parameters as compare1 to compare8; unlike compare9 it takes no compareType.
     */
    CheckCompareDto compareHY(CheckCompareResultPojo checkCompareResultPojo, String batchId, String branchId, String checkType, String checkSpecialType);

    /**
     * Same signature as compare9, so the compiler cannot tell a call to one from a call to the
     * other. Choose by name.
     */
    CheckCompareDto compare9New(CheckCompareResultPojo checkCompareResultPojo, String batchId, String branchId, String checkType, String checkSpecialType, String compareType);


    /**
     * @描述 获取批次的比对结果信息
     * @参数 batchId:批次id  branchId：支行id(查支行)  checkType:类型（B安居或者下倍康-C隐珠、GP个人）（HF外币）（CLASS列支）
     */
    Map<String, Object> getCompareResults(String batchId, String branchId, String checkType) throws IllegalAccessException;

    /**
     * @描述 获取批次的结果 房屋
     * @参数 batchId:批次id
     */
    List<CheckCompareReport1Dto> getReportList1(String batchId);
    /**
     * @描述 获取批次的结果 股票
     * @参数 batchId:批次id
     */
    List<CheckCompareReport2Dto> getReportList2(String batchId);
    /**
     * @描述 获取批次的结果 基金
     * @参数 batchId:批次id
     */
    List<CheckCompareReport3Dto> getReportList3(String batchId);
    /**
     * @描述 获取批次的结果 保险
     * @参数 batchId:批次id
     */
    List<CheckCompareReport4Dto> getReportList4(String batchId);
    /**
     * @描述 获取批次的结果 电子邮箱
     * @参数 batchId:批次id
     */
    List<CheckCompareReport5Dto> getReportList5(String batchId);
    /**
     * @描述 获取批次的结果 微信
     * @参数 batchId:批次id
     */
    List<CheckCompareReport6Dto> getReportList6(String batchId);
    /**
     * @描述 获取批次的结果 手机号
     * @参数 batchId:批次id
     */
    List<CheckCompareReport7Dto> getReportList7(String batchId, String branchId);
    /**
     * @描述 获取批次的结果 IP地址信息
     * @参数 batchId:批次id  checkType:类型（B安居或者下倍康-C隐珠、GP个人）（HF外币）（CL列支）
     */
    List<CheckCompareReport8ForGPDto> getReportList8ForGP(String batchId, String branchId, String checkType);
    /**
     * The JJ and BX lists take the same parameters as ForGP and differ only in the row type
     * returned.
     */
    List<CheckCompareReport8ForJJDto> getReportList8ForJJ(String batchId, String branchId, String checkType);
    List<CheckCompareReport8ForBXDto> getReportList8ForBX(String batchId, String branchId, String checkType);
    /**
     * @描述 获取批次的结果 任职关系
     * @参数 batchId:批次id
     */
    List<CheckCompareReport9Dto> getReportList9(String batchId);
    /**
     * Takes only batchId, so unlike lists 7 and 8 it has no branch filter.
     */
    List<CheckCompareReportHYDto> getReportListHY(String batchId);
    /**
     * @描述 获取批次的比对结果信息 护照首页
     * @参数 batchId:批次id  checkType:类型（F）（HF外币）（CL列支）
     */
    List<CheckFbPassportDto> getSearchList1(String batchId, String branchId, String checkType, Map<String, Object> map);
    /**
     * @描述 获取批次的比对结果信息 护照首页
     * @参数 batchId:批次id
     */
    List<RecordfbDto> getSearchList2(String batchId, String branchId);
    /**
     * @描述 获取批次的比对结果信息 护照签发记录
     * @参数 batchId:批次id  checkType:类型（F）
     */
    List<CheckFbPassportDto> getSearchList3(String batchId, String branchId, String checkType, Map<String, Object> map);

    /**
     * @描述 获取批次比对的学签护照签注查验记录 护照签注
     * @参数 batchId:批次id
     */
    List<RecordfbDto> getSearchList4(String batchId, String branchId);
    /**
     * @描述 获取批次比对的学签护照签注查验记录 赴港澳签注
     * @参数 batchId:批次id  checkType:类型（F）（HF）（CL）
     */
    List<CheckFbSignDto> getSearchList5ForGQ(String batchId, String branchId, String checkType, Map<String, Object> map);
    /**
     * The HF variant returns recertification rows and, unlike ForGQ, takes no extra map.
     */
    List<CheckFbRecertificationDto> getSearchList5ForHF(String batchId, String branchId, String checkType);
    /**
     * @描述 获取批次比对的学签护照签注查验记录 赴台签注
     * @参数 batchId:批次id  checkType:类型（F）（HF）（CL）
     */
    List<CheckFbSignDto> getSearchList6ForGQ(String batchId, String branchId, String checkType);
    /**
     * Same split as list 5: GQ returns sign rows and HF returns recertification rows.
     */
    List<CheckFbRecertificationDto> getSearchList6ForHF(String batchId, String branchId, String checkType);
    /**
     * Keyed by the external batch number, and it returns an untyped map rather than a row list.
     */
    Map<String,Object> getSearchList6ForCGJL(String externBatchNumber, String branchId, String checkType);
    /**
     * Builds a single String from the six-item records instead of returning rows.
     */
    String getSearchData6ForCGJLContent(List<RecordfbForSixDto> recordfbForSixDtos);
    /**
     * @描述 获取批次比对的学签护照签注查验记录 房产信息
     * @参数 batchId:批次id  checkType:类型（F）（HF）
     */
    List<CheckFbHouseDto> getSearchList7(String batchId, String branchId, String checkType);
    /**
     * @描述 获取批次比对的学签护照签注查验记录 股票信息
     * @参数 batchId:批次id  checkType:类型
     */
    List<CheckFbStockDto> getSearchList8ForGP(String batchId, String branchId, String checkType);
    /**
     * Fund rows reuse the stock DTO, while insurance has its own row type.
     */
    List<CheckFbStockDto> getSearchList8ForJJ(String batchId, String branchId, String checkType);
    List<CheckFbInsuranceDto> getSearchList8ForBX(String batchId, String branchId, String checkType);
    /**
     * @描述 获取批次比对的学签护照签注查验记录 工商信息
     * @参数 batchId:批次id  checkType:类型
     */
    List<BusinessSearchDto> getSearchList9(String batchId, String branchId, String checkType);
    /**
     * The argument order is branchId then batchID, the reverse of getSearchList9. Both are
     * Strings, so swapping them compiles.
     */
    List<BusinessSearchDto> getSearchList9New(String branchId, String batchID, String checkType);

    /**
     * Overload with operator and two boxed Boolean flags, which can be passed as null. A call with
     * three Strings resolves to the other overload, which reads the third String as checkType, not
     * operator.
     */
    List<BusinessSearchDto> getSearchList9New(String branchId, String batchId, String operator, Boolean q, Boolean all);

    List<CheckFbMzDto> getSearchListHY(String batchId, String branchId, String checkType);

    /**
     * @描述 房屋关联  合并房屋
     * @参数 externBatchNumber：批次id; tagCode:房屋的代码
     */
    String relationHouse(String externBatchNumber, String branchId, List<String> tagCode, List<String> houseIds);
    /**
     * @描述 房屋 解除关联  拆分房屋
     * @参数 externBatchNumber：批次id  checkType:类型
     */
    String relieveHouse(String externBatchNumber, String branchId, int checkType);

    /**
     * Works on tag codes alone, with no batch or branch scope.
     */
    List<String> excludeHouse(List<String> tagCode);
    /**
     * @描述 股票关联  合并股票
     * @参数 externBatchNumber：批次id  tagCode:股票的代码
     */
    String relationStock(String externBatchNumber, String branchId, List<String> tagCode, List<String> stockIds);
    /**
     * @描述 股票 解除关联  拆分股票
     * @参数 externBatchNumber：批次id  checkType:类型
     */
    String relieveStock(String externBatchNumber, String branchId, int checkType);
    /**
     * @描述 基金关联  合并基金
     * @参数 externBatchNumber：批次id  tagCode:基金的代码
     */
    String relationFund(String externBatchNumber, String branchId, List<String> tagCode, List<String> fundIds);
    /**
     * @描述 基金 解除关联  拆分基金
     * @参数 externBatchNumber：批次id  checkType:类型
     */
    String relieveFund(String externBatchNumber, String branchId, int checkType);
    /**
     * @描述 保险关联  合并保险
     * @参数 externBatchNumber：批次id  tagCode:保险的代码
     */
    String relationInsurance(String externBatchNumber, String branchId, List<String> tagCode, List<String> insuranceIds);
    /**
     * @描述 保险 解除关联  拆分保险
     * @参数 externBatchNumber：批次id  checkType:类型
     */
    String relieveInsurance(String externBatchNumber, String branchId, int checkType);
    /**
     * @描述 任职关系关联  合并任职关系
     * @参数 externBatchNumber：批次id  tagCode:任职关系的代码
     */
    String checkRelationBusiness(String externBatchNumber, String branchId, List<String> tagCode, List<String> businessIds);
    /**
     * @描述 任职关系 关联  合并任职关系
     * @参数 externBatchNumber：批次id  tagCode:任职关系的代码
     */
    String relationBusiness(String externBatchNumber, String branchId, List<String> tagCode, List<String> businessIds);
    /**
     * Links by an account list instead of tag codes and takes no branchId, unlike
     * relationBusiness.
     */
    String relationBusinessNew(String externBatchNumber, List<String> accountList, List<String> businessIds);
    /**
     * @描述 解除任职关系关联
     * @参数 externBatchNumber：批次id  businessTagCode:任职关系的代码
     */
    String relieveBusiness(String externBatchNumber, String branchId, List<String> businessTagCode, List<String> businessIds);

    /**
     * Releases by an int checkType like relieveHouse, whereas relieveBusiness releases the codes
     * and ids it is given.
     */
    String relieveBusinessNew(String externBatchNumber, String branchId, int checkType);

    /**
     * @描述 更新查核情况内容
     * @参数 batchId:批次id  checkType:类型（B安居或者下倍康-C隐珠、GP个人）（HF外币）（CL列支）
     */
    void updateIsContrast(CheckCompareResultPojo checkCompareResultPojo, String batchId, String checkType);

    /**
     * Same signature as updateIsContrast, so calls to the two are easy to interchange.
     */
    void saveContrast(CheckCompareResultPojo checkCompareResultPojo, String batchId, String checkType);

    /**
     * branchId and branch are adjacent Strings, so swapping them compiles. Callers must handle
     * zip4j's ZipException as well as IOException.
     */
    String downloadYmImage(String batchId,String branchId,String branch) throws IOException, ZipException;
}
