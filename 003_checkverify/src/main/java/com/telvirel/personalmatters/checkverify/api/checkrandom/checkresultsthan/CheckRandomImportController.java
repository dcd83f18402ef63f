/*
 * Stores one or more uploaded files under static/importData in the class path and reports each
 * stored file back to the client. Each name is checked, then any file with the same name and any
 * directory named after its base name are removed before the upload is written. One bad name stops
 * the request with a failure, but files stored before it stay on disk.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsthan;

import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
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
 * 随机抽查文件上传Controller
 */
@Controller
@RequestMapping("/API/checkRandomImport")
public class CheckRandomImportController {
  /**
   * 导入
   * @param file  文件
   * @return
   */
  @RequestMapping("/importFile")
  @ResponseBody
  @OfflineUpload(fileType = "zip;rar;xlsx;xls;cc;jpg;jpeg", multiple = true, maxSize = 204800)
  public ReturnMsg importFile(@RequestParam(value = "file",required = false) List<MultipartFile> file) throws IOException {
    List<Map<String, Object>> msgList = new ArrayList<>();
    // A request without a file part gives a null list, which is rejected at once.
    if (file == null) {
      return ReturnMsg.consFail("上传文件失败");
    }

    for(MultipartFile multipartFile: file){
      String fileName = multipartFile.getOriginalFilename();
      // The name must contain a dot, because the base name and the type are both cut at the last
      // dot.
      if(StringUtils.isEmpty(fileName) || !fileName.contains(".")){
        return ReturnMsg.consFail("上传文件失败");
      }
      // 文件名不得含路径，防止写出或删除上传目录以外的文件
      if(fileName.contains("/") || fileName.contains("\\") || fileName.contains("..")){
        return ReturnMsg.consFail("上传文件失败");
      }
      // Every upload shares one flat folder, so two uploads with the same name replace each other.
      String cleanPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "importData";
      String zipPath = cleanPath + File.separator + fileName;
      File tmp = new File(zipPath);
      if(tmp.exists()){
        FileUtils.delFile(tmp);
      }
      // For example, "data.v2.zip" gives directory "data.v2" and type ".zip".
      String dir = cleanPath + File.separator + fileName.substring(0,fileName.lastIndexOf("."));
      File tmpDir = new File(dir);
      if(tmpDir.exists()){
        FileUtils.delDirectory(dir);
      }
      //往实体路径生成压缩包
      FileUtils.createFile(zipPath);
      File zipFile = new File(zipPath);
      // The upload's content is moved into the file that was just created.
      multipartFile.transferTo(zipFile);
      Map<String, Object> map = Maps.newHashMap();
      map.put("zipPath", zipPath);
      map.put("fileName", fileName);
      map.put("type", fileName.substring(fileName.lastIndexOf(".")));
      // The size is the upload's byte count as reported by MultipartFile.
      map.put("size", multipartFile.getSize());
      map.put("result", "上传成功");
      msgList.add(map);

    }
    // Success is only reached when every file passed the checks and was written.
    return ReturnMsg.consSuccess(msgList);
  }
}
