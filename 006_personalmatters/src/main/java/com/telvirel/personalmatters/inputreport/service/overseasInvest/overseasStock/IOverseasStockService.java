/*
 * Declares the service contract for overseas stock records, matching the insurance service member
 * for member. It covers single and batch insert and update, deletion by id or by a criteria map,
 * and lookup by id. It also counts and lists by a parameter map. Import runs through importStocks,
 * keyed by family id, which returns a result map.
 */
package com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasStock;

import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.SpecialOverseasStock;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;

import java.util.List;
import java.util.Map;

/**
 * 海外股票 Service
 */
public interface IOverseasStockService {
    //單筆新增
    public int insert(IOverseasStockPojo pojo);

    /**
     * Returns a raw Map instead of the int count that insert gives.
     */
    public Map insertRH(IOverseasStockPojo pojo);

    //匯入時新增海外股票紀錄
    public int insertForImport(IOverseasStockPojo pojo);

    //多筆新增
    public int insertPojos(List<IOverseasStockPojo> pojos);

    //單筆刪除
    public int deleteById(String id);

    /**
     * Int-returning delete by id, alongside the plain deleteById.
     */
    public int deleteByIdRH(String id);

    public int deleteByParam(Map<String, Object> map);

    //單筆修改
    public int update(IOverseasStockPojo pojo);

    /**
     * Like insertRH, hands back a raw Map rather than a row count.
     */
    public Map updateRH(IOverseasStockPojo pojo);

    //多筆修改
    public int updatePojos(List<IOverseasStockPojo> pojos);

    //用ID查資料
    public IOverseasStockPojo getById(String id);

    /**
     * Count matching getList's criteria map.
     */
    public int getCount(Map<String, Object> map);
    //抓出計算後的資料
    public List<IOverseasStockDto> getList(Map<String, Object> map);

    // 抓出計算後的資料
    public int getOverseasStockCount(Map<String, Object> param);
    /**
     * Yields SpecialOverseasStock rows rather than DTOs.
     */
    public List<SpecialOverseasStock> getOverseasStockList(Map<String, Object> param);

    //用其他條件刪除
    public void deletePreData(Map<String, Object> map);

    // 用條件找出股票資料
    public List<IOverseasStockDto> getStockData(Map<String, Object> map);

    // 海外股票匯入功能
    public Map<String,Object> importStocks(String familyId, IOverseasStockPojo pojo);
}
