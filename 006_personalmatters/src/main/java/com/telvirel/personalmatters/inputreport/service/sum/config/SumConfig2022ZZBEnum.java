/*
 * Lists each statistic item as a constant that pairs a numbered display title with a request path
 * under /sumSynthesis, some of them under a /2023 segment. SumConfigServiceImpl wraps these
 * constants in SumConfigDTO objects to build ordered per-group lists. getByName maps a constant's
 * name back to the constant.
 */
package com.telvirel.personalmatters.inputreport.service.sum.config;

/**
 * 统计的配置文件
 *
 */
public enum SumConfig2022ZZBEnum{


    /**
     * reportAll carries no number in its title, and the service puts it first in both lists it
     * builds from this enum.
     */
    reportAll("报告人总数","/sumSynthesis/getReportAll"),
    Marriage("1.本人婚姻状况","/sumSynthesis/getMarriageSum"),
    BodyStatus("2.本人的健康状况","/sumSynthesis/2023/getBodyStatus"),


    /**
     * Numbers in the titles are not unique: items 3 and 4 each appear twice, once for the document
     * held and once for the trips, so title text cannot serve as a key.
     */
    AbroadNo("3.本人持有普通护照的情况","/sumSynthesis/getAboradNoSum"),
    Abroad("3.本人因私出国的情况","/sumSynthesis/getAbroadSum"),
    PassportNo("4.本人持有往来港澳通行证、因私持有大陆居民往来台湾通行证的情况","/sumSynthesis/getPassportNoSum"),
    Passport("4.本人因私往来港澳、台湾的情况","/sumSynthesis/getPassport"),

    ForeignHonor("5.本人接受国（境）外机构、组织给予的荣誉、学术称号（职务）、奖励、资助或者聘任等情况","/sumSynthesis/2023/getForeignHonor"),
    ForeignPublication("6.本人在国（境）外发表文章、出版著作的情况","/sumSynthesis/2023/getForeignPublication"),

    Employ("7.配偶、子女及其配偶的从业情况和职务情况","/sumSynthesis/getEmploySum"),
    Emigrate("8.配偶、子女及其配偶移居国（境）外的情况","/sumSynthesis/2023/getEmigrateHmtSum"),
    StationedAbroad("9.配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、学习、生活1年以上的情况","/sumSynthesis/getStationedAbroad"),
    Criminal("10.配偶、子女及其配偶被监察机关留置或者被司法机关追究刑事责任情况","/sumSynthesis/getCriminal"),

    Salary("11.本人的工资及各类奖金、津贴、补贴等情况","/sumSynthesis/getSalary"),
    Income("12.本人从事讲学、写作、咨询、审稿、书画等劳务所得情况","/sumSynthesis/getIncome"),
    House("13.本人、配偶、共同生活的子女在境内的房产情况","/sumSynthesis/2023/getHouse"),
    OverseasHouse("14.本人、配偶、子女及其配偶在国（境）外的房产等不动产情况","/sumSynthesis/2023/getOverseasHouse"),
    Stock("15.本人、配偶、共同生活的子女境内持有股票的情况","/sumSynthesis/2023/getStock"),
    OverseasStock("16.本人、配偶、子女及其配偶国（境）外持有股票的情况","/sumSynthesis/2023/getOverseasStock"),
    Fund("17.本人、配偶、共同生活的子女境内持有基金的情况","/sumSynthesis/2023/getFund"),
    OverseasFund("18.本人、配偶、子女及其配偶国（境）外持有基金的情况","/sumSynthesis/2023/getOverseasFund"),
    Insurance("19.本人、配偶、共同生活的子女境内持有投资型保险的情况","/sumSynthesis/2023/getInsurance"),
    OverseasInsurance("20.本人、配偶、子女及其配偶国（境）外持有投资型保险的情况","/sumSynthesis/2023/getOverseasInsurance"),
    /**
     * DomesticInvest and OverseasInvest have no number in their titles and sit between items 20
     * and 21.
     */
    DomesticInvest("本人、配偶、共同生活的子女境内投资或以其他方式持有股票、基金、投资型保险的情况","/sumSynthesis/2023/getDomesticInvest"),
    OverseasInvest("本人、配偶、子女及其配偶在国（境）外投资不动产、股票、基金、投资型保险的情况","/sumSynthesis/2023/getOverseasInvest"),

    Business("21.配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况","/sumSynthesis/2023/getBusiness"),
    AgencyBusiness("22.配偶、子女及其配偶开办的有偿社会中介和法律服务机构情况或者从事有偿社会中介和法律服务的机构情况","/sumSynthesis/2023/getAgencyBusiness"),
    StockBusiness("23.配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况","/sumSynthesis/2023/getStockBusiness"),
    OverseasDeposit("24.本人、配偶、子女及其配偶在国（境）外的存款情况","/sumSynthesis/getOverseas"),
    ;

    /**
     * Set once by the constructor and exposed only through the getters.
     */
    private String title;
    private String url;

    SumConfig2022ZZBEnum(String title, String url){
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Scans the values linearly and compares against name(), so the match is case-sensitive:
     * "Marriage" returns the constant and "marriage" returns null. A null name throws
     * NullPointerException from the equals call.
     */
    public static SumConfig2022ZZBEnum getByName(String name){
        for (SumConfig2022ZZBEnum x : SumConfig2022ZZBEnum.values()){
            if(name.equals(x.name())) return x;
        }
        return null;
    }
}
