package com.telvirel.personalmatters.certificate.domain.mapper;

import com.telvirel.personalmatters.certificate.domain.po.CertificateBasicinfo;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 证照登记基本信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface CertificateBasicinfoMapper extends MyMapper<CertificateBasicinfo> {


}
