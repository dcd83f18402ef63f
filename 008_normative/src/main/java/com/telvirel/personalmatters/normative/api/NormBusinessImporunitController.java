/*
 * Exposes a Spring REST API under /API/normBusinessImporunit for import-unit records: create,
 * delete, update, fetch by id and paged listing, plus a lazily expanded unit tree, keyword lookup,
 * unit details, a yearly count and a compressed export. Every endpoint delegates to
 * NormBusinessImportUnitService. The tree endpoints turn DTOs into maps with ConvertUtil.beanToMap
 * and add a title, often a unitId, and a childs flag that tells the client whether a node can be
 * expanded. getUnitTree returns the root built from the logged-in user's unit. The client then
 * calls getUnitTreeChilds with a node's code, sub-code, version, versionId and title, and that
 * combination picks one of several child builders; some of them return fixed grouping nodes rather
 * than stored units.
 */
package com.telvirel.personalmatters.normative.api;

import com.google.common.collect.Lists;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.api.util.BeanTools;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.normative.domain.importunit.dto.NormBusinessImportUnitDto;
import com.telvirel.personalmatters.normative.domain.importunit.dto.NormBusinessImportUnitListDto;
import com.telvirel.personalmatters.normative.domain.importunit.pojo.NormBusinessImportUnitPojo;
import com.telvirel.personalmatters.normative.service.importunit.NormBusinessImportUnitService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 上报单位信息 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/API/normBusinessImporunit")
public class NormBusinessImporunitController {
    /**
     * The single service that holds all persistence and queries for this controller; each endpoint
     * below reads or writes only through it.
     */
    @Autowired
    private NormBusinessImportUnitService normBusinessImportUnitService;

