/*
 * Manages rows that record how each asset check was handled. It creates and edits them, turns
 * their flag and code fields into readable text for lists and a spreadsheet export, builds them
 * for a year from two check-result sources, and moves them between installations as an XML
 * package. Static LinkedHashMaps, filled once and then only read, map flag field names to texts or
 * short codes. Their key order fixes the order of joined text and must match the comma-separated
 * threshold list that synchronousData writes and the condition converters read. Rows of year 2024
 * on use the second condition set and configuration id "2". Import runs importReceviceData, then
 * handleData.
 */
package com.telvirel.personalmatters.checkverify.service.checkhandle.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.fill.FillConfig;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ServiceException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleImportDto;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleSituationDto;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleSituationExportDto;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleValidationConfigDto;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.mapper.CheckHandleFileMapper;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.mapper.CheckHandleSituationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleFilePojo;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleSituationPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumPojo;
import com.telvirel.personalmatters.checkverify.service.checkhandle.CheckHandleSituationService;
import com.telvirel.personalmatters.checkverify.service.checkhandle.CheckHandleValidationConfigService;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.management.api.config.ParamsConfig;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring singleton whose mappers and services are injected. The only state shared between calls is
 * the static lookup maps, which the static block fills once and no method in this class changes
 * afterwards.
 */
@Service
public class CheckHandleSituationServiceImpl implements CheckHandleSituationService {
    @Autowired
    private CheckHandleSituationMapper checkHandleSituationMapper;
    @Autowired
    private CheckHandleValidationConfigService checkHandleValidationConfigService;
    @Autowired
    private CheckBasicinfoMapper checkBasicinfoMapper;
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
    @Autowired
    private CheckNameListMapper checkNameListMapper;
    @Autowired
    private CheckHandleFileMapper checkHandleFileMapper;
    @Autowired
    private SysUserMapper sysUserMapper;
    @Autowired
    private SysCodeMapper sysCodeMapper;
    @Autowired
    private ParamsConfig paramsConfig;

    /**
     * Data state codes "0" to "3" mapped to labels. getList and the spreadsheet export replace the
     * stored code with its label, and a code not in the map becomes null. synchronousData creates
     * rows in state "0" and replaces only rows still in that state.
     */
    private static Map<String, String> dataStateMap = Maps.newHashMap();
    /**
     * Condition, handle-result, penalty and identify maps are keyed by the flag field names of the
     * row objects. A key counts as chosen when that field holds "1", and its texts are joined in
     * key order, not in the order the flags were set.
     */
    private static LinkedHashMap<String, String> conditionMap;
    private static LinkedHashMap<String, String> conditionMap2024;
    private static LinkedHashMap<String, String> conditionCodeMap;
    private static LinkedHashMap<String, String> conditionCodeMap2024;
    private static LinkedHashMap<String, String> handleResultMap;
    private static LinkedHashMap<String, String> handleResultMap2026;
    private static LinkedHashMap<String, String> zzclMap;
    private static LinkedHashMap<String, String> jlcfMap;
    private static LinkedHashMap<String, String> zwcfMap;
    private static LinkedHashMap<String, String> identifyResultMap;
    private static LinkedHashMap<String, String> checkResultMap;

    static {
        dataStateMap.put("0", "未维护");
        dataStateMap.put("1", "已维护");
        dataStateMap.put("2", "已认定处理");
        dataStateMap.put("3", "待认定");

        //money:显示单位为万元
        conditionMap = new LinkedHashMap<>();
        // Rule set for years before 2024. Each "n" is replaced by the threshold at the same
        // position in conditionList, so this key order, 1 to 6 then 71 to 76, must match the else
        // branch of synchronousData. Keys starting with condition7 are grouped under one
        // year-to-year change heading.
        conditionMap.put("condition1", "情形1（政策性住房情形）：n套及以上");
        conditionMap.put("condition2", "情形2（总房产情形）：n套及以上");
        conditionMap.put("condition3", "情形3（一线城市房产情形）：n套及以上");
        conditionMap.put("condition4", "情形4（股票基金投资型保险情形）：n万元及以上");
        conditionMap.put("condition5", "情形5（经商办企业情形）：n万元及以上");
        conditionMap.put("condition6", "情形6（境外存款和投资情形）：n万元及以上");
        conditionMap.put("condition71", "政策性住房数量变化情况：n套及以上");
        conditionMap.put("condition72", "总房产数量变化情况：n套及以上");
        conditionMap.put("condition73", "一线城市房产数量变化情况：n套及以上");
        conditionMap.put("condition74", "股票、基金和投资型保险总额变化情况：n万元及以上");
        conditionMap.put("condition75", "经商办企业出资总额变化情况：n万元及以上");
        conditionMap.put("condition76", "境外存款和投资总额变化情况：n万元及以上");
        //money:显示单位为万元
        conditionMap2024 = new LinkedHashMap<>();
        // Rule set for 2024 on. The shown label number differs from the key suffix: condition8
        // displays as 情形4 and condition4 as 情形5. The order 1, 2, 3, 8, 4, 5, 6, 9, 72, 73, 77, 74,
        // 75, 76, 78 is the order in which synchronousData writes the thresholds. condition71 has
        // no entry here, so it is never shown for these years.
        conditionMap2024.put("condition1", "情形1（政策性住房情形）：n套以上且总面积超标");
        conditionMap2024.put("condition2", "情形2（总房产情形）：n套以上");
        conditionMap2024.put("condition3", "情形3（一线城市房产情形）：n套以上");
        conditionMap2024.put("condition8", "情形4（境内房产总面积情形）：n平方米以上");
        conditionMap2024.put("condition4", "情形5（境内股票、基金和投资型保险情形）：n万元以上");
        conditionMap2024.put("condition5", "情形6（经商办企业实缴情形）：n万元以上");
        conditionMap2024.put("condition6", "情形7（境外存款和投资情形）：n万元以上");
        conditionMap2024.put("condition9", "情形8（家庭财产总额情形）：n万元以上");
        conditionMap2024.put("condition72", "总房产数量变化情况：n套以上");
        conditionMap2024.put("condition73", "一线城市房产数量增加情况：n套以上");
        conditionMap2024.put("condition77", "境内房产总面积增加情况：n平方米以上");
        conditionMap2024.put("condition74", "股票、基金和投资型保险总额增加情况：n万元以上");
        conditionMap2024.put("condition75", "经商办企业实缴总额增加情况：n万元以上");
        conditionMap2024.put("condition76", "境外存款和投资总额增加情况：n万元以上");
        conditionMap2024.put("condition78", "家庭财产总额增加情况：n万元以上");

        //情形编码静态数据
        conditionCodeMap = new LinkedHashMap<>();
        // Short codes for the pre-2024 flags, joined with commas into conditionStr by insert and
        // update. Key order fixes the code order: condition2 and condition73 both set give
        // "2,7-c".
        conditionCodeMap.put("condition1", "1");
        conditionCodeMap.put("condition2", "2");
        conditionCodeMap.put("condition3", "3");
        conditionCodeMap.put("condition4", "4");
        conditionCodeMap.put("condition5", "5");
        conditionCodeMap.put("condition6", "6");

        conditionCodeMap.put("condition71", "7-a");
        conditionCodeMap.put("condition72", "7-b");
        conditionCodeMap.put("condition73", "7-c");
        conditionCodeMap.put("condition74", "7-d");
        conditionCodeMap.put("condition75", "7-e");
        conditionCodeMap.put("condition76", "7-f");

        conditionCodeMap2024 = new LinkedHashMap<>();
        // Codes for 2024 on. Because condition8 sits after condition3, rows with flags 3, 8 and 4
        // set get "3,8,4", not a sorted list. condition77 and condition78 add the codes 7-g and
        // 7-h, which the older map lacks.
        conditionCodeMap2024.put("condition1", "1");
        conditionCodeMap2024.put("condition2", "2");
        conditionCodeMap2024.put("condition3", "3");
        conditionCodeMap2024.put("condition8", "8");
        conditionCodeMap2024.put("condition4", "4");
        conditionCodeMap2024.put("condition5", "5");
        conditionCodeMap2024.put("condition6", "6");
        conditionCodeMap2024.put("condition9", "9");
        conditionCodeMap2024.put("condition72", "7-b");
        conditionCodeMap2024.put("condition73", "7-c");
        conditionCodeMap2024.put("condition77", "7-g");
        conditionCodeMap2024.put("condition74", "7-d");
        conditionCodeMap2024.put("condition75", "7-e");
        conditionCodeMap2024.put("condition76", "7-f");
        conditionCodeMap2024.put("condition78", "7-h");

        handleResultMap = new LinkedHashMap<>();
        // Handle-result texts for years before 2026, joined with "，" by convertContent.
        handleResultMap.put("handleResult1", "批评教育");
        handleResultMap.put("handleResult2", "责令作出检查");
        handleResultMap.put("handleResult3", "限期改正");
        handleResultMap.put("handleResult4", "通报");
        handleResultMap.put("handleResult5", "诫勉");
        handleResultMap.put("handleResult6", "取消考察对象资格");
        handleResultMap.put("handleResult7", "取消优秀年轻干部人选资格");
        handleResultMap.put("handleResult8", "暂缓使用或未作人选");
        handleResultMap.put("handleResult9", "调离岗位");
        handleResultMap.put("handleResult10", "改任非领导职务或职级");
        handleResultMap.put("handleResult11", "免职");
        handleResultMap.put("handleResult12", "降职");
        //2026处理结果修改
        handleResultMap2026 = new LinkedHashMap<>();
        // Texts for 2026 on. The keys are the same as in handleResultMap and only the texts of
        // handleResult2 and handleResult9 differ, so the same stored flags read either way
        // depending on the row year.
        handleResultMap2026.put("handleResult1", "批评教育");
        handleResultMap2026.put("handleResult2", "责令检查");
        handleResultMap2026.put("handleResult3", "限期改正");
        handleResultMap2026.put("handleResult4", "通报");
        handleResultMap2026.put("handleResult5", "诫勉");
        handleResultMap2026.put("handleResult6", "取消考察对象资格");
        handleResultMap2026.put("handleResult7", "取消优秀年轻干部人选资格");
        handleResultMap2026.put("handleResult8", "暂缓使用或未作人选");
        handleResultMap2026.put("handleResult9", "调整职务");
        handleResultMap2026.put("handleResult10", "改任非领导职务或职级");
        handleResultMap2026.put("handleResult11", "免职");
        handleResultMap2026.put("handleResult12", "降职");

        zzclMap = new LinkedHashMap<>();
        // Organisational-handling flags. convertContent lists the chosen ones in this order,
        // joined with "，", into the zzcl field.
        zzclMap.put("zzclPpjy", "批评教育");
        zzclMap.put("zzclZlzzjc", "责令作出检查");
        zzclMap.put("zzclXqgz", "限期改正");
        zzclMap.put("zzclJm", "诫勉");
        zzclMap.put("zzclQxkcdxzg", "取消考察对象（优秀年轻干部人选）资格");
        zzclMap.put("zzclTzjc", "停职检查");
        zzclMap.put("zzclDlgw", "调离岗位");
        zzclMap.put("zzclGrzj", "改任职级");
        zzclMap.put("zzclYjcz", "引咎辞职");
        zzclMap.put("zzclZlcz", "责令辞职");
        zzclMap.put("zzclMz", "免职");
        zzclMap.put("zzclJz", "降职");

        jlcfMap = new LinkedHashMap<>();
        // Party-discipline flags, turned into the jlcf text in the same way.
        jlcfMap.put("jlcfJg", "警告");
        jlcfMap.put("jlcfYzjg", "严重警告");
        jlcfMap.put("jlcfCxdnzw", "撤销党内职务");
        jlcfMap.put("jlcfLdck", "留党察看");
        jlcfMap.put("jlcfKcdj", "开除党籍");

        zwcfMap = new LinkedHashMap<>();
        // Government-penalty flags. transferFlag and haveOther are also keys here, so those two
        // flags appear in the same zwcf text as the penalties, after them.
        zwcfMap.put("zwcfWarning", "警告");
        zwcfMap.put("zwcfJg", "记过");
        zwcfMap.put("zwcfJdg", "记大过");
        zwcfMap.put("zwcfJj", "降级");
        zwcfMap.put("zwcfCz", "撤职");
        zwcfMap.put("zwcfKc", "开除");
        zwcfMap.put("transferFlag", "移交执纪执法机关尚未完成处置");
        zwcfMap.put("haveOther", "其他");

        identifyResultMap = new LinkedHashMap<>();
        // Identify-result flags. These are joined with the full-width colon "：" rather than a
        // comma.
        identifyResultMap.put("identifyResult1", "基本一致");
        identifyResultMap.put("identifyResult2", "不一致");
        identifyResultMap.put("identifyResult3", "漏报情节较轻");
        identifyResultMap.put("identifyResult4", "漏报情节较重");
        identifyResultMap.put("identifyResult5", "隐瞒不报");

        checkResultMap = new LinkedHashMap<>();
        checkResultMap.put("identifyResult1", "");
    }

