/*
 * Entity form of the stock-and-manager entry, extending IBasePojo, with exactly the same members
 * as StaStockBusinessDto, so a column added to one belongs in the other too. It keeps separate
 * stock* and manager* columns with two standard-affirm fields and holds amounts as Doubles.
 * paidDate and positionDate carry Month and Text String companions.
 */
package com.telvirel.personalmatters.statistic.domain.business.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaStockBusinessPojo extends IBasePojo {

    private String id;

    private String paidDateMonth;

    private String paidDateText;

    private String positionDateMonth;

    private String positionDateText;

    private String basicinfoId;

    private String relation;

    private String name;

    private String stockName;

    private String managerName;

    private String stockState;

    private String stockCode;

    private String stockTo;

    private String managerState;

    private String managerCode;

    private String position;

    private String managerScope;

    private String detail;

    private Date signDate;

    private Date dueDate;

    private Date paidDate;

    private Date positionDate;

    private Date createDate;

    private String createBy;

    private Double personalCapital;

    private String shareholderState;

    private Double paidCapital;

    private String positionState;

    private String interestState;

    private String controllerState;

    private String stockStandardAffirm;

    private String managerStandardAffirm;

    private String spouseId;

    private Double receivedCapital;
}