    /**
     * 添加
     *
     * @param saveParam
     * @return ReturnMsg
     * @throws ApiException
     */
    @PostMapping("/addNormBusinessImporunit")
    public ReturnMsg addNormBusinessImporunit(NormBusinessImportUnitPojo saveParam) throws ApiException {
        // Any id sent by the client is overwritten, so the value from GuidUtil.get() is the key
        // actually stored.
        saveParam.setId(GuidUtil.get());

        // The insert result is treated as an affected-row count: a count above zero gives
        // consSuccess, and zero or a negative value gives consFail without throwing.
        int t_modifyCount = normBusinessImportUnitService.insert(saveParam);
        if (t_modifyCount > 0) {
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     * 通过ID删除
     *
     * @param id
     * @return ReturnMsg
     * @throws ApiException
     */
    @PostMapping("/removeNormBusinessImporunitById")
    public ReturnMsg removeNormBusinessImporunitById(String id) throws ApiException {
        // Blank covers null, empty and whitespace-only ids, so these fail fast with 参数错误 instead
        // of reaching deleteById.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        int t_modifyCount = normBusinessImportUnitService.deleteById(id);
        if (t_modifyCount > 0) {
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     * 修改
     *
     * @param saveParam
     * @return ReturnMsg
     * @throws ApiException
     */
    @PostMapping("/modifyNormBusinessImporunit")
    public ReturnMsg modifyNormBusinessImporunit(NormBusinessImportUnitPojo saveParam) throws ApiException {
        // An update without an id cannot target a row, so it is rejected before any lookup.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        // The stored row is loaded first so that an unknown id raises 未找到相关数据 instead of issuing
        // an update that matches nothing.
        NormBusinessImportUnitPojo t_old = normBusinessImportUnitService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        // The stored row and the request bean are merged by BeanTools before saving, and saveParam
        // is what gets written. Which side wins for each field is decided by that helper, so check
        // it before changing which fields the request may omit.
        BeanTools.copyPropertiesIgnoreNullTarget(t_old, saveParam);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // As with add and remove, success depends only on the update reporting more than zero
        // affected rows.
        int t_modifyCount = normBusinessImportUnitService.update(saveParam);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();

        }
        return t_rtn;

    }

    /**
     * 根据ID查询
     *
     * @param id
     * @return ReturnMsg
     * @throws ApiException
     */
    @PostMapping("/getNormBusinessImporunitById")
    public ReturnMsg getNormBusinessImporunitById(String id) throws ApiException {
        // Same blank-id guard as the delete endpoint.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // The entity is returned as NormBusinessImportUnitDto, not as the pojo. copyProperties
        // matches properties by name, so only properties that share a name and a compatible type
        // reach the client.
        NormBusinessImportUnitPojo t_pojo = normBusinessImportUnitService.getById(id);
        if (null != t_pojo) {
            NormBusinessImportUnitDto t_data = new NormBusinessImportUnitDto();

            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            // A missing row is not an exception here: the caller gets the consFail message with
            // its text replaced by 未找到相关数据.
            t_rtn.setMsg("未找到相关数据");
        }

        return t_rtn;
    }

    /**
     * 分页查询
     *
     * @param pager
     * @param param
     * @return ReturnPageMsg
     * @throws ApiException
     */
    @PostMapping("/getPageNormBusinessImporunit")
    public ReturnPageMsg getPageNormBusinessImporunit(Pager pager, NormBusinessImportUnitPojo param) throws ApiException {
        // The query map starts with every property of the filter bean, so any filled field of
        // param becomes a query condition for both the count and the list.
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        t_queryParam.putAll(ConvertUtil.beanToMap(param));
        // The count runs on filters alone. Paging keys are added only afterwards, so the total
        // reflects all matching rows and not just one page.
        int t_rowCount = normBusinessImportUnitService.getCount(t_queryParam);
        List<NormBusinessImportUnitListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        if (t_rowCount > 0) {
            // pager.initPage() adds its paging entries to the same map, so the list query sees the
            // filters and the page window together.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = normBusinessImportUnitService.getList(t_queryParam);
        }
        // With zero matches the list is never queried: the reply is success with rowCount 0 and a
        // null list, not an empty one.
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

    /**
     * Returns a one-element list holding the root node for the logged-in user's unit. The user
     * version decides whether the root's childs flag is hard-coded or checked against the data.
     */
    @ApiOperation(value = "接收上报：单位树")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
    })
    @RequestMapping("/getUnitTree")
    @ResponseBody
    public ReturnMsg getUnitTree(String year) {
        // Only null and "" are rejected, so a whitespace-only year passes through to the service.
        if (year == null || "".equals(year)) {
            throw new ApiException("参数错误");
        }
        LoginUser user = AuthUtil.getUser();
        List<Map> result = Lists.newArrayList();
        // Versions "01" and "04" get a root that always reports children. Every other version
        // checks whether the unit actually has child units that year.
        if ("01".equals(user.getVersion()) || "04".equals(user.getVersion())) {
            result = getSpecialUnitTree(year, user);
        } else {
            result = getNormalUnitTree(year, user);
        }
        return ReturnMsg.consSuccess(result);
    }

    /**
     * Builds the root for versions "01" and "04" from the session unit alone, without any query;
     * the year argument is not used here.
     */
    public List<Map> getSpecialUnitTree(String year, LoginUser user) {
        SysUnitinfoPojo unit = user.getUnit();
        List<Map> resultList = new ArrayList<>();
        Map userUnitMap = ConvertUtil.beanToMap(unit);
        userUnitMap.put("title", unit.getUnitName());
        userUnitMap.put("unitId", unit.getId());
        // Forced to true, because for these versions the children are fixed grouping nodes built
        // in getCountryUnitStaTreelaw or getProvinceUnitStaTreeNewlaw, not rows found by code.
        userUnitMap.put("childs", true);
        resultList.add(userUnitMap);
        return resultList;
    }

    /**
     * Builds the root for all other versions; childs is true only if the service finds at least
     * one unit under the user's code pair for the year.
     */
    public List<Map> getNormalUnitTree(String year, LoginUser user) {
        SysUnitinfoPojo unit = user.getUnit();
        List<Map> resultList = new ArrayList<>();
        Map userUnitMap = ConvertUtil.beanToMap(unit);
        userUnitMap.put("title", unit.getUnitName());
        userUnitMap.put("unitId", unit.getId());
        // A null version means the child probe is not limited by version. Only emptiness of the
        // result matters, and a null result counts as no children.
        List<NormBusinessImportUnitListDto> unitsByParentCode = normBusinessImportUnitService.findUnitsByParentCode(year, unit.getUnitCode(), unit.getUnitCodeSub(), null);
        if (unitsByParentCode != null && !unitsByParentCode.isEmpty()) {
            userUnitMap.put("childs", true);
        } else {
            userUnitMap.put("childs", false);
        }
        resultList.add(userUnitMap);
        return resultList;
    }

    /**
     * Expands one tree node. The branches are tested in order, and the first one that matches
     * wins. For example, version "04" with versionId "04" returns real units under the code pair,
     * while version "04" with versionId "07" falls to the next test and returns the three grouping
     * nodes.
     */
    @RequestMapping("/getUnitTreeChilds")
    @ResponseBody
    public ReturnMsg getUnitTreeChilds(String year,
                                       String unitCode,
                                       String unitCodeSub,
                                       String version,
                                       String versionId,
                                       String title) {
        // All three of year, unitCode and unitCodeSub are required; version, versionId and title
        // may be null, which leads to the final fallback branch.
        if (year == null || "".equals(year) || unitCode == null || "".equals(unitCode)
                || unitCodeSub == null || "".equals(unitCodeSub)) {
            throw new ApiException("参数错误");
        }
        List<Map> result = Lists.newArrayList();
        // The category list is needed only for the "02','03" test below, where a node's title is
        // matched against it.
        List<String> categoryList = StatDataHelper.getUnitCategoryList();
        // Version "01" returns the fixed country-level groups plus the other version "01" units,
        // whatever versionId is.
        if (version != null && "01".equals(version)) {
            result = getCountryUnitStaTreelaw(year, unitCode, unitCodeSub, version);
        } else if (version != null && "04".equals(version)
                && "04".equals(versionId)) {
            // These are the children of the 省区市管理干部 group node, whose version and versionId are
            // both "04".
            result = getProvinceUnitStaTreeNewChilds(year, unitCode, unitCodeSub, version);
        } else if (version != null && "04".equals(version)) {
            // Version "04" without a matching versionId is the province unit itself, so the three
            // province groups are returned.
            result = getProvinceUnitStaTreeNewlaw(year, unitCode, unitCodeSub, version);
        } else if (version != null && "05".equals(version)
                && "05".equals(versionId)) {
            //查省直单位管理干部
            result = getNormalUnitStaTreeNewChildsVersion(year, unitCode, unitCodeSub, version);
        } else if (version != null && "06".equals(version)
                && "06".equals(versionId)) {
            // Versions "06" and "07" with a matching versionId use the same handler as "05", each
            // passing its own code as the version filter.
            result = getNormalUnitStaTreeNewChildsVersion(year, unitCode, unitCodeSub, version);
        } else if (version != null && "07".equals(version)
                && "07".equals(versionId)) {
            result = getNormalUnitStaTreeNewChildsVersion(year, unitCode, unitCodeSub, version);
        } else if (version != null && "02".equals(version)
                && "02".equals(versionId)) {
            //判断是否为中支部，且开关关闭状况
            if (BranchCache.isZZBVersion()) {
                // The switch is read from the current user's system config. Only the value "0"
                // picks the category grouping; any other value, including no value, takes the else
                // branch.
                String sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName());
                if ("0".equals(sysConfigSwitch)) {
                    // The single literal "02','03" holds both codes and is passed unchanged as the
                    // version argument.
                    result = getClassUnitStaTreelaw(year, unitCode, unitCodeSub, "02','03");
                } else {
                    // With the switch not "0", the "02" group lists stored units filtered by the
                    // same "02','03" value instead of category nodes.
                    result = getNormalUnitStaTreeNewChildsVersion(year, unitCode, unitCodeSub, "02','03");
                }
            } else {
                result = getNormalUnitStaTreeNewChildsVersion(year, unitCode, unitCodeSub, "02','03");
            }
        } else if (StringUtils.equals("02','03", version) && categoryList.contains(title)) {
            result = getClassUnitStaTreeChilds(year, unitCode, unitCodeSub, "02','03", title);
        } else {
            // The fallback for any other combination, including a null version, lists children by
            // code pair only.
            result = getNormalUnitStaTreeNewChilds(year, unitCode, unitCodeSub, version);
        }
        return ReturnMsg.consSuccess(result);
    }

    /**
     * Lists the units of one category under a code pair. The category title arrives as versionId,
     * so the first query filters by version and by that title.
     */
    private List<Map> getClassUnitStaTreeChilds(String year, String unitCode, String unitCodeSub, String version, String versionId) {
        List<Map> resultList = new ArrayList<>();
        List<NormBusinessImportUnitListDto> unitsByParentCode = normBusinessImportUnitService.findUnitsByParentCode(year, unitCode, unitCodeSub, version, versionId);
        unitsByParentCode.stream().forEach(e -> {
            Map mapts = ConvertUtil.beanToMap(e);
            mapts.put("title", e.getUnitName());
            // For each unit, a second, version-free query decides the childs flag, which means one
            // extra service call per listed unit.
            List<NormBusinessImportUnitListDto> unitsByParentCode1 = normBusinessImportUnitService.findUnitsByParentCode(year, e.getUnitCode(), e.getUnitCodeSub(), null);
            if (unitsByParentCode1 != null && !unitsByParentCode1.isEmpty()) {
                mapts.put("childs", true);
            } else {
                mapts.put("childs", false);
            }
            resultList.add(mapts);
        });
        return resultList;
    }

    /**
     * 按单位类别生成树节点
     *
     * @param year
     * @param unitCode
     * @param unitCodeSub
     * @param version
     * @return
     */
    private List<Map> getClassUnitStaTreelaw(String year, String unitCode, String unitCodeSub, String version) {
        // Builds one virtual node per entry of StatDataHelper.getUnitCategoryList(), in that
        // list's order. Each node carries the category as its name and the given version in both
        // version fields.
        List result = Lists.newArrayList();
        List<String> categoryList = StatDataHelper.getUnitCategoryList();
        for (String category : categoryList) {
            NormBusinessImportUnitListDto u = new NormBusinessImportUnitListDto(unitCode, unitCodeSub, category, version, version);
            Map uMap = ConvertUtil.beanToMap(u);
            uMap.put("title", u.getUnitName());
            // Every category node gets the same unitId, the parent code concatenated with its
            // sub-code; for example "A1" and "B2" give "A1B2".
            uMap.put("unitId", unitCode + unitCodeSub);
            List<NormBusinessImportUnitListDto> unitsByParentCode = normBusinessImportUnitService.findUnitsByParentCode(year, u.getUnitCode(), u.getUnitCodeSub(), u.getVersion(), category);
            // Unlike the other builders, this reads isEmpty() directly on the result of the
            // five-argument query, and an empty result marks the category as a leaf.
            if (unitsByParentCode.isEmpty()) {
                uMap.put("childs", false);
            } else {
                uMap.put("childs", true);
            }
            result.add(uMap);
        }
        return result;
    }


    /**
     * Children of a version "01" root: two fixed group nodes, versions "04" and "02", each with a
     * childs flag from a query, followed by every other unit stored for the year with version
     * "01".
     */
    public List<Map> getCountryUnitStaTreelaw(String year, String unitCode, String unitCodeSub, String version) {
        List one = Lists.newArrayList();
        // Both group nodes share the caller's code pair and carry their group code in both version
        // fields; getVersionId() is what filters their child probes below.
        NormBusinessImportUnitListDto u1 = new NormBusinessImportUnitListDto(unitCode, unitCodeSub, "省区市管理干部", "04", "04");
        NormBusinessImportUnitListDto u2 = new NormBusinessImportUnitListDto(unitCode, unitCodeSub, "中央单位管理干部", "02", "02");
        Map u1Map = ConvertUtil.beanToMap(u1);
        u1Map.put("title", u1.getUnitName());
        u1Map.put("unitId", unitCode + unitCodeSub);
        List<NormBusinessImportUnitListDto> unitsByParentCode1 = normBusinessImportUnitService.findUnitsByParentCode(year, u1.getUnitCode(), u1.getUnitCodeSub(), u1.getVersionId());
        if (unitsByParentCode1 != null && !unitsByParentCode1.isEmpty()) {
            u1Map.put("childs", true);
        } else {
            u1Map.put("childs", false);
        }
        Map u2Map = ConvertUtil.beanToMap(u2);
        u2Map.put("title", u2.getUnitName());
        u2Map.put("unitId", unitCode + unitCodeSub);
        List<NormBusinessImportUnitListDto> unitsByParentCode2 = normBusinessImportUnitService.findUnitsByParentCode(year, u2.getUnitCode(), u2.getUnitCodeSub(), u2.getVersionId());
        if (unitsByParentCode2 != null && !unitsByParentCode2.isEmpty()) {
            u2Map.put("childs", true);
        } else {
            u2Map.put("childs", false);
        }
        one.add(u1Map);
        one.add(u2Map);
        // A separate list query, with only year and version "01" as filters, finds the peer units
        // to append after the two groups.
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("version", "01");
        List<NormBusinessImportUnitListDto> l = normBusinessImportUnitService.getList(params);
        for (NormBusinessImportUnitListDto u : l) {
            //过滤掉当前操作单位
            if (u.getUnitId().equals(AuthUtil.getUser().getOrgId())) {
                continue;
            }
            // Peer nodes are leaves with childs false. Their unitId is the stored unit id, not the
            // code concatenation used by the group nodes.
            NormBusinessImportUnitListDto u3 = new NormBusinessImportUnitListDto(u.getUnitCode(), u.getUnitCodeSub(), u.getUnitName(), "01", null);
            Map u3Map = ConvertUtil.beanToMap(u3);
            u3Map.put("title", u3.getUnitName());
            u3Map.put("unitId", u.getUnitId());
            u3Map.put("childs", false);
            one.add(u3Map);
        }
        return one;
    }


    /**
     * Lists the stored units under a code pair for one version and marks every one of them
     * expandable without checking for grandchildren.
     */
    public List getProvinceUnitStaTreeNewChilds(String year, String unitCode, String unitCodeSub, String version) {
        List<NormBusinessImportUnitListDto> unitsByParentCode = normBusinessImportUnitService.findUnitsByParentCode(year, unitCode, unitCodeSub, version);
        List<Map> result = Lists.newArrayList();
        unitsByParentCode.stream().forEach(e -> {
            Map mapts = ConvertUtil.beanToMap(e);
            mapts.put("title", e.getUnitName());
            mapts.put("childs", true);
            List<NormBusinessImportUnitListDto> unitsByParentCode1 = Lists.newArrayList();
            result.add(mapts);
        });
        return result;
    }

    /**
     * 省级
     *
     * @param year
     * @param unitCode
     * @param unitCodeSub
     * @param version
     * @return
     */
    public List<Map> getProvinceUnitStaTreeNewlaw(String year, String unitCode, String unitCodeSub, String version) {
        // Children of a version "04" province unit: three fixed group nodes with codes "05", "06"
        // and "07", in that order. Each shares the caller's code pair and takes its childs flag
        // from a query filtered by its own versionId.
        List<Map> one = Lists.newArrayList();
        NormBusinessImportUnitListDto u1 = new NormBusinessImportUnitListDto(unitCode, unitCodeSub, "省直单位管理干部", "05", "05");
        NormBusinessImportUnitListDto u2 = new NormBusinessImportUnitListDto(unitCode, unitCodeSub, "副省级城市管理干部", "06", "06");
        NormBusinessImportUnitListDto u3 = new NormBusinessImportUnitListDto(unitCode, unitCodeSub, "市管干部", "07", "07");
        Map map1 = ConvertUtil.beanToMap(u1);
        map1.put("title", u1.getUnitName());
        map1.put("unitId", unitCode + unitCodeSub);
        Map map2 = ConvertUtil.beanToMap(u2);
        map2.put("title", u2.getUnitName());
        map2.put("unitId", unitCode + unitCodeSub);
        Map map3 = ConvertUtil.beanToMap(u3);
        map3.put("title", u3.getUnitName());
        map3.put("unitId", unitCode + unitCodeSub);
        // The three probes run before any flag is set; a null or empty result makes that group a
        // leaf.
        List<NormBusinessImportUnitListDto> unitsByParentCode1 = normBusinessImportUnitService.findUnitsByParentCode(year, u1.getUnitCode(), u1.getUnitCodeSub(), u1.getVersionId());
        List<NormBusinessImportUnitListDto> unitsByParentCode2 = normBusinessImportUnitService.findUnitsByParentCode(year, u2.getUnitCode(), u2.getUnitCodeSub(), u2.getVersionId());
        List<NormBusinessImportUnitListDto> unitsByParentCode3 = normBusinessImportUnitService.findUnitsByParentCode(year, u3.getUnitCode(), u3.getUnitCodeSub(), u3.getVersionId());
        if (unitsByParentCode1 != null && !unitsByParentCode1.isEmpty()) {
            map1.put("childs", true);
        } else {
            map1.put("childs", false);
        }
        if (unitsByParentCode2 != null && !unitsByParentCode2.isEmpty()) {
            map2.put("childs", true);
        } else {
            map2.put("childs", false);
        }
        if (unitsByParentCode3 != null && !unitsByParentCode3.isEmpty()) {
            map3.put("childs", true);
        } else {
            map3.put("childs", false);
        }
        one.add(map1);
        one.add(map2);
        one.add(map3);
        return one;
    }

    /**
     * Lists first-level units filtered by version, then probes each one for children without a
     * version filter to set childs. A null list from the first query is not guarded against.
     */
    public List<Map> getNormalUnitStaTreeNewChildsVersion(String year,
                                                          String unitCode,
                                                          String unitCodeSub,
                                                          String version) {
        List<Map> resultList = new ArrayList<>();
        List<NormBusinessImportUnitListDto> unitsByParentCode = normBusinessImportUnitService.findUnitsByParentCode(year, unitCode, unitCodeSub, version);
        unitsByParentCode.stream().forEach(e -> {
            Map mapts = ConvertUtil.beanToMap(e);
            mapts.put("title", e.getUnitName());
            // The grandchild probe ignores version, so a unit counts as expandable if it has any
            // child at all for the year.
            List<NormBusinessImportUnitListDto> unitsByParentCode1 = normBusinessImportUnitService.findUnitsByParentCode(year, e.getUnitCode(), e.getUnitCodeSub(), null);
            if (unitsByParentCode1 != null && !unitsByParentCode1.isEmpty()) {
                mapts.put("childs", true);
            } else {
                mapts.put("childs", false);
            }
            resultList.add(mapts);
        });
        return resultList;
    }


    /**
     * Generic child listing used when no version rule matches. The first query is also made with a
     * null version, so the version argument does not filter the result here.
     */
    public List<Map> getNormalUnitStaTreeNewChilds(String year,
                                                   String unitCode,
                                                   String unitCodeSub,
                                                   String version) {
        List<Map> resultList = new ArrayList<>();
        Map child = new HashMap<>();
        List<NormBusinessImportUnitListDto> unitsByParentCode = normBusinessImportUnitService.findUnitsByParentCode(year, unitCode, unitCodeSub, null);
        unitsByParentCode.stream().forEach(e -> {
            Map mapts = ConvertUtil.beanToMap(e);
            mapts.put("title", e.getUnitName());
            List<NormBusinessImportUnitListDto> unitsByParentCode1 = normBusinessImportUnitService.findUnitsByParentCode(year, e.getUnitCode(), e.getUnitCodeSub(), null);
            if (unitsByParentCode1 != null && !unitsByParentCode1.isEmpty()) {
                mapts.put("childs", true);
            } else {
                mapts.put("childs", false);
            }
            resultList.add(mapts);
        });
        return resultList;
    }

    /**
     * Keyword search for tree positioning, limited to the logged-in user's unit code, sub-code and
     * version; year and keyWord must both be non-null and non-empty.
     */
    @RequestMapping("/getUnitTreeLocate")
    @ResponseBody
    public ReturnMsg getUnitTreeLocate(String year, String keyWord) {
        if (year == null || "".equals(year) || keyWord == null || "".equals(keyWord)) {
            throw new ApiException("参数错误");
        }
        LoginUser user = AuthUtil.getUser();
        // The service result is returned as is, with no tree flags added.
        List<NormBusinessImportUnitListDto> unitsByParentCodeAndName = normBusinessImportUnitService.findUnitsByParentCodeAndNameNew(year, user.getUnit().getUnitCode(), user.getUnit().getUnitCodeSub(), user.getUnit().getVersion(), keyWord);
        return ReturnMsg.consSuccess(unitsByParentCodeAndName);
    }

    /**
     * Returns details for one unit. The caller's own unit is answered from session data, and any
     * other unit is loaded from the service for the given year.
     */
    @ApiOperation(value = "接收上报：查看单位信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitId", paramType = "query", value = "组织机构ID", required = true, dataTypeClass = String.class),
    })
    @RequestMapping("/showUnitInformation")
    @ResponseBody
    public ReturnMsg showUnitInformation(String year, String unitId) throws Exception {
        if (year == null || "".equals(year) || unitId == null || "".equals(unitId)) {
            throw new ApiException("参数错误");
        }
        NormBusinessImportUnitListDto normBusinessImporunitList = new NormBusinessImportUnitListDto();
        LoginUser user = AuthUtil.getUser();
        SysUnitinfoPojo userUnit = user.getUnit();
        // The session unit id is compared with the requested id, so asking for one's own unit
        // needs no query and copies only the eight fields set below.
        if (userUnit.getId().equals(unitId)) {
            normBusinessImporunitList.setUnitName(userUnit.getUnitName());
            normBusinessImporunitList.setContact(userUnit.getContact());
            normBusinessImporunitList.setLocateArea(userUnit.getLocateArea());
            normBusinessImporunitList.setPhone(userUnit.getPhone());
            normBusinessImporunitList.setVersion(userUnit.getVersion());
            normBusinessImporunitList.setUnitCode(userUnit.getUnitCode());
            normBusinessImporunitList.setUnitCodeSub(userUnit.getUnitCodeSub());
            normBusinessImporunitList.setMobile(userUnit.getMobile());
        } else {
            // For other units the whole DTO comes from the service, and the year scopes the
            // lookup.
            normBusinessImporunitList = normBusinessImportUnitService.showUnitInformation(year, unitId);

        }
        // TranslateUtil.TranslateAtt is applied to the DTO on both paths, so session-built and
        // service-loaded details receive the same translation step.
        TranslateUtil.TranslateAtt(normBusinessImporunitList);
        return ReturnMsg.consSuccess(normBusinessImporunitList);
    }

    /**
     * Returns the number of import units for a year as a plain integer in the success payload.
     */
    @ApiOperation(value = "接收上报：上报单位数量")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
    })
    @RequestMapping("/getUnitCount")
    @ResponseBody
    public ReturnMsg getUnitCount(String year) {
        if (year == null || "".equals(year)) {
            throw new ApiException("参数错误");
        }
        // The year is passed to the service as received; only null and "" are rejected above.
        int count = normBusinessImportUnitService.findUnitsCountByYear(year);
        return ReturnMsg.consSuccess(count);
    }

    @ApiOperation(value = "接收上报：查看单位信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class)
    })
    @RequestMapping("/exportUnitDetail")
    @ResponseBody
    @Loginfo(operKind = "5", operType = "5",
            operContent = "【接收上报】：导出${year}年上报单位信息明细表Excel",
            operatorFlag = true)
    public ReturnMsg exportUnitDetail(String year,
                                      @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd, @Nullable String secret) {
        // isEmpty rejects only null and ""; unlike the isBlank checks used for ids, whitespace
        // passes.
        if (StringUtils.isEmpty(year)) {
            throw new ApiException("请选择年度");
        }
        try {
            Map map = new HashMap();
            map.put("year", year);
            List<NormBusinessImportUnitListDto> list = normBusinessImportUnitService.getList(map);
            // The list is translated before export, so erxportUnitDetail receives rows that have
            // already gone through TranslateAtt.
            TranslateUtil.TranslateAtt(list);
            // The optional secret goes to the service unchanged, and pwd, which defaults to ""
            // when absent, is passed to CompressUtils.compress together with the export map.
            Map<String, Object> stringObjectMap = normBusinessImportUnitService.erxportUnitDetail(list, year, secret);
            //压缩导出结果后返回
            return ReturnMsg.consSuccess(CompressUtils.compress(stringObjectMap, pwd));

        } catch (Exception e) {
            // Any exception during listing, export or compression is printed and swallowed, so the
            // client only sees the generic consFail reply below.
            e.printStackTrace();
        }
        return ReturnMsg.consFail();
    }

}
