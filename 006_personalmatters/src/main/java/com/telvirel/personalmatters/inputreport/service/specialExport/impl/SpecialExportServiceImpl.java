/*
 * Builds an .xls export with Apache POI: a header block on sheet rows 1 and 2, then one data row
 * per record, for either a basic-information sheet or one of many matter sheets chosen by a type
 * string. setCommonHeaderBySingleCell lays out the shared personal columns and returns its last
 * column index. setCustomHeaderBySingleCell takes that index as commonHeaderNum and places the
 * matter's own headers after it. setCellBySingleCell writes the records and fills the shared
 * columns through setRowOnBasic. Columns sit under their headers only when the FB and ZZB switches
 * and the internalRank flag agree across these calls.
 */
package com.telvirel.personalmatters.inputreport.service.specialExport.impl;

import com.alibaba.fastjson.JSONArray;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.SpecialqueryAbroad;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.dto.SpecialAbroadMatters;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.SpecialqueryIAroadNo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicQueryList;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.SpecialBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialBusiness;
import com.telvirel.personalmatters.inputreport.domain.business.dto.SpecialStockBusiness;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.SpecialCriminal;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.SpecialEmigrate;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.SpecialEmploy;
import com.telvirel.personalmatters.inputreport.domain.famliyProperty.dto.SpecialFamilyPropertyDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.SpecialForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.SpecialForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.SpecialFund;
import com.telvirel.personalmatters.inputreport.domain.house.dto.SpecialHouse;
import com.telvirel.personalmatters.inputreport.domain.income.dto.SpecialIncome;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.SpecialInsurance;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.SpecialIntermarryFS;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.SpecialIntermarryHmt;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.SpecquechgMarriageList;
import com.telvirel.personalmatters.inputreport.domain.other.dto.SpecialOtherMatters;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.SpecialOverSeasInvest;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.SpecialOverseasDeposit;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.SpecialOverseasFund;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.SpecialOverseasHouse;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.SpecialOverseasInsurance;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.SpecialOverseasStock;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.SpecialqueryPassportNo;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.SpecialqueryPassport;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.SpecialSalary;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.SpecialStationAborad;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.SpecialStock;
import com.telvirel.personalmatters.inputreport.service.specialExport.SpecialExportService;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanMap;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;
import org.springframework.stereotype.Service;

/**
 * 特殊导出 基于单元格实现
 */
@Service
public class SpecialExportServiceImpl implements SpecialExportService {
    /**
     * 设置公共表头信息
     *
     * @param wb     Excel表格对象
     * @param sheet  单个Sheet对象
     * @param type   Sheet类型（Basicinfo等）
     * @param param  导出条件对象
     * @return 表头填充到了第几列
     */
    @Override
    public int setCommonHeaderBySingleCell(HSSFWorkbook wb, HSSFSheet sheet,String type,Map<String,Object> param) {
        // The header style is built once per call and shared by every header cell that
        // setHeaderBySingleCell writes. That method also turns on text wrapping for this same
        // style object.
        HSSFCellStyle style = ExcelUtil.generateHeadStyle(wb,(short) 10, "宋体", true,"center", "center", "thin");
        // Each entry is {firstRow, lastRow, text, firstCol, lastCol, merge}, with 0-based row and
        // column indexes. Rows 1 and 2 form the header block; row 0 is not written by this class.
        List<Object[]> commonHeaderList = new ArrayList<>();  //公共表头封装内容
        // params must hold a non-null internalRank value, because toString() is called on it even
        // for Basicinfo. Boolean.valueOf gives true only for the text true in any letter case, so
        // values such as yes or 1 leave the internal-rank column out.
        Boolean internalRankShow = Boolean.valueOf(param.get("internalRank").toString());  //内部职级
        // celNum holds the column of the header entry most recently placed. After the last step it
        // is therefore the last column index, not a column count.
        int celNum = 0;  //最后一列的列号
        // Basicinfo gets no common header. The list stays empty, nothing is written and 0 is
        // returned, so that sheet's custom headers start at column 0.
        if (!"Basicinfo".equals(type)) {
            // With the FB switch on, a security-class column takes column 0 and the name column
            // moves to column 1. Both span rows 1 and 2 as vertical merges, which is why the group
            // title further down must start after them.
            if (SecurityUtil.isFBVersion()) {
                Object[] array = {1, 2, "密级",0,0,true};
                commonHeaderList.add(array);
                Object[] nameHeaderArray = {1, 2, "姓名",1,1,true};  // 填充值(第一行、最后一行、内容、第一列、最后一列、是否需要合并单元格)
                commonHeaderList.add(nameHeaderArray);
                celNum = 2;
            } else {
                Object[] nameHeaderArray = {1, 2, "姓名",0,0,true};  // 填充值(第一行、最后一行、内容、第一列、最后一列、是否需要合并单元格)
                commonHeaderList.add(nameHeaderArray);
                celNum = 1;
            }
            // From here on, each shared column is a single unmerged cell on row 2, placed at
            // celNum. The group title on row 1 is what covers them all.
            Object[] idCardArray = {2, 2, "身份证号", celNum, celNum, false};
            commonHeaderList.add(idCardArray);
            // celNum is advanced after each placed column, so the next entry lands one column to
            // the right.
            celNum++;
            Object[] workplaceHeaderArray = {2, 2, "工作单位", celNum, celNum, false};
            commonHeaderList.add(workplaceHeaderArray);
            celNum++;
            Object[] presentPostHeaderArray = {2, 2, "现任职务", celNum, celNum, false};
            commonHeaderList.add(presentPostHeaderArray);
            celNum++;
            Object[] jobLevelHeaderArray = {2, 2, "职务层次", celNum, celNum, false};
            commonHeaderList.add(jobLevelHeaderArray);
            celNum++;
            Object[] classLabelHeaderArray = {2, 2, "标签", celNum, celNum, false};
            commonHeaderList.add(classLabelHeaderArray);
            celNum++;
            Object[] rankHeaderArray = {2, 2, "职级", celNum, celNum, false};
            commonHeaderList.add(rankHeaderArray);
            celNum++;
            // The internal-rank column exists only when the flag is true, and it shifts every
            // later column one place to the right. setRowOnBasic and the Basicinfo row writer test
            // the same flag so that data cells stay in step with these headers.
            if(internalRankShow){
                Object[] onInternalRankHeaderArray = {2, 2, "内部职级", celNum, celNum, false};
                commonHeaderList.add(onInternalRankHeaderArray);
                celNum++;
            }
            Object[] unitTypeHeaderArray = {2, 2, "人员类别", celNum, celNum, false};
            commonHeaderList.add(unitTypeHeaderArray);
            celNum++;
            Object[] politicHeaderArray = {2, 2, "政治面貌", celNum, celNum, false};
            commonHeaderList.add(politicHeaderArray);
            celNum++;
            // celNum is not advanced after the on-job column, so it ends as that column's index.
            // The ZZB step below advances it only when it actually adds a column.
            Object[] onJobHeaderArray = {2, 2, "在职状态", celNum, celNum, false};
            commonHeaderList.add(onJobHeaderArray);
            // When BranchCache.isZZBVersion() is true, one more column follows and celNum moves
            // onto it, making that column the last index.
            if (BranchCache.isZZBVersion()) {
                celNum++;
                Object[] attirtubeHeaderArray = {2, 2, "归口单位", celNum, celNum, false};
                commonHeaderList.add(attirtubeHeaderArray);
            }
            //合并单元格
            Object[] infoHeaderArray = {1, 1, "干部基本信息", 1, celNum, true};
            // With the FB switch the title starts at column 2, because columns 0 and 1 are the two
            // vertical merges; otherwise it starts at column 1. In both cases it ends at celNum,
            // the last shared column, so it sits above every single-row header.
            if (SecurityUtil.isFBVersion()) {
                infoHeaderArray = new Object[]{1, 1, "干部基本信息", 2, celNum, true};
            }
            // The title is added after the row-2 cells. Its text is written in the row-1 cell at
            // firstCol, and the merge then spreads that cell over the row-1 positions above the
            // other shared columns.
            commonHeaderList.add(infoHeaderArray);
        }
        // For Basicinfo the list is empty, so this call writes nothing and no header row is
        // created.
        setHeaderBySingleCell(sheet,commonHeaderList,style);
        // Worked example: with no FB, no internal rank and no ZZB, name sits at column 0 and nine
        // row-2 columns follow at 1 through 9, so 9 is returned. FB adds one column and internal
        // rank one more, giving 11, and ZZB raises it to 12.
        return celNum;
    }

