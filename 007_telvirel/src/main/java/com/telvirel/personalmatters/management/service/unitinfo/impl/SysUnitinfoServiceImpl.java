/*
 * Spring service for unit info records: nearly every method passes its arguments straight to
 * SysUnitinfoMapper and returns the mapper's result unchanged. Two methods add logic.
 * findUnitsByCode returns null without querying when the code is empty. getParentUnitInfo
 * decorates the mapper's row with the host operating system name, the architecture and a flag that
 * depends on whether that name contains "Windows".
 */
package com.telvirel.personalmatters.management.service.unitinfo.impl;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.common.util.OSInfo;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoDto;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitinfoMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysUnitinfoServiceImpl implements SysUnitinfoService {

    @Autowired
    private SysUnitinfoMapper sysUnitinfoMapper;

    @Override
    public int insert(SysUnitinfoPojo pojo) {
        return sysUnitinfoMapper.insert(pojo);
    }

    @Override
    public int update(SysUnitinfoPojo pojo) {
        return sysUnitinfoMapper.update(pojo);
    }

    @Override
    public SysUnitinfoPojo getById(String id) {
        return sysUnitinfoMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return sysUnitinfoMapper.getCount(queryParam);
    }

    @Override
    public List<SysUnitinfoListDto> getList(Map<String, Object> queryParam) {
        return sysUnitinfoMapper.getList(queryParam);
    }

    @Override
    public List<SysUnitinfoListDto> getListByNo(Map<String, Object> queryParam) {
        return sysUnitinfoMapper.getListByNo(queryParam);
    }

    @Override
    public List<SysUnitinfoListDto> findUnitsByParentCode(String parentCode, String parentCodeSub, String version) {
        // All three arguments reach the mapper unchanged, nulls included.
        return sysUnitinfoMapper.findUnitsByParentCode(parentCode, parentCodeSub, version);
    }

    @Override
    public SysUnitinfoListDto findUnitsByCode(String code, String codeSub) {
        // A null or empty code short-circuits to null even when codeSub is given, so callers must
        // handle null here as well as for a code with no match.
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        return sysUnitinfoMapper.findUnitsByCode(code, codeSub);
    }

    @Override
    public SysUnitinfoDto getMaxUnitInfo(String orgId) {
        return sysUnitinfoMapper.getMaxUnitInfo(orgId);
    }

    @Override
    public int deleteByIds(List<String> ids) {
        // The whole id list goes under the "ids" key of one map, so all ids are removed in a
        // single mapper call, and its count is returned.
        Map<String, Object> map = Maps.newHashMap();
        map.put("ids", ids);
        return sysUnitinfoMapper.deleteByParam(map);
    }

    @Override
    public List<SysUnitinfoListDto> getParentUnitList(Map<String, Object> param) {
        return sysUnitinfoMapper.getParentUnitList(param);
    }

    @Override
    public SysUnitinfoDto getUnitInfo(String id) {
        return sysUnitinfoMapper.getUnitInfo(id);
    }

    /**
     * Takes the mapper's row of the given (login) unit and adds runtime details to it. The row is used without a null
     * check, so the mapper must return one.
     */
    @Override
    public SysUnitinfoDto getParentUnitInfo(@Param("id") String id) {
    	SysUnitinfoDto result = sysUnitinfoMapper.getParentUnitInfo(id);
        // isAk defaults to "0" and becomes "1" on any OS whose name lacks "Windows". The match is
        // case-sensitive, so "Linux" gives "1".
        result.setIsAk("0");
    	if(!OSInfo.getOSName().contains("Windows")) {
    		result.setIsAk("1");
    	}
        // The OS name and architecture come from OSInfo at call time, not from the database row.
        result.setOsName(OSInfo.getOSName());
        result.setArchName(OSInfo.getArchName());
        return result;
    }

	@Override
	public List<SysUnitinfoListDto> getUnitList(Map<String, Object> param) {
		return sysUnitinfoMapper.getUnitList(param);
	}

	
}
