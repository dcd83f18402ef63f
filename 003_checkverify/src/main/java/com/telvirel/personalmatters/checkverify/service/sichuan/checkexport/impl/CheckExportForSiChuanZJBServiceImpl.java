/*
 * Builds the Sichuan housing-inquiry export for a set of entrust records. For each entrust it
 * loads the listed persons, gathers each person's distinct in-province addresses, fills an Excel
 * template with the resulting rows and writes a matching entrust letter. The collected sheets (or
 * their password-zipped .cc copies) and letters are then grouped by subdirectory under the 住建部
 * folder and packed into one zip per subdirectory, whose paths are returned. Each sheet and zip
 * path is checked to stay under its base directory before being written. The row count of each
 * sheet feeds both the sheet's file name and the letter's checkNum.
 */
package com.telvirel.personalmatters.checkverify.service.sichuan.checkexport.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.impl.CheckEntrustServiceImpl;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckExportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.impl.CheckExportZJBServiceImpl;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.ReadAndWriteDoc_FreeMaker;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitinfoMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 导出串查数据方法
 *
 **/
@Service
public class CheckExportForSiChuanZJBServiceImpl extends CheckExportZJBServiceImpl {


    /**
     * Fetches the person lists for an entrust, using the plain list or the key list depending on
     * the entrust's check type.
     */
    @Autowired
    private CheckExportService checkExportService;
    /**
     * Loads the entrust record whose function number and batch drive file names and letter fields.
     */
    @Autowired
    private CheckEntrustService checkEntrustService;
    /**
     * Supplies the unit whose contact, phone and locate area go into sheets and letters.
     */
    @Autowired
    private SysUnitinfoMapper sysUnitinfoMapper;

    /**
     * Marker an address must contain to be collected; it also decides which persons reach the
     * sheet.
     */
    private static final String scProvince = "四川省";
    /**
     * Fallback for persons with no usable address; it contains scProvince, so such persons still
     * pass the province check and appear in the sheet.
     */
    private static final String defaultAddr = "四川省成都市";

    @Override
    public String getVersion() {
        return BranchVersionEnum.SiChuan.getVersion();
    }

    @Override
    public List<String> exportZJBData(Map<String, Object> param,List<String> list, CheckSystemSetupPojo systemSetup) throws Exception {
        List<File> fileList = new ArrayList<>();
        List<String> listStr = new ArrayList<>();
        // Canonical base used by requireWithinDir; every sheet path must resolve inside it.
        String checkDataDir = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + "checkData", "utf-8");

        //获取单位信息
        SysUnitinfoListDto unitInfo=sysUnitinfoMapper.getUnitList(param).get(0);
        // Only the first unit row returned for param is used; its contact and phone are stored in
        // param so exportEntrustLetter can read them later.
        param.put("contact",unitInfo.getContact());
        param.put("phone",unitInfo.getPhone());

