/*
 * Writes one operation-log record for each call to a method annotated with @Loginfo, using Spring
 * AOP advice around the call. The before advice acts only on classes whose names contain "duly":
 * it gathers a basic-info object and a map of matter fields, from the arguments or by lookups, and
 * parks them in two thread-locals. The after-returning advice builds the log text from the
 * annotation's operContent template, applies overrides taken from AuthUtil, and inserts the main
 * record plus any records queued in AuthUtil. The after-throwing advice records a failure entry
 * from the exception. Both after advices clear the thread-locals, so the before and after advice
 * must run on the same thread.
 */
package com.telvirel.personalmatters.api.aspect;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.RequestUtils;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.util.AddDulyLogsUtil;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.api.util.AopLogClassUtil;
import com.telvirel.personalmatters.management.api.util.BeanTools;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.loginfo.pojo.SysLoginfoPojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.loginfo.SysLoginfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 *
 * 日志收集器
 *
 */
@Service
@Aspect
@Order(-1)
public class LoginfoAspect {
    private static final Logger S_LOG = LoggerFactory.getLogger(LoginfoAspect.class);

    @Autowired
    private SysLoginfoService sysLoginfoService;

    @Resource
    private AddDulyLogsUtil addDulyLogsUtil;

    @Resource
    private AddLogsUtil addLogsUtil;

    /**
     * Basic-info snapshot taken by the before advice; read by getDulyLogContent after the call
     * returns and cleared by both after advices.
     */
    private final ThreadLocal<DulyBasicInfo> dulyBasicInfoHolder = new ThreadLocal<>();

    /**
     * Matter fields captured before the call; besides filling templates, its "id" key decides add
     * versus edit when operKind is "20".
     */
    private final ThreadLocal<Map<String, Object>> matterInfoHolder = new ThreadLocal<>();

    /**
     * 日志切点
     */
    @Pointcut("@annotation(com.telvirel.personalmatters.common.annotation.Loginfo)")
    public void loginfoPoint() {}

