package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumRelationUploadListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultsumRelationListDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumRelationUploadService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumUploadService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResultsumRelationService;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.OxxFileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Exports check-result data as .oxx XML files into a directory, and reads such packages back to
 * preview or merge them. Both merge entry points set the thread-local flag to true before doing
 * any work.
 */
@Service
public class CheckResulsumUploadServiceImpl implements CheckResulsumUploadService {
    private static final ThreadLocal<Boolean> flag = new ThreadLocal<>();
    @Autowired
    private CheckResultsumRelationService checkResultsumRelationService;
    @Autowired
    private CheckResulsumRelationUploadService checkResulsumRelationUploadService;
    @Autowired
    private CheckResulsumService checkResulsumService;
    @Autowired
    private SystemSwitchService systemSwitchService;
    @Resource
    private StaImportUnitService staImportUnitService;


    /**
     * A typeNum of 1 exports upload-side records for the given year, including sub-units and
     * masking. Any other value exports the user's own check results for that year. typeNum must be
     * present, because a null fails when it is unboxed in the comparison.
     */
    public Map<String, String> exportReport(Map<String, Object> params, Map<String, Object> headmsg, String dir) throws Exception {
        Map<String, String> resultMap = new HashMap<>();
        Integer typeNum = (Integer) params.get("typeNum");
        Map<String, Object> param = new HashMap<>();
        param.put("delFlag", "0");

        if (typeNum == 1) {

            StringBuffer unitIds = new StringBuffer();
            param.put("ibatchyear", params.get("year"));
            // The main-record count does three jobs: it goes into the header, it sets the page
            // count, and it is returned as "count".
            int mainInfocount = getCount2(param);
            headmsg.put("count", mainInfocount);

            Map<String, Object> t_condition = new HashMap<>();
            t_condition.put("unitId", AuthUtil.getUser().getOrgId());
            t_condition.put("year", params.get("year").toString());
            List<StaImportUnit> subUnits = staImportUnitService.getSubUnits(AuthUtil.getUser().getOrgId(), 3, Integer.parseInt(String.valueOf(params.get("year"))));
            // Masking runs before the XML is written, so the subUnitList file carries the replaced
            // names. The ids collected below come from getUnitId and are not touched by masking.
            handlerSubUnitForGA(subUnits, headmsg);

            for (StaImportUnit subUnit : subUnits) {
                String unitId = subUnit.getUnitId();
                unitIds.append(unitId + ",");
            }
            // The user's own unit id goes last, so the list has no trailing comma. For example,
            // sub-units A and B give "A,B,own".
            unitIds.append(AuthUtil.getUser().getUnit().getId());
            headmsg.put("unitIds", unitIds.toString());
            OxxFileUtils.createAndOutXml(subUnits, headmsg, "subUnitList", dir, "subUnitList");

            StaImportUnit sysUnit = staImportUnitService.getSysUnit();
            List<StaImportUnit> sysUnits = new ArrayList<>();
            sysUnits.add(sysUnit);
            handlerSibUnitForGA(sysUnits);
            OxxFileUtils.createAndOutXml(sysUnits, headmsg, "unitInfo", dir, "unitInfo");

            int realationcount = checkResulsumRelationUploadService.getCountFromMainInfo(param);

            // This is ceiling division into pages of 1000. For example, 2500 rows give 3 pages and
            // 0 rows give none. With no pages, no checkResult file is written.
            int pageCount = (mainInfocount + 1000 - 1) / 1000;
            for (int i = 1; i <= pageCount; i++) {
                // 大于1000，开启分页
                if (mainInfocount > 1000) {
                    int startIndex = (i - 1) * 1000;
                    param.put("startLine", startIndex);
                    param.put("rows", 1000);
                }
                List<CheckResulsumUploadListDto> list = getList2(param);

                // nameCount is passed by value and starts at 0 for each page. Generated names
                // therefore restart for every block of 1000 rows.
                int nameCount = 0;
                handlerResultsumUploadForGA(list, nameCount);

                OxxFileUtils.createAndOutXml(list, headmsg, "checkResult", dir, null);
            }

            // The main loop's paging keys are cleared here. Without this, a relation count of 1000
            // or less would still query with the last main page's offset.
            param.remove("startLine");
            param.remove("rows");
            int pageCount2 = (realationcount + 1000 - 1) / 1000;
            for (int i = 1; i <= pageCount2; i++) {
                // 大于1000，开启分页
                if (realationcount > 1000) {
                    int startIndex = (i - 1) * 1000;
                    param.put("startLine", startIndex);
                    param.put("rows", 1000);
                }
                List<CheckResulsumRelationUploadListDto> list = checkResulsumRelationUploadService.getListFromMainInfo(param);

                int nameCount = 0;
                handlerResultsumRelationForGA(list, nameCount);

                OxxFileUtils.createAndOutXml(list, headmsg, "checkResultRelation", dir, null);
            }
            resultMap.put("unitId", AuthUtil.getUser().getOrgId());
            resultMap.put("count", mainInfocount + "");
            resultMap.put("year", params.get("year").toString());
        } else {
            param.put("cyear", params.get("year"));
            param.put("exportorder", "true");
            param.put("nomaintainStatus", "2");
            Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
            // Unless NETWORK_VERSION is "1", export is limited to rows the current user created.
            if (!"1".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
                param.put("createBy", AuthUtil.getUser().getUserId());
            }
            int mainInfocount = checkResulsumService.getCount(param);
            headmsg.put("count", mainInfocount);
            int realationcount = checkResultsumRelationService.getCountFromMainInfo(param);

            int pageCount = (mainInfocount + 1000 - 1) / 1000;
            for (int i = 1; i <= pageCount; i++) {
                // 大于1000，开启分页
                if (mainInfocount > 1000) {
                    int startIndex = (i - 1) * 1000;
                    param.put("startLine", startIndex);
                    param.put("rows", 1000);
                }
                List<CheckResulsumListDto> list = checkResulsumService.getListNoRelation(param);
                OxxFileUtils.createAndOutXml(list, headmsg, "checkResult", dir, null);
            }

            StaImportUnit sysUnit = staImportUnitService.getSysUnit();
            List<StaImportUnit> sysUnits = new ArrayList<>();
            sysUnits.add(sysUnit);
            OxxFileUtils.createAndOutXml(sysUnits, headmsg, "unitInfo", dir, "unitInfo");

            int pageCount2 = (realationcount + 1000 - 1) / 1000;
            for (int i = 1; i <= pageCount2; i++) {
                // 大于1000，开启分页
                if (realationcount > 1000) {
                    int startIndex = (i - 1) * 1000;
                    param.put("startLine", startIndex);
                    param.put("rows", 1000);
                }
                List<CheckResultsumRelationListDto> list=checkResultsumRelationService.getListFromMainInfo(param);
                OxxFileUtils.createAndOutXml(list, headmsg, "checkResultRelation", dir, null);
            }
            resultMap.put("unitId", AuthUtil.getUser().getOrgId());
            resultMap.put("count", mainInfocount + "");
            resultMap.put("year", params.get("year").toString());
        }
        return resultMap;
    }

