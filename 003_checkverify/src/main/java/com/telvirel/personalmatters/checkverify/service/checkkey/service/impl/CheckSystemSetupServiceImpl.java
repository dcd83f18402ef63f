/*
 * Keeps one yearly settings row per unit and turns uploaded feedback spreadsheets into zipped
 * result workbooks. Most settings methods pass straight through to CheckSystemSetupMapper. The
 * exceptions are getById and addEncrypt, which insert a default row for the current year when none
 * exists; that row includes a lock code encrypted from a date string ending in 0602. handleGA and
 * handleFC share one path: they store the upload under a timestamped folder on the classpath and
 * check the first sheet's column count. They then read the data rows and group each one by the
 * reply batch whose id-card list holds its id card. Finally they write one workbook per group plus
 * one for unmatched rows, and zip the folder. CheckEntrustService supplies the id cards per batch
 * and the letter number used in file names.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.write.builder.ExcelWriterBuilder;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbPassportListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecordListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomOldFbHouseListDto;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.DESLockUtil;
import com.telvirel.personalmatters.checkverify.util.Exception41;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class CheckSystemSetupServiceImpl implements CheckSystemSetupService{
    @Autowired
    private CheckSystemSetupMapper checkSystemSetupMapper;

    /**
     * Source of the id-card list for each batch and of the letter number for each batch, used by
     * both import handlers.
     */
    @Autowired
    private CheckEntrustService checkEntrustService;

    @Override
    public int update(CheckSystemSetupPojo pojo) {
        // Before the update, deleteByParam is called with this row's id under delId together with
        // its unit and year. Which rows that removes is decided by the mapper's query. The method
        // returns the mapper's update count.
        HashMap<String, Object> delParam=new HashMap<String, Object>();
        delParam.put("delId", pojo.getId());
        delParam.put("unitId", pojo.getUnitId());
        delParam.put("year", pojo.getYear());
        checkSystemSetupMapper.deleteByParam(delParam);

        return checkSystemSetupMapper.update(pojo);
    }

    @Override
    public CheckSystemSetupPojo getById(String unitId){
        // Only the current calendar year of the server clock is looked up. So the first call in a
        // new year creates a fresh default row, even when the unit already has last year's row.
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        CheckSystemSetupPojo t_pojo = null;
        // The lock is on this service instance, so calls here and in addEncrypt run one at a time
        // within the instance. Two concurrent calls therefore cannot both find no row and both
        // insert defaults. The lock does not order calls across separate processes.
        synchronized (this){
           t_pojo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId,year);
            if(null==t_pojo){
                t_pojo=initCheckSystemSetupPojo(unitId, year);
            }
        }

        return t_pojo;
    }

    /**
     * Builds the default settings row for a unit and year, inserts it and returns the same object,
     * so callers get the new id without a second query.
     */
    private CheckSystemSetupPojo initCheckSystemSetupPojo(String unitId, String year) {
        Map<String, Object> args = new HashMap<>();
        args.put("year", year);
        checkSystemSetupMapper.deleteByParam(args);
        CheckSystemSetupPojo checkSystemSetupPojo = new CheckSystemSetupPojo();
        // GuidUtil supplies the primary key. The fixed default agency names and table titles below
        // are plain texts that users can later change through update.
        checkSystemSetupPojo.setId(GuidUtil.get());
        checkSystemSetupPojo.setUnitId(unitId);
        checkSystemSetupPojo.setDataCalling("0");
        checkSystemSetupPojo.setPoliceName("国家移民管理局边防检查管理司");
        checkSystemSetupPojo.setDiplomacyName("外交部领事司");
        checkSystemSetupPojo.setHousingName("自然资源部信息中心");
        checkSystemSetupPojo.setBusinessName("国家市场监督管理总局登记注册局");
        checkSystemSetupPojo.setSecuritiesName("中国证券登记结算有限责任公司");
        checkSystemSetupPojo.setInsuranceName("中国银行保险信息技术管理有限公司");
        checkSystemSetupPojo.setCheckTitle("领导干部个人有关事项报告查核情况表");
        checkSystemSetupPojo.setCheckSupervOrg("干部监督机构");
        checkSystemSetupPojo.setCheckRelevantOrg("有关干部机构");
        checkSystemSetupPojo.setPatrolTitle("抽查核实情况表");
        checkSystemSetupPojo.setPatrolSupervOrg("干部监督机构");
        checkSystemSetupPojo.setPatrolRelevantOrg("有关巡视组");
        // These three fields start as empty strings rather than null.
        checkSystemSetupPojo.setOrgan("");
        checkSystemSetupPojo.setAssistUnit("");
        checkSystemSetupPojo.setDefaultAddr("");
        // Both letter counters start at 1 in a new year's row.
        checkSystemSetupPojo.setLetterNumber(1);
        checkSystemSetupPojo.setLetterDeptNumber(1);
        checkSystemSetupPojo.setYear(Integer.parseInt(year));
        // The sequence number is the text from DateUtils.currentDate with every dash removed and
        // 001 appended, then parsed as a long. For a text shaped a-b-c the result is the number
        // abc001. A text that is not all digits after dash removal makes parseLong throw
        // NumberFormatException, which leaves this method before the insert.
        checkSystemSetupPojo.setNumber(Long.parseLong(DateUtils.currentDate().replaceAll("-", "")+"001"));
        // getEncryptStr never throws; on failure it yields an empty string, and that empty lock
        // code is then stored.
        checkSystemSetupPojo.setLockCode(getEncryptStr());
        checkSystemSetupPojo.setPercentage("15");
        checkSystemSetupPojo.setFinanceName("财政部会计司");
        checkSystemSetupPojo.setAssetsName("财政部中国资产评估协会");
        checkSystemSetupPojo.setJudicialName("司法部律师工作局");
        checkSystemSetupPojo.setTaxName("国家税务总局人事司");
        checkSystemSetupPojo.setFundName("中国证券投资基金业协会");
        checkSystemSetupPojo.setMcaName("民政部社会事务司");
        checkSystemSetupMapper.insert(checkSystemSetupPojo);
        return checkSystemSetupPojo;
    }

    private String getEncryptStr() {
        try {
            Calendar calendar = Calendar.getInstance();
            int year  = calendar.get(Calendar.YEAR);
            // The candidate date string is the current year followed by 0602. It is kept only when
            // dateCompareToNow returns exactly 1; any other result moves it to the next year. With
            // year Y the string is Y0602 in the first case and (Y+1)0602 otherwise.
            int result = CheckVerifyUtils.dateCompareToNow(year+"0602");
            String dateStr=year+"0602";
            if(result!=1){
                dateStr=(year+1)+"0602";
            }
            // DESLockUtil takes the fixed key and the chosen date string, and encrypt() returns
            // the text saved as the lock code.
            DESLockUtil desLockUtil =new DESLockUtil("YOUR_DES_LOCK_KEY", dateStr);
            return desLockUtil.encrypt();
        } catch (Exception e) {
            // Any failure in the date comparison or the encryption is printed and turned into an
            // empty lock code, so the default row is still inserted.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public CheckSystemSetupPojo addEncrypt(String unitId){
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        CheckSystemSetupPojo t_pojo = null;
        // Same lookup-or-create as getById on the same monitor, so calls to either method are
        // serialized with each other within this instance.
        synchronized (this){
            t_pojo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId,year);
            if(null==t_pojo){
                t_pojo=initCheckSystemSetupPojo(unitId, year);
            }
        }

        return t_pojo;
    }

    @Override
    public CheckSystemSetupPojo getCheckSystemSetup(String unitId) {
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        // Unlike getById this only reads. It returns whatever the mapper returns, null included,
        // when the unit has no row for the current year.
        return checkSystemSetupMapper.getCheckSystemSetupByYear(unitId,year);
    }

    @Override
    public CheckSystemSetupPojo getCheckSystemSetupByYear(String unitId, String year) {
        return checkSystemSetupMapper.getCheckSystemSetupByYear(unitId,year);
    }

    @Override
    public CheckSystemSetupPojo getLockCode(String unitId, String year) {
        // Passes straight to the mapper; which columns come back is set by its query.
        return checkSystemSetupMapper.getLockCode(unitId,year);
    }

    @Override
    public void updateLockDate(CheckSystemSetupPojo systemSetupPojo){
        checkSystemSetupMapper.updateLockDate(systemSetupPojo);
    }

    @Override
    public CheckSystemSetupPojo getByIdAndYear(String unitId, String year) {
        // Runs the same mapper query as getCheckSystemSetupByYear.
        return checkSystemSetupMapper.getCheckSystemSetupByYear(unitId,year);
    }

    @Override
    public void updateNumberByYear(String unitId, String year, long currentNum) {
        checkSystemSetupMapper.updateNumberByYear(unitId,year,currentNum);
    }
    /**
     * @Description 判断常规表导入是否符合模板
     * @Param [sheet]
     * @return int
     **/
    public static int getSheetColumnNum(Sheet sheet){
        // Counts header cells in the third row (index 2) from the left and stops at the first cell
        // whose trimmed value is empty. A blank gap therefore ends the count even when later cells
        // are filled: cells A, B, blank, D give 2. If the sheet has no third row, getRow returns
        // null and the call throws NullPointerException. handleGA turns that into its generic
        // parse-failure message.
        int colNum = sheet.getRow(2).getPhysicalNumberOfCells();
        int realNum = 0;
        for(int i=0; i<colNum; i++){
            if(ExcelUtil.getCellValueTrimAll(sheet.getRow(2).getCell(i)).length() > 0){
                realNum ++;
            }else{
                break;
            }
        }

        return realNum;
    }

    /**
     * Returns a map whose path entry is the zip location relative to the classpath root and whose
     * filename entry is the zip name. The upload needs exactly 24 header columns, data rows from
     * index 3, and the id card in column 10.
     */
    @Override
    public Map<String, Object> handleGA(MultipartFile file, String batches) throws IOException, ZipException, Exception41 {
        /**获取Excel文件名**/
        String fileName = new File(file.getOriginalFilename()).getName();
        // Without an extension the result folder must not take the uploaded file's own name.
        String fileName0 = fileName.lastIndexOf(".") >= 0 ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName + "_";
        /**获取文件存储路径**/
        String staticCleanPath = "static" + File.separator+"importData"+File.separator+System.currentTimeMillis() + File.separator;
        // The classpath location is URL-decoded so encoded characters such as %20 become real path
        // characters. The millisecond timestamp gives each upload its own folder.
        String cleanPath = URLDecoder.decode(PathUtils.getClassPath(),"utf-8") + staticCleanPath;
        String excelPath = cleanPath + fileName ;
        /**文件判断和处理 **/
        File tmpDir = new File(cleanPath);
        //如果存储路径存在，则需先删除在新建
        if(tmpDir.exists()) {
            FileUtils.delDirectory(cleanPath);
        }
        // The upload is saved as cleanPath plus its bare file name, and the result folder and zip
        // are created beside it.
        FileUtils.createFile(excelPath);
        File excelFile = new File(excelPath);
        file.transferTo(excelFile); // 上传的文件存储在该路径下
        /**判断文档内容**/
        try(Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
            Sheet sheet = wb.getSheetAt(0);
            int realNum = getSheetColumnNum(sheet);
            // Any count other than exactly 24 stops the import with a message that carries the
            // count found.
            if(realNum != 24){
                throw new Exception41("该文件现有"+realNum+"列，应有24列。");
            }
        } catch (Exception41 e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception41("解析失败，不是正确的反馈文件");
        }
        /**查询批次对应的身份证号**/
        Map<String, List<String>> batchIdcardsMap = getBatchIdcardsMap(batches);
        /**文档转换为List**/
        Map<String, List<CheckRandomFbPassportListDto>> fbPassportListMap = new HashMap<>();
        Map<String, List<CheckRandomFbRecordListDto>> fbRecordListMap = new HashMap<>();
        List<CheckRandomFbPassportListDto> fbPassportList = new ArrayList<>();
        List<CheckRandomFbRecordListDto> fbRecordList = new ArrayList<>();
        // The workbook is opened a second time for parsing; the first open only checked the
        // header.
        try(Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
            Sheet sheet = wb.getSheetAt(0);
            int rowNum = sheet.getLastRowNum();// 最后一行
            // Rows 0 to 2 are header rows. Parsing runs from index 3 through the last row index
            // inclusive, and missing or empty rows are skipped.
            for (int i = 3; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                if (row != null) {
                    if (ExcelUtil.isEmptyRow(row)) {
                        continue;
                    }
                }else{
                    continue;
                }

                // The trimmed id card in column 10 is read before either object is built, so the
                // passport row and the record row land in the same batch.
                String ic = ExcelUtil.getCellValueTrimAll(row.getCell(10));
                //查询批次
                String batch = getBatch(ic, batchIdcardsMap);

                // 将Sheet中每行数据保存到对象
                CheckRandomFbPassportListDto passport = new CheckRandomFbPassportListDto();
                passport.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                passport.setName(ExcelUtil.getCellValueTrimAll(row.getCell(3)));
                passport.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
                passport.setPersonNum(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
                passport.setBorn(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                passport.setCardType(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
                passport.setIdCard(ic);
                passport.setCardNo(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
                passport.setBirthplace(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
                passport.setIssueUnit(ExcelUtil.getCellValueTrimAll(row.getCell(12)));
                // DateUtils.format turns the cell text into yyyy-MM-dd. Any exception from it
                // aborts the whole import through the catch below.
                passport.setValidityDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(13)), "yyyy-MM-dd"));
                passport.setIssueDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(16)), "yyyy-MM-dd"));
                passport.setNationality(ExcelUtil.getCellValueTrimAll(row.getCell(17)));
                // A matched row goes to its batch's list, which is created on first use. When
                // getBatch returns null, the row goes to the unmatched list. With a blank batches
                // argument the map is empty, so every row lands in fbPassportList.
                if(StringUtils.isNotBlank(batch)){
                    if(fbPassportListMap.containsKey(batch)){
                        List<CheckRandomFbPassportListDto> l = fbPassportListMap.get(batch);
                        l.add(passport);
                    }else{
                        List<CheckRandomFbPassportListDto> l = new ArrayList<>();
                        l.add(passport);
                        fbPassportListMap.put(batch, l);
                    }
                }else{
                    fbPassportList.add(passport);
                }

                // Each sheet row yields both a passport row and a travel record row, so the two
                // outputs have the same row count in every group.
                CheckRandomFbRecordListDto record = new CheckRandomFbRecordListDto();
                record.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                record.setName(ExcelUtil.getCellValueTrimAll(row.getCell(3)));
                record.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(4)));
                record.setPersonnelNum(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
                record.setBorn(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                record.setIdType(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
                record.setCardNo(ExcelUtil.getCellValueTrimAll(row.getCell(11)));
                record.setNationality(ExcelUtil.getCellValueTrimAll(row.getCell(17)));
                record.setCategory(ExcelUtil.getCellValueTrimAll(row.getCell(18)));
                record.setEntryExitDate(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(19)), "yyyy-MM-dd"));
                record.setEntryExitTime(ExcelUtil.getCellValueTrimAll(row.getCell(20)));
                record.setPort(ExcelUtil.getCellValueTrimAll(row.getCell(21)));
                record.setToArea(ExcelUtil.getCellValueTrimAll(row.getCell(23)));
                if(StringUtils.isNotBlank(batch)){
                    if(fbRecordListMap.containsKey(batch)){
                        List<CheckRandomFbRecordListDto> l = fbRecordListMap.get(batch);
                        l.add(record);
                    }else{
                        List<CheckRandomFbRecordListDto> l = new ArrayList<>();
                        l.add(record);
                        fbRecordListMap.put(batch, l);
                    }
                }else{
                    fbRecordList.add(record);
                }
            }
        } catch (Exception e) {
            // A failure on any row aborts the import. No workbook has been written yet, because
            // the output folder is created only after parsing.
            e.printStackTrace();
            throw new Exception41("解析失败，不是正确的反馈文件");
        }
        /***生成文件夹**/
        File zipDir = new File(cleanPath, fileName0);
        // The result folder sits inside cleanPath and is named after the upload without its
        // extension.
        if (zipDir.exists() && zipDir.isDirectory()) {
            FileUtils.cleanDirectory(zipDir);
        } else {
            zipDir.mkdirs();
        }
        /**ZJ文档**/
        if(fbPassportList.size() > 0){
            String fName = "ZJ-查核结果.xls";
            if(StringUtils.isNotBlank(batches)){
                fName = "ZJ-未匹配.xls";
            }
            File f = new File(zipDir, fName);
            f.createNewFile();

            EasyExcel.write(f.getAbsolutePath(), CheckRandomFbPassportListDto.class).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(fbPassportList);
        }

        /**JL文档**/
        if(fbRecordList.size() > 0){
            String fName = "JL-查核结果.xls";
            if(StringUtils.isNotBlank(batches)){
                fName = "JL-未匹配.xls";
            }
            File f = new File(zipDir, fName);
            f.createNewFile();

            // The vehicle field of the record DTO is left out of the written columns.
            List<String> excludeColumnFiledNames = new ArrayList<>();
            excludeColumnFiledNames.add("vehicle");

            EasyExcel.write(f.getAbsolutePath(), CheckRandomFbRecordListDto.class).excludeColumnFiledNames(excludeColumnFiledNames).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(fbRecordList);
        }

        /**生成ZJ文件**/
        if(!fbPassportListMap.isEmpty()){
            // Each batch gets its own subfolder named by the batch key.
            for(Map.Entry<String, List<CheckRandomFbPassportListDto>> entry : fbPassportListMap.entrySet()){
                File d = new File(zipDir, entry.getKey());
                if (!d.exists() || !d.isDirectory()) {
                    d.mkdirs();
                }

                List<CheckRandomFbPassportListDto> pList = entry.getValue();
                // The file name is ZJ, the area of the unit of the user returned by
                // AuthUtil.getUser(), the batch's letter number (empty when none), a dash and the
                // row count. For area A, letter L and 12 rows it is ZJAL-12.xls.
                String filename =  "ZJ" + AuthUtil.getUser().getUnit().getLocateArea() + getFunctionNumByBatch(entry.getKey()) + "-" + pList.size() + ".xls";
                File f = new File(d, filename);
                f.createNewFile();

                EasyExcel.write(f.getAbsolutePath(), CheckRandomFbPassportListDto.class).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(pList);
            }
        }

        /**生成JL文件**/
        if(!fbRecordListMap.isEmpty()){
            for(Map.Entry<String, List<CheckRandomFbRecordListDto>> entry : fbRecordListMap.entrySet()){
                File d = new File(zipDir, entry.getKey());
                if (!d.exists() || !d.isDirectory()) {
                    d.mkdirs();
                }

                List<CheckRandomFbRecordListDto> rList = entry.getValue();
                // Same naming as the ZJ files with the JL prefix; the row count matches the ZJ
                // file for the same batch.
                String filename = "JL" + AuthUtil.getUser().getUnit().getLocateArea() + getFunctionNumByBatch(entry.getKey()) + "-" + rList.size() + ".xls";
                File f = new File(d, filename);
                f.createNewFile();

                List<String> excludeColumnFiledNames = new ArrayList<>();
                excludeColumnFiledNames.add("vehicle");

                EasyExcel.write(f.getAbsolutePath(), CheckRandomFbRecordListDto.class).excludeColumnFiledNames(excludeColumnFiledNames).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(rList);
            }
        }

        /**生成zip文件**/
        if(zipDir.list().length > 0){
            String s = fileName0 + ".zip";
            String zipFilePath = cleanPath + s;
            CompressUtils.zipFile(Arrays.asList(zipDir.listFiles()), zipFilePath);
            Map<String, Object> returnMap = new HashMap<>();
            String path = staticCleanPath + s;
            returnMap.put("path", path);
            returnMap.put("filename", s);
            return returnMap;
        }else{
            // Reached only when the sheet had no non-empty data rows, since each parsed row adds
            // to a list or a batch map and so causes a workbook to be written.
            throw new Exception41("处理失败，没有JL和ZJ文件可导出。");
        }
    }
    /**
     *
     * @description  通过函复批次查询查核序号
     */
    private String getFunctionNumByBatch(String batch) {
        // A null or blank letter from CheckEntrustService becomes an empty string, so file names
        // simply leave out the letter part.
        String letter = checkEntrustService.getLetterByNum(batch);
        return StringUtils.isBlank(letter) ? "" : letter;
    }
    /**
     *
     * @description  把批次对应的身份证组转换为map
     */
    private Map<String, List<String>> getBatchIdcardsMap(String batches){
        // The batches string is split on commas with no trimming, so a space after a comma becomes
        // part of the batch key. Batches whose id-card list is null or empty are left out, and
        // their rows end up unmatched. A repeated batch is queried again and replaces its earlier
        // entry.
        Map<String, List<String>> batchIdcardsMap = new HashMap<>();
        if(StringUtils.isNotBlank(batches)){
            for(String batch : batches.split(",")) {
                    List<String> idcards = checkEntrustService.getIdcardsByBatch(batch);
                    if(CollectionUtils.isNotEmpty(idcards)){
                        batchIdcardsMap.put(batch, idcards);
                    }
            }
        }
        return batchIdcardsMap;
    }
    /**
     *
     * @description 在证件组匹配相应的函复批次号
     */
    private String getBatch(String idCard, Map<String, List<String>> batchIdcardsMap){
        // Scans every batch's id cards in turn. The first batch in HashMap iteration order that
        // holds the card wins, so a card listed in two batches goes to one of them with no fixed
        // preference. Returns null when no batch lists the card, which includes the empty map.
        for(Map.Entry<String, List<String>> entry : batchIdcardsMap.entrySet()){
            for(String s : entry.getValue()){
                if(StringUtils.equals(s, idCard)){
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Same flow as handleGA for property feedback: exactly 15 columns, data from row index 1, id
     * card in column 3, and one FC workbook per group.
     */
    @Override
    public Map<String, Object> handleFC(MultipartFile file, String batches) throws IOException, ZipException, Exception41 {
        /**获取Excel文件名**/
        String fileName = new File(file.getOriginalFilename()).getName();
        String fileName0 = fileName.lastIndexOf(".") >= 0 ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName + "_";
        /**获取文件存储路径**/
        String staticCleanPath = "static" + File.separator+"importData"+File.separator+System.currentTimeMillis() + File.separator;
        String cleanPath = URLDecoder.decode(PathUtils.getClassPath(),"utf-8") + staticCleanPath;
        String excelPath = cleanPath + fileName ;
        /**文件判断和处理 **/
        File tmpDir = new File(cleanPath);
        //如果存储路径存在，则需先删除在新建
        if(tmpDir.exists()) {
            FileUtils.delDirectory(cleanPath);
        }
        FileUtils.createFile(excelPath);
        File excelFile = new File(excelPath);
        file.transferTo(excelFile); // 上传的文件存储在该路径下
        /**判断文档内容**/
        try(Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
            Sheet sheet = wb.getSheetAt(0);
            // This uses ExcelUtil's column counter, not the static one in this class, so the rule
            // for which row is counted is set there.
            int realNum = ExcelUtil.getSheetColumnNum(sheet);
            if(realNum != 15){
                throw new Exception41("该文件现有"+realNum+"列，应有15列。");
            }
        } catch (Exception41 e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception41("解析失败，不是正确的反馈文件");
        }
        /**查询批次对应的身份证号**/
        Map<String, List<String>> batchIdcardsMap = getBatchIdcardsMap(batches);
        /**文档转换为List**/
        Map<String, List<CheckRandomOldFbHouseListDto>> fbHouseListMap = new HashMap<>();
        List<CheckRandomOldFbHouseListDto> fbHouseList = new ArrayList<>();
        try(Workbook wb = ExcelUtil.getExcelFile(excelPath)) {
            Sheet sheet = wb.getSheetAt(0);
            int rowNum = sheet.getLastRowNum();// 最后一行
            // Only row 0 is a header here, so reading starts at index 1 and runs through the last
            // row index.
            for (int i = 1; i <= rowNum; i++) {
                Row row = sheet.getRow(i);
                if (row != null) {
                    if (ExcelUtil.isEmptyRow(row)) {
                        continue;
                    }
                }else{
                    continue;
                }

                // The trimmed id card in column 3 picks the batch for the row.
                String ic = ExcelUtil.getCellValueTrimAll(row.getCell(3));
                //查询批次
                String batch = getBatch(ic, batchIdcardsMap);

                // 将Sheet中每行数据保存到对象
                CheckRandomOldFbHouseListDto house = new CheckRandomOldFbHouseListDto();
                house.setSerialNum(ExcelUtil.getCellValueTrimAll(row.getCell(0)));
                house.setName(ExcelUtil.getCellValueTrimAll(row.getCell(1)));
                house.setSex(ExcelUtil.getCellValueTrimAll(row.getCell(2)));
                house.setIdCard(ic);
                // Columns 4, 11, 12 and 13 are never read.
                house.setNumber(ExcelUtil.getCellValueTrimAll(row.getCell(5)));
                house.setAddress(ExcelUtil.getCellValueTrimAll(row.getCell(6)));
                house.setArea(ExcelUtil.getCellValueTrimAll(row.getCell(7)));
                house.setNature(ExcelUtil.getCellValueTrimAll(row.getCell(8)));
                // The trade time is reshaped to yyyy-MM-dd, and a failure here aborts the whole
                // import through the catch below.
                house.setTradeTime(DateUtils.format(ExcelUtil.getCellValueTrimAll(row.getCell(9)), "yyyy-MM-dd"));
                house.setOwner(ExcelUtil.getCellValueTrimAll(row.getCell(10)));
                house.setRemark(ExcelUtil.getCellValueTrimAll(row.getCell(14)));

                if(StringUtils.isNotBlank(batch)){
                    if(fbHouseListMap.containsKey(batch)){
                        List<CheckRandomOldFbHouseListDto> l = fbHouseListMap.get(batch);
                        l.add(house);
                    }else{
                        List<CheckRandomOldFbHouseListDto> l = new ArrayList<>();
                        l.add(house);
                        fbHouseListMap.put(batch, l);
                    }
                }else{
                    fbHouseList.add(house);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception41("解析失败，不是正确的反馈文件");
        }
        /***生成文件夹**/
        File zipDir = new File(cleanPath, fileName0);
        if (zipDir.exists() && zipDir.isDirectory()) {
            FileUtils.cleanDirectory(zipDir);
        } else {
            zipDir.mkdirs();
        }
        /**FC文档**/
        if(fbHouseList.size() > 0){
            // As in handleGA, the unmatched workbook is named 查核结果 without batches and 未匹配 with
            // them.
            String fName = "FC-查核结果.xls";
            if(StringUtils.isNotBlank(batches)){
                fName = "FC-未匹配.xls";
            }
            File f = new File(zipDir, fName);
            f.createNewFile();

            EasyExcel.write(f.getAbsolutePath(), CheckRandomOldFbHouseListDto.class).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(fbHouseList);
        }

        /**生成FC文件**/
        if(!fbHouseListMap.isEmpty()){
            for(Map.Entry<String, List<CheckRandomOldFbHouseListDto>> entry : fbHouseListMap.entrySet()){
                File d = new File(zipDir, entry.getKey());
                if (!d.exists() || !d.isDirectory()) {
                    d.mkdirs();
                }

                List<CheckRandomOldFbHouseListDto> hList = entry.getValue();
                // The name is FC, the user's unit area, the batch letter number and a dash with
                // the row count; for area A, letter L and 5 rows it is FCAL-5.xls.
                String filename =  "FC" + AuthUtil.getUser().getUnit().getLocateArea() + getFunctionNumByBatch(entry.getKey()) + "-" + hList.size() + ".xls";
                File f = new File(d, filename);
                f.createNewFile();

                EasyExcel.write(f.getAbsolutePath(), CheckRandomOldFbHouseListDto.class).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(hList);
            }
        }

        /**生成zip文件**/
        if(zipDir.list().length > 0){
            String s = fileName0 + ".zip";
            String zipFilePath = cleanPath + s;
            CompressUtils.zipFile(Arrays.asList(zipDir.listFiles()), zipFilePath);
            Map<String, Object> returnMap = new HashMap<>();
            String path = staticCleanPath + s;
            returnMap.put("path", path);
            returnMap.put("filename", s);
            return returnMap;
        }else{
            throw new Exception41("处理失败，没有FC文件可导出。");
        }
    }
}
