/*
 * Checks a batch of people before they are added to a key check scheme. It returns a map whose
 * "code" is "success" or "fail", with a "data" message that lists people as name(idCard) joined by
 * semicolons. The checks run in order, and the first one that finds people returns: ID cards
 * repeated within the submitted list, then ID cards already on the scheme's name list, then (only
 * when the scheme has a key check date) people with target "01" inside an affect period in either
 * the key or the regular check tables. Display names come from spouse report data, read through
 * the input-report or the statistic mapper depending on the unit's dataCalling setting.
 */
package com.telvirel.personalmatters.checkverify.service.jilin.scheme.impl;

import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameListService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.impl.CheckSchemeSpecialServiceImpl;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseListDto;
import com.telvirel.personalmatters.statistic.domain.spouse.mapper.StaSpouseMapper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckSchemeSpecialServiceForJiLinImpl extends CheckSchemeSpecialServiceImpl {

    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
    @Autowired
    private CheckNameListService checkNameListService;
    @Autowired
    private CheckSystemSetupService checkSystemSetupService;
    @Autowired
    private ISpouseMapper iSpouseMapper;
    @Autowired
    private StaSpouseMapper staSpouseMapper;

    /**
     * Two preconditions short-circuit to success: a missing scheme id and an empty people list.
     * Each entry of listObjectPeople is read by its "idCards" key, and by "target" in the
     * affect-period check. idList limits every name lookup to those basicinfo ids.
     */
    @Override
    public Map<String, Object> validateData(String schemeKeyId, List<String> idList, List<Map<String, String>> listObjectPeople) {
        Map<String, Object> reMap = new HashMap<>();
        // 若无重点计划，则不做校验
        if (Strings.isNullOrEmpty(schemeKeyId)) {
            reMap.put("code", "success");
            return reMap;
        }
        if (CollectionUtils.isEmpty(listObjectPeople)) {
            reMap.put("code", "success");
            return reMap;
        }
        // 获取所有人员的 身份证号
        List<String> idCardList = listObjectPeople.stream().map(e -> e.get("idCards")).collect(Collectors.toList());
        // Counts how often each ID card occurs by merging duplicates with a sum, then keeps cards
        // whose count exceeds 1; e.g. ["A","B","A"] gives {A=2,B=1}, so repeatedList is ["A"].
        List<String> repeatedList = idCardList.stream().collect(Collectors.toMap(e -> e, e -> 1, (a, b) -> a + b)).entrySet()
                .stream().filter(entry -> entry.getValue() > 1).map(entry -> entry.getKey()).collect(Collectors.toList());

        //吉林配置用户姓名展示
        String unitId = AuthUtil.getUser().getOrgId();
        // The setup is looked up by the org id of the current user, so the mapper choice below
        // depends on who is calling.
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetup(unitId);
        // Only the exact string "0" selects the input-report spouse mapper; any other value,
        // including null, selects the statistic mapper.
        String dataCalling = checkSystemSetupPojo.getDataCalling();
        if (!CollectionUtils.isEmpty(repeatedList)) {
            StringBuilder sb = new StringBuilder();
            for(String s: repeatedList){
                Map<String, Object> paramMap = Maps.newHashMap();
                paramMap.put("idCard", s);
                // Restricts the lookup to the batch's basicinfo ids, and sorting by report_date
                // descending makes the first row the most recent report.
                paramMap.put("basicinfoIds", idList);
                paramMap.put("sort", "report_date");
                paramMap.put("order", "DESC");
                String name;
                if ("0".equals(dataCalling)){
                    List<ISpouseListDto> iList =iSpouseMapper.getList(paramMap);
                    // When no report matches, the name is empty, so the entry reads "(idCard)".
                    name =  !CollectionUtils.isEmpty(iList) ? iList.get(0).getName() : "";
                }else {
                    List<StaSpouseListDto> staList =staSpouseMapper.getList(paramMap);
                    name =  !CollectionUtils.isEmpty(staList) ? staList.get(0).getName() : "";
                }
                // 获取填报最新的 姓名
                sb.append(name).append( "(").append(s).append( ")").append(";");
            }
            // repeatedList is non-empty here, so sb ends in at least one ";" and this strips the
            // trailing one, e.g. "Zhang(A);Li(B)".
            sb= sb.deleteCharAt(sb.length()-1);
            reMap.put("code", "fail");
            reMap.put("data", sb.toString() + "当前批次已存在");
            return reMap;
        }
        // 查询所有重点计划 对应的人员信息（姓名、身份证号）
        List<CheckNameListDto> listBySemId =  checkNameLiskeyMapper.getListBySemId(schemeKeyId);
        // 取交集，若有，则提示 重复填报的身份证
        List<CheckNameListDto> collect = listBySemId.stream().filter(item -> idCardList.contains(item.getIdCard())).collect(Collectors.toList());
        // A non-empty intersection means some submitted ID cards already belong to this scheme's
        // name list; names are built the same way as for in-batch duplicates.
        if (!CollectionUtils.isEmpty(collect)){
            reMap.put("code", "fail");
            StringBuilder sb = new StringBuilder();
            for(CheckNameListDto dto: collect){
                Map<String, Object> paramMap = Maps.newHashMap();
                paramMap.put("idCard", dto.getIdCard());
                paramMap.put("basicinfoIds", idList);
                paramMap.put("sort", "report_date");
                paramMap.put("order", "DESC");
                String name;
                if ("0".equals(dataCalling)){
                    List<ISpouseListDto> iList =iSpouseMapper.getList(paramMap);
                    name =  !CollectionUtils.isEmpty(iList) ? iList.get(0).getName() : "";
                }else {
                    List<StaSpouseListDto> staList =staSpouseMapper.getList(paramMap);
                    name =  !CollectionUtils.isEmpty(staList) ? staList.get(0).getName() : "";
                }
                // 获取填报最新的 姓名
                sb.append(name).append( "(").append(dto.getIdCard()).append( ")").append(";");
            }
            // collect is non-empty here, so sb always holds a trailing ";" to remove.
            sb= sb.deleteCharAt(sb.length()-1);
            reMap.put("data", sb.toString() + "当前批次已存在");
            return reMap;
        }
        // 查询所有核查人员 是否存在于 “在审核查处理情况” 的核查程序中
        Map<String, Object> map = Maps.newHashMap();
        // The scheme's key check date decides whether the affect-period check runs at all.
        CheckSchemeKeyPojo schemeKeyPojo =  checkSchemeKeyMapper.getById(schemeKeyId);
        Date keyCheckDate = schemeKeyPojo.getKeyCheckDate();
        if (keyCheckDate != null) {
            StringBuilder sb = new StringBuilder();
            //仅对 target 为 "01" 的人员进行校验
            List<String> idCardBrList = listObjectPeople.stream()
                    .filter(e -> "01".equals(e.get("target")))
                    .map(e -> e.get("idCards")).collect(Collectors.toList());
            // The same parameter map is queried twice: first against the key-scheme result and
            // name-list tables, then (after the table names are overwritten) against the regular
            // ones.
            map.put("idCardList", idCardBrList);
            map.put("keyCheckDate", keyCheckDate);
            map.put("tbl_compare_result_ext", "t_check_compare_result_key_ext");
            map.put("tbl_name_list", "t_check_name_list_key");
            List<CheckNameListDto> list = checkNameListService.getListByAffectEndAndIdcard(map);
            if (!CollectionUtils.isEmpty(list)){
                reMap.put("code", "fail");
                // Matches from both queries append to one shared builder, so a person found in
                // both tables is listed twice.
                for(CheckNameListDto dto: list){
                    Map<String, Object> paramMap = Maps.newHashMap();
                    paramMap.put("idCard", dto.getIdCard());
                    paramMap.put("basicinfoIds", idList);
                    paramMap.put("sort", "report_date");
                    paramMap.put("order", "DESC");
                    String name;
                    if ("0".equals(dataCalling)){
                        // In this check the "0" branch calls getAllList rather than getList, while
                        // the other branch still uses getList.
                        List<ISpouseListDto> iList = iSpouseMapper.getAllList(paramMap);
                        name =  !CollectionUtils.isEmpty(iList) ? iList.get(0).getName() : "";
                    }else {
                        List<StaSpouseListDto> staList =staSpouseMapper.getList(paramMap);
                        name =  !CollectionUtils.isEmpty(staList) ? staList.get(0).getName() : "";
                    }
                    // 获取填报最新的 姓名
                    sb.append(name).append( "(").append(dto.getIdCard()).append( ")").append(";");
                }
            }
            // Only the two table-name entries change; idCardList and keyCheckDate are reused from
            // the first query.
            map.put("tbl_compare_result_ext", "t_check_compare_result_ext");
            map.put("tbl_name_list", "t_check_name_list");
            List<CheckNameListDto> listSJ = checkNameListService.getListByAffectEndAndIdcard(map);
            if (!CollectionUtils.isEmpty(listSJ)){
                reMap.put("code", "fail");
                for(CheckNameListDto dto: listSJ){
                    Map<String, Object> paramMap = Maps.newHashMap();
                    paramMap.put("idCard", dto.getIdCard());
                    paramMap.put("basicinfoIds", idList);
                    paramMap.put("sort", "report_date");
                    paramMap.put("order", "DESC");
                    String name;
                    if ("0".equals(dataCalling)){
                        List<ISpouseListDto> iList = iSpouseMapper.getAllList(paramMap);
                        name =  !CollectionUtils.isEmpty(iList) ? iList.get(0).getName() : "";
                    }else {
                        List<StaSpouseListDto> staList =staSpouseMapper.getList(paramMap);
                        name =  !CollectionUtils.isEmpty(staList) ? staList.get(0).getName() : "";
                    }
                    // 获取填报最新的 姓名
                    sb.append(name).append( "(").append(dto.getIdCard()).append( ")").append(";");
                }
            }
            // 去掉末尾的分隔符
            if (sb.length() > 0) {
                // The length guard is needed because both queries may return nothing, leaving sb
                // empty.
                sb= sb.deleteCharAt(sb.length()-1);
            }
            reMap.put("data", sb.toString() + "在审核查处理情况影响期之内");
            return reMap;
        }
        // Reached only when the scheme exists but has no key check date and neither earlier check
        // found anyone.
        reMap.put("code", "success");
        return reMap;
    }

    @Override
    public String getVersion() {
        // The JiLin branch version tag identifies which branch this implementation serves.
        return BranchVersionEnum.JiLin.getVersion();
    }
}
