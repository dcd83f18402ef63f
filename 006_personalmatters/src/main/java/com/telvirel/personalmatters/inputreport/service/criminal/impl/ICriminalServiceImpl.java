/*
 * Implements ICriminalService over ICriminalMapper and adds a few rules to the mapper calls.
 * Inserts and updates stamp the current time, and batch and parameter deletes skip the mapper on
 * empty input and return 0. The special-list queries choose a ZZB mapper query from the branch
 * cache and the logged-in user's switch, then replace code values with dictionary names.
 * getCriminalById resolves a record to its copy source, and copyCriminal clears the target's rows,
 * flags the incomplete-data table, then copies.
 */
package com.telvirel.personalmatters.inputreport.service.criminal.impl;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalDto;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalListDto;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.SpecialCriminal;
import com.telvirel.personalmatters.inputreport.domain.criminal.mapper.ICriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ICriminalServiceImpl implements ICriminalService {

    @Autowired
    private ICriminalMapper iCriminalMapper;
    @Autowired
    private SysCodeService sysCodeService;
    @Autowired
    private IIncompleteMapper iIncompleteMapper;

    @Override
    public int insert(ICriminalPojo pojo) {
        // Overwrites any createDate the caller set with the current time before persisting.
        pojo.setCreateDate(new Date());
        return iCriminalMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<ICriminalPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iCriminalMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iCriminalMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty map returns 0, so deleteByParam is only called with at least one filter
        // entry.
        if(null != delParam && delParam.size() > 0 && ! delParam.isEmpty()) {
            t_rtn = iCriminalMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    @Override
    public int update(ICriminalPojo pojo) {
        pojo.setUpdateDate(new Date());
        return iCriminalMapper.update(pojo);
    }

    @Override
    public int updatePojos(List<ICriminalPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iCriminalMapper.updatePojos(pojos);
        }
        return t_rtn;    }

    @Override
    public ICriminalPojo getById(String id) {
        return iCriminalMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iCriminalMapper.getCount(queryParam);
    }

    @Override
    public List<ICriminalListDto> getList(Map<String, Object> queryParam) {
        return iCriminalMapper.getList(queryParam);
    }

    /**
     * 用于返回被尊人员名单信息
     */
    @Override
    public int getCriminalCount(Map<String, Object> param) {
        // The ZZB query runs only when the branch cache reports the ZZB version and the user's
        // ZZB_FUNC_CUT switch equals "0". A missing switch entry gives null, fails the equals
        // check and falls back to the default query.
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return iCriminalMapper.getCriminalCountZZB(param);
        }
        return iCriminalMapper.getCriminalCount(param);
    }

    @Override
    public List<SpecialCriminal> getCriminalList(Map<String, Object> param) {
        // The user's version scopes only the unitType code lookup; the processStg lookup below
        // passes null instead.
        String version = AuthUtil.getUser().getVersion();
        List<SpecialCriminal> specialqueryList ;
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            specialqueryList = iCriminalMapper.getCriminalListZZB(param);
        } else {
            specialqueryList = iCriminalMapper.getCriminalList(param);
        }
        //处理字典项信息
        for (SpecialCriminal row : specialqueryList) {
            //单位类别
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType",row.getUnitType(),version);
            // A code with no dictionary entry keeps its raw value, and rows are changed in place
            // in the list the mapper returned.
            if(t_codePojo != null){
                row.setUnitType(t_codePojo.getCodeName());
            }
            //处理阶段
            t_codePojo = sysCodeService.getByTypeFlagAndCode("processStg",row.getProcessStage(),null);
            if(t_codePojo != null){
                // Only the "其他" stage appends the free-text entry: entry "ABC" gives "其他：ABC". A
                // blank entry or any other stage name gives the plain code name.
                if(StringUtils.isNotBlank(row.getProcessStageEntry()) && "其他".equals(t_codePojo.getCodeName())){
                    row.setProcessStage(t_codePojo.getCodeName() + "：" + row.getProcessStageEntry());
                }else{
                    row.setProcessStage(t_codePojo.getCodeName());
                }
            }
        }
        return specialqueryList;
    }

    /**
     * 导入前，删除当前正在处理中的备案信息
     */
    @Override
    public void deletePreData(Map<String, Object> param) {
        iCriminalMapper.deletePreData(param);

    }

    @Override
    public ICriminalPojo getCriminalById(String id) {

        // The lookup must yield a row with a basicinfoId; copyId may be absent.
        Map<String, Object> t_data = iCriminalMapper.findCopyId(id);
        Object t_copyId = t_data.get("copyId");
        String copyId = t_copyId == null ? null : t_copyId.toString();
        String basicinfoId = t_data.get("basicinfoId").toString();
        // A blank copyId (null, empty or whitespace) stops here with an ApiException, so only
        // records holding a copy source get past this point.
        if (org.apache.commons.lang3.StringUtils.isBlank(copyId)){
            throw new ApiException("非套路数据，无法置为不修改");
        }
        ICriminalPojo iCriminalPojo = iCriminalMapper.getById(copyId);
        // The source record is returned under the requested record's basicinfoId, so callers see
        // the source's content attached to the current record.
        iCriminalPojo.setBasicinfoId(basicinfoId);
        return iCriminalPojo;
    }

    @Override
    public List<ICriminalDto> getCriminalData(Map<String, Object> param) {
        return iCriminalMapper.getCriminalData(param);
    }

    @Override
    public int copyCriminal(Map<String, Object> param) {
        Map<String,Object> t_param = new HashMap<String,Object>();
        // The delete map holds only newId, so every criminal row already under the target
        // basicinfo is removed before the copy runs.
        t_param.put("basicinfoId",param.get("newId"));
        //先删除数据
        int j = iCriminalMapper.deleteByParam(t_param);
        //修改导入不完整信息表
        if(j > 0){
            // The incomplete-data flag is set to "0" only when rows were actually deleted; with
            // nothing deleted the table is left untouched.
            IIncompletePojo iIncompletePojo = new IIncompletePojo();
            iIncompletePojo.setBasicinfoId(param.get("newId").toString());
            iIncompletePojo.setIsCriminalCmp("0");
            iIncompleteMapper.update(iIncompletePojo);
        }
        
        // The copy receives the caller's full param map, not the delete map, so any keys beyond
        // newId reach the mapper unchanged.
        return iCriminalMapper.copyCriminal(param);
    }

}
