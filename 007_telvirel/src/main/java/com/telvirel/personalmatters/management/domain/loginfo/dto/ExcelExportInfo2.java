/*
 * Holds one export row as plain text: every field is a private String, and each getter and setter
 * returns or stores the reference without checking or converting it. Several fields carry a
 * TranslateAtt annotation with a typeFlag naming a category, but nothing in this class reads those
 * annotations or changes a value because of them. The equals, hashCode and toString methods all
 * walk the same fields in declaration order through the getters. Two instances are therefore equal
 * when each field is null in both or matches by String.equals, and the other side's canEqual
 * accepts this type. All values are text, including counts, areas, amounts and dates, so every
 * comparison is by exact characters rather than by number or date.
 */
package com.telvirel.personalmatters.management.domain.loginfo.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;

/**
 * No constructor is declared, so Java supplies the no-argument one and every field starts as null.
 * A caller fills an instance through the setters before reading it back; nothing enforces which
 * fields must be set.
 */
public class ExcelExportInfo2 {
    /**
     * Has no describing comment, yet it is the first field that equals compares, that hashCode
     * mixes in and that toString prints. Like every other field it may stay null.
     */
    private String cchsID;
    /**
     * 核实类型
     */
    private String ccflag;
    /**
     * 姓名
     */
    private String NAME;
    /**
     * 性别
     */
    @TranslateAtt(typeFlag = "sex")
    private String sex;
    /**
     * 身份证
     */
    private String idcard;
    /**
     * 所在单位
     */
    private String dw_name;
    /**
     * 任职单位
     */
    private String gkdw_code;
    /**
     * 职务
     */
    private String zhiwu;
    /**
     * 职级
     */
    @TranslateAtt(typeFlag = "jobLevel")
    private String zhiji;
    /**
     * 任职日期
     */
    private String business_date;
    /**
     * 上报单位
     */
    private String gkdw_name;
    /**
     * 工资
     */
    private String gz ;
    /**
     * 领位数据
     */
    private String lwsd;
    /**
     * 房产核实-套数-台帐
     */
    private String houseNum_tb ;
    /**
     * 	房产核实-套数-核实
     */
    private String houseNum_ch ;
    /**
     * 房产核实-面积-台帐
     */
    private String houseArea_tb;
    /**
     * 房产核实-面积-核实
     */
    private String  houseArea_ch ;
    /**
     * 投资核实-金额-台帐
     */
    private String  tzAmount_tb ;
    /**
     * 投资核实-金额-核实
     */
    private String tzAmount_ch ;
    /**
     * 投资核实-企业数
     */
    private String tzqyNum_tb ;
    /**
     * 投资核实-企业数-核实
     */
    private String tzqyNum_ch ;
    /**
     * 投资核实-企业存在-台帐
     */
    private String  tzqycze_tb ;
    /**
     * 投资核实-企业存在-核实
     */
    private String  tzqycze_ch ;
    /**
     * 信托核实-存款
     */
    private String  gjwck ;
    /**
     * 信托核实-投资
     */
    private String gjwtz ;
    /*预算公开-编报结果-住房公积金*/
    private String yscg_bdjg_zd ;
    /*联网数据-住房公积金*/
    private String yscg_bdjg_sd ;
    /*预算公开-编报结果 保险*/
    private String yjgjw_bdjg_zd ;
    /*联网数据-保险*/
    private String yjgjw_bdjg_sd ;
    /*预算公开-编报结果 股票、基金、债券、信托、期货，保险理财 -账面市值*/
    private String  cygpjjtzxbx_bdjg_zd ;
    /*联网数据-股票基金债券信托期货保险理财*/
    private String  cygpjjtzxbx_bdjg_sd;
    /*预算公开编报结果 持有公司、社团等证券 */
    private String yscgzj_bdjg_zd ;
    /*联网数据-持有公司、社团等证券*/
    private String yscgzj_bdjg_sd;
    /*預算公開編報結果 外幣/黃金/鑽石等貴重金屬*/
    private String  lxzgjw_bdjg_zd ;
    /*联网数据-外币外汇、黄金等贵重金属*/
    private String  lxzgjw_bdjg_sd;
    /*預算公開編報結果 其他貯蓄性保險*/
    private String  yscj_bdjg_zd ;
    /*联网数据-其他贮蓄性保险*/
    private String yscj_bdjg_sd;
    /*預算公開編報結果 集沙比企業*/
    private String  jsbqy_bdjg_zd ;
    /*聯網數據 企业分红*/
    private String jsbqy_bdjg_sd;
    /**
     * This pair has no describing comment. Both fields are compared, hashed and printed like every
     * other field, and no code in the class relates one value of the pair to the other.
     */
    private String yscjzj_bdjg_zd;
    /**
     * Kept independent of yscjzj_bdjg_zd above; setting one never changes the other.
     */
    private String yscjzj_bdjg_sd;
    /**
     * Has no describing comment, unlike its partner below. It is still treated exactly like the
     * other text fields in equals, hashCode and toString.
     */
    private String fc_bdjg_zd ;
    /*联网数据 房产 */
    private String fc_bdjg_sd;
    /*处理意见 (填写字典值)**/
    @TranslateAtt(typeFlag = "maintainresult")
    private String clyj_zd;
    /*处理意见 (联网数据)*/
    @TranslateAtt(typeFlag = "maintainresult")
    private String clyj_sd;
    /*处理意见*/
    @TranslateAtt(typeFlag = "opinions")
    private String clyj;
    /*处理意见代码*/
    private String clyjdm;
    /**
     * 影响任用
     */
    @TranslateAtt(typeFlag = "influenceAppoint")
    private String yxry;
    /**
     * 拟晋职务
     */
    private String nr_zw;
    /**
     * 拟晋职级
     */
    @TranslateAtt(typeFlag = "jobLevel")
    private String nr_zj;
    /**
     * 干部添报核实情况
     */
    private String gbchsqk;
    /**
     * 处理日期
     */
    private String cldate;
    /**
     * 处理结果
     */
    @TranslateAtt(typeFlag = "maintainresult")
    private String chjg;
    /**
     * 处理结果代码
     */
    private String chjgdm ;

    /**
     * JavaBeans introspection names this property cchsID: the first letter after get is lowercased
     * because the second letter is lowercase.
     */
    public String getCchsID() {
        return this.cchsID;
    }

    public String getCcflag() {
        return this.ccflag;
    }

