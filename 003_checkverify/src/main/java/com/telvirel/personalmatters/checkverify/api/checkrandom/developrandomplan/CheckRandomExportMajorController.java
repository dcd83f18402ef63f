/*
 * Serves endpoints that turn check-verification data into downloadable files, and that move
 * selected name lists into entrust records for the user's organisation. Export endpoints mostly
 * clear the organisation's folder under static, fill one parameter map and build a dom4j XML
 * document through createXmlData. They then write XLS sheets (POI or EasyExcel templates) and
 * FreeMarker Word letters, encrypt the XML with DESUtil into a .cc file and zip the set.
 * createXmlData must run before exportWTHExcel, exportJBXXExcel and exportCheckInfoEntrustLetter,
 * which read its maxSecurityClass from the same map. Replies carry a class-path-relative path and
 * a download name.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBasicinfoService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomExportService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomNameListService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckMarkService;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.service.code.city.CCityService;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.fill.FillConfig;
import com.alibaba.fastjson.JSON;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.ExcelExport;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.PeopleCheckDto;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportPersonByYearDto;
import com.telvirel.personalmatters.common.easyexcel.ExcelMergeUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Calendar;
import org.apache.commons.lang3.SystemUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.dto.CheckRandomEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.dto.CheckRandomExport;
import com.telvirel.personalmatters.common.util.StringUtil;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.stream.Collectors;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckNameListEntrustMapDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckExport;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.CheckMarkListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeDto;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import java.util.HashSet;
import java.util.Set;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckHanHaoDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.pojo.CheckRandomEntrustPojo;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import java.math.BigInteger;
import java.util.Collections;
import org.springframework.beans.BeanUtils;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameListDto;
import java.util.LinkedHashMap;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckTypeListDto;
import com.telvirel.personalmatters.checkverify.service.checkentrust.impl.CheckEntrustServiceImpl;
import java.nio.file.Path;
import java.nio.file.Paths;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.ReadAndWriteDoc_FreeMaker;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import java.math.BigDecimal;

/**
 * Keeps no request state of its own: every field is injected, and all per-request data lives in
 * local maps, so the folders written on disk are the only thing shared between calls.
 */
@RestController
@RequestMapping("/API/checkRandomCompareExportMajor")
public class CheckRandomExportMajorController {

    @Autowired
    private IBasicinfoService iBasicinfoService;

    @Autowired
    private CheckRandomExportService checkRandomExportService;

    @Autowired
    private CheckSchemeService checkSchemeService;

    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;

    @Autowired
    private CheckNameLiskeyService checkNameLiskeyService;

    @Autowired
    private CheckRandomNameListService checkRandomNameListService;

    @Autowired
    private SysUnitinfoService sysUnitinfoService;

    @Autowired
    private CheckEntrustService checkEntrustService;

    @Autowired
    private CheckBatchService checkBatchService;

    @Autowired
    private CheckSystemSetupService checkSystemSetupService;

    /**
     * Used only by fkCityForefathers, to map a place to the city key that groups housing queries.
     */
    @Autowired
    private CCityService cCityService;

    @Autowired
    private CheckMarkService checkMarkService;

    /**
     * Generates a batch number from the organisation id and the batch's current number when a copy
     * request brings no letter number.
     */
    @Autowired
    private CheckProfileManager checkProfileManager;

    /**
     * Used only by getProDomicileAdd, to look up a domicile value and its parent area.
     */
    @Autowired
    private CCityMapper cCityMapper;

    /**
     * Supplies the people count that exportCheckInfoEntrustLetter divides into the check rate.
     */
    @Autowired
    private CheckBasicinfoService checkBasicinfoService;

    /**
     * Decides in createDocumentType whether the XML head carries a scheme id or a batch id.
     */
    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    /**
     * Writes an XLS list of the objects under one scheme key for the user's unit and target "01":
     * a title row, a unit and date row, a header, one row per person and a total footer. The
     * reply's map goes through CompressUtils.compress with the optional pwd, which defaults to an
     * empty string.
     */
    @RequestMapping("/exportPersonList")
    @Translate
    public ReturnMsg exportPersonList(String id,@RequestParam(value = "pwd",defaultValue = "",required = false) String pwd)throws Exception{
        LoginUser user= AuthUtil.getUser();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Deleting the organisation's checkExport folder first leaves only this export in it; the
        // same path is rebuilt below as the target folder.
        String delPath = PathUtils.getClassPath()+"static"+File.separator+ "checkExport" + File.separator+ user.getOrgName();
        // URLDecoder turns percent escapes in the class path, such as %20, back into plain
        // characters; it also turns '+' into a space.
        delPath = URLDecoder.decode(delPath,"utf-8");
        FileUtils.delDirectory(delPath);
        Map<String,Object> param = new HashMap<>();
        param.put("id",id);
        param.put("target","01");
        // Only the first key is used, for its check type; an empty result makes get(0) throw, so
        // id must match at least one scheme key with target "01".
        List<CheckSchemeKeyPojo> checkSchemeKeyList = checkSchemeKeyService.getBySchemeKeyId(param);
        // The file name and the title cell share the same text: the translated signCheckType name
        // followed by a fixed suffix.
        String  fileName = TranslateExcelUtil.getCodeNameForCode("signCheckType",checkSchemeKeyList.get(0).getKeyCheckType())+"抽查核实对象名单";
        HSSFWorkbook wb  = new HSSFWorkbook();
        //建立新的sheet对象（excel的表单）
        Sheet sheet = wb.createSheet("Sheet1");

            //表头
            HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb, (short)24, "宋体", true, "center", "center", "none");
            Row row1  =sheet.createRow(0);
            row1.setHeight((short) 1200);
            Cell ce = row1.createCell(0);
            ce.setCellStyle(style1);
            ce.setCellValue(TranslateExcelUtil.getCodeNameForCode("signCheckType",checkSchemeKeyList.get(0).getKeyCheckType())+"抽查核实对象名单");
            //合并单元格
            CellRangeAddress region = new CellRangeAddress(0,0 , 0, 4);
            // Merging columns 0 to 4 lets the title span the five data columns.
            sheet.addMergedRegion(region);

            //表头下一行
            Row row2 = sheet.createRow(1);
            row2.setHeight((short)450);

            HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", false, "left", "left", "none");
            Cell ce1 = row2.createCell(0);
            ce1.setCellStyle(style2);
            ce1.setCellValue("单位: "+user.getOrgName());

            HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", false, "right", "right", "none");
            Cell ce2 = row2.createCell(3);
            ce2.setCellStyle(style3);
            ce2.setCellValue("日期: "+sdf.format(new Date()));
            //合并单元格
            CellRangeAddress re1 = new CellRangeAddress(1,1 , 0, 2);
            // Columns 0 to 2 hold the unit name and 3 to 4 the date, matching the five-column body
            // below.
            CellRangeAddress re2 = new CellRangeAddress(1,1 , 3, 4);
            sheet.addMergedRegion(re1);
            sheet.addMergedRegion(re2);

          /*表头下的表迭第二行*/
          int [] headWidth = { 3500,6000,4500,8000 ,8000 };
          //标题
          String[] headTitle = {"序号","姓名","性别", "单位","职务"};
          HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", true, "center", "center", "thin");
          // The five widths and titles match the five cells each data row fills; data rows start
          // at row 3.
          ExcelUtil.generateHead(sheet,  headWidth, headTitle, (short) 500, style_head, 3);

        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", false, "center", "center", "thin");
        Map<String,Object> mapKey = new HashMap<>();
        mapKey.put("unitId",user.getOrgId());
        mapKey.put("schemeKeyId",id);
        mapKey.put("target","01");
        // Fetches the people for this scheme key, limited to the user's unit and target "01"; the
        // size of this list is also the footer total.
        List<CheckNameKeyDto> listExport = checkNameLiskeyService.getCheckNameKeyList(mapKey);
        int s=0;
        for(int i=0;i<listExport.size();i++){
            CheckNameKeyDto CE = listExport.get(i);

            // Data starts at row 3, below the title, unit/date and header rows; the serial number
            // is one-based, so the first person is row 3 with index 1.
            int rowNum = i+3;
            int index  = i+1;
            Row row=sheet.createRow(rowNum);
            row.setHeight((short)500);
            Cell c0=row.createCell(0);
            c0.setCellStyle(style_text);
            c0.setCellValue(index);
            Cell c1=row.createCell(1);
            c1.setCellStyle(style_text);
            // Null fields are written as empty text, so every cell still exists and carries the
            // bordered style.
            c1.setCellValue(CE.getName() == null ? "" : CE.getName());
            Cell c2=row.createCell(2);
            c2.setCellStyle(style_text);
            // Sex is stored as a code and shown through the "sex" dictionary; a null code is
            // looked up as an empty one.
            c2.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex", (CE.getSex() == null ? "" : CE.getSex())));
            Cell c3 = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue(CE.getWorkUnit() == null ? "" : CE.getWorkUnit());
            Cell c4 = row.createCell(4);
            c4.setCellStyle(style_text);
            c4.setCellValue(CE.getPosition() == null ? "" : CE.getPosition());

            // s ends as the index of the last person, so the footer below lands on the row after
            // the last data row.
            s = i;
        }

        //脚注
        HSSFCellStyle style = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", true, "right", "right", "none");
        // With 5 people the data rows are 3 to 7, s is 4, and the footer goes to row 8; the merge
        // spans its five columns.
        Row row = sheet.createRow(s+4);
        row.setHeight((short)500);
        Cell cell = row.createCell(0);
        cell.setCellStyle(style);
        cell.setCellValue("合计: "+listExport.size()+"人");
        CellRangeAddress cra1 = new CellRangeAddress(s+4,(short)s+4, 0, 4);
        sheet.addMergedRegion(cra1);

        String filePath = PathUtils.getClassPath()+"static"+File.separator+ "checkExport" + File.separator+ user.getOrgName();
        filePath = URLDecoder.decode(filePath,"utf-8");
        // ExcelUtil.writeExcel saves the workbook under fileName in filePath; the reply path below
        // adds .xls to the same name.
        ExcelUtil.writeExcel(wb,fileName,filePath);

