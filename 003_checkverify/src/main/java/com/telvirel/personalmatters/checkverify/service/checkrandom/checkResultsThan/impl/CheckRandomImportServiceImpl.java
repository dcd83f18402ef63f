/*
 * Exposes the random-check import operations as a Spring service by passing every call straight to
 * the injected import mapper, with no checks, conversion or caching in between. Each family of
 * imported records (passports, records, problems, houses, stocks, shareholders, management, legal
 * persons, recertifications, signs and insurance) has update and delete calls, and most also have
 * a list query. Map-based methods forward the caller's parameter map untouched, so the keys it
 * must hold are set by the mapper's queries, not here. No state is kept apart from the injected
 * mappers, and no call order is enforced.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsThan.mapper.CheckRandomImportMapper;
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
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomImportService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service, so callers get this bean by injection. No transaction boundary
 * is declared in this class, so a caller that deletes and then updates gets no grouping of those
 * steps from here.
 */
@Service
public class CheckRandomImportServiceImpl implements CheckRandomImportService {

    /**
     * This mapper receives every delegated call. It is filled by field injection, so an instance
     * built with new outside Spring leaves it null, and each method would then throw a
     * NullPointerException.
     */
    @Autowired
    private CheckRandomImportMapper checkImportMapper;
    @Autowired
    private CheckSystemSetupMapper checkSystemSetupMapper;

    @Override
    public List<CheckRandomImportName> getNameListBySchemeId(String schemeId) {
        // The scheme id goes to the mapper as given, with no null or blank check.
        return checkImportMapper.getNameListBySchemeId(schemeId);
    }

    @Override
    public List<CheckRandomSchemePojo> getSchemeData(Map<String, Object> param) {
        return checkImportMapper.getSchemeData(param);
    }

    /**
     * Returns one key object for the given parameters. The result is not checked here, so the
     * caller must handle a lookup that finds nothing.
     */
    @Override
    public CheckRandomSchemeKeyPojo getIdByBatch(Map<String, Object> param) {
        return checkImportMapper.getIdByBatch(param);
    }

    /**
     * This is the same lookup shape as getIdByBatch, but the caller's map is handed to the
     * scheme-based query instead.
     */
    @Override
    public CheckRandomSchemeKeyPojo getIdByScheme(Map<String, Object> param) {
        return checkImportMapper.getIdByScheme(param);
    }

    @Override
    public CheckRandomFeedback getCheckFeedback(Map<String, Object> param) {
        return checkImportMapper.getCheckFeedback(param);
    }

    /**
     * The int comes back exactly as the mapper returns it. A zero result is not treated as a
     * failure at this level.
     */
    @Override
    public int updateFeedback(Map<String, Object> param) {
        return checkImportMapper.updateFeedback(param);
    }

    @Override
    public int updatePassport(CheckRandomImportPassport passport) {
        return checkImportMapper.updatePassport(passport);
    }

    @Override
    public List<CheckRandomImportPassport> getPassportList(Map<String, Object> param) {
        return checkImportMapper.getPassportList(param);
    }

    /**
     * Deletes using the fields of the passport object. The map-based delPassportByFid further down
     * deletes by the parameters in a map instead.
     */
    @Override
    public int delPassport(CheckRandomImportPassport passport) {
        return checkImportMapper.delPassport(passport);
    }

    /**
     * Here the passport object serves as the query filter rather than as a record to store.
     */
    @Override
    public List<CheckRandomImportPassport> getPassportByIds(CheckRandomImportPassport resultPojo) {
        return checkImportMapper.getPassportByIds(resultPojo);
    }

    @Override
    public int updateRecord(CheckRandomRecord record) {
        return checkImportMapper.updateRecord(record);
    }

    @Override
    public List<CheckRandomRecord> getRecordList(Map<String, Object> param) {
        return checkImportMapper.getRecordList(param);
    }

    @Override
    public int delRecord(CheckRandomRecord record) {
        return checkImportMapper.delRecord(record);
    }

    @Override
    public int updateProblem(CheckRandomProblem problem) {
        return checkImportMapper.updateProblem(problem);
    }

    @Override
    public int delProblem(CheckRandomProblem problem) {
        return checkImportMapper.delProblem(problem);
    }

    @Override
    public int updateHouse(CheckRandomImportHouse house) {
        return checkImportMapper.updateHouse(house);
    }

    @Override
    public List<CheckRandomImportHouse> getHouseList(Map<String, Object> param) {
        return checkImportMapper.getHouseList(param);
    }

