/*
 * MyBatis mapper for the stock-section records. Each method runs the statement registered under
 * its own name and takes either a CheckStockPojo or a loose Map of criteria. int results are
 * affected-row counts. clearCheckStockData binds its ids under the name idList.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.dto.CheckStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo.CheckStockPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @turn 股票版块数据表信息
 */
@Mapper
public interface CheckStockMapper {

    /**
     * @params 新增股票版块数据表信息序号数据
     */
    public int insert(CheckStockPojo checkStockPojo);

    /**
     * @params 根据条件删除
     */
    public int deleteByParam(Map<String, Object> param);

    /**
     * @params 修改数据
     */
    public int update(CheckStockPojo checkStockPojo);

    /**
     * @turn 清除指定id的数据
     */
    public void clearCheckStockData(@Param("idList") List<String> idList);

    /**
     * @turn 获取股票版块序号表
     */
    public List<CheckStockPojo> getCheckStockList( Map<String, Object> param);
    /**
     * Takes the same kind of criteria map as getCheckStockList but returns CheckStockDto rows
     * instead of pojos.
     */
    public List<CheckStockDto> selCheckStockList( Map<String, Object> param);
    //生成股票人员回复最终编号
    public String getNextNum(Map<String, Object> param);

    /**
     * Returns void, so unlike update and updateById the caller gets no row count back.
     */
    public void updateStockById(CheckStockPojo no);

    //更新序号表
    public int updateById(Map<String, Object> param);
    /**
     * The keys this map must hold are fixed by the bound statement, not by this signature.
     */
    public int insertCheckStockByYear(Map<String, Object> param);
}