        Map<String,Object> map = new HashMap<>();
        // The path is relative to the class path, mirroring the folder written above, and ends
        // with the .xls file name.
        map.put("path","static"+File.separator+ "checkExport" + File.separator+ user.getOrgName()+File.separator+fileName+".xls");
        map.put("filename",fileName+".xls");
        return ReturnMsg.consSuccess(CompressUtils.compress(map,pwd),"导出成功");
    }



    /**
     * Replies with the system setup of the current user's organisation; only that object reaches
     * the client as data.
     */
    @RequestMapping("/queryLetterNumber")
    public ReturnMsg queryLetterNumber(String id){
        HashMap<String,Object> map = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        String unitId = user.getOrgId();


        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetup(unitId);
        CheckSchemeKeyPojo checkSchemeKeyPojo = checkSchemeKeyService.getById(id);

        map.put("checkSystemSetupPojo",checkSystemSetupPojo);
        map.put("checkSchemeKeyPojo",checkSchemeKeyPojo);
        if (map !=null){
             return ReturnMsg.consSuccess(checkSystemSetupPojo,"查询成功");
        }

         return ReturnMsg.consSuccess(null);
    }


    /**
     * Builds the assistance-query package for one scheme key: optional letter-number registration,
     * then three documents and an encrypted XML from checkRandomExportService, zipped under the
     * organisation's checkExport folder with a timestamped name. The first parent-list entry
     * supplies the unit fields that every service call reads.
     */
    @RequestMapping("/exportWorkList")
    @Loginfo(operKind = "5",operType = "2",operContent = "【受理委托查询】导出协助查询",operatorFlag = true)
    public ReturnMsg exportWorkList(String id,String letterNumber,String oldLetterNumber) throws IllegalArgumentException, IllegalAccessException, IOException {
         Map<String,Object> map = new HashMap<>();
         Map<String,Object> param = new HashMap<>();
         LoginUser user = AuthUtil.getUser();
         Map<String, Object> logMap = null;
         // Only a non-empty letterNumber is registered; createLetterNumber's map supplies the
         // batch and logLetterNum that the log text reads, and with no number the empty map makes
         // both appear as null in the log.
         if (!StringUtils.isEmpty(letterNumber)){
              logMap = checkSchemeKeyService.createLetterNumber(letterNumber, id, user.getOrgId(),oldLetterNumber);
         }else {
             logMap = new HashMap<>();
         }
         String delPath = PathUtils.getClassPath()+"static"+File.separator+ "checkExport" + File.separator+ user.getOrgName();
         delPath = URLDecoder.decode(delPath,"utf-8");
         // Old output is removed before anything is generated, so a later failure leaves the
         // folder without any previous package.
         FileUtils.delDirectory(delPath);

         // getById must find the key; its check type is passed on to every export service call.
         String  keyCheckType = checkSchemeKeyService.getById(id).getKeyCheckType();
         map.put("unitId",user.getOrgId());
         //查询和上级单位以及单位编码
         SysUnitinfoListDto sysUnitinfoListDto = sysUnitinfoService.getParentUnitList(map).get(0);

         param.put("id",id);
         param.put("unitId",sysUnitinfoListDto.getId());
         param.put("unitName",sysUnitinfoListDto.getUnitName());
         param.put("keyCheckType",keyCheckType);
         param.put("unitCode",sysUnitinfoListDto.getUnitCode());
         param.put("unitCodeSub",sysUnitinfoListDto.getUnitCodeSub());
         param.put("userId",user.getUserId());
        //导出工作表
        String excelPath = checkRandomExportService.exportWTHExcel(param);
        //委托函
        String wordPath = checkRandomExportService.exportCheckInfoEntrustLetter(param);
        //导出基本信息
        String pathExcel = checkRandomExportService.exportJBXXExcel(param);
        //导出xml
        param.put("typeNum","1");
        param.put("fileName","抽查核实上报数据包.xml");
        List<String> list = new ArrayList<>();
        // This is the service's createXmlData, called with typeNum "1"; its map carries path,
        // relative to static/checkExport, which the next lines turn into an absolute, decoded file
        // path.
        Map<String, Object> objectMap = checkRandomExportService.createXmlData(param,list);
        String xmlPath = objectMap.get("path").toString();
        String sourcesXmlPath = PathUtils.getClassPath() + "static" + File.separator+ "checkExport" + File.separator+ xmlPath;
        sourcesXmlPath = URLDecoder.decode(sourcesXmlPath,"utf-8");
        // 加密后的文件 后缀改为cc
        String desXmlFilePath = "";
        // Names the encrypted copy by replacing the .xml text in the path with .cc.
        String ccFilePath = sourcesXmlPath.replaceAll(".xml", ".cc");
        File decXmlFilecc = FileUtils.createNewFile(ccFilePath);
        // The source XML is deleted only after encryption finishes, so the zip below gets the .cc
        // file alone; any failure ends the request with an export-failure reply.
        try (FileInputStream inputStream = new FileInputStream(new File(sourcesXmlPath))) {
            desXmlFilePath = decXmlFilecc.getPath();
            DESUtil.encrypt(inputStream,desXmlFilePath);
            FileUtils.delFile(sourcesXmlPath);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("导出失败");
        }

        // 压缩文件
        String zipPath = PathUtils.getClassPath() + "static" + File.separator+ "checkExport" + File.separator+user.getOrgName();
        zipPath = URLDecoder.decode(zipPath,"utf-8");
        String zipDirPath = "zip";
        // The archive goes into a zip subfolder of the organisation folder, created on demand.
        File f = new File(zipPath+ File.separator+zipDirPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        // The pattern spells year, month, day, hour, minute and second with Chinese unit
        // characters, so exports made in different seconds get different names.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String name = user.getOrgName()+"上报工作表"+sdf.format(new Date());
        String zipfileName =File.separator+name+".zip";
        // The archive holds the work sheet, the entrust letter, the basic-info sheet and the
        // encrypted XML, in that order.
        List<File> fileList = new ArrayList<File>();
        fileList.add(new File(excelPath));
        fileList.add(new File(wordPath));
        //导出基本信息
        fileList.add(new File(pathExcel));
        // The .cc path came from File.getPath and is decoded once more before it is added.
        desXmlFilePath = URLDecoder.decode(desXmlFilePath,"utf-8");
        fileList.add(new File(desXmlFilePath));
        try {
            //调用压缩的方法
            CompressUtils.zipFile(fileList, zipPath+File.separator+zipDirPath+zipfileName, null);
        } catch (ZipException e) {
            e.printStackTrace();
        }
        // The reply reuses the XML map, replacing path and adding filename, so any other keys the
        // service put in it also reach the client.
        objectMap.put("path","static"+File.separator+ "checkExport" + File.separator+ user.getOrgName()+File.separator+zipDirPath+zipfileName);
        objectMap.put("filename",name+".zip");

        // Log module "2" and the log text are set on AuthUtil; the batch and letter number in the
        // text come from the registration map.
        AuthUtil.setLogModule("2");
        AuthUtil.setLogContent("【重点查核】：导出协助查询工作表，批次号为"+logMap.get("batch")+"，函号（委托单位文号）为【"+logMap.get("logLetterNum")+"】");

        return ReturnMsg.consSuccess(objectMap,"导出成功");
    }



    /**
     * Tells the client whether an entrust record exists for this unit and batch: success false for
     * a null or empty batch, otherwise true with the first match's id when the lookup finds any.
     */
    @RequestMapping("/getByNumber")
    public ReturnMsg getByNumber(String batch){
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> param = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        // A null or empty batch ends the call before any query, still as a success reply whose
        // success flag is false.
        if(batch==null || "".equals(batch)){
            map.put("success",false);
            return   ReturnMsg.consSuccess(map,"false");
        }
        param.put("unitId",user.getOrgId());
        param.put("batch",batch);
        List<CheckEntrustDto> list = checkEntrustService.getByLetterNumber(param);
        if (list.size()>0) {
            map.put("success",true);
            map.put("entrustId",list.get(0).getId());
        }else{
            map.put("success",false);
        }
        return ReturnMsg.consSuccess(map);
    }

	
	/**
	 * Moves the people chosen under one scheme key into a fresh entrust record. It assigns a batch
	 * number if the key has none, carries numbers, feedback date and flags over from any existing
	 * entrust for the key, deletes that entrust, inserts a new one and maps every selected name
	 * row to it.
	 */
	@RequestMapping("/copySchemeData")
    @Loginfo(operKind = "7",operType = "2", operContent = "本级数据转到受理委托", operatorFlag = true)
    public ReturnMsg copySchemeData(CheckSchemeKeyDto check) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        LoginUser user =AuthUtil.getUser();
        CheckSchemeKeyPojo checkSchemeKeyPojo = checkSchemeKeyService.getById(check.getId());
        // A key with no number gets one from createNumber, built from keyCheckDate's toString and
        // the unit; the key is reloaded so the generated number can be read back into check.
        if(StringUtils.isEmpty(check.getNumber())) {
        	checkSchemeKeyService.createNumber(check.getId(), check.getKeyCheckDate().toString(),user.getOrgId());
        	checkSchemeKeyPojo = checkSchemeKeyService.getById(check.getId());
        	check.setNumber(checkSchemeKeyPojo.getNumber());
        }
        
        // param holds only schemeKeyId for the two queries below; unitId and unitCodeSub are added
        // later for the unit lookup, and this order keeps them out of the name and entrust
        // queries.
        param.put("schemeKeyId", check.getId());
        //获取抽中的调查测评对象
        List<CheckNameKeyDto> list = checkNameLiskeyService.getCheckNameKeyList(param);
        String keyCheckType = checkSchemeKeyService.getById(check.getId()).getKeyCheckType();//获取查核类型
        // The key's current entrust, if any, is read before deletion so its numbers, feedback date
        // and function and assist flags survive the rebuild; without one they default to empty
        // strings, null and "否".
        CheckEntrustDto checkEntrustDto = checkEntrustService.getEntrustDataById(param);
        
        String functionTempNum="";
        String assistTempNum="";
        String postAssistNum="";
        Date feedBackDate=null;
        
        String entrustFunction="否";
        String entrustAssist="否";
        if(checkEntrustDto !=null && checkEntrustDto.getId()!=null && !"".equals(checkEntrustDto.getId())){
        	functionTempNum = checkEntrustDto.getFunctionNum();
            assistTempNum = checkEntrustDto.getAssistNum();
            postAssistNum = checkEntrustDto.getPostAssistNum();
            feedBackDate=checkEntrustDto.getFeedbackDate();
            
            entrustFunction=checkEntrustDto.getEntrustFunction();
            entrustAssist=checkEntrustDto.getEntrustAssist();
            
        	checkEntrustService.deleteById(checkEntrustDto.getId());
        }
        
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.put("schemeKeyId", check.getId());
        t_queryParam.put("target", "01");
        // The target "01" count is what checkTypeJson records; e.g. 12 people under check type T
        // give {"T":12}.
        int peopleNum = checkNameLiskeyService.getCheckNameKeyList(t_queryParam).size();//获取测评人数
        //生成委托信息
        CheckEntrustDto CE = new CheckEntrustDto();
        CE.setId(GuidUtil.get());
        // Serial number 1 and check type "1" mark entrusts created here; the random-check copies
        // further down use 2 and "0".
        CE.setSerialNum(1);
        CE.setImportDate(new Date());
        CE.setCheckType("1");
        CE.setKeyCheckType(keyCheckType);
        Map<String,Integer> checkTypeMap = new HashMap<>();
        checkTypeMap.put(keyCheckType, peopleNum);
        String checkTypeJson = JSON.toJSONString(checkTypeMap);
        CE.setCheckTypeJson(checkTypeJson);
        CE.setFeedback("0");
        CE.setFeedbackDate(feedBackDate);
        CE.setBatch(check.getNumber());
        CE.setFunctionNum(functionTempNum);
        CE.setAssistNum(assistTempNum);
        CE.setPostAssistNum(postAssistNum);
        // The entrust number is the key's letter number as loaded at the start, or after number
        // creation.
        CE.setEntrustNum(checkSchemeKeyPojo.getLetterNumber());
        CE.setEntrustUnitId(user.getOrgId());
        CE.setEntrustUnit(user.getOrgName());
        CE.setEntrustFunction(entrustFunction);
        CE.setEntrustAssist(entrustAssist);
        param.put("unitId", user.getOrgId());
        param.put("unitCodeSub", user.getUnit().getUnitCodeSub());
        // Contact and mobile come from the first unit found; with no unit both stay empty.
        List<SysUnitinfoListDto> unitList = sysUnitinfoService.getUnitList(param);
        CE.setContact(unitList.size()>0? unitList.get(0).getContact():"");
        CE.setContactPhone(unitList.size()>0? unitList.get(0).getMobile():"");
        CE.setCreateBy(user.getOrgId());
        CE.setCreateDate(new Date());
        checkEntrustService.insertCheckEntrust(CE);
        for (CheckNameKeyDto CN:list) {
        	// deleteEntrustId runs for each name row before the new mapping is inserted, but only
        	// when an earlier entrust existed; otherwise nothing is deleted.
        	if(checkEntrustDto !=null && checkEntrustDto.getId()!=null && !"".equals(checkEntrustDto.getId())){
                
                String nameListId = CN.getId();
                
                checkNameLiskeyService.deleteEntrustId(nameListId);
            }
        	CheckNameLiskeyPojo pojo = new CheckNameLiskeyPojo();
        	pojo.setId(GuidUtil.get());
        	pojo.setNameListId(CN.getId());
        	pojo.setEntrustId(CE.getId());
        	checkNameLiskeyService.insertNameListEntrustMap(pojo);
        }
        map.put("msg", "数据转出成功!");
        AuthUtil.setLogContent("【查核对象选取】：批次号【"+check.getNumber()+"】转到受理委托成功");
        return ReturnMsg.consSuccess(map);
    }

	
	
	/**
	 * 压缩
	 * @param fileList
	 * @param zipPath
	 * @throws ZipException
	 */
	public void createZip(List<File> fileList,String zipPath) throws ZipException {
		// Two-argument zipFile call; the entrust-query exports go through this wrapper, while the
		// work-sheet exports call the three-argument form with null as the last argument.
		CompressUtils.zipFile(fileList, zipPath);
	}


	
	/**
	 * 
	 * @Title: exportPersonByYear
	 *
	 * @Description:   年度随机抽取结果明细表
	 * 
	 * @param year
	 * @return ReturnMsg
	 * @throws UnsupportedEncodingException 
	 */
	@PostMapping("/exportPersonByYear")
	public ReturnMsg exportPersonByYear(int year) throws UnsupportedEncodingException {
		// Clears the organisation's checkData folder, which also holds the output of the other
		// checkData exports, before writing this year's sheet.
		String delPath = PathUtils.getClassPath()+"static"+File.separator+"checkData"+File.separator+AuthUtil.getUser().getOrgName();
		delPath = URLDecoder.decode(delPath,"utf-8");
		FileUtils.delDirectory(delPath);//删除老的文件
		
		
		Map<String, Object> param = new HashMap<>();
		param.put("year", year);
		// The year is the only filter passed to the service.
		List<ExportPersonByYearDto> list = checkRandomExportService.exportPersonByYear(param);
		//重新处理前台展示字段
		int i = 1;
		// Rows are numbered one-based in list order and sex codes are translated before the
		// template fill.
		for(ExportPersonByYearDto dto :list){
			dto.setRowNum(i);
			//性别转换
			dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
			//拼接工作单位与职务
			String unitPosition ="";
			// Units and positions are paired by index after splitting on ',' and joined with the
			// full-width comma; e.g. units "A,B" with position "X" give "AX，B", and unit "A" with
			// positions "X,Y" gives "AX，Y". If either field is empty the text stays empty.
			if(StringUtils.isNotEmpty(dto.getWorkUnit()) && StringUtils.isNotEmpty(dto.getPosition())){
				String[] unit = dto.getWorkUnit().split(",");
				String[] position = dto.getPosition().split(",");
				if(unit.length>position.length){
					for(int j=0;j<unit.length;j++) {
						unitPosition += unit[j];
						if(j<position.length) {
							unitPosition +=position[j];
						}
						unitPosition +="，";
					}
				}else {
					for(int j=0;j<position.length;j++) {
						if(j<unit.length) {
							unitPosition +=unit[j];
						}
						unitPosition +=position[j];
						unitPosition+="，";
						
					}
				}
				// Each pass appends a trailing full-width comma, so the last character is cut off.
				unitPosition = unitPosition.substring(0, unitPosition.length()-1);
			}
			
			
			dto.setUnitPosition(unitPosition);
			i++;
		}
		
		//生成文件
				String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(list))+year+ "年度随机抽取结果明细表.xls";
				String path = "static" + File.separator + "checkData" + File.separator + AuthUtil.getUser().getOrgName()+File.separator+fileName;
				String filePath = PathUtils.getDecodedClassPath() + File.separator + path;

				FileUtils.createFile(filePath);
				String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator + "easyexcel" + File.separator + "exportPersonByYearTemp.xls";

				// Fills a copy of exportPersonByYearTemp.xls rather than drawing cells, so layout
				// changes belong in that template.
				ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
				//合并单元格
				int [] mergeColumeIndex  = {4};
				int mergeRowIndex = 2;
				// ExcelMergeUtil is registered with row 2 and column 4 as its arguments.
				WriteSheet writeSheet = EasyExcel.writerSheet().registerWriteHandler(new ExcelMergeUtil(mergeRowIndex,mergeColumeIndex)).build();
				// forceNewRow makes EasyExcel insert a new row per list item, so template content
				// below the list placeholder moves down instead of being overwritten.
				FillConfig fillConfig = FillConfig.builder().forceNewRow(Boolean.TRUE).build();
				excelWriter.fill(list,fillConfig,writeSheet);
				Map<String,Object> map = new HashMap<>();
				map.put("year", year);
				map.put("orgName", AuthUtil.getUser().getOrgName());
				map.put("date", DateUtils.currentDate());
				map.put("total", list.size());
				// The second fill writes the single-value placeholders: year, organisation name,
				// current date and the row total.
				excelWriter.fill(map,writeSheet);
		
		
		// finish writes the file and closes the writer; without it the file stays incomplete.
		excelWriter.finish();
		
		Map<String,Object> returnMap = new HashMap<>();
		returnMap.put("path",path);
		returnMap.put("fileName", fileName);
		return ReturnMsg.consSuccess(returnMap);
	}

	
	/**
	 * 
	 * @Title: getUnitList
	 *
	 * @Description: 获取上级单位列表
	 * 
	 * @return ReturnMsg
	 * @throws IllegalAccessException 
	 * @throws IllegalArgumentException 
	 */
	@PostMapping("/getUnitList")
	public ReturnMsg getUnitList() throws IllegalArgumentException, IllegalAccessException {
		// Returns the parent units of the user's organisation together with their count.
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> param = new HashMap<>();
		String unitId = AuthUtil.getUser().getOrgId();
		map.put("unitId", unitId);
		List<SysUnitinfoListDto> list = sysUnitinfoService.getParentUnitList(map);
		param.put("num", list.size());
		param.put("list", list);
		return ReturnMsg.consSuccess(param, "上级单位信息");
	}

	
	/**
	 * 区间检查
	 * @return
	 * @throws IllegalAccessException 
	 * @throws IllegalArgumentException 
	 */
	@PostMapping("/regionCheck")
	public ReturnMsg regionCheck(String schemeIds) throws IllegalArgumentException, IllegalAccessException {
		// schemeIds must not be null; a comma list such as "a,b" is split as is, without trimming.
		List<String> ids = Arrays.asList(schemeIds.split(","));
		// The service returns a PeopleCheckDto to report, or null when there is none.
		PeopleCheckDto peopleCheckDto = checkRandomExportService.getCheckNameListByIds(ids);
		String msg ="";
		String schemeId="";
		// With no finding the reply carries an empty scheme id and an empty message; otherwise the
		// message names the scheme and the person whose current and former places of office are
		// missing.
		if(peopleCheckDto != null) {
			schemeId = peopleCheckDto.getSchemeId();
			msg = "分类分级“"+peopleCheckDto.getSchemeName()+"”下的抽查核实对象“"+peopleCheckDto.getName()+"”未设置现任职地和曾任职地，请将这两项信息补充完整！";
		}
		return ReturnMsg.consSuccess(schemeId, msg);
	}

	
	/**
	 * 
	 * @Title: idCardCheck
	 *
	 * @Description: 身份证检查
	 * 
	 * @return ReturnMsg
	 */
	@PostMapping("/idCardCheck")
	public ReturnMsg idCardCheck(String schemeIds) throws IllegalArgumentException, IllegalAccessException {
		// Returns the list as is; the fixed message is sent whether or not the list is empty.
		List<String> ids = Arrays.asList(schemeIds.split(","));
		List<PeopleCheckDto> peopleCheckDtos = checkRandomExportService.getIdCardCheckListByIds(ids);
		return ReturnMsg.consSuccess(peopleCheckDtos,"身份证号异常复核说明为空");
	}

	
	
	/**
	 * 
	 * @Title: exportWorkByYear
	 *
	 * @Description: 导出上报工作表压缩包
	 * 
	 * @param excel
	 * @return ReturnMsg
	 * @throws IllegalArgumentException
	 * @throws IOException
	 */
	@PostMapping("/exportWorkByYear")
	public ReturnMsg exportWorkByYear(ExcelExport excel) throws IllegalArgumentException, IOException {
		// Builds the yearly random-check report package for a batch. It aligns the entrust number
		// with this year's configured organ, writes the XML, two sheets and a Word letter,
		// encrypts the XML and zips all four files under the organisation's checkData/zip folder.
		LoginUser user = AuthUtil.getUser();
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		// The setup for the current calendar year must exist, since its organ and dataCalling are
		// read without a null check.
		CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(user.getOrgId(), year);
		
		//判断委托单位是否一致
		String organ = excel.getEntrustNum().substring(0, excel.getEntrustNum().lastIndexOf("【"));//当前批次号的委托单位
		// organ is the entrust number up to its last "【", which must be present or substring
		// throws; e.g. "Old【n】5号" gives "Old". When it differs from the setup organ, cb records a
		// post letter number of the setup organ plus the tail from "【", and excel's number is
		// rewritten the same way, e.g. to "New【n】5号".
		CheckBatchPojo cb = null;
		if(!organ.equals(checkSystemSetupPojo.getOrgan()==null?"":checkSystemSetupPojo.getOrgan())) {
			//update批次信息
			cb = new CheckBatchPojo();
			cb.setId(excel.getBatchId());
			cb.setPostLetterNumber(checkSystemSetupPojo.getOrgan() +excel.getEntrustNum().substring(excel.getEntrustNum().lastIndexOf("【")));
			excel.setEntrustNum(checkSystemSetupPojo.getOrgan() +excel.getEntrustNum().substring(excel.getEntrustNum().lastIndexOf("【")));
		}
		
		
		Map<String, Object>  param = new HashMap<>();
		Map<String, Object> t_param = new HashMap<>();
		t_param.put("unitId", user.getOrgId());
		// The first parent-list entry supplies the unit fields of the XML head and the documents;
		// with no parent the request ends before any file or batch change.
		List<SysUnitinfoListDto> list = sysUnitinfoService.getParentUnitList(t_param);
		if(CollectionUtils.isEmpty(list)) {
			return ReturnMsg.consFail("无上级单位");
		}

		String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator+user.getOrgName() ;
		delPath = URLDecoder.decode(delPath,"utf-8");
		// The entrust number becomes part of several file names, so it must resolve inside the
		// organisation's checkData folder; a value such as "../x" is rejected here.
		if(excel.getEntrustNum() == null || !isInsideDir(new File(delPath), excel.getEntrustNum())) {
			return ReturnMsg.consFail("委托函号格式不正确");
		}
		// The batch update runs only after both checks pass, so a rejected request leaves the
		// batch unchanged.
		if(cb != null) {
			checkBatchService.update(cb);
		}
		try {
			// Old files are deleted inside the try, after validation.
			FileUtils.delDirectory(delPath);//删除老的文件
			param.put("sysVersion", SysConfig.VERSION);
			param.put("year", excel.getYear());	
			param.put("version", user.getVersion());	
			param.put("letterNum", excel.getEntrustNum());	
			param.put("batchId", excel.getBatchId());	
			// getById must find the batch; its version goes into the XML head as dataVersion.
			CheckBatchPojo checkBatchPojo = checkBatchService.getById(excel.getBatchId());
			param.put("dataVersion", checkBatchPojo.getVersion());	
			param.put("userId", user.getUserId());
			param.put("unitId", list.get(0).getId());	
			// param's unitName comes from the first parent-list entry; the XML and documents are
			// written under checkData/<that name>, while the zip goes under the user's
			// organisation name and collects them by absolute path.
			param.put("unitName", list.get(0).getUnitName());	
			param.put("unitCode", list.get(0).getUnitCode());	
			param.put("unitCodeSub", list.get(0).getUnitCodeSub());	
			param.put("dataCalling", checkSystemSetupPojo.getDataCalling());
			// typeNum "1" makes createXmlData build the document with createDocumentType.
			param.put("typeNum", "1");
			// The XML name uses the organisation name and the entrust number; createXmlData adds
			// the security prefix in front when one is found.
			param.put("fileName", user.getOrgName()+"随机抽查核实上报数据包"+excel.getEntrustNum()+".xml");
			//xml内容
			Map<String, Object> map = createXmlData(param,new ArrayList<String>());
			if (!Boolean.TRUE.equals(map.get("success"))) {
				return ReturnMsg.consFail("生成数据包失败");
			}
			// The highest security class of the XML data is stored in param because the three
			// document writers call toString on it; a missing value becomes an empty string.
			String maxSecurityClass = map.get("maxSecurityClass")==null?"":map.get("maxSecurityClass").toString();
			param.put("maxSecurityClass", maxSecurityClass);
			
			//随机抽查核实委托名单
			String excelPath = exportWTHExcel(param);
			//随机抽查核实委托函  
			String wordPath = exportCheckInfoEntrustLetter(param);
			//基本信息导出
			String pathExcel = exportJBXXExcel(param);
			//xml文件
			String xmlPath = map.get("path").toString();
			// The XML path is relative to static and starts with checkData.
			String sourcesXmlPath = PathUtils.getClassPath() + "static" + File.separator + xmlPath;
			sourcesXmlPath = URLDecoder.decode(sourcesXmlPath,"utf-8");
			String desXmlFilePath = "";

			String ccFilePath = sourcesXmlPath.replaceAll(".xml",".cc");
			File decXmlFilecc = FileUtils.createNewFile(ccFilePath);
			// On success the plain XML is deleted and only the .cc copy remains; a failure here
			// replies with the export-failure message.
			try (FileInputStream inputStream = new FileInputStream(new File(sourcesXmlPath))) {
				desXmlFilePath = decXmlFilecc.getPath();
				DESUtil.encrypt(inputStream, desXmlFilePath);
				FileUtils.delFile(sourcesXmlPath);
			} catch (Exception e) {
				e.printStackTrace();
				return ReturnMsg.consFail("导出失败");
			}

			String zipPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator+user.getOrgName();
			zipPath = URLDecoder.decode(zipPath,"utf-8");
			String zipDirPath = "zip";

			File f = new File(zipPath+ File.separator+zipDirPath);
			if(!f.exists()){
				f.mkdirs();
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
			String suffix = "";
            // The suffix is added only when the unit's locate area is "nx", its version text
            // occurs in "04,05,06,07" and the server runs on Windows.
            if ("nx".equals(user.getUnit().getLocateArea()) && "04,05,06,07".contains(user.getUnit().getVersion()) && SystemUtils.IS_OS_WINDOWS) {
                suffix = "（非信创环境）";
            }
            //将委托名单、委托函、基本信息、XML文件压缩
			String zipfileName = File.separator+SecurityUtil.prefix(maxSecurityClass) + excel.getEntrustNum()+ "-" + user.getOrgName() + "查询工作表"+suffix+".zip";
			// This check is against the zip folder itself, where the full archive name, prefix and
			// organisation name included, is created.
			if(!isInsideDir(f, zipfileName)) {
				return ReturnMsg.consFail("委托函号格式不正确");
			}
			List<File> fileList = new ArrayList<>();
			fileList.add(new File(excelPath));
			fileList.add(new File(wordPath));
			fileList.add(new File(pathExcel));
			desXmlFilePath = URLDecoder.decode(desXmlFilePath,"utf-8");
			fileList.add(new File(desXmlFilePath));
			CompressUtils.zipFile(fileList, zipPath + File.separator + zipDirPath+zipfileName,null);

			map.put("path", "static" + File.separator + "checkData" + File.separator + user.getOrgName()+File.separator+zipDirPath+zipfileName);
			// The download name differs from the stored archive name: it uses a timestamp instead
			// of the entrust number.
			map.put("filename", user.getOrgName()+"随机抽查上报工作表"+sdf.format(new Date())+suffix+".zip");
			return ReturnMsg.consSuccess(map);

		}catch (Exception e){
			e.printStackTrace();
		}
		return ReturnMsg.consFail("导出失败");
	}


	/**
	 * Resolves name against dir and compares canonical paths, so "..", "." and symbolic links are
	 * settled before the prefix test. The trailing separator in base makes a sibling such as dir2
	 * fail, and an empty name fails because the result equals dir itself. E.g. dir /d with name
	 * "a/../../e" resolves to /e and returns false.
	 */
	private static boolean isInsideDir(File dir, String name) throws IOException {
		String base = dir.getCanonicalPath() + File.separator;
		return new File(dir, name).getCanonicalPath().startsWith(base);
	}


	/**
	 * 生成抽查工作表
	 *
	 * @param excel 导出参数
	 * @return 压缩包文件
	 * @throws IllegalArgumentException 处理文件异常
	 */
	@PostMapping("/exportWorkBySchemeId")
	public ReturnMsg exportWorkBySchemeId(ExcelExport excel)
			throws IllegalArgumentException, IOException {
		// Builds the same four-file package as exportWorkByYear for one scheme, after storing the
		// letter number on the scheme and marking it as a random scheme.
		LoginUser user = AuthUtil.getUser();
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(user.getOrgId(), year);

		// letterNumber is the tail from the last "【", e.g. "Old【n】7号" gives "【n】7号"; a number
		// without "【" makes substring throw.
		String letterNumber = excel.getEntrustNum().substring(excel.getEntrustNum().lastIndexOf("【"));
		// The tail becomes part of file names, so after URL decoding it may not contain
		// separators, "..", or NUL.
		if (!isFileNamePart(letterNumber)) {
			return ReturnMsg.consFail("委托单号格式不正确");
		}
		// A missing setup organ counts as empty, so the post letter number is then the tail alone.
		String organ = checkSystemSetupPojo.getOrgan() == null ? "" : checkSystemSetupPojo.getOrgan();
		CheckSchemePojo cb = new CheckSchemePojo();
		cb.setId(excel.getSchemeId());
		cb.setLetterNumber(letterNumber);
		cb.setPostLetterNumber(organ + letterNumber);
		cb.setRandomScheme("1");
		// The scheme is updated here, ahead of the parent-unit check and of file generation; from
		// here on excel's entrust number is organ plus tail, e.g. "Org【n】7号".
		checkSchemeService.update(cb);

		//更新委托单号
		excel.setEntrustNum(organ + letterNumber);
		Map<String, Object> param = new HashMap<>();

		//获取父单位id
		Map<String, Object> t_param = new HashMap<>();
		t_param.put("unitId", user.getOrgId());
		List<SysUnitinfoListDto> list = sysUnitinfoService.getParentUnitList(t_param);
		if (CollectionUtils.isEmpty(list)) {
			return ReturnMsg.consFail("无上级单位");
		}

		String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator
				+ user.getOrgName();
		delPath = URLDecoder.decode(delPath, "utf-8");
		try {
			FileUtils.delDirectory(delPath);

			//createXML参数
			param.put("sysVersion", SysConfig.VERSION);	//随机抽查版本
			param.put("year", excel.getYear());
			param.put("version", user.getVersion());	//系统版本
			param.put("letterNum", excel.getEntrustNum());	//委托单号
			// Only schemeId is put, not batchId; the scheme was marked with randomScheme "1"
			// above, and createDocumentType needs existsRandomScheme to accept it because its
			// other branch reads batchId.
			param.put("schemeId", excel.getSchemeId());	//方案id
			// The batch id is still needed here, for the data version written into the head.
			param.put("dataVersion", checkBatchService.getById(excel.getBatchId()).getVersion());
			param.put("userId", user.getUserId());
			//父单位Id
			param.put("unitId", list.get(0).getId());
			param.put("unitName", list.get(0).getUnitName());
			param.put("unitCode", list.get(0).getUnitCode());
			param.put("unitCodeSub", list.get(0).getUnitCodeSub());
			//取数方式
			param.put("dataCalling", checkSystemSetupPojo.getDataCalling());
			//1：随机抽查
			param.put("typeNum", "1");
			param.put("fileName", user.getOrgName() + "随机抽查核实上报数据包" + excel.getEntrustNum() + ".xml");
			Map<String, Object> map = createXmlData(param, new ArrayList<String>());
			if (!Boolean.TRUE.equals(map.get("success"))) {
				return ReturnMsg.consFail("生成数据包失败");
			}
			//设置xml密级
			String maxSecurityClass = map.get("maxSecurityClass") == null ? "" : map.get("maxSecurityClass").toString();
			param.put("maxSecurityClass", maxSecurityClass);
			//生成多个Excel
			String excelPath = exportWTHExcel(param);
			String wordPath = exportCheckInfoEntrustLetter(param);
			String pathExcel = exportJBXXExcel(param);

			String xmlPath = map.get("path").toString();
			String sourcesXmlPath = PathUtils.getClassPath()
					+ "static" + File.separator
					+ xmlPath;
			sourcesXmlPath = URLDecoder.decode(sourcesXmlPath, "utf-8");
			String desXmlFilePath = "";
			String ccFilePath = sourcesXmlPath.replaceAll(".xml", ".cc");
			File decXmlFilecc = FileUtils.createNewFile(ccFilePath);
			try {
				try (FileInputStream inputStream = new FileInputStream(new File(sourcesXmlPath))) {
					desXmlFilePath = decXmlFilecc.getPath();
					DESUtil.encrypt(inputStream, desXmlFilePath);
					FileUtils.delFile(sourcesXmlPath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


			//zip文件目录
			String zipPath = PathUtils.getClassPath()
					+ "static" + File.separator
					+ "checkData" + File.separator
					+ user.getOrgName();
			zipPath = URLDecoder.decode(zipPath, "utf-8");
			//上报folder
			String zipDirPath = "zip";
			File f = new File(zipPath + File.separator + zipDirPath);
			if (!f.exists()) {
				f.mkdirs();
			}

			java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");

			String suffix = "";
			//非信创
			if ("nx".equals(user.getUnit().getLocateArea()) && "04,05,06,07".contains(user.getUnit().getVersion()) && SystemUtils.IS_OS_WINDOWS) {
				suffix = "（非信创环境）";
			}

			//压缩文件名称
			String zipfileName = File.separator + SecurityUtil.prefix(maxSecurityClass) + excel.getEntrustNum() + "-" +
					user.getOrgName() + "查询工作表" + suffix + ".zip";
			// The archive gets the same four files, in the same order, as in exportWorkByYear.
			List<File> fileList = new ArrayList<>();
			fileList.add(new File(excelPath));
			fileList.add(new File(wordPath));
			fileList.add(new File(pathExcel));
			desXmlFilePath=URLDecoder.decode(desXmlFilePath, "utf-8");
			fileList.add(new File(desXmlFilePath));
			CompressUtils.zipFile(fileList, zipPath + File.separator + zipDirPath + zipfileName, null);

			map.put("path", "static" + File.separator + "checkData" + File.separator + user.getOrgName() + File.separator + zipDirPath + zipfileName);
			map.put("filename", user.getOrgName() + "随机抽查上报工作表" + sdf.format(new Date()) + suffix + ".zip");
			return ReturnMsg.consSuccess(map);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}


	/**
	 * Accepts a name part only if it URL-decodes as UTF-8 and the decoded form has no '/', '\',
	 * "..", or NUL. A malformed escape such as "%zz" makes URLDecoder throw and gives false, and
	 * "%2F" decodes to '/' and is rejected.
	 */
	private static boolean isFileNamePart(String name) throws UnsupportedEncodingException {
		String decoded;
		try {
			decoded = URLDecoder.decode(name, "utf-8");
		} catch (IllegalArgumentException e) {
			return false;
		}
		return !(decoded.contains("/") || decoded.contains("\\") || decoded.contains("..")
				|| decoded.indexOf('\0') >= 0);
	}


	/**
	 * Writes the document from createDocumentType (typeNum "1") or createDocumentByEntrustId (any
	 * other typeNum, with list as entrust ids) as pretty-printed UTF-8 XML under
	 * static/checkData/<unitName>/. The returned map holds success, path relative to static,
	 * filename, count and maxSecurityClass.
	 */
	public Map<String, Object> createXmlData(Map<String, Object> param, List<String> list
	) throws IllegalArgumentException, FileNotFoundException, IllegalAccessException, UnsupportedEncodingException {
			/*
				获取基础数据
			*/
		Writer out = null;
		File dir = null;
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> result = new HashMap<>();
		// The class path is decoded once here so the output stream receives a plain file path.
		String path = PathUtils.getClassPath();
		path = URLDecoder.decode(path, "utf-8");
		// 创建文件夹地址
		String dirPath = "checkData" + File.separator + param.get("unitName") + File.separator;
		// 文件路径
		String filePath = param.get("fileName").toString();

		try {

			if ("1".equals(param.get("typeNum"))) {
				// 随机抽查上报
				result = createDocumentType(param);
			} else {
				result = createDocumentByEntrustId(param, list);
			}
			// 确定路径
			if (result.get("maxSecurityClass") != null) {
				filePath = SecurityUtil.prefix(result.get("maxSecurityClass").toString()) + param.get("fileName");
			}
			// mkdirs creates checkData/<unitName> when it is missing.
			dir = new File(path + "static" + File.separator + dirPath);
			dir.mkdirs();
			out = new OutputStreamWriter(new FileOutputStream(path + "static" + File.separator + dirPath + filePath),
					"UTF-8");
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("UTF-8");
			XMLWriter writer = new XMLWriter(out, format);
			// The document from result is written through the OutputStreamWriter opened on the
			// target file.
			writer.write(result.get("document"));
		} catch (IOException e) {
			// An IOException, including failure to open the file, sets success false; callers test
			// success before reading path.
			e.printStackTrace();
			map.put("success", false);

		} finally {
			// out stays null when the file was never opened, and then the map holds only success
			// false.
			if (out != null) {
				try {
					out.close();
					// putIfAbsent keeps a false set by the catch, so a failed write still reports
					// failure even though path and the other keys are filled.
					map.putIfAbsent("success", true);
					map.put("path", dirPath + filePath);
					map.put("filename", result.get("filename"));
					map.put("count", result.get("count"));
					map.put("maxSecurityClass", result.get("maxSecurityClass"));
				} catch (IOException e) {
					e.printStackTrace();
					map.put("success", false);
				}
			}
		}
		return map;
	}


	/**
	 * Writes the entrust-list workbook from exportWorkByYearTemp.xls: one row per exported person,
	 * sorted so rows of one basicinfoId stay together, with a joined place list per group and the
	 * unit contact filled in. param must hold maxSecurityClass, letterNum, unitName and the keys
	 * getUnitList reads; the absolute decoded path is returned.
	 */
	public String exportWTHExcel(Map<String, Object> param) throws UnsupportedEncodingException {
		String fileName = SecurityUtil.prefix(param.get("maxSecurityClass").toString()) + "随机抽查查询委托函";
		List<CheckRandomExport> listExport = this.checkRandomExportService.selExportWorkData(param);
		// relationId collects basicinfoId plus spouseIdCard of every 01, 04 or 05 row that has a
		// spouse id card, so other rows whose own basicinfoId plus idCard matches can be ordered
		// by their relation code.
		List<String> relationId = new ArrayList<>();
		listExport.stream().forEach(it -> {
			if (("01,04,05").contains(it.getTarget()) && StringUtils.isNotBlank(it.getSpouseIdCard())) {
				relationId.add(it.getBasicinfoId() + it.getSpouseIdCard());
			}
		});
		// Keys are compared as strings and all start with basicinfoId. Rows of 01, 04 and 05 use
		// basicinfoId+target+idCard+target+spouseIdCard; other rows map 02 and 03 to 01, 06 to 04
		// and the rest to 05, then add spouseIdCard, their own code when matched in relationId or
		// else 99, and idCard.
		listExport = listExport.stream().sorted(Comparator.comparing(e -> {
			if (("01,04,05").contains(e.getTarget())) {
				return e.getBasicinfoId() + e.getTarget() + e.getIdCard() + e.getTarget() + e.getSpouseIdCard();
			} else {
				// E.g. a 01 row with basicinfoId B, idCard R and spouse S keys as B01R01S; a 02
				// row with idCard S and spouseIdCard R matches B+S and keys as B01R02S, right
				// after it, while an unmatched 02 row would get B01R99S and sort later.
				String target = ("02,03").contains(e.getTarget()) ? "01" : "06".equals(e.getTarget())?"04":"05";

				// 关联的人员按关系代码排序，其余排在最后
				String order = "99";
				if(relationId.contains(e.getBasicinfoId() + e.getIdCard())){
					order = e.getTarget();
				}
				return e.getBasicinfoId() + target +  e.getSpouseIdCard() + order + e.getIdCard();
			}
		})).collect(Collectors.toList());
		int i = 1;
		// addrMap caches the joined place text per checkSpouse basicinfoId so each group is
		// scanned once; an empty result is not cached, so a group without places is scanned again
		// for each of its rows.
		Map<String, String> addrMap = new HashMap<>();
		for (CheckRandomExport dto : listExport) {
			dto.setRowNum(i);
			dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));

			String str ="";
			LinkedHashSet<String> addrSet = new LinkedHashSet<>();

			if(addrMap.get(dto.getCheckSpouse().getBasicinfoId())!=null){
				str = addrMap.get(dto.getCheckSpouse().getBasicinfoId());
			}else{

				// Scans the whole list for rows of the same group: the domicile of 01 rows goes
				// through getProDomicileAdd, and it and both region fields are split on the
				// full-width comma. The LinkedHashSet drops repeats while keeping first-seen
				// order.
				for (CheckRandomExport check:listExport){
					if(dto.getCheckSpouse().getBasicinfoId().equals(check.getCheckSpouse().getBasicinfoId())){
						if("01".equals(check.getTarget()) && StringUtils.isNotBlank(check.getDomicileAdd())){
							String proDomicileAdd = getProDomicileAdd(check.getDomicileAdd());
							if(StringUtils.isNotBlank(proDomicileAdd)){
								for (String addr: proDomicileAdd.split("，")) {
									addrSet.add(addr);
								}
							}
						}
						if(StringUtils.isNotBlank(check.getRegionNow())){
							for (String addr: check.getRegionNow().split("，")) {
								addrSet.add(addr);
							}
						}
						if(StringUtils.isNotBlank(check.getRegionEver())){
							for (String addr: check.getRegionEver().split("，")) {
								addrSet.add(addr);
							}
						}
					}
				}

				// Joins with "、" and drops the final one; e.g. the set {A, B} gives "A、B".
				for (String addr :addrSet) {
					str+=addr+"、";
				}
				if(StringUtils.isNotEmpty(str)){
					if(str.contains("、") && (str.length()-1)>0){
						str = str.substring(0,str.length()-1);
					}

					addrMap.put(dto.getCheckSpouse().getBasicinfoId(),str);
				}
			}
			dto.setHouseAddr(str.replace("，","、"));
			// Dashes are removed from reportDate, so yyyy-MM-dd text becomes yyyyMMdd; reportDate
			// must not be null.
			dto.setReportDate(dto.getReportDate().replaceAll("-",""));
			i++;
		}
		// The name gets the letter number and the row count, then a "-" after the first "】"; e.g.
		// letterNum "Org【n】5号" with 3 rows ends as "Org【n】-5号(查询对象3人).xls". Without any "】" the
		// dash lands at the very start of the name.
		fileName = fileName.toString() + param.get("letterNum").toString() + "(查询对象" + listExport.size() + "人).xls";
		fileName = fileName.substring(0, fileName.indexOf("】") + 1) + "-" + fileName.substring(fileName.indexOf("】") + 1);
		String filePath = PathUtils.getClassPath()
				+ "static" + File.separator
				+ "checkData" + File.separator
				+ param.get("unitName") + File.separator + fileName;
		filePath = URLDecoder.decode(filePath, "utf-8");
		// createFile prepares the target file before EasyExcel fills the template into it.
		FileUtils.createFile(filePath);
		String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator
				+ "easyexcel" + File.separator + "exportWorkByYearTemp.xls";
		ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
		try {
			// The list fill expands the row placeholders and the map fill writes orgName and
			// contact; the unit comes from getUnitList(param), whose first entry must exist.
			WriteSheet writeSheet = EasyExcel.writerSheet().build();
			excelWriter.fill(listExport, writeSheet);
			Map<String, Object> map = new HashMap<>();
			map.put("orgName", param.get("unitName"));
			SysUnitinfoListDto unitInfo = this.sysUnitinfoService.getUnitList(param).get(0);
			map.put("contact", unitInfo.getContact());
			excelWriter.fill(map, writeSheet);
		} finally {
			// 千万别忘记finish 会帮忙关闭流
			excelWriter.finish();
		}

		return filePath;
	}


	/**
	 * Writes the basic-information workbook from exportWorkByYearInfoTemp.xls, one row per
	 * exported person and one shared serial number per basicinfoId, and returns the absolute
	 * decoded file path.
	 */
	public String exportJBXXExcel(Map<String, Object> param) throws UnsupportedEncodingException {
		String fileName = SecurityUtil.prefix(param.get("maxSecurityClass").toString()) + "随机抽查核实对象基本信息情况表.xls";
		List<CheckRandomExport> listExport = this.checkRandomExportService.selExportWorkData(param);
		int i = 1;
		// numMap gives every row of a basicinfoId the number its first row received; e.g. ids A,
		// A, B, A give 1, 1, 2, 1.
		Map<String, Integer> numMap = new HashMap<>();
		for (CheckRandomExport dto : listExport) {
			if (numMap.containsKey(dto.getBasicinfoId())) {
				dto.setRowNum(numMap.get(dto.getBasicinfoId()));
			} else {
				dto.setRowNum(i);
				numMap.put(dto.getBasicinfoId(), i++);
			}
			dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
			// Domicile is shown only for target 01, formatted by StringUtil.formatterAddress;
			// other rows get an empty cell.
			dto.setDomicileAdd("01".equals(dto.getTarget()) ? StringUtils.isNotEmpty(dto.getDomicileAdd()) ? StringUtil.formatterAddress(dto.getDomicileAdd()) : "" : "");
			dto.setRegionNow(StringUtils.isNotEmpty(dto.getRegionNow()) ? dto.getRegionNow().replace("，","、") : "");
			dto.setRegionEver(StringUtils.isNotEmpty(dto.getRegionEver())? dto.getRegionEver().replace("，","、"):"");
			// The live-together flag is translated only for 04 and 05 rows; all other rows clear
			// it.
			if ("04".equals(dto.getTarget()) || "05".equals(dto.getTarget())) {
				dto.setLiveToge(TranslateExcelUtil.getCodeNameForCode("liveToge", StringUtils.isNotEmpty(dto.getLiveToge()) ? dto.getLiveToge() : ""));
			} else {
				dto.setLiveToge("");
			}
			// target is replaced by its display text last, because the checks above still need the
			// raw code; 01 shows the fixed reporter label and other codes use the relation
			// dictionary.
			dto.setTarget("01".equals(dto.getTarget()) ? "报告人" : TranslateExcelUtil.getCodeNameForCode("relation", dto.getTarget()));
			dto.setReportDate(dto.getReportDate().replaceAll("-",""));
		}
		String filePath = PathUtils.getClassPath()
				+ "static" + File.separator
				+ "checkData" + File.separator
				+ param.get("unitName") + File.separator + fileName;
		filePath = URLDecoder.decode(filePath, "utf-8");
		FileUtils.createFile(filePath);
		String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" + File.separator
				+ "easyexcel" + File.separator + "exportWorkByYearInfoTemp.xls";
		int[] mergeColumeIndex = {0};
		// ExcelMergeUtil is built with row 3 and column 0, the column holding the shared serial
		// number.
		int mergeRowIndex = 3;
		ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
		WriteSheet writeSheet = EasyExcel.writerSheet().registerWriteHandler(new ExcelMergeUtil(mergeRowIndex, mergeColumeIndex)).build();
		excelWriter.fill(listExport, writeSheet);
		Map<String, Object> map = new HashMap<>();
		map.put("orgName", param.get("unitName"));
		SysUnitinfoListDto unitInfo = this.sysUnitinfoService.getUnitList(param).get(0);
		map.put("contact", unitInfo.getContact());

		excelWriter.fill(map, writeSheet);
		// 千万别忘记finish 会帮忙关闭流
		excelWriter.finish();
		return filePath;
	}


	/**
	 * Checks whether a random-check entrust (checkTypeFlag "0") already exists for this unit and
	 * letter number. A match with a non-empty number replies success false with the entrust id and
	 * an overwrite question; otherwise, including an empty number, it replies success true.
	 */
	@PostMapping("/getByLetterNumber")
	public ReturnMsg getByLetterNumber(String letterNumber) {
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> param = new HashMap<>();
		LoginUser user = AuthUtil.getUser();
		param.put("unitId", user.getOrgId());
		param.put("batch", letterNumber);
		param.put("checkTypeFlag", "0");
		List<CheckRandomEntrustDto> list = this.checkRandomExportService.getByLetterNumber(param);
		if (list.size() > 0 && !StringUtils.isEmpty(letterNumber)) {
			map.put("success", false);
			map.put("entrustId", list.get(0).getId());
			return ReturnMsg.consSuccess(map, "当前随机抽查记录已转出受理委托,是否覆盖？");
		} else {
			map.put("success", true);
			return ReturnMsg.consSuccess(map, "准备转出");
		}
	}



    /**
     * Loads the batch of the current calendar year for the user's organisation; the copy methods
     * read its version.
     */
    private CheckBatchPojo getBatch(){
        Map<String, String> param = new HashMap<>();
        param.put("year", new SimpleDateFormat("yyyy").format(new Date()));
        param.put("unitId", AuthUtil.getUser().getOrgId());

        return checkBatchService.getBatch(param);
    }


    // 将当年批次下全部方案的名单转入新的受理委托
    @PostMapping("/copySchemeDataForRandom")
    @Loginfo(operKind = "17", operType = "2")
    public ReturnMsg copySchemeData(CheckExport check) throws IllegalArgumentException, IllegalAccessException{
        // Shares the copySchemeData name but has its own path. It deletes the given entrust, if
        // any, after reading it, inserts a serial-2, type-0 entrust for the letter number and maps
        // the name rows of every scheme in this year's batch to it.
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        param.put("year", new SimpleDateFormat("yyyy").format(new Date()));
        param.put("unitId", user.getOrgId());
        String letterNumber = check.getLetterNumber();
        // With no letter number one is generated from the unit's batch number and saved to this
        // year's batch; below, the generated value is used through the local variable.
        if(letterNumber == null || "".equals(letterNumber)) {
            //获取批次号
            CheckBatchPojo ch = checkRandomExportService.getBatchIdByUnitId(user.getOrgId());
            letterNumber = checkProfileManager.generateBatchNo(user.getOrgId(), ch.getNumber());
            map.put("number",letterNumber);
            map.put("year", new SimpleDateFormat("yyyy").format(new Date()));
            map.put("unitId", user.getOrgId());
            checkBatchService.updateNumber(map);
        }
        // param holds year and unitId for the scheme query; later steps add parentCode,
        // parentCodeSub and id to the same map.
        List<CheckSchemeDto> list = checkSchemeService.getSchemeListByBatchId(param);
        //查询原受理委托并删除
        CheckEntrustDto checkEntrustDto = new CheckEntrustDto();
        // Without an entrustId the blank dto leaves every carried-over field null in the new
        // entrust.
        if(StringUtils.isNotEmpty(check.getEntrustId())) {
            checkEntrustDto = checkEntrustService.getEntrustById(check.getEntrustId());
            checkEntrustService.deleteById(check.getEntrustId());
        }
        CheckEntrustDto CE = new CheckEntrustDto();
        CE.setId(GuidUtil.get());
        CE.setSerialNum(2);
        CE.setImportDate(new Date());
        CE.setCheckType("0");
        CE.setBatch(letterNumber);
        CE.setFunctionNum(checkEntrustDto.getFunctionNum());
        CE.setAssistNum(checkEntrustDto.getAssistNum());
        CE.setPostAssistNum(checkEntrustDto.getPostAssistNum());
        CE.setEntrustUnitId(user.getOrgId());
        CE.setEntrustUnit(user.getOrgName());
        param.put("unitId", user.getOrgId());
        List<SysUnitinfoListDto> sysUnitinfoListDtos = sysUnitinfoService.getParentUnitList(param);
        // The first parent entry's codes are passed along to getUnitList; with no parent list they
        // are left out.
        if(null != sysUnitinfoListDtos && sysUnitinfoListDtos.size() > 0){
            param.put("parentCode",sysUnitinfoListDtos.get(0).getParentCode());
            param.put("parentCodeSub",sysUnitinfoListDtos.get(0).getParentCodeSub());
        }
        List<SysUnitinfoListDto> unitList = sysUnitinfoService.getUnitList(param);
        CE.setContact(unitList.size()>0?unitList.get(0).getContact():"");
        CE.setContactPhone(unitList.size()>0?unitList.get(0).getPhone():"");
        CE.setEntrustFunction(checkEntrustDto.getEntrustFunction());
        CE.setEntrustAssist(checkEntrustDto.getEntrustAssist());
        CE.setFeedbackDate(checkEntrustDto.getFeedbackDate());
        CE.setCreateBy(user.getOrgId());
        CE.setCreateDate(new Date());
        CE.setCreateUserId(user.getUserId());
        // The entrust version copies the version of this year's batch, which getBatch must find.
        CE.setVersion(getBatch().getVersion());
        checkEntrustService.insertCheckEntrust(CE);

        CheckNameListEntrustMapDto CN = null;
        String oldEntrust = check.getEntrustId();
        if(oldEntrust == null || "".equals(oldEntrust)) {
            oldEntrust = "null";
        }
        // Each scheme's id overwrites param's id before its name rows are read; schemes without
        // rows add nothing.
        for (CheckSchemeDto CS : list) {
            param.put("id", CS.getId());
            List<CheckNameListPojo> cnList = checkRandomNameListService.getCheckNameDtoList(param);
            if(org.apache.commons.collections4.CollectionUtils.isNotEmpty(cnList)) {
                for (CheckNameListPojo CND : cnList) {
                    CN = new CheckNameListEntrustMapDto();
                    CN.setId(GuidUtil.get());
                    CN.setNameListId(CND.getId());
                    CN.setEntrustId(CE.getId());
                    checkRandomNameListService.insertEntrustId(CN);
                }
            }
        }
        String log = "【抽查核实对象随机选取】：批次号"+ letterNumber+"转到受理委托成功";
        AuthUtil.setLogContent(log);
        return ReturnMsg.consSuccess("数据转出成功!");
    }


    // 将指定方案的名单转入新的受理委托
    @PostMapping("/copySchemeDataForRandomBySchemeId")
    @Loginfo(operKind = "17", operType = "2")
    public ReturnMsg copySchemeDataForRandomBySchemeId(CheckExport check) throws IllegalArgumentException, IllegalAccessException{
        // Works like copySchemeDataForRandom but for one scheme: a generated letter number is
        // written to that scheme together with randomScheme "1", and only that scheme's name rows
        // are mapped to the new entrust.
        Map<String, Object> param = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        param.put("year", new SimpleDateFormat("yyyy").format(new Date()));
        param.put("unitId", user.getOrgId());
        String letterNumber = check.getLetterNumber();
        if(letterNumber == null || "".equals(letterNumber)) {
            //获取批次号
            CheckBatchPojo ch = checkRandomExportService.getBatchIdByUnitId(user.getOrgId());
            letterNumber = checkProfileManager.generateBatchNo(user.getOrgId(), ch.getNumber());
            //批次号回写到方案
            CheckSchemePojo cb = new CheckSchemePojo();
            cb.setId(check.getSchemeId());
            cb.setNumber(letterNumber);
            cb.setRandomScheme("1");
            checkSchemeService.update(cb);
        }
        //查询原受理委托并删除
        CheckEntrustDto checkEntrustDto = new CheckEntrustDto();
        if(StringUtils.isNotEmpty(check.getEntrustId())) {
            checkEntrustDto = checkEntrustService.getEntrustById(check.getEntrustId());
            checkEntrustService.deleteById(check.getEntrustId());
        }
        CheckEntrustDto CE = new CheckEntrustDto();
        CE.setId(GuidUtil.get());
        CE.setSerialNum(2);
        CE.setImportDate(new Date());
        CE.setCheckType("0");
        CE.setBatch(letterNumber);
        CE.setFunctionNum(checkEntrustDto.getFunctionNum());
        CE.setAssistNum(checkEntrustDto.getAssistNum());
        CE.setPostAssistNum(checkEntrustDto.getPostAssistNum());
        CE.setEntrustUnitId(user.getOrgId());
        CE.setEntrustUnit(user.getOrgName());
        param.put("unitId", user.getOrgId());
        List<SysUnitinfoListDto> sysUnitinfoListDtos = sysUnitinfoService.getParentUnitList(param);
        if(null != sysUnitinfoListDtos && sysUnitinfoListDtos.size() > 0){
            param.put("parentCode",sysUnitinfoListDtos.get(0).getParentCode());
            param.put("parentCodeSub",sysUnitinfoListDtos.get(0).getParentCodeSub());
        }
        List<SysUnitinfoListDto> unitList = sysUnitinfoService.getUnitList(param);
        CE.setContact(unitList.size()>0?unitList.get(0).getContact():"");
        CE.setContactPhone(unitList.size()>0?unitList.get(0).getPhone():"");
        CE.setEntrustFunction(checkEntrustDto.getEntrustFunction());
        CE.setEntrustAssist(checkEntrustDto.getEntrustAssist());
        CE.setFeedbackDate(checkEntrustDto.getFeedbackDate());
        CE.setCreateBy(user.getOrgId());
        CE.setCreateDate(new Date());
        CE.setCreateUserId(user.getUserId());
        CE.setVersion(getBatch().getVersion());
        checkEntrustService.insertCheckEntrust(CE);

        // Only the chosen scheme's name rows are linked to the new entrust.
        param.put("id", check.getSchemeId());
        List<CheckNameListPojo> cnList = checkRandomNameListService.getCheckNameDtoList(param);
        if(org.apache.commons.collections4.CollectionUtils.isNotEmpty(cnList)) {
            CheckNameListEntrustMapDto CN = null;
            for (CheckNameListPojo CND : cnList) {
                CN = new CheckNameListEntrustMapDto();
                CN.setId(GuidUtil.get());
                CN.setNameListId(CND.getId());
                CN.setEntrustId(CE.getId());
                checkRandomNameListService.insertEntrustId(CN);
            }
        }
        String log = "【抽查核实对象随机选取】：批次号"+ letterNumber+"转到受理委托成功";
        AuthUtil.setLogContent(log);
        return ReturnMsg.consSuccess("数据转出成功!");
    }


    /**
     * 导出分类明细
     */
    @PostMapping("/exportClassData")
    public ReturnMsg exportClassData(){
        // Writes the scheme list of the user's organisation for the current year as a plain
        // EasyExcel sheet whose columns come from CheckRandomSchemeDto; the file name shows the
        // previous year, and the folder is not cleared first.
        Map<String, Object> map = new HashMap<>();
        map.put("year", DateUtils.getYear(new Date()));
        map.put("unitId", AuthUtil.getUser().getOrgId());
        List<CheckRandomSchemeDto> list = checkRandomExportService.selCheckSchemeList(map);
        String fileName = (DateUtils.getYear(new Date())-1)+"年度分类明细.xls";
        String path = "static" + File.separator + "checkData" + File.separator + AuthUtil.getUser().getOrgName()
                + File.separator + fileName;
        String filePath = PathUtils.getDecodedClassPath()+File.separator + path;
        FileUtils.createFile(filePath);
        // doWrite writes and finishes in one call, so no explicit finish is needed here.
        EasyExcel.write(filePath, CheckRandomSchemeDto.class).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);

        Map<String,Object> returnMap = new HashMap<String,Object>();
        // 附加文件
        returnMap.put("path", path);
        returnMap.put("filename", fileName);
        return ReturnMsg.consSuccess(returnMap);
    }


    /**
     * 导出分类人员列表
     */
    @PostMapping("/exportSchemeData")
    public ReturnMsg exportSchemeData(String checkId, String className,
                                      @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception{
        // Writes the check-state list for checkId and the current year, translated in place by
        // TranslateUtil, as an EasyExcel sheet; the name carries the security prefix, the previous
        // year and className.
        LoginUser user = AuthUtil.getUser();
        String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator +
                user.getOrgName();
        delPath = URLDecoder.decode(delPath,"utf-8");
        FileUtils.delDirectory(delPath);

        Map<String,Object> map = new HashMap<>();
        map.put("checkId", checkId);
        map.put("year", DateUtils.getYear(new Date()));
        List<CheckMarkListDto> list = checkMarkService.getCheckStateList(map);
        TranslateUtil.TranslateData(list);
        int year = DateUtils.getYear(new Date())-1;
        String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(list)) + year + "年度分类" + className + "人员列表.xls";
        // className comes from the request and becomes part of the file name, so the name must
        // resolve inside the organisation folder.
        if (!isInsideDir(new File(delPath), fileName)) {
            return ReturnMsg.consFail("分类名称格式不正确");
        }
        String path = "static" + File.separator + "checkData" + File.separator + user.getOrgName() +
                File.separator + fileName;
        String filePath = PathUtils.getDecodedClassPath()+path;
        FileUtils.createFile(filePath);
        Set<String> excludeColumn = new HashSet<>();
        // The securityClass column is left out unless SecurityUtil.isFBVersion() holds.
        if (!SecurityUtil.isFBVersion()) {
            excludeColumn.add("securityClass");
        }
        EasyExcel.write(filePath, CheckMarkListDto.class).excludeColumnFiledNames(excludeColumn).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("path","static" + File.separator + "checkData" + File.separator + user.getOrgName() +
                File.separator + fileName);
        hashMap.put("filename",fileName);
        return ReturnMsg.consSuccess(CompressUtils.compress(hashMap, pwd), "导出文件信息");
    }


    /**
     * 构造XML文档
     */
    public Map<String, Object> createDocumentType(Map<String, Object> param) throws IllegalArgumentException, IllegalAccessException{
        // Builds the random-check XML: a reports root, a head element from one ExcelExport of
        // param values and the first unit found, and a person element from every row of
        // selExportWorkData. param must hold non-null sysVersion, year, version, letterNum,
        // unitId, unitName, unitCode and unitCodeSub, plus a schemeId or batchId, since each is
        // read with toString.
        Map<String,Object> map = new HashMap<String,Object>();
        List<SysUnitinfoListDto> UnitList = sysUnitinfoService.getUnitList(param);
        SysUnitinfoListDto ul = new SysUnitinfoListDto();
        if(UnitList.size()>0){
            ul = UnitList.get(0);
        }
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        Element head = root.addElement("head");
        //填充头部单位信息
        ExcelExport excel = new ExcelExport();
        excel.setSysVersion(param.get("sysVersion").toString());
        excel.setYear(param.get("year").toString());
        excel.setVersion(param.get("version").toString());
        excel.setEntrustNum(param.get("letterNum").toString());
        // existsRandomScheme decides which id goes into the head: a random scheme's schemeId, or
        // otherwise param's batchId, which must then be present.
        if (randomSchemeUtils.existsRandomScheme(param.get("schemeId"))) {
            excel.setSchemeId(param.get("schemeId").toString());
        } else {
            excel.setBatchId(param.get("batchId").toString());
        }
        // dataVersion stays null when absent instead of becoming the text "null".
        excel.setDataVersion(param.get("dataVersion")==null?null:String.valueOf(
                param.get("dataVersion")));
        excel.setUnitId(param.get("unitId").toString());
        excel.setUnitName(param.get("unitName").toString());
        excel.setUnitCode(param.get("unitCode").toString());
        excel.setUnitCodeSub(param.get("unitCodeSub").toString());
        excel.setContactName(ul.getContact()==null?"":ul.getContact());
        excel.setPhone(ul.getPhone()==null?"" : ul.getPhone());
        // Random-check heads always carry check type "0".
        excel.setCheckType("0");
        // The returned filename names the encrypted .cc package; createXmlData itself writes under
        // param's fileName.
        String filename = "随机抽查核实上报数据包.cc";


        List<ExcelExport> head_list							 = new  ArrayList<ExcelExport>();
        head_list.add(excel);
        DomUtils.addAttributes(head, head_list);
        //填充表格内容
        //查询数据库
        List<CheckRandomExport> listExport = checkRandomExportService.selExportWorkData(param);
        List<CheckExport> list_export = new ArrayList<CheckExport>();
        Element person = root.addElement("person");
        // Each export row is copied into a CheckExport so the person element gets that class's
        // attributes; the card type comes from the row's checkSpouse.
        for(CheckRandomExport obj : listExport) {
            CheckExport ce = new CheckExport();
            ce.setId(obj.getId());
            ce.setSchemeId(obj.getSchemeId());
            ce.setYear(obj.getYear());
            ce.setTarget(obj.getTarget());
            ce.setSpouseId(obj.getSpouseId());
            ce.setName(obj.getName());
            ce.setSex(obj.getSex());
            ce.setIdCard(obj.getIdCard());
            ce.setCardType(obj.getCheckSpouse().getCardType());
            ce.setIsLegal(obj.getIsLegal());
            ce.setCheckResult(obj.getCheckResult());
            ce.setCheckInfo(obj.getCheckInfo());
            ce.setWorkUnit(obj.getWorkUnit());
            ce.setPosition(obj.getPosition());
            ce.setRegionNow(obj.getRegionNow());
            ce.setRegionEver(obj.getRegionEver());
            ce.setLiveToge(obj.getLiveToge());
            ce.setReportDate(obj.getReportDate());
            ce.setEntrustId(obj.getEntrustId());
            ce.setBasicinfoId(obj.getBasicinfoId());
            ce.setDomicileAdd(obj.getDomicileAdd());
            // proDomicileAdd is set only when a domicile exists, and then holds
            // getProDomicileAdd's result.
            if (StringUtils.isNotBlank(obj.getDomicileAdd())) {
                ce.setProDomicileAdd(getProDomicileAdd(obj.getDomicileAdd()));
            }
            ce.setCheckType(obj.getCheckType());
            ce.setBatchNo(obj.getBatchNo());
            ce.setSpouseName(obj.getSpouseName());
            ce.setSpouseIdCard(obj.getSpouseIdCard());

            list_export.add(ce);
        }
        DomUtils.addAttributes(person, list_export);
        list_export.clear();

        map.put("document", document);
        map.put("count", listExport.size());
        map.put("filename", filename);
        // count is the number of person rows and maxSecurityClass the highest class among them.
        map.put("maxSecurityClass", SecurityUtil.maxSecurityClass(listExport));
        return map;
    }


	/**
	 * Exports the assistance-query package for selected entrusts. It checks that they share one
	 * check type, assigns or reuses an assist number, flags them as assisted, writes the entrust
	 * sheet, the CCHS sheet, the letter and a type-2 XML, encrypts the XML and zips all four under
	 * checkData/<org>/zip.
	 */
	@PostMapping(value = "/exprotSJAssistQuery")
	@Loginfo(operKind = "5", operType = "2", operContent = "【受理委托】 ：导出协助查询工作表", operatorFlag = true)
	public ReturnMsg exprotSJAssistQuery(String idListStr, String batchListStr, String startLetterNum) throws IllegalArgumentException, IOException {
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> t_map = new HashMap<>();
		if (StringUtils.isEmpty(idListStr) || StringUtils.isEmpty(batchListStr)) {
			return ReturnMsg.consFail("请选择导出数据");
		}
		List<String> idList = Arrays.asList(idListStr.split(","));
		// Batch ids must be decimal integers; new BigInteger throws on anything else, before any
		// change is made.
		List<String> batchList = Arrays.asList(batchListStr.split(","));
		List<BigInteger> batchList_new = new ArrayList<>();
		Integer batchListCount = batchList.size();

		for (String batchId : batchList) {
			BigInteger i = new BigInteger(batchId);
			batchList_new.add(i);
		}
		// Sorting numerically and rejoining gives the same text for the same set in any order,
		// e.g. "10,9,11" becomes "9,10,11"; this text is what getComposeFlag and the stored record
		// receive.
		Collections.sort(batchList_new);
		StringBuffer sb = new StringBuffer();
		for (BigInteger bigInteger : batchList_new) {
			sb.append(bigInteger);
			sb.append(",");
		}
		batchListStr = sb.toString().substring(0, sb.lastIndexOf(","));

		List<String> creatLetterIdList = new ArrayList<>();

		t_map.put("idList", idList);
		// More than one row means mixed check types and is rejected; get(0) needs at least one
		// row.
		List<CheckRandomEntrustPojo> list = checkRandomExportService.checkoutType(t_map);
		List<CheckRandomEntrustPojo> list2 = new ArrayList<>();
		String checkType = list.get(0).getCheckType();
		if (list.size() > 1) {
			return ReturnMsg.consFail("选择的记录存在不同的查核种类!");
		} else {
			list2 = checkRandomExportService.checkoutList(t_map);
			//生成协助编号用
			LoginUser user = AuthUtil.getUser();
			String unitId = user.getOrgId();
			String letterNumber = "";//信函编号
			String letterNum = "";//委托函号
			for (int i = 0; i < list2.size(); i++) {
				// Ids whose entrust has no assist number yet are collected to decide whether a new
				// number is needed.
				if (org.apache.commons.lang3.StringUtils.isEmpty(list2.get(i).getAssistNum())) {
					//需要生成协助编号的id集合
					creatLetterIdList.add(list2.get(i).getId());
				}
			}
			Integer letterNumberStart = 0;
			Calendar date = Calendar.getInstance();
			String year = String.valueOf(date.get(Calendar.YEAR));
			CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(unitId, year);
			// startLetterNum, when given, must be an integer; otherwise the setup's letter number
			// is used.
			if (StringUtils.isEmpty(startLetterNum)) {
				letterNumberStart = checkSystemSetupPojo.getLetterNumber();
			} else {
				letterNumberStart = Integer.valueOf(startLetterNum);
			}
			letterNumber = String.valueOf(letterNumberStart);
			Calendar now = Calendar.getInstance();
			// The default letter number reads "【", the current year, "】", the start number and
			// "号".
			letterNum = "【" + now.get(Calendar.YEAR) + "】" + String.valueOf(letterNumberStart) + "号";
			// 先删除该单位原有的导出目录
			String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + user.getOrgName();
			delPath = URLDecoder.decode(delPath, "utf-8");
			try {
				FileUtils.delDirectory(delPath);
				if (!creatLetterIdList.isEmpty()) {
					checkEntrustService.createAndSetAssistNum(idList, letterNumber, unitId);
				}

				// When every entrust already has an assist number, a stored record for the same
				// sorted batch list and count supplies the number reused for all ids; with no such
				// record a new number is created and recorded with the batch list and count.
				if (creatLetterIdList.isEmpty()) {
					List<CheckHanHaoDto> checkHanHaoDtos = checkEntrustService.getComposeFlag(batchListStr, batchListCount);
					if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(checkHanHaoDtos)) {
						String oldLetterNum = checkHanHaoDtos.get(0).getAssistNum();
						for (String id : idList) {
							CheckEntrustPojo checkEntrustPojo = new CheckEntrustPojo();
							CheckEntrustDto checkEntrustDtos = checkEntrustService.getEntrustById(id);
							checkEntrustDtos.setAssistNum(oldLetterNum);
							// postAssistNum is the setup organ plus the number, or the number
							// alone when no organ is configured.
							checkEntrustDtos.setPostAssistNum(checkSystemSetupPojo.getOrgan() == null ? oldLetterNum : checkSystemSetupPojo.getOrgan() + oldLetterNum);
							BeanUtils.copyProperties(checkEntrustDtos, checkEntrustPojo);
							checkEntrustService.update(checkEntrustPojo);
						}
						// letterNum then shows the reused assist number; in the other branches it
						// keeps the default text.
						letterNum = oldLetterNum;
					} else {
						String assistNum = checkEntrustService.createAndSetAssistNum(idList, letterNumber, unitId);
						CheckHanHaoDto checkHanHaoDto = new CheckHanHaoDto();
						checkHanHaoDto.setId(GuidUtil.get());
						checkHanHaoDto.setBatchIds(batchListStr);
						checkHanHaoDto.setCount(batchListCount);
						checkHanHaoDto.setAssistNum(assistNum);
						checkEntrustService.insertHanHao(checkHanHaoDto);
					}
				} else {
					// Entrusts lacking a number get one from createAndSetAssistNum, and the batch
					// list, count and returned number are stored for later reuse.
					String assistNum = checkEntrustService.createAndSetAssistNum(idList, letterNumber, unitId);
					CheckHanHaoDto checkHanHaoDto = new CheckHanHaoDto();
					checkHanHaoDto.setId(GuidUtil.get());
					checkHanHaoDto.setBatchIds(batchListStr);
					checkHanHaoDto.setCount(batchListCount);
					checkHanHaoDto.setAssistNum(assistNum);
					checkEntrustService.insertHanHao(checkHanHaoDto);
				}
				Map<String, Object> hashMap = new HashMap<>();
				hashMap.put("idList", idList);
				hashMap.put("entrustAssist", "是");
				// Every selected entrust is flagged as assisted, whichever branch ran.
				checkEntrustService.upEntrustById(hashMap);
				Map<String, Object> param = new HashMap<>();
				param.put("unitId", user.getOrgId());
				param.put("year", year);
				param.put("userId", user.getUserId());
				param.put("letterNum", letterNum);
				param.put("unitName", user.getOrgName());
				param.put("checkType", checkType);
				// A missing organ is stored as empty text, so the head number built from organ
				// plus letterNum never starts with the text null.
				param.put("organ", checkSystemSetupPojo.getOrgan() == null ? "" : checkSystemSetupPojo.getOrgan());

				// 生成委托Excel
				String excelPath = exportEntrustExcel(param, idList);
				// 生成CCHS Excel
				String pathExcel = exportCCHSExcel(param, idList);
				//生成委托函
				String wordPath = checkEntrustService.exportEntrustLetter(param, idList);
				//生成xml文件
				param.put("typeNum", "2");
				// 0 随机抽查  其他 重点抽查
				if (StringUtils.isNotBlank(checkType) && "0".equals(checkType)) {
					// checkType "0" names the XML as a random-check package; any other type names
					// it as a key-check package.
					param.put("fileName", user.getOrgName() + "随机抽查核实上报数据包.xml");
				} else {
					param.put("fileName", user.getOrgName() + "重点抽查核实上报数据包.xml");
				}
				// typeNum "2" sends createXmlData to createDocumentByEntrustId with the selected
				// ids.
				Map<String, Object> hm = createXmlData(param, idList);
				if (!Boolean.TRUE.equals(hm.get("success"))) {
					return ReturnMsg.consFail("生成数据包失败");
				}
				String xmlPath = hm.get("path").toString();
				String sourcesXmlPath = PathUtils.getClassPath() + "static" + File.separator + xmlPath;
				sourcesXmlPath = URLDecoder.decode(sourcesXmlPath, "utf-8");
				//DES加密xml文件
				String desXmlFilePath = "";
				String ccFilePath = sourcesXmlPath.replaceAll(".xml", ".cc");
				File decXmlFilecc = FileUtils.createNewFile(ccFilePath);
				try (FileInputStream inputStream = new FileInputStream(new File(sourcesXmlPath))) {
					desXmlFilePath = decXmlFilecc.getPath();
					DESUtil.encrypt(inputStream, desXmlFilePath);
					// 删除源文件
					FileUtils.delFile(sourcesXmlPath);
				} catch (Exception e) {
					e.printStackTrace();
				}

				String zipPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + user.getOrgName();
				zipPath = URLDecoder.decode(zipPath, "utf-8");
				String zipDirPath = "zip";
				File f = new File(zipPath + File.separator + zipDirPath);
				if (!f.exists()) {
					f.mkdirs();
				}
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
				// Stored and downloaded names both use the organisation name and a timestamp.
				String zipfileName = File.separator + user.getOrgName() + "上报工作表" + sdf.format(new Date()) + ".zip";
				List<File> fileList = new ArrayList<>();
				fileList.add(new File(excelPath));
				fileList.add(new File(wordPath));
				fileList.add(new File(pathExcel));

				// 加密后的xml文件路径
				String basicinfo_path = desXmlFilePath;
				basicinfo_path = URLDecoder.decode(basicinfo_path, "utf-8");
				fileList.add(new File(basicinfo_path));
				CompressUtils.zipFile(fileList, zipPath + File.separator + zipDirPath + zipfileName, null);
				map.put("path", "static" + File.separator + "checkData" + File.separator + user.getOrgName() + File.separator + zipDirPath + zipfileName);
				map.put("filename", user.getOrgName() + "上报工作表" + sdf.format(new Date()) + ".zip");


				// 记录日志
				String log = "【受理委托】 ：导出协助查询工作表，批次号为" + batchListStr + "，委托函号（协助单位）" + letterNum;
				AuthUtil.setLogModule("2");
				AuthUtil.setLogContent(log);

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return ReturnMsg.consSuccess(map);
	}


	/**
	 * Maps a domicile value through the city table; an unknown value gives "". A value equal to
	 * the row's full name is replaced by its code. Area type 5 gives parent code, full-width comma
	 * and code; type 6 gives the parent code alone; other types give the value itself. E.g. a
	 * type-5 row with code C under parent P yields "P，C", which callers split on "，".
	 */
	public String getProDomicileAdd(String domicileAdd) {
		String proDomicileAdd = "";
		CCityPojo pojo = cCityMapper.getByCode(domicileAdd);
		if (pojo != null) {
			if (domicileAdd.equals(pojo.getFullName()) && !domicileAdd.equals(pojo.getCode())) {
				domicileAdd = pojo.getCode();
			}
			if ("5".equals(pojo.getAreaType())) {
				CCityPojo fPojo = cCityMapper.getById(pojo.getParentId());
				proDomicileAdd = fPojo.getCode() + "，" + domicileAdd;
			} else if ("6".equals(pojo.getAreaType())) {
				CCityPojo fPojo = cCityMapper.getById(pojo.getParentId());
				proDomicileAdd = fPojo.getCode();
			} else {
				proDomicileAdd = domicileAdd;
			}
		}
		return proDomicileAdd;
	}


	/**
	 * @Title: exportEntrustExcel<BR>
	 * @Description: 导出查询委托函
	 * @param param
	 * @param ids
	 * @return
	 * @throws IllegalArgumentException
	 * @throws FileNotFoundException
	 * @throws UnsupportedEncodingException
	 */
	public String exportEntrustExcel(Map<String, Object> param, List<String> ids)
			throws IllegalArgumentException, FileNotFoundException, UnsupportedEncodingException {

		// Builds the entrust sheet for the selected entrusts with POI: a title, a unit and contact
		// row, six headers, and one row per person across all entrusts, with a place list shared
		// by rows of the same personFid; it is saved through checkDataDir and
		// ExcelUtil.writeExcel.
		String fileName = "查询委托函";

		HSSFWorkbook wb = new HSSFWorkbook();

		Sheet sheet = wb.createSheet("查询对象基本信息表");

		// 设置打印样式
		ExcelUtil.setSimpleLandscape(sheet);

		// The first unit from getUnitList(param) supplies the contact; it must exist.
		SysUnitinfoListDto ul = this.sysUnitinfoService.getUnitList(param).get(0);

		// 标题行样式
		HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb, (short) 24, "宋体", true, "center", "center", "none");
		Row row1 = sheet.createRow(0);
		row1.setHeight((short) 1000);
		Cell ce = row1.createCell(0);
		ce.setCellStyle(style1);
		ce.setCellValue("查询对象基本信息表");
		CellRangeAddress region = new CellRangeAddress(0, 0, 0, 5);
		sheet.addMergedRegion(region);

		// 单位名称和填表人行样式
		Row row2 = sheet.createRow(1);
		row2.setHeight((short) 500);
		HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "left", "none");
		Cell ce1 = row2.createCell(0);
		ce1.setCellStyle(style2);
		ce1.setCellValue("委托单位 (盖章) : " + param.get("unitName"));

		HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "right", "right", "none");
		Cell ce2 = row2.createCell(4);
		ce2.setCellStyle(style3);
		ce2.setCellValue("填表人: " + ul.getContact());

		CellRangeAddress re1 = new CellRangeAddress(1, 1, 0, 3);
		sheet.addMergedRegion(re1);
		CellRangeAddress re2 = new CellRangeAddress(1, 1, 4, 5);
		sheet.addMergedRegion(re2);

		int[] headWidth = { 2500, 4500, 2500, 6000, 8000, 5000 };
		String[] headTitle = { "序号", "姓名", "性别", "身份证号", "房产查询地", "填报日期" };
		HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 12, "黑体", true, "center", "center", "thin");
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 700, style_head, 3);

		HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "center", "center", "thin");

		Integer num = 0;
		Map<String, Object> map = null;

		List<CheckRandomNameListDto> cnList = new ArrayList<CheckRandomNameListDto>();
		for (String entrustId : ids) {
			map = new HashMap<>();
			map.put("entrustId", entrustId);
			List<CheckRandomNameListDto> t_cnList = null;
			// checkType "0" reads the ordinary name list and "1" the key-check list for each
			// entrust; the lists are concatenated in id order.
			if ("0".equals(param.get("checkType"))) {
				// 查询核查查询核查对象结果
				t_cnList = checkRandomExportService.getByEntrustId(map);
			} else if ("1".equals(param.get("checkType"))) {
				t_cnList = checkRandomExportService.getKeyByEntrustId(map);
			}
			cnList.addAll(t_cnList);
		}

		// num is the total row count and appears in the file name.
		num += (cnList.size());

		for (int i = 0; i < cnList.size(); i++) {
			CheckRandomNameListDto CN = cnList.get(i);

			int rowNum = 3 + i;
			int index = i + 1;
			Row row = sheet.createRow(rowNum);
			row.setHeight((short) 450);
			Cell c0 = row.createCell(0);
			c0.setCellStyle(style_text);
			c0.setCellValue(index);

			Cell c1 = row.createCell(1);
			c1.setCellStyle(style_text);
			c1.setCellValue((CN.getName() == null ? "" : CN.getName()));

			// ************************** 性别 **********************************************
			Cell c2 = row.createCell(2);
			c2.setCellStyle(style_text);
			c2.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex", CN.getSex() == null ? "" : CN.getSex()));

			// ******************* 身份证号码 ******************************************
			Cell c3 = row.createCell(3);
			c3.setCellStyle(style_text);
			c3.setCellValue(CN.getIdCard() == null ? "" : CN.getIdCard());

			// ****************** 房产查询地 ***************************************

			LinkedHashSet<String> addrSet = new LinkedHashSet<String>();
			String str = "";
			String tmp = "";
			// map is the last entrust's query map, reused as a per-personFid cache of joined
			// places; the first row of a person scans the whole list and later rows read the
			// cache.
			if (map.get(CN.getPersonFid()) != null) {
				str = map.get(CN.getPersonFid()).toString();
			} else {
				// Only rows with equal, non-null personFid contribute; regionNow is added whole,
				// and regionEver is split on commas after full-width ones are turned into ','.
				// E.g. regionNow "A" with regionEver "B，C" gives "A、B、C".
				for (CheckRandomNameListDto check : cnList) {
					if (CN.getPersonFid() != null && check.getPersonFid() != null) {
						if (CN.getPersonFid().equals(check.getPersonFid())) {
							if (check.getRegionNow() != null && !"".equals(check.getRegionNow())
									&& !str.contains(check.getRegionNow())) {
								addrSet.add(check.getRegionNow());
							}
							if (check.getRegionEver() != null && !"".equals(check.getRegionEver())) {
								tmp = check.getRegionEver().replace("，", ",");
								if (tmp.contains(",")) {
									for (String addr : tmp.split(",")) {
										addrSet.add(addr);
									}
								} else {
									if (!str.contains(check.getRegionEver())) {
										addrSet.add(check.getRegionEver());
									}
								}
							}
						}
					}
				}
				for (String addr : addrSet) {
					str += (addr + "、");
				}
				if (str != null && !"".equals(str)) {
					if (str.contains("、")) {
						str = str.substring(0, str.length() - 1);
					}
					// Empty results are not stored, so a person with no places is scanned again on
					// each of their rows.
					map.put(CN.getPersonFid(), str);

				}
			}
			Cell c4 = row.createCell(4);
			c4.setCellStyle(style_text);
			c4.setCellValue(str);
			str = "";

			Cell c5 = row.createCell(5);
			c5.setCellStyle(style_text);
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			// reportDate is a Date here and is written as yyyyMMdd.
			String formatDate = df.format(CN.getReportDate());
			c5.setCellValue(formatDate);
		}

		CheckExport entrust = this.checkRandomExportService.selEntrustByUnitId(param);

		// The name adds the organ from selEntrustByUnitId, or nothing when absent, the letter
		// number and the row count.
		fileName += ((entrust == null ? "" : (entrust.getOrgan() == null ? "" : entrust.getOrgan())) + param.get("letterNum") + "(查询对象"
				+ num + "人)");

		// checkDataDir throws IllegalArgumentException if unitName or the file name would leave
		// the checkData folder.
		String filePath = checkDataDir(param.get("unitName"), fileName);

		return ExcelUtil.writeExcel(wb, fileName, filePath);
	}


	/**
	 * 导出CCHS
	 * @param param
	 * @param ids
	 * @return
	 * @throws IllegalArgumentException
	 * @throws FileNotFoundException
	 * @throws UnsupportedEncodingException
	 */
	public String exportCCHSExcel(Map<String, Object> param, List<String> ids) throws IllegalArgumentException,
			FileNotFoundException, UnsupportedEncodingException {
		// Builds the CCHS sheet with ten columns: all rows of a person share one serial number in
		// a merged first-column cell, and entrusts are written one after another below the
		// three-row header block.
		String fileName = "抽查核实对象基本信息表";

		HSSFWorkbook wb = new HSSFWorkbook();

		Sheet sheet = wb.createSheet("Sheet1");

		// 设置打印样式
		ExcelUtil.setSimpleLandscape(sheet);

		SysUnitinfoListDto ul = this.sysUnitinfoService.getUnitList(param).get(0);
		// 标题行样式
		HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb, (short) 24, "宋体", true, "center", "center", "none");
		Row row1 = sheet.createRow(0);
		row1.setHeight((short) 1000);
		Cell ce = row1.createCell(0);
		ce.setCellStyle(style1);
		ce.setCellValue("抽查核实对象基本信息表");
		CellRangeAddress region = new CellRangeAddress(0, 0, 0, 9);
		sheet.addMergedRegion(region);

		// 单位名称和填表人行样式
		Row row2 = sheet.createRow(1);
		row2.setHeight((short) 500);
		HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "left", "none");
		Cell ce1 = row2.createCell(0);
		ce1.setCellStyle(style2);
		ce1.setCellValue("委托单位 (盖章) : " + (param.get("unitName")));

		HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "right", "right", "none");
		Cell ce2 = row2.createCell(8);
		ce2.setCellStyle(style3);
		ce2.setCellValue("填表人: " + ul.getContact());

		CellRangeAddress re1 = new CellRangeAddress(1, 1, 0, 4);
		sheet.addMergedRegion(re1);
		CellRangeAddress re2 = new CellRangeAddress(1, 1, 8, 9);
		sheet.addMergedRegion(re2);

		int[] headWidth = { 1500, 1500, 2000, 1500, 5500, 5000, 5000, 5000, 3400, 3000 };
		String[] headTitle = { "序号", "对象", "姓 名", "性别", "身份证号", "户  籍  地", "现任职地", "曾任职地", "是否为共同\r\n生活的子女", "填报日期" };
		HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 12, "黑体", true, "center", "center", "thin");
		style_head.setWrapText(true);
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 700, style_head, 3);

		HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "center", "center", "thin");
		HSSFCellStyle left_style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "center",
				"thin");
		Map<String, Object> map = null;

		int rowNum = 0;
		int xhNum = 1;
		for (String entrustId : ids) {
			map = new HashMap<>();
			map.put("entrustId", entrustId);

			List<CheckRandomNameListDto> listExport = null;
			if ("0".equals(param.get("checkType"))) {
				listExport = checkRandomExportService.getByEntrustId(map);
			} else if ("1".equals(param.get("checkType"))) {
				listExport = checkRandomExportService.getKeyByEntrustId(map);
			}

			// 每个人员对应的行数
			Map<String, Integer> map1 = new LinkedHashMap<String, Integer>();

			// map1 counts rows per personFid in first-seen order, e.g. fids P, P, Q give {P=2,
			// Q=1}.
			for (CheckRandomNameListDto ch : listExport) {
				int num = 0;
				if (map1.get(ch.getPersonFid()) == null) {
					for (CheckRandomNameListDto cc : listExport) {
						if (ch.getPersonFid() != null && cc.getPersonFid() != null) {
							if (ch.getPersonFid().equals(cc.getPersonFid())) {
								num++;
							}
						}
					}
					map1.put(ch.getPersonFid(), num);
				}
			}

			// count sums the rows written for this entrust so far and sets where each merge
			// starts.
			int count = 0;

			for (String str : map1.keySet()) {
				Integer value = map1.get(str);
				for (int i = 0; i < listExport.size(); i++) {
					CheckRandomNameListDto CN = listExport.get(i);

					if (CN.getPersonFid() != null && str.equals(CN.getPersonFid())) {
						Row row = null;
						// The row index comes from the row's position in listExport: data starts
						// at row 3 for the first entrust and right after rowNum for later ones.
						// This position and the count-based merge agree only when each person's
						// rows are adjacent in the list.
						if (rowNum == 0) {
							row = sheet.createRow(rowNum + i + 3);
						} else {
							row = sheet.createRow(rowNum + i + 1);
						}

						String domicileAdd = (CN.getDomicileAdd() == null ? ""
								: ("01".equals(CN.getTarget()) ? StringUtil.formatterAddress(CN.getDomicileAdd()) : ""));
						String regionNow = (CN.getRegionNow() == null ? "" : CN.getRegionNow());
						String regionEver = (CN.getRegionEver() == null ? "" : CN.getRegionEver());
						
						// Rows whose three place texts are all eight characters or shorter get a
						// fixed height of 450; longer ones keep the default height.
						int maxLen = Math.max(Math.max(domicileAdd.length(), regionNow.length()), regionEver.length());
						if (maxLen <= 8) {
							row.setHeight((short) 450);
						}

						// 序号
						Cell c0 = row.createCell(0);
						c0.setCellStyle(style_text);
						c0.setCellValue(xhNum);

						// ************************** 对象 *************************************

						Cell c1 = row.createCell(1);
						c1.setCellStyle(style_text);
						c1.setCellValue(TranslateExcelUtil.getCodeNameForCode("relation",
								CN.getTarget() == null ? "" : CN.getTarget()));

						// ******************* 姓名 ******************************************

						Cell c2 = row.createCell(2);
						c2.setCellStyle(style_text);
						c2.setCellValue(CN.getName() == null ? "" : CN.getName());

						// ******************* 性别 ******************************************

						Cell c3 = row.createCell(3);
						c3.setCellStyle(style_text);
						c3.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex", CN.getSex() == null ? "" : CN.getSex()));

						// ******************** 身份证号 ***************************

						Cell c4 = row.createCell(4);
						c4.setCellStyle(style_text);
						c4.setCellValue(CN.getIdCard());

						// ******************** 户籍地 ***************************

						Cell c5 = row.createCell(5);
						c5.setCellStyle(left_style_text);
						c5.setCellValue(domicileAdd);

						// ******************* 现任职地 ******************************************

						Cell c6 = row.createCell(6);
						c6.setCellStyle(left_style_text);
						c6.setCellValue(regionNow);

						// ******************* 曾任职地 ******************************************

						Cell c7 = row.createCell(7);
						c7.setCellStyle(left_style_text);
						c7.setCellValue(regionEver);

						// ******************* 是否为共同生活的子女 ******************************************

						Cell c8 = row.createCell(8);
						c8.setCellStyle(style_text);
						String liveToge = "";
						// Relation "01" rows leave the live-together cell empty.
						if (!"01".equals(CN.getRelation())) { // 关系为01时直接为空
							liveToge = TranslateExcelUtil.getCodeNameForCode("liveToge",
									CN.getLiveToge() == null ? "" : CN.getLiveToge());
						}
						c8.setCellValue(liveToge);

						// ******************* 填报日期 ******************************************
						Cell c9 = row.createCell(9);
						c9.setCellStyle(style_text);
						SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
						String formatDate = CN.getReportDate() == null ? "" : df.format(CN.getReportDate());
						c9.setCellValue(CN.getReportDate() == null ? "" : formatDate);
					}
				}

				// 合并同一人员的序号单元格
				CellRangeAddress re = null;
				// The merge covers value rows from the person's first row, e.g. start 3 with value
				// 2 spans rows 3 to 4; single-row persons are skipped because POI rejects a merged
				// region of one cell.
				if (rowNum == 0) {
					re = new CellRangeAddress(rowNum + count + 3, (short) rowNum + count + 3 + value - 1, 0, 0);
				} else {
					re = new CellRangeAddress(rowNum + count + 1, (short) rowNum + count + 1 + value - 1, 0, 0);
				}
				if (re.getNumberOfCells() >= 2) {
					sheet.addMergedRegion(re);
				}
				xhNum++;
				count += value;
			}

			// After the first entrust rowNum becomes its last row index, e.g. 4 rows at 3 to 6
			// give rowNum 6, so the next entrust starts at row 7; later entrusts add their count.
			// An empty first entrust leaves rowNum 2, and the next one starts at row 3.
			if (rowNum == 0) {
				rowNum += (count + 3 - 1);
			} else {
				rowNum += count;
			}

		}

		// The file is named only by the fixed title and goes through checkDataDir.
		String filePath = checkDataDir(param.get("unitName"), fileName);

		return ExcelUtil.writeExcel(wb, fileName, filePath);
	}


	/**
	 * 生成单位导出目录, 并确认目录及文件位于checkData目录之内
	 */
	private static String checkDataDir(Object unitName, String fileName) throws UnsupportedEncodingException {
		// Builds checkData/<unitName> under the decoded class path and compares canonical paths:
		// the folder must be checkData or inside it, and the file must lie strictly inside the
		// folder. E.g. unitName "../x" or an empty fileName throws IllegalArgumentException; an
		// IOException while canonicalising is wrapped in the same type. The decoded, non-canonical
		// folder path is returned.
		String basePath = PathUtils.getClassPath() + "static" + File.separator + "checkData";
		String filePath = URLDecoder.decode(basePath + File.separator + unitName, "utf-8");
		try {
			String base = new File(URLDecoder.decode(basePath, "utf-8")).getCanonicalPath();
			String dir = new File(filePath).getCanonicalPath();
			String file = new File(filePath, fileName).getCanonicalPath();
			if ((!dir.equals(base) && !dir.startsWith(base + File.separator))
					|| !file.startsWith(dir + File.separator)) {
				throw new IllegalArgumentException("导出路径不在checkData目录内");
			}
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		return filePath;
	}


	/**
	 * 根据委托id列表生成导出用的xml文档
	 * @param param unitId 单位id, organ、letterNum 委托函号, checkType 核对类型, fileName 文件名
	 * @param list 委托id列表
	 * @return document 文档, count 委托数量, filename 文件名
	 */

	public Map<String, Object> createDocumentByEntrustId(Map<String, Object> param, List<String> list) throws IllegalArgumentException, IllegalAccessException {
		//查询单位详细信息，添加头节点
		Map<String, Object> map = new HashMap<>();
		// Builds the entrust XML: a reports root with a head from param and the first unit found,
		// a person element with the name rows of every entrust, and an entrust element listing
		// check types with their people counts.
		List<SysUnitinfoListDto> UnitList = sysUnitinfoService.getUnitList(param);
		SysUnitinfoListDto ul = new SysUnitinfoListDto();
		if (UnitList.size() > 0) {
			ul = UnitList.get(0);
		}
		Document document = DocumentHelper.createDocument();			//创建xml文档
		Element root = document.addElement("reports");					//创建根节点
		Element head = root.addElement("head");							//创建头节点
		ExcelExport excel = new ExcelExport();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		// The head year is the previous calendar year.
		excel.setYear(Integer.parseInt(sdf.format(new Date())) - 1 + "");
		// The entrust number is organ plus letterNum; both keys must be present.
		excel.setEntrustNum(param.get("organ") + param.get("letterNum").toString());

		//根据单位id查询批次号
		CheckBatchPojo checkBatch = checkRandomExportService.getBatchIdByUnitId(param.get("unitId").toString());
		// batchId in the head holds the number of the unit's batch, not its id.
		excel.setBatchId(checkBatch.getNumber());

		excel.setUnitId(ul.getId() == null ? "" : ul.getId());
		excel.setUnitName(ul.getUnitName() == null ? "" : ul.getUnitName());
		excel.setUnitCode(ul.getUnitCode() == null ? "" : ul.getUnitCode());
		excel.setUnitCodeSub(ul.getUnitCodeSub() == null ? "" : ul.getUnitCodeSub());
		excel.setParentCode(ul.getParentCode() == null ? "" : ul.getParentCode());
		excel.setParentCodeSub(ul.getParentCodeSub() == null ? "" : ul.getParentCodeSub());
		excel.setContactName(ul.getContact() == null ? "" : ul.getContact());
		excel.setPhone(ul.getPhone() == null ? "" : ul.getPhone());
		excel.setCheckType(param.get("checkType").toString());
		String filename = param.get("fileName").toString();
		List<ExcelExport> head_list = new ArrayList<ExcelExport>();
		head_list.add(excel);
		DomUtils.addAttributes(head, head_list);
		//添加各委托对应核对信息
		Element person = root.addElement("person");
		Map<String, Object> hashMap = null;
		List<CheckRandomNameListDto> list_export = new ArrayList<CheckRandomNameListDto>();
		for (String entrustId : list) {
			hashMap = new HashMap<String, Object>();
			hashMap.put("entrustId", entrustId);
			List<CheckRandomNameListDto> listExport = null;
			// checkType "0" reads the ordinary name list and "1" the key-check list; param's
			// checkType must be one of them for the loop below.
			if("0".equals(param.get("checkType"))) {
				//普通核对，从核对表中获取
				listExport = checkRandomExportService.getByEntrustId(hashMap);
			}else if("1".equals(param.get("checkType"))){
				//钥匙核对，从钥匙表中获取
				listExport = checkRandomExportService.getKeyByEntrustId(hashMap);
			}
			for (int i = 0; i < listExport.size(); i++) {
				list_export.add(listExport.get(i));
			}
		}
		DomUtils.addAttributes(person, list_export);
		list_export.clear();
		//核对类型非空校验，并且添加节点entrust
		Element entrust = root.addElement("entrust");						//创建委托节点
		Map<String, Object> t_queryParam = new HashMap<>();
		List<CheckTypeListDto> list_checkType = new ArrayList<CheckTypeListDto>();

		for (String id : list) {
			t_queryParam.put("id", id);
			t_queryParam.put("checkType", param.get("checkType"));
			// Each entrust's first person row gives the key check type; a blank one means the
			// types and counts come from the entrust's checkTypeJson in the format copySchemeData
			// writes, e.g. {"T":12} becomes one entry T with 12.
			String keyCheckType = checkEntrustService.getPersonList(t_queryParam).get(0).getKeyCheckType();
			if(keyCheckType == null || "".equals(keyCheckType)) {
				//钥匙核对为空，从委托的json数据中获取核对类型
				String check_Type_json = checkEntrustService.getById(t_queryParam.get("id").toString()).getCheckTypeJson();
				if(StringUtils.isNotBlank(check_Type_json)) {
					//不为空，解析json，导出人员数量
					Map<String, Object> mapType = JSON.parseObject(check_Type_json);
					for (Map.Entry<String, Object> entry : mapType.entrySet()) {
						CheckTypeListDto t_check_type = new CheckTypeListDto();
						t_check_type.setKeyCheckType(entry.getKey());
						// The cast relies on fastjson parsing each count as an Integer, which
						// holds for small whole numbers.
						t_check_type.setPeopleNum((Integer)entry.getValue());
						list_checkType.add(t_check_type);
					}
				}
			}else {
				// With a key check type, the count comes from getBasicPersonCount for that
				// entrust.
				int peopleNum = checkEntrustService.getBasicPersonCount(t_queryParam);
				CheckTypeListDto checkTypeListDto = new CheckTypeListDto();
				checkTypeListDto.setKeyCheckType(keyCheckType);
				checkTypeListDto.setPeopleNum(peopleNum);
				list_checkType.add(checkTypeListDto);
			}
		}
		DomUtils.addAttributes(entrust, list_checkType);						//填充子节点

		map.put("document", document);
		// count here is the number of entrusts, not people, and no maxSecurityClass is returned.
		map.put("count", list.size());
		map.put("filename", filename);
		return map;
	}


	/**
	 * 导出委托查询工作表
	 *
	 * @return
	 */
	@RequestMapping(value = "/exprotSJEntrustmentQuery")
	@Loginfo(operKind = "5", operType = "2", operContent = "【受理委托查询】:导出委托查询工作表", operatorFlag = true)
	public ReturnMsg exprotSJEntrustmentQuery(String idListStr,
											  String feedbackDate, String startLetterNum)
			throws IOException, IllegalArgumentException, IllegalAccessException, ZipException {
		// Exports the entrust-query package. It assigns function numbers where missing, then
		// writes one zip each for 保监, 工商, 移民, 外交 and 证监 and one per city folder for 住建部, and
		// bundles them into a single archive under checkData/<org>/委托查询/下载.
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> t_map = new HashMap<>();
		if(StringUtils.isEmpty(idListStr)){
			return ReturnMsg.consFail("请选择导出记录");
		}
		List<String> idList = Arrays.asList(idListStr.split(","));
		//声明生成函号条目id列表
		List<String> creatLetterIdList = new ArrayList<String>();

		//判断是否有不同核查种类的东西
		t_map.put("idList",idList);
		List<CheckRandomEntrustPojo> list = checkRandomExportService.checkoutType(t_map);
		// get(0) is read before the size test, so at least one row is needed; more than one row
		// means mixed check types.
		String checkType = list.get(0).getCheckType();
		if(list.size()>1){
			return ReturnMsg.consFail("选择的记录存在不同的查核种类!");
		}

		LoginUser user = AuthUtil.getUser();
		String unitId = user.getOrgId();
		//获取当前年份
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));
		String letterNumber = "";
		//只有没有函号的数据才创建函号
		Boolean flag = false;
		//查询所选条目
		List<CheckRandomEntrustPojo> checkoutList = checkRandomExportService.checkoutList(t_map);
		// Entrusts without a function number are the ones that get one; flag records whether any
		// exist.
		for(int i =0;i<checkoutList.size();i++){
			if(StringUtils.isEmpty(checkoutList.get(i).getFunctionNum())){
				flag = true;
				creatLetterIdList.add(checkoutList.get(i).getId());
			}
		}
		if(flag){
			// The start number comes from the setup's department letter number, 1 when unset,
			// unless startLetterNum is given.
			if(StringUtils.isEmpty(startLetterNum)){
				Integer letterNumberStart = checkSystemSetupService.getCheckSystemSetupByYear(unitId,year).getLetterDeptNumber();
				letterNumber = String.valueOf(letterNumberStart == null ? 1 : letterNumberStart);
			} else {
				letterNumber = startLetterNum;
			}
		}

		// 删除原有zip文件夹
		String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator
				+ user.getOrgName();
		delPath = URLDecoder.decode(delPath, "utf-8");
		FileUtils.delDirectory(delPath);

		//判断是否有需要生成函号的条目
		if(!creatLetterIdList.isEmpty()){
			// New function numbers start at letterNumber; the same entrusts then get the feedback
			// date and the function flag "是".
			checkEntrustService.createAndSetfunctionNum(creatLetterIdList,letterNumber, unitId,feedbackDate);
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("idList", creatLetterIdList);
			param.put("feedbackDate", feedbackDate);
			param.put("entrustFunction", "是");
			checkEntrustService.updateFeedbackDate(param);
		}

		// 查询所选条目的函号
		List<String> functionNum = checkRandomExportService.getFunctionNumList(t_map);
		//获取最大最小函号数
		List<Integer> fNumber = new ArrayList<Integer>();
		// Each function number's digits between "〕" and "号" are parsed, e.g. "X〔n〕12号" gives 12;
		// min and max go into every zip name. An empty list makes Collections.min throw.
		functionNum.stream().forEach(it ->{
			Integer k =  Integer.valueOf(it.substring(it.indexOf("〕")+1,it.indexOf("号")));
			fNumber.add(k);
		});
		Integer minNum = Collections.min(fNumber);
		Integer maxNum = Collections.max(fNumber);

		Map<String, Object> hashMap = new HashMap<>();
		hashMap.put("unitId", user.getOrgId());
		// The first parent entry's codes go into hashMap, which every export helper passes to
		// getUnitList.
		SysUnitinfoListDto sysUnitinfoListDto = sysUnitinfoService.getParentUnitList(hashMap).get(0);
		hashMap.put("unitName", user.getOrgName());
		hashMap.put("parentCode", sysUnitinfoListDto.getParentCode());
		hashMap.put("parentCodeSub", sysUnitinfoListDto.getParentCodeSub());
		hashMap.put("checkType", checkType);
		hashMap.put("minNum", minNum);
		hashMap.put("maxNum", maxNum);
		CheckSystemSetupPojo entrust = checkSystemSetupService.getCheckSystemSetup(unitId);
		String bjPath = exportBJData(hashMap, idList, entrust);
		String gsExcel = exportZipData(hashMap, idList, "工商",entrust);
		String gaExcel = exportZipData(hashMap, idList, "移民",entrust);
		String wjExcel = exportZipData(hashMap, idList, "外交",entrust);
		String zjExcel = exportZipData(hashMap, idList, "证监",entrust);
		// Each department helper returns a zip path, or null when it wrote nothing; the housing
		// helper returns one zip per city folder.
		List<String> zjbExcel = exportZJBData(hashMap, idList,entrust);


		String zipPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator
				+ user.getOrgName()   + File.separator + "委托查询" + File.separator + "下载";
		zipPath = URLDecoder.decode(zipPath, "utf-8");
		File f = new File(zipPath);
		if(!f.exists()){
			f.mkdirs();
		}


		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		String zipfileName = File.separator +  user.getOrgName() +"查询工作表" +  sdf.format(new Date()) + ".zip";
		List<File> fileList = new ArrayList<>();
		//防止意外产生空指针
		if(StringUtils.isNotEmpty(bjPath)) {
			// Only non-empty paths are bundled, so departments with no matching people are left
			// out of the outer archive.
			fileList.add(new File(bjPath));
		}
		if(StringUtils.isNotEmpty(gsExcel)) {
			fileList.add(new File(gsExcel));
		}
		if(StringUtils.isNotEmpty(gaExcel)) {
			fileList.add(new File(gaExcel));
		}
		if(StringUtils.isNotEmpty(wjExcel)) {
			fileList.add(new File(wjExcel));
		}
		if(StringUtils.isNotEmpty(zjExcel)) {
			fileList.add(new File(zjExcel));
		}
		if(!CollectionUtils.isEmpty(zjbExcel)){
			for (String str : zjbExcel){
				fileList.add(new File(str));
			}
		}
		createZip(fileList, zipPath + zipfileName);

		map.put("path", "static" + File.separator + "checkData" + File.separator
				+ user.getOrgName() + File.separator + "委托查询" + File.separator + "下载" +  zipfileName);

		map.put("filename", user.getOrgName() + "委托查询工作表"+sdf.format(new Date())+".zip");

		// Without a feedbackDate the log uses the first selected entrust's stored date.
		if(StringUtils.isEmpty(feedbackDate)){
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			feedbackDate = format.format(checkoutList.get(0).getFeedbackDate());
		}

		String log = "【受理委托】 ："+ "导出委托查询工作表，批次号为"+checkoutList.get(0).getBatch() + "，委托函号（职能部门）" +functionNum.get(0)+"，要求反馈时间"+feedbackDate;
		SimpleDateFormat edf = new SimpleDateFormat("yyyy-MM-dd");
		String exportDate = edf.format(new Date());
		Map<String,Object> t_param = new HashMap<>();
		t_param.put("idList", idList);
		t_param.put("exportDate",exportDate);
		// Today's date is recorded as the export date of every selected entrust.
		checkEntrustService.updateExportDate(t_param);
		AuthUtil.setLogModule("2");
		AuthUtil.setLogContent(log);
		return ReturnMsg.consSuccess(map);
	}


