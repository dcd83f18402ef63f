/*
 * REST endpoints under /API/checkSystemSetup for the spot-check settings of the caller's unit,
 * which is always taken from the logged-in user's org id. They update and read the unit's setup
 * row, with the RANDOM_SCHEME switch value added on read. They also return the current letter
 * number and the relative path of a download template. Uploaded feedback files are passed to
 * CheckSystemSetupService.handleGA or handleFC, and the RANDOM_SCHEME configuration is rewritten
 * and then reloaded.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.system;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckSystemSetupDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.util.Exception41;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * Description:抽查管理信息表
 * </p>
 * 
 */
@RestController
@RequestMapping("/API/checkSystemSetup")
public class CheckSystemSetupController {

    @Autowired
    private CheckSystemSetupService checkSystemSetupService;
    
    @Autowired
    private SystemSwitchService systemSwitchService;
    
	@Resource
    private SysConfig sysConfig;

    /**
     * 
     * <p>
     * Description: 更新
     * </p>
     * 
     * @param saveParam
     * @return ReturnMsg
     */
    @PostMapping("/modifyCheckSystemSetup")
    public ReturnMsg modifyCheckSystemSetup(CheckSystemSetupPojo saveParam) throws ApiException {
        // 判断参数信息
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        // The unit id from the request is always replaced by the caller's org id. The row is then
        // looked up by that unit id; the request id only has to be non-blank.
        saveParam.setUnitId(AuthUtil.getUser().getOrgId());
        CheckSystemSetupPojo t_old = checkSystemSetupService.getById(saveParam.getUnitId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        // The stored year is kept because copyProperties copies nulls as well. If the request
        // carries no year, the saved value is put back after the copy.
        Integer year = t_old.getYear();
        BeanUtils.copyProperties(saveParam, t_old);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        t_old.setYear(t_old.getYear()==null?year:t_old.getYear());
        int t_modifyCount = checkSystemSetupService.update(t_old);
        // The success reply carries the modified row count.
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg
                    .consSuccess(Integer.valueOf(t_modifyCount), "更新成功");
        }
        return t_rtn;
    }

    /**
     * 
     * <p>
     * Description: 根据unit_id获取
     * </p>
     * 
     * @param saveParam
     * @return ReturnMsg
     */
    @PostMapping("/getCheckBasicinfoId")
    public ReturnMsg getCheckBasicinfoId(CheckSystemSetupPojo saveParam) throws ApiException{
        ReturnMsg t_rtn = ReturnMsg.consFail();
        // Any unit id in the request is overwritten, so only the caller's own unit setup can be
        // read.
        saveParam.setUnitId(AuthUtil.getUser().getOrgId());
        String unitId = saveParam.getUnitId();
        CheckSystemSetupPojo t_pojo = checkSystemSetupService.getById(unitId);
        if (null != t_pojo) {
            CheckSystemSetupDto t_data = new CheckSystemSetupDto();
            BeanUtils.copyProperties(t_pojo, t_data);
            // The RANDOM_SCHEME entry of the current user's sysConfigSwitch map is added to the
            // DTO; modifyRandomScheme writes a setting under the same conf_type.
            Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
            t_data.setRandomScheme(sysConfigSwitch.get("RANDOM_SCHEME"));
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }
    
    /**
     * 
     * <p>Description: 函号编辑</p>
     * @return ReturnMsg
     */
    @PostMapping("/letterNumberEdit")
    public ReturnMsg letterNumberEdit() {
    	String unitId = AuthUtil.getUser().getOrgId();
    	// Returns the letterNumber of the unit's setup as the current letter number.
    	Integer letterNumberStart = checkSystemSetupService.getCheckSystemSetup(unitId).getLetterNumber();
		return ReturnMsg.consSuccess(letterNumberStart, "当前函号");
	}
    
    /**
     * 
     * <p>Description: 下载模板</p>
     * @param sign
     * @return ReturnMsg
     */
    @PostMapping("/downloadTemplate")
    public ReturnMsg downloadTemplate(String sign) {
    	String filename = "反馈结果模板.zip";
		// The default is the feedback zip; only sign "RANDOM" selects the xlsx staff-list
		// template, and any other value, including null, keeps the zip. The reply carries only the
		// relative path built with the platform separator, for example
		// "static/document/人员名单模板.xlsx" on Unix, plus the file name; the file itself is not sent.
		if ("RANDOM".equals(sign)) {
			filename = "人员名单模板.xlsx";
		}
		Map<String,Object> returnMap = new HashMap<String,Object>();
		String path = "static"+File.separator+"document"+File.separator+filename;
        returnMap.put("path", path);
        returnMap.put("filename", filename);
		return ReturnMsg.consSuccess(returnMap, "下载成功。");
	}
    
    /**
     * 处理反馈结果
     *
     * @param file
     * @param batches
     * @return ReturnMsg
     * @throws IOException
     * @throws ZipException
     */
    @PostMapping("/handleGA")
    public ReturnMsg handleGA(@RequestParam(value = "file", required = false) MultipartFile file, String batches) throws IOException, ZipException, Exception41 {
        // The file part is optional. Exception41 becomes a failure reply with its message and
        // status 41, while the other declared exceptions propagate to the caller.
        try {
            return ReturnMsg.consSuccess(checkSystemSetupService.handleGA(file, batches), "处理成功。");
        } catch (Exception41 e) {
            ReturnMsg returnMsg = ReturnMsg.consFail(e.getMessage());
            returnMsg.setStatus(41);
            return returnMsg;
        }
    }
   
    /**
     * 处理反馈结果 分列
     *
     * @param file
     * @param batches
     * @return ReturnMsg
     * @throws IOException
     * @throws ZipException
     */
    @PostMapping("/handleFC")
    public ReturnMsg handleFC(@RequestParam(value = "file", required = false) MultipartFile file, String batches) throws IOException, ZipException, Exception41 {
        try {
            // Same handling as handleGA, but the upload goes to handleFC.
            return ReturnMsg.consSuccess(checkSystemSetupService.handleFC(file, batches), "处理成功。");
        } catch (Exception41 e) {
            ReturnMsg returnMsg = ReturnMsg.consFail(e.getMessage());
            returnMsg.setStatus(41);
            return returnMsg;
        }
    }
    
    /**
	 * 修改分类方案
	 * @param randomScheme
	 * @return ReturnMsg
	 */
    @PostMapping("/modifyRandomScheme")
    public ReturnMsg modifyRandomScheme(String randomScheme) {
    	Map<String, Object> param = new HashMap<String,Object>();
    	// The new value is stored under conf_type RANDOM_SCHEME through enable; SysConfig.reload
    	// and the switch service refresh are called only after that write.
    	param.put("conf_value", randomScheme);
    	param.put("conf_type", "RANDOM_SCHEME");
    	systemSwitchService.enable(param);
    	sysConfig.reload();// 刷新配置
    	systemSwitchService.refresh();
    	return ReturnMsg.consSuccess("处理成功。");
    }
}