    /**
     * Lookups here run before the target method executes, so they see data as it stood before the
     * call changed anything.
     */
    @Before("loginfoPoint()")
    public void dulyLoginfoStatus(JoinPoint jp) {
        DulyBasicInfo dulyBasicInfo = null;
        Map<String, Object> matterInfo = null;
        // Clearing first means that for classes without "duly" in the name, and on any early exit,
        // the holders read as empty instead of holding an earlier call's values.
        dulyBasicInfoHolder.remove();
        matterInfoHolder.remove();
        Signature sig = jp.getSignature();
        MethodSignature methodSignature = (MethodSignature) sig;
        Method method = methodSignature.getMethod();
        // 尽调相关日志
        if(method.getDeclaringClass().getName().contains("duly")) {
            String methodName = method.getName();
            Object[] arguments = jp.getArgs();
            Class[] clazzs = method.getParameterTypes();
            // 获取方法上的参数名
            String[] methodParamNames = AopLogClassUtil.getMethodParamNames(method);
            String id = "";
            String basicinfoId = "";
            // Parameters named "id" or "basicinfoId" (any case) are read as strings, and
            // parameters whose type is in the inputreport domain package are treated as entities.
            // A non-null id or basicinfoId inside such an entity replaces a value read earlier.
            // For example, with (id="A", form{id=null, basicinfoId="B"}) the result is id "A" and
            // basicinfoId "B".
            for(int i = 0; i < methodParamNames.length; i++) {
                if(methodParamNames[i].equalsIgnoreCase("id")) {
                    id = arguments[i] == null ? "" : arguments[i].toString();
                } else if(methodParamNames[i].equalsIgnoreCase("basicinfoId")) {
                    if("deleteSelectItems".equals(methodName)) { // 特殊处理，此方法的basicinfoId为要操作的事项id
                        id = arguments[i] == null ? "" : arguments[i].toString();
                    } else {
                        basicinfoId = arguments[i] == null ? "" : arguments[i].toString();
                    }
                } else if(clazzs[i].getName().contains("com.telvirel.personalmatters.inputreport.domain")) {
                    if(clazzs[i].getName().contains("DulyBasicInfo")) {
                        dulyBasicInfo = (DulyBasicInfo)arguments[i];
                    } else {
                        // Any domain argument that is not a DulyBasicInfo is flattened to a map
                        // and becomes matterInfo; if there are several, the last one wins.
                        matterInfo = BeanUtil.beanToMap(arguments[i]);
                        id = (matterInfo.get("id") == null) ? id : matterInfo.get("id").toString();
                        basicinfoId = (matterInfo.get("basicinfoId") == null) ? basicinfoId : matterInfo.get("basicinfoId").toString();
                    }
                }
            }
            // With neither key present no lookups happen, and only what came from the arguments is
            // stored.
            if(StringUtils.isBlank(methodName) || StringUtils.isAllBlank(id, basicinfoId)) {
                dulyBasicInfoHolder.set(dulyBasicInfo);
                matterInfoHolder.set(matterInfo);
                return;
            }
            method.getDeclaringClass().getSimpleName();
            // The table name derived from the method decides whether id names the basic-info row
            // itself or a matter row.
            String tableName = addDulyLogsUtil.getTable(method);
            // For the basic-info table, id is the basic-info id itself, and matterInfo is not
            // loaded.
            if(tableName.equalsIgnoreCase("t_i_duly_basicinfo")) {
                if(dulyBasicInfo == null) {
                    // The copy source is read from t_i_basicinfo and its reportType code is
                    // replaced by its display name when one is configured; otherwise the code
                    // stays.
                    if(methodName.equals("inputCopyInfo") && StringUtils.isNotBlank(id)) {// 复制客户情况
                        Map<String, Object> basicInfo = addDulyLogsUtil.findMatterInfo(id, "t_i_basicinfo");
                        dulyBasicInfo = new DulyBasicInfo();
                        BeanUtil.fillBeanWithMapIgnoreCase(basicInfo, dulyBasicInfo, true);
                        // 重新处理报告事宜
                        String specialReg = addLogsUtil.getSysCodeName("reportType", dulyBasicInfo.getReportType());
                        if (StringUtils.isNotBlank(specialReg)) {
                            dulyBasicInfo.setReportType(specialReg);
                        }
                    } else {
                        dulyBasicInfo = addDulyLogsUtil.findBasicinfoLog(id, null);
                    }
                }
            } else {
                // For matter tables the lookup by basicinfoId comes first; only when that gives
                // nothing is id resolved against the matter table.
                if(StringUtils.isNotBlank(basicinfoId) && dulyBasicInfo == null) { // 有基本信息id的
                    dulyBasicInfo = addDulyLogsUtil.findBasicinfoLog(basicinfoId, null);
                }
                if(StringUtils.isNotBlank(id)) {
                    if(dulyBasicInfo == null) {
                        dulyBasicInfo = addDulyLogsUtil.findBasicinfoLog(id, tableName);
                    }
                    // A matter map built from the arguments is kept; the database is read only
                    // when it is empty.
                    if(CollectionUtils.isEmpty(matterInfo)) {
                        matterInfo = addDulyLogsUtil.findMatterInfo(id, tableName);
                    }
                }
            }

            // 特殊处理，护照上报日志时，传入的param中，region的数据存储code，而不是名称
            if(methodName.endsWith("Passport") && !CollectionUtils.isEmpty(matterInfo)) {
                Object region = matterInfo.get("region");
                if(region != null && StringUtils.isNotBlank(region.toString())) {
                    String regionStr = region.toString();
                    // The limit -1 keeps empty segments, so "a,,b" splits into three parts and the
                    // comma layout survives. Each code that has a "specialReg" name is replaced by
                    // it, and unknown codes stay unchanged.
                    String[] split = regionStr.split(",", -1);
                    for (int i = 0; i < split.length; i++) {
                        String specialReg = addLogsUtil.getSysCodeName("specialReg", split[i]);
                        if(StringUtils.isNotBlank(specialReg)) {
                            split[i] = specialReg;
                        }
                    }
                    regionStr = String.join(",", split);
                    matterInfo.put("region", regionStr);
                }
            }
            dulyBasicInfoHolder.set(dulyBasicInfo);
            matterInfoHolder.set(matterInfo);
        }

    }

