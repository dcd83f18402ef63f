/*
 * Builds the parameter maps handed to report queries: paramToMapDefault seeds a HashMap with
 * userId, groupBy and year, then passes it to the SynthesisQueryDTO overload of
 * addAdvancedParamToMap, which adds the advanced filter keys. Most other paramToMap methods start
 * from that default map, or from another paramToMap method, and add their own keys on top. The two
 * house methods at the end build their maps alone, so they carry no advanced filters. A key is
 * added only when its source string is non-empty, so a missing key, not an empty value, marks an
 * unused filter. The other two addAdvancedParamToMap overloads copy their filter fields into a
 * fresh SynthesisQueryDTO and reuse the same rules.
 */
package com.telvirel.personalmatters.inputreport.util;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisReportQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumSearch;
import com.telvirel.personalmatters.management.util.ConsDataHandler;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @description 参数转map
 */
public class ParamToMap
{
    /**
     * 默认转换
     */
    public static Map<String, Object> paramToMapDefault(SynthesisQueryDTO synthesisQueryDTO, String groupBy)
    {
        Map<String, Object> result = Maps.newHashMap();

        // The DTO must not be null, since its getters are called without a check; a null or ""
        // value leaves the key out.
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getUserId()))
        {
            result.put("userId", synthesisQueryDTO.getUserId());
        }
        if (StringUtils.isNotEmpty(groupBy))
        {
            result.put("groupBy", groupBy);
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getYear()))
        {
            result.put("year", synthesisQueryDTO.getYear());
        }

        // The static type SynthesisQueryDTO selects the overload that writes the filters; it fills
        // result in place, so the same map instance is returned.
        addAdvancedParamToMap(synthesisQueryDTO, result);

        return result;
    }

    /**
     * 将高级查询的条件放入map中
     */
    public static Map<String, Object> addAdvancedParamToMap(SynthesisReportQueryDTO synthesisReportQueryDTO, Map<String, Object> result) {
        // A null source leaves result untouched and returns it.
        if (synthesisReportQueryDTO != null) {
            // Copying into a fresh SynthesisQueryDTO lets one method hold all filter rules; the
            // target overload reads exactly these thirteen fields.
            SynthesisQueryDTO synthesisQueryDTO = new SynthesisQueryDTO();

            synthesisQueryDTO.setSearchStartDate(synthesisReportQueryDTO.getSearchStartDate());
            synthesisQueryDTO.setSearchEndDate(synthesisReportQueryDTO.getSearchEndDate());
            synthesisQueryDTO.setA0104(synthesisReportQueryDTO.getA0104());
            synthesisQueryDTO.setA0117(synthesisReportQueryDTO.getA0117());
            synthesisQueryDTO.setA0141(synthesisReportQueryDTO.getA0141());
            synthesisQueryDTO.setUnitType(synthesisReportQueryDTO.getUnitType());
            synthesisQueryDTO.setA0501B(synthesisReportQueryDTO.getA0501B());
            synthesisQueryDTO.setRank(synthesisReportQueryDTO.getRank());
            synthesisQueryDTO.setWorkUnitId(synthesisReportQueryDTO.getWorkUnitId());
            synthesisQueryDTO.setA0111A(synthesisReportQueryDTO.getA0111A());
            synthesisQueryDTO.setOnJob(synthesisReportQueryDTO.getOnJob());
            synthesisQueryDTO.setParking(synthesisReportQueryDTO.getParking());
            synthesisQueryDTO.setTown(synthesisReportQueryDTO.getTown());

            // Resolves to the SynthesisQueryDTO overload because of the local variable's static
            // type.
            addAdvancedParamToMap(synthesisQueryDTO, result);

        }
        return result;
    }

    /**
     * 将高级查询的条件放入map中
     */
    public static Map<String, Object> addAdvancedParamToMap(SumSearch sumSearch, Map<String, Object> result) {
        if (sumSearch != null) {
            // Same copy as the SynthesisReportQueryDTO overload; a field added to one copy must
            // also be added to the other and to the filter method.
            SynthesisQueryDTO synthesisQueryDTO = new SynthesisQueryDTO();

            synthesisQueryDTO.setSearchStartDate(sumSearch.getSearchStartDate());
            synthesisQueryDTO.setSearchEndDate(sumSearch.getSearchEndDate());
            synthesisQueryDTO.setA0104(sumSearch.getA0104());
            synthesisQueryDTO.setA0117(sumSearch.getA0117());
            synthesisQueryDTO.setA0141(sumSearch.getA0141());
            synthesisQueryDTO.setUnitType(sumSearch.getUnitType());
            synthesisQueryDTO.setA0501B(sumSearch.getA0501B());
            synthesisQueryDTO.setRank(sumSearch.getRank());
            synthesisQueryDTO.setWorkUnitId(sumSearch.getWorkUnitId());
            synthesisQueryDTO.setA0111A(sumSearch.getA0111A());
            synthesisQueryDTO.setOnJob(sumSearch.getOnJob());
            synthesisQueryDTO.setParking(sumSearch.getParking());
            synthesisQueryDTO.setTown(sumSearch.getTown());

            addAdvancedParamToMap(synthesisQueryDTO, result);
        }
        return result;
    }


    /**
     * 将高级查询的条件放入map中
     * 所有可能会产生sql注入的参数，请注意对传入值进行校验，防止sql注入
     */
    public static Map<String, Object> addAdvancedParamToMap(SynthesisQueryDTO synthesisQueryDTO, Map<String, Object> result) {

        // The date range is all-or-nothing: if only one of the two dates is set, neither key is
        // written.
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getSearchStartDate()) && StringUtils.isNotEmpty(synthesisQueryDTO.getSearchEndDate())) {
            result.put("advancedStartDate", synthesisQueryDTO.getSearchStartDate());
            result.put("advancedEndDate", synthesisQueryDTO.getSearchEndDate());
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getA0104())) {
            result.put("advancedA0104", synthesisQueryDTO.getA0104());
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getA0117())) {
            // A value containing both the characters "1" and "0", such as "0,1" or "10", writes no
            // key; "1" or "0" alone is stored as given.
            if (!(synthesisQueryDTO.getA0117().contains("1") && synthesisQueryDTO.getA0117().contains("0"))) {
                result.put("advancedA0117", synthesisQueryDTO.getA0117());
            }
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getA0141())) {
            // Same both-characters rule as advancedA0117.
            if (!(synthesisQueryDTO.getA0141().contains("1") && synthesisQueryDTO.getA0141().contains("0"))) {
                result.put("advancedA0141", synthesisQueryDTO.getA0141());
            }
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getUnitType())) {
            result.put("advancedUnitType", synthesisQueryDTO.getUnitType());
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getA0501B())) {
            // Each comma-separated code is handled on its own. For example, "6221,7000" becomes
            // "6221,6401,6411,6421,6501,6521,7000," in the builder, and that string is then passed
            // to ConsDataHandler.replaceLast.
            String[] a0501BArr = synthesisQueryDTO.getA0501B().split(",");
            StringBuilder sb = new StringBuilder();
            for (String a0501B : a0501BArr) {
                // Codes outside the four cases pass through unchanged, and the expanded lists are
                // not deduplicated: "6221,6401" yields 6401 twice.
                switch (a0501B) {
                    case "6221":
                        a0501B = "6221,6401,6411,6421,6501,6521";
                        break;
                    case "6222":
                        a0501B = "6222,6402,6412,6422,6502,6522";
                        break;
                    case "6231":
                        a0501B = "6231,6431,6441,6511,6531";
                        break;
                    case "6232":
                        a0501B = "6232,6432,6512";
                        break;
                }
                sb.append(a0501B).append(",");
            }

            result.put("advancedA0501B", ConsDataHandler.replaceLast(sb.toString(), ""));
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getRank())) {
            result.put("advancedRank", synthesisQueryDTO.getRank());
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getWorkUnitId())) {
            result.put("advancedWorkUnitId", synthesisQueryDTO.getWorkUnitId());
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getA0111A())) {
            // Same both-characters rule as advancedA0117.
            if (!(synthesisQueryDTO.getA0111A().contains("1") && synthesisQueryDTO.getA0111A().contains("0"))) {
                result.put("advancedA0111A", synthesisQueryDTO.getA0111A());
            }
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getOnJob())) {
            result.put("advancedOnJob", synthesisQueryDTO.getOnJob());
        }
        // town and parking are stored without the advanced prefix that the other filter keys use.
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getTown())) {
            result.put("town", synthesisQueryDTO.getTown());
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getParking())) {
            result.put("parking", synthesisQueryDTO.getParking());
        }
        return result;
    }

    /**
     * 配偶工作信息
     */
    public static Map<String, Object> paramToMapMarr(SynthesisQueryDTO synthesisQueryDTO, String type, String groupBy, String change, String lastYear)
    {
        // Starting from paramToMapType means its businss searchType rule, including the year
        // parsing, also applies here.
        Map<String, Object> result = paramToMapType(synthesisQueryDTO, groupBy, type);

        if (StringUtils.isNotEmpty(change))
        {
            result.put("change", change);
        }
        if (StringUtils.isNotEmpty(lastYear))
        {
            result.put("lastYear", lastYear);
        }

        return result;
    }

    /**
     * 用于对100% table和field字段的转换
     */
    public static Map<String, Object> paramToMap100(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String table, String field)
    {
        Map<String, Object> result = paramToMapDefault(synthesisQueryDTO, groupBy);

        if (StringUtils.isNotEmpty(table))
        {
            result.put("table", table);
        }
        if (StringUtils.isNotEmpty(field))
        {
            result.put("field", field);
        }

        return result;
    }

    /**
     * 用于type参数转换
     */
    public static Map<String, Object> paramToMapType(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String type)
    {
        Map<String, Object> result = paramToMapDefault(synthesisQueryDTO, groupBy);

        if (StringUtils.isNotEmpty(type))
        {
            result.put("type", type);
        }

        // Only a searchType of exactly "businss" picks a capital column. In that case year must be
        // a numeric string, because Integer.parseInt throws NumberFormatException on null or
        // non-digits; "2024" gives personal_capital and "2025" gives received_capital.
        if ("businss".equals(synthesisQueryDTO.getSearchType())) {
            if (Integer.parseInt(synthesisQueryDTO.getYear()) >= 2025) {
                result.put("businessCapitalColumn", "received_capital");
            } else {
                result.put("businessCapitalColumn", "personal_capital");
            }
        }

        return result;
    }

    /**
     * 用于 出资（入股）情况 类的参数转换
     */
    public static Map<String, Object> paramToMapForBusiness(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String type, String shareholderState,
                                                            String positionState, String interestState)
    {
        // Unlike paramToMapType, type is added here without any searchType or year logic.
        Map<String, Object> result = paramToMapDefault(synthesisQueryDTO, groupBy);

        if (StringUtils.isNotEmpty(type))
        {
            result.put("type", type);
        }

        // When both states are set, only one combined key is written, and it holds
        // shareholderState's value, so positionState's value is dropped. For example, "1" and "2"
        // give only shareholderAndPosition=1; with just one state set, that state gets its own
        // key.
        if (StringUtils.isNotEmpty(shareholderState) && StringUtils.isNotEmpty(positionState))
        {
            result.put("shareholderAndPosition", shareholderState);
        }
        else if (StringUtils.isNotEmpty(shareholderState))
        {
            result.put("shareholderState", shareholderState);
        }
        else if (StringUtils.isNotEmpty(positionState))
        {
            result.put("positionState", positionState);
        }

        if (StringUtils.isNotEmpty(interestState))
        {
            result.put("interestState", interestState);
        }

        return result;
    }

    /**
     * 用于 财产 - 股票和债券
     */
    public static Map<String, Object> paramToMapForStandardAffirm(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String standardAffirm,
                                                                  String businessTable, String businessColumn)
    {
        // standardAffirm, businessTable and businessColumn are added under their own names when
        // non-empty; no capital-column choice runs here.
        Map<String, Object> result = paramToMapDefault(synthesisQueryDTO, groupBy);

        if (StringUtils.isNotEmpty(standardAffirm))
        {
            result.put("standardAffirm", standardAffirm);
        }
        if (StringUtils.isNotEmpty(businessTable))
        {
            result.put("businessTable", businessTable);
        }
        if (StringUtils.isNotEmpty(businessColumn))
        {
            result.put("businessColumn", businessColumn);
        }

        return result;
    }

    /**
     * 用于 兼任公职的企业信息表
     */
    public static Map<String, Object> paramToMapForAgencyBusiness(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String agencytype, String shareholderState,
                                                                   String positionState, String interestState)
    {
        Map<String, Object> result = paramToMapDefault(synthesisQueryDTO, groupBy);
        if (StringUtils.isNotEmpty(agencytype))
        {
            result.put("agencytype", agencytype);
        }

        // Same precedence as paramToMapForBusiness: the combined key wins and carries
        // shareholderState's value.
        if (StringUtils.isNotEmpty(shareholderState) && StringUtils.isNotEmpty(positionState))
        {
            result.put("shareholderAndPosition", shareholderState);
        }
        else if (StringUtils.isNotEmpty(shareholderState))
        {
            result.put("shareholderState", shareholderState);
        }
        else if (StringUtils.isNotEmpty(positionState))
        {
            result.put("positionState", positionState);
        }

        if (StringUtils.isNotEmpty(interestState))
        {
            result.put("interestState", interestState);
        }

        return result;
    }

    /**
     * 用于 疾病史、伤残情况等
     */
    public static Map<String, Object> paramToMapForIllnessStatus(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String illnessStatus)
    {
        Map<String, Object> result = paramToMapDefault(synthesisQueryDTO, groupBy);

        if (StringUtils.isNotEmpty(illnessStatus))
        {
            result.put("illnessStatus", illnessStatus);
        }

        return result;
    }

    /**
     * 用于 因私出国（境）通行证件、境外长期居留许可情况 sql参数
     */
    public static Map<String, Object> paramToMapForForeignPublication(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String type)
    {
        Map<String, Object> result = paramToMapDefault(synthesisQueryDTO, groupBy);

        if (StringUtils.isNotEmpty(type))
        {
            // type is stored under publType, not type, so the query must read publType.
            result.put("publType", type);
        }

        return result;
    }

    /**
     * 用于 因私出国(境)证件使用情况 sql参数
     */
    public static Map<String, Object> paramToMapForForeignHonor(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String type)
    {
        Map<String, Object> result = paramToMapDefault(synthesisQueryDTO, groupBy);

        if (StringUtils.isNotEmpty(type))
        {
            // Stored under honorType, unlike the type key of paramToMapType.
            result.put("honorType", type);
        }

        return result;
    }

    /**
     * 用于 境内各类房产登记信息 sql参数
     */
    public static Map<String, Object> paramToMapForHouse(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String nature)
    {
        Map<String, Object> result = paramToMapDefault(synthesisQueryDTO, groupBy);

        if (StringUtils.isNotEmpty(nature))
        {
            result.put("nature", nature);
        }

        return result;
    }

    /**
     * 用于 境内各类房产登记信息 sql参数
     */
    public static Map<String, Object> paramToMapForHouse(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String nature, String source, int inFlag)
    {
        // Reuses the three-argument overload, so nature follows the same non-empty rule.
        Map<String, Object> result = paramToMapForHouse(synthesisQueryDTO, groupBy, nature);

        if (StringUtils.isNotEmpty(source))
        {
            result.put("source", source);
        }

        // inFlag为1时，source按逗号拆分为数组
        if (inFlag == 1)
        {
            // With inFlag 1, the string source put above is replaced by a String[], so "a,b"
            // becomes ["a","b"], and ftl is set to 0. source must then be non-null, or split
            // throws NullPointerException; any other inFlag keeps source as a string.
            result.put("ftl", 0);
            result.put("source", source.split(","));
        }

        return result;
    }


    /**
     * 用于  人民币、外币   sql参数
     */
    public static Map<String, Object> paramToMapForMoney(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String moneyType)
    {
        Map<String, Object> result = paramToMapDefault(synthesisQueryDTO, groupBy);

        if (StringUtils.isNotEmpty(moneyType))
        {
            result.put("moneyType", moneyType);
        }

        return result;
    }


    /**
     * 用于  人民币、外币   sql参数
     */
    public static Map<String, Object> paramToMapForMoney(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String moneyType, String investColumn, String investTable)
    {
        // Delegates for the default keys and moneyType, then adds the invest keys.
        Map<String, Object> result = paramToMapForMoney(synthesisQueryDTO, groupBy, moneyType);

        if (StringUtils.isNotEmpty(investColumn))
        {
            result.put("investColumn", investColumn);
        }

        if (StringUtils.isNotEmpty(investTable))
        {
            result.put("investTable", investTable);
        }
        // Unlike paramToMapType, the capital column is chosen on every call regardless of
        // searchType, so year must always parse as an integer.
        if (Integer.parseInt(synthesisQueryDTO.getYear()) >= 2025) {
            result.put("businessCapitalColumn", "received_capital");
        } else {
            result.put("businessCapitalColumn", "personal_capital");
        }

        return result;
    }

    /**
     * 用于 兼任公职的企业信息表
     */
    public static Map<String, Object> paramToMapForAgencyBusiness(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String agencytype, String shareholderState,
                                                                   String positionState, String interestState, String totalType)
    {
        // Adds totalType and a year-based businessCapitalColumn, which is always set, to the
        // six-argument overload's map; year must therefore be numeric.
        Map<String, Object> result = paramToMapForAgencyBusiness(synthesisQueryDTO, groupBy, agencytype, shareholderState, positionState, interestState);
        if (StringUtils.isNotEmpty(totalType))
        {
            result.put("totalType", totalType);
        }
        if (Integer.parseInt(synthesisQueryDTO.getYear()) >= 2025) {
            result.put("businessCapitalColumn", "received_capital");
        } else {
            result.put("businessCapitalColumn", "personal_capital");
        }

        return result;
    }

    /**
     * 用于  出资（入股）情况2
     */
    public static Map<String, Object> paramToMapForStockBusiness(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String stockState, String managerState, String shareholderState, String positionState,
                                                           String controllerState, String interestState, String totalType)
    {
        Map<String, Object> result = paramToMapDefault(synthesisQueryDTO, groupBy);
        // Here the combined key stockAndManager carries managerState's value, the reverse of
        // shareholderAndPosition below, which carries shareholderState's.
        if (StringUtils.isNotEmpty(stockState) && StringUtils.isNotEmpty(managerState))
        {
            result.put("stockAndManager", managerState);
        }
        else if (StringUtils.isNotEmpty(stockState))
        {
            result.put("stockState", stockState);
        }
        else if (StringUtils.isNotEmpty(managerState))
        {
            result.put("managerState", managerState);
        }

        if (StringUtils.isNotEmpty(shareholderState) && StringUtils.isNotEmpty(positionState))
        {
            result.put("shareholderAndPosition", shareholderState);
        }
        else if (StringUtils.isNotEmpty(shareholderState))
        {
            result.put("shareholderState", shareholderState);
        }
        else if (StringUtils.isNotEmpty(positionState))
        {
            result.put("positionState", positionState);
        }

        if (StringUtils.isNotEmpty(controllerState))
        {
            result.put("controllerState", controllerState);
        }

        if (StringUtils.isNotEmpty(interestState))
        {
            result.put("interestState", interestState);
        }

        if (StringUtils.isNotEmpty(totalType))
        {
            result.put("totalType", totalType);
        }
        // Before 2025 this method uses paid_capital, where the other methods use personal_capital.
        if (Integer.parseInt(synthesisQueryDTO.getYear()) >= 2025) {
            result.put("businessCapitalColumn", "received_capital");
        } else {
            result.put("businessCapitalColumn", "paid_capital");
        }

        return result;
    }

    /**
     * Builds its map directly instead of through paramToMapDefault, so no advanced filter keys are
     * added; type and nature go in only when non-empty.
     */
    public static Map<String, Object> paramToMapHouse(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String type, String nature)
    {
        Map<String, Object> result = Maps.newHashMap();

        if (StringUtils.isNotEmpty(synthesisQueryDTO.getUserId()))
        {
            result.put("userId", synthesisQueryDTO.getUserId());
        }
        if (StringUtils.isNotEmpty(groupBy))
        {
            result.put("groupBy", groupBy);
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getYear()))
        {
            result.put("year", synthesisQueryDTO.getYear());
        }
        if (StringUtils.isNotEmpty(type))
        {
            result.put("type", type);
        }
        if (StringUtils.isNotEmpty(nature))
        {
            result.put("nature", nature);
        }
        return result;
    }


    /**
     * Works like paramToMapHouse with source and out added; out is kept whenever it is non-null,
     * including 0, and source stays a plain string.
     */
    public static Map<String, Object> paramToMapHouseZX(SynthesisQueryDTO synthesisQueryDTO, String groupBy, String type, String source, String nature, Integer out)
    {
        Map<String, Object> result = Maps.newHashMap();

        if (StringUtils.isNotEmpty(synthesisQueryDTO.getUserId()))
        {
            result.put("userId", synthesisQueryDTO.getUserId());
        }
        if (StringUtils.isNotEmpty(groupBy))
        {
            result.put("groupBy", groupBy);
        }
        if (StringUtils.isNotEmpty(synthesisQueryDTO.getYear()))
        {
            result.put("year", synthesisQueryDTO.getYear());
        }
        if (StringUtils.isNotEmpty(type))
        {
            result.put("type", type);
        }
        if (StringUtils.isNotEmpty(source))
        {
            result.put("source", source);
        }
        if (StringUtils.isNotEmpty(nature))
        {
            result.put("nature", nature);
        }
        if (out != null) {
            result.put("out", out);
        }

        return result;
    }

}
