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

@Service
public class CheckResulsumUploadServiceImpl implements CheckResulsumUploadService {

    private final static Logger log = LoggerFactory.getLogger(CheckResulsumUploadServiceImpl.class);

    private final static Logger logger = LoggerFactory.getLogger(CheckResulsumUploadServiceImpl.class);

    @Autowired
    private SysUserMapper sysUserMapper;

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

    private static String checkresult_upload_path = "";

    static {
        try {
            // The class path may come back URL-encoded, for example with a space as "%20", so it
            // is decoded before it is used as a file system path.
            String t_path = PathUtils.getClassPath();
            t_path = URLDecoder.decode(t_path, "UTF-8");
            checkresult_upload_path = t_path + "static" + File.separator + "checkResult";
            File uploadPath = new File(checkresult_upload_path);
            // Creates the upload folder when it is missing or when the path is not a directory.
            if (!uploadPath.exists() || !uploadPath.isDirectory()) {
                uploadPath.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int insert(CheckResulsumUploadPojo pojo) {
        int rtn = checkResulsumUploadMapper.insert(pojo);
        return rtn;
    }

    // 空白金额按"0.00"处理
    private String processStr2023(String str){
        if(str != null && StringUtils.isBlank(str.trim())){
            return "0.00";
        }
        return str;
    }

    @Override
    public int insertPojos(List<CheckResulsumUploadPojo> pojos) {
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
                if (pojos.size() >= rows) {
                    boolean breakFlag = false;
                    // Splits the list into batches of 100 rows. For example, 250 rows are inserted
                    // as [0,100), [100,200), [200,250). With exactly 200 rows the loop ends at the
                    // second batch, because end reaches the size there.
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
                        String[] msg = causeMsg.split(" ", -1);
                        if (msg != null && msg.length > 3) {
                            entryKey = msg[2];
                            String regexp = "'";
                            entryKey = entryKey.replaceAll(regexp, "");
                        }
                    }
                    if (StringUtils.isNoneBlank(entryKey)) {
                        // The duplicated key is used as a record id to find which unit already
                        // holds the data, so the message can name that unit and year.
                        CheckResulsumUploadPojo pojo = checkResulsumUploadMapper.getById(entryKey);
                        throw new ApiException("单位【" + pojo.getUnitName() + "】，机构代码【" + pojo.getUnitId() + "】中，含有本次数据接收的人员信息。<br/>请在下级单位维护中选择删除该单位"
                                + pojo.getCyear() + "年度查核结果信息，" + "并重新接收此单位上报数据包。");
                    }
                } else {
                    // Any other failure is logged and rethrown unchanged.
                    logger.error("汇总统计-查核结果信息-数据接收失败", e);
                    throw e;
                }
            }
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        int rtn = checkResulsumUploadMapper.deleteById(id);
        return rtn;
    }

    @Override
    public int update(CheckResulsumUploadPojo pojo) {
        int rtn = checkResulsumUploadMapper.update(pojo);
        return rtn;
    }

    @Override
    public CheckResulsumUploadListDto getById(String id) throws IllegalAccessException {
        CheckResulsumUploadListDto checkResulsumUploadListDto = new CheckResulsumUploadListDto();
        CheckResulsumUploadPojo checkResulsumUploadPojo = checkResulsumUploadMapper.getById(id);
        // Relations are looked up by the record's own id under the key "crsId".
        Map queryRelationParam = new HashMap<>();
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

    @Override
    public List<CheckResulsumUploadListDto> getList(Map<String, Object> queryParam) throws IllegalAccessException {
        List<CheckResulsumUploadListDto> result = new ArrayList<>();
        List<CheckResulsumUploadTempListDto> resulsumlist = checkResulsumUploadMapper.getListEx(queryParam);

        Map<String, Object> typeFlag = new HashMap<>();
        typeFlag.put("typeFlag", "familybizsta");
        List<SysCodeListDto> codeList = sysCodeMapper.getList(typeFlag);
        // Collectors.toMap throws IllegalStateException when a code table holds the same code
        // twice.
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

        for (CheckResulsumUploadTempListDto temp : resulsumlist) {
            // 按年度选用对应的处理结果代码表
            Map<String, String> handleMap = new HashMap<>();
            // Years are compared as strings, which orders correctly only for four-digit years.
            // Before "2023" uses the normal table; "2024" and "2025" use the 2024 table; "2023"
            // and anything after "2025" use the 2023 table.
            if("2023".compareTo(temp.getCyear()) > 0){
                handleMap.putAll(rehandleMapNormal);
            }else {
                if("2023".compareTo(temp.getCyear()) != 0 && "2025".compareTo(temp.getCyear()) >= 0){
                    handleMap.putAll(rehandleMap2024);
                }else {
                    handleMap.putAll(rehandleMap2023);
                }
            }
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
            // Only the 2023 code table is expected to hold key "13". When the chosen table lacks
            // it, the resign flag is reset to "0" so the record shows no result the table cannot
            // name.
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

            // Drops the trailing "，" left by the last append; an empty context stays empty.
            temp.setZzcl(context.lastIndexOf("，") != -1 ? context.substring(0, context.lastIndexOf("，")) : context);

            if (StringUtils.isNotBlank(temp.getXzjsbgffsCode2023())) {

                String[] split = temp.getXzjsbgffsCode2023().split(",");

                StringBuffer xzjsbgffs = new StringBuffer();

                // Codes are comma-separated and their names are joined with "；". A code whose name
                // is "其他" also gets the free-text entry after "：". For example, "1,3" with code 3
                // named "其他" gives "name1；其他：text".
                for (String code : split) {

                    if (xzjsbgffs.length() > 0) {
                        xzjsbgffs.append("；");
                    }

                    String value = "其他".equals(familybizMap.get(code)) ? familybizMap.get(code) + "："
                            + temp.getXzjsbgffsEntry2023() : familybizMap.get(code);

                    xzjsbgffs.append(value);
                }

                temp.setXzjsbgffs2023(xzjsbgffs.toString());
            }

            if (StringUtils.isNotBlank(temp.getWjsbgCode2023())) {

                String[] split = temp.getWjsbgCode2023().split(",");

                StringBuffer wjsbg = new StringBuffer();

                // Same joining rule as above, using the delay-report code table and its free-text
                // entry.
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

            // The marriage code is replaced by its name. A code missing from the table becomes
            // null.
            if (StringUtils.isNotBlank(temp.getWbgMarriage())) {
                String wbgMarriage = wbgMarriageMap.get(temp.getWbgMarriage());
                temp.setWbgMarriage(wbgMarriage);
            }
            temp.setSecurityClass(SecurityUtil.getSecurityClassName(temp.getSecurityClass()));
            CheckResulsumUploadListDto targetObject = new CheckResulsumUploadListDto();
            CopyUtil.copyBean(temp, targetObject);
            // Relations are loaded with one query per row, keyed by the record id as "crsId".
            Map queryRelationParam = new HashMap<>();
            queryRelationParam.put("crsId", temp.getId());
            List<CheckResulsumRelationUploadListDto> resultsumRelatioUploadnList = checkResulsumRelationUploadMapper.getList(queryRelationParam);
            targetObject.setRelationListDtos(resultsumRelatioUploadnList);
            result.add(targetObject);
        }
        return result;
    }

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


    @Override
    public List<CheckResulsumUploadStatisticDto> getCheckResulsumUploadStaData(String year,
                                                                               String selectedVersion,
                                                                               String inclSubFlg,
                                                                               String selectedUnitId,
                                                                               String title,
                                                                               boolean forExport) {
        List<CheckResulsumUploadStatisticDto> staUnits = this.getStaUnits(year, selectedVersion, inclSubFlg, selectedUnitId, title, forExport);
        log.info("getCheckResulsumUploadStaData start ... ");
        // The tasks add to this list concurrently, so it has to be a thread-safe list.
        List<CheckResulsumUploadStatisticDto> result = new CopyOnWriteArrayList<>();
        List<CompletableFuture<Boolean>> syncList = new ArrayList<>();
        int sort = 0;
        // The switch map is read once on the calling thread and passed into every task's
        // parameters, so the tasks never read the current user themselves.
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        for (CheckResulsumUploadStatisticDto staUnit : staUnits) {
            // The loop position is copied into a final local so the lambda can capture it. It
            // becomes the row's sort key.
            int fSort = sort;
            sort++;
            // With no executor given, each task runs on the common ForkJoinPool.
            syncList.add(CompletableFuture.supplyAsync(() -> {
                CheckResulsumUploadStatisticDto statisticDto = new CheckResulsumUploadStatisticDto();
                // A unit with a blank id gets an empty statistic row that carries only the unit
                // fields set below.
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
                statisticDto.setConsistentRatio(statisticDto.getRushibaogaoNum(),statisticDto.getJibenyizhiNum(),statisticDto.getTotal(),statisticDto.getRendingzhongNum());
                result.add(statisticDto);
                return Boolean.TRUE;
            }));
        }
        // Waits for every task. If a task throws, join rethrows the failure as a
        // CompletionException.
        CompletableFuture.allOf(syncList.toArray(new CompletableFuture[syncList.size()])).join();
        // Completion order is arbitrary, so rows are sorted back into the order of staUnits. The
        // sort keys are unique, so the comparator never needs to return 0.
        result.sort((o1, o2) -> o1.getSort() > o2.getSort() ? 1 : -1);
        log.info("getCheckResulsumUploadStaData end . ");
        return result;
    }
}
