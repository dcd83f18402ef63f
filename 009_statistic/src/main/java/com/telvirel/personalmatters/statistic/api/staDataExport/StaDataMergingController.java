/*
 * Serves two endpoints: one deletes a temporary file, and the other pages merge-recording entries
 * for the logged-in user's organisation. getList builds one query map from isReceive and year. It
 * counts matching rows first and fetches rows only when the count is positive. The private
 * getCount and getList helpers test isReceive the same way, so the count and the rows always come
 * from the same pair of service methods.
 */
package com.telvirel.personalmatters.statistic.api.staDataExport;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.merge.dto.IMergeRecordingListDto;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeRecordingService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoListDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 年度集中-数据接收列表
 */
@Api(tags = "年度集中-数据接收列表")
@RestController
@RequestMapping("/API/staDataMerging")
public class StaDataMergingController {
    private static Logger logger = LoggerFactory.getLogger(StaDataMergingController.class);

    @Autowired
    private IMergeRecordingService iMergeRecordingService;

    /**
     * {@code StaDataMergingController:}
     * <p>删除临时文件</p>
     */
    @ApiOperation("删除临时文件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "filePath", paramType = "query", value = "文件路径", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/deleteTempFile")
    public ReturnMsg importCheckStaData(String filePath) throws IOException {
        // Only files in the upload directory of importCheckStaData and importFile (static/staUploads) are deleted;
        // other paths are skipped without error, as in deleteTempFileList.
        String base = new File(PathUtils.join(PathUtils.getDecodedClassPath(), "static", "staUploads")).getCanonicalPath() + File.separator;
        // The null check must run before new File(filePath), which would otherwise throw on null.
        // getCanonicalPath resolves "..", so a path that only starts with the upload folder's text
        // but climbs out of it fails the test. The trailing separator on base also keeps a sibling
        // folder such as staUploads2 from matching.
        if(!"".equals(filePath) && filePath != null && new File(filePath).getCanonicalPath().startsWith(base)){
            FileUtils.delFile(filePath);
        }
        // Returns success whether or not a file was deleted.
        return ReturnMsg.consSuccess();
    }

    @ApiOperation("获取汇总统计已经上报已接收列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "isReceive", paramType = "query", value = "人员基本情况",required = true, dataTypeClass = StaBasicinfoListDto.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping("/getList")
    public ReturnPageMsg getList(Pager pager, String isReceive ,String year) throws ApiException {
        LoginUser user = AuthUtil.getUser();

        // The organisation id serves as targetUnit on the "0" branch and as receivePerson on any
        // other value.
        String unitId = user.getOrgId();
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        // Only the exact string "0" takes this branch. Any other value, including null or "1",
        // falls to the else branch. The helpers below make the same test, so "0" uses
        // getCount/getList and everything else uses getReportCount/getReportList.
        if("0".equals(isReceive)){
            t_queryParam.put("targetUnit", unitId);
            t_queryParam.put("isReceive", "1");
        }else{
            t_queryParam.put("isReceive", "0");
            t_queryParam.put("receivePerson", unitId);
        }
        // A null or empty year is stored as "" rather than left out of the map.
        if (StringUtils.isEmpty(year)) {
            t_queryParam.put("year","");
        }else{
            t_queryParam.put("year",year);
        }
        t_queryParam.put("fileCode","2");
        // The count runs before paging keys are added, so the count query sees only the filter
        // keys.
        int t_rowCount = getCount(isReceive,t_queryParam);
        List<IMergeRecordingListDto> t_dtoList = null;
        // When the count is zero, no list query runs and t_dtoList stays null, so the response
        // carries 0 and null.
        if (t_rowCount > 0) {
            // The paging values from pager.initPage are merged into the same map the count used,
            // so the list query keeps the identical filters.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = getList(isReceive,t_queryParam);
        }
        return ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
    }
    /**
     * Its isReceive test must stay in step with getList's, or the total and the rows would come
     * from different queries.
     */
    private int getCount(String type ,Map<String, Object> queryParam){
        if("0".equals(type)){
            return iMergeRecordingService.getCount(queryParam);
        }else{
            return iMergeRecordingService.getReportCount(queryParam);
        }
    }

    private List<IMergeRecordingListDto> getList(String type ,Map<String, Object> queryParam){
        if("0".equals(type)){
            return iMergeRecordingService.getList(queryParam);
        }else{
            return iMergeRecordingService.getReportList(queryParam);
        }
    }

}
