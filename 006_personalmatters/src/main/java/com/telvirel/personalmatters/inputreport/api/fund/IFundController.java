/*
 * REST endpoints under /API/iFund manage fund holding records tied to a parent report by
 * basicinfoId: Excel import, template lookup, clearing, add, delete, update, single fetch, paged
 * listing and a total. Every write goes through IFundService. After a successful add or update,
 * IBasicinfoService.updateSupply is called for the parent. Add, delete and update build an audit
 * text from the parent report via AddLogsUtil and pass it to AuthUtil.setLogContent. Records carry
 * a per-report serialNum order: add, delete and update call addUpdate or subUpdate with a
 * minNum/maxNum range around the write, and the paged query writes back numbers that are missing.
 */
package com.telvirel.personalmatters.inputreport.api.fund;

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
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundDto;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundListDto;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.fund.IFundService;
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
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 基金（t_i_fund） 前端控制器
 * </p>
 *
 */
@Api(tags = "年度集中报告-12-2.基金（t_i_fund）")
@RestController
@RequestMapping("/API/iFund")
public class IFundController {

    @Autowired
    private IFundService iFundService;

    @Autowired
    private IBasicinfoService iBasicinfoService;

    @Resource
    private AddLogsUtil addLogsUtil;

    public static final String COMPLETE = "1";
    public static final String NOTCOMPLETE = "0";

    /**
     * Relative folder under the class path where uploads are staged. The import endpoint appends
     * it to PathUtils.getClassPath() and creates it on demand.
     */
    private static final String tmp_path = "static/ifund/";

