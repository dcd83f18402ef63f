/*
 * Declares a MyBatis query interface that returns each report section as untyped rows, where each
 * row is a Map from column label to value. getMarriageInfo is the exception: it maps its rows onto
 * SynthesisMarriageInfoDto. Every method takes a single Map and there are no overloads, so each
 * name binds to exactly one statement. The keys that map must hold are set only by that statement.
 * Several method names also appear in SumSearchMapper; they do not clash, because MyBatis
 * namespaces statements by interface name.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.mapper;

import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisMarriageInfoDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis supplies the implementation. The results, including which keys each row Map carries,
 * come entirely from the statement whose id equals the method name.
 */
@Mapper
public interface SumSynthesisMapper {
    //婚姻登记
    List<Map<String, Object>> getMarrByType(Map<String, Object> map);
    //因私出国（境）证件管理
    List<Map<String, Object>> getAbroadNo(Map<String, Object> map);
    //因私出国（境）情况
    List<Map<String, Object>> getAbroad(Map<String, Object> map);
    //因私护照证件
    List<Map<String, Object>> getPassportNo(Map<String, Object> map);
    //因私护照证件日期
    List<Map<String, Object>> getPassportNoAll(Map<String, Object> map);
    //本人及家庭主要成员拥有因私护照或回国定居证
    List<Map<String, Object>> getPassport(Map<String, Object> map);
    //登记情况
    List<Map<String, Object>> getIntermarryFs(Map<String, Object> map);
    //婚姻登记
    List<Map<String, Object>> getIntermarryHtm(Map<String, Object> map);
    //"申请前往国家或地区"的人数
    List<Map<String, Object>> getEmigrate(Map<String, Object> map);
    //"申请前往国家或地区"基本信息
    List<Map<String, Object>> getEmigrateList(Map<String, Object> map);
    //"驻外人员"基本信息
    List<Map<String, Object>> getStationedAbroad(Map<String, Object> map);
    // 在三年内有其他合作、任职情况
    List<Map<String, Object>> getEmploy(Map<String, Object> map);
    // 在三年内有其他合作、任职情况新增子项,在三年内有其他合作、任职情况
    List<Map<String, Object>> getEmployNew(Map<String, Object> map);
    //兼职情况
    List<Map<String, Object>> getEmployY(Map<String, Object> map);
    //离开主要领导职务岗位任职信息,主要合作、任职简历包括单位名称、核心  业务、时间、职务等
    List<Map<String, Object>> getEmployN(Map<String, Object> map);
    //受看信息--受看的监委、纪委、检察院等有关部门调查处理情况？
    List<Map<String, Object>> getCriminal(Map<String, Object> map);
    //工资及福利——截止到申报之日，个人工资
    List<Map<String, Object>> getSalary(Map<String, Object> map);
    //报酬
    List<Map<String, Object>> getIncome(Map<String, Object> map);
    //个人、配偶、子女在海外投资项目情况
    List<Map<String, Object>> getOverseas(Map<String, Object> map);
    //四项 个人营商业务-变动
    List<Map<String, Object>> getBusinessType(Map<String, Object> map);
    //四项 截至申报业务
    List<Map<String, Object>> getBusinessTotel(Map<String, Object> map);
    //本人参与营利性机构业务-变动
    List<Map<String, Object>> getAgencyBusinessType(Map<String, Object> map);
    //本人参与营利性机构业务 截至申报业务
    List<Map<String, Object>> getAgencyBusinessTotel(Map<String, Object> map);
    //本人证券业务-变动
    List<Map<String, Object>> getStockBusinessType(Map<String, Object> map);
    //证券业务 股票投资
    List<Map<String, Object>> getStockBusinessTotelStock(Map<String, Object> map);
    //证券业务 信托产品及私募基金
    List<Map<String, Object>> getStockBusinessTotelManager(Map<String, Object> map);
    //境外投资情况—个人证券投资业务
    List<Map<String, Object>> getOverseasInvestType(Map<String, Object> map);
    //境外投资情况———截至业务
    List<Map<String, Object>> getOverseasInvestTotle(Map<String, Object> map);
    //四项投资收益
    List<Map<String, Object>> getInvestmentType(Map<String, Object> map);
    //年度收益
    List<Map<String, Object>> getInvestmentTypeList(Map<String, Object> map);
    //金额汇总
    List<Map<String, Object>> getInvestmentTotleList(Map<String, Object> map);
    //大额信息
    List<Map<String, Object>> getInvestment100(Map<String, Object> map);
    //大额信息列表
    List<Map<String, Object>> getInvestment100List(Map<String, Object> map);
    //个人配偶子女名下房产无(新加卖房)
    List<Map<String, Object>> getHouseWU(Map<String, Object> map);
    //个人配偶子女名下房产全部(新加卖房)
    List<Map<String, Object>> getHouseALL(Map<String, Object> map);
    //购买、出售房产
    List<Map<String, Object>> getHouseGO(Map<String, Object> map);
    //装修
    List<Map<String, Object>> getHouseZX(Map<String, Object> map);
    //总汇总(用来判断未填报，填写错误)
    List<Map<String, Object>> getReportAll(Map<String, Object> map);
    //个人配偶子女名下房产是否全部填写？
    List<Map<String, Object>> getHouse_No(Map<String, Object> map);

