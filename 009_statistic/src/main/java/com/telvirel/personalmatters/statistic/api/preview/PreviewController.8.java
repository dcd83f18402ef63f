package com.telvirel.personalmatters.statistic.api.preview;

import io.swagger.annotations.Api;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller mapped under /API/previewReport. The helper below turns a stored field value
 * into a checkbox group for the preview report text.
 */
@Api(tags = "年度集中预览报告")
@RestController
@RequestMapping(value = "/API/previewReport")
public class PreviewController {

    /**
     * 根据上报信息的不同拼装报文详细的复选框选择结果
     * 未匹配的字段名原样返回字段值
     */
    private static String setCheckBoxRH(String fieldName, String currentFieldValue) throws Exception {
        // Starting from the input means any field name not listed below passes its value through
        // unchanged, including null. Each field name appears in only one if-block, so at most one
        // block rewrites the value and the blocks can be reordered.
        String fieldValue = currentFieldValue;
        if ("emigCtg".equals(fieldName)) {
            // A string switch throws NullPointerException on a null value, so a null value for any
            // listed field name fails here instead of returning. Empty or unrecognised values fall
            // to default and render every box unchecked.
            switch (currentFieldValue) {
                case "外国国籍":
                    // Options are separated by \r\n so each one prints on its own line. Only one
                    // box is ever ticked per group.
                    fieldValue = "外国国籍     ☑\r\n" + "永久居留资格  ☐\r\n" + "长期居留许可  ☐";
                    break;
                case "永久居留资格":
                    fieldValue = "外国国籍     ☐\r\n" + "永久居留资格  ☑\r\n" + "长期居留许可  ☐";
                    break;
                case "长期居留许可":
                    fieldValue = "外国国籍     ☐\r\n" + "永久居留资格  ☐\r\n" + "长期居留许可  ☑";
                    break;
                default:
                    fieldValue = "外国国籍     ☐\r\n" + "永久居留资格  ☐\r\n" + "长期居留许可  ☐";
            }
        }
        if ("a3604a".equals(fieldName)) {
            switch (currentFieldValue) {
                case "儿子":
                    fieldValue = "儿子☑\r\n" + "女儿☐";
                    break;
                case "女儿":
                    fieldValue = "儿子☐\r\n" + "女儿☑";
                    break;
                default:
                    fieldValue = "儿子☐\r\n" + "女儿☐";
            }
        }
        if ("liveToge".equals(fieldName)) {
            switch (currentFieldValue) {
                case "是":
                    fieldValue = "是☑否☐";
                    break;
                case "否":
                    fieldValue = "是☐否☑";
                    break;
                default:
                    fieldValue = "是☐否☐";
            }
        }
        // These fields arrive as codes: "01" ticks 是 and "02" ticks 否.
        if ("isSeniorPst".equals(fieldName) || "spouseIsSeniorPst".equals(fieldName)) {
            switch (currentFieldValue) {
                case "01":
                    fieldValue = "是☑否☐";
                    break;
                case "02":
                    fieldValue = "是☐否☑";
                    break;
                default:
                    fieldValue = "是☐否☐";
            }
        }
        // Same codes as the block above, but with three spaces between 是 and 否 instead of none.
        // Keep the two blocks separate so each field keeps its own spacing.
        if ("isOverseas".equals(fieldName) || "spouseIsOverseas".equals(fieldName)) {
            switch (currentFieldValue) {
                case "01":
                    fieldValue = "是☑   否☐";
                    break;
                case "02":
                    fieldValue = "是☐   否☑";
                    break;
                default:
                    fieldValue = "是☐   否☐";
            }
        }
        // These fields use single-digit codes "1" and "2", not the two-digit "01" and "02" used
        // above. Their options go on separate lines.
        if ("shareholderState".equals(fieldName) || "positionState".equals(fieldName)) {
            switch (currentFieldValue) {
                case "1":
                    fieldValue = "是☑\r\n否☐";
                    break;
                case "2":
                    fieldValue = "是☐\r\n否☑";
                    break;
                default:
                    fieldValue = "是☐\r\n否☐";
            }
        }
        // Same "1"/"2" codes as the block above, laid out on one line.
        if ("interestState".equals(fieldName) || "controllerState".equals(fieldName)
                || "shareholderState2".equals(fieldName)) {
            switch (currentFieldValue) {
                case "1":
                    fieldValue = "是☑   否☐";
                    break;
                case "2":
                    fieldValue = "是☐   否☑";
                    break;
                default:
                    fieldValue = "是☐   否☐";
            }
        }
        // Only the codes 01, 02, 03, 08, 09 and 10 tick a box; any other code leaves all six
        // unchecked. The first three options are on one line and the last three on the next.
        if ("empUnitType".equals(fieldName) || "spouseEmpUnitType".equals(fieldName)) {
            switch (currentFieldValue) {
                case "01":
                    fieldValue = "党政机关☑   事业单位☐   国有企业☐\r\n" + "军队☐   学生☐   其他☐";
                    break;
                case "02":
                    fieldValue = "党政机关☐   事业单位☑   国有企业☐\r\n" + "军队☐   学生☐   其他☐";
                    break;
                case "03":
                    fieldValue = "党政机关☐   事业单位☐   国有企业☑\r\n" + "军队☐   学生☐   其他☐";
                    break;
                case "08":
                    fieldValue = "党政机关☐   事业单位☐   国有企业☐\r\n" + "军队☑   学生☐   其他☐";
                    break;
                case "09":
                    fieldValue = "党政机关☐   事业单位☐   国有企业☐\r\n" + "军队☐   学生☑   其他☐";
                    break;
                case "10":
                    fieldValue = "党政机关☐   事业单位☐   国有企业☐\r\n" + "军队☐   学生☐   其他☑";
                    break;
                default:
                    fieldValue = "党政机关☐   事业单位☐   国有企业☐\r\n" + "军队☐   学生☐   其他☐";
            }
        }
        // The cases are listed in on-screen option order, not numeric order: 12, 04, 13, 14, 15,
        // 07. A code from the empUnitType list, such as 01, matches nothing here and leaves every
        // box unchecked.
        if ("empUnitTypeOther".equals(fieldName) || "spouseEmpUnitTypeOther".equals(fieldName)) {
            switch (currentFieldValue) {
                case "12":
                    fieldValue = "个体工商户☑  私营企业☐  外商投资企业☐  境内从事生产经营活动的外国（地区）企业☐  外国（地区）企业常驻境内代表机构☐  境外非政府组织境内代表机构☐";
                    break;
                case "04":
                    fieldValue = "个体工商户☐  私营企业☑  外商投资企业☐  境内从事生产经营活动的外国（地区）企业☐  外国（地区）企业常驻境内代表机构☐  境外非政府组织境内代表机构☐";
                    break;
                case "13":
                    fieldValue = "个体工商户☐  私营企业☐  外商投资企业☑  境内从事生产经营活动的外国（地区）企业☐  外国（地区）企业常驻境内代表机构☐  境外非政府组织境内代表机构☐";
                    break;
                case "14":
                    fieldValue = "个体工商户☐  私营企业☐  外商投资企业☐  境内从事生产经营活动的外国（地区）企业☑  外国（地区）企业常驻境内代表机构☐  境外非政府组织境内代表机构☐";
                    break;
                case "15":
                    fieldValue = "个体工商户☐  私营企业☐  外商投资企业☐  境内从事生产经营活动的外国（地区）企业☐  外国（地区）企业常驻境内代表机构☑  境外非政府组织境内代表机构☐";
                    break;
                case "07":
                    fieldValue = "个体工商户☐  私营企业☐  外商投资企业☐  境内从事生产经营活动的外国（地区）企业☐  外国（地区）企业常驻境内代表机构☐  境外非政府组织境内代表机构☑";
                    break;
                default:
                    fieldValue = "个体工商户☐  私营企业☐  外商投资企业☐  境内从事生产经营活动的外国（地区）企业☐  外国（地区）企业常驻境内代表机构☐  境外非政府组织境内代表机构☐";
            }
        }
        if ("source".equals(fieldName)) {
            switch (currentFieldValue) {
                case "购买":
                    fieldValue = "购买    ☑\r\n" + "继承    ☐\r\n" + "接受赠与☐\r\n" + "其他来源☐";
                    break;
                case "继承":
                    fieldValue = "购买    ☐\r\n" + "继承    ☑\r\n" + "接受赠与☐\r\n" + "其他来源☐";
                    break;
                case "接受赠与":
                    fieldValue = "购买    ☐\r\n" + "继承    ☐\r\n" + "接受赠与☑\r\n" + "其他来源☐";
                    break;
                case "其他来源":
                    fieldValue = "购买    ☐\r\n" + "继承    ☐\r\n" + "接受赠与☐\r\n" + "其他来源☑";
                    break;
                default:
                    fieldValue = "购买    ☐\r\n" + "继承    ☐\r\n" + "接受赠与☐\r\n" + "其他来源☐";
            }
        }
        if ("sourceOther".equals(fieldName)) {
            switch (currentFieldValue) {
                case "出售":
                    fieldValue = "出售    ☑\r\n" + "赠与他人☐\r\n" + "其他去向☐";
                    break;
                case "赠与他人":
                    fieldValue = "出售    ☐\r\n" + "赠与他人☑\r\n" + "其他去向☐";
                    break;
                // Two stored values tick the same box: 房产产权人为非共同生活子女 is shown as 其他去向.
                case "房产产权人为非共同生活子女":
                case "其他去向":
                    fieldValue = "出售    ☐\r\n" + "赠与他人☐\r\n" + "其他去向☑";
                    break;
                default:
                    fieldValue = "出售    ☐\r\n" + "赠与他人☐\r\n" + "其他去向☐";
            }
        }
        if ("nature".equals(fieldName)) {
            switch (currentFieldValue) {
                case "商品房":
                    fieldValue = "商品房     ☑\r\n" + "福利房     ☐\r\n" + "经济适用房 ☐\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☐";
                    break;
                case "福利房":
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☑\r\n" + "经济适用房 ☐\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☐";
                    break;
                case "经济适用房":
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☐\r\n" + "经济适用房 ☑\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☐";
                    break;
                case "限价房":
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☐\r\n" + "经济适用房 ☐\r\n" + "限价房     ☑\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☐";
                    break;
                case "自建房":
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☐\r\n" + "经济适用房 ☐\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☑\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☐";
                    break;
                case "车库、车位、储藏间":
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☐\r\n" + "经济适用房 ☐\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☑\r\n"
                            + "其　他     ☐";
                    break;
                case "其他":
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☐\r\n" + "经济适用房 ☐\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☑";
                    break;
                default:
                    fieldValue = "商品房     ☐\r\n" + "福利房     ☐\r\n" + "经济适用房 ☐\r\n" + "限价房     ☐\r\n"
                            + "自建房     ☐\r\n" + "车库、车位、       \r\n" + "储藏间     ☐\r\n"
                            + "其　他     ☐";
            }
        }
        // Each stage gets its own line. 其    他 is padded with spaces so its label matches the
        // width of the four-character labels above it.
        if ("processStage".equals(fieldName)) {
            switch (currentFieldValue) {
                case "立案侦查":
                    fieldValue = "立案侦查  ☑\r\n" +
                            "审查起诉  ☐\r\n" +
                            "刑事审判  ☐\r\n" +
                            "刑罚执行  ☐\r\n" +
                            "执行完毕  ☐\r\n" +
                            "其    他  ☐";
                    break;
                case "审查起诉":
                    fieldValue = "立案侦查  ☐\r\n" +
                            "审查起诉  ☑\r\n" +
                            "刑事审判  ☐\r\n" +
                            "刑罚执行  ☐\r\n" +
                            "执行完毕  ☐\r\n" +
                            "其    他  ☐";
                    break;
                case "刑事审判":
                    fieldValue = "立案侦查  ☐\r\n" +
                            "审查起诉  ☐\r\n" +
                            "刑事审判  ☑\r\n" +
                            "刑罚执行  ☐\r\n" +
                            "执行完毕  ☐\r\n" +
                            "其    他  ☐";
                    break;
                case "刑罚执行":
                    fieldValue = "立案侦查  ☐\r\n" +
                            "审查起诉  ☐\r\n" +
                            "刑事审判  ☐\r\n" +
                            "刑罚执行  ☑\r\n" +
                            "执行完毕  ☐\r\n" +
                            "其    他  ☐";
                    break;
                case "执行完毕":
                    fieldValue = "立案侦查  ☐\r\n" +
                            "审查起诉  ☐\r\n" +
                            "刑事审判  ☐\r\n" +
                            "刑罚执行  ☐\r\n" +
                            "执行完毕  ☑\r\n" +
                            "其    他  ☐";
                    break;
                case "其他":
                    fieldValue = "立案侦查  ☐\r\n" +
                            "审查起诉  ☐\r\n" +
                            "刑事审判  ☐\r\n" +
                            "刑罚执行  ☐\r\n" +
                            "执行完毕  ☐\r\n" +
                            "其    他  ☑";
                    break;
                default:
                    fieldValue = "立案侦查  ☐\r\n" +
                            "审查起诉  ☐\r\n" +
                            "刑事审判  ☐\r\n" +
                            "刑罚执行  ☐\r\n" +
                            "执行完毕  ☐\r\n" +
                            "其    他  ☐";
            }
        }
        // Returns either the built checkbox text or the untouched input.
        return fieldValue;
    }
}
