/*
 * Serves the REST endpoints for key-check categories (schemes) and the people drawn into them.
 * Each scheme is created, edited, read, listed and deleted through the service, and deletion is a
 * two-call exchange: the validation endpoint returns a condition code that the client passes back
 * to the delete endpoint. Candidates come from a name search, from ID-card or name lookups, or
 * from a parsed Excel sheet, and keyScheme then stores the Excel groups and hands the remaining
 * people to the service extraction. All person lookups go through getCheckNameListKey, which picks
 * the table set from dataSource and dataType. getFeedbackResult sums per-person result flags and
 * stages result files for download. The last two endpoints list people whose data changed and sync
 * them.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.scheme;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.BasicinfoCheckDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckKeyAndRandomPersonDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ComboData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ImportExcelDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.NameIdcard;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.UpdatePersonSchemeDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameListService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeSpecialService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.impl.InputUpdateCheckException;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 类功能描述：重点查核方案列表
 *
 */

@RestController
@RequestMapping("/API/checkSchemeKey")
public class CheckSchemeKeyController {

    /**
     * Used only by updateSchemePerson, for people whose check type is 随机抽查; every other person
     * goes through checkNameLiskeyService.
     */
    @Autowired
    private CheckNameListService checkNameListService;

    /**
     * The main service: scheme persistence, counts used before deletion, name and ID-card lookups,
     * extraction and feedback data.
     */
    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;

    /**
     * Supplies per-unit settings: the default and former addresses added to relation queries, and
     * the dataCalling switch read by getUpdatePersonScheme.
     */
    @Autowired
    private CheckSystemSetupService checkSystemSetupService;

    @Autowired
    private SysUnitinfoService sysUnitinfoService;

    /**
     * Reads the existing target "01" persons of a scheme for duplicate checks, loads relation data
     * for lookups, and syncs non-random people.
     */
    @Autowired
    private CheckNameLiskeyService checkNameLiskeyService;

    @Autowired
    private SysCodeService sysCodeService;
    @Autowired
    private CheckEntrustService checkEntrustService;

    /**
     * api-新建分类方案
     *
     * @param saveParam
     * @return
     * @throws ApiException
     */
    @PostMapping("/addCheckSchemeKey")
    @Loginfo(operKind = "1", operType = "2",
            operContent = "【重点核查对象选取】：重点核查添加分类成功 ", operatorFlag = true)
    public ReturnMsg addCheckSchemeKey(CheckSchemeKeyPojo saveParam) throws ApiException {
        // The id is always generated here, and the creating org and user come from the login, so
        // any id or creator sent by the client is overwritten. createUserId is the key that
        // getCheckSchemeKeyList later filters on for restricted users.
        saveParam.setId(GuidUtil.get());
        saveParam.setCreateBy(AuthUtil.getUser().getOrgId());
        saveParam.setCreateUserId(AuthUtil.getUser().getUserId());
        int t_modifyCount = checkSchemeKeyService.insert(saveParam);
        // The log text translates the category code through the signCheckType code table and
        // formats the check date as yyyy-MM-dd; it is built before the insert count is checked.
        AuthUtil.setLogContent("【查核对象选取】：重点查核添加分类成功，" +
                "查核类别为【" +
                TranslateUtil.getCodeNameForCode("signCheckType", saveParam.getKeyCheckType()) +
                "】，查核日期为【" +
                DateUtils.format(saveParam.getKeyCheckDate(), "yyyy-MM-dd") +
                "】");
        if (t_modifyCount > 0) {
            return ReturnMsg.consSuccess(t_modifyCount, "添加成功");
        } else {
            return ReturnMsg.consFail("添加失败");
        }
    }


