/*
 * Exposes REST endpoints under /API/iUnit that maintain the work-unit table: add, rename, delete
 * and look up units, page through them, build a classification tree, and reconcile units with a
 * year's report rows. Unit reads and writes go through IUnitService; the two year-based endpoints
 * also read report rows through IBasicinfoService and compare the work-unit ids and names on those
 * rows with all stored units. Reading a page first renumbers the sort values, so a read can write
 * to the table. Loginfo annotations carry the operation metadata, and AuthUtil calls set the log
 * text once an operation succeeds.
 */
package com.telvirel.personalmatters.inputreport.api.unit;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitListDto;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 系统维护-报告人工作单位维护（t_i_unit） - 表控制类<br>
 */
@Api(tags = "系统维护-报告人工作单位维护（t_i_unit）")
@RestController
@RequestMapping("/API/iUnit")
public class IUnitController {

    /**
     * Service for all unit reads and writes, including the managed-person counts and relation
     * updates.
     */
    @Autowired
    private IUnitService           iUnitService;

    /**
     * Used only by the two year-based endpoints, to fetch report rows filtered by year, transfer
     * flag and report type.
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;

    /**
     * 功能描述：新增工作单位<br>
     */

    @ApiOperation(value = "新增工作单位")
    @ApiImplicitParams({ @ApiImplicitParam(name = "saveParam", value = "单位维护信息", required = true, paramType = "query", dataTypeClass = IUnitPojo.class) })
    @PostMapping(value = "/addIUnit")
    @Loginfo(operKind = "1", operType = "0", operContent = "【报告人工作单位维护】：新增报告人工作单位失败", operatorFlag = true)
    public ReturnMsg iaddIUnit(IUnitPojo saveParam) throws ApiException {
        String unitname = saveParam.getName();
        // Name uniqueness is checked here, before the insert; a name already stored makes the call
        // fail without writing anything.
        IUnitDto iUnitDto = iUnitService.findByName(unitname);
        if( null != iUnitDto){
            return ReturnMsg.consFail("该单位已经重复");
        }
        int t_modifyCount = iUnitService.insert(saveParam);
        if (t_modifyCount > 0) {
            // The success text goes to AuthUtil.setLogContent, while the Loginfo annotation holds
            // the failure text.
            String log = "【报告人工作单位维护】：新增报告人工作单位信息成功，单位名称为"+ saveParam.getName();
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     * 功能描述：通过主键删除工作单位<br>
     */

    @ApiOperation(value = "通过主键删除工作单位")
    @ApiImplicitParams({ @ApiImplicitParam(name = "id", value = "单位id", required = true, paramType = "query", dataTypeClass = String.class) })
    @PostMapping(value = "/removeIUnitById")
    @Loginfo(operKind = "3", operType = "0", operContent = "【报告人工作单位维护】：删除报告人工作单位失败", operatorFlag = true)
    public ReturnMsg  iremoveIUnitById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        Map<String, Object> param = new HashMap<>();
        // This is the year before the current calendar year, not the current one; deletion is
        // blocked by managed persons recorded for that year only.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR) - 1;

        param.put("workUnitId", id);
        param.put("year", currentYear);
        int count = iUnitService.getManagedPersonCount(param);
        // Any managed person in that year keeps the unit, and the message points the user to the
        // page where the reports are removed.
        if (count > 0) {
            return ReturnMsg.consFail("电子填报“下发基础信息”页面，该单位显示存在报告表，请在移除后重试。");
        }

        int t_modifyCount = iUnitService.deleteById(id);
        if (t_modifyCount > 0) {
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     * 功能描述：更新工作单位<br>
     */

    @ApiOperation(value = "更新工作单位")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "saveParam", value = "单位维护信息", required = true, paramType = "query", dataTypeClass = IUnitPojo.class),
        @ApiImplicitParam(name = "relationUpate", value = "是否关联更新", required = true, paramType = "query", dataTypeClass = String.class)
    })
    @PostMapping(value = "/modifyIUnit")
    @Loginfo(operKind = "2", operType = "0", operContent = "【报告人工作单位维护】：修改单位名称失败", operatorFlag = true)
    public ReturnMsg modifyIUnit(IUnitPojo saveParam, String relationUpate) throws ApiException {
        saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        // Loaded before the update so the new name can be compared with the stored one.
        IUnitPojo t_old = iUnitService.getById(saveParam.getId());
        // The duplicate-name check and the relation update run only when a name is given and either
        // it changes or no stored row exists for the id. Renaming a unit to its own current name skips both.
        if (saveParam.getName() != null && (t_old == null || !saveParam.getName().equals(t_old.getName()))) {
            IUnitDto iUnitDto = iUnitService.findByName(saveParam.getName());
            // A unit found by name blocks the rename only if it has a different id.
            if (null != iUnitDto && !iUnitDto.getId().equals(saveParam.getId())) {
                return ReturnMsg.consFail("单位【"+saveParam.getName()+"】已经存在,更新失败。");
            }
            if ("1".equals(relationUpate)) { // 关联更新
                // The relation update runs before the unit row itself is updated, and only when
                // relationUpate is exactly "1".
                iUnitService.updateRelationUnit(saveParam);
            }
        }
        // update returns log text; null still counts as success, but then no log module or content
        // is set.
        String log = iUnitService.update(saveParam);
        if (log != null) {
            AuthUtil.setLogModule("0");
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess("保存成功");
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * 功能描述：检查工作单位是否已被使用<br>
     */

    @ApiOperation(value = "检查工作单位是否已被使用")
    @ApiImplicitParams({ @ApiImplicitParam(name = "id", value = "单位id", required = true, paramType = "query", dataTypeClass = String.class) })
    @PostMapping(value = "/checkIUnit")
    public ReturnMsg checkIUnit(IUnitPojo saveParam) throws ApiException {
        // Swagger documents only id, but the whole pojo is bound from the request.
        saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        // Any count above zero is reported as data true; the response is a success in both cases.
        int exist = iUnitService.checkIUnit(saveParam);
        if (exist > 0){
            return ReturnMsg.consSuccess(true);
        } else {
            return ReturnMsg.consSuccess(false);
        }

    }

    /**
     * 功能描述：通过主键获取工作单位<br>
     */

    @ApiOperation(value = "通过主键获取工作单位")
    @ApiImplicitParams({ @ApiImplicitParam(name = "id", value = "单位id", required = true, paramType = "query", dataTypeClass = String.class) })
    @PostMapping(value = "/getIUnitById")
    public ReturnMsg getIUnitById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        IUnitPojo t_pojo = iUnitService.getById(id);
        if (null != t_pojo) {
            IUnitDto t_data = new IUnitDto();
            // Spring BeanUtils copies properties that share a name and a compatible type from the
            // pojo to the dto.
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        }
        else {
            // A missing row still returns the fail message built above, with only the message text
            // changed.
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
     * 功能描述：获取分页数据<br>
     */

    @ApiOperation(value = "获取分页数据")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "page",    value = "分页页数", required=false, paramType = "query", dataTypeClass = Integer.class),
        @ApiImplicitParam(name = "rows",    value = "分页行数", required=false, paramType = "query", dataTypeClass = Integer.class),
        @ApiImplicitParam(name = "name", value = "搜索条件：单位名称", required = false, paramType = "query", dataTypeClass = String.class),
    })
    @PostMapping(value = "/getPageIUnit")
    @Loginfo(operKind = "4", operType = "0", operContent = "【报告人工作单位维护】：获取报告人工作单位列表", operatorFlag = true)
    public ReturnPageMsg getPageIUnit(Pager pager, IUnitPojo param){
        try {

            // 查询参数
            Map<String, Object> t_queryParam = new HashMap<String, Object>();
            // The first query gets an empty map, so it loads every unit for the renumbering check,
            // whatever filter the request carries.
            List<IUnitListDto> allList = iUnitService.getList(t_queryParam);

            // 排序号不连续时按排序号和创建时间重新编号
            List<Integer> collect = IntStream.rangeClosed(1, allList.size()).boxed().collect(Collectors.toList());
            for (IUnitListDto iUnitListDto : allList) {
                // getSort() is an Integer, so this is List.remove(Object), which removes the matching
                // value; an int would pick remove(int) and delete by index instead. After the loop, collect
                // holds every position in 1..n that no unit's sort value took, so it is empty only
                // when the sort values are exactly 1..n.
                collect.remove(iUnitListDto.getSort());
            }
            if (collect.size() > 0) {
                // Creation date breaks ties, so duplicate sort values keep their creation order.
                allList = allList.stream().sorted(Comparator.comparing(IUnitListDto::getSort).thenComparing(IUnitListDto::getCreateDate)).collect(Collectors.toList());
                for (int i = 0; i < allList.size(); i++) {
                    int sort = i + 1;
                    // Only rows whose sort value changes are written back through update1.
                    if (allList.get(i).getSort() != sort) {
                        allList.get(i).setSort(sort);
                        IUnitPojo pojo = new IUnitPojo();
                        BeanUtil.copyProperties(allList.get(i), pojo);
                        iUnitService.update1(pojo);
                    }
                }
            }

            if (null != pager.getPage() && null != pager.getRows()) {
                // PageHelper pages the first query run on this thread after startPage, so the call
                // comes after the renumbering queries and just before the list query.
                PageHelper.startPage(pager.getPage(), pager.getRows());
            }

            // 将查询参数装载到map查询条件
            t_queryParam.putAll(ConvertUtil.beanToMap(param));
            // Entries from pager.initPage() are added last, so they replace any bean property with
            // the same key.
            t_queryParam.putAll(pager.initPage());

            // 获取数据列表
            List<IUnitListDto> t_dtoList = iUnitService.getList(t_queryParam);
            PageInfo<IUnitListDto> pageInfo = new PageInfo<>(t_dtoList);
            // The total comes from a separate count query with the same map, not from pageInfo.
            int count = iUnitService.getCount(t_queryParam);
            ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
            t_rtn = ReturnPageMsg.consSuccess(count, pageInfo.getList(), "查询成功");
            return t_rtn;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one during renumbering, is turned into a fail message
            // carrying the exception text.
            return ReturnPageMsg.consFail(e.getMessage());
        }
    }

