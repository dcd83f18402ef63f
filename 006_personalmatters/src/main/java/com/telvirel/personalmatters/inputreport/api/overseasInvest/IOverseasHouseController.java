/*
 * Handles the annual report's records of real estate held abroad: create, update, delete, fetch,
 * paged list, Excel import and template lookup. Create and update first build the owner name from
 * the spouse service, then save through IOverseasHouseService, refresh the report's supplement
 * status with updateSupply and pass a log sentence to AuthUtil.setLogContent. Delete and update
 * switch to separate service calls when BranchCache.isRHVersion() is true. Import saves the upload
 * as a temporary file, passes its path to the service and deletes the file afterwards.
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
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasHouse.IOverseasHouseService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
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

@Api(tags = "年度集中报告-国境外不动产（t_i_overseas_house）")
@RestController
@RequestMapping("/API/iOverseasHouse")
public class IOverseasHouseController {


    /**
     * Does all persistence for house records. Every endpoint except downTemplate goes through it.
     */
    @Autowired
    private IOverseasHouseService iOverseasHouseService;

    /**
     * Supplies the report header and the basic-info row that the log sentences are built from.
     */
    @Resource
    private AddLogsUtil addLogsUtil;
    @Autowired
    private IBasicinfoService iBasicinfoService;
    @Autowired
    private CRateService cRateService;

    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    /**
     * Turns spouseId into the owner display name that is stored on the record.
     */
    @Autowired
    private ISpouseService iSpouseService;


    /**
     * Gives the record a new GUID, creator and creation time, then inserts it. The result stays
     * consFail unless insert reports at least one affected row, and only then are the supplement
     * status and log written.
     */
    @ApiOperation(value = "新增")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "本人、配偶、子女及其配偶在国（境）外的不动产情况", required = true, dataTypeClass = IOverseasHousePojo.class),
    })
    @PostMapping("/addIOverseasHouse")
    @Loginfo(operKind = "1",operType = "0")
    public ReturnMsg addIOverseasHouse(IOverseasHousePojo saveParam) throws ApiException {
        saveParam.setId(GuidUtil.get());
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setCreateDate(new Date());

        // The looked-up name may contain the token "@@其他@@", which is replaced by the free-text
        // ownerInput. defaultString turns a null ownerInput into "", so "A@@其他@@" with no input
        // becomes "A".
        String name = iSpouseService.getNameByIds(saveParam.getSpouseId());
        name = name.replace("@@其他@@",StringUtils.defaultString(saveParam.getOwnerInput()));
        saveParam.setName(name);

        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iOverseasHouseService.insert(saveParam);
        if (t_modifyCount > 0) {
            iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
            // 新增日志内容
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            // Log text joins the report-type header, the year, fields A0101 and A0184 of the
            // basic-info row, and the owner name and country of the new record.
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增国境外不动产成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，" + saveParam.getName() + "在" + saveParam.getCountry() + "不动产记录";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
        }
        return t_rtn;
    }

    /**
     * Deletes one record by id and records a log line only when the delete affects rows.
     */
    @ApiOperation(value = "通过主键删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/removeIOverseasHouseById")
    @Loginfo(operKind = "3",operType = "0")
    public ReturnMsg removeIOverseasHouseById(String id) throws ApiException {
        // A blank id throws instead of returning a fail message. A missing record, by contrast,
        // returns consFail with a message.
        if (StringUtils.isBlank(id))
            throw new ApiException("参数错误");
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IOverseasHousePojo t_old = iOverseasHouseService.getById(id);
        if (null == t_old) {
            return ReturnMsg.consFail("未找到相关数据");
        }

        // 删除日志内容
        IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id, "t_i_overseas_house");
        // The log is composed before the delete, from t_old and the basic-info row found through
        // the record id and table name. It is only handed to AuthUtil if the delete succeeds.
        String log = addLogsUtil.getLogHead(pojo.getReportType()) + "删除" + pojo.getYear() + "年度报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的国境外不动产，记录为" + t_old.getName() + "在" + t_old.getCountry() + "不动产";

        int t_modifyCount = 0;
        // Both delete variants return an affected-row count, so the success check below covers
        // either branch.
        if (BranchCache.isRHVersion()) {
            t_modifyCount = iOverseasHouseService.deleteByIdRH(id);
        } else {
            t_modifyCount = iOverseasHouseService.deleteById(id);
        }
        if (t_modifyCount > 0) {
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * Merges the request onto the stored record and saves it. The RH branch and the other branch
     * report success differently.
     */
    @ApiOperation(value = "更新")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "本人、配偶、子女及其配偶在国（境）外的不动产情况", required = true, dataTypeClass = IOverseasHousePojo.class),
    })
    @PostMapping("/modifyIOverseasHouse")
    @Loginfo(operKind = "2",operType = "0")
    public ReturnMsg modifyIOverseasHouse(IOverseasHousePojo saveParam) throws ApiException {
        // A missing body or a blank id is rejected before any lookup.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId()))
            throw new ApiException("参数错误");

        // Builds the name the same way as on create. This runs before the existence check, so the
        // spouse lookup happens even for unknown ids.
        String name = iSpouseService.getNameByIds(saveParam.getSpouseId());
        name = name.replace("@@其他@@",StringUtils.defaultString(saveParam.getOwnerInput()));
        saveParam.setName(name);

        IOverseasHousePojo t_old = iOverseasHouseService.getById(saveParam.getId());
        if (null == t_old)
            throw new ApiException("未找到相关数据");

        // Spring's copyProperties copies every readable property, null values included. Fields
        // left out of the request therefore overwrite the stored ones. The audit fields are set
        // after the copy so the request cannot supply them.
        BeanUtils.copyProperties(saveParam, t_old);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        t_old.setUpdateBy(AuthUtil.getUser().getUserId());
        t_old.setUpdateDate(new Date());
        t_old.setIsCopy("0");

        if (BranchCache.isRHVersion()) {
            // updateRH returns a map instead of a count. flag false means the save went through.
            // flag true with content returns success carrying that text as msg plus returnflag
            // true. flag true without content leaves the result as consFail. This branch writes no
            // log.
            Map updateMap = iOverseasHouseService.updateRH(t_old);
            Boolean flag = (Boolean) updateMap.get("flag");
            if (!flag) {
                // 更新补填补报信息
                iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
                t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
            } else {
                Object content = updateMap.get("content");
                if (content != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("msg", content.toString());
                    map.put("returnflag", true);
                    t_rtn = ReturnMsg.consSuccess(map);
                }
            }
        } else {
            // Non-RH path: the row count decides success, and only then are the supplement status
            // and log updated.
            int t_modifyCount = iOverseasHouseService.update(t_old);
            if (t_modifyCount > 0) {
                // 更新补填补报信息
                iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
                // 修改日志内容
                IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
                String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存国境外不动产成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "，" + saveParam.getName() + "在" + saveParam.getCountry() + "不动产记录";
                AuthUtil.setLogContent(log);
                t_rtn = ReturnMsg.consSuccess();
            }
        }
        return t_rtn;
    }

    /**
     * Copies the stored pojo into a DTO for the response. A miss returns consFail with a message
     * instead of throwing.
     */
    @ApiOperation(value = "通过主键获取")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getIOverseasHouseById")
    public ReturnMsg getIOverseasHouseById(String id) throws ApiException {
        if (StringUtils.isBlank(id))
            throw new ApiException("参数错误");
        ReturnMsg t_rtn = ReturnMsg.consFail();

        IOverseasHousePojo t_pojo = iOverseasHouseService.getById(id);
        if (null != t_pojo) {
            IOverseasHouseDto t_data = new IOverseasHouseDto();
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    @ApiOperation(value = "获取分页数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
    })
    @PostMapping("/getPageIOverseasHouse")
    @Translate
    public ReturnMsg getPageIOverseasHouse(Pager pager, IOverseasHouseDto iOverseasHouseDto) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<>();
        // Every DTO property becomes a query parameter, so filters such as basicinfoId come
        // straight from the DTO fields.
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iOverseasHouseDto);
        t_queryParam.putAll(dto_queryParam);

        // Counts first, before any paging keys are added, so the total covers all matching rows.
        // With zero rows no list is fetched and t_dtoList stays null.
        int t_rowCount = iOverseasHouseService.getCount(t_queryParam);
        List<IOverseasHouseDto> t_dtoList = null;

        if (t_rowCount > 0) {
            // Paging keys from the pager are merged in only for the list query, and the order is
            // fixed to create_date ascending.
            t_queryParam.putAll(pager.initPage());
            t_queryParam.put("sort","create_date");
            t_queryParam.put("order","asc");
            t_dtoList = iOverseasHouseService.getList(t_queryParam);
        }
        //声明返回对象
        Map<String, Object> result = iBasicinfoService.getSpecialStatus(iOverseasHouseDto.getBasicinfoId(), "overseashouse", t_dtoList);
        result.put("total", t_rowCount);
        if (t_dtoList != null) {
            result.put("data", t_dtoList);
        }


        return ReturnMsg.consSuccess(result, "查询成功");
    }


    @ApiOperation(value = "导入excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "isSupply", paramType = "query", value = "补填补报标记 0:不是 1:是", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "supplyDate", paramType = "query", value = "补填补报日期", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class)})
    @PostMapping("/import")
    @OfflineUpload(fileType = "xls;xlsx",maxSize = 204800L)
    public ReturnMsg importHouses(IOverseasHousePojo saveParam, MultipartFile file) throws Exception {
        // The temporary directory sits under the class path at tmp_path and is created on first
        // use.
        String tmpPath = PathUtils.getClassPath() + File.separator + tmp_path;
        File dir = new File(tmpPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        //将该excel保存至指定路径，完成后删除
        String filePath = tmpPath + System.currentTimeMillis() + ".xls";
        file.transferTo(new File(filePath));
        // finally deletes the temporary file whether the import succeeds or throws. A failure is
        // printed and then rethrown, so the caller still sees the exception.
        try {
            Map<String, Object> resultMap = iOverseasHouseService.importHouses(filePath, saveParam);
            return ReturnMsg.consSuccess(resultMap, "导入成功");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            FileUtils.delQuietly(new File(filePath));
        }
    }

    /**
     * A relative folder appended to the class path. The trailing slash lets the generated file
     * name be appended directly.
     */
    private static final String tmp_path = "static/overseashouse/";

    /**
     * Returns only the template's relative path under "static" and its file name. No file is read
     * or streamed here.
     */
    @ApiOperation(value = "导出模板")
    @PostMapping("/downTemplate")
    public ReturnMsg downTemplate() {
        String filename = "导入模板-国（境）外房产等不动产信息.xls";
        String path = "static" + File.separator + filename;
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path);
        returnMap.put("filename", filename);
        return ReturnMsg.consSuccess(returnMap);
    }

}
