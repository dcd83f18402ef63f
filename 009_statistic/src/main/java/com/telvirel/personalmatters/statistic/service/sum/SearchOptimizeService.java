package com.telvirel.personalmatters.statistic.service.sum;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicAgencyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicHouseDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicInvestmentDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicSalaryDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicStockBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicCriminalDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicEmployDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarrDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageFsDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageHmtDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportNoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumSearch;

import java.util.List;
import java.util.Map;

/**
 * There are two call shapes. The marriage, abroad, passport, intermarriage, emigrate,
 * stationed-abroad, employ, criminal, salary, income, body-status and emigrate-2023 queries take a
 * SumSearch as well as the param map. The house, investment, business, deposit, stock, fund and
 * insurance queries take only the map.
 */
public interface SearchOptimizeService {

    /**
     *
     * 查询申报表列表
     *
     * @param sumSearch
     * @param param 调用方法自带的参数
     * @return
     */
    public List<IBasicinfoDto> getReportByType(final SumSearch sumSearch, final Map<String,Object> param);

    /**
     * 统计处级干部-基本情况-婚姻情况
     * 合计符合在职时间登录条件的处级干部申报表数量
     *
     * @param sumSearch
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicMarrDto> getMarriageSum(final SumSearch sumSearch, final Map<String,Object> param);

    /**
     * 国（境）外子女长期居住情况
     * @param sumSearch
     * @param param
     * @return
     */
    public List<BasicAbroadNoDto> getAboradNo(final SumSearch sumSearch, final Map<String,Object> param);

    /**
     *
     * 统计处级干部-基本计划-国（境）外子女长居居住情况
     *
     * @param sumSearch
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicAbroadDto> getAbroad(final SumSearch sumSearch, final Map<String, Object> param);

    /**
     *
     * 配偶、子女及其配偶持有护照或港澳通行证情况
     *
     * @param sumSearch
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicPassportNoDto> getPassportNo(final SumSearch sumSearch, final Map<String, Object> param);

    /**
     *
     * 统计配偶、子女及其配偶持有护照或港澳通行证情况
     *
     * @param sumSearch
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicPassportDto> getPassport(final SumSearch sumSearch, final Map<String, Object> param);

    /**
     * 统计处级干部-基本情况-因私配偶婚姻情况（因私）
     *
     * @param sumSearch
     * @param param 调用方法自带的参数
     * @return
     */
    public List<BasicMarriageFsDto> getIntermarryFs(final SumSearch sumSearch, final Map<String, Object> param);

    /**
     * 统计处级干部-基本情况-婚外情或另组家庭情况（因私）
     * @param sumSearch
     * @param param
     * @return
     */
    public List<BasicMarriageHmtDto> getIntermarryHtm(final SumSearch sumSearch, final Map<String, Object> param);

    /**
     *
     * 统计处级干部-基本情况-配偶子女移居国（境）外情况
     *
     * @param sumSearch
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicEmigrateDto> getEmigrate(final SumSearch sumSearch, final Map<String, Object> param);

    /**
     * 配偶、子女国（境）外住留情况
     *
     * @param sumSearch
     * @param param 调用方法自带的参数
     * @return
     */
    public List<BasicStationedAbroadDto> getStationedAbroad(final SumSearch sumSearch, Map<String, Object> param);

    /**
     * 统计处级干部-工作经历
     *
     * @param sumSearch
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicEmployDto> getEmploy(final SumSearch sumSearch, final Map<String, Object> param);

    /**
     * 统计处级干部-受过刑事处罚、行政处分或纪律处分情况
     * @param sumSearch
     * @param param
     * @return
     */
    public List<BasicCriminalDto> getCriminal(final SumSearch sumSearch, Map<String, Object> param);


    /**
     *
     * 统计处级干部-基本情况-工资收入情况
     *
     * @param sumSearch
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicSalaryDto> getSalary(final SumSearch sumSearch, final Map<String, Object> param);

    /**
     * 统计处级干部-基本情况-工资外收入情况
     *
     * @param sumSearch
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicIncomeDto> getIncome(final SumSearch sumSearch, final Map<String, Object> param);

    /**
     *
     * 统计处级干部-基本情况-房产信息
     *
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicHouseDto> getHouse(final Map<String, Object> param);

    /**
     * 统计处级干部-基本情况-房产信息2023
     *
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicHouseDto> getHouse2023(final Map<String, Object> param);

    /**
     *
     * 统计处级干部-基本情况-投资情况
     *
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicInvestmentDto> getInvestment(final Map<String, Object> param);

    /**
     *
     * 统计处级干部-基本情况-经商办企业
     *
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicBusinessDto> getBusiness(final Map<String, Object> param);

    /**
     *
     * 配偶、子女及其配偶从事经营性活动情况
     *
     * @param param 调用方法自带的参数
     * @return result
     */
    public List<BasicAgencyBusinessDto> getAgencyBusiness(final Map<String, Object> param);

    /**
     * 统计配偶、子女及其配偶经营股票情况
     * @param param
     * @return
     */
    public List<BasicStockBusinessDto> getStockBusiness(final Map<String, Object> param);

    /**
     * 处级干部-基本情况-国（境）外存款情况
     * @param param
     * @return
     */
    public List<BasicOverseasDepositDto> getOverseasDeposit(final Map<String, Object> param);

    /**
     * 处级干部-基本情况-国（境）外投资情况
     * @param param
     * @return
     */
    public List<BasicOverseasInvestDto> getOverseasInvest(final Map<String, Object> param);

    /**
     * 处级干部-基本情况-健康状况
     * @param param
     * @return
     */
    public List<BasicBodyStatusDto> getBodyStatus(final SumSearch sumSearch, final Map<String, Object> param);

    /**
     * 处级干部-基本情况-境外房产信息
     * @param param
     * @return
     */
    public List<BasicOverseasHouseDto> getOverseasHouse(final Map<String, Object> param);

    /**
     * 处级干部-基本情况-股票投资
     * @param param
     * @return
     */
    public List<BasicInvestmentDto> getStock(final Map<String, Object> param);

    /**
     * 处级干部-基本情况-境外股票信息
     * @param param
     * @return
     */
    public List<BasicInvestmentDto> getOverseasStock(final Map<String, Object> param);

    /**
     * 处级干部-基本情况-基金投资
     * @param param
     * @return
     */
    public List<BasicInvestmentDto> getFund(final Map<String, Object> param);

    /**
     * 处级干部-基本情况-境外基金
     * @param param
     * @return
     */
    public List<BasicInvestmentDto> getOverseasFund(final Map<String, Object> param);

    /**
     * 处级干部-基本情况-保险投资
     * @param map
     * @return
     */
    List<BasicInvestmentDto> getInsurance(Map<String, Object> map);

    /**
     * 处级干部-基本情况-境外保险
     * @param map
     * @return
     */
    List<BasicInvestmentDto> getOverseasInsurance(Map<String, Object> map);

    /**
     * 处级干部-基本情况-国内投资情况
     * @param map
     * @return
     */
    List<BasicInvestmentDto> getDomesticInvest(Map<String, Object> map);

    /**
     * 处级干部-基本情况-因私出国（境）情况
     * @param sumSearch
     * @param map
     * @return
     */
    public List<BasicEmigrateDto> getEmigrate2023(final SumSearch sumSearch, Map<String, Object> map);

    /**
     * 处级干部-基本情况-国（境）外投资情况2023
     * @param param
     * @return
     */
    public List<BasicInvestmentDto> getOverseasInvest2023(final Map<String, Object> param);

}