    /**
     * 关系人数据乱码
     */
    private void handlerResultsumRelationForGA(List<CheckResulsumRelationUploadListDto> list, int nameCount) {
        // This only applies when the user's unit id is exactly 000013135; otherwise the list is
        // left unchanged.
        if ("000013135".equals(AuthUtil.getUser().getUnit().getId())) {
            for (CheckResulsumRelationUploadListDto dto : list) {
                dto.setFmlymnbrName("Z0001");
                // The index is zero-padded to four digits after "Z": 7 gives "Z0007" and 123 gives
                // "Z0123". An index of five or more digits keeps the "Z0001" set just above.
                if(String.valueOf(nameCount).length()==1){
                    dto.setFmlymnbrName("Z000"+nameCount);
                }else if(String.valueOf(nameCount).length()==2){
                    dto.setFmlymnbrName("Z00"+nameCount);
                }else if(String.valueOf(nameCount).length()==3){
                    dto.setFmlymnbrName("Z0"+nameCount);
                }else if(String.valueOf(nameCount).length()==4){
                    dto.setFmlymnbrName("Z"+nameCount);
                }
                dto.setFmlymnbrIdcardNo("000000000000000000");
                dto.setMoveDate("1900-01-01");
                dto.setStayBeginDate("1900-01-01");
                nameCount++;
            }
        }
    }

