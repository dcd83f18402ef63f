/*
 * Builds three .xls checklists for a requested year and writes each to a dated folder under the
 * class path's static directory. The three lists cover unchecked report rows, ID card check
 * results and large-amount confirmations. Each endpoint reads the logged-in user and their unit's
 * contact, then uses Apache POI to build title, unit, header and data rows from a basic-info
 * query. It then saves the workbook and returns its relative path and name. When
 * SecurityUtil.isFBVersion() is true, each sheet gains a leading 密级 column, so merges, widths,
 * titles and cell indexes all shift by one.
 */
package com.telvirel.personalmatters.inputreport.api.merging;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoDeformity;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.Datareportdto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every handler here is a POST that takes year, an optional pwd and an optional secret, and
 * returns a ReturnMsg wrapping the compressed result map.
 */
@Api(tags = "数据管理-年度数据上报-导出当前一览表")
@RestController
@RequestMapping(value = "/API/sysExport")
public class SysExportController {
    /**
     * Only the unit record's contact is read, for the 填表人 cell in row 1 of each sheet.
     */
    @Autowired
    private SysUnitinfoService sysUnitinfoService;
    /**
     * Runs the three per-year queries whose records become the data rows.
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;

    /**
     * Exports records matching isCheck 00, reportType 01 and isTransfer 0, translating coded
     * fields through TranslateExcelUtil dictionaries cell by cell. Data rows start at row 3, after
     * the title, unit and header rows.
     */
    @ApiOperation("导出当前一览表-报告表信息校对")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度",
                    required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/idreportExcel")
    @ResponseBody
    public ReturnMsg idreportExcel(String year, @RequestParam(value="pwd", defaultValue="", required=false) String pwd, @Nullable String secret) throws Exception {
        // The user supplies the org name for row 1, the org id for the unit lookup and the data
        // scope below. The looked-up unit must exist, because its contact is read without a null
        // check.
        LoginUser user = AuthUtil.getUser();
        SysUnitinfoPojo sysUnitinfoPojo = sysUnitinfoService.getById(user.getOrgId());
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("领导干部个人有关事项未审核信息一览表");

        //创建第一栏标题，单元格合并
        HSSFCellStyle style_topHead = ExcelUtil.generateHeadStyle(wb, (short) 22, "方正小标宋简体", true, "center", "center", "none");
        Row topHeadTitle = sheet.createRow(0);
        Cell cell0 = topHeadTitle.createCell(0);
        // POI row height is in twentieths of a point, so 50 * 20 = 1000 gives a 50-point title
        // row.
        topHeadTitle.setHeight((short) (50 * 20));
        cell0.setCellStyle(style_topHead);
        cell0.setCellValue(year + "年度领导干部个人有关事项未审核信息一览表");

        CellRangeAddress region = null;
        // The title merge spans exactly the data columns: 0..11 for the 12 titles with 密级, 0..10
        // for the 11 without.
        if (SecurityUtil.isFBVersion()) {
            region = new CellRangeAddress(0, 0, 0, 11);
            sheet.addMergedRegion(region);
        } else {
            region = new CellRangeAddress(0, 0, 0, 10);
            sheet.addMergedRegion(region);
        }
        // 第二栏标题，单元格合并
        HSSFCellStyle style_topMid1 = ExcelUtil.generateHeadStyle(wb, (short) 12, "楷体_GB2312", false, "left", "center", "none");
        HSSFCellStyle style_topMid2 = ExcelUtil.generateHeadStyle(wb, (short) 12, "楷体_GB2312", false, "right", "center", "none");
        Row topMid = sheet.createRow(1);
        Cell cell1_1 = topMid.createCell(0);
        // The contact cell starts at column 4 and is right-aligned across the merge 4..10 (4..11
        // with 密级), while the unit name fills 0..3.
        Cell cell1_2 = topMid.createCell(4);

        cell1_1.setCellStyle(style_topMid1);
        cell1_1.setCellValue("单位（盖章）：" + user.getOrgName());
        cell1_2.setCellStyle(style_topMid2);
        cell1_2.setCellValue("填表人：" + sysUnitinfoPojo.getContact());

        CellRangeAddress region1_1 = new CellRangeAddress(1, 1, 0, 3);
        sheet.addMergedRegion(region1_1);
        if (SecurityUtil.isFBVersion()) {
            CellRangeAddress region1_2 = new CellRangeAddress(1, 1, 4, 11);
            sheet.addMergedRegion(region1_2);
        } else {
            CellRangeAddress region1_2 = new CellRangeAddress(1, 1, 4, 10);
            sheet.addMergedRegion(region1_2);
        }
        // Widths and titles are paired by index, so both arrays must keep the same length. The 密级
        // variant prepends one entry to each, giving 12 instead of 11.
        int[] headWidth = {2000, 3000, 2000, 6000, 6000, 6000, 6000, 6000, 6000, 6000, 6000};
        String[] headTitle = {"序号", "姓名", "性别", "身份证号", "工作单位", "现任职务", "职务层次", "标签", "职级", "年度", "是否校对"};
        if (SecurityUtil.isFBVersion()) {
            headWidth = new int[]{2000, 2000, 3000, 2000, 6000, 6000, 6000, 6000, 6000, 6000, 6000, 6000};
            headTitle = new String[]{"密级", "序号", "姓名", "性别", "身份证号", "工作单位", "现任职务", "职务层次", "标签", "职级", "年度", "是否校对"};
        }
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 12, "黑体", false, "center", "center", "thin");
        // Header height is 25 * 20 = 500 twentieths, i.e. 25 points.
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) (25 * 20), style_head, 3);
        // One data style is created before the loop and shared by every cell. Creating it per cell
        // would add a style to the workbook for each record.
        HSSFCellStyle style_data = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "center", "center", "thin");

        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        // get(0) runs unconditionally, so the user must have at least one data role. The query is
        // limited to the user's id under key userId when NETWORK_VERSION is "0", or otherwise when
        // the first role is "0". In every other case no user filter is added.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("userId", user.getUserId());
        } else if ("0".equals(roleType)) {
            param.put("userId", user.getUserId());
        }
        //查询指定年度信息
        param.put("isCheck", "00");
        param.put("reportType", "01");
        param.put("isTransfer","0");
        // getList receives year, the optional userId and the three fixed code filters; each
        // returned record becomes one row.
        List<IBasicinfoListDto> annuadataReportList = this.iBasicinfoService.getList(param);
        // ind numbers written rows from 1 and always equals i + 1, so the serial column reads 1,
        // 2, 3 regardless of record content.
        int ind = 0;
        for (int i = 0; i < annuadataReportList.size(); i++) {
            IBasicinfoListDto bac =  annuadataReportList.get(i);
            Row row = sheet.createRow(i + 3); // 为每条记录创建一行，然后为该行的每一列设置单元格及内容。
            // c is the running column index, and each createCell(c++) advances it. Adding or
            // removing a cell shifts every later column and must be matched in headTitle and
            // headWidth.
            int c = 0;
            // With 密级, this cell takes column 0 and the serial number moves to column 1, matching
            // the header arrays.
            if (SecurityUtil.isFBVersion()) {
                Cell cx = row.createCell(c++);// 密级列
                cx.setCellStyle(style_data);
                cx.setCellValue(SecurityUtil.getSecurityClassName(bac.getSecurityClass()));
            }
            Cell c0 = row.createCell(c++);// 创建一个新的单元格，设置单元格样式及内容。
            c0.setCellStyle(style_data);
            ind++;
            c0.setCellValue(ind);
            Cell c1 = row.createCell(c++);
            c1.setCellStyle(style_data);
            // Null strings are written as empty text so setCellValue never gets null; the same
            // guard wraps each code before its dictionary lookup.
            c1.setCellValue(bac.getA0101() == null ? "" : bac.getA0101());
            Cell c2 = row.createCell(c++);
            c2.setCellStyle(style_data);
            // Coded fields are looked up by dictionary name and raw code. For example, sex here,
            // then jobLevel, Biaoqian, ZB09A and isCheck in the later cells.
            c2.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex", bac.getA0104() == null ? "" : bac.getA0104()));
            Cell c3 = row.createCell(c++);
            c3.setCellStyle(style_data);
            c3.setCellValue(bac.getA0184() == null ? "" : bac.getA0184());
            Cell c4 = row.createCell(c++);
            c4.setCellStyle(style_data);
            c4.setCellValue(bac.getWorkUnit() == null ? "" : bac.getWorkUnit());
            Cell c5 = row.createCell(c++);
            c5.setCellStyle(style_data);
            c5.setCellValue(bac.getA0192() == null ? "" : bac.getA0192());
            Cell c6 = row.createCell(c++);
            c6.setCellStyle(style_data);
            // 职务层次
            c6.setCellValue(TranslateExcelUtil.getCodeNameForCode("jobLevel", bac.getA0501B() == null ? "" : bac.getA0501B()));
            Cell c7 = row.createCell(c++);
            c7.setCellStyle(style_data);
            c7.setCellValue(TranslateExcelUtil.getCodeNameForCode("Biaoqian", bac.getClassLabel() == null ? "" : bac.getClassLabel()));
            Cell cZJ = row.createCell(c++);
            cZJ.setCellStyle(style_data);
            cZJ.setCellValue(TranslateExcelUtil.getCodeNameForCode("ZB09A", bac.getRank() == null ? "" : bac.getRank()));
            Cell cND = row.createCell(c++);
            cND.setCellStyle(style_data);
            // The year goes in as a numeric cell via intValue(), unlike the text cells around it.
            cND.setCellValue(bac.getYear().intValue());
            Cell c8 = row.createCell(c++);
            c8.setCellStyle(style_data);
            c8.setCellValue(TranslateExcelUtil.getCodeNameForCode("isCheck", bac.getIsCheck() == null ? "" : bac.getIsCheck()));
        }

        String path = "idreportExcel";
        String t_path = PathUtils.getClassPath();//获取类的根路径，空格会被编码为%20，需要解码
        // Decoding turns %20 back into spaces so the folder path matches the real directory on
        // disk.
        t_path = URLDecoder.decode(t_path, "UTF-8");

        // 目录
        String currentDate = DateUtils.currentDate();
        // resultDir is the relative static/idreportExcel/<current date> path returned to the
        // client; filePath prefixes it with the decoded class path for disk access.
        String resultDir = "static" + File.separator + path + File.separator + currentDate;
        String filePath = t_path + resultDir;
        FileUtils.mkPermittedDirs(filePath);

        //文件名
        String filename = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(annuadataReportList)) + year + "年度领导干部个人有关事项未审核信息一览表";
        // The file name embeds the request's year, so the containment check runs before anything
        // is written. A year holding a path separator or .. segment stops the export with
        // IllegalArgumentException.
        checkInsideDir(filePath, filename);
        ExcelUtil.writeExcel(wb, filename, filePath);
        // addTop runs on the finished file, whose path is rebuilt here as folder + separator +
        // name + .xls; secret may be null.
        ExcelUtil.addTop(secret, filePath + File.separator + filename + ".xls");
        //结果填充
        Map<String, Object> map = new HashMap<String, Object>();
        // The returned path is relative, built from the same resultDir as the folder, so it stays
        // consistent with where the file was written.
        map.put("path", resultDir + File.separator + filename + ".xls");
        map.put("filename", filename + ".xls");
        // The map is passed with pwd to CompressUtils.compress, and the result is wrapped as a
        // success message.
        return ReturnMsg.consSuccess(CompressUtils.compress(map, pwd));
    }

    /**
     * Exports ID card check details. Each row pairs a cadre's basic fields with another person's
     * name, relation, sex, card type, card number, check result and review note. An extra group
     * row 2 sits above the header, so data begins at row 4. There are 13 columns, or 14 with 密级.
     */
    @ApiOperation("导出当前一览表-身份证号异常校验")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/idcardExcel")
    @ResponseBody
    public ReturnMsg idcardExcel(String year, @RequestParam(value="pwd", defaultValue="", required=false) String pwd, @Nullable String secret) throws Exception {

        LoginUser user = AuthUtil.getUser();
        SysUnitinfoPojo sysUnitinfoPojo = this.sysUnitinfoService.getById(user.getOrgId());

        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("身份证号异常");

        //创建第一栏标题，单元格合并
        HSSFCellStyle style_topHead = ExcelUtil.generateHeadStyle(wb, (short) 22, "方正小标宋简体", true, "center", "center", "none");
        Row topHeadTitle = sheet.createRow(0);
        Cell cell0 = topHeadTitle.createCell(0);
        topHeadTitle.setHeight((short) (50 * 20));
        cell0.setCellStyle(style_topHead);
        cell0.setCellValue(year + "年度领导干部个人有关事项身份证号异常明细");
        // The title merge 0..12 covers the 13 columns; the 密级 case replaces it with 0..13 before
        // it is added, so only one title region exists.
        CellRangeAddress region = new CellRangeAddress(0, 0, 0, 12);
        if(SecurityUtil.isFBVersion()) {
            region = new CellRangeAddress(0, 0, 0, 13);
        }
        sheet.addMergedRegion(region);

        //第二栏标题，单元格合并
        HSSFCellStyle style_topMid1 = ExcelUtil.generateHeadStyle(wb, (short) 12, "楷体_GB2312", false, "left", "center", "none");
        HSSFCellStyle style_topMid2 = ExcelUtil.generateHeadStyle(wb, (short) 12, "楷体_GB2312", false, "right", "center", "none");
        Row topMid = sheet.createRow(1);
        Cell cell1_1 = topMid.createCell(0);
        // The contact cell at column 5 heads the right-hand merge 5..12 (5..13 with 密级); the unit
        // name is merged over 0..4.
        Cell cell1_2 = topMid.createCell(5);

        cell1_1.setCellStyle(style_topMid1);
        cell1_1.setCellValue("单位（盖章）：" + user.getOrgName());
        cell1_2.setCellStyle(style_topMid2);
        cell1_2.setCellValue("填表人：" + sysUnitinfoPojo.getContact());

        CellRangeAddress region1_1 = new CellRangeAddress(1, 1, 0, 4);
        sheet.addMergedRegion(region1_1);
        CellRangeAddress region1_2 = new CellRangeAddress(1, 1, 5, 12);
        if(SecurityUtil.isFBVersion()) {
            region1_2 = new CellRangeAddress(1, 1, 5, 13);
        }
        sheet.addMergedRegion(region1_2);
        //第三栏标题，单元格合并
        HSSFCellStyle style_topbot = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "none");
        Row topBot = sheet.createRow(2);
        Cell cell2_1 = topBot.createCell(0);
        // With 密级, the second group label moves to column 6 because the leading column pushes the
        // first group to 0..5.
        Cell cell2_2 = topBot.createCell(SecurityUtil.isFBVersion() ? 6 : 5);

        cell2_1.setCellStyle(style_topbot);
        cell2_1.setCellValue("干部基本信息表");
        cell2_2.setCellStyle(style_topbot);
        cell2_2.setCellValue("证件号码异常信息");
        // Row 2 splits the columns into two groups: cadre details over columns 0..4 (0..5 with
        // 密级) and card-check details from column 5 (6 with 密级) to the last column.
        CellRangeAddress region2_1 = new CellRangeAddress(2, 2, 0, SecurityUtil.isFBVersion() ? 5 : 4);
        sheet.addMergedRegion(region2_1);
        // As with the title, only one right-hand group region is added; the 密级 case replaces it
        // before addMergedRegion so the two groups never overlap.
        CellRangeAddress region2_2 = new CellRangeAddress(2, 2, 5, 12);
        if(SecurityUtil.isFBVersion()) {
            region2_2 = new CellRangeAddress(2, 2, 6, 13);
        }
        sheet.addMergedRegion(region2_2);

        // The first five titles sit under the 干部基本信息表 group and the last eight under 证件号码异常信息,
        // matching the row 2 merges.
        int[] headWidth = {2000, 3000, 2000, 5000, 4000, 3000, 2000, 2000, 4000, 5000, 5000, 5000, 2000};
        String[] headTitle = {"序号", "姓名", "性别", "单位", "现任职务", "姓名", "称谓", "性别", "证件名称", "身份证号", "身份证校验情况", "复核说明", "年度"};
        if(SecurityUtil.isFBVersion()) {
            headWidth = new int[]{2000, 2000, 3000, 2000, 5000, 4000, 3000, 2000, 2000, 4000, 5000, 5000, 5000, 2000};
            headTitle = new String[]{"密级", "序号", "姓名", "性别", "单位", "现任职务", "姓名", "称谓", "性别", "证件名称", "身份证号", "身份证校验情况", "复核说明", "年度"};
        }
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "thin");
        //创建标题
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) (20 * 25), style_head, 4);
        HSSFCellStyle style_data = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "center", "center", "thin");
        //查询指定年度数据
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        // Same scope rule as the first export, but the user's id goes under the key unitId.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("unitId", user.getUserId());
        } else if ("0".equals(roleType)) {
            param.put("unitId", user.getUserId());
        }
        // By default, rows are ordered by b.check_info ascending; both values are passed to the
        // service as plain strings.
        param.put("sort", "b.check_info");
        param.put("order","asc");
        // For KINGBASE and HIGHGO, the sort becomes a CASE expression giving '1' when check_info
        // is present and NULL otherwise, ordered descending; other database types keep the
        // default.
        if (SysConfig.databaseType == DatabaseType.KINGBASE){
            param.put("sort","(CASE WHEN b.check_info IS NOT NULL THEN '1' ELSE NULL END)");
            param.put("order","desc");
        }
        else if (SysConfig.databaseType == DatabaseType.HIGHGO){
            param.put("sort","(CASE WHEN b.check_info IS NOT NULL THEN '1' ELSE NULL END)");
            param.put("order","desc");
        }
        List<Datareportdto> identityCardExcel = iBasicinfoService.getIdentityCardList(param);
        // TranslateAtt is applied to the whole list before the loop; the cells then write record
        // fields directly with no per-cell lookup.
        TranslateUtil.TranslateAtt(identityCardExcel);
        int ind = 0;
        for (int i = 0; i < identityCardExcel.size(); i++) {
            Datareportdto annuaData = identityCardExcel.get(i);
            // Data starts one row lower than the other sheets because of the group row: i = 0
            // writes row 4.
            Row row = sheet.createRow(i + 4); // 为每条记录创建一行，然后为该行的每一列设置单元格及内容。
            int c = 0;
            if (SecurityUtil.isFBVersion()) {
                Cell c0 = row.createCell(c++);// 密级列
                c0.setCellStyle(style_data);
                // The security class is written as the record holds it, not mapped through
                // getSecurityClassName as in the first export.
                c0.setCellValue(annuaData.getSecurityClass());
            }
            Cell c0 = row.createCell(c++);// 创建一个新的单元格，设置单元格样式及内容。
            c0.setCellStyle(style_data);
            ind++;
            c0.setCellValue(ind);
            Cell c1 = row.createCell(c++);
            c1.setCellStyle(style_data);
            c1.setCellValue(annuaData.getA0101() == null ? "" : annuaData.getA0101());
            Cell c2 = row.createCell(c++);
            c2.setCellStyle(style_data);
            c2.setCellValue(annuaData.getA0104() == null ? "" : annuaData.getA0104());
            Cell c3 = row.createCell(c++);
            c3.setCellStyle(style_data);
            c3.setCellValue(annuaData.getWorkUnit() == null ? "" : annuaData.getWorkUnit());
            Cell c4 = row.createCell(c++);
            c4.setCellStyle(style_data);
            c4.setCellValue(annuaData.getA0192() == null ? "" : annuaData.getA0192());
            // 配偶姓名
            Cell c6 = row.createCell(c++);
            c6.setCellStyle(style_data);
            c6.setCellValue(annuaData.getSpouseName() == null ? "" : annuaData.getSpouseName());
            // 与本人关系
            Cell c7 = row.createCell(c++);
            c7.setCellStyle(style_data);
            c7.setCellValue(annuaData.getRelation() == null ? "" : annuaData.getRelation());
            // 配偶性别
            Cell c8 = row.createCell(c++);
            c8.setCellStyle(style_data);
            c8.setCellValue(annuaData.getSpouseSex() == null ? "" : annuaData.getSpouseSex());
            // 证件名称
            Cell c9 = row.createCell(c++);
            c9.setCellStyle(style_data);
            c9.setCellValue(annuaData.getCardType() == null ? "" : annuaData.getCardType());
            // 身份证号
            Cell c10 = row.createCell(c++);
            c10.setCellStyle(style_data);
            c10.setCellValue(annuaData.getIdCard() == null ? "" : annuaData.getIdCard());
            // 身份证校验情况
            Cell c11 = row.createCell(c++);
            c11.setCellStyle(style_data);
            c11.setCellValue(annuaData.getCheckResult() == null ? "" : annuaData.getCheckResult());
            // 复核说明
            Cell c12 = row.createCell(c++);
            c12.setCellStyle(style_data);
            c12.setCellValue(annuaData.getCheckInfo() == null ? "" : annuaData.getCheckInfo());
            // 年度
            Cell c13 = row.createCell(c++);
            c13.setCellStyle(style_data);
            // The year column takes the request parameter as text, so every row shows the same
            // value.
            c13.setCellValue(year);
        }
        // 文件路径
        String path = "idcardExcel";
        // Same folder scheme as the first export, static/idcardExcel/<current date> under the
        // decoded class path; mkdirs creates any missing parents.
        String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static"+File.separator+path+File.separator+DateUtils.currentDate();
        File f = new File(filePath);
        if (! f.exists()) {
            f.mkdirs();
        }
        //导出
        String filename = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(identityCardExcel)) + year + "年度领导干部个人有关事项身份证号异常明细表";
        checkInsideDir(filePath, filename);
        // writeExcel's returned path is handed straight to addTop instead of being rebuilt.
        String resultPath = ExcelUtil.writeExcel(wb, filename, filePath);
        ExcelUtil.addTop(secret, resultPath);
        Map<String, Object> map = new HashMap<String, Object>();
        // The client path repeats the folder's pieces without the class path prefix, then appends
        // the file name.
        map.put("path", "static"+File.separator+path+File.separator+DateUtils.currentDate()+File.separator+filename+".xls");
        map.put("filename", filename + ".xls");
        return ReturnMsg.consSuccess(CompressUtils.compress(map, pwd));
    }

    /**
     * Exports the year's large-amount confirmation records: cadre fields plus the confirmation
     * flag, remark and confirmed content. There are 10 columns, or 11 with 密级, and data starts at
     * row 3.
     */
    @ApiOperation("导出当前一览表-数额畸大情况校验")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度",
                    required = true, dataTypeClass = String.class)
    })
    @PostMapping("/iddeformExcel")
    @ResponseBody
    public ReturnMsg iddeformExcel(String year, @RequestParam(value="pwd", defaultValue="", required=false) String pwd, @Nullable String secret) throws Exception {

        LoginUser user = AuthUtil.getUser();
        SysUnitinfoPojo sysUnitinfoPojo = this.sysUnitinfoService.getById(user.getOrgId());

        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("数额畸大数据再次确认");

        //创建第一栏标题，单元格合并
        HSSFCellStyle style_topHead = ExcelUtil.generateHeadStyle(wb, (short) 22, "方正小标宋简体", true, "center", "center", "none");
        Row topHeadTitle = sheet.createRow(0);
        Cell cell0 = topHeadTitle.createCell(0);
        topHeadTitle.setHeight((short) (50 * 20));
        cell0.setCellStyle(style_topHead);
        cell0.setCellValue(year + "年度报告个人有关事项数额畸大数据再次确认明细");
        // The title spans the 10 columns, 0..9, or 0..10 when 密级 adds one.
        CellRangeAddress region = new CellRangeAddress(0, 0, 0, 9);
        if(SecurityUtil.isFBVersion()) {
            region = new CellRangeAddress(0, 0, 0, 10);
        }
        sheet.addMergedRegion(region);

        //第二栏标题，单元格合并
        HSSFCellStyle style_topMid1 = ExcelUtil.generateHeadStyle(wb, (short) 12, "楷体_GB2312", false, "left", "center", "none");
        HSSFCellStyle style_topMid2 = ExcelUtil.generateHeadStyle(wb, (short) 12, "楷体_GB2312", false, "center", "center", "none");
        Row topMid = sheet.createRow(1);
        Cell cell1_1 = topMid.createCell(0);
        // The contact sits alone in the last column (9, or 10 with 密级) and is centered there
        // unmerged, while the unit name is merged over every column before it.
        Cell cell1_2 = topMid.createCell(SecurityUtil.isFBVersion() ? 10 : 9);

        cell1_1.setCellStyle(style_topMid1);
        cell1_1.setCellValue("单位（盖章）：" + user.getOrgName());
        cell1_2.setCellStyle(style_topMid2);
        cell1_2.setCellValue("填表人：" + sysUnitinfoPojo.getContact());

        CellRangeAddress region1_1 = new CellRangeAddress(1, 1, 0, 8);
        if(SecurityUtil.isFBVersion()) {
            region1_1 = new CellRangeAddress(1, 1, 0, 9);
        }
        sheet.addMergedRegion(region1_1);
        // The final 12000 width is the widest, reserved for the 确认内容 column.
        int[] headWidth = { 2000, 3000, 2000, 6000, 6000, 3000, 3000, 3000, 6000, 12000 };
        String[] headTitle = { "序号", "姓名", "性别", "身份证号", "工作单位", "现任职务", "职级", "是否确认", "备注", "确认内容"};
        if(SecurityUtil.isFBVersion()){
            headWidth = new int[]{2000, 2000, 3000, 2000, 6000, 6000, 3000, 3000, 3000, 6000, 12000};
            headTitle = new String[]{"密级", "序号", "姓名", "性别", "身份证号", "工作单位", "现任职务", "职级", "是否确认", "备注", "确认内容" };
        }
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 12, "黑体", false, "center", "center", "thin");

        ExcelUtil.generateHead(sheet, headWidth, headTitle,(short) (25 * 20),style_head,3);
        HSSFCellStyle style_data = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "center", "center", "thin");

        //数据条件
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        // Same scope rule as the ID card export, with the user's id under unitId.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("unitId", user.getUserId());
        } else if ("0".equals(roleType)) {
            param.put("unitId", user.getUserId());
        }
        // getDeformExcel gets only year and the optional unitId; no code filters or sort keys are
        // added here.
        List<BasicInfoDeformity> deformExcel = iBasicinfoService.getDeformExcel(param);
        TranslateUtil.TranslateAtt(deformExcel);
        int ind = 0;
        for(int i=0; i<deformExcel.size(); i++){
            BasicInfoDeformity bacDeform = deformExcel.get(i);
            Row row = sheet.createRow(i + 3); // 为每条记录创建一行，然后为该行的每一列设置单元格及内容。
            int c = 0;
            if (SecurityUtil.isFBVersion()) {
                Cell cx = row.createCell(c++);// 密级列
                cx.setCellStyle(style_data);
                cx.setCellValue(bacDeform.getSecurityClass());
            }
            Cell c0 = row.createCell(c++);// 创建一个新的单元格，设置单元格样式及内容。
            c0.setCellStyle(style_data);
            ind++;
            c0.setCellValue(ind);
            Cell c1 = row.createCell(c++);
            c1.setCellStyle(style_data);
            c1.setCellValue(bacDeform.getA0101() == null? "" : bacDeform.getA0101());
            Cell c2 = row.createCell(c++);
            c2.setCellStyle(style_data);
            c2.setCellValue(bacDeform.getA0104() == null? "" : bacDeform.getA0104());
            Cell c3 = row.createCell(c++);
            c3.setCellStyle(style_data);
            c3.setCellValue(bacDeform.getA0184() == null? "" : bacDeform.getA0184());
            Cell c4 = row.createCell(c++);
            c4.setCellStyle(style_data);
            c4.setCellValue(bacDeform.getWorkUnit() == null? "" : bacDeform.getWorkUnit());
            Cell c5 = row.createCell(c++);
            c5.setCellStyle(style_data);
            c5.setCellValue(bacDeform.getA0192() == null? "" : bacDeform.getA0192());
            Cell cZJ = row.createCell(c++);
            cZJ.setCellStyle(style_data);
            cZJ.setCellValue(bacDeform.getRank() == null ? "" : bacDeform.getRank());
            // 是否确认
            Cell c6 = row.createCell(c++);
            c6.setCellStyle(style_data);
            // The confirmation flag is translated through the deformConfirm dictionary only when
            // present; a null flag becomes empty text without a lookup.
            c6.setCellValue(bacDeform.getDeformConfirm() == null ? "" : TranslateUtil.getCodeNameForCode("deformConfirm", bacDeform.getDeformConfirm()));
            // 备注
            Cell c7 = row.createCell(c++);
            c7.setCellStyle(style_data);
            c7.setCellValue(bacDeform.getDeformRemark() == null ? "" : bacDeform.getDeformRemark());
            //确认内容
            Cell c8 = row.createCell(c++);
            c8.setCellStyle(style_data);
            c8.setCellValue(bacDeform.getContent() == null ? "" : bacDeform.getContent());
        }
        String path = "iddeformExcel";
        String t_path = PathUtils.getClassPath();//获取类的根路径，空格会被编码为%20，需要解码
        t_path = URLDecoder.decode(t_path, "UTF-8");
        // Folder is static/iddeformExcel/<current date> under the decoded class path, created by
        // FileUtils.mkPermittedDirs.
        String filePath = t_path + "static"+File.separator+path+File.separator+DateUtils.currentDate();
        // 路径设置权限
        FileUtils.mkPermittedDirs(filePath);

        //导出
        String filename = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(deformExcel)) + year + "年度报告个人有关事项数额畸大数据再次确认明细表";
        // Runs before writeExcel so a year that escapes the folder stops the export before any
        // file exists.
        checkInsideDir(filePath, filename);
        String resultPath = ExcelUtil.writeExcel(wb, filename, filePath);
        ExcelUtil.addTop(secret, resultPath);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("path", "static"+File.separator+path+File.separator+DateUtils.currentDate()+File.separator+filename+".xls");
        map.put("filename", filename + ".xls");
        // Of the three exports, only this one adds success=true to the result map.
        map.put("success", true);
        return ReturnMsg.consSuccess(CompressUtils.compress(map, pwd));
    }

    /**
     * Resolves the folder and folder/filename.xls to canonical files and throws
     * IllegalArgumentException unless the file's parent is exactly the folder. Canonical form
     * removes . and .. segments. For example, with folder /app/static/idcardExcel/D, the name
     * "../x" resolves to /app/static/idcardExcel/x.xls, whose parent is not D, so it throws. A
     * name "a/b" gives parent D/a and also throws. Nothing is created on disk, and IOException
     * from canonicalization propagates to the caller.
     */
    private static void checkInsideDir(String dir, String filename) throws IOException {
        File base = new File(dir).getCanonicalFile();
        File target = new File(base, filename + ".xls").getCanonicalFile();
        if (!base.equals(target.getParentFile())) {
            throw new IllegalArgumentException("Invalid year: export file must stay in its directory");
        }
    }
}