    @Override
    public int delHouse(CheckRandomImportHouse house) {
        return checkImportMapper.delHouse(house);
    }

    /**
     * This map-based update sits beside the object-based updateHouse and updateHouseById, so which
     * columns change depends on the mapper query each one calls.
     */
    @Override
    public int updateCheckHouse(Map<String, Object> param) {
        return checkImportMapper.updateCheckHouse(param);
    }

    @Override
    public int updateHouseById(CheckRandomImportHouse house) {
        return checkImportMapper.updateHouseById(house);
    }

    @Override
    public int updateStock(CheckRandomImportStock stock) {
        return checkImportMapper.updateStock(stock);
    }

    @Override
    public List<CheckRandomImportStock> getStockList(Map<String, Object> param) {
        return checkImportMapper.getStockList(param);
    }

    @Override
    public int delStock(CheckRandomImportStock stock) {
        return checkImportMapper.delStock(stock);
    }

    @Override
    public int updateCheckStock(Map<String, Object> param) {
        return checkImportMapper.updateCheckStock(param);
    }

    /**
     * This service has no fund record type. The fund update takes only a parameter map.
     */
    @Override
    public int updateCheckFund(Map<String, Object> param) {
        return checkImportMapper.updateCheckFund(param);
    }

    @Override
    public int updateShareholder(CheckRandomShareholder shareholder) {
        return checkImportMapper.updateShareholder(shareholder);
    }

    @Override
    public List<CheckRandomShareholder> getShareholderList(Map<String, Object> param) {
        return checkImportMapper.getShareholderList(param);
    }

    @Override
    public int delShareholder(CheckRandomShareholder shareholder) {
        return checkImportMapper.delShareholder(shareholder);
    }

    /**
     * This is another map-only update. Its business counterpart in the object-based calls is
     * presumably the shareholder, management or legal-person family, but nothing here links them.
     */
    @Override
    public int updateCheckBusiness(Map<String, Object> param) {
        return checkImportMapper.updateCheckBusiness(param);
    }

    @Override
    public int updateManage(CheckRandomManage manage) {
        return checkImportMapper.updateManage(manage);
    }

    @Override
    public List<CheckRandomManage> getManageList(Map<String, Object> param) {
        return checkImportMapper.getManageList(param);
    }

    @Override
    public int delManage(CheckRandomManage manage) {
        return checkImportMapper.delManage(manage);
    }

    @Override
    public int updateLegalPerson(CheckRandomLegalPerson legalPerson) {
        return checkImportMapper.updateLegalPerson(legalPerson);
    }

    @Override
    public List<CheckRandomLegalPerson> getLegalPersonList(Map<String, Object> param) {
        return checkImportMapper.getLegalPersonList(param);
    }

    @Override
    public int delLegalPerson(CheckRandomLegalPerson legalPerson) {
        return checkImportMapper.delLegalPerson(legalPerson);
    }

    @Override
    public int updateRecertification(CheckRandomRecertification recertification) {
        return checkImportMapper.updateRecertification(recertification);
    }

    @Override
    public int delRecertification(CheckRandomRecertification recertification) {
        return checkImportMapper.delRecertification(recertification);
    }

    @Override
    public int updateSign(CheckRandomSign sign) {
        return checkImportMapper.updateSign(sign);
    }

    @Override
    public int delSign(CheckRandomSign sign) {
        return checkImportMapper.delSign(sign);
    }

    @Override
    public int updateInsurance(CheckRandomImportInsurance insurance) {
        return checkImportMapper.updateInsurance(insurance);
    }

    @Override
    public List<CheckRandomImportInsurance> getInsuranceList(Map<String, Object> param) {
        return checkImportMapper.getInsuranceList(param);
    }

    @Override
    public int delInsurance(CheckRandomImportInsurance insurance) {
        return checkImportMapper.delInsurance(insurance);
    }

    @Override
    public int updateCheckInsurance(Map<String, Object> param) {
        return checkImportMapper.updateCheckInsurance(param);
    }

    /**
     * Returns void, so the caller cannot see how many rows were removed, unlike delPassport, which
     * passes the mapper's int back.
     */
    @Override
    public void delPassportByFid(Map<String, Object> del) {
        checkImportMapper.delPassportByFid(del);
    }

    /**
     * Like delPassportByFid, this delete drops the mapper's result and reports nothing back to the
     * caller.
     */
    @Override
    public void delRecordByFid(Map<String, Object> del) {
        checkImportMapper.delRecordByFid(del);
    }

}
