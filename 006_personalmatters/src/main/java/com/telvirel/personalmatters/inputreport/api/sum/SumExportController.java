/*
 * Builds .xls summary workbooks from statistics posted as JSON, writes each one under a
 * per-organisation folder below the class path, and returns its relative path and file name run
 * through CompressUtils.compress with the caller's pwd. All three endpoints sort the head array
 * into seven column groups and draw a four-row header with stacked leaf captions. exportExcel and
 * exportExcel2023 then draw body items in the order and with the titles built by the init helpers,
 * filling group columns from column 4. exportExcelHouse reads only reportAll and fczx and fills
 * from column 6. A running row index, useLine, drives every row and merge, so blocks must be drawn
 * in order.
 */
package com.telvirel.personalmatters.inputreport.api.sum;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022Enum;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022ZZBEnum;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFSimpleShape;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 汇总综合Controller
 * </p>
 */
@Api(tags = "汇总综合-导出统计结果excel")
@RestController
@RequestMapping("/API/sumExport")
public class SumExportController {
    /**
     * Spring injects this service. Only exportExcel2023 calls it: it passes the first four
     * characters of the title to getMaxSecurityClass and turns the answer into a file name prefix
     * through SecurityUtil.prefix.
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;

    /**
     * The seven headType texts are the switch cases matched against each head entry's keyName in
     * every export method. A head entry whose keyName equals none of them falls to the default
     * case and adds no columns. The text here and the text the page sends must therefore agree
     * character for character.
     */
    private static final String headType_party = "党政领导干部";
    private static final String headType_institution = "事业单位领导干部";
    private static final String headType_enterprise = "企业领导干部";
    private static final String headType_unitType = "人员类别";
    private static final String headType_politic = "政治面貌";
    private static final String headType_onJob = "是否现职";
    private static final String headType_biaoqian = "标签";
    /**
     * These hold the same text as the keys each export reads from a cols object (party,
     * institution, enterprise, unitType, politic, onJob, biaoqian). The reads themselves use
     * string literals, so changing a key means changing those literals as well.
     */
    private static final String party_node = "party";
    private static final String institution_node = "institution";
    private static final String enterprise_node = "enterprise";
    private static final String unitType_node = "unitType";
    private static final String politic_node = "politic";
    private static final String onJob_node = "onJob";
    private static final String biaoqian_node = "biaoqian";
    /**
     * Rows 0 to 3 hold the title, the fill-unit and date line and the two caption rows, so useLine
     * starts at 4 in every export. Data rows therefore begin directly under the stacked leaf
     * captions. Adding a header row means raising this value too.
     */
    private static final int headUseLine = 4;

    /**
     * 初始化导出数据项及其数据类型（JSONObject / JSONArray）
     */
    private List<Map<String, Object>> initItemList() {
        // Returns 22 entries in the order their rows appear in exportExcel. Each map has an item
        // key, matched against the keys of body, and a jsonType that picks the drawing branch.
        // Four items (2-1, 2-2, 3-2, 6-2) are typed JSONObject and drawn as one summary row read
        // with getJSONObject. The other 18 are read with getJSONArray and drawn either as the
        // reportAll row or as grouped rows. Reordering the list reorders the sheet, and an item
        // absent from body is skipped without leaving a gap.
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        // reportAll is picked out by name in the JSONArray branch, not by position. Keeping it
        // first only places the reporter row directly under the header.
        map.put("item", "reportAll");
        map.put("jsonType", "JSONArray");
        list.add(map);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("item", "1");
        map1.put("jsonType", "JSONArray");
        list.add(map1);

        Map<String, Object> map2 = new HashMap<>();
        map2.put("item", "2-1");
        // A JSONObject item's body value must be an object carrying total and cols. It yields
        // exactly one row, with columns 0 to 2 merged for the title.
        map2.put("jsonType", "JSONObject");
        list.add(map2);

        Map<String, Object> map3 = new HashMap<>();
        map3.put("item", "2-2");
        map3.put("jsonType", "JSONObject");
        list.add(map3);

        Map<String, Object> map4 = new HashMap<>();
        map4.put("item", "3-1");
        map4.put("jsonType", "JSONArray");
        list.add(map4);

        //"3-2":"本人因私往来港澳、台湾的情况"
        Map<String, Object> map5 = new HashMap<>();
        // Typed JSONObject, so body["3-2"] is read with getJSONObject and drawn as a single row
        // with its own total and cols, without child rows.
        map5.put("item", "3-2");
        map5.put("jsonType", "JSONObject");
        list.add(map5);

        Map<String, Object> map6 = new HashMap<>();
        map6.put("item", "4");
        map6.put("jsonType", "JSONArray");
        list.add(map6);

        Map<String, Object> map7 = new HashMap<>();
        map7.put("item", "5");
        map7.put("jsonType", "JSONArray");
        list.add(map7);

        //配偶、子女移居国（境）外的情况
        Map<String, Object> map8 = new HashMap<>();
        map8.put("item", "6-1");
        map8.put("jsonType", "JSONArray");
        list.add(map8);

        //配偶、子女虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况
        Map<String, Object> map9 = new HashMap<>();
        // 6-2 is also typed JSONObject. Besides getting a single row, it is the item whose row
        // exportExcel's JSONObject branch makes taller.
        map9.put("item", "6-2");
        map9.put("jsonType", "JSONObject");
        list.add(map9);

        //"7":"配偶、子女及其配偶从业情况",
        Map<String, Object> map10 = new HashMap<>();
        map10.put("item", "7");
        map10.put("jsonType", "JSONArray");
        list.add(map10);

        //"8":"配偶、子女及其配偶被司法机关追究刑事责任的情况",
        Map<String, Object> map11 = new HashMap<>();
        map11.put("item", "8");
        map11.put("jsonType", "JSONArray");
        list.add(map11);

        //"9":"本人的工资及各类奖金、津贴、补贴等",
        Map<String, Object> map12 = new HashMap<>();
        map12.put("item", "9");
        map12.put("jsonType", "JSONArray");
        list.add(map12);

        //"10":"本人从事讲学、写作、咨询、审稿、书画等劳务所得",
        Map<String, Object> map13 = new HashMap<>();
        map13.put("item", "10");
        map13.put("jsonType", "JSONArray");
        list.add(map13);

        //"11":"本人、配偶、共同生活的子女为所有权人或者共有人的房产情况",
        Map<String, Object> map14 = new HashMap<>();
        map14.put("item", "11");
        map14.put("jsonType", "JSONArray");
        list.add(map14);

        //"12":"本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况",
        Map<String, Object> map15 = new HashMap<>();
        map15.put("item", "12");
        map15.put("jsonType", "JSONArray");
        list.add(map15);

        //"13-1":"配偶、子女及其配偶投资企业或者担任高级职务的情况",
        Map<String, Object> map16 = new HashMap<>();
        map16.put("item", "13-1");
        map16.put("jsonType", "JSONArray");
        list.add(map16);

        //"13-2":"配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况",
        Map<String, Object> map26 = new HashMap<>();
        map26.put("item", "13-2");
        map26.put("jsonType", "JSONArray");
        list.add(map26);

        //"13-3":"配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况",
        Map<String, Object> map36 = new HashMap<>();
        map36.put("item", "13-3");
        map36.put("jsonType", "JSONArray");
        list.add(map36);

        //"14-1":"本人、配偶、共同生活的子女在国（境）外的存款情况",
        Map<String, Object> map17 = new HashMap<>();
        map17.put("item", "14-1");
        map17.put("jsonType", "JSONArray");
        list.add(map17);

        //"14-2":"本人、配偶、共同生活的子女在国（境）外的投资情况"
        Map<String, Object> map18 = new HashMap<>();
        map18.put("item", "14-2");
        map18.put("jsonType", "JSONArray");
        list.add(map18);

        //房产专项"fczx=:本人、配偶、共同生活的子女为所有权人或者共有人的房产情况"
        Map<String, Object> map19 = new HashMap<>();
        // fczx ends the list, and exportExcel draws it like any other array item. exportExcelHouse
        // does not use this list; it reads body.fczx directly and gives it its own nested layout.
        map19.put("item", "fczx");
        map19.put("jsonType", "JSONArray");
        list.add(map19);

        return list;
    }

    /**
     * Appends one item map for the 2023 layouts. jsonType is JSONObject only when the name equals
     * Abroad, AbroadNo, Passport or StationedAbroad of SumConfig2022Enum, and JSONArray otherwise.
     * For example, Passport becomes JSONObject and every other name becomes JSONArray. The test
     * compares name strings, so a SumConfig2022ZZBEnum constant with one of those four names is
     * also typed JSONObject.
     */
    private void add2023Item(String item, List<Map<String, Object>> list) {
        Map<String, Object> map2023 = new HashMap<>();
        map2023.put("item", item);
        // Comparing names rather than enum values lets this one helper serve both enum types
        // passed in by initItemList2023.
        if (SumConfig2022Enum.Abroad.name().equals(item) || SumConfig2022Enum.AbroadNo.name().equals(item)
                || SumConfig2022Enum.Passport.name().equals(item) || SumConfig2022Enum.StationedAbroad.name().equals(item)) {
            map2023.put("jsonType", "JSONObject");
        } else {
            map2023.put("jsonType", "JSONArray");
        }

        list.add(map2023);
    }

    //2023版导出数据项
    private List<Map<String, Object>> initItemList2023(String sumSynthesis) {
        // Builds the 2023 item list in enum declaration order, one entry per constant, so the
        // order of constants in the enum is the row order of the sheet. The branch condition must
        // stay identical to the one in initTitleJson2023. Otherwise items would be looked up in a
        // title map built from the other enum, and their titles would come back null.
        List<Map<String, Object>> list = new ArrayList<>();

        // A null or any other sumSynthesis value falls to the general list. The ZZB list is used
        // only when BranchCache.isZZBVersion() is true and sumSynthesis is exactly "1".
        if (BranchCache.isZZBVersion() && "1".equals(sumSynthesis)) {
            //ZZB版本导出数据项
            for (SumConfig2022ZZBEnum sumEnum : SumConfig2022ZZBEnum.values()) {
                add2023Item(sumEnum.name(), list);
            }
        } else {
            //通用导出数据项
            for (SumConfig2022Enum sumEnum : SumConfig2022Enum.values()) {
                add2023Item(sumEnum.name(), list);
            }
        }

        return list;
    }

    /**
     * Maps each constant name to its getTitle() text. It chooses the enum with the same test as
     * initItemList2023, so every item key produced there has a title here. exportExcel2023 writes
     * these titles as they are, without the item-name prefix that exportExcel adds.
     */
    private JSONObject initTitleJson2023(String sumSynthesis) {
        Map<String, String> map = new HashMap<>();

        if (BranchCache.isZZBVersion() && "1".equals(sumSynthesis)) {
            //ZZB版本导出数据项标题
            for (SumConfig2022ZZBEnum sumEnum : SumConfig2022ZZBEnum.values()) {
                map.put(sumEnum.name(), sumEnum.getTitle());
            }
        } else {
            //通用导出数据项标题
            for (SumConfig2022Enum sumEnum : SumConfig2022Enum.values()) {
                map.put(sumEnum.name(), sumEnum.getTitle());
            }
        }

        // JSON.toJSON turns the HashMap into a fastjson JSONObject with the same keys, which is
        // why the cast holds. Key order follows the HashMap and has no effect, because rows are
        // ordered by the item list, not by this map.
        return (JSONObject) JSON.toJSON(map);
    }

    /**
     * Keys match initItemList. Items 11 and fczx share the same title text.
     */
    private JSONObject initTitleJson() {
        // Keys mirror initItemList, so titleJsonObject.getString(item) finds a title for every
        // drawn item. exportExcel joins item and title with a dot, so item 2-1 appears as
        // "2-1.本人持有普通护照情况". A key absent from this map would make the cell read "2-1.null",
        // because Java string concatenation renders null as that text.
        Map<String, String> map = new HashMap<>();
        // The reportAll title is written on its own, because the reportAll branch sets rowTitle
        // directly. exportExcelHouse reads only this key from the map.
        map.put("reportAll", "报告人总数");

        map.put("1", "本人婚姻状况");

        map.put("2-1", "本人持有普通护照情况");
        map.put("2-2", "本人因私出国情况");

        map.put("3-1", "本人持往来港澳通行证、因私持有大陆居民往来台湾通行证情况");
        map.put("3-2", "本人因私往来港澳、台湾的情况");

        map.put("4", "子女与外国人、无国籍人通婚的情况");

        map.put("5", "子女与港澳以及台湾居民通婚的情况");

        map.put("6-1", "配偶、子女移居国（境）外的情况");
        map.put("6-2", "配偶、子女虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况");

        map.put("7", "配偶、子女及其配偶从业情况");

        map.put("8", "配偶、子女及其配偶被司法机关追究刑事责任的情况");

        map.put("9", "本人的工资及各类奖金、津贴、补贴等");

        map.put("10", "本人从事讲学、写作、咨询、审稿、书画等劳务所得");

        map.put("11", "本人、配偶、共同生活的子女为所有权人或者共有人的房产情况");

        map.put("12", "本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况");

        map.put("13-1", "配偶、子女及其配偶投资企业或者担任高级职务的情况");
        map.put("13-2", "配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况");
        map.put("13-3", "配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况");

        map.put("14-1", "本人、配偶、共同生活的子女在国（境）外的存款情况");
        map.put("14-2", "本人、配偶、共同生活的子女在国（境）外的投资情况");
        // fczx shares its text with item 11. exportExcelHouse does not read it from here; its 无房产
        // row writes the same text as a literal.
        map.put("fczx", "本人、配偶、共同生活的子女为所有权人或者共有人的房产情况");

        return (JSONObject) JSON.toJSON(map);
    }


    //格式化名称成多行
    private String formatString(String str) {
        // Turns a caption into one character per line so it reads top to bottom in the 200-point
        // caption row. For example, "党员" becomes 党, a CR LF pair, then 员. A string of n characters
        // gets n−1 line breaks, none after the last. Null, empty or whitespace-only input returns
        // an empty string.
        StringBuilder builder = new StringBuilder();

        if(StringUtils.isNotBlank(str)){
            // Full-width parentheses are swapped for the vertical forms ︵ and ︶ before splitting,
            // so a bracket stacked on its own line is drawn as an arc. For example, "（A）" ends up
            // as ︵, A and ︶ on three lines. The backslash only escapes a character with no special
            // meaning in a regex, so every occurrence is replaced literally.
            str = str.replaceAll("\\（","︵");
            str = str.replaceAll("\\）","︶");

            // Each character of the replaced string is visited once. The index test keeps a
            // trailing CR LF off the last character, so the cell does not end with an empty line.
            for (int i = 0;i<str.length();i++) {
                if (i < str.length() - 1) {
                    builder.append(str.charAt(i)).append("\r\n");
                } else {
                    builder.append(str.charAt(i));
                }
            }
        }

        return builder.toString();
    }


