/*
 * REST endpoints that search the timely-report records by report category and export them to an
 * Excel file. Both endpoints check the request for a non-blank typeFlag, then build one
 * query-parameter map in the same order: creator filters from the logged-in user, then the DTO's
 * own fields, then the values added by AesUtil and SecurityUtil. The search asks the service for a
 * row count and fetches a page only when it is positive. The export fetches every matching row,
 * maps typeFlag to a DTO class through getDtoClass, and builds the file name, title and
 * three-level header from that class's Swagger annotations before EasyExcel writes the file.
 */
package com.telvirel.personalmatters.inputreport.api.duly.query;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.write.builder.ExcelWriterBuilder;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.easyexcel.CustomColumnWidthStyleStrategy;
import com.telvirel.personalmatters.common.easyexcel.CustomRowHeightStyleStrategy;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyAgencyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyCriminalDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyCriminalResultDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyEmployDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyFamilyChangeDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyFirstMatterDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyHonorDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyInstigateDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyIntermarryFsDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyIntermarryHmtDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyInvitationDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyLoseTrustDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyMediaInterviewDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyNoMatterDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyOverdueDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyPassportDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyPassportNoDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyQueryDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulySeriousIllnessDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulySocialAccountDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyStockBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyWorkAvoidDto;
import com.telvirel.personalmatters.inputreport.service.duly.query.DulyQueryService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.formula.functions.T;
import org.assertj.core.util.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags ="信息查询-及时报告专项定位查询")
@RestController
@RequestMapping("/API/dulyQuery")
public class DulyQueryController {
	
	/**
	 * Runs the count and list queries; both endpoints pass it the same kind of filter map.
	 */
	@Autowired
	private DulyQueryService dulyQueryService;
	
