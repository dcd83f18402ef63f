/*
 * Builds two export data sets from report records. getYearReportByParam reads basic-info rows
 * under fixed filters. It gives each row its first non-blank other-matters text and five child
 * lists, converted to NM DTO types. getCheckInfoByParam pulls one year's investment rows from two
 * query configurations, random and key. It merges rows that share a person-and-business string
 * across the GD, FR and GL invest molds through setBusinessDto, then appends unmerged rows from
 * six firm-specific queries through businessSearch. numberFormat and calculateProportion normalise
 * the numeric strings that every returned row carries, and all working maps are local to each
 * call.
 */
package com.telvirel.personalmatters.inputreport.service.transferDataToNM.impl;

import cn.hutool.core.bean.BeanUtil;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessListDto;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.other.mapper.IOtherMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessKJSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessLSSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessSGSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessSWSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessSXSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.check.NMBusinessZCSearchDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year.NMAgencyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year.NMBasicInfoDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year.NMBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year.NMEmployDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year.NMSpouseDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year.NMStockBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.transferDataToNM.mapper.TransferDataToNMMapper;
import com.telvirel.personalmatters.inputreport.service.transferDataToNM.TransferDataToNMService;
import com.telvirel.personalmatters.inputreport.util.BeanConverUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service whose only fields are injected mappers, so calls share no mutable state beyond
 * what those mappers hold.
 */
@Service
public class TransferDataToNMServiceImpl implements TransferDataToNMService {

    @Autowired
    private IBasicinfoMapper basicinfoMapper;

    @Autowired
    private ISpouseMapper spouseMapper;

    @Autowired
    private IEmployMapper employMapper;

    @Autowired
    private IBusinessMapper iBusinessMapper;

    @Autowired
    private IAgencyBusinessMapper agencyBusinessMapper;

    @Autowired
    private IStockBusinessMapper stockBusinessMapper;

    @Autowired
    private IOtherMattersMapper iOtherMattersMapper;

    @Autowired
    private TransferDataToNMMapper transferDataMapper;

    @Override
    public List<NMBasicInfoDto> getYearReportByParam(Map<String, Object> param) {
        List<NMBasicInfoDto> result = new ArrayList<>();
        // These two puts write into the caller's map and override any reportType or dataType it
        // already held, so the caller sees them after the call returns.
        param.put("reportType","01");
        param.put("dataType", 1);
        List<IBasicinfoListDto> list = basicinfoMapper.getList(param);
        if (CollectionUtils.isNotEmpty(list)) {
            for (IBasicinfoListDto dto : list) {
                NMBasicInfoDto basicInfo = new NMBasicInfoDto();
                // Every "&&" is removed from A0111A on the source row before copying, so the NM
                // copy receives the stripped value.
                if (StringUtils.isNotBlank(dto.getA0111A())){
                    dto.setA0111A(dto.getA0111A().replaceAll("&&",""));
                }
                // Hutool copies the same-named properties; the child lists and otherMatters set
                // below are filled after this copy, so they take precedence over any copied
                // values.
                BeanUtil.copyProperties(dto,basicInfo);
                // The five child queries share this filter of parent id plus dataType 1, while the
                // other-matters lookup below takes the id directly.
                Map<String, Object> map = new HashMap<>();
                map.put("basicinfoId", dto.getId());
                map.put("dataType", 1);
                //其他事项说明
                List<IOtherMattersPojo> matterList = iOtherMattersMapper.getByBasicinfoId(dto.getId());
                // Only the first row with non-blank text is used and later ones are ignored; if
                // every row is blank or there are none, otherMatters keeps whatever the copy left.
                if (CollectionUtils.isNotEmpty(matterList)) {
                    for (IOtherMattersPojo matter: matterList){
                        if (StringUtils.isNotBlank(matter.getOtherMatters())){
                            basicInfo.setOtherMatters(matter.getOtherMatters());
                            break;
                        }
                    }
                }
                //配偶及子女信息
                List<ISpouseListDto> matterSpouse = spouseMapper.getList(map);
                // Each child list is converted to its NM type and set on the parent, one mapper
                // call per parent row, so the number of queries grows with the number of
                // basic-info rows.
                basicInfo.setMatterSpouse(BeanConverUtil.converList(matterSpouse, NMSpouseDto.class));
                //工作单位、担任职务及行使职权情况
                List<IEmployListDto> matter07 = employMapper.getList(map);
                basicInfo.setEmployDtoList(BeanConverUtil.converList(matter07, NMEmployDto.class));
                //投资企业注册情况
                List<IBusinessListDto> matter21 = iBusinessMapper.getList(map);
                basicInfo.setBusinessDtoList(BeanConverUtil.converList(matter21, NMBusinessDto.class));
                //非投资企业任职情况
                List<IAgencyBusinessPojo> matter22 = agencyBusinessMapper.getList(map);
                basicInfo.setAgencyBusinessDtoList(BeanConverUtil.converList(matter22, NMAgencyBusinessDto.class));
                //股票及证券投资情况
                List<IStockBusinessPojo> matter23 = stockBusinessMapper.getList(map);
                basicInfo.setStockBusinessDtoList(BeanConverUtil.converList(matter23, NMStockBusinessDto.class));
                // Output keeps the mapper's row order, one NMBasicInfoDto per basic-info row.
                result.add(basicInfo);
            }
        }
        return result;
    }

