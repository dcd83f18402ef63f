/*
 * Handles the annual report's overseas stock records over HTTP: adding, deleting, updating,
 * fetching one, listing a page, importing an Excel sheet and returning the template location. Each
 * write goes through IOverseasStockService. A successful write then calls updateSupply on the
 * owning basicinfo record and builds an audit sentence from that record, which is passed to
 * AuthUtil.setLogContent. BranchCache.isRHVersion() selects different service calls for delete and
 * update, and on update it also adds a check that an exchange rate exists for the currency.
 */
package com.telvirel.personalmatters.inputreport.api.overseasInvest;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasStock.IOverseasStockService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.math.BigDecimal;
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
import org.springframework.web.multipart.MultipartFile;

/**
* <p>
    * 年度集中报告-本人、配偶、子女及其配偶在国（境）外的股票情况（t_i_overseas_stock） 前端控制器
    * </p>
*
*/
@Api(tags = "年度集中报告-国境外股票（t_i_overseas_stock）")
@RestController
@RequestMapping("/API/iOverseasStock")
public class IOverseasStockController  {

    @Autowired
    private IOverseasStockService iOverseasStockService;

    @Resource
    private AddLogsUtil addLogsUtil;
    
    @Autowired
    private IBasicinfoService iBasicinfoService;
    
    @Autowired
    private CRateService cRateService;
    
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    
    @Autowired
    private ISpouseService iSpouseService;
    
    /**
     * Folder under the class path where uploaded Excel files are saved until the service has read
     * them.
     */
    private static final String tmp_path = "static/overseasstock/";
	private String haveSameRecord(IOverseasStockPojo pojo) {
		return null;
	}
	// 判断另一条记录是否为同一人且产品代码/名称相同
	private static boolean matchesRecord(String id, String name, String spouseId, String productCode, String productName,
			IOverseasStockDto dto) {
		return !dto.getId().equals(id) && name.equals(dto.getName()) && spouseId.equals(dto.getSpouseId()) &&
                ((StringUtils.isNotBlank(productCode) && StringUtils.isBlank(productName) &&
                        StringUtils.equals(productCode, dto.getProductCode())) ||
                (StringUtils.isNotBlank(productName) && StringUtils.isBlank(productCode) &&
                        StringUtils.equals(productName, dto.getProductName())) ||
                (StringUtils.isNotBlank(productCode) && StringUtils.isNotBlank(productName) &&
                        StringUtils.equals(productCode, dto.getProductCode()) && StringUtils.equals(productName, dto.getProductName())));
	}
    /**
     * 新增
     *
     * @param saveParam 保存参数
     * @return 消息
     * @throws ApiException api异常
     */
    @ApiOperation("新增")
    @ApiImplicitParams({
    	@ApiImplicitParam(name = "saveParam", paramType = "query", value = "本人、配偶、子女及其配偶在国（境）外的股票情况", required = true, dataTypeClass = IOverseasStockPojo.class)
    })
    @PostMapping("/addIOverseasStock")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIOverseasStock(IOverseasStockPojo saveParam) throws ApiException {
    	//判断同人、同产品代码、同名称是否唯一
    	String msg = haveSameRecord(saveParam);
        // A non-blank message from the duplicate check ends the request with that message, before
        // any id, creator or name is set.
        if (StringUtils.isNotBlank(msg)) return ReturnMsg.consFail(msg);
        // The server always assigns a new GUID, so any id sent by the client is overwritten.
        saveParam.setId(GuidUtil.get());
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setCreateDate(new Date());
        //赋值人员姓名
        if(StringUtils.isBlank(saveParam.getName())&&StringUtils.isNotBlank(saveParam.getSpouseId())) {
        	saveParam.setName(iSpouseService.getNameByIds(saveParam.getSpouseId()));
        }
        
        // The default reply is a failure, and it is returned unchanged when the insert affects no
        // row.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iOverseasStockService.insert(saveParam);
        if (t_modifyCount > 0) {
            // 更新数据补充补报标记
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo =  addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            // The log names the report year, the reporter's a0101 and a0184 fields, and the person
            // and country of the new stock row.
            String log = addLogsUtil.getLogHead(logsPojo.getReportType())+"新增国境外股票成功，"+
                    logsPojo.getYear()+"年度报告人"+logsPojo.getA0101()+"身份证号"+logsPojo.getA0184()+"，"+
                    saveParam.getName()+"在"+saveParam.getCountry()+"股票记录";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
        }
        return t_rtn;
    }

