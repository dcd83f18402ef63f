/*
 * Declares the MyBatis data-access operations for stock records. They cover single and batch
 * writes of IStockPojo rows, deletes by id, by Fid or by a parameter map, and queries that return
 * pojos, list DTOs, counts or sums. MyBatis binds each method to the mapped statement with the
 * same id. The map-based methods take their filter values from whatever keys the caller puts in
 * the map. Counts and lists come in pairs, such as getCount/getList and
 * getStockCount/getStockList, and both methods of a pair take a Map<String,Object>.
 */
package com.telvirel.personalmatters.inputreport.domain.stock.mapper;

import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockListDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.SpecialStock;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.StockBasic;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.StockList;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis builds the implementing proxy at runtime, so callers inject this interface and its
 * methods have no bodies.
 */
@Mapper
@Repository
public  interface IStockMapper {

    int insert(IStockPojo iStockPojo);

    int insertPojos(@Param("pojos") List<IStockPojo> iStockPojo);

    int deleteById(String id);

    int deleteByParam(Map<String,Object> map);

    int update(IStockPojo iStockPojo);

    int updatePojos(@Param("pojos") List<IStockPojo> iStockPojo);

    /**
     * Single-object result: MyBatis returns null when no row matches and throws when more than one
     * does.
     */
    IStockPojo getById(String id);

    int getCount(Map<String,Object> paraMap);

    List<IStockListDto> getList(Map<String,Object> paraMap);

    int getStockCount(Map<String, Object> map);
    List<SpecialStock> getStockList(Map<String,Object> map);

    List<StockList> getStockListForBt(Map<String,Object> map);

    int getStockListCountForBt(Map<String,Object> map);
    /**
     * The total comes back as a String rather than a number, so callers must parse it.
     */
    String  getStockListSum(Map<String,Object> map);
    /**
     * Declared void, so callers get no count of removed rows.
     */
    void deletePreData(Map<String,Object> data);
    List<StockBasic> getStockListChg(Map<String,Object> data);
    int deleteByFid(Map<String,Object> map);

    int copyStock(Map<String,Object> map);

    int copyStockList(Map<String,Object> map);

    List<IStockPojo> getStockListByParam(Map<String,Object> map);

    String getFidById(String id);
    List<IStockPojo> getByBasicinfoId(String basicinfoId);

    List<IStockDto> getStockData(Map<String, Object> paraMap);

    int importStocks(@Param("pojos") List<IStockPojo> stocks);

    List<String> getStockListSumMap(Map<String, Object> map);

    int subUpdate(Map<String, Object> map);

    int addUpdate(Map<String, Object> map);

    /**
     * Primitive int return: if the statement yields null, MyBatis throws instead of returning 0.
     */
    int getMaxSerialNum(String basicinfoId);
    int getStockCountZZB(Map<String, Object> map);
    List<SpecialStock> getStockListZZB(Map<String, Object> map);

}
