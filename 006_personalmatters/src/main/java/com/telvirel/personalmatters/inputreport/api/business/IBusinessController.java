/*
 * Exposes POST endpoints under /API/iBusiness that create, read, update, delete and list three
 * kinds of investment records tied to a basic-info record by basicinfoId: business, agency
 * business and stock business entries, matching the t_i_business, t_i_agency_business and
 * t_i_stock_business tables named in the API tag. Each handler hands persistence to
 * IBusinessService. Successful adds and modifies then call IBasicinfoService.updateSupply for the
 * owning basicinfoId. Successful writes look up the basic-info record through AddLogsUtil and pass
 * a composed log sentence to AuthUtil.setLogContent. Write endpoints also carry @Loginfo with
 * operKind 1, 2 or 3 for add, modify and remove. List endpoints wrap their rows in the map
 * returned by IBasicinfoService.getSpecialStatus, and every handler answers with a ReturnMsg
 * success or failure object.
 */
package com.telvirel.personalmatters.inputreport.api.business;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessListDto;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = { "年度集中报告-13-1.投资企业（t_i_business）、13-2.投资有偿中介机构（t_i_agency_business）、13-3.投资私募股权基金（t_i_stock_business）" })
@RestController
@RequestMapping("/API/iBusiness")
public class IBusinessController {

    // Service behind all three record kinds: inserts, updates, deletes, by-id lookups, counts and
    // list queries.
    @Autowired
    private IBusinessService iBusinessService;

    // Called after successful adds and modifies to run updateSupply on the owning basicinfoId, and
    // by the list endpoints to build the response map through getSpecialStatus.
    @Autowired
    private IBasicinfoService iBasicinfoService;

    // Finds the basic-info record used in log text and supplies the log prefix for its report
    // type. The lookup goes by basicinfoId, or on business delete by the child id plus a table
    // name.
    @Resource
    private AddLogsUtil addLogsUtil;

