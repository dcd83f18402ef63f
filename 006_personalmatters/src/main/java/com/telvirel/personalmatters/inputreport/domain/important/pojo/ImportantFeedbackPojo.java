/*
 * Holds one feedback record for an employee information check: the check it belongs to, a type and
 * result, and the dates on which each category of material was consulted. Lombok generates
 * accessors, equals, hashCode and toString. Because callSuper is false, two instances compare
 * equal on these fields alone, ignoring anything inherited from IBasePojo. The @Table and @Docking
 * annotations attach an external table name to the class and a key to each field.
 */
package com.telvirel.personalmatters.inputreport.domain.important.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 员工信息核实->查阅情况反馈单
 */
@Table(name = "check_feedback")
@EqualsAndHashCode(callSuper = false)
@Data
public class ImportantFeedbackPojo extends IBasePojo {


    /**
     * The key is recordid rather than id, and fid below uses check_id, so renaming a Java field
     * does not change the key it is matched to. Every date field carries a yyyy-MM-dd pattern, and
     * only type and feedback are marked needTranslate.
     */
    @Docking("recordid")
    private String id;

    /**
     * 核查ID
     */
    @Docking("check_id")
    private String fid;

    /**
     * 类型
     */
    @Docking(value = "type", needTranslate = true)
    private String type;

    /**
     * 结果
     */
    @Docking(value = "type_1", needTranslate = true)
    private String feedback;

    /**
     * 护照查阅时间
     */
    @Docking(value = "passport_date", dateFormat = "yyyy-MM-dd")
    private Date passportDate;

    /**
     * 个人信息查询记录时间
     */
    @Docking(value = "record_date", dateFormat = "yyyy-MM-dd")
    private Date recordDate;

    /**
     * 查询问题时间
     */
    @Docking(value = "problem_date", dateFormat = "yyyy-MM-dd")
    private Date problemDate;

    /**
     * 房屋材料时间
     */
    @Docking(value = "house_date", dateFormat = "yyyy-MM-dd")
    private Date houseDate;

    /**
     * 股票材料时间
     */
    @Docking(value = "stock_date", dateFormat = "yyyy-MM-dd")
    private Date stockDate;

    /**
     * 期货材料时间
     */
    @Docking(value = "futures_date", dateFormat = "yyyy-MM-dd")
    private Date futuresDate;

    /**
     * 股东材料时间
     */
    @Docking(value = "shareholder_date", dateFormat = "yyyy-MM-dd")
    private Date shareholderDate;

    /**
     * 管理材料时间
     */
    @Docking(value = "manage_date", dateFormat = "yyyy-MM-dd")
    private Date manageDate;

    /**
     * 法人材料时间
     */
    @Docking(value = "legal_person_date", dateFormat = "yyyy-MM-dd")
    private Date legalPersonDate;

    /**
     * 重新认证时间
     */
    @Docking(value = "recertification_date", dateFormat = "yyyy-MM-dd")
    private Date recertificationDate;

    /**
     * 签名核实时间
     */
    @Docking(value = "sign_date", dateFormat = "yyyy-MM-dd")
    private Date signDate;

    /**
     * 保险材料时间
     */
    @Docking(value = "insurance_date", dateFormat = "yyyy-MM-dd")
    private Date insuranceDate;
}
