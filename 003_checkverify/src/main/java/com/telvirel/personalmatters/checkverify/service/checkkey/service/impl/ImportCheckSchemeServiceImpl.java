/*
 * Moves check-scheme data between this system and an exchange package in both directions.
 * parseCCFile decrypts an incoming .cc package, reads its person entries and matches each by name
 * against local basic-info records, returning all candidate matches with their latest check state.
 * importData reads a package XML, creates one scheme batch row and runs the key-check scheme for
 * every person it can resolve, either through the supplied id map or by the first name match.
 * getCheckCompareInfo loads comparison rows, and createCCFile writes them with batch details to a
 * pretty-printed XML file that is then encrypted to .cc. Both import paths choose the basic-info
 * table prefix from the unit's system setup for the current year.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ExportBatchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ExportCheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.ImportCheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.ImportCheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.ImportCheckSchemeService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service whose only fields are injected mappers and services, so each call works on its
 * own locals plus the logged-in user read from AuthUtil.
 */
@Service
public class ImportCheckSchemeServiceImpl implements ImportCheckSchemeService {

    /**
     * Runs the key-check scheme in importData, called once per resolved person with a single-id
     * list.
     */
    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;

    @Autowired
    private ImportCheckSchemeMapper importCheckSchemeMapper;

    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;

    /**
     * Used only by getRepeatBasicinfo to fetch each person's past check states.
     */
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;

    @Autowired
    private CheckSystemSetupMapper checkSystemSetupMapper;

    /**
     * Used only by createCCFile to resolve the reporting unit name for report type 01 rows that
     * belong to other units.
     */
    @Autowired
    private StaImportUnitService staImportUnitService;

    /**
     * Supplies the term start dates; getRepeatBasicinfo takes the first entry as the term date.
     */
    @Autowired
    private CheckBatchMapper checkBatchMapper;

