/*
 * Keeps certificate records and their per-person basic-info records, and copies both in from the
 * rows returned by getLatestBasicinfoList. syncData and copy share one path through selectAndSave.
 * It gathers a person's certificates from four queries, upserts the basic-info row keyed by a0184,
 * then upserts each certificate keyed by basic-info id, type and card number. Optional
 * AtomicInteger counters are passed through and increased only on real inserts or changed updates.
 * remove also deletes the certificate's lendings, and deletes the basic-info row once no
 * certificates are left under it.
 */
package com.telvirel.personalmatters.certificate.service.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.certificate.domain.mapper.CertificateBasicinfoMapper;
import com.telvirel.personalmatters.certificate.domain.mapper.CertificateLendingMapper;
import com.telvirel.personalmatters.certificate.domain.mapper.CertificateMapper;
import com.telvirel.personalmatters.certificate.domain.po.Certificate;
import com.telvirel.personalmatters.certificate.domain.po.CertificateBasicinfo;
import com.telvirel.personalmatters.certificate.domain.po.CertificateLending;
import com.telvirel.personalmatters.certificate.domain.vo.CertificateVo;
import com.telvirel.personalmatters.certificate.service.ICertificateService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class CertificateService extends BaseServiceImpl<Certificate> implements ICertificateService
{
    private static final Logger log = LoggerFactory.getLogger(CertificateService.class);
    @Resource
    private CertificateMapper certificateMapper;
    @Resource
    private CertificateBasicinfoMapper certificateBasicinfoMapper;
    @Resource
    private CertificateLendingMapper certificateLendingMapper;

    /**
     * Each source row for the year is passed with onlyBasicinfoPermit false. People with no
     * certificate in any of the four sources are therefore skipped and get no basic-info row.
     */
    public void syncData(String year, AtomicInteger insertBasicinfoCount, AtomicInteger updateBasicinfoCount, AtomicInteger insertCertificateCount, AtomicInteger updateCertificateCount)
    {
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        List<CertificateBasicinfo> basicinfoList = certificateMapper.getLatestBasicinfoList(param);
        basicinfoList.forEach(basicInfo -> selectAndSave(basicInfo, false, insertBasicinfoCount, updateBasicinfoCount, insertCertificateCount, updateCertificateCount));
    }

    /**
     * 从基础信息集中把每个人的最近一次测算数据的
     * 过往因私出境情况相关数据的所有信息都拷贝过来，没有相应的证件就创建，有就更新
     *
     * @return 创建的对象||更新的对象
     */
    private CertificateBasicinfo selectAndSave(CertificateBasicinfo basicInfo, boolean onlyBasicinfoPermit, AtomicInteger insertBasicinfoCount, AtomicInteger updateBasicinfoCount, AtomicInteger insertCertificateCount, AtomicInteger updateCertificateCount)
    {
        // The first two queries look up certificates by the source row's id; the last two look
        // them up by a0184 and report date.
        List<Certificate> list1 = certificateMapper.getAbroadNoList(basicInfo.getId()); // 出国证件
        List<Certificate> list2 = certificateMapper.getPassportNoList(basicInfo.getId()); // 通行证

        List<Certificate> list3 = certificateMapper.getDulyAbroadNoList(basicInfo.getA0184(), basicInfo.getReportDate()); // 本人出国证件
        List<Certificate> list4 = certificateMapper.getDulyPassportNoList(basicInfo.getA0184(), basicInfo.getReportDate()); // 本人通行证

        // If all four lists are empty there is nothing to copy. copy still stores the person,
        // while sync stores nothing and returns null.
        boolean onlyBasicinfo = CollectionUtils.isEmpty(list1) && CollectionUtils.isEmpty(list2) && CollectionUtils.isEmpty(list3) && CollectionUtils.isEmpty(list4);
        if (onlyBasicinfo) {
            if (onlyBasicinfoPermit) return saveOrUpdate(basicInfo, insertBasicinfoCount, updateBasicinfoCount);
            else return null;
        }
        else {
            // The basic-info row is saved first because its stored id, which may belong to an
            // existing row, becomes each certificate's basicinfoId.
            CertificateBasicinfo newBasicinfo = saveOrUpdate(basicInfo, insertBasicinfoCount, updateBasicinfoCount);

            // Lists are merged in the order list3, list4, list2, list1, and the first entry for a
            // given type and card number wins. The two lists queried by a0184 therefore take
            // precedence. For example, if list3 and list1 both hold type T with card X, only the
            // list3 entry is saved.
            List<Certificate> certificateList = new ArrayList<>();
            add(certificateList, list3);
            add(certificateList, list4);
            add(certificateList, list2);
            add(certificateList, list1);

            certificateList.forEach(certificate -> {
                // Every source certificate gets a fresh id. That id is kept only when saveOrUpdate
                // inserts, because a match updates the existing row instead.
                certificate.setId(GuidUtil.get());
                certificate.setBasicinfoId(newBasicinfo.getId());
                saveOrUpdate(certificate, insertCertificateCount, updateCertificateCount);
            });
            return newBasicinfo;
        }
    }

    /**
     * Matches on a0184 and uses the first row found. For an existing row, workUnit, a0192 and
     * onJob are copied over only when one of them differs, and all other stored fields stay as
     * they are. With no match, a clone of the source is inserted under a new id, so the source
     * object's own id is not changed.
     */
    private CertificateBasicinfo saveOrUpdate(CertificateBasicinfo basicInfo, AtomicInteger insertBasicinfoCount, AtomicInteger updateBasicinfoCount)
    {
        Example example = new Example(CertificateBasicinfo.class);
        example.createCriteria().andEqualTo("a0184", basicInfo.getA0184());
        List<CertificateBasicinfo> l = certificateBasicinfoMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(l)) {
            CertificateBasicinfo old = l.get(0);
            if (!StringUtils.equals(old.getWorkUnit(), basicInfo.getWorkUnit()) // 工作单位
                    || !StringUtils.equals(old.getA0192(), basicInfo.getA0192()) // 职务
                    || !StringUtils.equals(old.getOnJob(), basicInfo.getOnJob())) { // 是否在职

                old.setWorkUnit(basicInfo.getWorkUnit());
                old.setA0192(basicInfo.getA0192());
                old.setOnJob(basicInfo.getOnJob());
                old.setUpdateBy(AuthUtil.getUser().getUserId());
                old.setUpdateDate(new Date());
                certificateBasicinfoMapper.updateByPrimaryKey(old);
                // Counters may be null. A match with no changes counts as neither an insert nor an
                // update.
                if (updateBasicinfoCount != null) updateBasicinfoCount.incrementAndGet();
            }

            return old;
        }
        else {
            String newId = GuidUtil.get();
            CertificateBasicinfo certificateBasicinfo;
            try {
                certificateBasicinfo = (CertificateBasicinfo) BeanUtils.cloneBean(basicInfo);
            }
            catch (Exception e) {
                // Checked reflection exceptions from cloneBean are rethrown unchecked, which ends
                // this save.
                throw new RuntimeException(e);
            }
            certificateBasicinfo.setId(newId);
            certificateBasicinfo.setCreateBy(AuthUtil.getUser().getUserId());
            certificateBasicinfo.setCreateDate(new Date());
            certificateBasicinfoMapper.insert(certificateBasicinfo);
            if (insertBasicinfoCount != null) insertBasicinfoCount.incrementAndGet();
            return certificateBasicinfo;
        }
    }

    private void saveOrUpdate(Certificate certificate, AtomicInteger insertCertificateCount, AtomicInteger updateCertificateCount)
    {
        Example example = new Example(Certificate.class);
        // A certificate is identified by basic-info id, type and card number together, so the same
        // card number under a different type is a separate row.
        example.createCriteria().andEqualTo("basicinfoId", certificate.getBasicinfoId()).andEqualTo("type", certificate.getType()).andEqualTo("cardNo", certificate.getCardNo());
        List<Certificate> l = selectByExample(example);
        if (CollectionUtils.isNotEmpty(l)) {
            Certificate old = l.get(0);
            // ObjectUtils.compare treats two null dates as equal and a null against a date as a
            // difference, so setting or clearing a date triggers the update. Only issue date,
            // validity date and status are refreshed.
            if (ObjectUtils.compare(old.getIssueDate(), certificate.getIssueDate()) != 0 || ObjectUtils.compare(old.getValidityDate(), certificate.getValidityDate()) != 0 || !StringUtils.equals(old.getStatus(), certificate.getStatus())) {
                old.setIssueDate(certificate.getIssueDate());
                old.setValidityDate(certificate.getValidityDate());
                old.setStatus(certificate.getStatus());
                old.setUpdateBy(AuthUtil.getUser().getUserId());
                old.setUpdateDate(new Date());
                updateByPrimaryKey(old);
                if (updateCertificateCount != null) updateCertificateCount.incrementAndGet();
            }
        }
        else {
            // A new certificate inserted here always starts with transfer status "0".
            certificate.setTransferStatus("0"); // 未转入
            certificate.setCreateBy(AuthUtil.getUser().getUserId());
            certificate.setCreateDate(new Date());
            insert(certificate);
            if (insertCertificateCount != null) insertCertificateCount.incrementAndGet();
        }
    }

    /**
     * Appends each entry of list whose type and card number are not already in all. Entries are
     * checked as they are added, so duplicates within list itself are dropped too.
     */
    private void add(List<Certificate> all, List<Certificate> list)
    {
        for (Certificate c : list) {
            if (!contains(all, c)) all.add(c);
        }
    }

    private boolean contains(List<Certificate> all, Certificate certificate)
    {
        for (Certificate c : all) {
            if (StringUtils.equals(c.getType(), certificate.getType()) && StringUtils.equals(c.getCardNo(), certificate.getCardNo())) return true;
        }
        return false;
    }

    @Override
    public List<CertificateVo> getList(Map<String, Object> param)
    {
        // Status handling matches the lending list: a status of "04" is replaced by the otherEntry
        // value.
        List<CertificateVo> list = certificateMapper.getList(param);
        for (CertificateVo c : list) {
            if ("04".equals(c.getStatus())) {
                c.setStatus(c.getOtherEntry());
            }
        }
        return list;
    }

    public void remove(String id)
    {
        // The certificate is loaded before deletion because its basicinfoId is needed afterwards,
        // so the id must name an existing certificate.
        Certificate removed = selectByPrimaryKey(id);

        // Lending rows that point at the certificate are deleted before the certificate itself.
        Example example = new Example(CertificateLending.class);
        example.createCriteria().andEqualTo("certificateId", id);
        certificateLendingMapper.deleteByExample(example);

        deleteByPrimaryKey(id);

        // If no certificate remains under the same basic-info row, that row is deleted too, so no
        // person is kept without certificates.
        example = new Example(Certificate.class);
        example.createCriteria().andEqualTo("basicinfoId", removed.getBasicinfoId());
        List<Certificate> list = selectByExample(example);
        if (CollectionUtils.isEmpty(list)) certificateBasicinfoMapper.deleteByPrimaryKey(removed.getBasicinfoId());
    }

    public Certificate save(Certificate certificate)
    {
        // Unlike the sync path, a manual save does no duplicate check on type and card number. A
        // blank id always inserts with transfer status "0"; otherwise the whole row is overwritten
        // by id.
        if (StringUtils.isBlank(certificate.getId())) {
            certificate.setId(GuidUtil.get());
            certificate.setTransferStatus("0");
            certificate.setCreateBy(AuthUtil.getUser().getUserId());
            certificate.setCreateDate(new Date());
            insert(certificate);
        }
        else {
            certificate.setUpdateBy(AuthUtil.getUser().getUserId());
            certificate.setUpdateDate(new Date());
            updateByPrimaryKey(certificate);
        }
        return certificate;
    }

    @Override
    public List<CertificateBasicinfo> getCopyList(String a0101)
    {
        Map<String, Object> param = new HashMap<>();
        param.put("a0101", a0101);
        // Reuses the same basic-info query as syncData, filtered by a0101 instead of year.
        return certificateMapper.getLatestBasicinfoList(param);
    }

    @Override
    public CertificateBasicinfo copy(String id)
    {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        List<CertificateBasicinfo> list = certificateMapper.getLatestBasicinfoList(param);
        // The id must match at least one row, and the first row is used.
        CertificateBasicinfo basicInfo = list.get(0);
        // onlyBasicinfoPermit is true, so the person is stored even without certificates. The
        // counters are created here and discarded.
        return selectAndSave(basicInfo, true, new AtomicInteger(0), new AtomicInteger(0), new AtomicInteger(0), new AtomicInteger(0));
    }

    public void removeAll()
    {
        // Bulk deletion is left entirely to the mapper statement. Unlike remove, no lending or
        // basic-info cleanup runs here.
        certificateMapper.removeAll();
    }
}
