/*
 * Builds the export files for random-check tasks and answers the related data queries. Two Excel
 * sheets are laid out with Apache POI and a Word letter is rendered from an .ftl template. An XML
 * data package is built with dom4j. Each file export puts its output in a per-unit directory under
 * the class path's static folder and checks that directory with ensureWithin before writing.
 * createXmlData goes through createDocumentType to one of two document builders; the entrust-based
 * builder and getBatchIdByUnitId share the same per-unit yearly counter, which they read and
 * advance inside a lock on this service. Many of the remaining public methods only forward their
 * argument to one mapper call.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.impl;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckEntrustMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckTypeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.ExcelExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.mapper.CheckRandomBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.dto.CheckRandomEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.mapper.CheckRandomEntrustMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.pojo.CheckRandomEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.PeopleCheckDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.mapper.CheckRandomNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.mapper.CheckRandomNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.mapper.CheckRandomSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.dto.CheckRandomExport;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.mapper.CheckSystemSetupRandomMapper;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportPersonByYearDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomExportService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.ReadAndWriteDoc_FreeMaker;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitinfoMapper;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service whose fields are all injected mappers or services. It keeps no per-request state
 * of its own, so the shared mutable data it touches is the database counter read and written in
 * the synchronized blocks.
 */
@Service
public class CheckRandomExportServiceImpl implements CheckRandomExportService {

    @Autowired
    private SysUnitinfoMapper sysUnitinfoMapper;

    @Autowired
    private CheckRandomNameListMapper checkRandomNameListMapper;
    @Autowired
    private CheckRandomBatchMapper checkRandomBatchMapper;
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    @Autowired
    private CheckSystemSetupService checkSystemSetupServiceImpl;
    @Autowired
    private CheckRandomSchemeKeyMapper checkRandomSchemeKeyMapper;
    @Autowired
    private CheckRandomNameLiskeyMapper checkRandomNameLiskeyMapper;
    @Autowired
    private CheckRandomEntrustMapper checkRandomEntrustMapper;
    /**
     * Reads and advances the per-unit, per-year sequence that createDocumentByEntrustId and
     * getBatchIdByUnitId turn into batch numbers.
     */
    @Autowired
    private CheckSystemSetupRandomMapper checkSystemSetupRandomMapper;
    @Autowired
    private CheckEntrustMapper checkEntrustMapper;


    /**
     * 导出委托函
     * @param param
     * @return
     * @throws IllegalArgumentException
     * @throws IOException
     */
    @Override
    public String exportWTHExcel(Map<String, Object> param) throws IllegalArgumentException, IOException {
        // Base file name. The organ name, the letter number and the person count are appended
        // below, so the final name reads like "查询委托函<organ><letter>(查询对象N人)".
        String fileName = "查询委托函";
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        ExcelUtil.setSimpleLandscape(sheet);
     //************************************************************** 表头 *****************************************************************/
        SysUnitinfoListDto ul = sysUnitinfoMapper.getUnitList(param).get(0);
        CheckSystemSetupPojo entrustInfo = checkSystemSetupServiceImpl.getCheckSystemSetup((String) param.get("unitId"));
        List<CheckRandomSchemeKeyPojo> csk = checkRandomSchemeKeyMapper.getBySchemeKeyId(param);
        //信函编号
        if(entrustInfo!=null&&StringUtils.isNotEmpty(csk.get(0).getLetterNumber())){
            // When organ is null the whole suffix is skipped, letter number included, because the
            // ternary covers the full concatenation.
            fileName+=(entrustInfo.getOrgan()==null?"":entrustInfo.getOrgan()+csk.get(0).getLetterNumber());
            // Inserts a hyphen right after the first "】". For example, "查询委托函X【2】5" becomes
            // "查询委托函X【2】-5". Without any "】", indexOf gives -1, the prefix is empty and the name
            // becomes "-" followed by the whole name.
            fileName= fileName.substring(0,fileName.indexOf("】")+1)+"-"+fileName.substring(fileName.indexOf("】")+1);

        }
        // Title row: 22-point bold and centered, merged across columns 0 to 5 so it spans all six
        // data columns.
        HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb , (short) 22 , "宋体" , true , "center" , "center" , "none");
        Row row1 = sheet.createRow(0);
        row1.setHeight((short)1200);
        Cell ce = row1.createCell(0);
        ce.setCellStyle(style1);
        ce.setCellValue("查询对象基本信息表");
        CellRangeAddress region = new CellRangeAddress(0 , 0 , 0 , 5);
        sheet.addMergedRegion(region);

