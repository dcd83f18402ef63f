/*
 * Answers drill-down lookups behind statistic cells: from a year, a report-item key, row and
 * column selections and an org scope, it builds a query parameter map and runs one
 * SearchOptimizeService query, returning either a paged list or an xlsx file. handleData may first
 * turn a unit code into a quoted IN list. generateParamMap then builds the shared parameters and
 * hands the resolved units to StatisticHelper.initTempUnits. For report-four items a finishing
 * helper rebuilds the map with item-specific flags, and paged endpoints call PageHelper.startPage
 * directly before the query. Endpoints keyed by numeric codes sit beside /2023 ones keyed by enum
 * names.
 */
package com.telvirel.personalmatters.statistic.api.sum;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.api.sum.export.AbstractSumSearchExport;
import com.telvirel.personalmatters.inputreport.api.sum.export.SumSearchExportFactory;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumSearch;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022Enum;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.sum.SearchOptimizeService;
import com.telvirel.personalmatters.statistic.service.sum.config.StatisticConfig2022Enum;
import com.telvirel.personalmatters.statistic.util.StatisticHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Desc 统计结果反查
 */
@Api(tags = {"年度集中-统计反查"})
@RestController
@RequestMapping("/API/search")
public class SearchController {

    // Every endpoint gets its result list from exactly one call on this service, chosen by the
    // request key; the controller itself only prepares the parameter map and the paging or export
    // around that call.
    @Autowired
    private SearchOptimizeService searchOptimizeService;
    // Used for the hasYearTable guard on the table named "t_sta_middle_" plus the year; a zero
    // result makes the guarded endpoints return a failure before any parameter work or file
    // handling starts.
    @Autowired
    private StaMiddleTableService staMiddleTableService;
    @Autowired
    private StaBasicinfoService staBasicinfoService;
    // Used only inside generateParamMap, which asks it for the list of import units in scope and
    // then passes that list to initTempUnits, so every parameter build goes through this helper.
    @Autowired
    private StatisticHelper statisticHelper;

    // Passed as the third argument to groupList by all four export endpoints; only the exact
    // string "1" enables splitting, and any other value writes every row into a single sheet.
    private String sheetPageState = "1"; // 是否分sheet页，0-不分 1-分
    // Rows per sheet when splitting is on: an export of 120001 rows is cut into sheets of 50000,
    // 50000 and 20001 rows, named page 1 to page 3.
    private int sheetPageSize = 50000; // 分sheet页的行数

    /**
     * @Desc 当对象为 '六民族' 时 任务单位识别码为 '6201' '6202' '6211' 的任务单位定义为 '六民族'
     * @param sumSearch
     * @return
     */
    private SumSearch handleData(SumSearch sumSearch) {
        // getTableField maps the grouping kind and code to a table-qualified column; only when
        // that column is the unit column t_sta_basicinfo.a0501B is the code rewritten, and
        // otherwise sumSearch is returned untouched.
        String groupByField = SumSynthesisUtil.getTableField(sumSearch.getKindBy(), sumSearch.getCode(), "t_sta_basicinfo");
        if ("t_sta_basicinfo.a0501B".equals(groupByField)) {
            // 对象维度下 把六民族的任务单位集合赋值给table_id
            String table_id = sumSearch.getCode();
            StringBuilder jobUnitCodes = new StringBuilder();
            // Example: code 6211 becomes the text ('6211','6201','6202'), so one unit selection
            // matches three unit codes; generateParamMap later stores this rewritten text under
            // "code" and feeds it to getTableField again.
            if ("6211".equals(table_id)) {
                jobUnitCodes.append("(").append("'6211',").append("'6201',").append("'6202'").append(")");
                sumSearch.setCode(jobUnitCodes.toString());
            } else if ("6242".equals(table_id)) {
                jobUnitCodes.append("(").append("'6241',").append("'6242'").append(")");
                sumSearch.setCode(jobUnitCodes.toString());
            } else {
                // Any other code becomes a one-element list, for example 6230 gives ('6230');
                // quoteLiteral doubles quotes and backslashes so the value stays a single SQL
                // literal.
                jobUnitCodes.append("(").append(quoteLiteral(table_id)).append(")");
                sumSearch.setCode(jobUnitCodes.toString());
            }
        }
        // The caller's object is changed in place and the same reference is returned; each
        // endpoint calls this at most once per request, before generateParamMap reads the code.
        return sumSearch;
    }

    /**
     * 添加 JobUnitType 所需的 SQL 条件
     *
     * @param kind 人员类型
     * @return
     */
    private Map<String, Object> addJobUnitType(String kind, Map<String, Object> param) {
        // Switching on a null String throws NullPointerException in Java, so a null kind must
        // return here with the map unchanged.
        if (kind == null) return param;
        switch (kind) {
            case "party":
                // Stores a String array {"1","2","5"}, not a list, and replaces any jobUnitType
                // already in the map, so a later call with the query field's name can override the
                // one set from the request kind.
                param.put("jobUnitType", "1,2,5".split(","));// 将字符串转换为数组，并存入Map中
                break;
            case "institution":
                param.put("jobUnitType", "3,4,6".split(","));
                break;
            // Any kind other than the two names leaves the map exactly as passed in, including an
            // existing jobUnitType entry.
            default:
                break;
        }

        return param;
    }

    /**
     * 处理请求体信息
     *
     * @param map
     * @return
     */
    private Map<String, Object> handleParams(Map<String, Object> map) {
        // 返回查询的sql语句 条件是 "a0501B"," In(xxx)"
        StringBuilder jobUnitCode = new StringBuilder();
        // Matches only when the fieldName entry is exactly "a0501B"; when the key is absent, get
        // returns null and the map is returned unchanged, which is the case on total rows where no
        // fieldName was set.
        if ("a0501B".equals(map.get("fieldName"))) {
            // 如果是六民族的单位 返回in(xxx)
            if ("6211".equals(map.get("fieldValue"))) {
                // Code 6211 is widened to three quoted codes, the same expansion handleData
                // applies, and the map is mutated in place and returned.
                jobUnitCode.append("(").append("'6211',").append("'6201',").append("'6202'").append(")");
                map.put("fieldValue", jobUnitCode.toString());
                return map;
            } else {
                // Any other value is quoted as one element: a value 62'1 becomes ('62''1'), and a
                // null value becomes ('null') because quoteLiteral uses String.valueOf.
                jobUnitCode.append("(").append(quoteLiteral(map.get("fieldValue"))).append(")");
                map.put("fieldValue", jobUnitCode.toString());
                return map;
            }
        } else {
            return map;
        }
    }


