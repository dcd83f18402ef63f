package com.telvirel.personalmatters.inputreport.service.abroadNo;

import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoListDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.SpecialqueryIAroadNo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;

import java.util.List;
import java.util.Map;

/**
 * 境外因私（证件）未领取情况
 * @description 接口类
**/
public interface IAbroadNoService {
    /**
     * 新增
     * @param pojo 参数对象
     */
    int insert(IAbroadNoPojo pojo);
    /**
     * 批量新增
     * @param pojos 参数对象
     */
    int insertPojos(List<IAbroadNoPojo> pojos);

    /**
     *删除
     * @param id 参数ID
     */
    int deleteById(String id);

    /**
     *清空
     * @param delParam 删除参数
     */
    int deleteByParam(Map<String,Object> delParam);

    /**
     *更新
     * @param pojo 参数对象
     */
    int update(IAbroadNoPojo pojo);

    /**
     * 批量更新
     * @param pojos 参数对象
     */
    int updatePojos(List<IAbroadNoPojo> pojos);

    /**
     * 根据id查询
     * @param id 参数ID
     */
    IAbroadNoPojo getById(String id);


    /**
     * 根据条件查询数量
     * @param queryParam 查询参数
     */
    int getCount(Map<String,Object> queryParam);
    /**
     * 根据条件查询列表
     * @param queryParam 查询参数
     */
    List<IAbroadNoListDto> getList(Map<String,Object> queryParam);

    /**
     * 综合查询，根据条件查询数量
     * @param queryParam 查询参数
     */
    int getqueryAbroadNoCount(Map<String, Object> queryParam);

    /**
     * 综合查询，根据条件查询列表
     * @param queryParam 查询参数
     */
    List<SpecialqueryIAroadNo> getqueryAbroadNoList(Map<String, Object> queryParam);


    /**
     * 根据条件，删除上次已新增的数据
     * @param param 删除参数
     */
    void deletePreData(Map<String, Object> param);

    /**
     * 根据id查询详情数据
     * @param id 参数ID
     */
    IAbroadNoPojo getOAboardNoById(String id);

    /**
     * 根据arboardNo ID，查询 对应的表id 把数据share
     * @param param 查询参数
     * @return 返回结果
     */
    List<IAbroadNoDto> getAbroadNoData(Map<String, Object> param);

    /**
     * 根据证件号码 查询已存在的数据
     * @param t_param 参数
     */
    long getAbroadNoByCardNo(Map<String, Object> t_param);
}
