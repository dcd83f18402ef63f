package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;

import com.alibaba.excel.EasyExcel;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckNameListEntrustMapDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.ExcelExport;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.CheckMarkListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto.CheckRandomSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.dto.CheckRandomExport;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomExportService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomNameListService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckMarkService;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/API/checkRandomCompareExportMajor")
public class CheckRandomExportMajorController {
    @Autowired
    private CheckRandomExportService checkRandomExportService;

    @Autowired
    private CheckSchemeService checkSchemeService;

    @Autowired
    private CheckRandomNameListService checkRandomNameListService;

    @Autowired
    private SysUnitinfoService sysUnitinfoService;

    @Autowired
    private CheckEntrustService checkEntrustService;

    @Autowired
    private CheckBatchService checkBatchService;

    @Autowired
    private CheckMarkService checkMarkService;

    @Autowired
    private CheckProfileManager checkProfileManager;
    @Resource
    private RandomSchemeUtils randomSchemeUtils;


    private CheckBatchPojo getBatch(){
        Map<String, String> param = new HashMap<>();
        param.put("year", new SimpleDateFormat("yyyy").format(new Date()));
        param.put("unitId", AuthUtil.getUser().getOrgId());

        CheckBatchPojo checkBatch = checkBatchService.getBatch(param);
        return checkBatch;
    }

    // 将当年批次下全部方案的名单转入新的受理委托
    @PostMapping("/copySchemeDataForRandom")
    @Loginfo(operKind = "17", operType = "2")
    public ReturnMsg copySchemeData(CheckExport check) throws IllegalArgumentException, IllegalAccessException{
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        param.put("year", new SimpleDateFormat("yyyy").format(new Date()));
        param.put("unitId", user.getOrgId());
        String letterNumber = check.getLetterNumber();
        if(letterNumber == null || "".equals(letterNumber)) {
            //获取批次号
            CheckBatchPojo ch = checkRandomExportService.getBatchIdByUnitId(user.getOrgId());
            letterNumber = checkProfileManager.generateBatchNo(user.getOrgId(), ch.getNumber());
            map.put("number",letterNumber);
            map.put("year", new SimpleDateFormat("yyyy").format(new Date()));
            map.put("unitId", user.getOrgId());
            checkBatchService.updateNumber(map);
        }
        List<CheckSchemeDto> list = checkSchemeService.getSchemeListByBatchId(param);
        //查询原受理委托并删除
        CheckEntrustDto checkEntrustDto = new CheckEntrustDto();
        if(StringUtils.isNotEmpty(check.getEntrustId())) {
            checkEntrustDto = checkEntrustService.getEntrustById(check.getEntrustId());
            checkEntrustService.deleteById(check.getEntrustId());
        }
        CheckEntrustDto CE = new CheckEntrustDto();
        CE.setId(GuidUtil.get());
        CE.setSerialNum(2);
        CE.setImportDate(new Date());
        CE.setCheckType("0");
        CE.setBatch(letterNumber);
        CE.setFunctionNum(checkEntrustDto.getFunctionNum());
        CE.setAssistNum(checkEntrustDto.getAssistNum());
        CE.setPostAssistNum(checkEntrustDto.getPostAssistNum());
        CE.setEntrustUnitId(user.getOrgId());
        CE.setEntrustUnit(user.getOrgName());
        param.put("unitId", user.getOrgId());
        List<SysUnitinfoListDto> sysUnitinfoListDtos = sysUnitinfoService.getParentUnitList(param);
        if(null != sysUnitinfoListDtos && sysUnitinfoListDtos.size() > 0){
            param.put("parentCode",sysUnitinfoListDtos.get(0).getParentCode());
            param.put("parentCodeSub",sysUnitinfoListDtos.get(0).getParentCodeSub());
        }
        List<SysUnitinfoListDto> unitList = sysUnitinfoService.getUnitList(param);
        CE.setContact(unitList.size()>0?unitList.get(0).getContact():"");
        CE.setContactPhone(unitList.size()>0?unitList.get(0).getPhone():"");
        CE.setEntrustFunction(checkEntrustDto.getEntrustFunction());
        CE.setEntrustAssist(checkEntrustDto.getEntrustAssist());
        CE.setFeedbackDate(checkEntrustDto.getFeedbackDate());
        CE.setCreateBy(user.getOrgId());
        CE.setCreateDate(new Date());
        CE.setCreateUserId(user.getUserId());
        CE.setVersion(getBatch().getVersion());
        checkEntrustService.insertCheckEntrust(CE);

        CheckNameListEntrustMapDto CN = null;
        String oldEntrust = check.getEntrustId();
        if(oldEntrust == null || "".equals(oldEntrust)) {
            oldEntrust = "null";
        }
        for (CheckSchemeDto CS : list) {
            param.put("id", CS.getId());
            List<CheckNameListPojo> cnList = checkRandomNameListService.getCheckNameDtoList(param);
            if(org.apache.commons.collections4.CollectionUtils.isNotEmpty(cnList)) {
                for (CheckNameListPojo CND : cnList) {
                    CN = new CheckNameListEntrustMapDto();
                    CN.setId(GuidUtil.get());
                    CN.setNameListId(CND.getId());
                    CN.setEntrustId(CE.getId());
                    checkRandomNameListService.insertEntrustId(CN);
                }
            }
        }
        String log = "【抽查核实对象随机选取】：批次号"+ letterNumber+"转到受理委托成功";
        AuthUtil.setLogContent(log);
        return ReturnMsg.consSuccess("数据转出成功!");
    }

