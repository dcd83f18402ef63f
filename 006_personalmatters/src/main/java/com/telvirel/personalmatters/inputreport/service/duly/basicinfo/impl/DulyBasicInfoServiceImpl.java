/*
 * Copies, edits and deletes the basic-information record of a personal-matters report, along with
 * its relative rows, work units and comma-separated list of selected items. inputCopyInfo clones
 * an existing report into a new one for a given report date. It looks up or creates work units by
 * name and gives each copied relative a new id, remapping the mate links to match. updateBasicinfo
 * rebuilds work-unit names from their ids and pushes name or sex changes to the relative rows and
 * to some selected-item sub-tables. updateSelectItems appends to the selected-items string and
 * removeItems takes an entry out of it. The transactional methods catch any Exception, mark the
 * current transaction rollback-only, and return null or 0 instead of throwing.
 */
package com.telvirel.personalmatters.inputreport.service.duly.basicinfo.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.Constants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.CopyInfo;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBasicInfoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.mapper.IUnitMapper;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.api.util.BeanTools;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.domain.userextra.mapper.SysUserExtraMapper;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class DulyBasicInfoServiceImpl implements DulyBasicInfoService {

    @Autowired
    private DulyBasicInfoMapper dulyBasicInfoMapper;

    @Autowired
    private DulySpouseMapper dulySpouseMapper;

    @Autowired
    private DulyMarriageMapper dulyMarriageMapper;

    @Autowired
    private IUnitMapper iUnitMapper;

    @Autowired
    private SysUserExtraMapper sysUserExtraMapper;

    @Override
    public void insert(DulyBasicInfo dulyBasicInfo) {
        DulyBasicInfo newDulyBasicInfo = BeanTools.copy(dulyBasicInfo);
        dulyBasicInfoMapper.insert(newDulyBasicInfo);
    }

    @Override
    public List<CopyInfo> getCopyInfoList(Map<String, Object> param) {
        return dulyBasicInfoMapper.getCopyInfoList(AesUtil.addSecret(param));
    }

    @Override
    public DulyBasicInfo checkCopyInfo(String id) {
        return dulyBasicInfoMapper.checkCopyInfo(id);
    }

    @Override
    public int checkDulyRepeat(Map<String, Object> param) {
        return dulyBasicInfoMapper.checkDulyRepeat(param);
    }

    /**
     * Returns the new record's id, or null when any step throws; the rollback then undoes every
     * row written here, including new units, PDF updates and copied relatives.
     */
    @Override
    @Transactional
    public String inputCopyInfo(String copyId, String reportDate) {
        //新的基本信息ID
        String basicinfoId = GuidUtil.get();

        try {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("id", copyId);
            // The source is loaded by copyId; if no row is found, the first getter below throws
            // and the method returns null.
            DulyBasicInfo basicinfo = dulyBasicInfoMapper.getIBasicInfo(param);

            // 是否为新年度新版本
            boolean newYearNewVersion = "2020".equals(ReportDataUtil.getCurrentType(basicinfo.getReportType(), Integer.valueOf(basicinfo.getYear()), basicinfo.getReportDate()));
            // 非新报告类型时清空A0111A
            if(!ReportDataUtil.newReportType(basicinfo.getReportType(), basicinfo.getYear(), basicinfo.getReportDate())){
                basicinfo.setA0111A("");
            }
            // From here on the loaded object becomes the new record: it gets a fresh id, a year
            // parsed from reportDate (yyyy-MM-dd), report type "05", transfer flag 0, and copy
            // markers pointing back at copyId.
            basicinfo.setId(basicinfoId);
            Date repDate = DateUtils.parse(reportDate, "yyyy-MM-dd");
            basicinfo.setYear(DateUtils.getYear(repDate));
            //2026年起上报单位6241不再沿用，清空
            if("6241".equals(basicinfo.getA0501B()) && basicinfo.getYear()>=2026){
                basicinfo.setA0501B("");
            }
            basicinfo.setReportDate(repDate);
            basicinfo.setReportType("05");
            basicinfo.setIsTransfer(0);
            basicinfo.setCopyId(copyId);
            basicinfo.setIsCopy("1");
            basicinfo.setCreateDate(new Date());
            basicinfo.setUpdateDate(new Date());

            // 年度报告新版本拷贝信息处理
            if(newYearNewVersion && !BranchCache.isRHVersion()){
                basicinfo.setUnitType(null);
                basicinfo.setA0501B(null);
                basicinfo.setRank(null);
            }

            // 拷贝数据后，判断基本信息的内容项是否缺失，并据此设置isIncomplete状态
            if (StringUtils.isAnyBlank(basicinfo.getUnitType(), basicinfo.getA0501B(), basicinfo.getRank(), basicinfo.getA0111A())) {
                basicinfo.setIsIncomplete("0");
            } else {
                basicinfo.setIsIncomplete("1");
            }

            // The current user is recorded as updater and data source. The creator is also the
            // current user, except in the RH branch for a login with an ID card, where it is the
            // id of the user named "admin". The same createId is reused for the copied relatives
            // below.
            LoginUser login = AuthUtil.getUser();
            String createId = login.getUserId();
            basicinfo.setUpdateBy(createId);
            basicinfo.setDataSources(createId);

            if (BranchCache.isRHVersion() && StringUtils.isNotEmpty(login.getIdCard())) {
                SysUserPojo sysUserPojo = sysUserExtraMapper.getByUsername("admin");
                createId = sysUserPojo.getId();
            }
            basicinfo.setCreateBy(createId);

            //拆分上报单位名称，生成上报单位ID
            String unitName = basicinfo.getWorkUnit();
            StringBuffer unitId = new StringBuffer();
            if(StringUtils.isNotBlank(unitName)){
                List<String> unitNameList = Arrays.asList(unitName.split(","));
                for (String name : unitNameList) {
                    IUnitDto iUnitDto = iUnitMapper.findByName(name);
                    if(iUnitDto != null){
                        unitId.append(unitId.length() == 0 ? iUnitDto.getId() : ","+iUnitDto.getId());
                    }else{
                        IUnitPojo IUnitPojo = new IUnitPojo();
                        IUnitPojo.setId(GuidUtil.get());
                        IUnitPojo.setName(name);
                        iUnitMapper.savePojo(IUnitPojo);
                        unitId.append(unitId.length() == 0 ? IUnitPojo.getId() : ","+IUnitPojo.getId());
                    }
                }
                basicinfo.setWorkUnitId(unitId.toString());
            }
            // The ID number is uppercased before it is used as a lookup key below and before the
            // insert.
            basicinfo.setA0184(StringUtils.upperCase(basicinfo.getA0184()));
            //通过年度，身份证号，创建人查询
            Map<String, Object> param1 = new HashMap<>();
            param1.put("year", basicinfo.getYear());
            param1.put("a0184", basicinfo.getA0184());
            param1.put("createBy", basicinfo.getCreateBy());
            List<DulyBasicInfo> dbilist = dulyBasicInfoMapper.getList(AesUtil.addSecret(param1));
            if (CollectionUtil.isNotEmpty(dbilist)) {
                for (DulyBasicInfo db : dbilist) {
                    if (StringUtils.isNotBlank(db.getPdfFile())) {
                        basicinfo.setPdfFile(db.getPdfFile());
                        dbilist.stream().filter(l-> l.getId() != db.getId()).forEach(l->{
                            DulyBasicInfo b = new DulyBasicInfo();
                            b.setId(l.getId());
                            b.setPdfFile(db.getPdfFile());
                            dulyBasicInfoMapper.update(b);
                        });
                        break;
                    }
                }
            }

            dulyBasicInfoMapper.insert(basicinfo);

            //基本信息保存完成后，保存【婚姻及个人有关事项】和【配偶财产】，即需要保存【干部婚姻及个人有关事项情况】表、【干部配偶情况】
            int mrgcount = dulyMarriageMapper.getMrgPstCount(param);
            if(mrgcount > 0){
                param.put("paramFlag", "true");
            }
            //儿女和配偶ID更新
            Map<String, String> spouseIdMap = new HashMap<String, String>();
            //先取到所有配偶ID新旧关系
            List<DulySpouse> spouseNewList = dulySpouseMapper.getISpouseList(param);
            for (DulySpouse sp : spouseNewList) {
                String spouseId = GuidUtil.get();
                spouseIdMap.put(sp.getId(), spouseId);
                // This is a substring test against the literal "01,02,03".
                if("01,02,03".contains(sp.getRelation())){
                    spouseIdMap.put("01".equals(sp.getRelation()) ? "mine" : "spouse", spouseId);
                }
            }
            for (DulySpouse i : spouseNewList) {
                i.setBasicinfoId(basicinfoId);
                i.setId(spouseIdMap.get(i.getId()));

                // When a "spouse" entry exists, these relations are cross-linked: the "01" row
                // gets the spouse's new id and the others get the "mine" id. Otherwise the old
                // mateId is translated through the map, which gives null when that id was not
                // among the copied rows.
                if("01,02,03".contains(i.getRelation()) && StringUtils.isNotEmpty(spouseIdMap.get("spouse"))){
                    i.setMateId(spouseIdMap.get("01".equals(i.getRelation()) ? "spouse" : "mine"));
                }else{
                    i.setMateId(spouseIdMap.get(i.getMateId()));
                }

                i.setCreateDate(new Date());
                i.setUpdateDate(new Date());
                i.setCreateBy(createId);
                i.setUpdateBy(createId);

                // Only card type "01" has its number uppercased.
                if("01".equals(i.getCardType())){
                    i.setIdCard(StringUtils.upperCase(i.getIdCard()));
                }

                dulySpouseMapper.insert(i);
            }
            return basicinfoId;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return null;
        }
    }

    @Override
    public DulyBasicInfo queryBasicinfo(Map<String, Object> param) {
        return dulyBasicInfoMapper.get(param);
    }

    @Override
    public DulyBasicInfo findBasicinfoLog(String id, String tbl_items_name) {
        return dulyBasicInfoMapper.findBasicinfoLog(id, tbl_items_name);
    }

    /**
     * Returns 1 on success and 0 when anything throws, rolling the transaction back. The record
     * must already exist, and workUnitId, A0101 and A0104 of the argument must be non-null, or the
     * comparisons throw and the result is 0.
     */
    @Override
    @Transactional
    public int updateBasicinfo(DulyBasicInfo basicInfo) {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("id", basicInfo.getId());

        try {
            DulyBasicInfo oldBasicInfo = dulyBasicInfoMapper.get(map);
            // Names are rebuilt only when the ids changed, and ids with no unit row are skipped;
            // "u1,u9" with u9 missing yields only u1's name.
            if(!basicInfo.getWorkUnitId().equals(oldBasicInfo.getWorkUnitId())){
                StringBuffer newWorkUnit = new StringBuffer();
                List<String> workUnitIds = Arrays.asList(basicInfo.getWorkUnitId().split(","));
                for (String unitId : workUnitIds) {
                    IUnitPojo workUnit = iUnitMapper.getById(unitId);
                    if(workUnit != null){
                        newWorkUnit.append(newWorkUnit.length() == 0 ? workUnit.getName() : ","+workUnit.getName());
                    }
                }
                basicInfo.setWorkUnit(newWorkUnit.toString());
            }

            //判断姓名,性别是否有改动，有则在【干部配偶情况】中更新子女、配偶称谓
            if (!basicInfo.getA0101().equals(oldBasicInfo.getA0101()) || !basicInfo.getA0104().equals(oldBasicInfo.getA0104())){
                Map<String, Object> param = new HashMap<>();
                param.put("name", basicInfo.getA0101());
                param.put("basicinfoId", basicInfo.getId());
                param.put("spouseName", basicInfo.getA0101());
                param.put("sex", basicInfo.getA0104());
                dulySpouseMapper.updateToSpouseName(param);

                // Only a name change reaches the sub-tables. Of a12, a14, b4 and b5, only those in
                // the record's selected list are updated, each in the table given by
                // Constants.SelectItemsEnum.getTable.
                if (!basicInfo.getA0101().equals(oldBasicInfo.getA0101())){
                    //已选项a12、a14、b4、b5的子表中同步更新姓名
                    String selectItems = dulyBasicInfoMapper.querySelectItems(basicInfo.getId());
                    if (StringUtils.isNotEmpty(selectItems)) {
                        List<String> srcItems = new ArrayList<>();
                        srcItems.add("a12");
                        srcItems.add("a14");
                        srcItems.add("b4");
                        srcItems.add("b5");
                        List<String> items = Arrays.asList(selectItems.split(","));
                        Map<String, Object> paramMap = new HashMap<>();
                        paramMap.put("basicinfoId", basicInfo.getId());
                        paramMap.put("name", basicInfo.getA0101());
                        for (String item : srcItems) {
                            if (items.contains(item)) {
                                paramMap.put("tbl_items_name", Constants.SelectItemsEnum.getTable(item));
                                dulyBasicInfoMapper.updateToName(paramMap);
                            }
                        }
                    }
                }
            }

            //取消已选项后再保存
            basicInfo.setSelectItems(null);
            //标记报告数据完整
            basicInfo.setIsIncomplete("1");
            dulyBasicInfoMapper.update(basicInfo);

            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        }
    }

    /**
     * Plain pass-through with no transaction or exception handling; returns the mapper's result.
     */
    @Override
    public int updateBasicinfoForExport(DulyBasicInfo basicInfo) {
        return dulyBasicInfoMapper.update(basicInfo);
    }

    //删除数据
    @Override
    public void deletePreData(Map<String, Object> param) {
        dulyBasicInfoMapper.deletePreData(param);
    }

    @Override
    @Transactional
    public int deleteSelectItems(String selectItemId, String basicinfoId) {
        try {
            //删除附表数据
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tbl_items_name", Constants.SelectItemsEnum.getTable(selectItemId));
            map.put("basicinfoId", basicinfoId);
            dulyBasicInfoMapper.deleteSelectItems(map);
            //删除主表已选项
            removeItems(selectItemId, basicinfoId);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        }
    }

    @Override
    public int removeSelectItems(String selectItemId, String basicinfoId) {
        try {
            //检查重点子表是否有数据
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tbl_items_name", Constants.SelectItemsEnum.getTable(selectItemId));
            map.put("basicinfoId", basicinfoId);
            int count = dulyBasicInfoMapper.getSelectItemsCount(map);
            if(count > 0){//有数据不能修改掉
                return 1;
            }else{//没有数据，将该选项移除
                return removeItems(selectItemId, basicinfoId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // 删除已选项
    private int removeItems(String selectItemId, String basicinfoId){
        String nSlectItems = "";
        String selectItems = dulyBasicInfoMapper.querySelectItems(basicinfoId);
        if(StringUtils.isNotEmpty(selectItems)){
            List<String> items = Arrays.asList(selectItems.split(","));
            List<String> itemsList = new ArrayList<>(items);
            itemsList.remove(selectItemId);
            if(itemsList != null && itemsList.size() > 0){
                for (String item : itemsList) {
                    nSlectItems += "," + item;
                }
                // Each entry was prefixed with a comma, so the leading one is dropped here.
                nSlectItems = nSlectItems.substring(1);
            }else{
                nSlectItems = "";
            }
            //更新主表已选项
            DulyBasicInfo basicInfo = new DulyBasicInfo();
            basicInfo.setId(basicinfoId);
            basicInfo.setSelectItems(nSlectItems);
            // 更新修改时间
            basicInfo.setUpdateDate(new Date());
            basicInfo.setUpdateBy(AuthUtil.getUser().getUserId());
            dulyBasicInfoMapper.update(basicInfo);
            return 1;
        }
        return 0;
    }

    @Override
    public int updateSelectItems(String selectItemId, String basicinfoId) {
        try {
            String selectItems = dulyBasicInfoMapper.querySelectItems(basicinfoId);
            String nSlectItems = "";
            if(StringUtils.isNotEmpty(selectItems)){
                List<String> itemsList = Arrays.asList(selectItems.split(","));
                if(itemsList.contains(selectItemId)){
                    return 1;
                }else{
                    nSlectItems = selectItems + "," + selectItemId;
                }
            }else{
                nSlectItems = selectItemId;
            }
            //更新主表已选项
            DulyBasicInfo basicInfo = new DulyBasicInfo();
            basicInfo.setId(basicinfoId);
            basicInfo.setSelectItems(nSlectItems);
            // 更新修改时间
            basicInfo.setUpdateDate(new Date());
            basicInfo.setUpdateBy(AuthUtil.getUser().getUserId());
            dulyBasicInfoMapper.update(basicInfo);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public List<DulyBasicInfo> getTurnData(Map<String, Object> param) {
        return dulyBasicInfoMapper.getTurnData(param);
    }

    @Override
    public Map<String, Object> findMatterInfo(String basicinfoId, String matterId) {
        return dulyBasicInfoMapper.findMatterInfo(basicinfoId, matterId);
    }

}
