package com.telvirel.personalmatters.normative.domain.importunit.mapper;

import com.telvirel.personalmatters.normative.domain.importunit.dto.NormBusinessImportUnitListDto;
import com.telvirel.personalmatters.normative.domain.importunit.pojo.NormBusinessImportUnitPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface NormBusinessImportUnitMapper {

    /**
     * 新增
     * @param pojo
     * @return
     */
    public int insert(NormBusinessImportUnitPojo pojo);

    /**
     * 删除
     * @param id
     * @return
     */
    public int deleteById(String id);

    /**
     * 更新
     * @param pojo
     * @return
     */
    public int update(NormBusinessImportUnitPojo pojo);

    /**
     * 查询
     * @param id
     * @return
     */
    public NormBusinessImportUnitPojo getById(String id);

    /**
     * 查询
     * @param params
     * @return
     */
    public NormBusinessImportUnitPojo getByCodeYear(Map<String, Object> params);

    /**
     * 查询
     * @param params
     * @return
     */
    public int getCount(Map<String, Object> params);

    /**
     * 查询
     * @param params
     * @return
     */
    public List<NormBusinessImportUnitListDto> getList(Map<String, Object> params);
    /**
     * 机关领导考核采集单位管理维护填报--根据父信息查询下级单位列表数据
     * @param params
     * @return 下级单位列表
     */
    List<NormBusinessImportUnitListDto> findUnitsByParentCode(Map<String, Object> params);

    List<NormBusinessImportUnitListDto> findUnitsByParentCodeAndNameNew(@Param("year") String year,
                                                                        @Param("parentCode") String parentCode,
                                                                        @Param("parentCodeSub") String parentCodeSub,
                                                                        @Param("version") String version,
                                                                        @Param("keyWord")String keyWord);

    /***
     * @discription 查询采集单位信息
     * @param year 年份
     * @param unitId 单位ID
     * @return
     */
    public NormBusinessImportUnitListDto showUnitInformation(@Param("year") String year
                                                            , @Param("unitId") String unitId);

    /**
     * @discription 查询是采集单位信息的个数
     * @param year 年份
     * @return 个数
     */
    public int findUnitsCountByYear(@Param("year") String year);


}
