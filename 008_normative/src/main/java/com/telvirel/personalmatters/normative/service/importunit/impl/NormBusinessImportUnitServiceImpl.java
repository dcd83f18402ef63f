/*
 * Implements the reporting-unit service by handing each query to one mapper, either directly or
 * after packing its arguments into a parameter map whose keys the mapper reads. The export is the
 * only method with its own logic. It turns the DTOs into maps and fills an Excel template. It then
 * writes the workbook into a per-organisation folder under the class path, runs ExcelUtil.addTop
 * on the written file, sets file permissions and returns the relative path.
 */
package com.telvirel.personalmatters.normative.service.importunit.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.google.common.collect.Maps;
import com.telviRel.framework.util.ConvertUtil;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.normative.domain.importunit.dto.NormBusinessImportUnitListDto;
import com.telvirel.personalmatters.normative.domain.importunit.mapper.NormBusinessImportUnitMapper;
import com.telvirel.personalmatters.normative.domain.importunit.pojo.NormBusinessImportUnitPojo;
import com.telvirel.personalmatters.normative.service.importunit.NormBusinessImportUnitService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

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

/**
 * 年度报告单位信息表 服务实现类
 */
@Service
public class NormBusinessImportUnitServiceImpl implements NormBusinessImportUnitService {

    /**
     * Sole data-access dependency, injected by Spring; every method here except the export
     * delegates to it.
     */
    @Autowired
    private NormBusinessImportUnitMapper normBusinessImporunitMapper;

    @Override
    public int insert(NormBusinessImportUnitPojo pojo) {
        return normBusinessImporunitMapper.insert(pojo);
    }

    @Override
    public int deleteById(String id) {
        return normBusinessImporunitMapper.deleteById(id);
    }

    @Override
    public int update(NormBusinessImportUnitPojo pojo) {
        return normBusinessImporunitMapper.update(pojo);
    }

    @Override
    public NormBusinessImportUnitPojo getById(String id) {
        return normBusinessImporunitMapper.getById(id);
    }

    @Override
    public NormBusinessImportUnitPojo getByCodeYear(String unitId, Integer year) {
        // The key names unitId and year must match what the mapper's getByCodeYear query reads;
        // year stays an Integer.
        Map<String, Object> param = new HashMap<>();
        param.put("unitId", unitId);
        param.put("year", year);
        return normBusinessImporunitMapper.getByCodeYear(param);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return normBusinessImporunitMapper.getCount(queryParam);
    }

    @Override
    public List<NormBusinessImportUnitListDto> getList(Map<String, Object> queryParam) {
        return normBusinessImporunitMapper.getList(queryParam);
    }

    @Override
    public Map<String, Object> erxportUnitDetail(List<NormBusinessImportUnitListDto> list, String year, String secret) throws Exception {

        // Each DTO is flattened into its own HashMap through ConvertUtil.beanToMap so the template
        // can read its fields by key; an empty list still produces and writes a file.
        List<Map<String, Object>> maplist = new ArrayList<>();
        list.stream().forEach(item -> {
            Map<String, Object> paramMap = Maps.newHashMap();
            paramMap.putAll(ConvertUtil.beanToMap(item));
            maplist.add(paramMap);
        });

        // The class path can come back URL-encoded, for example a space as %20, so it is decoded
        // as UTF-8 before being used as a file system path.
        String t_dir = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        // Files are grouped by the current user's organisation id; two exports for the same
        // organisation and year share one file name, so the later one overwrites the earlier.
        String pathRelativeDir = File.separator + "static" + File.separator + "normBusinessImport" + File.separator + AuthUtil.getUser().getOrgId();
        // The folder has to exist before FileOutputStream opens the file inside it.
        FileUtils.mkPermittedDirs(t_dir + pathRelativeDir);
        String fileName = year + "年上报单位信息明细.xlsx";
        // The template's expressions look up the year and maplist keys put into dataMap below, so
        // those names must stay in step with the template file.
        TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/vallidationImportUpload-temp.xlsx");
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("year", year);
        dataMap.put("maplist", maplist);
        params.setSheetName(new String[]{"上报单位信息明细"});
        Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
        // try-with-resources closes the stream before ExcelUtil.addTop reopens the same path, so
        // the workbook is fully on disk when that step runs.
        try (FileOutputStream outputStream = new FileOutputStream(t_dir + pathRelativeDir + File.separator + fileName)) {
            workbook.write(outputStream);
        }
        ExcelUtil.addTop(secret, t_dir + pathRelativeDir + File.separator + fileName);

        // Permissions are set only after every write to the file has finished.
        FileUtils.setPermissions(t_dir + pathRelativeDir + File.separator + fileName);
        Map<String, Object> map = new HashMap<>();
        // path is relative to the class-path directory and starts with a separator; callers get
        // only this relative path and the bare file name, never the absolute location.
        map.put("path", pathRelativeDir + File.separator + fileName);
        map.put("filename", fileName);
        map.put("success", true);
        return map;
    }

    /**
     * 根据 单位性质 ecaasCode 父ecaasCode subParentCode 查找
     *
     * @param year,parentCode,parentCodeSub,version
     * @return
     */
    @Override
    public List<NormBusinessImportUnitListDto> findUnitsByParentCode(String year, String parentCode, String parentCodeSub, String version) {
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("parentCode", parentCode);
        param.put("parentCodeSub", parentCodeSub);
        param.put("version", version);
        return normBusinessImporunitMapper.findUnitsByParentCode(param);
    }

    @Override
    public List<NormBusinessImportUnitListDto> findUnitsByParentCode(String year, String parentCode, String parentCodeSub, String version, String unitCategory) {
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("parentCode", parentCode);
        param.put("parentCodeSub", parentCodeSub);
        param.put("version", version);
        // A null or any value other than 其他 is passed through as unitCategory. For 其他, no
        // unitCategory is set; the mapper instead gets noUnitCategory, the category list from
        // StatDataHelper minus 其他.
        if(!"其他".equals(unitCategory)){
            param.put("unitCategory", unitCategory);
        }else{
            List<String> categoryList=StatDataHelper.getUnitCategoryList();
            // remove drops only the first 其他 entry and leaves the list unchanged if it has none.
            categoryList.remove("其他");
            param.put("noUnitCategory", categoryList);
        }
        return normBusinessImporunitMapper.findUnitsByParentCode(param);
    }

    /**
     * 根据单位名称模糊匹配 单位类型 ecaasCode 父ecaasCode subParentCode 查找
     *
     * @param year,parentCode,parentCodeSub,version,keyWord
     * @return
     */
    @Override
    public List<NormBusinessImportUnitListDto> findUnitsByParentCodeAndNameNew(String year, String parentCode, String parentCodeSub, String version, String keyWord) {
        // Unlike the lookups above, these arguments go to the mapper as separate parameters rather
        // than in a map.
        return normBusinessImporunitMapper.findUnitsByParentCodeAndNameNew(year, parentCode, parentCodeSub, version, keyWord);
    }

    /**
     * 根据年份和ecaasCode查找单位信息
     *
     * @param year,unitId
     * @return
     */
    @Override
    public NormBusinessImportUnitListDto showUnitInformation(String year, String unitId) {
        return normBusinessImporunitMapper.showUnitInformation(year, unitId);
    }

    @Override
    public int findUnitsCountByYear(String year) {
        return normBusinessImporunitMapper.findUnitsCountByYear(year);
    }
}
