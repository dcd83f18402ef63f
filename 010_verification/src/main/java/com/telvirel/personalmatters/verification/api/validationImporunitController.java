/*
 * Exposes HTTP endpoints for unit verification-list records: basic create, delete, update, lookup
 * and paged query pass straight through to ValidationImporunitService, with results wrapped in
 * ReturnMsg or ReturnPageMsg. The larger part builds a lazily expanded unit tree for a report
 * year. getUnitTree returns a single root node for the logged-in user's unit, and each later
 * getUnitTreeChilds call gets the version, versionId, unit codes and title that an earlier node
 * map carried, then picks one of several builders to produce the next level. Every node is a map
 * made from a bean plus "title", sometimes "unitId", and a boolean "childs" that tells the client
 * whether the node can be expanded again. Further endpoints search the tree by keyword, show one
 * unit's details, count reporting units and export a compressed detail sheet.
 */
package com.telvirel.personalmatters.verification.api;

import com.google.common.collect.Lists;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;
import com.telvirel.personalmatters.verification.domain.imporunit.dto.ValidationImporunitDto;
import com.telvirel.personalmatters.verification.domain.imporunit.dto.ValidationImporunitListDto;
import com.telvirel.personalmatters.verification.domain.imporunit.pojo.ValidationImporunitPojo;
import com.telvirel.personalmatters.verification.service.importunit.ValidationImporunitService;
import com.telvirel.personalmatters.verification.service.upload.UploadAndReceiveService;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>Title: 单位核实名单----接口</p>
 */
@RestController
@RequestMapping("/API/validationImporunit")
public class validationImporunitController {
	/**
	 * Handles all persistence and unit lookups; each tree builder below asks it for child units
	 * through the overloads of findUnitsByParentCode.
	 */
	@Autowired
	private ValidationImporunitService validationImporunitService;
	@Autowired
	private UploadAndReceiveService uploadAndReceiveservice;



    /**
     * 新增
     *
     * @param saveParam
     * @return
     * @throws ApiException
     */
    @PostMapping("/addValidationImporunit")
    public ReturnMsg addValidationImporunit(ValidationImporunitPojo saveParam) throws ApiException {

        // A fresh GUID always replaces any id the client sent, so an add can never overwrite an
        // existing row.
        saveParam.setId(GuidUtil.get());

        // The service's affected-row count decides the outcome; zero rows gives a failure message,
        // not an exception.
        int t_modifyCount = validationImporunitService.insert(saveParam);

        if (t_modifyCount > 0) {
            return ReturnMsg.consSuccess();
        } else {
            return ReturnMsg.consFail();
        }
    }

    /**
     * 根据Id删除
     *
     * @param id
     * @return
     * @throws ApiException
     */
    @PostMapping("/removeValidationImporunitById")
    public ReturnMsg removeValidationImporunitById(String id) throws ApiException {
        // A blank id is rejected before the service is called, so a delete is never run with an
        // empty key.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        int t_modifyCount = validationImporunitService.deleteById(id);

        if (t_modifyCount > 0) {
        	return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     * 修改
     *
     * @param saveParam
     * @return
     * @throws ApiException
     */
    @PostMapping("/modifyValidationImporunit")
    public ReturnMsg modifyValidationImporunit(ValidationImporunitPojo saveParam) throws ApiException {

        // An id is required because the stored row is loaded first and the request is merged onto
        // it.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }

        ValidationImporunitPojo t_old = validationImporunitService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }

        // Spring's BeanUtils copies every readable property, null values included, so a field left
        // out of the request overwrites the stored value with null instead of keeping it.
        BeanUtils.copyProperties(saveParam, t_old);

        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = validationImporunitService.update(t_old);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 根据Id查找
     *
     * @param id
     * @return
     * @throws ApiException
     */
    @PostMapping("/getValidationImporunitById")
    public ReturnMsg getValidationImporunitById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        // Begins as a failure so the not-found branch only needs to change its message.
        ReturnMsg t_rtn = ReturnMsg.consFail();

        ValidationImporunitPojo t_pojo = validationImporunitService.getById(id);
        if (null != t_pojo) {
            ValidationImporunitDto t_data = new ValidationImporunitDto();
            // Copies the pojo into the DTO so the response carries the DTO type instead of the
            // persistence object.
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }

        return t_rtn;
    }

    /**
     * 分页查询
     *
     * @param pager
     * @param param
     * @return
     * @throws ApiException
     */
    @PostMapping("/getPageValidationImporunit")
    public ReturnPageMsg getPageValidationImporunit(Pager pager, ValidationImporunitPojo param) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        // Each bean property of the filter becomes a query key; the count and the list both read
        // this map.
        t_queryParam.putAll(ConvertUtil.beanToMap(param));

        int t_rowCount = validationImporunitService.getCount(t_queryParam);
        List<ValidationImporunitListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        // The page is fetched only when the count is above zero, so an empty result skips the list
        // query and returns success with a null list and a row count of 0.
        if (t_rowCount > 0) {
            // Paging keys are added after the count has run so they affect only the list query; a
            // filter key with the same name would be overwritten here.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = validationImporunitService.getList(t_queryParam);
        }

        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");

        return t_rtn;
    }
    
