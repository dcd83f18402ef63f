/*
 * Exposes HTTP endpoints for creating, editing, deleting, looking up and paging check-handling
 * situation records, and for moving them between servers as password-protected archives.
 * Single-record calls stamp the current user from AuthUtil and delegate storage to
 * CheckHandleSituationService; deleting a record also removes its attachment records and folder
 * through CheckHandleFileService. Uploads, imports and exports share one per-user working folder
 * under the class path, and each upload or export empties that folder first. A batch import takes
 * two calls: mergeCheckData unpacks and parses the upload and, if it finds duplicates, returns the
 * extracted file paths; the client then sends those paths back to mergeData along with the ids it
 * chose to overwrite.
 */
package com.telvirel.personalmatters.checkverify.api.checkhandle;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleImportDto;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleSituationDto;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleFilePojo;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleSituationPojo;
import com.telvirel.personalmatters.checkverify.service.checkhandle.CheckHandleFileService;
import com.telvirel.personalmatters.checkverify.service.checkhandle.CheckHandleSituationService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.api.util.BeanTools;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * (CheckHandleSituation)表控制层
 *
 */
@RestController
@RequestMapping("/API/checkHandleSituation")
public class CheckHandleSituationController {

    /**
     * 服务对象
     */
    @Autowired
    private CheckHandleSituationService checkHandleSituationService;

    /**
     * Holds attachment records keyed by "situationId"; used only to find and delete the
     * attachments of removed or overwritten situations.
     */
    @Autowired
    private CheckHandleFileService  checkHandleFileService;


