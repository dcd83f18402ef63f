/*
 * Exposes endpoints under /API/sys/file that upload an attachment, look up a file's display name
 * with a downloadable copy, and delete a file record by id. Each handler checks its input, hands
 * the work to FileService, and wraps the outcome in a ReturnMsg success or failure message.
 * getShowName also writes to disk: it rebuilds a temp folder beside the stored file on each call.
 */
package com.telvirel.personalmatters.management.api.file;

import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.management.domain.file.pojo.FilePojo;
import com.telvirel.personalmatters.management.service.file.FileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件上传下载接口
 */
@Api(tags = "t_sys_file 吉林版：文件上传下载")
@RestController
@RequestMapping("/API/sys/file")
public class FileController {
    @Autowired
    private FileService fileService;

    @ApiOperation("吉林版：附件上传，返回文件记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class),
            @ApiImplicitParam(name = "filePath", paramType = "query", value = "文件路径（传入\\abc，路径拼接为D:\\\\TFKJ\\\\GRSX\\\\UploadFiles\\\\abc）", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/upload")
    @OfflineUpload
    public ReturnMsg upload(@RequestPart("file") MultipartFile file, String filePath){
        // MultipartFile.isEmpty is true both when no file was chosen and when the chosen file has
        // zero bytes.
        if(file.isEmpty()){
            return ReturnMsg.consFail("参数错误, 文件为空");
        }

        // isBlank also rejects null and whitespace-only values, so the path is effectively
        // required even though the API docs mark it optional.
        if(StringUtils.isBlank(filePath)){
            return ReturnMsg.consFail("参数错误, 文件保存路径为空");
        }

        // The service signals failure with null; on success the saved record is returned to the
        // caller as data.
        FilePojo pojo = fileService.upload(file, filePath);
        if(pojo == null){
            return ReturnMsg.consFail("文件上传失败");
        } else {
            return ReturnMsg.consSuccess("文件上传成功").setData(pojo);
        }
    }

    @ApiOperation("获取文件显示名")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "文件id", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/getShowName")
    @SuppressWarnings("all")
    public ReturnMsg getShowName(String id) throws IOException {
        if(StringUtils.isBlank(id)){
            return ReturnMsg.consFail("参数错误, 文件ID为空");
        }
        // The download lookup is reused here only to load the stored record by id.
        FilePojo pojo = fileService.download(id);
        if(pojo == null){
            return ReturnMsg.consFail("获取文件名失败, 未找到该文件");
        } else {
            // 删除文件所在目录下的temp目录
            FileUtils.delDirectory(pojo.getFilePath() + File.separator + "temp");
            // The temp folder was just deleted, so copies made by earlier calls do not pile up
            // there.
            Map<String, Object> resultMap = Maps.newHashMap();
            resultMap.put("id", id);
            resultMap.put("showName", pojo.getShowName());
            // The stored file keeps its internal name, so it is copied under its display name.
            // With path D:\x, name abc, suffix .pdf and show name report.pdf, D:\x\abc.pdf is
            // copied to D:\x\temp\report.pdf.
            FileUtils.copyFile(pojo.getFilePath() + File.separator + pojo.getFileName() + pojo.getFileSuffix(), pojo.getFilePath() + File.separator
                    + "temp" + File.separator + pojo.getShowName());
            // This is a server-side file system path, not a URL.
            resultMap.put("downloadPath", pojo.getFilePath() + File.separator + "temp" + File.separator + pojo.getShowName());
            return ReturnMsg.consSuccess("文件名获取成功").setData(resultMap);
        }
    }

    @ApiOperation("根据id删除文件（逻辑删除）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "文件id", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/delete")
    public ReturnMsg delete(String id){
        if(StringUtils.isBlank(id)){
            return ReturnMsg.consFail("参数错误, 文件ID为空");
        }

        // The service returns an affected count, and 0 is reported as not found.
        int count = fileService.delete(id);

        if(count > 0) {
            return ReturnMsg.consSuccess("文件删除成功");
        } else {
            return ReturnMsg.consFail("文件删除失败, 未找到文件");
        }
    }

}
