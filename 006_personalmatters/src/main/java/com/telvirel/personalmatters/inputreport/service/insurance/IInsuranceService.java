/*
 * Declares the operations callers use on insurance records: single and batch insert, update and
 * delete, lookup by id, and counts and lists filtered by parameter maps. It also covers sums,
 * copying, import and serial-number queries. Most filtered operations take a Map<String, Object>
 * whose keys the implementation defines.
 */
package com.telvirel.personalmatters.inputreport.service.insurance;

import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceListDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.InsuranceList;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.SpecialInsurance;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;

import java.util.List;
import java.util.Map;

public interface IInsuranceService {

    int insert(IInsurancePojo pojos);

    /**
     * A separate entry point from insert for records created by an import; the signature alone
     * does not show how the two differ.
     */
    int insertForImport(IInsurancePojo pojos);

    int insertPojos(List<IInsurancePojo> pojoList);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> delParam);

    int update(IInsurancePojo pojo);

    int updatePojos(List<IInsurancePojo> pojoList);

    IInsurancePojo getById(String id);

    int getCount(Map<String, Object> queryParam);

    List<IInsuranceListDto> getList(Map<String, Object> queryParam);

    int getInsuranceCount(Map<String, Object> param);

    List<SpecialInsurance> getInsuranceList(Map<String, Object> param);

    //查询保险列表所需数据
    List<InsuranceList> getInsuranceListForBt(Map<String, Object> param);

    //查询保险列表所需数据总数
    int getInsuranceListCountForBt(Map<String, Object> param);

    //查询保险列表合计数据
    String getInsuranceListSum(Map<String, Object> param);

    //删除旧数据
    void deletePreData(Map<String, Object> param);

    // 查询数据库保险数据
    List<IInsuranceDto> getInsuranceData(Map<String, Object> param);

    // 拷贝保险数据
    int copyInsurance(Map<String, Object> param);

    /**
     * Takes a search type and one record and returns a result map. It declares a checked
     * Exception, so callers must catch it or rethrow it.
     */
    Map<String, Object> importInsurance(String searchType, IInsurancePojo insurancePojo) throws Exception;

    int subUpdate(Map<String, Object> param);

    int addUpdate(Map<String, Object> param);

    /**
     * Returns a primitive int for one basicinfoId, so there is no null result to check.
     */
    int getMaxSerialNum(String basicinfoId);
}
