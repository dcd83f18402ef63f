package com.telvirel.personalmatters.statistic.api.preview;

import com.aspose.words.Document;
import com.aspose.words.net.System.Data.DataRow;
import com.aspose.words.net.System.Data.DataTable;
import com.google.common.collect.Lists;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;

import io.swagger.annotations.Api;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "年度集中预览报告")
@RequestMapping("/API/previewReport")
public class PreviewController {


    /**
     * 根据填充模版（根据占位符关联匹配）
     */
    private static <T> void fillTableByListRH(List<T> list, T t, Document doc,int year) throws Exception {
        // An empty list is replaced by the single template object t, so the merge region still
        // renders one row instead of being left unfilled.
        if (CollectionUtils.isEmpty(list)) {
            list = Lists.newArrayList(t);
        }

        // Aspose merges a DataTable into the region of the same name, so the template region must
        // be named after the entity's simple class name.
        DataTable table = new DataTable(t.getClass().getSimpleName());
        // Only fields declared on the class itself become columns. Columns are registered and
        // filled in the same array order, so index i in row.set always matches its column name.
        Field[] fieldArrays = t.getClass().getDeclaredFields();
        for (Field field : fieldArrays) {
            table.getColumns().add(field.getName());                 //注册表头、名字
        }
        for (T temp : list) {
            DataRow row = table.newRow(); //new一个空行
            for (int i = 0; i < fieldArrays.length; i++) {
                //反射取出值
                Object currentFieldValue = getter(temp, fieldArrays[i].getName());
                // 空值按空字符串处理
                if ( null == currentFieldValue) {
                    // Empty string, not null, so the toString calls below cannot fail.
                    currentFieldValue = "";
                }
                //日期进行格式转换
                if (fieldArrays[i].getName().contains("Date")) {
                    // This matches any field name containing "Date", including values that were
                    // just set to "".
                    currentFieldValue = transferDate(currentFieldValue.toString());
                }
                // 跳过特殊字段
                if ("businessType".equals(fieldArrays[i].getName()) || "operationType".equals(fieldArrays[i].getName()) || "agencyType".equals(fieldArrays[i].getName())){
                    // Exact names stop here and their cells are never set. Only longer names that
                    // merely contain these words reach the conversion below.
                    continue;
                }
                // 业务类型选择框
                if (fieldArrays[i].getName().contains("businessType") || fieldArrays[i].getName().contains("operationType") || fieldArrays[i].getName().contains("agencyType")){
                    currentFieldValue = setBusinessType(currentFieldValue.toString());
                }
                // 格式化为 yyyy年M月
                if ("tradeTime".equals(fieldArrays[i].getName())&& StringUtils.isNotEmpty(currentFieldValue.toString())) {
                    // LocalDate.parse expects ISO text, for example "2023-05-01" becomes
                    // "2023年5月". Any other shape throws and aborts the whole fill.
                    currentFieldValue = DateTimeFormatter.ofPattern("yyyy年M月").format(LocalDate.parse(currentFieldValue.toString()));
                }
                // 保留两位小数
                if ("area".equals(fieldArrays[i].getName()) || "tradePrice".equals(fieldArrays[i].getName()) || "marketValue".equals(fieldArrays[i].getName())
                    || "share".equals(fieldArrays[i].getName()) || "premium".equals(fieldArrays[i].getName()) || "registerCapital".equals(fieldArrays[i].getName())
                    || "personalCapital".equals(fieldArrays[i].getName())|| "proportion".equals(fieldArrays[i].getName())|| "sumMoney".equals(fieldArrays[i].getName())
                    || "stockCapital".equals(fieldArrays[i].getName())|| "paidCapital".equals(fieldArrays[i].getName())){
                    currentFieldValue = StringUtil.keepTwoDecimal(currentFieldValue.toString());
                }
                // 特殊字段设置
                String checkBoxValue = setCheckBoxRH(fieldArrays[i].getName(), currentFieldValue.toString());
                // 复选框文本不为空时使用复选框文本
                if (!StringUtils.isBlank(checkBoxValue)) {
                    // zg_2023 模板去除“是”“否”后的两个空格
                    if (doc.getOriginalFileName().contains("zg_2023.doc") && checkBoxValue.startsWith("是") && checkBoxValue.contains("否")){
                        // The zg_2023.doc layout has no room for the two spaces after 是/否, for
                        // example "是  ☑" becomes "是☑". Other templates keep the spacing.
                        currentFieldValue = checkBoxValue.replaceAll("是  ","是").replaceAll("否  ","否");
                    } else {
                        currentFieldValue = checkBoxValue;
                    }
                }
                //根据类型赋值
                if ("registerType".equals(fieldArrays[i].getName())) {
                    // From 2022 on, the form has no 注销 option. In that case 注销, like any unmatched
                    // value, stays as plain text without boxes.
                    if (year >= 2022){
                        switch (currentFieldValue.toString()) {
                            case "存续（在营、开业、在册）":
                                currentFieldValue = "存续（在营、开业、在册）☑\r\n吊销，未注销☐ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "吊销，未注销":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☑ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "撤销":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 撤销☑ 迁出☐ 其他☐";
                                break;
                            case "迁出":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 撤销☐ 迁出☑ 其他☐";
                                break;
                            case "其他":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 撤销☐ 迁出☐ 其他☑";
                                break;
                        }
                    } else {
                        switch (currentFieldValue.toString()) {
                            case "存续（在营、开业、在册）":
                                currentFieldValue = "存续（在营、开业、在册）☑\r\n吊销，未注销☐ 注销☐ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "吊销，未注销":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☑ 注销☐ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "注销":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☑ 撤销☐ 迁出☐ 其他☐";
                                break;
                            case "撤销":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☐ 撤销☑ 迁出☐ 其他☐";
                                break;
                            case "迁出":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☐ 撤销☐ 迁出☑ 其他☐";
                                break;
                            case "其他":
                                currentFieldValue = "存续（在营、开业、在册）☐\r\n吊销，未注销☐ 注销☐ 撤销☐ 迁出☐ 其他☑";
                                break;
                        }
                    }

                }
                // 设置该列的值
                row.set(i, currentFieldValue.toString());
            }
            table.getRows().add(row);
        }
        //填充表格
        doc.getMailMerge().executeWithRegions(table);
    }