    @Override
    public int insert(CheckHandleSituationPojo pojo) {
        // beanToMap gives property name to value. String.valueOf lets both an Integer 1 and a
        // String "1" match, while a null flag becomes "null" and is skipped.
        Map<String, Object> map = BeanUtil.beanToMap(pojo);
        StringBuffer content = new StringBuffer();
        // Years from 2024 take the 2024 code set, earlier years the old one. For example, a 2025
        // row with condition1 and condition72 set to 1 gets "1,7-b".
        if (pojo.getYear() >= 2024) {
            String[] keys = conditionCodeMap2024.keySet().toArray(new String[conditionCodeMap2024.size()]);
            for (int i = 0; i < conditionCodeMap2024.size(); i++) {
                if ("1".equals(String.valueOf(map.get(keys[i])))) {
                    String str = conditionCodeMap2024.get(keys[i]);
                    content.append(content.length() == 0 ? "" : ",").append(str);
                }
            }
        } else {
            String[] keys = conditionCodeMap.keySet().toArray(new String[conditionCodeMap.size()]);
            for (int i = 0; i < conditionCodeMap.size(); i++) {
                if ("1".equals(String.valueOf(map.get(keys[i])))) {
                    String str = conditionCodeMap.get(keys[i]);
                    content.append(content.length() == 0 ? "" : ",").append(str);
                }
            }
        }
        // conditionStr is always rebuilt from the flags, so any value the caller set on it is
        // overwritten. A row with no flag set stores "".
        pojo.setConditionStr(content.toString());
        return checkHandleSituationMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<CheckHandleSituationPojo> pojos) {
        // Unlike insert, this bulk path does not rebuild conditionStr, so the pojos must already
        // carry the value they should store.
        return checkHandleSituationMapper.insertPojos(pojos);
    }

    @Override
    public int deleteById(String id) {
        return checkHandleSituationMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        return checkHandleSituationMapper.deleteByParam(delParam);
    }

    @Override
    public int update(CheckHandleSituationPojo pojo) {
        // Repeats the derivation in insert, so conditionStr stays in step with the flags after
        // every edit.
        Map<String, Object> map = BeanUtil.beanToMap(pojo);
        StringBuffer content = new StringBuffer();
        if (pojo.getYear() >= 2024) {
            String[] keys = conditionCodeMap2024.keySet().toArray(new String[conditionCodeMap2024.size()]);
            for (int i = 0; i < conditionCodeMap2024.size(); i++) {
                if ("1".equals(String.valueOf(map.get(keys[i])))) {
                    String str = conditionCodeMap2024.get(keys[i]);
                    content.append(content.length() == 0 ? "" : ",").append(str);
                }
            }
        } else {
            String[] keys = conditionCodeMap.keySet().toArray(new String[conditionCodeMap.size()]);
            for (int i = 0; i < conditionCodeMap.size(); i++) {
                if ("1".equals(String.valueOf(map.get(keys[i])))) {
                    String str = conditionCodeMap.get(keys[i]);
                    content.append(content.length() == 0 ? "" : ",").append(str);
                }
            }
        }
        pojo.setConditionStr(content.toString());
        return checkHandleSituationMapper.update(pojo);
    }

