/*
 * Builds the list of business-registration and professional-practice findings for a check, as rows
 * ready for the front end. getCheckBusiness looks up a check record id through the mapper and
 * stores it in the caller's parameter map before asking getSearchList for rows. With no id it
 * returns an empty list and runs none of the other queries. getSearchList merges shareholder (GD),
 * legal-representative (FR) and manager (GL) rows that share a person and company identifier,
 * appends rows from six other sources through businessSearch unless ytcFlag is "1", and sorts the
 * result. numberFormat and calculateProportion normalize amount strings, and setBusinessDto folds
 * one row's fields into an earlier entry.
 */
package com.telvirel.personalmatters.analyze.details.service.impl;

import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessKJSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessLSSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSGSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSWSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSXSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessZCSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.mapper.AnalyzeCheckBusinessMapper;
import com.telvirel.personalmatters.analyze.details.domain.model.BusinessSituation;
import com.telvirel.personalmatters.analyze.details.service.CheckBusinessService;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (AnalyzeCheckBusiness)企业工商清查
 *
 */
@Service
public class CheckBusinessServiceImpl implements CheckBusinessService {

    /**
     * Single data source for this service: getMaxCheckInfo is queried first, then
     * getSearchData9New and the six getSearchDataFor* queries all receive the same parameter map,
     * including the checkBasicinfoId put into it.
     */
    @Autowired
    private AnalyzeCheckBusinessMapper analyzeCheckBusinessMapper;

    /**
     * Returns one BusinessSituation per row that getSearchList produced, in its sorted order. The
     * caller's map is changed: checkBasicinfoId is added before the searches run, so the later
     * queries see it.
     */
    @Override
    public List<BusinessSituation> getCheckBusiness(Map<String, Object> param) {
        //获取检索主信息
        String checkBasicinfoId = analyzeCheckBusinessMapper.getMaxCheckInfo(param);
        // An empty list, not null, is returned when getMaxCheckInfo yields null, empty or
        // whitespace-only text.
        List<BusinessSituation> checkList = new ArrayList<>();
        if (StringUtils.isNotBlank(checkBasicinfoId)) {
            param.put("checkBasicinfoId", checkBasicinfoId);
            List<BusinessSearchDto> searchList = getSearchList(param);
            //转为前台返回数据
            for (BusinessSearchDto dto : searchList) {
                BusinessSituation situation = new BusinessSituation();
                // The person's name is shown as the spouse name and the registration type as the
                // business state; only these eleven fields reach the front end, so type, other,
                // isFR and the FR dates set in getSearchList are not carried over.
                situation.setSpouseName(dto.getName());
                situation.setRelation(dto.getRelation());
                situation.setCreditCode(dto.getCreditCode());
                situation.setBusinessName(dto.getBusinessName());
                situation.setRegisterCapital(dto.getRegisterCapital());
                situation.setPersonalCapital(dto.getPersonalCapital());
                situation.setProportion(dto.getProportion());
                situation.setChangeDate(dto.getInvestDate());
                situation.setPosition(dto.getPosition());
                // startDateGL is filled by getSearchList only for GL rows, or for entries that a
                // GL row merged into.
                situation.setPositionDate(dto.getStartDateGL());
                situation.setBusinessState(dto.getRegisterType());

                checkList.add(situation);
            }
        }

        return checkList;
    }