    @Override
    public List<NMBusinessSearchDto> getCheckInfoByParam(Map<String, Object> param) {
        // The year is concatenated as-is into the date bounds below, so "2020" yields the range
        // "2020-01-01" to "2020-12-31".
        Object year = param.get("year");
        // Configuration for the random check source: filters by year with checkType "0", and the
        // tbl_ entries give the mapper the table and id-column names to read.
        Map<String, Object> random = new HashMap<>();
        random.put("year", year);
        random.put("checkType", "0");
        random.put("tbl_namelist", "t_check_name_list");
        random.put("tbl_namelist_id", "scheme_id");
        random.put("tbl_schema", "t_check_scheme");
        // The key source filters by a whole-year date range instead of the year value, with its
        // own checkType and table names.
        Map<String, Object> key = new HashMap<>();
        key.put("keyCheckDateStart", year + "-01-01");
        key.put("keyCheckDateEnd", year + "-12-31");
        key.put("checkType", "1");
        key.put("tbl_namelist", "t_check_name_list_key");
        key.put("tbl_namelist_id", "scheme_key_id");
        key.put("tbl_schema", "t_check_scheme_key");

        // The same query runs once per configuration, and addAll appends the key rows after the
        // random rows in the first returned list. Random rows therefore come earlier in the merge
        // and win every fill-if-empty field.
        List<NMBusinessSearchDto> searchDataNine = transferDataMapper.getSearchData9New(random);
        List<NMBusinessSearchDto> searchDataNinekey = transferDataMapper.getSearchData9New(key);
        CollectionUtils.addAll(searchDataNine, searchDataNinekey);

        // LinkedHashMap keeps first-insertion order, which becomes the output order within each
        // invest mold.
        Map<List<String>, NMBusinessSearchDto> gdMap = new LinkedHashMap<>();
        Map<List<String>, NMBusinessSearchDto> frMap = new LinkedHashMap<>();
        Map<List<String>, NMBusinessSearchDto> glMap = new LinkedHashMap<>();
        for (NMBusinessSearchDto dto : searchDataNine) {
            // Capitals are normalised before the proportion is computed, so "100.00" and "25.0"
            // become "100" and "25", giving a proportion of "25". A non-numeric capital makes
            // numberFormat throw and ends the whole call.
            dto.setType("投资企业");
            dto.setRegisterCapital(numberFormat(dto.getRegisterCapital()));
            dto.setPersonalCapital(numberFormat(dto.getPersonalCapital()));
            dto.setProportion(calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital()));
            // Matching only sees earlier rows. An FR or GL row that comes before its GD row in the
            // combined list is not attached to that GD entry.
            if ("GD".equals(dto.getInvestMold())) {
                // The key is one "name-identifier" string for each non-empty business name,
                // register code and credit code. Two rows count as the same business when their
                // lists share any string. A GD row with none of the three gets only a count string
                // holding no "-", which is disjoint from every list and so never matches. The maps
                // are keyed by list equality, so a later GD row with an equal key list replaces the
                // earlier one.
                List<String> list = new ArrayList<>();
                if (StringUtils.isNotEmpty(dto.getBusinessName())) {
                    list.add(dto.getName() + "-" + dto.getBusinessName());
                }
                if (StringUtils.isNotEmpty(dto.getRegisterCode())) {
                    list.add(dto.getName() + "-" + dto.getRegisterCode());
                }
                if (StringUtils.isNotEmpty(dto.getCreditCode())) {
                    list.add(dto.getName() + "-" + dto.getCreditCode());
                }
                if (list.isEmpty()) {
                    list.add(String.valueOf(gdMap.size()));
                }
                gdMap.put(list, dto);
            }
            // An FR row joins the first GD entry, in insertion order, that shares a key string and
            // has no FR row yet. Each GD entry absorbs at most one FR row.
            if ("FR".equals(dto.getInvestMold())) {
                List<String> list = new ArrayList<>();
                if (StringUtils.isNotEmpty(dto.getBusinessName())) {
                    list.add(dto.getName() + "-" + dto.getBusinessName());
                }
                if (StringUtils.isNotEmpty(dto.getRegisterCode())) {
                    list.add(dto.getName() + "-" + dto.getRegisterCode());
                }
                if (StringUtils.isNotEmpty(dto.getCreditCode())) {
                    list.add(dto.getName() + "-" + dto.getCreditCode());
                }
                // flag records whether the row was absorbed; if so it is not stored and does not
                // reach the output except through the id appended to its target.
                boolean flag = false;
                for (List<String> keyList : gdMap.keySet()) {
                    if (Collections.disjoint(keyList, list)) {
                        continue;
                    }
                    NMBusinessSearchDto gdDto = gdMap.get(keyList);
                    if (!gdDto.isFrFlag()) {
                        flag = true;
                        setBusinessDto(gdDto, dto);
                        gdDto.setFrFlag(true);
                        break;
                    }
                }
                if (flag) {
                    continue;
                }
                // An unmatched FR row stands alone and uses its own dates as its FR dates. An FR
                // row with no name or codes has an empty key list, and equal empty lists replace
                // one another in frMap, so only the last such row survives.
                dto.setIsFR("是");
                dto.setStartDateFR(dto.getStartDate());
                dto.setEndDateFR(dto.getEndDate());
                frMap.put(list, dto);
            }
            // A GL row looks for a target in a fixed cascade: GD entries first, then FR entries,
            // then earlier standalone GL entries.
            if ("GL".equals(dto.getInvestMold())) {
                List<String> list = new ArrayList<>();
                if (StringUtils.isNotEmpty(dto.getBusinessName())) {
                    list.add(dto.getName() + "-" + dto.getBusinessName());
                }
                if (StringUtils.isNotEmpty(dto.getRegisterCode())) {
                    list.add(dto.getName() + "-" + dto.getRegisterCode());
                }
                if (StringUtils.isNotEmpty(dto.getCreditCode())) {
                    list.add(dto.getName() + "-" + dto.getCreditCode());
                }
                boolean flag = false;
                // Unlike the FR and GL searches, this loop does not break. One GL row is merged
                // into every GD entry that shares a string, e.g. two GD entries matching the same
                // credit code both receive its position and dates.
                for (List<String> keyList : gdMap.keySet()) {
                    if (!Collections.disjoint(keyList, list)) {
                        NMBusinessSearchDto gdDto = gdMap.get(keyList);
                        flag = true;
                        setBusinessDto(gdDto, dto);
                        gdDto.setGlFlag(true);
                    }
                }

                if (!flag) {
                    // The FR and GL searches run only when no GD entry matched, and each stops at
                    // its first match.
                    for (List<String> keyList : frMap.keySet()) {
                        if (Collections.disjoint(keyList, list)) {
                            continue;
                        }
                        NMBusinessSearchDto frDto = frMap.get(keyList);
                        flag = true;
                        setBusinessDto(frDto, dto);
                        frDto.setGlFlag(true);
                        break;
                    }
                }

                if (!flag) {
                    for (List<String> keyList : glMap.keySet()) {
                        if (Collections.disjoint(keyList, list)) {
                            continue;
                        }
                        NMBusinessSearchDto glDto = glMap.get(keyList);
                        flag = true;
                        setBusinessDto(glDto, dto);
                        glDto.setGlFlag(true);
                        break;
                    }
                }

                if (flag) {
                    continue;
                }
                // A standalone GL row keeps its own dates as its GL dates. As with FR, rows with
                // an empty key list replace each other under the empty-list key.
                dto.setStartDateGL(dto.getStartDate());
                dto.setEndDateGL(dto.getEndDate());
                glMap.put(list, dto);
            }
        }

