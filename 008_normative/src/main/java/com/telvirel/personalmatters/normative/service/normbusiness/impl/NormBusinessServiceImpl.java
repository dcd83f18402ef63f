/*
 * Builds and moves the records of a yearly report on enterprises that a person or their relatives
 * run or invest in. Candidate rows come from two places: earlier report data
 * (getReportBusinessList) and risk-control check results (getSearchBusinessList), which are turned
 * into prose with tax details by getAuditNineFkForTaxWord, addFbTaxConditionToWord and
 * createTaxText. The first handleData overload turns the submitted rows into an unsaved set of
 * linked records under fresh ids; the second gives fresh ids to an existing set and keeps its
 * cross-references. dataExport writes all reported records of a year to an XML package through
 * createDocument, and importReceviceData reads such packages back into flat lists. All state lives
 * behind the injected mappers and services; the methods write no fields of this class.
 */
package com.telvirel.personalmatters.normative.service.normbusiness.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxConditionDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxWordDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckFbTaxConditionMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.CheckBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckTaxService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessBasicinfoDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSituationDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSpouseDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSynchronousDataDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessBasicinfoMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessInfoMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessSituationMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessSpouseMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessBasicinfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessInfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSituationPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSpousePojo;
import com.telvirel.personalmatters.normative.service.normbusiness.NormBusinessService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean. Its fields are injected collaborators that the methods only read, so each
 * call works on its own local maps and lists.
 */
@Service
public class NormBusinessServiceImpl implements NormBusinessService {
    /**
     * 创建logger对象
     */
    private static final Logger log = LoggerFactory.getLogger(NormBusinessServiceImpl.class);

    /**
     * Used here only to read the system version string that goes into the export header.
     */
    @Autowired
    private SysUserMapper sysUserMapper;
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    /**
     * Supplies the risk-control business rows and the per-person check data used when building
     * text from check results.
     */
    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;
    /**
     * Serves the report list, the business rows of a report, the person's check batches and the
     * batch-id lookups by check type.
     */
    @Autowired
    private NormBusinessSituationMapper normBusinessSituationMapper;
    /**
     * Almost every public method reaches this mapper's getList. The filters it gets here are
     * dataState, normalYear, a single encrypted a0184, an idCards list, year and revisesFlag.
     */
    @Autowired
    private NormBusinessBasicinfoMapper normBusinessBasicinfoMapper;
    @Autowired
    private NormBusinessSpouseMapper normBusinessSpouseMapper;
    @Autowired
    private NormBusinessInfoMapper normBusinessInfoMapper;
    /**
     * Gives the tax-check records of a batch as a map whose keys hold one or more identifiers
     * joined by "&&".
     */
    @Autowired
    private CheckTaxService checkTaxService;
    /**
     * Loads the tax condition rows (sales regions, goods, dealings with state organs, top trade
     * partners) of one tax-check record.
     */
    @Autowired
    private CheckFbTaxConditionMapper checkFbTaxConditionMapper;
    /**
     * 根据条件查询名单信息
     */
    @Override
    public List<NormBusinessSituationDto> getReportBusinessList(Map<String, Object> param) {
        // Works on a copy so that the removals and puts below never change the caller's map; param
        // itself is still read later for "synchronous" and "year".
        Map<String, Object> map = new HashMap<>();
        //设置参数
        map.putAll(param);
        // When one report is named by basicId, the year filter is dropped. Otherwise addParam adds
        // the job-level and rank code lists that restrict which reports are listed.
        if(map.get("basicId") != null){
            map.remove("year");
        }else {
            addParam(map);
        }
        List<NormBusinessSituationDto> reportBusinessList = new ArrayList<>();
        // Each returned item is one person's report; its id is then used as basicId to fetch that
        // report's business rows one report at a time.
        List<IBasicinfoDto> reportList = normBusinessSituationMapper.getReportList(map);
        if(CollectionUtil.isNotEmpty(reportList)){
            // The year is removed before the per-report queries, so those queries are filtered by
            // basicId alone.
            map.remove("year");
            for (IBasicinfoDto iBasicinfoDto : reportList){
                // The same working map is reused, so each pass overwrites basicId and keeps every
                // other filter.
                map.put("basicId", iBasicinfoDto.getId());
                List<NormBusinessSituationDto> businessList = normBusinessSituationMapper.getReportBusinessList(map);
                if(CollectionUtil.isNotEmpty(businessList)){
                    reportBusinessList.addAll(businessList);
                }
            }
        }

        // Nothing was found, so the reported-record filter below would have nothing to act on.
        if(CollectionUtil.isEmpty(reportBusinessList)){
            return reportBusinessList;
        }
        Map<String, Object> queryParam = new HashMap<>();
        // A "synchronous" value of "1" adds revisesFlag to the lookup of existing records. Any
        // other value, or no key at all, leaves it out.
        if(param.containsKey("synchronous") && "1".equals(param.get("synchronous"))){//修报或数据同步
            queryParam.put("revisesFlag", "1");
        }
        // The year comes from the caller's original map, because the working map may no longer
        // hold it.
        queryParam.put("year", param.get("year"));
        List<NormBusinessBasicinfoDto> list = normBusinessBasicinfoMapper.getList(queryParam);
        // No existing record for the year means no row needs to be filtered out.
        if(list.size() == 0){
            return reportBusinessList;
        }
        // Rows whose basicIdCard matches the a0184 of an existing record are dropped. For example,
        // if the existing records hold cards X and Y and the rows carry X, Z and X, only the Z row
        // is returned. The match uses List.contains, so each row costs a linear scan.
        List<String> idCards = new ArrayList<>();
        list.forEach(e -> idCards.add(e.getA0184()));
        List<NormBusinessSituationDto> resultBusinessList = new ArrayList<>();
        for(NormBusinessSituationDto dto : reportBusinessList){
            if(idCards.contains(dto.getBasicIdCard())){
                continue;
            }
            resultBusinessList.add(dto);
        }
        return resultBusinessList;
    }

    /**
     * 查询搜索出来的名单信息
     *
     * @param basicId 基础信息ID
     * @param param 查询条件Map
     * @return {@link List}<{@link NormBusinessSituationDto}>
     */
    @Override
    public List<NormBusinessSituationDto> getSearchBusinessList(String basicId, Map<String,Object> param) {
        // Copies the caller's filters, then pins them to this report's basicId.
        Map<String, Object> queryParam = new HashMap<>(param);
        queryParam.put("basicId", basicId);
        // Each map is one check batch of the person, with its "id" and its "checkType".
        List<Map<String,String>> list = normBusinessSituationMapper.getCheckBasicListByBasicId(queryParam);
        if(list == null || list.size() == 0){
            return new ArrayList<>();
        }
        List<NormBusinessSituationDto> resultNormList = new ArrayList<>();
        for(Map<String,String> map: list){
            Map<String,Object> paramMap = new HashMap<>();
            paramMap.put("basicId", map.get("id"));
            paramMap.put("checkType", map.get("checkType"));
            // A checkType of "0" reads from t_check_name_list. Any other value, null included,
            // reads from t_check_name_list_key.
            if("0".equals(map.get("checkType"))){
                paramMap.put("tableName", "t_check_name_list");
            }else {
                paramMap.put("tableName", "t_check_name_list_key");
            }
            // Each batch appends its generated rows to the same result list. basicId stays the
            // report person's id, while paramMap carries the id of the check row.
            getAuditNineFkForTaxWord(basicId, resultNormList, paramMap);
        }
        return resultNormList;
    }

    @Override
    public List<NormBusinessSpousePojo> getSpouseList(String basicId) {
        List<NormBusinessSpousePojo> spouseList = normBusinessSpouseMapper.getReportList(basicId);
        return spouseList;
    }

