/*
 * Receives one or more uploaded files and saves each under static/importData in the class path,
 * keeping its original name. For each file it checks the name and rejects any name that would not
 * land directly in that directory. It then removes an earlier file of the same name and the folder
 * named after the name without its extension, writes the upload and records its details. The first
 * bad name ends the request with a failure, while files saved earlier in the loop stay on disk.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.checkimport;

import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件controller
 */
@Controller
@RequestMapping("/API/zdcheckimport")
public class ZDCheckImportController {

    @RequestMapping(value = "/importFile")
    @ResponseBody
    @OfflineUpload(fileType = "zip;rar;xlsx;xls;cc;jpg;jpeg",multiple = true, maxSize = 200*1024)
    public ReturnMsg importFile(@RequestParam(value = "file", required = false) List<MultipartFile> file) throws IOException {
        String fileName;
        List<Map<String,Object>> msgList = new ArrayList<>();
        // A missing file part fails, while an empty list skips the loop and succeeds with an empty
        // result.
        if (file == null) {
            return ReturnMsg.consFail("上传失败");
        }
        for (MultipartFile ff : file) {
            fileName = ff.getOriginalFilename();
            // A name without a dot is rejected here, because the lastIndexOf(".") substrings below
            // need one.
            if (StringUtils.isEmpty(fileName) || !fileName.contains(".")) {
                return ReturnMsg.consFail("上传失败");
            }
            String cleanPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "importData";
            // Both the full name and the stem before the last dot are checked, because the stem
            // names the folder deleted below. For ".zip" the stem is empty, resolving gives the
            // base itself, and its parent is not the base, so the upload fails.
            if (!isDirectChild(cleanPath, fileName)
                    || !isDirectChild(cleanPath, fileName.substring(0, fileName.lastIndexOf(".")))) {
                return ReturnMsg.consFail("上传失败");
            }
            String zipPath = cleanPath + File.separator + fileName;
            File tmp = new File(zipPath);
            if (tmp.exists()) {
                FileUtils.delFile(tmp);
            }
            //删除解压后的文件夹
            String dir = cleanPath + File.separator + fileName.substring(0, fileName.lastIndexOf("."));

            File tmpDir = new File(dir);
            if (tmpDir.exists()) {
                FileUtils.delDirectory(dir);
            }
            // The old file was deleted above, so the upload is written to a freshly created file.
            FileUtils.createFile(zipPath);
            File zipFile = new File(zipPath);
            ff.transferTo(zipFile);
            Map<String,Object> map = Maps.newHashMap();
            map.put("zipPath",zipPath);
            map.put("fileName",fileName);
            // type keeps the dot, so "data.v2.zip" gives ".zip", and its stem used above is
            // "data.v2".
            map.put("type",fileName.substring(fileName.lastIndexOf(".")));
            map.put("size",ff.getSize());
            map.put("result","上传成功");
            msgList.add(map);
        }
        return ReturnMsg.consSuccess(msgList);
    }

    /**
     * Normalizing first makes ".." count. "a.zip" resolves to base/a.zip, whose parent is base,
     * giving true. "../a.zip" has the base's parent as its parent, and "sub/a.zip" has base/sub,
     * so both give false, as does a name the platform cannot parse.
     */
    private static boolean isDirectChild(String baseDir, String name) {
        try {
            Path base = Paths.get(baseDir).toAbsolutePath().normalize();
            Path target = base.resolve(name).normalize();
            return base.equals(target.getParent());
        } catch (InvalidPathException e) {
            return false;
        }
    }
}