    /**
     * 功能描述：获取单位树<br>
     */

    @ApiOperation(value = "获取单位树数据")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "name", value = "搜索条件：单位名称", required = false, paramType = "query", dataTypeClass = String.class),
    })
    @PostMapping(value = "/getTreeIUnit")
    @Loginfo(operKind = "4", operType = "0", operContent = "【报告人工作单位维护】：获取报告人工作单位列表", operatorFlag = true)
    public ReturnMsg getTreeIUnit(IUnitPojo param){
        try {

            // 查询参数
            Map<String, Object> t_queryParam = new HashMap<String, Object>();
            // A blank name means no filter, so every unit is loaded.
            if(StringUtils.isNotBlank(param.getName())){
                t_queryParam.put("name", param.getName());
            }
            
            List<IUnitListDto> allList = iUnitService.getList(t_queryParam);
            
            // 按单位分类分组
            LinkedHashMap<String, List<IUnitListDto>> unitClassifyMap = allList.stream().filter(e1 -> StringUtils.isNotBlank(e1.getUnitClassify())).collect(Collectors.groupingBy(e1 -> e1.getUnitClassify(), LinkedHashMap::new, Collectors.toList()));
            // 未配置单位分类的其他单位
            unitClassifyMap.put("其他", allList.stream().filter(e1 -> StringUtils.isBlank(e1.getUnitClassify())).collect(Collectors.toList()));
            
            // 根节点
            LinkedHashMap<String, Object> top = new LinkedHashMap<>(); 
            // The root has an empty id and no parentId; its children are the first-level
            // classification nodes.
            top.put("id", "");
            top.put("title", "单位树");
            // 一级分类
            List<Map<String, Object>> topList = new ArrayList<>();
            for (String classify : unitClassifyMap.keySet()) {
                LinkedHashMap<String, Object> firstTree = new LinkedHashMap<>();
                firstTree.put("id", classify);
                firstTree.put("title", classify);
                firstTree.put("parentId", null);
                firstTree.put("parentLevel", "topNode");
                firstTree.put("level", "unitClassify");
                List<Map<String, Object>> firstList = new ArrayList<>();
                
                // 其他单位不区分二级分类
                if(!"其他".equals(classify)) {
                    // 二级分类
                    LinkedHashMap<String, List<IUnitListDto>> unitSecondClassifyMap = unitClassifyMap.get(classify).stream().filter(e1 -> StringUtils.isNotBlank(e1.getUnitSecondClassify())).collect(Collectors.groupingBy(e1 -> e1.getUnitSecondClassify(), LinkedHashMap::new, Collectors.toList()));
                    // 未配置二级分类的单位
                    List<IUnitListDto> otherList = unitClassifyMap.get(classify).stream().filter(e1 -> StringUtils.isBlank(e1.getUnitSecondClassify())).collect(Collectors.toList());
                    // Second-level nodes use the classification text as id; their children are
                    // unit leaves built by initNodeMap.
                    for (String secondClassify : unitSecondClassifyMap.keySet()) {
                        List<IUnitListDto> iUnitListDtos = unitSecondClassifyMap.get(secondClassify);
                        LinkedHashMap<String, Object> secondTree = new LinkedHashMap<>();
                        secondTree.put("id", secondClassify);
                        secondTree.put("title", secondClassify);
                        secondTree.put("parentId", classify);
                        secondTree.put("parentLevel", "unitClassify");
                        secondTree.put("level", "unitSecondClassify");
                        // 该二级分类下的子单位
                        List<Map<String, Object>> detail = new ArrayList<>();
                        iUnitListDtos.stream().forEachOrdered(e1 -> detail.add(initNodeMap(e1, secondClassify, "unitSecondClassify", false)));
                        secondTree.put("hasChilds", detail.size() > 0);
                        secondTree.put("childs", detail);
                        firstList.add(secondTree);
                    }
                    // 该分类下无二级分类的子单位于二级分类下直接添加
                    for (IUnitListDto iUnitListDto : otherList) {
                        LinkedHashMap<String, Object> secondTree = new LinkedHashMap<>();
                        secondTree.put("id", iUnitListDto.getId());
                        secondTree.put("title", iUnitListDto.getName());
                        secondTree.put("parentId", classify);
                        secondTree.put("parentLevel", "unitClassify");
                        secondTree.put("level", "searchWorkUnitId");
                        secondTree.put("hasChilds", false);
                        secondTree.put("childs", null);
                        firstList.add(secondTree);
                    }
                }else {
                    // 其他单位于一级分类下直接添加
                    List<IUnitListDto> iUnitListDtos = unitClassifyMap.get(classify);
                    // "其他" units are leaves placed directly under the first-level node, with no
                    // second level.
                    if (CollectionUtil.isNotEmpty(iUnitListDtos)) {
                        iUnitListDtos.stream().forEachOrdered(e1 -> firstList.add(initNodeMap(e1, classify, "unitClassify", false)));
                    }
                }
                firstTree.put("hasChilds", firstList.size() > 0);
                firstTree.put("childs", firstList);
                topList.add(firstTree);
            }
            top.put("hasChilds", topList.size() > 0);
            top.put("childs", topList);
            return ReturnMsg.consSuccess(top, "查询成功");
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }
    
    /**
     * 初始化树节点对象
     * @param unit 单位
     * @param parent 父级id
     * @param parentLevel 父级层级
     * @param childs 是否有子级数据
     */
    private Map<String, Object> initNodeMap(IUnitListDto unit, String parent, String parentLevel, boolean childs){
        // Unlike the LinkedHashMap nodes in the tree, this uses a HashMap, so its key order is not
        // kept. Leaves always have level searchWorkUnitId and null childs.
        Map<String, Object> result = new HashMap<>();
        result.put("id", unit.getId());
        result.put("title", unit.getName());
        result.put("parentId", parent);
        result.put("parentLevel", parentLevel);
        result.put("level", "searchWorkUnitId");
        result.put("hasChilds", childs);
        result.put("childs", null);
        return result;
    }
    
    /**
     * 功能描述：通过年度同步更新工作单位<br>
     */

    @ApiOperation(value = "通过年度同步更新工作单位")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "year", value = "年度", required = true, paramType = "query", dataTypeClass = String.class)
    })
    @PostMapping(value = "/modifyIUnitByYear")
    @Loginfo(operKind = "2", operType = "0", operContent = "【报告人工作单位维护】：同步${year}年度单位信息操作", operatorFlag = true)
    public ReturnMsg modifyIUnitByYear(String year) throws ApiException {
        if (StringUtils.isBlank(year)) {
            throw new ApiException("参数错误");
        }
        // 全部单位信息
        List<IUnitDto> listUnitAll = iUnitService.getListUnitAll();
        // Null names become "", because Collectors.toMap rejects null values. Duplicate unit ids
        // would make toMap throw IllegalStateException.
        Map<String, String> unitNameInfo = listUnitAll.stream().collect(Collectors.toMap(IUnitDto::getId, p -> p.getName() ==null ? "": p.getName()));

        List<IBasicinfoListDto> list = new ArrayList<>();
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        // 查询报告表
        t_queryParam.put("year", Integer.valueOf(year));
        t_queryParam.put("isTransfer", "0");
        t_queryParam.put("reportType", "01");
        List<IBasicinfoListDto> list01 = iBasicinfoService.getList(t_queryParam);
        if (CollectionUtil.isNotEmpty(list01)) {
            list.addAll(list01);
        }

        // The same map is reused, so each put replaces the previous year, isTransfer and
        // reportType values.
        t_queryParam.put("year", Integer.valueOf(year) + 1);
        t_queryParam.put("isTransfer", "0");
        t_queryParam.put("reportType", "03");
        List<IBasicinfoListDto> list03 = iBasicinfoService.getList(t_queryParam);
        if (CollectionUtil.isNotEmpty(list03)) {
            list.addAll(list03);
        }

        if (CollectionUtil.isEmpty(list)) {
            return ReturnMsg.consSuccess(year + "年度无数据。");
        }

        // 处理单位的删除状态
        String unitIdStr = list.stream().map(IBasicinfoListDto::getWorkUnitId).distinct().collect(Collectors.joining());
        listUnitAll.stream().filter(e -> "1".equals(e.getDelFlag()) && unitIdStr.contains(e.getId())).forEach(e -> {
            IUnitPojo unitPojo = new IUnitPojo();
            unitPojo.setId(e.getId());
            unitPojo.setDelFlag("0");
            // A flagged unit that is still referenced is set back to delFlag "0" rather than
            // inserted again.
            iUnitService.update(unitPojo);
        });


        // Holds "id,name" keys already handled in this call, so repeated report rows cause at most
        // one insert per pair.
        Set<String> insertedUnit = new HashSet<>();
        list.stream().forEachOrdered(e -> {
            String workUnitId = e.getWorkUnitId();
            String workUnitName = e.getWorkUnit();
            if (StringUtils.isNotBlank(workUnitId)) {
                // Several ids are paired with names by position. An id with no name part keeps
                // its stored name.
                if (workUnitId.contains(",")) {
                    String[] splitId = workUnitId.split(",");
                    String[] splitName = workUnitName == null ? new String[0] : workUnitName.split(",");
                    for (int i = 0; i < splitId.length; i++) {
                        String id = splitId[i];
                        String name = i < splitName.length ? splitName[i] : unitNameInfo.get(id);
                        // 不存在该id或存在相同id名称不同的单位
                        if ((!unitNameInfo.containsKey(id) || StringUtils.compare(name, unitNameInfo.get(id)) != 0) && insertedUnit.add(id + "," + name)) {
                            IUnitPojo unitPojo = new IUnitPojo();
                            // An unknown id is reused as the new unit's id; a known id with a new
                            // name gets a fresh GUID so the stored unit stays unchanged.
                            id = (!unitNameInfo.containsKey(id)) ? id : GuidUtil.get();
                            unitPojo.setId(id);
                            unitPojo.setName(name);
                            unitPojo.setDelFlag("0");
                            iUnitService.insert(unitPojo);
                            // insertedUnit holds the report's id and name, so a later report with the
                            // same id and name does not insert it again.
                            unitNameInfo.put(id, name);
                        }
                    }
                }else {
                    // 不存在该id或存在相同id名称不同的单位
                    if ((!unitNameInfo.containsKey(workUnitId) || StringUtils.compare(workUnitName, unitNameInfo.get(workUnitId)) != 0) && insertedUnit.add(workUnitId + "," + workUnitName)) {
                        IUnitPojo unitPojo = new IUnitPojo();
                        // Example: stored A→"Y" and a report with A and "X": the names differ,
                        // "A,X" is new, and a unit with a fresh GUID and name "X" is inserted. A
                        // later A and "X" report fails the set add and is skipped.
                        String id = (!unitNameInfo.containsKey(workUnitId)) ? workUnitId : GuidUtil.get();
                        unitPojo.setId(id);
                        unitPojo.setName(workUnitName);
                        unitPojo.setDelFlag("0");
                        iUnitService.insert(unitPojo);
                        // Recording the new id lets later rows in this loop see the inserted unit.
                        unitNameInfo.put(id, workUnitName);
                    }
                }
            }
        });
        return ReturnMsg.consSuccess();
    }

    /**
     * 功能描述：移除所选择年度未使用的工作单位信息<br>
     */

    @ApiOperation(value = "移除所选择年度未使用的工作单位信息")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "year", value = "年度", required = true, paramType = "query", dataTypeClass = String.class)
    })
    @PostMapping(value = "/removeIUnitByYear")
    @Loginfo(operKind = "2", operType = "0", operContent = "【报告人工作单位维护】：删除${year}年度无效单位操作", operatorFlag = true)
    public ReturnMsg removeIUnitByYear(String year) throws ApiException {
        if (StringUtils.isBlank(year)) {
            throw new ApiException("参数错误");
        }
        List<IUnitDto> listUnitAll = iUnitService.getListUnitAll();
        // With no units at all the call throws instead of returning a message.
        if (CollectionUtils.isEmpty(listUnitAll)) {
            throw new ApiException("单位信息不存在");
        }

        List<IBasicinfoListDto> list = new ArrayList<>();
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        // 管理人员所在单位
        t_queryParam.put("year", Integer.valueOf(year));
        // Used units are those with managed persons in this year, plus the units named by the
        // two report lists further down.
        List<IUnitDto> unitList = iUnitService.getManagedPersonUnit(t_queryParam);
        // A mutable ArrayList is needed because report ids are appended to it below.
        List<String> usedIdList = unitList.stream().map(IUnitDto::getId).distinct().collect(Collectors.toCollection(ArrayList::new));
        // 查询报告表
        t_queryParam.put("isTransfer", "0");
        t_queryParam.put("reportType", "01");
        List<IBasicinfoListDto> list01 = iBasicinfoService.getList(t_queryParam);
        if (CollectionUtil.isNotEmpty(list01)) {
            list.addAll(list01);
        }

        t_queryParam.put("year", Integer.valueOf(year) + 1);
        t_queryParam.put("isTransfer", "0");
        t_queryParam.put("reportType", "03");
        List<IBasicinfoListDto> list03 = iBasicinfoService.getList(t_queryParam);
        if (CollectionUtil.isNotEmpty(list03)) {
            list.addAll(list03);
        }

        // A multi-unit report id string is split on commas, so each id in it counts as used.
        list.stream().map(IBasicinfoListDto::getWorkUnitId).filter(StringUtils::isNotBlank)
            .flatMap(s -> Arrays.stream(s.split(","))).forEach(usedIdList::add);

        // The method stops only when both sources are empty. If reports exist but name no unit and
        // no unit has managed persons, every unit reaches deleteById below.
        if (CollectionUtil.isEmpty(list) && CollectionUtil.isEmpty(usedIdList)) {
            return ReturnMsg.consSuccess(year + "年度暂不存在可用数据。");
        }

        // List.contains is a linear scan, so this compares every unit with every used id;
        // duplicates in usedIdList are harmless.
        listUnitAll.stream().filter(e -> !usedIdList.contains(e.getId())).forEach(e -> iUnitService.deleteById(e.getId()));

        return ReturnMsg.consSuccess();
    }

}
