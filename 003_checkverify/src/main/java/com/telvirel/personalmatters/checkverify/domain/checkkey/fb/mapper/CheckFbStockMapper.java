/*
 * Declares MyBatis access to stock-issue feedback rows: single and batch inserts, map-keyed
 * deletion, a read that returns rows as the import-side CheckImportStock type, and an update by id
 * whose values come from a map.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportStock;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbStockPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckFbStockMapper {

    /**
     * Returns the inserted row count.
     */
    int insert(CheckFbStockPojo checkFbStockPojo);

    /**
     * @Description: 根据条件删除
     */
    int deleteByParam(Map<String, Object> paramMap);

    /**
     * 获取需要更新的发行股票
     * @param map
     * @return
     */
    List<CheckImportStock> getFbStockList(Map<String, Object> map);

    /**
     * 根据id更新
     * @param map
     * @return
     */
    int updateStockById(Map<String, Object> map);

    /**
     * 分批要插入的发行股票
     * @param pojos
     */
    int insertBatch(@Param("pojos") List<CheckFbStockPojo> pojos);

}
