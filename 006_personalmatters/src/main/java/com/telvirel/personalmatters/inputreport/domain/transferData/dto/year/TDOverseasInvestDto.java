/*
 * Holds one overseas investment entry. It has no JsonProperty keys, so any JSON uses the field
 * names. Relation and currency are returned as translated names. The currency getter also
 * overwrites its field, so what it returns depends on earlier calls.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import lombok.Data;

@Data
public class TDOverseasInvestDto {

    /**
     * 授权人姓名
     */
    private String name;

    /**
     * 授权人与配偶的关系
     */
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    /**
     * 国家
     */
    private String country;

    /**
     * 城市
     */
    private String city;

    /**
     * 类别
     */
    @TranslateAtt(typeFlag = "investType")
    private String investType;

    /**
     * 投资名称、购买人、委托人
     */
    private String investSituation;

    /**
     * 币种
     */
    @TranslateAtt(typeFlag = "currency")
    private String currency;

    /**
     * This amount is a boxed Double and may be null.
     */
    private Double sumMoney;

    private String rmb;

    private String spouseId;

    private String remark;

    //手动实现
    public String getRelation() {
        return TranslateUtil.getCodeNameForCode("relation", relation);
    }

    // 译名按 "|" 分隔，只保留第一段，并写回字段
    public String getCurrency() {
        String currencyName = TranslateUtil.getCodeNameForCode("currency", currency);
        if (currencyName != null) {
            // For example, a translation "X|Y" leaves "X" in the field. A later call then looks
            // "X" up as if it were a code, and if that lookup gives null, "X" is returned as it
            // stands.
            currency = currencyName.split("\\|")[0];
        }
        return currency;
    }

}
