/*
 * Keeps the stored records of reporting units from imported statistics packages, keyed by unit id,
 * report type and year. A package is compared with what is stored (validate), optionally given new
 * unit ids (checkNewUnitId, then replaceNewUnitId), and then saved (save). Saving builds each
 * unit's comma-separated ancestor path, adjusts its version, inserts or updates the row and
 * refreshes year counts. The current user's organisation id from AuthUtil roots the ancestor paths
 * and is treated as the caller's own unit throughout. The type value 1 to 4 picks which flag is
 * set on insert and which data tables deleteStaImporunit clears.
 */
package com.telvirel.personalmatters.statistic.service.imporunit.impl;

import com.google.common.collect.Maps;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.OSInfo;
import com.telvirel.personalmatters.inputreport.domain.merge.mapper.IMergeRecordingMapper;
import com.telvirel.personalmatters.management.domain.systemswitch.mapper.SystemSwitchMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.aborad.mapper.StaAboradNoMapper;
import com.telvirel.personalmatters.statistic.domain.abroad.mapper.StaAbroadMapper;
import com.telvirel.personalmatters.statistic.domain.basicinfo.mapper.StaBasicinfoMapper;
import com.telvirel.personalmatters.statistic.domain.business.mapper.StaBusinessMapper;
import com.telvirel.personalmatters.statistic.domain.criminal.mapper.StaCriminalMapper;
import com.telvirel.personalmatters.statistic.domain.deformity.mapper.StaDeformityMapper;
import com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper;
import com.telvirel.personalmatters.statistic.domain.emigrate.mapper.StaEmigrateMapper;
import com.telvirel.personalmatters.statistic.domain.employ.mapper.StaEmployMapper;
import com.telvirel.personalmatters.statistic.domain.fund.mapper.StaFundMapper;
import com.telvirel.personalmatters.statistic.domain.house.mapper.StaHouseMapper;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.mapper.StaImportUnitMapper;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.domain.income.mapper.StaIncomeMapper;
import com.telvirel.personalmatters.statistic.domain.insurance.mapper.StaInsuranceMapper;
import com.telvirel.personalmatters.statistic.domain.intermarry.mapper.StaIntermarryFsMapper;
import com.telvirel.personalmatters.statistic.domain.intermarry.mapper.StaIntermarryHmtMapper;
import com.telvirel.personalmatters.statistic.domain.marriage.mapper.StaMarriageMapper;
import com.telvirel.personalmatters.statistic.domain.middle.mapper.StaMiddleTableMapper;
import com.telvirel.personalmatters.statistic.domain.other.mapper.StaOtherMattersMapper;
import com.telvirel.personalmatters.statistic.domain.overseas.mapper.StaOverseasDepositMapper;
import com.telvirel.personalmatters.statistic.domain.overseas.mapper.StaOverseasInvestMapper;
import com.telvirel.personalmatters.statistic.domain.passporno.mapper.StaPasspornoMapper;
import com.telvirel.personalmatters.statistic.domain.passport.mapper.StaPassportMapper;
import com.telvirel.personalmatters.statistic.domain.salary.mapper.StaSalaryMapper;
import com.telvirel.personalmatters.statistic.domain.spouse.mapper.StaSpouseMapper;
import com.telvirel.personalmatters.statistic.domain.stationed.mapper.StaStationedAbroadMapper;
import com.telvirel.personalmatters.statistic.domain.stock.mapper.StaStockMapper;
import com.telvirel.personalmatters.statistic.domain.stock.mapper.StaStockRemarkMapper;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Stateless Spring service apart from its injected mappers, so concurrent calls share nothing but
 * the database.
 */
@Service
public class StaImportUnitServiceImpl implements StaImportUnitService {
    /**
     * Written to only by the error path of deleteStaImporunit.
     */
    private static Logger logger = LoggerFactory.getLogger(StaImportUnitServiceImpl.class);

    /**
     * Mapper for the unit records themselves; every lookup in this class goes through its getList
     * with a parameter map.
     */
    @Resource
    private StaImportUnitMapper staImportUnitMapper;

