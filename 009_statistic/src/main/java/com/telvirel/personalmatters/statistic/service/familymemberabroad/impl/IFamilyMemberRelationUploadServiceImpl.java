/*
 * Spring service that passes family-member relation upload operations to its mapper and adds a
 * little logic of its own. Both batch methods skip null or empty input. On SQLite the batch insert
 * is split into one mapper call per record, and the branch is chosen from the global
 * SysConfig.databaseType each time it runs. Two methods call mapper queries under other names:
 * getCountFromMainInfo uses getCount, and getByStfId builds a parameter map for getList.
 * Everything else is a direct pass-through.
 */
package com.telvirel.personalmatters.statistic.service.familymemberabroad.impl;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberRelationUploadDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberRelationUploadListDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.mapper.IFamilyMemberRelationUploadMapper;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.pojo.IFamilyMemberRelationUploadPojo;
import com.telvirel.personalmatters.statistic.service.familymemberabroad.IFamilyMemberRelationUploadService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IFamilyMemberRelationUploadServiceImpl implements IFamilyMemberRelationUploadService {
    @Autowired
    private IFamilyMemberRelationUploadMapper iFamilyMemberRelationUploadMapper;

    @Override
    public int insertPojos(List<IFamilyMemberRelationUploadPojo> pojos) {
        int t_rtn = 0;
        // Null or empty input returns 0 without touching the mapper.
        if (CollectionUtils.isNotEmpty(pojos)) {
            if (SysConfig.databaseType == DatabaseType.SQLITE) {
                // Each record goes in as a one-element list, so n records cost n mapper calls. For
                // example, 3 pojos produce 3 separate inserts.
                for (IFamilyMemberRelationUploadPojo pojo : pojos) {
                    iFamilyMemberRelationUploadMapper.insertPojos(new ArrayList<IFamilyMemberRelationUploadPojo>() {{
                        add(pojo);
                    }});
                }
                // The SQLite path ignores the mapper's return values and reports the input size,
                // so 3 pojos return 3.
                return pojos.size();
            } else {
                // Other database types send the whole list in one call and return whatever count
                // the mapper gives back.
                t_rtn = iFamilyMemberRelationUploadMapper.insertPojos(pojos);
            }
        }
        return t_rtn;
    }

    @Override
    public int saveOrUpdatePojos(List<IFamilyMemberRelationUploadPojo> pojos) {
        int t_rtn = 0;
        // Same guard as the batch insert: null or empty input yields 0 and makes no mapper call.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iFamilyMemberRelationUploadMapper.saveOrUpdatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int getCountFromMainInfo(Map<String, Object> queryParam) {
        return iFamilyMemberRelationUploadMapper.getCount(queryParam);
    }

    @Override
    public List<IFamilyMemberRelationUploadListDto> getListFromMainInfo(Map<String,Object> queryParam) {
        return iFamilyMemberRelationUploadMapper.getListFromMainInfo(queryParam);
    }

    @Override
    public List<IFamilyMemberRelationUploadListDto> getByStfId(String stfId) {
        // stfId is the only key in the map; a null id is still stored, as a null value.
        Map<String, Object> paramMap = Maps.newHashMap();
        paramMap.put("stfId", stfId);
        return iFamilyMemberRelationUploadMapper.getList(paramMap);
    }

    @Override
    public int insert(IFamilyMemberRelationUploadDto dto) {
        return iFamilyMemberRelationUploadMapper.insert(dto);
    }

    @Override
    public IFamilyMemberRelationUploadDto getById(String id) {
        return iFamilyMemberRelationUploadMapper.getById(id);
    }

    @Override
    public int update(IFamilyMemberRelationUploadDto dto) {
        return iFamilyMemberRelationUploadMapper.update(dto);
    }

    @Override
    public int delete(Map<String, Object> param) {
        return iFamilyMemberRelationUploadMapper.delete(param);
    }

}
