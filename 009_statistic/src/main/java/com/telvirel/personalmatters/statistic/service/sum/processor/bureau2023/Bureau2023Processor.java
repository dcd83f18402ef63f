/*
 * Gives bureau-2023 statistic processors shared helpers that turn a unit id or a raw work-unit
 * string into display text. Names and categories are read from a caller-supplied map of SysUnit
 * keyed by unit id. Only the name lookup falls back to a database query through the mapper when
 * the id is not in that map.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class Bureau2023Processor extends StatProcessor {

    /**
     * 获得单位名称
     * @param sysUnitMap 单位
     * @param unitId 单位ID
     * @return 单位名称
     */
    public String getUnitName(BureauSynthesis2023Mapper mapper,Map<String, SysUnit> sysUnitMap, String unitId,String year) {
        SysUnit unit = sysUnitMap.get(unitId);
        // A unit absent from the map is queried by year and unitId. No row, or a row without a
        // "name" key, yields an empty string rather than null.
        if (unit == null) {
            Map<String, String> param = new HashMap<>();
            param.put("year", year);
            param.put("unitId", unitId);
            Map<String, Object> u = mapper.selectUnitByUnitId(param);
            if (u != null && u.containsKey("name")) {
                return u.get("name").toString();
            }
            return "";
        } else {
            // A blank short name, such as "  ", falls back to getFullName.
            if (StringUtils.isNotBlank(unit.getUnitName())){
                return unit.getUnitName();
            }
            return unit.getFullName();
        }
    }

    /**
     * 获得单位类别
     * @param sysUnitMap 单位
     * @param unitId 单位ID
     * @return 单位类别
     */
    public String getUnitCategory(Map<String, SysUnit> sysUnitMap, String unitId) {
        return getUnitCategory(sysUnitMap, unitId, false);
    }

    /**
     * 获得单位类别
     *
     * @param sysUnitMap 单位
     * @param unitId     {@link String} 单位id
     * @param merge      {@link boolean} 是否合并【部委机关】和【参公单位】
     * @return 单位类别
     */
    public String getUnitCategory(Map<String, SysUnit> sysUnitMap, String unitId, boolean merge) {
        SysUnit sysUnit = sysUnitMap.get(unitId);
        // Starts empty so that a unit missing from the map yields "" instead of null.
        String unitCategory = "";
        if (sysUnit != null) {
            unitCategory = sysUnit.getUnitCategory();
        }
        // With merge on, 部委机关 and 参公单位 both become 部委机关、参公单位, and other categories pass through
        // unchanged; the two-argument overload always passes false.
        if(merge){
            // 部委机关和参公单位算作一类
            if(Bureau2023Const.UnitType.BUWEIJIGUAN.equals(unitCategory) || Bureau2023Const.UnitType.CANGONGDANWEI.equals(unitCategory)){
                unitCategory = Bureau2023Const.UnitType.BUWEIJIGUANCANGONGDANWEI;
            }
        }
        return unitCategory;
    }

    public  String getWorkUnit(String workUnit) {
        if (StringUtils.isBlank(workUnit)) {
            return "";
        }
        // Keeps only the text before the first comma, so "A,B" gives "A", and a string with no
        // comma is returned whole.
        String[] workUnitStrs = workUnit.split(",");
        return workUnitStrs[0];
    }
}
