/*
 * Runs the summary-search queries of SearchOptimizeMapper and reshapes the returned rows for
 * display. Several methods that take a SumSearch put a "type" parameter into the caller's map
 * before querying, taken from the first element of rowListBy with "all" turned into null. The
 * Map-only methods instead choose a mapper query by which keys the map holds. Post-processing
 * replaces codes with free-text entries when a code's name is an "other" entry, rounds numeric
 * strings through digitalFormat and drops stationed-abroad rows past their end month. Most lists
 * then go to formatterSearchData, which swaps ASCII commas for full-width ones in workUnit and
 * a0192, and many methods write keys into the caller's map that stay there afterwards.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicAgencyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicHouseDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicInvestmentDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicSalaryDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicStockBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicCriminalDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicEmployDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarrDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageFsDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageHmtDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportNoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumSearch;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SearchOptimizeMapper;
import com.telvirel.personalmatters.statistic.service.sum.SearchOptimizeService;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Its only fields are the two injected collaborators and a logger, and no method stores request
 * data in them, so per-call data travels only through the arguments and return values.
 */
@Service
public class SearchOptimizeServiceImpl implements SearchOptimizeService {

    /**
     * Source of every list returned here; each public method runs at most one of its queries per
     * call, chosen by branch, with the caller's parameter map.
     */
    @Autowired
    private SearchOptimizeMapper searchOptimizeMapper;

    /**
     * Used only by getAbroad and getPassport, which look up each row's cause under the "abroadRsn"
     * code type to replace the stored code with its name.
     */
    @Autowired
    private SysCodeService sysCodeService;

    /**
     * Only formatterSearchData writes to it, recording failures of the reflective comma
     * replacement.
     */
    private Logger logger = LoggerFactory.getLogger(SearchOptimizeServiceImpl.class);

    /**
     * 对象指定属性设置，将英文","替换为中文"，"
     * @param target
     * @param targetClass
     * @param fieldName
     */
    private void setAttributes(Object target,Class targetClass,String fieldName) throws Exception {
        // 获取本身的属性对象
        PropertyDescriptor pd = new PropertyDescriptor(fieldName, targetClass);

        // 获取本身的属性设置方法、获取方法
        Method writeMethod = pd.getWriteMethod();
        // The descriptor above throws if the class lacks a conventional getter or setter for
        // fieldName, and the invoke calls can throw reflection exceptions; all of these pass to
        // the caller, which catches them per row.
        Method readMethod = pd.getReadMethod();

        // 本身的属性值
        Object invoke = readMethod.invoke(target);
        // Only non-empty String values are rewritten; null, empty and non-String values leave the
        // property unchanged and the setter is never called.
        if(invoke != null && invoke instanceof String) {
            String invokeStr = (String)invoke;
            if (StringUtils.isNotEmpty(invokeStr)) {
                // Every ASCII comma becomes a full-width comma, e.g. "Dept A,Office 2" becomes
                // "Dept A，Office 2"; a value without commas is written back unchanged.
                invokeStr = invokeStr.replace(",","，");
                writeMethod.invoke(target, invokeStr);
            }
        }

    }

    /**
     * 高查格式数据调整t_sta_basicinfo
     * @param list
     */
    private void formatterSearchData(List list){

        // Items that are not IBasicinfoDto are skipped, so a list of any element type can be
        // passed; the elements are modified in place and the list itself is not replaced.
        list.stream().forEach(item ->{
            // One try covers both properties of an item, so if workUnit fails (for example, the
            // class has no such bean property), a0192 of that item is not processed, while later
            // items still are.
            try {
                if(item instanceof IBasicinfoDto) {
                    IBasicinfoDto basicinfo = (IBasicinfoDto) item;
                    setAttributes(basicinfo, basicinfo.getClass(), "workUnit");
                    setAttributes(basicinfo, basicinfo.getClass(), "a0192");
                }
            } catch (Exception e) {
                // The exception is printed to standard error and logged, then swallowed, so the
                // caller still receives the list with whatever changes had already succeeded.
                e.printStackTrace();
                logger.error(e.getMessage(), e);
            }
        });

    }

    @Override
    public List<IBasicinfoDto> getReportByType(SumSearch sumSearch, Map<String, Object> paramMap) {
        // The map is passed through exactly as the caller built it; the SumSearch argument is not
        // read here.
        List<IBasicinfoDto> t_sta_basicinfo = searchOptimizeMapper.getReportByType(paramMap);
        formatterSearchData(t_sta_basicinfo);
        return t_sta_basicinfo;
    }

