/*
 * Declares one MyBatis read that returns a single string for a fid.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.feedback.mapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomFeedbackMapper {
	String getByFid(String fid);
}
