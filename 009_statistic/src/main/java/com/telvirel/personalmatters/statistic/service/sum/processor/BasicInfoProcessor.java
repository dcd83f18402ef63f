/*
 * Tallies every reported cadre detail into one category breakdown and writes it out as report
 * text. process is called once per MiddleBasicInfoDetail and feeds the shared personStatData map
 * through sumSvc.setCategoryStatData. fillData reads that map after the details are processed,
 * turns it into content with ConsDataHandler and stores it under a single dataMap key.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.Map;

public class BasicInfoProcessor extends StatProcessor {

    private CommonStatData commonStatData;

    public BasicInfoProcessor() {
        commonStatData = new CommonStatData();
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // 职务职级单位类别政治面貌统计
        sumSvc.setCategoryStatData(commonStatData.personStatData, detail);
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // 上报详细干部数量
        String tempStr = ConsDataHandler.generateCategoryStatContent(currentYearParam, commonStatData.personStatData, false);
        // The generated content goes through sumSvc.addAmong before storage, so the key holds that
        // call's result rather than the raw text.
        dataMap.put("actualReportCadreNumJobLevelUnitTypePoliticOnJob", sumSvc.addAmong(tempStr));
    }

    class CommonStatData {
        // 上报干部职务职级单位类别政治面貌统计数据
        Map<String, Map<String, Integer>> personStatData;

        public CommonStatData() {
            personStatData = StatDataHelper.initPersonStatData();
        }
    }
}
