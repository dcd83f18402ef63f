/*
 * MyBatis mapper for stock remark records. Inserts take a CheckStockRemarkPojo, other calls take a
 * criteria Map or an id list bound as idList, and int results are affected-row counts.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo.CheckStockRemarkPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckStockRemarkMapper {

    /**
     * @params 新增股票备注表
     */
    public int insert(CheckStockRemarkPojo checkStockRemarkPojo);

    /**
     * @params 根据条件删除
     */
    public int deleteByParam(Map<String, Object> param);

    /**
     * @turn 清除指定id的数据
     */
    public void clearCheckStockRemarkData(@Param("idList") List<String> idList);

    /**
     * @turn 获取股票备注信息
     */
    public List<CheckStockRemarkPojo> getCheckStockRemarkList(Map<String, Object> param);

    /**
     * @params 复制年度内容
     */
    public int insertCheckStockRemarkByYear(Map<String, Object> param);
}