    /**
     * 根据填报信息生成同步数据，不保存
     *
     * @param value 同步数据
     * @param year 填报年度
     */
    @Override
    public NormBusinessSynchronousDataDto handleData(String userId, String basicId, List<NormBusinessSituationDto> value, Integer year) {
        // Collects the ids of records to delete; this method only reports them in the result and
        // deletes nothing itself.
        List<String> removeNormIds = new ArrayList<>();
        //获取当前时间
        Date now = new Date();
        //获取对应的基本信息对象
        IBasicinfoPojo iBasicinfoPojo = iBasicinfoMapper.getById(basicId);
        //查询该人员本年度未报告的数据，待移除
        Map<String, Object> queryParam = new HashMap<>();
        // Unreported records (dataState "0") of the same person for the same year are marked for
        // removal, so the new set replaces them. The id card is encrypted here before the query.
        queryParam.put("dataState", "0");
        queryParam.put("a0184", AesUtil.encrypt(iBasicinfoPojo.getA0184()));
        queryParam.put("normalYear", year);
        List<NormBusinessBasicinfoDto> list1 = normBusinessBasicinfoMapper.getList(queryParam);
        if(list1.size() > 0){
            for(NormBusinessBasicinfoDto pojo : list1){
                removeNormIds.add(pojo.getId());
            }
        }

        //设置基本信息
        String nbid = GuidUtil.get();
        NormBusinessBasicinfoPojo normBusinessBasicinfoPojo = new NormBusinessBasicinfoPojo();
        normBusinessBasicinfoPojo.setSecurityClass(iBasicinfoPojo.getSecurityClass());
        normBusinessBasicinfoPojo.setId(nbid);//基本信息ID
        normBusinessBasicinfoPojo.setA0184(iBasicinfoPojo.getA0184());//公民身份证号
        normBusinessBasicinfoPojo.setA0101(iBasicinfoPojo.getA0101());//姓名

        // A birth month is only derived from an 18-character, all-digit card. Characters 6–9 give
        // the year and 10–11 give the month, so a card whose positions 6–11 read "198507" yields
        // "1985-07". Any other card leaves birth unset.
        if(iBasicinfoPojo.getA0184().length() == 18 && isInteger(iBasicinfoPojo.getA0184())){
            String s = iBasicinfoPojo.getA0184().substring(6, 10) + "-" + iBasicinfoPojo.getA0184().substring(10, 12);
            normBusinessBasicinfoPojo.setBirth(s);//出生年月（yyyy-MM）
        }
        normBusinessBasicinfoPojo.setA0104(iBasicinfoPojo.getA0104());//性别
        //工作单位信息，将逗号都转换成中文逗号
        if(StringUtils.isNotEmpty(iBasicinfoPojo.getWorkUnit())){
            normBusinessBasicinfoPojo.setWorkUnit(iBasicinfoPojo.getWorkUnit().replace(",", "，"));
        }
        //职务信息，将逗号都转换成中文逗号
        if(StringUtils.isNotEmpty(iBasicinfoPojo.getA0192())){
            normBusinessBasicinfoPojo.setPosition(iBasicinfoPojo.getA0192().replace(",", "，"));
        }
        normBusinessBasicinfoPojo.setA0501B(iBasicinfoPojo.getA0501B());//职务层次
        normBusinessBasicinfoPojo.setUnitType(iBasicinfoPojo.getUnitType());//行政级别
        normBusinessBasicinfoPojo.setCreateBy(userId);//创建人
        normBusinessBasicinfoPojo.setCreateDate(now);//创建时间
        normBusinessBasicinfoPojo.setDataState("0");//数据状态,0、未报告，1、已报告
        normBusinessBasicinfoPojo.setRank(iBasicinfoPojo.getRank());//公务员职级
        normBusinessBasicinfoPojo.setNormalYear(year);//填报年度

        //处理配偶、子女信息
        List<NormBusinessSpousePojo> spouseList = new ArrayList<>();
        // The relatives are read fresh from the report and then re-keyed in place. The objects
        // returned by the mapper become the new rows.
        spouseList = normBusinessSpouseMapper.getReportList(basicId);
        // A first pass maps every old relative id to a new one before any row is changed. This
        // lets the second pass translate mateId, which may point to any row in the list. A mateId
        // not found among these rows becomes null.
        Map<String, String> spouseIdsMap = new HashMap<>();
        for(NormBusinessSpousePojo dto : spouseList){
            String npid = GuidUtil.get();
            spouseIdsMap.put(dto.getId(), npid);
        }
        Map<String,String> spouseMap = new HashMap<>();
        for(NormBusinessSpousePojo dto : spouseList){
            String s = spouseIdsMap.get(dto.getId());
            dto.setId(s);
            dto.setMateId(spouseIdsMap.get(dto.getMateId()));
            dto.setBasicinfoId(nbid);
            dto.setCreateBy(userId);
            dto.setCreateDate(now);
            // The value has the form "units%TKSC%positions", each side comma-separated.
            // "A,B%TKSC%X,Y" splits into [A,B] and [X,Y] and becomes "AX，BY" once the trailing
            // full-width comma is cut. "%TKSC%X" splits into ["", "X"] and becomes "X".
            if(StringUtils.isNotEmpty(dto.getWorkUnitPosition()) && !"%TKSC%".equals(dto.getWorkUnitPosition())){
                //单位与职务以%TKSC%隔开，各自以逗号隔开
                String[] split = dto.getWorkUnitPosition().split("%TKSC%");
                if(split.length == 2){
                    String[] unit = split[0].split(",");
                    String[] pos = split[1].split(",");
                    // If the unit and position counts differ, the marker stays in the text and
                    // only commas and "|" are rewritten. For example, "A,B%TKSC%X" becomes
                    // "A，B%TKSC%X".
                    if(unit.length == pos.length){
                        String str = "";
                        for(int i = 0; i <unit.length; i++){
                            str += unit[i] + pos[i] + "，";
                        }
                        dto.setWorkUnitPosition(str.substring(0, str.length()-1));
                    }else {
                        dto.setWorkUnitPosition(dto.getWorkUnitPosition().replace(",", "，").replace("|", ""));
                    }
                }else {
                    dto.setWorkUnitPosition(dto.getWorkUnitPosition().replace(",", "，"));
                }
            }else if(StringUtils.isNotEmpty(dto.getWorkUnitPosition()) && "%TKSC%".equals(dto.getWorkUnitPosition())){
                dto.setWorkUnitPosition("");
            }
            // Keyed by relation label plus name, for example "妻子" followed by the name. This
            // matches the key built from each submitted row below. If two relatives share the same
            // key, the later one wins.
            spouseMap.put(getRelation(dto.getRelation()) + dto.getName(), dto.getId());
        }

        //处理经商办企业信息
        List<NormBusinessInfoPojo> infoList = new ArrayList<>();
        List<NormBusinessSituationPojo> situationList = new ArrayList<>();
        for(NormBusinessSituationDto situationDto : value){
            //经商办企业信息
            String infoId = GuidUtil.get();
            NormBusinessInfoPojo normBusinessInfoPojo = new NormBusinessInfoPojo();
            normBusinessInfoPojo.setId(infoId);
            normBusinessInfoPojo.setBasicinfoId(nbid);
            // Translates the row's relation code to its label on the caller's own object, so the
            // lookup key matches spouseMap. A value that is already a label comes back unchanged
            // from getRelation.
            situationDto.setRelation(getRelation(situationDto.getRelation()));
            // A row whose relative is not among the report's relatives gets the literal spouse id
            // "11", which getRelation labels 其他人员. The typed name is then kept in spouseOtherName.
            if(spouseMap.containsKey(situationDto.getRelation() + situationDto.getSpouseName())){
                normBusinessInfoPojo.setSpouseId(spouseMap.get(situationDto.getRelation() + situationDto.getSpouseName()));
            }else {
                normBusinessInfoPojo.setSpouseId("11");
                normBusinessInfoPojo.setSpouseOtherName(situationDto.getSpouseName());
            }
            normBusinessInfoPojo.setBusinessName(situationDto.getBusinessName());
            normBusinessInfoPojo.setCreditCode(situationDto.getCreditCode());
            normBusinessInfoPojo.setCreateBy(userId);
            normBusinessInfoPojo.setCreateDate(now);
            infoList.add(normBusinessInfoPojo);

            //经商办企业情况信息
            NormBusinessSituationPojo normBusinessSituationPojo = new NormBusinessSituationPojo();
            normBusinessSituationPojo.setId(GuidUtil.get());
            normBusinessSituationPojo.setBasicinfoId(nbid);
            if(spouseMap.containsKey(situationDto.getRelation() + situationDto.getSpouseName())){
                normBusinessSituationPojo.setSpouseId(spouseMap.get(situationDto.getRelation() + situationDto.getSpouseName()));
            }else {
                normBusinessSituationPojo.setSpouseId("11");
            }
            normBusinessSituationPojo.setSpouseName(situationDto.getSpouseName());
            normBusinessSituationPojo.setInfoId(infoId);
            normBusinessSituationPojo.setBusinessName(situationDto.getBusinessName());
            normBusinessSituationPojo.setReceivedCapital(situationDto.getReceivedCapital());
            normBusinessSituationPojo.setRegisterCapital(situationDto.getRegisterCapital());
            normBusinessSituationPojo.setPersonalCapital(situationDto.getPersonalCapital());
            normBusinessSituationPojo.setChangeDate(situationDto.getChangeDate());
            normBusinessSituationPojo.setPosition(situationDto.getPosition());
            normBusinessSituationPojo.setPositionDate(situationDto.getPositionDate());
            // This value is a default only. Both branches below set checkSituation again.
            normBusinessSituationPojo.setCheckSituation(situationDto.getCheckSituation());
            // Rows from risk control keep the check text they already carry. When proportion is
            // missing it is derived: a registered capital of 200 with a personal capital of 50
            // gives 25.0.
            if("FK".equals(situationDto.getDataSource())){//数据来源为风控
                    normBusinessSituationPojo.setCheckSituation(situationDto.getCheckSituation());
                    //出资比例为空时，按注册资本和个人出资额计算
                    if(situationDto.getProportion() == null){
                        normBusinessSituationPojo.setProportion(calculateProportion(situationDto.getRegisterCapital(), situationDto.getPersonalCapital())); //出资比例
                    }else {
                        normBusinessSituationPojo.setProportion(situationDto.getProportion());
                    }
            }else {//手动填入的情况
                normBusinessSituationPojo.setCheckSituation(getAuditNineTbForTaxWord(situationDto, false));
                normBusinessSituationPojo.setProportion(situationDto.getProportion());
            }
            normBusinessSituationPojo.setDataSource(situationDto.getDataSource());
            // A blank per-row unit, post, level or rank falls back to the person's values copied
            // above.
            normBusinessSituationPojo.setWorkUnit(StringUtils.isBlank(situationDto.getWorkUnit())?normBusinessBasicinfoPojo.getWorkUnit():situationDto.getWorkUnit());
            normBusinessSituationPojo.setA0192(StringUtils.isBlank(situationDto.getA0192())?normBusinessBasicinfoPojo.getPosition():situationDto.getA0192());
            normBusinessSituationPojo.setA0501B(StringUtils.isBlank(situationDto.getA0501B())?normBusinessBasicinfoPojo.getA0501B():situationDto.getA0501B());
            normBusinessSituationPojo.setRank(StringUtils.isBlank(situationDto.getRank())?normBusinessBasicinfoPojo.getRank():situationDto.getRank());
            normBusinessSituationPojo.setCreateBy(userId);
            normBusinessSituationPojo.setCreateDate(now);
            situationList.add(normBusinessSituationPojo);
        }
        // The result carries exactly one basic record, plus every relative, info and situation row
        // and the ids to remove. Nothing is saved here.
        NormBusinessSynchronousDataDto synchronousDataDto = new NormBusinessSynchronousDataDto();
        List<NormBusinessBasicinfoPojo> list = new ArrayList<>();
        list.add(normBusinessBasicinfoPojo);
        synchronousDataDto.setBasicinfoList(list);
        synchronousDataDto.setInfoList(infoList);
        synchronousDataDto.setSituationList(situationList);
        synchronousDataDto.setSpouseList(spouseList);
        synchronousDataDto.setRemoveNormIds(removeNormIds);
        return synchronousDataDto;
    }

