/*
 * Builds the session user for a stored account by gathering its resources and roles from several
 * mappers and services. initPermission queries menu, module and button resources, plus data roles
 * and business roles, for the user's id, copies identity fields through copyUser, and attaches the
 * first unit record. It then prunes module resources by the version norm check, two editor
 * configuration switches and the certificate flag. It also drops the sys_upgrade menu in some
 * environments, reduces each resource list to distinct resCodes and keeps only the highest data
 * role type.
 */
package com.telvirel.personalmatters.management.service.auth.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telviRel.framework.auth.BaseLoginUser;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.management.domain.auth.mapper.AuthMapper;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.dataRole.dto.SysRoleDataListDto;
import com.telvirel.personalmatters.management.domain.dataRole.mapper.SysRoleDataMapper;
import com.telvirel.personalmatters.management.domain.mate.mapper.CheckVersionMapper;
import com.telvirel.personalmatters.management.domain.resource.dto.SysResourceListDto;
import com.telvirel.personalmatters.management.domain.resourceRel.dto.SysRelUserRoleResListDto;
import com.telvirel.personalmatters.management.domain.resourceRel.mapper.SysRelUserRoleResMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.auth.AuthService;
import com.telvirel.personalmatters.management.service.branch.MateVersionService;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuthServiceImpl implements AuthService {

    @Autowired
    private AuthMapper authMapper;

    @Autowired
    private MateVersionService mateVersionService;

    @Autowired
    private SysRoleDataMapper sysRoleDataMapper;

    @Autowired
    private SysRelUserRoleResMapper sysRelUserRoleResMapper;

    @Autowired
    private SysUnitinfoService sysUnitinfoService;

    @Autowired
    private CheckVersionMapper checkVersionMapper;

    @Override
    public LoginUser initPermission(SysUserPojo user) {
        // A null user or a blank id skips every query and returns null at the end.
        if (null != user && StringUtils.isNotBlank(user.getId())) {
            // One query per resource type; the menu, module and button lists are filtered and
            // reduced separately below.
            List<SysResourceListDto> t_resourcesM = authMapper.getResourceListByUserId(user.getId(), "menu");
            List<SysResourceListDto> t_resourcesMo = authMapper.getResourceListByUserId(user.getId(), "module");
            List<SysResourceListDto> t_resourcesBu = authMapper.getResourceListByUserId(user.getId(), "button");
            Map<String, Object> map = Maps.newHashMap();
            map.put("userId", user.getId());
            //查询数据权限
            List<SysRoleDataListDto> t_dataRoles = sysRoleDataMapper.getList(map);
            //查询录入、管理等业务角色权限
            List<SysRelUserRoleResListDto> t_userRoles = sysRelUserRoleResMapper.getList(map);
            LoginUser t_loginUser = new LoginUser();
            // copyUser sets orgId from the user's unitId and orgName to null; both are replaced
            // below when a unit record exists.
            this.copyUser(user, t_loginUser);
            t_loginUser.setRefUser(user.getRefUser());
            List<SysUnitinfoListDto> sysUnitinfoPojoList = this.sysUnitinfoService.getListByNo(null);
            SysUnitinfoPojo sysUnitinfoPojo = new SysUnitinfoPojo();
            if(CollectionUtils.isNotEmpty(sysUnitinfoPojoList)){
                // Only the first unit returned is used, with its same-named properties copied into
                // the POJO; with an empty list the POJO is never filled, so orgId keeps the user's
                // unitId.
                BeanUtils.copyProperties( sysUnitinfoPojoList.get(0),sysUnitinfoPojo);
                t_loginUser.setOrgId(sysUnitinfoPojo.getId());
                t_loginUser.setUnit(sysUnitinfoPojo);
            }

            if(sysUnitinfoPojo != null){
                t_loginUser.setVersion(sysUnitinfoPojo.getVersion());
                t_loginUser.setOrgName(sysUnitinfoPojo.getUnitName());
            }

            String version = sysUnitinfoPojo.getVersion();
            boolean hasNorm = mateVersionService.hasNorm(version);
            if (!hasNorm) {
                // When hasNorm is false, the normative module is removed before its code can reach
                // systemAuthList.
                t_resourcesMo.removeIf(dto -> "normative".equals(dto.getResCode()));
            }

            Map<String, Object> param = new HashMap<>();
            // 编辑器定制开关
            param.put("confType", SystemSwitchConstants.EDITOR_MANAGEMENT_SHOW.getName());
            String editorFuncCut = checkVersionMapper.getConfig(param);
            // Any value other than the exact string 1, null included, removes the editorManagement
            // module; when it is 1, the authority switch is checked instead.
            if (!"1".equals(editorFuncCut)) {
                t_resourcesMo.removeIf(dto -> "editorManagement".equals(dto.getResCode()));
            } else {
                // 编辑器菜单授权
                param.put("confType", SystemSwitchConstants.EDITOR_MANAGEMENT_AUTHORITY.getName());
                String editorAuthority = checkVersionMapper.getConfig(param);
                if (!"1".equals(editorAuthority)) {
                    // With the editor switch on but authority not 1, only editorManagement and
                    // systemSetting survive; modules normative, editorManagement, systemSetting
                    // and reports become editorManagement and systemSetting.
                    t_resourcesMo.removeIf(dto -> !"editorManagement".equals(dto.getResCode()) && !"systemSetting".equals(dto.getResCode()));
                }
            }

            // 数字证书定制开关
            boolean hasCertificate = BranchCache.isSCVersion();
            if (!hasCertificate) {
                t_resourcesMo.removeIf(dto ->  "certificateManagement".equals(dto.getResCode()));
            }

            //筛选出功能菜单
            List<String> t_resourceList = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(t_resourcesM)) {
                // distinct on an ordered stream keeps the first occurrence of each resCode in
                // query order, even when the stream runs in parallel.
                t_resourceList = t_resourcesM.parallelStream()
                        .map(SysResourceListDto::getResCode).distinct().collect(Collectors.toList());
            }
            // sys_upgrade is removed from the menu codes when messageType is 0, its default, or
            // when the server runs on Windows; module and button codes are unaffected.
            if (SysConfig.messageType == 0 || SystemUtils.IS_OS_WINDOWS) {
                t_resourceList.removeIf(t -> "sys_upgrade".equals(t));
            }
            //筛选出系统授权菜单
            List<String> t_sysList = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(t_resourcesMo)) {
                t_sysList = t_resourcesMo.parallelStream()
                        .map(SysResourceListDto::getResCode).distinct().collect(Collectors.toList());
            }
            //筛选出按钮功能
            List<String> t_buttonResourceList = Lists.newArrayList();
            if (CollectionUtils.isNotEmpty(t_resourcesBu)) {
                t_buttonResourceList = t_resourcesBu.parallelStream()
                        .map(SysResourceListDto::getResCode).distinct().collect(Collectors.toList());
            }
            //筛选出数据授权权限
            List<String> t_dataRolesList = Lists.newArrayList();
            //筛选出录入、管理等业务角色权限
            if (CollectionUtils.isNotEmpty(t_userRoles)) {
                t_loginUser.setUserRoleList(t_userRoles);
                // roleId comes from the first business role entry, so it depends on the order in
                // which the mapper returns them.
                t_loginUser.setRoleId(t_userRoles.get(0).getRoleResId());

            }
            //筛选出数据授权权限
            if (CollectionUtils.isNotEmpty(t_dataRoles)) {
                // All data roles collapse to one entry, the greatest roleType by natural ordering;
                // types 0, 1 and 3 give a single-element list holding 3.
                t_dataRolesList.add(Collections.max(t_dataRoles.parallelStream().map(SysRoleDataListDto::getRoleType).distinct().collect(Collectors.toList())));
            }
            // A list whose query returned nothing is passed as an empty list, never null.
            return t_loginUser.setResourceList(t_resourceList)
                    .setDataRoleList(t_dataRolesList)
                    .setSystemAuthList(t_sysList)
                    .setT_buttonResourceList(t_buttonResourceList);
        }
        return null;
    }

    @Override
    public void copyUser(SysUserPojo source, BaseLoginUser target) {
        if (null != source) {
            target = null == target ? new BaseLoginUser() : target;
            // A null source leaves target untouched; orgName is cleared here, and initPermission
            // refills it only when a unit record exists.
            target.setOrgId(source.getUnitId()).setOrgName(null).setUserId(source.getId())
                    .setUsername(source.getUsername()).setShowname(source.getNickname())
                    .setPassword(source.getPassword());
        }
    }

}
