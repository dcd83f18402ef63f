/*
 * CRUD endpoints for stored paths of scanned report originals. Before a path is stored or checked
 * for duplicates, handlePath rewrites it to one canonical form, so spellings that differ only in
 * separators map to one row. Adding a path also creates that directory on disk. Updating a record
 * to the default first clears the existing defaults. Successful add, update and delete calls pass
 * a description to AuthUtil.setLogContent.
 */
package com.telvirel.personalmatters.inputreport.api.scannedPath;

import cn.hutool.system.SystemUtil;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.scannedPath.pojo.IScannedPathPojo;
import com.telvirel.personalmatters.inputreport.service.scannedPath.IScannedPathService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *Description：个人报告原件存储路径表。   API
 */
@Api(tags = "个人报告原件存储路径表(t_i_scanned_path)")
@RestController
@RequestMapping(value = "/API/scannedPath")
public class IScannedPathController {
    private static Logger logger = LoggerFactory.getLogger(IScannedPathController.class);

    /**
     * Table access for the scanned-path records; every endpoint here reads or writes through it.
     */
    @Autowired
    private IScannedPathService iScannedPathService;

    @Resource
    private AddLogsUtil addLogsUtil;

    @ApiOperation("新增")
    @ApiImplicitParams({@ApiImplicitParam(name = "basic", paramType = "query", value = "报告", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "scann", paramType = "query", value = "工资", required = false, dataTypeClass = Double.class),
            @ApiImplicitParam(name = "bonus", paramType = "query", value = "奖金", required = false, dataTypeClass = Double.class),
            @ApiImplicitParam(name = "other", paramType = "query", value = "其他", required = false, dataTypeClass = Double.class),
            @ApiImplicitParam(name = "total", paramType = "query", value = "合计", required = false, dataTypeClass = Double.class),
    })
    @PostMapping(value = "/addScannedPath")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIScannedPath(IScannedPathPojo saveParam) throws ApiException {
        // Only null is rejected; an empty string still goes on to handlePath.
        if (saveParam.getScannedPath() == null) {
            return ReturnMsg.consFail("扫描件路径为空，无法保存。");
        }
        Map<String, Object> param = new HashMap<>();
        // Normalizing before the duplicate lookup makes "data//scan\\2020" and "data/scan/2020"
        // both become "/data/scan/2020/" on a non-Windows host, so they match as one path.
        String scannedPath = handlePath(saveParam.getScannedPath());

        saveParam.setScannedPath(scannedPath);
        param.put("scannedPath", scannedPath);
        // Any existing row with the same normalized path blocks the insert.
        List<IScannedPathPojo> list = iScannedPathService.getList(param);
        if (CollectionUtils.isNotEmpty(list)) {
            return ReturnMsg.consFail("扫描件路径已存在，无法重复创建。");
        }
        // New id is a GUID, the creator is the logged-in user, and the creation time is now.
        saveParam.setId(GuidUtil.get());
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setCreateTime(new Date());

        ReturnMsg t_rtn = ReturnMsg.consFail();
        //文件不存在对其进行创建
        if (!new File(saveParam.getScannedPath()).exists() || !new File(saveParam.getScannedPath()).isDirectory()) {
            // The directory is created before the row is inserted, and only when the path is
            // missing or is not a directory.
            FileUtils.createDirectory(saveParam.getScannedPath());
        }
        int t_modifyCount = iScannedPathService.insert(saveParam);
        // Only a positive insert count turns the default failure result into success and records
        // the log text.
        if (t_modifyCount > 0) {
            String log = "【历史原件查询】：新增个人报告原件存储路径:" + saveParam.getScannedPath();
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
        }
        return t_rtn;
    }

