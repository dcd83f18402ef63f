/*
 * Serves unit records for verification by passing calls to ValidationImporunitMapper, either with
 * arguments as given or packed into a parameter map. erxportUnitDetail builds an Excel file: each
 * DTO becomes a map, a template under the class path is filled with the year and those maps, and
 * the workbook is written into a folder per organization. It returns the file's relative path and
 * name. The five-argument findUnitsByParentCode turns the category "其他" into a list of categories
 * to exclude.
 */
package com.telvirel.personalmatters.verification.service.importunit.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.google.common.collect.Maps;
import com.telviRel.framework.util.ConvertUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;
import com.telvirel.personalmatters.verification.domain.imporunit.dto.ValidationImporunitListDto;
import com.telvirel.personalmatters.verification.domain.imporunit.mapper.ValidationImporunitMapper;
import com.telvirel.personalmatters.verification.domain.imporunit.pojo.ValidationImporunitPojo;
import com.telvirel.personalmatters.verification.service.importunit.ValidationImporunitService;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ValidationImporunitServiceImpl implements ValidationImporunitService {
    @Autowired
    private ValidationImporunitMapper validationImporunitMapper;



    @Override
    public int insert(ValidationImporunitPojo pojo) {
        return this.validationImporunitMapper.insert(pojo);
    }

    @Override
    public int deleteById(String id) {
        return this.validationImporunitMapper.deleteById(id);
    }

    @Override
    public int update(ValidationImporunitPojo pojo) {
        return this.validationImporunitMapper.update(pojo);
    }

    @Override
    public ValidationImporunitPojo getById(String id) {
        return this.validationImporunitMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> params) {
        return this.validationImporunitMapper.getCount(params);
    }

    @Override
    public List<ValidationImporunitListDto> getList(Map<String, Object> params) {
        return this.validationImporunitMapper.getList(params);
    }

    @Override
    public Map<String, Object> erxportUnitDetail(List<ValidationImporunitListDto> list, String year) throws Exception {
        List<Map<String, Object>> maplist = new ArrayList<>();
        // Each DTO becomes a fresh map of its bean properties, which the template reads under the
        // key "maplist".
        list.stream().forEach(item -> {
            Map<String, Object> paramMap = Maps.newHashMap();
            paramMap.putAll(ConvertUtil.beanToMap(item));
            maplist.add(paramMap);
        });
        // The class path is URL-decoded as UTF-8 so escaped characters, such as %20 for a space,
        // become real path characters before directories are created.
        String t_dir = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        // Exports are kept apart by the current user's organization id, e.g.
        // "/static/validationImport/<orgId>" with Unix separators.
        String pathRelativeDir = File.separator + "static" + File.separator + "validationImport" + File.separator + AuthUtil.getUser().getOrgId();
        FileUtils.mkPermittedDirs(t_dir + pathRelativeDir);
        // The name depends only on the year, so a later export for the same organization and year
        // overwrites the earlier file.
        String fileName = year + "年上报单位信息明细.xlsx";
        TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/vallidationImportUpload-temp.xlsx");
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("year", year);
        dataMap.put("maplist", maplist);
        params.setSheetName(new String[]{"上报单位信息明细"});
        Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
        // The stream is closed by try-with-resources before permissions are set on the finished
        // file.
        try (FileOutputStream out = new FileOutputStream(t_dir + pathRelativeDir + File.separator + fileName)) {
            workbook.write(out);
        }
        FileUtils.setPermissions(t_dir + pathRelativeDir + File.separator + fileName);
        Map<String, Object> map = new HashMap<>();
        // The returned path is relative to the class path, not absolute, and starts with a
        // separator.
        map.put("path", pathRelativeDir + File.separator + fileName);
        map.put("filename", fileName);
        map.put("success", true);
        return map;
    }

    @Override
    public List<ValidationImporunitListDto> findUnitsByParentCode(String year, String parentCode, String parentCodeSub,String version) {
        // The map keys are the names the mapper query reads; renaming one here needs the same
        // change there.
        Map<String,Object> param = new HashMap<>();
        param.put("year",year);
        param.put("parentCode",parentCode);
        param.put("parentCodeSub",parentCodeSub);
        param.put("version",version);
        return validationImporunitMapper.findUnitsByParentCode(param);
    }

    @Override
    public List<ValidationImporunitListDto> findUnitsByParentCode(String year, String parentCode, String parentCodeSub,String version,String unitCategory) {
        Map<String,Object> param = new HashMap<>();
        param.put("year",year);
        param.put("parentCode",parentCode);
        param.put("parentCodeSub",parentCodeSub);
        param.put("version",version);
        // Any category but "其他" is matched as given, with null stored as a null value. For "其他",
        // every known category name except "其他" is passed as noUnitCategory instead of a
        // unitCategory entry.
        if (!"其他".equals(unitCategory)){
            param.put("unitCategory",unitCategory);
        }else {
            List<String> categoryList = StatDataHelper.getUnitCategoryList();
            // 各个单位类型名称 去除"其他"
            categoryList.remove("其他");
            param.put("noUnitCategory",categoryList);
        }
        return validationImporunitMapper.findUnitsByParentCode(param);
    }

    @Override
    public List<ValidationImporunitListDto> findUnitsByParentCodeAndNameNew(String year, String parentCode, String parentCodeSub,String version,String keyWord) {
        // Arguments go to the mapper by position, so their order must match its signature.
        return validationImporunitMapper.findUnitsByParentCodeAndNameNew(year,parentCode,parentCodeSub,version,keyWord);
    }

    @Override
    public ValidationImporunitListDto showUnitInformation(String year, String unitId) {
        return validationImporunitMapper.showUnitInformation(year,unitId);
    }
    @Override
    public int findUnitsCountByYear(String year){
        return validationImporunitMapper.findUnitsCountByYear(year);
    }
}
