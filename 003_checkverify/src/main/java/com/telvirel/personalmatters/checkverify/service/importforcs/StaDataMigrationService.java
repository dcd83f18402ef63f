/*
 * Declares a migration contract with two pairs of operations, for units and for pojos: a save that
 * reads a file under a batch id, and an input that handles one dom4j element.
 */
package com.telvirel.personalmatters.checkverify.service.importforcs;

import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;

import java.util.concurrent.Future;

import org.dom4j.Element;

public interface StaDataMigrationService {

	Boolean saveUnitList(String filePath, String batchId) throws Exception;

	Boolean savePojoList(String filePath, String batchId) throws Exception;

	/**
	 * The Future lets the caller collect each element's outcome later.
	 */
	Future<Boolean> inputPojo(Element node, LoginUser user, String batchNum,
			String fileName) throws Exception;

	Future<Boolean> inputUnit(Element node, LoginUser user, String batchNum,
			String fileName) throws Exception;

}
