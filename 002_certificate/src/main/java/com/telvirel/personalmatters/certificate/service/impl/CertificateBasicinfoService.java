/*
 * Stores CertificateBasicinfo rows through the inherited base service methods and stamps audit
 * fields from the logged-in user. save chooses insert or update by whether the id is blank. remove
 * deletes by primary key and touches no related rows.
 */
package com.telvirel.personalmatters.certificate.service.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.certificate.domain.mapper.CertificateBasicinfoMapper;
import com.telvirel.personalmatters.certificate.domain.po.CertificateBasicinfo;
import com.telvirel.personalmatters.certificate.service.ICertificateBasicinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;

import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class CertificateBasicinfoService extends BaseServiceImpl<CertificateBasicinfo> implements ICertificateBasicinfoService
{
    private static final Logger log = LoggerFactory.getLogger(CertificateBasicinfoService.class);
    @Resource
    private CertificateBasicinfoMapper certificateBasicinfoMapper;

    public void remove(String id)
    {
        deleteByPrimaryKey(id);
    }

    /**
     * A blank id (null, empty or whitespace) means a new record, so a GUID is assigned before
     * insert and the create fields are set. Otherwise the whole row is overwritten by primary key
     * and only the update fields are stamped. AuthUtil.getUser() must return a user in both
     * branches. The same object is returned, now carrying its id.
     */
    public CertificateBasicinfo save(CertificateBasicinfo certificateBasicinfo)
    {
        if (StringUtils.isBlank(certificateBasicinfo.getId())) {
            certificateBasicinfo.setId(GuidUtil.get());
            certificateBasicinfo.setCreateBy(AuthUtil.getUser().getUserId());
            certificateBasicinfo.setCreateDate(new Date());
            insert(certificateBasicinfo);
        }
        else {
            certificateBasicinfo.setUpdateBy(AuthUtil.getUser().getUserId());
            certificateBasicinfo.setUpdateDate(new Date());
            updateByPrimaryKey(certificateBasicinfo);
        }
        return certificateBasicinfo;
    }
}
