/*
 * Holds string constants for the personal-analysis code: static resource paths for HTML report
 * templates and PDF viewer pages, file extensions, and the Chinese section labels grouped in
 * UnReports. Every member is a public static final constant, so callers read them directly and
 * never create an instance.
 */
package com.telvirel.personalmatters.analyze.common;

public class PersonalAnalyzeConst {

    //html模板
    public static final String TEMREPORT_STATIC_PATH="/static/temReport/";

    //组件URL路径
    public static final String VUE_COMPONENT_PATH_SUB = "/static/previewPdf/web/subViewer.html";
    public static final String VUE_COMPONENT_PATH_DIG = "/static/previewPdf/web/digitization.html";


    /**文件类型**/
    public static final String FILE_TYPE_DPK = ".dpk";
    public static final String FILE_TYPE_PDF = ".pdf";
    public static final String FILE_TYPE_INI = ".ini";
    public static final String FILE_TYPE_JPG = ".jpg";


    /**
     * Fields declared in an interface are implicitly public static final, so UnReports.JKZK is a
     * compile-time constant reachable without any instance.
     */
    public interface UnReports{

        //健康状况
        String JKZK = "健康状况";
        String PTHZ = "普通护照";

        //出国情况
        String CGQK = "出国情况";
        String CJZJ = "出境证件";
        String CJQK = "出境情况";

        String GJWRYJLD = "国境外荣誉奖励等";
        String GJWWZZZ = "国境外文章著作";

        //从业情况
        String CYQK = "从业情况";
        String YJGJW = "移居国境外";
        String CZGJW = "长住国境外";

        //留置刑事情况
        String LZXSQK = "留置刑事情况";

        String LWSD = "劳务所得";
        String JNFC = "境内房产";
        String GJWBDC = "国境外不动产";
        String JNGP = "境内股票";
        String GJWGP = "国境外股票";
        String JNJJ = "境内基金";
        String GJWJJ = "国境外基金";
        String JNTZXBX = "境内投资型保险";
        String GJWTZXBX = "国境外投资型保险";
        String TZQY = "投资企业";
        String TZYCZJJG = "投资有偿中介机构";
        String TZSMGQJJ = "投资私募股权基金";
        String GJWCK = "国境外存款";
    }
}
