/*
 * Encrypts parameter values just before MyBatis binds them to a prepared statement. Statements
 * whose ids are in the exclusion set are bound unchanged. For the rest, the parameter object and
 * the bound SQL are read from the handler by reflection; for a Map parameter, sensitive query
 * values named by the SQL's parameter mappings are replaced in the map, and then every bean
 * reached directly or through a List has its EncryptDBColumn fields encrypted in place. The bean
 * and map objects handed in therefore hold ciphertext afterwards.
 */
package com.telvirel.personalmatters.api.aspect;

import cn.hutool.core.util.ObjectUtil;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.management.util.AesUtil;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.executor.statement.RoutingStatementHandler;
import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Intercepts({@Signature(type = ParameterHandler.class, method = "setParameters", args = {PreparedStatement.class})})
@Component
public class EncryptInterceptor implements Interceptor {
    private static final Logger log = LoggerFactory.getLogger(EncryptInterceptor.class);

    /**
     * 排除不加密方法列表
     */
    private static Set<String> exclusions = new HashSet<String>() {
        {
            add("com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper.getbasicQueryListCountZZB");
            add("com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper.getbasicQueryListZZB");
            add("com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper.getNameComboData");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertBasicInfos");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertMarriages");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertAgencyBusinesses");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertStockBusinesses");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertCriminals");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertEmigrates");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertEmploys");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertFamilyChanges");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertFirstMatters");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertInstigates");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertIntermarryFss");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertIntermarryHmts");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertLoseTrusts");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertNoMatters");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertBusinesses");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertWorkAvoids");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertSpouses");
            add("com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper.insertStationedAbroads");

        }
    };

    @Override
    public Object intercept(Invocation invocation) throws Throwable {

        try {
            if (invocation.getTarget() instanceof DefaultParameterHandler){
                DefaultParameterHandler defaultParameterHandler = (DefaultParameterHandler) invocation.getTarget();
                // mappedStatement is a private field of DefaultParameterHandler, so it is read by
                // reflection to learn which statement is running.
                Field f = DefaultParameterHandler.class.getDeclaredField("mappedStatement");
                f.setAccessible(true);
                MappedStatement mappedStatement = (MappedStatement) f.get(defaultParameterHandler);
                String id = mappedStatement.getId();
                if (exclusions.contains(id)){
                    return invocation.proceed();
                }
            }
            Object parameterObject =  null ;
            BoundSql boundSql = null;
            if (invocation.getTarget() instanceof RoutingStatementHandler) {
                StatementHandler statementHandler =  (StatementHandler) invocation.getTarget();
                boundSql = statementHandler.getBoundSql();
                parameterObject = boundSql.getParameterObject();
            } else {
                ParameterHandler parameterHandler = (ParameterHandler) invocation.getTarget();
                // The field is looked up on the handler's runtime class; a handler class that does
                // not declare parameterObject itself throws NoSuchFieldException, which the catch
                // below turns into a failed statement.
                Field parameterField = parameterHandler.getClass().getDeclaredField("parameterObject");
                parameterField.setAccessible(true);
                parameterObject = parameterField.get(parameterHandler);
                // Only a DefaultParameterHandler yields the BoundSql; for any other handler it
                // stays null and no map keys are encrypted.
                if (parameterHandler instanceof DefaultParameterHandler) {
                    Field boundSqlField = DefaultParameterHandler.class.getDeclaredField("boundSql");
                    boundSqlField.setAccessible(true);
                    boundSql = (BoundSql) boundSqlField.get(parameterHandler);
                }
            }
            List<String> paramList = new ArrayList<>();
            // paramList is filled from the parameter mappings of the bound SQL. When none can be
            // read it stays empty, so the by-name encryption of map keys below is skipped.
            if (boundSql != null && CollectionUtils.isNotEmpty(boundSql.getParameterMappings())){
                // Each mapping's property is the name used in a #{...} placeholder, for example
                // name in #{name}.
                paramList.addAll(boundSql.getParameterMappings().stream().map(e -> {return e.getProperty();})
                        .collect(Collectors.toList()));
            }

            if (parameterObject  != null) {
                // A set is used so that an object stored under several map keys, as MyBatis does
                // when it keeps a parameter under its own name and under param1, is encrypted only
                // once; encrypting it twice would store ciphertext of ciphertext.
                Set<Object> objectList = new HashSet<>();
                // 单参数时，得到参数，如果是数组或者List时，会被封装成map;
                // 封装map时，数组参数能够为array  list，对应实体参数类型为 String[] 或者 List<String>,参数名称为ids
                if (parameterObject instanceof Map) {
                    if (CollectionUtils.isNotEmpty(paramList)){
                        // 只加密 a0101、name、a0184、idcard、cardno 查询参数
                        Map<String,Object> parameterMap = (Map<String,Object>) parameterObject;
                        for (String key:paramList){
                            // containsKey guards the lookup because a MyBatis ParamMap throws on a
                            // missing key, and a nested property such as user.name is never a key
                            // itself, so it yields null and is skipped.
                            Object obj = parameterMap.containsKey(key) ? parameterMap.get(key) : null;
                            // Keys match the five names case-insensitively, and only non-null
                            // String values are encrypted; for example with mappings [name,
                            // pageSize] and map {name=abc, pageSize=10}, only name is replaced,
                            // while pageSize fails the name test and is left alone.
                            if (Arrays.asList("a0101,name,a0184,idcard,cardno".split(",")).contains(key.toLowerCase())
                                    && ObjectUtil.isNotNull(obj)
                                    && obj instanceof String){
                                obj = AesUtil.encrypt(obj.toString());
                                parameterMap.put(key,obj);
                            }
                        }
                    }
                    // All map values, including the strings just encrypted, are then checked for
                    // annotated beans; a String's class carries no EncryptDBBean, so encrypt
                    // leaves it as is.
                    Collection<?> values = ((Map<?, ?>) parameterObject).values();
                    objectList.addAll(values);
                }else{
                    objectList.add(parameterObject);
                }
                for(Object o1 : objectList){
                    if (ObjectUtil.isNotNull(o1)){
                        // Only List values are walked, and only one level deep; arrays, sets and
                        // nested lists are handed to encrypt whole and changed only if their own
                        // class carries EncryptDBBean.
                        if (o1 instanceof List){
                            List l = (List)o1;
                            if (CollectionUtils.isNotEmpty(l)){
                                for (Object o : l) {
                                    encrypt(o);
                                }
                            }
                        } else {
                           encrypt(o1);
                        }
                    }
                }
            }
            return invocation.proceed();
        } catch (Exception e) {
            // Any failure, including a SQLException raised while binding, is rethrown wrapped in
            // this unchecked exception.
            throw new RuntimeException("字段加密失败！", e);
        }
    }

    // Encrypts the bean in place: when its class carries EncryptDBBean, each non-null field marked
    // EncryptDBColumn is replaced by AesUtil.encrypt of its string form. Only fields declared on
    // the bean's own class are visited, unlike decryption, which also checks the direct
    // superclass.
    private void encrypt(Object bean) throws IllegalAccessException {
        if (bean == null) {
            return;
        }
        Class<?> o1Class = bean.getClass();
        boolean encryptDBBean = o1Class.isAnnotationPresent(EncryptDBBean.class);
        if (encryptDBBean) {
            // 定义私有属性，就需要用getDeclaredFields方法了
            Field[] declaredFields = o1Class.getDeclaredFields();
            for (Field field : declaredFields) {
                boolean annotationPresent = field.isAnnotationPresent(EncryptDBColumn.class);
                if (annotationPresent) {
                    field.setAccessible(true);
                    Object object = field.get(bean);
                    if (object != null) {
                        String value = object.toString();
                        field.set(bean, AesUtil.encrypt(value));
                    }
                }
            }
        }
    }

    @Override
    public Object plugin(Object o) {
        // Plugin.wrap proxies only ParameterHandler instances, the type named in the signature
        // above.
        return Plugin.wrap(o, this);
    }

    @Override
    public void setProperties(Properties properties) {
        //empty
    }

}
