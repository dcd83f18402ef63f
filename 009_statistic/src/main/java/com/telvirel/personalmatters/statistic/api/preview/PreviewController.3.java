package com.telvirel.personalmatters.statistic.api.preview;
import com.aspose.words.ControlChar;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAboradNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBodyStatusWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IHouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IMatterRemarkWord;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.Api;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Preview controller for the yearly concentrated report: fills the Word template
 * placeholders for the report sections.
 */
@Api(tags = "年度集中预览报告")
@RestController
@RequestMapping("/API/previewReport")
public class PreviewController {

    private void aboradNo(List<IAboradNoWord> aboradNoList, Document doc) throws Exception {
        for (IAboradNoWord aboradNo : aboradNoList) {
            // Code "04" is swapped for its free-text entry before TranslateData is called on the
            // list.
            if ("04".equals(aboradNo.getRemark())) {
                aboradNo.setRemark(aboradNo.getRemarkEntry());
            }
        }
        TranslateUtil.TranslateData(aboradNoList);
        fillTableByList(aboradNoList, new IAboradNoWord(), doc, null);
    }

    private void house(List<IHouseWord> houseList, Document doc) throws Exception {
        for (IHouseWord house : houseList) {
            // For source "04" the entry text goes to SEntry1, and for "07" to SEntry2. Other
            // sources leave both untouched.
            if ("04".equals(house.getSource())) {
                house.setSEntry1(house.getSEntry());
            } else if ("07".equals(house.getSource())) {
                house.setSEntry2(house.getSEntry());
            }
        }
        fillTableByList(houseList, new IHouseWord(), doc, null);
    }

    private void matterRemark(List<IMatterRemarkWord> matterRemarkList, Document doc, DocumentBuilder builder) throws Exception {
        for (IMatterRemarkWord dto : matterRemarkList) {
            if (StringUtils.isNotBlank(dto.getRemark())) {
                String replace = StringUtils.replace(dto.getRemark(), "\r", "");
                // A placeholder is consumed by its first replacement, so a second entry with the
                // same matter flag has no effect.
                doc.getRange().replace("$" + dto.getMatterFlag() + "Remark$", replace, true, false);
            }
        }

        // Clear the remark placeholders that were not filled above
        String[] remark = {"BodyStatus", "Employ", "Salary", "Income",
                "OverseasStock", "Fund", "OverseasFund", "Insurance", "OverseasInsurance",
                "ForeignPublication", "Marriage", "House", "OverseasHouse"};
        // This must run after the loop above. If it ran first, every remark placeholder would be
        // blanked and the real remarks would find nothing to replace.
        for (String s : remark) {
            doc.getRange().replace("$" + s + "Remark$", "", true, false);
        }
    }