    /**
     * The first element of rowListBy is the type, or "all" for no type filter; an optional second
     * element names a change field. rowListBy must hold at least one element, or get(0) throws.
     */
    @Override
    public List<BasicMarrDto> getMarriageSum(SumSearch sumSearch, Map<String, Object> paramMap) {
        // 数组第一个元素为 type 第二个为变更情况
        List<String> rowListBy = sumSearch.getRowListBy();

        List<BasicMarrDto> t_sta_basicinfo = null;

        // 判断配偶/成员年份查询为all 则表示按照全部结果查询
        if("all".equals(rowListBy.get(0))){

            t_sta_basicinfo = searchOptimizeMapper.getMarrByType(paramMap);
        } else {
            // 设置婚姻类型
            paramMap.put("type",rowListBy.get(0));
            // Only a list of two or more elements adds the change filter; elements after the
            // second are ignored. lastYear is the search year sent through Integer.parseInt and
            // back, so "2023" stays "2023", "02023" becomes "2023", and a null or non-numeric year
            // throws NumberFormatException before any query runs. Both branches run the same query
            // and differ only in the keys written first.
            if(rowListBy.size() > 1){
                // 变更查询年度
                String lastYear = String.valueOf(Integer.parseInt(sumSearch.getYear()));
                // 设置变更查询字段
                paramMap.put("change",rowListBy.get(1));
                // 设置查询时间
                paramMap.put("lastYear",lastYear);
                t_sta_basicinfo = searchOptimizeMapper.getMarrByType(paramMap);
            } else {
                t_sta_basicinfo = searchOptimizeMapper.getMarrByType(paramMap);
            }
        }

        formatterSearchData(t_sta_basicinfo);
        return t_sta_basicinfo;
    }

    /**
     * 因私出国情况表
     * @param sumSearch
     * @param paramMap
     * @return
     */
    @Override
    public List<BasicAbroadNoDto> getAboradNo(SumSearch sumSearch, Map<String, Object> paramMap) {
        List<BasicAbroadNoDto> t_sta_basicinfo = searchOptimizeMapper.getAboradNo(paramMap);

        // For each row with a non-blank remarkEntry, the remark code is resolved under
        // "passportPs"; only when that name is 其他原因 ("other reason") does remark become name,
        // full-width colon and entry, e.g. 其他原因：<entry>. All other rows keep the raw remark code.
        t_sta_basicinfo.stream().forEachOrdered(e -> {
            // 判断如果为其他原因则添加备注内容
            if (StringUtils.isNotBlank(e.getRemarkEntry())) {
                String remark = TranslateExcelUtil.getCodeNameForCode("passportPs", e.getRemark());
                if ("其他原因".equals(remark)) {
                    e.setRemark(remark + "：" + e.getRemarkEntry());
                }
            }
        });

        formatterSearchData(t_sta_basicinfo);
        return t_sta_basicinfo;
    }

    /**
     * 因私出国(境)统计表
     * @param sumSearch
     * @param paramMap
     * @return
     */
    @Override
    public List<BasicAbroadDto> getAbroad(SumSearch sumSearch, Map<String, Object> paramMap) {
        List<BasicAbroadDto> t_sta_basicinfo = searchOptimizeMapper.getAbroad(paramMap);

        for(BasicAbroadDto dto : t_sta_basicinfo){
            // One code lookup per row. When a code is found, cause becomes its name, with "：" and
            // causeEntry appended only for the name 其他 ("other") and a non-blank entry; when no
            // code matches, cause keeps the stored value.
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("abroadRsn", dto.getCause(), null);
            if(t_codePojo != null) {
                if("其他".equals(t_codePojo.getCodeName()) && StringUtils.isNotBlank(dto.getCauseEntry())){
                    dto.setCause(t_codePojo.getCodeName() +"："+ dto.getCauseEntry());
                } else {
                    dto.setCause(t_codePojo.getCodeName());
                }
            }
        }

        formatterSearchData(t_sta_basicinfo);

        return t_sta_basicinfo;
    }

    @Override
    public List<BasicPassportNoDto> getPassportNo(SumSearch sumSearch, Map<String, Object> paramMap) {
        // 判断类型
        String type = "all".equals(sumSearch.getRowListBy().get(0)) ? null : sumSearch.getRowListBy().get(0);

        List<BasicPassportNoDto> t_sta_basicinfo = null;

        // A non-empty type is put under "type" and runs getPassportNoAll; a null or empty type
        // runs getPassportNo with that value stored under "s", which is null for "all" and "" for
        // an empty element.
        if(StringUtils.isNotEmpty(type)){
            paramMap.put("type",type);
            t_sta_basicinfo = searchOptimizeMapper.getPassportNoAll(paramMap);
        } else {
            paramMap.put("s",type);
            t_sta_basicinfo = searchOptimizeMapper.getPassportNo(paramMap);
        }

        formatterSearchData(t_sta_basicinfo);

        // Same "passportPs" remark merge as getAboradNo, done here after formatterSearchData; the
        // order does not matter because that method only touches workUnit and a0192.
        t_sta_basicinfo.stream().forEachOrdered(e -> {
            // 判断如果为其他原因则添加备注内容
            if (StringUtils.isNotBlank(e.getRemarkEntry())) {
                String remark = TranslateExcelUtil.getCodeNameForCode("passportPs", e.getRemark());
                if ("其他原因".equals(remark)) {
                    e.setRemark(remark + "：" + e.getRemarkEntry());
                }
            }
        });

        return t_sta_basicinfo;
    }

