/*
 * Counts and lists reports after adding security and AES parameters to the query map, labels each
 * listed report by whether it has an original, and deletes a report together with its dependent
 * rows in one transaction.
 */
package com.telvirel.personalmatters.inputreport.service.duly.basicinfo.impl;

import com.telvirel.personalmatters.common.constants.Constants;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBasicInfoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyOverdueMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyReportMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyReport;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyReportService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class DulyReportServiceImpl implements DulyReportService {

    @Autowired
    private DulyReportMapper dulyReportMapper;

    @Autowired
    private DulyBasicInfoMapper dulyBasicInfoMapper;

    @Autowired
    private DulySpouseMapper dulySpouseMapper;

    @Autowired
    private DulyOverdueMapper dulyOverdueMapper;

    @Override
    public int getCount(Map<String, Object> param) {
        // 添加安全参数
        SecurityUtil.addSecurityParam(param);
        return dulyReportMapper.getCount(AesUtil.addSecret(param));
    }

    @Override
    public List<DulyReport> getList(Map<String, Object> param) {
        // 添加安全参数
        SecurityUtil.addSecurityParam(param);
        List<DulyReport> dulyReports = dulyReportMapper.getList(AesUtil.addSecret(param));
        for (DulyReport report : dulyReports) {
            // A report counts as having an original when it has a PDF file or its fromEditor is
            // "1" or "2"; the two tags are Chinese labels meaning "has original" and "no
            // original".
            if (StringUtils.isNotEmpty(report.getPdfFile()) || Arrays.asList(new String[]{"1", "2"}).contains(report.getFromEditor())) {
                report.setPdfTag("有原件");
            } else {
                report.setPdfTag("无原件");
            }
        }
        return dulyReports;
    }

    @Override
    @Transactional
    public boolean deleteDulyReport(String id) {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("basicinfoId", id);

            //删除各已选项子表数据
            String selectItems = dulyBasicInfoMapper.querySelectItems(id);
            if(StringUtils.isNotEmpty(selectItems)){
                String[] items = selectItems.split(",");
                for (String item : items) {
                    // Each item code is mapped to its table name, and the same map is reused for
                    // every item in the list.
                    map.put("tbl_items_name", Constants.SelectItemsEnum.getTable(item));
                    dulyBasicInfoMapper.deleteSelectItems(map);
                }
            }

            //删除超期子表
            dulyOverdueMapper.delete(map);

            //删除配偶子表
            dulySpouseMapper.delete(map);

            //删除主表
            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("id", id);
            dulyBasicInfoMapper.delete(map1);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return false;
        }
    }

}
