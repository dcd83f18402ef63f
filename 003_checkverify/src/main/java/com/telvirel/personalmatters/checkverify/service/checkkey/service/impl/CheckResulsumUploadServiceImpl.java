/*
 * Receives, stores, summarises and exports check-result records and their relation rows, moving
 * them as password-protected .zzb archives of XML .oxx files that share one head format. Receiving
 * a lower unit's package takes two calls: importCheckData saves it to a per-user temp path and
 * checks its head, then importStaData reads that same path, clears earlier rows for the reporting
 * units and inserts the new ones. Merging a user's own entered package works the same way through
 * mergeCheckData and then mergeData. The list and export methods turn flag and code columns into
 * display text from code tables read on every call, and choose the handling-result table by the
 * record's year. The statistics methods build a list of unit rows, query each row on its own async
 * task and return the results in the original order.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telviRel.framework.exception.ApiException;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumRelationUploadListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadTempListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumRelationUploadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumUploadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumUploadPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumRelationUploadService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumUploadService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResultsumRelationService;
import com.telvirel.personalmatters.checkverify.util.CopyUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.util.StatisticHelper;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Service;
import com.google.common.collect.Maps;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadRelationStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDtoPart1;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckReportHandleResultPojo;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckReportResultRelationPojo;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;
import java.util.Date;
import org.springframework.beans.BeanUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultsumRelationListDto;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.OxxFileUtils;
import java.util.Arrays;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.web.multipart.MultipartFile;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumRelationUploadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResultsumRelationPojo;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import org.springframework.transaction.annotation.Transactional;
import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulSpecialRectDto;
import com.telvirel.personalmatters.checkverify.util.ExcelReporter;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import org.apache.poi.ss.usermodel.Workbook;
import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.read.builder.ExcelReaderBuilder;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckTransferDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadCheckResultStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultReHandleReasonDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultReHandleResultDto;
import com.telvirel.personalmatters.common.util.StringUtil;
import java.math.BigDecimal;
import java.io.FileInputStream;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Spring service behind CheckResulsumUploadService. It holds no per-request state in fields, apart
 * from the static upload-path cache and the thread-local import flag. Every file it writes or
 * reads lives in a folder under static below the decoded class path.
 */
@Service
public class CheckResulsumUploadServiceImpl implements CheckResulsumUploadService {

    /**
     * Logger used by the statistics methods.
     */
    private final static Logger log = LoggerFactory.getLogger(CheckResulsumUploadServiceImpl.class);

    /**
     * Second logger for the same class, used on the import paths: by insertPojos, checkSoftVersion
     * and clearData.
     */
    private final static Logger logger = LoggerFactory.getLogger(CheckResulsumUploadServiceImpl.class);

    @Autowired
    private SysUserMapper sysUserMapper;

    /**
     * Per-thread flag that mergeCheckData, mergeData and importStaData set to true. Only
     * importStaData reads it: it clears the old data while the flag is true and then sets it to
     * false, so the clear runs once per import call even when the package holds several data
     * files.
     */
    private static final ThreadLocal<Boolean> flag = new ThreadLocal<>();

    @Autowired
    private CheckResulsumUploadMapper checkResulsumUploadMapper;

    @Autowired
    private CheckResulsumRelationUploadMapper checkResulsumRelationUploadMapper;

    @Autowired
    private CheckResultsumRelationService checkResultsumRelationService;

    @Autowired
    private CheckResulsumRelationUploadService checkResulsumRelationUploadService;

    @Autowired
    private CheckResulsumService checkResulsumService;

    @Autowired
    private CheckResulsumMapper checkResulsumMapper;

    @Autowired
    private SystemSwitchService systemSwitchService;

    @Resource
    private StaImportUnitService staImportUnitService;

    @Autowired
    private StatisticHelper statisticHelper;

    @Autowired
    private SysCodeMapper sysCodeMapper;

    /**
     * Cache for uploadPath(). An empty value means it has not been computed yet. The field is
     * static, so every instance and thread shares it.
     */
    private static String checkresult_upload_path = "";

    /**
     * The upload folder under the configured class path, made on first use: the class path is set
     * only after this class is loaded.
     */
    private static String uploadPath() {
        // Once the path is set it is returned at once, so the class path is decoded and the folder
        // created only on the first successful call.
        if (!checkresult_upload_path.isEmpty()) {
            return checkresult_upload_path;
        }
        try {
            String t_path = PathUtils.getClassPath();
            // The class path can be URL-encoded (a space as %20, for example), so it is decoded
            // before it is used as a file-system path.
            t_path = URLDecoder.decode(t_path, "UTF-8");
            checkresult_upload_path = t_path + "static" + File.separator + "checkResult";
            File uploadPath = new File(checkresult_upload_path);
            if (!uploadPath.exists() || !uploadPath.isDirectory()) {
                uploadPath.mkdirs();
            }
        } catch (Exception e) {
            // A failure is only printed, and the field is still returned. It stays empty if the
            // failure happened before the assignment.
            e.printStackTrace();
        }
        return checkresult_upload_path;
    }

    @Override
    public int insert(CheckResulsumUploadPojo pojo) {
        return checkResulsumUploadMapper.insert(pojo);
    }

    // 空白金额按"0.00"处理
    private String processStr2023(String str){
        // Only a non-null string that is blank after trimming becomes "0.00". For example, "  "
        // gives "0.00", while null is returned unchanged.
        if(str != null && StringUtils.isBlank(str.trim())){
            return "0.00";
        }
        return str;
    }

