/*
 * Keeps a report's completion flags in step after add, remove, modify and import calls on the
 * input-report controllers picked out by the updateCaseOrCheck pointcut. For removes, the before
 * advice looks up the record about to be deleted through reflection and parks its basicinfoId in a
 * ThreadLocal, because the record can no longer be read after deletion. The after-returning advice
 * reads and clears that value, ignores failed results, and resolves the basicinfoId. It then
 * updates the matching incomplete record and the basicinfo "no" flags, and resets isCheck to "00".
 * Both advices rely on the same thread running the before and after steps of one call.
 */
package com.telvirel.personalmatters.inputreport.api.aspect;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.house.dto.HouseList;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.house.IHouseService;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Service;

/**
 * @Description 基本信息录入状态变更
 */
@Service
@Aspect
@Order(-1)
public class InputStatusAspect {

    /**
     * String flag values written into the is*Cmp fields of the incomplete record and the no*
     * fields of basicinfo.
     */
    public static final String COMPLETE = "1";
    public static final String INCOMPLETE = "0";

    @Autowired
    private BeanFactory beanFactory;

    @Autowired
    private IIncompleteService iIncompleteService;

    @Autowired
    private IEmployService iEmployService;

    @Autowired
    private IHouseService iHouseService;

    @Autowired
    private IBasicinfoService iBasicinfoService;

    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    @Autowired
    private ReportDataUtil reportDataUtil;

    /**
     * Per-thread handoff from deleteStatus to updateCaseOrCheck. Both methods clear it first, so a
     * value left on a pooled thread by an earlier request is never reused.
     */
    private final ThreadLocal<String> deleteBasicIdHolder = new ThreadLocal<>();

    //删除前记录下主键
    @Before("updateCaseOrCheck()")
    public void deleteStatus(JoinPoint jp)
            throws NoSuchMethodException, NoSuchFieldException, IllegalAccessException, InvocationTargetException {
        deleteBasicIdHolder.remove();
        Signature t_sig = jp.getSignature();
        MethodSignature t_methodSig = (MethodSignature) t_sig;
        String methodName = t_methodSig.getMethod().getName();
        // Only remove* methods go on, and removeIBasicinfoById is skipped here as well. Adds,
        // modifies and imports leave the holder empty.
        if (StringUtils.isBlank(methodName) || "removeIBasicinfoById".equals(methodName) || !methodName.contains("remove")) {
            return;
        }

        // The first argument is taken as the record id. A non-String argument leaves id as "", and
        // the lookup below still runs with it.
        Object arg = jp.getArgs()[0];
        if (arg == null) {
            return;
        }
        String id = "";
        if (arg instanceof String) {
            id = (String) arg;
        }
        // The service bean name and getter are derived from the method name. For example,
        // removeIHouseById gives IHouseServiceImpl and getById. removeIXBusinessById gives type
        // "X", bean IBusinessServiceImpl and getter getXById.
        String serviceName = methodName.replace("removeI", "I").replace("ById", "ServiceImpl");
        String byId = "getById";
        if (serviceName.contains("Business")) {
            String type = methodName.replace("removeI", "").replace("ById", "").replace("Business", "");
            serviceName = serviceName.replace(type, "");
            byId = "get" + type + "ById";
        }
        // If no bean has the derived name, Spring's getBean throws and the controller method is
        // never reached.
        Object bean = beanFactory.getBean(serviceName);
        Method getById = bean.getClass().getMethod(byId, String.class);
        getById.setAccessible(true);
        Object invoke = getById.invoke(bean, id);
        if (invoke == null) {
            return;
        }
        // getDeclaredField only searches the record's own class, not its superclasses. If that
        // class lacks basicinfoId, NoSuchFieldException propagates.
        Field basicinfoIdF = invoke.getClass().getDeclaredField("basicinfoId");
        basicinfoIdF.setAccessible(true);
        // The owner id is captured now, while the record still exists, so the after advice can
        // update that report once the delete has happened.
        deleteBasicIdHolder.set((String) basicinfoIdF.get(invoke));
    }

    /**
     * 获得IBasicinfoId
     */
    private String getBasicInfoId(Object arg, Object returnMsg) throws NoSuchFieldException, IllegalAccessException {
        String basicInfoId = "";
        // For a basicinfo argument, the id in the returned data is preferred, for example an id
        // assigned while saving; the argument's own id is the fallback. If the result is not a
        // ReturnMsg, "" is returned.
        if (arg.getClass() == IBasicinfoPojo.class) {
            if (returnMsg instanceof ReturnMsg) {
                Object data = ((ReturnMsg) returnMsg).getData();
                if (data instanceof IBasicinfoPojo) {
                    basicInfoId = ((IBasicinfoPojo) data).getId();
                } else {
                    basicInfoId = ((IBasicinfoPojo) arg).getId();
                }
            }
        } else {
            // Any other argument's class must declare a basicinfoId field, or NoSuchFieldException
            // reaches the caller.
            Field field = arg.getClass().getDeclaredField("basicinfoId");
            field.setAccessible(true);
            basicInfoId = (String) field.get(arg);
        }
        return basicInfoId;
    }