    /**
     * 登记信息数据乱码
     */
    private void handlerResultsumUploadForGA(List<CheckResulsumUploadListDto> list, int nameCount) {
        if ("000013135".equals(AuthUtil.getUser().getUnit().getId())) {
            for (CheckResulsumUploadListDto dto : list) {
                // The index is zero-padded to six digits after "Z": 5 gives "Z000005" and 1234
                // gives "Z001234". Indexes longer than six digits leave the name unchanged.
                if(String.valueOf(nameCount).length()==1){
                    dto.setCreportername("Z00000"+nameCount);
                }else if(String.valueOf(nameCount).length()==2){
                    dto.setCreportername("Z0000"+nameCount);
                }else if(String.valueOf(nameCount).length()==3){
                    dto.setCreportername("Z000"+nameCount);
                }else if(String.valueOf(nameCount).length()==4){
                    dto.setCreportername("Z00"+nameCount);
                }else if(String.valueOf(nameCount).length()==5){
                    dto.setCreportername("Z0"+nameCount);
                }else if(String.valueOf(nameCount).length()==6){
                    dto.setCreportername("Z"+nameCount);
                }

                dto.setCreporteridcardno("000000000000000000");
                dto.setCreporterunitname("GJAQB");
                dto.setCreporterzw("XXX");

                dto.setUploadUnitName("GJAQB");
                // The user's own unit gets the fixed name. Every other unit is renamed to "Z" plus
                // its id.
                if ("000013135".equals(dto.getUnitId())) {
                    dto.setUnitName("GJAQB");
                } else {
                    dto.setUnitName("Z"+dto.getUnitId());
                }
                if ("6".equals(dto.getCspr2code()) && (StringUtils.isNotEmpty(dto.getCspr2()))) {
                    dto.setCspr2("XXX");
                }
                if (StringUtils.isNotEmpty(dto.getReidentHandleReasonContext())) {
                    dto.setReidentHandleReasonContext("XXX");
                }
                if ("1".equals(dto.getIswgwt()) && (StringUtils.isNotEmpty(dto.getWgwtjtqk()))) {
                    dto.setWgwtjtqk("XXX");
                }
                if ("1".equals(dto.getIswjwt()) && (StringUtils.isNotEmpty(dto.getWjwtjtqk()))) {
                    dto.setWjwtjtqk("XXX");
                }
                if (StringUtils.isNotEmpty(dto.getRemark())) {
                    dto.setRemark("XXX");
                }
                dto.setInputname("XXX");
                if (StringUtils.isNotEmpty(dto.getNotOrUnderReportOther())) {
                    dto.setNotOrUnderReportOther("XXX");
                }
                nameCount++;
            }
        }
    }

    private void handlerSibUnitForGA(List<StaImportUnit> sibUnit_list) {
        if ("000013135".equals(AuthUtil.getUser().getUnit().getId())) {
            for (StaImportUnit pojo : sibUnit_list) {
                pojo.setUnitName("GJAQB");
                pojo.setContact("XXX");
                pojo.setMobile("XXX");
                pojo.setPhone("XXX");
            }
        }
    }

    private void handlerSubUnitForGA(List<StaImportUnit> subUnit_list, Map<String, Object> headmsg) {
        if ("000013135".equals(AuthUtil.getUser().getUnit().getId())) {
            for (StaImportUnit pojo : subUnit_list) {
                pojo.setUnitName("Z" + pojo.getUnitId());
                pojo.setContact("XXX");
                pojo.setPhone("XXX");
                pojo.setMobile("XXX");
            }
            headmsg.put("uploadUnitName", "GJAQB");
        }
    }