    @ApiOperation("通过主键删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/removeScannedPath")
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg removeIScannedPathById(String ids) throws ApiException {
        if (StringUtils.isBlank(ids)) {
            // A blank id string throws ApiException instead of returning a failure message.
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        String deletePath = "";
        String log = "【历史原件查询】：选中数据不存在。";
        int t_modifyCount = 0;
        // Several ids use one idList query and one bulk delete; a single id uses selectById and
        // deleteByPrimaryKey.
        if (ids.contains(",")) {
            String[] split = ids.split(",");
            Map<String, Object> param = new HashMap<>();
            param.put("idList", Arrays.asList(split));
            List<IScannedPathPojo> list = iScannedPathService.getList(param);
            if (CollectionUtils.isNotEmpty(list)) {
                // Deletion runs only if at least one id matched, and uses the same idList map as
                // the lookup.
                t_modifyCount = iScannedPathService.deleteByParam(param);
                // Deleted paths are joined with a full-width comma for the log, e.g. "/a/，/b/".
                deletePath = list.stream().map(e -> e.getScannedPath()).collect(Collectors.joining("，"));
            }
        } else {
            IScannedPathPojo pojo = iScannedPathService.selectById(ids);
            if (pojo != null) {
                t_modifyCount = iScannedPathService.deleteByPrimaryKey(ids);
                deletePath = pojo.getScannedPath();
                log = "【历史原件查询】：新增个人报告原件存储路径:" + deletePath;
            }
        }

        // When rows were deleted the log is replaced with the delete message; otherwise it keeps
        // the earlier text and the response, still built by consSuccess, carries the "not found"
        // message.
        if (t_modifyCount > 0) {
            log = "【历史原件查询】：删除个人报告原件存储路径:" + deletePath;
            t_rtn = ReturnMsg.consSuccess();
        } else {
            t_rtn = ReturnMsg.consSuccess("删除失败，选中数据不存在。");
        }
        // Log content is set whether or not anything was deleted.
        AuthUtil.setLogContent(log);
        return t_rtn;
    }

    @ApiOperation("更新")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "扫描件存储路径信息", required = true, dataTypeClass = IScannedPathPojo.class)
    })
    @PostMapping(value = "/modifyScannedPath")
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyIScannedPath(IScannedPathPojo saveParam) throws ApiException {
        // The id is required because the existing row is loaded and updated by primary key.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        IScannedPathPojo t_old = iScannedPathService.selectById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        Map<String, Object> param = new HashMap<>();
        if (saveParam.getScannedPath() == null) {
            // A null path keeps the stored one, which is still normalized below.
            saveParam.setScannedPath(t_old.getScannedPath());
        }
        String scannedPath = handlePath(saveParam.getScannedPath());
        saveParam.setScannedPath(scannedPath);
        param.put("scannedPath", scannedPath);
        List<IScannedPathPojo> list = iScannedPathService.getList(param);
        // The record's own row is excluded, so saving without changing the path does not count as
        // a duplicate.
        long count = list.stream().filter(e -> !e.getId().equals(saveParam.getId())).count();
        if (count > 0) {
            return ReturnMsg.consFail("扫描件路径已存在，无法重复创建。");
        }


        // Only a change of isDefault to "1" clears existing defaults; saving a row that is already
        // the default skips the clear.
        if (!StringUtils.equals(t_old.getIsDefault(), saveParam.getIsDefault())
                && "1".equals(saveParam.getIsDefault())) {
            iScannedPathService.clearDefaultPath();
        }
        // With the path unchanged, syncDate is nulled on both objects, so the copy below leaves
        // the updated row with a null syncDate.
        if (StringUtils.equals(saveParam.getScannedPath(), t_old.getScannedPath())) {
            saveParam.setSyncDate(null);
            t_old.setSyncDate(null);
        }

        // Spring's copyProperties copies every readable property from the request onto the loaded
        // row, nulls included, so fields missing from the request become null in the update.
        BeanUtils.copyProperties(saveParam, t_old);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iScannedPathService.updateByPrimaryKey(t_old);
        if (t_modifyCount > 0) {
            String log = "【历史原件查询】：修改个人报告原件存储路径，当前路径" + saveParam.getScannedPath();
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiOperation("通过主键获取")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/getScannedPathById")
    public ReturnMsg getIScannedPathById(String id) throws ApiException {
        // A blank id throws ApiException instead of running the lookup.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IScannedPathPojo t_pojo = iScannedPathService.selectById(id);
        if (null != t_pojo) {
            t_rtn = ReturnMsg.consSuccess(t_pojo, "查询成功");
        } else {
            // A missing row keeps the failure result and only sets its message.
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    @ApiOperation("获取分页数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pojo", paramType = "query", value = "外键", required = true, dataTypeClass = IScannedPathPojo.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping(value = "/getPageScannedPath")
    @Translate
    public ReturnPageMsg getPageIScannedPath(Pager pager, IScannedPathPojo pojo) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        // The query pojo is turned into a filter map, which forms the base of both the count query
        // and the page query.
        Map<String, Object> dto_queryParam = MapUtils.object2Map(pojo);

        t_queryParam.putAll(dto_queryParam);

        // Counting uses only the filter keys, before the paging keys are merged in.
        int t_rowCount = iScannedPathService.getCount(dto_queryParam);
        List<IScannedPathPojo> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();

        if (t_rowCount > 0) {
            // The page query runs only when rows exist; with a count of zero the list stays null
            // and the response still reports success with a total of 0.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iScannedPathService.getListByPage(t_queryParam);
        }
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

    /**
     * 处理路径
     */
    public static String handlePath(String path) {
        // The regex splits on either forward slash or backslash; empty pieces from leading or
        // doubled separators add nothing, and Java's split drops trailing empties.
        String[] split = path.split("/|\\\\");

        // On non-Windows the result starts with a separator, so "/data/scan" becomes
        // "/data/scan/"; on Windows it starts at the first segment, so "D:/scan" becomes
        // "D:\scan\". A non-blank segment always gets a separator after it, so the result ends
        // with one.
        StringBuffer sb = new StringBuffer(SystemUtil.getOsInfo().isWindows() ? "" : File.separator);
        for (String s : split) {
            sb.append(s);
            if (StringUtils.isNotBlank(s)) {
                sb.append(File.separator);
            }
        }
        return sb.toString();
    }
}