    private void bodyStatus(List<IBodyStatusWord> bodyStatusList, Document doc, DocumentBuilder builder, int year) throws Exception {

        // From 2024 on, each status code "01"–"05" and the work-impact answer fill their own
        // placeholder through setBusinessType. Earlier years get a single text line instead.
        if (year >= 2024) {
            String bodyStatus = "";
            String otherText = "";
            String bodyStatusType01 = "";
            String bodyStatusType02 = "";
            String bodyStatusType03 = "";
            String bodyStatusType04 = "";
            String bodyStatusType05 = "";
            String bodyStatusLZ1 = "";
            String bodyStatusLZ0 = "";

            for (IBodyStatusWord dto : bodyStatusList) {
                if (StringUtils.isNotBlank(dto.getIllnessStatus())) {

                    switch (dto.getIllnessStatus()) {
                        case "01":
                            bodyStatusType01 = "1";
                            break;
                        case "02":
                            bodyStatusType02 = "1";
                            break;
                        case "03":
                            bodyStatusType03 = "1";
                            break;
                        case "04":
                            bodyStatusType04 = "1";
                            break;
                        case "05":
                            bodyStatusType05 = "1";
                            // Only code "05" collects free text. Each entry is followed by "，", so
                            // two entries give "a，b，".
                            otherText += dto.getIllnessStatusEntry() + "，";
                            break;
                        default:
                            break;
                    }
                }
                if ("1".equals(dto.getAffectNormalWork())) {
                    bodyStatusLZ1 = "1";
                }
                if (StringUtils.isNotBlank(dto.getIllnessName())) {
                    bodyStatus += "疾病名称：" + dto.getIllnessName() + "，";
                }
                // A blank but non-empty date still reaches transferDate, unlike the other fields,
                // which use isNotBlank.
                if (StringUtils.isNotEmpty(dto.getIllnessDate())) {
                    bodyStatus += "确诊时间：" + transferDate(dto.getIllnessDate()) + "，";
                }
                if (StringUtils.isNotBlank(dto.getHospital())) {
                    bodyStatus += "诊断医疗机构：" + dto.getHospital() + "，";
                }
                if (StringUtils.isNotBlank(dto.getActuality())) {
                    bodyStatus += "治疗康复情况：" + dto.getActuality() + "，";
                }
                // Drops the last character of the text built so far and appends "。" plus a line
                // break.
                if (bodyStatus.length() > 0) {
                    bodyStatus = bodyStatus.substring(0, bodyStatus.length() - 1) + "。" + ControlChar.LINE_BREAK;
                }

            }

            // LZ0 is set only when the list is non-empty and no entry had "1" for affecting normal
            // work. With an empty list, both LZ flags stay blank.
            if (StringUtils.isBlank(bodyStatusLZ1)) {
                if (bodyStatusList.size() > 0) {
                    bodyStatusLZ0 = "1";
                }
            }

            // Carriage returns are stripped from the text before it replaces the placeholder.
            doc.getRange().replace("$bodyStatus$", StringUtils.replace(bodyStatus, "\r", ""), true, false);

            // Trims the last "，", so "a，b，" becomes "a，b". An empty string is left as is.
            if (otherText.length() > 0) {
                otherText = otherText.substring(0, otherText.length() - 1);
            }
            doc.getRange().replace("$bodyStatusType$", StringUtils.replace(otherText, "\r", ""), true, false);
            doc.getRange().replace("$bodyStatusType01$", setBusinessType(bodyStatusType01), true, false);
            doc.getRange().replace("$bodyStatusType02$", setBusinessType(bodyStatusType02), true, false);
            doc.getRange().replace("$bodyStatusType03$", setBusinessType(bodyStatusType03), true, false);
            doc.getRange().replace("$bodyStatusType04$", setBusinessType(bodyStatusType04), true, false);
            doc.getRange().replace("$bodyStatusType05$", setBusinessType(bodyStatusType05), true, false);
            doc.getRange().replace("$bodyStatusLZ1$", setBusinessType(bodyStatusLZ1), true, false);
            doc.getRange().replace("$bodyStatusLZ0$", setBusinessType(bodyStatusLZ0), true, false);
        } else {
            TranslateUtil.TranslateData(bodyStatusList);
            String bodyStatus = "";
            for (IBodyStatusWord dto : bodyStatusList) {
                if (StringUtils.isNotBlank(dto.getIllnessStatus())) {
                    // Here the status is compared against "其他" after TranslateData has run, while
                    // the 2024 branch switches on the raw codes.
                    if ("其他".equals(dto.getIllnessStatus())) {
                        bodyStatus += "身患重大疾病类型：" + dto.getIllnessStatusEntry() + "，";
                    } else {
                        bodyStatus += "身患重大疾病类型：" + dto.getIllnessStatus() + "，";
                    }
                }
                if (StringUtils.isNotBlank(dto.getIllnessName())) {
                    bodyStatus += "疾病名称：" + dto.getIllnessName() + "，";
                }
                if (StringUtils.isNotEmpty(dto.getIllnessDate())) {
                    bodyStatus += "确诊时间：" + transferDate(dto.getIllnessDate()) + "，";
                }
                if (StringUtils.isNotBlank(dto.getHospital())) {
                    bodyStatus += "诊断医疗机构：" + dto.getHospital() + "，";
                }
                if (StringUtils.isNotBlank(dto.getActuality())) {
                    bodyStatus += "治疗康复情况：" + dto.getActuality() + "，";
                }
                if (bodyStatus.length() > 0) {
                    bodyStatus = bodyStatus.substring(0, bodyStatus.length() - 1) + "。" + ControlChar.LINE_BREAK;
                }
            }

            doc.getRange().replace("$bodyStatus$", StringUtils.replace(bodyStatus, "\r", ""), true, false);
        }
    }
}
