package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsThan.pojo.CheckRandomImportName;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomFeedback;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomImportHouse;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomImportInsurance;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomImportPassport;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomImportStock;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomLegalPerson;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomManage;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomProblem;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomRecertification;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomRecord;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomShareholder;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomSign;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;

import java.util.List;
import java.util.Map;

/**
 * Maintains imported random-check data by category: feedback, passports, records, problems,
 * houses, stocks, funds, shareholders, managers, legal persons, recertifications, signs and
 * insurance. Entity-based update and delete methods return an int. Look-ups and result updates
 * take untyped parameter maps, so their keys are not checked at compile time.
 */
public interface CheckRandomImportService {

    /**
     * 根据方案获取信息
     * @param schemeId
     * @return List<CheckRandomImportName>
     */
    public List<CheckRandomImportName> getNameListBySchemeId(String schemeId);

    /**
     * 获取方案数据
     * @param param
     */
    public List<CheckRandomSchemePojo> getSchemeData(Map<String,Object> param);

    /**
     * 根据批次获取idcard等信息
     * @param param
     */
    public CheckRandomSchemeKeyPojo getIdByBatch(Map<String,Object> param);

    /**
     * 根据方案获取批次等信息
     * @param param
     * @return CheckRandomSchemeKeyPojo
     */
    public CheckRandomSchemeKeyPojo getIdByScheme(Map<String,Object> param);


    /**
     * 取反馈信息
     * @param param
     * @return
     */
    public CheckRandomFeedback getCheckFeedback(Map<String,Object> param);

    /**
     * 添加或更新反馈信息
     * @param param
     * @return
     */
    public int updateFeedback(Map<String,Object> param);

    /**
     * 添加或更新护照信息
     * @param checkRandomImportPassport
     * @return
     */
    public int updatePassport(CheckRandomImportPassport checkRandomImportPassport);


    /**
     * 取护照信息
     * @param param
     * @return
     */
    public List<CheckRandomImportPassport> getPassportList(Map<String,Object> param);

    /**
     * 根据id数据删除护照信息
     * @param checkRandomImportPassport
     * @return
     */
    public int delPassport(CheckRandomImportPassport checkRandomImportPassport);

    /**
     * 根据ID获取护照信息
     * @param checkRandomImportPassport
     * @return
     */
    public List<CheckRandomImportPassport> getPassportByIds(CheckRandomImportPassport checkRandomImportPassport);

    /**
     * 添加或更新纪实信息
     * @param record
     * @return
     */
    public int updateRecord(CheckRandomRecord record);

    /**
     * 通过id数据获取纪实信息
     * @param param
     * @return list<CheckRandomRecord>
     */
    public List<CheckRandomRecord> getRecordList(Map<String, Object> param);

    /**
     * 删除纪实
     * @param record
     * @return
     */
    public int delRecord(CheckRandomRecord record);


    /**
     * 添加或更新特殊信息
     * @param checkRandomProblem
     * @return
     */
    public int updateProblem(CheckRandomProblem checkRandomProblem);



    /**
     * 删除特殊信息
     * @param checkRandomProblem
     * @return
     */
    public int delProblem(CheckRandomProblem checkRandomProblem);

    /**
     * 添加或更新房产信息
     * @param record
     * @return
     */
    public int updateHouse(CheckRandomImportHouse record);

    /**
     * 通过id数据获取房产信息
     * @param param
     * @return list<CheckRandomImportHouse>
     */
    public List<CheckRandomImportHouse> getHouseList(Map<String,Object> param);


    /**
     * 删除房产
     * @param record
     * @return
     */
    public int delHouse(CheckRandomImportHouse record);


    /**
     * 更新核实结果
     * @param param
     * @return
     */
    public int updateCheckHouse(Map<String,Object> param);

    /**
     * 根据id更新房产
     * @param record
     * @return
     */
    public int updateHouseById(CheckRandomImportHouse record);

    /**
     * 添加或更新股票信息
     * @param checkRandomImportStock
     * @return
     */
    public int updateStock(CheckRandomImportStock checkRandomImportStock);

