/*
 * Decides one comparison outcome for a name-list entry from a single lookup. compare returns the
 * stored content, result and remark unchanged unless the run is a repeat or the stored result is
 * blank. Otherwise it queries getSearchData5ForHF with the common parameters plus idList. A
 * non-empty list gives one constant pair, and an empty one gives a pair chosen by
 * BranchCache.isZZBVersion().
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareUnemigrateService;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckCompareUnemigrateServiceImpl implements CheckCompareUnemigrateService {

    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again, List<String> idList) {

        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getUnemigrateResult());

        // When the run is neither a repeat nor a first one, the stored outcome is passed back with
        // returnFlag true and nothing is queried.
        if(!againFlag && !firstFlag){
            return CheckCompareHandler.processedCompareResult(checkCompareResult.getUnemigrateContent(), checkCompareResult.getUnemigrateResult(), checkCompareResult.getUnemigrateRemark(), againFlag, firstFlag);
        }

        Map<String, Object> map = CheckCompareHandler.commonParam(id, basicId, type);
        map.put("idList", idList);
        List<CheckFbRecertificationDto> listHF = checkCompareMapper.getSearchData5ForHF(map);

        String content;
        String success;
        // Any row at all selects the first pair; the rows' contents are not inspected.
        if(listHF.size() > 0){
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
        // Content and result are written to the pojo on every computed run, repeat runs included,
        // while CompareResult is set only on a first run.
        checkCompareResult.setUnemigrateContent(content);
        checkCompareResult.setUnemigrateResult(success);

        if(firstFlag){
            checkCompareResult.setUnemigrateCompareResult(content);
        }

        return CheckCompareHandler.processedCompareResult(content, success, "", againFlag, firstFlag);
    }
}
