/*
 * Builds a per-year list of persons to look up. Rows from an Excel sheet, or a parameter map, are
 * matched by ID card or name against basic-info records, turned into StaFindPersonPojo rows and
 * written through the mapper. findBasicInfo does the matching and chooses its source by data type:
 * the report basic-info list for "0", with addVersion adding a version flag, and transferred data
 * otherwise. importFindPerson reads and checks the sheet, matches each row, deletes that year's
 * rows of the data type, and then inserts the matches one by one. insertPojos first deletes old
 * rows per person; the remaining public methods forward to the mapper.
 */
package com.telvirel.personalmatters.statistic.service.findPerson.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.findPerson.mapper.StaFindPersonMapper;
import com.telvirel.personalmatters.statistic.domain.findPerson.pojo.StaFindPersonPojo;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.findPerson.StaFindPersonService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaFindPersonServiceImpl implements StaFindPersonService {

    /**
     * Every read and write of the find-person table in this class goes through this mapper.
     */
    @Resource
    private StaFindPersonMapper staFindPersonMapper;
    /**
     * Queried by findBasicInfo only when the data type is "0".
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;

    /**
     * Queried by findBasicInfo for any data type other than "0".
     */
    @Autowired
    private StaBasicinfoService staBasicinfoService;

    @Override
    public List<StaFindPersonPojo> selectByParam(Map<String, Object> param) {
        return staFindPersonMapper.selectByParam(param);
    }

    @Override
    public List<StaFindPersonPojo> selectAllByParam(Map<String, Object> param) {
        return staFindPersonMapper.selectAllByParam(param);
    }

    @Override
    public Integer getCount(Map<String, Object> param) {
        return staFindPersonMapper.getCount(param);
    }

    @Override
    public List<StaFindPersonPojo> getList(Map<String, Object> param) {
        return staFindPersonMapper.getList(param);
    }

    @Override
    public int insert(StaFindPersonPojo pojo) {
        return staFindPersonMapper.insert(pojo);
    }

    /**
     * Deletes earlier rows with the same year, ID card and data type before the batch insert, so
     * inserting a person again replaces them instead of duplicating them. An empty list deletes
     * nothing but still calls the batch insert.
     */
    @Override
    public int insertPojos(List<StaFindPersonPojo> pojos) {
        // One map is reused for all pojos, and each pass overwrites all three keys.
        Map<String, Object> param = new HashMap<>();
        for (StaFindPersonPojo pojo : pojos) {
            param.put("year", pojo.getYear());
            param.put("idCard", pojo.getIdCard());
            param.put("dataType", pojo.getDataType());
            deleteByParam(param);
        }
        return staFindPersonMapper.insertPojos(pojos);
    }

    @Override
    public int updateByPrimaryKey(StaFindPersonPojo pojo) {
        return staFindPersonMapper.updateByPrimaryKey(pojo);
    }

    @Override
    public int updateByPojos(List<StaFindPersonPojo> pojos) {
        return staFindPersonMapper.updateByPojos(pojos);
    }

    @Override
    public int deleteByParam(Map<String, Object> param) {
        return staFindPersonMapper.deleteByParam(param);
    }

    /**
     * Reads the file with the FIND_PERSON_EXCEL template, and saveParam supplies year, data type
     * and batch name. On a read or template problem it returns "error" and "result" and writes
     * nothing. Otherwise it returns optional "success", "fail" and "multi" messages, and the map
     * is empty when every row is blank.
     */
    @Override
    public Map<String, Object> importFindPerson(String filePath, StaFindPersonPojo saveParam) throws Exception {
        Map<String, Object> resultMap = new HashMap<>();
        // LinkedHashSet keeps messages in the order found and drops repeated ones.
        Set<String> info = new LinkedHashSet<>();
        List<StaFindPersonPojo> findPersonList = new ArrayList<>();
        List<Map<String, Object>> excel = new ArrayList<>();
        try {
            // 需要导入的模板列配置
            Map<String, String> column = (Map) CommonConstants.FIND_PERSON_EXCEL.get("column");
            // 解析Excel文件，将excel内的数据转换成Map表
            excel = ExcelUtil.readExcel(filePath, (Integer) CommonConstants.FIND_PERSON_EXCEL.get("titlerow"),
                    (Integer) CommonConstants.FIND_PERSON_EXCEL.get("startrow"),
                    (Integer) CommonConstants.FIND_PERSON_EXCEL.get("startcol"),
                    (Integer) CommonConstants.FIND_PERSON_EXCEL.get("sheetnum"), column);
            // 校验解析结果与模板列
            if (excel == null || excel.size() == 0) {
                info.add("Excel文件解析失败或文件内无数据。");
            } else {
                // 去掉末尾的空行
                while (!(excel.size() < 1) && excel.get(excel.size() - 1).isEmpty()) {
                    // Trailing empty row maps are dropped before any check; for example, 5 rows
                    // whose last 2 are empty leave 3.
                    excel.remove(excel.size() - 1);
                }
                if (excel.size() == 0) {
                    info.add("Excel文件内无数据。");
                } else if (column != null && !excel.get(excel.size() - 1).keySet().containsAll(column.values())) {
                    // The template check looks only at the last row's keys. If they lack any
                    // configured column name, each key that is not a column name is listed, giving
                    // e.g. 【A】、【B】.
                    String keys = "";
                    for (String key : excel.get(excel.size() - 1).keySet()) {
                        if (!column.containsValue(key)) {
                            keys += StringUtils.isNotBlank(keys) ? "、【" + key + "】" : "【" + key + "】";
                        }
                    }
                    if (StringUtils.isNotBlank(keys)) {
                        info.add("Excel文件模板列" + keys + "与当前事项不匹配，请确认。");
                    } else {
                        // Reached when configured columns are missing but the row has no
                        // unexpected key to name.
                        info.add("Excel文件模板列与当前事项不匹配，请确认。");
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading becomes a single read-error message instead of being
            // thrown.
            e.printStackTrace();
            info.add("读取Excel文件错误。");
        }
        // Errors end the import here, before anything is deleted or inserted.
        if (!info.isEmpty()) {
            resultMap.put("error", info);
            resultMap.put("result", "导入失败");
            return resultMap;
        } else {
            // idCardList dedupes persons across all rows, so a person matched by two rows is
            // stored once and only the first of those rows counts.
            List<String> idCardList = new ArrayList<>();
            int successNum = 0;
            List<String> failedInfo = new ArrayList<>();
            List<String> multiInfo = new ArrayList<>();
            for (int i = 0; i < excel.size(); i++) {
                StaFindPersonPojo pojo = MapUtils.map2Object(excel.get(i),
                        StaFindPersonPojo.class);
                // Trims and removes inner ASCII spaces, so " Li Ming " becomes "LiMing".
                String name = StringUtils.trimToEmpty(pojo.getName()).replaceAll(" ", "");
                String idCard = StringUtils.trimToEmpty(pojo.getIdCard()).replaceAll(" ", "");
                // saveParam is shared across rows, so both fields are cleared first. Without this,
                // a name-only row would still carry the previous row's ID card.
                saveParam.setIdCard(null);
                saveParam.setName(null);
                // Rows with neither value are skipped and are not counted as failures. When an ID
                // card is present it is used and the name is ignored.
                if (!StringUtils.isAllBlank(name, idCard)) {
                    if (StringUtils.isNotBlank(idCard)) {
                        saveParam.setIdCard(idCard);
                    } else {
                        saveParam.setName(name);
                    }
                    List<StaFindPersonPojo> personList = findBasicInfo(saveParam);
                    if (!personList.isEmpty()) { // 库里有匹配的人员
                        int addCount = 0;
                        for (StaFindPersonPojo person : personList) {
                            if (!idCardList.contains(person.getIdCard())) { // 去重
                                idCardList.add(person.getIdCard());
                                // Inserting at index 0 leaves the list in reverse row order, and
                                // index 0 is the person added last.
                                findPersonList.add(0, person);
                                addCount++;
                            }
                        }
                        // A row counts once however many persons it adds. When it adds more than
                        // one, a name matched several people, and the name of the last one added
                        // is recorded.
                        if (addCount > 0) {
                            successNum++;
                            if (addCount > 1) {
                                multiInfo.add(findPersonList.get(0).getName());
                            }
                        }
                    } else {
                        // Name and ID card are joined with no separator, so name X with an empty
                        // ID card gives X.
                        failedInfo.add(name + idCard);
                    }
                }
            }
            // Deletes every row of this year and data type, not only the matched persons, so an
            // import replaces the previous one. When nothing matched, the existing rows stay.
            if (findPersonList.size() > 0) { // 删除对应的已导入人员
                Map<String, Object> delParam = new HashMap<>();
                delParam.put("year", saveParam.getYear());
                delParam.put("dataType", saveParam.getDataType());
                staFindPersonMapper.deleteByParam(delParam);
            }
            // 设置创建人和创建时间
            long current = new Date().getTime();
            // Timestamps step back one second per person from now. Because the list is reversed,
            // earlier rows get older times; three persons from rows 1 to 3 get now-2s, now-1s and
            // now.
            for (StaFindPersonPojo pp : findPersonList) {
                // Needs a logged-in user, and the user ID is read again for each person.
                pp.setCreateBy(AuthUtil.getUser().getUserId());
                pp.setCreateDate(DateUtil.date(current));
                // Inserting one by one instead of through insertPojos skips its per-person delete;
                // the bulk delete above already ran.
                staFindPersonMapper.insert(pp);
                current -= 1000; // 保证时间顺序插入
            }
            // Counts stored persons, not rows, so one name row matching three people adds three.
            if (findPersonList.size() > 0) {
                resultMap.put("success", "成功 " + findPersonList.size() + " 人。");
            }
            if (failedInfo.size() > 0) {
                resultMap.put("fail", "失败 " + failedInfo.size() + " 人（" + String.join("，", failedInfo) + "）。");
            }
            if (multiInfo.size() > 0) {
                resultMap.put("multi", "其中 " + multiInfo.size() + " 人（" + String.join("，", multiInfo)
                        + "）根据姓名导入了多条记录，请对导入后的数据进行校对。");
            }
            return resultMap;
        }
    }

    /**
     * Builds the pojo from map keys that match its properties, so the same lookup as the import
     * runs without an Excel file.
     */
    @Override
    public List<StaFindPersonPojo> getBaiscInfo(Map<String, Object> param) {
        StaFindPersonPojo pojo = BeanUtil.mapToBean(param, StaFindPersonPojo.class, false);
        return findBasicInfo(pojo);
    }

    /**
     * 根据姓名或身份证号查询人员信息
     */
    private List<StaFindPersonPojo> findBasicInfo(StaFindPersonPojo saveParam) {
        // Both branches make one pojo per distinct ID card. Each gets a new id, bid from the
        // source record, initType "1", and year, data type and batch name from saveParam. A null
        // or empty source list gives an empty result.
        List<StaFindPersonPojo> result = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        // Report type "01" and the year go to both sources, while the name and ID card keys differ
        // by source.
        param.put("reportType", "01");
        param.put("year", saveParam.getYear());
        List<String> cards = new ArrayList<>();
        // Only the exact value "0" reads report basic info, with a0184 and a0101 as ID card and
        // name and isTransfer 0. Any other value, null included, reads transferred data.
        if ("0".equals(saveParam.getDataType())) {
            param.put("a0184", saveParam.getIdCard());
            param.put("a0101", saveParam.getName());
            param.put("isTransfer", 0);
            // addVersion may add versionFlag to this same map before the query.
            List<IBasicinfoListDto> list = iBasicinfoService.getList(addVersion(param));
            if (CollectionUtils.isNotEmpty(list)) {
                for (IBasicinfoListDto dto : list) {
                    // Deduplication by ID card covers only this call; importFindPerson dedupes
                    // again across rows.
                    if (!cards.contains(dto.getA0184())) {
                        StaFindPersonPojo pojo = new StaFindPersonPojo();
                        pojo.setId(GuidUtil.get());
                        pojo.setBid(dto.getId());
                        pojo.setName(dto.getA0101());
                        pojo.setIdCard(dto.getA0184());
                        pojo.setWorkUnit(dto.getWorkUnit());
                        pojo.setPosition(dto.getA0192());
                        pojo.setInitType("1");
                        pojo.setDataType(saveParam.getDataType());
                        pojo.setYear(saveParam.getYear());
                        pojo.setBatchName(saveParam.getBatchName());
                        cards.add(dto.getA0184());
                        result.add(pojo);
                    }
                }
            }
        } else { // 数据转入
            param.put("idCard", saveParam.getIdCard());
            param.put("name", saveParam.getName());
            List<BasicInfoExport> list = staBasicinfoService.getTurnData(param);
            if (CollectionUtils.isNotEmpty(list)) {
                for (BasicInfoExport dto : list) {
                    if (!cards.contains(dto.getA0184())) {
                        StaFindPersonPojo pojo = new StaFindPersonPojo();
                        pojo.setId(GuidUtil.get());
                        pojo.setBid(dto.getId());
                        pojo.setName(dto.getA0101());
                        pojo.setIdCard(dto.getA0184());
                        // Work unit becomes the unit name followed by the work unit in full-width
                        // brackets, e.g. "A（B）".
                        pojo.setWorkUnit(dto.getUnitName() + "（" + dto.getWorkUnit() + "）");
                        pojo.setPosition(dto.getA0192());
                        pojo.setInitType("1");
                        pojo.setDataType(saveParam.getDataType());
                        pojo.setYear(saveParam.getYear());
                        pojo.setBatchName(saveParam.getBatchName());
                        cards.add(dto.getA0184());
                        result.add(pojo);
                    }
                }
            }
        }
        return result;
    }


    /**
     * Changes and returns the caller's map itself, since newParam is the same object and not a
     * copy. The switch value comes from the user's config and falls back to the constant's default
     * when blank. versionFlag "tj" is added only when the cached branch version equals the ZZB
     * version and the switch is "0".
     */
    public Map<String, Object> addVersion(Map<String, Object> param) {
        Map<String, Object> newParam = param;
        String cutValue = AuthUtil.getUser().getSysConfigSwitch()
                .get(SystemSwitchConstants.ZZB_FUNC_CUT.getName());
        cutValue = StringUtils.isBlank(cutValue) ? SystemSwitchConstants.ZZB_FUNC_CUT.getValue() : cutValue;
        if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version) && StringUtils.equals("0", cutValue)) {
            newParam.put("versionFlag", "tj");
        }
        return newParam;
    }
}