    /**
     * Under the JavaBeans decapitalize rule the property name stays NAME, because its first two
     * letters are both uppercase. Any lookup by property name must therefore use NAME, not name.
     */
    public String getNAME() {
        return this.NAME;
    }

    /**
     * Returns the value exactly as it was set. The TranslateAtt mark on the field has no effect on
     * what this getter hands back.
     */
    public String getSex() {
        return this.sex;
    }

    public String getIdcard() {
        return this.idcard;
    }

    /**
     * Decapitalizing only touches the first letter, so the underscore survives and the bean
     * property is named dw_name.
     */
    public String getDw_name() {
        return this.dw_name;
    }

    public String getGkdw_code() {
        return this.gkdw_code;
    }

    public String getZhiwu() {
        return this.zhiwu;
    }

    /**
     * Like getSex, this returns the stored text untouched, even though the field carries a
     * TranslateAtt mark with typeFlag jobLevel.
     */
    public String getZhiji() {
        return this.zhiji;
    }

    /**
     * The date is returned as stored text with no enforced format. Callers that sort or compare
     * these values get character order, not time order.
     */
    public String getBusiness_date() {
        return this.business_date;
    }

    public String getGkdw_name() {
        return this.gkdw_name;
    }

    /**
     * The value stays text, so formatting is kept as given: 5000 and 5000.00 come back as
     * different strings.
     */
    public String getGz() {
        return this.gz;
    }

    public String getLwsd() {
        return this.lwsd;
    }

    /**
     * Each _tb getter has a matching _ch getter that reads a separate field. No code here compares
     * the two, so any difference between them has to be worked out by the caller.
     */
    public String getHouseNum_tb() {
        return this.houseNum_tb;
    }

    public String getHouseNum_ch() {
        return this.houseNum_ch;
    }

    public String getHouseArea_tb() {
        return this.houseArea_tb;
    }

    public String getHouseArea_ch() {
        return this.houseArea_ch;
    }

    /**
     * The amount is returned as text, so summing or comparing amounts needs parsing outside this
     * class.
     */
    public String getTzAmount_tb() {
        return this.tzAmount_tb;
    }

    public String getTzAmount_ch() {
        return this.tzAmount_ch;
    }

    public String getTzqyNum_tb() {
        return this.tzqyNum_tb;
    }

    public String getTzqyNum_ch() {
        return this.tzqyNum_ch;
    }

    public String getTzqycze_tb() {
        return this.tzqycze_tb;
    }

    public String getTzqycze_ch() {
        return this.tzqycze_ch;
    }

    public String getGjwck() {
        return this.gjwck;
    }

    public String getGjwtz() {
        return this.gjwtz;
    }

    /**
     * The _zd and _sd getters come in pairs over separate fields. The class neither derives one
     * from the other nor checks that they agree.
     */
    public String getYscg_bdjg_zd() {
        return this.yscg_bdjg_zd;
    }

    public String getYscg_bdjg_sd() {
        return this.yscg_bdjg_sd;
    }

    public String getYjgjw_bdjg_zd() {
        return this.yjgjw_bdjg_zd;
    }

    public String getYjgjw_bdjg_sd() {
        return this.yjgjw_bdjg_sd;
    }

    public String getCygpjjtzxbx_bdjg_zd() {
        return this.cygpjjtzxbx_bdjg_zd;
    }

    public String getCygpjjtzxbx_bdjg_sd() {
        return this.cygpjjtzxbx_bdjg_sd;
    }

    public String getYscgzj_bdjg_zd() {
        return this.yscgzj_bdjg_zd;
    }

    public String getYscgzj_bdjg_sd() {
        return this.yscgzj_bdjg_sd;
    }

    public String getLxzgjw_bdjg_zd() {
        return this.lxzgjw_bdjg_zd;
    }

    public String getLxzgjw_bdjg_sd() {
        return this.lxzgjw_bdjg_sd;
    }

    public String getYscj_bdjg_zd() {
        return this.yscj_bdjg_zd;
    }

    public String getYscj_bdjg_sd() {
        return this.yscj_bdjg_sd;
    }

    public String getJsbqy_bdjg_zd() {
        return this.jsbqy_bdjg_zd;
    }

    public String getJsbqy_bdjg_sd() {
        return this.jsbqy_bdjg_sd;
    }

    public String getYscjzj_bdjg_zd() {
        return this.yscjzj_bdjg_zd;
    }

    public String getYscjzj_bdjg_sd() {
        return this.yscjzj_bdjg_sd;
    }

    public String getFc_bdjg_zd() {
        return this.fc_bdjg_zd;
    }

    public String getFc_bdjg_sd() {
        return this.fc_bdjg_sd;
    }

    /**
     * clyj_zd, clyj_sd and chjg carry the same TranslateAtt typeFlag, maintainresult, while clyj
     * uses opinions. All of these getters still return the raw stored text.
     */
    public String getClyj_zd() {
        return this.clyj_zd;
    }

    public String getClyj_sd() {
        return this.clyj_sd;
    }

    public String getClyj() {
        return this.clyj;
    }

    /**
     * Stored apart from clyj with no link kept between them. Reading one tells nothing about
     * whether the other was set.
     */
    public String getClyjdm() {
        return this.clyjdm;
    }

    public String getYxry() {
        return this.yxry;
    }

    public String getNr_zw() {
        return this.nr_zw;
    }

    public String getNr_zj() {
        return this.nr_zj;
    }

    public String getGbchsqk() {
        return this.gbchsqk;
    }

    /**
     * Returned as text, with the same character-order caveat as getBusiness_date.
     */
    public String getCldate() {
        return this.cldate;
    }

    public String getChjg() {
        return this.chjg;
    }

    /**
     * Independent of chjg; the two can hold values that do not correspond, since nothing here
     * keeps them in step.
     */
    public String getChjgdm() {
        return this.chjgdm;
    }

    /**
     * Accepts null or any string without checks. A null value later makes equals match only
     * another null in this field, and makes hashCode add 43 for it.
     */
    public void setCchsID(String cchsID) {
        this.cchsID = cchsID;
    }

    public void setCcflag(String ccflag) {
        this.ccflag = ccflag;
    }

