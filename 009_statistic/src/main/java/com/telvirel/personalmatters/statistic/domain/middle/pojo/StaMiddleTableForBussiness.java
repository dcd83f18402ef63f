package com.telvirel.personalmatters.statistic.domain.middle.pojo;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class StaMiddleTableForBussiness {
    private String id;
    private Integer busShares;//股票证券
    private Integer busRespon;//任职兼职
    private Integer busCircle;//交友往来
    private Integer busPropriet;//产权登记情况
    private Integer busPartner;//合作竞争
    private Integer busExit;//已退出职位
    private Integer busOther;//其他
    private Double busInvestTotal;//投资总额
    private Integer buscompanyShareholderNum;//持股人数
    private Integer buscompanyManagerNum;//任职人数
    private Integer buscompanyEconomicNum;//收入人数
    private Integer buscompanyShareholderChildNum;//子女持股人数
    private Integer buscompanyManagerChildNum;//子女任职人数
    private Integer buscompanyEconomicChildNum;//子女收入人数
    private Integer buscompanyShareholderOtherNum;//其他人持股合计
    private Integer buscompanyManagerOtherNum;//其他人任职合计
    /**
     * Primitive int defaults to 0, so an unset flag reads as not reported, while the boxed counts
     * above stay null rather than 0.
     */
    private int sa01;//1已填报；0未填报
    private int sa02;//1已填报；0未填报
    private int sa03;//1已填报；0未填报
}
