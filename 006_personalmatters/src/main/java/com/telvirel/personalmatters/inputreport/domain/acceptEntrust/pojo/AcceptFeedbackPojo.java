/*
 * Holds one feedback record for the t_check_feedback table: three string keys, a feedback value
 * and twelve dates, each field tagged with a @Docking key. Lombok's @Data supplies the getters,
 * setters, equals, hashCode and toString, so the class has no hand-written logic.
 */
package com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

/**
 * t_check_feedback
 */
@Data
@Table(name="t_check_feedback")
public class AcceptFeedbackPojo  extends IBasePojo {

    @Docking("id")
    private String id;

    @Docking("fid")
    private String fid;

    /**
     * The plain type key is kept here, while feedback below reads type_1 and is the only field
     * flagged for translation.
     */
    @Docking("type")
    private String type;

    /**
     * 反馈类型
     */
    @Docking(value="type_1", needTranslate = true)
    private String feedback;

    /**
     * This and every date field below share the yyyy-MM-dd pattern, which holds the day only, with
     * no time of day.
     */
    @Docking(value="passport_date", dateFormat = "yyyy-MM-dd")
    private Date passportDate;

    @Docking(value="record_date", dateFormat = "yyyy-MM-dd")
    private Date recordDate;

    @Docking(value="problem_date", dateFormat = "yyyy-MM-dd")
    private Date problemDate;

    @Docking(value="house_date", dateFormat = "yyyy-MM-dd")
    private Date houseDate;

    @Docking(value="stock_date", dateFormat = "yyyy-MM-dd")
    private Date stockDate;

    @Docking(value="futures_date", dateFormat = "yyyy-MM-dd")
    private Date futuresDate;

    @Docking(value="shareholder_date", dateFormat = "yyyy-MM-dd")
    private Date shareholderDate;

    @Docking(value="manage_date", dateFormat = "yyyy-MM-dd")
    private Date manageDate;

    @Docking(value="legal_person_date", dateFormat = "yyyy-MM-dd")
    private Date legalPersonDate;

    @Docking(value="recertification_date", dateFormat = "yyyy-MM-dd")
    private Date recertificationDate;

    @Docking(value="sign_date", dateFormat = "yyyy-MM-dd")
    private Date signDate;

    @Docking(value="insurance_date", dateFormat = "yyyy-MM-dd")
    private Date insuranceDate;
}