    /**
     * Creates a record from request parameters and returns the saved object, including its new id,
     * on success.
     */
    @ApiOperation(value = "新增查核处理情况", notes = "新增记录")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "saveParam", value = "\ufeff抽查核实-查核结果-查核处理情况表pojo CheckHandleSituationPojo", required = true, paramType = "query", dataTypeClass = CheckHandleSituationPojo.class)
    )
    @PostMapping("/addCheckHandleSituation")
    @Loginfo(operKind = "1", operType = "2", operContent = "【查核处理情况信息】：新增查核处理情况成功，${saveParam.ccdate}年度报告人${saveParam.creportername}身份证号${saveParam.creporteridcardno}的查核处理情况", operatorFlag = true)
    public ReturnMsg addCheckHandleSituation(CheckHandleSituationPojo saveParam) {
        // The creator, id and state are set on the server here, so any values the client sends for
        // them are replaced.
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setId(GuidUtil.get());
        // The stored state comes from getDataStateVal rather than from a dataState value bound
        // from the request.
        saveParam.setDataState(saveParam.getDataStateVal());
        int t_modifyCount = checkHandleSituationService.insert(saveParam);
        if (t_modifyCount > 0) {
            // The operation log names the reporter via getA0101; it is written only when the
            // insert reports at least one changed row.
            String log = "\ufeff抽查核实-查核结果-查核处理情况" + saveParam.getA0101() + "新增查核处理情况成功。";
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess(saveParam);
        }
        return ReturnMsg.consFail();

    }

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return 删除是否成功
     */
    @ApiOperation("通过主键删除")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    )
    @PostMapping("/removeCheckHandleSituationById")
    @Loginfo(operKind = "3", operType = "2")
    public ReturnMsg removeCheckHandleSituationById(String id) throws ApiException {
        // A blank id is rejected before any lookup, so the service is never asked for "" or
        // whitespace.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        // The record is loaded first so its reporter name can go into the log after it is deleted,
        // and so a missing id gives a readable message instead of a zero-row delete.
        CheckHandleSituationPojo info = checkHandleSituationService.getById(id);
        if (info == null) {
            return ReturnMsg.consFail("删除失败：当前查核处理情况不存在，请刷新页面确认！");
        }
        // Attachment cleanup below runs only when this delete changed a row; on zero rows nothing
        // else is touched.
        int t_modifyCount = checkHandleSituationService.deleteById(id);
        String log = "抽查核实-查核结果-查核处理情况，删除查核处理情况" + info.getA0101() + "。";
        if (t_modifyCount > 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("situationId", id);
            // Attachments are matched by situationId, the same key used for deleteByParam, so the
            // lookup and the delete cover the same rows.
            List<CheckHandleFilePojo> list = checkHandleFileService.getList(param);
            if (CollectionUtils.isNotEmpty(list)) {
                checkHandleFileService.deleteByParam(param);
                // Only the first attachment's path is used: its parent folder is deleted whole,
                // with every file in it.
                File path = new File(list.get(0).getPath()).getParentFile();
                if(path.exists() && path.isDirectory()){
                    //删除附件所在文件夹
                    FileUtils.delDirectory(path);
                }
            }
            // The log text is built before the delete but recorded only on success.
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     * 修改数据
     *
     * @param saveParam 更新查核处理情况
     * @return 修改是否成功
     */
    @ApiOperation(value = "更新查核处理情况")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "更新查核处理情况", required = true, dataTypeClass = CheckHandleSituationPojo.class)
    )
    @PostMapping("/modifyCheckHandleSituation")
    @Loginfo(operKind = "2", operType = "2")
    public ReturnMsg modifyCheckHandleSituation(CheckHandleSituationPojo saveParam) throws ApiException {
        // A missing id is a caller error and raises ApiException; an unknown id raises a separate
        // "not found" error.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        } else {
            CheckHandleSituationPojo t_old = checkHandleSituationService.getById(saveParam.getId());
            if (null == t_old) {
                throw new ApiException("未找到相关数据");
            } else {
                // Spring's copyProperties copies every matching readable property, nulls included,
                // so a field the request leaves empty overwrites the stored value with null.
                BeanUtils.copyProperties(saveParam, t_old);
                // State is recomputed from getDataStateVal after the copy, as on create, and the
                // editor is stamped from the logged-in user.
                t_old.setDataState(t_old.getDataStateVal());
                t_old.setUpdateBy(AuthUtil.getUser().getUserId());
                // The merged record is passed through BeanTools.copy before it goes to the service
                // update.
                int t_modifyCount = checkHandleSituationService.update(BeanTools.copy(t_old));
                if (t_modifyCount > 0) {
                    String log = "抽查核实-查核结果-查核处理情况，编辑保存查核处理情况成功，报告人" + t_old.getA0101() + "，证件号" + t_old.getA0184() + "。";
                    AuthUtil.setLogContent(log);
                    // On success the response carries the request object, not the merged record
                    // that was saved.
                    return ReturnMsg.consSuccess(saveParam);
                }
                return ReturnMsg.consFail();
            }
        }
    }

    /**
     * 查询数据
     *
     * @param id 查核处理情况id
     * @return 查询结构
     */
    @ApiOperation("通过主键获取")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    )
    @PostMapping("/getCheckHandleSituationById")
    public ReturnMsg getCheckHandleSituationById(String id) throws ApiException {
        // Same blank-id guard as delete; a valid id with no row returns a failure message rather
        // than an exception.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        CheckHandleSituationPojo t_pojo = checkHandleSituationService.getById(id);
        if (null != t_pojo) {
            return ReturnMsg.consSuccess(t_pojo, "查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    /**
     * Resolves a basic-info id to a situation id, then loads that record; a basicId with no match
     * and an id with no row both give the same "not found" reply.
     */
    @ApiOperation("通过basicId获取")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "basicId", paramType = "query", value = "数据basicId", required = true, dataTypeClass = String.class)
    )
    @PostMapping("/getCheckHandleSituationByBasicId")
    public ReturnMsg getCheckHandleSituationByBasicId(String basicId) throws ApiException {
        if (StringUtils.isBlank(basicId)) {
            throw new ApiException("参数错误");
        }
        // The id may come back empty, so isNotEmpty skips the second lookup instead of querying
        // with an empty key.
        String id = checkHandleSituationService.getIdByBasicId(basicId);
        if (StringUtils.isNotEmpty(id)) {
            CheckHandleSituationPojo t_pojo = checkHandleSituationService.getById(id);
            if (null != t_pojo) {
                return ReturnMsg.consSuccess(t_pojo, "查询成功");
            }
        }
        return ReturnMsg.consFail("未找到相关数据");
    }


    @ApiOperation("获取查核处理情况列表")
    @ApiImplicitParams(
            {@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class)
                    , @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
                    , @ApiImplicitParam(name = "dto", paramType = "query", value = "基本情况", required = false, dataTypeClass = CheckHandleSituationDto.class)
            })
    @PostMapping("/getCheckHandleSituationList")
    @Translate
    public ReturnPageMsg getCheckHandleSituationList(Pager pager, CheckHandleSituationDto dto) throws ApiException {
        // Only filled filters go into the query map, so a blank name, ID number, year or state
        // leaves that condition out.
        ReturnPageMsg rtn = ReturnPageMsg.consFail();
        Map<String, Object> t_queryParam = new HashMap<>();
        if (StringUtils.isNotBlank(dto.getA0101())) {
            // Name and ID number are matched by substring: input "abc" becomes "%abc%".
            t_queryParam.put("a0101", "%" + dto.getA0101() + "%");
        }
        if (StringUtils.isNotBlank(dto.getA0184())) {
            // The ID-number filter is upper-cased before the wildcards are added, so input "12x"
            // is sent as "%12X%".
            t_queryParam.put("a0184", "%" + dto.getA0184().toUpperCase() + "%");
        }
        if (StringUtils.isNotBlank(dto.getCyear())) {
            t_queryParam.put("cyear", dto.getCyear());
        }
        if (StringUtils.isNotBlank(dto.getDataState())) {
            t_queryParam.put("dataState", dto.getDataState());
        }
        // Security parameters are added before counting, so the count and the page query share the
        // same restrictions.
        SecurityUtil.addSecurityParam(t_queryParam);

        // The count runs first; if it is zero the list query is skipped and an empty list is
        // returned with total 0.
        int t_rowCount = checkHandleSituationService.getCount(AesUtil.addSecret(t_queryParam));
        List<CheckHandleSituationDto> t_dtoList = new ArrayList<>();
        if (t_rowCount > 0) {
            // Sort and paging keys are added only after the count, so the count query never sees
            // them.
            t_queryParam.put("sort", "check_date desc,a0184");
            t_queryParam.put("order",  "desc");
            // pager.initPage supplies the paging entries, which are merged into the same map as
            // the filters.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = checkHandleSituationService.getList(AesUtil.addSecret(t_queryParam));
        }
        rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return rtn;
    }

    /**
     * Passes the year straight to the service and wraps whatever it returns in a success message;
     * the year is not checked here.
     */
    @ApiOperation("同步数据")
    @ApiImplicitParams(
            {@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = Integer.class)
            })
    @PostMapping("/synchronousData")
    public ReturnMsg synchronousData(Integer year) {
        return ReturnMsg.consSuccess(checkHandleSituationService.synchronousData(year));
    }

    /**
     * 导出查核处理情况明细表
     * @param param
     * @param pwd 密码
     * @return
     * @throws Exception
     */
    @PostMapping("/exportCheckHandleSituationDetail")
    public ReturnMsg exportCheckHandleSituationDetail(CheckHandleSituationDto param,
                                                      @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        Map<String, Object> result = null;
        try {
            Map<String, Object> t_queryParam = new HashMap<>();
            // Every property of the DTO becomes a query key, and the current user id is added as
            // "createBy".
            t_queryParam.putAll(ConvertUtil.beanToMap(param));
            t_queryParam.put("createBy", AuthUtil.getUser().getUserId());
            t_queryParam.put("sort", "check_date desc,a0184");
            t_queryParam.put("order",  "desc");
            result=checkHandleSituationService.exportCheckHandleSituationDetail(t_queryParam);
        } catch (IOException e) {
            e.printStackTrace();
            return ReturnMsg.consFail();
        }

        return ReturnMsg.consSuccess(result,"导出成功");
    }



    /**
     * First step of an import: saves the upload, unpacks it, parses it and either inserts
     * everything or returns the duplicates for the client to decide on.
     */
    @RequestMapping("/mergeCheckData")
    @Loginfo(operKind = "6", operType = "2", operContent = "【查核处理情况信息】：校验录入员查核结果数据重复，重复导入数据", operatorFlag = true)
    public ReturnMsg mergeCheckData(MultipartFile file) throws IOException, IllegalAccessException {
        // The class path is URL-decoded because it may be percent-encoded, for example a space as
        // "%20", and the folder would not be found otherwise.
        String t_dir = PathUtils.getClassPath();
        t_dir = URLDecoder.decode(t_dir, "utf-8");
        String userId = AuthUtil.getUser().getUserId();
        // Each user gets a separate working folder; mergeData and exportByYear build the same
        // path, so all three share and clear one folder per user.
        String dirPath = "static" + File.separator + "checkHandleSituation" + File.separator + "dataExport" + File.separator + userId + File.separator;
        String msg = "";
        File dir = new File(t_dir + File.separator + dirPath);
        // The folder is emptied before saving, so earlier upload or export output for this user is
        // lost at this point.
        if (dir.exists()) {
            FileUtils.delDirectory(t_dir + File.separator + dirPath);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The null check comes after the folder is cleared, so even a request without a file
        // empties it.
        if (file == null) {
            return ReturnMsg.consFail("导入失败");
        }
        //把上传文件保存到服务器上
        String t_path = t_dir + File.separator + dirPath;
        String originalName = file.getOriginalFilename();
        if (originalName == null) {
            return ReturnMsg.consFail("导入失败");
        }
        // Anything up to the last "/" or "\" is dropped from the client file name, so
        // "a/b\\data.zzb" becomes "data.zzb".
        originalName = originalName.substring(Math.max(originalName.lastIndexOf('/'), originalName.lastIndexOf('\\')) + 1);
        String filepath = t_path + File.separator + originalName;
        File targetFile = new File(filepath);
        // Rejects an empty name, a path that resolves outside the user folder, or one that
        // resolves to the folder itself, such as ".".
        if (originalName.isEmpty() || !isInsideDir(dir, targetFile) || targetFile.getCanonicalPath().equals(dir.getCanonicalPath())) {
            return ReturnMsg.consFail("导入失败");
        }
        file.transferTo(targetFile);
        if (filepath != null && !"".equals(filepath)) {
            //文件夹名称
            int dotIndex = originalName.lastIndexOf('.');
            // A name with no dot, or only a leading one such as ".zzb", has no base name to use as
            // the extraction folder and is rejected.
            if (dotIndex <= 0) {
                return ReturnMsg.consFail("导入失败");
            }
            // The archive is unpacked into a folder named after the file without its extension,
            // for example "data.zzb" into "data".
            String zipName = originalName.substring(0, dotIndex);
            String descDir = t_path + File.separator + zipName + File.separator;
            descDir = URLDecoder.decode(descDir, "utf-8");
            File parentFile = new File(descDir);
            // Output from a previous extraction with the same name is removed so no stale files
            // are parsed.
            FileUtils.delQuietly(parentFile);
            //解压文件
            CompressUtils.unZip4j(new File(filepath), descDir, "12380User");
            //返回解压后文件列表
            List<String> urlList = FileUtils.listFiles(descDir);

            //判断压缩包是否正确
            List<String> suffixList = new ArrayList<String>();
            // Takes the text after the last dot of each extracted path; a path with no dot yields
            // the whole path.
            for (String ul : urlList) {
                //文件后缀
                String k = ul.substring(ul.lastIndexOf(".") + 1);
                suffixList.add(k);
            }

            // The package is accepted only if at least one extracted file has the suffix "oxx"; an
            // empty extraction also fails this check.
            Boolean verifyFile = suffixList.stream().noneMatch(s -> "oxx".equals(s));
            if (verifyFile) {
                return ReturnMsg.consFail("请上传正确的数据包");
            }

            if (urlList.size() == 0) {
                return ReturnMsg.consFail("请上传正确的数据包");
            }
            // The service parses the extracted files into new records plus a list of entries that
            // repeat existing data.
            CheckHandleImportDto checkHandleImportDto = checkHandleSituationService.importReceviceData(urlList);

            //判断重复数据是否为空
            if (checkHandleImportDto.getRepeatList().size() == 0) {
                // With no duplicates, handleData is called with a null exclusion list and all
                // parsed records are then inserted in batches.
                checkHandleSituationService.handleData(checkHandleImportDto, null);
                mergeData(checkHandleImportDto);
                Map<String, Object> result = new HashMap<String, Object>();
                // "cover" = "0" tells the client the merge finished and no second step is needed.
                result.put("cover", "0");
                return ReturnMsg.consSuccess(result, "合并成功");
            }
            //判断是否解析有数据
            if (checkHandleImportDto.getCheckHandleSituationList().size() == 0) {
                // Duplicates were found but no records were parsed, so there is nothing the second
                // step could insert.
                return ReturnMsg.consFail("未能解析出有效数据，请上传正确的数据包");
            }

            // "cover" = "1" returns the extracted paths and the duplicates; the client sends those
            // paths and its chosen ids to mergeData.
            Map<String, Object> result = new HashMap<String, Object>();
            result.put("urlList", urlList);
            result.put("coverList", checkHandleImportDto.getRepeatList());
            result.put("cover","1");
            return ReturnMsg.consSuccess(result, msg);
        } else {
            return ReturnMsg.consFail("导入失败");

        }
    }
    /**
     * Second step of an import: re-parses the extracted files and overwrites only the duplicates
     * whose ids appear in coverList.
     */
    @RequestMapping("/mergeData")
    public ReturnMsg mergeData(@RequestParam("urlList") List<String> urlList, @RequestParam(value = "coverList", required = false) List<String> coverList) throws Exception {
        // An omitted coverList means no duplicates are overwritten.
        if (coverList == null) {
            coverList = new ArrayList<>();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        List<String> noHandleList = new ArrayList<>();
        // Even the failure cases here use a success envelope; the outcome is carried in the map's
        // "success" and "msg" entries.
        if (urlList.size() == 0) {//如果文件列表为空 则返回错误
            map.put("success", false);
            map.put("msg", "导入失败!");
            return ReturnMsg.consSuccess(map, "导入失败");
        }
        String t_dir = PathUtils.getClassPath();
        t_dir = URLDecoder.decode(t_dir, "utf-8");
        String userId = AuthUtil.getUser().getUserId();
        String dirPath = "static" + File.separator + "checkHandleSituation" + File.separator + "dataExport" + File.separator + userId + File.separator;
        // Every path must resolve inside this user's working folder; one null or outside path
        // rejects the whole request before anything is parsed.
        File baseDir = new File(t_dir + File.separator + dirPath);
        for (String url : urlList) {
            if (url == null || !isInsideDir(baseDir, new File(url))) {
                map.put("success", false);
                map.put("msg", "导入失败!");
                return ReturnMsg.consSuccess(map, "导入失败");
            }
        }

        // The files are parsed again from disk, so they must still exist; another upload or an
        // export by the same user in between empties the folder.
        CheckHandleImportDto checkHandleImportDto = checkHandleSituationService.importReceviceData(urlList);

        List<CheckHandleSituationDto> repeatList = checkHandleImportDto.getRepeatList();

        // Each duplicate not chosen for overwrite is keyed as "<a0184>|<yyyy-MM-dd of checkDate>"
        // and passed to handleData in noHandleList.
        for (CheckHandleSituationDto dto : repeatList) {
            if (coverList.size() == 0 || !coverList.contains(dto.getId())) {
                noHandleList.add(dto.getA0184() + "|" + DateUtils.format(dto.getCheckDate(), "yyyy-MM-dd"));
            }
        }
        checkHandleSituationService.handleData(checkHandleImportDto, noHandleList);
        // For each overwritten id, the old situation row and its attachment records are deleted;
        // unlike removeCheckHandleSituationById, attachment folders on disk are left in place.
        if (coverList.size() > 0) {
            for (String nid : coverList) {
                Map<String, Object> param1 = new HashMap<>();
                param1.put("situationId", nid);
                checkHandleSituationService.deleteById(nid);
                checkHandleFileService.deleteByParam(param1);
            }
        }
        // Calls the private batch-insert overload below, not this endpoint, and inserts the parsed
        // records after the old rows are gone.
        mergeData(checkHandleImportDto);
        return ReturnMsg.consSuccess(map, "合并成功");
    }

    /**
     * Compares canonical paths, which resolve ".." and links; the trailing separator stops a base
     * of ".../u1" from matching a sibling ".../u10/x".
     */
    private static boolean isInsideDir(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

    /**
     * Inserts the parsed records in slices of 500 so no single insertPojos call gets more than
     * that.
     */
    private void mergeData(CheckHandleImportDto checkHandleImportDto) {
        List<CheckHandleSituationPojo> checkHandleSituationList = checkHandleImportDto.getCheckHandleSituationList();
        int max = 500;
        if (checkHandleSituationList.size() > 0) {
            // Lists under 500 go in one call; an empty list inserts nothing.
            if (checkHandleSituationList.size() >= max) {
                boolean breakFlag = false;
                int start, end;
                // The loop stops once a slice reaches the end: 1200 records give slices 0-500,
                // 500-1000 and 1000-1200; exactly 1000 give two slices.
                for (int i = 0; !breakFlag; i++) {
                    start = max * i;
                    end = max * (i+1);
                    if (end >= checkHandleSituationList.size()) {
                        end = checkHandleSituationList.size();
                        breakFlag = true;
                    }
                    // subList is a view over the parsed list, so the list must not change while a
                    // batch is being inserted.
                    List<CheckHandleSituationPojo> temp = checkHandleSituationList.subList(start, end);
                    if (temp.size() > 0) {
                        checkHandleSituationService.insertPojos(temp);
                    }
                }
            } else {
                checkHandleSituationService.insertPojos(checkHandleSituationList);
            }
        }
    }

    /**
     * Writes records for a year and check-date range into the user's working folder, then packs
     * them into a password-protected archive for download.
     */
    @ApiOperation("导出数据")
    @ApiImplicitParams(
            {@ApiImplicitParam(name = "dtcheckStart", paramType = "query", value = "开始日期", required = true, dataTypeClass = String.class),
                    @ApiImplicitParam(name = "dtcheckEnd", paramType = "query", value = "结束日期", required = true, dataTypeClass = String.class),
                    @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)
            })
    @PostMapping("/exportByYear")
    public ReturnMsg exportByYear(String dtcheckStart, String dtcheckEnd, String year) throws UnsupportedEncodingException, ZipException {
        String t_dir = PathUtils.getClassPath();
        t_dir = URLDecoder.decode(t_dir, "utf-8");
        String userId = AuthUtil.getUser().getUserId();
        String dirPath = "static" + File.separator + "checkHandleSituation" + File.separator + "dataExport" + File.separator + userId + File.separator;
        File dir = new File(t_dir + File.separator + dirPath);
        // Clearing the folder here also removes any extracted upload still waiting for mergeData.
        if (dir.exists()) {
            //删除文件夹
            FileUtils.delDirectory(t_dir + File.separator + dirPath);
        }
        if (!dir.exists()) {
            //创建文件夹
            dir.mkdirs();
        }
        // The service writes the data under t_dir + dirPath and returns a map with "path" to the
        // written file and, optionally, "count".
        Map<String, Object> map = checkHandleSituationService.dataExport(userId, t_dir, dirPath, dtcheckStart, dtcheckEnd, year);
        // A count of zero means there is nothing to export; if "count" is absent the export goes
        // on.
        if (map.containsKey("count") && Integer.parseInt(map.get("count").toString())==0) {
            return ReturnMsg.consFail("暂无可导出数据");
        }
        String xmlAllPath = map.get("path").toString();
        String zipPath = t_dir + File.separator + dirPath;
        // The archive name gets a timestamp in the CommonConstants date format and the ".zzb"
        // extension, so repeated exports get different names.
        String zipfileName = "查核处理情况数据包" + "-" + CommonConstants.getInstance().getDateFormat().format(new Date()) + ".zzb";
        List<File> fileList = new ArrayList<File>();
        fileList.add(new File(xmlAllPath));
        // Only the single file named by "path" goes into the archive, written straight into the
        // user folder.
        CompressUtils.zipFile(fileList, zipPath + zipfileName, "12380User");
        // "path" is replaced by the archive's location relative to the class path directory, for
        // example "static/checkHandleSituation/dataExport/<userId>/<archive name>".
        map.put("path", dirPath + zipfileName);
        map.put("filename", zipfileName);
        return ReturnMsg.consSuccess(map, "导出成功");
    }

}
