/*
 * Spring service that fulfils the body status contract by handing every call to the injected
 * mapper and adding a few steps of its own. Single inserts and updates stamp the current time on
 * the record before writing. Batch writes and deletes by condition return 0 without reaching the
 * mapper when given no input. The two special health list queries pick between a ZZB-specific
 * mapper query and the standard one. The list query then rewrites the illness status label for
 * rows that carry free-text entry text.
 */
package com.telvirel.personalmatters.inputreport.service.bodyStatus.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.BodyStatusBasic;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.IBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.SpecialBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.mapper.IBodyStatusMapper;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.pojo.IBodyStatusPojo;
import com.telvirel.personalmatters.inputreport.service.bodyStatus.IBodyStatusService;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IBodyStatusServiceImpl implements IBodyStatusService {
    /**
     * Only data path for this service; Spring injects it, so the class must be used as a bean and
     * not built with new.
     */
    @Autowired
    private IBodyStatusMapper iBodyStatusMapper;
    @Autowired
    private SysCodeService sysCodeService;
    /**
     * 単一挿入
     *
     * @param pojo
     * @return
     */
    @Override
    public int insert(IBodyStatusPojo pojo) {
        // Overwrites any create date the caller set with the server time, and a null pojo fails
        // here before any database work.
        pojo.setCreateDate(new Date());
        return iBodyStatusMapper.insert(pojo);
    }

    /**
     * 複数挿入
     *
     * @param pojos
     * @return
     */
    @Override
    public int insertPojos(List<IBodyStatusPojo> pojos) {
        int t_rtn = 0;
        // A null or empty list skips the mapper and returns 0, so batch SQL never receives an
        // empty collection.
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iBodyStatusMapper.insertPojos(pojos);
        }

        return t_rtn;
    }

    /**
     * IDによる削除
     *
     * @param id
     * @return
     */
    @Override
    public int deleteById(String id) {
        return iBodyStatusMapper.deleteById(id);
    }

    /**
     * 条件による削除
     *
     * @param delParam
     * @return
     */
    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty condition map returns 0 rather than being passed to the mapper.
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = iBodyStatusMapper.deleteByParam(delParam);
        }

        return t_rtn;
    }

    /**
     * 単一更新
     *
     * @param pojo
     * @return
     */
    @Override
    public int update(IBodyStatusPojo pojo) {
        // The update date is always replaced with the current time, just as insert does with the
        // create date.
        pojo.setUpdateDate(new Date());
        return iBodyStatusMapper.update(pojo);
    }

    /**
     * 複数更新
     *
     * @param pojos
     * @return
     */
    @Override
    public int updatePojos(List<IBodyStatusPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iBodyStatusMapper.updatePojos(pojos);
        }

        return t_rtn;
    }

    /**
     * idによる検索
     *
     * @param id
     * @return
     */
    @Override
    public IBodyStatusPojo getById(String id) {
        return iBodyStatusMapper.getById(id);
    }

    /**
     * queryParamによる件数検索
     *
     * @param queryParam
     * @return
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iBodyStatusMapper.getCount(queryParam);
    }

    /**
     * 健康状態リスト
     *
     * @param queryParam
     * @return
     */
    @Override
    public List<IBodyStatusDto> getList(Map<String, Object> queryParam) {
        return iBodyStatusMapper.getList(queryParam);
    }

    @Override
    public int getSpecialqueryHealthListCount(Map<String, Object> param) {
        // The branch check and the user's switch are read on each call, so the count must keep the
        // same condition as getSpecialqueryHealthList; otherwise the count and the rows could come
        // from different queries.
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            return iBodyStatusMapper.getSpecialqueryHealthListCountZZB(param);
        }
        return iBodyStatusMapper.getSpecialqueryHealthListCount(param);
    }

    @Override
    public List<SpecialBodyStatusDto> getSpecialqueryHealthList(Map<String, Object> param) {
        List<SpecialBodyStatusDto> list = new ArrayList<>();
        // The ZZB query runs only when the branch is the ZZB version and the current user's
        // ZZB_FUNC_CUT switch holds the string "0"; any other value, or a missing one, falls back
        // to the standard query.
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            list = iBodyStatusMapper.getSpecialqueryHealthListZZB(param);
        }else{
            list = iBodyStatusMapper.getSpecialqueryHealthList(param);
        }
        // Rows are changed in place, so the returned list holds the rewritten labels.
        list.stream().forEach(e -> {
            // The code lookup runs only for rows whose entry text is not blank; rows with null,
            // empty or whitespace entry keep their raw status.
            if (StringUtils.isNotBlank(e.getIllnessStatusEntry())) {
                String illnessStatus = TranslateExcelUtil.getCodeNameForCode("illnessSta", e.getIllnessStatus());
                // When the code name from the "illnessSta" set matches this fixed label, the entry
                // text is appended after a full-width colon. For example, label plus entry
                // "asthma" becomes "label：asthma"; any other label leaves the status unchanged.
                if ("其他".equals(illnessStatus)) {
                    e.setIllnessStatus(illnessStatus + "：" +  e.getIllnessStatusEntry());
                }
            }
        });

        return list;
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        iBodyStatusMapper.deletePreData(param);
    }

    @Override
    public List<IBodyStatusDto> getBodyStatusList(Map<String, Object> param) {

        return iBodyStatusMapper.getBodyStatusList(param);
    }

    @Override
    public List<BodyStatusBasic> getBodyStatusListChg(Map<String, Object> param) {

        return iBodyStatusMapper.getBodyStatusListChg(param);
    }

    @Override
    public int deleteBodyStatusByBid(Map<String, Object> param) {
        return iBodyStatusMapper.deleteBodyStatusByBid(param);
    }

    @Override
    public List<IBodyStatusPojo> getByBasicinfoId(String basicinfoId) {

        return iBodyStatusMapper.getByBasicinfoId(basicinfoId);
    }

    @Override
    public List<IBodyStatusDto> getBodyStatusData(Map<String, Object> param) {
        return iBodyStatusMapper.getBodyStatusData(param);
    }

    @Override
    public List<IBodyStatusPojo> getBasicinfoId(String basicinfoId) {
        return iBodyStatusMapper.getBasicinfoId(basicinfoId);
    }
}
