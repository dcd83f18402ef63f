/*
 * Exposes POST endpoints under /API/editor/belongedPerson that receive uploaded packages and list,
 * add, remove, update and export person records of a work unit. The work is delegated to
 * IBelongedPersonService, and IBelongedUnitService is used to check units. Importing takes two
 * calls: /import/check saves and unpacks an upload into a GUID-named folder under the per-user
 * temp path and returns that folder name as dirName. /import then takes those names, comma-joined,
 * and loads each one. The export endpoints return a map with the generated file path and a success
 * flag.
 */
package com.telvirel.personalmatters.editor.api;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.OfflineDownload;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedPerson;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedUnit;
import com.telvirel.personalmatters.editor.service.IBelongedPersonService;
import com.telvirel.personalmatters.editor.service.IBelongedUnitService;
import com.telvirel.personalmatters.editor.util.EditorUtil;
import com.telvirel.personalmatters.editor.util.Exception40;
import com.telvirel.personalmatters.editor.util.Exception41;
import com.telvirel.personalmatters.editor.util.WsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import tk.mybatis.mapper.entity.Example;

@RestController
@RequestMapping("/API/editor/belongedPerson")
public class BelongedPersonController {
    @Resource
    private IBelongedPersonService belongedPersonService;
    @Resource
    private IBelongedUnitService belongedUnitService;

