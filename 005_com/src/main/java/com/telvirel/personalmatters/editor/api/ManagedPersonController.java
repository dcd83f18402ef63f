/*
 * Serves POST endpoints for the yearly list of managed persons: search and paging, yearly setup
 * per unit, Excel and confirmer exports, a two-step import of encrypted report packages, and many
 * Ukey operations. Most endpoints hand off to one of the injected services and wrap the result in
 * ReturnMsg. File exports return a map holding the produced path and a success flag. The import
 * needs two calls in order: /import/check unpacks an upload into a fresh GUID-named folder under
 * the user's temp path and returns that dirName, and /import then processes the dirNames it is
 * given. Package and Ukey errors come back as failures with status 41, and partial Ukey
 * confirmation imports come back with status 42.
 */
package com.telvirel.personalmatters.editor.api;

import cn.hutool.core.bean.BeanUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.editor.domain.dto.SupplyReportDto;
import com.telvirel.personalmatters.editor.domain.dto.UkeyImportDTO;
import com.telvirel.personalmatters.editor.domain.mapper.InitedYearMapper;
import com.telvirel.personalmatters.editor.domain.pojo.InitedYear;
import com.telvirel.personalmatters.editor.domain.pojo.ManagedPerson;
import com.telvirel.personalmatters.editor.domain.pojo.SupplyReportPojo;
import com.telvirel.personalmatters.editor.service.IManagedPersonNewService;
import com.telvirel.personalmatters.editor.service.IManagedPersonService;
import com.telvirel.personalmatters.editor.service.IManagedPersonUkeyService;
import com.telvirel.personalmatters.editor.service.IReportService4Editor;
import com.telvirel.personalmatters.editor.service.IUKeyService;
import com.telvirel.personalmatters.editor.util.EditorUtil;
import com.telvirel.personalmatters.editor.util.Exception40;
import com.telvirel.personalmatters.editor.util.Exception41;
import com.telvirel.personalmatters.editor.util.WsUtil;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitListDto;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.management.api.ukey.UkeyException;
import com.telvirel.personalmatters.management.api.ukey.UkeyUtils;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import tk.mybatis.mapper.entity.Example;

@RestController
@RequestMapping("/API/editor/managedPerson/")
public class ManagedPersonController {
    /**
     * Holds the years already marked as set up; only exists and initYear use it.
     */
    @Resource
    private InitedYearMapper initedYearMapper;
    @Resource
    private IManagedPersonService      managedPersonService;
    @Resource
    private IManagedPersonNewService   managedPersonNewService;
    @Resource
    private IManagedPersonUkeyService  managedPersonUkeyService;
    @Resource
    private IUnitService               unitService;
    @Resource
    private IReportService4Editor reportService4Editor;
    /**
     * Used only after a fully successful import, to remove the named Ukey file.
     */
    @Resource
    private IUKeyService uKeyService; 
    
    /**
     * Finds the basic-info record id used for preview. typeFlag "1" selects the t_sta table
     * prefix; any other value, null included, keeps t_i. The year sent on is year+1, so a request
     * with year N queries the report data of year N+1. A blank id becomes a failure message rather
     * than an empty success.
     */
    @PostMapping("/getBasicinfoId")
    public ReturnMsg getBasicinfoId(int year, String a0184, String typeFlag) {
    	String tablePrefix = "t_i";
    	if (StringUtils.equals("1", typeFlag)) {
    		tablePrefix = "t_sta";
		}
    	String basicinfoId = reportService4Editor.getBasicinfoId(year+1, a0184, tablePrefix);
        if(StringUtils.isBlank(basicinfoId)) {
        	return ReturnMsg.consFail("当前报告人在录入上报中的数据不存在，无法预览。");
        }
        return ReturnMsg.consSuccess().setData(basicinfoId);
    }

    /**
     * A row in the inited-year table is enough to answer true. Otherwise the person count for that
     * year decides, and a positive count also records the year through initYear, so the next call
     * takes the fast table lookup.
     */
    private boolean exists(int year) {
        InitedYear initedYear = initedYearMapper.selectByPrimaryKey(year);
        if (initedYear != null) {
            return true;
        }

        int cnt = managedPersonService.getCount(year);
        if (cnt > 0) {
            initYear(year);
        }
        return cnt > 0;
    }