    @Override
    public List<BasicPassportDto> getPassport(SumSearch sumSearch, Map<String, Object> paramMap) {
        List<BasicPassportDto> t_sta_basicinfo = searchOptimizeMapper.getPassport(paramMap);

        for(BasicPassportDto dto : t_sta_basicinfo){
            // Same "abroadRsn" cause resolution as getAbroad, done before the comma formatting.
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("abroadRsn", dto.getCause(), null);
            if(t_codePojo != null) {
                if("其他".equals(t_codePojo.getCodeName()) && StringUtils.isNotBlank(dto.getCauseEntry())){
                    dto.setCause(t_codePojo.getCodeName() +"："+ dto.getCauseEntry());
                } else {
                    dto.setCause(t_codePojo.getCodeName());
                }
            }
        }

        formatterSearchData(t_sta_basicinfo);

        return t_sta_basicinfo;
    }

    @Override
    public List<BasicMarriageFsDto> getIntermarryFs(SumSearch sumSearch, Map<String, Object> paramMap) {
        // "type" is always written, as null for "all", so any type already in the caller's map is
        // overwritten rather than kept, unlike getMarriageSum.
        paramMap.put("type","all".equals(sumSearch.getRowListBy().get(0)) ? null : sumSearch.getRowListBy().get(0));
        // 查询婚姻类型
        List<BasicMarriageFsDto> t_sta_basicinfo = searchOptimizeMapper.getIntermarryFs(paramMap);
        formatterSearchData(t_sta_basicinfo);
        return t_sta_basicinfo;
    }

    @Override
    public List<BasicMarriageHmtDto> getIntermarryHtm(SumSearch sumSearch, Map<String, Object> paramMap) {
        // 查询参数
        paramMap.put("type","all".equals(sumSearch.getRowListBy().get(0)) ? null : sumSearch.getRowListBy().get(0));
        // Same "all"-to-null type handling as getIntermarryFs, used with the getIntermarryHtm
        // query.
        List<BasicMarriageHmtDto> t_sta_basicinfo = searchOptimizeMapper.getIntermarryHtm(paramMap);
        formatterSearchData(t_sta_basicinfo);
        return t_sta_basicinfo;
    }

    @Override
    public List<BasicEmigrateDto> getEmigrate(SumSearch sumSearch, Map<String, Object> paramMap) {
        // Type handling as in getIntermarryFs.
        paramMap.put("type", "all".equals(sumSearch.getRowListBy().get(0)) ? null : sumSearch.getRowListBy().get(0));
        List<BasicEmigrateDto> t_sta_basicinfo = searchOptimizeMapper.getEmigrate(paramMap);
        formatterSearchData(t_sta_basicinfo);

        for (BasicEmigrateDto dto : t_sta_basicinfo) {
            // A remark code of "05" with a non-blank remarkEntry is replaced by the entry text
            // alone, with no name prefix; any other code, or a blank entry, leaves the code as
            // stored.
            if(StringUtils.isNotBlank(dto.getRemarkEntry()) && StringUtils.equals("05", dto.getRemark())) {
                dto.setRemark(dto.getRemarkEntry());
            }
        }
        return t_sta_basicinfo;
    }

    /**
     * 对比2个时间大小  按yyyy-MM比较
     * @param reportDate
     * @param endDate
     * @return
     */
    private int compareDate(Date reportDate, Date endDate){
        // Only year and month take part; day and time are dropped, so 2023-10-31 and 2023-10-01
        // compare as equal.
        String d1 = DateUtils.format(reportDate, "yyyy-MM");
        String d2 = DateUtils.format(endDate, "yyyy-MM");
        // Comparing the fixed-width "yyyy-MM" strings orders them like the dates for four-digit
        // years: "2023-09".compareTo("2023-10") is negative, meaning the report month is earlier.
        // The result is negative, zero or positive, not limited to -1, 0 or 1.
        return d1.compareTo(d2);
    }

    @Override
    public List<BasicStationedAbroadDto> getStationedAbroad(SumSearch sumSearch, Map<String, Object> paramMap) {
        // Worked case for the filter below: reportDate in 2023-10 with endDate in 2023-10 or
        // 2023-12 is kept, with endDate in 2023-09 it is dropped. The filter collects into a new
        // list, so the list from the mapper is not changed.
        List<BasicStationedAbroadDto> t_sta_basicinfo = searchOptimizeMapper.getStationedAbroad(paramMap);

        // 筛选去除终止统计数据: 终止日期为空则保留; 终止月份不早于报告月份则保留
        t_sta_basicinfo = t_sta_basicinfo.stream().filter(
                item -> item.getEndDate() == null ? true : compareDate(item.getReportDate(), item.getEndDate()) <= 0
        ).collect(Collectors.toList());

        formatterSearchData(t_sta_basicinfo);

        for (BasicStationedAbroadDto dto : t_sta_basicinfo) {
            // emigSta code "03" with a non-blank emigStaEntry is replaced by the entry text alone;
            // this runs after the end-date filter, so dropped rows are never rewritten.
            if(StringUtils.isNotBlank(dto.getEmigStaEntry()) && StringUtils.equals("03", dto.getEmigSta())) {
                dto.setEmigSta(dto.getEmigStaEntry());
            }
        }

        return t_sta_basicinfo;
    }

