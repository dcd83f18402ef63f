/*
 * Serves the entrust endpoints: create, update, delete, fetch and page entrust records, plus
 * queries limited to the logged-in user's organisation, which comes from AuthUtil. The paged
 * queries first count the matching rows, then add the pager's page keys to the same condition map
 * and fetch rows. The feedback endpoint sums per-name check flags and picks a feedback record from
 * the scheme or entrust services, depending on whether the user's organisation is the entrusting
 * unit. It then searches up to three result directories under the import base path, copies or zips
 * the files into a static folder, and puts download paths on the feedback. Between requests the
 * only shared state is the injected services and that static folder on disk.
 */
package com.telvirel.personalmatters.checkverify.api.checkentrust;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustListDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustLegerDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckItem;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 受理委托
 */
@RestController
@RequestMapping("/API/checkEntrust") //API匹配前缀  首字母大写
public class CheckEntrustController {

	/**
	 * Backs almost every endpoint here: record create, update, delete and fetch, counts and lists,
	 * letter numbers, batches, ledgers and the name lists behind the feedback endpoint.
	 */
	@Autowired
	private CheckEntrustService checkEntrustService;

	@Autowired
	private CheckSystemSetupService checkSystemSetupService;

	/**
	 * Used only by the feedback endpoint, to find scheme lists and scheme-based feedback when the
	 * caller's organisation is the entrusting unit.
	 */
	@Autowired
	private CheckSchemeKeyService checkSchemeKeyService;

	/**
	 * Supplies the per-name check options returned by getCheckItemList.
	 */
	@Autowired
	private CheckNameLiskeyService checkNameLiskeyService;

	/**
	 * Its existsRandomSchemeByNumber result picks which random-scheme queries the feedback
	 * endpoint runs for checkType "0".
	 */
	@Autowired
	private RandomSchemeUtils randomSchemeUtils;