    /**
     * This mapper and the report mappers after it are each cleared with one shared parameter map
     * in deleteReportInfo.
     */
    @Autowired
    private StaSpouseMapper staSpouseMapper;

    @Autowired
    private StaMarriageMapper staMarriageMapper;

    @Autowired
    private StaAboradNoMapper staAboradNoMapper;

    @Autowired
    private StaAbroadMapper staAbroadMapper;

    @Autowired
    private StaPasspornoMapper staPasspornoMapper;

    @Autowired
    private StaPassportMapper staPassportMapper;

    @Autowired
    private StaIntermarryFsMapper staIntermarryFsMapper;

    @Autowired
    private StaIntermarryHmtMapper staIntermarryHmtMapper;

    @Autowired
    private StaEmigrateMapper staEmigrateMapper;

    @Autowired
    private StaStationedAbroadMapper staStationedAbroadMapper;

    @Autowired
    private StaEmployMapper staEmployMapper;

    @Autowired
    private StaCriminalMapper staCriminalMapper;

    @Autowired
    private StaSalaryMapper staSalaryMapper;

    @Autowired
    private StaIncomeMapper staIncomeMapper;

    @Autowired
    private StaHouseMapper staHouseMapper;

    @Autowired
    private StaStockMapper staStockMapper;

    @Autowired
    private StaFundMapper staFundMapper;

    @Autowired
    private StaInsuranceMapper staInsuranceMapper;

    @Autowired
    private StaBusinessMapper staBusinessMapper;

    @Autowired
    private StaOverseasDepositMapper staOverseasDepositMapper;

    @Autowired
    private StaOverseasInvestMapper staOverseasInvestMapper;

    @Autowired
    private StaOtherMattersMapper staOtherMattersMapper;

    @Autowired
    private StaDeformityMapper staDeformityMapper;

    @Autowired
    private StaBasicinfoMapper staBasicinfoMapper;

    @Autowired
    private StaStockRemarkMapper staStockRemarkMapper;

    /**
     * Used only when type 1 data is deleted, once per unit, to remove that unit's received merge
     * records.
     */
    @Autowired
    private IMergeRecordingMapper iMergeRecordingMapper;

    /**
     * Works on a per-year table whose name is built as t_sta_middle_ plus the year.
     */
    @Autowired
    private StaMiddleTableMapper staMiddleTableMapper;

    /**
     * Read by openStatisticsunitidModify to decide whether unit ids may be changed.
     */
    @Resource
    private SystemSwitchMapper systemSwitchMapper;

    /**
     * Used only for type 4 deletions.
     */
    @Resource
    DulyReportImportMapper dulyReportImportMapper;

    @Override
    public StaImportUnit getSysUnit() {
        // The row from the mapper is returned with runtime details added, not stored back.
        StaImportUnit result = staImportUnitMapper.getSysUnit();
        result.setIsAk("0");
        // isAk starts at "0" and becomes "1" whenever the reported OS name does not contain
        // "Windows".
        if (!OSInfo.getOSName().contains("Windows")) {
            result.setIsAk("1");
        }
        result.setOsName(OSInfo.getOSName());
        result.setArchName(OSInfo.getArchName());
        return result;
    }

    @Override
    public List<StaImportUnit> getSubUnits(String unitId, int type, int year) {
        return staImportUnitMapper.getSubUnits(unitId, type, year);
    }

