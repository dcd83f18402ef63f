package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultscompare;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/API/CheckKeyResultsCompare")
public class CheckKeyResultsCompareController extends  CheckResultsCompareController{
    /**
     * Passed as the checkType argument of the inherited overloads; changing it changes the type
     * used by every handler that passes checkType, but not getReportPassportDataSeven, which
     * passes its own literal "1".
     */
    private final String checkType = "1";

    @RequestMapping("/getCompareResults")
    public ReturnMsg getCompareResults(String id, String basicId) throws IllegalAccessException {
        return super.getCompareResults(checkType, id, basicId);
    }

    @Override
    @RequestMapping("/getReportPassportData")
    @ResponseBody
    public ReturnMsg getReportPassportData(String basicId) {
        return super.getReportPassportData(basicId);
    }

    @RequestMapping("/getSearchDataOne")
    @ResponseBody
    public ReturnMsg getSearchDataOne(String id, String basicId) {
        // Argument order here is (id, basicId, checkType). The FiveOne, SixOne, SixTwo, SixCGJL,
        // Seven, Eight* and Nine search calls use (id, checkType, basicId) instead, and since all
        // three are Strings a swap would compile but send wrong values.
        return super.getSearchDataOne(id, basicId, this.checkType);
    }

    @Override
    @RequestMapping("/getReportPassportDataTwo")
    @ResponseBody
    @Translate
    public ReturnMsg getReportPassportDataTwo(String basicId) {
        return super.getReportPassportDataTwo(basicId);
    }

    @RequestMapping("/getSearchDataTwo")
    @ResponseBody
    public ReturnMsg getSearchDataTwo(String id) {
        // Takes no basicId, so the superclass call receives only the id and the check type;
        // getSearchDataFour has the same shape.
        return super.getSearchDataTwo(id, this.checkType);
    }

    @Override
    @RequestMapping("/getReportPassportDataThree")
    @ResponseBody
    @Translate
    public ReturnMsg getReportPassportDataThree(String basicId) {
        return super.getReportPassportDataThree(basicId);
    }

    @RequestMapping("/getSearchDataThree")
    @ResponseBody
    public ReturnMsg getSearchDataThree(String id, String basicId) {
        return super.getSearchDataThree(id, basicId, this.checkType);
    }

    @Override
    @RequestMapping("/getReportPassportDataFour")
    @ResponseBody
    @Translate
    public ReturnMsg getReportPassportDataFour(String basicId) {
        return super.getReportPassportDataFour(basicId);
    }

    @RequestMapping("/getSearchDataFour")
    @ResponseBody
    public ReturnMsg getSearchDataFour(String id) {
        return super.getSearchDataFour(id, this.checkType);
    }

    @Override
    @RequestMapping("/getReportPassportDataFive")
    @ResponseBody
    @Translate
    public ReturnMsg getReportPassportDataFive(String basicId) {
        return super.getReportPassportDataFive(basicId);
    }

    @RequestMapping("/getSearchDataFiveOne")
    @ResponseBody
    @Translate
    public ReturnMsg getSearchDataFiveOne(String id, String basicId) {
        // Order is (id, checkType, basicId), unlike getSearchDataOne and getSearchDataThree.
        return super.getSearchDataFiveOne(id, this.checkType, basicId);
    }

    @RequestMapping("/getSearchDataFiveTwo")
    @ResponseBody
    @Translate
    public ReturnMsg getSearchDataFiveTwo(String id, String basicId) {
        return super.getSearchDataFiveTwo(id, this.checkType, basicId);
    }

    @Override
    @RequestMapping("/getReportPassportDataSix")
    @ResponseBody
    @Translate
    public ReturnMsg getReportPassportDataSix(String basicId) {
        return super.getReportPassportDataSix(basicId);
    }

    @RequestMapping("/getSearchDataSixOne")
    @ResponseBody
    @Translate
    public ReturnMsg getSearchDataSixOne(String id, String basicId) {
        return super.getSearchDataSixOne(id, this.checkType, basicId);
    }

    @RequestMapping("/getSearchDataSixTwo")
    @ResponseBody
    @Translate
    public ReturnMsg getSearchDataSixTwo(String id, String basicId) {
        return super.getSearchDataSixTwo(id, this.checkType, basicId);
    }


    @RequestMapping("/getSearchDataSixCGJL")
    @ResponseBody
    @Translate
    public ReturnMsg getSearchDataSixCGJL(String id, String basicId) {
        return super.getSearchDataSixCGJL(id, this.checkType, basicId);
    }

    @RequestMapping("/getReportPassportDataSeven")
    @ResponseBody
    @Translate
    public ReturnMsg getReportPassportDataSeven(String basicId) {
        // The check type is the literal "1" rather than the field, equal in value today, so the
        // two must be kept in step by hand if the type changes.
        return super.getReportPassportDataSeven(basicId,"1");
    }

    @RequestMapping("/getSearchDataSeven")
    @ResponseBody
    @Translate
    public ReturnMsg getSearchDataSeven(String id, String basicId) {
        return super.getSearchDataSeven(id, this.checkType, basicId);
    }

