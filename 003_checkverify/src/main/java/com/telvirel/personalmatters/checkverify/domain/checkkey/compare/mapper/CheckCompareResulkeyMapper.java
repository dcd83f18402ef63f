/*
 * MyBatis maps each method here to a statement of the same name, for comparison results of key
 * persons. Some methods read or write the key result type, while getAutoResult0 and
 * saveAutoResult0 use the random-check result type.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResulkeyListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResulkeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.compare.pojo.CheckRandomCompareResultPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckCompareResulkeyMapper {

    /**
     * The int is the number of rows deleted, so 0 means no row matched the id.
     */
    int deleteById(String id);

    int update(CheckCompareResulkeyPojo pojo);

    /**
     * Single-row selects like this return null when nothing matches, and MyBatis throws if more
     * than one row comes back.
     */
    CheckCompareResulkeyPojo getById(String id);

    /**
     * Takes the same kind of filter map as getList, so one map can feed both the total count and
     * the page of rows.
     */
    int getCount(Map<String, Object> params);

    List<CheckCompareResulkeyListDto> getList(Map<String, Object> params);

    CheckCompareResulkeyPojo getByCheckNameId(String id);

    /**
     * 保存比对结果汇总
     * @param pojo
     */
    void saveTotalResult(CheckCompareResultPojo pojo);

    /**
     * Returns the number of rows removed for the given filter map.
     */
    int delCompare(Map<String, Object> params);

    /**
     * 根据核查表id获取自动核查结果
     * @param id
     */
    CheckCompareResulkeyPojo getAutoResult(String id);
    /**
     * Writes the record type that getAutoResult reads.
     */
    void saveAutoResult(CheckCompareResulkeyPojo pojo);
    /**
     * 根据核查表id获取自动核查结果
     * @param id
     * @return
     */
    CheckRandomCompareResultPojo getAutoResult0(String id);

    /**
     * Writes the random-check type that getAutoResult0 reads, not the key pojo.
     */
    void saveAutoResult0(CheckRandomCompareResultPojo pojo);

    /**
     * Looks up by check-name id like getByCheckNameId and returns the same pojo type.
     */
    CheckCompareResulkeyPojo getRamdomByCheckNameId(String checkNameId);
}