//bj start
    /*
     * 保监 导出
     * */
    public String exportBJData(Map<String,Object> param,List<String> list,CheckSystemSetupPojo entrust) throws FileNotFoundException, IllegalArgumentException, IllegalAccessException, UnsupportedEncodingException, ZipException {
        // For each entrust, writes a six-column sheet of people with investment information and
        // the matching letter into 委托查询/保监, then zips them as min-max委托<insurance name>.zip.
        // Returns the zip's absolute decoded path, or null when no entrust produced files.
        List<File> fileList=new ArrayList<File>();
        Map<String,Object> map=null;
        int min=0;
        int max=0;
        for(String entrustId:list){
            map=new HashMap<>();
            map.put("entrustId",entrustId);
            SysUnitinfoListDto ul=sysUnitinfoService.getUnitList(param).get(0);
            CheckEntrustDto ce=checkEntrustService.getEntrustById(entrustId);

            // num is the function number between the last "〕" and its final character, e.g.
            // "X〔n〕12号" gives "12".
            String num = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕")+1,ce.getFunctionNum().length()-1);
            if(min>Integer.parseInt(num)){
                min = Integer.parseInt(num);
            }
            if(max<Integer.parseInt(num)){
                max =Integer.parseInt(num);
            }
            // target "yes" is passed to both name-list queries.
            map.put("target","yes");
            List<CheckRandomNameListDto> cnList=null;
            //查询类型 check_type  0-常规； 1-高端
            if("0".equals(param.get("checkType"))){//0-常规
                cnList =checkRandomExportService.getByEntrustId(map);
            }else if("1".equals(param.get("checkType"))){//1-高端
                cnList =checkRandomExportService.getKeyByEntrustId(map);
                //是否有投资信息 1-有；0-无
                cnList.removeIf(
                        s->s.getIsInvest() == null || "0".equals(s.getIsInvest())
                );
                if(CollectionUtils.isEmpty(cnList)){
                    continue;
                }

            }else{//类型错误
                // Any other check type yields a sheet with no data rows.
                cnList = new ArrayList<CheckRandomNameListDto>();
            }
            // File name: locate area, batch, "-", number, "-", row count.
            String fileName=ul.getLocateArea()+ce.getBatch()+"-"+num+"-"+cnList.size();
            HSSFWorkbook wb = new HSSFWorkbook();//创建Excel对象
            Sheet sheet = wb.createSheet("查询对象基本信息表");
            ExcelUtil.setSimpleLandscape(sheet);//打印方向
            //标题行
            HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb,(short)24,"宋体",true,"center","center","none");
            Row row1 = sheet.createRow(0);
            row1.setHeight((short)1000);
            Cell ce0 = row1.createCell(0);
            ce0.setCellStyle(style1);
            ce0.setCellValue("查询对象基本信息表");
            CellRangeAddress region = new CellRangeAddress(0, 0, 0, 5);//标题行合并
            sheet.addMergedRegion(region);//合并

            //二级标题：委托单位、填表人
            Row row2 = sheet.createRow(1);
            row2.setHeight((short)500);
            HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb,(short)12,"宋体",false,"left","left","none");
            Cell ce1 = row2.createCell(0);
            ce1.setCellStyle(style2);
            ce1.setCellValue("委托单位 (盖章)： "+param.get("unitName"));

            HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb,(short)12,"宋体",false,"left","left","none");
            Cell ce2 = row2.createCell(4);
            ce2.setCellStyle(style3);
            ce2.setCellValue("填表人： "+ul.getContact());

            CellRangeAddress re1 = new CellRangeAddress(1, 1, 0, 3);//合并
            sheet.addMergedRegion(re1);
            CellRangeAddress re2 = new CellRangeAddress(1, 1, 4, 5);//合并
            sheet.addMergedRegion(re2);

            //表格头
            int[] headWidth = {2500,4500,2500,6000,5000,5000};
            String[] headTitle = {"序号","姓名","性别","身份证号","证件类型","填报日期"};
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb,(short)12,"黑体",true,"center","center","thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short)700 ,style_head,3);
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb,(short)12,"宋体",false,"center","center","thin");
            //数据
            for(int i =0;i<cnList.size();i++){
                // Rows without investment information are skipped below as well, which also covers
                // ordinary checks; row position and serial number still come from the list index.
                CheckRandomNameListDto CN = cnList.get(i);
                //是否有投资信息 1-有；0-无
                if(CN.getIsInvest() == null || "0".equals(CN.getIsInvest())){
                    continue;
                }

                int rowNum = i+3;
                int index = i+1;
                Row row = sheet.createRow(rowNum);
                row.setHeight((short)450);
                Cell c0 = row.createCell(0);
                c0.setCellStyle(style_text);
                c0.setCellValue(index);
                Cell c1 = row.createCell(1);
                c1.setCellStyle(style_text);
                c1.setCellValue(CN.getName() == null ? "" : CN.getName());
                Cell c2 = row.createCell(2);
                c2.setCellStyle(style_text);
                c2.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex",CN.getSex() == null ? "":CN.getSex()));
                Cell c3 = row.createCell(3);
                c3.setCellStyle(style_text);
                c3.setCellValue(CN.getIdCard() == null ? "":CN.getIdCard());
                Cell c4 = row.createCell(4);
                c4.setCellStyle(style_text);
                String cardType = "";
                if(CN.getCardType() == null) {
                    cardType = "";
                }else {
                    cardType = CN.getCardType();
                }
                c4.setCellValue(TranslateExcelUtil.getCodeNameForCode("cardType",cardType));

                Cell c5 = row.createCell(5);
                c5.setCellStyle(style_text);
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
                String formatDate = df.format(CN.getReportDate());
                c5.setCellValue(formatDate);
            }
            String filePath =PathUtils.getClassPath()+"static"+ File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+File.separator+"保监";
            filePath = URLDecoder.decode(filePath,"utf-8");
            // checkInsideBase throws if the folder, built from param's unitName, would fall
            // outside checkData.
            checkInsideBase(filePath);
            String path =ExcelUtil.writeExcel(wb,fileName,filePath);//文件路径和名称
            fileList.add(new File(path));

            //委托函
            String wordPath=checkEntrustService.exportEntrustLetterCheck(ce,cnList.size(),param,CheckEntrustServiceImpl.ExportType.INSURANCE.getCode());
            // The letter for this entrust is generated with the insurance export type and the row
            // count.
            fileList.add(new File(wordPath));
        }
        //生成压缩文件
        String zipPath=PathUtils.getClassPath()+"static"+ File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询";
        zipPath = URLDecoder.decode(zipPath,"utf-8");
        checkInsideBase(zipPath);
        String zipDirPath="zip";//zip文件目录
        File f=new File(zipPath+ File.separator+zipDirPath);
        if(!f.exists()){
            f.mkdirs();
        }
        String insuranceName ="";
        // The zip is named after the configured insurance name, or 保监 when none is set.
        if(entrust.getInsuranceName() == null || "".equals(entrust.getInsuranceName())){
            insuranceName = "保监";
        }else{
            insuranceName = entrust.getInsuranceName();
        }
        String zipfileName=File.separator+param.get("minNum")+"-"+param.get("maxNum")+"委托"+insuranceName+".zip";
        // No files means no zip and a null result, which the caller skips.
        if(fileList.size()>0){
            checkInsideBase(zipPath+ File.separator+zipDirPath+zipfileName);
            createZip(fileList, zipPath+ File.separator+zipDirPath+zipfileName);//最后导出生成的包，用户下载
            String path =PathUtils.getClassPath()+"static"+File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+File.separator+zipDirPath+zipfileName;
            path = URLDecoder.decode(path,"utf-8");
            checkInsideBase(path);
            return path;
        }
        return null;
    }


