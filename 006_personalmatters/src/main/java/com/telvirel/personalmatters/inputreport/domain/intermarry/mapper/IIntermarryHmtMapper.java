package com.telvirel.personalmatters.inputreport.domain.intermarry.mapper;

import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtListDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IntermarryHmtBasic;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IntermarryHmtList;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.SpecialIntermarryHmt;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IIntermarryHmtMapper {

    /**
     * 新增数据
     * @param intermarryHmtPojo
     * @return
     */
    int insert(IIntermarryHmtPojo intermarryHmtPojo);

    /**
     * 批量新增
     * @param intermarryHmtPojos
     * @return
     */
    int insertPojos(@Param("pojos") List<IIntermarryHmtPojo> intermarryHmtPojos);

    /**
     * 根据id删除
     * @param id
     * @return
     */
    int deleteById(String id);

    /**
     * 根据条件删除
     * @param params
     * @return
     */
    int deleteByParam(Map<String,Object> params);

    /**
     * 更新数据
     * @param intermarryHmtPojo
     * @return
     */
    int update(IIntermarryHmtPojo intermarryHmtPojo);

    /**
     * 批量更新
     * @param intermarryHmtPojos
     * @return
     */
    int updatePojos(@Param("pojos") List<IIntermarryHmtPojo> intermarryHmtPojos);

    /**
     * 根据id获取数据
     * @param id
     * @return
     */
    IIntermarryHmtPojo getById(String id);

    /**
     * 根据条件获取数量
     * @param params
     * @return
     */
    int getCount(Map<String,Object> params);

    /**
     * The conditions for this query arrive as a key-value map that the mapped SQL reads by name. A
     * wrong or missing key is not caught at compile time and only alters the filter. The list
     * comes back as IIntermarryHmtListDto rows shaped by that statement's result mapping.
     */
    List<IIntermarryHmtListDto> getList(Map<String,Object> params);

    /**
     * 获取配偶港澳台情况对象主表数量
     * @param params
     * @return
     */
    int getIntermarryHmtCount(Map<String, Object> params);

    /**
     * 获取配偶港澳台情况对象主表列表
     * @param params
     * @return
     */
    List<SpecialIntermarryHmt> getIntermarryHmtList(Map<String, Object> params);


    /**
     * 删除配偶港澳台情况没有子表数据的主表
     * @param params
     */
    void deletePreData(Map<String, Object> params);

    /**
     * 查询变动对象表(不含主表)
     * @param params
     * @return
     */
    List<IntermarryHmtList> queryIntermarryHmtList(Map<String, Object> params);

    /**
     * 变动信息子表
     * @param params
     * @return
     */
    List<IntermarryHmtBasic> getIntermarryHmtListChg(Map<String, Object> params);

    /**
     * 复制信息删除方法
     * @param params
     * @return
     */
    int deleteIntermarryHmtByBid(Map<String, Object> params);

    /**
     * 根据复制信息主键复制单条数据
     * @param params
     * @return
     */
    int copyIntermarryHmt(Map<String, Object> params);

    /**
     * 根据基本信息Id获取数据
     * @param basicinfoId
     * @return
     */
    List<IIntermarryHmtPojo> getByBasicinfoId(String basicinfoId);

    /**
     * 配偶情况复制方法
     * @param id
     * @return
     */
    Map<String, Object> findCopyId(@Param("id") String id);

    /**
     * 根据条件获取数据信息
     * @param params
     * @return
     */
    List<IIntermarryHmtDto> getIntermarryHmtData(Map<String, Object> params);

    /**
     * 查看界面 - 获取配偶港澳台情况对象主表数量
     * @param params
     * @return
     */
    int getIntermarryHmtCountZZB(Map<String, Object> params);

    /**
     * 查看界面 - 获取配偶港澳台情况对象主表列表
     * @param params
     * @return
     */
    List<SpecialIntermarryHmt> getIntermarryHmtListZZB(Map<String, Object> params);
}
