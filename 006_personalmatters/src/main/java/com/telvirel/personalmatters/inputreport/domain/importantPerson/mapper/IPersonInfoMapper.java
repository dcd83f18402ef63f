/*
 * Declares the MyBatis persistence operations for important-person report data: each method is
 * bound by MyBatis to a mapped statement with the same id, and its int result is the row count
 * that statement reports. Most methods take a whole list of report, query or roster records in one
 * call and expose it under the @Param name, so the statement can refer to the elements by that
 * name. The basic-info, compare and stock-remark methods take a single object instead, whose
 * properties the statement reads directly. getCompare is the only read: MyBatis turns each result
 * row into one map keyed by column label.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.mapper;

import com.telvirel.personalmatters.inputreport.domain.importantPerson.dto.IPersonCompareDTO;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonAbroadQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonAbroadReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonEmigrateReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonEnterpriseQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonEnterpriseReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonFundQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonFundReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonHouseQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonHouseReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonInsuranceQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonInsuranceReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonOtherMatters;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonOutboundQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonOutboundReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonPassCheckQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonPassCheckReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonPassportQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonPassportRecord;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonPassportReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonQueryManager;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonReplacePassport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonSharesQuery;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonSharesReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonSpouse;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonStationedReport;
import com.telvirel.personalmatters.inputreport.domain.importantPerson.pojo.IPersonStockRemark;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 国安人员信息接口
 **/
@Mapper
public interface IPersonInfoMapper {

    //新增人员信息
    int insertBasicInfo(IPersonBasicInfo personInfo);

    //新增涉嫌数量统计等总体对比
    int insertCompare(IPersonCompareDTO compareDTO);

    //查询总体对比
    List<Map<String, String>> getCompare(IPersonCompareDTO compareDTO);

    //护照移居国外数据新增
    int insertPassportReport(@Param("passportReports") List<IPersonPassportReport> passportReports);

    //护照移居国外数据新增
    int insertPassportQuery(@Param("passportQueries") List<IPersonPassportQuery> passportQueries);

    //region 短期换证
    //短期换证数据新增
    int insertAbroadReport(@Param("abroadReports") List<IPersonAbroadReport> abroadReports);

    //短期换证数据新增
    int insertAbroadQuery(@Param("abroadQueries") List<IPersonAbroadQuery> abroadQueries);

    //endregion

    //region 临时赴港
    int insertPassCheckReport(@Param("passCheckReports") List<IPersonPassCheckReport> passCheckReports);

    //临时赴港数据新增
    int insertPassCheckQuery(@Param("passCheckQueries") List<IPersonPassCheckQuery> passCheckQueries);

    //endregion
    //  加倍赴港
    int insertOutboundReport(@Param("outboundReports") List<IPersonOutboundReport> outboundReports);

    //加倍赴港查询信息
    int insertOutboundQuery(@Param("outboundQueries") List<IPersonOutboundQuery> outboundQueries);

    //证件移民国外类型表新增信息
    int insertEmigrateReport(@Param("emigrateReports") List<IPersonEmigrateReport> emigrateReports);

    //同类型表新增信息
    int insertReplacePassports(@Param("replacePassports") List<IPersonReplacePassport> replacePassports);

    //新增补录同类型表新增信息
    int insertPassportRecord(@Param("passportRecords") List<IPersonPassportRecord> passportRecords);


    //驻外情况报告，查询，名单
    int insertStationedReport(@Param("stationedReports") List<IPersonStationedReport>  stationedReports);

    //人员房产报告，查询，名单
    int insertHouseReport(@Param("houseReports") List<IPersonHouseReport>  houseReports);
    /**
     * Takes the house query rows that go with insertHouseReport's report rows, as a separate list
     * in its own call; the statement reaches the elements through the name houseQueries. The
     * returned count is whatever the statement reports for that batch, so it can differ from the
     * list size.
     */
    int insertHouseQuery(@Param("houseQueries") List<IPersonHouseQuery> houseQueries);

    //人员持有股票情况
    int insertSharesReport(@Param("sharesReports") List<IPersonSharesReport>  sharesReports);
    /**
     * Handles the shares query records kept apart from insertSharesReport's report rows; the list
     * is exposed as sharesQueries and all its rows go through one statement execution, so the
     * caller gets a single count for the batch.
     */
    int insertSharesQuery(@Param("sharesQueries") List<IPersonSharesQuery> sharesQueries);

    //人员基金情况
    int insertFundReport(@Param("fundReports") List<IPersonFundReport>  fundReports);
    /**
     * Fund query records, the companion list to insertFundReport; MyBatis passes the list to the
     * statement named insertFundQuery under the key fundQueries, and that statement decides how
     * the rows are written.
     */
    int insertFundQuery(@Param("fundQueries") List<IPersonFundQuery> fundQueries);

    //保险插入
    int insertInsuranceReport(@Param("insuranceReports") List<IPersonInsuranceReport>  insuranceReports);
    int insertInsuranceQuery(@Param("insuranceQueries") List<IPersonInsuranceQuery> insuranceQueries);

    //归属企业
    int insertEnterpriseReport(@Param("enterpriseReports") List<IPersonEnterpriseReport>  enterpriseReports);
    /**
     * Enterprise query records, written alongside insertEnterpriseReport's report list; the whole
     * list is handed over in one call under enterpriseQueries, and the int returned is the
     * statement's reported row count.
     */
    int insertEnterpriseQuery(@Param("enterpriseQueries") List<IPersonEnterpriseQuery> enterpriseQueries);

    //核查经办人员信息新增
    int insertQueryManager(@Param("queryManagers") List<IPersonQueryManager>  queryManagers);

    //名单配偶情况
    int insertSpouse(@Param("spouses") List<IPersonSpouse>  spouses);

    //名单其他涉案事项
    int insertOtherMatters(@Param("otherMatters") List<IPersonOtherMatters>  otherMatters);

    //持股备注
    int insertStockRemark(IPersonStockRemark stockRemark);
}
