/*
 * Classifies each person detail and totals housing figures per group, then writes averages and
 * counts into eight caller-supplied maps. The constructor resets those maps, loads two ID-card
 * lists and loads a per-person housing row keyed by id; process needs all three. For each detail,
 * process sets importantType and tempType on it, counts the person, and adds that person's housing
 * figures when an id matches. fillData then turns the "dz" and "zz" totals into the b1 to g1
 * columns.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportantHouseProcessor extends StatProcessor{

    /**
     * Holds the running totals that process builds and fillData reads.
     */
    private CommonStatData statData =new CommonStatData();
    private ImportantSynthesisMapper mapper;
    private Map<String,String> commonParam;

    /**
     * ID-card lists checked by process to set tempType 1 or 2. Both are loaded once in the
     * constructor.
     */
    private List<String> sdzmDzList;
    private List<String> xqsqDzList;

    public ImportantHouseProcessor() {

    }

    /**
     * The order matters here: the lists and per-person housing rows must be loaded before any call
     * to process, which reads both.
     */
    public ImportantHouseProcessor(List<Map<String, String>> initList , ImportantSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam=commonParam;
        statData.init(initList);

        //查询市管、县区管理人员身份证号列表
        searchTempDzList();
        //查询底账6中人员的住房情况
        searchNo6House();
    }

    /**
     * Loads one housing row per person from getHouseSituation(commonParam). The row's id is later
     * matched against detail.getBasicInfoId().
     */
    private void searchNo6House() {
        List<Map<String,Object>> houseSituation=mapper.getHouseSituation(commonParam);
        for(Map<String,Object> o:houseSituation){
            // Rows without an id are skipped. A later row with the same id replaces the earlier
            // one.
            if(o.get("id")==null)continue;
            String id=o.get("id").toString();
            // A null count becomes 0 and a null area becomes BigDecimal.ZERO. A count whose text
            // is not an integer makes Integer.parseInt throw NumberFormatException.
            Integer count=o.get("count")==null?0:Integer.parseInt(o.get("count").toString());
            BigDecimal area=o.get("area")==null? BigDecimal.ZERO:new BigDecimal(o.get("area").toString());
            HouseStatData houseStatData=new HouseStatData(count,area);
            statData.personStatData.put(id,houseStatData);
          }
    }

    /**
     * The lists are kept as returned by the mapper, and process runs a linear contains on them for
     * every detail.
     */
    private void searchTempDzList() {
        sdzmDzList = mapper.searchSdzmDzList();
        xqsqDzList = mapper.searchXqsqDzList();
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl optimize, String currentYear) {


        // Nulls become "" so the contains checks below simply fail. A detail with a null version
        // therefore ends with importantType 0.
        String version=detail.getUnitVersion()==null?"":detail.getUnitVersion();
        String unitType=detail.getUnitType()==null?"":detail.getUnitType();
        String a0501B=detail.getA0501B()==null?"":detail.getA0501B();
        String idCard=detail.getIdCard()==null?"":detail.getIdCard();
        //重要人员模式
        if(Arrays.asList("04","05","06","07","08").contains(version)
             &&(Arrays.asList("1","2","3","4","5","6").contains(unitType)&&"6221".equals(a0501B)||Arrays.asList("7","8").contains(unitType)&&Arrays.asList("6501","6521").contains(a0501B))){
            // Inside the parentheses && binds before ||. For example, version "05", unitType "7"
            // and a0501B "6521" give type 1, while version "02", unitType "4" and "6221" fail
            // every branch (4 is missing from the type-2 list) and get 0.
            detail.setImportantType(1);
        }else if(Arrays.asList("02","03").contains(version) && Arrays.asList("1","2","3","5","6").contains(unitType) && "6221".equals(a0501B)){
            detail.setImportantType(2);
        }else if(Arrays.asList("02","03").contains(version) && "8".equals(unitType) && "6401".equals(a0501B)){
            detail.setImportantType(3);
        }else if(Arrays.asList("02","03").contains(version) && "7".equals(unitType) && "6401".equals(a0501B)){
            detail.setImportantType(4);
        }else if(Arrays.asList("02","03").contains(version) && Arrays.asList("7","8").contains(unitType) && Arrays.asList("6411","6421").contains(a0501B)){
            detail.setImportantType(5);
        }else {
            detail.setImportantType(0);
        }

        // The sdzm list is checked first, so an ID card present in both lists gets tempType 1.
        if(sdzmDzList.contains(idCard)){
            detail.setTempType(1);
        }else if(xqsqDzList.contains(idCard)){
            detail.setTempType(2);
        }else {
            detail.setTempType(0);
        }

        //统计各类人员总人数
        increaseBureauIntData(statData.allNumData.get("dz"),"all",1);
        // allNumData counts every processed detail, with or without housing data. Its "dz" map
        // uses the importantType code and its "zz" map uses the tempType code as the key.
        if(detail.getImportantType()!=0){
            increaseBureauIntData(statData.allNumData.get("dz"),detail.getImportantType()+"",1);
        }
        if(detail.getTempType()!=0){
            increaseBureauIntData(statData.allNumData.get("zz"),detail.getTempType()+"",1);
        }



        //不是本次查询的人员，不统计，本次查询的人员是底账6中的所有人员
        if(!statData.personStatData.containsKey(detail.getBasicInfoId()))return;

        // Reached only when the detail's basic info id has a housing row, so the get calls cannot
        // return null here.
        int count=statData.personStatData.get(detail.getBasicInfoId()).count;
        BigDecimal area=statData.personStatData.get(detail.getBasicInfoId()).area;

        // Every matched person is added under "dz"/"all", which is the bucket fillData reads for
        // the "other" row.
        allHouse(count,area,"dz","all");
        if(detail.getImportantType()!=0){
            allHouse(count,area,"dz",detail.getImportantType()+"");
        }
        if(detail.getTempType()!=0){
            allHouse(count,area,"zz",detail.getTempType()+"");
        }



    }



    /**
     * The first hit for a code stores by, and later hits add to the stored value, so absent codes
     * mean no persons.
     */
    private void increaseBureauIntData(Map<String,Integer> statData,String code,int by){
        if (!statData.containsKey(code)) {
            statData.put(code,by);
        } else {
            statData.put(code,statData.get(code)+by);
        }
    }


    /**
     * Same accumulation as increaseBureauIntData, but it sums BigDecimal areas with add.
     */
    private void increaseBureauBigDecimalData(Map<String,BigDecimal> statData,String code,BigDecimal by){
        if (!statData.containsKey(code)) {
            statData.put(code,by);
        } else {
            statData.put(code,statData.get(code).add(by));
        }
    }

    /**
     * Scale 6, rounded half up, so 7 / 3 gives 2.333333. A zero divisor throws
     * ArithmeticException.
     */
    private  BigDecimal divide(BigDecimal a  , BigDecimal b){
        return a.divide(b,6,BigDecimal.ROUND_HALF_UP);
    }



    /**
     * Adds one person's area and unit count to the totals. Persons with 5 to 9 units go to
     * typeCount5Data and those with 10 or more to typeCount10Data, so a count of 7 adds 1 to the
     * first and a count of 4 adds to neither.
     */
    private void allHouse(int count,BigDecimal area,String type,String subtype){
        increaseBureauBigDecimalData(statData.typeAreaData.get(type),subtype,area);
        increaseBureauIntData(statData.typeCountData.get(type),subtype,count);
        increaseBureauIntData(statData.typeNumData.get(type),subtype,1);
        if(count>=5&&count<10){
            increaseBureauIntData(statData.typeCount5Data.get(type),subtype,1);
        }else if(count>=10){
            increaseBureauIntData(statData.typeCount10Data.get(type),subtype,1);
        }
    }

    /**
     * Keys with no entry keep their "0" from init. type must be "dz" or "zz", since only those
     * nested maps exist.
     */
    private void calHouse(Map<String,String> map,String type,String subtype){
        if(statData.allNumData.get(type).containsKey(subtype)){
            map.put("b1",statData.allNumData.get(type).get(subtype).toString());
        }
        // typeNumData holds a code only after at least one allHouse call for it, so num is at
        // least 1 and the divides cannot hit zero.
        if(statData.typeNumData.get(type).containsKey(subtype)){
            BigDecimal num=new BigDecimal(statData.typeNumData.get(type).get(subtype));
            BigDecimal count=new BigDecimal(statData.typeCountData.get(type).get(subtype));
            BigDecimal area=statData.typeAreaData.get(type).get(subtype);
            map.put("c1",num.toPlainString());

            // Example: 4 persons with 10 units and 300.5 area in total give 2.500000 and
            // 75.125000, both passed through ConsDataHandler.handNumber before they are stored.
            BigDecimal housePerCount=divide(count,num);
            map.put("d1", ConsDataHandler.handNumber(housePerCount));
            BigDecimal housePerArea=divide(area,num);
            map.put("e1",ConsDataHandler.handNumber(housePerArea));
            }

        if(statData.typeCount5Data.get(type).containsKey(subtype)){
            map.put("f1",ConsDataHandler.handNumber(statData.typeCount5Data.get(type).get(subtype)));
        }
        if(statData.typeCount10Data.get(type).containsKey(subtype)){
            map.put("g1",ConsDataHandler.handNumber(statData.typeCount10Data.get(type).get(subtype)));
        }
    }



    /**
     * The arguments are ignored. The five importantType groups read "dz" codes 1 to 5, the two
     * tempType groups read "zz" codes 1 and 2, and "other" reads "dz"/"all", which covers every
     * processed person.
     */
    @Override
    public void fillData(Map<String, Object> result, Map<String, Object> statMap, SumCpsServiceOptimizeImpl sumCpsService) {
        //1.社区书记,本单位为社区、村委相关负责人
        calHouse(statData.sqsMap,"dz","1");
        //2.中央单位厅局级领导人员
        calHouse(statData.zydzMap,"dz","2");
        //3.中央金融机构厅局级领导人员
        calHouse(statData.zgjrMap,"dz","3");
        //4.中央国有企业厅局级领导人员
        calHouse(statData.zgqyMap,"dz","4");
        //5.中央驻深单位厅局级领导人员
        calHouse(statData.zydwMap,"dz","5");
        //6.肇庆市管理的正处级及同等级别以上的领导干部，报备副处级以上干部；
        calHouse(statData.sdzmMap,"zz","1");
        //7.县科级领导干部，含部门主要负责人
        calHouse(statData.xqsMap,"zz","2");
        //其他
        calHouse(statData.qtMap,"dz","all");
    }



    /**
     * One person's housing row: number of units and total area.
     */
    class HouseStatData{
        Integer count;
        BigDecimal area;
        public HouseStatData(Integer count, BigDecimal area) {
            this.count = count;
            this.area = area;
        }
    }

    /**
     * Each nested map is keyed first by "dz" or "zz" and then by a type code or "all". Only
     * personStatData is keyed by person id.
     */
    class CommonStatData{
        Map<String,HouseStatData> personStatData =new HashMap<>();
        Map<String,Map<String,Integer>> allNumData;
        Map<String,Map<String,Integer>> typeNumData =new HashMap<>(16);
        Map<String,Map<String,Integer>> typeCountData;
        Map<String,Map<String,BigDecimal>> typeAreaData;
        Map<String,Map<String,Integer>> typeCount5Data;
        Map<String,Map<String,Integer>> typeCount10Data;

        Map<String,String> sqsMap;
        Map<String,String> zydzMap;
        Map<String,String> zgjrMap;
        Map<String,String> zgqyMap;
        Map<String,String> zydwMap;
        Map<String,String> sdzmMap;
        Map<String,String> xqsMap;
        Map<String,String> qtMap;


        /**
         * Creates both the "dz" and the "zz" entry in every nested map, so get(type) never returns
         * null for those two types in allHouse and calHouse.
         */
        public CommonStatData() {
            typeNumData.put("dz",new HashMap<>(16));
            typeNumData.put("zz",new HashMap<>(16));

            typeCountData = new HashMap<>(16);
            typeCountData.put("dz",new HashMap<>(16));
            typeCountData.put("zz",new HashMap<>(16));

            typeAreaData = new HashMap<>(16);
            typeAreaData.put("dz",new HashMap<>(16));
            typeAreaData.put("zz",new HashMap<>(16));

            allNumData = new HashMap<>(16);
            allNumData.put("dz",new HashMap<>(16));
            allNumData.put("zz",new HashMap<>(16));

            typeCount5Data=new HashMap<>(16);
            typeCount5Data.put("dz",new HashMap<>(16));
            typeCount5Data.put("zz",new HashMap<>(16));

            typeCount10Data=new HashMap<>(16);
            typeCount10Data.put("dz",new HashMap<>(16));
            typeCount10Data.put("zz",new HashMap<>(16));

        }

        /**
         * Uses the same eight-position order as fillData expects. initList needs at least eight
         * maps, and only the b1 to g1 keys are reset to "0".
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
         * Fresh map on each call with the six output columns set to "0".
         */
        private Map<String,String> initMap(){
            Map<String,String> result=new HashMap<String,String>(){{
                put("b1","0");/*该类人员总人数*/
                put("c1","0");/*有住房数据的人数*/
                put("d1","0");/*平均套数*/
                put("e1","0");/*平均面积*/
                put("f1","0");/*套数≥5且<10的人数*/
                put("g1","0"); /*套数10及以上的人数*/
            }};
            return result;

        }
    }

}