    @Override
    public List<BasicEmployDto> getEmploy(SumSearch sumSearch, Map<String, Object> paramMap) {
        // Type handling as in getIntermarryFs.
        paramMap.put("type", "all".equals(sumSearch.getRowListBy().get(0)) ? null : sumSearch.getRowListBy().get(0));

        List<BasicEmployDto> t_sta_basicinfo = searchOptimizeMapper.getEmploy(paramMap);

        formatterSearchData(t_sta_basicinfo);

        // 判断code为其他 并且其他不为空 则替换
        t_sta_basicinfo.stream().forEachOrdered(e -> {
            // Rows with a blank empUnTpEntry keep their code; otherwise the name under "empUnTp"
            // is checked, and the merged value holds the name rather than the code, e.g.
            // 其他：<entry>.
            if (StringUtils.isNotBlank(e.getEmpUnTpEntry())) {
                String empUnTp = TranslateExcelUtil.getCodeNameForCode("empUnTp", e.getEmpUnTp());
                if ("其他".equals(empUnTp)) {
                    e.setEmpUnTp(empUnTp + "：" + e.getEmpUnTpEntry());
                }
            }
        });

        return t_sta_basicinfo;
    }

    @Override
    public List<BasicCriminalDto> getCriminal(SumSearch sumSearch, Map<String, Object> paramMap) {
        paramMap.put("type", "all".equals(sumSearch.getRowListBy().get(0)) ? null : sumSearch.getRowListBy().get(0));
        List<BasicCriminalDto> t_sta_basicinfo = searchOptimizeMapper.getCriminal(paramMap);

        formatterSearchData(t_sta_basicinfo);

        // 判断code为其他 并且其他不为空 则替换
        t_sta_basicinfo.stream().forEachOrdered(e -> {
            // Same merge pattern, using the "processStg" code type for processStage.
            if (StringUtils.isNotBlank(e.getProcessStageEntry())) {
                String processStage = TranslateExcelUtil.getCodeNameForCode("processStg", e.getProcessStage());
                if ("其他".equals(processStage)) {
                    e.setProcessStage(processStage + "：" + e.getProcessStageEntry());
                }
            }
        });

        return t_sta_basicinfo;
    }

    @Override
    public List<BasicSalaryDto> getSalary(SumSearch sumSearch, Map<String, Object> paramMap) {
        // Salary rows get only the type filter and comma formatting; no codes are rewritten.
        paramMap.put("type", "all".equals(sumSearch.getRowListBy().get(0)) ? null : sumSearch.getRowListBy().get(0));
        List<BasicSalaryDto> t_sta_basicinfo = searchOptimizeMapper.getSalary(paramMap);
        formatterSearchData(t_sta_basicinfo);
        return t_sta_basicinfo;
    }

    @Override
    public List<BasicIncomeDto> getIncome(SumSearch sumSearch, Map<String, Object> paramMap) {
        // Income rows get the same treatment as getSalary.
        paramMap.put("type", "all".equals(sumSearch.getRowListBy().get(0)) ? null : sumSearch.getRowListBy().get(0));
        List<BasicIncomeDto> t_sta_basicinfo = searchOptimizeMapper.getIncome(paramMap);
        formatterSearchData(t_sta_basicinfo);
        return t_sta_basicinfo;
    }

    @Override
    public List<BasicHouseDto> getHouse(Map<String, Object> map) {
        List<BasicHouseDto> list = new ArrayList<>();
        // handleParamsByHouse returns the map used from here on; its "type" must be a non-null
        // String, since a switch on a null String throws NullPointerException and a value of
        // another class fails the cast.
        map = SumSynthesisUtil.handleParamsByHouse(map);
        String type = (String) map.get("type");
        switch (type) {
            // Type "01" rows whose source is empty get area 0, tradePrice 0 and nature 无房产 ("no
            // property"), so they show as explicit no-house rows rather than blanks.
            case "01"://无：
                list = searchOptimizeMapper.getHouseWu(map);
                list.stream().forEach(e -> {
                    if (StringUtils.isEmpty(e.getSource())) {
                        e.setArea(0.0);
                        e.setNature("无房产");
                        e.setTradePrice(0.0);
                    }
                });
                break;
            // Types "02", "03" and "04" share one query and "05" has its own; any other type runs
            // no query and returns an empty list.
            case "02":
            case "03":
            case "04":
                list = searchOptimizeMapper.getHouseAll(map);
                break;
            case "05":
                list = searchOptimizeMapper.getHouseGO(map);
                break;
            default:
                break;
        }
        // Source codes "05" to "08" become fixed labels after whichever query ran, type "01" rows
        // included; since no label equals a later code, at most one replacement applies per row.
        // Other source codes stay as stored.
        list.stream().forEach(e -> {
            if ("05".equals(e.getSource()))
                e.setSource("出售");
            if ("06".equals(e.getSource()))
                e.setSource("赠与他人");
            if ("07".equals(e.getSource()))
                e.setSource("其他去向");
            if ("08".equals(e.getSource()))
                e.setSource("房产产权人为非共同生活子女");
        });
        formatterSearchData(list);
        return list;
    }