    /**
     * Fills blank 2023 amounts with "0.00", inserts in batches of 100 and returns the sum of the
     * row counts the mapper reports. A duplicate key is turned into a message that names the unit
     * owning the clashing row, when that row can be found. Any other failure is logged and
     * rethrown. The method opens no transaction of its own, so batches already inserted are not
     * undone here.
     */
    @Override
    public int insertPojos(List<CheckResulsumUploadPojo> pojos) {
        // The amounts are normalised on every pojo before any insert, so every batch sends "0.00"
        // instead of a blank string.
        for(CheckResulsumUploadPojo pojo : pojos){
            pojo.setSbgjnlcTotal2023(processStr2023(pojo.getSbgjnlcTotal2023()));
            pojo.setSbgtzqyTotal2023(processStr2023(pojo.getSbgtzqyTotal2023()));
            pojo.setWbgtzbdxTotal2023(processStr2023(pojo.getWbgtzbdxTotal2023()));
            pojo.setWbgjnlcTotal2023(processStr2023(pojo.getWbgjnlcTotal2023()));
            pojo.setWbgtzgthTotal2023(processStr2023(pojo.getWbgtzgthTotal2023()));
            pojo.setWbgtzqyTotal2023(processStr2023(pojo.getWbgtzqyTotal2023()));
        }
        int t_rtn = 0;
        if (CollectionUtils.isNotEmpty(pojos)) {
            try {
                // 分批插入，每批100条
                int rows = 100;
                // A list of 100 or more goes through the batching loop. A smaller one is inserted
                // with a single mapper call.
                if (pojos.size() >= rows) {
                    boolean breakFlag = false;
                    // For 250 rows, i=0 inserts [0,100) and i=1 inserts [100,200). At i=2 the end
                    // of 300 is clamped to 250, the loop is marked to stop and [200,250) is
                    // inserted, making three calls. For exactly 200 rows the stop is marked at
                    // i=1, so no empty third call is made.
                    for (int i = 0; breakFlag == false; i++) {
                        int start = i * rows;
                        int end = (i + 1) * rows;
                        if (end >= pojos.size()) {
                            end = pojos.size();
                            breakFlag = true;
                        }
                        List<CheckResulsumUploadPojo> list = pojos.subList(start, end);
                        if (list.size() > 0) {
                            t_rtn += checkResulsumUploadMapper.insertPojos(list);
                        }
                    }
                    return t_rtn;
                } else {
                    t_rtn = checkResulsumUploadMapper.insertPojos(pojos);
                }
            } catch (Exception e) {
                if (e instanceof DuplicateKeyException) {
                    // 从主键冲突信息中取出重复的主键，提示所属单位
                    String causeMsg = e.getCause().getMessage();
                    String entryKey = "";
                    if (StringUtils.isNoneBlank(causeMsg)) {
                        // The key is taken from the cause's message split on spaces: the fourth
                        // token from the end, with single quotes removed. For a message shaped
                        // like "Duplicate entry 'abc' for key 'PRIMARY'" there are six tokens,
                        // token 2 is 'abc', and the key becomes abc.
                        String[] msg = causeMsg.split(" ", -1);
                        // A message of three tokens or fewer leaves the key empty, and the
                        // original exception is rethrown further down.
                        if (msg != null && msg.length > 3) {
                            entryKey = msg[msg.length - 4];
                            String regexp = "'";
                            entryKey = entryKey.replaceAll(regexp, "");
                        }
                    }
                    if (StringUtils.isNoneBlank(entryKey)) {
                        // The clashing id is looked up among the stored rows. If no row is found,
                        // the original exception goes out. Otherwise the message names that row's
                        // unit, unit id and year, so the user knows which unit's data to delete
                        // before receiving again.
                        CheckResulsumUploadPojo pojo = checkResulsumUploadMapper.getById(entryKey);
                        if (pojo == null) {
                            throw e;
                        }
                        throw new ApiException("单位【" + pojo.getUnitName() + "】，机构代码【" + pojo.getUnitId() + "】中，含有本次数据接收的人员信息。<br/>请在下级单位维护中选择删除该单位"
                                + pojo.getCyear() + "年度查核结果信息，" + "并重新接收此单位上报数据包。");
                    }
                    throw e;
                } else {
                    // Any failure other than a duplicate key is logged and rethrown unchanged.
                    logger.error("汇总统计-查核结果信息-数据接收失败", e);
                    throw e;
                }
            }
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return checkResulsumUploadMapper.deleteById(id);
    }

    @Override
    public int update(CheckResulsumUploadPojo pojo) {
        return checkResulsumUploadMapper.update(pojo);
    }

    /**
     * Loads one stored row, copies it into a list DTO and attaches the relation rows whose crsId
     * equals its id.
     */
    @Override
    public CheckResulsumUploadListDto getById(String id) throws IllegalAccessException {
        CheckResulsumUploadListDto checkResulsumUploadListDto = new CheckResulsumUploadListDto();
        CheckResulsumUploadPojo checkResulsumUploadPojo = checkResulsumUploadMapper.getById(id);
        Map queryRelationParam = new HashMap<>();
        // The id must exist: the loaded row is used without a null check, so an unknown id fails
        // at this line.
        queryRelationParam.put("crsId", checkResulsumUploadPojo.getId());
        List<CheckResulsumRelationUploadListDto> resultsumRelationList = checkResulsumRelationUploadMapper.getList(queryRelationParam);
        CopyUtil.copyBean(checkResulsumUploadPojo, checkResulsumUploadListDto);
        checkResulsumUploadListDto.setRelationListDtos(resultsumRelationList);
        return checkResulsumUploadListDto;
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return checkResulsumUploadMapper.getCount(queryParam);
    }

    @Override
    public int getCount2(Map<String, Object> queryParam) {
        return checkResulsumUploadMapper.getCount2(queryParam);
    }

    /**
     * Reads rows with getListEx and turns codes into display text. The handling-result flags are
     * joined into zzcl, the two 2023 code lists become names joined by "；", and the marriage code
     * and security class become names. Each row then gets its relation rows attached. All six code
     * tables are read once per call, not once per row.
     */
    @Override
    public List<CheckResulsumUploadListDto> getList(Map<String, Object> queryParam) throws IllegalAccessException {
        List<CheckResulsumUploadListDto> result = new ArrayList<>();
        List<CheckResulsumUploadTempListDto> resulsumlist = checkResulsumUploadMapper.getListEx(queryParam);

        // One parameter map serves all six code-table queries; only the typeFlag value changes
        // between them.
        Map<String, Object> typeFlag = new HashMap<>();
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        // Collectors.toMap throws IllegalStateException on a repeated key, so each code table must
        // return every code only once.
        Map<String, String> familybizMap = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "delayreportsta");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> delayreportMap = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "rehandleresult");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMapNormal = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2023 = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2024 = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));


        typeFlag.put("typeFlag", "wbgMarriage");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> wbgMarriageMap = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        // Each row costs one more query for its relations, so a page of n rows makes n + 1 row
        // queries on top of the six code-table reads.
        for (CheckResulsumUploadTempListDto temp : resulsumlist) {
            // 按年度选用对应的处理结果代码表
            Map<String, String> handleMap = new HashMap<>();
            // Years are compared as strings, which orders four-digit years correctly. 2022 and
            // earlier use rehandleresult. 2024 and 2025 use rehandleresult2024. 2023, and 2026 or
            // later, fall through to rehandleresult2023. A null cyear fails here, so every row
            // must carry one.
            if("2023".compareTo(temp.getCyear()) > 0){
                handleMap.putAll(rehandleMapNormal);
            }else {
                if("2023".compareTo(temp.getCyear()) != 0 && "2025".compareTo(temp.getCyear()) >= 0){
                    handleMap.putAll(rehandleMap2024);
                }else {
                    handleMap.putAll(rehandleMap2023);
                }
            }
            // context gets one name plus "，" for each flag that is set. The flags are visited in a
            // fixed order, so the text follows field order, not code order: code 14 comes after 7,
            // and 13 after 9.
            String context = "";

            if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                // A flag counts only when it is exactly "1". A code absent from the chosen table
                // is appended as the word null by string concatenation.
                context = context + handleMap.get("1") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                context = context + handleMap.get("2") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())) {
                context = context + handleMap.get("3") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                context = context + handleMap.get("4") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                context = context + handleMap.get("5") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                context = context + handleMap.get("6") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                context = context + handleMap.get("7") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCrespite2024()) && "1".equals(temp.getCrespite2024())) {
                context = context + handleMap.get("14") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())) {
                context = context + handleMap.get("8") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())) {
                context = context + handleMap.get("9") + "，";
            }
            // Code 13 is appended only when the chosen table defines it. Otherwise the row's flag
            // is reset to "0" in the returned data, so the flag and the text agree.
            if (StringUtils.isNotEmpty(temp.getCresignCode2023()) && "1".equals(temp.getCresignCode2023())) {
                if(handleMap.containsKey("13")){
                    context = context + handleMap.get("13") + "，";
                }else{
                    temp.setCresignCode2023("0");
                }
            }
            if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                context = context + handleMap.get("10") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                context = context + handleMap.get("11") + "，";
            }

            // Drops the trailing separator: "A，B，" becomes "A，B", and an empty context stays
            // empty. Every append ends with "，", so the last one found is always the trailing one.
            temp.setZzcl(context.lastIndexOf("，") != -1 ? context.substring(0, context.lastIndexOf("，")) : context);

            // The comma-separated codes become names joined by "；". A name equal to "其他" is
            // followed by "：" and the row's free-text entry. For codes "1,3", where 3 is 其他 and
            // the entry is X, the result is name1；其他：X.
            if (StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())) {

                String[] split = temp.getXzjsbgffsCode2023().split(",");

                StringBuffer xzjsbgffs = new StringBuffer();

                for (String code : split) {

                    if (xzjsbgffs.length() > 0) {
                        xzjsbgffs.append("；");
                    }

                    // A code absent from familybizMap appends the word null, because
                    // StringBuffer.append(null String) writes "null".
                    String value = "其他".equals(familybizMap.get(code)) ? familybizMap.get(code) + "："
                            + temp.getXzjsbgffsEntry2023() : familybizMap.get(code);

                    xzjsbgffs.append(value);
                }

                temp.setXzjsbgffs2023(xzjsbgffs.toString());
            }

            if (StringUtils.isNotBlank(temp.getWjsbgCode2023())) {

                String[] split = temp.getWjsbgCode2023().split(",");

                StringBuffer wjsbg = new StringBuffer();

                for (String code : split) {

                    if (wjsbg.length() > 0) {
                        wjsbg.append("；");
                    }

                    String value = "其他".equals(delayreportMap.get(code)) ? delayreportMap.get(code) + "：" + temp.getWjsbgEntry2023()
                            : delayreportMap.get(code);

                    wjsbg.append(value);
                }

                temp.setWjsbg2023(wjsbg.toString());
            }

            // An unknown marriage code becomes null, because the map lookup finds nothing.
            if (StringUtils.isNotBlank(temp.getWbgMarriage())) {
                String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                temp.setWbgMarriage(wbgMarriage);
            }
            // The stored security-class code is replaced by its display name before the copy
            // below, so the DTO carries the name.
            temp.setSecurityClass(SecurityUtil.getSecurityClassName(temp.getSecurityClass()));
            CheckResulsumUploadListDto targetObject = new CheckResulsumUploadListDto();
            // copyBean copies the translated temp row into a new list DTO. The relations are
            // fetched by the original row id.
            CopyUtil.copyBean(temp, targetObject);
            Map queryRelationParam = new HashMap<>();
            queryRelationParam.put("crsId", temp.getId());
            List<CheckResulsumRelationUploadListDto> resultsumRelationUploadList = checkResulsumRelationUploadMapper.getList(queryRelationParam);
            targetObject.setRelationListDtos(resultsumRelationUploadList);
            result.add(targetObject);
        }
        return result;
    }

    /**
     * Plain copy of getListEx2 rows, with no code translation and no relation rows. exportReport
     * uses it so the raw stored values are written into the export file.
     */
    @Override
    public List<CheckResulsumUploadListDto> getList2(Map<String, Object> queryParam) throws IllegalAccessException {
        List<CheckResulsumUploadListDto> result = new ArrayList<>();
        List<CheckResulsumUploadTempListDto> resulsumlist = checkResulsumUploadMapper.getListEx2(queryParam);
        for (CheckResulsumUploadTempListDto temp : resulsumlist) {
            CheckResulsumUploadListDto targetObject = new CheckResulsumUploadListDto();
            CopyUtil.copyBean(temp, targetObject);
            result.add(targetObject);
        }
        return result;
    }


    /**
     * Builds the table's unit rows with getStaUnits, runs getUploadStaData for each row on the
     * common fork-join pool (supplyAsync is given no executor), and returns the filled DTOs in the
     * order getStaUnits produced.
     */
    @Override
    public List<CheckResulsumUploadStatisticDto> getCheckResulsumUploadStaData(String year,
                                                                               String selectedVersion,
                                                                               String inclSubFlg,
                                                                               String selectedUnitId,
                                                                               String title,
                                                                               boolean forExport) {
        List<CheckResulsumUploadStatisticDto> staUnits = this.getStaUnits(year, selectedVersion, inclSubFlg, selectedUnitId, title, forExport);
        log.info("getCheckResulsumUploadStaData start ... ");
        // The tasks add to this list from several threads at once, so a CopyOnWriteArrayList is
        // used instead of an ArrayList.
        List<CheckResulsumUploadStatisticDto> result = new CopyOnWriteArrayList<>();
        List<CompletableFuture<Boolean>> syncList = new ArrayList<>();
        int sort = 0;
        // Read once on the calling thread and passed to every task through its parameter map. The
        // task bodies do not call AuthUtil.
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        for (CheckResulsumUploadStatisticDto staUnit : staUnits) {
            // fSort is an effectively final copy of the row's position for the lambda. Results are
            // added in completion order and sorted by this value afterwards.
            int fSort = sort;
            sort++;
            syncList.add(CompletableFuture.supplyAsync(() -> {
                CheckResulsumUploadStatisticDto statisticDto = new CheckResulsumUploadStatisticDto();
                // A row with a blank unit id skips the queries and keeps an empty DTO that only
                // gets its labels. This happens, for example, to the 合计 row in the
                // mismatched-version branches when subordinates are excluded.
                if(StringUtils.isNotBlank(staUnit.getUnitId())){
                    HashMap<String,Object> paramMap = new HashMap<>();
                    paramMap.put("year",year);
                    paramMap.put("version",staUnit.getVersion());
                    paramMap.put("inclSubFlg",staUnit.getInclSubFlg());
                    paramMap.put("orgIds",staUnit.getUnitId());
                    paramMap.put("title",staUnit.getTitle());
                    paramMap.put("sysConfigSwitch", sysConfigSwitch);
                    statisticDto = getUploadStaData(paramMap);
                }
                statisticDto.setNum(staUnit.getNum());
                statisticDto.setUnitName(staUnit.getUnitName());
                statisticDto.setUnitId(staUnit.getUnitId());
                statisticDto.setVersion(staUnit.getVersion());
                statisticDto.setInclSubFlg(staUnit.getInclSubFlg());
                statisticDto.setSubVersion(staUnit.getSubVersion());
                statisticDto.setSort(fSort);
                // The ratio is computed by the DTO from the four counts filled in by
                // getUploadStaData. For an empty DTO these are whatever its defaults are.
                statisticDto.setConsistentRatio(statisticDto.getRushibaogaoNum(),statisticDto.getJibenyizhiNum(),statisticDto.getTotal(),statisticDto.getRendingzhongNum());
                result.add(statisticDto);
                return Boolean.TRUE;
            }));
        }
        // Waits for every task. If any task failed, join throws a CompletionException that wraps
        // the failure, and no partial result is returned.
        CompletableFuture.allOf(syncList.toArray(new CompletableFuture[syncList.size()])).join();
        // Every row has a distinct sort value, so the comparator never needs to return 0.
        result.sort((o1, o2) -> o1.getSort() > o2.getSort() ? 1 : -1);
        log.info("getCheckResulsumUploadStaData end . ");
        return result;
    }


    /**
     * 获取单位列表
     *
     * @param selectedVersion 已选择版本
     * @param inclSubFlg      包含下属单位否
     * @param selectedUnitId  已选择单位id
     * @param title           已选择版本名称
     * @param isForExportData 是否要导出单位数据
     */
    private List<CheckResulsumUploadStatisticDto> getStaUnits(String year, String selectedVersion, String inclSubFlg, String selectedUnitId, String title, boolean isForExportData) {
        // Rows are numbered as strings: 合计 is "1", the selected unit or its virtual category is
        // "2", and children start at "3". There are four branches, depending on whether the
        // selected unit is the user's own and whether the selected version matches that unit's
        // version.
        String selfUnitId = AuthUtil.getUser().getOrgId();
        String selfVersion = AuthUtil.getUser().getVersion();
        List<CheckResulsumUploadStatisticDto> data = new ArrayList<>();
        if (StringUtils.equals(selfUnitId, selectedUnitId)) {
            // 查询单位的版本,如果与已选择的版本一直，则显示"本单位"，如果不一致显示对应的版本
            if (StringUtils.equals(selfVersion, selectedVersion)) {
                // 合计
                CheckResulsumUploadStatisticDto dtoTotal = new CheckResulsumUploadStatisticDto();
                dtoTotal.setNum("1");
                dtoTotal.setUnitId(selectedUnitId);
                dtoTotal.setUnitName("合计");
                dtoTotal.setVersion(selectedVersion);
                dtoTotal.setInclSubFlg(inclSubFlg);
                data.add(dtoTotal);
                // 本单位
                CheckResulsumUploadStatisticDto dto = new CheckResulsumUploadStatisticDto();
                dto.setNum("2");
                dto.setUnitId(selectedUnitId);
                dto.setUnitName(AuthUtil.getUser().getOrgName());
                dto.setVersion(selectedVersion);
                dto.setInclSubFlg("0");
                data.add(dto);
                // 是否要添加下属单位
                if (StringUtils.equals("1", inclSubFlg)) {
                    // With subordinates included, version 01 gets two fixed rows (versions 04 and
                    // 02), and version 04 gets three (05, 06, 07). All of them reuse the selected
                    // unit id. Any other version lists the real subordinate units.
                    if (StringUtils.equals("01", selectedVersion)) {
                        // 查询部版本，下级显示省市管理干部和中央单位管理干部
                        dto = new CheckResulsumUploadStatisticDto();
                        dto.setNum("3");
                        dto.setUnitId(selectedUnitId);
                        dto.setUnitName("省区市管理干部");
                        dto.setVersion("04");
                        dto.setInclSubFlg(inclSubFlg);
                        data.add(dto);

                        dto = new CheckResulsumUploadStatisticDto();
                        dto.setNum("4");
                        dto.setUnitId(selectedUnitId);
                        dto.setUnitName("中央单位管理干部");
                        dto.setVersion("02");
                        dto.setInclSubFlg(inclSubFlg);
                        data.add(dto);

                    } else if (StringUtils.equals("04", selectedVersion)) { // 查询的是省版本，下级显示省直、副省级、市管
                        dto = new CheckResulsumUploadStatisticDto();
                        dto.setNum("3");
                        dto.setUnitId(selectedUnitId);
                        dto.setUnitName("省直单位管理干部");
                        dto.setVersion("05");
                        dto.setInclSubFlg(inclSubFlg);
                        data.add(dto);

                        dto = new CheckResulsumUploadStatisticDto();
                        dto.setNum("4");
                        dto.setUnitId(selectedUnitId);
                        dto.setUnitName("副省级城市管理干部");
                        dto.setVersion("06");
                        dto.setInclSubFlg(inclSubFlg);
                        data.add(dto);

                        dto = new CheckResulsumUploadStatisticDto();
                        dto.setNum("5");
                        dto.setUnitId(selectedUnitId);
                        dto.setUnitName("市管干部");
                        dto.setVersion("07");
                        dto.setInclSubFlg(inclSubFlg);
                        data.add(dto);
                    } else {
                        // The unit id is split at character 8: the first eight characters are the
                        // parent code and the rest the sub code. An id shorter than eight
                        // characters throws StringIndexOutOfBoundsException.
                        addSubUnits(year, selectedUnitId.substring(0, 8), selectedUnitId.substring(8), data, inclSubFlg, selectedVersion, title);
                    }
                }
            } else { // 已选的版本与登录用户的版本不一直
                // 合计
                CheckResulsumUploadStatisticDto dtoTotal = new CheckResulsumUploadStatisticDto();
                dtoTotal.setNum("1");
                // In this branch the 合计 and category rows carry the unit id only when subordinates
                // are included. With a blank id, getCheckResulsumUploadStaData leaves their counts
                // empty.
                dtoTotal.setUnitId(StringUtils.equals("1", inclSubFlg) ? selectedUnitId : "");
                dtoTotal.setUnitName("合计");
                dtoTotal.setVersion(selectedVersion);
                dtoTotal.setInclSubFlg(inclSubFlg);
                dtoTotal.setTitle(title);
                data.add(dtoTotal);

                // 插入单位类别
                CheckResulsumUploadStatisticDto dto = new CheckResulsumUploadStatisticDto();
                dto.setNum("2");
                dto.setUnitId(StringUtils.equals("1", inclSubFlg) ? selectedUnitId : "");
                // The row is labelled by getVirtualUnitName: the title when it is a unit category,
                // otherwise a fixed name for the version.
                dto.setUnitName(getVirtualUnitName(selectedVersion, title));
                dto.setVersion(selectedVersion);
                dto.setTitle(title);
                dto.setInclSubFlg("1");// 以“包括下属单位”取出明细数据
                data.add(dto);

                // 中央单位管理干部下按单位类别逐个添加节点
                if (StringUtils.equals("02", selectedVersion) && "中央单位管理干部".equals(title) && StringUtils.equals("1", inclSubFlg)) {
                    // Reached only for version 02 titled 中央单位管理干部 with subordinates. One row is
                    // added per unit category, numbered from 3 with the shared counter i.
                    List<String> categoryList = StatDataHelper.getUnitCategoryList();
                    int i = 3;
                    for (String cate : categoryList) {
                        dto = new CheckResulsumUploadStatisticDto();
                        dto.setNum((i++) + "");
                        dto.setUnitId(selectedUnitId);
                        dto.setUnitName(cate);
                        dto.setTitle(cate);
                        dto.setVersion(selectedVersion);
                        dto.setInclSubFlg("1");
                        data.add(dto);
                        // For export, each category row is followed by its member units, and i
                        // keeps the numbers consecutive. Categories A and B, with two units under
                        // A, give A=3, the units 4 and 5, and B=6.
                        if (isForExportData) {
                            List<StaImportUnit> subUnits = getSubUnits(year, selectedUnitId.substring(0, 8), selectedUnitId.substring(8), selectedVersion, cate);
                            for (StaImportUnit u : subUnits) {
                                CheckResulsumUploadStatisticDto sub = new CheckResulsumUploadStatisticDto();
                                sub.setNum((i++) + "");
                                sub.setUnitId(u.getUnitId());
                                sub.setUnitName(u.getUnitName());
                                sub.setVersion(u.getStaVersion());
                                sub.setInclSubFlg("1");
                                data.add(sub);
                            }
                        }
                    }
                } else if (StringUtils.equals("1", inclSubFlg)) {
                    addSubUnits(year, selectedUnitId.substring(0, 8), selectedUnitId.substring(8), data, inclSubFlg, selectedVersion, title);
                }
            }
        } else {
            // 根据单位id获取单位信息
            StaImportUnit selectedUnit = staImportUnitService.getByUnitId(selectedUnitId, 3, Integer.parseInt(year));
            // 已选择的单位版本是否与单位版本一致
            if (StringUtils.equals(selectedVersion, selectedUnit.getStaVersion())) {
                // 合计
                CheckResulsumUploadStatisticDto dtoTotal = new CheckResulsumUploadStatisticDto();
                dtoTotal.setNum("1");
                dtoTotal.setUnitId(selectedUnitId);
                dtoTotal.setUnitName("合计");
                dtoTotal.setVersion(selectedVersion);
                dtoTotal.setInclSubFlg(inclSubFlg);
                data.add(dtoTotal);

                // 插入已选单位
                CheckResulsumUploadStatisticDto dto = new CheckResulsumUploadStatisticDto();
                dto.setNum("2");
                dto.setUnitId(selectedUnitId);
                dto.setUnitName(selectedUnit.getUnitName());
                dto.setVersion(selectedVersion);
                dto.setInclSubFlg("0");
                data.add(dto);
                if (StringUtils.equals("1", inclSubFlg)) {
                    // Same fixed rows as the own-unit case for a province version. This branch has
                    // no special case for version 01, so 01 lists real subordinates.
                    if (StringUtils.equals("04", selectedVersion)) { // 查询的是省版本，下级显示省直、副省级、市管
                        dto = new CheckResulsumUploadStatisticDto();
                        dto.setNum("3");
                        dto.setUnitId(selectedUnitId);
                        dto.setUnitName("省直单位管理干部");
                        dto.setVersion("05");
                        dto.setInclSubFlg(inclSubFlg);
                        data.add(dto);

                        dto = new CheckResulsumUploadStatisticDto();
                        dto.setNum("4");
                        dto.setUnitId(selectedUnitId);
                        dto.setUnitName("副省级城市管理干部");
                        dto.setVersion("06");
                        dto.setInclSubFlg(inclSubFlg);
                        data.add(dto);

                        dto = new CheckResulsumUploadStatisticDto();
                        dto.setNum("5");
                        dto.setUnitId(selectedUnitId);
                        dto.setUnitName("市管干部");
                        dto.setVersion("07");
                        dto.setInclSubFlg(inclSubFlg);
                        data.add(dto);
                    } else {
                        addSubUnits(year, selectedUnitId.substring(0, 8), selectedUnitId.substring(8), data, inclSubFlg, selectedVersion, title);
                    }
                }
            } else {// 插入单位类别
                // 合计
                CheckResulsumUploadStatisticDto dtoTotal = new CheckResulsumUploadStatisticDto();
                dtoTotal.setNum("1");
                dtoTotal.setUnitId(StringUtils.equals("1", inclSubFlg) ? selectedUnitId : "");
                dtoTotal.setUnitName("合计");
                dtoTotal.setVersion(selectedVersion);
                dtoTotal.setInclSubFlg(inclSubFlg);
                data.add(dtoTotal);

                CheckResulsumUploadStatisticDto dto = new CheckResulsumUploadStatisticDto();
                dto.setNum("2");
                // The category row here has a blank unit id and inclSubFlg "0", so it carries only
                // a label; the 合计 row above holds the counts.
                dto.setUnitId("");
                dto.setUnitName(getVirtualUnitName(selectedVersion, title));
                dto.setVersion(selectedVersion);
                dto.setInclSubFlg("0");
                data.add(dto);
                if (StringUtils.equals("1", inclSubFlg)) {
                    // Children are numbered from 3 by addSubUnits, right after the two rows added
                    // above.
                    addSubUnits(year, selectedUnitId.substring(0, 8), selectedUnitId.substring(8), data, inclSubFlg, selectedVersion, title);
                }
            }
        }
        return data;
    }


    /**
     * Appends one row per subordinate unit from getSubUnits. Each row uses that unit's own version
     * and the given inclSubFlg.
     */
    private void addSubUnits(String year, String unitCode, String unitCodeSub, List<CheckResulsumUploadStatisticDto> data, String inclSubFlg, String selectedVersion, String title) {
        List<StaImportUnit> subUnits = getSubUnits(year, unitCode, unitCodeSub, selectedVersion, title);
        // Numbering restarts at 3 on every call, so callers add rows 1 and 2 first and call this
        // at most once per list.
        int num = 3;
        for (StaImportUnit u : subUnits) {
            CheckResulsumUploadStatisticDto dto = new CheckResulsumUploadStatisticDto();
            dto.setNum((num++) + "");
            dto.setUnitId(u.getUnitId());
            dto.setUnitName(u.getUnitName());
            dto.setVersion(u.getStaVersion());
            dto.setInclSubFlg(inclSubFlg);
            data.add(dto);
        }
    }


    /**
     * Queries imported units of type 3 for the year whose parent code pair matches, filtered by
     * the sub-version derived from the selected version. A title that is a unit category narrows
     * the result to that category.
     */
    private List<StaImportUnit> getSubUnits(String year, String unitCode, String unitCodeSub, String selectedVersion, String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("type", 3);
        params.put("parentCode", unitCode);
        params.put("parentCodeSub", unitCodeSub);
        params.put("subVersion", VersionUtils.getSubVersion(selectedVersion));
        // The filter is added only when the title is one of the unit categories. Any other title,
        // null included, lists every matching subordinate.
        if (StatDataHelper.getUnitCategoryList().contains(title)) {
            if (!"其他".equals(title)) {// “其他”单位：排除其余所有类别
                params.put("unitCategory", title);
            } else {
                List<String> categoryList = StatDataHelper.getUnitCategoryList();
                // For 其他, every other category is excluded instead: categories [A, B, 其他] give
                // noUnitCategory [A, B].
                categoryList.remove("其他");
                params.put("noUnitCategory", categoryList);
            }
        }
        return staImportUnitService.getList(params);
    }


    /**
     * Label for a row that stands for a group rather than a single unit: the title itself when it
     * is a unit category, otherwise a fixed name for versions 04, 02, 05, 06 and 07, and "" for
     * any other version.
     */
    private String getVirtualUnitName(String version, String title) {
        if (StatDataHelper.getUnitCategoryList().contains(title)) {
            return title;
        } else {
            if (StringUtils.equals("04", version)) {
                return "省区市管理干部";
            } else if (StringUtils.equals("02", version)) {
                return "中央单位管理干部";
            } else if (StringUtils.equals("05", version)) {
                return "省直单位管理干部";
            } else if (StringUtils.equals("06", version)) {
                return "副省级城市管理干部";
            } else if (StringUtils.equals("07", version)) {
                return "市管干部";
            }
            return "";
        }
    }


    /**
     * Fills one statistics row. It runs the main count query, four relation counts and the
     * handling-result part query, then merges their results into a single DTO by matching property
     * names, so a later copy wins where names overlap.
     */
    private CheckResulsumUploadStatisticDto getUploadStaData(Map<String, Object> param) {
        long ts = System.currentTimeMillis();

        // The queries read the year under cyear as well as under year.
        param.put("cyear", param.get("year"));
        Map versionMap = Maps.newHashMap();
        // paramVersions derives further version keys from the version code, and they are merged
        // into the query parameters.
        versionMap = VersionUtils.paramVersions((String) param.get("version"), versionMap);
        param.putAll(versionMap);

        // The unit list is added only when a non-null title is present. Statistics rows built
        // without a title get no unitList key.
        if (param.containsKey("title") && param.get("title") != null) {
            String title = String.valueOf(param.get("title"));
            // 统计单位类别时，应该以单位作为参数，同时考虑《包括下属单位》；
            String inclSubFlg = String.valueOf(param.get("inclSubFlg"));
            // For a category title with subordinates included, the overload with false is used;
            // every other case uses the one-argument overload.
            if (StatDataHelper.getUnitCategoryList().contains(title) && "1".equals(inclSubFlg)) {
                param.put("unitList", statisticHelper.getUnitListNoInclSubFlg(param, false));
            } else {
                param.put("unitList", statisticHelper.getUnitListNoInclSubFlg(param));
            }
        }

        CheckResulsumUploadStatisticDto checkResulsumUploadStatisticDto = checkResulsumUploadMapper.getUploadStaData(param);
        // When the main query returns no row, an empty DTO is used, so the relation counts and
        // part data can still be copied onto it.
        if (checkResulsumUploadStatisticDto == null) {
            checkResulsumUploadStatisticDto = new CheckResulsumUploadStatisticDto();
        }

        //获取与子女配偶相关的信息
        CheckResulsumUploadRelationStatisticDto checkRelationNum = new CheckResulsumUploadRelationStatisticDto();
        // The four relation counts are gathered in a separate DTO and copied onto the result by
        // matching property names.
        checkRelationNum.setZinvyijuNum(String.valueOf(checkResulsumUploadMapper.getChildrenMovecntry(param)));
        checkRelationNum.setPeiouyijuNum(String.valueOf(checkResulsumUploadMapper.getMateMovecntry(param)));
        checkRelationNum.setZinvzgjwNum(String.valueOf(checkResulsumUploadMapper.getChildrenStaycntry(param)));
        checkRelationNum.setPeiouzgjwNum(String.valueOf(checkResulsumUploadMapper.getMateStayCntry(param)));
        // Spring's copyProperties copies every readable property, null values included, onto the
        // matching writable property of the target.
        BeanUtils.copyProperties(checkRelationNum, checkResulsumUploadStatisticDto);

        //处理结果
        CheckResulsumUploadStatisticDtoPart1 checkResulsumUploadStatisticDtoPart1 = checkResulsumUploadMapper.getUploadStaDataPart1(param);
        // The handling-result part is copied only when the query returned a row; otherwise the
        // fields from the main query stay as they are.
        if (checkResulsumUploadStatisticDtoPart1 != null) {
            BeanUtils.copyProperties(checkResulsumUploadStatisticDtoPart1, checkResulsumUploadStatisticDto);
        }
        long te = System.currentTimeMillis();
        log.info("getUploadStaData -part cost : " + (te - ts));
        return checkResulsumUploadStatisticDto;
    }


    @Override
    public int saveOrUpdate2(List<CheckReportResultRelationPojo> checkResulsumPojo) {
        int result = 0;

        result = checkResulsumUploadMapper.saveOrUpdate2(checkResulsumPojo);

        return result;
    }


    @Override
    public int saveOrUpdateOne(CheckReportHandleResultPojo pojo) {
        return checkResulsumUploadMapper.saveOrUpdateOne(pojo);
    }



    /**
     * Writes the export files with exportReport into a per-user folder, zips the .oxx files into
     * one .zzb archive, deletes the loose .oxx files and returns the relative path and file name.
     * typeNum decides the archive name and the operation-log module and text.
     */
    @Override
    public Map<String, Object> exportByYear(Map<String, Object> params) throws Exception {


        Map<String, Object> result = Maps.newHashMap();

        LoginUser user = AuthUtil.getUser();

        // These values become the head attributes of every .oxx file written below.
        // mergeCheckData, mergeData, importCheckData and importStaData read the same keys back
        // (dataType, uploadUnitId, year, batchId, dtupload, count, unitIds, unitVersion,
        // sysVersion).
        Map<String, Object> headmsg = new HashMap<>();
        headmsg.put("year", params.get("year"));
        headmsg.put("userId", user.getUserId());
        headmsg.put("uploadUnitId", user.getOrgId());
        SysUnitinfoPojo unitinfo = user.getUnit();
        headmsg.put("uploadUnitName", unitinfo.getUnitName());
        // Each export gets a fresh batch id, and the import methods copy it onto every row of the
        // package.
        headmsg.put("batchId", GuidUtil.get());
        headmsg.put("dataType", "checkResult");
        headmsg.put("dtupload", new Date());
        headmsg.put("unitVersion", user.getVersion());
        headmsg.put("sysVersion", String.valueOf(sysUserMapper.getSysVersionID().get("version")));

        String t_dir = PathUtils.getClassPath();
        t_dir = URLDecoder.decode(t_dir, "utf-8");
        String dirPath = "static" + File.separator + "dataExportCheckResult" + File.separator + user.getUserId() + File.separator;
        String lastZipPath = t_dir + "static" + File.separator + "dataExportCheckResult" + File.separator + user.getUserId();
        // Files left over from the user's previous export are removed before writing, so the
        // archive holds only this run's files. The folder itself stays.
        File zipFileDir = new File(lastZipPath);
        if (zipFileDir != null && zipFileDir.exists()) {
            for (File f : zipFileDir.listFiles()) {
                FileUtils.delQuietly(f);
            }
        }

        //导出报文
        Map<String, String> resultMap = exportReport(params, headmsg, t_dir + dirPath);
        File dir = new File(t_dir + dirPath);

        List<File> fileList = new ArrayList<>();
        if (dirPath != null && dir != null && dir.exists()) {
            // Only names whose text from the last dot is ".oxx" are zipped. For example, a.b.oxx
            // counts.
            for (File oxxFile : dir.listFiles()) {
                // 收集以.oxx结尾的文件
                if (".oxx".equals(oxxFile.getName().substring(oxxFile.getName().lastIndexOf(".")))) {
                    fileList.add(oxxFile);
                }
            }
        }


        String time = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date());
        // typeNum must be set, since it is unboxed in the comparisons. 3 names the data-entry
        // package, 1 the unit's summary upload (or an analysis copy when isForAnalysis is "1"),
        // and any other value the statistics-table package.
        Integer typeNum = (Integer) params.get("typeNum");
        String filePath = null;
        String log = null;
        if (typeNum == 3) {
            filePath = user.getUsername() + "查核结果数据" + time + ".zzb";
            log = "【查核处理情况信息】：录入员【" + user.getUsername() + "】导出查核处理情况数据包";
            AuthUtil.setLogModule("2");
        } else if (typeNum == 1) {
            if (params.get("isForAnalysis") != null && "1".equals(params.get("isForAnalysis") + "")) {
                filePath = unitinfo.getUnitName().toString() + params.get("year") + "年查核结果数据（用于查询分析）" + time + ".zzb";
                log = "导出" + params.get("year") + "年查核结果数据用于查询分析系统";
                AuthUtil.setLogModule("4");
            } else {
                filePath = unitinfo.getUnitName().toString() + params.get("year") + "年查核处理汇总数据上报文件" + time + ".zzb";
                log = "【查核结果信息】：导出【" + params.get("year") + "】年查核处理情况数据包";
                AuthUtil.setLogModule("1");
            }
        } else {
            filePath = unitinfo.getUnitName().toString() + params.get("year") + "年查核处理数据上报文件" + time + ".zzb";
            log = "【查核处理情况统计表】：导出查核处理情况上报数据包";
            AuthUtil.setLogModule("2");
        }
        result.putAll(resultMap);
        result.put("filename", filePath);
        result.put("success", Boolean.TRUE);

        // The archive is written into the same folder, protected with a fixed literal password,
        // and its name is the file name chosen above.
        CompressUtils.zipFile(fileList, t_dir + dirPath + File.separator + filePath, "ZIP_PASSWORD_PLACEHOLDER");
        // After zipping, the loose .oxx files are deleted, so only archives remain in the user's
        // export folder.
        for (File file : dir.listFiles()) {
            if (".oxx".equals(file.getName().substring(file.getName().lastIndexOf(".")))) {
                FileUtils.delQuietly(file);
            }
        }
        // path is relative to the class-path root, which is what the caller needs to serve the
        // file.
        result.put("path", File.separator + dirPath + File.separator + filePath);
        result.put("filename", filePath);

        AuthUtil.setLogContent(log);
        return result;
    }



    /**
     * Writes the package's .oxx XML files into dir through OxxFileUtils and returns the user's
     * unit id, the main-row count and the year. typeNum 1 exports received upload rows together
     * with the subordinate and system unit lists. Any other value exports check results entered on
     * this system.
     */
    public Map<String, String> exportReport(Map<String, Object> params, Map<String, Object> headmsg, String dir) throws Exception {
        Map<String, String> resultMap = new HashMap<>();
        Integer typeNum = (Integer) params.get("typeNum");
        Map<String, Object> param = new HashMap<>();
        // delFlag "0" goes into every count and list query of both branches, so only rows with
        // that flag are exported.
        param.put("delFlag", "0");

        // typeNum must be non-null here as well, since it is unboxed.
        if (typeNum == 1) {

            StringBuffer unitIds = new StringBuffer();
            param.put("ibatchyear", params.get("year"));
            // The count goes into headmsg before any file is written, so every file head carries
            // it; the import methods read it back for their log text.
            int mainInfocount = getCount2(param);
            headmsg.put("count", mainInfocount);

            Map<String, Object> t_condition = new HashMap<>();
            t_condition.put("unitId", AuthUtil.getUser().getOrgId());
            t_condition.put("year", params.get("year").toString());
            // The user's subordinate units for this year (type 3) are written to subUnitList.oxx,
            // and their ids are collected into unitIds.
            List<StaImportUnit> subUnits = staImportUnitService.getSubUnits(AuthUtil.getUser().getOrgId(), 3, Integer.parseInt(String.valueOf(params.get("year"))));
            handlerSubUnitForGA(subUnits, headmsg);

            for (StaImportUnit subUnit : subUnits) {
                String unitId = subUnit.getUnitId();
                // unitIds is comma-joined with the user's own unit id last, e.g. "u1,u2,own". A
                // non-blank value marks this as a summary package, which importCheckData refuses
                // to receive into the same unit.
                unitIds.append(unitId + ",");
            }
            unitIds.append(AuthUtil.getUser().getUnit().getId());
            headmsg.put("unitIds", unitIds.toString());
            // subUnitList.oxx is written after the masking step, so a masked export holds the
            // placeholder names.
            OxxFileUtils.createAndOutXml(subUnits, headmsg, "subUnitList", dir, "subUnitList");

            StaImportUnit sysUnit = staImportUnitService.getSysUnit();
            List<StaImportUnit> sysUnits = new ArrayList<>();
            sysUnits.add(sysUnit);
            // The system unit's row is masked under the same unit check before unitInfo.oxx is
            // written.
            handlerSibUnitForGA(sysUnits);
            OxxFileUtils.createAndOutXml(sysUnits, headmsg, "unitInfo", dir, "unitInfo");

            // The relation count is taken with the same filters as the main rows, before any
            // paging keys are added.
            int realationcount = checkResulsumRelationUploadService.getCountFromMainInfo(param);

            // Ceiling division by 1000: 2500 rows give (2500 + 999) / 1000 = 3 pages, and 0 rows
            // give 0 pages, so no checkResult file is written.
            int pageCount = (mainInfocount + 1000 - 1) / 1000;
            for (int i = 1; i <= pageCount; i++) {
                // 大于1000，开启分页
                if (mainInfocount > 1000) {
                    // Paging keys are set only above 1000 rows: page i then starts at (i - 1) *
                    // 1000, so page 3 of 2500 starts at 2000. With 1000 rows or fewer, the single
                    // page reads them all.
                    int startIndex = (i - 1) * 1000;
                    param.put("startLine", startIndex);
                    param.put("rows", 1000);
                }
                // getList2 returns raw stored values, so codes are exported as they are stored,
                // without translation.
                List<CheckResulsumUploadListDto> list = getList2(param);

                int nameCount = 0;
                handlerResultsumUploadForGA(list, nameCount);

                OxxFileUtils.createAndOutXml(list, headmsg, "checkResult", dir, null);
            }

            // The main loop's paging keys are cleared. Otherwise, with 1000 relation rows or
            // fewer, the relation query would still carry the last main-row offset.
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
            // The user's own entered rows for the year are selected. nomaintainStatus "2" and
            // exportorder are filters passed to the count and list queries.
            param.put("cyear", params.get("year"));
            param.put("exportorder", "true");
            param.put("nomaintainStatus", "2");
            Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
            // Unless the NETWORK_VERSION switch is "1", only rows created by the current user are
            // exported.
            if (!"1".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
                param.put("createBy", AuthUtil.getUser().getUserId());
            }
            // Paging below follows the same ceiling-division rule as the other branch.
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

            // This branch writes unitInfo.oxx with the system unit but no subUnitList.oxx, so its
            // head has no unitIds.
            StaImportUnit sysUnit = staImportUnitService.getSysUnit();
            List<StaImportUnit> sysUnits = new ArrayList<>();
            sysUnits.add(sysUnit);
            OxxFileUtils.createAndOutXml(sysUnits, headmsg, "unitInfo", dir, "unitInfo");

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
        // Applies only when the user's unit id equals the fixed id. Each relation row gets a
        // placeholder name, a fixed id-card number of eighteen zeros and fixed dates. nameCount is
        // a local copy, so the caller's value does not change.
        if ("000013135".equals(AuthUtil.getUser().getUnit().getId())) {
            for (CheckResulsumRelationUploadListDto dto : list) {
                // Z0001 is the default. The branches below pad nameCount to four digits (7 gives
                // Z0007, 123 gives Z0123), and a count of five digits or more keeps Z0001.
                dto.setFmlymnbrName("Z0001");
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
                // The counter advances per row, so the placeholder names within one call are
                // distinct up to 9999.
                nameCount++;
            }
        }
    }


    /**
     * 登记信息数据乱码
     */
    private void handlerResultsumUploadForGA(List<CheckResulsumUploadListDto> list, int nameCount) {
        // Applies only when the user's unit id equals the fixed id. Each upload row gets Z plus
        // nameCount padded to six digits (5 gives Z000005, 12 gives Z000012), fixed reporter
        // fields and a placeholder upload unit name.
        if ("000013135".equals(AuthUtil.getUser().getUnit().getId())) {
            for (CheckResulsumUploadListDto dto : list) {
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

                // The id-card number, reporter unit and position are always replaced. The
                // free-text fields below are replaced with XXX only when they hold text.
                dto.setCreporteridcardno("000000000000000000");
                dto.setCreporterunitname("GJAQB");
                dto.setCreporterzw("XXX");

                dto.setUploadUnitName("GJAQB");
                // The row's unit name becomes the fixed placeholder for the fixed unit itself, and
                // Z plus the unit id for any other unit, so different units stay distinct.
                if ("000013135".equals(dto.getUnitId())) {
                    dto.setUnitName("GJAQB");
                } else {
                    dto.setUnitName("Z"+dto.getUnitId());
                }
                // cspr2 is replaced only when its code is "6". wgwtjtqk and wjwtjtqk are replaced
                // only when their own flags are "1".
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
                // A count of seven digits or more leaves the reporter name unchanged, because no
                // branch above matches.
                nameCount++;
            }
        }
    }


    /**
     * Under the same unit check, replaces the system unit's name, contact, mobile and phone with
     * fixed placeholders.
     */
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


    /**
     * Under the same unit check, renames each subordinate to Z plus its id and replaces its
     * contact fields.
     */
    private void handlerSubUnitForGA(List<StaImportUnit> subUnit_list, Map<String, Object> headmsg) {
        if ("000013135".equals(AuthUtil.getUser().getUnit().getId())) {
            for (StaImportUnit pojo : subUnit_list) {
                pojo.setUnitName("Z" + pojo.getUnitId());
                pojo.setContact("XXX");
                pojo.setPhone("XXX");
                pojo.setMobile("XXX");
            }
            // Changes uploadUnitName in headmsg. exportReport calls this before writing any file,
            // so every file head shows the placeholder name.
            headmsg.put("uploadUnitName", "GJAQB");
        }
    }



    /**
     * First step of merging an entered-data package into the user's own records. It saves and
     * unzips the upload, checks every .oxx head, and returns the checkResult rows that match one
     * of the user's existing records, so the user can choose which to skip. When none match, it
     * merges the whole package at once.
     */
    @Override
    public JSONArray mergeCheckData(MultipartFile file) throws Exception {
        // Only importStaData reads this flag.
        flag.set(true);

        String fileName = AuthUtil.getUser().getUserId();
        String t_path = PathUtils.getClassPath();
        t_path = URLDecoder.decode(t_path, "UTF-8");
        String dirPath = t_path + "static" + File.separator + "checkResult";
        // uploadFile2temp keeps the uploaded extension, so a .zzb upload lands at <userId>.zzb,
        // the path mergeData reads when it is called without a file.
        File zip = uploadFile2temp(file, dirPath, fileName);
        String zipFileName = zip.getName();
        // Any saved name that contains zzb is accepted.
        if (null != zip && zipFileName.contains("zzb")) {
            JSONArray resultInfo = new JSONArray();

            String zipDir = dirPath + File.separator + fileName + File.separator;
            // The user's unzip folder is emptied first, so files from an earlier package are not
            // read again.
            deleteFile(new File(zipDir));
            // A failed unzip, for example because the password does not match, is reported as a
            // package that does not fit this function.
            if (!CompressUtils.unZip4j(zip, zipDir, "ZIP_PASSWORD_PLACEHOLDER")) {
                throw new RuntimeException("该数据包与业务不符，请重新选择");
            }
            File zipDirFile = new File(zipDir);

            // Every entry in the package must end with .oxx; any other file rejects the whole
            // package.
            List<String> urlList = Arrays.asList(zipDirFile.list());
            for (int i = 0; i < urlList.size(); i++) {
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
                // With the version-check switch on, a head without sysVersion, or with a version
                // below the configured limit, rejects the package, and the message names the
                // required version.
                if (StringUtils.equals("1", versioncheck)) {
                    if (!attributesFromNodeToMap.containsKey("sysVersion") ||
                            !checkSoftVersion(attributesFromNodeToMap.get("sysVersion"))) {
                        String checkresultReceiveVersionlimit = systemSwitchService.getSwitchByName(SystemSwitchConstants.CHECKRECEVERLIMIT.getName());
                        throw new RuntimeException("当前数据包版本较低，为防止数据有误，需升级至" + checkresultReceiveVersionlimit + "及以上版本后，重新导出合并！");
                    }
                }
                // Only packages whose head dataType is checkResult are accepted.
                String dataType = attributesFromNodeToMap.get("dataType");
                if (!"checkResult".equals(dataType)){
                    throw new RuntimeException("该数据包与业务不符，请重新选择");
                }
                // A package must come from the user's own unit; another unit's package is refused.
                if(!attributesFromNodeToMap.get("uploadUnitId").equals(AuthUtil.getUser().getOrgId())){
                    throw new RuntimeException("请勿合并非本单位数据");
                }
                // Only the checkResult node is read here. Relation rows are merged later by
                // mergeData.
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
                        // Rows are matched against this user's records by check date and id-card
                        // number, and then, below, by id.
                        queryParam.put("dtcheck",info.getString("dtcheck"));
                        queryParam.put("creporteridcardno",info.getString("creporteridcardno"));
                        queryParam.put("createBy",AuthUtil.getUser().getUserId());
                        List<CheckResulsumListDto> checkResulsum =checkResulsumService.getListNoRelation(queryParam);
                        // 若是当前用户的数据包，根据主键查询，如果查询到数据，就显示，若没查询到就不显示
                        CheckResulsumListDto resulsum = checkResulsumService.getByIdAndCreatBy(info.getString("id"), AuthUtil.getUser().getUserId());
                        int size = checkResulsum.size();
                        // A row is offered when either match finds something, so the returned list
                        // is the set of rows that would replace existing records. Other rows are
                        // merged without a choice.
                        if (size > 0 || resulsum != null) {
                            // dtcheck is parsed by fastjson's getDate from the attribute string
                            // and shown as yyyy-MM-dd.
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
                // With no choice to make, the archive saved above is merged at once with an empty
                // filter. mergeData unzips it again, because the folder was just deleted.
                mergeData(null, "");
            }
            return resultInfo;
        } else {
            throw new RuntimeException("请上传正确ZIP压缩文件");
        }
    }



    /**
     * Merges an entered-data package into the user's own check results. Every .oxx except the two
     * unit files is parsed into one JSON array per node, each row is stamped with head values, and
     * merge replaces the matching records. filterInfo holds the comma-separated ids to leave out.
     */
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
            // A null file reuses the <userId>.zzb saved by mergeCheckData, so that upload must
            // have had the .zzb extension.
            String filePath = dirPath + File.separator + fileName + ".zzb";
            zip=new File(filePath);
        }else{
             zip = uploadFile2temp(file, dirPath, fileName);
        }
        String zipDir = dirPath + File.separator + fileName + File.separator;
        // The unzip folder is emptied first, so only this package's files are read.
        deleteFile(new File(zipDir));

        CompressUtils.unZip4j(zip, zipDir, "ZIP_PASSWORD_PLACEHOLDER");
        File zipDirFile = new File(zipDir);
        Map<String, String> attributesFromNodeToMap = null;
        List<Map<String,JSONArray>> mergeList=new ArrayList<>();
        // unitInfo.oxx and subUnitList.oxx hold unit lists rather than records, so they are left
        // out.
        File[] oxxFiles = zipDirFile.listFiles((dir, name) -> !StringUtils.equals(name,"unitInfo.oxx")&&!StringUtils.equals(name,"subUnitList.oxx"));
        for (File oxxFile : oxxFiles) {
            Document document = DomUtils.getXMLByFile(oxxFile);
            Element rootElement = document.getRootElement();
            // The head of the first data file read supplies the stamp values and count for every
            // file. listFiles returns names in no specified order, so all files of a package are
            // expected to share one head.
            if(attributesFromNodeToMap==null) {
                Element head = rootElement.element("head");
                Element headData = DomUtils.getChildElement(head, "data");
                attributesFromNodeToMap = DomUtils.getAttributesFromNodeToMap(headData);
                // count falls back to "0" when the head has none, and it is used only for the log
                // text.
                count=attributesFromNodeToMap.get("count")==null?"0":attributesFromNodeToMap.get("count");
            }
            Element reportElement = rootElement.element("report");
            // Each child of report (for example checkResult or checkResultRelation) becomes a key
            // holding one JSON object per row, built from the row's attributes with values
            // trimmed.
            List<Element> elements = reportElement.elements();
            Map<String,JSONArray> objectObjectHashMap = Maps.newHashMap();
            for (Element repelement : elements) {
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
                    // Every row is stamped with the upload date and the head's unit, year, batch
                    // and export time, so rows from one package share them.
                    info.put("uploadDate", new Date());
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
        // All files are parsed before merge runs, so a malformed file stops the merge before any
        // database change.
        merge(mergeList,filterInfo);

        // The archive and its unzip folder are removed only after a successful merge. A failure
        // leaves them in place for the next call.
        FileUtils.delQuietly(zip);
        //删除解压包
        deleteFile(new File(zipDir));
        // The logged total is the head count minus the number of filtered ids: count 10 with
        // filter "a,b" gives 8. String.split drops trailing empty strings, so "a,b," also counts
        // 2.
        int filterCount=0;
        if (!StringUtils.isBlank(filterInfo)){
            String[] split = filterInfo.split(",");
             filterCount = split.length;
        }
        // The log assumes the head count parses as an integer.
        String log="【查核处理情况信息】：导入录入员查核结果数据，共计"+(Integer.parseInt(count==null?"0":count)  -filterCount)+"条查核处理信息";
        // 设置操作日志
        AuthUtil.setLogModule("2");
        AuthUtil.setLogContent(log);

    }


    /**
     * Second step of receiving a lower unit's package, after importCheckData has saved and checked
     * it. It unzips the per-user temp archive, optionally remaps unit ids, clears the earlier data
     * of the uploading unit and its subordinates for the head's year, inserts the rows, saves the
     * unit list and removes the temp files. It runs in one Spring transaction, which by default
     * rolls back on unchecked exceptions, so a runtime failure while inserting also undoes the
     * clear.
     */
    @Transactional
    @Override
    public void importStaData(String file, String type, List<StaValidateUnitSubDto> newUnitIdList) throws Exception {
        flag.set(true);
        // The archive is read from getTempUploadFile, the path importCheckData wrote to and
        // returned as filePath.
        File zipFile = new File(getTempUploadFile());
        // 解压
        String unzipPath = getTempUploadUnzipPath();
        File unzipDir = new File(unzipPath);
        // The unzip folder is emptied or created, so only this package's files are read.
        if (unzipDir.exists() && unzipDir.isDirectory()) {
            FileUtils.cleanDirectory(unzipDir);
        } else {
            unzipDir.mkdirs();
        }
        // The package is unzipped with a fixed password literal.
        CompressUtils.unZip4j(zipFile, unzipPath, "12380User");
        // 获取上报单位信息 头部信息
        StaImportUnit unitInfo = getUnitInfo(unzipPath);
        // May be null when the package has no subUnitList.oxx; clearData and the unit save receive
        // it as it is.
        List<StaImportUnit> subUnitList = getSubUnitList(unzipPath);
        Map<String, String> headMap = getHeadMsg(unzipPath);
        Map<String, String> newUnitIdMap = new HashMap<>();
        // When replacement ids are given, replaceNewUnitId fills newUnitIdMap from old ids to new
        // ones and updates the unit objects. The head's uploadUnitId is switched to its new id so
        // that clearData and the row stamps use it.
        if (newUnitIdList != null) {
            staImportUnitService.replaceNewUnitId(unitInfo, subUnitList, newUnitIdList, newUnitIdMap);
            String unitId = headMap.get("uploadUnitId");
            if (newUnitIdMap.containsKey(unitId)) {
                unitId = newUnitIdMap.get(unitId);
                headMap.put("uploadUnitId", unitId);
            }
        }
        // count falls back to "0" and is used only in the log. year must parse as an integer
        // further down.
        String count = headMap.get("count") == null ? "0" : headMap.get("count");
        String year = headMap.get("year");
        String upName = headMap.get("uploadUnitName");
        // 读取除单位信息外的数据文件
        File[] oxxFiles = unzipDir.listFiles((dir, name) -> !StringUtils.equals(name, "unitInfo.oxx") && !StringUtils.equals(name, "subUnitList.oxx"));
        // The unit files are skipped here, because their units are saved separately after all
        // rows.
        for (File oxxFile : oxxFiles) {
            Document document = DomUtils.getXMLByFile(oxxFile);
            Element rootElement = document.getRootElement();
            Element reportElement = rootElement.element("report");
            List<Element> elements = reportElement.elements();
            Map<String, JSONArray> nodeDataMap = Maps.newHashMap();
            for (Element nodeElement : elements) {
                String nodename = nodeElement.getName();
                JSONArray resultInfo = new JSONArray();
                List<Element> childElements = DomUtils.getChildElements(nodeElement);
                for (Element element : childElements) {
                    // 所有数据
                    JSONObject info = new JSONObject();
                    List<Attribute> attributes = element.attributes();
                    for (Attribute att : attributes) {
                        String attributeName = att.getName();
                        String attributeValue = att.getValue().trim();
                        info.put(attributeName, attributeValue);
                    }
                    // Every row is stamped from the head, so all rows of the package share its
                    // unit, year, batch and export time.
                    info.put("uploadDate", new Date());
                    info.put("uploadUnitId", headMap.get("uploadUnitId"));
                    info.put("uploadUnitName", headMap.get("uploadUnitName"));
                    info.put("ibatchyear", year);
                    info.put("batchId", headMap.get("batchId"));
                    info.put("dtupload", headMap.get("dtupload"));
                    resultInfo.add(info);
                }
                nodeDataMap.put(nodename, resultInfo);
            }
            // Only the first data file finds the flag true, because it is set to false right
            // after. The old data is therefore cleared once, before the first insert, and later
            // files add to the new data.
            if (flag.get()) {
                //如果有重复的信息,先删除后添加
                clearData(headMap.get("year"), headMap.get("uploadUnitId"), subUnitList);
                flag.set(false);
            }
            // upload applies newUnitIdMap to each checkResult row's unit and upload-unit ids
            // before inserting.
            upload(nodeDataMap, newUnitIdMap);
        }
        // The unit list is saved after all rows, with type 3 and the head year.
        staImportUnitService.save(unitInfo, subUnitList, 3, Integer.parseInt(year));
        FileUtils.delQuietly(zipFile);
        // The archive and folder are removed only on success, so after a failure the same archive
        // can be imported again.
        FileUtils.deleteDirectory(unzipDir);
        String log = "【查核结果信息】：导入了" + year + "年度" + upName + "查核处理情况数据包，共计" + count + "名报告人信息";
        AuthUtil.setLogModule("1");
        AuthUtil.setLogContent(log);
    }


    /**
     * Returns true when the check switch is "0", or when the data version compares at or above the
     * configured limit. It returns false below the limit, and on any exception, which is logged.
     */
    private boolean checkSoftVersion(String dataVersion) {
        try {
            String versioncheck = systemSwitchService.getSwitchByName(SystemSwitchConstants.CHECKREREVERCHECK.getName());
            if (StringUtils.equals("0", versioncheck)) {
                return true;
            }
            String versionlimit = systemSwitchService.getSwitchByName(SystemSwitchConstants.CHECKRECEVERLIMIT.getName());
            // Only the sign of the comparison matters: a negative result means the package's
            // version is below the limit.
            int i = VersionUtils.compareSoftVersion(dataVersion, versionlimit);
            if (i < 0) return false;
            else return true;
        } catch (Exception e) {
            logger.error("软件版本校验异常", e);
            return false;
        }
    }


    /**
     * One temp archive per user, <upload folder>/<userId>.zzb, so a second upload by the same user
     * replaces the first.
     */
    private String getTempUploadFile() {
        return uploadPath() + File.separator + AuthUtil.getUser().getUserId() + ".zzb";
    }


    /**
     * Ends with a separator, so file names can be appended directly, as in unzipPath +
     * "unitInfo.oxx".
     */
    private String getTempUploadUnzipPath() {
        return uploadPath() + File.separator + AuthUtil.getUser().getUserId() + File.separator;
    }


    /**
     * First step of receiving a lower unit's package. It saves the package to the per-user temp
     * path, unzips it and checks the head of unitInfo.oxx, then returns statusCode "1" when it is
     * ready to import, "2" when that unit's data for the year already exists and overwriting needs
     * confirmation, or "4" with unit errors when unit-id changes are allowed. filePath in the
     * result is the saved archive that importStaData reads.
     */
    @Override
    public Map<String, Object> importCheckData(MultipartFile file, String type, String filterInfo) throws Exception {
        // Only the original name's .zzb ending is checked here; the content is checked after
        // unzipping.
        if (file == null || !file.getOriginalFilename().endsWith(".zzb")) {
            throw new RuntimeException("请上传正确ZIP压缩文件");
        }

        File zipFile = new File(getTempUploadFile());
        // Any earlier archive of this user is deleted before the new one is written in its place.
        if (zipFile.exists() && zipFile.isFile()) {
            FileUtils.delQuietly(zipFile);
        }
        // The upload is written to the per-user temp path, where importStaData will look for it.
        file.transferTo(zipFile);
        // 解压
        String unzipPath = getTempUploadUnzipPath();
        File unzipDir = new File(unzipPath);
        if (unzipDir.exists() && unzipDir.isDirectory()) {
            FileUtils.cleanDirectory(unzipDir);
        } else {
            unzipDir.mkdirs();
        }
        CompressUtils.unZip4j(zipFile, unzipPath, "12380User");

        //先检查一下文件名；
        File[] oxxFiles = unzipDir.listFiles();
        // Every unzipped entry must end with .oxx, otherwise the package is rejected.
        for (File oxxFile : oxxFiles) {
            if (!oxxFile.getName().endsWith(".oxx")) {
                throw new RuntimeException("该数据包与业务不符，请重新选择");
            }
        }
        // unitInfo.oxx must exist, because its head carries the attributes checked below.
        File unitInfoFile = new File(unzipPath + "unitInfo.oxx");
        if (!unitInfoFile.exists()) {
            throw new RuntimeException("该数据包与业务不符或版本较低，请重新选择");
        }
        // The head/data element of unitInfo.oxx holds the package attributes used by every check
        // below.
        Element headData = DomUtils.getXMLByFile(unitInfoFile).getRootElement().element("head").element("data");
        if (headData == null) {
            throw new RuntimeException("该数据包与业务不符，请重新选择");
        }
        Map<String, String> attributesFromNodeToMap = DomUtils.getAttributesFromNodeToMap(headData);
        String versionlimit = systemSwitchService.getSwitchByName(SystemSwitchConstants.CHECKRECEVERLIMIT.getName());
        String versioncheck = systemSwitchService.getSwitchByName(SystemSwitchConstants.CHECKREREVERCHECK.getName());
        // With the version-check switch set to "1", a missing sysVersion or a version below the
        // limit rejects the package.
        if (StringUtils.equals("1", versioncheck)) {
            if (!attributesFromNodeToMap.containsKey("sysVersion") || !checkSoftVersion(attributesFromNodeToMap.get("sysVersion"))) {
                throw new RuntimeException("当前上报数据包版本较低，为防止数据有误，需下级单位升级至" + versionlimit + "及以上版本后，重新导出上报数据包，并上报给本单位，重新接收！");
            }
        }
        // Only checkResult packages are accepted.
        if (!"checkResult".equals(attributesFromNodeToMap.get("dataType"))) {
            throw new RuntimeException("该数据包与业务不符，请重新选择");
        }
        // A package from the user's own unit that carries unitIds is a summary export, so
        // receiving it back into the same unit is refused.
        if (attributesFromNodeToMap.get("uploadUnitId").equals(AuthUtil.getUser().getOrgId())
                && StringUtils.isNotBlank(attributesFromNodeToMap.get("unitIds"))) {
            throw new RuntimeException("本单位汇总统计上报导出包，不能上报接收到本单位！");
        }
        // Packages from another unit must name a unitVersion, and VersionUtils must allow that
        // version next to the user's. A package from one's own unit without unitIds skips these
        // two checks.
        if (!attributesFromNodeToMap.get("uploadUnitId").equals(AuthUtil.getUser().getOrgId())) {
            String version = attributesFromNodeToMap.get("unitVersion");
            if (StringUtils.isBlank(version)) {
                throw new RuntimeException("请用新版本系统导出数据");
            }
            //判断临近版本
            boolean flag = VersionUtils.isAllowImport(attributesFromNodeToMap.get("unitVersion"), AuthUtil.getUser().getVersion());
            // This local boolean hides the thread-local field of the same name inside this block.
            if (!flag) {
                throw new RuntimeException("软件版本不符，不能导入数据");
            }
        }
        // 获取上报单位信息 头部信息
        StaImportUnit unitInfo = getUnitInfo(unzipPath);
        List<StaImportUnit> subUnits = getSubUnitList(unzipPath);
        // The unit checks run before any data is written. Errors are joined with ";" (["a", "b"]
        // gives "a;b").
        StaValidateUnitDto validate = staImportUnitService.validate(unitInfo, subUnits, 3,
                Integer.parseInt(attributesFromNodeToMap.get("year")));
        List<String> errors = validate.getErrors();
        if (CollectionUtils.isNotEmpty(errors)) {
            // On errors the unzipped folder is deleted. The archive stays, since status "4"
            // returns its path for a later retry with changed unit ids.
            String unitsError = String.join(";", errors);
            FileUtils.deleteDirectory(unzipDir);
            // When unit-id changes are enabled, the errors go back as status "4" with the faulty
            // and packaged units; otherwise the import stops with the joined message.
            if (staImportUnitService.openStatisticsunitidModify()) {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("statusCode", "4");
                resultMap.put("filePath", zipFile.getAbsolutePath());
                resultMap.put("message", unitsError);
                resultMap.put("year", attributesFromNodeToMap.get("year"));
                resultMap.put("errorUnit", validate.getErrorUnit());
                resultMap.put("packageUnits", validate.getPackageUnits());
                return resultMap;
            } else {
                throw new RuntimeException(unitsError);
            }
        }
        // An existing import of this unit for the year asks for confirmation instead of
        // overwriting at once.
        boolean exist = staImportUnitService.exist(unitInfo, 3,
                Integer.parseInt(attributesFromNodeToMap.get("year")));
        if (exist) {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("statusCode", "2");
            resultMap.put("filePath", zipFile.getAbsolutePath());
            resultMap.put("message", attributesFromNodeToMap.get("uploadUnitName") + "上报的数据已存在，是否覆盖？");
            // The unzipped folder is removed but the archive is kept, so importStaData can read it
            // after the user confirms.
            FileUtils.deleteDirectory(unzipDir);
            return resultMap;
        }
        // For status "1" the unzipped folder is left in place; importStaData empties it before
        // unzipping again.
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("statusCode", "1");
        resultMap.put("filePath", zipFile.getAbsolutePath());
        resultMap.put("message", "");
        return resultMap;
    }


    /**
     * Saves the upload as <fileName><original extension> in dirpath: data.zzb with fileName u1
     * gives u1.zzb, and a name without a dot gives u1. A file of that name is overwritten by
     * transferTo.
     */
    public File uploadFile2temp(MultipartFile file, String dirpath, String fileName) throws Exception {
        String originalFilename = file.getOriginalFilename();
        // A null original name is treated like a name without a dot.
        int dotIndex = originalFilename != null ? originalFilename.lastIndexOf(".") : -1;
        String suffix = dotIndex >= 0 ? originalFilename.substring(dotIndex) : "";
        String filename = fileName + suffix;
        File dir = new File(dirpath);
        FileUtils.mkPermittedDirs(dirpath);
        String filePath = dir + File.separator + filename;
        File dest = new File(filePath);
        try {
            file.transferTo(dest);
            FileUtils.setPermissions(dest);
        } catch (IOException e) {
            // An IO failure is printed and turned into a RuntimeException with a save-failed
            // message.
            e.printStackTrace();
            throw new RuntimeException("保存文件失败");
        }
        return dest;
    }


    /**
     * JSONObject list 处理
     */
    void merge(List<Map<String, JSONArray>> mergeList, String filterInfo) {
        // Collects the checkResult rows whose ids are not filtered out, deleting for each one the
        // user's existing record with the same check date and id-card number. It then collects the
        // relation rows whose crsId is not filtered. All kept rows get new ids, relations follow
        // their parent's new id, and both lists are inserted.
        List<CheckResulsumPojo> cList = new ArrayList<>();
        List<CheckResultsumRelationPojo> rList = new ArrayList<>();
        for (Map<String, JSONArray> data : mergeList) {
            Set<String> keySet = data.keySet();
            for (String nodeName : keySet) {
                JSONArray infoArray = data.get(nodeName);
                // Empty nodes are skipped. Node names other than checkResult and
                // checkResultRelation are ignored by the switch.
                if (infoArray == null || infoArray.size() == 0) {
                    continue;
                }
                // A blank filter becomes "", so the contains tests below never see null.
                if (StringUtils.isBlank(filterInfo)) {
                    filterInfo = "";
                }
                switch (nodeName) {
                    case "checkResult":
                        List<CheckResulsumPojo> checkPojos = JSONArray.parseArray(infoArray.toJSONString(), CheckResulsumPojo.class);
                        List<CheckResulsumPojo> resultSum = new ArrayList<>();
                        for (CheckResulsumPojo checkPojo : checkPojos) {
                            // A row whose id appears in filterInfo is one the user chose to keep
                            // as it is, so neither a delete nor an insert is done for it.
                            if (filterInfo.contains(checkPojo.getId())) {
                                continue;
                            }
                            Map<String, Object> delParam = Maps.newHashMap();
                            // The delete matches the check date formatted to seconds, the id-card
                            // number and the current user as creator, so the incoming row replaces
                            // the user's earlier record for the same person and date.
                            delParam.put("dtcheck", DateUtils.format(checkPojo.getDtcheck(), "yyyy-MM-dd HH:mm:ss"));
                            delParam.put("creporteridcardno", checkPojo.getCreporteridcardno());
                            delParam.put("createBy", AuthUtil.getUser().getUserId());
                            // Each delete runs while the rows are being collected, before any
                            // insert below.
                            this.checkResulsumService.deleteHistory(delParam);
                            cList.add(checkPojo);
                        }
                        break;
                    case "checkResultRelation":
                        List<CheckResultsumRelationPojo> relationPojos = JSONArray.parseArray(infoArray.toJSONString(), CheckResultsumRelationPojo.class);
                        // A final copy of filterInfo, so the lambda below can use it.
                        String finalFilterInfo = filterInfo;
                        List<CheckResultsumRelationPojo> resultRelation = relationPojos.stream().filter(s1 -> !finalFilterInfo.contains(s1.getCrsId())).collect(Collectors.toList());
                        rList.addAll(resultRelation);
                        break;
                }
            }
        }
        //相当于新增+修改；
        for (CheckResulsumPojo c : cList) {
            // The new id is set on the parent only after the inner loop, because the loop matches
            // relations against the parent's old id. For a parent A with new id G1, every relation
            // with crsId A gets crsId G1 and an id of its own.
            String newCId = GuidUtil.get();
            for (CheckResultsumRelationPojo r : rList) {
                if (StringUtils.equals(r.getCrsId(), c.getId())) {
                    r.setId(GuidUtil.get());
                    r.setCrsId(newCId);
                    r.setCreateBy(AuthUtil.getUser().getUserId());
                }
            }
            // Merged rows take the current user as creator, so a later merge of the same person
            // and date deletes them by creator.
            c.setId(newCId);
            c.setCreateBy(AuthUtil.getUser().getUserId());
        }
        // Parents are inserted before relations. Relations whose crsId matched no kept parent are
        // inserted with their old ids.
        this.checkResulsumService.insertPojos(cList);
        this.checkResultsumRelationService.insertPojos(rList);
    }



    /**
     * Inserts one package file's nodes into the upload tables. checkResult rows get a default
     * security class when it is blank and remapped unit ids, then go through insertPojos with its
     * batching and duplicate handling. Relation rows are inserted as they are. Other node names
     * are ignored.
     */
    void upload(Map<String, JSONArray> data, Map<String, String> newUnitIdMap) {
        Set<String> keySet = data.keySet();
        for (String nodeName : keySet) {
            JSONArray infoArray = data.get(nodeName);
            if (infoArray == null || infoArray.size() == 0) {
                continue;
            }
            // keySet of a HashMap has no set order, so relation rows may be inserted before their
            // parent rows.
            switch (nodeName) {
                case "checkResult":
                    List<CheckResulsumUploadPojo> result = JSONArray.parseArray(infoArray.toJSONString(), CheckResulsumUploadPojo.class);
                    for (CheckResulsumUploadPojo pojo : result) {
                        // A blank security class becomes SecurityUtil.DEFAULT_SECURITY_CLASS, so
                        // every stored row has one.
                        if (StringUtils.isBlank(pojo.getSecurityClass())) {
                            pojo.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
                        }
                        String unitId = pojo.getUnitId();
                        // The unit id and the upload unit id are remapped only when the map has
                        // the old value. An empty map leaves both as they are.
                        if (StringUtils.isNotEmpty(unitId) && newUnitIdMap.containsKey(unitId)) {
                            unitId = newUnitIdMap.get(unitId);
                            pojo.setUnitId(unitId);
                        }
                        String uploadUnitId = pojo.getUploadUnitId();
                        if (StringUtils.isNotEmpty(uploadUnitId) && newUnitIdMap.containsKey(uploadUnitId)) {
                            uploadUnitId = newUnitIdMap.get(uploadUnitId);
                            pojo.setUploadUnitId(uploadUnitId);
                        }
                    }
                    // The rows go through insertPojos, so blank 2023 amounts become "0.00" here
                    // too.
                    this.insertPojos(result);
                    break;
                case "checkResultRelation":
                    List<CheckResulsumRelationUploadPojo> relationUploadPojos = JSONArray.parseArray(infoArray.toJSONString(), CheckResulsumRelationUploadPojo.class);
                    // Relation rows keep their crsId and are not remapped.
                    this.checkResulsumRelationUploadService.insertPojos(relationUploadPojos);
                    break;
            }
        }
    }


    /**
     * Collects the uploading unit, its subordinates from the package and any units the service
     * reports for deletion, then deletes their imported-unit history and their upload rows for the
     * year. The set holds each unit once, even when a subordinate is also reported for deletion.
     */
    private void clearData(String iBatchYear, String uploadUnitId, List<StaImportUnit> subUnits) {
        Set<String> unitList = new HashSet<>();
        unitList.add(uploadUnitId);
        if (CollectionUtils.isNotEmpty(subUnits)) {
            subUnits.stream().forEach(e -> unitList.add(e.getUnitId()));
        }

        // iBatchYear must parse as an integer here and below.
        List<String> unitsThatNeedDelete = staImportUnitService.getUnitsThatNeedDelete(uploadUnitId, 3, Integer.parseInt(iBatchYear));
        if (CollectionUtils.isNotEmpty(unitsThatNeedDelete)) {
            unitsThatNeedDelete.stream().forEach(e -> unitList.add(e));
        }

        logger.info("------------------clearData start... ");
        // The unit history is deleted before the upload rows, using the same unit set.
        staImportUnitService.deleteHistory(new ArrayList<>(unitList), 3, Integer.parseInt(iBatchYear));
        Map<String, Object> param = new HashMap<>();
        param.put("iBatchYear", Integer.parseInt(iBatchYear));
        param.put("unitIdList", unitList);
        // iBatchYear is passed as an Integer and unitIdList as the set itself.
        checkResulsumUploadMapper.deleteHistory(param);
        logger.info("------------------clearData end. ");
    }


	/**
	 * Exports the statistics table. It computes the rows with getCheckResulsumUploadStaData in
	 * export mode, fills a .xls template chosen by year and user version, adds the top marking,
	 * colours group rows in one configuration and returns the relative path and file name.
	 */
	@Override
	public Map<String, Object> exportCheckResulsumUpload(Map<String, Object> param) throws IOException {
		String filePath = null;

		String templatePath = PathUtils.getClassPath();// 载入路径
		templatePath = URLDecoder.decode(templatePath, "utf-8");
		String fileDir = "static" + File.separator + "checkData" + File.separator + "checkresultsumupload";
		File exportPath = new File(templatePath + fileDir);
		// 创建目录
		FileUtils.mkPermittedDirs(templatePath + fileDir);

		Map<String,Object> dataMap = new HashMap<>();
		// Every value comes from param through String.valueOf, so an absent key arrives as the
		// text "null".
		List<CheckResulsumUploadStatisticDto> staDataList = getCheckResulsumUploadStaData(String.valueOf(param.get("year")), String.valueOf(param.get("versions")), String.valueOf(param.get("inclSubFlg")), String.valueOf(param.get("orgIds")), String.valueOf(param.get("title")),true);
		dataMap.put("year",String.valueOf(param.get("year")));
		dataMap.put("dataList",staDataList);
		StringBuffer sbFileName = new StringBuffer();
		sbFileName.append("【");
		sbFileName.append(param.get("unitName"));
		sbFileName.append("】");
		sbFileName.append(param.get("year"));
		sbFileName.append("年查核处理情况单位汇总表.xls");
		// The name gets the default security prefix and is URL-decoded before use.
		String fileName = SecurityUtil.prefixDefault()+ URLDecoder.decode(sbFileName.toString(),"utf-8");
		// ensureInDir rejects a name that would resolve outside the export folder, for example one
		// containing ../ taken from unitName.
		ensureInDir(exportPath, fileName);

		String template = "";
		// Years before 2022 use one template. 2025 and later, 2024 and 2023 have their own set,
		// and 2022 uses the undated set. Within a set, user version 01 takes sta1, 02 or 03 takes
		// sta2, and any other version takes sta3.
		if(Integer.parseInt(String.valueOf(param.get("year")))<2022){
			template = "checkresultsumuploadsta.xls";
		}else if (Integer.parseInt(String.valueOf(param.get("year")))>=2025){
			if("01".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta1_2025.xls";
			}else if("02".equals(AuthUtil.getUser().getVersion()) || "03".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta2_2025.xls";
			}else{
				template = "checkresultsumuploadsta3_2025.xls";
			}
		}else if(Integer.parseInt(String.valueOf(param.get("year")))==2024){
			if("01".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta1_2024.xls";
			}else if("02".equals(AuthUtil.getUser().getVersion()) || "03".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta2_2024.xls";
			}else{
				template = "checkresultsumuploadsta3_2024.xls";
			}
		}else if(Integer.parseInt(String.valueOf(param.get("year")))==2023){
			if("01".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta1_2023.xls";
			}else if("02".equals(AuthUtil.getUser().getVersion()) || "03".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta2_2023.xls";
			}else{
				template = "checkresultsumuploadsta3_2023.xls";
			}
		}else{

			// Only year 2022 reaches this branch.
			if("01".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta1.xls";
			}else if("02".equals(AuthUtil.getUser().getVersion()) || "03".equals(AuthUtil.getUser().getVersion())){
				template = "checkresultsumuploadsta2.xls";
			}else{
				template = "checkresultsumuploadsta3.xls";
			}
		}
		// The template is loaded from the static folder under the decoded class path.
		TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath()+"/static/"+template,new Integer[0]);

		params.setSheetName(new String[]{"查核处理情况单位汇总表"});
		Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
		// try-with-resources closes the stream, and finally closes the workbook even when writing
		// fails.
		try (FileOutputStream out = new FileOutputStream(exportPath + File.separator + fileName)) {
			workbook.write(out);
		} finally {
			workbook.close();
		}

		// The top marking is added from the secret parameter after the file has been written.
		ExcelUtil.addTop(param.get("secret"), exportPath + File.separator + fileName);
		//给蓝色标注
		if(BranchCache.isZZBVersion()){
			// The colouring applies only in the ZZB branch for version 02 titled 中央单位管理干部 with
			// subordinates, the case where getStaUnits adds category rows. The row count passed is
			// the number of data rows. A colouring failure is printed and the export still
			// succeeds.
			if("02".equals(String.valueOf(param.get("versions"))) && "中央单位管理干部".equals(String.valueOf(param.get("title"))) && "1".equals(String.valueOf(param.get("inclSubFlg")))){
				try {
					customColorStyle(exportPath + File.separator + fileName,staDataList.size());
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		}


		// Permissions are set on the finished file after all writes are done.
		FileUtils.setPermissions(exportPath + File.separator + fileName);
		Map<String, Object> map = new HashMap<String, Object>();

		// The returned path is relative to the class-path root.
		filePath = fileDir + File.separator + fileName.toString();

		map.put("path", filePath);
		map.put("filename", fileName);
		map.put("success", true);

		return map;
	}


	/**
	 * Exports the detail sheet. It reads getExportList rows, translates codes as getList does
	 * (except that 2023 uses its table without code 14), flattens each row into a map with
	 * object2MapForResultSum and writes the list through ExcelReporter, using the template for the
	 * current security suffix.
	 */
	@Override
	public Map<String, Object> exportCheckResulsumUploadDetail(Map<String, Object> param) throws IOException {

		String classPath = URLDecoder.decode(PathUtils.getClassPath(),"utf-8");

		// The template name carries SecurityUtil's suffix, so different security settings use
		// different templates.
		String templatePath = classPath+"static" + File.separator + "checkresultsumuploaddetail"+ SecurityUtil.templateSuffix()+ ".xls";

		String filePath = "static" + File.separator + "checkData" + File.separator + "checkresultsumupload";
		// fileDir is the absolute folder and filePath the relative one; the result returns the
		// relative path.
		String fileDir = classPath + File.separator + filePath;
		FileUtils.mkPermittedDirs(fileDir);
		StringBuffer sbFileName = new StringBuffer();
		if(param.containsKey("unitName") && param.get("unitName") != null){
			sbFileName.append("【");
			sbFileName.append(param.get("unitName"));
			sbFileName.append("】");
		}
		// The file name includes the unit name and the year only when they are given.
		if(param.containsKey("cyear") && param.get("cyear") != null){
			sbFileName.append(param.get("cyear"));
			sbFileName.append("年");
		}
		sbFileName.append("查核处理情况明细表.xls");
		// checked by ensureInDir on the next line, so a name pointing outside the folder is
		// rejected.
		String fileName = SecurityUtil.prefixDefault()+ URLDecoder.decode(sbFileName.toString(),"utf-8");
		ensureInDir(new File(fileDir), fileName);

		List<Map<String, Object>> list = new ArrayList<>();

		// unitName is removed once it has been used for the file name, so it does not reach the
		// export query or the report.
		param.remove("unitName");
		Map<String, Object> typeFlag = new HashMap<>();
		typeFlag.put("typeFlag", "familybizsta");
		List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
		Map<String, String> familybizMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

		typeFlag.put("typeFlag", "delayreportsta");
		codeList = sysCodeMapper.getList(typeFlag);
		Map<String, String> delayreportMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

		typeFlag.put("typeFlag", "rehandleresult");
		codeList = sysCodeMapper.getList(typeFlag);
		Map<String, String> rehandleMapNormal = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

		typeFlag.put("typeFlag", "rehandleresult2023");
		codeList = sysCodeMapper.getList(typeFlag);
		Map<String, String> rehandleMap2023 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

		typeFlag.put("typeFlag", "rehandleresult2024");
		codeList = sysCodeMapper.getList(typeFlag);
		Map<String, String> rehandleMap2024 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

		typeFlag.put("typeFlag", "wbgMarriage");
		codeList = sysCodeMapper.getList(typeFlag);
		Map<String, String> wbgMarriageMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

		// Rows come from getExportList with the same param, and TranslateAtt runs on them before
		// the translation loop below.
		List<CheckResulsumUploadTempListDto> resulsumlist = checkResulsumUploadMapper.getExportList(param);
		TranslateUtil.TranslateAtt(resulsumlist);
		for (CheckResulsumUploadTempListDto temp : resulsumlist){
			HashMap<String, Object> paramMap = new HashMap<>();
			paramMap.put("crsId", temp.getId());
			if(StringUtils.isNotEmpty(temp.getNeedReidentHandle())){
				if("1".equals(temp.getNeedReidentHandle())){
					temp.setNeedReidentHandle("是");
				}else {
					temp.setNeedReidentHandle("否");
				}
			}
			Map<String, String> handleMap = new HashMap<>();
			// 2022 and earlier use rehandleresult. 2024 and 2025 use rehandleresult2024. Exactly
			// 2023 uses rehandleresult2023 without code 14. 2026 and later use the full 2023
			// table.
			if("2023".compareTo(temp.getCyear()) >0){
				handleMap.putAll(rehandleMapNormal);
			}else if("2023".compareTo(temp.getCyear()) !=0 && "2025".compareTo(temp.getCyear()) >=0){
				handleMap.putAll(rehandleMap2024);
			}else if("2023".compareTo(temp.getCyear()) ==0){
				HashMap<String, String> map2023 = new HashMap<>();
				map2023.putAll(rehandleMap2023);
				map2023.remove("14");
				handleMap.putAll(map2023);
			}else {
				handleMap.putAll(rehandleMap2023);
			}
			String context = "";
			if(StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())){
				context += handleMap.get("1")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())){
				context += handleMap.get("2")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())){
				context += handleMap.get("3")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())){
				context += handleMap.get("4")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())){
				context += handleMap.get("5")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())){
				context += handleMap.get("6")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())){
				context += handleMap.get("7")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCrespite2024()) && "1".equals(temp.getCrespite2024())){
				context += handleMap.get("14")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())){
				context += handleMap.get("8")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())){
				context += handleMap.get("9")+"，";
			}
			// As in getList, code 13 is shown only when the year's table has it; otherwise the
			// flag is reset to "0".
			if(StringUtils.isNotEmpty(temp.getCresignCode2023()) && "1".equals(temp.getCresignCode2023())){
				if(handleMap.containsKey("13")){
				context += handleMap.get("13")+"，";
				}else {
					temp.setCresignCode2023("0");
				}
			}
			if(StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())){
				context += handleMap.get("10")+"，";
			}
			if(StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())){
				context += handleMap.get("11")+"，";
			}
			temp.setZzcl(context.lastIndexOf("，")!=-1 ? context.substring(0, context.lastIndexOf("，")) : context);

			if (StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())) {
				String[] split = temp.getXzjsbgffsCode2023().split(",");
				StringBuffer xzjsbgffs = new StringBuffer();
				for (String code : split) {
					if (xzjsbgffs.length() > 0) {
						xzjsbgffs.append("；");

					}
					String value = "其他".equals(familybizMap.get(code)) ? familybizMap.get(code) + "："+temp.getXzjsbgffsEntry2023() : familybizMap.get(code);
					xzjsbgffs.append(value);
				}
				temp.setXzjsbgffs2023(xzjsbgffs.toString());
			}
			if (StringUtils.isNotBlank(temp.getWjsbgCode2023())) {
				String[] split = temp.getWjsbgCode2023().split(",");
				StringBuffer wjsbg = new StringBuffer();
				for (String code : split) {
					if (wjsbg.length() > 0) {
						wjsbg.append("；");

					}
					String value = "其他".equals(delayreportMap.get(code)) ? delayreportMap.get(code) + "："+temp.getWjsbgEntry2023() : delayreportMap.get(code);
					wjsbg.append(value);
				}
				temp.setWjsbg2023(wjsbg.toString());
			}
			if (StringUtils.isNotBlank(temp.getWbgMarriage())) {
				String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
				temp.setWbgMarriage(wbgMarriage);
			}

			// The translated row is flattened into display values, with ticks for flags and
			// formatted dates.
			Map<String, Object> tempMap = object2MapForResultSum(temp);
			list.add(tempMap);
		}

		// The template path is set first, then init, then export and generate, in this order;
		// generate writes to the absolute file path.
		ExcelReporter excelReporter = new ExcelReporter();

		excelReporter.setFileLoaclPath(templatePath);
		excelReporter.init();
		excelReporter.exportResultSumUpload(list, "查核处理情况明细表", param);
		fileDir = fileDir + File.separator + fileName;
		excelReporter.generate(fileDir);

		// The top marking is added after the workbook has been written.
		ExcelUtil.addTop(param.get("secret") ,fileDir);
		filePath = filePath + File.separator + fileName;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("path", filePath);
		map.put("filename", fileName);
		map.put("success", true);

		return map;
	}


	/**
	 * Deletes each direct child with delQuietly, then the path itself. A path that does not exist
	 * is left alone.
	 */
	private void deleteFile(File file) {
		if (file.exists()) {
			File[] paths = file.listFiles();
			for (File path : paths) {
				FileUtils.delQuietly(path);
			}
		}
		if (file.exists()) {
			FileUtils.delQuietly(file);
		}
	}


	/**
	 * Resolves both paths canonically, which folds in .. and symbolic links, then requires the
	 * target to lie strictly inside baseDir. With base /a/b, the name ../c resolves to /a/c and is
	 * rejected.
	 */
	private static void ensureInDir(File baseDir, String name) throws IOException {
		String base = baseDir.getCanonicalPath();
		String target = new File(baseDir, name).getCanonicalPath();
		// Adding the separator keeps /a/bc from passing as inside /a/b.
		if (!target.startsWith(base + File.separator)) {
			throw new IOException("Invalid file name: " + name);
		}
	}


	/**
	 * Maps every field declared on the object's own class, but not inherited ones, to a display
	 * value. The listed flag fields become "√" for 1 or "1" and "" otherwise. A null dtcheck or
	 * ccdate gives "". Any exception is printed and ends the loop, so the returned map holds only
	 * the fields reached so far.
	 */
	public static Map<String, Object> object2MapForResultSum(Object obj) {
		// SimpleDateFormat is not thread-safe, so new instances are made per call. The shared
		// CopyUtil.nf formatter is locked while it is used instead.
		SimpleDateFormat dtcheckDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat ccDateFormat = new SimpleDateFormat("yyyy");
		Map<String, Object> map = new HashMap<>();
		if (obj == null) {
			return map;
		}
		Class clazz = obj.getClass();
		Field[] fields = clazz.getDeclaredFields();
		try {
			for (Field field : fields) {
				Class<?> type = field.getType();
				// Needed to read the private fields through reflection.
				field.setAccessible(true);


				if("iswjwt".equals(field.getName()) ||
						"iswgwt".equals(field.getName())
						||"cspr4".equals(field.getName())
						||"ccriticism".equals(field.getName())
						||"creview".equals(field.getName())
						||"cadjust".equals(field.getName())
						||"ccircular".equals(field.getName())
						||"cjm".equals(field.getName())
						||"cqxkcdxzg".equals(field.getName())
						||"cqxdyrxzg".equals(field.getName())
						||"cdlgw".equals(field.getName())
						||"cgrfldzw".equals(field.getName())
						||"cmz".equals(field.getName())
						||"handling".equals(field.getName())
						||"revokeHandlePunishmentCode".equals(field.getName())
						||"cjz".equals(field.getName())){
					// A flag starts as "" and becomes a tick only for Integer 1 or String "1"; any
					// other type or value stays "".
					map.put(field.getName(), "");
					if(field.get(obj) != null){

						if(field.get(obj) instanceof Integer){
							if((int)field.get(obj) == 1){
								map.put(field.getName(), "√");
							}
						}else if(field.get(obj) instanceof String){

							if("1".equals(field.get(obj))){
								map.put(field.getName(), "√");
							}
						}

					}
				}else if("dtcheck".equals(field.getName())){
					// dtcheck is shown as yyyy-MM-dd and ccdate, below, as the year only, e.g.
					// 2023.
					String strDtcheck = field.get(obj) == null ? "" : dtcheckDateFormat.format((Date)field.get(obj));
					map.put(field.getName(), strDtcheck);
				}else if("ccdate".equals(field.getName())){
					String strCcdate = field.get(obj) == null ? "" : ccDateFormat.format((Date)field.get(obj));
					map.put(field.getName(), strCcdate);
				}else{
					// 本行动作只对数值类型有效
					if(type.isAssignableFrom(Double.class)){
						// isAssignableFrom(Double.class) is true for fields declared as Double or
						// one of its supertypes, such as Number or Object, so those go through the
						// number formatter. A primitive double field takes the else branch and
						// keeps its raw value.
						if(field.get(obj) != null){
							synchronized (CopyUtil.nf) {
								map.put(field.getName(), CopyUtil.nf.format(field.get(obj)));
							}
						}else{
							map.put(field.getName(), "");
						}
					}else{
						// Every other field keeps its raw value, null included.
						map.put(field.getName(), field.get(obj));
					}
				}
			}
		} catch (Exception e) {
			// The exception ends the loop, so fields after the failing one are absent from the
			// map.
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Fills the specialRectification.xlsx template with the fixed-period figures from
	 * getSpecialRectification plus the user's unit name, writes it under
	 * checkData/specialRectification and returns the relative path and file name.
	 */
	@Override
	public Map<String, Object> exportSpecialRectification(String inclSubFlg) throws Exception{
		String filePath = null;

		String templatePath = PathUtils.getClassPath();// 载入路径
		templatePath = URLDecoder.decode(templatePath, "utf-8");
		String fileDir = "static" + File.separator + "checkData" + File.separator + "specialRectification";
		File exportPath = new File(templatePath + fileDir);
		// 创建目录
		if(!exportPath.exists()){
			exportPath.mkdirs();
		}
		Map<String,Object> dataMap = new HashMap<>();
		// The figures cover fixed date ranges and do not depend on the arguments.
		CheckResulSpecialRectDto checkResulSpecialRectDto = getSpecialRectification();

		// object2Map replaces the empty map created above.
		dataMap = MapUtils.object2Map(checkResulSpecialRectDto);

		dataMap.put("unitName", AuthUtil.getUser().getOrgName());
		StringBuffer sbFileName = new StringBuffer();
		SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
		if(unit != null){
			sbFileName.append("【");
			sbFileName.append(unit.getUnitName());
			sbFileName.append("】");
		}
		sbFileName.append("领导干部个人有关事项报告专项整治工作情况统计表.xlsx");

		// Unlike the other exports, this name gets no security prefix.
		String fileName = URLDecoder.decode(sbFileName.toString(),"utf-8");
		// Rejects a name that would resolve outside the export folder.
		ensureInDir(exportPath, fileName);

		// The template is loaded from the static folder and written to a single sheet with the
		// name set below.
		TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath()+"/static/specialRectification.xlsx",new Integer[0]);

		params.setSheetName(new String[]{"领导干部个人有关事项报告专项整治工作情况统计表"});
		Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
		try (FileOutputStream out = new FileOutputStream(exportPath + File.separator + fileName)) {
			workbook.write(out);
		} finally {
			workbook.close();
		}

		Map<String, Object> map = new HashMap<String, Object>();

		filePath = fileDir + File.separator + fileName.toString();

		map.put("path", filePath);
		map.put("filename", fileName);
		map.put("success", true);

		return map;

	}


    /**
     * Updates stored check records from a spreadsheet inside an uploaded archive. The first entry
     * whose name starts with 如实报告数据包 is read with one header row. Each row with a name, id card
     * and check date calls updateResultSum. The returned message counts the people synced and
     * lists the names of those that failed.
     */
    @Override
    public ReturnMsg importTransferData(MultipartFile file) throws Exception {
        String path=PathUtils.getDecodedClassPath();
        String dirPath=path+"static"+ File.separator+"checkResult";//上传文件的目录
        // The fixed name transferData is the same for every user, so all users share one temp
        // archive and one folder.
        String fileName="transferData";
        File zip = uploadFile2temp(file, dirPath, fileName);
        String zipDir = dirPath + File.separator + fileName;
        deleteFile(new File(zipDir));
        // The unzip result is not examined; a package without a matching entry is reported through
        // the empty-file branch below.
        CompressUtils.unZip4j(zip,zipDir,"ZIP_PASSWORD_PLACEHOLDER");
        File zipDirFile = new File(zipDir);
        // Only entries whose names start with 如实报告数据包 are considered.
        File[] dataFiles = zipDirFile.listFiles((dir, entryName) -> entryName.startsWith("如实报告数据包"));
        List<String> failList = new ArrayList<>();
        int successNum = 0;
        // Only the first matching file is read. listFiles has no set order, so a package is
        // expected to hold one such file.
        if (dataFiles.length > 0) {
            File excel = dataFiles[0];
            // headRowNumber(1) treats the first row as the header and maps the remaining rows to
            // CheckTransferDto by its annotations.
            List<CheckTransferDto> list = EasyExcel.read(excel.getPath())  // excel文件地址
                    .head(CheckTransferDto.class)  // 参数2：实体类的Class对象（必填）
                    .headRowNumber(1)
                    .sheet().doReadSync();
            for (CheckTransferDto dto : list) {
                // A row lacking a name, id card or check date counts as a failure under its name,
                // which may be null.
                if (StringUtils.isNotBlank(dto.getName()) && StringUtils.isNotBlank(dto.getIdCard()) && StringUtils.isNotBlank(dto.getCheckDate())) {
                    Map<String,Object> param = new HashMap<>();
                    param.put("name", dto.getName());
                    param.put("idCard", dto.getIdCard());
                    param.put("checkDate", dto.getCheckDate());
                    param.put("inputName", dto.getInputName());
                    param.put("wjsbgCode2023", dto.getWjsbgCode2023());
                    param.put("inputDate", new Date());
                    // A row counts as synced when the update changes at least one record;
                    // otherwise its name is added to the failures.
                    int count = checkResulsumUploadMapper.updateResultSum(param);
                    if (count > 0) {
                        successNum++;
                    } else {
                        failList.add(dto.getName());
                    }
                } else {
                    failList.add(dto.getName());
                }
            }
            // 返回
            String msg = "同步成功" + successNum + "人";
            if (!failList.isEmpty()) {
                // The names are joined with "、", and the last separator is swapped for the closing
                // bracket: [A, B] gives （A、B）.
                String failName = "（";
                for (String name : failList) {
                    failName += name + "、";
                }
                failName = failName.substring(0, failName.length() - 1) + "）";
                msg = msg + "，同步失败" + failList.size() + "人" + failName;
            }
            msg += "。";
            // The temp files are removed on both the success and the failure path.
            FileUtils.delQuietly(zip);
            deleteFile(new File(zipDir));
            String log = "【查核处理情况信息】：同步如实报告数据，" + msg;
            AuthUtil.setLogModule("2");
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess(msg);
        } else {
            // Without a matching entry, the temp files are removed and a failure message is
            // returned instead of an exception.
            FileUtils.delQuietly(zip);
            deleteFile(new File(zipDir));
            return ReturnMsg.consFail("请上传正确的数据包");
        }
    }


    /**
     * Accepts a .zip of spreadsheets or a single .xls/.xlsx file. It first checks that every
     * file's first row is the header 姓名, 身份证号, 查核日期, 录入员, and only then updates records, so a bad
     * file stops the import before any update.
     */
    @Override
    public ReturnMsg importTransferData2(MultipartFile file) throws Exception {
        String path=PathUtils.getDecodedClassPath();
        String dirPath=path+"static"+ File.separator+"checkResult";//上传文件的目录
        String fileName="transferData";
        File zip = uploadFile2temp(file, dirPath, fileName);
        String zipDir = dirPath + File.separator + fileName;
        deleteFile(new File(zipDir));
        String zipFileName = zip.getName();
        List<String> tempList = new ArrayList<>();
        // A .zip is extracted, and the two-argument unZip4j returns the paths to read. A
        // spreadsheet is read directly from where it was saved.
        if (zipFileName.endsWith(".zip")) {
            // 打包文件
            tempList = CompressUtils.unZip4j(zip, zipDir);
        } else if (zipFileName.endsWith(".xls") || zipFileName.endsWith(".xlsx")) {
            // 单个excel文件
            tempList.add(zip.getAbsolutePath());
        } else {
            return ReturnMsg.consFail("文件格式不正确，请重新选择。");
        }
        List<String> failList = new ArrayList<>();
        int successNum = 0;
        // An empty path list means the archive held nothing to read.
        if (tempList.size() > 0) {
            // 文件校验
            for (String f : tempList) {
                // The first pass only validates each file, with no database change.
                try {
                    File excel = new File(f);
                    List<CheckTransferDto> list = EasyExcel.read(excel.getPath())  // excel文件地址
                            .head(CheckTransferDto.class)  // 参数2：实体类的Class对象（必填）
                            .headRowNumber(0)
                            .sheet().doReadSync();
                    if (list.size() > 0) {
                        // The header row must match all four titles exactly; any other first row
                        // rejects the whole upload.
                        if (!("姓名".equals(list.get(0).getName()) && "身份证号".equals(list.get(0).getIdCard()) && "查核日期".equals(list.get(0).getCheckDate()) && "录入员".equals(list.get(0).getInputName()))) {
                            return ReturnMsg.consFail("文件内容不符合要求，请检查后重试。");
                        }
                    } else {
                        return ReturnMsg.consFail("文件内容不符合要求，请检查后重试。");
                    }
                } catch (Exception e) {
                    // Any read error in the check pass is returned as a format failure, not
                    // thrown.
                    return ReturnMsg.consFail("文件格式不正确，请重新选择。");
                }
            }
            // The second pass reads the same files again with headRowNumber(1), so the header is
            // skipped and every data row is applied.
            for (String f : tempList) {
                File excel = new File(f);
                List<CheckTransferDto> list = EasyExcel.read(excel.getPath())  // excel文件地址
                        .head(CheckTransferDto.class)  // 参数2：实体类的Class对象（必填）
                        .headRowNumber(1)
                        .sheet().doReadSync();
                for (CheckTransferDto dto : list) {
                    if (StringUtils.isNotBlank(dto.getName()) && StringUtils.isNotBlank(dto.getIdCard()) && StringUtils.isNotBlank(dto.getCheckDate())) {
                        Map<String,Object> param = new HashMap<>();
                        param.put("name", dto.getName());
                        param.put("idCard", dto.getIdCard());
                        // Chinese date parts become dashes: 2023年5月6日 becomes 2023-5-6-, and a
                        // date already written with dashes is unchanged.
                        String temp = dto.getCheckDate() != null ? dto.getCheckDate().replace("月", "-").replace("日", "-").replace("年", "-") : dto.getCheckDate();
                        param.put("checkDate", temp);
                        param.put("inputName", dto.getInputName());
                        param.put("inputDate", new Date());
                        int count = checkResulsumUploadMapper.updateResultSum(param);
                        if (count > 0) {
                            successNum++;
                        } else {
                            failList.add(dto.getName());
                        }
                    } else {
                        failList.add(dto.getName());
                    }
                }
            }
            // 返回
            String msg = "同步成功" + successNum + "人";
            if (!failList.isEmpty()) {
                String failName = "（";
                for (String name : failList) {
                    failName += name + "、";
                }
                failName = failName.substring(0, failName.length() - 1) + "）";
                msg = msg + "，同步失败" + failList.size() + "人" + failName;
            }
            msg += "。";
            FileUtils.delQuietly(zip);
            deleteFile(new File(zipDir));
            String log = "【查核处理情况信息】：同步如实报告数据，" + msg;
            AuthUtil.setLogModule("2");
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess(msg);
        } else {
            FileUtils.delQuietly(zip);
            deleteFile(new File(zipDir));
            return ReturnMsg.consFail("文件格式不正确，请重新选择。");
        }
    }


    /**
     * Same translation as getList, over the rows of the query that joins relation data. It differs
     * in that 2023 rows use the 2023 table without code 14, and it returns temp-list DTOs with
     * their relation rows attached.
     */
    @Override
    public List<CheckResulsumUploadTempListDto> checkGetListWithRealnation(Map<String, Object> queryParam) throws IllegalAccessException {
        List<CheckResulsumUploadTempListDto> result=new ArrayList();
        // Relations are still fetched per row below, even though the query itself joins relation
        // data.
        List<CheckResulsumUploadTempListDto> checkResulsumUploadTempListDtos = checkResulsumUploadMapper.checkGetListWithRealnation(queryParam);
        // 家庭经济状态码字典
        Map<String, Object> typeFlag = new HashMap<>();
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> familybizMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 未按时报告原因字典
        typeFlag.put("typeFlag", "delayreportsta");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> delayreportMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 查核处理方式字典（2023年以前）
        typeFlag.put("typeFlag", "rehandleresult");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMapNormal = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 查核处理方式字典（rehandleresult2023）
        typeFlag.put("typeFlag", "rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2023 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 查核处理方式字典（rehandleresult2024）
        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2024 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 婚姻状况字典
        typeFlag.put("typeFlag", "wbgMarriage");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> wbgMarriageMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        for (CheckResulsumUploadTempListDto temp : checkResulsumUploadTempListDtos) {
            Map<String, String> handleMap = new HashMap<>();
            // The year rule is the same as in the detail export: 2023 exactly drops code 14, and
            // 2026 or later use the full 2023 table.
            if ("2023".compareTo(temp.getCyear()) > 0) {
                // 2023年以前的查核处理方式字典
                handleMap.putAll(rehandleMapNormal);
            } else if (!("2023".compareTo(temp.getCyear()) == 0)
                    && "2025".compareTo(temp.getCyear()) >= 0) {
                // 2024年至2025年的查核处理方式字典
                handleMap.putAll(rehandleMap2024);
            } else if ("2023".compareTo(temp.getCyear()) == 0) {
                // 2023年的特殊处理
                HashMap<String, String> map2023 = new HashMap<>();
                // A copy is edited, so the shared 2023 table keeps code 14 for other rows.
                map2023.putAll(rehandleMap2023);
                map2023.remove("14");
                handleMap.putAll(map2023);
            } else {
                handleMap.putAll(rehandleMap2023);
            }
            //根据处理措施ID拼接字符串
            String context = "";
            if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                context = context + handleMap.get("1") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                context = context + handleMap.get("2") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())) {
                context = context + handleMap.get("3") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                context = context + handleMap.get("4") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                context = context + handleMap.get("5") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                context = context + handleMap.get("6") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                context = context + handleMap.get("7") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCrespite2024()) && "1".equals(temp.getCrespite2024())) {
                context = context + handleMap.get("14") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())) {
                context = context + handleMap.get("8") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())) {
                context = context + handleMap.get("9") + "，";
            }
            // Code 13 is shown only when the chosen table has it; otherwise the flag is reset to
            // "0" in the returned row.
            if (StringUtils.isNotEmpty(temp.getCresignCode2023()) && "1".equals(temp.getCresignCode2023())) {
                if (handleMap.containsKey("13")) {
                    context = context + handleMap.get("13") + "，";
                } else {
                    temp.setCresignCode2023("0");
                }
            }
            if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                context = context + handleMap.get("10") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                context = context + handleMap.get("11") + "，";
            }
            // The trailing "，" is dropped, as in getList.
            temp.setZzcl(context.lastIndexOf("，") != -1 ? context.substring(0, context.lastIndexOf("，")) : context);
            if (StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())) {
                String[] split = temp.getXzjsbgffsCode2023().split(",");
                StringBuffer xzjsbgffs = new StringBuffer();
                for (String code : split) {
                    if (xzjsbgffs.length() > 0) {
                        xzjsbgffs.append("；");
                    }
                    String value = "其他".equals(familybizMap.get(code)) ? familybizMap.get(code) + "：" + temp.getXzjsbgffsEntry2023() : familybizMap.get(code);
                    xzjsbgffs.append(value);
                }
                temp.setXzjsbgffs2023(xzjsbgffs.toString());
            }
            if (StringUtils.isNotBlank(temp.getWjsbgCode2023())) {
                String[] split = temp.getWjsbgCode2023().split(",");
                StringBuffer wjsbg = new StringBuffer();
                for (String code : split) {
                    if (wjsbg.length() > 0) {
                        wjsbg.append("；");
                    }
                    String value = "其他".equals(delayreportMap.get(code)) ? delayreportMap.get(code) + "：" + temp.getWjsbgEntry2023() : delayreportMap.get(code);
                    wjsbg.append(value);
                }
                temp.setWjsbg2023(wjsbg.toString());
            }
            // 婚姻状况码转文字显示
            if (StringUtils.isNotBlank(temp.getWbgMarriage())) {
                String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                temp.setWbgMarriage(wbgMarriage);
            }
            // 密级名称代码转汉字显示
            String securityClassName = SecurityUtil.getSecurityClassName(temp.getSecurityClass());
            temp.setSecurityClass(securityClassName);
            // A new DTO of the same type is filled by copyBean, and the relations are attached to
            // it, not to temp.
            CheckResulsumUploadTempListDto targetObject=new CheckResulsumUploadTempListDto();
            CopyUtil.copyBean(temp, targetObject);
            Map queryRelationParam=new HashMap();
            queryRelationParam.put("crsId",temp.getId());
            // Relation rows are looked up by the original row id.
            List resultsumRelationList = checkResulsumRelationUploadMapper.getList(queryRelationParam);
            targetObject.setRelationListDtos(resultsumRelationList);
            result.add(targetObject);
        }
        return result;
    }


    @Override
    public int getCheckResulsumCountWithRealnation(Map<String, Object> param) {
        return checkResulsumUploadMapper.getCheckResulsumCountWithRealnation(param);
    }




    /**
     * Same as checkGetListWithRealnation, but it reads checkGetList rows and leaves securityClass
     * as the stored code.
     */
    @Override
    public List<CheckResulsumUploadTempListDto> checkGetList(Map<String, Object> queryParam) throws IllegalAccessException {
        List<CheckResulsumUploadTempListDto> result = new ArrayList<>();
        // 获取核查登记表临时表数据
        List<CheckResulsumUploadTempListDto> checkResulsumUploadTempListDtos = checkResulsumUploadMapper.checkGetList(queryParam);
        // 获取字典类型数据
        Map<String, Object> typeFlag = new HashMap<>();
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> familybizMap = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "delayreportsta");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> delayreportMap = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "rehandleresult");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMapNormal = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2023 = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> rehandleMap2024 = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 婚姻登记状态字典
        typeFlag.put("typeFlag", "wbgMarriage");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String, String> wbgMarriageMap = codeList.stream()
                .collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        for (CheckResulsumUploadTempListDto temp : checkResulsumUploadTempListDtos) {
            Map<String, String> handleMap = new HashMap<>();

            // 2022 and earlier use rehandleresult. 2024 and 2025 use rehandleresult2024. 2023
            // exactly uses the 2023 table without code 14. 2026 and later use the full 2023 table.
            if ("2023".compareTo(temp.getCyear()) > 0) {
                handleMap.putAll(rehandleMapNormal);
            } else if ("2023".compareTo(temp.getCyear()) != 0
                    && "2025".compareTo(temp.getCyear()) >= 0) {
                handleMap.putAll(rehandleMap2024);
            } else if ("2023".compareTo(temp.getCyear()) == 0) {
                // 2023需要移除14
                HashMap<String, String> map2023 = new HashMap<>();
                // A copy is edited, so the shared table keeps code 14 for later rows.
                map2023.putAll(rehandleMap2023);
                map2023.remove("14");
                handleMap.putAll(map2023);
            } else {
                handleMap.putAll(rehandleMap2023);
            }
            String context = "";
            if (StringUtils.isNotEmpty(temp.getCcriticism())
                    && "1".equals(temp.getCcriticism())) {
                context = context + handleMap.get("1") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCreview())
                    && "1".equals(temp.getCreview())) {
                context = context + handleMap.get("2") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCadjust())
                    && "1".equals(temp.getCadjust())) {
                context = context + handleMap.get("3") + "，";
            }

            if (StringUtils.isNotEmpty(temp.getCcircular())
                    && "1".equals(temp.getCcircular())) {
                context = context + handleMap.get("4") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjm())
                    && "1".equals(temp.getCjm())) {
                context = context + handleMap.get("5") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxkcdxzg())
                    && "1".equals(temp.getCqxkcdxzg())) {
                context = context + handleMap.get("6") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCqxdyrxzg())
                    && "1".equals(temp.getCqxdyrxzg())) {
                context = context + handleMap.get("7") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCrespite2024())
                    && "1".equals(temp.getCrespite2024())) {
                context = context + handleMap.get("14") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCdlgw())
                    && "1".equals(temp.getCdlgw())) {
                context = context + handleMap.get("8") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCgrfldzw())
                    && "1".equals(temp.getCgrfldzw())) {
                context = context + handleMap.get("9") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCresignCode2023())
                    && "1".equals(temp.getCresignCode2023())) {
                if (handleMap.containsKey("13")) {
                    context = context + handleMap.get("13") + "，";
                } else {
                    // 如果不存在就默认没有
                    temp.setCresignCode2023("0");
                }

            }
            if (StringUtils.isNotEmpty(temp.getCmz())
                    && "1".equals(temp.getCmz())) {
                context = context + handleMap.get("10") + "，";
            }
            if (StringUtils.isNotEmpty(temp.getCjz())
                    && "1".equals(temp.getCjz())) {
                context = context + handleMap.get("11") + "，";
            }
            // The trailing separator is dropped: "A，B，" becomes "A，B".
            temp.setZzcl(context.lastIndexOf("，") != -1 ?context.substring(0,context.lastIndexOf("，")) : context);


            // 处理familybizsta字典数据
            if (StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())) {
                String[] split = temp.getXzjsbgffsCode2023().split(",");
                StringBuffer xzjsbgffs = new StringBuffer();
                for (String code : split) {
                    if (xzjsbgffs.length() > 0) {
                        xzjsbgffs.append("；");
                    }
                    String value;
                    if ("其他".equals(familybizMap.get(code))) {
                        value = familybizMap.get(code) + "："+ temp.getXzjsbgffsEntry2023();
                    } else {
                        value = familybizMap.get(code);
                    }
                    xzjsbgffs.append(value);
                }
                temp.setXzjsbgffs2023(xzjsbgffs.toString());
            }

            // 处理延迟报告的字典数据
            if (StringUtils.isNotBlank(temp.getWjsbgCode2023())) {
                String[] split = temp.getWjsbgCode2023().split(",");
                StringBuffer wjsbg = new StringBuffer();
                for (String code : split) {
                    if (wjsbg.length() > 0) {
                        wjsbg.append("；");
                    }
                    String value;
                    if ("其他".equals(delayreportMap.get(code))) {
                        value = delayreportMap.get(code) + "："+ temp.getWjsbgEntry2023();
                    } else {
                        value = delayreportMap.get(code);
                    }
                    wjsbg.append(value);
                }
                temp.setWjsbg2023(wjsbg.toString());
            }
            // 改变婚姻登记状态
            if(StringUtils.isNotBlank(temp.getWbgMarriage())){
                String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                temp.setWbgMarriage(wbgMarriage);
            }

            // The translated row is copied into a new DTO, which receives the relation rows.
            CheckResulsumUploadTempListDto targetObject = new CheckResulsumUploadTempListDto();
            CopyUtil.copyBean(temp,targetObject);

            Map queryRelationParam = new HashMap<>();
            queryRelationParam.put("crsId", temp.getId());
            // 查询关联数据
            List resultsumRelationList = checkResulsumRelationUploadMapper.getList(queryRelationParam);

            targetObject.setRelationListDtos(resultsumRelationList);
            result.add(targetObject);
        }

        return result;
    }


    @Override
    public int getCheckResulsumCount(Map<String, Object> param) {
        return checkResulsumUploadMapper.getCheckResulsumUploadCount(param);
    }


    /**
     * Detail export for one statistics cell. key names the clicked column: the four relation
     * counts use the relation-joined query, and every other key uses the plain one. Rows are
     * translated, flattened with object2MapForResultSum and written through ExcelReporter with the
     * security-suffixed template.
     */
    @Override
    public Map<String, Object> exportCheckResulsumUploadDetailBlk(Map<String, Object> param) throws IOException {
        String classPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        String templatePath = classPath + "static" + File.separator + "checkresultsumuploaddetail"
            + SecurityUtil.templateSuffix() + ".xls";

        String filePath = "static" + File.separator + "checkData" + File.separator + "checkresultsumupload";
        String fileDir = classPath + File.separator + filePath;
        FileUtils.mkPermittedDirs(fileDir);
        StringBuffer sbFileName = new StringBuffer();
        sbFileName.append("【").append(param.get("unitName")).append("】")
            .append(param.get("cyear")).append("年查核处理情况明细表.xls");
        String fileName = SecurityUtil.prefixDefault() + URLDecoder.decode(sbFileName.toString(), "utf-8");
        // checkFileInDir rejects a name that resolves to the folder itself or anywhere outside it.
        checkFileInDir(fileDir, fileName);
        List<Map<String, Object>> list = new ArrayList<>();

        param.remove("unitName");
        // key is read after unitName has been removed; the rest of param still filters the
        // queries.
        Object key = param.get("key");
        //家庭经济状况、迟报原因、重新认定处理结果、婚姻情况
        Map<String, Object> typeFlag = new HashMap<>();
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        Map<String,String> familybizMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "delayreportsta");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String,String> delayreportMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2023年以前的重新认定处理结果
        typeFlag.put("typeFlag", "rehandleresult");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String,String> rehandleMapNormal = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2023重新认定处理结果
        typeFlag.put("typeFlag","rehandleresult2023");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String,String> rehandleMap2023 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        // 2024重新认定处理结果
        typeFlag.put("typeFlag", "rehandleresult2024");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String,String> rehandleMap2024 = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));
        typeFlag.put("typeFlag", "wbgMarriage");
        codeList = sysCodeMapper.getList(typeFlag);
        Map<String,String> wbgMarriageMap = codeList.stream().collect(Collectors.toMap(SysCodeListDto::getCode, SysCodeListDto::getCodeName));

        // Only these four keys count relation rows, so they need the query that joins relation
        // data.
        if ("zinvyijuNum".equals(key) || "peiouyijuNum".equals(key) || "zinvzgjwNum".equals(key) || "peiouzgjwNum".equals(key)) {
            // 引用关联信息表
            List<CheckResulsumUploadTempListDto> checkResulsumUploadTempListDtos = checkResulsumUploadMapper.checkGetListWithRealnation(param);
            // Every row gets its relation rows attached before it is flattened into a map.
            for(CheckResulsumUploadTempListDto temp : checkResulsumUploadTempListDtos){

                // 有孩子和配偶情况的取值的
                Map queryRelationParam = new HashMap();
                queryRelationParam.put("crsId", temp.getId());
                // Relations are looked up by the row id, one query per row.
                List resultsumRelationList = checkResulsumRelationUploadMapper.getList(queryRelationParam);
                temp.setRelationListDtos(resultsumRelationList);

                // 需要重新认定字段
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("crsId",temp.getId());

                // A non-empty flag becomes 是 for "1" and 否 for any other value; an empty flag
                // stays as it is.
                if(StringUtils.isNotEmpty(temp.getNeedReidentHandle())){
                    if("1".equals(temp.getNeedReidentHandle())){
                        temp.setNeedReidentHandle("是");
                    }else{
                        temp.setNeedReidentHandle("否");
                    }
                }
                String context = "";
                // 重新认定处理结果
                Map<String, String> handleMap = new HashMap<>();
                // 2023之前的
                if("2023".compareTo(temp.getCyear()) > 0){
                    // In this method, 2023 uses the full rehandleresult2023 table, code 14
                    // included.
                    handleMap.putAll(rehandleMapNormal);
                } else if("2023".compareTo(temp.getCyear())!=0 && "2025".compareTo(temp.getCyear())>=0){
                    handleMap.putAll(rehandleMap2024);
                }else{// 2023年及2025年以后的
                    handleMap.putAll(rehandleMap2023);
                }
                if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                    context += handleMap.get("1") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                    context += handleMap.get("2") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())) {
                    context += handleMap.get("3") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                    context += handleMap.get("4") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                    context += handleMap.get("5") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                    context += handleMap.get("6") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                    context += handleMap.get("7") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCrespite2024())&&"1".equals(temp.getCrespite2024())) {
                    context += handleMap.get("14") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())) {
                    context += handleMap.get("8") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())) {
                    context += handleMap.get("9") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCresignCode2023())&&"1".equals(temp.getCresignCode2023())) {
                    // 对期限延长进行特殊处理
                    if(handleMap.containsKey("13")){
                        context += handleMap.get("13") + "，";
                    }else {
                        temp.setCresignCode2023("0");
                    }
                }
                if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                    context += handleMap.get("10") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                    context += handleMap.get("11") + "，";
                }
                // The trailing "，" is dropped, as in the other translations.
                temp.setZzcl(context.lastIndexOf("，") != -1 ? context.substring(0, context.lastIndexOf("，")) : context);
                // 家庭经济状况
                if(StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())){
                    String[] split = temp.getXzjsbgffsCode2023().split(",");
                    StringBuffer xzjsbgffs = new StringBuffer();
                    for (String code : split) {
                        if(xzjsbgffs.length() > 0){
                            xzjsbgffs.append("；");
                        }
                        String value ="其他".equals(familybizMap.get(code))?
                                familybizMap.get(code) + "：" + temp.getXzjsbgffsEntry2023()
                                : familybizMap.get(code);
                        xzjsbgffs.append(value);
                    }
                    temp.setXzjsbgffs2023(xzjsbgffs.toString());
                }
                // 迟报原因
                if(StringUtils.isNotBlank(temp.getWjsbgCode2023())){
                    String[] split = temp.getWjsbgCode2023().split(",");
                    StringBuffer wjsbg = new StringBuffer();
                    for (String code : split) {
                        if(wjsbg.length() > 0){
                            wjsbg.append("；");
                        }
                        String value ="其他".equals(delayreportMap.get(code))?
                                delayreportMap.get(code) +"：" + temp.getWjsbgEntry2023()
                                : delayreportMap.get(code);
                        wjsbg.append(value);
                    }
                    temp.setWjsbg2023(wjsbg.toString());
                }
                if(StringUtils.isNotBlank(temp.getWbgMarriage())){
                    String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                    temp.setWbgMarriage(wbgMarriage);
                }

                // 取值直接用中文的。
                temp.setSecurityClass(SecurityUtil.getSecurityClassName(temp.getSecurityClass()));
                // Flattened after the security class has been turned into its name, so the sheet
                // shows the name.
                Map<String, Object> tempMap = object2MapForResultSum(temp);
                list.add(tempMap);


            }

        } else {
            // 不引用关联信息表
            List<CheckResulsumUploadTempListDto> checkResulsumUploadTempListDtos = checkResulsumUploadMapper.checkGetList(param);
            // Rows for every key except the four relation counts come from the plain query.
            for(CheckResulsumUploadTempListDto temp : checkResulsumUploadTempListDtos){

                // 有孩子和配偶情况的取值的
                Map queryRelationParam = new HashMap();
                queryRelationParam.put("crsId", temp.getId());
                List resultsumRelationList = checkResulsumRelationUploadMapper.getList(queryRelationParam);
                temp.setRelationListDtos(resultsumRelationList);

                // 需要重新认定字段
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("crsId",temp.getId());
                if(StringUtils.isNotEmpty(temp.getNeedReidentHandle())){
                    if("1".equals(temp.getNeedReidentHandle())){
                        temp.setNeedReidentHandle("是");
                    }else{
                        temp.setNeedReidentHandle("否");
                    }
                }
                String context = "";
                // 重新认定处理结果
                Map<String, String> handleMap = new HashMap<>();
                // Same year rule as the relation branch above, with 2023 using the full 2023
                // table.
                if("2023".compareTo(temp.getCyear()) > 0){
                    handleMap.putAll(rehandleMapNormal);
                } else if("2023".compareTo(temp.getCyear())!=0 && "2025".compareTo(temp.getCyear())>=0){
                    handleMap.putAll(rehandleMap2024);
                }else{// 2023年及2025年以后的
                    handleMap.putAll(rehandleMap2023);
                }
                if (StringUtils.isNotEmpty(temp.getCcriticism()) && "1".equals(temp.getCcriticism())) {
                    context += handleMap.get("1") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCreview()) && "1".equals(temp.getCreview())) {
                    context += handleMap.get("2") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCadjust()) && "1".equals(temp.getCadjust())) {
                    context += handleMap.get("3") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCcircular()) && "1".equals(temp.getCcircular())) {
                    context += handleMap.get("4") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCjm()) && "1".equals(temp.getCjm())) {
                    context += handleMap.get("5") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCqxkcdxzg()) && "1".equals(temp.getCqxkcdxzg())) {
                    context += handleMap.get("6") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCqxdyrxzg()) && "1".equals(temp.getCqxdyrxzg())) {
                    context += handleMap.get("7") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCrespite2024())&&"1".equals(temp.getCrespite2024())) {
                    context += handleMap.get("14") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCdlgw()) && "1".equals(temp.getCdlgw())) {
                    context += handleMap.get("8") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCgrfldzw()) && "1".equals(temp.getCgrfldzw())) {
                    context += handleMap.get("9") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCresignCode2023())&&"1".equals(temp.getCresignCode2023())) {
                    // 对期限延长进行特殊处理
                    if(handleMap.containsKey("13")){
                        context += handleMap.get("13") + "，";
                    }else{// 没有13时置为0
                        temp.setCresignCode2023("0");
                    }
                }
                if (StringUtils.isNotEmpty(temp.getCmz()) && "1".equals(temp.getCmz())) {
                    context += handleMap.get("10") + "，";
                }
                if (StringUtils.isNotEmpty(temp.getCjz()) && "1".equals(temp.getCjz())) {
                    context += handleMap.get("11") + "，";
                }
                temp.setZzcl(context.lastIndexOf("，") != -1 ? context.substring(0, context.lastIndexOf("，")) : context);

                if(StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())){
                    String[] split = temp.getXzjsbgffsCode2023().split(",");
                    StringBuffer xzjsbgffs = new StringBuffer();
                    for (String code : split) {
                        if(xzjsbgffs.length() > 0){
                            xzjsbgffs.append("；");
                        }
                        String value = "其他".equals(familybizMap.get(code))?
                                familybizMap.get(code) + "：" + temp.getXzjsbgffsEntry2023()
                                : familybizMap.get(code);
                        xzjsbgffs.append(value);
                    }
                    temp.setXzjsbgffs2023(xzjsbgffs.toString());
                }
                if(StringUtils.isNotBlank(temp.getWjsbgCode2023())){
                    String[] split = temp.getWjsbgCode2023().split(",");
                    StringBuffer wjsbg = new StringBuffer();
                    for (String code : split) {
                        if(wjsbg.length() > 0){
                            wjsbg.append("；");
                        }
                        String value ="其他".equals(delayreportMap.get(code))?
                                delayreportMap.get(code) + "：" + temp.getWjsbgEntry2023()
                                : delayreportMap.get(code);
                        wjsbg.append(value);
                    }
                    temp.setWjsbg2023(wjsbg.toString());
                }
                if(StringUtils.isNotBlank(temp.getWbgMarriage())){
                    String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                    temp.setWbgMarriage(wbgMarriage);
                }

                // 取值直接用中文的。
                temp.setSecurityClass(SecurityUtil.getSecurityClassName(temp.getSecurityClass()));
                // Each translated row becomes one map of display values for the report.
                Map<String, Object> tempMap = object2MapForResultSum(temp);
                list.add(tempMap);
            }
        }
        // The template path is set before init, and export comes before generate, as in the detail
        // export.
        ExcelReporter excelReporter = new ExcelReporter();
        excelReporter.setFileLoaclPath(templatePath);
        excelReporter.init();

        excelReporter.exportResultSumUpload(list, "查核处理情况明细表", param);

        fileDir = fileDir + File.separator + fileName;
        excelReporter.generate(fileDir);
        // The top marking is added after the file is generated.
        ExcelUtil.addTop(param.get("secret"), fileDir);

        filePath = filePath + File.separator + fileName;
        Map<String, Object> map = new HashMap<>();
        map.put("path", filePath);
        map.put("filename", fileName);
        map.put("success", true);
        return map;
    }


    /**
     * 获取专项整治结果数据
     */
    private CheckResulSpecialRectDto getSpecialRectification(){
        // The values are built from fixed date ranges, so every call returns the same periods.
        CheckResulSpecialRectDto resultDto = new CheckResulSpecialRectDto();
        Map<String, Object> param = new HashMap<>();
        // 2019.01.01-2020.12.31
        param.put("beginTime", "2019-01-01");
        // The total and the handling result and reason figures cover the whole two years in the
        // map.
        param.put("endTime", "2020-12-31");
        // The total count is stored as a string in the result DTO.
        int total = checkResulsumMapper.getSpecialRectReidentCount(param);
        resultDto.setTotal(Integer.toString(total));
        CheckResultReHandleResultDto handleResultDto = checkResulsumMapper.getSpecialRectHandleResultData(param);
        if(handleResultDto != null){
            // Matching properties are copied onto the result. The reason DTO is copied second, so
            // it wins for any shared property name.
            BeanUtils.copyProperties(handleResultDto, resultDto);
        }
        CheckResultReHandleReasonDto handleReasonDto = checkResulsumMapper.getSpecialRectHandleReasonData(param);
        if(handleReasonDto != null){
            BeanUtils.copyProperties(handleReasonDto, resultDto);
        }

        // The same map is reused and only its bounds change, giving three periods: all of 2019,
        // 2020-01-01 to 2020-05-31, and 2020-06-01 to 2020-12-31.
        param.put("beginTime", "2019-01-01");
        param.put("endTime", "2019-12-31");
        Map<String, String> resultData = getSpecialRectCheckResultData(param);
        resultDto.setCheckTotalNum(resultData.get("checkTotalNum"));
        resultDto.setCheckNoSameNum(resultData.get("checkNoSameNum"));
        // A period with no rate, because the total was zero or no row was found, shows "0".
        resultDto.setCheckSameRate(StringUtils.isNotEmpty(resultData.get("checkSameRate"))? resultData.get("checkSameRate"):"0");

        // The second period ends on 2020-05-31, and the third starts the day after.
        param.put("beginTime", "2020-01-01");
        param.put("endTime", "2020-05-31");
        Map<String, String> resultData1 = getSpecialRectCheckResultData(param);
        resultDto.setCheckTotalNum1(resultData1.get("checkTotalNum"));
        resultDto.setCheckNoSameNum1(resultData1.get("checkNoSameNum"));
        resultDto.setCheckSameRate1(StringUtils.isNotEmpty(resultData1.get("checkSameRate"))? resultData1.get("checkSameRate"):"0");

        param.put("beginTime", "2020-06-01");
        param.put("endTime", "2020-12-31");
        Map<String, String> resultData2 = getSpecialRectCheckResultData(param);
        resultDto.setCheckTotalNum2(resultData2.get("checkTotalNum"));
        resultDto.setCheckNoSameNum2(resultData2.get("checkNoSameNum"));
        resultDto.setCheckSameRate2(StringUtils.isNotEmpty(resultData2.get("checkSameRate"))? resultData2.get("checkSameRate"):"0");

        return resultDto;
    }


    private Map<String, String> getSpecialRectCheckResultData(Map<String, Object> param){
        // Returns an empty map when the query finds no row, so all three values read as null in
        // the caller and the rate falls back to "0".
        Map<String, String> result = new HashMap<>();

        CheckResulsumUploadCheckResultStatisticDto checkResultNum = checkResulsumMapper.getSpecialRectCheckResultData(param);
        if(checkResultNum != null){
            // checkTotalNum is the sum of five counts, and checkNoSameNum the sum of the first
            // two: counts 3, 4, 1, 1, 1 give 10 and 7. Each count must parse as an integer.
            result.put("checkTotalNum", Integer.toString(Integer.parseInt(checkResultNum.getRushibaogaoNum())
                + Integer.parseInt(checkResultNum.getJibenyizhiNum())
                + Integer.parseInt(checkResultNum.getLoubaoqingjiejiaoqingNum())
                + Integer.parseInt(checkResultNum.getLoubaoqingjiejiaozhongNum())
                + Integer.parseInt(checkResultNum.getYinmaobubaoNum())));
            result.put("checkNoSameNum", Integer.toString(Integer.parseInt(checkResultNum.getRushibaogaoNum())
                + Integer.parseInt(checkResultNum.getJibenyizhiNum())));
            // The sums are parsed back from their strings into BigDecimal, so the rate can be
            // divided at a fixed scale.
            BigDecimal checkTotalNum = new BigDecimal(result.get("checkTotalNum"));
            BigDecimal checkNoSameNum = new BigDecimal(result.get("checkNoSameNum"));
            if(checkTotalNum.compareTo(new BigDecimal(0)) != 0){
                // Both scales round half up. For example, 3 of 7 gives 0.4286,
                // then 42.8600, then 42.86. When the total is zero no rate key is stored, and
                // callers fall back to "0".
                result.put("checkSameRate", StringUtil.keepZeroDecimal(checkNoSameNum.divide(checkTotalNum,4,BigDecimal.ROUND_HALF_UP)
                    .multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()));
            }
        }
        return result;
    }


    /**
     * Like ensureInDir, but it also rejects a name that resolves to the folder itself, such as
     * ".". Path.startsWith compares whole name elements, so /a/bc is not inside /a/b.
     */
    private static void checkFileInDir(String dir, String name) throws IOException {
        File base = new File(dir).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        // A name that resolves to base itself, or outside base, is refused with an IOException
        // naming it.
        if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
            throw new IOException("Invalid file name: " + name);
        }
    }


    /**
     * Reads the head/data attributes of unitInfo.oxx in the unzip folder. importStaData takes
     * count, year, uploadUnitId, uploadUnitName, batchId and dtupload from them.
     */
    private Map<String, String> getHeadMsg(String unzipPath) {
        Document document = DomUtils.getXMLByFile(new File(unzipPath + "unitInfo.oxx"));
        Element rootElement = document.getRootElement();
        Element head = rootElement.element("head");
        Element headData = DomUtils.getChildElement(head, "data");
        return DomUtils.getAttributesFromNodeToMap(headData);
    }


    /**
     * Parses unitInfo.oxx into units and returns the first one.
     */
    private StaImportUnit getUnitInfo(String unzipPath) {
        File oxxFile = new File(unzipPath + "unitInfo.oxx");
        Element unitsElement = DomUtils.getXMLByFile(oxxFile)
                .getRootElement().element("report").element("unitInfo");
        List<StaImportUnit> list = getStaImportUnit(unitsElement);
        // The file must hold at least one unit; an empty list throws on get(0).
        StaImportUnit result = list.get(0);
        // A unit other than the user's own is re-parented under the user's unit codes, so it is
        // saved as a child of the receiving unit.
        if (!AuthUtil.getUser().getOrgId().equals(result.getUnitId())) {
            result.setParentCode(AuthUtil.getUser().getUnit().getUnitCode());
            result.setParentCodeSub(AuthUtil.getUser().getUnit().getUnitCodeSub());
        }
        return result;
    }


    /**
     * Parses subUnitList.oxx into units with the same mapping as getUnitInfo.
     */
    private List<StaImportUnit> getSubUnitList(String unzipPath) {
        File oxxFile = new File(unzipPath + "subUnitList.oxx");
        // Returns null, not an empty list, when the file is absent; callers pass it on as it is.
        if (!oxxFile.exists()) {
            return null;
        }
        Element unitsElement = DomUtils.getXMLByFile(oxxFile)
                .getRootElement().element("report").element("subUnitList");
        return getStaImportUnit(unitsElement);
    }


    /**
     * Each child element becomes one StaImportUnit. Its attributes are trimmed, isReport is "1",
     * and fastjson maps the keys onto the unit's properties.
     */
    private List<StaImportUnit> getStaImportUnit(Element unitsElement) {
        List<StaImportUnit> result = new ArrayList<>();
        for (Element element : DomUtils.getChildElements(unitsElement)) {
            JSONObject info = new JSONObject();
            List<Attribute> attributes = element.attributes();
            for (Attribute att : attributes) {
                String attributeName = att.getName();
                String attributeValue = att.getValue().trim();
                info.put(attributeName, attributeValue);
            }
            info.put("isReport", "1");
            // unitId is copied from id before id is replaced by a fresh GUID. Swapping the two
            // lines would store the GUID as unitId.
            info.put("unitId", info.get("id"));
            info.put("id", GuidUtil.get());
            result.add(JSONObject.toJavaObject(info, StaImportUnit.class));
        }
        return result;
    }


    /**
     * Reopens the written workbook and restyles the first sheet's data rows, starting at index 6.
     * Rows whose second cell is a unit category, 合计 or 中央单位管理干部 get the bold yellow style, and the
     * others the plain bordered style. The workbook is then written back to the same file.
     */
    public void customColorStyle(String file, int rows) throws IOException {
        Workbook workbook;
        // The input stream is closed before the same file is overwritten below.
        try (FileInputStream in = new FileInputStream(file)) {
            workbook = WorkbookFactory.create(in);
        }
        try {
        // Both styles are created once and shared by all cells, which keeps the workbook under the
        // .xls limit on the number of cell styles.
        CellStyle defaultStyle = defaultStyle(workbook);
        CellStyle colorStyle = colorStyle(workbook);
        Sheet sheet = workbook.getSheetAt(0);
        // Index 6 is the seventh sheet row: with rows = 3, rows 6, 7 and 8 are restyled, and each
        // row is set to 30 points high.
        for (int j = 6; j < 6 + rows; j++) {
            Row row = sheet.getRow(j);
            row.setHeightInPoints(30);
            // Each row must exist and have a string cell at index 1: getRow returns null for a row
            // that was never created.
            String unitName = row.getCell(1).getStringCellValue();
            boolean colorful = StatDataHelper.getUnitCategoryList().contains(unitName)
                    || "合计".equals(unitName)
                    || "中央单位管理干部".equals(unitName);
            for (int i = 0; i < row.getLastCellNum(); i++) {
                Cell cell = row.getCell(i);
                if (row.getCell(i) != null) {
                    cell.setCellStyle(colorful ? colorStyle : defaultStyle);
                }
            }
        }
        // The workbook is written back over the source file, and it is closed in finally even if
        // this write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }
        } finally {
            workbook.close();
        }
    }


    /**
     * Centred, thin-bordered style with a non-bold font, for ordinary unit rows.
     */
    private CellStyle defaultStyle(Workbook workbook) {
        CellStyle defaultStyle = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setBold(false);
        defaultStyle.setFont(font);
        defaultStyle.setAlignment(HorizontalAlignment.CENTER);
        defaultStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        defaultStyle.setBorderBottom(BorderStyle.THIN);
        defaultStyle.setBorderLeft(BorderStyle.THIN);
        defaultStyle.setBorderRight(BorderStyle.THIN);
        defaultStyle.setBorderTop(BorderStyle.THIN);
        return defaultStyle;
    }


    /**
     * Same borders and alignment as defaultStyle, plus a bold font and a solid yellow fill, for
     * 合计, group and category rows.
     */
    private CellStyle colorStyle(Workbook workbook) {
        CellStyle colorStyle = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setBold(true);
        colorStyle.setFont(font);
        colorStyle.setAlignment(HorizontalAlignment.CENTER);
        colorStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        colorStyle.setBorderBottom(BorderStyle.THIN);
        colorStyle.setBorderLeft(BorderStyle.THIN);
        colorStyle.setBorderRight(BorderStyle.THIN);
        colorStyle.setBorderTop(BorderStyle.THIN);
        // The fill colour shows only because the pattern below is SOLID_FOREGROUND.
        colorStyle.setFillForegroundColor(IndexedColors.YELLOW.getIndex());
        colorStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        return colorStyle;
    }
}
