/*
 * Handles HTTP requests that undo one imported query-result feedback package, chosen by the code
 * string num, so the package can be imported again. For a scheme (delCompare) or an ordinary batch
 * (delSJCompare), it does several things. It blanks the package's date field on the feedback
 * record and blanks the matching result, content and remark fields of each person's comparison
 * row. It sets the feedback type back to not imported and deletes the imported rows through the
 * mapper or a per-package service. It may also reset each person's contrast flag and total result.
 * delCheckCompare picks one of these paths for an entrust of the user's own unit; for any other
 * entrust it clears the distributed feedback record through updateLowerFeedback and deletes stored
 * Excel files through delLowerExcelFile. Each method maps num to field names and file prefixes in
 * its own if-else chain, and code 7 becomes 19 when a version is recorded.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.contrast;

import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.mapper.CheckImportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckFeedback;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFeedbackService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameListService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbKjService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbLsService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbMzService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSbService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSgService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSwService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSxService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbZcService;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.CheckverifyCommonUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds no state beyond the injected services, so concurrent requests share only what those
 * services and the database hold.
 */
@RestController
@RequestMapping(value = "/API/contrast")
public class ContrastController {

    /**
     * Runs the raw feedback, delete and update statements: the per-person forms for delSJCompare
     * and the …Batch forms for delCompare.
     */
    @Autowired
    private CheckImportMapper checkImportMapper;

    @Autowired
    private CheckNameListService checkNameListService;

    /**
     * Same service type as the field above; this is the reference the methods actually call, for
     * getPersonList and for resetting the isContrast flag.
     */
    @Autowired
    private CheckNameListService checkNameServiceImpl;

    /**
     * Lists the persons of a scheme for delCompare, queried with the map that carries fid and
     * type.
     */
    @Autowired
    private CheckNameLiskeyService checkNameKeyServiceImpl;

    @Autowired
    private CheckFeedbackService checkFeedbackService;

    /**
     * Blanks comparison fields, per person or in batch, and resets the total result and content of
     * a person's row.
     */
    @Autowired
    private CheckCompareResultService checkCompareResultService;

    @Autowired
    private CheckEntrustService checkEntrustService;

    /**
     * Supplies a scheme's version, which can turn code 7 into 19, and a scheme id from its number.
     */
    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;

    /**
     * Used only by delSJCompare, to tell whether the given id is a random scheme whose own batch
     * must be read.
     */
    @Autowired
    private CheckSchemeService checkSchemeService;

    /**
     * Supplies a batch's version and a batch id from its number.
     */
    @Autowired
    private CheckBatchService checkBatchService;
    /**
     * From here on, each service removes the rows of one package kind through deleteByParam;
     * delCompare passes the ids under fidList, delSJCompare passes one fid per call.
     */
    @Autowired
    private CheckFbKjService checkFbKjService;

    @Autowired
    private CheckFbZcService checkFbZcService;
    @Autowired
    private CheckFbLsService checkFbLsService;
    @Autowired
    private CheckFbSwService checkFbSwService;
    @Autowired
    private CheckFbSgService checkFbSgService;
    /**
     * Declared with the CheckFbSbService type; called for codes 15 and 16, the two codes that
     * clear sbDate.
     */
    @Autowired
    private CheckFbSbService checkFbSdService;
    @Autowired
    private CheckFbSxService checkFbSxService;
    /**
     * Only delSJCompare calls this, for code 18; delCompare handles code 18 through the mapper.
     */
    @Autowired
    private CheckFbMzService checkFbMzService;

