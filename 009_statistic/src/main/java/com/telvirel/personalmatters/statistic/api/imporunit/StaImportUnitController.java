/*
 * Serves the statistics module's lower-level unit maintenance endpoints under /API/staImporunit.
 * They delete and edit imported units, list the units under a parent with head counts and
 * operation-log flags, build the left-hand unit tree one level per request, and export either the
 * unit list or one unit's operation log as a spreadsheet. getList is shared by the list endpoint
 * and the .xls export, so both apply the same filtering and flagging. Tree endpoints return maps
 * from the two initNodeMap overloads, whose "childs" flag tells the client whether to ask
 * getUnitStaTreeNewChilds for the next level. Exports are written below the decoded classpath in
 * static/staUnit, and the response carries a path relative to that classpath.
 */
package com.telvirel.personalmatters.statistic.api.imporunit;

import com.alibaba.excel.EasyExcel;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.service.db.component.DBDataMonitor;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.domain.loginfo.dto.SysOperLoginfo;
import com.telvirel.personalmatters.statistic.domain.loginfo.dto.SysOperLoginfoExport;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.loginfo.SysOperLoginfoService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stateless REST controller; every request works only through the injected services and the
 * logged-in user returned by AuthUtil, so no data is kept between calls.
 */
@Api(tags = "下级单位维护")
@RestController
@RequestMapping("/API/staImporunit")
public class StaImportUnitController {
    @Resource
    private StaImportUnitService staImportUnitService;
    /**
     * Must be notified before a delete changes data; modify and the read endpoints do not call it.
     */
    @Resource
    private DBDataMonitor dbDataMonitor;
    /**
     * Supplies the operation-log rows used both to flag units in getList and to fill the log
     * export.
     */
    @Autowired
    private SysOperLoginfoService sysOperLoginfoService;

    /**
     * Used only to resolve the units that belong to a unit category when getList receives a title.
     */
    @Autowired
    private StaBasicinfoService staBasicinfoService;

