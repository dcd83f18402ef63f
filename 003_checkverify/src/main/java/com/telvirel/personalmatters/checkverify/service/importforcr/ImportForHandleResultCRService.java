/*
 * Declares the handle-result import pair. input takes one dom4j element with the user, batch
 * number and file name and returns a Future. excute then processes a batch number and reports
 * success as a Boolean.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr;

import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.dom4j.Element;

public interface ImportForHandleResultCRService {

	Future<Boolean> input(Element element, LoginUser user, String dataBatch, String filename) throws Exception;

	Boolean excute(String dataBatch)throws InstantiationException, IllegalAccessException, NoSuchMethodException,InvocationTargetException, NoSuchFieldException, ExecutionException, InterruptedException;



}
