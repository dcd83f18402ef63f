/*
 * MyBatis mapper for overseas fund rows, implemented by MyBatis at runtime; each method runs the
 * mapped statement of the same name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.pojo.CheckOverseasFundPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckOverseasFundMapper {
    List<CheckOverseasFundPojo> getList(Map<String, Object> params);
    List<CheckOverseasFundPojo> list(Map<String, Object> params);
    /**
     * This insert and the next one return the affected-row count.
     */
    int insert(CheckOverseasFundPojo pojo);
    int insertOverseasFundByYear(Map<String, Object> params);


}
