/*
 * Gathers one person's reported matters into a single mutable object: three single records
 * (basicInfo, overdue, marriage) plus twenty-six lists, one per kind of matter, each typed by a
 * class from the inputreport package. Callers create it with the no-argument constructor, chain
 * the setters, and read it back through the matching getters. Each setter stores the given
 * reference and returns this. The class sets no field itself, so every field stays null until
 * assigned, and each list is shared by reference with whoever passed it in or fetched it. The
 * equals, hashCode and toString methods walk the same twenty-nine fields in declaration order, so
 * a new field has to be added to all three to keep them consistent.
 */
package com.telvirel.personalmatters.statistic.domain.duly.po;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroadNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminal;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminalResult;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmigrate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmploy;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFamilyChange;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFirstMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyHonor;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInstigate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryFs;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryHmt;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInvitation;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyLoseTrust;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMediaInterview;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyNoMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyOverdue;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassportNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySeriousIllness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySocialAccount;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStationedAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStockBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyWorkAvoid;

import java.util.List;

/**
 * 人员事项报告汇总
 */
public class StaDulyReport {
    /**
     * 人员基础信息
     */
    DulyBasicInfo basicInfo;
    /**
     * 逾期未回
     */
    DulyOverdue overdue;
    /**
     * 婚丧事宜
     */
    DulyMarriage marriage;
    /**
     * 出国备案
     */
    List<DulyAbroad> abroads;
    /**
     * 出国未备案
     */
    List<DulyAbroadNo> abroadNos;
    /**
     * 经商办企业
     */
    List<DulyBusiness> businesses;
    /**
     * 代他人经商办企业
     */
    List<DulyAgencyBusiness> agencyBusinesses;
    /**
     * 个人炒股
     */
    List<DulyStockBusiness> stockBusinesses;
    /**
     * 列为犯罪嫌疑人、被告人
     */
    List<DulyCriminal> criminals;
    /**
     * 刑事处罚结果
     */
    List<DulyCriminalResult> criminalResults;
    /**
     * 申请移民
     */
    List<DulyEmigrate> emigrates;
    /**
     * Like every field here, this one has package access. Code in the same package can read or
     * replace it directly without calling setEmploys. It is null, not an empty list, until
     * something assigns it.
     */
    List<DulyEmploy> employs;
    /**
     * 家庭成员变更
     */
    List<DulyFamilyChange> familyChanges;
    /**
     * The uncommented list fields follow the same rules as the commented ones. Each holds a list
     * of its input-report element type, and the class neither copies the list nor checks it for
     * null elements.
     */
    List<DulyFirstMatter> firstMatters;
    List<DulyHonor> honors;
    List<DulyInstigate> instigates;
    /**
     * The getter, the setter and the toString key all use the spelling intermarryFss. Renaming the
     * field therefore means renaming both accessors and changing the printed key too.
     */
    List<DulyIntermarryFs> intermarryFss;
    /**
     * 与港澳台人员通婚
     */
    List<DulyIntermarryHmt> intermarryHmts;
    /**
     * Invitation records sit between intermarryHmts and loseTrusts. equals, hashCode and toString
     * use that same position, because all three follow declaration order.
     */
    List<DulyInvitation> invitations;
    /**
     * 失信情况
     */
    List<DulyLoseTrust> loseTrusts;
    /**
     * 接受媒体采访
     */
    List<DulyMediaInterview> mediaInterviews;
    /**
     * 无重大事项填报
     */
    List<DulyNoMatter> noMatters;
    /**
     * passports and passportNos are separate lists of separate element types. A report may have
     * entries in one, both or neither, and nothing in this class links the two.
     */
    List<DulyPassport> passports;
    List<DulyPassportNo> passportNos;
    /**
     * 罹患重大疾病
     */
    List<DulySeriousIllness> seriousIllnesses;
    /**
     * 注册社交账号和网络账号
     */
    List<DulySocialAccount> socialAccounts;
    /**
     * spouses is held as a list, unlike the three single-object fields. Code that reads it must
     * handle any number of entries, an empty list, or a null list.
     */
    List<DulySpouse> spouses;
    List<DulyStationedAbroad> stationedAbroads;
    /**
     * workAvoids is the last declared field. It is therefore the last pair compared in equals, the
     * last term folded into hashCode and the last entry printed by toString.
     */
    List<DulyWorkAvoid> workAvoids;