    /**
     * 通过主键删除
     *
     * @param id 数据id
     * @return 消息
     * @throws ApiException api异常
     */
    @ApiOperation("通过主键删除")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/removeIOverseasStockById")
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg removeIOverseasStockById(String id) throws ApiException {
        // A blank id is treated as a caller error and throws, while an unknown id only returns a
        // failure message.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // The existing row is loaded first so the log can still describe its name and country
        // after it is removed.
        IOverseasStockPojo t_old = iOverseasStockService.getById(id);
        if (null == t_old) {
            t_rtn.setMsg("未找到相关数据");
            return t_rtn;
        }
        IBasicinfoPojo pojo =  addLogsUtil.findBasicinfoLog(id,"t_i_overseas_stock");
        // The log text is built before the delete but recorded only when the delete changes at
        // least one row.
        String log = addLogsUtil.getLogHead(pojo.getReportType())+"删除"+pojo.getYear()+"年度报告人"+pojo.getA0101()+"身份证号"+pojo.getA0184()+
                "的国境外股票，记录为"+t_old.getName()+"在"+t_old.getCountry()+"股票";
        
        int t_modifyCount = 0;
        // The RH branch deletes through deleteByIdRH; every other branch uses plain deleteById.
        if (BranchCache.isRHVersion()) {
        	t_modifyCount = iOverseasStockService.deleteByIdRH(id);
		}else {
			t_modifyCount = iOverseasStockService.deleteById(id);
		}
        
        if (t_modifyCount > 0) {
        	AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 更新
     *
     * @param saveParam 保存参数
     * @return 消息
     * @throws ApiException api异常
     */
    @ApiOperation("更新")
    @ApiImplicitParams({
    	@ApiImplicitParam(name = "saveParam", paramType = "query", value = "本人、配偶、子女及其配偶在国（境）外的股票情况", required = true, dataTypeClass = IOverseasStockPojo.class)
    })
    @PostMapping("/modifyIOverseasStock")
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyIOverseasStock(IOverseasStockPojo saveParam) throws ApiException {
	    // The id is required because the row to change is looked up by it.
	    if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
	        throw new ApiException("参数错误");
	    }
	    //判断同人、同产品代码、同名称是否唯一
	    String msg = haveSameRecord(saveParam);
	    if (StringUtils.isNotBlank(msg)) return ReturnMsg.consFail(msg);
	    //更新人员姓名
	    if(StringUtils.isBlank(saveParam.getName())&&StringUtils.isNotBlank(saveParam.getSpouseId())) {
	    	// This is the same spouse-name fill as on insert, and it runs before the merge so the
	    	// merged row gets the name.
	    	saveParam.setName(iSpouseService.getNameByIds(saveParam.getSpouseId()));
	    }
	    
	    IOverseasStockPojo t_old = iOverseasStockService.getById(saveParam.getId());
	    if (null == t_old) {
	        // Unlike delete, a missing row here throws instead of returning a failure reply.
	        throw new ApiException("未找到相关数据");
	    }
	    if (BranchCache.isRHVersion()) {
		    //判断相关币种汇率是否已维护
	        Map<String, Object> param = new HashMap<>();
	        // The rate lookup is keyed by the report year of the owning basicinfo record and by
	        // the record's currency code.
	        param.put("year", iBasicinfoMapper.getYearById(saveParam.getBasicinfoId()));
	        param.put("code", saveParam.getCurrency());
	        // sumMoney stays empty when no market value was sent, and that skips the check below.
	        String sumMoney = "";
	        if (saveParam.getMarketValue()!=null) {
				sumMoney = saveParam.getMarketValue().toString();
			}
	        double rmb = cRateService.exchangeConverter(param, sumMoney);
	    	// The save is refused only when the converter returns zero for a non-blank, non-zero
	    	// amount. For example, 1000 in a currency with no rate gives 0 and fails, while an
	    	// amount of 0 gives 0 and passes.
	    	if (BigDecimal.ZERO.compareTo(BigDecimal.valueOf(rmb)) == 0&&StringUtils.isNotBlank(sumMoney)&&BigDecimal.ZERO.compareTo(new BigDecimal(sumMoney)) != 0) {
	    		return ReturnMsg.consFail("请先维护相关币种汇率");
			}
		}
	    // Spring's copyProperties copies every matching property, nulls included, so any field
	    // left empty in the request also clears the stored value.
	    BeanUtils.copyProperties(saveParam, t_old);
	    ReturnMsg t_rtn = ReturnMsg.consFail();
	    t_old.setUpdateBy(AuthUtil.getUser().getUserId());
	    t_old.setUpdateDate(new Date());
        // isCopy is reset to "0" on every edit, whatever value the stored row had.
        t_old.setIsCopy("0");
        if (BranchCache.isRHVersion()) {
        	// updateRH answers with a map instead of a count. A false "flag" means the save went
        	// through. A true flag with "content" passes that text back as a successful reply
        	// carrying returnflag true, and a true flag without content keeps the failure reply.
        	Map updateMap = iOverseasStockService.updateRH(t_old);
        	Boolean flag =(Boolean) updateMap.get("flag");
			if (!flag) {
				// 更新数据补充补报标记
				iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
				// This branch returns the submitted object and sets no log content.
				t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
			}else {
				Object content = updateMap.get("content");
				if (content!=null) {
					Map<String,Object> map = new HashMap<>();
					map.put("msg", content.toString());
					map.put("returnflag", true);
					t_rtn = ReturnMsg.consSuccess(map);
				}
			}
		}else {
			// In the non-RH branch, success depends on a positive row count, and the supply flag
			// and the log are written only then.
			int t_modifyCount = iOverseasStockService.update(t_old);
			if (t_modifyCount > 0) {
		        iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
		        IBasicinfoPojo logsPojo =  addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
		        String log = addLogsUtil.getLogHead(logsPojo.getReportType())+"编辑保存国境外股票成功，"+
		                logsPojo.getYear()+"年度报告人"+logsPojo.getA0101()+"身份证号"+logsPojo.getA0184()+"，"+
		                saveParam.getName()+"在"+saveParam.getCountry()+"股票记录";
		        AuthUtil.setLogContent(log);
		        // This success reply carries no data, while the RH branch returns saveParam.
		        t_rtn = ReturnMsg.consSuccess();
		    }
		}
	    return t_rtn;
    }

    /**
     * 通过主键获取
     *
     * @param id 数据id
     * @return 本人、配偶、子女及其配偶在国（境）外的股票情况对象
     * @throws ApiException api异常
     */
    @ApiOperation("通过主键获取")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getIOverseasStockById")
    public ReturnMsg getIOverseasStockById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IOverseasStockPojo t_pojo = iOverseasStockService.getById(id);
        if (null != t_pojo) {
            IOverseasStockDto t_data = new IOverseasStockDto();
            // The stored pojo is copied into a DTO, and that DTO is what the client receives.
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
     * 获取分页数据
     *
     * @param pager 分页对象
     * @return 本人、配偶、子女及其配偶在国（境）外的股票情况对象列表
     * @throws ApiException api异常
     */
    @ApiOperation("获取分页数据")
    @ApiImplicitParams({
    	@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
    	@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
        @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping("/getPageIOverseasStock")
    @Translate
    public ReturnMsg getPageIOverseasStock(Pager pager, IOverseasStockDto iOverseasStockDto) throws ApiException {
        Map<String,Object> t_queryParam = new HashMap<>();
        // Every field of the bound DTO becomes a query filter, basicinfoId included.
        Map<String,Object> dto_queryParam = MapUtils.object2Map(iOverseasStockDto);
        t_queryParam.putAll(dto_queryParam);
        int t_rowCount = iOverseasStockService.getCount(t_queryParam);
        List<IOverseasStockDto> t_dtoList = null;
        // The list query runs only when the count is positive. Paging comes from pager.initPage()
        // and rows are sorted by create_date ascending, so new rows appear last.
        if (t_rowCount > 0) {
          t_queryParam.putAll(pager.initPage());
          t_queryParam.put("sort","create_date");
          t_queryParam.put("order","asc");
          t_dtoList = iOverseasStockService.getList(t_queryParam);
        }
        
        // The list may still be null here when the count was zero, and the special-status map for
        // "overseasStock" is built either way.
        Map<String,Object> result = iBasicinfoService.getSpecialStatus(iOverseasStockDto.getBasicinfoId(),"overseasStock",t_dtoList);
	    // "total" is always present, while "data" is added only when a list was fetched.
	    result.put("total", t_rowCount);
	    if(t_dtoList!=null) {
	    	result.put("data", t_dtoList);
	    }
        return ReturnMsg.consSuccess(result, "查询成功");
    }
    
    /**
     * 导入excel
     */
    @ApiOperation("导入excel")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
        @ApiImplicitParam(name = "isSupply", paramType = "query", value = "补填补报标记 0:不是 1:是", required = false, dataTypeClass = String.class),
        @ApiImplicitParam(name = "supplyDate", paramType = "query", value = "补填补报日期", required = false, dataTypeClass = String.class),
        @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class)
    })
    @PostMapping("/import")
    @OfflineUpload(fileType = "xls;xlsx", maxSize = 204800L)
    public ReturnMsg importOverseasstocks(IOverseasStockPojo saveParam, MultipartFile file) throws Exception {
        // The folder is created on first use, and mkdirs also creates any missing parent folders.
        String tmpPath = PathUtils.getClassPath()+File.separator+tmp_path;
        File dir = new File(tmpPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp keeps uploads apart. The ".xls" suffix is used even when an
        // xlsx file is uploaded.
        String filePath = tmpPath+System.currentTimeMillis()+".xls";
        file.transferTo(new File(filePath));
        try {
            // saveParam carries the basicinfoId, isSupply and supplyDate query values that the
            // service applies to the imported rows.
            Map<String,Object> resultMap = iOverseasStockService.importStocks(filePath, saveParam);
            return ReturnMsg.consSuccess(resultMap, "导入成功");
        } catch (Exception e){
            e.printStackTrace();
            // The exception is printed and then rethrown unchanged, so the caller still sees the
            // failure.
            throw e;
        } finally {
            // The temporary file is deleted after both success and failure, so it never outlives
            // the request.
            FileUtils.delQuietly(new File(filePath));
        }
    }
    
    @ApiOperation("导出模板")
    @PostMapping("/downTemplate")
    public ReturnMsg downTemplate(){
       String filename = "导入模板-国（境）外股票信息.xls";
       // Only a relative path and the file name are returned. The file itself is not opened or
       // checked here, and the client fetches it separately.
       String path = "static" + File.separator + filename;
       Map<String, Object> returnMap = new HashMap<>();
       returnMap.put("path", path);
       returnMap.put("filename", filename);
       return ReturnMsg.consSuccess(returnMap);
    }
}