    @Override
    public int updatePojos(List<CheckHandleSituationPojo> pojos) {
        // Bulk update without rebuilding conditionStr, in the same way as insertPojos.
        return checkHandleSituationMapper.updatePojos(pojos);
    }

    @Override
    public CheckHandleSituationPojo getById(String id) {
        return checkHandleSituationMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return checkHandleSituationMapper.getCount(queryParam);
    }

    @Override
    public List<CheckHandleSituationDto> getList(Map<String, Object> queryParam) {
        // Each row is rewritten in place for display, so the returned DTOs hold labels and check
        // marks instead of stored codes. getSituationList returns the same rows untranslated.
        List<CheckHandleSituationDto> list = checkHandleSituationMapper.getList(queryParam);
        for (CheckHandleSituationDto temp : list) {
            //获取不一致情形字典值
            Map<String, Object> typeFlag = new HashMap<>();
            // Both dictionaries are read again for every row. Collectors.toMap throws
            // IllegalStateException if a dictionary holds the same code twice, so each
            // dictionary's codes must be distinct.
            typeFlag.put("typeFlag", "incongruentItem");
            //字典值list
            List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
            //转换为字典列表Map
            Map<String, String> incongruentMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

            //获取核查发现突出问题字典值
            typeFlag.put("typeFlag", "issuesItem");
            //字典值list
            codeList = sysCodeMapper.getList(typeFlag);
            //转换为字典列表Map
            Map<String, String> issuesMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

            // The check year comes from checkDate, so checkDate must be set. Calendar.setTime
            // throws on null.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(temp.getCheckDate());
            //查核年度
            temp.setCyear(String.valueOf(calendar.get(Calendar.YEAR)));

            //数据状态
            temp.setDataState(dataStateMap.get(temp.getDataState()));

            //属性翻译
            temp.setReceiveFlag(yesNo(temp.getReceiveFlag()));
            // The entrust unit "其他" is replaced by its free text only when that text is not blank.
            // Otherwise "其他" stays.
            if ("其他".equals(temp.getEntrustUnit()) && StringUtils.isNotBlank(temp.getEntrustUnitOther())) {
                temp.setEntrustUnit(temp.getEntrustUnitOther());
            }
            // Batch and number are joined with no separator, and a blank part counts as "". Batch
            // "3" with number "12" gives "312", and a blank number gives just "3".
            String reportBatch = StringUtils.isBlank(temp.getReportBatch()) ? "" : temp.getReportBatch();
            String reportNumber = StringUtils.isBlank(temp.getReportNumber()) ? "" : temp.getReportNumber();
            temp.setReportBatch(reportBatch + reportNumber);

            //核查结果
            temp.setCheckResult1(checkItem(temp.getCheckResult1()));
            // A "0" flag clears the column. Any other value, including null, lists the names of
            // the comma-separated codes in checkResultDifferent, or in checkResultOther on the
            // next line, joined with "，".
            temp.setCheckResult2("0".equals(temp.getCheckResult2()) ? "" : convertContentSplit(temp.getCheckResultDifferent(), incongruentMap, "，"));
            temp.setCheckResult3("0".equals(temp.getCheckResult3()) ? "" : convertContentSplit(temp.getCheckResultOther(), issuesMap, "，"));

            // The condition, handle-result, penalty and identify converters below read the flags
            // from this map, not from temp. The converters count only the String "1" as chosen.
            Map<String, Object> tempMap = MapUtils.object2Map(temp);
            // year is a String here. Integer.parseInt throws NumberFormatException if it is null
            // or not a number.
            int year = Integer.parseInt(temp.getYear());
            // The condition set switches at 2024.
            if (year >= 2024) {
                temp.setCondition(convertCondition2024(tempMap, conditionMap2024, "；"));
            } else {
                temp.setCondition(convertCondition(tempMap, conditionMap, "；"));
            }
            // The handle-result texts switch at 2026, independently of the condition set. A 2025
            // row therefore shows the 2024 condition set with the older handle-result texts.
            if (year >= 2026) {
                temp.setHandleResult(convertContent(tempMap, handleResultMap2026, "，"));
            } else {
                temp.setHandleResult(convertContent(tempMap, handleResultMap, "，"));
            }

            //与不动产部门核查结果
            temp.setHouseResult1(checkItem(temp.getHouseResult1()));
            temp.setHouseResult2(checkItem(temp.getHouseResult2()));
            // stripTrailingZeros drops zeros after the point: 12.50 becomes 12.5.
            if (temp.getHouseAmount() != null) {
                temp.setHouseAmount(temp.getHouseAmount().stripTrailingZeros());
            }

            //与企业工商部门核查结果
            temp.setBusinessResult1(checkItem(temp.getBusinessResult1()));
            temp.setBusinessResult2(checkItem(temp.getBusinessResult2()));
            temp.setBusinessResult3(checkItem(temp.getBusinessResult3()));
            temp.setBusinessResult4(checkItem(temp.getBusinessResult4()));

            //有无问题
            temp.setNoProblem(checkItem(temp.getNoProblem()));
            temp.setHasProblem(checkItem(temp.getHasProblem()));

            //受组织处理
            temp.setZzcl(convertContent(tempMap, zzclMap, "，"));
            //受纪律处分
            temp.setJlcf(convertContent(tempMap, jlcfMap, "，"));
            //受政务处分
            temp.setZwcf(convertContent(tempMap, zwcfMap, "，"));

            //认定结果
            temp.setIdentifyResult(convertContent(tempMap, identifyResultMap, "："));

            //移交情况
            temp.setMigrateResult1(checkItem(temp.getMigrateResult1()));
            temp.setMigrateResult2(checkItem(temp.getMigrateResult2()));
            temp.setMigrateResult3(checkItem(temp.getMigrateResult3()));
            temp.setMigrateResult4(checkItem(temp.getMigrateResult4()));
            temp.setMigrateResult5(checkItem(temp.getMigrateResult5()));
            temp.setMigrateResult6(checkItem(temp.getMigrateResult6()));
            temp.setMigrateResult7(checkItem(temp.getMigrateResult7()));
            temp.setMigrateResult8(checkItem(temp.getMigrateResult8()));
            temp.setMigrateResult9(checkItem(temp.getMigrateResult9()));
            temp.setMigrateResult10(checkItem(temp.getMigrateResult10()));

            // Counts the attachment rows of this situation. When there are none, the row's
            // attachment directory under checkAnnexPath is deleted, so reading the list also
            // removes leftover files.
            Map<String, Object> param = new HashMap<>();
            param.put("situationId", temp.getId());
            temp.setFileCount(checkHandleFileMapper.getCount(param));
            if (temp.getFileCount() == 0) {
                String dicPath = checkAnnexPath() + File.separator + temp.getId() + File.separator;
                FileUtils.delDirectory(new File(dicPath));
            }
        }
        return list;
    }

    @Override
    public List<CheckHandleSituationDto> getSituationList(Map<String, Object> queryParam) {
        // Raw rows from the same query as getList, with none of its translation and no directory
        // cleanup.
        return checkHandleSituationMapper.getList(queryParam);
    }

