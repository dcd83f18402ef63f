package com.telvirel.personalmatters.inputreport.domain.intermarry.mapper;

import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsListDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IntermarryFsBasic;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IntermarryFsList;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.SpecialIntermarryFS;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IIntermarryFsMapper {
    /**
     * 新增数据
     * @param intermarryFsPojo
     * @return
     */
    int insert(IIntermarryFsPojo intermarryFsPojo);

    /**
     * 批量新增
     * @param intermarryFsPojos
     * @return
     */
    int insertPojos(@Param("pojos") List<IIntermarryFsPojo> intermarryFsPojos);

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
     * @param intermarryFsPojo
     * @return
     */
    int update(IIntermarryFsPojo intermarryFsPojo);

    /**
     * 批量更新
     * @param intermarryFsPojos
     * @return
     */
    int updatePojos(@Param("pojos") List<IIntermarryFsPojo> intermarryFsPojos);

    /**
     * 根据id获取数据
     * @param id
     * @return
     */
    IIntermarryFsPojo getById(String id);

    /**
     * 根据条件获取数量
     * @param params
     * @return
     */
    int getCount(Map<String,Object> params);

    List<IIntermarryFsListDto> getList(Map<String,Object> params);

    /**
     * 配偶移出境情况 获取数量
     * @param params
     * @return
     */
    int getIntermarryFsCount(Map<String, Object> params);

    /**
     * 配偶移出境情况 获取对象列表
     * @param params
     * @return
     */
    List<SpecialIntermarryFS> getIntermarryFsList(Map<String, Object> params);

    /**
     * 删除数据
     * @param params
     */
    void deletePreData(Map<String, Object> params);

    /**
     * 获取对象表
     * @param params
     * @return
     */
    List<IntermarryFsList> queryIntermarryFsList(Map<String, Object> params);

    /**
     * 获取对象变动
     * @param params
     * @return
     */
    List<IntermarryFsBasic> getIntermarryFsListChg(Map<String, Object> params);

    /**
     * 复制信息删除方法
     * @param params
     * @return
     */
    int deleteIntermarryFsByBid(Map<String, Object> params);

    /**
     * 根据复制信息主键复制单条数据
     * @param params
     * @return
     */
    int copyIntermarryFs(Map<String, Object> params);

    /**
     * 根据基本信息Id获取数据
     * @param basicinfoId
     * @return
     */
    List<IIntermarryFsPojo> getByBasicinfoId(String basicinfoId);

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
    List<IIntermarryFsDto> getIntermarryFsData(Map<String, Object> params);

    /**
     * 查看界面 - 配偶移出境情况 获取数量
     * @param params
     * @return
     */
    int getIntermarryFsCountZZB(Map<String, Object> params);

    /**
     * 查看界面 - 配偶移出境情况 获取对象列表
     * @param params
     * @return
     */
    List<SpecialIntermarryFS> getIntermarryFsListZZB(Map<String, Object> params);
}
