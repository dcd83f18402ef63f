/*
 * Imports two worksheets of an xlsx into entity lists and the database, and exports per-group
 * workbooks built from those lists. importSimilar and importProblem each parse one sheet through a
 * reader listener that fills a list the caller owns. When an id card map is given, they call
 * deleteByParam for every matched fid list and then batch-insert fresh per-fid copies.
 * exportYmLowerDate slices already loaded passport, record, similar and problem lists by each
 * group's id card list. It hands each slice to exportYmExcel, which writes the sheets in a fixed
 * order.
 */
package com.telvirel.personalmatters.checkverify.service.checkprofile.ym;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.read.listener.ReadListener;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbYmProblemMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbYmSimilarMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbPassportPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecordPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmProblem;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmSimilar;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.excel.ExcelImage;
import com.telvirel.personalmatters.checkverify.util.excel.ExcelImageUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CheckFbYmUtil {

    /**
     * Mapper for similar-person rows; importSimilar deletes and batch-inserts through it.
     */
    @Autowired
    private CheckFbYmSimilarMapper checkFbYmSimilarMapper;
    /**
     * Mapper for problem rows, used by importProblem the same way.
     */
    @Autowired
    private CheckFbYmProblemMapper checkFbYmProblemMapper;

    /**
     * Reads the third sheet (index 2) of the xlsx at path file, pictures included, and returns one
     * entity per row that has both a serial number and an id card. Rows are saved only when
     * idCardMap is non-empty, and the list returned holds the parsed rows, not the per-fid copies
     * that were saved.
     */
    public List<CheckFbYmSimilar> importSimilar(String file, Map<String, List<String>> idCardMap, String checkType) throws IOException {
        XSSFWorkbook xssfWorkbook = new XSSFWorkbook(file);
        List<CheckFbYmSimilar> data = new ArrayList<>();
        try {
            // Pictures are read with POI from the same sheet index that EasyExcel reads below, so
            // the listener can attach them to rows by row index.
            XSSFSheet sheet = xssfWorkbook.getSheetAt(2);
            // columns holding pictures: photo, overseas photo 1, overseas photo 2
            int[] needReadCols = new int[]{4, 11, 12};
            List<ExcelImage> excelImages = ExcelImageUtil.readImages(sheet, 2, needReadCols, file);
            ReadListener<CheckFbYmSimilar> readListener = new SimilarReaderListener(excelImages, data);
            // No head class is given, so each row reaches SimilarReaderListener as a column-index
            // map; headRowNumber(2) skips two header rows and ignoreEmptyRow drops blank rows.
            EasyExcel.read(file, readListener).headRowNumber(2)
                    .ignoreEmptyRow(true)
                    .sheet(2).doRead();
        } finally {
            // The listener reads the picture bytes through the package, so it is released only
            // after the read, without writing anything back to the source file.
            xssfWorkbook.getPackage().revert();
        }
        // Without an id card map the rows are only parsed, never saved.
        if (idCardMap == null || idCardMap.size() == 0) {
            return data;
        }
        String source = new File(file).getName();
        List<CheckFbYmSimilar> insertList = new ArrayList<>();
        for (CheckFbYmSimilar checkFbYmSimilar : data) {
            // validateNameAndIdCard gives the fid list the row's id card belongs to; rows with no
            // match are skipped.
            List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, checkFbYmSimilar.getIdCard());
            if (CollectionUtils.isEmpty(fidList)) {
                continue;
            }
            Map<String, Object> delParam = new HashMap<>();
            delParam.put("fidList", fidList);
            // Deletes for these fids run now, but inserts wait until every row is scanned, so if
            // two rows in the file map to the same fid, both copies are inserted.
            checkFbYmSimilarMapper.deleteByParam(delParam);
            for (String fid : fidList) {
                // Each fid gets its own copy with a new id, so one row matched to three fids
                // yields three records, all tagged with the file name as source and with the given
                // check type.
                CheckFbYmSimilar n = new CheckFbYmSimilar();
                BeanUtils.copyProperties(checkFbYmSimilar, n);
                n.setId(GuidUtil.get());
                n.setFid(fid);
                n.setSource(source);
                n.setCheckType(checkType);
                insertList.add(n);
            }
        }
        if (CollectionUtils.isNotEmpty(insertList)) {
            // Inserts go in chunks of 200; for example, 450 copies make calls of 200, 200 and 50.
            ListUtils.partition(insertList, 200)
                    .forEach(list -> checkFbYmSimilarMapper.insertBatch(list));
        }
        return data;
    }

    /**
     * Same flow as importSimilar for the fourth sheet (index 3), except that rows bind directly to
     * CheckFbYmProblem fields and no pictures are read.
     */
    public List<CheckFbYmProblem> importProblem(String file, Map<String, List<String>> idCardMap, String checkType) {
        List<CheckFbYmProblem> data = new ArrayList<>();
        ReadListener<CheckFbYmProblem> readListener = new ProblemReaderListener(data);
        EasyExcel.read(file, CheckFbYmProblem.class, readListener)
                .ignoreEmptyRow(true)
                .sheet(3).doRead();
        if (idCardMap == null || idCardMap.size() == 0) {
            return data;
        }
        String source = new File(file).getName();
        List<CheckFbYmProblem> insertList = new ArrayList<>();
        for (CheckFbYmProblem checkFbYmProblem : data) {
            List<String> fidList = CheckImportHandler.validateNameAndIdCard(idCardMap, checkFbYmProblem.getIdCard());
            if (CollectionUtils.isEmpty(fidList)) {
                continue;
            }
            Map<String, Object> delParam = new HashMap<>();
            delParam.put("fidList", fidList);
            checkFbYmProblemMapper.deleteByParam(delParam);
            for (String fid : fidList) {
                CheckFbYmProblem n = new CheckFbYmProblem();
                BeanUtils.copyProperties(checkFbYmProblem, n);
                n.setId(GuidUtil.get());
                n.setFid(fid);
                n.setSource(source);
                n.setCheckType(checkType);
                insertList.add(n);
            }
        }
        if (CollectionUtils.isNotEmpty(insertList)) {
            ListUtils.partition(insertList, 200)
                    .forEach(list -> checkFbYmProblemMapper.insertBatch(list));
        }
        return data;
    }

    /**
     * For every key in lowerDataMap, writes one workbook holding only the passports, records,
     * similar rows and problem rows of the id cards listed for that key. A key missing from
     * lowerNameAndSexMap just turns off name-and-sex matching for that group.
     */
    public void exportYmLowerDate(Map<String, List<String>> lowerDataMap, Map<String, Set<String>> lowerNameAndSexMap,
                                  List<CheckFbPassportPojo> zjList, List<CheckFbRecordPojo> jlList, List<CheckFbYmSimilar> similarList,
                                  List<CheckFbYmProblem> problemList) {
        for (String excelNameKey : lowerDataMap.keySet()) {
            List<String> lowerDataList = lowerDataMap.get(excelNameKey);
            List<CheckFbPassportPojo> splitZJList = new ArrayList<>();
            Set<String> exportJLSet = new HashSet<>();
            // A passport is kept when its upper-cased id card, or the value getIdCardFifOrEigh
            // returns for it, is in the group list; its card number is then collected so records
            // can be matched by it.
            for (CheckFbPassportPojo cfp : zjList) {
                if (!(lowerDataList.contains(cfp.getIdCard().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(cfp.getIdCard().toUpperCase()))))
                    continue;
                exportJLSet.add(cfp.getCardNo());
                splitZJList.add(cfp);
            }
            List<CheckFbRecordPojo> splitJLList = new ArrayList<>();
            Set<String> exportNameAndSexSet = lowerNameAndSexMap.get(excelNameKey);
            // A record joins the slice when its card number belongs to a kept passport or when its
            // name and sex, joined with a dash, are in the group's set.
            for (CheckFbRecordPojo cfr : jlList) {
                String nameAndSex = cfr.getName() + "-" + cfr.getSex();
                if ((exportJLSet != null && exportJLSet.contains(cfr.getCardNo()))
                        || (exportNameAndSexSet != null && exportNameAndSexSet.contains(nameAndSex))) {
                    splitJLList.add(cfr);
                }
            }
            List<CheckFbYmSimilar> splitSimilarList = new ArrayList<>();
            for (CheckFbYmSimilar similar : similarList) {
                if (!(lowerDataList.contains(similar.getIdCard().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(similar.getIdCard().toUpperCase()))))
                    continue;
                // Picture cells are set here from the raw bytes; the same entity objects are
                // shared by every group, and exportYmExcel sets these three fields again before
                // writing.
                similar.setWriteCellData1(ExcelImageUtil.createImageWriteCellData(similar.getPhoto1Bytes()));
                similar.setWriteCellData2(ExcelImageUtil.createImageWriteCellData(similar.getJwPhoto1Bytes()));
                similar.setWriteCellData3(ExcelImageUtil.createImageWriteCellData(similar.getJwPhoto2Bytes()));
                splitSimilarList.add(similar);
            }
            List<CheckFbYmProblem> splitProblemList = new ArrayList<>();
            for (CheckFbYmProblem problem : problemList) {
                if (!(lowerDataList.contains(problem.getIdCard().toUpperCase()) || lowerDataList.contains(IdentitycardUtil.getIdCardFifOrEigh(problem.getIdCard().toUpperCase()))))
                    continue;
                splitProblemList.add(problem);
            }
            // The key must contain 【 and 】 and at least two dashes. For key a-b-c【k】, year is k
            // and the split gives a, b and c【k】, so the folder is k-a-c【k】 and the file is
            // YM-a-b.xlsx.
            String year = excelNameKey.substring(excelNameKey.lastIndexOf("【") + 1, excelNameKey.lastIndexOf("】"));
            String[] nameStr = excelNameKey.split("-");
            String folderName = year + "-" + nameStr[0] + "-" + nameStr[2];
            String excelName = "YM-" + nameStr[0] + "-" + nameStr[1];
            excelName += ".xlsx";
            // The folder lies under the path from getJGFFExcelPath and is created before the
            // workbook is written; file permissions are set only after writing.
            String filePath = PathUtils.join(CheckImportHandler.getJGFFExcelPath(), folderName);
            FileUtils.mkPermittedDirs(filePath);
            String file = PathUtils.join(filePath, excelName);
            exportYmExcel(file, splitZJList, splitJLList, splitSimilarList, splitProblemList, true);
            FileUtils.setPermissions(file);
            System.out.println("生成分发数据成功");
        }
    }

    /**
     * Writes one xlsx at file. The passport and record sheets are always written; the similar and
     * problem sheets follow only when isNew is true, and sheet order follows the write calls.
     */
    public static void exportYmExcel(String file, List<CheckFbPassportPojo> zjList, List<CheckFbRecordPojo> jlList,
                                     List<CheckFbYmSimilar> similarList, List<CheckFbYmProblem> problemList, boolean isNew) {

        // Builds the three picture cells of each similar row from its stored photo values so they
        // are written into the image columns.
        if (CollectionUtils.isNotEmpty(similarList)) {
            for (CheckFbYmSimilar similar : similarList) {
                similar.setWriteCellData1(ExcelImageUtil.createImageWriteCellData(similar.getPhoto1()));
                similar.setWriteCellData2(ExcelImageUtil.createImageWriteCellData(similar.getJwPhoto1()));
                similar.setWriteCellData3(ExcelImageUtil.createImageWriteCellData(similar.getJwPhoto2()));
            }
        }
        // The target file is created first, and EasyExcel then writes into that path.
        FileUtils.createFile(file);
        ExcelWriter excelWriter = EasyExcel.write(file).build();
        WriteSheet writeSheet = EasyExcel.writerSheet("出入境证件信息")
                .head(CheckFbPassportPojo.class).build();
        excelWriter.write(zjList, writeSheet);

        writeSheet = EasyExcel.writerSheet("出入境记录信息")
                .head(CheckFbRecordPojo.class).build();
        excelWriter.write(jlList, writeSheet);
        if (isNew) {
            writeSheet = EasyExcel.writerSheet("疑似持有国境外出入境证件人员")
                    .head(CheckFbYmSimilar.class).build();
            excelWriter.write(similarList, writeSheet);

            writeSheet = EasyExcel.writerSheet("存在问题的数据")
                    .head(CheckFbYmProblem.class).build();
            excelWriter.write(problemList, writeSheet);
        }
        // finish completes and closes the workbook; without it the file would be left incomplete.
        excelWriter.finish();
    }
}