    /**
     * 校验导出文件位于导出目录内
     */
    private static void checkExportFile(String dir, String name) throws IOException {
        // Resolves the export directory and the target file to canonical paths, which removes .
        // and .. segments and follows symbolic links, then requires the file to lie strictly below
        // the directory. With base /data/static/excel/7, the name "report" gives
        // /data/static/excel/7/report.xls and passes, while "../8/report" resolves into
        // /data/static/excel/8 and throws IllegalArgumentException. Appending the separator before
        // startsWith stops a sibling such as excel/70 from matching excel/7. Callers pass exactly
        // the name later given to writeExcel, before anything is written.
        File base = new File(dir).getCanonicalFile();
        File target = new File(base, name + ".xls").getCanonicalFile();
        if (!target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IllegalArgumentException("文件名不合法");
        }
    }

    /**
     * 自动设置列宽（中文变宽）
     */
    private void autoSetColumWith(String value, int columSort, HSSFSheet writeSheet) {
        // Widens a column so a count fits, but never narrows it. POI measures widths in 1/256 of a
        // character, so a value of length n needs (n+1)*256 units, including one spare character.
        // For example, "1234" needs 1280, and a column already at 1500 is left alone. A null value
        // changes nothing. Because the current width is read first, the widest value seen in any
        // row decides the final width.
        if (value != null) {
            int cel = value.length();
            int count_width = writeSheet.getColumnWidth(columSort);

            //cel*256为单个汉字的宽度，先expend一个字符宽度
            if (count_width < (cel+1)*256) {
                writeSheet.setColumnWidth(columSort, (cel+1)*256);
            }
        }
    }