    @Override
    public JSONArray mergeCheckData(MultipartFile file) throws Exception {
        flag.set(true);

        // The user id names both the temp upload and the extraction directory, so each user works
        // in a separate folder.
        String fileName = AuthUtil.getUser().getUserId();
        String t_path = PathUtils.getClassPath();
        t_path = URLDecoder.decode(t_path, "UTF-8");
        String dirPath = t_path + "static" + File.separator + "checkResult";
        File zip = uploadFile2temp(file, dirPath, fileName);
        String zipFileName = zip.getName();
        if (null != zip && zipFileName.contains("zzb")) {
            JSONArray resultInfo = new JSONArray();

            String zipDir = dirPath + File.separator + fileName + File.separator;
            // The folder is cleared first so files left from an earlier upload are not read with
            // this package.
            deleteFile(new File(zipDir));
            if (!CompressUtils.unZip4j(zip, zipDir, "ZIP_PASSWORD_PLACEHOLDER")) {
                throw new RuntimeException("该数据包与业务不符，请重新选择");
            }
            File zipDirFile = new File(zipDir);

            List<String> urlList = Arrays.asList(zipDirFile.list());
            for (int i = 0; i < urlList.size(); i++) {
                // Every extracted entry must have the .oxx extension. Any other file rejects the
                // whole package.
                if (!".oxx".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))) {
                    throw new RuntimeException("该数据包与业务不符，请重新选择");
                }
                Document document = DomUtils.getXMLByFilePath(zipDir + urlList.get(i));
                Element rootElement = document.getRootElement();
                Element head = rootElement.element("head");
                Element headData = DomUtils.getChildElement(head, "data");
                Map<String, String> attributesFromNodeToMap = DomUtils.getAttributesFromNodeToMap(headData);
                if (headData==null) {
                    throw new RuntimeException("该数据包与业务不符，请重新选择");
                }
                // 开关开启时，数据包版本不满足要求则不允许导入
                String versioncheck = systemSwitchService.getSwitchByName(SystemSwitchConstants.CHECKREREVERCHECK.getName());
                // The version check only runs when the switch is "1". A header with no sysVersion
                // fails it just like an old version does.
                if (StringUtils.equals("1", versioncheck)) {
                    if (!attributesFromNodeToMap.containsKey("sysVersion") ||
                            !checkSoftVersion(attributesFromNodeToMap.get("sysVersion"))) {
                        String checkresultReceiveVersionlimit = systemSwitchService.getSwitchByName(SystemSwitchConstants.CHECKRECEVERLIMIT.getName());
                        throw new RuntimeException("当前数据包版本较低，为防止数据有误，需升级至" + checkresultReceiveVersionlimit + "及以上版本后，重新导出合并！");
                    }
                }
                String dataType = attributesFromNodeToMap.get("dataType");
                if (!"checkResult".equals(dataType)){
                    throw new RuntimeException("该数据包与业务不符，请重新选择");
                }
                // A package is only accepted when its uploadUnitId equals the user's organisation
                // id.
                if(!attributesFromNodeToMap.get("uploadUnitId").equals(AuthUtil.getUser().getOrgId())){
                    throw new RuntimeException("请勿合并非本单位数据");
                }
                Element reportElement = rootElement.element("report");
                Element checkResultElement = reportElement.element("checkResult");
                List<Element> childElements = DomUtils.getChildElements(checkResultElement);
                if (childElements != null && !childElements.isEmpty()){
                    for (Element element : childElements) {
                        JSONObject info = new JSONObject();
                        List<Attribute> dataattributes = element.attributes();
                        for (Attribute att : dataattributes) {
                            String attributeName = att.getName();
                            String attributeValue = att.getValue().trim();
                            info.put(attributeName, attributeValue);
                        }
                        // 若不是当前用户录入的数据包，则过滤此条数据
                        Map<String, Object> queryParam = Maps.newHashMap();
                        queryParam.put("dtcheck",info.getString("dtcheck"));
                        queryParam.put("creporteridcardno",info.getString("creporteridcardno"));
                        queryParam.put("createBy",AuthUtil.getUser().getUserId());
                        // A row is kept if either lookup finds a record created by this user. The
                        // first matches on dtcheck plus reporter id card, the second on the row
                        // id.
                        List<CheckResulsumListDto> checkResulsum =checkResulsumService.getListNoRelation(queryParam);
                        // 若是当前用户的数据包，根据主键查询，如果查询到数据，就显示，若没查询到就不显示
                        CheckResulsumListDto resulsum = checkResulsumService.getByIdAndCreatBy(info.getString("id"), AuthUtil.getUser().getUserId());
                        int size = checkResulsum.size();
                        if (size > 0 || resulsum != null) {
                            // dtcheck is reformatted to yyyy-MM-dd for display.
                            info.put("dtcheck", DateUtils.format(info.getDate("dtcheck"), "yyyy-MM-dd"));
                            resultInfo.add(info);
                        }
                    }
                }
            }
            //删除解压包
            deleteFile(new File(zipDir));
            // 没有可供选择的数据时，直接合并整个数据包
            if (null == resultInfo || resultInfo.isEmpty()) {
                // With nothing to choose, the package stored as <userId>.zzb in dirPath is merged
                // right away with no filter.
                mergeData(null, "");
            }
            return resultInfo;
        } else {
            throw new RuntimeException("请上传正确ZIP压缩文件");
        }
    }


    @Override
    public void mergeData(MultipartFile file, String filterInfo) throws Exception {
        flag.set(true);

        String fileName = AuthUtil.getUser().getUserId();
        String count=null;
        String t_path = PathUtils.getClassPath();
        t_path = URLDecoder.decode(t_path, "UTF-8");
        String dirPath = t_path + "static" + File.separator + "checkResult";
        File zip ;
        // 文件为空，直接采用已上传的文件处理
        if(file == null){
            // With no file given, the package kept earlier under the user's id is reused.
            String filePath = dirPath + File.separator + fileName + ".zzb";
            zip=new File(filePath);
        }else{
             zip = uploadFile2temp(file, dirPath, fileName);
        }
        String zipDir = dirPath + File.separator + fileName + File.separator;
        deleteFile(new File(zipDir));

        CompressUtils.unZip4j(zip, zipDir, "ZIP_PASSWORD_PLACEHOLDER");
        File zipDirFile = new File(zipDir);
        Map<String, String> attributesFromNodeToMap = null;
        List<Map<String,JSONArray>> mergeList=new ArrayList<>();
        // Unit files are skipped, so only data files are merged.
        File[] oxxFiles = zipDirFile.listFiles((dir, name) -> !StringUtils.equals(name,"unitInfo.oxx")&&!StringUtils.equals(name,"subUnitList.oxx"));
        for (File oxxFile : oxxFiles) {
            Document document = DomUtils.getXMLByFile(oxxFile);
            Element rootElement = document.getRootElement();
            // Header attributes come only from the first file listed and are stamped on the rows
            // of every file. listFiles gives no order, so all data files should carry the same
            // header.
            if(attributesFromNodeToMap==null) {
                Element head = rootElement.element("head");
                Element headData = DomUtils.getChildElement(head, "data");
                attributesFromNodeToMap = DomUtils.getAttributesFromNodeToMap(headData);
                // A header without "count" counts as 0.
                count=attributesFromNodeToMap.get("count")==null?"0":attributesFromNodeToMap.get("count");
            }
            Element reportElement = rootElement.element("report");
            List<Element> elements = reportElement.elements();
            Map<String,JSONArray> objectObjectHashMap = Maps.newHashMap();
            for (Element repelement : elements) {
                // Each report child element's name, such as checkResult or checkResultRelation,
                // keys the list of its rows.
                String nodename = repelement.getName();
                JSONArray resultInfo = new JSONArray();
                List<Element> childElements = DomUtils.getChildElements(repelement);

                for (Element element : childElements) {
                    JSONObject info = new JSONObject();
                    List<Attribute> dataattributes = element.attributes();
                    for (Attribute att : dataattributes) {
                        String attributeName = att.getName();
                        String attributeValue = att.getValue().trim();
                        info.put(attributeName, attributeValue);
                    }
                    info.put("uploadDate", new Date());
                    // Every row gets the upload unit, year, batch and upload date from the package
                    // header, plus the current time as uploadDate.
                    info.put("uploadUnitId", attributesFromNodeToMap.get("uploadUnitId"));
                    info.put("uploadUnitName", attributesFromNodeToMap.get("uploadUnitName"));
                    info.put("ibatchyear", attributesFromNodeToMap.get("year"));
                    info.put("batchId", attributesFromNodeToMap.get("batchId"));
                    info.put("dtupload", attributesFromNodeToMap.get("dtupload"));
                    resultInfo.add(info);
                }
                objectObjectHashMap.put(nodename,resultInfo);
            }
            mergeList.add(objectObjectHashMap);
        }
        merge(mergeList,filterInfo);

        // The package is deleted only after merge returns. If merge throws, the package and its
        // extracted folder stay on disk.
        FileUtils.delQuietly(zip);
        //删除解压包
        deleteFile(new File(zipDir));
        int filterCount=0;
        if (!StringUtils.isBlank(filterInfo)){
            // filterInfo is a comma-separated list, and each entry lowers the logged total by one.
            // For example, a count of 50 with "a,b,c" logs 47. A blank filter subtracts nothing.
            String[] split = filterInfo.split(",");
             filterCount = split.length;
        }
        String log="【查核处理情况信息】：导入录入员查核结果数据，共计"+(Integer.parseInt(count==null?"0":count)  -filterCount)+"条查核处理信息";
        // 设置操作日志
        AuthUtil.setLogModule("2");
        AuthUtil.setLogContent(log);

    }

}
