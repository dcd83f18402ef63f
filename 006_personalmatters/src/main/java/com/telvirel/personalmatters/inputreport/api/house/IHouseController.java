/*
 * REST endpoints under /API/iHouse maintain the house records of an annual report and run
 * house-address checks for a year. Add and modify follow the same path: they resolve the owner
 * name from spouse ids, save through IHouseService, then call updateSupply on the parent
 * basic-info record and pass an audit message to AuthUtil.setLogContent. Remove reads the record
 * and its parent report before deleting, because the audit message needs values that are gone
 * afterwards. The two listing endpoints turn stored source codes into display names. The two
 * address-check endpoints share one query: one writes the result rows to a compressed .xls file,
 * and the other returns only a flag.
 */
package com.telvirel.personalmatters.inputreport.api.house;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.house.dto.HouseList;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseDto;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.house.IHouseService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**   
 * @ClassName:  IHouseController   
 * @Description:年度集中报告-11.房产情况（t_i_house）
 */
@Api(tags={"年度集中报告-11.房产情况（t_i_house）"})
@RestController
@RequestMapping("/API/iHouse")
public class IHouseController{
	// Backs every read and write of house rows, plus the sale-list and address-check queries.
	@Autowired
	private IHouseService iHouseService;
	
	@Autowired
	private IBasicinfoService iBasicinfoService;
	
	// Used only to turn a spouseId value into the owner display name stored on the house record.
	@Autowired
	private ISpouseService iSpouseService;
	
	// Loads parent basic-info records and formats the log head and the shortened address used in
	// audit messages.
	@Resource
	private AddLogsUtil addLogsUtil;
	
	/**  
	 * addIHouse 新增
	 * @param saveParam
	 * @return
	 * @throws ApiException 
	 */

	@ApiOperation("新增")
	@ApiImplicitParams({@ApiImplicitParam(name="saveParam",value="本人、配偶、共同生活的子女为所有权人或者共有人的房产情况",required=true,paramType="query", dataTypeClass = IHousePojo.class)})
	@PostMapping("/addIHouse")
	@Loginfo(operKind="1",operType="0")
	public ReturnMsg addIHouse(IHousePojo saveParam) throws ApiException{
		// The id is assigned here before the saleId comparison below, because that branch copies
		// this new id into saleId.
		saveParam.setId(GuidUtil.get());
		saveParam.setCreateBy(AuthUtil.getUser().getUserId());
		saveParam.setCreateDate(new Date());
		
		// getNameByIds may return the placeholder "@@其他@@", which is replaced with ownerInput. For
		// example, a returned "@@其他@@" with ownerInput "X" gives "X"; with a null ownerInput,
		// defaultString makes it "". When spouseId is blank, any name sent by the client is kept.
		if(StringUtils.isNotBlank(saveParam.getSpouseId())) {
			String name = iSpouseService.getNameByIds(saveParam.getSpouseId());
			name = name.replace("@@其他@@", StringUtils.defaultString(saveParam.getOwnerInput()));
			saveParam.setName(name);
		}
		//定义默认返回消息
		ReturnMsg t_rtn=ReturnMsg.consFail();
		// The null check comes first so equals is never called on null. When saleId equals
		// spouseId, saleId is replaced by this record's own new id.
		if(saveParam.getSaleId() != null && saveParam.getSaleId().equals(saveParam.getSpouseId())) {
			saveParam.setSaleId(saveParam.getId());
		}
		//保存并返回影响数据条数
		int t_modifyCount=this.iHouseService.insert(saveParam);
		// updateSupply and the audit message run only when the insert reported affected rows;
		// otherwise the default failure message is returned.
		if(t_modifyCount>0){
			//保存成功
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			// The message combines the parent report's type, year, A0101 and A0184 with the owner
			// name and shortened address taken from the request.
			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			String log = addLogsUtil.getLogHead(logsPojo.getReportType())+"新增房产情况成功，"+logsPojo.getYear()+"年度报告人"+logsPojo.getA0101()+"身份证号"+logsPojo.getA0184()+"，"+saveParam.getName()+"的"+addLogsUtil.getSubAddress(saveParam.getAddress())+"房产";
			AuthUtil.setLogContent(log);
			//返回成功消息
			t_rtn=ReturnMsg.consSuccess(saveParam,"保存成功");
		}
		//返回结果
		return t_rtn;
	}
	
