/*
 * Works out the emigrate comparison result for one person by checking marriage registration
 * records against the relatives the person reported. When a recheck is requested or no result is
 * stored yet, it loads the search records and the report date, filters them through HyUtils, keeps
 * those registered before the report date, drops any relative whose name and nationality match a
 * reported entry, and turns the rest into sentences. The outcome is written into the passed
 * CheckCompareResultPojo and also returned as a CheckCompareDto. Otherwise the stored content,
 * result and remark are returned untouched.
 */
package com.telvirel.personalmatters.checkverify.service.zzb.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbMzDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport5Dto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHyService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.zzb.checkresultcompare.CheckCompareEmigrateForZZBService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.HyUtils;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckCompareEmigrateForZZBServiceImpl implements CheckCompareEmigrateForZZBService
{

    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Autowired
    private CheckCompareHyService checkCompareHyService;

    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type,
            String again)
    {
        // firstFlag depends on the stored emigrateResult, so it has to be read before that field
        // is overwritten further down.
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getEmigrateResult());
        if (againFlag || firstFlag)
        {
            List<String> result = new ArrayList<String>();
            // Without such records the result list stays empty and the person falls through to the
            // basic-same outcome.
            if (checkCompareHyService.hasMz(id, basicId, type))
            {

                Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
                List<CheckFbMzDto> searchDataList = checkCompareMapper.getSearchDataHY(map);
                Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
                CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);
                // The name-list row must exist, since its report date is the cutoff below; a
                // missing row fails with NullPointerException here.
                Date reportDate = yearAndReportDate.getReportDate();
                List<CheckFbMzDto> searchDataList2 = HyUtils.filterSupply(searchDataList); // 过滤某人的补登
                HyUtils.sort(searchDataList2);
                searchDataList2 = HyUtils.filterNotMe(searchDataList2);
                searchDataList2 = HyUtils.filterCN(searchDataList2); // 删除cn的信息
                searchDataList2 = HyUtils.filterMe(searchDataList2);
                if (searchDataList2.size() > 0)
                {
                    List<CheckFbMzDto> compare2 = new ArrayList<>();
                    List<CheckFbMzDto> compare1 = new ArrayList<>();

                    for (CheckFbMzDto dto : searchDataList2)
                    {
                        // Only records whose registration date parses as yyyy-MM-dd and for which
                        // DateUtils.daysBetween(registerDate, reportDate) is positive are
                        // compared; unparseable dates are skipped rather than failing.
                        Date workDate = DateUtils.parse(dto.getRegisterDate(), "yyyy-MM-dd");
                        if (workDate != null && DateUtils.daysBetween(workDate, reportDate) > 0)
                        {
                            compare1.add(dto);
                        }
                    }

                    if (compare1.size() > 0)
                    {
                        // Reported entries become relation|name|region keys so a record can be
                        // matched by target|name|nationality; the match is on exact text, so any
                        // spelling difference counts as unreported.
                        List<CheckCompareReport5Dto> list = checkCompareMapper.getCheckCompareReport5ByBasicId(basicId);
                        Set<String> set = new HashSet<>();
                        for (CheckCompareReport5Dto dto : list)
                        {
                            set.add(dto.getRelation() + "|" + dto.getName() + "|" + dto.getRegion());
                        }

                        Map<String, List<String>> map0 = new HashMap<>();
                        Map<String, CheckFbMzDto> map1 = new HashMap<>();

                        // Groups records per relative (target|name), listing each distinct
                        // nationality once; map1 keeps the last record seen for each relative and
                        // nationality, so duplicates collapse into one sentence.
                        for (CheckFbMzDto dto : compare1)
                        {
                            String k = dto.getTarget() + "|" + dto.getName();
                            if (!map0.containsKey(k))
                            {
                                map0.put(k, new ArrayList<>());
                            }
                            if (!map0.get(k).contains(dto.getNationality()))
                            {
                                map0.get(k).add(dto.getNationality());
                            }

                            map1.put(k + "|" + dto.getNationality(), dto);
                        }

                        // A relative is dropped as soon as any one of their nationalities matches
                        // a reported entry; otherwise one record per nationality goes to compare2.
                        // Example: relative A with nationalities US and CA and a reported entry
                        // for A with region CA yields nothing for A.
                        for (Map.Entry<String, List<String>> entry : map0.entrySet())
                        {
                            boolean ok = false;
                            for (String n : entry.getValue())
                            {
                                String k = entry.getKey() + "|" + n;
                                if (set.contains(k))
                                {
                                    ok = true;
                                    break;
                                }
                            }

                            if (!ok)
                            {
                                for (String n : entry.getValue())
                                {
                                    String k = entry.getKey() + "|" + n;
                                    CheckFbMzDto mzDto = map1.get(k);
                                    compare2.add(mzDto);
                                }
                            }
                        }

                    }

                    for (CheckFbMzDto dto : compare2)
                    {
                        // A revoked marriage gets its own sentence and skips the nationality
                        // wording.
                        if ("撤销婚姻".equals(dto.getMaritalStatus()))
                        {
                            String text = "查询到" + CheckVerifyUtils.getRelationForMz(dto.getTarget()) + dto.getName()
                                    + "的婚姻登记已被撤销";
                            result.add(text);
                        }
                        else
                        {
                            // type1 describes the other party: the nationality plus 人 for
                            // foreigners, the nationality plus 华侨 for overseas Chinese, otherwise
                            // the raw id type.
                            String type1 = "";
                            if ("外国人".equals(dto.getIdType()))
                            {
                                type1 = dto.getNationality() + "人";
                            }
                            else if ("华侨".equals(dto.getIdType()))
                            {
                                type1 = dto.getNationality() + "华侨";
                            }
                            else
                            {
                                type1 = dto.getIdType();
                            }

                            String yyyyM = DateUtils.format(dto.getRegisterDate(), "yyyy年M月");
                            String text = CheckVerifyUtils.getRelationForMz(dto.getTarget()) + dto.getName() + yyyyM
                                    + "办理婚姻登记时为" + type1;
                            result.add(text);
                        }
                    }
                }
            }

            if (result.size() > 0)
            {
                StringBuffer content = new StringBuffer();
                for (String res : result)
                {
                    content.append(res).append("；");
                }
                // result is non-empty here, so the buffer ends with a full-width semicolon;
                // dropping that last character and adding 。 turns "a；b；" into "a；b。".
                String contentStr = content.substring(0, content.length() - 1) + "。";

                checkCompareResult.setEmigrateContent(contentStr);
                String success = CommonConstants.DIFFERENT;
                checkCompareResult.setEmigrateResult(success);
                // emigrateCompareResult keeps the first-run text only; rechecks update content and
                // result but leave it as it was.
                if (firstFlag)
                {
                    checkCompareResult.setEmigrateCompareResult(contentStr);
                }

                return CheckCompareHandler.processedCompareResult(contentStr, success, "", againFlag, firstFlag);
            }
            else
            {
                String success = CommonConstants.BASIC_SAME;
                String content = CommonConstants.BASIC_SAME_TEXT;
                checkCompareResult.setEmigrateContent(content);
                checkCompareResult.setEmigrateResult(success);

                if (firstFlag)
                {
                    checkCompareResult.setEmigrateCompareResult(content);
                }

                return CheckCompareHandler.processedCompareResult(content, success, "", againFlag, firstFlag);
            }
        }
        // Neither a recheck nor a first run: returns the stored values unchanged, including the
        // remark, without querying anything.
        return CheckCompareHandler.processedCompareResult(checkCompareResult.getEmigrateContent(),
                checkCompareResult.getEmigrateResult(), checkCompareResult.getEmigrateRemark(), againFlag, firstFlag);
    }
}
