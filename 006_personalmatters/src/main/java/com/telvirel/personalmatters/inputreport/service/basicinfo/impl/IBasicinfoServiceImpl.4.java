package com.telvirel.personalmatters.inputreport.service.basicinfo.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.fund.IFundService;
import com.telvirel.personalmatters.inputreport.service.insurance.IInsuranceService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IBasicinfoServiceImpl implements IBasicinfoService {

    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    @Autowired
    private IIncompleteMapper iIncompleteMapper;
    @Autowired
    private IStockService stockService;
    @Autowired
    private IFundService fundService;
    @Autowired
    private IInsuranceService insuranceService;
    @Resource
    private DbBackUpService dbBackUpService;

    /**
     * Appends to a file under the decoded classpath and returns the relative logPath passed in.
     * The title uses the platform default charset.
     */
    private String writeExceptionLog(Exception e, String logPath, String title) throws IOException {
        FileOutputStream fos = new FileOutputStream(PathUtils.getDecodedClassPath() + logPath, true);
        fos.write((title + "：\r\n").getBytes());
        e.printStackTrace(new PrintStream(fos));
        fos.close();
        return logPath;
    }

    @Override
    public Map<String, Object> getSpecialStatus(String basicinfoId, String type, Object data) {
        Map<String, Object> result = new HashMap<>();
        result.put("noCase", null);
        result.put("noChg", null);
        result.put("data", data);
        // With a blank id, only data and the null noCase/noChg are returned. With an id, a record
        // must exist and type must not be null.
        if (StringUtils.isNotBlank(basicinfoId)) {
            IBasicinfoPojo byId = iBasicinfoMapper.getById(basicinfoId);
            result.put("type", ReportDataUtil.getCurrentType(byId.getReportType(), byId.getYear(), byId.getReportDate()));
            Map<String, Object> param = MapUtils.object2Map(byId);
            // keep only the "no<type>" and "chg<type>" flags of the record
            param.entrySet().removeIf(e -> !e.getKey().equalsIgnoreCase("no" + type) && !e.getKey().equalsIgnoreCase("chg" + type));
            // Flag names are matched case-insensitively. A key starting with "no" fills noCase,
            // and the "chg" key fills noChg.
            for (String key : param.keySet()) {
                result.put(key.toLowerCase().startsWith("no") ? "noCase" : "noChg", param.get(key));
            }
            param.put("basicinfoId", basicinfoId);
            // The sum query gets only the two flags plus basicinfoId. Other types get no "sum"
            // entry.
            switch (type) {
                case "stock":
                    result.put("sum", StringUtil.stripTrailingZeros(stockService.getStockListSum(param)));
                    break;
                case "fund":
                    result.put("sum", StringUtil.stripTrailingZeros(fundService.getFundListSum(param)));
                    break;
                case "insurance":
                    result.put("sum", StringUtil.stripTrailingZeros(insuranceService.getInsuranceListSum(param)));
                    break;
            }
        }
        return result;
    }

    @Override
    public List<IBasicinfoListDto> checkIdCardAndType(Map<String, Object> param) {
        return iBasicinfoMapper.getList(param);
    }

    @Override
    public IBasicinfoPojo getIsNewCmByIdCard(String a0184) {
        return iBasicinfoMapper.getIsNewCmByIdCard(a0184);
    }

    @Override
    public String convertReportType(String id, String type) {
        IBasicinfoPojo basicinfoPojo = getById(id);
        // Returns the requested type on success and a failure message otherwise. Any type other
        // than "01" or "03" returns "".
        switch (type) {
            case "01":
                if ("03".equals(basicinfoPojo.getReportType())) {
                    Map<String, Object> queryParam = new HashMap<>();
                    queryParam.put("a0184", basicinfoPojo.getA0184());
                    queryParam.put("reportType", "01");
                    // Conversion to "01" is refused if this person already has a "01" report for
                    // the record's year minus one.
                    queryParam.put("year", basicinfoPojo.getYear() - 1);
                    int count = iBasicinfoMapper.countBasic(queryParam);
                    if (count > 0) {
                        return "转换失败，已有" + (basicinfoPojo.getYear() - 1) + "的年度集中报告";
                    }

                    IBasicinfoPojo newBasicinfoPojo = new IBasicinfoPojo();
                    newBasicinfoPojo.setId(id);
                    newBasicinfoPojo.setReportType("01");
                    // The new year comes from reportDate, not the stored year. Example: a
                    // reportDate in 2024 gives year 2023.
                    int year = DateUtils.getYear(basicinfoPojo.getReportDate());
                    newBasicinfoPojo.setYear(year - 1);
                    iBasicinfoMapper.updateResetCopyIdById(id);
                    update(newBasicinfoPojo);
                    // Runs after the update so the PDF is placed under the new year. The id is
                    // unchanged, so only the year folder differs.
                    copyFromEditorPdf(basicinfoPojo, newBasicinfoPojo);
                    return type;
                } else
                    return "转换失败";
            case "03":
                if ("01".equals(basicinfoPojo.getReportType())) {
                    Map<String, Object> queryParam = new HashMap<>();
                    queryParam.put("reportDate", DateUtils.format(basicinfoPojo.getReportDate(), "yyyy-MM-dd"));
                    queryParam.put("a0184", basicinfoPojo.getA0184());
                    queryParam.put("reportType", "03");
                    // Conversion to "03" is refused if a "03" report already exists for the same
                    // person and reportDate.
                    int count = iBasicinfoMapper.countBasic(queryParam);
                    if (count > 0) {
                        return "转换失败，已有" + DateUtils.format(basicinfoPojo.getReportDate(), "yyyy-MM-dd") + "的首次报告";
                    }

                    IBasicinfoPojo newBasicinfoPojo = new IBasicinfoPojo();
                    newBasicinfoPojo.setId(id);
                    newBasicinfoPojo.setReportType("03");
                    int year = DateUtils.getYear(basicinfoPojo.getReportDate());
                    newBasicinfoPojo.setYear(year);
                    iBasicinfoMapper.updateResetCopyIdById(id);
                    // Every change flag is set to "1" on the converted "03" record.
                    newBasicinfoPojo.setChgEmploy("1");
                    newBasicinfoPojo.setChgPassport("1");
                    newBasicinfoPojo.setChgPass("1");
                    newBasicinfoPojo.setChgAbroad("1");
                    newBasicinfoPojo.setChgExit("1");
                    newBasicinfoPojo.setChgIntermarry("1");
                    newBasicinfoPojo.setChgGensmarry("1");
                    newBasicinfoPojo.setChgEmigrate("1");
                    newBasicinfoPojo.setChgUnemigrate("1");
                    newBasicinfoPojo.setChgHouse("1");
                    newBasicinfoPojo.setChgBusiness("1");
                    update(newBasicinfoPojo);
                    copyFromEditorPdf(basicinfoPojo, newBasicinfoPojo);
                    return type;
                } else
                    return "转换失败";

        }
        return "";
    }

    @Override
    public void updateSupply(String basicinfoId) {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        iBasicinfoMapper.updateSupply(param);
    }

    private void copyFromEditorPdf(IBasicinfoPojo basicinfoPojo, IBasicinfoPojo newBasicinfoPojo) {
        // Only records whose fromEditor is "1" or "2" have a stored PDF to carry over.
        if (!Arrays.asList("1", "2").contains(basicinfoPojo.getFromEditor())) return;
        String fromEditorStorePath = getFromEditorStorePath();
        // The source is <store>/<old year>/<id>.pdf. If it is missing, nothing is copied.
        String storedPdf = PathUtils.join(fromEditorStorePath, String.valueOf(basicinfoPojo.getYear()), basicinfoPojo.getId() + ".pdf");
        File f = new File(storedPdf);
        if (!(f.exists() && f.isFile())) return;
        String newPath = PathUtils.join(fromEditorStorePath, String.valueOf(newBasicinfoPojo.getYear()));
        File d = new File(newPath);
        if (!(d.exists() && d.isDirectory())) {
            d.mkdirs();
        }
        String newPdf = PathUtils.join(newPath, newBasicinfoPojo.getId() + ".pdf");
        // A copy failure is only printed. The conversion already saved stays in place.
        try {
            FileUtils.copyFile(storedPdf, newPdf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getFromEditorStorePath() {
        File f = new File(dbBackUpService.getBackDataPath());
        // The store sits beside the backup data path: <parent of backup
        // path>/EditorManagement/managed. The backup path must have a parent directory. The store
        // is created on first use.
        String path = PathUtils.join(f.getParentFile().getAbsolutePath(), "EditorManagement", "managed");
        File d = new File(path);
        if (!(d.exists() && d.isDirectory())) {
            d.mkdirs();
        }
        return path;
    }

    /**
     * A non-blank oId wins: each of its ids is mapped through spouseIdConvert. Without one, the
     * ids are derived from name and relation.
     */
    private String getSpouseIdAnother(Map<String, String> spouseIdConvert, String oId, String relation, String name) {
        if (StringUtils.isNotBlank(oId)) {
            String spouseIds = "";
            String[] ss = oId.split(",");
            for (int i = 0; i < ss.length; i++) {
                String spouseId = ss[i];
                // "11" is kept as given and never mapped.
                if (!StringUtils.equals("11", spouseId)) {
                    spouseId = spouseIdConvert.get(spouseId);
                }
                spouseIds += spouseId + ",";
            }
            if (spouseIds.length() > 0) {
                spouseIds = spouseIds.substring(0, spouseIds.length() - 1);
            }
            return spouseIds;
        } else {
            return getSpouseId(name, relation, spouseIdConvert);
        }
    }

    /**
     * Builds a comma-joined id list from parallel name and relation lists. "relation" needs at
     * least as many comma-separated entries as "name", or indexing throws. Example: name "A，B",
     * relation "01,04" gives lookup("oneself") + "," + lookup("04B"). A key missing from
     * spouseIdConvert joins in as the text "null".
     */
    private String getSpouseId(String name, String relation, Map<String, String> spouseIdConvert) {
        if (StringUtils.isBlank(name) || StringUtils.isBlank(relation)) {
            return null;
        }
        if (StringUtils.equals("11", relation)) {
            return relation;
        }
        // Only names have the full-width comma turned into ",". Relations must already use the
        // ASCII comma.
        name = name.replace("，", ",");
        String[] names = name.split(",");
        String[] relations = relation.split(",");
        String spouseIds = "";
        for (int i = 0; i < names.length; i++) {
            String n = names[i];
            String r = relations[i];
            String spouseId = "";
            // "01" looks up "oneself" and "02"/"03" look up "spouse". Any other code except "11"
            // is looked up as relation code followed by name.
            if ("01,02,03".contains(r)) {
                spouseId = spouseIdConvert.get("01".equals(r) ? "oneself" : "spouse");
            } else if (StringUtils.equals("11", r)) {
                spouseId = r;
            } else {
                spouseId = spouseIdConvert.get(r + n);
            }
            spouseIds += spouseId + ",";
        }
        if (spouseIds.length() > 0) {
            spouseIds = spouseIds.substring(0, spouseIds.length() - 1);
        }
        return spouseIds;
    }

    @Override
    public IBasicinfoListDto getLastInfoByParam(Map<String, Object> paramMap) {
        List<IBasicinfoListDto> list =  iBasicinfoMapper.getLastInfoByParam(paramMap);
        IBasicinfoListDto t = null;
        if(CollectionUtil.isNotEmpty(list)) {
            // Keeps the mapper's order and returns the first entry with report type "01", "03" or
            // "04", else null.
            List<IBasicinfoListDto> collect = list.stream().filter(e -> "01,03,04".contains(e.getReportType())).collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(collect)) {
                t = collect.get(0);
            }
        }

        return t;
    }

    @Override
    public String getMaxSecurityClass(String year) {
        String securityClass = iBasicinfoMapper.getMaxSecurityClass(year, AuthUtil.getUser().getUserId());
        // A blank result means no class was found and is reported as "0". The lookup is limited to
        // the current user.
        if(StringUtils.isBlank(securityClass))securityClass = "0";
        return securityClass;
    }

    @Override
    public void check2025JobLevel(Map<String, Object> param) {

        iIncompleteMapper.updateBasicinfoCmpForCheck2025JobLevel();
        iBasicinfoMapper.clear2025JobLevel6241();
    }

    @Override
    public void updateTJMark(Map<String, Object> param) {
        iBasicinfoMapper.updateTJMark(param);
    }
}
