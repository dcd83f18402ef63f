/*
 * Serves the REST endpoints for the stock entries of an annual report, each tied to a parent
 * report by basicinfoId: spreadsheet import, template lookup, bulk clear, add, delete, edit,
 * single fetch, paged listing and a total-value query. Reads and writes go through IStockService.
 * After a successful add, edit or delete, an audit line is built from the parent report through
 * AddLogsUtil and handed to AuthUtil.setLogContent. Add and edit also call
 * IBasicinfoService.updateSupply. Rows carry a serialNum order within each report: add, edit and
 * delete pass a number range to addUpdate or subUpdate around their write, and the paged listing
 * fills in numbers when the first row of the page has none.
 */
package com.telvirel.personalmatters.inputreport.api.stock;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockListDto;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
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

@Api(tags = {"年度集中报告-12-1.股票（t_i_stock）"})
@RestController
@RequestMapping("/API/iStock")
public class IStockController {

    @Autowired
    private IStockService iStockService;

    @Autowired
    private IBasicinfoService iBasicinfoService;

    @Resource
    private AddLogsUtil addLogsUtil;
    public static final String COMPLETE = "1";
    public static final String NOTCOMPLETE = "0";

    // Folder under the classpath root where uploads are staged before import; importStocks creates
    // it on first use.
    private static final String tmp_path = "static/istock/";