    // 将指定方案的名单转入新的受理委托
    @PostMapping("/copySchemeDataForRandomBySchemeId")
    @Loginfo(operKind = "17", operType = "2")
    public ReturnMsg copySchemeDataForRandomBySchemeId(CheckExport check) throws IllegalArgumentException, IllegalAccessException{
        Map<String, Object> param = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        param.put("year", new SimpleDateFormat("yyyy").format(new Date()));
        param.put("unitId", user.getOrgId());
        String letterNumber = check.getLetterNumber();
        if(letterNumber == null || "".equals(letterNumber)) {
            //获取批次号
            CheckBatchPojo ch = checkRandomExportService.getBatchIdByUnitId(user.getOrgId());
            letterNumber = checkProfileManager.generateBatchNo(user.getOrgId(), ch.getNumber());
            //批次号回写到方案
            CheckSchemePojo cb = new CheckSchemePojo();
            cb.setId(check.getSchemeId());
            cb.setNumber(letterNumber);
            cb.setRandomScheme("1");
            checkSchemeService.update(cb);
        }
        //查询原受理委托并删除
        CheckEntrustDto checkEntrustDto = new CheckEntrustDto();
        if(StringUtils.isNotEmpty(check.getEntrustId())) {
            checkEntrustDto = checkEntrustService.getEntrustById(check.getEntrustId());
            checkEntrustService.deleteById(check.getEntrustId());
        }
        CheckEntrustDto CE = new CheckEntrustDto();
        CE.setId(GuidUtil.get());
        CE.setSerialNum(2);
        CE.setImportDate(new Date());
        CE.setCheckType("0");
        CE.setBatch(letterNumber);
        CE.setFunctionNum(checkEntrustDto.getFunctionNum());
        CE.setAssistNum(checkEntrustDto.getAssistNum());
        CE.setPostAssistNum(checkEntrustDto.getPostAssistNum());
        CE.setEntrustUnitId(user.getOrgId());
        CE.setEntrustUnit(user.getOrgName());
        param.put("unitId", user.getOrgId());
        List<SysUnitinfoListDto> sysUnitinfoListDtos = sysUnitinfoService.getParentUnitList(param);
        if(null != sysUnitinfoListDtos && sysUnitinfoListDtos.size() > 0){
            param.put("parentCode",sysUnitinfoListDtos.get(0).getParentCode());
            param.put("parentCodeSub",sysUnitinfoListDtos.get(0).getParentCodeSub());
        }
        List<SysUnitinfoListDto> unitList = sysUnitinfoService.getUnitList(param);
        CE.setContact(unitList.size()>0?unitList.get(0).getContact():"");
        CE.setContactPhone(unitList.size()>0?unitList.get(0).getPhone():"");
        CE.setEntrustFunction(checkEntrustDto.getEntrustFunction());
        CE.setEntrustAssist(checkEntrustDto.getEntrustAssist());
        CE.setFeedbackDate(checkEntrustDto.getFeedbackDate());
        CE.setCreateBy(user.getOrgId());
        CE.setCreateDate(new Date());
        CE.setCreateUserId(user.getUserId());
        CE.setVersion(getBatch().getVersion());
        checkEntrustService.insertCheckEntrust(CE);

        param.put("id", check.getSchemeId());
        List<CheckNameListPojo> cnList = checkRandomNameListService.getCheckNameDtoList(param);
        if(org.apache.commons.collections4.CollectionUtils.isNotEmpty(cnList)) {
            CheckNameListEntrustMapDto CN = null;
            for (CheckNameListPojo CND : cnList) {
                CN = new CheckNameListEntrustMapDto();
                CN.setId(GuidUtil.get());
                CN.setNameListId(CND.getId());
                CN.setEntrustId(CE.getId());
                checkRandomNameListService.insertEntrustId(CN);
            }
        }
        String log = "【抽查核实对象随机选取】：批次号"+ letterNumber+"转到受理委托成功";
        AuthUtil.setLogContent(log);
        return ReturnMsg.consSuccess("数据转出成功!");
    }