    /**
     * 验证删除重点核查方法
     * sign:
     *     0:直接删除
     *     1:需要提示
     * condition:
     *     0:不需要做任何操作
     *     1:删除该类别下的人员及函件信息
     *     2:删除人员信息
     *     3:删除人员信息及查询反馈结果数据
     * @param id
     * @return
     * @throws ApiException
     */
    @PostMapping("/removeCheckSchemeKeyValidation")//验证
    public ReturnMsg removeCheckSchemeKeyValidation(String id) throws ApiException {
        // Rejects a blank id before any query runs, so the counts below always refer to a real
        // scheme id string.
        if(StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        Map<String, String> map = new HashMap<>();
        //查询该方案添加人员的数量
        int count  = checkSchemeKeyService.getCheckNameCount(id);
        // A scheme with no added people can be removed without a prompt, so sign and condition are
        // both 0 and no other counts are read.
        if (count == 0) {
            map.put("sign","0");
            map.put("condition","0");
            return ReturnMsg.consSuccess(map,"无添加人员");
        }
        //查询方案信息
        CheckSchemeKeyPojo checkSchemeKeyPojo=  checkSchemeKeyService.getById(id);
        String letterNumber=  checkSchemeKeyPojo.getLetterNumber();
        //查询查询反馈结果存在的数量
        int checkFeedbackCount = checkSchemeKeyService.getCheckFeedbackCount(id);
        String number=  checkSchemeKeyPojo.getNumber();
        //根据批次号查询委托数量
        int checkEntrustCount=0;
        // The entrust count is looked up only when the scheme has a batch number; otherwise it
        // stays 0 and only the letter number and feedback count decide the case.
        if(number!=null && !"".equals(number)){
             checkEntrustCount = checkSchemeKeyService.getCheckEntrustCount(number);

        }

        // The cases are tested in order and the first match wins. Example: letter number blank and
        // entrust count 0 gives condition 1 even when feedback rows exist. A letter number of ""
        // is blank here but still counts as present in the next test.
        if((letterNumber==null || "".equals(letterNumber)) && checkEntrustCount==0){
            map.put("sign","1");//需要提示
            map.put("condition","1");
            map.put("message","当前查核类型及该类型下的查核人员将同时删除，是否删除？");
            return ReturnMsg.consSuccess(map,"当前查核类型及该类型下的查核人员将同时删除，是否删除？");
        }

        // Reached only when a letter number or an entrust exists. Example: letter number blank,
        // entrust count 3, feedback count 0 fails the first test and matches here, giving
        // condition 2.
        if((letterNumber!=null|| checkEntrustCount!=0) && checkFeedbackCount==0){
            map.put("sign","1");//需要提示
            map.put("condition","2");
            map.put("message","当前查核类别已进行协助查询或转到委托，查核人员将同时删除，是否删除？");
            return ReturnMsg.consSuccess(map,"当前查核类别已进行协助查询或转到委托，查核人员将同时删除，是否删除？");
        }

        // Any imported feedback that got past the two tests above gives condition 3, which asks
        // the client to confirm that feedback results will be deleted along with the people.
        if(checkFeedbackCount!=0){
            map.put("sign","1");//需要提示
            map.put("condition","3");
            map.put("message","当前查核类别已导入查询反馈结果，查核人员和查询反馈结果将全部删除，是否继续？");
            return ReturnMsg.consSuccess(map,"当前查核类别已导入查询反馈结果，查核人员和查询反馈结果将全部删除，是否继续？");
        }

        // Default answer of no prompt and condition 0, with an empty message key so the client
        // always gets the same keys.
        map.put("sign","0");
        map.put("condition","0");
        map.put("message","");
        return ReturnMsg.consSuccess(map,"");

    }

    /**
     * api-删除重点核查方案
     * @param id
     * 删除condition
     * @param condition
     * @return
     * @throws ApiException
     */
    @PostMapping("/removeCheckSchemeKeyById")
    @Loginfo(operKind = "3", operType = "2",
            operContent = "重点抽取对象选取-查核类别列表删除 ", operatorFlag = true)
    public ReturnMsg removeCheckSchemeKeyById(String id,String condition) throws ApiException {
        // condition must be the code returned by removeCheckSchemeKeyValidation; the service
        // decides from it which dependent people, letters or feedback data to delete along with
        // the scheme.
        if(StringUtils.isBlank(id) || StringUtils.isBlank(condition)) {
            throw new ApiException("参数错误");
        }

        // The scheme is loaded before removal so that its category and date are still available
        // for the log text afterwards.
        CheckSchemeKeyPojo checkSchemeKeyPojo = checkSchemeKeyService.getById(id);
        int t_modifyCount = checkSchemeKeyService.removeCheckSchemeKey(checkSchemeKeyPojo, condition);
        if (t_modifyCount > 0) {
            // The log text is set only when the service reports removed rows.
            AuthUtil.setLogContent("【查核对象选取】：删除查核批次成功，" +
                    "查核类别为【" + TranslateUtil.getCodeNameForCode("signCheckType", checkSchemeKeyPojo.getKeyCheckType())+
                    "】，查核日期为【" + DateUtils.format(checkSchemeKeyPojo.getKeyCheckDate(), "yyyy-MM-dd") + "】");
            return ReturnMsg.consSuccess(t_modifyCount, "删除成功");
        }
        return ReturnMsg.consFail("删除失败");
    }

    /**
     * api-编辑重点核查方案
     *
     * @param saveParam
     * @return
     * @throws ApiException
     */
    @PostMapping("/modifyCheckSchemeKey")
    @Loginfo(operKind = "2", operType = "2",
            operContent = "重点查核对象选取-查核类别列表编辑 ", operatorFlag = true)
    public ReturnMsg modifyCheckSchemeKey(CheckSchemeKeyPojo saveParam) throws ApiException {
        // Needs the id because the update is applied to the stored record loaded by that id, not
        // to the request object.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }

        CheckSchemeKeyPojo t_old = checkSchemeKeyService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }

        // Spring's BeanUtils.copyProperties copies every readable property, nulls included, so any
        // field the request leaves empty overwrites the stored value; the request must carry every
        // field that should be kept.
        BeanUtils.copyProperties(saveParam,t_old);
        // Starts as a failure so that an update touching zero rows returns failure without a
        // message.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = checkSchemeKeyService.update(t_old);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess(t_modifyCount, "更新成功");
            AuthUtil.setLogContent("【查核对象选取】：重点查核编辑保存分类成功，" +
                    "查核类别为【" +
                    TranslateUtil.getCodeNameForCode("signCheckType", saveParam.getKeyCheckType()) +
                    "】，查核日期为【" +
                    DateUtils.format(saveParam.getKeyCheckDate(), "yyyy-MM-dd") +
                    "】");
        }
        return t_rtn;
    }

    /**
     * api-根据id查询人员分类方案
     *
     * @param id
     * @return
     * @throws ApiException
     */
    @PostMapping("/getCheckSchemeKeyById")
    public ReturnMsg getCheckSchemeKeyById(String id) throws ApiException {
        // A blank id is an exception, but an unknown id only yields a failure message, unlike
        // modifyCheckSchemeKey which throws.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();

        CheckSchemeKeyPojo t_pojo = checkSchemeKeyService.getById(id);
        if (null != t_pojo) {
            CheckSchemeKeyDto t_data = new CheckSchemeKeyDto();
            // Copies the stored record into the DTO so the response carries the DTO's fields
            // rather than the persistence object.
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }

        return t_rtn;
    }

    /**
     * api-查询重点核查方案列表
     *
     * @param pager
     * @return
     * @throws ApiException
     */
    @PostMapping("/getCheckSchemeKeyList")
    @Translate
    public ReturnPageMsg getCheckSchemeKeyList(Pager pager, CheckSchemeKeyListDto param) throws ApiException {
        //查询公共参数
        Map<String, Object> t_queryParam = new HashMap<>();

        // Shared query keys: createBy is the user's org, so the list is always limited to schemes
        // created by the logged-in user's organisation.
        LoginUser user = AuthUtil.getUser();
        String userId = user.getUserId();
        String orgId = AuthUtil.getUser().getOrgId();
        t_queryParam.put("createBy",orgId);
        // A category of "0" is cleared to an empty string so that it adds no category filter.
        if ("0".equals(param.getKeyCheckType())){
            param.setKeyCheckType("");
        }

        //如果是联网版且数据角色为3的用户，只能查询自己创建的
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // When NETWORK_VERSION is "1" and the user's first data role is "3", the list is narrowed
        // to schemes this user created, matching the createUserId set in addCheckSchemeKey.
        if ("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))&&"3".equals(user.getDataRoleList().get(0))) {
            t_queryParam.put("createUserId", userId);
        }
        // The request bean's properties are added last, so a bean property with the same name as a
        // key set above replaces that key's value.
        t_queryParam.putAll(ConvertUtil.beanToMap(param));

        //先查询count，再分页查询list
        int t_rowCount = checkSchemeKeyService.getCount(t_queryParam);

        List<CheckSchemeKeyListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();

        if (t_rowCount > 0) {
            // initPage adds the paging keys from the Pager, which only the list query receives.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = checkSchemeKeyService.getList(t_queryParam);
            //附件id为空时设置为空字符串
            if (t_dtoList!=null && t_dtoList.size()>0){
                for (CheckSchemeKeyListDto o1 : t_dtoList) {
                    // Null or empty attachment ids are returned as "" so the client always gets a
                    // string.
                    if (StringUtils.isEmpty(o1.getAttachmentId())){
                        o1.setAttachmentId("");
                    }
                }
            }
        }
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

    /**
     * api-获取姓名复合查询数据
     *
     * @return
     */
    @PostMapping("/getNameComboData")
    @Translate
    public ReturnMsg getNameComboData(String queryName, String schemeId,String dataType,String dataSource) throws ApiException {
        // With an empty queryName the method returns this failure response; the empty list built
        // in that branch is not sent.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        List<ComboData> dataList = null;
        if (StringUtils.isEmpty(queryName)   ){
            dataList =  new ArrayList<ComboData>();
        }else {
            LoginUser user = AuthUtil.getUser();
            Map<String, Object> t_queryParam = new HashMap<>();
            // a0101 is the key the name query matches on; schemeId is passed along with it.
            t_queryParam.put("a0101", queryName);
            t_queryParam.put("schemeId", schemeId);
            Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
            // In the NETWORK_VERSION "0" setup the search is limited to records whose creator is
            // this user id.
            if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
                t_queryParam.put("createBy", user.getUserId());
            }
            // A dataSource of "0" or null reads the t_i_basicinfo table (in the
            // personal_matters_receive schema when dataType is "2") and adds AesUtil's secret
            // parameter; any other dataSource reads t_sta_basicinfo without it.
            if ("0".equals(dataSource) || dataSource==null){
                if ("2".equals(dataType)){
                    t_queryParam.put("tbl_basicinfo", "personal_matters_receive.t_i_basicinfo");
                }else {
                    t_queryParam.put("tbl_basicinfo", "t_i_basicinfo");
                }
                AesUtil.addSecret(t_queryParam);
            }else {
                t_queryParam.put("tbl_basicinfo", "t_sta_basicinfo");
            }
            //添加数据权限参数
            SecurityUtil.addSecurityParam(t_queryParam);

            dataList = checkSchemeKeyService.getNameComboData(t_queryParam);
            // Both outcomes are successes; only the message shows whether any names matched.
            if (dataList.size() > 0) {
                t_rtn = ReturnMsg.consSuccess(dataList, "查询成功");
            } else {
                t_rtn = ReturnMsg.consSuccess(dataList, "未查到相关数据");
            }
        }
        return t_rtn;
    }

    /**
     * 导入excel中的人员信息
     *
     * @param file
     * @param data
     * @return
     * @throws Exception
     */
    @PostMapping("/importExcel")
    @ResponseBody
    @OfflineUpload(fileType = "xls;xlsx", maxSize = 200 * 1024L)
    public ReturnMsg importExcel(@RequestParam(value="file",required=false) MultipartFile file, String data) throws Exception {
        // The original file name is reduced below to its last path element, so the saved file
        // always lands inside the upload directory.
        String fileName = file.getOriginalFilename();
        if (fileName != null) {
            //只保留文件名，防止路径穿越
            fileName = new File(fileName).getName();
        }
        // Each upload gets its own GUID directory under static/importData on the class path, so
        // two concurrent imports never write to the same file.
        String importPath = PathUtils.getDecodedClassPath() + "static" +File.separator + "importData" + File.separator + GuidUtil.get();
        //创建对应的文件
        String filePath = importPath + File.separator  + fileName;
        FileUtils.createFile(filePath);
        File excelFile = new File(filePath);
        file.transferTo(excelFile);

        // The first sheet is read with three header rows, so the first data row is sheet row 4;
        // this is why the row counter below starts at 3 and is incremented before it is reported.
        List<ImportExcelDto> importList = EasyExcel.read(filePath).head(ImportExcelDto.class).headRowNumber(3).sheet().doReadSync();
        // The temporary directory and file are removed as soon as the rows are in memory; nothing
        // from the upload is kept on disk.
        FileUtils.delDirectory(importPath);
        // Numbers the rows into groups before any translation: each row whose target text is 本人
        // starts a new group, and the rows after it share its number. Example: 本人, 配偶, 子女, 本人
        // gives 1, 1, 1, 2; rows before the first 本人 get 0.
        int serialNum = 0;
        //处理序号
        for(ImportExcelDto dto: importList){
            if ("本人".equals(dto.getTarget())){
                serialNum ++;
            }
            dto.setRowNum(String.valueOf(serialNum));
        }

        // basicinfoList holds one header per group, spouseMap collects every row of a group under
        // its serial number, noRepeatList holds header ID cards already added, and rowNum holds
        // the group seen last.
        List<CheckNameKeyBasicinfoDto> basicinfoList = new ArrayList<>();
        Map<String, List<CheckNameKeyBasicinfoDto>> spouseMap = new HashMap<>();
        List<String> noRepeatList = new ArrayList<>();
        String rowNum = "";
        int row = 3;
        // Validation stops at the first bad row and returns its sheet row number; nothing is
        // stored by this endpoint in either case, and the parsed list is only returned.
        for(ImportExcelDto dto: importList){
            row ++;
            if (StringUtils.isBlank(dto.getTarget())){
                return ReturnMsg.consFail("第" + row + "行的称谓缺失，请完善后再导入！");
            }

            // From here on the target is the relation code, for example "01" for the person's own
            // row, not the display text.
            dto.setTarget(TranslateUtil.getCodeForCodeName("relation", dto.getTarget()));
            if (StringUtils.isBlank(dto.getName())){
                return ReturnMsg.consFail("第" + row + "行的姓名缺失，请完善后再导入！");
            }
            if (StringUtils.isBlank(dto.getIdCard())){
                return ReturnMsg.consFail("第" + row + "行的身份证号缺失，请完善后再导入！");
            }
            if (StringUtils.isBlank(dto.getReportDate())){
                return ReturnMsg.consFail("第" + row + "行的填报日期缺失，请完善后再导入！");
            }
            // Sex and living-together values are translated only when present; blank cells are
            // kept as they are.
            if (StringUtils.isNotBlank(dto.getSex())){
                dto.setSex(TranslateUtil.getCodeForCodeName("sex", dto.getSex()));
            }
            if (StringUtils.isNotBlank(dto.getLiveToge())){
                dto.setLiveToge(TranslateUtil.getCodeForCodeName("liveToge", dto.getLiveToge()));
            }

            // A header is built for every row but is kept only for the first row of each group, so
            // the group's name and ID card come from that row, normally the 本人 row.
            CheckNameKeyBasicinfoDto basicinfoDto = new CheckNameKeyBasicinfoDto();
            // Headers get fixed values for security class and report type; ID cards are
            // upper-cased so the duplicate test below treats a trailing x and X alike.
            basicinfoDto.setSecurityClass("机密");
            basicinfoDto.setBName(dto.getName());
            basicinfoDto.setBIdCard(dto.getIdCard().toUpperCase());
            basicinfoDto.setBReportType("01");

            CheckNameKeyBasicinfoDto spouseDto = new CheckNameKeyBasicinfoDto();
            // The row's id is its group serial number, which is the id key keyScheme groups
            // dataType "4" rows by.
            spouseDto.setId(dto.getRowNum());
            if ("01".equals(dto.getTarget())){
                // Only the person's own row (target "01") gets the 未查核 state; relative rows keep
                // no state.
                spouseDto.setKeyState("未查核");//本人状态为“未查核”
            }
            spouseDto.setTarget(dto.getTarget());
            spouseDto.setName(dto.getName());
            spouseDto.setSex(dto.getSex());
            spouseDto.setIdCard(dto.getIdCard().toUpperCase());
            spouseDto.setDomicileAdd(dto.getDomicileAdd());
            spouseDto.setLiveToge(dto.getLiveToge());
            spouseDto.setRegionNow(dto.getRegionNow());
            spouseDto.setRegionEver(dto.getRegionEver());
            spouseDto.setReportDate(dto.getReportDate());
            // Every imported row is marked with dataType "4" and isLegal "0"; keyScheme treats
            // dataType "4" rows separately from extracted people.
            spouseDto.setDataType("4"); //表示excel导入数据
            spouseDto.setIsLegal("0");//表示该成员非合法配偶。

            // The group list is created once and then shared: the header stores the same list
            // object below, so relatives appended in later rows also appear in the header's list.
            if (spouseMap.containsKey(dto.getRowNum())){
                List<CheckNameKeyBasicinfoDto> spouseList = spouseMap.get(dto.getRowNum());
                spouseList.add(spouseDto);
            }else {
                List<CheckNameKeyBasicinfoDto> spouseList = new ArrayList<>();
                spouseList.add(spouseDto);
                spouseMap.put(dto.getRowNum(), spouseList);
            }
            // A header is added only when the group number changes. A second group whose head ID
            // card is already in noRepeatList is dropped, and its rows are not returned through
            // any header.
            if (!rowNum.equals(dto.getRowNum())){
                basicinfoDto.setCheckNameList(spouseMap.get(dto.getRowNum()));
                if (!noRepeatList.contains(basicinfoDto.getBIdCard())){
                    basicinfoList.add(basicinfoDto);
                    noRepeatList.add(basicinfoDto.getBIdCard());
                }
                rowNum = dto.getRowNum();
            }
        }

        // data carries previously listed people as JSON; entries whose head ID card was just
        // imported are removed so the imported version wins, and the rest are appended after the
        // imported headers. Example: existing A and B plus imported B gives imported B, then A.
        if (StringUtils.isNotBlank(data)){
            List<CheckNameKeyBasicinfoDto> list = JSON.parseArray(data, CheckNameKeyBasicinfoDto.class);
            Iterator<CheckNameKeyBasicinfoDto> iterator = list.iterator();
            while (iterator.hasNext()){
                CheckNameKeyBasicinfoDto nameKeyDto = iterator.next();
                if (noRepeatList.contains(nameKeyDto.getBIdCard())){
                    iterator.remove();
                }
            }
            basicinfoList.addAll(list);
        }
        return ReturnMsg.consSuccess(basicinfoList, "导入成功");
    }

    /**
     * 重点人员抽取
     * @param basicinfoId   表头id
     * @param idListStr     人员的id
     * @param optionMapStr  抽取条件的
     * @param checkType     抽取类型
     * @return
     * @throws ApiException
     */
    @PostMapping("/keyScheme")
    @Loginfo(operKind = "1", operType = "2")
    public ReturnMsg keyScheme(String basicinfoId, String idListStr, String optionMapStr, String checkType,String peopleInfo) throws ApiException {
        // The response map only ever holds success=true; a failure returns earlier through
        // consFail.
        Map<String, Object> map = new HashMap<>();
        String unitId = AuthUtil.getUser().getOrgId();

        //peopleInfo为人员信息数组，每项包含id、idCards、dataType、target等字段
        List<Map<String,String>> listObjectPeople = (List<Map<String, String>>) JSONArray.parse(peopleInfo);

        //ZZB版本时，单独处理excel导入的人员
        if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)){
            //按id归集需要批量插入的人员
            List<String> noRepeatList = new ArrayList<>();
            // In the ZZB version, Excel-imported rows (dataType "4") are grouped by their id (the
            // group serial) for a batch insert, their own rows' ID cards are collected for the
            // duplicate test, and all of them are removed from listObjectPeople so the extraction
            // never sees them.
            Map<String, List<Map<String,String>>> spouseMap = new HashMap<>();
            Iterator<Map<String, String>> iterator = listObjectPeople.iterator();
            while (iterator.hasNext()){
                Map<String, String> personMap = iterator.next();
                //excel导入的数据单独处理，不参与抽取
                if ("4".equals(personMap.get("dataType"))){
                    if ("01".equals(personMap.get("target"))){
                        noRepeatList.add(personMap.get("idCards"));
                    }
                    if (spouseMap.containsKey(personMap.get("id"))){
                        List<Map<String,String>> list = spouseMap.get(personMap.get("id"));
                        list.add(personMap);
                    }else {
                        List<Map<String,String>> list = new ArrayList<>();
                        list.add(personMap);
                        spouseMap.put(personMap.get("id"), list);
                    }

                    iterator.remove();
                }
            }

            //验证本人是否重复
            Map<String, Object> param = new HashMap<>();
            // Loads the scheme's existing target "01" persons so that an Excel person already in
            // the scheme stops the whole request before anything is inserted.
            param.put("schemeKeyId", basicinfoId);
            param.put("target","01");//根据当前计划查询该计划的所有的本人信息
            List<CheckNameKeyDto> nameKeyList = checkNameLiskeyService.getCheckNameKeyList(param);

            List<String> failList = new ArrayList<>();
            for(CheckNameKeyDto dto: nameKeyList){
                if (noRepeatList.contains(dto.getIdCard())) {
                    failList.add(dto.getName() + dto.getIdCard());
                }
            }

            // Builds one message listing each clash as name followed by ID card. Example: clashes
            // A/123 and B/456 give 干部A123、B456 plus the 已存在 text, after the trailing 、 is cut off.
            if (!failList.isEmpty()){
                String failMsg = "干部";
                for(String str: failList){
                    failMsg += str + "、";
                }
                failMsg  = failMsg.substring(0, failMsg.length() - 1) + "已存在，请先删除后再重新导入！";
                return ReturnMsg.consFail(failMsg);
            }

            //开始新增配偶等其他人信息
            for(String key: spouseMap.keySet()){
                // One insert call per Excel group, each with the scheme id and the group's rows.
                checkSchemeKeyService.insertSpouseList(basicinfoId,spouseMap.get(key));
            }
        }

        //开始抽取程序
        //收集人员id对应的数据类型和数据来源
        if (!listObjectPeople.isEmpty()){
            // Maps each person id to its dataType and to its dataSource for the extraction;
            // entries without an id are skipped, missing values leave no entry, and a repeated id
            // keeps the later value.
            Map<String,Object> idMap = new HashMap<>();
            Map<String,Object> dataSourceMap = new HashMap<>();
            for(Map<String,String> objMap: listObjectPeople){
                if (objMap.get("id") != null){
                    if (objMap.get("dataType") != null) {
                        idMap.put(objMap.get("id"),objMap.get("dataType"));
                    }
                    if (objMap.get("dataSource") != null) {
                        dataSourceMap.put(objMap.get("id"),objMap.get("dataSource"));
                    }
                }
            }

            String unitName = AuthUtil.getUser().getOrgName();
            String regionNow = AuthUtil.getUser().getUnit().getLocateArea();
            // idList comes from idListStr, not from peopleInfo; in the ZZB version the literal
            // "excel" placeholders are taken out before the validation and extraction see it.
            List<String> idList = (List<String>) JSONArray.parse(idListStr);
            //只有ZZB版本中才去掉excel的标记
            if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)) {
                Iterator<String> iterator = idList.iterator();
                while (iterator.hasNext()) {
                    String s = iterator.next();
                    if ("excel".equals(s)) {
                        iterator.remove();
                    }
                }
            }
            Map<String, Object> optionMap = JSONObject.parseObject(optionMapStr);
            try {
                //分支版本自定义数据校验
                CheckSchemeSpecialService checkSchemeSpecialService = BranchServiceManagerUtil.getCheckSchemeSpecialService();
                Map<String,Object> reMap= checkSchemeSpecialService.validateData(basicinfoId,idList,listObjectPeople);
                //返回fail时，不予以继续执行抽取
                if (null!=reMap){
                    String reCode=  (String) reMap.get("code");
                    if ("fail".equals(reCode)){
                        return ReturnMsg.consFail(reMap.get("data").toString());
                    }
                }

                // unitId, unit name and unit area come from the login; the final argument is
                // always null from this endpoint.
                checkSchemeKeyService.doKeyScheme(basicinfoId,idList,unitId,checkType,optionMap, unitName, regionNow,listObjectPeople,idMap,dataSourceMap,null);
            } catch (Exception e) {
                e.printStackTrace();
                return ReturnMsg.consFail();
            }
        }

        map.put("success", true);
        // The scheme is read again only for the log text. The count is taken from a fresh parse of
        // idListStr, so it includes any "excel" placeholders removed above; for example
        // ["a","excel"] logs 2.
        CheckSchemeKeyPojo schemeKeyPojo = checkSchemeKeyService.getById(basicinfoId);
        AuthUtil.setLogContent("【查核对象选取】：新增查核人员信息，" +
                "查核类别为【" + TranslateUtil.getCodeNameForCode("signCheckType", schemeKeyPojo.getKeyCheckType()) +
                "】，查核日期为【" + DateUtils.format(schemeKeyPojo.getKeyCheckDate(), "yyyy-MM-dd") +
                "】，添加" + JSONArray.parseArray(idListStr).size() + "个查核人员");
        return ReturnMsg.consSuccess(map);
    }

    /**
     * 人员关键信息查询
     * @param id
     * @param keyCheckDate
     * @param dataType
     * @param dataSource
     * @return
     * @throws ApiException
     */
    @PostMapping("/getKeyPersonList")
    @Translate
    public ReturnMsg getKeyPersonList(String id,String keyCheckDate ,String dataType, String dataSource) throws ApiException {
        // id is a JSON array string of person ids; an empty array returns an empty success list
        // without querying.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        List<CheckNameKeyBasicinfoDto> list = null;
        try {
            List<String> idList = (List<String>) JSONArray.parse(id);
            if (idList.isEmpty()){
                list = new ArrayList<>();
            }else {
                Map<String, Object> param = new HashMap<>();
                param.put("idList", idList);
                list = getCheckNameListKey(param,keyCheckDate,dataType,dataSource);
            }
            t_rtn = ReturnMsg.consSuccess(list, "查询成功");
        } catch (Exception e){
            e.printStackTrace();
        }

        return t_rtn;
    }

    /**
     * Looks people up by ID card with no name list, so keyPersonListByIdCards reports misses and
     * duplicates by ID card.
     */
    @PostMapping("/getKeyPersonListByIdCards")
    @Translate
    public ReturnMsg getKeyPersonListByIdCards(@RequestParam("existIdCards") List<String> existIdCards,
                                               @RequestParam("queryIdCards") List<String> queryIdCards, String keyCheckDate , String dataType, String schemeId,String dataSource) {
        return keyPersonListByIdCards(existIdCards,queryIdCards,keyCheckDate,dataType,schemeId,dataSource,null,null);
    }

    /**
     * 通过人员身份证号获取全部信息
     * @param existIdCards
     * @param queryIdCards
     * @param keyCheckDate
     * @param dataType
     * @param schemeId
     * @param dataSource
     * @param existNameIdcards   已存在人员的姓名与身份证信息，为null时按身份证号提示
     * @param noQueryNames       未搜索到的姓名，按姓名提示时使用
     * @return
     */
    public ReturnMsg keyPersonListByIdCards(@RequestParam("existIdCards") List<String> existIdCards,
                                            @RequestParam("queryIdCards") List<String> queryIdCards, String keyCheckDate, String dataType, String schemeId,String dataSource,
                                            List<NameIdcard> existNameIdcards, List<String> noQueryNames) {
        // keyList collects found people, noQueryList holds ID cards with no result, oldList holds
        // ID cards already in the scheme, and oldNameIdcards is their name form when called by
        // name.
        List<CheckNameKeyBasicinfoDto> keyList = new ArrayList<>();
        List<String> noQueryList = new ArrayList<>();
        List<String> oldList = new ArrayList<>();
        //表示oldidCards中的姓名
        List<NameIdcard> oldNameIdcards = new ArrayList<>();

        //过滤被重复抽取人员
        Map<String, Object> param = new HashMap<>();
        // A blank schemeId is queried as "", so the existing-person list depends on whatever the
        // service returns for an empty scheme id.
        param.put("schemeKeyId", StringUtils.isBlank(schemeId) ? "" : schemeId);
        param.put("target", "01");//根据当前计划查询该计划的所有的本人信息
        List<CheckNameKeyDto> checkNameKeyList = checkNameLiskeyService.getCheckNameKeyList(param);
        if(checkNameKeyList != null && checkNameKeyList.size() > 0){
            for(CheckNameKeyDto check : checkNameKeyList){
                // Existing persons' ID cards are appended to the caller's list, upper-cased and
                // trimmed; the caller's list itself is changed until it is replaced by its
                // de-duplicated copy below.
                existIdCards.add(StringUtils.isBlank(check.getIdCard()) ? "" : check.getIdCard().toUpperCase().trim());
                // In name mode each existing person is added once by name and ID card, so it can
                // be named in the already-exists message.
                if(existNameIdcards != null  && !existIn(check.getName(), check.getIdCard(), existNameIdcards)) {
                    existNameIdcards.add(new NameIdcard(check.getName(), check.getIdCard()));
                }
            }
        }

        param.clear();
        existIdCards = existIdCards.stream().distinct().collect(Collectors.toList());
        // Query ID cards are upper-cased and then de-duplicated, so 123x and 123X are looked up
        // once; the exists test that follows is an exact string match.
        queryIdCards = queryIdCards.stream().map(String::toUpperCase).collect(Collectors.toList());
        queryIdCards = queryIdCards.stream().distinct().collect(Collectors.toList());

        for(String idCard: queryIdCards){
            //已存在的身份证将不做查询
            if(!existIdCards.contains(idCard)){
                //获取id
                String id = getIdByIdCard(idCard,dataType, dataSource);

                // The id lookup can return several ids joined by commas, which are split below and
                // queried together.
                if (StringUtils.isEmpty(id)){
                    noQueryList.add(idCard);
                    continue;
                }
                List<String> idList = Arrays.asList(id.split(","));
                param.put("idList", idList);
                List<CheckNameKeyBasicinfoDto> list = getCheckNameListKey(param, keyCheckDate, dataType, dataSource);

                // An ID card whose id was found but whose relation query returns nothing is also
                // reported as not found.
                if(list != null && list.size() > 0){
                    keyList.addAll(list);
                } else {
                    noQueryList.add(idCard);
                }
            }else {
                oldList.add(idCard);
                if(existNameIdcards != null) {
                    NameIdcard nameIdcard = getNameByIdCard(idCard, existNameIdcards);
                    if(nameIdcard != null) {
                        oldNameIdcards.add(nameIdcard);
                    }
                }
            }
        }
        String msg = "";
        // A null existNameIdcards selects the ID-card message; getKeyPersonListByNames always
        // passes a list, even an empty one, and so always gets the name message.
        if(existNameIdcards == null) {
             msg =  getMsgByIdcard(noQueryList,oldList);
        } else {
            msg = getMsgByName(noQueryNames,oldNameIdcards);
        }

        return ReturnMsg.consSuccess(keyList,msg);
    }
    //找出未在查询结果中的姓名
    private List<String> noQueryNames(List<String> queryNames, List<NameIdcard> nameIdcards) {
        // Keeps each queried name for which no lookup result has the same a0101, in query order;
        // repeated query names are kept repeatedly.
        List<String> noQueryNames = new ArrayList<>();
        for(String queryName : queryNames) {
            if(!existIn(queryName, nameIdcards)) {
                noQueryNames.add(queryName);
            }
        }
        return noQueryNames;
    }

    /**
     * Matches by a0101 alone; StringUtils.equals treats two nulls as equal.
     */
    private boolean existIn(String name,List<NameIdcard> nameIdcards) {
        for(NameIdcard nameIdcard : nameIdcards) {
            if(StringUtils.equals(nameIdcard.getA0101(), name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches only when both a0101 and a0184 are equal, so one name with two ID cards counts as
     * two entries.
     */
    private boolean existIn(String name,String idCard,List<NameIdcard> nameIdcards) {
        for(NameIdcard nameIdcard : nameIdcards) {
            if(StringUtils.equals(nameIdcard.getA0101(), name)&&StringUtils.equals(nameIdcard.getA0184(),idCard)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first entry whose a0184 equals the ID card, or null when none does.
     */
    private NameIdcard getNameByIdCard(String idCard,List<NameIdcard> nameIdcards) {
        for(NameIdcard nameIdcard : nameIdcards) {
            if(StringUtils.equals(nameIdcard.getA0184(), idCard)) {
                return nameIdcard;
            }
        }
        return null;
    }

    /**
     * Builds an HTML message with a </br> before every fifth item. Example: seven missing cards
     * a..g give 以下为未搜索到的身份证信息：</br>a、b、c、d、e、</br>f、g once the trailing 、 is cut. With both parts,
     * a </br> joins them; with none, the all-found text is returned.
     */
    private String getMsgByIdcard(List<String> noQueryList,List<String> oldList) {
        String msg = "已全部搜索到";
        if(noQueryList.size() > 0 || oldList.size() > 0){
            String msg1 = "";
            String msg2 = "";
            if(noQueryList.size() > 0){
                msg1 = "以下为未搜索到的身份证信息：";
                for(int i = 0 ; i < noQueryList.size() ; i ++){
                    if(i % 5 == 0){
                        msg1 += "</br>";
                    }
                    msg1 += noQueryList.get(i) + "、";
                }
                msg1 = msg1.substring(0, msg1.length() - 1);
            }
            if(oldList.size() > 0){
                msg2 = "以下报告人已存在：";
                for(int i = 0 ; i < oldList.size() ; i ++){
                    if(i % 5 == 0){
                        msg2 += "</br>";
                    }
                    msg2 += oldList.get(i) + "、";
                }
                msg2 = msg2.substring(0, msg2.length() - 1);
            }
            msg = msg1 + (msg1.length() > 0 ? "</br>" : "") + msg2;
        }
        return msg;
    }

    //名字对应身份证
    private String getMsgByName(List<String> noQueryNames,List<NameIdcard> oldNameIdcards) {
        // Same layout as getMsgByIdcard, but missing entries are names and existing entries are
        // shown as name[ID card].
        String msg = "已全部搜索到";
        if(noQueryNames.size() > 0 || oldNameIdcards.size() > 0){
            String msg1 = "";
            String msg2 = "";
            if(noQueryNames.size() > 0){
                msg1 = "以下为未搜索到的人员信息：";
                for(int i = 0 ; i < noQueryNames.size() ; i ++){
                    if(i % 5 == 0){
                        msg1 += "</br>";
                    }
                    msg1 += noQueryNames.get(i) + "、";
                }
                msg1 = msg1.substring(0, msg1.length() - 1);
            }
            if(oldNameIdcards.size() > 0){
                msg2 = "以下报告人已存在：";
                for(int i = 0 ; i < oldNameIdcards.size() ; i ++){
                    if(i % 5 == 0){
                        msg2 += "</br>";
                    }
                    NameIdcard oldNameIdcard = oldNameIdcards.get(i);
                    msg2 += oldNameIdcard.getA0101() + "[" + oldNameIdcard.getA0184() + "]" + "、";
                }
                msg2 = msg2.substring(0, msg2.length() - 1);
            }
            msg = msg1 + (msg1.length() > 0 ? "</br>" : "") + msg2;
        }
        return msg;
    }

    /**
     * Resolves names to ID cards first, then runs the ID-card lookup in name mode. Existing ID
     * cards are turned into names only when the name lookup returned them, so an existing card
     * with no matching name is left out of the already-exists message.
     */
    @PostMapping("/getKeyPersonListByNames")
    @Translate
    public ReturnMsg getKeyPersonListByNames(@RequestParam("existIdCards") List<String> existIdCards,
                                             @RequestParam("queryNames") List<String> queryNames, String keyCheckDate, String dataType, String schemeId,String dataSource) {
        List<NameIdcard> nameIdcards = getIdcardsByNames(queryNames, dataType, dataSource);
        //找出不在nameIdcard中的queryName
        List<String> noQueryNames = noQueryNames(queryNames, nameIdcards);

        //将nameIdcard中的idcard找出
        List<String> queryIdCards = nameIdcards.stream().map(nameIdcard -> nameIdcard.getA0184()).distinct().collect(Collectors.toList());

        //找出已存在身份证对应的姓名信息
        List<NameIdcard> existNameIdcards = new ArrayList<>();
        for(String idCard : existIdCards) {
           NameIdcard f = getNameByIdCard(idCard, nameIdcards);
           if(f != null) {
               existNameIdcards.add(f);
           }
        }
        return keyPersonListByIdCards(existIdCards,queryIdCards,keyCheckDate,dataType,schemeId,dataSource,existNameIdcards,noQueryNames);
    }

    /**
     * For dataSource "0" or null the names are encrypted with AesUtil before the query and read
     * from a t_i_basicinfo table; for t_sta_basicinfo they go as plain text. The creator filter is
     * always this user's id.
     */
    public List<NameIdcard> getIdcardsByNames(List<String> names, String dataType, String dataSource) {
        Map<String, Object> param = new HashMap<>();

        if (StringUtils.equals("0", dataSource) || dataSource == null) {
            param.put("names", AesUtil.encrypt(names));
        }else {
            param.put("names", names);
        }
        param.put("createBy", AuthUtil.getUser().getUserId());
        if (StringUtils.equals("0", dataSource) || dataSource == null){
            if ("2".equals(dataType)){
                param.put("tbl_basicinfo", "personal_matters_receive.t_i_basicinfo");
            }else {
                param.put("tbl_basicinfo", "t_i_basicinfo");
            }
        }else {
            param.put("tbl_basicinfo", "t_sta_basicinfo");
        }
        return checkSchemeKeyService.getIdcardsByNames(param);
    }

    /**
     * Uses the same table choice as getIdcardsByNames; the whole parameter map, including the ID
     * card and table name, is passed through AesUtil.encrypt before the service call.
     */
    public String getIdByIdCard(String idCard,String dataType,String dataSource) {
        Map<String, Object> param = new HashMap<>();
        param.put("a0184", idCard);
        param.put("createBy", AuthUtil.getUser().getUserId());
        if (StringUtils.equals("0", dataSource) || dataSource == null){
            if ("2".equals(dataType)){
                param.put("tbl_basicinfo", "personal_matters_receive.t_i_basicinfo");
            }else {
                param.put("tbl_basicinfo", "t_i_basicinfo");
            }
        }else {
            param.put("tbl_basicinfo", "t_sta_basicinfo");
        }
        String id = checkSchemeKeyService.getIdByIdCard(AesUtil.encrypt(param));
        return id;
    }

    /**
     * Fills in everything the relation query needs: the unit id, the unit's default and former
     * addresses (empty when the unit has no setup or no value), 15 table names, the current-year
     * window and the check date. The same param map is reused across calls by
     * keyPersonListByIdCards, and each call overwrites these keys.
     */
    public List<CheckNameKeyBasicinfoDto> getCheckNameListKey(Map<String, Object> param, String keyCheckDate,String dataType,String dataSource){
        String unitId = AuthUtil.getUser().getOrgId();
        param.put("unitId", unitId);
        List<CheckNameKeyBasicinfoDto> list = null;
        //查询默认地址和久居地
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetup(unitId);
        param.put("defaultAddr",checkSystemSetupPojo == null || checkSystemSetupPojo.getDefaultAddr()==null?"":checkSystemSetupPojo.getDefaultAddr());
        param.put("everAddr", checkSystemSetupPojo != null && StringUtils.isNotEmpty(checkSystemSetupPojo.getEverAddr()) ?checkSystemSetupPojo.getEverAddr():"");

        //根据数据来源和数据类型选择查询的表
        if ("0".equals(dataSource)  ||  dataSource==null){
            if ("2".equals(dataType)){
                param.put("tbl_basicinfo", "personal_matters_receive.t_i_basicinfo");
                param.put("tbl_spouse", "personal_matters_receive.t_i_spouse");
                param.put("tbl_employ", "personal_matters_receive.t_i_employ");
                param.put("tbl_duly_basicinfo", "personal_matters_receive.t_i_duly_basicinfo");
                param.put("tbl_duly_spouse", "personal_matters_receive.t_i_duly_spouse");
                param.put("tbl_duly_no_matter", "personal_matters_receive.t_i_duly_no_matter");
                param.put("tbl_duly_abroad", "personal_matters_receive.t_i_duly_abroad");
                param.put("tbl_duly_abroad_no", "personal_matters_receive.t_i_duly_abroad_no");
                param.put("tbl_duly_agency_business", "personal_matters_receive.t_i_duly_agency_business");
                param.put("tbl_duly_business", "personal_matters_receive.t_i_duly_business");
                param.put("tbl_duly_passport", "personal_matters_receive.t_i_duly_passport");
                param.put("tbl_duly_passport_no", "personal_matters_receive.t_i_duly_passport_no");
                param.put("tbl_duly_stock_business", "personal_matters_receive.t_i_duly_stock_business");
                param.put("tbl_duly_emigrate", "personal_matters_receive.t_i_duly_emigrate");
                param.put("tbl_duly_stationed_abroad", "personal_matters_receive.t_i_duly_stationed_abroad");
            }else {
                param.put("tbl_basicinfo", "t_i_basicinfo");
                param.put("tbl_spouse", "t_i_spouse");
                param.put("tbl_employ", "t_i_employ");
                param.put("tbl_duly_basicinfo", "t_i_duly_basicinfo");
                param.put("tbl_duly_spouse", "t_i_duly_spouse");
                param.put("tbl_duly_no_matter", "t_i_duly_no_matter");
                param.put("tbl_duly_abroad", "t_i_duly_abroad");
                param.put("tbl_duly_abroad_no", "t_i_duly_abroad_no");
                param.put("tbl_duly_agency_business", "t_i_duly_agency_business");
                param.put("tbl_duly_business", "t_i_duly_business");
                param.put("tbl_duly_passport", "t_i_duly_passport");
                param.put("tbl_duly_passport_no", "t_i_duly_passport_no");
                param.put("tbl_duly_stock_business", "t_i_duly_stock_business");
                param.put("tbl_duly_emigrate", "t_i_duly_emigrate");
                param.put("tbl_duly_stationed_abroad", "t_i_duly_stationed_abroad");
            }
        }else {
            param.put("tbl_basicinfo", "t_sta_basicinfo");
            param.put("tbl_spouse", "t_sta_spouse");
            param.put("tbl_employ", "t_sta_employ");
            param.put("tbl_duly_basicinfo", "t_sta_duly_basicinfo");
            param.put("tbl_duly_spouse", "t_sta_duly_spouse");
            param.put("tbl_duly_no_matter", "t_sta_duly_no_matter");
            param.put("tbl_duly_abroad", "t_sta_duly_abroad");
            param.put("tbl_duly_abroad_no", "t_sta_duly_abroad_no");
            param.put("tbl_duly_agency_business", "t_sta_duly_agency_business");
            param.put("tbl_duly_business", "t_sta_duly_business");
            param.put("tbl_duly_passport", "t_sta_duly_passport");
            param.put("tbl_duly_passport_no", "t_sta_duly_passport_no");
            param.put("tbl_duly_stock_business", "t_sta_duly_stock_business");
            param.put("tbl_duly_emigrate", "t_sta_duly_emigrate");
            param.put("tbl_duly_stationed_abroad", "t_sta_duly_stationed_abroad");
        }



        //获取今年的初始日期-当前日期
        String startYear = DateUtils.currentTime().substring(0,4)+"-01-01 00:00:00";
        String endYear = DateUtils.currentTime();
        param.put("startYear", startYear);
        param.put("endYear", endYear);
        // A blank check date falls back to today's date.
        param.put("keyCheckDate", StringUtils.isNotBlank(keyCheckDate) ? keyCheckDate:DateUtils.currentDate());

        list = checkNameLiskeyService.getRelationData(param);

        // For each person found, the own row (target "01") gets the person's domicile address when
        // one is present and is stamped with the request's dataType and dataSource; every other
        // relative's domicile address is cleared.
        if (list.size()>0) {
            for (CheckNameKeyBasicinfoDto a: list) {
                String add = a.getDomicileAdd();
                if (a.getCheckNameList() != null && a.getCheckNameList().size() > 0){
                    for (CheckNameKeyBasicinfoDto b: a.getCheckNameList()) {
                        if ("01".equals(b.getTarget())){
                            if (StringUtils.isNotEmpty(add)){
                                b.setDomicileAdd(add);
                            }
                            if (StringUtils.isNotEmpty(dataType)){
                                b.setDataType(dataType);
                            }
                            if (StringUtils.isNotEmpty(dataSource)){
                                b.setDataSource(dataSource);
                            }
                        }else {
                            b.setDomicileAdd("");
                        }
                    }
                }

            }
        }
        return list;
    }

    /**
     * api-获取查核管理下，编辑重点查核，查核类别数据
     *
     * @param saveParam
     *            1:查核类别id。
     * @return
     * @throws ApiException
     */
    @PostMapping("/queryCheckSchemeKey")
    public ReturnMsg queryCheckSchemeKey(CheckSchemeKeyPojo saveParam) throws ApiException {
        // Reads through queryCheckSchemeKey rather than getById and returns the record itself,
        // throwing when none is found.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        CheckSchemeKeyPojo t_old = checkSchemeKeyService.queryCheckSchemeKey(saveParam.getId());

        ReturnMsg t_rtn = ReturnMsg.consFail();
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        } else {
            t_rtn = ReturnMsg.consSuccess(t_old, "查询成功");
        }
        return t_rtn;
    }

    /**
     * 根据重点抽取的id获取人员信息-重点抽取查核查看任职单位审核
     * @param fid ：t_check_scheme_key的id
     * @param basicId ：t_check_name_list_key的basicid
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    @RequestMapping("/getIdCheckListKey")
    @ResponseBody
    @Translate
    public ReturnMsg getIdCheckList(String fid, String basicId) throws IllegalArgumentException, IllegalAccessException{
        List<CheckNameKeyDto> checkNameList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        // basicId may be empty, in which case the whole scheme's list is read per the note below;
        // the table is fixed to t_check_name_list_key.
        map.put("schemeKeyId",fid);
        //当basicId不为空则查询当前人员的名册信息
        map.put("basicinfoId",basicId);
        map.put("tbl","t_check_name_list_key");
        checkNameList = checkNameLiskeyService.getIdCheckList(map);

        return ReturnMsg.consSuccess(checkNameList);
    }
    /**
     * Returns the summed result flags for a scheme's people together with the scheme's feedback
     * record, after staging its result files for download.
     */
    @RequestMapping("/getFeedbackResult")
    @ResponseBody
    public ReturnMsg getFeedbackResult(String id) throws Exception {
        LoginUser user = AuthUtil.getUser();
        Map<Object, Object> resultMap = new HashMap<>();
        List<CheckNameKeyDto> checkNameKeyDtoList = checkSchemeKeyService.queryCheckNameBySchemeId(id);
        // Holds only the sums; each flag on every person is a count string added into its total.
        // Example: isHouse values "1", "" and "2" give "3". A non-numeric value makes
        // Integer.valueOf throw.
        CheckNameKeyDto checkNameKeyDtoResult = new CheckNameKeyDto();
        //对国家公务人员护照求和
        int isPassPort = 0;
        //对港澳通行证求和
        int isPass = 0;
        //对出国境备案求和
        int isAbroad = 0;
        //出境记录
        int isExit = 0;
        //移民
        int isEmigrate = 0;
        //移居国（境）外
        int isUnemigrate = 0;
        //房产
        int isHouse = 0;
        //境外投资
        int isInvest = 0;
        //个体工商户
        int isBusiness = 0;
        //民族成份
        int isMz = 0;
        for (CheckNameKeyDto checkNameKeyDto : checkNameKeyDtoList) {
            if (StringUtils.isNotEmpty(checkNameKeyDto.getIsPassport())) {
                isPassPort += Integer.valueOf(checkNameKeyDto.getIsPassport());
            }
            if (StringUtils.isNotEmpty(checkNameKeyDto.getIsPass())) {
                isPass += Integer.valueOf(checkNameKeyDto.getIsPass());
            }
            if (StringUtils.isNotEmpty(checkNameKeyDto.getIsAbroad())) {
                isAbroad += Integer.valueOf(checkNameKeyDto.getIsAbroad());
            }
            if (StringUtils.isNotEmpty(checkNameKeyDto.getIsExit())) {
                isExit += Integer.valueOf(checkNameKeyDto.getIsExit());
            }
            if (StringUtils.isNotEmpty(checkNameKeyDto.getIsEmigrate())) {
                isEmigrate += Integer.valueOf(checkNameKeyDto.getIsEmigrate());
            }
            if (StringUtils.isNotEmpty(checkNameKeyDto.getIsUnemigrate())) {
                isUnemigrate += Integer.valueOf(checkNameKeyDto.getIsUnemigrate());
            }
            if (StringUtils.isNotEmpty(checkNameKeyDto.getIsHouse())) {
                isHouse += Integer.valueOf(checkNameKeyDto.getIsHouse());
            }
            if (StringUtils.isNotEmpty(checkNameKeyDto.getIsInvest())) {
                isInvest += Integer.valueOf(checkNameKeyDto.getIsInvest());
            }
            if (StringUtils.isNotEmpty(checkNameKeyDto.getIsBusiness())) {
                isBusiness += Integer.valueOf(checkNameKeyDto.getIsBusiness());
            }
            if (StringUtils.isNotEmpty(checkNameKeyDto.getIsMz())){
                isMz += Integer.valueOf(checkNameKeyDto.getIsMz());
            }
        }
        checkNameKeyDtoResult.setIsPassport(Integer.toString(isPassPort));
        checkNameKeyDtoResult.setIsPass(Integer.toString(isPass));
        checkNameKeyDtoResult.setIsAbroad(Integer.toString(isAbroad));
        checkNameKeyDtoResult.setIsExit(Integer.toString(isExit));
        checkNameKeyDtoResult.setIsEmigrate(Integer.toString(isEmigrate));
        checkNameKeyDtoResult.setIsUnemigrate(Integer.toString(isUnemigrate));
        checkNameKeyDtoResult.setIsHouse(Integer.toString(isHouse));
        checkNameKeyDtoResult.setIsInvest(Integer.toString(isInvest));
        checkNameKeyDtoResult.setIsBusiness(Integer.toString(isBusiness));
        checkNameKeyDtoResult.setIsMz(Integer.toString(isMz));
        //获取信息反馈
        CheckFeedbackDto entrustBackResult = checkSchemeKeyService.getCheckSchemeDtoById(id);

        //查找对应文件夹，编排出结构
        String postLetterNum = entrustBackResult.getPostLetterNum();
        String postAssistNum = entrustBackResult.getPostAssistNum();
        String functionNum = entrustBackResult.getFunctionNum();
        String batchNum = entrustBackResult.getNumber();
        //查找文件夹的路径
        String descFileName = "";
        List<File> fileList = new ArrayList<>();
        // Result files are searched in one directory under the import base path, trying in order
        // the letter number, then the assist number, then the function number; each later try runs
        // only if the earlier ones found no files and needs a batch number.
        String descBasePath = CheckImportHandler.getBasePath();
        //查找对应目录下所有文件
        if (StringUtils.isNotBlank(postLetterNum)) {
            //取【】内的编号前缀
            int i1 = postLetterNum.indexOf("【");
            int i2 = postLetterNum.indexOf("】");
            // The prefix is the text between the first 【 and the first 】, so the number must
            // contain both in that order. Example: a number 【AB】12 under org Org gives the folder
            // AB-【AB】12-Org.
            String s1 = postLetterNum.substring(i1+1, i2);
            //描述文件夹格式
            descFileName = s1 + "-" + postLetterNum + "-" + user.getOrgName();
            File directory = new File(descBasePath + File.separator + descFileName);
            File[] files = directory.listFiles();
            if (files != null && files.length > 0){
                fileList.addAll(Arrays.asList(files));
            }
        }
        if (fileList.isEmpty() && StringUtils.isNoneBlank(batchNum, postAssistNum)) {
            //取【】内的编号前缀
            int i1 = postAssistNum.indexOf("【");
            int i2 = postAssistNum.indexOf("】");
            String s1 = postAssistNum.substring(i1+1, i2);
            //描述文件夹格式
            descFileName = s1 + "-" + postAssistNum +  "-" + user.getOrgName();
            File directory = new File(descBasePath + File.separator + descFileName);
            File[] files = directory.listFiles();
            if (files != null && files.length > 0){
                fileList.addAll(Arrays.asList(files));
            }
        }
        if (fileList.isEmpty() && StringUtils.isNoneBlank(batchNum, functionNum)) {
            //描述文件夹格式
            descFileName = batchNum + "-" + functionNum.substring(functionNum.indexOf("〕")+1, functionNum.indexOf("号"));
            File directory = new File(descBasePath + File.separator + descFileName);
            File[] files = directory.listFiles();
            if (files != null && files.length > 0){
                fileList.addAll(Arrays.asList(files));
            }
        }
        if (!fileList.isEmpty()) {
            // The staging folder under static/checkResult/CCHS is deleted and recreated on every
            // call, so files from an earlier call never remain.
            String tempUrl = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "checkResult" + File.separator +
                    "CCHS" + File.separator + descFileName;
            FileUtils.delDirectory(tempUrl);
            FileUtils.createDirectory(tempUrl);
            //按文件名前缀归类文件
            Map<String, List<File>> fileMap = new HashMap<>();
            for (File file : fileList) {
                // Files are grouped by the first two characters of their names, so each name must
                // have at least two characters. When the feedback has a version, ZJ and JL files
                // fall into one YM group.
                String fileKey = file.getName().substring(0, 2);
                //版本不为空时，ZJ、JL前缀的文件归为YM
                if (StringUtils.isNotBlank(entrustBackResult.getVersion())) {
                    fileKey = fileKey.startsWith("ZJ") || fileKey.startsWith("JL") ? "YM" : fileKey;
                }
                //保存前缀相同的文件至文件集合内
                if (fileMap.containsKey(fileKey)) {
                    List<File> list = fileMap.get(fileKey);
                    list.add(file);
                    fileMap.put(fileKey, list);
                } else {
                    List<File> list = new ArrayList<>();
                    list.add(file);
                    fileMap.put(fileKey, list);
                }
            }
            //遍历每1个类型的文件集合，若规格大于1则压缩，若等于1则直接复制
            for (String key : fileMap.keySet()) {
                List<File> list = fileMap.get(key);
                // A group with several files is zipped as prefix-number-org.zip, using the letter
                // number if present and the batch number otherwise; a single file is copied under
                // its own name.
                if (list.size() > 1) {
                    CompressUtils.zipFile(list, tempUrl + File.separator + key + "-" + (StringUtils.isNotBlank(postLetterNum) ? postLetterNum : batchNum) + "-" + user.getOrgName() + ".zip");
                } else {
                    FileUtils.copyFile(list.get(0), new File(tempUrl + File.separator + list.get(0).getName()));
                }
            }
            // Each staged file becomes the download URL for the result type matching its prefix,
            // but only when that type's date is set. A passport URL can come from a YM or a ZJ
            // file; when several files match one field, the last one listed wins.
            File[] tempFileList = new File(tempUrl).listFiles();
            for (File tempFile : tempFileList) {
                String downFileUrl = "static" + File.separator + "checkResult" + File.separator + "CCHS" + File.separator + descFileName + File.separator + tempFile.getName();

                if (entrustBackResult.getPassportDate() != null && tempFile.getName().startsWith("YM")) {
                    entrustBackResult.setPassportUrl(downFileUrl);
                }
                if (entrustBackResult.getPassportDate() != null && tempFile.getName().startsWith("ZJ")) {
                    entrustBackResult.setPassportUrl(downFileUrl);
                }
                if (entrustBackResult.getRecordDate() != null && tempFile.getName().startsWith("JL")) {
                    entrustBackResult.setRecordUrl(downFileUrl);
                }
                if (entrustBackResult.getProblemDate() != null && tempFile.getName().startsWith("WT")) {
                    entrustBackResult.setProblemUrl(downFileUrl);
                }
                if (entrustBackResult.getHouseDate() != null && tempFile.getName().startsWith("FC")) {
                    entrustBackResult.setHouseUrl(downFileUrl);
                }
                if (entrustBackResult.getStockDate() != null && tempFile.getName().startsWith("GP")) {
                    entrustBackResult.setStockUrl(downFileUrl);
                }
                if (entrustBackResult.getInsuranceDate() != null && tempFile.getName().startsWith("BX")) {
                    entrustBackResult.setInsuranceUrl(downFileUrl);
                }
                if (entrustBackResult.getShareholderDate() != null && tempFile.getName().startsWith("GD")) {
                    entrustBackResult.setShareholderUrl(downFileUrl);
                }
                if (entrustBackResult.getManageDate() != null && tempFile.getName().startsWith("GL")) {
                    entrustBackResult.setManageUrl(downFileUrl);
                }
                if (entrustBackResult.getLegalPersonDate() != null && tempFile.getName().startsWith("FR")) {
                    entrustBackResult.setLegalPersonUrl(downFileUrl);
                }
                if (entrustBackResult.getKjDate() != null && tempFile.getName().startsWith("KJ")) {
                    entrustBackResult.setKjUrl(downFileUrl);
                }
                if (entrustBackResult.getZcDate() != null && tempFile.getName().startsWith("ZC")) {
                    entrustBackResult.setZcUrl(downFileUrl);
                }
                if (entrustBackResult.getLsDate() != null && tempFile.getName().startsWith("LS")) {
                    entrustBackResult.setLsUrl(downFileUrl);
                }
                if (entrustBackResult.getSwDate() != null && tempFile.getName().startsWith("SW")) {
                    entrustBackResult.setSwUrl(downFileUrl);
                }
                if (entrustBackResult.getSgDate() != null && tempFile.getName().startsWith("SG")) {
                    entrustBackResult.setSgUrl(downFileUrl);
                }
                if (entrustBackResult.getSbDate() != null && tempFile.getName().startsWith("SB")) {
                    entrustBackResult.setSbUrl(downFileUrl);
                }
                if (entrustBackResult.getSxDate() != null && tempFile.getName().startsWith("SX")) {
                    entrustBackResult.setSxUrl(downFileUrl);
                }
                if (entrustBackResult.getMzDate() != null && tempFile.getName().startsWith("HY")){
                    entrustBackResult.setMzUrl(downFileUrl);
                }
                if (entrustBackResult.getSignDate() != null && tempFile.getName().startsWith("GQ")){
                    entrustBackResult.setSignUrl(downFileUrl);
                }
                if (entrustBackResult.getRecertificationDate() != null && tempFile.getName().startsWith("HF")){
                    entrustBackResult.setRecertificationUrl(downFileUrl);
                }
            }
        }
        // The response holds the summed flags under checkNameKeyDto and the feedback record, with
        // its URLs, under entrustbackResult.
        resultMap.put("checkNameKeyDto",checkNameKeyDtoResult);
        resultMap.put("entrustbackResult",entrustBackResult);
        return ReturnMsg.consSuccess(resultMap);
    }
    @PostMapping("/getPersonKeyAndRandomList")
    @Translate
    public ReturnMsg getPersonKeyAndRandomList(String idCard,String schemeKeyId) throws ApiException {
        // The query map is filled before validation; a blank ID card or scheme id still throws
        // before any query.
        Map<String,Object> map = Maps.newHashMap();
        map.put("idCard",idCard);
        map.put("schemeKeyId",schemeKeyId);
        if(StringUtils.isBlank(idCard) || StringUtils.isBlank(schemeKeyId)){
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        try {
            List<CheckKeyAndRandomPersonDto> list = checkNameLiskeyService.getPersonKeyAndRandomList(map);
            if(list.size() > 0){
                t_rtn = ReturnMsg.consSuccess(list, "查询成功");
            }else {
                t_rtn = ReturnMsg.consSuccess(list);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return t_rtn;
    }
    /**
     * Lists the scheme's people whose source data has changed, and only when the unit's
     * dataCalling setting is "0"; otherwise, or with a null basicinfoId, an empty success is
     * returned.
     */
    @PostMapping("/getUpdatePersonScheme")
    public ReturnMsg  getUpdatePersonScheme(String basicinfoId){
        if (basicinfoId==null){
            return ReturnMsg.consSuccess();
        }
        String unitId = AuthUtil.getUser().getOrgId();
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetup(unitId);
        Map<String, Object> t_queryParam = new HashMap<>();
        if(checkSystemSetupPojo != null && "0".equals(checkSystemSetupPojo.getDataCalling())) {
            t_queryParam.put("tbl_basicinfo", "t_i_basicinfo");
            //根据表头id获取单位人员id
            t_queryParam.put("basicinfoId", basicinfoId);
            BasicinfoCheckDTO basicinfoDto = checkSchemeKeyService.getBasicinfoForId(t_queryParam);
            String updateDate = DateUtils.currentDate();
            basicinfoDto.setUpdateDate(updateDate);
            // For any report type other than "01" the comparison year is moved back one. Example:
            // year "2023" becomes "2022". The year must parse as an integer.
            if (!"01".equals(basicinfoDto.getReportType())){
                basicinfoDto.setYear(Integer.parseInt(basicinfoDto.getYear()) - 1 + "");
            }
            //获取需要更新的人员信息
            List<UpdatePersonSchemeDTO> updatePersonScheme = checkSchemeKeyService.getUpdatePersonScheme(basicinfoDto);
            // Check dates longer than ten characters are cut to their first ten, the length of a
            // yyyy-MM-dd date.
            updatePersonScheme.forEach(e -> e.setCheckDate(StringUtils.isNotEmpty(e.getCheckDate()) && e.getCheckDate().length() > 10 ? e.getCheckDate().substring(0, 10) : e.getCheckDate()));
            TranslateUtil.TranslateData(updatePersonScheme);
            if(updatePersonScheme.size() == 0){
                return ReturnMsg.consSuccess(new ArrayList<>());
            } else {
                return ReturnMsg.consSuccess(updatePersonScheme, "查询成功");
            }
        }else {
            return ReturnMsg.consSuccess(new ArrayList<>());
        }

    }
    /**
     * Syncs the chosen people from the t_i tables into the scheme, picking the random-check or
     * key-check service by each person's check type.
     */
    @PostMapping("/updateSchemePerson")
    public ReturnMsg  updateSchemePerson(String personList, String basicinfoId) {
        try {
            List<UpdatePersonSchemeDTO> list = JSON.parseArray(personList, UpdatePersonSchemeDTO.class);
            Map<String, Object> paramTable = new HashMap<>();
            paramTable.put("tbl_basicinfo", "t_i_basicinfo");
            paramTable.put("tbl_spouse", "t_i_spouse");
            paramTable.put("tbl_employ", "t_i_employ");
            paramTable.put("tbl_abroad", "t_i_abroad");
            paramTable.put("tbl_aborad_no", "t_i_abroad_no");
            paramTable.put("tbl_business", "t_i_business");
            paramTable.put("tbl_agency_business", "t_i_agency_business");
            paramTable.put("tbl_stock_business", "t_i_stock_business");
            paramTable.put("tbl_criminal", "t_i_criminal");
            paramTable.put("tbl_emigrate", "t_i_emigrate");
            paramTable.put("tbl_stationed_abroad", "t_i_stationed_abroad");
            paramTable.put("tbl_fund", "t_i_fund");
            paramTable.put("tbl_house", "t_i_house");
            paramTable.put("tbl_income", "t_i_income");
            paramTable.put("tbl_insurance", "t_i_insurance");
            paramTable.put("tbl_intermarry_fs", "t_i_intermarry_fs");
            paramTable.put("tbl_intermarry_hmt", "t_i_intermarry_hmt");
            paramTable.put("tbl_marriage", "t_i_marriage");
            paramTable.put("tbl_passport", "t_i_passport");
            paramTable.put("tbl_passport_no", "t_i_passport_no");
            paramTable.put("tbl_salary", "t_i_salary");
            paramTable.put("tbl_stock", "t_i_stock");
            paramTable.put("tbl_stock_remark", "t_i_stock_remark");
            paramTable.put("tbl_other_matters", "t_i_other_matters");
            paramTable.put("tbl_overseas_deposit", "t_i_overseas_deposit");
            paramTable.put("tbl_overseas_invest", "t_i_overseas_invest");
            paramTable.put("tbl_abroad_matters", "t_i_abroad_matters");
            paramTable.put("tbl_body_status", "t_i_body_status");
            paramTable.put("tbl_foreign_honor", "t_i_foreign_honor");
            paramTable.put("tbl_foreign_publication", "t_i_foreign_publication");
            paramTable.put("tbl_matter_remark", "t_i_matter_remark");
            paramTable.put("tbl_overseas_house", "t_i_overseas_house");
            paramTable.put("tbl_overseas_stock", "t_i_overseas_stock");
            paramTable.put("tbl_overseas_fund", "t_i_overseas_fund");
            paramTable.put("tbl_overseas_insurance", "t_i_overseas_insurance");

            //验证人员信息是否可用
            for (UpdatePersonSchemeDTO dto : list) {
                if ("随机抽查".equals(dto.getCheckType())) {
                    checkNameListService.checkNameListForUpdate(dto, basicinfoId);
                }else {
                    checkNameLiskeyService.checkNameListForUpdate(dto, basicinfoId);
                }
            }
            //同步人员数据
            for (UpdatePersonSchemeDTO dto : list) {
                // Each person gets a fresh copy of the table map, so whatever the handlers put
                // into it does not reach the next person. For 随机抽查 people handleOther still runs
                // through checkNameLiskeyService.
                Map<String, Object> param = new HashMap<>(paramTable);
                if ("随机抽查".equals(dto.getCheckType())) {
                    checkNameListService.removeDataForUpdate(dto);
                    checkNameListService.handleNameListForUpdate(dto, basicinfoId);
                    checkNameListService.handleBasicinfo(param, basicinfoId, dto.getBid());
                    checkNameLiskeyService.handleOther(param,basicinfoId,dto.getBid());
                    checkNameListService.resetContrast(dto.getBid());
                }else {
                    checkNameLiskeyService.removeDataForUpdate(dto);
                    checkNameLiskeyService.handleNameListForUpdate(dto, basicinfoId);
                    checkNameLiskeyService.handleBasicinfo(param, basicinfoId, dto.getBid());
                    checkNameLiskeyService.handleOther(param,basicinfoId,dto.getBid());
                    checkNameLiskeyService.resetContrast(dto.getBid());
                }
            }
            return ReturnMsg.consSuccess("同步数据完成，请重新进行比对。");
        }catch (InputUpdateCheckException inputUpdateCheckException){
           return ReturnMsg.consFail(inputUpdateCheckException.getMessage());
        }

    }
}
