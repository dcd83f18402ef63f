/*
 * Holds string constants for unit types and unit natures. The values are the Chinese labels
 * themselves, and Bureau2023Processor.getUnitCategory compares UnitType values with equals against
 * a unit's category text.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023;

public class Bureau2023Const {
    /**
     * BUWEIJIGUANCANGONGDANWEI is not a separate category in the data: getUnitCategory returns it
     * when merging folds BUWEIJIGUAN and CANGONGDANWEI together.
     */
    public  interface UnitType {
        /** 单位类型：部委机关 */
        String BUWEIJIGUAN = "部委机关";
        /** 单位类型：参公单位 */
        String CANGONGDANWEI = "参公单位";
        /**
         * 单位类型：非参公事业单位
         */
        String FEICANGONG = "非参公事业单位";
        /** 单位类型：中管金融企业 */
        String ZHONGGUANJINRONG = "中管金融企业";
        /** 单位类型：中管企业 */
        String ZHONGGUANQIYE = "中管企业";
        /** 单位类型：中管高校 */
        String ZHONGGUANGAOXIAO = "中管高校";
        /**
         * 单位类型：部委机关、参公单位
         */
        String BUWEIJIGUANCANGONGDANWEI = "部委机关、参公单位";
    }
    public interface UnitNature {
        /** 单位性质：科研院所 */
        String KEYANYUANSUO = "科研院所" ;
        /** 单位性质：新闻媒体 */
        String XINWENMEITI = "新闻媒体";
        /** 单位性质：高校 */
        String GAOXIAO = "高校";
    }
}
