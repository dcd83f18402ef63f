/*
 * REST endpoints under /API/checkNameList that maintain check name-list records and answer related
 * queries by delegating to injected services. Besides insert, delete, update, fetch and paged
 * listing, the controller returns key-person check objects and their chosen check options, keyed
 * by scheme and basic-info ids. It also lists and updates extracted people, where an extractType
 * of "0" routes every call to the temporary list and any other value to the main list. getFeedback
 * checks feedback and entrust data before a batch is unsealed, scoping the entrust lookup to the
 * logged-in user's organisation. No mutable state is kept between requests except the log module
 * and content handed to AuthUtil.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.name;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListForRandom;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFeedbackService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameListService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/API/checkNameList")
public class CheckNameListController {

    /**
     * Services are field-injected by Spring; each endpoint delegates all persistence to them.
     */
    @Autowired
    private CheckNameListService checkNameListService;
    @Autowired
    private CheckNameLiskeyService checkNameLiskeyService;
    @Autowired
    private CheckFeedbackService checkFeedbackService;
    @Autowired
    private CheckBatchService checkBatchService;
    @Autowired
    private CheckEntrustService checkEntrustService;
    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;
    /**
     * 新增
     *
     * @param saveParam
     * @return
     */
    @PostMapping("/addCheckNameList")
    public ReturnMsg addCheckNameList(CheckNameListPojo saveParam) throws ApiException {
        // A fresh id is assigned on every insert, so any id the client sends is replaced.
        saveParam.setId(GuidUtil.get());
        // One or more affected rows counts as success; zero rows returns consFail without
        // throwing.
        int t_modifyCount = checkNameListService.insert(saveParam);
        if (t_modifyCount > 0) {
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @PostMapping("/removeCheckNameListById")
    public ReturnMsg removeCheckNameListById(String id) throws ApiException {
        // A blank id is rejected before the service is called; a well-formed id that matches
        // nothing yields zero rows and a plain failure.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        int t_modifyCount = checkNameListService.deleteById(id);
        if (t_modifyCount > 0) {
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }


    /**
     * 修改
     *
     * @param saveParam
     * @return
     */
    @PostMapping("/modifyCheckNameList")
    public ReturnMsg modifyCheckNameList(CheckNameListPojo saveParam) throws ApiException {
        // Only the id is required; every other property is optional at this point.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        // The stored record is loaded first so an unknown id raises "not found" instead of
        // silently updating zero rows.
        CheckNameListPojo t_old = checkNameListService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        // Spring's copyProperties copies every readable property, null values included, so a
        // property missing from the request overwrites the stored value with null.
        BeanUtils.copyProperties(saveParam, t_old);//覆盖原数据
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = checkNameListService.update(t_old);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    /**
     * 通过ID查询单条数据
     *
     * @param id
     * @return
     */
    @PostMapping("/getCheckNameListById")
    public ReturnMsg getCheckNameListById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        // The failure reply is kept as the default and given a "not found" message when the lookup
        // returns nothing.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        CheckNameListPojo t_pojo = checkNameListService.getById(id);
        if (null != t_pojo) {
            CheckNameListDto t_data = new CheckNameListDto();
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
     * 查询分页数据
     */
    @PostMapping("/getPageCheckNameList")
    public ReturnPageMsg getPageCheckNameList(Pager pager, CheckNameListPojo param) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<>();
        // Every property of the filter bean becomes a query parameter for both the count and the
        // list query.
        t_queryParam.putAll(ConvertUtil.beanToMap(param));

        // The count runs before paging keys are added, so it covers all matching rows rather than
        // one page.
        int t_rowCount = checkNameListService.getCount(t_queryParam);
        List<CheckNameListListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        // With a count of zero the list query is skipped and the reply carries count 0 with a null
        // list.
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = checkNameListService.getList(t_queryParam);
        }
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }
    /**
     * 返回重点人员的查核对象关联列表
     *
     * @return List
     */
    @PostMapping("/getKeyPersonList")
    @Translate
    public ReturnMsg getKeyPersonList(String  schemeKeyId,String basicinfoId) throws ApiException {
        // Both ids are required because the lookup is keyed on the pair.
        if (StringUtils.isBlank(schemeKeyId)||StringUtils.isBlank(basicinfoId) ) {
            throw new ApiException("参数错误");
        }
        Map<String,Object>  nameListKeyMap = new HashMap<String,Object>();
        nameListKeyMap.put("schemeKeyId",schemeKeyId);
        nameListKeyMap.put("basicinfoId",basicinfoId);
        List<CheckNameKeyDto>  checkNameKeyDtoList= checkNameLiskeyService.getIdCheckList(nameListKeyMap);
        // Both branches return success with the same list; only the message tells an empty result
        // apart.
        if (checkNameKeyDtoList.size()>0) {
            return ReturnMsg.consSuccess(checkNameKeyDtoList, "查询成功");
        }
        return ReturnMsg.consSuccess(checkNameKeyDtoList, "未找到相关数据");
    }

    /**
     * 返回重点人员查核对象选取的查核选项信息
     */
    @PostMapping("/getCheckOptions")
    @Loginfo(operKind = "4",operType= "2")
    @Translate
    public ReturnMsg getCheckOptions(String  schemeKeyId,String basicinfoId) throws ApiException {
        String log = null;
        if (StringUtils.isBlank(schemeKeyId)||StringUtils.isBlank(basicinfoId) ) {
            throw new ApiException("参数错误");
        }
        Map<String,Object>  nameListKeyMap = new HashMap<String,Object>();
        nameListKeyMap.put("schemeKeyId",schemeKeyId);
        nameListKeyMap.put("basicinfoId",basicinfoId);
        // The service returns a single DTO for the scheme and person pair, or null when nothing
        // matches.
        CheckNameKeyDto checkNameKeyDtoList= checkNameLiskeyService.getCheckOptions(nameListKeyMap);
        if (checkNameKeyDtoList!=null) {
            // The scheme is loaded only to describe the check in the log text.
            CheckSchemeKeyPojo schemeKeyPojo = checkSchemeKeyService.getById(schemeKeyId);            
            // The check type code is translated through the "signCheckType" dictionary and the
            // check date is formatted as yyyy-MM-dd, for example a date of 5 March 2021 becomes
            // 2021-03-05.
            log = "【查核对象选取】：查看重点查核人员信息，查核类别为【"
            		+TranslateUtil.getCodeNameForCode("signCheckType", schemeKeyPojo.getKeyCheckType())
            		+"】，查核日期为【"+ DateUtils.format(schemeKeyPojo.getKeyCheckDate(), "yyyy-MM-dd") +"】"
            		+ "查核人员为：【"+checkNameKeyDtoList.getName()+"】";
            // The log module and content are set only in the found branch, next to the @Loginfo
            // annotation with operKind "4" and operType "2".
            AuthUtil.setLogModule("2");
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess(checkNameKeyDtoList, "查询成功");
        }
        // A missing record is still reported as success, with null data and a "not found" message.
        return ReturnMsg.consSuccess(checkNameKeyDtoList, "未找到相关数据");
    }
    /**
     * 返回查核人员列表
     *
     * @return List
     */
    @RequestMapping("/getDialogCheckSchemeList")
    public ReturnMsg getDialogCheckSchemeList(String id,String extractType,String batchId)
    {
        List<CheckNameListPojo> list=new ArrayList<>();
        // Only the exact string "0" selects the temporary list; null or any other value selects
        // the main list.
        if ("0".equals(extractType)){
            list=checkNameListService.getDialogCheckNameDtoTempList(id, batchId);
        }
        else{
            list=checkNameListService.getDialogCheckNameDtoList(id, batchId);
        }
        return ReturnMsg.consSuccess(list);

    }
    /**
     * 返回查核人员列表
     * @return List
     */
    @PostMapping("/getCheckNameList")
    public ReturnMsg getCheckSchemeList(String id,String extractType,String sort,String order) throws IllegalArgumentException, IllegalAccessException
    {
        List<CheckNameListForRandom>checkNameList=new ArrayList<>();
        Map<String,Object> map=new HashMap<>();
        map.put("id", id);
        // Sort and order pass through orderByValue before entering the query map, so only
        // identifier-like columns and asc/desc reach the query.
        map.put("sort", orderByValue(sort, "[A-Za-z_][A-Za-z0-9_.]*"));
        map.put("order", orderByValue(order, "(?i)asc|desc"));
        if ("0".equals(extractType)) {
            checkNameList=checkNameListService.getCheckNameDtoTempListForPeople(map);
        } else {
            checkNameList=checkNameListService.getCheckNameDtoListForPeople(map);
        }
        return ReturnMsg.consSuccess(checkNameList);
    }

    /**
     * Null or empty input is returned unchanged; otherwise String.matches needs the whole value to
     * fit the pattern, or null is returned. For example, "create_time" passes, "name desc" fails
     * on its space and becomes null, and "DESC" passes the case-insensitive order pattern.
     */
    private static String orderByValue(String value, String pattern) {
        return StringUtils.isEmpty(value) || value.matches(pattern) ? value : null;
    }
    /**
     * 修改查核名单
     */
    @PostMapping("/updateCheckName")
    public ReturnMsg updateCheckName(CheckNameListPojo checkNameListPojo, String extractType) {
        try {
            String tableName="t_check_name_list";
            // The table name is chosen here and passed to the service; "0" picks
            // t_check_name_list_temp, and every other value keeps t_check_name_list.
            if ("0".equals(extractType)){
                tableName="t_check_name_list_temp";
            }else {
                tableName="t_check_name_list";
            }
            int count=checkNameListService.updateCheckName(checkNameListPojo,tableName);
            // The affected-row count is returned as data with a success reply even when it is
            // zero.
            return ReturnMsg.consSuccess(count, "修改成功！");
        }catch(Exception e){
            e.printStackTrace();
        }
        return ReturnMsg.consFail("修改失败！");
    }

    /**
     * 查询验证批次系列/验证反馈信息/受理委托数据/
     *
     * @param batchId
     * @param number
     * @return
     */
    @PostMapping("/getFeedback")
    public ReturnMsg getFeedback(String batchId, String number){
        // One map serves as the feedback filter ("fid" set to the batch id) and then as the reply
        // payload, so the reply also carries the fid key.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("fid",batchId);
        List<CheckFeedbackListDto> check_list = checkFeedbackService.getList(map);

        CheckFeedbackListDto check =null;
        // Unseal times are read up front because all three replies include them.
        Integer unsealTimes = checkBatchService.getById(batchId).getUnsealTimes();

        // Only the first feedback record returned is inspected.
        if(CollectionUtils.isNotEmpty(check_list) ){
            check = check_list.get(0);
        }
        // Feedback that is present and not "0" blocks unsealing; for example "1" returns success
        // false, while null or "0" go on to the entrust check.
        if(check != null && check.getFeedback() != null && !"0".equals(check.getFeedback()) ){
            map.put("unsealTimes", unsealTimes);
            map.put("success", false);
            return  ReturnMsg.consSuccess(map, "先删除对应的反馈信息");
        }

        // The entrust check runs only after the feedback check has passed.
        Boolean isFlag = isEntrust(batchId, number);
        if(isFlag){
            map.put("unsealTimes", unsealTimes);
            map.put("success", false);
            return  ReturnMsg.consSuccess(map, "先删除受理委托数据");
        }
        // Both checks passed, so the payload marks unsealing as allowed.
        map.put("success", true);
        map.put("unsealTimes", unsealTimes);
        return  ReturnMsg.consSuccess(map, "可以执行解封操作");
    }

    /**
     * An entrust record is looked up by batch number with the logged-in user's organisation id
     * used as both the entrust unit and the creator; the method returns true when the service
     * returns one.
     */
    private boolean isEntrust(String batchId, String number) {
        // 查询委托检核信息
                //登录用户所在单位
                String unitId = AuthUtil.getUser().getOrgId();
                Map<String, Object> param = new HashMap<>();
                // A non-blank number is used directly; otherwise the batch is loaded again to read
                // its number.
                if(StringUtils.isNotBlank(number)){
                    param.put("batch", number);
                }else{
                    CheckBatchPojo batch = checkBatchService.getById(batchId);
                    param.put("batch", batch.getNumber());
                }

                param.put("entrustUnitId", unitId);
                param.put("createBy", unitId);
                CheckEntrustDto entrust = checkEntrustService.getEntrustByBatchAndUnitId(param);

                if (entrust!= null) {
                    return true;
                }else{
                    return  false;
                }
    }

}
