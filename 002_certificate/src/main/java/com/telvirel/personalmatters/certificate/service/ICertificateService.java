/*
 * Declares the certificate service: base operations for Certificate, plus list, delete, save, bulk
 * delete, and copying basic-info records with their certificates into the certificate tables.
 */
package com.telvirel.personalmatters.certificate.service;

import com.telvirel.personalmatters.certificate.domain.po.Certificate;
import com.telvirel.personalmatters.certificate.domain.po.CertificateBasicinfo;
import com.telvirel.personalmatters.certificate.domain.vo.CertificateVo;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public interface ICertificateService extends IBaseService<Certificate>
{
    /**
     * The implementation increments the four counters as basic-info and certificate rows are
     * inserted or updated, so callers read them after the call returns.
     */
    void syncData(String year, AtomicInteger insertBasicinfoCount, AtomicInteger updateBasicinfoCount, AtomicInteger insertCertificateCount, AtomicInteger updateCertificateCount);

    List<CertificateVo> getList(Map<String, Object> param);

    void remove(String id);

    Certificate save(Certificate certificate);

    /**
     * Lists source records that match the given a0101 value; copy takes the id of one of them.
     */
    List<CertificateBasicinfo> getCopyList(String a0101);

    CertificateBasicinfo copy(String id);

    /**
     * 删除所有证件
     */
    void removeAll();
}
