/*
 * Submits a unit's annual report data in the background. The public method runs on the
 * "taskExecutor" pool when called through the Spring proxy. It first finds the unit's
 * administrator and then hands the report id, that administrator's user id and the unit id to
 * AnnuadataReportService.
 */
package com.telvirel.personalmatters.inputreport.service.task;

import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.verify.AnnuadataReportService;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.user.SysUserService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

/**
 * 数据上报任务
 */
@Component
public class DataReportTask {

    private static final Logger log = LoggerFactory.getLogger(DataReportTask.class);

    @Autowired
    SysUserService sysUserService;

    @Autowired
    IBasicinfoService iBasicinfoService;

    @Autowired
    AnnuadataReportService annuadataReportService;


    /**
     * 以单位管理员身份异步上报年度数据
     */
    @Async(value = "taskExecutor")
    public void dataTurnIn(String basicinfoId, String unitId){
        // The report is filed under the unit administrator's id rather than the caller's, so it
        // needs no logged-in user on the executor thread.
        SysUserPojo sysUserPojo = sysUserService.getAdminByUnitId(unitId);
        // The method returns void, so an exception thrown here is not passed back to whoever
        // started the task.
        annuadataReportService.dataTurnIn(basicinfoId, sysUserPojo.getId(), unitId);
    }
}
