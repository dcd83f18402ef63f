/*
 * Service contract for ManagedPerson records. It covers confirmer lookup and update, unit, rank
 * and person exports, checked imports from a path, file writers that take a password, and supply
 * report listing. Most export and write methods return a String and declare Exception, so callers
 * must handle any checked failure.
 */
package com.telvirel.personalmatters.editor.service;

import com.telvirel.personalmatters.editor.domain.pojo.BelongedPerson;
import com.telvirel.personalmatters.editor.domain.pojo.ManagedPerson;
import com.telvirel.personalmatters.editor.domain.pojo.SupplyReportPojo;
import com.telvirel.personalmatters.editor.util.WsUtil;
import com.telvirel.personalmatters.management.util.servicePlugins.IBaseService;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IManagedPersonNewService extends IBaseService<ManagedPerson> {

	String getRelativeTempUserPath();


	/**
	 * Year is an int here but a String in updateConfirmer, exportConfirmer and add, so callers
	 * must convert it to the type each method declares.
	 */
	ManagedPerson hasConfirmer(int year, String unitId);

	String searchUnitByIds(String ids);

	ManagedPerson updateConfirmer(String year, String personId, String unitId, String type);

	String exportConfirmer(String year, String unitId, String password) throws Exception;

	String exportUnits() throws Exception;


	String exportInternalRank() throws Exception;

	String exportPerson(int year, int status, String idCard, String unitId, String password) throws Exception;

	/**
	 * beizhu is an int here, while add takes it as a String.
	 */
	void init(int year, String unitId, int beizhu);

	String getStorePath();


	String exportPwdFile(String year) throws Exception;

	String exportPwdFileOld(String year) throws Exception;

	ManagedPerson add(String year, String idCard, String name, String idNo, String unitId, String unitCode, String positionId, String beizhu, int flag);

	ManagedPerson edit(String id, String unitId, String confirmer);

	Map<String, Object> impCheck(String type, String path, String year) throws Exception;

	/**
	 * The shared arguments come in a different order from impCheck: path comes first, the
	 * WsUtil.Helper second, and then type and year.
	 */
	Map<String, Object> imp(String path, WsUtil.Helper helper, String type, String year) throws Exception;

	List<Map<String, String>> getHisReportPath(String year) throws IOException;

	String writeUnitsFile(String name, String unitName) throws Exception;

	/**
	 * isShow is passed as an int rather than a boolean.
	 */
	String writeBelongedFile(String idCard, List<BelongedPerson> bp, String password, int isShow) throws Exception;

	String writeInternalRankFile(String unitName, String password) throws Exception;

	/**
	 * 年终报告存根
	 *
	 * @param year
	 * @param person
	 */
	void writeOxxFile(String year, ManagedPerson person, String password, String unitId) throws Exception;

	/**
	 * 获取填报信息
	 *
	 * @param date
	 * @param unitId
	 * @return
	 */
	List<SupplyReportPojo> getSupplyReportList(String unitId, Date date);

	void initConfirmer(int year);


}
