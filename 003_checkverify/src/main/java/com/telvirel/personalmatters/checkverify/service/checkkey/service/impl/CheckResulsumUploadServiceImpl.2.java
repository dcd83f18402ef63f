package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.google.common.collect.Maps;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadRelationStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumUploadStatisticDtoPart1;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumUploadMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumUploadService;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckReportHandleResultPojo;
import com.telvirel.personalmatters.inputreport.domain.handleResult.pojo.CheckReportResultRelationPojo;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;
import com.telvirel.personalmatters.statistic.util.StatisticHelper;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckResulsumUploadServiceImpl implements CheckResulsumUploadService {
    private static final Logger log = LoggerFactory.getLogger(CheckResulsumUploadServiceImpl.class);

    @Autowired
    private SysUserMapper sysUserMapper;

    @Autowired
    private CheckResulsumUploadMapper checkResulsumUploadMapper;

    @Resource
    private StaImportUnitService staImportUnitService;

    @Autowired
    private StatisticHelper statisticHelper;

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
        // Rows come out in display order: Num "1" is always the 合计 total, "2" is the selected unit
        // or its category, and fixed child rows or sub units follow from "3". The branch taken
        // depends on whether the selected unit is the login unit and whether the selected version
        // equals that unit's version.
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
                // The unit's own row uses "0" so it counts the unit alone, while the total row
                // keeps the caller's flag.
                dto.setInclSubFlg("0");
                data.add(dto);
                // 是否要添加下属单位
                if (StringUtils.equals("1", inclSubFlg)) {
                    // "01" and "04" get fixed child rows that reuse the selected unit id under
                    // another version; only the remaining versions list real sub units.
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
                        // The unit id splits into its first 8 characters as parent code and the
                        // rest; an id shorter than 8 characters throws
                        // StringIndexOutOfBoundsException. Example: "ABCDEFGH0012" gives
                        // "ABCDEFGH" and "0012".
                        addSubUnits(year, selectedUnitId.substring(0, 8), selectedUnitId.substring(8), data, inclSubFlg, selectedVersion, title);
                    }
                }
            } else { // 已选的版本与登录用户的版本不一直
                // 合计
                CheckResulsumUploadStatisticDto dtoTotal = new CheckResulsumUploadStatisticDto();
                dtoTotal.setNum("1");
                // Without 包含下属单位 the total and category rows carry an empty unit id instead of the
                // selected one.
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
                dto.setUnitName(getVirtualUnitName(selectedVersion, title));
                dto.setVersion(selectedVersion);
                dto.setTitle(title);
                dto.setInclSubFlg("1");// 以“包括下属单位”取出明细数据
                data.add(dto);

                // 中央单位管理干部下按单位类别逐个添加节点
                if (StringUtils.equals("02", selectedVersion) && "中央单位管理干部".equals(title) && StringUtils.equals("1", inclSubFlg)) {
                    List<String> categoryList = StatDataHelper.getUnitCategoryList();
                    // i runs on across categories and, in export mode, their sub units, so Num
                    // stays unique: two categories with two units each give rows 3,4,5 and 6,7,8.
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
                // Unlike the login-unit branch, this category row has no unit id and flag "0".
                dto.setUnitId("");
                dto.setUnitName(getVirtualUnitName(selectedVersion, title));
                dto.setVersion(selectedVersion);
                dto.setInclSubFlg("0");
                data.add(dto);
                if (StringUtils.equals("1", inclSubFlg)) {
                    addSubUnits(year, selectedUnitId.substring(0, 8), selectedUnitId.substring(8), data, inclSubFlg, selectedVersion, title);
                }
            }
        }
        return data;
    }

    /**
     * Numbers sub units from 3, after the total and unit rows; it is only called where no fixed
     * rows 3 to 5 were added, so numbers do not collide. Each sub unit keeps its own version.
     */
    private void addSubUnits(String year, String unitCode, String unitCodeSub, List<CheckResulsumUploadStatisticDto> data, String inclSubFlg, String selectedVersion, String title) {
        List<StaImportUnit> subUnits = getSubUnits(year, unitCode, unitCodeSub, selectedVersion, title);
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

    private List<StaImportUnit> getSubUnits(String year, String unitCode, String unitCodeSub, String selectedVersion, String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("type", 3);
        params.put("parentCode", unitCode);
        params.put("parentCodeSub", unitCodeSub);
        params.put("subVersion", VersionUtils.getSubVersion(selectedVersion));
        // Category filtering applies only when the title is one of the unit categories; any other
        // title lists every sub unit of the parent for the sub version.
        if (StatDataHelper.getUnitCategoryList().contains(title)) {
            if (!"其他".equals(title)) {// “其他”单位：排除其余所有类别
                params.put("unitCategory", title);
            } else {
                List<String> categoryList = StatDataHelper.getUnitCategoryList();
                categoryList.remove("其他");
                params.put("noUnitCategory", categoryList);
            }
        }
        return staImportUnitService.getList(params);
    }

    /**
     * A category title takes precedence over the version; an unlisted version yields an empty
     * name.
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
     * Changes the caller's map: adds cyear, the keys from VersionUtils.paramVersions and, when a
     * title is given, unitList.
     */
    private CheckResulsumUploadStatisticDto getUploadStaData(Map<String, Object> param) {
        long ts = System.currentTimeMillis();

        param.put("cyear", param.get("year"));
        Map versionMap = Maps.newHashMap();
        versionMap = VersionUtils.paramVersions((String) param.get("version"), versionMap);
        param.putAll(versionMap);

        if (param.containsKey("title") && param.get("title") != null) {
            String title = String.valueOf(param.get("title"));
            // 统计单位类别时，应该以单位作为参数，同时考虑《包括下属单位》；
            String inclSubFlg = String.valueOf(param.get("inclSubFlg"));
            if (StatDataHelper.getUnitCategoryList().contains(title) && "1".equals(inclSubFlg)) {
                param.put("unitList", statisticHelper.getUnitListNoInclSubFlg(param, false));
            } else {
                param.put("unitList", statisticHelper.getUnitListNoInclSubFlg(param));
            }
        }

        CheckResulsumUploadStatisticDto checkResulsumUploadStatisticDto = checkResulsumUploadMapper.getUploadStaData(param);
        // An empty DTO stands in for a missing summary row so the property copies below have a
        // target.
        if (checkResulsumUploadStatisticDto == null) {
            checkResulsumUploadStatisticDto = new CheckResulsumUploadStatisticDto();
        }

        //获取与子女配偶相关的信息
        CheckResulsumUploadRelationStatisticDto checkRelationNum = new CheckResulsumUploadRelationStatisticDto();
        checkRelationNum.setZinvyijuNum(String.valueOf(checkResulsumUploadMapper.getChildrenMovecntry(param)));
        checkRelationNum.setPeiouyijuNum(String.valueOf(checkResulsumUploadMapper.getMateMovecntry(param)));
        checkRelationNum.setZinvzgjwNum(String.valueOf(checkResulsumUploadMapper.getChildrenStaycntry(param)));
        checkRelationNum.setPeiouzgjwNum(String.valueOf(checkResulsumUploadMapper.getMateStayCntry(param)));
        // Copies the four relation counts onto the summary DTO by matching property names.
        BeanUtils.copyProperties(checkRelationNum, checkResulsumUploadStatisticDto);

        //处理结果
        CheckResulsumUploadStatisticDtoPart1 checkResulsumUploadStatisticDtoPart1 = checkResulsumUploadMapper.getUploadStaDataPart1(param);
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


    @Override
    public Map<String, Object> exportByYear(Map<String, Object> params) throws Exception {


        Map<String, Object> result = Maps.newHashMap();

        LoginUser user = AuthUtil.getUser();

        // Header fields written into the exported report; batchId is a new GUID for every export.
        Map<String, Object> headmsg = new HashMap<>();
        headmsg.put("year", params.get("year"));
        headmsg.put("userId", user.getUserId());
        headmsg.put("uploadUnitId", user.getOrgId());
        SysUnitinfoPojo unitinfo = user.getUnit();
        headmsg.put("uploadUnitName", unitinfo.getUnitName());
        headmsg.put("batchId", GuidUtil.get());
        headmsg.put("dataType", "checkResult");
        headmsg.put("dtupload", new Date());
        headmsg.put("unitVersion", user.getVersion());
        headmsg.put("sysVersion", String.valueOf(sysUserMapper.getSysVersionID().get("version")));

        String t_dir = PathUtils.getClassPath();
        // The class path may be URL-encoded, for example a space as "%20"; decoding gives a usable
        // file system path.
        t_dir = URLDecoder.decode(t_dir, "utf-8");
        String dirPath = "static" + File.separator + "dataExportCheckResult" + File.separator + user.getUserId() + File.separator;
        String lastZipPath = t_dir + "static" + File.separator + "dataExportCheckResult" + File.separator + user.getUserId();
        // Clears this user's earlier export files first so old .oxx or .zzb files are not zipped
        // or returned again.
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
            for (File oxxFile : dir.listFiles()) {
                // 收集以.oxx结尾的文件
                if (".oxx".equals(oxxFile.getName().substring(oxxFile.getName().lastIndexOf(".")))) {
                    fileList.add(oxxFile);
                }
            }
        }


        String time = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date());
        Integer typeNum = (Integer) params.get("typeNum");
        String filePath = null;
        // This local String hides the logger field for the rest of the method.
        String log = null;
        // typeNum must be present, since unboxing a null Integer throws NullPointerException. 3
        // names the file after the user, 1 splits on isForAnalysis, any other value gives the
        // generic report file; each branch sets its own log module.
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
        // Keys put after putAll override any of the same name from exportReport's result.
        result.putAll(resultMap);
        result.put("filename", filePath);
        result.put("success", Boolean.TRUE);

        CompressUtils.zipFile(fileList, t_dir + dirPath + File.separator + filePath, "ZIP_PASSWORD_PLACEHOLDER");
        // After zipping, the .oxx sources are deleted so only the .zzb archive stays in the user's
        // directory.
        for (File file : dir.listFiles()) {
            if (".oxx".equals(file.getName().substring(file.getName().lastIndexOf(".")))) {
                FileUtils.delQuietly(file);
            }
        }
        // Relative to the class path and starting with the separator, pointing under static.
        result.put("path", File.separator + dirPath + File.separator + filePath);
        result.put("filename", filePath);

        // Log content is set only after the archive was built; an exception before this leaves it
        // unset.
        AuthUtil.setLogContent(log);
        return result;
    }

}