    @AfterReturning(returning = "returnMsg", pointcut = "loginfoPoint()")
    public void addLoginfo(JoinPoint jp, Object returnMsg) {
        // A servlet request must be bound to the current thread here, because getRequest is called
        // on the result directly.
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = requestAttributes.getRequest();
        // With no logged-in user, a fresh LoginUser is used so the getter calls below still work.
        LoginUser currentUser = AuthUtil.getUser() == null ? new LoginUser() : AuthUtil.getUser();
        // 获取目标方法名
        Signature sig = jp.getSignature();
        String methodName = sig.getName();
        MethodSignature methodSignature = (MethodSignature) sig;
        Class[] parameterTypes = methodSignature.getMethod().getParameterTypes();

        ReturnMsg ret = null;
        try {
            // A result that is not a ReturnMsg leaves ret null, so the record keeps the default
            // "成功".
            if (returnMsg!=null&&returnMsg instanceof ReturnMsg) {
                ret = (ReturnMsg) returnMsg;
            }
        } catch (Exception e) {
        }

        Loginfo logAnnotation = null;
        String logContent = null;
        try {
            // The method is looked up on the target's runtime class, so the annotation is read
            // from the implementation. If the lookup fails, no record is written and AuthUtil's
            // log state is cleared.
            Method method = jp.getTarget().getClass().getMethod(methodName, parameterTypes);
            logAnnotation = method.getAnnotation(Loginfo.class);
            if (null != logAnnotation) {
                if(method.getDeclaringClass().getName().contains("duly")) { // 尽调相关日志
                    logContent = getDulyLogContent(jp, logAnnotation, method);
                    // For StockBusiness methods, product and manager labels whose brackets are
                    // empty are removed from the text.
                    if (methodName.contains("StockBusiness")) {
                        logContent = logContent.replace("私募股权基金产品【】", "").replace("私募股权投资基金管理人名称【】", "");
                    }
                    logContent = logContent.replace(",", "，"); // 特殊处理，尽调日志中的逗号替换为全角逗号
                } else {
                    logContent = getLogContent(jp, logAnnotation, method);
                }
                // 记录的日志内容，为最高优先级
                if(!StringUtils.isBlank(AuthUtil.getLogContent())) logContent = AuthUtil.getLogContent();
            }
        } catch(Exception e) {
            // 清除上次缓存信息，防止下次AOP出现异常捕获
            AuthUtil.cleanLog();
            // 不记录日志
            logAnnotation = null;
            S_LOG.error("获取日志注解失败, errMsg={}", e);
        }

        if (null != logAnnotation) {
            String operKind = logAnnotation.operKind();
            // "20" means add-or-edit, decided at runtime: with no captured matter map or no "id"
            // in it, the kind becomes "1" and "新增编辑" becomes "新增"; otherwise it becomes "2" with
            // "编辑". Classes without "duly" in the name never fill the holder, so they always
            // resolve to "1".
            if(logAnnotation.operKind().equals("20")) {
                // 判断是新增或编辑
                if (matterInfoHolder.get() == null || matterInfoHolder.get().get("id") == null) {// 新增
                    operKind = "1";
                    logContent = logContent.replace("新增编辑", "新增");
                } else {// 编辑
                    operKind = "2";
                    logContent = logContent.replace("新增编辑", "编辑");
                }
            }
            // The record starts out as a success with an empty stack; the ReturnMsg status may
            // change that below.
            SysLoginfoPojo logPojo = new SysLoginfoPojo()
                    .setId(GuidUtil.get())//id
                    .setUserId(currentUser.getUserId())//用户id
                    .setUserName(currentUser.getUsername())//用户账户
                    .setIp(RequestUtils.getIp(request))//ip
                    .setTime(new Date())//操作时间
                    .setExpMessage("成功")//执行情况
                    .setExpStack("")//异常
                    .setOperKind(operKind)//操作类别
                    .setOperType(getOperType(logAnnotation.operType()))//操作类型
                    .setLogDetail(logContent);//日志描述
            // The operator's display name is stored only when SysConfig.messageType is 11.
            if(11 == SysConfig.messageType) { // 日志新增操作人姓名
                logPojo.setFullName(currentUser.getShowname());
            }
            // A kind set through AuthUtil during the call overrides the annotation value,
            // including the add/edit result above.
            if(StringUtils.isNotBlank(AuthUtil.getLogKind())) logPojo.setOperKind(AuthUtil.getLogKind());
            if (ret!=null) {
                // Only SUCCESS and FAIL change the outcome; any other status keeps "成功".
                if (ret.getStatus()==ReturnMsg.SUCCESS) {
                    logPojo.setExpMessage("成功");//执行情况
                }else if (ret.getStatus()==ReturnMsg.FAIL) {
                    logPojo.setExpMessage("失败");//执行情况
                }
            }
            // Records queued through AuthUtil during the call each get a new id, and
            // BeanTools.copyPropertiesIgnoreNullTarget then merges logPojo's values into them.
            List<SysLoginfoPojo> logList = AuthUtil.getLogList();
            if (logList!=null&&logList.size()>0) {
                for (SysLoginfoPojo sysLoginfoPojo : logList) {
                    sysLoginfoPojo.setId(GuidUtil.get());
                    BeanTools.copyPropertiesIgnoreNullTarget(logPojo,sysLoginfoPojo);
                }
            }
            // 将日志信息插入数据库
            try {
                // The queued list is inserted before the main record and is passed on even when it
                // is null or empty. cleanLog runs on success and on failure.
                sysLoginfoService.insertPojos(logList);
                sysLoginfoService.insert(logPojo);
                AuthUtil.cleanLog();
            } catch(Exception e) {
                // 清除日志信息，防止数据重复插入
                AuthUtil.cleanLog();
                S_LOG.error("插入日志失败, errMsg={}", e);
            }
        }
        // Cleared whether or not a record was written, so the next call on this thread starts
        // empty.
        dulyBasicInfoHolder.remove();
        matterInfoHolder.remove();
    }