    /**
     * 2023格式数据整理
     * @param map
     * @return
     */
    @Override
    public List<BasicHouseDto> getHouse2023(Map<String, Object> map) {
        List<BasicHouseDto> list = new ArrayList<>();

        // Same parameter handling and type dispatch as getHouse, but types "01" to "04" use the
        // 2023 queries while "05" still uses getHouseGO.
        map = SumSynthesisUtil.handleParamsByHouse(map);

        String type = (String)map.get("type");

        switch (type) {
            case "01"://无：
                list = searchOptimizeMapper.getHouseWu2023(map);
                list.stream().forEach(e -> {
                    if (StringUtils.isEmpty(e.getSource())) {
                        e.setArea(0.0);
                        e.setNature("无房产");
                        e.setTradePrice(0.0);
                    }
                });
                break;
            case "02":
            case "03":
            case "04":
                list = searchOptimizeMapper.getHouseAll2023(map);
                break;
            case "05":
                list = searchOptimizeMapper.getHouseGO(map);
                break;
            default:
                break;
        }

        // Comma formatting runs before the merges below; those touch only source and nature, so
        // the order does not change the result.
        formatterSearchData(list);

        // 来源/去向、性质为其他时拼接补充内容
        list.stream().forEachOrdered(e -> {
            if (StringUtils.isNotBlank(e.getSourceEntry())) {
                // "houseIn,houseOut" is passed as one code-type argument; if the returned name is
                // 其他来源 or 其他去向, source becomes that name plus "：" plus sourceEntry. Unlike
                // getHouse, codes "05" to "08" are not relabelled here.
                String source = TranslateExcelUtil.getCodeNameForCode("houseIn,houseOut", e.getSource());
                if ("其他来源".equals(source) || "其他去向".equals(source)) {
                    e.setSource(source + "：" + e.getSourceEntry());
                }
            }

            if (StringUtils.isNotBlank(e.getNatureEntry())) {
                // nature follows the same pattern with the "houseNat" code type and the name 其他.
                String nature = TranslateExcelUtil.getCodeNameForCode("houseNat", e.getNature());
                if ("其他".equals(nature)) {
                    e.setNature(nature + "：" + e.getNatureEntry());
                }
            }
        });

        return list;
    }

    @Override
    public List<BasicInvestmentDto> getInvestment(Map<String, Object> map) {
        List<BasicInvestmentDto> list = new ArrayList<>();
        // Only key presence counts, not the value: a map holding "investmentType" mapped to null
        // still takes the first query, and either of the first two keys wins over "above100".
        if (map.containsKey("investmentType") || map.containsKey("investmentAmount")) {
            list = searchOptimizeMapper.getInvestment(map);
        } else if (map.containsKey("above100")) {
            list = searchOptimizeMapper.getInvestmentAbove100(map);
        } else {
            // With none of these keys, a message is printed to standard output and an empty list
            // is returned without any query.
            System.out.println("SumSearchServiceImpl.getInvestment() parameter parsing failed!");
        }
        formatterSearchData(list);
        list.stream().forEach(p -> {
            // Market value is rounded to 4 decimal places and quantity to 2, following the rules
            // in digitalFormat.
            p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
            p.setQuantity(digitalFormat(p.getQuantity(), 2));
        });
        return list;
    }

    private String digitalFormat(String digital, int scale) {
        // null and empty input give "" rather than null, so a missing value shows as blank.
        if (StringUtils.isEmpty(digital)) {
            return "";
        } else {
            // Rounds half up to scale, strips trailing zeros and prints without exponent:
            // "12.34565" at scale 4 gives "12.3457", "100.5000" at scale 2 gives "100.5", and
            // "100" gives "100". A non-numeric string throws NumberFormatException, which is not
            // caught here and propagates out of the calling method.
            return ((new BigDecimal(digital)).setScale(scale, BigDecimal.ROUND_HALF_UP)).stripTrailingZeros().toPlainString();
        }
    }

    @Override
    public List<BasicBusinessDto> getBusiness(Map<String, Object> map) {
        List<BasicBusinessDto> list;
        // "total" takes precedence; any map without it runs the by-type query.
        if (map.containsKey("total")) {
            list = searchOptimizeMapper.getBusinessByTotal(map);
        } else {
            list = searchOptimizeMapper.getBusinessByType(map);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            list.stream().forEachOrdered(e -> {
                // registerType "5" with a non-blank registerEntry becomes 其他：<entry>,
                // independently of the businessType checks below.
                if ("5".equals(e.getRegisterType()) && StringUtils.isNotBlank(e.getRegisterEntry())) {
                    e.setRegisterType("其他" + "：" + e.getRegisterEntry());
                }
                // businessType "04" with an entry is checked first; otherwise code "07" is
                // relabelled only when ReportDataUtil.getCurrentType, given the row's reportType,
                // year and reportDate, returns "2020". A "04" row with a blank entry stays "04".
                if ("04".equals(e.getBusinessType()) && StringUtils.isNotBlank(e.getBusinessEntry())) {
                    e.setBusinessType("其他" + "：" + e.getBusinessEntry());
                } else if("07".equals(e.getBusinessType()) && "2020".equals(ReportDataUtil.getCurrentType(e.getReportType(), e.getYear(), e.getReportDate()))){
                    e.setBusinessType("在国（境）外注册公司或者投资入股");
                }
            });
        }
        formatterSearchData(list);
        return list;
    }

