/*
 * Manages marriage records keyed by a household's basicinfoId through IMarriageMapper and tries to
 * keep one record per basicinfoId. insert deletes any existing rows for the same basicinfoId
 * before adding the new row. getList and getByBasicinfoId delete surplus rows they find and then
 * query again. The special-query methods choose between the ZZB and the standard mapper queries
 * using BranchCache and the current user's system switch, and the list variant replaces unitType
 * codes with names from SysCodeService. The remaining methods stamp a date or skip empty input,
 * then delegate to the mapper.
 */
package com.telvirel.personalmatters.inputreport.service.marriage.impl;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageListDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.SpecquechgMarriageList;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IMarriageServiceImpl implements IMarriageService {

    @Autowired
    private IMarriageMapper iMarriageMapper;
    
    @Autowired
    private SysCodeService sysCodeService;

    @Override
    public int insert(IMarriagePojo pojo) {
       // The create date is set on the caller's object itself, before the insert.
       pojo.setCreateDate(new Date());
        //每户限定添加一条数据
        List<IMarriagePojo> list = iMarriageMapper.getByBasicinfoId(pojo.getBasicinfoId());
        // All existing rows for this basicinfoId are deleted by parameter first. When none exist,
        // the insert simply runs.
        if (CollectionUtils.isNotEmpty(list)) {
            Map<String, Object> map = new HashMap<>();
            map.put("basicinfoId",pojo.getBasicinfoId());
           iMarriageMapper.deleteByParam(map);
        }
        
        return iMarriageMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<IMarriagePojo> pojos) {
        int t_rtn =0;
        // A null or empty list returns 0 without calling the mapper.
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn =  iMarriageMapper.insertPojos(pojos);
        }     
        return   t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iMarriageMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn =0;
        // A null or empty map returns 0 and deletes nothing, so a delete is never issued with an
        // empty condition map.
        if(null!=delParam &&delParam.size()>0 && !delParam.isEmpty()) {
            t_rtn =  iMarriageMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    @Override
    public int update(IMarriagePojo pojo) {
        // The update date is stamped on the passed object before the mapper call.
        pojo.setUpdateDate(new Date());
        return iMarriageMapper.update(pojo);
    }
    @Override
    public int updatePojos(List<IMarriagePojo> pojos) {
        int  t_rtn=0;
        // A null or empty list returns 0 without calling the mapper.
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn= iMarriageMapper.updatePojos(pojos);
        }       
        return t_rtn;
    }

    @Override
    public IMarriagePojo getById(String id) {
        return iMarriageMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iMarriageMapper.getCount(queryParam);
    }

    @Override
    public List<IMarriageListDto> getList(Map<String, Object> queryParam) {
        List<IMarriageListDto> list = iMarriageMapper.getList(queryParam);
        // The clean-up runs only when two or more rows come back; zero or one row is returned as
        // queried.
        if (list != null && list.size() > 1) {
            //按更新时间、创建时间倒序，同一basicinfoId只保留最新一条
            list = list.stream().sorted(Comparator
                            .comparing(IMarriageListDto::getUpdateDate, Comparator.nullsLast(Comparator.reverseOrder()))
                            .thenComparing(IMarriageListDto::getCreateDate, Comparator.nullsLast(Comparator.reverseOrder())))
                    .collect(Collectors.toList());

            // ids records each basicinfoId the first time it appears in sorted order, and any
            // later row with the same basicinfoId is deleted by id. Example: for household H, row
            // A has the newer update date and row B the older one. They sort as A, B, so A is kept
            // and B is deleted. A row with a null update date sorts after dated rows and is the
            // one deleted.
            List<String> ids = new ArrayList<>();
            for (IMarriageListDto dto : list) {
                if (ids.contains(dto.getBasicinfoId())) {
                    iMarriageMapper.deleteById(dto.getId());
                } else {
                    ids.add(dto.getBasicinfoId());
                }
            }
            // The query runs again so the result reflects the deletions and the mapper's own
            // order, not the sorted copy.
            list = iMarriageMapper.getList(queryParam);
        }
        return list;
    }
    
    @Override
    public int getSpecialqueryMarrListCount(Map<String, Object> param) {       
        // The ZZB count is used only when the branch is the ZZB version and the user's
        // ZZB_FUNC_CUT switch is exactly "0". This condition must match the one in
        // getSpecialqueryMarrList so that counts and lists come from the same query family.
        if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return iMarriageMapper.getSpecialqueryMarrListCountZZB(param);
        }else {
            return iMarriageMapper.getSpecialqueryMarrListCount(param);
        }
    }
    
    @Override
    public List<SpecquechgMarriageList> getSpecialqueryMarrList( Map<String, Object> param) {
        // The version is read once and used for every code lookup in the loop.
        String version = AuthUtil.getUser().getVersion();
        List<SpecquechgMarriageList> specialqueryMarrList = new ArrayList<>();
        if(BranchCache.isZZBVersion()&& "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            specialqueryMarrList = iMarriageMapper.getSpecialqueryMarrListZZB(param);
        }else {
            specialqueryMarrList =  iMarriageMapper.getSpecialqueryMarrList(param);
        }
        
        // There is one code lookup per row. A row's unitType code is replaced by its code name
        // only when a unitType entry is found; otherwise the raw code stays.
        for(SpecquechgMarriageList specquechgMarriageList : specialqueryMarrList) {
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", specquechgMarriageList.getUnitType(),version);
            if(t_codePojo!=null) {
                specquechgMarriageList.setUnitType(t_codePojo.getCodeName());
            }
        }
      return specialqueryMarrList;
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        iMarriageMapper.deletePreData(param);
    }

    @Override
    public List<IMarriagePojo> getByBasicinfoId(String basicinfoId) {
        List<IMarriagePojo> list = iMarriageMapper.getByBasicinfoId(basicinfoId);
        // With two or more rows, every row after the first in mapper order is deleted by id. The
        // query then runs again, so the result holds one row. A null list or a one-row list is
        // returned unchanged.
        if (CollectionUtils.isNotEmpty(list) && list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    iMarriageMapper.deleteById(list.get(i).getId());
                }
            }
            list = iMarriageMapper.getByBasicinfoId(basicinfoId);
        }
        return list;
    }

    @Override
    public IMarriagePojo getOMarriageById(String id) {
        // This expects findCopyId to return a map with a non-null basicinfoId for this id, because
        // neither value is null-checked before use. A missing or null copyId becomes null through
        // Objects.toString.
        Map<String, Object> t_data = iMarriageMapper.findCopyId(id);
        String copyId = Objects.toString(t_data.get("copyId"), null);
        String basicinfoId = t_data.get("basicinfoId").toString();
        // A blank or absent copyId ends the call with an ApiException before any record is loaded.
        if(StringUtils.isBlank(copyId)) {
            throw new ApiException("\u975e\u5957\u8def\u6570\u636e\uff0c\u65e0\u6cd5\u7f6e\u4e3a\u4e0d\u4fee\u6539");
        }

        // Loads the record stored under copyId and gives it the basicinfoId read for the requested
        // id, so the returned object carries the copy's data with the current basicinfoId.
        IMarriagePojo iMarriagePojo = iMarriageMapper.getById(copyId);
        iMarriagePojo.setBasicinfoId(basicinfoId);
        return iMarriagePojo;
    }

    @Override
    public List<IMarriageDto> getMarriageData(Map<String, Object> param) {
        return   iMarriageMapper.getMarriageData(param);
    }

    @Override
    public IMarriagePojo getBasicinfoId(String basicinfoId) {
        // Unlike getByBasicinfoId, this returns a single object and deletes nothing.
        return iMarriageMapper.getBasicinfoId(basicinfoId);
    }

}
