package com.telvirel.personalmatters.checkverify.service.henan.checkauditprocess.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineListDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.dto.CheckEmigrateDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbMzDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.dto.CheckPasspornoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.dto.CheckPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHyService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.HyUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Overrides three audit sections of the parent service. Each method reads "compareResultDto" and
 * "exportFlag" from resultMap and writes that section's report, search and compare-result entries
 * back into the same map.
 */
@Service
public class CheckAuditProcessServiceForHeNanImpl extends CheckAuditProcessServiceImpl {

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    @Autowired
    private SysCodeMapper sysCodeMapper;

    @Autowired
    private CheckCompareHyService checkCompareHyService;

    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Override
    public void getAuditThree(Map<String, Object> resultMap, Map<String, Object> paramMap) {

        // resultMap must hold a CheckCompareResultForHeNanDto under this key, or the cast throws
        // ClassCastException.
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");

        // Unboxing throws NullPointerException if "exportFlag" is absent.
        boolean clFlag = (boolean) resultMap.get("exportFlag");

        ExportNineListDTO listDTO = new ExportNineListDTO();

        // 3，因私护照
        List<CheckPasspornoDto> tbList3 = checkAuditProcessMapper.getCheckPassportNoList(paramMap);
        List<CheckFbPassportDto> fkList3 = checkAuditProcessMapper.getCJCheckFbPassportList(paramMap);

        // tbListNB collects ids of report records whose card number appears in the search list,
        // and fkListNB collects the reverse. Only the first matching record is recorded for each
        // outer element.
        List<String> tbListNB = new ArrayList<>();
        List<String> fkListNB = new ArrayList<>();
        // With either list empty nothing is matched, so every record below is treated as
        // unmatched.
        if(tbList3.size()>0 && fkList3.size()>0){
            tbList3.forEach(e->{
                for (CheckFbPassportDto fk : fkList3) {
                    // Search card numbers are dereferenced here, so they must be non-null.
                    if(fk.getCardNo().equals(e.getCardNo())){
                        fkListNB.add(fk.getId());
                        break;
                    }
                }
            });
            fkList3.forEach(e->{
                for (CheckPasspornoDto tb : tbList3) {
                    if(tb.getCardNo().equals(e.getCardNo())){
                        tbListNB.add(tb.getId());
                        break;
                    }
                }
            });
        }

        String line1 = "本人持有${cardType}";
        String line2 = "（证件号码：${card}）";
        String line3 = "有效期${start}-${end}";
        if(tbList3.isEmpty()){
            listDTO.getTbList().add(new ExportNineWordDTO(false, true, true, noReportWord, new String[0]));
        }else{
            tbList3.forEach(e->{
                // b is true for unmatched records. The first sort key is "1" for matched records
                // and "2" for unmatched ones.
                boolean b = !tbListNB.contains(e.getId());
                // Report dates go through DateUtils.format first, while the search side passes its
                // dates to formatDateForHN directly.
                String start = formatDateForHN(DateUtils.format(e.getIssueDate(), "yyyy-MM-dd"));
                String end = formatDateForHN(DateUtils.format(e.getValidityDate(), "yyyy-MM-dd"));
                // Runs after the dates are read and before getPassType and getCardNo are read, so
                // the lines show translated values. On IllegalAccessException the stack trace is
                // printed and the record is still added.
                try {
                    TranslateUtil.TranslateAtt(e);
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }
                // This is the list size before the record's three lines are added, so all three
                // share it. For example, the second passport gets "3".
                String ttt=listDTO.getTbList().size()+"";

                // The fourth key, "1", "2" or "3", keeps the three lines of one passport in order.
                // Unlike the search rows, report rows always pass false as the first flag.
                listDTO.getTbList().add(new ExportNineWordDTO(false, true, line1.replace("${cardType}", e.getPassType()), new String[]{b?"2":"1",e.getCardNo(),"DESC|"+start,"1",ttt}));
                listDTO.getTbList().add(new ExportNineWordDTO(false, true, line2.replace("${card}", e.getCardNo()), new String[]{b?"2":"1",e.getCardNo(),"DESC|"+start,"2",ttt}));
                listDTO.getTbList().add(new ExportNineWordDTO(false, true, line3.replace("${start}", start).replace("${end}", end), new String[]{b?"2":"1",e.getCardNo(),"DESC|"+start,"3",ttt}));
            });
            listDTO.setTbList(sorted(listDTO.getTbList()));
        }


        if(fkList3.isEmpty()){
            listDTO.getFkList().add(new ExportNineWordDTO(false, true, true, noSearchWord, new String[0]));
        }else{
            fkList3.forEach(e->{
                boolean b = !fkListNB.contains(e.getId());
                String start = formatDateForHN(e.getIssueDate());
                String end = formatDateForHN(e.getValidityDate());

                String ttt=listDTO.getFkList().size()+"";
                // Here the first flag carries b, so it is true for unmatched search records.
                listDTO.getFkList().add(new ExportNineWordDTO(b, true, line1.replace("${cardType}", e.getCardType()), new String[]{b?"2":"1",e.getCardNo(),"DESC|"+start,"1",ttt}));
                listDTO.getFkList().add(new ExportNineWordDTO(b, true, line2.replace("${card}", e.getCardNo()), new String[]{b?"2":"1",e.getCardNo(),"DESC|"+start,"2",ttt}));
                listDTO.getFkList().add(new ExportNineWordDTO(b, true, line3.replace("${start}", start).replace("${end}", end), new String[]{b?"2":"1",e.getCardNo(),"DESC|"+start,"3",ttt}));
            });
            listDTO.setFkList(sorted(listDTO.getFkList()));
        }

        // A null comparison text becomes "".
        String result = compare.getExitCardContent() == null ? "" : compare.getExitCardContent();



        // Without export the sections are stored as plain strings. With export they are stored as
        // DTO lists, and the comparison text is wrapped in a single DTO.
        if(!clFlag){
            List<String> hehe1 = new ArrayList<>();
            listDTO.getTbList().forEach(e->{hehe1.add(e.getContent());});

            List<String> hehe2 = new ArrayList<>();
            listDTO.getFkList().forEach(e->{hehe2.add(e.getContent());});

            resultMap.put("reportThree", hehe1);
            resultMap.put("searchThree", hehe2);
            resultMap.put("compareResultThree", result);
        }else{
            resultMap.put("reportThree", listDTO.getTbList());
            resultMap.put("searchThree", listDTO.getFkList());

            listDTO.getResult().add(new ExportNineWordDTO(true, true, true, result, new String[0]));
            resultMap.put("compareResultThree", listDTO.getResult());
        }

    }

