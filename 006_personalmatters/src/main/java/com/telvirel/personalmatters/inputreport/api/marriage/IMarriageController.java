/*
 * Exposes POST endpoints under /API/iMarriage to create, read, update, delete and page
 * marriage-situation records that belong to a reporter's basic-info record. Create and update
 * first turn the optional change-date text into dates. They then write the record through
 * IMarriageService and also write the reporter's chgMarriage flag through IBasicinfoService, so
 * each save goes through two services. After a successful create or update, updateSupply is called
 * for the basic-info id, and a log line built with AddLogsUtil is handed to AuthUtil. The lookup
 * by basic-info id can first store a new chgMarriage flag, then copies the stored flag onto every
 * returned record.
 */
package com.telvirel.personalmatters.inputreport.api.marriage;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageListDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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

import springfox.documentation.annotations.ApiIgnore;

/**
 * <p>
 * 年度集中报告-1.婚姻情况（t_i_marriage） 前端控制器
 * </p>
 *
 */
@Api(tags = "年度集中报告-1.婚姻情况（t_i_marriage）")
@RestController
@RequestMapping("/API/iMarriage")
public class IMarriageController {

    /**
     * Reads and writes the marriage records themselves; every endpoint in this controller calls
     * it.
     */
    @Autowired
    private IMarriageService iMarriageService;

    /**
     * Holds the reporter's basic-info record. Add, modify and getByBasicinfoId write its
     * chgMarriage flag, and updateSupply is called on it after successful saves.
     */
    @Autowired
    private IBasicinfoService basicinfoService;

