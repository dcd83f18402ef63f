/*
 * Serves C_COUNTRY data for country pickers by delegating to CCountryMapper and reshaping some
 * results in memory. Several list methods prepend a synthetic China entry with id "0" when the
 * caller asks for it, so the lists returned by the mapper must be mutable, and they go back to the
 * caller after that change. getCountryListByCondition turns two flags into query parameters, then
 * prunes top-level rows that no other row names as its parent. The CRUD, count and click-count
 * methods pass their arguments through unchanged.
 */
package com.telvirel.personalmatters.management.service.code.country.impl;

import com.telvirel.personalmatters.management.domain.code.country.dto.CCountryListDto;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryFKDTO;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryList;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryList0106;
import com.telvirel.personalmatters.management.domain.code.country.mapper.CCountryMapper;
import com.telvirel.personalmatters.management.domain.code.country.pojo.CCountryPojo;
import com.telvirel.personalmatters.management.service.code.country.CCountryService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * C_COUNTRY 的Service实现类 <br>
 *
 */
@Service
public class CCountryServiceImpl implements CCountryService {

    @Autowired
    private CCountryMapper cCountryMapper;

    @Override
    public int insert(CCountryPojo cCountryPojo) {
        return this.cCountryMapper.insert(cCountryPojo);
    }

    @Override
    public int deleteById(String id) {
        return this.cCountryMapper.deleteById(id);
    }

    @Override
    public int update(CCountryPojo cCountryPojo) {
        return this.cCountryMapper.update(cCountryPojo);
    }

    @Override
    public CCountryPojo getById(String id) {
        return this.cCountryMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return this.cCountryMapper.getCount(queryParam);
    }

    @Override
    public List<CCountryListDto> getList(Map<String, Object> queryParam) {
        return this.cCountryMapper.getList(queryParam);
    }

    /**
     *
     * 获取国家下拉列表
     *
     * @param common 是否是常用国家
     * @param china 是否包含中国
     * @return
     */
    @Override
    public List<CountryList> getCountryList(int common, int china) {
        Map<String,Object> param = new HashMap<String, Object>();
        // Only a positive common adds the flag; otherwise the mapper gets an empty map.
        if(common > 0){
            param.put("common", "1");
        }
        List<CountryList> countryList200102 = this.cCountryMapper.getCountryList200102(param);
        // A positive china puts a China entry with id "0" at index 0; e.g. getCountryList(1, 1)
        // returns China followed by the common countries.
        if(china > 0){
            CountryList cl = new CountryList();
            cl.setId("0");
            cl.setCode("中国");
            cl.setLabel("中国");
            cl.setDelFlag("0");
            countryList200102.add(0,cl);
        }
        return countryList200102;
    }

    @Override
    public int updateClickTimes(Map<String, Object> param) {
        return this.cCountryMapper.updateClickTimes(param);
    }

    /**
     *
     * 获取国家中港澳台以及中国列表-父节点
     *
     * @param countryFKDTO 标识参数是否需要包含中国
     * @return
     */
    @Override
    public List<CountryList0106> getCountryParentList200106(CountryFKDTO countryFKDTO) {
        List<CountryList0106> countryList = this.cCountryMapper.getCountryParentList200106();
        // countryFKDTO must be non-null, and only the string "1" adds China, marked with children
        // "0", ahead of the parent rows.
        if("1".equals(countryFKDTO.getChina())){
            CountryList0106 cl = new CountryList0106();
            cl.setId("0");
            cl.setChildren("0");
            cl.setCode("中国");
            cl.setLabel("中国");
            cl.setDelFlag("0");
            countryList.add(0,cl);
        }

        return countryList;
    }

    /**
     *
     * 获取国家中港澳台以及中国列表-子节点
     *
     * @param country 父节点id
     * @return
     */
    @Override
    public List<CountryList0106> getCountryChildrenList200106(CountryFKDTO country) {
        Map<String,Object> map = new HashMap<>();
        // The DTO's id names the parent whose child rows are fetched.
        map.put("parentId",country.getId());
        return this.cCountryMapper.getCountryChildrenList200106(map);
    }

    /**
     *
     * 按关键字搜索国家列表
     *
     * @param country 关键字以及是否包含中国
     * @return
     */
    @Override
    public List<CountryList0106> searchCountryChildrenList200106(CountryFKDTO country) {
        Map<String,Object> map = new HashMap<>();
        // keyword must be non-null; upper-casing lets lower-case pinyin input match the "ZG" and
        // "ZHONGGUO" checks below.
        String keyword = country.getKeyword().toUpperCase();
        map.put("keyword",keyword);
        // 查询除中国以外的国家数据
        List<CountryList0106> countryList = this.cCountryMapper.searchCountryList200106(map);
        if("1".equals(country.getChina())){// 需要搜索中国
            // 中文 拼音首字母 拼音全拼
            String chinese = "中国";
            String zg = "ZG";
            String zhongguo = "ZHONGGUO";
            // Matches when the keyword is a substring of any of the three forms, so "zhong"
            // becomes "ZHONG" and matches "ZHONGGUO"; an empty keyword matches all three and
            // always adds China.
            if(chinese.contains(keyword) || zg.contains(keyword) || zhongguo.contains(keyword)){
                CountryList0106 cl = new CountryList0106();
                cl.setId("0");
                cl.setCode("中国");
                cl.setLabel("中国");
                cl.setDelFlag("0");
                cl.setChildren("0");
                countryList.add(0,cl);
            }
        }
        return countryList;
    }

    /**
     *
     * 如果key不存在则赋值0
     *
     * @param map
     * @param key
     */
    private void initFkMap(Map<String,Integer> map,String key){
        if (!map.containsKey(key)){
            map.put(key, 0);
        }
    }

    /**
     * key对应的计数加1，key不存在时从0开始计数
     *
     * @param map
     * @param key
     */
    private void addFkMap(Map<String,Integer> map,String key){
        initFkMap(map,key);
        // A key seen for the first time ends at 1, because initFkMap stored 0 just before this
        // line.
        Integer count = map.get(key) + 1;
        map.put(key, count);
    }

    /**
     *
     * 条件查询list<国家>数据
     *
     * @param china 是否中国
     * @param haveGangAoTai 是否港澳台
     * @return
     */
    @Override
    public List<CountryList> getCountryListByCondition(String china, String haveGangAoTai) {
        Map<String,String> queryParam = new HashMap<>(16);
        // A flag of "1" sends an empty string and any other value, null included, sends "0"; the
        // same rule applies to gat on the next line.
        queryParam.put("chn", "1".equals(china) ? "" : "0");
        queryParam.put("gat", "1".equals(haveGangAoTai) ? "" : "0");
        List<CountryList> tCountry = cCountryMapper.getCountryListByCondition(queryParam);
        List<String> list = new ArrayList<>();
        // For each row this collects its parentId, or its own id for the China row with id "0",
        // giving the ids that some row points to as its parent, plus China.
        tCountry.stream().forEach(e-> list.add("0".equals(e.getId()) ? e.getId() : e.getParentId()));
        // Keeps every child row but only those top-level rows found in that list; e.g. rows 5
        // (blank parent), 7 (parent 5) and 9 (blank parent) give a list holding 5 and two blanks,
        // so 5 and 7 stay and 9 is dropped. Each check is a linear List.contains.
        tCountry = tCountry.stream().filter(e ->
                StringUtils.isNotBlank(e.getParentId()) || list.contains(e.getId())).collect(Collectors.toList());
        return tCountry;
    }

}
