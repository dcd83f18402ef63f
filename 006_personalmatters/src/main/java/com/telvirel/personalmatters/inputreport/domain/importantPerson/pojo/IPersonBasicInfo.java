/*
 * Declares a Lombok data holder for one report record about a person, with an identity, the report
 * date, personal details, up to three unit and post pairs, a long run of chg_/has_ flag strings,
 * review and handling results, and input metadata. It extends IBasePojo. Most fields carry
 * @Docking with an external key, and some add a "yyyy-MM-dd" dateFormat or set needTranslate. The
 * only hand-written logic is a getter that trims unitType.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class IPersonBasicInfo  extends IBasePojo {

    /**
     * The Java name differs from the key: id is matched to "reporterid", not "id".
     */
    @Docking("reporterid")
    private String id;
    @Docking("type_id")
    private String typeId;
    @Docking("yearno")
    private String yearno;
    /**
     * Date fields pair a key with the "yyyy-MM-dd" pattern, so that pattern holds only day
     * precision.
     */
    @Docking(value = "report_date",dateFormat = "yyyy-MM-dd")
    private Date reportDate;
    @Docking("reporter")
    private String reporter;
    /**
     * needTranslate is set only on some columns, and sex is one of them.
     */
    @Docking(value = "sex", needTranslate = true)
    private String sex;
    @Docking("id_no")
    private String idNo;
    @Docking(value = "nation",needTranslate = true)
    private String nation;
    /**
     * Capitalised names such as Politics1 and InternalRank still get Lombok accessors like
     * getPolitics1. Renaming the field changes those method names.
     */
    @Docking(value = "Politics1", needTranslate = true)
    private String Politics1;
    @Docking(value = "current_position",needTranslate = true)
    private String currentPosition;
    /**
     * The Java name and the key disagree here: unitType is read from "unit_class".
     */
    @Docking(value = "unit_class",needTranslate = true)
    private String unitType;
    private String unitId;
    @Docking("unit1")
    private String unit1;
    @Docking("present_post1")
    private String presentPost1;
    @Docking(value = "position_level",needTranslate = true)
    private String jobLevel;
    @Docking("placeofdomicile")
    private String placeofdomicile;
    @Docking("cctype")
    private String cctype;
    @Docking(value = "ccdate",dateFormat = "yyyy-MM-dd")
    private Date ccdate;
    @Docking(value = "checked", needTranslate = true)
    private String checked;
    @Docking(value = "edit_time",dateFormat = "yyyy-MM-dd")
    private Date editTime;
    /**
     * Politics2 does not set needTranslate, while Politics1 does.
     */
    @Docking(value = "Politics2")
    private String Politics2;
    @Docking(value = "compare_result")
    private String compareResult;
    @Docking(value = "compare_remark")
    private String compareRemark;
    @Docking(value = "now_workplace")
    private String nowWorkplace;
    @Docking(value = "before_workplace")
    private String beforeWorkplace;
    @Docking(value = "is_light")
    private String isLight;
    @Docking(value = "future_post")
    private String futurePost;
    @Docking(value = "future_post_level")
    private String futurePostLevel;
    @Docking(value = "CheckResult")
    private String checkResult;
    @Docking(value = "is_appoint", needTranslate = true)
    private String isAppoint;
    @Docking(value = "check_situation")
    private String checkSituation;
    @Docking(value = "dealwith_opinion")
    private String dealwithOpinion;
    @Docking(value = "dealwith_date", dateFormat = "yyyy-MM-dd")
    private Date dealwithDate;
    @Docking(value = "report_type", needTranslate = true)
    private String reportType;
    @Docking("pinyin")
    private String pinyin;
    @Docking("unit2")
    private String unit2;
    @Docking("present_post2")
    private String presentPost2;
    @Docking("unit3")
    private String unit3;
    @Docking("present_post3")
    private String presentPost3;
    @Docking("rank")
    private String rank;
    @Docking("Internal_rank")
    private String InternalRank;
    @Docking("editor")
    private String editor;

    /**
     * From here, most keys come in chg_/has_ pairs, such as chg_marriage and chg_passport. Some
     * has_ keys, like has_go_abroad or has_income, have no chg_ partner. All of them are kept as
     * plain Strings.
     */
    @Docking("chg_marriage")
    private String chgMarriage;
    @Docking("chg_passport")
    private String chgPassport;
    @Docking("has_passport")
    private String hasPassport;
    @Docking("has_go_abroad")
    private String hasGoAbroad;
    @Docking("chg_pass_check")
    private String chgPassCheck;
    @Docking("has_pass_check")
    private String hasPassCheck;
    @Docking("has_Outbound")
    private String hasOutbound;

    @Docking("chg_foreign_intermarry")
    private String chgForeignIntermarry;
    @Docking("has_foreign_intermarry")
    private String hasForeignIntermarry;
    @Docking("chg_HKMT_intermarry")
    private String chgHKMTIntermarry;
    @Docking("has_HKMT_intermarry")
    private String hasHKMTIntermarry;
    @Docking("chg_emigrate")
    private String chgEmigrate;
    @Docking("has_emigrate")
    private String hasEmigrate;
    @Docking("chg_stationed_abroad")
    private String chgStationedAbroad;
    @Docking("has_stationed_abroad")
    private String hasStationedAbroad;
    @Docking("chg_family_job")
    private String chgFamilyJob;
    @Docking("has_family_job")
    private String hasFamilyJob;
    @Docking("chg_criminal")
    private String chgCriminal;
    @Docking("has_criminal")
    private String hasCriminal;
    @Docking("has_income")
    private String hasIncome;

    @Docking("chg_house")
    private String chgHouse;
    @Docking("has_house")
    private String hasHouse;
    @Docking("has_shares")
    private String hasShares;
    @Docking("has_Insurance")
    private String hasInsurance;
    @Docking("has_fund")
    private String hasFund;
    @Docking("has_futures")
    private String hasFutures;
    @Docking("has_others")
    private String hasOthers;

    @Docking("chg_enterprise")
    private String chgEnterprise;
    @Docking("has_enterprise")
    private String hasEnterprise;
    @Docking("chg_offshore_deposits")
    private String chgOffshoreDeposits;
    @Docking("has_offshore_deposits")
    private String hasOffshoreDeposits;
    @Docking("chg_overseas_investment")
    private String chgOverseasInvestment;
    @Docking("has_overseas_investment")
    private String hasOverseasInvestment;

    @Docking("shares_remark")
    private String sharesRemark;
    @Docking("other_item")
    private String otherItem;

    @Docking("input_person")
    private String inputPerson;
    @Docking(value = "input_date", dateFormat = "yyyy-MM-dd")
    private Date inputDate;
    /**
     * This key is upper case, "COPYTO", while most keys in this class are lower case.
     */
    @Docking("COPYTO")
    private String copyTo;

    private String createBy;

    @Docking(value = "reply_state", needTranslate = true)
    private String replyState;
    @Docking("cc_disp")
    private String ccDisp;
    @Docking("check_sign")
    private String checkSign;
    @Docking(value = "check_type", needTranslate = true)
    private String checkType;
    @Docking("check_year")
    private String checkYear;
    /**
     * checkDate is a String with no dateFormat, unlike the Date-typed date fields above.
     */
    @Docking("check_date")
    private String checkDate;

    /**
     * Trims leading and trailing whitespace on read; null stays null. For example, " 03 " returns
     * "03", and "   " returns "". The stored field keeps the untrimmed text as given to the
     * setter. Lombok's generated equals, hashCode and toString call getters by default, so they
     * see the trimmed value.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }

}