    /**
     * 将特殊字段的值转换为复选框文本
     */
    private static String setCheckBox(String fieldName,String currentFieldValue)throws Exception {
        // Unknown field names return the value untouched. Known names get their box template, with
        // the matching option ticked by fillSelected.
        String str = "";
        if ("emigCtg".equals(fieldName)) {
            str = "外国国籍       ☐\r\n永久居留资格  ☐\r\n长期居留许可  ☐";
        }
        else if ("a3604a".equals(fieldName)) {
            str = "儿子☐\r\n女儿☐";
        }else if ("liveToge".equals(fieldName)) {
            str = "是  ☐\r\n否  ☐";
        }else if ("isSeniorPst".equals(fieldName)||"spouseIsSeniorPst".equals(fieldName)) {
            str = "是  ☐\r\n否  ☐";
            // A blank value returns the template with every box unticked.
            if(!StringUtils.isNotBlank(currentFieldValue)){
                return str;
            }
            //更改代码01、02为汉字“是”、“否”
            currentFieldValue = currentFieldValue.replace("01", "是").replace("02", "否");
            currentFieldValue = fillSelected(str, currentFieldValue);
            return currentFieldValue;
        }else if ("isOverseas".equals(fieldName)||"spouseIsOverseas".equals(fieldName)) {
            str = "是  ☐   否  ☐";
            if(!StringUtils.isNotBlank(currentFieldValue)){
                return str;
            }
            //更改代码01、02为汉字“是”、“否”
            currentFieldValue = currentFieldValue.replace("01", "是").replace("02", "否");
            currentFieldValue = fillSelected(str, currentFieldValue);
            return currentFieldValue;
        }else if ("shareholderState".equals(fieldName)||"positionState".equals(fieldName)) {
            str = "是  ☐\r\n否  ☐";
            if(!StringUtils.isNotBlank(currentFieldValue)){
                return str;
            }
            //更改数字0、1为汉字“是”、“否”
            currentFieldValue = currentFieldValue.replace("1", "是").replace("0", "否");
            currentFieldValue = fillSelected(str, currentFieldValue);
            return currentFieldValue;
        }else if ("interestState".equals(fieldName)||"controllerState".equals(fieldName)||"shareholderState2".equals(fieldName)) {
            str = "是  ☐   否  ☐";
            if(!StringUtils.isNotBlank(currentFieldValue)){
                return str;
            }
            //更改数字0、1为汉字“是”、“否”
            currentFieldValue = currentFieldValue.replace("1", "是").replace("0", "否");
            currentFieldValue = fillSelected(str, currentFieldValue);
            return currentFieldValue;
        }else if ("empUnitType".equals(fieldName)||"spouseEmpUnitType".equals(fieldName)) {
            str = "党政机关☐  事业单位☐  国有企业☐  \r\n军队☐  学生☐  其他☐";
            if(!StringUtils.isNotBlank(currentFieldValue)){
                return str;
            }
            //根据类型赋值
            SysCodePojo type = (SysCodePojo) ((HashMap) EhCacheUtil.hget("sysCode", "empUnTp")).get(currentFieldValue);
            //代码转换为代码名称
            currentFieldValue = type!=null?type.getCodeName():currentFieldValue;
        }else if ("empUnitTypeOther".equals(fieldName)||"spouseEmpUnitTypeOther".equals(fieldName)) {
            str = "个体工商户☐ 私营企业☐   外商\r\n投资企业☐  境内从事生产经营活\r\n动的外国（地区）企业☐    外国\r\n（地区）企业常驻境内代表机构☐\r\n境外非政府组织境内代表机构☐";
            if(!StringUtils.isNotBlank(currentFieldValue)){
                return str;
            }
            //根据类型赋值
            SysCodePojo type = (SysCodePojo) ((HashMap) EhCacheUtil.hget("sysCode", "empUnTp")).get(currentFieldValue);
            //代码转换为代码名称
            currentFieldValue = type!=null?type.getCodeName():currentFieldValue;
        }else if ("source".equals(fieldName)) {
            // This and the following templates have no blank check. An empty value still goes
            // through fillSelected below.
            str = "购买    ☐\r\n继承    ☐\r\n接受赠与☐\r\n其他来源☐";
        }else if ("sourceOther".equals(fieldName)) {
            str = "出售    ☐\r\n赠与他人☐\r\n房产产权人为非共同生活子女  ☐\r\n其他去向☐";
        }else if ("nature".equals(fieldName)) {
            str = "商品房     ☐\r\n福利房     ☐\r\n经济适用房 ☐\r\n限价房     ☐\r\n自建房     ☐\r\n车库、车位、       \r\n储藏间     ☐\r\n其  他     ☐";
        }else if ("processStage".equals(fieldName)) {
            str = "立案侦查  ☐\r\n审查起诉  ☐\r\n刑事审判  ☐\r\n刑罚执行  ☐\r\n执行完毕  ☐\r\n其    他  ☐";
        }else if ("registerType".equals(fieldName)) {
            str = "存续（在营、开业、在册）☐ 吊销，未注销☐ 注销☐ 撤销☐ 迁出☐ 其他☐";
        }
        else {
            return currentFieldValue;
        }
        currentFieldValue = fillSelected(str, currentFieldValue);
        return currentFieldValue;
    }

}