    /**
     * Checks the uploading unit first and then its sub units against stored records with the same
     * id, type and year, collecting messages for conflicts. Units with no stored record pass
     * silently because they count as new.
     */
    @Override
    public StaValidateUnitDto validate(StaImportUnit upload, List<StaImportUnit> subUnits, int type, int year) {
        List<StaImportUnit> all = new ArrayList<>();
        all.add(upload);
        if (CollectionUtils.isNotEmpty(subUnits)) {
            all.addAll(subUnits);
        }

        List<String> errors = new ArrayList<>();
        List<StaValidateUnitSubDto> errorUnit = new ArrayList<>();
        List<StaValidateUnitSubDto> packageUnits = new ArrayList<>();

        for (StaImportUnit unit : all) {
            String unitId = unit.getUnitId();
            // Every package unit is listed here, conflicting or not, so a later id check can
            // reject new ids already used inside the package.
            packageUnits.add(new StaValidateUnitSubDto(unitId, unit.getUnitName()));
            boolean self = StringUtils.equals(unitId, upload.getUnitId());

            // The uploading unit uses its own id; a sub unit gets "orgId,uploadId", e.g. org O and
            // upload U give "O,U". This is sent as a filter only for sub units.
            String dParentAll = upload.getUnitId();
            if (!self) {
                dParentAll = AuthUtil.getUser().getOrgId() + "," + upload.getUnitId();
            }
            // The second argument is the same comparison already held in self.
            StaImportUnit inDb = getForValidateByUnitId(unitId, StringUtils.equals(unitId, upload.getUnitId()), type, year, dParentAll);
            if (inDb == null) {
                continue;
            }

            String name = unit.getUnitName();
            String nameInDb = inDb.getUnitName();

            // Code and sub code are joined with null or empty parts read as "", so a missing
            // parent equals an empty one; code "12345678" and sub "01" give "1234567801".
            String parent = ifEmpty(unit.getParentCode(), "") + ifEmpty(unit.getParentCodeSub(), "");
            String parentInDb = ifEmpty(inDb.getParentCode(), "") + ifEmpty(inDb.getParentCodeSub(), "");

            // Same name and same parent means no conflict. Same name with another parent yields
            // only a message. A different name yields a message plus an entry for renaming, and
            // the parent is then not compared.
            if (StringUtils.equals(name, nameInDb)) {
                if (StringUtils.equals(parent, parentInDb)) {
                    continue;
                }

                String error = "数据包中" + name + "（机构代码" + unitId + "）与系统中" + nameInDb + "（机构代码" +
                        unitId + "）所属上级不同，请查验后重试";
                errors.add(error);
            } else {
                String error = "数据包中" + name + "（机构代码" + unitId + "）与系统中" + nameInDb + "（机构代码" +
                        unitId + "）单位名称不同，请查验后重试";
                errors.add(error);

                // The package unit and the stored unit share the id here; the names differ, which
                // is why this unit becomes a candidate for a new id.
                StaValidateUnitSubDto unitSub = new StaValidateUnitSubDto();
                unitSub.setInDbUnitId(unitId);
                unitSub.setUnitId(unitId);
                unitSub.setUnitName(name);
                unitSub.setInDbUnitName(nameInDb);
                errorUnit.add(unitSub);
            }
        }

        StaValidateUnitDto validateUnitDto = new StaValidateUnitDto();
        validateUnitDto.setErrors(errors);
        validateUnitDto.setErrorUnit(errorUnit);
        validateUnitDto.setPackageUnits(packageUnits);
        return validateUnitDto;
    }

    @Override
    public boolean exist(StaImportUnit upload, int type, int year) {
        // True when getByUnitId finds any row for this id, type and year.
        StaImportUnit unit = this.getByUnitId(upload.getUnitId(), type, year);
        if (unit != null) {
            return true;
        }
        return false;
    }

    @Override
    public void saveOrUpdate(StaImportUnit unit, int type, int year) {
        // The lookup uses the id as it stands now, so ids must already be replaced before saving.
        StaImportUnit unitInDb = getByUnitId(unit.getUnitId(), type, year);
        unit.setType(String.valueOf(type));
        if (unitInDb == null) {
            // New rows get a fresh GUID; the package's year wins when set, otherwise the year
            // argument is used.
            unit.setId(GuidUtil.get());
            if (unit.getYear() == null) {
                unit.setYear(year);
            }

            // Exactly one of the four flags is set to "1", matching the type. A type outside 1 to
            // 4 leaves the flags as they came from the package.
            if (type == 1) {
                unit.setYearFlag("1");
                unit.setSpouseFlag("0");
                unit.setCheckFlag("0");
                unit.setDulyFlag("0");
            } else if (type == 2) {
                unit.setYearFlag("0");
                unit.setSpouseFlag("1");
                unit.setCheckFlag("0");
                unit.setDulyFlag("0");
            } else if (type == 3) {
                unit.setYearFlag("0");
                unit.setSpouseFlag("0");
                unit.setCheckFlag("1");
                unit.setDulyFlag("0");
            } else if (type == 4) {
                unit.setYearFlag("0");
                unit.setSpouseFlag("0");
                unit.setCheckFlag("0");
                unit.setDulyFlag("1");
            }
            staImportUnitMapper.insert(unit);
        } else {
            // An existing row keeps its database id and is overwritten with the package values;
            // the flags are not reset on update.
            unit.setId(unitInDb.getId());
            staImportUnitMapper.update(unit);
        }
    }

