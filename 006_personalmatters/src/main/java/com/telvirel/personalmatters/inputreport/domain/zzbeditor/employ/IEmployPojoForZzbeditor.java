/*
 * Holds one employment record from the editor export as a flat Lombok bean whose generated
 * accessors are its only behaviour. Beside the work unit and position fields, it carries copy and
 * supply markers and a set of income, housing and holdings totals.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor.employ;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.IBasePojoForZzbeditor;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 从业情况（编辑器导出）
 * Read from the editor's export file by DomUtils.formatData, which matches each attribute to a
 * field of the same name, and stored through IEmployPojo, whose properties these fields repeat.
 */
@Data
public class IEmployPojoForZzbeditor extends IBasePojoForZzbeditor {

    /**
     * Kept under these names as they stand; a3601 and a3604a also appear in
     * IEmigratePojoForZzbeditor.
     */
    private String a3604a;

    private String spouseId;

    private String a3601;

    private String isOverseas;

    private String workUnit;

    private String position;

    private String empUnitType;

    private String politics;

    private String createBy;

    private Date createDate;

    private String id;

    private String basicinfoId;

    private String isRevise;

    private String updateBy;

    private String spouseName;

    private String liveToge;

    private String cardType;

    private String idCard;

    private Date updateDate;

    private String isCopy;

    private String copyId;

    private String isSupply;

    private String supplyDate;

    private String isSeniorPst;

    private String overseasType;

    private String name;

    private String relation;

    private String ownerInput;

    private String dataType;

    private String empUnitTypeEntry;

    private String emigrateType;

    private String stationedAbroadType;

    private String presentState;

    private String bodyStatus;

    /**
     * These totals use boxed types, so a total that is never set stays null rather than zero, and
     * callers must check for null before unboxing.
     */
    private Double salaryTotal;

    private Double incomeTotal;

    private Integer houseTotal;

    private BigDecimal houseArea;

    private Integer welfareHouseCount;

    private Integer firstHouseTotal;

    private BigDecimal housePrice;

    /**
     * Unlike the numeric totals above, these are String; marketValue is a Double in
     * IFundPojoForZzbeditor, so it does not carry over between the two classes by type alone.
     */
    private String marketValue;

    private String stockTotal;

    private String fundTotal;

    private String premium;

    private String insuranceTotal;
}