    /**
     * 3. 统计结果反查
     *
     * @param sumSearch
     * @return
     */
    @ApiOperation(value = "报告表三统计结果反查")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
    })
    @PostMapping(value = "/sumSearchThree")
    @Translate
    public ReturnPageMsg sumSearchThree(SumSearch sumSearch, Pager pager) {
        // 若未生成年度汇总统计表，则提示
        int hasYearTable = staMiddleTableService.hasYearTable("t_sta_middle_" + sumSearch.getYear());
        // The middle table for the year must exist before lookup; a zero count returns a failure
        // message before any unit lookup or paging is set up.
        if (hasYearTable == 0) {
            return ReturnPageMsg.consFail("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
        }

        String key = sumSearch.getKey();

        List<?> list = Lists.newArrayList();
        // A null org list yields a success with total 0 and a null list; this check runs after the
        // year-table check, so a missing table still reports failure first.
        if (sumSearch.getOrgIds() == null) {
            return ReturnPageMsg.consSuccess(0, null);
        }
        int total = 0;

        // handleData must run before generateParamMap, since the map's "code" and "groupBy"
        // entries are built from the possibly rewritten code.
        sumSearch = handleData(sumSearch);
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        // 执行分页条件
        PageHelper.startPage(pager.getPage(), pager.getRows());
        // PageHelper.startPage, set just above, applies to the next query run on this thread,
        // which is the service call chosen here; generateParamMap has already run, so its own
        // lookups are not paged. An unknown key matches no case and leaves the empty list.
        switch (key) {
            case "reportAll":
                list = searchOptimizeService.getReportByType(sumSearch, param); break;
            case "1":
                list = searchOptimizeService.getMarriageSum(sumSearch, param); break;
            case "2-1":
                list = searchOptimizeService.getAboradNo(sumSearch, param); break;
            case "2-2":
                list = searchOptimizeService.getAbroad(sumSearch, param); break;
            case "3-1":
                list = searchOptimizeService.getPassportNo(sumSearch, param); break;
            case "3-2":
                list = searchOptimizeService.getPassport(sumSearch, param); break;
            case "4":
                list = searchOptimizeService.getIntermarryFs(sumSearch, param); break;
            case "5":
                list = searchOptimizeService.getIntermarryHtm(sumSearch, param); break;
            case "6-1":
                list = searchOptimizeService.getEmigrate(sumSearch, param); break;
            case "6-2":
                list = searchOptimizeService.getStationedAbroad(sumSearch, param); break;
            case "7":
                list = searchOptimizeService.getEmploy(sumSearch, param); break;
            case "8":
                list = searchOptimizeService.getCriminal(sumSearch, param); break;
            default:
                break;
        }
        // When the list came back from a paged query, PageInfo reads the total match count from it
        // rather than the page size; for the empty default list the total is 0.
        PageInfo<?> page = new PageInfo<>((List<?>) list);
        total = (int) page.getTotal();
        return ReturnPageMsg.consSuccess(total, list);
    }

    /**
     * 4. 统计结果反查
     *
     * @param sumSearch
     * @return
     */
    @ApiOperation(value = "报告表四统计结果反查")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
    })
    @PostMapping(value = "/sumSearchFour")
    @Translate
    public ReturnPageMsg sumSearchFour(SumSearch sumSearch, Pager pager) {
        List<?> list = Lists.newArrayList();
        int total = 0;
        String key = sumSearch.getKey();
        // Only the basic-info, salary and income items use the rewritten code; the other items
        // build their own fieldValue from the raw code inside their finishing helpers, so
        // handleData is skipped for them.
        if ("reportAll".equals(key) || "9".equals(key) || "10".equals(key)) {
            sumSearch = handleData(sumSearch);
        }
        // This map serves the first three cases directly; each later case replaces it with the map
        // returned by its finishing helper, which calls generateParamMap again.
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        // 执行分页条件，分页须紧挨查询语句，参数整理中的查询会消耗分页条件
        switch (key) {
            case "reportAll":
                // startPage sits inside each case, directly before the query, because anything run
                // between it and the query would take the paging instead.
                PageHelper.startPage(pager.getPage(), pager.getRows());
                list = searchOptimizeService.getReportByType(sumSearch, param); break;
            case "9":
                PageHelper.startPage(pager.getPage(), pager.getRows());
                list = searchOptimizeService.getSalary(sumSearch, param); break;
            case "10":
                PageHelper.startPage(pager.getPage(), pager.getRows());
                list = searchOptimizeService.getIncome(sumSearch, param); break;
            case "11":
                // The helper runs before startPage because it rebuilds the map through
                // generateParamMap, which does StatisticHelper work; the order helper, startPage,
                // query repeats in every following case.
                param = finishingHouseParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows());
                list = searchOptimizeService.getHouse(param); break;
            case "12":
                param = finishingInvestmentParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows());
                list = searchOptimizeService.getInvestment(param); break;
            case "13-1":
                param = finishingBusinessParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows());
                list = searchOptimizeService.getBusiness(param); break;
            case "13-2":
                param = finishingAgencyBusinessParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows());
                list = searchOptimizeService.getAgencyBusiness(param); break;
            case "13-3":
                param = finishingStockBusinessParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows());
                list = searchOptimizeService.getStockBusiness(param); break;
            case "14-1":
                param = finishingOverseasDepositParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows());
                list = searchOptimizeService.getOverseasDeposit(param); break;
            case "14-2":
                param = finishingOverseasInvestParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows());
                list = searchOptimizeService.getOverseasInvest(param); break;
            default:
                break;
        }
        // Total is the full match count from the paged query; an unknown key leaves the empty list
        // and a total of 0.
        PageInfo<?> page = new PageInfo<>((List<?>) list);
        total = (int) page.getTotal();
        return ReturnPageMsg.consSuccess(total, list);
    }

    /**
     * @Desc 房屋情况 参数整理
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingHouseParams(SumSearch sumSearch) {
        // Each helper starts from a fresh common map, so the house filters below are added on top
        // of year, groupBy, code and unit scope.
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        boolean isTotal = sumSearch.isTotal();
        // A total row carries no group value, so neither fieldName nor fieldValue is set and only
        // the row flags below narrow the query.
        if (!isTotal) {
            Map<String, Object> queryField = sumSearch.getQueryField();
            // fieldName is replaced by the column that getTableFieldNoTableName derives from the
            // query field's name and value, while addJobUnitType on the next line still reads the
            // raw name from queryField.
            param.put("fieldName", SumSynthesisUtil.getTableFieldNoTableName((String)queryField.get("fieldName"), (String)queryField.get("fieldValue")));
            // If the raw field name is "party" or "institution", the jobUnitType array set here
            // overrides the one generateParamMap derived from the request kind.
            param = addJobUnitType((String) queryField.get("fieldName"), param);
            // The grouping column is derived from the request's kindBy and code, not from
            // queryField, so the unit check below depends on how the whole table is grouped.
            String groupByField = SumSynthesisUtil.getTableField(sumSearch.getKindBy(), sumSearch.getCode(), "t_sta_basicinfo");
            // 当维度sql中的字段名称为 a0501B 时 表明当前是单位维度 需要把六民族任务单位的并集处理为一个条件中 如： '6201','6202','6211'
            if ("t_sta_basicinfo.a0501B".equals(groupByField)) {
                String table_id = sumSearch.getCode();
                StringBuilder jobUnitCodes = new StringBuilder();
                // 对象维度下 把六民族的任务单位集合赋值给table_id
                if ("6211".equals(table_id)) {
                    jobUnitCodes.append("(").append("'6211',").append("'6201',").append("'6202'").append(")");
                    param.put("fieldValue", jobUnitCodes.toString());
                } else {
                    jobUnitCodes.append("(").append(quoteLiteral(table_id)).append(")");
                    param.put("fieldValue", jobUnitCodes.toString());
                }
            } else {
                // For a non-unit grouping the raw value from queryField is used as it stands,
                // without quoting.
                param.put("fieldValue", queryField.get("fieldValue"));
            }
        }
        // The row list holds a type code first and an optional detail second; the type is stored
        // whenever the list is non-empty, and detail flags are added only for exactly two
        // elements.
        List<String> row = sumSearch.getRowListBy();
        if (CollectionUtils.isNotEmpty(row)) {
            String first = row.get(0);
            param.put("type", first);
            if (row.size() == 2) {
                String second = row.get(1);
                switch (first) {
                    case "02":
                        // "all" clears the count filter to an empty string; for example ["02","3"]
                        // gives type 02 and count 3.
                        param.put("count", "all".equals(second) ? "" : second);
                        break;
                    case "03":
                        // Example: ["03","all"] gives type 03, nature 02 and an empty count, while
                        // ["04","2"] gives type 04, nature 01 and count 2.
                        param.put("nature", "02");
                        param.put("count", "all".equals(second) ? "" : second);
                        break;
                    case "04":
                        param.put("nature", "01");
                        param.put("count", "all".equals(second) ? "" : second);
                        break;
                    case "05":
                        // For type 05 the second element is a source filter, with "all" again
                        // turned into an empty string.
                        param.put("source", "all".equals(second) ? "" : second);
                        break;
                    // Any other type code stores only "type", with no count, nature or source
                    // entry.
                    default:
                        break;
                }
            }
        }
        return param;
    }

    /**
     * @Desc 境外房屋 参数整理
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingOverseasHouseParams(SumSearch sumSearch) {
        // Built the same way as the domestic house map up to the unit handling; only the row flags
        // below differ.
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        boolean isTotal = sumSearch.isTotal();
        if (!isTotal) {
            Map<String, Object> queryField = sumSearch.getQueryField();
            param.put("fieldName", SumSynthesisUtil.getTableFieldNoTableName((String)queryField.get("fieldName"), (String)queryField.get("fieldValue")));
            param = addJobUnitType((String) queryField.get("fieldName"), param);
            String groupByField = SumSynthesisUtil.getTableField(sumSearch.getKindBy(), sumSearch.getCode(), "t_sta_basicinfo");
            // 当维度sql中的字段名称为 a0501B 时 表明当前是单位维度 需要把六民族任务单位的并集处理为一个条件中 如： '6201','6202','6211'
            if ("t_sta_basicinfo.a0501B".equals(groupByField)) {
                String table_id = sumSearch.getCode();
                StringBuilder jobUnitCodes = new StringBuilder();
                // 对象维度下 把六民族的任务单位集合赋值给table_id
                if ("6211".equals(table_id)) {
                    jobUnitCodes.append("(").append("'6211',").append("'6201',").append("'6202'").append(")");
                    param.put("fieldValue", jobUnitCodes.toString());
                } else {
                    jobUnitCodes.append("(").append(quoteLiteral(table_id)).append(")");
                    param.put("fieldValue", jobUnitCodes.toString());
                }
            } else {
                param.put("fieldValue", queryField.get("fieldValue"));
            }
        }
        List<String> row = sumSearch.getRowListBy();
        if (CollectionUtils.isNotEmpty(row)) {// 房屋情况的详细参数列表
            String first = row.get(0);
            param.put("type", first);
            // Only a two-element row list adds detail; a single element stores just the type.
            if (row.size() == 2) {// 有具体结论
                String second = row.get(1);
                // Example: ["overseasHouseMoney","2"] sets overseasHouseMoney true and a flag key
                // amount2; with "all" as the second element neither flag is added.
                if ("overseasHouseMoney".equals(first)) {
                    if (!"all".equals(second)) {
                        param.put("overseasHouseMoney", true);
                        param.put("amount" + second, true);
                    }
                } else {
                    // Any other first element treats the second as a count, so ["count","3"]
                    // stores overseasHouseCount "3"; "all" adds no count filter.
                    if (!"all".equals(second)) {
                        param.put("overseasHouseCount", second);
                    }
                }
            }
        }
        return param;
    }

    /**
     * @Desc 投资、证券、保险基金信托理财产品 参数整理
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingInvestmentParams(SumSearch sumSearch) {
        // Starts from the common map; unlike the house helper, the unit-code expansion here is
        // left to handleParams at the end.
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        boolean isTotal = sumSearch.isTotal();
        if (!isTotal) {
            Map<String, Object> queryField = sumSearch.getQueryField();
            // 把查询的group_table_name 和 group_field_name 转化为完整字段
            param.put("fieldName", SumSynthesisUtil.getTableFieldNoTableName((String)queryField.get("fieldName"), (String)queryField.get("fieldValue")));
            // The raw group value is stored here and may later be wrapped into a quoted IN list by
            // handleParams if fieldName is exactly "a0501B".
            param.put("fieldValue", queryField.get("fieldValue"));
            param = addJobUnitType((String) queryField.get("fieldName"), param);
        }
        List<String> row = sumSearch.getRowListBy();
        if (CollectionUtils.isNotEmpty(row)) {//投资列表
            String first = row.get(0);
            // With two elements the first selects the filter family and the second its value; with
            // one element, or more than two, the else branch applies instead.
            if (row.size() == 2) {
                String second = row.get(1);// 投资类型 all total 01_04
                if ("type".equals(first)) {
                    param.put("investmentType", true);
                    // 01, 02 and 03 select a single product kind and 04 several kinds; any other
                    // second value, including "all", falls to the default and sets the "all" flag.
                    switch (second) {
                        case "01":
                            param.put("onlyStock", true);
                            break;
                        case "02":
                            param.put("onlyFund", true);
                            break;
                        case "03":
                            param.put("onlyInsurance", true);
                            break;
                        case "04":
                            param.put("multipleTypes", true);
                            break;
                        default:
                            param.put("all", true);
                            break;
                    }
                } else if ("total".equals(first)) {
                    param.put("investmentAmount", true);
                    param.put("amount" + second, true);
                }
            } else {
                // Any list whose size is not two sets above100, plus stock100, fund100 or
                // insurance100 when the first element is 01, 02 or 03; another first element
                // leaves only above100.
                param.put("above100", true);
                switch (first) {
                    case "01":
                        param.put("stock100", true);
                        break;
                    case "02":
                        param.put("fund100", true);
                        break;
                    case "03":
                        param.put("insurance100", true);
                        break;
                    default:
                        break;
                }
            }
        }
        // Runs last, after fieldName has been replaced, so it only rewrites fieldValue when that
        // derived column name is exactly "a0501B"; on total rows no fieldName exists and nothing
        // changes.
        param = handleParams(param);
        return param;
    }

    /**
     * @Desc 该配偶子女投资或者担任高级管理职务的企业 参数整理
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingBusinessParams(SumSearch sumSearch) {
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        boolean isTotal = sumSearch.isTotal();
        if (!isTotal) {
            Map<String, Object> queryField = sumSearch.getQueryField();
            // 把查询的group_table_name 和 group_field_name 转化为完整字段
            param.put("fieldName", SumSynthesisUtil.getTableFieldNoTableName((String)queryField.get("fieldName"), (String)queryField.get("fieldValue")));
            param.put("fieldValue", queryField.get("fieldValue"));
            param = addJobUnitType((String) queryField.get("fieldName"), param);
        }
        List<String> row = sumSearch.getRowListBy();
        if (CollectionUtils.isNotEmpty(row)) { //投资列表
            String first = row.get(0);
            // Two elements carry a column value: "type" stores the business type, "total" sets
            // total plus a capital band key, and "standardAffirm" stores its value; any other
            // first element adds nothing.
            if (row.size() == 2) { // 有 列值
                String second = row.get(1);// 企业类别
                if ("type".equals(first)) {
                    param.put("type", true);
                    param.put("business_type", second);
                } else if ("total".equals(first)) {
                    param.put("total", true);
                    // Example: ["total","2"] sets total true and the key totalCapital2.
                    param.put("totalCapital" + second, true);
                } else if ("standardAffirm".equals(first)) {
                    param.put("standardAffirm", second);
                }
            } else {
                // A one-element list selects a relation flag, each stored as the string "1"; "all"
                // and unknown values add no flag and so do not narrow the query.
                switch (first) {
                    case "shareholder":
                        param.put("shareholderState", "1"); break;
                    case "position":
                        param.put("positionState", "1"); break;
                    case "shareholderAndPosition":
                        param.put("shareholderAndPosition", "1"); break;
                    case "interest":
                        param.put("interestState", "1"); break;
                    case "all":
                    default:
                        break;
                }
            }
        }
        // handleParams runs before the capital column is chosen, so its IN-list rewrite applies to
        // the same fieldValue set above.
        param = handleParams(param);
        // 2025年起使用 received_capital 字段
        if (Integer.parseInt(sumSearch.getYear()) >= 2025) {
            param.put("businessCapitalColumn", "received_capital");
        } else {
            param.put("businessCapitalColumn", "personal_capital");
        }
        return param;
    }

    /**
     * @Desc 中介保有法律服务企业信息 参数整理
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingAgencyBusinessParams(SumSearch sumSearch) {
        // Same structure as the business helper; only the type key names differ.
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        boolean isTotal = sumSearch.isTotal();
        if (!isTotal) {
            Map<String, Object> queryField = sumSearch.getQueryField();
            param.put("fieldName", SumSynthesisUtil.getTableFieldNoTableName((String)queryField.get("fieldName"), (String)queryField.get("fieldValue")));
            param.put("fieldValue", queryField.get("fieldValue"));
            param = addJobUnitType((String) queryField.get("fieldName"), param);
        }
        List<String> row = sumSearch.getRowListBy();
        if (CollectionUtils.isNotEmpty(row)) { //投资列表
            String first = row.get(0);
            if (row.size() == 2) { // 有 列值
                String second = row.get(1);// 企业类别
                // Here the type selector is "agencyType", and its value is stored under agencyType
                // while a separate boolean "type" flag is set.
                if ("agencyType".equals(first)) {
                    param.put("type", true);
                    param.put("agencyType", second);
                } else if ("total".equals(first)) {
                    param.put("total", true);
                    param.put("totalCapital" + second, true);
                } else if ("standardAffirm".equals(first)) {
                    param.put("standardAffirm", second);
                }
            } else {
                // Single-element relation flags match those of the business helper, each stored as
                // "1", with "all" and unknown values adding nothing.
                switch (first) {
                    case "shareholder":
                        param.put("shareholderState", "1"); break;
                    case "position":
                        param.put("positionState", "1"); break;
                    case "shareholderAndPosition":
                        param.put("shareholderAndPosition", "1"); break;
                    case "interest":
                        param.put("interestState", "1"); break;
                    case "all":
                    default:
                        break;
                }
            }
        }
        param = handleParams(param);
        // 2025年起使用 received_capital 字段
        if (Integer.parseInt(sumSearch.getYear()) >= 2025) {
            param.put("businessCapitalColumn", "received_capital");
        } else {
            param.put("businessCapitalColumn", "personal_capital");
        }
        return param;
    }

    /**
     * @Desc 私募股权基金 参数整理
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingStockBusinessParams(SumSearch sumSearch) {
        // Same structure as the business helper, with separate flags for the stock side and the
        // manager side.
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        boolean isTotal = sumSearch.isTotal();
        if (!isTotal) {
            Map<String, Object> queryField = sumSearch.getQueryField();
            param.put("fieldName", SumSynthesisUtil.getTableFieldNoTableName((String)queryField.get("fieldName"), (String)queryField.get("fieldValue")));
            param.put("fieldValue", queryField.get("fieldValue"));
            param = addJobUnitType((String) queryField.get("fieldName"), param);
        }
        List<String> row = sumSearch.getRowListBy();
        if (CollectionUtils.isNotEmpty(row)) { //投资列表
            String first = row.get(0);
            if (row.size() == 2) { // 有 列值
                String second = row.get(1);// 金额
                // "totalStock" and "totalManager" both add a totalCapital band key, so
                // ["totalManager","3"] sets totalManager true and totalCapital3 true; the two
                // standard-affirm selectors store their value under their own name.
                if ("totalStock".equals(first)) {
                    param.put("totalStock", true);
                    param.put("totalCapital" + second, true);
                } else if ("totalManager".equals(first)) {
                    param.put("totalManager", true);
                    param.put("totalCapital" + second, true);
                } else if ("stockStandardAffirm".equals(first)) {
                    param.put("stockStandardAffirm", second);
                } else if ("managerStandardAffirm".equals(first)) {
                    param.put("managerStandardAffirm", second);
                }
            } else {
                // Each single-element name that matches a case sets a flag of the same name to
                // "1", except "interest", which sets interestState; "all" and unknown names add
                // nothing.
                switch (first) {
                    case "stockState":
                        param.put("stockState", "1"); break;
                    case "managerState":
                        param.put("managerState", "1"); break;
                    case "stockAndManager":
                        param.put("stockAndManager", "1"); break;
                    case "shareholderState":
                        param.put("shareholderState", "1"); break;
                    case "positionState":
                        param.put("positionState", "1"); break;
                    case "shareholderAndPosition":
                        param.put("shareholderAndPosition", "1"); break;
                    case "controllerState":
                        param.put("controllerState", "1"); break;
                    case "interest":
                        param.put("interestState", "1"); break;
                    case "all":
                    default:
                        break;
                }
            }
        }
        param = handleParams(param);
        // 2025年起使用 received_capital 字段
        if (Integer.parseInt(sumSearch.getYear()) >= 2025) {
            param.put("businessCapitalColumn", "received_capital");
        } else {
            param.put("businessCapitalColumn", "paid_capital");
        }
        return param;
    }

    /**
     * 境外存款 参数整理
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingOverseasDepositParams(SumSearch sumSearch) {
        // Uses the common map plus the group field; handleParams performs any unit-code rewrite at
        // the end.
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        boolean isTotal = sumSearch.isTotal();
        if (!isTotal) {
            Map<String, Object> queryField = sumSearch.getQueryField();
            // 把查询的group_table_name 和 group_field_name 转化为完整字段
            param.put("fieldName", SumSynthesisUtil.getTableFieldNoTableName((String)queryField.get("fieldName"), (String)queryField.get("fieldValue")));
            param.put("fieldValue", queryField.get("fieldValue"));
            param = addJobUnitType((String) queryField.get("fieldName"), param);
        }
        List<String> row = sumSearch.getRowListBy();
        if (CollectionUtils.isNotEmpty(row)) {
            String first = row.get(0);
            // Only the first row element is used, as a key suffix: ["02"] sets deposit02 true, and
            // further elements are ignored.
            param.put("deposit" + first, true);
        }
        param = handleParams(param);
        return param;
    }

    /**
     * 境外投资 参数整理
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingOverseasInvestParams(SumSearch sumSearch) {
        // This helper handles the unit grouping itself like the house helper, and does not call
        // handleParams afterwards.
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        boolean isTotal = sumSearch.isTotal();
        if (!isTotal) {
            Map<String, Object> queryField = sumSearch.getQueryField();
            // 把查询的group_table_name 和 group_field_name 转化为完整字段
            param.put("fieldName", SumSynthesisUtil.getTableFieldNoTableName((String)queryField.get("fieldName"), (String)queryField.get("fieldValue")));
            param = addJobUnitType((String) queryField.get("fieldName"), param);
            String groupByField = SumSynthesisUtil.getTableField(sumSearch.getKindBy(), sumSearch.getCode(), "t_sta_basicinfo");
            // 当维度sql中的字段名称为 a0501B 时 表明当前是单位维度 需要把六民族任务单位的并集处理为一个条件中 如： '6201','6202','6211'
            if ("t_sta_basicinfo.a0501B".equals(groupByField)) {
                String table_id = sumSearch.getCode();
                StringBuilder jobUnitCodes = new StringBuilder();
                // 对象维度下 把六民族的任务单位集合赋值给table_id
                if ("6211".equals(table_id)) {
                    jobUnitCodes.append("(").append("'6211',").append("'6201',").append("'6202'").append(")");
                    param.put("fieldValue", jobUnitCodes.toString());
                } else {
                    jobUnitCodes.append("(").append(quoteLiteral(table_id)).append(")");
                    param.put("fieldValue", jobUnitCodes.toString());
                }
            } else {
                param.put("fieldValue", queryField.get("fieldValue"));
            }
        }
        List<String> row = sumSearch.getRowListBy();
        // Detail flags are added only for exactly two elements; any other size adds no row filter.
        if (CollectionUtils.isNotEmpty(row) && row.size() == 2) {
            String first = row.get(0);
            String second = row.get(1);
            if ("type".equals(first)) {
                param.put("type", true);
                param.put("invest_type", second);
            } else if ("total".equals(first)) {
                param.put("total", true);
                // Example: ["total","02"] sets total true and the key total02, while ["type","01"]
                // sets type true and invest_type "01".
                param.put("total" + second, true);
            }
        }
        return param;
    }

    /**
     * 3. 统计反查结果导出
     * @param sumSearch
     * @return
     */
    @ApiOperation(value = "报告表三统计反查结果导出")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/sumSearchThreeExportExcel")
    @Translate
    public ReturnMsg sumSearchThreeExportExcel(@RequestBody SumSearch sumSearch, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        // 若未生成年度汇总统计表，则提示
        int hasYearTable = staMiddleTableService.hasYearTable("t_sta_middle_" + sumSearch.getYear());
        // Same year-table guard as the lookup endpoint, checked before any directory or file work.
        if (hasYearTable == 0) {
            return ReturnMsg.consFail("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
        }
        // 标题添加密级
        String secret = sumSearch.getSecret();
        // The folder is keyed by the logged-in user's org id, not by the orgIds in the request, so
        // the file path does not depend on the requested scope.
        String orgId = AuthUtil.getUser().getOrgId();
        String path = PathUtils.getClassPath() + "static" + File.separator + "sumSearchThree" + File.separator + orgId;
        // URLDecoder turns %xx escapes in the class path into characters, for example %20 into a
        // space, so the directory calls receive a plain file-system path.
        path = URLDecoder.decode(path, "UTF-8");
        // createDirectory and then delDirectory run on this per-org folder before anything is
        // written, and createFile below makes the target file after both.
        FileUtils.createDirectory(path);
        FileUtils.delDirectory(path);
        // A null org list returns success with no data, after the folder calls above have already
        // run.
        if (sumSearch.getOrgIds() == null) {
            return ReturnMsg.consSuccess(null);
        }

        String name = ""; // 文件名称
        // reportAll is mapped to type "0"; every other key is used as the type as it stands, both
        // for the file name and for choosing the writer.
        String type = ("reportAll".equals(sumSearch.getKey())) ? "0" : sumSearch.getKey();
        List<?> list = Lists.newArrayList();

        // This endpoint sets no PageHelper.startPage, so the query chosen below is not paged by
        // this method and the sheet splitting below is the only batching.
        sumSearch = handleData(sumSearch);
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());

        // Each case sets the fixed title used in the file name; an unknown type leaves an empty
        // name and an empty list.
        switch (type) {
            case "0":
                name = "报告人基本情况";
                list = searchOptimizeService.getReportByType(sumSearch, param); break;
            case "1":
                name = "本人的婚姻情况";
                list = searchOptimizeService.getMarriageSum(sumSearch, param); break;
            case "2-1":
                name = "本人持有普通护照的情况";
                list = searchOptimizeService.getAboradNo(sumSearch, param); break;
            case "2-2":
                name = "本人因私出国的情况";
                list = searchOptimizeService.getAbroad(sumSearch, param); break;
            case "3-1":
                name = "本人持往来港澳通行证、因私持有大陆居民往来台湾通行证的情况";
                list = searchOptimizeService.getPassportNo(sumSearch, param); break;
            case "3-2":
                name = "本人因私往来港澳、台湾的情况";
                list = searchOptimizeService.getPassport(sumSearch, param); break;
            case "4":
                name = "子女与外国人、无国籍人通婚的情况";
                list = searchOptimizeService.getIntermarryFs(sumSearch, param); break;
            case "5":
                name = "子女与港澳及台湾居民通婚的情况";
                list = searchOptimizeService.getIntermarryHtm(sumSearch, param); break;
            case "6-1":
                name = "配偶、子女移居国（境）外的情况";
                list = searchOptimizeService.getEmigrate(sumSearch, param); break;
            case "6-2":
                name = "配偶、子女虽未移居国(境)外，但连续在国(境)外工作、生活一年以上的情况";
                list = searchOptimizeService.getStationedAbroad(sumSearch, param); break;
            case "7":
                name = "配偶、子女及其配偶从业情况";
                list = searchOptimizeService.getEmploy(sumSearch, param); break;
            case "8":
                name = "配偶、子女及其配偶被司法机关追究刑事责任的情况";
                list = searchOptimizeService.getCriminal(sumSearch, param); break;
            default:
                break;
        }
        // Splits the rows into sheet-sized groups using the sheetPageSize and sheetPageState
        // fields.
        List<List<?>> listGroup = groupList(list, sheetPageSize, sheetPageState);
        // Example: key 2-1 gives "2-1." followed by its title and ".xlsx", while reportAll (type
        // "0") uses the title alone.
        String fileName = ("0".equals(type) ? name : type + "." + name) + ".xlsx";
        String fullName = path + File.separator + fileName;
        FileUtils.createFile(fullName);

        // The factory picks the writer for this type and target file; each group is then written
        // as one sheet named by its 1-based page number.
        AbstractSumSearchExport abstractSumSearchExport = SumSearchExportFactory.getInstance(type, fullName);
        for(int i=0; i< listGroup.size(); i++) {
            abstractSumSearchExport.doWrite("第" + (i+1) + "页", listGroup.get(i), true);
        }
        // finish is called after the last sheet and before addTop, so the secrecy title is added
        // to the completed workbook.
        abstractSumSearchExport.finish();

        ExcelUtil.addTop(secret, fullName); // 标题添加密级

        Map<String, Object> dataMap = new HashMap<>();
        // The returned path is relative, built from the same folder segments as the write path,
        // joined with the file name.
        dataMap.put("path", PathUtils.join(new String[]{"static", "sumSearchThree", orgId, fileName}));
        dataMap.put("filename", fileName);
        // The path and file name map is passed to CompressUtils.compress together with pwd, which
        // defaults to an empty string when the parameter is absent.
        return ReturnMsg.consSuccess(CompressUtils.compress(dataMap, pwd), "导出成功");
    }

    /**
     * 分割list集合
     * @param list 源数据集合
     * @param pageSize 单个集合的元素数量
     * @param sheetPageStatus 是否分页，1-分，其他-不分
     * @return
     */
    private List<List<?>> groupList(List<?> list , int pageSize, String sheetPageStatus) {
        List<List<?>> listGroup = new ArrayList<>();
        // Any status other than "1" returns a single group holding the original list itself.
        if (!"1".equals(sheetPageStatus)) {
            listGroup.add(list);
            return listGroup;
        }
        // Example with 120001 rows and pageSize 50000: i runs 0, 50000, 100000; the last pass
        // finds 150000 > 120001 and shortens toIndex to 20001, giving sublists of 50000, 50000 and
        // 20001 rows.
        int listSize = list.size();
        int toIndex = pageSize;
        for (int i = 0; i < list.size(); i += pageSize) {
            if (i + pageSize > listSize) { // 最后一组不足pageSize条时只取剩余的条数
                toIndex = listSize - i;
            }
            // subList returns views backed by the source list, so the groups share elements with
            // it rather than copying them.
            List<?> newList = list.subList(i, i + toIndex);
            listGroup.add(newList);
        }
        // An empty source list leaves the loop unrun and returns an empty group list, so the
        // export loop writes no sheet before finish.
        return listGroup;
    }

    /**
     * 4. 统计反查结果导出
     * @param sumSearch
     * @return
     */
    @ApiOperation(value = "报告表四统计反查结果导出")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/sumSearchFourExportExcel")
    @Translate
    public ReturnMsg sumSearchFourExportExcel(@RequestBody SumSearch sumSearch, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        // Unlike the report-three export, no year-table check precedes this endpoint's work; the
        // per-org folder under sumSearchFour is prepared first.
        LoginUser user = AuthUtil.getUser();
        // 标题添加密级
        String secret = sumSearch.getSecret();
        String orgId = user.getOrgId();
        String path = PathUtils.getClassPath() + "static" + File.separator + "sumSearchFour" + File.separator + orgId;
        path = URLDecoder.decode(path, "UTF-8");
        FileUtils.createDirectory(path);
        FileUtils.delDirectory(path);

        // A null org list returns success with no data, after the folder calls have run.
        if (sumSearch.getOrgIds() == null) {
            return ReturnMsg.consSuccess(null);
        }
        String type = ("reportAll".equals(sumSearch.getKey())) ? "0" : sumSearch.getKey();

        List<?> list = Lists.newArrayList();
        String name = "";

        // Only types 0, 9 and 10 get the rewritten unit code, matching the lookup endpoint, since
        // the finishing helpers build their own fieldValue from the raw code.
        if ("0".equals(type) || "9".equals(type) || "10".equals(type)) {
            sumSearch = handleData(sumSearch);
        }
        // This map is used directly by types 0, 9 and 10; the other cases pass the map returned by
        // their finishing helper instead.
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());

        switch (type) {
            case "0":
                name = "报告人基本情况";
                list = searchOptimizeService.getReportByType(sumSearch, param); break;
            case "9":
                name = "本人的工资及各类奖金、津贴、补贴等";
                list = searchOptimizeService.getSalary(sumSearch, param); break;
            case "10":
                name = "本人从事讲学、写作、咨询、审稿、书画等劳务所得";
                list = searchOptimizeService.getIncome(sumSearch, param); break;
            case "11":
                name = "本人、配偶、共同生活的子女为所有权人或者共有人的房产情况";
                // The helpers run inline, and no startPage is set in this method, so the query
                // result is written in full and split only by groupList.
                list = searchOptimizeService.getHouse(finishingHouseParams(sumSearch)); break;
            case "12":
                name = "本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况";
                list = searchOptimizeService.getInvestment(finishingInvestmentParams(sumSearch)); break;
            case "13-1":
                name = "配偶、子女及其配偶投资企业或者担任高级职务的情况";
                list = searchOptimizeService.getBusiness(finishingBusinessParams(sumSearch)); break;
            case "13-2":
                name = "配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况";
                list = searchOptimizeService.getAgencyBusiness(finishingAgencyBusinessParams(sumSearch)); break;
            case "13-3":
                name = "配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况";
                list = searchOptimizeService.getStockBusiness(finishingStockBusinessParams(sumSearch)); break;
            case "14-1":
                name = "本人、配偶、共同生活的子女在国（境）外的存款情况";
                list = searchOptimizeService.getOverseasDeposit(finishingOverseasDepositParams(sumSearch)); break;
            case "14-2":
                name = "本人、配偶、共同生活的子女在国（境）外的投资情况";
                list = searchOptimizeService.getOverseasInvest(finishingOverseasInvestParams(sumSearch)); break;
            default:
                break;
        }
        List<List<?>> listGroup = groupList(list, sheetPageSize, sheetPageState);
        // Example: key 13-1 gives "13-1." plus its title and ".xlsx"; an unknown key leaves an
        // empty name, giving the key, a dot and ".xlsx".
        String fileName = ("0".equals(type) ? name : type + "." + name) + ".xlsx";
        String fullName = path + File.separator + fileName;
        FileUtils.createFile(fullName);
        AbstractSumSearchExport abstractSumSearchExport = SumSearchExportFactory.getInstance(type, fullName);
        for(int i=0; i< listGroup.size(); i++) {
            abstractSumSearchExport.doWrite("第" + (i+1) + "页", listGroup.get(i), true);
        }
        abstractSumSearchExport.finish();

        ExcelUtil.addTop(secret, fullName); // 标题添加密级

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("path", PathUtils.join(new String[]{"static", "sumSearchFour", orgId, fileName}));
        dataMap.put("filename", fileName);
        return ReturnMsg.consSuccess(CompressUtils.compress(dataMap, pwd), "导出成功");
    }

    /**
     * 将值转为 SQL 字符串字面量（单引号包裹，转义引号与反斜杠）
     * @param value 原始值
     * @return
     */
    private static String quoteLiteral(Object value) {
        // Backslashes are doubled first and single quotes doubled next, then the whole is wrapped
        // in single quotes: a'b\c becomes 'a''b\\c', and a null value becomes 'null'.
        return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "''") + "'";
    }

    /**
     * 生成公共参数列表
     * @param sumSearch request的查询条件
     * @param orgIds 用户权限
     * @return
     */
    private Map<String, Object> generateParamMap(SumSearch sumSearch, List<String> orgIds) {
        // The map is new on every call, so entries added by one helper never leak into another
        // call's map.
        Map<String, Object> param = new HashMap<>();
        // jobUnitType comes from the request kind here; later addJobUnitType calls in the helpers
        // can replace it.
        param = addJobUnitType(sumSearch.getKind(), param);
        param.put("year", sumSearch.getYear());
        // SQL属性 表级关联关系对象
        param.put("groupBy", SumSynthesisUtil.getTableField(sumSearch.getKindBy(), sumSearch.getCode(), "t_sta_basicinfo"));
        param.put("code", sumSearch.getCode());
        param.put("town", sumSearch.getTown());
        param.put("parking", sumSearch.getParking());
        param.put("usePersonList", sumSearch.getUsePersonList());
        // 权限信息 机构，版本号，分发标记
        List<StaImportUnit> allUnits = new ArrayList<>();
        // With the person-list flag "1" all units for the year are loaded regardless of orgIds,
        // and the fixed marker "UsePersonList" identifies the unit set.
        if ("1".equals(sumSearch.getUsePersonList())) {
            // 使用人员名册
            allUnits = statisticHelper.getAllUnitsAll(sumSearch.getYear());
            param.put("allUnits_unique", "UsePersonList");
        } else {
            // 非使用人员名册
            allUnits = statisticHelper.getAllUnits(sumSearch.getYear(),
                    orgIds,
                    Arrays.asList(sumSearch.getVersions().split(",")),
                    Arrays.asList(sumSearch.getTitle().split(",")),
                    sumSearch.getInclSubFlg());
            // 身份变量
            param.put("allUnits_unique", String.format("%s_%s_%s_%s", orgIds, sumSearch.getVersions(),  sumSearch.getTitle(),  sumSearch.getInclSubFlg()));
        }
        // The current user's id is added whichever branch ran, so every map carries both the
        // unit-set key and the user id.
        param.put("allUnits_loginUserId", AuthUtil.getUser().getUserId());
        // 初始化机构集合
        statisticHelper.initTempUnits(allUnits, "0");
        return param;
    }


    // ===============================================  2023版接口 ===========================================================


    /**
     * 3. 统计结果反查
     *
     * @param sumSearch
     * @return
     */
    @ApiOperation(value = "报告表三统计结果反查")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
    })
    @PostMapping(value = "/2023/sumSearchThree")
    @Translate
    public ReturnPageMsg sumSearchThree2023(SumSearch sumSearch, Pager pager) {
        // 若未生成年度汇总统计表，则提示
        final int hasYearTable = staMiddleTableService.hasYearTable("t_sta_middle_" + sumSearch.getYear());
        // Same year-table guard as the numbered-key lookup, run before the org-list check.
        if (hasYearTable == 0) {
            return ReturnPageMsg.consFail("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
        }

        String key = sumSearch.getKey();

        List<?> list = Lists.newArrayList();
        // A null org list returns an empty success with total 0.
        if (sumSearch.getOrgIds() == null) {
            return ReturnPageMsg.consSuccess(0, null);
        }
        int total = 0;

        // handleData runs for every key here, before the map is built.
        sumSearch = this.handleData(sumSearch);
        final Map<String, Object> param  = this.generateParamMap(sumSearch, sumSearch.getOrgIds());
        // 执行分页条件
        PageHelper.startPage(pager.getPage(), pager.getRows());
        // The key is resolved through StatisticConfig2022Enum by name; startPage set just above
        // applies to the single service call in the chosen case, and the default case leaves the
        // empty list.
        switch (StatisticConfig2022Enum.getByName(key)) {
            case reportAll: list = this.searchOptimizeService.getReportByType(sumSearch, param); break;
            case Marriage: list = this.searchOptimizeService.getMarriageSum(sumSearch, param); break;
            // BodyStatus has no case in the numbered-key lookup, and Emigrate here calls
            // getEmigrate2023 instead of getEmigrate.
            case BodyStatus: list = this.searchOptimizeService.getBodyStatus(sumSearch, param); break;
            case Abroad: list = this.searchOptimizeService.getAbroad(sumSearch, param); break;
            case AbroadNo: list = this.searchOptimizeService.getAboradNo(sumSearch, param); break;
            case Passport: list = this.searchOptimizeService.getPassport(sumSearch, param); break;
            case PassportNo: list = this.searchOptimizeService.getPassportNo(sumSearch, param); break;
            case Employ: list = this.searchOptimizeService.getEmploy(sumSearch, param); break;
            case Emigrate: list = this.searchOptimizeService.getEmigrate2023(sumSearch, param); break;
            case StationedAbroad: list = this.searchOptimizeService.getStationedAbroad(sumSearch, param); break;
            case Criminal: list = this.searchOptimizeService.getCriminal(sumSearch, param); break;
            default: break;
        }

        // As in the numbered endpoint, the total comes from the paged result, and is 0 when no
        // case matched.
        PageInfo<?> page = new PageInfo<>((List<?>) list);
        total = (int) page.getTotal();
        return ReturnPageMsg.consSuccess(total, list);
    }

    /**
     * 4. 统计结果反查
     *
     * @param sumSearch
     * @return
     */
    @ApiOperation(value = "报告表四统计结果反查")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
    })
    @PostMapping(value = "/2023/sumSearchFour")
    @Translate
    public ReturnPageMsg sumSearchFour2023(SumSearch sumSearch, Pager pager) {
        List<?> list = Lists.newArrayList();
        int total = 0;
        String key = sumSearch.getKey();

        // Keys here are enum constant names compared through name(), so only reportAll, Salary and
        // Income get the rewritten unit code.
        if (StatisticConfig2022Enum.reportAll.name().equals(key) || StatisticConfig2022Enum.Salary.name().equals(key) || StatisticConfig2022Enum.Income.name().equals(key)) {
            sumSearch = handleData(sumSearch);
        }

        // Used directly by the first three cases; every later case replaces it with its helper's
        // map before startPage.
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        // 分页须紧挨查询语句，参数整理中的查询会消耗分页条件
        switch (StatisticConfig2022Enum.getByName(key)) {
            case reportAll:
                PageHelper.startPage(pager.getPage(), pager.getRows());
                list = this.searchOptimizeService.getReportByType(sumSearch, param);
                break;
            case Salary: PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getSalary(sumSearch, param); break;
            case Income: PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getIncome(sumSearch, param); break;
            // House uses getHouse2023 with the same house helper as the numbered endpoint;
            // OverseasHouse has its own helper.
            case House: param = this.finishingHouseParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getHouse2023(param); break;
            case OverseasHouse: param = this.finishingOverseasHouseParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getOverseasHouse(param); break;
            // All eight stock, fund, insurance and investment cases, domestic and overseas, share
            // finishingInvestmentParams2023 and differ only in the service query.
            case Stock: param = this.finishingInvestmentParams2023(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getStock(param); break;
            case OverseasStock: param = this.finishingInvestmentParams2023(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getOverseasStock(param); break;
            case Fund: param = this.finishingInvestmentParams2023(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getFund(param); break;
            case OverseasFund: param = this.finishingInvestmentParams2023(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getOverseasFund(param); break;
            case Insurance: param = this.finishingInvestmentParams2023(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getInsurance(param); break;
            case OverseasInsurance: param = this.finishingInvestmentParams2023(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getOverseasInsurance(param); break;
            case DomesticInvest: param = this.finishingInvestmentParams2023(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getDomesticInvest(param); break;
            case OverseasInvest: param = this.finishingInvestmentParams2023(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getOverseasInvest2023(param); break;
            case Business: param = this.finishingBusinessParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getBusiness(param); break;
            case AgencyBusiness: param = this.finishingAgencyBusinessParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getAgencyBusiness(param); break;
            case StockBusiness: param = this.finishingStockBusinessParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getStockBusiness(param); break;
            case OverseasDeposit: param = this.finishingOverseasDepositParams(sumSearch); PageHelper.startPage(pager.getPage(), pager.getRows()); list = this.searchOptimizeService.getOverseasDeposit(param); break;
            default:
                break;
        }
        PageInfo<?> page = new PageInfo<>((List<?>) list);
        total = (int) page.getTotal();
        return ReturnPageMsg.consSuccess(total, list);
    }

    /**
     * @Desc 投资、证券、保险基金信托理财产品 参数整理
     * @param sumSearch
     * @return
     */
    private Map<String, Object> finishingInvestmentParams2023(SumSearch sumSearch) {
        // Unlike the numbered investment helper, this one handles unit grouping itself and reads a
        // single row string instead of the row list.
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        boolean isTotal = sumSearch.isTotal();
        if (!isTotal) {
            Map<String, Object> queryField = sumSearch.getQueryField();
            // 把查询的group_table_name 和 group_field_name 转化为完整字段
            param.put("fieldName", SumSynthesisUtil.getTableFieldNoTableName((String)queryField.get("fieldName"), (String)queryField.get("fieldValue")));
            // addJobUnitType reads the raw query field name, so "party" or "institution" overrides
            // the jobUnitType from the request kind.
            param = addJobUnitType((String) queryField.get("fieldName"), param);

            String groupByField = SumSynthesisUtil.getTableField(sumSearch.getKindBy(), sumSearch.getCode(), "t_sta_basicinfo");
            // 当维度sql中的字段名称为 a0501B 时 表明当前是单位维度 需要把六民族任务单位的并集处理为一个条件中 如： '6201','6202','6211'
            if ("t_sta_basicinfo.a0501B".equals(groupByField)) {
                String table_id = sumSearch.getCode();
                StringBuilder jobUnitCodes = new StringBuilder();
                // 对象维度下 把六民族的任务单位集合赋值给table_id
                if ("6211".equals(table_id)) {
                    // Unit code 6211 gives ('6211','6201','6202'); any other code becomes a single
                    // quoted code.
                    jobUnitCodes.append("(").append("'6211',").append("'6201',").append("'6202'").append(")");
                    param.put("fieldValue", jobUnitCodes.toString());
                } else {
                    jobUnitCodes.append("(").append(quoteLiteral(table_id)).append(")");
                    param.put("fieldValue", jobUnitCodes.toString());
                }
            } else {
                param.put("fieldValue", queryField.get("fieldValue"));
            }
        }
        String row = sumSearch.getRow();
        // Any row other than "all" adds an amount band with a 0 inserted: row "3" sets
        // investmentAmount and amount03; a null row is not equal to "all" and gives the key
        // amount0null.
        if (!"all".equals(row)) {
            param.put("investmentAmount", true);
            param.put("amount0" + row, true);
        }
        return param;
    }

    /**
     * 3. 统计反查结果导出
     * @param sumSearch
     * @return
     */
    @ApiOperation(value = "报告表三统计反查结果导出")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/sumSearchThreeExportExcel")
    @Translate
    public ReturnMsg sumSearchThreeExportExcel2023(@RequestBody SumSearch sumSearch, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        // 拆分以逗号拼接的orgIds
        this.splitOrgIds(sumSearch);

        // 若未生成年度汇总统计表，则提示
        final int hasYearTable = staMiddleTableService.hasYearTable("t_sta_middle_" + sumSearch.getYear());
        // orgIds were already split by splitOrgIds, so the year check and everything after it see
        // the flattened list; this export has no null-orgIds early return.
        if (hasYearTable == 0) {
            return ReturnMsg.consFail("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
        }
        // 标题添加密级
        final String secret = sumSearch.getSecret();
        final String orgId = AuthUtil.getUser().getOrgId();
        // Writes to the same per-org sumSearchThree folder as the numbered-key export, prepared by
        // the same createDirectory then delDirectory calls.
        String path = PathUtils.getClassPath() + "static" + File.separator + "sumSearchThree" + File.separator + orgId;
        path = URLDecoder.decode(path, "UTF-8");
        FileUtils.createDirectory(path);
        FileUtils.delDirectory(path);

        String name = ""; // 文件名称
        // reportAll maps to type "0" for the writer; any other key is passed on as it stands.
        String type = ("reportAll".equals(sumSearch.getKey())) ? "0" : sumSearch.getKey();
        List<?> list = Lists.newArrayList();

        sumSearch = this.handleData(sumSearch);
        // The key is read after handleData, which changes only the code, so it equals the request
        // key.
        final String key = sumSearch.getKey();
        final Map<String, Object> param = this.generateParamMap(sumSearch, sumSearch.getOrgIds());
        // The same lookup decides both the query below and the title used in the file name; this
        // export resolves keys through SumConfig2022Enum, while the 2023 lookup endpoints use
        // StatisticConfig2022Enum.
        final SumConfig2022Enum sumEnum = SumConfig2022Enum.getByName(key);
        switch (SumConfig2022Enum.getByName(key)) {
            // Only reportAll sets a fixed name; every other case leaves name empty, since the file
            // name then uses the enum's title.
            case reportAll: name = "报告人基本情况"; list = this.searchOptimizeService.getReportByType(sumSearch, param); break;
            case Marriage: list = this.searchOptimizeService.getMarriageSum(sumSearch, param); break;
            case BodyStatus: list = this.searchOptimizeService.getBodyStatus(sumSearch, param); break;
            case Abroad: list = this.searchOptimizeService.getAbroad(sumSearch, param); break;
            case AbroadNo: list = this.searchOptimizeService.getAboradNo(sumSearch, param); break;
            case Passport: list = this.searchOptimizeService.getPassport(sumSearch, param); break;
            case PassportNo: list = this.searchOptimizeService.getPassportNo(sumSearch, param); break;
            case Employ: list = this.searchOptimizeService.getEmploy(sumSearch, param); break;
            case Emigrate: list = this.searchOptimizeService.getEmigrate2023(sumSearch, param); break;
            case StationedAbroad: list = this.searchOptimizeService.getStationedAbroad(sumSearch, param); break;
            case Criminal: list = this.searchOptimizeService.getCriminal(sumSearch, param); break;
            default: break;
        }
        // Rows are split into sheets exactly as in the numbered exports.
        final List<List<?>> listGroup = this.groupList(list, this.sheetPageSize, this.sheetPageState);
        // The file name starts with SecurityUtil.prefixDefault() followed by either the fixed
        // title (type "0") or the enum's title, then ".xlsx".
        final String fileName = SecurityUtil.prefixDefault() + ("0".equals(type) ? name : sumEnum.getTitle()) + ".xlsx";
        final String fullName = path + File.separator + fileName;
        FileUtils.createFile(fullName);

        // getInstance2023 chooses the writer from the type string, which is "0" for reportAll and
        // otherwise the enum name.
        final AbstractSumSearchExport abstractSumSearchExport = SumSearchExportFactory.getInstance2023(type, fullName);
        for(int i=0; i< listGroup.size(); i++) {
            abstractSumSearchExport.doWrite("第" + (i+1) + "页", listGroup.get(i), true);
        }
        abstractSumSearchExport.finish();

        ExcelUtil.addTop(secret, fullName); // 标题添加密级

        final Map<String, Object> dataMap = new HashMap<>();
        // The returned relative path repeats the folder segments of the write path plus the
        // prefixed file name.
        dataMap.put("path", PathUtils.join(new String[]{"static", "sumSearchThree", orgId, fileName}));
        dataMap.put("filename", fileName);
        return ReturnMsg.consSuccess(CompressUtils.compress(dataMap, pwd), "导出成功");
    }

    /**
     * 4. 统计反查结果导出
     * @param sumSearch
     * @return
     */
    @ApiOperation(value = "报告表四统计反查结果导出")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "keyZh", paramType = "query", value = "一级菜单描述", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "rowZh", paramType = "query", value = "二级菜单描述", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "row", paramType = "query", value = "行数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "col", paramType = "query", value = "列数据", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "key", paramType = "query", value = "报告事项", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "orgIds", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "versions", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
    })
    @PostMapping(value = "/2023/sumSearchFourExportExcel")
    @Translate
    public ReturnMsg sumSearchFourExportExcel2023(@RequestBody SumSearch sumSearch, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        // 拆分以逗号拼接的orgIds
        this.splitOrgIds(sumSearch);

        // orgIds were flattened first; the folder is keyed by the logged-in user's org under
        // sumSearchFour.
        final LoginUser user = AuthUtil.getUser();
        final String secret = sumSearch.getSecret();
        final String orgId = user.getOrgId();
        String path = PathUtils.getClassPath() + "static" + File.separator + "sumSearchFour" + File.separator + orgId;
        path = URLDecoder.decode(path, "UTF-8");
        FileUtils.createDirectory(path);
        FileUtils.delDirectory(path);

        String type = ("reportAll".equals(sumSearch.getKey())) ? "0" : sumSearch.getKey();

        List<?> list = Lists.newArrayList();
        String name = "";

        String key = sumSearch.getKey();
        // The same three enum names as the paged endpoint get the rewritten unit code before the
        // map is built.
        if (StatisticConfig2022Enum.reportAll.name().equals(key) || StatisticConfig2022Enum.Salary.name().equals(key) || StatisticConfig2022Enum.Income.name().equals(key)) {
            sumSearch = handleData(sumSearch);
        }
        // Used by the first three cases only; the others pass their helper's freshly built map
        // straight to the query, with no paging.
        Map<String, Object> param = generateParamMap(sumSearch, sumSearch.getOrgIds());
        // This SumConfig2022Enum lookup drives both the switch and the title in the file name.
        SumConfig2022Enum sumEnum = SumConfig2022Enum.getByName(key);
        switch (SumConfig2022Enum.getByName(key)) {
            case reportAll: name = "报告人基本情况"; list = searchOptimizeService.getReportByType(sumSearch, param); break;
            case Salary: list = searchOptimizeService.getSalary(sumSearch, param); break;
            case Income: list = searchOptimizeService.getIncome(sumSearch, param); break;
            // Each helper runs inline as the argument of its query, so its generateParamMap call
            // happens right before that query.
            case House: list = searchOptimizeService.getHouse2023(finishingHouseParams(sumSearch)); break;
            case OverseasHouse: list = searchOptimizeService.getOverseasHouse(finishingOverseasHouseParams(sumSearch)); break;
            case Stock: list = searchOptimizeService.getStock(finishingInvestmentParams2023(sumSearch)); break;
            case OverseasStock: list = searchOptimizeService.getOverseasStock(finishingInvestmentParams2023(sumSearch)); break;
            case Fund: list = searchOptimizeService.getFund(finishingInvestmentParams2023(sumSearch)); break;
            case OverseasFund: list = searchOptimizeService.getOverseasFund(finishingInvestmentParams2023(sumSearch)); break;
            case Insurance: list = searchOptimizeService.getInsurance(finishingInvestmentParams2023(sumSearch)); break;
            case OverseasInsurance: list = searchOptimizeService.getOverseasInsurance(finishingInvestmentParams2023(sumSearch)); break;
            case DomesticInvest: list = searchOptimizeService.getDomesticInvest(finishingInvestmentParams2023(sumSearch)); break;
            case OverseasInvest: list = searchOptimizeService.getOverseasInvest2023(finishingInvestmentParams2023(sumSearch)); break;
            case Business: list = searchOptimizeService.getBusiness(finishingBusinessParams(sumSearch)); break;
            case AgencyBusiness: list = searchOptimizeService.getAgencyBusiness(finishingAgencyBusinessParams(sumSearch)); break;
            case StockBusiness: list = searchOptimizeService.getStockBusiness(finishingStockBusinessParams(sumSearch)); break;
            case OverseasDeposit: list = searchOptimizeService.getOverseasDeposit(finishingOverseasDepositParams(sumSearch)); break;
            default: break;
        }
        List<List<?>> listGroup = this.groupList(list, this.sheetPageSize, this.sheetPageState);
        // reportAll uses its fixed name and other keys the enum title, after the default security
        // prefix.
        String fileName = SecurityUtil.prefixDefault() + ("0".equals(type) ? name : sumEnum.getTitle()) + ".xlsx";
        String fullName = path + File.separator + fileName;
        FileUtils.createFile(fullName);
        AbstractSumSearchExport abstractSumSearchExport = SumSearchExportFactory.getInstance2023(type, fullName);
        for(int i=0; i< listGroup.size(); i++) {
            abstractSumSearchExport.doWrite("第" + (i+1) + "页", listGroup.get(i), true);
        }
        // finish is called before addTop so the secrecy title goes into the completed workbook.
        abstractSumSearchExport.finish();

        ExcelUtil.addTop(secret, fullName); // 标题添加密级

        final Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("path", PathUtils.join(new String[]{"static", "sumSearchFour", orgId, fileName}));
        dataMap.put("filename", fileName);
        return ReturnMsg.consSuccess(CompressUtils.compress(dataMap, pwd), "导出成功");
    }

    // Flattens org ids sent as one comma-joined string into separate list entries; it is called
    // first in both 2023 export endpoints.
    private void splitOrgIds(SumSearch sumSearch) {
        // A null or empty list is left as it is, so a null orgIds stays null.
        if (CollectionUtils.isEmpty(sumSearch.getOrgIds())) {
            return;
        }
        // 重新生成
        List<String> newOrgIds = new ArrayList<>();
        for (String s : sumSearch.getOrgIds()) {
            // Example: ["a,b","c"] becomes ["a","b","c"]; "a," gives just "a" because String.split
            // drops trailing empty strings, while ",a" gives an empty string and "a".
            if (s.contains(",")) {
                newOrgIds.addAll(Arrays.asList(s.split(",")));
            } else {
                newOrgIds.add(s);
            }
        }
        // The new list replaces the request's list, so later calls such as generateParamMap see
        // only the split ids.
        sumSearch.setOrgIds(newOrgIds);
    }
}
