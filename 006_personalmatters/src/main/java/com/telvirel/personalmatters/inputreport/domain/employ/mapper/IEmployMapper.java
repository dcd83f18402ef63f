package com.telvirel.personalmatters.inputreport.domain.employ.mapper;

import com.telvirel.personalmatters.inputreport.domain.employ.dto.EmployBasic;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.SpecialEmploy;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @interface IEmployMapper
 * @description 兼职
 **/
@Mapper
@Repository
public interface IEmployMapper {

    /**
     * @param pojo 实体
     * @return int
     * @method insert
     * @description 新增
     */
    int insert(IEmployPojo pojo);

    /**
     * @param pojos 实体列表
     * @return int
     * @method insertPojos
     * @description 新增列表
     */
    int insertPojos(@Param(value = "pojos") List<IEmployPojo> pojos);

    /**
     * @param id 主键
     * @return int
     * @method deleteById
     * @description 删除
     */
    int deleteById(String id);

    /**
     * @param params 参数
     * @return int
     * @method deleteByParam
     * @description 根据条件删除
     */
    int deleteByParam(Map<String, Object> params);

    /**
     * @param pojo 实体
     * @return int
     * @method update
     * @description 更新
     */
    int update(IEmployPojo pojo);

    /**
     * @param pojos 实体列表
     * @return int
     * @method updatePojos
     * @description 更新列表
     */
    int updatePojos(@Param(value = "pojos") List<IEmployPojo> pojos);

    /**
     * @param id 主键
     * @return IEmployPojo
     * @method getById
     * @description 按主键获取单条
     */
    IEmployPojo getById(String id);

    /**
     * @param params 采集项
     * @return int
     * @method getCount
     * @description 查记录数
     */
    int getCount(Map<String, Object> params);

    /**
     * @param params 采集项
     * @return IEmployListDto
     * @method getList
     * @description 分页查询
     */
    List<IEmployListDto> getList(Map<String, Object> params);

    /**
     * @param params 采集项
     * @return int
     * @method getEmployCount
     * @description 兼职信息查询数量
     */
    int getEmployCount(Map<String, Object> params);

    /**
     * @param params 采集项
     * @return SpecialEmploy
     * @method getEmployList
     * @description 分页查询
     */
    List<SpecialEmploy> getEmployList(Map<String, Object> params);

    /**
     * @param params 采集项
     * @method deletePreData
     * @description 删除兼职信息
     */
    void deletePreData(Map<String, Object> params);

    /**
     * @param params 采集项
     * @return EmployBasic
     * @method getEmployListChg
     * @description 重新生成前查询
     */
    List<EmployBasic> getEmployListChg(Map<String, Object> params);

    /**
     * @param params 采集项
     * @return int
     * @method deleteEmployByBid
     * @description 按basic_info_id删除兼职信息
     */
    int deleteEmployByBid(Map<String, Object> params);

    /**
     * @param params 采集项
     * @return int
     * @method copyEmploy
     * @description 复制兼职信息
     */
    int copyEmploy(Map<String, Object> params);

    /**
     * @param basicinfoId 基础信息id
     * @return IEmployPojo
     * @method getByBasicinfoId
     * @description 按基础信息id获取兼职信息
     */

    List<IEmployPojo> getByBasicinfoId(String basicinfoId);

    /**
     * @param spouseId 配偶id
     * @return IEmployPojo
     * @method getBySpouseId
     * @description 按配偶id获取兼职信息
     */
    IEmployPojo getBySpouseId(@Param(value = "spouseId") String spouseId);
    /**
     * @param id 主键
     * @return Map
     * @method findCopyId
     * @description 按主键获取兼职信息
     */
    Map<String, Object> findCopyId(@Param(value = "id") String id);
    /**
     * @param params 参数
     * @method getEmployData
     * @description 获取兼职信息
     */
    List<IEmployDto> getEmployData(Map<String, Object> params);

    /**
     * @param basicInfoId 参数
     * @method checkEmployByBasicInfoId
     * @description 根据基本信息id检查兼职信息
     */
    int checkEmployByBasicInfoId(String basicInfoId);

    /**
     * @param spouseId 参数
     * @method syncEmployOnSpouse
     * @description 同步配偶兼职信息
     */
    int syncEmployOnSpouse(@Param(value = "spouseId")String spouseId);
    /**
     * @param params 采集项
     * @return int
     * @method getEmployCountZZB
     * @description 兼职信息查询数量
     */
    int getEmployCountZZB(Map<String, Object> params);

    /**
     * @param params 采集项
     * @return SpecialEmploy
     * @method getEmployListZZB
     * @description 分页查询
     */
    List<SpecialEmploy> getEmployListZZB(Map<String, Object> params);

    /**
     * @param params 参数
     * @method getAllEmployList
     * @description 获取全部人员的兼职信息
     */
    List<IEmployDto> getAllEmployList(Map<String, Object> params);
}
