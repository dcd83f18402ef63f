/*
 * Copies source objects into DTO classes by matching property names and, for six holding DTO
 * types, merges the copied rows into one row per relation and name (plus country and currency for
 * overseas types), summing amounts and counting merged rows. The single-object conver is the base
 * step, and both converList overloads map each element through it first. Two findCity helpers
 * shorten a Chinese address to its leading administrative levels: one uses a province-to-city map
 * and falls back to substrCity, the other uses only suffix patterns and the "&&" marker. The
 * three-argument converList applies the latter to house addresses.
 */
package com.telvirel.personalmatters.inputreport.util;

import cn.hutool.core.bean.BeanUtil;

import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDFundDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDHouseDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDStockDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, but every method is static, so callers can use it without
 * injection.
 */
@Component
public class BeanConverUtil {
    private static final Logger S_LOG = LoggerFactory.getLogger(BeanConverUtil.class);

    /**
     * Returns null instead of throwing when either argument is null or the target cannot be
     * instantiated through its no-argument constructor, so list mapping can yield null elements.
     * Otherwise a fresh instance receives the source's matching properties via Hutool's
     * BeanUtil.copyProperties.
     */
    public static <T> T conver(Object source, Class<T> targetClass) {
        if (source == null || targetClass == null) {
            return null;
        }
        T t = null;
        try {
            t = targetClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
        BeanUtil.copyProperties(source, t);
        return t;
    }

    /**
     * Empty or null input or a null target yields the immutable Collections.emptyList(), so
     * callers must not add to it. Each element is copied with conver; for the six DTO types below
     * the copies are replaced by aggregated rows, otherwise returned as is.
     */
    public static <T> List<T> converList(List<?> sourceList, Class<T> targetClass) {
        if (CollectionUtils.isEmpty(sourceList) || targetClass == null) {
            return Collections.emptyList();
        }
        List<T> converList = sourceList.stream().map(s -> conver(s, targetClass)).collect(Collectors.toList());

        if (targetClass.equals(TDStockDto.class)){
            List<TDStockDto> targetList = new ArrayList<>();
            // Keys join relation and name with "_&_"; a null field becomes the text "null".
            // Example: two rows sharing relation and name with market values 100.5 and 200.25 give
            // one row with 300.75 and count 2. groupingBy collects into a HashMap, so output order
            // does not follow input order.
            Map<String,List<TDStockDto>> collect = ((List<TDStockDto>) converList).stream().collect(Collectors.groupingBy(e -> e.getRelation() + "_&_" + e.getName()));
            for (String s : collect.keySet()) {
                // Summing through BigDecimal.valueOf keeps decimal values exact: 0.1 plus 0.2
                // gives 0.3, not the 0.30000000000000004 of double addition. get() cannot fail
                // because groupingBy never creates an empty group.
                BigDecimal total= collect.get(s).stream().map(e -> BigDecimal.valueOf(e.getMarketValue())).reduce(BigDecimal::add).get();
                TDStockDto dto = new TDStockDto();
                String[] split = s.split("_&_");
                // The merged row is a new object with only name, relation, the summed amount and
                // the count; any other copied field is dropped, and name and relation come from
                // the group's first row.
                dto.setName(collect.get(s).get(0).getName());
                dto.setRelation(collect.get(s).get(0).getRelation());
                dto.setMarketValue(total.doubleValue());
                dto.setCount(collect.get(s).size());
                targetList.add(dto);
            }

            return (List<T>) targetList;
        }
        // Same merge as for stocks, summing market value.
        if(targetClass.equals(TDFundDto.class)){
            List<TDFundDto> targetList = new ArrayList<>();
            Map<String,List<TDFundDto>> collect = ((List<TDFundDto>) converList).stream().collect(Collectors.groupingBy(e -> e.getRelation() + "_&_" + e.getName()));
            for (String s : collect.keySet()) {
                BigDecimal total= collect.get(s).stream().map(e -> BigDecimal.valueOf(e.getMarketValue())).reduce(BigDecimal::add).get();
                TDFundDto dto = new TDFundDto();
                String[] split = s.split("_&_");
                dto.setName(collect.get(s).get(0).getName());
                dto.setRelation(collect.get(s).get(0).getRelation());
                dto.setMarketValue(total.doubleValue());
                dto.setCount(collect.get(s).size());
                targetList.add(dto);
            }

            return (List<T>) targetList;
        }
        // Same merge, but the summed field is the premium.
        if(targetClass.equals(TDInsuranceDto.class)){
            List<TDInsuranceDto> targetList = new ArrayList<>();
            Map<String,List<TDInsuranceDto>> collect = ((List<TDInsuranceDto>) converList).stream().collect(Collectors.groupingBy(e -> e.getRelation() + "_&_" + e.getName()));
            for (String s : collect.keySet()) {
                BigDecimal total= collect.get(s).stream().map(e -> BigDecimal.valueOf(e.getPremium())).reduce(BigDecimal::add).get();
                TDInsuranceDto dto = new TDInsuranceDto();
                String[] split = s.split("_&_");
                dto.setName(collect.get(s).get(0).getName());
                dto.setRelation(collect.get(s).get(0).getRelation());
                dto.setPremium(total.doubleValue());
                dto.setCount(collect.get(s).size());
                targetList.add(dto);
            }

            return (List<T>) targetList;
        }

        // Country and currency are part of the key, so equal holdings in different currencies stay
        // separate rows. Two totals are kept: rmb and the market value in the holding's own
        // currency.
        if(targetClass.equals(TDOverseasStockDto.class)){
            List<TDOverseasStockDto> targetList = new ArrayList<>();
            Map<String,List<TDOverseasStockDto>> collect = ((List<TDOverseasStockDto>) converList).stream().collect(Collectors.groupingBy(e -> e.getRelation() + "_&_" + e.getName() + "_&_" + e.getCountry()+ "_&_" + e.getCurrency()));
            for (String s : collect.keySet()) {
                BigDecimal total= collect.get(s).stream().map(e -> BigDecimal.valueOf(e.getRmb())).reduce(BigDecimal::add).get();
                BigDecimal totalCurrency= collect.get(s).stream().map(e -> BigDecimal.valueOf(e.getMarketValue())).reduce(BigDecimal::add).get();
                TDOverseasStockDto dto = new TDOverseasStockDto();
                String[] split = s.split("_&_");
                dto.setName(collect.get(s).get(0).getName());
                dto.setRelation(collect.get(s).get(0).getRelation());
                dto.setCountry(collect.get(s).get(0).getCountry());
                dto.setCurrency(collect.get(s).get(0).getCurrency());
                // Double.valueOf parses the BigDecimal's toString form, including exponent forms
                // such as 1E+3.
                dto.setMarketValue(Double.valueOf(String.valueOf(totalCurrency)));
                dto.setRmb(total.doubleValue());
                dto.setCount(collect.get(s).size());
                targetList.add(dto);
            }

            return (List<T>) targetList;
        }

        if(targetClass.equals(TDOverseasFundDto.class)){
            List<TDOverseasFundDto> targetList = new ArrayList<>();
            Map<String,List<TDOverseasFundDto>> collect = ((List<TDOverseasFundDto>) converList).stream().collect(Collectors.groupingBy(e -> e.getRelation() + "_&_" + e.getName() + "_&_" + e.getCountry()+ "_&_" + e.getCurrency()));
            for (String s : collect.keySet()) {
                // Here rmb is summed through the BigDecimal constructor rather than valueOf, and
                // the total is written back through StringUtil.stripTrailingZeros applied to its
                // string form, while the currency amount stays a Double.
                BigDecimal total= collect.get(s).stream().map(e ->new BigDecimal(e.getRmb())).reduce(BigDecimal::add).get();
                BigDecimal totalCurrency= collect.get(s).stream().map(e -> BigDecimal.valueOf(e.getMarketValue())).reduce(BigDecimal::add).get();
                TDOverseasFundDto dto = new TDOverseasFundDto();
                String[] split = s.split("_&_");
                dto.setName(collect.get(s).get(0).getName());
                dto.setRelation(collect.get(s).get(0).getRelation());
                dto.setCountry(collect.get(s).get(0).getCountry());
                dto.setCurrency(collect.get(s).get(0).getCurrency());
                dto.setMarketValue(Double.valueOf(String.valueOf(totalCurrency)));
                dto.setRmb(StringUtil.stripTrailingZeros(String.valueOf(total)));
                dto.setCount(collect.get(s).size());
                targetList.add(dto);
            }

            return (List<T>) targetList;
        }

        // Follows the overseas fund pattern, with investment as the currency-side amount.
        if(targetClass.equals(TDOverseasInsuranceDto.class)){
            List<TDOverseasInsuranceDto> targetList = new ArrayList<>();
            Map<String,List<TDOverseasInsuranceDto>> collect = ((List<TDOverseasInsuranceDto>) converList).stream().collect(Collectors.groupingBy(e -> e.getRelation() + "_&_" + e.getName() + "_&_" + e.getCountry()+ "_&_" + e.getCurrency()));
            for (String s : collect.keySet()) {
                BigDecimal total= collect.get(s).stream().map(e ->new BigDecimal(e.getRmb())).reduce(BigDecimal::add).get();
                BigDecimal totalCurrency= collect.get(s).stream().map(e -> BigDecimal.valueOf(e.getInvestment())).reduce(BigDecimal::add).get();
                TDOverseasInsuranceDto dto = new TDOverseasInsuranceDto();
                String[] split = s.split("_&_");
                dto.setName(collect.get(s).get(0).getName());
                dto.setRelation(collect.get(s).get(0).getRelation());
                dto.setCountry(collect.get(s).get(0).getCountry());
                dto.setCurrency(collect.get(s).get(0).getCurrency());
                dto.setInvestment(Double.valueOf(String.valueOf(totalCurrency)));
                dto.setRmb(StringUtil.stripTrailingZeros(String.valueOf(total)));
                dto.setCount(collect.get(s).size());
                targetList.add(dto);
            }

            return (List<T>) targetList;
        }
        // Any other target class gets the plain copied list, including any nulls from failed
        // copies.
        return converList;
    }

    /**
     * Copies like the two-argument form but never merges. For TDHouseDto targets each address is
     * shortened in place with the single-argument findCity, e.g. "北京市海淀区&&中关村街道中海园小区" becomes
     * "北京市海淀区".
     */
    public static <T> List<T> converList(List<?> sourceList, Class<T> targetClass,Object info) {
        if (CollectionUtils.isEmpty(sourceList) || targetClass == null) {
            return Collections.emptyList();
        }

        List<T> coverList = sourceList.stream().map(s -> conver(s, targetClass)).collect(Collectors.toList());
        if (targetClass.equals(TDHouseDto.class)){
            coverList.stream().forEach(e->{
                String address = ((TDHouseDto) e).getAddress();
                ((TDHouseDto) e).setAddress(findCity(address));

            });
        }
        return coverList;
    }

    /**
     * Needs a non-null address and cityMap, every key made of two non-empty names joined by "-",
     * and non-empty city names, since the lambdas index split("-")[1] and take substring(0,
     * length-1). A province matches when the address, or its part before "&&", starts with either
     * half of a key; findFirst follows the map's iteration order when several keys match.
     */
    public static String findCity(String address,Map<String, List<String>> cityMap){
        String result="";
            // With the marker the text before it is kept whole, and only the part after it may add
            // a city name.
            if (address.contains("&&") ){
            String[] split = address.split("&&");
            if (split.length>1){
                String province = cityMap.keySet().stream().filter(pp -> split[0].startsWith(pp.split("-")[0])||split[0].startsWith(pp.split("-")[1])).findFirst().orElseGet(()-> "");
                if (StringUtils.isNotBlank(province)){
                    // If the front part already contains one of the province's cities, nothing
                    // from the back part is added.
                    if (cityMap.get(province).stream().anyMatch(cc->split[0].contains(cc))){
                        result=split[0];
                    }else{
                        // A city matches when the back part starts with its full name or its name
                        // minus the last character, so a city listed with its suffix is found
                        // without it too.
                        String city = cityMap.get(province).stream().filter(cc -> split[1].startsWith(cc)||split[1].startsWith(cc.substring(0,cc.length()-1))).findFirst().orElseGet(()-> "");
                        if (StringUtils.isNotBlank(city)){
                            result=split[0]+ city;
                        }else{
                            // No city found: append at most five characters of the back part; a
                            // back part of eight characters contributes its first five.
                            int length = split[1].length()>=5? 5 :split[1].length();
                            result=split[0]+ split[1].substring(0,length);
                        }
                    }
                }else{
                    // Unknown province returns the front part alone, as does a single part such as
                    // "X&&", where split drops the trailing empty string.
                    result=split[0];
                }
            }else{
                result=split[0];
            }
        }else{
            // Without the marker the province prefix is removed before the city lookup;
            // replaceFirst treats the matched half as a regular expression.
            String province = cityMap.keySet().stream().filter(pp -> address.startsWith(pp.split("-")[0])||address.startsWith(pp.split("-")[1])).findFirst().orElseGet(()-> "");
            if (StringUtils.isNotBlank(province)){
                String address2 = address.replaceFirst(address.startsWith(province.split("-")[0]) ? province.split("-")[0] : province.split("-")[1], "");
                String city = cityMap.get(province).stream().filter(cc -> address2.startsWith(cc)||address2.startsWith(cc.substring(0,cc.length()-1))).findFirst().orElseGet(()-> "");
                if(StringUtils.isNotBlank(city)){
                    // The result starts with the key's first half even when the address used the
                    // second: key "P-Q" with address "Q…" matches on "Q", which is stripped, and
                    // the result begins with "P".
                    result=province.split("-")[0]+city;
                }else{
                    result=province.split("-")[0]+substrCity(address2,province);
                }
            }else{
                // No province found: substrCity with a null province, which allows up to ten
                // characters.
                result=substrCity(address,null);
            }

        }
        return result;
    }

    /**
     * Cuts right after the first "市"; failing that after "地区", then "州", then "盟", in that
     * priority rather than by position, so "大兴安岭地区漠河市" is kept whole up to its "市". Without these
     * markers it keeps five characters when a province is given and ten otherwise, or the whole
     * address if shorter.
     */
    public static String substrCity(String address,String province){
        int max = StringUtils.isNotBlank(province)? 5 :10;
        int length = address.length()>=max? max :address.length();
        if ((address.contains("市") || address.contains("地区") || address.contains("州") || address.contains("盟"))) {
            if (address.contains("市")){
                address=address.substring(0,address.indexOf("市")+1);
            }else if (address.contains("地区")){
                address=address.substring(0,address.indexOf("地区")+2);
            }else if(address.contains("州")){
                address=address.substring(0,address.indexOf("州")+1);
            }else if(address.contains("盟")){
                address=address.substring(0,address.indexOf("盟")+1);
            }else {
                address=address.substring(0,length);
            }
        }else {
            address=address.substring(0,length);
        }
        return address;
    }

    /**
     * Prints each sample address beside its single-argument findCity result, for checking the
     * suffix rules by eye.
     */
    public static void main(String[] args) {
        List<String> list =new ArrayList<>();
        list.add("天津市南开区示例街道样板小区1-101");
        list.add("北京市&&朝阳区建国路88号现代城");
        list.add("北京市海淀区&&中关村街道中海园小区");
        list.add("北京市通州区&&梨园镇格兰晴天");
        list.add("北京市房山区&&良乡北关昊永家园");
        list.add("北京市顺义区&&空港街道誉天下");
        list.add("天津市&&南开区长虹街盛达园");
        list.add("天津市津南区&&双港镇仁恒滨河湾");
        list.add("天津市滨海新区&&塘沽街道万科海港城");
        list.add("天津市西青区&&中北镇假日风景");
        list.add("天津市武清区&&杨村街道盛世家园");
        list.add("河北省石家庄市&&长安区跃进街道金元小区");
        list.add("河北省廊坊市大厂回族自治县&&祁各庄镇潮白家园");
        list.add("河北省唐山市路北区&&凤凰世嘉");
        list.add("河北省保定市涿州市&&双塔街道幸福小区");
        list.add("河北省张家口市张北县&&张北镇永泰家园");
        list.add("山西省太原市小店区&&平阳路街道云水世纪明珠");
        list.add("山西省&&大同市平城区新建南路御河苑");
        list.add("山西省运城市永济市&&城北街道学府花园");
        list.add("山西省晋中市祁县&&昭馀镇东关小区");
        list.add("山西省吕梁市兴县&&蔚汾镇福安家园");
        list.add("内蒙古自治区&&呼和浩特市赛罕区大学西路小区");
        list.add("内蒙古自治区呼伦贝尔市鄂温克族自治旗&&巴彦托海镇和平小区");
        list.add("内蒙古自治区兴安盟扎赉特旗&&音德尔镇广源小区");
        list.add("内蒙古自治区包头市昆都仑区&&阿尔丁大街家园");
        list.add("内蒙古自治区锡林郭勒盟东乌珠穆沁旗&&乌里雅斯太镇鑫源小区");
        list.add("辽宁省沈阳市&&和平区南马路华润置地");
        list.add("辽宁省大连市沙河口区&&星海广场壹品星海");
        list.add("辽宁省鞍山市海城市&&海州街道同胜时代广场");
        list.add("辽宁省丹东市宽甸满族自治县&&宽甸镇中心小区");
        list.add("辽宁省锦州市古塔区&&士英街丽景家园");
        list.add("吉林省长春市&&南关区明珠街道御翠园");
        list.add("吉林省吉林市昌邑区&&哈达湾街道幸福里");
        list.add("吉林省延边朝鲜族自治州延吉市&&新兴街道延弘大厦");
        list.add("吉林省四平市梨树县&&梨树镇康平小区");
        list.add("吉林省白城市洮南市&&光明街道兴旺家园");
        list.add("黑龙江省哈尔滨市道里区&&爱建街道紫园");
        list.add("黑龙江省大庆市萨尔图区&&东风街道万达小区");
        list.add("黑龙江省牡丹江市宁安市&&宁安镇学府小区");
        list.add("黑龙江省伊春市嘉荫县&&朝阳镇永安家园");
        list.add("黑龙江省大兴安岭地区漠河市&&西林吉镇平安小区");
        list.add("上海市&&浦东新区张江汤臣豪园");
        list.add("上海市徐汇区&&衡山路街道梧桐花园");
        list.add("上海市杨浦区&&五角场街道仁恒怡庭");
        list.add("上海市宝山区&&顾村镇保利叶语");
        list.add("上海市松江区&&泗泾镇金地自在城");
        list.add("江苏省南京市建邺区&&奥体街道仁恒江湾城");
        list.add("江苏省苏州市昆山市&&玉山镇城西花园");
        list.add("江苏省无锡市江阴市&&澄江街道丽都花园");
        list.add("江苏省徐州市丰县&&凤城镇御景园");
        list.add("江苏省盐城市亭湖区&&文峰街道钱江方洲");
        list.add("浙江省杭州市西湖区&&蒋村街道西溪诚园");
        list.add("浙江省宁波市慈溪市&&浒山街道绿城玫瑰园");
        list.add("浙江省温州市乐清市&&乐成街道南虹广场小区");
        list.add("浙江省湖州市长兴县&&雉城街道水木花都");
        list.add("浙江省金华市义乌市&&稠城街道绣湖花园");
        list.add("安徽省合肥市蜀山区&&荷叶地街道华润凯旋门");
        list.add("安徽省芜湖市无为市&&无城镇金河小区");
        list.add("安徽省阜阳市太和县&&城关镇晶宫悦湖小镇");
        list.add("安徽省黄山市歙县&&徽城镇徽州花园");
        list.add("安徽省宿州市埇桥区&&东关街道港利小区");
        list.add("福建省福州市仓山区&&金山街道融信大卫城");
        list.add("福建省泉州市晋江市&&青阳街道阳光花园");
        list.add("福建省&&厦门市思明区莲前街道海峡国际社区");
        list.add("福建省南平市建瓯市&&建安街道时代广场");
        list.add("福建省龙岩市上杭县&&临江镇紫金花园");
        list.add("江西省&&南昌市红谷滩区沙井街道绿地中央广场");
        list.add("江西省九江市瑞昌市&&湓城街道阳光国际");
        list.add("江西省上饶市玉山县&&冰溪镇博士家园");
        list.add("江西省赣州市南康区&&蓉江街道佳兴花园城");
        list.add("江西省吉安市永丰县&&恩江镇天立花园");
        list.add("山东省济南市历下区&&姚家街道海尔绿城");
        list.add("山东省青岛市胶州市&&三里河街道绿城紫薇广场");
        list.add("山东省烟台市龙口市&&东莱街道松涛苑");
        list.add("山东省潍坊市寿光市&&圣城街道德润绿城");
        list.add("山东省临沂市兰山区&&柳青街道恒大华府");
        list.add("河南省郑州市郑东新区&&祭城路街道绿地双子塔小区");
        list.add("河南省济源市&&沁园街道建业森林半岛");
        list.add("河南省洛阳市偃师区&&首阳山街道书香苑");
        list.add("河南省南阳市邓州市&&花洲街道财富天地");
        list.add("河南省周口市鹿邑县&&涡北镇上清湖小区");
        list.add("湖北省武汉市洪山区&&关山街道保利时代");
        list.add("湖北省神农架林区&&红坪镇红花小区");
        list.add("湖北省宜昌市当阳市&&玉阳街道香榭水岸");
        list.add("湖北省襄阳市谷城县&&城关镇盛世中华城");
        list.add("湖北省荆州市松滋市&&新江口镇阳光首府");
        list.add("湖南省长沙市岳麓区&&梅溪湖街道金茂府");
        list.add("湖南省株洲市醴陵市&&来龙门街道东方家园");
        list.add("湖南省邵阳市邵东市&&大禾塘街道邦盛凤凰城");
        list.add("湖南省湘西土家族苗族自治州永顺县&&灵溪镇不二门家园");
        list.add("湖南省常德市汉寿县&&龙阳镇紫东公馆");
        list.add("广东省广州市天河区&&猎德街道珠江新城");
        list.add("广东省佛山市顺德区&&大良街道万科新城");
        list.add("广东省梅州市兴宁市&&兴田街道联康威尔思");
        list.add("广东省湛江市雷州市&&雷州街道恒盛花园");
        list.add("广东省清远市连南瑶族自治县&&三江镇民族家园");
        list.add("广西壮族自治区南宁市&&青秀区凤岭北荣和大地");
        list.add("广西壮族自治区桂林市荔浦市&&荔城镇滨江小区");
        list.add("广西壮族自治区百色市靖西市&&新靖镇幸福广场");
        list.add("贵州省六盘水市六枝特区&&平寨街道塔山社区");
        list.add("海南省&&儋州市那大镇御景花园");

        for (String s : list) {
            String str=findCity(s);
            System.out.println(s+"--------"+str);
        }
    }

    /**
     * Builds the result from up to three levels, each ended by the first suffix match in the
     * remaining text; blank input returns "". Example: "天津市南开区示例街道样板小区1-101" gets "&&" after
     * "天津市", finds no second-level suffix, then splits after "南开区", giving "天津市南开区".
     */
    public static String findCity(String address) {
        String result="";
        String detail="";
        if (StringUtils.isNotBlank(address)){
            // An address without the marker gets one after the first province-level suffix; if
            // none matches, no marker exists and the method returns "".
            if (!address.contains("&&")){
                address=address.replaceFirst("省|自治区|特别行政区|北京市|天津市|上海市|重庆市","$0&&");
            }
            if (address.contains("&&") ){
                String[] split = address.split("&&");
                // Everything after the first marker is joined back into detail, dropping any
                // further "&&" separators.
                for (int i = 0; i < split.length; i++) {
                    if (i==0){
                        result=split[i];
                    }else{
                        detail+=split[i];
                    }
                }
            }
            // The leftmost match in detail wins, so the order of alternatives matters only at the
            // same position: "大兴安岭地区漠河市" splits after "地区", not after "市".
            detail=detail.replaceFirst("市|地区|自治州|盟","$0&&");

            if (detail.contains("&&") ){
                String[] split = detail.split("&&");
                for (int i = 0; i < split.length; i++) {
                    if (i==0){
                        result+=split[i];
                        // detail is reset so only text after this level's suffix carries on; if
                        // nothing matched, detail passes whole to the next level.
                        detail="";
                    }else{
                        detail+=split[i];
                    }
                }
            }
            // The lookbehind stops a "区" preceded by "小", "社" or "园" from ending a district, so
            // "中海园小区" is not cut; longer alternatives such as "自治县" start earlier than "县" and so
            // win as the leftmost match.
            detail=detail.replaceFirst("自治县|自治旗|林区|特区|旗|(?<!小|社|园)区|县|市","$0&&");
            if (detail.contains("&&") ){
                String[] split = detail.split("&&");
                for (int i = 0; i < split.length; i++) {
                    if (i==0){
                        result+=split[i];
                        detail="";
                    }else{
                        detail+=split[i];
                    }
                }
            }

        }
        return result;
    }

    /**
     * Appends ":" and entry only when entry is not blank (null, empty or whitespace): ("A","B")
     * gives "A:B" and ("A"," ") gives "A". A null value with entry "B" yields "null:B" through
     * string concatenation.
     */
    public static String addEntry(String value,String entry){
        if (StringUtils.isNotBlank(entry)){
            value+=(":"+entry);
        }
        return value;
    }

}
