/*
 * Holds one reported stock or business-management record on top of the fields inherited from
 * IBasicinfoDto. Lombok supplies its accessors, and fastjson reads and writes its dates as
 * year-month-day strings.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto.four;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import lombok.Data;

import java.util.Date;

/**
 * Data generates getters, setters, equals, hashCode and toString for the fields declared here.
 */
@Data
@EncryptDBBean
public class BasicStockBusinessDto extends IBasicinfoDto {

    /**
     * The only field in this class marked with EncryptDBColumn.
     */
    @EncryptDBColumn
    private String name;

    @TranslateAtt(typeFlag = "relation")
    private String relation;

    /**
     * One of six state fields that carry the same deformConfirm translation flag.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    private String stockState;

    @TranslateAtt(typeFlag = "deformConfirm")
    private String managerState;

    private String stockName;

    private String stockCode;

    private Double stockCapital;

    private Double  personalCapital;

    private String stockTo;

    /**
     * Fastjson writes and parses this date with the yyyy-MM-dd pattern, so any time of day is
     * dropped on output.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date signDate;

    @JSONField(format = "yyyy-MM-dd")
    private Date dueDate;


    private String managerName;


    private String managerCode;

    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;

    private String position;

    @JSONField(format = "yyyy-MM-dd")
    private Date positionDate;


    /**
     * These plain strings sit beside positionDate, but nothing in this class derives them from it.
     */
    private String positionDateMonth;


    private String positionDateText;

    @TranslateAtt(typeFlag = "deformConfirm")
    private String controllerState;

    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;

    private Double paidCapital;

    private Double proportion;

    @JSONField(format = "yyyy-MM-dd")
    private Date paidDate;


    private String paidDateMonth;


    private String paidDateText;

    private String managerScope;

    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;


    private String detail;

    private Double receivedCapital;

    /**
     * Both standard-affirm fields use the normStatus flag rather than deformConfirm.
     */
    @TranslateAtt(typeFlag = "normStatus")
    private String managerStandardAffirm;

    @TranslateAtt(typeFlag = "normStatus")
    private String stockStandardAffirm;


}