    /**
     * 生成id相关的数据，生成相关的经商办企业基本数据，不保存
     *
     * @param basicinfoList 基本集合
     * @param spouseList 配偶集合
     * @param infoList 企业集合
     * @param situationList 企业情况集合
     * @return {@link NormBusinessSynchronousDataDto}
     */
    @Override
    public NormBusinessSynchronousDataDto handleData(List<NormBusinessBasicinfoPojo> basicinfoList,
                                                     List<NormBusinessSpousePojo> spouseList, List<NormBusinessInfoPojo> infoList, List<NormBusinessSituationPojo> situationList) {
        // ----------------修改相关id并返回处理后的数据------------
        Map <String, String> basicMap = new HashMap<>();
        // Three old-to-new id maps are built in dependency order. Basic records come first because
        // every other list points to them, and relatives and info rows come next because situation
        // rows point to both.
        Map <String, String> spouseMap = new HashMap<>();
        Map <String, String> infoMap = new HashMap<>();
        for(NormBusinessBasicinfoPojo pojo: basicinfoList){
            String nid = GuidUtil.get();
            basicMap.put(pojo.getId(), nid);
            pojo.setId(nid);
            // A blank security class is filled with SecurityUtil's default.
            if(StringUtils.isBlank(pojo.getSecurityClass())){
                pojo.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
            }
        }
        for(NormBusinessSpousePojo pojo: spouseList){
            String nid = GuidUtil.get();
            spouseMap.put(pojo.getId(), nid);
            pojo.setId(nid);
            // A basicinfoId that names no record in basicinfoList becomes null.
            pojo.setBasicinfoId(basicMap.get(pojo.getBasicinfoId()));
        }
        for(NormBusinessInfoPojo pojo: infoList){
            String nid = GuidUtil.get();
            infoMap.put(pojo.getId(), nid);
            pojo.setId(nid);
            pojo.setBasicinfoId(basicMap.get(pojo.getBasicinfoId()));
            // The "11" marker for an unlisted relative is kept as it is; any other spouse id is
            // mapped to the relative's new id, or null if unknown.
            if(!"11".equals(pojo.getSpouseId())){
                pojo.setSpouseId(spouseMap.get(pojo.getSpouseId()));
            }
        }

        // Situation ids go into no map, because no other list in this set refers to them.
        for(NormBusinessSituationPojo pojo: situationList){
            String nid = GuidUtil.get();
            pojo.setId(nid);
            pojo.setBasicinfoId(basicMap.get(pojo.getBasicinfoId()));
            if(!"11".equals(pojo.getSpouseId())){
                pojo.setSpouseId(spouseMap.get(pojo.getSpouseId()));
            }
            pojo.setInfoId(infoMap.get(pojo.getInfoId()));
        }
        NormBusinessSynchronousDataDto result = new NormBusinessSynchronousDataDto();
        result.setBasicinfoList(basicinfoList);
        result.setInfoList(infoList);
        result.setSituationList(situationList);
        result.setSpouseList(spouseList);
        return result;
    }