    @Override
    public void getAuditFour(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        boolean clFlag = (boolean) resultMap.get("exportFlag");

        ExportNineListDTO listDTO = new ExportNineListDTO();

        // 4,本人出入境记录
        List<CheckPassportDto> tbList4 = checkAuditProcessMapper.getCheckPassportList(paramMap);
        List<RecordfbDto> fkList4 = checkAuditProcessMapper.getCJCheckFbRecordList(paramMap);
        List<String> tbListNB = new ArrayList<>();
        List<String> fkListNB = new ArrayList<>();
        if(tbList4.size()>0 && fkList4.size()>0){
            tbList4.forEach(e->{
                // Report trips with no destination code are never matched.
                if(e.getToArea()==null){
                    return;
                }
                // getCodeName is called on the lookup result, so every code must exist under
                // "specialReg".
                String area = sysCodeMapper.getByTypeFlagAndCode("specialReg", e.getToArea(), null).getCodeName();
                for (RecordfbDto fk : fkList4) {
                    String s1=formatDateForHN(e.getStartDate());
                    String e1=formatDateForHN(e.getEndDate());
                    String s2=formatDateForHN(fk.getExitDate());
                    String e2=formatDateForHN(fk.getEntryDate());
                    // A trip matches when its start equals the exit date, its end equals the entry
                    // date, and the code name contains the search area. An empty or null search
                    // area matches any area.
                    if(s1.equals(s2) && e1.equals(e2) && area.contains(StringUtils.isEmpty(fk.getToArea())?"":fk.getToArea())){
                        fkListNB.add(fk.getId());
                        break;
                    }
                }
            });
            fkList4.forEach(e->{
                for (CheckPassportDto tb : tbList4) {
                    // In this pass a null search area never matches, while an empty one still
                    // matches any area.
                    if(e.getToArea()==null){
                        continue;
                    }
                    String area = sysCodeMapper.getByTypeFlagAndCode("specialReg", tb.getToArea(), null).getCodeName();
                    String s1=formatDateForHN(tb.getStartDate());
                    String e1=formatDateForHN(tb.getEndDate());
                    String s2=formatDateForHN(e.getExitDate());
                    String e2=formatDateForHN(e.getEntryDate());
                    if(s1.equals(s2) && e1.equals(e2) && area.contains(e.getToArea())){
                        tbListNB.add(tb.getId());
                        break;
                    }
                }
            });
        }

        // line1 is for a complete trip, line2 for an exit with no entry, and line3 for an entry
        // with no exit.
        String line1 = "本人自${start}至${end}往来${area}";
        String line2 = "本人${start}时间前往${area}地，未查到相关入境记录";
        String line3 = "本人${end}入境，未查到相关出境记录";
        if(tbList4.isEmpty()){
            listDTO.getTbList().add(new ExportNineWordDTO(false, true, true, noReportWord, new String[0]));
        }else{
            tbList4.forEach(e->{
                boolean b = !tbListNB.contains(e.getId());
                String start = formatDateForHN(e.getStartDate());
                String end = formatDateForHN(e.getEndDate());
                String area = sysCodeMapper.getByTypeFlagAndCode("specialReg", e.getToArea(), null).getCodeName();
                // The sort keys are the match flag and the start date.
                listDTO.getTbList().add(new ExportNineWordDTO(false, false, line1.replace("${start}", start).replace("${end}", end).replace("${area}", area), new String[]{b?"2":"1","DESC|"+start}));
            });
            listDTO.setTbList(sorted(listDTO.getTbList()));
        }

        if(fkList4.isEmpty()){
            listDTO.getFkList().add(new ExportNineWordDTO(false, true, true, noSearchWord, new String[0]));
        }else{
            fkList4.forEach(e->{
                boolean b = !fkListNB.contains(e.getId());
                String start = formatDateForHN(e.getExitDate());
                String end = formatDateForHN(e.getEntryDate());
                String toArea = StringUtils.isEmpty(e.getToArea())?"":e.getToArea();
                // The start date is checked first, so a record with neither date uses line3 with a
                // blank end. It gets the fixed key "00000000" in place of the missing start.
                if(StringUtils.isEmpty(start)){
                    listDTO.getFkList().add(new ExportNineWordDTO(b, false, line3.replace("${end}", end), new String[]{b?"2":"1","DESC|00000000"}));
                }else if(StringUtils.isEmpty(end)){
                    listDTO.getFkList().add(new ExportNineWordDTO(b, false, line2.replace("${start}", start).replace("${area}", toArea), new String[]{b?"2":"1","DESC|"+start}));
                }else{
                    listDTO.getFkList().add(new ExportNineWordDTO(b, false, line1.replace("${start}", start).replace("${end}", end).replace("${area}", toArea), new String[]{b?"2":"1","DESC|"+start}));
                }
            });
            listDTO.setFkList(sorted(listDTO.getFkList()));
        }

        String result = compare.getExitContent() == null ? "" : compare.getExitContent();

        if(!clFlag){
            List<String> hehe1 = new ArrayList<>();
            listDTO.getTbList().forEach(e->{hehe1.add(e.getContent());});

            List<String> hehe2 = new ArrayList<>();
            listDTO.getFkList().forEach(e->{hehe2.add(e.getContent());});

            resultMap.put("reportFour", hehe1);
            resultMap.put("searchFour", hehe2);
            resultMap.put("compareResultFour", result);
        }else{
            resultMap.put("reportFour", listDTO.getTbList());
            resultMap.put("searchFour", listDTO.getFkList());

            listDTO.getResult().add(new ExportNineWordDTO(true, true, true, result, new String[0]));
            resultMap.put("compareResultFour", listDTO.getResult());
        }
    }