//bj end

    /*
     *工商、移民、外交、证监 导出
     * */
    public String exportZipData(Map<String,Object> param,List<String> list,String sign,CheckSystemSetupPojo entrust) throws FileNotFoundException, IllegalArgumentException, IllegalAccessException, UnsupportedEncodingException, ZipException {
        // Same flow as exportBJData for the department named by sign: 工商, 移民, 外交 or 证监. sign picks
        // the filter, the sheet folder, the letter type and the configured zip name, and the
        // sheet's column 4 lists the joined current and former places.
        List<File> fileList=new ArrayList<File>();
        Map<String,Object> map=null;
        int min=0;
        int max=0;
        for(String entrustId:list){
            map=new HashMap<>();
            map.put("entrustId",entrustId);
            SysUnitinfoListDto ul=sysUnitinfoService.getUnitList(param).get(0);
            CheckEntrustDto ce=checkEntrustService.getEntrustById(entrustId);

            String num = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕")+1,ce.getFunctionNum().length()-1);
            if(min>Integer.parseInt(num)){
                min = Integer.parseInt(num);
            }
            if(max<Integer.parseInt(num)){
                max =Integer.parseInt(num);
            }
            // Only the 工商 query is made without target "yes".
            if (!"工商".equals(sign)) {
                map.put("target","yes");
            }
            List<CheckRandomNameListDto> cnList=null;
            //查询类型 check_type  0-常规； 1-高端
            if("0".equals(param.get("checkType"))){//0-常规
                cnList =checkRandomExportService.getByEntrustId(map);
            }else if("1".equals(param.get("checkType"))){//1-高端
                cnList =checkRandomExportService.getKeyByEntrustId(map);
                // For key checks: 工商 keeps rows with business information; 移民 and 外交 drop rows
                // where isPass, isPassport, isAbroad, isExit and isEmigrate are all null or "0";
                // 证监 keeps rows with investment information. An entrust left empty is skipped.
                if("工商".equals(sign)){
                    //是否有工商 1-有；0-无
                    cnList.removeIf(
                            s->s.getIsBusiness() == null ||"0".equals(s.getIsBusiness())
                    );
                    if(CollectionUtils.isEmpty(cnList)){
                        continue;
                    }
                }
                if("移民".equals(sign) || "外交".equals(sign)){
                    //以下各项均无时移除 1-有；0-无
                    cnList.removeIf(
                            s->(s.getIsPass() == null ||"0".equals(s.getIsPass()))
                                    && (s.getIsPassport() == null ||"0".equals(s.getIsPassport()))
                                    && (s.getIsAbroad() == null ||"0".equals(s.getIsAbroad()))
                                    && (s.getIsExit() == null ||"0".equals(s.getIsExit()))
                                    && (s.getIsEmigrate() == null ||"0".equals(s.getIsEmigrate()))
                    );
                    if(CollectionUtils.isEmpty(cnList)){
                        continue;
                    }
                }
                if("证监".equals(sign)){
                    //是否有投资信息 1-有；0-无
                    cnList.removeIf(
                            s->s.getIsInvest() == null || "0".equals(s.getIsInvest())
                    );
                    if(CollectionUtils.isEmpty(cnList)){
                        continue;
                    }
                }
            }
            String fileName=ul.getLocateArea()+ce.getBatch()+"-"+num+"-"+cnList.size();
            HSSFWorkbook wb = new HSSFWorkbook();//创建Excel对象
            Sheet sheet = wb.createSheet("查询对象基本信息表");
            ExcelUtil.setSimpleLandscape(sheet);//打印方向
            //标题行
            HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb,(short)24,"宋体",true,"center","center","none");
            Row row1 = sheet.createRow(0);
            row1.setHeight((short)1000);
            Cell ce0 = row1.createCell(0);
            ce0.setCellStyle(style1);
            ce0.setCellValue("查询对象基本信息表");
            CellRangeAddress region = new CellRangeAddress(0, 0, 0, 5);//标题行合并
            sheet.addMergedRegion(region);//合并

            //二级标题：委托单位、填表人
            Row row2 = sheet.createRow(1);
            row2.setHeight((short)500);
            HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb,(short)12,"宋体",false,"left","left","none");
            Cell ce1 = row2.createCell(0);
            ce1.setCellStyle(style2);
            ce1.setCellValue("委托单位 (盖章)： "+param.get("unitName"));
            HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb,(short)12,"宋体",false,"left","left","none");
            Cell ce2 = row2.createCell(4);
            ce2.setCellStyle(style3);
            ce2.setCellValue("填表人： "+ul.getContact());
            CellRangeAddress re1 = new CellRangeAddress(1, 1, 0, 3);//合并
            sheet.addMergedRegion(re1);
            CellRangeAddress re2 = new CellRangeAddress(1, 1, 4, 5);//合并
            sheet.addMergedRegion(re2);
            //表格头
            int[] headWidth = {2500,4500,2500,6000,8000,5000};
            String[] headTitle = {"序号","姓名","性别","身份证号","房产查询地","填报日期"};
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb,(short)12,"黑体",true,"center","center","thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short)700 ,style_head,3);
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb,(short)12,"宋体",false,"center","center","thin");
            //数据
            for(int i =0;i<cnList.size();i++){
                CheckRandomNameListDto CN = cnList.get(i);
                // A second filter skips rows on exact "0" values: 工商 with isBusiness "0", 移民 or 外交
                // when those five flags and isUnemigrate are all "0", 证监 with isInvest "0";
                // skipped rows keep their index for position and serial number.
                if(("工商".equals(sign) && "0".equals(CN.getIsBusiness())) //工商 - 是否有工商 1-有；0-无
                        || (("移民".equals(sign) || "外交".equals(sign)) && ("0".equals(CN.getIsPassport()) && "0".equals(CN.getIsPass()) && "0".equals(CN.getIsAbroad()) && "0".equals(CN.getIsExit()) && "0".equals(CN.getIsEmigrate()) && "0".equals(CN.getIsUnemigrate()))) //移民、外交 - 各项均无时跳过 1-有；0-无
                        || ("证监".equals(sign) && "0".equals(CN.getIsInvest()))  //证监 - 是否有投资信息 1-有；0-无
                ){
                    continue;
                }
                int rowNum = i+3;
                int index = i+1;
                Row row = sheet.createRow(rowNum);
                row.setHeight((short)450);
                Cell c0 = row.createCell(0);
                c0.setCellStyle(style_text);
                c0.setCellValue(index);
                Cell c1 = row.createCell(1);
                c1.setCellStyle(style_text);
                c1.setCellValue(CN.getName() == null ? "" : CN.getName());
                Cell c2 = row.createCell(2);
                c2.setCellStyle(style_text);
                c2.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex",CN.getSex() == null ? "":CN.getSex()));
                Cell c3 = row.createCell(3);
                c3.setCellStyle(style_text);
                c3.setCellValue(CN.getIdCard() == null ? "":CN.getIdCard());

                String str = "";
                // map, the entrust query map, caches the joined places per personFid. Places from
                // all rows of the person are added unless already contained as text, and
                // regionEver is split on "，" or else "、". E.g. regionNow "A" with regionEver "B，A"
                // gives "A、B".
                if(map.get(CN.getPersonFid())!=null){
                    str = map.get(CN.getPersonFid()).toString();
                }else{
                    for (CheckRandomNameListDto check: cnList) {
                        if(CN.getPersonFid().equals(check.getPersonFid())){
                            if(check.getRegionNow()!=null && !"".equals(check.getRegionNow())){
                                if(!str.contains(check.getRegionNow())){//房产存在重复的问题，增加查重地址为空不拼接，切不能重复
                                    str =str + check.getRegionNow() + "、";
                                }
                            }
                            //被查询
                            if(check.getRegionEver()!=null && !"".equals(check.getRegionEver())){
                                if(check.getRegionEver().contains("，")){
                                    //使用"，"分割
                                    String addrEver[]=check.getRegionEver().split("，");
                                    for (String addr:addrEver) {
                                        if(!str.contains(addr)){
                                            str =str + addr +"、";
                                        }
                                    }
                                }else if(check.getRegionEver().contains("、")){
                                    //使用"、"分割
                                    String addrEver[]=check.getRegionEver().split("、");
                                    for (String addr:addrEver) {
                                        if(!str.contains(addr)){
                                            str =str + addr +"、";
                                        }
                                    }
                                }else{//正常内容
                                    if(!str.contains(check.getRegionEver())){
                                        str =str + check.getRegionEver() +"、";
                                    }
                                }
                            }
                        }
                    }
                    if(str!=null && !"".equals(str)){
                        // Drops the trailing "、" and caches the result for this person.
                        str = str.substring(0,str.length()-1);
                        map.put(CN.getPersonFid(),str);
                    }
                }

                Cell c4 = row.createCell(4);
                c4.setCellStyle(style_text);
                c4.setCellValue(StringUtil.formatterAddress(str));
                str = "";

                Cell c5 = row.createCell(5);
                c5.setCellStyle(style_text);

                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
                String formatDate = df.format(CN.getReportDate());
                c5.setCellValue(formatDate);
            }

            String filePath =PathUtils.getClassPath()+"static"+ File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+File.separator+sign;
            filePath = URLDecoder.decode(filePath,"utf-8");
            // The sheet folder is 委托查询/<sign>, checked against checkData.
            checkInsideBase(filePath);
            String path =ExcelUtil.writeExcel(wb,fileName,filePath);//文件路径和名称
            fileList.add(new File(path));

            //委托函
            String wordPath=checkEntrustService.exportEntrustLetterCheck(ce,cnList.size(),param,CheckEntrustServiceImpl.ExportType.getCode(sign));

            fileList.add(new File(wordPath));
        }
        //生成压缩文件
        String zipPath=PathUtils.getClassPath()+"static"+ File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询";
        zipPath = URLDecoder.decode(zipPath,"utf-8");
        checkInsideBase(zipPath);
        String zipDirPath="zip";
        File f=new File(zipPath+ File.separator+zipDirPath);
        if(!f.exists()){
            f.mkdirs();
        }

        // The zip uses the department name configured in the setup for this sign, or the sign
        // itself when that is blank.
        String signName = sign;
        //工商
        if("工商".equals(sign) && !StringUtils.isEmpty(entrust.getBusinessName())){
            signName = entrust.getBusinessName();
        }
        //移民
        if("移民".equals(sign) && !StringUtils.isEmpty(entrust.getPoliceName())){
            signName = entrust.getPoliceName();
        }
        //外交
        if("外交".equals(sign) && !StringUtils.isEmpty(entrust.getDiplomacyName())){
            signName = entrust.getDiplomacyName();
        }
        //证监
        if("证监".equals(sign) && !StringUtils.isEmpty(entrust.getSecuritiesName())){
            signName = entrust.getSecuritiesName();
        }

        String zipfileName=File.separator+param.get("minNum")+"-"+param.get("maxNum")+"委托"+signName+".zip";
        if(fileList.size()>0){
            checkInsideBase(zipPath+ File.separator+zipDirPath+zipfileName);
            createZip(fileList, zipPath+ File.separator+zipDirPath+zipfileName);//最后导出生成的包，用户下载，自定义的名称
            String path =PathUtils.getClassPath()+"static"+File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+File.separator+zipDirPath+zipfileName;
            path = URLDecoder.decode(path,"utf-8");
            checkInsideBase(path);
            return path;
        }
        return null;
    }


    /**
     * Normalises both paths without touching the file system and throws IllegalArgumentException
     * unless path lies strictly below static/checkData. Path.startsWith compares whole name
     * elements, so a sibling such as checkData2 is rejected, as is checkData itself.
     */
    private static void checkInsideBase(String path) throws UnsupportedEncodingException {
        String base = URLDecoder.decode(PathUtils.getClassPath()+"static"+File.separator+"checkData","utf-8");
        Path basePath = Paths.get(base).toAbsolutePath().normalize();
        Path target = Paths.get(path).toAbsolutePath().normalize();
        if(!target.startsWith(basePath) || target.equals(basePath)){
            throw new IllegalArgumentException("路径不在导出目录内: "+path);
        }
    }


    /**
     * 住建部 委托查询Excel导出
     */
    public List<String> exportZJBData(Map<String, Object> param, List<String> list, CheckSystemSetupPojo entrust) throws IOException, IllegalArgumentException, IllegalAccessException, ZipException {
        // Builds the housing queries: for each entrust, people with housing records are grouped by
        // the city of each current or former place, each city gets a folder with a sheet and a
        // housing letter, and every folder under 住建部 is then zipped on its own. Returns the zip
        // paths.
        List<File> fileList = new ArrayList<File>();
        List<String> listStr = new ArrayList<>();
        Map<String,Object> map = null;
		Map<String,String> map1 = null;
        int min = 0;
        int max = 0;
        for(String entrustId:list){
        	map = new HashMap<>();
        	map1 = new HashMap<>();
        	map.put("entrustId", entrustId);
        	map.put("target", "yes");
        	List<CheckRandomNameListDto> cnList = null;
        	if("0".equals(param.get("checkType"))){
        		cnList = checkRandomExportService.getByEntrustId(map);
        	}else if("1".equals(param.get("checkType"))){
        		cnList = checkRandomExportService.getKeyByEntrustId(map);
        		//过滤没有住房记录的案例对象
        		cnList.removeIf(s -> s.getIsHouse() == null || "0".equals(s.getIsHouse()));
        		if (CollectionUtils.isEmpty(cnList)){
        			continue;
				}
        	}
        	// fkMap maps a city key to personFid and that person's places in the city, each
        	// followed by "、".
        	Map<String,Map<String,String>> fkMap = new HashMap<>(); // 按城市分类
			for(int i = 0;i < cnList.size();i++){
				// Only rows with a housing flag other than "0" are grouped, for ordinary and key
				// checks alike.
				CheckRandomNameListDto CN = cnList.get(i);
				//过滤没有住房记录的案例对象
				if(CN.getIsHouse() != null && !"0".equals(CN.getIsHouse())){
					// 现居住地
					if(CN.getRegionNow() != null && !"".equals(CN.getRegionNow())){
						// A place field is split on the first separator found in the order ',',
						// '、', '，', so parts may still hold one of the other separators.
						if(CN.getRegionNow().contains(",")){
							for(String addr : CN.getRegionNow().split(",")){
								fkCityForefathers(fkMap, addr, CN.getPersonFid());
							}
						}else if(CN.getRegionNow().contains("、")){
							for(String addr : CN.getRegionNow().split("、")){
								fkCityForefathers(fkMap, addr, CN.getPersonFid());
							}
						}else if(CN.getRegionNow().contains("，")){
							for(String addr : CN.getRegionNow().split("，")){
								fkCityForefathers(fkMap, addr, CN.getPersonFid());
							}
						}else{
							fkCityForefathers(fkMap, CN.getRegionNow(), CN.getPersonFid());
						}
					}
					if(CN.getRegionEver() != null && !"".equals(CN.getRegionEver())){
						if(CN.getRegionEver().contains(",")){
							for(String addr : CN.getRegionEver().split(",")){
								fkCityForefathers(fkMap, addr, CN.getPersonFid());
							}
						}else if(CN.getRegionEver().contains("、")){
							for(String addr : CN.getRegionEver().split("、")){
								fkCityForefathers(fkMap, addr, CN.getPersonFid());
							}
						}else if(CN.getRegionEver().contains("，")){
							for(String addr : CN.getRegionEver().split("，")){
								fkCityForefathers(fkMap, addr, CN.getPersonFid());
							}
						}else{
							fkCityForefathers(fkMap, CN.getRegionEver(), CN.getPersonFid());
						}
					}
					String str = "";
					// map1 keeps, per person, every place from the person's rows joined by "、"
					// with text-based de-duplication; it decides below which persons appear in
					// each city sheet.
					if(!map1.containsKey(CN.getPersonFid())){
						for(CheckRandomNameListDto check : cnList){
							if(CN.getPersonFid().equals(check.getPersonFid())){
								if(check.getRegionNow() != null && !"".equals(check.getRegionNow()) && !str.contains(check.getRegionNow())){
									if(check.getRegionNow().contains(",")){
										for(String addr : check.getRegionNow().split(",")){
											if(!str.contains(addr)){
												str = str+addr+"、";		
											}
										}
									}else if(check.getRegionNow().contains("、")){
										for(String addr : check.getRegionNow().split("、")){
											if(!str.contains(addr)){
												str = str+addr+"、";		
											}
										}
									}else if(check.getRegionNow().contains("，")){
										for(String addr : check.getRegionNow().split("，")){
											if(!str.contains(addr)){
												str = str+addr+"、";		
											}
										}
									}else{
										if(!str.contains(check.getRegionNow())){
											str = str+check.getRegionNow()+"、";	
										}
									}
								}
								if(check.getRegionEver() != null && !"".equals(check.getRegionEver())){
		    						if(check.getRegionEver().contains(",")){
										 for(String addr : check.getRegionEver().split(",")){
											 if(!str.contains(addr)){
												str = str+addr+"、";		
											 }
		    	   						 }
									}else if(check.getRegionEver().contains("、")){
										for(String addr : check.getRegionEver().split("、")){
											if(!str.contains(addr)){
												str = str+addr+"、";		
											}
		    						   }
									}else if(check.getRegionEver().contains("，")){
										for(String addr : check.getRegionEver().split("，")){
											if(!str.contains(addr)){
												str = str+addr+"、";		
											}
		    						   }
									}else{
										if(!str.contains(check.getRegionEver())){
											str = str+check.getRegionEver()+"、";	
										}
									}
		    					}
							}
						}
						if(str != null && !"".equals(str)){
							str = str.substring(0, str.length()-1);
							map1.put(CN.getPersonFid(), str);
						}				
					}				
				}
			}
			//Excel数据
			for(String str : fkMap.keySet()){
				// For each city key a sheet is built from every person whose joined places contain
				// the key text.
				int count = 0;
				// folderPath starts as 住建部/<city>/ and gets the name and trimmed id card of each
				// 01 row appended.
				String folderPath = File.separator+"住建部"+File.separator+str+File.separator;
				SysUnitinfoListDto ul = sysUnitinfoService.getUnitList(param).get(0);
				//获取地区区划编号
				String locateArea = "";
				// locateArea becomes the last code, in CODE_MAP_LOCATEAREA's iteration order,
				// whose value occurs in the city key; with no match it stays empty.
				Map<String,String> map0 = CommonConstants.CODE_MAP_LOCATEAREA;
				for(String st : map0.keySet()){
					if(str.indexOf(map0.get(st)) != -1){
						locateArea = st;
					}
				}
				CheckEntrustDto ce = checkEntrustService.getEntrustById(entrustId);
				String entrustNum = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕")+1,ce.getFunctionNum().length()-1);
				//委托号
				if(min > Integer.parseInt(entrustNum)){
					min = Integer.parseInt(entrustNum);
				}
				if(max < Integer.parseInt(entrustNum)){
					max = Integer.parseInt(entrustNum);
				}
				String fileName = locateArea+ce.getBatch()+"-"+entrustNum+"-";
				HSSFWorkbook wb = new HSSFWorkbook();	
				Sheet sheet = wb.createSheet("查询对象基本信息表");
				ExcelUtil.setSimpleLandscape(sheet);
				//设置标题格式
				HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb, (short)24, "宋体", true, "center","center", "none");  //头标题单元格格式
				//创建头
				Row row1 = sheet.createRow(0);
				row1.setHeight((short) (10 * 100));
				Cell ce0 = row1.createCell(0);
				ce0.setCellStyle(style1);
				ce0.setCellValue("查询对象基本信息表");
				CellRangeAddress region = new CellRangeAddress(0, 0, 0, 5);
				sheet.addMergedRegion(region);
				Row row2 = sheet.createRow(1);
				row2.setHeight((short) (5 * 100));
				HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", false, "left","left", "none");  //头标题单元格格式
				Cell ce1 = row2.createCell(0);
				ce1.setCellStyle(style2);
				ce1.setCellValue("委托单位 (盖章)： "+param.get("unitName"));
				HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", false, "left","left", "none");  //头标题单元格格式
				Cell ce2 = row2.createCell(4);
				ce2.setCellStyle(style3);
				ce2.setCellValue("填表人： "+ul.getContact());
				CellRangeAddress re1 = new CellRangeAddress(1, 1, 0, 3);
				sheet.addMergedRegion(re1);
				CellRangeAddress re2 = new CellRangeAddress(1, 1, 4, 5);
				sheet.addMergedRegion(re2);
				//建表头
				int[] headWidth = { 2500, 4500, 2500, 6000, 8000, 5000};
				String[] headTitle = { "序号", "姓名", "性别", "身份证号","房产查询地","填报日期"};
				HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short)12, "黑体", true, "center","center", "thin");  //一级头
				ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) (7 * 100), style_head,3);
				HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", false, "center","center", "thin");  //正文单元格格式
				int j = 0;
				for (String key : map1.keySet()) {
					String name = map1.get(key);
					// Membership is decided by text containment of the city key in the person's
					// joined places.
					if(name.contains(str)){
						for(int i = 0;i < cnList.size();i++){
							if(key.equals(cnList.get(i).getPersonFid())){
								count++;
								CheckRandomNameListDto CN = cnList.get(i);
								if("01".equals(CN.getTarget())){//仅将target为01的人员添加进路径
									folderPath=folderPath+CN.getName()+CN.getIdCard().trim();
								}
								// Rows are numbered by j, a running count of written rows, so this
								// sheet has no gaps.
								int rowNum = j + 3;
								int index = j + 1;//序号
								Row row = sheet.createRow(rowNum);
								row.setHeight((short) (4.5 * 100));
								Cell c0 = row.createCell(0);
								c0.setCellStyle(style_text);
								c0.setCellValue(index);
								j++;
								Cell c1 = row.createCell(1);
								c1.setCellStyle(style_text);
								c1.setCellValue(CN.getName()==null?"":CN.getName()); // 姓名
								Cell c2 = row.createCell(2);
								c2.setCellStyle(style_text);
								c2.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex",CN.getSex()==null?"":CN.getSex())); // 性别
								Cell c3 = row.createCell(3);
								c3.setCellStyle(style_text);
								c3.setCellValue(CN.getIdCard()==null?"":CN.getIdCard()); // 身份证号
								Cell c4 = row.createCell(4);
								c4.setCellStyle(style_text);
								// Column 4 shows only the person's places in this city, with the
								// trailing "、" removed.
								c4.setCellValue(StringUtil.formatterAddress(getFkCity(fkMap, str, CN))); // 房产查询地
								Cell c5 = row.createCell(5);
								c5.setCellStyle(style_text);
								SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式
								String formatDate = df.format(CN.getReportDate());
								c5.setCellValue(formatDate); // 填报日期
							}
						}
					}
				}
				//生成文件
				fileName = fileName+count;
				// count, the number of rows written, ends the file name.
				String filePath = PathUtils.getClassPath() + "static"+File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+folderPath;
				filePath = URLDecoder.decode(filePath,"utf-8");//按utf-8解码路径
		        File f = new File(filePath);
		        // The sheet and the letter are written only when the folder is created here; an
		        // existing folder is left as is.
		        if (!f.exists()) {
		            f.mkdirs();
		            String path = ExcelUtil.writeExcel(wb, fileName, filePath);
		    		fileList.add(new File(path));
		    		String wordPath = checkEntrustService.exportEntrustLetterHousing(ce, count, param, str);
		    		fileList.add(new File(wordPath));
		        }
			}	
        }
		//打包压缩文件
		String zipPath = PathUtils.getClassPath() + "static"+File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+File.separator+"住建部";
		zipPath = URLDecoder.decode(zipPath,"utf-8");
		// Each name CheckVerifyUtils.getDir returns under 住建部 becomes a separate zip.
		List<String> files = CheckVerifyUtils.getDir(zipPath);
        String zipDirPath = "zip";
        File f = new File(zipPath+File.separator+zipDirPath);
        if (!f.exists()) {
        	f.mkdirs();
        }
        for(String str : files){
    		// The path element after "住建部" and its separator, three characters plus one hence the
    		// +4, must equal the folder name for a file to enter that zip.
    		List<File> filterList = fileList.stream()
    		        .filter(file -> (str.equals(file.getPath().substring(file.getPath().indexOf("住建部"+File.separator)+4,file.getPath().indexOf(File.separator,file.getPath().indexOf("住建部"+File.separator)+4)))))
    		        .collect(Collectors.toList());
    		String housingName = "";
    		if(StringUtils.isEmpty(entrust.getHousingName())){
    			housingName = "住建";
    		}else{
    			housingName = entrust.getHousingName();
    		}
    		// Zip name: min-max委托, then the configured housing name or 住建, "-", and the folder
    		// name.
    		String zipfileName = File.separator+param.get("minNum")+"-"+param.get("maxNum")+"委托"+housingName+"-"+str+".zip";
    		createZip(filterList, zipPath+File.separator+zipDirPath+zipfileName);
    		String path = PathUtils.getClassPath() + "static"+File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+File.separator+"住建部"+File.separator+ zipDirPath +zipfileName;
        	path = URLDecoder.decode(path,"utf-8");//按utf-8解码路径
        	listStr.add(path);
        }
        return listStr;
    }


	/**
	 * 获取城市地址
	 */
	private String getFkCity(Map<String, Map<String, String>> fkMap, String str, CheckRandomNameListDto CN) {
		// fkMap must hold str; a null or empty entry is returned unchanged, otherwise the trailing
		// "、" is cut.
		String s = fkMap.get(str).get(CN.getPersonFid());
		return StringUtils.isEmpty(s) ? s : s.substring( 0, s.length() - 1 );
	}


	/**
	 * 城市归属 按所属城市分类
	 */
	private void fkCityForefathers(Map<String, Map<String, String>> fkMap, String CNcity, String pId) {
		// Looks up the city key of a place; places with no city key are ignored. Within a city a
		// place is appended with "、" unless the person's text already contains it, e.g. "A", "A",
		// "B" give "A、B、".
		String cityForefathers = cCityService.findCityForefathers(CNcity);
		if (StringUtils.isEmpty(cityForefathers)){
			return;
		}
		if (!fkMap.containsKey(cityForefathers)){
			fkMap.put(cityForefathers, new HashMap<>());
		}
		Map<String, String> map = fkMap.get(cityForefathers);
		if (!map.containsKey(pId)){
			map.put(pId, "");
		}
		String fk = map.get(pId);
		if (!fk.contains(CNcity)){
			map.put(pId, fk + CNcity + "、");
		}
		fkMap.put(cityForefathers, map);
	}


	/**
     * @Description  导出随机抽查方案
     */
    @RequestMapping("/exportScheme")
    public ReturnMsg exportScheme(@RequestParam(value = "pwd" ,defaultValue = "", required = false) String pwd) throws Exception {
		// Writes the yearly random-scheme Word document from randomScheme.ftl: the previous year,
		// the batch's regulatePer, one sentence per scheme with a check percentage, and the sum of
		// their report counts.
		LoginUser user = AuthUtil.getUser();
		String delPath = PathUtils.getClassPath() + "static"+File.separator+"checkData"+File.separator+user.getOrgName();
		delPath = URLDecoder.decode(delPath,"utf-8");
		FileUtils.delDirectory(delPath);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		Date date = new Date();	
		// yearInt is the previous year, used in the text and file name; the batch and scheme
		// queries use the current year.
		Integer yearInt = Integer.parseInt(sdf.format(date)) - 1;
		String year = String.valueOf(yearInt);
		String realPath = PathUtils.getClassPath();
		realPath = URLDecoder.decode(realPath,"utf-8");
		ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
		Map<String,String> map = new HashMap<>();
		map.put("year",String.valueOf(yearInt+1));
		String unitId = user.getOrgId();
		String unitName = user.getOrgName();
		map.put("unitId", unitId);
		CheckBatchPojo batch = checkBatchService.getBatch(map);//获取批次信息
		Map<String,Object> queryMap = new HashMap<>();
		queryMap.putAll(map);
		List<CheckRandomSchemeDto> list = checkRandomExportService.selCheckSchemeList(queryMap);
		Map<String,Object> dataMap = new HashMap<>();
		dataMap.put("year",year);
		dataMap.put("regulatePer",batch.getRegulatePer());
		int reportNumTotal = 0;    //报告人数总数
		if(!CollectionUtils.isEmpty(list)){
			List<String> schemeList = new ArrayList<>(list.size());
			for (int i = 0 ; i < list.size(); i++){
				CheckRandomSchemeDto checkScheme = list.get(i);
				if(checkScheme.getCheckPer() != null){
					// E.g. scheme N with 40 reported, 30 available, 10 percent and 3 drawn becomes
					// "1、N：报告人数为40人，可抽取30人，按10.0%的比例抽取到3人；"; doubleValue prints the percentage
					// with a decimal part. Numbering follows the list index, and schemes without
					// checkPer are left out.
					String scheme = new StringBuffer().append(i+1).append("、").append(checkScheme.getName())
							.append("：").append("报告人数为").append(checkScheme.getReportNum())
							.append("人，").append("可抽取").append(checkScheme.getCheckTotal())
							.append("人，").append("按").append(checkScheme.getCheckPer().doubleValue())
							.append("%的比例抽取到").append(checkScheme.getCheckNum()).append("人；").toString();
					schemeList.add(scheme);
					reportNumTotal += checkScheme.getReportNum();
				}
			}
			dataMap.put("schemeList",schemeList);
		}
		// reportNumTotal counts only schemes that have a check percentage.
		dataMap.put("reportNumTotal",reportNumTotal);
		String fileName = "随机抽查方案（" + year +"年度）.doc";
		// createDoc fills the template into static/checkData/<unit> under the decoded class path.
		doc.createDoc(dataMap,realPath,"randomScheme.ftl","static"+File.separator+"checkData"+File.separator+unitName,fileName);
		Map<String, Object> result = new HashMap<>();
		result.put("path","static"+File.separator+"checkData"+File.separator+unitName+File.separator+fileName);
		result.put("filename",fileName);
		return ReturnMsg.consSuccess(CompressUtils.compress(result, pwd));
    }


    /**
     * 导出随机抽查核实信息查询委托函
     */
    public String exportCheckInfoEntrustLetter(Map<String, Object> param)
            throws IllegalArgumentException, IllegalAccessException, FileNotFoundException, UnsupportedEncodingException {
        // 获取项目绝对路径
        String realPath = PathUtils.getClassPath();
        // Writes the random-check information entrust letter from checkInfoEntrustLetterNew3.ftl
        // into checkData/<unitName> and returns its path, or null when selEntrustByUnitId finds no
        // record for param.
        realPath = URLDecoder.decode(realPath, "utf-8");
        String filePath = null;
        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        CheckExport checkExport = checkRandomExportService.selEntrustByUnitId(param);
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        Map<String, Object> dto_queryParam = new HashMap<String, Object>();
        // The people count covers the previous year; checkType is put as the char '0', not as a
        // String.
        dto_queryParam.put("year", Integer.valueOf(year)-1);
        dto_queryParam.put("checkType", '0');
        if (null != checkExport) {
            Integer checkObjectCount = checkRandomExportService.getCheckObjectCount(param);
            Map<String, Object> dataMap = new HashMap<String, Object>();
            // 核实指派函编号
            dataMap.put("keyCheckType", "随机抽查");
            dataMap.put("letterNum", param.get("letterNum"));
            dataMap.put("assistUnit", checkExport.getAssistUnit());
            dataMap.put("checkNum", checkObjectCount);
            dataMap.put("unitName", param.get("unitName"));
            // 当前日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
            // M and d are unpadded, so single-digit months and days show one digit.
            dataMap.put("currentDate", sdf.format(new Date()));
            int peopleCount = checkBasicinfoService.getCount(dto_queryParam);
            // checkNum times 100, as a float, is the numerator of the percentage below.
            float checkPeople = (Integer.valueOf(dataMap.get("checkNum").toString()))*100;
            // Rounding half up, the rate keeps two decimals, e.g.
            // 3 checked of 40 people gives 300/40 = 7.50. A peopleCount of 0 gives 0.00.
            BigDecimal checkRate = peopleCount == 0 ? BigDecimal.ZERO.setScale(2) : BigDecimal.valueOf(checkPeople).divide(BigDecimal.valueOf(peopleCount),2,BigDecimal.ROUND_HALF_UP);
            dataMap.put("checkRate",checkRate.toPlainString());
            // The file name carries the security prefix from param's maxSecurityClass, which must
            // be set.
            filePath = doc.createDoc(dataMap, realPath, "checkInfoEntrustLetterNew3.ftl", "static" + File.separator
                    + "checkData" + File.separator + param.get("unitName"), SecurityUtil.prefix(param.get("maxSecurityClass").toString()) + "随机抽查个人有关事项报告核实信息查询委托函.doc");
        }
        return filePath;
    }

    @org.springframework.web.bind.annotation.RequestMapping("/getStartLetterNumForEntrust")
    public ReturnMsg getStartLetterNumForEntrust() {
        // Proposes the next department letter number: the setup's letterDeptNumber for the current
        // year, or 1 when unset; the setup itself must exist.
        Map<String,Object> map = new HashMap<>();

        LoginUser user = AuthUtil.getUser();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        String letterNumber ="";
        String unitId = user.getOrgId();
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(unitId, year);
        Integer letterNumberStart = checkSystemSetupPojo.getLetterDeptNumber();
        letterNumber = String.valueOf(letterNumberStart==null?1:letterNumberStart);

        map.put("success",true);
        map.put("startLetterNum",letterNumber);
        return ReturnMsg.consSuccess(map);
    }


    @org.springframework.web.bind.annotation.RequestMapping("/getStartLetterNumForAssist")
    public ReturnMsg getStartLetterNumForAssist() {
        // Proposes the next assist letter number from the setup's letterNumber for the current
        // year, or 1 when unset.
        Map<String,Object> map = new HashMap<>();

        LoginUser user = AuthUtil.getUser();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        String letterNumber ="";
        String unitId = user.getOrgId();
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(unitId, year);
        Integer letterNumberStart = checkSystemSetupPojo.getLetterNumber();
        letterNumber = String.valueOf(letterNumberStart==null?1:letterNumberStart);

        map.put("success",true);
        map.put("startLetterNum",letterNumber);
        return ReturnMsg.consSuccess(map);
    }
}
