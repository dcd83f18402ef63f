/*
 * MyBatis mapper that writes accepted check-entrust data: the entrust, its feedback, name-list
 * rows and their entrust mappings. It also reads back the organ and the existing entrust ids.
 */
package com.telvirel.personalmatters.inputreport.domain.acceptEntrust.mapper;

import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptCheckEntrustPojo;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptCheckNameListPojo;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptFeedbackPojo;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptNameListEntrustMapPojo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AcceptEntrustMapper {

    int saveOrUpdateCheckEntrust(AcceptCheckEntrustPojo entrustList);

    int saveOrUpdateCheckFeedback(AcceptFeedbackPojo feedbackPojo);

    /**
     * The three batch writes publish their list as "pojos" for the mapped statement to iterate
     * over.
     */
    int saveNameListEntrustMap(@Param("pojos") List<AcceptNameListEntrustMapPojo> nameListEntrustMapPojoList);

    int saveOrUpdateCheckNameListKey(@Param("pojos") List<AcceptCheckNameListPojo> entrustNameListPojoList);

    int saveOrUpdateCheckNameList(@Param("pojos") List<AcceptCheckNameListPojo> entrustNameListPojoList);

    /**
     * Takes no arguments and returns null when the query yields no row.
     */
    String getOrgan();

    List<String> getEntrustIdList();
}
