/*
 * Holds one flat record of many text-valued fields and contains no logic of its own. Lombok's
 * @Data supplies the getters, setters, equals, hashCode and toString. No field is final, so the
 * class keeps a no-argument constructor and can be filled field by field through setters. Two
 * fields carry EncryptDBColumn under the class-level EncryptDBBean marker, and fastjson formats
 * checkDate with a fixed day pattern. Every field except checkDate and houseAmount is a String, so
 * callers must parse flags, counts and codes from text themselves.
 */
package com.telvirel.personalmatters.analyze.details.domain.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@EncryptDBBean
@Data
public class CheckHandleSituation {

    /**
     * This is one of exactly two fields marked with EncryptDBColumn. Any new field that needs the
     * same treatment must carry the annotation as well, and the class must keep EncryptDBBean.
     */
    @EncryptDBColumn
    private String a0101;

    @EncryptDBColumn
    private String a0184;

    private String workUnit;
    private String position;
    /**
     * fastjson writes and reads this value with the yyyy-MM-dd pattern. A date that holds a time
     * of day is written as its day alone, and text in any other layout will not match the pattern
     * on input.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date checkDate;
    private String letterNumber;
    private String checkType;
    private String entrustUnit;
    private String entrustUnitOther;
    private String reportBatch;
    private String reportNumber;
    private String checkResult1;
    private String checkResult2;
    private String checkResult3;
    private String checkResultDifferent;
    private String differentSituation;
    private String checkResultOther;
    private String condition;
    private String condition1;
    private String condition2;
    private String condition3;
    private String condition4;
    private String condition5;
    private String condition6;
    private String condition71;
    private String condition72;
    private String condition73;
    private String condition74;
    private String condition75;
    private String condition76;
    private String conditionList;
    private String conditionStr;
    private String hisConditionStr;
    private String specificInfo;
    private String checkSituation;
    private String identifyResult;
    private String identifyResult1;
    private String identifyResult2;
    private String identifyResult3;
    private String identifyResult4;
    private String identifyResult5;
    private String handleResult;
    private String handleResult1;
    private String handleResult2;
    private String handleResult3;
    private String handleResult4;
    private String handleResult5;
    private String handleResult6;
    private String handleResult7;
    private String handleResult8;
    private String handleResult9;
    private String handleResult10;
    private String handleResult11;
    private String handleResult12;
    private String handleParty;
    private String handleGov;
    private String houseResult1;
    private String houseResult2;
    private String houseCount;
    /**
     * This is the only numeric field. BigDecimal keeps the amount exact, while the neighbouring
     * houseCount is held as text.
     */
    private BigDecimal houseAmount;
    private String houseOther;
    private String businessResult1;
    private String businessResult2;
    private String businessResult3;
    private String businessResult4;
    private String businessCount;
    private String noProblem;
    private String hasProblem;
    private String problemList;
    private String flffmczwt;
    private String zfcfmczwt;
    private String yxcsfcfmczwt;
    private String gpjjhtzxbxfnczwt;
    private String jsbqyfmczwt;
    private String jwckhtzfmczwt;
    private String ndzjbhfmczwt;
    private String reasonForHandling;
    private String zzcl;
    private String zzclPpjy;
    private String zzclZlzzjc;
    private String zzclXqgz;
    private String zzclJm;
    private String zzclQxkcdxzg;
    private String zzclTzjc;
    private String zzclDlgw;
    private String zzclGrzj;
    private String zzclYjcz;
    private String zzclZlcz;
    private String zzclMz;
    private String zzclJz;
    private String jlcf;
    private String jlcfJg;
    private String jlcfYzjg;
    private String jlcfCxdnzw;
    private String jlcfLdck;
    private String jlcfKcdj;
    private String zwcf;
    private String zwcfWarning;
    private String zwcfJg;
    private String zwcfJdg;
    private String zwcfJj;
    private String zwcfCz;
    private String zwcfKc;
    private String transferFlag;
    private String haveOther;
    private String otherContent;
    private String migrateResult1;
    private String migrateResult2;
    private String migrateResult3;
    private String migrateResult4;
    private String migrateResult5;
    private String migrateResult6;
    private String migrateResult7;
    private String migrateResult8;
    private String migrateResult9;
    private String migrateResult10;
    private String otherText;
    private String detailText;
    private String dataState;
    private String totalResult;

    private String zzclTb;

    private String zzclQxzgKcdx;

    private String zzclQxzgYxnqgbrx;

    private String zzclZhsyhwzrx;

    /**
     * Like the other String fields, this stays null until it is set. Lombok's toString prints it
     * as null rather than leaving it out.
     */
    private String zzclGrfldzwhzj;

}
