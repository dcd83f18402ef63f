/*
 * Spring service for stationed-abroad records that mostly passes each call straight to
 * IStationedAbroadMapper. Single inserts get a new id and create date, and single updates get an
 * update date, before they are written. Batch inserts, batch updates and delete-by-condition skip
 * the mapper when their input is null or empty. The abroad-personnel count and list choose between
 * two query variants using the same branch and user-switch test, and the list then swaps unit-type
 * codes for names through SysCodeService. getStationedById resolves a record through its copy row.
 */
package com.telvirel.personalmatters.inputreport.service.stationed.impl;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadListDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.SpecialStationAborad;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.StationedAbroadSpouseDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IStationedAbroadServiceImpl implements IStationedAbroadService {
    @Autowired
    private IStationedAbroadMapper iStationedAbroadMapper;

    @Autowired
    private SysCodeService sysCodeService;

    @Override
    public int insert(IStationedAbroadPojo pojo) {
        // Any id or create date the caller set is overwritten, so each insert becomes a new row
        // under a fresh GUID.
        pojo.setId(GuidUtil.get());
        pojo.setCreateDate(new Date());
        return iStationedAbroadMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<IStationedAbroadPojo> pojos) {
        int t_rtn = 0;
        // A null or empty list returns 0 without calling the mapper.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iStationedAbroadMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iStationedAbroadMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty condition map returns 0 and never reaches the mapper, so a delete with
        // no conditions cannot run from here.
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = iStationedAbroadMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    @Override
    public int update(IStationedAbroadPojo pojo) {
        // Only updateDate is stamped here; the id already on the pojo chooses which row is
        // updated.
        pojo.setUpdateDate(new Date());
        return iStationedAbroadMapper.update(pojo);
    }

    @Override
    public int updatePojos(List<IStationedAbroadPojo> pojos) {
        int t_rtn = 0;
        // As with insertPojos, a null or empty list returns 0 without calling the mapper.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iStationedAbroadMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public IStationedAbroadPojo getById(String id) {
        return iStationedAbroadMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iStationedAbroadMapper.getCount(queryParam);
    }

    @Override
    public List<IStationedAbroadListDto> getList(Map<String, Object> queryParam) {
        return iStationedAbroadMapper.getList(queryParam);
    }


    @Override
    public void deletePreData(Map<String, Object> param) {
        iStationedAbroadMapper.deletePreData(param);
    }

    @Override
    public IStationedAbroadPojo getStationedById(String id) {
        // The link row for id and its basicinfoId must be non-null, since toString() runs on it.
        // A missing or blank copyId gets the ApiException below.
        Map<String, Object> t_data = iStationedAbroadMapper.findCopyId(id);
        // Objects.toString maps a missing or null copyId to null, so the blank check below covers
        // absent, null and empty values alike.
        String copyId = Objects.toString(t_data.get("copyId"), null);
        String basicinfoId = t_data.get("basicinfoId").toString();
        if (StringUtils.isBlank(copyId)) {//没有套路数据
            throw new ApiException("非套路数据，无法置为不修改");
        }
        // The result is the copy row, relabelled with the original's basicinfoId and with copyId
        // set, so the caller can trace it back to the record it was copied for.
        IStationedAbroadPojo iStationedAbroadPojo = iStationedAbroadMapper.getById(copyId);
        iStationedAbroadPojo.setBasicinfoId(basicinfoId);
        iStationedAbroadPojo.setCopyId(copyId);
        return iStationedAbroadPojo;
    }

    @Override
    public int getStationAboradCount(Map<String, Object> param) {
        // The ZZB query is used only when the branch is ZZB and the user's ZZB_FUNC_CUT switch is
        // exactly the string "0". getStationAboradList applies the same test, so a change here
        // must be made there too, or the paged count will not match the list.
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return iStationedAbroadMapper.getStationAboradCountZZB(param);
        } else {
            return iStationedAbroadMapper.getStationAboradCount(param);
        }
    }

    @Override
    public List<SpecialStationAborad> getStationAboradList(Map<String, Object> param) {
        // The version is read once and reused for each code lookup in the loop below.
        String version = AuthUtil.getUser().getVersion();
        List<SpecialStationAborad> specialqueryList;
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            specialqueryList = iStationedAbroadMapper.getStationAboradListZZB(param);
        } else {
            specialqueryList = iStationedAbroadMapper.getStationAboradList(param);
        }
        for (SpecialStationAborad row : specialqueryList) {
            // Each row makes one lookup of its unitType code under the "unitType" type flag; when
            // no code is found, the raw code is left in place.
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", row.getUnitType(), version);
            if (t_codePojo != null) {
                row.setUnitType(t_codePojo.getCodeName());
            }

            // When emigSta is "03" and emigStaEntry has text, that entry text replaces the code;
            // any other status, or a blank entry, leaves emigSta unchanged.
            if ("03".equals(row.getEmigSta()) && StringUtils.isNotBlank(row.getEmigStaEntry())) {
                row.setEmigSta(row.getEmigStaEntry());
            }
        }
        return specialqueryList;
    }


    @Override
    public List<IStationedAbroadDto> getStationedAbroadData(Map<String, Object> param) {
        return iStationedAbroadMapper.getStationedAbroadData(param);
    }

    @Override
    public List<StationedAbroadSpouseDto> getStationedAbroadAndSpouseList(Map<String, Object> param){
        return iStationedAbroadMapper.getStationedAbroadAndSpouseList(param);
    }
}
