/*
 * Declares how the relation records of a check are built and updated: one method appends entries
 * taken from a given table, and three refresh the stock, fund and insurance relations by key.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckRelationDTO;

import java.util.List;
import java.util.Map;

public interface CheckRelationService {
    void appendRelation(List<CheckRelationDTO> checkRelations, String key, String name, String branchId, String table, String tableName);

    void updateStockRelation(List<CheckRelationDTO> source, String key);

    void updateFundRelation(List<CheckRelationDTO> source, String key);

    void updateInsuranceRelation(List<CheckRelationDTO> source, String key);

    /**
     * Returns named boolean flags for one person within a batch and check, scoped by branch id.
     */
    Map<String, Boolean> calculateEightBold(String batchId, String checkId, String name, String branch_id);
}
