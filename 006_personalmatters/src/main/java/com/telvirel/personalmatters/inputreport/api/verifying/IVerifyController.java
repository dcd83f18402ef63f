/*
 * Exposes one POST endpoint that passes a basic-info id and a report type to
 * AnnuadataReportService.getDiagnosticReport. The resulting map is returned inside a success
 * message.
 */
package com.telvirel.personalmatters.inputreport.api.verifying;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.inputreport.service.verify.AnnuadataReportService;

import io.swagger.annotations.Api;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags="待前端清理：")
@RestController
@RequestMapping("/API/iVerify")
public class IVerifyController {

    @Autowired
    private AnnuadataReportService annuadataReportServiceImpl;

    @PostMapping(value = "/getDiagnosticReport")
    public ReturnMsg getDiagnosticReport(String basicInfoId, String reportType) throws IllegalArgumentException, IllegalAccessException {
        // Every exception from the service is caught, printed and turned into a failure message,
        // so none of the declared exceptions leaves this body.
        try {
            Map<String, Object> map = annuadataReportServiceImpl.getDiagnosticReport(basicInfoId, reportType);
            return ReturnMsg.consSuccess(map, "成功");
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("获取失败");
        }
    }
}