    /**
     * 出资比例,BigDecimal，防止无限循环小数
     *
     * @param registerCapital
     * @param personalCapital
     * @return java.lang.Double
     **/
    private Double calculateProportion(Double registerCapital, Double personalCapital) {
        // A missing capital on either side gives null instead of a ratio, and the caller stores
        // that as is.
        if (registerCapital != null && personalCapital != null) {
            try {
                BigDecimal a = new BigDecimal(registerCapital);
                BigDecimal b = new BigDecimal(personalCapital);
                // A zero registered capital returns 0.0 without dividing. BigDecimal.divide would
                // throw on a zero divisor.
                if (a.compareTo(BigDecimal.ZERO) == 0) {
                    return 0.0;
                } else {
                    //100*b/a
                    return b.divide(a,4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().doubleValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return 0.0;
            }
        } else {
            return null;
        }
    }

    /**
     * 数据导出
     *
     * @param userId 用户id
     * @param t_dir 临时文件夹
     * @param dirPath 临时文件夹路径
     * @param year 申报年份
     * @return Map<String, Object> 导出信息
     **/
    @Override
    public Map<String, Object> dataExport(String userId, String t_dir, String dirPath, Integer year) throws UnsupportedEncodingException {
        Writer out = null;
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> result = new HashMap<>();
        // No separator is added between dirPath and the file name, so dirPath must end with one.
        String fileName = "规范经商办企业情况导出数据包.oxx";
        String xmlPath = t_dir + File.separator + dirPath + fileName;
        String idCardsPath = t_dir + File.separator + dirPath + "idCards.dat";
        try {
            FileUtils.mkPermittedDirs(t_dir + File.separator + dirPath);
            OutputFormat format = OutputFormat.createPrettyPrint();
            // The output file is opened before the document is built, so it exists on disk even
            // when there is nothing to export.
            out = new OutputStreamWriter(new FileOutputStream(xmlPath), "UTF-8");
            format.setEncoding("UTF-8");
            XMLWriter writer = new XMLWriter(out, format);

            // Type "4" is written into the header as the file code.
            result = createDocument(year, "4");
            // With no reported records this returns createDocument's map, which holds only count 0
            // and no success, path or filename keys. The finally block still closes the writer.
            if(Integer.parseInt(result.get("count").toString()) == 0)
                return result;
            map.put("count", result.get("count"));
            writer.write(result.get("document"));
            writer.flush();
            FileUtils.setPermissions(xmlPath);

            // The side file starts with the year on its first line, followed by one id card per
            // line in the same order as the report elements.
            List<String> idCards = (List<String>) result.get("idCards");
            idCards.add(0, year + "");
            FileUtils.writeLines(new File(idCardsPath), idCards);
            FileUtils.setPermissions(idCardsPath);
        } catch (IOException | IllegalAccessException e) {
            e.printStackTrace();
            map.put("success", false);
        }finally {
            // Success and the paths are added only when the writer was opened, closed cleanly and
            // no earlier failure was recorded.
            if (null != out) {
                try {
                    out.close();
                    if (!map.containsKey("success")) {
                        map.put("success", true);
                        map.put("path", xmlPath);
                        map.put("idCardsPath", idCardsPath);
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

    /**
     * 查询相同身份证已报告的数据集合
     *
     * @param idCards 身份证集合
     * @param year 年份
     * @return {@link List}<{@link NormBusinessBasicinfoDto}>
     */
    @Override
    public List<NormBusinessBasicinfoDto> getRepeatList(List<String> idCards, String year) {
        Map<String, Object> queryParam = new HashMap<>();
        // Only reported records (dataState "1") of the given year are matched, with the id cards
        // encrypted as a list.
        queryParam.put("dataState", "1");
        queryParam.put("normalYear", year);
        queryParam.put("idCards", AesUtil.encrypt(idCards));
        return normBusinessBasicinfoMapper.getList(queryParam);
    }

    /**
     * 导入接收数据
     *
     * @param urlList 文件集合
     * @param idCards 身份证集合
     * @param coverList 覆盖目标
     * @param cover 是否覆盖
     * @return {@link NormBusinessSynchronousDataDto}
     */
    @Override
    public NormBusinessSynchronousDataDto importReceviceData(List<String> urlList, List<String> idCards, List<String> coverList, String cover, String year) throws Exception {
        // Like handleData, this only lists ids for removal. The caller decides what to delete.
        List<String> removeNormIds = new ArrayList<>();
        //查询这些人员本年度未报告的数据，待移除
        Map<String, Object> queryParam = new HashMap<>();
        // Unreported records of every incoming person for the year are always replaced by the
        // import.
        queryParam.put("dataState", "0");
        queryParam.put("idCards", AesUtil.encrypt(idCards));
        queryParam.put("normalYear", year);
        List<NormBusinessBasicinfoDto> list1 = normBusinessBasicinfoMapper.getList(queryParam);
        if(list1.size() > 0){
            for(NormBusinessBasicinfoDto pojo : list1){
                removeNormIds.add(pojo.getId());
            }
        }

        // With cover "1", the reported records of the people in coverList are replaced as well.
        // With any other value they stay, and the parsing below skips those people only when cover
        // is "0".
        if("1".equals(cover)){//选择覆盖重复数据
            //这里只有根据覆盖的目标来覆盖数据
            Map<String, Object> queryParam1 = new HashMap<>();
            queryParam1.put("dataState", "1");
            queryParam1.put("idCards", coverList);
            queryParam1.put("normalYear", year);
            List<NormBusinessBasicinfoDto> list2 = normBusinessBasicinfoMapper.getList(queryParam1);
            if(list2.size() > 0){
                for(NormBusinessBasicinfoDto pojo : list2){
                    removeNormIds.add(pojo.getId());
                }
            }
        }
        List<NormBusinessBasicinfoPojo> normBusinessBasicinfo_list = new ArrayList<>();
        List<NormBusinessSpousePojo> normBusinessSpouse_list = new ArrayList<>();
        List<NormBusinessInfoPojo> normBusinessInfo_list = new ArrayList<>();
        List<NormBusinessSituationPojo> normBusinessSituation_list = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            // Only files ending in ".oxx" are read, matching the name dataExport writes, and the
            // check is case-sensitive. A path with no "." makes lastIndexOf return -1, and the
            // substring call then throws.
            if(!".oxx".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))){ //后缀名不支持
                continue;
            }else { //导入规范经商方式xml
                Document document = DomUtils.getXMLByFilePath(urlList.get(i));
                Element rootElement = document.getRootElement();
                Element head = rootElement.element("head");
                // 获取该xml文件的头文件数据
                Element headData = DomUtils.getChildElement(head, "data");
                HeadMsg headm = (HeadMsg) DomUtils.formatData(headData, new HeadMsg());
                // Each file's header replaces the year argument, so the year returned is that of
                // the last ".oxx" file read. The removal queries above already used the year that
                // was passed in.
                year = headm.getYear();
                List<Element> allEls = DomUtils.getChildElements(rootElement);
                for (Element element : allEls) {
                    // Only "report" children of the root are read, so the head element is skipped
                    // here.
                    if ("report".equals(element.getName())) {
                        //读取基本信息及子表信息
                        List<Element> list = DomUtils.getChildElements(element);
                        // Element names must match those written by createDocument and
                        // writeForeignData. Sections with other names fall to the default and are
                        // ignored.
                        reportData: for (Element dataEls : list) {
                            switch (dataEls.getName()){
                                case "normBusinessBasicinfo":
                                    List<Element> basicInfoEl = DomUtils.getChildElements(dataEls);
                                    for(Element dataEl : basicInfoEl){
                                        // 规范经商办企业基本信息
                                        NormBusinessBasicinfoPojo basicInfo = (NormBusinessBasicinfoPojo) DomUtils.formatData(dataEl, new NormBusinessBasicinfoPojo());
                                        // With cover "0", a person listed in coverList is not
                                        // imported as a basic record. Since each exported report
                                        // writes its one basic record first, the break skips the
                                        // rest of that report, so rows from its other sections
                                        // are not collected either.
                                        if("0".equals(cover) && coverList.contains(basicInfo.getA0184())) {//选择保留已报名单
                                            break reportData;
                                        }
                                        normBusinessBasicinfo_list.add(basicInfo);
                                    }
                                    break;
                                case "normBusinessSpouse":
                                    List<Element> spouseEl = DomUtils.getChildElements(dataEls);
                                    for(Element dataEl : spouseEl){
                                        // 规范经商配偶子女信息
                                        NormBusinessSpouseDto spouse = (NormBusinessSpouseDto) DomUtils.formatData(dataEl, new NormBusinessSpouseDto());
                                        NormBusinessSpousePojo spousePojo = new NormBusinessSpousePojo();
                                        BeanUtils.copyProperties(spouse, spousePojo);
                                        normBusinessSpouse_list.add(spousePojo);
                                    }
                                    break;
                                case "normBusinessInfo":
                                    List<Element> infoEl = DomUtils.getChildElements(dataEls);
                                    for(Element dataEl : infoEl){
                                        // 规范经商办企业信息
                                        NormBusinessInfoPojo info = (NormBusinessInfoPojo) DomUtils.formatData(dataEl, new NormBusinessInfoPojo());
                                        normBusinessInfo_list.add(info);
                                    }
                                    break;
                                case "normBusinessSituation":
                                    List<Element> situationEl = DomUtils.getChildElements(dataEls);
                                    for(Element dataEl : situationEl){
                                        // 规范经商办企业情况信息
                                        NormBusinessSituationPojo situation = (NormBusinessSituationPojo) DomUtils.formatData(dataEl, new NormBusinessSituationPojo());
                                        // Ids inside the files are kept as they are, and rows from
                                        // every file are merged into flat lists. The four-list
                                        // handleData overload can later give them fresh ids
                                        // without breaking links.
                                        normBusinessSituation_list.add(situation);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        }
        NormBusinessSynchronousDataDto synchronousDataDto = new NormBusinessSynchronousDataDto();
        synchronousDataDto.setBasicinfoList(normBusinessBasicinfo_list);
        synchronousDataDto.setInfoList(normBusinessInfo_list);
        synchronousDataDto.setSituationList(normBusinessSituation_list);
        synchronousDataDto.setSpouseList(normBusinessSpouse_list);
        synchronousDataDto.setRemoveNormIds(removeNormIds);
        synchronousDataDto.setYear(year);
        return synchronousDataDto;
    }

    public NormBusinessSynchronousDataDto dataReception(List<String> urlList) throws Exception {
        return null;
    }

    /**
     * 根据基础信息Id和年份查询已填报的数量
     *
     * @param basicId 基础信息Id
     * @param year 年份
     * @return int
     */
    @Override
    public int countReportByBasicId(String basicId, String year) {
        // Passes basicId and year through to the mapper's count query.
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("basicId", basicId);
        queryParam.put("year", year);
        return normBusinessBasicinfoMapper.countReportByBasicId(queryParam);
    }

    /**
     * 导出组装xml的方法
     *
     * @param year 导出的年份
     * @param type 导出的类型
     * @return 包含document、idCards、count的Map
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     **/
    public Map<String, Object> createDocument(Integer year, String type) throws IllegalArgumentException, IllegalAccessException {
        System.gc();
        // The version comes from the "version" entry of the map returned by the mapper.
        String sysVersion = sysUserMapper.getSysVersionID().get("version").toString();
        Map<String, Object> map = new HashMap<>();
        Document document = DocumentHelper.createDocument();
        // The document has the shape reports > head, then one report per person. Each report holds
        // normBusinessBasicinfo, normBusinessSpouse, normBusinessInfo and normBusinessSituation.
        Element root = document.addElement("reports"); // 根节点
        Element head = root.addElement("head"); // 头文件
        // 封装头部信息
        HeadMsg headmsg = new HeadMsg();
        headmsg.setSysVersion(sysVersion);
        headmsg.setReportTime(new Date());
        headmsg.setYear(year.toString());
        headmsg.setFileCode(type);

        //根据填报年度查询所有已报告的信息集合
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("dataState", "1");
        queryParam.put("normalYear", year);
        // Only reported records (dataState "1") of the year are exported.
        List<NormBusinessBasicinfoDto> list = normBusinessBasicinfoMapper.getList(queryParam);
        // With no records the returned map holds only a count of 0; dataExport checks for this.
        if(list.size() == 0){
            map.put("count", 0);
            return map;
        }
        List<String> idCards = new ArrayList<>();
        List<NormBusinessBasicinfoPojo> pojoList = new ArrayList<>();
        int count = 0;
        // pojoList is reused as a one-element list: filled, written, then cleared. Each
        // normBusinessBasicinfo element therefore holds exactly one record.
        for(NormBusinessBasicinfoDto dto : list){
            NormBusinessBasicinfoPojo pojo = new NormBusinessBasicinfoPojo();
            BeanUtils.copyProperties(dto, pojo);
            pojoList.add(pojo);
            // Id cards are collected in export order; dataExport writes them to the side file.
            idCards.add(pojo.getA0184());

            Map<String, Object> param = new HashMap<>();
            param.put("basicinfoId", dto.getId());
            // Relatives, info and situation rows are fetched by this record's id.
            Map<String, Object> foreignMap = getForeignData(param);
            Element report = root.addElement("report"); // 每一组人员信息
            Element basicInfo = report.addElement("normBusinessBasicinfo"); // 规范经商办企业基本信息
            DomUtils.addAttributes(basicInfo, pojoList);
            pojoList.clear();
            writeForeignData(report, foreignMap);//写入其他信息
            count++;
        }
        List<HeadMsg> head_list = new ArrayList<>();
        head_list.add(headmsg);
        // The head element was added to root first, so it stays the first child even though its
        // attributes are written after the loop.
        DomUtils.addAttributes(head, head_list);
        map.put("document", document);
        map.put("idCards", idCards);
        map.put("count", count);
        return map;
    }

    /**
     * 写入其它数据，Element标签
     * @param report
     * @param foreignMap
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public void writeForeignData(Element report, Map<String, Object> foreignMap) throws IllegalArgumentException, IllegalAccessException{
        // Writes the three child sections in the fixed order that the import switch expects by
        // name. Each list comes from getForeignData under the matching key.
        Element marriage = report.addElement("normBusinessSpouse"); // 规范经商办企业配偶子女基本信息
        DomUtils.addAttributes(marriage, (List) foreignMap.get("normBusinessSpouse_list"));

        Element spouse = report.addElement("normBusinessInfo"); // 规范经商办企业信息
        DomUtils.addAttributes(spouse, (List) foreignMap.get("normBusinessInfo_list"));

        Element passportNo = report.addElement("normBusinessSituation"); // 规范经商办企业情况
        DomUtils.addAttributes(passportNo, (List) foreignMap.get("normBusinessSituation_list"));
    }

    /**
     * 获取其它数据，DTO
     *
     * @param param
     * @return
     */
    public Map<String, Object> getForeignData(Map<String, Object> param){
        // Runs three queries per person; the keys it uses are the ones writeForeignData reads.
        Map<String, Object> foreignDataMap = new HashMap<String, Object>();
        List<NormBusinessSpouseDto> normBusinessSpouse_list = normBusinessSpouseMapper.getList(param);
        List<NormBusinessInfoPojo> normBusinessInfo_list = normBusinessInfoMapper.getList(param);
        List<NormBusinessSituationPojo> normBusinessSituation_list = normBusinessSituationMapper.getList(param);
        foreignDataMap.put("normBusinessSpouse_list", normBusinessSpouse_list);
        foreignDataMap.put("normBusinessInfo_list", normBusinessInfo_list);
        foreignDataMap.put("normBusinessSituation_list", normBusinessSituation_list);

        return foreignDataMap;
    }

    /**
     * Maps relation codes to labels: 01 本人, 02 丈夫, 03 妻子, 04 儿子, 05 女儿, 06 儿媳, 07 女婿 and 11 其他人员.
     * Any other value, a label or null included, comes back unchanged, so applying it twice is
     * harmless.
     */
    private String getRelation(String s){
        String res = "";
        if("01".equals(s)){
            res = "本人";
        }else if("02".equals(s)){
            res = "丈夫";
        }else if("03".equals(s)){
            res = "妻子";
        }else if("04".equals(s)){
            res = "儿子";
        }else if("05".equals(s)){
            res = "女儿";
        }else if("06".equals(s)){
            res = "儿媳";
        }else if("07".equals(s)){
            res = "女婿";
        }else if("11".equals(s)){
            res = "其他人员";
        }else{
            res = s;
        }
        return res;
    }

    private String getCheckBatchId(String id, String checkType) {
        // checkType "1" reads the batch id from the key-check side. Any other value reads from the
        // random-check side.
        if("1".equals(checkType)){
            return normBusinessSituationMapper.getCheckKeyBatchId(id);
        }else {
            return normBusinessSituationMapper.getCheckRandomBatchId(id);
        }
    }

    /**
     * 根据风控核查数据生成经商办企业情况说明
     *
     * @param basicId 基本标识
     * @param resultNormList 数据集合
     * @param paramMap 查询参数
     */
    private void getAuditNineFkForTaxWord(String basicId, List<NormBusinessSituationDto> resultNormList, Map<String,Object> paramMap) {
        // 查询个人信息
        IBasicinfoPojo iBasicinfoPojo = iBasicinfoMapper.getById(basicId);
        // The report date is the reference for every "before" and "after" note below.
        Date reportDateA = iBasicinfoPojo.getReportDate();
        // Each returned row links one person to one business in one role. A person who is both
        // shareholder and legal representative of a company appears in two rows.
        List<BusinessSearchAfter2022Dto> fkList = checkAuditProcessMapper.getCheckFbBusinessListForTax0418(paramMap);
        Map<String, CheckBasicinfoDto> checkBasicMap = new HashMap<>();
        Map<String, String> idMap = new HashMap<>();
        // idMap records which check person each business row belongs to. checkBasicMap loads that
        // person's check data once per distinct bid.
        for(BusinessSearchAfter2022Dto bs : fkList){
            idMap.put(bs.getFid(), bs.getBid());
            if(checkBasicMap.get(bs.getBid()) == null){
                Map<String, Object> param = new HashMap<>();
                param.put("basicId", bs.getBid());
                CheckBasicinfoDto checkBasicinfo = checkAuditProcessMapper.getCheckBasicinfo(paramMap);
                checkBasicMap.put(bs.getBid(), checkBasicinfo);
            }
        }
        String checkType = paramMap.get("checkType").toString();
        Map<String, BusinessSearchNineDto> businessData = new HashMap<>();
        for (BusinessSearchAfter2022Dto search : fkList) {
            // Rows with the same business, relation and person are merged into one entry. For
            // example, a shareholder row and a legal-representative row for the same company give
            // one dto with both GD and FR set.
            String key = search.getBusinessName() + search.getRelation() + search.getName();
            if (!businessData.containsKey(key)) {
                String relation = "";
                if (StringUtils.isNotEmpty(search.getRelation())) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", search.getRelation());
                }
                businessData.put(key, new BusinessSearchNineDto(search.getRelation(), relation, search.getName(), search.getBusinessName(), search.getRegisterType()));
            }
            BusinessSearchNineDto dto = businessData.get(key);
            // The id, credit code and the other plain fields below are overwritten by each row of
            // the group, so the last row read decides them. A blank credit code falls back to the
            // register code.
            dto.setId(search.getFid());
            dto.setCreditCode(StringUtils.isNotBlank(search.getCreditCode()) ? search.getCreditCode() : search.getRegisterCode());
            dto.setRegisterUnit(search.getRegisterUnit());
            dto.setOperateScope(search.getOperateScope());
            dto.setRelationCode(search.getRelation());
            dto.setStartDate(search.getStartDate());
            // The role text picks the branch. A value matching no case adds no role to the entry,
            // and a null value makes the switch throw.
            switch (search.getInvestMold()) {
                case "企业法人": {
                    dto.setFR(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    sort(2, dto);
                    // The note on the start date is checked second, so it replaces the end-date
                    // note. A role that started after the report date and ended before it is shown
                    // as newly taken.
                    String positionDateText = "";
                    if(StringUtils.isNotBlank(search.getEndDate())){
                        Date endDate = getNine2022Date(search.getEndDate());
                        if(endDate != null && endDate.before(reportDateA)){
                            positionDateText = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    if(StringUtils.isNotBlank(search.getStartDate())){
                        Date startDate = getNine2022Date(search.getStartDate());
                        if(startDate != null && startDate.after(reportDateA)){
                            positionDateText = "（该职务为填报日期之后新任职）";
                        }
                    }
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    // The trailing "、" is trimmed later if nothing follows it.
                    dto.setPositionFR("企业法定代表人" + positionDateText + "、");
                    break;
                }
                case "企业股东": {
                    dto.setGD(true);
                    sort(1, dto);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    dto.setPersonalCapital(search.getPersonalCapital());
                    dto.setEstablishedDate(search.getEstablishedDate());
                    dto.setInvestDate(search.getInvestDate());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setRevokedDate(search.getRevokedDate());
                    break;
                }
                case "管理人员": {
                    dto.setGL(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    sort(2, dto);
                    String positionDateTextGL = "";
                    if(StringUtils.isNotBlank(search.getEndDate())){
                        Date endDate = getNine2022Date(search.getEndDate());
                        if(endDate != null && endDate.before(reportDateA)){
                            positionDateTextGL = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    if(StringUtils.isNotBlank(search.getStartDate())){
                        Date startDate = getNine2022Date(search.getStartDate());
                        if(startDate != null && startDate.after(reportDateA)){
                            positionDateTextGL = "（该职务为填报日期之后新任职）";
                        }
                    }
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    // A blank post is shown as "无" plus any date note, so the entry still counts
                    // as holding a post.
                    dto.getPosition().add(StringUtils.isNotBlank(search.getPosition()) ? (search.getPosition() + positionDateTextGL) : ("无" + positionDateTextGL));
                    break;
                }
                // These firm types are marked SWS, and the sentence then uses "开办" instead of
                // "投资". Their capital goes into the SWS fields, which fill the main fields later
                // only when those are empty or zero.
                case "会计师事务所": case "资产评估机构": case "律师事务所": case "税务师事务所": {
                    dto.setSWS(true);
                    // A non-null original personal capital marks the person as a holder, with sort
                    // 1.
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                    }
                    dto.setRegisterCapitalSWS(search.getRegisterCapital());
                    dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (StringUtils.isNotEmpty(search.getPosition())) {
                        dto.setGL(true);
                        sort(2, dto);
                        String positionDateTextGLSWS = "";
                        // For these types only a start after the report date is noted; the end
                        // date is not checked.
                        if(StringUtils.isNotBlank(search.getStartDate())){
                            Date startDate = getNine2022Date(search.getStartDate());
                            if(startDate != null && startDate.after(reportDateA)){
                                positionDateTextGLSWS = "（该职务为填报日期之后新任职）";
                            }
                        }
                        dto.getPositionSWS().add(search.getPosition() + positionDateTextGLSWS);
                    }
                    break;
                }
                case "私募股权投资基金信息": {
                    dto.setSX(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    }
                    break;
                }
                // Only this type copies the stored proportion. Later text uses it directly instead
                // of computing one.
                case "私募股权投资基金管理人": {
                    dto.setSG(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                        dto.setProportion(search.getProportion());
                    }
                    if (StringUtils.isNotEmpty(search.getPosition())) {
                        dto.setGL(true);
                        sort(2, dto);
                        String positionDateTextGLSM = "";
                        if(StringUtils.isNotBlank(search.getStartDate())){
                            Date startDate = getNine2022Date(search.getStartDate());
                            if(startDate != null && startDate.after(reportDateA)){
                                positionDateTextGLSM = "（该职务为填报日期之后新任职）";
                            }
                        }
                        dto.getPositionSWS().add(search.getPosition() + positionDateTextGLSM);
                    }
                    break;
                }
            }
        }

        // No usable rows means nothing is added to the caller's list.
        if (businessData.isEmpty()) {
            return;
        }

        List<BusinessSearchNineDto> list = new ArrayList<>();
        for (Map.Entry<String, BusinessSearchNineDto> data : businessData.entrySet()) {
            list.add(data.getValue());
        }
        // Entries are ordered by relation code, then by sort, so within one relation holders (sort
        // 1) come before people who only hold posts (sort 2).
        list.sort(Comparator.comparing(BusinessSearchNineDto::getRelationCode).thenComparing(BusinessSearchNineDto::getSort));

        for (BusinessSearchNineDto dto : list) {
            // An empty or zero capital takes the SWS value. For example, registerCapital "0" with
            // registerCapitalSWS "500" becomes "500".
            if (dto.getRegisterCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getRegisterCapital())) == 0) {
                dto.setRegisterCapital(dto.getRegisterCapitalSWS());
            }
            if (dto.getPersonalCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getPersonalCapital())) == 0) {
                dto.setPersonalCapital(dto.getPersonalCapitalSWS());
            }
            // Any personal capital, however it was reached, marks the entry as a holder.
            if (dto.getPersonalCapital() != null) {
                dto.setGD(true);
                sort(1, dto);
            }
            // Posts from both sources are merged and duplicates removed in first-seen order, so a
            // post reported twice is printed once.
            dto.getPosition().addAll(dto.getPositionSWS());
            if (dto.getPosition().size() > 0) {
                dto.setGL(true);
            }
            List<String> tempList = dto.getPosition().stream().distinct().collect(Collectors.toList());
            dto.setPosition(tempList);
        }

        for (BusinessSearchNineDto dto : list) {
            // The person is named as relation plus name, or just "本人" for the reporter.
            String name = !"本人".equals(dto.getRelation()) ? (dto.getRelation() + dto.getName()) : dto.getRelation();
            StringBuffer content = new StringBuffer();
            if (dto.isGD()) {
                // A holding set up after the report date gets the note "（为填报日期之后新投资）".
                String established = "";
                if(StringUtils.isNotEmpty(dto.getEstablishedDate())){
                    Date establishedDate = getNine2022Date(dto.getEstablishedDate());
                    if(establishedDate != null && establishedDate.after(reportDateA)){
                        established = "（为填报日期之后新投资）";
                    }
                }

                String revoked = "";
                try{
                    if(StringUtils.isNotBlank(dto.getRevokedDate())){
                        // Separators are removed before parsing. A 6-digit result is shown as
                        // yyyy年MM月 and an 8-digit one as yyyy年MM月dd日, while any other length is
                        // shown as the stripped digits. If parsing throws, the raw value is used
                        // instead.
                        String a = dto.getRevokedDate().replace("-","").replace("/","").replace(".","");
                        if(a.length() == 6){
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                            Date parse = sdf.parse(a);

                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
                            a = sdf2.format(parse);
                        }else if(a.length() == 8){
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                            Date parse = sdf.parse(a);

                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                            a = sdf2.format(parse);
                        }
                        revoked = "（营业执照已于" + a + "被吊销，但未注销）";
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : ("（营业执照已于" + dto.getRevokedDate() + "被吊销，但未注销）");
                }

                // Capitals are rounded to 2 places without trailing zeros; an empty value prints
                // "0".
                String t1 = digitalFormat(dto.getRegisterCapital(), 2);
                String t2 = digitalFormat(dto.getPersonalCapital(), 2);
                String t3 =  CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                // Three sentence shapes are used. SG entries state the subscribed amount and the
                // stored proportion, SX entries state the paid-in amount, and all others state
                // registered capital, personal capital and the computed ratio.
                if (dto.isSG()) {
                    String proportion = new BigDecimal(dto.getProportion()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established).append("，")
                            .append("认缴金额").append(t2).append("万元，").append("出资比例").append(proportion).append("%，");
                } else if (dto.isSX()) {
                    content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established).append("，")
                            .append("实缴金额").append(t2).append("万元，");
                } else {
                    String word = dto.isSWS() ? "开办" : "投资";
                    content.append(name).append(word).append(dto.getBusinessName()).append(revoked).append(established).append("，")
                            .append("注册资本").append(t1).append("万元，").append("个人出资额").append(t2).append("万元，")
                            .append("出资比例").append(t3).append("%，");
                }
                // && binds tighter than ||, so "并担任" is added for a legal representative, or for a
                // manager with at least one post.
                if (dto.isFR() || dto.isGL() && dto.getPosition().size() > 0) {
                    content.append("并担任");
                }
            } else {
                // A non-holder is written as "担任" plus the company, and the positions are appended
                // right after.
                content.append(name).append("担任").append(dto.getBusinessName());
            }
            if (dto.isFR()) {
                content.append(dto.getPositionFR());
            }
            if (dto.isGL() && dto.getPosition().size() > 0) {
                String temp = "";
                for (String p : dto.getPosition()) {
                    temp += p + "、";
                }
                temp = temp.substring(0, temp.length() - 1);
                content.append(temp).append("职务");
            }
            // At most one trailing "、" or "，" is removed, left over from the last clause.
            if (content.toString().endsWith("、") || content.toString().endsWith("，")) {
                content.replace(content.length() - 1, content.length(), "");
            }

            // The batch and its tax map are looked up again for each entry, using the id of the
            // group's last row.
            String batchId  = getCheckBatchId(dto.getId(), checkType);
            Map<String, CheckFbTaxDto> allFbTax = checkTaxService.getCheckFbTaxMap(batchId);
            CheckTaxWordDto checkTaxWordDto = new CheckTaxWordDto();
            checkTaxWordDto.setTarget(dto.getRelationCode());
            checkTaxWordDto.setCreditCode(dto.getCreditCode());
            checkTaxWordDto.setName(dto.getName());
            checkTaxWordDto.setCompany(dto.getBusinessName());
            checkTaxWordDto.setOperateScope(dto.getOperateScope());
            checkTaxWordDto.setRegisterType(dto.getRegisterType());
            checkTaxWordDto.setRegisterPlace(dto.getRegisterUnit());
            checkTaxWordDto.setBusinessText(content.toString());
            // isAll is true only when a tax record matched by company name or credit code. Only
            // then does createTaxText add the "no trade" and "not found" sentences.
            boolean isAll = addFbTaxConditionToWord(checkTaxWordDto.getCompany(), checkTaxWordDto.getCreditCode(), allFbTax, checkTaxWordDto);
            String taxText = createTaxText(checkTaxWordDto, isAll);
            NormBusinessSituationDto normBusinessSituationDto = new NormBusinessSituationDto();
            normBusinessSituationDto.setCheckSituation(taxText);
            normBusinessSituationDto.setBasicinfoId(basicId);
            normBusinessSituationDto.setSpouseName(dto.getName());
            normBusinessSituationDto.setRelation(dto.getRelation());
            normBusinessSituationDto.setBusinessName(dto.getBusinessName());
            normBusinessSituationDto.setCreditCode(dto.getCreditCode());
            // The capital strings are turned into numbers; a non-numeric value throws
            // NumberFormatException.
            normBusinessSituationDto.setRegisterCapital(parseDouble(dto.getRegisterCapital()));
            normBusinessSituationDto.setPersonalCapital(parseDouble(dto.getPersonalCapital()));
            normBusinessSituationDto.setProportion(parseDouble(dto.getProportion()));
            normBusinessSituationDto.setChangeDate(dto.getInvestDate());
            StringBuilder pos = new StringBuilder();
            for(String p: dto.getPosition()){
                pos.append(p).append("、");
            }
            // Posts are joined with "、" and the final separator is cut; with no posts the field is
            // an empty string.
            if(pos.length() > 0){
                normBusinessSituationDto.setPosition(pos.substring(0, pos.length() -1));
            }else {
                normBusinessSituationDto.setPosition("");
            }
            normBusinessSituationDto.setPositionDate(dto.getStartDate());
            normBusinessSituationDto.setDataSource("FK");
            // Unit, post, level and rank come from the check data of the person owning the entry's
            // last row. If no such data exists, those fields stay unset.
            CheckBasicinfoDto checkBasicinfoDto = checkBasicMap.get(idMap.get(dto.getId()));
            if(checkBasicinfoDto != null){
                normBusinessSituationDto.setWorkUnit(checkBasicinfoDto.getWorkUnit());//工作单位全称
                normBusinessSituationDto.setA0192(checkBasicinfoDto.getPosition());//职务全称
                normBusinessSituationDto.setA0501B(checkBasicinfoDto.getJobLevel());//职务层次
                normBusinessSituationDto.setRank(checkBasicinfoDto.getRank());//公务员职级
            }

            resultNormList.add(normBusinessSituationDto);
        }
    }

    private String getReportNineContent(NormBusinessSituationDto situationDto){
        String relation = "";
        String content = "";
        // Code "11" is labelled 其他人员 directly. Any other non-empty code goes through
        // TranslateExcelUtil, and an empty one leaves the label blank.
        if (StringUtils.isNotEmpty(situationDto.getRelation())) {
            if(!"11".equals(situationDto.getRelation())){
                relation = TranslateExcelUtil.getCodeNameForCode("relation", situationDto.getRelation());
            }
            if("11".equals(situationDto.getRelation())){
                relation = "其他人员";
            }
        }
        // Missing amounts print as "0". The proportion loses any "%" before it is rounded, so
        // 33.333 prints as "33.33".
        String t1 = digitalFormat(situationDto.getRegisterCapital() != null ? situationDto.getRegisterCapital().toString() : "0", 2);
        String t2 = digitalFormat(situationDto.getPersonalCapital() != null ? situationDto.getPersonalCapital().toString() : "0", 2);
        String t3 =  situationDto.getProportion() == null ? "0" : String.valueOf(situationDto.getProportion()).replace("%","");
        //机构类型为01、02、04、05时用“开办”，否则用“投资”
        String word = !"01".equals(situationDto.getAgencyType()) && !"02".equals(situationDto.getAgencyType())
                && !"04".equals(situationDto.getAgencyType()) && !"05".equals(situationDto.getAgencyType()) ? "投资" : "开办";
        String logout = "2".equals(situationDto.getRegisterType())? "（已注销）" : "";
        // A holder who also holds a post gets amounts plus "并担任…职务". busType "4" leaves out the
        // registered capital and busType "3" leaves out the ratio. If no branch below applies, the
        // text stays empty.
        if("1".equals(situationDto.getShareholderState()) && "1".equals(situationDto.getPositionState())){
            content += relation + situationDto.getSpouseName() + word + situationDto.getBusinessName();
            if(!"4".equals(situationDto.getBusType())){
                content += "，注册资本" + t1 + "万元";
            }
            content += "，个人出资额" + t2 + "万元";
            if(!"3".equals(situationDto.getBusType())){
                content += "，出资比例" + digitalFormat(t3, 2) +"%";
            }
            content += "，并担任" + situationDto.getPosition() + "职务" + logout;
        } else if("1".equals(situationDto.getShareholderState())){
            content += relation + situationDto.getSpouseName() + word + situationDto.getBusinessName();
            if(!"4".equals(situationDto.getBusType())){
                content += "，注册资本" + t1 + "万元";
            }
            content += "，个人出资额" + t2 + "万元";
            if(!"3".equals(situationDto.getBusType())){
                content += "，出资比例" + digitalFormat(t3, 2) + "%";
            }
        } else if("1".equals(situationDto.getPositionState())){
            content += relation + situationDto.getSpouseName() + "担任" + situationDto.getBusinessName() +
                    situationDto.getPosition() + "职务" + logout;
        } else if("4".equals(situationDto.getBusType())){//不是任职，不是股东的实际控制人的情况
            content += relation + situationDto.getSpouseName() + "仅为" + situationDto.getBusinessName() + "的实际控制人" + logout;
        } else if("1".equals(situationDto.getBusType()) && StringUtils.isEmpty(situationDto.getShareholderState()) && StringUtils.isEmpty(situationDto.getPositionState())){
            content += relation + situationDto.getSpouseName() + word + situationDto.getBusinessName() + logout;
            content += "，注册资本" + t1 + "万元，个人出资额" + t2 + "万元，出资比例" + digitalFormat(t3, 2) + "%";
        }
        return content;
    }

    private String getAuditNineTbForTaxWord(NormBusinessSituationDto situationDto, Boolean isAll) {
        // No tax sales fields are set on this DTO, so createTaxText adds only the sentences that
        // isAll allows.
        String content = getReportNineContent(situationDto);
        CheckTaxWordDto checkTaxWordDto = new CheckTaxWordDto();
        checkTaxWordDto.setBusinessText(content);
        checkTaxWordDto.setTarget(situationDto.getRelation());
        checkTaxWordDto.setName(situationDto.getSpouseName());
        checkTaxWordDto.setCompany(situationDto.getBusinessName());
        checkTaxWordDto.setOperateScope(situationDto.getOperateScope());
        checkTaxWordDto.setRegisterType(situationDto.getRegisterType());
        checkTaxWordDto.setCreditCode(situationDto.getCreditCode());
        // The place is the register place followed by the city, with a missing part treated as
        // empty.
        checkTaxWordDto.setRegisterPlace(StringUtils.defaultIfEmpty(situationDto.getRegisterPlace(), "")+StringUtils.defaultIfEmpty(situationDto.getCity(), ""));
        checkTaxWordDto.setRegisterEntry(situationDto.getRegisterEntry());
        return createTaxText(checkTaxWordDto, isAll);
    }

    /**
     * 将数字字符串按指定小数位四舍五入并去掉末尾的0
     * @param digital 要处理的值
     * @param d 保留多少小数位
     * @return
     */
    public String digitalFormat(String digital, int d) {
        // "12.345" becomes "12.35" and "10.00" becomes "10". toPlainString stops
        // stripTrailingZeros from producing "1E+1". An empty or null input gives "0", and a
        // non-numeric one throws.
        if(StringUtils.isEmpty(digital))return "0";
        return new BigDecimal(digital).setScale(d, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 解析"yyyy-MM"、"yyyy/MM"、"yyyy.MM"型（可带日）的日期，失败返回null
     * @param date date
     * @return
     */
    public Date getNine2022Date(String date) {
        // "-", "/" and "." are removed. A 6-digit result gets day "01" appended, so "yyyy-MM"
        // means the first of that month. A null input or a parse failure is logged and gives null.
        try {
            String a = date.replace("-","").replace("/","").replace(".","");
            if(a.length() == 6){
                a += "01";
            }
            return DateUtils.parse(a, "yyyyMMdd");
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 设置BusinessSearchNineDto的排序值，1优先于2
     * @param s
     * @param dto
     */
    protected void sort(int s, BusinessSearchNineDto dto) {
        // Sort 1 is always set, while sort 2 never replaces an existing 1. So sort(1) then sort(2)
        // stays 1, and sort(2) then sort(1) ends at 1.
        if ((s == 2 && dto.getSort() != 1) || s == 1) {
            dto.setSort(s);
        }
    }

    /**
     * 将匹配企业的税务核查情况写入taxWord
     *
     * @param businessName 名称
     * @param creditCode 信用代码
     * @param allFbTax 税务核查数据
     * @param taxWord 值
     * @return 是否匹配到税务核查数据
     **/
    private Boolean addFbTaxConditionToWord(String businessName, String creditCode, Map<String, CheckFbTaxDto> allFbTax, CheckTaxWordDto taxWord){
        Boolean isTax = false;
        // Each key is split on "&&", and a key matches if any part equals the company name or the
        // credit code. Only the first matching key is used, and its conditions are then loaded.
        for(String key: allFbTax.keySet()){
            String[] strs = key.split("&&");
            List<String> list = Arrays.asList(strs);
            if(list.contains(businessName) || list.contains(creditCode)){
                isTax = true;
                CheckFbTaxDto tax = allFbTax.get(key);
                List<CheckFbTaxConditionDto> checkFbTaxConditionList = checkFbTaxConditionMapper.getCheckFbTaxConditionByTaxId(tax.getId());
                StringBuffer year3Sales = new StringBuffer();//近三年销售区域分布
                StringBuffer salesGoodsRange = new StringBuffer();//销售商品范围
                StringBuffer salesToGov = new StringBuffer();//与国家机关进行交易
                StringBuffer money5Sales = new StringBuffer();//排在前5名的交易对象

                // Condition types 10, 20, 30 and 44 feed the four lists; other types are ignored.
                // Type 20 entries named "未知" are skipped.
                for(CheckFbTaxConditionDto dto: checkFbTaxConditionList){
                    switch (dto.getTaxType()){
                        case "10":
                            year3Sales.append(dto.getBuyerName()).append("、");
                            break;
                        case "20":
                            if(!"未知".equals(dto.getBuyerName())){
                                salesGoodsRange.append(dto.getBuyerName()).append("、");
                            }
                            break;
                        case "30":
                            salesToGov.append(dto.getBuyerName()).append("、");
                            break;
                        case "44":
                            money5Sales.append(dto.getBuyerName()).append("、");
                            break;
                    }
                }
                // The trailing "、" is cut, and an empty list gives an empty string. When no key
                // matched, the fields on taxWord are left untouched.
                if(year3Sales.length() > 0){
                    taxWord.setYear3Sales(year3Sales.substring(0, year3Sales.length() -1));
                }else {
                    taxWord.setYear3Sales("");
                }

                if(salesGoodsRange.length() > 0){
                    taxWord.setSalesGoodsRange(salesGoodsRange.substring(0, salesGoodsRange.length() -1));
                }else {
                    taxWord.setSalesGoodsRange("");
                }

                if(salesToGov.length() > 0){
                    taxWord.setSalesToGov(salesToGov.substring(0, salesToGov.length() -1));
                }else {
                    taxWord.setSalesToGov("");
                }

                if(money5Sales.length() > 0){
                    taxWord.setMoney5Sales(money5Sales.substring(0, money5Sales.length() -1));
                }else {
                    taxWord.setMoney5Sales("");
                }
                break;
            }
        }
        return isTax;
    }

    /**
     * 根据type获取代码集合
     * @param type 代码集合key
     * @return
     */
    private Map<String, SysCodePojo> getCodeListByType(String type) {
        // Returns the cached map itself when present, otherwise a new empty one. Callers here only
        // read it.
        Object t_obj = EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, type);
        Map<String, SysCodePojo> t_codeMap = new HashMap<>(16);
        if (null != t_obj) {
            t_codeMap = (Map<String, SysCodePojo>)t_obj;
        }
        return t_codeMap;
    }

    /**
     * 生成包含税务核查信息的情况说明
     *
     * @param wordDto dto
     * @param isAll 是否匹配到税务核查数据
     * @return {@link String}
     */
    private String createTaxText(CheckTaxWordDto wordDto, Boolean isAll){
        Map<String, SysCodePojo> regTypeCache = getCodeListByType("regType");
        Map<String, SysCodePojo> operationTypeCache = getCodeListByType("operationType");
        StringBuffer sb = new StringBuffer();
        // The business text is always followed by either the register place and "，" or just "。",
        // so the tax sentences start after a separator.
        sb.append(wordDto.getBusinessText());
        if(org.apache.commons.lang.StringUtils.isNotEmpty(wordDto.getRegisterPlace())){
            sb.append("。企业注册地为");
            sb.append(wordDto.getRegisterPlace());
            sb.append("，");
        }else {
            sb.append("。");
        }
        if(org.apache.commons.lang.StringUtils.isNotEmpty(wordDto.getOperateScope())){
            sb.append("经营范围是");
            sb.append(wordDto.getOperateScope());
            if(!wordDto.getOperateScope().endsWith("。")){
                sb.append("。");
            }
        }
        if (org.apache.commons.lang.StringUtils.isNotEmpty(wordDto.getRegisterType())) {
            sb.append("当前登记状态为");
            // The status is looked up first in regType by the trimmed code, then in operationType
            // by the raw code, and finally shown as raw text. A code name of "其他" is replaced by
            // registerEntry. "存续（在营、开业、在册）" is shortened to "存续".
            SysCodePojo registerType = regTypeCache.get(wordDto.getRegisterType().trim());
            if(registerType != null){
                sb.append(org.apache.commons.lang.StringUtils.isNotEmpty(registerType.getCodeName()) ? ("其他".equals(registerType.getCodeName()) ? wordDto.getRegisterEntry() : registerType.getCodeName().replace("存续（在营、开业、在册）", "存续")) : "");
            }else {
                SysCodePojo operationType = operationTypeCache.get(wordDto.getRegisterType());
                if(operationType != null){
                    sb.append("其他".equals(operationType.getCodeName()) ? wordDto.getRegisterEntry() : operationType.getCodeName());
                }else {
                    sb.append(org.apache.commons.lang.StringUtils.isNotEmpty(wordDto.getRegisterType()) ? wordDto.getRegisterType().replace("存续（在营、开业、在册）", "存续") : "");
                }
            }
            sb.append("。");
        }

        // Only three fields count toward the "not found" summary. Sales to state organs has its
        // own fallback sentence when isAll is true.
        int noData = 0;
        StringBuffer temp = new StringBuffer();
        if(org.apache.commons.lang.StringUtils.isNotEmpty(wordDto.getYear3Sales())){
            sb.append("近三年销售区域分布在");
            sb.append(wordDto.getYear3Sales());
            sb.append("。");
        }else {
            noData++;
            temp.append("近三年销售区域分布、");
        }
        if(org.apache.commons.lang.StringUtils.isNotEmpty(wordDto.getSalesGoodsRange())){
            sb.append("销售商品范围包括");
            sb.append(wordDto.getSalesGoodsRange());
            if(!wordDto.getSalesGoodsRange().endsWith("。")){
                sb.append("。");
            }
        }else {
            noData++;
            temp.append("销售商品范围、");
        }
        if(org.apache.commons.lang.StringUtils.isNotEmpty(wordDto.getSalesToGov())){
            sb.append("与");
            sb.append(wordDto.getSalesToGov());
            sb.append("存在交易情况。");
        }else if(isAll){
            sb.append("与国家机关无交易。");
        }
        if(org.apache.commons.lang.StringUtils.isNotEmpty(wordDto.getMoney5Sales())){
            sb.append("排在前5名的交易对象为");
            sb.append(wordDto.getMoney5Sales());
            sb.append("。");
        }else {
            noData++;
            temp.append("排在前5名的销售商品或服务、");
        }
        // The summary appears only when a tax record matched. With one gap, for example sales
        // goods range, it reads "销售商品范围信息未查到相关情况。". With two or more, the names are joined by "、"
        // and followed by "等信息均未查到相关情况。".
        if(noData > 0 && isAll){
            if(noData == 1){
                sb.append(temp.substring(0, temp.length() -1)).append("信息未查到相关情况。");
            }else {
                sb.append(temp.substring(0, temp.length() -1)).append("等信息均未查到相关情况。");
            }
        }
        return sb.toString();
    }

    /**
     * 是否为数字
     * @param str 字符串
     * @return
     */
    private boolean isInteger(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        // The regex checks digits only; an empty string was already rejected above. Java's \d
        // matches ASCII 0–9 only, so full-width digits fail.
        Pattern pattern = Pattern.compile("^[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 字符串转Double，null返回null
     *
     * @param str 字符串
     * @return Double
     **/
    private Double parseDouble(String str) {
        // A null input gives null; a non-numeric string throws NumberFormatException.
        if (str == null) {
            return null;
        }
        return Double.parseDouble(str);
    }

    /**
     * Adds fixed job-level and rank code lists to the working map. getReportBusinessList calls it
     * only when no basicId is given.
     */
    private void addParam(Map<String, Object> param) {
        List<String> joblevelList = new ArrayList<>();
        joblevelList.add("6211");
        joblevelList.add("6212");
        joblevelList.add("6221");
        joblevelList.add("6222");
        joblevelList.add("6501");
        joblevelList.add("6502");
        joblevelList.add("6521");
        joblevelList.add("6522");
        joblevelList.add("6401");
        joblevelList.add("6402");
        joblevelList.add("6411");
        joblevelList.add("6421");
        joblevelList.add("6422");
        joblevelList.add("6431");
        joblevelList.add("6432");
        param.put("joblevelList",joblevelList);

        List<String> rankList = new ArrayList<>();
        rankList.add("0101");
        rankList.add("0102");
        param.put("rankList", rankList);
    }

}
