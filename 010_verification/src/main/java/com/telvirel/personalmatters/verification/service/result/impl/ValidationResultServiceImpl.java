/*
 * Keeps verification result records and produces their reports. Insert, update and delete each
 * rebuild a merged history of condition codes for the records sharing an ID-card number: the
 * records returned by `getList1` have their comma-separated `conditionStr` values gathered into a
 * sorted, de-duplicated set, and the joined set is written back to each of them. The list queries
 * add derived condition, problem and reason text to each row. Two export methods fill Excel
 * templates from the class path and write the workbook under `static/<kind>/<orgId>`. They return
 * the relative path and file name to the caller.
 */
package com.telvirel.personalmatters.verification.service.result.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.util.ConvertUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.verification.DataProcess;
import com.telvirel.personalmatters.common.util.verification.ValidationResult;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;
import com.telvirel.personalmatters.verification.domain.constant.UnitTypeVerifyEnum;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultCountReportDto;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultDto;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultListDto;
import com.telvirel.personalmatters.verification.domain.result.mapper.ValidationResultPojoMapper;
import com.telvirel.personalmatters.verification.domain.result.pojo.ValidationResultPojo;
import com.telvirel.personalmatters.verification.service.result.ValidationResultService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ValidationResultServiceImpl extends BaseServiceImpl<ValidationResultPojo> implements ValidationResultService {
    @Autowired
    private ValidationResultPojoMapper validationResultPojoMapper;


    @Override
    @Transactional
    public int insert(ValidationResultDto pojo) {
        // The logged-in user is read once here for the creator ID and again further down for the
        // default unit.
        LoginUser user = AuthUtil.getUser();
        //设置创建人
        pojo.setCreateBy(user.getUserId());
        //设置创建时间
        pojo.setCreateDate(new Date());
        //查询该人员当前问题

        String idCard = pojo.getA0184();
        Map map = new HashMap();
        map.put("a0184", idCard);
        // The filter map goes through `AesUtil.addSecret` and then `AesUtil.encrypt` for
        // `getList1`, while the year check below passes it through `addSecret` only. Keep each
        // wrapping matched to its query.
        List<ValidationResultDto> list1 = validationResultPojoMapper.getList1(AesUtil.encrypt(AesUtil.addSecret(map)));

        // A `TreeSet` both sorts and drops duplicates. For example, existing "3,1" plus new "1,2"
        // gives "1,2,3". The ordering is by string, so "10" sorts before "2".
        TreeSet set = new TreeSet();
        for (int i = 0; i < list1.size(); i++) {
//            值转set集合
            String ConditionString = list1.get(i).getConditionStr();
            if (ConditionString != null) {
                String[] array = ConditionString.split(",");
                for (int j = 0; j < array.length; j++) {
                    set.add(array[j]);
                }
            }
        }
        if (pojo.getConditionStr() != null) {
            String[] arr = pojo.getConditionStr().split(",");
            for (int i = 0; i < arr.length; i++) {
                set.add(arr[i]);
            }
        }
        // Joining an empty set gives "". That happens when no record has conditions and the new
        // `conditionStr` is null.
        String str = StringUtils.join(set, ",");
        // Existing records are rewritten with the merged history before the duplicate-year check
        // below. So a rejected insert has already issued these updates inside the transaction.
        for (int i = 0; i < list1.size(); i++) {
            list1.get(i).setHisConditionStr(str);
            validationResultPojoMapper.update(list1.get(i));
        }
        pojo.setHisConditionStr(str);

        //查询是否已经检查过该人员该年度
        map.put("verificationYear", pojo.getVerificationYear());
        List<ValidationResultDto> list2 = validationResultPojoMapper.getList(AesUtil.addSecret(map));
        if (list2.size() > 0) {
            throw new ApiException(pojo.getA0101() + "已在" + pojo.getVerificationYear() + "年份存在，无法再次新增");
        }
//        设置所属单位默认为登录人所属单位
        if (pojo.getUnitId() == null) {
            String orgId = AuthUtil.getUser().getOrgId();
            pojo.setUnitId(orgId);
        }

        return validationResultPojoMapper.insertdto(pojo);
    }

    @Override
    public List<ValidationResultCountReportDto> getCountReport(Map<String, Object> params) {
        // `year` must be present in `params`, or `toString` throws. The comparison is by string,
        // which orders four-digit years correctly: "2024" takes the older query, and "2025" or
        // later takes the 2025 query.
        String year = params.get("year").toString();
        List<ValidationResultCountReportDto> countReport = new ArrayList<>();
        if (year.compareTo("2025") >= 0) {
            countReport.addAll(validationResultPojoMapper.getCountReport2025(params));
        } else {
            countReport.addAll(validationResultPojoMapper.getCountReport(params));
        }
        return countReport;
    }

    @Override
    public Map<String, Object> exportCountReport(ValidationResultCountReportDto info) throws Exception {
        // The count report exports a single row, built from the DTO's properties.
        List<Map<String, Object>> maplist = new ArrayList<>();
        Map<String, Object> paramMap = Maps.newHashMap();
        paramMap.putAll(ConvertUtil.beanToMap(info));
        maplist.add(paramMap);

        // Output goes under the decoded class path, in a folder per organisation. The folder is
        // created first so the file can be opened for writing below.
        String t_dir = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        String pathRelativeDir = File.separator + "static" + File.separator + "validationCount" + File.separator + AuthUtil.getUser().getOrgId();
        FileUtils.mkPermittedDirs(t_dir + pathRelativeDir);
        // `SecurityUtil.prefixDefault()` is placed before the year and title. The same name is
        // reused for the file, its permissions and the returned path.
        String fileName = SecurityUtil.prefixDefault() + info.getValidationYear() + "年领导干部个人有关事项报告查核验证情况统计表.xlsx";

        // Templates are chosen by string comparison. A year of "2026" or later takes the 2026
        // template, and exactly "2025" takes the 2025 one. Anything else takes the default,
        // including a null year, because `StringUtils.compare` orders null first.
        String tempName = "validationcoutreport-temp.xlsx";
        if (StringUtils.compare(info.getValidationYear(), "2026") >= 0) {
            tempName = "validationcoutreport-temp_2026.xlsx";
        } else if (StringUtils.compare(info.getValidationYear(), "2025") == 0) {
            tempName = "validationcoutreport-temp_2025.xlsx";
        }

        //根据模板生成文件
        TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/" + tempName);
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("year", info.getValidationYear());
        dataMap.put("maplist", maplist);
        params.setSheetName(new String[]{"查核验证统计"});
        // The name is checked before the stream is opened. A name that would leave the
        // organisation folder fails without writing anything.
        File outFile = resolveExportFile(t_dir + pathRelativeDir, fileName);
        // The try-with-resources closes both the workbook and the stream, even when writing fails.
        try (Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
             FileOutputStream out = new FileOutputStream(outFile)) {
            workbook.write(out);
        }

        // Permissions are applied only after the stream is closed, to the same path that
        // `resolveExportFile` accepted.
        FileUtils.setPermissions(t_dir + pathRelativeDir + File.separator + fileName);
        Map<String, Object> map = new HashMap<>();
        // The returned path is relative to the class path, starting with the separator and
        // "static". It does not include the absolute directory.
        map.put("path", pathRelativeDir + File.separator + fileName);
        map.put("filename", fileName);
        map.put("success", true);
        return map;
    }

    @Override
    public Map<String,Object> erxportValidationResult(List<ValidationResultDto> list,String verificationYear) throws Exception {
        List<Map<String, Object>> maplist = new ArrayList<>();
        list.stream().forEach(item -> {
            Map<String, Object> paramMap = Maps.newHashMap();
            paramMap.putAll(ConvertUtil.beanToMap(item));
            Date verificationDate = (Date) paramMap.get("verificationDate");
            paramMap.put("verificationDate",new SimpleDateFormat("yyyy-MM-dd").format(verificationDate));
            maplist.add(paramMap);
        });

        String t_dir = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        String pathRelativeDir = File.separator + "static" + File.separator + "validationResult" + File.separator + AuthUtil.getUser().getOrgId();
        FileUtils.mkPermittedDirs(t_dir+pathRelativeDir);
        // An empty year becomes "", and "2024" becomes "2024年". That value is used both in the
        // file name and in the template's `verificationYear` field.
        verificationYear = StringUtils.isEmpty(verificationYear)?"":verificationYear+"年";
        String fileName = SecurityUtil.prefixDefault()+ verificationYear+"领导干部个人有关事项报告查核验证情况明细表.xlsx";
        // The template name gets `SecurityUtil.templateSuffix()` before ".xlsx", so the suffix
        // decides which detail template file is read.
        TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/ValidationResult-temp"+SecurityUtil.templateSuffix()+".xlsx");
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("verificationYear", verificationYear);
        dataMap.put("maplist", maplist);
        params.setSheetName(new String[]{"查核验证情况明细表"});
        File outFile = resolveExportFile(t_dir + pathRelativeDir, fileName);

        try (Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
             FileOutputStream out = new FileOutputStream(outFile)) {
            workbook.write(out);
        }

        FileUtils.setPermissions(t_dir + pathRelativeDir+File.separator+fileName);
        Map<String,Object> map = new HashMap<>();
        map.put("path",pathRelativeDir+ File.separator+fileName);
        map.put("filename",fileName);
        map.put("success",true);
        return map;
    }

    /**
     * Both the directory and the file are canonicalised, then the file's parent must equal the
     * directory. For example, "../a.xlsx" resolves one level up, and "sub/a.xlsx" resolves one
     * level down. Both are rejected with `ApiException`.
     */
    private static File resolveExportFile(String dir, String fileName) throws IOException {
        File base = new File(dir).getCanonicalFile();
        File target = new File(base, fileName).getCanonicalFile();
        if (!base.equals(target.getParentFile())) {
            throw new ApiException("文件名无效");
        }
        return target;
    }

    @Override
    public int getCount(Map<String, Object> param) {
        // The parameters pass through `addSecret` only, the same wrapping `getList` and
        // `getExcelData` use.
        return validationResultPojoMapper.getCount(AesUtil.addSecret(param));
    }

    @Override
    public List<ValidationResultDto> getList(Map<String, Object> queryParam) {
        // 查询列表获取问题字符串
        List<ValidationResultDto> list = validationResultPojoMapper.getList(AesUtil.addSecret(queryParam));
        String conditionString = "";
        for (int i = 0; i < list.size(); i++) {
            //得到一个拼接好的string字符串
            if (list.get(i).getVerificationYear() < 2025) {
                conditionString = DataProcess.joinConditionOld(list.get(i).getConditionList(), list.get(i).getConditionStr());
            } else {
                conditionString = DataProcess.joinCondition(list.get(i).getConditionList(), list.get(i).getConditionStr());
            }
            // 重置属性

            list.get(i).setConditionString(conditionString);
            // 获取问题描述和处理原因
            ValidationResult validationResult = new ValidationResult();
            // Properties are copied by matching names into a `ValidationResult`. `DataProcess`
            // reads that object to build the problem and reason texts, so a renamed DTO field
            // stops being copied.
            BeanUtils.copyProperties(list.get(i), validationResult);
            list.get(i).setYzczProblem(DataProcess.pjProblem(validationResult));
            list.get(i).setChuliReason(DataProcess.chuliReason(validationResult));
        }
        return list;
    }

    @Override
    public List<ValidationResultDto> getResultList(Map<String, Object> queryParam) {
        // 查询列表获取问题字符串
        queryParam.put("unitId",AuthUtil.getUser().getOrgId());
        // Unlike `getList`, this query's parameters go through `AesUtil.encrypt` only, with no
        // `addSecret` step.
        List<ValidationResultDto> list = validationResultPojoMapper.getResultList(AesUtil.encrypt(queryParam));
        String conditionString = "";
        for (int i = 0; i < list.size(); i++) {
            //得到一个拼接好的string字符串
            if (list.get(i).getVerificationYear() < 2025) {
                conditionString = DataProcess.joinConditionOld(list.get(i).getConditionList(), list.get(i).getConditionStr());
            } else {
                conditionString = DataProcess.joinCondition(list.get(i).getConditionList(), list.get(i).getConditionStr());
            }

            // 重置属性

            list.get(i).setConditionString(conditionString);
            // 获取问题描述和处理原因
            ValidationResult validationResult = new ValidationResult();
            BeanUtils.copyProperties(list.get(i), validationResult);
            list.get(i).setYzczProblem(DataProcess.pjProblem(validationResult));
            list.get(i).setChuliReason(DataProcess.chuliReason(validationResult));
        }
        return list;
    }

    // 查询复制列表
    @Override
    public List<ValidationResultListDto> getCopyList(String name, String tableName) {
        // The name is encrypted before querying, and `tableName` is passed as given. Each row then
        // gets a combined unit and position from `workUnit` and `a0192`, and its unit type code is
        // mapped through `UnitTypeVerifyEnum`.
        List<ValidationResultListDto> copyList = validationResultPojoMapper.getCopyList(AesUtil.encrypt(name), tableName);
        for (int i = 0; i < copyList.size(); i++) {
            copyList.get(i).setUnitPosition(DataProcess.parallelJoin(copyList.get(i).getWorkUnit(), copyList.get(i).getA0192()));
            copyList.get(i).setUnitType(UnitTypeVerifyEnum.mapCode(copyList.get(i).getUnitType()));
        }

        return copyList;
    }

    @Override
    public ValidationResultDto getById(String id) {
        return validationResultPojoMapper.getById(id);
    }

    @Override
    @Transactional
    public int update(ValidationResultDto dto, String newId) {

        dto.setUpdateBy(AuthUtil.getUser().getUserId());
        dto.setUpdateDate(new Date());

        // Unlike in `insert`, the record's `id` goes into the history lookup along with the
        // ID-card number. The same `id` remains in the map for the duplicate check below.
        HashMap map = new HashMap();
        map.put("a0184", dto.getA0184());
        map.put("id", dto.getId());
        List<ValidationResultDto> list1 = validationResultPojoMapper.getList1(AesUtil.encrypt(AesUtil.addSecret(map)));

        TreeSet set = new TreeSet();
        for (int i = 0; i < list1.size(); i++) {
//            值转set集合
            String ConditionString = list1.get(i).getConditionStr();
            if (ConditionString != null) {
                String[] array = ConditionString.split(",");
                for (int j = 0; j < array.length; j++) {
                    set.add(array[j]);
                }
            }
        }
        if (dto.getConditionStr() != null) {
            String[] arr = dto.getConditionStr().split(",");
            for (int i = 0; i < arr.length; i++) {
                set.add(arr[i]);
            }
        }
        String str = StringUtils.join(set, ",");
        for (int i = 0; i < list1.size(); i++) {
            list1.get(i).setHisConditionStr(str);
            validationResultPojoMapper.update(list1.get(i));
        }
        dto.setHisConditionStr(str);

        //查询是否已经检查过该人员该年度
        map.put("verificationYear", dto.getVerificationYear());
        map.put("a0101", dto.getA0101());
        List list = validationResultPojoMapper.getList(AesUtil.addSecret(map));
        if (list.size() > 0) {
            throw new ApiException(dto.getA0101() + "已在" + dto.getVerificationYear() + "年份存在，无法进行编辑");
        }
        // `newId` is attached to the DTO just before the update, so the mapper receives it with
        // the other fields.
        dto.setNewId(newId);
        return validationResultPojoMapper.update(dto);
    }

    @Override
    public List<ValidationResultDto> getExcelData(Map<String, Object> queryParam) {
        return validationResultPojoMapper.getExcelData(AesUtil.addSecret(queryParam));
    }

    @Override
    @Transactional
    public int deleteByIds(String key) {
        // The rows are read before deletion so their ID-card numbers are still known. After the
        // delete, each one's history is rebuilt from whatever `getList1` still returns. An empty
        // `currCheck` adds nothing.
        List<ValidationResultPojo> pojos = mapper.selectByIds(key);
        int count = super.deleteByIds(key);
        for (ValidationResultPojo pojo : pojos) {
            updateHisConditionStr("", pojo.getId(), pojo.getA0184());
        }
        return count;
    }

    @Override
    public String updateHisConditionStr(String currCheck, String currId, String idCard) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("a0184", idCard);
        map.put("id", currId);
        List<ValidationResultDto> list1 = validationResultPojoMapper.getList1(AesUtil.encrypt(AesUtil.addSecret(map)));
        TreeSet<String> set = new TreeSet<>();
        for (ValidationResultDto validationResultDto : list1) {
            String ConditionString = validationResultDto.getConditionStr();
            if (ConditionString != null) {
                String[] array = ConditionString.split(",");
                set.addAll(Arrays.asList(array));
            }
        }
        if (StringUtils.isNotBlank(currCheck)) {
            String[] arr = currCheck.split(",");
            Collections.addAll(set, arr);
        }
        String str = StringUtils.join(set, ",");
        for (ValidationResultDto validationResultDto : list1) {
            validationResultDto.setHisConditionStr(str);
            validationResultPojoMapper.update(validationResultDto);
        }
        return str;
    }

}
