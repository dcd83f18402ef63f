/*
 * Declares the MyBatis data-access calls behind random-check imports. Lookup calls find scheme
 * rows by type, year and batch, resolve a scheme-key record for a person, and read or update the
 * feedback record, while getNameListBySchemeId yields the imported persons as
 * CheckRandomImportName rows. Each imported category (passports, travel records, problems, houses,
 * stocks, shareholders, managed enterprises, legal persons, recertification, signs and insurance)
 * has an update call and a delete call that take that category's own entity, and most also have a
 * list query driven by a parameter map. Separate updateCheck calls set per-category flags on the
 * main check table.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsThan.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsThan.pojo.CheckRandomImportName;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomFeedback;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomImportHouse;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomImportInsurance;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomImportPassport;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomImportStock;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomLegalPerson;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomManage;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomProblem;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomRecertification;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomRecord;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomShareholder;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomSign;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.pojo.CheckRandomSchemePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis builds a proxy for this interface and binds each method to the mapped statement whose id
 * equals the method name in this interface's namespace, so renaming a method without renaming its
 * statement fails with a binding error when the method is called. Statements taking a Map read
 * their values by key, so the key names listed in the Javadoc, such as plantype, planyear, code
 * and dataType, must be spelled exactly. An int result is the affected-row count that the driver
 * reports.
 */
@Mapper
public interface CheckRandomImportMapper {

	/** get name list by schemeId */
	List<CheckRandomImportName> getNameListBySchemeId(String schemeId);
	/** 
	 * 获取方案数据
	 * @param paramMap
	 *  plantype 方案类型
	 *  planyear 方案年份
	 *  planbatch 方案批次
	 */
	List<CheckRandomSchemePojo> getSchemeData(Map<String, Object> paramMap);

	/**
	 * 获取schemekeyId
	 * @param paramMap
	 *  code 人员code{@link CheckRandomImportName#getBasicId()}
	 *  plantype 方案类型
	 *  dataType 数据类型
	 *  year 人员所属方案年份
	 *  batch 人员所属方案批次
	 */
	CheckRandomSchemeKeyPojo getIdByBatch(Map<String, Object> paramMap);
	/**
	 * Like getIdByBatch and getCheckFeedback, this returns a single object. MyBatis yields null
	 * when no row matches and throws TooManyResultsException when the statement returns more than
	 * one row, so callers must handle the null case.
	 */
	CheckRandomSchemeKeyPojo getIdByScheme(Map<String, Object> paramMap);
	
	/** 获取数据反馈表 */
	CheckRandomFeedback getCheckFeedback(Map<String, Object> paramMap);
	/** 更新数据反馈表 */
	int updateFeedback(Map<String, Object> paramMap);
	
	/** 更新核对因港澳通行证护照导入数据 */
	int updatePassport(CheckRandomImportPassport passport);
	/** get list */
	List<CheckRandomImportPassport> getPassportList(Map<String, Object> paramMap);
	/** link查询往来记录 */
	List<CheckRandomImportPassport> getPassportByIds(CheckRandomImportPassport paramMap);
	/** 根据包信息删除导入数据 */
	int delPassport(CheckRandomImportPassport paramMap);
	/** 根据fid删除数据 */
	int delPassportByFid(Map<String, Object> paramMap);
	
	/** 更新核对因护照往来记录导入数据 */
	int updateRecord(CheckRandomRecord passport);
	/** get list */
	List<CheckRandomRecord> getRecordList(Map<String, Object> paramMap);
	/** 根据包信息删除导入数据 */
	int delRecord(CheckRandomRecord paramMap);
	/** 根据fid删除数据 */
	int delRecordByFid(Map<String, Object> paramMap);
	
	/** 更新问题导入数据 */
	int updateProblem(CheckRandomProblem problem);
	/** 根据包信息删除导入数据 */
	int delProblem(CheckRandomProblem paramMap);
	
	/** 更新核对房产导入数据 */
	int updateHouse(CheckRandomImportHouse house);
	/** get list */
	List<CheckRandomImportHouse> getHouseList(Map<String, Object> paramMap);
	/** 根据包信息删除导入数据 */
	int delHouse(CheckRandomImportHouse paramMap);
	/** 更新核对主表 是否房产核对 */
	int updateCheckHouse(Map<String, Object> paramMap);
	/** 更新数据表房产信息 */
	int updateHouseById(CheckRandomImportHouse paramMap);
	
	/** 更新核对股票基金导入数据 */
	int updateStock(CheckRandomImportStock stock);
	/** get list */
	List<CheckRandomImportStock> getStockList(Map<String, Object> paramMap);
	/** 根据包信息删除导入数据 */
	int delStock(CheckRandomImportStock paramMap);
	/** 更新核对主表 是否股票核对 */
	int updateCheckStock(Map<String, Object> paramMap);
	/** 更新核对主表 是否基金核对 */
	int updateCheckFund(Map<String, Object> paramMap);
	
	
	/** 更新核对股东导入数据 */
	int updateShareholder(CheckRandomShareholder stock);
	/** get list */
	List<CheckRandomShareholder> getShareholderList(Map<String, Object> paramMap);
	/** 根据包信息删除导入数据 */
	int delShareholder(CheckRandomShareholder paramMap);
	
	
	/** 更新核对主表 是否从事经营和投资期货 */
	int updateCheckBusiness(Map<String, Object> paramMap);
	
	/** 更新核对导入经营管理企业或持股信息 */
	int updateManage(CheckRandomManage stock);
	/** get list */
	List<CheckRandomManage> getManageList(Map<String, Object> paramMap);
	/** 根据包信息删除导入数据 */
	int delManage(CheckRandomManage paramMap);
	
	/** 更新核对导入持股非上市公司信息 */
	int updateLegalPerson(CheckRandomLegalPerson stock);
	/** get list */
	List<CheckRandomLegalPerson> getLegalPersonList(Map<String, Object> paramMap);
	/** 根据包信息删除导入数据 */
	int delLegalPerson(CheckRandomLegalPerson paramMap);
	
	/** 更新核对导入 关系户再确认法 */
	int updateRecertification(CheckRandomRecertification stock);
	/** 根据包信息删除导入数据 */
	int delRecertification(CheckRandomRecertification paramMap);
	
	/**
	 * Takes a CheckRandomSign entity, so the statement resolves its placeholders from that bean's
	 * properties rather than from map keys.
	 */
	int updateSign(CheckRandomSign paramMap);
	/**
	 * Deletes by the fields set on the given CheckRandomSign, in the same way as the other
	 * category deletes that take their own entity, and returns the number of rows removed.
	 */
	int delSign(CheckRandomSign paramMap);
	
	/** 更新核对因商业保险规范从业人员 */
	int updateInsurance(CheckRandomImportInsurance stock);
	/** get list */
	List<CheckRandomImportInsurance> getInsuranceList(Map<String, Object> paramMap);
	/** 根据包信息删除导入数据 */
	int delInsurance(CheckRandomImportInsurance paramMap);
	/** 更新核对主表 是否商业保险规范从业人员 */
	int updateCheckInsurance(Map<String, Object> paramMap);
}
