/*
 * Read-only endpoints for random-check scheme results: ID-card check details for one record, a
 * paged list of all ID-card check results for a year, and a scheme looked up by id. Each endpoint
 * builds a parameter map from request values and hands it to a service. Only the paged list counts
 * first and fetches rows only when the count is positive.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsthan;

import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameListDto;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomNameListService;
import com.telvirel.personalmatters.common.translate.Translate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：随机核查方案 Controller
 * 返回结果显示
 */
@RestController
@RequestMapping("/API/checkRandomsScheme")
public class CheckRandomsSchemeController {

    @Autowired
    private CheckRandomNameListService checkRandomNameListService;

    @Autowired
    private CheckRandomSchemeService checkRandomSchemeService;

    /**
     * 每个方案查询结果里面查询身份证号校验单个结果明细列表
     * @param fid
     * @param basicId
     * @return
     */
    @RequestMapping("/getIdCheckList")
    @ResponseBody
    @Translate
    public ReturnMsg getIdCheckList(String fid,String basicId) throws IllegalArgumentException, IllegalAccessException {
        // The empty list is replaced by the service result; it only shows the result type.
        List<CheckRandomNameListDto> checkNameList = new ArrayList<CheckRandomNameListDto>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fid", fid);
        map.put("basicId", basicId);
        // The main name-list table is always used here, whereas exportHomeIdcard picks the table
        // by flag.
        map.put("tbl", "t_check_name_list");
        checkNameList = checkRandomNameListService.getIdCheckList(map);
        return ReturnMsg.consSuccess(checkNameList);
    }
    /**
     * 查询随机方案身份证校验结果总列表
     * @param pager
     * @param year
     * @return
     */
    @RequestMapping("/getAllCheckList")
    @ResponseBody
    @Translate
    public ReturnPageMsg getAllCheckList(Pager pager,String year) throws IllegalArgumentException, IllegalAccessException {
        List<CheckRandomNameListDto> checkNameList = new ArrayList<CheckRandomNameListDto>();
        Map<String, Object> map = new HashMap<String, Object>();
        // Paging keys go into the map before counting, so the count and list queries get the same
        // parameters.
        map.putAll(pager.initPage());
        map.put("year",year);
        // When the count is 0, the row query is skipped and an empty list is returned with the
        // success text.
        int count = checkRandomNameListService.getSumCheckList(map);
        if(count > 0) {
            checkNameList = checkRandomNameListService.getAllCheckList(map);
        }
        return ReturnPageMsg.consSuccess(count, checkNameList, "查询成功");
    }
    /**
     * 根据Id查询随机方案
     * @param id
     * @return
     */
    @RequestMapping("/getFeedbackResult")
    @ResponseBody
    public ReturnMsg getFeedbackResult(String id) throws Exception {
        // Exceptions from the service are not caught here and go on to Spring's error handling.
        return ReturnMsg.consSuccess(checkRandomSchemeService.getCheckSchemeDtoById(id));
    }
}
