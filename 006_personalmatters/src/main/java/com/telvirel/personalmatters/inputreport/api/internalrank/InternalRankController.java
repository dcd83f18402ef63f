/*
 * Exposes HTTP endpoints for maintaining internal ranks. It lists, saves, deletes, enables,
 * disables and reorders ranks, and it exports and imports them as files. Each endpoint hands the
 * real work to IInternalRankService and wraps the outcome in a ReturnMsg. The enable and disable
 * step also refreshes SystemSwitchService, whose enabled() flag info() reports. Export and import
 * share one temporary directory under the class path, and clearTmpPath() empties that directory at
 * the start of every export and every import.
 */
package com.telvirel.personalmatters.inputreport.api.internalrank;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.internalrank.po.InternalRank;
import com.telvirel.personalmatters.inputreport.service.internalrank.IInternalRankService;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "数据管理-内部职级维护(t_i_internalrank)")
@RestController
@RequestMapping(value = "/API/internalrank")
public class InternalRankController {
    @Resource
    private IInternalRankService internalRankService;

    @Resource
    private SystemSwitchService systemSwitchService;

    /***
     * 临时文件目录（相对类路径）
     */
    private static final String tmp_path = "static/internalrank/";

    @ApiOperation(value="登录时获取内部职级初始化参数")
    @PostMapping("/info")
    public ReturnMsg info() {
        // Holds the start-up parameters. It has three keys: every rank, the system switch state,
        // and a derived random-check flag.
        Map<String, Object> result = new HashMap<>();
        result.put("ranks", internalRankService.getAll());
        result.put("enabled",systemSwitchService.enabled());
        // randomCheckEnabled is true only when the system switch is on and the service reports an
        // input datasource. For example, switch on with no input datasource gives false.
        result.put("randomCheckEnabled",systemSwitchService.enabled()&&internalRankService.isInputDatasource());
        return ReturnMsg.consSuccess(result);
    }

    @ApiOperation(value = "获取内部职级列表")
    @PostMapping("/list")
    @Loginfo(operKind = "4", operType = "0", operContent = "【内部职级维护】：打开内部职级维护",operatorFlag = true)
    public ReturnMsg getRanks() {
        return ReturnMsg.consSuccess(internalRankService.getAll());
    }

