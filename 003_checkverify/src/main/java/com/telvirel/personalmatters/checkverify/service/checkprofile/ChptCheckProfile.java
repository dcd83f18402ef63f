package com.telvirel.personalmatters.checkverify.service.checkprofile;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultRecevieDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLegalPersonPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbManagePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbPassportPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecordPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmProblem;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmSimilar;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbLegalPersonListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbPassportListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbShareholderListDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultCommonService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbHouseService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbLegalPersonService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbManageService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbPassportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbRecordService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbShareholderService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.ym.CheckFbYmUtil;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.ServiceManagerUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as the Spring bean chptCheckProfile and used through the CheckProfile type; besides
 * the overridden hooks it holds the public exportXxxLowerDate helpers that the import methods call
 * once their inserts are done.
 */
@Service("chptCheckProfile")
public class ChptCheckProfile extends CheckProfile {
    /**
     * Supplies the name keys of each scheme key for setShouldDownFlag and persists the
     * org-prefixed number in importantConverCommission.
     */
    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;
    /**
     * Looked up once per name key in setShouldDownFlag to check whether a result sum exists and
     * carries a cspr2code.
     */
    @Autowired
    private CheckResulsumService checkResulsumService;
    /**
     * Shared by every import for deleting earlier data of the same feedback, loading existing
     * house records and marking the feedback as imported; these calls take the bare file name as
     * their first argument.
     */
    @Autowired
    private CheckImportService checkImportServiceImpl;
    /**
     * Receives the ZJ passport records in batches of 200.
     */
    @Autowired
    private CheckFbPassportService checkFbPassportService;
    /**
     * Receives the JL entry-exit records in batches of 200 after exit and entry rows are paired.
     */
    @Autowired
    private CheckFbRecordService checkFbRecordService;
    /**
     * Receives FR records through one insert call per record, not batched.
     */
    @Autowired
    private CheckFbLegalPersonService checkFbLegalPersonService;
    /**
     * Receives GD records through one insert call per record, not batched.
     */
    @Autowired
    private CheckFbShareholderService checkFbShareholderService;
    /**
     * Used by importFCData both to delete an existing identical house record by id and to insert
     * the new ones in batches of 200.
     */
    @Autowired
    private CheckFbHouseService checkFbHouseService;
    /**
     * Receives GL records through one insert call per record, not batched.
     */
    @Autowired
    private CheckFbManageService checkFbManageService;
    /**
     * Handles the extra sheets of YM workbooks (similar and problem rows) and the YM subordinate
     * export inside importJLData.
     */
    @Autowired
    private CheckFbYmUtil checkFbYmUtil;
    @Override
    public String extractBatchNoFromCheckResultExcelFileName(String excelName) {
        // The name's first four characters are skipped. When the last '.' sits beyond index 4, the
        // part up to the first '-' (or, without a '-', up to that '.') goes through
        // extractNumberAndLetter; e.g. "ABCD123.xls" passes "123" on. When the last '.' is at
        // index 4 or before, or absent so lastIndexOf gives -1, everything from index 4 on is
        // returned unfiltered, extension included. A name shorter than four characters makes
        // substring throw StringIndexOutOfBoundsException.
        int idx = excelName.lastIndexOf(".");
        if (idx > 4) {
            if (excelName.contains("-")) {
                // Uses the first '-', not the last; that '-' must sit at index 4 or later,
                // otherwise substring's end lies before its start and it throws. For
                // "ABCD12-3.xls" the part passed on is "12".
                return CheckVerifyUtils.extractNumberAndLetter(excelName.substring(4, excelName.indexOf("-")));
            } else {
                return CheckVerifyUtils.extractNumberAndLetter(excelName.substring(4, idx));
            }
        } else {
            return excelName.substring(4);
        }
    }

    @Override
    public String extractDeptCodeAndBatchNo(String excelName) {
        // Returns everything after the first two characters, e.g. "ZJ0107-9.xls" gives
        // "0107-9.xls"; no extension or separator is removed, and a name shorter than two
        // characters throws StringIndexOutOfBoundsException.
        return excelName.substring(2);
    }

    @Override
    public void setShouldDownFlag(List<CheckSchemeKeyDto> keySchemeList) throws IllegalAccessException {
        // Sets showDownload per scheme key: "1" only when the key has at least one name key, every
        // name key has a non-empty resultSumId whose result sum exists with a non-empty cspr2code,
        // and every name key's isContrast is "2"; anything else gives "0". Result sums are fetched
        // one by one, so a key with n name keys costs up to n lookups.
        for (CheckSchemeKeyDto dto : keySchemeList) {
            Map<String, Object> map = new HashMap<>();
            // The lookup is keyed by the scheme key's id under "id", the only parameter passed.
            map.put("id", dto.getId());
            List<CheckNameKeyDto> checkNameKeyList = checkSchemeKeyService.getCompareNameKeyList(map);
            // count1 is the number of name keys with no result sum id; any such key leaves flag
            // true and skips the per-key lookups entirely.
            long count1 = checkNameKeyList.stream().filter(t -> StringUtils.isEmpty(t.getResultSumId())).count();
            // Starting at true means an empty name-key list never enters the loop and ends with
            // "0", the same outcome as a missing result sum.
            boolean flag = true;
            if (count1 == 0L) {
                for (CheckNameKeyDto a : checkNameKeyList) {
                    CheckResulsumListDto byId = checkResulsumService.getById(a.getResultSumId());
                    // All three conditions must hold for each name key: the result sum exists, its
                    // cspr2code is non-empty, and isContrast equals "2"; e.g. isContrast "1" on
                    // one name key fails the whole scheme key.
                    if (byId != null && StringUtils.isNotEmpty(byId.getCspr2code()) && "2".equals(a.getIsContrast())) {
                        flag = false;
                    } else {
                        // A single failing name key sets true and breaks, so it overrides passes
                        // from earlier keys in the list; false survives only when every key
                        // passes.
                        flag = true;
                        break;
                    }
                }
            }
            // true maps to "0" and false to "1", so two name keys that both pass give "1" while
            // one pass and one fail give "0".
            if (flag) {
                dto.setShowDownload("0");
            } else {
                dto.setShowDownload("1");
            }
        }
    }

    @Override
    public void onCheckCompareApproved(CheckCompareResultRecevieDto params) {
        /*扩展方法，check compare approved*/
        CheckCompareResultCommonService checkCompareResultCommonService = ServiceManagerUtil.getService(Integer.parseInt(params.getType()));
        // The service is chosen by Integer.parseInt(params.getType()), so a null or non-numeric
        // type throws NumberFormatException before any service runs; the params object is handed
        // on unchanged and this hook adds nothing else to the approval.
        checkCompareResultCommonService.disposeCheckCompareResultExt(params);
    }

    /**
     * 导入额外处理，子类可继承
     *
     * @param check
     * @param checkSchemeKeyPojo
     */
    @Override
    @Transactional
    public void importantConverCommission(CheckSchemeKeyDto check, CheckSchemeKeyPojo checkSchemeKeyPojo) {
        // Prefixes the scheme key's number with the current user's orgId, e.g. orgId "X1" and
        // number "42" give "X142", and writes it to both the pojo and the DTO so the caller's DTO
        // matches what update stores. Nothing checks for an existing prefix, so the number passed
        // in is expected to be unprefixed; a null number ends the text in "null", as string
        // concatenation does.
        String number = AuthUtil.getUser().getOrgId() + checkSchemeKeyPojo.getNumber();
        checkSchemeKeyPojo.setNumber(number);
        check.setNumber(number);
        // Runs within this method's @Transactional boundary, so a runtime exception thrown by
        // update rolls the transaction back under Spring's default rules.
        checkSchemeKeyService.update(checkSchemeKeyPojo);
    }

    /**
     * 随机数设置编号，子类可继承
     *
     * @param checkBatchPojo
     * @return
     */
    @Override
    public String randomConverCommission(CheckBatchPojo checkBatchPojo) {
        // Builds the same orgId-prefixed form as importantConverCommission but only returns it;
        // nothing is stored, e.g. orgId "X1" and batch number "7" give "X17".
        return AuthUtil.getUser().getOrgId() + checkBatchPojo.getNumber();
    }

    /**
     * 将批次转成数字，子类可继承
     * @param batch
     * @return
     */
    @Override
    public BigInteger converBatch2Int( String batch){
        // Parses a batch back to a number. A batch longer than 11 characters is read as carrying a
        // 9-character prefix that substring(9) removes, e.g. a 14-character "ABCDEFGHI00012"
        // becomes "00012" and then 12. A batch of 11 characters or fewer is parsed whole, so
        // "00012" also gives 12. Any non-digit left after the cut makes new BigInteger throw
        // NumberFormatException, and a null batch throws NullPointerException at length().
        String replaceOrgStr = batch;
        if(batch.length()>11){
            replaceOrgStr = replaceOrgStr.substring(9);
        }
        return new BigInteger(replaceOrgStr);
    }

    /**
     * 将批次转成String，子类可继承
     * @param batch
     * @return
     */
    @Override
    public String converBatch2String(BigInteger batch){
        // Appends the number's plain decimal form to orgId, so leading zeros are not restored: 12
        // becomes orgId + "12" even when converBatch2Int read it from "00012".
        return AuthUtil.getUser().getOrgId()+batch;
    }