    @Override
    public StaImportUnit getByUnitId(String unitId, int type, int year) {
        // Returns the first match in the mapper's order, or null when nothing matches.
        Map<String, Object> params = new HashMap();
        params.put("unitId", unitId);
        params.put("type", type);
        params.put("year", year);
        List<StaImportUnit> list = getList(params);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<String> getUnitsByDParentAll(String start, int type, int year) {
        return staImportUnitMapper.getUnitsByDParentAll(start, type, year);
    }

    @Override
    public List<String> getUnitsThatNeedDelete(String unitId, int type, int year) {
        // Null, not an empty list, signals that no record exists for this unit.
        StaImportUnit unit = getByUnitId(unitId, type, year);
        if (unit == null) {
            return null;
        }

        // For a unit other than the user's own, the mapper is asked for the units matching that
        // unit's stored ancestor path. For the user's own unit only the unit itself is returned.
        if (!StringUtils.equals(unitId, AuthUtil.getUser().getOrgId())) {
            return staImportUnitMapper.getUnitsByDParentAll(unit.getDParentAll(), type, year);
        } else {
            List<String> uploadUnits = new ArrayList<>();
            uploadUnits.add(unitId);
            return uploadUnits;
        }
    }

    @Override
    public void deleteHistory(List<String> unitIds, int type, int year) {
        staImportUnitMapper.deleteHistory(unitIds, type, year);
    }

    @Override
    public void replaceNewUnitId(StaImportUnit upload, List<StaImportUnit> subUnits, List<StaValidateUnitSubDto> newUnitIdList, Map<String, String> newUnitIdMap) {
        // 建立旧单位id到新单位id的映射
        for (StaValidateUnitSubDto unitSubDto : newUnitIdList) {
            // A later entry with the same old id overwrites an earlier one in the map.
            newUnitIdMap.put(unitSubDto.getUnitId(), unitSubDto.getNewUnitId());
        }

        // 替换单位信息中的单位id
        if (newUnitIdMap.containsKey(upload.getUnitId())) {
            String newUnitId = newUnitIdMap.get(upload.getUnitId());
            upload.setUnitId(newUnitId);
            upload.setUnitCode(newUnitId.substring(0, 8));
            upload.setUnitCodeSub(newUnitId.substring(8));
        }
        // 替换上级单位id，无上级时使用当前用户的单位
        if (StringUtils.isNotEmpty(upload.getParentCode())) {
            String oldParentUnitId = upload.getParentCode() + upload.getParentCodeSub();
            if (newUnitIdMap.containsKey(oldParentUnitId)) {
                String newParentUnitId = newUnitIdMap.get(oldParentUnitId);
                upload.setParentCode(newParentUnitId.substring(0, 8));
                upload.setParentCodeSub(newParentUnitId.substring(8));
            }
        } else {
            String temp = AuthUtil.getUser().getOrgId();
            upload.setParentCode(temp.substring(0, 8));
            upload.setParentCodeSub(temp.substring(8));
        }
        // 替换附属单位信息
        if (subUnits != null) {
            for (StaImportUnit unit : subUnits) {
                if (newUnitIdMap.containsKey(unit.getUnitId())) {
                    String subNewUnitId = newUnitIdMap.get(unit.getUnitId());
                    unit.setUnitId(subNewUnitId);
                    unit.setUnitCode(subNewUnitId.substring(0, 8));
                    unit.setUnitCodeSub(subNewUnitId.substring(8));
                }
                // Sub units get no fallback parent; their parent is only rewritten when the joined
                // old parent id is one of the renamed ids.
                String subOldParentUnitId = unit.getParentCode() + unit.getParentCodeSub();
                if (newUnitIdMap.containsKey(subOldParentUnitId)) {
                    String subNewParentUnitId = newUnitIdMap.get(subOldParentUnitId);
                    unit.setParentCode(subNewParentUnitId.substring(0, 8));
                    unit.setParentCodeSub(subNewParentUnitId.substring(8));
                }
            }
        }
    }

    @Override
    public void save(StaImportUnit upload, List<StaImportUnit> subUnits, int type, int year) {
        List<StaImportUnit> units = new ArrayList<>();
        units.add(upload);
        if (CollectionUtils.isNotEmpty(subUnits)) {
            units.addAll(subUnits);
        }

        for (StaImportUnit unit : units) {
            // Example: org O, upload U whose parent is not in the package, and sub S under U. For
            // U this gives "" and the path "U,", which is prefixed to "O,U,". For S it gives "U",
            // then "U,S,", then "O,U,S,".
            String parentStr = getParent(unit, units);
            if (!"".equals(parentStr)) {
                parentStr = parentStr + ",";
            }
            String dParentAll = parentStr + unit.getUnitId() + ",";
            // Paths always start with the user's organisation id and end with a trailing comma.
            if (!dParentAll.startsWith(AuthUtil.getUser().getOrgId() + ",")) {
                dParentAll = AuthUtil.getUser().getOrgId() + "," + dParentAll;
            }
            unit.setDParentAll(dParentAll);
            // The path must be set first, because getStaVersion splits dParentAll to find the
            // ancestors.
            String staVersion = getStaVersion(unit, units);
            unit.setStaVersion(staVersion);
            saveOrUpdate(unit, type, year);
        }
        // Runs after all units are saved, so the count queries see the new rows.
        updateYearCount(upload, subUnits, type, year);
    }

    private void updateYearCount(StaImportUnit upload, List<StaImportUnit> subUnits, int type, int year) {
        // Failures are printed and swallowed, so a count error does not reach the caller or undo
        // the saved units.
        try {
            staImportUnitMapper.updateYearCount(upload.getUnitId(), type, year);
            if (CollectionUtils.isNotEmpty(subUnits)) {
                subUnits.forEach(e -> staImportUnitMapper.updateYearCount(e.getUnitId(), type, year));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getUploadedUnitCount(int type, int year) {
        return staImportUnitMapper.getUploadedUnitCount(type, year);
    }

    @Override
    public boolean hasChildren(String parentCode, String parentCodeSub, int type, int year, String version) {
        // True when getChildren returns at least one row.
        return CollectionUtils.isNotEmpty(getChildren(parentCode, parentCodeSub, type, year, version));
    }

    @Override
    public boolean hasChildren(String parentCode, String parentCodeSub, int type, int year, String version, String unitCategory) {
        return CollectionUtils.isNotEmpty(getChildren(parentCode, parentCodeSub, type, year, version, unitCategory));
    }

    @Override
    public List<StaImportUnit> getChildren(String parentCode, String parentCodeSub, int type, int year, String version) {
        Map<String, Object> params = new HashMap();
        params.put("parentCode", parentCode);
        params.put("parentCodeSub", parentCodeSub);
        params.put("type", type);
        params.put("year", year);
        params.put("version", version);
        return getList(params);
    }

    @Override
    public List<StaImportUnit> getChildren(String parentCode, String parentCodeSub, int type, int year, String version, String unitCategory) {
        Map<String, Object> params = new HashMap();
        params.put("parentCode", parentCode);
        params.put("parentCodeSub", parentCodeSub);
        params.put("type", type);
        params.put("year", year);
        params.put("version", version);
        // A specific category is passed as an equality filter. The category "其他" is passed instead
        // as every other known category under noUnitCategory.
        if (!"其他".equals(unitCategory)) {
            params.put("unitCategory", unitCategory);
        } else {
            List<String> categoryList = StatDataHelper.getUnitCategoryList();
            categoryList.remove("其他");
            params.put("noUnitCategory", categoryList);

        }
        return getList(params);
    }

    @Override
    public List<StaImportUnit> getList(Map<String, Object> params) {
        return staImportUnitMapper.getList(params);
    }

    @Override
    public List<StaImportUnit> getListForCategory(Map<String, Object> params) {
        return staImportUnitMapper.getListForCategory(params);
    }

    @Override
    public int update(StaImportUnit staImportUnit) {
        return staImportUnitMapper.update(staImportUnit);
    }

    @Override
    public void deleteFamilyInfo(Map<String, Object> params) {
        staImportUnitMapper.deleteFamilyInfo(params);
    }

    @Override
    public void deleteCheckInfo(Map<String, Object> params) {
        staImportUnitMapper.deleteCheckInfo(params);
    }

    @Override
    public void deleteReportInfo(Map<String, Object> delParam) {
        staSpouseMapper.deletePreData(delParam);
        staMarriageMapper.deletePreData(delParam);
        staAboradNoMapper.deletePreData(delParam);
        staAbroadMapper.deletePreData(delParam);
        staPasspornoMapper.deletePreData(delParam);
        staPassportMapper.deletePreData(delParam);
        staIntermarryFsMapper.deletePreData(delParam);
        staIntermarryHmtMapper.deletePreData(delParam);
        staEmigrateMapper.deletePreData(delParam);
        staStationedAbroadMapper.deletePreData(delParam);
        staEmployMapper.deletePreData(delParam);
        staCriminalMapper.deletePreData(delParam);
        staSalaryMapper.deletePreData(delParam);
        staIncomeMapper.deletePreData(delParam);
        staHouseMapper.deletePreData(delParam);
        staStockMapper.deletePreData(delParam);
        staFundMapper.deletePreData(delParam);
        staInsuranceMapper.deletePreData(delParam);
        staBusinessMapper.deletePreData(delParam);
        staOverseasDepositMapper.deletePreData(delParam);
        staOverseasInvestMapper.deletePreData(delParam);
        staOtherMattersMapper.deletePreData(delParam);
        staDeformityMapper.deletePreData(delParam);
        staStockRemarkMapper.deletePreData(delParam);
        staBasicinfoMapper.deletePreData(delParam);
    }

    @Override
    public void processYearCount(StaImportUnit unit, int type) {
        // Add and less are the positive parts of the change: this year 10 and last year 7 give add
        // 3 and less 0. This year 5 and last year 8 give add 0 and less 3.
        int thisYearCount = getYearCount(unit, type);
        int lastYearCount = getLastYearCount(unit, type);

        unit.setYearCount(thisYearCount + "");
        unit.setAddYearCount((thisYearCount > lastYearCount ? thisYearCount - lastYearCount : 0) + "");
        unit.setLessYearCount((lastYearCount > thisYearCount ? lastYearCount - thisYearCount : 0) + "");
    }

    @Override
    public int getYearCount(StaImportUnit unit, int type) {
        if (unit.getYearCount() != null && "".equals(unit.getYearCount()) && "0".equals(unit.getYearCount())) {
            return Integer.parseInt(unit.getYearCount());
        }
        // For type 2 the count is read from the following year, so a unit of year N queries N+1.
        int dataYear = unit.getYear();
        if (type == 2) {
            dataYear += 1;
        }
        return staImportUnitMapper.getYearCount(type, dataYear, unit.getUnitId());
    }

    @Override
    public int getLastYearCount(StaImportUnit unit, int type) {
        // No record for the previous year counts as 0. Otherwise that record's count is taken
        // through the same type-based year offset.
        StaImportUnit lastUnit = getByUnitId(unit.getUnitId(), type, unit.getYear() - 1);
        if (lastUnit == null) {
            return 0;
        }
        return getYearCount(lastUnit, type);
    }

    private String getStaVersion(StaImportUnit unit, List<StaImportUnit> units) {
        // Only version "07" can change. It becomes "08" when the current user's version is "06",
        // or when any package unit named in this unit's ancestor path has version "06". All other
        // versions pass through.
        if (StringUtils.equals("07", unit.getVersion())) {
            // 当统计人员版本号为06，统计员版本为07的处理
            if (StringUtils.equals("06", AuthUtil.getUser().getVersion())) {
                return "08";
            }
            // 导入数据包时，数据包中有06的单位，也将版本号也改成08
            String[] unitIds = unit.getDParentAll().split(",");
            // The ancestor path includes the unit itself, so a package unit with the same id and
            // version "06" also triggers the change.
            for (StaImportUnit po : units) {
                for (String unitId : unitIds) {
                    if (StringUtils.equals(unitId, po.getUnitId()) &&
                            StringUtils.equals("06", po.getVersion())) {
                        return "08";
                    }
                }
            }
        }
        return unit.getVersion();
    }

    private String getParent(StaImportUnit unit, List<StaImportUnit> units) {
        // Walks parent links only within the package list and returns the ancestor ids joined by
        // commas, root first, without the unit itself. It returns "" when the parent is not in the
        // package.
        StaImportUnit pUnit = null;
        for (StaImportUnit u : units) {
            if (StringUtils.equals(getParentCode(unit), u.getUnitId())) {
                pUnit = u;
                break;
            }
        }
        if (pUnit != null) {
            String p = getParent(pUnit, units);
            if ("".equals(p)) {
                return pUnit.getUnitId();
            }
            return getParent(pUnit, units) + "," + pUnit.getUnitId();
        }
        return "";
    }

    /**
     * 获取单位的parentCode
     */
    private String getParentCode(StaImportUnit unit) {
        // Both parts must be non-empty; otherwise "" is returned, which matches no unit id, so the
        // unit is treated as having no parent in the package.
        if (!StringUtils.isEmpty(unit.getParentCode()) && !StringUtils.isEmpty(unit.getParentCodeSub())) {
            return unit.getParentCode() + unit.getParentCodeSub();
        }
        return "";
    }

    private StaImportUnit getForValidateByUnitId(String unitId, boolean self, int type, int year, String dParentAll) {
        Map<String, Object> params = new HashMap();
        params.put("unitId", unitId);
        params.put("type", type);
        params.put("year", year);
        // joinSysUnit is sent as 0 for every validation lookup, unlike the plain getByUnitId
        // lookup.
        params.put("joinSysUnit", 0);
        if (!self) {
            params.put("dParentAllNotStartWith", dParentAll);
        }
        List<StaImportUnit> list = getList(params);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.get(0);
        }
        // 未入库的本单位按当前用户的单位处理
        if (StringUtils.equals(unitId, AuthUtil.getUser().getOrgId())) {
            StaImportUnit unit = new StaImportUnit();
            unit.setUnitId(unitId);
            unit.setUnitName(AuthUtil.getUser().getUnit().getUnitName());
            return unit;
        }

        return null;
    }

    private String ifEmpty(String value, String convert) {
        // Both null and "" are replaced with the fallback value.
        return StringUtils.isEmpty(value) ? convert : value;
    }


    /**
     * Deletes a unit tree's imported data for one year and type, then its unit records. Any
     * exception, including a year that does not parse as an integer, marks the transaction for
     * rollback and returns false instead of propagating.
     */
    @Override
    @Transactional
    public Boolean deleteStaImporunit(String year, String id, int type, List<String> unitTree) {
        Boolean result = true;
        try {
            switch (type) {
                // Type 1 clears all report tables for the unit list, each unit's received merge
                // records, and the year's middle table rows when that table exists.
                case 1:
                    Map<String, Object> param = new HashMap<>();
                    param.put("year", year);
                    param.put("id", id);
                    param.put("unitList", unitTree);
                    deleteReportInfo(param);
                    for (String unit : unitTree) {
                        Map<String, Object> args = Maps.newHashMap();
                        args.put("year", year);
                        args.put("reportUnit", unit);
                        args.put("isReceive", "1");
                        args.put("fileCode", "2");
                        iMergeRecordingMapper.deleteByParam(args);
                    }
                    //判断该年中间表是否存在
                    if (staMiddleTableMapper.hasYearTable("t_sta_middle_" + year) > 0) {
                        Map<String, Object> args = Maps.newHashMap();
                        args.put("unitList", unitTree);
                        args.put("tableName", "t_sta_middle_" + year);
                        staMiddleTableMapper.deleteByParam(args);
                    }
                    break;
                //家属
                case 2:
                    // Type 2 data is stored under the following year, matching the +1 offset in
                    // getYearCount.
                    for (String unit : unitTree) {
                        Map<String, Object> args = Maps.newHashMap();
                        args.put("unitId", unit);
                        args.put("iBatchYear", Integer.parseInt(year) + 1);
                        deleteFamilyInfo(args);
                    }
                    break;
                //抽查
                case 3:
                    for (String unit : unitTree) {
                        Map<String, Object> args = Maps.newHashMap();
                        args.put("unitId", unit);
                        // Unlike type 2, the year is passed here as the raw string.
                        args.put("iBatchYear", year);
                        deleteCheckInfo(args);
                    }
                    break;
                case 4:
                    // Type 4 passes the year as an Integer and the whole unit list in one call.
                    Map<String, Object> args = new HashMap<>();
                    args.put("year", Integer.parseInt(year));
                    args.put("unitIdList", unitTree);
                    dulyReportImportMapper.deleteHistory(args);
                    break;
                default:
                    break;
            }
            // Runs for every type, including unknown ones, so the unit records are removed even
            // when no data case matched.
            deleteHistory(unitTree, type, Integer.parseInt(year));
        } catch (Exception e) {
            result = false;
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            logger.error("删除单位异常:", e);
        }
        return result;
    }

    @Override
    public int getYearCount(String unitId, int year) {
        // Count lookup by unit id and year alone, with no type and none of the year offset used by
        // the unit-based overload.
        return staImportUnitMapper.getYearCountByUnit(unitId, year);
    }

    @Override
    public boolean openStatisticsunitidModify() {
        // The switch is on only when its stored value is exactly "1"; any other value, or none,
        // reads as off.
        return "1".equals(systemSwitchMapper.getSwitchByName("STATISTICS_UNITID_MODIFY"));
    }

    @Override
    public List<StaValidateUnitSubDto> checkNewUnitId(List<StaValidateUnitSubDto> unitIdList, String year, int type, List<StaValidateUnitSubDto> pList) {
        Set<String> temp = new HashSet<>();
        Map<String, String> packageMap = new HashMap<>();
        // Only the keys are checked, so a new id equal to any unit id in the package is rejected.
        for (StaValidateUnitSubDto subDto : pList) {
            packageMap.put(subDto.getUnitId(), subDto.getUnitName());
        }
        for (StaValidateUnitSubDto subDto : unitIdList) {
            // A repeated new id aborts the check with null. Entries processed before the repeat
            // may already carry messages.
            if (temp.contains(subDto.getNewUnitId())) {
                return null;
            }
            // Only the first matching rule sets a message: the user's own id, then an id already
            // in the package, then an existing record. Type 2 also checks the previous year.
            if (AuthUtil.getUser().getOrgId().equals(subDto.getNewUnitId())) {
                subDto.setMessage("该机构代码为本单位机构代码");
            } else if (packageMap.containsKey(subDto.getNewUnitId())) {
                subDto.setMessage("数据包内已有该机构代码");
            } else if (type == 2 && staImportUnitMapper.countByUnitId(subDto.getNewUnitId(), type, Integer.parseInt(year) - 1) > 0) {
                subDto.setMessage("已存在，请重新输入");
            } else if (staImportUnitMapper.countByUnitId(subDto.getNewUnitId(), type, Integer.parseInt(year)) > 0) {
                subDto.setMessage("已存在，请重新输入");
            }
            temp.add(subDto.getNewUnitId());
        }
        return unitIdList;
    }

    @Override
    public String getSouceUnitId(String unitId, String type, Integer year) {
        return staImportUnitMapper.getSouceUnitId(unitId, type, year);
    }
}
