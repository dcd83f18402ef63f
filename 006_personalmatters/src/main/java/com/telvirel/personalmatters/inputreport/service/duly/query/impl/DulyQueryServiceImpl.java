/*
 * Returns counts and row lists for a set of report categories chosen by the "typeFlag" entry of a
 * parameter map. Both public methods read typeFlag, pass the same map to AesUtil.addSecret, then
 * switch to DulyQueryMapper queries. Counting uses a dedicated query only for "a0" and a shared,
 * table-named query for every other flag; listing has its own mapper query per flag. Many list
 * branches then rewrite each returned DTO: code lists become display names, an "other" code gives
 * way to its free-text entry, and numeric strings are reformatted. Every list finally passes
 * through TranslateUtil.TranslateAtt.
 */
package com.telvirel.personalmatters.inputreport.service.duly.query.impl;

import com.telvirel.personalmatters.common.constants.Constants;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyAgencyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyCriminalDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyCriminalResultDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyEmployDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyFamilyChangeDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyHonorDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyInstigateDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyInvitationDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyOverdueDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyPassportDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyStockBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyQueryMapper;
import com.telvirel.personalmatters.inputreport.service.duly.query.DulyQueryService;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.AesUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DulyQueryServiceImpl implements DulyQueryService {

    /**
     * Spring-injected mapper; every count and list query in this class goes through it with the
     * caller's parameter map.
     */
    @Autowired
    private DulyQueryMapper dulyQueryMapper;

    @Override
    public int getDulyQueryCount(Map<String, Object> queryParam) {
        // A missing "typeFlag" key makes get return null, so toString throws NullPointerException
        // before any query runs.
        String typeFlag = queryParam.get("typeFlag").toString();
        int rowCount = 0;
        // Runs on the caller's map before the switch, so whatever it places there reaches the
        // mapper query below.
        AesUtil.addSecret(queryParam);
        switch (typeFlag) {

            // Only "a0" has its own count query; it does not need the tableName entry.
            case "a0":
                rowCount = dulyQueryMapper.getDulyOverdueCount(queryParam);
                break;
            default:
                // Every other flag, known or not, resolves a table name from the enum and stores
                // it as "tableName" in the caller's map. The shared count query then reads that
                // entry, so the map is changed for the caller too.
                queryParam.put("tableName", Constants.SelectItemsEnum.getTable(typeFlag));
                rowCount = dulyQueryMapper.getDulyCommonCount(queryParam);
        }
        return rowCount;
    }

    @Override
    public List getDulyQueryList(Map<String, Object> queryParam) {
        // Same typeFlag read as in the count method, with the same NullPointerException when the
        // key is absent.
        String typeFlag = queryParam.get("typeFlag").toString();
        // Stays empty for an unknown flag, which the default branch leaves untouched, so the
        // method then returns an empty list instead of failing.
        List list = new ArrayList();
        // Called before the switch so each mapper query below sees the map in the same state as
        // the count query does.
        AesUtil.addSecret(queryParam);
        switch (typeFlag) {
            case "a0":
                List<DulyOverdueDto> lista0 = dulyQueryMapper.getDulyOverdueList(queryParam);
                for (DulyOverdueDto dto : lista0) {
                    // 办理状态为1时processType显示为正在处理中
                    if ("1".equals(dto.getProcessState()))
                        dto.setProcessType("正在处理中");
                    else
                        dto.setProcessType(splitTranscode("processType", dto.getProcessType()));
                    // These three fields hold comma-separated codes; each is rewritten into its
                    // display names, joined with "、", using a code type of the same name.
                    dto.setOrgprocess(splitTranscode("orgprocess", dto.getOrgprocess()));
                    dto.setPartyaction(splitTranscode("partyaction", dto.getPartyaction()));
                    dto.setGovernaction(splitTranscode("governaction", dto.getGovernaction()));
                }
                list = lista0;
                break;
            case "a1":
                list = dulyQueryMapper.getDulyMarriageList(queryParam);
                break;
            case "a2":
                List<DulyFamilyChangeDto> list2 = dulyQueryMapper.getDulyFamilyChangeList(queryParam);
                for (DulyFamilyChangeDto dto : list2) {
                    // Looks up the display name of the stored code; when it is "其他" ("other"), the
                    // free-text entry typed by the user replaces the code. Otherwise the code is
                    // kept for later translation.
                    if ("其他".equals(TranslateUtil.getCodeNameForCode("familyStatus", dto.getChangeSituation()))) {
                        dto.setChangeSituation(dto.getChangeSituationEntry());
                    }
                }
                list = list2;
                break;
            case "a3-1":
                list = dulyQueryMapper.getDulyIntermarryFsList(queryParam);
                break;
            case "a3-2":
                list = dulyQueryMapper.getDulyIntermarryHmtList(queryParam);
                break;
            case "a4-1":
                list = dulyQueryMapper.getDulyAbroadNoList(queryParam);
                break;
            case "a4-2":
                List<DulyAbroadDto> list42 = dulyQueryMapper.getDulyAbroadList(queryParam);
                for (DulyAbroadDto dto : list42) {
                    // Same "other" substitution as for family changes, using the abroadRsn code
                    // type for the trip cause.
                    if ("其他".equals(TranslateUtil.getCodeNameForCode("abroadRsn", dto.getCause()))) {
                        dto.setCause(dto.getCauseEntry());
                    }
                }
                list = list42;
                break;
            case "a4-3":
                list = dulyQueryMapper.getDulyPassportNoList(queryParam);
                break;
            case "a4-4":
                List<DulyPassportDto> list44 = dulyQueryMapper.getDulyPassportList(queryParam);
                for (DulyPassportDto dto : list44) {
                    // Passport records reuse the abroadRsn code type, so causes are resolved
                    // exactly as in the "a4-2" branch.
                    if ("其他".equals(TranslateUtil.getCodeNameForCode("abroadRsn", dto.getCause()))) {
                        dto.setCause(dto.getCauseEntry());
                    }
                }
                list = list44;
                break;
            case "a5-1":
                list = dulyQueryMapper.getDulyEmigrateList(queryParam);
                break;
            case "a5-2":
                list = dulyQueryMapper.getDulyStationedAbroadList(queryParam);
                break;
            case "a6":
                List<DulyEmployDto> list6 = dulyQueryMapper.getDulyEmployList(queryParam);
                for (DulyEmployDto dto : list6) {
                    // Two independent "other" checks: one for the employment situation and one for
                    // the unit nature, each falling back to its own entry field.
                    if ("其他".equals(TranslateUtil.getCodeNameForCode("foreignDispatch", dto.getEmploySituation()))) {
                        dto.setEmploySituation(dto.getEmploySituationEntry());
                    }
                    if ("其他".equals(TranslateUtil.getCodeNameForCode("companyNature", dto.getUnitNature()))) {
                        dto.setUnitNature(dto.getUnitNatureEntry());
                    }
                }
                list = list6;
                break;
            case "a7-1":
                List<DulyBusinessDto> list71 = dulyQueryMapper.getDulyBusinessList(queryParam);
                for (DulyBusinessDto dto : list71) {
                    // Business type and register type each swap in their free-text entry when
                    // their code resolves to "其他".
                    if ("其他".equals(TranslateUtil.getCodeNameForCode("bizType", dto.getBusinessType()))) {
                        dto.setBusinessType(dto.getBusinessEntry());
                    }
                    if ("其他".equals(TranslateUtil.getCodeNameForCode("regType", dto.getRegisterType()))) {
                        dto.setRegisterType(dto.getRegisterEntry());
                    }
                    // Blank proportions are skipped. A value is rounded half-up to two decimals
                    // and trailing zeros are dropped: "12.345" becomes "12.35" and "50.000"
                    // becomes "50", since toPlainString avoids the "5E+1" form. A non-numeric
                    // value throws NumberFormatException.
                    if (StringUtils.isNotBlank(dto.getProportion())) {
                        dto.setProportion(new BigDecimal(dto.getProportion()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                    }
                    // All three capital amounts go through the shared StringUtil helper with the
                    // argument 4.
                    dto.setRegisterCapital(StringUtil.stripFormatAndZeros(dto.getRegisterCapital(), 4));
                    dto.setPersonalCapital(StringUtil.stripFormatAndZeros(dto.getPersonalCapital(), 4));
                    dto.setReceivedCapital(StringUtil.stripFormatAndZeros(dto.getReceivedCapital(), 4));
                }
                list = list71;
                break;
            case "a7-2":
                List<DulyAgencyBusinessDto> list72 = dulyQueryMapper.getDulyAgencyBusinessList(queryParam);
                for (DulyAgencyBusinessDto dto : list72) {
                    // Agency type and operation type follow the same "other" fallback as the
                    // "a7-1" branch, each to its own entry field.
                    if ("其他".equals(TranslateUtil.getCodeNameForCode("agencyType", dto.getAgencyType()))) {
                        dto.setAgencyType(dto.getAgencyEntry());
                    }
                    if ("其他".equals(TranslateUtil.getCodeNameForCode("operationType", dto.getOperationType()))) {
                        dto.setOperationType(dto.getOperationEntry());
                    }
                    // Same two-decimal half-up rounding and zero stripping of the proportion as in
                    // "a7-1".
                    if (StringUtils.isNotBlank(dto.getProportion())) {
                        dto.setProportion(new BigDecimal(dto.getProportion()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                    }
                    dto.setRegisterCapital(StringUtil.stripFormatAndZeros(dto.getRegisterCapital(), 4));
                    dto.setPersonalCapital(StringUtil.stripFormatAndZeros(dto.getPersonalCapital(), 4));
                    dto.setReceivedCapital(StringUtil.stripFormatAndZeros(dto.getReceivedCapital(), 4));
                }
                list = list72;
                break;
            case "a7-3":
                List<DulyStockBusinessDto> list73 = dulyQueryMapper.getDulyStockBusinessList(queryParam);
                for (DulyStockBusinessDto dto : list73) {
                    // Stock records have no coded fields to resolve; only the proportion and the
                    // four capital amounts are reformatted.
                    if (StringUtils.isNotBlank(dto.getProportion())) {
                        dto.setProportion(new BigDecimal(dto.getProportion()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                    }
                    dto.setStockCapital(StringUtil.stripFormatAndZeros(dto.getStockCapital(), 4));
                    dto.setPersonalCapital(StringUtil.stripFormatAndZeros(dto.getPersonalCapital(), 4));
                    dto.setPaidCapital(StringUtil.stripFormatAndZeros(dto.getPaidCapital(), 4));
                    dto.setReceivedCapital(StringUtil.stripFormatAndZeros(dto.getReceivedCapital(), 4));
                }
                list = list73;
                break;
            case "a8":
                list = dulyQueryMapper.getDulyWorkAvoidList(queryParam);
                break;
            case "a9":
                list = dulyQueryMapper.getDulySeriousIllnessList(queryParam);
                break;
            case "a10":
                List<DulyCriminalDto> list10 = dulyQueryMapper.getDulyCriminalList(queryParam);
                for (DulyCriminalDto dto : list10) {
                    // The process stage falls back to its free-text entry when its code resolves
                    // to "其他".
                    if ("其他".equals(TranslateUtil.getCodeNameForCode("processStg", dto.getProcessStage()))) {
                        dto.setProcessStage(dto.getProcessStageEntry());
                    }
                }
                list = list10;
                break;
            case "a11":
                List<DulyCriminalResultDto> list11 = dulyQueryMapper.getDulyCriminalResultList(queryParam);
                for (DulyCriminalResultDto dto : list11) {
                    // The investigation organ falls back to its free-text entry when its code
                    // resolves to "其他".
                    if ("其他".equals(TranslateUtil.getCodeNameForCode("investigationOrgan", dto.getInvestigationOrgan()))) {
                        dto.setInvestigationOrgan(dto.getInvestigationOrganEntry());
                    }
                }
                list = list11;
                break;
            case "a12":
                list = dulyQueryMapper.getDulyLoseTrustList(queryParam);
                break;
            case "a13":
                list = dulyQueryMapper.getDulySocialAccountList(queryParam);
                break;
            case "a14":
                list = dulyQueryMapper.getDulyNoMatterList(queryParam);
                break;
            case "b1":
                list = dulyQueryMapper.getDulyMediaInterviewList(queryParam);
                break;
            case "b2":
                List<DulyHonorDto> listb2 = dulyQueryMapper.getDulyHonorList(queryParam);
                for (DulyHonorDto dto : listb2) {
                    // The honor field may hold several codes. It is first turned into names joined
                    // by "、", then every "其他" inside the joined text is replaced by the entry
                    // text. For example, codes resolving to "A" and "其他" become "A、" followed by
                    // the entry. A blank field yields "", so the contains check below never sees
                    // null.
                    dto.setHonorSituation(splitTranscode("foreignReward", dto.getHonorSituation()));
                    if (dto.getHonorSituation().contains("其他")) {
                        dto.setHonorSituation(dto.getHonorSituation().replace("其他", dto.getHonorSituationEntry()));
                    }
                }
                list = listb2;
                break;
            case "b3":
                List<DulyInvitationDto> listb3 = dulyQueryMapper.getDulyInvitationList(queryParam);
                for (DulyInvitationDto dto : listb3) {
                    // Same multi-code handling as the honor branch, with the foreignInvitation
                    // code type and the invitation entry text.
                    dto.setInvitationSituation(splitTranscode("foreignInvitation", dto.getInvitationSituation()));
                    if (dto.getInvitationSituation().contains("其他")) {
                        dto.setInvitationSituation(dto.getInvitationSituation().replace("其他", dto.getInvitationSituationEntry()));
                    }
                }
                list = listb3;
                break;
            case "b4":
                List<DulyInstigateDto> listb4 = dulyQueryMapper.getDulyInstigateList(queryParam);
                for (DulyInstigateDto dto : listb4) {
                    // Same multi-code handling as the honor branch, with the foreignRope code type
                    // and the instigation entry text.
                    dto.setInstigateSituation(splitTranscode("foreignRope", dto.getInstigateSituation()));
                    if (dto.getInstigateSituation().contains("其他")) {
                        dto.setInstigateSituation(dto.getInstigateSituation().replace("其他", dto.getInstigateSituationEntry()));
                    }
                }
                list = listb4;
                break;
            case "b5":
                list = dulyQueryMapper.getDulyFirstMatterList(queryParam);
                break;
            default:
                break;
        }
        // Runs on every branch's list, the empty default included, after the per-row rewrites.
        // Those rewrites therefore see values as the mapper returned them.
        TranslateUtil.TranslateAtt(list);
        return list;
    }

    /**
     * Turns a comma-separated code string into display names joined by "、". For example, "1,3"
     * with type t gives name(t,1) + "、" + name(t,3). Null or blank input returns "".
     */
    private String splitTranscode(String type, String str) {
        String name = "";
        if (StringUtils.isNotBlank(str)) {
            // split drops trailing empty strings, so input made only of commas, such as ",",
            // yields an empty array and adds nothing to name.
            String[] types = str.split(",");
            for (String code : types) {
                name += TranslateUtil.getCodeNameForCode(type, code) + "、";
            }
            // Removes the separator after the last name; the length guard keeps substring from
            // failing when the loop added nothing.
            if (name.length() > 0) {
                name = name.substring(0, name.length() - 1);
            }
        }
        return name;
    }
}