    /**
     * Merging is one pass in query order: a row can only join entries already in the three maps,
     * so an FR or GL row returned before its matching GD row becomes a separate entry. The merged
     * entries are listed GD first, then FR, then GL, each map in insertion order, before
     * extra-source rows are appended and the whole list is sorted.
     */
    private List<BusinessSearchDto> getSearchList(Map<String, Object> param) {
        // 搜索企业信息，按股东(GD)、法人(FR)、高管(GL)合并同一企业的记录
        List<BusinessSearchDto> searchDataNine = analyzeCheckBusinessMapper.getSearchData9New(param);
        // Keys are per-row lists of name-prefixed identifiers, and List equality is by content, so
        // a GD row with a key list equal to an earlier one replaces that row at its earlier
        // position. Merges fill identifiers into the stored dto but never change its key, so
        // matching uses only the identifiers the first row had.
        Map<List<String>, BusinessSearchDto> gdMap = new LinkedHashMap<>();
        Map<List<String>, BusinessSearchDto> frMap = new LinkedHashMap<>();
        Map<List<String>, BusinessSearchDto> glMap = new LinkedHashMap<>();
        for (BusinessSearchDto dto : searchDataNine) {
            dto.setType("投资企业");
            // Empty amounts become "0" here, so calculateProportion on the next lines returns "0"
            // for them and setBusinessDto later treats "0" as missing. Non-numeric text makes new
            // BigDecimal throw NumberFormatException, which this method does not catch.
            dto.setRegisterCapital(numberFormat(dto.getRegisterCapital()));
            dto.setPersonalCapital(numberFormat(dto.getPersonalCapital()));
            // For every registration row the proportion is recomputed from the two amounts,
            // replacing any value the query put there; register 200 and personal 50 give "25".
            dto.setProportion(calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital()));
            if ("GD".equals(dto.getInvestMold())) {
                // Two rows belong to the same company when their key lists share any "name-field"
                // string, so matching on any one of business name, register code or credit code is
                // enough. A row with all three empty gets only a count string holding no "-",
                // which never matches another row.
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
                boolean flag = false;
                // An FR row is absorbed by the first GD entry, in insertion order, that shares a
                // key string and has not yet taken an FR row; once an entry has absorbed one, its
                // frFlag stops it taking another.
                for (List<String> keyList : gdMap.keySet()) {
                    if (!Collections.disjoint(keyList, list)) {
                        BusinessSearchDto gdDto = gdMap.get(keyList);
                        if (!gdDto.isFrFlag()) {
                            flag = true;
                            setBusinessDto(gdDto, dto);
                            gdDto.setFrFlag(true);
                            break;
                        }
                    }
                }
                if (flag) {
                    continue;
                }
                // No free matching GD entry: the FR row stands alone, marked as legal
                // representative with its own dates as the FR period. It is not matched against
                // earlier FR entries; only an equal key list replaces one.
                dto.setIsFR("是");
                dto.setStartDateFR(dto.getStartDate());
                dto.setEndDateFR(dto.getEndDate());
                frMap.put(list, dto);
            }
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
                // Unlike FR, a GL row is merged into every GD entry that shares a key, with no
                // break, so one manager row can add its position to several shareholder entries;
                // glFlag does not limit this.
                for (List<String> keyList : gdMap.keySet()) {
                    if (!Collections.disjoint(keyList, list)) {
                        BusinessSearchDto gdDto = gdMap.get(keyList);
                        flag = true;
                        setBusinessDto(gdDto, dto);
                        gdDto.setGlFlag(true);
                    }
                }
                // Only when no GD entry matched is the first matching FR entry tried, and after
                // that the first matching standalone GL entry, so GL rows sharing a key string
                // collapse into one entry whose positions are joined with 、.
                if (!flag) {
                    for (List<String> keyList : frMap.keySet()) {
                        if (!Collections.disjoint(keyList, list)) {
                            BusinessSearchDto frDto = frMap.get(keyList);
                            flag = true;
                            setBusinessDto(frDto, dto);
                            frDto.setGlFlag(true);
                            break;
                        }
                    }
                }
                if (!flag) {
                    for (List<String> keyList : glMap.keySet()) {
                        if (!Collections.disjoint(keyList, list)) {
                            BusinessSearchDto glDto = glMap.get(keyList);
                            flag = true;
                            setBusinessDto(glDto, dto);
                            glDto.setGlFlag(true);
                            break;
                        }
                    }
                }
                if (flag) {
                    continue;
                }
                // A GL row that joins nothing keeps its own dates as the manager period;
                // setBusinessDto compares these against the dates of GL rows that merge in later.
                dto.setStartDateGL(dto.getStartDate());
                dto.setEndDateGL(dto.getEndDate());
                glMap.put(list, dto);
            }
        }
        // After collection the list goes to businessSearch unless the map's ytcFlag equals the
        // String "1"; an Integer 1 or any other value still triggers the six extra queries.
        List<BusinessSearchDto> returnList = new ArrayList<>();
        for (List<String> keyList : gdMap.keySet()) {
            returnList.add(gdMap.get(keyList));
        }
        for (List<String> keyList : frMap.keySet()) {
            returnList.add(frMap.get(keyList));
        }
        for (List<String> keyList : glMap.keySet()) {
            returnList.add(glMap.get(keyList));
        }
        //ytcFlag为1时不搜索其他信息库
        if (!"1".equals(param.get("ytcFlag"))) {
            //搜索其他信息库6张表
            businessSearch(param, returnList);
        }
        //排序条件为：先按relationNum排序（为空时排最后），相同则按relation排序
        returnList.sort(new Comparator<BusinessSearchDto>() {
            @Override
            public int compare(BusinessSearchDto dto1, BusinessSearchDto dto2) {
                // A blank relationNum sorts as 999, after numbered relations below that; a
                // non-numeric value makes Integer.parseInt throw NumberFormatException and the
                // sort does not complete.
                Integer relationNum1 = Integer.parseInt(StringUtils.isNotEmpty(dto1.getRelationNum()) ? dto1.getRelationNum() : "999");
                Integer relationNum2 = Integer.parseInt(StringUtils.isNotEmpty(dto2.getRelationNum()) ? dto2.getRelationNum() : "999");

                // Ascending by number: relationNum 1 against 3 gives -2, so relation 1 comes
                // first.
                int d = relationNum1 - relationNum2;
                if (d != 0) {
                    return d;
                } else {
                    // Ties fall back to the relation text in String natural order; List.sort is
                    // stable, so rows equal on both keep their GD, FR, GL, extra-source order.
                    return dto1.getRelation().compareTo(dto2.getRelation());
                }
            }
        });
        return returnList;
    }

    /**
     * Appends one row per result of six further queries in fixed order: accounting firms, asset
     * appraisal firms, law firms, tax firms, private equity fund managers and private equity
     * funds. These rows are not merged with each other or with the registration rows, and their
     * proportion is only reformatted, not recomputed from the amounts.
     */
    private void businessSearch(Map<String, Object> map, List<BusinessSearchDto> returnList) {

        List<BusinessKJSearchDto> kjDtoList = analyzeCheckBusinessMapper.getSearchDataForKJ(map);
        for (BusinessKJSearchDto kjDto : kjDtoList) {
            BusinessSearchDto dto = new BusinessSearchDto();
            // copyProperties copies the properties whose names and types match between the source
            // DTO and BusinessSearchDto; anything the source lacks stays as the new object has it,
            // and empty amounts then become "0" through numberFormat.
            BeanUtils.copyProperties(kjDto, dto);
            // other collects each non-blank extra field as label：value followed by a full-width
            // semicolon, in the order checked below.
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
            // Drops only the final full-width semicolon, one char, so with isCpa and
            // certificateNum set the text holds both parts with one separator between them and
            // nothing after; with no field set, other stays empty.
            if (other.length() > 0) {
                other = other.substring(0, other.length() - 1);
            }

            dto.setType("会计师事务所");
            // practiceName is set only for an exact "是"; otherwise it keeps whatever
            // copyProperties gave it.
            if ("是".equals(kjDto.getIsCpa())) {
                dto.setPracticeName("注册会计师");
            }
            dto.setRegisterCapital(numberFormat(dto.getRegisterCapital()));
            dto.setPersonalCapital(numberFormat(dto.getPersonalCapital()));
            // The source's proportion is kept and only normalized: empty shows as "0" and "12.50"
            // as "12.5".
            dto.setProportion(numberFormat(dto.getProportion()));
            dto.setOther(other);
            returnList.add(dto);

        }

        // Each of the remaining five blocks repeats the pattern above with its own labels and
        // type, and each runs its query even when earlier ones returned nothing.
        List<BusinessZCSearchDto> zcDtoList = analyzeCheckBusinessMapper.getSearchDataForZC(map);
        for (BusinessZCSearchDto zcDto : zcDtoList) {
            BusinessSearchDto dto = new BusinessSearchDto();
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
            returnList.add(dto);
        }

        List<BusinessLSSearchDto> lsDtoList = analyzeCheckBusinessMapper.getSearchDataForLS(map);
        for (BusinessLSSearchDto lsDto : lsDtoList) {
            BusinessSearchDto dto = new BusinessSearchDto();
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

        List<BusinessSWSearchDto> swDtoList = analyzeCheckBusinessMapper.getSearchDataForSW(map);
        for (BusinessSWSearchDto swDto : swDtoList) {
            BusinessSearchDto dto = new BusinessSearchDto();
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

        List<BusinessSGSearchDto> sgDtoList = analyzeCheckBusinessMapper.getSearchDataForSG(map);
        for (BusinessSGSearchDto sgDto : sgDtoList) {
            BusinessSearchDto dto = new BusinessSearchDto();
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

        List<BusinessSXSearchDto> sxDtoList = analyzeCheckBusinessMapper.getSearchDataForSX(map);
        for (BusinessSXSearchDto sxDto : sxDtoList) {
            BusinessSearchDto dto = new BusinessSearchDto();
            BeanUtils.copyProperties(sxDto, dto);
            String other = "";
            if (StringUtils.isNotBlank(sxDto.getManagerName())) {
                other += "私募股权投资基金管理人名称：" + sxDto.getManagerName() + "；";
            }
            if (StringUtils.isNotBlank(sxDto.getManagerCode())) {
                other += "私募股权投资基金管理人登记编码：" + sxDto.getManagerCode() + "；";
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
     * Normalizes an amount string: null or empty gives "0"; otherwise trailing zeros are stripped
     * and the value printed without exponent, so "1000.00" gives "1000", "100" stays "100"
     * (stripTrailingZeros yields 1E+2, which toPlainString expands) and "1.50E+3" gives "1500".
     * Whitespace-only or non-numeric text makes the constructor throw NumberFormatException to the
     * caller.
     */
    private String numberFormat(String number) {
        if (StringUtils.isEmpty(number)) {
            return "0";
        } else {
            BigDecimal b = new BigDecimal(number);
            return b.stripTrailingZeros().toPlainString();
        }
    }

    /**
     * @param registerCapital 注册资本
     * @param personalCapital 个人出资额
     * @description: 根据注册资本和出资额计算出资比例
     */
    private String calculateProportion(String registerCapital, String personalCapital) {
        // Returns a percentage string; empty inputs, a zero register capital and unparseable text
        // all give "0".
        if (StringUtils.isEmpty(registerCapital) || StringUtils.isEmpty(personalCapital)) {
            return "0";
        }

        // The quotient is rounded to four places before scaling, giving two decimals of
        // percentage: personal 100 over register 300 is 0.3333, times 100 is 33.3300, rounded to
        // "33.33"; 50 over 200 is 0.2500, which ends as "25" after stripping zeros.
        try {
            BigDecimal register = new BigDecimal(registerCapital);
            BigDecimal personal = new BigDecimal(personalCapital);
            // Checked before dividing, since BigDecimal.divide by zero throws ArithmeticException;
            // compareTo is used so "0", "0.00" and "0E+2" all count as zero.
            if (register.compareTo(BigDecimal.ZERO) == 0) {
                return "0";
            }
            // 比例按百分数保留两位小数
            return personal.divide(register, 4, BigDecimal.ROUND_HALF_UP)
                    .multiply(new BigDecimal(100))
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString();
        } catch (Exception e) {
            // Parsing failures are printed and fall through to the "0" below instead of reaching
            // the caller.
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Folds a later row dto into an existing entry, which may be a GD, FR or GL entry despite the
     * parameter name. Empty fields of the entry, and "0" amounts, are filled from dto while filled
     * ones are kept, apart from the FR and GL role data handled below.
     */
    private void setBusinessDto(BusinessSearchDto gdDto, BusinessSearchDto dto) {
        // Ids of all merged rows are chained with "&&": entry "a" absorbing "b" and then "c" ends
        // as "a&&b&&c".
        gdDto.setId(gdDto.getId() + "&&" + dto.getId());
        if (StringUtils.isEmpty(gdDto.getRegisterCode())) {
            gdDto.setRegisterCode(dto.getRegisterCode());
        }
        if (StringUtils.isEmpty(gdDto.getCreditCode())) {
            gdDto.setCreditCode(dto.getCreditCode());
        }
        if (StringUtils.isEmpty(gdDto.getBusinessName())) {
            gdDto.setBusinessName(dto.getBusinessName());
        }
        // A "0" capital counts as missing because numberFormat turned empty amounts into "0";
        // dto's value is taken as it is, even if also "0".
        if (StringUtils.isEmpty(gdDto.getRegisterCapital()) || "0".equals(gdDto.getRegisterCapital())) {
            gdDto.setRegisterCapital(dto.getRegisterCapital());
        }
        if (StringUtils.isEmpty(gdDto.getRegisterType())) {
            gdDto.setRegisterType(dto.getRegisterType());
        }
        if (StringUtils.isEmpty(gdDto.getPersonalCapital()) || "0".equals(gdDto.getPersonalCapital())) {
            gdDto.setPersonalCapital(dto.getPersonalCapital());
        }
        // Runs after both capitals are filled, so it uses the merged amounts: an entry with
        // register "0" and proportion "0" that absorbs a row with register 500 and personal 100
        // ends with "20".
        if (StringUtils.isEmpty(gdDto.getProportion()) || "0".equals(gdDto.getProportion())) {
            gdDto.setProportion(calculateProportion(gdDto.getRegisterCapital(), gdDto.getPersonalCapital()));
        }
        // FR data is overwritten, not filled: isFR is set and the merged row's own dates become
        // the FR period.
        if ("FR".equals(dto.getInvestMold())) {
            gdDto.setIsFR("是");
            gdDto.setStartDateFR(dto.getStartDate());
            gdDto.setEndDateFR(dto.getEndDate());
        }
        // Positions are kept as one 、-separated text, and a position already present as an exact
        // token is not added again: "A" plus "A" stays "A", while "A" plus "B" gives "A、B".
        if ("GL".equals(dto.getInvestMold())) {
            if (StringUtils.isNotBlank(gdDto.getPosition())) {
                String[] positions = gdDto.getPosition().split("、");
                List positionList = Arrays.asList(positions);
                if (!positionList.contains(dto.getPosition())) {
                    gdDto.setPosition(gdDto.getPosition() + "、" + dto.getPosition());
                }
                if (StringUtils.isNotBlank(gdDto.getStartDateGL())) {
                    // The stored start date is replaced by dto's when
                    // DateUtils.dateCompare(stored, dto's, "yyyy-MM-dd") returns true; the
                    // end-date check below passes its dates in the opposite order.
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
                // An entry with no position yet, such as a GD entry on its first GL merge, takes
                // dto's position and both dates directly.
                gdDto.setPosition(dto.getPosition());
                gdDto.setStartDateGL(dto.getStartDate());
                gdDto.setEndDateGL(dto.getEndDate());
            }
        }
        // The remaining registration details are filled only where the entry has none, so across
        // several merges the first non-empty value wins.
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
}