    /**
     * Matches addI*, removeI*, modifyI* and import* methods of I*Controller classes in the direct
     * subpackages of api, minus the listed controllers and packages. In the basicinfo package only
     * add and remove are excluded, so its modify methods still trigger the advice.
     */
    @Pointcut("(execution (* com.telvirel.personalmatters.inputreport.api.*.I*Controller.addI*(..)) ||" +
            "execution (* com.telvirel.personalmatters.inputreport.api.*.I*Controller.removeI*(..)) ||" +
            "execution (* com.telvirel.personalmatters.inputreport.api.*.I*Controller.modifyI*(..)) ||" +
            "execution (* com.telvirel.personalmatters.inputreport.api.*.I*Controller.import*(..)))" +
            "&&!execution (* com.telvirel.personalmatters.inputreport.api.*.IOtherMattersController.*(..))" +
            "&&!execution (* com.telvirel.personalmatters.inputreport.api.*.IMatterRemarkController.*(..))" +
            "&&!execution (* com.telvirel.personalmatters.inputreport.api.*.IStockRemarkController.*(..))" +
            "&&!execution (* com.telvirel.personalmatters.inputreport.api.familyMember.*.*(..))" +
            "&&!execution (* com.telvirel.personalmatters.inputreport.api.merge.*.*(..))" +
            "&&!execution (* com.telvirel.personalmatters.inputreport.api.unit.*.*(..))" +
            "&&!execution (* com.telvirel.personalmatters.inputreport.api.attirbute.*.*(..))" +
            "&&!execution (* com.telvirel.personalmatters.inputreport.api.digitalInfo.*.*(..))" +
            "&&!execution (* com.telvirel.personalmatters.inputreport.api.scannedPath.*.*(..))" +
            "&&!execution (* com.telvirel.personalmatters.inputreport.api.basicinfo.*.addI*(..))" +
            "&&!execution (* com.telvirel.personalmatters.inputreport.api.internalrank.*.*(..))" +
            "&&!execution (* com.telvirel.personalmatters.inputreport.api.basicinfo.*.removeI*(..))")
    public void updateCaseOrCheck() {
    }

