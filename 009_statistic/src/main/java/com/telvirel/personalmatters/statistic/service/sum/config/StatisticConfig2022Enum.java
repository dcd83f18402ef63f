/*
 * Lists the sections of a statistics report, pairing each constant's display title with a request
 * path; getByName maps a constant name back to its entry. Section numbers are written into the
 * title text, and values() returns the entries in declaration order.
 */
package com.telvirel.personalmatters.statistic.service.sum.config;

public enum StatisticConfig2022Enum {

    /**
     * Constant names also serve as lookup keys for getByName, so renaming a constant changes which
     * strings resolve. Paths use two prefixes, /synthesis/ and /statistic/2023/, chosen per entry.
     */
    reportAll("报告人总数","/synthesis/getReportAll"),
    Marriage("1.本人婚姻状况","/synthesis/getMarriageSum"),
    BodyStatus("2.本人的健康状况","/statistic/2023/getBodyStatus"),
    AbroadNo("3.本人持有普通护照的情况", "/synthesis/getAboradNoSum"),
    Abroad("3.本人因私出国的情况", "/synthesis/getAbroadSum"),
    PassportNo("4.本人持有往来港澳通行证、因私持有大陆居民往来台湾通行证的情况", "/synthesis/getPassportNoSum"),
    Passport("4.本人因私往来港澳、台湾的情况", "/synthesis/getPassport"),
    Employ("5.配偶、子女及其配偶的从业情况和职务情况", "/synthesis/getEmploySum"),
    Emigrate("6.配偶、子女及其配偶移居国（境）外的情况", "/statistic/2023/getEmigrateHmtSum"),
    StationedAbroad("7.配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、学习、生活1年以上的情况", "/synthesis/getStationedAbroad"),
    Criminal("8.配偶、子女及其配偶被监察机关留置或者被司法机关追究刑事责任情况", "/synthesis/getCriminal"),
    Salary("9.本人的工资及各类奖金、津贴、补贴等情况", "/synthesis/getSalary"),
    Income("10.本人从事讲学、写作、咨询、审稿、书画等劳务所得情况", "/synthesis/getIncome"),
    House("11.本人、配偶、共同生活的子女在境内的房产情况", "/statistic/2023/getHouse"),
    OverseasHouse("12.本人、配偶、共同生活的子女在国（境）外的房产等不动产情况", "/statistic/2023/getOverseasHouse"),
    Stock("13.本人、配偶、共同生活的子女境内持有股票的情况", "/statistic/2023/getStock"),
    OverseasStock("14.本人、配偶、共同生活的子女国（境）外持有股票的情况", "/statistic/2023/getOverseasStock"),
    Fund("15．本人、配偶、共同生活的子女境内持有基金的情况", "/statistic/2023/getFund"),
    OverseasFund("16．本人、配偶、共同生活的子女国（境）外持有基金的情况", "/statistic/2023/getOverseasFund"),
    Insurance("17．本人、配偶、共同生活的子女境内持有投资型保险的情况", "/statistic/2023/getInsurance"),
    OverseasInsurance("18．本人、配偶、共同生活的子女国（境）外持有投资型保险的情况", "/statistic/2023/getOverseasInsurance"),
    DomesticInvest("本人、配偶、共同生活的子女境内投资或以其他方式持有股票、基金、投资型保险的情况", "/statistic/2023/getDomesticInvest"),
    OverseasInvest("本人、配偶、共同生活的子女在国（境）外投资不动产、股票、基金、投资型保险的情况", "/statistic/2023/getOverseasInvest"),
    Business("19．配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况", "/statistic/2023/getBusiness"),
    AgencyBusiness("20．配偶、子女及其配偶开办的有偿社会中介和法律服务机构情况或者从事有偿社会中介和法律服务的机构情况", "/statistic/2023/getAgencyBusiness"),
    StockBusiness("21．配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况", "/statistic/2023/getStockBusiness"),
    OverseasDeposit("22．本人、配偶、共同生活的子女在国（境）外的存款情况", "/synthesis/getOverseas"),
    ;

    /**
     * These fields are set only by the constructor and exposed through the getters, and are never
     * reassigned in this enum.
     */
    private String title;
    private String url;
    StatisticConfig2022Enum(String title, String url) {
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
     * Scans values() in declaration order and compares each name() exactly, so matching is
     * case-sensitive: "Stock" returns Stock while "stock" returns null. An unmatched name yields
     * null, and a null argument throws NullPointerException because equals is called on it.
     */
    public static StatisticConfig2022Enum getByName(String name) {
        for (StatisticConfig2022Enum x : StatisticConfig2022Enum.values()) {
            if (name.equals(x.name())) {
                return x;
            }
        }
        return null;
    }
}