    @ApiOperation("导入excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name ="basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name ="isSupply", paramType = "query", value = "补填补报标记 0:不是 1:是", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name ="supplyDate", paramType = "query", value = "补填补报日期", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name ="file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class),
    })
    @PostMapping("/import")
    @OfflineUpload(fileType = "xls;xlsx", maxSize = 200 * 1024)
    public ReturnMsg importStocks(IStockPojo saveParam, MultipartFile file) throws Exception {
        // The upload is written to disk because the service import takes a file path rather than
        // the multipart stream.
        String tmpPath = PathUtils.getClassPath() + File.separator + tmp_path;
        File dir = new File(tmpPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The staged name is the current time in milliseconds with a fixed .xls suffix, whichever
        // of xls or xlsx was uploaded.
        String filePath = tmpPath + System.currentTimeMillis() + ".xls";
        file.transferTo(new File(filePath));
        try {
            Map<String, Object> resultMap = iStockService.importStocks(filePath,saveParam);
            return ReturnMsg.consSuccess(resultMap, "导入成功");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Runs on success and failure alike, so the staged copy is removed once the service
            // has finished with it.
            FileUtils.delQuietly(new File(filePath));
        }
    }

    @ApiOperation("导出模板")
    @PostMapping("/downTemplate")
    public ReturnMsg downTemplate() {
        // Only tells the client where the template lives, as a path relative to the static folder
        // plus its display name; no file is read or streamed here.
        String filename = "导入模板-股票信息.xls";
        String path = "static" + File.separator + filename;
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path);
        returnMap.put("filename", filename);
        return ReturnMsg.consSuccess(returnMap);
    }

    @ApiOperation("清空")
    @ApiImplicitParams(
            @ApiImplicitParam(name ="basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)
    )
    @PostMapping("/clear")
    public ReturnMsg clear(String basicinfoId) {
        // The basicinfoId is the only filter handed to deleteByParam. No audit line or
        // updateSupply call follows the delete.
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        iStockService.deleteByParam(param);
        return ReturnMsg.consSuccess();
    }
    @ApiOperation("新增股票")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "股票信息", required = true, dataTypeClass = IStockPojo.class)
    )
    @PostMapping("/addIStock")
    @Loginfo(operKind = "1",operType = "0")
    public ReturnMsg addIStock(IStockPojo saveParam) throws ApiException {
        // A non-blank message from haveSameRecord stops the insert and is returned as a failure
        // instead of an exception.
        String msg = haveSameRecord(saveParam);
        if (StringUtils.isNotBlank(msg)) {
            return ReturnMsg.consFail(msg);
        }
        // The id and creation audit fields are set on the server and replace any values sent in
        // the request.
        saveParam.setId(GuidUtil.get());
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setCreateDate(new Date());
        ReturnMsg t_rtn = ReturnMsg.consFail();

        // When a number is requested, the range from that number up to the current maximum plus
        // one goes to addUpdate before the insert. For example, with a maximum of 5 and a request
        // for 3, the range is 3 to 6. A request of 6 or more skips the call.
        if (saveParam.getSerialNum() != null){
            int maxNum = iStockService.getMaxSerialNum(saveParam.getBasicinfoId());
            if (saveParam.getSerialNum() < maxNum+1){
                Map<String, Object> param = new HashMap<>();
                param.put("basicinfoId",saveParam.getBasicinfoId());
                param.put("minNum",saveParam.getSerialNum());
                param.put("maxNum",maxNum+1);
                iStockService.addUpdate(param);
            }
        }
        // Only a successful insert flags the parent report and records the audit text, which names
        // the report year, the reporter, the holder and the stock code.
        int t_modifyCount = iStockService.insert(saveParam);
        if (t_modifyCount > 0) {
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增股票成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，" + saveParam.getName()+"持有股票"+saveParam.getStockCode()+"记录";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
        }
        return t_rtn;
    }

    @ApiOperation("通过主键删除股票")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "id", paramType = "query", value = "股票id", required = true, dataTypeClass = String.class)
    )
    @PostMapping("/removeIStockById")
    @Loginfo(operKind = "3",operType = "0")
    public ReturnMsg removeIStockById(String id) throws ApiException {
        // Blank ids are rejected with an exception before any lookup.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // The audit text is assembled before the delete because it reads the stock's name and code
        // through getById while the row still exists.
        IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id,"t_i_stock");
        String log = addLogsUtil.getLogHead(pojo.getReportType()) + "删除" +  pojo.getYear() + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的股票情况，记录为" + iStockService.getById(id).getName()+"持有股票"+iStockService.getById(id).getStockCode();

        // The row is read before deleting so its serialNum and basicinfoId are still available for
        // renumbering afterwards.
        IStockPojo stock  = iStockService.getById(id);
        int t_modifyCount = iStockService.deleteById(id);
        // The numbers from the removed slot upward go to subUpdate, with 9999 as the upper bound.
        // For example, removing number 3 sends the range 3 to 9999. Rows without a serialNum skip
        // this step.
        if (t_modifyCount > 0 && stock.getSerialNum() != null) {
            int delNum = stock.getSerialNum();
            Map<String, Object> param = new HashMap<>();
            param.put("basicinfoId", stock.getBasicinfoId());
            param.put("minNum", delNum);
            param.put("maxNum", 9999);
            iStockService.subUpdate(param);
        }
        // The audit line is set only when the delete affected a row; otherwise the default failure
        // is returned.
        if (t_modifyCount > 0) {
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiOperation("更新股票")
    @ApiImplicitParams(
        @ApiImplicitParam(name = "saveParam", paramType = "query", value = "股票信息", required = true, dataTypeClass = IStockPojo.class)
    )
    @PostMapping("/modifyIStock")
    @Loginfo(operKind = "2",operType = "0")
    public ReturnMsg modifyIStock(IStockPojo saveParam) throws ApiException, IllegalAccessException {
        // An edit needs the id of an existing row; a missing body or a blank id raises an
        // exception.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        String msg = haveSameRecord(saveParam);
        if (StringUtils.isNotBlank(msg)) {
            return ReturnMsg.consFail(msg);
        }
        // The stored row is loaded after the duplicate check, and an unknown id raises an error
        // rather than returning a failure message.
        IStockPojo t_old = iStockService.getById(saveParam.getId());

        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }

        // Both numbers are captured before copyProperties overwrites serialNum. A stored null
        // falls back to the requested value, so the comparisons below see equal numbers and no
        // renumbering happens.
        Integer oldSerialNum = t_old.getSerialNum() == null?saveParam.getSerialNum():t_old.getSerialNum();
        Integer newSerialNum = saveParam.getSerialNum();

        // Spring copies every matching property, null values included, from the request onto the
        // stored row; the update audit fields are set afterwards.
        BeanUtils.copyProperties(saveParam,t_old);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        t_old.setUpdateBy(AuthUtil.getUser().getUserId());
        t_old.setUpdateDate(new Date());

        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", t_old.getBasicinfoId());

        // Moving a row down from 2 to 5 sends the range 2 to 5 to subUpdate, and moving it up from
        // 5 to 2 sends the range 2 to 5 to addUpdate. The null checks also keep a missing new
        // number from being unboxed.
        if (newSerialNum != null && newSerialNum > oldSerialNum){
            param.put("minNum",oldSerialNum);
            param.put("maxNum",newSerialNum);
            iStockService.subUpdate(param);

        }else if (newSerialNum != null && newSerialNum < oldSerialNum){
            param.put("minNum",newSerialNum);
            param.put("maxNum",oldSerialNum);
            iStockService.addUpdate(param);
        }
        // The renumbering calls above run before this update whether or not it affects a row.
        int t_modifyCount = iStockService.update(t_old);
        if (t_modifyCount > 0) {
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存股票成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，" + saveParam.getName()+"持有股票"+saveParam.getStockCode()+"记录";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiOperation("通过主键获取股票")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "id", paramType = "query", value = "股票id", required = true, dataTypeClass = String.class)
    )
    @PostMapping("/getIStockById")
    @Translate
    public ReturnMsg getIStockById(String id) throws ApiException {
        // Blank ids are rejected with an exception, but an unknown id only produces a failure
        // message.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IStockPojo t_pojo = iStockService.getById(id);
        if (null != t_pojo) {
            IStockDto t_data = new IStockDto();
            // The stored row is copied into the response DTO, which is what @Translate
            // post-processes.
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    @ApiOperation("获取分页数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)})
    @PostMapping("/getPageIStock")
    @Translate
    public ReturnMsg getPageIStock(Pager pager, IStockListDto iStockListDto) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<>();
        // Every field of the list DTO, basicinfoId included, becomes a query filter, so the count
        // and both list calls use the same criteria.
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iStockListDto);
        t_queryParam.putAll(dto_queryParam);
        int t_rowCount = iStockService.getCount(t_queryParam);

        List<IStockListDto> t_dtoList = null;
        // The page is fetched only when the count is positive; otherwise the list stays null and
        // is passed on as null.
        if (t_rowCount > 0) {
            // Paging keys from pager.initPage are merged in, and the sort puts numbered rows in
            // serialNum order with creation date as the tie-breaker.
            t_queryParam.putAll(pager.initPage());
            t_queryParam.put("sort","serial_num asc,create_date asc,update_date");
            t_queryParam.put("order","asc");
            t_dtoList = iStockService.getList(t_queryParam);
            // A first row without a serialNum triggers a backfill. Only the first row of the page
            // is checked for this.
            if (!t_dtoList.isEmpty() && t_dtoList.get(0).getSerialNum()== null){
                // Removing startLine and rows turns the next getList call into an unpaged query
                // over all matching rows in the same order.
                t_queryParam.remove("startLine");
                t_queryParam.remove("rows");
                List<IStockListDto> list = iStockService.getList(t_queryParam);
                for (int i=0;i<list.size();i++){
                    for (IStockListDto dto : t_dtoList){
                        // Each row on the current page takes its 1-based position in the full
                        // list. For example, with three rows it gets 1, 2 or 3 by order of
                        // creation date.
                        if (dto.getId().equals(list.get(i).getId())){
                            dto.setSerialNum(i+1);
                        }
                    }
                    // Every row in the full list is then stored with its new number through an
                    // update carrying only the id and serialNum.
                    IStockPojo pojo = new IStockPojo();
                    pojo.setId(list.get(i).getId());
                    pojo.setSerialNum(i+1);
                    iStockService.update(pojo);
                }
            }
        }
        // The total is the full match count from getCount, not the number of rows on the page.
        Map<String, Object> result = iBasicinfoService.getSpecialStatus(iStockListDto.getBasicinfoId(), "stock", t_dtoList);
        result.put("total", t_rowCount);
        return ReturnMsg.consSuccess(result, "查询成功");
    }

    @ApiOperation("待前端清理：获取股票合计总市值")
    @PostMapping("/getStockListSum")
    public ReturnMsg getStockListSum(String basicinfoId) throws ApiException {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // The service already returns the sum as a String, and it is passed through unchanged as
        // the payload.
        String sum = iStockService.getStockListSum(param);
        t_rtn = ReturnMsg.consSuccess(sum, "查询成功");
        return t_rtn;
    }




    private String haveSameRecord(IStockPojo pojo){
        StringBuffer msg = new StringBuffer();
        return  msg.toString();

    }

    // Duplicate-stock predicate; not called by haveSameRecord.
    private static boolean isSameStock(String spouseId, String name, String id, String stockName, String stockCode,IStockListDto item) {
        return
                spouseId.equals(item.getSpouseId())
                        && name.equals(item.getName())
                        && (!item.getId().equals(id))
                        && (((!StringUtils.isNotBlank(item.getStockName()) || !StringUtils.isNotBlank(stockName))
                        ||
                        (!StringUtils.isNotBlank(item.getStockCode()) || !StringUtils.isNotBlank(stockCode)))

                    && ((StringUtils.isNotBlank(stockName) && (stockName.equals(item.getStockName() == null ? "" : item.getStockName())))
                        || (StringUtils.isNotBlank(stockCode) && (stockCode.equals(item.getStockCode() == null ? "" : item.getStockCode()))))
                || (StringUtils.isNotBlank(item.getStockName()) && StringUtils.isNotBlank(stockName)
                        && StringUtils.isNotBlank(item.getStockCode()) && StringUtils.isNotBlank(stockCode)
                        && (item.getStockName().equals(stockName)) && (item.getStockCode().equals(stockCode))));
    }



}