    /**
     * Bean tools that fill objects by property name use this setter for the property NAME,
     * matching getNAME.
     */
    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    /**
     * Stores the value as given; the class applies no mapping on the way in or out.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setDw_name(String dw_name) {
        this.dw_name = dw_name;
    }

    public void setGkdw_code(String gkdw_code) {
        this.gkdw_code = gkdw_code;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }

    /**
     * Kept as passed, like setSex; the jobLevel mark does not alter the stored text.
     */
    public void setZhiji(String zhiji) {
        this.zhiji = zhiji;
    }

    /**
     * No parsing or format check happens here, so any string is kept and later compared like any
     * other text.
     */
    public void setBusiness_date(String business_date) {
        this.business_date = business_date;
    }

    public void setGkdw_name(String gkdw_name) {
        this.gkdw_name = gkdw_name;
    }

    /**
     * Amounts stay text. Setting 100 on one instance and 100.0 on another makes equals return
     * false, because String.equals compares characters.
     */
    public void setGz(String gz) {
        this.gz = gz;
    }

    public void setLwsd(String lwsd) {
        this.lwsd = lwsd;
    }

    /**
     * Changing any field after the instance has been placed in a HashSet, or used as a HashMap
     * key, changes its hashCode, so the entry may no longer be found. Set all fields before such
     * use.
     */
    public void setHouseNum_tb(String houseNum_tb) {
        this.houseNum_tb = houseNum_tb;
    }

    public void setHouseNum_ch(String houseNum_ch) {
        this.houseNum_ch = houseNum_ch;
    }

    public void setHouseArea_tb(String houseArea_tb) {
        this.houseArea_tb = houseArea_tb;
    }

    public void setHouseArea_ch(String houseArea_ch) {
        this.houseArea_ch = houseArea_ch;
    }

    public void setTzAmount_tb(String tzAmount_tb) {
        this.tzAmount_tb = tzAmount_tb;
    }

    public void setTzAmount_ch(String tzAmount_ch) {
        this.tzAmount_ch = tzAmount_ch;
    }

    public void setTzqyNum_tb(String tzqyNum_tb) {
        this.tzqyNum_tb = tzqyNum_tb;
    }

    public void setTzqyNum_ch(String tzqyNum_ch) {
        this.tzqyNum_ch = tzqyNum_ch;
    }

    public void setTzqycze_tb(String tzqycze_tb) {
        this.tzqycze_tb = tzqycze_tb;
    }

    public void setTzqycze_ch(String tzqycze_ch) {
        this.tzqycze_ch = tzqycze_ch;
    }

    public void setGjwck(String gjwck) {
        this.gjwck = gjwck;
    }

    public void setGjwtz(String gjwtz) {
        this.gjwtz = gjwtz;
    }

    /**
     * Setting one side of a _zd and _sd pair leaves its partner unchanged; no derived field is
     * updated.
     */
    public void setYscg_bdjg_zd(String yscg_bdjg_zd) {
        this.yscg_bdjg_zd = yscg_bdjg_zd;
    }

    public void setYscg_bdjg_sd(String yscg_bdjg_sd) {
        this.yscg_bdjg_sd = yscg_bdjg_sd;
    }

    public void setYjgjw_bdjg_zd(String yjgjw_bdjg_zd) {
        this.yjgjw_bdjg_zd = yjgjw_bdjg_zd;
    }

    public void setYjgjw_bdjg_sd(String yjgjw_bdjg_sd) {
        this.yjgjw_bdjg_sd = yjgjw_bdjg_sd;
    }

    public void setCygpjjtzxbx_bdjg_zd(String cygpjjtzxbx_bdjg_zd) {
        this.cygpjjtzxbx_bdjg_zd = cygpjjtzxbx_bdjg_zd;
    }

    public void setCygpjjtzxbx_bdjg_sd(String cygpjjtzxbx_bdjg_sd) {
        this.cygpjjtzxbx_bdjg_sd = cygpjjtzxbx_bdjg_sd;
    }

    public void setYscgzj_bdjg_zd(String yscgzj_bdjg_zd) {
        this.yscgzj_bdjg_zd = yscgzj_bdjg_zd;
    }

    public void setYscgzj_bdjg_sd(String yscgzj_bdjg_sd) {
        this.yscgzj_bdjg_sd = yscgzj_bdjg_sd;
    }

    public void setLxzgjw_bdjg_zd(String lxzgjw_bdjg_zd) {
        this.lxzgjw_bdjg_zd = lxzgjw_bdjg_zd;
    }

    public void setLxzgjw_bdjg_sd(String lxzgjw_bdjg_sd) {
        this.lxzgjw_bdjg_sd = lxzgjw_bdjg_sd;
    }

    public void setYscj_bdjg_zd(String yscj_bdjg_zd) {
        this.yscj_bdjg_zd = yscj_bdjg_zd;
    }

    public void setYscj_bdjg_sd(String yscj_bdjg_sd) {
        this.yscj_bdjg_sd = yscj_bdjg_sd;
    }

    public void setJsbqy_bdjg_zd(String jsbqy_bdjg_zd) {
        this.jsbqy_bdjg_zd = jsbqy_bdjg_zd;
    }

    public void setJsbqy_bdjg_sd(String jsbqy_bdjg_sd) {
        this.jsbqy_bdjg_sd = jsbqy_bdjg_sd;
    }

    public void setYscjzj_bdjg_zd(String yscjzj_bdjg_zd) {
        this.yscjzj_bdjg_zd = yscjzj_bdjg_zd;
    }

    public void setYscjzj_bdjg_sd(String yscjzj_bdjg_sd) {
        this.yscjzj_bdjg_sd = yscjzj_bdjg_sd;
    }

    public void setFc_bdjg_zd(String fc_bdjg_zd) {
        this.fc_bdjg_zd = fc_bdjg_zd;
    }

    public void setFc_bdjg_sd(String fc_bdjg_sd) {
        this.fc_bdjg_sd = fc_bdjg_sd;
    }

    /**
     * Stores the raw value; equals and hashCode later use this raw text, never a translated form.
     */
    public void setClyj_zd(String clyj_zd) {
        this.clyj_zd = clyj_zd;
    }

    public void setClyj_sd(String clyj_sd) {
        this.clyj_sd = clyj_sd;
    }

    /**
     * Does not update clyjdm; callers that need both values consistent must set both.
     */
    public void setClyj(String clyj) {
        this.clyj = clyj;
    }

    /**
     * Counterpart of setClyj; setting the code does not change the clyj text.
     */
    public void setClyjdm(String clyjdm) {
        this.clyjdm = clyjdm;
    }

    public void setYxry(String yxry) {
        this.yxry = yxry;
    }

