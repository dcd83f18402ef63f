/*
 * Manages yearly family-member report records and the relation rows attached to each record. The
 * insert and update paths stamp audit fields from AuthUtil.getUser() and derive statGiveUpCode
 * from the relation list before the mapper writes, and IFamilyMemberRelationService keeps the
 * relation rows in step under the member's id. Several query methods normalise a state filter
 * value of "1", add security parameters and fetch relations for each row. Summary statistics
 * repeat one mapper query with one extra filter per position. The import methods copy earlier-year
 * records into a target year under new ids, and shared helpers fill in spouse details and code
 * names through the sysCode cache.
 */
package com.telvirel.personalmatters.inputreport.service.familyMember.impl;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.inputreport.domain.familyMember.dto.IFamilyMemberImportUnit;
import com.telvirel.personalmatters.inputreport.domain.familyMember.mapper.IFamilyMemberMapper;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberPojo;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberRelationPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.familyMember.IFamilyMemberRelationService;
import com.telvirel.personalmatters.inputreport.service.familyMember.IFamilyMemberService;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitinfoMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean whose injected collaborators are shared by every call; the only instance
 * state it owns is the fixed zwccList, so calls keep no per-request state in fields.
 */
@Service
public class IFamilyMemberServiceImpl implements IFamilyMemberService {
    @Autowired
    private IFamilyMemberMapper iFamilyMemberMapper;
    @Autowired
    private IFamilyMemberRelationService iFamilyMemberRelationService;
    @Autowired
    private SysCodeService sysCodeService;
    @Autowired
    private SysUnitinfoService sysUnitinfoService;
    /**
     * Supplies the spouse records that the nak-off finders check against relation rows before a
     * second-source member is accepted.
     */
    @Autowired
    private ISpouseMapper iSpouseMapper;
    @Autowired
    private IBasicinfoService iBasicinfoService;
    /**
     * Used only when BranchCache.isRHVersion() is true, to resolve unit names; otherwise
     * fillCodeName goes through sysUnitinfoService.
     */
    @Autowired
    private SysUnitinfoMapper sysUnitinfoMapper;