    /**
     * 通过id数据获取股票信息
     * @param param
     * @return list<CheckRandomImportStock>
     */
    public List<CheckRandomImportStock> getStockList(Map<String,Object> param);


    /**
     * 删除股票
     * @param checkRandomImportStock
     * @return
     */
    public int delStock(CheckRandomImportStock checkRandomImportStock);

    /**
     * 更新核实结果
     * @param param
     * @return
     */
    public int updateCheckStock(Map<String,Object> param);

    /**
     * Fund counterpart of updateCheckStock, taking a parameter map. This interface has no separate
     * add, list or delete methods for funds.
     */
    public int updateCheckFund(Map<String,Object> param);


    /**
     * 添加或更新股东信息
     * @param checkRandomShareholder
     * @return
     */
    public int updateShareholder(CheckRandomShareholder checkRandomShareholder);

    /**
     * 通过id数据获取股东信息
     * @param param
     * @return list<CheckRandomShareholder>
     */
    public List<CheckRandomShareholder> getShareholderList(Map<String,Object> param);


    /**
     * 删除股东
     * @param checkRandomShareholder
     * @return
     */
    public int delShareholder(CheckRandomShareholder checkRandomShareholder);

    /**
     * 更新核实结果
     * @param param
     * @return
     */
    public int updateCheckBusiness(Map<String,Object> param);

    /**
     * 添加或更新高管
     * @param checkRandomManage
     * @return
     */
    public int updateManage(CheckRandomManage checkRandomManage);

    /**
     * 通过id数据获取高管信息
     * @param param
     * @return list<CheckRandomManage>
     */
    public List<CheckRandomManage> getManageList(Map<String,Object> param);

    /**
     * 删除高管
     * @param checkRandomManage
     * @return
     */
    public int delManage(CheckRandomManage checkRandomManage);

    /**
     * 添加或更新法人
     * @param checkRandomLegalPerson
     * @return
     */
    public int updateLegalPerson(CheckRandomLegalPerson checkRandomLegalPerson);

    /**
     * 通过id数据获取法人信息
     * @param param
     * @return list<CheckRandomLegalPerson>
     */
    public List<CheckRandomLegalPerson> getLegalPersonList(Map<String,Object> param);

    /**
     * 删除法人
     * @param checkRandomLegalPerson
     * @return
     */
    public int delLegalPerson(CheckRandomLegalPerson checkRandomLegalPerson);


    /**
     * 添加或更新经营
     * @param checkRandomRecertification
     * @return
     */
    public int updateRecertification(CheckRandomRecertification checkRandomRecertification);


    /**
     * 删除经营
     * @param checkRandomRecertification
     * @return
     */
    public int delRecertification(CheckRandomRecertification checkRandomRecertification);


    /**
     * Adds or updates a sign entry, like the other entity-based update methods.
     */
    public int updateSign(CheckRandomSign checkRandomSign);


    /**
     * Deletes a sign entry. This interface has no matching list method for signs.
     */
    public int delSign(CheckRandomSign checkRandomSign);


    /**
     * 添加或更新保险
     * @param checkRandomImportInsurance
     * @return
     */
    public int updateInsurance(CheckRandomImportInsurance checkRandomImportInsurance);

    /**
     * 通过id数据获取保险信息
     * @param param
     * @return list<CheckRandomImportInsurance>
     */
    public List<CheckRandomImportInsurance> getInsuranceList(Map<String,Object> param);


    /**
     * 删除保险
     * @param checkRandomImportInsurance
     * @return
     */
    public int delInsurance(CheckRandomImportInsurance checkRandomImportInsurance);

    /**
     * Insurance counterpart of updateCheckStock and updateCheckHouse, taking a parameter map.
     */
    public int updateCheckInsurance(Map<String,Object> param);

    /**
     * Deletes passports selected through a parameter map, unlike delPassport, which takes an
     * entity. It returns nothing, so callers get no count back.
     */
    public void delPassportByFid(Map<String,Object> param);

    /**
     * Record counterpart of delPassportByFid. Like it, it takes a parameter map and returns
     * nothing.
     */
    public void delRecordByFid(Map<String,Object> param);
}
