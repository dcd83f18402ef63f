/*
 * Declares the person-info import pair. input maps one dom4j element for a user, batch number and
 * file name into a Future. excute handles a batch number for a given organ and returns a Boolean.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr;

import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Future;

import org.dom4j.Element;

public interface ImportForPersonInfoCRService {

	public Future<Boolean> input(Element element, LoginUser user, String dataBatch,String filename) throws Exception;

	public Boolean excute(String dataBatch,String organ) throws InstantiationException, IllegalAccessException, NoSuchMethodException,
	InvocationTargetException, NoSuchFieldException;

}
