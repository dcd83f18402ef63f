/*
 * MyBatis mapper typed to BelongedPersonReceive through MyMapper; getCount returns a boxed
 * Integer, so callers that unbox it must handle null.
 */
package com.telvirel.personalmatters.editor.domain.mapper;

import com.telvirel.personalmatters.editor.domain.pojo.BelongedPersonReceive;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BelongedPersonReceiveMapper extends MyMapper<BelongedPersonReceive> {
    Integer getCount();
}
