/*
 * MyBatis mapper interface for the record store of check-random compare results: it inserts and
 * edits rows from the Resulkey pojo, fetches one row by check name id, writes result and
 * completion data from a CheckRandomCompareResultPojo, and deletes rows matched by a parameter
 * map.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.compare.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.compare.pojo.CheckRandomCompareResulkeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.compare.pojo.CheckRandomCompareResultPojo;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 向已婚持有人核查特定查询结果表（CheckRandomCompareResulkey）
 */
@Mapper
public interface CheckRandomCompareResulkeyMapper {

    /**
     *  新增插入
     *
     * @param checkRandomCompareResulkeyPojo 向已婚持有人特定查询结果表pojo
     * @return 变更记录数
     */
    int insert(CheckRandomCompareResulkeyPojo checkRandomCompareResulkeyPojo);

    /**
     * 编辑
     *
     * @param checkVerifyEntity 向已婚持有人特定查询结果表pojo
     * @return 变更记录数
     */
    int update(CheckRandomCompareResulkeyPojo checkVerifyEntity);

    /**
     * Returns a single object, so MyBatis throws if more than one row matches the check name id.
     */
    CheckRandomCompareResulkeyPojo getByCheckNameId(String checkNameId);

    /**
     * Takes the general result pojo, not the Resulkey pojo, and returns void, so callers get no
     * count of changed rows.
     */
    void updateByCheckNameId(CheckRandomCompareResultPojo checkRandomCompareResultPojo);

    /**
     * Like the method above, it takes the general result pojo and reports nothing back.
     */
    void saveTotalResult(CheckRandomCompareResultPojo checkRandomCompareResulkeyPojo);


    /**
     * 删除
     * @param params 参数
     * @return 影响的数量
     */
    int delCompare(Map<String,Object> params);


}