    @Override
    @RequestMapping("/getReportPassportDataEightStock")
    @ResponseBody
    @Translate
    public ReturnMsg getReportPassportDataEightStock(String id, String type, String basicId) {
        // The type argument comes from the caller's request, not from checkType; the Fund and
        // Insurance variants below take it the same way.
        return super.getReportPassportDataEightStock(id,type,basicId);
    }

    @Override
    @RequestMapping("/getReportPassportDataEightFund")
    @ResponseBody
    @Translate
    public ReturnMsg getReportPassportDataEightFund(String id, String type, String basicId) {
        return super.getReportPassportDataEightFund(id,type,basicId);
    }

    @Override
    @RequestMapping("/getReportPassportDataEightInsurance")
    @ResponseBody
    @Translate
    public ReturnMsg getReportPassportDataEightInsurance(String id, String type, String basicId) {
        return super.getReportPassportDataEightInsurance(id,type,basicId);
    }

    @RequestMapping("/getSearchDataEightStock")
    @ResponseBody
    @Translate
    public ReturnMsg getSearchDataEightStock(String id, String basicId) {
        // Uses the same checkType field, read without this; the superclass receives (id, "1",
        // basicId).
        return super.getSearchDataEightStock(id, checkType, basicId);
    }

    @RequestMapping("/getSearchDataEightFund")
    @ResponseBody
    @Translate
    public ReturnMsg getSearchDataEightFund(String id, String basicId) {
        return super.getSearchDataEightFund(id,checkType, basicId);
    }

    @RequestMapping("/getSearchDataEightInsurance")
    @ResponseBody
    @Translate
    public ReturnMsg getSearchDataEightInsurance(String id, String basicId) {
        return super.getSearchDataEightInsurance(id,checkType, basicId);
    }


    @Override
    @RequestMapping("/getReportPassportDataNine")
    @ResponseBody
    @Translate
    public ReturnMsg getReportPassportDataNine(String basicId) {
        return super.getReportPassportDataNine(basicId);
    }

    @RequestMapping("/getSearchDataNine")
    @ResponseBody
    @Translate
    public ReturnMsg getSearchDataNine(String id, String basicId) {
        return super.getSearchDataNine(id, this.checkType, basicId);
    }

    @RequestMapping("/compareOne")
    @ResponseBody
    @Loginfo(operKind = "2",
            operType = "2", operatorFlag = true)
    public ReturnMsg compareOne(String id, String basicId, String again) {
        // Every compare* handler forwards (id, basicId, checkType, again) in that order, passing
        // again through unchanged for the superclass to interpret.
        return super.compareOne(id,basicId,this.checkType,again);
    }


    @RequestMapping("/compareTwo")
    @ResponseBody
    @Loginfo(operKind = "2",
            operType = "2", operatorFlag = true)
    public ReturnMsg compareTwo(String id, String basicId, String again) {
        return super.compareTwo(id,basicId,this.checkType,again);
    }

    @RequestMapping("/compareThree")
    @ResponseBody
    @Loginfo(operKind = "2",
            operType = "2", operatorFlag = true)
    public ReturnMsg compareThree(String id, String basicId, String again) {
        return super.compareThree(id,basicId,this.checkType,again);
    }

    @RequestMapping("/compareFour")
    @ResponseBody
    @Loginfo(operKind = "2",
            operType = "2", operatorFlag = true)
    public ReturnMsg compareFour(String id, String basicId, String again) {
        return super.compareFour(id,basicId,this.checkType,again);
    }

    @RequestMapping("/compareFive")
    @ResponseBody
    @Loginfo(operKind = "2",
            operType = "2", operatorFlag = true)
    public ReturnMsg compareFive(String id, String basicId, String again) {
        return super.compareFive(id,basicId,this.checkType,again);
    }

    @RequestMapping("/compareSix")
    @ResponseBody
    @Loginfo(operKind = "2",
            operType = "2", operatorFlag = true)
    public ReturnMsg compareSix(String id, String basicId, String again) {
        return super.compareSix(id,basicId,this.checkType,again);
    }

    @RequestMapping("/compareSeven")
    @ResponseBody
    @Loginfo(operKind = "2",
            operType = "2", operatorFlag = true)
    public ReturnMsg compareSeven(String id, String basicId, String again) {
        return super.compareSeven(id, basicId, this.checkType, again);
    }

    @RequestMapping("/compareEight")
    @ResponseBody
    @Loginfo(operKind = "2",
            operType = "2", operatorFlag = true)
    public ReturnMsg compareEight(String id, String basicId, String again) {
        return super.compareEight(id, basicId, this.checkType, again);
    }

    @RequestMapping("/compareNine")
    @ResponseBody
    @Loginfo(operKind = "2",
            operType = "2", operatorFlag = true)
    public ReturnMsg compareNine(String id, String basicId, String again) {
        return super.compareNine(id, basicId, this.checkType, again);
    }

