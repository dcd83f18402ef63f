/*
 * MyBatis mapper for system code records keyed by an Integer id, also marked with Spring's
 * @Repository stereotype. Lookups select codes by type flag alone, by type flag with code and
 * version, or by type flag with one version or a list of versions. Each multi-argument method
 * names its arguments with @Param so the statements can refer to them.
 */
package com.telvirel.personalmatters.management.domain.code.syscode.mapper;

import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeDto;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface SysCodeMapper {
    
    int insert(SysCodePojo pojo);

    int deleteById(Integer id);

    int update(SysCodePojo pojo);

    SysCodePojo getById(Integer id);
    
    int getCount(Map<String, Object> params);
    
    List<SysCodeListDto> getList(Map<String, Object> params);

    SysCodePojo getByTypeFlagAndCode(@Param("typeFlag") String typeFlag, @Param("code") String code, @Param("version") String version);

    List<SysCodeListDto> getListSysCode(SysCodeListDto sysCodePojo);

    List<SysCodeListDto> getListSysCodeByVersion(@Param("typeFlag") String typeFlag,@Param("version") String version);

    /**
     * The whole version list is bound under the single name version, unlike
     * getListSysCodeByVersion, which binds one string under that name.
     */
    List<SysCodeListDto> getListSysCodeByVersionList(@Param("typeFlag") String typeFlag,@Param("version") List<String> version);

    List<SysCodeListDto> getListSysCodeByTypeFlag(@Param("typeFlag") String typeFlag);

    List<SysCodeListDto> getListAll();
    SysCodeDto getSysCodeNameByNode(@Param("codeName") String codeName,@Param("typeFlag") String typeFlag);
}
