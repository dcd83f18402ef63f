/*
 * Declares the batch-level import pipeline, keyed by a batch number. beforeSynchronousData
 * receives the parsed unit files for a batch and organ. A set of per-category Excute methods each
 * process one batch number. saveUnitList and savePojoList persist the batch's data, and
 * proofreadingData checks the results. sendProcess is the one method annotated @Async and hands
 * back a Future for the current user.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr;

import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.springframework.scheduling.annotation.Async;

public interface ImportSelectDataService {

	/**
	 * @param unitfiles 解析好的list
	 * @param dataBatch 当前批次号
	 * @param organ 当前用户的单位名称
	 * @throws Exception
	 */
	boolean beforeSynchronousData(List<File> unitfiles, String dataBatch, String organ) throws Exception;

	/**
	 * 发送存储好pojo表的list
	 * @param loginUser 当前用户信息
	 * @throws Exception
	 */
	@Async
	Future<Boolean> sendProcess(LoginUser loginUser) throws Exception;

	/**  excetu()开头的是修改pojolist  -> pojotable*/

	/**
	 * @param dataBatch 当前批次号
	 * @throws InvocationTargetException
	 * @throws InstantiationException
	 * @throws NoSuchFieldException
	 * @throws NoSuchMethodException
	 */
	Boolean familyMemberRelationExcute(String dataBatch)throws NoSuchMethodException, NoSuchFieldException, InstantiationException, IllegalAccessException, InvocationTargetException;

	/**
	 * Its throws list matches ImportForHandleResultCRService.excute, and it is the only Excute
	 * method here that declares ExecutionException.
	 */
	Boolean handleResultExcute(String dataBatch)throws InstantiationException, IllegalAccessException, NoSuchMethodException,InvocationTargetException, NoSuchFieldException, ExecutionException, InterruptedException;

	/**
	 * Declares the same checked exceptions as ImportForImportantCRService.excute, including
	 * InterruptedException.
	 */
	Boolean importantExcute(String dataBatch)
			throws InstantiationException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, NoSuchFieldException, InterruptedException;

	/**
	 * Takes only the batch number, whereas ImportForPersonInfoCRService.excute also takes an organ
	 * argument. Its throws list carries no InterruptedException.
	 */
	Boolean personInfoExcute(String dataBatch) throws InstantiationException, IllegalAccessException, NoSuchMethodException,
	InvocationTargetException, NoSuchFieldException;

	/**
	 * Declares the same checked exceptions as ImportForRandomCRService.excute.
	 */
	Boolean randomExcute(String dataBatch)
			throws InstantiationException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, NoSuchFieldException, InterruptedException;

	/**
	 * Declares the same checked exceptions as ImportForReportHandleResultCRService.excute.
	 */
	Boolean reportHandleResultExcute(String dataBatch)
			throws InstantiationException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, NoSuchFieldException, InterruptedException;

	/**
	 * Declares the same checked exceptions as ImportForReportNakedOfficerCRService.excute.
	 */
	Boolean reportNakedOfficerExcute(String dataBatch)
			throws InstantiationException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, NoSuchFieldException, InterruptedException;

	/**
	 * Works on one batch number like the other Excute methods and returns a Boolean.
	 */
	Boolean csExcute(String dataBatch)throws InterruptedException, InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException;

	/**
	 * ImportAcceptEntrustService declares only input, so this batch-level step has no excute
	 * counterpart on that service.
	 */
	Boolean acceptEntrustExcute(String dataBatch)throws InterruptedException, InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException;

	/**  保存这样pojolist -> pojotable*/

	/**
	 * 保存单位表
	 * @param dataBatch
	 * @return
	 * @throws Exception
	 */
	Boolean saveUnitList(String dataBatch) throws Exception;

	/**
	 * 保存 除了popjlist表和其他公用表的数据库表 图片,公用表 ,职位表
	 * @param dataBatch
	 * @return
	 * @throws Exception
	 */
	Boolean savePojoList(String dataBatch) throws Exception;

	/**
	 * 校对数据以及生成红名单信息
	 * @throws Exception
	 */
	void proofreadingData() throws Exception;


}