    /**
     * Has the same Map-in, rows-out shape as getHouse_No. Its statement id must include the
     * underscore exactly as written.
     */
    List<Map<String, Object>> getHouse_Have(Map<String, Object> map);

    /**
     * The name keeps the spelling Chlid, and the mapped statement id must use that same spelling,
     * so renaming only the method breaks the binding.
     */
    List<Map<String, Object>> getHouse_Have_Chlid(Map<String, Object> map);
    //个人体(身)征状况
    List<Map<String, Object>> getBodyStatus(Map<String, Object> map);
    //未填写境内没有房产
    List<Map<String, Object>> getNoHouse(Map<String, Object> map);
    //二、有房产（不包含购买出售房产，装修等）
    List<Map<String, Object>> getHaveHouse(Map<String, Object> map);
    //有房产——配偶子女
    List<Map<String, Object>> getHaveHouseChild(Map<String, Object> map);
    //有房产——购买、出售
    List<Map<String, Object>> getHouseSell(Map<String, Object> map);
    //查询房产——个人、配偶、子女有海外房产情况报告
    List<Map<String, Object>> getNoOverseasHouse(Map<String, Object> map);
    //有海外房产情况报告
    List<Map<String, Object>> getHaveOverseasHouse(Map<String, Object> map);
    //有海外房产情况报告——配偶子女
    List<Map<String, Object>> getHaveOverseasHouseChild(Map<String, Object> map);
    //海外房产金额
    List<Map<String, Object>> getOverseasHouseMoney(Map<String, Object> map);
    //个体经营商业  个人营商业务、本人证券业务  本人参与营利性机构业务
    List<Map<String, Object>> getCommonInvest(Map<String, Object> map);
    //境内投资情况
    List<Map<String, Object>> getDomesticInvest(Map<String, Object> map);
    //境外投资情况—个人证券    信托产品及私募基金
    List<Map<String, Object>> getOverseasInvest(Map<String, Object> map);
    //业务情况是否符合行业从业人员从业规定（标准）
    List<Map<String, Object>> getBusinessStandardAffirm(Map<String, Object> map);
    //外国政府颁发的荣誉称号、纪念章、奖章情况
    List<Map<String, Object>> getForeignHonor(Map<String, Object> map);
    //在国（境）外出版著作情况
    List<Map<String, Object>> getForeignPublication(Map<String, Object> map);
    //配偶、子女、父母结婚变更情况
    List<SynthesisMarriageInfoDto> getMarriageInfo(Map<String, Object> map);
}
