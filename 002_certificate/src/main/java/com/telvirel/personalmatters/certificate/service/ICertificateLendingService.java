/*
 * Declares the lending service: base operations for CertificateLending, a list query that returns
 * view objects, delete by id, insert-or-update save, and two methods that return attachment
 * directory paths.
 */
package com.telvirel.personalmatters.certificate.service;

import com.telvirel.personalmatters.certificate.domain.po.CertificateLending;
import com.telvirel.personalmatters.certificate.domain.vo.CertificateLendingVo;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

import java.util.List;
import java.util.Map;

public interface ICertificateLendingService extends IBaseService<CertificateLending>
{
    /**
     * Returns the current user's temporary upload folder as a path relative to the class path.
     */
    String getRelativeTempUserPath();

    /**
     * @return 证件附件存放目录
     */
    String getStoredAttachmentPath();

    List<CertificateLendingVo> getList(Map<String, Object> param);

    void remove(String id);

    CertificateLending save(CertificateLending certificateLending);
}