    @ApiOperation(value="接收上报：单位树")
    @ApiImplicitParams({
            @ApiImplicitParam(paramType="query",name="year",value="上报年份",dataTypeClass=String.class,required=true)
    })
    @RequestMapping(value="/getUnitTree")
    @ResponseBody
    public ReturnMsg getUnitTree(String year) {
    	if(null == year || "".equals(year)) {
    		throw new ApiException("参数错误");
    	}
    	LoginUser user = AuthUtil.getUser();
    	List<Map> result = Lists.newArrayList();
    	// For user version codes "01" and "04" the root is marked expandable without any query;
    	// every other version queries the unit's children to set the flag.
    	if("01".equals(user.getVersion()) || "04".equals(user.getVersion())) {{
    		result = getSpecialUnitTree(year,user);
    	}} else {
    		result = getNormalUnitTree(year,user);
    	}
    	
    	
    	return ReturnMsg.consSuccess(result);
    }

	/**
	 * Returns one root node for the user's unit with "childs" fixed to true, so the client always
	 * offers expansion; year is not used here.
	 */
	public List<Map> getSpecialUnitTree(String year, LoginUser user) {
		SysUnitinfoPojo unit = user.getUnit();
		List<Map> resultList = new ArrayList<Map>();
		Map userUnitMap = ConvertUtil.beanToMap(unit);
		userUnitMap.put("title", unit.getUnitName());
		userUnitMap.put("unitId", unit.getId());
		userUnitMap.put("childs", true);
		resultList.add(userUnitMap);
		return resultList;
	}

	/**
	 * Builds the root node for the user's own unit, setting "childs" from whether the service
	 * finds any child unit of that code pair for the year with no version filter.
	 */
	public List<Map> getNormalUnitTree(String year, LoginUser user) {
		SysUnitinfoPojo unit = user.getUnit();
		List<Map> resultList = new ArrayList<Map>();
		Map userUnitMap = ConvertUtil.beanToMap(unit);
		userUnitMap.put("title", unit.getUnitName());
		userUnitMap.put("unitId", unit.getId());
		List<ValidationImporunitListDto> unitsByParentCode = validationImporunitService.findUnitsByParentCode(year, unit.getUnitCode(), unit.getUnitCodeSub(),null);
		if(unitsByParentCode==null || unitsByParentCode.isEmpty()) {
			userUnitMap.put("childs", false);
		} else {
			userUnitMap.put("childs", true);
		}
		resultList.add(userUnitMap);
		return resultList;
	}
	
