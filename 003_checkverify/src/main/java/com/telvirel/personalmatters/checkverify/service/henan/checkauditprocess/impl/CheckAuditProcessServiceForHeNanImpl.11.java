package com.telvirel.personalmatters.checkverify.service.henan.checkauditprocess.impl;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbForSixDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineListDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordBoldDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordSortDTO;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class CheckAuditProcessServiceForHeNanImpl extends CheckAuditProcessServiceImpl {

    /**
     * 走访查询和非法集资查询九项合并显示
     */
    private void contentNineMergeForNine(Map<String, Object> dataMap, boolean clFlag,
                                         List<CheckBusinessDto> tbList9,
                                         List<ExportNineWordDTO> reportNineListNine,
                                         List<BusinessSearchDto> fkList9,
                                         List<ExportNineWordDTO> searchNineListNine) {

        // When clFlag is false, dataMap is left untouched.
        if (clFlag) {
            // 走访查询和非法集资查询九项合并

            // 判断走访查询和非法集资查询的九项内容对应的项是否一致,不一致则补白色空行
            List<Integer> tbIndex = new ArrayList<>();
            List<ExportNineWordDTO> tbExportWordDTO = new ArrayList<>();
            List<Integer> fkIndex = new ArrayList<>();
            List<ExportNineWordDTO> fkExportWordDTO = new ArrayList<>();

            for (int i = 0; i < reportNineListNine.size(); i++) {
                boolean flag = false;
                ExportNineWordDTO fkExportNineWordDTO = reportNineListNine.get(i);
                for (int j = 0; j < searchNineListNine.size(); j++) {
                    ExportNineWordDTO tbExportNineWordDTO = searchNineListNine.get(j);
                    // 若走访查询九项各条内容和非法集资查询九项各条内容对应不一致，则补齐
                    if ((fkExportNineWordDTO != null
                            && StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord())
                            && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord()))
                            && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    fkIndex.add(i);
                    ExportNineWordDTO dto = new ExportNineWordDTO();
                    dto.setKeyWord(fkExportNineWordDTO.getKeyWord());
                    dto.setTransparent(true);
                    dto.setContent("");
                    fkExportWordDTO.add(dto);
                }
            }

            // Blank rows go into the search list at the report positions, in ascending order, so
            // each row lands where its report counterpart sits.
            for (int i = 0; i < fkIndex.size(); i++) {
                searchNineListNine.add(fkIndex.get(i), fkExportWordDTO.get(i));
            }
            // This pass sees the search list after padding, and the padding rows already match
            // their report keywords.
            for (int i = 0; i < searchNineListNine.size(); i++) {
                boolean flag = false;
                ExportNineWordDTO tbExportNineWordDTO = searchNineListNine.get(i);
                for (int j = 0; j < reportNineListNine.size(); j++) {
                    ExportNineWordDTO fkExportNineWordDTO = reportNineListNine.get(j);
                    // 若非法集资查询九项各条内容和走访查询九项各条内容对应不一致，则补齐
                    if ((tbExportNineWordDTO != null && fkExportNineWordDTO != null
                            && StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord())
                            && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord()))
                            && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord())) {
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
                reportNineListNine.add(tbIndex.get(i), tbExportWordDTO.get(i));
            }

            // The flags stay false only when both source lists have data.
            if (!tbList9.isEmpty() && !fkList9.isEmpty()) {
                // 走访查询表九项和非法集资查询表九项都有，且各条一一相对应
                dataMap.put("sNineFlag", false);
                dataMap.put("rNineFlag", false);
            } else {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent("无此类情况");
                exportNineWordDTO.setVerticalCenter(true);

                if (fkList9.isEmpty() && !tbList9.isEmpty()) {
                    // 非法集资查询表获取不到数据，走访查询表获取到了数据
                    searchNineListNine.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                    dataMap.put("sNineFlag", true);
                    dataMap.put("rNineFlag", false);
                } else if (!fkList9.isEmpty() && tbList9.isEmpty()) {
                    // 非法集资查询表获取到数据，走访查询表获取不到数据
                    reportNineListNine.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                    dataMap.put("rNineFlag", true);
                    dataMap.put("sNineFlag", false);
                } else if (fkList9.isEmpty() && tbList9.isEmpty()) {
                    // 走访查询和非法集资查询表都获取不到数据
                    reportNineListNine.add(exportNineWordDTO);
                    reportNineListNine.add(exportNineWordDTO);
                    reportNineListNine.add(exportNineWordDTO);
                    searchNineListNine.add(exportNineWordDTO);
                    searchNineListNine.add(exportNineWordDTO);
                    searchNineListNine.add(exportNineWordDTO);
                    dataMap.put("sNineFlag", true);
                    dataMap.put("rNineFlag", true);
                }
            }

            HashMap<String, List<ExportNineWordDTO>> map = new HashMap<>();
            map.put("reportNine", reportNineListNine);
            map.put("searchNine", searchNineListNine);
            dataMap.put("Nine", map);
        }
    }

    private void contentNineMergeForNine2022(Map<String, Object> dataMap, boolean clFlag,
                                             boolean tbList9IsEmpty,
                                             List<ExportNineWordDTO> reportNineListNine,
                                             boolean fkList9IsEmpty,
                                             List<ExportNineWordDTO> searchNineListNine) {

        if (clFlag) {
            // Each flag is true when its own source list is empty.
            dataMap.put("sNineFlag", fkList9IsEmpty);
            dataMap.put("rNineFlag", tbList9IsEmpty);

            // Regrouping runs only when at least one side has data. Otherwise both lists are
            // stored as given.
            if (!fkList9IsEmpty || !tbList9IsEmpty) {
                // LinkedHashMap keeps first-seen keyword order, so report keywords come first,
                // then keywords found only in search.
                Map<String, LinkedHashMap<String, List<ExportNineWordDTO>>> rsMap = new LinkedHashMap<>();
                List<ExportNineWordDTO> reportNineListNineNew = new ArrayList<>();
                List<ExportNineWordDTO> searchNineListNineNew = new ArrayList<>();

                for (ExportNineWordDTO dto : reportNineListNine) {
                    String keyWord = dto.getKeyWord();
                    // Null or empty keywords are grouped under "0", and padding rows for that
                    // group get keyWord "0".
                    keyWord = StringUtils.isEmpty(keyWord) ? "0" : keyWord;
                    if (!rsMap.containsKey(keyWord)) {
                        rsMap.put(keyWord, new LinkedHashMap<>());
                    }
                    if (!rsMap.get(keyWord).containsKey("report")) {
                        rsMap.get(keyWord).put("report", new ArrayList<>());
                    }
                    rsMap.get(keyWord).get("report").add(dto);
                }
                for (ExportNineWordDTO dto : searchNineListNine) {
                    String keyWord = dto.getKeyWord();
                    keyWord = StringUtils.isEmpty(keyWord) ? "0" : keyWord;
                    if (!rsMap.containsKey(keyWord)) {
                        rsMap.put(keyWord, new LinkedHashMap<>());
                    }
                    if (!rsMap.get(keyWord).containsKey("search")) {
                        rsMap.get(keyWord).put("search", new ArrayList<>());
                    }
                    rsMap.get(keyWord).get("search").add(dto);
                }

                for (Map.Entry<String, LinkedHashMap<String, List<ExportNineWordDTO>>> e : rsMap.entrySet()) {
                    List<ExportNineWordDTO> r = e.getValue().get("report");
                    List<ExportNineWordDTO> s = e.getValue().get("search");
                    // For each keyword, the shorter side is padded with transparent blank rows so
                    // both lists line up row by row. For example, 2 report rows and 1 search row
                    // for a keyword add one blank row to search after the real one.
                    int length = Math.max(r == null ? 0 : r.size(), s == null ? 0 : s.size());
                    for (int i = 0; i < length; i++) {
                        if (r == null || r.size() <= i) {
                            ExportNineWordDTO dto = new ExportNineWordDTO();
                            dto.setKeyWord(e.getKey());
                            dto.setTransparent(true);
                            dto.setContent("");
                            reportNineListNineNew.add(dto);
                        } else {
                            reportNineListNineNew.add(r.get(i));
                        }

                        if (s == null || s.size() <= i) {
                            ExportNineWordDTO dto = new ExportNineWordDTO();
                            dto.setKeyWord(e.getKey());
                            dto.setTransparent(true);
                            dto.setContent("");
                            searchNineListNineNew.add(dto);
                        } else {
                            searchNineListNineNew.add(s.get(i));
                        }
                    }
                }
                // Reassigning the parameters changes only local references, so the caller's lists
                // stay as they were. The regrouped lists are the ones stored under "Nine".
                reportNineListNine = reportNineListNineNew;
                searchNineListNine = searchNineListNineNew;
            }

            // Only search rows with non-blank content are numbered, so padding rows do not break
            // the run 1., 2., 3. The report list is not numbered.
            int index = 0;
            for (ExportNineWordDTO dto : searchNineListNine) {
                if (dto.getContent() != null && StringUtils.isNotEmpty(dto.getContent().trim())) {
                    dto.setContent(index + 1 + "." + dto.getContent());
                    index++;
                }
            }

            HashMap<String, List<ExportNineWordDTO>> map = new HashMap<>();
            map.put("reportNine", reportNineListNine);
            map.put("searchNine", searchNineListNine);
            dataMap.put("Nine", map);
        }
    }

    private String formatDateForHN(Date emigDate) {
        // The Date passes through its yyyy-MM-dd text form before being formatted as yyyyMMdd.
        return formatDateForHN(DateUtils.format(emigDate, "yyyy-MM-dd"));
    }

    private String formatDateForHN(String exitDate) {
        return DateUtils.format(exitDate, "yyyyMMdd");
    }

    private List<ExportNineWordDTO> sorted(List<ExportNineWordDTO> list) {
        // The sort keys are compared level by level, walking x's list. A level is skipped when the
        // two desc flags differ. desc 1 reverses the order. Keys that both parse as integers
        // compare numerically, so "9" comes before "10"; otherwise Integer.valueOf throws and they
        // compare as text, where "10" comes before "9". The stream sort is stable and returns a
        // new list.
        List<ExportNineWordDTO> result= list.stream().sorted(Comparator.comparing(ExportNineWordDTO::getSort, (x, y) -> {
            for (int i = 0; i < x.size(); i++) {
                int descX = x.get(i).getDesc();
                int descY = y.get(i).getDesc();
                if (descX != descY) {
                    continue;
                }
                boolean desc = (descX == 1);
                try {
                    Integer a1 = Integer.valueOf(x.get(i).getSort());
                    Integer b1 = Integer.valueOf(y.get(i).getSort());
                    int compare;
                    if (desc) compare = b1.compareTo(a1);
                    else compare = a1.compareTo(b1);
                    if (compare == 0) {
                        continue;
                    } else {
                        return compare;
                    }
                } catch (Exception ex) {
                    String a1 = x.get(i).getSort();
                    String b1 = y.get(i).getSort();
                    int compare;
                    if (desc) compare = b1.compareTo(a1);
                    else compare = a1.compareTo(b1);
                    if (compare == 0) {
                        continue;
                    } else {
                        return compare;
                    }
                }
            }
            return 0;
        })).collect(Collectors.toList());
        return result;
    }


    /**
     * 判断地址列表中是否包含上报地址
     */
    private boolean compareAddress(List<String> addressList, String reportAddress) {
        // An empty address list gives false.
        boolean flag = false;
        for (String s : addressList) {
            if (s.equals(reportAddress)) flag = true;
        }
        return flag;
    }

    /**
     * 根据出国（境）记录拼接每条记录的停留时间、地点和天数，加入 fkList
     */
    private void getSearchDataSixCGJLContent(List<RecordfbForSixDto> record, ExportNineListDTO listDTO) {
        // The formatters are created on each call, so no SimpleDateFormat instance is shared
        // between calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd");
        String template0 = "${name}${start}至${end}在${dd}，共计${days}天";
        String template1 = "${name}${start}至今在${dd}，共计${days}天";
        for (RecordfbForSixDto dto : record) {
            String name = "";
            // "本人" is used alone. Husband or wife becomes "配偶" plus name, son or daughter becomes
            // "子女" plus name, and any other relation is prefixed to the name as is.
            if ("本人".equals(dto.getRelation())) name = dto.getRelation();
            else {
                if ("丈夫".equals(dto.getRelation()) || "妻子".equals(dto.getRelation())) {
                    name = "配偶" + dto.getName();
                } else if ("儿子".equals(dto.getRelation()) || "女儿".equals(dto.getRelation())) {
                    name = "子女" + dto.getName();
                } else {
                    name = dto.getRelation() + dto.getName();
                }
            }
            String s;
            if (dto.getExitDate() == null) s = "";
            else s = dto.getExitDate().replace("-", "");
            String e;
            // With no entry date, the report date becomes the end date used for the day count.
            if (dto.getEntryDate() == null) e = dto.getReportDate().replace("-", "");
            else e = dto.getEntryDate().replace("-", "");
            long d = DateUtils.daysBetween(s, e) + 1;
            // On a parse failure, both dates stay in yyyyMMdd form and the text is still built.
            try {
                Date parse = format1.parse(e);
                Date parse1 = format1.parse(s);
                e = format.format(parse);
                s = format.format(parse1);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
            // With no entry date, the "至今" template is used and the end date is left out of the
            // text.
            if (StringUtils.isNotEmpty(dto.getEntryDate())) {
                listDTO.getFkList().add(new ExportNineWordDTO(false, false, false,
                        template0.replace("${name}", name)
                                .replace("${start}", s)
                                .replace("${end}", e)
                                .replace("${dd}", dto.getToArea())
                                .replace("${days}", d + "")));
            } else {
                listDTO.getFkList().add(new ExportNineWordDTO(false, false, false,
                        template1.replace("${name}", name)
                                .replace("${start}", s)
                                .replace("${dd}", dto.getToArea())
                                .replace("${days}", d + "")));
            }
        }
    }

    /**
     * 保留两位小数
     */
    private String formatTwoDecimal1225(String text) {
        return StringUtil.keepTwoDecimal(text);
    }

    private String formatTao1225(int count, BigDecimal totalArea) {
        String text = "有" + count + "套" + "房产，";
        // Both branches format the area the same way; only "共" is added when there is more than
        // one property, giving "有2套房产，共<area>平米；".
        if (count > 1) {
            text = text + "共"
                    + StringUtil.keepZeroDecimal(formatTwoDecimal1225(totalArea.toPlainString()))
                    + "平米；";
        } else {
            text = text + StringUtil.keepZeroDecimal(formatTwoDecimal1225(totalArea.toPlainString())) + "平米；";
        }
        return text;
    }

    private String boldColumnForHN(List<String> listForBold, ExportNineWordDTO exportNineWord, String oh, String id, String type) {
        // A non-empty type is appended to id before the lookup, so the same id can carry a
        // separate bold setting per type.
        if (StringUtils.isNotEmpty(type)) id = id + type;
        return boldColumnForHN(listForBold, exportNineWord, oh, id);
    }

    private String boldColumnForHN(List<String> listForBold, ExportNineWordDTO exportNineWord, String oh, String id) {
        String amount;
        // A bold id returns the placeholder "TFKJ_amount" and records it with the real text oh in
        // the bold list. Otherwise oh is returned unchanged.
        if (listForBold.contains(id)) {
            amount = "TFKJ_amount";
            exportNineWord.getBoldList().add(new ExportNineWordBoldDTO(amount, oh));
        } else amount = oh;
        return amount;
    }

    private List<String> formatPunctuateNew(List<String> list) {
        List<String> listHehe = new ArrayList<>();
        int index = 0;
        for (String x : list) {
            index++;
            if (list.size() > 0) {
                // Each entry gets a line break and a 1-based number, as "\r\n1. a". The result is
                // a new list and the input is unchanged.
                x = "\r\n" + index + ". " + x;
            } else {
                x = "\r\n" + x;
            }
            listHehe.add(x);
        }
        return listHehe;
    }

    /**
     * Numbers the rows in place and returns the same list. Unlike the search numbering above,
     * blank rows are numbered too, and a null content becomes "1. null".
     */
    private List<ExportNineWordDTO> formatPunctuateNineNew(List<ExportNineWordDTO> list) {
        int index = 0;
        for (ExportNineWordDTO exportNineWordDTO : list){
            String content = exportNineWordDTO.getContent();
            index++;
            if (list.size() > 0) {
                content = index + ". " + content;
            }
            exportNineWordDTO.setContent(content);
        }
        return list;
    }

}
