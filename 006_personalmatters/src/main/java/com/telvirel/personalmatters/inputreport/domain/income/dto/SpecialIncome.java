/*
 * Holds one person's summary of other income earned while in office, as a flat record of strings.
 * Lombok's @Data generates accessors plus equals, hashCode and toString, but where a getter or
 * setter is written out by hand below, Lombok keeps that version and adds none of its own. The
 * project's own annotations mark the fields: EncryptDBColumn on the name and the ID number,
 * TranslateAtt with a dictionary type flag on the coded fields, and InputCompare on the seven
 * amount fields. Only getUnitType changes a value on the way out; every other accessor stores or
 * returns its field unchanged.
 */
package com.telvirel.personalmatters.inputreport.domain.income.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * 在职其它收入简表 Model
 */
@Data
@EncryptDBBean
public class SpecialIncome {

    /**
     * typeFlag names the dictionary category for this coded value; every TranslateAtt below
     * follows the same pattern with its own flag.
     */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;     //保密等级

    private String  pdfFile;

    private String id;
    private String basicinfoId;
    /**
     * Marked for the EncryptDBColumn handling that the class-level EncryptDBBean marker enables;
     * a0184 carries the same marker, and no other field does.
     */
    @EncryptDBColumn
    private String a0101;                   //姓名
    private String workUnit;
    private String a0192;                   //职务(任职文号)
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;                  //职务层次
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;                //单位属性
    @TranslateAtt(typeFlag = "politic")
    private String a0141;                   //政治面貌，转义字段
    @TranslateAtt(typeFlag = "politic")
    private String a3921;                   //政治面貌，原始字段
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;                   //在岗状态，取字典表id
    @EncryptDBColumn
    private String a0184;                   //身份证号
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;              //填报类型，取值字段为表reportType中code
    private String year;                    //年份
    private String reportDate;              //填报日期


    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;


    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;
    /**
     * Amounts are kept as strings, not numbers. Each of the seven InputCompare fields, total
     * included, names BigDecimal as its type and sets nullIsZero to 1.
     */
    @InputCompare(classType="BigDecimal",nullIsZero=1)
    private String lectures;                //报告授课
    @InputCompare(classType="BigDecimal",nullIsZero=1)
    private String writing;                 //著书
    @InputCompare(classType="BigDecimal",nullIsZero=1)
    private String consult;                 //业务咨询
    @InputCompare(classType="BigDecimal",nullIsZero=1)
    private String review;                  //文章
    @InputCompare(classType="BigDecimal",nullIsZero=1)
    private String painting;                //书画
    @InputCompare(classType="BigDecimal",nullIsZero=1)
    private String other;                   //其他
    /**
     * Nothing in this class derives total from the six parts above. setTotal stores whatever
     * string it is given, so keeping total equal to their sum is up to the caller.
     */
    @InputCompare(classType="BigDecimal",nullIsZero=1)
    private String total;                   //总计

    /**
     * Both fields carry no annotation. internalRank sits beside rank, but unlike rank it has no
     * TranslateAtt flag.
     */
    private String attirtubeValue;

    private String internalRank;


    //政治面貌


    public void setA3921(String a3921){
        this.a3921 = a3921;
    }


    public String getA3921(){
        return this.a3921;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public String getBasicinfoId() {
        return this.basicinfoId;
    }

    public void setA0101(String a0101) {
        this.a0101 = a0101 ;
    }

    public String getA0101() {
        return this.a0101;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit ;
    }

    public String getWorkUnit() {
        return this.workUnit;
    }

    public void setA0192(String a0192) {
        this.a0192 = a0192 ;
    }

    public String getA0192() {
        return this.a0192;
    }

    public void setA0501b(String a0501b) {
        this.a0501b = a0501b ;
    }

    public String getA0501b() {
        return this.a0501b;
    }



    /**
     * Trims on read only. A stored " 02 " comes back as "02", and null stays null. The field
     * itself keeps the spaces, so code that reads the field directly, not through this getter,
     * sees the untrimmed text.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }


    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }


    public void setA0141(String a0141) {
        this.a0141 = a0141;
    }

    public String getA0141() {
        return this.a0141;
    }

    public void setOnJob(String onJob) {
        this.onJob = onJob ;
    }

    public String getOnJob() {
        return this.onJob;
    }

    public void setA0184(String a0184) {
        this.a0184 = a0184 ;
    }

    public String getA0184() {
        return this.a0184;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType ;
    }

    public String getReportType() {
        return this.reportType;
    }

    public void setYear(String year) {
        this.year = year ;
    }

    public String getYear() {
        return this.year;
    }

    public void setLectures(String lectures) {
        this.lectures = lectures ;
    }

    public String getLectures() {
        return this.lectures;
    }

    public void setWriting(String writing) {
        this.writing = writing ;
    }

    public String getWriting() {
        return this.writing;
    }

    public void setConsult(String consult) {
        this.consult = consult ;
    }

    public String getConsult() {
        return this.consult;
    }

    public void setReview(String review) {
        this.review = review ;
    }

    public String getReview() {
        return this.review;
    }

    public void setPainting(String painting) {
        this.painting = painting ;
    }

    public String getPainting() {
        return this.painting;
    }

    public void setOther(String other) {
        this.other = other ;
    }

    public String getOther() {
        return this.other;
    }

    public void setTotal(String total) {
        this.total = total ;
    }

    public String getTotal() {
        return this.total;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate ;
    }

    public String getReportDate() {
        return this.reportDate;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getInternalRank() {
        return internalRank;
    }

    public void setInternalRank(String internalRank) {
        this.internalRank = internalRank;
    }

    public String getClassLabel() {
        return classLabel;
    }

    public void setClassLabel(String classLabel) {
        this.classLabel = classLabel;
    }

    public String getSecurityClass() {
        return securityClass;
    }

    public String getPdfFile() {
        return pdfFile;
    }

    public String getAttirtubeValue() {
        return attirtubeValue;
    }

    /**
     * Takes the raw code as given. The TranslateAtt flag on the field is what ties the value to
     * the securityClass dictionary.
     */
    public void setSecurityClass(String securityClass) {
        this.securityClass = securityClass;
    }

    /**
     * Stores only the string; nothing in this class opens, checks or resolves the file it names.
     */
    public void setPdfFile(String pdfFile) {
        this.pdfFile = pdfFile;
    }

    /**
     * The property name is spelled attirtubeValue in the field and in both accessors. Under
     * JavaBeans naming, any binding by property name must therefore use that exact spelling.
     */
    public void setAttirtubeValue(String attirtubeValue) {
        this.attirtubeValue = attirtubeValue;
    }
}
