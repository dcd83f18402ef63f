/*
 * Keeps digital-information records through a mapper and has three jobs beyond plain pass-through
 * CRUD. save upserts by year, ID card and report type. syncBasicInfo copies each record's file
 * into a digital directory chosen by operating system. importDigitalInfo reads an Excel sheet laid
 * out by CommonConstants.DIGITAL_INFO_EXCEL, checks its header keys, and then, row by row, cleans
 * values and writes them with updateByCondition. Import errors are gathered first, and rows are
 * written only when none were found.
 */
package com.telvirel.personalmatters.inputreport.service.digitalnfo.impl;

import cn.hutool.core.io.FileUtil;

import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.digitalInfo.mapper.IDigitalInfoMapper;
import com.telvirel.personalmatters.inputreport.domain.digitalInfo.pojo.IDigitalInfoPojo;
import com.telvirel.personalmatters.inputreport.service.digitalnfo.IDigitalInfoService;
import com.telvirel.personalmatters.management.api.config.ParamsConfig;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IDigitalInfoServiceImpl implements IDigitalInfoService {

    @Autowired
    private IDigitalInfoMapper iDigitalInfoMapper;
    @Autowired
    private ParamsConfig paramsConfig;
    @Override
    public int save(IDigitalInfoPojo pojo) {
        Map<String, Object> param = new HashMap<>();
        param.put("year", pojo.getYear());
        param.put("idCard", pojo.getIdCard());
        param.put("reportType", pojo.getReportType());
        // The key map goes through AesUtil.addSecret before the lookup, so its values are queried
        // in that form rather than as given by the pojo.
        List<IDigitalInfoPojo> list = iDigitalInfoMapper.getList(AesUtil.addSecret(param));
        if (CollectionUtils.isNotEmpty(list)) {
            pojo.setId(list.get(0).getId());
            return iDigitalInfoMapper.updateByPrimaryKey(pojo);
        } else {
            return iDigitalInfoMapper.insert(pojo);
        }
    }

    @Override
    public int insert(IDigitalInfoPojo pojo) {
        return iDigitalInfoMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<IDigitalInfoPojo> pojos) {
        return iDigitalInfoMapper.insertPojos(pojos);
    }

    @Override
    public int deleteById(String id) {
        return iDigitalInfoMapper.deleteByPrimaryKey(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        return iDigitalInfoMapper.deleteByParam(delParam);
    }

    @Override
    public int update(IDigitalInfoPojo pojo) {
        return iDigitalInfoMapper.updateByPrimaryKey(pojo);
    }

    @Override
    public int updatePojos(List<IDigitalInfoPojo> pojos) {
        return iDigitalInfoMapper.updateByPojos(pojos);
    }

    @Override
    public IDigitalInfoPojo getById(String id) {
        return iDigitalInfoMapper.selectById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iDigitalInfoMapper.getCount(queryParam);
    }

    @Override
    public List<IDigitalInfoPojo> getList(Map<String, Object> queryParam) {
        return iDigitalInfoMapper.getList(queryParam);
    }

    @Override
    public int syncBasicInfo(List<String> idList) {
        int count = 0;
        for (String id : idList) {
            IDigitalInfoPojo pojo = iDigitalInfoMapper.selectById(id);
            if (pojo != null) {
                // On Windows the directory comes from ParamsConfig, and on other systems from
                // SysConfig.PATH_DIGITAL. A trailing separator is appended so that a file name can
                // be joined directly below.
                String disk = SystemUtils.IS_OS_WINDOWS ? paramsConfig.getDigitalPath() : SysConfig.PATH_DIGITAL;
                disk = disk.endsWith(File.separator)?disk:(disk+File.separator);
                if (!new File(disk).exists() || !new File(disk).isDirectory()) {
                    FileUtils.createDirectory(disk);
                }
                String filePath = pojo.getFilePath();
                // Copies with overwrite set to true, so an earlier copy of the same name is
                // replaced.
                FileUtil.copy(filePath, disk, true);
                // The check uses only the source's file name. A file that already existed under
                // that name in the directory therefore also counts.
                if(new File(disk + new File(filePath).getName()).exists()) {
                    count ++;
                }
            }
        }

        return count;
    }

    @Override
    public Map<String, Object> importDigitalInfo(String filePath) {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        // A LinkedHashSet keeps the messages in the order they were found and drops repeated ones.
        Set<String> info = new LinkedHashSet<String>();
        List<IDigitalInfoPojo> infoList = new ArrayList<IDigitalInfoPojo>();
        List<Map<String, Object>> excel = new ArrayList<Map<String, Object>>();
        try {
            Map<String, String> column = (Map<String, String>) CommonConstants.DIGITAL_INFO_EXCEL.get("column");
            // The title row, start row, start column and sheet number all come from the template
            // constant. column maps template headers to the keys that each row map receives.
            excel = ExcelUtil.readExcel(filePath, (int) CommonConstants.DIGITAL_INFO_EXCEL.get("titlerow"), (int) CommonConstants.DIGITAL_INFO_EXCEL.get("startrow"), (int) CommonConstants.DIGITAL_INFO_EXCEL.get("startcol"), (int) CommonConstants.DIGITAL_INFO_EXCEL.get("sheetnum"), column);
            if (excel == null || excel.size() == 0) {

                    info.add("Excel文件解析失败或文件内无数据。");

            } else if (excel.size() == 0) {

                info.add("Excel文件内无数据。");

            } else if (column != null && !excel.get(0).keySet().containsAll(column.values())) {

                // Collects row keys that are not template keys, so that the message names them,
                // for example "【A】、【B】" for two unknown keys A and B.
                String keys = "";
                for (String key : excel.get(0).keySet()) {
                    if (!column.containsValue(key)) {
                        keys += StringUtils.isNotBlank(keys) ? ("、【" + key + "】") : "【" + key + "】";
                    }
                }
                // When no such extra key is found, a template column is missing. A blank first row
                // has no keys at all and is not taken for a missing column.
                if (StringUtils.isNotBlank(keys)) {
                    info.add("Excel文件模板列" + keys + "与当前事项不匹配，请确认。");
                } else if (!excel.get(0).isEmpty()) {
                    info.add("Excel文件模板列与当前事项不匹配，请确认。");
                }

            }
        } catch (Exception e) {
            // Any read or parse failure becomes one generic message, so the import stops before
            // any row is written.
            e.printStackTrace();
            info.add("读取Excel文件错误。");
        }

        // excel文件内容<==>台账
        if (!info.isEmpty()) {
            resultMap.put("error", info);
            resultMap.put("result", "导入失败");
            return resultMap;
        } else {
            int successNum = 0;
            for (int i = 0; i < excel.size(); i++) {
                // excel转record
                IDigitalInfoPojo pojo = MapUtils.map2Object(excel.get(i), IDigitalInfoPojo.class);
                // Each field is trimmed and all spaces inside it are removed, so " 11 01 " becomes
                // "1101" before the value is checked and stored.
                String year = StringUtils.trimToEmpty(pojo.getYear()).replaceAll(" ", "");
                String name = StringUtils.trimToEmpty(pojo.getName()).replaceAll(" ", "");
                String idCard = StringUtils.trimToEmpty(pojo.getIdCard()).replaceAll(" ", "");
                String workUnit = StringUtils.trimToEmpty(pojo.getWorkUnit()).replaceAll(" ", "");
                String position = StringUtils.trimToEmpty(pojo.getPosition()).replaceAll(" ", "");
                String reportType = StringUtils.trimToEmpty(pojo.getReportType()).replaceAll(" ", "");
                // A blank report type defaults to "01", so rows never skip for lacking one.
                reportType = StringUtils.isBlank(reportType)? "01":reportType;
                pojo.setYear(year);
                pojo.setName(name);
                pojo.setIdCard(idCard);
                pojo.setWorkUnit(workUnit);
                pojo.setPosition(position);
                pojo.setReportType(reportType);
                pojo.setCreateBy(AuthUtil.getUser().getUserId());
                pojo.setCreateDate(new Date());
                // Every row is added here, skipped ones included. The success message therefore
                // appears whenever any row was read, even if successNum stays 0.
                infoList.add(pojo);
                // A row is skipped unless it has a year, an ID card and a report type, plus at
                // least one of name, work unit or position.
                if(StringUtils.isAnyBlank(year, idCard, reportType) || StringUtils.isAllBlank(name, workUnit, position)){
                   continue;
                }
                // Matching and writing are left to the mapper's condition query, and successNum
                // counts the calls made, not the rows changed.
                iDigitalInfoMapper.updateByCondition(pojo);
                successNum++;
            }
            if (infoList.size() > 0) {
                resultMap.put("success", "成功 " + successNum + "条记录。");
            }
        }
        return resultMap;
    }
}