    @AfterThrowing(pointcut = "loginfoPoint()", throwing = "ex")
    public void exceptionLog(JoinPoint jp, Throwable ex) {
        // Cleared before anything else, because this path never reads the snapshot.
        dulyBasicInfoHolder.remove();
        matterInfoHolder.remove();
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        // Without a bound request nothing is recorded, and AuthUtil's log state is not cleared on
        // this path.
        if(requestAttributes == null) {
            S_LOG.error("插入日志失败, 获取请求对象失败");
            return ;
        }
        HttpServletRequest request = requestAttributes.getRequest();
        LoginUser currentUser = AuthUtil.getUser() == null ? new LoginUser() : AuthUtil.getUser();

        // 获取目标方法名
        Signature sig = jp.getSignature();
        String methodName = sig.getName();
        MethodSignature methodSignature = (MethodSignature) sig;
        Class[] parameterTypes = methodSignature.getMethod().getParameterTypes();

        Loginfo logAnnotation = null;
        try {
            Method method = jp.getTarget().getClass().getMethod(methodName, parameterTypes);
            logAnnotation = method.getAnnotation(Loginfo.class);
        } catch(Exception e) {
            // 清除上次缓存信息，防止下次AOP出现异常捕获
            AuthUtil.cleanLog();
            // 不记录日志
            logAnnotation = null;
            S_LOG.error("获取日志注解失败, errMsg={}", e);
        }

        if (null != logAnnotation) {
            // Unlike the success path, operKind is taken from the annotation as is: "20" is not
            // resolved, AuthUtil's kind and content are not applied, and queued records are not
            // inserted. Only the module override in getOperType still applies.
            SysLoginfoPojo logPojo = new SysLoginfoPojo()
                    .setId(GuidUtil.get())//id
                    .setUserId(currentUser.getUserId())//用户id
                    .setUserName(currentUser.getUsername())//用户账户
                    .setIp(RequestUtils.getIp(request))//ip
                    .setTime(new Date())//操作时间
                    .setExpMessage("失败")//执行情况
                    .setExpStack(ex.toString())//异常
                    .setOperKind(logAnnotation.operKind())//操作类别
                    .setOperType(getOperType(logAnnotation.operType()))//操作类型
                    .setLogDetail(ex.getLocalizedMessage());//日志描述
            if(11 == SysConfig.messageType) { // 日志新增操作人姓名
                logPojo.setFullName(currentUser.getShowname());
            }
            try {
                sysLoginfoService.insert(logPojo);
                AuthUtil.cleanLog();
            } catch (Exception e) {
                // 清除日志信息，防止数据重复插入
                AuthUtil.cleanLog();
                S_LOG.error("插入日志失败, errMsg={}", e);
            }
        }
    }

