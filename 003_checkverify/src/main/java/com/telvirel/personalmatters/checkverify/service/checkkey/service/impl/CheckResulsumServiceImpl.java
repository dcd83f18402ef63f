/*
 * Manages check-result summary records: it creates, updates, deletes and reads summary rows with
 * their child relation rows, pulls new summaries in from the basic-information and random-check
 * name lists, computes year-end statistics, and writes statistics and row-level detail to Excel
 * files under the class path. Reads and detail exports share one enrichment pattern: code tables
 * are loaded from the system code mapper into code-to-name maps, each row's cyear picks which
 * handling-result table applies, and the row's "1" flags are joined into a handling text before
 * the row is copied into a DTO or flattened by object2MapForResultSum. The login user from
 * AuthUtil stamps creator and unit, and together with the NETWORK_VERSION switch and the first
 * data role it decides whether queries are limited to the caller's own rows. The single-record
 * syncCheckResultSum depends on clearCheckResulsumPojo running before codeConvert, because
 * codeConvert only ever sets flags to "1".
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumTempListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadBusinessStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadCheckResultStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadCheckTypeStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadDutyStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadGoAbroadStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadHandResultStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadHouseStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadRelationStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDtoPart1;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStockStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultReHandleReasonDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultReHandleResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultReidentResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultSeniorPositionDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultsumRelationListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResultsumRelationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResultsumRelationPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.vo.CheckResulsumVo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResultsumRelationService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomNameLiskeyService;
import com.telvirel.personalmatters.checkverify.util.CopyUtil;
import com.telvirel.personalmatters.checkverify.util.ExcelReporter;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.Constants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring-managed service whose only fields are injected mappers and services, so all per-call data
 * comes from arguments, the mappers and the login user.
 */
@Service
public class CheckResulsumServiceImpl implements CheckResulsumService {

    /**
     * Mapper for the summary rows themselves; inserts, updates, lookups, counts, list queries and
     * the statistics queries all go through it.
     */
    @Autowired
    private CheckResulsumMapper checkResulsumMapper;

    /**
     * Child relation rows are linked to a summary by crsId; reads call getList with a crsId entry,
     * while update and deleteTrue clear rows through deleteById using the summary id.
     */
    @Autowired
    private CheckResultsumRelationMapper checkResultsumRelationMapper;
    /**
     * Used by insert to store the relation rows; update and the year sync call the relation mapper
     * directly instead.
     */
    @Autowired
    private CheckResultsumRelationService checkResultsumRelationService;

    /**
     * Supplies the candidate rows for syncing (getBasicInfoAndSpouse, getBasicInfoRandom) and the
     * basic-info record whose report type and rank are read during the sync.
     */
    @Autowired
    private CheckBasicinfoMapper checkBasicinfoMapper;

    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    /**
     * Resolves a basic-list reporter id to its basic-info id during the year sync.
     */
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
    @Autowired
    private CheckRandomNameLiskeyService checkRandomNameLiskeyService;

    /**
     * Same role as checkNameLiskeyMapper, but for reporters taken from the random-check list.
     */
    @Autowired
    private CheckNameListMapper checkNameListMapper;

    /**
     * Source of every code-to-name table used here, queried by typeFlag, or by type flag and code
     * for rank names.
     */
    @Autowired
    private SysCodeMapper sysCodeMapper;

    /**
     * Creates one summary row and its relation rows inside one transaction, so a runtime failure
     * while inserting relations also rolls back the summary row.
     */
    @Override
    @Transactional
    public void insert(CheckResulsumVo checkResulsumVo) {

        CheckResulsumPojo checkResulsumPojo = new CheckResulsumPojo();
        // Copies same-named, type-compatible properties from the view object; the id, ccdate,
        // status, result text and audit columns set below overwrite whatever was copied.
        BeanUtils.copyProperties(checkResulsumVo, checkResulsumPojo);
        checkResulsumPojo.setId(GuidUtil.get());
        // Creator and unit come from the login user; with no user, or a user without a unit, those
        // columns keep the copied values.
        LoginUser user = AuthUtil.getUser();
        if (user != null) {
            checkResulsumPojo.setCreateBy(user.getUserId());
            if (user.getUnit() != null) {
                checkResulsumPojo.setUnitId(user.getUnit().getId());
                checkResulsumPojo.setUnitName(user.getUnit().getUnitName());
            }
        }

        // A non-empty ccdate is a year string that becomes month index 0, day 1, 00:00:00 of that
        // year, e.g. "2023" gives the first day of 2023 at midnight, with milliseconds left from
        // the current time because Calendar.set does not clear them. A non-numeric value throws
        // NumberFormatException; an empty one falls back to the current moment.
        if (StringUtils.isNotEmpty(checkResulsumVo.getCcdate())) {
            Calendar ccDateinstance = Calendar.getInstance();
            ccDateinstance.set(Integer.parseInt(checkResulsumVo.getCcdate()),0,1,0,0,0);
            checkResulsumPojo.setCcdate(ccDateinstance.getTime());
        }else {
            checkResulsumPojo.setCcdate(new Date());
        }

        // Status and result text are only derived when a result code string was supplied: exactly
        // "6" marks the record as to be completed (4), any other value as maintained (3); the
        // check reads the value copied onto the pojo.
        if (checkResulsumVo.getCspr2code() != null) {
            if ("6".equals(checkResulsumPojo.getCspr2code())) {
                // 则维护状态更新为4 待完善
                checkResulsumPojo.setMaintainStatus("4");
            } else {
                checkResulsumPojo.setMaintainStatus("3");
            }
            // Builds the checkresult code table into a map; Collectors.toMap throws
            // IllegalStateException if the table returns the same code twice.
            Map<String, Object> typeFlag = new HashMap<String,Object>();
            typeFlag.put("typeFlag", "checkresult");
            List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
            Map<String, String> codeMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

            // Turns comma-separated codes into their names joined by a full-width comma, e.g.
            // "1,7" becomes name of 1, "，", name of 7; a code missing from the table appends the
            // text null.
            String[] split = checkResulsumVo.getCspr2code().split(",");
            StringBuffer cresult = new StringBuffer();

            for (String code : split) {
                cresult.append(cresult.length()>0?"，":"").append(codeMap.get(code));

            }
            checkResulsumPojo.setCresult(cresult.toString());
        }
        Calendar nowInstance = Calendar.getInstance();
        // Batch year is always the year before the server's current year, e.g. a call made during
        // 2025 stores 2024, independent of ccdate.
        checkResulsumPojo.setIbatchyear(nowInstance.get(Calendar.YEAR)-1);// 当前年的前一年
        checkResulsumPojo.setDelFlag("0");
        checkResulsumPojo.setCreateDate(new Date());

        //插入核实情况信息
        checkResulsumMapper.insert(checkResulsumPojo);
        // Each non-null relation row gets a fresh id and points back to the new summary through
        // crsId; null entries are skipped here but the whole list is still handed to insertPojos.
        List<CheckResultsumRelationPojo> relationVos = checkResulsumVo.getRelationVos();
        for (CheckResultsumRelationPojo temp : relationVos) {
            if (temp != null) {
                temp.setId(GuidUtil.get());
                temp.setCrsId(checkResulsumPojo.getId());
                temp.setDelFlag("0");
            }
        }
        // Runs after the summary insert, so the crsId values set above already refer to a stored
        // row within the same transaction.
        checkResultsumRelationService.insertPojos(relationVos);

    }

    /**
     * Hands the pojo unchanged to the mapper and returns its affected-row count; no id, audit
     * fields or status are filled in here.
     */
    @Override
    public int saveOrUpdate(CheckResulsumPojo checkResulsumPojo) {
        int result = 0;
        result = checkResulsumMapper.saveOrUpdate(checkResulsumPojo);
        return result;
    }

