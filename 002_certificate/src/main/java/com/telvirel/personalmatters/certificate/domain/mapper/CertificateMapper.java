/*
 * MyBatis mapper for Certificate rows that adds custom queries to the generic operations of
 * MyMapper, including number lookups, a filtered view list and a bulk operation.
 */
package com.telvirel.personalmatters.certificate.domain.mapper;

import com.telvirel.personalmatters.certificate.domain.po.Certificate;
import com.telvirel.personalmatters.certificate.domain.po.CertificateBasicinfo;
import com.telvirel.personalmatters.certificate.domain.vo.CertificateVo;
import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 证件登记基本信息 Mapper 接口
 * </p>
 */
@Mapper
public interface CertificateMapper extends MyMapper<Certificate> {

    /**
     * The result type is CertificateBasicinfo, not the mapped Certificate entity.
     */
    List<CertificateBasicinfo> getLatestBasicinfoList(Map<String, Object> param);

    List<Certificate> getAbroadNoList(String abroadNo);

    List<Certificate> getPassportNoList(String passportNo);

    List<Certificate> getDulyAbroadNoList(@Param("a0184") String a0184, @Param("reportDate") Date reportDate);

    List<Certificate> getDulyPassportNoList(@Param("a0184") String a0184, @Param("reportDate") Date reportDate);

    List<CertificateVo> getList(Map<String, Object> param);

    /**
     * It takes no arguments and returns nothing, so a caller cannot learn how many rows were
     * affected.
     */
    void removeAll();
}
