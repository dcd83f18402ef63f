/*
 * Runs the automatic comparison for a set of name-list entries. autoCompare uses the id lists it
 * is given; when both lists are empty, it fills them from the batch instead. For each id it first
 * calls handleCompareResult to bring the result table down to a single row, then reads the
 * contrast flag. Entries whose flag is "0" go through the whole chain of CheckCompareService
 * comparisons on one shared result object, then through saving and flag updating. A type of "0"
 * selects the random tables, and any other value selects the key tables.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckAutoCompareService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckAutoCompareServiceImpl implements CheckAutoCompareService{

    @Autowired
    private CheckCompareMapper checkCompareMapper;

    /**
     * 处理对比结果
     * @param param
     */
    private void handleCompareResult(Map<String, Object> param) {
        // Returns the ids of existing result rows for param's id, from the table named by
        // tbl_result; an empty list means no row exists yet.
        List<String> list = checkCompareMapper.getCompareResultIdList(param);
        if (list.isEmpty()) {
            // With no row yet, one is inserted with a new GUID and keyed by the name-list id, so
            // later lookups for this id find a record.
            CheckCompareResultPojo checkCompareResult = new CheckCompareResultPojo();
            checkCompareResult.setId(GuidUtil.get());
            checkCompareResult.setCheckNameId(param.get("id").toString());
            checkCompareResult.setTbl(param.get("tbl_result").toString());
            checkCompareMapper.insertCheckCompareResult(checkCompareResult);
        } else if (list.size() > 1) {
            // Duplicates keep the first id returned and delete the rest one by one, reusing one
            // map whose id entry is overwritten on each pass; e.g. ids [a, b, c] delete b, then c.
            Map<String, Object> delMap = new HashMap<>();
            delMap.put("tbl_result", param.get("tbl_result"));
            for (int i = 1; i < list.size(); i++) {
                delMap.put("id", list.get(i));
                checkCompareMapper.deleteCompareResultById(delMap);
            }
        }
    }

    @Override
    public void autoCompare(List<String> idList, List<String> idBasicIds, String type, String batchId) {
        // Both services are looked up through BranchServiceManagerUtil on each call rather than
        // injected.
        CheckAuditProcessService checkAuditProcessService = BranchServiceManagerUtil.getCheckAuditProcessService();
        CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();

        // The whole batch is compared only when both lists are empty; the batch's ids and basic
        // ids are appended to the caller's own lists in matching order, so the lists passed in
        // must be mutable.
        if (idList.size() == 0 && idBasicIds.size() == 0) {
            // 比对当批次的所有数据
            List<CheckRandomNameDto> checkRandomNameList = checkAuditProcessService.getCheckNameListByBatchId(type, batchId);
            if (!checkRandomNameList.isEmpty()) {
                for (CheckRandomNameDto checkRandomNameDto : checkRandomNameList) {
                    idList.add(checkRandomNameDto.getId());
                    idBasicIds.add(checkRandomNameDto.getBasicId());
                }
            }
        }

        // idBasicIds is read at the same index i, so it must hold each idList entry's basic id at
        // the same position.
        for(int i = 0; i < idList.size(); i++){
            String id = idList.get(i);

            Map<String, Object> param = new HashMap<>();
            param.put("id", id);

            // Type "0" uses the random tables; any other value, null included, uses the key
            // tables.
            if ("0".equals(type)) {
                param.put("tableName", "t_check_name_list");
                param.put("tbl_result", "t_check_compare_result");
            } else {
                param.put("tableName", "t_check_name_list_key");
                param.put("tbl_result", "t_check_compare_result_key");
            }

            // Runs before the contrast check, so the result row has been created or its duplicates
            // trimmed before getCheckCompareResult is called.
            this.handleCompareResult(param);

            String isContrast = checkAuditProcessService.getIsContrastById(param);

            // Only entries whose contrast flag is "0" are compared; any other value, or null,
            // skips the id.
            if ("0".equals(isContrast)) {
                String basicId = idBasicIds.get(i);
                // 首次对比
                String again = "0";

                // again is "0", so CheckCompareHandler.isAgain is false for every comparison; each
                // compare call receives the same result object, in this fixed order.
                CheckCompareResultPojo checkCompareResult = checkCompareService.getCheckCompareResult(id, type);
                checkCompareService.compareHY(checkCompareResult, id, basicId, type, again);
                checkCompareService.compare1(checkCompareResult, id, basicId, type, again);
                checkCompareService.compare2(checkCompareResult, id, basicId, type, again);
                checkCompareService.compare3(checkCompareResult, id, basicId, type, again);
                checkCompareService.compare4(checkCompareResult, id, basicId, type, again);
                checkCompareService.compare5(checkCompareResult, id, basicId, type, again);
                checkCompareService.compare6(checkCompareResult, id, basicId, type, again);
                checkCompareService.compare7(checkCompareResult, id, basicId, type, again);
                checkCompareService.compare8(checkCompareResult, id, basicId, type, again);
                String reportDate = checkCompareService.getReportDate(basicId);
                // The report date is parsed as an integer and checked against a fixed threshold:
                // null or a smaller value goes to compare9, anything else to compare9New, and both
                // receive the date.
                if(reportDate != null && Integer.parseInt(reportDate) >= 20220101){
                    checkCompareService.compare9New(checkCompareResult, id, basicId, type, again, reportDate);
                } else {
                    checkCompareService.compare9(checkCompareResult, id, basicId, type, again, reportDate);
                }
                // Saving and the flag update run only after compareHY and all nine numbered
                // comparisons, on the result object those comparisons shared.
                checkCompareService.saveContrast(checkCompareResult, basicId, type);
                checkCompareService.updateIsContrast(checkCompareResult, basicId, type);
            }
        }
    }
}
