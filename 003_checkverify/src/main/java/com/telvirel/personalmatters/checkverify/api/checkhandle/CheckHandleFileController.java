/*
 * Serves the REST endpoints under /API/checkHandleFile that manage attachments of a check-handling
 * situation. They check a name before upload, store single files or a zip batch, delete, edit
 * metadata, list, and prepare copies for download. Each file is kept on disk in a folder made from
 * checkAnnexPath plus the situation id. CheckHandleFileService holds a matching record with the
 * name and absolute path; the file is written first and the record inserted after it. Batch import
 * branches on BranchCache.isZZBVersion(): one branch matches unzipped file names against each
 * situation's a0101, the other matches a number inside 【】 brackets against CheckResulsumService
 * rows. Downloads copy or zip stored files into a fresh random folder under static/dataExport and
 * return that relative path.
 */
package com.telvirel.personalmatters.checkverify.api.checkhandle;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.license.common.util.FileUtil;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleSituationDto;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleFilePojo;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleSituationPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumListDto;
import com.telvirel.personalmatters.checkverify.service.checkhandle.CheckHandleFileService;
import com.telvirel.personalmatters.checkverify.service.checkhandle.CheckHandleSituationService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.management.api.config.ParamsConfig;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 抽查核实-查核结果-查核处理情况附件相关内容，用于动态更新 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/API/checkHandleFile")
public class CheckHandleFileController {

    /**
     * Supplies the upload root that checkAnnexPath uses when the database type is MySQL.
     */
    @Autowired
    private ParamsConfig paramsConfig;
    /**
     * Attachment records, queried by situationId and fileName, then inserted, deleted and counted
     * by the endpoints below.
     */
    @Autowired
	private CheckHandleFileService checkHandleFileService;
    /**
     * Situation queries used when BranchCache.isZZBVersion() is true, both for batch matching and
     * for naming zip downloads.
     */
    @Autowired
    private CheckHandleSituationService checkHandleSituationService;
    /**
     * Result-summary rows used in the other branch, matched by creporteridcardno in batch import
     * and used for zip download names.
     */
    @Autowired
    private CheckResulsumService checkResulsumService;

