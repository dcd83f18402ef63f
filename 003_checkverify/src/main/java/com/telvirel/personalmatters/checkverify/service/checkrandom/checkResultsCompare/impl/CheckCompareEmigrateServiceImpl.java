/*
 * Produces one comparison outcome for a name-list entry from two lookups. compare reuses the
 * stored content, result and remark when the run is neither a repeat nor a first one. Otherwise it
 * queries getSearchData5ForGQ and, when checkCompareHyService.hasMz is true, a second list that
 * HyUtils cleans. A hit in either list gives one constant pair, and no hit gives a pair chosen by
 * BranchCache.isZZBVersion(). CheckCompareHandler supplies the query parameters and builds the
 * returned dto.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbMzDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbSignDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareEmigrateService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHyService;
import com.telvirel.personalmatters.checkverify.util.HyUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckCompareEmigrateServiceImpl implements CheckCompareEmigrateService{

    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Autowired
    private CheckCompareHyService checkCompareHyService;

    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again, List<String> idList) {

        boolean againFlag = CheckCompareHandler.isAgain(again);
        // A null or blank stored result marks a first run.
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getEmigrateResult());

        // The stored outcome is returned unchanged; this is the only case in which the dto's
        // returnFlag is true.
        if(!againFlag && !firstFlag){
            return CheckCompareHandler.processedCompareResult(checkCompareResult.getEmigrateContent(), checkCompareResult.getEmigrateResult(), checkCompareResult.getEmigrateRemark(), againFlag, firstFlag);
        }

        // commonParam picks the random or key tables from type, and idList is added for the mapper
        // query.
        Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
        map.put("idList", idList);
        List<CheckFbSignDto> listGQ = checkCompareMapper.getSearchData5ForGQ(map);
        List<CheckFbMzDto> searchDataList2 = new ArrayList<>();
        if(checkCompareHyService.hasMz(id, basicId, type)){
            map.put("basicId", basicId);
            List<CheckFbMzDto> searchDataList = checkCompareMapper.getSearchDataHY(map);
            // sort's return value is not used, while each filter's result is reassigned, so the
            // steps apply in the order shown.
            searchDataList2 = HyUtils.filterSupply(searchDataList);
            HyUtils.sort(searchDataList2); // 排序处理
            searchDataList2 = HyUtils.filterNotMe(searchDataList2);
            searchDataList2 = HyUtils.filterCN(searchDataList2);
            searchDataList2 = HyUtils.filterMe(searchDataList2);
        }

        String content;
        String success;
        // A single row in either list is enough for the first constant pair; the branch setting
        // decides only when both lists are empty.
        if(listGQ.size() > 0 || searchDataList2.size() > 0){
            content = CommonConstants.RENGONG_TEXT;
            success = CommonConstants.BASIC_SAME;
        } else {
            if(BranchCache.isZZBVersion()) {
                content = CommonConstants.BASIC_SAME_TEXT;
                success = CommonConstants.BASIC_SAME;
            } else {
                content = CommonConstants.ALL_SAME_TEXT;
                success = CommonConstants.ALL_SAME;
            }
        }
        // Only the pojo's CompareResult field is written, and only on a first run; content and
        // success reach the caller through the dto, with an empty remark.
        if(firstFlag){
            checkCompareResult.setEmigrateCompareResult(content);
        }
        return CheckCompareHandler.processedCompareResult(content, success, "", againFlag, firstFlag);
    }
}