        // validCh selects the mode: 1 encrypts each sheet into a .cc zip and joins unit and
        // position, 2 joins as well and rewrites checkType; a missing value means 0.
        int validCh = param.get("validCh") !=null?Integer.parseInt(param.get("validCh").toString()):0;
        for (String entrustId : list) {
            // A fresh query map per entrust; target "yes" is passed to the list queries and may be
            // removed below.
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("entrustId", entrustId);
            paramMap.put("target", "yes");
            // valueOf turns a missing value into the text "null", which matches neither "0" nor
            // "1".
            String liveToge = String.valueOf(param.get("liveToge"));
            //智能串查
            if (validCh==1){
                // In smart check mode an incoming liveToge of "0" is sent to the query as "1".
                if (liveToge!=null && "0".equals(liveToge)){
                    paramMap.put("liveToge","1");
                }
                // 河南版本在liveToge为1时去掉target条件
                if (liveToge!=null && "1".equals(liveToge)&&BranchVersionEnum.HeNan.getVersion().equals(BranchCache.version)){
                    paramMap.remove("target");
                }
            }
            CheckEntrustDto ce = checkEntrustService.getEntrustById(entrustId);
            // The function number is expected to look like "…〔Y〕15号": num takes the text between
            // the last 〕 and the final character, here 15; a non-numeric part makes parseInt
            // throw.
            int num = Integer.parseInt(ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〕")+1, ce.getFunctionNum().length()-1));
            String curProvince = ce.getFunctionNum().substring(ce.getFunctionNum().lastIndexOf("〔")+1, ce.getFunctionNum().lastIndexOf("〕"));
            List<CheckNameListDto> cnList = null;
            // Check type "0" uses the plain list and "1" the key list; for type "1" an entrust
            // left with no housing persons is skipped, producing no sheet or letter.
            if("0".equals(ce.getCheckType())){
                cnList = checkExportService.getByEntrustId(paramMap);
            } else if("1".equals(ce.getCheckType())){
                cnList = checkExportService.getKeyByEntrustId(paramMap);
                //过滤掉isHouse为空或为0的人员
                cnList.removeIf(s -> s.getIsHouse()==null ||"0".equals(s.getIsHouse()));
                if(CollectionUtils.isEmpty(cnList)){
                    continue;
                }
            }

            //excel文件名前缀
            String fileName =  unitInfo.getLocateArea() + ce.getBatch() + "-" + num + "-";
            // Maps each personFid to its joined address text; insertion order keeps persons in
            // first-seen order, which becomes row order.
            Map<String,String> fidMap = new LinkedHashMap<>();
            for(int i=0;i<cnList.size();i++){
                CheckNameListDto CN = cnList.get(i);
                if("1".equals(ce.getCheckType()) && (CN.getIsHouse()==null || "0".equals(CN.getIsHouse()))){
                    continue;
                }
                String str="";
                // A person seen before is skipped, so each personFid is handled once even when it
                // has several rows.
                if(fidMap.containsKey(CN.getPersonFid())){
                    continue;
                }
                // Scans every row of the same person and appends addresses from three sources in
                // order: domicile (only for target "01", split on full-width commas), current
                // region and former region (both split on either comma or 、); each part must pass
                // validHourseAdressSC.
                for(CheckNameListDto check:cnList){
                    if(CN.getPersonFid().equals(check.getPersonFid())){
                        if("01".equals(check.getTarget())&&StringUtils.isNotBlank(check.getDomicileAdd())){
                            //外省的排除
                            String proDomicileAdd = getProDomicileAdd(check.getDomicileAdd());
                            if(StringUtils.isNotBlank(proDomicileAdd)){
                                for(String addr: proDomicileAdd.split("，")){
                                    if(validHourseAdressSC(str,addr)){
                                        str=str+addr+"、";
                                    }
                                }
                            }
                        }
                        if(StringUtils.isNotBlank(check.getRegionNow())){
                            String regionNow = check.getRegionNow().replaceAll("[,，]", "、");
                            for(String addr: regionNow.split("、")){
                                if(validHourseAdressSC(str,addr)){
                                    str=str+addr+"、";
                                }
                            }
                        }
                        if(StringUtils.isNotBlank(check.getRegionEver())){
                            String regionEver = check.getRegionEver().replaceAll("[,，]", "、");
                            for(String addr: regionEver.split("、")){
                                if(validHourseAdressSC(str,addr)){
                                    str=str+addr+"、";
                                }
                            }
                        }
                    }
                }
                // Drops the trailing 、. Example: parts "四川省A" and "四川省B" give "四川省A、四川省B".
                if(StringUtils.isNotBlank(str)){
                    str=str.substring(0, str.length()-1);
                    fidMap.put(CN.getPersonFid(), str);
                } else {
                    fidMap.put(CN.getPersonFid(), defaultAddr);
                }
            }

            // count runs across all persons of this entrust, so it ends as the total row count
            // used in the file name and the letter.
            int count = 0;
            List<CheckNameListDto> writeList = new ArrayList<>();
            for(String key:fidMap.keySet()){
                String name = fidMap.get(key);
                if(!name.contains(scProvince)){
                    continue;
                }else{
                    // When liveToge is "0", rows with liveToge "02" or whose target is contained
                    // in "06,07" (such as "06" or "07") are removed before matching; repeating
                    // this for each key yields the same list.
                    if (liveToge!=null && "0".equals(liveToge)){
                        cnList = cnList.stream().filter(e1 ->!"02".equals(e1.getLiveToge())).filter(i1->!"06,07".contains(i1.getTarget())).collect(Collectors.toList());;
                    }
                    for(CheckNameListDto dto :cnList){
                        if(key.equals(dto.getPersonFid())){
                            count++;
                            dto.setRowNum(count);
                            // Each row of the person gets its running row number, the translated
                            // sex name and the person's shared address with 、 separators.
                            dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
                            //导出地址统一用‘、’分隔
                            String homeAdd = StringUtil.formatterAddress(name);
                            dto.setHouseAddr(StringUtils.isNotEmpty(homeAdd) ? (homeAdd.replace("，", "、")) : "");
                            dto.setReportDateStr(DateUtils.format(dto.getReportDate(), "yyyyMMdd"));
                            // In modes 1 and 2 unit and position are joined, and job level and
                            // rank are cleared for rows whose target is not "01"; mode 2 also
                            // reports "01" as check type when the entrust type is "0".
                            if( validCh ==  1 || validCh == 2 ){
                                dto.setUnitPosition(joinUnitAndPosition(dto));
                                if(!("01".equals(dto.getTarget()))){
                                    dto.setJobLevel("");
                                    dto.setRank("");
                                }
                                if(validCh == 2){
                                    dto.setCheckType("0".equals(ce.getCheckType()) ? "01" : dto.getCheckType());
                                }
                            }
                            writeList.add(dto);
                        }
                    }
                }
            }
            // Sheet name is locate area + batch + "-" + num + "-" + row count, e.g. batch B, num
            // 15 and 8 rows give "…B-15-8.xls" in the 四川省 folder.
            String filePath = PathUtils.getClassPath() + "static" + File.separator +
                    "checkData" + File.separator + (param.get("unitName") ) + File.separator +
                    "委托查询" + File.separator + "住建部" + File.separator + "四川省" + File.separator + fileName + count + ".xls";
            // The decoded path must resolve inside checkDataDir, otherwise
            // IllegalArgumentException stops the export before any file is created.
            filePath = requireWithinDir(URLDecoder.decode(filePath, "utf-8"), checkDataDir);
            FileUtils.createFile(filePath);
            // 读取excel
            String tempName = "exportEntrustZJBTemp.xls";
            String tempPath = PathUtils.getDecodedClassPath() + File.separator + "static" +
                    File.separator + "easyexcel" + File.separator + "sichuan" + File.separator + tempName;
            // The template's list section is filled with writeList, then the single-value fields
            // orgName and contact; finish() must run to flush the file before it is zipped.
            ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
            WriteSheet writeSheet = EasyExcel.writerSheet().build();
            //写入excel
            excelWriter.fill(writeList,writeSheet);
            Map<String, Object> map = new HashMap<>();
            map.put("orgName",param.get("unitName"));
            map.put("contact",unitInfo.getContact());
            excelWriter.fill(map,writeSheet);
            excelWriter.finish();
            if( validCh ==  1 ){
                // 对excel进行加密压缩
                // 加密文件路径
                String encPath = filePath.replace(".xls", ".cc").replace(".xlsx", ".cc");
                try {
                    List<File> files = new ArrayList<>();
                    files.add(new File(filePath));
                    // 进行excel加密
                    CompressUtils.zipFile(files, encPath, "ZIP_PASSWORD_PLACEHOLDER");
                } catch (ZipException e) {
                    // The zip failure is printed and rethrown, so the whole export aborts.
                    e.printStackTrace();
                    throw e;
                }
                fileList.add(new File(encPath));
            }else{
                fileList.add(new File(filePath));
            }
            // The letter receives the same row count the sheet name uses.
            String wordPath = exportEntrustLetter(ce, systemSetup, count, param,"四川省");
            fileList.add(new File(wordPath));
        }

        String zipPath = PathUtils.getClassPath() + "static" + File.separator +
                "checkData" + File.separator + (param.get("unitName")) + File.separator +
                "委托查询" + File.separator +"住建部" ;
        // Zips are built per subdirectory of this 住建部 folder, not per entrust.
        zipPath = requireWithinDir(URLDecoder.decode(zipPath, "utf-8"), checkDataDir);
        List<String> files = CheckVerifyUtils.getDir(zipPath);
        File f = new File(zipPath + File.separator + "zip");
        if(!f.exists()){
            f.mkdirs();
        }
        for(String str:files){
            // Names containing "zip", including the zip output folder itself, are skipped.
            if(str.contains("zip")){
                continue;
            }
            // Keeps files whose path segment right after "住建部" and a separator matches the
            // directory name; the offset 4 is the three characters of 住建部 plus one separator
            // character, so ".../住建部/四川省/x.xls" yields "四川省".
            List<File> filterList = fileList.stream().filter(file -> str.equals(file.getPath().substring(file.getPath().indexOf("住建部" + File.separator)+4
                    ,file.getPath().indexOf(File.separator,file.getPath().indexOf("住建部" + File.separator)+4)))).collect(Collectors.toList());
            LoginUser user = AuthUtil.getUser();
            // The locate area code of the logged-in user's unit is translated to its name; an
            // empty code gives an empty prefix.
            String locateArea = StringUtils.isEmpty(user.getUnit().getLocateArea()) ? "" : TranslateUtil.getCodeNameForCode("locateArea", user.getUnit().getLocateArea());
            String zipfileName = locateArea + param.get("minNum") + "-" + param.get("maxNum")+"委托住建"+"-"+str+".zip";
            String path = zipPath + File.separator + "zip" + File.separator + zipfileName;
            // The zip path is checked against zipPath rather than checkDataDir.
            path = requireWithinDir(URLDecoder.decode(path, "utf-8"), zipPath);
            //创建压缩文件
            createZip(filterList,path);
            listStr.add(path);
        }

        return listStr;
    }