    //导入ZJ表
    @Override
    public Map<String, Object> importZJData(String excelPath, Map<String, List<String>> idCardMap,
                                            String checkType, Map<String, List<String>> lowerDataMap,
                                            Map<String, String> basicMap, boolean hasYm) {
        // Imports the passport sheet of a ZJ or YM workbook and returns two lookups: "zjAndIdMap",
        // from cleaned card number and from name-sex-born to the fids matched, and "exportJLMap",
        // from each subordinate key to the card numbers written to its extract. A read failure is
        // printed and rethrown as RuntimeException, so that file gets no delete, insert, backup,
        // export or feedback update. The user read here supplies createBy; the backup call later
        // reads AuthUtil again for the org name.
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        // YM workbooks lack the person-number column, so each ZJ column index is one lower for YM
        // (ID card 6 instead of 7, name 1 instead of 2), and column 12 holds a reason where ZJ's
        // column 13 holds a passport state.
        boolean ymFlag = excelName.startsWith("YM");
        // Keyed by fid, name, ID card, card type and card number joined with '-'; identical rows
        // in the sheet therefore insert once, the later row's pojo replacing the earlier one with
        // equal content and a new id.
        Map<String, CheckFbPassportPojo> noRepeatMap = new HashMap<>();
        List<CheckFbPassportPojo> exportZJList = new ArrayList<>();
        Map<String, Object> returnMap = new HashMap<>();
        // Holds two kinds of keys side by side, a cleaned card number and "name-sex-born", each
        // mapped to the set of fids found for it across all rows.
        Map<String, Set<String>> zjAndIdMap = new HashMap<>();
        // Stays an empty map unless lowerDataMap has entries, in which case exportZJLowerDate's
        // result replaces it.
        Map<String, Set<String>> exportJLMap = new HashMap<>();
        //后续要删除相同的数据
        List<String> delList = new ArrayList<>();
        // Exceptions while reading are printed and rethrown. Rows parsed before the failure are
        // then not deleted, inserted or exported below, and the feedback is not updated.
        try {
            Workbook wb = ExcelUtil.getExcelFile(excelPath);
            try {
                Sheet sheet = wb.getSheetAt(0);
                // getLastRowNum is zero-based and inclusive and row 0 is the header, so the loop
                // reads rows 1 to rowNum; a sheet with only a header runs zero times.
                int rowNum = sheet.getLastRowNum();
                for (int i = 1; i <= rowNum; i++) {
                    Row row = sheet.getRow(i);
                    // Null or blank rows are skipped without ending the scan, unlike a row whose
                    // first cell is empty.
                    if (row == null || ExcelUtil.isEmptyRow(row)) {
                        continue;
                    }
                    //第一个数据为空说明结束
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {
                        // break, not continue: filled rows after the first row with an empty first
                        // cell are never read, inserted or exported.
                        break;
                    }
                    String idCard = "";
                    // A row without an ID card is dropped completely: no fids, no insert and no
                    // export copy.
                    if (ExcelUtil.isEmptyCell(row.getCell(ymFlag ? 6 : 7))) {
                        continue;
                    }
                    // Upper-casing lets a lower-case letter in the ID compare equal to an
                    // upper-case one in the lookup and in the export copy; the empty initial value
                    // is always overwritten before use.
                    idCard = ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 6 : 7)).toUpperCase();
                    List<String> fidList = new ArrayList<>();
                    // Fids are looked up only when the file type fits the mode: with hasYm only
                    // names starting with "YM", without it only names starting with "ZJ". Any
                    // other file keeps the empty fidList, so its rows are neither stored nor
                    // deleted but still reach the export copy.
                    if ((hasYm && ymFlag) || (! hasYm && excelName.startsWith("ZJ"))) {
                        fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                        // Every matched fid is queued for deletion before the name is checked, so
                        // a row with an ID but no name still clears that fid's earlier data of
                        // this feedback.
                        delList.addAll(fidList);
                    }
                    // A row without a name is skipped after its fids were queued; it gets neither
                    // stored records nor an export copy.
                    if (ExcelUtil.isEmptyCell(row.getCell(ymFlag ? 1 : 2))) {
                        continue;
                    }
                    String name = ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 1 : 2));
                    // One stored record per matched fid: an ID that maps to two fids yields two
                    // records that differ only in id and fid.
                    if (fidList != null && fidList.size() > 0) {
                        for (String fid : fidList) {
                            CheckFbPassportPojo cfp = new CheckFbPassportPojo();
                            cfp.setId(GuidUtil.get());
                            cfp.setFid(fid);
                            cfp.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                            if (! ymFlag) cfp.setPersonNum(ExcelUtil.getCellValueTrimAll(row.getCell(1)));
                            cfp.setName(name);
                            cfp.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 2 : 3)));
                            cfp.setBorn(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 3 : 4)));
                            cfp.setBirthplace(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 4 : 5)));
                            cfp.setNationality(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 5 : 6)));
                            // The stored ID is the get18Ic form, while the export copy below keeps
                            // the upper-cased cell text; the dedup key uses the stored form.
                            cfp.setIdCard(IdentitycardUtil.get18Ic(idCard));
                            cfp.setIssueUnit(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 7 : 8)));
                            // Any card type containing 台湾 is stored under one fixed label, so
                            // differently worded variants share a dedup key; other types are
                            // stored as read. The cell is read twice, once for the test and once
                            // for the value.
                            cfp.setCardType(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 8 : 9)).contains("台湾") ? "大陆居民往来台湾通行证" : ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 8 : 9)));
                            // Both the ASCII '.' and the full-width '。' are removed, e.g.
                            // "E12.34。5" becomes "E12345"; importJLData cleans its card numbers
                            // the same way, which is what lets the two sheets meet on card number.
                            cfp.setCardNo(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 9 : 10)).replace(".", "").replace("。", ""));
                            // Both dates are rewritten by DateUtils.format with the pattern
                            // yyyy-MM-dd; the export copy keeps the cells as read.
                            cfp.setIssueDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 10: 11)), "yyyy-MM-dd"));
                            cfp.setValidityDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 11: 12)), "yyyy-MM-dd"));
                            if (ymFlag) {
                                // YM rows keep column 12 as a reason and non-YM rows keep column
                                // 13 as the passport state; each record gets only one of the two.
                                cfp.setReason(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
                            } else {
                                cfp.setPassportState(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
                            }
                            // source holds the bare file name, the same value deleteSameData and
                            // updateCheckFeedback receive.
                            cfp.setSource(excelName);
                            cfp.setCheckType(checkType);
                            cfp.setIsThis("1");
                            cfp.setCreateBy(user.getOrgId());
                            cfp.setCreateDate(new Date());
                            // The key uses the normalised card type and cleaned card number, so
                            // two rows differing only by dots in the card number collapse to one
                            // record.
                            noRepeatMap.put(cfp.getFid() + "-" + cfp.getName()  + "-" + cfp.getIdCard()  + "-" + cfp.getCardType()  + "-" + cfp.getCardNo(), cfp);
                            // Adds the fid to the set for this card number, creating the set on
                            // first sight; a card number shared by rows of several fids ends up
                            // holding all of them.
                            if (zjAndIdMap.containsKey(cfp.getCardNo())) {
                                zjAndIdMap.get(cfp.getCardNo()).add(fid);
                            } else {
                                Set<String> hashSet = new HashSet<>();
                                hashSet.add(fid);
                                zjAndIdMap.put(cfp.getCardNo(), hashSet);
                            }
                            // The name-sex-born key goes into the same map as card numbers; name
                            // "N", sex "M" and born "B" give the key "N-M-B".
                            if (zjAndIdMap.containsKey(cfp.getName() + "-" + cfp.getSex() + "-" + cfp.getBorn())) {
                                zjAndIdMap.get(cfp.getName() + "-" + cfp.getSex() + "-" + cfp.getBorn()).add(fid);
                            } else {
                                Set<String> hashSet = new HashSet<>();
                                hashSet.add(fid);
                                zjAndIdMap.put(cfp.getName() + "-" + cfp.getSex() + "-" + cfp.getBorn(), hashSet);
                            }
                        }
                    }
                    // A second, unfiltered pojo for the subordinate export: read through
                    // getExportCellValue, with no id, fid or source, and added for every row that
                    // passed the ID and name checks whether or not it matched any fid.
                    CheckFbPassportPojo cfp = new CheckFbPassportPojo();
                    cfp.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
                    if (! ymFlag) cfp.setPersonNum(ExcelUtil.getExportCellValue(row.getCell(1)));
                    cfp.setName(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 1 : 2)));
                    cfp.setSex(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 2 : 3)));
                    cfp.setBorn(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 3 : 4)));
                    cfp.setBirthplace(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 4 : 5)));
                    cfp.setNationality(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 5 : 6)));
                    // Holds the upper-cased ID rather than the get18Ic form; exportZJLowerDate
                    // compares this value with each subordinate's list.
                    cfp.setIdCard(idCard);
                    cfp.setIssueUnit(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 7 : 8)));
                    cfp.setCardType(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 8 : 9)));
                    cfp.setCardNo(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 9 : 10)));
                    cfp.setIssueDate(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 10: 11)));
                    cfp.setValidityDate(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 11: 12)));
                    if (ymFlag) {
                        cfp.setReason(ExcelUtil.getExportCellValue(row.getCell(12)));
                    } else {
                        cfp.setPassportState(ExcelUtil.getExportCellValue(row.getCell(13)));
                    }
                    exportZJList.add(cfp);
                }
            } finally {
                // Closing in finally releases the workbook even when a row throws; the exception
                // still reaches the outer catch.
                if (wb != null) {
                    wb.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // Deletion runs after the whole sheet is read and before the inserts, so the records
        // inserted next are not removed by it; distinct() drops fids repeated across rows, and
        // basicMap is passed through unchanged.
        if (delList.size() > 0) {
            //删除同一反馈的相同数据
            checkImportServiceImpl.deleteSameData(excelName, checkType, delList.stream().distinct().collect(Collectors.toList()), basicMap);
        }
        // Insert order follows HashMap iteration, not sheet order.
        List<CheckFbPassportPojo> insertList = new ArrayList<>();
        for (String noRepeatKey : noRepeatMap.keySet()) {
            insertList.add(noRepeatMap.get(noRepeatKey));
        }
        if (! insertList.isEmpty()) {
            // Inserts in chunks of 200, each a separate insertBatch call, e.g. 450 records go as
            // 200, 200 and 50.
            ListUtils.partition(insertList, 200).forEach(insertCheckFbPassportList ->
                    checkFbPassportService.insertBatch(insertCheckFbPassportList)
            );
        }
        //将Excel的附件保存到本地
        int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
        // The backup location uses the level taken from the file name and the org name read again
        // from AuthUtil; it runs before the subordinate export and the feedback update.
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        //导出未包含的数据
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            // Writes one extract per subordinate key from every exported row and returns, per key,
            // the card numbers written, which leave this method in the returned exportJLMap.
            exportJLMap = exportZJLowerDate(lowerDataMap, exportZJList);
        }
        // Marked with the type "ZJ" even when the file is a YM workbook.
        checkImportServiceImpl.updateCheckFeedback(excelName, "ZJ", checkType, getManager());
        // Both maps are returned on every successful run, empty when no row matched or no
        // subordinate data was given.
        returnMap.put("zjAndIdMap", zjAndIdMap);
        returnMap.put("exportJLMap", exportJLMap);
        return returnMap;
    }

    //导入JL表
    @Override
    public String importJLData(String excelPath, String checkType, Map<String, Object> zjMap,
                               Map<String, Set<String>> nameAndSexMap,
                               Map<String, Set<String>> lowerNameAndSexMap, Map<String, List<String>> idCardMap, boolean hasYm) {
        // Imports entry-exit records from a JL workbook, or from the second sheet of a YM
        // workbook, but only when zjMap already holds the ZJ card-number map for the same batch
        // under a key built from this file name; otherwise it returns the failure message without
        // opening the file. Rows are tied to fids through that map or through nameAndSexMap,
        // stored once per fid and distinct key, exits paired with following entries, and batch
        // inserted. Errors come back as a message, and zjMap is also written to.
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        boolean ymFlag = excelName.startsWith("YM");
        // level chooses how much of the file name builds zjKey; for a level other than 1 or 2
        // zjKey stays null and the containsKey check below is made with null.
        int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
        Map<String, CheckFbRecordPojo> noRepeatMap = new HashMap<>();
        List<CheckFbRecordPojo> cfrExportList = new ArrayList<>();
        // secondIndex is the second '-' in the name and is used only for level 2 keys; without a
        // second '-' it is -1.
        int firstIndex = excelName.indexOf("-");
        int secondIndex = excelName.indexOf("-", firstIndex + 1);
        String zjKey = null;
        if (level == 1) {
            // Level 1 key: "YM" or "ZJ", then "JL", then the whole name after its first two
            // characters, extension included; e.g. "JLab.xls" gives "ZJJLab.xls".
            zjKey = (ymFlag ? "YM" : "ZJ") + "JL" + excelName.substring(2);
        } else if (level == 2) {
            // Level 2 key keeps the name from index 2 through the ninth character after the second
            // '-' (end index secondIndex + 10, exclusive); e.g. "JLa-b-123456789x.xls" gives
            // "ZJJLa-b-123456789". A name too short for that throws
            // StringIndexOutOfBoundsException here, before the try block, so it reaches the
            // caller.
            zjKey = (ymFlag ? "YM" : "ZJ") + "JL" + excelName.substring(2, secondIndex + 10);
        }
        if (zjMap.containsKey(zjKey)) {
            // The entry is read as the card-number to fid-set map for this batch; the raw cast is
            // unchecked, so a value of another type fails only when used inside the try.
            Map<String, Set<String>> zjAndIdMap = (Map)zjMap.get(zjKey);
            try {
                Workbook wb = ExcelUtil.getExcelFile(excelPath);
                try {
                    Sheet sheet;
                    // YM workbooks hold the entry-exit rows on their second sheet, JL workbooks on
                    // the first; a YM file with a single sheet throws and ends in the error
                    // message.
                    if (ymFlag) {
                        sheet = wb.getSheetAt(1);
                    } else {
                        sheet = wb.getSheetAt(0);
                    }
                    // Same row loop rules as the ZJ import: header skipped, blank rows skipped,
                    // and the first row with an empty first cell ends the scan.
                    int rowNum = sheet.getLastRowNum();
                    for (int i = 1; i <= rowNum; i++) {
                        Row row = sheet.getRow(i);
                        if (row == null || ExcelUtil.isEmptyRow(row)) {
                            continue;
                        }
                        //第一个数据为空说明结束
                        if (ExcelUtil.isEmptyCell(row.getCell(0))) {
                            break;
                        }
                        // Rows missing category, name, card number or entry-exit date are skipped
                        // and get no export copy either.
                        if (ExcelUtil.isEmptyCell(row.getCell(ymFlag ? 1 : 2)) || ExcelUtil.isEmptyCell(row.getCell(ymFlag ? 2 : 3))
                                || ExcelUtil.isEmptyCell(row.getCell(ymFlag ? 7 : 8)) || ExcelUtil.isEmptyCell(row.getCell(ymFlag ? 8 : 9))) {
                            continue;
                        }
                        // port and toArea are normalised: a value containing 台湾, 香港 or 澳门 is
                        // replaced by one fixed label, tested in that order, so stored records and
                        // their dedup key use one spelling; the export copy keeps the raw cell
                        // text.
                        String port = ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 10 : 11));
                        String toArea = ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 11 : 12));
                        if (StringUtils.isNotEmpty(port)) {
                            if (port.contains("台湾")) {
                                port = "中国台湾";
                            } else if (port.contains("香港")) {
                                port = "中国香港";
                            } else if (port.contains("澳门")) {
                                port = "中国澳门";
                            }
                        }
                        if (StringUtils.isNotEmpty(toArea)) {
                            if (toArea.contains("台湾")) {
                                toArea = "中国台湾";
                            } else if (toArea.contains("香港")) {
                                toArea = "中国香港";
                            } else if (toArea.contains("澳门")) {
                                toArea = "中国澳门";
                            }
                        }
                        String name = ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 2 : 3));
                        String sex = ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 4 : 5));
                        String born = ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 5 : 6));
                        // Same cleaning as the ZJ card number, so "E12.34" here meets "E1234"
                        // stored by the ZJ import.
                        String cardNo = ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 7 : 8)).replace(".", "").replace("。", "");
                        // A row is a candidate when its cleaned card number is a key of the ZJ map
                        // or its "name-sex" pair is a key of nameAndSexMap.
                        if (zjAndIdMap.containsKey(cardNo) || nameAndSexMap.containsKey(name + "-" + sex)) {
                            Set<String> fidSet = new HashSet<>();
                            // As in the ZJ import, fids are taken only for YM files under hasYm or
                            // for names starting with "JL" without it; any other file leaves
                            // fidSet empty and feeds only the export.
                            if ((hasYm && ymFlag) || (! hasYm && excelName.startsWith("JL"))) {
                                // The card-number match wins: nameAndSexMap is consulted only when
                                // the card number has no entry in the ZJ map.
                                if (zjAndIdMap.get(cardNo) != null) {
                                    fidSet = zjAndIdMap.get(cardNo);
                                } else if (nameAndSexMap.get(name + "-" + sex) != null) {
                                    fidSet = nameAndSexMap.get(name + "-" + sex);
                                }
                            }
                            if (fidSet != null && fidSet.size() > 0) {
                                for (String fid : fidSet) {
                                    CheckFbRecordPojo cfr = new CheckFbRecordPojo();
                                    cfr.setId(GuidUtil.get());
                                    cfr.setFid(fid);
                                    cfr.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                                    if (! ymFlag) cfr.setPersonnelNum(ExcelUtil.getCellValueTrimAll(row.getCell(1)));
                                    cfr.setCategory(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 1 : 2)));
                                    cfr.setName(name);
                                    cfr.setNationality(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 3 : 4)));
                                    cfr.setSex(sex);
                                    cfr.setBorn(born);
                                    cfr.setIdType(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 6 : 7)));
                                    cfr.setCardNo(cardNo);
                                    // The entry-exit date is rewritten to yyyy-MM-dd while the
                                    // time is kept as read; both take part in the dedup key and in
                                    // the sort below.
                                    cfr.setEntryExitDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 8 : 9)), "yyyy-MM-dd"));
                                    cfr.setEntryExitTime(ExcelUtil.getCellValueTrimAll(row.getCell(ymFlag ? 9 : 10)));
                                    cfr.setPort(port);
                                    cfr.setToArea(toArea);
                                    cfr.setSource(excelName);
                                    cfr.setCheckType(checkType);
                                    cfr.setIsThis("1");
                                    cfr.setCreateBy(user.getOrgId());
                                    cfr.setCreateDate(new Date());
                                    // Key of fid, name, ID type, card number, date, time, port and
                                    // destination, so the same crossing listed twice in the sheet
                                    // is stored once per fid.
                                    noRepeatMap.put(cfr.getFid() + "-" + cfr.getName() + "-" + cfr.getIdType() + "-" + cfr.getCardNo() + "-" + cfr.getEntryExitDate() +
                                            "-" + cfr.getEntryExitTime() + "-" + cfr.getPort() + "-" + cfr.getToArea(), cfr);
                                }
                            }
                        }
                        // Unfiltered export copy for every row that passed the required-cell
                        // check, matched or not, read through getExportCellValue with the raw card
                        // number, port and destination.
                        CheckFbRecordPojo cfr = new CheckFbRecordPojo();
                        cfr.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
                        if (! ymFlag) cfr.setPersonnelNum(ExcelUtil.getExportCellValue(row.getCell(1)));
                        cfr.setCategory(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 1 : 2)));
                        cfr.setName(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 2 : 3)));
                        cfr.setNationality(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 3 : 4)));
                        cfr.setSex(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 4 : 5)));
                        cfr.setBorn(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 5 : 6)));
                        cfr.setIdType(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 6 : 7)));
                        cfr.setCardNo(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 7 : 8)));
                        cfr.setEntryExitDate(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 8 : 9)));
                        cfr.setEntryExitTime(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 9 : 10)));
                        cfr.setPort(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 10 : 11)));
                        cfr.setToArea(ExcelUtil.getExportCellValue(row.getCell(ymFlag ? 11 : 12)));
                        // Only YM rows carry a vehicle column, at index 12.
                        if (ymFlag) cfr.setVehicle(ExcelUtil.getExportCellValue(row.getCell(12)));
                        cfrExportList.add(cfr);
                    }
                    // Built from HashMap values, so the order is arbitrary until the sort below.
                    List<CheckFbRecordPojo> cfrList = new ArrayList<>();
                    for (String noRepeatKey : noRepeatMap.keySet()) {
                        cfrList.add(noRepeatMap.get(noRepeatKey));
                    }
                    if (cfrList != null && cfrList.size() > 0) {
                        // Sorts by fid, name, card number, entry-exit date and time ascending,
                        // then category descending, so each person's crossings line up in time
                        // order for the pairing pass. A null in any compared field throws
                        // NullPointerException, which the outer catch turns into the error
                        // message.
                        cfrList.sort((o1, o2) -> {
                            int e = o1.getFid().compareTo(o2.getFid());
                            if (e != 0) {
                                return e;
                            }
                            int a = o1.getName().compareTo(o2.getName());
                            if (a != 0) {
                                return a;
                            }
                            int b = o1.getCardNo().compareTo(o2.getCardNo());
                            if (b != 0) {
                                return b;
                            }
                            int c = o1.getEntryExitDate().compareTo(o2.getEntryExitDate());
                            if (c != 0) {
                                return c;
                            }
                            int d = o1.getEntryExitTime().compareTo(o2.getEntryExitTime());
                            if (d != 0) {
                                return d;
                            }
                            // o2 is compared with o1 here, reversing category order for records
                            // equal in every other field.
                            return o2.getCategory().compareTo(o1.getCategory());
                        });
                        // Pairs exits with the next entry: a category containing 出 remembers that
                        // record's id and card number; the next category containing 入 gets
                        // relationId set to the remembered id only if its card number matches, and
                        // either way clears the memory. E.g. exit A (card E1) followed by entry B
                        // (card E1) gives B.relationId = A.id; an entry with no exit before it
                        // keeps a null relationId. A category holding both characters counts as an
                        // exit because 出 is tested first.
                        String relationId = null;
                        String cardNo = "";
                        List<CheckFbRecordPojo> insertList = new ArrayList<>();
                        for (CheckFbRecordPojo pojo : cfrList) {
                            String t = pojo.getCategory();
                            // Records with an empty category neither set nor clear the remembered
                            // exit; they are still inserted.
                            if (StringUtils.isNotEmpty(t)) {
                                if (t.contains("出")) {
                                    relationId = pojo.getId();
                                    cardNo = pojo.getCardNo();
                                } else if (t.contains("入")) {
                                    if (cardNo.equals(pojo.getCardNo())) {
                                        pojo.setRelationId(relationId);
                                    }
                                    relationId = null;
                                    cardNo = "";
                                }
                            }
                            // Every record is inserted whether paired or not; pairing only adds
                            // relationId.
                            insertList.add(pojo);
                        }
                        if (! insertList.isEmpty()) {
                            // Progress goes to standard output, not to a logger.
                            System.out.println("批量导入出国境记录：" + insertList.size());
                            //分批插入
                            List<List<CheckFbRecordPojo>> jlList = ListUtils.partition(insertList, 200);
                            int i = 1;
                            for (List<CheckFbRecordPojo> jl : jlList) {
                                System.out.println("导入第" + i + "批出国境记录：" + jl.size());
                                checkFbRecordService.insertBatch(jl);
                                i ++;
                            }
                        }
                    }
                } finally {
                    if (wb != null) {
                        wb.close();
                    }
                }
            } catch (Exception e) {
                // Any failure in reading, sorting or inserting returns the error message; chunks
                // inserted before it are not removed here, and the YM, export and feedback steps
                // are skipped.
                e.printStackTrace();
                return "导入发生错误，请检查Excel文件！";
            }
            //YM文件导入
            List<CheckFbYmSimilar> similarList = new ArrayList<>();
            // Both lists start empty so the YM export below receives empty lists when nothing was
            // read; they are filled only for YM files.
            List<CheckFbYmProblem> problemList = new ArrayList<>();
            if (ymFlag) {
                //相似数据导入
                try {
                    // importSimilar reads the same workbook with the same idCardMap; a failure
                    // returns the error message after the entry-exit records were already
                    // inserted.
                    similarList = checkFbYmUtil.importSimilar(excelPath, idCardMap, checkType);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "导入发生错误，请检查Excel文件！";
                }
                //问题反馈导入
                try {
                    problemList = checkFbYmUtil.importProblem(excelPath, idCardMap, checkType);
                    // Writes "hasYmProblem" into the caller's zjMap, so the caller sees after
                    // return that problem rows exist; the flag is only ever set to true here,
                    // never cleared.
                    if(CollectionUtils.isNotEmpty(problemList)){
                        zjMap.put("hasYmProblem", true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "导入发生错误，请检查Excel文件！";
                }
            }
            //导出ZJ、JL未包含数据（YM文件不需要）
            if (! ymFlag) {
                //将Excel的附件保存到本地
                CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
                // Inside this branch ymFlag is false, so the prefix is always "ZJ"; the key is the
                // lookup key above plus "-export" and finds the per-subordinate card-number sets
                // kept for this batch.
                if (level == 1) {
                    zjKey = (ymFlag ? "YM" : "ZJ") + "JL" + excelName.substring(2) + "-export";
                } else if (level == 2) {
                    zjKey = (ymFlag ? "YM" : "ZJ") + "JL" + excelName.substring(2, secondIndex + 10) + "-export";
                }
                // A missing or empty entry means no subordinate JL extract is written for this
                // file.
                if(zjMap.containsKey(zjKey)) {
                    Map<String, Set<String>> exportJLMap = (Map<String, Set<String>>) zjMap.get(zjKey);
                    if (exportJLMap != null && exportJLMap.keySet().size() > 0) {
                        //导出未包含的数据
                        exportJLLowerDate(exportJLMap, cfrExportList, lowerNameAndSexMap);
                    }
                }
            } else {
                // The YM branch takes lowerDataMap and the ZJ export rows ("exportYmZjList") from
                // zjMap rather than from parameters, writes nothing when lowerDataMap is absent or
                // empty, and makes no backup copy of the workbook.
                Map<String, List<String>> lowerDataMap = (Map<String, List<String>>) zjMap.get("lowerDataMap");
                if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
                    List<CheckFbPassportPojo> exportZJList = (List<CheckFbPassportPojo>) zjMap.get("exportYmZjList");
                    checkFbYmUtil.exportYmLowerDate(lowerDataMap, lowerNameAndSexMap, exportZJList, cfrExportList, similarList, problemList);
                }
            }
            // Marked with type "JL" for YM files as well.
            checkImportServiceImpl.updateCheckFeedback(excelName, "JL", checkType, getManager());
            return "导入成功！";
        } else {
            // Returned when zjMap has no entry for this batch's key; nothing has been read,
            // inserted or marked.
            return "导入失败，该批次公安反馈的JL表需要与ZJ表一起导入！";
        }
    }

    //导入FC表(房产信息)
    @Override
    public String importFCData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, List<String> delList, String methodType) {
        // Imports house rows for this batch: loads existing house records chosen by methodType and
        // checkType, cleans area, registration date and result count per row, deletes each
        // existing record whose key equals a new one, inserts the new records in batches of 200,
        // then deletes other same-feedback data for their fids. msg collects date warnings and
        // becomes the return value when non-empty; an area or count error instead returns at once
        // naming the row.
        String msg = "";
        LoginUser user = AuthUtil.getUser();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        List<CheckFbHousePojo> exportFCList = new ArrayList<>();
        Map<String, CheckFbHousePojo> noRepeatMap = new HashMap<>();
        //日期格式是否合法判断
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        // Looked up before the workbook opens and outside the try, so a failure here reaches the
        // caller as an exception rather than as the error message.
        Map<String, Object> paramMap = checkImportServiceImpl.getBatchAndPostAssistNum(excelName, getManager());

        try {
            Workbook wb = ExcelUtil.getExcelFile(excelPath);
            try {
                List<CheckFbHousePojo> checkFbHousePojos = new ArrayList<>();
                // methodType "1" picks the lookup by checkType ("0" or "1"), while "0" and "2" use
                // their own lookups; any other combination leaves the list empty, so no existing
                // record is replaced.
                if ("1".equals(methodType)) {
                    if ("0".equals(checkType)) {
                        checkFbHousePojos = checkImportServiceImpl.getCheckFbHouseByBatch(paramMap);
                    } else if ("1".equals(checkType)) {
                        checkFbHousePojos = checkImportServiceImpl.getCheckFbHouseKeyByBatch(paramMap);
                    }
                } else if ("0".equals(methodType)) {
                    checkFbHousePojos = checkImportServiceImpl.getSJCheckFbHouseByBatch(paramMap);
                } else if ("2".equals(methodType)) {
                    checkFbHousePojos = checkImportServiceImpl.getZDCheckFbHouseKeyByBatch(paramMap);
                }
                // Maps each existing record's dedup key to its id; a second existing record with
                // the same key overwrites the first, so only one of them can be deleted.
                Map<String, Object> noRepeatDelMap = new HashMap<>();
                for (CheckFbHousePojo cfh : checkFbHousePojos) {
                    // This key must match the new-record key built at line 764 so an identical
                    // existing record is deleted before reinsertion. Area is rescaled to 4
                    // decimals with ROUND_HALF_UP: "85.5" gives 85.5000, and a
                    // null area gives 0.0000. A stored area that is not numeric makes new
                    // BigDecimal throw, and the outer catch then aborts the import.
                    noRepeatDelMap.put(cfh.getFid()+"-"+cfh.getIdCard()+"-"+checkNull(cfh.getProvince())+"-"+checkNull(cfh.getAddress())+"-"+new BigDecimal(cfh.getArea()==null?"0":cfh.getArea()).setScale(4,BigDecimal.ROUND_HALF_UP)
                            , cfh.getId());
                }
                // Same row loop rules as the other imports: header skipped, blank rows skipped,
                // first empty first cell ends the scan.
                Sheet sheet = wb.getSheetAt(0);
                int rowNum = sheet.getLastRowNum();
                for (int i = 1; i <= rowNum; i++) {
                    Row row = sheet.getRow(i);
                    if (row == null || ExcelUtil.isEmptyRow(row)) {
                        continue;
                    }
                    //第一个数据为空说明结束
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {
                        break;
                    }
                    // Name (column 1) and ID card (column 3) are both required; rows missing
                    // either are neither stored nor exported.
                    if (ExcelUtil.isEmptyCell(row.getCell(1)) || ExcelUtil.isEmptyCell(row.getCell(3))) {
                        continue;
                    }
                    // The export copy is added before the check below, so rows without count,
                    // address and area still reach subordinate extracts.
                    CheckFbHousePojo efh = new CheckFbHousePojo();
                    efh.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
                    efh.setName(ExcelUtil.getExportCellValue(row.getCell(1)));
                    efh.setSex(ExcelUtil.getExportCellValue(row.getCell(2)));
                    efh.setIdCard(ExcelUtil.getExportCellValue(row.getCell(3)));
                    efh.setRegion(ExcelUtil.getExportCellValue(row.getCell(4)));
                    efh.setProvince(ExcelUtil.getExportCellValue(row.getCell(5)));
                    efh.setCity(ExcelUtil.getExportCellValue(row.getCell(6)));
                    efh.setNumber(ExcelUtil.getExportCellValue(row.getCell(7)));
                    efh.setAddress(ExcelUtil.getExportCellValue(row.getCell(8)));
                    efh.setArea(ExcelUtil.getExportCellValue(row.getCell(9)));
                    efh.setNature(ExcelUtil.getExportCellValue(row.getCell(10)));
                    efh.setTradeTime(ExcelUtil.getExportCellValue(row.getCell(11)));
                    efh.setOwner(ExcelUtil.getExportCellValue(row.getCell(12)));
                    efh.setRemark(ExcelUtil.getExportCellValue(row.getCell(13)));
                    exportFCList.add(efh);
                    // A row whose result count, address and area are all blank carries no property
                    // data and gets no stored record.
                    if (ExcelUtil.isEmptyCell(row.getCell(7)) && ExcelUtil.isEmptyCell(row.getCell(8)) && ExcelUtil.isEmptyCell(row.getCell(9))) {
                        continue;
                    }
                    //建筑面积
                    String area = null;
                    try {
                        // A blank area or "无" becomes "0.0000", the same text the existing-record
                        // key produces for a null area, so such rows can still meet stored ones;
                        // other areas meet only if getCellDoubleValue's text equals the
                        // four-decimal form.
                        area = ExcelUtil.getCellDoubleValue(row.getCell(9));
                        if (area.length() > 0) {
                            if ("无".equals(area)) {
                                area = "0.0000";
                            }
                        }else {
                            area="0.0000";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Aborts the whole import with the sheet row number (i + 1, since i is
                        // zero-based); nothing has been inserted yet, and backup, export and
                        // feedback update are skipped.
                        msg = "第" + (i + 1) + "行建筑面积导入错误！";
                        return msg;
                    }
                    String tradeTime = null;
                     //房屋登记时间
                    try {
                        // Normalises the registration date: text is cut at the last 日, 年 and 月
                        // become '.', and a value split into three or more parts on '.', '-' or
                        // '/' gets month and day zero-padded. E.g. yyyy年m月d日 with one-digit month
                        // and day becomes yyyy.m.d, then yyyy0m0d, then yyyy-0m-0d. "无" becomes an
                        // empty string and a blank cell stays blank.
                        tradeTime = ExcelUtil.getCellValueTrimAll(row.getCell(11));
                        if (tradeTime.length() > 0) {
                            if ("无".equals(tradeTime)) {
                                tradeTime = "";
                            } else {
                                String[] dateStr = null;
                                if (tradeTime.contains("日")) {
                                    tradeTime = tradeTime.substring(0, tradeTime.lastIndexOf("日"));
                                }
                                tradeTime = tradeTime.replace("年", ".").replace("月", ".");
                                if (tradeTime.contains(".")) {
                                    dateStr = tradeTime.split("\\.");
                                } else if (tradeTime.contains("-")) {
                                    dateStr = tradeTime.split("-");
                                } else if (tradeTime.contains("/")) {
                                    dateStr = tradeTime.split("/");
                                }
                                //时间格式有问题也做成yyyy-MM-dd格式
                                if (dateStr != null && dateStr.length > 2) {
                                    if (dateStr[1].length() == 1) {
                                        tradeTime = dateStr[0] + "0" + dateStr[1];
                                    } else {
                                        tradeTime = dateStr[0] + dateStr[1];
                                    }
                                    if (dateStr[2].length() == 1) {
                                        tradeTime += "0" + dateStr[2];
                                    } else {
                                        tradeTime += dateStr[2];
                                    }
                                }
                                // extractNumber reduces the text before the eight-character cut
                                // that follows, which keeps a longer digit run from being parsed
                                // as some other date.
                                tradeTime = CheckVerifyUtils.extractNumber(tradeTime);
                                //设置严格模式
                                sdf.setLenient(false);
                                // 避免格式解析比较长的转为其他日期
                                tradeTime = tradeTime.substring(0, 8);
                                // With lenient mode off, an impossible date such as day 30 of
                                // February throws ParseException; text shorter than eight
                                // characters makes the substring above throw first. Both land in
                                // the catch below.
                                Date tradeDate = sdf.parse(tradeTime);
                                tradeTime = DateUtils.format(tradeDate, "yyyy-MM-dd");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An invalid date does not abort: the row is stored with 1900-01-01 and a
                        // warning naming the row is appended to msg, which then replaces the
                        // success message.
                        tradeTime = "1900-01-01";
                        msg += "第" + (i + 1) + "行房屋登记时间无效，已转为1900-01-01存储！";
                    }
                    //查询结果(套)
                    String number = null;
                    try {
                        // "无" or blank gives "0"; an integer of 1 or more becomes "1", -1 or less
                        // becomes "-1", and 0 stays "0", e.g. "3" gives "1". Text that is not an
                        // integer, such as "2.0", aborts the import with the row number.
                        number = ExcelUtil.getCellValueTrimAll(row.getCell(7));
                        if (number.length() > 0) {
                            if ("无".equals(number)) {
                                number = "0";
                            } else {
                                int num = Integer.parseInt(number);
                                if (num >= 1) {
                                    number = "1";
                                }
                                if (num <= -1) {
                                    number = "-1";
                                }
                            }
                        } else {
                            number = "0";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = "第" + (i + 1) + "行查询结果(套)导入错误！";
                        return msg;
                    }

                    String name = ExcelUtil.getCellValueTrimAll(row.getCell(1));
                    // The ID is upper-cased before lookup as in the ZJ import; unlike the ZJ and
                    // JL imports, every file takes part in matching whatever its name.
                    String idCard = ExcelUtil.getCellValueTrimAll(row.getCell(3)).toUpperCase();
                    List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                    if (fidList != null && fidList.size() > 0) {
                        for (String fid : fidList) {
                            CheckFbHousePojo cfh = new CheckFbHousePojo();
                            cfh.setId(GuidUtil.get());
                            cfh.setFid(fid);
                            cfh.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                            cfh.setName(name);
                            cfh.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
                            // The stored ID is the get18Ic form, and both the new-record key and
                            // the existing-record key use the stored ID.
                            cfh.setIdCard(IdentitycardUtil.get18Ic(idCard));
                            cfh.setRegion(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
                            cfh.setProvince(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
                            cfh.setCity(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                            cfh.setNumber(number);
                            cfh.setAddress(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
                            cfh.setArea(area);
                            cfh.setNature(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
                            cfh.setTradeTime(tradeTime);
                            cfh.setOwner(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
                            cfh.setRemark(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
                            cfh.setSource(excelName);
                            cfh.setCheckType(checkType);
                            cfh.setIsThis("1");
                            cfh.setCreateBy(user.getOrgId());
                            // Every new record starts with isSame1 "0".
                            cfh.setIsSame1("0");
                            cfh.setCreateDate(new Date());
                            // Same field order as the existing-record key, so an identical stored
                            // record is found and deleted in the loop below; the last row with a
                            // given key wins.
                            noRepeatMap.put(cfh.getFid() + "-" + cfh.getIdCard() + "-" + cfh.getProvince() + "-" + cfh.getAddress() + "-" + cfh.getArea(), cfh);
                        }
                    }
                }
                //删除表中数据
                List<String> delFCList = new ArrayList<>();
                List<CheckFbHousePojo> insertList = new ArrayList<>();
                // Each match deletes the stored record by id, one call per record, before the new
                // record is queued; the new record carries a fresh id.
                for (String noRepeatKey : noRepeatMap.keySet()) {
                    //已存在的相同记录先删除
                    if (noRepeatDelMap != null && noRepeatDelMap.size() > 0 && noRepeatDelMap.containsKey(noRepeatKey)) {
                        checkFbHouseService.deleteById((String) noRepeatDelMap.get(noRepeatKey));
                    }
                    insertList.add(noRepeatMap.get(noRepeatKey));
                    // delFCList receives one fid per new record, so a fid repeats once per record
                    // it owns.
                    delFCList.add(noRepeatMap.get(noRepeatKey).getFid());
                }
                // Unlike the ZJ import, which deletes before inserting, the same-feedback delete
                // here runs after the inserts and uses the fids of the new records.
                if (! insertList.isEmpty()) {
                    System.out.println("批量导入住建房产记录：" + insertList.size());
                    //分批插入
                    List<List<CheckFbHousePojo>> fcList = ListUtils.partition(insertList, 200);
                    int i = 1;
                    for (List<CheckFbHousePojo> fc : fcList) {
                        System.out.println("导入第" + i + "批住建房产记录：" + fc.size());
                        // Each 200-record chunk is a separate insertBatch call.
                        checkFbHouseService.insertBatch(fc);
                        i ++;
                    }
                }
                //删除同一反馈的相同数据
                checkImportServiceImpl.deleteSameData(excelName, checkType, delFCList);
            } finally {
                if (wb != null) {
                    wb.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure, including a throwing same-feedback delete, returns the error
            // message; inserts already made stay.
            return "导入发生错误，请检查Excel文件！";
        }
        //将Excel的附件保存到本地
        int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        //导出未包含的数据
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            // Writes one extract per subordinate key from the export copies; exportFCLowerDate
            // numbers each file so earlier extracts stay.
            exportFCLowerDate(lowerDataMap, exportFCList);
        }
        checkImportServiceImpl.updateCheckFeedback(excelName, "FC", checkType, getManager());
        // Warnings collected in msg replace the success message even though the import itself
        // completed.
        if (msg.length() > 0) {
            return msg;
        }
        return "导入成功！";
    }
    /**
     * Reads the cell as a number and, if that throws NumberFormatException, blanks it; returns the
     * same cell, or null unchanged. Only NumberFormatException is caught, so other exceptions from
     * getNumericCellValue reach the caller, and the value read is discarded.
     */
    public Cell checkNum(Cell cell) {
        if (cell != null) {
            try {
                Double.valueOf(cell.getNumericCellValue());
            } catch (NumberFormatException e) {
                cell.setCellValue("");
            }
        }
        return cell;
    }
    //导入GD表(企业股东)
    @Override
    public String importGDData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, List<String> delList) {
        // Imports shareholder rows. For versions "01", "02" and "03" with exactly 16 columns, as
        // counted by getSheetColumnNum, zzFlag selects a layout with an extra credit-code column
        // at 6 that shifts later columns right by one; any other case uses the shorter layout.
        // Records go in one insert each after the sheet is read, and any exception deletes the
        // caller's delList data for this feedback and returns the error message.
        LoginUser user = AuthUtil.getUser();
        String version = user.getVersion();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        Map<String, CheckFbShareholderPojo> noRepeatMap = new HashMap<>();
        List<CheckFbShareholderPojo> exportGDList = new ArrayList<>();
        boolean zzFlag = false;
        try {
            Workbook wb = ExcelUtil.getExcelFile(excelPath);
            try {
                Sheet sheet = wb.getSheetAt(0);
                int rowNum = sheet.getLastRowNum();
                int realNum = ExcelUtil.getSheetColumnNum(sheet);
                // zzFlag is decided once per sheet, so every row and the subordinate extracts use
                // one layout.
                if (( "01".equals(version) || "02".equals(version) || "03".equals(version)) && realNum == 16) {
                    zzFlag = true;
                }
                for (int i = 1; i <= rowNum; i++) {
                    Row row = sheet.getRow(i);
                    if (row == null || ExcelUtil.isEmptyRow(row)) {
                        continue;
                    }
                    //第一个数据为空说明结束
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {
                        break;
                    }
                    // Requires ID card (column 1) and name (column 3); rows missing either are
                    // skipped with no export copy.
                    if (ExcelUtil.isEmptyCell(row.getCell(1)) || ExcelUtil.isEmptyCell(row.getCell(3))) {
                        continue;
                    }
                    String registerCapital = null;
                    try {
                        // Capital and proportion columns sit one further right under zzFlag (8,
                        // 10, 12 instead of 7, 9, 11); commas are removed, e.g. "1,200" gives
                        // "1200", and a failed read leaves the value null instead of aborting.
                        registerCapital = ExcelUtil.getCellDoubleValue(zzFlag ? row.getCell(8) : row.getCell(7)).replace(",", "");
                    } catch (Exception e) {
                        registerCapital = null;
                    }
                    String personalCapital = null;
                    try {
                        personalCapital = ExcelUtil.getCellDoubleValue(zzFlag ? row.getCell(10) : row.getCell(9)).replace(",", "");
                    } catch (Exception e) {
                        personalCapital = null;
                    }
                    String proportion = null;
                    try {
                        proportion = ExcelUtil.getCellDoubleValue(zzFlag ? row.getCell(12) : row.getCell(11)).replace(",", "");
                    } catch (Exception e) {
                        proportion = null;
                    }
                    String name = ExcelUtil.getCellValueTrimAll(row.getCell(3));
                    // The ID is taken trimmed but not upper-cased, unlike the ZJ and FC imports;
                    // every file takes part in matching.
                    String idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1));
                    List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                    if (fidList != null && fidList.size() > 0) {
                        for (String fid : fidList) {
                            CheckFbShareholderPojo cfs = new CheckFbShareholderPojo();
                            cfs.setId(GuidUtil.get());
                            cfs.setFid(fid);
                            cfs.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                            // request holds the get18Ic form of the ID and is part of the dedup
                            // key.
                            cfs.setRequest(IdentitycardUtil.get18Ic(idCard));
                            cfs.setResult(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
                            cfs.setName(name);
                            cfs.setBusinessName(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
                            cfs.setRegisterCode(ExcelUtil.getCellValueTrimAll(row.getCell(5)));

                            // businessType and currency are set from the short layout and then set
                            // again inside the branch, so the branch values are the ones kept.
                            cfs.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                            cfs.setRegisterCapital(registerCapital);
                            cfs.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
                            cfs.setPersonalCapital(personalCapital);
                            if(zzFlag){
                                // zz layout: credit code 6, type 7, currency 9, personal currency
                                // 11, status 13, established 14, registering unit 15.
                                cfs.setCreditCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                                cfs.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
                                cfs.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
                                cfs.setPersonalCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
                                cfs.setProportion(proportion);
                                cfs.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
                                cfs.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(14)));
                                cfs.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(15)));
                            }else {
                                // Short layout: personal currency 10, status 12, established 13,
                                // approval date 14; no credit code or registering unit.
                                cfs.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                                cfs.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
                                cfs.setPersonalCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
                                cfs.setProportion(proportion);
                                cfs.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
                                cfs.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
                                cfs.setApprovalDate(ExcelUtil.getCellValueTrimAll(row.getCell(14)));
                            }

                            cfs.setSource(excelName);
                            cfs.setCheckType(checkType);
                            cfs.setIsThis("1");
                            cfs.setCreateBy(user.getOrgId());
                            cfs.setCreateDate(new Date());
                            // Key of fid, name, ID, company name and registration code, so one
                            // shareholding listed twice is stored once per fid.
                            noRepeatMap.put(cfs.getFid() + "-" + cfs.getName() + "-" + cfs.getRequest() + "-" + cfs.getBusinessName()
                                    + "-" + cfs.getRegisterCode(), cfs);
                        }
                    }
                    // Export copy for every row that passed the required-cell check, keeping the
                    // raw ID that the subordinate match compares against.
                    CheckFbShareholderPojo cfs = new CheckFbShareholderPojo();
                    cfs.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
                    cfs.setRequest(idCard);
                    cfs.setResult(ExcelUtil.getExportCellValue(row.getCell(2)));
                    cfs.setName(ExcelUtil.getExportCellValue(row.getCell(3)));
                    cfs.setBusinessName(ExcelUtil.getExportCellValue(row.getCell(4)));
                    cfs.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(5)));

                    if(zzFlag){
                        cfs.setCreditCode(ExcelUtil.getExportCellValue(row.getCell(6)));
                        cfs.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(7)));
                        cfs.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(8)));
                        cfs.setCurrency(ExcelUtil.getExportCellValue(row.getCell(9)));
                        cfs.setPersonalCapital(ExcelUtil.getExportCellValue(row.getCell(10 )));
                        cfs.setPersonalCurrency(ExcelUtil.getExportCellValue(row.getCell(11)));
                        cfs.setProportion(ExcelUtil.getExportCellValue(row.getCell(12)));
                        cfs.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(13)));
                        cfs.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(14)));
                        cfs.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(15)));
                    }else {
                        cfs.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(6)));
                        cfs.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(7)));
                        cfs.setCurrency(ExcelUtil.getExportCellValue(row.getCell(8)));
                        cfs.setPersonalCapital(ExcelUtil.getExportCellValue(row.getCell(9)));
                        cfs.setPersonalCurrency(ExcelUtil.getExportCellValue(row.getCell(10)));
                        cfs.setProportion(ExcelUtil.getExportCellValue(row.getCell(11)));
                        cfs.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(12)));
                        // The short layout's two dates are read with getCellValueTrimAll while the
                        // other export fields use getExportCellValue.
                        cfs.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
                        cfs.setApprovalDate(ExcelUtil.getCellValueTrimAll(row.getCell(14)));
                    }

                    exportGDList.add(cfs);
                }
                // One insert call per record inside the try, so a failing insert leaves earlier
                // ones in place and then triggers the delete in the catch.
                for (String noRepeatKey : noRepeatMap.keySet()) {
                    checkFbShareholderService.insert(noRepeatMap.get(noRepeatKey));
                }
            } finally {
                if (wb != null) {
                    wb.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, deletes the caller-supplied delList data of this feedback before
            // returning the error message; backup, export and feedback update are skipped.
            checkImportServiceImpl.deleteSameData(excelName, checkType, delList);
            return "导入发生错误，请检查Excel文件！";
        }
        //将Excel的附件保存到本地
        int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        //导出未包含的数据
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            // Passes zzFlag so the extract's columns follow the layout the sheet was read with.
            exportGDLowerDate(lowerDataMap, exportGDList, zzFlag);
        }
        checkImportServiceImpl.updateCheckFeedback(excelName, "GD", checkType, getManager());
        return "导入成功！";
    }

    //导入GL表(企业管理人员)
    @Override
    public String importGLData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, List<String> delList) {
        // Imports management rows. Versions "01" to "03" read the ID from column 1 and the result
        // text from column 2, other versions the reverse; zzFlag additionally needs exactly 14
        // columns and moves the columns after 5 right by one for the credit code. Records go in
        // one insert each, with the same failure handling as importGDData.
        LoginUser user = AuthUtil.getUser();
        String version = user.getVersion();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        Map<String, CheckFbManagePojo> noRepeatMap = new HashMap<>();
        List<CheckFbManagePojo> exportGLList = new ArrayList<>();
        boolean zzFlag = false;
        try {
            Workbook wb = ExcelUtil.getExcelFile(excelPath);
            try {
                Sheet sheet = wb.getSheetAt(0);
                int rowNum = sheet.getLastRowNum();
                int realNum = ExcelUtil.getSheetColumnNum(sheet);
                if (("01".equals(version) || "02".equals(version) || "03".equals(version)) && realNum == 14) {
                    zzFlag = true;
                }
                for (int i = 1; i <= rowNum; i++) {
                    Row row = sheet.getRow(i);
                    if (row == null || ExcelUtil.isEmptyRow(row)) {
                        continue;
                    }
                    //第一个数据为空说明结束
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {
                        break;
                    }
                    // The required cells follow the version's layout: the ID column (1 or 2) and
                    // the name column 3 must both be filled.
                    if ("01".equals(version)||"02".equals(version)||"03".equals(version)) {
                        if (ExcelUtil.isEmptyCell(row.getCell(1)) || ExcelUtil.isEmptyCell(row.getCell(3))) {
                            continue;
                        }
                    }else {
                        if (ExcelUtil.isEmptyCell(row.getCell(2)) || ExcelUtil.isEmptyCell(row.getCell(3))) {
                            continue;
                        }
                    }
                    String registerCapital = null;
                    try {
                        // Register capital is at 8 under zzFlag and 7 otherwise, with commas
                        // removed; a failed read leaves it null.
                        registerCapital = ExcelUtil.getCellDoubleValue(zzFlag ? row.getCell(8) : row.getCell(7)).replace(",", "");
                    } catch (Exception e) {
                        registerCapital = null;
                    }
                    String name = ExcelUtil.getCellValueTrimAll(row.getCell(3));

                    String result =null;
                    String idCard =null;
                    // result and idCard swap columns by version; the export copy below reuses
                    // these trimmed values instead of reading the cells again.
                    if("01".equals(version)||"02".equals(version)||"03".equals(version)){
                        result = ExcelUtil.getCellValueTrimAll(row.getCell(2));
                        idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1));
                    }else {
                        result = ExcelUtil.getCellValueTrimAll(row.getCell(1));
                        idCard = ExcelUtil.getCellValueTrimAll(row.getCell(2));
                    }
                    List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                    if (fidList != null && fidList.size() > 0) {
                        for (String fid : fidList) {
                            CheckFbManagePojo cfm = new CheckFbManagePojo();
                            cfm.setId(GuidUtil.get());
                            cfm.setFid(fid);
                            cfm.setSerialnum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                            cfm.setResult(result);
                            cfm.setRequest(IdentitycardUtil.get18Ic(idCard));
                            cfm.setName(name);
                            cfm.setBusinessName(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
                            cfm.setRegisterCode(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
                            cfm.setRegisterCapital(registerCapital);
                            if(zzFlag){
                                // zz layout: credit code 6, type 7, currency 9, status 10,
                                // position 11, established 12, registering unit 13.
                                cfm.setCreditCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                                cfm.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
                                cfm.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
                                cfm.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
                                cfm.setPosition(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
                                cfm.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
                                cfm.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(13)));
                            }else {
                                cfm.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                                cfm.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
                                cfm.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
                                cfm.setPosition(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
                            }

                            cfm.setSource(excelName);
                            cfm.setCheckType(checkType);
                            cfm.setIsThis("1");
                            cfm.setCreateBy(user.getOrgId());
                            cfm.setCreateDate(new Date());
                            // The key includes position, so one person holding two positions in
                            // the same company keeps two records.
                            noRepeatMap.put(cfm.getFid() + "-" + cfm.getName() + "-" + cfm.getRequest() + "-" +
                                    cfm.getBusinessName() + "-" + cfm.getRegisterCode() + "-" + cfm.getPosition(), cfm);
                        }
                    }
                    CheckFbManagePojo cfm = new CheckFbManagePojo();
                    cfm.setSerialnum(ExcelUtil.getExportCellValue(row.getCell(0)));
                    // request holds the ID as read rather than the get18Ic form; exportGLLowerDate
                    // matches on this value.
                    cfm.setResult(result);
                    cfm.setRequest(idCard);
                    cfm.setName(name);
                    cfm.setBusinessName(ExcelUtil.getExportCellValue(row.getCell(4)));
                    cfm.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(5)));

                    if(zzFlag){
                        cfm.setCreditCode(ExcelUtil.getExportCellValue(row.getCell(6)));
                        cfm.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(7)));
                        cfm.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(8)));
                        cfm.setCurrency(ExcelUtil.getExportCellValue(row.getCell(9)));
                        cfm.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(10)));
                        cfm.setPosition(ExcelUtil.getExportCellValue(row.getCell(11)));
                        cfm.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(12)));
                        cfm.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(13)));
                    }else {
                        cfm.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(6)));
                        cfm.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(7)));
                        cfm.setCurrency(ExcelUtil.getExportCellValue(row.getCell(8)));
                        cfm.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(9)));
                        cfm.setPosition(ExcelUtil.getExportCellValue(row.getCell(10)));
                    }

                    exportGLList.add(cfm);
                }
                // One insert per record; a failure part-way leaves earlier inserts and runs the
                // delete in the catch.
                for (String noRepeatKey : noRepeatMap.keySet()) {
                    checkFbManageService.insert(noRepeatMap.get(noRepeatKey));
                }
            } finally {
                if (wb != null) {
                    wb.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, deletes the caller-supplied delList data of this feedback and skips
            // backup, export and feedback update.
            checkImportServiceImpl.deleteSameData(excelName, checkType, delList);
            return "导入发生错误，请检查Excel文件！";
        }
        //将Excel的附件保存到本地
        int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        //导出未包含的数据
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            // Passes zzFlag so the extract follows the layout the sheet was read with.
            exportGLLowerDate(lowerDataMap, exportGLList, zzFlag);
        }
        checkImportServiceImpl.updateCheckFeedback(excelName, "GL", checkType, getManager());
        return "导入成功！";
    }

    //导入FR表(企业法定代表人)
    @Override
    public String importFRData(String excelPath, Map<String, List<String>> idCardMap, String checkType, Map<String, List<String>> lowerDataMap, List<String> delList) {
        // Imports legal-representative rows with the GD column rules: ID at 1, result at 2, name
        // at 3, and zzFlag for versions "01" to "03" with exactly 13 columns, which inserts the
        // credit code at 6. Records go in one insert each; any exception deletes the caller's
        // delList data for this feedback and returns the error message.
        LoginUser user = AuthUtil.getUser();
        String version = user.getVersion();
        File excelFile = new File(excelPath);
        String excelName = excelFile.getName();
        Map<String, CheckFbLegalPersonPojo> noRepeatMap = new HashMap<>();
        List<CheckFbLegalPersonPojo> exportFRList = new ArrayList<>();
        boolean zzFlag = false;
        try {
            Workbook wb = ExcelUtil.getExcelFile(excelPath);
            try {
                Sheet sheet = wb.getSheetAt(0);
                int rowNum = sheet.getLastRowNum();
                int realNum = ExcelUtil.getSheetColumnNum(sheet);
                if (( "01".equals(version) || "02".equals(version) || "03".equals(version)) && realNum == 13) {
                    zzFlag = true;
                }
                for (int i = 1; i <= rowNum; i++) {
                    Row row = sheet.getRow(i);
                    if (row == null || ExcelUtil.isEmptyRow(row)) {
                        continue;
                    }
                    //第一个数据为空说明结束
                    if (ExcelUtil.isEmptyCell(row.getCell(0))) {
                        break;
                    }
                    // Requires ID card (column 1) and name (column 3); rows missing either are
                    // skipped with no export copy.
                    if (ExcelUtil.isEmptyCell(row.getCell(1)) || ExcelUtil.isEmptyCell(row.getCell(3))) {
                        continue;
                    }
                    String registerCapital = null;
                    try {
                        // Register capital is at 8 under zzFlag and 7 otherwise, with commas
                        // removed; a failed read leaves it null.
                        registerCapital = ExcelUtil.getCellDoubleValue(zzFlag ? row.getCell(8) : row.getCell(7)).replace(",", "");
                    } catch (Exception e) {
                        registerCapital = null;
                    }
                    String name = ExcelUtil.getCellValueTrimAll(row.getCell(3));
                    // The ID is taken trimmed but not upper-cased; every file takes part in
                    // matching.
                    String idCard = ExcelUtil.getCellValueTrimAll(row.getCell(1));
                    List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, idCard);
                    if (fidList != null && fidList.size() > 0) {
                        for (String fid : fidList) {
                            CheckFbLegalPersonPojo cflp = new CheckFbLegalPersonPojo();
                            cflp.setId(GuidUtil.get());
                            cflp.setFid(fid);
                            cflp.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                            cflp.setRequest(IdentitycardUtil.get18Ic(idCard));
                            cflp.setResult(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
                            cflp.setName(name);
                            cflp.setBusinessName(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
                            cflp.setRegisterCode(ExcelUtil.getCellValueTrimAll(row.getCell(5)));

                            cflp.setRegisterCapital(registerCapital);
                            // zz layout: credit code 6, type 7, currency 9, status 10, established
                            // 11, registering unit 12; the short layout has established at 10 and
                            // an approval date at 11 instead.
                            if(zzFlag){
                                cflp.setCreditCode(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                                cflp.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
                                cflp.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
                                cflp.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
                                cflp.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
                                cflp.setRegisterUnit(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
                            }else {
                                cflp.setBusinessType(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                                cflp.setCurrency(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
                                cflp.setRegisterType(ExcelUtil.getCellValueTrimAll(row.getCell(9)));
                                cflp.setEstablishedDate(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
                                cflp.setApprovalDate(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
                            }

                            cflp.setSource(excelName);
                            cflp.setCheckType(checkType);
                            cflp.setIsThis("1");
                            cflp.setCreateBy(user.getOrgId());
                            cflp.setCreateDate(new Date());
                            // Key of fid, name, ID, company name and registration code, so a row
                            // repeated in the sheet is stored once per fid.
                            noRepeatMap.put(cflp.getFid() + "-" + cflp.getName() + "-" + cflp.getRequest() + "-" + cflp.getBusinessName()
                                    + "-" + cflp.getRegisterCode(), cflp);
                        }
                    }
                    // Export copy for every row that passed the required-cell check, keeping the
                    // raw ID for the subordinate match.
                    CheckFbLegalPersonPojo cflp = new CheckFbLegalPersonPojo();
                    cflp.setSerialNum(ExcelUtil.getExportCellValue(row.getCell(0)));
                    cflp.setRequest(idCard);
                    cflp.setResult(ExcelUtil.getExportCellValue(row.getCell(2)));
                    cflp.setName(ExcelUtil.getExportCellValue(row.getCell(3)));
                    cflp.setBusinessName(ExcelUtil.getExportCellValue(row.getCell(4)));
                    cflp.setRegisterCode(ExcelUtil.getExportCellValue(row.getCell(5)));

                    if(zzFlag){
                        cflp.setCreditCode(ExcelUtil.getExportCellValue(row.getCell(6)));
                        cflp.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(7)));
                        cflp.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(8)));
                        cflp.setCurrency(ExcelUtil.getExportCellValue(row.getCell(9)));
                        cflp.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(10)));
                        cflp.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(11)));
                        cflp.setRegisterUnit(ExcelUtil.getExportCellValue(row.getCell(12)));
                    }else {
                        cflp.setBusinessType(ExcelUtil.getExportCellValue(row.getCell(6)));
                        cflp.setRegisterCapital(ExcelUtil.getExportCellValue(row.getCell(7)));
                        cflp.setCurrency(ExcelUtil.getExportCellValue(row.getCell(8)));
                        cflp.setRegisterType(ExcelUtil.getExportCellValue(row.getCell(9)));
                        cflp.setEstablishedDate(ExcelUtil.getExportCellValue(row.getCell(10)));
                        cflp.setApprovalDate(ExcelUtil.getExportCellValue(row.getCell(11)));
                    }

                    exportFRList.add(cflp);
                }
                // One insert per record; a failure part-way leaves earlier inserts and runs the
                // delete in the catch.
                for (String noRepeatKey : noRepeatMap.keySet()) {
                    checkFbLegalPersonService.insert(noRepeatMap.get(noRepeatKey));
                }
            } finally {
                if (wb != null) {
                    wb.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, deletes the caller-supplied delList data of this feedback and skips
            // backup, export and feedback update.
            checkImportServiceImpl.deleteSameData(excelName, checkType, delList);
            return "导入发生错误，请检查Excel文件！";
        }
        //将Excel的附件保存到本地
        int level = CheckImportHandler.getFeedbackLevelByExcelName(excelName);
        CheckImportHandler.saveBackupExcel(excelPath, level, AuthUtil.getUser().getOrgName());
        //导出未包含的数据
        if (lowerDataMap != null && lowerDataMap.keySet().size() > 0) {
            // Passes zzFlag so the extract follows the layout the sheet was read with.
            exportFRLowerDate(lowerDataMap, exportFRList, zzFlag);
        }
        checkImportServiceImpl.updateCheckFeedback(excelName, "FR", checkType, getManager());
        return "导入成功！";
    }

    /*******************************************  导出下级单位数据  *****************************************************/

    //导出ZJ、JL
    public  Map<String, Set<String>> exportZJLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbPassportPojo> exportZJList) {
        // For each subordinate key in lowerDataMap, writes one .xls of the ZJ export rows whose ID
        // card, upper-cased or in its getIdCardFifOrEigh form, is in that key's list, and returns
        // per key the card numbers written. The key must hold 【 and 】 around a year and split on
        // '-' into at least three parts: "p-q-r【Y】" gives folder "Y-p-r【Y】" and file name
        // "ZJ-p-q". A write failure is printed and the next key continues.
        Map<String, Set<String>> exportJLMap = new HashMap<>();
        for (String excelNameKey : lowerDataMap.keySet()) {
            HSSFWorkbook wb = new HSSFWorkbook();
            Sheet sheet = wb.createSheet("公安部证件");
            // Thirteen widths for thirteen titles; the passport state and reason held by some rows
            // are not exported.
            int[] headWidth = {3000, 3000, 3000, 3000, 3000, 3000, 3000,
                    8000, 3000, 4500, 4000, 4000, 4000};
            String[] headTitle = {"编号", "人员编号", "中文姓名", "性别", "出生日期",
                    "出生地", "国籍", "身份证号码", "签发单位", "证件种类", "证件号码", "签发日期", "证件有效期"};
            // Two styles per workbook: bold for the header row written by generateHead, plain for
            // the data cells.
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

            // An empty set is created before matching, so every key appears in the result even
            // when none of its IDs were exported.
            exportJLMap.put(excelNameKey, new HashSet<>());
            // Data rows start at 1, directly below the header row.
            int i = 1;
            List<String> lowerDataList = lowerDataMap.get(excelNameKey);
            for (CheckFbPassportPojo cfp : exportZJList) {
                if (lowerDataList.contains(cfp.getIdCard().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfp.getIdCard().toUpperCase()))) {
                    // Card numbers are the raw export values, which exportJLLowerDate compares
                    // with the raw card numbers of JL rows.
                    exportJLMap.get(excelNameKey).add(cfp.getCardNo());
                    Row row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfp.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    // Null fields are written as empty strings; serial number, name and ID are
                    // written as they are.
                    c1.setCellValue(cfp.getPersonNum() == null?"":cfp.getPersonNum());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfp.getName());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfp.getSex() == null?"":cfp.getSex());
                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfp.getBorn() == null?"":cfp.getBorn());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfp.getBirthplace() == null?"":cfp.getBirthplace());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfp.getNationality() == null?"":cfp.getNationality());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfp.getIdCard());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfp.getIssueUnit() == null?"":cfp.getIssueUnit());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfp.getCardType() == null?"":cfp.getCardType());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfp.getCardNo() == null?"":cfp.getCardNo());
                    Cell c11 = row.createCell(11);
                    c11.setCellStyle(style_text);
                    c11.setCellValue(cfp.getIssueDate() == null?"":cfp.getIssueDate());
                    Cell c12 = row.createCell(12);
                    c12.setCellStyle(style_text);
                    c12.setCellValue(cfp.getValidityDate() == null?"":cfp.getValidityDate());
                    i++;
                }
            }
            // lastIndexOf finds the last 【 and 】; a key without them makes substring throw outside
            // the try, ending the loop over keys.
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            // The split needs at least three parts, otherwise nameStr[2] throws
            // ArrayIndexOutOfBoundsException.
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "ZJ-" + nameStr[0] + "-" + nameStr[1];
            try {
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                // The workbook goes under the JGFF path plus the folder name; a failure here is
                // only printed.
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~导出公安部证件下级单位数据失败！");
            }
        }
        return exportJLMap;
    }

    //导出JL
    public String exportJLLowerDate(Map<String, Set<String>> exportJLMap, List<CheckFbRecordPojo> cfrExportList, Map<String, Set<String>> lowerNameAndSexMap) {
        // For each key in exportJLMap, writes one .xls of the JL export rows whose card number is
        // in that key's card set or whose "name-sex" is in lowerNameAndSexMap for the same key.
        // Keys come only from exportJLMap, so a subordinate present only in lowerNameAndSexMap
        // gets no file. Folder and file naming follow exportZJLowerDate with the prefix "JL-"; the
        // return value is the same success text even when a write failed.
        for (String excelNameKey : exportJLMap.keySet()) {
            HSSFWorkbook wb = new HSSFWorkbook();
            Sheet sheet = wb.createSheet("公安部记录");
            int[] headWidth = {3000, 5000, 5000, 3000, 3000, 3000, 5000, 5000, 5000, 5000, 5000, 5000, 5000};
            String[] headTitle = {"序号", "人员编号", "出入境类别", "姓名", "国籍", "性别",
                    "出生日期", "证件种类", "证件号码", "出入境日期", "出入境时间", "出入境口岸", "前往国(境)"};
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

            // Either set may be null for a key, and a null set simply never matches.
            Set<String> exportJLSet = exportJLMap.get(excelNameKey);
            Set<String> exportNameAndSexSet = lowerNameAndSexMap.get(excelNameKey);
            int i = 1;
            for (CheckFbRecordPojo cfr : cfrExportList) {
                // Name and sex come from the export copy, as read by getExportCellValue.
                String nameAndSex = cfr.getName() + "-" + cfr.getSex();
                if ((exportJLSet != null && exportJLSet.contains(cfr.getCardNo())) ||
                        (exportNameAndSexSet != null && exportNameAndSexSet.contains(nameAndSex))) {
                    Row row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfr.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfr.getPersonnelNum() == null?"":cfr.getPersonnelNum());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfr.getCategory() == null?"":cfr.getCategory());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfr.getName());
                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfr.getNationality() == null?"":cfr.getNationality());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfr.getSex() == null?"":cfr.getSex());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfr.getBorn() == null?"":cfr.getBorn());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfr.getIdType() == null?"":cfr.getIdType());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfr.getCardNo());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfr.getEntryExitDate() == null?"":cfr.getEntryExitDate());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfr.getEntryExitTime() == null?"":cfr.getEntryExitTime());
                    Cell c11 = row.createCell(11);
                    c11.setCellStyle(style_text);
                    c11.setCellValue(cfr.getPort() == null?"":cfr.getPort());
                    Cell c12 = row.createCell(12);
                    c12.setCellStyle(style_text);
                    c12.setCellValue(cfr.getToArea() == null?"":cfr.getToArea());
                    i++;
                }
            }
            // Same key format rules as exportZJLowerDate: a missing 【 or 】 or fewer than three '-'
            // parts throws outside the try.
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "JL-" + nameStr[0] + "-" + nameStr[1];
            try {
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~导出公安部记录下级单位数据失败！");
            }
        }
        return "导出成功！";
    }

    //导出GD
    public String exportGDLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbShareholderPojo> exportGDList, boolean zzFlag) {
        // Writes one GD extract per subordinate key from the rows whose raw ID, or its
        // getIdCardFifOrEigh form, is in that key's list; unlike the ZJ and FC exports the ID is
        // not upper-cased first. zzFlag picks the 16-column layout with credit code, established
        // date and registering unit, otherwise 13 columns ending at the company status. Naming
        // follows exportZJLowerDate with the prefix "GD-".
        for (String excelNameKey : lowerDataMap.keySet()) {
            HSSFWorkbook wb = new HSSFWorkbook();
            Sheet sheet = wb.createSheet("企业股东");
            int[] headWidth = null;
            String[] headTitle = null;
            if(zzFlag){
                // Sixteen widths for sixteen titles.
                headWidth = new int[]{6000, 8000, 6000, 5000, 6000, 6000, 6000, 8000,
                        6000, 6000, 6000, 6000, 5000, 5000, 6000, 6000};
                headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称",
                        "注册号", "统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种",
                        "认缴出资额(万元)", "认缴出资币种", "出资比例", "企业状态", "成立日期", "登记机关"};

            }else {
                // Thirteen widths for thirteen titles; the dates read under the short layout are
                // not exported.
                headWidth = new int[]{6000, 8000, 6000, 5000, 6000, 6000, 8000,
                        6000, 6000, 6000, 6000, 5000, 5000};
                headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称",
                        "注册号", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "认缴出资额(万元)",
                        "认缴出资币种", "出资比例", "企业状态"};
            }

            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

            int i = 1;
            List<String> lowerDataList = lowerDataMap.get(excelNameKey);
            for (CheckFbShareholderPojo cfs : exportGDList) {
                if (lowerDataList.contains(cfs.getRequest()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfs.getRequest()))) {
                    Row row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfs.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfs.getRequest());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfs.getResult() == null?"":cfs.getResult());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfs.getName());
                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfs.getBusinessName() == null?"":cfs.getBusinessName());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfs.getRegisterCode() == null?"":cfs.getRegisterCode());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    // Cells 6 to 12 are created and styled for both layouts before values are
                    // chosen, so the same cells take different fields per layout.
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    Cell c11 = row.createCell(11);
                    c11.setCellStyle(style_text);
                    Cell c12 = row.createCell(12);
                    c12.setCellStyle(style_text);

                    // The zz layout adds cells 13 to 15 for status, established date and
                    // registering unit.
                    if(zzFlag){
                        Cell c13 = row.createCell(13);
                        c13.setCellStyle(style_text);
                        Cell c14 = row.createCell(14);
                        c14.setCellStyle(style_text);
                        Cell c15 = row.createCell(15);
                        c15.setCellStyle(style_text);

                        c6.setCellValue(cfs.getCreditCode() == null?"":cfs.getCreditCode());
                        c7.setCellValue(cfs.getBusinessType() == null?"":cfs.getBusinessType());
                        c8.setCellValue(cfs.getRegisterCapital() == null?"":cfs.getRegisterCapital());
                        c9.setCellValue(cfs.getCurrency() == null?"":cfs.getCurrency());
                        c10.setCellValue(cfs.getPersonalCapital() == null?"":cfs.getPersonalCapital());
                        c11.setCellValue(cfs.getPersonalCurrency() == null?"":cfs.getPersonalCurrency());
                        c12.setCellValue(cfs.getProportion() == null?"":cfs.getProportion());
                        c13.setCellValue(cfs.getRegisterType() == null?"":cfs.getRegisterType());
                        c14.setCellValue(cfs.getEstablishedDate() == null?"":cfs.getEstablishedDate());
                        c15.setCellValue(cfs.getRegisterUnit() == null?"":cfs.getRegisterUnit());
                    }else {
                        c6.setCellValue(cfs.getBusinessType() == null?"":cfs.getBusinessType());
                        c7.setCellValue(cfs.getRegisterCapital() == null?"":cfs.getRegisterCapital());
                        c8.setCellValue(cfs.getCurrency() == null?"":cfs.getCurrency());
                        c9.setCellValue(cfs.getPersonalCapital() == null?"":cfs.getPersonalCapital());
                        c10.setCellValue(cfs.getPersonalCurrency() == null?"":cfs.getPersonalCurrency());
                        c11.setCellValue(cfs.getProportion() == null?"":cfs.getProportion());
                        c12.setCellValue(cfs.getRegisterType() == null?"":cfs.getRegisterType());
                    }
                    i++;
                }
            }
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "GD-" + nameStr[0] + "-" + nameStr[1];
            try {
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~导出企业股东下级单位数据失败！");
            }
        }
        return "导出成功！";
    }

    //导出GL
    public String exportGLLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbManagePojo> exportGLList, boolean zzFlag) {
        // Writes one GL extract per subordinate key. The user's version decides whether column 1
        // holds the ID and column 2 the result (versions "01" to "03") or the reverse, matching
        // how importGLData read them, and the header titles swap to match. zzFlag picks the
        // 14-column layout, otherwise 11 columns; naming follows exportZJLowerDate with the prefix
        // "GL-".
        LoginUser user = AuthUtil.getUser();
        String version = user.getVersion();
        for (String excelNameKey : lowerDataMap.keySet()) {
            HSSFWorkbook wb = new HSSFWorkbook();
            Sheet sheet = wb.createSheet("企业主要管理人员");
            int[] headWidth = null;
            String[] headTitle = null;
            if(zzFlag){
                headWidth = new int[]{6000, 6000, 6000, 5000, 8000, 6000, 6000, 8000, 6000, 6000, 5000, 4000, 6000, 6000};
                headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称",
                        "注册号", "统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种",
                        "企业状态", "职务", "成立日期", "登记机关"};

            }else {
                // Eleven widths for eleven titles in either title order.
                headWidth = new int[]{6000, 6000, 6000, 5000, 8000, 6000, 8000, 6000, 6000, 5000, 4000};
                if ("01".equals(version) || "02".equals(version) || "03".equals(version)) {
                    headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称",
                            "注册号", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态", "职务"};
                }else {
                    headTitle = new String[]{"订单号", "查询结果信息", "查询输入条件", "查询人姓名", "企业(机构)名称",
                            "注册号", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态", "职务"};
                }
            }

            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

            int i = 1;
            List<String> lowerDataList = lowerDataMap.get(excelNameKey);
            for (CheckFbManagePojo cfm : exportGLList) {
                // Matches on the ID as read, or its getIdCardFifOrEigh form, without upper-casing.
                if ((lowerDataList.contains(cfm.getRequest()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfm.getRequest())))) {
                    Row row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfm.getSerialnum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    // Same version rule as the header: ID then result for "01" to "03", result
                    // then ID otherwise.
                    if ("01".equals(version) || "02".equals(version) || "03".equals(version)) {
                        c1.setCellValue(cfm.getRequest());
                        c2.setCellValue(cfm.getResult() == null ? "" : cfm.getResult());
                    }else {
                        c1.setCellValue(cfm.getResult() == null ? "" : cfm.getResult());
                        c2.setCellValue(cfm.getRequest());
                    }
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfm.getName());
                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfm.getBusinessName() == null ? "" : cfm.getBusinessName());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfm.getRegisterCode() == null ? "" : cfm.getRegisterCode());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);

                    // The zz layout adds cells 11 to 13 for position, established date and
                    // registering unit, and shifts the shared fields right by one.
                    if(zzFlag){
                        Cell c11 = row.createCell(11);
                        c11.setCellStyle(style_text);
                        Cell c12 = row.createCell(12);
                        c12.setCellStyle(style_text);
                        Cell c13 = row.createCell(13);
                        c13.setCellStyle(style_text);

                        c6.setCellValue(cfm.getCreditCode() == null?"":cfm.getCreditCode());
                        c7.setCellValue(cfm.getBusinessType() == null?"":cfm.getBusinessType());
                        c8.setCellValue(cfm.getRegisterCapital() == null?"":cfm.getRegisterCapital());
                        c9.setCellValue(cfm.getCurrency() == null?"":cfm.getCurrency());
                        c10.setCellValue(cfm.getRegisterType() == null?"":cfm.getRegisterType());
                        c11.setCellValue(cfm.getPosition() == null?"":cfm.getPosition());
                        c12.setCellValue(cfm.getEstablishedDate() == null?"":cfm.getEstablishedDate());
                        c13.setCellValue(cfm.getRegisterUnit() == null?"":cfm.getRegisterUnit());
                    }else {
                        c6.setCellValue(cfm.getBusinessType() == null?"":cfm.getBusinessType());
                        c7.setCellValue(cfm.getRegisterCapital() == null?"":cfm.getRegisterCapital());
                        c8.setCellValue(cfm.getCurrency() == null?"":cfm.getCurrency());
                        c9.setCellValue(cfm.getRegisterType() == null?"":cfm.getRegisterType());
                        c10.setCellValue(cfm.getPosition() == null?"":cfm.getPosition());
                    }
                    i++;
                }
            }
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "GL-" + nameStr[0] + "-" + nameStr[1];
            try {
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~导出企业主要管理人员下级单位数据失败！");
            }
        }
        return "导出成功！";
    }

    //导出FR
    public String exportFRLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbLegalPersonPojo> exportFRList, boolean zzFlag) {
        // Writes one FR extract per subordinate key, matching on the raw ID or its
        // getIdCardFifOrEigh form. zzFlag picks 13 columns with credit code, established date and
        // registering unit; otherwise 10 columns ending at the company status. Naming follows
        // exportZJLowerDate with the prefix "FR-".
        for (String excelNameKey : lowerDataMap.keySet()) {
            HSSFWorkbook wb = new HSSFWorkbook();
            Sheet sheet = wb.createSheet("企业法定代表人");
            int[] headWidth = null;
            String[] headTitle = null;
            if(zzFlag){
                headWidth = new int[]{6000, 6000, 6000, 6000, 8000, 6000, 6000, 8000, 6000, 6000, 6000, 6000, 6000};
                headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称",
                        "注册号", "统一社会信用代码", "企业(机构)类型", "注册资本(万元)", "注册资本币种",
                        "企业状态", "成立日期", "登记机关"};

            }else {
                headWidth = new int[]{6000, 6000, 6000, 6000, 8000, 6000, 8000, 6000, 6000, 6000};
                headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息", "查询人姓名", "企业(机构)名称",
                        "注册号", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态"};
            }

            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

            int i = 1;
            List<String> lowerDataList = lowerDataMap.get(excelNameKey);
            for (CheckFbLegalPersonPojo cflp : exportFRList) {
                if (lowerDataList.contains(cflp.getRequest()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cflp.getRequest()))) {
                    Row row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cflp.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cflp.getRequest());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cflp.getResult() == null?"":cflp.getResult());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cflp.getName());
                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cflp.getBusinessName() == null?"":cflp.getBusinessName());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cflp.getRegisterCode() == null?"":cflp.getRegisterCode());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);

                    // The zz layout adds cells 10 to 12 for status, established date and
                    // registering unit.
                    if(zzFlag){
                        Cell c10 = row.createCell(10);
                        c10.setCellStyle(style_text);
                        Cell c11 = row.createCell(11);
                        c11.setCellStyle(style_text);
                        Cell c12 = row.createCell(12);
                        c12.setCellStyle(style_text);

                        c6.setCellValue(cflp.getCreditCode() == null?"":cflp.getCreditCode());
                        c7.setCellValue(cflp.getBusinessType() == null?"":cflp.getBusinessType());
                        c8.setCellValue(cflp.getRegisterCapital() == null?"":cflp.getRegisterCapital());
                        c9.setCellValue(cflp.getCurrency() == null?"":cflp.getCurrency());
                        c10.setCellValue(cflp.getRegisterType() == null?"":cflp.getRegisterType());
                        c11.setCellValue(cflp.getEstablishedDate() == null?"":cflp.getEstablishedDate());
                        c12.setCellValue(cflp.getRegisterUnit() == null?"":cflp.getRegisterUnit());
                    }else {
                        c6.setCellValue(cflp.getBusinessType() == null?"":cflp.getBusinessType());
                        c7.setCellValue(cflp.getRegisterCapital() == null?"":cflp.getRegisterCapital());
                        c8.setCellValue(cflp.getCurrency() == null?"":cflp.getCurrency());
                        c9.setCellValue(cflp.getRegisterType() == null?"":cflp.getRegisterType());
                    }
                    i++;
                }
            }
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "FR-" + nameStr[0] + "-" + nameStr[1];
            try {
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~导出企业法定代表人下级单位数据失败！");
            }
        }
        return  "导出成功！";
    }

    //导出FC
    public String exportFCLowerDate(Map<String, List<String>> lowerDataMap, List<CheckFbHousePojo> exportFCList) {
        // Writes one FC extract per subordinate key, matching on the upper-cased ID or its
        // getIdCardFifOrEigh form, and numbers the file so earlier extracts in the same folder
        // stay. The folder follows exportZJLowerDate; the file name is "FC-" plus two key parts
        // plus a "-ZJ(n)" suffix.
        for (String excelNameKey : lowerDataMap.keySet()) {
            HSSFWorkbook wb = new HSSFWorkbook();
            Sheet sheet = wb.createSheet("房产信息");
            int[] headWidth = {3000, 4000, 3000, 6000, 8000, 5000, 6000, 6000, 6000, 5000, 5000, 6000, 6000, 5000};
            String[] headTitle = {"序号", "姓名", "性别", "身份证号", "现、曾任职地", "查询省份",
                    "查询市、县", "查询结果(套)", "房屋坐落", "建筑面积", "规划用途", "房屋登记时间",
                    "共有权人姓名", "备注"};
            HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
            ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
            HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

            int i = 1;
            List<String> lowerDataList = lowerDataMap.get(excelNameKey);
            for (CheckFbHousePojo cfh : exportFCList) {
                // The ID is upper-cased before matching, so a lower-case letter in the sheet still
                // meets the list entry.
                if (lowerDataList.contains(cfh.getIdCard().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfh.getIdCard().toUpperCase()))) {
                    Row row = sheet.createRow(i);
                    row.setHeight((short) 500);
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    c0.setCellValue(cfh.getSerialNum());
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    c1.setCellValue(cfh.getName());
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(cfh.getSex() == null?"":cfh.getSex());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    c3.setCellValue(cfh.getIdCard());
                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(cfh.getRegion() == null?"":cfh.getRegion());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(style_text);
                    c5.setCellValue(cfh.getProvince() == null?"":cfh.getProvince());
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(style_text);
                    c6.setCellValue(cfh.getCity() == null?"":cfh.getCity());
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(style_text);
                    c7.setCellValue(cfh.getNumber() == null?"":cfh.getNumber());
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    c8.setCellValue(cfh.getAddress() == null?"":cfh.getAddress());
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(cfh.getArea() == null?"":cfh.getArea());
                    Cell c10 = row.createCell(10);
                    c10.setCellStyle(style_text);
                    c10.setCellValue(cfh.getNature() == null?"":cfh.getNature());
                    Cell c11 = row.createCell(11);
                    c11.setCellStyle(style_text);
                    c11.setCellValue(cfh.getTradeTime() == null?"":cfh.getTradeTime());
                    Cell c12 = row.createCell(12);
                    c12.setCellStyle(style_text);
                    c12.setCellValue(cfh.getOwner() == null?"":cfh.getOwner());
                    Cell c13 = row.createCell(13);
                    c13.setCellStyle(style_text);
                    c13.setCellValue(cfh.getRemark() == null?"":cfh.getRemark());
                    i++;
                }
            }
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "FC-" + nameStr[0] + "-" + nameStr[1];
            try {
                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName;
                // Lists the folder's files; every path containing both "FC" and "-ZJ" must hold a
                // number between its last '(' and ')'.
                List<String> excelFilePath = CheckVerifyUtils.getFilePath(backExcelFilePath, true);
                List<Integer> numList = new ArrayList<>();
                for (String excelPath : excelFilePath) {
                    if (excelPath.contains("FC") && excelPath.contains("-ZJ")) {
                        // E.g. existing "...-ZJ(1)" and "...-ZJ(3)" give "-ZJ(4)"; no matching
                        // file gives "-ZJ(1)". A matching path with non-numeric text in the
                        // brackets throws, and that key's extract is not written.
                        String num = excelPath.substring(excelPath.lastIndexOf("(") + 1, excelPath.lastIndexOf(")"));
                        numList.add(Integer.parseInt(num));
                    }
                }
                // Collections.max needs a non-empty list, which the size check guarantees.
                if (numList != null && numList.size() > 0) {
                    Integer maxNum = Collections.max(numList);
                    excelName += "-ZJ(" + (maxNum + 1) + ")";
                } else {
                    excelName += "-ZJ(1)";
                }
                ExcelUtil.writeExcel(wb, excelName, backExcelFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(excelName + "~~~导出房产信息下级单位数据失败！");
            }
        }
        return "导出成功！";
    }

    /*******************************************  导出查核结果  *****************************************************/

    @Override
    public File exportFbPassportExcel(List<CheckRandomFbPassportListDto> dtoList, String filePath) {
        // Writes every DTO, without filtering, to one 14-column sheet, DTO i on row i + 1 below
        // the header, and returns a File for the path writeExcel reports under the name "ZJ-查核结果".
        // Sex is written through CheckImportHandler.fkSex and null text fields become empty
        // strings.
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        // Fourteen widths for fourteen titles, ending with the passport state column.
        int[] headWidth = {3000, 6000, 4000, 6000, 6000,
                5000, 6000, 5000, 6000, 5000, 6000, 5000, 6000, 6000};
        String[] headTitle = {"编号", "人员编号", "中文姓名", "性别", "出生日期",
                "出生地", "国籍", "身份证号码", "签发单位", "证件种类", "证件号码", "签发日期",
                "证件有效期","证件状态"};
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

        for (int i = 0; i < dtoList.size(); i++) {
            CheckRandomFbPassportListDto dto = dtoList.get(i);
            Row row = sheet.createRow(i + 1);
            Cell c0 = row.createCell( 0);
            c0.setCellStyle(style_text);
            c0.setCellValue(dto.getSerialNum() == null?"":dto.getSerialNum());
            Cell c1 = row.createCell(1);
            c1.setCellStyle(style_text);
            c1.setCellValue(dto.getPersonNum() == null?"":dto.getPersonNum());
            Cell c2 = row.createCell(2);
            c2.setCellStyle(style_text);
            c2.setCellValue(dto.getName()== null?"":dto.getName());
            Cell c3 = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue(CheckImportHandler.fkSex(dto.getSex()));
            Cell c4 = row.createCell(4);
            c4.setCellStyle(style_text);
            c4.setCellValue(dto.getBorn() == null?"":dto.getBorn());
            Cell c5 = row.createCell(5);
            c5.setCellStyle(style_text);
            c5.setCellValue(dto.getBirthplace() == null?"":dto.getBirthplace());
            Cell c6 = row.createCell(6);
            c6.setCellStyle(style_text);
            c6.setCellValue(dto.getNationality() == null?"":dto.getNationality());
            Cell c7 = row.createCell(7);
            c7.setCellStyle(style_text);
            c7.setCellValue(dto.getIdCard() == null?"":dto.getIdCard());
            Cell c8 = row.createCell(8);
            c8.setCellStyle(style_text);
            c8.setCellValue(dto.getIssueUnit() == null?"":dto.getIssueUnit());
            Cell c9 = row.createCell(9);
            c9.setCellStyle(style_text);
            c9.setCellValue(dto.getCardType() == null?"":dto.getCardType());
            Cell c10 = row.createCell(10);
            c10.setCellStyle(style_text);
            c10.setCellValue(dto.getCardNo() == null?"":dto.getCardNo());
            Cell c11 = row.createCell(11);
            c11.setCellStyle(style_text);
            c11.setCellValue(dto.getIssueDate() == null?"":dto.getIssueDate());
            Cell c12 = row.createCell(12);
            c12.setCellStyle(style_text);
            c12.setCellValue(dto.getValidityDate() == null?"":dto.getValidityDate());
            Cell c13= row.createCell(13);
            c13.setCellStyle(style_text);
            c13.setCellValue(dto.getPassportState() == null?"":dto.getPassportState());
        }
        String path  = ExcelUtil.writeExcel(wb, "ZJ-查核结果",filePath);
        File file = new File(path);
        return file;
    }

    @Override
    public File exportFbShareHoldExcel(List<CheckRandomFbShareholderListDto> dtoList, String filePath,  boolean zzFlag) {
        // Writes every shareholder DTO to one sheet: 18 columns with credit code and registering
        // unit when zzFlag is set, otherwise 17 with an approval date; both end with cancel and
        // revoke dates. Returns a File for the path writeExcel reports for "GD-查核结果".
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        int[] headWidth = null;
        String[] headTitle = null;
        if(zzFlag){
            headWidth = new int[]{6000, 6000, 4000, 6000, 6000, 5000, 5000, 6000, 5000,
                    4500, 5000, 4500, 6000, 6000,  6000, 6000, 6000, 6000};
            headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息",
                    "查询人姓名", "企业(机构)名称", "注册号", "统一社会信用代码", "企业(机构)类型", "注册资本(万元)",
                    "注册资本币种", "认缴出资额(万元)", "认缴出资币种","出资比例", "企业状态", "成立日期", "注销日期", "吊销日期", "登记机关"};
        }else {
            headWidth = new int[]{6000, 6000, 4000, 6000, 6000, 5000, 6000, 5000, 4500, 5000, 4500, 6000, 6000,  6000, 6000, 6000,6000};
            headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息",
                    "查询人姓名", "企业(机构)名称", "注册号", "企业(机构)类型", "注册资本(万元)",
                    "注册资本币种", "认缴出资额(万元)", "认缴出资币种","出资比例", "企业状态", "成立日期", "核准日期", "注销日期", "吊销日期"};
        }

        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

        for (int i = 0; i < dtoList.size(); i++) {
            CheckRandomFbShareholderListDto dto = dtoList.get(i);
            Row row = sheet.createRow(i + 1);
            Cell c0 = row.createCell( 0);
            c0.setCellStyle(style_text);
            c0.setCellValue(dto.getSerialNum() == null?"":dto.getSerialNum());
            Cell c1 = row.createCell(1);
            c1.setCellStyle(style_text);
            c1.setCellValue(dto.getRequest()== null?"":dto.getRequest());
            Cell c2 = row.createCell(2);
            c2.setCellStyle(style_text);
            c2.setCellValue(dto.getResult()== null?"":dto.getResult());
            Cell c3 = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue(dto.getName() == null?"":dto.getName());
            Cell c4 = row.createCell(4);
            c4.setCellStyle(style_text);
            c4.setCellValue(dto.getBusinessName() == null?"":dto.getBusinessName());
            Cell c5 = row.createCell(5);
            c5.setCellStyle(style_text);
            c5.setCellValue(dto.getRegisterCode() == null?"":dto.getRegisterCode());
            Cell c6 = row.createCell(6);
            c6.setCellStyle(style_text);
            Cell c7 = row.createCell(7);
            c7.setCellStyle(style_text);
            Cell c8 = row.createCell(8);
            c8.setCellStyle(style_text);
            Cell c9 = row.createCell(9);
            c9.setCellStyle(style_text);
            Cell c10 = row.createCell(10);
            c10.setCellStyle(style_text);
            Cell c11 = row.createCell(11);
            c11.setCellStyle(style_text);
            Cell c12 = row.createCell(12);
            c12.setCellStyle(style_text);

            if(zzFlag){
                Cell c13 = row.createCell(13);
                c13.setCellStyle(style_text);
                Cell c14 = row.createCell(14);
                c14.setCellStyle(style_text);
                c6.setCellValue(dto.getCreditCode()== null?"":dto.getCreditCode());
                c7.setCellValue(dto.getBusinessType() == null?"":dto.getBusinessType());
                c8.setCellValue(dto.getRegisterCapital() == null?"":dto.getRegisterCapital());
                c9.setCellValue(dto.getCurrency() == null?"":dto.getCurrency());
                c10.setCellValue(dto.getPersonalCapital()== null?"":dto.getPersonalCapital());
                c11.setCellValue(dto.getPersonalCurrency()== null?"":dto.getPersonalCurrency());
                // Proportion is shown as a plain number with trailing zeros removed plus "%", e.g.
                // "25.500" gives "25.5%" and "100" gives "100%"; a non-numeric proportion throws
                // NumberFormatException and no file is written.
                c12.setCellValue(dto.getProportion()== null?"":new BigDecimal(dto.getProportion()).stripTrailingZeros().toPlainString()+"%");
                c13.setCellValue(dto.getRegisterType()== null?"":dto.getRegisterType());
                c14.setCellValue(dto.getEstablishedDate()== null?"":dto.getEstablishedDate());
                Cell c15 = row.createCell(15);
                c15.setCellStyle(style_text);
                c15.setCellValue(dto.getCancelDate()== null?"":dto.getCancelDate());
                Cell c16 = row.createCell(16);
                c16.setCellStyle(style_text);
                c16.setCellValue(dto.getRevokedDate()== null?"":dto.getRevokedDate());
                Cell c17= row.createCell(17);
                c17.setCellStyle(style_text);
                c17.setCellValue(dto.getRegisterUnit()== null?"":dto.getRegisterUnit());
            }else {
                c6.setCellValue(dto.getBusinessType() == null?"":dto.getBusinessType());
                c7.setCellValue(dto.getRegisterCapital() == null?"":dto.getRegisterCapital());
                c8.setCellValue(dto.getCurrency() == null?"":dto.getCurrency());
                c9.setCellValue(dto.getPersonalCapital() == null?"":dto.getPersonalCapital());
                c10.setCellValue(dto.getPersonalCurrency()== null?"":dto.getPersonalCurrency());
                // Same proportion formatting as the zz branch, one column further left because the
                // short layout has no credit code.
                c11.setCellValue(dto.getProportion()== null?"":new BigDecimal(dto.getProportion()).stripTrailingZeros().toPlainString()+"%");
                c12.setCellValue(dto.getRegisterType()== null?"":dto.getRegisterType());
                Cell c13 = row.createCell(13);
                c13.setCellStyle(style_text);
                c13.setCellValue(dto.getEstablishedDate()== null?"":dto.getEstablishedDate());
                Cell c14 = row.createCell(14);
                c14.setCellStyle(style_text);
                c14.setCellValue(dto.getApprovalDate()== null?"":dto.getApprovalDate());
                Cell c15 = row.createCell(15);
                c15.setCellStyle(style_text);
                c15.setCellValue(dto.getCancelDate()== null?"":dto.getCancelDate());
                Cell c16 = row.createCell(16);
                c16.setCellStyle(style_text);
                c16.setCellValue(dto.getRevokedDate()== null?"":dto.getRevokedDate());
            }
        }
        String path1  = ExcelUtil.writeExcel(wb, "GD-查核结果",filePath);
        File f = new File(path1);
        return f;
    }

    @Override
    public File exportFbPersonExcel(List<CheckRandomFbLegalPersonListDto> dtoList, String filePath,  boolean zzFlag) {
        // Writes every legal-person DTO to one sheet: 15 columns with credit code and registering
        // unit under zzFlag, 14 with an approval date otherwise, and returns a File for the path
        // writeExcel reports for "FR-查核结果".
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        int[] headWidth = null;
        String[] headTitle = null;
        if(zzFlag){
            // Fifteen widths for fifteen titles; the short layout below has fourteen of each.
            headWidth = new int[]{6000, 6000, 4000, 6000, 6000,
                    5000, 5000, 6000, 5000, 4500, 6000, 6000, 6000, 6000,  6000};
            headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息", "查询人姓名",
                    "企业(机构)名称", "注册号", "统一社会信用代码", "企业(机构)类型", "注册资本(万元)",
                    "注册资本币种", "企业状态", "成立日期", "注销日期", "吊销日期","登记机关"};

        }else {
            headWidth = new int[]{6000, 6000, 4000, 6000, 6000, 5000, 6000, 5000, 4500, 6000, 6000, 6000, 6000, 6000};
            headTitle = new String[]{"订单号", "查询输入条件", "查询结果信息", "查询人姓名",
                    "企业(机构)名称", "注册号", "企业(机构)类型", "注册资本(万元)", "注册资本币种", "企业状态", "成立日期",
                    "核准日期", "注销日期", "吊销日期"};
        }

        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 1);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");

        for (int i = 0; i < dtoList.size(); i++) {
            CheckRandomFbLegalPersonListDto dto = dtoList.get(i);
            Row row = sheet.createRow(i + 1);
            Cell c0 = row.createCell( 0);
            c0.setCellStyle(style_text);
            c0.setCellValue(dto.getSerialNum() == null?"":dto.getSerialNum());
            Cell c1 = row.createCell(1);
            c1.setCellStyle(style_text);
            c1.setCellValue(dto.getRequest()== null?"":dto.getRequest());
            Cell c2 = row.createCell(2);
            c2.setCellStyle(style_text);
            c2.setCellValue(dto.getResult()== null?"":dto.getResult());
            Cell c3 = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue(dto.getName() == null?"":dto.getName());
            Cell c4 = row.createCell(4);
            c4.setCellStyle(style_text);
            c4.setCellValue(dto.getBusinessName() == null?"":dto.getBusinessName());
            Cell c5 = row.createCell(5);
            c5.setCellStyle(style_text);
            c5.setCellValue(dto.getRegisterCode() == null?"":dto.getRegisterCode());
            Cell c6 = row.createCell(6);
            c6.setCellStyle(style_text);
            Cell c7 = row.createCell(7);
            c7.setCellStyle(style_text);
            Cell c8 = row.createCell(8);
            c8.setCellStyle(style_text);
            Cell c9 = row.createCell(9);
            c9.setCellStyle(style_text);

            if(zzFlag){
                Cell c10 = row.createCell(10);
                c10.setCellStyle(style_text);
                Cell c11 = row.createCell(11);
                c11.setCellStyle(style_text);
                c6.setCellValue(dto.getCreditCode()== null?"":dto.getCreditCode());
                c7.setCellValue(dto.getBusinessType() == null?"":dto.getBusinessType());
                c8.setCellValue(dto.getRegisterCapital() == null?"":dto.getRegisterCapital());
                c9.setCellValue(dto.getCurrency() == null?"":dto.getCurrency());
                c10.setCellValue(dto.getRegisterType()== null?"":dto.getRegisterType());
                c11.setCellValue(dto.getEstablishedDate()== null?"":dto.getEstablishedDate());
                Cell c12 = row.createCell(12);
                c12.setCellStyle(style_text);
                c12.setCellValue(dto.getCancelDate()== null?"":dto.getCancelDate());
                Cell c13 = row.createCell(13);
                c13.setCellStyle(style_text);
                c13.setCellValue(dto.getRevokedDate()== null?"":dto.getRevokedDate());
                Cell c14 = row.createCell(14);
                c14.setCellStyle(style_text);
                c14.setCellValue(dto.getRegisterUnit() == null?"":dto.getRegisterUnit());
            }else {
                c6.setCellValue(dto.getBusinessType() == null?"":dto.getBusinessType());
                c7.setCellValue(dto.getRegisterCapital() == null?"":dto.getRegisterCapital());
                c8.setCellValue(dto.getCurrency() == null?"":dto.getCurrency());
                c9.setCellValue(dto.getRegisterType()== null?"":dto.getRegisterType());
                Cell c10 = row.createCell(10);
                c10.setCellStyle(style_text);
                c10.setCellValue(dto.getEstablishedDate()== null?"":dto.getEstablishedDate());
                Cell c11 = row.createCell(11);
                c11.setCellStyle(style_text);
                c11.setCellValue(dto.getApprovalDate()== null?"":dto.getApprovalDate());
                Cell c12 = row.createCell(12);
                c12.setCellStyle(style_text);
                c12.setCellValue(dto.getCancelDate()== null?"":dto.getCancelDate());
                Cell c13 = row.createCell(13);
                c13.setCellStyle(style_text);
                c13.setCellValue(dto.getRevokedDate()== null?"":dto.getRevokedDate());
            }
        }
        String path  = ExcelUtil.writeExcel(wb, "FR-查核结果",filePath);
        File f = new File(path);
        return f;
    }


    /**
     * Turns null or empty into "", so the existing-record key in importFCData renders a missing
     * province or address as empty text rather than "null".
     */
    private String checkNull(String str) {
        return StringUtils.isEmpty(str) ? "" : str;
    }

}
