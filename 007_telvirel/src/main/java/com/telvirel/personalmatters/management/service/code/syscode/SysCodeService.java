/*
 * Declares operations on system code records with integer ids: plain create, delete, update and
 * lookup, queries by type flag, code, version or version list, a whole-table listing, and two
 * methods that turn one type's entries into lookup maps between code and code name.
 */
package com.telvirel.personalmatters.management.service.code.syscode;

import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeDto;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;

import java.util.List;
import java.util.Map;

public interface SysCodeService {

    int insert(SysCodePojo record);

    int deleteById(Integer id);

    int update(SysCodePojo record);

    SysCodePojo getById(Integer id);

    int getCount(Map<String, Object> param);

    List<SysCodeListDto> getList(Map<String, Object> param);

    SysCodePojo getByTypeFlagAndCode(String typeFlag,String code,String version);

    List<SysCodeListDto> getListSysCode(SysCodeListDto sysCodeListDto);

    List<SysCodeListDto> getAllSysCode();

    List<SysCodeListDto> getListSysCodeByVersion(String typeFlag, String version);

    List<SysCodeListDto> getListSysCodeByVersionList(String typeFlag, List<String> version);

    List<SysCodeListDto> getListSysCodeByTypeFlag(String typeFlag);

    SysCodeDto getSysCodeNameByNode(String codename, String typeflag);

    /**
     * Returns code to code name for the type flag; getSyscodeName gives the reverse direction.
     */
    Map<String,String> getSyscode(String typeFlag);

    Map<String, String> getSyscodeName(String typeFlag);
}