    /**
     * Removes one package from the scheme whose id is given. The feedback record is keyed by that
     * id with type 1. The per-person comparison updates and deletes are collected in the loop and
     * sent in batches, while the contrast and total-result reset is issued row by row inside the
     * loop.
     */
    @RequestMapping(value = "/delCompare")
    @ResponseBody
    @Loginfo(operKind = "3",operType = "2")
    public ReturnMsg delCompare(String id, String num) {
        // A non-blank scheme version turns code 7 into 19, so passport and record data are cleared
        // together. For example, num 7 with a version set clears passportDate and recordDate,
        // blanks the abroad, exit, passport and exit-card fields, and deletes record, passport and
        // both Ym tables.
        if ("7".equals(num)) {
            String version = checkSchemeKeyService.getById(id).getVersion();
            if (StringUtils.isNotBlank(version)) {
                num = "19";
            }
        }
        //1、清空反馈日期
        Map<String, Object> hash = new HashMap<>();
        // Type 1 identifies the feedback record of this scheme path; delSJCompare uses 0, and
        // updateLowerFeedback uses 2 or 3 for the same fid column.
        hash.put("fid", id);
        hash.put("type", "1");
        // Only the chosen package's date is put, as an empty string; an unknown num leaves just
        // fid and type, so updateFeedback receives no date field.
        if ("0".equals(num)) {
            hash.put("houseDate", "");
        } else if ("1".equals(num)) {
            hash.put("recordDate", "");
        } else if ("2".equals(num)) {
            hash.put("signDate", "");
        } else if ("3".equals(num)) {
            hash.put("shareholderDate", "");
        } else if ("4".equals(num)) {
            hash.put("stockDate", "");
        } else if ("5".equals(num)) {
            hash.put("manageDate", "");
        } else if ("6".equals(num)) {
            hash.put("legalPersonDate", "");
        } else if ("7".equals(num)) {
            hash.put("passportDate", "");
        } else if ("8".equals(num)) {
            hash.put("problemDate", "");
        } else if ("9".equals(num)) {
            hash.put("recertificationDate", "");
        } else if ("10".equals(num)) {
            hash.put("insuranceDate", "");
        } else if ("11".equals(num)) {
            hash.put("kjDate", "");
        } else if ("12".equals(num)) {
            hash.put("zcDate", "");
        } else if ("13".equals(num)) {
            hash.put("lsDate", "");
        } else if ("14".equals(num)) {
            hash.put("swDate", "");
        } else if ("15".equals(num)) {
            // Code 15 spans two packages, so both dates are cleared, while code 16 clears only the
            // second one.
            hash.put("sgDate", "");
            hash.put("sbDate", "");
        } else if ("16".equals(num)) {
            hash.put("sbDate", "");
        } else if ("17".equals(num)) {
            hash.put("sxDate", "");
        } else if ("18".equals(num)) {
            hash.put("mzDate", "");
        }else if("19".equals(num)){
            hash.put("passportDate", "");
            hash.put("recordDate", "");
        }
        // Dates are cleared before the comparison and delete steps, so they stay cleared even if a
        // later call throws.
        checkFeedbackService.updateFeedback(hash);
        //2、更新比对结果
        Map<String, Object> map = new HashMap<>();
        map.put("fid", id);
        // Result fields are grouped by comparison item, not by package. Codes 3, 5, 6, 11 to 15
        // and 17 all blank the business group, 2 and 9 share the emigrate group, 4 and 10 share
        // the invest group, and codes 8 and 16 put no result field.
        if ("0".equals(num)) {
            map.put("houseResult", "");
            map.put("houseContent", "");
            map.put("houseRemark", "");
        } else if ("1".equals(num)) {
            map.put("abroadResult", "");
            map.put("abroadContent", "");
            map.put("exitResult", "");
            map.put("exitContent", "");
            map.put("abroadRemark", "");
            map.put("exitRemark", "");
        } else if ("2".equals(num) || "9".equals(num)) {
            map.put("emigrateResult", "");
            map.put("emigrateContent", "");
            map.put("unemigrateResult", "");
            map.put("unemigrateContent", "");
            map.put("emigrateRemark", "");
            map.put("unemigrateRemark", "");
        } else if ("3".equals(num) || "5".equals(num) || "6".equals(num) || "11".equals(num)
                || "12".equals(num) || "13".equals(num) || "14".equals(num) || "15".equals(num)
                || "17".equals(num)) {
            map.put("businessResult", "");
            map.put("businessContent", "");
            map.put("businessRemark", "");
        } else if ("4".equals(num) || "10".equals(num)) {
            map.put("investResult", "");
            map.put("investContent", "");
            map.put("investRemark", "");
        }else if("7".equals(num)){
            map.put("passportResult","");
            map.put("passportContent","");
            map.put("exitCardResult","");
            map.put("exitCardContent","");
            map.put("passportRemark","");
            map.put("exitCardRemark","");
        }else if("18".equals(num)){
            map.put("hyCompareResult","");
            map.put("hyResult","");
            map.put("hyContent","");
            map.put("hyRemark","");
        }else if("19".equals(num)){
            map.put("abroadResult", "");
            map.put("abroadContent", "");
            map.put("exitResult", "");
            map.put("exitContent", "");
            map.put("abroadRemark", "");
            map.put("exitRemark", "");
            map.put("passportResult","");
            map.put("passportContent","");
            map.put("exitCardResult","");
            map.put("exitCardContent","");
            map.put("passportRemark","");
            map.put("exitCardRemark","");
        }
        // Put after the chain so that every per-person copy made in the loop carries type 1 as
        // well.
        map.put("type", "1");
        //更新反馈为未导入
        checkFeedbackService.updateFeedBackType(id, "1");
        //获取反馈状态
        CheckFeedback checkFeedback = checkImportMapper.getCheckFeedback(map);
        // Blank filters for the person query; they also end up in every per-person copy.
        map.put("relationNum", "");
        map.put("isSystem", "");
        map.put("autoCompare", "");
        List<CheckNameKeyDto> list = checkNameKeyServiceImpl.getpersonList(map);
        List<Map<String, Object>> mapList = new ArrayList<>();
        List<Map<String, Object>> compareMapList = new ArrayList<>();
        List<String> delList = new ArrayList<>();
        // One pass builds three views of the persons: their ids for the package services, one copy
        // of map per person for the mapper batches, and the subset of copies whose comparison row
        // must be blanked.
        for (CheckNameKeyDto ch : list) {
            delList.add(ch.getId());
            // A fresh copy is made for each person so that setting fid does not change the other
            // entries; putting the shared map in the list would leave every entry with the last
            // person's id.
            Map map2 = new HashMap<>();
            map2.putAll(map);
            map2.put("fid", ch.getId());
            // Only rows with target 01 get their comparison fields blanked. Codes 8 and 16 are
            // skipped because the chain above gives them no result fields to clear.
            if ("01".equals(ch.getTarget())) {
                if (!"8".equals(num) && !"16".equals(num)){
                    compareMapList.add(map2);
                }
            }
            mapList.add(map2);
            // The status was read once before the loop, so this test gives the same answer for
            // every person.
            if (checkFeedback == null || "0".equals(checkFeedback.getFeedback())) {
                Map<String, Object> condition = new HashMap<>();
                // tbl selects the table for the shared update; this path uses the _key tables,
                // delSJCompare the plain ones.
                condition.put("tbl", "t_check_name_list_key");
                condition.put("isContrast", "0");
                condition.put("id", ch.getId());
                checkNameServiceImpl.updateIsContrast(condition);
                condition.clear();
                condition.put("tbl", "t_check_compare_result_key");
                condition.put("totalResult", "");
                condition.put("totalContent", "");
                condition.put("checkNameId", ch.getId());
                checkCompareResultService.updateTotalResult(condition);
            }
        }
        // Skipped on an empty list so that no empty batch is sent.
        if (!compareMapList.isEmpty()) {
            checkCompareResultService.updateCompareResultKeyBatch(compareMapList);
        }
        // The package services take the person ids under fidList instead of the mapList entries.
        Map<String, Object> delMap = Maps.newHashMap();
        delMap.put("fidList", delList);
        // With no persons nothing is deleted here, but the feedback dates and type above have
        // already been reset.
        if (!mapList.isEmpty()){
            //3、删除相关数据包
            if ("0".equals(num)) {
                // Each code deletes its imported rows by person. Some codes also run update
                // statements on related tables; every business code runs the same four business
                // updates.
                checkImportMapper.delHouseByFidBatch(mapList);
                checkImportMapper.updateCheckHouseBatch(mapList);
            } else if ("1".equals(num)) {
                //户籍数据
                checkImportMapper.delRecordByFidBatch(mapList);
            } else if ("2".equals(num)) {
                checkImportMapper.delSignByFidBatch(mapList);
            } else if ("3".equals(num)) {
                checkImportMapper.delShareholderByFidBatch(mapList);
                checkImportMapper.updateCheckBusinessBatch(mapList);
                checkImportMapper.updateCheckAgencyBusinessBatch(mapList);
                checkImportMapper.updateCheckStockBusinessBatch(mapList);
                checkImportMapper.updateCheckFkBusiness(mapList);
            } else if ("4".equals(num)) {
                checkImportMapper.delStockByFidBatch(mapList);
                checkImportMapper.updateCheckStockBatch(mapList);
                checkImportMapper.updateCheckFundBatch(mapList);
            } else if ("5".equals(num)) {
                checkImportMapper.delManageByFidBatch(mapList);
                checkImportMapper.updateCheckBusinessBatch(mapList);
                checkImportMapper.updateCheckAgencyBusinessBatch(mapList);
                checkImportMapper.updateCheckStockBusinessBatch(mapList);
                checkImportMapper.updateCheckFkBusiness(mapList);
            } else if ("6".equals(num)) {
                checkImportMapper.delLegalPersonByFidBatch(mapList);
                checkImportMapper.updateCheckBusinessBatch(mapList);
                checkImportMapper.updateCheckAgencyBusinessBatch(mapList);
                checkImportMapper.updateCheckStockBusinessBatch(mapList);
                checkImportMapper.updateCheckFkBusiness(mapList);
            } else if ("7".equals(num)) {
                checkImportMapper.delPassportByFidBatch(mapList);
            } else if ("8".equals(num)) {
                checkImportMapper.delProblemByFidBatch(mapList);
            } else if ("9".equals(num)) {
                checkImportMapper.delRecertificationByFidBatch(mapList);
            } else if ("10".equals(num)) {
                checkImportMapper.delInsuranceByFidBatch(mapList);
                checkImportMapper.updateCheckInsuranceBatch(mapList);
            } else if ("11".equals(num)) {
                // From code 11 on, the rows are removed by the package's own service using the id
                // list.
                checkFbKjService.deleteByParam(delMap);
                checkImportMapper.updateCheckBusinessBatch(mapList);
                checkImportMapper.updateCheckAgencyBusinessBatch(mapList);
                checkImportMapper.updateCheckStockBusinessBatch(mapList);
                checkImportMapper.updateCheckFkBusiness(mapList);
            } else if ("12".equals(num)) {
                checkFbZcService.deleteByParam(delMap);
                checkImportMapper.updateCheckBusinessBatch(mapList);
                checkImportMapper.updateCheckAgencyBusinessBatch(mapList);
                checkImportMapper.updateCheckStockBusinessBatch(mapList);
                checkImportMapper.updateCheckFkBusiness(mapList);
            } else if ("13".equals(num)) {
                checkFbLsService.deleteByParam(delMap);
                checkImportMapper.updateCheckBusinessBatch(mapList);
                checkImportMapper.updateCheckAgencyBusinessBatch(mapList);
                checkImportMapper.updateCheckStockBusinessBatch(mapList);
                checkImportMapper.updateCheckFkBusiness(mapList);
            } else if ("14".equals(num)) {
                checkFbSwService.deleteByParam(delMap);
                checkImportMapper.updateCheckBusinessBatch(mapList);
                checkImportMapper.updateCheckAgencyBusinessBatch(mapList);
                checkImportMapper.updateCheckStockBusinessBatch(mapList);
                checkImportMapper.updateCheckFkBusiness(mapList);
            } else if ("15".equals(num)) {
                checkFbSgService.deleteByParam(delMap);
                checkFbSdService.deleteByParam(delMap);
                checkImportMapper.updateCheckBusinessBatch(mapList);
                checkImportMapper.updateCheckAgencyBusinessBatch(mapList);
                checkImportMapper.updateCheckStockBusinessBatch(mapList);
                checkImportMapper.updateCheckFkBusiness(mapList);
            } else if ("16".equals(num)) {
                checkFbSdService.deleteByParam(delMap);
            } else if ("17".equals(num)) {
                checkFbSxService.deleteByParam(delMap);
                checkImportMapper.updateCheckBusinessBatch(mapList);
                checkImportMapper.updateCheckAgencyBusinessBatch(mapList);
                checkImportMapper.updateCheckStockBusinessBatch(mapList);
                checkImportMapper.updateCheckFkBusiness(mapList);
            } else if ("18".equals(num)) {
                // Here code 18 goes through the mapper, while delSJCompare uses the Mz service for
                // the same code.
                checkImportMapper.delHyByFidBatch(mapList);
            }else if("19".equals(num)){
                // Code 19 deletes record and passport rows together with both Ym tables.
                checkImportMapper.delRecordByFidBatch(mapList);
                checkImportMapper.delPassportByFidBatch(mapList);
                checkImportMapper.delYmSimilarByFidBatch(mapList);
                checkImportMapper.delYmProblemByFidBatch(mapList);
            }
        }

        // getContrastName turns num into the package label, and the text is passed to AuthUtil for
        // the operation log.
        String log="【查询结果比对】："+"查核结果比对-导入查询结果分发数据-删除数据包"+ CheckverifyCommonUtil.getContrastName(num);
        AuthUtil.setLogContent(log);
        return ReturnMsg.consSuccess("删除成功");
    }

