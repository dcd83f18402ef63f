/*
 * Builds the employment tables for eight person groups from aggregate queries rather than from
 * per-person data, since process does nothing. After the constructor has reset the eight
 * caller-supplied maps, fillData runs a spouse query and a son query through the mapper for each
 * group type 1 to 7 and once with no type. It copies the returned columns into the matching map,
 * so results reach the caller through the same maps it passed in initList.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important;

import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportantEmployProcessor extends StatProcessor{

    /**
     * Holds the eight result maps that fillData writes into. The constructor's call to init fills
     * them.
     */
    private  CommonStatData statData =new CommonStatData();
    private ImportantSynthesisMapper mapper;
    private Map<String,String> commonParam;
    private String currentYear;

    public ImportantEmployProcessor() {

    }

    /**
     * initList must hold at least eight maps in the group order used by CommonStatData.init.
     * currentYear is the year fillData passes to every query. The process argument of the same
     * name is not used.
     */
    public ImportantEmployProcessor(String currentYear,List<Map<String, String>> initList , ImportantSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam=commonParam;
        statData.init(initList);
        this.currentYear=currentYear;

    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl optimize, String currentYear) {

    }

    /**
     * The result, statMap and sumCpsService arguments are ignored. Output goes only into the group
     * maps taken from initList.
     */
    @Override
    public void fillData(Map<String, Object> result, Map<String, Object> statMap, SumCpsServiceOptimizeImpl sumCpsService) {
        Map<String,Object> param=new HashMap<>();
        // A single param map is reused and changed between queries, so each query sees the year
        // plus whatever type was set last.
        param.put("year",currentYear);
        //1.社区书记
        param.put("type",1);
        // Each group gets two queries: getEmploySpouseCount feeds columns z1 to ae1 and
        // getEmploySonCount feeds af1 to am1, so the two helpers never write the same key.
        processResultMapPo(statData.sqsMap,mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.sqsMap,mapper.getEmploySonCount(param));
        //2.中央单位厅局级领导人员
        param.put("type",2);
        processResultMapPo(statData.zydzMap,mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.zydzMap,mapper.getEmploySonCount(param));
        //3.中央金融机构厅局级领导人员
        param.put("type",3);
        processResultMapPo(statData.zgjrMap,mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.zgjrMap,mapper.getEmploySonCount(param));
        //4.中央国有企业厅局级领导人员
        param.put("type",4);
        processResultMapPo(statData.zgqyMap,mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.zgqyMap,mapper.getEmploySonCount(param));
        //5.中央驻深单位厅局级领导人员
        param.put("type",5);
        processResultMapPo(statData.zydwMap,mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.zydwMap,mapper.getEmploySonCount(param));
        //6.肇庆市管理的正处级及同等级别以上的领导干部，报备副处级以上干部；
        param.put("type",6);
        processResultMapPo(statData.sdzmMap,mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.sdzmMap,mapper.getEmploySonCount(param));
        //7.县科级领导干部、部门主要负责人
        param.put("type",7);
        processResultMapPo(statData.xqsMap,mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.xqsMap,mapper.getEmploySonCount(param));
        //其他
        param.remove("type");
        processResultMapPo(statData.qtMap,mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.qtMap,mapper.getEmploySonCount(param));

    }

    /**
     * A null query result leaves the "0" defaults from init in place. A column missing from a
     * non-null result is written as the text "null", because String.valueOf receives a null
     * Object.
     */
    private void processResultMapPo(Map<String, String> resultMap,Map<String,Object> dataMap) {
        if(dataMap==null) return;
        resultMap.put("z1",String.valueOf(dataMap.get("z1")));
        resultMap.put("aa1",String.valueOf(dataMap.get("aa1")));
        resultMap.put("ab1",String.valueOf(dataMap.get("ab1")));
        resultMap.put("ac1",String.valueOf(dataMap.get("ac1")));
        resultMap.put("ad1",String.valueOf(dataMap.get("ad1")));
        resultMap.put("ae1",String.valueOf(dataMap.get("ae1")));

    }
    /**
     * Same null rule as processResultMapPo, for the eight columns af1 to am1 taken from the
     * son-count result.
     */
    private void processResultMapZn(Map<String, String> resultMap,Map<String,Object> dataMap) {
        if(dataMap==null) return;
        resultMap.put("af1",String.valueOf(dataMap.get("af1")));
        resultMap.put("ag1",String.valueOf(dataMap.get("ag1")));
        resultMap.put("ah1",String.valueOf(dataMap.get("ah1")));
        resultMap.put("ai1",String.valueOf(dataMap.get("ai1")));
        resultMap.put("aj1",String.valueOf(dataMap.get("aj1")));
        resultMap.put("ak1",String.valueOf(dataMap.get("ak1")));
        resultMap.put("al1",String.valueOf(dataMap.get("al1")));
        resultMap.put("am1",String.valueOf(dataMap.get("am1")));
    }


    /**
     * One field per group. Each refers to a map owned by the caller's initList rather than a copy.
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
         * Positions 0 to 7 of initList map to the eight groups in this fixed order; a shorter list
         * throws IndexOutOfBoundsException. putAll sets the fourteen column keys to "0" and keeps
         * any other keys the caller put in.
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
         * Returns a fresh map on each call holding all fourteen columns, from z1 to am1, each set
         * to "0".
         */
        private Map<String,String> initMap(){
            Map<String,String> result=new HashMap<String,String>(){{
                put("z1","0");
                put("aa1","0");
                put("ab1","0");
                put("ac1","0");
                put("ad1","0");
                put("ae1","0");
                put("af1","0");
                put("ag1","0");
                put("ah1","0");
                put("ai1","0");
                put("aj1","0");
                put("ak1","0");
                put("al1","0");
                put("am1","0");
            }};
            return result;

        }
    }
}
