package com.telvirel.personalmatters.statistic.api.preview;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;

import io.swagger.annotations.Api;
import java.util.HashMap;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "年度集中预览报告")
@RestController
@RequestMapping("/API/previewReport")
public class PreviewController {
    /**
     * 设置选择框标签，按字段生成选项文本并标记当前值
     * @param fieldName 字段名
     * @param currentFieldValue 当前字段值
     * @param year 报告年度，决定部分选项文本
     * @return 选项文本；非指定字段返回原值
     * @throws Exception
     */
    private static String setCheckBox(String fieldName, String currentFieldValue, int year) throws Exception {
        // In this branch and the other fixed-list branches, the value goes to fillSelected
        // unconverted, so it must already be the label text.
        if("emigCtg".equals(fieldName)) {
            String showStr = "外国国籍       ☐\r\n"
                           + "永久居留资格  ☐\r\n"
                           + "长期居留许可  ☐";
            return fillSelected(showStr, currentFieldValue);
        } else if("a3604a".equals(fieldName)) {
            String showStr = "儿子☐\r\n"
                    + "女儿☐";
            return fillSelected(showStr, currentFieldValue);
        } else if("liveToge".equals(fieldName)) {
            String showStr = "是  ☐\r\n"
                           + "否  ☐";
            return fillSelected(showStr, currentFieldValue).replace("\u2610", "\u2610");
        } else if("isSeniorPst".equals(fieldName) || "spouseIsSeniorPst".equals(fieldName)) {
            String showStr= "是  ☐\r\n"
                          + "否  ☐";
            // 填值
            if(!StringUtils.isNotBlank(currentFieldValue)) {
                return showStr;
            }
            // Codes are replaced as substrings, 01 first and then 02. A stored value of "01"
            // becomes "是", which is the label text in showStr.
            currentFieldValue = currentFieldValue.replace("01", "是").replace("02", "否");
            return fillSelected(showStr, currentFieldValue);
        } else if("isOverseas".equals(fieldName) || "spouseIsOverseas".equals(fieldName)) {
            String showStr= "是  ☐   否  ☐";
            // 填值
            if(!StringUtils.isNotBlank(currentFieldValue)) {
                return showStr;
            }
            currentFieldValue = currentFieldValue.replace("01", "是").replace("02", "否");
            return fillSelected(showStr, currentFieldValue);
        } else if("shareholderState".equals(fieldName) || "positionState".equals(fieldName)) {
            String showStr= "是  ☐\r\n"
                          + "否  ☐";
            // 填值
            if(!StringUtils.isNotBlank(currentFieldValue)) {
                return showStr;
            }
            // These fields store 1/0 rather than 01/02. Every "1" and "0" in the value is
            // replaced, so "1" becomes "是".
            currentFieldValue = currentFieldValue.replace("1", "是").replace("0", "否");
            return fillSelected(showStr, currentFieldValue);
        } else if("interestState".equals(fieldName) || "controllerState".equals(fieldName)
                || "shareholderState2".equals(fieldName)) {
            String showStr= "是  ☐   否  ☐";
            // 填值
            if(!StringUtils.isNotBlank(currentFieldValue)) {
                return showStr;
            }
            currentFieldValue = currentFieldValue.replace("1", "是").replace("0", "否");
            return fillSelected(showStr, currentFieldValue);
        } else if("empUnitType".equals(fieldName) || "spouseEmpUnitType".equals(fieldName)) {
            String showStr= "党政机关☐  事业单位☐  国有企业☐  \r\n"
                    + "军队☐  学生☐  其他☐";
            // 填值
            if(!StringUtils.isNotBlank(currentFieldValue)) {
                return showStr;
            }
            // 非固定选择项，需由码表缓存读取
            SysCodePojo type = ((HashMap<String, SysCodePojo>)EhCacheUtil.hget("sysCode", "empUnTp")).get(currentFieldValue);
            if(type != null) {
                currentFieldValue = type.getCodeName();
            }
            return fillSelected(showStr, currentFieldValue);
        } else if("empUnitTypeOther".equals(fieldName) || "spouseEmpUnitTypeOther".equals(fieldName)) {
            String showStr = "个体工商户☐ 私营企业☐ 外商投资企业☐ 境内从事生产经营活动的外国（地区）企业☐ 外国（地区）企业常驻境内代表机构☐ 境外非政府组织境内代表机构☐";
            // Reports before 2022 use this pre-wrapped layout with explicit line breaks. From 2022
            // on, the options sit on one line.
            if (year < 2022){
                showStr ="个体工商户☐ 私营企业☐   外商\r\n"
                        + "投资企业☐  境内从事生产经营活\r\n"
                        + "动的外国（地区）企业☐    外国\r\n"
                        + "（地区）企业常驻境内代表机构☐\r\n"
                        + "境外非政府组织境内代表机构☐";
            }

            // 填值
            if(!StringUtils.isNotBlank(currentFieldValue)) {
                return showStr;
            }
            // 非固定选择项，需由码表缓存读取
            SysCodePojo type = ((HashMap<String, SysCodePojo>)EhCacheUtil.hget("sysCode", "empUnTp")).get(currentFieldValue);
            if(type != null) {
                currentFieldValue = type.getCodeName();
            }
            return fillSelected(showStr, currentFieldValue);
        } else if("source".equals(fieldName)) {
            String showStr = "购买    ☐\r\n"
                    + "继承    ☐\r\n"
                    + "接受赠与☐\r\n"
                    + "其他来源☐";
            return fillSelected(showStr, currentFieldValue);
        } else if("sourceOther".equals(fieldName)) {
            String showStr = "出售    ☐\r\n"
                    + "赠与他人☐\r\n"
                    + "房产产权人为非共同生活子女  ☐\r\n"
                    + "其他去向☐";
            return fillSelected(showStr, currentFieldValue);
        } else if("nature".equals(fieldName)) {
            String showStr = "商品房     ☐\r\n"
                    + "福利房     ☐\r\n"
                    + "经济适用房 ☐\r\n"
                    + "限价房     ☐\r\n"
                    + "自建房     ☐\r\n"
                    + "车库、车位、       \r\n"
                    + "储藏间     ☐\r\n"
                    + "其  他     ☐";
            return fillSelected(showStr, currentFieldValue);
        } else if("processStage".equals(fieldName)) {
            String showStr = "立案侦查  ☐\r\n"
                    + "审查起诉  ☐\r\n"
                    + "刑事审判  ☐\r\n"
                    + "刑罚执行  ☐\r\n"
                    + "执行完毕  ☐\r\n"
                    + "其    他  ☐";
            return fillSelected(showStr, currentFieldValue);
        }else if("registerType".equals(fieldName)) {
            String showStr = "存续（在营、开业、在册）☐ 吊销，未注销☐ 撤销☐ 迁出☐ 其他☐";
            // Reports before 2022 also list 注销 as an option. From 2022 on it is dropped.
            if (year < 2022){
                showStr = "存续（在营、开业、在册）☐ 吊销，未注销☐ 注销☐ 撤销☐ 迁出☐ 其他☐";
            }
            return fillSelected(showStr, currentFieldValue);
        }else {// 非指定项，直接返回
            // Fields not listed here come back as given, null included.
            return currentFieldValue;
        }
    }

}