    /**
     * Leaves all twenty-nine fields null. No other constructor exists, so a report is always
     * filled afterwards through the setters or by direct package access.
     */
    public StaDulyReport() {
    }

    /**
     * Returns the stored reference as is, or null if setBasicInfo was never called. Every getter
     * below behaves the same way for its own field.
     */
    public DulyBasicInfo getBasicInfo() {
        return this.basicInfo;
    }

    public DulyOverdue getOverdue() {
        return this.overdue;
    }

    public DulyMarriage getMarriage() {
        return this.marriage;
    }

    /**
     * Returns the live list, not a copy. Adding or removing elements through it changes this
     * report, and also its hashCode and its equality with other reports.
     */
    public List<DulyAbroad> getAbroads() {
        return this.abroads;
    }

    public List<DulyAbroadNo> getAbroadNos() {
        return this.abroadNos;
    }

    public List<DulyBusiness> getBusinesses() {
        return this.businesses;
    }

    public List<DulyAgencyBusiness> getAgencyBusinesses() {
        return this.agencyBusinesses;
    }

    public List<DulyStockBusiness> getStockBusinesses() {
        return this.stockBusinesses;
    }

    public List<DulyCriminal> getCriminals() {
        return this.criminals;
    }

    public List<DulyCriminalResult> getCriminalResults() {
        return this.criminalResults;
    }

    public List<DulyEmigrate> getEmigrates() {
        return this.emigrates;
    }

    public List<DulyEmploy> getEmploys() {
        return this.employs;
    }

    public List<DulyFamilyChange> getFamilyChanges() {
        return this.familyChanges;
    }

    public List<DulyFirstMatter> getFirstMatters() {
        return this.firstMatters;
    }

    public List<DulyHonor> getHonors() {
        return this.honors;
    }

    public List<DulyInstigate> getInstigates() {
        return this.instigates;
    }

    public List<DulyIntermarryFs> getIntermarryFss() {
        return this.intermarryFss;
    }

    public List<DulyIntermarryHmt> getIntermarryHmts() {
        return this.intermarryHmts;
    }

    public List<DulyInvitation> getInvitations() {
        return this.invitations;
    }

    public List<DulyLoseTrust> getLoseTrusts() {
        return this.loseTrusts;
    }

    public List<DulyMediaInterview> getMediaInterviews() {
        return this.mediaInterviews;
    }

    public List<DulyNoMatter> getNoMatters() {
        return this.noMatters;
    }

    public List<DulyPassport> getPassports() {
        return this.passports;
    }

    public List<DulyPassportNo> getPassportNos() {
        return this.passportNos;
    }

    public List<DulySeriousIllness> getSeriousIllnesses() {
        return this.seriousIllnesses;
    }

    public List<DulySocialAccount> getSocialAccounts() {
        return this.socialAccounts;
    }

    public List<DulySpouse> getSpouses() {
        return this.spouses;
    }

    public List<DulyStationedAbroad> getStationedAbroads() {
        return this.stationedAbroads;
    }

    public List<DulyWorkAvoid> getWorkAvoids() {
        return this.workAvoids;
    }

    /**
     * Stores the reference and returns this so calls can be chained, for example new
     * StaDulyReport().setBasicInfo(info).setOverdue(overdue). Passing null clears the field.
     */
    public StaDulyReport setBasicInfo(DulyBasicInfo basicInfo) {
        this.basicInfo = basicInfo;
        return this;
    }