    /**
     * 设置各不同事项的自定义表头
     * @param wb               Excel表格对象
     * @param sheet            单个Sheet对象
     * @param commonHeaderNum  公共表头最大列数
     * @param headerArray      自定义表头内容数组
     * @param type             Sheet类型（Basicinfo等）
     */
    @Override
    public void setCustomHeaderBySingleCell(HSSFWorkbook wb, HSSFSheet sheet,int commonHeaderNum,JSONArray headerArray,String type) {
        // This is the same bold, centred, thin-bordered header style as the common header, built
        // again for this call.
        HSSFCellStyle style = ExcelUtil.generateHeadStyle(wb,(short) 10, "宋体", true,"center", "center", "thin");
        List<Object[]> customHeaderList = new ArrayList<>();  //单个Sheet自定义表头封装内容
        // Basicinfo headers sit on row 1 only, one per column starting at commonHeaderNum. That
        // value is 0 when it comes from the common header for Basicinfo, and the data rows for
        // this sheet start at row 2.
        if ("Basicinfo".equals(type)) {
            for (int i = 0;i < headerArray.size();i++) {
                // The element is stored as it is. setHeaderBySingleCell later calls toString() on
                // it, so each element of headerArray must be non-null.
                Object[] headArray = {1, 1, headerArray.get(i), commonHeaderNum + i, commonHeaderNum + i, false};
                customHeaderList.add(headArray);
            }
        } else {
            // Matter headers go on row 2, starting one column past the last shared column.
            // Example: commonHeaderNum 9 and three entries put them at columns 10, 11 and 12.
            for (int i = 0;i < headerArray.size();i++) {
                Object[] headArray = {2, 2, headerArray.get(i), commonHeaderNum + 1 + i, commonHeaderNum + 1 + i, false};
                customHeaderList.add(headArray);
            }
            // The group title spans row 1 from the first matter column to the last.
            // customHeaderList.size() is read before the title itself is added, so it equals the
            // number of matter headers. With commonHeaderNum 9 and three headers, the merge covers
            // columns 10 through 12.
            Object[] relativeItems = {1, 1, "有关事项信息", commonHeaderNum + 1, commonHeaderNum + customHeaderList.size(), true};
            customHeaderList.add(relativeItems);
        }
        // Every header row touched here is set to 25 points high, so the per-type height below
        // only takes effect because it is applied after this call.
        setHeaderBySingleCell(sheet,customHeaderList,style);
        // Row 2 holds the matter headers. For Basicinfo no header is placed on row 2, so the row
        // may be absent, and the null check then skips the height step.
        Row row = sheet.getRow(2);// 设置自定义行的行高
        if (row != null) {
            // The switch uses type exactly as passed, without the MATTER_FLAG_CONVERT lookup that
            // setCellBySingleCell applies. A null type would throw here once row 2 exists.
            // Business gets 75 points and AgencyBusiness and StockBusiness get 50; every other
            // type keeps the 25 points set by setHeaderBySingleCell.
            switch (type) {
                case "Business":
                    row.setHeightInPoints((short) 75);
                    break;
                case "AgencyBusiness":
                    row.setHeightInPoints((short) 50);
                    break;
                case "StockBusiness":
                    row.setHeightInPoints((short) 50);
                    break;
                default :
                    break;
            }
        }
    }

