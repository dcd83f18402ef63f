/*
 * Declares MyBatis inserts, single or batched, and map-keyed deletion for legal-person feedback
 * rows.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLegalPersonPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 法人
 */
@Mapper
public interface CheckFbLegalPersonMapper {

    /**
     * Stores one row and returns the row count; insertBatch takes a list bound under the name
     * pojos, which its mapped statement iterates.
     */
    int insert(CheckFbLegalPersonPojo checkFbLegalPersonPojo);

    /**
     * @Description: 条件删除
     */
    int deleteByParam(Map<String, Object> paramMap);

    /**
     * 分批要插入的企业法人
     * @param pojos
     */
    int insertBatch(@Param("pojos") List<CheckFbLegalPersonPojo> pojos);


}