    /**
     * Single-object setters such as this one and setMarriage replace the whole record. There is no
     * list to append to.
     */
    public StaDulyReport setOverdue(DulyOverdue overdue) {
        this.overdue = overdue;
        return this;
    }

    public StaDulyReport setMarriage(DulyMarriage marriage) {
        this.marriage = marriage;
        return this;
    }

    /**
     * The list is kept by reference. Later changes the caller makes to the same list object appear
     * in this report, and a null argument is stored as given.
     */
    public StaDulyReport setAbroads(List<DulyAbroad> abroads) {
        this.abroads = abroads;
        return this;
    }

    public StaDulyReport setAbroadNos(List<DulyAbroadNo> abroadNos) {
        this.abroadNos = abroadNos;
        return this;
    }

    public StaDulyReport setBusinesses(List<DulyBusiness> businesses) {
        this.businesses = businesses;
        return this;
    }

    public StaDulyReport setAgencyBusinesses(List<DulyAgencyBusiness> agencyBusinesses) {
        this.agencyBusinesses = agencyBusinesses;
        return this;
    }

    public StaDulyReport setStockBusinesses(List<DulyStockBusiness> stockBusinesses) {
        this.stockBusinesses = stockBusinesses;
        return this;
    }

    public StaDulyReport setCriminals(List<DulyCriminal> criminals) {
        this.criminals = criminals;
        return this;
    }

    public StaDulyReport setCriminalResults(List<DulyCriminalResult> criminalResults) {
        this.criminalResults = criminalResults;
        return this;
    }

    public StaDulyReport setEmigrates(List<DulyEmigrate> emigrates) {
        this.emigrates = emigrates;
        return this;
    }

    public StaDulyReport setEmploys(List<DulyEmploy> employs) {
        this.employs = employs;
        return this;
    }

    public StaDulyReport setFamilyChanges(List<DulyFamilyChange> familyChanges) {
        this.familyChanges = familyChanges;
        return this;
    }

    public StaDulyReport setFirstMatters(List<DulyFirstMatter> firstMatters) {
        this.firstMatters = firstMatters;
        return this;
    }

    public StaDulyReport setHonors(List<DulyHonor> honors) {
        this.honors = honors;
        return this;
    }

    public StaDulyReport setInstigates(List<DulyInstigate> instigates) {
        this.instigates = instigates;
        return this;
    }

    public StaDulyReport setIntermarryFss(List<DulyIntermarryFs> intermarryFss) {
        this.intermarryFss = intermarryFss;
        return this;
    }

    public StaDulyReport setIntermarryHmts(List<DulyIntermarryHmt> intermarryHmts) {
        this.intermarryHmts = intermarryHmts;
        return this;
    }

    public StaDulyReport setInvitations(List<DulyInvitation> invitations) {
        this.invitations = invitations;
        return this;
    }

    public StaDulyReport setLoseTrusts(List<DulyLoseTrust> loseTrusts) {
        this.loseTrusts = loseTrusts;
        return this;
    }

    public StaDulyReport setMediaInterviews(List<DulyMediaInterview> mediaInterviews) {
        this.mediaInterviews = mediaInterviews;
        return this;
    }

    public StaDulyReport setNoMatters(List<DulyNoMatter> noMatters) {
        this.noMatters = noMatters;
        return this;
    }

    public StaDulyReport setPassports(List<DulyPassport> passports) {
        this.passports = passports;
        return this;
    }

    public StaDulyReport setPassportNos(List<DulyPassportNo> passportNos) {
        this.passportNos = passportNos;
        return this;
    }

    public StaDulyReport setSeriousIllnesses(List<DulySeriousIllness> seriousIllnesses) {
        this.seriousIllnesses = seriousIllnesses;
        return this;
    }

