/*
 * Declares an import contract: excute processes a file under a batch id and returns a Boolean,
 * while input handles one dom4j element for a user and batch.
 */
package com.telvirel.personalmatters.checkverify.service.importforcs;

import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.Future;

import org.dom4j.Element;

public interface ImportForCS {
    public Boolean excute(String filePath, String batchId) throws InterruptedException, InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException;

    /**
     * The result comes back as a Future, so a caller reads the Boolean only once the work
     * completes; dataFieldMap is passed along with each element.
     */
    public Future<Boolean> input (Element node, LoginUser user, String batchNum, String fileName, Map<String, String> dataFieldMap) throws Exception;
}