    @Override
    public String synchronousData(Integer year) {
        // The current user becomes the creator of every new row and filters the existsZG lookups.
        String userId = AuthUtil.getUser().getUserId();
        Date now = new Date();
        Map<String, Object> queryParam = new HashMap<>();
        //查询年度起止时间
        Calendar beginInstance = Calendar.getInstance();
        // Calendar months are zero based, so 0 is January and 11 is December. The range is
        // year-01-01 00:00:00 to year-12-31 23:59:59.
        beginInstance.set(year, 0, 1, 0, 0, 0);
        Date beginTime = beginInstance.getTime();

        Calendar endInstance = Calendar.getInstance();
        endInstance.set(year, 11, 31, 23, 59, 59);
        Date endTime = endInstance.getTime();
        queryParam.put("beginTime", beginTime);
        queryParam.put("endTime", endTime);
        List<CheckHandleSituationPojo> list = new ArrayList<>();


        //重点名单
        List<CheckResulsumPojo> basicInfoAndSpouseList = checkBasicinfoMapper.getBasicInfoAndSpouse(queryParam);
        for (int i = 0; i < basicInfoAndSpouseList.size(); i++) {
            String id = basicInfoAndSpouseList.get(i).getCreporterid();
            String bid = checkNameLiskeyMapper.getById(id).getBasicinfoId();
            CheckBasicinfoPojo basicinfoMapperById = checkBasicinfoMapper.getById(bid);
            if (basicinfoMapperById == null) {
                continue;
            }
            String type = basicinfoMapperById.getReportType();
            CheckResulsumPojo resulsumPojo = basicInfoAndSpouseList.get(i);
            // For any report type other than "01", ccdate is moved back one year before the report
            // year is taken. ccdate 2025-03-10 gives report year 2024, and type "01" would give
            // 2025. The change is written back into the result object.
            if (!"01".equals(type)) {
                Date ccdate = resulsumPojo.getCcdate();
                Calendar cc = Calendar.getInstance();
                cc.setTime(ccdate);
                cc.add(Calendar.YEAR, -1);
                Date Y = cc.getTime();
                resulsumPojo.setCcdate(Y);
            }
            // The first four characters of the formatted date are the year string.
            String reportYear = DateUtils.format(resulsumPojo.getCcdate(), "yyyy-MM-dd");
            if (reportYear.length() > 4) {
                reportYear = reportYear.substring(0, 4);
            }

            CheckHandleSituationPojo pojo = new CheckHandleSituationPojo();
            pojo.setId(GuidUtil.get());
            pojo.setSecurityClass(resulsumPojo.getSecurityClass());
            pojo.setA0101(resulsumPojo.getCreportername());
            pojo.setA0184(resulsumPojo.getCreporteridcardno());
            // receiveFlag: "1" if a row for this a0184, year and creator exists. Otherwise the
            // lookup is repeated with receiveFlag "1" added, and a hit gives "0". With no hit, or
            // when a lookup throws, the flag stays unset. The exception is printed and sync
            // continues.
            try {
                Map<String, Object> queryParam1 = new HashMap<>();
                queryParam1.put("a0184", resulsumPojo.getCreporteridcardno());
                queryParam1.put("year", reportYear);
                queryParam1.put("createBy", userId);
                int t = checkHandleSituationMapper.existsZG(queryParam1);
                if (t > 0) {
                    pojo.setReceiveFlag("1");
                } else {
                    queryParam1.put("receiveFlag", "1");
                    int t1 = checkHandleSituationMapper.existsZG(queryParam1);
                    if (t1 > 0) {
                        pojo.setReceiveFlag("0");
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            pojo.setUnitType(resulsumPojo.getCreporterunittype());
            // Half-width commas in the unit name and position are replaced with full-width ones. A
            // null becomes "".
            pojo.setWorkUnit(resulsumPojo.getCreporterunitname() == null ? "" : resulsumPojo.getCreporterunitname().replace(",", "，"));
            pojo.setPosition(resulsumPojo.getCreporterzw() == null ? "" : resulsumPojo.getCreporterzw().replace(",", "，"));
            //领导职务和职级
            if (StringUtils.equals("6261", resulsumPojo.getZwccleadercode()) ||
                    StringUtils.equals("6262", resulsumPojo.getZwccleadercode()) ||
                    StringUtils.equals("6263", resulsumPojo.getZwccleadercode())) {
                pojo.setA0501B(null);
            } else {
                pojo.setA0501B(resulsumPojo.getZwccleadercode());
            }
            pojo.setRank(resulsumPojo.getZhijicode());
            // The key list copies the check type from its source, while the random list further on
            // always uses "1".
            pojo.setCheckType(resulsumPojo.getCchecktypecode());
            pojo.setCheckDate(resulsumPojo.getDtcheck());
            pojo.setYear(Integer.parseInt(reportYear));
            // The letter number comes from the key-list lookup here and from the random-list
            // lookup in the second loop.
            pojo.setLetterNumber(checkHandleSituationMapper.getAssistNumForKey(resulsumPojo.getCreporterid()));
            // New rows start in state "0". This lets a later sync delete and rebuild them, as long
            // as no one has maintained them.
            pojo.setDataState("0");
            pojo.setCheckBasicinfoId(resulsumPojo.getBasicinfoId());
            pojo.setCreateBy(userId);
            pojo.setCreateDate(now);
            list.add(pojo);
        }

        //随机
        List<CheckResulsumPojo> basicInfoRandomList = checkBasicinfoMapper.getBasicInfoRandom(queryParam);
        for (int i = 0; i < basicInfoRandomList.size(); i++) {

            String id = basicInfoRandomList.get(i).getCreporterid();
            // The random list reaches basic info through checkNameListMapper instead of the
            // key-list mapper.
            String bid = checkNameListMapper.getById(id).getBasicinfoId();
            CheckBasicinfoPojo basicinfoMapperById = checkBasicinfoMapper.getById(bid);
            if (basicinfoMapperById == null) {
                continue;
            }
            String type = basicinfoMapperById.getReportType();
            CheckResulsumPojo resulsumPojo = basicInfoRandomList.get(i);
            if (!"01".equals(type)) {
                Date ccdate = resulsumPojo.getCcdate();
                Calendar cc = Calendar.getInstance();
                cc.setTime(ccdate);
                cc.add(Calendar.YEAR, -1);
                Date Y = cc.getTime();
                resulsumPojo.setCcdate(Y);
            }
            String reportYear = DateUtils.format(resulsumPojo.getCcdate(), "yyyy-MM-dd");
            if (reportYear.length() > 4) {
                reportYear = reportYear.substring(0, 4);
            }

            CheckHandleSituationPojo pojo = new CheckHandleSituationPojo();
            pojo.setId(GuidUtil.get());
            pojo.setSecurityClass(resulsumPojo.getSecurityClass());
            pojo.setA0101(resulsumPojo.getCreportername());
            pojo.setA0184(resulsumPojo.getCreporteridcardno());
            try {
                Map<String, Object> queryParam1 = new HashMap<>();
                queryParam1.put("a0184", resulsumPojo.getCreporteridcardno());
                queryParam1.put("year", reportYear);
                queryParam1.put("createBy", userId);
                int t = checkHandleSituationMapper.existsZG(queryParam1);
                if (t > 0) {
                    pojo.setReceiveFlag("1");
                } else {
                    queryParam1.put("receiveFlag", "1");
                    int t1 = checkHandleSituationMapper.existsZG(queryParam1);
                    if (t1 > 0) {
                        pojo.setReceiveFlag("0");
                    }
                }
            } catch (Exception ignored) {
            }
            pojo.setUnitType(resulsumPojo.getCreporterunittype());
            pojo.setWorkUnit(resulsumPojo.getCreporterunitname() == null ? "" : resulsumPojo.getCreporterunitname().replace(",", "，"));
            pojo.setPosition(resulsumPojo.getCreporterzw() == null ? "" : resulsumPojo.getCreporterzw().replace(",", "，"));
            //领导职务和职级
            if (StringUtils.equals("6261", resulsumPojo.getZwccleadercode()) ||
                    StringUtils.equals("6262", resulsumPojo.getZwccleadercode()) ||
                    StringUtils.equals("6263", resulsumPojo.getZwccleadercode())) {
                pojo.setA0501B(null);
            } else {
                // For the random list, A0501B comes from zwccCode, while the key list uses
                // zwccleadercode.
                pojo.setA0501B(resulsumPojo.getZwccCode());
            }
            pojo.setRank(resulsumPojo.getZhijicode());
            pojo.setCheckType("1");
            pojo.setCheckDate(resulsumPojo.getDtcheck());
            pojo.setYear(Integer.parseInt(reportYear));
            pojo.setLetterNumber(checkHandleSituationMapper.getAssistNumForRandom(resulsumPojo.getCreporterid()));
            pojo.setDataState("0");
            pojo.setCheckBasicinfoId(resulsumPojo.getBasicinfoId());
            pojo.setCreateBy(userId);
            pojo.setCreateDate(now);
            list.add(pojo);
        }


        //筛选
        if (list.isEmpty()) {
            return "暂无可导入数据";
        }
        int count = 0;
        // Rows are matched to existing data by checkBasicinfoId, and only the first match is
        // examined. A row in any state other than "0" is kept and the new row dropped. A row in
        // state "0" is deleted and replaced with the new row and its new id.
        for (CheckHandleSituationPojo pojo : list) {
            //已存在且未维护的数据先删除，其他状态的数据跳过
            Map<String, Object> queryParams = new HashMap<>();
            queryParams.put("checkBasicinfoId", pojo.getCheckBasicinfoId());
            List<CheckHandleSituationDto> list1 = checkHandleSituationMapper.getList(queryParams);
            if (!list1.isEmpty() && list1.size() > 0) {
                CheckHandleSituationDto dto = list1.get(0);
                if (!"0".equals(dto.getDataState())) {
                    continue;
                }
                checkHandleSituationMapper.deleteById(dto.getId());
            }
            //2024年度及以后
            if (pojo.getYear() >= 2024) {
                // The configuration is read again for every row of 2024 or later.
                List<CheckHandleValidationConfigDto> validationConfigPojos = checkHandleValidationConfigService.selectAll();
                // selectAll must return exactly two configurations. The one with id "2" holds the
                // thresholds of rows of year 2024 on; id "1" below holds those for earlier years. A
                // blank dataCalling ends the sync with an exception.
                if (validationConfigPojos == null || validationConfigPojos.size() != 2) {
                    throw new ServiceException("筛选设置异常，请联系系统管理员");
                }
                // The id "2" configuration is looked for at index 0, then at index 1.
                CheckHandleValidationConfigDto validationConfigPojo = validationConfigPojos.get(0);
                if (!"2".equals(validationConfigPojo.getId())) {
                    validationConfigPojo = validationConfigPojos.get(1);
                }
                if (!"2".equals(validationConfigPojo.getId())) {
                    throw new ServiceException("筛选设置异常，请联系系统管理员");
                }
                if (StringUtils.isEmpty(validationConfigPojo.getDataCalling())) {
                    throw new ServiceException("没有配置相关配置,请先设置筛选");
                }
                // All flags start at 0 and conditionStr empty. A synced row therefore records the
                // thresholds in force but has no condition chosen until someone maintains it.
                pojo.setCondition1(0);
                pojo.setCondition2(0);
                pojo.setCondition3(0);
                pojo.setCondition4(0);
                pojo.setCondition5(0);
                pojo.setCondition6(0);
                pojo.setCondition8(0);
                pojo.setCondition9(0);

                pojo.setCondition71(0);
                pojo.setCondition72(0);
                pojo.setCondition73(0);
                pojo.setCondition74(0);
                pojo.setCondition75(0);
                pojo.setCondition76(0);
                pojo.setCondition77(0);
                pojo.setCondition78(0);

                // Thresholds are written in the key order of conditionMap2024. A 2024
                // configuration with condition1 = 2 and condition8 = 150.50 starts the list
                // "2,…,…,150.5", and unset thresholds are written as "0".
                String conditionList = surpriseValidationConfig(validationConfigPojo.getCondition1()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition2()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition3()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition8()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition4()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition5()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition6()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition9()) + "," +

                        surpriseValidationConfig(validationConfigPojo.getCondition72()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition73()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition77()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition74()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition75()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition76()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition78());
                pojo.setConditionList(conditionList);
                pojo.setConditionStr("");

            } else {
                //2024年度以前
                CheckHandleValidationConfigDto validationConfigPojo = new CheckHandleValidationConfigDto();
                // Rows before 2024 use configuration id "1", looked for first at index 0 and then
                // at index 1.
                List<CheckHandleValidationConfigDto> validationConfigPojos = checkHandleValidationConfigService.selectAll();
                if (!validationConfigPojos.isEmpty()) {
                    validationConfigPojo = validationConfigPojos.get(0);
                }
                if (!"1".equals(validationConfigPojo.getId())) {
                    validationConfigPojo = validationConfigPojos.get(1);
                }
                if (!"1".equals(validationConfigPojo.getId())) {
                    throw new ServiceException("筛选设置异常，请联系系统管理员");
                }
                if (StringUtils.isEmpty(validationConfigPojo.getDataCalling())) {
                    throw new ServiceException("没有配置相关配置,请先设置筛选");
                }
                // Only the pre-2024 flags are cleared here. The 2024-only flags 8, 9, 77 and 78
                // are left as the new pojo holds them.
                pojo.setCondition1(0);
                pojo.setCondition2(0);
                pojo.setCondition3(0);
                pojo.setCondition4(0);
                pojo.setCondition5(0);
                pojo.setCondition6(0);

                pojo.setCondition71(0);
                pojo.setCondition72(0);
                pojo.setCondition73(0);
                pojo.setCondition74(0);
                pojo.setCondition75(0);
                pojo.setCondition76(0);
                // Twelve thresholds in the key order of conditionMap: 1 to 6, then 71 to 76.
                String conditionList = surpriseValidationConfig(validationConfigPojo.getCondition1()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition2()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition3()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition4()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition5()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition6()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition71()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition72()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition73()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition74()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition75()) + "," +
                        surpriseValidationConfig(validationConfigPojo.getCondition76());
                pojo.setConditionList(conditionList);
                pojo.setConditionStr("");
            }
            // Only inserted rows are counted. When every row was skipped as already maintained,
            // the result is the same "no data" message as for empty sources.
            count++;
            checkHandleSituationMapper.insert(pojo);
        }
        if (count == 0) {
            return "暂无可导入数据";
        } else {
            return "同步成功" + count + "条";
        }
    }

    /**
     * Formats one threshold for conditionList. null gives "0", and a BigDecimal is rounded half-up
     * to two decimals with trailing zeros dropped: 12.345 gives "12.35" and 100.00 gives "100".
     * toPlainString avoids the "1E+2" that stripTrailingZeros alone would print. Any other value
     * uses toString, so an Integer 3 gives "3".
     */
    private String surpriseValidationConfig(Object obj) {
        //如果没有配置就返回0
        if (obj == null) {
            return "0";
        }
        if (obj instanceof BigDecimal) {
            return new BigDecimal(obj.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } else {
            return obj.toString();
        }
    }

    /**
     * 数字字符串转为指定位数的字符串并自动去除无用的"0"
     *
     * @param digital 数字字符串
     * @param d       保留位数
     * @return
     */
    public String digitalFormat(String digital, int d) {
        // 数字为空返回空字符串
        if (StringUtils.isEmpty(digital)) {
            // null and "" both give "". Text that is not a number makes the BigDecimal constructor
            // throw NumberFormatException. For example, "3.1400" with d = 2 gives "3.14".
            return "";
        }

        // 保留d位小数
        return new BigDecimal(digital).setScale(d, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }


    @Override
    public Map<String, Object> exportCheckHandleSituationDetail(Map<String, Object> param) throws IOException {
        // 获取class的路径
        String classPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        // 模板文件的路径
        String templatePath = classPath + "static" + File.separator + "checkhandlesituationdetail" + SecurityUtil.templateSuffix()+".xls";
        // 文件文件夹路径
        String filePath = "static" + File.separator + "checkData" + File.separator + "checkhandlesituation";
        // 文件文件夹路径
        String fileDir = classPath + File.separator + filePath;

        // The output folder sits under the class path and is created before writing. The path
        // returned at the end is relative to the class path.
        FileUtils.mkPermittedDirs(fileDir);
        // 获取导出数据
        List<CheckHandleSituationExportDto> resulsumlist = checkHandleSituationMapper.getExportList(param);
        // 生成文件名
        StringBuffer sbFileName = new StringBuffer();
        // The file name starts with a prefix for the highest security class among the exported
        // rows, then the unit name in 【】 if the user has a unit, then the year if cyear is given.
        sbFileName.append(SecurityUtil.prefix(SecurityUtil.maxSecurityClass(resulsumlist)));


        SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
        if (unit != null) {
            sbFileName.append("【");
            sbFileName.append(unit.getUnitName());
            sbFileName.append("】");
        }
        if (param.get("cyear") != null && !"".equals(param.get("cyear").toString())) {
            sbFileName.append(param.get("cyear"));
            sbFileName.append("年查核处理情况明细表.xls");
        } else {
            sbFileName.append("查核处理情况明细表.xls");
        }
        String fileName = URLDecoder.decode(sbFileName.toString(), "utf-8");

        // Each dictionary is loaded once for the whole export, unlike getList, which reloads per
        // row. Duplicate codes make toMap throw, as in getList.
        Map<String, Object> typeFlag = new HashMap<>();
        // 获取单位类字典值
        typeFlag.put("typeFlag", "unitType");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        //转换为字典列表Map
        Map<String, String> unitTypeMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        //获取领导职务字典值
        typeFlag.put("typeFlag", "jobLevel");
        //字典值list
        codeList = sysCodeMapper.getList(typeFlag);
        //转换为字典列表Map
        Map<String, String> jobLevelMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        //获取职级字典值
        typeFlag.put("typeFlag", "ZB09A");
        //字典值list
        codeList = sysCodeMapper.getList(typeFlag);
        //转换为字典列表Map
        Map<String, String> rankMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        //获取查核类别字典值
        typeFlag.put("typeFlag", "checkresulttype");
        //字典值list
        codeList = sysCodeMapper.getList(typeFlag);
        //转换为字典列表Map
        Map<String, String> checkResultTypeMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        //获取党纪处理意见字典值
        typeFlag.put("typeFlag", "partyaction");
        //字典值list
        codeList = sysCodeMapper.getList(typeFlag);
        //转换为字典列表Map
        Map<String, String> partyActionMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        //获取政纪处理意见字典值
        typeFlag.put("typeFlag", "governaction");
        //字典值list
        codeList = sysCodeMapper.getList(typeFlag);
        //转换为字典列表Map
        Map<String, String> govActionMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        //获取不一致情形字典值
        typeFlag.put("typeFlag", "incongruentItem");
        //字典值list
        codeList = sysCodeMapper.getList(typeFlag);
        //转换为字典列表Map
        Map<String, String> incongruentMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        //获取核查发现突出问题字典值
        typeFlag.put("typeFlag", "issuesItem");
        //字典值list
        codeList = sysCodeMapper.getList(typeFlag);
        //转换为字典列表Map
        Map<String, String> issuesMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        //获取处理原因字典值
        typeFlag.put("typeFlag", "reason");
        //字典值list
        codeList = sysCodeMapper.getList(typeFlag);
        //转换为字典列表Map
        Map<String, String> reasonMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        // Each row is translated in place for the template. A code missing from its dictionary
        // becomes "" rather than null.
        for (CheckHandleSituationExportDto temp : resulsumlist) {

            //密级
            temp.setSecurityClass(SecurityUtil.getSecurityClassName(temp.getSecurityClass()));
            //单位类别
            temp.setUnitType(unitTypeMap.get(temp.getUnitType()) == null ? "" : unitTypeMap.get(temp.getUnitType()));
            //领导职务
            temp.setA0501B(jobLevelMap.get(temp.getA0501B()) == null ? "" : jobLevelMap.get(temp.getA0501B()));
            //职级
            temp.setRank(rankMap.get(temp.getRank()) == null ? "" : rankMap.get(temp.getRank()));
            //查核类别
            temp.setCheckType(checkResultTypeMap.get(temp.getCheckType()) == null ? "" : checkResultTypeMap.get(temp.getCheckType()));

            //党纪处理意见
            temp.setHandleParty(partyActionMap.get(temp.getHandleParty()) == null ? ""
                    : partyActionMap.get(temp.getHandleParty()));

            //政纪处理意见
            temp.setHandleGov(govActionMap.get(temp.getHandleGov()) == null ? ""
                    : govActionMap.get(temp.getHandleGov()));

            //处理原因
            temp.setReasonForHandling(reasonMap.get(temp.getReasonForHandling()) == null ? ""
                : reasonMap.get(temp.getReasonForHandling()));

            //查核年度
            if (StringUtils.isNotBlank(temp.getCheckDate())) {
                // The year is the first four characters of the checkDate string, so "2024-05-06"
                // gives "2024". A blank date gives "".
                temp.setCyear(temp.getCheckDate().substring(0, 4));
            } else {
                temp.setCyear("");
            }

            //数据状态
            temp.setDataState(dataStateMap.get(temp.getDataState()));

            //属性翻译
            temp.setReceiveFlag(yesNo(temp.getReceiveFlag()));
            if ("其他".equals(temp.getEntrustUnit()) && StringUtils.isNotBlank(temp.getEntrustUnitOther())) {
                temp.setEntrustUnit(temp.getEntrustUnitOther());
            }
            String reportBatch = StringUtils.isBlank(temp.getReportBatch()) ? "" : temp.getReportBatch();
            String reportNumber = StringUtils.isBlank(temp.getReportNumber()) ? "" : temp.getReportNumber();
            temp.setReportBatch(reportBatch + reportNumber);

            //核查结果
            temp.setCheckResult1(checkItem(temp.getCheckResult1()));
            temp.setCheckResult2("0".equals(temp.getCheckResult2()) ? "" : convertContentSplit(temp.getCheckResultDifferent(), incongruentMap, "，"));
            temp.setCheckResult3("0".equals(temp.getCheckResult3()) ? "" : convertContentSplit(temp.getCheckResultOther(), issuesMap, "，"));

            Map<String, Object> tempMap = MapUtils.object2Map(temp);
            // Same year switches as in getList: the conditions switch at 2024 and the handle
            // results at 2026.
            int year = Integer.parseInt(temp.getYear());
            if (year >= 2024) {
                temp.setCondition(convertCondition2024(tempMap, conditionMap2024, "；"));
            } else {
                temp.setCondition(convertCondition(tempMap, conditionMap, "；"));
            }
            if (year >= 2026) {
                temp.setHandleResult(convertContent(tempMap, handleResultMap2026, "，"));
            } else {
                temp.setHandleResult(convertContent(tempMap, handleResultMap, "，"));
            }

            //与不动产部门核查结果
            temp.setHouseResult1(checkItem(temp.getHouseResult1()));
            temp.setHouseResult2(checkItem(temp.getHouseResult2()));
            //去除无用的零
            BigDecimal houseAmount = temp.getHouseAmount();
            if (houseAmount != null) {
                temp.setHouseAmount(houseAmount.stripTrailingZeros());
            }

            //与企业工商部门核查结果
            temp.setBusinessResult1(checkItem(temp.getBusinessResult1()));
            temp.setBusinessResult2(checkItem(temp.getBusinessResult2()));
            temp.setBusinessResult3(checkItem(temp.getBusinessResult3()));
            temp.setBusinessResult4(checkItem(temp.getBusinessResult4()));

            //有无问题
            temp.setNoProblem(checkItem(temp.getNoProblem()));
            temp.setHasProblem(checkItem(temp.getHasProblem()));

            //受组织处理
            temp.setZzcl(convertContent(tempMap, zzclMap, "，"));
            //受纪律处分
            temp.setJlcf(convertContent(tempMap, jlcfMap, "，"));
            //受政务处分
            temp.setZwcf(convertContent(tempMap, zwcfMap, "，"));

            //认定结果
            temp.setIdentifyResult(convertContent(tempMap, identifyResultMap, "："));

            //移交情况
            temp.setMigrateResult1(checkItem(temp.getMigrateResult1()));
            temp.setMigrateResult2(checkItem(temp.getMigrateResult2()));
            temp.setMigrateResult3(checkItem(temp.getMigrateResult3()));
            temp.setMigrateResult4(checkItem(temp.getMigrateResult4()));
            temp.setMigrateResult5(checkItem(temp.getMigrateResult5()));
            temp.setMigrateResult6(checkItem(temp.getMigrateResult6()));
            temp.setMigrateResult7(checkItem(temp.getMigrateResult7()));
            temp.setMigrateResult8(checkItem(temp.getMigrateResult8()));
            temp.setMigrateResult9(checkItem(temp.getMigrateResult9()));
            temp.setMigrateResult10(checkItem(temp.getMigrateResult10()));
        }
        //文件路径
        String storagePath = fileDir + File.separator + fileName;
        // EasyExcel copies the template to storagePath. The list is filled first, then the year
        // map is filled into the same sheet, and finish writes and closes the file, so it must
        // come after both fills.
        ExcelWriter excelWriter = EasyExcel.write(storagePath).withTemplate(templatePath).build();
        WriteSheet writerSheet = EasyExcel.writerSheet().build();

        FillConfig fillConfig = FillConfig.builder().build();
        // 填充模板
        excelWriter.fill(resulsumlist, fillConfig, writerSheet);
        //填充年度
        Map<String, Object> fillMap = new HashMap<>();
        fillMap.put("cyear", param.get("cyear"));
        excelWriter.fill(fillMap, writerSheet);

        // 完成文件输出
        excelWriter.finish();
        // The returned path is relative to the class path; the caller gets it together with the
        // decoded file name.
        filePath += File.separator + fileName;
        //返回值
        Map<String, Object> map = new HashMap<>();
        map.put("path", filePath);
        map.put("filename", fileName);
        map.put("success", true);
        return map;

    }

    /**
     * "1" gives a check mark. Any other value, including null, gives "".
     */
    public static  String checkItem(String val) {
        return "1".equals(val) ? "√" : "";
    }

    /**
     * Blank gives "", "1" gives 是, and any other value, for example "0" or "2", gives 否.
     */
    public static String yesNo(String val) {
        return StringUtils.isBlank(val) ? "" : "1".equals(val) ? "是" : "否";
    }


    /**
     * For example, with condition2, condition72 and condition74 set to "1" and conditionList
     * "1,3,2,100,50,20,1,2,1,30,40,10", the result is
     * "\r\n情形2（总房产情形）：3套及以上；\r\n情形7（年度之间变化情形）：总房产数量变化情况：2套及以上；\r\n股票、基金和投资型保险总额变化情况：30万元及以上". Even
     * the first entry starts with "\r\n". A blank conditionList gives "".
     */
    public static String convertCondition(Map<String, Object> objectMap, LinkedHashMap<String, String> codeMap, String separator) {
        StringBuffer content = new StringBuffer();
        // conditionList 按codeMap的顺序保存各情形的阈值，以逗号分隔
        String conditionList = (String) objectMap.get("conditionList");
        if (StringUtils.isNotBlank(conditionList)) {
            String[] keys = codeMap.keySet().toArray(new String[codeMap.size()]);
            String[] vals = conditionList.split(",");

            String seven = null;  // 用来记录是否将"情形7（年度之间变化情形）："放到了content中
            boolean sevenFlag = false; //当前信息是年度之间变化情形的第一项

            for (int i = 0; i < codeMap.size(); i++) {
                // Only the String "1" counts as chosen; an Integer 1 in the map does not match.
                if ("1".equals(objectMap.get(keys[i]))) {
                    // 年度之间变化的情形信息需要整体外面多套的"情形7（年度之间变化情形）："
                    if (keys[i].contains("condition7") && seven == null) {
                        seven = "情形7（年度之间变化情形）：";
                        // 分号 + "\r\n" + seven
                        content.append(content.length() == 0 ? "" : separator).append("\r\n").append(seven);
                        sevenFlag = true;
                    }
                    String str = codeMap.get(keys[i]);  //key所对应的具体情形说明
                    if (sevenFlag) {
                        // Every "n" in the template text is replaced with the threshold at this
                        // key's position. Each template holds exactly one "n".
                        content.append(str.replaceAll("n", vals[i]));
                        sevenFlag = false;
                    } else {
                        // 分号 + "\r\n" + 具体情形说明
                        content.append(content.length() == 0 ? "" : separator).append("\r\n").append(str.replaceAll("n", vals[i]));
                    }

                }
            }
        }
        return content.toString();

    }

    /**
     * Same as convertCondition for the 2024 rule set. Here the single-year 情形 run 1 to 8, so the
     * change group is headed 情形9. conditionList must follow the key order of conditionMap2024,
     * which is how synchronousData writes it for rows of year 2024 on.
     */
    public static String convertCondition2024(Map<String, Object> objectMap, LinkedHashMap<String, String> codeMap, String separator) {
        StringBuffer content = new StringBuffer();
        // conditionList 按codeMap的顺序保存各情形的阈值，以逗号分隔
        String conditionList = (String) objectMap.get("conditionList");
        if (StringUtils.isNotBlank(conditionList)) {
            String[] keys = codeMap.keySet().toArray(new String[codeMap.size()]);
            // Positions follow conditionMap2024, so the threshold of condition8 is vals[3]. With
            // condition8 set to "1" and vals[3] "150.5", the line reads
            // "情形4（境内房产总面积情形）：150.5平方米以上".
            String[] vals = conditionList.split(",");

            String seven = null;  // 用来记录是否将"情形9（年度之间变化情形）："放到了content中
            boolean sevenFlag = false; //当前信息是年度之间变化情形的第一项

            for (int i = 0; i < codeMap.size(); i++) {
                if ("1".equals(objectMap.get(keys[i]))) {
                    // 年度之间变化的情形信息需要整体外面多套的"情形9（年度之间变化情形）："
                    if (keys[i].contains("condition7") && seven == null) {
                        // Grouped keys are 72, 73, 77, 74, 75, 76 and 78, the only keys here
                        // containing "condition7".
                        seven = "情形9（年度之间变化情形）：";
                        // 分号 + "\r\n" + seven
                        content.append(content.length() == 0 ? "" : separator).append("\r\n").append(seven);
                        sevenFlag = true;
                    }
                    String str = codeMap.get(keys[i]);  //key所对应的具体情形说明
                    if (sevenFlag) {
                        content.append(str.replaceAll("n", vals[i]));
                        sevenFlag = false;
                    } else {
                        // 分号 + "\r\n" + 具体情形说明
                        content.append(content.length() == 0 ? "" : separator).append("\r\n").append(str.replaceAll("n", vals[i]));
                    }

                }
            }
        }
        return content.toString();

    }

    /**
     * 字典转义
     *
     * @param objectMap 原始数据对象
     * @param codeMap   待转义字典
     * @param separator 分隔符
     * @return
     */
    public static String convertContent(Map<String, Object> objectMap, LinkedHashMap<String, String> codeMap, String separator) {
        StringBuffer content = new StringBuffer();
        String[] keys = codeMap.keySet().toArray(new String[codeMap.size()]);
        for (int i = 0; i < codeMap.size(); i++) {
            // Texts follow key order. zzclJm and zzclPpjy both set give "批评教育，诫勉", and no flag set
            // gives "".
            if ("1".equals(objectMap.get(keys[i]))) {
                String str = codeMap.get(keys[i]);
                content.append(content.length() == 0 ? "" : separator).append(str);
            }
        }
        return content.toString();
    }

    /**
     * Splits a comma-separated code list and joins the names with separator. An unknown code adds
     * an empty entry but still adds its separator, so "a,x" with only "a" known gives "名称，". null
     * or "" gives "".
     */
    public static String convertContentSplit(String codeArr, Map<String, String> codeMap, String separator) {
        StringBuffer content = new StringBuffer();
        if (StringUtils.isEmpty(codeArr)) return "";
        for (String code : codeArr.split(",")) {
            String str = StringUtils.defaultString(codeMap.get(code));
            content.append(content.length() == 0 ? "" : separator).append(str);
        }
        return content.toString();
    }

    @Override
    public Map<String, Object> dataExport(String userId, String t_dir, String dirPath, String dtcheckStart, String dtcheckEnd, String year) {
        Writer out = null;
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> result = new HashMap<String, Object>();
        String fileName = "查核处理情况数据包.oxx";
        // dirPath is joined directly to the file name, so it needs its own trailing separator.
        String xmlPath = t_dir + File.separator + dirPath + fileName;
        try {
            //创建文件夹
            FileUtils.mkPermittedDirs(t_dir + File.separator + dirPath);
            OutputFormat format = OutputFormat.createPrettyPrint();
            out = new OutputStreamWriter(new FileOutputStream(xmlPath), "UTF-8");
            format.setEncoding("UTF-8");
            XMLWriter writer = new XMLWriter(out, format);
            // When no row falls in the date range, the map from createDocument is returned. It
            // holds only count 0, with no success, path or filename. The entries finally adds go
            // into the other map, which is not returned.
            result = createDocument(dtcheckStart,dtcheckEnd);
            if (Integer.parseInt(result.get("count").toString()) == 0) {
                return result;
            }
            map.put("count", result.get("count"));
            // The dom4j document is written pretty-printed in UTF-8 through the writer opened
            // above.
            writer.write(result.get("document"));
            writer.flush();
            FileUtils.setPermissions(xmlPath);
        } catch (IOException | IllegalAccessException e) {
            e.printStackTrace();
            map.put("success", false);
        } finally {
            if (out != null) {
                try {
                    out.close();
                    // success, path and filename are set only after the stream closes without
                    // error. A failed close sets success false instead.
                    if (!map.containsKey("success")) {
                        map.put("success", true);
                        map.put("path", xmlPath);
                        map.put("filename", fileName);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    map.put("success", false);
                }
            }
        }
        return map;
    }

    @Override
    public CheckHandleImportDto importReceviceData(List<String> urlList) throws IllegalAccessException {
        CheckHandleImportDto dto = new CheckHandleImportDto();
        dto.setCheckHandleSituationList(new ArrayList<>());
        dto.setCheckHandleFileList(new ArrayList<>());
        dto.setRepeatList(new ArrayList<>());

        Document document;
        Element rootElement;
        List<Element> allEls;
        List<Element> list;

        for (int i = 0; i < urlList.size(); i++) {

            //只处理oxx格式的文件
            if (".oxx".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))) {

                //读取XML文档
                document = DomUtils.getXMLByFilePath(urlList.get(i));
                rootElement = document.getRootElement();
                //获取reports下所有子节点，即为head和report
                allEls = DomUtils.getChildElements(rootElement);
                for (Element element : allEls) {
                    //如果到了report节点,则自该处遍历所有子元素
                    if ("report".equals(element.getName())) {
                        //获取report下所有子节点
                        list = DomUtils.getChildElements(element);
                        //查看所有子节点数据
                        for (Element dataEls : list) {
                            //获取Report下的checkHandleSituation子节点
                            switch (dataEls.getName()) {
                                case "checkHandleSituation":
                                    //获取查核处理情况字段信息
                                    List<Element> basicInfoEl = DomUtils.getChildElements(dataEls);
                                    for (Element dataEl : basicInfoEl) {
                                        //将数据字段信息转为对象类的集合数据列表
                                        CheckHandleSituationPojo situationPojo = DomUtils.formatData(dataEl, new CheckHandleSituationPojo());
                                        Map<String, Object> queryParam = Maps.newHashMap();
                                        // A duplicate is any stored row with the same check date,
                                        // compared as yyyy-MM-dd text, and the same a0184. Every
                                        // match is added to repeatList, and the first match's
                                        // checkBasicinfoId is copied onto the imported row.
                                        // Imported rows are kept either way; handleData later
                                        // drops the ones the caller excludes.
                                        queryParam.put("checkDate", DateUtils.format(situationPojo.getCheckDate(), "yyyy-MM-dd"));
                                        queryParam.put("a0184", situationPojo.getA0184());
                                        List<CheckHandleSituationDto> list1 = checkHandleSituationMapper.getList(queryParam);

                                        //有重复数据的话，记录重复数据，并按第一条设置其关联id
                                        if (list1.size() > 0) {
                                            dto.getRepeatList().addAll(list1);
                                            situationPojo.setCheckBasicinfoId(list1.get(0).getCheckBasicinfoId());
                                        }
                                        dto.getCheckHandleSituationList().add(situationPojo);
                                    }
                            }

                        }
                    }
                }
            }
        }
        return dto;
    }

    @Override
    public void handleData(CheckHandleImportDto checkHandleImportDto, List<String> noHandleList) {
        Date date = new Date();
        //原主键和现主键之间的映射关系，方便校验关联
        Map<String, String> basicMap = new HashMap<>();
        List<String> noHandleIds = new ArrayList<>();
        //1.更换主键 2.设置创建人 3.设置创建时间
        List<CheckHandleSituationPojo> checkHandleSituationList = new ArrayList<>();
        for (CheckHandleSituationPojo pojo : checkHandleImportDto.getCheckHandleSituationList()) {
            if (noHandleList != null && noHandleList.contains(pojo.getA0184() + "|" + DateUtils.format(pojo.getCheckDate(), "yyyy-MM-dd"))) {
                noHandleIds.add(pojo.getId());
                continue;
            }
            //设置关联id
            String nid = GuidUtil.get();
            basicMap.put(pojo.getId(), nid);
            pojo.setId(nid);
            pojo.setCreateBy(AuthUtil.getUser().getUserId());
            pojo.setCreateDate(date);

            checkHandleSituationList.add(pojo);
        }
        checkHandleImportDto.setCheckHandleSituationList(checkHandleSituationList);

    }

    @Override
    public String getIdByBasicId(String basicId) {
        return checkHandleSituationMapper.getIdByBasicId(basicId);
    }

    public Map<String, Object> createDocument(String dtcheckStart, String dtcheckEnd) throws IllegalArgumentException, IllegalAccessException {
        System.gc();//请求JVM进行垃圾回收
        // The system version read here goes into the package head.
        String sysVersion = sysUserMapper.getSysVersionID().get("version").toString();
        Map<String, Object> map = new HashMap<>();
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        Element head = root.addElement("head");
        //添加主头信息
        HeadMsg headmsg = new HeadMsg();
        headmsg.setSysVersion(sysVersion);
        headmsg.setReportTime(new Date());
        headmsg.setFileCode("5");
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("dtcheckStart", dtcheckStart);
        queryParam.put("dtcheckEnd", dtcheckEnd);

        // Rows are chosen by check date between dtcheckStart and dtcheckEnd.
        List<CheckHandleSituationPojo> list = checkHandleSituationMapper.getListForExport(queryParam);
        //没有数据时直接返回
        if (list.size() == 0) {
            map.put("count", 0);
            return map;
        }
        List<CheckHandleSituationPojo> pojoList = new ArrayList<>();
        int count = 0;
        // pojoList holds just the current row when addAttributes runs and is cleared right after,
        // so each report element carries exactly one row. The row's attachment records are written
        // beside it in the same report.
        for (CheckHandleSituationPojo pojo : list) {
            pojoList.add(pojo);
            Map<String, Object> param = new HashMap<>();
            param.put("situationId", pojo.getId());
            Map<String, Object> foreignMap = getForeignData(param);
            //每条数据一个report节点
            Element report = root.addElement("report");
            Element situationEl = report.addElement("checkHandleSituation");
            DomUtils.addAttributes(situationEl, pojoList);
            pojoList.clear();
            writeForeignData(report, foreignMap);
            count++;
        }

        // The head element was added first, so it precedes every report in the document even
        // though its attributes are filled last.
        List<HeadMsg> head_list = new ArrayList<>();
        head_list.add(headmsg);
        DomUtils.addAttributes(head, head_list);
        map.put("document", document);
        map.put("count", count);
        return map;
    }

    public void writeForeignData(Element report, Map<String, Object> foreignMap) throws IllegalArgumentException, IllegalAccessException {
        // Every report gets exactly one checkHandleFile element. The cast trusts that
        // getForeignData stored a list of file records under this key.
        Element fileEl = report.addElement("checkHandleFile");
        DomUtils.addAttributes(fileEl, (List<CheckHandleFilePojo>) foreignMap.get("checkHandleFile_list"));
    }

    public Map<String, Object> getForeignData(Map<String, Object> param) {
        Map<String, Object> foreignDataMap = new HashMap<>();
        // Attachment records are selected by the situationId in param.
        List<CheckHandleFilePojo> checkHandleFile_list = checkHandleFileMapper.getList(param);
        foreignDataMap.put("checkHandleFile_list", checkHandleFile_list);
        return foreignDataMap;
    }

    private String checkAnnexPath() {
        String path;
        // With MySQL, attachments live in the JGBD folder under the configured upload directory;
        // otherwise a fixed path from SysConfig is used. getList deletes per-row folders under
        // this path.
        if (DatabaseType.MYSQL == SysConfig.databaseType) {
            path = paramsConfig.getUploadFiles() + File.separator + "JGBD";
        } else {
            path = SysConfig.PATH_CHECK_ANNEX;
        }
        return path;
    }
}