	@PostMapping("/addCheckEntrust")
	public ReturnMsg addCheckEntrust(CheckEntrustPojo saveParam) throws ApiException{
		// Any id sent by the client is replaced, so each inserted record gets a server-generated
		// id; success depends only on the insert reporting at least one row.
		saveParam.setId(GuidUtil.get());
		int t_modifyCount = checkEntrustService.insert(saveParam);
		if(t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	@PostMapping("/removeCheckEntrustById")
	public ReturnMsg removeCheckEntrustById(String id) throws ApiException{
		// A blank id is rejected with an exception before the service is called; a valid id that
		// deletes nothing returns a fail message instead of throwing.
		if(StringUtils.isBlank(id)) throw new ApiException("参数错误");
		int t_modifyCount = checkEntrustService.deleteById(id);
		if(t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	@PostMapping("/modifyCheckEntrust")
	public ReturnMsg modifyCheckEntrust(CheckEntrustPojo saveParam) throws ApiException{
		if(null == saveParam || StringUtils.isBlank(saveParam.getId())) throw new ApiException("参数错误");

		// The stored record is loaded first so the request is applied onto an existing row; an
		// unknown id throws rather than inserting.
		CheckEntrustPojo t_old = checkEntrustService.getById(saveParam.getId());
		if(null == t_old) throw new ApiException("未找到相关数据");
		// Spring's copyProperties copies every readable property, null values included, so any
		// field the client leaves out is written back as null, not kept from the stored row.
		BeanUtils.copyProperties(saveParam, t_old);

		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = checkEntrustService.update(t_old);
		if(t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	@PostMapping("/getCheckEntrustById")
	public ReturnMsg getCheckEntrustById(String id) throws ApiException{
		// Blank ids throw; a missing record is not an exception but a fail message, and the entity
		// is copied into the DTO so only DTO properties are returned.
		if(StringUtils.isBlank(id)) throw new ApiException("参数错误");
		ReturnMsg t_rtn = ReturnMsg.consFail();
		CheckEntrustPojo t_pojo = checkEntrustService.getById(id);
		if(null != t_pojo) {
			CheckEntrustDto t_data = new CheckEntrustDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		}else {
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	@PostMapping("/getPageCheckEntrust")
	public ReturnPageMsg getPageCheckEntrust(Pager pager, CheckEntrustPojo param) throws ApiException{
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		// The filter map is built from param's properties through ConvertUtil.beanToMap, so the
		// page size and offset are not in the map yet when the count runs.
		t_queryParam.putAll(ConvertUtil.beanToMap(param));
		
		int t_rowCount = checkEntrustService.getCount(t_queryParam);
		List<CheckEntrustListDto> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		// Page keys are added and the list fetched only when rows exist; a zero count still
		// returns success with total 0 and a null list.
		if(t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage());
			t_dtoList = checkEntrustService.getList(t_queryParam);
		}
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
		return t_rtn;
	}

	/**
	 * 受理委托详情页的名单列表
	 * @param id
	 * @param checkType
	 * @param pager
	 * @return
	 */
	@PostMapping("/getPagePersonList")
	@Translate
	public ReturnPageMsg getPagePersonList(String id, String checkType, Pager pager) {
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		// The sort is fixed to updateTime ascending, whatever the client sends.
		t_queryParam.put("id", id);
		t_queryParam.put("checkType", checkType);
		t_queryParam.put("sort", "updateTime");
		t_queryParam.put("order", "asc");
		int t_rowCount = 0;
		List<EntrustNameListDto> entrustNameListDtos = null;
		try {
            // The count runs before the page keys are added, so it sees only id, checkType and the
            // sort keys. Unlike getPageCheckEntrust, the list is fetched even when the count is 0.
            t_rowCount = checkEntrustService.getPagePersonCount(t_queryParam);
			t_queryParam.putAll(pager.initPage());
            entrustNameListDtos = checkEntrustService.getPagePersonList(t_queryParam);
        } catch (Exception e) {
		    e.printStackTrace();
		    // Any failure in either query is printed and reported as a fail message; it is not
		    // thrown.
		    return ReturnPageMsg.consFail("获取失败");
        }
		return ReturnPageMsg.consSuccess(t_rowCount,entrustNameListDtos);
	}

	/**
	 * 受理委托详情页获取统计信息列表
	 * @param id
	 * @param checkType
	 * @return
	 */
	@PostMapping("/getStatisticalInfo")
	@Translate
	public ReturnMsg getStatisticalInfo(String id, String checkType) {
	    Map<String, Object> t_queryParam = new HashMap<String, Object>();
	    t_queryParam.put("id", id);
	    t_queryParam.put("checkType", checkType);
        String statisticalInfo = null;
        try {
            // The service returns one string, which is wrapped in a map under the statisticalInfo
            // key; a service exception becomes a fail message.
            statisticalInfo = checkEntrustService.getStatisticalInfo(t_queryParam);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("获取失败");
        }
        Map<String,Object> result = new HashMap<String, Object>();
        result.put("statisticalInfo",statisticalInfo);
		return ReturnMsg.consSuccess(result);
	}
	/**
	 * 生成函号
	 * @param letterNumber
	 * @return
	 */
	@PostMapping("/creatLetterNumber")
	public ReturnMsg creatLetterNumber(String letterNumber) {
		LoginUser user = AuthUtil.getUser();
		// The caller's organisation id and the client's letterNumber go to the service, and the
		// generated value is returned as the data.
		String unitId = user.getOrgId();
		String letterNum = checkEntrustService.creatLetterNumber(unitId, letterNumber);
		return ReturnMsg.consSuccess(letterNum,"函号");
	}


	/*
	 * 汇总清单查询
	 * */
	@RequestMapping("/getCheckEntrustList")
	@Translate
	public ReturnPageMsg getCheckEntrustList(Pager pager, String sort, String order, String dateStart, String dateEnd,
											 String checkType, String batch, String name, String entrustState) throws IllegalArgumentException{
		try {
			// Both dates are parsed and re-formatted as yyyy-MM-dd. A lenient SimpleDateFormat
			// ignores text after a valid date and rolls out-of-range fields over, so the re-format
			// normalises them. Both dates sit in one try block, so if the start date fails to
			// parse, the end date is left raw too, and the raw strings go into the query.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			if(StringUtils.isNotEmpty(dateStart)){
				Date startDate = sdf.parse(dateStart);
				dateStart = sdf.format(startDate);
			}
			if(StringUtils.isNotEmpty(dateEnd)){
				Date endDate = sdf.parse(dateEnd);
				dateEnd = sdf.format(endDate);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		LoginUser user = AuthUtil.getUser();
		Map<String, Object> condition = new HashMap<String, Object>();
		condition.put("importDateStart",dateStart);
		condition.put("importDateEnd", dateEnd);
		String unitId = user.getOrgId();
		// Rows are always limited to those whose createBy equals the caller's organisation id.
		condition.put("createBy",unitId);
		condition.put("checkType",checkType);
		condition.put("batch",batch);
		condition.put("name",name);
		condition.put("sort",sort);
		condition.put("order",order);
		condition.put("entrustState",entrustState);
		Map<String,String> sysConfigSwitch = user.getSysConfigSwitch();
		// When the NETWORK_VERSION switch is "1" and the user's first data role is "3", rows are
		// further limited to those created by the user. Only the first role in the list is
		// checked.
		if("1".equals(sysConfigSwitch.get("NETWORK_VERSION")) && "3".equals(user.getDataRoleList().get(0))){
			condition.put("createUserId", user.getUserId());
		}
		int t_rowCount = checkEntrustService.getCheckEntrustCount(condition);
		List<CheckEntrustDto> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		// As in the other paged queries, the page keys and the list fetch happen only when the
		// count is positive; otherwise data is null with total 0.
		if(t_rowCount > 0) {
			condition.putAll(pager.initPage());
			t_dtoList = checkEntrustService.getCheckEntrustList(condition);
		}
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
		return t_rtn;
	}

	/**
	 * 删除受理委托查询
	 * @param id
	 * @return
	 */
	@RequestMapping("/deleteCheckEntrust")
	@Loginfo(operKind = "3", operType = "2", operContent = "【受理委托查询】:删除委托信息",operatorFlag = true)
	public ReturnMsg deleteCheckEntrust(String id){
		try {
			// The record is read before deletion so its batch can go into the audit text. The
			// service receives whatever getById returned, null included; the null branch only
			// changes the log text.
			CheckEntrustPojo checkEntrustPojo = checkEntrustService.getById(id);
			checkEntrustService.deleteCheckEntrust(checkEntrustPojo);
			if(checkEntrustPojo !=null){
				// The module and content set here go into the audit log marked by @Loginfo; any
				// exception in the block returns a fail message.
				AuthUtil.setLogModule("2");
				AuthUtil.setLogContent("【受理委托查询】："+"删除委托查询信息，批次号为"+checkEntrustPojo.getBatch());
			}else{
				AuthUtil.setLogModule("2");
				AuthUtil.setLogContent("【受理委托查询】："+"删除委托查询信息");
			}

			return ReturnMsg.consSuccess("删除成功");
		}catch (Exception e){
			e.printStackTrace();
			return ReturnMsg.consFail("删除失败");
		}
	}

	/**
	 * 批次号获取
	 */

	@PostMapping("/getBatchList")
	public ReturnMsg getBatchList(){
		LoginUser user = AuthUtil.getUser();
		String unitId = user.getOrgId();
		// Batches are listed only for the caller's organisation.
		List<String> batchIdList = checkEntrustService.getBatchList(unitId);
		return ReturnMsg.consSuccess(batchIdList,"批次列表");
	}

	/**
	 * 委托台账查询
	 * @param dateStart 起始时间
	 * @param dateEnd 结束时间
	 * @return
	 */
	@PostMapping("/getLedgerList")
	public ReturnMsg getLedgerList(String dateStart,String dateEnd){
		LoginUser user = AuthUtil.getUser();
		String unitId = user.getOrgId();
		Map<String,Object> map = new HashMap<String,Object>();
		// Unlike getCheckEntrustList, the dates are passed unparsed; the organisation and the
		// NETWORK_VERSION/role "3" user limits are the same.
		map.put("importDateStart",dateStart);
		map.put("importDateEnd",dateEnd);
		map.put("createBy",unitId);
		Map<String,String> sysConfigSwitch = user.getSysConfigSwitch();
		if("1".equals(sysConfigSwitch.get("NETWORK_VERSION")) && "3".equals(user.getDataRoleList().get(0))){
			map.put("createUserId", user.getUserId());
		}
		List<EntrustLegerDto>entrustLegerDtoList = checkEntrustService.getEntrustLeger(map);
		// An empty ledger still returns success, with a message in place of data.
		if(entrustLegerDtoList.size()>0){
			return ReturnMsg.consSuccess(entrustLegerDtoList,"查询成功");
		}
		return ReturnMsg.consSuccess("未找到相关数据");
	}

	/*
	 * 反馈信息获取
	 * */
	@RequestMapping("/getEntrustbackResult")
	@ResponseBody
	public ReturnMsg getEntrustbackResult(String id,String checkType ) throws Exception {
		Map<String,Object> map = new HashMap<String,Object>();
		LoginUser user = AuthUtil.getUser();
		CheckFeedbackDto entrustBackResult = null;
		// All names under the entrust for this check type; their flags are summed into the totals
		// returned under checkNameKeyDto.
		List<CheckNameKeyDto>checkNameKeyDtoList = checkEntrustService.queryCheckNameByEntrustId(id,checkType);
		CheckNameKeyDto checkNameKeyDtoResult = new CheckNameKeyDto();
		
		// One total per check item; each starts at zero, so an empty name list or an unknown
		// checkType gives all zeros.
		int isPassPort = 0;
		int isPass = 0;
		int isAbroad = 0;
		int isExit = 0;
		int isEmigrate = 0;
		int isUnemigrate = 0;
		int isHouse = 0;		
		int isInvest = 0;
		int isBusiness = 0;
		int isMz = 0;
		for(CheckNameKeyDto checkNameKeyDto :checkNameKeyDtoList){
			// For checkType "1", each non-empty flag string is parsed and added; for example
			// isPass values "1", "" and "1" across three names give 2. A non-numeric flag throws
			// NumberFormatException out of the method.
			if("1".equals(checkType)) {
				if(StringUtils.isNotEmpty(checkNameKeyDto.getIsMz())){	
					isMz = isMz + Integer.valueOf(checkNameKeyDto.getIsMz()).intValue();
			    }	
				if(StringUtils.isNotEmpty(checkNameKeyDto.getIsPassport())){	
					isPassPort = isPassPort + Integer.valueOf(checkNameKeyDto.getIsPassport()).intValue();
			    }
				if(StringUtils.isNotEmpty(checkNameKeyDto.getIsPass())){
				    isPass = isPass + Integer.valueOf(checkNameKeyDto.getIsPass()).intValue();
			    }
			    if(StringUtils.isNotEmpty(checkNameKeyDto.getIsAbroad())){
				    isAbroad = isAbroad + Integer.valueOf(checkNameKeyDto.getIsAbroad()).intValue();
			    }
		        if(StringUtils.isNotEmpty(checkNameKeyDto.getIsExit())){
				    isExit = isExit + Integer.valueOf(checkNameKeyDto.getIsExit()).intValue();
			    }
		        if(StringUtils.isNotEmpty(checkNameKeyDto.getIsEmigrate())){
				    isEmigrate = isEmigrate + Integer.valueOf(checkNameKeyDto.getIsEmigrate()).intValue();
			    }
		        if(StringUtils.isNotEmpty(checkNameKeyDto.getIsUnemigrate())){
				    isUnemigrate = isUnemigrate + Integer.valueOf(checkNameKeyDto.getIsUnemigrate()).intValue();
			    }
		        if(StringUtils.isNotEmpty(checkNameKeyDto.getIsHouse())){
				    isHouse = isHouse + Integer.valueOf(checkNameKeyDto.getIsHouse()).intValue();
			    }
		        if(StringUtils.isNotEmpty(checkNameKeyDto.getIsInvest())){
				    isInvest = isInvest + Integer.valueOf(checkNameKeyDto.getIsInvest()).intValue();
			    }
			    if(StringUtils.isNotEmpty(checkNameKeyDto.getIsBusiness())){
				    isBusiness = isBusiness + Integer.valueOf(checkNameKeyDto.getIsBusiness()).intValue();
			    }
		    }else if("0".equals(checkType)) {
		    	// For checkType "0", every total goes up by one per name whatever the flags say,
		    	// so each equals the number of names.
		    	isMz = isMz + 1;
		    	isPassPort = isPassPort + 1;
		    	isPass = isPass + 1;
		    	isAbroad = isAbroad + 1;
		    	isExit = isExit + 1;
		    	isEmigrate = isEmigrate + 1;
		    	isUnemigrate = isUnemigrate + 1;
		    	isHouse = isHouse + 1;
		    	isInvest = isInvest + 1;
		    	isBusiness = isBusiness + 1;
			}
		}
		// The totals go back as strings because the DTO's flag properties are strings.
		checkNameKeyDtoResult.setIsMz(Integer.toString(isMz));
		checkNameKeyDtoResult.setIsPassport(Integer.toString(isPassPort));
		checkNameKeyDtoResult.setIsPass(Integer.toString(isPass));
		checkNameKeyDtoResult.setIsAbroad(Integer.toString(isAbroad));
		checkNameKeyDtoResult.setIsExit(Integer.toString(isExit));
		checkNameKeyDtoResult.setIsEmigrate(Integer.toString(isEmigrate));
		checkNameKeyDtoResult.setIsUnemigrate(Integer.toString(isUnemigrate));
		checkNameKeyDtoResult.setIsHouse(Integer.toString(isHouse));
		checkNameKeyDtoResult.setIsInvest(Integer.toString(isInvest));
		checkNameKeyDtoResult.setIsBusiness(Integer.toString(isBusiness));
		// The entrust is loaded after the totals are built; a missing record returns a fail
		// message and discards them.
		CheckEntrustPojo checkEntrustPojo = checkEntrustService.getById(id);
		if(null == checkEntrustPojo) {
			return ReturnMsg.consFail("未找到相关数据");
		}
		// If the caller's organisation is the entrusting unit, feedback comes from scheme records
		// matched by the entrust's batch number and creator. Otherwise the entrust service looks
		// it up by the entrust id.
		if(user.getOrgId().equals(checkEntrustPojo.getEntrustUnitId())){
			List<CheckSchemeKeyDto> keySchemeList = null;
			Map<String,Object> param = new HashMap<String,Object>();
			param.put("number", checkEntrustPojo.getBatch());
			param.put("createBy", checkEntrustPojo.getCreateBy());
			if("0".equals(checkType)){
				// For random schemes, existsRandomSchemeByNumber decides between the by-number
				// list and the general list; the same check picks the matching feedback query
				// below.
				if(randomSchemeUtils.existsRandomSchemeByNumber(checkEntrustPojo.getBatch(),null)){
					keySchemeList = checkSchemeKeyService.getRandomSchemeListByNumber(param);
				}else {
					keySchemeList = checkSchemeKeyService.getRandomSchemeList(param);
				}
			}else if("1".equals(checkType)){
				keySchemeList = checkSchemeKeyService.getKeySchemeList(param);
			}else {
				keySchemeList = new ArrayList<CheckSchemeKeyDto>();
			}
			// The id switches from the entrust id to the first scheme's id when that scheme has
			// one. Otherwise the entrust id itself is passed to the scheme feedback lookup.
			if(keySchemeList.size() > 0 && StringUtils.isNotEmpty(keySchemeList.get(0).getId())){
				id = keySchemeList.get(0).getId();
			}

			if("1".equals(checkType)){
				entrustBackResult = checkSchemeKeyService.getCheckSchemeDtoEntrustById(id);
			}else if("0".equals(checkType)){
				if(randomSchemeUtils.existsRandomSchemeByNumber(checkEntrustPojo.getBatch(),null)){
					entrustBackResult = checkSchemeKeyService.getRandomCheckSchemeDtoEntrustById2(id);
				}else{
					entrustBackResult = checkSchemeKeyService.getRandomCheckSchemeDtoEntrustById(id);
				}
			}
		}else {
			entrustBackResult = checkEntrustService.getEntrustbackResult(id);
		}
		// These three numbers are tried in order to find the result directory.
		String postLetterNum = entrustBackResult.getPostLetterNum();
		String postAssistNum = entrustBackResult.getPostAssistNum();
		String functionNum = entrustBackResult.getFunctionNum();
		String batchNum = entrustBackResult.getNumber();
		String descFileName = "";
		List<File> fileList = new ArrayList<>();
		String descBasePath = CheckImportHandler.getBasePath();
		// First candidate, only for the entrusting organisation: the text between the first 【 and
		// the first 】, then "-", the whole letter number, "-", and the org name. For example
		// "【AB】12" with org "Org" gives "AB-【AB】12-Org".
		if(user.getOrgId().equals(checkEntrustPojo.getEntrustUnitId()) && StringUtils.isNotBlank(postLetterNum)) {
			int i1 = postLetterNum.indexOf("【");
			int i2 = postLetterNum.indexOf("】");
			String s1 = postLetterNum.substring(i1 + 1, i2);
			descFileName = s1 + "-" + postLetterNum + "-" + user.getOrgName();
			File directory = new File(descBasePath + File.separator + descFileName);
			File[] files = directory.listFiles();
			if(files != null && files.length > 0){
				fileList.addAll(Arrays.asList(files));
			}
		}
		// Second candidate, tried only if nothing was found so far and both batchNum and
		// postAssistNum are non-blank; the name is built the same way from the assist number. This
		// step applies to any organisation.
		if(fileList.isEmpty() && StringUtils.isNoneBlank(batchNum,postAssistNum)){
			int i1 = postAssistNum.indexOf("【");
			int i2 = postAssistNum.indexOf("】");
			String s1 = postAssistNum.substring(i1 + 1, i2);
			descFileName = s1 + "-" + postAssistNum + "-" + user.getOrgName();
			File directory = new File(descBasePath + File.separator + descFileName);
			File[] files = directory.listFiles();
			if(files != null && files.length > 0){
				fileList.addAll(Arrays.asList(files));
			}
		}
		if(fileList.isEmpty() && StringUtils.isNoneBlank(batchNum,functionNum)){
			// Third candidate: the batch number, "-", and the text between 〕 and 号 in functionNum.
			// For example batch "B1" with "X〔1〕7号" gives "B1-7".
			descFileName = batchNum+ "-" + functionNum.substring(functionNum.indexOf("〕") + 1, functionNum.indexOf("号"));
			File directory = new File(descBasePath + File.separator + descFileName);
			File[] files = directory.listFiles();
			if(files != null && files.length > 0){
				fileList.addAll(Arrays.asList(files));
			}
		}
		if(!fileList.isEmpty()){
			// The output folder sits under the decoded classpath at
			// static/checkResult/CCHS/<descFileName>. It is deleted and recreated on every call,
			// so files from an earlier call for the same name do not stay, and calls that produce
			// the same name share one folder.
			String tempUrl = URLDecoder.decode(PathUtils.getClassPath(),"utf-8") +"static" + File.separator + "checkResult" + File.separator + "CCHS" + File.separator +  descFileName;
			FileUtils.delDirectory(tempUrl);
			FileUtils.createDirectory(tempUrl);
			Map<String,List<File>> fileMap = new HashMap<>();
			String fileKey;
			for(File file:fileList){
				// Files are grouped by the first two characters of their names. When the feedback
				// has a version, ZJ and JL files join the YM group.
				fileKey = file.getName().substring(0,2);
				if(StringUtils.isNotBlank(entrustBackResult.getVersion())){
					fileKey = (fileKey.startsWith("ZJ") || fileKey.startsWith("JL"))?"YM":fileKey;
				}
				if(fileMap.containsKey(fileKey)){
					List<File> list = fileMap.get(fileKey);
					list.add(file);
					fileMap.put(fileKey,list);
				}else{
					List<File> list = new ArrayList<>();
					list.add(file);
					fileMap.put(fileKey,list);
				}
			}
			for(String key:fileMap.keySet()){
				List<File> list = fileMap.get(key);
				// A group with more than one file is zipped as <key>-<letter or batch
				// number>-<org>.zip. The letter number is used when it is non-blank, otherwise the
				// batch number; a single file is copied under its own name.
				if(list.size() > 1){
					CompressUtils.zipFile(list,tempUrl + File.separator + key + "-" + ((StringUtils.isNotBlank(postLetterNum))?postLetterNum:batchNum)+ "-" + user.getOrgName() + ".zip");
				}else{
					FileUtils.copyFile(list.get(0),new File(tempUrl + File.separator + list.get(0).getName()));
				}
			}
			// The folder is re-listed so zips and copies are handled alike. Each file's relative
			// path goes on the URL field whose name prefix it matches, and only when the matching
			// date is set. YM and ZJ files both set the passport URL, so the last one listed wins.
			File[] tempFileList = new File(tempUrl).listFiles();
			for (File tempFile : tempFileList) {
				// The path is relative to the static root, so the client can request it as a
				// static resource.
				String downFileUrl = "static" + File.separator + "checkResult" + File.separator + "CCHS" + File.separator +  descFileName + File.separator + tempFile.getName();
				if (entrustBackResult.getPassportDate() != null && tempFile.getName().startsWith("YM")) {
					entrustBackResult.setPassportUrl(downFileUrl);
				}
				if (entrustBackResult.getPassportDate() != null && tempFile.getName().startsWith("ZJ")) {
					entrustBackResult.setPassportUrl(downFileUrl);
				}
				if (entrustBackResult.getRecordDate() != null && tempFile.getName().startsWith("JL")) {
					entrustBackResult.setRecordUrl(downFileUrl);
				}
				if (entrustBackResult.getProblemDate() != null && tempFile.getName().startsWith("WT")) {
					entrustBackResult.setProblemUrl(downFileUrl);
				}
				if (entrustBackResult.getHouseDate() != null && tempFile.getName().startsWith("FC")) {
					entrustBackResult.setHouseUrl(downFileUrl);
				}
				if (entrustBackResult.getStockDate() != null && tempFile.getName().startsWith("GP")) {
					entrustBackResult.setStockUrl(downFileUrl);
				}
				if (entrustBackResult.getInsuranceDate() != null && tempFile.getName().startsWith("BX")) {
					entrustBackResult.setInsuranceUrl(downFileUrl);
				}
				if (entrustBackResult.getShareholderDate() != null && tempFile.getName().startsWith("GD")) {
					entrustBackResult.setShareholderUrl(downFileUrl);
				}
				if (entrustBackResult.getManageDate() != null && tempFile.getName().startsWith("GL")) {
					entrustBackResult.setManageUrl(downFileUrl);
				}
				if (entrustBackResult.getLegalPersonDate() != null && tempFile.getName().startsWith("FR")) {
					entrustBackResult.setLegalPersonUrl(downFileUrl);
				}
				if (entrustBackResult.getKjDate() != null && tempFile.getName().startsWith("KJ")) {
					entrustBackResult.setKjUrl(downFileUrl);
				}
				if (entrustBackResult.getZcDate() != null && tempFile.getName().startsWith("ZC")) {
					entrustBackResult.setZcUrl(downFileUrl);
				}
				if (entrustBackResult.getLsDate() != null && tempFile.getName().startsWith("LS")) {
					entrustBackResult.setLsUrl(downFileUrl);
				}
				if (entrustBackResult.getSwDate() != null && tempFile.getName().startsWith("SW")) {
					entrustBackResult.setSwUrl(downFileUrl);
				}
				if (entrustBackResult.getSgDate() != null && tempFile.getName().startsWith("SG")) {
					entrustBackResult.setSgUrl(downFileUrl);
				}
				if (entrustBackResult.getSbDate() != null && tempFile.getName().startsWith("SB")) {
					entrustBackResult.setSbUrl(downFileUrl);
				}
				if (entrustBackResult.getSxDate() != null && tempFile.getName().startsWith("SX")) {
					entrustBackResult.setSxUrl(downFileUrl);
				}
				if (entrustBackResult.getMzDate() != null && tempFile.getName().startsWith("HY")) {
					entrustBackResult.setMzUrl(downFileUrl);
				}
				if (entrustBackResult.getSignDate() != null && tempFile.getName().startsWith("GQ")) {
					entrustBackResult.setSignUrl(downFileUrl);
				}
				if (entrustBackResult.getRecertificationDate() != null && tempFile.getName().startsWith("HF")) {
					entrustBackResult.setRecertificationUrl(downFileUrl);
				}
			}
		}
		// The response always carries both the summed flags and the feedback, with URLs filled
		// only for the files found.
		map.put("checkNameKeyDto", checkNameKeyDtoResult);
		map.put("entrustbackResult", entrustBackResult);
		return ReturnMsg.consSuccess(map);
	}

	/**
	 * 展示受理委托下的各名单核查项（最新）
	 * @param entrustId
	 * @param basicinfoId
	 * @return 将要放回的checkNameKey对象
	 */
	@RequestMapping("/getCheckItemList")
	public ReturnMsg getCheckItemList(String entrustId, String basicinfoId){

		// Both ids are required; a missing one returns a fail message before any query runs.
		if (StringUtils.isEmpty(entrustId)||StringUtils.isEmpty(basicinfoId)){
			return ReturnMsg.consFail("参数为空");
		}
		String schemeKeyId = null;
		CheckNameKeyDto checkNameKeyDtoList = null;
		List<CheckItem> checkItemList = checkEntrustService.getCheckItemList(entrustId);
		if (CollectionUtils.isNotEmpty(checkItemList)) {
			// Only the last item's scheme key survives the loop, so the service's ordering decides
			// which scheme is used.
			for (CheckItem checkItem : checkItemList) {
				 schemeKeyId = checkItem.getSchemeKeyId();
			}
			Map<String, Object> nameListKeyMap = new HashMap<>();
			nameListKeyMap.put("schemeKeyId", schemeKeyId);
			nameListKeyMap.put("basicinfoId", basicinfoId);
			// Options are looked up for that scheme key and the given basic-info id, and returned
			// as a single DTO.
			checkNameKeyDtoList = checkNameLiskeyService.getCheckOptions(nameListKeyMap);
			return ReturnMsg.consSuccess(checkNameKeyDtoList, "查询成功");
		}
		// With no check items the call still succeeds, with null data and a not-found message.
		return ReturnMsg.consSuccess(checkNameKeyDtoList,"未找到相关数据");
	}


}
