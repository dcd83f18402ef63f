/*
 * Holds fixed Chinese label strings in two nested interfaces, one for unit nature and one for unit
 * type, each field being an implicitly public static final String constant.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022;

public class Bureau2022Const {
    public interface UnitNature {
        String GAOXIAO = "高校";
        String XINWENMEITI = "新闻媒体";
        String KEYANYUANSUO = "科研院所";
    }

    public interface UnitType {
        String BUWEIJIGUAN = "部委机关";
        String ZHONGGUANQIYE = "中管企业";
        String ZHONGGUANGAOXIAO = "中管高校";  //该文件中的中管高校单位性质为高校，单位类型为中管高校
        String ZHONGGUANJINRONG = "中管金融企业";
        String CANGONGDANWEI = "参公单位";

        String FEICANGONG = "非参公事业单位";
    }
}
