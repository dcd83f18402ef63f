/*
 * REST endpoints under /api/reporterdetails serve the detail view of one reporting person, and
 * each one hands its form parameters to ReporterDetailsService and wraps the result in a
 * ReturnMsg. Most endpoints catch any exception, log it and return a failure ReturnMsg carrying
 * the exception message. The check-handling, business and validation endpoints have no catch, so
 * their exceptions propagate. Only getLastBasicinfo encrypts the idCard before the lookup.
 * businessDetails also builds a Chinese summary sentence from the rows it gets back.
 */
package com.telvirel.personalmatters.analyze.details.controller;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.analyze.config.Global;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSituationDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.CheckHandleSituationDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IBasicinfoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.ValidationSituationDto;
import com.telvirel.personalmatters.analyze.details.service.ReporterDetailsService;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.management.util.AesUtil;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p/>Description ： 干部详情相关接口
 **/
@RestController
@RequestMapping("/api/reporterdetails")
public class ReporterDetailsController {

    private static final Logger log = LoggerFactory.getLogger(ReporterDetailsController.class);

    private static final String S_MODULE = "干部详情";

    @Autowired
    private ReporterDetailsService reporterDetailsService;

    /**
     * @param idCard
     * @return com.telviRel.framework.vo.ReturnMsg
     * @Description 干部详情部分
     **/
    @ApiOperation(value = "最新年度集中报告", notes = "干部详情，获取最新年度集中报告")
    @PostMapping("/basicinfo/last")
    @Translate
    public ReturnMsg getLastBasicinfo(String idCard) {
        ReturnMsg res;
        try {
            // The service receives the AES-encrypted idCard, not the raw value. The other idCard
            // endpoints in this class pass the parameter through unchanged.
            IBasicinfoDto basicinfoDto = this.reporterDetailsService.getLastBasicinfo(AesUtil.encrypt(idCard));
            res = ReturnMsg.consSuccess(basicinfoDto);
        } catch (Exception e) {
            // The exception message becomes the failure text as it is, so an exception without a
            // message yields a failure response whose message is null.
            String errMsg = e.getMessage();
            log.error(errMsg, e);
            e.printStackTrace();
            res = ReturnMsg.consFail(errMsg);
        }
        return res;
    }

    /**
     * @return ReturnMsg
     * @Description 家事情况
     **/
    @ApiOperation(value = "家事情况", notes = "干部详情，获取家事情况接口")
    @PostMapping("/familyMatters")
    public ReturnMsg familyMatters(String basicinfoId) {
        ReturnMsg res;
        try {
            List<String> result = this.reporterDetailsService.familyMatters(basicinfoId);
            res = ReturnMsg.consSuccess(result);
        } catch (Exception e) {
            String errMsg = e.getMessage();
            log.error(errMsg, e);
            e.printStackTrace();
            res = ReturnMsg.consFail(errMsg);
        }
        return res;
    }

    /**
     * @return ReturnMsg
     * @Description 家产情况
     **/
    @ApiOperation(value = "家产情况", notes = "干部详情，获取家产情况接口")
    @PostMapping("/familyPropertyMatters")
    public ReturnMsg familyPropertyMatters(String basicinfoId) {
        ReturnMsg res;
        try {
            List<String> result = this.reporterDetailsService.familyPropertyMatters(basicinfoId);
            res = ReturnMsg.consSuccess(result);
        } catch (Exception e) {
            String errMsg = e.getMessage();
            log.error(errMsg, e);
            e.printStackTrace();
            res = ReturnMsg.consFail(errMsg);
        }
        return res;
    }

    /**
     * @return ReturnMsg
     * @Description 其他情况
     **/
    @ApiOperation(value = "其他情况", notes = "干部详情，获取其他情况接口")
    @PostMapping("/otherMatters")
    public ReturnMsg otherMatters(String basicinfoId) {
        ReturnMsg res;
        try {
            List<String> result = this.reporterDetailsService.otherMatters(basicinfoId);
            res = ReturnMsg.consSuccess(result);
        } catch (Exception e) {
            String errMsg = e.getMessage();
            log.error(errMsg, e);
            e.printStackTrace();
            res = ReturnMsg.consFail(errMsg);
        }
        return res;
    }

    @ApiOperation(value = "历年报告表", notes = "干部详情，获取历年报告表")
    @PostMapping("/reports/pdf/list")
    public ReturnMsg getReportsPdfList(String idCard) {
        ReturnMsg res;
        try {
            // Unlike getLastBasicinfo, the idCard is passed here without encryption.
            List<IBasicinfoDto> result = this.reporterDetailsService.getReportsPdfList(idCard);
            res = ReturnMsg.consSuccess(result);
        } catch (Exception e) {
            String errMsg = e.getMessage();
            log.error(errMsg, e);
            e.printStackTrace();
            res = ReturnMsg.consFail(errMsg);
        }
        return res;
    }

    @ApiOperation(value = "查看报告表PDF", notes = "干部详情，查看报告表PDF")
    @PostMapping("/reports/pdf/preview")
    public ReturnMsg previewReportPdf(String basicinfoId, String reportType) throws Exception {
        ReturnMsg res;

        try {
            String pdfFile = this.reporterDetailsService.previewReportPdf(basicinfoId, reportType);
            // A null path, or one not containing ".pdf" anywhere, still returns a success
            // response, with null data and a message quoting the path. Because the check uses
            // contains rather than endsWith, a path such as "a.pdf.bak" passes through.
            if (pdfFile == null || !pdfFile.contains(".pdf"))
                return ReturnMsg.consSuccess(null, "解析路径[" + pdfFile + "]失败，原件不存在或已损坏。");

            // The response gives the front end two fixed viewer page paths along with the PDF
            // path, so the client can choose which viewer to open the file in.
            Map<String, String> pathMap = new HashMap<String, String>();
            pathMap.put("componentSub", "/static/previewPdf/web/subViewer.html");
            pathMap.put("componentDig", "/static/previewPdf/web/digitization.html");
            pathMap.put("pdfFile", pdfFile);
            res = ReturnMsg.consSuccess(pathMap, "获取原件成功");
        } catch (Exception e) {
            String errMsg = e.getMessage();
            log.error(errMsg, e);
            e.printStackTrace();
            res = ReturnMsg.consFail(errMsg);
        }
        return res;
    }