    /**
     * 报表导出
     *
     * @param jsonParam 包含页面各参数及汇总综合导出用来生成表格的所有字段和对应的数据
     * @param pwd       密码
     * @return
     * @throws Exception
     */
    @ApiOperation(value = "汇总综合表三、表四导出excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "jsonParam", paramType = "query", value = "页面统计结果信息", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "pwd", paramType = "query", value = "密码", required = false, dataTypeClass = String.class)})
    @PostMapping(value = "/exportExcel")
    public ReturnMsg exportExcel(@RequestBody String jsonParam, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception{
        //清空临时文件目录
        String path = "static" + File.separator + "excel" + File.separator + AuthUtil.getUser().getOrgId();
        // exportExcel serves the layout built by initItemList and initTitleJson. The file goes to
        // classpath + path, where path is static/excel/<orgId of the logged-in user>. path is kept
        // relative because that relative form is what the response returns.
        String classpath = PathUtils.getClassPath();
        // Decoding turns %xx escapes such as %20 back into characters, so a class path location
        // that contains spaces or non-ASCII folder names becomes a usable file path.
        classpath = URLDecoder.decode(classpath, "UTF-8");
        FileUtils.delDirectory(classpath + path);

        // jsonParam must be a JSON object. This method reads secret, title, head, fillUnit,
        // reportDate and body from it. head and body must be present, because size() and
        // containsKey are called on them directly.
        JSONObject param = JSONObject.parseObject(jsonParam);
        //密级
        String secret = param.getString("secret");

        // title is written into row 0 and is also used as the file name, so it must pass
        // checkExportFile.
        String title = param.getString("title");   //获取导出的统计表的标题
        JSONArray headTypeArray = param.getJSONArray("head");    //获取导出的统计表的表头(次低一级的)

        // Each Len stays 0 when head has no entry for that group. Every column offset below is a
        // running sum of these seven values, so an absent group takes no columns. For example,
        // party 3 and institution 2 put the first institution column at 4 + 3 = 7.
        int partyLen = 0;
        int institutionLen = 0;
        int enterpriseLen = 0;
        int biaoqianLen = 0;
        int unitTypeLen = 0;
        int politicLen = 0;
        int onJobLen = 0;

        // Each group array defaults to an empty JSONArray, so the caption and data loops run zero
        // times for a group that head did not provide.
        JSONArray partyArray = new JSONArray();
        JSONArray institutionArray = new JSONArray();
        JSONArray enterpriseArray = new JSONArray();
        JSONArray unitTypeArray = new JSONArray();
        JSONArray politicArray = new JSONArray();
        JSONArray onJobArray = new JSONArray();
        JSONArray biaoqianArray = new JSONArray();


        // Sorts each head entry into one of the seven groups by its keyName. Java's String switch
        // compares with equals, so a null keyName throws NullPointerException. When two entries
        // carry the same keyName, the later one replaces the earlier. Each entry's list is kept as
        // given: its order is the column order, and each element must provide code and codeName.
        for (int i = 0; i < headTypeArray.size(); i++) {
            JSONObject headTypeJson = (JSONObject) headTypeArray.get(i);
            String headTypeName = headTypeJson.getString("keyName");
            JSONArray headArray = headTypeJson.getJSONArray("list");
            // The order of the cases has no effect on layout. Column order is fixed further down
            // as party, institution, enterprise, unitType, politic, onJob, then biaoqian.
            switch (headTypeName) {
                case headType_party:
                    partyLen = headArray.size();
                    partyArray = headArray;
                    break;
                case headType_institution:
                    institutionLen = headArray.size();
                    institutionArray = headArray;
                    break;
                case headType_enterprise:
                    enterpriseLen = headArray.size();
                    enterpriseArray = headArray;
                    break;
                case headType_biaoqian:
                    biaoqianLen = headArray.size();
                    biaoqianArray = headArray;
                    break;
                case headType_unitType:
                    unitTypeLen = headArray.size();
                    unitTypeArray = headArray;
                    break;
                case headType_politic:
                    politicLen = headArray.size();
                    politicArray = headArray;
                    break;
                case headType_onJob:
                    onJobLen = headArray.size();
                    onJobArray = headArray;
                    break;
                default:
                    break;
            }
        }

        //声明一个工作薄
        HSSFWorkbook wb = new HSSFWorkbook();
        // All drawing goes to this one sheet. Styles are created on wb and shared by reference
        // through hssfCellStyleMap.
        HSSFSheet sheet = wb.createSheet("Sheet1");
        //不显示网格线
        sheet.setDisplayGridlines(false);
        //默认列宽
        sheet.setDefaultColumnWidth(3);
        // setColumnWidth counts in 1/256 of a character, so 6000 is about 23 characters for the
        // three item-name columns and 1500 about 6 for the total column 3. Group columns keep the
        // 3-character default until autoSetColumWith widens them for a long count.
        sheet.setColumnWidth(0, 6000);
        sheet.setColumnWidth(1, 6000);
        sheet.setColumnWidth(2, 6000);
        sheet.setColumnWidth(3, 1500);
        sheet.setDefaultRowHeightInPoints(20);

        // Styles are built once and then looked up by key for each cell, so all cells with the
        // same role share one style object instead of each adding its own to the workbook.
        Map<String, HSSFCellStyle> hssfCellStyleMap = new HashMap<>();
        //生成标题样式
        hssfCellStyleMap.put("titleStyle", ExcelUtil.generateHeadStyle(wb, (short) 18, "宋体", true, "center", "center", "none"));
        //生成表头样式
        hssfCellStyleMap.put("headStyle", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "thin"));
        //生成表头样式居左
        hssfCellStyleMap.put("headStyleLeft", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "left", "center", "thin"));
        //生成表头样式单位
        hssfCellStyleMap.put("headStyleDanwei", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "center", "none"));
        //生成表头样式日期
        hssfCellStyleMap.put("headStyleDate", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "right", "center", "none"));
        //生成列名样式
        hssfCellStyleMap.put("columnStyle", ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin"));
        //生成单元格样式
        hssfCellStyleMap.put("cellStyle", ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin"));
        // cellStyleNoRight is given to column 1 when a child row has an empty name, so that
        // columns 1 and 2 read as one cell.
        hssfCellStyleMap.put("cellStyleNoRight", ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "noRight"));
        //生成合计样式
        hssfCellStyleMap.put("totalStyle", ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin"));
        //定义左外边框表头样式
        hssfCellStyleMap.put("headStyleL", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "headStyleL"));
        //定义右外边框表头样式
        hssfCellStyleMap.put("headStyleR", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "headStyleR"));


        //设置标题
        Row titleRow = sheet.createRow(0);
        // Row 0 is 60 points high. Its single title cell is later merged across every used column.
        titleRow.setHeightInPoints(60);

        //第一行的标题
        Cell titleCell = titleRow.createCell(0);  //第一个表格
        titleCell.setCellStyle(hssfCellStyleMap.get("titleStyle"));
        titleCell.setCellValue(title);

        //第二行
        Row titleRowDw = sheet.createRow(1);
        titleRowDw.setHeightInPoints(20);

        Cell titleCellDw = titleRowDw.createCell(0);  //第一个表格
        titleCellDw.setCellStyle(hssfCellStyleMap.get("headStyleDanwei"));
        String fillUnit = "";
        // fillUnit defaults to an empty string, so when the value is absent the cell shows only
        // the label "填表单位：".
        if (null != param.getString("fillUnit")) {
            fillUnit = param.getString("fillUnit");
        }
        titleCellDw.setCellValue("填表单位：" + fillUnit);
        //9列不换行 "填表单位：" 填表单位名称过长
        CellRangeAddress cra_dw = new CellRangeAddress(1, 1, 0, 8);

        RegionUtil.setBorderTop(BorderStyle.NONE, cra_dw, sheet);
        // The fill-unit cell spans columns 0 to 8 so a long unit name stays on one line. The top
        // border is cleared on every cell of the range before merging.
        sheet.addMergedRegion(cra_dw);

        Cell titleCellDate = titleRowDw.createCell(9);  //第二个表格
        titleCellDate.setCellStyle(hssfCellStyleMap.get("headStyleDate"));
        titleCellDate.setCellValue("填表日期：" + param.getString("reportDate"));
        // The date cell starts at column 9, right after the fill-unit range. It is merged up to
        // the fixed column 32, however many group columns head produced.
        CellRangeAddress cra_date = new CellRangeAddress(1, 1, 9, 32);

        RegionUtil.setBorderTop(BorderStyle.NONE, cra_date, sheet);
        sheet.addMergedRegion(cra_date);

        //合并标题
        int mergeHeadIndex = partyLen + institutionLen + enterpriseLen + biaoqianLen + unitTypeLen + politicLen + onJobLen;

        // The title spans column 0 through 3 + mergeHeadIndex, which is the last group column (4 +
        // total − 1). With 19 leaf columns the title covers columns 0 to 22. mergeHeadIndex sums
        // all seven group lengths, so every group in head widens the title.
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 3 + mergeHeadIndex + 1 - 1));


        //第三行
        Row headRow = sheet.createRow(2);
        headRow.setHeightInPoints(37);

        // The corner is two merged areas over rows 2 and 3: columns 0–1 hold 报告事项 and columns 2–3
        // hold 报告人员. Both cells of each top row get the same border style before merging, so the
        // outer edges of the merged areas are drawn.
        Cell headCell0 = headRow.createCell(0);
        Cell headCell1 = headRow.createCell(1);
        headCell0.setCellValue(new HSSFRichTextString("报告事项"));
        //设置左外边框样式
        headCell0.setCellStyle(hssfCellStyleMap.get("headStyleL"));
        headCell1.setCellStyle(hssfCellStyleMap.get("headStyleL"));
        sheet.addMergedRegion(new CellRangeAddress(2, 3, 0, 1));
        Cell headCell2 = headRow.createCell(2);
        Cell headCell3 = headRow.createCell(3);
        headCell2.setCellValue(new HSSFRichTextString("报告人员"));
        //设置右外边框样式
        headCell2.setCellStyle(hssfCellStyleMap.get("headStyleR"));
        headCell3.setCellStyle(hssfCellStyleMap.get("headStyleR"));
        sheet.addMergedRegion(new CellRangeAddress(2, 3, 2, 3));

        //画表头斜线
        HSSFPatriarch patriarch = sheet.createDrawingPatriarch();
        HSSFClientAnchor anchor = new HSSFClientAnchor();
        // The anchor runs from the top-left of column 0, row 2 to the top-left of column 4, row 4.
        // That is corner to corner across the four columns and two rows of the corner block, so
        // the diagonal separates the two corner captions. The zero offsets pin both ends exactly
        // to cell corners.
        anchor.setAnchor((short) 0, 2, 0, 0, (short) 4, 4, 0, 0);
        HSSFSimpleShape line = patriarch.createSimpleShape(anchor);
        line.setShapeType(20);  //直线
        line.setLineStyle(0);  //实线

        //制作表头
        //党政领导干部开始列
        int partyStart = 4;
        // Group captions are placed left to right, and each start is the previous start plus the
        // previous group's length. With lengths party 3, institution 2, enterprise 2, unitType 4,
        // politic 5, onJob 2 and biaoqian 1, the starts are 4, 7, 9, 11, 15, 20 and 22. Each
        // caption range covers row 2 only, from its start to start + length − 1.
        Cell partyStyleHeadCell = headRow.createCell(partyStart);
        partyStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        partyStyleHeadCell.setCellValue("党政领导干部");
        CellRangeAddress cra_party = new CellRangeAddress(2, 2, partyStart, partyStart + partyLen - 1);

        // RegionUtil sets the top border on every cell of the range, so the merged caption gets a
        // continuous top edge even though only its first cell was created with a style.
        RegionUtil.setBorderTop(BorderStyle.THIN, cra_party, sheet);

        sheet.addMergedRegion(cra_party);
        //事业单位领导干部开始列
        int institutionStart = partyStart + partyLen;
        Cell institutionStyleHeadCell = headRow.createCell(institutionStart);
        institutionStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        institutionStyleHeadCell.setCellValue("事业单位领导干部");
        CellRangeAddress cra_institution = new CellRangeAddress(2, 2, institutionStart, institutionStart + institutionLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_institution, sheet);

        sheet.addMergedRegion(cra_institution);
        //企业领导干部开始列
        int enterpriseStart = institutionStart + institutionLen;
        Cell enterpriseStyleHeadCell = headRow.createCell(enterpriseStart);
        enterpriseStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        enterpriseStyleHeadCell.setCellValue("企业领导干部");
        CellRangeAddress cra_enterprise = new CellRangeAddress(2, 2, enterpriseStart, enterpriseStart + enterpriseLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_enterprise, sheet);

        sheet.addMergedRegion(cra_enterprise);
        //人员类别
        int unitTypeStart = enterpriseStart + enterpriseLen;
        Cell unitTypeStyleHeadCell = headRow.createCell(unitTypeStart);
        unitTypeStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        unitTypeStyleHeadCell.setCellValue("人员类别");
        CellRangeAddress cra_unitType = new CellRangeAddress(2, 2, unitTypeStart, unitTypeStart + unitTypeLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_unitType, sheet);

        sheet.addMergedRegion(cra_unitType);
        //政治面貌
        int politicStart = unitTypeStart + unitTypeLen;
        Cell politicStyleHeadCell = headRow.createCell(politicStart);
        politicStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        // The embedded CR LF puts 政治 and 面貌 on two lines, which keeps the caption readable when
        // the group has only a few narrow columns.
        politicStyleHeadCell.setCellValue("政治\r\n面貌");
        CellRangeAddress cra_pol = new CellRangeAddress(2, 2, politicStart, politicStart + politicLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_pol, sheet);

        sheet.addMergedRegion(cra_pol);
        //是否现职
        int onJobStart = politicStart + politicLen;
        Cell onJobStyleHeadCell = headRow.createCell(onJobStart);
        onJobStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        onJobStyleHeadCell.setCellValue("是否\r\n现职");

        CellRangeAddress cra_onjob = new CellRangeAddress(2, 2, onJobStart, onJobStart + onJobLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_onjob, sheet);
        // onJob and biaoqian also get a right border on their caption ranges.
        RegionUtil.setBorderRight(BorderStyle.THIN, cra_onjob, sheet);

        sheet.addMergedRegion(cra_onjob);

        //标签
        int biaoqianStart = onJobStart + onJobLen;
        Cell biaoqianStyleHeadCell = headRow.createCell(biaoqianStart);
        biaoqianStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        biaoqianStyleHeadCell.setCellValue("标签");

        CellRangeAddress cra_biaoqian = new CellRangeAddress(2, 2, biaoqianStart, biaoqianStart + biaoqianLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_biaoqian, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, cra_biaoqian, sheet);

        sheet.addMergedRegion(cra_biaoqian);

        //第四行
        Row secondHeadRow = sheet.createRow(3);
        // Row 3 is 200 points high because formatString stacks each leaf caption one character per
        // line.
        secondHeadRow.setHeightInPoints(200);

        // Leaf captions fill row 3. The column of each group's j-th entry is recomputed here as 4
        // plus the lengths of the groups before it. This must agree with the caption starts above
        // and with the data cells below; for example, with party 3 the institution entries land at
        // 7, 8 and so on.
        for (int j = 0; j < partyArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) partyArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < institutionArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + partyLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) institutionArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < enterpriseArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + partyLen + institutionLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) enterpriseArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < unitTypeArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + partyLen + institutionLen + enterpriseLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) unitTypeArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < politicArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) politicArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < onJobArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) onJobArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < biaoqianArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) biaoqianArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        //初始化导出类型集合
        List<Map<String, Object>> itemList = initItemList();
        //初始标题Json字符串
        JSONObject titleJsonObject = initTitleJson();

        //导出的内容集合
        JSONObject bodyJsonObject = param.getJSONObject("body");

        //绘制统计结果的行，用来追踪统计结果的数据会用多少行（包括子列数据)
        int useLine = headUseLine;

        //第一列合并开始行
        int firstColMergeStart = 0;
        //第一列合并结束行
        int firstColMergeEnd = 0;
        //第二列合并开始行
        int secondColMergeStart = 0;
        //第二列合并结束行
        int secondColMergeEnd = 0;

        //绘制统计数据
        for (int i = 0; i < itemList.size(); i++) {
            // itemList fixes the drawing order. Each row block belongs to the next item present in
            // body, and items absent from body leave no gap.
            Map<String, Object> itemMap = itemList.get(i);

            //获取数据类型 jsonObject JSONArray
            String type = itemMap.get("jsonType").toString();

            //获取标识符
            String item = itemMap.get("item").toString();

            // A JSONObject item is drawn only if body has its key. Its value must hold total and
            // cols. Exactly one row is written, and useLine advances by one at the end of the
            // branch.
            if ("JSONObject".equals(type) && bodyJsonObject.containsKey(item)) {

                Row dataRow = sheet.createRow(useLine);
                dataRow.setHeightInPoints(20);

                JSONObject dataJsonObject = bodyJsonObject.getJSONObject(item);

                String rowTitle = titleJsonObject.getString(item);

                //第一列为标题
                Cell cell = dataRow.createCell(0);
                cell.setCellStyle(hssfCellStyleMap.get("columnStyle"));
                // The title cell joins key and title, for example "6-1.配偶、子女移居国（境）外的情况". Columns 1
                // and 2 get a style but no value, so the merged 0–2 range keeps borders on every
                // cell.
                cell.setCellValue(item + "." + rowTitle);

                // 第二列为空
                Cell cell1 = dataRow.createCell(1);
                cell1.setCellStyle(hssfCellStyleMap.get("columnStyle"));

                //第三列为空
                Cell cell2 = dataRow.createCell(2);
                cell2.setCellStyle(hssfCellStyleMap.get("columnStyle"));

                //合并单元格
                sheet.addMergedRegion(new CellRangeAddress(useLine, useLine, 0, 2));

                //第三列加合计列,3 合计
                Cell totalCell = dataRow.createCell(3);
                totalCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                // The total is copied from the JSON as text, without converting it to a number.
                totalCell.setCellValue(dataJsonObject.getString("total"));

                // setHeight takes twentieths of a point: 500 gives 25 points against the 20-point
                // height set above. contains matches any key with 6-2 inside it; of the keys in
                // initItemList, only 6-2 does.
                if (item.contains("6-2")) {
                    cell.getRow().setHeight(Short.valueOf("500"));
                }

                // cols carries one array per group, keyed party, institution and so on. An array
                // may be absent only for a group with no head columns, because each array is read
                // only inside a loop over that group's headers.
                JSONObject cols = dataJsonObject.getJSONObject("cols");

                //党政领导干部
                JSONArray partyData = cols.getJSONArray("party");
                // Each header column is matched to data by code. For header j, every element of
                // partyData is compared, and a matching element's count is written. With headers
                // [A, B] and data [{code B, count 5}], column 4 stays blank but styled and column
                // 5 shows 5. If a code repeats in the data, the last match wins.
                for (int j = 0; j < partyArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) partyArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < partyData.size(); k++) {
                        JSONObject data = (JSONObject) partyData.get(k);

                        // Null elements in a data array are skipped rather than compared.
                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                // The column is widened before the value is set, so a long count
                                // is not shown cut off. For example, "12345" needs 6 characters,
                                // which is 1536 units.
                                autoSetColumWith(count, 4 + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }

                //事业单位领导干部
                JSONArray institutionData = cols.getJSONArray("institution");
                for (int j = 0; j < institutionArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) institutionArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + partyLen + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < institutionData.size(); k++) {
                        JSONObject data = (JSONObject) institutionData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + partyLen + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }

                //企业领导干部
                JSONArray enterpriseData = cols.getJSONArray("enterprise");
                for (int j = 0; j < enterpriseArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) enterpriseArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < enterpriseData.size(); k++) {
                        JSONObject data = (JSONObject) enterpriseData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + partyLen + institutionLen + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }
                //人员类别
                JSONArray unitTypeData = cols.getJSONArray("unitType");
                for (int j = 0; j < unitTypeArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) unitTypeArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < unitTypeData.size(); k++) {
                        JSONObject data = (JSONObject) unitTypeData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }
                //政治面貌
                JSONArray politicData = cols.getJSONArray("politic");
                for (int j = 0; j < politicArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) politicArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < politicData.size(); k++) {
                        JSONObject data = (JSONObject) politicData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }

                //是否现职
                JSONArray onJobData = cols.getJSONArray("onJob");
                for (int j = 0; j < onJobArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) onJobArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < onJobData.size(); k++) {
                        JSONObject data = (JSONObject) onJobData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }


                //标签
                JSONArray biaoqianData = cols.getJSONArray("biaoqian");
                for (int j = 0; j < biaoqianArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) biaoqianArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < biaoqianData.size(); k++) {
                        JSONObject data = (JSONObject) biaoqianData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }
                // useLine now points at the next free row. Every branch leaves it that way for the
                // next item.
                useLine += 1;
            } else if ("JSONArray".equals(type) && bodyJsonObject.containsKey(item)) {
                // A JSONArray item becomes either the single reportAll row or a block of grouped
                // rows: one row per child, or one row for an element without children.
                JSONArray dataJsonArray = bodyJsonObject.getJSONArray(item);
                String rowTitle = titleJsonObject.getString(item);

                //报告人总数
                if ("reportAll".equals(item)) {
                    Row dataRow = sheet.createRow(useLine);
                    dataRow.setHeightInPoints(20);

                    //第一列为标题
                    Cell cell = dataRow.createCell(0);
                    cell.setCellStyle(hssfCellStyleMap.get("columnStyle"));
                    cell.setCellValue(rowTitle);

                    //第二列为单元格
                    Cell cell1 = dataRow.createCell(1);
                    cell1.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    //第三列为单元格
                    Cell cell2 = dataRow.createCell(2);
                    cell2.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    // Only the first element is drawn; further elements are ignored, and an empty
                    // array throws on get(0). Its name goes into columns 1–2 and its data.cols
                    // into the group columns.
                    JSONObject dataJsonObject = (JSONObject) dataJsonArray.get(0);
                    String value = dataJsonObject.getString("name");
                    cell1.setCellValue(value);


                    //合并单元格
                    sheet.addMergedRegion(new CellRangeAddress(useLine, useLine, 1, 2));
                    // useLine is advanced here, before the remaining cells are filled. The cells
                    // are unaffected, because everything afterwards writes through dataRow, which
                    // still refers to this row.
                    useLine += 1;

                    //第三列加合计列,3 合计
                    Cell cell3 = dataRow.createCell(3);
                    cell3.setCellStyle(hssfCellStyleMap.get("columnStyle"));
                    // Column 3 of this row carries the label 合计 rather than a number. The cells to
                    // its right carry the per-column reporter counts.
                    cell3.setCellValue("合计");

                    // Unlike JSONObject items, the reportAll element nests its cols under data.
                    JSONObject cols = dataJsonObject.getJSONObject("data").getJSONObject("cols");

                    //党政领导干部
                    JSONArray partyData = cols.getJSONArray("party");
                    for (int j = 0; j < partyArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) partyArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < partyData.size(); k++) {
                            JSONObject data = (JSONObject) partyData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }

                    //事业单位领导干部
                    JSONArray institutionData = cols.getJSONArray("institution");
                    for (int j = 0; j < institutionArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) institutionArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + partyLen + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < institutionData.size(); k++) {
                            JSONObject data = (JSONObject) institutionData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + partyLen + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }

                    //企业领导干部
                    JSONArray enterpriseData = cols.getJSONArray("enterprise");
                    for (int j = 0; j < enterpriseArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) enterpriseArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < enterpriseData.size(); k++) {
                            JSONObject data = (JSONObject) enterpriseData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + partyLen + institutionLen + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }

                    //人员类别
                    JSONArray unitTypeData = cols.getJSONArray("unitType");
                    for (int j = 0; j < unitTypeArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) unitTypeArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < unitTypeData.size(); k++) {
                            JSONObject data = (JSONObject) unitTypeData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }

                    //政治面貌
                    JSONArray politicData = cols.getJSONArray("politic");
                    for (int j = 0; j < politicArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) politicArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < politicData.size(); k++) {
                            JSONObject data = (JSONObject) politicData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }

                    //是否现职
                    JSONArray onJobData = cols.getJSONArray("onJob");
                    for (int j = 0; j < onJobArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) onJobArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < onJobData.size(); k++) {
                            JSONObject data = (JSONObject) onJobData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }


                    //标签
                    JSONArray biaoqianData = cols.getJSONArray("biaoqian");
                    for (int j = 0; j < biaoqianArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) biaoqianArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < biaoqianData.size(); k++) {
                            JSONObject data = (JSONObject) biaoqianData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }
                } else {
                    //二维、三维数据
                    firstColMergeStart = useLine;

                    // Grouped rows: firstColMergeStart holds the item's first row. Each element
                    // yields one row per child, or a single row when child is absent or empty.
                    // Column 0 is merged over the whole item afterwards.
                    for (int z = 0; z < dataJsonArray.size(); z++) {

                        JSONObject jsonObject = (JSONObject) dataJsonArray.get(z);
                        // The cast expects child, when present, to be a JSON array. An absent key
                        // gives null and sends the element to the single-row branch.
                        JSONArray child = (JSONArray) jsonObject.get("child");

                        if (child != null && child.size() > 0) {

                            // Remembers where this element's child rows begin, so column 1, which
                            // holds the element's name, can be merged over them.
                            secondColMergeStart = useLine;

                            for (int l = 0; l < child.size(); l++) {

                                Row dataRow = sheet.createRow(useLine);
                                // The row is created at useLine and the counter moves on at once,
                                // so inside this loop useLine always names the next free row.
                                useLine += 1;
                                dataRow.setHeightInPoints(20);

                                //第一列为标题
                                Cell cell = dataRow.createCell(0);
                                cell.setCellStyle(hssfCellStyleMap.get("columnStyle"));
                                // Every row repeats the item title in column 0 and the element
                                // name in column 1. After merging, only the top cell of each range
                                // is shown.
                                cell.setCellValue(item + "." + rowTitle);

                                //第二列为单元格
                                Cell cell1 = dataRow.createCell(1);
                                cell1.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                                //第三列为单元格
                                Cell cell2 = dataRow.createCell(2);
                                cell2.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                                String value = jsonObject.getString("name");
                                cell1.setCellValue(value);

                                String value2 = child.getJSONObject(l).getString("name");
                                cell2.setCellValue(value2);

                                // When the child's name is null or empty, column 2 gets a style
                                // with no left border and column 1 one without a right border.
                                // Columns 1 and 2 then read as a single cell showing the element's
                                // name.
                                if (!StringUtils.isNotEmpty(value2)) {

                                    //1、cell2中去掉左边框
                                    CellStyle cellStyle = wb.createCellStyle();
                                    // A new style is made for each such row, with only the left
                                    // border changed; its other properties stay at the workbook
                                    // defaults rather than those of the shared cellStyle.
                                    cellStyle.setBorderLeft(BorderStyle.NONE);
                                    cellStyle.setLeftBorderColor(IndexedColors.WHITE.index);
                                    cell2.setCellStyle(cellStyle);

                                    //2、cell1中去掉右边框
                                    cell1.setCellStyle(hssfCellStyleMap.get("cellStyleNoRight"));

                                }

                                //第三列加合计列,3 合计
                                Cell totalCell = dataRow.createCell(3);
                                totalCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                                // Each child carries its own data.total and data.cols, which fill
                                // column 3 and the group columns of its row. getRankSub fills
                                // those group columns but takes no sheet, so it never widens them.
                                totalCell.setCellValue(child.getJSONObject(l).getJSONObject("data").getString("total"));

                                //取出合计数据从第四列开始
                                JSONObject cols = child.getJSONObject(l).getJSONObject("data").getJSONObject("cols");

                                //执行第三维的循环
                                getRankSub(cols, dataRow, hssfCellStyleMap,
                                        partyArray, institutionArray, enterpriseArray, unitTypeArray, politicArray, onJobArray, biaoqianArray,
                                        partyLen, institutionLen, enterpriseLen, unitTypeLen, politicLen, onJobLen, biaoqianLen);

                            }
                            // useLine − 1 is the last child row. Column 1 is merged only when the
                            // element had two or more children: children on rows 10 and 11 give a
                            // merge of rows 10 to 11, while a single child leaves one row and no
                            // merge.
                            secondColMergeEnd = useLine - 1;
                            if (secondColMergeEnd > secondColMergeStart) {
                                sheet.addMergedRegion(new CellRangeAddress(secondColMergeStart, secondColMergeEnd, 1, 1));
                            }
                        } else {
                            // An element without children takes one row. Columns 1 and 2 are
                            // merged and show its name, and the element's own data.total and
                            // data.cols are used.
                            Row dataRow = sheet.createRow(useLine);
                            dataRow.setHeightInPoints(20);

                            //合并单元格
                            sheet.addMergedRegion(new CellRangeAddress(useLine, useLine, 1, 2));

                            // The merge above already used the current row number, so advancing
                            // here does not move it. The rest of the row is written through
                            // dataRow.
                            useLine += 1;

                            //第一列为标题
                            Cell cell = dataRow.createCell(0);
                            cell.setCellStyle(hssfCellStyleMap.get("columnStyle"));
                            cell.setCellValue(item + "." + rowTitle);

                            //第二列为单元格
                            Cell cell1 = dataRow.createCell(1);
                            cell1.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                            //第三列为单元格
                            Cell cell2 = dataRow.createCell(2);
                            cell2.setCellStyle(hssfCellStyleMap.get("cellStyle"));


                            String value = jsonObject.getString("name");
                            cell1.setCellValue(value);

                            //第三列加合计列,3 合计
                            Cell totalCell = dataRow.createCell(3);
                            totalCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                            totalCell.setCellValue(jsonObject.getJSONObject("data").getString("total"));
                            //取出合计数据从第四列开始
                            JSONObject cols = jsonObject.getJSONObject("data").getJSONObject("cols");

                            //执行第三维的循环
                            getRankSub(cols, dataRow, hssfCellStyleMap,
                                    partyArray, institutionArray, enterpriseArray, unitTypeArray, politicArray, onJobArray, biaoqianArray,
                                    partyLen, institutionLen, enterpriseLen, unitTypeLen, politicLen, onJobLen, biaoqianLen);
                        }
                    }
                    // Merges column 0 over the whole item. Example: element A with two children on
                    // rows 10–11 and childless element B on row 12 leave useLine at 13, so column
                    // 0 is merged over rows 10 to 12. An item with a single row gets no merge.
                    firstColMergeEnd = useLine - 1;
                    if (firstColMergeEnd > firstColMergeStart) {
                        sheet.addMergedRegion(new CellRangeAddress(firstColMergeStart, firstColMergeEnd, 0, 0));
                    }

                }
            }
        }
        // The check runs on the same directory and name that writeExcel receives, before any file
        // is written. title comes straight from the request.
        checkExportFile(classpath + path, title);
        // The path returned by writeExcel is passed to ExcelUtil.addTop together with the secret
        // value read from the request.
        String outPath = ExcelUtil.writeExcel(wb, title, classpath + path);
        ExcelUtil.addTop(secret, outPath);
        Map<String, Object> returnMap = new HashMap<>();
        // The response gives the path relative to the class path, as built at the top, plus the
        // bare file name with .xls appended.
        returnMap.put("path", path + File.separator +  title + ".xls");
        returnMap.put("filename", title + ".xls");

        // The map and pwd go through CompressUtils.compress, and the result becomes the payload of
        // a success ReturnMsg. pwd is an empty string when the request has none.
        return ReturnMsg.consSuccess(CompressUtils.compress(returnMap, pwd), "导出成功。");
    }

    /*
     * 汇总综合 2023版导出excel
     */
    @ApiOperation(value = "汇总综合表三、表四导出excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "jsonParam", paramType = "query", value = "页面统计结果信息", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "pwd", paramType = "query", value = "密码", required = false, dataTypeClass = String.class)})
    @PostMapping(value = "/2023/exportExcel")
    public ReturnMsg exportExcel2023(@RequestBody String jsonParam, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd,
                                 @RequestParam(value="“所有人员0”、“不含乡镇党政正职1”、“仅乡镇党政正职2”", defaultValue = "", required = false) String town,
                                 @RequestParam(value="“含车库、车位、储藏间0”、“不含车库车位储藏间1”", defaultValue = "", required = false) String parking) throws Exception{
        //清空临时文件目录
        String path = "static" + File.separator + "excel" + File.separator + AuthUtil.getUser().getOrgId();
        // exportExcel2023 repeats the exportExcel drawing with three differences: items and titles
        // come from the enum chosen by sumSynthesis, row titles are written without an item
        // prefix, and the file name gets a prefix from SecurityUtil. Output still goes to
        // static/excel/<orgId> below the decoded class path.
        String classpath = PathUtils.getClassPath();
        classpath = URLDecoder.decode(classpath, "UTF-8");
        FileUtils.delDirectory(classpath + path);

        JSONObject param = JSONObject.parseObject(jsonParam);
        //密级
        String secret = param.getString("secret");

        // title must be at least four characters long. Its first four characters are passed to
        // getMaxSecurityClass when the file name is built, and substring(0, 4) throws on a shorter
        // string.
        String title = param.getString("title");   //获取导出的统计表的标题
        //汇总综合类型，决定导出数据项
        String sumSynthesis = param.getString("sumSynthesis");

        // head has the same shape as in exportExcel: entries carrying keyName and list.
        JSONArray headTypeArray = param.getJSONArray("head");    //获取导出的统计表的表头(次低一级的)

        int partyLen = 0;
        int institutionLen = 0;
        int enterpriseLen = 0;
        int biaoqianLen = 0;
        int unitTypeLen = 0;
        int politicLen = 0;
        int onJobLen = 0;

        // The empty defaults again let the loops over an absent group do nothing.
        JSONArray partyArray = new JSONArray();
        JSONArray institutionArray = new JSONArray();
        JSONArray enterpriseArray = new JSONArray();
        JSONArray unitTypeArray = new JSONArray();
        JSONArray politicArray = new JSONArray();
        JSONArray onJobArray = new JSONArray();
        JSONArray biaoqianArray = new JSONArray();


        // Same grouping as exportExcel: a keyName outside the seven texts is ignored, and the
        // later of two equal keyNames wins.
        for (int i = 0; i < headTypeArray.size(); i++) {
            JSONObject headTypeJson = (JSONObject) headTypeArray.get(i);
            String headTypeName = headTypeJson.getString("keyName");
            JSONArray headArray = headTypeJson.getJSONArray("list");
            switch (headTypeName) {
                case headType_party:
                    partyLen = headArray.size();
                    partyArray = headArray;
                    break;
                case headType_institution:
                    institutionLen = headArray.size();
                    institutionArray = headArray;
                    break;
                case headType_enterprise:
                    enterpriseLen = headArray.size();
                    enterpriseArray = headArray;
                    break;
                case headType_biaoqian:
                    biaoqianLen = headArray.size();
                    biaoqianArray = headArray;
                    break;
                case headType_unitType:
                    unitTypeLen = headArray.size();
                    unitTypeArray = headArray;
                    break;
                case headType_politic:
                    politicLen = headArray.size();
                    politicArray = headArray;
                    break;
                case headType_onJob:
                    onJobLen = headArray.size();
                    onJobArray = headArray;
                    break;
                default:
                    break;
            }
        }

        //声明一个工作薄
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet("Sheet1");
        //不显示网格线
        sheet.setDisplayGridlines(false);
        //默认列宽
        sheet.setDefaultColumnWidth(3);
        // Same widths as exportExcel: about 23 characters for columns 0–2 and about 6 for column
        // 3.
        sheet.setColumnWidth(0, 6000);
        sheet.setColumnWidth(1, 6000);
        sheet.setColumnWidth(2, 6000);
        sheet.setColumnWidth(3, 1500);
        sheet.setDefaultRowHeightInPoints(20);

        Map<String, HSSFCellStyle> hssfCellStyleMap = new HashMap<>();
        //生成标题样式
        hssfCellStyleMap.put("titleStyle", ExcelUtil.generateHeadStyle(wb, (short) 18, "宋体", true, "center", "center", "none"));
        //生成表头样式
        hssfCellStyleMap.put("headStyle", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "thin"));
        //生成表头样式居左
        hssfCellStyleMap.put("headStyleLeft", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "left", "center", "thin"));
        //生成表头样式单位
        hssfCellStyleMap.put("headStyleDanwei", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "center", "none"));
        //生成表头样式日期
        hssfCellStyleMap.put("headStyleDate", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "right", "center", "none"));
        //生成列名样式
        hssfCellStyleMap.put("columnStyle", ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin"));
        //生成单元格样式
        hssfCellStyleMap.put("cellStyle", ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin"));
        hssfCellStyleMap.put("cellStyleNoRight", ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "noRight"));
        //生成合计样式
        hssfCellStyleMap.put("totalStyle", ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin"));
        //定义左外边框表头样式
        hssfCellStyleMap.put("headStyleL", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "headStyleL"));
        //定义右外边框表头样式
        hssfCellStyleMap.put("headStyleR", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "headStyleR"));


        //设置标题
        Row titleRow = sheet.createRow(0);
        titleRow.setHeightInPoints(60);

        //第一行的标题
        Cell titleCell = titleRow.createCell(0);  //第一个表格
        titleCell.setCellStyle(hssfCellStyleMap.get("titleStyle"));
        titleCell.setCellValue(title);

        //第二行
        Row titleRowDw = sheet.createRow(1);
        titleRowDw.setHeightInPoints(20);

        Cell titleCellDw = titleRowDw.createCell(0);  //第一个表格
        titleCellDw.setCellStyle(hssfCellStyleMap.get("headStyleDanwei"));
        String fillUnit = "";
        if (null != param.getString("fillUnit")) {
            fillUnit = param.getString("fillUnit");
        }
        titleCellDw.setCellValue("填表单位：" + fillUnit);
        //9列不换行 "填表单位：" 填表单位名称过长
        CellRangeAddress cra_dw = new CellRangeAddress(1, 1, 0, 8);

        RegionUtil.setBorderTop(BorderStyle.NONE, cra_dw, sheet);
        sheet.addMergedRegion(cra_dw);

        Cell titleCellDate = titleRowDw.createCell(9);  //第二个表格
        titleCellDate.setCellStyle(hssfCellStyleMap.get("headStyleDate"));
        titleCellDate.setCellValue("填表日期：" + param.getString("reportDate"));
        CellRangeAddress cra_date = new CellRangeAddress(1, 1, 9, 32);

        RegionUtil.setBorderTop(BorderStyle.NONE, cra_date, sheet);
        sheet.addMergedRegion(cra_date);

        //合并标题
        int mergeHeadIndex = partyLen + institutionLen + enterpriseLen + biaoqianLen + unitTypeLen + politicLen + onJobLen;

        // For example, with 6 party, 4 institution and 3 enterprise columns and no others,
        // mergeHeadIndex is 13 and the title spans columns 0 to 16. The last group column is 4 +
        // 13 − 1 = 16.
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 3 + mergeHeadIndex + 1 - 1));


        //第三行
        Row headRow = sheet.createRow(2);
        headRow.setHeightInPoints(37);

        Cell headCell0 = headRow.createCell(0);
        Cell headCell1 = headRow.createCell(1);
        headCell0.setCellValue(new HSSFRichTextString("报告事项"));
        //设置左外边框样式
        headCell0.setCellStyle(hssfCellStyleMap.get("headStyleL"));
        headCell1.setCellStyle(hssfCellStyleMap.get("headStyleL"));
        sheet.addMergedRegion(new CellRangeAddress(2, 3, 0, 1));
        Cell headCell2 = headRow.createCell(2);
        Cell headCell3 = headRow.createCell(3);
        headCell2.setCellValue(new HSSFRichTextString("报告人员"));
        //设置右外边框样式
        headCell2.setCellStyle(hssfCellStyleMap.get("headStyleR"));
        headCell3.setCellStyle(hssfCellStyleMap.get("headStyleR"));
        sheet.addMergedRegion(new CellRangeAddress(2, 3, 2, 3));

        //画表头斜线
        HSSFPatriarch patriarch = sheet.createDrawingPatriarch();
        HSSFClientAnchor anchor = new HSSFClientAnchor();
        // Same diagonal as exportExcel: from the top-left corner of row 2, column 0 to the
        // top-left corner of row 4, column 4.
        anchor.setAnchor((short) 0, 2, 0, 0, (short) 4, 4, 0, 0);
        HSSFSimpleShape line = patriarch.createSimpleShape(anchor);
        line.setShapeType(20);  //直线
        line.setLineStyle(0);  //实线

        //制作表头
        //党政领导干部开始列
        int partyStart = 4;
        Cell partyStyleHeadCell = headRow.createCell(partyStart);
        partyStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        partyStyleHeadCell.setCellValue("党政领导干部");
        // A range ends at start + length − 1. Party with 6 entries spans columns 4 to 9 of row 2,
        // and the next group starts at column 10.
        CellRangeAddress cra_party = new CellRangeAddress(2, 2, partyStart, partyStart + partyLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_party, sheet);

        sheet.addMergedRegion(cra_party);
        //事业单位领导干部开始列
        int institutionStart = partyStart + partyLen;
        Cell institutionStyleHeadCell = headRow.createCell(institutionStart);
        institutionStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        institutionStyleHeadCell.setCellValue("事业单位领导干部");
        CellRangeAddress cra_institution = new CellRangeAddress(2, 2, institutionStart, institutionStart + institutionLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_institution, sheet);

        sheet.addMergedRegion(cra_institution);
        //企业领导干部开始列
        int enterpriseStart = institutionStart + institutionLen;
        Cell enterpriseStyleHeadCell = headRow.createCell(enterpriseStart);
        enterpriseStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        enterpriseStyleHeadCell.setCellValue("企业领导干部");
        CellRangeAddress cra_enterprise = new CellRangeAddress(2, 2, enterpriseStart, enterpriseStart + enterpriseLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_enterprise, sheet);

        sheet.addMergedRegion(cra_enterprise);
        //人员类别
        int unitTypeStart = enterpriseStart + enterpriseLen;
        Cell unitTypeStyleHeadCell = headRow.createCell(unitTypeStart);
        unitTypeStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        unitTypeStyleHeadCell.setCellValue("人员类别");
        CellRangeAddress cra_unitType = new CellRangeAddress(2, 2, unitTypeStart, unitTypeStart + unitTypeLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_unitType, sheet);

        sheet.addMergedRegion(cra_unitType);
        //政治面貌
        int politicStart = unitTypeStart + unitTypeLen;
        Cell politicStyleHeadCell = headRow.createCell(politicStart);
        politicStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        politicStyleHeadCell.setCellValue("政治\r\n面貌");
        CellRangeAddress cra_pol = new CellRangeAddress(2, 2, politicStart, politicStart + politicLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_pol, sheet);

        sheet.addMergedRegion(cra_pol);
        //是否现职
        int onJobStart = politicStart + politicLen;
        Cell onJobStyleHeadCell = headRow.createCell(onJobStart);
        onJobStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        onJobStyleHeadCell.setCellValue("是否\r\n现职");

        CellRangeAddress cra_onjob = new CellRangeAddress(2, 2, onJobStart, onJobStart + onJobLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_onjob, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, cra_onjob, sheet);

        sheet.addMergedRegion(cra_onjob);

        //标签
        int biaoqianStart = onJobStart + onJobLen;
        Cell biaoqianStyleHeadCell = headRow.createCell(biaoqianStart);
        biaoqianStyleHeadCell.setCellStyle(hssfCellStyleMap.get("headStyle"));
        biaoqianStyleHeadCell.setCellValue("标签");

        CellRangeAddress cra_biaoqian = new CellRangeAddress(2, 2, biaoqianStart, biaoqianStart + biaoqianLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_biaoqian, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, cra_biaoqian, sheet);

        sheet.addMergedRegion(cra_biaoqian);

        //第四行
        Row secondHeadRow = sheet.createRow(3);
        secondHeadRow.setHeightInPoints(200);

        // Leaf captions use the same offsets as the data cells filled below and in getRankSub.
        // Changing one without the other would shift values under the wrong caption.
        for (int j = 0; j < partyArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) partyArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < institutionArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + partyLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) institutionArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < enterpriseArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + partyLen + institutionLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) enterpriseArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < unitTypeArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + partyLen + institutionLen + enterpriseLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) unitTypeArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < politicArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) politicArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < onJobArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) onJobArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < biaoqianArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) biaoqianArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }


        //初始化导出类型集合
        List<Map<String, Object>> itemList = initItemList2023(sumSynthesis); // 标识符
        //初始标题Json字符串
        JSONObject titleJsonObject = initTitleJson2023(sumSynthesis); // 表头

        //导出的内容集合
        JSONObject bodyJsonObject = param.getJSONObject("body");

        //绘制统计结果的行，用来追踪统计结果的数据会用多少行（包括子列数据)
        int useLine = headUseLine;

        //第一列合并开始行
        int firstColMergeStart = 0;
        //第一列合并结束行
        int firstColMergeEnd = 0;
        //第二列合并开始行
        int secondColMergeStart = 0;
        //第二列合并结束行
        int secondColMergeEnd = 0;

        //绘制统计数据
        for (int i = 0; i < itemList.size(); i++) {
            // Row order follows the enum declaration order returned by values().
            Map<String, Object> itemMap = itemList.get(i);

            //获取数据类型 jsonObject JSONArray
            String type = itemMap.get("jsonType").toString();

            //获取标识符
            String item = itemMap.get("item").toString();

            // Same single-row branch as exportExcel, taken for the names that add2023Item typed
            // JSONObject.
            if ("JSONObject".equals(type) && bodyJsonObject.containsKey(item)) {

                Row dataRow = sheet.createRow(useLine);
                dataRow.setHeightInPoints(20);

                JSONObject dataJsonObject = bodyJsonObject.getJSONObject(item);

                String rowTitle = titleJsonObject.getString(item); //获取表头标题

                //第一列为标题
                Cell cell = dataRow.createCell(0);
                cell.setCellStyle(hssfCellStyleMap.get("columnStyle"));
                // The title is written on its own; unlike exportExcel, no item key is put in front
                // of it.
                cell.setCellValue(rowTitle);

                // 第二列为空
                Cell cell1 = dataRow.createCell(1);
                cell1.setCellStyle(hssfCellStyleMap.get("columnStyle"));

                //第三列为空
                Cell cell2 = dataRow.createCell(2);
                cell2.setCellStyle(hssfCellStyleMap.get("columnStyle"));

                //合并单元格
                sheet.addMergedRegion(new CellRangeAddress(useLine, useLine, 0, 2));

                //第三列加合计列,3 合计
                Cell totalCell = dataRow.createCell(3);
                totalCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                // As in exportExcel, the total is copied as text.
                totalCell.setCellValue(dataJsonObject.getString("total"));

                // contains is a substring test, so any item name with StationedAbroad inside it
                // gets the taller row. setHeight counts twentieths of a point, so 500 gives 25
                // points.
                if (item.contains(SumConfig2022Enum.StationedAbroad.name())) {
                    cell.getRow().setHeight(Short.valueOf("500"));
                }

                JSONObject cols = dataJsonObject.getJSONObject("cols");

                //党政领导干部
                JSONArray partyData = cols.getJSONArray("party");
                // Matching is by code, exactly as in exportExcel. A group's data array is read
                // only when that group has headers.
                for (int j = 0; j < partyArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) partyArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < partyData.size(); k++) {
                        JSONObject data = (JSONObject) partyData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }

                //事业单位领导干部
                JSONArray institutionData = cols.getJSONArray("institution");
                for (int j = 0; j < institutionArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) institutionArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + partyLen + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < institutionData.size(); k++) {
                        JSONObject data = (JSONObject) institutionData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + partyLen + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }

                //企业领导干部
                JSONArray enterpriseData = cols.getJSONArray("enterprise");
                for (int j = 0; j < enterpriseArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) enterpriseArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < enterpriseData.size(); k++) {
                        JSONObject data = (JSONObject) enterpriseData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + partyLen + institutionLen + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }
                //人员类别
                JSONArray unitTypeData = cols.getJSONArray("unitType");
                for (int j = 0; j < unitTypeArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) unitTypeArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < unitTypeData.size(); k++) {
                        JSONObject data = (JSONObject) unitTypeData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }
                //政治面貌
                JSONArray politicData = cols.getJSONArray("politic");
                for (int j = 0; j < politicArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) politicArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < politicData.size(); k++) {
                        JSONObject data = (JSONObject) politicData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }

                //是否现职
                JSONArray onJobData = cols.getJSONArray("onJob");
                for (int j = 0; j < onJobArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) onJobArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < onJobData.size(); k++) {
                        JSONObject data = (JSONObject) onJobData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }


                //标签
                JSONArray biaoqianData = cols.getJSONArray("biaoqian");
                for (int j = 0; j < biaoqianArray.size(); j++) {
                    JSONObject jsonObject = (JSONObject) biaoqianArray.get(j);
                    String code = jsonObject.getString("code");

                    Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j);
                    dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    for (int k = 0; k < biaoqianData.size(); k++) {
                        JSONObject data = (JSONObject) biaoqianData.get(k);

                        if (data != null) {
                            String dataCode = data.getString("code");
                            if (code.equals(dataCode)) {
                                String count = data.getString("count");
                                autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j, sheet);
                                dataCell.setCellValue(count);
                            }
                        }
                    }
                }
                // The object item used one row, and useLine again names the next free row.
                useLine += 1;
            } else if ("JSONArray".equals(type) && bodyJsonObject.containsKey(item)) {
                JSONArray dataJsonArray = bodyJsonObject.getJSONArray(item);
                String rowTitle = titleJsonObject.getString(item);

                //报告人总数
                if ("reportAll".equals(item)) {
                    // This branch runs only when an item name is exactly reportAll. In this method
                    // that means one of the chosen enum constants must carry that name.
                    Row dataRow = sheet.createRow(useLine);
                    dataRow.setHeightInPoints(20);

                    //第一列为标题
                    Cell cell = dataRow.createCell(0);
                    cell.setCellStyle(hssfCellStyleMap.get("columnStyle"));
                    cell.setCellValue(rowTitle);

                    //第二列为单元格
                    Cell cell1 = dataRow.createCell(1);
                    cell1.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    //第三列为单元格
                    Cell cell2 = dataRow.createCell(2);
                    cell2.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    // Only the first element is drawn, as in exportExcel, and an empty reportAll
                    // array throws here.
                    JSONObject dataJsonObject = (JSONObject) dataJsonArray.get(0);
                    String value = dataJsonObject.getString("name");
                    cell1.setCellValue(value);


                    //合并单元格
                    sheet.addMergedRegion(new CellRangeAddress(useLine, useLine, 1, 2));
                    // useLine is advanced early for the same reason as in exportExcel: the
                    // remaining cells are written through dataRow.
                    useLine += 1;

                    //第三列加合计列,3 合计
                    Cell cell3 = dataRow.createCell(3);
                    cell3.setCellStyle(hssfCellStyleMap.get("columnStyle"));
                    cell3.setCellValue("合计");

                    JSONObject cols = dataJsonObject.getJSONObject("data").getJSONObject("cols");

                    //党政领导干部
                    JSONArray partyData = cols.getJSONArray("party");
                    for (int j = 0; j < partyArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) partyArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < partyData.size(); k++) {
                            JSONObject data = (JSONObject) partyData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }

                    //事业单位领导干部
                    JSONArray institutionData = cols.getJSONArray("institution");
                    for (int j = 0; j < institutionArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) institutionArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + partyLen + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < institutionData.size(); k++) {
                            JSONObject data = (JSONObject) institutionData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + partyLen + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }

                    //企业领导干部
                    JSONArray enterpriseData = cols.getJSONArray("enterprise");
                    for (int j = 0; j < enterpriseArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) enterpriseArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < enterpriseData.size(); k++) {
                            JSONObject data = (JSONObject) enterpriseData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + partyLen + institutionLen + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }

                    //人员类别
                    JSONArray unitTypeData = cols.getJSONArray("unitType");
                    for (int j = 0; j < unitTypeArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) unitTypeArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < unitTypeData.size(); k++) {
                            JSONObject data = (JSONObject) unitTypeData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }

                    //政治面貌
                    JSONArray politicData = cols.getJSONArray("politic");
                    for (int j = 0; j < politicArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) politicArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < politicData.size(); k++) {
                            JSONObject data = (JSONObject) politicData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }

                    //是否现职
                    JSONArray onJobData = cols.getJSONArray("onJob");
                    for (int j = 0; j < onJobArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) onJobArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < onJobData.size(); k++) {
                            JSONObject data = (JSONObject) onJobData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }


                    //标签
                    JSONArray biaoqianData = cols.getJSONArray("biaoqian");
                    for (int j = 0; j < biaoqianArray.size(); j++) {
                        JSONObject jsonObject = (JSONObject) biaoqianArray.get(j);
                        String code = jsonObject.getString("code");

                        Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j);
                        dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                        for (int k = 0; k < biaoqianData.size(); k++) {
                            JSONObject data = (JSONObject) biaoqianData.get(k);

                            if (data != null) {
                                String dataCode = data.getString("code");
                                if (code.equals(dataCode)) {
                                    String count = data.getString("count");
                                    autoSetColumWith(count, 4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j, sheet);
                                    dataCell.setCellValue(count);
                                }
                            }
                        }
                    }
                } else {
                    //二维、三维数据
                    firstColMergeStart = useLine;

                    // Grouped rows as in exportExcel; firstColMergeStart was set to useLine just
                    // before this loop.
                    for (int z = 0; z < dataJsonArray.size(); z++) {

                        JSONObject jsonObject = (JSONObject) dataJsonArray.get(z);
                        JSONArray child = (JSONArray) jsonObject.get("child");


                        if (child != null && child.size() > 0) {

                            secondColMergeStart = useLine;

                            for (int l = 0; l < child.size(); l++) {

                                Row dataRow = sheet.createRow(useLine);
                                useLine += 1;
                                dataRow.setHeightInPoints(20);

                                //第一列为标题
                                Cell cell = dataRow.createCell(0);
                                cell.setCellStyle(hssfCellStyleMap.get("columnStyle"));
                                // Column 0 repeats the plain enum title on every row. Only the top
                                // cell shows once the item is merged.
                                cell.setCellValue(rowTitle);

                                //第二列为单元格
                                Cell cell1 = dataRow.createCell(1);
                                cell1.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                                //第三列为单元格
                                Cell cell2 = dataRow.createCell(2);
                                cell2.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                                String value = jsonObject.getString("name");
                                cell1.setCellValue(value);

                                String value2 = child.getJSONObject(l).getString("name");
                                cell2.setCellValue(value2);

                                // Null or empty child names get the same joined-cell styling as in
                                // exportExcel: column 2 loses its left border and column 1 its
                                // right one.
                                if (!StringUtils.isNotEmpty(value2)) {

                                    //1、cell2中去掉左边框
                                    CellStyle cellStyle = wb.createCellStyle();
                                    cellStyle.setBorderLeft(BorderStyle.NONE);
                                    cellStyle.setLeftBorderColor(IndexedColors.WHITE.index);
                                    cell2.setCellStyle(cellStyle);

                                    //2、cell1中去掉右边框
                                    cell1.setCellStyle(hssfCellStyleMap.get("cellStyleNoRight"));

                                }

                                //第三列加合计列,3 合计
                                Cell totalCell = dataRow.createCell(3);
                                totalCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                                totalCell.setCellValue(child.getJSONObject(l).getJSONObject("data").getString("total"));

                                //取出合计数据从第四列开始
                                JSONObject cols = child.getJSONObject(l).getJSONObject("data").getJSONObject("cols");

                                //执行第三维的循环
                                getRankSub(cols, dataRow, hssfCellStyleMap,
                                        partyArray, institutionArray, enterpriseArray, unitTypeArray, politicArray, onJobArray, biaoqianArray,
                                        partyLen, institutionLen, enterpriseLen, unitTypeLen, politicLen, onJobLen, biaoqianLen);

                            }
                            // Column 1 is merged over this element's children only when there are
                            // at least two of them.
                            secondColMergeEnd = useLine - 1;
                            if (secondColMergeEnd > secondColMergeStart) {
                                sheet.addMergedRegion(new CellRangeAddress(secondColMergeStart, secondColMergeEnd, 1, 1));
                            }
                        } else {
                            Row dataRow = sheet.createRow(useLine);
                            dataRow.setHeightInPoints(20);

                            //合并单元格
                            sheet.addMergedRegion(new CellRangeAddress(useLine, useLine, 1, 2));

                            useLine += 1;

                            //第一列为标题
                            Cell cell = dataRow.createCell(0);
                            cell.setCellStyle(hssfCellStyleMap.get("columnStyle"));
                            cell.setCellValue(rowTitle);

                            //第二列为单元格
                            Cell cell1 = dataRow.createCell(1);
                            cell1.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                            //第三列为单元格
                            Cell cell2 = dataRow.createCell(2);
                            cell2.setCellStyle(hssfCellStyleMap.get("cellStyle"));


                            String value = jsonObject.getString("name");
                            cell1.setCellValue(value);

                            //第三列加合计列,3 合计
                            Cell totalCell = dataRow.createCell(3);
                            totalCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                            totalCell.setCellValue(jsonObject.getJSONObject("data").getString("total"));
                            //取出合计数据从第四列开始
                            JSONObject cols = jsonObject.getJSONObject("data").getJSONObject("cols");

                            //执行第三维的循环
                            getRankSub(cols, dataRow, hssfCellStyleMap,
                                    partyArray, institutionArray, enterpriseArray, unitTypeArray, politicArray, onJobArray, biaoqianArray,
                                    partyLen, institutionLen, enterpriseLen, unitTypeLen, politicLen, onJobLen, biaoqianLen);
                        }
                    }
                    // The item-level merge of column 0 is skipped for items that drew a single
                    // row.
                    firstColMergeEnd = useLine - 1;
                    if (firstColMergeEnd > firstColMergeStart) {
                        sheet.addMergedRegion(new CellRangeAddress(firstColMergeStart, firstColMergeEnd, 0, 0));
                    }

                }
            }
        }
        // The file name is SecurityUtil.prefix applied to getMaxSecurityClass of the title's first
        // four characters, followed by the full title. For a title "2023年度汇总", the service
        // receives "2023".
        String filename = SecurityUtil.prefix(iBasicinfoService.getMaxSecurityClass(title.substring(0,4))) + title;

        // The check uses the prefixed name, which is also the name passed to writeExcel and
        // returned in the response.
        checkExportFile(classpath + path, filename);
        String outPath = ExcelUtil.writeExcel(wb, filename, classpath + path);
        // addTop receives the secret value and the written file's path, as in exportExcel.
        ExcelUtil.addTop(secret, outPath);

        Map<String, Object> returnMap = new HashMap<>();
        // path and filename both use the prefixed name, so the caller fetches the file under that
        // name.
        returnMap.put("path", path + File.separator + filename + ".xls");
        returnMap.put("filename", filename + ".xls");

        return ReturnMsg.consSuccess(CompressUtils.compress(returnMap, pwd), "导出成功。");
    }

    /*
     * 房产专项统计表 导出excel
     */
    @ApiOperation(value = "房产专项报表统计导出excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "jsonParam", paramType = "query", value = "页面统计结果信息", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "pwd", paramType = "query", value = "密码", required = false, dataTypeClass = String.class)})
    @PostMapping(value = "/exportExcelHouse")
    public ReturnMsg exportExcelHouse(@RequestBody String jsonParam, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception{
        //清空临时文件目录
        String path = "static" + File.separator + "excel" + File.separator + AuthUtil.getUser().getOrgId();
        // exportExcelHouse draws the property report. It has six fixed leading columns instead of
        // four, a reporter row, and a nested block built from body.fczx with up to four levels:
        // the element name, its child, the child's child and one more level below. It writes to
        // the same static/excel/<orgId> folder and returns the same kind of map.
        String classpath = PathUtils.getClassPath();
        classpath = URLDecoder.decode(classpath, "UTF-8");
        FileUtils.delDirectory(classpath + path);

        JSONObject param = JSONObject.parseObject(jsonParam);

        // title is used as the file name and must pass checkExportFile.
        String title = param.getString("title");   //获取导出的统计表的标题
        JSONArray headTypeArray = param.getJSONArray("head");    //获取导出的统计表的表头(次低一级的)

        int partyLen = 0;
        int institutionLen = 0;
        int enterpriseLen = 0;
        int biaoqianLen = 0;
        int unitTypeLen = 0;
        int politicLen = 0;
        int onJobLen = 0;

        // The empty defaults let the loops over absent groups do nothing, as in the other exports.
        JSONArray partyArray = new JSONArray();
        JSONArray institutionArray = new JSONArray();
        JSONArray enterpriseArray = new JSONArray();
        JSONArray unitTypeArray = new JSONArray();
        JSONArray politicArray = new JSONArray();
        JSONArray onJobArray = new JSONArray();
        JSONArray biaoqianArray = new JSONArray();


        for (int i = 0; i < headTypeArray.size(); i++) {
            JSONObject headTypeJson = (JSONObject) headTypeArray.get(i);
            String headTypeName = headTypeJson.getString("keyName");
            JSONArray headArray = headTypeJson.getJSONArray("list");
            switch (headTypeName) {
                case headType_party:
                    partyLen = headArray.size();
                    partyArray = headArray;
                    break;
                case headType_institution:
                    institutionLen = headArray.size();
                    institutionArray = headArray;
                    break;
                case headType_enterprise:
                    enterpriseLen = headArray.size();
                    enterpriseArray = headArray;
                    break;
                case headType_biaoqian:
                    biaoqianLen = headArray.size();
                    biaoqianArray = headArray;
                    break;
                case headType_unitType:
                    unitTypeLen = headArray.size();
                    unitTypeArray = headArray;
                    break;
                case headType_politic:
                    politicLen = headArray.size();
                    politicArray = headArray;
                    break;
                case headType_onJob:
                    onJobLen = headArray.size();
                    onJobArray = headArray;
                    break;
                default:
                    break;
            }
        }

        //声明一个工作薄
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet("Sheet1");
        //不显示网格线
        sheet.setDisplayGridlines(false);
        //默认列宽
        sheet.setDefaultColumnWidth(3);
        // Column 0 holds the item title, columns 1–4 the nested level names, and column 5 the
        // total. Widths of 3600, 2700, 2700, 4800, 3000 and 1500 are roughly 14, 10.5, 10.5, 19,
        // 12 and 6 characters.
        sheet.setColumnWidth(0, 3600);
        sheet.setColumnWidth(1, 2700);
        sheet.setColumnWidth(2, 2700);
        sheet.setColumnWidth(3, 4800);
        sheet.setColumnWidth(4, 3000);
        sheet.setColumnWidth(5, 1500);
        sheet.setDefaultRowHeightInPoints(20);

        Map<String, HSSFCellStyle> hssfCellStyleMap = new HashMap<>();
        //生成标题样式
        hssfCellStyleMap.put("titleStyle", ExcelUtil.generateHeadStyle(wb, (short) 18, "宋体", true, "center", "center", "none"));
        //生成表头样式
        hssfCellStyleMap.put("headStyle", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "thin"));
        //生成分类表头样式
        hssfCellStyleMap.put("newHeadStyle", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "thin"));

        //生成列名样式
        hssfCellStyleMap.put("columnStyle", ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin"));
        //生成单元格样式
        hssfCellStyleMap.put("cellStyle", ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin"));
        //生成合计样式
        hssfCellStyleMap.put("totalStyle", ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin"));
        //生成表头样式单位
        hssfCellStyleMap.put("headStyleDanwei", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "center", "none"));
        //生成表头样式日期
        hssfCellStyleMap.put("headStyleDate", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "right", "center", "none"));
        //定义左外边框表头样式
        hssfCellStyleMap.put("headStyleL", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "headStyleL"));
        //定义右外边框表头样式
        hssfCellStyleMap.put("headStyleR", ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "headStyleR"));

        //设置标题
        Row titleRow = sheet.createRow(0);
        titleRow.setHeightInPoints(60);

        //第一行的标题
        Cell titleCell = titleRow.createCell(0);  //第一个表格
        titleCell.setCellStyle(hssfCellStyleMap.get("titleStyle"));
        titleCell.setCellValue(title);

        //第二行
        Row titleRowDw = sheet.createRow(1);
        titleRowDw.setHeightInPoints(20);

        Cell titleCellDw = titleRowDw.createCell(0);  //第一个表格
        titleCellDw.setCellStyle(hssfCellStyleMap.get("headStyleDanwei"));
        String fillUnit = "";
        if (null != param.getString("fillUnit")) {
            fillUnit = param.getString("fillUnit");
        }
        titleCellDw.setCellValue("填表单位：" + fillUnit);
        //9列不换行 "填表单位：" 填表单位名称过长
        CellRangeAddress cra_dw = new CellRangeAddress(1, 1, 0, 8);

        RegionUtil.setBorderTop(BorderStyle.NONE, cra_dw, sheet);
        sheet.addMergedRegion(cra_dw);

        Cell titleCellDate = titleRowDw.createCell(9);  //第二个表格
        titleCellDate.setCellStyle(hssfCellStyleMap.get("headStyleDate"));
        titleCellDate.setCellValue("填表日期：" + param.getString("reportDate"));
        // The date range here ends at column 34, two columns further than in the other exports;
        // all data columns here are shifted right by the same two.
        CellRangeAddress cra_date = new CellRangeAddress(1, 1, 9, 34);

        RegionUtil.setBorderTop(BorderStyle.NONE, cra_date, sheet);
        sheet.addMergedRegion(cra_date);

        //合并标题
        int mergeHeadIndex = partyLen + enterpriseLen + institutionLen + biaoqianLen + unitTypeLen + politicLen + onJobLen;

        // The title spans column 0 to 5 + mergeHeadIndex, which is the last group column here (6 +
        // total − 1). With 12 leaf columns that is column 17.
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 5 + mergeHeadIndex + 1 - 1));


        //第三行
        Row headRow = sheet.createRow(2);
        headRow.setHeightInPoints(37);

        Cell headCell0 = headRow.createCell(0);
        Cell headCell1 = headRow.createCell(1);
        Cell headCell2 = headRow.createCell(2);

        headCell0.setCellValue(new HSSFRichTextString("报告事项"));
        //设置左外边框样式
        headCell0.setCellStyle(hssfCellStyleMap.get("headStyleL"));
        headCell1.setCellStyle(hssfCellStyleMap.get("headStyleL"));
        headCell2.setCellStyle(hssfCellStyleMap.get("headStyleL"));

        //3列
        sheet.addMergedRegion(new CellRangeAddress(2, 3, 0, 2));

        // Corner captions: 报告事项 over columns 0–2 and 报告人员 over columns 3–5, each merged across
        // rows 2 and 3. All three cells of each top row get the border style before merging.
        Cell headCell3 = headRow.createCell(3);
        Cell headCell4 = headRow.createCell(4);
        Cell headCell5 = headRow.createCell(5);

        headCell3.setCellValue(new HSSFRichTextString("报告人员"));
        //设置右外边框样式
        headCell3.setCellStyle(hssfCellStyleMap.get("headStyleR"));
        headCell4.setCellStyle(hssfCellStyleMap.get("headStyleR"));
        headCell5.setCellStyle(hssfCellStyleMap.get("headStyleR"));

        sheet.addMergedRegion(new CellRangeAddress(2, 3, 3, 5));

        //画表头斜线
        HSSFPatriarch patriarch = sheet.createDrawingPatriarch();
        HSSFClientAnchor anchor = new HSSFClientAnchor();
        // The diagonal runs to the top-left of column 6, row 4, so it spans all six leading
        // columns and both caption rows.
        anchor.setAnchor((short) 0, 2, 0, 0, (short) 6, 4, 0, 0);
        HSSFSimpleShape line = patriarch.createSimpleShape(anchor);
        line.setShapeType(20);  //直线
        line.setLineStyle(0);  //实线


        //制作表头 6
        //党政领导干部开始列
        int partyStart = 6;
        // Group captions start at column 6 here. With lengths 3 and 2 for party and institution,
        // institution starts at 9 and enterprise at 11.
        Cell partyStyleHeadCell = headRow.createCell(partyStart);
        partyStyleHeadCell.setCellStyle(hssfCellStyleMap.get("newHeadStyle"));
        partyStyleHeadCell.setCellValue("党政领导干部");
        CellRangeAddress cra_party = new CellRangeAddress(2, 2, partyStart, partyStart + partyLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_party, sheet);

        sheet.addMergedRegion(cra_party);
        //事业单位领导干部开始列
        int institutionStart = partyStart + partyLen;
        Cell institutionStyleHeadCell = headRow.createCell(institutionStart);
        institutionStyleHeadCell.setCellStyle(hssfCellStyleMap.get("newHeadStyle"));
        institutionStyleHeadCell.setCellValue("事业单位领导干部");
        CellRangeAddress cra_institution = new CellRangeAddress(2, 2, institutionStart, institutionStart + institutionLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_institution, sheet);

        sheet.addMergedRegion(cra_institution);
        //企业领导干部开始列
        int enterpriseStart = institutionStart + institutionLen;
        Cell enterpriseStyleHeadCell = headRow.createCell(enterpriseStart);
        enterpriseStyleHeadCell.setCellStyle(hssfCellStyleMap.get("newHeadStyle"));
        enterpriseStyleHeadCell.setCellValue("企业领导干部");
        CellRangeAddress cra_enterprise = new CellRangeAddress(2, 2, enterpriseStart, enterpriseStart + enterpriseLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_enterprise, sheet);
        sheet.addMergedRegion(cra_enterprise);

        //人员类别
        int unitTypeStart = enterpriseStart + enterpriseLen;
        Cell unitTypeStyleHeadCell = headRow.createCell(unitTypeStart);
        unitTypeStyleHeadCell.setCellStyle(hssfCellStyleMap.get("newHeadStyle"));
        unitTypeStyleHeadCell.setCellValue("人员类别");
        CellRangeAddress cra_unitType = new CellRangeAddress(2, 2, unitTypeStart, unitTypeStart + unitTypeLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_unitType, sheet);

        sheet.addMergedRegion(cra_unitType);

        //政治面貌
        int politicStart = unitTypeStart + unitTypeLen;
        Cell politicStyleHeadCell = headRow.createCell(politicStart);
        politicStyleHeadCell.setCellStyle(hssfCellStyleMap.get("newHeadStyle"));
        politicStyleHeadCell.setCellValue("政治\r\n面貌");
        CellRangeAddress cra_pol = new CellRangeAddress(2, 2, politicStart, politicStart + politicLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_pol, sheet);

        sheet.addMergedRegion(cra_pol);

        //是否现职
        int onJobStart = politicStart + politicLen;
        Cell onJobStyleHeadCell = headRow.createCell(onJobStart);
        onJobStyleHeadCell.setCellStyle(hssfCellStyleMap.get("newHeadStyle"));
        onJobStyleHeadCell.setCellValue("是否\r\n现职");
        CellRangeAddress cra_onjob = new CellRangeAddress(2, 2, onJobStart, onJobStart + onJobLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_onjob, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, cra_onjob, sheet);

        sheet.addMergedRegion(cra_onjob);

        //标签
        int biaoqianStart = onJobStart + onJobLen;
        Cell biaoqianStyleHeadCell = headRow.createCell(biaoqianStart);
        biaoqianStyleHeadCell.setCellStyle(hssfCellStyleMap.get("newHeadStyle"));
        biaoqianStyleHeadCell.setCellValue("标签");
        CellRangeAddress cra_biaoqian = new CellRangeAddress(2, 2, biaoqianStart, biaoqianStart + biaoqianLen - 1);

        RegionUtil.setBorderTop(BorderStyle.THIN, cra_biaoqian, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, cra_biaoqian, sheet);

        sheet.addMergedRegion(cra_biaoqian);

        //第四行
        Row secondHeadRow = sheet.createRow(3);
        secondHeadRow.setHeightInPoints(200);

        // Leaf captions start at column 6, in the same group order as the data cells written by
        // getRankSubHouse.
        for (int j = 0; j < partyArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(6 + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) partyArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < institutionArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(6 + partyLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) institutionArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < enterpriseArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(6 + partyLen + institutionLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) enterpriseArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < unitTypeArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(6 + partyLen + institutionLen + enterpriseLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) unitTypeArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < politicArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(6 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) politicArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < onJobArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(6 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) onJobArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }

        for (int j = 0; j < biaoqianArray.size(); j++) {
            Cell cell = secondHeadRow.createCell(6 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j);
            cell.setCellStyle(hssfCellStyleMap.get("cellStyle"));
            JSONObject jo = (JSONObject) biaoqianArray.get(j);
            cell.setCellValue(formatString(jo.getString("codeName")));
        }


        initItemList();
        //初始标题Json字符串
        JSONObject titleJsonObject = initTitleJson();

        //导出的内容集合
        JSONObject bodyJsonObject = param.getJSONObject("body");

        // Only two body keys are read: reportAll, whose first element becomes the reporter row,
        // and fczx, whose elements are handled by name below. Both must be present, and an empty
        // reportAll array throws at get(0).
        JSONArray reportAllJsonArray = bodyJsonObject.getJSONArray("reportAll");

        JSONArray fczxJsonArray = bodyJsonObject.getJSONArray("fczx");

        //绘制统计结果的行，用来追踪统计结果的数据会用多少行（包括子列数据)
        int useLine = headUseLine;

        //第一列合并开始行
        int firstColMergeStart = 0;
        //第一列合并结束行
        int firstColMergeEnd = 0;
        //第二列合并开始行
        int secondColMergeStart = 0;
        //第二列合并结束行
        int secondColMergeEnd = 0;

        //第三列合并开始行
        int thirdColMergeStart = 0;
        //第三列合并结束行
        int thirdColMergeEnd = 0;

        //第四列合并开始行
        int fourthColMergeStart = 0;
        //第四列合并结束行
        int fourthColMergeEnd = 0;

        // The reporter row takes its label from initTitleJson; no other title from that map is
        // used here.
        String rowTitle = titleJsonObject.getString("reportAll");

        Row dataRow = sheet.createRow(useLine);
        dataRow.setHeightInPoints(20);

        //第一列为标题
        Cell cell = dataRow.createCell(0);
        cell.setCellStyle(hssfCellStyleMap.get("columnStyle"));
        cell.setCellValue(rowTitle);

        //第二列为单元格
        Cell cell1 = dataRow.createCell(1);
        cell1.setCellStyle(hssfCellStyleMap.get("cellStyle"));

        //第三列为单元格
        Cell cell2 = dataRow.createCell(2);
        cell2.setCellStyle(hssfCellStyleMap.get("cellStyle"));

        //第四列为单元格
        Cell cell3 = dataRow.createCell(3);
        cell3.setCellStyle(hssfCellStyleMap.get("cellStyle"));

        //第五列为单元格
        Cell cell4 = dataRow.createCell(4);
        cell4.setCellStyle(hssfCellStyleMap.get("cellStyle"));

        JSONObject dataJsonObject = (JSONObject) reportAllJsonArray.get(0);
        String value = dataJsonObject.getString("name");
        cell1.setCellValue(value);


        //合并单元格 [1,2,3,4]
        sheet.addMergedRegion(new CellRangeAddress(useLine, useLine, 1, 4));
        // useLine moves to row 5 here. The remaining reporter cells are still written through
        // dataRow, which stays on row 4.
        useLine += 1;

        //第六列为合计列
        Cell cell5 = dataRow.createCell(5);
        cell5.setCellStyle(hssfCellStyleMap.get("columnStyle"));
        cell5.setCellValue("合计");

        JSONObject cols = dataJsonObject.getJSONObject("data").getJSONObject("cols");

        //党政领导干部
        JSONArray partyData = cols.getJSONArray("party");
        for (int j = 0; j < partyArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) partyArray.get(j);
            String code = jsonObject.getString("code");

            // Reporter row: group cells start at column 6, two columns right of the other exports
            // because of the six leading columns.
            Cell dataCell = dataRow.createCell(6 + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < partyData.size(); k++) {
                JSONObject data = (JSONObject) partyData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //事业单位领导干部
        JSONArray institutionData = cols.getJSONArray("institution");
        for (int j = 0; j < institutionArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) institutionArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(6 + partyLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < institutionData.size(); k++) {
                JSONObject data = (JSONObject) institutionData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + partyLen + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //企业领导干部
        JSONArray enterpriseData = cols.getJSONArray("enterprise");
        for (int j = 0; j < enterpriseArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) enterpriseArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(6 + partyLen + institutionLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < enterpriseData.size(); k++) {
                JSONObject data = (JSONObject) enterpriseData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + partyLen + institutionLen + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }
        //人员类别
        JSONArray unitTypeData = cols.getJSONArray("unitType");
        for (int j = 0; j < unitTypeArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) unitTypeArray.get(j);
            String code = jsonObject.getString("code");

            // The terms are written in a different order than in getRankSubHouse, but the sum and
            // therefore the column are the same. For example, party 3, institution 2 and
            // enterprise 2 give 6 + 7 = 13 for the first unitType column.
            Cell dataCell = dataRow.createCell(6 + enterpriseLen + institutionLen + partyLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < unitTypeData.size(); k++) {
                JSONObject data = (JSONObject) unitTypeData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + enterpriseLen + institutionLen + partyLen + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }
        //政治面貌
        JSONArray politicData = cols.getJSONArray("politic");
        for (int j = 0; j < politicArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) politicArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(6 + enterpriseLen + institutionLen + partyLen + unitTypeLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < politicData.size(); k++) {
                JSONObject data = (JSONObject) politicData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + enterpriseLen + institutionLen + partyLen + unitTypeLen + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }
        //是否现职
        JSONArray onJobData = cols.getJSONArray("onJob");
        for (int j = 0; j < onJobArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) onJobArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(6 + enterpriseLen + institutionLen + partyLen + unitTypeLen + politicLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < onJobData.size(); k++) {
                JSONObject data = (JSONObject) onJobData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + enterpriseLen + institutionLen + partyLen + unitTypeLen + politicLen + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //标签
        JSONArray biaoqianData = cols.getJSONArray("biaoqian");
        for (int j = 0; j < biaoqianArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) biaoqianArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(6 + enterpriseLen + institutionLen + partyLen + unitTypeLen + politicLen + onJobLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < biaoqianData.size(); k++) {
                JSONObject data = (JSONObject) biaoqianData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + enterpriseLen + institutionLen + partyLen + unitTypeLen + politicLen + onJobLen + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //第一列循环开始

        firstColMergeStart = useLine;
        // firstColMergeStart holds the first row after the reporter row. Each fczx element is
        // handled by its name, and the rows of all elements end up merged in column 0.
        for (int i = 0; i < fczxJsonArray.size(); i++) {
            JSONObject firstJsonObject = (JSONObject) fczxJsonArray.get(i);
            String name = firstJsonObject.getString("name");

            // A null name throws NullPointerException in the String switch. Names other than the
            // four cases produce no rows.
            switch (name) {
                case "无房产":
                    Row dataRowNo = sheet.createRow(useLine);
                    dataRowNo.setHeightInPoints(20);

                    //第一列为标题
                    Cell cellNo0 = dataRowNo.createCell(0);
                    cellNo0.setCellStyle(hssfCellStyleMap.get("columnStyle"));
                    // Only this case writes text into column 0. After the final merge of column 0,
                    // only the top cell of the block is displayed, so this text shows when 无房产 is
                    // the first element of fczx.
                    cellNo0.setCellValue("本人、配偶、共同生活的子女为所有权人或者共有人的房产情况");

                    //第二列为单元格
                    Cell cellNo1 = dataRowNo.createCell(1);
                    Cell cellNo2 = dataRowNo.createCell(2);
                    Cell cellNo3 = dataRowNo.createCell(3);  //没有有用值，仅仅给样式
                    Cell cellNo4 = dataRowNo.createCell(4);  //没有有用值，仅仅给样式

                    cellNo1.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                    cellNo2.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                    cellNo3.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                    cellNo4.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                    String valueNo = firstJsonObject.getString("name");
                    cellNo1.setCellValue(valueNo);

                    // Columns 1 to 4 are merged and show the name, leaving column 5 for the total.
                    // Cells 3 and 4 carry no value, only the border style.
                    sheet.addMergedRegion(new CellRangeAddress(useLine, useLine, 1, 4));

                    //第六列为合计列
                    Cell cellNo5 = dataRowNo.createCell(5);
                    cellNo5.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                    // The total and cols come from the 无房产 element's own data; this case reads no
                    // children.
                    cellNo5.setCellValue(firstJsonObject.getJSONObject("data").getString("total"));
                    //取出合计数据
                    JSONObject colsNo = firstJsonObject.getJSONObject("data").getJSONObject("cols");

                    //执行第三维的循环
                    getRankSubHouse(sheet, colsNo, dataRowNo, hssfCellStyleMap,
                            partyArray, institutionArray, enterpriseArray, unitTypeArray, politicArray, onJobArray, biaoqianArray,
                            partyLen, institutionLen, enterpriseLen, unitTypeLen, politicLen, onJobLen, biaoqianLen);

                    // One row used, and useLine now names the next free row.
                    useLine += 1;

                    break;
                case "总房产":
                    // Each child of 总房产 gets a row: column 1 repeats 总房产, columns 2–4 are merged
                    // with the child's name, column 5 holds its total, and getRankSubHouse fills
                    // the groups. Without children this case draws nothing.
                    JSONArray childTotal = firstJsonObject.getJSONArray("child");
                    if (childTotal != null && childTotal.size() > 0) {
                        secondColMergeStart = useLine;

                        for (int j = 0; j < childTotal.size(); j++) {

                            //创建新行
                            Row dataRowTotal = sheet.createRow(useLine);
                            dataRowTotal.setHeightInPoints(20);

                            //第一列为标题
                            Cell cellTotal0 = dataRowTotal.createCell(0);
                            cellTotal0.setCellStyle(hssfCellStyleMap.get("columnStyle"));

                            //第二列为单元格
                            Cell cellTotal1 = dataRowTotal.createCell(1);
                            cellTotal1.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                            cellTotal1.setCellValue("总房产");

                            //第三至五列为单元格
                            Cell cellTotal2 = dataRowTotal.createCell(2);
                            Cell cellTotal3 = dataRowTotal.createCell(3);
                            Cell cellTotal4 = dataRowTotal.createCell(4);
                            cellTotal2.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                            cellTotal3.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                            cellTotal4.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                            cellTotal2.setCellValue(childTotal.getJSONObject(j).getString("name"));

                            sheet.addMergedRegion(new CellRangeAddress(useLine, useLine, 2, 4));

                            //第六列为合计列
                            Cell cellTotal5 = dataRowTotal.createCell(5);
                            cellTotal5.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                            cellTotal5.setCellValue(childTotal.getJSONObject(j).getJSONObject("data").getString("total"));

                            //取出合计数据
                            JSONObject colsTotal = childTotal.getJSONObject(j).getJSONObject("data").getJSONObject("cols");

                            //执行第三维的循环
                            getRankSubHouse(sheet, colsTotal, dataRowTotal, hssfCellStyleMap,
                                    partyArray, institutionArray, enterpriseArray, unitTypeArray, politicArray, onJobArray, biaoqianArray,
                                    partyLen, institutionLen, enterpriseLen, unitTypeLen, politicLen, onJobLen, biaoqianLen);

                            // After each child row useLine moves to the next free row, so
                            // secondColMergeEnd = useLine − 1 below is the last child row.
                            useLine += 1;

                        }

                        // Column 1 is merged only when 总房产 had at least two children. For example,
                        // three children on rows 6–8 merge rows 6 to 8.
                        secondColMergeEnd = useLine - 1;
                        if (secondColMergeEnd > secondColMergeStart) {
                            sheet.addMergedRegion(new CellRangeAddress(secondColMergeStart, secondColMergeEnd, 1, 1));
                        }
                    }

                    break;
                // 房产来源 and 房产去向 share one layout. The element's name is written into column 1,
                // which is what tells the two blocks apart.
                case "房产来源":
                case "房产去向":
                    JSONArray childType = firstJsonObject.getJSONArray("child");
                    if (childType != null && childType.size() > 0) {

                        secondColMergeStart = useLine;

                        // Each second-level child starts on a fresh row at useLine. Inside this
                        // loop useLine is moved to the last row the child used, and only the
                        // increment at the end of the child moves it past that row. In the other
                        // blocks, by contrast, useLine always names the next free row.
                        for (int j = 0; j < childType.size(); j++) {
                            Row dataRowType = sheet.createRow(useLine);
                            dataRowType.setHeightInPoints(20);

                            //第一列
                            Cell cellType0 = dataRowType.createCell(0);
                            cellType0.setCellStyle(hssfCellStyleMap.get("columnStyle"));

                            //第二列为房产来源/去向
                            Cell cellType1 = dataRowType.createCell(1);
                            cellType1.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                            cellType1.setCellValue(name);

                            //第三列为子项名称
                            Cell cellType2 = dataRowType.createCell(2);
                            cellType2.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                            cellType2.setCellValue(childType.getJSONObject(j).getString("name"));


                            //取出第三层子项
                            JSONArray thirdChildType = childType.getJSONObject(j).getJSONArray("child");

                            // A child without third-level entries keeps a single row with cells
                            // 0–2 only; no total or group cells are written for it.
                            if (thirdChildType != null && thirdChildType.size() > 0) {
                                // thirdColMergeStart marks the child's first row, so column 2 can
                                // be merged over every row the third level produces.
                                thirdColMergeStart = useLine;

                                //第四列
                                for (int k = 0; k < thirdChildType.size(); k++) {

                                    Row thirdDataRowType = null;
                                    Cell cellType3 = null;

                                    // The first third-level entry shares the child's row. Each
                                    // later entry moves useLine down one and creates its own row,
                                    // with new cells 0–2 that are styled below so borders continue
                                    // inside the merged ranges.
                                    if (k == 0) {
                                        cellType3 = dataRowType.createCell(3);
                                    } else {
                                        //非第一次，循环新建行
                                        useLine += 1;
                                        thirdDataRowType = sheet.createRow(useLine);
                                        thirdDataRowType.setHeightInPoints(20);

                                        //重新赋值，向第一次一样
                                        cellType0 = thirdDataRowType.createCell(0);
                                        cellType1 = thirdDataRowType.createCell(1);
                                        cellType2 = thirdDataRowType.createCell(2);

                                        cellType3 = thirdDataRowType.createCell(3);  //非第一次需要新建

                                    }

                                    //set样式和value
                                    cellType0.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                                    // Cells 0–2 are restyled here because, for later entries, they
                                    // refer to the newly created row. For the first entry this
                                    // restyles the child's own cells.
                                    cellType1.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                                    cellType2.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                                    cellType3.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                                    cellType3.setCellValue(thirdChildType.getJSONObject(k).getString("name"));

                                    //取出第四层子项
                                    JSONArray fourthChildType = thirdChildType.getJSONObject(k).getJSONArray("child");

                                    // fourthColMergeStart is the row of this third-level entry,
                                    // which is the first row its fourth-level entries occupy.
                                    fourthColMergeStart = useLine;

                                    if (fourthChildType != null && fourthChildType.size() > 0) {

                                        for (int l = 0; l < fourthChildType.size(); l++) {

                                            Cell cellType4 = null;
                                            Cell cellType5 = null;

                                            Row writeRow = null;
                                            // Three cases decide the row of a fourth-level entry.
                                            // The very first (k 0, l 0) writes to the child's row.
                                            // The first entry under a later third-level entry
                                            // writes to the row just created for that entry. Every
                                            // other entry gets a new row at useLine + 1, after
                                            // which useLine is raised to that row.
                                            if (k == 0 && l == 0) {
                                                //使用前面创建的当前行
                                                cellType4 = dataRowType.createCell(4);
                                                cellType5 = dataRowType.createCell(5);
                                                writeRow = dataRowType;
                                            } else if (k != 0 && l == 0) {

                                                //使用前面创建的第3列所在行
                                                cellType4 = thirdDataRowType.createCell(4);
                                                cellType5 = thirdDataRowType.createCell(5);

                                                writeRow = thirdDataRowType;
                                            } else {
                                                //新建下一行
                                                Row fourthDataRowType = sheet.createRow(useLine + 1);
                                                // The row is made at useLine + 1 because useLine
                                                // still names the last used row; the increment after
                                                // getRankSubHouse brings it level.
                                                fourthDataRowType.setHeightInPoints(20);

                                                //重新赋值，向第一次一样
                                                cellType0 = fourthDataRowType.createCell(0);
                                                cellType1 = fourthDataRowType.createCell(1);
                                                cellType2 = fourthDataRowType.createCell(2);
                                                //第4个
                                                cellType3 = fourthDataRowType.createCell(3);

                                                cellType4 = fourthDataRowType.createCell(4);
                                                cellType5 = fourthDataRowType.createCell(5);

                                                writeRow = fourthDataRowType;
                                            }

                                            cellType0.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                                            cellType1.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                                            cellType2.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                                            cellType3.setCellStyle(hssfCellStyleMap.get("cellStyle"));

                                            cellType4.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                                            cellType4.setCellValue(fourthChildType.getJSONObject(l).getString("name"));

                                            cellType5.setCellStyle(hssfCellStyleMap.get("cellStyle"));
                                            // Each fourth-level entry supplies the name in column
                                            // 4, the total in column 5 and, through
                                            // getRankSubHouse, the group counts.
                                            cellType5.setCellValue(fourthChildType.getJSONObject(l).getJSONObject("data").getString("total"));

                                            //取出合计数据
                                            JSONObject colsType = fourthChildType.getJSONObject(l).getJSONObject("data").getJSONObject("cols");

                                            //执行第三维的循环
                                            getRankSubHouse(sheet, colsType, writeRow, hssfCellStyleMap,
                                                    partyArray, institutionArray, enterpriseArray, unitTypeArray, politicArray, onJobArray, biaoqianArray,
                                                    partyLen, institutionLen, enterpriseLen, unitTypeLen, politicLen, onJobLen, biaoqianLen);

                                            // Entry l 0 reused an existing row, so only the later
                                            // entries advance useLine.
                                            if (l != 0) {
                                                useLine += 1;

                                            }
                                        }

                                        // After the loop, useLine is the last row used by this
                                        // third-level entry.
                                        fourthColMergeEnd = useLine;
                                    }

                                    // Worked trace from row 8: third-level X with fourth-level a
                                    // and b writes a on row 8 and b on row 9, so column 3 is
                                    // merged over rows 8–9. Third-level Y with one entry c then
                                    // takes row 10, and column 3 is not merged for it.
                                    if (fourthColMergeStart < fourthColMergeEnd) {
                                        sheet.addMergedRegion(new CellRangeAddress(fourthColMergeStart, fourthColMergeEnd, 3, 3));
                                    }

                                }
                                // Continuing that trace, useLine is 10 after Y, so column 2 is
                                // merged over rows 8 to 10 for the child.
                                thirdColMergeEnd = useLine;
                                if (thirdColMergeEnd > thirdColMergeStart) {
                                    sheet.addMergedRegion(new CellRangeAddress(thirdColMergeStart, thirdColMergeEnd, 2, 2));
                                }
                            }
                            // Moves past the child's last row; in the trace, the next child starts
                            // at row 11.
                            useLine += 1;

                        }

                        // Column 1, holding 房产来源 or 房产去向, is merged over all rows of this element
                        // when there are two or more.
                        secondColMergeEnd = useLine - 1;
                        if (secondColMergeEnd > secondColMergeStart) {
                            sheet.addMergedRegion(new CellRangeAddress(secondColMergeStart, secondColMergeEnd, 1, 1));
                        }
                    }

                    break;

                default:
                    break;
            }
        }

        // Column 0 is merged from the first fczx row down to the last row drawn.
        firstColMergeEnd = useLine - 1;
        if (firstColMergeEnd > firstColMergeStart) {
            sheet.addMergedRegion(new CellRangeAddress(firstColMergeStart, firstColMergeEnd, 0, 0));
        }

        // The same check as in the other exports, applied to the plain title.
        checkExportFile(classpath + path, title);
        ExcelUtil.writeExcel(wb, title, classpath + path);

        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path + File.separator +  title + ".xls");
        returnMap.put("filename", title + ".xls");

        return ReturnMsg.consSuccess(CompressUtils.compress(returnMap, pwd), "导出成功。");
    }

    /**
     * Fills the group columns of one grouped row, starting at column 4 with the same offsets as
     * the header. For each header entry it creates a styled cell and writes the count of the data
     * element with the same code; the last match wins, and no match leaves the cell blank. It
     * takes no sheet, so unlike the inline loops it never widens columns. Long counts in grouped
     * rows keep whatever width other rows gave the column.
     */
    private void getRankSub(JSONObject cols, Row dataRow, Map<String, HSSFCellStyle> hssfCellStyleMap,
                            JSONArray partyArray, JSONArray institutionArray, JSONArray enterpriseArray, JSONArray unitTypeArray, JSONArray politicArray, JSONArray onJobArray, JSONArray biaoqianArray,
                            int partyLen, int institutionLen, int enterpriseLen, int unitTypeLen, int politicLen, int onJobLen, int biaoqianLen) {

        //党政领导干部
        JSONArray partyData = cols.getJSONArray("party");
        for (int j = 0; j < partyArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) partyArray.get(j);
            String code = jsonObject.getString("code");

            // With party 3, the institution cells start at 4 + 3 = 7, the same column where
            // cra_institution starts.
            Cell dataCell = dataRow.createCell(4 + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            // Each data array is scanned once per header column, so the cost is headers × data
            // elements. A group's array may be absent only when that group has no headers.
            for (int k = 0; k < partyData.size(); k++) {
                JSONObject data = (JSONObject) partyData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //事业单位领导干部
        JSONArray institutionData = cols.getJSONArray("institution");
        for (int j = 0; j < institutionArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) institutionArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(4 + partyLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < institutionData.size(); k++) {
                JSONObject data = (JSONObject) institutionData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //企业领导干部
        JSONArray enterpriseData = cols.getJSONArray("enterprise");
        for (int j = 0; j < enterpriseArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) enterpriseArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < enterpriseData.size(); k++) {
                JSONObject data = (JSONObject) enterpriseData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //人员类别
        JSONArray unitTypeData = cols.getJSONArray("unitType");
        for (int j = 0; j < unitTypeArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) unitTypeArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < unitTypeData.size(); k++) {
                JSONObject data = (JSONObject) unitTypeData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        dataCell.setCellValue(count);
                    }
                }
            }
        }
        //政治面貌
        JSONArray politicData = cols.getJSONArray("politic");
        for (int j = 0; j < politicArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) politicArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < politicData.size(); k++) {
                JSONObject data = (JSONObject) politicData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        dataCell.setCellValue(count);
                    }
                }
            }
        }
        //是否现职
        JSONArray onJobData = cols.getJSONArray("onJob");
        for (int j = 0; j < onJobArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) onJobArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < onJobData.size(); k++) {
                JSONObject data = (JSONObject) onJobData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //标签
        JSONArray biaoqianData = cols.getJSONArray("biaoqian");
        for (int j = 0; j < biaoqianArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) biaoqianArray.get(j);
            String code = jsonObject.getString("code");

            // The biaoqian cells come last, after the widths of all six other groups.
            Cell dataCell = dataRow.createCell(4 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < biaoqianData.size(); k++) {
                JSONObject data = (JSONObject) biaoqianData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        dataCell.setCellValue(count);
                    }
                }
            }
        }
    }

    /**
     * Works like getRankSub but for the property layout. Columns start at 6, and each written
     * count also passes through autoSetColumWith, which is why the sheet is a parameter.
     */
    private void getRankSubHouse(HSSFSheet sheet, JSONObject cols, Row dataRow, Map<String, HSSFCellStyle> hssfCellStyleMap,
                                 JSONArray partyArray, JSONArray institutionArray, JSONArray enterpriseArray, JSONArray unitTypeArray, JSONArray politicArray, JSONArray onJobArray, JSONArray biaoqianArray,
                                 int partyLen, int institutionLen, int enterpriseLen, int unitTypeLen, int politicLen, int onJobLen, int biaoqianLen) {

        //党政领导干部
        JSONArray partyData = cols.getJSONArray("party");
        for (int j = 0; j < partyArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) partyArray.get(j);
            String code = jsonObject.getString("code");

            // The column for party entry j is 6 + j. With party 2 and institution 3, the first
            // enterprise cell is 6 + 2 + 3 = 11.
            Cell dataCell = dataRow.createCell(6 + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < partyData.size(); k++) {
                JSONObject data = (JSONObject) partyData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        // Only matched counts widen a column; columns with no match keep their
                        // width.
                        autoSetColumWith(count, 6 + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //事业单位领导干部
        JSONArray institutionData = cols.getJSONArray("institution");
        for (int j = 0; j < institutionArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) institutionArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(6 + partyLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < institutionData.size(); k++) {
                JSONObject data = (JSONObject) institutionData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + partyLen + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //企业领导干部
        JSONArray enterpriseData = cols.getJSONArray("enterprise");
        for (int j = 0; j < enterpriseArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) enterpriseArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(6 + partyLen + institutionLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < enterpriseData.size(); k++) {
                JSONObject data = (JSONObject) enterpriseData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + partyLen + institutionLen + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //人员类别
        JSONArray unitTypeData = cols.getJSONArray("unitType");
        for (int j = 0; j < unitTypeArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) unitTypeArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(6 + partyLen + institutionLen + enterpriseLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < unitTypeData.size(); k++) {
                JSONObject data = (JSONObject) unitTypeData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + partyLen + institutionLen + enterpriseLen + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //政治面貌
        JSONArray politicData = cols.getJSONArray("politic");
        for (int j = 0; j < politicArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) politicArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(6 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < politicData.size(); k++) {
                JSONObject data = (JSONObject) politicData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + partyLen + institutionLen + enterpriseLen + unitTypeLen + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }
        //是否现职
        JSONArray onJobData = cols.getJSONArray("onJob");
        for (int j = 0; j < onJobArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) onJobArray.get(j);
            String code = jsonObject.getString("code");

            Cell dataCell = dataRow.createCell(6 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < onJobData.size(); k++) {
                JSONObject data = (JSONObject) onJobData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }

        //标签
        JSONArray biaoqianData = cols.getJSONArray("biaoqian");
        for (int j = 0; j < biaoqianArray.size(); j++) {
            JSONObject jsonObject = (JSONObject) biaoqianArray.get(j);
            String code = jsonObject.getString("code");

            // biaoqian is placed last, at 6 plus all six preceding lengths.
            Cell dataCell = dataRow.createCell(6 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j);
            dataCell.setCellStyle(hssfCellStyleMap.get("cellStyle"));

            for (int k = 0; k < biaoqianData.size(); k++) {
                JSONObject data = (JSONObject) biaoqianData.get(k);

                if (data != null) {
                    String dataCode = data.getString("code");
                    if (code.equals(dataCode)) {
                        String count = data.getString("count");
                        autoSetColumWith(count, 6 + partyLen + institutionLen + enterpriseLen + unitTypeLen + politicLen + onJobLen + j, sheet);
                        dataCell.setCellValue(count);
                    }
                }
            }
        }
    }
}