    /**
     * 填充数据
     * @param wb            Excel表格对象
     * @param sheet         单个Sheet对象
     * @param params 导出条件对象
     * @param dataList      每次查询出来的List集合
     */
    @Override
    public void setCellBySingleCell(HSSFWorkbook wb, HSSFSheet sheet, Map<String,Object> params, List<?> dataList) {
        // One non-bold, wrapped data style is built per call and reused for every cell of every
        // row this call writes.
        HSSFCellStyle style = ExcelUtil.generateHeadStyle(wb,(short) 10, "宋体", false,"center", "center", "thin");
        style.setWrapText(true);
        // Data starts at row 3, just below header rows 1 and 2. Basicinfo subtracts one from this
        // because its headers use row 1 only.
        Integer rowStart = 3;
        // params must contain non-null type, internalRank and showPdf entries, because toString()
        // is called on each of them.
        String type = params.get("type").toString();
        // A type that has an entry in CommonConstants.MATTER_FLAG_CONVERT is replaced by the
        // mapped name before the switch. Any other type is used unchanged.
        type = CommonConstants.MATTER_FLAG_CONVERT.get(type) == null ? type : CommonConstants.MATTER_FLAG_CONVERT.get(type);
        Boolean internalRank = Boolean.valueOf(params.get("internalRank").toString());
        // showPdf is parsed the same way as internalRank and only adds a column in the Basicinfo
        // branch.
        Boolean pdfFile = Boolean.valueOf(params.get("showPdf").toString());
        // Each case casts every list element to its own record class, so the list must hold only
        // that class, or a ClassCastException follows. A type that matches no case falls to
        // default and writes nothing. Row indexes are counted from rowStart on every call, so a
        // second call on the same sheet writes into the same rows rather than below them.
        switch (type) {
            case "Basicinfo":
                // Basicinfo rows start at row 2, one row above the matter sheets, which matches
                // its single header row. An existing row is fetched rather than created again,
                // because createRow on an occupied index would replace that row.
                for (int i = 0; i < dataList.size(); i++) {
                    BasicQueryList basicQueryList = (BasicQueryList) dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i - 1) == null ? sheet.createRow(rowStart + i - 1) : sheet.getRow(rowStart + i - 1);
                    // Basicinfo does not call setRowOnBasic; it writes its own column list. The
                    // header array passed to setCustomHeaderBySingleCell must name these columns
                    // in the same order, including the optional ones, for the labels to line up.
                    int rowCellNum = 0;
                    // Under the FB switch the security class name fills column 0 and shifts every
                    // later column by one.
                    if (SecurityUtil.isFBVersion()) {
                        row.createCell(rowCellNum).setCellValue(SecurityUtil.getSecurityClassName(basicQueryList.getSecurityClass()));
                        rowCellNum++;
                    }
                    row.createCell(rowCellNum).setCellValue(basicQueryList.getA0101());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(basicQueryList.getA0184());
                    rowCellNum++;
                    // On this sheet, year and report date come early, right after the two leading
                    // record fields. The matter sheets put them last.
                    row.createCell(rowCellNum).setCellValue(basicQueryList.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(basicQueryList.getReportDate());
                    rowCellNum++;
                    // Coded values pass through TranslateExcelUtil.getCodeNameForCode with the
                    // named code table before they are written. Plain text fields are written as
                    // they are.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",basicQueryList.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(basicQueryList.getWorkUnit());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(basicQueryList.getA0192());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("jobLevel",basicQueryList.getA0501b()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("Biaoqian",basicQueryList.getClassLabel()));
                    rowCellNum++;
                    // rowCellNum is not advanced after rank. The optional internal-rank cell and
                    // the next mandatory cell each advance it first, so either way the unit-type
                    // cell lands one past the last written cell.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("ZB09A",basicQueryList.getRank()));
                    if(internalRank){
                        rowCellNum++;
                        row.createCell(rowCellNum).setCellValue(basicQueryList.getInternalRank());
                    }
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("unitType",basicQueryList.getUnitType()));
                    rowCellNum++;
                    // The political status shows a single translated a0141 only when a0141 is set
                    // and a3921 is blank. When a0141 is null and a3921 is blank the cell is left
                    // empty. Otherwise both translations are joined with a full-width comma.
                    if (basicQueryList.getA0141() != null && StringUtils.isBlank(basicQueryList.getA3921())) {
                        row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("politic",basicQueryList.getA0141()));
                    } else if (basicQueryList.getA0141() == null && StringUtils.isBlank(basicQueryList.getA3921())) {
                        row.createCell(rowCellNum).setCellValue("");
                    } else {
                        row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("politic",basicQueryList.getA0141()) + "，" + TranslateExcelUtil.getCodeNameForCode("politic",basicQueryList.getA3921()));
                    }
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("onJob",basicQueryList.getOnJob()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(basicQueryList.getOtherMatters());
                    rowCellNum++;
                    // The merge-tag column shows 是 when the record has a non-blank tag and 否
                    // otherwise. The PDF column below follows the same pattern.
                    row.createCell(rowCellNum).setCellValue(StringUtils.isBlank(basicQueryList.getMergeTag()) ? "否" : "是");
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("sex",basicQueryList.getA0104()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("ethnic",basicQueryList.getA0117()));  //民族
                    rowCellNum++;
                    // The address value is passed through StringUtil.formatterAddress before it is
                    // written. The House and OverseasHouse sheets do the same with their address
                    // fields.
                    row.createCell(rowCellNum).setCellValue(StringUtil.formatterAddress(basicQueryList.getA0111A()));
                    // The PDF column exists only when showPdf is true. The header array must
                    // include a matching header in that case.
                    if(pdfFile){
                        rowCellNum++;
                        row.createCell(rowCellNum).setCellValue(StringUtils.isBlank(basicQueryList.getPdfFile()) ? "否" : "是");
                    }
                    // Under ZZB two more columns follow. The first shows 是 only when isNewCm is
                    // exactly the string 1 and 否 otherwise. The second holds the attirtubeValue
                    // text, or an empty string when that text is blank.
                    if (BranchCache.isZZBVersion()) {
                        rowCellNum++;
                        if (basicQueryList.getIsNewCm() != null && "1".equals(basicQueryList.getIsNewCm()) ) {
                            row.createCell(rowCellNum).setCellValue("是");
                        } else {
                            row.createCell(rowCellNum).setCellValue("否");
                        }
                        rowCellNum++;
                        if (StringUtils.isNotBlank(basicQueryList.getAttirtubeValue())) {
                            row.createCell(rowCellNum).setCellValue(basicQueryList.getAttirtubeValue());
                        } else {
                            row.createCell(rowCellNum).setCellValue("");
                        }
                    }
                    // This increment turns the last written index into a cell count for the style
                    // loop. Example: without FB, internal rank, PDF or ZZB, the cells fill columns
                    // 0 to 17, so the count is 18.
                    rowCellNum++;
                    // No null check is needed here, because createCell above wrote every index
                    // from 0 to the last one.
                    for (int k = 0; k < rowCellNum; k++) {
                        row.getCell(k).setCellStyle(style);
                    }
                }
                break;
            case "Marriage":
                // Matter sheets put the first record on row 3, the next on row 4, and so on,
                // directly under header rows 1 and 2.
                for (int i = 0; i < dataList.size(); i++) {
                    SpecquechgMarriageList specquechgMarriageList = (SpecquechgMarriageList)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    // setRowOnBasic fills the shared columns and returns the index of the last one
                    // it wrote, which is the same index setCommonHeaderBySingleCell returned for
                    // the header. Each matter field advances the cursor before writing, so the
                    // first one lands under the first matter header. Example: with no FB, internal
                    // rank or ZZB it returns 9.
                    rowCellNum = setRowOnBasic(rowCellNum, row, specquechgMarriageList,internalRank);
                    // The present-state column is always present. Records without a value get an
                    // empty cell, so later fields stay under their headers.
                    rowCellNum++;
                    if(specquechgMarriageList.getPresentState() != null){
                        row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("mrgPstSta",specquechgMarriageList.getPresentState()));
                    } else {
                        row.createCell(rowCellNum).setCellValue("");
                    }
                    rowCellNum++;
                    // The change situation is translated with the mrgChgSit table. The change date
                    // is taken from the record's text getter rather than formatted here.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("mrgChgSit",specquechgMarriageList.getChangeSituation()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specquechgMarriageList.getChangeDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specquechgMarriageList.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specquechgMarriageList.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specquechgMarriageList.getReportDate());
                    // The last increment makes rowCellNum a count. Example: base index 9 and six
                    // matter cells at columns 10 to 15 give 16, so the loop styles columns 0 to
                    // 15.
                    rowCellNum++;
                    // The loop skips any index that has no cell, so a column that was never
                    // created is left alone instead of causing a NullPointerException.
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "BodyStatus":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialBodyStatusDto specialBodyStatusDto = (SpecialBodyStatusDto)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialBodyStatusDto,internalRank);
                    rowCellNum++;
                    // Illness status uses the illnessSta table, and the affects-normal-work flag
                    // uses the shared boolean table. Name, hospital and current state are written
                    // as plain text.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("illnessSta",specialBodyStatusDto.getIllnessStatus()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialBodyStatusDto.getIllnessName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("boolean",specialBodyStatusDto.getAffectNormalWork()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialBodyStatusDto.getIllnessDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialBodyStatusDto.getHospital());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialBodyStatusDto.getActuality());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialBodyStatusDto.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialBodyStatusDto.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialBodyStatusDto.getReportDate());
                    // Nine matter cells at columns 10 to 18 after base index 9 give a count of 19
                    // in the plain setup.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "AbroadNo":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialqueryIAroadNo specialqueryPassport = (SpecialqueryIAroadNo)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialqueryPassport,internalRank);
                    rowCellNum++;
                    // Card number, issue date and validity date are written raw. Safekeeping and
                    // remark go through the safekeep and passportPs tables.
                    row.createCell(rowCellNum).setCellValue(specialqueryPassport.getCardNo());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialqueryPassport.getIssueDate());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialqueryPassport.getValidityDate());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("safekeep",specialqueryPassport.getSafekeep()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialqueryPassport.getCustodian());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("passportPs",specialqueryPassport.getRemark()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialqueryPassport.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialqueryPassport.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialqueryPassport.getReportDate());
                    // Nine matter cells follow the base here as well, so the plain setup gives
                    // columns 10 to 18 and a count of 19.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "Abroad":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialqueryAbroad specialqueryAbroad = (SpecialqueryAbroad)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialqueryAbroad,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialqueryAbroad.getStartDate());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialqueryAbroad.getEndDate());
                    rowCellNum++;
                    // The destination is written as plain text on this sheet. The Passport sheet
                    // instead translates its destination with the specialReg table.
                    row.createCell(rowCellNum).setCellValue(specialqueryAbroad.getToArea());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("abroadRsn",specialqueryAbroad.getCause()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialqueryAbroad.getApproveOrg());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialqueryAbroad.getCardNo());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialqueryAbroad.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialqueryAbroad.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialqueryAbroad.getReportDate());
                    // Nine matter cells again: columns 10 to 18, count 19 when neither FB,
                    // internal rank nor ZZB is on.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "PassportNo":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialqueryPassportNo specialquerychapass = (SpecialqueryPassportNo)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialquerychapass, internalRank);
                    rowCellNum++;
                    // This sheet adds a translated pass type before the card number. It therefore
                    // has one column more than AbroadNo, while sharing that sheet's safekeep and
                    // passportPs translations.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("passType",specialquerychapass.getPassType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialquerychapass.getCardNo());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialquerychapass.getIssueDate());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialquerychapass.getValidityDate());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("safekeep",specialquerychapass.getSafekeep()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialquerychapass.getCustodian());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("passportPs",specialquerychapass.getRemark()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialquerychapass.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialquerychapass.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialquerychapass.getReportDate());
                    // Ten matter cells after base 9 fill columns 10 to 19, so the count is 20.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "Passport":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialqueryPassport specialabroadExit = (SpecialqueryPassport)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialabroadExit,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialabroadExit.getStartDate());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialabroadExit.getEndDate());
                    rowCellNum++;
                    // The destination goes through the specialReg table, and the cause shares the
                    // abroadRsn table with the Abroad sheet.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("specialReg",specialabroadExit.getToArea()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("abroadRsn",specialabroadExit.getCause()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialabroadExit.getApproveOrg());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialabroadExit.getCardNo());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialabroadExit.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialabroadExit.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialabroadExit.getReportDate());
                    // Nine matter cells give columns 10 to 18 and a count of 19 in the plain
                    // setup.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "IntermarryFs":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialIntermarryFS specialIntermarry = (SpecialIntermarryFS)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialIntermarry,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIntermarry.getA3601());
                    rowCellNum++;
                    // The relation code uses the relation table, as do the family-member sheets
                    // further down. Marriage status uses the interMarSt table, while region is
                    // written raw.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialIntermarry.getA3604a()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIntermarry.getSpouseName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("interMarSt",specialIntermarry.getInterMarSt()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIntermarry.getRegion());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIntermarry.getSWorkUnit());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIntermarry.getSposition());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIntermarry.getRegisterDate());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialIntermarry.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIntermarry.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIntermarry.getReportDate());
                    // Eleven matter cells after base 9 fill columns 10 to 20, so the count is 21.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "IntermarryHmt":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialIntermarryHmt specialGensMarry = (SpecialIntermarryHmt)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialGensMarry,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialGensMarry.getA3601());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialGensMarry.getA3604a()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialGensMarry.getSpouseName());
                    rowCellNum++;
                    // The columns are the same as on IntermarryFs, but marriage status uses the
                    // unintMarSt table, and region is translated with specialReg instead of being
                    // written raw.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("unintMarSt",specialGensMarry.getInterMarSt()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("specialReg",specialGensMarry.getRegion()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialGensMarry.getsWorkUnit());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialGensMarry.getSposition());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialGensMarry.getRegisterDate());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialGensMarry.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialGensMarry.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialGensMarry.getReportDate());
                    // Eleven matter cells again give columns 10 to 20 and a count of 21.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "Emigrate":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialEmigrate specialEmigrate = (SpecialEmigrate)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialEmigrate,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmigrate.getA3601());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialEmigrate.getA3604a()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmigrate.getRegion());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmigrate.getCity());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmigrate.getCardNo());
                    rowCellNum++;
                    // Emigration category, intermarry flag, intermarry type and remark go through
                    // the emigCtg, boolean, intermarryTp and emigMrk tables. City and card number
                    // are plain text.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("emigCtg",specialEmigrate.getEmigCtg()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmigrate.getEmigDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("boolean",specialEmigrate.getIntermarryFlag()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("intermarryTp",specialEmigrate.getIntermarryType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("emigMrk",specialEmigrate.getRemark()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialEmigrate.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmigrate.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmigrate.getReportDate());
                    // Thirteen matter cells after base 9 fill columns 10 to 22, so the count is
                    // 23.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "StationedAbroad":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialStationAborad specialUnemigrate = (SpecialStationAborad)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialUnemigrate,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialUnemigrate.getA3601());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialUnemigrate.getA3604a()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialUnemigrate.getRegion());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialUnemigrate.getCity());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialUnemigrate.getEmigDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialUnemigrate.getEndDate());
                    // Under ZZB an overseas-type column is inserted after the end date.
                    // setRowOnBasic also adds its own ZZB column, so with ZZB the row is two cells
                    // wider, and the header array must contain the extra matter header in the same
                    // position.
                    if (BranchCache.isZZBVersion()) {
                        rowCellNum++;
                        row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("overseasType",specialUnemigrate.getOverseasType()));
                    }
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("emigSta",specialUnemigrate.getEmigSta()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialUnemigrate.getRemark());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialUnemigrate.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialUnemigrate.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialUnemigrate.getReportDate());
                    // Without ZZB, eleven cells at columns 10 to 20 give a count of 21. With ZZB
                    // the base index is 10 and twelve cells follow, giving a count of 23.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "Employ":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialEmploy specialEmploy = (SpecialEmploy)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialEmploy,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmploy.getA3601());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialEmploy.getA3604a()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("liveToge",specialEmploy.getLiveToge()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmploy.getSpWorkUnit());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmploy.getsPosition());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmploy.getEmpUnTp());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("politic",specialEmploy.getPolitics()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("overseas",specialEmploy.getIsOverseas()));
                    // This is the same ZZB overseas-type insertion as on StationedAbroad, here
                    // placed right after the is-overseas column, which uses the overseas table.
                    if (BranchCache.isZZBVersion()) {
                        rowCellNum++;
                        row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("overseasType",specialEmploy.getOverseasType()));
                    }
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmploy.getSpIdCard());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmploy.getSpouseName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("cardType",specialEmploy.getCardType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("isSenPst",specialEmploy.getIsSeniorPst()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialEmploy.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmploy.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialEmploy.getReportDate());
                    // Without ZZB, fifteen matter cells fill columns 10 to 24, so the count is 25.
                    // With ZZB the base index is 10 and sixteen cells follow, so the count is 27.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "Criminal":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialCriminal specialCriminal = (SpecialCriminal)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialCriminal,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialCriminal.getA3601());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialCriminal.getA3604a()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialCriminal.getInvestigateDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialCriminal.getReason());
                    rowCellNum++;
                    // Processing stage uses the processStg table. Reason and result are written as
                    // plain text.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("processStg",specialCriminal.getProcessStage()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialCriminal.getResult());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialCriminal.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialCriminal.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialCriminal.getReportDate());
                    // Nine matter cells after base 9 give columns 10 to 18 and a count of 19.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "Salary":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialSalary specialsalary = (SpecialSalary)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialsalary,internalRank);
                    rowCellNum++;
                    // Salary, bonus, other and total are written exactly as the record returns
                    // them. No sum is computed here, so the total column shows whatever the record
                    // holds.
                    row.createCell(rowCellNum).setCellValue(specialsalary.getSalary());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialsalary.getBonus());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialsalary.getOther());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialsalary.getTotal());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialsalary.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialsalary.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialsalary.getReportDate());
                    // Seven matter cells fill columns 10 to 16, so the count is 17.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "Income":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialIncome specialIncome = (SpecialIncome)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialIncome,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIncome.getLectures());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIncome.getWriting());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIncome.getConsult());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIncome.getReview());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIncome.getPainting());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIncome.getOther());
                    rowCellNum++;
                    // As on the Salary sheet, the total is taken from the record and not added up
                    // from the six income columns before it.
                    row.createCell(rowCellNum).setCellValue(specialIncome.getTotal());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialIncome.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIncome.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialIncome.getReportDate());
                    // Ten matter cells after base 9 give columns 10 to 19 and a count of 20.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "House":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialHouse specialHouse = (SpecialHouse)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialHouse,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialHouse.getSpName());
                    rowCellNum++;
                    // The source code is first looked up in the houseIn table.
                    String houseSourctType = TranslateExcelUtil.getCodeNameForCode("houseIn", specialHouse.getSource());
                    // If the houseIn result equals the raw code, ignoring case, the houseOut table
                    // is used instead. Example: source ABC with a houseIn result of abc switches
                    // to houseOut. Any other result, including null, is written as returned by
                    // houseIn.
                    if(null != houseSourctType && houseSourctType.equalsIgnoreCase(specialHouse.getSource())) {
                        houseSourctType = TranslateExcelUtil.getCodeNameForCode("houseOut", specialHouse.getSource());
                        row.createCell(rowCellNum).setCellValue(houseSourctType);
                    } else {
                        row.createCell(rowCellNum).setCellValue(houseSourctType);
                    }
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(StringUtil.formatterAddress(specialHouse.getAddress()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialHouse.getArea());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("houseNat",specialHouse.getNature()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialHouse.getTradeTime());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialHouse.getTradePrice());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialHouse.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialHouse.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialHouse.getReportDate());
                    // Ten matter cells fill columns 10 to 19, so the count is 20.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "OverseasHouse":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialOverseasHouse specialOverseasHouse = (SpecialOverseasHouse)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialOverseasHouse,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasHouse.getSpName());
                    rowCellNum++;
                    // The source is written as raw text here, without the houseIn and houseOut
                    // lookups used on the House sheet.
                    row.createCell(rowCellNum).setCellValue(specialOverseasHouse.getSource());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasHouse.getCountry());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(StringUtil.formatterAddress(specialOverseasHouse.getAddress()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasHouse.getArea());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasHouse.getTradeTime());
                    rowCellNum++;
                    // Currency uses the currency table. The total price and the RMB value are
                    // separate columns taken from the record, with no conversion between them
                    // here.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("currency",specialOverseasHouse.getCurrency()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasHouse.getTotalPrice());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasHouse.getRmb());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialOverseasHouse.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasHouse.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasHouse.getReportDate());
                    // Twelve matter cells after base 9 fill columns 10 to 21, so the count is 22.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "Stock":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialStock specialstock = (SpecialStock)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialstock,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialstock.getSpName());
                    rowCellNum++;
                    // Relation is translated. Stock code, stock name, quantity and market value
                    // are written as the record returns them.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialstock.getRelation()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialstock.getStockCode());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialstock.getStockName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialstock.getQuantity());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialstock.getMarketValue());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialstock.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialstock.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialstock.getReportDate());
                    // Nine matter cells give columns 10 to 18 and a count of 19.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "OverseasStock":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialOverseasStock specialOverseasStock = (SpecialOverseasStock)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialOverseasStock,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasStock.getSpName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialOverseasStock.getRelation()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasStock.getProductCode());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasStock.getProductName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasStock.getCountry());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasStock.getQuantity());
                    rowCellNum++;
                    // As on the other overseas asset sheets, currency is translated and both the
                    // market value and the RMB value are written as given.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("currency",specialOverseasStock.getCurrency()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasStock.getMarketValue());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasStock.getRmb());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialOverseasStock.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasStock.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasStock.getReportDate());
                    // Twelve matter cells after base 9 fill columns 10 to 21, so the count is 22.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "Fund":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialFund specialFund = (SpecialFund)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialFund,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialFund.getSpName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialFund.getRelation()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialFund.getFundCode());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialFund.getFundName());
                    rowCellNum++;
                    // Share and market value are written as the record returns them, with no
                    // rounding applied here.
                    row.createCell(rowCellNum).setCellValue(specialFund.getShare());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialFund.getMarketValue());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialFund.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialFund.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialFund.getReportDate());
                    // Nine matter cells give columns 10 to 18 and a count of 19.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "OverseasFund":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialOverseasFund specialOverseasFund = (SpecialOverseasFund)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialOverseasFund,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasFund.getSpName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialOverseasFund.getRelation()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasFund.getProductCode());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasFund.getProductName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasFund.getCountry());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasFund.getQuantity());
                    rowCellNum++;
                    // Currency uses the currency table. Product code, product name, country and
                    // quantity are plain values.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("currency",specialOverseasFund.getCurrency()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasFund.getMarketValue());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasFund.getRmb());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialOverseasFund.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasFund.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasFund.getReportDate());
                    // Twelve matter cells fill columns 10 to 21, so the count is 22.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "Insurance":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialInsurance specialinsurance = (SpecialInsurance)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialinsurance,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialinsurance.getSpName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialinsurance.getRelation()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialinsurance.getInsuranceName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialinsurance.getInsuranceCode());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialinsurance.getInsuranceCo());
                    rowCellNum++;
                    // Premium is written as the record returns it. Insurance name, code and
                    // company are plain text.
                    row.createCell(rowCellNum).setCellValue(specialinsurance.getPremium());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialinsurance.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialinsurance.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialinsurance.getReportDate());
                    // Nine matter cells give columns 10 to 18 and a count of 19.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "OverseasInsurance":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialOverseasInsurance specialOverseasInsurance = (SpecialOverseasInsurance)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialOverseasInsurance,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasInsurance.getSpName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialOverseasInsurance.getRelation()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasInsurance.getProductName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasInsurance.getProductCode());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasInsurance.getCountry());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasInsurance.getProductCompany());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("currency",specialOverseasInsurance.getCurrency()));
                    rowCellNum++;
                    // The investment amount and its RMB value are taken from the record as they
                    // are, next to the translated currency.
                    row.createCell(rowCellNum).setCellValue(specialOverseasInsurance.getInvestment());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasInsurance.getRmb());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialOverseasInsurance.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasInsurance.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverseasInsurance.getReportDate());
                    // Twelve matter cells after base 9 fill columns 10 to 21, so the count is 22.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "Business":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialBusiness specialbusiness = (SpecialBusiness)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialbusiness,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getSpName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialbusiness.getRelation()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getCreditCode());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getBusinessName());
                    rowCellNum++;
                    // Business type uses the bizType table, and register type two columns later
                    // uses the regType table.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("bizType",specialbusiness.getBusinessType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getRegisterCapital());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("regType",specialbusiness.getRegisterType()));
                    rowCellNum++;
                    // The shareholder, position and interest states all go through the
                    // deformConfirm table. Standard affirmation uses normStatus.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialbusiness.getShareholderState()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getPersonalCapital());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getProportion());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getReceivedCapital());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getChangeDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialbusiness.getPositionState()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getPosition());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getPositionDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("normStatus",specialbusiness.getStandardAffirm()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getRemark());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getEstablishDate());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getOperateScope());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getRegisterPlace());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getCity());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getOperatePlace());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialbusiness.getInterestState()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialbusiness.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialbusiness.getReportDate());
                    // This is the widest general business layout: twenty-six matter cells after
                    // base 9 fill columns 10 to 35, so the count is 36. Its header row is set to
                    // 75 points in setCustomHeaderBySingleCell.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "AgencyBusiness":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialAgencyBusiness specialAgencyBusiness = (SpecialAgencyBusiness)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialAgencyBusiness,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getSpName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialAgencyBusiness.getRelation()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getPracticeName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getPracticeCode());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getBusinessName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getCreditCode());
                    rowCellNum++;
                    // Agency type uses the agencyType table, and operation type two columns later
                    // uses the operationType table.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("agencyType",specialAgencyBusiness.getAgencyType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getRegisterCapital());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("operationType",specialAgencyBusiness.getOperationType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialAgencyBusiness.getShareholderState()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getPersonalCapital());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getProportion());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getReceivedCapital());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getChangeDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialAgencyBusiness.getPositionState()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getPosition());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getEntryDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("normStatus",specialAgencyBusiness.getStandardAffirm()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getDetail());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getOperateScope());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getEstablishDate());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getRegion());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getCity());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getOperatePlace());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialAgencyBusiness.getInterestState()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialAgencyBusiness.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialAgencyBusiness.getReportDate());
                    // Twenty-eight matter cells fill columns 10 to 37, so the count is 38. The
                    // header row for this type is set to 50 points.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "StockBusiness":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialStockBusiness specialStockBusiness = (SpecialStockBusiness)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialStockBusiness,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getSpName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialStockBusiness.getRelation()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getStockName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getStockCode());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getStockCapital());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getPersonalCapital());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getStockTo());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getSignDate());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getDueDate());
                    rowCellNum++;
                    // The stock and manager sections each have their own standard-affirmation
                    // column, and both use the normStatus table.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("normStatus",specialStockBusiness.getStockStandardAffirm()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getManagerName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getManagerCode());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialStockBusiness.getControllerState()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialStockBusiness.getShareholderState()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getPaidCapital());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getProportion());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getPaidDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getReceivedCapital());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialStockBusiness.getPositionState()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getPosition());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getPositionDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("normStatus",specialStockBusiness.getManagerStandardAffirm()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getDetail());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getManagerScope());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialStockBusiness.getInterestState()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialStockBusiness.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialStockBusiness.getReportDate());
                    // Twenty-eight matter cells give columns 10 to 37 and a count of 38. The
                    // header row is set to 50 points for this type.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "OverseasDeposit":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialOverseasDeposit specialoverseasdeposit = (SpecialOverseasDeposit)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialoverseasdeposit,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialoverseasdeposit.getSpName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialoverseasdeposit.getRelation()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialoverseasdeposit.getCountry());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialoverseasdeposit.getCity());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialoverseasdeposit.getBank());
                    // Under ZZB, the account column and a deposit-type column follow the bank.
                    // These two columns are absent otherwise.
                    if (BranchCache.isZZBVersion()) {
                        rowCellNum++;
                        row.createCell(rowCellNum).setCellValue(specialoverseasdeposit.getAccount());
                        String depositType = TranslateExcelUtil.getCodeNameForCode("depositType", specialoverseasdeposit.getDepositType());
                        // A non-blank deposit situation text replaces the translated deposit type
                        // in that column.
                        if (StringUtils.isNotBlank(specialoverseasdeposit.getDepositSituation())) {
                            depositType = specialoverseasdeposit.getDepositSituation();
                        }
                        rowCellNum++;
                        row.createCell(rowCellNum).setCellValue(depositType);
                    }
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("currency",specialoverseasdeposit.getCurrency()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialoverseasdeposit.getSumMoney());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialoverseasdeposit.getRmb());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialoverseasdeposit.getRemark());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialoverseasdeposit.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialoverseasdeposit.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialoverseasdeposit.getReportDate());
                    // Without ZZB, twelve matter cells fill columns 10 to 21, so the count is 22.
                    // With ZZB the base index is 10 and fourteen cells follow, so the count is 25.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "OverseasInvest":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialOverSeasInvest specialOverSeasinvest = (SpecialOverSeasInvest)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, specialOverSeasinvest,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverSeasinvest.getSpName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",specialOverSeasinvest.getRelation()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverSeasinvest.getCountry());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverSeasinvest.getCity());
                    rowCellNum++;
                    // Investment type uses the investType table, and the investment situation next
                    // to it is plain text.
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("investType",specialOverSeasinvest.getInvestType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverSeasinvest.getInvestSituation());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("currency",specialOverSeasinvest.getCurrency()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverSeasinvest.getSumMoney());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverSeasinvest.getRmb());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverSeasinvest.getRemark());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",specialOverSeasinvest.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverSeasinvest.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(specialOverSeasinvest.getReportDate());
                    // Thirteen matter cells after base 9 fill columns 10 to 22, so the count is
                    // 23.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "OtherMatters":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialOtherMatters otherMatters = (SpecialOtherMatters)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, otherMatters,internalRank);
                    rowCellNum++;
                    // A single free-text column holds the other-matters text, followed by the
                    // usual report type, year and report date.
                    row.createCell(rowCellNum).setCellValue(otherMatters.getOtherMatters());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",otherMatters.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(otherMatters.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(otherMatters.getReportDate());
                    // Four matter cells at columns 10 to 13 give a count of 14.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "AbroadMatters":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialAbroadMatters abroadMatters = (SpecialAbroadMatters)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, abroadMatters,internalRank);
                    rowCellNum++;
                    // This sheet has the same four-column shape as OtherMatters, with the
                    // abroad-matters text first.
                    row.createCell(rowCellNum).setCellValue(abroadMatters.getAbroadMatters());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",abroadMatters.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(abroadMatters.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(abroadMatters.getReportDate());
                    // Four matter cells give columns 10 to 13 and a count of 14.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "ForeignHonor":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialForeignHonorDto foreignHonorDto = (SpecialForeignHonorDto)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, foreignHonorDto,internalRank);
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignHonorDto.getHonorName());
                    rowCellNum++;
                    // The honor type is written raw here, not translated through a code table.
                    row.createCell(rowCellNum).setCellValue(foreignHonorDto.getHonorType());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignHonorDto.getGivenDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignHonorDto.getGivenReason());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignHonorDto.getOrganName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignHonorDto.getRegion());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignHonorDto.getRemark());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",foreignHonorDto.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignHonorDto.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignHonorDto.getReportDate());
                    // Ten matter cells after base 9 fill columns 10 to 19, so the count is 20.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "ForeignPublication":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialForeignPublicationDto foreignPublicationDto = (SpecialForeignPublicationDto)dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, foreignPublicationDto,internalRank);
                    rowCellNum++;
                    // The publication type is written raw, like the other publication fields; only
                    // the report type is translated.
                    row.createCell(rowCellNum).setCellValue(foreignPublicationDto.getPublType());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignPublicationDto.getPublName());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignPublicationDto.getPublishDateText());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignPublicationDto.getPublishAgency());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignPublicationDto.getPublishCountry());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignPublicationDto.getSubjectDomain());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType",foreignPublicationDto.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignPublicationDto.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(foreignPublicationDto.getReportDate());
                    rowCellNum++;
                    // The second increment takes the count one past the cells written. Example:
                    // with the last cell at column 18, rowCellNum becomes 20.
                    rowCellNum++;
                    // The loop therefore reaches index 19, where this call created no cell, and
                    // the null check skips that index.
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            case "FamilyProperty":
                for (int i = 0; i < dataList.size(); i++) {
                    SpecialFamilyPropertyDto family = (SpecialFamilyPropertyDto) dataList.get(i);
                    // 判断当前行是否已经实例化过
                    Row row = sheet.getRow(rowStart + i) == null ? sheet.createRow(rowStart + i) : sheet.getRow(rowStart + i);
                    int rowCellNum = 0;
                    rowCellNum = setRowOnBasic(rowCellNum, row, family,internalRank);
                    rowCellNum++;
                    // The two house counts are written as they are. The amount and area columns
                    // after them are rounded through stripFormatAndZeros.
                    row.createCell(rowCellNum).setCellValue(family.getHouseTotal());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(family.getFirstHouseTotal());
                    rowCellNum++;
                    // Each amount is rounded to four decimals and stripped of trailing zeros.
                    // Example: 85.123456 becomes 85.1235, and 120.5000 becomes 120.5.
                    row.createCell(rowCellNum).setCellValue(stripFormatAndZeros(family.getHouseArea(),4));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(stripFormatAndZeros(family.getHousePrice(),4));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(stripFormatAndZeros(family.getStockTotal(),4));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(stripFormatAndZeros(family.getFundTotal(),4));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(stripFormatAndZeros(family.getInsuranceTotal(),4));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(stripFormatAndZeros(family.getInvestTotal(),4));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(stripFormatAndZeros(family.getBusinessTotal(),4));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(stripFormatAndZeros(family.getOverseasDepositTotal(),4));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(stripFormatAndZeros(family.getOverseasInvestTotal(),4));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(stripFormatAndZeros(family.getOverseasTotal(),4));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(stripFormatAndZeros(family.getFamilyTotal(),4));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("reportType", family.getReportType()));
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(family.getYear());
                    rowCellNum++;
                    row.createCell(rowCellNum).setCellValue(family.getReportDate());
                    // Sixteen matter cells after base 9 fill columns 10 to 25, so the count is 26.
                    rowCellNum++;
                    for (int k = 0; k < rowCellNum; k++) {
                        if(row.getCell(k)!=null){
                            row.getCell(k).setCellStyle(style);
                        }
                    }
                }
                break;
            // An unmatched type leaves the sheet unchanged.
            default:
                break;
        }
    }

    /**
     * 按指定小数位数四舍五入，并去除末尾多余的0
     * @param decimalStr 数字字符串
     * @param num        保留的小数位数
     * @return 格式化后的字符串，入参为空时返回空串
     */
    public static String stripFormatAndZeros(String decimalStr,int num){
        // Null and the empty string both give an empty string. Whitespace-only text is not caught
        // here and reaches the BigDecimal constructor.
        if(StringUtils.isEmpty(decimalStr)){
            return "";
        }
        // The BigDecimal constructor throws NumberFormatException for text that is not a decimal
        // number. HALF_UP rounds ties away from zero, so 1.23455 becomes 1.2346 and -1.23455
        // becomes -1.2346.
        BigDecimal new_decimal = new BigDecimal(decimalStr).setScale(num, RoundingMode.HALF_UP);
        // stripTrailingZeros can switch to exponent form, and toPlainString turns it back into
        // digits. Example: 100 scaled to 100.0000 strips to 1E+2 and is printed as 100; 0.00004
        // rounds to 0.0000 and is printed as 0.
        return new_decimal.stripTrailingZeros().toPlainString();
    }


    /**
     * 基于单元格赋值实现
     * @param sheet       单个Sheet对象
     * @param headerList  表头内容list
     * @param style       对应的样式
     */
    private void setHeaderBySingleCell(HSSFSheet sheet, List<Object[]> headerList, HSSFCellStyle style) {
        // Entries are written in list order, each one as a cell and, when requested, a merged
        // region.
        for (Object[] cellArray : headerList) {
            // Values are read through toString(), so Integer and numeric String entries are both
            // accepted. A non-numeric value throws NumberFormatException.
            Integer firstRow = Integer.parseInt(cellArray[0].toString());
            Integer lastRow = Integer.parseInt(cellArray[1].toString());
            String content = cellArray[2].toString();
            Integer firstCol = Integer.parseInt(cellArray[3].toString());
            Integer lastCol = Integer.parseInt(cellArray[4].toString());
            Boolean isMerge = Boolean.valueOf(cellArray[5].toString());
            // An existing row is reused because createRow on an occupied index would replace the
            // row and drop the header cells already placed on it.
            Row row = sheet.getRow(firstRow) == null ? sheet.createRow(firstRow) : sheet.getRow(firstRow);
            // Every entry sets its row to 25 points, so any other header height has to be applied
            // after all entries are written.
            row.setHeightInPoints((short) 25);
            // Wrapping is set on the shared style object, so it applies to every cell already
            // using that style.
            style.setWrapText(true);
            // Only the first cell of a range gets the text and the style. The other cells of a
            // merged range receive only the borders below.
            Cell cell = row.createCell(firstCol);
            cell.setCellValue(content);
            cell.setCellStyle(style);
            // Merged ranges need all four border calls, because a border set through the style on
            // the first cell alone does not outline the whole block.
            if (isMerge) {
                CellRangeAddress cra = new CellRangeAddress(firstRow, lastRow, firstCol, lastCol);
                sheet.addMergedRegion(cra);
                // The RegionUtil calls draw thin borders along every edge of the merged range.
                RegionUtil.setBorderBottom(BorderStyle.THIN, cra, sheet);
                RegionUtil.setBorderLeft(BorderStyle.THIN, cra, sheet);
                RegionUtil.setBorderRight(BorderStyle.THIN, cra, sheet);
                RegionUtil.setBorderTop(BorderStyle.THIN, cra, sheet);
            }
        }
    }

    /**
     * 设置公共信息
     * @return 最后填充的列号
     */
    private int setRowOnBasic(int rowCellNum, Row row, Object obj, Boolean internalRank) {
        // BeanMap reads the record's bean properties by name, so any record class works as long as
        // it has getters for the property names looked up below.
        Map<Object, Object> beanMap = new BeanMap(obj);
        Map<String, String> map = new HashMap<>();
        // Values are copied as strings, with null kept as null. A property the record does not
        // have also yields null, and a null string is written as an empty cell.
        beanMap.forEach((key, value) -> map.put(key.toString(), value == null ? null : value.toString()));
        // The FB security-class cell mirrors the 密级 header at column 0 and shifts the rest right
        // by one.
        if (SecurityUtil.isFBVersion()) {
            row.createCell(rowCellNum).setCellValue(SecurityUtil.getSecurityClassName(map.get("securityClass")));
            rowCellNum++;
        }
        // The cells that follow match, column for column, the order of the headers in
        // setCommonHeaderBySingleCell.
        row.createCell(rowCellNum).setCellValue(map.get("a0101"));
        rowCellNum++;
        row.createCell(rowCellNum).setCellValue(map.get("a0184"));
        rowCellNum++;
        row.createCell(rowCellNum).setCellValue(map.get("workUnit"));
        rowCellNum++;
        row.createCell(rowCellNum).setCellValue(map.get("a0192"));
        rowCellNum++;
        row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("jobLevel", map.get("a0501b")));
        rowCellNum++;
        row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("Biaoqian", map.get("classLabel")));
        rowCellNum++;
        // As in the header, the internal-rank cell appears only when the flag is true, and the
        // cursor is advanced before each later cell.
        row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("ZB09A", map.get("rank")));
        if(internalRank){
            rowCellNum++;
            row.createCell(rowCellNum).setCellValue(map.get("internalRank"));
        }
        rowCellNum++;
        row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("unitType", map.get("unitType")));
        rowCellNum++;
        // A single translated a0141 is written when a0141 is set and a3921 is null or blank after
        // trimming. Otherwise both translations are joined with a full-width comma. Unlike the
        // Basicinfo branch, there is no separate empty-cell case when both are missing; that
        // combination also takes the joined form.
        if (map.get("a0141") != null && (map.get("a3921") == null || "".equals(map.get("a3921").trim()))) {
            row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("politic", map.get("a0141")));
        } else {
            row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("politic", map.get("a0141")) + "，" + TranslateExcelUtil.getCodeNameForCode("politic", map.get("a3921")));
        }
        rowCellNum++;
        row.createCell(rowCellNum).setCellValue(TranslateExcelUtil.getCodeNameForCode("onJob", map.get("onJob")));
        // Under ZZB the attirtubeValue cell fills the column of the 归口单位 header.
        if (BranchCache.isZZBVersion()) {
            rowCellNum++;
            row.createCell(rowCellNum).setCellValue(map.get("attirtubeValue"));
        }
        // The returned value is the index of the last cell written, not a count. The callers
        // advance it before writing each matter field.
        return rowCellNum;
    }

}