    /**
     * @param idCard
     * @return com.telviRel.framework.vo.ReturnMsg
     * @Description 查核处理情况部分
     **/
    @ApiOperation(value = "查核处理情况", notes = "干部详情，获取查核处理情况接口")
    @PostMapping("/checkHandleDetails")
    public ReturnMsg checkHandleDetails(String idCard) {
        // There is no try/catch here, so a service exception reaches the caller through the
        // framework instead of becoming a consFail response.
        List<CheckHandleSituationDto> list = this.reporterDetailsService.checkHandleDetails(idCard);
        return ReturnMsg.consSuccess(list);
    }

    /**
     * @param basicinfoId
     * @param reportDate
     * @param year
     * @param idCard
     * @return ReturnMsg
     * @description 经商办企业情况
     **/
    @PostMapping("/businessDetails")
    public ReturnMsg businessDetails(String basicinfoId, String reportDate, String year, String idCard) {
        // Both service queries receive the same parameter map, so they are filtered by the same
        // four keys.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("basicinfoId", basicinfoId);
        param.put("reportDate", reportDate);
        param.put("year", year);
        param.put("idCard", idCard);
        List<BusinessSituationDto> list = this.reporterDetailsService.businessDetails(param);
        // The second query returns the exited enterprises. These never count toward the total or
        // the spouse, children and status counts; they only add the closing "已退出" clause and go at
        // the end of the returned list.
        List<BusinessSituationDto> ytcList = this.reporterDetailsService.ytcBusinessDetails(param);

        // Worked example: 3 enterprises, 1 spouse relation, 2 "已规范", 1 "未规范" and 2 exited give
        // "目前共投资3家企业，配偶投资1家，已规范的2家，尚未规范的1家，另有2家企业已退出，无需规范。". The trailing "。" is then replaced by
        // "。" again.
        String content = "";

        int spouseNum = 0;
        int childrenNum = 0;
        List<BusinessSituationDto> returnList = new ArrayList<>();
        List<BusinessSituationDto> ygfList = new ArrayList<>();
        List<BusinessSituationDto> gfzList = new ArrayList<>();
        List<BusinessSituationDto> wgfList = new ArrayList<>();
        if (!list.isEmpty()) {
            content = "目前共投资" + list.size() + "家企业，";
            for (BusinessSituationDto dto : list) {
                // A relation found in both Global sets is counted in both totals, so spouseNum
                // plus childrenNum can exceed list.size().
                if (Global.SPOUSES.contains(dto.getRelation())) spouseNum++;
                if (Global.CHILDRENS.contains(dto.getRelation())) childrenNum++;

                // Rows whose condition is none of the three literal strings still count in the
                // "共投资" total, but they join no bucket and are left out of the returned list.
                if ("已规范".equals(dto.getBusinessCondition())) ygfList.add(dto);
                if ("规范中".equals(dto.getBusinessCondition())) gfzList.add(dto);
                if ("未规范".equals(dto.getBusinessCondition())) wgfList.add(dto);
            }
        }
        if (spouseNum > 0) content += "配偶投资" + spouseNum + "家，";
        if (childrenNum > 0) content += "子女及其配偶投资" + childrenNum + "家，";

        if (!ygfList.isEmpty()) content += "已规范的" + ygfList.size() + "家，";
        if (!gfzList.isEmpty()) content += "正在规范的" + gfzList.size() + "家，";
        if (!wgfList.isEmpty()) content += "尚未规范的" + wgfList.size() + "家，";

        if (!ytcList.isEmpty()) {
            // "另有" is added only when earlier clauses exist. With no current investments the
            // sentence starts directly with the exited count.
            content += (StringUtils.isNotBlank(content) ? "另有" : "") + ytcList.size() + "家企业已退出，无需规范。";
        }
        // 将末尾的标点替换为句号
        if (StringUtils.isNotBlank(content))
            content = content.substring(0, content.length() - 1) + "。";
        // The returned order is fixed by status: normalized rows first, then those in progress,
        // then not normalized, then exited. Original order is kept inside each group.
        returnList.addAll(ygfList);
        returnList.addAll(gfzList);
        returnList.addAll(wgfList);
        returnList.addAll(ytcList);
        // The summary replaces the message of the success response. When no rows exist at all,
        // content stays empty and the trimming step is skipped, because isNotBlank guards against
        // substring on an empty string.
        return ReturnMsg.consSuccess(returnList).setMsg(content);
    }

    /**
     * 以往报告核实情况
     *
     * @param idCard
     * @return com.telviRel.framework.vo.ReturnMsg
     **/
    @PostMapping("/validationDetails")
    public ReturnMsg validationDetails(String idCard){
        // The raw idCard goes to the service, and, as with checkHandleDetails, any exception
        // propagates instead of being turned into a failure response.
        List<ValidationSituationDto> list = this.reporterDetailsService.validationDetails(idCard);
        return ReturnMsg.consSuccess(list);
    }


}