    /**
     * 导出分类明细
     */
    @PostMapping("/exportClassData")
    public ReturnMsg exportClassData(){
        Map<String, Object> map = new HashMap<>();
        map.put("year", DateUtils.getYear(new Date()));
        map.put("unitId", AuthUtil.getUser().getOrgId());
        List<CheckRandomSchemeDto> list = checkRandomExportService.selCheckSchemeList(map);
        String fileName = (DateUtils.getYear(new Date())-1)+"年度分类明细.xls";
        String path = "static" + File.separator + "checkData" + File.separator + AuthUtil.getUser().getOrgName()
                + File.separator + fileName;
        String filePath = PathUtils.getDecodedClassPath()+File.separator + path;
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, CheckRandomSchemeDto.class).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);

        Map<String,Object> returnMap = new HashMap<String,Object>();
        // 附加文件
        returnMap.put("path", path);
        returnMap.put("filename", fileName);
        return ReturnMsg.consSuccess(returnMap);
    }

    /**
     * 导出分类人员列表
     */
    @PostMapping("/exportSchemeData")
    public ReturnMsg exportSchemeData(String checkId, String className,
                                      @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception{
        LoginUser user = AuthUtil.getUser();
        String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator +
                user.getOrgName();
        delPath = URLDecoder.decode(delPath,"utf-8");
        FileUtils.delDirectory(delPath);

        Map<String,Object> map = new HashMap<>();
        map.put("checkId", checkId);
        map.put("year", DateUtils.getYear(new Date()));
        List<CheckMarkListDto> list = checkMarkService.getCheckStateList(map);
        TranslateUtil.TranslateData(list);
        int year = DateUtils.getYear(new Date())-1;
        String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(list)) + year + "年度分类" + className + "人员列表.xls";
        String path = "static" + File.separator + "checkData" + File.separator + user.getOrgName() +
                File.separator + fileName;
        String filePath = PathUtils.getDecodedClassPath()+path;
        FileUtils.createFile(filePath);
        Set<String> excludeColumn = new HashSet<>();
        if (!SecurityUtil.isFBVersion()) {
            excludeColumn.add("securityClass");
        }
        EasyExcel.write(filePath, CheckMarkListDto.class).excludeColumnFiledNames(excludeColumn).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("path","static" + File.separator + "checkData" + File.separator + user.getOrgName() +
                File.separator + fileName);
        hashMap.put("filename",fileName);
        return ReturnMsg.consSuccess(CompressUtils.compress(hashMap, pwd), "导出文件信息");
    }

    /**
     * 构造XML文档
     */
    public Map<String, Object> createDocumentType(Map<String, Object> param) throws IllegalArgumentException, IllegalAccessException{
        Map<String,Object> map = new HashMap<String,Object>();
        List<SysUnitinfoListDto> UnitList = sysUnitinfoService.getUnitList(param);
        SysUnitinfoListDto ul = new SysUnitinfoListDto();
        if(UnitList.size()>0){
            ul = UnitList.get(0);
        }
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        Element head = root.addElement("head");
        //填充头部单位信息
        ExcelExport excel = new ExcelExport();
        excel.setSysVersion(param.get("sysVersion").toString());
        excel.setYear(param.get("year").toString());
        excel.setVersion(param.get("version").toString());
        excel.setEntrustNum(param.get("letterNum").toString());
        if (randomSchemeUtils.existsRandomScheme(param.get("schemeId"))) {
            excel.setSchemeId(param.get("schemeId").toString());
        } else {
            excel.setBatchId(param.get("batchId").toString());
        }
        excel.setDataVersion(param.get("dataVersion")==null?null:String.valueOf(
                param.get("dataVersion")));
        excel.setUnitId(param.get("unitId").toString());
        excel.setUnitName(param.get("unitName").toString());
        excel.setUnitCode(param.get("unitCode").toString());
        excel.setUnitCodeSub(param.get("unitCodeSub").toString());
        excel.setContactName(ul.getContact()==null?"":ul.getContact());
        excel.setPhone(ul.getPhone()==null?"" : ul.getPhone());
        excel.setCheckType("0");
        String filename = "随机抽查核实上报数据包.cc";


        List<ExcelExport> head_list							 = new  ArrayList<ExcelExport>();
        head_list.add(excel);
        DomUtils.addAttributes(head, head_list);
        //填充表格内容
        //查询数据库
        List<CheckRandomExport> listExport = checkRandomExportService.selExportWorkData(param);
        List<CheckExport> list_export = new ArrayList<CheckExport>();
        Element person = root.addElement("person");
        for(CheckRandomExport obj : listExport) {
            CheckExport ce = new CheckExport();
            ce.setId(obj.getId());
            ce.setSchemeId(obj.getSchemeId());
            ce.setYear(obj.getYear());
            ce.setTarget(obj.getTarget());
            ce.setSpouseId(obj.getSpouseId());
            ce.setName(obj.getName());
            ce.setSex(obj.getSex());
            ce.setIdCard(obj.getIdCard());
            ce.setCardType(obj.getCheckSpouse().getCardType());
            ce.setIsLegal(obj.getIsLegal());
            ce.setCheckResult(obj.getCheckResult());
            ce.setCheckInfo(obj.getCheckInfo());
            ce.setWorkUnit(obj.getWorkUnit());
            ce.setPosition(obj.getPosition());
            ce.setRegionNow(obj.getRegionNow());
            ce.setRegionEver(obj.getRegionEver());
            ce.setLiveToge(obj.getLiveToge());
            ce.setReportDate(obj.getReportDate());
            ce.setEntrustId(obj.getEntrustId());
            ce.setBasicinfoId(obj.getBasicinfoId());
            ce.setDomicileAdd(obj.getDomicileAdd());
            if (StringUtils.isNotBlank(obj.getDomicileAdd())) {
                ce.setProDomicileAdd(getProDomicileAdd(obj.getDomicileAdd()));
            }
            ce.setCheckType(obj.getCheckType());
            ce.setBatchNo(obj.getBatchNo());
            ce.setSpouseName(obj.getSpouseName());
            ce.setSpouseIdCard(obj.getSpouseIdCard());

            list_export.add(ce);
        }
        DomUtils.addAttributes(person, list_export);
        list_export.clear();

        map.put("document", document);
        map.put("count", listExport.size());
        map.put("filename", filename);
        map.put("maxSecurityClass", SecurityUtil.maxSecurityClass(listExport));
        return map;
    }

}
