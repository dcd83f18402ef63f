/*
 * Holds one reported enterprise investment of a person related to a reporter and maps it to the
 * enterprise_report table, with @Docking pairing each annotated field with an external column
 * name.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Table(name = "enterprise_report")
@EncryptDBBean
@Data
public class IPersonEnterpriseReport extends IBasePojo {


    /**
     * Date fields use different dateFormat patterns: foundDate expects text like 2020-05-01, while
     * reportDate expects 20200501.
     */
    @Docking(value = "recordid")
    private String id;
    //报告人Id
    @Docking(value = "reporterid")
    private String reporterid;

    //姓名
    @Docking(value = "name")
    @EncryptDBColumn
    private String name;

    //与重要人员的关系
    @Docking(value = "appellation",needTranslate = true)
    private String relation;

    //投资企业注册号
    @Docking(value = "registration_no")
    private String registrationNo;

    //投资企业名称
    @Docking(value = "enterprise_name")
    private String enterpriseName;

    //投资企业成立日期
    @Docking(value="found_date",dateFormat = "yyyy-MM-dd")
    private Date foundDate;

    //投资企业的经营范围
    @Docking(value = "business_scope")

    private String businessScope;

    //投资企业注册国家
    @Docking(value = "register_Country")

    private String registerCountry;

    //投资企业注册城市
    @Docking(value = "register_city")
    private String registerCity;

    //投资企业经营场所
    @Docking(value = "operating_place")

    private String operatingPlace;

    //投资企业经营性质
    @Docking(value = "character",needTranslate = true)
    private String businessType;

    //投资企业注册资本币种及金额
    @Docking(value = "register_amount")

    private String registerAmount;

    //投资企业投资人投资金额
    @Docking(value = "investment_amount")

    private String investmentAmount;

    //投资比例
    @Docking(value = "proportion")
    private String proportion;

    //投资企业登记情况
    @Docking(value = "Company_State",needTranslate = true)
    private String registerType;

    //备注
    @Docking(value = "remark")
    private String remark;

    //信息报告日期
    @Docking(value = "report_date",dateFormat = "yyyyMMdd")
    private Date reportDate;

    //创建者
    private String createBy;

    @Docking(value = "relation_num")
    private String relationNum;

    @Docking(value = "is_system")
    private String isSystem;

    /**
     * Like the other flag-like fields here, autoCompare is held as a String, so no type conversion
     * is applied to it.
     */
    @Docking(value = "auto_compare")
    private String autoCompare;
}