    /**
     * 删除下级单位
     */
    @ApiOperation("删除下级单位")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度/年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "id", paramType = "query", value = "id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitId", paramType = "query", value = "机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "type", paramType = "query", value = "1代表年度上报，2代表裸官，3代表查核结果，4代码及时报告", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rosubchildrenws", paramType = "query", value = "0，只删除本级单位；1，删除下级单位", required = true, dataTypeClass = Integer.class)
    })
    @PostMapping(value = "/deleteStaImporunit")
    @Loginfo(operKind = "3", operType = "1", operContent = "删除下级单位", operatorFlag = true)
    public ReturnMsg deleteStaImporunit(String year, String id, String unitId, int type, int subchildren) throws ApiException{
        // Blank id, year or unitId is rejected before any lookup; a non-numeric year still fails
        // later inside Integer.parseInt.
        if (StringUtils.isBlank(id) || StringUtils.isBlank(year) || StringUtils.isBlank(unitId)){
            throw new ApiException("参数错误");
        }
        StaImportUnit selected = staImportUnitService.getByUnitId(unitId, type, Integer.parseInt(year));
        // The selected unit's dParentAll is used as the key, so the returned list holds the
        // selected unit plus every unit sharing that ancestry path within the same type and year.
        List<String> unitTree = staImportUnitService.getUnitsByDParentAll(selected.getDParentAll(), type, Integer.parseInt(year));
        if (CollectionUtils.isEmpty(unitTree)){
            throw new ApiException("所选单位不存在");
        }
        // With subchildren 0 and more than one unit in the tree, nothing is deleted; the caller
        // gets isSub=1 and must repeat the request with subchildren 1 to delete the whole subtree.
        // A single-unit tree is deleted directly whatever subchildren is.
        if(subchildren==0&&unitTree.size()>1){
            Map m=new HashMap();
            m.put("isSub","1");//当选中单位下有子数据时，传1
            return ReturnMsg.consSuccess(m);
        }
        // 通知db，我已经在修改数据
        dbDataMonitor.notifyDataChange();
        // The whole unitTree is handed over, so with subchildren 1 every descendant found above is
        // removed together with the selected unit.
        Boolean result = staImportUnitService.deleteStaImporunit(year, id, type, unitTree);
        if (!result){
            throw new ApiException("删除失败");
        }
        // The log text uses the unit loaded before the delete, because after deletion its name and
        // code could no longer be read back.
        String log = "【下级单位维护】：汇总统计删除下级单位，删除【"+selected.getUnitName()+"】（机构代码：【"+selected.getUnitId()+"】）";
        AuthUtil.setLogContent(log);
        return ReturnMsg.consSuccess();
    }

    /**
     * 修改下级单位
     */
    @ApiOperation("修改下级单位")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "单位信息", required = true, dataTypeClass = StaImportUnit.class))
    @PostMapping(value = "/modifyStaImporunit")
    @Loginfo(operKind = "2", operType = "1", operContent = "修改下级单位", operatorFlag = true)
    public ReturnMsg modifyStaImporunit(StaImportUnit saveParam) throws ApiException{
        // Only the id is required; all other fields are passed to update as received.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())){
            throw new ApiException("参数错误");
        }
        // Starts as a failure response and is switched to success only when update reports at
        // least one changed row, so an id that matches nothing returns the failure message.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = staImportUnitService.update(saveParam);
        // The log content is set before the row count is checked, so it is recorded for failed
        // updates as well.
        AuthUtil.setLogContent("【下级单位维护】：汇总统计编辑保存下级单位，【" + saveParam.getUnitName() + "】（机构代码：【" + saveParam.getUnitId() + "】）");
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess("修改成功！");
        }
        return t_rtn;
    }

    /**
     * 下级单位维护查询
     */
    @ApiOperation("获得下级单位维护列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "parentCode", paramType = "query", value = "所属省管机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "parentCodeSub", paramType = "query", value = "所属省管机构代码属框", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "version", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "type", paramType = "query", value = "1代表年度上报，2代表裸官，3代表查核结果，4代码及时报告", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度/年份", required = true, dataTypeClass = Integer.class)
    })
    @PostMapping(value = "/getSysMaintenList")
    public ReturnMsg getSysMaintenList(String parentCode, String parentCodeSub, String version, int year, Integer type,String title) throws ApiException {
        // Thin wrapper; all filtering, flagging and count processing happens in getList.
        return ReturnMsg.consSuccess(getList(parentCode, parentCodeSub, version, year, type,title), "查询成功");
    }

    /**
     * 查询下级单位列表，并标记存在修改数据操作日志的单位
     */
    private List<StaImportUnit> getList(String parentCode, String parentCodeSub, String version, int year, Integer type,String title) throws ApiException {
        // A missing type falls back to 1, and the defaulted value is later copied to finalType for
        // use inside the lambda.
        type = type == null ? 1 : type;
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("year", year);
        params.put("version", version);
        String subVersion = VersionUtils.getSubVersion(version);
        params.put("subVersion", subVersion);
        // 拼接条件前转义单引号
        String safeParentCode = StringUtils.replace(parentCode, "'", "''");
        String safeParentCodeSub = StringUtils.replace(parentCodeSub, "'", "''");
        // The category branch runs only when a title is given and StatDataHelper.isZzbFunc() is
        // true; otherwise the default condition further down applies.
        if (StringUtils.isNotEmpty(title) && StatDataHelper.isZzbFunc()) {
            Map<String, Object> paramsCategory = new HashMap<>();
            paramsCategory.put("year", year);
            paramsCategory.put("subVersion", subVersion);
            // The category lookup uses the raw concatenated parent code, not the quote-escaped
            // one, since it goes through a parameter map rather than string concatenation.
            paramsCategory.put("unitId", parentCode + parentCodeSub);
            paramsCategory.put("title", title);
            paramsCategory.put("inclSubFlg", "1");
            List<String> unitList = staBasicinfoService.getUnitListByUnitCategoryList(paramsCategory);
            // 存在机构列表
            if (unitList.size() > 0) {
                StringBuilder unitIds = new StringBuilder();
                for (String unitId : unitList) {
                    unitIds.append(unitId).append(",");
                }
                // The unit ids are joined with a trailing comma each and then passed through
                // ConsDataHandler.replaceLast with an empty replacement before being stored as
                // unitList.
                params.put("unitList", ConsDataHandler.replaceLast(unitIds.toString(), ""));
                // In the category case only the direct children of the parent match, without the
                // parent row itself.
                String condition = "AND (u.parentCode='" + safeParentCode + "' AND u.parentCodeSub='" + safeParentCodeSub + "')";
                params.put("condition", condition);
            }
        }
        // Default condition: matches the parent unit itself or any unit whose parent is it, so the
        // list shows the parent and its direct children.
        if (!params.containsKey("unitList")) {
            String condition = "AND ((u.unitCode = '" + safeParentCode + "' AND u.unitCodeSub = '" + safeParentCodeSub + "') OR (u.parentCode='" + safeParentCode + "' AND u.parentCodeSub='" + safeParentCodeSub + "'))";
            params.put("condition", condition);
        }
        List<StaImportUnit> list = staImportUnitService.getListForCategory(params);
        // A copy is needed because type was reassigned above, and the lambda below can only
        // capture an effectively final variable.
        Integer finalType = type;
        LoginUser user = AuthUtil.getUser();
        Map<String,String> sysConfigSwitch=user.getSysConfigSwitch();
        List<String> reportUnitIdList = new ArrayList<>();
        // Operation-log flagging is done only when the user's STA_MODIFY_DATA switch is "1";
        // otherwise reportUnitIdList stays empty and no unit is flagged.
        if("1".equals(sysConfigSwitch.get("STA_MODIFY_DATA"))){
            Map<String, Object> param = new HashMap<>();
            String operMenu = "";
            // Apart from setting operMenu, this branch matters because it increments year for
            // types other than 1. For example, type 2 with year 2023 searches logs for 2024. The
            // increment comes after the unit query, so the list itself still uses the original
            // year.
            if(1 == type){
                operMenu = "1";
            }else{
                year ++;
            }
            // Maps the report type to the log menu code: 1→"1", 2→"3", 3→"4", 4→"2", and any other
            // value→"1".
            switch (type) {
                case 1:
                    operMenu = "1";
                    break;
                case 2:
                    operMenu = "3";
                    break;
                case 3:
                    operMenu = "4";
                    break;
                case 4:
                    operMenu = "2";
                    break;
                default:
                    operMenu = "1";
            }
            param.put("year", year);
            param.put("operMenu", operMenu);
            reportUnitIdList.addAll(sysOperLoginfoService.getReportUnit(param));
        }
        // For each unit: translate codes to display values, flag it with isOperLog "1" when its
        // unitId appears in the log result, and let the service fill the year counts for
        // finalType. A failed translation is only printed and the unit is still returned.
        list.stream().forEach(e -> {
            try {
                TranslateUtil.TranslateData(e);
            } catch (IllegalAccessException ex) {
               ex.printStackTrace();
            }
            if(reportUnitIdList.contains(e.getUnitId())){
                e.setIsOperLog("1");
            }
            staImportUnitService.processYearCount(e, finalType);
        });
        return list;
    }

    @ApiOperation("获得下级单位维护列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度/年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "keyWord", paramType = "query", value = "搜索条件", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "type", paramType = "query", value = "1代表年度上报，2代表裸官，3代表查核结果，4代码及时报告", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/getUnitStaTreeLocate")
    @ResponseBody
    public ReturnMsg getUnitStaTreeLocate(String year, String keyWord, String type) {
        // Keyword is required here, unlike the list endpoint, so an empty search is rejected
        // instead of returning the whole subtree.
        if (StringUtils.isBlank(year) || StringUtils.isBlank(keyWord) || StringUtils.isBlank(type)) {
            throw new ApiException("参数错误");
        }
        SysUnitinfoPojo sysUnit = AuthUtil.getUser().getUnit();
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        // Restricts the search to units whose dParentAll starts with the logged-in user's
        // unitCode+unitCodeSub, meaning units under the user's own unit.
        params.put("dParentAllStartWith", sysUnit.getUnitCode() + sysUnit.getUnitCodeSub());
        params.put("type", type);
        params.put("unitName", keyWord);
        List<Map> result = new ArrayList<>();
        List<StaImportUnit> list = staImportUnitService.getList(params);
        // Search hits are returned as a flat list, each with childs false, so the client shows
        // them as leaves without asking for further levels.
        list.stream().forEach(e -> {
                    Map mapts = initNodeMap(e, false);
                    result.add(mapts);
                }

        );
        return ReturnMsg.consSuccess(result);
    }

    /**
     * 汇总统计左侧单位树 一级菜单
     */
    @ApiOperation("查询一级树目录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度/年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "type", paramType = "query", value = "1代表年度上报，2代表裸官，3代表查核结果，4代码及时报告", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/getUnitStaTreeNew")
    @ResponseBody
    public ReturnMsg getUnitStaTree(String year, int type) {
        // Only year is checked; type is a primitive int, so no null check applies to it.
        if (StringUtils.isBlank(year)) throw new ApiException("参数错误");
        SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
        // The root node starts from every bean property of the user's unit and then adds the tree
        // keys title and unitId. Here unitId is the unit's id, not the code concatenation used by
        // the child nodes.
        Map userUnitMap = ConvertUtil.beanToMap(unit);
        userUnitMap.put("title", unit.getUnitName());
        userUnitMap.put("unitId", unit.getId());
        // 版本为01或04时，根节点总有子节点
        if ("01".equals(AuthUtil.getUser().getVersion()) || "04".equals(AuthUtil.getUser().getVersion())) {
            userUnitMap.put("childs", true);
        } else {
            userUnitMap.put("childs",
                    staImportUnitService.hasChildren(unit.getUnitCode(), unit.getUnitCodeSub(), type, Integer.parseInt(year), null));
        }
        List<Map> result = new ArrayList<>();
        result.add(userUnitMap);
        return ReturnMsg.consSuccess(result);
    }

    /**
     * 汇总统计左侧单位树
     */
    @ApiOperation("查询下级树目录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度/年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "type", paramType = "query", value = "1代表年度上报，2代表裸官，3代表查核结果，4代码及时报告", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/getUnitStaTreeNewChilds")
    @ResponseBody
    public ReturnMsg getUnitStaTreeChilds(String year, String unitCode, String unitCodeSub, String version, String versionId, int type,String title) {
        if (StringUtils.isBlank(year) || StringUtils.isBlank(unitCode) || StringUtils.isBlank(unitCodeSub))
            throw new ApiException("参数错误");
        // A type of 0 is treated as 1.
        type = type == 0 ? 1 : type;
        List<Map> result;
        // 获取系统配置的单位分类
        List<String> categoryList = StatDataHelper.getUnitCategoryList();
        // Dispatch by version and versionId. Version 01 gives the two central category nodes.
        // Version 04 gives its three category nodes, or the real child units once the client sends
        // back versionId 04. Versions 05, 06 and 07 list real children only when versionId repeats
        // the version, which is what the category nodes carry. Version 02 depends on the
        // organisation-department switches. Any other combination lists plain children with no
        // version filter.
        if (StringUtils.equals("01", version)) {
            result = getCountryUnitStaTreelaw(year, unitCode, unitCodeSub, version, type);
        }
        else if (StringUtils.equals("04", version) && StringUtils.equals("04", versionId)) {
            result = getProvinceUnitStaTreeChilds(year, unitCode, unitCodeSub, version, type);
        } else if (StringUtils.equals("04", version)) {
            result = getProvinceUnitStaTreelaw(year, unitCode, unitCodeSub, version, type);
        } else if (StringUtils.equals("05", version) && StringUtils.equals("05", versionId)
                || (StringUtils.equals("06", version) && StringUtils.equals("06", versionId))
                || (StringUtils.equals("07", version) && StringUtils.equals("07", versionId))
        ) {
            result = getNormalUnitStaTreeChilds(year, unitCode, unitCodeSub, version, type);
        } else if (StringUtils.equals("02", version) && StringUtils.equals("02", versionId)) {
            // The category layer for version 02 is used only when BranchCache reports the ZZB
            // version and the user's ZZB_FUNC_CUT switch is "0"; otherwise version 02 falls
            // through to plain children filtered by 02 and 03.
            if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
                // A title that matches a configured category means the client expanded a category
                // node, so that category's units are listed; any other title means the version-02
                // node itself was expanded, so the category nodes are returned.
                if (categoryList.contains(title)) {
                    result = getClassUnitStaTreeChilds(year, unitCode, unitCodeSub, "02','03", type, title);
                } else {
                    result = getClassUnitStaTreelaw(year, unitCode, unitCodeSub, "02','03", type);
                }
            } else {
                result = getNormalUnitStaTreeChilds(year, unitCode, unitCodeSub, "02','03", type);
            }
        } else {
            result = getNormalUnitStaTreeChilds(year, unitCode, unitCodeSub, null, type);
        }
        return ReturnMsg.consSuccess(result);
    }

    /**
     * Lists the children of the given unit that belong to unitCategory. Each child's childs flag
     * is checked with the five-argument hasChildren and a null version, so grandchildren are
     * counted without a category or version filter.
     */
    private List<Map> getClassUnitStaTreeChilds(String year, String unitCode, String unitCodeSub, String version, int type, String unitCategory) {
        List<Map> result = new ArrayList<>();
        List<StaImportUnit> unitsByParentCode = staImportUnitService.getChildren(unitCode, unitCodeSub, type, Integer.parseInt(year), version, unitCategory);
        unitsByParentCode.stream().forEach(e -> {
                    Map mapts = initNodeMap(e, staImportUnitService.hasChildren(e.getUnitCode(), e.getUnitCodeSub(), type, Integer.parseInt(year), null));
                    result.add(mapts);
                }
        );
        return result;
    }


    /**
     * 按系统配置的单位分类生成目录树节点
     */
    private List<Map> getClassUnitStaTreelaw(String year, String unitCode, String unitCodeSub, String version, int type) {
        // Each category node reuses the parent's own codes, so its unitId is the parent's
        // unitCode+unitCodeSub. It carries version and versionId 02 and the category as both name
        // and title, which lets getUnitStaTreeChilds route the next expansion to
        // getClassUnitStaTreeChilds.
        List result = Lists.newArrayList();
        Map unitMap;
        // 获取系统配置的单位分类
        List<String> categoryList = StatDataHelper.getUnitCategoryList();
        for (String category : categoryList) {
            // The six-argument hasChildren is used here, so a category node is marked expandable
            // only when the parent has children of that category under the given version filter.
            unitMap = initNodeMap(unitCode, unitCodeSub, category, "02", "02", category, staImportUnitService.hasChildren(unitCode, unitCodeSub, type, Integer.parseInt(year), version, category));
            result.add(unitMap);
        }
        return result;
    }

    /**
     * 获取中心库树处理按法律法规树节点
     */
    private List<Map> getCountryUnitStaTreelaw(String year, String unitCode, String unitCodeSub, String version, int type) {
        // The version argument is not read. The two nodes always use versions 04 and 02, so a
        // later expansion with versionId 04 or 02 takes the matching branch in
        // getUnitStaTreeChilds. The central node checks children with the combined 02 and 03
        // filter.
        List result = Lists.newArrayList();
        Map unitMap;
        unitMap = initNodeMap(unitCode, unitCodeSub, "省区市管理干部", "04", "04", "省区市管理干部", staImportUnitService.hasChildren(unitCode, unitCodeSub, type, Integer.parseInt(year), "04"));
        result.add(unitMap);
        unitMap = initNodeMap(unitCode, unitCodeSub, "中央单位管理干部", "02", "02", "中央单位管理干部", staImportUnitService.hasChildren(unitCode, unitCodeSub, type, Integer.parseInt(year), "02','03"));
        result.add(unitMap);
        return result;
    }

    /**
     * 获取省级管理单位树处理按法律法规树节点
     */

    private List<Map> getProvinceUnitStaTreelaw(String year, String unitCode, String unitCodeSub, String version, int type) {
        // Builds three fixed category nodes for versions 05, 06 and 07, each with a childs flag
        // from a hasChildren check filtered by that version. The version argument passed in is
        // ignored.
        List result = Lists.newArrayList();
        Map unitMap;
        unitMap = initNodeMap(unitCode, unitCodeSub, "省直单位管理干部", "05", "05", "省直单位管理干部", staImportUnitService.hasChildren(unitCode, unitCodeSub, type, Integer.parseInt(year), "05"));
        result.add(unitMap);
        unitMap = initNodeMap(unitCode, unitCodeSub, "副省级城市管理干部", "06", "06", "副省级城市管理干部", staImportUnitService.hasChildren(unitCode, unitCodeSub, type, Integer.parseInt(year), "06"));
        result.add(unitMap);
        unitMap = initNodeMap(unitCode, unitCodeSub, "市管干部", "07", "07", "市管干部", staImportUnitService.hasChildren(unitCode, unitCodeSub, type, Integer.parseInt(year), "07"));
        result.add(unitMap);
        return result;
    }

    /**
     * 获取省级管理单位树处理按单位树节点
     */
    private List getProvinceUnitStaTreeChilds(String year, String unitCode, String unitCodeSub, String version, int type) {
        // Children are fetched with the version filter passed in, which is 04 from
        // getUnitStaTreeChilds.
        List<StaImportUnit> unitsByParentCode = staImportUnitService.getChildren(unitCode, unitCodeSub, type, Integer.parseInt(year), version);
        List<Map> result = Lists.newArrayList();
        unitsByParentCode.stream().forEach(e -> {
                    // Every province child is marked expandable without asking hasChildren, so the
                    // client always offers a next level even if it turns out empty.
                    Map mapts = initNodeMap(e, true);
                    result.add(mapts);
                }
        );
        return result;
    }


    /**
     * Makes one getChildren call and then one hasChildren call per child, so the number of queries
     * grows with the number of children. A null version means no version filter on the listed
     * children.
     */
    private List<Map> getNormalUnitStaTreeChilds(String year, String unitCode, String unitCodeSub, String version, int type) {
        List<Map> result = new ArrayList<>();
        List<StaImportUnit> unitsByParentCode = staImportUnitService.getChildren(unitCode, unitCodeSub, type, Integer.parseInt(year), version);
        unitsByParentCode.stream().forEach(e -> {
                    // The grandchild check always passes a null version, so expandability ignores
                    // the version filter used to list this level.
                    Map mapts = initNodeMap(e, staImportUnitService.hasChildren(e.getUnitCode(), e.getUnitCodeSub(), type, Integer.parseInt(year), null));
                    result.add(mapts);
                }
        );
        return result;
    }


    /**
     * 初始化树节点
     */
    private Map<String, Object> initNodeMap(String unitCode, String unitCodeSub, String unitName, String version, String versionId, String title, boolean childs) {
        Map<String, Object> result = new HashMap<>();
        // unitId is the concatenation of the two codes, so a category node has the same unitId as
        // the unit it belongs to and is told apart only by version, versionId and title.
        result.put("unitId", unitCode + unitCodeSub);
        result.put("unitCode", unitCode);
        result.put("unitCodeSub", unitCodeSub);
        result.put("unitName", unitName);
        result.put("version", version);
        result.put("versionId", versionId);
        result.put("title", title);
        result.put("childs", childs);
        return result;
    }

    /**
     * Builds a node for a real unit. versionId is left null, so an expansion of this node in
     * getUnitStaTreeChilds never matches a branch that needs versionId to equal version, except
     * when version is also null.
     */
    private Map<String, Object> initNodeMap(StaImportUnit unit, boolean childs) {
        Map<String, Object> result = new HashMap<>();
        result.put("unitId", unit.getUnitId());
        result.put("unitCode", unit.getUnitCode());
        result.put("unitCodeSub", unit.getUnitCodeSub());
        result.put("unitName", unit.getUnitName());
        result.put("version", unit.getStaVersion());
        // The key is written even when null, so the client always receives all eight keys.
        result.put("versionId", null);
        result.put("title", unit.getUnitName());
        result.put("childs", childs);
        return result;
    }

    @ApiOperation("下级单位维护列表导出excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "parentCode", paramType = "query", value = "所属省管机构代码", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "parentCodeSub", paramType = "query", value = "所属省管机构代码属框", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "version", paramType = "query", value = "软件版本", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "type", paramType = "query", value = "1代表年度上报，2代表裸官，3代表查核结果，4代码及时报告", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度/年份", required = true, dataTypeClass = Integer.class)
    })
    @PostMapping(value = "/importUnitExcel")
    public ReturnMsg importUnitExcel(String parentCode, String parentCodeSub, String version, int year, Integer type, String title,@Nullable String secret) throws Exception {
        // Uses the same query, escaping, flagging and year-count processing as the list endpoint,
        // so the export shows exactly what the list would show for the same parameters.
        List<StaImportUnit> resList = getList(parentCode, parentCodeSub, version, year, type, title);
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("下级单位维护信息");
        // Sets a fixed width of 5000 for all nine columns. POI measures width in 1/256 of a
        // character, so this is about 19.5 characters.
        for (int i = 0; i < 9; i++) {
            sheet.setColumnWidth(i, 5000);
        }
        // 创建第一行
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 8, "宋体", true, "center", "center", "thin");
        style_head.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.index);//设置前景色
        style_head.setFillPattern(FillPatternType.SOLID_FOREGROUND);//实心填充
        Row row0 = sheet.createRow(0);
        Cell c01 = row0.createCell(0);
        c01.setCellStyle(style_head);
        c01.setCellValue("机构代码");
        Cell c02 = row0.createCell(1);
        c02.setCellStyle(style_head);
        c02.setCellValue("单位名称");
        Cell c03 = row0.createCell(2);
        c03.setCellStyle(style_head);
        c03.setCellValue("人数");
        Cell c04 = row0.createCell(3);
        c04.setCellStyle(style_head);
        c04.setCellValue("增加人数");
        Cell c05 = row0.createCell(4);
        c05.setCellStyle(style_head);
        c05.setCellValue("减少人数");
        Cell c06 = row0.createCell(5);
        c06.setCellStyle(style_head);
        c06.setCellValue("所在地区");
        Cell c07 = row0.createCell(6);
        c07.setCellStyle(style_head);
        c07.setCellValue("联系人");
        Cell c08 = row0.createCell(7);
        c08.setCellStyle(style_head);
        c08.setCellValue("联系电话");
        Cell c09 = row0.createCell(8);
        c09.setCellStyle(style_head);
        c09.setCellValue("联系手机");
        //白色、黄色两种背景
        HSSFCellStyle style_data = ExcelUtil.generateHeadStyle(wb, (short) 8, "宋体", false, "left", "bottom", "thin");

        HSSFCellStyle yellow_data = ExcelUtil.generateHeadStyle(wb, (short) 8, "宋体", false, "left", "bottom", "thin");
        yellow_data.setFillForegroundColor(IndexedColors.LIGHT_YELLOW.index);//设置前景色
        yellow_data.setFillPattern(FillPatternType.SOLID_FOREGROUND);//实心填充
        HSSFCellStyle style = wb.createCellStyle();
        // Data rows start at sheet row 1 below the header. Because the test is on i+1, the first
        // data row (i=0) is yellow, the second white, and so on.
        for (int i = 0; i < resList.size(); i++) {
            if ((i + 1) % 2 == 0)
                style = style_data;
            else
                style = yellow_data;
            StaImportUnit oneSysMainten = resList.get(i);
            Row row = sheet.createRow(i + 1);

            Cell c1 = row.createCell(0);
            c1.setCellStyle(style);
            // When unitCode is null the cell is left empty; otherwise the two codes are joined
            // with a hyphen. A null unitCodeSub would therefore show as the text null after the
            // hyphen.
            c1.setCellValue(oneSysMainten.getUnitCode() == null ? "" : oneSysMainten.getUnitCode() + "-" + oneSysMainten.getUnitCodeSub());

            Cell c2 = row.createCell(1);
            c2.setCellStyle(style);
            c2.setCellValue(oneSysMainten.getUnitName() == null ? "" : oneSysMainten.getUnitName());

            Cell c3 = row.createCell(2);
            c3.setCellStyle(style);
            c3.setCellValue(oneSysMainten.getYearCount() == null ? "" : oneSysMainten.getYearCount());

            Cell c4 = row.createCell(3);
            c4.setCellStyle(style);
            c4.setCellValue(oneSysMainten.getAddYearCount() == null ? "" : oneSysMainten.getAddYearCount());

            Cell c5 = row.createCell(4);
            c5.setCellStyle(style);
            c5.setCellValue(oneSysMainten.getLessYearCount() == null ? "" : oneSysMainten.getLessYearCount());

            Cell c6 = row.createCell(5);
            c6.setCellStyle(style);
            c6.setCellValue(oneSysMainten.getLocateArea() == null ? "" : oneSysMainten.getLocateArea());

            Cell c7 = row.createCell(6);
            c7.setCellStyle(style);
            c7.setCellValue(oneSysMainten.getContact() == null ? "" : oneSysMainten.getContact());

            Cell c8 = row.createCell(7);
            c8.setCellStyle(style);
            c8.setCellValue(oneSysMainten.getPhone() == null ? "" : oneSysMainten.getPhone());

            Cell c9 = row.createCell(8);
            c9.setCellStyle(style);
            c9.setCellValue(oneSysMainten.getMobile() == null ? "" : oneSysMainten.getMobile());
        }

        // The classpath is URL-decoded before use so that encoded characters such as spaces map to
        // the real directory. Each user gets a separate folder named after their userId.
        String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "staUnit"+ File.separator+AuthUtil.getUser().getUserId();
        FileUtils.mkPermittedDirs(filePath);//静态文件目录
        // The file name comes from the user's organisation name and the requested year. The
        // service layer does not change it before it is used both for writing and in the response.
        String filename = "【"+AuthUtil.getUser().getOrgName()+"】" + year + "年度领导干部个人有关事项下级单位维护表";
        String outPath = ExcelUtil.writeExcel(wb, filename, filePath);
        // The secret parameter may be null and is passed unchanged together with the path of the
        // file just written.
        ExcelUtil.addTop(secret,outPath);
        Map<String, Object> map = new HashMap<>();
        // The returned path is rebuilt from the same pieces plus ".xls" instead of being taken
        // from outPath. It is right only as long as ExcelUtil.writeExcel names the file with that
        // extension.
        map.put("path", "static" + File.separator + "staUnit"+ File.separator+AuthUtil.getUser().getUserId() + File.separator + filename + ".xls");
        map.put("filename", filename + ".xls");
        map.put("success", true);
        return ReturnMsg.consSuccess(map, "导出成功");
    }

    @PostMapping("/exportOperLog")
    public ReturnMsg exportOperLog(String year, String unitId, String unitName, String operMenu) throws IOException {
        Map<String, Object> param = new HashMap<>();
        param.put("unitId", unitId);
        param.put("operMenu", operMenu);
        param.put("year", year);
        // Reads operation-log rows for one unit, menu and year without requiring any of the three
        // to be present, then translates code fields in place before writing.
        List<SysOperLoginfo> list = sysOperLoginfoService.getList(param);
        TranslateUtil.TranslateAtt(list);

        // The download path is relative to the classpath and is the directory that gets cleared
        // below, one directory per unitId.
        String path = "static" + File.separator + "staUnit" + File.separator+unitId;
        String baseDir = PathUtils.getDecodedClassPath() + "static" + File.separator + "staUnit";
        String filePath = PathUtils.getDecodedClassPath() + path;
        String fileName = "";
        // Menu "1" produces the annual-report log file name, and every other menu value produces
        // the other log file name. The same split decides the row class used by EasyExcel below.
        if("1".equals(operMenu)){
            fileName = year + "年度" + unitName + "修改年度集中报告数据操作日志.xlsx";
        }else{
            fileName = year + "年份" + unitName + "修改裸官数据操作日志.xlsx";
        }
        // Both checks must pass before anything is deleted or written. The unit directory must lie
        // strictly below static/staUnit, so a unitId that normalises to the base (for example
        // empty or ".") or outside it (for example "..") is rejected. The file must lie strictly
        // below the unit directory, which rules out a unitName that climbs out with "..".
        if (!isInsideDir(new File(baseDir), new File(filePath))
                || !isInsideDir(new File(filePath), new File(filePath + File.separator + fileName))) {
            throw new ApiException("参数错误");
        }
        // The whole per-unit directory is removed first, so each export replaces any earlier files
        // for that unit. This relies on the path checks above having passed.
        FileUtils.delDirectory(filePath);
        if("1".equals(operMenu)){
            // The file is created through FileUtils first, then EasyExcel writes one sheet named
            // sheet1 to that same path using the shared cell style strategy.
            FileUtils.createNewPermittedFile(filePath + File.separator + fileName);
            EasyExcel.write(filePath + File.separator + fileName, SysOperLoginfo.class).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        }else{
            FileUtils.createNewPermittedFile(filePath + File.separator + fileName);
            // Same write as above, but with SysOperLoginfoExport as the row class, so column
            // headers and layout follow that class while the rows are still SysOperLoginfo
            // objects.
            EasyExcel.write(filePath + File.separator + fileName, SysOperLoginfoExport.class).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        }

        Map<String, String> resultMap = Maps.newHashMap();
        resultMap.put("filename", fileName);
        resultMap.put("path", path + File.separator + fileName);
        return ReturnMsg.consSuccess(resultMap);
    }

    /**
     * Both paths are made absolute and normalised, so "." and ".." parts are resolved before
     * comparing. Path.startsWith compares whole name parts, so /a/bc is not inside /a/b. The
     * target must also differ from the base, so the base itself counts as outside.
     */
    private static boolean isInsideDir(File base, File target) {
        Path basePath = base.toPath().toAbsolutePath().normalize();
        Path targetPath = target.toPath().toAbsolutePath().normalize();
        return targetPath.startsWith(basePath) && !targetPath.equals(basePath);
    }
}
