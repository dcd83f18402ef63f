/*
 * Declares MyBatis inserts, single or batched, map-keyed deletion and a map-keyed list read for
 * filing certificate feedback rows.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecordPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 备案证书
 */

@Mapper
public interface CheckFbRecordMapper {

    /**
     * Returns the inserted row count.
     */
    int insert(CheckFbRecordPojo checkFbRecordPojo);

    /**
     * @Description: 条件删除
     */
    int deleteByParam(Map<String, Object> paramMap);

    /**
     * 分批要插入的备案证书
     * @param pojos
     */
    int insertBatch(@Param("pojos") List<CheckFbRecordPojo> pojos);


    /**
     * The result list is empty, never null, when nothing matches.
     */
    List<CheckFbRecordPojo> getListByBasicinfoId(Map<String, Object> paramMap);
}