    @Override
    public List<BasicAgencyBusinessDto> getAgencyBusiness(Map<String, Object> map) {
        List<BasicAgencyBusinessDto> list;
        // "total" selects the by-total query; any other map runs the by-type query.
        if (map.containsKey("total")) {
            list = searchOptimizeMapper.getAgencyBusinessByTotal(map);
        } else {
            list = searchOptimizeMapper.getAgencyBusinessByType(map);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            list.stream().forEachOrdered(e -> {
                // agencyType "07" and operationType "04" are each replaced by 其他：<entry> when
                // their entry is non-blank; the two checks are independent, so one row can get
                // both.
                if ("07".equals(e.getAgencyType()) && StringUtils.isNotBlank(e.getAgencyEntry())) {
                    e.setAgencyType("其他" + "：" + e.getAgencyEntry());
                }
                if ("04".equals(e.getOperationType()) && StringUtils.isNotBlank(e.getOperationEntry())) {
                    e.setOperationType("其他" + "：" + e.getOperationEntry());
                }
            });
        }
        formatterSearchData(list);
        return list;
    }

    @Override
    public List<BasicStockBusinessDto> getStockBusiness(Map<String, Object> map) {
        List<BasicStockBusinessDto> list;
        // Keys are checked in order, so "totalStock" wins over "totalManager", and a map with
        // neither runs the by-type query. Only comma formatting follows.
        if (map.containsKey("totalStock")) {
            list = searchOptimizeMapper.getStockBusinessByTotalStock(map);
        } else if (map.containsKey("totalManager")) {
            list = searchOptimizeMapper.getStockBusinessByTotalManager(map);
        } else {
            list = searchOptimizeMapper.getStockBusinessByType(map);
        }
        formatterSearchData(list);
        return list;
    }

    @Override
    public List<BasicOverseasDepositDto> getOverseasDeposit(Map<String, Object> map) {
        List<BasicOverseasDepositDto> overseasDeposit = searchOptimizeMapper.getOverseasDeposit(map);
        overseasDeposit.stream().forEach(e -> {
            // 存款情况不为空时 取存款情况替换类型
            if (StringUtils.isNotBlank(e.getDepositSituation())) {
                e.setDepositType(e.getDepositSituation());
            }
        });
        formatterSearchData(overseasDeposit);
        return overseasDeposit;
    }

    @Override
    public List<BasicOverseasInvestDto> getOverseasInvest(Map<String, Object> map) {
        List<BasicOverseasInvestDto> list = new ArrayList<>();
        // "type" is checked before "total"; with neither key, a message is printed and an empty
        // list returned.
        if (map.containsKey("type")) {
            list = searchOptimizeMapper.getOverseasInvestByType(map);
        } else if (map.containsKey("total")) {
            list = searchOptimizeMapper.getOverseasInvestByTotal(map);
        } else {
            System.out.println("SumSearchServiceImpl.getOverseasInvest() parameter parsing failed!");
        }

        list.stream().forEach(e -> {
            // Code "01" becomes 房产 ("real estate") only for rows whose getCurrentType result is
            // "2020"; since that changes investType, the "05" check below can no longer match the
            // same row.
            if ("2020".equals(ReportDataUtil.getCurrentType(e.getReportType(), e.getYear(),e.getReportDate()))
                && "01".equals(e.getInvestType())) {
                e.setInvestType("房产");
            }

            // Code "05" with a non-blank investTypeEntry is replaced by the entry text alone.
            if (StringUtils.isNotBlank(e.getInvestTypeEntry()) &&
                StringUtils.equals("05", e.getInvestType())) {
                e.setInvestType(e.getInvestTypeEntry());
            }
        });
        formatterSearchData(list);
        return list;
    }

    @Override
    public List<BasicBodyStatusDto> getBodyStatus(SumSearch sumSearch, Map<String, Object> paramMap) {
        // Reads getRow rather than rowListBy; "all" becomes null. The key is always written, so
        // the query receives an explicit null for "all".
        String illnessStatus = null;
        if(!"all".equals(sumSearch.getRow())) {
            illnessStatus = sumSearch.getRow();
        }
        paramMap.put("illnessStatus", illnessStatus);

        List<BasicBodyStatusDto> list = searchOptimizeMapper.getBodyStatus(paramMap);

        list.stream().forEach(e -> {
            // 当疾病情况为其他时 拼接补充内容
            if (StringUtils.isNotBlank(e.getIllnessStatusEntry())) {
                // Rows with a non-blank entry whose "illnessSta" code name is 其他 get 其他：<entry>;
                // all others keep the stored code.
                String entry = TranslateExcelUtil.getCodeNameForCode("illnessSta", e.getIllnessStatus());
                if ("其他".equals(entry)) {
                    e.setIllnessStatus(entry + "：" + e.getIllnessStatusEntry());
                }
            }
        });

        formatterSearchData(list);
        return list;
    }

