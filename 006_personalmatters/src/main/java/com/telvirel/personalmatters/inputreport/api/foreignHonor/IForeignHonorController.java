/*
 * Serves HTTP POST endpoints for overseas-honor rows that belong to one basicinfo report record:
 * Excel import through a temporary file, template path lookup, add, delete, lookup by id or by
 * basicinfoId, update, and paged listing. Persistence goes through IForeignHonorService. After a
 * successful add or update, the controller calls IBasicinfoService.updateSupply for the owning
 * basicinfoId. It then builds a log line from the basicinfo record that AddLogsUtil finds and
 * passes it to AuthUtil.setLogContent. Paged listing counts first, fetches rows only when the
 * count is positive, and wraps the result with getSpecialStatus.
 */
package com.telvirel.personalmatters.inputreport.api.foreignHonor;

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
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.IForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.pojo.IForeignHonorPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.foreignHonor.IForeignHonorService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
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

import springfox.documentation.annotations.ApiIgnore;

/**
 * 年度集中报告-2.海外获得荣誉情况（t_i_foreign_honor）
 */
@Api(tags = "年度集中报告-2.海外获得荣誉情况（t_i_foreign_honor）")
@RestController
@RequestMapping("/API/iForeignHonor")
public class IForeignHonorController {

    /**
     * Persistence service for honor rows; every endpoint except downTemplate goes through it.
     */
    @Autowired
    private IForeignHonorService iForeignHonorService;

    /**
     * Used only after a successful add or modify (updateSupply) and in paged listing
     * (getSpecialStatus).
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;

    /**
     * Supplies the basicinfo record and the report-type prefix that the log text is built from.
     */
    @Resource
    private AddLogsUtil addLogsUtil;