	@ApiOperation("及时报告专项定位查询-检索")
	@ApiImplicitParams(value={
			@ApiImplicitParam(name="pager",paramType="query",value="分页信息",required=false,dataTypeClass=Pager.class),
			@ApiImplicitParam(name="dulyQueryDto", paramType="query", value="startYear: 开始年份；" + "endYear: 结束年份；" + 
					"startReportDate: 开始报告日期；" + "endReportDate: 结束报告日期；" +  "name: 姓名；" + "idCard：身份证号；" +
	                "typeFlag：及时报告填报项；", required=false,dataTypeClass=DulyQueryDto.class)
	})
	@PostMapping("/getDulyQueryList")
	public ReturnPageMsg getDulyQueryList(Pager pager,DulyQueryDto dulyQueryDto) {
		//验证参数有效性
		if(dulyQueryDto==null) {
			return ReturnPageMsg.consFail("参数错误");
		}
		// typeFlag selects the report category; a missing or blank value is rejected before any
		// user or service lookup.
		String typeFlag=dulyQueryDto.getTypeFlag();
		if(StringUtils.isBlank(typeFlag)) {	
			return ReturnPageMsg.consFail("参数错误");
		}
		
		int rowCount=0;
		List list=new ArrayList();
		Map<String,Object> queryParam=new HashMap<>();
		LoginUser user= AuthUtil.getUser();
		// Only the first data role is read, so the user must have at least one.
		String roleType= user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
		//部署版本为0时只能查询本人信息
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			// With NETWORK_VERSION "0" every user is limited to their own records whatever their
			// role; otherwise only data role "0" is.
			queryParam.put("createBy", user.getUserId());
		}else {
			if("0".equals(roleType)) {
				//只能查询自己信息
				queryParam.put("createBy", user.getUserId());
			}
		}
        // 开关开启时，gbc账号按统一创建人查询
        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))) {
        	// Runs after the own-record filter, so for a matching account it overwrites createBy
        	// with a fixed shared creator id. For example, gbc3 gets the shared createBy plus an
        	// attirtubeValue filter on its show name, while gbc1 gets only the shared createBy.
        	String[] gbcUser = {"gbc1","gbc2","gbc3","gbc4","gbc5","gbc6"};
        	if(Arrays.asList(gbcUser).contains(user.getUsername())) {
        		if(!"gbc1".equals(user.getUsername())) {
        			queryParam.put("attirtubeValue", user.getShowname());
        		}
        		queryParam.put("createBy", "0953537b4ae27537641c00");
        	}
        	// 指定角色同样按统一创建人查询
        	if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
        		// A user with this role id gets the same shared creator filter even if the
        		// username is not in the list above.
        		queryParam.put("createBy", "0953537b4ae27537641c00");
        	}
        }
		Map<String, Object> requestMap=MapUtils.object2Map(dulyQueryDto);
		// The DTO's entries are added after the access filters, so a key present in both maps ends
		// up with the DTO's value.
		queryParam.putAll(requestMap);
		
		//数据安全设置
		AesUtil.addSecret(queryParam);
		// Security values are added last, after all user and request filters are in place.
		SecurityUtil.addSecurityParam(queryParam);
				
		//查询数量
		rowCount=dulyQueryService.getDulyQueryCount(queryParam);
		// The count runs first. With zero rows the page query is skipped and the response carries
		// rowCount 0 and an empty list. Paging keys from pager.initPage are added only for the
		// list query.
		if(rowCount>0) {
			//分页设置
			queryParam.putAll(pager.initPage());
			list=dulyQueryService.getDulyQueryList(queryParam);
		}
		return ReturnPageMsg.consSuccess(rowCount, list, "查询成功");
	
	}
	
	
	@ApiOperation("及时报告专项定位查询-导出Excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name="dulyQueryDto", paramType="query", value="startYear: 开始年份；" + "endYear: 结束年份；" + 
			"startReportDate: 开始报告日期；" + "endReportDate: 结束报告日期；" +  "name: 姓名；" + "idCard：身份证号；" +
            "typeFlag：及时报告填报项；", required=false,dataTypeClass=DulyQueryDto.class)
    })
    @PostMapping("/exportDulyQueryList")
    public ReturnMsg getDulyQueryList(DulyQueryDto dulyQueryDto,@Nullable String secret) throws IOException {
        //验证参数有效性
        if(dulyQueryDto==null) {
            // Same validation as the search, but the failure is a plain ReturnMsg.
            return ReturnMsg.consFail("参数错误");
        }
        String typeFlag=dulyQueryDto.getTypeFlag();
        if(StringUtils.isBlank(typeFlag)) { 
            return ReturnMsg.consFail("参数错误");
        }
		Map<String,Object> queryParam=new HashMap<>();
		LoginUser user=AuthUtil.getUser();
		//数据角色
		String roleType=user.getDataRoleList().get(0);
		//查询参数设置
			Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
	        //部署版本为0时只能查询本人信息
	        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
				// Same creator and role rules as the search, so an export returns only rows the
				// user could find there.
				queryParam.put("createBy", user.getUserId());
			}else {
				if("0".equals(roleType)) {
					//只能查询自己信息
					queryParam.put("createBy", user.getUserId());
				}
			}
	        // 开关开启时，gbc账号按统一创建人查询
	        if("1".equals(user.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))) {
	        	String[] gbcUser = {"gbc1","gbc2","gbc3","gbc4","gbc5","gbc6"};
	        	if(Arrays.asList(gbcUser).contains(user.getUsername())) {
	        		if(!"gbc1".equals(user.getUsername())) {
	        			queryParam.put("attirtubeValue", user.getShowname());
	        		}
	        		queryParam.put("createBy", "0953537b4ae27537641c00");
	        	}
	        	// 指定角色同样按统一创建人查询
	        	if("66e2d1e2eb785ebe14f8bd".equals(user.getRoleId())) {
	        		queryParam.put("createBy", "0953537b4ae27537641c00");
	        	}
	        }
		Map<String, Object> requestMap=MapUtils.object2Map(dulyQueryDto);
		queryParam.putAll(requestMap);
		//数据安全设置
		AesUtil.addSecret(queryParam);
		SecurityUtil.addSecurityParam(queryParam);
				
        // No paging parameters are added, so the export holds every matching row.
        List list = dulyQueryService.getDulyQueryList(queryParam);
        
        // 删除旧文件
        String delPath = PathUtils.getDecodedClassPath() + 
						"static"+ File.separator +
						"informationQuery" + File.separator +
						"dulyQuery" + File.separator +
						user.getUserId();
        // The current user's folder under dulyQuery is removed on every export, so only that user's
        // files written after this call stay on disk.
        FileUtils.delDirectory(delPath);
        
        // The DTO class fixes both the columns EasyExcel fills from each row and the title and
        // file name read from its ApiModel annotation.
        Class<T> clazz = getDtoClass(typeFlag);
        String head = getHeadInfo(clazz);
        // The name starts with a prefix derived from the highest security class found in the rows,
        // followed by the DTO's ApiModel value and ".xls"; for a DTO whose value is "X", the
        // result is that prefix followed by "X.xls".
        String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(list)) + getFileName(clazz) + ".xls";		              
        // This relative path is what the client receives. The absolute file is the same path under
        // the decoded class path, inside the per-user folder cleared above.
        String path = "static" + File.separator +
    				"informationQuery" + File.separator + 
    				"dulyQuery" + File.separator + 
    				user.getUserId() + File.separator + 
    				fileName;                  
		String filePath = PathUtils.getDecodedClassPath() + path;
		FileUtils.createNewPermittedFile(filePath);

		// The head row height of 50 applies to row index 0, the title row that getExcelHead puts
		// above the group and column rows.
		ExcelWriterBuilder excelWriterBuilder = EasyExcel.write(filePath,clazz)
				.registerWriteHandler(EasyExcelUtil.cellStyleStrategy2())
				.registerWriteHandler(EasyExcelUtil.customCellStyleStrategy())
				.registerWriteHandler(new CustomRowHeightStyleStrategy().setHeadRowHeight(0, 50))
				.head(getExcelHead(head,clazz));
		// Outside the FB version, column index 0 is given a width of 0. That column is the 密级
		// column in the header built by getExcelHead.
		if(!SecurityUtil.isFBVersion()) {
        	excelWriterBuilder.registerWriteHandler(new CustomColumnWidthStyleStrategy().setColumnWidth(0, 0));
        }
		
		// The file is written even when the list is empty, so the returned path always points to a
		// file holding at least the header.
		excelWriterBuilder
				.sheet("sheet1")
				.doWrite(list);
		// Runs after EasyExcel has finished the file, passing the optional secret and the file
		// path.
		ExcelUtil.addTop(secret, filePath);
		Map<String,Object> returnMap=new HashMap<>();
		returnMap.put("path", path);
		returnMap.put("filename", fileName);
		String msg="";
		// The success flag and message depend only on whether any rows were found; the response
		// itself is always consSuccess.
		if(list.size()>0) {
			returnMap.put("success", true);
			msg="导出成功！";
		}else {
			returnMap.put("success", false);
			msg="无记录可导出！";
		}
	   return ReturnMsg.consSuccess(returnMap, msg);
    
    }
	
	
	 //指定表的DTO映射
    private Class<T> getDtoClass(String typeFlag) {
        
        Class clazz = null;
        switch (typeFlag) {
        case "a0" : clazz=DulyOverdueDto.class;
            break;
        case "a1" : clazz=DulyMarriageDto.class;
            break;
        case "a2" : clazz=DulyFamilyChangeDto.class;
            break;
        case "a3-1" : clazz=DulyIntermarryFsDto.class;
            break;
        case "a3-2" : clazz=DulyIntermarryHmtDto.class;
            break;
        case "a4-1" : clazz=DulyAbroadNoDto.class;
            break;
        case "a4-2" : clazz=DulyAbroadDto.class;
            break;
        case "a4-3" : clazz=DulyPassportNoDto.class;
            break;
        case "a4-4" : clazz=DulyPassportDto.class;
            break;
        case "a5-1" : clazz=DulyEmigrateDto.class;
            break;
        case "a5-2" : clazz=DulyStationedAbroadDto.class;
            break;
        case "a6" : clazz=DulyEmployDto.class;
            break;
        case "a7-1" : clazz=DulyBusinessDto.class;
            break;
        case "a7-2" : clazz=DulyAgencyBusinessDto.class;
            break;
        case "a7-3" : clazz=DulyStockBusinessDto.class;
            break;
        case "a8" : clazz=DulyWorkAvoidDto.class;
            break;
        case "a9" : clazz=DulySeriousIllnessDto.class;
            break;
        case "a10" : clazz=DulyCriminalDto.class;
            break;
        case "a11" : clazz=DulyCriminalResultDto.class;
            break;
        case "a12" : clazz=DulyLoseTrustDto.class;
            break;
        case "a13" : clazz=DulySocialAccountDto.class;
            break;
        case "a14" : clazz=DulyNoMatterDto.class;
            break;
        case "b1" : clazz=DulyMediaInterviewDto.class;
            break;
        case "b2" : clazz=DulyHonorDto.class;
            break;
        case "b3" : clazz=DulyInvitationDto.class;
            break;
        case "b4" : clazz=DulyInstigateDto.class;
            break;
        case "b5" : clazz=DulyFirstMatterDto.class;
            break;
        default:
            break;
        }

        return clazz;
    }
    
    /**
     * Uses the ApiModel value of the DTO class as the file name, or the fixed query title when the
     * class has no ApiModel annotation.
     */
    private String getFileName (Class<T> clazz) {
        String fileName = "及时报告专项定位查询";
        if(clazz.isAnnotationPresent(ApiModel.class)) {
            fileName = clazz.getDeclaredAnnotation(ApiModel.class).value();
        }
        return fileName;
    }
    
    /**
     * Same fallback as getFileName, but reads the ApiModel description, which becomes the top
     * title row of the sheet.
     */
    private String getHeadInfo(Class<T> clazz) {
        String headInfo = "及时报告专项定位查询";
        if(clazz.isAnnotationPresent(ApiModel.class)) {
            headInfo = clazz.getDeclaredAnnotation(ApiModel.class).description();
        }
        return headInfo;
    }
    
    /**
     * Builds the header as one three-item list per column: sheet title, group label, column label.
     * EasyExcel merges equal adjacent header cells by default, so the title spans every column.
     */
    private List<List<String>> getExcelHead(String fileName, Class<T> clazz) {
        
	    List<List<String>> headTitles = Lists.newArrayList();
	    
	    String head1 = fileName;
	    // The first two columns repeat their own label at the group level, so each of their cells
	    // spans both lower header rows.
	    String head2x = "密级";
	    String head20 = "姓名";
	    String head21 = "干部基本信息";
	    String head22 = "有关事项信息";
	    
	    // The twelve fixed columns come first, so each DTO must list its matching fields first for
	    // the data to line up under them.
	    headTitles.add(Lists.newArrayList(head1, head2x, "密级"));
	    headTitles.add(Lists.newArrayList(head1, head20, "姓名"));
	    headTitles.add(Lists.newArrayList(head1, head21, "身份证号"));
	    headTitles.add(Lists.newArrayList(head1, head21, "报告日期"));
	    headTitles.add(Lists.newArrayList(head1, head21, "工作单位"));
	    headTitles.add(Lists.newArrayList(head1, head21, "现任职务"));
	    headTitles.add(Lists.newArrayList(head1, head21, "标签"));
	    headTitles.add(Lists.newArrayList(head1, head21, "职务层次"));
	    headTitles.add(Lists.newArrayList(head1, head21, "职级"));
	    headTitles.add(Lists.newArrayList(head1, head21, "人员类别"));
	    headTitles.add(Lists.newArrayList(head1, head21, "政治面貌"));
	    headTitles.add(Lists.newArrayList(head1, head21, "在职状态"));
	    // Adds one "有关事项信息" column for each declared field that has ApiModelProperty, using the
	    // annotation's value as its label, in the order getDeclaredFields returns them. A DTO with
	    // two such fields gets fourteen columns in all.
	    Field[] fields = clazz.getDeclaredFields();
	    Arrays.stream(fields).forEach(f -> {
            if(f.isAnnotationPresent(ApiModelProperty.class)) {
                ApiModelProperty annotation = f.getAnnotation(ApiModelProperty.class);
                headTitles.add(Lists.newArrayList(head1, head22, annotation.value()));
            }
        });
	    
	    return headTitles;
        
    }
}