    //路径须位于指定目录之下
    private static String requireWithinDir(String path, String baseDir) throws IOException {
        // Both sides are made canonical, resolving ".." and links, and Path.startsWith compares
        // whole name elements, so "/a/bc" is not inside "/a/b"; the original, not the canonical,
        // path is returned.
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(path).getCanonicalFile();
        if (!target.toPath().startsWith(base.toPath())) {
            throw new IllegalArgumentException("Invalid file path: " + path);
        }
        return path;
    }

    //地址须含四川省且未在已拼接的地址中出现
    private boolean validHourseAdressSC(String str, String addr){
        // A non-empty address lacking 四川省 is rejected; otherwise it is rejected only if it equals
        // an address already in str split on 、 or commas, e.g. str "四川省A、" with addr "四川省A"
        // returns false. An empty addr is accepted.
        if(StringUtils.isNotEmpty(addr) && !addr.contains(scProvince)){
            return Boolean.FALSE;
        }
        if(StringUtils.isNotEmpty(str) && StringUtils.isNotEmpty(addr)) {
            String[] splitAddress = str.split("[、,，]");
            for (String addressReg : splitAddress) {
                if (addressReg.equals(addr)) {
                    return Boolean.FALSE;
                }
            }
        }
        return Boolean.TRUE;
    }