	/**
	 * Pre-upload check that changes nothing. It returns success with data true when the situation
	 * has no same-named file on disk. It returns success with data false and an overwrite question
	 * when a record exists and its file is still present. A failure comes only from a missing name
	 * or a name without a dot.
	 */
	@ApiOperation(value = "新增查核处理情况附件", notes = "新增记录校验")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "saveParam", value = "\ufeff抽查核实-查核结果-查核处理情况附件表pojo CheckHandleFilePojo", required = true, paramType = "query", dataTypeClass = CheckHandleFilePojo.class)
    })
    @PostMapping("/uploadFileCheck")
    public ReturnMsg uploadFileCheck(CheckHandleFilePojo saveParam) {
	    //同一情况下文件不可同名
	    String fileName = saveParam.getFileName();
	    // A name with no dot is rejected: "report" fails while "report.pdf" passes, the same rule
	    // addCheckHandleFile applies.
	    if(StringUtils.isEmpty(fileName) || !fileName.contains(".")) {
            return ReturnMsg.consFail("上传失败");
        }
        //查询记录是否已存在需关联的文件
        Map<String, Object> param = new HashMap<>();
        param.put("situationId", saveParam.getSituationId());
        param.put("fileName",fileName);
        // Only the first matching record's path is tested, and a record whose file is gone from
        // disk counts as no conflict, so the upload is reported as allowed.
        List<CheckHandleFilePojo> exist = checkHandleFileService.getList(param);
        String orgPath = null;
        if(CollectionUtils.isNotEmpty(exist)) {
            orgPath = exist.get(0).getPath();
            String orgFileName= exist.get(0).getFileName();
            if(new File(orgPath).exists()) {
                return ReturnMsg.consSuccess(false, "当前用户名下已存在【"+fileName+"】同名文件，是否覆盖？");
            }
        }
        return ReturnMsg.consSuccess(true, "验证通过。");
    }

	/**
	 * Stores one uploaded file for a situation and replaces any same-named attachment. The steps
	 * run in this order: check the name and type, confirm the target stays inside the situation
	 * folder, rename any existing file to a bak_ name, and write the upload. The new record is
	 * inserted next, and only then are the old records and the backup removed.
	 */
	@ApiOperation(value = "新增查核处理情况附件", notes = "新增记录")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "saveParam", value = "\ufeff抽查核实-查核结果-查核处理情况附件表pojo CheckHandleFilePojo", required = true, paramType = "query", dataTypeClass = CheckHandleFilePojo.class)
    })
    @PostMapping("/addCheckHandleFile")
    @ResponseBody
    @Loginfo(operKind = "1", operType = "2", operContent = "【查核处理情况信息】：新增查核处理情况附件。", operatorFlag = true)
    @OfflineUpload(fileType = "all", multiple = true, maxSize = 204800)
    public ReturnMsg addCheckHandleFile(CheckHandleFilePojo saveParam, MultipartFile file) {
	    //同一情况下文件不可同名
	    String fileName = file.getOriginalFilename();
	    // Same dot rule as uploadFileCheck; it runs before anything touches disk.
	    if(StringUtils.isEmpty(fileName) || !fileName.contains(".")) {
            return ReturnMsg.consFail("上传失败");
        }
        //过滤无用文件
        if(!SecurityUtil.checkFile(fileName)){
            return ReturnMsg.consFail("用户权限不足，无法导入该文件！");
        }
        // The situation id and the original file name both come from the request. They are
        // resolved canonically below, so a name such as "../x.pdf" or an id containing separators
        // is refused.
        File annexDir = new File(checkAnnexPath());
        File situationDir = new File(annexDir, String.valueOf(saveParam.getSituationId()));
        if(!isWithinDir(annexDir, situationDir) || !isWithinDir(situationDir, new File(situationDir, fileName))) {
            return ReturnMsg.consFail("上传失败");
        }
        //查询记录是否已存在需关联的文件
        Map<String, Object> param = new HashMap<>();
        param.put("situationId", saveParam.getSituationId());
        param.put("fileName",fileName);
        List<CheckHandleFilePojo> exist = checkHandleFileService.getList(param);
        String bakPath = null, orgPath = null;
        if(CollectionUtils.isNotEmpty(exist)) {
            orgPath = exist.get(0).getPath();
            String name = exist.get(0).getFileName();
            if(new File(orgPath).exists()) {
                //原文件先改名备份
                bakPath = orgPath.replace(name, "bak_"+name);
                new File(orgPath).renameTo(new File(bakPath));
            }
        }
        //保存文件
        String filePath=null;
        try {
            // The target folder is the annex root, then the situation id, and is created with
            // permitted directories when missing.
            filePath = checkAnnexPath() + File.separator + saveParam.getSituationId() + File.separator;
            File dir = new File(filePath);
            if(!dir.exists()){
                FileUtils.mkPermittedDirs(dir);
            }
            filePath=filePath+File.separator+fileName;
            // A file can sit at the target with no record pointing to it; it is removed so that
            // createFile and transferTo start from nothing.
            if (new File(filePath).exists()) {
                FileUtils.delQuietly(filePath);
            }
            FileUtils.createFile(filePath);
            file.transferTo(new File(filePath));
        } catch (IOException e) {
            e.printStackTrace();
            //还原备份文件
            if(bakPath != null){
                new File(bakPath).renameTo(new File(orgPath));
            }
            return ReturnMsg.consFail("附件上传失败，原因："+e.getMessage());
        }
        //新增记录，成功后删除旧记录和备份文件
        saveParam.setId(GuidUtil.get());
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setCreateDate(new Date());
        saveParam.setFileName(fileName);
        saveParam.setPath(new File(filePath).getAbsolutePath());
        int t_modifyCount = checkHandleFileService.insert(saveParam);
        if (t_modifyCount > 0 ) {
            //删除对应的旧表单记录和旧文件
            for (CheckHandleFilePojo pojo : exist){
                checkHandleFileService.deleteById(pojo.getId());
                FileUtils.delQuietly(bakPath);
            }
            // Stored as the operation log text for the @Loginfo annotation on this endpoint.
            String log = "\ufeff抽查核实-查核结果-查核处理情况，新增查核处理情况附件成功。";
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess(saveParam,"上传成功");
        }
        return ReturnMsg.consFail("上传失败");
    }

    /**
     * Batch upload of a zip for a given year. It dispatches on BranchCache.isZZBVersion() to two
     * matching schemes, and each returns its own report shape.
     */
    @ApiOperation(value = "新增查核处理情况附件", notes = "新增记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", value = "\ufeff抽查核实-查核结果-查核处理情况附件表pojo CheckHandleFilePojo", required = true, paramType = "query", dataTypeClass = CheckHandleFilePojo.class)
    })
    @PostMapping("/addCheckHandleFiles")
    @ResponseBody
    @Loginfo(operKind = "1", operType = "2", operContent = "【查核处理情况信息】：批量新增查核处理情况附件成功。", operatorFlag = true)
    @OfflineUpload(fileType = "zip", multiple = true, maxSize = 512000)
    public ReturnMsg addCheckHandleFiles(String year, MultipartFile file) throws Exception{
        if(BranchCache.isZZBVersion()){
             return addCheckHandleFiles4ZZB(year, file);
        } else {
            return addCheckHandleFiles4QG(year, file);
        }
    }

    /**
     * Unzips the upload into a GUID-named temp folder, then handles each situation of the year
     * whose a0101 appears in some unzipped file name. Every file whose name contains that a0101 is
     * attached to that situation. Situations sharing an a0101 with another situation of the year
     * get no files and are listed under "name". Files already recorded for the situation under the
     * same name are skipped and listed under "file". The temp folder is deleted in finally
     * whatever the outcome.
     */
    public ReturnMsg addCheckHandleFiles4ZZB(String year, MultipartFile file) {
        String zipName = file.getOriginalFilename();
        if (StringUtils.isEmpty(zipName) || !zipName.contains(".")) {
            return ReturnMsg.consFail("上传失败");
        }
        //过滤无用文件
        if(!SecurityUtil.checkFile(zipName)){
            return ReturnMsg.consFail("用户权限不足，无法导入该文件！");
        }
        // repeatInfo collects two optional sections, each a map holding a title and an info list.
        // A section is added only when its list is non-empty, so an empty repeatInfo means nothing
        // was skipped.
        Map<String,Object> repeatInfo = new HashMap<>();
        List<String> repeatList = new ArrayList<>();
        List<String> repeatName = new ArrayList<>();
        List<String> repeatFileList = new ArrayList<>();
        Map<String,Object> repeatNameInfo = new HashMap<>();
        repeatNameInfo.put("title","以下报告人姓名在指定年度存在多条查核处理情况，确认后单独上传：");
        Map<String,Object> repeatFileInfo = new HashMap<>();
        repeatFileInfo.put("title","以下附件关联报告人在指定年度存在同名文件，请确认后单独上传：");
        String tempPath = null;
        try {
            // The temp root is the URL-decoded class path, then "uploadfile", then a new GUID, so
            // concurrent uploads never share a folder.
            tempPath =  URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + File.separator
                    +"uploadfile"+ File.separator + GuidUtil.get()+ File.separator;
            File dir = new File(tempPath);
            if (!dir.exists()) {
                FileUtils.mkPermittedDirs(dir);
            }
            String zipPath = tempPath + File.separator + zipName;
            // The client-supplied zip name must resolve inside the temp folder before anything is
            // written.
            if (!isWithinDir(dir, new File(zipPath))) {
                return ReturnMsg.consFail("上传失败");
            }
            FileUtils.createFile(zipPath);
            file.transferTo(new File(zipPath));
            //获取zip包下文件，依据查核处理情况名字匹配
            String zipDir = tempPath + "ZIP" + File.separator;
            if (!(new File(zipDir).exists())) {
                FileUtils.mkPermittedDirs(zipDir);
            }
            // unZip4j returns the paths of the extracted files. fileMap is keyed by bare file
            // name, so a later file with the same name in another subfolder replaces the earlier
            // key; the map only serves the quick containment test below.
            List<String> fileList = CompressUtils.unZip4j(new File(zipPath), zipDir);
            Map<String,String> fileMap = new HashMap<>();
            for(String ff : fileList){
                fileMap.put(new File(ff).getName(), ff);
            }
            //查询处理情况
            Map<String,Object> param = new HashMap<>();
            param.put("cyear", year);
            List<CheckHandleSituationDto> list = checkHandleSituationService.getSituationList(param);
            for(CheckHandleSituationDto pojo : list){
                //名字对不上不导入
                if(!fileMap.keySet().stream().anyMatch(e->e.contains(pojo.getA0101()))){
                    continue;
                }
                //同一年同姓名存在多条记录时，提示用户单独导入
                if(repeatName.contains(pojo.getA0101())){
                    if(!repeatList.contains(join(pojo.getA0101() , pojo.getWorkUnit() ,  pojo.getPosition()))){
                        repeatList.add(join(pojo.getA0101() , pojo.getWorkUnit() ,  pojo.getPosition()));
                    }
                    continue;
                }
                // On the first situation whose a0101 is shared with another situation id, the name
                // is flagged and the label recorded. Every later situation with that name takes
                // the branch above, so no situation with a repeated a0101 receives files.
                List<CheckHandleSituationDto> repeat = list.stream().filter(e -> e.getA0101().equals(pojo.getA0101()) && !e.getId().equals(pojo.getId())).collect(Collectors.toList());
                if(CollectionUtils.isNotEmpty(repeat)){
                    repeatName.add(pojo.getA0101());
                    repeatList.add(join(pojo.getA0101() , pojo.getWorkUnit() ,  pojo.getPosition()));
                    continue;
                }
                List<CheckHandleFilePojo> addList = new ArrayList<>();
                List<CheckHandleFilePojo> updateList = new ArrayList<>();
                //找到对应的文件
                List<String> files = fileList.stream().filter(e -> new File(e).getName().contains(pojo.getA0101())).collect(Collectors.toList());
                if(CollectionUtils.isNotEmpty(files)){
                    //判断文件是否存在于对应查核处理情况下
                    param.clear();
                    param.put("situationId", pojo.getId());
                    List<CheckHandleFilePojo> cfList = checkHandleFileService.getList(param);
                    // Collectors.toMap throws IllegalStateException if two existing records of the
                    // situation share a file name. That is not an IOException, so it leaves this
                    // method, though finally still removes the temp folder.
                    Map<String,String> exists = cfList.stream().collect(Collectors.toMap(CheckHandleFilePojo::getFileName, CheckHandleFilePojo::getId));
                    // The trailing separator lets descPath be formed below by appending the bare
                    // file name.
                    String filePath = checkAnnexPath() + File.separator + pojo.getId() + File.separator;
                    if(!new File(filePath).exists()){
                        FileUtils.mkPermittedDirs(filePath);
                    }
                    for(String path : files){
                        String fileName = new File(path).getName();
                        // A name already recorded for this situation is never overwritten by a
                        // batch; it is only reported back.
                        if(exists.get(fileName) != null){
                            //同名文件不导入，记录后提示用户
                            repeatFileList.add(fileName);
                            continue;
                        } else {
                            //新文件增加
                            String descPath = filePath + fileName;
                            // A file on disk with no record behind it is deleted so the extracted
                            // file can take its place.
                            if (new File(descPath).exists()) {
                                FileUtils.delQuietly(descPath);
                            }
                            FileUtil.transferTo(new File(path), new File(descPath));
                            CheckHandleFilePojo fileInfo = new CheckHandleFilePojo();
                            fileInfo.setId(GuidUtil.get());
                            fileInfo.setSituationId(pojo.getId());
                            fileInfo.setCreateBy(AuthUtil.getUser().getUserId());
                            fileInfo.setCreateDate(new Date());
                            fileInfo.setFileName(fileName);
                            fileInfo.setPath(new File(descPath).getAbsolutePath());
                            addList.add(fileInfo);
                        }
                    }
                    if(addList.size() > 0){
                        // Records for one situation are inserted together after all its files have
                        // been placed.
                        checkHandleFileService.insertPojos(addList);
                    }
                }
            }
            if(repeatList.size() > 0){
                repeatNameInfo.put("info",repeatList);
                repeatInfo.put("name", repeatNameInfo);
            }
            if(repeatFileList.size() > 0){
                repeatFileInfo.put("info",repeatFileList);
                repeatInfo.put("file", repeatFileInfo);
            }
            // Success is returned even when every file was skipped; the caller reads repeatInfo to
            // find out what was not imported.
            return ReturnMsg.consSuccess(repeatInfo,"上传成功");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after the return above as well, so the uploaded zip and all extracted files are
            // removed on every path.
            if(new File(tempPath).exists()){
                FileUtils.delFile(tempPath);
            }
        }
        // Reached only after an IOException has been caught and printed.
        return ReturnMsg.consFail();
    }

    /**
     * Canonical forms resolve ".", ".." and symbolic links before comparing. Path.startsWith
     * compares whole name elements, so /data/annex2 is not within /data/annex. If resolving throws
     * an IOException the target counts as outside and the caller refuses the upload.
     */
    private boolean isWithinDir(File dir, File target) {
        try {
            return target.getCanonicalFile().toPath().startsWith(dir.getCanonicalFile().toPath());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds the label shown for a skipped situation. join("Zhang","Dept","Head") gives
     * "Zhang_DeptHead" with no separator between unit and position. join("Zhang","","Head") gives
     * "Zhang_Head", and a blank unit and position give just "Zhang".
     */
    private String join(String a0101, String workUnit, String position) {
        if(StringUtils.isBlank(workUnit) && StringUtils.isBlank(position)){
            return a0101;
        } else {
            return a0101+"_"+(StringUtils.isBlank(workUnit)?"":workUnit)+(StringUtils.isBlank(position)?"":position);
        }
    }

	/**
	 * Deletes one attachment record, then deletes its file only when no other record with the same
	 * situation and name remains. A blank id throws ApiException, while an unknown id returns a
	 * failure message.
	 */
	@ApiOperation("通过主键删除")
    @ApiImplicitParams({
			@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
	@PostMapping("/removeCheckHandleFileById")
    @Loginfo(operKind = "3", operType = "2")
	 public ReturnMsg removeCheckHandleFileById(String id) throws ApiException {
	    if(StringUtils.isBlank(id)){
            throw new ApiException("参数错误");
        }
        CheckHandleFilePojo info = checkHandleFileService.getById(id);
        if(info==null){
            return ReturnMsg.consFail("删除失败：当前查核处理情况附件不存在，请刷新页面确认！");
        }
        int t_modifyCount = checkHandleFileService.deleteById(id);
		String log = "抽查核实-查核结果-查核处理情况，删除查核处理情况附件。";
		if (t_modifyCount > 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("situationId",info.getSituationId());
            param.put("fileName",info.getFileName());
            // The count is taken after the delete: if two records shared the situation and name,
            // removing one leaves a count of 1 and the file stays on disk.
            int exist = checkHandleFileService.getCount(param);
            //判断是否删文件还是删数据就看数据库中此情况下此名字的文件是否还有数据，如果有不删文件，没有就删文件
            if(new File(info.getPath()).exists() && exist==0){
                FileUtils.delQuietly(info.getPath());
            }
			AuthUtil.setLogContent(log);
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	/**
	 * Copies every property of the request onto the stored record except path, so the record
	 * cannot be pointed at a different file. Spring's BeanUtils.copyProperties also copies null
	 * values, so properties absent from the request become null. Changing fileName here renames
	 * nothing on disk.
	 */
	@ApiOperation("更新查核处理情况附件")
    @ApiImplicitParams({
			@ApiImplicitParam(name = "saveParam", paramType = "query", value = "更新查核处理情况附件", required = true, dataTypeClass = CheckHandleFilePojo.class)
    })
	@PostMapping("/modifyCheckHandleFile")
    @Loginfo(operKind = "2", operType = "2")
    public ReturnMsg modifyCheckHandleFile(CheckHandleFilePojo saveParam) throws ApiException {
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        CheckHandleFilePojo t_old = checkHandleFileService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        BeanUtils.copyProperties(saveParam, t_old, "path");
        int t_modifyCount = checkHandleFileService.update(t_old);
        if (t_modifyCount > 0) {
            String log = "抽查核实-查核结果-查核处理情况，编辑保存查核处理情况附件成功。";
            AuthUtil.setLogContent(log);
            // The reply carries the request object, not the merged record that was saved.
            return ReturnMsg.consSuccess(saveParam,"上传成功！");
        }
        return ReturnMsg.consFail();
    }

	/**
	 * Prepares one attachment for download by copying it into a new UUID folder under
	 * static/dataExport beneath the class path. It returns that relative path and the name, and
	 * the stored original is not touched.
	 */
	@ApiOperation("通过主键获取")
    @ApiImplicitParams({
			@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
	@PostMapping("/getCheckHandleFileById")
	 public ReturnMsg getCheckHandleFileById(String id, HttpServletResponse response) throws ApiException {
	    if(StringUtils.isBlank(id)){
            throw new ApiException("参数错误");
        }
	    Map<String,Object> returnMap = new HashMap<>();
	    if(StringUtils.isBlank(id)){
	        return ReturnMsg.consFail("参数错误, 文件ID为空");
        }
	    CheckHandleFilePojo pojo = checkHandleFileService.getById(id);
	    if(pojo==null){
	        return ReturnMsg.consFail("文件下载失败，文件记录不存在。");
        }
        // A record whose file is missing from disk fails here, before any export folder is
        // created.
        if(!new File(pojo.getPath()).exists()){
            return ReturnMsg.consFail("文件下载失败，文件不存在。");
        }
        String org1 = pojo.getPath();
        String fileName = pojo.getFileName();
	    try{
            // exportPath stays relative for the client, while filePath below is its absolute form
            // on disk.
            String exportPath = "static" + File.separator + "dataExport" + File.separator + UUID.randomUUID().toString()+ File.separator;
            String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + exportPath;
            FileUtils.mkPermittedDirs(filePath);
            filePath = filePath + fileName;
            FileUtils.copyFile(new File(org1), new File(filePath));
            if(!new File(filePath).exists()){
                return ReturnMsg.consFail("获取附件失败。");
            }
            returnMap.put("path",exportPath+fileName);
            returnMap.put("fileName",fileName);
        }catch (Exception e){
            e.printStackTrace();
            return ReturnMsg.consFail("获取附件失败。报错："+e.getMessage());
        }

		return ReturnMsg.consSuccess(returnMap, "文件下载成功。");
	}

    @ApiOperation("通过主键获取")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getCheckHandleFileBySituationId")
    public ReturnMsg getCheckHandleFileBySituationId(String situationId, HttpServletResponse response) throws ApiException {
        if(StringUtils.isBlank(situationId)){
            throw new ApiException("参数错误");
        }
        Map<String,Object> returnMap = new HashMap<>();
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.put("situationId", situationId);

        List<CheckHandleFilePojo> fileList = checkHandleFileService.getList(t_queryParam);
        String fileName = null;
        try{
            String exportPath = "static" + File.separator + "dataExport" + File.separator + UUID.randomUUID().toString()+ File.separator;
            String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + exportPath;
            FileUtils.mkPermittedDirs(filePath);
            // The single file is copied only if the original still exists; otherwise filePath
            // points to nothing and the existence check below returns a failure.
            if(fileList.size() == 1){
                String org1 = fileList.get(0).getPath();
                fileName = fileList.get(0).getFileName();
                filePath = filePath + fileName;
                if(new File(org1).exists()){
                    exportPath = exportPath + fileName;
                    FileUtils.copyFile(org1, filePath);
                }
                returnMap.put("path",exportPath);
            } else if(fileList.size() > 1) {
                //多个附件打包为zip
                if (BranchCache.isZZBVersion()) {
                    // The archive is named "<year of checkDate>_<a0101>_<a0184>.zip" from the
                    // situation record.
                    CheckHandleSituationPojo situation = checkHandleSituationService.getById(situationId);
                    fileName = DateUtils.getYear(situation.getCheckDate()) + "_" + situation.getA0101() + "_" +situation.getA0184() + ".zip" ;
                } else {
                    CheckResulsumListDto situation = checkResulsumService.getById(situationId);
                    // If any of year, reporter name or creporteridcardno is blank, the fixed name
                    // download.zip is used instead.
                    if(StringUtils.isBlank(situation.getCyear()) || StringUtils.isBlank(situation.getCreportername()) || StringUtils.isBlank(situation.getCreporteridcardno())){
                        fileName = "download.zip";
                    } else {
                        fileName = situation.getCyear() + "_" + situation.getCreportername() + "_" + situation.getCreporteridcardno() + ".zip";
                    }
                }
                filePath = filePath+fileName;
                List<File> files = new ArrayList<>();
                // Every stored path is handed to zipFile as is; existence is not checked here.
                fileList.stream().forEach(e->{
                    files.add(new File(e.getPath()));
                });
                CompressUtils.zipFile(files, filePath);
                returnMap.put("path",exportPath+fileName);
            }
            if(!new File(filePath).exists()){
                return ReturnMsg.consFail("获取附件失败。");
            }
            returnMap.put("fileName",fileName);
        }catch (Exception e){
            e.printStackTrace();
            return ReturnMsg.consFail("获取附件失败。报错："+e.getMessage());
        }

        return ReturnMsg.consSuccess(returnMap, "导出成功。");
    }

    @ApiOperation("获取查核处理情况附件列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getCheckHandleFileList")
    public ReturnMsg getCheckHandleFileList(CheckHandleFilePojo pojo) throws ApiException {

        Map<String, Object> t_queryParam = new HashMap<>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(pojo);
        t_queryParam.put("sort", "create_date");
        t_queryParam.put("order", "asc");

        t_queryParam.putAll(dto_queryParam);

        List<CheckHandleFilePojo> t_dtoList = checkHandleFileService.getList(t_queryParam);
        if (CollectionUtils.isNotEmpty(t_dtoList)) {
            return ReturnMsg.consSuccess(t_dtoList, "查询成功");
        }
        return ReturnMsg.consSuccess("未找到查核处理情况附件。");
    }

    /**
     * Resolves the attachment root: with MySQL it is the configured upload folder plus "JGBD",
     * otherwise SysConfig.PATH_CHECK_ANNEX. The folder is created when missing. Every caller goes
     * through here, so the check repeats on each call.
     */
    private String checkAnnexPath(){
        String path = null;
        if(SysConfig.databaseType == DatabaseType.MYSQL){
            path = paramsConfig.getUploadFiles() + File.separator + "JGBD";
        } else {
            path = SysConfig.PATH_CHECK_ANNEX;
        }
        File d = new File(path);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
        return path;
    }

    /**
     * The other batch scheme. It clears a per-user temp folder, saves the zip there and extracts
     * it into a folder named after the zip without its extension. Files whose names contain 【 and
     * 】 are keyed by the text between the last such brackets and matched to the year's
     * result-summary rows by creporteridcardno. A key with a single matching row gets a record and
     * a copied file; a key with several rows is only reported.
     */
    public ReturnMsg addCheckHandleFiles4QG(String year, MultipartFile file) throws IOException, ZipException, IllegalAccessException {
        //创建临时目录
        String temp = PathUtils.join("static", "temp", "cchs", "attachment", AuthUtil.getUser().userDir());
        File tempPath = new File(PathUtils.getAbsoluteClassPath(), temp);
        if(tempPath.exists() && tempPath.isDirectory()){
            FileUtils.cleanDirectory(tempPath);
        } else {
            tempPath.mkdirs();
        }

        //把压缩包保存到临时目录
        File zipFile = new File(tempPath, file.getOriginalFilename());

        //截取压缩包文件名，后续作为解压后目录
        File unzipDir = new File(tempPath, file.getOriginalFilename().substring(0, file.getOriginalFilename().lastIndexOf(".")));
        // Both the saved zip and its extraction folder come from the client's file name and must
        // resolve inside the temp folder.
        if(!isWithinDir(tempPath, zipFile) || !isWithinDir(tempPath, unzipDir)){
            return ReturnMsg.consFail("上传失败");
        }
        file.transferTo(zipFile);

        //解压缩
        Zip4jUtil.unzip(zipFile, unzipDir.getAbsolutePath());

        //递归查找解压后文件中以身份证号命名的文档，并创建map<字符串身份证号，这些在map更新时，要检查下当前map中是否存在相同key>
        Map<String, List<Path>> idcardFiles = new HashMap<>();
        // Files.walk descends into nested folders, so bracketed files anywhere in the archive are
        // found.
        List<Path> files = Files.walk(unzipDir.toPath())
                .filter(path -> Files.isRegularFile(path) && path.toFile().getName().contains("【") && path.toFile().getName().contains("】"))
                .collect(Collectors.toList());

        if(CollectionUtils.isEmpty(files)){
            return ReturnMsg.consFail("上传压缩包中不存在查核比对情况文件");
        }

        for (Path p : files) {
            String n = p.toFile().getName();

            //先提取身份证号
            String idcard = n.substring(n.lastIndexOf("【") + 1, n.lastIndexOf("】"));

            if (idcardFiles.containsKey(idcard)) {
                idcardFiles.get(idcard).add(p);
            } else {
                List<Path> l = new ArrayList<>();
                l.add(p);

                idcardFiles.put(idcard, l);
            }

        }

        Map<String, Path> idcardFile = new HashMap<>();

        //检查压缩包中是否有同一身份证号出现多个文件的情况
        for (Map.Entry<String, List<Path>> entry : idcardFiles.entrySet()) {
            // A key carried by two files rejects the whole upload before any record is written or
            // file copied.
            if (entry.getValue().size() > 1) {
                return ReturnMsg.consFail("上传压缩包中同一身份证号存在多个查核比对情况文件");
            }

            idcardFile.put(entry.getKey(), entry.getValue().get(0));
        }

        Map<String, Object> param = new HashMap<>();
        param.put("cyear", year);
        // Rows are limited to the current user's own when NETWORK_VERSION is not "1", or when it
        // is "1" and the first data role is "3"; otherwise every row of the year is eligible.
        String roleType = AuthUtil.getUser().getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if("1".equals(sysConfigSwitch.get("NETWORK_VERSION")) && "3".equals(roleType)){
            param.put("createBy", AuthUtil.getUser().getUserId());
        }
        if(!"1".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            param.put("createBy", AuthUtil.getUser().getUserId());
        }
        List<CheckResulsumListDto> dataList = checkResulsumService.getList(param);
        if(CollectionUtils.isEmpty(dataList)){
            return ReturnMsg.consFail("系统中不存在"+year+"年的查核处理情况数据");
        }
        // Rows without creporteridcardno are dropped, and the rest are grouped so that each key
        // maps to every row carrying it.
        Map<String, List<CheckResulsumListDto>> dataListMap = dataList.stream().filter(e -> e.getCreporteridcardno() != null).collect(Collectors.groupingBy(e -> e.getCreporteridcardno()));

        //遍历压缩包列表，在数据列表中以身份证号去匹配对应的数据
        Map<Path, CheckHandleFilePojo> addFiles = new HashMap<>();
        Set<String> addMessage = new HashSet<>();
        Set<String> notAddMessage = new HashSet<>();
        // Keys with no matching row are neither imported nor reported.
        for (Map.Entry<String, Path> entry : idcardFile.entrySet()) {
            String idcard = entry.getKey();
            Path path = entry.getValue();

            if (dataListMap.containsKey(idcard)) {
                List<CheckResulsumListDto> l = dataListMap.get(idcard);
                //如果某个身份证对应的情况有多个，返回提示
                if(l.size() > 1){
                    for (CheckResulsumListDto d : l) {
                        String msg = d.getCreportername() + " " + d.getCreporterunitname() + " " + d.getCreporterzw();
                        notAddMessage.add(msg);
                    }
                } else {
                    //生成CheckHandleFilePojo,关联情况id
                    CheckResulsumListDto checkResulsum = l.get(0);
                    String msg = checkResulsum.getCreportername() + " " + checkResulsum.getCreporterunitname() + " " + checkResulsum.getCreporterzw();
                    addMessage.add(msg);

                    CheckHandleFilePojo checkHandleFile = new CheckHandleFilePojo();
                    checkHandleFile.setId(GuidUtil.get());
                    checkHandleFile.setSituationId(checkResulsum.getId());
                    // The target is annex root / result id / original file name, the same layout
                    // the single-file upload uses.
                    checkHandleFile.setPath(PathUtils.join(checkAnnexPath(), String.valueOf(checkResulsum.getId()), path.toFile().getName()));
                    checkHandleFile.setFileName(path.toFile().getName());
                    checkHandleFile.setCreateBy(AuthUtil.getUser().getUserId());
                    checkHandleFile.setCreateDate(new Date());

                    addFiles.put(path, checkHandleFile);
                }
            }
        }

        // The call fails only when nothing matched at all; reported-only matches still count as a
        // result.
        if(addFiles.isEmpty() && notAddMessage.isEmpty()){
            return ReturnMsg.consFail("压缩包中查核比对文件无匹配的查核处理情况数据");
        }

        //将需要移动到附件路径的文件对应关系遍历，新建对应的CheckHandleFilePojo数据，并移动文件到附件路径
        for(Map.Entry<Path, CheckHandleFilePojo> entry : addFiles.entrySet()){
            Path path = entry.getKey();
            CheckHandleFilePojo checkHandleFile = entry.getValue();

            // A record is inserted only when no file already sits at the target. Re-importing the
            // same name overwrites the file but keeps its earlier record, so rows are not
            // duplicated.
            File f = new File(checkHandleFile.getPath());
            f.getParentFile().mkdirs();
            if(!f.exists() || !f.isFile()) {
                checkHandleFileService.insert(checkHandleFile);
            }

            Files.copy(path, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        String message = "";

        // Each name line ends in "；\r\n", and the last "；" is then replaced by "。" so the list
        // reads as one sentence.
        if(!addMessage.isEmpty()) {
            message += "成功导入以下人员的查核比对情况文件：\r\n";
            for (String s : addMessage) {
                message += s + "；\r\n";
            }
            if(message.length() > 0){
                message = message.substring(0, message.lastIndexOf("；")) + "。";
            }
        }
        // The second section is separated from the first by a blank line when both are present.
        if(!notAddMessage.isEmpty()){
            if(message.length() > 0){
                message += "\r\n";
            }
            message += "以下报告人同一年存在多条查核处理情况，请单独上传：\r\n";
            for (String s : notAddMessage) {
                message += s + "；\r\n";
            }
            if(message.length() > 0){
                message = message.substring(0, message.lastIndexOf("；")) + "。";
            }
        }

        return ReturnMsg.consSuccess().setMsg(message);
    }

    @PostMapping("/usableSpace")
    public ReturnMsg usableSpace(){
        // Reports the free space of the attachment root in whole megabytes.
        return ReturnMsg.consSuccess(annexUsableSpace(),"");
    }

    /**
     * 附件目录可用空间，单位MB
     */
    private long annexUsableSpace() {
        File d = new File(checkAnnexPath());
        long usableSpace = d.getUsableSpace();
        // Integer division rounds down: 1,572,864 bytes gives 1,572,864 / 1024 / 1024 = 1 MB, not
        // 1.5.
        return usableSpace / 1024 / 1024;
    }
}