    public StaDulyReport setSocialAccounts(List<DulySocialAccount> socialAccounts) {
        this.socialAccounts = socialAccounts;
        return this;
    }

    public StaDulyReport setSpouses(List<DulySpouse> spouses) {
        this.spouses = spouses;
        return this;
    }

    public StaDulyReport setStationedAbroads(List<DulyStationedAbroad> stationedAbroads) {
        this.stationedAbroads = stationedAbroads;
        return this;
    }

    /**
     * Like the other setters, this one performs no validation and returns this so it can end a
     * chain.
     */
    public StaDulyReport setWorkAvoids(List<DulyWorkAvoid> workAvoids) {
        this.workAvoids = workAvoids;
        return this;
    }

    /**
     * Two reports are equal only when all twenty-nine fields match. Two nulls count as a match,
     * and a null never matches a non-null value. The checks run in declaration order and stop at
     * the first difference, so the cost depends on how early two reports diverge.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(o instanceof StaDulyReport)) return false;
        final StaDulyReport other = (StaDulyReport) o;
        // Also asks the other object's canEqual. A subclass that overrides canEqual can then
        // refuse to equal a plain StaDulyReport, which keeps equals symmetric whichever side it is
        // called on.
        if (!other.canEqual((Object) this)) return false;
        // Fields are read through the getters rather than directly. A subclass that overrides a
        // getter therefore changes what equality compares.
        final Object this$basicInfo = this.getBasicInfo();
        final Object other$basicInfo = other.getBasicInfo();
        // Null-safe comparison: if this side is null, the other side must also be null; otherwise
        // the value's own equals decides. For basicInfo that is whatever DulyBasicInfo defines.
        if (this$basicInfo == null ? other$basicInfo != null : !this$basicInfo.equals(other$basicInfo)) return false;
        final Object this$overdue = this.getOverdue();
        final Object other$overdue = other.getOverdue();
        if (this$overdue == null ? other$overdue != null : !this$overdue.equals(other$overdue)) return false;
        final Object this$marriage = this.getMarriage();
        final Object other$marriage = other.getMarriage();
        if (this$marriage == null ? other$marriage != null : !this$marriage.equals(other$marriage)) return false;
        final Object this$abroads = this.getAbroads();
        final Object other$abroads = other.getAbroads();
        // List equality follows the java.util.List contract: same size and equal elements in the
        // same order. Two reports holding the same records in a different order are therefore not
        // equal, and an empty list is not equal to null.
        if (this$abroads == null ? other$abroads != null : !this$abroads.equals(other$abroads)) return false;
        final Object this$abroadNos = this.getAbroadNos();
        final Object other$abroadNos = other.getAbroadNos();
        if (this$abroadNos == null ? other$abroadNos != null : !this$abroadNos.equals(other$abroadNos)) return false;
        final Object this$businesses = this.getBusinesses();
        final Object other$businesses = other.getBusinesses();
        if (this$businesses == null ? other$businesses != null : !this$businesses.equals(other$businesses))
            return false;
        final Object this$agencyBusinesses = this.getAgencyBusinesses();
        final Object other$agencyBusinesses = other.getAgencyBusinesses();
        if (this$agencyBusinesses == null ? other$agencyBusinesses != null : !this$agencyBusinesses.equals(other$agencyBusinesses))
            return false;
        final Object this$stockBusinesses = this.getStockBusinesses();
        final Object other$stockBusinesses = other.getStockBusinesses();
        if (this$stockBusinesses == null ? other$stockBusinesses != null : !this$stockBusinesses.equals(other$stockBusinesses))
            return false;
        final Object this$criminals = this.getCriminals();
        final Object other$criminals = other.getCriminals();
        if (this$criminals == null ? other$criminals != null : !this$criminals.equals(other$criminals)) return false;
        final Object this$criminalResults = this.getCriminalResults();
        final Object other$criminalResults = other.getCriminalResults();
        if (this$criminalResults == null ? other$criminalResults != null : !this$criminalResults.equals(other$criminalResults))
            return false;
        final Object this$emigrates = this.getEmigrates();
        final Object other$emigrates = other.getEmigrates();
        if (this$emigrates == null ? other$emigrates != null : !this$emigrates.equals(other$emigrates)) return false;
        final Object this$employs = this.getEmploys();
        final Object other$employs = other.getEmploys();
        if (this$employs == null ? other$employs != null : !this$employs.equals(other$employs)) return false;
        final Object this$familyChanges = this.getFamilyChanges();
        final Object other$familyChanges = other.getFamilyChanges();
        if (this$familyChanges == null ? other$familyChanges != null : !this$familyChanges.equals(other$familyChanges))
            return false;
        final Object this$firstMatters = this.getFirstMatters();
        final Object other$firstMatters = other.getFirstMatters();
        if (this$firstMatters == null ? other$firstMatters != null : !this$firstMatters.equals(other$firstMatters))
            return false;
        final Object this$honors = this.getHonors();
        final Object other$honors = other.getHonors();
        if (this$honors == null ? other$honors != null : !this$honors.equals(other$honors)) return false;
        final Object this$instigates = this.getInstigates();
        final Object other$instigates = other.getInstigates();
        if (this$instigates == null ? other$instigates != null : !this$instigates.equals(other$instigates))
            return false;
        final Object this$intermarryFss = this.getIntermarryFss();
        final Object other$intermarryFss = other.getIntermarryFss();
        if (this$intermarryFss == null ? other$intermarryFss != null : !this$intermarryFss.equals(other$intermarryFss))
            return false;
        final Object this$intermarryHmts = this.getIntermarryHmts();
        final Object other$intermarryHmts = other.getIntermarryHmts();
        if (this$intermarryHmts == null ? other$intermarryHmts != null : !this$intermarryHmts.equals(other$intermarryHmts))
            return false;
        final Object this$invitations = this.getInvitations();
        final Object other$invitations = other.getInvitations();
        if (this$invitations == null ? other$invitations != null : !this$invitations.equals(other$invitations))
            return false;
        final Object this$loseTrusts = this.getLoseTrusts();
        final Object other$loseTrusts = other.getLoseTrusts();
        if (this$loseTrusts == null ? other$loseTrusts != null : !this$loseTrusts.equals(other$loseTrusts))
            return false;
        final Object this$mediaInterviews = this.getMediaInterviews();
        final Object other$mediaInterviews = other.getMediaInterviews();
        if (this$mediaInterviews == null ? other$mediaInterviews != null : !this$mediaInterviews.equals(other$mediaInterviews))
            return false;
        final Object this$noMatters = this.getNoMatters();
        final Object other$noMatters = other.getNoMatters();
        if (this$noMatters == null ? other$noMatters != null : !this$noMatters.equals(other$noMatters)) return false;
        final Object this$passports = this.getPassports();
        final Object other$passports = other.getPassports();
        if (this$passports == null ? other$passports != null : !this$passports.equals(other$passports)) return false;
        final Object this$passportNos = this.getPassportNos();
        final Object other$passportNos = other.getPassportNos();
        if (this$passportNos == null ? other$passportNos != null : !this$passportNos.equals(other$passportNos))
            return false;
        final Object this$seriousIllnesses = this.getSeriousIllnesses();
        final Object other$seriousIllnesses = other.getSeriousIllnesses();
        if (this$seriousIllnesses == null ? other$seriousIllnesses != null : !this$seriousIllnesses.equals(other$seriousIllnesses))
            return false;
        final Object this$socialAccounts = this.getSocialAccounts();
        final Object other$socialAccounts = other.getSocialAccounts();
        if (this$socialAccounts == null ? other$socialAccounts != null : !this$socialAccounts.equals(other$socialAccounts))
            return false;
        final Object this$spouses = this.getSpouses();
        final Object other$spouses = other.getSpouses();
        if (this$spouses == null ? other$spouses != null : !this$spouses.equals(other$spouses)) return false;
        final Object this$stationedAbroads = this.getStationedAbroads();
        final Object other$stationedAbroads = other.getStationedAbroads();
        if (this$stationedAbroads == null ? other$stationedAbroads != null : !this$stationedAbroads.equals(other$stationedAbroads))
            return false;
        final Object this$workAvoids = this.getWorkAvoids();
        final Object other$workAvoids = other.getWorkAvoids();
        if (this$workAvoids == null ? other$workAvoids != null : !this$workAvoids.equals(other$workAvoids))
            return false;
        // Reached only after every one of the twenty-nine comparisons has passed.
        return true;
    }

    /**
     * Paired with equals. Any StaDulyReport, including a subclass instance, accepts the comparison
     * unless a subclass overrides this method to narrow it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof StaDulyReport;
    }

    /**
     * Combines the same fields that equals compares, so equal reports always get equal hashes. The
     * fields are mutable, so a report stored as a key in a hash-based collection must not be
     * changed while it is there, or lookups can miss it.
     */
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1, then for each field multiplies by 59 and adds that field's hash, or 43 when
        // the field is null. int arithmetic wraps silently on overflow. With basicInfo and overdue
        // both null, the first two steps give 1*59+43 = 102 and 102*59+43 = 6061.
        int result = 1;
        final Object $basicInfo = this.getBasicInfo();
        result = result * PRIME + ($basicInfo == null ? 43 : $basicInfo.hashCode());
        final Object $overdue = this.getOverdue();
        result = result * PRIME + ($overdue == null ? 43 : $overdue.hashCode());
        final Object $marriage = this.getMarriage();
        result = result * PRIME + ($marriage == null ? 43 : $marriage.hashCode());
        final Object $abroads = this.getAbroads();
        // Under the List contract an empty list hashes to 1, while a null list adds 43 here. Two
        // reports that differ only by an empty versus a null list therefore hash differently,
        // matching equals treating them as unequal.
        result = result * PRIME + ($abroads == null ? 43 : $abroads.hashCode());
        final Object $abroadNos = this.getAbroadNos();
        result = result * PRIME + ($abroadNos == null ? 43 : $abroadNos.hashCode());
        final Object $businesses = this.getBusinesses();
        result = result * PRIME + ($businesses == null ? 43 : $businesses.hashCode());
        final Object $agencyBusinesses = this.getAgencyBusinesses();
        result = result * PRIME + ($agencyBusinesses == null ? 43 : $agencyBusinesses.hashCode());
        final Object $stockBusinesses = this.getStockBusinesses();
        result = result * PRIME + ($stockBusinesses == null ? 43 : $stockBusinesses.hashCode());
        final Object $criminals = this.getCriminals();
        result = result * PRIME + ($criminals == null ? 43 : $criminals.hashCode());
        final Object $criminalResults = this.getCriminalResults();
        result = result * PRIME + ($criminalResults == null ? 43 : $criminalResults.hashCode());
        final Object $emigrates = this.getEmigrates();
        result = result * PRIME + ($emigrates == null ? 43 : $emigrates.hashCode());
        final Object $employs = this.getEmploys();
        result = result * PRIME + ($employs == null ? 43 : $employs.hashCode());
        final Object $familyChanges = this.getFamilyChanges();
        result = result * PRIME + ($familyChanges == null ? 43 : $familyChanges.hashCode());
        final Object $firstMatters = this.getFirstMatters();
        result = result * PRIME + ($firstMatters == null ? 43 : $firstMatters.hashCode());
        final Object $honors = this.getHonors();
        result = result * PRIME + ($honors == null ? 43 : $honors.hashCode());
        final Object $instigates = this.getInstigates();
        result = result * PRIME + ($instigates == null ? 43 : $instigates.hashCode());
        final Object $intermarryFss = this.getIntermarryFss();
        result = result * PRIME + ($intermarryFss == null ? 43 : $intermarryFss.hashCode());
        final Object $intermarryHmts = this.getIntermarryHmts();
        result = result * PRIME + ($intermarryHmts == null ? 43 : $intermarryHmts.hashCode());
        final Object $invitations = this.getInvitations();
        result = result * PRIME + ($invitations == null ? 43 : $invitations.hashCode());
        final Object $loseTrusts = this.getLoseTrusts();
        result = result * PRIME + ($loseTrusts == null ? 43 : $loseTrusts.hashCode());
        final Object $mediaInterviews = this.getMediaInterviews();
        result = result * PRIME + ($mediaInterviews == null ? 43 : $mediaInterviews.hashCode());
        final Object $noMatters = this.getNoMatters();
        result = result * PRIME + ($noMatters == null ? 43 : $noMatters.hashCode());
        final Object $passports = this.getPassports();
        result = result * PRIME + ($passports == null ? 43 : $passports.hashCode());
        final Object $passportNos = this.getPassportNos();
        result = result * PRIME + ($passportNos == null ? 43 : $passportNos.hashCode());
        final Object $seriousIllnesses = this.getSeriousIllnesses();
        result = result * PRIME + ($seriousIllnesses == null ? 43 : $seriousIllnesses.hashCode());
        final Object $socialAccounts = this.getSocialAccounts();
        result = result * PRIME + ($socialAccounts == null ? 43 : $socialAccounts.hashCode());
        final Object $spouses = this.getSpouses();
        result = result * PRIME + ($spouses == null ? 43 : $spouses.hashCode());
        final Object $stationedAbroads = this.getStationedAbroads();
        result = result * PRIME + ($stationedAbroads == null ? 43 : $stationedAbroads.hashCode());
        final Object $workAvoids = this.getWorkAvoids();
        result = result * PRIME + ($workAvoids == null ? 43 : $workAvoids.hashCode());
        // After wraparound the result can be negative, so callers must not assume a non-negative
        // value.
        return result;
    }

    /**
     * Prints each field as name=value in declaration order, with null fields shown as null. Lists
     * print through their own toString, which calls each element's toString, so a report with many
     * records yields a long string.
     */
    public String toString() {
        return "StaDulyReport(basicInfo=" + this.getBasicInfo() + ", overdue=" + this.getOverdue() + ", marriage=" + this.getMarriage() + ", abroads=" + this.getAbroads() + ", abroadNos=" + this.getAbroadNos() + ", businesses=" + this.getBusinesses() + ", agencyBusinesses=" + this.getAgencyBusinesses() + ", stockBusinesses=" + this.getStockBusinesses() + ", criminals=" + this.getCriminals() + ", criminalResults=" + this.getCriminalResults() + ", emigrates=" + this.getEmigrates() + ", employs=" + this.getEmploys() + ", familyChanges=" + this.getFamilyChanges() + ", firstMatters=" + this.getFirstMatters() + ", honors=" + this.getHonors() + ", instigates=" + this.getInstigates() + ", intermarryFss=" + this.getIntermarryFss() + ", intermarryHmts=" + this.getIntermarryHmts() + ", invitations=" + this.getInvitations() + ", loseTrusts=" + this.getLoseTrusts() + ", mediaInterviews=" + this.getMediaInterviews() + ", noMatters=" + this.getNoMatters() + ", passports=" + this.getPassports() + ", passportNos=" + this.getPassportNos() + ", seriousIllnesses=" + this.getSeriousIllnesses() + ", socialAccounts=" + this.getSocialAccounts() + ", spouses=" + this.getSpouses() + ", stationedAbroads=" + this.getStationedAbroads() + ", workAvoids=" + this.getWorkAvoids() + ")";
    }
}
