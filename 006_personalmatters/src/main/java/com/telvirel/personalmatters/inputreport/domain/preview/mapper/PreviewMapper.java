/*
 * Declares the queries that gather data for the preview, each returning a list of its own Word
 * type. MyBatis supplies the implementation at runtime and binds each method by its name to a
 * mapped statement of the same id in this interface's namespace. The methods share no state and
 * can be called in any order. Every method takes the same kind of untyped parameter map, whose
 * entries the statements read by key, so one map built by a caller can be passed to all of them.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.mapper;

import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAboradNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAbroadMattersWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAbroadWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IAgencyBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBasicinfoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBodyStatusWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ICriminalWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IEmigrateWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IEmployWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IForeignHonorWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IForeignPublicationWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IFundWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IHouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIncomeWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IInsuranceWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIntermarryFsWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IIntermarryHmtWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IMarriageWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IMatterRemarkWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOtherMattersWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasDepositWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasFundWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasHouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasInsuranceWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasInvestWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IOverseasStockWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IPassportNoWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IPassportWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISalaryWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.ISpouseWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStationedAbroadWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockBusinessWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockRemarkWord;
import com.telvirel.personalmatters.inputreport.domain.preview.pojo.IStockWord;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface PreviewMapper {

    /**
     * The return type is a List and MyBatis sets no row limit here, so a caller wanting one record
     * must pick it from the list and handle the empty case; for a select mapped to a List, MyBatis
     * gives an empty list, not null, when no row matches.
     */
    List<IBasicinfoWord> getBasicinfo(Map<String, Object> param);


    List<IMarriageWord> getMarriageList(Map<String, Object> param);

    /**
     * This is a statement separate from getAbroadList, with its own result type IAboradNoWord, so
     * changing the columns of one leaves the other unaffected.
     */
    List<IAboradNoWord> getAboradNoList(Map<String, Object> param);

    List<IAbroadWord> getAbroadList(Map<String, Object> param);

    /**
     * Likewise distinct from getPassportList below, mapping into IPassportNoWord rather than
     * IPassportWord.
     */
    List<IPassportNoWord> getPassportNoList(Map<String, Object> param);

    List<IPassportWord> getPassportList(Map<String, Object> param);

    List<IIntermarryFsWord> getIntermarryFsList(Map<String, Object> param);

    List<IIntermarryHmtWord> getIntermarryHmtList(Map<String, Object> param);

    List<IEmigrateWord> getEmigrateList(Map<String, Object> param);

    List<IStationedAbroadWord> getStationedAbroadList(Map<String, Object> param);

    List<IEmployWord> getEmployList(Map<String, Object> param);

    List<ISpouseWord> getSpouseList(Map<String, Object> param);

    List<ICriminalWord> getCriminalList(Map<String, Object> param);

    /**
     * The map is passed as the single unannotated parameter, so inside the statement its keys are
     * referenced directly by name; a key absent from the map reads as null there rather than
     * failing.
     */
    List<ISalaryWord> getSalaryList(Map<String, Object> param);

    List<IIncomeWord> getIncomeList(Map<String, Object> param);

    List<IHouseWord> getHouseList(Map<String, Object> param);

    List<IStockWord> getStockList(Map<String, Object> param);

    /**
     * Returned apart from getStockList, so stock rows and their remark rows arrive as two lists
     * that a caller combines itself if needed.
     */
    List<IStockRemarkWord> getStockRemarkList(Map<String, Object> param);

    List<IFundWord> getFundList(Map<String, Object> param);

    List<IInsuranceWord> getInsuranceList(Map<String, Object> param);

    List<IBusinessWord> getBusinessList(Map<String, Object> param);

    List<IOverseasDepositWord> getOverseasDepositList(Map<String, Object> param);

    List<IOverseasInvestWord> getOverseasInvestList(Map<String, Object> param);

    List<IOtherMattersWord> getOtherMattersList(Map<String, Object> param);

    List<IAgencyBusinessWord> getAgencyBusinessList(Map<String, Object> param);

    List<IStockBusinessWord> getStockBusinessList(Map<String, Object> param);

    /**
     * IAbroadMattersWord extends OldDataBaseEntity, so its inherited fields are filled as well
     * when the statement selects matching columns.
     */
    List<IAbroadMattersWord> getAbroadMattersList(Map<String, Object> param);

    List<IBodyStatusWord> getBodyStatusList(Map<String, Object> param);

    List<IMatterRemarkWord> getMatterRemarkList(Map<String, Object> param);

    List<IOverseasHouseWord> getOverseasHouseList(Map<String, Object> param);

    List<IOverseasStockWord> getOverseasStockList(Map<String, Object> param);

    List<IOverseasFundWord> getOverseasFundList(Map<String, Object> param);

    List<IOverseasInsuranceWord> getOverseasInsuranceList(Map<String, Object> param);

    List<IForeignHonorWord> getForeignHonorList(Map<String, Object> param);

    /**
     * Like every query above, this one takes the shared parameter map and returns its own Word
     * type; the rows come back in the order the statement produces them.
     */
    List<IForeignPublicationWord> getForeignPublicationList(Map<String, Object> param);
}