    @AfterReturning(returning = "returnMsg", pointcut = "updateCaseOrCheck()")
    public void updateCaseOrCheck(JoinPoint jp, Object returnMsg) throws NoSuchFieldException, IllegalAccessException {
        // The holder is read and cleared before any early return, so the value cannot outlive this
        // call.
        String deleteBasicId = deleteBasicIdHolder.get();
        deleteBasicIdHolder.remove();
        //如果其他注解已经处理了这个异常，面向切面的注解不做处理
        if (returnMsg instanceof ReturnMsg) {
            int status = ((ReturnMsg) returnMsg).getStatus();
            if (status != ReturnMsg.SUCCESS) {
                return;
            }
            Object data = ((ReturnMsg) returnMsg).getData();
            if (data != null && data instanceof HashMap && ((HashMap) data).get("error") != null) {
                return;
            }
        }
        Signature t_sig = jp.getSignature();
        MethodSignature t_methodSig = (MethodSignature) t_sig;
        String methodName = t_methodSig.getMethod().getName();
        Object arg = jp.getArgs()[0];
        if (arg == null) {
            return;
        }
        String basicInfoId = "";
        // A remove uses the id recorded before deletion. If the before advice found nothing, the
        // id is resolved from the argument instead.
        if (StringUtils.isNotBlank(methodName) && methodName.contains("remove") && StringUtils.isNotBlank(deleteBasicId)) {
            basicInfoId = deleteBasicId;
        } else {
            basicInfoId = getBasicInfoId(arg, returnMsg);
        }
        if (StringUtils.isBlank(basicInfoId)) {
            return;
        }
        IBasicinfoPojo byId = iBasicinfoService.getById(basicInfoId);
        // reportVersion is compared below as a string against "2023", so the ordering is
        // lexicographic.
        String reportVersion = reportDataUtil.getCurrentType(byId);
        //导入时更改报告状态
        if (methodName.contains("import")) {
            IBasicinfoPojo basicinfo = new IBasicinfoPojo();
            basicinfo.setId(basicInfoId);
            IIncompletePojo incomplete = new IIncompletePojo();
            incomplete.setBasicinfoId(basicInfoId);
            if (methodName.contains("Stock")) {
                Map<String, Object> cmp = iIncompleteService.getBatchIncomplete("isStockCmp", basicInfoId, reportVersion);
                // The stored "cmp" value is used when the row count is above zero. For example,
                // count "3" with cmp "1" stores "1", while count "0" or a null map stores
                // INCOMPLETE.
                incomplete.setIsStockCmp(cmp != null && Integer.valueOf(cmp.get("count").toString()) > 0 ? cmp.get("cmp").toString() : INCOMPLETE);
                basicinfo.setNoStock(INCOMPLETE);
            } else if (methodName.contains("Fund")) {
                Map<String, Object> cmp = iIncompleteService.getBatchIncomplete("isFundCmp", basicInfoId, reportVersion);
                incomplete.setIsFundCmp(cmp != null && Integer.valueOf(cmp.get("count").toString()) > 0 ? cmp.get("cmp").toString() : INCOMPLETE);
                basicinfo.setNoFund(INCOMPLETE);
            } else if (methodName.contains("Insurance")) {
                Map<String, Object> cmp = iIncompleteService.getBatchIncomplete("isInsuranceCmp", basicInfoId, reportVersion);
                incomplete.setIsInsuranceCmp(cmp != null && Integer.valueOf(cmp.get("count").toString()) > 0 ? cmp.get("cmp").toString() : INCOMPLETE);
                basicinfo.setNoInsurance(INCOMPLETE);
            } else if (methodName.contains("ForeignPublication")) {
                Map<String, Object> cmp = iIncompleteService.getBatchIncomplete("isForeignPublicationCmp", basicInfoId, reportVersion);
                incomplete.setIsForeignPublicationCmp(cmp != null && Integer.valueOf(cmp.get("count").toString()) > 0 ? cmp.get("cmp").toString() : INCOMPLETE);
                basicinfo.setNoForeignPublication(INCOMPLETE);
            } else if (methodName.contains("ForeignHonor")) {
                Map<String, Object> cmp = iIncompleteService.getBatchIncomplete("isForeignHonorCmp", basicInfoId, reportVersion);
                incomplete.setIsForeignHonorCmp(cmp != null && Integer.valueOf(cmp.get("count").toString()) > 0 ? cmp.get("cmp").toString() : INCOMPLETE);
                basicinfo.setNoForeignHonor(INCOMPLETE);
            }
            // If no kind matched the name, the incomplete record is still written, carrying only
            // its basicinfoId.
            iIncompleteService.update(incomplete);
            basicinfo.setIsIncomplete(INCOMPLETE);
            basicinfo.setIsCheck("00");
            iBasicinfoService.update(basicinfo);
            return;
        }
        // The column is the method name with its prefix and ById suffix removed. For example,
        // modifyIAbroadMatters and removeIAbroadMattersById both give "AbroadMatters".
        String column = methodName.replace("addI", "").replace("removeI", "").replace("modifyI", "").replace("ById", "");
        // The result map supplies the "incomplete" and "basicinfo" objects to write, plus the
        // "count" read in the spouse-removal case.
        Map<String, Object> result = iIncompleteService.updateIncomplete(column, basicInfoId, methodName, reportVersion);
        IIncompletePojo incomplete = (IIncompletePojo) result.get("incomplete");
        IBasicinfoPojo basicinfo = (IBasicinfoPojo) result.get("basicinfo");
        // A bare pojo holding only the id still lets isCheck and the flags below be written.
        if (basicinfo == null) {
            basicinfo = new IBasicinfoPojo();
            basicinfo.setId(basicInfoId);
        }
        basicinfo.setIsCheck("00");
        // Adding a spouse or removing an employment reopens the spouse employment section and
        // clears its "no employment" flag.
        if ((methodName.contains("add") && column.contains("Spouse")) || (methodName.contains("remove") && column.contains("Employ"))) {
            //新增配偶或删除任职时，标记配偶任职状况未完成
            incomplete = incomplete == null ? new IIncompletePojo() : incomplete;
            incomplete.setBasicinfoId(basicInfoId);
            incomplete.setIsEmployCmp(INCOMPLETE);
            basicinfo.setChgEmploy(COMPLETE);
            basicinfo.setNoEmploy(INCOMPLETE);
        }else if (methodName.contains("remove") && column.contains("Spouse")) {
            //配偶数量为0时，更改无配偶标志
            basicinfo.setNoEmploy("0".equals(result.get("count").toString()) ? COMPLETE : INCOMPLETE);
        } else if (methodName.contains("House") && !methodName.contains("Overseas") && "2023".compareTo(reportVersion) > 0
                && (methodName.contains("add") || methodName.contains("remove"))) {
            //房产数量为0时，更改无房产标志
            //校验有房产记录，标记无房产标记
            Map<String,Object> param= new HashMap<>();
            param.put("basicinfoId", basicInfoId);
            List<HouseList> saleList = iHouseService.getHouseListSale(param);
            //设置无房产记录
            basicinfo.setNoHouse((saleList != null && saleList.size()>0) ? INCOMPLETE : COMPLETE);
        } else if (methodName.contains("add") && !methodName.contains("Employ") && (!methodName.contains("House") || methodName.contains("Overseas") || "2023".compareTo(reportVersion) <= 0)) {
            //新增时更改对应的无记录标志
            String basicfield = CommonConstants.CMP_BASIC.get(column);
            if (StringUtils.isNotBlank(basicfield)) {
                Field field = basicinfo.getClass().getDeclaredField("no" + basicfield);
                if (field != null) {
                    field.setAccessible(true);
                    field.set(basicinfo, INCOMPLETE);
                }
            }
        }
        // The incomplete record is written only when one exists, while basicinfo is written on
        // every path that reaches this point.
        if (incomplete != null) {
            iIncompleteService.update(incomplete);
        }
        iBasicinfoService.update(basicinfo);

    }
}
