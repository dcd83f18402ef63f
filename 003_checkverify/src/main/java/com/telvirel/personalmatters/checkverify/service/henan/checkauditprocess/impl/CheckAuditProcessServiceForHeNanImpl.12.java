package com.telvirel.personalmatters.checkverify.service.henan.checkauditprocess.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckFundForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckStockForHeNanDto;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Henan variant of the audit-process service. It builds side-by-side stock and fund tables in
 * which report (tb) rows and feedback (fk) rows are aligned by keyword, with transparent blank
 * rows filling the gaps.
 */
@Service
public class CheckAuditProcessServiceForHeNanImpl extends CheckAuditProcessServiceImpl {

    /////////////////////////////////////内容整理
    /**
     * 股票整理
     * @param dataMap 导出数据
     * @param clFlag 是否整理
     * @param tbList8GP 举报股票
     * @param fkList8GP 反馈中的股票
     * @param tbgpForHa 举报股票按索引分组的数据
     * @param fkgpForHa 反馈股票按索引分组的数据
     */
    private void contentEightMergeForNineGP(Map<String, Object> dataMap, boolean clFlag,
                                            List<CheckStockForHeNanDto> tbList8GP, List<CheckFbStockDto> fkList8GP,
                                            LinkedHashMap<String, List<ExportNineWordDTO>> tbgpForHa, LinkedHashMap<String, List<ExportNineWordDTO>> fkgpForHa,
                                            CheckCompareResultForHeNanDto compare) {
        // Does nothing when clFlag is false, so dataMap then gets no EightGP entry and no GP
        // flags. When it is true, tbList8GP, fkList8GP and compare must be non-null. The lists
        // held in tbgpForHa and fkgpForHa are changed in place by the alignment below.
        if (clFlag == true) {
            List<Integer> tbIndex = null;
            List<ExportNineWordDTO> tbExportWordDTO = null;
            List<Integer> fkIndex = null;
            List<ExportNineWordDTO> fkExportWordDTO = null;

            LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMap = new LinkedHashMap<>();
            LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMap = new LinkedHashMap<>();

            // 专门存放 举报数据索引和反馈数据索引
            LinkedHashSet<String> allKey = new LinkedHashSet<>();
            // 要排序需要放在 ExportNineWordDTO 对象中
            ArrayList<ExportNineWordDTO> sortDTOS = new ArrayList<>();
            // 获取 举报数据的索引整体字符串来排序
            for (Map.Entry<String, List<ExportNineWordDTO>> entry : tbgpForHa.entrySet()) {
                String sortNum = getKeySortResult(entry);
                // The map key is carried in content and the sort value in the array, so the key
                // can be read back after sorting.
                sortDTOS.add(new ExportNineWordDTO(false, false, entry.getKey(), new String[]{sortNum}));
            }
            // 获取 反馈数据的索引整体字符串来排序
            for (Map.Entry<String, List<ExportNineWordDTO>> entry : fkgpForHa.entrySet()) {
                String sortNum = getKeySortResult(entry);
                sortDTOS.add(new ExportNineWordDTO(false, false, entry.getKey(), new String[]{sortNum}));
            }

            // 对这个索引集合进行排序
            List<ExportNineWordDTO> sorted = sorted(sortDTOS);
            // 去重获取 索引顺序
            for (ExportNineWordDTO nineWordDTO : sorted) {
                // A key present in both maps is in sortDTOS twice. The set keeps only its first
                // position in sorted order, so each key gets one table section.
                allKey.add(nineWordDTO.getContent());
            }
            /*
                将举报和反馈中另一边缺少的索引数据进行填充透明行
             */
            for (String key : allKey) {
                // 这对索引之间的关系数据
                tbIndex = new ArrayList<>();
                tbExportWordDTO = new ArrayList<>();
                fkIndex = new ArrayList<>();
                fkExportWordDTO = new ArrayList<>();

                // 对应的索引对应的数据
                List<ExportNineWordDTO> tbValue = tbgpForHa.get(key);
                List<ExportNineWordDTO> fkValue = fkgpForHa.get(key);

                // Only one side has rows for this key. The other side gets the same number of
                // transparent blank rows, so both sections keep equal height.
                if ((fkValue == null || fkValue.isEmpty()) && tbValue != null && !tbValue.isEmpty()) {
                    fkValue = new ArrayList<>();
                    for (ExportNineWordDTO dto : tbValue) {
                        ExportNineWordDTO fkDto = new ExportNineWordDTO();
                        fkDto.setTransparent(true);
                        fkDto.setContent("");
                        fkValue.add(fkDto);
                    }
                } else if ((tbValue == null || tbValue.isEmpty()) && fkValue != null && !fkValue.isEmpty()) {
                    tbValue = new ArrayList<>();
                    for (ExportNineWordDTO dto : fkValue) {
                        ExportNineWordDTO tbDto = new ExportNineWordDTO();
                        tbDto.setTransparent(true);
                        tbDto.setContent("");
                        tbValue.add(tbDto);
                    }
                } else {
                        // Pass one walks the report rows, held here in fkExportNineWordDTO despite
                        // the name, and looks for a feedback row with the same keyword that is not
                        // yet used. ifMerge marks a row as used, so two equal report keywords
                        // cannot pair with one feedback row.
                        for (int i = 0; i < tbValue.size(); i++) {
                            boolean flag = false;
                            ExportNineWordDTO fkExportNineWordDTO = tbValue.get(i);
                            for (int j = 0; j < fkValue.size(); j++) {
                                ExportNineWordDTO tbExportNineWordDTO = fkValue.get(j);
                                if (fkExportNineWordDTO == null) {
                                    continue;
                                } else if (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord())
                                        && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()) &&
                                        !tbExportNineWordDTO.getIfMerge() && !fkExportNineWordDTO.getIfMerge()) {
                                    flag = true;
                                    fkExportNineWordDTO.setIfMerge(true);
                                    tbExportNineWordDTO.setIfMerge(true);
                                    break;
                                } else if (StringUtils.isEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isEmpty(fkExportNineWordDTO.getKeyWord())) {
                                    // Two rows with empty keywords pair without being marked, so
                                    // one blank feedback row can stand for any number of blank
                                    // report rows.
                                    flag = true;
                                    break;
                                }
                            }
                            // No partner was found. Remember the report position and a blank
                            // feedback row carrying the report keyword, so pass two sees that row
                            // as matched rather than inserting a mirror row.
                            if (!flag) {
                                fkIndex.add(i);
                                ExportNineWordDTO dto = new ExportNineWordDTO();
                                dto.setKeyWord(fkExportNineWordDTO.getKeyWord());
                                dto.setTransparent(true);
                                dto.setContent("");
                                fkExportWordDTO.add(dto);
                            }
                        }

                        // Indices are ascending, so inserting each placeholder at its report
                        // position shifts later rows by the right amount. Example: report A,B,C
                        // and feedback A,C give feedback A,(B),C.
                        for (int i = 0; i < fkIndex.size(); i++) {
                            fkValue.add(fkIndex.get(i), fkExportWordDTO.get(i));
                        }
                        // Clear the marks so pass two starts fresh; marks left from pass one would
                        // block every pairing.
                        tbValue.forEach(e -> {
                            e.setIfMerge(false);
                        });
                        fkValue.forEach(e -> {
                            e.setIfMerge(false);
                        });

                        // Pass two mirrors pass one from the feedback side, adding blank report
                        // rows for feedback keywords still without a partner. Example: report A
                        // and feedback B become report A,(B) and feedback (A),B, two rows each.
                        for (int i = 0; i < fkValue.size(); i++) {
                            boolean flag = false;
                            ExportNineWordDTO tbExportNineWordDTO = fkValue.get(i);
                            for (int j = 0; j < tbValue.size(); j++) {
                                ExportNineWordDTO fkExportNineWordDTO = tbValue.get(j);
                                if (tbExportNineWordDTO == null) {
                                    continue;
                                }
                                if (fkExportNineWordDTO == null) {
                                    continue;
                                } else if (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord())
                                        && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()) &&
                                        !fkExportNineWordDTO.getIfMerge() && !tbExportNineWordDTO.getIfMerge()) {
                                    flag = true;
                                    tbExportNineWordDTO.setIfMerge(true);
                                    fkExportNineWordDTO.setIfMerge(true);
                                    break;
                                } else if (StringUtils.isEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isEmpty(fkExportNineWordDTO.getKeyWord())) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) {
                                tbIndex.add(i);
                                ExportNineWordDTO dto = new ExportNineWordDTO();
                                dto.setKeyWord(tbExportNineWordDTO.getKeyWord());
                                dto.setTransparent(true);
                                dto.setContent("");
                                tbExportWordDTO.add(dto);
                            }
                        }

