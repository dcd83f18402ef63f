/*
 * Keeps the single stored unit record and carries its changes into related data. insert replaces
 * the whole table with one row whose id is unitCode + unitCodeSub, then, inside the same
 * transaction, moves users to that id and updates unit name and contact fields elsewhere;
 * findSysUnit reads that row back. updatedwcode rewrites a unit code across tables, one table at a
 * time on some databases and in one mapper call on others. updateValidationConfig merges an
 * incoming JSON map into the stored validation configuration row.
 */
package com.telvirel.personalmatters.management.service.unitinfo.impl;

import com.alibaba.fastjson.JSON;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitAloneDto;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitAloneMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitAlonePojo;
import com.telvirel.personalmatters.management.domain.user.dto.SysUserListDto;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitAloneService;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.service.userextra.SysUserExtraService;
import com.telvirel.personalmatters.management.util.DatabaseType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class SysUnitAloneServiceImpl implements SysUnitAloneService {


    @Autowired
    private SysUnitAloneMapper sysUnitAloneMapper;


    @Autowired
    private SysUserService sysUserService;

    @Autowired
    private SysUserExtraService sysUserExtraService;


    @Override
    @Transactional
    public boolean insert(SysUnitAlonePojo sysUnitAlonePojo) {
        // The incoming id is kept as the previous unit id; a blank value means no unit was stored
        // before.
        String oid = sysUnitAlonePojo.getId();
        // The new id joins the code and sub-code, e.g. "12345678" + "01" gives "1234567801".
        String unitId = sysUnitAlonePojo.getUnitCode() + sysUnitAlonePojo.getUnitCodeSub();
        sysUnitAlonePojo.setId(unitId);

        sysUnitAlonePojo.initDate("");
        try {
            // Deleting every row before inserting keeps the table at one row, which findSysUnit
            // depends on.
            sysUnitAloneMapper.deleteAll();
            sysUnitAloneMapper.insert(sysUnitAlonePojo);
            // On first setup, every user listed with a null filter is assigned the new unit id.
            if (StringUtils.isBlank(oid)) {
                List<SysUserListDto> sysUserListDtos = sysUserService.getList(null);
                for (SysUserListDto sysUserPojo : sysUserListDtos) {
                    SysUserPojo userPojo = new SysUserPojo();
                    userPojo.setId(sysUserPojo.getId());
                    userPojo.setUnitId(sysUnitAlonePojo.getId());
                    sysUserService.update(userPojo);
                }
            }
            // When an earlier id exists and differs from the new one, users are moved from oid to
            // nid; RH builds route this through the user-extra service.
            if (StringUtils.isNotBlank(oid) && StringUtils.isNotBlank(unitId) && !oid.equals(unitId)) {
                Map<String, Object> param = new HashMap<>();
                param.put("nid", unitId);
                param.put("oid", oid);
                if (BranchCache.isRHVersion()) {
                    sysUserExtraService.updateUserByUnitId(param);
                } else {
                    sysUserService.updateUserByUnitId(param);
                }
            }

            //更新单位名称及相关单位信息
            if (StringUtils.isNotBlank(oid)) {
                // The argument passed here is the new composite id, not oid.
                updateUnitInfo(sysUnitAlonePojo, unitId);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is caught and not rethrown, so the transaction is only rolled back
            // because it is marked here; the caller just receives false.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return false;
        }
    }


    private void updateUnitInfo(SysUnitAlonePojo sysUnitAlonePojo, String oldId) {
        // Name updates run only when an old name is present; the contact and area fields below are
        // always written.
        if (StringUtils.isNotBlank(sysUnitAlonePojo.getOldUnitName())) {
            sysUnitAloneMapper.updateUnitNameForIFamily(oldId, sysUnitAlonePojo.getUnitName());
            sysUnitAloneMapper.updateUnitInfo(oldId, sysUnitAlonePojo.getUnitName());
        }

        Map<String, Object> params = new HashMap<>();
        params.put("unitId", oldId);
        params.put("unitName", sysUnitAlonePojo.getUnitName());

        params.put("locateArea", sysUnitAlonePojo.getLocateArea());
        params.put("phone", sysUnitAlonePojo.getPhone());
        params.put("mobile", sysUnitAlonePojo.getMobile());
        params.put("contact", sysUnitAlonePojo.getContact());
        params.put("version", sysUnitAlonePojo.getVersion());

        sysUnitAloneMapper.updateValidationImportUnit(params);
    }


    @Override
    public SysUnitAloneDto findSysUnit() {
        try {
            List<SysUnitAloneDto> all = sysUnitAloneMapper.findAll();
            // Exactly one row returns it; zero or several rows give an empty DTO. A mapper
            // exception gives null instead.
            if (all.size() == 1) {
                return all.get(0);
            }
            return new SysUnitAloneDto();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    @Transactional(rollbackFor = {Exception.class})
    public String updatedwcode(String oldcode, String newcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("newcode", newcode);
        map.put("oldcode", oldcode);
        map.put("res", "");
        // On SQLite, HighGo and DM, codes are split into an 8-character unit code and the
        // remaining sub-code, e.g. "1234567801" becomes "12345678" and "01". Codes shorter than 8
        // characters make substring throw.
        if (SysConfig.databaseType == DatabaseType.SQLITE || SysConfig.databaseType == DatabaseType.HIGHGO || SysConfig.databaseType == DatabaseType.DM) {
            String oldUnitCode = oldcode.substring(0, 8);
            String oldUnitCodeSub = oldcode.substring(8);
            String newUnitCode = newcode.substring(0, 8);
            String newUnitCodeSub = newcode.substring(8);

            map.put("oldUnitCode", oldUnitCode);
            map.put("oldUnitCodeSub", oldUnitCodeSub);
            map.put("newUnitCode", newUnitCode);
            map.put("newUnitCodeSub", newUnitCodeSub);

            // Each middle table found by the mapper is updated with the same map, with only
            // tableName changing between calls.
            List<String> staMiddleTables = sysUnitAloneMapper.selectStaMiddleTable();
            if (CollectionUtils.isNotEmpty(staMiddleTables)) {
                for (String tableName : staMiddleTables) {
                    map.put("tableName", tableName);
                    sysUnitAloneMapper.updateStaMiddleTable(map);
                }
            }

            //SQLite、HighGo、DM 数据库逐表更新单位代码
            sysUnitAloneMapper.updatedwcode4Sqlite(map);
            // This branch reports a fixed "success". The other branch returns whatever the mapper
            // puts in the result.
            return "success";
        }

        // The "res" entry set to "" above is passed to this mapper call with the rest of the map.
        return sysUnitAloneMapper.updatedwcode(map);
    }


    @Override
    public List<String> getNamesInImportByUnitId(String unitId, String newId) {
        return sysUnitAloneMapper.getNamesInImportByUnitId(unitId, newId);
    }

    @Override
    public List<String> getNamesInValidImportByUnitId(String unitId, String newId) {
        return sysUnitAloneMapper.getNamesInValidImportByUnitId(unitId, newId);
    }

    @Override
    public List<String> getNamesNormBusinessImportByUnitId(String unitId, String newId) {
        return sysUnitAloneMapper.getNamesNormBusinessImportByUnitId(unitId, newId);
    }

    @Override
    public void updateValidationConfig(String condition) {
        // The validation configuration always lives in the row with id "2".
        String id = "2";

        String current = sysUnitAloneMapper.selectValidationConfig(id);

        Map<String, String> updateMaps = JSON.parseObject(condition, LinkedHashMap.class);

        // Stored values win for keys found in both maps, and stored keys missing from the incoming
        // map are dropped. For example, stored {"a":"1","b":"2"} and incoming {"a":"9","c":"3"}
        // produce {"a":"1","c":"3"}.
        if (StringUtils.isNotEmpty(current)) {
            Map<String, String> currentMaps = JSON.parseObject(current, LinkedHashMap.class);
            Iterator<String> iterator = currentMaps.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (updateMaps.containsKey(key)) {
                    updateMaps.put(key, currentMaps.get(key));
                }
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The merged map is serialised back to JSON; LinkedHashMap keeps the incoming key order.
        map.put("conditionWelfareArea", JSON.toJSONString(updateMaps));

        sysUnitAloneMapper.updateValidationConfig(map);
    }

}
