/*
 * Maintains reporter work-unit records: creating, editing, deleting and reordering them, and
 * carrying a unit's renamed name or replaced id into the comma-separated unit columns of several
 * other tables. Sort positions are kept contiguous by the private updateSort helper, which insert,
 * update and deleteById call before they write the unit row. The rename helpers share one
 * parameter map. Each caller overwrites the table and column name in that map before every pass,
 * and the helper adds a row id and new value before each update call. Current-unit lookups always
 * use the AesUtil-encrypted id number as their key.
 */
package com.telvirel.personalmatters.inputreport.service.unit.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.familyMember.mapper.IFamilyMemberMapper;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.ICurrentUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitListDto;
import com.telvirel.personalmatters.inputreport.domain.unit.mapper.IUnitMapper;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 上报单位服务实现类
 * </p>
 */
@Service
public class IUnitServiceImpl implements IUnitService {

    /**
     * Used only by getById, to count family members that reference a unit.
     */
    @Autowired
    private IFamilyMemberMapper iFamilyMemberMapper;

    @Autowired
    private IUnitMapper iUnitMapper;

    /**
     * Used only by getById, to count basic-info rows that reference a unit.
     */
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    @Override
    public int insert(IUnitPojo pojo) {
        pojo.setCreateDate(new Date());
        // An id supplied by the caller is kept; a GUID is generated only when the id is empty.
        if (pojo != null && StringUtils.isEmpty(pojo.getId())) {
            pojo.setId(GuidUtil.get());
        }
        // The empty map counts all units, so the highest valid new position is count+1. For
        // example, with 5 units a null sort or a sort of 9 becomes 6, while a sort of 3 is kept.
        int count = iUnitMapper.getCount(new HashMap<>());
        if (pojo.getSort() == null || pojo.getSort() > count+1) {//严格控制排序
            pojo.setSort(count+1);
        }
        // 更新排序
        updateSort(1, pojo.getSort(), 0);
        // The owning unit and its name come from the logged-in user, so this method needs an
        // authenticated request context.
        SysUnitinfoPojo sysUnitinfoPojo = AuthUtil.getUser().getUnit();
        //所属单位
        pojo.setUnitId(sysUnitinfoPojo.getId());
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR);
        // Both year and ibatchyear are set to the current calendar year at insert time.
        pojo.setYear(y);
        pojo.setIbatchyear(y);
        //工作单位名称
        pojo.setUnitName(sysUnitinfoPojo.getUnitName());
        //创建人
        pojo.setCreateBy(AuthUtil.getUser().getUserId());
        return iUnitMapper.insert(pojo);
    }

    @Override
    public int savePojo(IUnitPojo pojo) {
        pojo.setCreateDate(new Date());
        //创建人
        pojo.setCreateBy(AuthUtil.getUser().getUserId());
        // Always places the saved unit at sort 1 without calling updateSort.
        pojo.setSort(1);
        return iUnitMapper.savePojo(pojo);
    }

    @Override
    public IUnitDto findByName(String unitname) {
        return iUnitMapper.findByName(unitname);
    }

    @Override
    public int insertPojos(List<IUnitPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iUnitMapper.insertPojos(pojos);
        }
        return t_rtn;
    }


    @Override
    public int deleteById(String id) {
        IUnitPojo iUnitPojo = iUnitMapper.getById(id);
        iUnitPojo.setDelFlag("1");
        String log = "【报告人工作单位维护】：删除报告人工作单位信息，单位名称为" + iUnitPojo.getName();
        // Stores the audit text with AuthUtil so the request's log entry carries the deleted
        // unit's name.
        AuthUtil.setLogContent(log);
        //更新排序
        updateSort(-1,iUnitPojo.getSort() + 1, 0);
        return iUnitMapper.deleteById(id);
    }

    @Override
    public int deleteTrue(String id) {
        iUnitMapper.deleteTrue(id);
        // Returns 0 whatever the mapper reports.
        return 0;
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty filter never reaches the mapper and yields 0.
        if (null != delParam && delParam.size() > 0 && !(delParam.isEmpty())) {
            t_rtn = iUnitMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }

    /**
     * Runs in one transaction so the sort shifts and the row update commit or roll back together.
     */
    @Transactional
    @Override
    public String update(IUnitPojo pojo) {
        int count = iUnitMapper.getCount(new HashMap<>());
        // For an existing unit the highest valid position is count itself. For example, with 5
        // units a sort of 8 becomes 5.
        if (pojo.getSort() == null || pojo.getSort() > count) {
            pojo.setSort(count);
        }
        IUnitPojo old = iUnitMapper.getById(pojo.getId());
        // Moving down, e.g. from 2 to 5: positions 3..5 move by -1 so the unit can take 5.
        if (pojo.getSort() > old.getSort()) {
            updateSort(-1, old.getSort() + 1, pojo.getSort());
        } else if (pojo.getSort() < old.getSort()) {
            updateSort(1, pojo.getSort(), old.getSort() - 1);
        }
        pojo.setUpdateDate(new Date());
        iUnitMapper.update(pojo);
        return null;
    }

    /**
     * Transactional so that all six table rewrites apply together or not at all.
     */
    @Transactional
    @Override
    public String updateRelationUnit(IUnitPojo po) {
        //查询改动前的单位
        IUnitPojo pojo = iUnitMapper.getById(po.getId());
        //通过原单位名称查询各表中的引用，并替换为新名称
        Map map = new HashMap<>();
        // Four LIKE patterns cover every place the old name can sit in a comma list: the whole
        // value, first, middle or last.
        map.put("unitname1",pojo.getName());
        map.put("unitname2",pojo.getName()+",%");
        map.put("unitname3","%,"+pojo.getName()+",%");
        map.put("unitname4","%,"+pojo.getName());
        //基础信息表
        map.put("workname","work_unit");
        // "workname" is the column and "table" is the table that checkUnitUsed and updateUnitName
        // run against. Each block below overwrites both keys before its pass.
        map.put("table","t_i_basicinfo");

        updateUsedWorkUnit(po,pojo,map);

        //诚信
        map.put("workname","work_unit");
        map.put("table","t_i_duly_basicinfo");
        updateUsedWorkUnit(po,pojo,map);

        //家庭成员
        map.put("workname","unit");
        map.put("table","t_i_family_member");
        updateUsedWorkUnit(po,pojo,map);

        //抽查核实基础信息
        map.put("workname","work_unit");
        map.put("table","t_check_basicinfo");
        updateUsedWorkUnit(po,pojo,map);

        //抽查核实人员清单
        map.put("workname","work_unit");
        map.put("table","t_check_name_list");
        updateUsedWorkUnit(po,pojo,map);

        //抽查核实人员清单集团人员表  work_unit
        map.put("workname","work_unit");
        map.put("table","t_check_name_list_key");
        updateUsedWorkUnit(po, pojo, map);

        //日志
        String log="【报告人工作单位维护】：编辑保存报告人工作单位信息成功，单位名称为"+po.getName()+"。";
        // Returns the audit text built from the new name, unlike update, which returns null.
        return log;
    }


    /**
     * 判断单位是否已被使用，已使用返回1，否则返回0
     * @param po
     * @return
     */
    @Override
    public int checkIUnit(IUnitPojo po){
        //查询改动前的单位
        IUnitPojo pojo = iUnitMapper.getById(po.getId());
        //通过单位名称查询是否被使用
        int i=0;
        List lid = null;
        pojo.setUpdateDate(new Date());
        Map map = new HashMap<>();
        //基础信息表
        map.put("workname","work_unit");
        map.put("table","t_i_basicinfo");
        map.put("unitname1",pojo.getName());
        map.put("unitname2",pojo.getName()+",%");
        map.put("unitname3","%,"+pojo.getName()+",%");
        map.put("unitname4","%,"+pojo.getName());
        // Each later table is queried only while i is still 0, so checking stops at the first
        // table that references the name.
        lid = iUnitMapper.checkUnitUsed(map);
        if(lid != null && !lid.isEmpty()){
            i = 1;
        }
        //诚信
        if(i == 0){
            map.put("workname","work_unit");
            map.put("table","t_i_duly_basicinfo");
            lid = iUnitMapper.checkUnitUsed(map);
            if(lid != null && !lid.isEmpty()){
                i = 1;
            }
        }
        //家庭成员
        if(i==0){
            map.put("workname","unit");
            map.put("table","t_i_family_member");
            lid = iUnitMapper.checkUnitUsed(map);
            if(lid != null && !lid.isEmpty()){
                i = 1;
            }
        }
        //抽查核实基础信息
        if(i==0){
            map.put("workname","work_unit");
            map.put("table","t_check_basicinfo");
            lid = iUnitMapper.checkUnitUsed(map);
            if(lid != null && !lid.isEmpty()){
                i = 1;
            }
        }
        //抽查核实人员清单
        if(i==0){
            map.put("workname","work_unit");
            map.put("table","t_check_name_list");
            lid = iUnitMapper.checkUnitUsed(map);
            if(lid != null && !lid.isEmpty()){
                i = 1;
            }
        }
        //抽查核实人员清单集团人员表  work_unit
        if(i==0){
            map.put("workname","work_unit");
            map.put("table","t_check_name_list_key");
            lid = iUnitMapper.checkUnitUsed(map);
            if(lid != null && !lid.isEmpty()){
                i = 1;
            }
        }
        return i;
    }

    @Override
    public int update1(IUnitPojo pojo) {
        pojo.setUpdateDate(new Date());
        return iUnitMapper.update(pojo);
    }


    @Override
    public int updatePojos(List<IUnitPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iUnitMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public IUnitPojo getById(String id) {
        IUnitPojo pojo = iUnitMapper.getById(id);
        // An unknown id returns null, and none of the usage counts below run.
        if (pojo == null) {
            return null;
        }
        //是否使用过，更新需要提示
        int i = iUnitMapper.usedByCheckResultSum(id);
        if (i > 0) {
            pojo.setIsUsed(1);
        }
        //家庭成员
        int j = iFamilyMemberMapper.getByUnitCode(id);
        if (j > 0) {
            pojo.setIsUsed(1);
        }
        //基础信息表
        int n = iBasicinfoMapper.getByWorkUnitId(id);
        if (n > 0) {
            pojo.setIsUsed(1);
        }

        return pojo;
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iUnitMapper.getCount(queryParam);
    }

    @Override
    public List<IUnitListDto> getList(Map<String, Object> queryParam) {
        return iUnitMapper.getList(queryParam);
    }

    @Override
    public List<IUnitDto> getListUnit() {
        return iUnitMapper.getListUnit();
    }

    @Override
    public List<IUnitDto> getUnitListByWorkUnitId(Map<String, Object> param) {
        return iUnitMapper.getUnitListByWorkUnitId(param);
    }

    @Override
    public void update4Editor(IUnitPojo u) {
        iUnitMapper.update4Editor(u);
    }

    @Override
    public void updateIssued(String id) {
        iUnitMapper.updateIssued(id);
    }

    @Override
    public String getIssued(String id) {
        return iUnitMapper.getIssued(id);
    }

    @Override
    public void sortDown(int oSort, int nSort) {
        iUnitMapper.sortDown(oSort, nSort);
    }

    @Override
    public void sortUp(int oSort, int nSort) {
        iUnitMapper.sortUp(oSort, nSort);
    }

    @Override
    public void sortDelete(int sort) {
        iUnitMapper.sortDelete(sort);
    }

    @Override
    public void sortAdd(int sort) {
        iUnitMapper.sortAdd(sort);
    }

    @Override
    public void updateWorkUnitId(String oUnitId, String nUnitId) {
        //通过原单位id查询各表中的引用，并替换为新单位id
        Map map = new HashMap<>();
        map.put("unitname1", oUnitId);
        map.put("unitname2", oUnitId + ",%");
        map.put("unitname3", "%," + oUnitId + ",%");
        map.put("unitname4", "%," + oUnitId);
        //基础信息表
        map.put("workname", "work_unit_id");
        map.put("table", "t_i_basicinfo");
        updateUsedWorkUnitId(oUnitId, nUnitId, map);

        //诚信
        map.put("workname", "work_unit_id");
        map.put("table", "t_i_duly_basicinfo");
        updateUsedWorkUnitId(oUnitId, nUnitId, map);

        //家庭成员
        map.put("workname", "unit_code");
        map.put("table", "t_i_family_member");
        updateUsedWorkUnitId(oUnitId, nUnitId, map);

        //抽查核实基础信息
        map.put("workname", "work_unit_id");
        map.put("table", "t_check_basicinfo");
        updateUsedWorkUnitId(oUnitId, nUnitId, map);

        //抽查核实人员清单集团人员表  work_unit_id
        map.put("workname", "work_unit_id");
        map.put("table", "t_check_name_list_key");
        updateUsedWorkUnitId(oUnitId, nUnitId, map);

    }


    /**
     * Rewrites every matching row's unit-name list so the old name becomes the new one.
     */
    private void updateUsedWorkUnit(IUnitPojo newPojo, IUnitPojo oldPojo, Map map){
        String work_unit = null;
        List<Map> lid = iUnitMapper.checkUnitUsed(map);
        if(lid != null && !lid.isEmpty()){
            for (Map map1 : lid) {
                //替换里面的字符,家庭成员不同
                if("t_i_family_member".equals(map.get("table"))){
                    work_unit = ","+map1.get("unit")+",";
                }else{
                    work_unit = ","+map1.get("work_unit")+",";
                }
                // Wrapping in commas means each entry, first and last included, is comma-bounded,
                // so only whole names match. For example, "A,Old,B" becomes ",A,Old,B,", then
                // ",A,New,B,", and the trim below gives "A,New,B". A name such as "Older" is left
                // alone.
                work_unit = work_unit.replace(","+oldPojo.getName()+",",","+newPojo.getName()+",");
                work_unit = work_unit.substring(1,work_unit.length()-1);
                // The row id and new value are added to the shared map just before each update, so
                // the map also carries the table and column chosen by the caller.
                map.put("id",map1.get("id"));
                map.put("newWorkUnit",work_unit);
                iUnitMapper.updateUnitName(map);
            }
        }
    }

    /**
     * Same comma-bounded replacement as updateUsedWorkUnit, applied to unit ids instead of names.
     */
    private void updateUsedWorkUnitId(String oUnitId, String nUnitId, Map map){
        String work_unit = null;
        List<Map> lid = iUnitMapper.checkUnitUsed(map);
        if(lid != null && !lid.isEmpty()){
            for (Map map1 : lid) {
                //替换里面的字符,家庭成员不同
                if("t_i_family_member".equals(map.get("table"))){
                    // Family-member rows store the id in "unit_code"; the other tables use
                    // "work_unit_id".
                    work_unit = ","+map1.get("unit_code")+",";
                }else{
                    work_unit = ","+map1.get("work_unit_id")+",";
                }
                work_unit = work_unit.replace(","+oUnitId+",",","+nUnitId+",");
                work_unit = work_unit.substring(1,work_unit.length()-1);
                map.put("id",map1.get("id"));
                map.put("newWorkUnit",work_unit);
                iUnitMapper.updateUnitName(map);
            }
        }
    }

    /**
     * 更新排序，end为0时不限结束位置
     * @param num
     * @param start
     * @param end
     */
    private int updateSort(int num, int start, int end){
        Map<String, Object> param = new HashMap<>();
        param.put("start", start);
        // The end argument 0 is passed to the mapper as null.
        param.put("end", end == 0 ? null : end);
        param.put("num", num);
        return iUnitMapper.updateSort(param);
    }

    /**
     * 查询被管理人数量
     * @param param
     * @return
     */
    @Override
    public int getManagedPersonCount(Map<String,Object> param) {
        return iUnitMapper.getManagedPersonCount(param);
    }
    /**
     * 插入人员当前工作单位
     * @param dto
     * @return
     */
    @Override
    public int insertCurrentUnit(ICurrentUnitDto dto){
        return iUnitMapper.insertCurrentUnit(dto);
    }

    /**
     * 更新人员当前工作单位
     * @param dto
     * @return
     */
    @Override
    public int updateCurrentUnit(ICurrentUnitDto dto){
        return iUnitMapper.updateCurrentUnit(dto);
    }

    /**
     * 根据人员身份证号取当前工作单位
     * @param a0184
     * @return
     */
    @Override
    public ICurrentUnitDto getCurrentUnit(String a0184){
        // The id number is encrypted before the lookup, so the key is in the same encrypted form
        // that syncCurrentUnitByA0184 stores.
        return  iUnitMapper.getCurrentUnit(AesUtil.encrypt(a0184));
    }
    /**
     * 同步人员的当前工作单位，不存在时先插入
     * @param a0184
     * @return
     */
    @Override
    public int syncCurrentUnitByA0184(String a0184, String dataType){
        ICurrentUnitDto currentUnit = iUnitMapper.getCurrentUnit(AesUtil.encrypt(a0184));
        // When no current-unit row exists, one is inserted first (new GUID, encrypted id number,
        // delFlag "0", the given dataType), so the sync call below always has a row to work on.
        if(currentUnit == null){
            currentUnit = new ICurrentUnitDto();
            currentUnit.setId(GuidUtil.get());
            currentUnit.setA0184(AesUtil.encrypt(a0184));
            currentUnit.setDelFlag("0");
            currentUnit.setDataType(dataType);

            iUnitMapper.insertCurrentUnit(currentUnit);
        }
        // The sync runs whether the row was just created or already existed, and its mapper result
        // is returned.
        return iUnitMapper.syncCurrentUnitByA0184(AesUtil.encrypt(a0184));
    }

    @Override
    public List<IUnitDto> getListUnitAll() {
        // 全部单位
        List<IUnitDto> listUnitAll = iUnitMapper.getListUnitAll();
        // 名称为空且删除标记为1的单位
        List<IUnitDto> blankList = listUnitAll.stream().filter(e -> StringUtils.isBlank(e.getName()) && "1".equals(e.getDelFlag())).collect(Collectors.toList());

        // 删除空数据
        if(CollectionUtils.isNotEmpty(blankList)) {
            // Calls the mapper directly, so these removals skip the sort renumbering and audit
            // logging done by the service's deleteById.
            blankList.stream().forEach(e -> iUnitMapper.deleteById(e.getId()));
            // 更新结果集
            listUnitAll.removeAll(blankList);
        }
        return listUnitAll;

    }

    @Override
    public List<IUnitDto> getManagedPersonUnit(Map<String, Object> param) {
        return iUnitMapper.getManagedPersonUnit(param);
    }

}
