package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameListDto;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.impl.CheckEntrustServiceImpl;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomExportService;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Builds, for each entrust, an Excel list of the people to be queried and an entrust letter, then
 * packs them all into one zip under static/checkData/<unitName>/委托查询.
 */
@RestController
@RequestMapping(value = "/API/checkRandomCompareExportMajor")
public class CheckRandomExportMajorController {

    @Autowired
    private CheckRandomExportService checkRandomExportService;
    @Autowired
    private SysUnitinfoService sysUnitinfoService;
    @Autowired
    private CheckEntrustService checkEntrustService;

//bj start
    /*
     * 保监 导出
     * */
    public String exportBJData(Map<String,Object> param,List<String> list,CheckSystemSetupPojo entrust) throws FileNotFoundException, IllegalArgumentException, IllegalAccessException, UnsupportedEncodingException, ZipException {
        // Writes one sheet and one letter per entrust id in list, then zips them. Returns the zip
        // path, or null when nothing was written.
        List<File> fileList=new ArrayList<File>();
        Map<String,Object> map=null;
        int min=0;
        int max=0;
        for(String entrustId:list){
            map=new HashMap<>();
            map.put("entrustId",entrustId);
            // Throws if getUnitList returns an empty list. The unit supplies the file name prefix
            // and the contact shown as 填表人.
            SysUnitinfoListDto ul=(SysUnitinfoListDto) sysUnitinfoService.getUnitList(param).get(0);
            CheckEntrustDto ce=checkEntrustService.getEntrustById(entrustId);

            // Takes the text after the last "〕" up to but not including the final character, e.g.
            // "甲〔A〕15号" gives "15". Without "〕" the start is 0. A result that is not an integer
            // throws NumberFormatException.
            String num = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕")+1,ce.getFunctionNum().length()-1);
            if(min>Integer.parseInt(num)){
                min = Integer.parseInt(num);
            }
            if(max<Integer.parseInt(num)){
                max =Integer.parseInt(num);
            }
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
                // An entrust with no person left is skipped: no sheet and no letter are written
                // for it.
                if(CollectionUtils.isEmpty(cnList)){
                    continue;
                }

            }else{//类型错误
                // Any other checkType gives an empty list, so a sheet with headers only and a
                // letter with count 0 are still produced.
                cnList = new ArrayList<CheckRandomNameListDto>();
            }
            // The last part of the name is the person count after filtering, the same count passed
            // to the letter.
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
            // The title spans columns 0 to 5, the six header columns below.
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

            // Row 1 is split into columns 0–3 for the unit and 4–5 for the contact, matching where
            // ce1 and ce2 are placed.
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
                CheckRandomNameListDto CN = cnList.get(i);
                //是否有投资信息 1-有；0-无
                if(CN.getIsInvest() == null || "0".equals(CN.getIsInvest())){
                    continue;
                }

                // Data row i goes to sheet row i+3 with sequence number i+1, e.g. the first person
                // sits in row 3 numbered 1.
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
                // getReportDate must not be null; formatting null throws. The result is eight
                // digits, year, month, day.
                String formatDate = df.format(CN.getReportDate());
                c5.setCellValue(formatDate);
            }
            String filePath =PathUtils.getClassPath()+"static"+ File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+File.separator+"保监";
            // Decoding happens before the check, so the string checked is the one written to.
            // URLDecoder also turns "+" into a space and throws on a malformed "%" sequence.
            filePath = URLDecoder.decode(filePath,"utf-8");
            // The folder is checked before ExcelUtil writes into it.
            checkInsideBase(filePath);
            String path =ExcelUtil.writeExcel(wb,fileName,filePath);//文件路径和名称
            fileList.add(new File(path));

