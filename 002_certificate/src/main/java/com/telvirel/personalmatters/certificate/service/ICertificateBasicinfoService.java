/*
 * Declares the basic-info service: the shared base operations for CertificateBasicinfo, plus
 * delete by id and a save that either inserts or updates.
 */
package com.telvirel.personalmatters.certificate.service;

import com.telvirel.personalmatters.certificate.domain.po.CertificateBasicinfo;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

public interface ICertificateBasicinfoService extends IBaseService<CertificateBasicinfo>
{
    void remove(String id);

    CertificateBasicinfo save(CertificateBasicinfo certificateBasicinfo);
}
