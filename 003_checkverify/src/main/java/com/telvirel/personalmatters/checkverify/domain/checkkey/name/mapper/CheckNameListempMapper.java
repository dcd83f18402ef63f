/*
 * Declares the MyBatis calls that add one temporary name-list row and delete a scheme's temporary
 * rows by scheme id, each returning the affected row count.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckName;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckNameListempMapper {

    /**
     * 增加临时名单
     * @param checkName
     * @return
     */
    int addCheckNameTemp(CheckName checkName);

    /**
     * 删除该任务所有临时名单信息
     * @param schemeId
     * @return
     */
    int deleteCheckNameTempOfSchece(String schemeId);
}
