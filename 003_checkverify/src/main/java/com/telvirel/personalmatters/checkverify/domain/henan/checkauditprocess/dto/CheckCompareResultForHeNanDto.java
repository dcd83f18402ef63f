package com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class CheckCompareResultForHeNanDto {
    /**
     * All fields are String and stay null until set. Equality compares every field, not only id,
     * so two objects with the same id but different texts are unequal.
     */
    private String id;
    private String checkNameId;
    // 因私护照结论
    private String passportResult;
    private String passportContent;
    // 境外就医及居住结论
    private String abroadResult;
    private String abroadContent;
    // 通行证结论
    private String exitCardResult;
    private String exitCardContent;
    // 出境情况结论
    private String exitResult;
    private String exitContent;
    // 移民情况结论
    private String emigrateResult;
    private String emigrateContent;
    // 未归化他国国籍证明情况结论
    private String unemigrateResult;
    private String unemigrateContent;
    // 房产核查结论
    private String houseResult;
    private String houseContent;
    // 境外投资监管企业结论
    private String investResult;
    private String investContent;
    // 境外投资监管企业结论 天津的要用这个
    private String investContentForTJ;
    // 经商办企业
    private String businessResult;
    private String businessContent;
    // 总体意见-申报人 结论
    private String totalResult;
    private String totalContent;
    // 境外存取款的内容
    private String subMoneyContent;
    // 八项规定的内容
    private String totalMoneyEight;
    // 因私护照信息描述
    private String passportRemark;
    // 境外就医及居住 信息描述
    private String abroadRemark;
    // 通行证 信息描述
    private String exitCardRemark;
    // 出境情况 信息描述
    private String exitRemark;
    // 移民情况 信息描述
    private String emigrateRemark;
    // 未归化他国国籍证明情况 信息描述
    private String unemigrateRemark;
    // 房产核查 信息描述
    private String houseRemark;
    // 境外投资监管企业或机构情况 信息描述
    private String investRemark;;
    // 经商办企业 信息描述
    private String businessRemark;
    // 因私护照的当地分局核查结果 和 附件核查结果比对的 结论
    private String passportCompareResult;
    // 境外就医及居住的当地分局核查结果 和 附件核查结果比对的 结论
    private String abroadCompareResult;
    // 境外通行证的当地分局核查结果 和 附件核查结果比对的 结论
    private String exitCardCompareResult;
    // 出境情况的当地分局核查结果 和 附件核查结果比对的 结论
    private String exitCompareResult;
    // 移民情况的当地分局核查结果 和 附件核查结果比对的 结论
    private String emigrateCompareResult;
    // 未归化他国国籍证明情况 当地分局核查结果 和 附件核查结果比对的 结论
    private String unemigrateCompareResult;
    // 房产核查的当地分局核查结果 和 附件核查结果比对的 结论
    private String houseCompareResult;
    // 境外投资监管企业或机构情况 当地分局核查结果 和 附件核查结果比对的 结论
    private String investCompareResult;
    // 经商办企业信息比对的结论
    private String businessCompareResult;
    // 总体意见-申报人的 结论
    private String autoTotalResult;
    // 核查的记录内容
    private String recordContent;

    /**
     * This group follows the same Result, Content, Remark and CompareResult pattern as the other
     * sections. Renaming a field also renames its Lombok getter and setter.
     */
    private String hyCompareResult;
    private String hyResult;
    private String hyContent;
    private String hyRemark;

}
