/*
 * Decrypts marked fields of the objects MyBatis maps out of a result set, after mapping has
 * finished and before the caller receives them. Each row object, or the single object when the
 * result is not an ArrayList, is scanned by reflection: on its class and its direct superclass,
 * when that class carries EncryptDBBean, each non-null field marked EncryptDBColumn is replaced in
 * place by AesUtil.decrypt of its string form.
 */
package com.telvirel.personalmatters.api.aspect;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.management.util.AesUtil;

import java.lang.reflect.Field;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.ibatis.executor.resultset.ResultSetHandler;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Intercepts(@Signature(type = ResultSetHandler.class, method = "handleResultSets", args = {Statement.class}))
@Component
public class DecryptInterceptor implements Interceptor {
    private static final Logger log = LoggerFactory.getLogger(DecryptInterceptor.class);

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        // Rows are mapped first so there are objects to decrypt; a null result passes through
        // unchanged.
        Object resultObject = invocation.proceed();
        try {
            if (Objects.isNull(resultObject)) {
                return null;
            }
            if (resultObject instanceof java.util.ArrayList) {
                List list = (java.util.ArrayList) resultObject;
                if (!CollectionUtils.isEmpty(list)) {
                    for (Object result : list) {
                        decrypt(result);
                    }
                }
            } else {
                //单条
                decrypt(resultObject);
            }
            return resultObject;
        } catch (Exception e) {
            // Any reflection or decryption failure aborts the query with this wrapped exception
            // instead of returning the rows.
            throw new RuntimeException("字段解密失败！", e);
        }
    }

    @Override
    public Object plugin(Object o) {
        // Plugin.wrap proxies only objects that implement the intercepted type, here
        // ResultSetHandler; other objects come back unwrapped.
        return Plugin.wrap(o, this);
    }

    @Override
    public void setProperties(Properties properties) {
        //empty
    }

    public  <T> void decrypt(T result) throws Exception {
        if (result == null) {
            return;
        }
        decrypt(result.getClass(), result);
        // Only one level of inheritance is searched, so annotated fields declared two classes up
        // are not decrypted.
        decrypt(result.getClass().getSuperclass(), result);
    }

    private void decrypt(Class<?> clz, Object object) throws IllegalAccessException {

        boolean encryptDBBean = clz.isAnnotationPresent(EncryptDBBean.class);
        if (encryptDBBean) {
            // 定义私有属性，就需要用getDeclaredFields方法了
            Field[] fields = clz.getDeclaredFields();
            for (Field f : fields) {
                boolean annotationPresent = f.isAnnotationPresent(EncryptDBColumn.class);
                if (annotationPresent) {
                    f.setAccessible(true);
                    Object o = f.get(object);
                    if (o != null) {
                        String value = o.toString();
                        f.set(object, AesUtil.decrypt(value));
                    }
                }
            }
        }
    }

}
