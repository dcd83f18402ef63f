/*
 * Declares the import entry point for one supervision-check entrust element parsed with dom4j. It
 * takes the importing user, batch number, file name, organ and a list of ids, and returns a Future
 * of Boolean.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr;

import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;

import java.util.List;
import java.util.concurrent.Future;

import org.dom4j.Element;

public interface ImportAcceptEntrustService {

	Future<Boolean> input(Element importantAcceptEntrust, LoginUser pojo, String dataBatch, String filename,String organ,List<String> ids) throws Exception;


}
