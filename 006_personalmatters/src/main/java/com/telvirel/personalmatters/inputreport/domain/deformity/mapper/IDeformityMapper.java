package com.telvirel.personalmatters.inputreport.domain.deformity.mapper;

import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityListDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.pojo.IDeformityPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis binds each method to the statement of the same name. Map parameters pass their
 * conditions by key, and int results count the rows affected.
 */
@Mapper
@Repository
public interface IDeformityMapper {

    /**
     * 插入一条记录(pojo)
     *
     * @param record pojo
     */
    int insert(IDeformityPojo record);

    /**
     * 批量插入多条记录
     *
     * @param pojos pojo列表
     */
    int insertPojos(@Param(value = "pojos") java.util.List<IDeformityPojo> pojos);

    /**
     * 根据oid删除一条记录
     *
     * @param id oid
     */
    int deleteById(String id);

    /**
     * 删除数据表 deformity中符合条件的记录
     *
     * @param param 删除条件
     */
    int deleteByParam(Map<String, Object> param);

    /**
     * 根据oid更新一条记录
     *
     * @param record pojo
     */
    int update(IDeformityPojo record);

    /**
     * 根据oid批量更新多条记录
     *
     * @param pojos pojo列表
     */
    int updatePojos(@Param(value = "pojos") java.util.List<IDeformityPojo> pojos);

    /**
     * 根据oid获取一条记录
     *
     * @param id oid
     */
    IDeformityPojo getById(String id);

    /**
     * 查询数据表deformity中符合条件的记录数
     *
     * @param param 查询条件
     */
    int getCount(Map<String, Object> param);

    /**
     * 查询数据表deformity中符合条件的记录列表(list)
     *
     * @param param 查询条件
     */
    List<IDeformityListDto> getList(Map<String, Object> param);

    /**
     * 删除以前的预填及导入的
     *
     * @param param
     */
    void deletePreData(Map<String, Object> param);


    /**
     * 拷贝残疾基本信息表
     *
     * @param param
     * @return
     */
    int copyDeformity(Map<String, Object> param);

    /**
     * 根据fid删除
     * @param param
     * @return
     */
    int delByFidAndMatter(Map<String, Object> param);

    /**
     * 根据basicinfoId查询残疾信息数量
     *
     * @param id
     * @return
     */
    int getDeformityCount(String id);

    /**
     * 根据基本信息表id查询残疾信息
     * @param id
     * @return
     */
    List<IDeformityPojo> getByBasicinfoId(String id);

    /**
     * 查询数据表deformity中符合条件的记录列表(list)
     *
     * @param param 查询条件
     */
    List<IDeformityDto> getDeformityData(Map<String, Object> param);

    /**
     * Conditions come only from the map, so its keys must match the names the statement reads. A
     * missing key binds as null rather than failing.
     */
    int delByFidListAndMatter(Map<String, Object> param);
}