    /**
     * Supplies the basic-info record, the log heading and the code display names used to build the
     * log text after a save.
     */
    @Resource
    private AddLogsUtil addLogsUtil;
    /**
     * 插入一条记录
     *
     * @param saveParam 实体对象
     * @param chgMarriage 本人婚姻情况有无变化
     */
    @ApiOperation("新增")
    @ApiImplicitParams({
            @ApiImplicitParam(name="saveParam",value="婚姻情况",required=true, paramType = "query", dataTypeClass = IMarriagePojo.class),
            @ApiImplicitParam(name="chgMarriage",value="本人婚姻情况有无变化",required=false, paramType = "query", dataTypeClass = String.class)
    })
    @PostMapping("/addIMarriage")
    @Loginfo(operKind = "1",operType = "0")
    public ReturnMsg  addIMarriage(IMarriagePojo saveParam,String chgMarriage) throws ApiException {
        // A null or empty date text leaves changeDate unset. Otherwise the text length picks the
        // format: "2021-03" (7 characters) parses as year-month and "2021-03-15" as a full date,
        // and the raw text is kept in changeDateMonth either way.
        if (StringUtils.isNotEmpty(saveParam.getChangeDateText())
        ) {
            if (saveParam.getChangeDateText().length() == 7) {
                saveParam.setChangeDate(DateUtils.parse(saveParam.getChangeDateText(), "yyyy-MM"));
                saveParam.setChangeDateMonth(saveParam.getChangeDateText());
            } else {
                saveParam.setChangeDate(DateUtils.parse(saveParam.getChangeDateText(), "yyyy-MM-dd"));
                saveParam.setChangeDateMonth(saveParam.getChangeDateText());
            }
        }

        // The reporter's chgMarriage flag is written before the insert, and this write is not
        // undone if the insert later fails.
        IBasicinfoPojo basicinfoPojo = new IBasicinfoPojo();
        basicinfoPojo.setId(saveParam.getBasicinfoId());
        basicinfoPojo.setChgMarriage(chgMarriage);
        basicinfoService.update(basicinfoPojo);

        // The creator comes from the logged-in user and the id is a fresh GUID, so any id sent by
        // the client is replaced.
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setId(GuidUtil.get());
        // Starts as a failure result and is replaced only when the insert reports at least one
        // affected row.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iMarriageService.insert(saveParam);
        if(t_modifyCount>0) {
            // updateSupply and the log step run only after a successful insert.
            basicinfoService.updateSupply(saveParam.getBasicinfoId());

            // 添加日志
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            // Joins the heading for the report type, the year and identity fields of the
            // basic-info record, and the display name of presentState looked up under the code
            // type mrgPstSta.
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增报告人婚姻情况成功，" + logsPojo.getYear() + "年度报告人"
                    + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "婚姻状况" + addLogsUtil.getSysCodeName("mrgPstSta", saveParam.getPresentState());
            AuthUtil.setLogContent(log);

            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 删除一条记录
     * @param id
     */
    @ApiIgnore
    @PostMapping("/removeIMarriageById")
    public ReturnMsg removeIMarriageById(String id) throws ApiException {
        // A blank id is rejected before the service is called. A delete that matches no row
        // returns a failure result rather than an exception.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = iMarriageService.deleteById(id);
        if(t_modifyCount>0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 查询报告人的婚姻情况记录
     * @param basicinfoId 报告人id
     * @param chgMarriage 本人婚姻情况有无变化
     */
    @ApiOperation("通过basicinfoId反查")
    @ApiImplicitParams({
            @ApiImplicitParam(name="basicinfoId",value="报告人id",required=true,paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "chgMarriage", value = "本人婚姻情况有无变化", required = false, paramType = "query", dataTypeClass = String.class)
    })
    @PostMapping("/getByBasicinfoId")
    public ReturnMsg getByBasicinfoId(String basicinfoId, String chgMarriage) throws ApiException {
        if (StringUtils.isBlank(basicinfoId)) {
            throw new ApiException("参数错误");
        }
        // The flag is stored only when the caller sends a non-empty value, so a plain lookup
        // leaves it unchanged.
        if (StringUtils.isNotEmpty(chgMarriage)) {
            IBasicinfoPojo basicinfoPojo = new IBasicinfoPojo();
            basicinfoPojo.setId(basicinfoId);
            basicinfoPojo.setChgMarriage(chgMarriage);
            basicinfoService.update(basicinfoPojo);
        }
        // The basic-info record is read after the optional write, so the flag copied below
        // reflects any value just stored.
        BasicInfoDto basicInfoDto = basicinfoService.queryBasicinfoId(basicinfoId);
        List<IMarriagePojo> marriagePojo = iMarriageService.getByBasicinfoId(basicinfoId);
        // Each returned record gets the flag from the basic-info record in both chgMarriage and
        // chgMarriageValue.
        marriagePojo.stream().forEach(k -> {
            k.setChgMarriageValue(basicInfoDto.getChgMarriage());
            k.setChgMarriage(basicInfoDto.getChgMarriage());
        });

        return ReturnMsg.consSuccess(marriagePojo, "查询成功！");
    }


    /**
     * 更新一条记录
     * @param saveParam 实体对象
     */
    @ApiOperation("更新")
    @ApiImplicitParams({
            @ApiImplicitParam(name="saveParam",value="婚姻情况",required=true, paramType = "query", dataTypeClass = IMarriagePojo.class)
    })
    @PostMapping("/modifyIMarriage")
    @Loginfo(operKind = "2",operType = "0")
    public ReturnMsg modifyIMarriage(IMarriagePojo saveParam) throws ApiException {

        // The updater is taken from the logged-in user before the request is processed further.
        saveParam.setUpdateBy(AuthUtil.getUser().getUserId());

        // Unlike add, only a null text clears both stored dates. Any other text goes through the
        // same length-based format choice, for example "2021-03" as year-month.
        if (saveParam.getChangeDateText() == null
        ) {
            saveParam.setChangeDate(null);
            saveParam.setChangeDateMonth(null);
        } else {
            if (saveParam.getChangeDateText().length() == 7) {
                saveParam.setChangeDate(DateUtils.parse(saveParam.getChangeDateText(), "yyyy-MM"));
                saveParam.setChangeDateMonth(saveParam.getChangeDateText());
            } else {
                saveParam.setChangeDate(DateUtils.parse(saveParam.getChangeDateText(), "yyyy-MM-dd"));
                saveParam.setChangeDateMonth(saveParam.getChangeDateText());
            }
        }

        // A null changeSituation becomes an empty string, so the later property copy writes an
        // empty value rather than null.
        if(saveParam.getChangeSituation()== null||"".equals(saveParam.getChangeSituation())){
            saveParam.setChangeSituation("");
        }


        // A blank id is rejected before any database read or write in this method.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        int t_modifyCount = 0;
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IMarriagePojo t_old;
        // A non-empty copyId makes the stored record load by basic-info id instead of by its own
        // id.
        if (StringUtils.isNotEmpty(saveParam.getCopyId())) {
            t_old = iMarriageService.getBasicinfoId(saveParam.getBasicinfoId());
            // BeanUtils.copyProperties copies every matching property from the request onto the
            // loaded record, null ones included. Fields the client omits therefore become null in
            // the update.
            BeanUtils.copyProperties(saveParam, t_old);
            t_modifyCount = iMarriageService.update(t_old);


            IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
            iBasicinfoPojo.setId(saveParam.getBasicinfoId());
            // The flag is chosen in order. A non-blank chgMarriage wins; otherwise a non-blank
            // changeSituation gives "1"; otherwise chgMarriageValue is used as sent. For example,
            // a blank chgMarriage with changeSituation "moved" yields "1".
            if (saveParam.getChgMarriage() != null && StringUtils.isNotBlank(saveParam.getChgMarriage())) {
                iBasicinfoPojo.setChgMarriage(saveParam.getChgMarriage());
            } else {
                if (StringUtils.isNotBlank(saveParam.getChangeSituation())) {
                    iBasicinfoPojo.setChgMarriage("1");
                } else {
                    iBasicinfoPojo.setChgMarriage(saveParam.getChgMarriageValue());
                }

            }
            // The count that decides success below comes from this basic-info update, not from the
            // marriage update above it.
            t_modifyCount = basicinfoService.update(iBasicinfoPojo);
        } else {
            // Without copyId, the record is loaded by its own id, and a missing row raises an
            // ApiException.
            t_old = iMarriageService.getById(saveParam.getId());
            if(null !=t_old) {
                BeanUtils.copyProperties(saveParam, t_old);
                t_modifyCount = iMarriageService.update(t_old);


                IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
                iBasicinfoPojo.setId(saveParam.getBasicinfoId());
                // The flag here depends only on changeSituation: "1" when it is non-blank and "0"
                // otherwise. The request's chgMarriage is not read in this branch.
                if (StringUtils.isNotBlank(saveParam.getChangeSituation())) {
                    iBasicinfoPojo.setChgMarriage("1");
                } else {
                    iBasicinfoPojo.setChgMarriage("0");
                }
                // As in the copy branch, this basic-info count replaces the marriage update's
                // count.
                t_modifyCount = basicinfoService.update(iBasicinfoPojo);
            }else{
                throw new ApiException("未找到相关数据");
            }

        }
        // updateSupply and the log step run only when the basic-info update affected a row.
        if(t_modifyCount>0) {
            basicinfoService.updateSupply(saveParam.getBasicinfoId());
            // 添加日志
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            // Has the same log shape as add, but the presentState display name follows the
            // identity number directly.
            String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存报告人婚姻情况成功，" + logsPojo.getYear() + "年度报告人"
                    + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + addLogsUtil.getSysCodeName("mrgPstSta", saveParam.getPresentState());
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }
    /**
     * 查询一条记录
     * @param id
     */
    @ApiIgnore
    @PostMapping("/getIMarriageById")
    public ReturnMsg getIMarriageById(String id) throws ApiException {
        // A blank id is rejected. A missing record yields a failure result carrying a not-found
        // message instead of an exception.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IMarriagePojo t_pojo = iMarriageService.getById(id);
        if(null != t_pojo) {
            IMarriageDto t_data = new IMarriageDto();
            // Copies the stored record's matching properties into an IMarriageDto for the
            // response.
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data,"查询成功");
        }else{
            t_rtn.setMsg("未找到相关数据");
        }

        return t_rtn;
    }

    /**
     * Builds a filter map from iMarriageListDto with MapUtils.object2Map and counts matching rows
     * first. A page is fetched only when the count is positive; with zero rows it still returns
     * success, with a count of 0 and a null list.
     */
    @ApiIgnore
    @PostMapping("/getPageIMarriage")
    @Translate
    public ReturnPageMsg getPageIMarriage(Pager pager,IMarriageListDto iMarriageListDto) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(iMarriageListDto);
        t_queryParam.putAll(dto_queryParam);
        int t_rowCount = iMarriageService.getCount(t_queryParam);
        List<IMarriageListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        if (t_rowCount>0){
            // Paging keys from pager.initPage() are added only after counting, so the count covers
            // all matches rather than one page.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = iMarriageService.getList(t_queryParam);
        }
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount,t_dtoList,"查询成功");
        return t_rtn;
    }

}