    /**
     * Does the same steps as delCompare for an ordinary batch. The feedback record is keyed by
     * batchId with type 0, persons come from getPersonList, and every write is issued per person
     * inside the loop instead of in batches.
     */
    @RequestMapping(value = "/delSJCompare")
    @ResponseBody
    @Loginfo(operKind = "3",operType = "2")
    public ReturnMsg delSJCompare(String batchId, String num) {
        if ("7".equals(num)) {
            // For code 7 the version can come from two places. A random scheme (randomScheme 1)
            // reads its own batch; any other id, including one with no scheme, is read directly as
            // a batch id.
            CheckSchemePojo schemePojo = checkSchemeService.getById(batchId);
            if (schemePojo != null && "1".equals(schemePojo.getRandomScheme())) {
                String version = checkBatchService.getById(schemePojo.getBatchId()).getVersion();
                if (StringUtils.isNotBlank(version)) {
                    num = "19";
                }
            } else {
                String version = checkBatchService.getById(batchId).getVersion();
                if (StringUtils.isNotBlank(version)) {
                    num = "19";
                }
            }
        }
        Map<String, Object> hash = new HashMap<>();
        // Unlike delCompare, type stays only in hash; the result map below never receives a type
        // key.
        hash.put("fid", batchId);
        hash.put("type", "0");
        if ("0".equals(num)) {
            hash.put("houseDate", "");
        } else if ("1".equals(num)) {
            hash.put("recordDate", "");
        } else if ("2".equals(num)) {
            hash.put("signDate", "");
        } else if ("3".equals(num)) {
            hash.put("shareholderDate", "");
        } else if ("4".equals(num)) {
            hash.put("stockDate", "");
        } else if ("5".equals(num)) {
            hash.put("manageDate", "");
        } else if ("6".equals(num)) {
            hash.put("legalPersonDate", "");
        } else if ("7".equals(num)) {
            hash.put("passportDate", "");
        } else if ("8".equals(num)) {
            hash.put("problemDate", "");
        } else if ("9".equals(num)) {
            hash.put("recertificationDate", "");
        } else if ("10".equals(num)) {
            hash.put("insuranceDate", "");
        } else if ("11".equals(num)) {
            hash.put("kjDate", "");
        } else if ("12".equals(num)) {
            hash.put("zcDate", "");
        } else if ("13".equals(num)) {
            hash.put("lsDate", "");
        } else if ("14".equals(num)) {
            hash.put("swDate", "");
        } else if ("15".equals(num)) {
            hash.put("sgDate", "");
            hash.put("sbDate", "");
        } else if ("16".equals(num)) {
            hash.put("sbDate", "");
        } else if ("17".equals(num)) {
            hash.put("sxDate", "");
        } else if ("18".equals(num)) {
            hash.put("mzDate", "");
        }else if("19".equals(num)){
            hash.put("passportDate", "");
            hash.put("recordDate", "");
        }
        checkFeedbackService.updateFeedback(hash);
        //2、更新比对结果
        Map<String, Object> map = new HashMap<>();
        if ("0".equals(num)) {
            map.put("houseResult", "");
            map.put("houseContent", "");
            map.put("houseRemark", "");
        } else if ("1".equals(num)) {
            map.put("abroadResult", "");
            map.put("abroadContent", "");
            map.put("exitResult", "");
            map.put("exitContent", "");
            map.put("abroadRemark", "");
            map.put("exitRemark", "");
        } else if ("2".equals(num) || "9".equals(num)) {
            map.put("emigrateResult", "");
            map.put("emigrateContent", "");
            map.put("unemigrateResult", "");
            map.put("unemigrateContent", "");
            map.put("emigrateRemark", "");
            map.put("unemigrateRemark", "");
        } else if ("3".equals(num) || "5".equals(num) || "6".equals(num) || "11".equals(num)
                || "12".equals(num) || "13".equals(num) || "14".equals(num) || "15".equals(num)
                || "17".equals(num)) {
            map.put("businessResult", "");
            map.put("businessContent", "");
            map.put("businessRemark", "");
        } else if ("4".equals(num) || "10".equals(num)) {
            map.put("investResult", "");
            map.put("investContent", "");
            map.put("investRemark", "");
        }else if("7".equals(num)){
            map.put("passportResult","");
            map.put("passportContent","");
            map.put("exitCardResult","");
            map.put("exitCardContent","");
            map.put("passportRemark","");
            map.put("exitCardRemark","");
        }else if("18".equals(num)){
            map.put("hyCompareResult","");
            map.put("hyResult","");
            map.put("hyContent","");
            map.put("hyRemark","");
        }else if("19".equals(num)){
            map.put("abroadResult", "");
            map.put("abroadContent", "");
            map.put("exitResult", "");
            map.put("exitContent", "");
            map.put("abroadRemark", "");
            map.put("exitRemark", "");
            map.put("passportResult","");
            map.put("passportContent","");
            map.put("exitCardResult","");
            map.put("exitCardContent","");
            map.put("passportRemark","");
            map.put("exitCardRemark","");
        }
        //更新反馈为未导入
        checkFeedbackService.updateFeedBackType(batchId, "0");
        //获取反馈状态
        CheckFeedback checkFeedback = checkImportMapper.getCheckFeedback(hash);
        // The feedback status above is read with hash, which holds fid and type 0, because map has
        // no fid until the loop.
        map.put("relationNum", "");
        map.put("isSystem", "");
        map.put("autoCompare", "");
        // Persons are found by batch id; tableName tells the shared update statements which name
        // table each fid belongs to.
        List<CheckNameListDto> list = checkNameServiceImpl.getPersonList(batchId);
        map.put("tableName", "t_check_name_list");
        // map is shared across iterations, so fid is replaced before any call in each pass, and
        // every other key stays the same for all persons.
        for (CheckNameListDto ch : list) {
            map.remove("fid");
            map.put("fid", ch.getId());
            if ("01".equals(ch.getTarget())) {
                if (!"8".equals(num) && !"16".equals(num)){
                    // Uses the same target and code rule as delCompare, but sends one update per
                    // person.
                    checkCompareResultService.updateCompareResult(map);
                }
            }
            //3、删除相关数据包
            if ("0".equals(num)) {
                // Codes 3, 5, 6, 11 to 15 and 17 run only updateCheckBusiness here, where
                // delCompare also runs the agency, stock and Fk updates.
                checkImportMapper.delHouseByFid(map);
                checkImportMapper.updateCheckHouse(map);
            } else if ("1".equals(num)) {
                //户籍数据
                checkImportMapper.delRecordByFid(map);
            } else if ("2".equals(num)) {
                checkImportMapper.delSignByFid(map);
            } else if ("3".equals(num)) {
                checkImportMapper.delShareholderByFid(map);
                checkImportMapper.updateCheckBusiness(map);
            } else if ("4".equals(num)) {
                checkImportMapper.delStockByFid(map);
                checkImportMapper.updateCheckStock(map);
                checkImportMapper.updateCheckFund(map);
            } else if ("5".equals(num)) {
                checkImportMapper.delManageByFid(map);
                checkImportMapper.updateCheckBusiness(map);
            } else if ("6".equals(num)) {
                checkImportMapper.delLegalPersonByFid(map);
                checkImportMapper.updateCheckBusiness(map);
            } else if ("7".equals(num)) {
                checkImportMapper.delPassportByFid(map);
            } else if ("8".equals(num)) {
                checkImportMapper.delProblemByFid(map);
            } else if ("9".equals(num)) {
                checkImportMapper.delRecertificationByFid(map);
            } else if ("10".equals(num)) {
                checkImportMapper.delInsuranceByFid(map);
                checkImportMapper.updateCheckInsurance(map);
            } else if ("11".equals(num)) {
                // The package services receive map with this person's fid instead of a fidList.
                checkFbKjService.deleteByParam(map);
                checkImportMapper.updateCheckBusiness(map);
            } else if ("12".equals(num)) {
                checkFbZcService.deleteByParam(map);
                checkImportMapper.updateCheckBusiness(map);
            } else if ("13".equals(num)) {
                checkFbLsService.deleteByParam(map);
                checkImportMapper.updateCheckBusiness(map);
            } else if ("14".equals(num)) {
                checkFbSwService.deleteByParam(map);
                checkImportMapper.updateCheckBusiness(map);
            } else if ("15".equals(num)) {
                checkFbSgService.deleteByParam(map);
                checkFbSdService.deleteByParam(map);
                checkImportMapper.updateCheckBusiness(map);
            } else if ("16".equals(num)) {
                checkFbSdService.deleteByParam(map);
            } else if ("17".equals(num)) {
                checkFbSxService.deleteByParam(map);
                checkImportMapper.updateCheckBusiness(map);
            } else if ("18".equals(num)) {
                checkFbMzService.deleteByParam(map);
            }else if("19".equals(num)){
                checkImportMapper.delRecordByFid(map);
                checkImportMapper.delPassportByFid(map);
                checkImportMapper.delYmSimilarByFid(map);
                checkImportMapper.delYmProblemByFid(map);
            }
            // Runs after this person's deletes. The test depends only on the status read before
            // the loop, so it gives the same answer for every person.
            if (checkFeedback == null || "0".equals(checkFeedback.getFeedback())) {
                Map<String, Object> condition = new HashMap<>();
                condition.put("tbl", "t_check_name_list");
                condition.put("isContrast", "0");
                condition.put("id", ch.getId());
                checkNameServiceImpl.updateIsContrast(condition);
                condition.clear();
                condition.put("tbl", "t_check_compare_result");
                condition.put("totalResult", "");
                condition.put("totalContent", "");
                condition.put("checkNameId", ch.getId());
                checkCompareResultService.updateTotalResult(condition);
            }
        }
        // The log names the package through getContrastName, the same way as in delCompare.
        String log="【查询结果导入】："+"删除反馈情况成功，删除"+ CheckverifyCommonUtil.getContrastName(num)+"的记录";
        AuthUtil.setLogContent(log);

        return ReturnMsg.consSuccess("删除成功");
    }

