/*
 * MyBatis mapper typed to InitedYear that declares nothing beyond what MyMapper supplies.
 */
package com.telvirel.personalmatters.editor.domain.mapper;

import com.telvirel.personalmatters.editor.domain.pojo.InitedYear;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InitedYearMapper extends MyMapper<InitedYear> {
}