    /**
     * 根据传入的注解和切入点方法，获取到日志描述对象
     */
    private String getLogContent(JoinPoint joinPoint, Loginfo loginfo, Method method) throws Exception {
        String logContent = null;
        Object[] arguments = joinPoint.getArgs();
        Class[] clazzs = method.getParameterTypes();
        // If the parameter and argument counts differ, the content is null.
        if(clazzs.length == arguments.length) {
            // 获取方法上的参数名
            String[] methodParamNames = AopLogClassUtil.getMethodParamNames(method);
            // The parameter names, types and values are handed to amendStr, which fills in the
            // operContent template.
            List<Map> paramNameAndClass = AopLogClassUtil.getParamNameAndClass(methodParamNames,clazzs,arguments);//获取各数据类型的字段名及数据
            Loginfo annotation = method.getAnnotation(Loginfo.class);
            logContent = annotation.operContent();///获取注解中的日志内容
            if (StringUtils.isNotEmpty(logContent)) {
                //修正日志内容
                logContent = AopLogClassUtil.amendStr(logContent, paramNameAndClass);
            }
        }
        return logContent;
    }

    /**
     * 根据传入的注解和切入点方法，获取到尽调日志描述对象
     */
    private String getDulyLogContent(JoinPoint joinPoint, Loginfo loginfo, Method method) throws Exception {
        String logContent = null;
        Object[] arguments = joinPoint.getArgs();
        Class[] clazzs = method.getParameterTypes();
        // Same count guard as getLogContent: on a mismatch the result is null.
        if(clazzs.length == arguments.length) {
            // 获取方法上的参数名
            String[] methodParamNames = AopLogClassUtil.getMethodParamNames(method);
            Map<String, Object> saveParam = new HashMap<>();
            // Maps each parameter name to its raw argument, so templates can refer to request
            // values directly.
            for(int i = 0; i < methodParamNames.length; i++) {
                saveParam.put(methodParamNames[i], arguments[i]);
            }
            Loginfo annotation = method.getAnnotation(Loginfo.class);
            logContent = annotation.operContent();///获取注解中的日志内容
            // Templates without "$" are returned unchanged, and the thread-locals are not read.
            if (StringUtils.isNotEmpty(logContent) && logContent.contains("$")) { // 是动态数据才需要更改
                DulyBasicInfo dulyBasicInfo = dulyBasicInfoHolder.get();
                Map<String, Object> matterInfo = matterInfoHolder.get();
                // The keys "basicInfo", "matterInfo" and "param" are the namespaces passed to
                // amendStrDuly; an absent or empty source is left out of the map.
                Map<String, Map<String, Object>> infoMap = new HashMap<>();
                if(dulyBasicInfo != null) {
                    infoMap.put("basicInfo", BeanUtil.beanToMap(dulyBasicInfo));
                }
                if(CollectionUtil.isNotEmpty(matterInfo)) {
                    infoMap.put("matterInfo", matterInfo);
                }
                if(CollectionUtil.isNotEmpty(saveParam)) {
                    infoMap.put("param", saveParam);
                }
                //修正日志内容
                logContent = AopLogClassUtil.amendStrDuly(logContent, infoMap);
            }
        }
        return logContent;
    }

    /**
     * 操作类型
     */
    String getOperType(String operType) {
        // A non-blank module set through AuthUtil replaces the annotation's operType; otherwise
        // the annotation value is returned unchanged.
        if(!StringUtils.isBlank(AuthUtil.getLogModule())) operType = AuthUtil.getLogModule();
        return operType;
    }

}
