package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport;

import com.alibaba.excel.EasyExcel;
import com.spire.xls.FileFormat;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxConditionDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxReadDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.ImportJYDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckFbTaxConditionService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckFbTaxService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckTaxService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckImportService;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

public abstract class ImportFileSupport implements Serializable {

    @Autowired
    private CheckImportService checkImportService;

    @Autowired
    private CheckTaxService checkTaxService;

    @Autowired
    private CheckFbTaxService checkFbTaxService;

    @Autowired
    private CheckFbTaxConditionService checkFbTaxConditionService;
    @Autowired

    private CheckEntrustService checkEntrustService;
    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    public void importJYData( Map<String, Object> msgMap , String methodType , List<String> loadJYList) throws IOException {
        List<String> letterNoList = new ArrayList<>();
        Map<String, Map<String,String>> letterNoMap = new HashMap<>();
        for (String excelPath : loadJYList){
            File excelFile = new File(excelPath) ;
            String excelName = excelFile.getName() ;
            // In mode "1", every file starts out marked unmatched. The entry stays unless an
            // import or copy below overwrites it under the same key.
            if ("1".equals(methodType) ){
                msgMap.put(excelName, "未匹配！");
            }
            // The letter number is the text between the first and second hyphens of the file name,
            // and the business name is the text between the last hyphen and the last dot. For
            // "JY-A01-Co.xlsx" these are "A01" and "Co". A name needs at least two hyphens and a
            // dot, or substring throws.
            int firstIndex = excelName.indexOf("-");
            int secondIndex = excelName.indexOf("-",firstIndex + 1);
            String letterNo = excelName.substring(firstIndex + 1 , secondIndex) ;
            String businessName = excelName.substring(excelName.lastIndexOf("-") + 1,excelName.lastIndexOf(".")) ;
            letterNoList.add(letterNo);
            // Files with the same letter number are grouped under that number. If two of them
            // carry the same business name, the later path replaces the earlier one.
            if (letterNoMap.containsKey(letterNo)){
                Map<String,String> excelMap = letterNoMap.get(letterNo);
                excelMap.put(businessName,excelPath);
            }else {
                Map<String,String> excelMap = new HashMap<>();
                excelMap.put(businessName,excelPath);
                letterNoMap.put(letterNo,excelMap);
            }
        }
        if ("0".equals(methodType) || "2".equals(methodType)){
            Map<String,String> map = new HashMap<>();
            String tableName = "t_check_scheme_key";
            if ("0".equals(methodType)){
                //判断是批次还是随机数
                if(randomSchemeUtils.existsRandomSchemeByLetterNo(letterNoList)){
                    tableName = "t_check_scheme";
                }else {
                    tableName = "t_check_batch";
                }
            }
            List<ImportJYDto> list = checkImportService.getBatchIdByLetterNo(letterNoList,tableName);
            Map<String,List<CheckFbTaxDto>> checkFbTaxMap = new HashMap<>();
            for (ImportJYDto dto : list ){
                // Letter numbers with no batch row are absent from both maps. Their files get a
                // null batch id and a null collector list, and importJYToDatabase skips collecting
                // when the list is null.
                map.put(dto.getPostLetterNumber(),dto.getBatchId());
                checkFbTaxMap.put(dto.getPostLetterNumber(),new ArrayList<>());
            }
            for (String excelPath : loadJYList){
                File excelFile = new File(excelPath) ;
                String excelName = excelFile.getName() ;
                int firstIndex = excelName.indexOf("-");
                int secondIndex = excelName.indexOf("-",firstIndex + 1);
                String postLetterNumber = excelName.substring(firstIndex + 1 , secondIndex) ;
                //导入数据库
                String msg = importJYToDatabase( map.get(postLetterNumber) , excelPath, checkFbTaxMap.get(postLetterNumber)) ;
                msgMap.put( excelName,msg);
            }
            // Each imported company must match a reporter of its batch by name or by credit code;
            // one match is enough. Companies with neither are listed in one message per letter
            // number.
            for (String postLetterNumber : map.keySet()){
                List<String> nameCodeList = new ArrayList<>();
                Map<String,Object> queryMap = new HashMap<>();
                queryMap.put("batchId",map.get(postLetterNumber));
                queryMap.put("registerType","false");
                List<CheckTaxDto> checkTaxDtoList = new ArrayList<>();
                if ("0".equals(methodType)){
                    // Whether the batch belongs to a random scheme decides which column the
                    // reporter query filters on.
                    queryMap.put("rfn",randomSchemeUtils.existsRandomScheme(map.get(postLetterNumber))?"id":"batch_id");
                    checkTaxDtoList = checkTaxService.getCheckBusiness(queryMap);
                }else {
                    checkTaxDtoList = checkTaxService.getCheckBusinessKey(queryMap);
                }
                for (CheckTaxDto dto : checkTaxDtoList){
                    nameCodeList.add(dto.getBusinessName());
                    nameCodeList.add(dto.getCreditCode());
                }
                String msg = "";
                for (CheckFbTaxDto dto : checkFbTaxMap.get(postLetterNumber)){
                    if (!nameCodeList.contains(dto.getBusinessName()) && !nameCodeList.contains(dto.getCreditCode())){
                        msg += dto.getBusinessName() + "、";
                    }
                }
                if (StringUtils.isNotBlank(msg)){
                    // The substring drops the trailing "、" separator left by the loop above.
                    msgMap.put("函号" + postLetterNumber + "存在以下企业",msg.substring(0,msg.length() -1) + "未匹配到该批次中的报告人，请人工核对！");
                }
            }
        }else  if ("1".equals(methodType)){

            Map<String,Object> param = new HashMap<>() ;
            param.put("letterNoList" , letterNoList);
            List<CheckEntrustPojo> listEntrust = checkImportService.getEntrustData(param) ;
            for (CheckEntrustPojo ce : listEntrust){
                boolean isUpEntrustState = false ;
                Map<String,Object> batchMap = new HashMap<>() ;
                Map<String,String> excelMap = letterNoMap.get(ce.getPostAssistNum()) ;
                // When the entrust was created by its own unit, the files are imported into the
                // database. Otherwise they are only copied into the entrust's export folder.
                if (ce.getCreateBy().equals(ce.getEntrustUnitId())){
                    batchMap.put("batch",ce.getBatch());
                    if ("0".equals(ce.getCheckType())){
                        if(randomSchemeUtils.existsRandomSchemeByNumber(ce.getBatch(),null)){
                            batchMap.put("tableName","t_check_scheme");
                        }else {
                            batchMap.put("tableName","t_check_batch");
                        }
                    }else {
                        batchMap.put("tableName","t_check_scheme_key");
                    }
                    String batchId = checkTaxService.getBatchId(batchMap) ;
                    batchMap.put("batchId",batchId);
                    List<String> list = checkTaxService.getBusinessName(batchMap) ;
                    List<CheckFbTaxDto> checkFbTaxDtoList =new ArrayList<>();
                    if (!CollectionUtils.isEmpty(list)){
                        for (String businessName : list){
                            if (compareBusinessName(excelMap,businessName)){
                                String excelPath = getExcelPath(excelMap,businessName);
                                File excelFile = new File(excelPath);
                                String excelName = excelFile.getName();
                                //导入数据库
                                String msg = importJYToDatabase(batchId,excelPath,checkFbTaxDtoList);
                                if (!msg.contains("成功")){
                                    // The plain file-name key is removed so a failed file does not
                                    // keep its initial entry. The message goes under an "ERROR："
                                    // key instead.
                                    msgMap.remove(excelName);
                                    msgMap.put("ERROR："+excelName,msg);
                                } else {
                                    msgMap.put(excelName,msg);
                                    // The entrust state is set to "03" at most once per entrust,
                                    // however many of its files succeed.
                                    if (!isUpEntrustState){
                                        //更新委托状态
                                        Map<String,Object> updateMap = new HashMap<>() ;
                                        updateMap.put("id",ce.getId());
                                        updateMap.put("entrustState","03");
                                        checkEntrustService.updateEntrustState(updateMap) ;
                                        isUpEntrustState = true ;
                                    }
                                } 
                            }
                        }
                    }
                    List<String> nameCodeList = new ArrayList<>();
                    Map<String, Object> queryMap = new HashMap<>();
                    queryMap.put("batchId", batchId);
                    queryMap.put("registerType", "false");
                    List<CheckTaxDto> checkTaxDtoList = new ArrayList<>();
                    if ("0".equals(ce.getCheckType())) {
                        queryMap.put("rfn", randomSchemeUtils.existsRandomScheme(batchId) ? "id" : "batch_id");
                        checkTaxDtoList = checkTaxService.getCheckBusiness(queryMap);
                    } else {
                        checkTaxDtoList = checkTaxService.getCheckBusinessKey(queryMap);
                    }
                    for (CheckTaxDto dto : checkTaxDtoList) {
                        nameCodeList.add(dto.getBusinessName());
                        nameCodeList.add(dto.getCreditCode());
                    }
                    String msg = "";
                    for (CheckFbTaxDto dto : checkFbTaxDtoList) {
                        if (!nameCodeList.contains(dto.getBusinessName()) && !nameCodeList.contains(dto.getCreditCode())) {
                            msg += dto.getBusinessName() + "、";
                        }
                    }
                    if (StringUtils.isNotBlank(msg)) {
                        msgMap.put("批次号" + ce.getBatch() + "存在以下企业", msg.substring(0, msg.length() - 1) + "未匹配到该批次中的报告人，请人工核对！");
                    }
                }else {
                    batchMap.put("batchId",ce.getId());
                    List<String> list = checkTaxService.getBusinessName(batchMap) ;
                    if (!CollectionUtils.isEmpty(list)){
                        for (String businessName : list){
                            if (compareBusinessName(excelMap,businessName)){
                                String excelPath = getExcelPath(excelMap,businessName);
                                File excelFile = new File(excelPath);
                                String excelName = excelFile.getName();
                                //找到该委托导出目录
                                String folderName = "";
                                // The year is the text between the last "【" and "】" of the post
                                // entrust number. The number must contain both brackets.
                                String year = ce.getPostEntrustNum().substring(ce.getPostEntrustNum().lastIndexOf("【") + 1,ce.getPostEntrustNum().lastIndexOf("】"));
                                // Only the ZZB branch version puts the function number into the
                                // folder name.
                                if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)){
                                    folderName = "JY-"+year+"-"+ce.getFunctionNum()+"-"+ce.getPostEntrustNum()+"-"+ce.getEntrustUnit();
                                }else {
                                    folderName = "JY-"+year+"-"+ce.getPostEntrustNum()+"-"+ce.getEntrustUnit();
                                }
                                String backExcelFilePath = CheckImportHandler.getJGFFExcelPath() + File.separator + folderName ;
                                //前缀名字
                                String prefixName = "JY-" + ce.getPostEntrustNum() + "-";
                                // The copy is named with the prefix plus the part of the original
                                // name after its last hyphen. For example, "X-A01-Co.xlsx" under
                                // entrust number N becomes "JY-N-Co.xlsx".
                                FileUtils.copyFile(excelPath ,backExcelFilePath + File.separator + prefixName + excelName.substring(excelName.lastIndexOf("-") + 1));
                                msgMap.put(excelName, "导入成功！");
                                // The entrust id is stored beside the message under the file name
                                // with "ID" appended.
                                msgMap.put(excelName + "ID",ce.getId());
                                if (!isUpEntrustState){
                                    //更新委托状态
                                    Map<String,Object> updateMap = new HashMap<>() ;
                                    updateMap.put("id",ce.getId());
                                    updateMap.put("entrustState","03");
                                    checkEntrustService.updateEntrustState(updateMap) ;
                                    isUpEntrustState = true ;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Blank names never match. A name matches when it is found as is, with half-width parentheses
     * turned full-width, or with full-width parentheses turned half-width, tried in that order.
     */
    private boolean compareBusinessName(Map<String, String> excelMap, String businessName) {
        boolean isSame = false;
        if (StringUtils.isNotBlank(businessName)) {
            if (excelMap.containsKey(businessName)) {
                isSame = true;
            } else if (excelMap.containsKey(businessName.replace("(", "（").replace(")", "）"))) {
                isSame = true;
            } else if (excelMap.containsKey(businessName.replace("（", "(").replace("）", ")"))) {
                isSame = true;
            }
        }
        return isSame;
    }

    /**
     * This tries the same three spellings in the same order as compareBusinessName. It is only
     * called after that method returns true, so a path is found and the name is not blank.
     */
    private String getExcelPath(Map<String, String> excelMap, String businessName) {
        String excelPath = excelMap.get(businessName);
        if (StringUtils.isBlank(excelPath)) {
            excelPath = excelMap.get(businessName.replace("(", "（").replace(")", "）"));
            if (StringUtils.isBlank(excelPath)) {
                excelPath = excelMap.get(businessName.replace("（", "(").replace("）", ")"));
            }
        }
        return excelPath;
    }

    /**
     * Imports one company's tax sheet for a batch and returns a status message. An existing record
     * for the same batch and business name is replaced. The new record is appended to
     * checkFbTaxDtoList when the list is not null.
     */
    public String importJYToDatabase(String batchId , String excelPath,List<CheckFbTaxDto> checkFbTaxDtoList) {
        try {
            File file = new File(excelPath);
            com.spire.xls.Workbook workbook = new com.spire.xls.Workbook();
            workbook.loadFromXml(excelPath);
            // The file is loaded as XML and re-saved into a folder named after the file without
            // its extension. For example, "/d/a-1-Co.xlsx" becomes "/d/a-1-Co/a-1-Co.xlsx". It is
            // saved in 2007 format only for ".xlsx" names, and in 97–2003 format otherwise.
            String newExcelPath = excelPath.substring(0,excelPath.lastIndexOf(".")) + File.separator + file.getName();
            workbook.saveToFile(newExcelPath,newExcelPath.endsWith(".xlsx")?FileFormat.Version2007:FileFormat.Version97to2003);
            excelPath = newExcelPath;
        } catch (Exception e) {
            // If conversion fails, the original path is read instead.
            e.printStackTrace();
        }
        List<CheckFbTaxReadDto> list = EasyExcel.read(excelPath).head(CheckFbTaxReadDto.class).sheet().doReadSync() ;
        if (CollectionUtils.isEmpty(list)){
            return "无法解析Excel文件内容！";
        }
        File excelFile = new File(excelPath) ;
        String excelName = excelFile.getName() ;
        // This is taken from the path actually read. It must equal column B of the "企业名称" row, or
        // the import stops before anything is deleted or written.
        String businessName = excelName.substring(excelName.lastIndexOf("-") + 1,excelName.lastIndexOf(".")) ;
        CheckFbTaxDto taxDto = new CheckFbTaxDto() ;
        Map<String,Integer> indexMap = new HashMap<>() ;
        List<String> titleList = new ArrayList<>() ;
        for (int i = 0 ; i < list.size() ;i++){
            CheckFbTaxReadDto dto = list.get(i) ;
            // Rows are matched by their column-A label. Section headers record their row index
            // under the codes 10, 20, 30 and 41–44. "四、参考信息" is only added to titleList, where it
            // serves as a stop marker.
            if ("时间范围：".equals(dto.getColumnA()) ){
                taxDto.setTimeRange(dto.getColumnB());
            }
            if ("企业名称".equals(dto.getColumnA())){
                if (StringUtils.isBlank(dto.getColumnB())){
                    return "未解析到：企业名称！" ;
                }
                if (!businessName.equals(dto.getColumnB())){
                    return "Excel名称与企业名称不一致，请检查！" ;
                }
                taxDto.setBusinessName(dto.getColumnB());
                taxDto.setCreditCode(dto.getColumnE());
            }else if ("生产经营地址".equals(dto.getColumnA())){
                taxDto.setBusinessAddress(dto.getColumnB());
                taxDto.setLegalPerson(dto.getColumnE());
            }else if ("登记注册类型".equals(dto.getColumnA()) ){
                taxDto.setRegistrationType(dto.getColumnB());
                taxDto.setIndustry(dto.getColumnE());
            }else if ("一、销售区域分布情况".equals(dto.getColumnA()) ){
                indexMap.put("10",i);
                titleList.add(dto.getColumnA()) ;
            }else if ("二、销售商品范围".equals(dto.getColumnA()) ){
                indexMap.put("20",i);
                titleList.add(dto.getColumnA()) ;
            }else if ("三、与国家机关交易情况".equals(dto.getColumnA()) ){
                indexMap.put("30",i);
                titleList.add(dto.getColumnA()) ;
            }else if ("四、参考信息".equals(dto.getColumnA())){
                titleList.add(dto.getColumnA()) ;
            }else if ("（一）商品分类汇总金额排在前5名的".equals(dto.getColumnA()) ){
                indexMap.put("41",i);
                titleList.add(dto.getColumnA()) ;
            }else if ("（二）商品明细汇总金额排在前5名的".equals(dto.getColumnA()) ){
                indexMap.put("42",i);
                titleList.add(dto.getColumnA()) ;
            }else if ("（三）购买方行业汇总金额排在前5名的".equals(dto.getColumnA()) ){
                indexMap.put("43",i);
                titleList.add(dto.getColumnA()) ;
            }else if ("（四）购买方汇总金额排在前5名的".equals(dto.getColumnA()) ){
                indexMap.put("44",i);
                titleList.add(dto.getColumnA()) ;
            }
        }
        Map<String,Object> delMap = new HashMap<>() ;
        delMap.put("batchId",batchId) ;
        delMap.put("businessName",businessName) ;
        // Deleting first lets a re-import of the same company into the same batch replace the
        // earlier data rather than add to it.
        checkImportService.deleteFbTax(delMap) ;
        String id = GuidUtil.get() ;
        taxDto.setId(id);
        taxDto.setBatchId(batchId);
        taxDto.initDate();
        checkFbTaxService.insert(taxDto) ;
        if (checkFbTaxDtoList != null){
            checkFbTaxDtoList.add(taxDto);
        }
        List<CheckFbTaxConditionDto> insertList = new ArrayList<>() ;
        for (String key : indexMap.keySet()){
            int i = 0 ;
            // Data rows of section 20 start right after its header. Every other section skips two
            // rows.
            if ("20".equals(key)){
                i = indexMap.get(key) + 1 ;
            }else {
                i = indexMap.get(key) + 2 ;
            }
            for (int j = i ; j < list.size() ;j++){
                CheckFbTaxReadDto dto = list.get(j) ;
                // A section ends at a blank column A, at another section header, or at a row
                // containing "以上数据".
                if (StringUtils.isBlank(dto.getColumnA()) || titleList.contains(dto.getColumnA()) || dto.getColumnA().contains("以上数据")){
                    break;
                }
                CheckFbTaxConditionDto taxConditionDto = new CheckFbTaxConditionDto() ;
                taxConditionDto.setId(GuidUtil.get());
                taxConditionDto.setTaxId(id);
                taxConditionDto.setTaxType(key);
                taxConditionDto.initDate();
                taxConditionDto.setBuyerName(dto.getColumnA());
                // These are substring tests on the comma lists. The only keys are the two-digit
                // section codes, so each test matches exactly the codes listed. Section 20 rows
                // set only the buyer name.
                if ("10,41,43".contains(key)){
                    // Column B must be a plain integer here, or parseInt throws and the rows
                    // gathered so far are not inserted.
                    taxConditionDto.setBuyerNumber(Integer.parseInt(dto.getColumnB()));
                    taxConditionDto.setNumberOf(strToBigDecimal(dto.getColumnC()));
                    taxConditionDto.setAmount(strToBigDecimal(dto.getColumnD()));
                    taxConditionDto.setAmountOf(strToBigDecimal(dto.getColumnE()));
                }
                if ( "30,42".contains(key)){
                    taxConditionDto.setCategory(dto.getColumnB());
                    taxConditionDto.setAmount(strToBigDecimal(dto.getColumnD()));
                    taxConditionDto.setAmountOf(strToBigDecimal(dto.getColumnE()));
                }
                if ("44".equals(key)){
                    taxConditionDto.setCategory(dto.getColumnB());
                    taxConditionDto.setAmount(strToBigDecimal(dto.getColumnC()));
                    taxConditionDto.setAmountOf(strToBigDecimal(dto.getColumnE()));
                }
                insertList.add(taxConditionDto);
            }
        }
        if (!insertList.isEmpty()){
            checkFbTaxConditionService.insertBatch(insertList);
        }
        return "导入成功！";
    }

    private BigDecimal strToBigDecimal(String str) {
        if (StringUtils.isNotBlank(str)){
            // The percent sign is stripped, so "12.5%" becomes 12.5. Blank input gives zero, and
            // other non-numeric text throws NumberFormatException.
            return new BigDecimal(str.replace("%","")) ;
        }
        return BigDecimal.ZERO ;
    }

    /**
     * A null or empty input both give "".
     */
    private String checkNull( String str) {
        return StringUtils.isEmpty(str)?"":str ;
    }
}