    /**
     * 导出委托函
     * @param checkEntrust
     * @param systemSetup
     * @param checkNum
     * @param param
     * @param housingName
     */
    private String exportEntrustLetter(CheckEntrustDto checkEntrust, CheckSystemSetupPojo systemSetup, int checkNum,
                                       Map<String,Object> param,String housingName) throws Exception {
        // 获取模板名称
        String templateName = getTemplateName(CheckEntrustServiceImpl.ExportType.HOUSING.getCode());
        // With no template for the housing code, no letter is produced and null is returned.
        if (StringUtils.isBlank(templateName)) {
            return null;
        }
        String filePath = null;
        String fileDir = "static" + File.separator + "checkData" + File.separator + param.get("unitName") + File.separator +"委托查询" + File.separator +
                CheckEntrustServiceImpl.ExportType.getName(CheckEntrustServiceImpl.ExportType.HOUSING.getCode()) + File.separator + housingName;
        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        // Parsed like num in exportZJBData: the text between the last 〕 and the final character
        // becomes the letter number, and the bracketed part fills year.
        String functionNumLast = checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〕")+1, checkEntrust.getFunctionNum().length()-1);
        Map<String,Object> dataMap = new HashMap<String,Object>();
        dataMap.put("post", StringUtils.isNotBlank(systemSetup.getOrgan())?systemSetup.getOrgan():"");
        dataMap.put("year", checkEntrust.getFunctionNum().substring(checkEntrust.getFunctionNum().lastIndexOf("〔")+1, checkEntrust.getFunctionNum().lastIndexOf("〕")));
        dataMap.put("letter", functionNumLast);
        dataMap.put("checkNum", checkNum);
        dataMap.put("contact",param.get("contact"));
        dataMap.put("phone",param.get("phone"));
        dataMap.put("batchNumber",checkEntrust.getBatch());
        dataMap.put("unitName",param.get("unitName"));
        // Month and day are not zero-padded, so month 3 day 5 renders as "3月5日".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
        dataMap.put("currentDate", sdf.format(new Date()));
        // The doc is named batch + "-" + letter number + "住建.doc", and its path is returned to be
        // packed with the sheet.
        filePath = doc.createLetterDoc(dataMap, "sichuan", templateName,
                fileDir,checkEntrust.getBatch() + "-" + functionNumLast + "住建.doc");
        return filePath;
    }



    /**
     * Maps an export type code to its Sichuan letter template file; unknown codes give null.
     */
    private String getTemplateName(String code){
        String templateName;
        switch (code){
            case "police":
                templateName = "entrustLetterPolice.doc";
                break;
            case "housing":
                templateName = "entrustLetterHousing.doc";
                break;
            case "diplomacy":
                templateName = "entrustLetterDiplomacy.doc";
                break;
            default:
                templateName = null;
        }
        return templateName;
    }
}
