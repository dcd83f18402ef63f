/*
 * Serves the editor's attachment files over HTTP. An upload is written under the service's store
 * path and tracked by one database row per file name. Listing and removal work on those rows.
 * Download either copies one stored file or zips every recorded file into the user's temp folder
 * under the class path, then returns its relative path. Stored files are always found again by
 * joining the service's store path with a row's file name, so that name is the link between disk
 * and database.
 */
package com.telvirel.personalmatters.editor.api;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.editor.domain.pojo.Attachment;
import com.telvirel.personalmatters.editor.service.IAttachmentService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import tk.mybatis.mapper.entity.Example;

@RestController
@RequestMapping("/API/editor/attachment")
public class AttachmentController {

    @Resource
    private IAttachmentService attachmentService;

    /**
     * Files are handled in turn, and an exception on one stops the loop: earlier files stay saved
     * and recorded, and later ones are not. An empty or missing list still returns success.
     */
    @PostMapping("/upload")
    public ReturnMsg upload(List<MultipartFile> file) throws Exception {
        if (CollectionUtils.isNotEmpty(file)) {
            for (MultipartFile f : file) {
                upload(f);
            }
        }
        return ReturnMsg.consSuccess();
    }

    private void upload(MultipartFile file) throws IOException {

        // 直接保存
        Path base = Paths.get(attachmentService.getStorePath()).toAbsolutePath().normalize();
        // The client-supplied name is resolved against the normalized base, and the result must
        // still lie under base. This rejects names such as "../x" that would leave the store
        // folder. A path equal to base means the name was empty or ".".
        Path path = base.resolve(file.getOriginalFilename()).normalize();
        if (!path.startsWith(base) || path.equals(base)) {
            throw new IOException("附件名称不合法：" + file.getOriginalFilename());
        }
        // The file is written before its row is looked up, so uploading a name that already exists
        // overwrites the stored file on disk.
        file.transferTo(path);
        // Rows are matched by file name only. If several match, only the first is updated.
        Example example = new Example(Attachment.class);
        example.createCriteria().andEqualTo("fileName", file.getOriginalFilename());
        List<Attachment> list = attachmentService.selectByExample(example);
        Attachment attachment = null;
        if (CollectionUtils.isNotEmpty(list)) {
            attachment = list.get(0);
            // An existing row keeps its id and creation fields; only the updater and update time
            // change.
            attachment.setUpdateBy(AuthUtil.getUser().getUserId());
            attachment.setUpdateDate(new Date());
            attachmentService.updateByPrimaryKey(attachment);
        } else {
            attachment = new Attachment();
            attachment.setId(GuidUtil.get());
            attachment.setFileName(file.getOriginalFilename());
            attachment.setCreateBy(AuthUtil.getUser().getUserId());
            attachment.setCreateDate(new Date());
            attachmentService.insert(attachment);
        }

    }

    @PostMapping("/getList")
    public ReturnMsg getList() throws ApiException {
        List<Attachment> result = attachmentService.selectAll();
        return ReturnMsg.consSuccess(result);
    }

    /**
     * An empty or missing id removes every attachment row: all ids are joined with commas and
     * passed to deleteByIds in one call. Only rows are deleted here, and the stored files stay on
     * disk.
     */
    @PostMapping("/remove")
    public ReturnMsg remove(String id) throws ApiException {
        if(StringUtils.isNotEmpty(id)){
            attachmentService.deleteByPrimaryKey(id);
        }else{
            List<Attachment> attachmentList = attachmentService.selectAll();
            List<String> list = attachmentList.stream().map(attachment -> attachment.getId()).collect(Collectors.toList());
            String ids = String.join(",", list);
            attachmentService.deleteByIds(ids);
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * With an id, one stored file is copied into the user's temp folder; without one, every
     * recorded file is zipped there. Either way the response carries the path relative to the
     * class path under "path", plus a success flag.
     */
    @PostMapping("/download")
    public ReturnMsg download(String id) throws Exception {
        String resultPath = "";
        if(StringUtils.isNotEmpty(id)){
            Attachment attachment = attachmentService.selectByPrimaryKey(id);
            if (attachment == null) {
                return ReturnMsg.consFail("附件记录中上传的附件已不存在");
            }
            Path path = Paths.get(attachmentService.getStorePath(),attachment.getFileName());
            // 判断文件是否存在
            if (!Files.exists(path) || !Files.isRegularFile(path)) {
                return ReturnMsg.consFail("附件记录中上传的附件已不存在");
            }
            // 直接复制文件到临时目录下
            Path dest = Paths.get(PathUtils.getAbsoluteClassPath(), attachmentService.getRelativeTempUserPath(), attachment.getFileName());
            // REPLACE_EXISTING lets a repeated download overwrite an earlier copy left in the temp
            // folder.
            java.nio.file.Files.copy(path,dest, StandardCopyOption.REPLACE_EXISTING);
            resultPath = PathUtils.join(attachmentService.getRelativeTempUserPath(), attachment.getFileName());
        }else{
            List<Attachment> list = attachmentService.selectAll();
            if(CollectionUtils.isEmpty(list)){
                return ReturnMsg.consFail("无附件");
            }
            List<File> files = new ArrayList<>();
            // One recorded file missing on disk fails the whole zip request; it is not skipped.
            for (Attachment attachment : list) {
                Path path = Paths.get(attachmentService.getStorePath(),attachment.getFileName());
                // 判断文件是否存在
                if (!Files.exists(path) || !Files.isRegularFile(path)) {
                    return ReturnMsg.consFail("附件记录中上传的附件已不存在");
                }
                files.add(path.toFile());
            }
            // 压缩
            String fName = AuthUtil.getUser().getOrgName() + "分发附件.zip";
            String dest = Paths.get(PathUtils.getAbsoluteClassPath(), attachmentService.getRelativeTempUserPath(), fName).toString();
            Zip4jUtil.zip(files,dest,null,null);
            resultPath = PathUtils.join(attachmentService.getRelativeTempUserPath(), fName);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("path", resultPath);
        result.put("success", true);
        return ReturnMsg.consSuccess(result);
    }
}
