/*
 * REST endpoints under /API/checkScheme that manage extraction schemes (抽取方案) and their
 * classification variants, all delegating to CheckSchemeService, with CheckBasicinfoService and
 * CheckNameListService for related records. Plain CRUD endpoints work on CheckSchemePojo; the
 * classification endpoints build a scheme from a name, a condition expression and a JSON code map,
 * reorder schemes, delete them, and report whether one has already been extracted. The current
 * user's name and org id come from AuthUtil and scope listing, editing, reordering and deletion to
 * the caller's unit. When a classification is edited or deleted, its id is first cleared from
 * basic-info records and setCheckIdOfBasicInfo is then called with "delete". Paged listings count
 * first and fetch rows only when the count is positive.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.scheme;

import com.alibaba.fastjson.JSONObject;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBasicinfoService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameListService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * <p>title: CheckSchemeController</p>
 * <p>Description: 抽取方案</p>
 */
@RestController
@RequestMapping("/API/checkScheme")
public class CheckSchemeController {
    private static final Logger log  = LoggerFactory.getLogger(CheckSchemeController.class);

    @Autowired
    private CheckSchemeService checkSchemeService;
    @Autowired
    private CheckBasicinfoService checkBasicinfoService;
    @Autowired
    private CheckNameListService checkNameListService;
    
	/**
	 * Builds the query map from fid, basicId and the fixed table name "t_check_name_list". The
	 * empty list created first is replaced by the service result, which is returned as success
	 * even when it holds no rows.
	 */
	@RequestMapping("/getIdCheckList")
	@ResponseBody
	@Translate
	public ReturnMsg getIdCheckList(String fid,String basicId) throws IllegalArgumentException, IllegalAccessException {
        List<CheckNameListDto> checkNameList = new ArrayList<CheckNameListDto>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fid", fid);
        map.put("basicId", basicId);
        map.put("tbl", "t_check_name_list");
        checkNameList = checkNameListService.getIdCheckList(map);
        return ReturnMsg.consSuccess(checkNameList);
	}
    
	/**
	 * Wraps whatever getCheckSchemeDtoById returns as success; a blank id or a missing row is not
	 * checked here, so null data still comes back as a success reply.
	 */
	@RequestMapping("/getFeedbackResult")
	@ResponseBody
	public ReturnMsg getFeedbackResult(String id){
		return ReturnMsg.consSuccess(checkSchemeService.getCheckSchemeDtoById(id));
	}
    
