/*
 * Declares the service contract for overseas insurance records. It covers single and batch insert
 * and update, deletion by id or by a criteria map, lookup by id, and counting and listing by a
 * parameter map. Import goes through importInsurances, which takes a family id plus a record and
 * returns a result map. The RH-suffixed variants mirror plain insert, update and delete with
 * different return types.
 */
package com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasInsurance;

import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.SpecialOverseasInsurance;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;

import java.util.List;
import java.util.Map;

/**
 * 海外保險 Service
 */
public interface IOverseasInsuranceService {
	//單筆新增
    public int insert(IOverseasInsurancePojo pojo);

    /**
     * Unlike insert, returns a raw Map rather than an int count.
     */
    public Map insertRH(IOverseasInsurancePojo pojo);

    //匯入時新增海外保險
    public int insertForImport(IOverseasInsurancePojo pojo);

    //多筆新增
    public int insertPojos(List<IOverseasInsurancePojo> pojos);

     //單筆刪除
    public int deleteById(String id);

    //刪除單筆海外保險紀錄
    public int deleteByIdRH(String id);

    /**
     * Deletes by criteria held in a key-value map instead of one id.
     */
    public int deleteByParam(Map<String, Object> map);


     //單筆修改
    public int update(IOverseasInsurancePojo pojo);

    /**
     * Same return shape as insertRH: a raw Map, not an affected-row count.
     */
    public Map updateRH(IOverseasInsurancePojo pojo);

    //多筆修改
    public int updatePojos(List<IOverseasInsurancePojo> pojos);

    //用ID查資料
    public IOverseasInsurancePojo getById(String id);

    /**
     * Counts records matching the same kind of criteria map that getList accepts.
     */
    public int getCount(Map<String, Object> map);

    public List<IOverseasInsuranceDto> getList(Map<String, Object> map);

    // 抓出計算後的資料
    public int getOverseasInsuranceCount(Map<String, Object> param);
    /**
     * Returns SpecialOverseasInsurance rows instead of DTOs.
     */
    public List<SpecialOverseasInsurance> getOverseasInsuranceList(Map<String, Object> param);

    //用其他條件刪除
    public void deletePreData(Map<String, Object> map);
    
    /**
     * Returns the same DTO type as getList, using its own criteria map.
     */
    public List<IOverseasInsuranceDto> getInsuranceData(Map<String, Object> map);

    //匯入保險資料
    public Map<String,Object> importInsurances(String familyId, IOverseasInsurancePojo pojo);
}
