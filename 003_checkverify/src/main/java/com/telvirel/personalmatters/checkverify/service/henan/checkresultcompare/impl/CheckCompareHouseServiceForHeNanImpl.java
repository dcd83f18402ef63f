/*
 * Compares a person's declared housing records with housing data fetched from a data interface,
 * for one check target, and stores a comparison verdict on the result object. compare first links
 * matching records from the two lists. Two records match when their addresses match and the owner
 * check passes, and each matched pair gets a shared relation number written back through the
 * mapper. It then groups the records by relation number and compares the summed areas. It counts
 * matched groups with equal areas, matched groups with differing areas, and unmatched records, and
 * turns those counts into one of three constants. compareDz, cleanDz, replaceDY and comparetoTime
 * are helpers for the address and date tests.
 */
package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportHouse;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.dto.CheckHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.pojo.CheckHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareFbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareHouseForHeNanService;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.util.AnalysisKeywordUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckCompareHouseServiceForHeNanImpl implements CheckCompareHouseForHeNanService {

    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Autowired
    private CheckCompareFbMapper checkCompareFbMapper;

    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type, String again) {
        /**
         * 再次核查标识
         */
        boolean againFlag = CheckCompareHandler.isAgain(again);
        /***
         * 是否第一次核查标识
         */
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getHouseResult());
        /***已经对比核查过且不是再次核查，直接返回原结果*/
        if (!againFlag && !firstFlag) {
            // A result already exists and this is not a re-check, so the stored content, result
            // and remark are returned unchanged and no query runs.
            return CheckCompareHandler.processedCompareResult(checkCompareResult.getHouseContent(), checkCompareResult.getHouseResult(), checkCompareResult.getHouseRemark(), againFlag, firstFlag);
        }
        String content = null;
        String success = "";
        // The same param map is reused for every mapper call below, so keys added later
        // (tableName, tradeTime, number, target) reach only the later calls, not
        // selCheckHouseList.
        Map<String, Object> param = CheckCompareHandler.commonParam(id, basicId, type);
        param.put("saleId", "0");
        /**获取数据接口数据*/
        List<CheckHouseDto> list1 = checkCompareFbMapper.selCheckHouseList(param);

        /***获取年报日期*/
        if ("0".equals(type)) {
            param.put("tableName", "t_check_name_list");
        } else if ("1".equals(type)) {
            param.put("tableName", "t_check_name_list_key");
        }
        // The table is chosen by type; for a type other than "0" or "1" no tableName is put before
        // this call.
        CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(param);
        if (yearAndReportDate != null && yearAndReportDate.getReportDate() != null) {
            param.put("tradeTime", DateUtils.format(yearAndReportDate.getReportDate(), "yyyy-MM-dd"));
        }

        // These keys narrow the next query; list2 is the declared side, list1 the data-interface
        // side.
        param.put("number", "1");
        param.put("target", "yes");
        /**获取核查结果数据List*/
        List<CheckImportHouse> list2 = checkCompareFbMapper.getFbHouseList(param);
        //过滤编号为-1的数据
        Iterator<CheckImportHouse> iterator=list2.iterator();
        while (iterator.hasNext()){
            CheckImportHouse data=iterator.next();
            if("-1".equals(data.getNumber())){
                iterator.remove();
            }
        }

        if (list2.size() > 0) {
            for (CheckImportHouse ch : list2) {
                String resAddress = StringUtil.formatterAddress(ch.getAddress());
                // A null or empty formatted address becomes "", so compareDz always gets a
                // non-null left operand.
                if (!StringUtils.isNotEmpty(resAddress)) {
                    resAddress = "";
                }
                //已关联或不需自动比对的不再分析
                if ((ch.getRelationNum() == null || "".equals(ch.getRelationNum()))
                        && !"0".equals(ch.getAutoCompare())
                        &&
                        (("02".equals(ch.getLiveToge()))
                                ||
                                (ch.getReportDate() == null || !"-1".equals(comparetoTime(ch.getTradeTime(), ch.getReportDate())))
                        )
                ) {
                    // Only a declared record that has no relation number and is not flagged
                    // autoCompare "0" is analyzed. It must also have liveToge "02", no report
                    // date, or a trade time not after its report date. Example: tradeTime
                    // "20230115" with reportDate "2023-01-10" gives "-1", so the record is skipped
                    // unless liveToge is "02". An unparsable date gives "", which lets the record
                    // through.
                    for (CheckHouseDto house : list1) {
                        // A data record with a relation number is skipped, so once linked here it
                        // cannot be linked again to a later declared record.
                        if ((house.getRelationNum() == null || "".equals(house.getRelationNum()))
                                    && (house.getAutoCompare() == null || "".equals(house.getAutoCompare()))) {
                            //地址匹配
                                if (compareDz(resAddress, StringUtil.formatterAddress(house.getAddress()))) {
                                     //产权人匹配
                                    if (CheckCompareHandler.containsHouseOwner(house.getName(), ch.getName(), ch.getOwner())) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("basicId", param.get("basicId"));

                                        // The first match for this declared record allocates a new
                                        // number and sets it on ch. Any later data record matching
                                        // the same ch therefore takes this branch and reuses that
                                        // number. Only the data record is updated here, because
                                        // the declared record was already written.
                                        if (StringUtils.isNotEmpty(ch.getRelationNum())) {
                                            //沿用已有的关联号
                                            String relationNum = ch.getRelationNum();
                                            CheckHousePojo pojo = new CheckHousePojo();
                                            pojo.setId(house.getId());
                                            pojo.setRelationNum(relationNum);
                                            pojo.setIsSystem("1");
                                            pojo.setAutoCompare("0");
                                            checkCompareFbMapper.update7(pojo);
                                            house.setRelationNum(relationNum);
                                        } else {
                                            // The next number comes back as text; a decimal part
                                            // is cut at the last dot, so "12.0" becomes "12".
                                            String nextNum = checkCompareFbMapper.getNextNum7(map);
                                            if (nextNum.contains(".")) {
                                                nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
                                            }
                                            /**1.根据编号更新数据接口记录*/
                                            CheckHousePojo pojo = new CheckHousePojo();
                                            pojo.setId(house.getId());
                                            pojo.setRelationNum(nextNum);
                                            pojo.setIsSystem("1");
                                            //对账后不再分析
                                            pojo.setAutoCompare("0");
                                            // The same pojo is first saved against the data record
                                            // and then, with its id swapped, against the declared
                                            // record, so both rows share one relation number.
                                            checkCompareFbMapper.update7(pojo);
                                            /**2.根据编号更新核查结果记录*/
                                            pojo.setId(ch.getId());
                                            checkCompareFbMapper.updateById7(pojo);
                                            /**更新list里面的关联号码 比较时使用*/
                                            ch.setRelationNum(nextNum);
                                            house.setRelationNum(nextNum);
                                        }
                                    }
                                }
                            }
                        }
                    }
            }


            // The map is keyed by relation number and stops a group from being summed once per
            // member record; a stored non-null value marks the group as done.
            Map<String, Object> map = new HashMap<String, Object>();
            //按关系人汇总的面积差
            Map<String, Object> hash1 = new LinkedHashMap<String, Object>();
            //按关系人汇总的未匹配面积
            Map<String, Object> hash2 = new LinkedHashMap<String, Object>();
            //面积一致
            int s1 = 0;
            //基本一致
            int s2 = 0;
            //面积不一致/住房
            int n1 = 0;
            //面积不一致/车库等
            int n4 = 0;
            BigDecimal b1 =BigDecimal.ZERO;
            BigDecimal b4 = BigDecimal.ZERO;
            //未匹配/住房
            int n2 = 0;
            //未匹配/车库等
            int n3 = 0;
            // Each linked group is evaluated once by summing its areas on both sides. Example:
            // declared 60 + 60 = 120 against recorded 100 gives a difference of 20, counted in n1
            // (or n4 for a garage, parking space or storage room) and added to b1 or b4. Declared
            // 90 against 100 gives -10, which falls to s1 together with equal areas. Unlinked
            // records are counted in n2 or n3, and their areas are added into hash2 per relation.
            for (CheckImportHouse ch : list2) {
                // Both sums restart at zero for each record, since only the first record of a
                // group does the summing.
                BigDecimal resArea = BigDecimal.valueOf(0.0);
                BigDecimal area = BigDecimal.valueOf(0.0);
                if (ch.getRelationNum() != null && !"".equals(ch.getRelationNum())) {
                    if (map.get(ch.getRelationNum()) == null) {
                        for (CheckImportHouse cc : list2) {
                            if (ch.getRelationNum().equals(cc.getRelationNum()) && cc.getArea() != null) {
                                resArea = resArea.add(new BigDecimal(cc.getArea()));
                            }
                        }
                        for (CheckHouseDto ce : list1) {
                            //查询买房记录面积
                            if (ch.getRelationNum().equals(ce.getRelationNum()) && ce.getArea() != null) {
                                area = area.add(BigDecimal.valueOf(ce.getArea().doubleValue()));
                            }
                        }

                        map.put(ch.getRelationNum(), ch.getRelation());

                        // The difference is declared minus recorded, so it is negative when the
                        // data interface shows more area.
                        BigDecimal subtract = resArea.subtract(area);
                        if (resArea.compareTo(area) != 0 && subtract.compareTo(BigDecimal.ZERO)>=0)
                        {
                            String sumArea = hash1.get(ch.getRelation()) == null ? null : hash1.get(ch.getRelation()).toString();
                            Double areas = 0.0;
                            if (sumArea != null && !"".equals(sumArea)) {
                                areas = Double.parseDouble(sumArea);
                            }
                            // The entry is removed before it is put back, so in the LinkedHashMap
                            // the relation moves to the end of the insertion order.
                            hash1.remove(ch.getRelation());
                            // Only the running total read back from the map is rounded to two
                            // places before the new difference is added.
                            hash1.put(ch.getRelation(), subtract.add(BigDecimal.valueOf(areas).setScale(2, BigDecimal.ROUND_HALF_UP)));
                            // Nature is trimmed and a null becomes "", so that the string tests
                            // for garage, parking space and storage room cannot throw.
                            String nature= StringUtils.isEmpty(ch.getNature())? "" :ch.getNature().trim();
                            if ("车库".equals(nature)|| "车位".equals(nature) || "储藏间".equals(nature)) {
                                n4++;
                                b4=b4.add(subtract);
                            }
                            else{
                                n1++;
                                b1=b1.add(subtract);
                            }
                        }
                        else{
                            s1++;
                        }
                    }
                }
                else {
                    String nature= StringUtils.isEmpty(ch.getNature())? "" :ch.getNature().trim();
                    //未匹配到的记录
                    if ("车库".equals(nature) || "车位".equals(nature) || "储藏间".equals(nature)) {
                        // The running total per relation is read back as text and parsed, then the
                        // record's area (zero when null) is added to it.
                        String str = hash2.get(ch.getRelation()) == null ? null : hash2.get(ch.getRelation()).toString();
                        Double num = 0.0;
                        if (str != null && !"".equals(str)) {
                            num = Double.parseDouble(str);
                        }
                        hash2.put(ch.getRelation(), (ch.getArea() == null ? BigDecimal.ZERO : new BigDecimal(ch.getArea())).add(BigDecimal.valueOf(num)));
                        n3++;
                    } else {
                        String str = hash2.get(ch.getRelation()) == null ? null : hash2.get(ch.getRelation()).toString();
                        Double num = 0.0;
                        if (str != null && !"".equals(str)) {
                            num = Double.parseDouble(str);
                        }
                        hash2.put(ch.getRelation(), (ch.getArea() == null ? BigDecimal.ZERO : new BigDecimal(ch.getArea())).add(BigDecimal.valueOf(num)));
                        n2++;
                    }
                }
            }


            // The result is "all same" only when no group has a positive area difference and no
            // declared record stayed unlinked.
            if (n1 + n2 + n3 + n4 == 0) {  //全部一致
                success = CommonConstants.ALL_SAME;
                content = CommonConstants.ALL_SAME_TEXT;
            } else if (s2 > 0 && s2 <= list2.size() && (s2 + s1 == list2.size())) { //基本一致
                success = CommonConstants.BASIC_SAME;
                content = CommonConstants.BASIC_SAME_TEXT;
            } else {
                // Any other case gives the "different" constant with a single space as content.
                success = CommonConstants.DIFFERENT;
                content = " ";
            }
        } else {  //如果无购房记录
            success = CommonConstants.ALL_SAME;
            content = CommonConstants.ALL_SAME_TEXT;
        }
        checkCompareResult.setHouseContent(content);
        checkCompareResult.setHouseResult(success);
        // The first-compare text is saved only on a first check, so a re-check keeps the original
        // comparison text.
        if (firstFlag) {
            checkCompareResult.setHouseCompareResult(content.toString());
        }
        return CheckCompareHandler.processedCompareResult(content.toString(), success, "", againFlag, firstFlag);
    }

    /**
     * Two addresses match when their similarity ratio, rounded half-up to two places, is at least
     * 0.9 and their digit-and-letter sequences are equal ignoring case. Example: a ratio of 0.895
     * rounds to 0.90 and passes the first test.
     */
    private boolean compareDz(String resAddress, String fbAddress) {
        resAddress = StringUtil.formatterAddress2Compare(resAddress);
        fbAddress = StringUtil.formatterAddress2Compare(fbAddress);
        BigDecimal b = BigDecimal.valueOf(AnalysisKeywordUtil.getSimilarityRatio(resAddress, fbAddress));
        b = b.setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal b1 = BigDecimal.valueOf(0.9);
        //匹配度0.9以上
        BigDecimal subtract = b.subtract(b1);
        // The comparison is greater than -1, which means greater than or equal to 0, so a ratio of
        // exactly 0.90 passes.
        if (subtract.compareTo(BigDecimal.ZERO)>-1) {
            //再比对地址中的数字和字母部分
            String resMenpa = cleanDz(resAddress);
            String fbMenpa = cleanDz(fbAddress);
            if (fbMenpa.equalsIgnoreCase(resMenpa)) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Keeps only the ASCII digits and letters, in their original order.
     */
    private String cleanDz(String resAddress) {
        String s=replaceDY(resAddress,"\\d|[a-zA-Z]");
        return s;
    }
    /**
     * Concatenates every match of the regex in source, in order, and drops all other characters;
     * if nothing matches the result is "".
     */
    private String replaceDY(String source,String regex){
        //定义一个样式模板，此中使用正则表达式
        Pattern pattern = Pattern.compile(regex);
        //定义一个matcher用来做匹配
        Matcher matcher = pattern.matcher(source);
        StringBuilder str = new StringBuilder();
        //如找到了
        while (matcher.find())
        {
            //遍历的取出组
            String tqStr = matcher.group();
            str.append(tqStr);
        }
        return str.toString();
    }

    /**
     * 数字时间大小比较
     *
     * @param beginTime
     * @param endTime
     * @return 开始时间早于结束时间返回"1"，日期相同返回"0"，否则返回"-1"，无法解析时返回空串
     */
    public String comparetoTime(String beginTime, String endTime) {
        // beginTime is expected as yyyyMMdd and endTime as yyyy-MM-dd; the two formatters handle
        // the two layouts.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date bt = null;
        Date et = null;
        Date begin= null;
        String beginFormat="";
        try {
            // A null or empty beginTime falls back to "19000101", which puts it before any later
            // end date and yields "1".
            begin=formatter.parse(StringUtils.isNotEmpty(beginTime) ? beginTime : "19000101"  );
            // Formatting and parsing again with the end date's pattern gives both dates the same
            // form, so equals can detect the same day.
            beginFormat=sdf.format(begin);
            bt=sdf.parse(beginFormat);
            et = sdf.parse(endTime);
        } catch (ParseException e) {
            // On a parse failure the date stays null and the method returns "" instead of
            // throwing.
            e.printStackTrace();
        }
        // Example: begin "20230105" and end "2023-01-10" give "1", begin "20230110" gives "0", and
        // begin "20230115" gives "-1".
        if (bt != null && et != null) {
            // 判断开始时间否在结束时间之前
            if (bt.before(et)) {
                return "1";
            }
            else if (bt.equals(et)) {
                return "0";
            }else {
                return "-1";
            }
        }

        return "";
    }
}