    /**
     * 接收检测
     *
     * @param file
     * @return
     * @throws Exception
     */
    @PostMapping("/import/check")
    @OfflineUpload(fileType = "zip;zzb", multiple = true, maxSize = 512000L)
    public ReturnMsg impCheck(MultipartFile file) throws Exception {
        // The temp folder is resolved against the absolute class path, and mk creates it before
        // anything is written into it.
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), belongedPersonService.getRelativeTempUserPath());
        EditorUtil.mk(userIdPath);

        // uploadFileName strips any client-side path and rejects names that resolve outside
        // userIdPath, so the saved copy sits directly in that folder.
        String tempFile = PathUtils.join(userIdPath, uploadFileName(userIdPath, file.getOriginalFilename()));
        file.transferTo(new File(tempFile));

        // A new GUID folder per upload keeps separate checks apart, and its name is the handle the
        // client sends back to /import.
        String dirName = GuidUtil.get();
        String unzipPath = PathUtils.join(userIdPath, dirName);
        EditorUtil.mk(unzipPath);
        EditorUtil.unZipUpload(tempFile, unzipPath, "<zip-password>");

        try {
            // The service's result map is extended with dirName so the client can confirm the
            // import in a later call.
            Map<String, Object> checkResult = belongedPersonService.impCheck(unzipPath);
            checkResult.put("dirName", dirName);
            return ReturnMsg.consSuccess(checkResult);
        } catch (Exception40 e) {
            return ReturnMsg.consFail(e.getMessage());
        } catch (Exception41 e) {
            ReturnMsg returnMsg = ReturnMsg.consFail(e.getMessage());
            returnMsg.setStatus(41);
            return returnMsg;
        }
    }

    /**
     * 报表正式接收
     *
     * @param dirNames
     * @param total
     * @return
     * @throws Exception
     */
    @PostMapping("/import")
    public ReturnMsg imp(String dirNames, int total) throws Exception {
        // The helper tracks progress against total, and the finally block ends it even if a
        // directory import throws partway.
        WsUtil.Helper helper = WsUtil.start(total);
        try {
            // A value such as "a,b" imports directory a and then b, and both calls share the same
            // progress helper.
            for (String dirName : dirNames.split(",")) {
                belongedPersonService.imp(dirName, helper);
            }
        } finally {
            WsUtil.end(helper);
        }

        // The summary is built from total alone; with total 0 only the unit line is returned.
        String message = "";
        if (total > 0) {
            message = "接收报告表：成功" + (total - 0) + "份，失败" + 0 + "份；<br>";
        }
        message += "接收单位信息：成功。";

        return ReturnMsg.consSuccess(message);
    }

    /**
     * 获取人员上报/接收数据
     *
     * @param workUnitId
     * @return
     * @throws ApiException
     */
    @PostMapping("/getList")
    public ReturnMsg getList(String workUnitId) throws ApiException {
        List<BelongedPerson> result = belongedPersonService.getList(workUnitId, null, null);
        return ReturnMsg.consSuccess(result);
    }

    /**
     * 添加上报人员
     *
     * @param a0101
     * @param a0192
     * @param a0184
     * @return
     * @throws ApiException
     */
    @PostMapping("/add")
    public ReturnMsg add(String a0101, String a0192, String a0184, String workUnitId) throws ApiException {
        return ReturnMsg.consSuccess(belongedPersonService.add(a0101, a0192, a0184, workUnitId));
    }

    /**
     * 删除报送人员
     *
     * @param id
     * @return
     * @throws ApiException
     */
    @PostMapping("/remove")
    public ReturnMsg remove(String id) throws ApiException {
        belongedPersonService.remove(id);
        return ReturnMsg.consSuccess();
    }

    /**
     * 修改前检测
     *
     * @param belongedPerson
     * @return
     * @throws ApiException
     */
    @PostMapping("/update/check")
    public ReturnMsg updateCheck(BelongedPerson belongedPerson) throws ApiException {
        // When the incoming isConfirmer equals the stored one, there is nothing to warn about, so
        // an empty list comes back.
        BelongedPerson stored = belongedPersonService.selectByPrimaryKey(belongedPerson.getId());
        if (StringUtils.equals(belongedPerson.getIsConfirmer(), stored.getIsConfirmer())) {
            return ReturnMsg.consSuccess(new ArrayList<>(), "");
        } else {
            // Only a change to "1" triggers the query, which finds the other persons in the same
            // work unit already marked as confirmer, excluding this id, so the client can show a
            // conflict.
            if (StringUtils.equals("1", belongedPerson.getIsConfirmer())) {
                Example example = new Example(BelongedPerson.class);
                example.createCriteria()
                        .andNotEqualTo("id", belongedPerson.getId())
                        .andEqualTo("isConfirmer", "1")
                        .andEqualTo("workUnitId", belongedPerson.getWorkUnitId());
                List<BelongedPerson> list = belongedPersonService.selectByExample(example);
                return ReturnMsg.consSuccess(list, "");
            } else {
                return ReturnMsg.consSuccess(new ArrayList<>(), "");
            }
        }
    }

    /**
     * 更新
     *
     * @param belongedPerson
     * @return
     * @throws ApiException
     */
    @PostMapping("/update")
    public ReturnMsg update(BelongedPerson belongedPerson) throws ApiException {
        // StringUtils.length treats null as 0, so a missing signature passes, while more than
        // 50000 characters is rejected before the service is called.
        if (StringUtils.length(belongedPerson.getSignature()) > 50000) {
            return ReturnMsg.consFail("签名文件过大");
        }
        BelongedPerson p = belongedPersonService.update(belongedPerson);
        return ReturnMsg.consSuccess(p);
    }

    /**
     * 导出
     *
     * @param type
     * @param ids
     * @return
     * @throws Exception
     */
    @PostMapping("/export")
    @OfflineDownload
    public ReturnMsg export(int type, String ids, String workUnitId) throws Exception {

        // Type 1 needs ids, every type needs workUnitId, and the unit must already have been
        // received (get returns non-null) before the export runs.
        if (type == 1 && StringUtils.isBlank(ids)) {
            return ReturnMsg.consFail("请选择待导出人员");
        }
        if (StringUtils.isBlank(workUnitId)) {
            return ReturnMsg.consFail("参数异常");
        }

        BelongedUnit belongedUnit = belongedUnitService.get(workUnitId);
        if (belongedUnit == null) {
            return ReturnMsg.consFail("请先接收来自干部管理权限单位下发的基础信息");
        }
        // Only an ApiException from the export is turned into a failure message; any other
        // exception propagates to the caller.
        try {
            String filePath = belongedPersonService.export(type, ids, workUnitId);
            Map<String, Object> result = new HashMap<>();
            result.put("path", filePath);
            result.put("success", true);
            return ReturnMsg.consSuccess(result);
        } catch (ApiException e) {
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
     * 导出密码文件
     *
     * @param id
     * @return
     * @throws Exception
     */
    @PostMapping("/exportPwdFile")
    @OfflineDownload
    public ReturnMsg exportPwdFile(String id) throws Exception {
        // The service builds the file for this id and returns its path, wrapped here in the same
        // path and success map that export uses.
        String filePath = belongedPersonService.exportPwdFile(id);
        Map<String, Object> result = new HashMap<>();
        result.put("path", filePath);
        result.put("success", true);
        return ReturnMsg.consSuccess(result);
    }

    /**
     * 导出签名文件
     *
     * @param id
     * @return
     * @throws Exception
     */
    @PostMapping("/exportSignFile")
    @OfflineDownload
    public ReturnMsg exportSignFile(String id) throws Exception {
        // Same response shape as exportPwdFile, built from the service's signature-file path.
        String filePath = belongedPersonService.exportSignFile(id);
        Map<String, Object> result = new HashMap<>();
        result.put("path", filePath);
        result.put("success", true);
        return ReturnMsg.consSuccess(result);
    }

    /**
     * Backslashes become slashes and a leading "/" is added, so substringAfterLast always finds a
     * separator: "C:\\x\\a.zip" gives "a.zip". Both paths are then canonicalized, and the target's
     * parent must equal base. A name such as ".." resolves to base's parent, so it is rejected
     * with an IOException.
     */
    private static String uploadFileName(String dir, String originalFilename) throws IOException {
        String name = StringUtils.substringAfterLast("/" + StringUtils.defaultString(originalFilename).replace('\\', '/'), "/");
        File base = new File(dir).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        if (!base.equals(target.getParentFile())) {
            throw new IOException("不支持的文件名");
        }
        return name;
    }


}