    /**
     * 查核结果比对删除：本单位委托删除本地反馈记录，下级委托更新分发记录并删除下级excel包
     *
     * @param entrustId
     * @param num
     * @return
     */
    @RequestMapping(value = "/delCheckCompare")
    @ResponseBody
    public ReturnMsg delCheckCompare(String entrustId, String num) {

        // These two lookups sit outside the try, so an exception thrown by them is not turned into
        // the failure message.
        LoginUser user = AuthUtil.getUser();

        CheckEntrustPojo ce = checkEntrustService.getById(entrustId);
        try {
            // The entrust is the user's own when its entrusting unit id equals the user's org id;
            // then local feedback is removed, otherwise the copy distributed to another unit is
            // handled.
            if (user.getOrgId().equals(ce.getEntrustUnitId())) {
                // checkType 0 means an ordinary batch, found by its number; any other value means
                // a scheme, also found by number. The ReturnMsg of the called method is ignored,
                // so only an exception makes this request fail.
                if ("0".equals(ce.getCheckType())) {
                    String batchId = checkBatchService.getIdByNumber(ce.getBatch());
                    //删除本地反馈记录
                    delSJCompare(batchId, num);
                } else {
                    String id = checkSchemeKeyService.getIdByNumber(ce.getBatch());
                    //删除本地反馈记录
                    delCompare(id, num);
                }

            } else {
                // 更新下级反馈记录
                updateLowerFeedback(entrustId, ce.getCheckType(), num);
                // 删除excel包
                String year = ce.getPostEntrustNum().substring(ce.getPostEntrustNum().lastIndexOf("【") + 1,
                        ce.getPostEntrustNum().lastIndexOf("】"));
                // The year is the text between the last 【 and the last 】 of the entrust number, so
                // A【B】C with unit U gives folder B-A【B】C-U. With no 】, or with 】 before the last
                // 【, substring throws and the catch returns the failure message.
                String folderName = year + "-" + ce.getPostEntrustNum() + "-" + ce.getEntrustUnit();
                // Files are deleted only after the feedback update has run, so a failed update
                // leaves the files in place.
                delLowerExcelFile(folderName, num);

            }
        } catch (Exception e) {
            // Every exception from either branch ends here and becomes 删除失败; this method does
            // nothing to undo writes that already ran.
            e.printStackTrace();
            return ReturnMsg.consFail("删除失败");
        }


        return ReturnMsg.consSuccess("删除成功");
    }

