/*
 * Keeps the per-year list of managed persons: rows are built from the mapper's initList query,
 * listed and filtered, given Chinese yes/no flags for past data and receipt, sorted by unit order,
 * and exported to Excel templates. Exports and stored PDF reports are written into a temp
 * directory for each user under the class path, and callers receive the path relative to that
 * directory. getList and both exports call processStatus before any receipt filtering, counting or
 * filling, because isReceived is only set there and not read from the table. init(year, unitId)
 * reuses getList to find stale rows after upserting the fresh query result.
 */
package com.telvirel.personalmatters.editor.service.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.support.ExcelTypeEnum;
import com.alibaba.excel.write.merge.AbstractMergeStrategy;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.editor.domain.mapper.ManagedPersonMapper;
import com.telvirel.personalmatters.editor.domain.pojo.ManagedPerson;
import com.telvirel.personalmatters.editor.service.IManagedPersonService;
import com.telvirel.personalmatters.editor.util.EditorUtil;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitListDto;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo.IBasicinfoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.merge.IReportImportService;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.BaseServiceImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
public class ManagedPersonService extends BaseServiceImpl<ManagedPerson> implements IManagedPersonService {

    private static final Logger log = LoggerFactory.getLogger(ManagedPersonService.class);
    @Resource
    private ManagedPersonMapper managedPersonMapper;
    @Resource
    private IUnitService unitService;
    @Resource
    private IBasicinfoService iBasicinfoService;
    @Resource
    private DbBackUpService dbBackUpService;
    @Resource
    private IReportImportService reportImportService;
    @Autowired // 系统开关
    private SystemSwitchService systemSwitchService;
    @Autowired
    private DeformCheck deformCheck;

    /**
     * 获取临时目录的相对路径
     *
     * @return 返回临时目录的相对路径
     */
    @Override
    public String getRelativeTempUserPath() {
        // The last path element is the current user's id, so each user's export and report copies
        // live in a separate folder, e.g. static/temp/editor/managed/<userId>.
        return
                PathUtils.join(
                        new String[]{
                                "static",
                                "temp",
                                "editor",
                                "managed",
                                AuthUtil.getUser().getUserId()
                        }
                );
    }

    /**
     * 获取存储目录的绝对路径
     *
     * @return 存储目录的绝对路径
     */
    @Override
    public String getStorePath() {
        // The store sits beside the backup data location: the parent folder of getBackDataPath()
        // plus EditorManagement/managed, so the backup path must have a parent directory.
        File f = new File(dbBackUpService.getBackDataPath());
        String path =
                PathUtils.join(
                        new String[]{
                                f.getParentFile().getAbsolutePath(),
                                "EditorManagement",
                                "managed"
                        }
                );
        File d = new File(path);
        // The directory is created on demand, so callers such as getStoredReport can build file
        // paths under it straight away.
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }

