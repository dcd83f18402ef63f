/*
 * Before any method carrying DataPermissions runs, fills that method's Map arguments with the
 * current user's row filter. The user's data roles decide the case: role 2 leaves the maps
 * untouched, role 1 adds the annotation's alias as "column" and the user ID, and a null role list
 * skips the whole step. Arguments that are not Maps are never changed.
 */
package com.telvirel.personalmatters.api.aspect;

import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.dataPermission.DataPermissions;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Component
@Aspect
@Order(-1)
public class DataPermissionsAspect {

    @Pointcut("@annotation(com.telvirel.personalmatters.management.service.dataPermission.DataPermissions)")
    public void dataPoint() { }

    /**
     * <br> 增加一行代码。
     * 1. params['loginUserId'] = loginUserId;
     *
     * @param jp 拦截参数
     */
    @Before("dataPoint()")
    public void addDataPermissions(JoinPoint jp){

        LoginUser t_currentUser = AuthUtil.getUser();
        /** 登录人数据权限为空*/
        List<String> dataRoleList = t_currentUser.getDataRoleList();

        // A user without any data role list runs the method with unfiltered maps.
        if (dataRoleList == null) {
            return;
        }

        /**
         * 获取参数类型
         */
        Signature t_sig = jp.getSignature();
        String t_methodName = t_sig.getName();

        MethodSignature t_methodSig = (MethodSignature)t_sig;
        // 获取方法参数类型
        Class[] parameterTypes = t_methodSig.getMethod ().getParameterTypes();
        DataPermissions dataPermissions = null;
        try {
            // 通过方法的名称、参数放回注解所在的方法对象
            dataPermissions = jp.getTarget().getClass().getMethod(t_methodName, parameterTypes).getAnnotation(DataPermissions.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        for (Object o : jp.getArgs()) {

            // 测试Map参数
            if (o instanceof Map) {
                Map map = (Map) o;

                /** 如有全部数据权限则不需要设置datalogin */
                if (dataRoleList.contains("2")) {
                    // Returning here ends the advice, so no later Map argument is filled either; a
                    // role list holding both 2 and 1 counts as 2.
                    return;
                }
                /** 如有本人数据权限则设置datalogin */
                if (dataRoleList.contains("1")) {
                    // 获取方法上注解中表示的列
                    if (dataPermissions != null){
                        map.put("column",dataPermissions.alias());
                    }
                    /** 设定当前登录人ID */
                    map.put("loginUserId", t_currentUser.getUserId());
                }
            }

        }
    }
}
