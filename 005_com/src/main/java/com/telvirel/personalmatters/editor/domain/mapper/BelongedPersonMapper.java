/*
 * MyBatis mapper typed to BelongedPerson through MyMapper, adding a count and two void statements
 * that each take a BelongedPerson.
 */
package com.telvirel.personalmatters.editor.domain.mapper;

import com.telvirel.personalmatters.editor.domain.pojo.BelongedPerson;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BelongedPersonMapper extends MyMapper<BelongedPerson> {
    Integer getCount();
    void cancelOtherConfirmer(BelongedPerson belongedPerson);
    void updateByA0184(BelongedPerson belongedPerson);
}
