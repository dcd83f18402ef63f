/*
 * Exposes the REST endpoints for digitized report-form records: creating, updating, listing,
 * deleting and looking them up, plus Excel import/export and zipped PDF or .dpk exports. Scanned
 * .dpk files are named by encoding year, ID card and report-type text with DataEnctyptUtil.
 * getSavePath builds such a name under the default scan directory. syncDigitalInfo and
 * getInportInfo walk a scan directory and decode those names back into records, enriched from
 * basic-info data. The export endpoints share one per-user temp directory under the class path,
 * which each export empties before writing, so only the newest export file survives there.
 */
package com.telvirel.personalmatters.inputreport.api.digitalInfo;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;

import com.alibaba.excel.EasyExcel;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DataEnctyptUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.digitalInfo.dto.IDigitalInfoDto;
import com.telvirel.personalmatters.inputreport.domain.digitalInfo.pojo.IDigitalInfoPojo;
import com.telvirel.personalmatters.inputreport.domain.scannedPath.pojo.IScannedPathPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.digitalReport.DigitalReportService;
import com.telvirel.personalmatters.inputreport.service.digitalnfo.IDigitalInfoService;
import com.telvirel.personalmatters.inputreport.service.scannedPath.IScannedPathService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "数字化加工文件信息表(t_i_digital_info)")
@RestController
@RequestMapping("/API/digitalInfo")
public class IDigitalInfoController {
	/**
	 * Used mainly by getInportInfo to trace each step of decoding a scanned file name.
	 */
	private static Logger logger = LoggerFactory.getLogger(IDigitalInfoController.class);
	@Autowired
	private IDigitalInfoService iDigitalInfoService;
	@Autowired
	private IScannedPathService iScannedPathService;
	@Autowired
	private IBasicinfoService iBasicinfoService;
	@Autowired
	private DigitalReportService digitalReportService;
	@Autowired
	private SystemSwitchService systemSwitchService;

	@Resource
	private AddLogsUtil addLogsUtil;

	/**
	 * Extension of scanned originals; getSavePath appends it to the encoded name, and
	 * syncDigitalInfo and getInportInfo use it to pick which files to import.
	 */
	private static final String FILE_TYPE_DPK = ".dpk";
	private static final String FILE_TYPE_PDF = ".pdf";
	private static final String TEMREPORT_STATIC_PATH = "/static/temReport/";
	private static final String UPLOADIMAGE_STATIC_PATH = "/static/uploadImage/";
	private static final String VUE_COMPONENT_PATH_SUB = "/static/previewPdf/web/subViewer.html";
	private static final String VUE_COMPONENT_PATH_DIG = "/static/previewPdf/web/digitization.html";
	private static final String VUE_COMPONENT_PATH_DIG_COMPARE = "/static/previewPdf/web/compare.html";
	private static final String VUE_COMPONENT_PATH_EDITOR_COMPARE = "/static/previewPdf/web/compareUpdate.html";
	private static final String VUE_COMPONENT_PATH = "/static/previewPdf/web/viewer.html";
	private static final String VUE_COMPONENT_PATH_1 = "/static/previewPdf/web/viewerprint.html";
	private static final String VUE_COMPONENT_PATH_RH = "/static/previewPdf/web/viewer_rh.html";