    /**
     * Any zwccLeaderCode found in this list is blanked on the pojo in fillCodeName and then looked
     * up as an empty code, so such records carry no leader-level code.
     */
    private List<String> zwccList = Lists.newArrayList("6201", "6202");

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int insert(IFamilyMemberPojo pojo) {
        pojo.preInsert(AuthUtil.getUser());
        // Must run before the mapper insert so the derived statGiveUpCode is part of the persisted
        // row.
        processStatGiveUp(pojo);
        List<IFamilyMemberRelationPojo> iFamilyMemberRelationPojoList = pojo.getRelationPojoList();
        if (CollectionUtils.isNotEmpty(iFamilyMemberRelationPojoList)) {
            for (IFamilyMemberRelationPojo relationPojo : iFamilyMemberRelationPojoList) {
                relationPojo.setStfId(pojo.getId());
            }
            iFamilyMemberRelationService.insertPojos(iFamilyMemberRelationPojoList);
        }
        // Returns only the member-row count; the number of relation rows written is not reported.
        return iFamilyMemberMapper.insert(pojo);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int insertPojos(List<IFamilyMemberPojo> pojos) {
        // Unlike insert, this batch path writes no relation rows, although statGiveUpCode is still
        // derived from each pojo's relation list. A null or empty list returns 0 without calling
        // the mapper.
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            for (IFamilyMemberPojo pojo : pojos) {
                pojo.preInsert(AuthUtil.getUser());
                processStatGiveUp(pojo);
            }
            t_rtn = iFamilyMemberMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int deleteById(String id) {
        // Loading the row first makes an unknown id return 0 without issuing any delete. The id of
        // the loaded pojo then keys the relation cleanup.
        IFamilyMemberPojo pojo = iFamilyMemberMapper.getById(id);
        if (pojo == null) {
            return 0;
        }
        Map<String, Object> delParam = new HashMap<>();
        delParam.put("id", id);
        int delete = iFamilyMemberMapper.deleteByParam(delParam);
        // Relations are removed only when the member delete reports affected rows, so a zero-row
        // delete leaves the relation rows in place.
        if (delete > 0) {
            delParam = new HashMap<>();
            delParam.put("stfId", pojo.getId());
            iFamilyMemberRelationService.deleteByParam(delParam);
        }
        return delete;
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty map returns 0 without reaching the mapper, so every delete sent through
        // here carries at least one filter entry.
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = iFamilyMemberMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateNull(IFamilyMemberPojo pojo, String newId) {
        // The relation service receives the current id and newId before the member row changes.
        // newId is also set on the pojo, so the mapper can reference both ids in its update.
        List<IFamilyMemberRelationPojo> iFamilyMemberRelationPojoList = pojo.getRelationPojoList();
        iFamilyMemberRelationService.updatePojosByDel(iFamilyMemberRelationPojoList,pojo.getId(),newId);
        pojo.preUpdate(AuthUtil.getUser());
        // Recomputed from the incoming relation list so the stored statGiveUpCode matches the
        // relations just saved.
        processStatGiveUp(pojo);
        pojo.setNewId(newId);
        return iFamilyMemberMapper.updateNull(pojo);
    }

    @Override
    public IFamilyMemberPojo getById(String id) {
        // The relation list is attached only when non-empty. A record with no relations keeps
        // whatever relationPojoList the mapper produced. A missing id returns null.
        IFamilyMemberPojo iFamilyMemberPojo = iFamilyMemberMapper.getById(id);
        if (iFamilyMemberPojo != null) {
            List<IFamilyMemberRelationPojo> list = iFamilyMemberRelationService.getByStfId(iFamilyMemberPojo.getId());
            if (CollectionUtils.isNotEmpty(list)) {
                iFamilyMemberPojo.setRelationPojoList(list);
            }
        }
        return iFamilyMemberPojo;
    }

    /**
     * 获取总数
     *
     * @param queryParam
     * @return 总数
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        // A stateCode of "1" is replaced by an empty string in the caller's own map before the
        // query. The caller therefore sees the change, and the same map passed again no longer
        // holds "1".
        String stateCode = (String) queryParam.get("stateCode");
        if ("1".equals(stateCode)) {
            queryParam.put("stateCode", "");
        }
        // Security parameters are added first, then AesUtil.addSecret prepares the map, and the
        // mapper receives the result of that call.
        SecurityUtil.addSecurityParam(queryParam);
        //秘密密级，进行加解密处理
        return iFamilyMemberMapper.getCount(AesUtil.addSecret(queryParam));
    }

    @Override
    public List<IFamilyMemberPojo> getList(Map<String, Object> queryParam) {
        String stateCode = (String) queryParam.get("stateCode");
        if ("1".equals(stateCode)) {
            queryParam.put("stateCode", "");
        }
        // Because order starts with a comma, it reads as a second key after sort. For example,
        // sort "year DESC" followed by order ", update_date DESC" orders by year and then by
        // update_date.
        queryParam.put("sort", "year DESC");
        queryParam.put("order", ", update_date DESC");
        SecurityUtil.addSecurityParam(queryParam);
        //秘密密级，进行加解密处理
        List<IFamilyMemberPojo> list = iFamilyMemberMapper.getList(AesUtil.addSecret(queryParam));
        // Each row with a non-empty id triggers its own relation query, so a page of 20 rows costs
        // 20 extra lookups. The relation list is replaced even when that query returns an empty
        // list.
        if (CollectionUtils.isNotEmpty(list)) {
            for (IFamilyMemberPojo dto : list) {
                if (!Strings.isNullOrEmpty(dto.getId())) {
                    dto.setRelationPojoList(iFamilyMemberRelationService.getByStfId(dto.getId()));
                }
            }
        }
        return list;
    }

    /**
     * 获取列表
     * 不加载关联表数据
     *
     * @param queryParam
     * @return 列表
     */
    @Override
    public List<IFamilyMemberPojo> getListNoRelation(Map<String, Object> queryParam) {
        // Reads the "state" key rather than "stateCode". It adds no security parameters, no
        // AesUtil step and no sort, and relations are never loaded.
        String state = (String) queryParam.get("state");
        if ("1".equals(state)) {
            queryParam.put("state", "");
        }
        return iFamilyMemberMapper.getList(queryParam);
    }

    @Override
    public int getCountUpload(Map<String, Object> queryParam) {
        // Normalises "state" the same way as getListNoRelation. It adds security parameters but
        // skips the AesUtil step that getCount applies.
        String state = (String) queryParam.get("state");
        if ("1".equals(state)) {
            queryParam.put("state", "");
        }
        SecurityUtil.addSecurityParam(queryParam);
        return iFamilyMemberMapper.getCountUpload(queryParam);
    }

    @Override
    public List<IFamilyMemberPojo> getListUpload(Map<String, Object> queryParam) {
        String state = (String) queryParam.get("state");
        if ("1".equals(state)) {
            queryParam.put("state", "");
        }
        queryParam.put("sort", "year DESC");
        // The secondary key is qualified with the upload alias, so the mapper's upload query must
        // expose that alias.
        queryParam.put("order", ", upload.update_date DESC");
        SecurityUtil.addSecurityParam(queryParam);
        List<IFamilyMemberPojo> list = iFamilyMemberMapper.getListUpload(queryParam);
        if (CollectionUtils.isNotEmpty(list)) {
            for (IFamilyMemberPojo dto : list) {
                if (!Strings.isNullOrEmpty(dto.getId())) {
                    // Upload rows take their relations from getUploadByStfId, not getByStfId, so
                    // the relation data comes from the upload side.
                    dto.setRelationPojoList(iFamilyMemberRelationService.getUploadByStfId(dto.getId()));
                }
            }
        }
        return list;
    }

    @Override
    public IFamilyMemberPojo getUploadById(String id) {
        // Mirrors getById over the upload data. A missing id gives null, and empty relation
        // results are not attached.
        IFamilyMemberPojo iFamilyMemberPojo = iFamilyMemberMapper.getUploadById(id);
        if (iFamilyMemberPojo != null) {
            List<IFamilyMemberRelationPojo> list = iFamilyMemberRelationService.getUploadByStfId(iFamilyMemberPojo.getId());
            if (CollectionUtils.isNotEmpty(list)) {
                iFamilyMemberPojo.setRelationPojoList(list);
            }
        }
        return iFamilyMemberPojo;
    }

    @Override
    public List<Map<String, String>> statSummary(Map<String, Object> map) {
        //按版本和角色限定只能查看本人录入数据
        String roleType = AuthUtil.getUser().getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            map.put("createBy",AuthUtil.getUser().getUserId());
        }else if("0".equals(roleType)){
            map.put("createBy",AuthUtil.getUser().getUserId());
        }
        //开启GBC_USER_XJ开关时，指定角色按指定用户查看上报数据
        if ("1".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(AuthUtil.getUser().getRoleId())){
                map.put("createBy","0953537b4ae27537641c00");
            }
        }
        // The result is positional: each entry is one mapper row for the base filters plus at most
        // a pair of extra keys. There are 26 entries in the order of the numbered comments, and
        // callers must index by position.
        List<Map<String, String>> reList = Lists.newArrayList();
        // A fresh copy of map is taken before each query, so an extra key such as firstReportType
        // never leaks into the next statistic.
        Map<String, Object> param = Maps.newHashMap();
        //1.总人数
        param.putAll(map);
        reList.add(iFamilyMemberMapper.statSummary(param));
        //2.初报人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("firstReportType", "1");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //3.续报人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("firstReportType", "2");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //4.在职人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("postCode", "1");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //5.高层次人才人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("isHighlevelTalent", "1");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //6.涉外人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("emigrateTypeAll", "1");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //7.(1)配偶子女人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("emigrateType", "1");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //(2)配偶子女涉外出境记录人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("emigrateType", "2");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //8.涉外配偶人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("isEmigratedSelf", "1");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //9.自己配偶子女人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("emigrateTypeAndSelf", "1");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //10.获得放弃境外人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("giveUpAll", "1");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //11.外国人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("statGiveUpCode", "11");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //12.港澳人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("statGiveUpCode", "12");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //13.台湾人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("statGiveUpCode", "13");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //14.无国籍人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("statGiveUpCode", "14");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //15.移民人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("statGiveUpCode", "15");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //16.1月1日前在编人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("isAdjustPostCode", "1");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //17.1月1日后在编人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("isAdjustPostCode", "0");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //18.裸官人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "1");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //18-1.非正处及以下在职涉外人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("isPost3Now", "1");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //19.已解决人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "0");
        reList.add(iFamilyMemberMapper.statSummary(param));
        //20.配偶人数、配偶配偶子女人数、孙侄子女人数、本人配偶孙侄子女人数、父母人数
        param = Maps.newHashMap();
        // These five calls are the sub-rows of item 20, with nakedOffType running from 1 to 5 in
        // the order named in the comment above. Each also carries nakedNow "0".
        param.putAll(map);
        param.put("nakedNow", "0");
        param.put("nakedOffType", "1");
        reList.add(iFamilyMemberMapper.statSummary(param));
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "0");
        param.put("nakedOffType", "2");
        reList.add(iFamilyMemberMapper.statSummary(param));
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "0");
        param.put("nakedOffType", "3");
        reList.add(iFamilyMemberMapper.statSummary(param));
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "0");
        param.put("nakedOffType", "4");
        reList.add(iFamilyMemberMapper.statSummary(param));
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "0");
        param.put("nakedOffType", "5");
        reList.add(iFamilyMemberMapper.statSummary(param));
        return reList;
    }

    @Override
    public List<Map<String, String>> statSummaryUpload(Map<String, Object> map) {
        // fyear must be present and numeric, or parseInt throws. An fyear of N sets unitYear to
        // N-1 in the caller's map, and that key goes into every query below.
        int fyear = Integer.parseInt(String.valueOf(map.get("fyear")));
        int unitYear = (fyear - 1);
        map.put("unitYear", unitYear);
        //按版本和角色限定只能查看本人录入数据
        String roleType = AuthUtil.getUser().getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            map.put("createBy",AuthUtil.getUser().getUserId());
        }else if("0".equals(roleType)){
            map.put("createBy",AuthUtil.getUser().getUserId());
        }
        //开启GBC_USER_XJ开关时，指定角色按指定用户查看上报数据
        if ("1".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){
            if("66e2d1e2eb785ebe14f8bd".equals(AuthUtil.getUser().getRoleId())){
                map.put("createBy","0953537b4ae27537641c00");
            }
        }
        List<Map<String, String>> reList = Lists.newArrayList();
        Map<String, Object> param = Maps.newHashMap();
        //1.总人数
        param.putAll(map);
        // Same 26 positions as statSummary, but each query goes to statSummaryUpload and also
        // carries unitYear.
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //2.初报人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("firstReportType", "1");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //3.续报人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("firstReportType", "2");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //4.在职人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("postCode", "1");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //5.高层次人才人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("isHighlevelTalent", "1");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //6.涉外人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("emigrateTypeAll", "1");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //7.(1)配偶子女人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("emigrateType", "1");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //(2)配偶子女涉外出境记录人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("emigrateType", "2");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //8.涉外配偶人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("isEmigratedSelf", "1");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //9.自己配偶子女人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("emigrateTypeAndSelf", "1");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //10.获得放弃境外人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("giveUpAll", "1");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //11.外国人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("statGiveUpCode", "11");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //12.港澳人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("statGiveUpCode", "12");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //13.台湾人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("statGiveUpCode", "13");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //14.无国籍人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("statGiveUpCode", "14");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //15.移民人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("statGiveUpCode", "15");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //16.1月1日前在编人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("isAdjustPostCode", "1");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //17.1月1日后在编人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("isAdjustPostCode", "0");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //18.裸官人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "1");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //18-1.非正处及以下在职涉外人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("isPost3Now", "1");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //19.已解决人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "0");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        //20.配偶人数、配偶配偶子女人数、孙侄子女人数、本人配偶孙侄子女人数、父母人数
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "0");
        param.put("nakedOffType", "1");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "0");
        param.put("nakedOffType", "2");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "0");
        param.put("nakedOffType", "3");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "0");
        param.put("nakedOffType", "4");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        param = Maps.newHashMap();
        param.putAll(map);
        param.put("nakedNow", "0");
        param.put("nakedOffType", "5");
        reList.add(iFamilyMemberMapper.statSummaryUpload(param));
        return reList;
    }

    @Override
    public List<IFamilyMemberPojo> findNakOffList(Map<String, Object> paramMap) {
        // First source: the relations of each row are loaded for codes 01 to 05. The codes are
        // sent as one pre-quoted, comma-separated string rather than as a list.
        List<IFamilyMemberPojo> familyMemberPojoList1 = iFamilyMemberMapper.findNakOffList1(paramMap);
        for (IFamilyMemberPojo pojo : familyMemberPojoList1) {
            // 获取家属人员关联
            Map<String, Object> param = Maps.newHashMap();
            param.put("basicInfoId", pojo.getId());
            param.put("relationCode", "'01', '02', '03', '04', '05'");
            List<IFamilyMemberRelationPojo> relationPojoList = iFamilyMemberRelationService.findListByBasicInfoId(param);
            // 判断家属人员关联人是不是移民
            for (IFamilyMemberRelationPojo po : relationPojoList) {
                // 关系代码为01时标记本人移居
                if (StringUtils.equals("01", po.getRelationCode())) {
                    pojo.setIsEmigratedSelf("1");
                    break;
                }
            }
            pojo.setRelationPojoList(relationPojoList);
        }
        // Second source: a row is kept only if every spouse record with relation 04 or 05 has a
        // relation row of the same name. A row with no spouse records keeps flag true and is also
        // kept.
        List<IFamilyMemberPojo> familyMemberPojoList2 = iFamilyMemberMapper.findNakOffList2(paramMap);
        for (IFamilyMemberPojo pojo : familyMemberPojoList2) {
            // 获取家属人员关联
            Map<String, Object> param1 = Maps.newHashMap();
            // The keys basicinfoId and relation follow the spouse mapper's parameter names. They
            // differ from the basicInfoId and relationCode keys used by the relation service.
            param1.put("basicinfoId", pojo.getId());
            param1.put("relation", "'04', '05'");
            List<ISpouseListDto> list1 = iSpouseMapper.getListByParamIn(param1);
            boolean flag = true;
            for (ISpouseListDto spousePojo : list1) {
                Map<String, Object> param = Maps.newHashMap();
                param.put("basicInfoId", pojo.getId());
                param.put("relationCode", "'04', '05'");
                param.put("name", spousePojo.getName());
                int count = iFamilyMemberRelationService.findListByBasicInfoIdCount(param);
                if (count <= 0) {
                    flag = false;
                    break;
                }
                // 查询表为家属人员关联表
                List<IFamilyMemberRelationPojo> familyMemberRelationPojoList = iFamilyMemberRelationService.findListByBasicInfoId(param);
                // This assignment is overwritten by the next spouse's lookup and, when every
                // spouse matched, by the full 04/05 list loaded below.
                pojo.setRelationPojoList(familyMemberRelationPojoList);
            }
            if (flag) {
                Map<String, Object> param = Maps.newHashMap();
                param.put("basicInfoId", pojo.getId());
                param.put("relationCode", "'04', '05'");

                List<IFamilyMemberRelationPojo> relationPojoList = iFamilyMemberRelationService.findListByBasicInfoId(param);
                pojo.setRelationPojoList(relationPojoList);
                // Accepted rows are appended to the first-source list, so the mapper's returned
                // list must allow add. First-source rows stay ahead of second-source rows.
                familyMemberPojoList1.add(pojo);
            }
        }
        // Spouse details and code names are filled once, over the merged list, with the "i" table
        // key.
        fileSpouseInfo(familyMemberPojoList1, "i");
        return fillCodeName(familyMemberPojoList1);
    }

    @Override
    public List<IFamilyMemberPojo> findNakOffListFromSta(Map<String, Object> paramMap) {
        // Counterpart of findNakOffList over the Sta mappers. Relations are loaded for 02 to 05
        // only, so no row is marked isEmigratedSelf here.
        List<IFamilyMemberPojo> familyMemberPojoList1 = iFamilyMemberMapper.findNakOffList1FromSta(paramMap);
        for (IFamilyMemberPojo pojo : familyMemberPojoList1) {
            // 获取家属人员关联
            Map<String, Object> param = Maps.newHashMap();
            param.put("basicInfoId", pojo.getId());
            param.put("relationCode", "'02', '03', '04', '05'");
            List<IFamilyMemberRelationPojo> relationPojoList = iFamilyMemberRelationService.findListByBasicInfoIdFromSta(param);
            pojo.setRelationPojoList(relationPojoList);
        }
        List<IFamilyMemberPojo> familyMemberPojoList2 = iFamilyMemberMapper.findNakOffList2FromSta(paramMap);
        for (IFamilyMemberPojo pojo : familyMemberPojoList2) {
            // 获取家属人员关联
            Map<String, Object> param1 = Maps.newHashMap();
            param1.put("basicinfoId", pojo.getId());
            param1.put("relation", "'04', '05'");
            List<ISpouseListDto> list1 = iSpouseMapper.getListByParamInFromSta(param1);
            boolean flag = true;
            for (ISpouseListDto spousePojo : list1) {
                Map<String, Object> param = Maps.newHashMap();
                param.put("basicInfoId", pojo.getId());
                param.put("relationCode", "'04', '05'");
                param.put("name", spousePojo.getName());
                // Uses findListByBasicInfoIdCountFrom as the Sta-side count, and, as above, the
                // first spouse without a matching relation drops the row.
                int count = iFamilyMemberRelationService.findListByBasicInfoIdCountFrom(param);
                if (count <= 0) {
                    flag = false;
                    break;
                }
                // 查询表为家属人员关联表
                List<IFamilyMemberRelationPojo> familyMemberRelationPojoList = iFamilyMemberRelationService.findListByBasicInfoIdFromSta(param);
                pojo.setRelationPojoList(familyMemberRelationPojoList);
            }
            if (flag) {
                Map<String, Object> param = Maps.newHashMap();
                param.put("basicInfoId", pojo.getId());
                param.put("relationCode", "'04', '05'");

                List<IFamilyMemberRelationPojo> relationPojoList = iFamilyMemberRelationService.findListByBasicInfoIdFromSta(param);
                pojo.setRelationPojoList(relationPojoList);
                familyMemberPojoList1.add(pojo);
            }
        }
        fileSpouseInfo(familyMemberPojoList1, "sta");
        return fillCodeName(familyMemberPojoList1);
    }

    @Override
    public List<IFamilyMemberPojo> findNakOffList1(Map<String, Object> paramMap) {
        // Reads only the third query, without relation loading or spouse matching, then fills in
        // spouse and code details.
        List<IFamilyMemberPojo> familyMemberPojoList1 = iFamilyMemberMapper.findNakOffList3(paramMap);
        fileSpouseInfo(familyMemberPojoList1, "i");
        return fillCodeName(familyMemberPojoList1);
    }

    @Override
    public List<IFamilyMemberPojo> findNakOffList1FromSta(Map<String, Object> paramMap) {
        List<IFamilyMemberPojo> familyMemberPojoList1 = iFamilyMemberMapper.findNakOffList3FromSta(paramMap);
        fileSpouseInfo(familyMemberPojoList1, "sta");
        return fillCodeName(familyMemberPojoList1);
    }


    /**
     * 获取配偶名、配偶身份证号、单位及职务
     *
     * @param list
     * @param tableKey 数据表标识
     */
    private void fileSpouseInfo(List<IFamilyMemberPojo> list, String tableKey) {
        // Only records whose marryStateCode is "02" are looked up. Each spouse field is set only
        // when its decrypted value is non-blank, so existing values survive blank results, and a
        // null result skips the record.
        for (IFamilyMemberPojo iFamilyMemberPojo : list) {
            if (StringUtils.equals("02", iFamilyMemberPojo.getMarryStateCode())) {
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("id", iFamilyMemberPojo.getId());
                paramMap.put("tableKey", tableKey);
                Map<String, String> spouseInfo = AesUtil.decrypt(iFamilyMemberMapper.getSpouseInfo(paramMap));
                if (spouseInfo == null) {
                    continue;
                }
                if (StringUtils.isNotBlank(spouseInfo.get("spouseName"))) {
                    iFamilyMemberPojo.setSpouseName(spouseInfo.get("spouseName"));
                }
                if (StringUtils.isNotBlank(spouseInfo.get("spouseIdCard"))) {
                    iFamilyMemberPojo.setSpouseIdcard(spouseInfo.get("spouseIdCard"));
                }
                if (StringUtils.isNotBlank(spouseInfo.get("units")) && StringUtils.isNotBlank(spouseInfo.get("posts"))) {
                    // Units and posts are paired by position. For example, units "A,B" and posts
                    // "x,y" give "Ax,By". If the counts differ, spouseUnitPost is left unchanged.
                    String[] units = spouseInfo.get("units").split(",");
                    String[] posts = spouseInfo.get("posts").split(",");
                    if (units.length == posts.length) {
                        String spouseUnitPost = "";
                        for (int i = 0; i < units.length; i++) {
                            spouseUnitPost += units[i] + posts[i] + ",";
                        }
                        // The guard matters when both strings are just commas: split then returns
                        // empty arrays, the loop adds nothing, and substring(0, -1) would
                        // otherwise throw.
                        if (spouseUnitPost.length() > 0) {
                            spouseUnitPost = spouseUnitPost.substring(0, spouseUnitPost.length() - 1);
                        }
                        iFamilyMemberPojo.setSpouseUnitPost(spouseUnitPost);
                    }
                }
                if (StringUtils.isNotBlank(spouseInfo.get("isOverseas"))) {
                    iFamilyMemberPojo.setSpouseEmigrated(spouseInfo.get("isOverseas"));
                }
            }
        }
    }

    /**
     * Replaces stored codes with display names for each row in place, then overwrites the report
     * defaults. The same list is returned for chaining.
     */
    private List<IFamilyMemberPojo> fillCodeName(List<IFamilyMemberPojo> list) {
        for (IFamilyMemberPojo iFamilyMemberPojo : list) {
            // 政治面貌名称转换
            String zzmmCode = iFamilyMemberPojo.getZzmmCode();
            String zzmm = getSysCodeName(zzmmCode, "politic");
            iFamilyMemberPojo.setZzmm(zzmm);

            // 婚姻状态名称转换
            String marryStateCode = iFamilyMemberPojo.getMarryStateCode();
            // The marital state is translated between two code sets through its name. The
            // mrgPstSta name is looked up, and the maritalstatus key with an equal codeName
            // becomes the new marryStateCode. If no name matches, the code is kept.
            String marryState = getSysCodeName(marryStateCode, "mrgPstSta");
            // 按名称换成maritalstatus代码
            Map<String, SysCodePojo> marryStateCodeList = getSysCodeList("maritalstatus");
            for (Map.Entry<String, SysCodePojo> entry : marryStateCodeList.entrySet()) {
                if (marryState.equals(entry.getValue().getCodeName())) {
                    marryStateCode = entry.getKey();
                    iFamilyMemberPojo.setMarryStateCode(marryStateCode);
                    break;
                }
            }
            iFamilyMemberPojo.setMarryState(marryState);

            // 干部职级名称转换
            String zwccLeaderCode = iFamilyMemberPojo.getZwccLeaderCode();
            // Codes in zwccList are blanked both on the pojo and for the lookup below.
            if (zwccList.contains(zwccLeaderCode)) {
                zwccLeaderCode = "";
                iFamilyMemberPojo.setZwccLeaderCode(zwccLeaderCode);
            }
            String zwccLeader = getSysCodeName(zwccLeaderCode, "jobLevel");
            iFamilyMemberPojo.setZwccLeader(zwccLeader);

            // 职级名称转换
            String zhijiCode = iFamilyMemberPojo.getZhijiCode();
            String zhiji = getSysCodeName(zhijiCode, "ZB09A");
            iFamilyMemberPojo.setZhiji(zhiji);

            // 单位类型转换
            String unitTypeCode = iFamilyMemberPojo.getUnitTypeCode();
            String unitType = getSysCodeName(unitTypeCode, "unitType");
            iFamilyMemberPojo.setUnitType(unitType);
            // The code is trimmed only after the lookup; getSysCodeName trims its own key, so the
            // lookup does not depend on this.
            iFamilyMemberPojo.setUnitTypeCode(iFamilyMemberPojo.getUnitTypeCode() == null ? null : iFamilyMemberPojo.getUnitTypeCode().trim());

            // 单位名称转换
            if (BranchCache.isRHVersion()) {
                String unitId = iFamilyMemberPojo.getUnitId();
                String unit = "";
                SysUnitinfoPojo byId = sysUnitinfoMapper.getById(unitId);
                if (byId != null) {
                    unit = byId.getUnitName();
                }
                iFamilyMemberPojo.setUnitName(unit);
            } else {
                String unitId = iFamilyMemberPojo.getUnitId();
                String unitName = "";
                SysUnitinfoPojo unitinfoPojo = sysUnitinfoService.getById(unitId);
                if (unitinfoPojo != null) {
                    unitName = unitinfoPojo.getUnitName();
                }
                iFamilyMemberPojo.setUnitName(unitName);
            }
            // 默认填充字段
            iFamilyMemberPojo.setFirstReportType("1");
            iFamilyMemberPojo.setIsHighlevelTalent("0");
            iFamilyMemberPojo.setPost("是");
            iFamilyMemberPojo.setPostCode("1");
        }
        return list;
    }

    /**
     * 通过公共代码，获得名称
     *
     * @param code
     * @param typeFlag
     * @return
     */
    private String getSysCodeName(String code, String typeFlag) {
        // The sysCode cache holds, for each typeFlag, a map keyed by trimmed code. When that entry
        // is missing or empty, sysCodeService is queried with the code and typeFlag and the first
        // row's name is used. An empty string is returned when neither source matches.
        Map<String, SysCodePojo> map = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", typeFlag);
        Map<String, Object> paramMap = Maps.newHashMap();
        String codeName = "";
        if (map != null && !map.isEmpty()) {
            SysCodePojo sysCodePojo = map.get(code == null ? null : code.trim());
            if (sysCodePojo != null) { // 详情时，值可能为 null
                codeName = sysCodePojo.getCodeName();
            }
        } else { // 缓存中不存在
            paramMap.put("code", code == null ? null : code.trim());
            paramMap.put("typeFlag", typeFlag);
            List<SysCodeListDto> list = sysCodeService.getList(paramMap);
            if (list != null && CollectionUtils.isNotEmpty(list)) { // 详情时，值可能为 null
                codeName = list.get(0).getCodeName();
            }
        }
        return codeName;
    }

    public static void main(String[] args) {
        String code = null;
        System.out.println(code.trim());
    }

    /**
     * 通过公共代码，获得对应的map
     *
     * @param typeFlag
     * @return
     */
    private Map<String, SysCodePojo> getSysCodeList(String typeFlag) {
        // A non-empty cached map is returned as-is. Otherwise a map keyed by code is built from
        // the service rows by copying each row's properties into a SysCodePojo. That map is not
        // put back into the cache, so every call repeats the query while the cache entry is
        // absent. The result is empty when there are no rows.
        Map<String, SysCodePojo> map = (Map<String, SysCodePojo>) EhCacheUtil.hget("sysCode", typeFlag);
        Map<String, Object> paramMap = Maps.newHashMap();
        Map<String, SysCodePojo> reMap = Maps.newHashMap();
        if (map != null && !map.isEmpty()) {
            return map;
        } else { // 缓存中不存在
            paramMap.put("typeFlag", typeFlag);
            List<SysCodeListDto> list = sysCodeService.getList(paramMap);
            if (list != null && CollectionUtils.isNotEmpty(list)) { // 详情时，值可能为 null
                for (SysCodeListDto sysCodeListDto : list) {
                    SysCodePojo t_data = new SysCodePojo();
                    BeanUtils.copyProperties(sysCodeListDto, t_data);
                    reMap.put(sysCodeListDto.getCode(), t_data);
                }
            }
        }
        return reMap;
    }


    /**
     * 自动导入上年裸官信息
     *
     * @param fyear
     * @return
     */
    private int importFromLastYear(String fyear) {
        // Selects the previous year's rows (fyear of N reads year N-1) that have stateCode "3" and
        // nakedNow "1". The same createBy scoping applies, but not the GBC_USER_XJ override. A
        // non-numeric fyear throws before any query.
        Map<String, Object> paramMap = Maps.newHashMap();
        paramMap.put("fyear", Integer.parseInt(fyear) - 1);
        paramMap.put("stateCode", "3");
        paramMap.put("nakedNow", "1");
        //按版本和角色限定只能查看本人录入数据
        String roleType = AuthUtil.getUser().getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            paramMap.put("createBy",AuthUtil.getUser().getUserId());
        }else if("0".equals(roleType)){
            paramMap.put("createBy",AuthUtil.getUser().getUserId());
        }
        List<IFamilyMemberPojo> lastYearData = iFamilyMemberMapper.getList(paramMap);
        int count = 0;
        for (IFamilyMemberPojo iFamilyMemberPojo : lastYearData) {
            // Each carried-over row is reset for the new year: new audit fields, stateCode "2"
            // with state "未维护", the target fyear, a cleared nakedNow and the in-post defaults.
            iFamilyMemberPojo.preInsert(AuthUtil.getUser());
            // 非暂存
            iFamilyMemberPojo.setStateCode("2");
            iFamilyMemberPojo.setState("未维护");
            iFamilyMemberPojo.setFyear(fyear);
            iFamilyMemberPojo.setNakedNow(null);
            iFamilyMemberPojo.setPost("是");
            iFamilyMemberPojo.setPostCode("1");
            // 保存原Id
            String oldId = iFamilyMemberPojo.getId();
            String newId = GuidUtil.get();
            iFamilyMemberPojo.setId(newId);
            // 设置删除标识未删除
            iFamilyMemberPojo.setDelFlag("0");
            // 从基础信息中取出最新数据
            IFamilyMemberPojo update = null;
            Map<String, Object> param = new HashMap<>();
            param.put("year", Integer.parseInt(fyear) - 1);
            param.put("a0184", iFamilyMemberPojo.getReporterIdcardNo());
            // 只能查看本人录入数据
            if (paramMap.get("createBy") != null ){
                param.put("createBy", paramMap.get("createBy"));
            }
            if (BranchCache.isRHVersion()) {
                update = iFamilyMemberMapper.getUpdateFromStaBasicInfo(param);
            } else {
                update = iFamilyMemberMapper.getUpdateFromIBasicInfo(param);
            }
            if (update != null) {
                iFamilyMemberPojo.setUnitTypeCode(update.getUnitTypeCode());
                iFamilyMemberPojo.setUnitType(update.getUnitType());
                iFamilyMemberPojo.setZwccLeaderCode(update.getZwccLeaderCode());
                iFamilyMemberPojo.setZwccLeader(update.getZwccLeader());
                iFamilyMemberPojo.setZhijiCode(update.getZhijiCode());
                iFamilyMemberPojo.setZhiji(update.getZhiji());
                // 职级不为0141时清空非领导干部职务
                String zhiji = StringUtils.trim(iFamilyMemberPojo.getZhiji());
                // The check is on the trimmed zhiji value taken from basic info, not on zhijiCode.
                // Any non-blank value other than "0141" clears zwcc and zwccCode.
                if (StringUtils.isNotBlank(zhiji) && !StringUtils.equals("0141", zhiji) ){
                    iFamilyMemberPojo.setZwcc(null);
                    iFamilyMemberPojo.setZwccCode(null);
                }
            } else {
                // Without a basic-info match, all six job fields are cleared rather than keeping
                // last year's values.
                iFamilyMemberPojo.setUnitTypeCode(null);
                iFamilyMemberPojo.setUnitType(null);
                iFamilyMemberPojo.setZwccLeaderCode(null);
                iFamilyMemberPojo.setZwccLeader(null);
                iFamilyMemberPojo.setZhijiCode(null);
                iFamilyMemberPojo.setZhiji(null);
            }
            int insert = iFamilyMemberMapper.insertFromBasicInfoByReporterIdcardNo(iFamilyMemberPojo);
            // 保存家属人员关联
            if (insert > 0) {
                // The old relation rows are reused as templates: each receives a fresh id and
                // stfId newId in memory and is inserted as a copy, while the originals stay linked
                // to oldId.
                List<IFamilyMemberRelationPojo> relationList = iFamilyMemberRelationService.getByStfId(oldId);
                if (CollectionUtils.isNotEmpty(relationList)) {
                    for (IFamilyMemberRelationPojo iFamilyMemberRelationPojo : relationList) {
                        iFamilyMemberRelationPojo.setId(GuidUtil.get());
                        iFamilyMemberRelationPojo.setStfId(newId);
                    }
                    iFamilyMemberRelationService.insertPojos(relationList);
                }
            }
            count += insert;
        }
        return count;
    }


    /**
     * 导入本年度人员报告
     *
     * @param year
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int importNakOffInfo(String year) {
        // Runs in two phases inside one transaction: rows carried over by importFromLastYear, then
        // candidates found by findNakOffList for year-1. The total insert count of both phases is
        // returned, and any exception rolls back both.
        int count = 0;
        count += importFromLastYear(year);
        Map<String, Object> paramMap = Maps.newHashMap();
        // Uses the key "year" as findNakOffList expects, whereas importFromLastYear passes "fyear"
        // to getList.
        paramMap.put("year", Integer.parseInt(year) - 1);
        //按版本和角色限定只能查看本人录入数据
        String roleType = AuthUtil.getUser().getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            paramMap.put("createBy",AuthUtil.getUser().getUserId());
        }else if("0".equals(roleType)){
            paramMap.put("createBy",AuthUtil.getUser().getUserId());
        }
        // 获取去年符合条件人员
        List<IFamilyMemberPojo> nakOffList = findNakOffList(paramMap);
        for (IFamilyMemberPojo iFamilyMemberPojo : nakOffList) {
            iFamilyMemberPojo.preInsert(AuthUtil.getUser());
            // 非暂存
            iFamilyMemberPojo.setStateCode("2");
            iFamilyMemberPojo.setState("未维护");
            // 填写本年度
            iFamilyMemberPojo.setFyear(year);
            // 保存原Id
            String oldId = iFamilyMemberPojo.getId();
            String newId = GuidUtil.get();
            iFamilyMemberPojo.setId(newId);
            // 设置删除标识未删除
            iFamilyMemberPojo.setDelFlag("0");
            // The rows come from findNakOffList, so they already hold the code names and report
            // defaults set by fillCodeName.
            int insert = iFamilyMemberMapper.insertFromBasicInfoByReporterIdcardNo(iFamilyMemberPojo);
            // 导入家属关联
            if (insert > 0) {
                // Relations are copied by the relation service from oldId to newId rather than
                // through in-memory copies.
                iFamilyMemberRelationService.insertFromBasicInfoByStfId(oldId, newId);
            }
            count += insert;
        }
        return count;
    }

    /**
     * 导入本年度人员报告
     *
     * @param year
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int importNakOffInfoFromSta(String year) {
        // Sta counterpart of importNakOffInfo. The first phase is the same importFromLastYear, and
        // the second uses findNakOffListFromSta and the Sta relation copy.
        int count = 0;
        count += importFromLastYear(year);
        Map<String, Object> paramMap = Maps.newHashMap();
        paramMap.put("year", Integer.parseInt(year) - 1);
        //按版本和角色限定只能查看本人录入数据
        String roleType = AuthUtil.getUser().getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            paramMap.put("createBy",AuthUtil.getUser().getUserId());
        }else if("0".equals(roleType)){
            paramMap.put("createBy",AuthUtil.getUser().getUserId());
        }
        // 获取去年符合条件人员
        List<IFamilyMemberPojo> nakOffList = findNakOffListFromSta(paramMap);
        for (IFamilyMemberPojo iFamilyMemberPojo : nakOffList) {
            iFamilyMemberPojo.preInsert(AuthUtil.getUser());
            // 非暂存
            iFamilyMemberPojo.setStateCode("2");
            iFamilyMemberPojo.setState("未维护");
            // 填写本年度
            iFamilyMemberPojo.setFyear(year);
            // 保存原Id
            String oldId = iFamilyMemberPojo.getId();
            String newId = GuidUtil.get();
            iFamilyMemberPojo.setId(newId);
            // 设置删除标识未删除
            iFamilyMemberPojo.setDelFlag("0");
            int insert = iFamilyMemberMapper.insertFromBasicInfoByReporterIdcardNo(iFamilyMemberPojo);
            // 导入家属关联
            if (insert > 0) {
                iFamilyMemberRelationService.insertFromBasicInfoByStfIdFromSta(oldId, newId);
            }
            count += insert;
        }
        return count;
    }

    @Override
    public IFamilyMemberPojo getNakOff(Map<String, Object> paramMap) {
        // Never returns null. Without a basicInfoId, or when the query finds nothing, a new empty
        // pojo is filled and returned. Relations are still queried with the full paramMap either
        // way.
        String basicInfoId = (String) paramMap.get("basicInfoId");
        IFamilyMemberPojo pojo = new IFamilyMemberPojo();
        if (!Strings.isNullOrEmpty(basicInfoId)) {
            List<IFamilyMemberPojo> pojos = iFamilyMemberMapper.findNakOffList3(paramMap);
            if (CollectionUtils.isNotEmpty(pojos)) {
                pojo = pojos.get(0);
            }
        }
        List<IFamilyMemberRelationPojo> relationPojos = iFamilyMemberRelationService.findListByBasicInfoId(paramMap);
        pojo.setRelationPojoList(relationPojos);
        // The empty-pojo case passes through safely because fileSpouseInfo skips records whose
        // marryStateCode is not "02". fillCodeName then stamps its defaults on it.
        fileSpouseInfo(Lists.newArrayList(pojo), "i");
        return fillCodeName(Lists.newArrayList(pojo)).get(0);
    }

    @Override
    public IFamilyMemberPojo getNakOffFromSta(Map<String, Object> paramMap) {
        // Sta counterpart of getNakOff, using the third Sta query, Sta relations and the "sta"
        // spouse table key.
        String basicInfoId = (String) paramMap.get("basicInfoId");
        IFamilyMemberPojo pojo = new IFamilyMemberPojo();
        if (!Strings.isNullOrEmpty(basicInfoId)) {
            List<IFamilyMemberPojo> pojos = iFamilyMemberMapper.findNakOffList3FromSta(paramMap);
            if (CollectionUtils.isNotEmpty(pojos)) {
                pojo = pojos.get(0);
            }
        }
        List<IFamilyMemberRelationPojo> relationPojos = iFamilyMemberRelationService.findListByBasicInfoIdFromSta(paramMap);
        pojo.setRelationPojoList(relationPojos);
        fileSpouseInfo(Lists.newArrayList(pojo), "sta");
        return fillCodeName(Lists.newArrayList(pojo)).get(0);
    }

    /**
     * 验证同一人员信息是否在多个机构下上报
     *
     * @param id      对象id
     * @param idCard  身份证号
     * @param fyear    当前年份
     * @return true 是该人员不存在多个机构上报  false 存在多个机构上报
     */
    @Override
    public boolean checkUnique(String id, String idCard, String fyear) {
            // id must be non-null because it is trimmed. The result is true only when the mapper's
            // count for these id, idCard and fyear parameters is 0.
            Map<String, Object> params = new HashMap<>();
            params.put("id", id.trim());
            params.put("idCard", idCard);
            params.put("fyear",fyear);
            return iFamilyMemberMapper.getIdCardCount(params) == 0;
    }

    @Override
    public int deleteHistory(Map<String, Object> param) {
        // Passes the map straight to the mapper without the null or empty check that deleteByParam
        // applies.
        return iFamilyMemberMapper.deleteHistory(param);
    }

    /**
     * 根据家属的放弃类型计算统计代码，优先取关系代码为2的家属
     *
     * @param pojo
     */
    private void processStatGiveUp(IFamilyMemberPojo pojo) {
        // A null or empty relation list leaves statGiveUpCode as it was. Likewise, when nothing
        // below matches, any earlier code is kept rather than cleared.
        List<IFamilyMemberRelationPojo> pojoList = pojo.getRelationPojoList();
        if (CollectionUtils.isNotEmpty(pojoList)) {
            for (IFamilyMemberRelationPojo relationPojo : pojoList) {
                // The first relation with code "2" decides alone. A non-blank giveUpType "3" gives
                // "13", and the method returns even when that type is blank, skipping the scans
                // below.
                if (StringUtils.equals("2", relationPojo.getRelationCode())) {
                    if (StringUtils.isNotBlank(relationPojo.getGiveUpType())) {
                        pojo.setStatGiveUpCode("1" + relationPojo.getGiveUpType());
                    }
                    return;
                }
            }
            // Without a code-2 relation, the types are scanned in order 1 to 5 across all
            // relations, and the lowest type present wins. For example, relations with types "4"
            // and "2" give "12".
            for (IFamilyMemberRelationPojo relationPojo : pojoList) {
                if (StringUtils.equals("1", relationPojo.getGiveUpType())) {
                    pojo.setStatGiveUpCode("11");
                    return;
                }
            }
            for (IFamilyMemberRelationPojo relationPojo : pojoList) {
                if (StringUtils.equals("2", relationPojo.getGiveUpType())) {
                    pojo.setStatGiveUpCode("12");
                    return;
                }
            }

            for (IFamilyMemberRelationPojo relationPojo : pojoList) {
                if (StringUtils.equals("3", relationPojo.getGiveUpType())) {
                    pojo.setStatGiveUpCode("13");
                    return;
                }
            }

            for (IFamilyMemberRelationPojo relationPojo : pojoList) {
                if (StringUtils.equals("4", relationPojo.getGiveUpType())) {
                    pojo.setStatGiveUpCode("14");
                    return;
                }
            }
            for (IFamilyMemberRelationPojo relationPojo : pojoList) {
                if (StringUtils.equals("5", relationPojo.getGiveUpType())) {
                    pojo.setStatGiveUpCode("15");
                    return;
                }
            }
        }
    }


    @Override
    public List<String> getUnitListByUnitCategoryList(Map<String, Object> param) {
        // Acts only when title is one of the seven preset categories and inclSubFlg is "1";
        // otherwise it returns an empty list and leaves param untouched.
        List<String> unitList = new ArrayList<>();
        //判断是否为预设的单位类别
        if (getUnitCategoryList().contains(param.get("title")) && "1".equals(param.get("inclSubFlg"))) {
            // A specific category filters by unitCategory. "其他" instead excludes the other six
            // categories through noUnitCategory.
            if (!"其他".equals(param.get("title"))) {
                param.put("unitCategory", param.get("title"));
            } else {
                // getUnitCategoryList builds a new list on each call, so removing "其他" here does
                // not affect the contains check above.
                List<String> categoryList = getUnitCategoryList();
                categoryList.remove("其他");
                param.put("noUnitCategory", categoryList);
            }
            List<IFamilyMemberImportUnit> list = iFamilyMemberMapper.getImportUnitByUnitCategory(param);
            list.forEach(e -> unitList.add(e.getUnitId()));
            // Also writes the title into param under unitId, so the caller's map leaves this
            // method with that key changed.
            param.put("unitId", param.get("title"));
        }
        return unitList;
    }

    private List<String> getUnitCategoryList() {
        List<String> unitCategoryList = new ArrayList<>();
        unitCategoryList.add("部委机关");
        unitCategoryList.add("参公单位");
        unitCategoryList.add("非参公事业单位");
        unitCategoryList.add("中管高校");
        unitCategoryList.add("中管企业");
        unitCategoryList.add("中管金融企业");
        unitCategoryList.add("其他");
        return unitCategoryList;
    }

    @Override
    public String getMaxSecurityClass(Map<String, Object> paramMap) {
        // A null or blank result from the mapper is reported as "0", so callers always get a
        // non-blank class value.
        String securityClass = iFamilyMemberMapper.getMaxSecurityClass(paramMap);
        if (StringUtils.isBlank(securityClass)){
            securityClass = "0";
        }
        return securityClass;
    }

    @Override
    public String getMaxSecurityClassForUpload(Map<String, Object> paramMap) {
        // Same "0" default as getMaxSecurityClass, but read through the upload query.
        String securityClass = iFamilyMemberMapper.getMaxSecurityClassForUpload(paramMap);
        if (StringUtils.isBlank(securityClass)){
            securityClass = "0";
        }
        return securityClass;
    }
}