            //委托函
            String wordPath=checkEntrustService.exportEntrustLetterCheck(ce,cnList.size(),param,CheckEntrustServiceImpl.ExportType.INSURANCE.getCode());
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
        // A null or empty configured name falls back to "保监".
        if(entrust.getInsuranceName() == null || "".equals(entrust.getInsuranceName())){
            insuranceName = "保监";
        }else{
            insuranceName = entrust.getInsuranceName();
        }
        // The archive name uses minNum and maxNum from param and starts with a separator so it can
        // be appended to the zip folder path.
        String zipfileName=File.separator+param.get("minNum")+"-"+param.get("maxNum")+"委托"+insuranceName+".zip";
        // When every entrust was skipped or list was empty, no archive is made and null is
        // returned.
        if(fileList.size()>0){
            // The full zip file path is checked before createZip writes it.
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
        // Same flow as exportBJData, but sign selects the filter, the output folder, the letter
        // type and the zip name.
        List<File> fileList=new ArrayList<File>();
        Map<String,Object> map=null;
        int min=0;
        int max=0;
        for(String entrustId:list){
            map=new HashMap<>();
            map.put("entrustId",entrustId);
            SysUnitinfoListDto ul=(SysUnitinfoListDto) sysUnitinfoService.getUnitList(param).get(0);
            CheckEntrustDto ce=checkEntrustService.getEntrustById(entrustId);

            // Same extraction as in exportBJData: text after the last "〕" minus the final
            // character must parse as an integer.
            String num = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕")+1,ce.getFunctionNum().length()-1);
            if(min>Integer.parseInt(num)){
                min = Integer.parseInt(num);
            }
            if(max<Integer.parseInt(num)){
                max =Integer.parseInt(num);
            }
            // 工商 lists are queried without the "target" key; every other sign sets it to "yes".
            if (!"工商".equals(sign)) {
                map.put("target","yes");
            }
            List<CheckRandomNameListDto> cnList=null;
            //查询类型 check_type  0-常规； 1-高端
            if("0".equals(param.get("checkType"))){//0-常规
                cnList =checkRandomExportService.getByEntrustId(map);
            }else if("1".equals(param.get("checkType"))){//1-高端
                cnList =checkRandomExportService.getKeyByEntrustId(map);
                if("工商".equals(sign)){
                    //是否有工商 1-有；0-无
                    cnList.removeIf(
                            s->s.getIsBusiness() == null ||"0".equals(s.getIsBusiness())
                    );
                    if(CollectionUtils.isEmpty(cnList)){
                        continue;
                    }
                }
                // A person is removed only when all five flags are null or "0"; any other value on
                // one flag keeps them.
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
                // Unlike the removeIf filters above, only an explicit "0" skips a row here; a null
                // flag does not. 移民 and 外交 also need getIsUnemigrate to be "0". A skipped row
                // keeps its index i, so later rows keep positions i+3 and numbers i+1.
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
                // map holds the query keys and also caches each person's joined address by
                // personFid. The first row for a person collects the addresses of every row in
                // cnList with that personFid; later rows reuse the cached string. An empty result
                // is not cached and is rebuilt each time.
                if(map.get(CN.getPersonFid())!=null){
                    str = map.get(CN.getPersonFid()).toString();
                }else{
                    for (CheckRandomNameListDto check: cnList) {
                        if(CN.getPersonFid().equals(check.getPersonFid())){
                            if(check.getRegionNow()!=null && !"".equals(check.getRegionNow())){
                                // Repeats are dropped by a substring test, so an address already
                                // contained anywhere in str is skipped. Example: regionNow "A" and
                                // regionEver "B，A" give "A、B、".
                                if(!str.contains(check.getRegionNow())){//房产存在重复的问题，增加查重地址为空不拼接，切不能重复
                                    str =str + check.getRegionNow() + "、";
                                }
                            }
                            //被查询
                            if(check.getRegionEver()!=null && !"".equals(check.getRegionEver())){
                                // A value containing "，" is split only on "，", even if it also
                                // contains "、".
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
                        // Drops the trailing "、": "A、B、" becomes "A、B".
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
                // getReportDate must not be null here either.
                String formatDate = df.format(CN.getReportDate());
                c5.setCellValue(formatDate);
            }

            String filePath =PathUtils.getClassPath()+"static"+ File.separator+"checkData"+File.separator+param.get("unitName")+File.separator+"委托查询"+File.separator+sign;
            filePath = URLDecoder.decode(filePath,"utf-8");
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

        // Each sign falls back to its own text when the matching configured name is empty.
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

        // Same naming rule as the 保监 archive, with signName in place of the insurance name.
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
     * Rejects any path that, once made absolute and normalized, lies outside static/checkData or
     * is that directory itself. Normalizing folds "." and ".." segments, so a unitName or sign
     * such as "..\x" cannot lead outside it. Throws IllegalArgumentException on rejection.
     */
    private static void checkInsideBase(String path) throws UnsupportedEncodingException {
        // The base is URL-decoded the same way as the paths compared with it; a decoded target
        // would not start with an encoded base.
        String base = URLDecoder.decode(PathUtils.getClassPath()+"static"+File.separator+"checkData","utf-8");
        Path basePath = Paths.get(base).toAbsolutePath().normalize();
        Path target = Paths.get(path).toAbsolutePath().normalize();
        if(!target.startsWith(basePath) || target.equals(basePath)){
            throw new IllegalArgumentException("路径不在导出目录内: "+path);
        }
    }

}
