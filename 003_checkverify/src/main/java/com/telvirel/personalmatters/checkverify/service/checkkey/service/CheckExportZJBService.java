package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.management.service.branch.BranchService;

import java.util.List;
import java.util.Map;

/**
 * 【摘要】：导出中介业务<br/>
 */
public interface CheckExportZJBService extends BranchService{
	/**
     * 功能描述：导出全体人员信息<br/><br/>
     * 
     * @param paramMap
     * @param fileList
     * @param checkSystemSetup
     * @return
     * @throws Exception
     */
    public List<String> exportZJBData(Map<String, Object> paramMap,List<String> fileList, CheckSystemSetupPojo checkSystemSetup) throws Exception; 
    
    
    /**
     * 功能描述：导出每日填报数据<br/><br/>
     * 
     * @param paramMap
     * @param fileList
     * @param checkSystemSetup
     * @return
     * @throws Exception
     */
    public String exportZRZYData(Map<String, Object> paramMap,List<String> fileList, CheckSystemSetupPojo checkSystemSetup) throws Exception;
}
