/*
 * Declares MyBatis inserts, single or batched, and map-keyed deletion for private fund manager
 * feedback rows.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbManagePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 私募基金管理人（公司）
 */
@Mapper
public interface CheckFbManageMapper {

    /**
     * Returns the inserted row count; the batch form binds its list as pojos for the mapped
     * statement.
     */
    int insert(CheckFbManagePojo checkFbManagePojo);

    /**
     * 条件删除
     * @param map
     */
    int deleteByParam(Map<String, Object> map);

    /**
     * 分批要插入的私募基金管理人（公司）
     * @param pojos
     */
    int insertBatch(@Param("pojos") List<CheckFbManagePojo> pojos);

}