    @Override
    public List<BasicOverseasHouseDto> getOverseasHouse(Map<String, Object> map) {
        List<BasicOverseasHouseDto> list = new ArrayList<>();
        // "type" must be present, since toString is called on it; the three known values each pick
        // a query, and any other value returns an empty list.
        String type = map.get("type").toString();
        switch (type) {
            case "overseasHouseNo":
                list = searchOptimizeMapper.getOverseasHouseWu(map);
                break;
            case "overseasHouseCount":
                list = searchOptimizeMapper.getOverseasHouseAll(map);
                break;
            case "overseasHouseMoney":
                list = searchOptimizeMapper.getOverseasHouseMoneyAll(map);
                break;
            default:
                break;
        }
        list.stream().forEach(p -> {
            // Prices are rounded to 4 decimal places and area to 2 through digitalFormat, and
            // tradeTime is reduced to its "yyyy-MM" form.
            p.setTotalPrice(digitalFormat(p.getTotalPrice(), 4));
            p.setRmb(digitalFormat(p.getRmb(), 4));
            p.setArea(digitalFormat(p.getArea(), 2));
            p.setTradeTime(DateUtils.format(p.getTradeTime(), "yyyy-MM"));

            // 当来源为其他来源、补充内容不为空时则填充
            //房产
            if (StringUtils.isNotBlank(p.getSourceEntry())) {
                String source = TranslateExcelUtil.getCodeNameForCode("houseIn", p.getSource());
                if ("其他来源".equals(source)) {
                    p.setSource(source + "：" + p.getSourceEntry());
                }
            }
        });
        return list;
    }

    @Override
    public List<BasicInvestmentDto> getStock(Map<String, Object> map) {
        // The shared getInvestment2023 query is driven by table and column names put into the map:
        // here the stock table, with market_value as both value and sum column. Keys stay in the
        // caller's map, so countryCol set by an earlier getOverseasStock call on the same map
        // would still be present here.
        String investTable = "t_sta_stock";
        String investType = "股票";
        String marketValueCol = "market_value";
        String goodsNameCol = "stock_name";
        String quantityCol = "quantity";
        String codeCol = "stock_code";

        map.put("investTable", investTable);
        map.put("investType", investType);
        map.put("marketValueCol", marketValueCol);
        map.put("sumValueCol", marketValueCol);
        map.put("goodsNameCol", goodsNameCol);
        map.put("quantityCol", quantityCol);
        map.put("codeCol", codeCol);

        List<BasicInvestmentDto> list = searchOptimizeMapper.getInvestment2023(map);

        formatterSearchData(list);

        list.stream().forEach(p -> {
            p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
            p.setQuantity(digitalFormat(p.getQuantity(), 2));
        });

        return list;
    }

    @Override
    public List<BasicInvestmentDto> getOverseasStock(Map<String, Object> map) {
        // Besides the stock columns, the overseas variant sets country, currency and rmb columns
        // and sums rmb instead of market_value; rmb is then rounded to 4 places alongside market
        // value.
        String investTable = "t_sta_overseas_stock";
        String investType = "股票";
        String marketValueCol = "market_value";
        String goodsNameCol = "product_name";
        String quantityCol = "quantity";
        String codeCol = "product_code";

        map.put("investTable", investTable);
        map.put("investType", investType);
        map.put("marketValueCol", marketValueCol);
        map.put("goodsNameCol", goodsNameCol);
        map.put("quantityCol", quantityCol);
        map.put("codeCol", codeCol);
        map.put("countryCol", "country");
        map.put("currencyCol", "currency");
        map.put("rmbCol", "rmb");
        map.put("sumValueCol", "rmb");

        List<BasicInvestmentDto> list = searchOptimizeMapper.getInvestment2023(map);

        formatterSearchData(list);

        list.stream().forEach(p -> {
            p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
            p.setQuantity(digitalFormat(p.getQuantity(), 2));
            p.setRmb(digitalFormat(p.getRmb(), 4));
        });

        return list;
    }

    @Override
    public List<BasicInvestmentDto> getFund(Map<String, Object> map) {
        // The fund variant takes quantity from the share column and sums market_value.
        String investTable = "t_sta_fund";
        String investType = "基金";
        String marketValueCol = "market_value";
        String goodsNameCol = "fund_name";
        String quantityCol = "share";
        String codeCol = "fund_code";

        map.put("investTable", investTable);
        map.put("investType", investType);
        map.put("marketValueCol", marketValueCol);
        map.put("sumValueCol", marketValueCol);
        map.put("goodsNameCol", goodsNameCol);
        map.put("quantityCol", quantityCol);
        map.put("codeCol", codeCol);

        List<BasicInvestmentDto> list = searchOptimizeMapper.getInvestment2023(map);

        formatterSearchData(list);

        list.stream().forEach(p -> {
            p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
            p.setQuantity(digitalFormat(p.getQuantity(), 2));
        });

        return list;
    }

