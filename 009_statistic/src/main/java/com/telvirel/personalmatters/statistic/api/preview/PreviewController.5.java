package com.telvirel.personalmatters.statistic.api.preview;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.net.System.Data.DataRow;
import com.aspose.words.net.System.Data.DataTable;
import com.google.common.collect.Lists;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBasicinfoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IMarriageWord;

import io.swagger.annotations.Api;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 年度集中报告预览
 *
 */
@Api(tags = "年度集中预览报告")
@RestController
@RequestMapping("/API/previewReport")
public class PreviewController{

    private static void basicInfo(IBasicinfoWord basicinfo, Document doc, DocumentBuilder builder, boolean isNewReport) throws Exception{
        if(BranchCache.isRHVersion()) {
            // Only the first comma-separated segment of the work unit is shown here, e.g. "A,B"
            // gives "A"; a null work unit becomes empty. All four workUnit fields are visited in
            // turn, and only the one whose length band fits gets the text. The font size for each
            // band comes from the template.
            String workUnit = basicinfo.getWorkUnit() == null ? "" : basicinfo.getWorkUnit().split(",")[0];
            // 填入工作单位 填入str的时候的字体大小是由word模板中指定
            //12个字符以下
            builder.moveToMergeField("workUnit");
            // Length bands: up to 12, 13 to 24, 25 to 32, and over 32 characters. Exactly one band
            // matches any length, so the text is written exactly once.
            if (workUnit.length() <= 12) {
                builder.write(workUnit);
            }
            //12-24个字符
            builder.moveToMergeField("workUnitBox");
            if (workUnit.length() > 12 && workUnit.length() <= 24) {
                builder.write(workUnit);
            }
            //24-32个字符
            builder.moveToMergeField("workUnit24+");
            if (workUnit.length() > 24 && workUnit.length() <= 32) {
                builder.write(workUnit);
            }
            //32个字符以上
            builder.moveToMergeField("workUnit32+");
            if (workUnit.length() > 32) {
                builder.write(workUnit);
            }
        }else {
            // Name is laid out in the same four length bands as the work unit below.
            String name = basicinfo.getA0101();
            // 填入姓名 填入str的时候的字体大小是由word模板中指定
            //12个字符以下
            builder.moveToMergeField("name");
            if (name.length()<= 12) {
                builder.write(name);
            }
            //12-24个字符
            builder.moveToMergeField("nameBox");
            if (name.length() > 12 && name.length() <= 24) {
                builder.write(name);
            }
            //24-32个字符
            builder.moveToMergeField("name24+");
            if (name.length() > 24 && name.length() <= 32) {
                builder.write(name);
            }
            //32个字符以上
            builder.moveToMergeField("name32+");
            if (name.length() > 32) {
                builder.write(name);
            }

            String workUnit = basicinfo.getWorkUnit() == null ? "" : basicinfo.getWorkUnit().split(",")[0];
            // 填入工作单位 填入str的时候的字体大小是由word模板中指定
            //12个字符以下
            builder.moveToMergeField("workUnit");
            if (workUnit.length() <= 12) {
                builder.write(workUnit);
            }
            //12-24个字符
            builder.moveToMergeField("workUnitBox");
            if (workUnit.length() > 12 && workUnit.length() <= 24) {
                builder.write(workUnit);
            }
            //24-32个字符
            builder.moveToMergeField("workUnit24+");
            if (workUnit.length() > 24 && workUnit.length() <= 32) {
                builder.write(workUnit);
            }
            //32个字符以上
            builder.moveToMergeField("workUnit32+");
            if (workUnit.length() > 32) {
                builder.write(workUnit);
            }
        }

        // 报告日期的处理
        String[] reportDate = basicinfo.getReportDate().split("-");
        for(int i=0; i<reportDate.length; i++){
            if(reportDate[i].startsWith("0")){
                reportDate[i].replaceFirst("0"," ");
            }
        }

        // The report date is expected as "yyyy-MM-dd". For example "2024-03-05" writes year 2024,
        // month 3 and day 5.
        builder.moveToMergeField("reportYear");
        builder.write(reportDate[0]);
        builder.moveToMergeField("reportMonth");
        String month = reportDate[1];
        // Only one leading zero is removed, so "03" becomes "3" and "10" stays "10".
        month = month.startsWith("0")?month.replaceFirst("0",""):month;
        builder.write(month);
        builder.moveToMergeField("reportDay");

        String day = reportDate[2];
        day = day.startsWith("0")?day.replaceFirst("0",""):day;
        builder.write(day);

        // 年度 >= 2022 时取报告年度，否则为 2020
        Integer madeYear = 2020;
        // Years before 2022 print 2020. A 2023 report that is not new prints 2022. Any other year
        // from 2022 on prints itself.
        if (basicinfo.getYear() >= 2022) {
            madeYear = basicinfo.getYear();

            //2023年如果不是新建报告，默认填报为2022年
            if(basicinfo.getYear() == 2023 && isNewReport != true){
                madeYear = basicinfo.getYear() - 1;
            }
        }

        // 模板含 createYear 时，优先取模板文件名中的年份
        if (builder.moveToMergeField("createYear")) {
            try {
                // The name is split on "_" and "."; the second-to-last piece is the year, e.g.
                // "report_2023.doc" gives "2023". If that piece is not a number, madeYear keeps
                // the value computed above.
                String[] split = doc.getOriginalFileName().split("_|\\.");
                String str = split[split.length - 2];
                madeYear = Integer.valueOf(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            builder.write(madeYear.toString());
        }

        //id_name
        doc.getRange().replace("$a0101$", StringUtils.replace(basicinfo.getA0101() , "\r", ""),true, false);
        doc.getRange().replace("$a0104$", basicinfo.getA0104(), true, false);
        doc.getRange().replace("$a0117$",basicinfo.getA0117(), true, false);

        builder.moveToMergeField("a0141");
        // Without A3921, a value shorter than 4 characters goes on one line. Otherwise the first
        // two characters go on one line and characters 3 and 4 on the next; anything after the
        // fourth is not written.
        if (StringUtils.isBlank(basicinfo.getA3921())){
            if (basicinfo.getA0141().length()<4){
                builder.write(basicinfo.getA0141());
            }else {
                builder.writeln(basicinfo.getA0141().substring(0,2));
                builder.write(basicinfo.getA0141().substring(2,4));
            }
        }else {
            // With A3921 present, both values are stacked at size 8.
            builder.getFont().setSize(8);
            builder.writeln(basicinfo.getA0141());
            builder.write(basicinfo.getA3921());
        }
        //在职或退出现职
        if ("现职".equals(basicinfo.getOnJob())){
            // The incoming text is replaced by its code on the passed object. Any other value
            // leaves both onJob boxes unmarked.
            basicinfo.setOnJob("01");
            setTick("onJob01",12,builder);
            setSquare("onJob02",12,builder);
        }else if ("退出现职尚未办理退休手续".equals(basicinfo.getOnJob())){
            basicinfo.setOnJob("02");
            setTick("onJob02",12,builder);
            setSquare("onJob01",12,builder);

        }
        //所在单位
        setBasicInfoTable(basicinfo.getWorkUnit(),"workUnit",builder);
        //职务
        setBasicInfoTable(basicinfo.getA0192(),"a0192",builder);
        doc.getRange().replace("$classLabel$", basicinfo.getClassLabel(), true, false);
        doc.getRange().replace("$a0501B$", basicinfo.getA0501B(), true, false);
        //单位类型
        doc.getRange().replace("$unitType$", basicinfo.getUnitType(), true, false);
        //职级
        doc.getRange().replace("$rank$", basicinfo.getRank(), true, false);
        //身份证号码
        char[] idCard = transferCardIdCharArray(basicinfo.getA0184());
        // Placeholders are numbered from 1, one per character: $a01841$ receives the first
        // character.
        for (int i = 1; i <= idCard.length; i++) {
            doc.getRange().replace("$a0184" + i + "$", Character.toString(idCard[i - 1]), true, false);
        }
        //居住地址
        doc.getRange().replace("$a0111A$", StringUtil.formatterAddress(basicinfo.getA0111A()),true, false);
    }

    private static void marriage(List<IMarriageWord> marriageList, Document doc, DocumentBuilder builder,IBasicinfoWord basicinfoWord) throws Exception{
        if (!CollectionUtils.isEmpty(marriageList)) {
            // Only the first marriage record fills the form.
            IMarriageWord marriage = marriageList.get(0);
            if (!StringUtils.isBlank(marriage.getPresentState())) {
                setTick("mrgPstSta" + marriage.getPresentState(), 12,builder);
            }
            // Every present-state option other than the current one gets an empty square. A blank
            // state leaves all four empty.
            for (String s : Lists.newArrayList("01", "02", "03", "04")) {
                if (!s.equals(marriage.getPresentState())) {
                    setSquare("mrgPstSta" + s, 12,builder);
                }
            }
            //是否发生变动
            List<String> changeSituationList = Lists.newArrayList("02", "03", "04", "05");
            // A recorded change empties the "no change" box, ticks the matching situation and
            // fills the change date. With no change, "no change" is ticked and the date is
            // cleared.
            if (StringUtils.isNotBlank(marriage.getChangeSituation())) {
                setSquare("chgMarriage0", 12,builder);
                setTick("mrgChgSit" + marriage.getChangeSituation(), 12,builder);
                for (String s : changeSituationList) {
                    if (!s.equals(marriage.getChangeSituation())) {
                        setSquare("mrgChgSit" + s , 12, builder);
                    }
                }
                doc.getRange().replace("$changeDate$", transferDate(marriage.getChangeDate()), true, false);
            }else {
                setTick("chgMarriage0", 12,builder);
                for (String s : changeSituationList) {
                        setSquare("mrgChgSit"+s, 12,builder);
                }
                doc.getRange().replace("$changeDate$", "", true, false);
            }
        }else {
            //本人婚姻状况（现状）,本人婚姻状况发生变化情况,婚姻状况变动时间
            setTick("chgMarriage0", 12,builder);
            for (String s : Lists.newArrayList("01", "02", "03", "04")) {
                setSquare("mrgPstSta" + s, 12, builder);
            }

            for (String s : Lists.newArrayList("02", "03", "04", "05")) {
                    setSquare("mrgChgSit" + s,  12,builder);
            }
            doc.getRange().replace("$changeDate$", "", true, false);

        }
    }


    private static <T> void fillTableByList(List<T> list, T t, Document doc,Integer year) throws Exception {
        // An empty list is replaced by the template object t alone, so the region still gets one
        // row.
        if (CollectionUtils.isEmpty(list)){
            list = Lists.newArrayList(t);
        }
        DataTable table = new DataTable(t.getClass().getSimpleName());
        // Columns are t's own declared fields in declaration order, not inherited ones. Row cell i
        // lines up with field i.
        Field[] fieldArrays = t.getClass().getDeclaredFields();
        for (Field field : fieldArrays) {
            table.getColumns().add(field.getName());
        }
        for (T temp : list) {
            DataRow row = table.newRow();
            for (int i = 0; i < fieldArrays.length; i++) {
                Object currentFieldValue = getter(temp, fieldArrays[i].getName());
                if (null == currentFieldValue) {
                    currentFieldValue = "";
                }if(fieldArrays[i].getName().contains("Date")){
                    currentFieldValue = transferDate(currentFieldValue.toString());
                }else if ("businessType".equals(fieldArrays[i].getName())||"operationType".equals(fieldArrays[i].getName())
                    ||"agencyType".equals(fieldArrays[i].getName())){
                // These three exact names leave their cell unset. Only longer names containing
                // them go through setBusinessType.
                continue;
            }else if (fieldArrays[i].getName().contains("businessType")||fieldArrays[i].getName().contains("operationType")
                        ||fieldArrays[i].getName().contains("agencyType")||fieldArrays[i].getName().contains("normStatus")
                        ||fieldArrays[i].getName().contains("stockNormStatus")||fieldArrays[i].getName().contains("managerNormStatus")
                        ||fieldArrays[i].getName().contains("regType") || fieldArrays[i].getName().contains("houseIn")
                        ||fieldArrays[i].getName().contains("houseNat")||(fieldArrays[i].getName().contains("processStage") && !fieldArrays[i].getName().equals("processStage"))
                        ||fieldArrays[i].getName().contains("empUnTp")||fieldArrays[i].getName().contains("sempUnTp")
                        ||fieldArrays[i].getName().contains("employRelation") || fieldArrays[i].getName().contains("employLiveToge")
                        ||fieldArrays[i].getName().contains("employIsOverseas") ||(fieldArrays[i].getName().contains("spouseIsOverseas") && !fieldArrays[i].getName().equals("spouseIsOverseas")) ||
                        (fieldArrays[i].getName().contains("honorType") && !fieldArrays[i].getName().contains("Entry"))){
                    // Exact "processStage" and "spouseIsOverseas", and honorType names containing
                    // "Entry", are excluded here and fall through to the later branches.
                    row.set(i, setBusinessType(currentFieldValue.toString()));
                    continue;
                }else if ("tradeTime".equals(fieldArrays[i].getName()) && StringUtils.isNotEmpty(currentFieldValue.toString())) {
                    // An ISO date such as "2023-05-17" becomes "2023年5月". An empty value is left
                    // empty.
                    currentFieldValue = DateTimeFormatter.ofPattern("yyyy年M月").format(LocalDate.parse(currentFieldValue.toString()));
                } else if ("area".equals(fieldArrays[i].getName()) || "tradePrice".equals(fieldArrays[i].getName()) || "marketValue".equals(fieldArrays[i].getName())
                        || "share".equals(fieldArrays[i].getName()) || "premium".equals(fieldArrays[i].getName()) || "registerCapital".equals(fieldArrays[i].getName())
                        || "personalCapital".equals(fieldArrays[i].getName()) || "proportion".equals(fieldArrays[i].getName()) || "sumMoney".equals(fieldArrays[i].getName())
                        || "quantity".equals(fieldArrays[i].getName()) || "stockCapital".equals(fieldArrays[i].getName())|| "paidCapital".equals(fieldArrays[i].getName())
                        || "receivedCapital".equals(fieldArrays[i].getName()) || "investment".equals(fieldArrays[i].getName())|| "totalPrice".equals(fieldArrays[i].getName())){
                    currentFieldValue = StringUtil.keepZeroDecimal(currentFieldValue.toString());
                } else {
                    String checkBoxValue = null;
                    // A non-null year selects the year-aware checkbox overload.
                    if (year != null) {
                        checkBoxValue = setCheckBox(fieldArrays[i].getName(), currentFieldValue.toString(), year);
                    } else {
                        checkBoxValue = setCheckBox(fieldArrays[i].getName(), currentFieldValue.toString());
                    }
                    if (!StringUtils.isBlank(checkBoxValue)) {
                        // zg_2023 模板：去掉“是”“否”后多余的空格
                        if(doc.getOriginalFileName().contains("zg_2023.doc") && checkBoxValue.startsWith("是") && checkBoxValue.contains("否")){
                            currentFieldValue = checkBoxValue.replaceAll("是  ","是").replaceAll("否  ","否");
                        }else{
                            currentFieldValue = checkBoxValue;
                        }
                    }
                }
                row.set(i, currentFieldValue.toString());
            }
            table.getRows().add(row);
        }
        // The region merged is the one named after t's simple class name.
        doc.getMailMerge().executeWithRegions(table);
    }

    private static <T> void fillTableByListRH(List<T> list, T t, Document doc) throws Exception {
        if (CollectionUtils.isEmpty(list)){
            list = Lists.newArrayList(t);
        }
        DataTable table = new DataTable(t.getClass().getSimpleName());
        Field[] fieldArrays = t.getClass().getDeclaredFields();
        for (Field field : fieldArrays) {
            table.getColumns().add(field.getName());
        }
        for (T temp : list) {
            DataRow row = table.newRow();
            for (int i = 0; i < fieldArrays.length; i++) {
                Object currentFieldValue = getter(temp, fieldArrays[i].getName());
                if (null == currentFieldValue) {
                    currentFieldValue = "";
                }if(fieldArrays[i].getName().contains("Date")){
                    currentFieldValue = transferDate(currentFieldValue.toString());
                }if ("businessType".equals(fieldArrays[i].getName())||"operationType".equals(fieldArrays[i].getName())
                        ||"agencyType".equals(fieldArrays[i].getName())){
                }else {
                    if (fieldArrays[i].getName().contains("businessType")||fieldArrays[i].getName().contains("operationType")
                            ||fieldArrays[i].getName().contains("agencyType")){
                        currentFieldValue = setBusinessType(currentFieldValue.toString());
                    }if ("tradeTime".equals(fieldArrays[i].getName()) && StringUtils.isNotEmpty(currentFieldValue.toString())) {
                        currentFieldValue = DateTimeFormatter.ofPattern("yyyy年M月").format(LocalDate.parse(currentFieldValue.toString()));
                    } if ("area".equals(fieldArrays[i].getName()) || "tradePrice".equals(fieldArrays[i].getName())
                            || "marketValue".equals(fieldArrays[i].getName()) || "share".equals(fieldArrays[i].getName())
                            || "premium".equals(fieldArrays[i].getName()) || "registerCapital".equals(fieldArrays[i].getName())
                            || "personalCapital".equals(fieldArrays[i].getName()) || "proportion".equals(fieldArrays[i].getName())
                            || "sumMoney".equals(fieldArrays[i].getName()) || "stockCapital".equals(fieldArrays[i].getName())
                            || "paidCapital".equals(fieldArrays[i].getName())){
                        // The amount fields here keep two decimals, and the list is shorter than
                        // in fillTableByList.
                        currentFieldValue = StringUtil.keepTwoDecimal(currentFieldValue.toString());
                    }
                    String checkBoxValue = setCheckBoxRH(fieldArrays[i].getName(),currentFieldValue.toString());
                    if (!StringUtils.isBlank(checkBoxValue)){
                        // zg_2023 模板：去掉“是”“否”后多余的空格
                        if(doc.getOriginalFileName().contains("zg_2023.doc") && checkBoxValue.startsWith("是") && checkBoxValue.contains("否")){
                            currentFieldValue = checkBoxValue.replaceAll("是  ","是").replaceAll("否  ","否");
                        }else{
                            currentFieldValue = checkBoxValue;
                        }
                    }
                    // A known register type expands to the full option list with its own box
                    // ticked. An unmatched value is written unchanged.
                    if ("registerType".equals(fieldArrays[i].getName())){
                        switch (currentFieldValue.toString()) {
                            case "存续（在营、开业、在册）":
                                currentFieldValue="存续（在营、开业、在册）☑\r\n吊销，未注销☐ 注销☐ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "吊销，未注销":
                                currentFieldValue="存续（在营、开业、在册）☐\r\n吊销，未注销☑ 注销☐ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "注销":
                                currentFieldValue="存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☑ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "撤销":
                                currentFieldValue="存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☐ 撤销☑ 迁出☐ 其他☐";
                                break;
                            case "迁出":
                                currentFieldValue="存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☐ 撤销☐ 迁出☑ 其他☐";
                                break;
                            case "其他":
                                currentFieldValue="存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☐ 撤销☐ 迁出☐ 其他☑";
                                break;
                        }
                    }
                    row.set(i, currentFieldValue.toString());
                }
            }
            table.getRows().add(row);
        }
        doc.getMailMerge().executeWithRegions(table);
    }

}
