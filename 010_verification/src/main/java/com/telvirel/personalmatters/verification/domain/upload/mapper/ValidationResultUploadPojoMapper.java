/*
 * Typed MyBatis mapper for uploaded result records, declaring no statements beyond those MyMapper
 * declares.
 */
package com.telvirel.personalmatters.verification.domain.upload.mapper;

import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;
import com.telvirel.personalmatters.verification.domain.upload.pojo.ValidationResultUploadPojo;

public interface ValidationResultUploadPojoMapper extends MyMapper<ValidationResultUploadPojo> {}
