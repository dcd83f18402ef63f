/*
 * Serves the HTTP endpoints under /API/iSpouse that add, edit, delete, look up and list the
 * family-member records belonging to one basic-info report. Writes go through ISpouseService and
 * then spread to related data. A successful add or edit refreshes the report's supply status. A
 * linked mate id triggers an employment re-sync for that mate. Deletions, and edits that change
 * name or cohabitation, pass through updateHouse so house and overseas-house rows and their
 * completion flags follow the member. Each successful write hands an audit sentence built from the
 * report's basic info to AuthUtil.setLogContent, and the paged list endpoint also repairs the
 * relation-"01" and relation-"02"/"03" rows before counting.
 */
package com.telvirel.personalmatters.inputreport.api.spouse;

import cn.hutool.core.collection.CollectionUtil;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.matterInfo.MatterInfoDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.mapper.IOverseasHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseOtherCount;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.SpouseRelationDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.inputreport.util.ReportVersionUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  前端控制器
 * </p>
 *
 */

@Api(tags = "年度集中报告-家庭成员（t_i_spouse）")
@RestController
@RequestMapping("/API/iSpouse")
public class ISpouseController {

    /**
     * Main persistence service for family-member rows; every endpoint here reads or writes through
     * it.
     */
    @Autowired
    private ISpouseService iSpouseService;
    
    @Resource
    private AddLogsUtil addLogsUtil;
    
    /**
     * Used to re-sync employment records for a linked mate after an add or delete, and to read
     * employment rows when building the per-member status map in the paged list.
     */
    @Autowired
    private IEmployService iEmployService;
    
    /**
     * Supplies report rows for logging and for building a missing relation-"01" record, and marks
     * the report's supply status after writes.
     */
    @Autowired
	private IBasicinfoService iBasicinfoService;
    
    /**
     * Resolves the report's current type string, which selects the completion-status rules and the
     * version-specific naming in getSpouseUseCount.
     */
    @Autowired
    private ReportDataUtil reportDataUtil;

	/**
	 * This mapper and the two below are used only by updateHouse to relink house data and refresh
	 * completion flags when a member changes.
	 */
	@Autowired
	private IHouseMapper iHouseMapper;
	@Autowired
	private IOverseasHouseMapper iOverseasHouseMapper;

	@Autowired
	private IIncompleteMapper iIncompleteMapper;