    @Override
    public ReturnMsg parseCCFile(File file) throws Exception {
        //解密数据文件
        String desFilePath = file.getPath().replace(".cc", ".xml");
        // The decrypted XML is written beside the package, with .cc replaced by .xml in the path;
        // String.replace swaps every literal occurrence in the path, not just the extension.
        DESUtil.decryptXML(file, desFilePath);

        //返回结果集
        List<ImportCheckSchemeDto> returnList = new ArrayList<>();
        //匹配不到报告表的人员姓名
        List<String> nameList = new ArrayList<>();

        Document document = DomUtils.getXMLByFilePath(desFilePath);
        if (document != null) {
            Element rootElement = document.getRootElement();
            // Only a package whose root element is transfer is accepted; the children of its
            // person element are the people to match.
            if ("transfer".equals(rootElement.getName())) {
                Element person = rootElement.element("person");
                List<Element> list = DomUtils.getChildElements(person);

                //获取本单位当年的数据调用设置
                String unitId = AuthUtil.getUser().getOrgId();
                String year = String.valueOf(DateUtils.getYear(new Date()));
                // Precondition: a system setup row must exist for the user's unit and the current
                // year, since its dataCalling is read directly; the value 1 switches the name
                // lookup to the t_sta tables, and anything else keeps t_i.
                CheckSystemSetupPojo sysSet = checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);
                String prefix = "t_i";
                if ("1".equals(sysSet.getDataCalling())) {
                    prefix = "t_sta";
                }
                for (Element el : list) {
                    // Each person element is mapped onto a DTO, and its rank code is replaced by
                    // its display name from the ZB09A code table.
                    ImportCheckSchemeDto dto = DomUtils.formatData(el, new ImportCheckSchemeDto());
                    //转换职级
                    dto.setRank(TranslateUtil.getCodeNameForCode("ZB09A", dto.getRank()));

                    Map<String, Object> param = new HashMap<>();
                    param.put("prefix", prefix);
                    param.put("name", dto.getName());
                    // A name may match several local records; all of them are returned as
                    // candidates in grsxList, while a name with no match is only collected for the
                    // warning message.
                    List<IBasicinfoDto> basicList = importCheckSchemeMapper.getBasicinfo(param);
                    if (basicList != null && basicList.size() > 0) {
                        List<ImportCheckSchemeDto> dtoList = getRepeatBasicinfo(basicList);
                        dto.setGrsxList(dtoList);
                        returnList.add(dto);
                    } else {
                        nameList.add(dto.getName());
                    }
                }

            } else {
                return ReturnMsg.consFail("数据文件错误，请从在线转接系统导出查核人员数据包");
            }

            // Example: unmatched names A and B build 数据包中2人（A，B， and the trailing full-width comma
            // is cut before the closing text is appended. With no unmatched names the message
            // stays empty and the call still succeeds.
            String msg = "";
            if (nameList.size() > 0) {
                msg += "数据包中" + nameList.size() + "人（";
                for (String name : nameList) {
                    msg += name + "，";
                }

                msg = msg.substring(0, msg.length() - 1);
                msg += "）匹配不到报告表，无法添加";
            }

            return ReturnMsg.consSuccess(returnList, msg);
        } else {
            return ReturnMsg.consFail("校验失败");
        }
    }

    /**
     * Runs in one transaction, so the batch row inserted below and the schemes written by
     * doKeyScheme roll back together when an unchecked exception escapes, per Spring's default
     * rollback rule.
     */
    @Transactional
    @Override
    public ReturnMsg importData(String filePath, Map<String, String> idMap) throws Exception {
        //获取用户
        LoginUser user = AuthUtil.getUser();

        //匹配不到报告表参数
        List<String> noAddList = new ArrayList<>();

        /*获取批次信息，创建批次*/
        Document document = DomUtils.getXMLByFilePath(filePath);
        if (document != null) {
            Element rootElement = document.getRootElement();
            Element batch = rootElement.element("batch");

            // The data child of the batch element supplies the check type and the source batch id
            // copied onto the new scheme row.
            Element batchData = DomUtils.getChildElement(batch, "data");
            ImportCheckSchemeDto batchDto = DomUtils.formatData(batchData, new ImportCheckSchemeDto());
            //转化成批次表
            CheckSchemeKeyPojo pojo = new CheckSchemeKeyPojo();
            // The new scheme's serial number is one above the value the mapper returns for the
            // user's unit, and the schemeId GUID generated here ties every person added below to
            // this batch.
            int serialNum = checkSchemeKeyMapper.getSerialNum(user.getOrgId());
            String schemeId = GuidUtil.get();
            pojo.setId(schemeId);
            pojo.setSerialNum(serialNum + 1);
            pojo.setKeyCheckType(batchDto.getCheckType());

            pojo.setKeyCheckType(pojo.getKeyCheckType());
            pojo.setKeyCheckDate(DateUtils.parse(DateUtils.currentDate(), "yyyy-MM-dd"));
            pojo.setCreateBy(user.getOrgId());
            pojo.setCreateDate(new Date());
            pojo.setBatchId(batchDto.getId());
            // The scheme row is inserted before any person is processed, so it exists even when no
            // person matches.
            checkSchemeKeyMapper.insert(pojo);

            //下面正式开始导入逻辑
            String unitId = AuthUtil.getUser().getOrgId();
            String checkType = pojo.getKeyCheckType();

            //查核范围参数
            Map<String, Object> optionMap = new HashMap<>();
            //查核范围处理
            optionMap.put("isAbroad", "1");
            // Every check-scope flag is set to 1, so each imported person is checked across all
            // scopes listed here.
            optionMap.put("isBusiness", "1");
            optionMap.put("isEmigrate", "1");
            optionMap.put("isExit", "1");
            optionMap.put("isHouse", "1");
            optionMap.put("isInvest", "1");
            optionMap.put("isPass", "1");
            optionMap.put("isPassport", "1");
            optionMap.put("isUnemigrate", "1");
            optionMap.put("isMz", "1");
            String unitName = AuthUtil.getUser().getOrgName();
            String regionNow = AuthUtil.getUser().getUnit().getLocateArea();

            //按本单位当年的数据调用设置确定表前缀
            String prefix = "t_i";
            // Same prefix rule as parseCCFile, with the same requirement that a setup row exists
            // for the unit and the current year.
            CheckSystemSetupPojo systemDto = checkSystemSetupMapper.getCheckSystemSetupByYear(user.getOrgId(), String.valueOf(DateUtils.getYear(new Date())));
            if ("1".equals(systemDto.getDataCalling())) {
                prefix = "t_sta";
            }

            Element person = rootElement.element("person");
            List<Element> list = DomUtils.getChildElements(person);
            //匹配成功人员数量
            int successCount = 0;
            for (Element el : list) {
                ImportCheckSchemeDto dto = DomUtils.formatData(el, new ImportCheckSchemeDto());

                //判断是否与本地基本信息匹配
                if (idMap.containsKey(dto.getId())) {
                    // idMap is keyed by the package person id. A key with a non-blank value
                    // imports that local id directly. A key with a blank value marks the person as
                    // not addable and, unlike an absent key, does not fall back to the name
                    // lookup.
                    String grsxId = idMap.get(dto.getId());
                    if (StringUtils.isNotBlank(grsxId)) {

                        List<String> idList = new ArrayList<>();
                        idList.add(idMap.get(dto.getId()));
                        checkSchemeKeyService.doKeyScheme(schemeId, idList, unitId, checkType, optionMap, unitName, regionNow, new ArrayList<>(), new HashMap<>(), new HashMap<>(), null);
                        successCount++;
                    } else {
                        noAddList.add(dto.getName());
                    }

                    //按姓名查询
                } else {
                    // Without an entry in idMap the person is matched by name, and when several
                    // local records share the name only the first one returned is used.
                    Map<String, Object> param = new HashMap<>();
                    param.put("prefix", prefix);
                    param.put("name", dto.getName());
                    List<IBasicinfoDto> basicList = importCheckSchemeMapper.getBasicinfo(param);
                    if (basicList != null && basicList.size() > 0) {

                        IBasicinfoDto basicDto = basicList.get(0);
                        List<String> idList = new ArrayList<>();
                        idList.add(basicDto.getId());
                        checkSchemeKeyService.doKeyScheme(schemeId, idList, unitId, checkType, optionMap, unitName, regionNow, new ArrayList<>(), new HashMap<>(), new HashMap<>(), null);

                        successCount++;
                    } else {
                        noAddList.add(dto.getName());
                    }
                }
            }

            // Example: 5 persons with 3 added and Z, W unmatched give
            // 数据包中共有5人，其中3已添加成功，另外2人（Z、W）匹配不到报告表，无法添加, with the last 、 cut before the closing
            // text.
            String msg = "数据包中共有" + list.size()+"人，其中"+ successCount + "已添加成功";
            if (noAddList.size() > 0) {
                msg += "，另外"+noAddList.size()+"人（";
                for (String name : noAddList) {
                    msg += (name + "、");
                }
                msg = msg.substring(0, msg.length() - 1);
                msg += "）匹配不到报告表，无法添加";
            }

            return ReturnMsg.consSuccess(msg);
        } else {
            return ReturnMsg.consFail("解析文件失败！");
        }
    }

    @Override
    public List<ExportCheckSchemeDto> getCheckCompareInfo(Map<String, Object> param) {
        // The branch is chosen by matching the String 0, so a missing key, or a numeric 0 placed
        // in the map, takes the regular comparison query rather than the random-check one.
        if ("0".equals(param.get("checkType"))) {
            return importCheckSchemeMapper.getRandomCheckCompareInfo(param);
        } else {
            return importCheckSchemeMapper.getCheckCompareInfo(param);
        }
    }

    @Override
    public Map<String, Object> createCCFile(List<ExportCheckSchemeDto> dtoList, String schemeId, String checkType) throws Exception {
        LoginUser user = AuthUtil.getUser();
        // The export name carries today's date as yyyyMMdd.
        String xmlName = "转接比对结果" + DateUtils.format(new Date(), "yyyyMMdd") + ".xml";
        String path = "static" + File.separator + "checkData" + File.separator + "exportCheckScheme";
        // The export directory under the class path is deleted and recreated on each call, so
        // files from earlier exports are removed and only this export's files remain there.
        FileUtils.delDirectory(PathUtils.getDecodedClassPath() + path);
        String xmlPath = PathUtils.getDecodedClassPath() + path + File.separator + xmlName;
        //创建目录
        FileUtils.createDirectory(PathUtils.getDecodedClassPath() + path);

        //创建文档
        Document document = DocumentHelper.createDocument();
        //创建根节点
        Element root = document.addElement("personalMatters");

        Map<String, Object> param = new HashMap<>();
        param.put("schemeId", schemeId);
        List<ExportBatchDto> batchList = new ArrayList<>();

        //随机查核
        if ("0".equals(checkType)) {
            // For random checks an empty random element marks the package type, and the batch
            // check date is reformatted as yyyy-MM-dd; the regular batch is written as the mapper
            // returns it.
            root.addElement("random");
            ExportBatchDto batchDto = importCheckSchemeMapper.getRandomCheckSchemeInfo(param);
            batchDto.setKeyCheckDate(DateUtils.format(batchDto.getKeyCheckDate(), "yyyy-MM-dd"));
            batchList.add(batchDto);
        } else {
            ExportBatchDto batchDto = importCheckSchemeMapper.getCheckSchemeInfo(param);
            batchList.add(batchDto);
        }

        Element batch = root.addElement("batch");
        // DomUtils writes the single batch DTO as attributes of the batch element; the person rows
        // are written the same way under person after the loop.
        DomUtils.addAttributes(batch, batchList);

        // Each row gets two derived fields before being written: the merged work unit and position
        // text, and the reporting unit name, which is the user's own org name when the row's unit
        // is the user's unit.
        for (ExportCheckSchemeDto dto : dtoList) {
            String[] workUnitArr = new String[] {};
            String[] positionArr = new String[] {};
            StringBuilder workUnitPosition = new StringBuilder();
            // Work units and positions are comma lists paired by index into one string; a blank
            // value counts as an empty list.
            if (StringUtils.isNotBlank(dto.getWorkUnit())) {
                workUnitArr = dto.getWorkUnit().split(",");
            }
            if (StringUtils.isNotBlank(dto.getPosition())) {
                positionArr = dto.getPosition().split(",");
            }
            // Example: work units A,B,C and positions x,y give Ax，By，C，. When there are as many
            // positions as work units or more, the second loop pairs them and leaves the extra
            // positions on their own; two blank values give an empty string.
            if (workUnitArr.length > positionArr.length) {
                for (int i = 0; i < workUnitArr.length; i ++) {
                    workUnitPosition.append(workUnitArr[i]);
                    if (i < positionArr.length) {
                        workUnitPosition.append(positionArr[i]);
                    }
                    workUnitPosition.append("，");
                }
            } else {
                for (int i = 0; i < positionArr.length; i ++) {
                    if (i < workUnitArr.length) {
                        workUnitPosition.append(workUnitArr[i]);
                    }
                    workUnitPosition.append(positionArr[i]);
                    workUnitPosition.append("，");
                }
            }
            // Drops the trailing full-width comma, so Ax，By，C， becomes Ax，By，C.
            if (workUnitPosition.length() > 0) {
                workUnitPosition = new StringBuilder(workUnitPosition.substring(0, workUnitPosition.length() - 1));
            }
            dto.setWorkUnitPosition(workUnitPosition.toString());

            //设置上报机构
            if (user.getOrgId().equals(dto.getUnitId())) {
                dto.setUnitName(user.getOrgName());
            } else {
                // For another unit the name is looked up only for report type 01, from the type 1
                // import-unit record for that row's year, and is blank otherwise or when no record
                // exists.
                if ("01".equals(dto.getReportType())) {

                    StaImportUnit selected = staImportUnitService.getByUnitId(dto.getUnitId(), 1, dto.getYear());
                    if (selected != null) {
                        dto.setUnitName(selected.getUnitName());
                    } else {
                        dto.setUnitName("");
                    }
                } else {
                    dto.setUnitName("");
                }
            }
        }
        Element person = root.addElement("person");
        DomUtils.addAttributes(person, dtoList);

        // The XML is written as pretty-printed UTF-8 through an explicit UTF-8 writer, and an
        // exception while writing is printed and not rethrown.
        Writer out = null;
        try {
            out = new OutputStreamWriter(new FileOutputStream(xmlPath), "UTF-8");
            //设置XML文档格式
            OutputFormat format = OutputFormat.createPrettyPrint();
            format.setEncoding("UTF-8");
            XMLWriter writer = new XMLWriter(out, format);

            //写入到文件中
            writer.write(document);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                //关闭流
                out.close();
            }
        }

        // The .cc name and path are derived from the XML ones, and the XML file is encrypted into
        // that .cc path inside the same export directory.
        String ccPath = xmlPath.replaceAll(".xml", ".cc");
        FileInputStream inputStream = new FileInputStream(new File(xmlPath));
        DESUtil.encrypt(inputStream, ccPath);
        String ccName = xmlName.replaceAll(".xml", ".cc");

        // The returned path is relative to the class path root and points at the encrypted .cc
        // file, not the XML.
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path + File.separator + ccName);
        returnMap.put("fileName", ccName);
        return returnMap;
    }

    /**
     * Builds one candidate DTO per local basic-info record, each with its merged work unit and
     * position, report date and latest check state, for parseCCFile to attach to the matching
     * package person.
     */
    private List<ImportCheckSchemeDto> getRepeatBasicinfo(List<IBasicinfoDto> basicList) {
        List<ImportCheckSchemeDto> dtoList = new ArrayList<>();

        //查核日期
        String keyCheckDate = DateUtils.currentDate();

        /** 查询本年期开始和结束的基准日期 **/
        int keyCheckYear = Integer.parseInt(keyCheckDate.substring(0, 4));
        // The term date defaults to five years before today: for a current date string starting
        // with year Y, Y-5 is joined to the rest of the string unchanged. The first entry from
        // getTermDateList replaces that default when the list is not empty.
        String termDate = (keyCheckYear - 5) + keyCheckDate.substring(4);
        /** 获取本期开始期基础准日期 **/
        List<String> termDateList = checkBatchMapper.getTermDateList();
        if (!termDateList.isEmpty()) {
            termDate = termDateList.get(0);
        }

        for (IBasicinfoDto basicDto : basicList) {
            ImportCheckSchemeDto checkDto = new ImportCheckSchemeDto();
            checkDto.setId(basicDto.getId());
            checkDto.setName(basicDto.getA0101());
            // The id card value is also the key for the check-state query below.
            checkDto.setIdCard(basicDto.getA0184());

            //职级转换
            checkDto.setRank(TranslateUtil.getCodeNameForCode("ZB09A", basicDto.getRank()));

            String[] workUnitArr = new String[] {};
            String[] positionArr = new String[] {};
            StringBuilder workUnitPosition = new StringBuilder();
            if (StringUtils.isNotBlank(basicDto.getWorkUnit())) {
                workUnitArr = basicDto.getWorkUnit().split(",");
            }
            // Same pairing rule as in createCCFile, here with A0192 as the position list.
            if (StringUtils.isNotBlank(basicDto.getA0192())) {
                positionArr = basicDto.getA0192().split(",");
            }
            if (workUnitArr.length > positionArr.length) {
                for (int i = 0; i < workUnitArr.length; i ++) {
                    workUnitPosition.append(workUnitArr[i]);
                    if (i < positionArr.length) {
                        workUnitPosition.append(positionArr[i]);
                    }
                    workUnitPosition.append("，");
                }
            } else {
                for (int i = 0; i < positionArr.length; i ++) {
                    if (i < workUnitArr.length) {
                        workUnitPosition.append(workUnitArr[i]);
                    }
                    workUnitPosition.append(positionArr[i]);
                    workUnitPosition.append("，");
                }
            }
            if (workUnitPosition.length() > 0) {
                workUnitPosition = new StringBuilder(workUnitPosition.substring(0, workUnitPosition.length() - 1));
            }
            checkDto.setWorkUnitPosition(workUnitPosition.toString());

            checkDto.setReportDate(DateUtils.format(basicDto.getReportDate(), "yyyy-MM-dd"));


            Map<String, Object> singleMap = new HashMap<>();
            /** 配置查询参数 **/
            Map<String, Object> checkStateParam = new HashMap<>();
            // The state query covers the current year and the two years before it, and also passes
            // today's date and the term date.
            checkStateParam.put("idCard", basicDto.getA0184());
            checkStateParam.put("endYear", keyCheckYear);
            checkStateParam.put("startYear", keyCheckYear - 2);
            checkStateParam.put("keyCheckDate", keyCheckDate);
            checkStateParam.put("termDate", termDate);
            /** 查询最新一次查核类型以及查核年度 **/
            List<String> stateList = checkNameLiskeyMapper.getCheckStateList(checkStateParam);
            if (stateList != null && stateList.size() > 0) {
                // Sorts newest first, since the comparator compares the digits of o2 to those of
                // o1. A five-digit value gets a 0 inserted before its last digit so that string
                // order works on six digits: 12345 becomes 123405 and sorts below 123410 rather
                // than above it.
                stateList.sort((o1, o2) -> {
                    String s1 = CheckVerifyUtils.extractNumber(o2);
                    if (s1.length() == 5) {
                        s1 = s1.substring(0, 4) + "0" + s1.substring(s1.length() - 1);
                    }
                    String s2 = CheckVerifyUtils.extractNumber(o1);
                    if (s2.length() == 5) {
                        s2 = s2.substring(0, 4) + "0" + s2.substring(s2.length() - 1);
                    }
                    return s1.compareTo(s2);
                });
            }

            // After sorting, the first state is the latest and becomes checkState, and the full
            // sorted list is kept as well; 未查核 is used when no state is found.
            if (stateList != null && stateList.size() > 0) {
                checkDto.setCheckState(stateList.get(0));
                checkDto.setCheckStateList(stateList);
            } else {
                checkDto.setCheckState("未查核");
            }


            dtoList.add(checkDto);
        }


        return dtoList;
    }
}
