/*
 * Declares MyBatis inserts, single or batched, and map-keyed deletion for company shareholder
 * feedback rows.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 企业股东
 */

@Mapper
public interface CheckFbShareholderMapper {

    /**
     * Returns the inserted row count; insertBatch binds its list under the name pojos.
     */
    int insert(CheckFbShareholderPojo checkFbShareholderPojo);

    /**
     * @Description: 根据条件删除
     */
    int deleteByParam(Map<String, Object> paramMap);

    /**
     * 分批要插入的企业股东
     * @param pojos
     */
    int insertBatch(@Param("pojos") List<CheckFbShareholderPojo> pojos);

}
