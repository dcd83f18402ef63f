/*
 * Serves the statistics-side basic-info records of personal-matter reports, and most methods
 * simply hand a parameter map or entity to StaBasicinfoMapper and return its result. When
 * StatDataHelper.isZzbFunc() is on, the list, count and duplicate queries first call
 * getUnitListByUnitCategoryList. That call may add unitCategory, noUnitCategory, unitId and
 * unitList keys to the parameter map before the ZZB form of the query runs. deleteAll removes one
 * record and its rows in every detail table inside a single transaction. export builds an .xls
 * sheet with Apache POI, empties a class-path folder, writes the file there and returns its
 * relative path and name.
 */
package com.telvirel.personalmatters.statistic.service.basicinfo.impl;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import com.telvirel.personalmatters.statistic.domain.aborad.mapper.StaAboradNoMapper;
import com.telvirel.personalmatters.statistic.domain.abroad.mapper.StaAbroadMapper;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoListDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoTrunOutDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.mapper.StaBasicinfoMapper;
import com.telvirel.personalmatters.statistic.domain.basicinfo.pojo.StaBasicinfoPojo;
import com.telvirel.personalmatters.statistic.domain.bodystatus.mapper.StaBodyStatusMapper;
import com.telvirel.personalmatters.statistic.domain.business.mapper.StaBusinessMapper;
import com.telvirel.personalmatters.statistic.domain.criminal.mapper.StaCriminalMapper;
import com.telvirel.personalmatters.statistic.domain.emigrate.mapper.StaEmigrateMapper;
import com.telvirel.personalmatters.statistic.domain.employ.mapper.StaEmployMapper;
import com.telvirel.personalmatters.statistic.domain.fund.mapper.StaFundMapper;
import com.telvirel.personalmatters.statistic.domain.house.mapper.StaHouseMapper;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.domain.income.mapper.StaIncomeMapper;
import com.telvirel.personalmatters.statistic.domain.insurance.mapper.StaInsuranceMapper;
import com.telvirel.personalmatters.statistic.domain.intermarry.mapper.StaIntermarryFsMapper;
import com.telvirel.personalmatters.statistic.domain.intermarry.mapper.StaIntermarryHmtMapper;
import com.telvirel.personalmatters.statistic.domain.marriage.mapper.StaMarriageMapper;
import com.telvirel.personalmatters.statistic.domain.matterremark.mapper.StaMatterRemarkMapper;
import com.telvirel.personalmatters.statistic.domain.middle.mapper.StaMiddleTableMapper;
import com.telvirel.personalmatters.statistic.domain.other.mapper.StaOtherMattersMapper;
import com.telvirel.personalmatters.statistic.domain.overseas.mapper.StaOverseasDepositMapper;
import com.telvirel.personalmatters.statistic.domain.overseas.mapper.StaOverseasInvestMapper;
import com.telvirel.personalmatters.statistic.domain.overseasfund.mapper.StaOverseasFundMapper;
import com.telvirel.personalmatters.statistic.domain.overseashouse.mapper.StaOverseasHouseMapper;
import com.telvirel.personalmatters.statistic.domain.overseasinsurance.mapper.StaOverseasInsuranceMapper;
import com.telvirel.personalmatters.statistic.domain.overseasstock.mapper.StaOverseasStockMapper;
import com.telvirel.personalmatters.statistic.domain.passporno.mapper.StaPasspornoMapper;
import com.telvirel.personalmatters.statistic.domain.passport.mapper.StaPassportMapper;
import com.telvirel.personalmatters.statistic.domain.salary.mapper.StaSalaryMapper;
import com.telvirel.personalmatters.statistic.domain.spouse.mapper.StaSpouseMapper;
import com.telvirel.personalmatters.statistic.domain.stationed.mapper.StaStationedAbroadMapper;
import com.telvirel.personalmatters.statistic.domain.stock.mapper.StaStockMapper;
import com.telvirel.personalmatters.statistic.domain.stock.mapper.StaStockRemarkMapper;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class StaBasicinfoServiceImpl implements StaBasicinfoService {
    /**
     * Nearly every read, write and count in this class goes through this mapper, with the
     * parameter map passed on as given unless the ZZB unit filter has added keys first.
     */
    @Autowired
    private StaBasicinfoMapper staBasicinfoMapper;
    /**
     * This mapper and every mapper declared after it are used only by deleteAll, each to remove
     * the rows that belong to one basic-info record.
     */
    @Autowired
    private StaSpouseMapper staSpouseMapper;
    @Autowired
    private StaMarriageMapper staMarriageMapper;
    @Autowired
    private StaAboradNoMapper staAboradNoMapper;
    @Autowired
    private StaAbroadMapper staAbroadMapper;
    @Autowired
    private StaPasspornoMapper staPasspornoMapper;
    @Autowired
    private StaPassportMapper staPassportMapper;
    @Autowired
    private StaIntermarryFsMapper staIntermarryFsMapper;
    @Autowired
    private StaIntermarryHmtMapper staIntermarryHmtMapper;
    @Autowired
    private StaEmigrateMapper staEmigrateMapper;
    @Autowired
    private StaStationedAbroadMapper staStationedAbroadMapper;
    @Autowired
    private StaEmployMapper staEmployMapper;
    @Autowired
    private StaCriminalMapper staCriminalMapper;
    @Autowired
    private StaSalaryMapper staSalaryMapper;
    @Autowired
    private StaIncomeMapper staIncomeMapper;
    @Autowired
    private StaHouseMapper staHouseMapper;
    @Autowired
    private StaStockMapper staStockMapper;
    @Autowired
    private StaFundMapper staFundMapper;
    @Autowired
    private StaInsuranceMapper staInsuranceMapper;
    @Autowired
    private StaBusinessMapper staBusinessMapper;
    @Autowired
    private StaOverseasDepositMapper staOverseasDepositMapper;
    @Autowired
    private StaOverseasInvestMapper staOverseasInvestMapper;
    @Autowired
    private StaStockRemarkMapper staStockRemarkMapper;
    @Autowired
    private StaOtherMattersMapper staOtherMattersMapper;
    @Autowired
    private StaMiddleTableMapper staMiddleTableMapper;
    @Autowired
    private StaBodyStatusMapper staBodyStatusMapper;
    @Autowired
    private StaOverseasHouseMapper staOverseasHouseMapper;
    @Autowired
    private StaOverseasStockMapper staOverseasStockMapper;
    @Autowired
    private StaOverseasFundMapper staOverseasFundMapper;
    @Autowired
    private StaOverseasInsuranceMapper staOverseasInsuranceMapper;
    @Autowired
    private StaMatterRemarkMapper staMatterRemarkMapper;
    /**
     * Relative folder under the class path. getTmpPath turns it into the absolute directory that
     * export writes to, and export also returns it unchanged as the "path" value, so the two must
     * stay in step.
     */
    private static final String tmp_path= "static/stabasicinfo/";


    @Override
    public int insert(StaBasicinfoPojo pojo) {
        return staBasicinfoMapper.insert(pojo);
    }

    /**
     * Returns 0 for a null or empty list. Otherwise the return value depends on the database type,
     * as traced in the branches below.
     */
    @Override
    public int insertPojos(List<StaBasicinfoPojo> pojos) {
        int t_rtn=0;
        if(CollectionUtils.isNotEmpty(pojos)){
            // For SQLite each pojo is wrapped in its own one-element list and inserted on its own.
            // t_rtn is overwritten on each pass, so the per-call counts are not added up.
            if(SysConfig.databaseType == DatabaseType.SQLITE){
                for (int i = 0; i < pojos.size(); i++) {
                    List list=new ArrayList();
                    list.add(pojos.get(i));
                    t_rtn=staBasicinfoMapper.insertPojos(list);
                }
                // On the SQLite path the result is the input size, not a count from the mapper: 5
                // pojos give 5 whatever each insert reported.
                return pojos.size();
            }else{
                // Other databases get one batch call, and its count is returned as is.
                t_rtn=staBasicinfoMapper.insertPojos(pojos);
            }
        }
        return t_rtn;
    }

    @Override
    public int update(StaBasicinfoPojo pojo) {
        return staBasicinfoMapper.update(pojo);
    }

    @Override
    public List<BasicInfoExport> getTurnData(Map<String, Object> param) {
        return staBasicinfoMapper.getTurnData(param);
    }

    @Override
    public List<DulyBasicInfo> getTurnDataForDuly(Map<String, Object> param) {
        return staBasicinfoMapper.getTurnDataForDuly(param);
    }

    @Override
    public StaBasicinfoDto getBasicinfoById(String id) {
        return staBasicinfoMapper.getBasicinfoById(id);
    }

    @Override
    @Transactional
    public int deleteAll(StaBasicinfoDto basicinfo) {
        Map<String,Object> param=new HashMap<>();
        // Every detail mapper is filtered by the "basicinfoId" key. The basic-info and
        // middle-table deletes further down use a separate map keyed "bid" instead.
        param.put("basicinfoId", basicinfo.getId());
        staSpouseMapper.delete(param);
        staMarriageMapper.deletePreData(param);
        staAboradNoMapper.delete(param);
        staAbroadMapper.delete(param);
        staPasspornoMapper.delete(param);
        staPassportMapper.delete(param);
        staIntermarryFsMapper.delete(param);
        staIntermarryHmtMapper.delete(param);
        staEmigrateMapper.delete(param);
        staStationedAbroadMapper.delete(param);
        staEmployMapper.deletePreData(param);
        staCriminalMapper.delete(param);
        staSalaryMapper.delete(param);
        staIncomeMapper.delete(param);
        staHouseMapper.delete(param);
        staStockMapper.delete(param);
        staFundMapper.delete(param);
        staInsuranceMapper.delete(param);
        // Business data spans three deletes (own, agency and stock business), and each must run so
        // that none of them keeps rows for the removed record.
        staBusinessMapper.deleteBusiness(param);
        staBusinessMapper.deleteAgencyBusiness(param);
        staBusinessMapper.deleteStockBusiness(param);
        staOverseasDepositMapper.delete(param);
        staOverseasInvestMapper.delete(param);
        staStockRemarkMapper.deletePreData(param);
        staOtherMattersMapper.deletePreData(param);
        staBodyStatusMapper.delete(param);
        staMatterRemarkMapper.delete(param);
        staOverseasHouseMapper.delete(param);
        staOverseasStockMapper.delete(param);
        staOverseasFundMapper.delete(param);
        staOverseasInsuranceMapper.delete(param);

        // Detail rows are removed before the basic-info row itself, and the middle-table row is
        // removed last.
        Map<String,Object> delParam=new HashMap<String,Object>();
        delParam.put("bid",basicinfo.getId());
        staBasicinfoMapper.deletePreData(delParam); // 基本信息表
        // The middle table is split by year: a record with year 2021 is deleted from
        // t_sta_middle_2021. The key is added after deletePreData has already run, so that delete
        // sees only "bid".
        delParam.put("tableName","t_sta_middle_" + basicinfo.getYear());
        staMiddleTableMapper.deleteByParam(delParam);
        // Returns 1 whatever the mappers report, including when no rows matched.
        return 1;
    }

    @Override
    public StaBasicinfoPojo getById(String id) {
        return staBasicinfoMapper.getById(id);
    }

    @Override
    public Integer getMinYear() {
        return staBasicinfoMapper.getMinYear();
    }

    @Override
    public Integer getMaxYear() {
        return staBasicinfoMapper.getMaxYear();
    }

    @Override
    public Integer getTotalCount() {
        return staBasicinfoMapper.getTotalCount();
    }

    /**
     * In ZZB mode the caller's map is copied first, so the keys written by the unit lookup and
     * "isZZB" stay out of queryParam. Outside ZZB mode queryParam goes to the mapper untouched.
     */
    @Override
    public List<StaBasicinfoListDto> getDuplicateBasicInfoByIdCard(Map<String, Object> queryParam) {
        if(StatDataHelper.isZzbFunc()) {
            Map<String,Object> param = new HashMap<String,Object>();
            param.putAll(queryParam);
            // Fills unitCategory or noUnitCategory and unitId in the copy when the title names a
            // unit category and inclSubFlg is "1". Otherwise the list comes back empty and no unit
            // filter is added.
            List<String> unitList  = this.getUnitListByUnitCategoryList(param);
            param.put("isZZB", "1");
            if(unitList.size() > 0) {
                param.put("unitList", unitList);
            }
            return staBasicinfoMapper.getDuplicateBasicInfoByIdCard(param);
        }else {
            return staBasicinfoMapper.getDuplicateBasicInfoByIdCard(queryParam);
        }
    }

    /**
     * Uses the same ZZB copy-and-filter steps as getDuplicateBasicInfoByIdCard, then calls the
     * leader-specific duplicate query.
     */
    @Override
    public List<String> getDuplicateIdCardForLeader(Map<String, Object> queryParam) {
        if(StatDataHelper.isZzbFunc()) {
            Map<String,Object> param = new HashMap<String,Object>();
            param.putAll(queryParam);
            List<String> unitList  = this.getUnitListByUnitCategoryList(param);
            param.put("isZZB", "1");
            if(unitList.size() > 0) {
                param.put("unitList", unitList);
            }
            return staBasicinfoMapper.getDuplicateIdCardForLeader(param);
        }else {
            return staBasicinfoMapper.getDuplicateIdCardForLeader(queryParam);
        }
    }

    @Override
    public List<String> getDuplicateBasicInfoForList(Map<String, Object> queryParam) {
        return staBasicinfoMapper.getDuplicateBasicInfoForList(queryParam);
    }

    @Override
    public List<StaBasicinfoListDto> getDuplicateBasicInfoForBInfo(Map<String, Object> queryParam) {
        return staBasicinfoMapper.getDuplicateBasicInfoForBInfo(queryParam);
    }

    @Override
    public List<StaBasicinfoListDto> getDuplicateBasicInfoForSInfo(Map<String, Object> queryParam) {
        return staBasicinfoMapper.getDuplicateBasicInfoForSInfo(queryParam);
    }

    /**
     * Unlike the duplicate queries, this writes the unit keys straight into the caller's map, so a
     * caller that reuses param afterwards sees unitList, unitId and the category keys.
     */
    @Override
    public Integer getInforCount(Map<String, Object> param) {
        if(StatDataHelper.isZzbFunc()) {
            List<String> unitList  = this.getUnitListByUnitCategoryList(param);
            if(unitList.size() > 0) {
                param.put("unitList", unitList);
            }
            // The ZZB count query runs even when unitList was not added, meaning the title was not
            // a unit category or inclSubFlg was not "1".
            return staBasicinfoMapper.getInforCountZZB(param);
        }else {
            return staBasicinfoMapper.getInforCount(param);
        }
    }

    /**
     * The String entries are copied into a new Object-typed map, so keys written by the lookup
     * land in that copy and never in the caller's map.
     */
    @Override
    public List<String> getUnitListByUnitCategoryListForStringMap(Map<String, String> param) {
        Map<String, Object> paramObj = new HashMap<String,Object>();
        param.forEach(paramObj::put);
        return this.getUnitListByUnitCategoryList(paramObj);
    }

    /**
     * Turns a unit-category "title" into the ids of matching import units and rewrites param along
     * the way. When the condition does not hold, the result is an empty list and param is left
     * alone.
     */
    @Override
    public List<String> getUnitListByUnitCategoryList(Map<String, Object> param) {
        List<String> unitList = new ArrayList<String>();
        //当按单位类型查询时，查出符合条件的导入单位
        if(StatDataHelper.getUnitCategoryList().contains(param.get("title")) && "1".equals(param.get("inclSubFlg"))){
            // An ordinary category is matched directly as unitCategory.
            if(!"其他".equals(param.get("title"))) {
                param.put("unitCategory",param.get("title"));
            }else {
                // For the category "其他" the filter is turned round: "其他" is removed from the list
                // StatDataHelper returns, and the remaining names are passed as noUnitCategory, so
                // units outside every named category match.
                List<String> categoryList = StatDataHelper.getUnitCategoryList();
                categoryList.remove("其他");
                param.put("noUnitCategory", categoryList);
            }
            List<StaImportUnit> list = staBasicinfoMapper.getImportUnitByUnitCategory(param);
            // When no import unit matches, the single entry NO_UNIT is returned. The list is
            // therefore never empty in this branch, so callers still attach a unitList filter.
            if(list.size() == 0) {
                unitList.add("NO_UNIT");
            }else {
                list.forEach(e -> unitList.add(e.getUnitId()));
            }
            // unitId is overwritten with the category title, replacing any unit id the caller had
            // put in param.
            param.put("unitId", param.get("title"));
        }
        return unitList;
    }

    @Override
    public List<BasicInfoExport> getExcelBasic(Map<String, Object> param) {
        return staBasicinfoMapper.getExcelBasic(param);
    }

    @Override
    public List<BasicInfoExport> getExcelBasicContainDuly(Map<String, Object> param) {
        return staBasicinfoMapper.getExcelBasicContainDuly(param);
    }

    @Override
    public int getToTransferCount(Map<String, Object> queryParam) {
        return staBasicinfoMapper.getToTransferCount(queryParam);
    }

    @Override
    public List<StaBasicinfoTrunOutDto> getToTransferList(Map<String, Object> queryParam) {
        return staBasicinfoMapper.getToTransferList(queryParam);
    }

    /**
     * Mirrors getInforCount, including the writes into the caller's map, but returns rows from the
     * ZZB or plain list query.
     */
    @Override
    public List<StaBasicinfoListDto> getInforList(Map<String, Object> param) {
        if(StatDataHelper.isZzbFunc()) {
            List<String> unitList  = this.getUnitListByUnitCategoryList(param);
            if(unitList.size() > 0) {
                param.put("unitList", unitList);
            }
            return staBasicinfoMapper.getInforListZZB(param);
        }else {
            return staBasicinfoMapper.getInforList(param);
        }
    }

    @Override
    public int deletePreData(Map<String,Object> param){
        return staBasicinfoMapper.deletePreData(param);
    }

    @Override
    public int getBasicInfoDataCount(Map<String, Object> param) {
        return staBasicinfoMapper.getBasicInfoDataCount(param);
    }

    @Override
    public List<StaBasicinfoDto> getStaBasicInfoData(Map<String, Object> param) {
        return staBasicinfoMapper.getStaBasicInfoData(param);
    }

    @Override
    public void updateByRecordid(Map<String, Object> params) {
        staBasicinfoMapper.updateByRecordid(params);
    }

    @Override
    public long getCountByYears(Map<String, Object> params) {
        return  staBasicinfoMapper.getCountByYears(params);
    }

    /**
     * Produces one sheet with a header row and one row per dto in list order. An empty list gives
     * a file with only the header.
     */
    @Override
    public Map<String,Object> export(List<StaBasicinfoListDto> datas) {
        // 创建HSSFWorkbook
        HSSFWorkbook wb = new HSSFWorkbook();
        // 创建一个Sheet页
        Sheet sheet = wb.createSheet("Sheet1");
        // Each width lines up by index with the title in headTitle, so both arrays must change
        // together.
        int[] headWidth=new int[]{2000,4000,2000,6000,6000,6000,9000,9000,9000,9000,9000,9000,6000,6000};
        String[] headTitle=new String[]{"年度","姓名","性别","身份证号","报告日期","填报类型","工作单位","现任职务","职务层次","标签","职级","所属单位","政治面貌","在职状态"};
        // The FB version puts a 密级 column first, giving 15 widths and titles instead of 14. Every
        // later column then moves one place to the right.
        if(SecurityUtil.isFBVersion()){
            headWidth=new int[]{2000,2000,4000,2000,6000,6000,6000,9000,9000,9000,9000,9000,9000,6000,6000};
            headTitle=new String[]{"密级","年度","姓名","性别","身份证号","报告日期","填报类型","工作单位","现任职务","职务层次","标签","职级","所属单位","政治面貌","在职状态"};
        }
        // Header and body cells share one style builder. They differ only in the bold flag, with
        // bold true for the header.
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center","thin");
        ExcelUtil.generateHead(sheet,headWidth,headTitle, (short)700,style_head,1);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center","center","thin");
        for (int i = 0; i < datas.size(); i++) {
            StaBasicinfoListDto po = datas.get(i);
            // Data starts at row index 1; this loop never writes row 0. Each row is set to a
            // height of 450.
            Row row = sheet.createRow(i + 1);//表格行
            row.setHeight((short) (450));
            // c is the running column index, so the data cells start at 0 normally and at 1 after
            // the 密级 cell in the FB version.
            int c = 0;
            if(SecurityUtil.isFBVersion()){
                Cell cx = row.createCell(c++);//表格列
                cx.setCellStyle(style_text);
                cx.setCellValue(SecurityUtil.getSecurityClassName(po.getSecurityClass()));
            }

            Cell c0 = row.createCell(c++);
            c0.setCellStyle(style_text);
            c0.setCellValue(po.getYear());
            Cell c1 = row.createCell(c++);
            c1.setCellStyle(style_text);
            c1.setCellValue(po.getA0101());
            Cell c2 = row.createCell(c++);
            c2.setCellStyle(style_text);
            // Coded fields are shown through TranslateExcelUtil using the named code type ("sex",
            // "reportType", "jobLevel" and so on). A blank code becomes an empty cell without any
            // lookup.
            c2.setCellValue(StringUtils.isBlank(po.getA0104()) ? "" : TranslateExcelUtil.getCodeNameForCode("sex",po.getA0104()));
            Cell c3 = row.createCell(c++);
            c3.setCellStyle(style_text);
            c3.setCellValue(po.getA0184());
            Cell c4 = row.createCell(c++);
            c4.setCellStyle(style_text);
            // The report date is written as formatted text in yyyy-MM-dd form rather than as an
            // Excel date value.
            c4.setCellValue(DateUtils.format(po.getReportDate(), "yyyy-MM-dd"));
            Cell c5 = row.createCell(c++);
            c5.setCellStyle(style_text);
            c5.setCellValue(StringUtils.isBlank(po.getReportType()) ? "" : TranslateExcelUtil.getCodeNameForCode("reportType",po.getReportType()));
            Cell c6 = row.createCell(c++);
            c6.setCellStyle(style_text);
            c6.setCellValue(po.getWorkUnit());
            Cell c7 = row.createCell(c++);
            c7.setCellStyle(style_text);
            c7.setCellValue(po.getA0192());
            Cell c8 = row.createCell(c++);
            c8.setCellStyle(style_text);
            c8.setCellValue(StringUtils.isBlank(po.getA0501B()) ? "" : TranslateExcelUtil.getCodeNameForCode("jobLevel",po.getA0501B()));
            Cell c9 = row.createCell(c++);
            c9.setCellStyle(style_text);
            c9.setCellValue(StringUtils.isBlank(po.getClassLabel()) ? "" : TranslateExcelUtil.getCodeNameForCode("Biaoqian",po.getClassLabel()));
            Cell c10 = row.createCell(c++);
            c10.setCellStyle(style_text);
            c10.setCellValue(StringUtils.isBlank(po.getRank()) ? "" : TranslateExcelUtil.getCodeNameForCode("ZB09A",po.getRank()));
            Cell c11 = row.createCell(c++);
            c11.setCellStyle(style_text);
            c11.setCellValue(po.getUnitName());
            Cell c12 = row.createCell(c++);
            c12.setCellStyle(style_text);
            // Political status joins two coded fields into one cell. See transPolitic for how they
            // are combined.
            c12.setCellValue(this.transPolitic(po.getA0141(), po.getA3921()));
            Cell c13 = row.createCell(c++);
            c13.setCellStyle(style_text);
            c13.setCellValue(StringUtils.isBlank(po.getOnJob()) ? "" : TranslateExcelUtil.getCodeNameForCode("onJob",po.getOnJob()));
        }
        // The file name is the result of SecurityUtil.prefixDefault() followed by 报告人信息表, and
        // ".xls" is added both when writing and in the returned values.
        String fileName = SecurityUtil.prefixDefault() + "报告人信息表";
        String tmpPath = getTmpPath();
        // The temporary folder is emptied before each write, so files from earlier exports are
        // deleted.
        this.clearTmpPath(tmpPath);
        ExcelUtil.writeExcel(wb, fileName, tmpPath);
        Map<String, Object> map = new HashMap<String, Object>();
        // "path" is relative to the class path (static/stabasicinfo/ plus the name), not the
        // absolute directory the file was written to.
        map.put("path", tmp_path + fileName + ".xls");
        map.put("filename", fileName + ".xls");
        return map;
    }

    /**
     * Reorders the looked-up dtos to follow idCardList and records every id card with no match.
     * noSearchList is an output parameter that is appended to, not cleared.
     */
    @Override
    public List<StaBasicinfoTrunOutDto> sortAndFindNoSearch(List<StaBasicinfoTrunOutDto> list, List<String> idCardList, List<String> noSearchList) {
        Map<String, StaBasicinfoTrunOutDto> temp = new HashMap<>();
        // Keys are the trimmed A0184 values, while the ids in idCardList are used as given. If two
        // dtos share a trimmed id card, the later one replaces the earlier.
        list.forEach(e -> temp.put(e.getA0184().trim(), e));
        List<StaBasicinfoTrunOutDto>  orderList = new ArrayList<>();
        // Example: list holds dtos for X and Y, and idCardList is [Y, Z, X]. The result is [Y, X]
        // and Z is appended to noSearchList. An id repeated in idCardList adds its dto twice.
        idCardList.forEach(e -> {
            if(temp.containsKey(e)) {
                orderList.add(temp.get(e));
            }else {
                noSearchList.add(e);
            }
        });
        return orderList;
    }

    /**
     * Translates both codes through the "politic" dictionary and joins them with a full-width
     * comma. Both present gives "A，B", only one gives that one alone, and neither gives "".
     */
    private String transPolitic(String a0141, String a3921) {
        String _a0141 = StringUtils.isBlank(a0141) ? "" : TranslateExcelUtil.getCodeNameForCode("politic",a0141);
        String _a3921 = StringUtils.isBlank(a3921) ? "" : TranslateExcelUtil.getCodeNameForCode("politic",a3921);
        String result = "";
        if(StringUtils.isNotBlank(_a0141)) {
            if(StringUtils.isNotBlank(_a3921)) {
                result = _a0141 + "，" + _a3921;
            }else {
                result = _a0141;
            }
        }else {
            result = _a3921;
        }
        return result;
    }

    /**
     * Builds the absolute export directory from the class path plus tmp_path, then URL-decodes it
     * so escapes such as %20 in the class path become real characters.
     */
    private String getTmpPath() {
        String tmpPath = null;
        try {
            tmpPath = PathUtils.getClassPath() + File.separator+tmp_path;
            tmpPath = URLDecoder.decode(tmpPath,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return tmpPath;
    }

    /**
    * 清空临时目录
    */
    private void clearTmpPath(String tmpPath) {
        // A null path skips all file work.
        if (tmpPath == null) {
            return;
        }
        File dir = new File(tmpPath);
        // A missing folder, including its parent folders, is created so that the following write
        // has a target.
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            if (dir.isDirectory()) {
                // Each entry in the folder is removed with FileUtils.delQuietly. The folder itself
                // is kept.
                for (File f : dir.listFiles()) {
                    FileUtils.delQuietly(f);
                }
            } else {
                dir.mkdirs();
            }
        }
    }
}
