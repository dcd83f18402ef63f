/*
 * Declares the operations on random-check schemes: create, read, update and delete, paired count
 * and list queries over parameter maps, serial-number handling within a batch, and extraction of
 * people into a scheme. The map keys expected by each query are set by the implementation, not by
 * this interface.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan;

import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.feedback.dto.CheckRandomFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomDataDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.ComboRandomData;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;

import java.util.List;
import java.util.Map;

public interface CheckRandomSchemeService {
    int insert(CheckRandomSchemePojo scheme);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> param);

    int update(CheckRandomSchemePojo scheme);

    CheckRandomSchemePojo getById(String id);

    Map<String, Object> getCheckInfo(String batchId);

    CheckRandomSchemeDto getSchemeInfoLast(Map<String, Object> param);

    int getCount(Map<String, Object> param);

    List<CheckRandomSchemeListDto> getList(Map<String, Object> param);

    void editCheckScheme(CheckRandomSchemePojo checkRandomSchemePojo, Map<String, Object> checkRandomScheme, String batchId, String userId);

    int getCheckSchemeCount(Map<String, Object> param);

    List<CheckRandomSchemePojo> getCheckSchemeList(Map<String, Object> map);

    /**
     * Declares a general checked Exception, unlike the plain getCheckSchemeList, so callers
     * comparing schemes must handle it.
     */
    List<CheckRandomSchemePojo> getCheckSchemeListForCompare(Map<String, Object> map) throws Exception;

    /**
     * The int argument is an unnamed number applied to the scheme's serial position. Its meaning
     * and allowed range come from the implementation.
     */
    void changeSerialNum(String schemeId, int i, String batchId, String mainName);

    /**
     * The page bounds are passed as strings, so any parsing of them, and any handling of blank
     * values, is left to the implementation.
     */
    void extractAll(String id, String schemeId, boolean ird, String batchId, String userId, String checkType, String selectedItem, String startPage, String endPage);

    /**
     * Works on a single extraction identified by token and id. The isTest flag lets callers
     * request a trial run whose effect the implementation decides.
     */
    void extractOne(String token, String id, boolean isTest, String userName, String operator, String witness, String checkAddr, String unitId);

    /**
     * Declares a checked Exception, so the feedback lookup by scheme id must be wrapped by its
     * callers.
     */
    CheckRandomFeedbackDto getCheckSchemeDtoById(String schemeId) throws Exception;

    List<ComboRandomData> getSchemeComboData(String schemeId);

    List<String> getIdListOfBatch(String batchId);

    int getRandomCompareCount(Map<String, Object> map1);

    List<CheckRandomSchemePojo> selectCheckSchemList(String batchId);

    List<CheckSchemeListDto> getSerialNumList(String batchId);

    /**
     * This and getCheckSchemeMaxSerialNumR look up the scheme holding the largest serial number,
     * with the R variant likely paired with the routine list above.
     */
    CheckRandomSchemePojo getCheckSchemeMaxSerialNum(String id);

    List<CheckRandomSchemePojo> getCheckSchemeRoutineList(Map<String, Object> param);

    CheckRandomSchemePojo getCheckSchemeMaxSerialNumR(String id);

    List<CheckSchemeDto> getCheckSchemeByBatchId(String id);

    Map<String, Object> synchronousCheckData(String schemeId);

    List<CheckRandomDataDto> checkDataIntegrity(Map<String, Object> map);

    void addCheckScheme(CheckRandomSchemePojo checkRandomSchemePojo, List<String> basicinfoNameList, String selectedItem);

    List<CheckRandomSchemePojo> getAllCheckScheme(String id);

    /**
     * Takes the same leading arguments as extractAll but has no selected item or page range.
     */
    void extractFullCover(String id, String schemeId, boolean ird, String batchId, String userId, String checkType);

    int getCheckSchemeCountForCompare(Map<String, Object> map);
}
