package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;

@EncryptDBBean
@Data
public class IBasicinfoWord extends OldDataBaseEntity {
    //年度
    private Integer year;
    //姓名
    @EncryptDBColumn
    private String a0101;
    //性别   A0104
    @TranslateAtt(typeFlag = "sex")
    private String a0104;
    //民族 -> 'ethnic'  A0117
    @TranslateAtt(typeFlag = "ethnic")
    private String a0117;
    //政治面貌 -> 'politic'  A0141
    @TranslateAtt(typeFlag = "politic")
    private String a0141;
    //政治面貌 -> 'politic'  A3921
    @TranslateAtt(typeFlag = "politic")
    private String a3921;

    @TranslateAtt(typeFlag = "onJob")
    private String onJob;
    //工作单位
    private String workUnit;

    private String a0192;
    //标签 -> 'Biaoqian'
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;
    //单位类型
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    //级别 -> 'jobLevel' A0501B
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501B;
    //公务员级别 -> 'ZB09A'
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    //身份证号 a0184
    @EncryptDBColumn
    private String a0184;
    //职务 a0111a
    private String a0111A;
    //填报时间
    private String reportDate;
    //婚否 chg_marriage
    private String chgMarriage;
    //因私护照 chg_passport
    private String chgPassport;
    //因公护照 chg_pass
    private String chgPass;
    //本人在国（境）外 是否
    private String chgAbroad;
    //旅居国（境）外保留中国国籍 是否
    private String chgExit;
    //配偶 子女和其他家庭成员从事跨国投资或投机 是否
    private String chgIntermarry;
    //配偶 子女和其他家庭成员人员工作生活 是否
    private String chgGensmarry;
    //配偶 子女已移居国（境）外 是否
    private String chgEmigrate;
    //配偶 子女和其他家庭成员未移居国（境）外 是否
    private String chgUnemigrate;
    //配偶 子女和其他家庭成员存在因私出国（境）旅居国（境）外保留中国国籍持有外国护照等情况 是否
    private String chgEmploy;
    //本人在国（境）内 有 房产
    private String chgHouse;
    //本人 投资开办或担任境外注册独资公司 个体经营者 是否
    private String chgBusiness;
    //本人 持有/不持有 护照
    private String noPassport;
    //本人 不在国（境）外
    private String noabroad;
    //本人 同意/不同意 保管护照
    private String noPass;
    //本人 未/已 办理保留中国国籍证明
    private String noExit;
    //配偶 子女和其他家庭成员从事跨国投资或投机
    private String noIntermarry;
    //配偶 子女和其他家庭成员人员工作生活 是否
    private String noGensmarry;
    //配偶 子女没有移居国（境）外，不属于因私出国（境）定居 是否
    private String noEmigrate;
    //配偶 子女和其他家庭成员存在因私出国（境）旅居国（境）外保留中国国籍持有外国护照等情况 是否
    private String noUnemigrate;
    //配偶 子女和其他家庭成员存在因私出国（境）旅居国（境）外保留中国国籍持有外国护照等情况 是否
    private String noEmploy;
    //没有
    private String noCriminal;
    //没有
    private String noIncome;
    //没有
    private String noHouse;
    //没有
    private String noStock;
    //没有
    private String noFund;
    //没有
    private String noInsurance;
    //没有
    private String noBusiness;
    //没有
    private String noAgencyBusiness;
    //没有
    private String noStockBusiness;
    //境外存款
    private String noOverseasDeposit;
    //境外投资
    private String noOverseasInvest;

    private String copyId;

    private String isOld;

    private String noOverseasHouse;

    private String noOverseasStock;

    private String noOverseasFund;

    private String noOverseasInsurance;

    private String noBodyStatus;
    //国外荣誉奖励
    private String noForeignHonor;

    //国外出版物论文
    private String noForeignPublication;

    /**
     * Null passes through. Otherwise surrounding whitespace is dropped only on read, so the stored
     * field keeps it. As above, this getter replaces the generated one, equality included.
     */
    public String getUnitType() {
        return unitType == null ? null :unitType.trim() ;
    }

    /**
     * "-1" is returned as an empty string, and any other value, null included, is returned
     * unchanged. Lombok generates no getter of its own here, so the setter still stores "-1" as
     * given. Lombok's equals and hashCode read through getters by default, so "-1" and "" compare
     * equal.
     */
    public String getClassLabel() {
        return "-1".equals(classLabel) ? "" : classLabel;
    }

}