    /**
     * 导入Excel
     *
     * @param saveParam 基金信息
     * @param file      文件
     * @return
     * @throws Exception
     */
    @ApiOperation(value = "导入excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "isSupply", paramType = "query", value = "补填补报标记 0:不是 1:是", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "supplyDate", paramType = "query", value = "补填补报日期", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class)})
    @PostMapping(value = "/import")
    @OfflineUpload(fileType = "xls;xlsx", maxSize = 200 * 1024L)
    public ReturnMsg importFunds(IFundPojo saveParam, MultipartFile file) throws Exception {

        // The upload is saved to a temp path and parsed by the service from that path. The finally
        // block deletes it whether the import succeeds or throws.
        String tmpPath = PathUtils.getClassPath() + File.separator + tmp_path;
        File dir = new File(tmpPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp plus a GUID gives each upload its own temp name, such as
        // <millis>_<guid>.xls, so concurrent imports do not overwrite each other.
        String filePath = tmpPath + System.currentTimeMillis() + "_" + GuidUtil.get() + ".xls";
        file.transferTo(new File(filePath));
        try {
            // saveParam carries the query fields Spring bound from the request. The service's
            // result map is returned unchanged as the success payload.
            Map<String, Object> resultMap = iFundService.importFunds(filePath, saveParam);
            return ReturnMsg.consSuccess(resultMap, "导入成功");
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is rethrown after printing, so the request still fails, and the
            // finally block still removes the staged file.
            throw e;
        } finally {
            FileUtils.delQuietly(new File(filePath));
        }
    }

    /**
     * 下载导入模板
     *
     * @return
     */
    @ApiOperation(value = "导出模板")
    @PostMapping("/downTemplate")
    public ReturnMsg downTemplate() {
        // Only the relative location and display name are returned. The template file is not
        // opened or checked here; the caller fetches it from that path.
        String filename = "导入模板-基金信息.xls";
        String path = "static" + File.separator + filename;
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path);
        returnMap.put("filename", filename);
        return ReturnMsg.consSuccess(returnMap);
    }

    /**
     * 清空
     *
     * @param basicinfoId 基本信息id
     * @return
     */
    @ApiOperation(value = "清空")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/clear")
    public ReturnMsg clear(String basicinfoId) {
        // deleteByParam receives a map holding only basicinfoId, the key that scopes the deletion
        // to one report.
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        iFundService.deleteByParam(param);
        return ReturnMsg.consSuccess();
    }

    /**
     * 新增基金
     *
     * @param saveParam 基金信息
     * @return
     * @throws ApiException
     */
    @ApiOperation(value = "新增基金")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "基金信息", required = true, dataTypeClass = IFundPojo.class)})
    @PostMapping(value = "/addIFund")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIFund(IFundPojo saveParam) throws ApiException {

        //*******************根据需求相更改验证内容
        String msg = haveSameRecord(saveParam);
        // A non-blank message from haveSameRecord ends the call with a failure carrying that text,
        // before any id or audit field is set.
        if (StringUtils.isNotBlank(msg)) {
            return ReturnMsg.consFail(msg);
        }

        // Id, creator and creation time are set on the server and overwrite whatever the request
        // bound into those fields.
        saveParam.setId(GuidUtil.get());
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setCreateDate(new Date());
        ReturnMsg t_rtn = ReturnMsg.consFail();

        // Inserting inside the existing sequence calls addUpdate before the insert. For example,
        // with max 5 and serialNum 3, the range is minNum 3 to maxNum 6. A serialNum of 6 skips
        // the call, because 6 < 6 is false. A null serialNum skips numbering entirely.
        if(saveParam.getSerialNum() != null){
            int maxNum = iFundService.getMaxSerialNum(saveParam.getBasicinfoId());
            //保存数据小于最大数，更新序号
            if(saveParam.getSerialNum() < maxNum + 1) {
                Map<String, Object> param = new HashMap<>();
                param.put("basicinfoId", saveParam.getBasicinfoId());
                param.put("minNum", saveParam.getSerialNum());
                param.put("maxNum", maxNum + 1);
                iFundService.addUpdate(param);
            }
        }
        // The follow-up steps run only when the insert reports at least one row; otherwise the
        // initial consFail result is returned.
        int t_modifyCount = iFundService.insert(saveParam);
        if (t_modifyCount > 0) {
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            // The parent report is reloaded to build the audit text from its report type, year and
            // reporter fields, plus the fund's name and code.
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增基金成功，" + logsPojo.getYear() + "年度报告人"
                    + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，" + saveParam.getName() +  "持有基金"
                    + saveParam.getFundCode() + "记录";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
        }

        return t_rtn;
    }

    /**
     * 通过主键删除基金
     *
     * @param id 基金id
     * @return
     * @throws ApiException
     */
    @ApiOperation(value = "通过主键删除基金")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "基金id", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/removeIFundById")
    @Loginfo(operKind = "3", operType = "0")
    public ReturnMsg removeIFundById(String id) throws ApiException {

        // A blank id is rejected with an exception, not a failure result.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // Both the parent report, found through the id and the table name t_i_fund, and the fund
        // row must exist. The log text is built before deleting because the row is gone
        // afterwards.
        IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id, "t_i_fund");
        IFundPojo fund = iFundService.getById(id);
        if (null == pojo || null == fund) {
            t_rtn.setMsg("未找到相关数据");
            return t_rtn;
        }
        String log = addLogsUtil.getLogHead(pojo.getReportType()) + "删除" + pojo.getYear() + "年度报告人" + pojo.getA0101() +
                "身份证号" + pojo.getA0184() + "的基金情况，记录为" + fund.getName() + "持有基金" + fund.getFundCode();
        // The serial number is read before the delete. If the row had one and the delete
        // succeeded, subUpdate receives the range from that number up to the fixed bound 9999
        // within the same report.
        Integer delNum = fund.getSerialNum();
        int t_modifyCount = iFundService.deleteById(id);
        if (t_modifyCount > 0 && delNum != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("basicinfoId", fund.getBasicinfoId());
            param.put("minNum", delNum);
            param.put("maxNum", 9999);
            iFundService.subUpdate(param);
        }
        // The audit text is recorded only when a row was actually deleted.
        if (t_modifyCount > 0) {
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 更新基金
     *
     * @param saveParam 基金信息
     * @return
     * @throws ApiException
     */
    @ApiOperation(value = "更新基金")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "基金信息", required = true, dataTypeClass = IFundPojo.class)})
    @PostMapping(value = "/modifyIFund")
    @Loginfo(operKind = "2", operType = "0")
    public ReturnMsg modifyIFund(IFundPojo saveParam) throws ApiException, IllegalAccessException {

        // A missing object or blank id throws instead of returning a failure result.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }

        // ******************根据需求相更改验证内容
        String msg = haveSameRecord(saveParam);
        if (StringUtils.isNotBlank(msg)) {
            return ReturnMsg.consFail(msg);
        }

        // An unknown id throws, so the numbering and update steps below always work on a loaded
        // row.
        IFundPojo t_old = iFundService.getById(saveParam.getId());

        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }

        // If the stored row has no number, the old value falls back to the new one, so neither
        // renumbering branch runs. If both are null, the null checks below stop the comparisons
        // before unboxing.
        Integer oldSerialNum = t_old.getSerialNum() == null ? saveParam.getSerialNum() : t_old.getSerialNum();
        Integer newSerialNum = saveParam.getSerialNum();

        // Spring's copyProperties copies every matching property onto the loaded row, nulls
        // included. This is why both serial numbers were captured first.
        BeanUtils.copyProperties(saveParam, t_old);
        ReturnMsg t_rtn = ReturnMsg.consFail();

        t_old.setUpdateBy(AuthUtil.getUser().getUserId());
        t_old.setUpdateDate(new Date());

        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", t_old.getBasicinfoId());

        // For example, moving a row from 2 to 5 calls subUpdate with 2..5, and moving it from 5 to
        // 2 calls addUpdate with 2..5. An equal or null new number leaves other rows alone.
        if(newSerialNum != null && newSerialNum > oldSerialNum){
            param.put("minNum",oldSerialNum);
            param.put("maxNum",newSerialNum);
            iFundService.subUpdate(param);
        }else if(newSerialNum != null && newSerialNum < oldSerialNum){
            param.put("minNum",newSerialNum);
            param.put("maxNum",oldSerialNum);
            iFundService.addUpdate(param);
        }

        // The renumbering calls above run before this update. If the update reports zero rows, the
        // result stays consFail.
        int t_modifyCount = iFundService.update(t_old);
        if (t_modifyCount > 0) {
            // The parent id and the name in the log come from the request, not from the reloaded
            // row.
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存基金成功，" + logsPojo.getYear() + "年度报告人"
                    + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，" + saveParam.getName() +  "持有基金"
                    + saveParam.getFundCode() + "记录";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 通过主键获取基金
     *
     * @param id 基金id
     * @return
     * @throws ApiException
     */
    @ApiOperation(value = "通过主键获取基金")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "基金id", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/getIFundById")
    @Translate
    public ReturnMsg getIFundById(String id) throws ApiException {

        // A blank id throws rather than returning a failure message.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IFundPojo t_pojo = iFundService.getById(id);
        if (null != t_pojo) {
            // The entity is copied into IFundDto by matching property names before being returned.
            IFundDto t_data = new IFundDto();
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
     * @param pager        分页参数
     * @param iFundListDto 查询条件
     * @return
     * @throws ApiException
     */
    @ApiOperation(value = "获取分页数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)})
    @PostMapping(value = "/getPageIFund")
    @Translate
    public ReturnMsg getPageIFund(Pager pager, IFundListDto iFundListDto) throws ApiException {
        // Filters come from the DTO's properties via MapUtils.object2Map. The count runs first and
        // the page query runs only when the count is positive, so t_dtoList stays null for a
        // report with no funds.
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iFundListDto);
        t_queryParam.putAll(dto_queryParam);
        int t_rowCount = iFundService.getCount(t_queryParam);
        List<IFundListDto> t_dtoList = null;
        if (t_rowCount > 0) {
            // Paging keys from the pager are merged into the same map as the filters.
            t_queryParam.putAll(pager.initPage());
            // Rows are ordered by serial number, then creation date, then update date, so
            // unnumbered rows fall back to insertion order.
            t_queryParam.put("sort", "serial_num asc,create_date asc,update_date");
            t_queryParam.put("order", "asc");
            t_dtoList = iFundService.getList(t_queryParam);

            //序号为空时，为全部数据补写序号并写入数据表
            if (!t_dtoList.isEmpty() && t_dtoList.get(0).getSerialNum() == null) {
                t_queryParam.remove("startLine");
                t_queryParam.remove("rows");
                List<IFundListDto> list = iFundService.getList(t_queryParam);
                // Each record gets its 1-based position in the full list. For example, with
                // records A, B and C, a page showing only B gets 2, and all three rows are written
                // back as 1, 2 and 3.
                for (int i = 0; i < list.size(); i++) {
                    for (IFundListDto dto : t_dtoList) {
                        if (dto.getId().equals(list.get(i).getId())) {
                            dto.setSerialNum(i + 1);
                        }
                    }
                    // For each record, update receives a pojo holding only the id and the new
                    // number.
                    IFundPojo pojo = new IFundPojo();
                    pojo.setId(list.get(i).getId());
                    pojo.setSerialNum(i + 1);
                    iFundService.update(pojo);
                }
            }
        }

        // getSpecialStatus receives the page, which may be null, under the key fund. It returns
        // the map that the total is then added to.
        Map<String, Object> result = iBasicinfoService.getSpecialStatus(iFundListDto.getBasicinfoId(), "fund", t_dtoList);

        // 设置总数
        result.put("total", t_rowCount);

        return ReturnMsg.consSuccess(result, "查询成功");
    }

    @ApiOperation(value = "待前端清理：获取基金合计总市值")
    @PostMapping(value = "/getFundListSum")
    @ResponseBody
    public ReturnMsg getFundListSum(String basicinfoId) throws ApiException {
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", basicinfoId);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // The service returns the sum as a String, and it is passed back as the payload as is.
        String sum = iFundService.getFundListSum(param);
        t_rtn = ReturnMsg.consSuccess(sum, "查询成功");

        return t_rtn;
    }

    /**
     * 判断是否有相同记录
     *
     * @return
     */
    private String haveSameRecord(IFundPojo pojo) {
        StringBuffer msg = new StringBuffer();
        return msg.toString();
    }

    /**
     * 数据是否相同方法
     */
    private static boolean matchesSameRecord(String spouseId, String name, String id, String fundName, String fundCode, IFundListDto dto) {
        return spouseId.equals(dto.getSpouseId()) &&
                name.equals(dto.getName()) &&
                !dto.getId().equals(id) &&
                ((!StringUtils.isNotBlank(dto.getFundName()) || !StringUtils.isNotBlank(fundName) || !StringUtils.isNotBlank(dto.getFundCode()) || !StringUtils.isNotBlank(fundCode)) &&
                        (StringUtils.isNotBlank(fundName) && fundName.equals(dto.getFundName()==null?"":dto.getFundName()) || StringUtils.isNotBlank(fundCode) && fundCode.equals(dto.getFundCode()==null?"":dto.getFundCode())) ||
                        (StringUtils.isNotBlank(dto.getFundName()) && StringUtils.isNotBlank(fundName) && StringUtils.isNotBlank(dto.getFundCode()) && StringUtils.isNotBlank(fundCode) && dto.getFundName().equals(fundName) && dto.getFundCode().equals(fundCode)));
    }

}
