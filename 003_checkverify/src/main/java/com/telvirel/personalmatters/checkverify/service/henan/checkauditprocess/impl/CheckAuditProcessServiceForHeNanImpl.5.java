package com.telvirel.personalmatters.checkverify.service.henan.checkauditprocess.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.dto.CheckHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.mapper.CheckAuditProcessForHeNanMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.ExportNineWordUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Henan variant of the audit service that overrides only module 7 (houses). Everything else comes
 * from CheckAuditProcessServiceImpl.
 */
@Service
public class CheckAuditProcessServiceForHeNanImpl extends CheckAuditProcessServiceImpl {

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;
    @Autowired
    private CheckAuditProcessForHeNanMapper checkAuditProcessForHeNanMapper;

    /**
     * 获取第7模块审核信息
     */
    @Override
    public void getAuditSeven(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // Builds the report and search text for module 7 in text or letter mode, depending on
        // exportFlag, and writes the results into resultMap. resultMap must hold compareResultDto
        // and a Boolean exportFlag, and paramMap a Boolean isPatrol. A missing flag throws
        // NullPointerException when it is unboxed.
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        boolean clFlag = (boolean) resultMap.get("exportFlag");
        boolean isPatrol = (boolean) paramMap.get("isPatrol");

        // 获取数据
        List<CheckHouseDto> tbList7 = checkAuditProcessMapper.getCheckHouseList(paramMap);
        tbList7.forEach(e -> {
            // Names are later joined to the other fields with this same separator character. It is
            // replaced inside names so a name cannot appear to split into extra fields.
            if (StringUtils.isNotBlank(e.getName()) && e.getName().contains("\uff0c")) {
                e.setName(e.getName().replace("\uff0c", "\u3001"));
            }
        });
        List<CheckFbHouseDto> fkList7 = checkAuditProcessForHeNanMapper.getCheckFbHouseList(paramMap);

        //标粗id集合
        List<String> tbFCListForBold = new ArrayList<>();
        List<String> fkFCListForBold = new ArrayList<>();
        //填写房产&&查询房产的面积不一致
        //遍历填写房产
        if (!tbList7.isEmpty()) {
            // i counts only filled houses with an empty relation number. It can reach
            // tbList7.size() only on the last element, and only if no filled house had a relation
            // number. Only then are all query houses bolded.
            int i = 0;
            for (CheckHouseDto tbHouse : tbList7) {
            	//填写房产的关系号为空的话，直接标非粗；否则进入else与查询房产进行匹配；
                if(StringUtils.isEmpty(tbHouse.getRelationNum())) {
                	i++;
                    tbHouse.setIsBold(false);
                    //如果填写房产没有一条是有关系号的，查询房产就全部加粗
                    if(i == tbList7.size() && !fkList7.isEmpty()) {
	                    for (CheckFbHouseDto checkFbHouseDto : fkList7) {
	                        checkFbHouseDto.setIsBold(true);
	                    }
                    }
                }else {
                	//遍历查询房产,和填写房产做匹配；
                    for (CheckFbHouseDto fkHouse : fkList7) {
                        // A query house without a relation number cannot be matched. It is bolded
                        // as unreported unless it is a reduction row with number "-1". This is
                        // re-evaluated for every filled house that has a relation number, with the
                        // same result each time.
                        if(!StringUtils.isEmpty(fkHouse.getRelationNum())) {
                        	//填写房产 !isBlank(关系号)  & 查询房产 !isBlank(关系号) & 填写房产 == 查询房产（按关系号）
                            if(StringUtils.isNotEmpty(tbHouse.getRelationNum()) && tbHouse.getRelationNum().equals(fkHouse.getRelationNum())) {
                                //两个房产实体的面积比较
                                BigDecimal tbHouseArea = new BigDecimal(tbHouse.getArea().toString());
                                BigDecimal fkHouseArea = new BigDecimal(fkHouse.getArea());
                                if (tbHouseArea.compareTo(fkHouseArea) == 0) {
                                    tbHouse.setIsBold(false);
                                    fkHouse.setIsBold(false);
                                } else {
                                    // Sources "05" to "08" are the same set that later routes a
                                    // house into the sold section. Such houses are never recorded
                                    // as a mismatch from this branch.
                                    if ("05".equals(tbHouse.getSource()) || "06".equals(tbHouse.getSource()) || "07".equals(tbHouse.getSource()) || "08".equals(tbHouse.getSource())) { //出售房产在填报房产里不标粗
                                        tbHouse.setIsBold(false);
                                    } else { //住房面积是不一样的
                                        tbHouse.setIsBold(false);
                                        tbFCListForBold.add(tbHouse.getId());
                                        fkFCListForBold.add(fkHouse.getId());
                                    }
                                    // Whether or not this branch adds them, both ids are added
                                    // again here. This happens for every pair except a reduction
                                    // row with number "-1". So an id can appear twice in a list.
                                    if ("\u51cf\u5c11".equals(fkHouse.getHouseSituation()) && "-1".equals(fkHouse.getNumber())) {
                                    	//出售房产房产  房产不加 *
                                    	fkHouse.setIsBold(false);
                                    } else {
                                    	//查询房产 住房面积不一样 房产加*
                                    	fkHouse.setIsBold(false);
                                    	fkFCListForBold.add(fkHouse.getId());
                                    	tbFCListForBold.add(tbHouse.getId());
                                    }
                                }
                            }
                        }else {
                        	//查询房产的关系号为空的话,视为房产未填报，整体加粗（减少的出售房产除外）
                            if ("\u51cf\u5c11".equals(fkHouse.getHouseSituation()) && "-1".equals(fkHouse.getNumber())) {
                                fkHouse.setIsBold(false);
                            } else {
	                            fkHouse.setIsBold(true);
                            }
                        }
                    }
                }
            }
        } else {
            //没有填写房产时，查询房产全部加粗
            if(!fkList7.isEmpty()) {
                for (CheckFbHouseDto checkFbHouseDto : fkList7) {
                    checkFbHouseDto.setIsBold(true);
                }
            }
        }

        // Applied to the filled houses after bold matching and before any text is built.
        TranslateUtil.TranslateAtt(tbList7);

        // 填报查询结果
        List<String> reportSevenCheckList = new ArrayList<>();
        // 填报查询结果-信纸模式
        List<ExportNineWordDTO> reportSevenNIneList = new ArrayList<>();

        // 当导出不为信纸模式时
        if (!clFlag) {
            if (tbList7.isEmpty()) {
                reportSevenCheckList.add(noReportWord);
                resultMap.put("reportSeven_center", "1");
                resultMap.put("reportSeven", reportSevenCheckList);
                resultMap.put("reportSevenTitle", "");
                resultMap.put("align7_1", "center");
            } else {
                // 数量
                int count = tbList7.size();
                int index = 0;
                // 总面积
                BigDecimal totalArea = BigDecimal.ZERO;
                int sellNum = 0;
                // 首先遍历一次 去除出售有效数据
                for (CheckHouseDto house : tbList7) {
                    // A house whose saleId is not "0" is left out of the numbered list and of
                    // totalArea. It is counted in sellNum only when its source is "05" to "08".
                    // Houses with another source are dropped from this list but still included in
                    // count.
                    if (!"0".equals(house.getSaleId())) {
                        if ("05".equals(house.getSource()) || "06".equals(house.getSource()) || "07".equals(house.getSource()) || "08".equals(house.getSource())) {
                            sellNum++;
                        }
                        continue;
                    }
                    index++;
                    String content = "";
                    totalArea = totalArea.add(BigDecimal.valueOf(house.getArea().doubleValue()));
                    // 多条数据添加序号
                    if (count > 1) {
                        content += index + ". ";
                    }
                    String area = this.formatTwoDecimal1225(house.getArea().toString());
                    // 房屋名称 + 面积 + 地址 + 性质 多个性质
                    content += house.getName() + "\uff0c" + StringUtil.keepZeroDecimal(area) + "\u5e73\u7c73\uff0c" + StringUtil.formatterAddress(house.getAddress())
                            + CheckVerifyUtils.natureJoin(house.getNature());
                    reportSevenCheckList.add(content);
                }
                if (sellNum != 0) {
                    reportSevenCheckList.add("\u51fa\u552e\uff1a");
                    int indexCount = 0;
                    for (CheckHouseDto house : tbList7) {
                        if (house != null) {
                            String content = "";
                            if (!"0".equals(house.getSaleId())) {
                                if ("05".equals(house.getSource()) || "06".equals(house.getSource()) || "07".equals(house.getSource()) || "08".equals(house.getSource())) {
                                    indexCount++;
                                    // 多条数据添加序号
                                    if (sellNum >= 1) {
                                        content += indexCount + ". ";
                                    }
                                    // 房屋名称 + 面积 + 地址 + 性质 多个性质
                                    content += house.getName() + "\uff0c" + StringUtil.keepZeroDecimal(house.getArea().toString()) + "\u5e73\u7c73\uff0c" + StringUtil.formatterAddress(house.getAddress())
                                            + CheckVerifyUtils.natureJoin(house.getNature());
                                }
                            }
                            // One entry is added for every non-null house, including an empty
                            // string for houses that are not sold. The list therefore grows by
                            // tbList7.size() beyond the header.
                            reportSevenCheckList.add(content);
                        }
                    }

                }
                resultMap.put("reportSeven", reportSevenCheckList);
                // The title counts count minus sellNum. For example, 5 rows with 2 sold by source
                // "05" give 3. totalArea holds only the rows kept in the first loop.
                resultMap.put("reportSevenTitle", formatTao1225(count - sellNum, totalArea));
                resultMap.put("align7_1","both");

            }
        } else {
            if (tbList7.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setRelationNum(noReportWord);

                reportSevenNIneList.add(exportNineWordDTO);
                // The DTO is already in the list, but it is the same object, so setting this
                // afterwards still takes effect.
                exportNineWordDTO.setVerticalCenter(true);
                resultMap.put("reportSeven_center", "1");

                resultMap.put("reportSeven", reportSevenNIneList);
                resultMap.put("reportSevenTitle", "");
                resultMap.put("align7_1", "center");
            } else {
                // 数量
                int count = tbList7.size();
                int index = 0;
                // 总面积
                BigDecimal totalArea = BigDecimal.ZERO;
                int sellNum = 0;
                // 首先遍历一次 去除出售有效数据
                for (CheckHouseDto house : tbList7) {
                    if (!"0".equals(house.getSaleId())) {
                        if ("05".equals(house.getSource()) || "06".equals(house.getSource()) || "07".equals(house.getSource()) || "08".equals(house.getSource())) {
                            sellNum++;
                        }
                        continue;
                    }
                    index++;
                    String content = "";
                    totalArea = totalArea.add(BigDecimal.valueOf(house.getArea().doubleValue()));
                    // 多条数据添加序号
                    if (count > 1) {
                        content += index + ". ";

                    }
                    ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                    // boldColumnForHN receives the formatted area and may record styling on the
                    // DTO. If it returns empty, the area and its unit are left out of the text.
                    String area = boldColumnForHN(tbFCListForBold, exportNineWordDTO, StringUtil.keepZeroDecimal(this.formatTwoDecimal1225(house.getArea().toString())), house.getId());
                    // 房屋名称 + 面积 + 地址 + 性质 多个性质
                    if (StringUtils.isNotEmpty(area)) {
                        content += house.getName() + "\uff0c" + area
                                + "\u5e73\u7c73\uff0c" + (house.getTradePrice() == null ? "" : StringUtil.keepZeroDecimal(house.getTradePrice().toString()) + "\u4e07\u5143\uff0c") + (house.getTradeTime() == null ? "" : new SimpleDateFormat("yyyyMMdd").format(house.getTradeTime()) + "\uff0c")  + StringUtil.formatterAddress(house.getAddress()) + CheckVerifyUtils.natureJoin(house.getNature());
                    } else {
                        content += house.getName() + "\uff0c"
                                + (house.getTradePrice() == null ? "" : StringUtil.keepZeroDecimal(house.getTradePrice().toString()) + "\u4e07\u5143\uff0c") + (house.getTradeTime() == null ? "" : new SimpleDateFormat("yyyyMMdd").format(house.getTradeTime()) + "\uff0c")  + StringUtil.formatterAddress(house.getAddress()) + CheckVerifyUtils.natureJoin(house.getNature());
                    }

                    // isBold stays as set by the matching above. Filled houses with a relation
                    // number that matched nothing keep whatever value they arrived with.
                    if (house.getIsBold()) {
                        exportNineWordDTO.setBold(true);
                    } else {
                        exportNineWordDTO.setBold(false);
                    }
                    exportNineWordDTO.setContent(content);
                    if (StringUtils.isNotEmpty(house.getRelationNum())) {
                        // The keyWord is built the same way on both sides: name, then relation
                        // number, then address with "&&" removed. A report house and a search
                        // house that share all three therefore share a keyWord. A row without a
                        // relation number gets a fresh GUID. That GUID ends up in both keyWord and
                        // relationNum, so the row can never match the other side and always
                        // receives a placeholder opposite.
                        exportNineWordDTO.setKeyWord(house.getName() + house.getRelationNum() + house.getAddress().replaceAll("&&", ""));
                        exportNineWordDTO.setRelationNum(house.getRelationNum());
                    } else {
                        String relationNum = GuidUtil.get();
                        exportNineWordDTO.setKeyWord(house.getName() + relationNum + house.getAddress().replaceAll("&&", ""));
                        exportNineWordDTO.setRelationNum(relationNum);
                    }
                    reportSevenNIneList.add(exportNineWordDTO);
                }

                if (sellNum != 0) {
                    // The sold-section header gets two independent GUIDs, so it pairs with
                    // nothing. The alignment passes will give it a blank row in the search list.
                    ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                    exportNineWordDTO.setBold(false);
                    exportNineWordDTO.setContent("\u51fa\u552e\uff1a");
                    exportNineWordDTO.setKeyWord(GuidUtil.get());
                    exportNineWordDTO.setRelationNum(GuidUtil.get());
                    reportSevenNIneList.add(exportNineWordDTO);
                    int indexCount = 0;
                    for (CheckHouseDto house : tbList7) {
                        if (house != null) {
                            String content = "";
                            if (!"0".equals(house.getSaleId())) {
                                if ("05".equals(house.getSource()) || "06".equals(house.getSource()) || "07".equals(house.getSource()) || "08".equals(house.getSource())) {
                                    indexCount++;
                                    // 多条数据添加序号
                                    if (sellNum >= 1) {
                                        content += indexCount + ". ";
                                    }
                                    String area = StringUtil.keepZeroDecimal(house.getArea().toString());
                                    // 房屋名称 + 面积 + 地址 + 性质 多个性质
                                    if (StringUtils.isNotEmpty(area)) {
                                        content += house.getName() + "\uff0c" + StringUtil.keepZeroDecimal(house.getArea().toString())
                                                + "\u5e73\u7c73\uff0c" + (house.getTradePrice() == null ? "" : StringUtil.keepZeroDecimal(house.getTradePrice().toString()) + "\u4e07\u5143\uff0c") + (house.getTradeTime() == null ? "" : new SimpleDateFormat("yyyyMMdd").format(house.getTradeTime()) + "\uff0c")  + StringUtil.formatterAddress(house.getAddress()) + CheckVerifyUtils.natureJoin(house.getNature());
                                    } else {
                                        content += house.getName() + "\uff0c"
                                                + (house.getTradePrice() == null ? "" : StringUtil.keepZeroDecimal(house.getTradePrice().toString()) + "\u4e07\u5143\uff0c") + (house.getTradeTime() == null ? "" : new SimpleDateFormat("yyyyMMdd").format(house.getTradeTime()) + "\uff0c")  + StringUtil.formatterAddress(house.getAddress()) + CheckVerifyUtils.natureJoin(house.getNature());
                                    }


                                }
                                // A row is added for every house whose saleId is not "0", even
                                // when its source is outside "05" to "08" and its content is
                                // empty.
                                exportNineWordDTO = new ExportNineWordDTO();
                                if (house.getIsBold()) {
                                    exportNineWordDTO.setBold(true);
                                } else {
                                    exportNineWordDTO.setBold(false);
                                }
                                exportNineWordDTO.setContent(content);
                                if (StringUtils.isNotEmpty(house.getRelationNum())) {
                                    exportNineWordDTO.setKeyWord(house.getName() + house.getRelationNum() + house.getAddress().replaceAll("&&", ""));
                                    exportNineWordDTO.setRelationNum(house.getRelationNum());
                                } else {
                                    String relationNum = GuidUtil.get();
                                    exportNineWordDTO.setKeyWord(house.getName() + relationNum + house.getAddress().replaceAll("&&", ""));
                                    exportNineWordDTO.setRelationNum(relationNum);
                                }
                                reportSevenNIneList.add(exportNineWordDTO);
                            }
                        }
                    }
                }

                resultMap.put("reportSeven", reportSevenNIneList);
                resultMap.put("reportSevenTitle", formatTao1225(count - sellNum, totalArea));
                resultMap.put("align7_1", "both");

            }
        }

        // 查询结果
        List<String> searchSevenCheckList = new ArrayList<>();
        // 查询结果-信纸模式
        List<ExportNineWordDTO> searchSevenNineList = new ArrayList<>();

        // 当导出不为信纸模式时
        if (!clFlag) {
            if (fkList7.isEmpty()) {
                searchSevenCheckList.add(noReportWord);
                resultMap.put("searchSeven_center", "1");
                resultMap.put("searchSevenSevenTitle", "");
                resultMap.put("searchSeven", searchSevenCheckList);
                resultMap.put("align7_2", "center");

            } else {
                // 住房面积
                BigDecimal totalArea = BigDecimal.ZERO;
                for (CheckFbHouseDto house : fkList7) {
                    // New formatters are created for each row. A parse failure is printed, and the
                    // date affected by it stays null.
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    Date tradeDate = null;
                    Date reportTime = null;
                    try {
                        if (StringUtils.isNotEmpty(house.getTradeTime())){
                            tradeDate = format.parse(house.getTradeTime());
                        }
                        reportTime = format1.parse(house.getReportDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //此处仅是为了方便判断进入出售情况展示的逻辑 或者-1并且产权登记在截图时间半年前或者一年前
                    if ("\u73b0\u6709".equals(house.getHouseSituation()) && !"-1".equals(house.getNumber())) {
                        //房产
                        String area = formatTwoDecimal1225(house.getArea());
                        // 内容
                        String content = "";
                        if (StringUtils.isNotEmpty(area)){
                            // 房屋名称（房屋具体业主） + 面积 + 地址 + 性质
                            content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c"
                                    + StringUtil.keepZeroDecimal(area) + "\u5e73\u7c73\uff0c" + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                        }else {
                            // 房屋名称（房屋具体业主） + 地址 + 性质
                            content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c" + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);

                        }
                        totalArea = totalArea.add(new BigDecimal(house.getArea()));
                        // 填报日期后增加的房产加注说明
                        String reportDate = house.getReportDate();
                        String tradeTime = house.getTradeTime();
                        //tradTime > reportTime 该套房产为填报日期后增加 tradTime <= reportTime 填报日期前存在的房产进行标记
                        long reportNum = StringUtils.isEmpty(reportDate) ? 0 : Long.valueOf(reportDate.replace("-", ""));
                        long tradeNum = StringUtils.isEmpty(tradeTime) ? 0 : Long.valueOf(tradeTime.replace("-", ""));
                        String textFK = "";
                        // The note is appended only for houses acquired after the report date.
                        // Houses with an earlier or equal date get nothing.
                        if (tradeNum > reportNum){ // 该套房产为填报日期后增加的房产
                            textFK = "\uff08\u8be5\u5957\u4f4f\u623f\u4e3a\u586b\u62a5\u65e5\u671f\u540e\u589e\u52a0\u7684\u623f\u4ea7\uff09";
                        }else{ //tradTime <= reportTime 没有房产变动或者填报日期后减少的房产
                            textFK  = "";
                        }
                        content += textFK;
                        searchSevenCheckList.add(content);
                    } else if("\u51cf\u5c11".equals(house.getHouseSituation()) && "-1".equals(house.getNumber())
                            && DateUtils.getYear(tradeDate) >= DateUtils.getYear(reportTime) - 1) {//减少的出售房产
                            String area = formatTwoDecimal1225(house.getArea());
                            String content = "";
                            if (StringUtils.isNotEmpty(area)) {
                                content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c" + StringUtil.keepZeroDecimal(area) + "\u5e73\u7c73\uff0c" + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                            } else {
                                content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c" + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                            }
                            searchSevenCheckList.add(content);
                    }

                }
                // The title counts every listed row, including kept reduction rows. Its area is
                // totalArea, which excludes those rows.
                List<String> list2 = formatPunctuateNew(searchSevenCheckList);
                resultMap.put("searchSeven", list2);
                // With more than one punctuated row, the title uses the longer wording with an
                // extra word before the total.
                if (list2.size() > 1) {
                    resultMap.put("searchSevenSevenTitle", "\u6709" + searchSevenCheckList.size() + "\u5957\u623f\u4ea7\uff0c\u5171" + StringUtil.keepZeroDecimal(formatTwoDecimal1225(totalArea.toPlainString())) + "\u5e73\u7c73\uff1b");
                } else {
                    resultMap.put("searchSevenSevenTitle", "\u6709" + searchSevenCheckList.size() + "\u5957\u623f\u4ea7\uff0c" + StringUtil.keepZeroDecimal(formatTwoDecimal1225(totalArea.toPlainString())) + "\u5e73\u7c73\uff1b");
                }
                resultMap.put("align7_2", "both");

            }
        } else {
            if (fkList7.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setRelationNum(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                searchSevenNineList.add(exportNineWordDTO);
                resultMap.put("searchSeven_center", "1");

                resultMap.put("searchSevenSevenTitle", "");
                resultMap.put("searchSeven", searchSevenNineList);
                resultMap.put("align7_2", "center");

            } else {
                // 住房面积
                BigDecimal totalArea = BigDecimal.ZERO;
                for (CheckFbHouseDto house : fkList7) {
                    ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    Date tradeDate = null;//交易时间
                    Date reportTime = null;//截图时间
                    try {
                        if (StringUtils.isNotEmpty(house.getTradeTime())){
                            tradeDate = format.parse(house.getTradeTime());
                        }
                        reportTime = format1.parse(house.getReportDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //此处仅是为了方便判断进入出售情况展示的逻辑 或者-1并且产权登记在截图时间半年前或者一年前
                    if ("\u73b0\u6709".equals(house.getHouseSituation()) && !"-1".equals(house.getNumber())) {
                        //房产
                        String area = boldColumnForHN(fkFCListForBold, exportNineWordDTO, StringUtil.keepZeroDecimal(this.formatTwoDecimal1225(house.getArea())), house.getId());
                        // 内容
                        String content = "";
                        if (StringUtils.isNotEmpty(area)){
                            // 房屋名称（房屋具体业主） + 面积 + 地址 + 性质
                            content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c"
                                    + area + "\u5e73\u7c73\uff0c" + (house.getTradeTime() == null ? "" : (house.getTradeTime().replace("-", "")) + "\uff0c") + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                        }else {
                            // 房屋名称（房屋具体业主） + 地址 + 性质
                            content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c" + (house.getTradeTime() == null ? "" : (house.getTradeTime().replace("-", "")) + "\uff0c") + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                        }
                        totalArea = totalArea.add(new BigDecimal(house.getArea()));
                        // 填报日期后增加的房产加注说明
                        String reportDate = house.getReportDate();
                        String tradeTime = house.getTradeTime();
                        long reportNum = StringUtils.isEmpty(reportDate) ? 0 : Long.valueOf(reportDate.replace("-", ""));
                        long tradeNum = StringUtils.isEmpty(tradeTime) ? 0 : Long.valueOf(tradeTime.replace("-", ""));
                        String textFK = "";
                        if (tradeNum > reportNum){ // 该套房产为填报日期后增加的房产
                            textFK  = "\uff08\u8be5\u5957\u4f4f\u623f\u4e3a\u586b\u62a5\u65e5\u671f\u540e\u589e\u52a0\u7684\u623f\u4ea7\uff09";
                        }else{ //tradTime <= reportTime 没有房产变动或者填报日期后减少的房产
                            textFK  = "";
                        }
                        content += textFK;
                        exportNineWordDTO.setContent(content);

                        if (StringUtils.isNotEmpty(house.getRelationNum())) {
                            exportNineWordDTO.setKeyWord(house.getName() + house.getRelationNum() + house.getAddress().replaceAll("&&", ""));
                            exportNineWordDTO.setRelationNum(house.getRelationNum());
                        } else {
                            String relationNum = GuidUtil.get();
                            exportNineWordDTO.setKeyWord(house.getName() + relationNum + house.getAddress().replaceAll("&&", ""));
                            exportNineWordDTO.setRelationNum(relationNum);
                        }
                        // The query-side isBold comes from the matching step. It can be true only
                        // for houses that were bolded as unreported or because no filled house had
                        // a relation number.
                        if (house.getIsBold()) {
                            exportNineWordDTO.setBold(true);
                        } else {
                            exportNineWordDTO.setBold(false);
                        }
                        searchSevenNineList.add(exportNineWordDTO);
                    }else if("\u51cf\u5c11".equals(house.getHouseSituation())
                            && "-1".equals(house.getNumber())
                            && DateUtils.getYear(tradeDate) >= DateUtils.getYear(reportTime) - 1){
                            //房产
                            String area = boldColumnForHN(fkFCListForBold, exportNineWordDTO, StringUtil.keepZeroDecimal(this.formatTwoDecimal1225(house.getArea())), house.getId());
                            // 内容
                            String content = "";
                            if (StringUtils.isNotEmpty(area)) {
                                // 房屋名称（房屋具体业主） + 面积 + 地址 + 性质
                                content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c"
                                        + area + "\u5e73\u7c73\uff0c" + (house.getTradeTime() == null ? "" : (house.getTradeTime().replace("-", "")) + "\uff0c") + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                            } else {
                                // 房屋名称（房屋具体业主） + 地址 + 性质
                                content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c" + (house.getTradeTime() == null ? "" : (house.getTradeTime().replace("-", "")) + "\uff0c") + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                            }
                            exportNineWordDTO.setContent(content);

                            if (StringUtils.isNotEmpty(house.getRelationNum())) {
                                exportNineWordDTO.setKeyWord(house.getName() + house.getRelationNum() + house.getAddress().replaceAll("&&", ""));
                                exportNineWordDTO.setRelationNum(house.getRelationNum());
                            } else {
                                String relationNum = GuidUtil.get();
                                exportNineWordDTO.setKeyWord(house.getName() + relationNum + house.getAddress().replaceAll("&&", ""));
                                exportNineWordDTO.setRelationNum(relationNum);
                            }
                            if (house.getIsBold()) {
                                exportNineWordDTO.setBold(true);
                            } else {
                                exportNineWordDTO.setBold(false);
                            }
                            searchSevenNineList.add(exportNineWordDTO);
                    }

                }
                List<ExportNineWordDTO> list2 = formatPunctuateNineNew(searchSevenNineList);
                resultMap.put("searchSeven", list2);
                if (list2.size() > 1) {
                    resultMap.put("searchSevenSevenTitle", "\u6709" + searchSevenNineList.size() + "\u5957\u623f\u4ea7\uff0c\u5171" + StringUtil.keepZeroDecimal(formatTwoDecimal1225(totalArea.toPlainString())) + "\u5e73\u7c73\uff1b");
                } else {
                    resultMap.put("searchSevenSevenTitle", "\u6709" + searchSevenNineList.size() + "\u5957\u623f\u4ea7\uff0c" + StringUtil.keepZeroDecimal(formatTwoDecimal1225(totalArea.toPlainString())) + "\u5e73\u7c73\uff1b");
                }
                resultMap.put("align7_2", "both");


            }
        }

        if (clFlag) {
            // 填报多余下标分布
            List<Integer> tbIndex = new ArrayList<>();
            // 填报多余数据
            List<ExportNineWordDTO> tbExportWordDTO = new ArrayList<>();

            // 查询多余数据下标分布
            List<Integer> fkIndex = new ArrayList<>();
            // 查询多余数据
            List<ExportNineWordDTO> fkExportWordDTO = new ArrayList<>();
            // 校验填报是否在查询中存在
            for (int i = 0; i < reportSevenNIneList.size(); i++) {
                boolean flag = false;
                ExportNineWordDTO tbExportNineWordDTO = reportSevenNIneList.get(i);
                for (int j = 0; j < searchSevenNineList.size(); j++) {
                    ExportNineWordDTO fkExportNineWordDTO = searchSevenNineList.get(j);
                    // 填写房产在查询房产中是否已经存在
                    if (tbExportNineWordDTO != null && fkExportNineWordDTO != null &&
                            (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord()) && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord())
                                    || (StringUtils.isNotEmpty(tbExportNineWordDTO.getRelationNum()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getRelationNum()) && tbExportNineWordDTO.getRelationNum().equals(fkExportNineWordDTO.getRelationNum())))) {
                        if (!fkExportNineWordDTO.getIfMerge() && !tbExportNineWordDTO.getIfMerge()) {
                            flag = true;
                            // 双方标记合并，避免重复合并
                            tbExportNineWordDTO.setIfMerge(true);
                            fkExportNineWordDTO.setIfMerge(true);
                        }
                    }
                }
                // 不存在添加空数据和下标，表格成功后前后数据保持一致
                if (!flag) {
                    // fkIndex holds positions in the report list, not the search list. The
                    // placeholder copies the report row's keyWord and relationNum. Because of
                    // that, the second pass matches it straight back to its report row instead of
                    // creating a reverse placeholder for it.
                    fkIndex.add(i);
                    ExportNineWordDTO dto = new ExportNineWordDTO();
                    dto.setKeyWord(tbExportNineWordDTO.getKeyWord());
                    dto.setTransparent(true);
                    dto.setContent("");
                    dto.setRelationNum(tbExportNineWordDTO.getRelationNum());
                    fkExportWordDTO.add(dto);
                }
            }
            // 根据下标进行处理
            for (int i = 0; i < fkIndex.size(); i++) {
                searchSevenNineList.add(fkIndex.get(i), fkExportWordDTO.get(i));
            }
            // 合并数据初始化
            reportSevenNIneList.forEach(e -> {
                e.setIfMerge(false);
            });

            searchSevenNineList.forEach(e -> {
                e.setIfMerge(false);
            });

            // 校验查询是否在填报中存在
            for (int i = 0; i < searchSevenNineList.size(); i++) {
                boolean flag = false;
                ExportNineWordDTO fkExportNineWordDTO = searchSevenNineList.get(i);
                for (int j = 0; j < reportSevenNIneList.size(); j++) {
                    ExportNineWordDTO tbExportNineWordDTO = reportSevenNIneList.get(j);
                    // 查询房产在填写房产中是否已经存在
                    if (fkExportNineWordDTO != null && ((StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord()) && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()))
                            || (StringUtils.isNotEmpty(fkExportNineWordDTO.getRelationNum()) && StringUtils.isNotEmpty(tbExportNineWordDTO.getRelationNum()) && fkExportNineWordDTO.getRelationNum().equals(tbExportNineWordDTO.getRelationNum())))) {
                        if (!tbExportNineWordDTO.getIfMerge() && !fkExportNineWordDTO.getIfMerge()) {
                            flag = true;
                            // 双方标记合并，避免重复合并
                            tbExportNineWordDTO.setIfMerge(true);
                            fkExportNineWordDTO.setIfMerge(true);
                        }
                    }
                }
                // 不存在添加空数据和下标，表格成功后前后数据保持一致
                if (!flag) {
                    tbIndex.add(i);
                    ExportNineWordDTO dto = new ExportNineWordDTO();
                    dto.setKeyWord(fkExportNineWordDTO.getKeyWord());
                    dto.setTransparent(true);
                    dto.setContent("");
                    dto.setRelationNum(fkExportNineWordDTO.getRelationNum());
                    tbExportWordDTO.add(dto);
                }
            }
            // 根据下标进行处理
            for (int i = 0; i < tbIndex.size(); i++) {
                reportSevenNIneList.add(tbIndex.get(i), tbExportWordDTO.get(i));
            }
            // 合并数据初始化
            reportSevenNIneList.forEach(e -> {
                e.setIfMerge(false);
            });

            searchSevenNineList.forEach(e -> {
                e.setIfMerge(false);
            });
            // 都有数据添加title
            if ((!tbList7.isEmpty()) && (!fkList7.isEmpty())) {
                // 填写房产title
                ExportNineWordDTO tbExportNineWordDTOTitle = new ExportNineWordDTO();
                tbExportNineWordDTOTitle.setContent((String) resultMap.get("reportSevenTitle"));
                // 查询房产title
                ExportNineWordDTO fkExportNineWordDTOTitle = new ExportNineWordDTO();
                fkExportNineWordDTOTitle.setContent((String) resultMap.get("searchSevenSevenTitle"));

                reportSevenNIneList.add(0, tbExportNineWordDTOTitle);
                searchSevenNineList.add(0, fkExportNineWordDTOTitle);

                resultMap.put("sSevenFlag", false);
                resultMap.put("rSevenFlag", false);

            } else {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent("\u65e0\u6b64\u7c7b\u60c5\u51b5");
                exportNineWordDTO.setVerticalCenter(true);
                // 查询无数据，填写有数据，填写添加title
                if (fkList7.isEmpty() && !tbList7.isEmpty()) {
                    // When the search side is empty, every row in the search list is overwritten
                    // in place with the properties of the shared "none" row. This covers the
                    // noReportWord row and any placeholders. The rows are emptied but kept, so the
                    // list keeps the same length as the report list.
                    searchSevenNineList.stream().forEach(e -> {
                        BeanUtils.copyProperties(exportNineWordDTO, e);
                    });
                    resultMap.put("sSevenFlag", true);
                    resultMap.put("rSevenFlag", false);
                    // 填写房产title
                    ExportNineWordDTO tbExportNineWordDTOTitle = new ExportNineWordDTO();
                    tbExportNineWordDTOTitle.setContent((String) resultMap.get("reportSevenTitle"));
                    reportSevenNIneList.add(0, tbExportNineWordDTOTitle);

                    searchSevenNineList.add(0, exportNineWordDTO);
                    // 填写无数据，查询有数据，查询添加title
                } else if (!fkList7.isEmpty() && tbList7.isEmpty()) {
                    reportSevenNIneList.stream().forEach(e -> {
                        BeanUtils.copyProperties(exportNineWordDTO, e);
                    });
                    resultMap.put("rSevenFlag", true);
                    resultMap.put("sSevenFlag", false);
                    // 查询房产title
                    ExportNineWordDTO fkExportNineWordDTOTitle = new ExportNineWordDTO();
                    fkExportNineWordDTOTitle.setContent((String) resultMap.get("searchSevenSevenTitle"));

                    reportSevenNIneList.add(0, exportNineWordDTO);
                    searchSevenNineList.add(0, fkExportNineWordDTOTitle);
                    // 无数据
                } else if (fkList7.isEmpty() && tbList7.isEmpty()) {
                    // The same DTO instance is added four times to each list. A change to one
                    // entry changes all of them and the leading row.
                    reportSevenNIneList.add(exportNineWordDTO);
                    reportSevenNIneList.add(exportNineWordDTO);
                    reportSevenNIneList.add(exportNineWordDTO);
                    reportSevenNIneList.add(exportNineWordDTO);

                    searchSevenNineList.add(exportNineWordDTO);
                    searchSevenNineList.add(exportNineWordDTO);
                    searchSevenNineList.add(exportNineWordDTO);
                    searchSevenNineList.add(exportNineWordDTO);

                    resultMap.put("sSevenFlag", true);
                    resultMap.put("rSevenFlag", true);
                }
            }

            HashMap<String, List<ExportNineWordDTO>> map = new HashMap<>();
            map.put("reportSeven", reportSevenNIneList);
            map.put("searchSeven", searchSevenNineList);
            resultMap.put("Seven", map);

        }

        List<ExportNineWordDTO> compareResultSeven = new ArrayList<>();
        if (!clFlag) {
            // Text mode writes the plain string. Letter mode wraps it in a single bold, vertically
            // centred row.
            resultMap.put("compareResultSeven", compare.getHouseContent() == null ? "" : compare.getHouseContent());
        } else {
            String houseContent = compare.getHouseContent() == null ? "" : compare.getHouseContent();
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            exportNineWordDTO.setVerticalCenter(true);
            exportNineWordDTO.setBold(true);
            exportNineWordDTO.setContent(houseContent);
            compareResultSeven.add(exportNineWordDTO);
            resultMap.put("compareResultSeven", compareResultSeven);
        }

        // useCenter decides centring from the raw content, which may be null, not from the emptied
        // string.
        if (useCenter(compare.getHouseContent())) {
            resultMap.put("compareResultSeven_center", "1");
        }

        // Result "3" is justified, and every other value is centred.
        if ("3".equals(compare.getHouseResult())) {
            resultMap.put("align7_3","both");

        } else {
            resultMap.put("align7_3","center");

        }


        // 非住巡查显示未共同生活家庭成员房屋
        if (isPatrol) {
            // Patrol mode only adds houses of family members who do not live together. Each of
            // these rows adds to totalArea, whatever its change note.
            List<CheckFbHouseDto> houseList = checkAuditProcessMapper.getNotLiveTogeHouse(paramMap);
            TranslateUtil.TranslateAtt(houseList);
            List<String> notLiveTogeHoseList = new ArrayList<>();
            if (houseList.isEmpty()) {
                notLiveTogeHoseList.add(noSearchWord);
                resultMap.put("notLiveTogeHose", notLiveTogeHoseList);
                resultMap.put("notLiveTogeHose_center", "1");
            } else {
                // 数量
                int count = houseList.size();
                int index = 0;
                // 总面积
                BigDecimal totalArea = BigDecimal.ZERO;
                // 增加数量
                int addNum = 0;
                // 减少数量
                int subNum = 0;
                // 增加面积
                BigDecimal addArea = BigDecimal.ZERO;
                // 减少面积
                BigDecimal subArea = BigDecimal.ZERO;
                for (CheckFbHouseDto house : houseList) {
                    index++;
                    String content = "";
                    totalArea = totalArea.add(new BigDecimal(house.getArea()));
                    // 多条数据添加序号
                    if (count > 1) {
                        content += index + ". ";
                    }
                    // 房屋名称 + 面积 + 地址 + 性质 多个性质
                    content += house.getName() + "\uff0c" + new BigDecimal(house.getArea()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "\u5e73\u7c73\uff0c" + (StringUtils.isEmpty(house.getProvince()) ? "" : house.getProvince()) + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);

                    // 填报日期后变动的房产加注说明
                    String reportDate = house.getReportDate();
                    String tradeTime = house.getTradeTime();
                    long reportNum = StringUtils.isEmpty(reportDate) ? 0 : Long.valueOf(reportDate.replace("-", ""));
                    long tradeNum = StringUtils.isEmpty(tradeTime) ? 0 : Long.valueOf(tradeTime.replace("-", ""));
                    String number = house.getNumber();
                    String textFK  = "";
                    // tradeNum > reportNum 该套房产在填报日期后变动，number 为 -1 表示减少
                    if (tradeNum > reportNum){
                        if("-1".equals(number)){
                            textFK  = "\uff08\u8be5\u5957\u4f4f\u623f\u4e3a\u586b\u62a5\u65e5\u671f\u540e\u51cf\u5c11\u7684\u623f\u4ea7\uff09";
                            subNum++;
                            subArea = subArea.add(new BigDecimal(house.getArea()));
                        }else{
                            textFK  = "\uff08\u8be5\u5957\u4f4f\u623f\u4e3a\u586b\u62a5\u65e5\u671f\u540e\u589e\u52a0\u7684\u623f\u4ea7\uff09";
                            addNum++;
                            addArea = addArea.add(new BigDecimal(house.getArea()));
                        }
                    }
                    content += textFK;
                    // Every row but the last ends with one punctuation mark, and the last ends
                    // with another. The title is inserted at index 0 afterwards, so the numbering
                    // is unaffected.
                    if (index < count) {
                        content += "\uff1b";
                    } else {
                        content += "\u3002";
                    }
                    notLiveTogeHoseList.add(content);
                }

                // 添加标题头
                if (count > 1){
                    notLiveTogeHoseList.add(0, "\u6709" + count + "\u5957\u623f\u4ea7\uff0c\u5171" + totalArea.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "\u5e73\u7c73\uff1a");
                }else{
                    notLiveTogeHoseList.add(0, "\u6709" + count + "\u5957\u623f\u4ea7\uff0c" + totalArea.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "\u5e73\u7c73\uff1a");
                }
                resultMap.put("notLiveTogeHose", notLiveTogeHoseList);
                resultMap.put("align7_4","both");

            }
        }
    }

}
