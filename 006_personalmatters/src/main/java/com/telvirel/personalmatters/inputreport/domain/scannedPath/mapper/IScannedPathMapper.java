package com.telvirel.personalmatters.inputreport.domain.scannedPath.mapper;

import com.telvirel.personalmatters.inputreport.domain.scannedPath.pojo.IScannedPathPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 扫描件路径dao接口
 */
@Mapper
public interface IScannedPathMapper {

    /** 根据主键获取 */
    IScannedPathPojo selectById(String id);

    /** 根据对象中不为空的字段查询 */
    List<IScannedPathPojo> selectByParam(IScannedPathPojo pojo);

    /** 根据参数获取列表 */
    List<IScannedPathPojo> getList(Map<String, Object> paramMap);

    /** 根据主键更新 */
    int updateByPrimaryKey(IScannedPathPojo pojo);

    /** 批量更新 */
    int updateByPojos(@Param("pojos") List<IScannedPathPojo> pojos);

    /** 清除所有路径的默认标记 */
    int clearDefaultPath();

    /** 新增 */
    int insert(IScannedPathPojo pojo);

    /** 批量新增 */
    int insertPojos(@Param("pojos") List<IScannedPathPojo> pojos);

    /** 根据主键删除 */
    int deleteByPrimaryKey(String id);

    /** 根据参数删除 */
    int deleteByParam(Map<String, Object> delParam);

    /** 根据参数获取数量 */
    int getCount(Map<String, Object> queryParam);

    /** 根据参数分页获取列表 */
    List<IScannedPathPojo> getListByPage(Map<String, Object> queryParam);
}