    @RequestMapping("/relationHouse")
    @ResponseBody
    public ReturnMsg relationHouse(String basicId, @RequestParam("reportIds")List<String> reportIds,
                                   @RequestParam("searchIds")List<String> searchIds)
    {
        // Every relation* handler forwards (basicId, checkType, reportIds, searchIds) in that
        // order.
        return super.relationHouse(basicId,this.checkType,reportIds,searchIds);
    }

    @RequestMapping("/relieveHouse")
    @ResponseBody
    public ReturnMsg relieveHouse(String basicId, int relationNum) {
        return super.relieveHouse(basicId,this.checkType,relationNum);
    }

    @Override
    @RequestMapping("/excludeHouse")
    @ResponseBody
    public ReturnMsg excludeHouse(@RequestParam("searchIds")List<String> searchIds)
    {
        return super.excludeHouse(searchIds);
    }

    @RequestMapping("/relationStock")
    @ResponseBody
    public ReturnMsg relationStock(String basicId, @RequestParam("reportIds")List<String> reportIds,
                                   @RequestParam("searchIds")List<String> searchIds)
    {
        return super.relationStock(basicId,this.checkType,reportIds,searchIds);
    }

    @RequestMapping("/relieveStock")
    @ResponseBody
    public ReturnMsg relieveStock(String basicId, int relationNum)
    {
        return super.relieveStock(basicId,this.checkType,relationNum);
    }

    @RequestMapping("/relationFund")
    @ResponseBody
    public ReturnMsg relationFund(String basicId, @RequestParam("reportIds")List<String> reportIds,
                                  @RequestParam("searchIds")List<String> searchIds)
    {
        return super.relationFund(basicId,this.checkType,reportIds,searchIds);
    }

    @RequestMapping("/relieveFund")
    @ResponseBody
    public ReturnMsg relieveFund(String basicId, int relationNum) {
        return super.relieveFund(basicId,this.checkType,relationNum);
    }

    @RequestMapping("/relationInsurance")
    @ResponseBody
    public ReturnMsg relationInsurance(String basicId, @RequestParam("reportIds")List<String> reportIds,
                                       @RequestParam("searchIds")List<String> searchIds)
    {
        return super.relationInsurance(basicId,this.checkType,reportIds,searchIds);
    }

    @RequestMapping("/relieveInsurance")
    @ResponseBody
    public ReturnMsg relieveInsurance(String basicId, int relationNum) {
        return super.relieveInsurance(basicId,this.checkType,relationNum);
    }

    @RequestMapping("/relationBusiness")
    @ResponseBody
    public ReturnMsg relationBusiness(String basicId, @RequestParam("reportIds")List<String> reportIds,
                                      @RequestParam("searchIds")List<String> searchIds)
    {
        return super.relationBusiness(basicId,this.checkType,reportIds,searchIds);
    }

    @RequestMapping("/relationBusinessNew")
    @ResponseBody
    public ReturnMsg relationBusinessNew(String basicId, @RequestParam("reportIds")List<String> reportIds,
                                      @RequestParam("searchIds")List<String> searchIds)
    {
        return super.relationBusinessNew(basicId,this.checkType,reportIds,searchIds);
    }


    @RequestMapping("/relieveBusiness")
    @ResponseBody
    public ReturnMsg relieveBusiness(String basicId, @RequestParam("reportIds")List<String> reportIds,
                                     @RequestParam("searchIds")List<String> searchIds) {
        return super.relieveBusiness(basicId,this.checkType,reportIds,searchIds);
    }

    @RequestMapping("/relieveBusinessNew")
    @ResponseBody
    public ReturnMsg relieveBusinessNew(String basicId, int relationNum) {
        return super.relieveBusinessNew(basicId,this.checkType,relationNum);
    }


    @RequestMapping("/saveContrast")
    @ResponseBody
    public ReturnMsg saveContrast(CheckCompareResultPojo result, String basicId){
        return super.saveContrast(result,basicId,this.checkType);
    }

    @RequestMapping("/compareHY")
    @ResponseBody
    @Loginfo(operKind = "2",
            operType = "2", operatorFlag = true)
    public ReturnMsg compareHY(String id, String basicId, String again) {
        return super.compareHY(id,basicId,this.checkType,again);
    }

    @Override
    @RequestMapping("/getReportDataHY")
    @ResponseBody
    public ReturnMsg getReportDataHY(String basicId) {
        return super.getReportDataHY(basicId);
    }

    @RequestMapping("/getSearchDataHY")
    @ResponseBody
    public ReturnMsg getSearchDataHY(String id, String basicId) {
        // Order is (id, basicId, checkType), matching getSearchDataOne rather than the later
        // search handlers.
        return super.getSearchDataHY(id, basicId, this.checkType);
    }

    @RequestMapping("/downloadYmImage")
    @ResponseBody
    public ReturnMsg downloadYmImage(String id, String basicId) throws Exception {
        return super.downloadYmImage(id, basicId, this.checkType);
    }

}
