/*
 * MyBatis mapper typed to BelongedUnit through MyMapper, adding only getCount, whose boxed Integer
 * may be null.
 */
package com.telvirel.personalmatters.editor.domain.mapper;

import com.telvirel.personalmatters.editor.domain.pojo.BelongedUnit;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BelongedUnitMapper extends MyMapper<BelongedUnit> {
    Integer getCount();
}