    /**
     * 通过ISpousePojo对象，新增一条数据库数据
     * 
     * @param saveParam 完整数据
     * @return ReturnMsg
     * @throws ApiException
     */
    @ApiOperation(value = "新增")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "saveParam", paramType = "query", value = "家庭成员", required = true, dataTypeClass = ISpousePojo.class)
    })
    @PostMapping( value = "/addISpouse")
    @Loginfo(operKind="1",operType="0", operContent="【信息录入】：新增报告人家庭成员",operatorFlag = true)
    public ReturnMsg addISpouse(ISpousePojo  saveParam)throws ApiException{
    	
        // The creator and a fresh GUID are always set here, so any id or createBy sent by the
        // client is overwritten.
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setId(GuidUtil.get());
		
        // Spaces are removed from the id card before the mate check and insert, so stored numbers
        // never carry them; a null id card is left null.
        if(saveParam.getIdCard()!=null){
			saveParam.setIdCard(saveParam.getIdCard().replaceAll(" ",""));
	    }
		//对家庭配偶信息校验
		if (StringUtils.isNotBlank(saveParam.getMateId())) {
		    // The chosen mate must already exist as a family-member row and must not itself point
		    // to another mate; either failure aborts the add with an ApiException before anything
		    // is written.
		    ISpousePojo mate = iSpouseService.getById(saveParam.getMateId());
		   	if(mate == null) {
		   		throw new ApiException("当前选中子女不存在，请刷新页面确认！");
		   	}
		   	if(StringUtils.isNotBlank(mate.getMateId())) {
		   		throw new ApiException("当前选中子女已存在配偶，无法重复指定配偶信息。");
		   	}
			// The mate's name and id card are copied onto the new row as denormalised spouse
			// fields, so they reflect the mate at insert time.
			saveParam.setSpouseName(mate.getName());
    		saveParam.setSpouseIdCard(mate.getIdCard());
		}
        // Follow-up work runs only when the insert reports at least one affected row; otherwise
        // the caller gets a plain failure and nothing else changes.
        int t_modifyCount =  iSpouseService.insert(saveParam);


        if(t_modifyCount>0){
			//更新补录状态
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			if(StringUtils.isNotBlank(saveParam.getMateId())) {
 				if (StringUtils.isNotBlank(saveParam.getMateId())) {
					// The mate's employment records are re-synced because the mate now has a
					// linked spouse row.
					iEmployService.syncEmployOnSpouse(saveParam.getMateId());
				}
			}
	        // The basic-info row is fetched again only to compose the audit sentence with report
	        // type, year, reporter name and id number.
	        IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
        	String log = addLogsUtil.getLogHead(logsPojo.getReportType())+"新增报告人家庭成员成功，"+logsPojo.getYear()+"年度报告人"+logsPojo.getA0101()+"身份证号"+logsPojo.getA0184()+"的家庭成员"+saveParam.getName();
        	AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     * 通过主键删除数据库数据
     *
     * @param id 主键
     * @return ReturnMsg
     * @throws ApiException
     */
    @ApiOperation(value = "通过主键删除")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping( value = "/removeISpouseById")
    @Loginfo(operKind="3",operType="0")
    public ReturnMsg removeISpouseById(String id)throws ApiException
    {
        // A blank id is rejected outright; a non-blank id that matches no row yields a failure
        // message instead of an exception.
        if(StringUtils.isBlank(id))
        {
            throw new ApiException("参数错误");
        }

        ISpousePojo  spousePojo = iSpouseService.getById(id);

        if(null != spousePojo)
        {

			//如果当前家庭成员存在配偶信息
			if("04,05".contains(spousePojo.getRelation()) && StringUtils.isNotBlank(spousePojo.getMateId()) && iSpouseService.getById(spousePojo.getMateId()) != null) {
				return ReturnMsg.consFail("当前家庭成员存在配偶信息，请先删除对应配偶记录，再进行删除。");
			}

			IBasicinfoPojo pojo = iBasicinfoService.getById(spousePojo.getBasicinfoId());
        	// The log text is composed before the row is deleted, while the member's name is still
        	// in hand.
        	String log = addLogsUtil.getLogHead(pojo.getReportType())+"删除"+pojo.getYear()+"年度报告人"+pojo.getA0101()+"身份证号"+pojo.getA0184()+"的家庭成员，家庭成员为"+spousePojo.getName();
			//更新住房情况
			updateHouse(spousePojo.getId(),spousePojo.getBasicinfoId());
            int t_modifyCount = iSpouseService.deleteByPojo(spousePojo);

            if(t_modifyCount>0){
				//更新从业配偶任职信息
				if(StringUtils.isNotBlank(spousePojo.getMateId())) {
					// After removal, the former mate's employment data is re-synced so it no
					// longer refers to this member.
					iEmployService.syncEmployOnSpouse(spousePojo.getMateId());
				}
            	AuthUtil.setLogContent(log);
                return ReturnMsg.consSuccess();
            }
        }else{
            return ReturnMsg.consFail("删除失败：当前家庭成员不存在，请刷新页面确认！");
        }
        // Reached only when the row existed but deleteByPojo affected no rows.
        return ReturnMsg.consFail();
    }

    /**
     * 更新一条数据
     * @param saveParam
     * @return ReturnMsg
     * @throws ApiException
     */
    @ApiOperation(value = "更新")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "saveParam", paramType = "query", value = "家庭成员", required = true, dataTypeClass = ISpousePojo.class)
    })
    @PostMapping( value = "/modifyISpouse")
    @Loginfo(operKind="2",operType="0")
    public ReturnMsg modifyISpouse(ISpousePojo saveParam) throws ApiException {
        // A missing object or blank id is a parameter error; an id that matches no row is reported
        // later with a different message.
        if(null == saveParam || StringUtils.isBlank(saveParam.getId()))
        {
            throw new ApiException("参数错误");
        }

		if(saveParam.getIdCard()!=null){
			saveParam.setIdCard(saveParam.getIdCard().replaceAll(" ",""));
		}
        
        ISpousePojo t_old = iSpouseService.getById(saveParam.getId());
        // Comparison starts as a candidate "unchanged" only when isSupply is blank or a supply
        // date is present; a non-blank isSupply with a null supplyDate forces a save even if
        // nothing else differs.
        boolean isSame = StringUtils.isBlank(saveParam.getIsSupply()) || saveParam.getSupplyDate() != null;
        if(null != t_old)
        {
        	String oldName = t_old.getName();
        	// Each line ANDs one field comparison into isSame: relation, name, card type, id card,
        	// then cohabitation flag. Fields outside this set, such as sex, are not compared, so
        	// an edit touching only those returns noChange without saving.
        	isSame = isSame?StringUtils.equals(saveParam.getRelation(), t_old.getRelation()):isSame;
	    	isSame = isSame?StringUtils.equals(saveParam.getName(), t_old.getName()):isSame;
	        isSame = isSame?StringUtils.equals(saveParam.getCardType(), t_old.getCardType()):isSame;
	        isSame = isSame?StringUtils.equals(saveParam.getIdCard(), t_old.getIdCard()):isSame;
	        isSame = isSame?StringUtils.equals(saveParam.getLiveToge(), t_old.getLiveToge()):isSame;
	        if(isSame) {
	        	// The mate link counts as unchanged when both old and new mateId are blank, or
	        	// when the old one is set and equals the new one; for example old "A" and new null
	        	// gives a change.
	        	isSame = StringUtils.isBlank(t_old.getMateId())?StringUtils.isBlank(saveParam.getMateId()):t_old.getMateId().equals(saveParam.getMateId());
	        }
	        if(isSame)
	        {
	            // Returns success with a "noChange" marker so the caller can tell that nothing was
	            // written.
	            return ReturnMsg.consSuccess("noChange", "当前家庭成员数据未改变！");
	        }

	        // The mate is validated only when a non-blank mateId differs from the stored one. A
	        // mate whose own mateId already points back to this record is accepted, so re-linking
	        // an existing pair does not fail.
	        if (StringUtils.isNotBlank(saveParam.getMateId()) && !saveParam.getMateId().equals(t_old.getMateId())) {
	    	    //对家庭配偶信息校验
			    ISpousePojo mate = iSpouseService.getById(saveParam.getMateId());
			   	if(mate == null) {
			   		throw new ApiException("当前选中子女不存在，请刷新页面确认！");
			   	}
			   	if(StringUtils.isNotBlank(mate.getMateId())&&!mate.getMateId().equals(saveParam.getId())) {
			   		throw new ApiException("当前选中子女已存在配偶，无法重复指定配偶信息。");
			   	}
		    }
	        //如果姓名或者共同生活发生变更，则同步更新
	        if(!StringUtils.equals(saveParam.getName(), t_old.getName()) || !StringUtils.equals(saveParam.getLiveToge(), t_old.getLiveToge())){
				// House data is relinked before the row is saved and before the update count is
				// known.
				updateHouse(saveParam.getId(),t_old.getBasicinfoId());
			}

            // All readable properties of the request, nulls included, are copied over the stored
            // row; oldName was captured beforehand so the previous name survives the overwrite.
            BeanUtils.copyProperties(saveParam, t_old);
        	t_old.setUpdateBy(AuthUtil.getUser().getUserId());
	        // The previous name is kept in oldName only when the name actually changes.
	        if(!oldName.equals(saveParam.getName())) {
	    		t_old.setOldName(oldName);
	        }
            int t_modifyCount = iSpouseService.update(t_old);
            // 更新补录状态
            if(t_modifyCount>0){
            	// Supply status and the log use the request's basicinfoId, not the stored row's.
            	iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
	            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            	String log = addLogsUtil.getLogHead(logsPojo.getReportType())+"编辑保存报告人家庭成员成功，"+logsPojo.getYear()+"年度报告人"+logsPojo.getA0101()+"身份证号"+logsPojo.getA0184()+"的家庭成员"+saveParam.getName();
            	AuthUtil.setLogContent(log);
            	return ReturnMsg.consSuccess();
            }
            return ReturnMsg.consFail();
        }
        else
        {
            throw new ApiException("未找到相关数据");
        }
    }
    
    //家庭成员变更或删除时，同步更新住房信息及其录入状态
    private void updateHouse(String spouseId,String basicinfoId) {
		int m1 = iHouseMapper.updateBySpouse(spouseId);
		if(m1>0){//更新住房情况录入状态
			iIncompleteMapper.updateHouseCmp(basicinfoId);
		}
		int m2 = iOverseasHouseMapper.updateBySpouse(spouseId);
		if(m2>0){//更新境外住房投资情况录入状态
			iIncompleteMapper.updateOverSeasHouseCmp(basicinfoId);
		}
	}
    
    /**
     * 通过主键获取数据库数据
     *
     * @param id 主键
     * @return ReturnMsg
     * @throws ApiException
     */
    @ApiOperation(value = "通过主键获取")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping( value = "/getISpouseById")
    public ReturnMsg getISpouseById(String id) throws ApiException
    {
        // A blank id throws; an unknown id returns a failure result instead.
        if(StringUtils.isBlank(id))
        {
            throw new ApiException("参数错误");
        }

        ISpousePojo  t_pojo = iSpouseService.getById(id);

        if(null != t_pojo)
        {
        	ISpouseDto  t_data = new ISpouseDto();
            // The row is copied into a DTO so the response carries only the DTO's properties.
            BeanUtils.copyProperties(t_pojo, t_data);
            
            return ReturnMsg.consSuccess(t_data, "查询成功");
        }
        else
        {
            return ReturnMsg.consFail("未找到相关数据");
        }
    }

    /**
     * 获取数据库list数据
     *
     * @param pager 分页参数
     * @param iSpouseListDto 查询条件
     * @return ReturnMsg 包含总条数、数据结果集
     * @throws ApiException
     */
    @ApiOperation(value = "获取分页数据")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
        @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping( value = "/getPageISpouse")
    @Translate
    public ReturnMsg getPageISpouse(Pager pager, ISpouseListDto iSpouseListDto)throws ApiException
    {

		// When a report id is given, the member list is repaired before paging: one relation-"01"
		// row must exist and only one row of relation "02" or "03" may remain.
		if(StringUtils.isNotBlank(iSpouseListDto.getBasicinfoId())) {
			Map<String,Object> param = new HashMap<>();
			param.put("basicinfoId",iSpouseListDto.getBasicinfoId());
			List<ISpouseDto> spouseList = iSpouseService.getSpouseData(param);
			List<ISpouseDto> mine =  spouseList.stream().filter(e->e.getRelation().equals("01")).collect(Collectors.toList());
			List<ISpouseDto> spouse = spouseList.stream().filter(e->e.getRelation().equals("02")||e.getRelation().equals("03")).collect(Collectors.toList());
			//如果本人记录不存在，按照报告人基本信息生成
			if(CollectionUtil.isEmpty(mine)) {
				// With no relation-"01" row, one is built from the report's basic info: card type
				// "01", cohabitation "0", and legality and check result taken from the "status"
				// and "info" entries returned by IdentitycardUtil.validate.
				IBasicinfoPojo pojo =  iBasicinfoService.getById(iSpouseListDto.getBasicinfoId());
				ISpousePojo spousePojo = new ISpousePojo();
				spousePojo.setId(GuidUtil.get());
				spousePojo.setBasicinfoId(pojo.getId());
				spousePojo.setRelation("01");
				spousePojo.setName(pojo.getA0101());
				spousePojo.setSex(pojo.getA0104());
				spousePojo.setCardType("01");
				spousePojo.setIdCard(pojo.getA0184());
				spousePojo.setLiveToge("0");
				Map<String,String> validate = IdentitycardUtil.validate(pojo.getA0184());
				spousePojo.setIsLegal(validate.get("status"));
				spousePojo.setCheckResult(validate.get("info"));
				spousePojo.setCreateBy(pojo.getCreateBy());
				spousePojo.setCreateDate(new Date());
				iSpouseService.insert(spousePojo);
			}else if(CollectionUtil.isNotEmpty(mine) && mine.size() > 1){
				//删除多余的重复数据
				for(int i=0;i<mine.size();i++){
					if(i>0){
						iSpouseService.deleteById(mine.get(i).getId());
					}
				}
			}
			//删除配偶多余的重复数据
			if(CollectionUtil.isNotEmpty(spouse) && spouse.size() > 1){
				//删除多余的重复数据
				for(int i=0;i<spouse.size();i++){
					if(i>0){
						iSpouseService.deleteById(spouse.get(i).getId());
					}
				}
			}
		}
    	
    	Map<String, Object> t_queryParam = new HashMap<>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iSpouseListDto);
    	// Default ordering is by relation ascending; the DTO's fields are merged in afterwards, so
    	// a same-named key from the DTO replaces these defaults.
    	t_queryParam.put("sort", "relation");
    	t_queryParam.put("order", "asc");
    	t_queryParam.putAll(dto_queryParam);
    	// Counting uses the filter without paging; page parameters are added only after a non-zero
    	// count.
    	int t_rowCount =  iSpouseService.getCount(t_queryParam);
    	Map<String, Object> result = new HashMap<>();
        if(t_rowCount>0)
        {
			String currentType = reportDataUtil.getCurrentType(iSpouseListDto.getBasicinfoId());

            t_queryParam.putAll(pager.initPage());
            List<ISpouseListDto> t_dtoList = iSpouseService.getListOrderRelation(t_queryParam);

			//查询从业信息，按家庭成员统计录入状态
			Map<String,Object> map = new HashMap<>();
			map.put("basicinfoId",iSpouseListDto.getBasicinfoId());
			// Employment rows for the whole report feed a map from member id to completion status
			// computed by ReportDataUtil.getIncompleteSta with section "7" and the current report
			// type.
			List<IEmployListDto> list = iEmployService.getList(map);

			Map<String, String> employ = new HashMap<>();
			if(!CollectionUtils.isEmpty(list)) {
				list.stream().forEach(e -> {
					// When several employment rows share a member id, the last one processed wins.
					String s1 = employ.put(e.getSpouseId(), ReportDataUtil.getIncompleteSta("7", e, currentType));
				});
			}
			for(ISpouseListDto spouse : t_dtoList){
				// Every member on the returned page gets an entry, defaulting to "0" when it has
				// no employment row or a blank status; ids of members not on this page may still
				// appear from the employment rows.
				employ.put(spouse.getId(),StringUtils.isBlank(employ.get(spouse.getId()))?"0" : employ.get(spouse.getId()));
			}
            result.put("total", t_rowCount);
            result.put("data", t_dtoList);
            result.put("employ",employ);
            return ReturnMsg.consSuccess(result, "查询成功");
        }
        result.put("total", 0);
        // A zero count returns success with total 0 and null data, with no employ map.
        result.put("data", null);
        return ReturnMsg.consSuccess(result, "未找到家庭成员信息");
    }

	@ApiOperation(value = "根据家庭成员信息展示本人、配偶、子女配偶信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "relationType", paramType = "query", value = "亲属关系", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "liveToge", paramType = "query", value = "是否共同生活", required = false, dataTypeClass = String.class),
	})
	@PostMapping( value = "/querySpouseRelationList")
	@Translate
	public ReturnMsg querySpouseRelationList(String basicinfoId, String relationType, String liveToge){

		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId",basicinfoId);
		param.put("relationType",relationType);
		param.put("liveToge",liveToge);
		// Filtering by relation type and cohabitation is left to the service; blank parameters are
		// passed through as given.
		List<SpouseRelationDto> spouseRelationDto = iSpouseService.querySpouseRelationList(param);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		t_rtn = ReturnMsg.consSuccess(spouseRelationDto,"查询成功");
		return t_rtn;
	}

	@ApiOperation(value = "获取已婚子女及子女配偶的列表")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class) })
	@PostMapping( value = "/querySpouseNameList")
	@Translate
	public ReturnMsg querySpouseNameList(String basicinfoId){
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId",basicinfoId);
		// Passes only the report id; selection of married children and their mates happens in the
		// service.
		List<SpouseRelationDto> spouseRelationDto = iSpouseService.querySpouseNameList(param);
		return ReturnMsg.consSuccess(spouseRelationDto,"查询成功");
	}




	@ApiOperation(value = "获取已婚子女及子女配偶的列表")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "spouseId", paramType = "query", value = "家庭成员Id", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "relation", paramType = "query", value = "家庭成员关系", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "methodType", paramType = "query", value = "执行方法类型 0：删除 ，1：更新：", required = true, dataTypeClass = String.class)
	})
	@PostMapping( value = "/getSpouseUseCount")
	@ResponseBody
	public ReturnMsg getSpouseUseCount(String spouseId, String relation, String methodType){

		// The member row is loaded only to find its report and, from that, the current report
		// type.
		ISpousePojo byId = iSpouseService.getById(spouseId);
		String currentType = reportDataUtil.getCurrentType(byId.getBasicinfoId());
		Map<String,Object> param = new HashMap<>();
		// String comparison decides the version: a type such as "2024" compares at or after "2023"
		// and sets isNew, while "2022" does not.
		if ("2023".compareTo(currentType) <= 0) {
			param.put("isNew","new");
		}

		param.put("id",spouseId);
		// The spouse flag is "1" only when relation is found within "06,07" and methodType is "0";
		// any other combination, including a null relation, gives "0".
		param.put("spouse",relation != null && "06,07".contains(relation) && "0".equals(methodType)?"1":"0");
		List<SpouseOtherCount> list = iSpouseService.getSpouseUseCount(param);
		// Only categories with a positive usage count are kept; isUsed is true when at least one
		// remains.
		list = list.stream().filter(e->e.getCountNum() > 0).collect(Collectors.toList());
		Map<String, MatterInfoDto> versionInfo =ReportVersionUtil.getVersionByType(currentType);
		if ("2023".compareTo(currentType) <= 0) {
			for (SpouseOtherCount obj: list) {
				// For newer report types each category's name is used as a key into the version
				// map and replaced by that entry's display name.
				obj.setName(versionInfo.get(obj.getName()).getName());
			}
		}
		Map<String,Object> map = new HashMap<>();
		map.put("isUsed",list.size() > 0);
		map.put("list",list);
		return ReturnMsg.consSuccess(map,"查询成功");
	}







	@ApiOperation(value = "根据家庭成员称谓儿媳、女婿选择对应的配偶")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "relation", paramType = "query", value = "家庭成员关系", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "flag", paramType = "query", value = "0：删除,1：更新", required = false, dataTypeClass = String.class)
	})
	@PostMapping( value = "/querySpouseMateId")
	@ResponseBody
	public ReturnMsg querySpouseMateId(String basicinfoId, String relation, String flag){
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId",basicinfoId);
		param.put("relation",relation);
		// The flag is passed straight to the service, which decides how it shapes the candidate
		// list.
		List<ISpouseDto> spouseDtos = iSpouseService.querySpouseMateId(param,flag);
		return ReturnMsg.consSuccess(spouseDtos,"查询成功");
	}




	@ApiOperation(value = "根据家庭成员称谓儿媳、女婿选择对应的配偶")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "relation", paramType = "query", value = "家庭成员关系", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "flag", paramType = "query", value = "0：删除,1：更新", required = false, dataTypeClass = String.class)
	})
	@PostMapping( value = "/getBasicinfoList")
	@Translate
	public ReturnMsg getBasicinfoList(String basicinfoId){

		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId",basicinfoId);
		// Only basicinfoId is used, even though relation and flag are documented for this
		// endpoint.
		List<SpouseRelationDto> spouseRelationDto = iSpouseService.getBasicinfoList(param);
		return ReturnMsg.consSuccess(spouseRelationDto,"查询成功");
	}



	@ApiOperation(value = "根据报告人id查询家庭成员身份证是否唯一")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "idCard", paramType = "query", value = "身份证", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "id", paramType = "query", value = "记录id", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "reportType", paramType = "query", value = "报告类型", required = false, dataTypeClass = String.class)
	})
	@PostMapping( value = "/querySpouseIdCardList")
	public ReturnMsg querySpouseIdCardList(String basicinfoId,String idCard,String id,String year,String reportType){
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.put("basicinfoId",basicinfoId);
		t_queryParam.put("idCard",idCard);
        t_queryParam.put("year",year);
        t_queryParam.put("reportType",reportType);
		// The lookup is scoped by report id, id card, year and report type; the record id is
		// applied below, not in the query.
		List<ISpouseDto> t_dtoList = iSpouseService.querySpouseIdCardList(t_queryParam);
        // 00 不重复 01 与报告人重复 02 与其他家庭成员重复
        if (t_dtoList != null && t_dtoList.size() > 0) {
            for (ISpouseDto spouseDto:t_dtoList) {
                // 不等于当前id
                if (!spouseDto.getId().equals(id)) {
                    // Only matches whose card type is "01" are reported; the first such match ends
                    // the loop, and its relation decides whether the result names the reporter or
                    // that member.
                    if ("01".equals(spouseDto.getCardType())) {
                        String name = "01".equals(spouseDto.getRelation()) ? "报告人" : spouseDto.getName();
                        return ReturnMsg.consSuccess("01".equals(spouseDto.getRelation())?"01":"02",
                                "该家庭成员证件号码与" + name+ "身份证号重复，请重新录入");
                    }
                }
            }
        }
		return ReturnMsg.consSuccess("00", "家庭成员身份证号不重复");
	}


	@ApiOperation(value = "根据basicinfoid查询本人、配偶、子女及其配偶信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)
	})
	@PostMapping( value = "/getSpouseData")
	@ResponseBody
	public ReturnMsg getSpouseData(String basicinfoId){
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId",basicinfoId);
		// Returns the service's rows as they are, with no repair or de-duplication, unlike the
		// paged list.
		List<ISpouseDto> spouseList = iSpouseService.getSpouseData(param);
		return ReturnMsg.consSuccess(spouseList, "查询成功");
	}


}
