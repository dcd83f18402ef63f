/*
 * Holds one house property report as a Lombok @Data bean, so getters, setters, equals, hashCode
 * and toString are generated, and tags it with the table name house_report. Each @Docking field is
 * paired with an external field name. source and nature also set needTranslate with their typeFlag
 * groups, and the two Date fields each name their own pattern: yyyy-MM-dd for the business date
 * and yyyyMMdd for the report date. saleId and createBy carry no @Docking, so they get no such
 * pairing.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

/**
 * <p>
 * 房产信息录入
 * </p>
 */
@Data
@Table(name = "house_report")
public class IPersonHouseReport extends IBasePojo {
    /**
     * 录入id
     */
    @Docking("recordid")
    private String id;
    /**
     * 申报人id
     */
    @Docking("reporterid")
    private String reporterid;

    /**
     * 产权人
     */
    @Docking("property_owner")
    private String propertyOwner;

    /**
     * 房屋属于（发生）
     */
    @Docking(value = "house_source", needTranslate = true, typeFlag = "houseIn,houseOut")
    private String source;

    /**
     * 地址
     */
    @Docking("address")
    private String address;

    /**
     * 面积
     */
    @Docking("area")
    private String area;

    /**
     * 房屋性质
     */
    @Docking(value = "property_nature", needTranslate = true, typeFlag = "houseNat")
    private String nature;

    /**
     * 发生日期
     */
    @Docking(value = "business_date", dateFormat = "yyyy-MM-dd")
    private Date businessDate;

    /**
     * 发生价格
     */
    @Docking("business_price")
    private String businessPrice;

    /**
     * 填报日期
     */
    @Docking(value = "report_date", dateFormat = "yyyyMMdd")
    private Date reportDate;

    /**
     * 销售标记
     */
    @Docking("sell_tag")
    private String sellTag;

    /**
     * 销售主键
     */
    private String saleId;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * Paired with relation_num as a plain String, with no translation flag or date pattern.
     */
    @Docking(value = "relation_num")
    private String relationNum;
    /**
     * Kept as a String rather than a boolean and paired with is_system, without translation.
     */
    @Docking(value = "is_system")
    private String isSystem;

    /**
     * 比对状态
     */
    @Docking(value = "auto_compare")
    private String autoCompare;

}