    public void setNr_zw(String nr_zw) {
        this.nr_zw = nr_zw;
    }

    public void setNr_zj(String nr_zj) {
        this.nr_zj = nr_zj;
    }

    public void setGbchsqk(String gbchsqk) {
        this.gbchsqk = gbchsqk;
    }

    public void setCldate(String cldate) {
        this.cldate = cldate;
    }

    /**
     * Does not touch chjgdm; the two fields change only through their own setters.
     */
    public void setChjg(String chjg) {
        this.chjg = chjg;
    }

    /**
     * Counterpart of setChjg; nothing keeps chjg and chjgdm in agreement.
     */
    public void setChjgdm(String chjgdm) {
        this.chjgdm = chjgdm;
    }

    /**
     * Compares every field pairwise in declaration order and returns false at the first mismatch.
     * The cost therefore depends on how many fields match before the first difference.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference returns true at once, without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here. Subclass instances
        // pass this check and are then screened by canEqual.
        if (!(o instanceof ExcelExportInfo2)) return false;
        // The cast cannot fail once the instanceof check above has passed.
        final ExcelExportInfo2 other = (ExcelExportInfo2) o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // to require its own type then fails the comparison in both directions, which keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Values are read through the getters rather than the fields, so a subclass that overrides
        // a getter changes what is compared.
        final Object this$cchsID = this.getCchsID();
        final Object other$cchsID = other.getCchsID();
        // Null-aware check: both null counts as a match, exactly one null fails, and otherwise
        // String.equals decides. For example, null against null passes and null against "A"
        // returns false.
        if (this$cchsID == null ? other$cchsID != null : !this$cchsID.equals(other$cchsID)) return false;
        final Object this$ccflag = this.getCcflag();
        final Object other$ccflag = other.getCcflag();
        if (this$ccflag == null ? other$ccflag != null : !this$ccflag.equals(other$ccflag)) return false;
        // String.equals is case-sensitive, so names that differ only in letter case make the two
        // records unequal.
        final Object this$NAME = this.getNAME();
        final Object other$NAME = other.getNAME();
        if (this$NAME == null ? other$NAME != null : !this$NAME.equals(other$NAME)) return false;
        final Object this$sex = this.getSex();
        final Object other$sex = other.getSex();
        if (this$sex == null ? other$sex != null : !this$sex.equals(other$sex)) return false;
        final Object this$idcard = this.getIdcard();
        final Object other$idcard = other.getIdcard();
        // Leading or trailing spaces count as differences, since no trimming happens anywhere in
        // the class.
        if (this$idcard == null ? other$idcard != null : !this$idcard.equals(other$idcard)) return false;
        final Object this$dw_name = this.getDw_name();
        final Object other$dw_name = other.getDw_name();
        if (this$dw_name == null ? other$dw_name != null : !this$dw_name.equals(other$dw_name)) return false;
        final Object this$gkdw_code = this.getGkdw_code();
        final Object other$gkdw_code = other.getGkdw_code();
        if (this$gkdw_code == null ? other$gkdw_code != null : !this$gkdw_code.equals(other$gkdw_code)) return false;
        final Object this$zhiwu = this.getZhiwu();
        final Object other$zhiwu = other.getZhiwu();
        if (this$zhiwu == null ? other$zhiwu != null : !this$zhiwu.equals(other$zhiwu)) return false;
        final Object this$zhiji = this.getZhiji();
        final Object other$zhiji = other.getZhiji();
        if (this$zhiji == null ? other$zhiji != null : !this$zhiji.equals(other$zhiji)) return false;
        final Object this$business_date = this.getBusiness_date();
        final Object other$business_date = other.getBusiness_date();
        // Dates are compared as text, so the same day written in two different formats is treated
        // as a mismatch.
        if (this$business_date == null ? other$business_date != null : !this$business_date.equals(other$business_date))
            return false;
        final Object this$gkdw_name = this.getGkdw_name();
        final Object other$gkdw_name = other.getGkdw_name();
        if (this$gkdw_name == null ? other$gkdw_name != null : !this$gkdw_name.equals(other$gkdw_name)) return false;
        final Object this$gz = this.getGz();
        final Object other$gz = other.getGz();
        // Numeric text compares by characters: 3000 and 3000.00 differ here.
        if (this$gz == null ? other$gz != null : !this$gz.equals(other$gz)) return false;
        final Object this$lwsd = this.getLwsd();
        final Object other$lwsd = other.getLwsd();
        if (this$lwsd == null ? other$lwsd != null : !this$lwsd.equals(other$lwsd)) return false;
        final Object this$houseNum_tb = this.getHouseNum_tb();
        final Object other$houseNum_tb = other.getHouseNum_tb();
        // Each _tb and _ch value is compared with the same-named field on the other object, never
        // with its partner.
        if (this$houseNum_tb == null ? other$houseNum_tb != null : !this$houseNum_tb.equals(other$houseNum_tb))
            return false;
        final Object this$houseNum_ch = this.getHouseNum_ch();
        final Object other$houseNum_ch = other.getHouseNum_ch();
        if (this$houseNum_ch == null ? other$houseNum_ch != null : !this$houseNum_ch.equals(other$houseNum_ch))
            return false;
        final Object this$houseArea_tb = this.getHouseArea_tb();
        final Object other$houseArea_tb = other.getHouseArea_tb();
        if (this$houseArea_tb == null ? other$houseArea_tb != null : !this$houseArea_tb.equals(other$houseArea_tb))
            return false;
        final Object this$houseArea_ch = this.getHouseArea_ch();
        final Object other$houseArea_ch = other.getHouseArea_ch();
        if (this$houseArea_ch == null ? other$houseArea_ch != null : !this$houseArea_ch.equals(other$houseArea_ch))
            return false;
        final Object this$tzAmount_tb = this.getTzAmount_tb();
        final Object other$tzAmount_tb = other.getTzAmount_tb();
        // Amounts follow the same character rule, so 10 and 10.0 are unequal.
        if (this$tzAmount_tb == null ? other$tzAmount_tb != null : !this$tzAmount_tb.equals(other$tzAmount_tb))
            return false;
        final Object this$tzAmount_ch = this.getTzAmount_ch();
        final Object other$tzAmount_ch = other.getTzAmount_ch();
        if (this$tzAmount_ch == null ? other$tzAmount_ch != null : !this$tzAmount_ch.equals(other$tzAmount_ch))
            return false;
        final Object this$tzqyNum_tb = this.getTzqyNum_tb();
        final Object other$tzqyNum_tb = other.getTzqyNum_tb();
        if (this$tzqyNum_tb == null ? other$tzqyNum_tb != null : !this$tzqyNum_tb.equals(other$tzqyNum_tb))
            return false;
        final Object this$tzqyNum_ch = this.getTzqyNum_ch();
        final Object other$tzqyNum_ch = other.getTzqyNum_ch();
        if (this$tzqyNum_ch == null ? other$tzqyNum_ch != null : !this$tzqyNum_ch.equals(other$tzqyNum_ch))
            return false;
        final Object this$tzqycze_tb = this.getTzqycze_tb();
        final Object other$tzqycze_tb = other.getTzqycze_tb();
        if (this$tzqycze_tb == null ? other$tzqycze_tb != null : !this$tzqycze_tb.equals(other$tzqycze_tb))
            return false;
        final Object this$tzqycze_ch = this.getTzqycze_ch();
        final Object other$tzqycze_ch = other.getTzqycze_ch();
        if (this$tzqycze_ch == null ? other$tzqycze_ch != null : !this$tzqycze_ch.equals(other$tzqycze_ch))
            return false;
        final Object this$gjwck = this.getGjwck();
        final Object other$gjwck = other.getGjwck();
        if (this$gjwck == null ? other$gjwck != null : !this$gjwck.equals(other$gjwck)) return false;
        final Object this$gjwtz = this.getGjwtz();
        final Object other$gjwtz = other.getGjwtz();
        if (this$gjwtz == null ? other$gjwtz != null : !this$gjwtz.equals(other$gjwtz)) return false;
        final Object this$yscg_bdjg_zd = this.getYscg_bdjg_zd();
        final Object other$yscg_bdjg_zd = other.getYscg_bdjg_zd();
        // Each _zd and _sd field is checked on its own, with the same null rule as every other
        // field.
        if (this$yscg_bdjg_zd == null ? other$yscg_bdjg_zd != null : !this$yscg_bdjg_zd.equals(other$yscg_bdjg_zd))
            return false;
        final Object this$yscg_bdjg_sd = this.getYscg_bdjg_sd();
        final Object other$yscg_bdjg_sd = other.getYscg_bdjg_sd();
        if (this$yscg_bdjg_sd == null ? other$yscg_bdjg_sd != null : !this$yscg_bdjg_sd.equals(other$yscg_bdjg_sd))
            return false;
        final Object this$yjgjw_bdjg_zd = this.getYjgjw_bdjg_zd();
        final Object other$yjgjw_bdjg_zd = other.getYjgjw_bdjg_zd();
        if (this$yjgjw_bdjg_zd == null ? other$yjgjw_bdjg_zd != null : !this$yjgjw_bdjg_zd.equals(other$yjgjw_bdjg_zd))
            return false;
        final Object this$yjgjw_bdjg_sd = this.getYjgjw_bdjg_sd();
        final Object other$yjgjw_bdjg_sd = other.getYjgjw_bdjg_sd();
        if (this$yjgjw_bdjg_sd == null ? other$yjgjw_bdjg_sd != null : !this$yjgjw_bdjg_sd.equals(other$yjgjw_bdjg_sd))
            return false;
        final Object this$cygpjjtzxbx_bdjg_zd = this.getCygpjjtzxbx_bdjg_zd();
        final Object other$cygpjjtzxbx_bdjg_zd = other.getCygpjjtzxbx_bdjg_zd();
        if (this$cygpjjtzxbx_bdjg_zd == null ? other$cygpjjtzxbx_bdjg_zd != null : !this$cygpjjtzxbx_bdjg_zd.equals(other$cygpjjtzxbx_bdjg_zd))
            return false;
        final Object this$cygpjjtzxbx_bdjg_sd = this.getCygpjjtzxbx_bdjg_sd();
        final Object other$cygpjjtzxbx_bdjg_sd = other.getCygpjjtzxbx_bdjg_sd();
        if (this$cygpjjtzxbx_bdjg_sd == null ? other$cygpjjtzxbx_bdjg_sd != null : !this$cygpjjtzxbx_bdjg_sd.equals(other$cygpjjtzxbx_bdjg_sd))
            return false;
        final Object this$yscgzj_bdjg_zd = this.getYscgzj_bdjg_zd();
        final Object other$yscgzj_bdjg_zd = other.getYscgzj_bdjg_zd();
        if (this$yscgzj_bdjg_zd == null ? other$yscgzj_bdjg_zd != null : !this$yscgzj_bdjg_zd.equals(other$yscgzj_bdjg_zd))
            return false;
        final Object this$yscgzj_bdjg_sd = this.getYscgzj_bdjg_sd();
        final Object other$yscgzj_bdjg_sd = other.getYscgzj_bdjg_sd();
        if (this$yscgzj_bdjg_sd == null ? other$yscgzj_bdjg_sd != null : !this$yscgzj_bdjg_sd.equals(other$yscgzj_bdjg_sd))
            return false;
        final Object this$lxzgjw_bdjg_zd = this.getLxzgjw_bdjg_zd();
        final Object other$lxzgjw_bdjg_zd = other.getLxzgjw_bdjg_zd();
        if (this$lxzgjw_bdjg_zd == null ? other$lxzgjw_bdjg_zd != null : !this$lxzgjw_bdjg_zd.equals(other$lxzgjw_bdjg_zd))
            return false;
        final Object this$lxzgjw_bdjg_sd = this.getLxzgjw_bdjg_sd();
        final Object other$lxzgjw_bdjg_sd = other.getLxzgjw_bdjg_sd();
        if (this$lxzgjw_bdjg_sd == null ? other$lxzgjw_bdjg_sd != null : !this$lxzgjw_bdjg_sd.equals(other$lxzgjw_bdjg_sd))
            return false;
        final Object this$yscj_bdjg_zd = this.getYscj_bdjg_zd();
        final Object other$yscj_bdjg_zd = other.getYscj_bdjg_zd();
        if (this$yscj_bdjg_zd == null ? other$yscj_bdjg_zd != null : !this$yscj_bdjg_zd.equals(other$yscj_bdjg_zd))
            return false;
        final Object this$yscj_bdjg_sd = this.getYscj_bdjg_sd();
        final Object other$yscj_bdjg_sd = other.getYscj_bdjg_sd();
        if (this$yscj_bdjg_sd == null ? other$yscj_bdjg_sd != null : !this$yscj_bdjg_sd.equals(other$yscj_bdjg_sd))
            return false;
        final Object this$jsbqy_bdjg_zd = this.getJsbqy_bdjg_zd();
        final Object other$jsbqy_bdjg_zd = other.getJsbqy_bdjg_zd();
        if (this$jsbqy_bdjg_zd == null ? other$jsbqy_bdjg_zd != null : !this$jsbqy_bdjg_zd.equals(other$jsbqy_bdjg_zd))
            return false;
        final Object this$jsbqy_bdjg_sd = this.getJsbqy_bdjg_sd();
        final Object other$jsbqy_bdjg_sd = other.getJsbqy_bdjg_sd();
        if (this$jsbqy_bdjg_sd == null ? other$jsbqy_bdjg_sd != null : !this$jsbqy_bdjg_sd.equals(other$jsbqy_bdjg_sd))
            return false;
        final Object this$yscjzj_bdjg_zd = this.getYscjzj_bdjg_zd();
        final Object other$yscjzj_bdjg_zd = other.getYscjzj_bdjg_zd();
        if (this$yscjzj_bdjg_zd == null ? other$yscjzj_bdjg_zd != null : !this$yscjzj_bdjg_zd.equals(other$yscjzj_bdjg_zd))
            return false;
        final Object this$yscjzj_bdjg_sd = this.getYscjzj_bdjg_sd();
        final Object other$yscjzj_bdjg_sd = other.getYscjzj_bdjg_sd();
        if (this$yscjzj_bdjg_sd == null ? other$yscjzj_bdjg_sd != null : !this$yscjzj_bdjg_sd.equals(other$yscjzj_bdjg_sd))
            return false;
        final Object this$fc_bdjg_zd = this.getFc_bdjg_zd();
        final Object other$fc_bdjg_zd = other.getFc_bdjg_zd();
        if (this$fc_bdjg_zd == null ? other$fc_bdjg_zd != null : !this$fc_bdjg_zd.equals(other$fc_bdjg_zd))
            return false;
        final Object this$fc_bdjg_sd = this.getFc_bdjg_sd();
        final Object other$fc_bdjg_sd = other.getFc_bdjg_sd();
        if (this$fc_bdjg_sd == null ? other$fc_bdjg_sd != null : !this$fc_bdjg_sd.equals(other$fc_bdjg_sd))
            return false;
        // The raw stored codes are compared, not any translated text, since the getters return
        // exactly what was set.
        final Object this$clyj_zd = this.getClyj_zd();
        final Object other$clyj_zd = other.getClyj_zd();
        if (this$clyj_zd == null ? other$clyj_zd != null : !this$clyj_zd.equals(other$clyj_zd)) return false;
        final Object this$clyj_sd = this.getClyj_sd();
        final Object other$clyj_sd = other.getClyj_sd();
        if (this$clyj_sd == null ? other$clyj_sd != null : !this$clyj_sd.equals(other$clyj_sd)) return false;
        final Object this$clyj = this.getClyj();
        final Object other$clyj = other.getClyj();
        if (this$clyj == null ? other$clyj != null : !this$clyj.equals(other$clyj)) return false;
        final Object this$clyjdm = this.getClyjdm();
        final Object other$clyjdm = other.getClyjdm();
        if (this$clyjdm == null ? other$clyjdm != null : !this$clyjdm.equals(other$clyjdm)) return false;
        final Object this$yxry = this.getYxry();
        final Object other$yxry = other.getYxry();
        if (this$yxry == null ? other$yxry != null : !this$yxry.equals(other$yxry)) return false;
        final Object this$nr_zw = this.getNr_zw();
        final Object other$nr_zw = other.getNr_zw();
        if (this$nr_zw == null ? other$nr_zw != null : !this$nr_zw.equals(other$nr_zw)) return false;
        final Object this$nr_zj = this.getNr_zj();
        final Object other$nr_zj = other.getNr_zj();
        if (this$nr_zj == null ? other$nr_zj != null : !this$nr_zj.equals(other$nr_zj)) return false;
        final Object this$gbchsqk = this.getGbchsqk();
        final Object other$gbchsqk = other.getGbchsqk();
        if (this$gbchsqk == null ? other$gbchsqk != null : !this$gbchsqk.equals(other$gbchsqk)) return false;
        final Object this$cldate = this.getCldate();
        final Object other$cldate = other.getCldate();
        // The processing date is compared as text, with the same format caveat as business_date.
        if (this$cldate == null ? other$cldate != null : !this$cldate.equals(other$cldate)) return false;
        final Object this$chjg = this.getChjg();
        final Object other$chjg = other.getChjg();
        if (this$chjg == null ? other$chjg != null : !this$chjg.equals(other$chjg)) return false;
        final Object this$chjgdm = this.getChjgdm();
        final Object other$chjgdm = other.getChjgdm();
        if (this$chjgdm == null ? other$chjgdm != null : !this$chjgdm.equals(other$chjgdm)) return false;
        // Reached only when every field pair has matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass with extra fields can override it
     * to accept only its own type, and equals checks this from the other object's side.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ExcelExportInfo2;
    }

    /**
     * Mixes each field's hash in the same order that equals compares them. Because both read the
     * same fields, equal instances yield equal hashes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 before adding the next field's hash, so the
        // order of the fields affects the result.
        final int PRIME = 59;
        // Starting from 1 with every field null, the first step gives 1*59+43 = 102 and the second
        // gives 102*59+43 = 6061. Later steps overflow int and wrap around under Java arithmetic,
        // which still yields a valid hash.
        int result = 1;
        final Object $cchsID = this.getCchsID();
        // A null field adds 43 instead of a string hash, so a null still changes the result rather
        // than adding zero.
        result = result * PRIME + ($cchsID == null ? 43 : $cchsID.hashCode());
        final Object $ccflag = this.getCcflag();
        result = result * PRIME + ($ccflag == null ? 43 : $ccflag.hashCode());
        final Object $NAME = this.getNAME();
        // String hashes are computed from the characters, so instances whose fields hold equal
        // text hash the same even when the strings are distinct objects.
        result = result * PRIME + ($NAME == null ? 43 : $NAME.hashCode());
        final Object $sex = this.getSex();
        result = result * PRIME + ($sex == null ? 43 : $sex.hashCode());
        final Object $idcard = this.getIdcard();
        result = result * PRIME + ($idcard == null ? 43 : $idcard.hashCode());
        final Object $dw_name = this.getDw_name();
        result = result * PRIME + ($dw_name == null ? 43 : $dw_name.hashCode());
        final Object $gkdw_code = this.getGkdw_code();
        result = result * PRIME + ($gkdw_code == null ? 43 : $gkdw_code.hashCode());
        final Object $zhiwu = this.getZhiwu();
        result = result * PRIME + ($zhiwu == null ? 43 : $zhiwu.hashCode());
        final Object $zhiji = this.getZhiji();
        result = result * PRIME + ($zhiji == null ? 43 : $zhiji.hashCode());
        final Object $business_date = this.getBusiness_date();
        result = result * PRIME + ($business_date == null ? 43 : $business_date.hashCode());
        final Object $gkdw_name = this.getGkdw_name();
        result = result * PRIME + ($gkdw_name == null ? 43 : $gkdw_name.hashCode());
        final Object $gz = this.getGz();
        result = result * PRIME + ($gz == null ? 43 : $gz.hashCode());
        final Object $lwsd = this.getLwsd();
        result = result * PRIME + ($lwsd == null ? 43 : $lwsd.hashCode());
        final Object $houseNum_tb = this.getHouseNum_tb();
        result = result * PRIME + ($houseNum_tb == null ? 43 : $houseNum_tb.hashCode());
        final Object $houseNum_ch = this.getHouseNum_ch();
        result = result * PRIME + ($houseNum_ch == null ? 43 : $houseNum_ch.hashCode());
        final Object $houseArea_tb = this.getHouseArea_tb();
        result = result * PRIME + ($houseArea_tb == null ? 43 : $houseArea_tb.hashCode());
        final Object $houseArea_ch = this.getHouseArea_ch();
        result = result * PRIME + ($houseArea_ch == null ? 43 : $houseArea_ch.hashCode());
        final Object $tzAmount_tb = this.getTzAmount_tb();
        result = result * PRIME + ($tzAmount_tb == null ? 43 : $tzAmount_tb.hashCode());
        final Object $tzAmount_ch = this.getTzAmount_ch();
        result = result * PRIME + ($tzAmount_ch == null ? 43 : $tzAmount_ch.hashCode());
        final Object $tzqyNum_tb = this.getTzqyNum_tb();
        result = result * PRIME + ($tzqyNum_tb == null ? 43 : $tzqyNum_tb.hashCode());
        final Object $tzqyNum_ch = this.getTzqyNum_ch();
        result = result * PRIME + ($tzqyNum_ch == null ? 43 : $tzqyNum_ch.hashCode());
        final Object $tzqycze_tb = this.getTzqycze_tb();
        result = result * PRIME + ($tzqycze_tb == null ? 43 : $tzqycze_tb.hashCode());
        final Object $tzqycze_ch = this.getTzqycze_ch();
        result = result * PRIME + ($tzqycze_ch == null ? 43 : $tzqycze_ch.hashCode());
        final Object $gjwck = this.getGjwck();
        result = result * PRIME + ($gjwck == null ? 43 : $gjwck.hashCode());
        final Object $gjwtz = this.getGjwtz();
        result = result * PRIME + ($gjwtz == null ? 43 : $gjwtz.hashCode());
        final Object $yscg_bdjg_zd = this.getYscg_bdjg_zd();
        result = result * PRIME + ($yscg_bdjg_zd == null ? 43 : $yscg_bdjg_zd.hashCode());
        final Object $yscg_bdjg_sd = this.getYscg_bdjg_sd();
        result = result * PRIME + ($yscg_bdjg_sd == null ? 43 : $yscg_bdjg_sd.hashCode());
        final Object $yjgjw_bdjg_zd = this.getYjgjw_bdjg_zd();
        result = result * PRIME + ($yjgjw_bdjg_zd == null ? 43 : $yjgjw_bdjg_zd.hashCode());
        final Object $yjgjw_bdjg_sd = this.getYjgjw_bdjg_sd();
        result = result * PRIME + ($yjgjw_bdjg_sd == null ? 43 : $yjgjw_bdjg_sd.hashCode());
        final Object $cygpjjtzxbx_bdjg_zd = this.getCygpjjtzxbx_bdjg_zd();
        result = result * PRIME + ($cygpjjtzxbx_bdjg_zd == null ? 43 : $cygpjjtzxbx_bdjg_zd.hashCode());
        final Object $cygpjjtzxbx_bdjg_sd = this.getCygpjjtzxbx_bdjg_sd();
        result = result * PRIME + ($cygpjjtzxbx_bdjg_sd == null ? 43 : $cygpjjtzxbx_bdjg_sd.hashCode());
        final Object $yscgzj_bdjg_zd = this.getYscgzj_bdjg_zd();
        result = result * PRIME + ($yscgzj_bdjg_zd == null ? 43 : $yscgzj_bdjg_zd.hashCode());
        final Object $yscgzj_bdjg_sd = this.getYscgzj_bdjg_sd();
        result = result * PRIME + ($yscgzj_bdjg_sd == null ? 43 : $yscgzj_bdjg_sd.hashCode());
        final Object $lxzgjw_bdjg_zd = this.getLxzgjw_bdjg_zd();
        result = result * PRIME + ($lxzgjw_bdjg_zd == null ? 43 : $lxzgjw_bdjg_zd.hashCode());
        final Object $lxzgjw_bdjg_sd = this.getLxzgjw_bdjg_sd();
        result = result * PRIME + ($lxzgjw_bdjg_sd == null ? 43 : $lxzgjw_bdjg_sd.hashCode());
        final Object $yscj_bdjg_zd = this.getYscj_bdjg_zd();
        result = result * PRIME + ($yscj_bdjg_zd == null ? 43 : $yscj_bdjg_zd.hashCode());
        final Object $yscj_bdjg_sd = this.getYscj_bdjg_sd();
        result = result * PRIME + ($yscj_bdjg_sd == null ? 43 : $yscj_bdjg_sd.hashCode());
        final Object $jsbqy_bdjg_zd = this.getJsbqy_bdjg_zd();
        result = result * PRIME + ($jsbqy_bdjg_zd == null ? 43 : $jsbqy_bdjg_zd.hashCode());
        final Object $jsbqy_bdjg_sd = this.getJsbqy_bdjg_sd();
        result = result * PRIME + ($jsbqy_bdjg_sd == null ? 43 : $jsbqy_bdjg_sd.hashCode());
        final Object $yscjzj_bdjg_zd = this.getYscjzj_bdjg_zd();
        result = result * PRIME + ($yscjzj_bdjg_zd == null ? 43 : $yscjzj_bdjg_zd.hashCode());
        final Object $yscjzj_bdjg_sd = this.getYscjzj_bdjg_sd();
        result = result * PRIME + ($yscjzj_bdjg_sd == null ? 43 : $yscjzj_bdjg_sd.hashCode());
        final Object $fc_bdjg_zd = this.getFc_bdjg_zd();
        result = result * PRIME + ($fc_bdjg_zd == null ? 43 : $fc_bdjg_zd.hashCode());
        final Object $fc_bdjg_sd = this.getFc_bdjg_sd();
        result = result * PRIME + ($fc_bdjg_sd == null ? 43 : $fc_bdjg_sd.hashCode());
        final Object $clyj_zd = this.getClyj_zd();
        result = result * PRIME + ($clyj_zd == null ? 43 : $clyj_zd.hashCode());
        final Object $clyj_sd = this.getClyj_sd();
        result = result * PRIME + ($clyj_sd == null ? 43 : $clyj_sd.hashCode());
        final Object $clyj = this.getClyj();
        result = result * PRIME + ($clyj == null ? 43 : $clyj.hashCode());
        final Object $clyjdm = this.getClyjdm();
        result = result * PRIME + ($clyjdm == null ? 43 : $clyjdm.hashCode());
        final Object $yxry = this.getYxry();
        result = result * PRIME + ($yxry == null ? 43 : $yxry.hashCode());
        final Object $nr_zw = this.getNr_zw();
        result = result * PRIME + ($nr_zw == null ? 43 : $nr_zw.hashCode());
        final Object $nr_zj = this.getNr_zj();
        result = result * PRIME + ($nr_zj == null ? 43 : $nr_zj.hashCode());
        final Object $gbchsqk = this.getGbchsqk();
        result = result * PRIME + ($gbchsqk == null ? 43 : $gbchsqk.hashCode());
        final Object $cldate = this.getCldate();
        result = result * PRIME + ($cldate == null ? 43 : $cldate.hashCode());
        final Object $chjg = this.getChjg();
        result = result * PRIME + ($chjg == null ? 43 : $chjg.hashCode());
        final Object $chjgdm = this.getChjgdm();
        // A field mixed in here must also be compared in equals; otherwise two equal instances
        // could produce different hashes.
        result = result * PRIME + ($chjgdm == null ? 43 : $chjgdm.hashCode());
        // Any int is possible, including negative values after overflow.
        return result;
    }

    /**
     * Lists every field as name=value in declaration order; string concatenation prints a null
     * field as null.
     */
    @Override
    public String toString() {
        // The text includes every field, NAME and idcard among them, so wherever this string is
        // written out all of those values appear in full.
        return "ExcelExportInfo2(cchsID=" + this.getCchsID() + ", ccflag=" + this.getCcflag() + ", NAME=" + this.getNAME() + ", sex=" + this.getSex() + ", idcard=" + this.getIdcard() + ", dw_name=" + this.getDw_name() + ", gkdw_code=" + this.getGkdw_code() + ", zhiwu=" + this.getZhiwu() + ", zhiji=" + this.getZhiji() + ", business_date=" + this.getBusiness_date() + ", gkdw_name=" + this.getGkdw_name() + ", gz=" + this.getGz() + ", lwsd=" + this.getLwsd() + ", houseNum_tb=" + this.getHouseNum_tb() + ", houseNum_ch=" + this.getHouseNum_ch() + ", houseArea_tb=" + this.getHouseArea_tb() + ", houseArea_ch=" + this.getHouseArea_ch() + ", tzAmount_tb=" + this.getTzAmount_tb() + ", tzAmount_ch=" + this.getTzAmount_ch() + ", tzqyNum_tb=" + this.getTzqyNum_tb() + ", tzqyNum_ch=" + this.getTzqyNum_ch() + ", tzqycze_tb=" + this.getTzqycze_tb() + ", tzqycze_ch=" + this.getTzqycze_ch() + ", gjwck=" + this.getGjwck() + ", gjwtz=" + this.getGjwtz() + ", yscg_bdjg_zd=" + this.getYscg_bdjg_zd() + ", yscg_bdjg_sd=" + this.getYscg_bdjg_sd() + ", yjgjw_bdjg_zd=" + this.getYjgjw_bdjg_zd() + ", yjgjw_bdjg_sd=" + this.getYjgjw_bdjg_sd() + ", cygpjjtzxbx_bdjg_zd=" + this.getCygpjjtzxbx_bdjg_zd() + ", cygpjjtzxbx_bdjg_sd=" + this.getCygpjjtzxbx_bdjg_sd() + ", yscgzj_bdjg_zd=" + this.getYscgzj_bdjg_zd() + ", yscgzj_bdjg_sd=" + this.getYscgzj_bdjg_sd() + ", lxzgjw_bdjg_zd=" + this.getLxzgjw_bdjg_zd() + ", lxzgjw_bdjg_sd=" + this.getLxzgjw_bdjg_sd() + ", yscj_bdjg_zd=" + this.getYscj_bdjg_zd() + ", yscj_bdjg_sd=" + this.getYscj_bdjg_sd() + ", jsbqy_bdjg_zd=" + this.getJsbqy_bdjg_zd() + ", jsbqy_bdjg_sd=" + this.getJsbqy_bdjg_sd() + ", yscjzj_bdjg_zd=" + this.getYscjzj_bdjg_zd() + ", yscjzj_bdjg_sd=" + this.getYscjzj_bdjg_sd() + ", fc_bdjg_zd=" + this.getFc_bdjg_zd() + ", fc_bdjg_sd=" + this.getFc_bdjg_sd() + ", clyj_zd=" + this.getClyj_zd() + ", clyj_sd=" + this.getClyj_sd() + ", clyj=" + this.getClyj() + ", clyjdm=" + this.getClyjdm() + ", yxry=" + this.getYxry() + ", nr_zw=" + this.getNr_zw() + ", nr_zj=" + this.getNr_zj() + ", gbchsqk=" + this.getGbchsqk() + ", cldate=" + this.getCldate() + ", chjg=" + this.getChjg() + ", chjgdm=" + this.getChjgdm() + ")";
    }
}