    /**
     * Bulk insert of prepared pojos; a null or empty list returns 0 without touching the mapper,
     * and nothing is filled in, so ids and flags are stored exactly as the caller set them.
     */
    @Override
    @Transactional
    public int insertPojos(List<CheckResulsumPojo> pojos) {

        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = checkResulsumMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    /**
     * Physically removes the relation rows and then the summary for the same id in one
     * transaction; the value returned is the summary mapper's count.
     */
    @Override
    @Transactional
    public int deleteTrue(String id) {
        int result = 0;
        result = checkResultsumRelationMapper.deleteById(id);
        result = checkResulsumMapper.deleteTrue(id);
        return result;
    }

    /**
     * Replaces the relation rows and updates the summary in one transaction. A non-null newId
     * becomes crsId of the new relation rows and is set on the pojo as newId for the mapper's
     * update; with null the relation rows point at the view's existing id.
     */
    @Override
    @Transactional
    public int update(CheckResulsumVo checkResulsumVo,String newId) throws Exception {

        List<CheckResultsumRelationPojo> relationVos = checkResulsumVo.getRelationVos();

        // 保存之前先删除原有的子表
        checkResultsumRelationMapper.deleteById(checkResulsumVo.getId());
        // Old relation rows are removed before this check, so a null or empty incoming list leaves
        // the summary with no relation rows at all.
        if (relationVos != null && relationVos.size() > 0) {
            for (CheckResultsumRelationPojo relationPojo : relationVos) {
                relationPojo.setId(GuidUtil.get());
                relationPojo.setCrsId(newId == null ? checkResulsumVo.getId() : newId);
                relationPojo.setDelFlag("0");
            }
            //结果处理关联信息
            checkResultsumRelationMapper.insertPojos(relationVos);
        }
        // Unlike insert, ccdate is only converted when a year string is given; an empty value
        // leaves whatever copyProperties put on the pojo and there is no fallback to the current
        // time.
        CheckResulsumPojo checkResulsumPojo = new CheckResulsumPojo();

        BeanUtils.copyProperties(checkResulsumVo,checkResulsumPojo);
        if (StringUtils.isNotEmpty(checkResulsumVo.getCcdate())) {
            Calendar ccDateinstance = Calendar.getInstance();
            ccDateinstance.set(Integer.parseInt(checkResulsumVo.getCcdate()),0,1,0,0,0);
            checkResulsumPojo.setCcdate(ccDateinstance.getTime());
        }

        if (checkResulsumVo.getCspr2code() != null) {
            // Status rule differs from insert: any code string containing the character 6, e.g.
            // "1,6", sets status 4; otherwise 3.
            if(checkResulsumPojo.getCspr2code().contains("6")){
                checkResulsumPojo.setMaintainStatus("4");
            }else {
                checkResulsumPojo.setMaintainStatus("3");
            }

            // Result text is rebuilt from the checkresult table with the same full-width-comma
            // joining as insert.
            Map<String, Object> typeFlag = new HashMap<String,Object>();
            typeFlag.put("typeFlag", "checkresult");
            List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
            Map<String, String> codeMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

            String[] split = checkResulsumVo.getCspr2code().split(",");
            StringBuffer cresult = new StringBuffer();
            for (String code : split) {
                cresult.append(cresult.length()>0?"，":"").append(codeMap.get(code));
            }
            checkResulsumPojo.setCresult(cresult.toString());
        }

        // Only the update audit fields are stamped here; creator, unit and batch year are not
        // computed, unlike insert.
        checkResulsumPojo.setUpdateDate(new Date());
        LoginUser user = AuthUtil.getUser();
        if (user != null) {
            checkResulsumPojo.setUpdateBy(user.getUserId());
        }
        // newId travels to the mapper on the pojo alongside the current id from the view.
        checkResulsumPojo.setNewId(newId);
        return checkResulsumMapper.update(checkResulsumPojo);
    }

    /**
     * Returns null when no summary row matches; otherwise copies the row into a list DTO and
     * attaches its relation rows fetched by crsId. CopyUtil.copyBean declares
     * IllegalAccessException, which is passed on to the caller.
     */
    @Override
    @Transactional
    public CheckResulsumListDto getById(String id) throws IllegalAccessException {

        CheckResulsumListDto checkResulsumListDto = new CheckResulsumListDto();

        CheckResulsumPojo checkResulsum = checkResulsumMapper.getById(id);
        if (checkResulsum == null) {
            return null;
        }
        // The relation query is keyed by the id read back from the stored row, not by the
        // argument.
        Map queryRelationParam = new HashMap<>();
        queryRelationParam.put("crsId", checkResulsum.getId());
        List<CheckResultsumRelationListDto> resultsumRelationList = checkResultsumRelationMapper.getList(queryRelationParam);

        CopyUtil.copyBean(checkResulsum, checkResulsumListDto);
        checkResulsumListDto.setRelationListDtos(resultsumRelationList);

        return checkResulsumListDto;
    }

    /**
     * Same assembly as getById, but the creator is passed to the lookup as well; a null lookup
     * result returns null before any relation query runs.
     */
    @Transactional
    @Override
    public CheckResulsumListDto getByIdAndCreatBy(String id, String creatBy) throws IllegalAccessException {
        CheckResulsumListDto checkResulsumListDto = new CheckResulsumListDto();
        CheckResulsumPojo checkResulsum = checkResulsumMapper.getByIdAndCreatBy(id, creatBy);
        if (checkResulsum == null) {
            return null;
        }
        Map queryRelationParam = new HashMap<>();
        queryRelationParam.put("crsId", checkResulsum.getId());
        List<CheckResultsumRelationListDto> resultsumRelationList = checkResultsumRelationMapper.getList(queryRelationParam);

        CopyUtil.copyBean(checkResulsum, checkResulsumListDto);
        checkResulsumListDto.setRelationListDtos(resultsumRelationList);

        return checkResulsumListDto;
    }

    /**
     * Pass-through count using the same parameter map the list query receives.
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        return checkResulsumMapper.getCount(queryParam);
    }

    /**
     * Loads rows through getListEx, enriches each row in place, then copies it into a
     * CheckResulsumListDto with its relation rows. The six code tables are loaded once per call
     * and reused for every row, and one relation query runs per row.
     */
    @Override
    public List<CheckResulsumListDto> getList(Map<String, Object> queryParam) throws IllegalAccessException {
        List<CheckResulsumListDto> result = new ArrayList<CheckResulsumListDto>();
        List<CheckResulsumTempListDto> resulsumlist = checkResulsumMapper.getListEx(queryParam);

        // 查询下拉选项
        Map<String, Object> typeFlag = new HashMap<String,Object>();
        // The same typeFlag map is reused: each put replaces its single typeFlag entry before the
        // next code-table query.
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> familybizMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "delayreportsta");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> delayreportMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        // 2022年以前 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMapNormal = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2023年 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2023 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2024年 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2024 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "wbgMarriage");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> wbgMarriageMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        for (CheckResulsumTempListDto temp : resulsumlist) {
            // 处理结果情况 内容转换
            Map<String, String> handleMap = new HashMap<>();
            // Chooses the handling-name table by comparing cyear as text: below "2023", e.g.
            // "2022", uses rehandleresult; "2024" and "2025" use rehandleresult2024; "2023" uses
            // rehandleresult2023 without key 14; anything sorting after "2025", e.g. "2026", uses
            // the full rehandleresult2023 table. A null cyear throws NullPointerException.
            if ("2023".compareTo(temp.getCyear())>0){
                handleMap.putAll(rehandleMapNormal);
            }else if("2023".compareTo(temp.getCyear())!=0 && "2025".compareTo(temp.getCyear())>=0){
                handleMap.putAll(rehandleMap2024);
            }else if ("2023".compareTo(temp.getCyear())==0){
                HashMap<String, String> map2023 = new HashMap<>();
                map2023.putAll(rehandleMap2023);
                // Key 14 is removed from a fresh copy, so the shared rehandleMap2023 keeps it for
                // rows of other years in the same loop.
                map2023.remove("14");
                handleMap.putAll(map2023);
            }else {
                handleMap.putAll(rehandleMap2023);
            }

            // Each flag equal to "1" appends its table name plus a full-width comma, in the fixed
            // order of keys 1 to 7, 14, 8, 9, 13, 10, 11; a name missing from the chosen table
            // appends the text null.
            String context = "";
            if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                context = context + handleMap.get("1") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                context = context + handleMap.get("2") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())){
                context = context + handleMap.get("3") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                context = context+handleMap.get("4") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                context = context + handleMap.get("5") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                context = context + handleMap.get("6") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                context = context + handleMap.get("7") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCrespite2024()) && "1".equals(temp.getCrespite2024())) {
                context = context + handleMap.get("14") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())){
                context = context + handleMap.get("8") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())){
                context = context + handleMap.get("9") + "，";
            }
            // The resign flag only has a name in tables that contain key 13; when the chosen table
            // lacks it, the row's flag is rewritten to "0", and that value is what gets copied
            // into the returned DTO.
            if (StringUtils.isNotEmpty(temp.getCresignCode2023()) && "1".equals(temp.getCresignCode2023())) {
                if (!handleMap.containsKey("13")){
                    temp.setCresignCode2023("0");
                }else {
                    context = context + handleMap.get("13") + "，";
                }
            }
            if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                context = context + handleMap.get("10") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                context = context + handleMap.get("11") + "，";
            }

            // Drops the last full-width comma, e.g. "A，B，" becomes "A，B"; when no flag is set the
            // text stays empty.
            temp.setZzcl(context.lastIndexOf("，")!=-1?context.substring(0,context.lastIndexOf("，")):context);
            // 如果有家庭经商办企业的填写情况
            if(StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())){
                // Codes are split on commas and names joined with a full-width semicolon; a name
                // equal to 其他 is followed by a full-width colon and the free-text entry, e.g.
                // codes "2,9" where 9 maps to 其他 give name of 2, "；", "其他：" plus the entry text.
                String[] split = temp.getXzjsbgffsCode2023().split(",");
                StringBuffer xzjsbgffs = new StringBuffer();
                for (String code : split) {
                    if (xzjsbgffs.length()>0)
                        xzjsbgffs.append("；");

                    String value = "其他".equals(familybizMap.get(code))?familybizMap.get(code)+"："+temp.getXzjsbgffsEntry2023(): familybizMap.get(code);
                    xzjsbgffs.append(value);
                }
                temp.setXzjsbgffs2023(xzjsbgffs.toString());
            }

            // 迟报漏报情况
            if (StringUtils.isNotBlank(temp.getWjsbgCode2023())){
                // Same joining rule as the family business text, using the delayreportsta table
                // and the wjsbg free-text entry.
                String[] split = temp.getWjsbgCode2023().split(",");
                StringBuffer wjsbg = new StringBuffer();
                for (String code : split) {
                    if (wjsbg.length()>0)
                        wjsbg.append("；");
                    String value = "其他".equals(delayreportMap.get(code))?delayreportMap.get(code)+"："+temp.getWjsbgEntry2023(): delayreportMap.get(code);
                    wjsbg.append(value);
                }
                temp.setWjsbg2023(wjsbg.toString());
            }

            // Replaces the marriage code with its display name in place; a code missing from the
            // table becomes null.
            if (StringUtils.isNotBlank(temp.getWbgMarriage())){
                String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                temp.setWbgMarriage(wbgMarriage);
            }

            // The enriched row is copied field by field into a new list DTO, so every conversion
            // above has to happen before this copy to reach the result.
            CheckResulsumListDto targetObject = new CheckResulsumListDto();
            CopyUtil.copyBean(temp, targetObject);

            // Relation rows are queried per summary id, so a result of n rows issues n additional
            // relation queries.
            Map queryRelationParam = new HashMap<>();
            queryRelationParam.put("crsId", temp.getId());
            List<CheckResultsumRelationListDto> resultsumRelationList = checkResultsumRelationMapper.getList(queryRelationParam);
            targetObject.setRelationListDtos(resultsumRelationList);

            result.add(targetObject);
        }

        return result;

    }



    /**
     * Returns mapper rows as they come: no code-name conversion, no handling text and no relation
     * rows.
     */
    @Override
    public List<CheckResulsumListDto> getListNoRelation(Map<String, Object> queryParam) {

        return checkResulsumMapper.getList(queryParam);
    }

    /**
     * Passes the parameter map straight to the mapper and returns its count.
     */
    @Override
    public int deleteHistory(Map<String, Object> param) {
        return checkResulsumMapper.deleteHistory(param);
    }


    /**
     * Pulls every basic-list and random-list reporter checked within the given calendar year into
     * new summary rows, skipping reporters already summarised, and returns a message with the
     * number added. All inserts share one transaction, so a runtime failure part way rolls back
     * the rows inserted earlier in the run.
     */
    @Transactional
    @Override
    public ReturnMsg syncCheckResultSum(Integer year) {
        Date date;
        String log = null;

        Map<String, Object> queryParam = new HashMap<>();

        //开始时间
        Calendar beginInstance = Calendar.getInstance();
        // The range covers the whole year, from month index 0 day 1 at 00:00:00 to month index 11
        // day 31 at 23:59:59; milliseconds keep their current value because Calendar.set does not
        // clear them.
        beginInstance.set(year, 0, 1, 0, 0, 0);
        Date beginTime = beginInstance.getTime();
        //结束时间
        Calendar endInstance = Calendar.getInstance();
        endInstance.set(year, 11, 31, 23, 59, 59);
        Date endTime = endInstance.getTime();

        queryParam.put("beginTime", beginTime);
        queryParam.put("endTime", endTime);

        // The same user object is reused for the role checks and for stamping creator and unit on
        // every inserted row.
        LoginUser user = AuthUtil.getUser();
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // With NETWORK_VERSION "1" and data role "3" first in the role list, the basic-list query
        // is restricted to rows the caller created.
        if ("1".equals(sysConfigSwitch.get("NETWORK_VERSION")) &&
                "3".equals(user.getDataRoleList().get(0))){
            queryParam.put("createBy", user.getUserId());
        }
        // 查询出符合条件的 基本信息
        List<CheckResulsumPojo> basicInfoAndSpouseList = checkBasicinfoMapper.getBasicInfoAndSpouse(queryParam);
        //个性化转换 职级 重构
        for (int i = 0; i < basicInfoAndSpouseList.size(); i++) {

            // Each candidate's reporter id resolves to a name-list entry and from there to the
            // basic-info record; when the basic-info record is missing, the candidate keeps its
            // queried ccdate and rank fields.
            String id = basicInfoAndSpouseList.get(i).getCreporterid();
            String bid = checkNameLiskeyMapper.getById(id).getBasicinfoId();
            CheckBasicinfoPojo basicinfoMapperById = checkBasicinfoMapper.getById(bid);

            if ( basicinfoMapperById!= null) {

                String type = basicinfoMapperById.getReportType();

                CheckResulsumPojo resulsumPojo = basicInfoAndSpouseList.get(i);
                // For report types other than "01", ccdate moves back one year, e.g. a ccdate in
                // 2024 becomes the same month and day in 2023.
                if (!"01".equals(type)) {

                    Date ccdate = resulsumPojo.getCcdate();

                    Calendar cc = Calendar.getInstance();
                    cc.setTime(ccdate);
                    cc.add(Calendar.YEAR, -1);
                    Date Y = cc.getTime();

                    resulsumPojo.setCcdate(Y);
                }
                // 查询职级
                SysCodePojo andCode = sysCodeMapper.getByTypeFlagAndCode("ZB09A", basicinfoMapperById.getRank(), "");

                if (andCode != null) {
                    resulsumPojo.setZhiji(andCode.getCodeName());
                }

                resulsumPojo.setZhijicode(basicinfoMapperById.getRank());
            }
        }

        // createBy is removed so the random-list query is never restricted to the caller, whatever
        // the role check above decided.
        queryParam.remove("createBy");
        // 查询出符合条件的 随机抽查对象 基本信息
        List<CheckResulsumPojo> basicInfoRandomList = checkBasicinfoMapper.getBasicInfoRandom(queryParam);
        //个性化转换 职级 重构
        for (int i = 0; i < basicInfoRandomList.size(); i++) {

            // Random candidates resolve through the random name-list mapper but otherwise receive
            // the same date shift and rank lookup as the basic list.
            String id = basicInfoRandomList.get(i).getCreporterid();
            String bid = checkNameListMapper.getById(id).getBasicinfoId();
            CheckBasicinfoPojo basicinfoMapperById = checkBasicinfoMapper.getById(bid);
            if ( basicinfoMapperById!= null) {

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
                // 查询职级
                SysCodePojo andCode = sysCodeMapper.getByTypeFlagAndCode("ZB09A", basicinfoMapperById.getRank(), "");

                if (andCode != null) {
                    resulsumPojo.setZhiji(andCode.getCodeName());
                }
                resulsumPojo.setZhijicode(basicinfoMapperById.getRank());
            }
        }

        //合并基本信息+随机抽查对象
        for (int i = 0; i < basicInfoRandomList.size(); i++) {
            // Random rows are appended to the basic list and tagged with check type code "1",
            // which the duplicate check below includes in its key.
            CheckResulsumPojo pojo = basicInfoRandomList.get(i);
            pojo.setCchecktype("随机抽查对象");
            pojo.setCchecktypecode("1");
            basicInfoAndSpouseList.add(pojo);
        }
        if (basicInfoAndSpouseList == null || basicInfoAndSpouseList.isEmpty()) {
            ReturnMsg.consSuccess("暂无可导入数据");
        }

        int count = 0;
        date = new Date();
        // Duplicate check per candidate: an existing row with the same reporter id and check type
        // code, and unless lifted below the same creator, makes the candidate be skipped and not
        // counted.
        for (CheckResulsumPojo checkResulsumPojo : basicInfoAndSpouseList) {
            //验证是否已存在，存在则跳过
            Map queryParams = new HashMap<>();
            queryParams.put("creporterid", checkResulsumPojo.getCreporterid());
            queryParams.put("cchecktypecode",checkResulsumPojo.getCchecktypecode());
            queryParams.put("createBy",AuthUtil.getUser().getUserId());

            // The creator condition is lifted under NETWORK_VERSION "1" when the caller's first
            // role is "1" or the candidate is a random-check row, so those duplicates are detected
            // across all creators.
            if ("1".equals(sysConfigSwitch.get("NETWORK_VERSION")) &&
                    ("1".equals(user.getDataRoleList().get(0)) ||
                            "1".equals(checkResulsumPojo.getCchecktypecode()))){
                queryParams.remove("createBy");
            }
            int exists = checkResulsumMapper.selectCheckResultCnt(queryParams);
            if (exists > 0) {
                continue;
            }
            // count only includes rows that passed the duplicate check; status 2 is the value the
            // detail exports label as not maintained.
            count++;
            checkResulsumPojo.setId(GuidUtil.get());
            checkResulsumPojo.setMaintainStatus("2");
            checkResulsumPojo.setDelFlag("0");

            if (user != null) {
                checkResulsumPojo.setCreateBy(user.getUserId());
                SysUnitinfoPojo unit = user.getUnit();
                if (unit != null) {
                    checkResulsumPojo.setUnitId(unit.getId());
                    checkResulsumPojo.setUnitName(unit.getUnitName());
                }
            }

            //查核情况整理
            if (checkResulsumPojo.getDtcheck() != null) {
                // cyear is derived from the check date, e.g. a dtcheck in 2023 gives "2023";
                // without dtcheck cyear stays as the query returned it.
                Calendar dtcheckInstance = Calendar.getInstance();
                dtcheckInstance.setTime(checkResulsumPojo.getDtcheck());
                checkResulsumPojo.setCyear(String.valueOf(dtcheckInstance.get(Calendar.YEAR)));
            }
            // Both problem flags start at 0, and all rows of one run share the creation timestamp
            // taken before the loop.
            checkResulsumPojo.setIswgwt(0);
            checkResulsumPojo.setIswjwt(0);
            checkResulsumPojo.setCreateDate(date);

            //查核呈报领导填的是这几个职级代码时清空
            if (StringUtils.equals("6261", checkResulsumPojo.getZwccleadercode())
                    || StringUtils.equals("6262", checkResulsumPojo.getZwccleadercode())
                    || StringUtils.equals("6263", checkResulsumPojo.getZwccleadercode())
            ) {
                // Both the leader name and its code are cleared together, so a row never keeps a
                // name without its code from these three values.
                checkResulsumPojo.setZwccleader(null);
                checkResulsumPojo.setZwccleadercode(null);
            }

            // 2023年及以后默认不需要重新认定处理
            if (year>=2023){
                // The rule keys on the requested year, not on each row's own cyear.
                checkResulsumPojo.setNeedReidentHandle("0");
            }
            checkResulsumMapper.insert(checkResulsumPojo);
            // Relation rows prepared by the candidate query get fresh ids and point at the new
            // summary id; the bulk insert is skipped for an empty list.
            List<CheckResultsumRelationPojo> relationListPojos = checkResulsumPojo.getRelationListPojos();
            for (CheckResultsumRelationPojo temp : relationListPojos) {
                temp.setId(GuidUtil.get());
                temp.setCrsId(checkResulsumPojo.getId());
                temp.setDelFlag("0");
            }
            if (CollectionUtils.isNotEmpty(relationListPojos)) {
                checkResultsumRelationMapper.insertPojos(relationListPojos);
            }

        }
        // A run that adds nothing returns a success message without writing a log entry; otherwise
        // the count goes to the audit log under module "2" via AuthUtil.
        if (count == 0) {
            return ReturnMsg.consSuccess("暂无可导入数据");
        }
        //记录log
        log = "【查核处理情况信息】：同步委托查核干部信息，共计同步"+count+"条查核信息";
        AuthUtil.setLogModule("2");
        AuthUtil.setLogContent(log);
        return ReturnMsg.consSuccess("导入成功" + count + "条");
    }




    /**
     * Builds the year-end statistics DTO for the year in param. cyear and createBy are written
     * into the caller's map in place, so later users of that map see them.
     */
    @Override
    public CheckResulsumUploadStatisticDto getCheckResulsumInfo(Map<String, Object> param) {
        param.put("cyear", param.get("year").toString());
        param.put("createBy", AuthUtil.getUser().getUserId());
        // Statistics cover all creators only for NETWORK_VERSION "1" with first data role "1";
        // otherwise they are limited to the caller's own rows.
        if ("1".equals(AuthUtil.getUser().getSysConfigSwitch().get("NETWORK_VERSION")) &&
                "1".equals(AuthUtil.getUser().getDataRoleList().get(0))){
            param.remove("createBy");
        }
        // 2023年及以后单独统计
        if (Integer.parseInt(param.get("cyear").toString()) >= 2023) {
            // Years from 2023 onward use the consolidated queries of getCheckResulsumInfo2023; a
            // non-numeric year throws NumberFormatException before any query.
            return getCheckResulsumInfo2023(param);
        }
        // Earlier years merge many partial DTOs into one: BeanUtils.copyProperties copies every
        // readable property that has a matching writable one, so a later DTO overwrites same-named
        // values from an earlier one, and null results are skipped.
        CheckResulsumUploadStatisticDto checkResulsumUploadStatisticDto = new CheckResulsumUploadStatisticDto();
        //根据核查类型查询数据
        CheckResulsumUploadCheckTypeStatisticDto checkNumByCheckType = checkResulsumMapper.getCheckNumByCheckType(param);
        if (checkNumByCheckType != null) {
            BeanUtils.copyProperties(checkNumByCheckType,checkResulsumUploadStatisticDto);
        }

        //根据职务属性查询数据
        CheckResulsumUploadDutyStatisticDto checkNumByDuty = checkResulsumMapper.getCheckNumByDuty(param);
        if (checkNumByDuty != null) {
            BeanUtils.copyProperties(checkNumByDuty,checkResulsumUploadStatisticDto);
        }

        //根据个人出国（境）查询
        CheckResulsumUploadGoAbroadStatisticDto checkGoAbroadNum = checkResulsumMapper.getPersonalGoAbroad(param);
        if (checkGoAbroadNum != null) {
            BeanUtils.copyProperties(checkGoAbroadNum,checkResulsumUploadStatisticDto);
        }

        //统计子女及配偶
        CheckResulsumUploadRelationStatisticDto checkRelationNum = new CheckResulsumUploadRelationStatisticDto();
        // The four relation counts are always queried and stored in their string form, so a count
        // of zero becomes "0".
        checkRelationNum.setZinvyijuNum(String.valueOf(checkResulsumMapper.getChildrenMovecntry(param)));
        checkRelationNum.setPeiouyijuNum(String.valueOf(checkResulsumMapper.getMateMovecntry(param)));
        checkRelationNum.setZinvzgjwNum(String.valueOf(checkResulsumMapper.getChildrenStaycntry(param)));
        checkRelationNum.setPeiouzgjwNum(String.valueOf(checkResulsumMapper.getMateStayCntry(param)));
        BeanUtils.copyProperties(checkRelationNum,checkResulsumUploadStatisticDto);

        //统计高级管理岗位情况
        CheckResultSeniorPositionDto positionDto = checkResulsumMapper.getSeniorPositionDto(param);
        if (positionDto != null) {
            BeanUtils.copyProperties(positionDto,checkResulsumUploadStatisticDto);
        }

        //统计住房情况
        CheckResulsumUploadHouseStatisticDto houseNum = checkResulsumMapper.getHouseInfo(param);
        if (houseNum != null) {
            BeanUtils.copyProperties(houseNum,checkResulsumUploadStatisticDto);
        }

        //统计股票情况
        CheckResulsumUploadStockStatisticDto stockNum = checkResulsumMapper.getStockInfo(param);
        if (stockNum != null) {
            BeanUtils.copyProperties(stockNum,checkResulsumUploadStatisticDto);
        }

        //统计经商办企业情况
        CheckResulsumUploadBusinessStatisticDto businessNum = checkResulsumMapper.getBusinessInfo(param);
        if (businessNum != null) {
            BeanUtils.copyProperties(businessNum,checkResulsumUploadStatisticDto);
        }
        // 统计查核结果情况
        CheckResulsumUploadCheckResultStatisticDto checkResultNum = checkResulsumMapper.getCheckResultInfo(param);
        if (checkResultNum != null) {
            BeanUtils.copyProperties(checkResultNum,checkResulsumUploadStatisticDto);
        }

        // 统计处理结果情况
        CheckResulsumUploadHandResultStatisticDto handResultNum = checkResulsumMapper.getHandResultInfo(param);
        if (handResultNum != null ) {
            BeanUtils.copyProperties(handResultNum,checkResulsumUploadStatisticDto);
        }

        // 统计重新认定结果
        CheckResultReidentResultDto reidentResultDto = checkResulsumMapper.getReidentResultDto(param);
        // cxrdSum is only filled when the re-identification DTO exists; otherwise that count stays
        // unset on the result.
        if (reidentResultDto != null) {
            reidentResultDto.setCxrdSum(String.valueOf(checkResulsumMapper.getCxrdSum(param)));
            BeanUtils.copyProperties(reidentResultDto,checkResulsumUploadStatisticDto);
        }


        // 统计重新处理的原因及结果
        CheckResultReHandleReasonDto handleReasonDto = checkResulsumMapper.getHandleReasonDto(param);
        if (handleReasonDto != null) {
            BeanUtils.copyProperties(handleReasonDto,checkResulsumUploadStatisticDto);
        }
        CheckResultReHandleResultDto handleResultDto = checkResulsumMapper.getHandleResultDto(param);
        if (handleResultDto != null) {
            BeanUtils.copyProperties(handleResultDto,checkResulsumUploadStatisticDto);
        }

        //计算一致报告率
        checkResulsumUploadStatisticDto.setConsistentRatio(checkResulsumUploadStatisticDto.getRushibaogaoNum(),checkResulsumUploadStatisticDto.getJibenyizhiNum(),checkResulsumUploadStatisticDto.getTotal(),checkResulsumUploadStatisticDto.getRendingzhongNum());

        return checkResulsumUploadStatisticDto;
    }

    /** 获取 2023年及以后年终上报 数据统计
     * @param param
     * @return
     */
    private CheckResulsumUploadStatisticDto getCheckResulsumInfo2023(Map<String, Object> param) {
        //统计数据
        CheckResulsumUploadStatisticDto checkResulsumUploadStatisticDto = checkResulsumMapper.getUploadStaData(param);
        // getUploadStaData supplies most counts in one query; a null result starts from a blank
        // DTO so the relation counts and Part1 can still be merged in.
        if (checkResulsumUploadStatisticDto == null){
            checkResulsumUploadStatisticDto = new CheckResulsumUploadStatisticDto();
        }
        //统计子女及配偶
        CheckResulsumUploadRelationStatisticDto checkRelationNum = new CheckResulsumUploadRelationStatisticDto();
        checkRelationNum.setZinvyijuNum(String.valueOf(checkResulsumMapper.getChildrenMovecntry(param)));
        checkRelationNum.setPeiouyijuNum(String.valueOf(checkResulsumMapper.getMateMovecntry(param)));
        checkRelationNum.setZinvzgjwNum(String.valueOf(checkResulsumMapper.getChildrenStaycntry(param)));
        checkRelationNum.setPeiouzgjwNum(String.valueOf(checkResulsumMapper.getMateStayCntry(param)));
        BeanUtils.copyProperties(checkRelationNum,checkResulsumUploadStatisticDto);

        // Part1 is merged after the relation counts, so its properties overwrite any same-named
        // values set earlier.
        CheckResulsumUploadStatisticDtoPart1 checkResulsumUploadStatisticDtoPart1 = checkResulsumMapper.getUploadStaDataPart1(param);
        if (checkResulsumUploadStatisticDtoPart1 != null){
            BeanUtils.copyProperties(checkResulsumUploadStatisticDtoPart1,checkResulsumUploadStatisticDto);
        }

        //计算一致报告率
        checkResulsumUploadStatisticDto.setConsistentRatio(checkResulsumUploadStatisticDto.getRushibaogaoNum(),checkResulsumUploadStatisticDto.getJibenyizhiNum(),checkResulsumUploadStatisticDto.getTotal(),checkResulsumUploadStatisticDto.getRendingzhongNum());

        return  checkResulsumUploadStatisticDto;
    }

    /**
     * 有关联
     * @param queryParam
     * @return
     * @throws IllegalAccessException
     */
    @Override
    public List<CheckResulsumTempListDto> checkGetListWithRealnation(Map<String, Object> queryParam) throws IllegalAccessException {
        // Same enrichment as getList, but rows come from the relation-based query, stay
        // CheckResulsumTempListDto, and the marriage code is not converted here.
        List<CheckResulsumTempListDto> result = new ArrayList<CheckResulsumTempListDto>();
        List<CheckResulsumTempListDto> resulsumlist = checkResulsumMapper.checkGetListWithRealnation(queryParam);

        // 查询下拉选项
        Map<String, Object> typeFlag = new HashMap<String,Object>();
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> familybizMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "delayreportsta");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> delayreportMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        // 2022年以前 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMapNormal = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2023年 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2023 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2024年 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2024 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        for (CheckResulsumTempListDto temp : resulsumlist) {
            // 处理结果情况 内容转换
            Map<String, String> handleMap = new HashMap<>();
            // Same text comparison of cyear as in getList: below "2023" the older table, "2024" to
            // "2025" the 2024 table, "2023" the 2023 table without key 14, anything later the full
            // 2023 table.
            if ("2023".compareTo(temp.getCyear())>0){
                handleMap.putAll(rehandleMapNormal);
            }else if("2023".compareTo(temp.getCyear())!=0 && "2025".compareTo(temp.getCyear())>=0){
                handleMap.putAll(rehandleMap2024);
            }else if ("2023".compareTo(temp.getCyear())==0){
                HashMap<String, String> map2023 = new HashMap<>();
                map2023.putAll(rehandleMap2023);
                map2023.remove("14");
                handleMap.putAll(map2023);
            }else {
                handleMap.putAll(rehandleMap2023);
            }

            String context = "";
            if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                context = context + handleMap.get("1") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                context = context + handleMap.get("2") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())){
                context = context + handleMap.get("3") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                context = context+handleMap.get("4") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                context = context + handleMap.get("5") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                context = context + handleMap.get("6") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                context = context + handleMap.get("7") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCrespite2024()) && "1".equals(temp.getCrespite2024())) {
                context = context + handleMap.get("14") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())){
                context = context + handleMap.get("8") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())){
                context = context + handleMap.get("9") + "，";
            }
            // As in getList, a resign flag whose chosen table has no key 13 is reset to "0" on the
            // row before it is copied.
            if (StringUtils.isNotEmpty(temp.getCresignCode2023()) && "1".equals(temp.getCresignCode2023())) {
                if (!handleMap.containsKey("13")){
                    temp.setCresignCode2023("0");
                }else {
                    context = context + handleMap.get("13") + "，";
                }
            }
            if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                context = context + handleMap.get("10") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                context = context + handleMap.get("11") + "，";
            }

            // Trailing full-width comma is removed, leaving an empty string when no flag is set.
            temp.setZzcl(context.lastIndexOf("，")!=-1?context.substring(0,context.lastIndexOf("，")):context);
            // 如果有家庭经商办企业的填写情况
            if(StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())){
                String[] split = temp.getXzjsbgffsCode2023().split(",");
                StringBuffer xzjsbgffs = new StringBuffer();
                for (String code : split) {
                    if (xzjsbgffs.length()>0)
                        xzjsbgffs.append("；");

                    String value = "其他".equals(familybizMap.get(code))?familybizMap.get(code)+"："+temp.getXzjsbgffsEntry2023(): familybizMap.get(code);
                    xzjsbgffs.append(value);
                }
                temp.setXzjsbgffs2023(xzjsbgffs.toString());
            }

            // 迟报漏报情况
            if (StringUtils.isNotBlank(temp.getWjsbgCode2023())){
                String[] split = temp.getWjsbgCode2023().split(",");
                StringBuffer wjsbg = new StringBuffer();
                for (String code : split) {
                    if (wjsbg.length()>0)
                        wjsbg.append("；");
                    String value = "其他".equals(delayreportMap.get(code))?delayreportMap.get(code)+"："+temp.getWjsbgEntry2023(): delayreportMap.get(code);
                    wjsbg.append(value);
                }
                temp.setWjsbg2023(wjsbg.toString());
            }

            // The copy goes into a new temp DTO, so the returned objects are distinct from the
            // rows the mapper returned.
            CheckResulsumTempListDto targetObject = new CheckResulsumTempListDto();
            CopyUtil.copyBean(temp, targetObject);

            Map queryRelationParam = new HashMap<>();
            queryRelationParam.put("crsId", temp.getId());
            List<CheckResultsumRelationListDto> resultsumRelationList = checkResultsumRelationMapper.getList(queryRelationParam);
            targetObject.setRelationListDtos(resultsumRelationList);

            result.add(targetObject);
        }

        return result;

    }

    /**
     * Count counterpart of checkGetListWithRealnation, passing the same parameter map to its own
     * mapper statement.
     */
    @Override
    public int getCheckResulsumCountWithRealnation(Map<String, Object> param) {
        return checkResulsumMapper.getCheckResulsumCountWithRealnation(param);
    }
    /**
     * Same enrichment as getList, driven by checkGetList, whose rows are already
     * CheckResulsumListDto; each row is still copied into a new DTO before its relation rows are
     * attached.
     */
    @Override
    public List<CheckResulsumListDto> checkGetList(Map<String, Object> queryParam) throws IllegalAccessException {
        List<CheckResulsumListDto> result = new ArrayList<CheckResulsumListDto>();
        List<CheckResulsumListDto> resulsumlist = checkResulsumMapper.checkGetList(queryParam);

        // 查询下拉选项
        Map<String, Object> typeFlag = new HashMap<String,Object>();
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> familybizMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "delayreportsta");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> delayreportMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        // 2022年以前 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMapNormal = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2023年 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2023 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2024年 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2024 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "wbgMarriage");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> wbgMarriageMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        for (CheckResulsumListDto temp : resulsumlist) {
            // 处理结果情况 内容转换
            Map<String, String> handleMap = new HashMap<>();
            // Year-table choice matches getList, including the copy of the 2023 table with key 14
            // removed.
            if ("2023".compareTo(temp.getCyear())>0){
                handleMap.putAll(rehandleMapNormal);
            }else if("2023".compareTo(temp.getCyear())!=0 && "2025".compareTo(temp.getCyear())>=0){
                handleMap.putAll(rehandleMap2024);
            }else if ("2023".compareTo(temp.getCyear())==0){
                HashMap<String, String> map2023 = new HashMap<>();
                map2023.putAll(rehandleMap2023);
                map2023.remove("14");
                handleMap.putAll(map2023);
            }else {
                handleMap.putAll(rehandleMap2023);
            }

            String context = "";
            if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                context = context + handleMap.get("1") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                context = context + handleMap.get("2") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())){
                context = context + handleMap.get("3") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                context = context+handleMap.get("4") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                context = context + handleMap.get("5") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                context = context + handleMap.get("6") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                context = context + handleMap.get("7") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCrespite2024()) && "1".equals(temp.getCrespite2024())) {
                context = context + handleMap.get("14") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())){
                context = context + handleMap.get("8") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())){
                context = context + handleMap.get("9") + "，";
            }
            // A resign flag that the chosen table cannot name is reset to "0" on the row instead
            // of being added to the text.
            if (StringUtils.isNotEmpty(temp.getCresignCode2023()) && "1".equals(temp.getCresignCode2023())) {
                if (!handleMap.containsKey("13")){
                    temp.setCresignCode2023("0");
                }else {
                    context = context + handleMap.get("13") + "，";
                }
            }
            if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                context = context + handleMap.get("10") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                context = context + handleMap.get("11") + "，";
            }

            // Handling text is stored without its final full-width comma.
            temp.setZzcl(context.lastIndexOf("，")!=-1?context.substring(0,context.lastIndexOf("，")):context);
            // 如果有家庭经商办企业的填写情况
            if(StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())){
                String[] split = temp.getXzjsbgffsCode2023().split(",");
                StringBuffer xzjsbgffs = new StringBuffer();
                for (String code : split) {
                    if (xzjsbgffs.length()>0)
                        xzjsbgffs.append("；");

                    String value = "其他".equals(familybizMap.get(code))?familybizMap.get(code)+"："+temp.getXzjsbgffsEntry2023(): familybizMap.get(code);
                    xzjsbgffs.append(value);
                }
                temp.setXzjsbgffs2023(xzjsbgffs.toString());
            }

            // 迟报漏报情况
            if (StringUtils.isNotBlank(temp.getWjsbgCode2023())){
                String[] split = temp.getWjsbgCode2023().split(",");
                StringBuffer wjsbg = new StringBuffer();
                for (String code : split) {
                    if (wjsbg.length()>0)
                        wjsbg.append("；");
                    String value = "其他".equals(delayreportMap.get(code))?delayreportMap.get(code)+"："+temp.getWjsbgEntry2023(): delayreportMap.get(code);
                    wjsbg.append(value);
                }
                temp.setWjsbg2023(wjsbg.toString());
            }

            // Marriage code is turned into its display name, becoming null when the table has no
            // such code.
            if (StringUtils.isNotBlank(temp.getWbgMarriage())){
                String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                temp.setWbgMarriage(wbgMarriage);
            }

            // Copying happens after all in-place conversions so the returned DTO carries the
            // display values.
            CheckResulsumListDto targetObject = new CheckResulsumListDto();
            CopyUtil.copyBean(temp, targetObject);

            Map queryRelationParam = new HashMap<>();
            queryRelationParam.put("crsId", temp.getId());
            List<CheckResultsumRelationListDto> resultsumRelationList = checkResultsumRelationMapper.getList(queryRelationParam);
            targetObject.setRelationListDtos(resultsumRelationList);

            result.add(targetObject);
        }

        return result;

    }




    /**
     * 查询查核总表条数
     * @param param
     * @return
     */
    @Override
    public int getCheckResulsumCount(Map<String, Object> param) {
        // Pass-through count using the same parameter map as the list query.
        return checkResulsumMapper.getCheckResulsumCount(param);
    }

    /**
     * 导出查核结果汇总表excel
     * @param param
     * @return
     * @throws IOException
     * @throws InvalidFormatException
     */
    @Override
    public Map<String,Object> exportCheckResulsum(Map<String, Object> param) throws IOException, InvalidFormatException {
        //统计时间，即excel标题，选择的年份，yyyy年查核处理情况汇总表
        int year = Integer.parseInt(String.valueOf(param.get("year")));
        //返回生成excel在服务器上的路径
        String filePath = null;
        //获取模板路径
        String templatePath = PathUtils.getClassPath();
        //中文乱码问题处理
        templatePath = java.net.URLDecoder.decode(templatePath, "utf-8");
        // Output goes to static/checkData/checkresultsum below the URL-decoded class path; the
        // directory is created through FileUtils.mkPermittedDirs before any file is written.
        String fileDir = "static" + File.separator + "checkData" + File.separator + "checkresultsum";
        //导出目录
        File exportPath = new File(templatePath + fileDir);
        FileUtils.mkPermittedDirs(templatePath + fileDir);
        //需要导出的数据整合
        Map<String, Object> dataMap = new HashMap<String, Object>();

        //导出Excel模板中要设置的数据
        CheckResulsumUploadStatisticDto checkResulsumUploadInfo = getCheckResulsumInfo(param);
        // For years before 2023 the statistics DTO is flattened into template variables plus the
        // year; from 2023 on this map is replaced below.
        dataMap = MapUtils.object2Map(checkResulsumUploadInfo);
        dataMap.put("year", year);

        //设置导出名称
        StringBuffer sbFileName = new StringBuffer();
        // The file name is the optional bracketed unit name, the year and a fixed suffix, e.g.
        // 【unit】2024年查核处理情况汇总表.xls; URL-decoding turns any plus sign into a space and percent
        // sequences into characters.
        SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
        if (unit != null) {
            sbFileName.append("【");
            sbFileName.append(unit.getUnitName());
            sbFileName.append("】");
        }
        sbFileName.append(year);
        sbFileName.append("年查核处理情况汇总表.xls");
        String fileName = URLDecoder.decode(sbFileName.toString(), "utf-8");

        String template = "";
        // Template choice: before 2022 one shared template; 2022 picks one of three by user
        // version; from 2023 each band (2023, 2024, 2025, 2026 and later) has its own three
        // templates and a list-style data map.
        if (year < 2022) {//2022年以前的查核处理情况汇总表和2022年开始的会有不一样
            template = "checkresultsumupload.xls";
        }else if (year>=2026){
            // List-style templates read one row from dataList, so the statistics DTO gets the org
            // name and row number "1", and the map holds only the year and that one-element list.
            dataMap = new HashMap<String, Object>();
            dataMap.put("year", year);
            List<CheckResulsumUploadStatisticDto> list = new ArrayList<>();
            checkResulsumUploadInfo.setUnitName(AuthUtil.getUser().getOrgName());
            checkResulsumUploadInfo.setNum("1");
            list.add(checkResulsumUploadInfo);
            dataMap.put("dataList", list);
            // Version "01" selects template 1, "02" or "03" template 2, anything else template 3;
            // the same rule repeats in every band.
            if ("01".equals(AuthUtil.getUser().getVersion())) {
                template = "checkresultsumuploadsta1_2026.xls";
            } else if ("02".equals(AuthUtil.getUser().getVersion())|| "03".equals(AuthUtil.getUser().getVersion())) {
                template = "checkresultsumuploadsta2_2026.xls";
            }else {
                template = "checkresultsumuploadsta3_2026.xls";
            }
        } else if (year>=2025){
            dataMap = new HashMap<String, Object>();
            dataMap.put("year", year);
            List<CheckResulsumUploadStatisticDto> list = new ArrayList<>();
            checkResulsumUploadInfo.setUnitName(AuthUtil.getUser().getOrgName());
            checkResulsumUploadInfo.setNum("1");
            list.add(checkResulsumUploadInfo);
            dataMap.put("dataList", list);
            if ("01".equals(AuthUtil.getUser().getVersion())) {
                template = "checkresultsumuploadsta1_2025.xls";
            } else if ("02".equals(AuthUtil.getUser().getVersion())|| "03".equals(AuthUtil.getUser().getVersion())) {
                template = "checkresultsumuploadsta2_2025.xls";
            }else {
                template = "checkresultsumuploadsta3_2025.xls";
            }
        } else if (year>=2024){
            dataMap = new HashMap<String, Object>();
            dataMap.put("year", year);
            List<CheckResulsumUploadStatisticDto> list = new ArrayList<>();
            checkResulsumUploadInfo.setUnitName(AuthUtil.getUser().getOrgName());
            checkResulsumUploadInfo.setNum("1");
            list.add(checkResulsumUploadInfo);
            dataMap.put("dataList", list);
            if ("01".equals(AuthUtil.getUser().getVersion())) {
                template = "checkresultsumuploadsta1_2024.xls";
            } else if ("02".equals(AuthUtil.getUser().getVersion())|| "03".equals(AuthUtil.getUser().getVersion())) {
                template = "checkresultsumuploadsta2_2024.xls";
            }else {
                template = "checkresultsumuploadsta3_2024.xls";
            }
        }else if (year == 2023){
            dataMap = new HashMap<String, Object>();
            dataMap.put("year", year);
            List<CheckResulsumUploadStatisticDto> list = new ArrayList<>();
            checkResulsumUploadInfo.setUnitName(AuthUtil.getUser().getOrgName());
            checkResulsumUploadInfo.setNum("1");
            list.add(checkResulsumUploadInfo);
            dataMap.put("dataList", list);
            if ("01".equals(AuthUtil.getUser().getVersion())) {
                template = "checkresultsumuploadsta1_2023.xls";
            } else if ("02".equals(AuthUtil.getUser().getVersion())|| "03".equals(AuthUtil.getUser().getVersion())) {
                template = "checkresultsumuploadsta2_2023.xls";
            }else {
                template = "checkresultsumuploadsta3_2023.xls";
            }
        } else if ("01".equals(AuthUtil.getUser().getVersion())) {
            template = "checkresultsumupload1.xls";
        } else if ("02".equals(AuthUtil.getUser().getVersion())|| "03".equals(AuthUtil.getUser().getVersion())) {
            template = "checkresultsumupload2.xls";
        }else {
            template = "checkresultsumupload3.xls";
        }

        // Templates are read from static under the decoded class path, and the filled sheet is
        // named 查核处理情况汇总表.
        TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/" + template);
        params.setSheetName(new String[]{"查核处理情况汇总表"});
        Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
        // try-with-resources closes the output stream once the workbook has been written.
        try (FileOutputStream outputStream = new FileOutputStream(exportPath + File.separator + fileName)) {
            workbook.write(outputStream);
        }

        //添加密级标识
        ExcelUtil.addTop(param.get("secret"), exportPath + File.separator + fileName);
        // The classification marking is added to the file on disk before its permissions are set.
        FileUtils.setPermissions(exportPath + File.separator + fileName);

        //返回文件路径供前端使用
        filePath = fileDir + File.separator + fileName;
        // The caller receives the path relative to the class path, the file name and a success
        // flag.
        Map<String, Object> map = new HashMap<>();
        map.put("path", filePath);
        map.put("filename", fileName);
        map.put("success", true);
        return map;
    }

    /**
     * Writes one detail row per summary returned by getExportList, using the same enrichment as
     * getList plus labels for maintenance status and the re-identification flag; set flags show as
     * √.
     */
    @Override
    public Map<String, Object> exportCheckResulsumDetail(Map<String, Object> param) throws IOException {
        String classPath = java.net.URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        String templatePath = classPath + "static" + File.separator + "checkresultsumdetail.xls";
        String filePath = "static" + File.separator + "checkData" + File.separator + "checkresultsum";
        String fileDir = classPath + File.separator + filePath;
        FileUtils.mkPermittedDirs(fileDir);
        //设置导出名称
        StringBuffer sbFileName = new StringBuffer();
        SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
        if (unit != null) {
            sbFileName.append("【");
            sbFileName.append(unit.getUnitName());
            sbFileName.append("】");
        }
        sbFileName.append(param.get("cyear"));
        sbFileName.append("年查核处理情况明细表.xls");
        String fileName = URLDecoder.decode(sbFileName.toString(), "utf-8");

        // 查询下拉选项
        Map<String, Object> typeFlag = new HashMap<String,Object>();
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> familybizMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "delayreportsta");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> delayreportMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        // 2022年以前 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMapNormal = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2023年 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2023 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2024 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "wbgMarriage");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> wbgMarriageMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        // Rows are flattened into maps, in query order, for ExcelReporter.
        List<Map<String, Object>> list = new ArrayList<>();
        // Rows are enriched in place and then flattened by object2MapForResultSum with version 0.
        List<CheckResulsumTempListDto> resulsumlist = checkResulsumMapper.getExportList(param);
        for (CheckResulsumTempListDto temp : resulsumlist) {
            //维护状态
            if (StringUtils.equals(temp.getMaintainStatus(), "2")) {
                // Status codes 2, 3 and 4 become their labels; any other value is exported as
                // stored.
                temp.setMaintainStatus("未维护");
            } else if (StringUtils.equals(temp.getMaintainStatus(), "3")) {
                temp.setMaintainStatus("已维护");
            } else if (StringUtils.equals(temp.getMaintainStatus(), "4")) {
                temp.setMaintainStatus("待完善");
            }
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("crsId", temp.getId());
            // needReidentHandle "1" becomes 是, any other non-empty value 否, and an empty value
            // stays empty.
            if (StringUtils.isNotEmpty(temp.getNeedReidentHandle())) {
                if ("1".equals(temp.getNeedReidentHandle())) {
                    temp.setNeedReidentHandle("是");
                } else {
                    temp.setNeedReidentHandle("否");
                }
            }
            // 处理结果情况 内容转换
            Map<String, String> handleMap = new HashMap<>();
            // Year-table choice matches getList; a null cyear throws NullPointerException and ends
            // the export.
            if ("2023".compareTo(temp.getCyear())>0){
                handleMap.putAll(rehandleMapNormal);
            }else if("2023".compareTo(temp.getCyear())!=0 && "2025".compareTo(temp.getCyear())>=0){
                handleMap.putAll(rehandleMap2024);
            }else if ("2023".compareTo(temp.getCyear())==0){
                HashMap<String, String> map2023 = new HashMap<>();
                map2023.putAll(rehandleMap2023);
                map2023.remove("14");
                handleMap.putAll(map2023);
            }else {
                handleMap.putAll(rehandleMap2023);
            }

            // Handling text is built from the "1" flags in the same fixed key order as the list
            // methods.
            String context = "";
            if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                context = context + handleMap.get("1") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                context = context + handleMap.get("2") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())){
                context = context + handleMap.get("3") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                context = context+handleMap.get("4") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                context = context + handleMap.get("5") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                context = context + handleMap.get("6") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                context = context + handleMap.get("7") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCrespite2024()) && "1".equals(temp.getCrespite2024())) {
                context = context + handleMap.get("14") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())){
                context = context + handleMap.get("8") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())){
                context = context + handleMap.get("9") + "，";
            }
            // A resign flag without a key 13 name is reset to "0", so the flattened map reports it
            // as not set.
            if (StringUtils.isNotEmpty(temp.getCresignCode2023()) && "1".equals(temp.getCresignCode2023())) {
                if (!handleMap.containsKey("13")){
                    temp.setCresignCode2023("0");
                }else {
                    context = context + handleMap.get("13") + "，";
                }
            }
            if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                context = context + handleMap.get("10") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                context = context + handleMap.get("11") + "，";
            }

            // The final full-width comma is removed before flattening.
            temp.setZzcl(context.lastIndexOf("，")!=-1?context.substring(0,context.lastIndexOf("，")):context);
            // 如果有家庭经商办企业的填写情况
            if(StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())){
                String[] split = temp.getXzjsbgffsCode2023().split(",");
                StringBuffer xzjsbgffs = new StringBuffer();
                for (String code : split) {
                    if (xzjsbgffs.length()>0)
                        xzjsbgffs.append("；");

                    String value = "其他".equals(familybizMap.get(code))?familybizMap.get(code)+"："+temp.getXzjsbgffsEntry2023(): familybizMap.get(code);
                    xzjsbgffs.append(value);
                }
                temp.setXzjsbgffs2023(xzjsbgffs.toString());
            }

            // 迟报漏报情况
            if (StringUtils.isNotBlank(temp.getWjsbgCode2023())){
                String[] split = temp.getWjsbgCode2023().split(",");
                StringBuffer wjsbg = new StringBuffer();
                for (String code : split) {
                    if (wjsbg.length()>0)
                        wjsbg.append("；");

                    String value = "其他".equals(delayreportMap.get(code))?delayreportMap.get(code)+"："+temp.getWjsbgEntry2023(): delayreportMap.get(code);
                    wjsbg.append(value);
                }
                temp.setWjsbg2023(wjsbg.toString());
            }

            if (StringUtils.isNotBlank(temp.getWbgMarriage())){
                String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                temp.setWbgMarriage(wbgMarriage);
            }

            // Version 0 renders set flags as √ and leaves unset ones blank.
            Map<String, Object> tempMap = object2MapForResultSum(temp,0);
            list.add(tempMap);
        }
        // ExcelReporter is given the template path, initialised, filled through exportResultSum
        // with the sheet title and the request parameters, and then written to the target file, in
        // that order.
        ExcelReporter excelReporter = new ExcelReporter();
        excelReporter.setFileLoaclPath(templatePath);
        excelReporter.init();
        excelReporter.exportResultSum(list, "查核处理情况明细表",param);
        fileDir = fileDir + File.separator + fileName;
        excelReporter.generate(fileDir);

        //添加密级标识
        ExcelUtil.addTop(param.get("secret"), fileDir);
        // The returned path is relative to the class path, like the summary export.
        filePath = filePath + File.separator + fileName;
        Map<String, Object> map = new HashMap<>();
        map.put("path", filePath);
        map.put("filename", fileName);
        map.put("success", true);
        return map;
    }

    /**
     * Writes a fixed-name cchsmx.xls detail file for the selected rows. Rows are fetched only when
     * sumIdList is non-empty, limited to the caller's own rows, and flattened with version 1 so
     * flags read 是 or 否; this export adds no classification marking.
     */
    @Override
    public Map<String, Object> exportCheckResulsumDetailForJilin(Map<String, Object> param) throws IOException {
        String classPath = java.net.URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        String templatePath = classPath + "static" + File.separator + "cchsmx.xls";
        String filePath = "static" + File.separator + "checkData" + File.separator + "checkresultsum";
        String fileDir = classPath + File.separator + filePath;
        // The directory is created with plain mkdirs here rather than FileUtils.mkPermittedDirs.
        File file = new File(fileDir);
        if (!file.exists()){
            file.mkdirs();
        }

        //设置导出名称
        StringBuffer sbFileName = new StringBuffer();
        // Every call writes to the same file name, so a later export replaces an earlier one in
        // this directory.
        sbFileName.append("cchsmx.xls");
        String fileName = URLDecoder.decode(sbFileName.toString(), "utf-8");


        // 2022年以前 处理结果情况
        Map<String, Object> typeFlag = new HashMap<String,Object>();
        typeFlag.put("typeFlag", "rehandleresult");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMapNormal = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2023年 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2023 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2024 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));


        List<Map<String, Object>> list = new ArrayList<>();
        List sumIdList = (List) param.get("sumIdList");
        // An empty id list produces a file from the template with no rows; otherwise createBy is
        // added to the caller's map before querying.
        if (!sumIdList.isEmpty()){
            param.put("createBy",AuthUtil.getUser().getUserId());
            List<CheckResulsumTempListDto> resulsumlist = checkResulsumMapper.getListEx(param);
            for (CheckResulsumTempListDto temp : resulsumlist) {
                // 处理结果情况 内容转换
                Map<String, String> handleMap = new HashMap<>();
                if ("2023".compareTo(temp.getCyear())>0){
                    handleMap.putAll(rehandleMapNormal);
                }else if("2023".compareTo(temp.getCyear())!=0 && "2025".compareTo(temp.getCyear())>=0){
                    handleMap.putAll(rehandleMap2024);
                }else if ("2023".compareTo(temp.getCyear())==0){
                    HashMap<String, String> map2023 = new HashMap<>();
                    map2023.putAll(rehandleMap2023);
                    map2023.remove("14");
                    handleMap.putAll(map2023);
                }else {
                    handleMap.putAll(rehandleMap2023);
                }

                // Unlike the other exports, isNotBlank is used, so a whitespace-only value is also
                // left unchanged.
                if (StringUtils.isNotBlank(temp.getNeedReidentHandle())) {
                    temp.setNeedReidentHandle("1".equals(temp.getNeedReidentHandle()) ?  "是" :  "否");
                }


                String context = "";
                if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                    context = context + handleMap.get("1") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                    context = context + handleMap.get("2") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())){
                    context = context + handleMap.get("3") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                    context = context+handleMap.get("4") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                    context = context + handleMap.get("5") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                    context = context + handleMap.get("6") + "，";
                }

                if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                    context = context + handleMap.get("7") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCrespite2024()) && "1".equals(temp.getCrespite2024())) {
                    context = context + handleMap.get("14") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())){
                    context = context + handleMap.get("8") + "，";
                }

                if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())){
                    context = context + handleMap.get("9") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCresignCode2023()) && "1".equals(temp.getCresignCode2023())) {
                    if (!handleMap.containsKey("13")){
                        temp.setCresignCode2023("0");
                    }else {
                        context = context + handleMap.get("13") + "，";
                    }
                }
                if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                    context = context + handleMap.get("10") + "，";
                }

                if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                    context = context + handleMap.get("11") + "，";
                }

                temp.setZzcl(context.lastIndexOf("，")!=-1?context.substring(0,context.lastIndexOf("，")):context);

                // Relation rows are attached to the row itself, since this path flattens the row
                // directly without copying it into another DTO.
                Map queryRelationParam = new HashMap<>();
                queryRelationParam.put("crsId", temp.getId());
                List<CheckResultsumRelationListDto> resultsumRelationList = checkResultsumRelationMapper.getList(queryRelationParam);
                temp.setRelationListDtos(resultsumRelationList);
            }

            // A second pass flattens each enriched row with version 1.
            for (CheckResulsumTempListDto temp : resulsumlist) {
                Map<String, Object> tempMap = object2MapForResultSum(temp, 1);
                // When the flattened row has no reporter id, it is looked up in the
                // caller-supplied tempSumId2CRid map by the summary id; any exception is printed
                // and the row is still added without it.
                try { // 补充 creporterid
                    if (!tempMap.containsKey("creporterid") || tempMap.get("creporterid")==null || StringUtils.isEmpty(tempMap.get("creporterid").toString())){
                        String tempSumId = tempMap.get("id").toString();
                        Map<String,String> tempSumId2CRidMap = (Map<String, String>) param.get("tempSumId2CRid");
                        String cRid = tempSumId2CRidMap.get(tempSumId);
                        tempMap.put("creporterid",cRid);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                list.add(tempMap);
            }
        }

        ExcelReporter excelReporter = new ExcelReporter();
        excelReporter.setFileLoaclPath(templatePath);
        excelReporter.init();
        // 生成内容
        excelReporter.exportResultSumForJilin(list,param);

        fileDir = fileDir + File.separator + fileName;
        excelReporter.generate(fileDir);

        filePath = filePath + File.separator + fileName;
        Map<String, Object> map = new HashMap<>();
        map.put("path", filePath);
        map.put("filename", fileName);
        map.put("success", true);
        return map;
    }

    /**
     * Finds or creates the summary for one check and returns its id, or null when no source row
     * exists. Lookup order is by id, then by name, id card number, creator and the check day; if
     * still missing, a new row is built from the name-list entry. Existing rows are re-coded only
     * for the TianJin and JiLin branch versions.
     */
    @Transactional
    @Override
    public String syncCheckResultSum(String id, String creportername, String creporteridcardno, Date checkDate,
                                     String nameListId, int affirm, List<Integer> disposeList, int checkType) {
        //都可能是随机抽查或者基本情况对象->也可能是随机抽查对象转基本信息对象
        CheckResulsumPojo pojo = checkResulsumMapper.getById(id);
        // A null result by id leads to the fallback search by the reporter's identifying fields.
        if (pojo == null) {
            //兼容随机抽查对象转基本情况对象的使用关键字段查
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("creportername", creportername);
            paramMap.put("creporteridcardno", creporteridcardno);

            // The day window runs from 00:00:00 to 23:59:59 of checkDate's date, passed as
            // formatted text; the end calendar starts from now and takes only year, month and day
            // from the begin calendar.
            Calendar beginInstance = Calendar.getInstance();
            beginInstance.setTime(checkDate);
            beginInstance.set(beginInstance.get(Calendar.YEAR), beginInstance.get(Calendar.MONTH), beginInstance.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            Date beginTime = beginInstance.getTime();
            //结束时间
            Calendar endInstance = Calendar.getInstance();
            endInstance.set(beginInstance.get(Calendar.YEAR), beginInstance.get(Calendar.MONTH), beginInstance.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
            Date endTime = endInstance.getTime();
            paramMap.put("dtcheckStart", DateUtils.format(beginTime,"yyyy-MM-dd HH:mm:ss"));
            paramMap.put("dtcheckEnd", DateUtils.format(endTime,"yyyy-MM-dd HH:mm:ss"));
            paramMap.put("createBy",AuthUtil.getUser().getUserId());

            List<CheckResulsumTempListDto> resulsumlist = checkResulsumMapper.getListEx(paramMap);
            if (!resulsumlist.isEmpty()){ //取查到的第一条记录
                // The list row only supplies the id; the full pojo is read again through getById.
                pojo = checkResulsumMapper.getById(resulsumlist.get(0).getId());
            }
        }

        // Only when both lookups fail is a new summary built from the name-list entry.
        if (pojo == null){
            Map<String, Object> queryParam = new HashMap<>();
            queryParam.put("nameListId", nameListId);
            CheckResulsumPojo checkResulsumPojo = null;

            // checkType 0 uses the basic list and 1 the random list, tagged with check type code
            // "1"; any other value finds nothing and returns null.
            if (checkType == 0) {
                List<CheckResulsumPojo> basicInfoAndSpouseList = checkBasicinfoMapper.getBasicInfoAndSpouse(queryParam);
                if (basicInfoAndSpouseList != null && !basicInfoAndSpouseList.isEmpty()) {
                    checkResulsumPojo = basicInfoAndSpouseList.get(0);
                }
            }
            if (checkType == 1) {
                // 随机抽查条件下
                // 查询出符合条件的 随机抽查对象 基本信息
                List<CheckResulsumPojo> basicInfoRandomList = checkBasicinfoMapper.getBasicInfoRandom(queryParam);
                if (basicInfoRandomList != null && !basicInfoRandomList.isEmpty()) {
                    checkResulsumPojo = basicInfoRandomList.get(0);
                    checkResulsumPojo.setCchecktype("随机抽查对象");
                    checkResulsumPojo.setCchecktypecode("1");
                }
            }

            if (checkResulsumPojo == null) {
                return null;
            }

            // A new row starts unmaintained (2), not deleted and owned by the caller and their
            // unit, the same defaults as the year sync.
            checkResulsumPojo.setId(GuidUtil.get());
            checkResulsumPojo.setMaintainStatus("2");
            checkResulsumPojo.setDelFlag("0");

            LoginUser user = AuthUtil.getUser();
            if (user != null) {
                checkResulsumPojo.setCreateBy(user.getUserId());
                SysUnitinfoPojo unit = user.getUnit();
                if (unit != null) {
                    checkResulsumPojo.setUnitId(unit.getId());
                    checkResulsumPojo.setUnitName(unit.getUnitName());
                }
            }

            //查核情况整理
            if (checkResulsumPojo.getDtcheck() != null) {
                // cyear comes from the year of the check date when one is present.
                Calendar dtcheckInstance = Calendar.getInstance();
                dtcheckInstance.setTime(checkResulsumPojo.getDtcheck());
                checkResulsumPojo.setCyear(String.valueOf(dtcheckInstance.get(Calendar.YEAR)));
            }
            checkResulsumPojo.setIswgwt(0);
            checkResulsumPojo.setIswjwt(0);
            checkResulsumPojo.setCreateDate(new Date());
            // 查询对应的码表进行转换
            clearCheckResulsumPojo(checkResulsumPojo);
            // Flags are reset first because codeConvert only sets flags to "1" and never back to
            // "0".
            codeConvert(checkResulsumPojo,affirm,disposeList);

            // This path inserts no relation rows for the new summary.
            checkResulsumMapper.insert(checkResulsumPojo);
            return checkResulsumPojo.getId();
        }

        //天津和吉林版本更新已有记录的处理情况
        if (BranchVersionEnum.TianJin.getVersion().equals(BranchCache.version) ||
                BranchVersionEnum.JiLin.getVersion().equals(BranchCache.version)){
            // Clearing before conversion lets the new affirm value and disposal list replace the
            // stored flags and punishments; for other branch versions the existing row is returned
            // unchanged.
            clearCheckResulsumPojo(pojo);
            // 查询对应的码表进行转换
            codeConvert(pojo,affirm,disposeList);
            checkResulsumMapper.update(pojo);
        }

        // The existing id is returned whether or not the row was updated.
        return pojo.getId();
    }

    /**
     * Writes the verdict code and text from affirm, then sets one flag per recognised disposal
     * code and at most one party and one government punishment. affirm 4 and 5 both map to code 4;
     * a value outside 1 to 7 leaves cspr2code and cresult as they were.
     */
    private CheckResulsumPojo codeConvert(CheckResulsumPojo pojo,int affirm,List<Integer> disposeList) {
        //affirm int 1-如实 2-轻报 3-重报 4/5-隐瞒不报 6-待处理 7-基本一致
        if (affirm == 1){
            pojo.setCspr2code("1");
            pojo.setCresult("如实报告");
        }else if (affirm == 2){
            pojo.setCspr2code("2");
            pojo.setCresult("漏报情节较轻");
        }else if (affirm == 3){
            pojo.setCspr2code("3");
            pojo.setCresult("漏报情节较重");
        }else if (affirm == 4 || affirm == 5){
            pojo.setCspr2code("4");
            pojo.setCresult("隐瞒不报");
        }else if (affirm == 6){
            pojo.setCspr2code("6");
            pojo.setCresult("正在认定处理中");
        }else if (affirm == 7){
            pojo.setCspr2code("7");
            pojo.setCresult("基本一致");
        }

        // A null disposal list returns right after the verdict, before both punishment helpers,
        // which iterate the list.
        if (disposeList == null){
            return pojo;
        }

        // Each listed code sets its own flag, so several disposals are recorded together, e.g. a
        // list holding PPJY and TBPP sets ccriticism and ccircular; codes matching none of the
        // values are ignored.
        for (Integer code : disposeList) {
            if (code.intValue() == Constants.CheckResultDisposeEnum.YYGD.getCode().intValue()){
                pojo.setCspr4("1");
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.PPJY.getCode().intValue()){ //批评
                pojo.setCcriticism("1");
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.ZLZCJJ.getCode().intValue()){
                pojo.setCreview("1");
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.XQZG.getCode().intValue()){
                pojo.setCadjust("1");
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.TBPP.getCode().intValue()){ //通报
                pojo.setCcircular("1");
            }else if(code.intValue() == Constants.CheckResultDisposeEnum.MJ.getCode().intValue()){
                pojo.setCjm("1");
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.QXKCDXZG.getCode().intValue()){
                pojo.setCqxkcdxzg("1");
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.QXHBGBRXHYXNQGBRXZG.getCode().intValue()){
                pojo.setCqxdyrxzg("1");
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.TZGW.getCode().intValue()){ // 调离岗位
                pojo.setCdlgw("1");
            }else if(code.intValue() == Constants.CheckResultDisposeEnum.GRFLDZW.getCode().intValue()){ // 辞职
                pojo.setCgrfldzw("1");
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.MZ.getCode().intValue()){ //免职
                pojo.setCmz("1");
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.JZ.getCode().intValue()){ //降职
                pojo.setCjz("1");
            }
        }
        // 分别进行党纪政纪的处理
        codeDjConvert(pojo, disposeList);
        // Party and government punishments are chosen independently from the same list.
        codeZwConvert(pojo, disposeList);
        return pojo;
    }

    /**
     * Records a single party punishment: the first code in list order that matches one of five
     * values wins, e.g. a list of LDCK then DJJG stores code 4 with LDCK's name; with no match the
     * fields keep their previous values.
     */
    private CheckResulsumPojo codeDjConvert(CheckResulsumPojo pojo, List<Integer> disposeList) {
        //DJJG 1-党纪警告 2-党纪严重警告 3-撤销党内职务 4-留党察看 5-开除党籍
        for (Integer code : disposeList) {
            if (code.intValue() == Constants.CheckResultDisposeEnum.DJJG.getCode().intValue()){//党纪警告
                pojo.setCdjcfcode("1");
                pojo.setCdjcf(Constants.CheckResultDisposeEnum.DJJG.getName());
                return pojo;
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.YZJG.getCode().intValue()) { //党纪严重警告
                pojo.setCdjcfcode("2");
                pojo.setCdjcf(Constants.CheckResultDisposeEnum.YZJG.getName());
                return pojo;
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.CXDNZW.getCode().intValue()) { //撤销党内职务
                pojo.setCdjcfcode("3");
                pojo.setCdjcf(Constants.CheckResultDisposeEnum.CXDNZW.getName());
                return pojo;
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.LDCK.getCode().intValue()) { //留党察看
                pojo.setCdjcfcode("4");
                pojo.setCdjcf(Constants.CheckResultDisposeEnum.LDCK.getName());
                return pojo;
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.KCDJ.getCode().intValue()) { //开除党籍
                pojo.setCdjcfcode("5");
                pojo.setCdjcf(Constants.CheckResultDisposeEnum.KCDJ.getName());
                return pojo;
            }
        }
        return pojo;
    }

    /**
     * Records a single government punishment the same way, first match in list order among six
     * values, e.g. CZ then ZWJG stores code 5 with CZ's name.
     */
    private CheckResulsumPojo codeZwConvert(CheckResulsumPojo pojo, List<Integer> disposeList) {
        //政纪处分 1-政务警告 2-记过 3-记大过 4-降级 5-撤职 6-开除
        for (Integer code : disposeList) {
            if (code.intValue() == Constants.CheckResultDisposeEnum.ZWJG.getCode().intValue()){
                pojo.setCzjcfcode("1");
                pojo.setCzjcf(Constants.CheckResultDisposeEnum.ZWJG.getName());
                return pojo;
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.JIGUO.getCode().intValue()) {
                pojo.setCzjcfcode("2");
                pojo.setCzjcf(Constants.CheckResultDisposeEnum.JIGUO.getName());
                return pojo;
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.JDG.getCode().intValue()) {
                pojo.setCzjcfcode("3");
                pojo.setCzjcf(Constants.CheckResultDisposeEnum.JDG.getName());
                return pojo;
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.JJ.getCode().intValue()) {
                pojo.setCzjcfcode("4");
                pojo.setCzjcf(Constants.CheckResultDisposeEnum.JJ.getName());
                return pojo;
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.CZ.getCode().intValue()) {
                pojo.setCzjcfcode("5");
                pojo.setCzjcf(Constants.CheckResultDisposeEnum.CZ.getName());
                return pojo;
            }else if (code.intValue() == Constants.CheckResultDisposeEnum.KC.getCode().intValue()) {
                pojo.setCzjcfcode("6");
                pojo.setCzjcf(Constants.CheckResultDisposeEnum.KC.getName());
                return  pojo;
            }
        }
        return pojo;
    }

    /**
     * Resets the twelve disposal flags to "0" and both punishment code and name pairs to null, so
     * a following codeConvert starts from an empty state.
     */
    private void clearCheckResulsumPojo(CheckResulsumPojo pojo) {
        // 清空处理结果标识及党纪政纪处分
        pojo.setCspr4("0");
        pojo.setCcriticism("0");
        pojo.setCreview("0");
        pojo.setCadjust("0");
        pojo.setCcircular("0");
        pojo.setCjm("0");
        pojo.setCqxkcdxzg("0");
        pojo.setCqxdyrxzg("0");
        pojo.setCdlgw("0");
        pojo.setCgrfldzw("0");
        pojo.setCmz("0");
        pojo.setCjz("0");

        pojo.setCdjcfcode(null);
        pojo.setCdjcf(null);
        pojo.setCzjcfcode(null);
        pojo.setCzjcf(null);
    }
    /**
     * 将实体类对象转换成map
     */
    public static Map<String, Object> object2MapForResultSum(Object obj,int version) {
        // Formatters are created per call, so concurrent callers do not share a SimpleDateFormat
        // instance.
        SimpleDateFormat dtcheckDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat ccDateFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat dtUploadFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> map = new HashMap<>();
        if (obj == null) {
            return map;
        }
        Class<?> clazz = obj.getClass();
        // getDeclaredFields returns only fields declared on the runtime class itself, so inherited
        // fields are not put into the map.
        Field[] fields = clazz.getDeclaredFields();
        try {
            for (Field field : fields) {
                Class<?> type = field.getType();
                //设置可见性
                field.setAccessible(true);
                // Flag fields default to an empty cell. Integer 1 or String "1" becomes √ for
                // version 0 or 是 for version 1; any other non-null value becomes 否 for version 1
                // and stays empty for version 0; other version numbers leave the empty default.
                if("iswjwt".equals(field.getName()) || "iswgwt".equals(field.getName())
                        || "cspr4".equals(field.getName()) || "ccriticism".equals(field.getName()) || "creview".equals(field.getName())
                        || "cadjust".equals(field.getName()) || "ccircular".equals(field.getName())
                        || "cjm".equals(field.getName()) || "cqxkcdxzg".equals(field.getName()) || "cqxdyrxzg".equals(field.getName())
                        || "cdlgw".equals(field.getName()) || "cgrfldzw".equals(field.getName()) || "cmz".equals(field.getName())
                        || "handling".equals(field.getName()) || "revokeHandlePunishmentCode".equals(field.getName())
                        || "cjz".equals(field.getName())){
                    map.put(field.getName(),"");
                    if (field.get(obj)!=null) {
                        if (field.get(obj) instanceof Integer){
                            if ((Integer) field.get(obj)==1){
                                if (version == 0){
                                    map.put(field.getName(), "√");
                                }
                                else if (version == 1){
                                    map.put(field.getName(), "是");
                                }
                            }else {
                                if (version == 1){
                                    map.put(field.getName(), "否");
                                }
                            }
                        }else if (field.get(obj) instanceof String){
                            if ("1".equals(field.get(obj))){
                                if (version == 0){
                                    map.put(field.getName(), "√");
                                }
                                else if (version == 1){
                                    map.put(field.getName(), "是");
                                }
                            }else {
                                if (version == 1){
                                    map.put(field.getName(), "否");
                                }
                            }
                        }
                    }
                }else if ("dtcheck".equals(field.getName())) {
                    // A null date adds no key at all, unlike flag and Double fields, which always
                    // get an entry.
                    if (field.get(obj)!=null) {
                        String strDtcheck = dtcheckDateFormat.format((Date) field.get(obj));
                        map.put(field.getName(), strDtcheck);
                    }
                }else if ("ccdate".equals(field.getName())){
                    if (field.get(obj)!=null) {
                        // ccdate keeps only the year, matching how insert stores it as the start
                        // of a year.
                        String strCcdate = ccDateFormat.format((Date) field.get(obj));
                        map.put(field.getName(), strCcdate);
                    }
                }else if ("reportdate".equals(field.getName()) || "dtupload".equals(field.getName())){
                    if (field.get(obj)!=null) {
                        String strdtUpload = dtUploadFormat.format((Date) field.get(obj));
                        map.put(field.getName(), strdtUpload);
                    }
                }else if (type.isAssignableFrom(Double.class)){
                    // isAssignableFrom(Double.class) is true for fields typed Double, Number or
                    // Object, so all of them go through the shared number format; access is
                    // synchronized because a NumberFormat must not be used by two threads at once.
                    if (field.get(obj) != null){
                        synchronized (CopyUtil.nf) {
                            map.put(field.getName(), CopyUtil.nf.format(field.get(obj)));
                        }
                    }else {
                        map.put(field.getName(), "");
                    }
                } else {
                    // Remaining fields are put as their raw objects, including any list fields.
                    map.put(field.getName(), field.get(obj));
                }
            }
        } catch (Exception e) {
            // Any reflection or formatting error is printed and the map built so far is returned,
            // so a row may be exported with later fields missing.
            e.printStackTrace();
        }
        return map;
    }


    /**
     * 查核处理情况 明细数据导出
     * @param param
     * @return
     * @throws IOException
     */
    @Override
    public Map<String, Object> exportCheckResulsumDetailBlk(Map<String, Object> param) throws IOException {
        // Detail export for one statistic: when key names one of the four child or spouse abroad
        // counts, rows come from the relation-based query, otherwise from checkGetList; both paths
        // enrich rows like getList and flatten them with version 0.
        String classPath = java.net.URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        String templatePath = classPath + "static" + File.separator + "checkresultsumdetail.xls";
        String filePath = "static" + File.separator + "checkData" + File.separator + "checkresultsum";
        String fileDir = classPath + File.separator + filePath;
        FileUtils.mkPermittedDirs(fileDir);
        //设置导出名称
        StringBuffer sbFileName = new StringBuffer();
        SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
        if (unit != null) {
            sbFileName.append("【");
            sbFileName.append(unit.getUnitName());
            sbFileName.append("】");
        }
        sbFileName.append(param.get("cyear"));
        sbFileName.append("年查核处理情况明细表.xls");
        String fileName = URLDecoder.decode(sbFileName.toString(), "utf-8");

        // 查询下拉选项
        Map<String, Object> typeFlag = new HashMap<String,Object>();
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> familybizMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "delayreportsta");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> delayreportMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        // 2022年以前 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMapNormal = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2023年 处理结果情况
        typeFlag.put("typeFlag", "rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2023 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2024 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "wbgMarriage");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> wbgMarriageMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        List<Map<String, Object>> list = new ArrayList<>();

        // The four key values match the relation count property names set in getCheckResulsumInfo.
        Object key = param.get("key");
        if ("zinvyijuNum".equals(key)
                || "peiouyijuNum".equals(key)
                || "zinvzgjwNum".equals(key)
                || "peiouzgjwNum".equals(key)){

            // Rows on this path keep their maintenance status code; only the other path converts
            // it to a label.
            List<CheckResulsumTempListDto> checkResulsumListDtos = checkResulsumMapper.checkGetListWithRealnation(param);

            for (CheckResulsumTempListDto temp : checkResulsumListDtos) {
                // 处理结果情况 内容转换
                Map<String, String> handleMap = new HashMap<>();
                // Year-table choice matches getList, with key 14 removed only for "2023".
                if ("2023".compareTo(temp.getCyear())>0){
                    handleMap.putAll(rehandleMapNormal);
                }else if("2023".compareTo(temp.getCyear())!=0 && "2025".compareTo(temp.getCyear())>=0){
                    handleMap.putAll(rehandleMap2024);
                }else if ("2023".compareTo(temp.getCyear())==0){
                    HashMap<String, String> map2023 = new HashMap<>();
                    map2023.putAll(rehandleMap2023);
                    map2023.remove("14");
                    handleMap.putAll(map2023);
                }else {
                    handleMap.putAll(rehandleMap2023);
                }

                // Relation rows are attached to the row before it is flattened.
                Map queryRelationParam = new HashMap<>();
                queryRelationParam.put("crsId", temp.getId());
                List<CheckResultsumRelationListDto> resultsumRelationList = checkResultsumRelationMapper.getList(queryRelationParam);
                temp.setRelationListDtos(resultsumRelationList);

                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("crsId", temp.getId());
                // needReidentHandle "1" becomes 是 and any other non-empty value 否.
                if (StringUtils.isNotEmpty(temp.getNeedReidentHandle())) {
                    if ("1".equals(temp.getNeedReidentHandle())) {
                        temp.setNeedReidentHandle("是");
                    } else {
                        temp.setNeedReidentHandle("否");
                    }
                }
                String context = "";
                if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                    context = context + handleMap.get("1") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                    context = context + handleMap.get("2") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())){
                    context = context + handleMap.get("3") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                    context = context+handleMap.get("4") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                    context = context + handleMap.get("5") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                    context = context + handleMap.get("6") + "，";
                }

                if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                    context = context + handleMap.get("7") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCrespite2024()) && "1".equals(temp.getCrespite2024())) {
                    context = context + handleMap.get("14") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())){
                    context = context + handleMap.get("8") + "，";
                }

                if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())){
                    context = context + handleMap.get("9") + "，";
                }
                // A resign flag the chosen table cannot name is reset to "0" instead of being
                // added to the text.
                if (StringUtils.isNotEmpty(temp.getCresignCode2023()) && "1".equals(temp.getCresignCode2023())) {
                    if (!handleMap.containsKey("13")){
                        temp.setCresignCode2023("0");
                    }else {
                        context = context + handleMap.get("13") + "，";
                    }
                }
                if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                    context = context + handleMap.get("10") + "，";
                }

                if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                    context = context + handleMap.get("11") + "，";
                }

                // The last full-width comma is removed from the handling text.
                temp.setZzcl(context.lastIndexOf("，")!=-1?context.substring(0,context.lastIndexOf("，")):context);
                // 如果有家庭经商办企业的填写情况
                if(StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())){
                    String[] split = temp.getXzjsbgffsCode2023().split(",");
                    StringBuffer xzjsbgffs = new StringBuffer();
                    for (String code : split) {
                        if (xzjsbgffs.length()>0)
                            xzjsbgffs.append("；");

                        String value = "其他".equals(familybizMap.get(code))?familybizMap.get(code)+"："+temp.getXzjsbgffsEntry2023(): familybizMap.get(code);
                        xzjsbgffs.append(value);
                    }
                    temp.setXzjsbgffs2023(xzjsbgffs.toString());
                }

                // 迟报漏报情况
                if (StringUtils.isNotBlank(temp.getWjsbgCode2023())){
                    String[] split = temp.getWjsbgCode2023().split(",");
                    StringBuffer wjsbg = new StringBuffer();
                    for (String code : split) {
                        if (wjsbg.length()>0)
                            wjsbg.append("；");

                        String value = "其他".equals(delayreportMap.get(code))?delayreportMap.get(code)+"："+temp.getWjsbgEntry2023(): delayreportMap.get(code);
                        wjsbg.append(value);
                    }
                    temp.setWjsbg2023(wjsbg.toString());
                }

                if (StringUtils.isNotBlank(temp.getWbgMarriage())){
                    String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                    temp.setWbgMarriage(wbgMarriage);
                }
                // Flattened with version 0, so set flags appear as √.
                Map<String, Object> tempMap = object2MapForResultSum(temp,0);
                list.add(tempMap);
            }

        }else {
            // Same enrichment for the general list, plus maintenance status labels.
            List<CheckResulsumListDto> checkResulsumListDtos = checkResulsumMapper.checkGetList(param);

            for (CheckResulsumListDto temp : checkResulsumListDtos) {
                // 处理结果情况 内容转换
                Map<String, String> handleMap = new HashMap<>();
                // Year-table choice again compares cyear as text against "2023" and "2025".
                if ("2023".compareTo(temp.getCyear())>0){
                    handleMap.putAll(rehandleMapNormal);
                }else if("2023".compareTo(temp.getCyear())!=0 && "2025".compareTo(temp.getCyear())>=0){
                    handleMap.putAll(rehandleMap2024);
                }else if ("2023".compareTo(temp.getCyear())==0){
                    HashMap<String, String> map2023 = new HashMap<>();
                    map2023.putAll(rehandleMap2023);
                    map2023.remove("14");
                    handleMap.putAll(map2023);
                }else {
                    handleMap.putAll(rehandleMap2023);
                }

                //维护状态
                if (StringUtils.equals(temp.getMaintainStatus(), "2")) {
                    // Status codes 2, 3 and 4 become labels; other values stay as stored.
                    temp.setMaintainStatus("未维护");
                } else if (StringUtils.equals(temp.getMaintainStatus(), "3")) {
                    temp.setMaintainStatus("已维护");
                } else if (StringUtils.equals(temp.getMaintainStatus(), "4")) {
                    temp.setMaintainStatus("待完善");
                }
                Map queryRelationParam = new HashMap<>();
                queryRelationParam.put("crsId", temp.getId());
                List<CheckResultsumRelationListDto> resultsumRelationList = checkResultsumRelationMapper.getList(queryRelationParam);
                temp.setRelationListDtos(resultsumRelationList);

                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("crsId", temp.getId());

                if (StringUtils.isNotEmpty(temp.getNeedReidentHandle())) {
                    if ("1".equals(temp.getNeedReidentHandle())) {
                        temp.setNeedReidentHandle("是");
                    } else {
                        temp.setNeedReidentHandle("否");
                    }
                }
                String context = "";
                if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                    context = context + handleMap.get("1") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                    context = context + handleMap.get("2") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())){
                    context = context + handleMap.get("3") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                    context = context+handleMap.get("4") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                    context = context + handleMap.get("5") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                    context = context + handleMap.get("6") + "，";
                }

                if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                    context = context + handleMap.get("7") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCrespite2024()) && "1".equals(temp.getCrespite2024())) {
                    context = context + handleMap.get("14") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())){
                    context = context + handleMap.get("8") + "，";
                }

                if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())){
                    context = context + handleMap.get("9") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCresignCode2023()) && "1".equals(temp.getCresignCode2023())) {
                    if (!handleMap.containsKey("13")){
                        temp.setCresignCode2023("0");
                    }else {
                        context = context + handleMap.get("13") + "，";
                    }
                }
                if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                    context = context + handleMap.get("10") + "，";
                }

                if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                    context = context + handleMap.get("11") + "，";
                }

                // The handling text drops its final full-width comma before the family business
                // and delay texts are built.
                temp.setZzcl(context.lastIndexOf("，")!=-1?context.substring(0,context.lastIndexOf("，")):context);
                // 如果有家庭经商办企业的填写情况
                if(StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())){
                    String[] split = temp.getXzjsbgffsCode2023().split(",");
                    StringBuffer xzjsbgffs = new StringBuffer();
                    for (String code : split) {
                        if (xzjsbgffs.length()>0)
                            xzjsbgffs.append("；");

                        String value = "其他".equals(familybizMap.get(code))?familybizMap.get(code)+"："+temp.getXzjsbgffsEntry2023(): familybizMap.get(code);
                        xzjsbgffs.append(value);
                    }
                    temp.setXzjsbgffs2023(xzjsbgffs.toString());
                }

                // 迟报漏报情况
                if (StringUtils.isNotBlank(temp.getWjsbgCode2023())){
                    String[] split = temp.getWjsbgCode2023().split(",");
                    StringBuffer wjsbg = new StringBuffer();
                    for (String code : split) {
                        if (wjsbg.length()>0)
                            wjsbg.append("；");

                        String value = "其他".equals(delayreportMap.get(code))?delayreportMap.get(code)+"："+temp.getWjsbgEntry2023(): delayreportMap.get(code);
                        wjsbg.append(value);
                    }
                    temp.setWjsbg2023(wjsbg.toString());
                }

                if (StringUtils.isNotBlank(temp.getWbgMarriage())){
                    String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                    temp.setWbgMarriage(wbgMarriage);
                }
                // Each row becomes one map, in query order.
                Map<String, Object> tempMap = object2MapForResultSum(temp,0);
                list.add(tempMap);
            }
        }

        // Both paths share one ExcelReporter run, the marking step and the relative return path.
        ExcelReporter excelReporter = new ExcelReporter();
        excelReporter.setFileLoaclPath(templatePath);
        excelReporter.init();
        excelReporter.exportResultSum(list, "查核处理情况明细表",param);
        fileDir = fileDir + File.separator + fileName;
        excelReporter.generate(fileDir);

        //添加密级标识
        ExcelUtil.addTop(param.get("secret"), fileDir);
        // The caller gets the path relative to the class path, the file name and a success flag.
        filePath = filePath + File.separator + fileName;
        Map<String, Object> map = new HashMap<>();
        map.put("path", filePath);
        map.put("filename", fileName);
        map.put("success", true);
        return map;
    }
}
