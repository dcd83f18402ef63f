/*
 * Buckets each person's investment total into eight group maps. The groups are chosen from the
 * importantType and tempType already set on the detail, such as by
 * ImportantHouseProcessor.process. process adds a person's count, sum and size band to a type
 * group, a temp group and the "other" group. fillData then replaces each group's n1 total with the
 * per-person average.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important;

import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 理财算法处理器
 *
 * 有投资总额的人数	m
 * 平均每个人的规模	n
 * 投资总额50以下的人数	o
 * 投资总额≥50,<100的人数	p
 * 投资总额≥100,<1000的人数	q
  * 投资总额≥1000,<10000的人数	r
  * 投资总额≥10000的人数	s
 */
public class ImportantInvertProcessor extends StatProcessor{

    /**
     * The eight group maps, taken from the caller's initList and updated in place by process and
     * fillData.
     */
    private  CommonStatData statData =new CommonStatData();

    private ImportantSynthesisMapper mapper;

    private Map<String,String> commonParam;

    public ImportantInvertProcessor() {

    }

    /**
     * mapper and commonParam are stored, but no method shown here reads them. The only setup is
     * init on the group maps.
     */
    public ImportantInvertProcessor(List<Map<String, String>> initList , ImportantSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam=commonParam;
        statData.init(initList);


    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl optimize, String currentYear) {
        // Codes outside 1 to 5, including 0, add nothing here. The same detail can still be
        // counted under a temp group and always under "other".
        switch (detail.getImportantType()){
            //1.社区书记
            case 1: increaseBureauByParam(statData.sqsMap,detail);break;
            //2.中央单位厅局级领导人员
            case 2: increaseBureauByParam(statData.zydzMap,detail);break;
            //3.中央金融机构厅局级领导人员
            case 3: increaseBureauByParam(statData.zgjrMap,detail);break;
            //4.中央国有企业厅局级领导人员
            case 4: increaseBureauByParam(statData.zgqyMap,detail);break;
            //5.中央驻深单位厅局级领导人员
            case 5: increaseBureauByParam(statData.zydwMap,detail);break;
            default:break;
        }
        // tempType 1 and 2 pick the sdzm and xqs maps. Any other value skips this step.
        switch (detail.getTempType()){
            //6.肇庆市管理的正处级及同等级别以上的领导干部，报备副处级以上干部；
            case 1:increaseBureauByParam(statData.sdzmMap,detail);break;
            //7.县科级领导干部，含部门主要负责人
            case 2:increaseBureauByParam(statData.xqsMap,detail);break;
            default:break;
        }
        //其他,只要是本次查询的人员都要算
        increaseBureauByParam(statData.qtMap,detail);
    }

    /**
     * The arguments are ignored. Each of the eight maps is averaged once, in place.
     */
    @Override
    public void fillData(Map<String, Object> result, Map<String, Object> statMap, SumCpsServiceOptimizeImpl sumCpsService) {
        calInvert(statData.sqsMap);
        calInvert(statData.zydzMap);
        calInvert(statData.zgjrMap);
        calInvert(statData.zgqyMap);
        calInvert(statData.zydwMap);
        calInvert(statData.sdzmMap);
        calInvert(statData.xqsMap);
        calInvert(statData.qtMap);

        }



    // 将 n1 中的投资总额换算为人均值
    private void calInvert(Map<String,String> map) {
        // m1 and n1 must be numeric strings, which initMap guarantees before any increment.
        BigDecimal count=new BigDecimal(map.get("m1"));
        BigDecimal all=new BigDecimal(map.get("n1"));
        // A group with no persons having an investment total gets "0" instead of a division by
        // zero. The n1 total is overwritten with the average, so it is no longer available after
        // this call.
        if(BigDecimal.ZERO.equals(count)){
            map.put("n1","0");
        }else {
            // Two decimals, rounded half up: a total of 250.5 over 3 persons gives
            // 83.50.
            map.put("n1",all.divide(count,2, BigDecimal.ROUND_HALF_UP).toString());
        }

    }

    //增加数字到统计数据中
    private void increaseBureauByParam(Map<String,String> map,MiddleBasicInfoDetail detail){

        // Only details with a non-null investment total are counted, so m1 is the number of
        // persons with a total and n1 their summed amount.
        if (detail.getInvestTotal() != null){
            StatDataHelper.increaseIntData(map,"m1",1);
            StatDataHelper.increaseDoubleData(map,"n1",detail.getInvestTotal());
            // The bands are half-open and cover every value: for example 49.9 goes to o1, 50 to
            // p1, 250 to q1, 1000 to r1 and 10000 to s1.
            if (detail.getInvestTotal() < 50.0){
                StatDataHelper.increaseIntData(map,"o1",1);
            } else if (detail.getInvestTotal() >= 50 && detail.getInvestTotal() < 100){
                StatDataHelper.increaseIntData(map,"p1",1);
            } else if (detail.getInvestTotal() >= 100 && detail.getInvestTotal() < 1000){
                StatDataHelper.increaseIntData(map,"q1",1);
            }  else if (detail.getInvestTotal() >= 1000 && detail.getInvestTotal() < 10000){
                StatDataHelper.increaseIntData(map,"r1",1);
            }  else if (detail.getInvestTotal() >= 10000){
                StatDataHelper.increaseIntData(map,"s1",1);
            }
        }
    }





    /**
     * One map per group, filled from initList in a fixed order.
     */
    class CommonStatData{

        Map<String,String> sqsMap;
        Map<String,String> zydzMap;
        Map<String,String> zgjrMap;
        Map<String,String> zgqyMap;
        Map<String,String> zydwMap;
        Map<String,String> sdzmMap;
        Map<String,String> xqsMap;
        Map<String,String> qtMap;


        public CommonStatData() {

        }

        /**
         * Positions 0 to 7 map to the groups in this order, and a shorter list throws
         * IndexOutOfBoundsException. Only keys m1 to s1 are reset to "0".
         */
        public void init(List<Map<String, String>> initList) {
            sqsMap = initList.get(0);
            sqsMap.putAll(initMap());

            zydzMap = initList.get(1);
            zydzMap.putAll(initMap());

            zgjrMap = initList.get(2);
            zgjrMap.putAll(initMap());

            zgqyMap = initList.get(3);
            zgqyMap.putAll(initMap());

            zydwMap = initList.get(4);
            zydwMap.putAll(initMap());

            sdzmMap = initList.get(5);
            sdzmMap.putAll(initMap());

            xqsMap = initList.get(6);
            xqsMap.putAll(initMap());

            qtMap = initList.get(7);
            qtMap.putAll(initMap());

        }

        /**
         * Fresh map on each call with the seven columns m1 to s1 set to "0".
         */
        private Map<String,String> initMap(){
            Map<String,String> result=new HashMap<String,String>(){{
                put("m1","0");
                put("n1","0");
                put("o1","0");
                put("p1","0");
                put("q1","0");
                put("r1","0");
                put("s1","0");
            }};
            return result;

        }
    }
}