    @Override
    public void getAuditFive(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        boolean clFlag = (boolean) resultMap.get("exportFlag");

        ExportNineListDTO listDTO = new ExportNineListDTO();

        // 5, 本人家庭成员及社会关系基本情况 (移居)

        List<CheckEmigrateDto> tbList5 = checkAuditProcessMapper.getCheckEmigrateList(paramMap);
        // String.replace throws on a null replacement, so relation and name must be non-null after
        // translation.
        String line1 = "${relation}${name}自${date}移居${area}，移居证件号：${card}";

        if(tbList5.isEmpty()){
            listDTO.getTbList().add(new ExportNineWordDTO(false, true, true, noReportWord, new String[0]));
        }else{
            tbList5.forEach(e->{
                // the untranslated relation code is used for sorting
                String sortR = e.getRelation();
                try {
                    TranslateUtil.TranslateAtt(e);
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }

                String date=formatDateForHN(e.getEmigDate());
                // A missing region or card number is given "无" as the fallback.
                String region=toStrNoNull(e.getRegion(),"无");
                String cardNo=toStrNoNull(e.getCardNo(),"无");
                // The sort keys are the untranslated relation code, then the emigration date.
                listDTO.getTbList().add(new ExportNineWordDTO(false, false, line1.replace("${relation}", e.getRelation())
                        .replace("${name}", e.getName()).replace("${date}", date).replace("${area}", region).replace("${card}", cardNo),new String[]{sortR,"DESC|"+date}));
            });
            listDTO.setTbList(sorted(listDTO.getTbList()));
        }

        String result = compare.getEmigrateContent() == null ? "" : compare.getEmigrateContent();

        if(!clFlag){
            List<String> hehe = new ArrayList<>();
            listDTO.getTbList().forEach(e->{hehe.add(e.getContent());});
            resultMap.put("reportFive", hehe);

            List<String> list = new ArrayList<>();
            List<CheckFbMzDto> fkHYList = new ArrayList<>();
            // checkType, basicId and id must all be present, or toString throws
            // NullPointerException.
            String type = paramMap.get("checkType").toString();
            String basicId = paramMap.get("basicId").toString();
            String id = paramMap.get("id").toString();
            // When hasMz is false the search list stays empty and the section shows noSearchWord.
            if(checkCompareHyService.hasMz(id,basicId,type)){
                Map<String, Object> map = new HashMap<>();
                // checkType "1" reads t_check_name_list_key; any other value reads
                // t_check_name_list.
                if("1".equals(type)){
                    map.put("tbl_namelist", "t_check_name_list_key");
                }else{
                    map.put("tbl_namelist", "t_check_name_list");
                }
                map.put("checkType", type);
                map.put("basicId", basicId);
                fkHYList = checkCompareMapper.getSearchDataHY(map);
            }

            // Unlike the export branch, spouse records are not merged before sorting and
            // filtering.
            List<CheckFbMzDto> fkHYList2 = HyUtils.filterSupply(fkHYList);

            HyUtils.sort(fkHYList2);

            fkHYList2 = HyUtils.filterNotMe(fkHYList2);
            fkHYList2 = HyUtils.filterCN(fkHYList2);

            fkHYList2 = HyUtils.filterMe(fkHYList2);

            if (fkHYList2.size() == 0) {
                list.add(noSearchWord);
                resultMap.put("searchFive", list);
            }else{
                if (fkHYList2.size() > 0) {
                    for (CheckFbMzDto dto : fkHYList2) {
                        // The month is not zero-padded. March 2021 becomes "2021年3月".
                        String yyyyM = DateUtils.format(dto.getRegisterDate(), "yyyy年M月");
                        String type1 = "";
                        // "外国人" becomes nationality + "人", for example "美国人". "华侨" becomes
                        // nationality + "华侨". Any other id type is prefixed with the nationality
                        // only when that nationality is set and is neither "中国" nor "中华人民共和国".
                        if ("外国人".equals(dto.getIdType())) {
                            type1 = dto.getNationality() + "人";
                        } else if ("华侨".equals(dto.getIdType())) {
                            type1 = dto.getNationality() + "华侨";
                        } else if (StringUtils.isNotEmpty(dto.getNationality()) && !"中国".equals(dto.getNationality()) && !"中华人民共和国".equals(dto.getNationality())) {
                            type1 = dto.getNationality() + dto.getIdType();
                        } else {
                            type1 = dto.getIdType();
                        }
                        String content = CheckVerifyUtils.getRelationForMz(dto.getTarget()) + dto.getName() + yyyyM + "办理婚姻登记时为" + type1;
                        // The non-export text ends each entry with "。", whereas the export branch
                        // adds none before formatPunctuate.
                        list.add(content + "。");
                    }
                }
                if(list.size()>0){
                    List<String> list1 = formatPunctuate(new ArrayList<>(), list);
                    resultMap.put("searchFive", list1);
                }else{
                    list.add(thanWord);
                    resultMap.put("searchFive", list);
                }
            }

            resultMap.put("searchFive", list);

            // The manual-comparison marker is stored as an empty result in both branches.
            if("此项需人工比对".equals(result)){
                resultMap.put("compareResultFive", "");
            }else{
                resultMap.put("compareResultFive", result);
            }
        }else{
            resultMap.put("reportFive", listDTO.getTbList());

            List<String> list = new ArrayList<>();
            List<String> list1 = new ArrayList<>();
            // c marks that the search side holds only a placeholder message. Those rows are added
            // with flags (false, true, true), while real entries use (false, false, false).
            boolean c = false;

            List<CheckFbMzDto> fkHYList = new ArrayList<>();
            String type = paramMap.get("checkType").toString();
            String basicId = paramMap.get("basicId").toString();
            String id = paramMap.get("id").toString();
            if(checkCompareHyService.hasMz(id,basicId,type)){
                Map<String, Object> map = new HashMap<>();
                if("1".equals(type)){
                    map.put("tbl_namelist", "t_check_name_list_key");
                }else{
                    map.put("tbl_namelist", "t_check_name_list");
                }
                map.put("checkType", type);
                map.put("basicId", basicId);
                fkHYList = checkCompareMapper.getSearchDataHY(map);
            }

            List<CheckFbMzDto> fkHYList2 = HyUtils.filterSupply(fkHYList);
            fkHYList2 = HyUtils.mergeSpouse(fkHYList2);

            HyUtils.sort(fkHYList2);

            fkHYList2 = HyUtils.filterNotMe(fkHYList2);
            fkHYList2 = HyUtils.filterCN(fkHYList2);

            fkHYList2 = HyUtils.filterMe(fkHYList2);

            if (fkHYList2.size() == 0) {
                list.add(noSearchWord);
                c = true;
            }else{
                if (fkHYList2.size() > 0) {
                    for (CheckFbMzDto dto : fkHYList2) {
                        String yyyyM = DateUtils.format(dto.getRegisterDate(), "yyyy年M月");
                        String type1 = "";
                        if ("外国人".equals(dto.getIdType())) {
                            type1 = dto.getNationality() + "人";
                        } else if ("华侨".equals(dto.getIdType())) {
                            type1 = dto.getNationality() + "华侨";
                        } else if (StringUtils.isNotEmpty(dto.getNationality()) && !"中国".equals(dto.getNationality()) && !"中华人民共和国".equals(dto.getNationality())) {
                            type1 = dto.getNationality() + dto.getIdType();
                        } else {
                            type1 = dto.getIdType();
                        }
                        String content = CheckVerifyUtils.getRelationForMz(dto.getTarget()) + dto.getName() + yyyyM + "办理婚姻登记时为" + type1;
                        list.add(content);
                    }
                }
                if(list.size()>0){
                    list1 = formatPunctuate(new ArrayList<>(), list);
                }else{
                    list.add(thanWord);
                    c = true;
                }
            }

            resultMap.put("searchFive", list);

            if(c){
                for (String s : list) {
                    listDTO.getFkList().add(new ExportNineWordDTO(false, true, true, s, new String[0]));
                }
            }else{
                // These rows come from formatPunctuate, not the raw list.
                for (String s : list1) {
                    listDTO.getFkList().add(new ExportNineWordDTO(false, false, false, s, new String[0]));
                }
            }

            // This replaces the plain string list stored above, so export callers receive DTO
            // rows.
            resultMap.put("searchFive", listDTO.getFkList());

            if("此项需人工比对".equals(result)){
                listDTO.getResult().add(new ExportNineWordDTO(true, true, true, "", new String[0]));
                resultMap.put("compareResultFive", listDTO.getResult());
            }else{
                listDTO.getResult().add(new ExportNineWordDTO(true, true, true, result, new String[0]));
                resultMap.put("compareResultFive", listDTO.getResult());
            }
        }

    }

}