    /**
     * Saves the upload to a temporary file and passes that path plus saveParam to the service,
     * which parses the file. It returns the service's result map. The temporary file is deleted in
     * the finally block whether the import succeeds or throws.
     */
    @ApiOperation("导入excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "isSupply", paramType = "query", value = "补填补报标记 0:不是 1:是", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "supplyDate", paramType = "query", value = "补填补报日期", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class)
    })
    @PostMapping("/import")
    @OfflineUpload(fileType = "xls;xlsx", maxSize = 200 * 1024)
    public ReturnMsg importForeignHonors(IForeignHonorPojo saveParam, MultipartFile file) throws Exception {
        // tmp_path ends with "/", so file names can be appended to tmpPath directly without
        // another separator.
        String tmpPath = PathUtils.getClassPath() + File.separator + tmp_path;
        File dir = new File(tmpPath);
        // The result of mkdirs is not checked; if the directory still cannot be created,
        // transferTo below throws instead.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The timestamp plus GUID keeps concurrent uploads from overwriting each other. The suffix
        // is fixed at .xls whatever the type of the upload.
        String fileName = tmpPath + System.currentTimeMillis() + "_" + GuidUtil.get() + ".xls";
        file.transferTo(new File(fileName));
        try {
            Map<String, Object> resultMap = this.iForeignHonorService.importForeignHonors(fileName, saveParam);
            return ReturnMsg.consSuccess(resultMap, "导入成功");
        } catch (Exception e) {
            // The exception is rethrown after printing, so the caller still receives the failure
            // while the finally block cleans up.
            e.printStackTrace();
            throw e;
        } finally {
            FileUtils.delQuietly(new File(fileName));
        }
    }

    /**
     * Returns only a relative path and file name for the client to fetch; no file content is sent.
     */
    @ApiOperation("导出模板")
    @PostMapping("/downTemplate")
    public ReturnMsg downTemplate() {
        String filename = "导入模板-国境外荣誉.xls";
        String path = "static" + File.separator + filename;
        Map<String, Object> returnMap = new HashMap<String, Object>();
        returnMap.put("path", path);
        returnMap.put("filename", filename);
        return ReturnMsg.consSuccess(returnMap);
    }

    @ApiOperation("新增")
    @ApiImplicitParams(@ApiImplicitParam(name = "saveParam", paramType = "query", value = "海外获得荣誉情况", required = true, dataTypeClass = IForeignHonorPojo.class))
    @PostMapping("/addIForeignHonor")
    @Loginfo(operKind = "1", operType = "0")
    public ReturnMsg addIForeignHonor(IForeignHonorPojo saveParam) throws ApiException {
        // The creator comes from the logged-in user and the id is a new GUID, so any id sent by
        // the client is replaced.
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setId(GuidUtil.get());
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iForeignHonorService.insert(saveParam);
        // The supply flag and the log are touched only when the insert reports at least one
        // affected row; otherwise the default failure message is returned.
        if (t_modifyCount > 0) {
            this.iBasicinfoService.updateSupply(saveParam.getBasicinfoId());  //是否需要补填补报
            //操作日志
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            // The log prefix depends on the report type of the owning basicinfo record.
            String logHead = addLogsUtil.getLogHead(logsPojo.getReportType());
            String log = logHead + "新增报告人海外获得荣誉情况成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "获得荣誉：" + saveParam.getHonorName();
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * Deletes by id only; unlike add and modify, it neither refreshes the supply flag nor sets log
     * content.
     */
    @ApiIgnore
    @PostMapping("/removeIForeignHonorById")
    public ReturnMsg removeIForeignHonorById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iForeignHonorService.deleteById(id);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * Returns every honor row for one basicinfo record; a blank id is rejected before the query.
     */
    @ApiOperation("通过basicinfoId反查")
    @ApiImplicitParams(@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class))
    @PostMapping("/getByBasicinfoId")
    public ReturnMsg getByBasicinfoId(String basicinfoId) throws ApiException {
        if (StringUtils.isBlank(basicinfoId)) {
            throw new ApiException("参数错误");
        }
        List<IForeignHonorPojo> foreignHonorPojoList = iForeignHonorService.getBasicinfoId(basicinfoId);
        return ReturnMsg.consSuccess(foreignHonorPojoList, "查询成功！");
    }

    @ApiOperation("更新")
    @ApiImplicitParams(@ApiImplicitParam(name = "saveParam", paramType = "query", value = "海外获得荣誉情况", required = true, dataTypeClass = IForeignHonorPojo.class))
    @PostMapping("/modifyIForeignHonor")
    @Loginfo(operKind = "2",operType = "0")
    public ReturnMsg modifyIForeignHonor(IForeignHonorPojo saveParam) throws ApiException {
        saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // A month value longer than 7 characters is swapped for givenDateText. For example,
        // "2020-05" (7 characters) is kept, but "2020-05-01" (10 characters) is replaced.
        if (StringUtils.length(saveParam.getGivenDateMonth()) > 7) {
            saveParam.setGivenDateMonth(saveParam.getGivenDateText());
        }
        // The stored row is loaded first so that a missing id fails with an explicit error instead
        // of a zero-row update.
        IForeignHonorPojo t_old = iForeignHonorService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        // Spring's copyProperties also copies null values, so any property left empty in the
        // request overwrites the stored value with null.
        BeanUtils.copyProperties(saveParam, t_old);
        int t_modifyCount = iForeignHonorService.update(t_old);
        if (t_modifyCount > 0) {
            this.iBasicinfoService.updateSupply(saveParam.getBasicinfoId());  //是否需要补填补报
            //操作日志
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String logHead = addLogsUtil.getLogHead(logsPojo.getReportType());
            String log = logHead + "编辑保存报告人海外获得荣誉情况成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "获得荣誉：" + saveParam.getHonorName();
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * A missing row produces a failure message rather than an exception, unlike modify.
     */
    @ApiIgnore
    @PostMapping("/getIForeignHonorById")
    public ReturnMsg getIForeignHonorById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IForeignHonorPojo t_pojo = iForeignHonorService.getById(id);
        if (null != t_pojo) {
            IForeignHonorDto t_data = new IForeignHonorDto();
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    @ApiIgnore
    @PostMapping("/getPageIForeignHonor")
    @Translate
    public ReturnMsg getPageIForeignHonor(Pager pager, IForeignHonorDto iForeignHonorDto) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<>();
        // Every DTO property becomes a query condition key for both the count and the list query.
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iForeignHonorDto);
        t_queryParam.putAll(dto_queryParam);
        int t_rowCount = iForeignHonorService.getCount(t_queryParam);
        List<IForeignHonorDto> t_dtoList = null;
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // With zero matches the list query is skipped, and getSpecialStatus receives a null list.
        if (t_rowCount > 0) {
            // Paging keys are added only after counting, so the count covers all matches, not just
            // the current page.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iForeignHonorService.getList(t_queryParam);
        }
        Map<String, Object> result = this.iBasicinfoService.getSpecialStatus(iForeignHonorDto.getBasicinfoId(), "foreignHonor", t_dtoList);
        // total is the unpaged match count that the client uses to compute page numbers.
        result.put("total", t_rowCount);
        t_rtn = ReturnMsg.consSuccess(result, "查询成功");
        return t_rtn;
    }

    /**
     * Resolved against the class path; the trailing slash is relied on when temporary file names
     * are concatenated.
     */
    private static final String tmp_path = "static/iForeignHonor/";
}
