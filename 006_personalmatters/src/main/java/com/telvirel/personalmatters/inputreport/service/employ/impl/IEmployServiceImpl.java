/*
 * Stores and reads records through IEmployMapper, adding logic to a few methods: timestamps, an
 * upsert keyed on spouseId, choice between the ZZB and default queries, turning codes into
 * dictionary names, and scoping export queries to the current user. Every method that needs the
 * user fetches it from AuthUtil.getUser() at call time, so the injected services are the only
 * fields. Both export methods fill the param map in the same order: networkVersion and createBy,
 * an optional admin override, security parameters, then AesUtil.addSecret just before the mapper
 * call.
 */
package com.telvirel.personalmatters.inputreport.service.employ.impl;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.SpecialEmploy;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.service.userextra.SysUserExtraService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 子女信息service实现类
 *
 */
@Service
public class IEmployServiceImpl implements IEmployService {

    @Autowired
    private IEmployMapper iEmployMapper;

    @Autowired
    private SysCodeService sysCodeService;

    @Autowired
    private SysUserExtraService sysUserExtraService;

    /**
     * Works as an upsert keyed on spouseId rather than a plain insert. It loads every row with the
     * pojo's spouseId. If any exist, it keeps the first, deletes the rest, copies the first row's
     * id onto the pojo and returns the update count. Otherwise it inserts. createDate is stamped
     * on both paths, and updateDate is not set on the update path.
     */
    @Override
    public int insert(IEmployPojo pojo) {
        pojo.setCreateDate(new Date());
        // 因为配偶的配偶id 是唯一的 直接根据配偶id判断导入 存在则更新不存在则添加
        Map<String, Object> map = new HashMap<>();
        map.put("spouseId", pojo.getSpouseId());
        List<IEmployListDto> list = iEmployMapper.getList(map);
        if (CollectionUtils.isNotEmpty(list)) {
            IEmployListDto employ = list.get(0);
            // Extra rows for the same spouseId are removed so that only one remains. For example,
            // rows a, b and c lead to b and c being deleted and a being updated.
            if (list.size() > 1) {
                list.stream().filter(e -> !e.getId().equals(employ.getId()))
                        .forEach(e -> iEmployMapper.deleteById(e.getId()));
            }
            // Any id the caller set on the pojo is overwritten here, so the existing row is
            // updated instead of a new one being added.
            pojo.setId(employ.getId());
            return iEmployMapper.update(pojo);
        }
        return iEmployMapper.insert(pojo);
    }