        return path;
    }

    /**
     * 获取指定年度的数据量
     *
     * @param year 要获取数据量的年份
     * @return 指定年度的数据量
     */
    @Override
    public int getCount(int year) {
        return managedPersonMapper.getCount(year);
    }

    /**
     * 初始化指定年度的数据
     *
     * @param year 要初始化数据的年份
     * @return 初始化的数据量
     */
    @Override
    public int init(int year) {
        // year and searchYear get the same value, and createBy scopes the query to the current
        // user.
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("searchYear", year);
        param.put("createBy", AuthUtil.getUser().getUserId());
        List<ManagedPerson> initList = managedPersonMapper.initList(param);
        // Each row gets a fresh GUID and is inserted one by one without checking what is already
        // stored, so the return value is simply the number of rows the query produced.
        for (ManagedPerson mp : initList) {
            mp.setId(GuidUtil.get());
            managedPersonMapper.insert(mp);
        }
        return initList.size();
    }

    /**
     * Runs as one transaction, so a failure in the delete pass also rolls back the inserts and
     * updates. Example: the query returns ids A and B, and the table holds A (initType "2"), C
     * (sourceFrom "1") and D (sourceFrom "2") for the unit; B is inserted, A is left as it is, C
     * is deleted and D is kept.
     */
    @Transactional
    @Override
    public void init(int year, String unitId) {
        // 根据条件查询数据
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("searchYear", year);
        param.put("createBy", AuthUtil.getUser().getUserId());
        param.put("workUnitId", unitId);
        List<ManagedPerson> managedPeople = managedPersonMapper.initList(param);

        // 用来存前面查询的数据的Id集合，方便后面删除人员的时候使用
        List<String> tempIdList = new ArrayList<>();

        for (ManagedPerson mp : managedPeople) {
            // Matching relies on initList returning the same ids as the stored rows; the lookup
            // uses the inherited mapper rather than managedPersonMapper.
            ManagedPerson person = mapper.selectByPrimaryKey(mp.getId());

            mp.setCreateBy(AuthUtil.getUser().getUserId());

            // 如果表里不存在数据，就把新查询的数据插入到表里
            if (person == null) {
                // A new row keeps the id the query produced, with createBy set to the current
                // user.
                mapper.insert(mp);
            } else if (!"2".equals(person.getInitType())) {
                // 如果表里存在数据，而且initType不为2，就把新查询的数据更新到表中，initType为2的不做更新
                mapper.updateByPrimaryKey(mp);
            }
            // The id is recorded even when an initType "2" row is skipped, so the delete pass
            // below keeps it.
            tempIdList.add(mp.getId());
        }

        // 把表里存在的但是查询不到数据给删除掉
        List<ManagedPerson> list = getList(year, unitId, null, null);
        for (ManagedPerson mp : list) {
            // Only rows whose sourceFrom is "1" can be removed; rows from any other source stay
            // even if the query no longer returns them.
            if ("1".equals(mp.getSourceFrom()) && !tempIdList.contains(mp.getId())) {
                mapper.delete(mp);
            }
        }
    }

    /**
     * 根据条件查询年度报告人数据
     *
     * @param year 年度
     * @param name 姓名
     * @return 查询的结果
     */
    @Override
    public List<ManagedPerson> search(int year, String name) {
        // name is passed to the mapper unchanged and may be null; createBy limits the result to
        // the current user's rows.
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("name", name);
        param.put("createBy", AuthUtil.getUser().getUserId());
        return managedPersonMapper.search(param);
    }

    /**
     * 导出年度报告人数据统计
     *
     * @param year 年度报告人数据的年度
     * @return 生成的Excel文档路径
     */
    @Override
    public String exportStat(int year) throws IOException {
        // 查询指定年度的数据，按学用部门和创建时间降序排序
        Example example = new Example(ManagedPerson.class);
        // Rows are read in work_unit order, but the output order comes from the unit list below,
        // not from this clause.
        example.setOrderByClause("work_unit, create_date desc");
        example
                .createCriteria()
                .andEqualTo("year", year);
        List<ManagedPerson> list = selectByExample(example);

        // 处理状态
        processStatus(list);

        // 查询学用部门列表，为了保证生成的Excel文件的学用部门是按顺序排列的
        List<IUnitListDto> units = unitService.getList(new HashMap<>());
        // The unit list with an empty filter fixes the row order of the sheet, and every unit gets
        // a row, with zeros when it has no persons.
        List<Map<String, String>> data = new ArrayList<>();

        // 使用Java8的groupingBy()方法，按学用部门对人员进行分组
        Map<String, List<ManagedPerson>> grouped = list.stream().filter(item -> item.getWorkUnitId() != null).collect(Collectors.groupingBy(item -> item.getWorkUnitId()));

        // 生成导出文件里每个学用部门的统计
        for (IUnitListDto dto : units) {
            // 学用部门ID
            String workUnitId = dto.getId();

            if (grouped.containsKey(workUnitId)) {
                // 该学用部门对应的人员列表
                List<ManagedPerson> v = grouped.get(workUnitId);
                Map<String, String> m = new HashMap<>();

                // 设置学用部门，和该学用部门的总人数
                m.put("workUnit", dto.getName());
                m.put("total", v.size() + "");

                // 分别统计已接收和未接收的人数，然后放进data集合里
                Map<String, Long> grouped1 = v.stream().collect(Collectors.groupingBy(item -> item.getIsReceived(), Collectors.counting()));
                Long isReceived1 = grouped1.get("是") == null ? 0 : grouped1.get("是");
                Long isReceived0 = grouped1.get("否") == null ? 0 : grouped1.get("否");
                m.put("isReceived1", isReceived1 + "");
                m.put("isReceived0", isReceived0 + "");

                data.add(m);
            } else {
                // 为那些学用部门默认为0的赋值
                Map<String, String> m = new HashMap<>();
                m.put("workUnit", dto.getName());
                m.put("total", "0");
                m.put("isReceived1", "0");
                m.put("isReceived0", "0");
                data.add(m);
            }
        }

        // 得到存放导出文件的目录
        String userIdPath = PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath()});
        // The user's temp folder is prepared with EditorUtil.mkOrClean before the workbook is
        // written into it.
        EditorUtil.mkOrClean(userIdPath);
        String fileName = year + "年度报告人汇总表.xlsx";
        String resultFile = PathUtils.join(new String[]{userIdPath, fileName});

        // 得到导出Excel模板的绝对路径
        String templateFile = PathUtils.getAbsoluteClassPath() + "/static/editorManagedPersonStat.xlsx";
        // EasyExcel fills the template's placeholders from the map keys workUnit, total,
        // isReceived1 and isReceived0. MergeStrategy only sets row heights.
        ExcelWriter excelWriter = EasyExcel.write(resultFile).withTemplate(templateFile).registerWriteHandler(new MergeStrategy()).excelType(ExcelTypeEnum.XLSX).build();
        WriteSheet writeSheet = EasyExcel.writerSheet(0).build();
        try {
            // 填充数据生成Excel文件
            excelWriter.fill(data, writeSheet);
        } finally {
            // finish() runs in finally so the writer closes and the file is finalised even if fill
            // throws.
            excelWriter.finish();
        }

        // 返回生成的Excel文件的路径
        return PathUtils.join(new String[]{getRelativeTempUserPath(), fileName});
    }

    /**
     * Sorts ascending by the integer in unitSort; a missing or non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void sortExportList(List<Map<String, String>> list) {
        // 使用Java8新特性：Comparator.comparing()，这里是按unitSort从小到大排序
        list.sort(
                Comparator.comparing(map -> Integer.parseInt(map.get("unitSort")))
        );
    }

    @Override
    public String exportExcel(String ids, int year) throws IOException {
        List<ManagedPerson> list = null;
        // A blank ids string exports every unit of the year; otherwise it is read as
        // comma-separated unit ids.
        if (StringUtils.isNotBlank(ids)) {
            // 前端传递过来的id字符串包含有逗号，所以需要按逗号分割开，再拼接到数据库查询的sql语句里
            List<String> idList = Arrays.stream(ids.split(",")).collect(Collectors.toList());

            // 查询指定学用部门的数据
            Example example = new Example(ManagedPerson.class);
            // List.sort is stable, so the creation-date order from the database only decides ties
            // that remain after the unit sort.
            example.setOrderByClause("create_date desc");
            example
                    .createCriteria()
                    .andEqualTo("year", year)
                    .andIn("workUnitId", idList);
            list = selectByExample(example);
        } else {
            // 查询指定年度的数据，按学用部门和创建时间降序排序
            Example example = new Example(ManagedPerson.class);
            example.setOrderByClause("work_unit, create_date desc");
            example
                    .createCriteria()
                    .andEqualTo("year", year);
            list = selectByExample(example);
        }

        // 处理状态
        processStatus(list);

        // 查询学用部门列表，为了保证生成的Excel文件的学用部门是按顺序排列的
        List<IUnitListDto> units = unitService.getList(new HashMap<>());
        // 自定义的一个排序方法
        sortExportList(list, units);

        // 得到存放导出文件的目录
        String userIdPath = PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath()});
        // Uses the same per-user folder as exportStat, prepared before writing.
        EditorUtil.mkOrClean(userIdPath);
        String fileName = year + "年度报告人明细表.xlsx";
        String resultFile = PathUtils.join(new String[]{userIdPath, fileName});

        // 得到Excel模板的绝对路径
        String templateFile = PathUtils.getAbsoluteClassPath() + "/static/editorManagedPerson.xlsx";
        ExcelWriter excelWriter = EasyExcel.write(resultFile).withTemplate(templateFile).registerWriteHandler(new MergeStrategy()).excelType(ExcelTypeEnum.XLSX).build();
        WriteSheet writeSheet = EasyExcel.writerSheet(0).build();

        try {
            // 使用上面的list填充Excel文件
            excelWriter.fill(list, writeSheet);
        } finally {
            excelWriter.finish();
        }

        // 返回生成的Excel文件的路径
        return PathUtils.join(new String[]{getRelativeTempUserPath(), fileName});
    }

    // 自定义的排序方法
    private void sortExportList(List<ManagedPerson> list, List<IUnitListDto> units) {
        // unitSort is set on each person before sorting. Units that are not in the list get 0, so
        // they come before units with a positive sort.
        list.forEach(
                node -> {
                    node.setUnitSort(getUnitSort(node.getWorkUnitId(), units));
                }
        );

        // 使用Java8新特性：Comparator.comparing()，对list按对象的某个字段排序，这里是按sort属性从小到大排序
        // 先按学用部门进行排序，再按年度报告人创建时间进行排序
        list.sort(
                Comparator.comparing(ManagedPerson::getUnitSort, Comparator.nullsLast(Comparator.naturalOrder()))
                        .thenComparing(ManagedPerson::getCreateDate, Comparator.nullsLast(Comparator.reverseOrder()))
        );
    }

    // 根据学用部门ID从学用部门列表中找到对应的sort值
    private int getUnitSort(String workUnitId, List<IUnitListDto> units) {
        // This is a linear scan, and the first match wins. StringUtils.equals treats two nulls as
        // equal, so a null workUnitId matches a unit whose id is null.
        for (IUnitListDto u : units) {
            if (StringUtils.equals(workUnitId, u.getId())) {
                return u.getSort();
            }
        }

        return 0;
    }

    // 获取年度报告文件的相对路径
    @Override
    public String getStoredReport(String id, String year) throws IOException {
        // 得到临时目录的绝对路径
        String userIdPath = PathUtils.join(new String[]{PathUtils.getAbsoluteClassPath(), getRelativeTempUserPath()});
        // The user's temp folder is prepared before the stored PDF is copied into it.
        EditorUtil.mkOrClean(userIdPath);

        // 查找年度报告文件
        String storePath = getStorePath();
        // The stored file is <store>/<year>/<id>.pdf; both year and id come from the caller.
        String storedPdf = PathUtils.join(new String[]{storePath, year, id + ".pdf"});
        File f = new File(storedPdf);

        // 当年度报告文件存在时，把年度报告文件拷贝一份到临时目录里
        if (isInsideDirectory(f, new File(storePath)) && f.exists() && f.isFile()) {
            // The file keeps its name id.pdf, which is the name the returned relative path
            // expects.
            FileUtils.copyFileToDirectory(new File(storedPdf), new File(userIdPath));
        }

        // The path is returned even when nothing was copied, so callers must handle a file that
        // does not exist.
        return PathUtils.join(new String[]{getRelativeTempUserPath(), id + ".pdf"});
    }

    // 判断文件是否位于指定目录之下
    private boolean isInsideDirectory(File file, File dir) throws IOException {
        // Canonical paths resolve ".." and symbolic links before comparing, so an id or year that
        // resolves outside the store is not copied. Path.startsWith compares whole name elements,
        // so ".../managed2" does not count as being inside ".../managed".
        return file.getCanonicalFile().toPath().startsWith(dir.getCanonicalFile().toPath());
    }

    /**
     * 根据指定年度号，删除该年度的数据
     *
     * @param year 要删除数据的年度号
     */
    @Override
    public void removeAll(int year) {
        // Removes every row of the year, whatever its source, initType or creator.
        Example example = new Example(ManagedPerson.class);
        example.createCriteria().andEqualTo("year", year);
        deleteByExample(example);
    }

    @Override
    public int updateWorkUnit(int year) {
        return managedPersonMapper.updateWorkUnit(year);
    }

    /**
     * Returns true when a received report of this type for the year lists belongedUnitId among its
     * comma-separated work unit ids. Example: "u1,u2" with belongedUnitId "u2" gives true. Pieces
     * are not trimmed, so "u1, u2" does not match "u2".
     */
    private boolean existIReport(int year, String reportType, String belongedUnitId, String belongedUnitName) {
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("reportType", reportType);
        List<IBasicinfoPojoForZzbeditor> basicInfos;
        // 按报告类型查询已接收的数据
        if ("05".equals(reportType)) {
            // Report type "05" is read through the duly-turn query; every other type uses the
            // general turn query.
            basicInfos = iBasicinfoService.getDulyTurnDataForZzbeditor(param);
        } else {
            basicInfos = iBasicinfoService.getTurnDataForZzbeditor(param);
        }

        if (CollectionUtils.isEmpty(basicInfos)) {
            return false;
        }

        // 判断已接收的数据中是否有属于指定学用部门的，存在就返回true
        for (IBasicinfoPojoForZzbeditor basicinfo : basicInfos) {
            // Reports with a blank work unit can never match, so they are skipped.
            if (StringUtils.isBlank(basicinfo.getWorkUnitId())) {
                continue;
            }

            String[] WorkUnitIds = basicinfo.getWorkUnitId().split(",");

            for (String workUnitId : WorkUnitIds) {
                if (StringUtils.equals(workUnitId, belongedUnitId)) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * 列出该年度底下所有的人员数据
     *
     * @param year   要获取人员列表的年份
     * @param unitId 学用部门ID，为空时不按学用部门过滤
     * @param searchValue 姓名或证件号码中包含的文字，为空时不过滤
     * @param isReceived 1 只列已接收的，0 只列未接收的，为空时不过滤
     * @return list 返回人员列表
     */
    @Override
    public List<ManagedPerson> getList(int year, String unitId, String searchValue, String isReceived) {
        // 查找人员，按照创建时间降序排序
        Example example = new Example(ManagedPerson.class);
        // The clause sets the database order, but sortExportList reorders by unit; creation date
        // only breaks ties.
        example.setOrderByClause("create_date desc");
        Example.Criteria criteria = example
                .createCriteria()
                .andEqualTo("year", year);

        if (StringUtils.isNotBlank(unitId)) {
            criteria.andEqualTo("workUnitId", unitId);
        }
        if (StringUtils.isNotBlank(searchValue)) {
            // This adds an AND group of OR conditions, name (a0101) or id number (a0184)
            // containing the trimmed text. % or _ in the text act as LIKE wildcards.
            example.and(example.createCriteria().orLike("a0101", "%" + searchValue.trim() + "%")
                .orLike("a0184", "%" + searchValue.trim() + "%"));
        }

        // 查询符合条件的数据
        List<ManagedPerson> datas = selectByExample(example);

        // 重新处理list对象里的数据，把数据转成中文
        processStatus(datas);
        // The filter runs after processStatus because receipt is worked out per row there, not in
        // the query. "1" keeps "是", and any other non-blank value keeps "否".
        if (StringUtils.isNotBlank(isReceived)) {
            String received = "1".equals(isReceived) ? "是" : "否";
            datas.removeIf(d -> !received.equals(d.getIsReceived()));
        }

        // 查询学用部门列表，为了保证学用部门是按顺序排列的
        List<IUnitListDto> units = unitService.getList(new HashMap<>());
        // 自定义的一个排序方法
        sortExportList(datas, units);

        return datas;
    }

    /**
     * 重新处理list对象里的数据，把数据转成中文
     *
     * @param list 要处理的对象
     */
    private void processStatus(List<ManagedPerson> list) {
        // A null or empty list is left as it is; callers still go on to sort or fill it.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        for (ManagedPerson d : list) {
            // 查询是否有往年数据、是否已接收
            Map<String, Object> m = managedPersonMapper.getStatus(d.getYear() + "", d.getA0184());
            // Each count is turned into a flag: more than 0 gives "是", otherwise "否". Example:
            // hasPast 3 gives "是", 0 gives "否". A missing key becomes the text "null", and
            // parseInt throws on it.
            String hasPast = Integer.parseInt(String.valueOf(m.get("hasPast"))) > 0 ? "是" : "否";
            String isReceived = Integer.parseInt(String.valueOf(m.get("isReceived"))) > 0 ? "是" : "否";

            // 设置是否有往年数据、是否已接收
            d.setHasPast(hasPast);
            d.setIsReceived(isReceived);
        }
    }

    /**
     * 根据id删除人员
     *
     * @param id 人员id
     */
    @Override
    public void remove(String id) {
        // The id goes straight to the inherited deleteByIds.
        deleteByIds(id);
    }

    /**
     * Despite extending AbstractMergeStrategy, it merges nothing and only sets row heights while
     * the template is filled.
     */
    class MergeStrategy extends AbstractMergeStrategy {

        @Override
        protected void merge(Sheet sheet, Cell cell, Head head, Integer relativeRowIndex) {

            // Row 0 keeps the template's own height. Checking only column 0 sets each data row's
            // height once, to 21 points.
            if (cell.getRowIndex() > 0 && cell.getColumnIndex() == 0) {
                cell.getRow().setHeightInPoints(21);
            }
        }
    }

}