    /**
     *
     * <p>Description: 新增</p>
     * @param saveParam
     * @return ReturnMsg
     */
    @PostMapping("/addCheckScheme")
    public ReturnMsg addCheckScheme(CheckSchemePojo saveParam) throws ApiException{
        // The id is always generated on the server, replacing any id sent by the client; a
        // positive insert count means success.
        saveParam.setId(GuidUtil.get());
        int t_modifyCount = checkSchemeService.insert(saveParam);
        if(t_modifyCount >0){
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     *
     * <p>Description: 根据id删除</p>
     * @param id
     * @return ReturnMsg
     */
    @PostMapping("/removeCheckSchemeById")
    public ReturnMsg removeCheckSchemeById(String id) throws ApiException{
        //判断参数信息
    	if(StringUtils.isBlank(id)){
            throw new ApiException("参数错误");
    	}
        
    	// When no row matches, the count is 0 and the caller gets consFail rather than an
    	// exception; only a blank id throws.
    	int t_modifyCount = checkSchemeService.deleteById(id);
    	if(t_modifyCount >0){
    		return ReturnMsg.consSuccess();
    	}
    	return ReturnMsg.consFail();
    }

    /**
     *
     * <p>Description: 更新</p>
     * @param saveParam
     * @return ReturnMsg
     */
    @PostMapping("/modifyCheckScheme")
    public ReturnMsg modifyCheckScheme(CheckSchemePojo saveParam) throws ApiException{
    	//判断参数信息
    	if(null == saveParam || StringUtils.isBlank(saveParam.getId())){
    		throw new ApiException("参数错误");
    	}
    	CheckSchemePojo t_old = checkSchemeService.getById(saveParam.getId());
    	if(null == t_old){
    		throw new ApiException("未找到相关数据");
    	}
    	// Spring's BeanUtils.copyProperties copies every matching property, nulls included. A
    	// field left out of the request therefore overwrites the stored value with null, so the
    	// lookup above mainly confirms that the row exists.
    	BeanUtils.copyProperties(saveParam, t_old);
    	ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = checkSchemeService.update(t_old);
        if(t_modifyCount >0){
            t_rtn = ReturnMsg.consSuccess();
        }
    
    	return t_rtn;
    }

    /**
     *
     * <p>Description: 根据id获取</p>
     * @param id
     * @return ReturnMsg
     */
    @PostMapping("/getCheckSchemeById")
    public ReturnMsg getCheckSchemeById(String id) throws ApiException{
    	//判断参数信息
    	if(StringUtils.isBlank(id)){
    		throw new ApiException("参数错误");
    	}
    	ReturnMsg t_rtn = ReturnMsg.consFail();
        CheckSchemePojo t_pojo = checkSchemeService.getById(id);
        // A missing row gives a failure reply with a message instead of an exception, while a
        // blank id throws.
        if (null != t_pojo) {
            CheckSchemeDto t_data = new CheckSchemeDto();
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
     *
     * <p>Description: 分页查询</p>
     * @param pager
     * @param param
     * @return ReturnPageMsg
     */
    @PostMapping("/getPageCheckScheme")
    public ReturnPageMsg getPageCheckScheme(Pager pager,CheckSchemePojo param) throws ApiException{
        Map<String,Object> t_queryParam = new HashMap<String,Object>();
        // The pojo is turned into a map by ConvertUtil.beanToMap, and that map becomes the filter
        // for both the count and the list query.
        t_queryParam.putAll(ConvertUtil.beanToMap(param));
        int t_rowCount = checkSchemeService.getCount(t_queryParam);
        List<CheckSchemeListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        // Paging entries from pager.initPage() are added only after counting, and only when rows
        // exist. With zero rows the list stays null and the reply is still success with count 0,
        // because the consFail above is always overwritten.
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = checkSchemeService.getList(t_queryParam);
        }
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }
    
    /**
     * 
     * <p>Description: 新增分类</p>
     * @param name 分类名称
     * @param condition 分类表达式
     * @param codeMap 字段编码
     * @param batchId
     * @return ReturnMsg
     */
    @PostMapping("/addCheckSchemeInfo")
    public ReturnMsg addCheckScheme(String name,String condition, String codeMap, String batchId) {
    	// codeMap is parsed as a JSON object before the try block, so invalid JSON, or a failure
    	// while reading the current user, escapes as an exception instead of the "新增失败" reply. The
    	// raw string is also stored on the pojo.
    	Map<String, Object> condtionMap = JSONObject.parseObject(codeMap);
    	String id = GuidUtil.get();
    	CheckSchemePojo checkScheme = new CheckSchemePojo();
    	checkScheme.setId(id);
    	checkScheme.setName(name);
    	checkScheme.setCondition(condition);
    	checkScheme.setCodeMap(codeMap);
    	String userName = AuthUtil.getUser().getUsername();
    	String unitId = AuthUtil.getUser().getOrgId();
    	// editCheckScheme receives mode "add", the caller's name and unit, and batchId. Any
    	// exception inside is printed and turned into consFail.
    	try {
			// 编辑分类
    		checkSchemeService.editCheckScheme(checkScheme, condtionMap, "add", userName, unitId, batchId);
			return ReturnMsg.consSuccess("新增成功！");
		} catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail("新增失败");
		}
	}

    /**
     * 
     * <p>Description: 取随机抽查分类方案列表</p>
     * @param pager
     * @param sort
     * @param order
     * @param year
     * @return ReturnPageMsg
     * @throws IllegalArgumentException
     */
    @PostMapping("/getCheckSchemeList")
    public ReturnPageMsg getCheckSchemeList(Pager pager,String sort,String order,int year) throws IllegalArgumentException{
    	// The filter always uses the caller's org id together with year, sort and order, so the
    	// list is limited to the caller's unit.
    	Map<String, Object> condition = new HashMap<String,Object>();
    	condition.put("year", year);
    	String unitId = AuthUtil.getUser().getOrgId();
    	condition.put("unitId", unitId);
    	condition.put("sort", sort);
    	condition.put("order", order);
    	int t_rowCount = checkSchemeService.getCheckSchemeCount(condition);
    	List<CheckSchemePojo> checkSchemePojos = null;
    	// Same count-then-fetch pattern as getPageCheckScheme: the list is null when the count is
    	// 0.
    	if (t_rowCount > 0) {
    		condition.putAll(pager.initPage());
    		checkSchemePojos = checkSchemeService.getCheckSchemeList(condition);
    	}
    	return ReturnPageMsg.consSuccess(t_rowCount, checkSchemePojos, "取随机抽查分类方案列表");
    }
    
    /**
     * 
     * <p>Description: 编辑分类</p>
     * @param id
     * @param name
     * @param condition
     * @param codeMap
     * @return ReturnMsg
     */
    @PostMapping("/editCheckScheme")
    public ReturnMsg editCheckScheme(String id,String name,String condition, String codeMap) {
    	ReturnMsg rtm = null;
    	try {
			// All steps run inside the try block, so a failure at any point, including the JSON
			// parse, ends in the "异常" reply. A missing scheme gives "未找到相关数据" instead.
			CheckSchemePojo checkScheme = checkSchemeService.getById(id);
			if (checkScheme != null) {
				checkScheme.setName(name);
				checkScheme.setCondition(condition);
				checkScheme.setCodeMap(codeMap);
				// 清空人员基本信息中分类id
				checkBasicinfoService.clearCheckId(id);
				Map<String, Object> condtionMap = JSONObject.parseObject(codeMap);
				String userName = AuthUtil.getUser().getUsername();
				String unitId = AuthUtil.getUser().getOrgId();
				// Order: the scheme id is cleared from basic info first, then editCheckScheme runs
				// in "update" mode with a null batchId, and setCheckIdOfBasicInfo with "delete"
				// runs last.
				checkSchemeService.editCheckScheme(checkScheme, condtionMap, "update", userName, unitId, null);
				checkSchemeService.setCheckIdOfBasicInfo(userName, unitId, "delete");
				rtm = ReturnMsg.consSuccess("成功");
			} else {
				rtm = ReturnMsg.consFail("未找到相关数据");
			}
		}catch (Exception e) {
			e.printStackTrace();
			rtm = ReturnMsg.consFail("异常");
		}
    	return rtm;
    }
    
    // 上移
    @PostMapping("/moveUp")
    public ReturnMsg editCheckScheme(String id) {
    	ReturnMsg rtm = null;
    	try {
    		String userName = AuthUtil.getUser().getUsername();
        	String unitId = AuthUtil.getUser().getOrgId();
			// The step is -1 for moving up and +1 for moving down (see moveDown). Exceptions are
			// swallowed without logging and reported only as "失败".
			checkSchemeService.changeSerialNum(id, -1, unitId, userName);
			rtm = ReturnMsg.consSuccess("成功");
		} catch (Exception e) {
			rtm = ReturnMsg.consFail("失败");
		}
    	return rtm;
    }
    
    // 下移
    @PostMapping("/moveDown")
    public ReturnMsg moveDown(String id) {
    	ReturnMsg rtm = null;
    	try {
    		String userName = AuthUtil.getUser().getUsername();
        	String unitId = AuthUtil.getUser().getOrgId();
			checkSchemeService.changeSerialNum(id, 1, unitId, userName);
			rtm = ReturnMsg.consSuccess("成功");
		} catch (Exception e) {
			rtm = ReturnMsg.consFail("失败");
		}
    	return rtm;
    }
    
    // 删除分类
    @PostMapping("/deleteCheckScheme")
    public ReturnMsg deleteCheckScheme(String id) {
    	// Unlike removeCheckSchemeById, a blank id is not rejected here. The basic-info cleanup
    	// and the setCheckIdOfBasicInfo call run only when at least one row was deleted.
    	int deleteCount = checkSchemeService.deleteById(id);
    	ReturnMsg rtm = null;
    	if (deleteCount > 0) {
    		// 清空人员基本信息中分类id
    		checkBasicinfoService.clearCheckId(id);
    		String userName = AuthUtil.getUser().getUsername();
        	String unitId = AuthUtil.getUser().getOrgId();
    		checkSchemeService.setCheckIdOfBasicInfo(userName, unitId, "delete");
    		rtm = ReturnMsg.consSuccess("成功");
    	} else {
    		rtm = ReturnMsg.consFail("失败");
    	}
    	return rtm;
    }
    
    /**
	* @Description: 是否抽取过、准备抽取触发
	 */
    @PostMapping("/isChecked")
    public ReturnMsg isChecked(String id) {
    	CheckSchemePojo checkScheme = checkSchemeService.getById(id);
    	if (null == checkScheme) {
    		return ReturnMsg.consFail("未找到相关数据");
    	}
    	// A scheme counts as already extracted when checkTime is non-null and its string form is
    	// non-empty; the reply is then a failure naming the scheme. Otherwise the success reply
    	// "准备抽取..." lets the caller go on to extraction.
    	if (null != checkScheme.getCheckTime() && StringUtils.isNotEmpty(checkScheme.getCheckTime().toString())) {
    		return ReturnMsg.consFail("分类" + checkScheme.getName() + "已抽取过");
    	}
        return ReturnMsg.consSuccess("准备抽取...");
    }
}
