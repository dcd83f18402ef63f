/*
 * Holds one unit record of the "danwei" table for statistics. Each @Docking names the source
 * column a field maps to, and each @JSONField gives the "@"-prefixed key fastjson uses when
 * reading or writing that field. Lombok @Data supplies the accessors, equals, hashCode and
 * toString.
 */
package com.telvirel.personalmatters.statistic.domain.imporunit.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

/**
 * Lombok's generated equals and hashCode compare only the fields declared in this class, not those
 * inherited from IBasePojo.
 */
@Table(name = "danwei")
@Data
public class StaImporunitPojo extends IBasePojo {

    private String id;

    @Docking(value = "yearno")
    @JSONField(name = "@yearno")
    private Integer year;

    @Docking(value = "d_code")
    private String unitId;

    @Docking(value = "ndrs")
    @JSONField(name = "@ndrs")
    private String yearCount;

    @Docking(value = "d_Type1", needTranslate = false)
    @JSONField(name = "@d_Type1")
    private String version;

    @Docking(value = "d_code")
    @JSONField(name = "@d_code")
    private String unitCode;

    private String unitCodeSub;

    @Docking(value = "d_name")
    @JSONField(name = "@d_name")
    private String unitName;

    @Docking(value = "d_parent", needTranslate = false)
    @JSONField(name = "@d_parent")
    private String parentCode;

    @Docking(value = "ss_code", needTranslate = true)
    @JSONField(name = "@ss_code")
    private String parentCodeSub;

    @Docking(value = "lxrxm")
    @JSONField(name = "@lxrxm")
    private String contact;

    @Docking(value = "lxrdh")
    @JSONField(name = "@lxrdh")
    private String phone;

    @Docking(value = "lxrsj")
    @JSONField(name = "@lxrsj")
    private String mobile;

    private Integer serialNum;

    private String isReport;

    private String locateArea;

    @Docking(value = "d_xzh")
    private String dXzh;

    @Docking(value = "d_Type2")
    private String dType2;

    @Docking(value = "d_parent_all")
    private String dParentAll;

    @Docking(value = "is_lever")
    private String isLever;

    @Docking(value = "reamrk")
    private String reamrk;

    @Docking(value = "shr")
    private String examine;

    @Docking(value = "hasChild")
    private String hasChild;

    @Docking(value = "zjrs")
    private String zjrs;

    @Docking(value = "jsrs")
    private String jsrs;

    @Docking(value = "use_code")
    private String useCode;

    private String staVersion;

}
