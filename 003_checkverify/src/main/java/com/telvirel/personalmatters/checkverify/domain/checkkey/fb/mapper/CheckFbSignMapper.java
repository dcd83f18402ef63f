/*
 * Declares MyBatis single and batch inserts of contract-signing feedback rows and a map-driven
 * search whose results map to CheckFbSignDto rather than the stored pojo.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbSignDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSignPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis builds the implementation of this interface at runtime.
 */
@Mapper
public interface CheckFbSignMapper {

    /**
     * Returns the inserted row count.
     */
    int insert(CheckFbSignPojo checkFbSignPojo);

    /**
     * 查询数据
     * @param paramMap
     * @return
     */
    List<CheckFbSignDto> getSearchSignData(Map<String, Object> paramMap);

    /**
     * 分批要插入的合同对外签署
     * @param pojos
     */
    int insertBatch(@Param("pojos") List<CheckFbSignPojo> pojos);

}