    @ApiOperation(value = "投资企业-新增")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "saveParam", paramType = "query", value = "", required = true, dataTypeClass = IBusinessPojo.class)
    })
    @PostMapping(value = "/addIBusiness")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIBusiness(IBusinessPojo saveParam) throws ApiException {

        // The server assigns the id and the creation audit fields, so any id sent by the client is
        // overwritten. The result of AuthUtil.getUser() is dereferenced here, so a request without
        // a current user fails at this point.
        saveParam.setId(GuidUtil.get());
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setCreateDate(new Date());

        // Starts as a failure result. Only a positive insert count turns it into success, carrying
        // the saved object with its generated id.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iBusinessService.insert(saveParam);
        if (t_modifyCount > 0) {
            // updateSupply runs before the log lookup, and only when a row was inserted. The log
            // combines the report-type prefix, the year, the basic-info record's A0101 and A0184
            // values, and the saved A3601 and businessName.
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
        	IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
    		String log = addLogsUtil.getLogHead(logsPojo.getReportType())+"新增经商办企业成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" +  logsPojo.getA0184()+ "，" + saveParam.getA3601() + "的" +  saveParam.getBusinessName()+ "记录";
    		AuthUtil.setLogContent(log);
    		t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
        }

        return t_rtn;
    }

    @ApiOperation(value = "投资企业-通过主键删除")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/removeIBusinessById")
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg removeIBusinessById(String id) throws ApiException {
        // A blank id (null, empty or whitespace only) raises an exception rather than returning a
        // failure result.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // The owning basic-info record (found from the child id and the t_i_business table name)
        // and the business row are both read before deleting, because the log text needs their
        // values. If either is missing, a plain failure is returned and nothing is deleted.
        IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id,"t_i_business");
        IBusinessPojo t_old = iBusinessService.getById(id);
        if (null == pojo || null == t_old) {
            return t_rtn;
        }
        // Log text is built before the delete, but it is handed to AuthUtil only when deleteById
        // reports at least one row. No updateSupply call follows a delete.
        String log = addLogsUtil.getLogHead(pojo.getReportType())+"删除" + pojo.getYear() + "年度报告人" + pojo.getA0101() + "身份证号" +  pojo.getA0184()+ "的经商办企业，记录为" +  t_old.getA3601() + "的" +  t_old.getBusinessName();
        int t_modifyCount = iBusinessService.deleteById(id);
        if (t_modifyCount > 0) {
        	AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }

        return t_rtn;
    }

    @ApiOperation(value = "投资企业-更新")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "saveParam", paramType = "query", value = "", required = true, dataTypeClass = IBusinessPojo.class)
    })
    @PostMapping(value = "/modifyIBusiness")
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyIBusiness(IBusinessPojo saveParam) throws ApiException {
        // A null parameter or a blank id is an error. Otherwise the month fields are normalized
        // before the stored record is loaded.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        } else{
            // month values longer than "yyyy-MM" are replaced by their text form
            if(StringUtils.length(saveParam.getChangeDateMonth()) > 7 ){
                saveParam.setChangeDateMonth(saveParam.getChangeDateText());
            }

            // Same rule for positionDateMonth. A value of 7 characters or fewer, or null (length
            // 0), is kept. For example, 2021-03 stays, while 2021-03-15 is replaced by
            // positionDateText.
            if(StringUtils.length(saveParam.getPositionDateMonth()) > 7){
                saveParam.setPositionDateMonth(saveParam.getPositionDateText());
            }
        }
        // The stored row is loaded so that the request's fields can be copied over it. A missing
        // row raises an exception instead of returning a failure.
        IBusinessPojo t_old = iBusinessService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        // Spring's copyProperties copies every readable property of saveParam onto a matching
        // writable property of t_old, null values included. The update audit fields are set on
        // t_old only after the copy, so the request cannot override them.
        BeanUtils.copyProperties(saveParam, t_old);

        ReturnMsg t_rtn = ReturnMsg.consFail();

        t_old.setUpdateBy(AuthUtil.getUser().getUserId());
        t_old.setUpdateDate(new Date());
        int t_modifyCount = iBusinessService.update(t_old);
        if (t_modifyCount > 0) {
            // Uses saveParam's basicinfoId, which after the copy is also t_old's, both to refresh
            // the parent record and to look up the basic-info record for the log.
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
        	IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
    		String log = addLogsUtil.getLogHead(logsPojo.getReportType())+"编辑保存经商办企业成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" +  logsPojo.getA0184()+ "，" + saveParam.getA3601() + "的" +  saveParam.getBusinessName()+ "记录";
    		AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }

        return t_rtn;
    }

    @ApiOperation(value = "投资企业-通过主键获取")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/getIBusinessById")
    public ReturnMsg getIBusinessById(String id) throws ApiException {
        // Blank ids raise an exception; a valid id with no row yields a failure result carrying a
        // not-found message.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IBusinessPojo t_pojo = iBusinessService.getById(id);
        if (null != t_pojo) {
            // Returns an IBusinessDto copy rather than the pojo. Properties with matching names
            // are copied; the rest keep their DTO defaults.
            IBusinessDto t_data = new IBusinessDto();
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    @ApiOperation(value = "投资企业-获取分页数据")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
        @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping(value = "/getPageIBusiness")
    @Translate
    public ReturnMsg getPageIBusiness(Pager pager, IBusinessListDto iBusinessListDto) throws ApiException {
        // The list DTO's fields, as converted by MapUtils.object2Map, become the filter for both
        // the count query and the list query.
        Map<String, Object> t_queryParam = new HashMap<>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iBusinessListDto);
        t_queryParam.putAll(dto_queryParam);
        // The row count is taken before paging. The list query runs only when the count is
        // positive, and only then receives the paging keys from pager.initPage(). A zero count
        // therefore leaves t_dtoList null.
        int t_rowCount = iBusinessService.getCount(t_queryParam);
        List<IBusinessListDto> t_dtoList = null;
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iBusinessService.getList(t_queryParam);
        }
        // getSpecialStatus receives the list, which may be null, and returns the map that becomes
        // the response. The total is always added; data is added only when rows were fetched.
        Map<String, Object> result = iBasicinfoService.getSpecialStatus(iBusinessListDto.getBasicinfoId(), "business",t_dtoList);
        result.put("total", t_rowCount);
        if( t_dtoList != null){
            t_dtoList.stream().forEachOrdered(e->{
                // When the result map's type is 2020, rows whose businessType code is 07 get that
                // code replaced by its display text; other rows are untouched. This relies on the
                // map from getSpecialStatus holding a non-null type entry whenever rows exist.
                if("2020".equals(result.get("type").toString())&& "07".equals(e.getBusinessType())){
                    e.setBusinessType("在国（境）外注册公司或者投资入股");
                }
            });
            result.put("data", t_dtoList);
        }
        return ReturnMsg.consSuccess(result, "查询成功");
    }

    @ApiOperation(value = "投资有偿中介机构-获取分页数据")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)
    })
    @PostMapping(value = "/getIAgencyBusinessList")
    @Translate
    public ReturnMsg getIAgencyBusinessList(String basicinfoId, String dataType) {
        // No count or paging is applied here. basicinfoId and dataType go straight into the query
        // map, and a missing dataType is stored as a null entry.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        List<IAgencyBusinessPojo> agencyBusinessList = iBusinessService.queryAgencyBusiness(paramMap);
        Map<String, Object> result = iBasicinfoService.getSpecialStatus(basicinfoId, "agencyBusiness",agencyBusinessList);
        return ReturnMsg.consSuccess(result,"查询成功");
    }

    @ApiOperation(value = "投资有偿中介机构-通过主键获取")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/getIAgencyBusinessById")
    public ReturnMsg getIAgencyBusinessById(String id) {
    	// The lookup result alone decides between success carrying the pojo and a not-found
    	// failure.
    	IAgencyBusinessPojo agencyBusiness = iBusinessService.getAgencyById(id);
    	if(agencyBusiness != null){
    		return ReturnMsg.consSuccess(agencyBusiness,"查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    @ApiOperation(value = "投资有偿中介机构-新增")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "saveParam", paramType = "query", value = "", required = true, dataTypeClass = IAgencyBusinessPojo.class)
    })
    @PostMapping(value = "/addIAgencyBusiness")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIAgencyBusiness(IAgencyBusinessPojo pojo) {

      // Sets no id or audit fields before calling excuteAgencyBusiness, the same call
      // modifyIAgencyBusiness makes. A positive count refreshes the parent through updateSupply
      // and logs the owner name and businessName.
      int count = iBusinessService.excuteAgencyBusiness(pojo);
			if(count > 0){
              iBasicinfoService.updateSupply(pojo.getBasicinfoId());
				IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(pojo.getBasicinfoId());
				String log = addLogsUtil.getLogHead(logsPojo.getReportType())+logsPojo.getYear()+"年度【"
						+logsPojo.getA0101()+"："+logsPojo.getA0184()
						+"】，新增"+pojo.getName()+"名下投资有偿中介机构【"
						+pojo.getBusinessName()+"】。";
				AuthUtil.setLogContent(log);
				return ReturnMsg.consSuccess("操作成功");
			}
			return ReturnMsg.consFail("操作失败");
    }

    @ApiOperation(value = "投资有偿中介机构-更新")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "saveParam", paramType = "query", value = "", required = true, dataTypeClass = IAgencyBusinessPojo.class)
    })
    @PostMapping(value = "/modifyIAgencyBusiness")
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyIAgencyBusiness(IAgencyBusinessPojo pojo) {
    	// Month normalization as in modifyIBusiness, applied to changeDateMonth and
    	// entryDateMonth. For example, a 10-character value such as 2022-01-05 is replaced by its
    	// text field, while 2022-01 is kept.
    	if(StringUtils.length(pojo.getChangeDateMonth()) > 7){
    		pojo.setChangeDateMonth(pojo.getChangeDateText());
    	}
    	if(StringUtils.length(pojo.getEntryDateMonth()) > 7){
    		pojo.setEntryDateMonth(pojo.getEntryDateText());
    	}

      int count = iBusinessService.excuteAgencyBusiness(pojo);
			if(count > 0){
              iBasicinfoService.updateSupply(pojo.getBasicinfoId());
				IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(pojo.getBasicinfoId());
				String log = addLogsUtil.getLogHead(logsPojo.getReportType())+logsPojo.getYear()+"年度【"
						+logsPojo.getA0101()+"："+logsPojo.getA0184()
						+"】，编辑"+pojo.getName()+"名下投资有偿中介机构【"
						+pojo.getBusinessName()+"】。";
				AuthUtil.setLogContent(log);
				return ReturnMsg.consSuccess("操作成功");
			}
			return ReturnMsg.consFail("操作失败");
    }

    @ApiOperation(value = "投资有偿中介机构-通过主键删除")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/removeIAgencyBusinessById")
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg removeIAgencyBusinessById(String id) {
    	// The row is fetched before deleting so that its basicinfoId, name and businessName are
    	// still available for the log. A missing row gets a distinct "record does not exist"
    	// failure, and no updateSupply call is made on delete.
    	IAgencyBusinessPojo pojo = iBusinessService.getAgencyById(id);
    	if(pojo != null){
    		int count = iBusinessService.deleteAgencyBusiness(id);
    		if(count > 0){
    			 IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(pojo.getBasicinfoId());
     			 String log = addLogsUtil.getLogHead(logsPojo.getReportType())+logsPojo.getYear()+"年度【"
     			 +logsPojo.getA0101()+"："+logsPojo.getA0184()
     			 +"】，删除"+pojo.getName()+"名下投资有偿中介机构【"
     			 +pojo.getBusinessName()+"】。";
     			 AuthUtil.setLogContent(log);
                 return ReturnMsg.consSuccess("操作成功");
    		}
    		return ReturnMsg.consFail("操作失败");
    	}

        return ReturnMsg.consFail("操作失败,指定记录不存在");
    }

    @ApiOperation(value = "投资私募股权基金-获取分页数据")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
        @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping(value = "/getIStockBusinessList")
    @Translate
    public ReturnMsg getIStockBusinessList(String basicinfoId, String dataType) {
        // Only basicinfoId and dataType go into the query map; no pager is read. The whole list
        // for that basicinfoId is returned inside the map built by getSpecialStatus.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        List<IStockBusinessPojo> stockBusinessList = iBusinessService.queryStockBusiness(paramMap);
        Map<String, Object> result = iBasicinfoService.getSpecialStatus(basicinfoId, "stockBusiness",stockBusinessList);
        return ReturnMsg.consSuccess(result,"查询成功");
    }

    @ApiOperation(value = "投资私募股权基金-通过主键获取")
	@ApiImplicitParams({
	@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
	})
	@PostMapping(value = "/getIStockBusinessById")
	public ReturnMsg getIStockBusinessById(String id) {
		// The lookup result alone decides between success carrying the stock pojo and a not-found
		// failure.
		IStockBusinessPojo stockBusiness = iBusinessService.getStockById(id);
		if(stockBusiness != null){
			return ReturnMsg.consSuccess(stockBusiness,"查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
	}

	@ApiOperation(value = "投资私募股权基金-新增")
	@ApiImplicitParams({
	@ApiImplicitParam(name = "saveParam", paramType = "query", value = "", required = true, dataTypeClass = IStockBusinessPojo.class)
	})
	@PostMapping(value = "/addIStockBusiness")
	@Loginfo(operKind = "1", operType = "0")
	public ReturnMsg addIStockBusiness(IStockBusinessPojo pojo) {

		    // Shares excuteStockBusiness with modifyIStockBusiness and sets no id or audit fields
		    // itself. A positive count refreshes the parent and writes the log.
		    int count = iBusinessService.excuteStockBusiness(pojo);
            if(count>0){
                iBasicinfoService.updateSupply(pojo.getBasicinfoId());
                IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(pojo.getBasicinfoId());
				// Builds the log's subject phrase from whichever of stockName and managerName are
				// non-blank. Both give the fund-product part, the joining word and then the
				// manager part; one gives only its own part. With neither, the phrase is empty and
				// the log ends right after the owner name.
				String stockName = StringUtils.isNotBlank(pojo.getStockName()) ? ("投资私募股权基金产品【"+pojo.getStockName()+"】") : "";
				if(StringUtils.isNotBlank(pojo.getManagerName())){
					if(StringUtils.isNotBlank(stockName)){
						stockName = stockName + "以及";
					}
					stockName = stockName + "投资私募基金管理人【"+pojo.getManagerName()+"】";
				}
                String log = addLogsUtil.getLogHead(logsPojo.getReportType())+logsPojo.getYear()+"年度【"
                        +logsPojo.getA0101()+"："+logsPojo.getA0184()
                        +"】，新增"+pojo.getName()+"名下"+stockName+"。";
                AuthUtil.setLogContent(log);
                return ReturnMsg.consSuccess("操作成功");
            }
			return ReturnMsg.consFail("操作失败");
	}

	@ApiOperation(value = "投资私募股权基金-更新")
 	@ApiImplicitParams({
 		@ApiImplicitParam(name = "saveParam", paramType = "query", value = "", required = true, dataTypeClass = IStockBusinessPojo.class)
 	})
 	@PostMapping(value = "/modifyIStockBusiness")
 	@Loginfo(operKind = "2", operType = "0")
 	public ReturnMsg modifyIStockBusiness(IStockBusinessPojo pojo) {
 		// Normalizes paidDateMonth and positionDateMonth with the same over-7-characters rule
 		// before saving.
 		if(StringUtils.length(pojo.getPaidDateMonth()) > 7){
            pojo.setPaidDateMonth(pojo.getPaidDateText());
        }
        if(StringUtils.length(pojo.getPositionDateMonth()) > 7){
            pojo.setPositionDateMonth(pojo.getPositionDateText());
        }

		int count = iBusinessService.excuteStockBusiness(pojo);
			if(count > 0){
                iBasicinfoService.updateSupply(pojo.getBasicinfoId());
				IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(pojo.getBasicinfoId());

				// Same subject-phrase rule as in addIStockBusiness, built from the request values
				// rather than the stored row.
				String stockName = StringUtils.isNotBlank(pojo.getStockName()) ? ("投资私募股权基金产品【"+pojo.getStockName()+"】") : "";
				if(StringUtils.isNotBlank(pojo.getManagerName())){
					if(StringUtils.isNotBlank(stockName)){
						stockName = stockName + "以及";
					}
					stockName = stockName + "投资私募基金管理人【"+pojo.getManagerName()+"】";
				}
				String log = addLogsUtil.getLogHead(logsPojo.getReportType())+logsPojo.getYear()+"年度【"
						+logsPojo.getA0101()+"："+logsPojo.getA0184()
						+"】，编辑"+pojo.getName()+"名下"+stockName+"。";
				AuthUtil.setLogContent(log);
				return ReturnMsg.consSuccess("操作成功");
			}
			return ReturnMsg.consFail("操作失败");
 	}

 	@ApiOperation(value = "投资私募股权基金-通过主键删除")
 	@ApiImplicitParams({
 		 @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
 	})
 	@PostMapping(value = "/removeIStockBusinessById")
 	@Loginfo(operKind = "3", operType = "0")
 	public ReturnMsg removeIStockBusinessById(String id) {
 		// A missing row returns the same generic failure message as a failed delete, unlike the
 		// agency delete's distinct message.
 		IStockBusinessPojo pojo = iBusinessService.getStockById(id);
 		if(pojo != null){
 			int count = iBusinessService.deleteStockBusiness(id);
 			if(count > 0){
 				IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(pojo.getBasicinfoId());
				// Here the phrase comes from the row read before deletion, since the request
				// carries only the id.
				String stockName = StringUtils.isNotBlank(pojo.getStockName()) ? ("投资私募股权基金产品【"+pojo.getStockName()+"】") : "";
				if(StringUtils.isNotBlank(pojo.getManagerName())){
					if(StringUtils.isNotBlank(stockName)){
						stockName = stockName + "以及";
					}
					stockName = stockName + "投资私募基金管理人【"+pojo.getManagerName()+"】";
				}
	 			String log = addLogsUtil.getLogHead(logsPojo.getReportType())+logsPojo.getYear()+"年度【"
	 			+logsPojo.getA0101()+"："+logsPojo.getA0184()
	 			+"】，删除"+pojo.getName()+"名下"+stockName+"。";
	 			AuthUtil.setLogContent(log);
                return ReturnMsg.consSuccess("操作成功");
 			}
 			return ReturnMsg.consFail("操作失败");
 		}
 		 return ReturnMsg.consFail("操作失败");
 	}

}
