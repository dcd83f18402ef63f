package com.telvirel.personalmatters.management.service.code.country;

import com.telvirel.personalmatters.management.domain.code.country.dto.CCountryListDto;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryFKDTO;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryList;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryList0106;
import com.telvirel.personalmatters.management.domain.code.country.pojo.CCountryPojo;

import java.util.List;
import java.util.Map;

/**
 * C_COUNTRY 的Service层接口 <br>
 *
 */
public interface CCountryService {

    /**
     * 新增实例.
     *
     * @param cCountryPojo 实体
     * @return 新增成功，返回1
     */
    int insert(CCountryPojo cCountryPojo);

    /**
     * 根据主键主键删除实例.
     *
     * @param id 该记录id
     * @return 修改成功，返回1
     */
    int deleteById(String id);

    /**
     * 根据主键修改实例.
     *
     * @param cCountryPojo 实体
     * @return 修改成功，返回1
     */
    int update(CCountryPojo cCountryPojo);

    /**
     * 根据主键获得具体实例.
     *
     * @param id 该记录id
     * @return 实体
     */
    CCountryPojo getById(String id);

    /**
     * 获得分页总数
     *
     * @param queryParam
     * @return 总数
     */
    int getCount(Map<String, Object> queryParam);

    /**
     * 获得表格数据集合
     *
     * @param queryParam
     * @return DTO集合
     */
    List<CCountryListDto> getList(Map<String, Object> queryParam);

    /**
     *
     * 获取国家下拉列表
     *
     * @param common 是否是常用国家
     * @param china 是否包含中国
     * @return
     */
    List<CountryList> getCountryList(int common, int china);

    /**
     *
     * 更新国家点击次数
     *
     * @param param 参数
     * @return
     */
    int updateClickTimes(Map<String, Object> param);

    /**
     *
     * 获取国家中港澳台以及中国列表-父节点
     *
     * @param countryFKDTO 标识参数是否需要包含中国
     * @return
     */
    List<CountryList0106> getCountryParentList200106(CountryFKDTO countryFKDTO);

    /**
     *
     * 获取国家中港澳台以及中国列表-子节点
     *
     * @param country 父节点id
     * @return
     */
    List<CountryList0106> getCountryChildrenList200106(CountryFKDTO country);

    /**
     *
     * 按关键字搜索国家列表
     *
     * @param country 关键字以及是否包含中国
     * @return
     */
    List<CountryList0106> searchCountryChildrenList200106(CountryFKDTO country);

    /**
     *
     * 条件查询list<国家>数据
     *
     * @param china 是否中国
     * @param haveGangAoTai 是否港澳台
     * @return
     */
    List<CountryList> getCountryListByCondition(String china, String haveGangAoTai);

}