    @Override
    public int insertPojos(List<IEmployPojo> pojos) {
        // A null or empty list returns 0 without calling the mapper.
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iEmployMapper.insertPojos(pojos);
        }

        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iEmployMapper.deleteById(id);
    }

    @Override
    public int deleteByParam(Map<String, Object> delParam) {
        int t_rtn = 0;
        // A null or empty condition map returns 0 and never reaches deleteByParam, so an empty
        // condition cannot delete rows.
        if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
            t_rtn = iEmployMapper.deleteByParam(delParam);
        }

        return t_rtn;
    }

    @Override
    public int update(IEmployPojo pojo) {
        // Only updateDate is stamped here; createDate is left as the pojo carries it.
        pojo.setUpdateDate(new Date());
        return iEmployMapper.update(pojo);
    }

    @Override
    public int updatePojos(List<IEmployPojo> pojos) {
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            t_rtn = iEmployMapper.updatePojos(pojos);
        }

        return t_rtn;
    }

    @Override
    public IEmployPojo getById(String id) {
        return iEmployMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iEmployMapper.getCount(queryParam);
    }

    @Override
    public List<IEmployListDto> getList(Map<String, Object> queryParam) {
        return iEmployMapper.getList(queryParam);
    }

    /**
     * The ZZB count query is used only when BranchCache reports the ZZB version and the
     * ZZB_FUNC_CUT switch is exactly "0". A missing key or any other value uses the default count.
     * getEmployList applies the same test, so the count and the list come from matching queries.
     */
    @Override
    public int getEmployCount(Map<String, Object> param) {
        // 中组部版本+未被裁剪
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(
                SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            // 使用的中组部版本的分页查询
            return iEmployMapper.getEmployCountZZB(param);
        }
        return iEmployMapper.getEmployCount(param);
    }

    @Override
    public List<SpecialEmploy> getEmployList(Map<String, Object> param) {
        // The user's version is used only for the unitType lookup below; the empUnTp lookup passes
        // null.
        String version = AuthUtil.getUser().getVersion();
        List<SpecialEmploy> specialqueryList;
        // 中组部版本+未被裁剪
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(
                SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
            specialqueryList = iEmployMapper.getEmployListZZB(param);
        } else {
            specialqueryList = iEmployMapper.getEmployList(param);
        }
        // 如果子女信息数据 查询到有个人信息表中的 配偶记录 ，则修改 配偶记录中的 同步子女信息为：是
        if (CollectionUtils.isNotEmpty(specialqueryList)) {
            // 1. 过滤出子女姓名等于配偶姓名的记录
            List<String> collect = specialqueryList.stream()
                    .filter(e -> StringUtils.isNotBlank(e.getA3601()) && StringUtils.equals(e.getA3601(), e.getSpouseName()))
                    .map(e -> e.getBasicinfoId()).distinct().collect(Collectors.toList());
            // This runs only when some row's A3601 is non-blank and equals its spouseName. For
            // each distinct basicinfoId among those rows, it loads all records and calls
            // syncEmployOnSpouse for each record whose names match. The list is then queried again
            // so the returned rows show the synced state.
            if (CollectionUtils.isNotEmpty(collect)) {
                for (String bid : collect) {
                    // 2. 根据基本信息id 查询出该人信息是否有配偶id
                    List<IEmployPojo> pojos = iEmployMapper.getByBasicinfoId(bid);
                    // 3. 针对子女姓名等于配偶姓名的配偶id 更新作同步操作
                    pojos.stream().filter(e -> StringUtils.equals(e.getA3601(), e.getSpouseName()))
                            .forEach(e -> iEmployMapper.syncEmployOnSpouse(e.getSpouseId()));
                }
                // 拿到修改后的数据
                // 中组部版本+未被裁剪
                if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(
                        SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
                    specialqueryList = iEmployMapper.getEmployListZZB(param);
                } else {
                    specialqueryList = iEmployMapper.getEmployList(param);
                }
            }
        }
        // Each row's codes are replaced by dictionary names. A code with no dictionary entry keeps
        // its raw value.
        for (SpecialEmploy row : specialqueryList) {
            SysCodePojo t_codePojo = sysCodeService.getByTypeFlagAndCode("unitType", row.getUnitType(), version);
            if (t_codePojo != null) {
                row.setUnitType(t_codePojo.getCodeName());
            }
            SysCodePojo t_codePojo1 = sysCodeService.getByTypeFlagAndCode("empUnTp", row.getEmpUnTp(), null);
            if (t_codePojo1 != null) {
                // The free-text entry is appended only when the empUnTp name is "其他" and an entry
                // is present. For example, name "其他" with entry "X" gives "其他：X". With a blank
                // entry, only the name is kept.
                if (StringUtils.isNotBlank(row.getEmpUnitTypeEntry()) && "其他".equals(t_codePojo1.getCodeName())) {
                    row.setEmpUnTp(t_codePojo1.getCodeName() + "：" + row.getEmpUnitTypeEntry());
                } else {
                    row.setEmpUnTp(t_codePojo1.getCodeName());
                }
            }
        }
        return specialqueryList;
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        iEmployMapper.deletePreData(param);
    }

    @Override
    public IEmployPojo getBySpouseId(String spouseId) {
        return iEmployMapper.getBySpouseId(spouseId);
    }

    /**
     * findCopyId supplies the record's copyId and basicinfoId. A blank copyId throws ApiException.
     * Otherwise the row whose id is copyId is loaded, and basicinfoId is replaced with the current
     * record's value before the row is returned.
     */
    @Override
    public IEmployPojo getOemployById(String id) {
        //根据子女id获取OEM-employs的源id并获取源数据
        Map<String, Object> t_data = iEmployMapper.findCopyId(id);
        Object copyIdValue = t_data.get("copyId");
        String copyId = copyIdValue == null ? null : copyIdValue.toString();
        String basicinfoId = t_data.get("basicinfoId").toString();
        if (StringUtils.isBlank(copyId)) {
            throw new ApiException("非套路数据，无法置为不修改");
        }
        IEmployPojo iEmployPojo = iEmployMapper.getById(copyId);
        //要保存当前id、服务器id
        iEmployPojo.setBasicinfoId(basicinfoId);
        iEmployPojo.setCopyId(copyId);
        return iEmployPojo;
    }

    @Override
    public List<IEmployDto> getEmployData(Map<String, Object> param) {
        return iEmployMapper.getEmployData(param);
    }

    @Override
    public int checkEmployByBasicInfoId(String basicInfoId) {
        return iEmployMapper.checkEmployByBasicInfoId(basicInfoId);
    }

    @Override
    public int syncEmployOnSpouse(String spouseId) {
        return iEmployMapper.syncEmployOnSpouse(spouseId);
    }

    @Override
    public List<IEmployDto> getAllEmployList(Map<String, Object> param) {
        // Only the first data role is read. createBy limits rows to the current user when
        // NETWORK_VERSION is "0", or when that role is "0". In every other case no createBy is set
        // here.
        LoginUser user = AuthUtil.getUser();
        user.getShowname();
        // 获取数据角色
        String roleType =  user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        //网络版本：0为三员调用，其他为非三员用户
        param.put("networkVersion", sysConfigSwitch.get("NETWORK_VERSION"));
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            param.put("createBy", user.getUserId());
        }else if ("0".equals(roleType)) {
            // 当数据是三员的时候
            param.put("createBy", user.getUserId());
        }
        // In the RH version, a user with a non-empty idCard and reportType "02" or "03" has
        // createBy replaced by the id of the "admin" account. Exceptions in this step are printed
        // and ignored, so the query still runs with whatever createBy was set before.
        if(BranchCache.isRHVersion()){
            // 该版本下报告类型为02、03时，按admin账号的数据查询
            try {
                if (StringUtils.isNotEmpty(AuthUtil.getUser().getIdCard()) &&
                    param.get("reportType") != null && (("02").equals(param.get("reportType")) || ("03").equals(param.get("reportType")))){
                    SysUserPojo admin = sysUserExtraService.getByUsername("admin");
                    param.put("createBy", admin.getId());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        SecurityUtil.addSecurityParam(param);
        List<IEmployDto> allEmployList = new ArrayList<>();
        // Any failure is printed and rethrown, so no empty or partly translated list is returned
        // as if valid.
        try{
            allEmployList = iEmployMapper.getAllEmployList(AesUtil.addSecret(param));
            if (CollectionUtils.isNotEmpty(allEmployList)) {
                // 过滤空记录
                allEmployList = allEmployList.stream()
                        .filter(e -> e != null && e.getSpouseId() != null)
                        .collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(allEmployList)) {
                    // 获取系统编码字典表各接口的最新信息
                    Map<String, String> relationMap = (Map)param.get("relationMap"); // 亲属关系
                    Map<String, String> empUnitTypeMap = (Map)param.get("empUnitTypeMap"); // 工作单位性质
                    Map<String, String> overseasMap = (Map)param.get("overseasMap"); // 是否在境外
                    Map<String, String> overseasTypeMap = (Map)param.get("overseasTypeMap"); // 持有境外资产类型
                    allEmployList.stream().forEach(e -> {
                        // A code that is null or missing from its dictionary becomes an empty
                        // string, never the raw code. For example, A3604a "9" absent from
                        // relationMap gives "".
                        e.setA3604a(e.getA3604a() != null && relationMap.containsKey(e.getA3604a()) ? relationMap.get(e.getA3604a()) : "");
                        // The unit-type name and the row's free-text entry are both passed to
                        // TranslateUtil.addEntry, while the other three fields take the dictionary
                        // name alone.
                        e.setEmpUnitType(e.getEmpUnitType() != null && empUnitTypeMap.containsKey(e.getEmpUnitType()) ? TranslateUtil.addEntry(empUnitTypeMap.get(e.getEmpUnitType()), e.getEmpUnitTypeEntry()) : "");
                        e.setIsOverseas(e.getIsOverseas() != null && overseasMap.containsKey(e.getIsOverseas()) ? overseasMap.get(e.getIsOverseas()) : "");
                        e.setOverseasType(e.getOverseasType() != null && overseasTypeMap.containsKey(e.getOverseasType()) ? overseasTypeMap.get(e.getOverseasType()) : "");
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return allEmployList;
    }

    /**
     * Applies the same user scoping as getAllEmployList, with three differences. The query is
     * limited to the A0184 values of basicList, passed as "idCards". The dictionaries are
     * arguments rather than param entries. Rows are returned grouped by decrypted copyId. Any
     * exception is printed and an empty map is returned instead of being rethrown.
     */
    @Override
    public Map<String, List<IEmployDto>> getBatchEmployList(List<IBasicinfoListDto> basicList,
                                                            Map<String, Object> param,
                                                            Map<String, String> relationMap,
                                                            Map<String, String> empUnitTypeMap,
                                                            Map<String, String> overseasMap,
                                                            Map<String, String> overseasTypeMap) {
        Map<String, List<IEmployDto>> result = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        user.getShowname();
        // 获取数据角色
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        //网络版本：0为三员调用，其他为非三员用户
        param.put("networkVersion", sysConfigSwitch.get("NETWORK_VERSION"));
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("createBy", user.getUserId());
        } else if ("0".equals(roleType)) {
            // 当数据是三员的时候
            param.put("createBy", user.getUserId());
        }
        if (BranchCache.isRHVersion()) {
            // 该版本下报告类型为02、03时，按admin账号的数据查询
            try {
                if (StringUtils.isNotEmpty(AuthUtil.getUser().getIdCard()) &&
                    param.get("reportType") != null && (("02").equals(param.get("reportType")) || ("03").equals(param.get("reportType")))) {
                    SysUserPojo admin = sysUserExtraService.getByUsername("admin");
                    param.put("createBy", admin.getId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // SecurityUtil.addSecurityParam runs after createBy is settled, matching the order in
        // getAllEmployList.
        SecurityUtil.addSecurityParam(param);
        try {
            // Every basicList entry contributes its A0184, duplicates and nulls included. An empty
            // basicList gives an empty idCards list.
            List<String> idCards = basicList.stream().map(e -> e.getA0184()).collect(Collectors.toList());
            param.put("idCards", idCards);
            List<IEmployDto> allEmployList = iEmployMapper.getAllEmployList(AesUtil.addSecret(param));
            // 获取系统编码字典表各接口的最新信息
            allEmployList.stream().forEach(e -> {
                // Unlike getAllEmployList, this method does not filter out null rows or rows
                // without a spouseId. A code missing from its dictionary still becomes "".
                e.setA3604a(relationMap.get(e.getA3604a()) != null ? relationMap.get(e.getA3604a()) : "");
                e.setEmpUnitType(empUnitTypeMap.get(e.getEmpUnitType()) != null ? TranslateUtil.addEntry(empUnitTypeMap.get(e.getEmpUnitType()), e.getEmpUnitTypeEntry()) : "");
                e.setIsOverseas(overseasMap.get(e.getIsOverseas()) != null ? overseasMap.get(e.getIsOverseas()) : "");
                e.setOverseasType(overseasTypeMap.get(e.getOverseasType()) != null ? overseasTypeMap.get(e.getOverseasType()) : "");
            });
            // Keys are the decrypted copyId of each row. A row that decrypts to null makes
            // Collectors.groupingBy throw, which the catch turns into an empty result for the
            // whole batch.
            Map<String, List<IEmployDto>> employMap = allEmployList.stream()
                    .collect(Collectors.groupingBy(e -> AesUtil.decryptStr(e.getCopyId())));
            return employMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; result is never filled, so callers get an empty map.
        return result;
    }
}
