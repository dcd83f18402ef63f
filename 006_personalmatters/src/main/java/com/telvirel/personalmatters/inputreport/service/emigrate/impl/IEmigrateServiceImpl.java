/*
 * Implements the emigrate record service as a thin layer over IEmigrateMapper, using
 * SysCodeService and TranslateExcelUtil to turn stored codes into display names. Single inserts
 * and updates stamp a date first, while batch writes and parameter deletes skip the mapper on
 * empty input. The special count and list choose between two query variants by branch version and
 * a user switch. getEmigrateById follows a record to the one it was copied from.
 */
package com.telvirel.personalmatters.inputreport.service.emigrate.impl;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.EmigrateSpouseDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateListDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.SpecialEmigrate;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.service.emigrate.IEmigrateService;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IEmigrateServiceImpl implements IEmigrateService {

    @Autowired
    private IEmigrateMapper iEmigrateMapper;

    @Autowired
    private SysCodeService sysCodeService;

    @Override
    public int insert(IEmigratePojo pojo) {
        // The create date is set on each single insert; insertPojos passes its list to the mapper
        // without stamping dates.
        pojo.setCreateDate(new Date());
        return iEmigrateMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<IEmigratePojo> pojos) {
        int t_rtn = 0;
        // A null or empty list returns 0 without a mapper call.
        if ((CollectionUtils.isNotEmpty(pojos))) {
            t_rtn = iEmigrateMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iEmigrateMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty map returns 0 without calling deleteByParam, so an empty condition never
        // reaches the delete query.
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = iEmigrateMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    @Override
    public int update(IEmigratePojo pojo) {
        // Each single update is stamped here; updatePojos does not stamp.
        pojo.setUpdateDate(new Date());
        return iEmigrateMapper.update(pojo);
    }

    @Override
    public int updatePojos(List<IEmigratePojo> pojos) {
        int t_rtn = 0;
        if ((CollectionUtils.isNotEmpty(pojos))) {
            t_rtn = iEmigrateMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public IEmigratePojo getById(String id) {
        return iEmigrateMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iEmigrateMapper.getCount(queryParam);
    }

    @Override
    public List<IEmigrateListDto> getList(Map<String, Object> queryParam) {
        return iEmigrateMapper.getList(queryParam);
    }

    @Override
    public int getEmigrateCount(Map<String, Object> param) {
        // The ZZB query runs only on the ZZB version when the user's ZZB_FUNC_CUT switch is the
        // string "0"; any other or missing value uses the default query. getEmigrateList applies
        // the same test, so a count and its list use the same branch.
        if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            return iEmigrateMapper.getEmigrateCountZZB(param);
        }
        return iEmigrateMapper.getEmigrateCount(param);
    }

    @Override
    public List<SpecialEmigrate> getEmigrateList(Map<String, Object> param) {
        // Read once and passed to every unitType lookup in the loop.
        String version = AuthUtil.getUser().getVersion();
        List<SpecialEmigrate> specialqueryList;
        if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            specialqueryList = iEmigrateMapper.getEmigrateListZZB(param);
        }else {
            specialqueryList = iEmigrateMapper.getEmigrateList(param);
        }
        for (SpecialEmigrate row : specialqueryList) {
            // Replaces each row's unitType code with its code name; when no code is found, the raw
            // code stays.
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", row.getUnitType(),version);
            if (t_codePojo != null) {
                row.setUnitType(t_codePojo.getCodeName());
            }
            // Only rows with a non-blank remarkEntry are examined. If remark's emigMrk name is 其他,
            // the remark becomes that name, a full-width colon and the entry, so entry "visit"
            // gives "其他：visit". All other rows keep their remark code.
            if(StringUtils.isNotBlank(row.getRemarkEntry())){
                String remark = TranslateExcelUtil.getCodeNameForCode("emigMrk",row.getRemark());
                if("其他".equals(remark)){
                    row.setRemark(remark+"："+row.getRemarkEntry());
                }
            }
        }
        return specialqueryList;
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        iEmigrateMapper.deletePreData(param);
    }
    //根据id加载该数据项的原始数据
    @Override
    public IEmigratePojo getEmigrateById(String id) {
        Map<String,Object> t_data = iEmigrateMapper.findCopyId(id);
        // With a null default, a missing key becomes null, which the blank check treats like an
        // empty id.
        String copyId = Objects.toString(t_data.get("copyId"), null);
        String basicinfoId = Objects.toString(t_data.get("basicinfoId"), null);
        if(StringUtils.isBlank(copyId)){
            throw new ApiException("非套路数据，无法置为不修改");
        }
        // Loads the source record, then sets the requested record's basicinfoId on it (when
        // present) and the copyId.
        IEmigratePojo iEmigratePojo = iEmigrateMapper.getById(copyId);
        if(StringUtils.isNotBlank(basicinfoId)){
            iEmigratePojo.setBasicinfoId(basicinfoId);
        }
        iEmigratePojo.setCopyId(copyId);
        return iEmigratePojo;
    }

    @Override
    public List<IEmigrateDto> getEmigrateData(Map<String, Object> param) {
        return iEmigrateMapper.getEmigrateData(param);
    }

    @Override
    public List<EmigrateSpouseDto> getEmigrateAndSpouseList(Map<String, Object> param) {
        return iEmigrateMapper.getEmigrateAndSpouseList(param);
    }
}
