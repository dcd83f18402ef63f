/*
 * Entity for a reporter's statistics record that extends IBasePojo and pairs most fields with an
 * external key through @Docking. The annotation's value names that key, needTranslate marks the
 * coded fields, and reportDate alone declares a dateFormat. Fields without @Docking have no
 * external key. These include unitName, classLabel, createBy, the review and deform state,
 * securityClass and turnoutDate.
 */
package com.telvirel.personalmatters.statistic.domain.basicinfo.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaBasicinfoPojo extends IBasePojo {

    /**
     * The keys reporterid, reporter and id_no carry no needTranslate flag.
     */
    @Docking("reporterid")
    private String id;

    @Docking("reporter")
    private String a0101;

    @Docking("id_no")
    private String a0184;

    @Docking("yearno")
    private Integer year;

    /**
     * updateBy is flagged for translation and updateDate pairs with edit_time, while createBy
     * further down has no key.
     */
    @Docking(value = "input_person", needTranslate = true)
    private String updateBy;

    @Docking("edit_time")
    private Date updateDate;

    /**
     * Each no* field from here on pairs with a has_* key and needTranslate. The case of the keys
     * varies, as in has_Outbound, has_HKMT_intermarry and has_Insurance, and each key is kept
     * exactly as written.
     */
    @Docking(value = "has_passport", needTranslate = true)
    private String noPassport;

    @Docking(value = "has_go_abroad", needTranslate = true)
    private String noabroad;

    @Docking(value = "has_Outbound", needTranslate = true)
    private String noExit;

    @Docking(value = "has_pass_check", needTranslate = true)
    private String noPass;

    @Docking(value = "has_foreign_intermarry", needTranslate = true)
    private String noIntermarry;

    @Docking(value = "has_HKMT_intermarry", needTranslate = true)
    private String noGensmarry;

    @Docking(value = "has_emigrate", needTranslate = true)
    private String noEmigrate;

    @Docking(value = "has_stationed_abroad", needTranslate = true)
    private String noUnemigrate;

    @Docking(value = "has_family_job", needTranslate = true)
    private String noEmploy;

    @Docking(value = "has_criminal", needTranslate = true)
    private String noCriminal;

    @Docking(value = "has_income", needTranslate = true)
    private String noIncome;

    @Docking(value = "has_house", needTranslate = true)
    private String noHouse;

    @Docking(value = "has_shares", needTranslate = true)
    private String noStock;

    @Docking(value = "has_fund", needTranslate = true)
    private String noFund;

    @Docking(value = "has_Insurance", needTranslate = true)
    private String noInsurance;

    @Docking(value = "has_enterprise", needTranslate = true)
    private String noBusiness;

    @Docking(value = "has_offshore_deposits", needTranslate = true)
    private String noOverseasDeposit;

    private String noAgencyBusiness;

    private String noStockBusiness;

    private String noBodyStatus;

    private String noOverseasHouse;

    private String noOverseasStock;

    private String noOverseasFund;

    private String noOverseasInsurance;

    private String unitId;

    /**
     * The only overseas flag that has a key.
     */
    @Docking(value = "has_overseas_investment", needTranslate = true)
    private String noOverseasInvest;

    @Docking(value = "sex", needTranslate = true)
    private String a0104;

    @Docking(value = "nation", needTranslate = true)
    private String a0117;

    @Docking("unit1")
    private String workUnit;

    @Docking("present_post1")
    private String a0192;

    @Docking("placeofdomicile")
    private String a0111A;

    private String unitName;

    private String deformPerson;

    private String deformRemark;

    /**
     * input_date declares no dateFormat, unlike report_date below, which uses yyyy-MM-dd.
     */
    @Docking("input_date")
    private Date createDate;

    @Docking(value = "report_date", dateFormat = "yyyy-MM-dd")
    private Date reportDate;

    @Docking("d_code")
    private String dataSources;

    @Docking(value = "unit_class", needTranslate = true)
    private String unitType;

    @Docking(value = "position_level", needTranslate = true)
    private String a0501B;

    @Docking(value = "rank", needTranslate = true)
    private String rank;

    /**
     * The key Politics1 has a capital P and a digit, and is kept as written.
     */
    @Docking(value = "Politics1", needTranslate = true)
    private String a0141;

    @Docking(value = "current_position", needTranslate = true)
    private String onJob;

    private String classLabel;

    private String createBy;

    @Docking("other_item")
    private String otherMatters;

    @Docking("shares_remark")
    private String stockRemark;

    /**
     * unit2/present_post2 and unit3/present_post3 reuse their key names as field names.
     */
    @Docking("unit2")
    private String unit2;

    @Docking("present_post2")
    private String present_post2;

    @Docking("unit3")
    private String unit3;

    @Docking("present_post3")
    private String present_post3;

    private String isCopy;

    /**
     * copyId pairs with the upper-case key COPYTO, while isCopy above has no key.
     */
    @Docking("COPYTO")
    private String copyId;

    private String isReview;

    /**
     * is_transfer maps to an Integer and carries no needTranslate.
     */
    @Docking("is_transfer")
    private Integer isTransfer;

    private String reviewer;

    private String isIncomplete;

    @Docking("use_code")
    private String useCode;

    /**
     * unitTypeCode is flagged for translation, while useCode above is not.
     */
    @Docking(value = "unit_class_code", needTranslate = true)
    private String unitTypeCode;

    private String isDeform;

    private String deformConfirm;

    @Docking(value = "chg_marriage", needTranslate = true)
    private String chgMarriage;

    @Docking(value = "report_type", needTranslate = true)
    private String reportType;

    private String securityClass;

    private Date turnoutDate;
}