	@ApiOperation("新增报告表原件信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "addDigitalInfo", paramType = "query", value = "更新报告表原件信息", required = true, dataTypeClass = IDigitalInfoPojo.class)
	})
	@PostMapping("/addDigitalInfo")
	@Loginfo(operKind = "1", operType = "0")
	public ReturnMsg addDigitalInfo(IDigitalInfoPojo pojo) throws ApiException {
		ReturnMsg t_rtn = ReturnMsg.consFail("更新报告表原件信息失败。");
		// A supplied path must lie inside a registered scan directory, so records cannot point at
		// arbitrary files that exportDpk would later zip. A blank path skips this check.
		if (StringUtils.isNotBlank(pojo.getFilePath()) && !isInScannedPath(pojo.getFilePath())){
			return ReturnMsg.consFail("报告表原件路径不在扫描件保存路径内。");
		}
		Map<String,Object> param = new HashMap<>();
		param.put("idCard", pojo.getIdCard());
		param.put("year", pojo.getYear());
		// At most one record per ID card and year: any existing match blocks the insert instead of
		// updating it.
		List<IDigitalInfoPojo> list = iDigitalInfoService.getList(param);
		if (CollectionUtils.isEmpty(list)){
			pojo.setId(GuidUtil.get());
			pojo.setCreateDate(new Date());
			pojo.setCreateBy(AuthUtil.getUser().getUserId());
			int t_modifyCount = iDigitalInfoService.insert(pojo);
			if (t_modifyCount > 0) {
				String log = "新增报告表原件信息成功。";
				AuthUtil.setLogContent(log);
				t_rtn = ReturnMsg.consSuccess("新增成功。");
			}
		}else {
			t_rtn = ReturnMsg.consFail("报告人信息已存在，无法重复创建。");
		}
		return t_rtn;
	}

	/**
	 * Both paths are made absolute and normalized before comparing, so ".." segments cannot climb
	 * out of a scan root. Path.startsWith compares whole name elements: "/scan/a/x.dpk" is inside
	 * "/scan", but "/scan2/x.dpk" is not. A path string the platform rejects yields false rather
	 * than an exception.
	 */
	private boolean isInScannedPath(String filePath) {
		try {
			Path target = Paths.get(filePath).toAbsolutePath().normalize();
			for (IScannedPathPojo scanned : iScannedPathService.getList(new HashMap<>())) {
				// Blank or null scan-path entries are skipped so an empty root cannot match every
				// target.
				if (scanned != null && StringUtils.isNotBlank(scanned.getScannedPath())
						&& target.startsWith(Paths.get(scanned.getScannedPath()).toAbsolutePath().normalize())) {
					return true;
				}
			}
		} catch (InvalidPathException e) {
			return false;
		}
		return false;
	}
	
	@ApiOperation("查询报告表原件保存路径")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "getSavePath", paramType = "query", value = "更新报告表原件信息", required = true, dataTypeClass = IDigitalInfoPojo.class)
	})
	@PostMapping("/getSavePath")
	@Loginfo(operKind = "4", operType = "0")
	public ReturnMsg getSavePath(String id) throws ApiException {
		ReturnMsg t_rtn = ReturnMsg.consFail("获取报告表原件保存路径失败。");
		IDigitalInfoPojo pojo = iDigitalInfoService.getById(id);
		if (pojo == null) {
			return t_rtn;
		}
		if (StringUtils.isNotBlank(pojo.getFilePath())){
			t_rtn = ReturnMsg.consSuccess(pojo.getFilePath());
		}else {
			Map<String,Object> param = new HashMap<>();
			param.put("isDefault","1");
			List<IScannedPathPojo> defaultPath = iScannedPathService.getList(param);
			if (CollectionUtils.isNotEmpty(defaultPath)){
				String scannedPath = defaultPath.get(0).getScannedPath();
				// Tries FileUtils.createDirectory first and falls back to forceMkdir. Failures are
				// only printed, so the existence check that follows decides the response.
				if (!new File(scannedPath).exists() || !new File(scannedPath).isDirectory() ){
					if (FileUtils.createDirectory(scannedPath)){
					}else {
						try {
							FileUtils.forceMkdir(new File(scannedPath));
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				if (new File(scannedPath).exists()){
					String pathName = createNewDir(pojo.getIdCard(), pojo.getYear(), pojo.getReportType(), "01");
					try {
						// Adds a separator only when the directory lacks one: "/scan" and "/scan/"
						// both give "/scan/" + encoded name + ".dpk".
						String descFile = scannedPath + (scannedPath.endsWith(File.separator) ? "" : File.separator) + DataEnctyptUtil.enCodeField(pathName) + FILE_TYPE_DPK;
						t_rtn = ReturnMsg.consSuccess(descFile);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}else {
					t_rtn = ReturnMsg.consFail("默认扫描件保存路径创建失败。");
				}
			}else {
				t_rtn = ReturnMsg.consFail("请指定默认保存路径。");
			}
		}
		return t_rtn;
	}

	@ApiOperation("同步报告表原件")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "syncDigitalInfo", paramType = "query", value = "同步报告表原件生成记录", required = true, dataTypeClass = IDigitalInfoPojo.class)
	})
	@PostMapping("/syncDigitalInfo")
	@Loginfo(operKind = "1", operType = "0")
	public ReturnMsg syncDigitalInfo(String pathId) throws ApiException {
		IScannedPathPojo scannedPathPojo = iScannedPathService.selectById(pathId);
		if (scannedPathPojo == null){
			return ReturnMsg.consFail("无法获取路径信息。");
		}
		String filePath = scannedPathPojo.getScannedPath();
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// Only names made of uppercase hex characters followed by the dpk extension are accepted.
		// Names that are not in this uppercase hex form are never passed to getInportInfo.
		String dpkFile = "^[A-F0-9]+(" + FILE_TYPE_DPK + ")$";
		File path = new File(filePath);
		List<File> files = new ArrayList<>();
		if(!path.exists() || !path.isDirectory()){
			return ReturnMsg.consFail("指定路径不存在或不包含报告表文件。");
		}
		FileFilter fileFilter = new FileFilter() {
			@Override
			public boolean accept(File file) {
				return file.isFile() && file.getName().matches(dpkFile);
			}
		};
		files = FileUtil.loopFiles(path, fileFilter);
		int t_modifyCount = 0;
		if(CollectionUtils.isNotEmpty(files)){
			for (File file : files){
				IDigitalInfoPojo pojo = getInportInfo(file.getAbsolutePath());
				if (pojo == null) {
					continue;
				}
				iDigitalInfoService.save(pojo);
				t_modifyCount++;
			}
		}
		if (t_modifyCount > 0) {
			scannedPathPojo.setSyncDate(DateFormatUtils.format(new Date(),"yyyy-MM-dd"));
			iScannedPathService.updateByPrimaryKey(scannedPathPojo);
			String log = "同步报告表原件成功，文件路径【"+filePath+"】成功同步"+t_modifyCount+"份报告。";
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	@ApiOperation("更新报告表原件信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "updateDigitalInfo", paramType = "query", value = "更新报告表原件信息", required = true, dataTypeClass = IDigitalInfoPojo.class)
	})
	@PostMapping("/updateDigitalInfo")
	@Loginfo(operKind = "2", operType = "0")
	public ReturnMsg updateDigitalInfo(IDigitalInfoPojo pojo) throws ApiException {
		ReturnMsg t_rtn = ReturnMsg.consFail("更新报告表原件信息失败。");
		IDigitalInfoPojo update = iDigitalInfoService.getById(pojo.getId());
		if (update != null){
			if (StringUtils.isNotBlank(pojo.getName())){
				update.setName(pojo.getName());
			}
			if (StringUtils.isNotBlank(pojo.getWorkUnit())){
				update.setWorkUnit(pojo.getWorkUnit());
			}
			if (StringUtils.isNotBlank(pojo.getPosition())){
				update.setPosition(pojo.getPosition());
			}
			update.setCreateDate(new Date());
			update.setCreateBy(AuthUtil.getUser().getUserId());
			int t_modifyCount = iDigitalInfoService.update(update);
			if (t_modifyCount > 0) {
				String log = "更新报告表原件信息成功。";
				AuthUtil.setLogContent(log);
				t_rtn = ReturnMsg.consSuccess("更新成功。");
			}
		}
		return t_rtn;
	}

	/**
	 * Builds an unsaved record from a scanned file's absolute path, or returns null when the path
	 * is not a .dpk file or its name cannot be decoded. Example: a name decoding to "2023AB12集中"
	 * gives cnStr "集中", str "2023AB12", year "2023", ID card "AB12" and type "01".
	 */
	public IDigitalInfoPojo getInportInfo(String filePath){

		IDigitalInfoPojo pojo = new IDigitalInfoPojo();
		pojo.setId(GuidUtil.get());
		pojo.setCreateBy(AuthUtil.getUser().getUserId());
		pojo.setCreateDate(new Date());

		logger.info("--------filePath:"+filePath);
		// Matches every character outside the CJK ideograph range, so replaceAll keeps only the
		// Chinese characters, which carry the report type.
		String reg = "[^\u4e00-\u9fa5]";

		String[] pathArray = null;
		// String.split takes a regex. On Windows the separator is a backslash, so doubling it
		// forms the regex that matches one literal backslash. On Linux "/" needs no escaping.
		if (SystemUtils.IS_OS_LINUX){
			pathArray = filePath.split(File.separator); // windows对应\    linux对应/
		}else {
			pathArray = filePath.split(File.separator + File.separator);
		}
		String showName= pathArray[pathArray.length-1];
		logger.info("--------showName:"+showName);
		String folderPath = filePath.replace(showName, "");
		logger.info("--------folderPath:"+folderPath);
		String fileName = "";
		pojo.setFilePath(filePath);
		String cnStr = "";
		try{
			if (!filePath.endsWith(FILE_TYPE_DPK)){
				return null;
			}else {
				// The extension is dropped by taking the text before the first dot, and the
				// decoded text is uppercased so ID card letters match stored values.
				fileName = DataEnctyptUtil.deCodeField(showName.split("\\.")[0]).toUpperCase(); // 解密文件名称并转成大写
				logger.info("--------fileName:"+fileName);
				cnStr=fileName.replaceAll(reg, ""); // 中文
				logger.info("--------cnStr:"+cnStr);
				String str =  fileName.replace(cnStr,""); // 去掉中文后

				logger.info("--------str:"+str);
				logger.info("--------str.substring(0, 4):"+str.substring(0, 4));
				logger.info("--------str.substring(4):"+str.substring(4));
				// The first four non-CJK characters are taken as the year and the rest as the ID
				// card. A shorter string throws, is caught below, and the file is skipped.
				pojo.setYear(str.substring(0, 4));
				pojo.setIdCard(str.substring(4));
			}
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		pojo.setReportType(getType(cnStr));
		Map<String,Object> param = new HashMap<>();
		param.put("a0184", pojo.getIdCard());
		param.put("reportType", pojo.getReportType());
		param.put("searchFlag", "1");
		// Fills name, work unit and position from basic info matching the ID card and type. A row
		// from the same year is preferred; otherwise the first row returned is used.
		List<IBasicinfoListDto> list = iBasicinfoService.getList(param);
		if (CollectionUtils.isNotEmpty(list)){
			List<IBasicinfoListDto> collect = list.stream().filter(e -> e.getYear().equals(pojo.getYear())).collect(Collectors.toList());
			IBasicinfoListDto dto = CollectionUtils.isNotEmpty(collect) ? collect.get(0) : list.get(0);
			pojo.setPosition(dto.getA0192());
			pojo.setWorkUnit(dto.getWorkUnit());
			pojo.setName(dto.getA0101());
		}
		return pojo;
	}

	/**
	 * Keywords are checked in this fixed order and the first hit wins, so text containing both
	 * "集中" and "首次" maps to "01". Text with no keyword maps to "00".
	 */
	private String getType(String fileName){
		if (fileName.contains("集中")){
			return "01";
		}else if (fileName.contains("即时") || fileName.contains("变化")){
			return "02";
		}else if (fileName.contains("首次")){
			return "03";
		}else if (fileName.contains("辞职")){
			return "04";
		}else if (fileName.contains("及时")){
			return "05";
		}else {
			return "00";
		}
	}
	
	@ApiOperation("同步报告表中原件信息")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "saveParam", paramType = "query", value = "同步报告表中原件信息", required = true, dataTypeClass = IDigitalInfoPojo.class)
	})
	@PostMapping("/syncBasicInfo")
	@Loginfo(operKind = "1", operType = "0")
	public ReturnMsg syncBasicInfo(String ids) throws ApiException {
		if (StringUtils.isBlank(ids)){
			return ReturnMsg.consFail("请至少选中一条记录。");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		List<String> idList = Arrays.asList(ids.split(","));
		int t_modifyCount = iDigitalInfoService.syncBasicInfo(idList);
		if (t_modifyCount > 0) {
			String log = "报告表同步原件信息完成（选中"+idList.size()+"，成功"+t_modifyCount+"）。";
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}
	
	@SuppressWarnings("unchecked")
	@ApiOperation("获取分页数据")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "param", paramType = "query", value = "外键", required = true, dataTypeClass = IDigitalInfoPojo.class),
		@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
		@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
	})
	@PostMapping("/getPageIDigitalInfo")
	@Loginfo(operKind = "4", operType = "0")
	@Translate
	public ReturnPageMsg getPageIDigitalInfo(IDigitalInfoPojo param, Pager pager) throws ApiException {
		Map<String,Object> map = new HashMap<>();
		if (StringUtils.isNotBlank(param.getYear())){
			map.put("year", param.getYear());
		}
		if (StringUtils.isNotBlank(param.getName())){
			// Text filters are wrapped in % for substring matching in the query; year is matched
			// as given.
			map.put("nameStr", "%"+param.getName()+"%");
		}
		if (StringUtils.isNotBlank(param.getIdCard())){
			map.put("idCardStr", "%"+param.getIdCard()+"%");
		}
		if (StringUtils.isNotBlank(param.getWorkUnit())){
			map.put("workUnitStr", "%"+param.getWorkUnit()+"%");
		}
		if (StringUtils.isNotBlank(param.getPosition())){
			map.put("positionStr", "%"+param.getPosition()+"%");
		}

		// PageHelper paginates the next query run on this thread, so startPage must stay
		// immediately before getList. The total then comes from PageInfo.
		PageHelper.startPage(pager.getPage(), pager.getRows());
		List<IDigitalInfoPojo> list = iDigitalInfoService.getList(AesUtil.addSecret(map));
		PageInfo<IDigitalInfoPojo> pageInfo = new PageInfo(list);
		return ReturnPageMsg.consSuccess((int) pageInfo.getTotal(), list);
	}

	@PostMapping("/exportExcel")
	@Loginfo(operKind = "5", operType = "0")
	public ReturnMsg exportExcel(String year,String idCard,String name,String workUnit,String position) throws IOException {
		Map<String,Object> param = new HashMap<>();
		param.put("year", year);
		param.put("idCard", idCard);
		param.put("name", name);
		param.put("workUnit", workUnit);
		param.put("position", position);
		List<IDigitalInfoPojo> list = iDigitalInfoService.getList(AesUtil.addSecret(param));
		if (CollectionUtils.isEmpty(list)){
			return ReturnMsg.consFail("当前年度无待匹配数据。");
		}
		String tempUserPath = PathUtils.join("static", "temp", "digitalInfo", AuthUtil.getUser().userDir());
		String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), tempUserPath);
		File d = new File(userIdPath);
		// Emptying the directory removes any earlier export or PDF output of the same user, so
		// only this file remains.
		if (d.exists() && d.isDirectory()) {
			FileUtils.cleanDirectory(d);
		}else {
			d.mkdirs();
		}
		String fileName = "人员信息明细表.xlsx";
		String resultPath = PathUtils.join(tempUserPath, fileName);
		String resultFile = PathUtils.join(userIdPath, fileName);
		FileUtils.createFile(resultFile); // 产生excel文件
		List<IDigitalInfoDto> data = new ArrayList<>();
		list.stream().forEachOrdered(e -> {
			IDigitalInfoDto dto = new IDigitalInfoDto();
			BeanUtil.copyProperties(e, dto);
			data.add(dto);
		});

		EasyExcel.write(resultFile, IDigitalInfoDto.class).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("人员信息明细表").doWrite(data);

		if (new File(resultFile).exists()) {
			Map<String, Object> result = new HashMap<>();
			result.put("path", resultPath);
			result.put("fileName", fileName);
			result.put("success", true);
			return ReturnMsg.consSuccess(result);
		}else{
			return ReturnMsg.consFail("导出excel文件失败。");
		}
	}

	@ApiOperation("导入excel")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class),
	})
	@PostMapping("/importExcel")
	@OfflineUpload(fileType = "xls;xlsx",maxSize = 200*1024)
	@Loginfo(operKind = "6",operType = "0",operContent="导入人员名单",operatorFlag = true)
	public ReturnMsg importExcel(MultipartFile file) throws IOException {
		String tempUserPath = PathUtils.join("static", "temp", "digitalInfo", AuthUtil.getUser().userDir());
		String tmpPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), tempUserPath);
		File dir = new File(tmpPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		String filePath = tmpPath + System.currentTimeMillis() + ".xlsx";
		file.transferTo(new File(filePath));
		try {
			Map<String, Object> resultMap = iDigitalInfoService.importDigitalInfo(filePath);
			if (resultMap.containsKey("success")){
				String msg = resultMap.get("success").toString();
				return ReturnMsg.consSuccess(msg);
			}else{
				return ReturnMsg.consFail("导入失败，文件内暂无可更新数据。");
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			e.printStackTrace();
			throw e;
		} finally {
			FileUtils.delQuietly(new File(filePath));
		}
	}
	
	@SuppressWarnings("unchecked")
	@ApiOperation("通过主键删除")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
	})
	@PostMapping("/removeIDigitalInfoById")
	@Loginfo(operKind = "3", operType = "0")
	public ReturnMsg removeIDigitalInfoById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		IDigitalInfoPojo pojo = iDigitalInfoService.getById(id);
		if (pojo == null) {
			return ReturnMsg.consFail("未找到相关数据");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// The log text is built before deleting because it reads fields of the record being
		// removed. It is only set when a row was actually deleted.
		String log = "删除"+pojo.getYear()+"年度报告人"+pojo.getName()+"身份证号"+pojo.getIdCard()+"的报告表原件信息。";
		int t_modifyCount = iDigitalInfoService.deleteById(id);
		if (t_modifyCount > 0) {
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}
	
	@SuppressWarnings("unchecked")
	@ApiOperation("通过主键获取")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
	})
	@PostMapping("/getIDigitalInfoById")
	public ReturnMsg getIDigitalInfoById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		IDigitalInfoPojo t_pojo = iDigitalInfoService.getById(id);
		if (null != t_pojo) {
			IDigitalInfoDto t_data = new IDigitalInfoDto();
			// The record is copied into the DTO shape before returning.
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		} else {
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}
	
	@PostMapping("/exportPdf")
	@Loginfo(operKind = "5", operType = "0")
	public ReturnMsg exportPdf(String ids) throws Exception {
		if (StringUtils.isBlank(ids)){
			return ReturnMsg.consFail("请至少选中一条数据。");
		}
		Map<String,Object> param = new HashMap<>();
		param.put("idList", Arrays.asList(ids.split(",")));
		List<IDigitalInfoPojo> list = iDigitalInfoService.getList(param);
		if (CollectionUtils.isEmpty(list)){
			return ReturnMsg.consFail("当前年度无待匹配数据。");
		}
		String tempUserPath = PathUtils.join("static", "temp", "digitalInfo", AuthUtil.getUser().userDir());
		String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), tempUserPath);
		File d = new File(userIdPath);
		if (d.exists() && d.isDirectory()) {
			FileUtils.cleanDirectory(d);
		}else {
			d.mkdirs();
		}
		// PURE_DATETIME_FORMAT gives a yyyyMMddHHmmss stamp, so exports in different seconds get
		// distinct zip names.
		String fileName = "报告表PDF_"+ DateUtil.format(new Date(), DatePattern.PURE_DATETIME_FORMAT)+ ".zip";
		String resultPath = PathUtils.join(tempUserPath, fileName);
		String resultFile = PathUtils.join(userIdPath, fileName);
		List<File> pdfFile = new ArrayList<>();
		String sysPath = PathUtils.getAbsoluteClassPath();
		for (IDigitalInfoPojo path : list) {
			// getPdfReport returns a path relative to the class path, which is why it is joined
			// with sysPath.
			String pdfReport = digitalReportService.getPdfReport(path.getFilePath(), tempUserPath+File.separator);
			File pf = new File(PathUtils.join(sysPath, pdfReport));
			if (StringUtils.isNotBlank(path.getName())){
				// Renames in place, overwriting any same-named file; "abc.pdf" for name "X"
				// becomes "X_abc.pdf".
				pf = FileUtil.rename(pf, path.getName()+"_"+pf.getName(), false, true);
			}
			pdfFile.add(pf);
		}
		if (pdfFile.size()>0){
			CompressUtils.zipFile(pdfFile, resultFile);
		}

		if (new File(resultFile).exists()) {
			Map<String, Object> result = new HashMap<>();
			result.put("path", resultPath);
			result.put("fileName", fileName);
			result.put("success", true);
			return ReturnMsg.consSuccess(result);
		}else{
			return ReturnMsg.consFail("导出报告表原件失败。");
		}
	}

	@PostMapping("/exportDpk")
	@Loginfo(operKind = "5", operType = "0")
	public ReturnMsg exportDpk(String ids) throws IOException {
		if (StringUtils.isBlank(ids)){
			return ReturnMsg.consFail("请至少选中一条数据。");
		}
		Map<String,Object> param = new HashMap<>();
		param.put("idList", Arrays.asList(ids.split(",")));
		List<IDigitalInfoPojo> list = iDigitalInfoService.getList(param);
		if (CollectionUtils.isEmpty(list)){
			return ReturnMsg.consFail("当前年度无待匹配数据。");
		}
		String tempUserPath = PathUtils.join("static", "temp", "digitalInfo", AuthUtil.getUser().userDir());
		String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), tempUserPath);
		File d = new File(userIdPath);
		if (d.exists() && d.isDirectory()) {
			FileUtils.cleanDirectory(d);
		}else {
			d.mkdirs();
		}
		String fileName = "报告表原件_"+DateUtil.format(new Date(), DatePattern.PURE_DATETIME_FORMAT)+ ".zip";
		String resultPath = PathUtils.join(tempUserPath, fileName);
		String resultFile = PathUtils.join(userIdPath, fileName);

		List<File> fileList = new ArrayList<>();
		list.stream().forEachOrdered(e -> {
			if (StringUtils.isNotBlank(e.getFilePath())) {
				fileList.add(new File(e.getFilePath()));
			}
		});

		// A zip failure is only printed; the existence check below turns it into a failure reply.
		try{
			CompressUtils.zipFile(fileList, resultFile);
		}catch(ZipException zipException){
			zipException.printStackTrace();
		}

		if (new File(resultFile).exists()) {
			Map<String, Object> result = new HashMap<>();
			result.put("path", resultPath);
			result.put("fileName", fileName);
			result.put("success", true);
			return ReturnMsg.consSuccess(result);
		}else{
			return ReturnMsg.consFail("导出报告表原件失败。");
		}
	}
	

	/**
	 * Builds the plain-text base name for a scanned file. Layout "01" gives year+card+type text,
	 * "02" gives card_year_type, and any other value gives year+card. An unknown report type code
	 * throws ApiException. getSavePath uses only layout "01", matching what getInportInfo decodes.
	 */
	private static String createNewDir(String cardNum,String year, String type, String path) {
		String reportType = CommonConstants.REPORT_TYPE_MAP.get(type);
		if (StringUtils.isBlank(reportType)) {
			throw new ApiException("报告类型错误");
		}
		StringBuffer filePath = new StringBuffer();
		if ("01".equals(path)) {
			filePath.append(year).append(cardNum).append(reportType);
		} else if ("02".equals(path)) {
			filePath.append(cardNum).append("_").append(year).append("_").append(reportType);
		} else {
			filePath.append(year).append(cardNum);
		}
		return filePath.toString();
	}

}
