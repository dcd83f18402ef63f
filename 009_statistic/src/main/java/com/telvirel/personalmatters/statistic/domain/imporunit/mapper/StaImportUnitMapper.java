/*
 * MyBatis mapper for yearly import units, keyed by unit id, report type and year. Most queries
 * take type and year as named primitive parameters. getSouceUnitId instead takes type as a String
 * and year as a nullable Integer. Temp rows are inserted, then listed and deleted per creator and
 * type.
 */
package com.telvirel.personalmatters.statistic.domain.imporunit.mapper;

import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaImportUnitMapper {

    //插入本年度填字填报主体
    int insert(StaImportUnit unit);
    //更新
    int update(StaImportUnit unit);

    //查询当年某一机构父级别(前期)下所有的机构ID
    List<String> getUnitsByDParentAll(@Param("start") String start, @Param("type") int type,@Param("year") int year);
    //删除历史填报区县的机构
    void deleteHistory(@Param("unitIds")List<String> unitsIds, @Param("type") int type,@Param("year") int year);
    //查询当年下属机构
    List<StaImportUnit> getSubUnits(@Param("unitId")String unitId, @Param("type")int type, @Param("year") int year);
    //查询当年最高机关
    StaImportUnit getSysUnit();

    /**
     * Takes type and year as primitives, so callers cannot pass null to leave either filter open.
     */
    int getUploadedUnitCount(@Param("type")int type, @Param("year") int year);

    List<StaImportUnit> getList(Map<String, Object> searchParams);

    List<StaImportUnit> getListForCategory(Map<String, Object> search);

    void deleteCheckInfo(Map<String, Object> search);

    void deleteFamilyInfo(Map<String, Object> search);

    int getYearCount(@Param("type") int type, @Param("year") int year, @Param("unitId") String unitId);

    int updateYearCount(@Param("unitId") String unitId, @Param("type")int type, @Param("year")int year);

    int getYearCountByUnit(@Param("unitId") String unitId,@Param("year") int year);

    //根据单位ID查询当年上报的数量
    int countByUnitId(@Param("unitId") String unitId, @Param("type") int type, @Param("year") int year);

    /**
     * 根据单位id获得对应单位的sourceId
     * @param unitId
     * @return
     */
    String getSouceUnitId(@Param("unitId") String unitId, @Param("type") String type, @Param("year") Integer year);

    void insertTemp(List<StaImportUnit> createNewList);

    void deleteTemp(@Param("createBy") String createBy, @Param("type") String type);

    /**
     * Returns a Set, so duplicate values that the statement yields collapse into one entry.
     */
    Set<String> getListTemp(@Param("createBy") String username, @Param("type") String type);
}