    /**
     * 统计分析-修改分发记录状态
     */
    public void updateLowerFeedback(String entrustId, String checkType, String num) {
        // The entrust's own version turns 7 into 19, as the other paths do with scheme or batch
        // versions.
        if ("7".equals(num)) {
            String version = checkEntrustService.getEntrustById(entrustId).getVersion();
            if (StringUtils.isNotBlank(version)) {
                num = "19";
            }
        }
        // The type is 3 for an ordinary batch entrust (checkType 0) and 2 otherwise; the type
        // reset at the end uses the same rule.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("fid", entrustId);
        paramMap.put("type", "0".equals(checkType) ? "3" : "2");
        if ("0".equals(num)) {
            paramMap.put("houseDate", "");
        } else if ("1".equals(num)) {
            paramMap.put("recordDate", "");
        } else if ("2".equals(num)) {
            paramMap.put("signDate", "");
        } else if ("3".equals(num)) {
            paramMap.put("shareholderDate", "");
        } else if ("4".equals(num)) {
            paramMap.put("stockDate", "");
        } else if ("5".equals(num)) {
            paramMap.put("manageDate", "");
        } else if ("6".equals(num)) {
            paramMap.put("legalPersonDate", "");
        } else if ("7".equals(num)) {
            // In this chain code 7 also clears problemDate, and code 19 clears the passport,
            // problem and record dates. There is no branch for 8, so code 8 puts no date.
            paramMap.put("passportDate", "");
            paramMap.put("problemDate", "");
        } else if ("9".equals(num)) {
            paramMap.put("recertificationDate", "");
        } else if ("10".equals(num)) {
            paramMap.put("insuranceDate", "");
        } else if ("11".equals(num)) {
            paramMap.put("kjDate", "");
        } else if ("12".equals(num)) {
            paramMap.put("zcDate", "");
        } else if ("13".equals(num)) {
            paramMap.put("lsDate", "");
        } else if ("14".equals(num)) {
            paramMap.put("swDate", "");
        } else if ("15".equals(num)) {
            paramMap.put("sgDate", "");
            paramMap.put("sbDate", "");
        } else if ("16".equals(num)) {
            paramMap.put("sbDate", "");
        } else if ("17".equals(num)) {
            paramMap.put("sxDate", "");
        } else if ("18".equals(num)) {
            paramMap.put("mzDate", "");
        } else if ("19".equals(num)) {
            paramMap.put("passportDate", "");
            paramMap.put("problemDate", "");
            paramMap.put("recordDate", "");
        }

        // 更新反馈
        checkFeedbackService.updateFeedback(paramMap);

        // 更新反馈类型为未导入
        checkFeedbackService.updateFeedBackType(entrustId, "0".equals(checkType) ? "3" : "2");


    }