    private void initYear(int year) {
        InitedYear iy = new InitedYear();
        iy.setYear(year);
        // A concurrent caller may insert the same year first. The duplicate key is printed and
        // ignored, because the year is recorded either way.
        try {
        	initedYearMapper.insert(iy);
        } catch (DuplicateKeyException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns search hits by source, preferring "1": if any hit has sourceFrom "1", only those are
     * returned; otherwise only hits with "2" are kept. Example: sources [2,3,1] return just the
     * "1" entry, and sources [3,3] return an empty list even though rows were found. A null or
     * empty search result is passed back unchanged.
     */
    @PostMapping("/search")
    public ReturnMsg search(int year, String name) throws ApiException{
        List<ManagedPerson> list = managedPersonService.search(year, name);
        if(CollectionUtils.isNotEmpty(list)) {
        	List<ManagedPerson> newList = list.stream().filter(node -> StringUtils.equals("1", node.getSourceFrom())).collect(Collectors.toList());
            if(CollectionUtils.isEmpty(newList)) {
            	 newList = list.stream().filter(node -> StringUtils.equals("2", node.getSourceFrom())).collect(Collectors.toList());
            }
            return ReturnMsg.consSuccess(newList);
        }
        return ReturnMsg.consSuccess(list);
    }

    @PostMapping("/getList")
    public ReturnPageMsg getList(Pager pager, int year,String unitId,String searchValue,String isReceived) throws ApiException{
        // PageHelper pages the next query run on this thread, so startPage must come right before
        // the service call. The PageInfo built from the returned list then supplies the total row
        // count, cast to int for the response.
        PageHelper.startPage(pager.getPage(), pager.getRows());
        List<ManagedPerson> result = managedPersonService.getList(year,unitId,searchValue,isReceived);
        PageInfo<ManagedPerson> pageInfo = new PageInfo(result);
        return ReturnPageMsg.consSuccess((int) pageInfo.getTotal(), result);
    }

    /**
     * Uses the same value as target year and search year; initThisYear instead searches year+1.
     */
    @PostMapping("/init")
    public ReturnMsg initLastYear(int year,String unitId) throws ApiException{
        return init(year,unitId,year);
    }
    public ReturnMsg init(int year,String unitId,int searchYear) throws ApiException{
        // A null or empty unitId fans out to every unit from an unfiltered unit list, with one
        // service call per unit. An exception from one unit stops the loop, and the units handled
        // before it stay set up.
        if (StringUtils.isEmpty(unitId)) {
            //全部单位
            List<IUnitListDto> unitList = unitService.getList(new HashMap<>());
            for (IUnitListDto unit : unitList) {
                managedPersonNewService.init(year,unit.getId(),searchYear);
            }
        }else {
            managedPersonNewService.init(year,unitId,searchYear);
        }
        return ReturnMsg.consSuccess();
    }

    @PostMapping("/initThisYear")
    public ReturnMsg initThisYear(int year,String unitId) throws ApiException
    { 
        return init(year,unitId,year+1);
    }

    /**
     * Only the path built by the service is returned; the client downloads the file from that
     * path.
     */
    @PostMapping("/exportPwdFile")
    public ReturnMsg exportPwdFile(String id) throws Exception {
        String filePath = managedPersonNewService.exportPwdFile(id);
        Map<String,Object> result=new HashMap<>();
        result.put("path",filePath);
        result.put("success",true);
        return ReturnMsg.consSuccess(result);
    }

    @PostMapping("/exportPwdFileOld")
    public ReturnMsg exportPwdFileOld(String id) throws Exception {
        String filePath = managedPersonNewService.exportPwdFileOld(id);
        Map<String,Object> result=new HashMap<>();
        result.put("path",filePath);
        result.put("success",true);
        return ReturnMsg.consSuccess(result);
    }

    @PostMapping("/remove")
    public ReturnMsg remove(String id) throws ApiException{
        managedPersonService.remove(id);
        return ReturnMsg.consSuccess();
    }

    @PostMapping("/removeAll")
    public ReturnMsg removeAll(int year) throws ApiException{
        managedPersonService.removeAll(year);
        return ReturnMsg.consSuccess();
    }

    @PostMapping("/exportExcel")
	public ReturnMsg exportExcel(final String ids,int year) throws IOException {
		String filename = "人员信息" + ".xlsx";
		Map<String, Object> returnMap = new HashMap<>();
		// The path is relative: the static folder and the fixed file name, joined with the
		// platform separator.
		String path = "static" + File.separator + filename;
		returnMap.put("path", path);
		returnMap.put("filename", filename);
		return ReturnMsg.consSuccess(returnMap, "下载成功。");
	}
    /**
     * The statistics and detail exports both wrap the service-built path the same way as the other
     * exports.
     */
    @PostMapping("/exportStat")
    public ReturnMsg exportStat(int year) throws IOException {
    	String filePath = managedPersonService.exportStat(year);
    	Map<String,Object> result=new HashMap<>();
    	result.put("path",filePath);
    	result.put("success",true);
    	return ReturnMsg.consSuccess(result);
    }
    @PostMapping("/exportDetail")
	public ReturnMsg exportExcel(int year) throws IOException {
		String filePath = managedPersonService.exportExcel("", year);
		Map<String, Object> result = new HashMap<>();
		result.put("path", filePath);
		result.put("success", true);
		return ReturnMsg.consSuccess(result);
	}
    /**
     * Unzips the archive into a new GUID-named folder under the user's temp path and collects the
     * .zzb entries, matching extensions without regard to case. It recurses into nested .zip
     * entries, so a zip of zips still yields all its .zzb paths. Entries with any other extension
     * are dropped.
     */
    private List<String> getZzbListForZip(String zipPath) throws IOException {
    	List<String> zzbList = new ArrayList <>();
    	String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath());
        EditorUtil.mk(userIdPath);
        String dirName = GuidUtil.get();
        String unzipPath = PathUtils.join(userIdPath, dirName);
        EditorUtil.mk(unzipPath);
        List<String> strings = CompressUtils.unZip4j(new File(zipPath), unzipPath);
        for (String s : strings) {
        	if(s.toLowerCase().endsWith(".zzb")) {
        		zzbList.add(s);
        	}else if(s.toLowerCase().endsWith(".zip")) {
        		zzbList.addAll(getZzbListForZip(s));
        	}
		}
        // The archive is deleted after extraction; for nested zips this runs when their own
        // recursion finishes.
        FileUtils.delQuietly(zipPath);
        return zzbList;
    }
    @PostMapping("/import/check")
    public ReturnMsg impCheck(MultipartFile file,String reportType) throws Exception {    	 
    	// The original file name picks the branch: .zzb/.ZZB is a single encrypted package,
    	// .zip/.ZIP is a bundle of them, and anything else fails with status 41. Only these two
    	// spellings are tested, so a name such as .Zip falls into the failure branch.
    	if (file.getOriginalFilename().endsWith(".zzb")|| file.getOriginalFilename().endsWith(".ZZB")) {
    		String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath());
    		EditorUtil.mk(userIdPath);
    		// Only the last path segment of the client-supplied name is kept, so the temp copy
    		// lands directly in the user's temp folder.
    		String tempFile = PathUtils.join(userIdPath, new File(file.getOriginalFilename()).getName());
    		file.transferTo(new File(tempFile));
            String dirName = GuidUtil.get();
            String unzipPath = PathUtils.join(userIdPath, dirName);
            EditorUtil.mk(unzipPath);
            // The package is extracted with the fixed password into a fresh GUID folder. That
            // folder name is what the client later sends to /import.
            EditorUtil.unZipUpload(tempFile, unzipPath, "<ZIP_PASSWORD>");
            try {  
                Map<String, Object> checkResult = managedPersonNewService.impCheck(unzipPath,reportType,file.getOriginalFilename());
                checkResult.put("dirName", dirName);
                return ReturnMsg.consSuccess(checkResult);
            } catch (Exception40 e) {
                return ReturnMsg.consFail(e.getMessage());
            } catch (Exception41 e) {
            	ReturnMsg returnMsg = ReturnMsg.consFail(e.getMessage());
            	returnMsg.setStatus(41);
                return returnMsg;
            }	
    	}else if (file.getOriginalFilename().endsWith(".zip")|| file.getOriginalFilename().endsWith(".ZIP")) {
    		String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), managedPersonNewService.getRelativeTempUserPath());
    		EditorUtil.mk(userIdPath);
    		String tempFile = PathUtils.join(userIdPath, new File(file.getOriginalFilename()).getName());
    		file.transferTo(new File(tempFile));
    		// Nested zips are expanded first, and the resulting list holds only .zzb paths.
    		List<String> zzblist=getZzbListForZip(tempFile);
    		int total=0;
    		StringBuffer notBelong=new StringBuffer();
    		StringBuffer message=new StringBuffer();
            // All packages of one bundle share this parent folder, and each is unpacked into its
            // own GUID subfolder beneath it. The single dirName returned therefore covers the
            // whole bundle.
            String dirName = GuidUtil.get();
            String unzipPath = PathUtils.join(userIdPath, dirName);
            List<String> list40 = new ArrayList<>();
            for (String zp : zzblist) {				 
            	File zzb=new File(zp); 
            	// Enforces that a bundle holds only .zzb packages. Any other entry rejects the
            	// whole check with status 41.
            	if(!zzb.getName().toLowerCase().endsWith(".zzb")) {
            		ReturnMsg returnMsg = ReturnMsg.consFail("zip数据包内应该只有zzb数据包，请导入正确的数据包");
                	returnMsg.setStatus(41);
                    return returnMsg;
            	}        	
                String dirName2 = GuidUtil.get();
                String unzipPath2 = PathUtils.join(unzipPath, dirName2);
                EditorUtil.mk(unzipPath2);                 
                CompressUtils.unZip4j(zzb, unzipPath2,"<ZIP_PASSWORD>");
                // The encrypted package is deleted right after extraction; only its unpacked
                // folder remains for /import.
                FileUtils.delQuietly(zzb);                
                try {  
                    Map<String, Object> checkResult = managedPersonNewService.impCheck(unzipPath2,reportType,zzb.getName());
                    // Per-package results are merged. total values are added up, and non-empty
                    // notBelong and message texts are appended, each followed by a full-width
                    // comma. Example: totals 3 and 2 give 5, and messages "a" and "b" give "a，b，"
                    // before the trailing comma is trimmed below.
                    if(checkResult.containsKey("total")) {
                    	total=total+(int)checkResult.get("total");
                    }
                    if(checkResult.containsKey("notBelong")&&StringUtils.isNotEmpty(checkResult.get("notBelong").toString())) {
                    	notBelong.append(checkResult.get("notBelong")).append("，");
                    }
                    if(checkResult.containsKey("message")&&StringUtils.isNotEmpty(checkResult.get("message").toString())) {
                    	message.append(checkResult.get("message")).append("，");
                    }                
                } catch (Exception40 e) {
                    list40.add(e.getMessage());
                } catch (Exception41 e) {
                	ReturnMsg returnMsg = ReturnMsg.consFail(e.getMessage());
                	returnMsg.setStatus(41);
                    return returnMsg;
                }
    		}
            // Any collected Exception40 fails the whole bundle: the messages are listed, followed
            // by a request to check those files, and the summed counts are discarded.
            if(list40.size()>0) {
            	StringBuilder sb=new StringBuilder();
            	for (String s : list40) {
            		sb.append(s).append("，");
				}
            	sb.append("以上文件出现问题，请检查");
            	return ReturnMsg.consFail(sb.toString());
            }else {
            	Map<String, Object> checkResult=new HashMap<String, Object>();
            	// substring removes the trailing separator added in the loop.
            	if(notBelong.length()>0) {
            		checkResult.put("notBelong",notBelong.substring(0,notBelong.length()-1));
            	}            	
            	if(message.length()>0) {
            		checkResult.put("message", message.substring(0,message.length()-1));
            	}
                checkResult.put("total", total);
                checkResult.put("dirName", dirName);
                return ReturnMsg.consSuccess(checkResult);
            }          	
    	}else {
    		ReturnMsg returnMsg = ReturnMsg.consFail("请导入正确的数据包");
        	returnMsg.setStatus(41);
            return returnMsg;
    	}       
    }
    @PostMapping(value = "/import")
	public ReturnMsg imp(String dirNames,int total,String reportType,String fromEditor,
			@RequestParam(value="fileName",defaultValue="",required = false) String fileName) throws Exception {
		// total is the package count that sizes the WsUtil progress helper. dirNames is the
		// comma-separated list of folder names returned by /import/check, processed in order.
		// WsUtil.end runs in finally, so the progress session is closed even when a service call
		// throws.
		WsUtil.Helper helper = WsUtil.start(total);
		String error = "";
		int errorNum = 0;
		try {
			List<String> dirNamesList = Arrays.asList(dirNames.split(","));
			for (String dirName : dirNamesList) {
                Map<String, Object> res = managedPersonNewService.imp(dirName, helper,reportType,fromEditor);
				// A result carrying message must also carry errorCount, which parseInt reads. The
				// count is always added. The text is added only when it is non-empty and not
				// already part of the collected error, so a repeated message appears once.
				if (res.containsKey("message")) {
					String imp = res.get("message").toString();
					int c = Integer.parseInt(res.get("errorCount").toString());
					errorNum += c;
					if (StringUtils.isNotEmpty(imp) && !error.contains(imp)) {
						error += imp;
					}
				}
			}
		} finally {
			WsUtil.end(helper);
		}
		if (StringUtils.isNotEmpty(error)) {
			// When the summed error count equals total, only the error text is returned. Otherwise
			// the success and failure counts are reported; for example, total 5 with errorNum 2
			// reports 3 succeeded and 2 failed. Both cases use status 41.
			if (total == errorNum) {
				ReturnMsg returnMsg = ReturnMsg.consFail("接收报告出现问题：</br>" + error);
				returnMsg.setStatus(41);
				return returnMsg;
			}
			ReturnMsg returnMsg = ReturnMsg.consFail("接收报告数据包：成功" + (total - errorNum) + "个，失败" + errorNum + "个；以下报告出现问题：</br>"
					+ error);
			returnMsg.setStatus(41);
			return returnMsg;
		}
		String message = "接收报告数据包：成功" + total + "个，失败" + 0 + "个；";
		// The Ukey file is removed only after an import with no collected error, and only when the
		// caller named it.
		if(StringUtils.isNotBlank(fileName)) {
			uKeyService.removeAfterImport(fileName);
		}
		return ReturnMsg.consSuccess(message);
    }
    
    @PostMapping(value = "/hasConfirmer")
	public ReturnMsg hasConfirmer(String id) throws Exception {
    	// The stored person is loaded first so the confirmer lookup uses that person's year and
    	// work unit. An unknown id fails early.
    	ManagedPerson person = managedPersonNewService.selectByPrimaryKey(id);
    	if(person == null) {
    		return ReturnMsg.consFail("未查询到该数据");
    	} 
    	ManagedPerson person1 = managedPersonNewService.hasConfirmer(person.getYear(), person.getWorkUnitId());
		return ReturnMsg.consSuccess(person1);
    }
    
    @PostMapping(value = "/exportConfirmer")
	public ReturnMsg exportConfirmer(String id, String confirmerUnits, String isConfirmer) throws Exception {
		// Unit names are resolved from confirmerUnits only when isConfirmer is "1"; otherwise an
		// empty name is stored. The confirmer settings are saved before the export, so they
		// persist even when the export returns null. A null path is returned as a failure saying
		// the data is not confirmer data.
		String confirmerUnitsName = "";
	    if("1".equals(isConfirmer)) {
		    //通过ids获取单位名称集合
		    confirmerUnitsName =  managedPersonNewService.searchUnitByIds(confirmerUnits);
	    }
	    //先保存阅签人信息
	    managedPersonNewService.updateConfirmer(id, confirmerUnits, confirmerUnitsName, isConfirmer);
	    String filePath = managedPersonNewService.exportConfirmer(id, confirmerUnits, isConfirmer);
	    if(filePath !=null) {
	        Map<String,Object> result=new HashMap<>();
	        result.put("path",filePath);
	        result.put("success",true);
	        return ReturnMsg.consSuccess(result);
	    }else {
	    	return ReturnMsg.consFail("导出失败，不是阅签人数据");
	    }
    }
    
    @PostMapping(value = "/updateConfirmer")
    public ReturnMsg updateConfirmer(String id, String confirmerUnits, String isConfirmer) throws Exception {
    	// Performs the same name lookup and save as exportConfirmer, without exporting, and
    	// returns the updated person.
    	String confirmerUnitsName = "";
	    if("1".equals(isConfirmer)) {
		    //通过ids获取单位名称集合
		    confirmerUnitsName =  managedPersonNewService.searchUnitByIds(confirmerUnits);
	    }
	    ManagedPerson person = managedPersonNewService.updateConfirmer(id, confirmerUnits, confirmerUnitsName, isConfirmer);
	    return ReturnMsg.consSuccess(person);
    }
    
    @PostMapping(value = "/exportPerson")
	public ReturnMsg exportPerson(int all, int year, String unitId, String unitName, String ids) throws Exception {
    	// Exception40 from the service becomes a failure message; other exceptions propagate.
    	try {
    		String filePath = managedPersonNewService.exportPerson(all, year, unitId, unitName, ids);
	    	Map<String,Object> result=new HashMap<>();
	        result.put("path",filePath);
	        result.put("success",true);
	        return ReturnMsg.consSuccess(result);
    	}catch(Exception40 e) {
    		return ReturnMsg.consFail(e.getMessage());
    	}
    }
    @PostMapping(value = "/exportUnits")
	public ReturnMsg exportUnits() throws Exception {
    	String filePath = managedPersonNewService.exportUnits();
    	Map<String,Object> result=new HashMap<>();
        result.put("path",filePath);
        result.put("success",true);
        return ReturnMsg.consSuccess(result);
    }
    
    @PostMapping("/savePersonCheck")
    public ReturnMsg savePersonCheck(String id, String sourceFrom, String unitId, String unitName,String a0101,String a0184,String a0192,int year) throws ApiException{
    	// Decides whether a person may be saved. All persons of the same year with the same a0184
    	// are loaded, but only the first match is compared. type "0" lets saving proceed and type
    	// "1" blocks it with a message. The returned id tells savePerson which record to save as.
    	Example example=new Example(ManagedPerson.class);
        Example.Criteria ecc = example.createCriteria();
        ecc.andEqualTo("year",year).andEqualTo("a0184",a0184);
        //判断同年份是否已有该身份证号的人员；在本单位已有则不保存
        List<ManagedPerson> mp = managedPersonService.selectByExample(example);
        String type = "0";//默认为可以保存
        String message = "";
        if(mp!=null && mp.size()>0) {
        	//如果是编辑人员，则先check原数据和修改后保存的数据是否是不同人
        	if("3".equals(sourceFrom) && StringUtils.isNotEmpty(id)) {
        		ManagedPerson person = managedPersonService.selectByPrimaryKey(id);  
        		if(person != null && person.getA0101().equals(mp.get(0).getA0101()) && person.getA0184().equals(mp.get(0).getA0184())) {
        			Map<String,Object> result=new HashMap<>();
                    result.put("type", type);
        		    result.put("message",message);
        		    result.put("id",id);
        		    return ReturnMsg.consSuccess(result,message);
        		}
        	}
        	// A match in the target unit blocks the save. A match in another unit allows it, and
        	// that record's id is returned so the save reuses it. Example: the number exists under
        	// unit B while saving into A, so type stays "0" and id becomes B's record id.
        	if(mp.get(0).getWorkUnitId().equals(unitId)) {
        		type = "1";
        	    message = "该报告人在"+unitName+"单位已存在，无法保存。";
        	}else {
        		type = "0";
            	message = "";
            	id = mp.get(0).getId();
        	}      	
        }
        Map<String,Object> result=new HashMap<>();
        result.put("type", type);
	    result.put("message",message);
	    result.put("id",id);
        return ReturnMsg.consSuccess(result,message);      
    }
   
    @PostMapping("/savePerson")
    public ReturnMsg savePerson(String id, String sourceFrom, String unitId, String unitName,String a0101,String a0184,String a0192,String remark,int year, String oldId) throws ApiException{
    	//来源不是3时，先删除原数据
    	if(!"3".equals(sourceFrom) && StringUtils.isNotEmpty(id)) {
    		managedPersonService.deleteByPrimaryKey(id);
    	}
    	//如果修改前的人与修改后人的id不同，则删除oldid
    	if(!StringUtils.equals(id, oldId)){
    		managedPersonService.deleteByPrimaryKey(oldId);
		} 	
    	ManagedPerson p = managedPersonNewService.add(id,sourceFrom,unitId,unitName,a0101,a0184,a0192,remark,year);
        return ReturnMsg.consSuccess(p);
    }
    
    /**
     * 编辑管理人员
     */
    @PostMapping(value = "/edit")
    public ReturnMsg edit(String id, String a0192, String remark) throws ApiException{
    	ManagedPerson p = managedPersonNewService.edit(id, a0192, remark);
        return ReturnMsg.consSuccess(p);
    }

    /**
     * Matches by exact unit name against the full unit list, which is reloaded on each call.
     * Returns the first match's id, or null when no unit matches.
     */
    private String getUnitIdByName(String name) {
        final List<IUnitListDto> unitList = unitService.getList(new HashMap<>());
        for (IUnitListDto unit : unitList) {
            if (StringUtils.equals(name, unit.getName())) {
                return unit.getId();
            }
        }
        return null;
    }

    /**
     * 初始化导入
     */
    @PostMapping("/initImport")
    public ReturnMsg initImport(MultipartFile file, Integer year) throws Exception {

        // Unit names that matched no unit are cached here. Later rows naming them are skipped
        // without reloading the unit list, and the set is returned to the caller.
        final Set<String> notExistUnit = new HashSet<>();
        int totalCount = 0;
        // 第一步：读取excel，创建对象
        try (final Workbook wb = WorkbookFactory.create(file.getInputStream());) {
            // 获取工作薄第一个sheet的对象
            final Sheet sheet = wb.getSheetAt(0);
            final int lastRowNum = sheet.getLastRowNum();
            Row row = null;

            // Row 0 is the header and is skipped. getLastRowNum is the zero-based index of the
            // last row, so the loop includes it. Rows never written come back null and are
            // skipped.
            for (int i = 1; i <= lastRowNum; i++) {

                row = sheet.getRow(i);
                if (row == null) {
                    continue;
                }
                // Columns are read in fixed order: a0101, a0184, a0192 and unit name. Line breaks
                // are removed and the text trimmed.
                String a0101 = getCell(row, 0);
                if(StringUtils.isNotEmpty(a0101)) {
                	a0101 = a0101.replace("\n", "").trim();
                }
                String a0184 = getCell(row, 1);
                if(StringUtils.isNotEmpty(a0184)) {
                	// a0184 is also upper-cased, so values that differ only in letter case match
                	// in the delete below.
                	a0184 = a0184.replace("\n", "").trim().toUpperCase();
                }
                String a0192 = getCell(row, 2);
                if(StringUtils.isNotEmpty(a0192)) {
                	a0192 = a0192.replace("\n", "").trim();
                }
                String unitName = getCell(row, 3);
                if(StringUtils.isNotEmpty(unitName)) {
                	unitName = unitName.replace("\n", "").trim();
                }

                // Rows missing a0101 or a0184, or with a blank unit name, are skipped without
                // being counted or reported.
                if (StringUtils.isEmpty(a0101) || StringUtils.isEmpty(a0101.trim())) {
                    continue;
                }
                if (StringUtils.isEmpty(a0184) || StringUtils.isEmpty(a0184.trim())) {
                    continue;
                }
                if (StringUtils.isEmpty(unitName.trim())) {
                    continue;
                }

                String unitId = "";
                // A unit name already known to be missing skips the row at once. A newly missing
                // name is recorded and also skips the row.
                if (!notExistUnit.contains(unitName)) {
                    unitId = getUnitIdByName(unitName);
                    if (StringUtils.isBlank(unitId)) {
                        notExistUnit.add(unitName);
                        continue;
                    }
                } else {
                    continue;
                }

                {
                    // 删除同年份同名同证的人员数据
                    final Example example = new Example(ManagedPerson.class);
                    final Example.Criteria ecc = example.createCriteria();
                    ecc.andEqualTo("year", year).andEqualTo("a0101", a0101).andEqualTo("a0184", a0184);
                    managedPersonNewService.deleteByExample(example);
                }


                ManagedPerson p = new ManagedPerson();
                p.setYear(year);
                p.setA0101(a0101);
                p.setA0184(a0184);
				p.setA0192(a0192);
				// Imported persons get init type "2" and source "3", the source value that
				// savePerson and savePersonCheck treat specially. They are tied to the current
				// user's organization.
				p.setInitType("2");
                p.setSourceFrom("3");
                p.setWorkUnit(unitName);
                p.setWorkUnitId(unitId);
                p.setSysUnit(AuthUtil.getUser().getOrgId());
                p.setCreateDate(new Date());
                p.setId(GuidUtil.get());
                managedPersonNewService.insert(p);
                
                totalCount++;
                
            }
            return ReturnMsg.consSuccess(notExistUnit).setMsg("成功导入" + totalCount  + "条数据");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    private String getCell(Row row, int i) {
        // row.getCell returns null for an absent cell, and that null is passed to ExcelUtil as is.
        return ExcelUtil.getCellValue(row.getCell(i));
    }

    @PostMapping("/changeUnit")
    public ReturnMsg changeUnit(String ids, String unitId, String unitName) {

        // All three parameters must be non-blank. Each comma-separated id gets a selective update,
        // so only the unit id, unit name and init type "2" set here are written.
        if (StringUtils.isBlank(ids) || StringUtils.isBlank(unitId) || StringUtils.isBlank(unitName)) {
            return ReturnMsg.consFail("参数缺失");
        }

        String[] split = ids.split(",");
        for (String id : split) {
            ManagedPerson managedPerson = new ManagedPerson();
            managedPerson.setId(id);
            managedPerson.setWorkUnitId(unitId);
			managedPerson.setWorkUnit(unitName);
			managedPerson.setInitType("2");
            managedPersonNewService.updateByPrimaryKeySelective(managedPerson);
        }
        return ReturnMsg.consSuccess();
    }
    @PostMapping("/exportInternalRank")
    public ReturnMsg exportInternalRank() throws Exception {
        String filePath = managedPersonNewService.exportInternalRank();
        Map<String,Object> result=new HashMap<>();
        result.put("path",filePath);
        result.put("success",true);
        return ReturnMsg.consSuccess(result);
    }

    @PostMapping("/checkUkey")
    public ReturnMsg checkUkey(String type, String id) throws Exception {
        try {
        	// A null or "0" type runs the check without arguments; any other type goes to the
        	// two-argument check together with id.
        	if ("0".equals(type) || type == null) {
        		return ReturnMsg.consSuccess(managedPersonUkeyService.checkUkey());
			}else {
				return ReturnMsg.consSuccess(managedPersonUkeyService.checkUkey(type, id));
			}
		} catch (UkeyException e) {
			//type为1时，未初始化的错误不报错
			if(UkeyUtils.fileMkNoInitError(e) && "1".equals(type)) {
				return ReturnMsg.consSuccess();
			}
            return ukeyError(e);
        }    	
    }
    
    @PostMapping("/createReportUkey")
    public ReturnMsg createReportUkey(String id) throws Exception {
    	try {
    		// The unit name is read inside the try, but a failure there is not a UkeyException and
    		// propagates.
    		String unitName = AuthUtil.getUser().getUnit().getUnitName();
            managedPersonUkeyService.createReportUkey(id, unitName);
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    	
        return ReturnMsg.consSuccess("操作成功");
    }

    @PostMapping("/resetPwdReportUkey")
    public ReturnMsg resetPwdReportUkey() throws Exception {
    	try {
            managedPersonUkeyService.resetPwdReportUkey();
        } catch (UkeyException e) {
            return ukeyError(e);
        }
        return ReturnMsg.consSuccess("操作成功");
    }

    @PostMapping("/clearReportUkey")
    public ReturnMsg clearReportUkey() throws Exception {
    	try {
            managedPersonUkeyService.clearReportUkey();
        } catch (UkeyException e) {
            return ukeyError(e);
        }
        return ReturnMsg.consSuccess("操作成功");
    }

    /**
     * Maps four known UkeyException codes to user messages; GRSX_MESAGE keeps the exception's own
     * text. These are returned as failures with status 41. Any other code is rethrown, so
     * unexpected Ukey errors reach the caller as exceptions. Each UkeyException caught in this
     * controller passes through here.
     */
    private ReturnMsg ukeyError(UkeyException e) throws UkeyException {
        String message = "";
        switch (e.getCode()) {
        	case "GRSX_MESAGE":
        		message = e.getMessage();
        		break;
            case "UKEY_NOT_INITIALIZED":
                message = "Ukey中没有数据，请先写入基础信息或历史数据";
                break;
            case "UKEY_HAD_CLEAN":
                message = "该Ukey已经清除过数据";
                break;
            case "UKEY_NOT_FOUND":
                message = "识别不到Ukey";
                break;
            default:
                throw e;
        }
        ReturnMsg returnMsg = ReturnMsg.consFail(message);
        returnMsg.setStatus(41);
        e.printStackTrace();
        return returnMsg;
    }
    @PostMapping("/importConfirmUkey")
    public ReturnMsg importConfirmUkey(@RequestParam(value = "file", required = false) List<MultipartFile> file, String id) throws Exception {
    	try {
    		// The service reports its outcome as text. A message starting with 操作失败 or containing
    		// "，其中" is returned as a failure with status 42, distinct from the 41 used for Ukey
    		// errors.
    		String msg = managedPersonUkeyService.importConfirmUkey(file,id);
    		if(msg.startsWith("操作失败") || msg.contains("，其中")) {
    			ReturnMsg returnMsg = ReturnMsg.consFail(msg);
    			returnMsg.setStatus(42);
                return returnMsg;
    		}
    		return ReturnMsg.consSuccess(msg);
    	}catch (UkeyException e) {
            return ukeyError(e);
		}  	
    }
    
    @PostMapping("/importConfirmNoPersonUkey")
    public ReturnMsg importConfirmNoPersonUkey(@RequestParam(value = "file", required = false) List<MultipartFile> file) throws Exception {
    	try {
    		// Applies the same status-42 text rule as importConfirmUkey.
    		String msg = managedPersonUkeyService.importConfirmNoPersonUkey(file);
    		if(msg.startsWith("操作失败") || msg.contains("，其中")) {
    			ReturnMsg returnMsg = ReturnMsg.consFail(msg);
    			returnMsg.setStatus(42);
                return returnMsg;
    		}
    		return ReturnMsg.consSuccess(msg);
    	}catch (UkeyException e) {
            return ukeyError(e);
		}  	
    }

    @PostMapping("/exportConfirmUkey")
    public ReturnMsg exportConfirmUkey(@RequestParam(value = "file", required = false) List<MultipartFile> file) throws Exception {
        try {
            // The result map carries the path and a success flag, and the response carries a
            // success message.
            String path = managedPersonUkeyService.exportConfirmUkey();
            Map<String,Object> result=new HashMap<>();
            result.put("path",path);
            result.put("success",true);
            return ReturnMsg.consSuccess(result,"操作成功");
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    }
    
    @PostMapping("/exportConfirmedUkey")
    public ReturnMsg exportConfirmedUkey(@RequestParam(value = "file", required = false) List<MultipartFile> file) throws Exception {
        try {
            String path = managedPersonUkeyService.exportConfirmedUkey();
            Map<String,Object> result=new HashMap<>();
            result.put("path",path);
            result.put("success",true);
            return ReturnMsg.consSuccess(result,"操作成功");
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    }

    @PostMapping("/importUnitUkey")
    public ReturnMsg importUnitUkey() throws Exception {
        try {
            managedPersonUkeyService.importUnitUkey();
        } catch (UkeyException e) {
            return ukeyError(e);
        }
        return ReturnMsg.consSuccess("操作成功");
    }

    @PostMapping("/importUnitFileUkey")
    public ReturnMsg importUnitFilekey(MultipartFile file) throws Exception{
        try {
            managedPersonUkeyService.importUnitFilekey( file);
        } catch (UkeyException e) {
            return ukeyError(e);
        }
        return ReturnMsg.consSuccess("操作成功");
    }
    @PostMapping("/importInternalRankFileUkey")
    public ReturnMsg importInternalRankFileUkey(MultipartFile file) throws Exception{
        try {
            managedPersonUkeyService.importInternalRankFileUkey(file);
        } catch (UkeyException e) {
            return ukeyError(e);
        }
        return ReturnMsg.consSuccess("操作成功");
    }

    @PostMapping("/exportBackupUkey")
    public ReturnMsg exportBackupUkey() throws Exception {
        try {
            String path = managedPersonUkeyService.exportBackupUkey();
            Map<String,Object> result=new HashMap<>();
            result.put("path",path);
            result.put("success",true);
            return ReturnMsg.consSuccess(result,"操作成功");
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    }


    @PostMapping("/importBackupUkey")
    public ReturnMsg importBackupUkey(MultipartFile file) throws Exception{
        try {
        	// The backup import is tagged with the current user's unit name, read before the
        	// service call.
        	String unitName = AuthUtil.getUser().getUnit().getUnitName();
            managedPersonUkeyService.importBackupUkey(unitName,file);
        } catch (UkeyException e) {
            return ukeyError(e);
        }
        return ReturnMsg.consSuccess("操作成功");
    }

    @PostMapping("/importInternalRankUkey")
    public ReturnMsg importInternalRankUkey() throws Exception {
        try {
            managedPersonUkeyService.importInternalRankUkey();
        } catch (UkeyException e) {
            return ukeyError(e);
        }
        return ReturnMsg.consSuccess("操作成功");
    }

    @PostMapping("/importConfirmerUkey")
    public ReturnMsg importConfirmerUkey(String id) throws Exception {
        try {
            managedPersonUkeyService.importConfirmerUkey(id);
        } catch (UkeyException e) {
            return ukeyError(e);
        }
        return ReturnMsg.consSuccess("操作成功");
    }
    
    @PostMapping("/importConfirmerFileUkey")
    public ReturnMsg importConfirmerFileUkey(MultipartFile file) throws Exception {
        try {
            managedPersonUkeyService.importConfirmerFileUkey(file);
        } catch (UkeyException e) {
            return ukeyError(e);
        }
        return ReturnMsg.consSuccess("操作成功");
    }

    @PostMapping("/createReportFileUkey")
    public ReturnMsg createReportFileUkey(MultipartFile file) throws Exception  {
    	try {
    		String unitName = AuthUtil.getUser().getUnit().getUnitName();
            managedPersonUkeyService.createReportFileUkey(unitName, file);
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    	
        return ReturnMsg.consSuccess("操作成功");
    }

    @PostMapping("/importCheck4Ukey")
    public ReturnMsg importCheck4Ukey(String reportType) throws Exception {
        try {
            // The service's UkeyImportDTO list is returned as is, with a success message.
            List<UkeyImportDTO> result = managedPersonUkeyService.importCheck4Ukey(reportType);
            return ReturnMsg.consSuccess(result,"操作成功");
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    }

    @PostMapping("/getFileListUkey")
    public ReturnMsg getFileListUkey() throws Exception {
        try {
            List<UkeyImportDTO> result = managedPersonUkeyService.getFileListUkey();
            return ReturnMsg.consSuccess(result,"操作成功");
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    }
    @PostMapping("/deleteFileUkey")
    public ReturnMsg deleteFileUkey(String list) throws Exception {
        try {
        	// list is passed through unparsed; its format is left to the service.
        	managedPersonUkeyService.deleteFileUkey(list);
            return ReturnMsg.consSuccess("操作成功");
        } catch (UkeyException e) {
            return ukeyError(e);
        }
    }
    
    /**
     * RequestMapping without a method accepts any HTTP method, unlike the POST-only endpoints
     * around it.
     */
    @RequestMapping("/getHisReportPath")
    @ResponseBody
    public ReturnMsg getHisReportPath(String basicInfoId) throws Exception {
        return ReturnMsg.consSuccess(managedPersonNewService.getHisReportPath(basicInfoId), "获取原件成功");
    }
    
    @ApiOperation(value = "根据basicinfoId查询报告人补填补报信息")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "基本情况id", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "supplyDate", paramType = "query", value = "补填补报日期", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/getSupplyReason")
    public ReturnMsg getSupplyReason( String basicinfoId, String supplyDate) {

        // Both parameters are required; a blank value throws ApiException instead of returning a
        // failure message.
        if (StringUtils.isBlank(basicinfoId)
            || StringUtils.isBlank(supplyDate)) {
            throw new ApiException("参数错误");
        }

        // supplyDate must be in yyyy-MM-dd form. The same string is reused below for the fallback
        // text.
        Date parse = DateUtils.parse(supplyDate, "yyyy-MM-dd");
        List<SupplyReportPojo> supplyReportList = managedPersonNewService.getSupplyReportList(basicinfoId, parse);
        SupplyReportDto supplyReportDto = new SupplyReportDto();
        if (CollectionUtils.isNotEmpty(supplyReportList)) {
        	// Sorts by creation date, newest first with null dates last, and copies the newest
        	// record into the DTO. Example: records dated day 1, day 3 and null sort as 3, 1,
        	// null, so the day-3 record is used.
        	supplyReportList.sort(Comparator.comparing(SupplyReportPojo::getCreateDate,
                	Comparator.nullsLast(Comparator.reverseOrder()))); 
            BeanUtil.copyProperties(supplyReportList.get( 0), supplyReportDto);
        }else {
        	supplyReportDto = null;
        }
        String supplyMsg="";
        // A non-blank stored showMsg is used as is. Otherwise the text is the input date with
        // dashes turned into dots followed by 补报。, so YYYY-MM-DD becomes YYYY.MM.DD补报。.
        if (supplyReportDto!=null && StringUtils.isNotBlank(supplyReportDto.getShowMsg())) {
			supplyMsg=supplyReportDto.getShowMsg();
		}else {
			supplyMsg=supplyDate.replace("-", ".") + "补报。";
		}
        ReturnMsg t_rtn = ReturnMsg.consSuccess(supplyMsg, "查询成功");
        return t_rtn;
    }
}
