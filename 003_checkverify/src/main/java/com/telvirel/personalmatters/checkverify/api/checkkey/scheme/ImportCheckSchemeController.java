/*
 * Spring REST endpoints for moving check-scheme data in and out through a fixed upload directory
 * under the decoded class path. importFile stores one uploaded .zip or .cc file there and returns
 * its path. checkFile takes that path, parses the .cc data and returns the matching .xml path as
 * the reply's detail. importData passes a path and an id map to the service. exportData builds a
 * .cc package from comparison records. Every upload first empties the shared directory, so only
 * the latest upload can be checked.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.scheme;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ExportCheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ImportCheckSchemeDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.ImportCheckSchemeService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/API/importCheckScheme")
public class ImportCheckSchemeController {
    @Autowired
    private ImportCheckSchemeService importCheckSchemeService;

    @PostMapping("/importFile")
    @ResponseBody
    @OfflineUpload(fileType = "zip;cc", multiple = true, maxSize = 200 * 1024L)
    public ReturnMsg importFile(@RequestParam(value = "file", required = false) MultipartFile file) throws IOException {
        String fileName = file.getOriginalFilename();
        // A dot is required because the reply's type is cut from the last dot.
        if (StringUtils.isEmpty(fileName)||!fileName.contains(".")) {
            return ReturnMsg.consFail("上传失败");
        }
        // checkFile rebuilds this same directory, so the two paths must stay identical.
        String cleanPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "importData" + File.separator + "checkScheme";
        String filePath = cleanPath + File.separator + fileName;
        // The canonical-path check rejects names that resolve outside the directory, such as
        // "../x.zip".
        if (!isInsideDirectory(cleanPath, filePath)) {
            return ReturnMsg.consFail("上传失败");
        }
        //清理之前的上传数据
        FileUtils.delDirectory(cleanPath);
        //对接收到的zip压缩包做处理
        FileUtils.createFile(filePath);
        File zipFile = new File(filePath);
        file.transferTo(zipFile);
        Map<String,Object> map=Maps.newHashMap();
        map.put("zipPath",filePath);
        map.put("fileName",fileName);
        // The type keeps its dot: "a.b.zip" gives ".zip".
        map.put("type",fileName.substring(fileName.lastIndexOf(".")));
        map.put("size",file.getSize());
        // zipPath is the value a client passes on to checkFile as filePath.
        map.put("result","上传成功");
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Appending the separator to the base stops a sibling such as ".../checkSchemeOld" from
     * matching the prefix ".../checkScheme".
     */
    private static boolean isInsideDirectory(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath() + File.separator;
        return new File(path).getCanonicalPath().startsWith(base);
    }

    @PostMapping("/checkFile")
    @ResponseBody
    public ReturnMsg checkFile(String filePath) throws Exception{
        if(filePath==null){
            return ReturnMsg.consFail("校验失败");
        }
        String cleanPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "importData" + File.separator + "checkScheme";
        // The client's path is checked again here, because it does not have to come from
        // importFile.
        if (!isInsideDirectory(cleanPath, filePath)) {
            return ReturnMsg.consFail("校验失败");
        }
        ReturnMsg returnMsg = ReturnMsg.consSuccess();
        // With no dot, lastIndexOf gives -1, so suffix is the whole path. No branch then matches,
        // and the reply is a success with an empty detail.
        String suffix=filePath.substring(filePath.lastIndexOf(".") + 1);
        File file=new File(filePath);
        String desFilePath="";
        if("cc".equals(suffix)){
            returnMsg=importCheckSchemeService.parseCCFile(file);
            // replace changes every ".cc" in the path, not only the extension.
            desFilePath=file.getPath().replace(".cc",".xml");
        }else if("zip".equals(suffix)){
            //解压缩
            String unZipDirPath=filePath.substring(0,filePath.lastIndexOf("."))+ File.separator;
            // The archive is unpacked into a folder named after the zip without its extension:
            // ".../a.zip" unpacks to ".../a/".
            CompressUtils.unZip(file,unZipDirPath);
            List<String> files= CheckVerifyUtils.getAllFiles(unZipDirPath);
            boolean isNo = true;
            // Every .cc file found is parsed, but returnMsg and desFilePath keep only the result
            // of the last one.
            for(String path:files){
                String str=path.substring(path.lastIndexOf(".")+1);
                if("cc".equals(str)){
                    isNo=false;
                    returnMsg=importCheckSchemeService.parseCCFile(new File(path));
                    desFilePath=path.replace(".cc",".xml");
                }
            }
            if(isNo){
                return ReturnMsg.consFail("未检测到数据文件，请检查！");
            }
        }
        returnMsg.setDetail(desFilePath);
        return returnMsg;
    }


    @PostMapping("/importData")
    @ResponseBody
    public ReturnMsg importData(String filePath, String importData) throws Exception{
        if(filePath==null||importData==null){
            return ReturnMsg.consFail("导入失败");
        }
        // importData must be a JSON array of ImportCheckSchemeDto objects.
        List<ImportCheckSchemeDto> importDataList= JSON.parseArray(importData,ImportCheckSchemeDto.class);
        Map<String,String> idMap=new HashMap<>();
        for(ImportCheckSchemeDto dto:importDataList){
            // If two entries share a zxzjId, the later grsxId replaces the earlier one.
            idMap.put(dto.getZxzjId(),dto.getGrsxId());
        }
        return importCheckSchemeService.importData(filePath,idMap);
    }


    @PostMapping("/exportData")
    @ResponseBody
    public ReturnMsg exportData(@RequestParam("idList") List<String> idList, String schemeId, String checkType)throws Exception{
        List<ExportCheckSchemeDto> dtoList=new ArrayList<>();
        Map<String, Object> param=new HashMap<>();
        param.put("checkType",checkType);
        // With ids given, each id is queried on its own and only the first record is kept.
        // Otherwise every record of schemeId is fetched.
        if (idList != null && idList.size() > 0) {
            for (String id : idList) {
                param.put("id",id);
                List<ExportCheckSchemeDto> compareList=importCheckSchemeService.getCheckCompareInfo(param);
                dtoList.add(compareList.get(0));
            }
        } else {
            param.put("schemeId",schemeId);
            dtoList=importCheckSchemeService.getCheckCompareInfo(param);
        }
        List<String> noCompareList=new ArrayList<>();
        for(ExportCheckSchemeDto dto:dtoList){
            // This is a string comparison. An isContrast of "0" or "" counts as not compared,
            // since "0".compareTo("") is 1. An isContrast of "1" passes, since '0' - '1' is -1.
            if("0".compareTo(dto.getIsContrast())>=0){
                noCompareList.add(dto.getName());
            }
        }
        if(!noCompareList.isEmpty()){
            String msg="存在未比对人员：";
            for(String name:noCompareList){
                msg+=name+"、";
            }
            // The substring drops the trailing "、" that the loop adds after the last name.
            msg=msg.substring(0,msg.length()-1)+"，无法导出转接数据包，请比对后或取消勾选后，重新导出";
            return ReturnMsg.consFail(msg);
        }
        // Export stops above unless every record has been compared.
        Map<String,Object> returnMap = importCheckSchemeService.createCCFile(dtoList,schemeId,checkType);
        return ReturnMsg.consSuccess(returnMap,"导出成功！");
    }
}