        // Output order is all GD entries, then standalone FR, then standalone GL, followed by the
        // firm rows that businessSearch appends.
        List<NMBusinessSearchDto> returnList = new ArrayList<>();
        for (List<String> keyList : gdMap.keySet()) {
            returnList.add(gdMap.get(keyList));
        }
        for (List<String> keyList : frMap.keySet()) {
            returnList.add(frMap.get(keyList));
        }
        for (List<String> keyList : glMap.keySet()) {
            returnList.add(glMap.get(keyList));
        }

        // Random-source firm rows are appended before key-source ones; none of them take part in
        // the merge above.
        businessSearch(random, returnList);
        businessSearch(key, returnList);

        return returnList;
    }

    /**
     * For each of six mapper queries, copies every row into an NMBusinessSearchDto with Spring
     * BeanUtils and sets its type label. It normalises capitals and proportion and fills other
     * with labelled fields, each ending in a full-width "；". The proportion here comes from the
     * query and is only normalised, never recalculated.
     */
    private void businessSearch(Map<String, Object> map, List<NMBusinessSearchDto> returnList) {
        //投资企业(核查) 会计师事务所
        List<NMBusinessKJSearchDto> kjDtoList = transferDataMapper.getSearchDataForKJ(map);
        for (NMBusinessKJSearchDto kjDto : kjDtoList) {
            NMBusinessSearchDto dto = new NMBusinessSearchDto();
            BeanUtils.copyProperties(kjDto, dto);
            String other = "";
            if (StringUtils.isNotBlank(kjDto.getIsCpa())) {
                other += "是否是注师：" + kjDto.getIsCpa() + "；";
            }
            if (StringUtils.isNotBlank(kjDto.getBusinessBefore())) {
                other += "进事务所前所在单位：" + kjDto.getBusinessBefore() + "；";
            }
            if (StringUtils.isNotBlank(kjDto.getCertificateNum())) {
                other += "事务所执业证书编号：" + kjDto.getCertificateNum() + "；";
            }
            if (StringUtils.isNotBlank(kjDto.getApprovalDept())) {
                other += "批准部门：" + kjDto.getApprovalDept() + "；";
            }
            if (StringUtils.isNotBlank(kjDto.getIsFulltime())) {
                other += "是否在事务所专职执业：" + kjDto.getIsFulltime() + "；";
            }
            if (StringUtils.isNotBlank(kjDto.getCpaState())) {
                other += "注师状态（已注销/正常/协会代管）：" + kjDto.getCpaState() + "；";
            }
            if (StringUtils.isNotBlank(kjDto.getShareholderState())) {
                other += "是否是股东：" + kjDto.getShareholderState() + "；";
            }
            // Drops the final "；" from the summary. For example, "是否是股东：是；" becomes "是否是股东：是", and
            // an empty summary stays "".
            if (other.length() > 0) {
                other = other.substring(0, other.length() - 1);
            }

            dto.setType("会计师事务所");
            // practiceName is set only when isCpa is exactly "是"; other values leave the copied
            // practiceName unchanged.
            if ("是".equals(kjDto.getIsCpa())) {
                dto.setPracticeName("注册会计师");
            }
            dto.setRegisterCapital(numberFormat(dto.getRegisterCapital()));
            dto.setPersonalCapital(numberFormat(dto.getPersonalCapital()));
            // An empty proportion becomes "0" here rather than staying blank.
            dto.setProportion(numberFormat(dto.getProportion()));
            dto.setOther(other);
            returnList.add(dto);
        }

        //投资企业(核查) 资产评估机构
        List<NMBusinessZCSearchDto> zcDtoList = transferDataMapper.getSearchDataForZC(map);
        for (NMBusinessZCSearchDto zcDto : zcDtoList) {
            NMBusinessSearchDto dto = new NMBusinessSearchDto();
            BeanUtils.copyProperties(zcDto, dto);
            String other = "";
            if (StringUtils.isNotBlank(zcDto.getPracticeState())) {
                other += "执业状态：" + zcDto.getPracticeState() + "；";
            }
            if (StringUtils.isNotBlank(zcDto.getPracticeExperience())) {
                other += "执业经历：" + zcDto.getPracticeExperience() + "；";
            }
            if (other.length() > 0) {
                other = other.substring(0, other.length() - 1);
            }

            dto.setType("资产评估机构");
            dto.setRegisterCapital(numberFormat(dto.getRegisterCapital()));
            dto.setPersonalCapital(numberFormat(dto.getPersonalCapital()));
            dto.setProportion(numberFormat(dto.getProportion()));
            dto.setOther(other);
            // Color is set to "2" only for the exact state "非执业"; otherwise it keeps the copied
            // value.
            if ("非执业".equals(zcDto.getPracticeState())) {
                dto.setColor("2");
            }
            returnList.add(dto);
        }

        //投资企业(核查) 律师事务所
        List<NMBusinessLSSearchDto> lsDtoList = transferDataMapper.getSearchDataForLS(map);
        for (NMBusinessLSSearchDto lsDto : lsDtoList) {
            NMBusinessSearchDto dto = new NMBusinessSearchDto();
            BeanUtils.copyProperties(lsDto, dto);
            String other = "";
            if (StringUtils.isNotBlank(lsDto.getBusinessExcdate())) {
                other += "律所执业状态异常时间：" + lsDto.getBusinessExcdate() + "；";
            }
            if (StringUtils.isNotBlank(lsDto.getParState())) {
                other += "律师执业状态：" + lsDto.getParState() + "；";
            }
            if (StringUtils.isNotBlank(lsDto.getBusinessAddress())) {
                other += "律所住所：" + lsDto.getBusinessAddress() + "；";
            }
            if (other.length() > 0) {
                other = other.substring(0, other.length() - 1);
            }

            dto.setType("律师事务所");
            dto.setRegisterCapital(numberFormat(dto.getRegisterCapital()));
            dto.setPersonalCapital(numberFormat(dto.getPersonalCapital()));
            dto.setProportion(numberFormat(dto.getProportion()));
            dto.setOther(other);
            returnList.add(dto);
        }

        //投资企业(核查) 税务师事务所
        List<NMBusinessSWSearchDto> swDtoList = transferDataMapper.getSearchDataForSW(map);
        // This type adds at most one field to the summary, so after trimming other is either empty
        // or that single labelled value.
        for (NMBusinessSWSearchDto swDto : swDtoList) {
            NMBusinessSearchDto dto = new NMBusinessSearchDto();
            BeanUtils.copyProperties(swDto, dto);
            String other = "";
            if (StringUtils.isNotBlank(swDto.getIsTax())) {
                other += "是否开办税务师事务所或从业：" + swDto.getIsTax() + "；";
            }
            if (other.length() > 0) {
                other = other.substring(0, other.length() - 1);
            }

            dto.setType("税务师事务所");
            dto.setRegisterCapital(numberFormat(dto.getRegisterCapital()));
            dto.setPersonalCapital(numberFormat(dto.getPersonalCapital()));
            dto.setProportion(numberFormat(dto.getProportion()));
            dto.setOther(other);
            returnList.add(dto);
        }

        //投资企业(核查) 私募股权投资基金管理人
        List<NMBusinessSGSearchDto> sgDtoList = transferDataMapper.getSearchDataForSG(map);
        for (NMBusinessSGSearchDto sgDto : sgDtoList) {
            NMBusinessSearchDto dto = new NMBusinessSearchDto();
            BeanUtils.copyProperties(sgDto, dto);
            String other = "";
            if (StringUtils.isNotBlank(sgDto.getCurrency())) {
                other += "私募股权投资基金管理人注册资本币种：" + sgDto.getCurrency() + "；";
            }
            if (StringUtils.isNotBlank(sgDto.getControllerState())) {
                other += "是否为该基金管理人的实际控制人：" + sgDto.getControllerState() + "；";
            }
            if (StringUtils.isNotBlank(sgDto.getShareholderState())) {
                other += "是否为该基金管理人的股东：" + sgDto.getShareholderState() + "；";
            }
            if (StringUtils.isNotBlank(sgDto.getManagerState())) {
                other += "基金管理人状态：" + sgDto.getManagerState() + "；";
            }
            if (other.length() > 0) {
                other = other.substring(0, other.length() - 1);
            }

            dto.setType("私募股权投资基金管理人");
            dto.setRegisterCapital(numberFormat(dto.getRegisterCapital()));
            dto.setPersonalCapital(numberFormat(dto.getPersonalCapital()));
            dto.setProportion(numberFormat(dto.getProportion()));
            dto.setOther(other);
            returnList.add(dto);
        }

        //投资企业(核查) 私募股权投资基金
        List<NMBusinessSXSearchDto> sxDtoList = transferDataMapper.getSearchDataForSX(map);
        for (NMBusinessSXSearchDto sxDto : sxDtoList) {
            NMBusinessSearchDto dto = new NMBusinessSearchDto();
            BeanUtils.copyProperties(sxDto, dto);
            String other = "";
            if (StringUtils.isNotBlank(sxDto.getManagerName())) {
                other += "私募股权投资基金管理人名称：" + sxDto.getManagerName() + "；";
            }
            if (StringUtils.isNotBlank(sxDto.getManagerCode())) {
                other += "私募股权投资基金管理人登记编码：" + sxDto.getManagerCode() + "；";
            }
            // When isDirectInvest is exactly "否", a fixed note is appended to the summary and
            // color is set to "2", matching the flagging used for asset-appraisal rows.
            if ("否".equals(sxDto.getIsDirectInvest())) {
                other += "非直接投资人；";
                dto.setColor("2");
            }
            if (other.length() > 0) {
                other = other.substring(0, other.length() - 1);
            }

            dto.setType("私募股权投资基金");
            dto.setRegisterCapital(numberFormat(dto.getRegisterCapital()));
            dto.setPersonalCapital(numberFormat(dto.getPersonalCapital()));
            dto.setProportion(numberFormat(dto.getProportion()));
            dto.setOther(other);
            returnList.add(dto);
        }
    }

    /**
     * 个人出资额占注册资本的百分比
     *
     * @param registerCapital
     * @param personalCapital
     * @return
     */
    public static String calculateProportion(String registerCapital, String personalCapital) {
        // Returns "0" when either capital is empty, when the register capital is zero, or when
        // parsing fails. A personal capital above the register capital is not capped, so "150"
        // over "100" gives "150".
        if (StringUtils.isEmpty(registerCapital) || StringUtils.isEmpty(personalCapital)) {
            return "0";
        }
        try {
            BigDecimal a = new BigDecimal(registerCapital);
            BigDecimal b = new BigDecimal(personalCapital);
            if (a.compareTo(BigDecimal.ZERO) == 0) {
                return "0";
            }
            // Rounding to four decimals happens before scaling, so the percentage has hundredths
            // precision. For example, 1 over 3 gives 0.3333, then 33.33.
            BigDecimal result = b.divide(a, 4, BigDecimal.ROUND_HALF_UP); // 计算结果，保留四位小数
            result = result.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP); // 将结果乘以100并四舍五入为两位小数
            // 去除小数部分无意义的零
            return result.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 存在重复的名字信息追加
     */
    private void setBusinessDto(NMBusinessSearchDto gdDto, NMBusinessSearchDto dto) {
        // Ids accumulate with "&&" on each merge, so a GD entry that absorbs two rows ends with
        // "a&&b&&c".
        gdDto.setId(gdDto.getId() + "&&" + dto.getId());
        // Every fill-if-empty field keeps the first non-empty value, so the earlier row in the
        // query order wins. A capital or proportion of "0" counts as empty.
        if (StringUtils.isEmpty(gdDto.getRegisterCode())) {
            gdDto.setRegisterCode(dto.getRegisterCode());
        }
        if (StringUtils.isEmpty(gdDto.getCreditCode())) {
            gdDto.setCreditCode(dto.getCreditCode());
        }
        if (StringUtils.isEmpty(gdDto.getBusinessName())) {
            gdDto.setBusinessName(dto.getBusinessName());
        }
        // "0" is treated as empty because numberFormat turns a missing capital into "0". A zero
        // from the first row is therefore replaced by a later non-zero value.
        if (StringUtils.isEmpty(gdDto.getRegisterCapital()) || "0".equals(gdDto.getRegisterCapital())) {
            gdDto.setRegisterCapital(dto.getRegisterCapital());
        }
        if (StringUtils.isEmpty(gdDto.getRegisterType())) {
            gdDto.setRegisterType(dto.getRegisterType());
        }
        if (StringUtils.isEmpty(gdDto.getPersonalCapital()) || "0".equals(gdDto.getPersonalCapital())) {
            gdDto.setPersonalCapital(dto.getPersonalCapital());
        }
        // The proportion is recomputed from the merged capitals only when it is empty or "0"; a
        // non-zero proportion stays even if a capital was just filled in.
        if (StringUtils.isEmpty(gdDto.getProportion()) || "0".equals(gdDto.getProportion())) {
            gdDto.setProportion(calculateProportion(gdDto.getRegisterCapital(), gdDto.getPersonalCapital()));
        }
        // FR dates are overwritten unconditionally, so the last FR row merged into a target sets
        // them.
        if ("FR".equals(dto.getInvestMold())) {
            gdDto.setIsFR("是");
            gdDto.setStartDateFR(dto.getStartDate());
            gdDto.setEndDateFR(dto.getEndDate());
        }
        // Positions are kept as one "、"-joined string, and the incoming position is appended only
        // when it is not already one of the split parts.
        if ("GL".equals(dto.getInvestMold())) {
            if (StringUtils.isNotBlank(gdDto.getPosition())) {
                String[] positions = gdDto.getPosition().split("、");
                List positionList = Arrays.asList(positions);
                if (!positionList.contains(dto.getPosition())) {
                    gdDto.setPosition(gdDto.getPosition() + "、" + dto.getPosition());
                }
                if (StringUtils.isNotBlank(gdDto.getStartDateGL())) {
                    // The stored GL start is replaced when DateUtils.dateCompare(stored, incoming)
                    // returns true; the end check below passes its arguments in the reverse order.
                    if (DateUtils.dateCompare(gdDto.getStartDateGL(), dto.getStartDate(), "yyyy-MM-dd")) {
                        gdDto.setStartDateGL(dto.getStartDate());
                    }
                } else {
                    gdDto.setStartDateGL(dto.getStartDate());
                }
                if (StringUtils.isNotBlank(gdDto.getEndDateGL())) {
                    if (DateUtils.dateCompare(dto.getEndDate(), gdDto.getEndDateGL(), "yyyy-MM-dd")) {
                        gdDto.setEndDateGL(dto.getEndDate());
                    }
                } else {
                    gdDto.setEndDateGL(dto.getEndDate());
                }
            } else {
                gdDto.setPosition(dto.getPosition());
                gdDto.setStartDateGL(dto.getStartDate());
                gdDto.setEndDateGL(dto.getEndDate());
            }
        }
        // The remaining descriptive fields follow the same fill-if-empty rule, so the earlier
        // row's non-empty value is kept.
        if (StringUtils.isEmpty(gdDto.getOperateScope())) {
            gdDto.setOperateScope(dto.getOperateScope());
        }
        if (StringUtils.isEmpty(gdDto.getEstablishedDate())) {
            gdDto.setEstablishedDate(dto.getEstablishedDate());
        }
        if (StringUtils.isEmpty(gdDto.getRegisterUnit())) {
            gdDto.setRegisterUnit(dto.getRegisterUnit());
        }
        if (StringUtils.isEmpty(gdDto.getCancelDate())) {
            gdDto.setCancelDate(dto.getCancelDate());
        }
        if (StringUtils.isEmpty(gdDto.getRevokedDate())) {
            gdDto.setRevokedDate(dto.getRevokedDate());
        }
        if (StringUtils.isEmpty(gdDto.getBusinessType())) {
            gdDto.setBusinessType(dto.getBusinessType());
        }
    }

    /**
     * 去除结尾无意义的零，为空时返回0
     *
     * @param number
     * @return
     */
    public static String numberFormat(String number) {
        // Parsing uses BigDecimal, so a non-numeric string throws NumberFormatException to the
        // caller. For example, "1200.500" becomes "1200.5" and "3E+2" becomes "300".
        if (StringUtils.isEmpty(number)) {
            return "0";
        }
        BigDecimal b = new BigDecimal(number);
        return b.stripTrailingZeros().toPlainString();
    }

    /**
     * Same normalisation as numberFormat, except that an empty input returns "" instead of "0", so
     * blank stays blank.
     */
    public static String numberFormat2(String number) {
        if (StringUtils.isEmpty(number)) {
            return "";
        }
        BigDecimal b = new BigDecimal(number);
        return b.stripTrailingZeros().toPlainString();
    }

}