	/**  
	 * removeIHouseById 通过主键删除
	 * @param id
	 * @return
	 * @throws ApiException 
	 */
	
	@ApiOperation("通过主键删除")
	@ApiImplicitParams({@ApiImplicitParam(name="id",value="数据id",required=true,paramType="query",dataTypeClass=String.class)})
	@PostMapping("/removeIHouseById")
	@Loginfo(operKind="3",operType="0")
	public ReturnMsg removeIHouseById(String id) throws ApiException{
		//校验
		if(StringUtils.isBlank(id)){
			// A blank id raises an exception here, while a missing record below only yields a
			// failure message.
			throw new ApiException("参数错误");
		}
		//定义默认返回消息
		ReturnMsg t_rtn=ReturnMsg.consFail();
		
		// Both lookups happen before the delete because the audit message needs the report fields
		// and the house's name and address.
		IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id,"t_i_house");
		IHousePojo t_house = this.iHouseService.getById(id);
		// If either the parent report or the house row is missing, nothing is deleted.
		if(null==pojo||null==t_house){
			t_rtn.setMsg("未找到相关数据");
			return t_rtn;
		}
		// The message is built now but handed to AuthUtil only after the delete succeeds, so
		// failed deletes set no content.
		String log = addLogsUtil.getLogHead(pojo.getReportType())+"删除"+pojo.getYear()+"年度报告人"+pojo.getA0101()+"身份证号"+pojo.getA0184()+"的房产情况，记录为"+t_house.getName()+"的"+addLogsUtil.getSubAddress(t_house.getAddress())+"房产";
		//根据主键删除
		int t_modifyCount=this.iHouseService.deleteById(id);
		if(t_modifyCount>0){
			//删除成功
			AuthUtil.setLogContent(log);
			//返回成功消息
			t_rtn=ReturnMsg.consSuccess();
		}
		//返回结果
		return t_rtn;
	}
	
	/**  
	 * modifyIHouse 更新
	 * @param saveParam
	 * @return
	 * @throws ApiException 
	 */
	
	@ApiOperation("更新")
	@ApiImplicitParams({@ApiImplicitParam(name="saveParam",value="本人、配偶、共同生活的子女为所有权人或者共有人的房产情况",required=true,paramType="query", dataTypeClass = IHousePojo.class)})
	@PostMapping("/modifyIHouse")
	@Loginfo(operKind="2",operType="0")
	public ReturnMsg modifyIHouse(IHousePojo saveParam) throws ApiException{
		//校验
		if(null==saveParam||StringUtils.isBlank(saveParam.getId())){
			throw new ApiException("参数错误");
		}
		// The name is resolved before the copy below, so the resolved name replaces the stored
		// one.
		if(StringUtils.isNotBlank(saveParam.getSpouseId())) {
			String name = iSpouseService.getNameByIds(saveParam.getSpouseId());
			name = name.replace("@@其他@@", StringUtils.defaultString(saveParam.getOwnerInput()));
			saveParam.setName(name);
		}
		//查询原对象
		IHousePojo t_old=this.iHouseService.getById(saveParam.getId());
		// Unlike getIHouseById, a missing record raises an exception here instead of returning a
		// failure message.
		if(null==t_old){
			//没有找到原对象
			throw new ApiException("未找到相关数据");
		}else{
			// When the submitted object differs from the stored one under IHousePojo.equals and
			// isCopy is "1", isfix is set to "1" so the copy carries it into t_old.
			if(!saveParam.equals(t_old)) {
				if("1".equals(saveParam.getIsCopy())) {
					saveParam.setIsfix("1");
				}
			}
			//复制属性
			BeanUtils.copyProperties(saveParam, t_old);
			//定义默认返回消息
			ReturnMsg t_rtn=ReturnMsg.consFail();
			// Spring's copyProperties copies every readable property, including nulls, so request
			// fields left null overwrite stored values. The update audit fields are set after the
			// copy so the request cannot override them.
			t_old.setUpdateBy(AuthUtil.getUser().getUserId());
			t_old.setUpdateDate(new Date());
			//保存并返回影响数据条数
			int t_modifyCount=this.iHouseService.update(t_old);
			if(t_modifyCount>0){
				//保存成功
				iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
				// The audit message uses the request's basicinfoId, name and address, which after
				// the copy equal t_old's values.
				IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
				String log = addLogsUtil.getLogHead(logsPojo.getReportType())+"编辑保存房产情况成功，"+logsPojo.getYear()+"年度报告人"+logsPojo.getA0101()+"身份证号"+logsPojo.getA0184()+"，"+saveParam.getName()+"的"+addLogsUtil.getSubAddress(saveParam.getAddress())+"房产";
				AuthUtil.setLogContent(log);
				//返回成功消息
				t_rtn=ReturnMsg.consSuccess();
			}
			//返回结果
			return t_rtn;
		}
	}
	
	/**  
	 * getIHouseById 通过主键获取
	 * @param id
	 * @return
	 * @throws ApiException 
	 */
	
	@ApiOperation("通过主键获取")
	@ApiImplicitParams({@ApiImplicitParam(name="id",value="数据id",required=true,paramType="query",dataTypeClass=String.class)})
	@PostMapping("/getIHouseById")
	public ReturnMsg getIHouseById(String id) throws ApiException{
		//校验
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		//定义默认返回消息
		ReturnMsg t_rtn=ReturnMsg.consFail();
		//根据主键获取对象
		IHousePojo t_pojo = this.iHouseService.getById(id);
		if(null!=t_pojo){
			//找到相应数据
			IHouseDto t_data = new IHouseDto();
			// The entity is copied into a DTO, and sourceType is then derived from the source code
			// through TranslateUtil.
			BeanUtils.copyProperties(t_pojo, t_data);
			t_data.setSourceType(TranslateUtil.getSourceTypeForHouse(t_data.getSource()));
			t_rtn=ReturnMsg.consSuccess(t_data,"查询成功");
		}else{
			//未找到相关对象
			t_rtn.setMsg("未找到相关数据");
		}
		//返回结果
		return t_rtn;
	}
	
	/**  
	 * getPageIHouse 获取分页数据
	 * @param pager
	 * @param iHouseListDto
	 * @return
	 * @throws ApiException 
	 */
	@ApiOperation("获取分页数据")
	@ApiImplicitParams({
			@ApiImplicitParam(name="basicinfoId",value="外键",required=true,paramType="query",dataTypeClass=String.class),
			@ApiImplicitParam(name="page",value="分页页数",required=false,paramType="query",dataTypeClass=Integer.class),
			@ApiImplicitParam(name="rows",value="分页行数",required=false,paramType="query",dataTypeClass=Integer.class)
	})
	@PostMapping("/getPageIHouse")
	@Translate
	public ReturnMsg getPageIHouse(Pager pager,IHouseListDto iHouseListDto) throws ApiException{
		// Every field of the DTO becomes a filter entry; the count uses these filters only,
		// without paging keys.
		Map<String, Object> t_queryParam=new HashMap<>();
		Map<String, Object> dto_queryParam=MapUtils.object2Map(iHouseListDto);
		//组装条件数据
		t_queryParam.putAll(dto_queryParam);
		//查询数据数量
		int t_rowCount = 0;
		List<IHouseListDto> t_dtoList=null;
		// When the count is 0, the list query is skipped and t_dtoList stays null. That null list
		// is still passed to getSpecialStatus, and the result reports total 0.
		t_rowCount = this.iHouseService.getCount(t_queryParam);
		if(t_rowCount>0){
			//组装分页数据
			t_queryParam.putAll(pager.initPage());
			t_queryParam.put("sort","create_date");
			t_queryParam.put("order","asc");
			// Each row's source code is replaced in place by its display name.
			t_dtoList=this.iHouseService.getList(t_queryParam);
			// 来源方式字典转换
			t_dtoList.stream().forEach(k -> k.setSource(TranslateUtil.getCodeNameForHouseSource(k.getSource())));
		}
		// getSpecialStatus builds the response map from the report id, the section key "house" and
		// the list, and the count is then added as "total".
		Map<String, Object> result = iBasicinfoService.getSpecialStatus(iHouseListDto.getBasicinfoId(), "house", t_dtoList);
		result.put("total", t_rowCount);
		//组装返回结果
		return ReturnMsg.consSuccess(result,"查询成功");
	}
	
	/**  
	 * getHouseListDialog 获取房产弹出框列表
	 * @param basicinfoId
	 * @return
	 * @throws ApiException 
	 */
	@ApiOperation("获取房产弹出框列表")
	@ApiImplicitParams({
		@ApiImplicitParam(name="basicinfoId",value="外键",required=true,paramType="query", dataTypeClass = String.class)
	})
	@PostMapping("/getHouseListDialog")
	@ResponseBody
	@Translate
	public ReturnMsg getHouseListDialog(String basicinfoId) throws IllegalArgumentException, IllegalAccessException {
		// The map is filled before the blank check, but it is used only after that check passes.
		Map<String, Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		if(StringUtils.isBlank(basicinfoId)){
			throw new ApiException("参数错误");
		}
		// Any exception from the query or the formatting is turned into a generic failure, without
		// details.
		try{
			List<HouseList> houseListSale = this.iHouseService.getHouseListSale(param);
			houseListSale.stream().forEach(k -> {
				k.setSource(TranslateUtil.getCodeNameForHouseSource(k.getSource()));
				// tradePrice and area are passed through StringUtil.keepTwoDecimal before being
				// returned.
				k.setTradePrice(StringUtil.keepTwoDecimal(k.getTradePrice()));
				k.setArea(StringUtil.keepTwoDecimal(k.getArea()));
			});
			return ReturnMsg.consSuccess(houseListSale, "可选房产列表");
		}catch(Exception e) {
			return ReturnMsg.consFail();
		}
	}
	
	@ApiOperation(value = "河南版：房产地址校验EXCEL导出")
    @ApiImplicitParams({
    	@ApiImplicitParam(name = "year", value = "年度", required = true, paramType = "query", dataTypeClass = String.class),
    	@ApiImplicitParam(name = "type", value = "0:表示录入；1:表示汇总", required = true, paramType = "query", dataTypeClass = String.class)
	})
	@PostMapping("/exportHouseAddressCheck")
    public ReturnMsg exportHouseAddressCheck(String year,String type,@RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
		LoginUser user = AuthUtil.getUser();
		// The class path is URL-decoded so that encoded characters such as %20 become real path
		// characters. The folder combines the current date and the user's org name, and it is
		// deleted first so an earlier export for the same date and org is cleared.
		String delPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") 
				+ "static" + File.separator + "houseCheckExport" + File.separator + DateUtils.currentDate() + user.getOrgName();
		FileUtils.delDirectory(delPath);
		// 创建Excel文档
		HSSFWorkbook wb = new HSSFWorkbook();
		// 定义sheet名
		Sheet sheet = wb.createSheet("Sheet1");
		// 设置每一列的宽度
		int[] headWidth = {6000, 3500, 7000};
		// Excel列的名称
		String[] headTitle = {"填报单位", "姓名", "身份证号"};
		// 设置Excel表头样式
		HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short)10,"宋体", true, "center", "center", "thin");
		// 生成Excel标题行
		ExcelUtil.generateHead(sheet, headWidth, headTitle, (short)500, style_head, 1);
		// 定义Excel内容的格式
		HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short)10, "宋体",false, "center", "center", "thin");
		// 查询条件
		Map<String, String> map = new HashMap<>();
		String fileName = "";
		// A type of "0" selects the t_i tables, the unit_name column and file FC_lrsb. Any other
		// value, including null, selects t_sta, unitName and FC_hztj.
		if("0".equals(type)) {
			map.put("tablePrefix", "t_i");
			map.put("unitName", "unit_name");
			fileName = "FC_lrsb";
		}else {
			map.put("tablePrefix", "t_sta");
			map.put("unitName", "unitName");
			fileName = "FC_hztj";
		}
		// Only the first data role is checked. Rows are limited to the current user's own records
		// when NETWORK_VERSION is "0" or that role is "0"; otherwise no creator filter is added.
		String roleType = user.getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
        	map.put("createBy", user.getUserId());
        } else if ("0".equals(roleType)) {
        	map.put("createBy", user.getUserId());
        }
        map.put("year",year);
        List<Map> listExport = this.iHouseService.getHouseAddressCheck(map);
		// 获取当前数据存入到Excel中
		for (int i = 0; i < listExport.size(); i++) {
			// Data rows are written from index 1 on, so this loop leaves row 0 untouched.
			Map CN =listExport.get(i);
			// 创建Excel行
			Row row = sheet.createRow(i + 1);
			// 设置行高
			row.setHeight((short) 500);
			Cell c0 = row.createCell(0);
			c0.setCellStyle(style_text);
			// A cell is left empty when its value is null or an empty string; values are read by
			// the keys unitName, name and idCard.
			if(null != CN.get("unitName") && !"".equals(CN.get("unitName"))){
				c0.setCellValue(CN.get("unitName").toString());
			}
			Cell c1 = row.createCell(1);
			c1.setCellStyle(style_text);
			if(null != CN.get("name") && !"".equals(CN.get("name"))){
				c1.setCellValue(CN.get("name").toString());
			}
			Cell c2 = row.createCell(2);
			c2.setCellStyle(style_text);
			if(null != CN.get("idCard") && !"".equals(CN.get("idCard"))){
				c2.setCellValue(CN.get("idCard").toString());
			}
		}
		// This repeats the directory built above, so the file lands in the folder that was just
		// cleared.
		String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") 
						+ "static" + File.separator + "houseCheckExport" + File.separator + DateUtils.currentDate() + user.getOrgName();
		ExcelUtil.writeExcel(wb, fileName, filePath);
		Map<String,Object> param = new HashMap<>();
		// The path is relative to the class path and must match the name that writeExcel produces:
		// fileName plus ".xls".
		param.put("path", "static" + File.separator + "houseCheckExport" + File.separator + DateUtils.currentDate() 
		+ user.getOrgName() + File.separator + fileName + ".xls");
		param.put("filename", fileName + ".xls");
		// pwd defaults to an empty string when it is not sent, and it is passed to the compression
		// step together with the file path and name.
		return ReturnMsg.consSuccess(CompressUtils.compress(param,pwd),"导出成功");
	}
	
	@ApiOperation(value = "河南版：数据上报检查房产地址是否完整")
    @ApiImplicitParams({@ApiImplicitParam(name = "year", value = "年度", required = true, paramType = "query", dataTypeClass = String.class)})
	@PostMapping("/isHouseAddressCheckTip")
	public ReturnMsg isHouseAddressCheckTip(String year) {
		// The filters match a type "0" export: the same table prefix, unit column and creator
		// rule, with the two creator conditions joined into one test.
		Map<String, String> map = new HashMap<>();
		map.put("tablePrefix", "t_i");
		map.put("unitName", "unit_name");
        map.put("year",year);
        LoginUser user = AuthUtil.getUser();
        String roleType = user.getDataRoleList().get(0);
        if("0".equals(user.getSysConfigSwitch().get("NETWORK_VERSION")) || "0".equals(roleType)) {
        	map.put("createBy", user.getUserId());
        }
        List<Map> listExport = this.iHouseService.getHouseAddressCheck(map);
        Map<String,String> mapResult = new HashMap<>();
        // resultFlag is "1" when at least one row is returned, and "0" when the result is null or
        // empty.
        if(listExport == null || listExport.isEmpty()) {
        	mapResult.put("resultFlag", "0");
        }else {
        	mapResult.put("resultFlag", "1");
        }
        return ReturnMsg.consSuccess(mapResult);
	}
}
