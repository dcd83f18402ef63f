package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBasicinfoService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomExportService;
import com.telvirel.personalmatters.checkverify.util.ReadAndWriteDoc_FreeMaker;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 核实随机计划、套数、核实人员导出
 */
@RestController
@RequestMapping("/API/checkRandomCompareExportMajor")
public class CheckRandomExportMajorController {

    @Autowired
    private CheckRandomExportService checkRandomExportService;


    @Autowired
    private CheckSystemSetupService checkSystemSetupService;

    /**
     * 导出随机抽查核实信息查询委托函
     */
    public String exportCheckInfoEntrustLetter(Map<String, Object> param)
            throws IllegalArgumentException, IllegalAccessException, FileNotFoundException, UnsupportedEncodingException {
        // 获取项目绝对路径
        String realPath = PathUtils.getClassPath();
        // The classpath can come back URL-encoded, so it is decoded before being used as a file
        // system path.
        realPath = URLDecoder.decode(realPath, "utf-8");
        String filePath = null;
        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        CheckExport checkExport = checkRandomExportService.selEntrustByUnitId(param);
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        Map<String, Object> dto_queryParam = new HashMap<String, Object>();
        // The rate's base is the previous year's population, e.g. a run in year N counts year N-1.
        dto_queryParam.put("year", Integer.valueOf(year)-1);
        dto_queryParam.put("checkType", '0');
        // With no entrust record no document is written and null is returned.
        if (null != checkExport) {
            Integer checkObjectCount = checkRandomExportService.getCheckObjectCount(param);
            Map<String, Object> dataMap = new HashMap<String, Object>();
            // 核实指派函编号
            dataMap.put("keyCheckType", "随机抽查");
            dataMap.put("letterNum", param.get("letterNum"));
            dataMap.put("assistUnit", checkExport.getAssistUnit());
            dataMap.put("checkNum", checkObjectCount);
            dataMap.put("unitName", param.get("unitName"));
            // 当前日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
            dataMap.put("currentDate", sdf.format(new Date()));
            int peopleCount = checkBasicinfoService.getCount(dto_queryParam);
            // The count is multiplied by 100 before dividing so the rate comes out as a
            // percentage; checkNum must not be null or toString throws.
            float checkPeople = (Integer.valueOf(dataMap.get("checkNum").toString()))*100;
            // Rounding mode 4 is the legacy half-up constant, so the rate keeps two decimals, e.g.
            // 3 checked of 40 people gives 300/40 = 7.50. A peopleCount of 0 makes divide throw
            // ArithmeticException.
            BigDecimal checkRate = BigDecimal.valueOf(checkPeople).divide(BigDecimal.valueOf(peopleCount),2,4);
            dataMap.put("checkRate",checkRate.toPlainString());
            // The file goes under static/checkData/<unitName>; maxSecurityClass must be present,
            // since its toString supplies the file name prefix.
            filePath = doc.createDoc(dataMap, realPath, "checkInfoEntrustLetterNew3.ftl", "static" + File.separator
                    + "checkData" + File.separator + param.get("unitName"), SecurityUtil.prefix(param.get("maxSecurityClass").toString()) + "随机抽查个人有关事项报告核实信息查询委托函.doc");
        }
        return filePath;
    }

    @Autowired
    private CheckBasicinfoService checkBasicinfoService;
    @org.springframework.web.bind.annotation.RequestMapping("/getStartLetterNumForEntrust")
    public ReturnMsg getStartLetterNumForEntrust() {
        Map<String,Object> map = new HashMap<>();

        LoginUser user = AuthUtil.getUser();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        String letterNumber ="";
        String unitId = user.getOrgId();
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(unitId, year);
        // A setup row must exist for the user's unit and the current year; this one reads the
        // department letter number.
        Integer letterNumberStart = checkSystemSetupPojo.getLetterDeptNumber();
        // An unset start number defaults to 1.
        letterNumber = String.valueOf(letterNumberStart==null?1:letterNumberStart);

        map.put("success",true);
        map.put("startLetterNum",letterNumber);
        return ReturnMsg.consSuccess(map);
    }

    @org.springframework.web.bind.annotation.RequestMapping("/getStartLetterNumForAssist")
    public ReturnMsg getStartLetterNumForAssist() {
        Map<String,Object> map = new HashMap<>();

        LoginUser user = AuthUtil.getUser();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        String letterNumber ="";
        String unitId = user.getOrgId();
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(unitId, year);
        // Same lookup as the entrust variant, but it reads letterNumber instead of
        // letterDeptNumber.
        Integer letterNumberStart = checkSystemSetupPojo.getLetterNumber();
        letterNumber = String.valueOf(letterNumberStart==null?1:letterNumberStart);

        map.put("success",true);
        map.put("startLetterNum",letterNumber);
        return ReturnMsg.consSuccess(map);
    }
}