    @Override
    public List<BasicInvestmentDto> getOverseasFund(Map<String, Object> map) {
        // Same column set as getOverseasStock, applied to the overseas fund table.
        String investTable = "t_sta_overseas_fund";
        String investType = "基金";
        String marketValueCol = "market_value";
        String goodsNameCol = "product_name";
        String quantityCol = "quantity";
        String codeCol = "product_code";

        map.put("investTable", investTable);
        map.put("investType", investType);
        map.put("marketValueCol", marketValueCol);
        map.put("goodsNameCol", goodsNameCol);
        map.put("quantityCol", quantityCol);
        map.put("codeCol", codeCol);
        map.put("countryCol", "country");
        map.put("currencyCol", "currency");
        map.put("rmbCol", "rmb");
        map.put("sumValueCol", "rmb");

        List<BasicInvestmentDto> list = searchOptimizeMapper.getInvestment2023(map);

        formatterSearchData(list);

        list.stream().forEach(p -> {
            p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
            p.setQuantity(digitalFormat(p.getQuantity(), 2));
            p.setRmb(digitalFormat(p.getRmb(), 4));
        });

        return list;
    }

    @Override
    public List<BasicInvestmentDto> getInsurance(Map<String, Object> map) {
        String investTable = "t_sta_insurance";
        String investType = "保险";
        String marketValueCol = "premium";
        String goodsNameCol = "insurance_name";
        // Insurance has no quantity column, so quantityCol is the empty string and only market
        // value (here premium) is rounded; insuranceCoCol adds the insurer column.
        String quantityCol = "";
        String codeCol = "insurance_code";
        String insuranceCoCol = "insurance_co";

        map.put("investTable", investTable);
        map.put("investType", investType);
        map.put("marketValueCol", marketValueCol);
        map.put("sumValueCol", marketValueCol);
        map.put("goodsNameCol", goodsNameCol);
        map.put("quantityCol", quantityCol);
        map.put("codeCol", codeCol);
        map.put("insuranceCoCol", insuranceCoCol);

        List<BasicInvestmentDto> list = searchOptimizeMapper.getInvestment2023(map);

        formatterSearchData(list);

        list.stream().forEach(p -> {
            p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
        });

        return list;
    }

    @Override
    public List<BasicInvestmentDto> getOverseasInsurance(Map<String, Object> map) {
        String investTable = "t_sta_overseas_insurance";
        String investType = "保险";
        // Overseas insurance takes its value from the investment column and sums rmb; quantity is
        // empty as in getInsurance, and both market value and rmb are rounded.
        String marketValueCol = "investment";
        String goodsNameCol = "product_name";
        String quantityCol = "";
        String codeCol = "product_code";

        map.put("investTable", investTable);
        map.put("investType", investType);
        map.put("marketValueCol", marketValueCol);
        map.put("goodsNameCol", goodsNameCol);
        map.put("quantityCol", quantityCol);
        map.put("codeCol", codeCol);
        map.put("insuranceCoCol", "product_company");
        map.put("countryCol", "country");
        map.put("currencyCol", "currency");
        map.put("rmbCol", "rmb");
        map.put("sumValueCol", "rmb");

        List<BasicInvestmentDto> list = searchOptimizeMapper.getInvestment2023(map);

        formatterSearchData(list);

        list.stream().forEach(p -> {
            p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
            p.setRmb(digitalFormat(p.getRmb(), 4));
        });

        return list;
    }

    @Override
    public List<BasicInvestmentDto> getDomesticInvest(Map<String, Object> map) {
        // Only rounding is applied here; no code merge or comma formatting follows.
        List<BasicInvestmentDto> list = searchOptimizeMapper.getDomesticInvest(map);

        list.stream().forEach(p -> {
            p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
            p.setQuantity(digitalFormat(p.getQuantity(), 2));
        });
        return list;
    }

    @Override
    public List<BasicEmigrateDto> getEmigrate2023(SumSearch sumSearch, Map<String, Object> paramMap) {
        // Same "all"-to-null type handling as getEmigrate, but the remark merge differs: instead
        // of code "05", the remark is resolved under "emigMrk", and the name 其他 yields 其他：<entry>.
        paramMap.put("type", "all".equals(sumSearch.getRowListBy().get(0)) ? null : sumSearch.getRowListBy().get(0));
        List<BasicEmigrateDto> t_sta_basicinfo = searchOptimizeMapper.getEmigrate2023(paramMap);
        formatterSearchData(t_sta_basicinfo);

        t_sta_basicinfo.stream().forEachOrdered(e -> {
            // 判断如果为其他则添加备注内容
            if (StringUtils.isNotBlank(e.getRemarkEntry())) {
                String remark = TranslateExcelUtil.getCodeNameForCode("emigMrk", e.getRemark());
                if ("其他".equals(remark)) {
                    e.setRemark(remark + "：" + e.getRemarkEntry());
                }
            }
        });

        return t_sta_basicinfo;
    }

    @Override
    public List<BasicInvestmentDto> getOverseasInvest2023(Map<String, Object> map) {
        // Rounds market value and rmb to 4 places and quantity and area to 2, and cuts trade_time
        // to "yyyy-MM"; no comma formatting follows.
        List<BasicInvestmentDto> list = searchOptimizeMapper.getOverseasInvest2023(map);
        list.stream().forEach(p -> {
            p.setMarketValue(digitalFormat(p.getMarketValue(), 4));
            p.setQuantity(digitalFormat(p.getQuantity(), 2));
            p.setRmb(digitalFormat(p.getRmb(), 4));
            p.setTrade_time(DateUtils.format(p.getTrade_time(), "yyyy-MM"));
            p.setArea(digitalFormat(p.getArea(), 2));
        });
        return list;
    }


}
