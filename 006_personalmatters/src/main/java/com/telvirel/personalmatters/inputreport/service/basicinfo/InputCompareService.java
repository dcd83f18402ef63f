package com.telvirel.personalmatters.inputreport.service.basicinfo;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;

/**
 * 电子填报数据与上一年度数据对比。每个 compare 方法比较一个事项，返回 true 表示本次填报的内容与上一年度不同。
 */
public interface InputCompareService {

    /**
     * 同一报告人上一年度的年度集中报告id，没有时为 null
     */
    String getLastBasicinfoId(IBasicinfoPojo basicinfoPojo);

    /**
     * 基本情况
     */
    boolean compare0(IBasicinfoPojo basicinfoPojo, IBasicinfoPojo lastBasicinfoPojo) throws IllegalAccessException;

    /** 1 婚姻情况 */
    boolean compare1(String basicinfoId, String lastBasicinfoId);

    /** 2 健康状况 */
    boolean compare2(String basicinfoId, String lastBasicinfoId);

    /** 3 普通护照 */
    boolean compare31(String basicinfoId, String lastBasicinfoId);

    /** 3 出国情况 */
    boolean compare32(String basicinfoId, String lastBasicinfoId);

    /** 4 出境证件 */
    boolean compare41(String basicinfoId, String lastBasicinfoId);

    /** 4 出境情况 */
    boolean compare42(String basicinfoId, String lastBasicinfoId);

    /** 5 从业情况 */
    boolean compare5(String basicinfoId, String lastBasicinfoId);

    /** 6 移居国（境）外 */
    boolean compare6(String basicinfoId, String lastBasicinfoId);

    /** 7 长住国（境）外 */
    boolean compare7(String basicinfoId, String lastBasicinfoId);

    /** 8 留置、刑事情况 */
    boolean compare8(String basicinfoId, String lastBasicinfoId);

    /** 9 工资情况 */
    boolean compare9(String basicinfoId, String lastBasicinfoId);

    /** 10 劳务所得 */
    boolean compare10(String basicinfoId, String lastBasicinfoId);

    /** 11 境内房产 */
    boolean compare11(String basicinfoId, String lastBasicinfoId);

    /** 12 国（境）外不动产 */
    boolean compare12(String basicinfoId, String lastBasicinfoId);

    /** 13 境内股票 */
    boolean compare13(String basicinfoId, String lastBasicinfoId);

    /** 14 国（境）外股票 */
    boolean compare14(String basicinfoId, String lastBasicinfoId);

    /** 15 境内基金 */
    boolean compare15(String basicinfoId, String lastBasicinfoId);

    /** 16 国（境）外基金 */
    boolean compare16(String basicinfoId, String lastBasicinfoId);

    /** 17 境内投资型保险 */
    boolean compare17(String basicinfoId, String lastBasicinfoId);

    /** 18 国（境）外投资型保险 */
    boolean compare18(String basicinfoId, String lastBasicinfoId);

    /** 19 投资企业 */
    boolean compare19(String basicinfoId, String lastBasicinfoId);

    /** 20 投资有偿中介机构 */
    boolean compare20(String basicinfoId, String lastBasicinfoId);

    /** 21 投资私募股权基金 */
    boolean compare21(String basicinfoId, String lastBasicinfoId);

    /** 22 国（境）外存款 */
    boolean compare22(String basicinfoId, String lastBasicinfoId);

    /** 其他事项 */
    boolean compareOther(String basicinfoId, String lastBasicinfoId);
}
