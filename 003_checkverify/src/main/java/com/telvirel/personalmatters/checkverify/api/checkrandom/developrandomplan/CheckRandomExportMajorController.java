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

    @Autowired
    private CCityService cCityService;

    @Autowired
    private CheckMarkService checkMarkService;

    @Autowired
    private CheckProfileManager checkProfileManager;

    @Autowired
    private CCityMapper cCityMapper;

    @Autowired
    private CheckBasicinfoService checkBasicinfoService;

    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    @RequestMapping("/exportPersonList")
    @Translate
    public ReturnMsg exportPersonList(String id,@RequestParam(value = "pwd",defaultValue = "",required = false) String pwd)throws Exception{
        LoginUser user= AuthUtil.getUser();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String delPath = PathUtils.getClassPath()+"static"+File.separator+ "checkExport" + File.separator+ user.getOrgName();
        delPath = URLDecoder.decode(delPath,"utf-8");
        FileUtils.delDirectory(delPath);
        Map<String,Object> param = new HashMap<>();
        param.put("id",id);
        param.put("target","01");
        List<CheckSchemeKeyPojo> checkSchemeKeyList = checkSchemeKeyService.getBySchemeKeyId(param);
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
            CellRangeAddress re2 = new CellRangeAddress(1,1 , 3, 4);
            sheet.addMergedRegion(re1);
            sheet.addMergedRegion(re2);

          /*表头下的表迭第二行*/
          int [] headWidth = { 3500,6000,4500,8000 ,8000 };
          //标题
          String[] headTitle = {"序号","姓名","性别", "单位","职务"};
          HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", true, "center", "center", "thin");
          ExcelUtil.generateHead(sheet,  headWidth, headTitle, (short) 500, style_head, 3);

        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", false, "center", "center", "thin");
        Map<String,Object> mapKey = new HashMap<>();
        mapKey.put("unitId",user.getOrgId());
        mapKey.put("schemeKeyId",id);
        mapKey.put("target","01");
        List<CheckNameKeyDto> listExport = checkNameLiskeyService.getCheckNameKeyList(mapKey);
        int s=0;
        for(int i=0;i<listExport.size();i++){
            CheckNameKeyDto CE = listExport.get(i);

            int rowNum = i+3;
            int index  = i+1;
            Row row=sheet.createRow(rowNum);
            row.setHeight((short)500);
            Cell c0=row.createCell(0);
            c0.setCellStyle(style_text);
            c0.setCellValue(index);
            Cell c1=row.createCell(1);
            c1.setCellStyle(style_text);
            c1.setCellValue(CE.getName() == null ? "" : CE.getName());
            Cell c2=row.createCell(2);
            c2.setCellStyle(style_text);
            c2.setCellValue(TranslateExcelUtil.getCodeNameForCode("sex", (CE.getSex() == null ? "" : CE.getSex())));
            Cell c3 = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue(CE.getWorkUnit() == null ? "" : CE.getWorkUnit());
            Cell c4 = row.createCell(4);
            c4.setCellStyle(style_text);
            c4.setCellValue(CE.getPosition() == null ? "" : CE.getPosition());

            s = i;
        }

        //脚注
        HSSFCellStyle style = ExcelUtil.generateHeadStyle(wb, (short)12, "宋体", true, "right", "right", "none");
        Row row = sheet.createRow(s+4);
        row.setHeight((short)500);
        Cell cell = row.createCell(0);
        cell.setCellStyle(style);
        cell.setCellValue("合计: "+listExport.size()+"人");
        CellRangeAddress cra1 = new CellRangeAddress(s+4,(short)s+4, 0, 4);
        sheet.addMergedRegion(cra1);

        String filePath = PathUtils.getClassPath()+"static"+File.separator+ "checkExport" + File.separator+ user.getOrgName();
        filePath = URLDecoder.decode(filePath,"utf-8");
        ExcelUtil.writeExcel(wb,fileName,filePath);

        Map<String,Object> map = new HashMap<>();
        map.put("path","static"+File.separator+ "checkExport" + File.separator+ user.getOrgName()+File.separator+fileName+".xls");
        map.put("filename",fileName+".xls");
        return ReturnMsg.consSuccess(CompressUtils.compress(map,pwd),"导出成功");
    }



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


    @RequestMapping("/exportWorkList")
    @Loginfo(operKind = "5",operType = "2",operContent = "【受理委托查询】导出协助查询",operatorFlag = true)
    public ReturnMsg exportWorkList(String id,String letterNumber,String oldLetterNumber) throws IllegalArgumentException, IllegalAccessException, IOException {
         Map<String,Object> map = new HashMap<>();
         Map<String,Object> param = new HashMap<>();
         LoginUser user = AuthUtil.getUser();
         Map<String, Object> logMap = null;
         if (!StringUtils.isEmpty(letterNumber)){
              logMap = checkSchemeKeyService.createLetterNumber(letterNumber, id, user.getOrgId(),oldLetterNumber);
         }else {
             logMap = new HashMap<>();
         }
         String delPath = PathUtils.getClassPath()+"static"+File.separator+ "checkExport" + File.separator+ user.getOrgName();
         delPath = URLDecoder.decode(delPath,"utf-8");
         FileUtils.delDirectory(delPath);

         String  keyCheckType = checkSchemeKeyService.getById(id).getKeyCheckType();
         map.put("unitId",user.getOrgId());
         //查询和上级单位以及单位编码
         SysUnitinfoListDto sysUnitinfoListDto = (SysUnitinfoListDto) sysUnitinfoService.getParentUnitList(map).get(0);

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
        Map<String, Object> objectMap = checkRandomExportService.createXmlData(param,list);
        String xmlPath = objectMap.get("path").toString();
        String sourcesXmlPath = PathUtils.getClassPath() + "static" + File.separator+ "checkExport" + File.separator+ xmlPath;
        sourcesXmlPath = URLDecoder.decode(sourcesXmlPath,"utf-8");
        // 加密后的文件 后缀改为cc
        String desXmlFilePath = "";
        String ccFilePath = sourcesXmlPath.replaceAll(".xml", ".cc");
        File decXmlFilecc = FileUtils.createNewFile(ccFilePath);
        try (FileInputStream inputStream = new FileInputStream(new File(sourcesXmlPath))) {
            desXmlFilePath = decXmlFilecc.getPath();
            DESUtil.encrypt(inputStream,desXmlFilePath);
            FileUtils.delFile(sourcesXmlPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 压缩文件
        String zipPath = PathUtils.getClassPath() + "static" + File.separator+ "checkExport" + File.separator+user.getOrgName();
        zipPath = URLDecoder.decode(zipPath,"utf-8");
        String zipDirPath = "zip";
        File f = new File(zipPath+ File.separator+zipDirPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String name = user.getOrgName()+"上报工作表"+sdf.format(new Date());
        String zipfileName =File.separator+name+".zip";
        List<File> fileList = new ArrayList<File>();
        fileList.add(new File(excelPath));
        fileList.add(new File(wordPath));
        //导出基本信息
        fileList.add(new File(pathExcel));
        desXmlFilePath = URLDecoder.decode(desXmlFilePath,"utf-8");
        fileList.add(new File(desXmlFilePath));
        try {
            //调用压缩的方法
            CompressUtils.zipFile(fileList, zipPath+File.separator+zipDirPath+zipfileName, null);
        } catch (ZipException e) {
            e.printStackTrace();
        }
        objectMap.put("path","static"+File.separator+ "checkExport" + File.separator+ user.getOrgName()+File.separator+zipDirPath+zipfileName);
        objectMap.put("filename",name+".zip");

        AuthUtil.setLogModule("2");
        AuthUtil.setLogContent("【重点查核】：导出协助查询工作表，批次号为"+logMap.get("batch")+"，函号（委托单位文号）为【"+logMap.get("logLetterNum")+"】");

        return ReturnMsg.consSuccess(objectMap,"导出成功");
    }



    @RequestMapping("/getByNumber")
    public ReturnMsg getByNumber(String batch){
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> param = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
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
}
