/*
 * Declares the family-member import contract. input maps one dom4j element under a user, batch
 * number and file name and returns a Future. excute works on a whole batch number for an organ.
 * saveOrUpdate stores a single record on behalf of a user.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr;

import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberPojo;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Future;

import org.dom4j.Element;

public interface ImportFamilyMemberService {

	Future<Boolean> input(Element importantElement, LoginUser user, String dataBatch, String filename)throws Exception;

	Boolean excute(String dataBatch, String organ)throws NoSuchMethodException, NoSuchFieldException, InstantiationException, IllegalAccessException, InvocationTargetException;

	void saveOrUpdate(IFamilyMemberPojo familyMemberPojo, LoginUser user);

}