        // The second row holds the entrusting unit, merged over columns 0–3, and the form filler,
        // merged over columns 4–5. This matches the six-column layout below.
        Row row2 = sheet.createRow(1);
        row2.setHeight((short)450);
        HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb , (short) 12 , "宋体" , false , "left" , "left" , "none");
        Cell ce1 = row2.createCell(0);
        ce1.setCellStyle(style2);
        ce1.setCellValue("委托单位: " + param.get("unitName"));
        HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb , (short) 12 , "宋体" , false , "right" , "right" , "none");
        Cell ce2 = row2.createCell(4);
        ce2.setCellStyle(style3);
        ce2.setCellValue("填表人: " + ul.getContact());
        CellRangeAddress re1 = new CellRangeAddress(1 , 1 , 0 , 3);
        sheet.addMergedRegion(re1);
        CellRangeAddress re2 = new CellRangeAddress(1 , 1 , 4 , 5);
        sheet.addMergedRegion(re2);

        // headWidth and headTitle are parallel arrays. Their lengths must stay equal and match the
        // six columns (indices 0–5) used by the merged ranges above.
        int[] headWidth = {2500,4500,2500,6000,8000,5000};
        String[] headTitle = {"序号","姓名","性别","身份证号","房产查询地","填报日期"};
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb , (short) 12 , "黑体" , true , "center" , "center" , "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle , (short)700, style_head,3);

        // There are two body styles: centered for short fields, and left-aligned for the address
        // column, which can hold several joined regions.
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb , (short) 12 , "宋体" , false , "center" , "center" , "thin");
        HSSFCellStyle left_style_text = ExcelUtil.generateHeadStyle(wb , (short) 12 , "宋体" , false , "left" , "center" , "thin");

        // Each returned row is one record. The same person (same basicinfoId) may appear on
        // several rows, which is why addresses are merged per person below.
        List<CheckRandomNameKeyDto> listExport = checkRandomNameLiskeyMapper.getCheckNameKeyList(param);
        fileName += "(查询对象" + listExport.size() + "人)";
        // Cache from basicinfoId to the joined address string. Later rows of a person already seen
        // reuse the result instead of rescanning the whole list.
        Map<String,String> map = new HashMap<>();
        for(int i=0;i<listExport.size();i++){
            CheckRandomNameKeyDto CNK = listExport.get(i);
            //创建行
            Row row = sheet.createRow(i + 3);
            //创建单元格
            Cell c0 = row.createCell(0);
            c0.setCellStyle(style_text);
            c0.setCellValue((i+1) + "");
            Cell c1 = row.createCell(1);
            c1.setCellStyle(style_text);
            c1.setCellValue((CNK.getName() == null ? "" : CNK.getName()));
            Cell c2 = row.createCell(2);
            c2.setCellStyle(style_text);
            c2.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex" , (CNK.getSex() == null ? "" : CNK.getSex())));
            Cell c3 = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue((CNK.getIdCard() == null ? "" : CNK.getIdCard()));
            // str is built fresh for each row. addrSet keeps insertion order and drops duplicate
            // regions across all of this person's rows.
            String str = "";
            LinkedHashSet<String> addrSet = new LinkedHashSet<>();
            if(map.get(CNK.getBasicinfoId())!=null){
                str = map.get(CNK.getBasicinfoId());
            } else {
                // Scans the whole list for rows of the same person, so the cost can grow with the
                // square of the list size. getBasicinfoId must be non-null on the current row, or
                // equals throws NullPointerException.
                for (CheckRandomNameKeyDto check : listExport) {
                    if (CNK.getBasicinfoId().equals(check.getBasicinfoId())) {
                        if (check.getRegionNow() != null&& !"".equals(check.getRegionNow())
                                &&!str.contains(check.getRegionNow())) {
                            addrSet.add(check.getRegionNow());
                        }
                        if (check.getRegionEver() != null && !"".equals(check.getRegionEver())) {
                            // A former-region value may hold several places separated by the
                            // full-width comma "，", and each part is added on its own. For
                            // example, a row with regionNow "A" and regionEver "B，C" plus a second
                            // row with regionNow "A" yield the set {A, B, C}.
                            if (check.getRegionEver().contains("，")) {
                                for (String addr : check.getRegionEver().split("，")) {
                                    addrSet.add(addr);
                                }
                            } else {
                                if(!str.contains(check.getRegionEver())) {
                                    addrSet.add(check.getRegionEver());
                                }
                            }
                        }
                    }
                }
                // Joins the set with "、" and then drops the trailing separator, so {A, B, C}
                // becomes "A、B、C".
                for (String addr : addrSet) {
                    str += addr+ "、";
                }
                // Only non-empty results are cached. A person with no regions is rescanned on each
                // of their rows and gets an empty cell.
                if (str!=null&&!"".equals(str)) {
                    if (str.contains("、"))
                        str = str.substring(0,str.length() - 1);
                    map.put(CNK.getBasicinfoId(),str);
                }
            }
            Cell c4 = row.createCell(4);
            c4.setCellStyle(left_style_text);
            c4.setCellValue(str);
            // Addresses of 12 characters or fewer get a fixed height of 450 twips (POI's
            // 1/20-point unit). Longer ones keep the default row height.
            if (str!=null&&str.length()<=12){
                row.setHeight((short) 450);
            }
            str = "";
            Cell c5 = row.createCell(5);
            c5.setCellStyle(style_text);
            // reportDate must be non-null here. Hyphens are stripped, so text in "yyyy-MM-dd" form
            // is shown as "yyyyMMdd".
            c5.setCellValue((CNK.getReportDate().replaceAll("-","")));

        }
        // The class path is URL-decoded so that escapes such as %20 become real path characters
        // before directories and files are created.
        String exportBase = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "checkExport";
        // The unit name becomes a sub-directory. ensureWithin therefore resolves both paths and
        // rejects a name, such as one containing "..", that would lead outside the export
        // directory.
        String filePath = exportBase + File.separator+ param.get("unitName");
        ensureWithin(new File(exportBase), new File(filePath));
        // Returns the path that ExcelUtil.writeExcel reports for the written workbook.
        String path = ExcelUtil.writeExcel(wb, fileName, filePath);
        return path;
    }

    /**
     * 导出查询委托函
     * @param param
     * @return
     * @throws IllegalArgumentException
     * @throws IOException
     */
    @Override
    public String exportCheckInfoEntrustLetter(Map<String, Object> param) throws IllegalArgumentException, IOException {
        String realPath = PathUtils.getClassPath();
        realPath = URLDecoder.decode(realPath , "utf-8");
        String filePath = null;
        ReadAndWriteDoc_FreeMaker doc= new ReadAndWriteDoc_FreeMaker();
        // The current year is written into the caller's param, so the entrust lookup and the later
        // person count both filter on it. The caller's map keeps this key afterwards.
        Calendar date=Calendar.getInstance();
        String year=String.valueOf(date.get(Calendar.YEAR));
        param.put("year",year);
        // When no entrust setup exists for the unit and year, nothing is rendered and the method
        // returns null.
        CheckExport checkExport = checkEntrustMapper.selEntrustByUnitId(param);
        Map<String,Object> dto_queryParam = new HashMap<>();
        dto_queryParam.put("userId",param.get("userId"));
        dto_queryParam.put("year",param.get("year"));
        if(null != checkExport) {
            List<CheckRandomSchemeKeyPojo> listExport = checkRandomSchemeKeyMapper.getBySchemeKeyId(param);
            // str and keyCheckType hold the same translated check-type name. str prefixes the
            // output file name, and both are empty when no scheme key is found.
            String str = CollectionUtils.isNotEmpty(listExport)?TranslateUtil.getCodeNameForCode("signCheckType",listExport.get(0).getKeyCheckType()):"";
            int checkPeople;
            // Number of people queried for this scheme, passed to the template as checkNum.
            int checkNum = checkRandomNameLiskeyMapper.getQueryCount(param);
            String keyCheckType = CollectionUtils.isNotEmpty(listExport)?TranslateUtil.getCodeNameForCode("signCheckType",listExport.get(0).getKeyCheckType()):"";
            Map<String,Object> dataMap = new HashMap<>();
            dataMap.put("keyCheckType",keyCheckType);
            dataMap.put("organ",checkExport.getOrgan());
            dataMap.put("letterNum",CollectionUtils.isNotEmpty(listExport) ? listExport.get(0).getLetterNumber() : "");
            dataMap.put("assistUnit",checkExport.getAssistUnit());
            dataMap.put("checkNum",checkNum);
            dataMap.put("unitName",param.get("unitName"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            dataMap.put("currentDate",sdf.format(new Date()));
            // Total number of people for the user and year. It is the other operand handed to the
            // check-rate calculation.
            int peopleCount = iBasicinfoMapper.getTotalCount(dto_queryParam);
            // checkNum is read back from dataMap as an Integer (it was autoboxed when stored) and
            // multiplied by 100 before going to ConsDataHandler.getAvg with peopleCount. The
            // result is stored as plain decimal text, without exponent notation.
            checkPeople = (Integer)dataMap.get("checkNum") * 100;
            BigDecimal checkPeopleBigDec = BigDecimal.valueOf(checkPeople);
            BigDecimal avg = ConsDataHandler.getAvg(peopleCount,checkPeopleBigDec);
            dataMap.put("checkRate",avg.toPlainString());
            // Applies the same containment check as the Excel exports, here under
            // static/checkData. The template output directory below is built from the same unit
            // name.
            String dataBase = realPath + "static" + File.separator + "checkData";
            ensureWithin(new File(dataBase), new File(dataBase + File.separator + param.get("unitName")));
            // Renders the .ftl template with dataMap into static/checkData/<unitName>, prefixing
            // the file name with the check type. For example, an empty str gives just
            // "个人有关事项报告核实信息查询委托函.doc".
            filePath = doc.createDoc(dataMap,realPath , "checkInfoEntrustLetterNew3.ftl","static"+ File.separator+"checkData"+ File.separator+ param.get("unitName"),str+"个人有关事项报告核实信息查询委托函.doc");
            return filePath;
        }
        return filePath;
    }


      /**
              * 导出基本信息表
              * 同一人员的多行记录合并序号单元格
              * @param param
              * @return
              * @throws IllegalArgumentException
              * @throws IOException
     */
    @Override
    public String exportJBXXExcel(Map<String, Object> param) throws IllegalArgumentException, IOException {
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        ExcelUtil.setSimpleLandscape(sheet);
     //************************************************************** 表头 *****************************************************************/

        SysUnitinfoListDto ul = sysUnitinfoMapper.getUnitList(param).get(0);
        // csk must be non-empty. The translated check type of its first entry prefixes the file
        // name.
        List<CheckRandomSchemeKeyPojo> csk = checkRandomSchemeKeyMapper.getBySchemeKeyId(param);
        String fileName = TranslateExcelUtil.getCodeNameForCode("signCheckType", csk.get(0).getKeyCheckType())+"抽查核实对象基本信息情况表";
        // Ten-column layout: the title is merged across columns 0–9, the unit over 0–4 and the
        // form filler over 8–9. These ranges match headWidth and headTitle below.
        HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb , (short) 24 , "宋体" , true , "center" , "center" , "none");
        Row row1 = sheet.createRow(0);
        row1.setHeight((short)1000);
        Cell ce = row1.createCell(0);
        ce.setCellStyle(style1);
        ce.setCellValue("抽查核实对象基本信息表");
        CellRangeAddress region = new CellRangeAddress(0 , 0 , 0 , 9);
        sheet.addMergedRegion(region);

        Row row2 = sheet.createRow(1);
        row2.setHeight((short)500);
        HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb , (short) 12 , "宋体" , false , "left" , "left" , "none");
        Cell ce1 = row2.createCell(0);
        ce1.setCellStyle(style2);
        ce1.setCellValue("委托单位: " + param.get("unitName"));
        HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb , (short) 12 , "宋体" , false , "left" , "left" , "none");
        Cell ce2 = row2.createCell(8);
        ce2.setCellStyle(style3);
        ce2.setCellValue("填表人: " + ul.getContact());
            CellRangeAddress re1 = new CellRangeAddress(1 , 1 , 0 , 4);
            sheet.addMergedRegion(re1);
            CellRangeAddress re2 = new CellRangeAddress(1 , 1 , 8 , 9);
            sheet.addMergedRegion(re2);

        int[] headWidth = {1500,1500,2000,1500,5500,5000,5000,5000,3400,3000};
            // The "\r\n" in the ninth title splits that heading onto two lines. This shows because
            // style_head enables text wrapping on the next lines.
            String [] headTitle={"序号","对象","姓 名","性别","身份证号","户  籍  地","现任职地","曾任职地","是否为共同\r\n生活的子女","填报日期"};
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb , (short) 12 , "黑体" , true , "center" , "center" , "thin");
        style_head.setWrapText(true);
        ExcelUtil.generateHead(sheet, headWidth, headTitle , (short)700, style_head,3);

        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb , (short) 12 , "宋体" , false , "center" , "center" , "thin");
        HSSFCellStyle left_style_text = ExcelUtil.generateHeadStyle(wb , (short) 12 , "宋体" , false , "left" , "center" , "thin");
        List<CheckRandomNameKeyDto> listExport = checkRandomNameLiskeyMapper.getCheckNameKeyList(param);
        // The first pass counts rows per basicinfoId, and the LinkedHashMap keeps the order in
        // which each person first appears. For example, ids A, A, B give {A=2, B=1}.
        Map<String,Integer> map = new LinkedHashMap<>();
        for(CheckRandomNameKeyDto ch:listExport){
            int num = 0;
            // Only the first row of each person triggers the counting scan; later rows of the same
            // person are skipped. basicinfoId must be non-null.
            if(map.get(ch.getBasicinfoId())==null){
                for(CheckRandomNameKeyDto cc:listExport){
                    if(ch.getBasicinfoId().equals(cc.getBasicinfoId())){
                        num ++ ;
                    }
                }
                map.put(ch.getBasicinfoId(),num);
            }
        }
        // num is the per-person sequence shown in column 0. count is the number of rows used by
        // earlier people, which gives the first row index of the current person's merge range.
        int num = 1;
        int count=0;
            for(String str:map.keySet()){
            Integer value = map.get(str);
            for(int i=0;i<listExport.size();i++){
                CheckRandomNameKeyDto CE = listExport.get(i);
                // Rows are placed at 3+i, their position in the mapper's list, while the merge
                // range is computed from count. The two agree only when the mapper returns each
                // person's rows next to each other.
                if(str.equals(CE.getBasicinfoId())){
                    Row row = sheet.createRow(3+i);
                    String  domicileAdd = (CE.getDomicileAdd() == null ? "" : StringUtil.formatterAddress(CE.getDomicileAdd()));
                    String  regionNow = CE.getRegionNow() == null ?"":CE.getRegionNow();
                    String regionEver = (CE.getRegionEver() == null ? "" : CE.getRegionEver());
                    // Row height follows the longest address shown. The domicile counts only for
                    // target "01", the only target whose domicile is printed in column 5. If that
                    // longest text is 8 characters or fewer, the row gets a fixed height of 450.
                    int maxLen = Math.max(Math.max(domicileAdd.length(), regionNow.length()), regionEver.length());
                    if(!"01".equals(CE.getTarget())){
                        maxLen = Math.max( regionNow.length(), regionEver.length());
                    }
                    if (maxLen <= 8) {
                        row.setHeight((short) 450);
                    }
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(num);
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    // The target code is translated through the "relation" dictionary, and a null
                    // target becomes an empty code before translation.
                    c1.setCellValue(TranslateExcelUtil.getCodeNameForCode("relation" , (CE.getTarget() == null ? "" : CE.getTarget())));
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue((CE.getName() == null ? "" : CE.getName()));
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex" , (CE.getSex() == null ? "" : CE.getSex())));
                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue((CE.getIdCard()));
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(left_style_text);
                    if("01".equals(CE.getTarget())) {
                        c5.setCellValue(domicileAdd);
                    } else {
                        c5.setCellValue("");
                    }
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(left_style_text);
                    c6.setCellValue(regionNow);
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(left_style_text);
                    c7.setCellValue(regionEver);
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    String strLiveToge = TranslateExcelUtil.getCodeNameForCode("liveToge" , (CE.getLiveToge() == null ? "" : CE.getLiveToge()));

                    String target = CE.getTarget();
                    // The live-together answer is printed only for targets "04" and "05". Every
                    // other target gets an empty cell.
                    if("04".equals(target) || "05".equals(target)) {
                        c8.setCellValue(strLiveToge);
                    } else {
                        c8.setCellValue("");
                    }
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(CE.getReportDate() == null ? "" : CE.getReportDate().replaceAll("-",""));

                }
            }
            // Merges column 0 over this person's rows. With {A=2, B=1}, A spans rows 3–4 and is
            // merged with number 1. B gives the range 5 to 5, a single cell, with number 2.
            CellRangeAddress re = new CellRangeAddress(count+3, (short) count+3+value-1, 0, 0);
            // A one-row range covers a single cell and is not added as a merged region.
            if (re.getNumberOfCells()>=2) {
                sheet.addMergedRegion(re);
            }
            num++;
            count+=value;
            }
        String exportBase = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "checkExport";
        String filePath = exportBase + File.separator+ param.get("unitName");
        ensureWithin(new File(exportBase), new File(filePath));
        String path = ExcelUtil.writeExcel(wb, fileName, filePath);
        return path;
    }

    /**
     * Resolves both paths canonically, which removes "." and ".." and follows symbolic links where
     * the file system has them. The target must then sit at or under the base directory, otherwise
     * an IOException is thrown. Path.startsWith compares whole name elements, so a sibling such as
     * "checkExport2" does not pass for base "checkExport".
     */
    private static void ensureWithin(File baseDir, File target) throws IOException {
        if (!target.getCanonicalFile().toPath().startsWith(baseDir.getCanonicalFile().toPath())) {
            throw new IOException("Invalid export path");
        }
    }

    /**
     * Writes the XML built by createDocumentType to static/checkExport/<unitName>/<fileName> and
     * reports I/O problems through the returned map rather than by exception. The map holds
     * success false after any IOException, including a failed containment check. Otherwise it
     * holds success true together with path, filename and count. IllegalAccessException and
     * runtime failures from the builders propagate to the caller instead.
     */
    @Override
    public Map<String, Object> createXmlData(Map<String, Object> param, List<String> list) throws IllegalArgumentException, IllegalAccessException, IOException {
        Writer out =null;
        XMLWriter writer= null;
        File dir = null;
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> result = new HashMap<>();
        String path= PathUtils.getClassPath()+ "static"+File.separator+"checkExport"+File.separator;
        path = URLDecoder.decode(path, "utf-8");
        // dirPath and filePath both start with a separator, and the returned "path" entry is their
        // concatenation, e.g. "/UnitA/data.xml" on a Unix-like system.
        String dirPath = File.separator + param.get("unitName");
        String filePath = File.separator + param.get("fileName");
        try {
            dir = new File(path +File.separator+ dirPath);
            // Both the directory and the full file path are checked before mkdirs, so nothing is
            // created when either name leads outside the base. A rejection lands in the catch
            // below with success false.
            ensureWithin(new File(path), dir);
            ensureWithin(new File(path), new File(path+File.separator+ dirPath+filePath));
            dir.mkdirs();
            // Writes UTF-8 bytes, and the format also declares UTF-8, so the XML declaration
            // matches the actual encoding.
            out = new OutputStreamWriter(new FileOutputStream(path+File.separator+ dirPath+filePath),"UTF-8");
            OutputFormat format = OutputFormat.createPrettyPrint();
            format.setEncoding("UTF-8");

            writer=new XMLWriter(out, format);
            // Besides the document, result supplies the filename and count that the finally block
            // copies into the success entries.
            result = createDocumentType(param, list);
            writer.write( result.get("document"));
        } catch (IOException e) {
            e.printStackTrace();
            // Only I/O failures are caught here. The stack trace goes to standard error, and the
            // flag keeps the finally block from marking success.
            map.put("success",false);
        }finally {
            // success, path, filename and count are set only after the write and close succeed.
            // path is relative to checkExport and starts with a separator.
            if(out!=null){
                try {
                    // Closing the writer flushes any buffered text to the file, so a failure here
                    // also counts as a failed export.
                    out.close();
                    if (!map.containsKey("success")) {
                        map.put("success",true);
                        map.put("path",dirPath+filePath);
                        map.put("filename", result.get("filename"));
                        map.put("count", result.get("count"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    map.put("success",false);
                }
            }
        }
        return map;
    }

    @Override
    public List<CheckRandomExport> selDataByYear(Map<String, Object> param) {
        return checkRandomNameListMapper.selDataByYear(param);
    }

    /**
     * Dispatches on the "typeNum" parameter, which must be present and parse as an integer. A
     * value of 1 builds from a scheme key id and 2 from the given entrust ids; any other value
     * returns null.
     */
    public Map<String, Object> createDocumentType(Map<String, Object> param, List<String> list) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> map = null;
        int typeNum = Integer.parseInt(param.get("typeNum").toString());
        //按照抽查任务类型查询
        if(typeNum == 1){
            map = createDocumentById(param);
        }
        //按照委托函列表查询
        else if(typeNum == 2){
            map = createDocumentByEntrustId(param, list);
        }
        return map;
    }

    /**
     * 根据抽查任务类型生成
     * @param param
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public Map<String, Object> createDocumentById(Map<String, Object> param) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        // When no unit is found, an empty dto is used, so contact and phone fall back to "".
        List<SysUnitinfoListDto> list = sysUnitinfoMapper.getUnitList(param);
        SysUnitinfoListDto ul = new SysUnitinfoListDto();
        if(list.size()>0){
            ul = list.get(0);
        }
        // csk must be non-empty. Its first entry gives the postal letter number written as the
        // entrust number.
        List<CheckRandomSchemeKeyPojo> csk = checkRandomSchemeKeyMapper.getBySchemeKeyId(param);
        Document document = DocumentHelper.createDocument();
   //********************************************* 表头 *********************************************//
        Element root = document.addElement( "reports" );
        Element head = root.addElement("head");
        ExcelExport excel = new ExcelExport();
        excel.setEntrustNum(csk.get(0).getPostLetterNumber());
        // These param values must be non-null, since toString is called on each. They are copied
        // as given rather than looked up from the unit record.
        excel.setUnitId(param.get("unitId").toString());
        excel.setUnitName(param.get("unitName").toString());
        excel.setUnitCode(param.get("unitCode").toString());
        excel.setUnitCodeSub(param.get("unitCodeSub").toString());
        excel.setKeyCheckType(param.get("keyCheckType").toString());
        excel.setContactName(ul.getContact()==null?"":ul.getContact());
        excel.setPhone((ul.getMobile()==null?"":ul.getMobile()));
        excel.setCheckType("1");
        String filename = param.get("fileName").toString();
        List<ExcelExport> head_list = new ArrayList<>();
        head_list.add(excel);
        DomUtils.addAttributes(head, head_list);
//********************************************* 人员列表 *********************************************//
        List<CheckRandomNameKeyDto> listExport = checkRandomNameLiskeyMapper.getCheckNameKeyList(param);
        Element person = root.addElement("person");
        DomUtils.addAttributes(person,listExport);
//********************************************* 抽查类型数量 *********************************************//
        Element entrust = root.addElement("entrust");
        // The count query is narrowed to checkType "1" and target "01" for the scheme id. Its
        // result is paired with the scheme's check type in the single entrust entry.
        Map<String,Object> t_queryParam = new HashMap<>();
        List<CheckTypeListDto> list_checkType = new ArrayList<>();
        t_queryParam.put("id",param.get("id"));
        t_queryParam.put("checkType","1");
        t_queryParam.put("target","01");
        // The scheme key row is loaded again by id to get its check type. param must hold "id",
        // and a matching row must exist.
        CheckRandomSchemeKeyPojo checkRandomSchemeKeyPojo = checkRandomSchemeKeyMapper.getById(param.get("id").toString());
        String keyCheckType = checkRandomSchemeKeyPojo.getKeyCheckType();
        //查询人员人数
        int peopleNum = checkRandomNameLiskeyMapper.getPersonNum(t_queryParam);
        CheckTypeListDto checkTypeListDto = new CheckTypeListDto();
        checkTypeListDto.setKeyCheckType(keyCheckType);
        checkTypeListDto.setPeopleNum(peopleNum);
        list_checkType.add(checkTypeListDto);
        DomUtils.addAttributes(entrust, list_checkType);
        map.put("document", document);
        // count is the number of person records written, not the number of distinct people.
        map.put("count", listExport.size());
        map.put("filename", filename);
        return map;
    }

    public Map<String, Object> createDocumentByEntrustId(Map<String, Object> param,List<String> list) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        // When no unit is found, an empty dto is used, and every unit attribute below falls back
        // to "".
        List<SysUnitinfoListDto> unitList = sysUnitinfoMapper.getUnitList(param);
        SysUnitinfoListDto ul = new SysUnitinfoListDto();
        if(unitList.size()>0){
            ul = unitList.get(0);
        }
        Document document = DocumentHelper.createDocument();
   //********************************************* 表头 *********************************************//
        Element root = document.addElement( "reports" );
        Element head = root.addElement("head");
        ExcelExport excel = new ExcelExport();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The year attribute is the previous calendar year: a run during year Y writes Y-1.
        excel.setYear((Integer.parseInt(sdf.format(new Date()))- 1)+"");
        //************ 获取委托函
        CheckEntrustDto ch = checkRandomEntrustMapper.getEntrustById(list.get(0));
        excel.setEntrustNum(ch.getAssistNum());
        CheckBatchPojo checkBatch = new CheckBatchPojo();
        Calendar date = Calendar.getInstance();
        String year=String.valueOf(date.get(Calendar.YEAR));
        // Uses the same batch-number logic as getBatchIdByUnitId; the worked sequence is described
        // there.
        synchronized (this) {
            String numberStr = "";
            long number = checkSystemSetupRandomMapper.getCheckSystemSetupByYear(param.get("unitId").toString(), year).getNumber();
            if (!CheckVerifyUtils.validNowDate(String.valueOf(number))) {
                numberStr = DateUtils.currentDate().replaceAll("-","") + "001";
            } else if (number < 10) {
                numberStr = DateUtils.currentDate().replaceAll("-","") + "00" + number;
            } else if (10 <= number && number < 100) {
                numberStr = DateUtils.currentDate().replaceAll("-","") + "0" + number;
            } else if(number >= 100 && number < 1000){
                numberStr = DateUtils.currentDate().replaceAll("-","") + number;
            } else {
                numberStr = String.valueOf(number);
            }
            checkBatch.setNumber(numberStr);
            checkSystemSetupRandomMapper.updateNumberByYear(param.get("unitId").toString(),year,((Long.parseLong(numberStr) + 1)));
        }
        excel.setBatchId(checkBatch.getNumber());
        excel.setUnitId(ul.getId() == null ? "" : ul.getId());
        excel.setUnitName(ul.getUnitName() == null ? "" : ul.getUnitName());
        excel.setUnitCode(ul.getUnitCode() == null ? "" : ul.getUnitCode());
        excel.setUnitCodeSub(ul.getUnitCodeSub() == null ? "" : ul.getUnitCodeSub());
        excel.setParentCode(ul.getParentCode() == null ? "" : ul.getParentCode());
        excel.setParentCodeSub(ul.getParentCodeSub() == null ? "" : ul.getParentCodeSub());
        excel.setContactName(ul.getContact()==null?"":ul.getContact());
        excel.setPhone((ul.getMobile()==null?"":ul.getMobile()));
        excel.setCheckType("1");
        String filename = param.get("fileName").toString();
        List<ExcelExport> head_list = new ArrayList<>();
        head_list.add(excel);
        DomUtils.addAttributes(head, head_list);
//********************************************* 人员列表 *********************************************//
        Element person = root.addElement("person");
        Map<String,Object> hashMap = null;
        List<CheckRandomNameKeyDto> list_export = new ArrayList<>();
        // Collects the person rows of every entrust id, in the given order, into one list so that
        // a single person element carries them all.
        for(String entrustId:list) {
            hashMap = new HashMap<String, Object>();
            hashMap.put("entrustId",entrustId);
            List<CheckRandomNameKeyDto> listExport = checkRandomNameLiskeyMapper.getByEntrustId(hashMap);
            for(int i=0;i<listExport.size();i++){
                list_export.add(listExport.get(i));
            }
        }
        DomUtils.addAttributes(person,list_export);
        list_export.clear();
        map.put("document", document);
        // count here is the number of entrust ids, unlike createDocumentById, where it is the
        // number of person records.
        map.put("count", list.size());
        map.put("filename", filename);
        return map;
    }

    @Override
    public CheckBatchPojo getBatchIdByUnitId(String unitId) {
        CheckBatchPojo checkBatch = new CheckBatchPojo();
        Calendar date = Calendar.getInstance();
        String year=String.valueOf(date.get(Calendar.YEAR));
        synchronized (this) {
            String numberStr = "";
            long number = checkSystemSetupRandomMapper.getCheckSystemSetupByYear(unitId, year).getNumber();
            // When validNowDate rejects the stored value, numbering restarts with the current date
            // (hyphens removed) followed by "001". With date digits D, that call returns D001 and
            // stores D002.
            if (!CheckVerifyUtils.validNowDate(String.valueOf(number))) {
                numberStr = DateUtils.currentDate().replaceAll("-","") + "001";
            } else if (number < 10) {
                numberStr = DateUtils.currentDate().replaceAll("-","") + "00" + number;
            } else if (10 <= number && number < 100) {
                numberStr = DateUtils.currentDate().replaceAll("-","") + "0" + number;
            } else if(number >= 100 && number < 1000){
                numberStr = DateUtils.currentDate().replaceAll("-","") + number;
            } else {
                numberStr = String.valueOf(number);
            }
            checkBatch.setNumber(numberStr);
            // Stores the issued number plus one. parseLong needs numberStr to be all digits, which
            // holds when the date text contains only digits and hyphens.
            checkSystemSetupRandomMapper.updateNumberByYear(unitId,year,((Long.parseLong(numberStr) + 1)));
        }
        return checkBatch;
    }

    @Override
    public List<CheckRandomExport> selExportWorkData(Map<String, Object> param) {
        return checkRandomNameListMapper.selExportWorkData(param);
    }


    @Override
    public Integer getCheckObjectCount(Map<String,Object> param) {
        return checkRandomNameListMapper.getCheckObjectCount(param);
    }

    @Override
    public List<CheckRandomEntrustDto> getByLetterNumber(Map<String,Object> param) {
        return checkRandomEntrustMapper.getByLetterNumber(param);
    }

    @Override
    public List<CheckRandomSchemeDto> selCheckSchemeList(Map<String, Object> param) {
        // The batch id is looked up first and written into the caller's param, so the scheme query
        // filters by it and the caller sees the added key.
        String batchId = checkRandomBatchMapper.getBatchId(param);
        param.put("batchId",batchId);
        return checkRandomSchemeKeyMapper.selCheckSchemeList(param);
    }

    @Override
    public List<CheckRandomNameListDto> getByEntrustId(Map<String,Object> param) {
        return checkRandomEntrustMapper.getByEntrustId(param);
    }

    @Override
    public List<CheckRandomNameListDto> getKeyByEntrustId(Map<String,Object> param) {
        return checkRandomEntrustMapper.getKeyByEntrustId(param);
    }



    /**
     * 委托查询Excel获取委托函编号
     * @param param
     * @return
     */
    @Override
    public CheckExport selEntrustByUnitId(Map<String, Object> param) {
        // Builds a fresh query map holding only the current year and the unit id, so no other key
        // in param reaches the mapper.
        Calendar date=Calendar.getInstance();
        String year=String.valueOf(date.get(Calendar.YEAR));
        Map<String,Object> t_param = new HashMap<String,Object>();
        t_param.put("year",year);
        t_param.put("unitId",param.get("unitId"));
        return checkEntrustMapper.selEntrustByUnitId(t_param);
    }

    @Override
    public List<CheckRandomEntrustPojo> checkoutType(Map<String, Object> param) {
        return checkRandomEntrustMapper.checkoutType(param);
    }

    @Override
    public List<String> getFunctionNumList(Map<String, Object> param) {
        return checkRandomEntrustMapper.getFunctionNumList(param);
    }

    /**
     * 导出委托名单
     * @param param
     * @return
     */
    @Override
    public List<CheckRandomEntrustPojo> checkoutList(Map<String, Object> param) {
        return checkRandomEntrustMapper.checkoutList(param);
    }

    @Override
    public PeopleCheckDto getCheckNameListByIds(List<String> ids) {
        // Returns only the first match, or null when the id list yields no rows.
        List<PeopleCheckDto> peopleCheckDtoList = checkRandomNameListMapper.getCheckNameListByIds(ids);
        if(CollectionUtils.isNotEmpty(peopleCheckDtoList)) {
            return peopleCheckDtoList.get(0);
        }
        return null;
    }

    @Override
    public List<PeopleCheckDto> getIdCardCheckListByIds(List<String> ids) {
        return checkRandomNameListMapper.getIdCardCheckListByIds(ids);
    }

    @Override
    public List<ExportPersonByYearDto> exportPersonByYear(Map<String, Object> param) {
        return checkRandomNameListMapper.exportPersonByYear(param);
    }
}