                        for (int i = 0; i < tbIndex.size(); i++) {
                            tbValue.add(tbIndex.get(i), tbExportWordDTO.get(i));
                        }
                        // Clear the marks again so none reach the exported rows.
                        tbValue.forEach(e -> {
                            e.setIfMerge(false);
                        });
                        fkValue.forEach(e -> {
                            e.setIfMerge(false);
                        });
                    }

                // 进行填充  最后结果返回两个map集合
                // 举报中的8大类所有的数据 索引填充
                tbLinkedHashMap.put(key, tbValue);
                // 反馈中的8大类所有的数据 索引填充
                fkLinkedHashMap.put(key, fkValue);
            }

            //////////////////////////////////////////////股票
            // 存放举报数据所有的股票
            List<ExportNineWordDTO> tbFinalList = Lists.newArrayList();
            // 存放反馈数据所有的股票
            List<ExportNineWordDTO> fkFinalList = Lists.newArrayList();

            // 获取举报数据所有的股票
            for (Map.Entry<String, List<ExportNineWordDTO>> tbEntry : tbLinkedHashMap.entrySet()) {
                // Sections are joined in the sorted key order kept by the LinkedHashMap.
                tbFinalList.addAll(tbEntry.getValue());
            }

            // 存放反馈数据所有的股票
            for (Map.Entry<String, List<ExportNineWordDTO>> fkEntry : fkLinkedHashMap.entrySet()) {
                fkFinalList.addAll(fkEntry.getValue());
            }

            // 说明内容中含股票的一段追加到表格末尾
            if (StringUtils.isNotEmpty(compare.getSubMoneyContent())) {

                String subMoneyContent = "";
                String subMoneyContents = compare.getSubMoneyContent();
                // Split on the full-width comma. When several segments mention stocks, the last
                // one wins.
                String[] split = subMoneyContents.split("，");
                for (int i = 0; i < split.length; i++) {
                    if (StringUtils.isNotEmpty(split[i]) && split[i].contains("股票")) {
                        subMoneyContent = split[i];
                    }
                }
                if (StringUtils.isNotEmpty(subMoneyContent)) {
                    // 为空表格填充
                    tbFinalList.add(new ExportNineWordDTO(false, ""));
                    // Three rows are added to each side so both columns stay the same length: two
                    // blank rows, then the report cell left transparent beside the feedback cell
                    // holding the text.
                    tbFinalList.add(new ExportNineWordDTO(false, ""));
                    ExportNineWordDTO tbDto = new ExportNineWordDTO(false, "");
                    tbDto.setTransparent(true);
                    tbFinalList.add(tbDto);


                    fkFinalList.add(new ExportNineWordDTO(false, ""));
                    fkFinalList.add(new ExportNineWordDTO(false, ""));
                    // The text is indented by two ideographic spaces.
                    fkFinalList.add(new ExportNineWordDTO(true, false, "\u3000\u3000" + subMoneyContent));
                }
            }
            // The flags follow the raw input lists, not the grouped maps.
            if(!fkList8GP.isEmpty() && !tbList8GP.isEmpty()){
                // 就是不为空的情况  我们设置回复的状态位 false
                dataMap.put("sEightGPFlag", false);
                dataMap.put("rEightGPFlag", false);
            }
            // 哪一边为空，就以“无此类情况”填充那一边
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            exportNineWordDTO.setBold(false);
            exportNineWordDTO.setContent("无此类情况");
            exportNineWordDTO.setVerticalCenter(true);
            if (fkList8GP.isEmpty() && !tbList8GP.isEmpty()) {
                // Every feedback row, including any appended note rows, takes all copied
                // properties of the "无此类情况" row (content, transparency, keyword and the rest), so
                // the empty column reads as one block.
                fkFinalList.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                dataMap.put("sEightGPFlag", true);
                dataMap.put("rEightGPFlag", false);
            } else if (!fkList8GP.isEmpty() && tbList8GP.isEmpty()) {
                tbFinalList.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                dataMap.put("rEightGPFlag", true);
                dataMap.put("sEightGPFlag", false);
            } else if (fkList8GP.isEmpty() && tbList8GP.isEmpty()) {
                // Both sides are empty: five rows per side, all one shared instance, so changing
                // one changes all ten.
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);

                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                dataMap.put("sEightGPFlag", true);
                dataMap.put("rEightGPFlag", true);
            }
            // The report list goes under reportEightGP and the feedback list under searchEightGP,
            // matching rEightGPFlag and sEightGPFlag.
            HashMap<String, List<ExportNineWordDTO>> map = new HashMap<>();
            map.put("reportEightGP", tbFinalList);
            map.put("searchEightGP", fkFinalList);
            dataMap.put("EightGP", map);
        }
    }

    /**
     * 基金整理
     * @param dataMap 导出数据
     * @param clFlag 是否整理
     * @param tbList8JJ 举报基金
     * @param fkList8JJ 反馈中的基金
     * @param tbJjForHa 举报基金按索引分组的数据
     * @param fkJjForHa 反馈基金按索引分组的数据
     */
    private void contentEightMergeForNineJJ(Map<String, Object> dataMap, boolean clFlag, List<CheckFundForHeNanDto> tbList8JJ,
                                            List<CheckFbStockDto> fkList8JJ, LinkedHashMap<String, List<ExportNineWordDTO>> tbJjForHa,
                                            LinkedHashMap<String, List<ExportNineWordDTO>> fkJjForHa, CheckCompareResultForHeNanDto compare) {
        // Fund counterpart of contentEightMergeForNineGP with the same rules. Nothing happens when
        // clFlag is false, tbList8JJ, fkList8JJ and compare must be non-null, and the lists in
        // tbJjForHa and fkJjForHa are changed in place.
        if (clFlag == true) {
            List<Integer> tbIndex = new ArrayList<>();
            List<ExportNineWordDTO> tbExportWordDTO = new ArrayList<>();
            List<Integer> fkIndex = new ArrayList<>();
            List<ExportNineWordDTO> fkExportWordDTO = new ArrayList<>();

            LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMap = new LinkedHashMap<>();
            LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMap = new LinkedHashMap<>();
            // 专门存放 举报数据索引和反馈数据索引
            LinkedHashSet<String> allKey = new LinkedHashSet<>();
            // 要排序需要放在 ExportNineWordDTO 对象中
            ArrayList<ExportNineWordDTO> sortDTOS = new ArrayList<>();
            // 获取 举报数据的索引整体字符串来排序
            for (Map.Entry<String, List<ExportNineWordDTO>> entry : tbJjForHa.entrySet()) {
                String sortNum = getKeySortResult(entry);
                // The map key is carried in content and the sort value in the array, so the key
                // can be read back after sorting.
                sortDTOS.add(new ExportNineWordDTO(false, false, entry.getKey(), new String[]{sortNum}));
            }
            // 获取 反馈数据的索引整体字符串来排序
            for (Map.Entry<String, List<ExportNineWordDTO>> entry : fkJjForHa.entrySet()) {
                String sortNum = getKeySortResult(entry);
                sortDTOS.add(new ExportNineWordDTO(false, false, entry.getKey(), new String[]{sortNum}));
            }

            // 对这个索引集合进行排序
            List<ExportNineWordDTO> sorted = sorted(sortDTOS);
            // 去重获取 索引顺序
            for (ExportNineWordDTO nineWordDTO : sorted) {
                // A key found in both maps keeps only its first sorted position.
                allKey.add(nineWordDTO.getContent());
            }

            /*
                将举报和反馈中另一边缺少的索引数据进行填充透明行
             */
            for (String key : allKey) {

                // 这对索引之间的关系数据
                tbIndex = new ArrayList<>();
                tbExportWordDTO = new ArrayList<>();
                fkIndex = new ArrayList<>();
                fkExportWordDTO = new ArrayList<>();

                // 对应的索引对应的数据
                List<ExportNineWordDTO> tbValue = tbJjForHa.get(key);
                List<ExportNineWordDTO> fkValue = fkJjForHa.get(key);

                // Only one side has rows for this key. The other side gets as many transparent
                // blank rows, so both sections keep equal height.
                if ((fkValue == null || fkValue.isEmpty()) && tbValue != null && !tbValue.isEmpty()) {
                    fkValue = new ArrayList<>();
                    for (ExportNineWordDTO dto : tbValue) {
                        ExportNineWordDTO fkDto = new ExportNineWordDTO();
                        fkDto.setTransparent(true);
                        fkDto.setContent("");
                        fkValue.add(fkDto);
                    }
                } else if ((tbValue == null || tbValue.isEmpty()) && fkValue != null && !fkValue.isEmpty()) {
                    tbValue = new ArrayList<>();
                    for (ExportNineWordDTO dto : fkValue) {
                        ExportNineWordDTO tbDto = new ExportNineWordDTO();
                        tbDto.setTransparent(true);
                        tbDto.setContent("");
                        tbValue.add(tbDto);
                    }
                } else {
                        // Pass one: each report row looks for an unused feedback row with the same
                        // keyword. Rows with empty keywords on both sides pair without being
                        // marked.
                        for (int i = 0; i < tbValue.size(); i++) {
                            boolean flag = false;
                            ExportNineWordDTO fkExportNineWordDTO = tbValue.get(i);
                            for (int j = 0; j < fkValue.size(); j++) {
                                ExportNineWordDTO tbExportNineWordDTO = fkValue.get(j);
                                if (fkExportNineWordDTO == null) {
                                    continue;
                                } else if (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord())
                                        && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()) &&
                                        !tbExportNineWordDTO.getIfMerge() && !fkExportNineWordDTO.getIfMerge()) {
                                    flag = true;
                                    fkExportNineWordDTO.setIfMerge(true);
                                    tbExportNineWordDTO.setIfMerge(true);
                                    break;
                                } else if (StringUtils.isEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isEmpty(fkExportNineWordDTO.getKeyWord())) {
                                    flag = true;
                                    break;
                                }
                            }
                            // No partner was found. Queue a blank feedback row at this report
                            // position, carrying the report keyword so pass two treats it as
                            // matched.
                            if (!flag) {
                                fkIndex.add(i);
                                ExportNineWordDTO dto = new ExportNineWordDTO();
                                dto.setKeyWord(fkExportNineWordDTO.getKeyWord());
                                dto.setTransparent(true);
                                dto.setContent("");
                                fkExportWordDTO.add(dto);
                            }
                        }

                        // 内容循环插入
                        for (int i = 0; i < fkIndex.size(); i++) {
                            // Ascending indices keep later insert positions correct. Example:
                            // report A,B,C and feedback A,C give feedback A,(B),C.
                            fkValue.add(fkIndex.get(i), fkExportWordDTO.get(i));
                        }
                        // 重置合并标记
                        tbValue.forEach(e -> {
                            // Clear the marks from pass one before pass two.
                            e.setIfMerge(false);
                        });
                        fkValue.forEach(e -> {
                            e.setIfMerge(false);
                        });

                        // Pass two adds blank report rows for feedback keywords still unmatched.
                        // Example: report A and feedback B end as report A,(B) and feedback (A),B.
                        for (int i = 0; i < fkValue.size(); i++) {
                            boolean flag = false;
                            ExportNineWordDTO tbExportNineWordDTO = fkValue.get(i);
                            for (int j = 0; j < tbValue.size(); j++) {
                                ExportNineWordDTO fkExportNineWordDTO = tbValue.get(j);
                                if (tbExportNineWordDTO == null) {
                                    continue;
                                }
                                if (fkExportNineWordDTO == null) {
                                    continue;
                                } else if (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord())
                                        && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()) &&
                                        !fkExportNineWordDTO.getIfMerge() && !tbExportNineWordDTO.getIfMerge()) {
                                    flag = true;
                                    tbExportNineWordDTO.setIfMerge(true);
                                    fkExportNineWordDTO.setIfMerge(true);
                                    break;
                                } else if (StringUtils.isEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isEmpty(fkExportNineWordDTO.getKeyWord())) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) {
                                tbIndex.add(i);
                                ExportNineWordDTO dto = new ExportNineWordDTO();
                                dto.setKeyWord(tbExportNineWordDTO.getKeyWord());
                                dto.setTransparent(true);
                                dto.setContent("");
                                tbExportWordDTO.add(dto);
                            }
                        }
                        // 内容循环插入
                        for (int i = 0; i < tbIndex.size(); i++) {
                            tbValue.add(tbIndex.get(i), tbExportWordDTO.get(i));
                        }
                        // Clear the marks so none reach the exported rows.
                        tbValue.forEach(e -> {
                            e.setIfMerge(false);
                        });
                        fkValue.forEach(e -> {
                            e.setIfMerge(false);
                        });
                    }

                // 进行填充  最后结果返回两个map集合
                // 举报中的8类所有的数据 索引填充
                tbLinkedHashMap.put(key, tbValue);
                // 反馈中的8类所有的数据 索引填充
                fkLinkedHashMap.put(key, fkValue);

            }

            //////////////////////////////////////////////基金
            List<ExportNineWordDTO> tbFinalList = Lists.newArrayList();
            List<ExportNineWordDTO> fkFinalList = Lists.newArrayList();

            for (Map.Entry<String, List<ExportNineWordDTO>> tbEntry : tbLinkedHashMap.entrySet()) {
                tbFinalList.addAll(tbEntry.getValue());
            }

            for (Map.Entry<String, List<ExportNineWordDTO>> fkEntry : fkLinkedHashMap.entrySet()) {
                fkFinalList.addAll(fkEntry.getValue());
            }

            // 说明内容中含基金的一段追加到表格末尾
            if (StringUtils.isNotEmpty(compare.getSubMoneyContent())) {

                String subMoneyContent = "";
                String subMoneyContents = compare.getSubMoneyContent();
                // Split on the full-width comma. The last segment that mentions funds wins.
                String[] split = subMoneyContents.split("，");
                for (int i = 0; i < split.length; i++) {
                    if (StringUtils.isNotEmpty(split[i]) && split[i].contains("基金")) {
                        subMoneyContent = split[i];
                    }
                }
                if (StringUtils.isNotEmpty(subMoneyContent)) {
                    // 为空表格填充
                    tbFinalList.add(new ExportNineWordDTO(false, ""));
                    // Both sides grow by three rows, the last being a transparent report cell
                    // beside the indented note.
                    tbFinalList.add(new ExportNineWordDTO(false, ""));
                    ExportNineWordDTO tbDto = new ExportNineWordDTO(false, "");
                    tbDto.setTransparent(true);
                    tbFinalList.add(tbDto);


                    fkFinalList.add(new ExportNineWordDTO(false, ""));
                    fkFinalList.add(new ExportNineWordDTO(false, ""));
                    fkFinalList.add(new ExportNineWordDTO(true, false, "\u3000\u3000" + subMoneyContent));
                }
            }
            // 就是不为空的情况  我们设置回复的状态位 false
            if(!fkList8JJ.isEmpty() && !tbList8JJ.isEmpty()){
                dataMap.put("sEightJJFlag", false);
                dataMap.put("rEightJJFlag", false);
            }
            // 哪一边为空，就以“无此类情况”填充那一边
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            exportNineWordDTO.setBold(false);
            exportNineWordDTO.setContent("无此类情况");
            exportNineWordDTO.setVerticalCenter(true);
            // The empty side is overwritten row by row with the "无此类情况" properties, appended note
            // rows included.
            if (fkList8JJ.isEmpty() && !tbList8JJ.isEmpty()) {
                fkFinalList.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                dataMap.put("sEightJJFlag", true);
                dataMap.put("rEightJJFlag", false);
            } else if (!fkList8JJ.isEmpty() && tbList8JJ.isEmpty()) {
                tbFinalList.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                dataMap.put("rEightJJFlag", true);
                dataMap.put("sEightJJFlag", false);
            } else if (fkList8JJ.isEmpty() && tbList8JJ.isEmpty()) {
                // Five rows per side, all one shared instance.
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);

                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                dataMap.put("sEightJJFlag", true);
                dataMap.put("rEightJJFlag", true);
            }
            // reportEightJJ holds the report list and searchEightJJ the feedback list, matching
            // rEightJJFlag and sEightJJFlag.
            HashMap<String, List<ExportNineWordDTO>> map = new HashMap<>();
            map.put("reportEightJJ", tbFinalList);
            map.put("searchEightJJ", fkFinalList);
            dataMap.put("EightJJ", map);
        }
    }

}
