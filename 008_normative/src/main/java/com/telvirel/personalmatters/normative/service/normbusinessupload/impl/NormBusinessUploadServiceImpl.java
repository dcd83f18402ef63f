/*
 * Exchanges per-person enterprise records (basic info, relatives, enterprises and situation rows)
 * between units as encrypted XML packages, derives one statistics row per person, and serves the
 * list, detail and export views over the upload tables. Export runs from exportAll through
 * exportByYear and exportResult, which write .oxx XML files via createPageDataXml,
 * createUnitInfoXml and createAndOutXml; zipFile then packs them into a .zzb. Import is two calls:
 * checkImportFile stores and unpacks the upload and validates each package in checkImportZZBFile,
 * then importResultData re-keys every record with new GUIDs, remaps unit ids, inserts through
 * upload and runs handleData for each person. The thread-local flag lets upload clear the sender's
 * earlier data only once per importResultData call. The view methods share translateQuitType,
 * convertShowContent and mapToStr to turn situation rows into titled text blocks.
 */
package com.telvirel.personalmatters.normative.service.normbusinessupload.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.normative.domain.importunit.dto.NormUnitInfoDto;
import com.telvirel.personalmatters.normative.domain.importunit.mapper.NormBusinessImportUnitPojoMapper;
import com.telvirel.personalmatters.normative.domain.importunit.pojo.NormBusinessImportUnitPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessBasicinfoDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSpouseDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessBasicinfoMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessInfoMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessSituationMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.mapper.NormBusinessSpouseMapper;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessBasicinfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessInfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSituationPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSpousePojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessBasicinfoUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessBasicinfoUploadExportDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessSituationUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessSpouseUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessStatisticsUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormHeaderMsgDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormParamPegDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormParamResultUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormReturnFileInfoDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormUnitSubDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.mapper.NormBusinessBasicinfoUploadMapper;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.mapper.NormBusinessInfoUploadMapper;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.mapper.NormBusinessSituationUploadMapper;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.mapper.NormBusinessSpouseUploadMapper;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.mapper.NormBusinessStatisticsUploadMapper;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessBasicinfoUploadPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessInfoUploadPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessSituationUploadPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessSpouseUploadPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessStatisticsUploadPojo;
import com.telvirel.personalmatters.normative.service.NormBusinessStatistics.NormBusinessStatisticsHelper;
import com.telvirel.personalmatters.normative.service.normbusinessupload.NormBusinessUploadService;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections4.CollectionUtils;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class NormBusinessUploadServiceImpl implements NormBusinessUploadService {

    private static final Logger log = org.slf4j.LoggerFactory.getLogger(NormBusinessUploadServiceImpl.class);

    /**
     * Mappers whose type names contain Upload read and write the tables holding data received from
     * other units; the mappers without it read the unit's own tables, which getDataMap exports
     * when typeNum is 0.
     */
    @Autowired
    private NormBusinessBasicinfoUploadMapper normBusinessBasicinfoUploadMapper;
    @Autowired
    private NormBusinessSpouseUploadMapper normBusinessSpouseUploadMapper;
    @Autowired
    private NormBusinessInfoUploadMapper normBusinessInfoUploadMapper;
    @Autowired
    private NormBusinessSituationUploadMapper normBusinessSituationUploadMapper;
    /**
     * Reads and writes the import-unit rows (unit id, parent codes, parent chain, year, version)
     * that each import inserts and that updateUnitParentAll and updateValVersion later adjust.
     */
    @Autowired
    private NormBusinessImportUnitPojoMapper unitPojoMapper;
    @Autowired
    private NormBusinessSituationMapper normBusinessSituationMapper;
    @Autowired
    private NormBusinessBasicinfoMapper normBusinessBasicinfoMapper;
    @Autowired
    private NormBusinessSpouseMapper normBusinessSpouseMapper;
    @Autowired
    private NormBusinessInfoMapper normBusinessInfoMapper;
    /**
     * Holds the per-person statistics rows that handleData inserts and that the detail queries
     * select ids from; it also answers the unit checks made during import validation.
     */
    @Autowired
    private NormBusinessStatisticsUploadMapper normBusinessStatisticsUploadMapper;
    @Autowired
    private SysUserMapper sysUserMapper;

    /**
     * Supplies the unit lists and per-unit statistics used by getStatisticsList, getCount and
     * getList.
     */
    @Autowired
    private NormBusinessStatisticsHelper statisticsHelper;

    @Override
    public NormBusinessBasicinfoUploadPojo getBasicinfoById(String id) {
        // Returns the uploaded basic-info row with this id, as the mapper resolves it.
        return normBusinessBasicinfoUploadMapper.getById(id);
    }

    @Override
    public int getSpouseCount(Map<String, Object> map) {
        return normBusinessSpouseUploadMapper.getCount(map);
    }

    @Override
    public List<NormBusinessSpouseUploadDto> getSpouseList(Map<String, Object> map) {
        return normBusinessSpouseUploadMapper.getList(map);
    }

    @Override
    public List<NormBusinessInfoUploadPojo> getBusinessList(Map<String, Object> map) {
        return normBusinessInfoUploadMapper.getList(map);
    }

    /**
     * Loads display rows for the query map, replaces their quit-type codes with names, and gives
     * each row its four titled text blocks for the front end.
     */
    @Override
    public List<NormBusinessSituationUploadDto> getSituationShowList(Map<String, Object> map) {
        List<NormBusinessSituationUploadDto> list = normBusinessSituationUploadMapper.getShowList(map);
        // Translation must happen before convertShowContent, because the text it builds embeds
        // quitType as it stands on the row at that moment.
        translateQuitType(list);
        for(NormBusinessSituationUploadDto dto : list){
            dto.setShowMsg(convertShowContent(dto));
        }
        return list;
    }

    /**
     * Derives one statistics row for a person from the uploaded spouse, enterprise and situation
     * rows and inserts it under the basic-info id. Every Times counter is the number of distinct
     * identify dates and every Count counter the number of distinct enterprise ids. For example,
     * situations on date D1 for enterprises A and B and on date D2 for A give normalTimes 2 and
     * businessCount 2. importResultData calls it once for each person right after inserting that
     * person's rows.
     */
    @Override
    public NormBusinessStatisticsUploadPojo handleData(String basicinfoId) {
        // The row is used without a null check, so the id must name an existing uploaded
        // basic-info row.
        NormBusinessBasicinfoUploadPojo basicinfo = normBusinessBasicinfoUploadMapper.getById(basicinfoId);
        Map<String,Object> map = new HashMap<>();
        map.put("basicinfoId",basicinfoId);
        // The same single-key map (basicinfoId) restricts the spouse, enterprise and situation
        // queries to this one person.
        List<NormBusinessSpouseUploadDto> spouseList = normBusinessSpouseUploadMapper.getList(map);
        // Collectors.toMap throws on a duplicate spouse id, so every spouse row of this person
        // needs a unique id. Rows with a null relation are left out of the map.
        Map<String,String> spouseMap = spouseList.stream().filter(e -> e.getRelation() != null).collect(Collectors.toMap(NormBusinessSpouseUploadDto::getId, NormBusinessSpouseUploadDto::getRelation));

        List<NormBusinessInfoUploadPojo> businessList = normBusinessInfoUploadMapper.getList(map);
        // Maps each enterprise id to itself; like the spouse map above, Collectors.toMap throws
        // IllegalStateException if two enterprise rows share an id.
        Map<String,String> businessMap = businessList.stream().collect(Collectors.toMap(NormBusinessInfoUploadPojo::getId, NormBusinessInfoUploadPojo::getId));

        List<NormBusinessSituationUploadPojo> list = normBusinessSituationUploadMapper.getList(map);

        // Sorts newest identify date first, then newest create date, with null dates last, so the
        // first element is the most recent situation and becomes last below.
        list = list.stream().sorted(Comparator.comparing(NormBusinessSituationUploadPojo::getIdentifyDate,
                Comparator.nullsLast(Comparator.reverseOrder())).thenComparing(NormBusinessSituationUploadPojo::getCreateDate,
                Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());

        NormBusinessStatisticsUploadPojo pojo = new NormBusinessStatisticsUploadPojo();
        // The statistics row takes the basic-info id as its own id, so there is one statistics row
        // per person.
        pojo.setId(basicinfo.getId());

        pojo.setNormYear(basicinfo.getNormalYear());
        pojo.setUnitCode(basicinfo.getUnitCode());
        pojo.setUnitName(basicinfo.getUnitName());
        pojo.setUnitCodeUpload(basicinfo.getUnitCodeUpload());
        pojo.setUnitNameUpload(basicinfo.getUnitNameUpload());
        pojo.setDept(basicinfo.getUnitType());
        // The duty code is A0501B when it is exactly one of the listed codes, otherwise rank when
        // it is exactly 0101 or 0102, otherwise "other". For example, A0501B 6401 gives 6401; an
        // unlisted A0501B with rank 0102 gives 0102; blank values in both give "other".
        String zhiwuStr = "6211,6212,6221,6222,6401,6402,6411,6421,6422,6431,6432,6501,6502,6521,6522";
        if(basicinfo.getA0501B() != null && Arrays.asList(zhiwuStr.split(",")).contains(basicinfo.getA0501B())){
            pojo.setZhiwu(basicinfo.getA0501B());
        }else if(basicinfo.getRank() != null && Arrays.asList("0101,0102".split(",")).contains(basicinfo.getRank())){
            pojo.setZhiwu(basicinfo.getRank());
        }else {
            pojo.setZhiwu("other");
        }

        //规范次数（按认定日期去重）
        Set<String> identityDateSet = new HashSet<>();
        //涉及企业数
        Set<String> businessSet = new HashSet<>();
        //关系代码为01的企业数 businessMineCount
        Set<String> businessMineSet = new HashSet<>();
        //关系代码为02、03的企业数 businessSpouseCount
        Set<String> businessSpouseSet = new HashSet<>();
        //关系代码为04至07的企业数 businessChildCount
        Set<String> businessChildSet = new HashSet<>();
        //其他关系的企业数 businessOtherCount
        Set<String> businessOtherSet = new HashSet<>();

        //认定意见为0的次数 normalBusinessTimes
        Set<String> identityDateNormalSet = new HashSet<>();

        //认定意见为0的企业数 normalBusinessCount
        Set<String> businessNormalSet = new HashSet<>();

        //退出类型含1的次数、企业数 quitBusinessTimes1 quitBusinessCount1
        Set<String> identityDateQuitSet1 = new HashSet<>();
        Set<String> businessQuitSet1 = new HashSet<>();

        //退出类型含2的次数、企业数 quitBusinessTimes2 quitBusinessCount2
        Set<String> identityDateQuitSet2 = new HashSet<>();
        Set<String> businessQuitSet2 = new HashSet<>();

        //退出类型含3的次数、企业数 quitBusinessTimes3 quitBusinessCount3
        Set<String> identityDateQuitSet3 = new HashSet<>();
        Set<String> businessQuitSet3 = new HashSet<>();

        //退出类型含0的次数、企业数 quitBusinessTimes0 quitBusinessCount0
        Set<String> identityDateQuitSet0 = new HashSet<>();
        Set<String> businessQuitSet0 = new HashSet<>();

        //干部本人退出现职次数 quitOnJobTimes
        Set<String> identityDateQuitOnJobSet = new HashSet<>();
        //干部本人退出现职企业数 quitOnJobCount
        Set<String> businessQuitOnJobSet = new HashSet<>();

        //认定意见不为0的次数 notRequireTimes
        Set<String> identityDateNotRequireSet = new HashSet<>();
        //认定意见不为0的企业数 notRequireCount
        Set<String> businessNotRequireSet = new HashSet<>();
        // Receives the first element of the sorted list, the most recent situation, whose position
        // fields decide gfzhiwu after the loop.
        NormBusinessSituationUploadPojo last = null;
        // Each situation adds its date to the overall date set and its enterprise to the
        // enterprise set, whatever its opinion, so normalTimes and businessCount cover every row.
        for(NormBusinessSituationUploadPojo nb : list){
            if(last == null){
                last = nb;
            }

            identityDateSet.add(nb.getIdentifyDate());

            businessSet.add(nb.getInfoId());

            // The relation code comes from the spouse row the situation points at. 01 counts as
            // the person's own enterprise; later branches test the code as a substring of a
            // comma-joined literal. A spouse id with no relation in spouseMap (null id, unknown id
            // or null relation) falls to the other set.
            if(spouseMap.get(nb.getSpouseId()) != null && "01".equals(spouseMap.get(nb.getSpouseId()))){
                businessMineSet.add(businessMap.get(nb.getInfoId()));
            }else if(spouseMap.get(nb.getSpouseId()) != null && "02,03".contains(spouseMap.get(nb.getSpouseId()))){
                businessSpouseSet.add(businessMap.get(nb.getInfoId()));
            }else if(spouseMap.get(nb.getSpouseId()) != null && "04,05,06,07".contains(spouseMap.get(nb.getSpouseId()))){
                businessChildSet.add(businessMap.get(nb.getInfoId()));
            }else {
                businessOtherSet.add(businessMap.get(nb.getInfoId()));
            }

            // Only an opinion exactly equal to "0" takes the normal branch; null, empty or any
            // other opinion is counted under notRequire.
            if("0".equals(nb.getIdentifyOpinion())){
                identityDateNormalSet.add(nb.getIdentifyDate());
                businessNormalSet.add(businessMap.get(nb.getInfoId()));

                // quitType here is the raw code string from getList, not translated, and may hold
                // several codes, so each digit test is independent. For example, a value of "1,3"
                // adds the row to both the type-1 and the type-3 sets and to neither of the
                // others.
                if(StringUtils.isNotBlank(nb.getQuitType())){
                    if(nb.getQuitType().contains("0")){
                        identityDateQuitSet0.add(nb.getIdentifyDate());
                        businessQuitSet0.add(businessMap.get(nb.getInfoId()));
                    }
                    if(nb.getQuitType().contains("1")){
                        identityDateQuitSet1.add(nb.getIdentifyDate());
                        businessQuitSet1.add(businessMap.get(nb.getInfoId()));
                    }
                    if(nb.getQuitType().contains("2")){
                        identityDateQuitSet2.add(nb.getIdentifyDate());
                        businessQuitSet2.add(businessMap.get(nb.getInfoId()));
                    }
                    if(nb.getQuitType().contains("3")){
                        identityDateQuitSet3.add(nb.getIdentifyDate());
                        businessQuitSet3.add(businessMap.get(nb.getInfoId()));
                    }
                }

                // Only a quitOnjob of exactly "1" counts the row as the person leaving their
                // current post.
                if("1".equals(nb.getQuitOnjob())){
                    identityDateQuitOnJobSet.add(nb.getIdentifyDate());
                    businessQuitOnJobSet.add(businessMap.get(nb.getInfoId()));
                }

            }else {
                identityDateNotRequireSet.add(nb.getIdentifyDate());
                businessNotRequireSet.add(businessMap.get(nb.getInfoId()));
            }
        }

        // Each counter is the size of its set, so a date or enterprise repeated across rows is
        // counted once.
        pojo.setNormalTimes(identityDateSet.size());
        pojo.setBusinessCount(businessSet.size());
        pojo.setBusinessMineCount(businessMineSet.size());
        pojo.setBusinessSpouseCount(businessSpouseSet.size());
        pojo.setBusinessChildCount(businessChildSet.size());
        pojo.setBusinessOtherCount(businessOtherSet.size());
        pojo.setNormalBusinessTimes(identityDateNormalSet.size());
        pojo.setNormalBusinessCount(businessNormalSet.size());
        pojo.setQuitBusinessTimes0(identityDateQuitSet0.size());
        pojo.setQuitBusinessCount0(businessQuitSet0.size());
        pojo.setQuitBusinessTimes1(identityDateQuitSet1.size());
        pojo.setQuitBusinessCount1(businessQuitSet1.size());
        pojo.setQuitBusinessTimes2(identityDateQuitSet2.size());
        pojo.setQuitBusinessCount2(businessQuitSet2.size());
        pojo.setQuitBusinessTimes3(identityDateQuitSet3.size());
        pojo.setQuitBusinessCount3(businessQuitSet3.size());
        pojo.setQuitOnJobTimes(identityDateQuitOnJobSet.size());
        pojo.setQuitOnJobCount(businessQuitOnJobSet.size());
        pojo.setNotRequireTimes(identityDateNotRequireSet.size());
        pojo.setNotRequireCount(businessNotRequireSet.size());

        //干部本人规范时职务/级别
        String gfzhiwuStr = "6211,6212,6221,6222,6401,6402,6411,6412,6421,6422,6431,6432,6501,6502,6511,6512,6521,6522";
        // The position at norming comes from the most recent situation when one exists and from
        // the basic-info row when the person has none.
        String lastA0501B = "";
        String lastRank = "";
        if(last == null){
            lastA0501B = basicinfo.getA0501B();
            lastRank = basicinfo.getRank();
            // Persons with no situation rows are reported on standard output together with their
            // A0184 value.
            System.out.println(basicinfo.getA0184()+ "=== last is null...");
        }else{
            lastA0501B = last.getA0501B();
            lastRank = last.getRank();
        }
        // The branches are tried in order and the first match wins: A0501B in the long code list,
        // rank in 0101 or 0102, A0501B in 6231, rank in 0110, then "other". The tests use
        // String.contains on the literal, so a shorter code that is a substring of the literal
        // also matches.
        if(StringUtils.isNotBlank(lastA0501B) && gfzhiwuStr.contains(lastA0501B)){
            pojo.setGfzhiwu(lastA0501B);
        }else if(StringUtils.isNotBlank(lastRank) && "0101,0102".contains(lastRank)){
            pojo.setGfzhiwu(lastRank);
        }else if(StringUtils.isNotBlank(lastA0501B) && "6231".contains(lastA0501B)){
            pojo.setGfzhiwu(lastA0501B);
        }else if(StringUtils.isNotBlank(lastRank) && "0110".contains(lastRank)){
            pojo.setGfzhiwu(lastRank);
        }else {
            pojo.setGfzhiwu("other");
        }

        // Inserts without deleting first, so calling it twice for the same person tries to insert
        // a second row with the same id.
        normBusinessStatisticsUploadMapper.insert(pojo);
        return pojo;
    }

    @Override
    public List<NormBusinessStatisticsUploadDto> getStatisticsList(Map<String,Object> map) {
        // The map must carry a NormParamResultUploadDto under unitDto; its unit and year drive
        // both helper calls.
        NormParamResultUploadDto unitDto = (NormParamResultUploadDto) map.get("unitDto");
        List<NormUnitInfoDto> normUnitInfoDtoList = statisticsHelper.calculateUnitInfo(unitDto);
        // String.valueOf turns a missing includeSubFlag into the text "null", which the helper
        // then receives as a flag value.
        String includeSubFlag = String.valueOf(map.get("includeSubFlag"));
        List<NormBusinessStatisticsUploadDto> staListByUnit = statisticsHelper.calculateStatisticsData(normUnitInfoDtoList, unitDto.getNormYear(), includeSubFlag);
        return staListByUnit;
    }

    /**
     * Counts the persons matching the page query; it builds the query map exactly as getList does,
     * so a change to one must be made to both or the total will not match the page.
     */
    @Override
    public int getCount(NormParamPegDto dto) {
        // The bean's properties become query keys, then the paging entries from initPage are added
        // on top.
        Map<String, Object> t_queryParam = BeanUtil.beanToMap(dto);
        t_queryParam.putAll(dto.initPage());
        Map versionMap = Maps.newHashMap();
        // paramVersions returns entries derived from the version value, which putAll merges into
        // the query map.
        versionMap = VersionUtils.paramVersions((String) t_queryParam.get("version"), versionMap);
        t_queryParam.putAll(versionMap);
        // The helper turns the query map into the unit list the mapper filters by.
        t_queryParam.put("unitList",statisticsHelper.getUnitListNoInclSubFlg(t_queryParam));
        return normBusinessBasicinfoUploadMapper.getCount(t_queryParam);
    }

    /**
     * Returns one page of persons with a readable data state, the merged situation text and the
     * position held at norming. Each person costs one more situation query through
     * getSituationShowList.
     */
    @Override
    public List<NormBusinessBasicinfoUploadDto> getList(NormParamPegDto dto) {
        Map<String, Object> t_queryParam = BeanUtil.beanToMap(dto);
        t_queryParam.putAll(dto.initPage());

        Map versionMap = Maps.newHashMap();
        versionMap = VersionUtils.paramVersions((String) t_queryParam.get("version"), versionMap);
        t_queryParam.putAll(versionMap);
        t_queryParam.put("unitList",statisticsHelper.getUnitListNoInclSubFlg(t_queryParam));
        List<NormBusinessBasicinfoUploadDto>list = normBusinessBasicinfoUploadMapper.getList(t_queryParam);

        list.stream().forEach(item->{
            // "1" becomes the maintained label; any other value, including null, becomes the
            // not-maintained label.
            item.setDataState("1".equals(item.getDataState())?"已维护":"未维护");

            Map<String,Object> query_param = new HashMap<>();
            query_param.put("basicinfoId",item.getId());
            // getSituationShowList already translates quit types and fills showMsg, so the loop
            // below only re-sorts and gathers the blocks.
            List<NormBusinessSituationUploadDto> dataList = getSituationShowList(query_param);
            // Newest identify date first, then newest create date, nulls last, so the first row is
            // the most recent situation.
            dataList = dataList.stream().sorted(Comparator.comparing(NormBusinessSituationUploadDto::getIdentifyDate,
                    Comparator.nullsLast(Comparator.reverseOrder())).thenComparing(NormBusinessSituationUploadDto::getCreateDate,
                    Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
            List<Map<String,String>> msgList = new ArrayList<>();
            NormBusinessSituationUploadDto last = null;
            for(NormBusinessSituationUploadDto dd : dataList){
                if(last == null){
                    last = dd;
                }
                dd.setShowMsg(convertShowContent(dd));
                msgList.addAll(dd.getShowMsg());
            }
            // The normal-position fields are overwritten only when the person has at least one
            // situation; otherwise they keep what the mapper returned.
            if(last != null){
                item.setNormalA0501B(last.getA0501B());
                item.setNormalWorkUnit(last.getWorkUnit());
                item.setNormalPosition(last.getA0192());
                item.setNormalRank(last.getRank());
            }
            // No length limit here; the export methods pass 20_000 instead.
            item.setSituation(mapToStr(msgList, null));
        });

        return list;
    }

    /**
     * Builds export rows. When typeNum is 0 each person gets one merged text column as in getList;
     * any other typeNum gives each person a list of situation rows for a table layout.
     */
    @Override
    public List<NormBusinessBasicinfoUploadExportDto> getExportBasicinfoList(NormParamPegDto dto) {
        Map<String, Object> map = BeanUtil.beanToMap(dto);

        // String.valueOf makes a null typeNum the text "null", which takes the table branch.
        String type = String.valueOf(dto.getTypeNum());
        List<NormBusinessBasicinfoUploadExportDto>list = normBusinessBasicinfoUploadMapper.getExportBasicinfoList(map);

        list.stream().forEach(item->{
            Map<String,Object> query_param = new HashMap<>();
            // The mapper receives a sort and order, but both branches re-sort the rows in Java, so
            // the comparator below decides the final order.
            query_param.put("sort","spouse.relation,s.create_date");
            query_param.put("order","asc");
            query_param.put("basicinfoId",item.getId());
            List<NormBusinessSituationUploadDto> dataList = normBusinessSituationUploadMapper.getShowList(query_param);
            translateQuitType(dataList);
            if("0".equals(type)){
                dataList = dataList.stream().sorted(Comparator.comparing(NormBusinessSituationUploadDto::getIdentifyDate,
                        Comparator.nullsLast(Comparator.reverseOrder())).thenComparing(NormBusinessSituationUploadDto::getCreateDate,
                        Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
                List<Map<String,String>> msgList = new ArrayList<>();
                NormBusinessSituationUploadDto last = null;
                for(NormBusinessSituationUploadDto dd : dataList){
                    if(last == null){
                        last = dd;
                    }
                    dd.setShowMsg(convertShowContent(dd));
                    msgList.addAll(dd.getShowMsg());
                }
                if(last != null){
                    item.setNormalA0501B(last.getA0501B());
                    item.setNormalWorkUnit(last.getWorkUnit());
                    item.setNormalPosition(last.getA0192());
                    item.setNormalRank(last.getRank());
                }
                // The merged text stops growing once it passes 20,000 characters; the block that
                // crosses the limit is kept, so the result can be a little longer than the limit.
                item.setSituation(mapToStr(msgList, 20_000));
            }else {
                //按关系代码升序，再按认定日期、创建日期倒序
                dataList = dataList.stream().sorted(Comparator.comparing(NormBusinessSituationUploadDto::getRelationCode,
                        Comparator.nullsLast(Comparator.naturalOrder())).thenComparing(NormBusinessSituationUploadDto::getIdentifyDate,
                        Comparator.nullsLast(Comparator.reverseOrder())).thenComparing(NormBusinessSituationUploadDto::getCreateDate,
                        Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
                // In the table layout a quitOnjob of "1" shows as a check mark and anything else
                // as empty, and the reason "其他" (other) gets its free-text entry appended after a
                // full-width colon.
                dataList.stream().forEachOrdered(e->{
                    e.setQuitOnjob("1".equals(e.getQuitOnjob())?"√":"");
                    if("其他".equals(e.getIdentifyReason()) && StringUtils.isNotBlank(e.getIdentifyReasonEntry())){
                        e.setIdentifyReason(e.getIdentifyReason()+"："+e.getIdentifyReasonEntry());
                    }
                });
                item.setList(dataList);
            }
        });

        return list;
    }

    /**
     * Counts statistics rows for a detail view; the column named by conditionField is put into the
     * query map with value "1", the way the mapper expects the chosen counter to be selected.
     */
    @Override
    public int getDetailCount(NormParamPegDto dto) {
        Map<String, Object> map = BeanUtil.beanToMap(dto);
        String field = dto.getConditionField();
        map.put(field, "1");
        // A comma-separated unitId is also passed as a list under unitList; a single id is only
        // present as the unitId key copied from the bean.
        if (dto.getUnitId() != null && dto.getUnitId().contains(",")) {
            String[] unitIds = dto.getUnitId().split(",");
            map.put("unitList", Arrays.asList(unitIds));
        }
        return normBusinessStatisticsUploadMapper.getCount(map);
    }

    /**
     * Lists the persons behind one statistics figure in two steps: the statistics mapper returns
     * matching basic-info ids, then those persons are loaded and decorated as in getList.
     */
    @Override
    public List<NormBusinessBasicinfoUploadDto> getDetailList(NormParamPegDto dto) {
        Map<String, Object> map = BeanUtil.beanToMap(dto);
        String field = dto.getConditionField();
        map.put(field, "1");
        if (dto.getUnitId() != null && dto.getUnitId().contains(",")) {
            String[] unitIds = dto.getUnitId().split(",");
            map.put("unitList", Arrays.asList(unitIds));
        }
        List<String> ids = normBusinessStatisticsUploadMapper.getDetailListByParam(map);
        List<NormBusinessBasicinfoUploadDto> list = new ArrayList<>();

        // The map is cleared and reused, so the second query is filtered by ids alone and none of
        // the first query's other keys reach it.
        map.clear();
        map.put("ids",ids);
        list = normBusinessBasicinfoUploadMapper.getList(map);

        list.stream().forEach(item->{
            item.setDataState("1".equals(item.getDataState())?"已维护":"未维护");

            Map<String,Object> query_param = new HashMap<>();
            query_param.put("sort","spouse.relation,s.create_date");
            query_param.put("order","asc");
            query_param.put("basicinfoId",item.getId());
            List<NormBusinessSituationUploadDto> dataList = normBusinessSituationUploadMapper.getShowList(query_param);
            // Quit types are translated here because getShowList returns raw codes, unlike
            // getSituationShowList, which translates them itself.
            translateQuitType(dataList);
            dataList = dataList.stream().sorted(Comparator.comparing(NormBusinessSituationUploadDto::getIdentifyDate,
                    Comparator.nullsLast(Comparator.reverseOrder())).thenComparing(NormBusinessSituationUploadDto::getCreateDate,
                    Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
            List<Map<String,String>> msgList = new ArrayList<>();
            NormBusinessSituationUploadDto last = null;
            for(NormBusinessSituationUploadDto dd : dataList){
                if(last == null){
                    last = dd;
                }
                dd.setShowMsg(convertShowContent(dd));
                msgList.addAll(dd.getShowMsg());
            }
            if(last != null){
                item.setNormalA0501B(last.getA0501B());
                item.setNormalWorkUnit(last.getWorkUnit());
                item.setNormalPosition(last.getA0192());
                item.setNormalRank(last.getRank());
            }
            item.setSituation(mapToStr(msgList, null));
        });
        return list;
    }

    /**
     * Export version of getDetailList: ids come from the statistics table, then rows are built in
     * the merged-text layout when type is "0" and in the per-situation table layout otherwise.
     */
    @Override
    public List<NormBusinessBasicinfoUploadExportDto> getExportDetailList(NormParamPegDto dto, String type) {
        Map<String, Object> map = BeanUtil.beanToMap(dto);
        String field = dto.getConditionField();
        map.put(field, "1");
        if (dto.getUnitId() != null && dto.getUnitId().contains(",")) {
            String[] unitIds = dto.getUnitId().split(",");
            map.put("unitList", Arrays.asList(unitIds));
        }
        List<String> ids = normBusinessStatisticsUploadMapper.getDetailListByParam(map);
        List<NormBusinessBasicinfoUploadExportDto> list = new ArrayList<>();

        map.clear();
        map.put("ids",ids);
        // Only the ids remain in the map for this second query, as in getDetailList.
        list = normBusinessBasicinfoUploadMapper.getExportList(map);

        list.stream().forEach(item->{
            Map<String,Object> query_param = new HashMap<>();
            query_param.put("sort","spouse.relation,s.create_date");
            query_param.put("order","asc");
            query_param.put("basicinfoId",item.getId());
            List<NormBusinessSituationUploadDto> dataList = normBusinessSituationUploadMapper.getShowList(query_param);
            translateQuitType(dataList);
            if("0".equals(type)){
                dataList = dataList.stream().sorted(Comparator.comparing(NormBusinessSituationUploadDto::getIdentifyDate,
                        Comparator.nullsLast(Comparator.reverseOrder())).thenComparing(NormBusinessSituationUploadDto::getCreateDate,
                        Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
                List<Map<String,String>> msgList = new ArrayList<>();
                NormBusinessSituationUploadDto last = null;
                for(NormBusinessSituationUploadDto dd : dataList){
                    if(last == null){
                        last = dd;
                    }
                    dd.setShowMsg(convertShowContent(dd));
                    msgList.addAll(dd.getShowMsg());
                }
                if(last != null){
                    item.setNormalA0501B(last.getA0501B());
                    item.setNormalWorkUnit(last.getWorkUnit());
                    item.setNormalPosition(last.getA0192());
                    item.setNormalRank(last.getRank());
                }
                // Same 20,000-character cap as getExportBasicinfoList.
                item.setSituation(mapToStr(msgList, 20_000));
            }else {
                //按关系代码升序，再按认定日期、创建日期倒序
                dataList = dataList.stream().sorted(Comparator.comparing(NormBusinessSituationUploadDto::getRelationCode,
                        Comparator.nullsLast(Comparator.naturalOrder())).thenComparing(NormBusinessSituationUploadDto::getIdentifyDate,
                        Comparator.nullsLast(Comparator.reverseOrder())).thenComparing(NormBusinessSituationUploadDto::getCreateDate,
                        Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
                dataList.stream().forEachOrdered(e->{
                    e.setQuitOnjob("1".equals(e.getQuitOnjob())?"√":"");
                    if("其他".equals(e.getIdentifyReason()) && StringUtils.isNotBlank(e.getIdentifyReasonEntry())){
                        e.setIdentifyReason(e.getIdentifyReason()+"："+e.getIdentifyReasonEntry());
                    }
                });
                item.setList(dataList);
            }

        });

        return list;
    }

    /**
     * Exports one year's data for the current user into a password-protected .zzb under the class
     * path root, at static/dataExportNormBusiness/<userId>/<year>. The steps must run in order:
     * clear the directory, write the .oxx files, pack them, then delete the .oxx files so only the
     * package is left. Returns both a web path and the real file path plus a message with the
     * person count.
     */
    @Override
    public NormReturnFileInfoDto exportByYear(NormParamResultUploadDto dto) throws Exception {
        LoginUser user = AuthUtil.getUser();
        NormReturnFileInfoDto ret = new NormReturnFileInfoDto();

        String rootPath = getRootPath();
        String relPath = "static" + File.separator + "dataExportNormBusiness" + File.separator + user.getUserId() + File.separator + dto.getNormYear();
        String dirPath = relPath + File.separator;
        String fullDirPath = rootPath + dirPath;

        String lastZipPath = rootPath + relPath;
        // The path has no trailing separator and no suffix filter, so every entry in the year
        // directory, including earlier packages, is deleted first.
        clearFiles(lastZipPath);
        // 2、生成xml
        int total = exportResult(dto, fullDirPath);
        // 3、加密压缩
        String fileName = zipFile(fullDirPath, dto);

        // Only .oxx files are removed, so the .zzb just written stays for download.
        clearFiles(fullDirPath, ".oxx");
        ret.setFilePath(File.separator + dirPath + fileName);
        ret.setMessage("成功导出" + dto.getNormYear() + "年规范经商办企业情况数据" + total + "人");
        ret.setRealfilePath(fullDirPath + File.separator + fileName);
        return ret;
    }

    /**
     * Wraps the one-year package from exportByYear into a .zip in the user's export directory, so
     * the outer archive holds the inner .zzb.
     */
    @Override
    public NormReturnFileInfoDto exportAll(NormParamResultUploadDto dto) throws Exception {
        Map<String, Object> queryParam = new HashMap<>();
        if (dto.getTypeNum() == 0) {
            queryParam.put("tableName", "t_norm_business_basicinfo");
        } else {
            queryParam.put("tableName", "t_norm_business_basicinfo_upload");
        }
        String rootPath = getRootPath();
        LoginUser user = AuthUtil.getUser();
        String relPath = "static" + File.separator + "dataExportNormBusiness" + File.separator + user.getUserId();
        String dirPath = relPath + File.separator;

        String lastZipPath = rootPath + relPath;
        // Clearing runs before exportByYear, so stale entries in the user directory are gone
        // before the new year package and outer archive are written.
        clearFiles(lastZipPath);

        List<File> fileList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        NormReturnFileInfoDto normReturnFileInfoDto = exportByYear(dto);
        fileList.add(new File(normReturnFileInfoDto.getRealfilePath()));
        sb.append(normReturnFileInfoDto.getMessage()).append("\n");

        NormReturnFileInfoDto ret = new NormReturnFileInfoDto();
        String fullDirPath = rootPath + dirPath;
        // 3、加密压缩
        String fileName = zipAllFile(fullDirPath, dto, dto.getNormYear() + "", fileList);

        ret.setFilePath(File.separator + dirPath + fileName);
        ret.setMessage(sb.toString());
        return ret;
    }

    /**
     * Stores an uploaded package and reports whether it can be imported. A .zzb is checked
     * directly; a .zip is unpacked to <userId>/zip and each .zzb inside is checked, with any other
     * entry marked status 3. Any other suffix is rejected with an ApiException.
     */
    @Override
    public NormReturnFileInfoDto checkImportFile(MultipartFile file) throws Exception {
        NormReturnFileInfoDto ret = new NormReturnFileInfoDto();
        // The current user's id names the stored file and the per-user work directories.
        String fileName = AuthUtil.getUser().getUserId();
        SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
        String dirPath = createNormBusinessResultPath();

        File zip = null;
        if(file == null) {
            throw new ApiException("请选择要接收的文件");
        }
        zip = uploadFile2Temp(file, dirPath, fileName);

        //如果是zzb文件
        if(zip.getName().endsWith(".zzb")) {
            return checkImportZZBFile(ret, fileName, unit, dirPath, zip);
        }//如果是zip文件
        else if(zip.getName().endsWith(".zip")) {
            // Each .zip is unpacked into the same per-user zip directory, which is emptied first
            // so entries from an earlier upload are not checked again.
            String zipDir = dirPath  + File.separator + fileName + File.separator + "zip" + File.separator;

            clearFiles(zipDir);

            boolean flag = CompressUtils.unZip4j(zip, zipDir, "12380User");
            if (!flag) {
                throw new ApiException("数据包解析异常");
            }

            File zipDirFile = new File(zipDir);
            File[] list = zipDirFile.listFiles();
            StringBuffer sb = new StringBuffer();
            List<String> sclist = new ArrayList<>();
            for(File f : list) {
                //状态码：3 有错误，2 数据已存在，1 可接收
                if (f.getName().endsWith(".zzb")) {
                    // The same ret object is passed for every entry and overwritten each time, so
                    // its message and status code are read immediately after each call.
                    NormReturnFileInfoDto res = checkImportZZBFile(ret, fileName, unit, dirPath, f);
                    if(StringUtils.isNotEmpty(res.getMessage())) {
                        sb.append(f.getName()).append("\n").append(res.getMessage()).append("\n");
                    }
                    sclist.add(res.getStatusCode());
                }else {
                    sb.append(f.getName()).append("\n").append("不是正确的ZIP压缩文件，请确认。\n");
                    sclist.add("3");
                }
            }

            // The overall status is the worst one seen; see getStatusCode.
            String statusCode = getStatusCode(sclist);
            NormReturnFileInfoDto result = new NormReturnFileInfoDto();
            result.setStatusCode(statusCode);
            result.setMessage(sb.toString());
            // The returned path is the stored .zip itself, which importResultZipData later unpacks
            // again.
            result.setFilePath(zip.getAbsolutePath());

            return result;
        }

        throw new ApiException("请上传正确ZIP压缩文件");
    }

    /**
     * Picks the most severe status present, testing 3, then 2, then 1. For example, ["1", "2",
     * "1"] gives "2" and ["1", "3"] gives "3"; an empty list, or one holding only other codes,
     * gives an empty string.
     */
    private String getStatusCode(List<String> list) {
        String[] arr = {"3","2","1"};
        for(String code : arr) {
            if(list.contains(code)) {
                return code;
            }
        }
        return "";
    }

    /**
     * Validates one .zzb without importing it. It unpacks the package into a fresh timestamped
     * directory, requires every entry to be .oxx, reads the header of the first listed entry,
     * checks version and data type, and then checks the unit lists in subUnitList.oxx and
     * unitInfo.oxx against stored units. It returns status 3 with the first error found, 2 when
     * the sending unit already has data for that year, or 1 when the package can be received.
     */
    private NormReturnFileInfoDto checkImportZZBFile(NormReturnFileInfoDto ret, String fileName, SysUnitinfoPojo unit, String dirPath, File zip) throws IllegalAccessException {
        try {
            // The short pause keeps two checks made back to back from reading the same millisecond
            // for their directory names.
            Thread.sleep(50);
        }catch (Exception e){}
        String zipDir = dirPath + File.separator + fileName + File.separator + "zzb" + File.separator + System.currentTimeMillis() + File.separator;

        clearFiles(zipDir);

        String[] list = unzipFilePathList(zip, zipDir);
        ret.setFilePath(zip.getAbsolutePath());
        // File.list returns null when the directory cannot be listed, which is reported as "no
        // receivable data" rather than thrown.
        if (list == null) {
            ret.setStatusCode("3");
            ret.setMessage("无可接收数据，请检查后重试！");
            return ret;
        }
        // A single entry that is not .oxx rejects the whole package.
        for (String name : list) {
            if (!name.endsWith(".oxx")) {
                throw new ApiException("该数据包与业务不符，请重新选择");
            }
        }

        // 错误机构名称信息
        Set<String> sameUnitName = new TreeSet<>();
        // 错误机构id信息
        Set<String> sameUnitId = new TreeSet<>();
        Set<String> sameUnit = new TreeSet<>();
        boolean uploaded = false, fullUploaded = false;

        // File.list gives no guaranteed order, so the header may come from any of the package's
        // .oxx files; they are all written with the same header map by exportResult.
        Document oneDoc = DomUtils.getXMLByFilePath(zipDir + list[0]);
        NormHeaderMsgDto headerMsgDto = parseHeader(oneDoc);
        String version = headerMsgDto.getUnitVersion();
        // Only packages whose header carries a unit version are accepted; exportResult always
        // writes the exporting user's version.
        if (StringUtils.isBlank(version)) {
            throw new RuntimeException("请用新版本系统导出数据");
        }
        String dataType = headerMsgDto.getDataType();
        if(!Objects.equals(dataType, "normBusiness")) {
            throw new ApiException("该数据包与业务不符，请重新选择");
        }
        String uploadUnitId = headerMsgDto.getUploadUnitId();
        String uploadUnitName = headerMsgDto.getUploadUnitName();
        NormParamResultUploadDto headParam = new NormParamResultUploadDto();
        headParam.setUnitId(uploadUnitId);
        headParam.setUnitName(uploadUnitName);
        headParam.setNormYear(headerMsgDto.getYear());
        // Finds stored units for the sending unit and year. Any result marks the sender as already
        // having data, and an exact id and name match marks a full earlier upload, which later
        // turns into status 2.
        List<NormBusinessImportUnitPojo> uploadedList = normBusinessStatisticsUploadMapper.getSubUnitForVerify(headParam);
        if (!CollectionUtils.isEmpty(uploadedList)) {
            uploaded = true;
            for (NormBusinessImportUnitPojo importUnit : uploadedList) {
                if (Objects.equals(uploadUnitId, importUnit.getUnitid()) &&
                        Objects.equals(uploadUnitName, importUnit.getUnitname())) {
                    fullUploaded = true;
                    break;
                }
            }
        }

        List<NormUnitSubDto> errorUnits1 = new ArrayList<>();
        List<NormUnitSubDto> errorUnits2 = new ArrayList<>();
        // 包中包含的机构
        List<NormUnitSubDto> packageUnits = new ArrayList<>();

        // 单位信息
        String subUnitListPath = new StringBuilder().append(zipDir).append("subUnitList").append(".oxx").toString();
        File subUnitListFile = new File(subUnitListPath);
        // exportResult writes subUnitList.oxx only for typeNum 1, so its presence marks a package
        // of received data being passed further up.
        if (subUnitListFile.exists()) {
            // 判断是不是接收本单位的数据
            if (Objects.equals(uploadUnitId, unit.getId())) {
                // A unit may not receive a package that it uploaded itself.
                throw new ApiException("请勿接收本单位数据");
            }

            // isAllowImport compares the package's unit version with the current user's version
            // and rejects the package when the combination is not allowed.
            boolean flag = VersionUtils.isAllowImport(version, AuthUtil.getUser().getVersion());
            if(!flag){
                throw new RuntimeException("软件版本不符，不能导入数据");
            }

            verifySubUnitForSame(subUnitListFile, "subUnitList", sameUnitName, sameUnitId, sameUnit,
                    uploaded, errorUnits1, errorUnits2, packageUnits);
        } else {
            // 也要判断版本能否导入数据
            if(!(StringUtils.equals(AuthUtil.getUser().getOrgId(), uploadUnitId))) {
                boolean flag = VersionUtils.isAllowImport(version, AuthUtil.getUser().getVersion());
                if(!flag){
                    throw new RuntimeException("软件版本不符，不能导入数据");
                }
            }

        }
        // 历史数据单位信息
        String unitInfoPath = new StringBuilder().append(zipDir).append("unitInfo").append(".oxx").toString();
        File unitInfoFile = new File(unitInfoPath);
        if (unitInfoFile.exists()) {
            // Units in unitInfo.oxx go through the same conflict checks as the sub-unit list,
            // adding to the same result sets.
            verifySubUnitForSame(unitInfoFile, "unitInfo", sameUnitName, sameUnitId, sameUnit,
                    uploaded, errorUnits1, errorUnits2, packageUnits);
        }

        // The temporary directory is deleted before the status is decided; an exception thrown
        // earlier leaves it in place.
        FileUtils.delDirectory(zipDir);

        // Status 3 is the default, and the first non-empty conflict set decides the message,
        // checked in this order: same id with a different name, same name with a different id,
        // unit data already received. Sets are TreeSets, so the listed names come out sorted.
        ret.setStatusCode("3");
        if (!sameUnitName.isEmpty()) {
            ret.setMessage(StringUtils.join(sameUnitName, "、") + "的机构代码相同，请查验后重试");
            return ret;
        }
        if (!sameUnitId.isEmpty()) {
            ret.setMessage(StringUtils.join(sameUnitId, "、") + "的机构代码与已存在的不同，请查验后重试");
            return ret;
        }
        if (!sameUnit.isEmpty()) {
            ret.setMessage(StringUtils.join(sameUnit, "、") + "的单位数据已接收，无法再次接收，请查验后重试");
            return ret;
        }
        if (fullUploaded) {
            ret.setStatusCode("2");
            ret.setMessage("该单位数据已存在，是否覆盖上次数据");
        }else {
            ret.setStatusCode("1");
            ret.setMessage("");
        }

        return ret;
    }

    /**
     * Per-thread switch read by upload: importResultData sets it to true, and the first upload
     * call in that thread clears the sender's previous data and sets it to false.
     */
    private static final ThreadLocal<Boolean> flag = new ThreadLocal<>();

    /**
     * Imports a checked package inside one transaction. For each .oxx file it parses the header,
     * applies the caller's unit-id replacements, parses every section, gives each record a new
     * GUID while rewriting the references between sections, inserts the data through upload and
     * builds the statistics rows with handleData. After all files it rebuilds the import units'
     * parent chains and version flags for the year of the last file.
     */
    @Override
    @Transactional
    public void importResultData(NormParamResultUploadDto filePath, List<StaValidateUnitSubDto> unitIdList) throws Exception {
        String logs = null;
        flag.set(true);
        LoginUser user = AuthUtil.getUser();
        String fileName = user.getUserId();
        String dirPath = createNormBusinessResultPath();

        File zip = new File(filePath.getFilePath());
        // The canonical-path check rejects a path outside the upload directory, including one that
        // climbs out with "..", as well as the directory itself.
        if (!zip.exists() || !isInsideDir(zip, dirPath)) {
            throw new ApiException("接收的文件不存在，请重试");
        }

        // 存放变更过的unitid
        Map<String, String> newUnitIdMap = new HashMap<>();
        // Maps each old unit id to its replacement; if the list repeats an old id, the last entry
        // wins.
        if (unitIdList != null && unitIdList.size() > 0) {
            for (StaValidateUnitSubDto unitSubDto : unitIdList) {
                newUnitIdMap.put(unitSubDto.getUnitId(), unitSubDto.getNewUnitId());
            }
        }

        try {
            Thread.sleep(50);
        }catch (Exception e){}
        // A fresh timestamped directory per call keeps the files of this import apart from earlier
        // ones.
        String zipDir = dirPath + File.separator + fileName + File.separator + System.currentTimeMillis() + File.separator;

        String[] list = unzipFilePathList(zip, zipDir);
        Integer year = null;
        if (list != null) {
            for (String name : list) {
                Document document = DomUtils.getLargeXMLByFilePath(zipDir + name);
                NormHeaderMsgDto headerMsgDto = parseHeader(document);
                // 替换uploadUnitId
                if (newUnitIdMap.containsKey(headerMsgDto.getUploadUnitId())) {
                    headerMsgDto.setUploadUnitId(newUnitIdMap.get(headerMsgDto.getUploadUnitId()));
                }
                // 替换unit批次中的的unitid
                for (String key : newUnitIdMap.keySet()) {
                    // The replacement works on the raw comma-joined string. For example, "U1,U2,"
                    // with U1 mapped to U9 becomes "U9,U2,".
                    String unitIds = headerMsgDto.getUnitIds();
                    if (unitIds != null && unitIds.contains(key)) {
                        headerMsgDto.setUnitIds(unitIds.replace(key, newUnitIdMap.get(key)));
                    }
                }

                // Overwritten for each file, so the follow-up updates after the loop use the year
                // of the last file processed.
                year = headerMsgDto.getYear();

                List<NormBusinessBasicinfoUploadPojo> normBusinessBasicinfo_list = new ArrayList<>();
                List<NormBusinessSpouseUploadPojo> normBusinessSpouse_list  = new ArrayList<>();
                List<NormBusinessInfoUploadPojo>normBusinessInfo_list  = new ArrayList<>();
                List<NormBusinessSituationUploadPojo>normBusinessSituation_list  = new ArrayList<>();

                // Map old record ids to new GUIDs for one file, so references are rewritten only
                // within the file the records came from.
                Map<String,String>basicIdMap = new HashMap<>();
                Map<String,String>spouseIdMap = new HashMap<>();
                Map<String,String>infoIdMap = new HashMap<>();

                Element rootElement = document.getRootElement();
                Element elementResult = rootElement.element("normBusiness");
                List<Element> elements = elementResult.elements();
                Map<String, List<?>> objectMap = Maps.newHashMap();
                for (Element element : elements) {
                    String elementName = element.getName();
                    List<?> objectList = new ArrayList<>();
                    if ("unitInfo".equals(elementName)) {
                        Map<String, String> finalNewUnitIdMap = newUnitIdMap;
                        // Unit rows sent by another unit are hung under the current user's unit;
                        // then the id and both code pairs are passed through the replacement map.
                        objectList = parseData(element, NormBusinessImportUnitPojo.class, (dto) -> {
                            SysUnitinfoPojo unit = user.getUnit();
                            // 非本单位上报的数据，上级单位改为当前用户单位
                            if (!Objects.equals(user.getOrgId(), headerMsgDto.getUploadUnitId())) {
                                dto.setParentcode(unit.getUnitCode());
                                dto.setParentcodesub(unit.getUnitCodeSub());
                            }

                            String unitId = replaceNewUnitId(dto.getId(), finalNewUnitIdMap);

                            // A code pair is remapped as one string and split back 8 plus 1 only
                            // when the result is 9 characters long. For example, "123456780"
                            // mapped to "ABCDEFGH1" gives parentcode "ABCDEFGH" and sub "1"; any
                            // other length leaves the pair unchanged.
                            String unitIdP = replaceNewUnitId(dto.getParentcode() + dto.getParentcodesub(), finalNewUnitIdMap);
                            if (unitIdP.length() == 9) {
                                dto.setParentcode(unitIdP.substring(0, 8));
                                dto.setParentcodesub(unitIdP.substring(8));
                            }

                            String unitIdM = replaceNewUnitId(dto.getUnitcode() + dto.getUnitcodesub(), finalNewUnitIdMap);
                            if (unitIdM.length() == 9) {
                                dto.setUnitcode(unitIdM.substring(0, 8));
                                dto.setUnitcodesub(unitIdM.substring(8));
                            }

                            dto.setUnitid(unitId);
                            // unitid keeps the remapped original id and the parent chain has the
                            // old id swapped for it, while the row's own id becomes a new GUID
                            // below.
                            dto.setdParentAll(replaceParentAll(unitId, dto.getId(), dto.getdParentAll()));

                            dto.setYear(headerMsgDto.getYear());
                            dto.setUploadUnitId(headerMsgDto.getUploadUnitId());
                            dto.setUploadUnitName(headerMsgDto.getUploadUnitName());
                            // yearcount carries the person count from the header as text.
                            dto.setYearcount(String.valueOf(headerMsgDto.getCount()));
                            dto.setId(GuidUtil.get());
                        });
                        objectMap.put(elementName, objectList);
                    } else if ("subUnitList".equals(elementName)) {
                        Map<String, String> finalNewUnitIdMap1 = newUnitIdMap;
                        objectList = parseData(element, NormBusinessImportUnitPojo.class, (dto) -> {
                            // Unlike unitInfo, sub-unit rows keep the parent they were sent with
                            // and are hung under the current user's unit only when no parent code
                            // is given.
                            if (Objects.isNull(dto.getParentcode())) {
                                SysUnitinfoPojo unit = user.getUnit();
                                dto.setParentcode(unit.getUnitCode());
                                dto.setParentcodesub(unit.getUnitCodeSub());
                            }

                            String unitId = replaceNewUnitId(dto.getId(), finalNewUnitIdMap1);
                            String unitIdP = replaceNewUnitId(dto.getParentcode() + dto.getParentcodesub(), finalNewUnitIdMap1);
                            if (unitIdP.length() == 9) {
                                dto.setParentcode(unitIdP.substring(0, 8));
                                dto.setParentcodesub(unitIdP.substring(8));
                            }
                            String unitIdM = replaceNewUnitId(dto.getUnitcode() + dto.getUnitcodesub(), finalNewUnitIdMap1);
                            if (unitIdM.length() == 9) {
                                dto.setUnitcode(unitIdM.substring(0, 8));
                                dto.setUnitcodesub(unitIdM.substring(8));
                            }
                            dto.setUnitid(unitId);
                            dto.setdParentAll(replaceParentAll(unitId, dto.getId(), dto.getdParentAll()));
                            dto.setYear(headerMsgDto.getYear());
                            dto.setUploadUnitId(headerMsgDto.getUploadUnitId());
                            dto.setUploadUnitName(headerMsgDto.getUploadUnitName());

                            dto.setId(GuidUtil.get());
                        });
                        objectMap.put(elementName, objectList);
                    }else if("normBusinessBasicinfo".equals(elementName)){
                        Map<String, String> finalNewUnitIdMap3 = newUnitIdMap;
                        List<Element> basicInfoEl = DomUtils.getChildElements(element);
                        for(Element dataEl : basicInfoEl){
                            NormBusinessBasicinfoUploadPojo basicInfo = (NormBusinessBasicinfoUploadPojo)DomUtils.formatData(dataEl, new NormBusinessBasicinfoUploadPojo());
                            // The first element seen with an old id fixes its new GUID, and later
                            // elements with the same old id reuse it.
                            if(!basicIdMap.containsKey(basicInfo.getId())){
                                basicIdMap.put(basicInfo.getId(), GuidUtil.get());
                            }

                            // A blank security class gets the default from SecurityUtil.
                            if (StringUtils.isBlank(basicInfo.getSecurityClass())) {
                                basicInfo.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
                            }

                            basicInfo.setId(basicIdMap.get(basicInfo.getId()));
                            String unitId = replaceNewUnitId(basicInfo.getUnitCode(), finalNewUnitIdMap3);
                            basicInfo.setUnitCode(unitId);
                            basicInfo.setUpdateDate(new Date());
                            // The upload unit code equals the remapped unit code, while the upload
                            // unit name is always the receiving user's organisation name.
                            basicInfo.setUnitCodeUpload(unitId);
                            basicInfo.setUnitNameUpload(AuthUtil.getUser().getOrgName());
                            normBusinessBasicinfo_list.add(basicInfo);
                        }
                    }else if("normBusinessSpouse".equals(elementName)){
                        List<Element> spouseEl = DomUtils.getChildElements(element);
                        for(Element dataEl : spouseEl){
                            NormBusinessSpouseUploadPojo spouse = (NormBusinessSpouseUploadPojo)DomUtils.formatData(dataEl, new NormBusinessSpouseUploadPojo());
                            if(!spouseIdMap.containsKey(spouse.getId())){
                                spouseIdMap.put(spouse.getId(), GuidUtil.get());
                            }
                            spouse.setId(spouseIdMap.get(spouse.getId()));
                            normBusinessSpouse_list.add(spouse);
                        }
                    }else if("normBusinessInfo".equals(elementName)){
                        List<Element> infoEl = DomUtils.getChildElements(element);
                        for(Element dataEl : infoEl){
                            NormBusinessInfoUploadPojo info = (NormBusinessInfoUploadPojo)DomUtils.formatData(dataEl, new NormBusinessInfoUploadPojo());
                            if(!infoIdMap.containsKey(info.getId())){
                                infoIdMap.put(info.getId(), GuidUtil.get());
                            }
                            info.setId(infoIdMap.get(info.getId()));
                            normBusinessInfo_list.add(info);
                        }
                    }else if("normBusinessSituation".equals(elementName)){
                        List<Element> situationEl = DomUtils.getChildElements(element);
                        for(Element dataEl : situationEl){
                            NormBusinessSituationUploadPojo situation = (NormBusinessSituationUploadPojo)DomUtils.formatData(dataEl, new NormBusinessSituationUploadPojo());
                            // Situation rows get new ids with no mapping, since no other section
                            // refers to them.
                            situation.setId(GuidUtil.get());
                            normBusinessSituation_list.add(situation);
                        }
                    }
                }
                // References are rewritten only after all sections are parsed, so the order of the
                // sections in the XML does not matter; a basicinfoId with no match becomes null.
                for(NormBusinessSpouseUploadPojo pojo : normBusinessSpouse_list){
                    pojo.setBasicinfoId(basicIdMap.get(pojo.getBasicinfoId()));
                }
                for(NormBusinessInfoUploadPojo pojo : normBusinessInfo_list){
                    pojo.setBasicinfoId(basicIdMap.get(pojo.getBasicinfoId()));
                    // A spouse id with no mapping, such as a null one, is kept unchanged.
                    if(spouseIdMap.get(pojo.getSpouseId()) != null){
                        pojo.setSpouseId(spouseIdMap.get(pojo.getSpouseId()));
                    }
                }
                for(NormBusinessSituationUploadPojo pojo : normBusinessSituation_list){
                    pojo.setBasicinfoId(basicIdMap.get(pojo.getBasicinfoId()));
                    if(spouseIdMap.get(pojo.getSpouseId()) != null){
                        pojo.setSpouseId(spouseIdMap.get(pojo.getSpouseId()));
                    }
                    // The enterprise id is replaced unconditionally, so an id with no match
                    // becomes null.
                    pojo.setInfoId(infoIdMap.get(pojo.getInfoId()));
                }

                objectMap.put("normBusinessBasicinfo",normBusinessBasicinfo_list);
                objectMap.put("normBusinessSpouse",normBusinessSpouse_list);
                objectMap.put("normBusinessInfo",normBusinessInfo_list);
                objectMap.put("normBusinessSituation",normBusinessSituation_list);

                // Rows must be inserted before handleData, which reads them back through the
                // mappers in the same transaction.
                upload(objectMap, headerMsgDto);
                for(NormBusinessBasicinfoUploadPojo pojo : normBusinessBasicinfo_list){
                    handleData(pojo.getId());
                }
            }

        }

        // Records this operation's log module code and content through AuthUtil.
        AuthUtil.setLogModule("5");
        AuthUtil.setLogContent(logs);

        // The stored package and the unpacked files are removed only after every file has been
        // imported.
        FileUtils.delQuietly(zip);
        clearFiles(zipDir);

        // 所有数据导入完成后，更新机构的上级关系和版本标识
        if (year != null) {
            // Both updates run once, after all files, so they see every unit imported for that
            // year.
            updateUnitParentAll("t_norm_business_import_unit", year + "");
            updateValVersion(year);
        }
    }

    @Override
    public NormReturnFileInfoDto exportAllMessage(NormParamResultUploadDto dto) {
        Map<String, Object> queryParam = new HashMap<>();
        if (dto.getTypeNum() == 0) {
            queryParam.put("tableName", "t_norm_business_basicinfo");
        } else {
            queryParam.put("tableName", "t_norm_business_basicinfo_upload");
        }
        // 获取所有年份
        String year = normBusinessBasicinfoMapper.getYear(queryParam);
        // No year at all stops the export with an ApiException.
        if (StringUtils.isEmpty(year)) {
            throw new ApiException("未查询到可上报的规范经商办数据！");
        }
        NormReturnFileInfoDto res = new NormReturnFileInfoDto();
        // 提示信息
        queryParam.clear();
        SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
        // The unit code used for counting is the unit code followed by its sub code.
        queryParam.put("unitCode", unit.getUnitCode() + unit.getUnitCodeSub());

        String[] split = year.split("，");
        List<String> emptyList = new ArrayList<>();
        if (dto.getTypeNum() != 0) {
            for (String str : split) {
                queryParam.put("normalYear", str);
                int count = normBusinessBasicinfoUploadMapper.getCount(queryParam);
                if (count == 0) {
                    emptyList.add(str);
                }
            }
        }

        StringBuffer message = new StringBuffer("将上报" + year + "年份规范经商办企业情况");
        if (emptyList.size() > 0) {
            String join = String.join("，", emptyList);
            message.append("<br/>").append("（其中" + join + "年份未接收本单位数据）");
        }

        res.setMessage(message.toString());
        res.setYear(year);
        return res;
    }

    /**
     * Imports every package inside an uploaded .zip. Each unpacked entry goes through
     * importResultData, which is called directly on this instance, so all entries run inside this
     * method's single transaction.
     */
    @Override
    @Transactional
    public void importResultZipData(NormParamResultUploadDto filePath, List<StaValidateUnitSubDto> unitIdList) throws Exception {
        LoginUser user = AuthUtil.getUser();
        String fileName = user.getUserId();
        String dirPath = createNormBusinessResultPath();

        File zip = new File(filePath.getFilePath());
        if (!zip.exists()) {
            throw new ApiException("接收的文件不存在，请重试");
        }

        // 存放变更过的unitid
        Map<String, String> newUnitIdMap = new HashMap<>();
        if (unitIdList != null && unitIdList.size() > 0) {
            for (StaValidateUnitSubDto unitSubDto : unitIdList) {
                newUnitIdMap.put(unitSubDto.getUnitId(), unitSubDto.getNewUnitId());
            }
        }

        // The stored .zip must lie inside the upload directory before it is unpacked.
        if (!isInsideDir(zip, dirPath)) {
            throw new ApiException("接收的文件不存在，请重试");
        }

        String zipDir = dirPath  + File.separator + fileName + File.separator + "zip" + File.separator;


        File[] list = unzipFilePathFileList(zip, zipDir);
        for (File file : list) {
            NormParamResultUploadDto filePathSub = new NormParamResultUploadDto();
            filePathSub.setFilePath(file.getAbsolutePath());
            importResultData(filePathSub,unitIdList);
        }
    }

    /**
     * 更新 t_norm_business_import_unit 相关单位的valVersion
     *
     * @param year
     */
    private void updateValVersion(Integer year) {
        LoginUser user = AuthUtil.getUser();

        NormBusinessImportUnitPojo pojo = new NormBusinessImportUnitPojo();
        pojo.setYear(year);
        pojo.setVersion("07");
        boolean isFlag = false;
        List<NormBusinessImportUnitPojo> pojos = unitPojoMapper.select(pojo);
        for (NormBusinessImportUnitPojo unitPojo : pojos) {
            // The parent chain lists ancestors and the unit itself, as updateUnitParentAll writes
            // it, so the unit's own version also takes part in the test.
            String[] unitIds = unitPojo.getdParentAll().split(",");
            pojo = new NormBusinessImportUnitPojo();
            pojo.setYear(year);
            pojo.setVersion("06");
            for (String unitId : unitIds) {
                pojo.setUnitid(unitId);
                List<NormBusinessImportUnitPojo> list = unitPojoMapper.select(pojo);
                // 上级单位中存在06版本的单位时，该单位的valVersion设为08
                if (list.size() > 0 || (unitId.equals(user.getOrgId()) && "06".equals(user.getVersion()))) {
                    isFlag = true;
                    break;
                }
            }
            if (isFlag) {
                unitPojo.setValVersion("08");
                unitPojoMapper.updateByPrimaryKey(unitPojo);
                // The flag is reset after each marked unit so the next unit starts unmarked.
                isFlag = false;
            }
        }

        unitPojoMapper.updateValVersion(year);
    }

    /**
     * 更新 t_norm_business_import_unit 机构变更后导致的上级机构的改变，需要进行更新
     *
     * @param unitTable
     * @param year
     */
    private void updateUnitParentAll(String unitTable, String year) {
        Map<String, Object> param = new HashMap<>();
        param.put("unitTable", unitTable);
        param.put("year", year);

        List<Map<String, Object>> unitList = unitPojoMapper.getUnitListByYear(param);

        if (unitList != null && unitList.size() > 0) {
            Map<String, Object> unitMap = new HashMap<>();
            for (Map<String, Object> unit : unitList) {
                // A unit listed twice keeps the last parent read.
                unitMap.put(unit.get("unitId") + "", unit.get("parentUnitId"));
            }

            for (Map.Entry<String, Object> entry : unitMap.entrySet()) {
                StringBuffer dParentAll = new StringBuffer(entry.getKey() + ",");
                getParentIds(unitMap, entry.getKey(), dParentAll);

                if (dParentAll != null && !"".equals(dParentAll + "")) {
                    param.put("unitId", entry.getKey());
                    param.put("d_parent_all", dParentAll.toString());
                    unitPojoMapper.updateUnitParentAll(param);
                }
            }
        }

    }

    /**
     * 递归所有上级机构
     *
     * @param units   存放所需数据的容器
     * @param unitId  当前机构id
     * @param dParentAll 上级机构id拼接的字符串
     */
    private void getParentIds(Map<String, Object> units, String unitId, StringBuffer dParentAll) {
        // Walks one parent per call, prepending it with a comma, and stops at a null or empty
        // parent; the parent links must contain no cycle, or the recursion never ends.
        Object pentUnitId = units.get(unitId);
        if (pentUnitId != null && !"".equals(pentUnitId)) {
            dParentAll.insert(0, ",").insert(0, pentUnitId);
            getParentIds(units, pentUnitId + "", dParentAll);
        }
    }


    /**
     * 清空前次接收的数据
     *
     * @param headerMsgDto 头部信息
     */
    private void clearDataResult(NormHeaderMsgDto headerMsgDto) {
        NormParamResultUploadDto param = new NormParamResultUploadDto();
        param.setUnitId(headerMsgDto.getUploadUnitId());
        param.setNormYear(headerMsgDto.getYear());
        String unitIds = headerMsgDto.getUnitIds();
        if (StringUtils.isNotBlank(unitIds)) {
            param.setUnitIds(Arrays.asList(unitIds.split(",")));
        }
        unitPojoMapper.deleteHistory(param);
    }

    private void upload(Map<String, List<?>> data, NormHeaderMsgDto headerMsgDto) {
        // The flag must have been set by importResultData in this thread, because a missing value
        // fails when unboxed.
        boolean flag_Boolean = flag.get().booleanValue();
        if (flag_Boolean) {
            // 如果第一次上传，先清空 历史数据
            clearDataResult(headerMsgDto);
            // 更改标识
            flag.set(false);
        }

        // 分批插入，每批最多500条
        int max = 500;

        Set<String> keySet = data.keySet();
        for (String nodeName : keySet) {
            List<?> list = data.get(nodeName);
            if (CollectionUtils.isEmpty(list)) {
                continue;
            }
            switch (nodeName) {
                // Unit rows are inserted one at a time through castInsertList; the four data
                // sections are batch-inserted.
                case "unitInfo":
                case "subUnitList":
                    castInsertList(list, NormBusinessImportUnitPojo.class);
                    break;
                case "normBusinessBasicinfo":
                    List<NormBusinessBasicinfoUploadPojo> basicinfoList = (List<NormBusinessBasicinfoUploadPojo>)list;
                    if(basicinfoList.size() > 0){
                        // Lists under 500 rows go in one insert; longer ones go in slices of 500.
                        // For example, 1,200 rows give [0,500), [500,1000) and [1000,1200);
                        // exactly 500 rows give one slice [0,500).
                        if(basicinfoList.size() < max){
                            normBusinessBasicinfoUploadMapper.insertPojos(basicinfoList);
                        }else{
                            //循环分批插入
                            boolean breakFlag = false;
                            for(int i = 0; !breakFlag; i++){
                                int start = max * i;
                                int end = max * (i + 1);
                                if(end >= basicinfoList.size()){
                                    end = basicinfoList.size();
                                    breakFlag = true;
                                }
                                List<NormBusinessBasicinfoUploadPojo> temp = basicinfoList.subList(start, end);
                                if(temp.size() > 0){
                                    normBusinessBasicinfoUploadMapper.insertPojos(temp);
                                }
                            }
                        }
                    }
                    break;
                case "normBusinessSpouse":
                    List<NormBusinessSpouseUploadPojo> spouseList = (List<NormBusinessSpouseUploadPojo>)list;
                    if(spouseList.size() > 0){
                        if(spouseList.size() < max){
                            normBusinessSpouseUploadMapper.insertPojos(spouseList);
                        }else{
                            //循环分批插入
                            boolean breakFlag = false;
                            for(int i = 0; !breakFlag; i++){
                                int start = max * i;
                                int end = max * (i + 1);
                                if(end >= spouseList.size()){
                                    end = spouseList.size();
                                    breakFlag = true;
                                }
                                List<NormBusinessSpouseUploadPojo> temp = spouseList.subList(start, end);
                                if(temp.size() > 0){
                                    normBusinessSpouseUploadMapper.insertPojos(temp);
                                }
                            }
                        }
                    }
                    break;
                case "normBusinessInfo":
                    List<NormBusinessInfoUploadPojo> infoList = (List<NormBusinessInfoUploadPojo>)list;
                    if(infoList.size() > 0){
                        if(infoList.size() < max){
                            normBusinessInfoUploadMapper.insertPojos(infoList);
                        }else{
                            //循环分批插入
                            boolean breakFlag = false;
                            for(int i = 0; !breakFlag; i++){
                                int start = max * i;
                                int end = max * (i + 1);
                                if(end >= infoList.size()){
                                    end = infoList.size();
                                    breakFlag = true;
                                }
                                List<NormBusinessInfoUploadPojo> temp = infoList.subList(start, end);
                                if(temp.size() > 0){
                                    normBusinessInfoUploadMapper.insertPojos(temp);
                                }
                            }
                        }
                    }
                    break;
                case "normBusinessSituation":
                    List<NormBusinessSituationUploadPojo> situationList = (List<NormBusinessSituationUploadPojo>)list;
                    if(situationList.size() > 0){
                        if(situationList.size() < max){
                            normBusinessSituationUploadMapper.insertPojos(situationList);
                        }else{
                            //循环分批插入
                            boolean breakFlag = false;
                            for(int i = 0; !breakFlag; i++){
                                int start = max * i;
                                int end = max * (i + 1);
                                if(end >= situationList.size()){
                                    end = situationList.size();
                                    breakFlag = true;
                                }
                                List<NormBusinessSituationUploadPojo> temp = situationList.subList(start, end);
                                if(temp.size() > 0){
                                    normBusinessSituationUploadMapper.insertPojos(temp);
                                }
                            }
                        }
                    }
                    break;
                default:
            }
        }
    }

    /**
     * 向下转型，并往数据库中插入
     *
     * @param list
     * @param tClass
     * @param <T>
     * @return
     */
    private <T> List<T> castInsertList(List<?> list, Class<T> tClass) {
        List<T> ret = new ArrayList<>();
        list.forEach((item) -> {
            ret.add(tClass.cast(item));
            switch (tClass.getSimpleName()) {
                case "NormBusinessImportUnitPojo":
                    unitPojoMapper.insertSelective((NormBusinessImportUnitPojo) item);
                    break;
                default:
                    break;
            }
        });
        return ret;
    }

    /**
     * 替换新的机构id
     *
     * @param unitId 老机构id
     * @param map    新机构id字典
     * @return
     */
    private String replaceNewUnitId(String unitId, Map<String, String> map) {
        if (map != null && StringUtils.isNotEmpty(unitId) && map.containsKey(unitId)) {
            return map.get(unitId);
        } else {
            return unitId;
        }
    }

    /**
     * 解析关于单位的数据
     * @param document
     * @param eleName
     * @param toDo
     * @return
     */
    private List<NormBusinessImportUnitPojo> parseUnitData(Document document, String eleName, NormBusinessUploadService.FunctionToDo<NormBusinessImportUnitPojo> toDo) throws IllegalAccessException {
        List<NormBusinessImportUnitPojo> list = new ArrayList<>();

        Element rootElement = document.getRootElement();
        Element content = rootElement.element("normBusiness");
        Element targetElement = content.element(eleName);

        List<Element> childElements = DomUtils.getChildElements(targetElement);
        for (Element data : childElements) {
            NormBusinessImportUnitPojo pojo = new NormBusinessImportUnitPojo();
            DomUtils.formatData(data, pojo);
            toDo.doSth(pojo);
            list.add(pojo);
        }
        return list;
    }

    /**
     * 验证单位信息，是否为同一个机构的数据
     * @param unitInfoFile
     * @param eleName
     * @param sameUnitName
     * @param sameUnitId
     * @param sameUnit
     * @throws IllegalAccessException
     */
    private void verifySubUnitForSame(File unitInfoFile, String eleName, Set<String> sameUnitName, Set<String> sameUnitId,
                                      Set<String> sameUnit, boolean finalUploaded,
                                      List<NormUnitSubDto> errorUnits1, List<NormUnitSubDto> errorUnits2,
                                      List<NormUnitSubDto> packageUnits) throws IllegalAccessException {
        Document document = DomUtils.getXMLByFile(unitInfoFile);

        parseUnitData(document, eleName, (dto) -> {
            NormParamResultUploadDto param = new NormParamResultUploadDto();
            String unitId = dto.getUnitid();
            String unitName = dto.getUnitname();
            param.setNormYear(dto.getYear());
            param.setUnitId(unitId);
            param.setUnitName(unitName);
            packageUnits.add(new NormUnitSubDto(unitId, unitName));
            List<NormBusinessImportUnitPojo> subUnitList = normBusinessStatisticsUploadMapper.getSubUnitForVerify(param);
            for (NormBusinessImportUnitPojo unitPojo : subUnitList) {
                String pojoUnitName = unitPojo.getUnitname();
                String pojoUnitId = unitPojo.getUnitid();
                boolean errorFlag1 = false, errorFlag2 = false;
                if (unitId.equals(pojoUnitId) && !unitName.equals(pojoUnitName)) {
                    sameUnitName.add(unitName + "和" +pojoUnitName);
                    errorFlag1 = true;
                }
                if (!unitId.equals(pojoUnitId) && unitName.equals(pojoUnitName)) {
                    sameUnitId.add(unitName);
                    errorFlag2 = true;
                }
                if (errorFlag1 || errorFlag2) {
                    NormUnitSubDto unitSub = new NormUnitSubDto();
                    unitSub.setUnitId(unitId);
                    unitSub.setInDbUnitId(pojoUnitId);
                    unitSub.setUnitName(unitName);
                    unitSub.setInDbUnitName(pojoUnitName);
                    if (errorFlag1) {
                        errorUnits1.add(unitSub);
                    } else {
                        errorUnits2.add(unitSub);
                    }
                }
                // When the sender already has data for the year, exact matches are expected and
                // left to the overwrite prompt (status 2) instead of blocking.
                if(!finalUploaded) {
                    if (unitId.equals(pojoUnitId) && unitName.equals(pojoUnitName)) {
                        sameUnit.add(pojoUnitName);
                    }
                }
            }
        });
    }

    /**
     * Builds the export header for the current user with a fresh batch id and data type
     * normBusiness, the value checkImportZZBFile requires.
     */
    private NormHeaderMsgDto createHeader(Integer year) {
        LoginUser user = AuthUtil.getUser();
        SysUnitinfoPojo userUnit = user.getUnit();
        return new NormHeaderMsgDto()
                .setYear(year)
                .setUserId(user.getUserId())
                .setUploadUnitId(user.getOrgId())
                .setUploadUnitName(userUnit.getUnitName())
                .setBatchId(GuidUtil.get())
                .setDtUpload(new Date())
                .setDataType("normBusiness")
                .setUnitVersion(user.getVersion());
    }

    /**
     * Writes the person data file under a GUID name. When the header map has no count, the number
     * of basic-info rows becomes the count, and exportResult reads it back from the same map.
     * Before writing, every person's unit code and name (typeNum 0) or upload unit code and name
     * (otherwise) are set to the current user's unit.
     */
    private void createPageDataXml(Map<String, Object> headMsg, String dir,
                                      Integer total, NormParamResultUploadDto param) {
        Map<String, List<?>> map = getDataMap(param);
        if (!headMsg.containsKey("count") || headMsg.get("count") == null)
            headMsg.put("count", map.get("normBusinessBasicinfo").size());

        if(param.getTypeNum() == 0) {
            List<NormBusinessBasicinfoPojo> list = (List<NormBusinessBasicinfoPojo>) map.get("normBusinessBasicinfo");
            for(NormBusinessBasicinfoPojo pojo : list){
                SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
                pojo.setUnitCode(unit.getId());
                pojo.setUnitName(unit.getUnitName());
            }
            map.put("normBusinessBasicinfo", list);
        }else{
            List<NormBusinessBasicinfoUploadPojo> list = (List<NormBusinessBasicinfoUploadPojo>) map.get("normBusinessBasicinfo");
            for(NormBusinessBasicinfoUploadPojo pojo : list){
                SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
                pojo.setUnitCodeUpload(unit.getId());
                pojo.setUnitNameUpload(unit.getUnitName());
            }
            map.put("normBusinessBasicinfo", list);
        }

        createAndOutXml(map, headMsg, "result", dir, null);
    }


    /**
     * Gathers all records with data state 1 for the year: from the unit's own tables when typeNum
     * is 0, otherwise from the upload tables. Each person costs three more queries, and spouse
     * DTOs are copied into pojos by matching property names.
     */
    private Map<String, List<?>> getDataMap(NormParamResultUploadDto param) {
        // 数据Map
        Map<String, List<?>> map = new HashMap<>();

        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("dataState", "1");
        queryParam.put("normalYear", param.getNormYear());
        if(param.getTypeNum() == 0){
            List<NormBusinessBasicinfoPojo> pojoList = new ArrayList<>();
            List<NormBusinessSpousePojo> spouseList  = new ArrayList<>();
            List<NormBusinessInfoPojo>infoList  = new ArrayList<>();
            List<NormBusinessSituationPojo>situationList  = new ArrayList<>();
            List<NormBusinessBasicinfoDto> list = normBusinessBasicinfoMapper.getList(queryParam);
            for(NormBusinessBasicinfoDto dto : list){
                NormBusinessBasicinfoPojo pojo = new NormBusinessBasicinfoPojo();
                BeanUtils.copyProperties(dto,pojo);
                pojoList.add(pojo);
                Map<String, Object> param1 = new HashMap<>();
                param1.put("basicinfoId",dto.getId());
                List<NormBusinessSpouseDto> normBusinessSpouse_list  = normBusinessSpouseMapper.getList(param1);
                List<NormBusinessInfoPojo>normBusinessInfo_list  = normBusinessInfoMapper.getList(param1);
                List<NormBusinessSituationPojo>normBusinessSituation_list  = normBusinessSituationMapper.getList(param1);
                for(NormBusinessSpouseDto dto1 : normBusinessSpouse_list){
                    NormBusinessSpousePojo pojo1 = new NormBusinessSpousePojo();
                    BeanUtils.copyProperties(dto1,pojo1);
                    spouseList.add(pojo1);
                }
                if(normBusinessInfo_list.size() > 0){
                    infoList.addAll(normBusinessInfo_list);
                }
                if(normBusinessSituation_list.size() > 0){
                    situationList.addAll(normBusinessSituation_list);
                }
            }

            map.put("normBusinessBasicinfo", pojoList);
            map.put("normBusinessSpouse", spouseList);
            map.put("normBusinessInfo", infoList);
            map.put("normBusinessSituation", situationList);
        }else {
            List<NormBusinessBasicinfoUploadPojo> pojoList = new ArrayList<>();
            List<NormBusinessSpouseUploadPojo> spouseList  = new ArrayList<>();
            List<NormBusinessInfoUploadPojo>infoList  = new ArrayList<>();
            List<NormBusinessSituationUploadPojo>situationList  = new ArrayList<>();
            List<NormBusinessBasicinfoUploadDto> list = normBusinessBasicinfoUploadMapper.getList(queryParam);
            for(NormBusinessBasicinfoUploadDto dto : list){
                NormBusinessBasicinfoUploadPojo pojo = new NormBusinessBasicinfoUploadPojo();
                BeanUtils.copyProperties(dto,pojo);
                pojoList.add(pojo);
                Map<String, Object> param1 = new HashMap<>();
                param1.put("basicinfoId",dto.getId());
                List<NormBusinessSpouseUploadDto> normBusinessSpouse_list  = normBusinessSpouseUploadMapper.getList(param1);
                List<NormBusinessInfoUploadPojo>normBusinessInfo_list  = normBusinessInfoUploadMapper.getList(param1);
                List<NormBusinessSituationUploadPojo>normBusinessSituation_list  = normBusinessSituationUploadMapper.getList(param1);
                for(NormBusinessSpouseUploadDto dto1 : normBusinessSpouse_list){
                    NormBusinessSpouseUploadPojo pojo1 = new NormBusinessSpouseUploadPojo();
                    BeanUtils.copyProperties(dto1,pojo1);
                    spouseList.add(pojo1);
                }
                if(normBusinessInfo_list.size() > 0){
                    infoList.addAll(normBusinessInfo_list);
                }
                if(normBusinessSituation_list.size() > 0){
                    situationList.addAll(normBusinessSituation_list);
                }
            }

            map.put("normBusinessBasicinfo", pojoList);
            map.put("normBusinessSpouse", spouseList);
            map.put("normBusinessInfo", infoList);
            map.put("normBusinessSituation", situationList);
        }

        return map;
    }

    /**
     * Writes unitInfo.oxx with the system's unit list, stamping every row with the header year;
     * the fixed file name is what checkImportZZBFile looks for.
     */
    private void createUnitInfoXml(Map<String, Object> headMsg, String dir) {
        List<NormBusinessImportUnitPojo> theUnitListSys = normBusinessStatisticsUploadMapper.getTheUnitListSys();
        theUnitListSys.forEach((e) ->
                e.setYear((Integer) headMsg.get("year")));
        Map<String, List<?>> map = new HashMap<>();
        map.put("unitInfo", theUnitListSys);
        createAndOutXml(map, headMsg, "unitInfo", dir, "unitInfo");
    }

    /**
     * 获取当前类的编译路径
     *
     * @return
     * @throws Exception
     */
    private String getRootPath() throws Exception {
        return PathUtils.getDecodedClassPath();
    }

    /**
     * 清空文件
     *
     * @param filePath 清空的文件目录
     */
    private void clearFiles(String filePath) {
        clearFiles(filePath, null);
    }

    /**
     * 清空指定后缀的文件
     *
     * @param filePath
     * @param appointedFile
     */
    private void clearFiles(String filePath, String appointedFile) {
        File zipFileDir = new File(filePath);
        if (zipFileDir.exists() && zipFileDir.isDirectory()) {
            File[] listFiles = zipFileDir.listFiles();
            if (listFiles == null) {
                return;
            }
            for (File f : listFiles) {
                if (appointedFile == null || f.getName().endsWith(appointedFile)) {
                    FileUtils.delQuietly(f);
                }
            }
        } else {
            return;
        }
    }

    /**
     * 第 2 步：生成oxx文件
     *
     * @param dto
     * @param fullDirPath
     * @return 导出的人数
     */
    private int exportResult(NormParamResultUploadDto dto, String fullDirPath) {

        NormHeaderMsgDto headerMsg = createHeader(dto.getNormYear());
        headerMsg.setSysVersion(String.valueOf((Object) sysUserMapper.getSysVersionID().get("version")));
        Integer typeNum = dto.getTypeNum();
        Map<String, Object> param = new HashMap<>();
        param.put("normYear", dto.getNormYear());
        param.put("includeSubFlag", dto.getIncludeSubFlag());
        int mainInfoCount = 0;
        // For typeNum 0, mainInfoCount is taken from the count the data file places in the header.
        if (typeNum.intValue() == 0) {
            // 本人所在单位
            param.put("unitId", AuthUtil.getUser().getUnit().getId());
            Map<String, Object> headerMap = MapUtils.object2Map(headerMsg);
            // 创建数据xml
            createPageDataXml(headerMap, fullDirPath, mainInfoCount, dto);
            mainInfoCount = ((Number) headerMap.get("count")).intValue();
            // 历史单位信息
            createUnitInfoXml(headerMap, fullDirPath);
        } else if (typeNum.intValue() == 1) {
            param.put("unitId", dto.getUnitId());
            // For typeNum 1 the count comes from the upload list filtered by year, sub-unit flag
            // and the requested unit.
            List<NormBusinessBasicinfoUploadDto> datas = normBusinessBasicinfoUploadMapper.getList(param);
            mainInfoCount = datas.size();

            headerMsg.setCount(mainInfoCount);

            StringBuilder unitIds = new StringBuilder();
            // The caller's dto is changed in place here and again below; its unitId first selects
            // the user's organisation.
            dto.setUnitId(AuthUtil.getUser().getOrgId());
            List<NormBusinessImportUnitPojo> subUnitList = normBusinessStatisticsUploadMapper.getSubUnitList(dto);

            // 填报单位 本身
            NormBusinessImportUnitPojo current = new NormBusinessImportUnitPojo();
            // When the organisation has no sub-unit row, a row for the current unit is built from
            // its profile with a year count of "0".
            if(CollectionUtils.isEmpty(subUnitList)){
                SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
                current.setId(unit.getId());
                current.setYear(dto.getNormYear());
                current.setUnitid(unit.getId());
                current.setYearcount("0");
                current.setVersion(unit.getVersion());
                current.setUnitcode(unit.getUnitCode());
                current.setUnitcodesub(unit.getUnitCodeSub());
                current.setUnitname(unit.getUnitName());
                current.setContact(unit.getContact());
                current.setPhone(unit.getPhone());
                current.setMobile(unit.getMobile());
                current.setLocatearea(unit.getLocateArea());
            }

            // 其它子单位
            dto.setUnitId(null);
            subUnitList = normBusinessStatisticsUploadMapper.getSubUnitList(dto);
            if (current.getId() != null) {
                subUnitList.add(0, current);
            }
            for (NormBusinessImportUnitPojo pojo : subUnitList) {
                // The header gets the unit ids joined with a trailing comma, for example
                // "U0,U1,U2,".
                unitIds.append(pojo.getUnitid()).append(",");
            }
            headerMsg.setUnitIds(unitIds.toString());

            Map<String, Object> headerMap = MapUtils.object2Map(headerMsg);

            Map<String, List<?>> map = new HashMap<>();
            map.put("subUnitList", subUnitList);
            // The fixed name subUnitList.oxx is what checkImportZZBFile tests for.
            createAndOutXml(map, headerMap, "subUnitList", fullDirPath, "subUnitList");

            // 创建数据xml
            createPageDataXml(headerMap, fullDirPath, mainInfoCount, dto);
        } else {
            throw new ApiException("类型参数有误！");
        }

        return mainInfoCount;
    }


    /**
     * Packs every .oxx in the directory into a password-protected .zzb named from the unit name,
     * year, a fixed label and a timestamp; both valid typeNum values use the same label and any
     * other value throws.
     */
    private String zipFile(String fullDirPath, NormParamResultUploadDto dto) throws ZipException {
        LoginUser user = AuthUtil.getUser();
        SysUnitinfoPojo userUnit = user.getUnit();
        String time = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date());
        Integer typeNum = dto.getTypeNum();
        Integer year;
        year = dto.getNormYear();
        String specialName;
        if (typeNum.intValue() == 0) {
            specialName = "年规范经商办企业数据上报文件";
        } else if (typeNum.intValue() == 1) {
            specialName = "年规范经商办企业数据上报文件";
        } else {
            throw new ApiException("类型参数有误！");
        }

        String fileName = userUnit.getUnitName() + year + specialName + time + ".zzb";
        File dir = new File(fullDirPath);
        List<File> fileList = new ArrayList<>();
        if (dir.exists() && dir.isDirectory()) {
            // Filtering on .oxx keeps other packages in the directory out of the new one.
            File[] list = dir.listFiles((file, name) -> name.endsWith(".oxx"));
            if (list != null) {
                Collections.addAll(fileList, list);
            }
        }

        CompressUtils.zipFile(fileList, fullDirPath + fileName, "12380User");


        return fileName;
    }

    /**
     * Packs the given files into a .zip whose name starts with SecurityUtil's default prefix and
     * otherwise follows zipFile's pattern, using the same password.
     */
    private String zipAllFile(String fullDirPath, NormParamResultUploadDto dto, String year, List<File> fileList) throws ZipException {
        LoginUser user = AuthUtil.getUser();
        SysUnitinfoPojo userUnit = user.getUnit();
        String time = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date());
        Integer typeNum = dto.getTypeNum();

        String specialName;
        if (typeNum.intValue() == 0) {
            specialName = "年规范经商办企业数据上报文件";
        } else if (typeNum.intValue() == 1) {
            specialName = "年规范经商办企业数据上报文件";
        } else {
            throw new ApiException("类型参数有误！");
        }

        String fileName = SecurityUtil.prefixDefault() + userUnit.getUnitName() + year + specialName + time + ".zip";
        File dir = new File(fullDirPath);

        CompressUtils.zipFile(fileList, fullDirPath + fileName, "12380User");

        return fileName;
    }

    /**
     * Writes one .oxx XML file: a normBusinesses root with a head element built from headMsg and a
     * normBusiness element holding one child per data entry. Any failure is rethrown as
     * ApiException, and the writer and stream are closed in the finally block.
     */
    private void createAndOutXml(Map<String, List<?>> data, Map<String, Object> headMsg,
                                 String dataNodeName, String dir, String orderFileName) {
        Writer out = null;
        XMLWriter writer = null;
        try {
            Document document = DocumentHelper.createDocument();
            Element root = document.addElement("normBusinesses");
            Element head = root.addElement("head");
            Element normBusinessResult = root.addElement("normBusiness");

            // Removes typeNum from the caller's header map so it never appears in the file head.
            headMsg.remove("typeNum");
            DomUtils.addAttributesFromMap(head, headMsg);


            for (Map.Entry<String, List<?>> entry : data.entrySet()) {
                Element dataInfo = normBusinessResult.addElement(entry.getKey());
                DomUtils.addAttributes(dataInfo, entry.getValue());
            }

            if (StringUtils.isBlank(orderFileName)) {
                orderFileName = GuidUtil.get();
            }
            // dir is concatenated as is, so callers must pass a directory path ending in a
            // separator.
            String fileName = dir + orderFileName + ".oxx";
            FileUtils.mkPermittedDirs(dir);

            OutputFormat format = OutputFormat.createPrettyPrint();
            // 统一使用UTF-8编码输出，避免中文乱码
            out = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");

            // The format's encoding matches the stream writer's, so the declaration dom4j writes
            // and the bytes on disk agree.
            format.setEncoding("UTF-8");
            writer = new XMLWriter(out, format);
            writer.write(document);
            FileUtils.setPermissions(fileName);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ApiException(e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Upload and import work directory, returned without a trailing separator; callers add one
     * before each child name.
     */
    private String createNormBusinessResultPath() throws Exception {
        String rootPath = getRootPath();
        return rootPath + "static" + File.separator + "normBusiness";
    }

    /**
     * 判断文件是否位于指定目录下
     *
     * @param file
     * @param dirPath
     * @return
     */
    private boolean isInsideDir(File file, String dirPath) throws IOException {
        File base = new File(dirPath).getCanonicalFile();
        File target = file.getCanonicalFile();
        return target.toPath().startsWith(base.toPath()) && !target.equals(base);
    }

    /**
     * 将上传的文件转储
     *
     * @param file
     * @param dirPath
     * @param fileName
     * @return
     */
    private File uploadFile2Temp(MultipartFile file, String dirPath, String fileName) {
        String originalFilename = file.getOriginalFilename();
        int dotIndex = originalFilename == null ? -1 : originalFilename.lastIndexOf(".");
        String suffix = originalFilename == null ? ".zzb" : (dotIndex < 0 ? "" : originalFilename.substring(dotIndex));
        // The stored name is the user id plus the original suffix; a file of the same batch already
        // stored under it keeps it, and the next one is numbered (_1, _2 ...). A name with no dot gets
        // no suffix and is rejected by the caller. A null original name is treated as ".zzb".
        String filename = fileName + suffix;
        File dir = new File(dirPath);
        // Creates the upload directory when it is missing, before the free-name search below.
        FileUtils.mkPermittedDirs(dirPath);

        String filePath = dir + File.separator + filename;
        File dest = new File(filePath);
        for (int i = 1; dest.exists(); i++) {
            dest = new File(dir, fileName + "_" + i + suffix);
        }

        try {
            file.transferTo(dest);
            FileUtils.setPermissions(dest);
            return dest;
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("保存文件失败");
        }
    }

    /**
     * 解压指定路径下的zzb文件，并返回文件名
     *
     * @param zip
     * @param zipDir
     * @return
     */
    private String[] unzipFilePathList(File zip, String zipDir) {
        // 解压文件
        boolean flag = CompressUtils.unZip4j(zip, zipDir, "12380User");
        if (!flag) {
            throw new ApiException("数据包解析异常");
        }

        File zipDirFile = new File(zipDir);
        return zipDirFile.list();
    }

    /**
     * Same as unzipFilePathList but returns File objects, which importResultZipData passes on by
     * absolute path.
     */
    private File[] unzipFilePathFileList(File zip, String zipDir) {
        // 解压文件
        boolean flag = CompressUtils.unZip4j(zip, zipDir, "12380User");
        if (!flag) {
            throw new ApiException("数据包解析异常");
        }

        File zipDirFile = new File(zipDir);
        return zipDirFile.listFiles();
    }

    /**
     * 解析xml中的头信息
     *
     * @param document
     * @return
     */
    private NormHeaderMsgDto parseHeader(Document document) throws IllegalAccessException {
        Element rootElement = document.getRootElement();
        Element head = rootElement.element("head");
        Element headData = DomUtils.getChildElement(head, "data");
        if(headData == null) {
            throw new ApiException("该数据包与业务不符，请重新选择");
        }
        NormHeaderMsgDto headerMsgDto = new NormHeaderMsgDto();
        DomUtils.formatData(headData, headerMsgDto);
        return headerMsgDto;
    }

    private <T> List<T> parseData(Element targetElement, Class<T> tClass, NormBusinessUploadService.FunctionToDo<T> toDo) throws Exception {
        List<T> list = new ArrayList<>();

        List<Element> childElements = DomUtils.getChildElements(targetElement);
        for (Element data : childElements) {
            T pojo = tClass.newInstance();
            DomUtils.formatData(data, pojo);
            if (toDo != null) {
                toDo.doSth(pojo);
            }
            list.add(pojo);
        }
        return list;
    }

    /**
     * 替换parentAll中的unitId
     *
     * @param newUnitId
     * @param oldUnitId
     * @param dParentAll
     */
    private String replaceParentAll(String newUnitId, String oldUnitId, String dParentAll) {
        if (newUnitId.equals(oldUnitId)) {
            return dParentAll;
        } else {
            if (StringUtils.isNotEmpty(dParentAll)) {
                return dParentAll.replace(oldUnitId, newUnitId);
            }
            return dParentAll;
        }
    }

    /**
     * Turns one situation into four titled blocks: enterprise basics, verification, norming
     * decision and remarks. The basics read as an investment when any of personal capital,
     * proportion, received capital or change date is set, and as holding a post otherwise.
     * Registered capital alone does not choose the investment form and is then not shown.
     */
    private List<Map<String,String>> convertShowContent(NormBusinessSituationUploadDto dto){
        List<Map<String,String>> result = new ArrayList<>();

        StringBuffer basicInfo = new StringBuffer();
        String spouse = StringUtils.defaultString(dto.getRelation()) + StringUtils.defaultString(dto.getSpouseName());
        String registerCapital = dto.getRegisterCapital() == null ? "" : String.valueOf(dto.getRegisterCapital());
        String personalCapital = dto.getPersonalCapital() == null ? "" : String.valueOf(dto.getPersonalCapital());
        String proportion = dto.getProportion() == null ? "" : String.valueOf(dto.getProportion());
        String receivedCapital = dto.getReceivedCapital() == null ? "" : String.valueOf(dto.getReceivedCapital());
        String changeDate = dto.getChangeDate();
        String position = dto.getPosition();
        String positionDate = dto.getPositionDate();
        if (!StringUtils.isAllBlank(personalCapital, proportion, receivedCapital, changeDate)) {
            basicInfo.append(spouse).append("投资"+dto.getBusinessName());
            basicInfo
                .append(StringUtils.isBlank(registerCapital) ? "" : "，注册资本" + StringUtil.stripFormatAndZeros(registerCapital, 2) + "万元")
                .append(StringUtils.isBlank(personalCapital) ? "" : "，个人认缴出资额" + StringUtil.stripFormatAndZeros(personalCapital, 2) + "万元")
                .append(StringUtils.isBlank(proportion) ? "" : "，出资比例" + StringUtil.stripFormatAndZeros(proportion, 2) + "%")
                .append(StringUtils.isBlank(receivedCapital) ? "" : "，个人实缴出资额" + StringUtil.stripFormatAndZeros(receivedCapital, 2) + "万元")
                .append(StringUtils.isBlank(changeDate) ? "" : "，投资时间" + changeDate);
            // 担任职务 + 时间
            if (!StringUtils.isAllBlank(position, positionDate)) {
                basicInfo
                    .append(StringUtils.isBlank(position) ? "" : "，在企业担任" + position)
                    .append(StringUtils.isBlank(positionDate) ? "" : "，任职时间" + positionDate);
            }
        } else {
            basicInfo.append(spouse).append("在" + dto.getBusinessName());
            if (!StringUtils.isAllBlank(position, positionDate)) {
                basicInfo
                    .append(StringUtils.isBlank(position) ? "" : "担任" + position)
                    .append(StringUtils.isBlank(positionDate) ? "" : "，任职时间" + positionDate);
            }
        }

        basicInfo.append("。");
        Map<String,String> map1 = new HashMap<>();
        map1.put("title","企业基本情况");
        map1.put("content",basicInfo.toString());

        Map<String,String> map2 = new HashMap<>();
        map2.put("title","了解核实情况");
        map2.put("content",dto.getCheckSituation() == null ? "" : dto.getCheckSituation());

        StringBuffer identifyStatus = new StringBuffer();
        String name = dto.getName();
        String workUnit = dto.getWorkUnit();
        String a0192 = dto.getA0192();
        String a0501B = StringUtils.isBlank(dto.getA0501B()) ? "" : dto.getA0501B();
        String identifyUnit = dto.getIdentifyUnit();
        String identifyOpinion = dto.getIdentifyOpinion();
        identifyOpinion = StringUtils.isBlank(identifyOpinion) ? "" : identifyOpinion;
        String identifyDate = dto.getIdentifyDate();
        // A non-blank identify date is rewritten into a Chinese year-month-day pattern before it
        // is placed in the text.
        identifyDate = StringUtils.isBlank(identifyDate) ? "" : DateUtils.format(identifyDate, "yyyy年MM月dd日");
        String identifyReason = dto.getIdentifyReason();
        identifyReason = StringUtils.isBlank(identifyReason) ? "" : identifyReason;
        String identifyReasonEntry = dto.getIdentifyReasonEntry();
        // The reason "其他" (other) is followed by its free-text entry after a full-width colon, as
        // in the table exports.
        identifyReason = (identifyReason.equals("其他") && StringUtils.isNotBlank(identifyReasonEntry)) ? identifyReason+"："+identifyReasonEntry : identifyReason;
        String quitType = dto.getQuitType();
        quitType = StringUtils.isBlank(quitType) ? "" : quitType;
        // Any non-blank quitOnjob other than "0" adds the phrase for the person leaving their
        // current post, preceded by a full-width comma when a quit type is present.
        String quitOnjob = (!StringUtils.isBlank(dto.getQuitOnjob()) && !"0".equals(dto.getQuitOnjob()) ) ? (StringUtils.isNotBlank(quitType) ? "，" : "")+"干部本人退出现职" : "";
        quitType = StringUtils.isAllBlank(quitType, quitOnjob) ? "" : (quitType + quitOnjob);
        String quitDate = dto.getQuitDate();

        // 规范时担任职务
        if (!StringUtils.isAllBlank(workUnit, a0192, a0501B)) {
            identifyStatus
                .append("规范时")
                .append(StringUtils.isBlank(workUnit) ? "" : "在" + workUnit)
                .append(StringUtils.isBlank(a0192) ? "" : "担任" + a0192)
                .append(StringUtils.isBlank(a0501B) ? "" : (identifyStatus.length() > 3 ? "，" : "") + a0501B)
                .append("。");
        }
        // 规范时间 + 规范原因
        if (!StringUtils.isAllBlank(identifyUnit, identifyOpinion)) {
            // Inside the decision sentence the enterprise is described as an investment, as
            // holding a post (or just working there when the post is blank), or left out when no
            // investment or post field is set.
            String businessInfo = "";
            if (!StringUtils.isAllBlank(personalCapital, proportion, receivedCapital, changeDate, position, positionDate)) {
                if (!StringUtils.isAllBlank(personalCapital, proportion, receivedCapital, changeDate)) {
                    businessInfo = "其" + spouse + "投资" + dto.getBusinessName();
                } else {
                    businessInfo = "其" + spouse + "在" + dto.getBusinessName() + (StringUtils.isBlank(position) ? "任职" : "担任" + position);
                }
            }
            identifyStatus
                .append(identifyDate)
                .append(StringUtils.isBlank(identifyUnit) ? "经认定，" : "经" + identifyUnit + "认定，")
                .append(StringUtils.isBlank(identifyReason) ? "" : "因" + identifyReason + "，")
                .append(businessInfo)
                .append(identifyOpinion).append("。");
        }
        // 退出时间+退出类型
        if (!StringUtils.isAllBlank(quitType, quitDate)) {
            identifyStatus
                .append(StringUtils.isEmpty(quitDate) ? "" : ("于" + quitDate + "退出"))
                .append(StringUtils.isEmpty(quitType) ? "" : ((StringUtils.isEmpty(quitDate) ? "" : "，") + "退出方式为" + quitType)).append("。");
        }

        Map<String,String> map3 = new HashMap<>();
        map3.put("title","规范认定情况");
        map3.put("content",identifyStatus.toString());

        Map<String,String> map4 = new HashMap<>();
        map4.put("title","备注");
        map4.put("content",dto.getRemarks() == null ? "" : dto.getRemarks());

        result.add(map1);
        result.add(map2);
        result.add(map3);
        result.add(map4);

        return result;
    }

    /**
     * Joins blocks as "title：content" lines ending in CRLF, with an extra blank line after each
     * remarks block so the situations stay apart. The limit is checked after each block, so the
     * block that crosses it is kept; for example, with a 20,000 limit a total of 20,150 is
     * returned as is.
     */
    private String mapToStr(List<Map<String,String>> msgList, @Nullable Integer limit){
        StringBuffer res = new StringBuffer();
        for(Map<String,String> showMsg : msgList){
            res.append(showMsg.get("title") + "："+showMsg.get("content"));
            res.append("\r\n");
            //备注下面加一行
            if("备注".equals(showMsg.get("title"))){
                res.append("\r\n");
            }
            if (limit != null && res.length() > limit) {
                return res.toString();
            }
        }
        return res.toString();
    }

    @Override
    public void cleanTempUploadPath() {
        // 上传的数据包以用户id命名（uploadFile2Temp，同批后续文件加 _序号），zip 包解压在用户id/zip 目录下
        String userId = AuthUtil.getUser().getUserId();
        String dirPath;
        try {
            dirPath = createNormBusinessResultPath();
        } catch (Exception e) {
            throw new ApiException(e);
        }
        // The user id is quoted so it matches literally, with an optional _n suffix. For example,
        // for user u1 the pattern matches u1.zzb and u1_2.zip but not u10.zip.
        File[] uploads = new File(dirPath).listFiles((dir, name) -> name.matches(Pattern.quote(userId) + "(_\\d+)?\\.(zzb|zip)"));
        for (File upload : uploads == null ? new File[0] : uploads) {
            FileUtils.delQuietly(upload);
        }
        clearFiles(dirPath + File.separator + userId + File.separator + "zip" + File.separator);
    }

    /**
     * Deletes a unit's data for a year together with its child units. year must be an Integer in
     * the map, and a missing unitId becomes the text "null".
     */
    @Override
    public void deleteUnitAndData(Map<String, Object> param) {
        NormParamResultUploadDto dto = new NormParamResultUploadDto();
        dto.setNormYear((Integer) param.get("year"));
        dto.setUnitId(String.valueOf(param.get("unitId")));
        param.put("unitIds",unitPojoMapper.getChildUnitIdList(dto));

        normBusinessStatisticsUploadMapper.deleteUnitAndData(param);
    }

    /**
     * Replaces each row's comma-separated quit-type codes with names from the cached quitType code
     * table, joined by full-width commas. A name equal to "其他" (other) gets quitEntry after a
     * colon, unknown codes are dropped, and a row with no known code ends with an empty string.
     */
    public void translateQuitType(List<NormBusinessSituationUploadDto> dataList) {
        if (CollectionUtil.isNotEmpty(dataList)) {
            // The cache must hold the quitType table whenever the list is non-empty, since the map
            // is used without a null check.
            Map<String, SysCodePojo> quitTypeMap = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", "quitType");

            for (NormBusinessSituationUploadDto dto : dataList) {
                String quitType = dto.getQuitType();
                if (StringUtils.isNotBlank(quitType)) {
                    StringBuffer quitTypeStr = new StringBuffer();
                    String[] split = quitType.split(",");
                    for (String s : split) {
                        SysCodePojo sysCodePojo = quitTypeMap.get(s);
                        if (sysCodePojo != null) {
                            quitTypeStr.append(quitTypeStr.length() > 0 ? "，" : "");
                            quitTypeStr.append(sysCodePojo.getCodeName());

                            if ("其他".equals(sysCodePojo.getCodeName()) && StringUtils.isNotBlank(dto.getQuitEntry())) {
                                quitTypeStr.append("："+ dto.getQuitEntry());
                            }
                        }
                    }
                    // Rows are changed in place, so a list must be translated only once; a second
                    // pass would look up names as codes and leave empty strings.
                    dto.setQuitType(quitTypeStr.toString());
                }
            }
        }
    }
}
