/*
 * Serves the certificate lending endpoints: paged and filtered listing, Excel export, create and
 * edit with a guard against two open loans of one certificate, deletion, and one attachment kept
 * per lending record. Lending rows go through ICertificateLendingService, while
 * ICertificateService is read only to confirm the certificate exists and to put its card number
 * into the operation log text. Each record's attachment lives in a folder named by the lending id
 * under the service's stored attachment path. Uploads without an id, exports and downloads are
 * written under the class path, and the caller gets back a path relative to it. Paths built from a
 * request id or an uploaded file name are checked with isWithin before any file is touched.
 */
package com.telvirel.personalmatters.certificate.api;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.certificate.domain.po.Certificate;
import com.telvirel.personalmatters.certificate.domain.po.CertificateLending;
import com.telvirel.personalmatters.certificate.domain.vo.CertificateLendingVo;
import com.telvirel.personalmatters.certificate.service.ICertificateLendingService;
import com.telvirel.personalmatters.certificate.service.ICertificateService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import tk.mybatis.mapper.entity.Example;

/**
 * <p>
 * 证照借用信息表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/API/certificate/lending")
public class CertificateLendingController {

    /**
     * Provides the lending queries and both attachment locations: the stored root and the per-user
     * relative temp path.
     */
    @Resource
    private ICertificateLendingService certificateLendingService;
    @Resource
    private ICertificateService certificateService;

    @PostMapping("/getList")
    @Translate
    public ReturnPageMsg getList(String keyword,String lendingStatus,
                                 Date startDate,
                                 Date endDate,
                                 Pager pager) throws ApiException {
        // PageHelper pages only the next MyBatis query on this thread, so startPage must come
        // directly before getList; the returned list then carries the total that PageInfo reads.
        PageHelper.startPage(pager.getPage(), pager.getRows());

        // Export builds the same four filter keys, so both endpoints select the same rows for the
        // same input.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("keyword", keyword);
        param.put("lendingStatus", lendingStatus);
        param.put("startDate", startDate);
        param.put("endDate", endDate);

        List<CertificateLendingVo> list = certificateLendingService.getList(param);
        PageInfo<CertificateLendingVo> pageInfo = new PageInfo<CertificateLendingVo>(list);

        return ReturnPageMsg.consSuccess((int) pageInfo.getTotal(), list);
    }

    @PostMapping("/remove")
    @Loginfo(operKind = "3", operType = "6",operContent = "删除证件借用信息",operatorFlag = true)
    public ReturnMsg remove(String id) throws ApiException {
        CertificateLending certificateLending = certificateLendingService.selectByPrimaryKey(id);
        if(certificateLending == null){
            return ReturnMsg.consFail("借用记录不存在");
        }
        Certificate certificate = certificateService.selectByPrimaryKey(certificateLending.getCertificateId());
        // The certificate is read before removal only so that the log text can name its card
        // number.
        AuthUtil.setLogContent("删除证件借用信息，证件号码" + certificate.getCardNo());
        certificateLendingService.remove(id);
        return ReturnMsg.consSuccess();
    }

    @PostMapping("/save")
    @Loginfo(operKind = "2", operType = "6" ,operContent = "新增/编辑证件借用信息",operatorFlag = true)
    public ReturnMsg save(CertificateLending certificateLending) throws ApiException {
        Certificate certificate = certificateService.selectByPrimaryKey(certificateLending.getCertificateId());

        if(certificate == null){
            return ReturnMsg.consFail("证件不存在");
        }
        // Only status "0" (not returned, per the comment below) is checked. The query finds other
        // open loans of the same certificate and, when editing, excludes the record itself. So
        // editing record A to "0" while record B for that certificate is also "0" is rejected, but
        // re-saving A alone passes.
        if("0".equals(certificateLending.getLendingStatus())){
            //未归还的记录
            Example example = new Example(CertificateLending.class);
            Example.Criteria criteria = example.createCriteria()
                    .andEqualTo("certificateId", certificateLending.getCertificateId())
                    .andEqualTo("lendingStatus", "0");
            if(StringUtils.isNotBlank(certificateLending.getId())){
                criteria.andNotEqualTo("id", certificateLending.getId());
            }
            List<CertificateLending> lendingList = certificateLendingService.selectByExample(example);
            if (CollectionUtils.isNotEmpty(lendingList)) {
                return ReturnMsg.consFail("已存在借出未归还的记录");
            }
        }

        // The log text is set only after validation has passed, just before the save.
        AuthUtil.setLogContent("新增/编辑证件借用信息，证件号码" + certificate.getCardNo());

        CertificateLending result = certificateLendingService.save(certificateLending);
        return ReturnMsg.consSuccess(result);
    }

    @PostMapping(value = "/getById")
    public ReturnMsg getById(String id) throws ApiException, IOException {
        CertificateLending certificateLending = certificateLendingService.selectByPrimaryKey(id);
        if(certificateLending == null){
            return ReturnMsg.consFail("借用记录不存在");
        }
        // Only the first entry's name is reported, and File.listFiles gives no ordering guarantee.
        File dir = new File(certificateLendingService.getStoredAttachmentPath(), certificateLending.getId());
        if(dir.exists() && dir.isDirectory()){
            File[] files = dir.listFiles();
            // listFiles returns null on an I/O error, hence the null check.
            if(files != null && files.length > 0){
                File firstFile = files[0];
                certificateLending.setFile(firstFile.getName());
            }
        }
        return ReturnMsg.consSuccess(certificateLending);
    }

    @PostMapping("/getListByCertificateId")
    @Translate
    public ReturnPageMsg getListByCertificateId(String certificateId, Pager pager) throws ApiException {
        PageHelper.startPage(pager.getPage(), pager.getRows());

        Example example = new Example(CertificateLending.class);
        example.createCriteria().andEqualTo("certificateId", certificateId);
        // Newest lend date comes first; create date breaks ties between loans on the same day.
        example.setOrderByClause("lend_date DESC, create_date DESC");
        List<CertificateLending> list = certificateLendingService.selectByExample(example);
        PageInfo<CertificateLending> pageInfo = new PageInfo<CertificateLending>(list);

        return ReturnPageMsg.consSuccess((int) pageInfo.getTotal(), list);
    }

    @PostMapping("/export")
    @Loginfo(operKind = "5", operType = "6" ,operContent = "导出证件借用登记明细表",operatorFlag = true)
    public ReturnMsg export(String keyword,String lendingStatus,
                            Date startDate,
                            Date endDate) throws ApiException, IOException {
        // No PageHelper call here, so every matching row is exported.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("keyword", keyword);
        param.put("lendingStatus", lendingStatus);
        param.put("startDate", startDate);
        param.put("endDate", endDate);

        List<CertificateLendingVo> list = certificateLendingService.getList(param);

        if(CollectionUtils.isEmpty(list)){
            return ReturnMsg.consFail("无数据");
        }

        TranslateUtil.TranslateData(list);

        // Each user gets a separate folder, so exports by different users do not overwrite each
        // other.
        String tempUserPath = PathUtils.join("static", "temp", "certificate", AuthUtil.getUser().userDir());

        // 项目路径
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), tempUserPath);

        // The folder is emptied before each export, leaving only the latest workbook.
        File dir = new File(userIdPath);
        if(dir.exists() && dir.isDirectory()){
            // 清空所有文件
            FileUtils.cleanDirectory(dir);
        } else {
            dir.mkdirs();
        }

        String fileName = "证件借用登记明细表.xlsx";
        String resultFile = PathUtils.join(userIdPath,fileName);
        FileUtils.createFile(resultFile);
        // The sheet header comes from CertificateLendingVo's fields; finish() must run to flush
        // and close the file.
        ExcelWriter excelWriter= EasyExcel.write(resultFile).build();
        WriteSheet writeSheet = EasyExcel.writerSheet("证件借用登记明细表").head(CertificateLendingVo.class).build();
        excelWriter.write(list,writeSheet);
        excelWriter.finish();

        // The returned path omits the class-path prefix.
        String filePath = PathUtils.join(tempUserPath,fileName);

        Map<String, Object> result = new HashMap<String, Object>();
        result.put("path", filePath);
        result.put("success", true);
        return ReturnMsg.consSuccess(result, "");
    }

    @PostMapping("/file/upload")
    public ReturnMsg fileUpload(String id, MultipartFile file) throws ApiException, IOException {
        // A blank id means there is no record folder to write to. The file goes into the user's
        // temp folder under the class path, and its relative path is returned.
        if (StringUtils.isBlank(id)) {
            String temp = PathUtils.join(certificateLendingService.getRelativeTempUserPath(), file.getOriginalFilename());
            String tempFile = PathUtils.join(PathUtils.getAbsoluteClassPath(), temp);
            File target = new File(tempFile);
            File tempDir = new File(PathUtils.join(PathUtils.getAbsoluteClassPath(), certificateLendingService.getRelativeTempUserPath()));
            // A name such as ../x resolves outside the temp folder and is rejected.
            if (!isWithin(tempDir, target)) {
                return ReturnMsg.consFail("文件名不合法");
            }
            // Any earlier file with the same name is deleted first.
            if (target.exists() && target.isFile()) {
                FileUtils.delQuietly(target);
            }
            file.transferTo(target);
            return ReturnMsg.consSuccess().setData(temp);
        }
        File dir = new File(certificateLendingService.getStoredAttachmentPath(), id);
        // Rejects ids such as ".." or "." that resolve to or above the attachment root. The root
        // itself fails because isWithin demands a strict child.
        if (!isWithin(new File(String.valueOf(certificateLendingService.getStoredAttachmentPath())), dir)) {
            return ReturnMsg.consFail("附件不存在");
        }
        File uploadTarget = new File(dir, file.getOriginalFilename());
        if (!isWithin(dir, uploadTarget)) {
            return ReturnMsg.consFail("文件名不合法");
        }
        // Emptying the folder keeps one attachment per record, which is what getById and
        // fileDownload expect when they read the first entry.
        if (dir.exists() && dir.isDirectory()) {
            // 清空所有文件
            FileUtils.cleanDirectory(dir);
        }
        // Creates the folder on the first upload for this id.
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        file.transferTo(uploadTarget);
        return ReturnMsg.consSuccess().setData(file.getOriginalFilename());
    }

    @PostMapping("/file/download")
    public ReturnMsg fileDownload(String id) throws ApiException, IOException {
        // Instead of streaming, the attachment is copied into the user's temp folder and that
        // relative path is returned.
        File dir = new File(certificateLendingService.getStoredAttachmentPath(), id);
        if(isWithin(new File(String.valueOf(certificateLendingService.getStoredAttachmentPath())), dir)
                && dir.exists() && dir.isDirectory()){
            File[] files = dir.listFiles();
            if(files != null && files.length > 0){
                File firstFile = files[0];
                String temp = PathUtils.join(certificateLendingService.getRelativeTempUserPath(), firstFile.getName());
                // REPLACE_EXISTING lets a repeated download overwrite the earlier copy.
                Files.copy(firstFile.toPath(), Paths.get(PathUtils.getAbsoluteClassPath(), temp), StandardCopyOption.REPLACE_EXISTING);
                Map<String, Object> result = new HashMap<String, Object>();
                result.put("path", temp);
                result.put("success", true);
                return ReturnMsg.consSuccess(result);
            }
        }
        return ReturnMsg.consFail("附件不存在");
    }

    @PostMapping("/file/remove")
    public ReturnMsg fileUpload(String id) throws ApiException {
        File dir = new File(certificateLendingService.getStoredAttachmentPath(), id);
        if (!isWithin(new File(String.valueOf(certificateLendingService.getStoredAttachmentPath())), dir)) {
            return ReturnMsg.consFail("附件不存在");
        }
        if(dir.exists() && dir.isDirectory()){
            FileUtils.delDirectory(dir);
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the prefix
     * test. Example: base /data/att and target /data/att/../x give /data/x, which does not start
     * with /data/att/, so the result is false.
     */
    private static boolean isWithin(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // The trailing separator keeps a sibling such as /data/att2 from matching base
            // /data/att, and the base itself never counts as within.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