    @ApiOperation(value = "新增/修改内部职级")
    @ApiImplicitParams({@ApiImplicitParam(name = "id", paramType = "query", value = "内部职级id（id为空时为新增）", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "code", paramType = "query", value = "内部职级编码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "name", paramType = "query", value = "内部职级名称", required = true, dataTypeClass = String.class)})
    @PostMapping("/save")
    @Loginfo(operKind =  "2", operType = "0")
    public ReturnMsg save(InternalRank internalRank) {
        // The duplicate check runs before saving, so a clashing code or name returns a failure and
        // nothing is written.
        if (internalRankService.duplicated(internalRank)) {
            return ReturnMsg.consFail("编码或名称重复");
        }
        // Per the parameter doc, an empty id creates a new rank and a present id updates that
        // rank.
        internalRankService.save(internalRank);
        return ReturnMsg.consSuccess();
    }

    @ApiOperation(value = "根据id删除内部职级")
    @ApiImplicitParams({@ApiImplicitParam(name = "id", paramType = "query", value = "内部职级id", required = true, dataTypeClass = String.class)})
    @PostMapping("/delete")
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg delete(String id) {
        // A rank still in use is refused before anything is logged or deleted.
        if (internalRankService.isUsed(id)) {
            return ReturnMsg.consFail("内部职级已被使用，不允许删除");
        }
        // 日志记录 页面的日志信息
        String log = "【内部职级维护】：删除内部职级成功，内部职级名称" + internalRankService.get(id).getName();
        // The name is looked up by id before delete(id) runs, so the log text is built while the
        // row still exists.
        AuthUtil.setLogContent(log);

        internalRankService.delete(id);
        return ReturnMsg.consSuccess();
    }

    @ApiOperation(value = "获取内部职级启用禁用状态")
    @PostMapping("/enabled")
    public ReturnMsg enabled() {
        return ReturnMsg.consSuccess(internalRankService.enabled());
    }

    @ApiOperation(value = "启用禁用内部职级")
    @ApiImplicitParams({@ApiImplicitParam(name = "type", paramType = "query", value = "内部职级状态：1启用0禁用", required = true, dataTypeClass = String.class)})
    @PostMapping("/enable")
    @Loginfo(operKind =  "4", operType = "0")
    public ReturnMsg enable(String type) {
        // Only the exact strings "1" and "0" pass. StringUtils.equals is null-safe, so a missing
        // type fails here instead of throwing.
        if (!StringUtils.equals(type, "1") && !StringUtils.equals(type, "0")) {
            return ReturnMsg.consFail();
        }

        internalRankService.enable(type);

        // Any value other than "1" reaching this point is "0", so the else branch logs the
        // disable.
        if("1".equals(type)){
            // 日志记录 页面的日志信息
            String log = "【内部职级维护】：启用内部职级" ;
            AuthUtil.setLogContent(log);
        }else{
            // 日志记录 页面的日志信息
            String log = "【内部职级维护】：停用内部职级" ;
            AuthUtil.setLogContent(log);
        }

        // Runs after the service has stored the new state. info() reads
        // systemSwitchService.enabled().
        systemSwitchService.refresh();
        return ReturnMsg.consSuccess();
    }

    @ApiOperation(value = "根据id上移内部职级")
    @ApiImplicitParams({@ApiImplicitParam(name = "id", paramType = "query", value = "内部职级id", required = true, dataTypeClass = String.class)})
    @PostMapping("/moveUp")
    public ReturnMsg moveUp(String id) {
        // The service returns false when the rank is already first, and that becomes the failure
        // message. moveDown below mirrors this for the last rank.
        if (internalRankService.moveUp(id)) {
            return ReturnMsg.consSuccess();
        } else {
            return ReturnMsg.consFail("当前已排列在第一条，不能进行上移操作。");
        }
    }

    @ApiOperation(value = "根据id下移内部职级")
    @ApiImplicitParams({@ApiImplicitParam(name = "id", paramType = "query", value = "内部职级id", required = true, dataTypeClass = String.class)})
    @PostMapping("/moveDown")
    public ReturnMsg moveDown(String id) {
        if (internalRankService.moveDown(id)) {
            return ReturnMsg.consSuccess();
        } else {
            return ReturnMsg.consFail("当前已排列在最后一条，不能进行下移操作。");
        }
    }

    @ApiOperation(value = "导出文件(用于录入员导入)")
    @PostMapping("/export")
    public ReturnMsg export() throws Exception{
        // Clears earlier export or import files, so the directory holds only this export's output.
        clearTmpPath();
        String fileName = "内部职级分类";
        // The class path may be percent-encoded (for example "%20" for a space), so it is decoded
        // before it is used as a file system path.
        String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8")+tmp_path;
        internalRankService.export(filePath,fileName);
        Map<String,Object> hashMap = new HashMap<>();
        // The returned path is relative to the class path, such as
        // "static/internalrank/内部职级分类.zzb". It is correct only if export writes fileName plus
        // ".zzb" into filePath.
        hashMap.put("path",tmp_path+fileName+".zzb");
        hashMap.put("filename",fileName+".zzb");
        return ReturnMsg.consSuccess(hashMap,"文件信息");
    }

    @ApiOperation(value = "导入（来自管理员的文件）")
    @ApiImplicitParams({@ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class)})
    @PostMapping("/import")
    @OfflineUpload
    public ReturnMsg importRanks(MultipartFile file) throws IOException {
        clearTmpPath();
        // The upload is stored as "<current millis>.xls" in the freshly cleared temporary
        // directory.
        String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8")+tmp_path+System.currentTimeMillis()+".xls";
        file.transferTo(new File(filePath));
        // The service reads the rank data from the saved copy, not from the upload stream.
        internalRankService.importRanks(filePath);
        return ReturnMsg.consSuccess();
    }

    /**
     * Ensures the temporary directory exists and is empty. It does not touch subfolders of deleted
     * entries beyond what FileUtils.delQuietly removes.
     */
    private  void clearTmpPath() {
        String tmpPath = null;
        try {
            tmpPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8")+tmp_path;
        }catch (Exception e){
            e.printStackTrace();
        }
        File dir = new File(tmpPath);
        // A directory that does not exist yet has nothing to clear, so it is created and the
        // method returns.
        if (!dir.exists()) {
            dir.mkdirs();
            return;
        }
        if (dir.isDirectory()) {
            // Each entry is removed with delQuietly, so one entry that fails to delete does not
            // abort the clearing.
            for (File f : dir.listFiles())
                FileUtils.delQuietly(f);
        } else {
            dir.mkdirs();
        }
    }
}
