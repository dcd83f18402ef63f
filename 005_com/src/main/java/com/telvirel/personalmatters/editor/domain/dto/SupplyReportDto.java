/*
 * Carries a supplementary report record and builds its display text from the type, date, reason
 * and detail each time it is read.
 */
package com.telvirel.personalmatters.editor.domain.dto;

import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.Date;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
public class SupplyReportDto {

    private  String id;
    // 人员信息主键
    private  String basicInfoId;
    // 操作时间
    private  Date supplyDate;
     // 证件号码
    private String a0184;
    // 姓名
    private String a0101;
    // 修改内容
    private String supplyJson;
    // 补录类型
    private String supplyType;
    // 补录事由 选项
    private String supplyEntry;
    // 补录事由 详情
    private String supplyDetail;

    // 显示说明文字
    private String showMsg;
    /**
     * Rebuilds showMsg on every call, discarding any value set earlier; the result is empty when
     * supplyType is null or matches none of the cases.
     */
    public String getShowMsg() {
        showMsg = "";
        if (supplyType != null) {
            String date = DateUtils.format(supplyDate, "yyyy.MM.dd");
            String detail = StringUtils.trimToEmpty(supplyDetail);
            // Adds a full stop only when one is missing, so "已核实" becomes "已核实。"; blank detail
            // stays empty.
            if(StringUtils.isNotBlank(detail)){
                detail = detail + ( (detail.endsWith("。")) ? "" : "。");
            }
            switch (supplyType) {
                case "01":
                    showMsg = date + "本人补报。"+detail;
                    break;
                case "02":
                    showMsg = "应组织人事部门要求，" + date + "补报。"+detail;
                    break;
                case "99":
                    // The chosen reason option comes first, ahead of the date.
                    showMsg = "因"+supplyEntry+"," + date + "补报。"+detail;
                    break;
            }
        }
        return showMsg;
    }
}
