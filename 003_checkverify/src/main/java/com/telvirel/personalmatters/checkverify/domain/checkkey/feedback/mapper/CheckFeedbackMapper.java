/*
 * Declares the MyBatis data operations for check-feedback records; because of @Mapper, MyBatis
 * supplies the implementation at runtime and binds each method to the mapped statement with the
 * same name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.pojo.CheckFeedbackPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckFeedbackMapper {

    int insert(CheckFeedbackPojo pojo);

    int saveOrUpdatePojos(@Param("pojos")List<CheckFeedbackPojo> pojos);

    int deleteById(String id);

    int update(CheckFeedbackPojo pojo);

    CheckFeedbackPojo getById(String id);

    int getCount(Map<String, Object> map);

    List<CheckFeedbackListDto> getList(Map<String, Object> map);

    CheckFeedbackListDto getCheckFeedback(Map<String, Object> search);

    int updateFeedback(Map<String, Object> map);

    String getDataVersion(String fid);
}