	@RequestMapping(value="/getUnitTreeChilds")
    @ResponseBody
    public ReturnMsg getUnitTreeChilds(String year,String unitCode,String unitCodeSub,String version,String versionId,String title) {
    	// All three of year, unitCode and unitCodeSub must be non-empty, since every branch below
    	// looks up children by them.
    	if(null == year || "".equals(year) || null == unitCode || "".equals(unitCode) || null == unitCodeSub || "".equals(unitCodeSub)) {
    		throw new ApiException("参数错误");
    	}
    	List<Map> result = Lists.newArrayList();
		// The category list is read here only for the "02','03" branch, which expands a node only
		// when its title is one of these categories.
		List<String> categoryList = StatDataHelper.getUnitCategoryList();
    	// Branch order matters: a versionId test must come before the plain version test for the
    	// same code. For example version "04" with versionId "04" lists child units, while version
    	// "04" with any other versionId returns three synthetic group nodes whose own version and
    	// versionId are "05", "06" or "07", and a later click on one of them reaches the branches
    	// below.
    	if(null != version && "01".equals(version)) {
    		result = getCountryUnitStaTreelaw(year,unitCode,unitCodeSub,version);
    	} else if (null != version && "04".equals(version) && "04".equals(versionId)) {
    		result = getProvinceUnitStaTreeNewChilds(year,unitCode,unitCodeSub,version);
    	} else if (null != version && "04".equals(version)) {
    		result = getProvinceUnitStaTreeNewlaw(year,unitCode,unitCodeSub,version);
    	} else if (null != version && "05".equals(version) && "05".equals(versionId)) {//省直单位管理单位
    		result = getNormalUnitStaTreeNewChildsVersion(year,unitCode,unitCodeSub,version);
    	} else if (null != version && "06".equals(version) && "06".equals(versionId)) {//副省级城市管委会管理单位
    		result = getNormalUnitStaTreeNewChildsVersion(year,unitCode,unitCodeSub,version);
    	} else if (null != version && "07".equals(version) && "07".equals(versionId)) {//市管单位管理单位
    		result = getNormalUnitStaTreeNewChildsVersion(year,unitCode,unitCodeSub,version);
    	} else if (null != version && "02".equals(version) && "02".equals(versionId)) {
    		// With this branch build and the switch value "0", the level is made of category nodes
    		// instead of the managed child units; the composite string "02','03" is passed as the
    		// version in both cases.
    		if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
    			result = getClassUnitStaTreelaw(year,unitCode,unitCodeSub,"02','03");
			} else {
				result = getNormalUnitStaTreeNewChildsVersion(year,unitCode,unitCodeSub,"02','03");
			}
    	} else if (StringUtils.equals("02','03", version) && categoryList.contains(title)) {
    		result = getClassUnitStaTreeChilds(year,unitCode,unitCodeSub,"02','03", title);
    	} else {
    		// Any other combination falls back to a plain child listing in which version is
    		// ignored.
    		result = getNormalUnitStaTreeNewChilds(year,unitCode,unitCodeSub,version);
    	}
    	return ReturnMsg.consSuccess(result);
    }
	
	/**
	 * Lists the units under a category node, using the category title as the fifth lookup
	 * argument, then makes one extra lookup per child (with no version) to set its "childs" flag.
	 */
	private List<Map> getClassUnitStaTreeChilds(String year, String unitCode, String unitCodeSub, String version, String versionId) {
		List<Map> resultList = new ArrayList<Map>();
		List<ValidationImporunitListDto> unitsByParentCode = validationImporunitService.findUnitsByParentCode(year, unitCode, unitCodeSub, version, versionId);
		unitsByParentCode.stream().forEach(e->{
        	Map mapts = ConvertUtil.beanToMap(e);
			mapts.put("title", e.getUnitName());
			List<ValidationImporunitListDto> unitsByParentCode1 = validationImporunitService.findUnitsByParentCode(year,e.getUnitCode(), e.getUnitCodeSub(), null);
			if(unitsByParentCode1==null || unitsByParentCode1.isEmpty()) {
				mapts.put("childs", false);
			}else {
				mapts.put("childs", true);
			}
			resultList.add(mapts);
		});
		return resultList;
	}
	
	/**
	 * Makes one synthetic node per unit category, all sharing the parent's unit codes and unitId,
	 * with the category name as title through getUnitName. "childs" is true only when the
	 * category-filtered lookup returns a non-empty list.
	 */
	private List<Map> getClassUnitStaTreelaw(String year, String unitCode, String unitCodeSub, String version) {
		List result = Lists.newArrayList();
		List<String> categoryList = StatDataHelper.getUnitCategoryList();
		for (String category : categoryList) {
			ValidationImporunitListDto u = new ValidationImporunitListDto(unitCode, unitCodeSub, category, version, version);
			Map uMap = ConvertUtil.beanToMap(u);
			uMap.put("title", u.getUnitName());
			// unitId is the plain concatenation of the two codes, e.g. unitCode "100" and
			// unitCodeSub "01" give "10001"; every synthetic node of the level gets the same
			// value.
			uMap.put("unitId", unitCode+unitCodeSub);
			List<ValidationImporunitListDto> unitsByParentCode = validationImporunitService.findUnitsByParentCode(year,u.getUnitCode(), u.getUnitCodeSub(), u.getVersion(), category);
			if(unitsByParentCode.isEmpty()) {
				uMap.put("childs", false);
			}else {
				uMap.put("childs", true);
			}
			result.add(uMap);
		}
		return result;
	}

	/**
	 * Returns two fixed group nodes under the given unit, with version and versionId "04" and "02"
	 * respectively, which map to the "04"/"04" and "02"/"02" branches of getUnitTreeChilds when
	 * they are expanded.
	 */
	public List<Map> getCountryUnitStaTreelaw(String year, String unitCode, String unitCodeSub, String version) {
		List one = Lists.newArrayList();
    	ValidationImporunitListDto u1 = new ValidationImporunitListDto(unitCode, unitCodeSub, "省区市管理干部", "04", "04");
		ValidationImporunitListDto u2 = new ValidationImporunitListDto(unitCode, unitCodeSub, "中央单位管理干部", "02", "02");
		Map u1Map = ConvertUtil.beanToMap(u1);
		u1Map.put("title", u1.getUnitName());
		u1Map.put("unitId", unitCode+unitCodeSub);
		// The group node's versionId is the version filter, so "childs" reflects whether any unit
		// under this code pair has that version for the year.
		List<ValidationImporunitListDto> unitsByParentCode1 = validationImporunitService.findUnitsByParentCode(year,u1.getUnitCode(), u1.getUnitCodeSub(), u1.getVersionId());
		if(unitsByParentCode1==null || unitsByParentCode1.isEmpty()) {
			u1Map.put("childs", false);
		}else {
			u1Map.put("childs", true);
		}
		Map u2Map = ConvertUtil.beanToMap(u2);
		u2Map.put("title", u2.getUnitName());
		u2Map.put("unitId", unitCode+unitCodeSub);
		List<ValidationImporunitListDto> unitsByParentCode2 = validationImporunitService.findUnitsByParentCode(year,u2.getUnitCode(), u2.getUnitCodeSub(), u2.getVersionId());
		if(unitsByParentCode2==null || unitsByParentCode2.isEmpty()) {
			u2Map.put("childs", false);
		}else {
			u2Map.put("childs", true);
		}
		one.add(u1Map);
		one.add(u2Map);
		return one;
	}
	/**
	 * Lists the child units that match the version, marking each one expandable without checking
	 * for grandchildren.
	 */
	public List getProvinceUnitStaTreeNewChilds(String year,String unitCode,String unitCodeSub,String version) {
		List<ValidationImporunitListDto> unitsByParentCode = validationImporunitService.findUnitsByParentCode(year, unitCode, unitCodeSub, version);
		List<Map> result = Lists.newArrayList();
    	unitsByParentCode.stream().forEach(e->{
        	Map mapts = ConvertUtil.beanToMap(e);
			mapts.put("title", e.getUnitName());
			mapts.put("childs", true);
			List<Map> resultList  = Lists.newArrayList();
	    	result.add(mapts);
		});
		return result;
	}
	/**
	 * Returns three fixed group nodes with versions "05", "06" and "07"; each "childs" flag comes
	 * from a separate version-filtered lookup, so this level costs three service calls.
	 */
	public List<Map> getProvinceUnitStaTreeNewlaw(String year, String unitCode, String unitCodeSub, String version) {
		List<Map> one = Lists.newArrayList();
    	ValidationImporunitListDto u1 = new ValidationImporunitListDto(unitCode, unitCodeSub, "省直单位管理干部", "05", "05");
		ValidationImporunitListDto u2 = new ValidationImporunitListDto(unitCode, unitCodeSub, "副省级城市管委会管理干部", "06", "06");
		ValidationImporunitListDto u3 = new ValidationImporunitListDto(unitCode, unitCodeSub, "市管干部", "07", "07");
		Map map1 = ConvertUtil.beanToMap(u1);
		map1.put("title", u1.getUnitName());
		map1.put("unitId", unitCode+unitCodeSub);
		Map map2 = ConvertUtil.beanToMap(u2);
		map2.put("title", u2.getUnitName());
		map2.put("unitId", unitCode+unitCodeSub);
		Map map3 = ConvertUtil.beanToMap(u3);
		map3.put("title", u3.getUnitName());
		map3.put("unitId", unitCode+unitCodeSub);
		List<ValidationImporunitListDto> unitsByParentCode1 = validationImporunitService.findUnitsByParentCode(year,u1.getUnitCode(), u1.getUnitCodeSub(), u1.getVersionId());
		List<ValidationImporunitListDto> unitsByParentCode2 = validationImporunitService.findUnitsByParentCode(year,u2.getUnitCode(), u2.getUnitCodeSub(), u2.getVersionId());
		List<ValidationImporunitListDto> unitsByParentCode3 = validationImporunitService.findUnitsByParentCode(year,u3.getUnitCode(), u3.getUnitCodeSub(), u3.getVersionId());
		if(unitsByParentCode1==null || unitsByParentCode1.isEmpty()) {
			map1.put("childs", false);
		}else {
			map1.put("childs", true);
		}
		if(unitsByParentCode2==null || unitsByParentCode2.isEmpty()) {
			map2.put("childs", false);
		}else {
			map2.put("childs", true);
		}
		if(unitsByParentCode3==null || unitsByParentCode3.isEmpty()) {
			map3.put("childs", false);
		}else {
			map3.put("childs", true);
		}
		one.add(map1);
		one.add(map2);
		one.add(map3);
		return one;
	}
	
	/**
	 * 管理单位关联子集查询
	 * @param year
	 * @param unitCode
	 * @param unitCodeSub
	 * @param version
	 * @return
	 */
	public List<Map> getNormalUnitStaTreeNewChildsVersion(String year,String unitCode,String unitCodeSub,String version) {
		List<Map> resultList = new ArrayList<Map>();
		// Children are filtered by the passed version, but each child's own "childs" check uses no
		// version, so any grandchild of any version makes it expandable.
		List<ValidationImporunitListDto> unitsByParentCode = validationImporunitService.findUnitsByParentCode(year, unitCode, unitCodeSub, version);
		unitsByParentCode.stream().forEach(e->{
        	Map mapts = ConvertUtil.beanToMap(e);
			mapts.put("title", e.getUnitName());
			List<ValidationImporunitListDto> unitsByParentCode1 = validationImporunitService.findUnitsByParentCode(year,e.getUnitCode(), e.getUnitCodeSub(), null);
			if(unitsByParentCode1==null || unitsByParentCode1.isEmpty()) {
				mapts.put("childs", false);
			}else {
				mapts.put("childs", true);
			}
			resultList.add(mapts);
		});
		return resultList;
	}
	
	
    /**
     * Same as the method above except that the first lookup also ignores version; the version
     * parameter and areaMap take no part in the result.
     */
    public List<Map> getNormalUnitStaTreeNewChilds(String year,String unitCode,String unitCodeSub,String version) {
		List<Map> resultList = new ArrayList<Map>();
		Map areaMap = new HashMap();
		List<ValidationImporunitListDto> unitsByParentCode = validationImporunitService.findUnitsByParentCode(year, unitCode, unitCodeSub, null);
		unitsByParentCode.stream().forEach(e->{
        	Map mapts = ConvertUtil.beanToMap(e);
			mapts.put("title", e.getUnitName());
			// One extra lookup per child is needed to fill "childs", so a level with n children
			// costs n + 1 service calls.
			List<ValidationImporunitListDto> unitsByParentCode1 = validationImporunitService.findUnitsByParentCode(year,e.getUnitCode(), e.getUnitCodeSub(), null);
			if(unitsByParentCode1==null || unitsByParentCode1.isEmpty()) {
				mapts.put("childs", false);
			}else {
				mapts.put("childs", true);
			}
			resultList.add(mapts);
		});
		return resultList;
	}
    
    @RequestMapping(value="/getUnitTreeLocate")
    @ResponseBody
    public ReturnMsg getUnitTreeLocate(String year,String keyWord) {
    	// Both the year and a non-empty keyword are required before the search runs.
    	if(null == year || "".equals(year) || null == keyWord || "".equals(keyWord)) {
    		throw new ApiException("参数错误");
    	}
    	LoginUser user = AuthUtil.getUser();
    	
    	// The search is bounded by the logged-in user's unit codes and version, so it only finds
    	// units under that user's own unit.
    	List<ValidationImporunitListDto> unitsByParentCodeAndName = validationImporunitService.findUnitsByParentCodeAndNameNew(year,user.getUnit().getUnitCode(),user.getUnit().getUnitCodeSub(),user.getUnit().getVersion(),keyWord);
    	
    	return ReturnMsg.consSuccess(unitsByParentCodeAndName);
    }
    
    @ApiOperation(value="接收上报：查看单位信息")
    @ApiImplicitParams({
        @ApiImplicitParam(paramType="query",name="year",value="上报年份",dataTypeClass=String.class,required=true),
        @ApiImplicitParam(paramType="query",name="unitId",value="组织机构ID",dataTypeClass=String.class,required=true)
    })
    @RequestMapping(value="/showUnitInformation")
    @ResponseBody
    public ReturnMsg showUnitInformation(String year,String unitId) throws Exception {
    	if(null == year || "".equals(year) || null == unitId || "".equals(unitId)) {
    		throw new ApiException("参数错误");
    	}
    	ValidationImporunitListDto validationImporunitList = new ValidationImporunitListDto();
    	LoginUser user = AuthUtil.getUser();
    	SysUnitinfoPojo userUnit = user.getUnit();
    	// When the requested id is the user's own unit, the eight fields are copied from the
    	// logged-in user's unit object and no service lookup is made; any other id is looked up
    	// for the given year.
    	if(userUnit.getId().equals(unitId)) {
    		validationImporunitList .setUnitName(userUnit.getUnitName());
    		validationImporunitList .setContact(userUnit.getContact());
    		validationImporunitList .setLocateArea(userUnit.getLocateArea());
    		validationImporunitList .setPhone(userUnit.getPhone());
    		validationImporunitList .setVersion(userUnit.getVersion());
    		validationImporunitList .setUnitCode(userUnit.getUnitCode());
    		validationImporunitList .setUnitCodeSub(userUnit.getUnitCodeSub());
    		validationImporunitList .setMobile(userUnit.getMobile());
    	} else {
    		validationImporunitList = validationImporunitService.showUnitInformation(year,unitId);
    	}
    	// Translation runs on both paths, so the session-built object and the looked-up one pass
    	// through the same step before being returned.
    	TranslateUtil.TranslateAtt(validationImporunitList );
    	return ReturnMsg.consSuccess(validationImporunitList);
    }
    @ApiOperation(value="接收上报：上报单位数量")
	@ApiImplicitParams({
		@ApiImplicitParam(paramType="query",name="year",value="上报年份",dataTypeClass=String.class,required=true)
	})
	@RequestMapping(value="/getUnitCount")
	@ResponseBody
	public ReturnMsg getUnitCount(String year) {
		if(null == year || "".equals(year)) {
			throw new ApiException("参数错误");
		}
		// Counts the reporting units for the year and returns the number as the payload, 0
		// included.
		int count = validationImporunitService.findUnitsCountByYear(year);
		return ReturnMsg.consSuccess(count);
	}
	
	@ApiOperation(value="接收上报：查看单位信息")
	@ApiImplicitParams({
			@ApiImplicitParam(paramType="query",name="year",value="上报年份",dataTypeClass=String.class,required=true)
	})
	@RequestMapping(value="/exportUnitDetail")
	@ResponseBody
	@Loginfo(operKind = "5",
			operType = "3",
			operContent = "【接收上报】：导出${year}年上报单位信息明细表Excel",
			operatorFlag = true
	)
	public ReturnMsg exportUnitDetail(String year,
                                      @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) {
		// StringUtils.isEmpty rejects both null and "", so a missing year gets its own message
		// instead of reaching the query.
		if (StringUtils.isEmpty(year)) {
			throw new ApiException("请选择年度");
		}
		try {

			Map map=new HashMap();
			map.put("year",year);
			// The list query is given only the year, with no paging keys, so all of that year's
			// rows go into the export.
			List<ValidationImporunitListDto> list = validationImporunitService.getList(map);

			TranslateUtil.TranslateAtt(list);
			Map<String, Object> stringObjectMap = validationImporunitService.erxportUnitDetail(list, year);

			// The export map is compressed with pwd, which defaults to an empty string when the
			// parameter is omitted.
			return ReturnMsg.consSuccess(CompressUtils.compress(stringObjectMap, pwd));
		} catch (Exception e) {
			// Any failure while listing, translating, building or compressing is printed and
			// turned into a generic failure message rather than passed on to the caller.
			e.printStackTrace();
			return ReturnMsg.consFail();
		}

	}
	
}
