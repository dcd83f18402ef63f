/*
 * MyBatis mapper for lending rows that adds a filtered query returning joined view objects to the
 * generic operations of MyMapper.
 */
package com.telvirel.personalmatters.certificate.domain.mapper;

import com.telvirel.personalmatters.certificate.domain.po.CertificateLending;
import com.telvirel.personalmatters.certificate.domain.vo.CertificateLendingVo;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 证照借用信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface CertificateLendingMapper extends MyMapper<CertificateLending> {

    /**
     * The controller fills the keys keyword, lendingStatus, startDate and endDate, and any of them
     * may be null.
     */
    List<CertificateLendingVo> getList(Map<String, Object> param);

}
