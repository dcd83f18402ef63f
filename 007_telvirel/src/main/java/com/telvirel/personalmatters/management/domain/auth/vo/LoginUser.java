/*
 * Holds the logged-in user's session data on top of BaseLoginUser: security level, resource and
 * button lists, data roles, role entries, unit, display preferences, password-change flag and
 * config switches. Lombok supplies the accessors, except the hand-written data-role getter, which
 * never returns an empty list.
 */
package com.telvirel.personalmatters.management.domain.auth.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.telviRel.framework.auth.BaseLoginUser;
import com.telvirel.personalmatters.management.domain.resourceRel.dto.SysRelUserRoleResListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;
import org.apache.commons.collections4.CollectionUtils;

/**
 * With chain set to true, each generated setter returns this, so several fields can be set in one
 * expression.
 */
@Data
@Accessors(chain = true)
public class LoginUser extends BaseLoginUser {

    /**
     * 安全级别
     */
    private String securityLevel;

    /**
     * 资源集合
     */
    private List<String> resourceList;

    /**
     * 按钮资源集合
     */
    private List<String> t_buttonResourceList;

    /**
     * 机构所有角色
     */
    private List<String> dataRoleList;

    /**
     * 用户角色集合
     */
    private List<SysRelUserRoleResListDto> userRoleList;

    /**
     * 默认角色
     */
    private String roleId;
    
    /**
     * 权限code
     */
    
    private List<String> systemAuthList;

    /**
     * 用户机构
     */
    private SysUnitinfoPojo unit;

    /**
     * 主题
     */
    private String theme;

    /**
     * 界面版本
     */
    private String version;

    /**
     * 字体
     */
    private String font;

    /**
     * 身份证
     */
    private String idCard;

    /**
     * 是否要修改密码
     */
    private boolean isChangePwd;

    /**
     * 最近一次登陆日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date lastlogintime;

    /**
     * 开关功能
     */
    private Map<String, String> sysConfigSwitch;


    private String refUser;

    /**
     * 为空时返回只含一个空字符串的集合
     */
    public List<String> getDataRoleList(){
        // CollectionUtils.isEmpty is true for both null and an empty list, so either case gets the
        // placeholder.
        if(CollectionUtils.isEmpty(dataRoleList)){
            dataRoleList=new ArrayList<>();
            // The placeholder is stored in the field itself, so later calls return this same
            // one-element list holding "".
            dataRoleList.add("");
        }
        return dataRoleList;
    }


}