    /**
     * 统计分析中下级excel文件删除
     */
    private void delLowerExcelFile(String folderName, String num) {
        // 获取下级分发excel根目录
        String backExcelFilePath = CheckImportHandler.getJGFFExcelPath();

        // 获取该目录下的文件路径集合
        List<String> filePathList = CheckVerifyUtils.getFilePath(backExcelFilePath + File.separator + folderName, true);

        // flag is the file-name prefix for the code; code 8 and any unknown code leave it empty.
        // For example, num 15 gives SG, so files starting with SG or SD are deleted, and code 18
        // gives lowercase mz, which startsWith matches case-sensitively.
        String flag = "";
        if ("0".equals(num)) {
            flag = "FC";
        } else if ("1".equals(num)) {
            flag = "JL";
        } else if ("2".equals(num)) {
            flag = "GQ";
        } else if ("3".equals(num)) {
            flag = "GD";
        } else if ("4".equals(num)) {
            flag = "GP";
        } else if ("5".equals(num)) {
            flag = "GL";
        } else if ("6".equals(num)) {
            flag = "FR";
        } else if ("7".equals(num)) {
            flag = "ZJ";
        } else if ("9".equals(num)) {
            flag = "HF";
        } else if ("10".equals(num)) {
            flag = "BX";
        } else if ("11".equals(num)) {
            flag = "KJ";
        } else if ("12".equals(num)) {
            flag = "ZC";
        } else if ("13".equals(num)) {
            flag = "LS";
        } else if ("14".equals(num)) {
            flag = "SW";
        } else if ("15".equals(num)) {
            flag = "SG";
        } else if ("16".equals(num)) {
            flag = "SD";
        } else if ("17".equals(num)) {
            flag = "SX";
        } else if ("18".equals(num)) {
            flag = "mz";
        } else if ("19".equals(num)) {
            flag = "YM";
        }

        // Only the file name is matched, not the folder path, and each match is removed through
        // FileUtils.delFile.
        for (String filePath : filePathList) {
            File excelFile = new File(filePath);

            String excelName = excelFile.getName();

            // Code 7 also removes files starting with WT, and code 15 removes files starting with
            // SD, in addition to those with their own prefix.
            if ("ZJ".equals(flag) && excelName.startsWith("WT")) {
                FileUtils.delFile(filePath);
            }
            if ("SG".equals(flag) && excelName.startsWith("SD")) {
                FileUtils.delFile(filePath);
            }

            // 未匹配到类型时不删除任何文件
            if (StringUtils.isNotEmpty(flag) && excelName.startsWith(flag)) {
                // The isNotEmpty test is needed because every name starts with the empty string;
                // without it, an unmatched code would delete every file in the folder.
                FileUtils.delFile(filePath);
            }

        }

    }
}
