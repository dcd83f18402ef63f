/*
 * Shared helpers for city-level processors that turn unit ids into display names and categories,
 * using the preloaded sysUnitMap first and the mapper only for names of units the map lacks.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CityFirstSynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class CityFirstProcessor  extends StatProcessor{
    /**
     * A unit missing from the map is looked up by year and id; a null row, or one without a name
     * key, yields an empty string. A known unit yields its short name, or its full name when the
     * short name is blank.
     */
    public String getUnitName(CityFirstSynthesisMapper mapper, Map<String, SysUnit> sysUnitMap, String unitId, String year) {
        SysUnit unit = sysUnitMap.get(unitId);
        if (unit == null) {
            Map<String, String> param = new HashMap<String, String>();
            param.put("year",year);
            param.put("unitId",unitId);

            Map<String, Object> u = mapper.selectUnitByUnitId(param);
            if (u != null) {
                if (u.containsKey("name")) {
                    return u.get("name").toString();
                }
            }
            return "";
        } else {
            if (StringUtils.isNotBlank(unit.getUnitName()))
                return unit.getUnitName();
            return unit.getFullName();
        }

    }

    public String getUnitCategory(Map<String, SysUnit> sysUnitMap, String unitId) {
        return this.getUnitCategory(sysUnitMap, unitId, false);
    }

    /**
     * An unknown unit gives an empty category; with merge on, the two ministry-level categories
     * share one combined key.
     */
    public String getUnitCategory(Map<String, SysUnit> sysUnitMap, String unitId, boolean merge) {
        SysUnit sysUnit = sysUnitMap.get(unitId);
        String unitCategory = "";
        if (sysUnit != null) {
            unitCategory = sysUnit.getUnitCategory();
        }
        if (merge) {
            if ("部委机关".equals(unitCategory) || "参公单位".equals(unitCategory))
                unitCategory = "部委机关、参公单位";
        }
        return unitCategory;

    }

    /**
     * Returns the text before the first comma, e.g. A,B gives A; blank input gives an empty
     * string.
     */
    public String getWorkUnit(String workUnit) {
        if (StringUtils.isBlank(workUnit)) {
            return "";
        } else {
            String[] workUnitStrs = workUnit.split(",");
            return workUnitStrs[0];
        }
    }
}
