/*
 * Declares the MyBatis data-access operations for overseas securities investment records: single
 * and batch inserts and updates of IOverseasStockPojo rows, deletes by id or by a parameter map,
 * and queries that return pojos, list DTOs, counts, id lists and a numeric total. @Mapper lets
 * MyBatis supply the implementation and @Repository registers it as a Spring bean, so services
 * call these methods directly.
 */
package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.mapper;

import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.OverseasStockBasic;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.SpecialOverseasStock;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IOverseasStockMapper {

    /**
     * Returns the number of rows the insert statement affected, as MyBatis reports for insert,
     * update and delete statements.
     */
    int insert(IOverseasStockPojo record);

    int insertPojos(@Param("pojos") List<IOverseasStockPojo> list);

    int deleteById(String id);

    /**
     * The keys the map must hold are fixed by the mapped statement, not by this signature, so a
     * missing key reaches the SQL as null.
     */
    int deleteByParam(Map<String, Object> params);

    int update(IOverseasStockPojo record);

    int updatePojos(@Param("pojos") List<IOverseasStockPojo> list);

    IOverseasStockPojo getById(String id);

    int getCount(Map<String, Object> params);

    List<IOverseasStockDto> getList(Map<String, Object> params);

    //海外证券投资 重大信息 数量
    int getOverseasStockCount(Map<String, Object> params);

    //海外证券投资 重大信息 列表
    List<SpecialOverseasStock> getOverseasStockList(Map<String, Object> params);

    //删除数据
    void deletePreData(Map<String, Object> params);

    List<OverseasStockBasic> getOverseasStockListChg(Map<String, Object> params);

    List<IOverseasStockPojo> getByBasicinfoId(String basicinfoId);

    List<IOverseasStockDto> getOverseasStockData(Map<String, Object> params);

    /**
     * Because the return type is a primitive double, the query must produce a value; MyBatis
     * throws rather than returning zero when the result is null.
     */
    double getOverseasStock(Map<String, Object> params);

    String getFidById(String id);

    List<String> getOverseasStockMap(Map<String, Object> params);

    int getOverseasStockCountZZB(Map<String, Object> params);

    //海外证券投资 重大信息 列表(中组部上报用)
    List<SpecialOverseasStock> getOverseasStockListZZB(Map<String, Object> params);
}
