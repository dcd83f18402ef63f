/*
 * Serves /API/norm/business endpoints over four linked record sets: reporters (basic info), their
 * family members (spouse rows, including a self row), businesses held by members (info) and
 * situation entries per business, joined by basicinfoId, spouseId and infoId. Single-record
 * endpoints keep those links, mate pairs and the reporter's dataState and updateDate in step. Bulk
 * paths build whole reporter sets from earlier report data, from an exchanged archive, or from an
 * uploaded spreadsheet, and they delete replaced records before inserting. dataReceiveCheck must
 * run before dataReceive, which only reads files that the check unpacked into the user's folder.
 */
package com.telvirel.personalmatters.normative.api;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;
import cn.hutool.core.collection.CollectionUtil;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.api.util.BeanTools;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessBasicinfoDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessBasicinfoExportDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessExcelDataShanXi;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSituationDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSpouseDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSynchronousDataDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessBasicinfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessInfoPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSituationPojo;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSpousePojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessStatisticsUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormParamPegDto;
import com.telvirel.personalmatters.normative.service.normbusiness.NormBusinessBasicinfoService;
import com.telvirel.personalmatters.normative.service.normbusiness.NormBusinessInfoService;
import com.telvirel.personalmatters.normative.service.normbusiness.NormBusinessService;
import com.telvirel.personalmatters.normative.service.normbusiness.NormBusinessSituationService;
import com.telvirel.personalmatters.normative.service.normbusiness.NormBusinessSpouseService;
import com.telvirel.personalmatters.normative.util.ExcelRead;
import com.telvirel.update.util.CommonUtils;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.annotation.Resource;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;
import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 规范经商情况业务表 提供者
 *
 */

@RestController
@RequestMapping("/API/norm/business")
public class NormBusinessController {
    private static final Logger log = LoggerFactory.getLogger(NormBusinessController.class);
    /**
     * The four NormBusiness*Service fields stand for the reporter, business, family-member and
     * situation tables. Cascading deletes in this class call them in the order basic info, info,
     * spouse, situation, and pass basicinfoId as the only key for the last three.
     */
    @Autowired
    private NormBusinessService normBusinessService;

    @Autowired
    private NormBusinessBasicinfoService normBusinessBasicinfoService;
    @Autowired
    private NormBusinessInfoService normBusinessInfoService;
    @Autowired
    private NormBusinessSpouseService normBusinessSpouseService;
    @Autowired
    private NormBusinessSituationService normBusinessSituationService;
    @Autowired
    private IBasicinfoService iBasicinfoService;
    @Autowired
    private IEmployService iEmployService;

    @Resource
    private AddLogsUtil addLogsUtil;

    /**
     * Bulk synchronisation entry point. The request year is the report year, and records are
     * generated for the following norm year. synchronous is set to "1", so an empty source is
     * reported as a failure instead of creating a bare record.
     */
    @ApiOperation("同步数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/synchronousData")
    public ReturnMsg synchronousData(String year) {
        // Integer.valueOf(year) + 1 turns a request year of "2023" into a target of "2024". A
        // blank or non-numeric year throws NumberFormatException here, before the blank check in
        // the private overload is reached.
        return this.synchronousData(String.valueOf(Integer.valueOf(year)+1),null,"1");
    }

    /**
     * Shared worker for bulk sync and single-reporter copy. year is the target norm year. basicId,
     * when set, limits the source to one report and switches to copy mode, which returns the new
     * record id. synchronous, when set, makes an empty source a failure. The method gathers
     * business rows from reports, merges them with rows found by getSearchBusinessList, drops
     * duplicates, then has normBusinessService.handleData turn each group into records.
     */
    private ReturnMsg synchronousData(String year,String basicId,String synchronous) {
        if (StringUtils.isBlank(year)) {
            return ReturnMsg.consFail("规范年份不能为空。");
        }
        // The step timings printed to standard output below measure four phases: loading report
        // rows, searching with de-duplication, merging, and writing.
        LoginUser user = AuthUtil.getUser();
        long step1 = System.currentTimeMillis();
        System.out.println("%%%step1 start=====" + step1);
        Map<String, Object> param = new HashMap();
        param.put("year", year);
        // Only the first data role is examined. Records are limited to those created by the
        // current user when the NETWORK_VERSION switch is "0", or, failing that, when the first
        // role is "0". Any other combination queries without a createBy filter.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("createBy", user.getUserId());
        } else if ("0".equals(roleType)) {
            param.put("createBy", user.getUserId());
        }

        if (StringUtils.isNotBlank(basicId)) {
            param.put("basicId", basicId);
        }
        if (StringUtils.isNotBlank(synchronous)) {
            param.put("synchronous", synchronous);
        }
        // The report types reach the query as one comma-joined string, not as a list.
        param.put("reportType", "01,03,04");

        List<NormBusinessSituationDto> businessList = normBusinessService.getReportBusinessList(param);
        // In bulk mode (synchronous set), no source rows means there is nothing to do. In copy
        // mode the next branch still creates a reporter with family rows.
        if (businessList.size() == 0 && StringUtils.isNotBlank(synchronous)) {
            return ReturnMsg.consFail("无可同步数据");
        }
        if (businessList.size() == 0) {
            // handleData gets an empty business list here. Only its basic-info and family-member
            // lists are inserted; its info and situation lists are not read. The response carries
            // the id of the first generated basic-info record.
            NormBusinessSynchronousDataDto normBusinessSynchronousDataDto = normBusinessService.handleData(user.getUserId(), basicId, new ArrayList(), Integer.valueOf(Integer.parseInt(year)));
            if(normBusinessSynchronousDataDto.getBasicinfoList().size()>0){
                normBusinessBasicinfoService.insertPojos(normBusinessSynchronousDataDto.getBasicinfoList());
            }
            if(normBusinessSynchronousDataDto.getSpouseList().size()>0){
                normBusinessSpouseService.insertPojos(normBusinessSynchronousDataDto.getSpouseList());
            }

            return ReturnMsg.consSuccess(normBusinessSynchronousDataDto.getBasicinfoList().get(0).getId(), "套录成功");
        }
        // Groups the report rows by basicinfoId; each group is handled as one reporter from here
        // on.
        Map<String, List<NormBusinessSituationDto>> resultMap = new HashMap();
        for (NormBusinessSituationDto two : businessList) {
            if (!resultMap.containsKey(two.getBasicinfoId())) {
                resultMap.put(two.getBasicinfoId(), new ArrayList());
            }
            resultMap.get(two.getBasicinfoId()).add(two);
        }
        long step1end = System.currentTimeMillis();
        System.out.println("%%%step1 end=====" + step1end + "=====" + (step1end - step1));
        Map<String, List<NormBusinessSituationDto>> resultMap1 = new HashMap();
        List<String> keyset = new ArrayList();

        // For each reporter, the rows from getSearchBusinessList are filtered through keyset.
        // keyset is shared by all reporters and never cleared, so a key seen under one reporter
        // also suppresses the same key under a later reporter. Rows are stored in resultMap1 under
        // their own basicinfoId. A reporter whose search returns nothing gets an empty list, which
        // the merge step reads as "use the report rows unchanged".
        for (Map.Entry<String, List<NormBusinessSituationDto>> one : resultMap.entrySet()) {
            List<NormBusinessSituationDto> searchList = normBusinessService.getSearchBusinessList(one.getKey(), param);
            if (searchList.size() > 0) {
                for (NormBusinessSituationDto data : searchList) {
                    // A row is kept only if none of its keys has been seen before. Its keys are
                    // spouseName-relation-creditCode and spouseName-relation-businessName, each
                    // added when present; when both code and name are empty, the row's toString is
                    // the key. Example: row A (name X, code C) is kept and adds both keys. Row B,
                    // for the same member and relation, with name X and code D, adds the D key but
                    // is dropped because the X key exists. Keys of dropped rows still enter
                    // keyset.
                    boolean flag = true;
                    if (StringUtils.isNotEmpty(data.getCreditCode())) {
                        if (keyset.contains(data.getSpouseName() + "-" + data.getRelation() + "-" + data.getCreditCode())) {
                            flag = false;
                        } else {
                            keyset.add(data.getSpouseName() + "-" + data.getRelation() + "-" + data.getCreditCode());
                        }
                    }
                    if (StringUtils.isNotEmpty(data.getBusinessName())) {
                        if (keyset.contains(data.getSpouseName() + "-" + data.getRelation() + "-" + data.getBusinessName())) {
                            flag = false;
                        } else {
                            keyset.add(data.getSpouseName() + "-" + data.getRelation() + "-" + data.getBusinessName());
                        }
                    }
                    if (StringUtils.isAllEmpty(data.getCreditCode(), data.getBusinessName())) {
                        if (keyset.contains(data.toString())) {
                            flag = false;
                        } else {
                            keyset.add(data.toString());
                        }
                    }
                    // The list is created even when the row is dropped. A basicinfoId whose search
                    // rows were all duplicates therefore ends with an empty list and falls back to
                    // its report rows in the merge step.
                    if (!resultMap1.containsKey(data.getBasicinfoId())) {
                        resultMap1.put(data.getBasicinfoId(), new ArrayList<>());
                    }
                    if (flag) {
                        resultMap1.get(data.getBasicinfoId()).add(data);
                    }
                }
            } else {
                resultMap1.put(one.getKey(), searchList);
            }
        }
        long step2end = System.currentTimeMillis();
        System.out.println("%%%step2 end=====" + step2end + "=====" + (step2end - step1end));
        // Merge step: resultMap2 starts from the search rows and adds each report row that matches
        // none of them. Matching uses spouseName-businessName and spouseName-creditCode keys,
        // without relation, and Collections.disjoint decides. Example: search row (member M, name
        // X, code C) gives keys "M-X" and "M-C". Report row (M, X, no code) gives ["M-X"], which
        // overlaps, so it is skipped. Report row (M, name Y) is added.
        Map<String, List<NormBusinessSituationDto>> resultMap2 = new HashMap();
        for (Map.Entry<String, List<NormBusinessSituationDto>> one : resultMap1.entrySet()) {
            if (one.getValue().size() == 0) {
                resultMap2.put(one.getKey(), resultMap.get(one.getKey()));
                continue;
            }
            // The search list object itself is stored, so the appends below also land in the list
            // held by resultMap1.
            resultMap2.put(one.getKey(), one.getValue());
            List<String> temp = new ArrayList<>();
            List<NormBusinessSituationDto> two = one.getValue();
            for (NormBusinessSituationDto three : two) {
                if (StringUtils.isNotEmpty(three.getBusinessName())) {
                    temp.add(three.getSpouseName() + "-" + three.getBusinessName());
                }
                if (StringUtils.isNotEmpty(three.getCreditCode())) {
                    temp.add(three.getSpouseName() + "-" + three.getCreditCode());
                }
            }
            CollectionUtil.distinct(temp);
            List<NormBusinessSituationDto> finalList = resultMap.get(one.getKey());
            for (NormBusinessSituationDto two1 : finalList) {
                List<String> temp1 = new ArrayList<>();
                if (StringUtils.isNotEmpty(two1.getBusinessName())) {
                    temp1.add(two1.getSpouseName() + "-" + two1.getBusinessName());
                }
                if (StringUtils.isNotEmpty(two1.getCreditCode())) {
                    temp1.add(two1.getSpouseName() + "-" + two1.getCreditCode());
                }
                // A report row with neither name nor code gives an empty temp1. An empty list is
                // disjoint from every list, so such a row is always appended.
                if (Collections.disjoint(temp, temp1)) {
                    resultMap2.get(one.getKey()).add(two1);
                }
            }
        }
        long step3end = System.currentTimeMillis();
        System.out.println("%%%step3 end=====" + step3end + "=====" + (step3end - step2end));
        // Writes happen per reporter. Records listed by getRemoveNormIds are deleted first,
        // together with their businesses, family rows and situations. Then the new basic-info,
        // family, business and situation lists are inserted, and empty lists are skipped.
        for (Map.Entry<String, List<NormBusinessSituationDto>> two2 : resultMap2.entrySet()) {
            NormBusinessSynchronousDataDto normBusinessSynchronousDataDto = normBusinessService.handleData(user.getUserId(), two2.getKey(), two2.getValue(), Integer.valueOf(Integer.parseInt(year)));
            for (String s : normBusinessSynchronousDataDto.getRemoveNormIds()) {
                Map<String, Object> param1 = new HashMap<>();
                param1.put("basicinfoId", s);
                normBusinessBasicinfoService.deleteById(s);

                normBusinessInfoService.deleteByParam(param1);

                normBusinessSpouseService.deleteByParam(param1);

                normBusinessSituationService.deleteByParam(param1);
            }
            if(normBusinessSynchronousDataDto.getBasicinfoList().size()>0){
                normBusinessBasicinfoService.insertPojos(normBusinessSynchronousDataDto.getBasicinfoList());
            }
            if(normBusinessSynchronousDataDto.getSpouseList().size()>0){
                normBusinessSpouseService.insertPojos(normBusinessSynchronousDataDto.getSpouseList());
            }
            if(normBusinessSynchronousDataDto.getInfoList().size()>0){
                normBusinessInfoService.insertPojos(normBusinessSynchronousDataDto.getInfoList());
            }
            if(normBusinessSynchronousDataDto.getSituationList().size()>0){
                normBusinessSituationService.insertPojos(normBusinessSynchronousDataDto.getSituationList());
            }

            // In copy mode the method returns after the first group, with the id of the first
            // basic-info record built for it.
            if (StringUtils.isNotBlank(basicId)) {
                return ReturnMsg.consSuccess(normBusinessSynchronousDataDto.getBasicinfoList().get(0).getId(), "套录成功");
            }
        }
        long step4end = System.currentTimeMillis();
        System.out.println("%%%step4 end=====" + step4end + "=====" + (step4end - step3end) + "======" + (step4end - step1));
        // Bulk mode reports success after all groups are written and returns no count.
        return ReturnMsg.consSuccess("同步成功");
    }

    /**
     * Puts two fixed code lists into the query map: fifteen codes under the key "joblevelList" and
     * two codes under the key "rankList". The map is changed in place, and nothing is returned.
     */
    private void addParam(Map<String, Object> param) {
        List<String> rankList = new ArrayList<>();
        rankList.add("6211");
        rankList.add("6212");
        rankList.add("6221");
        rankList.add("6222");
        rankList.add("6501");
        rankList.add("6502");
        rankList.add("6521");
        rankList.add("6522");
        rankList.add("6401");
        rankList.add("6402");
        rankList.add("6411");
        rankList.add("6421");
        rankList.add("6422");
        rankList.add("6431");
        rankList.add("6432");
        param.put("joblevelList", rankList);
        List<String> joblevelList = new ArrayList<>();
        joblevelList.add("0101");
        joblevelList.add("0102");
        param.put("rankList", joblevelList);
    }

    /**
     * Packs the current user's records of one norm year into an exchange archive. The service
     * writes an XML file and an id-card file into a per-user folder and returns their paths plus a
     * count. Both files are zipped into one .zzb archive, and the response gives its path relative
     * to the class path root so it can be served as static content.
     */
    @ApiOperation("导出数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "normalYear", paramType = "query", value = "年", required = true, dataTypeClass = Integer.class)
    })
    @PostMapping("/dataExport")
    public ReturnMsg dataExport(Integer normalYear) throws UnsupportedEncodingException, ZipException {
        // The class path comes URL-encoded (for example a space as %20), so it is decoded before
        // it is used as a file system path.
        String t_dir = PathUtils.getClassPath();
        //转码
        t_dir = URLDecoder.decode(t_dir, "utf-8");
        String userId = AuthUtil.getUser().getUserId();
        // dataReceiveCheck clears and unpacks into this same per-user folder, so an export removes
        // any unpacked upload, and an upload removes earlier exports.
        String dirPath = "static" + File.separator + "normBusiness" + File.separator + "dataExport" + File.separator + userId + File.separator;
        File dir = new File(t_dir + File.separator + dirPath);
        if (dir.exists()) {
            FileUtils.delDirectory(t_dir + File.separator + dirPath);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // A count of 0 in the returned map means there is nothing to export. Without a count key
        // the method goes on and expects "path" and "idCardsPath" to be present.
        Map<String, Object> map = normBusinessService.dataExport(userId, t_dir, dirPath, normalYear);
        //无可导出数据
        if (map.containsKey("count") && Integer.parseInt(map.get("count").toString()) == 0) {
            return ReturnMsg.consFail("暂无可导出数据");
        }
        String xmlAllPath = map.get("path").toString();
        String idCardsAllPath = map.get("idCardsPath").toString();
        String zipPath = t_dir + File.separator + dirPath;
        // The archive name is the default security prefix, a fixed title, and the current date in
        // the common date format, ending in .zzb.
        String zipfileName = SecurityUtil.prefixDefault() + "规范经商办企业情况转出数据包-" + CommonConstants.getInstance().getDateFormat().format(new Date()) + ".zzb";
        List<File> fileList = new ArrayList<File>();
        fileList.add(new File(xmlAllPath));
        fileList.add(new File(idCardsAllPath));
        // The third argument must equal the one dataReceiveCheck passes to CompressUtils.unZip4j,
        // or archives made here cannot be unpacked there.
        CompressUtils.zipFile(fileList, zipPath + zipfileName, "12380User");
        // "path" is overwritten with the archive's relative path. "count" and "idCardsPath" from
        // the service stay in the response.
        map.put("path", dirPath + zipfileName);
        map.put("filename", zipfileName);
        return ReturnMsg.consSuccess(map, "数据转出成功");
    }

    /**
     * Second step of an import. It takes the file paths that dataReceiveCheck returned, the cover
     * flag and the id numbers the user chose to overwrite. It builds records through
     * normBusinessService, deletes the records named for replacement, and inserts the new records
     * in batches.
     */
    @ApiOperation("合并数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "urlList", paramType = "query", value = "文件列表", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "cover", paramType = "query", value = "是否覆盖0否1是", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "coverList", paramType = "query", value = "覆盖身份证号", required = true, dataTypeClass = String.class),

    })
    @PostMapping("/dataReceive")
    public ReturnMsg dataReceive(@RequestParam("urlList") List<String> urlList, String cover, @RequestParam(value = "coverList", required = false) List<String> coverList) throws Exception {
        // coverList is optional in the request; an empty list means no existing reporter is chosen
        // for overwriting.
        if (coverList == null) {
            coverList = new ArrayList<>();
        }
        // Every path must resolve, after canonicalisation, inside the current user's unpack
        // folder. Paths that use "..", links or another user's folder resolve elsewhere and fail
        // the request before any file is read. The trailing separator stops a sibling folder from
        // passing the prefix test: the folder of user id 12 does not accept paths under a folder
        // named 123.
        String baseDir = new File(PathUtils.join(PathUtils.getDecodedClassPath(), "static", "normBusiness", "dataExport", AuthUtil.getUser().getUserId())).getCanonicalPath() + File.separator;
        for (String url : urlList) {
            if (!new File(url).getCanonicalPath().startsWith(baseDir)) {
                return ReturnMsg.consFail("导入失败");
            }
        }
        List<String> idCards = new ArrayList<>();
        // Only files ending in .dat are read for id numbers; the suffix is taken from the last dot
        // onward.
        for (int i = 0; i < urlList.size(); i++) {
            if (".dat".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))) {
                idCards.addAll(this.getPeopleIdCard(urlList.get(i)));
            }
        }
        if (idCards.isEmpty()) {
            return ReturnMsg.consFail("导入失败");
        }
        // The first line of the id-card file holds the norm year when it is four characters long,
        // and it is removed either way. Example: lines "2024", id1, id2 give normalYear "2024" and
        // idCards [id1, id2]. A first line of any other length gives normalYear null and is still
        // dropped.
        String normalYear = StringUtils.length(idCards.get(0)) == 4 ? idCards.get(0) : null;
        idCards.remove(0);
        List<NormBusinessBasicinfoPojo> basicinfoList = new ArrayList<>();
        List<NormBusinessSpousePojo> spouseList = new ArrayList<>();
        List<NormBusinessInfoPojo> infoList = new ArrayList<>();
        List<NormBusinessSituationPojo> situationList = new ArrayList<>();
        List<String> removeNormIds = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        if (urlList.size() == 0) {
            //导入失败
            map.put("success", false);
            map.put("msg", "导入失败!");
            return ReturnMsg.consSuccess(map, "导入失败");
        }
        // importReceviceData reads the files and decides coverage. Its records then pass through
        // the four-list handleData overload, whose output is what gets inserted. The ids to remove
        // come from the first call.
        NormBusinessSynchronousDataDto one = normBusinessService.importReceviceData(urlList, idCards, coverList, cover, normalYear);
        NormBusinessSynchronousDataDto two = normBusinessService.handleData(one.getBasicinfoList(), one.getSpouseList(), one.getInfoList(), one.getSituationList());
        basicinfoList.addAll(two.getBasicinfoList());
        spouseList.addAll(two.getSpouseList());
        infoList.addAll(two.getInfoList());
        situationList.addAll(two.getSituationList());

        removeNormIds.addAll(one.getRemoveNormIds());

        // Each replaced reporter is removed with all its children before the inserts, so the new
        // records do not sit beside the records they replace.
        if (removeNormIds.size() > 0) {

            for (String s : removeNormIds) {
                Map<String, Object> param1 = new HashMap<>();
                param1.put("basicinfoId", s);
                normBusinessBasicinfoService.deleteById(s);
                normBusinessInfoService.deleteByParam(param1);
                normBusinessSpouseService.deleteByParam(param1);
                normBusinessSituationService.deleteByParam(param1);
            }
        }
        // Lists of 500 or more rows are inserted in slices of 500; smaller lists go in one call.
        // Example with 1200 rows: slices [0,500) and [500,1000), then end 1500 is clipped to 1200,
        // and [1000,1200) ends the loop. With exactly 500 rows the first slice reaches the end, so
        // the loop stops after one call. The same scheme repeats for family, business and
        // situation lists.
        int max = 500;
        List<NormBusinessBasicinfoPojo> temp;
        if (basicinfoList.size() > 0) {
            if (basicinfoList.size() >= max) {
                boolean flag = false;
                int i = 0;
                while (!flag) {
                    int begin = 0;
                    int end = 0;

                    begin = max * i;
                    end = max * (i + 1);
                    if (end >= basicinfoList.size()) {
                        end = basicinfoList.size();
                        flag = true;
                    }
                    // subList returns a view over basicinfoList, so basicinfoList must not change
                    // while a slice is being inserted.
                    temp = basicinfoList.subList(begin, end);
                    if (temp.size() > 0) {
                        normBusinessBasicinfoService.insertPojos(temp);
                    }
                    i++;
                }
            } else {
                normBusinessBasicinfoService.insertPojos(basicinfoList);
            }
        }

        // Family members are inserted after the reporters, in the same 500-row slices.
        List<NormBusinessSpousePojo> temp1;
        if (spouseList.size() > 0) {
            if (spouseList.size() >= max) {
                boolean flag = false;
                int i = 0;
                while (!flag) {
                    int begin = 0;
                    int end = 0;

                    begin = max * i;
                    end = max * (i + 1);
                    if (end >= spouseList.size()) {
                        end = spouseList.size();
                        flag = true;
                    }
                    temp1 = spouseList.subList(begin, end);
                    if (temp1.size() > 0) {
                        normBusinessSpouseService.insertPojos(temp1);
                    }
                    i++;
                }
            } else {
                normBusinessSpouseService.insertPojos(spouseList);
            }
        }

        // Business rows come next, after the family rows their spouseId refers to.
        List<NormBusinessInfoPojo> temp2;
        if (infoList.size() > 0) {
            if (infoList.size() >= max) {
                boolean flag = false;
                int i = 0;
                while (!flag) {
                    int begin = 0;
                    int end = 0;

                    begin = max * i;
                    end = max * (i + 1);
                    if (end >= infoList.size()) {
                        end = infoList.size();
                        flag = true;
                    }
                    temp2 = infoList.subList(begin, end);
                    if (temp2.size() > 0) {
                        normBusinessInfoService.insertPojos(temp2);
                    }
                    i++;
                }
            } else {
                normBusinessInfoService.insertPojos(infoList);
            }
        }
        // Situation rows come last, after the businesses whose infoId they carry.
        List<NormBusinessSituationPojo> temp3;
        if (situationList.size() > 0) {
            if (situationList.size() >= max) {
                boolean flag = false;
                int i = 0;
                while (!flag) {
                    int begin = 0;
                    int end = 0;
                    begin = max * i;
                    end = max * (i + 1);
                    if (end >= situationList.size()) {
                        end = situationList.size();
                        flag = true;
                    }
                    temp3 = situationList.subList(begin, end);
                    if (temp3.size() > 0) {
                        normBusinessSituationService.insertPojos(temp3);
                    }
                    i++;
                }
            } else {
                normBusinessSituationService.insertPojos(situationList);
            }
        }
        // The returned map is empty on this path; the success flag and message carry the result.
        return ReturnMsg.consSuccess(map, "操作成功！");
    }

    /**
     * First step of an import. It clears the user's unpack folder, stores each uploaded archive
     * there, unpacks it, checks its contents and reports which reporters already exist for the
     * package year. The file list returned as urlList is what dataReceive expects back. cover,
     * coverList and msg tell the client whether to ask about overwriting.
     */
    @ApiOperation("合并数据校验")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "query", value = "文件", required = true, dataTypeClass = MultipartFile.class)
    })
    @PostMapping("/dataReceiveCheck")
    public ReturnMsg dataReceiveCheck(@RequestParam(value = "file", required = false) List<MultipartFile> file) throws IOException, IllegalAccessException {
        Map<String, Object> result = new HashMap<>();
        String t_dir = PathUtils.getClassPath();
        //转码
        t_dir = URLDecoder.decode(t_dir, "utf-8");
        String userId = AuthUtil.getUser().getUserId();
        String dirPath = "static" + File.separator + "normBusiness" + File.separator + "dataExport" + File.separator + userId + File.separator;
        String msg = "";
        File dir = new File(t_dir + File.separator + dirPath);
        // Clearing the folder first removes leftovers of earlier uploads and exports, so the
        // listing below contains only this upload's files.
        if (dir.exists()) {
            FileUtils.delDirectory(t_dir + File.separator + dirPath);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A request without files fails only after the folder has been cleared.
        if (file == null) {
            return ReturnMsg.consFail("导入失败");
        }
        //解压zip
        for (MultipartFile MF : file) {
            String t_path = t_dir + File.separator + dirPath;
            // uploadFileName keeps only the last path segment of the client's file name and
            // rejects names that would resolve outside the folder.
            String filepath = t_path + File.separator + uploadFileName(t_path, MF.getOriginalFilename());
            MF.transferTo(new File(filepath));
            if (filepath != null && !"".equals(filepath)) {
                // Each archive unpacks into a subfolder named after its base name, for example
                // data.zzb into data/. Any existing subfolder of that name is deleted first.
                String zipName = FilenameUtils.getBaseName(filepath);
                String descDir = t_path + File.separator + zipName + File.separator;
                descDir = URLDecoder.decode(descDir, "utf-8");
                File descPath = new File(descDir);
                FileUtils.delQuietly(descPath);
                // The third argument must match the one dataExport gives CompressUtils.zipFile.
                CompressUtils.unZip4j(new File(filepath), descDir, "12380User");
                List<String> fileList = FileUtils.listFiles(descDir);
                // urlList is replaced for each uploaded archive, so with several files the
                // response lists the contents of the last one.
                result.put("urlList",fileList);
                String normalYear = null;
                List<String> idCards = new ArrayList<>();
                List<String> suffixList = new ArrayList<>();

                for (String ul : fileList) {
                    String k = ul.substring(ul.lastIndexOf(".") + 1);
                    suffixList.add(k);
                }
                // A package without at least one .oxx file is refused before any file is parsed.
                Boolean verifyFile = !suffixList.stream().anyMatch(s -> "oxx".equals(s));
                if (verifyFile) {
                    return ReturnMsg.consFail("请上传正确的数据包");
                }
                // Each unpacked file must be .dat or .oxx, and any other suffix fails the check. A
                // .oxx file must carry fileCode "4" in the data element under its head element.
                // The .dat files supply the year and the id numbers.
                for (int i = 0; i < fileList.size(); i++) {
                    if (".dat".equals(fileList.get(i).substring(fileList.get(i).lastIndexOf(".")))) {
                        idCards.addAll(this.getPeopleIdCard(fileList.get(i)));
                    } else if (".oxx".equals(fileList.get(i).substring(fileList.get(i).lastIndexOf(".")))) {
                        Document document = DomUtils.getXMLByFilePath(fileList.get(i));
                        Element rootElement = document.getRootElement();
                        Element head = rootElement.element("head");
                        Element headData = DomUtils.getChildElement(head, "data");
                        HeadMsg headm = (HeadMsg) DomUtils.formatData(headData, new HeadMsg());
                        if (!"4".equals(headm.getFileCode())) {
                            return ReturnMsg.consFail("该数据包不是本业务的数据包，请上传正确的数据包");
                        }

                    } else if (!".oxx".equals(fileList.get(i).substring(fileList.get(i).lastIndexOf("."))) && !".dat".equals(fileList.get(i).substring(fileList.get(i).lastIndexOf(".")))) {
                        return ReturnMsg.consFail("请上传正确的数据包");
                    }

                }
                // As in dataReceive, the first .dat line is the norm year when it has four
                // characters, and it is dropped either way.
                if (idCards.size() > 0) {
                    normalYear = StringUtils.length(idCards.get(0)) == 4 ? idCards.get(0) : null;
                    idCards.remove(0);
                }
                // A missing year or an empty id list returns a success status with a problem
                // message, so the client has to read the message as well as the status.
                if (StringUtils.isBlank(normalYear) || idCards.size() == 0) {
                    return ReturnMsg.consSuccess(result, "数据包存在数据问题");
                }
                // getRepeatList returns reporters already stored for these id numbers in the
                // package year. Their names go into the prompt, and their id numbers go into
                // coverList, which the client sends back to dataReceive for the ones to overwrite.
                List<NormBusinessBasicinfoDto> repeatList = normBusinessService.getRepeatList(idCards, normalYear);
                StringBuilder sb = new StringBuilder();
                if (CollectionUtils.isNotEmpty(repeatList)) {
                    List<String> coverList = new ArrayList<>();
                    repeatList.stream().forEach(k -> {
                        sb.append(k.getA0101()).append("、");
                        coverList.add(k.getA0184());
                    });

                    if (sb.length() > 0) {
                        // The trailing "、" is cut off, so names A and B read "A、B" in the prompt.
                        String substring = sb.substring(0, sb.length() - 1);
                        msg = (substring + "的规范经商办企业信息已存在，是否覆盖！");
                        result.put("msg", msg);
                        result.put("cover", "1");
                        result.put("coverList", coverList);
                    } else {
                        result.put("cover", "0");
                    }
                } else {
                    result.put("cover", "0");
                }
                continue;
            }
            return ReturnMsg.consFail("导入失败");
        }
        return ReturnMsg.consSuccess(result, msg);
    }

    /**
     * Returns every line of the file in order. Callers treat the first line as the norm year and
     * the rest as id numbers.
     */
    private List<String> getPeopleIdCard(String absFilePath) throws IOException {
        return FileUtils.readLines(new File(absFilePath));
    }

    private String uploadFileName(String baseDir, String originalFilename) throws IOException {
        String name = StringUtils.defaultString(originalFilename);
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        if (!base.equals(target.getParentFile())) {
            throw new IOException("文件名不合法");
        }
        return name;
    }

    /**
     * Adds a reporter for a norm year and creates the reporter's own family-member row with it.
     * The id number must be unique within the norm year. When no birth month is given, it is taken
     * from an 18-character id number. The self row (relation "01") is the family record that
     * businesses held by the reporter personally point to through spouseId.
     */
    @ApiOperation(value = "新增人员基本情况", notes = "新增记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", value = "规范情况-经商办-人员基本情况表pojo NormBusinessBasicinfoPojo", required = true, paramType = "query", dataTypeClass = NormBusinessBasicinfoPojo.class)
    })
    @PostMapping("/addNormBusinessBasicinfo")
    @Loginfo(operKind = "1", operType = "5", operContent = "新增人员基本情况成功，报告人${saveParam.a0101}身份证号${saveParam.a0184}", operatorFlag = true)
    public ReturnMsg addNormBusinessBasicinfo(NormBusinessBasicinfoPojo saveParam) {
        Date date = new Date();
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setId(GuidUtil.get());
        ReturnMsg t_rtn = ReturnMsg.consFail();
        Map<String, Object> param = new HashMap<>();
        // The id number is encrypted with AesUtil before the lookup, so the query compares its
        // encrypted form.
        param.put("a0184", AesUtil.encrypt(saveParam.getA0184()));
        param.put("normalYear", saveParam.getNormalYear());
        List<NormBusinessBasicinfoDto> list = normBusinessBasicinfoService.getList(param);
        if (CollectionUtils.isNotEmpty(list)) {
            t_rtn.setMsg("当前规范年份报告人证件号已存在，请确认。");
            return t_rtn;
        }
        //未填出生年月时，从18位身份证号中取出有效的出生年月
        if (StringUtils.isNotBlank(saveParam.getA0184()) && StringUtils.isBlank(saveParam.getBirth()) && saveParam.getA0184().length() == 18) {
            // Characters 6 to 11 of the id number are read as yyyyMM; "199003" at those places
            // gives birth "1990-03". The value is used only when its year is before the current
            // year and its month text is not above "12". Both tests are string comparisons, which
            // order correctly because each part has a fixed width.
            String birth = saveParam.getA0184().substring(6, 12);
            Calendar cal = Calendar.getInstance();
            String cyear = String.valueOf(cal.get(Calendar.YEAR));  // 当前年
            if (cyear.compareTo(birth.substring(0, 4)) > 0 && "12".compareTo(birth.substring(4, 6)) >= 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
                try {
                    Date parse = formatter.parse(birth);
                    birth = sdf.format(parse);
                    saveParam.setBirth(birth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // A new reporter starts as "0". modifyNormBusinessBasicinfo moves it to "1" only once
        // every business has a situation and every situation has an opinion.
        saveParam.setDataState("0");
        saveParam.setCreateDate(date);
        saveParam.setUpdateDate(null);
        // The self row is created only when the reporter insert reports a changed row. It copies
        // name, id number and sex from the reporter and uses the fixed code "01" for relation,
        // card type and living-together.
        int t_modifyCount = normBusinessBasicinfoService.insert(BeanTools.copy(saveParam));
        if (t_modifyCount > 0) {
            NormBusinessSpousePojo spousePojo = new NormBusinessSpousePojo();
            spousePojo.setId(GuidUtil.get());
            spousePojo.setBasicinfoId(saveParam.getId());
            spousePojo.setName(saveParam.getA0101());
            spousePojo.setIdCard(saveParam.getA0184());
            spousePojo.setRelation("01");
            spousePojo.setCardType("01");
            spousePojo.setSex(saveParam.getA0104());
            spousePojo.setLiveToge("01");
            spousePojo.setCreateBy(saveParam.getCreateBy());
            spousePojo.setCreateDate(saveParam.getCreateDate());
            normBusinessSpouseService.insert(spousePojo);
            String log = "经商办规范情况新增人员基本情况成功，报告人" + saveParam.getA0101() + "身份证号" + saveParam.getA0184() + "。";
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess(saveParam);
        }
        return t_rtn;
    }

    /**
     * Deletes a reporter. When that delete removed a row, it also deletes the reporter's
     * businesses, family members and situations by basicinfoId. The record is read first so its
     * name and id number are still available for the log text after deletion.
     */
    @ApiOperation("通过主键删除报告人基本情况表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "报告人基本情况id", required = true, dataTypeClass = String.class)
    })
    @Loginfo(operKind = "3", operType = "5", operContent = "删除报告人信息", operatorFlag = true)
    @PostMapping("/removeNormBusinessBasicinfoById")
    public ReturnMsg removeNormBusinessBasicinfoById(String id) {
        NormBusinessBasicinfoPojo saveParam = normBusinessBasicinfoService.getById(id);
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        if (saveParam == null) {
            return ReturnMsg.consFail("删除失败：当前报告人不存在，请刷新页面确认！");
        }
        int i = normBusinessBasicinfoService.deleteById(id);
        if (i > 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("basicinfoId", id);
            normBusinessInfoService.deleteByParam(param);
            normBusinessSpouseService.deleteByParam(param);
            normBusinessSituationService.deleteByParam(param);
        }
        String log = "经商办规范情况删除报告人" + saveParam.getA0101() + "身份证号" + saveParam.getA0184() + "的报告表";
        AuthUtil.setLogModule("5");
        AuthUtil.setLogContent(log);
        return ReturnMsg.consSuccess("删除成功。");
    }

    /**
     * Saves reporter edits, recomputes the reporter's maintenance state, and carries name or
     * id-number changes to the family rows that hold copies of them.
     */
    @ApiOperation("更新基本情况表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "基本情况表信息", required = true, dataTypeClass = NormBusinessBasicinfoPojo.class)
    })
    @Loginfo(operKind = "2", operType = "5", operatorFlag = true)
    @PostMapping("/modifyNormBusinessBasicinfo")
    public ReturnMsg modifyNormBusinessBasicinfo(NormBusinessBasicinfoPojo saveParam) {
        saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
        // The id number is stripped of spaces and upper-cased before the duplicate check and the
        // save, so "12 34x" becomes "1234X".
        if (saveParam.getA0184() != null) {
            saveParam.setA0184(saveParam.getA0184().replaceAll(" ", "").toUpperCase());
        }
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();
        Map<String, Object> param = new HashMap<>();
        // Another reporter with the same encrypted id number in the same year blocks the save; the
        // record being edited may match itself.
        param.put("a0184", AesUtil.encrypt(saveParam.getA0184()));
        param.put("normalYear", saveParam.getNormalYear());
        List<NormBusinessBasicinfoDto> list = normBusinessBasicinfoService.getList(param);
        if (CollectionUtils.isNotEmpty(list)) {
            for (NormBusinessBasicinfoDto dto : list) {
                if (!dto.getId().equals(saveParam.getId())) {
                    t_rtn.setMsg("当前规范年份报告人证件号已存在，请确认。");
                    return t_rtn;
                }
            }
        }
        NormBusinessBasicinfoPojo old = normBusinessBasicinfoService.getById(saveParam.getId());
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.put("basicinfoId", saveParam.getId());
        // dataState becomes "1" only when the reporter has at least one situation, every situation
        // has an identify opinion, and every business is referenced by at least one situation;
        // otherwise it is "0". Example: two businesses and three situations with opinions that all
        // point to the first business give "0", because the second business has none.
        List<NormBusinessSituationPojo> situationList = normBusinessSituationService.getList(t_queryParam);
        if (situationList.size() > 0 && !situationList.stream().anyMatch(e -> StringUtils.isBlank(e.getIdentifyOpinion()))) {
            String dataState = "1";
            List<NormBusinessInfoPojo> infoList = normBusinessInfoService.getList(t_queryParam);
            for (NormBusinessInfoPojo nbi : infoList) {
                if (!situationList.stream().anyMatch(e -> e.getInfoId().equals(nbi.getId()))) {
                    dataState = "0";
                    break;
                }
            }
            saveParam.setDataState(dataState);
        } else {
            saveParam.setDataState("0");
        }

        int modifyCount = normBusinessBasicinfoService.update(BeanTools.copy(saveParam));

        // Family rows are touched only when the name or the id number differs from the stored
        // record; stored nulls compare as "".
        if (modifyCount > 0) {
            String a0184 = (old.getA0184() == null) ? "" : old.getA0184();
            String a0101 = (old.getA0101() == null) ? "" : old.getA0101();
            if (!a0101.equals(saveParam.getA0101()) || !a0184.equals(saveParam.getA0184())) {
                param.clear();
                param.put("basicinfoId", saveParam.getId());
                List<NormBusinessSpouseDto> spouseList = normBusinessSpouseService.getList(param);
                for (NormBusinessSpouseDto dto : spouseList) {
                    NormBusinessSpousePojo spousePojo = new NormBusinessSpousePojo();
                    // The self row (relation "01") takes the new name and id number. Husband and
                    // wife rows ("02" and "03" in the import mapping) hold the reporter's name in
                    // spouseName and are updated only when the name changed. Rows with other
                    // relations are left as they are.
                    if ("01".equals(dto.getRelation())) {
                        // copyProperties fills the new pojo from the DTO by matching property
                        // names, so the update sends the row's current values together with the
                        // changed fields.
                        BeanUtils.copyProperties(dto, spousePojo);
                        spousePojo.setName(saveParam.getA0101());
                        spousePojo.setIdCard(saveParam.getA0184());
                    } else if ("02".equals(dto.getRelation()) || "03".equals(dto.getRelation())) {
                        //姓名有改变
                        if (!old.getA0101().equals(saveParam.getA0101())) {
                            BeanUtils.copyProperties(dto, spousePojo);
                            spousePojo.setSpouseName(saveParam.getA0101());
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    normBusinessSpouseService.update(spousePojo);
                }
            }
            String log = "经商办规范情况编辑保存报告人基本信息成功，报告人" + saveParam.getA0101() + "身份证号" + saveParam.getA0184();
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiOperation("通过主键获取基本情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "基本情况id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessBasicinfoById")
    public ReturnMsg getNormBusinessBasicinfoById(String id) {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        NormBusinessBasicinfoPojo t_pojo = normBusinessBasicinfoService.getById(id);
        if (null != t_pojo) {
            t_rtn = ReturnMsg.consSuccess(t_pojo, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
     * Paged reporter list. The filters go through AesUtil.addSecret before both the count and the
     * page query. Paging keys from pager.initPage are added only after counting, so the count
     * covers all matching rows. Each row on the page then gets a display state and its situation
     * summary.
     */
    @ApiOperation("信息查询-报告表基本情况查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "dto", paramType = "query", value = "基本情况", required = false, dataTypeClass = NormBusinessBasicinfoDto.class)})
    @PostMapping("/getPageNormBusinessBasicinfo")
    @Translate
    public ReturnPageMsg getPageNormBusinessBasicinfo(Pager pager, NormBusinessBasicinfoDto dto) {
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        // The keyword is wrapped as %keyword% for a contains-style match.
        if (dto.getKeyWord() != null) {
            t_queryParam.put("keyWord", "%" + dto.getKeyWord() + "%");
        }
        if (dto.getDataState() != null) {
            t_queryParam.put("dataState", dto.getDataState());
        }
        if (dto.getNormalYear() != null) {
            t_queryParam.put("normalYear", dto.getNormalYear());
        }
        int t_rowCount = normBusinessBasicinfoService.getCount(AesUtil.addSecret(t_queryParam));
        List<NormBusinessBasicinfoDto> t_dtoList = null;
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = normBusinessBasicinfoService.getList(AesUtil.addSecret(t_queryParam));
            t_dtoList.stream().forEach(item -> {
                // dataState is replaced by display text: "已维护" for "1" and "未维护" for anything
                // else. The returned value is therefore no longer a code.
                item.setDataState("1".equals(item.getDataState()) ? "已维护" : "未维护");
                Map<String, Object> param = new HashMap<>();
                param.put("sort", "spouse.relation,s.create_date");
                param.put("order", "asc");
                param.put("basicinfoId", item.getId());
                List<NormBusinessSituationDto> dataList = normBusinessSituationService.getShowList(param);
                // Situations are re-sorted newest identifyDate first, nulls last, with ties broken
                // by createDate newest first. The sort is stable, so rows equal on both dates keep
                // the query's relation and create-date order. The first row after sorting supplies
                // the normal* unit, position and rank fields. Every row's show messages are joined
                // into the situation text with no length cap.
                dataList = dataList.stream().sorted(Comparator.comparing(NormBusinessSituationDto::getIdentifyDate,
                        Comparator.nullsLast(Comparator.reverseOrder()))
                        .thenComparing(NormBusinessSituationDto::getCreateDate,
                                Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
                List<Map<String, String>> msgList = new ArrayList<>();
                NormBusinessSituationDto last = null;
                for (NormBusinessSituationDto dd : dataList) {
                    if (last == null) {
                        last = dd;
                    }
                    msgList.addAll(dd.getShowMsg());
                }
                if (last != null) {
                    item.setNormalA0501B(last.getA0501B());
                    item.setNormalWorkUnit(last.getWorkUnit());
                    item.setNormalPosition(last.getA0192());
                    item.setNormalRank(last.getRank());
                }
                item.setSituation(mapToStr(msgList, null));
            });

        }

        ReturnPageMsg t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

    /**
     * Adds a family member. When mateId names another member, the two rows are linked both ways.
     * The new row takes the mate's name as spouseName, and after the insert the mate gets the new
     * row's id as mateId and its name as spouseName.
     */
    @ApiOperation(value = "新增家庭成员信息", notes = "新增记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", value = "规范情况-经商办-家庭成员表pojo NormBusinessSpousePojo", required = true, paramType = "query", dataTypeClass = NormBusinessSpousePojo.class)
    })
    @Loginfo(operKind = "1", operType = "5", operContent = "新增家庭成员。", operatorFlag = true)
    @PostMapping("/addNormBusinessSpouse")
    public ReturnMsg addNormBusinessSpouse(NormBusinessSpousePojo saveParam) {
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setId(GuidUtil.get());
        // Spaces are removed from the id number, but the case is left as entered.
        if (saveParam.getIdCard() != null) {
            saveParam.setIdCard(saveParam.getIdCard().replaceAll(" ", ""));
        }
        NormBusinessSpousePojo mate = null;
        if (StringUtils.isNotBlank(saveParam.getMateId())) {
            mate = normBusinessSpouseService.getById(saveParam.getMateId());
            saveParam.setSpouseName(mate.getName());
        }
        // The mate is updated only after the insert succeeds, so a failed insert leaves the mate
        // unchanged.
        int t_modifyCount = normBusinessSpouseService.insert(BeanTools.copy(saveParam));
        if (t_modifyCount > 0) {
            //被配偶
            if (mate != null) {
                mate.setMateId(saveParam.getId());
                mate.setSpouseName(saveParam.getName());
                mate.setUpdateBy(saveParam.getCreateBy());
                normBusinessSpouseService.update(mate);
            }
            NormBusinessBasicinfoPojo pojo = normBusinessBasicinfoService.getById(saveParam.getBasicinfoId());
            String log = "经商办规范情况新增家庭成员成功，报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的家庭成员" + saveParam.getName();
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     * Deletes one family member unless something blocks it. A row whose relation is "04" or "05"
     * and whose mate still exists must wait until the mate is deleted. Any business whose spouseId
     * points to the row also blocks deletion. After a delete, a mate that points back to this row
     * is unlinked.
     */
    @ApiOperation("通过主键删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @Loginfo(operKind = "3", operType = "5")
    @PostMapping("/removeNormBusinessSpouseById")
    public ReturnMsg removeNormBusinessSpouseById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        NormBusinessSpousePojo spousePojo = normBusinessSpouseService.getById(id);
        // The relation test is a substring check on the text "04,05", which holds for "04" and for
        // "05".
        if (spousePojo != null) {
            //配偶
            if ("04,05".contains(spousePojo.getRelation()) && StringUtils.isNotBlank(spousePojo.getMateId()) && normBusinessSpouseService.getById(spousePojo.getMateId()) != null) {
                return ReturnMsg.consFail("当前家庭成员存在配偶信息，请先删除对应配偶记录，再进行删除。");
            }
            // Businesses are looked up by spouseId, so a member who still owns a business cannot
            // be removed.
            Map<String, Object> param = new HashMap<>();
            param.put("spouseId", id);
            List<NormBusinessInfoPojo> infoList = normBusinessInfoService.getList(param);
            if (CollectionUtils.isNotEmpty(infoList)) {
                return ReturnMsg.consFail("当前家庭成员名下存在企业信息，请先删除关联企业，再进行删除。");
            }
            NormBusinessBasicinfoPojo pojo = normBusinessBasicinfoService.getById(spousePojo.getBasicinfoId());
            String log = "删除报告人" + pojo.getA0101() + "身份证号" + pojo.getA0184() + "的家庭成员，家庭成员为" + spousePojo.getName();
            int t_modifyCount = normBusinessSpouseService.deleteById(id);
            if (t_modifyCount > 0) {
                if (spousePojo.getMateId() != null) {
                    NormBusinessSpousePojo mate = normBusinessSpouseService.getById(spousePojo.getMateId());
                    // The mate is cleared only if its mateId still equals this row's id. A mate
                    // already relinked to another member keeps its link.
                    if (mate != null && spousePojo.getId().equals(mate.getMateId())) {
                        mate.setMateId(null);
                        mate.setSpouseName(null);
                        mate.setUpdateBy(AuthUtil.getUser().getUserId());
                        mate.setUpdateDate(new Date());
                        normBusinessSpouseService.update(mate);
                    }
                }
                AuthUtil.setLogContent(log);
                return ReturnMsg.consSuccess();
            }
            return ReturnMsg.consFail();
        }
        return ReturnMsg.consFail("删除失败：当前家庭成员不存在，请刷新页面确认！");
    }

    /**
     * Saves a family member and keeps the mate links consistent. When a non-blank mateId differs
     * from the stored one, the previous mate loses its link and the new mate is linked to this
     * row. When the mateId is the same but the name changed, the mate's spouseName is refreshed. A
     * blank mateId leaves all mate rows untouched.
     */
    @ApiOperation("更新家庭成员信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "更新家庭成员信息", required = true, dataTypeClass = NormBusinessSpousePojo.class)
    })
    @Loginfo(operKind = "2", operType = "5")
    @PostMapping("/modifyNormBusinessSpouse")
    public ReturnMsg modifyNormBusinessSpouse(NormBusinessSpousePojo saveParam) throws ApiException {
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        if (saveParam.getIdCard() != null) {
            saveParam.setIdCard(saveParam.getIdCard().replaceAll(" ", ""));
        }
        NormBusinessSpousePojo t_old = normBusinessSpouseService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        NormBusinessSpousePojo mate = null;
        NormBusinessSpousePojo oldMate = null;
        if (StringUtils.isNotBlank(saveParam.getMateId())) {
            String oldMateId = t_old.getMateId();
            String mateId = saveParam.getMateId();
            // StringUtils.compare treats null as less than any string, so a stored null mateId
            // counts as a change when a new one arrives.
            if (StringUtils.compare(oldMateId, mateId) != 0) {
                //原被配偶
                oldMate = normBusinessSpouseService.getById(t_old.getMateId());
                if (oldMate != null) {
                    oldMate.setMateId(null);
                    oldMate.setSpouseName(null);
                }
                //被配偶
                mate = normBusinessSpouseService.getById(saveParam.getMateId());
                mate.setMateId(saveParam.getId());
                mate.setSpouseName(saveParam.getName());
            } else {
                if (StringUtils.compare(saveParam.getName(), t_old.getName()) != 0) {
                    mate = normBusinessSpouseService.getById(saveParam.getMateId());
                    mate.setSpouseName(saveParam.getName());
                }
            }
        }
        // copyProperties copies every matching property from the request onto the stored row,
        // nulls included. Fields missing from the request are cleared rather than kept.
        BeanUtils.copyProperties(saveParam, t_old);
        t_old.setUpdateBy(AuthUtil.getUser().getUserId());

        int t_modifyCount = normBusinessSpouseService.update(t_old);
        // Mate rows are written only after this row's update succeeds; the new mate is updated
        // before the old one.
        if (t_modifyCount > 0) {
            //被配偶变化
            if (mate != null) {
                normBusinessSpouseService.update(mate);
            }
            //原被配偶变化
            if (oldMate != null) {
                normBusinessSpouseService.update(oldMate);
            }
            NormBusinessBasicinfoPojo logsPojo = normBusinessBasicinfoService.getById(saveParam.getBasicinfoId());
            String log = "编辑保存报告人家庭成员成功，报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() + "的家庭成员" + saveParam.getName();
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    @ApiOperation("通过主键获取")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessSpouseById")
    public ReturnMsg getNormBusinessSpouseById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        NormBusinessSpousePojo t_pojo = normBusinessSpouseService.getById(id);
        if (null != t_pojo) {
            return ReturnMsg.consSuccess(t_pojo, "查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    /**
     * Lists one reporter's family members for display. relationEx "01" excludes the self row. The
     * request's properties are added last, so a same-named key from the request overrides the
     * default sort and order.
     */
    @ApiOperation("获取家庭成员列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessSpouseList")
    @Translate
    public ReturnMsg getNormBusinessSpouseList(NormBusinessSpousePojo pojo) throws ApiException {

        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(pojo);
        t_queryParam.put("sort", "relation");
        t_queryParam.put("order", "asc");
        t_queryParam.put("relationEx", "01");//本人不显示
        t_queryParam.putAll(dto_queryParam);

        // The count query runs first. When there are no rows, it returns success with an empty
        // list and a not-found message.
        int t_rowCount = normBusinessSpouseService.getCount(t_queryParam);
        if (t_rowCount > 0) {
            List<NormBusinessSpouseDto> t_dtoList = normBusinessSpouseService.getList(t_queryParam);
            return ReturnMsg.consSuccess(t_dtoList, "查询成功");
        }
        return ReturnMsg.consSuccess(new ArrayList(), "未找到家庭成员信息");
    }

    /**
     * Unlike getNormBusinessSpouseList, this list keeps the self row and sorts by relation, then
     * by id number.
     */
    @ApiOperation("获取家庭成员数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessSpouseData")
    public ReturnMsg getNormBusinessSpouseData(NormBusinessSpousePojo pojo) throws ApiException {

        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(pojo);
        t_queryParam.put("sort", "relation,id_card");
        t_queryParam.put("order", "asc");
        t_queryParam.putAll(dto_queryParam);
        List<NormBusinessSpouseDto> t_dtoList = normBusinessSpouseService.getList(t_queryParam);
        return ReturnMsg.consSuccess(t_dtoList, "查询成功");
    }


    /**
     * Adds a business for a family member. Business name and credit code are trimmed, and the
     * member and business name are required. The same member, other name, business name and credit
     * code may exist only once under a reporter. A spouseId of "11" makes spouseOtherName name the
     * owner instead of a family row; for any other spouseId that field is cleared.
     */
    @ApiOperation(value = "新增企业信息", notes = "新增记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", value = "规范情况-经商办-企业信息表pojo NormBusinessInfoPojo", required = true, paramType = "query", dataTypeClass = NormBusinessInfoPojo.class)
    })
    @Loginfo(operKind = "1", operType = "5", operContent = "新增企业信息。", operatorFlag = true)
    @PostMapping("/addNormBusinessInfo")
    public ReturnMsg addNormBusinessInfo(NormBusinessInfoPojo saveParam) {
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setId(GuidUtil.get());
        saveParam.setBusinessName(StringUtils.trim(saveParam.getBusinessName()));
        saveParam.setCreditCode(StringUtils.trim(saveParam.getCreditCode()));
        if (StringUtils.isAnyBlank(saveParam.getSpouseId(), saveParam.getBusinessName())) {
            return ReturnMsg.consFail("家属与企业名称不能为空。");
        }
        if ("11".equalsIgnoreCase(saveParam.getSpouseId())) {
            saveParam.setSpouseOtherName(saveParam.getSpouseOtherName().trim());
        } else {
            saveParam.setSpouseOtherName(null);
        }
        saveParam.setBusinessName(saveParam.getBusinessName().trim());
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", saveParam.getBasicinfoId());
        param.put("spouseId", saveParam.getSpouseId());
        // spouseOtherName is encrypted for the duplicate lookup, in the same way
        // addNormBusinessBasicinfo encrypts id numbers for its lookup.
        param.put("spouseOtherName", AesUtil.encrypt(saveParam.getSpouseOtherName()));
        param.put("businessName", saveParam.getBusinessName());
        param.put("creditCode", saveParam.getCreditCode());
        List<NormBusinessInfoPojo> infoList = normBusinessInfoService.getList(param);
        if (CollectionUtils.isNotEmpty(infoList)) {
            return ReturnMsg.consFail("当前家属名下该企业信息已存在，新增失败。");
        }
        int t_modifyCount = normBusinessInfoService.insert(BeanTools.copy(saveParam));
        if (t_modifyCount > 0) {
            // For "11" the log names the other-name owner; for any other spouseId the name comes
            // from the family row, or is null if that row is missing.
            String spouseName = saveParam.getSpouseOtherName();
            if (!"11".equalsIgnoreCase(saveParam.getSpouseId())) {
                NormBusinessSpousePojo spouse = normBusinessSpouseService.getById(saveParam.getSpouseId());
                spouseName = spouse != null ? spouse.getName() : null;
            }
            NormBusinessBasicinfoPojo basicinfo = normBusinessBasicinfoService.getById(saveParam.getBasicinfoId());
            // A reporter already marked "1" is reset to "0". The new business has no situation
            // yet, and the rule in modifyNormBusinessBasicinfo requires one for every business.
            if ("1".equals(basicinfo.getDataState())) {
                basicinfo.setDataState("0");
                normBusinessBasicinfoService.update(basicinfo);
            }
            String log = "经商办规范情况-家庭成员" + spouseName + "新增企业信息成功。";
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess(saveParam);
        }
        return ReturnMsg.consFail();
    }

    /**
     * Copies one earlier report into a new norm-year record set. A non-zero countReportByBasicId
     * refuses the copy. Otherwise the shared worker runs in copy mode with the year as given (no
     * +1) and synchronous null, so a report without businesses still yields a reporter with family
     * rows.
     */
    @ApiOperation(value = "套录报告人信息", notes = "套录记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicId", value = "主键", required = true, paramType = "query", dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", value = "报告年度", required = true, paramType = "query", dataTypeClass = String.class)
    })
    @Loginfo(operKind = "1", operType = "5", operContent = "套录报告人信息。", operatorFlag = true)
    @PostMapping("/copyNormBusinessBasicinfo")
    public ReturnMsg copyNormBusinessBasicinfo(String basicId, String year) {
        int i = normBusinessService.countReportByBasicId(basicId, year);
        if (i > 0) {
            return ReturnMsg.consFail("已存在该身份证号的报告人数据");
        }
        return this.synchronousData(year, basicId, null);
    }

    @ApiOperation("通过主键删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @Loginfo(operKind = "3", operType = "5")
    @PostMapping("/removeNormBusinessInfoById")
    public ReturnMsg removeNormBusinessInfoById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        NormBusinessInfoPojo info = normBusinessInfoService.getById(id);
        if (info == null) {
            return ReturnMsg.consFail("删除失败：当前企业信息不存在，请刷新页面确认！");

        }
        // Situations are deleted by infoId before the business itself, so none are left pointing
        // at a missing business. The reporter's dataState is not recalculated here.
        Map<String, Object> param = new HashMap<>();
        param.put("infoId", id);
        normBusinessSituationService.deleteByParam(param);
        int t_modifyCount = normBusinessInfoService.deleteById(id);
        String log = "删除企业成功，企业名称" + info.getBusinessName() + "。";
        if (t_modifyCount > 0) {
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     * Saves a business. spouseOtherName follows the same "11" rule as on add, and name and credit
     * code are trimmed. A duplicate on another record blocks the save. The stored row is then
     * overwritten with all request properties, nulls included.
     */
    @ApiOperation("更新企业信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "更新企业信息", required = true, dataTypeClass = NormBusinessInfoPojo.class)
    })
    @Loginfo(operKind = "2", operType = "5")
    @PostMapping("/modifyNormBusinessInfo")
    public ReturnMsg modifyNormBusinessInfo(NormBusinessInfoPojo saveParam) throws ApiException {
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        NormBusinessInfoPojo t_old = normBusinessInfoService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        if ("11".equalsIgnoreCase(saveParam.getSpouseId())) {
            saveParam.setSpouseOtherName(saveParam.getSpouseOtherName().trim());
        } else {
            saveParam.setSpouseOtherName(null);
        }

        saveParam.setBusinessName(saveParam.getBusinessName().trim());
        saveParam.setCreditCode(saveParam.getCreditCode().trim());
        Map<String, Object> param = new HashMap<>();
        param.put("basicinfoId", saveParam.getBasicinfoId());
        param.put("spouseId", saveParam.getSpouseId());
        param.put("spouseOtherName", saveParam.getSpouseOtherName());
        param.put("businessName", saveParam.getBusinessName());
        param.put("creditCode", saveParam.getCreditCode());
        List<NormBusinessInfoPojo> infoList = normBusinessInfoService.getList(param);
        if (CollectionUtils.isNotEmpty(infoList)) {
            for (NormBusinessInfoPojo pojo : infoList) {
                if (!pojo.getId().equals(saveParam.getId())) {
                    return ReturnMsg.consFail("当前家属名下该企业信息已存在，更新失败。");
                }
            }
        }
        BeanUtils.copyProperties(saveParam, t_old);
        t_old.setUpdateBy(AuthUtil.getUser().getUserId());

        int t_modifyCount = normBusinessInfoService.update(t_old);
        if (t_modifyCount > 0) {
            String spouseName = saveParam.getSpouseOtherName();
            if (!"11".equalsIgnoreCase(saveParam.getSpouseId())) {
                NormBusinessSpousePojo spouse = normBusinessSpouseService.getById(saveParam.getSpouseId());
                spouseName = spouse != null ? spouse.getName() : null;
            }
            String log = "编辑保存企业信息成功，报告人家庭成员" + spouseName + "，企业名称" + t_old.getBusinessName() + "。";
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess(saveParam);
        }
        return ReturnMsg.consFail();
    }

    @ApiOperation("通过主键获取")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessInfoById")
    public ReturnMsg getNormBusinessInfoById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        NormBusinessInfoPojo t_pojo = normBusinessInfoService.getById(id);
        if (null != t_pojo) {
            return ReturnMsg.consSuccess(t_pojo, "查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    @ApiOperation("获取企业信息列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessInfoList")
    public ReturnMsg getNormBusinessInfoList(NormBusinessInfoPojo pojo) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(pojo);
        t_queryParam.put("sort", "s.relation,i.create_date");
        t_queryParam.put("order", "asc");
        t_queryParam.putAll(dto_queryParam);
        List<NormBusinessInfoPojo> t_dtoList = normBusinessInfoService.getList(t_queryParam);
        if (CollectionUtils.isNotEmpty(t_dtoList)) {
            return ReturnMsg.consSuccess(t_dtoList, "查询成功");
        }
        return ReturnMsg.consSuccess("未找到企业信息。");

    }

    /**
     * Adds a situation to a business. The entry copies basicinfoId, business name, spouseId and
     * the member's name from the business: the name comes from spouseOtherName when spouseId is
     * "11" and from the family row otherwise. After the insert, the reporter's updateDate is set
     * to now, whether or not a row was inserted.
     */
    @ApiOperation(value = "新增企业规范情况", notes = "新增记录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", value = "规范情况-经商办-企业规范情况表pojo NormBusinessSituationPojo", required = true, paramType = "query", dataTypeClass = NormBusinessSituationPojo.class)
    })
    @PostMapping("/addNormBusinessSituation")
    @Loginfo(operKind = "1", operType = "5", operContent = "新增企业规范情况。", operatorFlag = true)
    public ReturnMsg addNormBusinessSituation(NormBusinessSituationPojo saveParam) {
        if (null == saveParam) {
            throw new ApiException("参数错误");
        }
        if (StringUtils.isBlank(saveParam.getInfoId())) {
            return ReturnMsg.consFail("规范情况新增失败，所属企业未创建或创建失败，请确认企业信息。");
        }
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        saveParam.setId(GuidUtil.get());
        NormBusinessInfoPojo info = normBusinessInfoService.getById(saveParam.getInfoId());
        if (info != null) {
            saveParam.setBasicinfoId(info.getBasicinfoId());
            saveParam.setBusinessName(info.getBusinessName());
            saveParam.setSpouseId(info.getSpouseId());
            if ("11".equals(info.getSpouseId())) {
                saveParam.setSpouseName(info.getSpouseOtherName());
            } else {
                NormBusinessSpousePojo spouse = normBusinessSpouseService.getById(info.getSpouseId());
                saveParam.setSpouseName(spouse.getName());
            }
            int t_modifyCount = normBusinessSituationService.insert(BeanTools.copy(saveParam));
            Map<String, Object> updateParam = new HashMap<>();
            updateParam.put("id", saveParam.getBasicinfoId());
            updateParam.put("updateDate", new Date());
            // Only updateDate changes here. dataState stays as it was until the next reporter save
            // recalculates it.
            normBusinessBasicinfoService.updateByParam(updateParam);
            if (t_modifyCount > 0) {
                String log = "经商办规范情况-家庭成员" + saveParam.getSpouseName() + "名下企业" + saveParam.getBusinessName() + "增加规范情况成功。";
                AuthUtil.setLogContent(log);
                return ReturnMsg.consSuccess();
            }
            return ReturnMsg.consFail();
        }
        return ReturnMsg.consFail("新增失败，企业信息不存在，请确认。");
    }

    /**
     * Deletes one situation; the reporter's updateDate and dataState are not touched.
     */
    @ApiOperation("通过主键删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @Loginfo(operKind = "3", operType = "5")
    @PostMapping("/removeNormBusinessSituationById")
    public ReturnMsg removeNormBusinessSituationById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        NormBusinessSituationPojo info = normBusinessSituationService.getById(id);
        if (info == null) {
            return ReturnMsg.consFail("删除失败：当前企业信息不存在，请刷新页面确认！");

        }
        int t_modifyCount = normBusinessSituationService.deleteById(id);
        String log = "删除企业规范情况成功，报告人家庭成员" + info.getSpouseName() + "，企业名称" + info.getBusinessName() + "。";
        if (t_modifyCount > 0) {
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     * Saves a situation after refreshing business name, spouseId and member name from its
     * business, then stamps the reporter's updateDate. The reporter is taken from the request's
     * basicinfoId, not from the business.
     */
    @ApiOperation("更新企业规范情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "更新企业规范情况", required = true, dataTypeClass = NormBusinessSituationPojo.class)
    })
    @Loginfo(operKind = "2", operType = "5")
    @PostMapping("/modifyNormBusinessSituation")
    public ReturnMsg modifyNormBusinessSituation(NormBusinessSituationPojo saveParam) throws ApiException {
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        NormBusinessSituationPojo t_old = normBusinessSituationService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        NormBusinessInfoPojo info = normBusinessInfoService.getById(saveParam.getInfoId());
        saveParam.setBusinessName(info.getBusinessName());
        saveParam.setSpouseId(info.getSpouseId());
        if ("11".equals(info.getSpouseId())) {
            saveParam.setSpouseName(info.getSpouseOtherName());
        } else {
            NormBusinessSpousePojo spouse = normBusinessSpouseService.getById(info.getSpouseId());
            saveParam.setSpouseName(spouse.getName());
        }
        // copyProperties overwrites the stored row with every request property, nulls included.
        BeanUtils.copyProperties(saveParam, t_old);
        t_old.setUpdateBy(AuthUtil.getUser().getUserId());

        int t_modifyCount = normBusinessSituationService.update(BeanTools.copy(t_old));
        Map<String, Object> updateParam = new HashMap<>();
        updateParam.put("id", saveParam.getBasicinfoId());
        updateParam.put("updateDate", new Date());
        normBusinessBasicinfoService.updateByParam(updateParam);
        if (t_modifyCount > 0) {
            String log = "编辑保存企业规范情况成功，报告人家庭成员" + t_old.getSpouseName() + "，企业名称" + t_old.getBusinessName() + "。";
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    @ApiOperation("通过主键获取")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessSituationById")
    public ReturnMsg getNormBusinessSituationById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        NormBusinessSituationPojo t_pojo = normBusinessSituationService.getById(id);
        if (null != t_pojo) {
            return ReturnMsg.consSuccess(t_pojo, "查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    /**
     * Lists situations for display, ordered by the member's relation and then by creation date. An
     * empty result returns success with a message and no data.
     */
    @ApiOperation("获取企业规范情况列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNormBusinessSituationList")
    public ReturnMsg getNormBusinessSituationList(NormBusinessSituationPojo pojo) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(pojo);
        t_queryParam.put("sort", "spouse.relation,s.create_date");
        t_queryParam.put("order", "asc");
        t_queryParam.putAll(dto_queryParam);
        List<NormBusinessSituationDto> t_dtoList = normBusinessSituationService.getShowList(t_queryParam);
        if (CollectionUtils.isNotEmpty(t_dtoList)) {
            return ReturnMsg.consSuccess(t_dtoList, "查询成功");
        }
        return ReturnMsg.consSuccess("未找到企业规范情况。");

    }

    /**
     * Writes the detail workbook for reporters that match the keyword, state and year filters.
     * typeNum "0" uses the summary template, with one text cell per reporter. Any other value uses
     * the full template, with one row per situation. The file goes into the user's
     * static/normBusiness folder, which is cleared first, and the response gives its relative
     * path.
     */
    @ApiOperation("导出明细表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyWord", paramType = "query", value = "关键字", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "normYear", paramType = "query", value = "规范年度", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataState", paramType = "query", value = "维护状态", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeNum", paramType = "query", value = "导出文件类型", required = true, dataTypeClass = String.class)
    })
    @Loginfo(operKind = "5", operType = "5", operContent = "【企业规范情况】：导出明细表", operatorFlag = true)
    @PostMapping("/exportDetails")
    public ReturnMsg exportDetails(NormBusinessBasicinfoDto dto, String typeNum, @Nullable String secret) throws Exception {
        Map<String, Object> param = new HashMap<>();
        if (dto.getKeyWord() != null) {
            param.put("keyWord", "%" + dto.getKeyWord() + "%");
        }
        if (dto.getDataState() != null) {
            param.put("dataState", dto.getDataState());
        }
        if (dto.getNormalYear() != null) {
            param.put("normalYear", dto.getNormalYear());
        }
        int total = normBusinessBasicinfoService.getCount(param);
        if (total == 0) {
            return ReturnMsg.consFail("无明细信息可导出");
        }
        // Exports use static/normBusiness/<userId>, a different folder from the one used for data
        // packages. All of one user's exports share this folder, and each export clears it.
        String relativePath = "static" + File.separator + "normBusiness" + File.separator + AuthUtil.getUser().getUserId();
        String tempPath = PathUtils.getAbsoluteClassPath() + File.separator + relativePath;
        File tempD = new File(tempPath);
        if (tempD.exists() && tempD.isDirectory()) {
            FileUtils.cleanDirectory(tempD);
        } else {
            tempD.mkdirs();
        }
        List<NormBusinessBasicinfoExportDto> datas = normBusinessBasicinfoService.getExportList(param);

        List<Map<String, Object>> maplist = new ArrayList<>();
        datas.stream().forEach(item -> {
            // The security class code is replaced by its display name, so maxSecurityClass below
            // receives the display names.
            item.setSecurityClass(SecurityUtil.getSecurityClassName(item.getSecurityClass()));
            Map<String, Object> t_queryParam = new HashMap<String, Object>();
            t_queryParam.put("sort", "spouse.relation,s.create_date");
            t_queryParam.put("order", "asc");
            t_queryParam.put("basicinfoId", item.getId());
            List<NormBusinessSituationDto> t_dtoList = normBusinessSituationService.getShowList(t_queryParam);
            // Summary mode sorts newest identification first and folds all show messages into one
            // text, capped by mapToStr at about 20000 characters. The newest row supplies unit and
            // position, trimmed to empty when null.
            if ("0".equals(typeNum)) {
                t_dtoList = t_dtoList.stream().sorted(Comparator.comparing(NormBusinessSituationDto::getIdentifyDate,
                        Comparator.nullsLast(Comparator.reverseOrder()))
                        .thenComparing(NormBusinessSituationDto::getCreateDate,
                                Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
                List<Map<String, String>> msgList = new ArrayList<>();
                NormBusinessSituationDto last = null;
                for (NormBusinessSituationDto dd : t_dtoList) {
                    if (last == null) {
                        last = dd;
                    }
                    msgList.addAll(dd.getShowMsg());
                }
                if (last != null) {
                    item.setNormalA0501B(last.getA0501B());
                    item.setNormalWorkUnit(StringUtils.trimToEmpty(last.getWorkUnit()));
                    item.setNormalPosition(StringUtils.trimToEmpty(last.getA0192()));
                    item.setNormalRank(last.getRank());
                }
                item.setSituation(mapToStr(msgList, 20000));
            } else {
                // Full mode sorts by relation code (nulls last), then by identifyDate and
                // createDate, newest first. quitOnjob "1" is shown as a check mark and anything
                // else as empty. An identify reason of "其他" gets its free text appended, as
                // "其他：<entry>".
                t_dtoList = t_dtoList.stream().sorted(Comparator.comparing(NormBusinessSituationDto::getRelationCode,
                        Comparator.nullsLast(Comparator.naturalOrder()))
                        .thenComparing(NormBusinessSituationDto::getIdentifyDate,
                                Comparator.nullsLast(Comparator.reverseOrder()))
                        .thenComparing(NormBusinessSituationDto::getCreateDate,
                                Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
                t_dtoList.stream().forEachOrdered(e -> {
                    e.setQuitOnjob("1".equals(e.getQuitOnjob()) ? "√" : "");
                    if ("其他".equals(e.getIdentifyReason()) && StringUtils.isNotBlank(e.getIdentifyReasonEntry())) {
                        e.setIdentifyReason(e.getIdentifyReason() + "：" + e.getIdentifyReasonEntry());
                    }
                });
                item.setList(t_dtoList);
            }
            // Each reporter is flattened into one map per situation: the reporter's properties
            // plus "list" holding that single situation, so the template writes one line per
            // situation. A reporter without situations becomes one map without "list".
            if (CollectionUtil.isNotEmpty(item.getList())) {
                for (NormBusinessSituationDto nbs : item.getList()) {
                    List<NormBusinessSituationDto> ll = new ArrayList<>();
                    ll.add(nbs);
                    // setList puts a one-element list on the reporter for beanToMap. The for loop
                    // keeps iterating the list it read before the loop started, so this
                    // reassignment does not change which entries are visited.
                    item.setList(ll);
                    Map<String, Object> paramMap = Maps.newHashMap();
                    paramMap.putAll(ConvertUtil.beanToMap(item));
                    List<Map<String, Object>> blist = new ArrayList<>();
                    Map<String, Object> nbsMap = ConvertUtil.beanToMap(nbs);
                    // Double values are replaced by StringUtil.stripTrailingZeros applied to their
                    // Double.toString text, such as "100.0"; other values are passed through.
                    for (String s1 : nbsMap.keySet()) {
                        Object value = nbsMap.get(s1);
                        if (value != null && value instanceof Double) {
                            nbsMap.put(s1, StringUtil.stripTrailingZeros(value.toString()));
                        }
                    }
                    blist.add(nbsMap);
                    paramMap.put("list", blist);
                    maplist.add(paramMap);
                }
            } else {
                Map<String, Object> paramMap = Maps.newHashMap();
                paramMap.putAll(ConvertUtil.beanToMap(item));
                maplist.add(paramMap);
            }
        });
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("year", dto.getNormalYear() == null ? "" : dto.getNormalYear());
        dataMap.put("maplist", maplist);
        String year = dto.getNormalYear() == null ? "" : dto.getNormalYear() + "年";
        // The file name is the security prefix for the highest class among the rows, then the year
        // followed by "年" when a year is given, then the title for the chosen mode.
        String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(datas)) + year +
                ("0".equals(typeNum) ? "规范经商办企业明细汇总表.xlsx" : "规范经商办企业明细表.xlsx");
        // SecurityUtil.templateSuffix selects the template variant. Templates are read from the
        // static folder on the decoded class path.
        String template = "0".equals(typeNum) ? "normBusinessDetail" + SecurityUtil.templateSuffix() + ".xlsx" : "normBusinessDetailAll" + SecurityUtil.templateSuffix() + ".xlsx";
        TemplateExportParams templateExportParams = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/" + template);
        templateExportParams.setSheetName(new String[]{"明细"});
        Workbook workbook = ExcelExportUtil.exportExcel(templateExportParams, dataMap);
        Sheet sheet = workbook.getSheetAt(0);
        List<CellRangeAddress> mergedRegions = sheet.getMergedRegions();
        // After the export, thin borders are set on all four sides of every merged region of the
        // first sheet.
        for (CellRangeAddress mergedRegion : mergedRegions) {
            RegionUtil.setBorderBottom(BorderStyle.THIN, mergedRegion, sheet);
            RegionUtil.setBorderTop(BorderStyle.THIN, mergedRegion, sheet);
            RegionUtil.setBorderLeft(BorderStyle.THIN, mergedRegion, sheet);
            RegionUtil.setBorderRight(BorderStyle.THIN, mergedRegion, sheet);
        }
        // The stream is closed by try-with-resources, and the workbook is closed in finally, even
        // if writing fails.
        try (OutputStream outputStream = new FileOutputStream(tempPath + File.separator + fileName)) {
            workbook.write(outputStream);
        } finally {
            workbook.close();
        }
        // ExcelUtil.addTop processes the written file with the optional secret parameter before
        // its path is returned.
        ExcelUtil.addTop(secret, tempPath + File.separator + fileName);
        Map<String, Object> result = new HashMap<>();
        result.put("path", relativePath + File.separator + fileName);
        result.put("filename", fileName);
        result.put("success", true);
        return ReturnMsg.consSuccess(result);
    }

    /**
     * Joins show messages as "title：content" lines ending in CRLF, with an extra blank line after
     * each "备注" entry. The limit is checked after each append, so the text can exceed it by one
     * entry. Example: with limit 20000, text at 19990 characters plus a 50-character line returns
     * 20040 characters and drops the remaining entries. A null limit joins everything, and a
     * missing title or content appears as "null".
     */
    private String mapToStr(List<Map<String, String>> msgList, @Nullable Integer limit) {
        StringBuffer res = new StringBuffer();
        for (Map<String, String> showMsg : msgList) {
            res.append(showMsg.get("title") + "：" + showMsg.get("content"));
            res.append("\r\n");
            if ("备注".equals(showMsg.get("title"))) {
                res.append("\r\n");
            }
            if (limit != null && res.length() > limit) {
                return res.toString();
            }
        }
        return res.toString();
    }

    /**
     * Returns the statistics rows for one norm year, using their count as the total. A missing
     * year throws ApiException.
     */
    @ApiOperation("开始统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "normYear", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/startStatistics")
    public ReturnPageMsg startStatistics(Integer normYear) {
        if (normYear == null) {
            throw new ApiException("请选择年度！");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("normalYear", normYear);
      List<NormBusinessStatisticsUploadDto> datas=  normBusinessBasicinfoService.getStatisticsList(param);
        return ReturnPageMsg.consSuccess(datas.size(),datas);
    }

    @ApiOperation("导出统计表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "normYear", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class)
    })
    @Loginfo(operKind = "5", operType = "5", operContent = "【企业规范情况】：导出统计表", operatorFlag = true)
    @PostMapping("/exportStatistics")
    public ReturnMsg exportStatistics(Integer normYear, @Nullable String secret) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("normalYear", normYear);
        List<NormBusinessStatisticsUploadDto> datas=  normBusinessBasicinfoService.getStatisticsList(param);
        // An empty statistics list fails before the export folder is cleared, so earlier export
        // files stay available.
        if (datas.size()==0) {
            return ReturnMsg.consFail("无信息可导出");
        }
        String relativePath = "static" + File.separator + "normBusiness" + File.separator + AuthUtil.getUser().getUserId();
        String tempPath = PathUtils.getAbsoluteClassPath() + File.separator + relativePath;
        File tempD = new File(tempPath);
        if (tempD.exists() && tempD.isDirectory()) {
            FileUtils.cleanDirectory(tempD);
        } else {
            tempD.mkdirs();
        }


        // Each statistics row becomes one bean map in "maplist"; the template receives this list
        // together with "year".
        List<Map<String, Object>> maplist = new ArrayList<>();
        datas.stream().forEach(item -> {
            Map<String, Object> paramMap = Maps.newHashMap();
            paramMap.putAll(ConvertUtil.beanToMap(item));
            maplist.add(paramMap);
        });
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("year", normYear);
        dataMap.put("maplist", maplist);
        String fileName = SecurityUtil.prefixDefault() + normYear + "年规范经商办企业情况汇总统计表.xlsx";
        String version = AuthUtil.getUser().getUnit().getVersion();
        String templateName = "NormBusinessStatistics";
        // The test is substring containment in "01,02", so the versions "01" and "02" append
        // themselves to the template name. "03" maps to NormBusinessStatistics02, and a version
        // found by neither test keeps the base name.
        if ("01,02".contains(version)) {
            templateName += version;
        } else if ("03".equals(version)) {
            templateName += "02";
        }

        TemplateExportParams templateExportParams = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/" + templateName + ".xlsx");
        templateExportParams.setSheetName(new String[]{"统计表"});
        Workbook workbook = ExcelExportUtil.exportExcel(templateExportParams, dataMap);
        try (OutputStream outputStream = new FileOutputStream(tempPath + File.separator + fileName)) {
            workbook.write(outputStream);
        } finally {
            workbook.close();
        }
        ExcelUtil.addTop(secret, tempPath + File.separator + fileName);
        Map<String, Object> result = new HashMap<>();
        result.put("path", relativePath + File.separator + fileName);
        result.put("filename", fileName);
        result.put("success", true);
        return ReturnMsg.consSuccess(result);
    }

    /**
     * Drill-down list for one statistics cell. getDetailList returns all matching reporters for
     * the year and condition, and paging happens in memory. Only the rows on the page get a
     * display state and a situation summary.
     */
    @ApiOperation("规范经商办情况统计表/接收上报：反查-列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "conditionField", paramType = "query", value = "反查内容", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "页码", required = true, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "每页行数", required = true, dataTypeClass = Integer.class)
    })
    @Translate
    @PostMapping("/getDetails")
    public ReturnPageMsg getDetails(NormParamPegDto dto) {
        Integer startLine = dto.getStartLine();
        Map<String, Object> map = new HashMap<>();
        map.put("year", dto.getYear());
        map.put("conditionField", dto.getConditionField());
        List<NormBusinessBasicinfoDto> list = normBusinessBasicinfoService.getDetailList(map);
        List<NormBusinessBasicinfoDto> subList = new ArrayList<>();
        // A page that runs past the end is clipped. Example with 23 rows and 10 per page:
        // startLine 20 gives rows 20 to 22, while startLine 30 is cut to 23 and gives an empty
        // page. The total returned is the full list size.
        if (startLine + dto.getRows() > list.size()) {
            subList.addAll(list.subList(Math.min(startLine, list.size()), list.size()));
        } else {
            subList.addAll(list.subList(startLine, startLine + dto.getRows()));
        }
        for (NormBusinessBasicinfoDto basicinfo : subList) {
            basicinfo.setDataState("1".equals(basicinfo.getDataState()) ? "已维护" : "未维护");
            Map<String, Object> query_param = new HashMap<>();
            query_param.put("basicinfoId", basicinfo.getId());
            // No sort keys are passed here, unlike the other situation lists, so rows tied after
            // the date sort keep whatever order the query returns.
            List<NormBusinessSituationDto> dataList = normBusinessSituationService.getShowList(query_param);
            dataList = dataList.stream().sorted(Comparator.comparing(NormBusinessSituationDto::getIdentifyDate,
                    Comparator.nullsLast(Comparator.reverseOrder()))
                    .thenComparing(NormBusinessSituationDto::getCreateDate,
                            Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
            List<Map<String, String>> msgList = new ArrayList<>();
            NormBusinessSituationDto last = null;
            for (NormBusinessSituationDto dd : dataList) {
                if (last == null) {
                    last = dd;
                }
                msgList.addAll(dd.getShowMsg());
            }
            if (last != null) {
                basicinfo.setNormalA0501B(last.getA0501B());
                basicinfo.setNormalWorkUnit(last.getWorkUnit());
                basicinfo.setNormalPosition(last.getA0192());
                basicinfo.setNormalRank(last.getRank());
            }
            basicinfo.setSituation(mapToStr(msgList, null));
        }
        return ReturnPageMsg.consSuccess(list.size(), subList);
    }

    /**
     * Drill-down export for one statistics cell, limited to reporters with dataState "1". It
     * builds the same summary or full workbook as exportDetails, but from getExportDetailList. The
     * file name includes the unit name, and the sheet is named "明细表".
     */
    @ApiOperation("规范经商办情况统计表：反查-导出Excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "conditionField", paramType = "query", value = "反查内容", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeNum", paramType = "query", value = "导出文件类型", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/exportDetailsByType")
    public ReturnMsg exportDetailsByType(NormParamPegDto param, String typeNum, @Nullable String secret) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("normalYear", param.getYear());
        map.put("conditionField", param.getConditionField());
        map.put("dataState", "1");
        List<NormBusinessBasicinfoExportDto> list = normBusinessBasicinfoService.getExportDetailList(map);
        if (list.size() == 0) {
            return ReturnMsg.consFail("无信息可导出");
        }
        // typeNum "0" builds the summary text per reporter, capped at 20000 characters. Any other
        // value keeps every situation, sorted by relation code and date, for one row each.
        if ("0".equals(typeNum)) {
            list.stream().forEach(item -> {
                item.setSecurityClass(SecurityUtil.getSecurityClassName(item.getSecurityClass()));
                Map<String, Object> query_param = new HashMap<>();
                query_param.put("sort", "spouse.relation,s.create_date");
                query_param.put("order", "asc");
                query_param.put("basicinfoId", item.getId());
                List<NormBusinessSituationDto> dataList = normBusinessSituationService.getShowList(query_param);
                dataList = dataList.stream().sorted(Comparator.comparing(NormBusinessSituationDto::getIdentifyDate,
                        Comparator.nullsLast(Comparator.reverseOrder()))
                        .thenComparing(NormBusinessSituationDto::getCreateDate,
                                Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
                List<Map<String, String>> msgList = new ArrayList<>();
                NormBusinessSituationDto last = null;
                for (NormBusinessSituationDto dd : dataList) {
                    if (last == null) {
                        last = dd;
                    }
                    msgList.addAll(dd.getShowMsg());
                }
                if (last != null) {
                    item.setNormalA0501B(last.getA0501B());
                    item.setNormalWorkUnit(StringUtils.trimToEmpty(last.getWorkUnit()));
                    item.setNormalPosition(StringUtils.trimToEmpty(last.getA0192()));
                    item.setNormalRank(last.getRank());
                }
                item.setSituation(mapToStr(msgList, 20000));
            });
        } else {
            list.stream().forEach(item -> {
                item.setSecurityClass(SecurityUtil.getSecurityClassName(item.getSecurityClass()));
                Map<String, Object> query_param = new HashMap<>();
                query_param.put("sort", "spouse.relation,s.create_date");
                query_param.put("order", "asc");
                query_param.put("basicinfoId", item.getId());
                List<NormBusinessSituationDto> dataList = normBusinessSituationService.getShowList(query_param);
                dataList = dataList.stream().sorted(Comparator.comparing(NormBusinessSituationDto::getRelationCode,
                        Comparator.nullsLast(Comparator.naturalOrder()))
                        .thenComparing(NormBusinessSituationDto::getIdentifyDate,
                                Comparator.nullsLast(Comparator.reverseOrder()))
                        .thenComparing(NormBusinessSituationDto::getCreateDate,
                                Comparator.nullsLast(Comparator.reverseOrder()))).collect(Collectors.toList());
                dataList.stream().forEachOrdered(e -> {
                    e.setQuitOnjob("1".equals(e.getQuitOnjob()) ? "√" : "");
                    if ("其他".equals(e.getIdentifyReason()) && StringUtils.isNotBlank(e.getIdentifyReasonEntry())) {
                        e.setIdentifyReason(e.getIdentifyReason() + "：" + e.getIdentifyReasonEntry());
                    }
                });
                item.setList(dataList);
            });
        }

        // The folder is cleared only after the data has been loaded, so a query with no rows
        // leaves earlier files in place.
        String relativePath = "static" + File.separator + "normBusiness" + File.separator + AuthUtil.getUser().getUserId();
        String tempPath = PathUtils.getAbsoluteClassPath() + File.separator + relativePath;
        File tempD = new File(tempPath);
        if (tempD.exists() && tempD.isDirectory()) {
            FileUtils.cleanDirectory(tempD);
        } else {
            tempD.mkdirs();
        }
        // Flattens the rows as exportDetails does: one map per situation with a single-element
        // "list", doubles without trailing zeros, and one map without "list" for a reporter
        // without situations.
        List<Map<String, Object>> maplist = new ArrayList<>();
        list.stream().forEach(item -> {
            if (CollectionUtil.isNotEmpty(item.getList())) {
                for (NormBusinessSituationDto nbs : item.getList()) {
                    List<NormBusinessSituationDto> ll = new ArrayList<>();
                    ll.add(nbs);
                    item.setList(ll);
                    Map<String, Object> paramMap = Maps.newHashMap();
                    paramMap.putAll(ConvertUtil.beanToMap(item));
                    List<Map<String, Object>> blist = new ArrayList<>();
                    Map<String, Object> nbsMap = ConvertUtil.beanToMap(nbs);
                    for (String s : nbsMap.keySet()) {
                        Object value = nbsMap.get(s);
                        if (value != null && value instanceof Double) {
                            nbsMap.put(s, StringUtil.stripTrailingZeros(value.toString()));
                        }
                    }
                    blist.add(nbsMap);
                    paramMap.put("list", blist);
                    maplist.add(paramMap);
                }
            } else {
                Map<String, Object> paramMap = Maps.newHashMap();
                paramMap.putAll(ConvertUtil.beanToMap(item));
                maplist.add(paramMap);
            }
        });
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("year", param.getYear());
        dataMap.put("maplist", maplist);
        // The current user's unit name sits between the security prefix and the year in the file
        // name.
        String unitName = AuthUtil.getUser().getUnit().getUnitName();
        String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(list)) + unitName + param.getYear() +
                ("0".equals(typeNum) ? "年规范经商办企业明细汇总表.xlsx" : "年规范经商办企业明细表.xlsx");
        String template = "0".equals(typeNum) ? "normBusinessDetail" + SecurityUtil.templateSuffix() + ".xlsx" : "normBusinessDetailAll" + SecurityUtil.templateSuffix() + ".xlsx";
        TemplateExportParams templateExportParams = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/" + template);
        templateExportParams.setSheetName(new String[]{"明细表"});
        Workbook workbook = ExcelExportUtil.exportExcel(templateExportParams, dataMap);
        Sheet sheet = workbook.getSheetAt(0);
        List<CellRangeAddress> mergedRegions = sheet.getMergedRegions();
        for (CellRangeAddress mergedRegion : mergedRegions) {
            RegionUtil.setBorderBottom(BorderStyle.THIN, mergedRegion, sheet);
            RegionUtil.setBorderTop(BorderStyle.THIN, mergedRegion, sheet);
            RegionUtil.setBorderLeft(BorderStyle.THIN, mergedRegion, sheet);
            RegionUtil.setBorderRight(BorderStyle.THIN, mergedRegion, sheet);
        }
        try (OutputStream outputStream = new FileOutputStream(tempPath + File.separator + fileName)) {
            workbook.write(outputStream);
        } finally {
            workbook.close();
        }
        ExcelUtil.addTop(secret, tempPath + File.separator + fileName);
        Map<String, Object> result = new HashMap<>();
        result.put("path", relativePath + File.separator + fileName);
        result.put("filename", fileName);
        result.put("success", true);
        return ReturnMsg.consSuccess(result);
    }

    /**
     * Imports a spreadsheet of investigation results for one norm year and writes complete record
     * sets. Rows are first grouped in memory into reporters, family members, businesses and
     * situations, with id numbers as temporary member keys. Each reporter is then matched against
     * last year's report to fill in identity and family data, and member keys are swapped for
     * record ids. Existing records with the same name, year and id number are deleted, and the new
     * ones are inserted.
     */
    @ApiOperation("规范经商办情况统计表：反查-导出Excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "query", value = "文件", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "规范年份", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeNum", paramType = "query", value = "导入文件类型", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/importExcelByType")
    public ReturnMsg importExcelByType(MultipartFile file,String typeNum,String year) {
        // Maps the relation text in column H to relation codes. Text not in the map leaves the
        // relation null, and such members get no living-together or sex code.
        Map<String, String> relationMap = new HashMap<>();
        relationMap.put("本人","01");
        relationMap.put("丈夫","02");
        relationMap.put("妻子","03");
        relationMap.put("儿子","04");
        relationMap.put("女儿","05");
        relationMap.put("儿媳","06");
        relationMap.put("女婿","07");

        String relativePath = "static" + File.separator + "normBusiness" + File.separator + AuthUtil.getUser().getUserId();
        String tempPath = PathUtils.getAbsoluteClassPath() + File.separator + relativePath;
        List<NormBusinessExcelDataShanXi> readList = new ArrayList<>();
        // The upload is saved under a sanitised name in the user's cleared export folder and read
        // by ExcelRead with the argument 5. Any error is printed and leaves the list empty, which
        // leads to the parse-failure message below.
        try {
            File tempD = new File(tempPath);
            if (tempD.exists() && tempD.isDirectory()) {
                FileUtils.cleanDirectory(tempD);
            } else {
                tempD.mkdirs();
            }
            String zFile = CommonUtils.pathJoin(new String[]{tempPath, File.separator, uploadFileName(tempPath, file.getOriginalFilename())});
            File zipFile = new File(zFile);
            file.transferTo(zipFile);
            ExcelRead excelRead = new ExcelRead();
            readList = excelRead.list(zFile, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
       // Rows without a reporter name in column B are dropped.
       readList= readList.stream().filter(e->StringUtils.isNotBlank(e.getB())).collect(Collectors.toList());
        if(readList.size()==0){
            return ReturnMsg.consFail("文件解析失败，请确认文件是否正确。");
        }
        Map<String,NormBusinessBasicinfoPojo> basicinfoMap = new HashMap<>(); //解析的报告人
        List<NormBusinessBasicinfoPojo> basicinfoList = new ArrayList<>();//经商办基本情况
        Map<String,List<NormBusinessSpousePojo>> spouseIdMap  = new HashMap<>();//经商办家庭成员
        Map<String,List<String>> spouseIdCardMap  = new HashMap<>();//经商办家庭成员证件号
        Map<String,List<NormBusinessInfoPojo>> businessMap  = new HashMap<>();//经商办企业信息
        Map<String,List<NormBusinessSituationPojo>> situationMap  = new HashMap<>();//经商办企业规范情况

        for(int i=0;i<readList.size();i++){
            NormBusinessExcelDataShanXi data = readList.get(i);
            // getBasicinfo is the grouping key. The first row with a key creates the reporter
            // (year, name B, unit C, position D) with a self family row and empty member, business
            // and situation lists. Later rows with the same key add to those lists.
            String basicinfo =  data.getBasicinfo();
            NormBusinessBasicinfoPojo pojo = null;
            if(basicinfoMap.get(basicinfo)==null){
                String id = GuidUtil.get();
                pojo = new NormBusinessBasicinfoPojo();
                pojo.setId(id);
                pojo.setNormalYear(Integer.valueOf(year));
                pojo.setA0101(data.getB());
                pojo.setWorkUnit(data.getC());
                pojo.setPosition(data.getD());
                pojo.setRank(null);
                basicinfoList.add(pojo);
                basicinfoMap.put(basicinfo,pojo);
                //增加本人的家庭成员信息
                List<NormBusinessSpousePojo> spouseList = new ArrayList<>();
                NormBusinessSpousePojo spousePojo = new NormBusinessSpousePojo();
                spousePojo.setId(GuidUtil.get());
                spousePojo.setBasicinfoId(id);
                spousePojo.setName(pojo.getA0101());
                spousePojo.setRelation("01");
                spousePojo.setLiveToge("01");
                spouseList.add(spousePojo);
                spouseIdMap.put(id,spouseList);
                spouseIdCardMap.put(id,new ArrayList<>());

                businessMap.put(id,new ArrayList<>());
                situationMap.put(id,new ArrayList<>());
            }else{
                pojo = basicinfoMap.get(basicinfo);
            }
            // Every row contributes one family member built from columns G to J.
            List<NormBusinessSpousePojo> spouseList = spouseIdMap.get(pojo.getId());
            List<String> spouseIdCardList= spouseIdCardMap.get(pojo.getId());

            NormBusinessSpousePojo spousePojo = new NormBusinessSpousePojo();
            spousePojo.setBasicinfoId(pojo.getId());
            spousePojo.setIdCard(data.getI());//身份证号码
            spousePojo.setCardType(data.getI().length() == 18?"01":"04");
            spousePojo.setName(data.getG());//家属姓名
            spousePojo.setRelation(relationMap.get(data.getH()));//家属关系
            spousePojo.setWorkUnitPosition(data.getJ());//工作单位及职务
            String liveToge = null;
            // A husband or wife row sets living-together to "03" and gives the reporter's self row
            // the opposite sex: a husband ("02") makes the reporter "02", and a wife makes the
            // reporter "01". Daughters-in-law get "04" and sons-in-law get "05"; other relations
            // get no value.
            if(spousePojo.getRelation() != null && ("02,03").contains(spousePojo.getRelation())){
                liveToge = "03";
                spouseList.get(0).setSex("02".equals(spousePojo.getRelation())?"02":"01");
            }else if("06".equals(spousePojo.getRelation())){
                liveToge = "04";
            }else if("07".equals(spousePojo.getRelation())){
                liveToge = "05";
            }
            spousePojo.setLiveToge(liveToge);
            // Sex follows the relation: husband, son and son-in-law get "01"; wife, daughter and
            // daughter-in-law get "02".
            if(spousePojo.getRelation() != null && "02,04,07".contains(spousePojo.getRelation())){
                spousePojo.setSex("01");
            }else if(spousePojo.getRelation() != null && "03,05,06".contains(spousePojo.getRelation())){
                spousePojo.setSex("02");
            }

            // A member is added only once per id number within a reporter. A repeated number still
            // builds a new object, but the business and situation below use only its id number and
            // name, and the id number resolves to the first stored member at the end.
            if(!spouseIdCardList.contains(spousePojo.getIdCard())){
                spousePojo.setId(GuidUtil.get());
                spouseList.add(spousePojo);
                spouseIdCardList.add(spousePojo.getIdCard());
            }


            NormBusinessInfoPojo businessPojo = new NormBusinessInfoPojo();
            businessPojo.setBasicinfoId(pojo.getId());
            // spouseId temporarily holds the member's id number; the loop at the end replaces it
            // with the member's record id.
            businessPojo.setSpouseId(spousePojo.getIdCard());
            businessPojo.setBusinessName(data.getN());//投资企业全称
            businessPojo.setCreditCode(data.getX());//统一社会信用代码
            // If an existing business of the same reporter equals the new one under the class's
            // equals, its id is reused. Several rows about one business then share one business
            // record, but each row still gets its own situation.
            businessMap.get(pojo.getId()).forEach(e->{
                if(e.equals(businessPojo)){
                    businessPojo.setId(e.getId());
                }
            });
            if(businessPojo.getId()==null){
                businessPojo.setId(GuidUtil.get());
                businessMap.get(pojo.getId()).add(businessPojo);
            }

            List<NormBusinessSituationPojo> situationList = situationMap.get(pojo.getId());

            // Each row becomes one situation carrying member, business and reporter work data.
            // Capital and personal contribution are parsed as doubles from Y and AA. The share in
            // AB may carry a % sign, so "35%" becomes 35.0.
            NormBusinessSituationPojo situationPojo = new NormBusinessSituationPojo();
            situationPojo.setId(GuidUtil.get());
            situationPojo.setBasicinfoId(pojo.getId());
            situationPojo.setSpouseId(spousePojo.getIdCard());
            situationPojo.setSpouseName(spousePojo.getName());
            situationPojo.setInfoId(businessPojo.getId());
            situationPojo.setBusinessName(businessPojo.getBusinessName());
            situationPojo.setRank(pojo.getRank());
            situationPojo.setA0501B(pojo.getA0501B());
            situationPojo.setWorkUnit(pojo.getWorkUnit());
            situationPojo.setA0192(pojo.getPosition());
            if(StringUtils.isNotBlank(data.getY())){
                situationPojo.setRegisterCapital(Double.valueOf(data.getY()));//注册资本（万元）
            }
            if(StringUtils.isNotBlank(data.getAa())){
                situationPojo.setPersonalCapital(Double.valueOf(data.getAa()));//个人出资额（万元）
            }
            String proportion = data.getAb();
            if(StringUtils.isNotBlank(proportion)){
                proportion= proportion.replace("%","");
                situationPojo.setProportion(Double.valueOf(proportion));//所占股份比例（%）
            }
            if(StringUtils.isNotBlank(data.getAc())){
                situationPojo.setChangeDate(DateUtils.parseStr("yyyy-MM-dd",data.getAc()));//投资时间
            }
            situationPojo.setPosition(data.getAd());
            if(StringUtils.isNotBlank(data.getAe())){
                situationPojo.setPositionDate(DateUtils.parseStr("yyyy-MM-dd",data.getAe()));//任职时间
            }
            // The identify opinion is the request's typeNum, and the identifying unit is a fixed
            // name.
            situationPojo.setIdentifyOpinion(typeNum);
            situationPojo.setIdentifyUnit("陕西省委组织部");
            // quitOnjob is "1" when column AL has any text, and "0" otherwise.
            if(StringUtils.isNotBlank(data.getAl())){
                situationPojo.setQuitOnjob("1");
            }else{
                situationPojo.setQuitOnjob("0");
            }
            if(StringUtils.isNotBlank(data.getAm())){//退出类型：有出资记0，有任职记1，均无记3
                // When column AM has text, quitType lists "0" if a contribution (AA) is present
                // and "1" if a position (AD) is present, joined by a comma, or "3" if neither is
                // present. Both present give "0,1"; only a position gives "1".
                StringBuffer quitType = new StringBuffer();
                if(StringUtils.isNotBlank(data.getAa())){
                    quitType.append("0");
                }
                if(StringUtils.isNotBlank(data.getAd())){
                    quitType.append(quitType.length()>0?",":"").append("1");
                }
                quitType.append(quitType.length()==0?"3":"");
                situationPojo.setQuitType(quitType.toString());
            }
            // Remarks join the reason for not regularising (AO), the commitment answer (AP), free
            // text (AQ) and a currency note when Z is "人民币", separated by "；".
            StringBuffer remark = new StringBuffer();
            if(StringUtils.isNotBlank(data.getAo())){//经认定不予规范的原因
                remark.append(remark.length()>0?"；":"").append("经认定不予规范的原因："+data.getAo());
            }
            if(StringUtils.isNotBlank(data.getAp())){
                remark.append(remark.length()>0?"；":"").append("经认定不予规范的领导干部是否进行承诺："+data.getAp());
            }
            if(StringUtils.isNotBlank(data.getAq())){
                remark.append(remark.length()>0?"；":"").append(data.getAq());
            }
            if(StringUtils.isNotBlank(data.getZ())&&"人民币".equals(data.getZ())){
                remark.append(remark.length()>0?"；":"").append("资金币种："+data.getZ()+"。");
            }
            situationPojo.setRemarks(remark.toString());


            // The check situation is one narrative built from the row. It starts with relation and
            // member name, then business, founding date, legal representative and registration
            // state, revocation and cancellation dates in brackets, capital, contribution and
            // share, then investment and position dates. Clauses are separated by "，", and "。"
            // comes before business scope, the abnormal-operations note and the top-five parts.
            // Example: H "妻子", G "<name>" and N "<company>" start it as "妻子<name>，投资<company>".
            StringBuffer situation = new StringBuffer();
            if(StringUtils.isNotBlank(data.getH())||StringUtils.isNotBlank(data.getG())){
                situation.append(data.getH()).append(data.getG());
            }
            if(StringUtils.isNotBlank(data.getN())){
                situation.append(situation.length()>0?"，":"").append("投资"+data.getN());
            }
            if(StringUtils.isNotBlank(data.getP())){
                String date = DateUtils.parseStr("yyyy年MM月dd日",data.getP());
                date = date==null?data.getP():date;
                situation.append(situation.length()>0?"，":"").append(date + "成立");
            }
            if(StringUtils.isNotBlank(data.getQ())){
                situation.append(situation.length()>0?"，":"").append("法定代表人是"+data.getQ());
            }
            if(StringUtils.isNotBlank(data.getS())){
                situation.append(situation.length()>0?"，":"").append("当前登记状态为"+data.getS());
            }
            if(StringUtils.isNotBlank(data.getV())||StringUtils.isNotBlank(data.getW())){
                StringBuffer dateStr = new StringBuffer();
                if(StringUtils.isNotBlank(data.getV())){
                    String date = DateUtils.parseStr("yyyy年MM月dd日",data.getV());
                    dateStr.append(dateStr.length()>0?"，":"").append("吊销时间："+date);
                }
                if(StringUtils.isNotBlank(data.getW())){
                    String date = DateUtils.parseStr("yyyy年MM月dd日",data.getW());
                    dateStr.append(dateStr.length()>0?"，":"").append("注销时间："+date);
                }
                if(dateStr.length()>0){
                    situation.append("（")
                            .append(dateStr)
                            .append("）");
                }
            }
            // Amounts go through StringUtil.stripFormatAndZeros with 4 as the second argument
            // before "万元" is added. The share is formatted from the parsed double, not from the
            // raw text.
            if(StringUtils.isNotBlank(data.getY())){
                String capital = StringUtil.stripFormatAndZeros(data.getY(),4);
                situation.append(situation.length()>0?"，":"").append("注册资本"+capital+"万元");
            }
            if(StringUtils.isNotBlank(data.getAa())){
                String capital = StringUtil.stripFormatAndZeros(data.getAa(),4);
                situation.append(situation.length()>0?"，":"").append("个人认缴出资额"+capital+"万元");
            }
            if(situationPojo.getProportion()!=null){
                String capital =StringUtil.stripFormatAndZeros(situationPojo.getProportion().toString(),4);
                situation.append(situation.length()>0?"，":"").append("出资比例"+capital+"%");
            }
            if(StringUtils.isNotBlank(data.getAc())){
                String date = DateUtils.parseStr("yyyy年MM月",data.getAc());
                date = date==null?data.getAc():date;
                situation.append(situation.length()>0?"，":"").append("投资时间" + date);
            }
            if(StringUtils.isNotBlank(data.getAd())){
                situation.append(situation.length()>0?"，":"").append("在企业担任"+data.getAd());
            }
            if(StringUtils.isNotBlank(data.getAe())){
                String date = DateUtils.parseStr("yyyy年MM月",data.getAe());
                date = date==null?data.getAe():date;
                situation.append(situation.length()>0?"，":"").append(date + "任职");
            }
            if(StringUtils.isNotBlank(data.getAf())){
                situation.append(situation.length()>0?"。":"").append("经营范围是"+data.getAf());
            }
            if(StringUtils.isNotBlank(data.getT())){
                situation.append(situation.length()>0?"。":"").append("被列入经营异常名录");
            }
            if(StringUtils.isNotBlank(data.getAg())||StringUtils.isNotBlank(data.getAh())){//1.未查核到近三年排在前5名销售商品或服务名称。2.未查核到近三年排在前5年的交易对象名称。
                // For the top-five data, values that are present are stated. Missing ones are
                // collected, joined by "及", after "，未查核到". When both are missing, the missing-item
                // text is appended without that lead-in.
                StringBuffer matter= new StringBuffer();
                StringBuffer nomatter= new StringBuffer();
                if(StringUtils.isNotBlank(data.getAg())){
                    matter.append(matter.length()>0?"。":"").append("近三年排在前5名销售商品或服务名称为"+data.getAg());
                }else{
                    nomatter.append("近三年排在前5名的销售商品或服务名称");
                }
                if(StringUtils.isNotBlank(data.getAh())){
                    matter.append(matter.length()>0?"。":"").append("近三年排在前5名的交易对象名称"+data.getAh());
                }else{
                    nomatter.append(nomatter.length()>0?"及":"").append("近三年排在前5年的交易对象名称");
                }
                matter.append(matter.length()>0&&nomatter.length()>0?"，未查核到":"").append(nomatter);
                situation.append(situation.length()>0?"。":"").append(matter);
            }
            // Column AG is also read as a yes/no answer here. "是" gives the sentence saying a
            // direct economic relationship existed; any other text gives the same sentence with
            // "未" in front.
            if(StringUtils.isNotBlank(data.getAg())){
                situation.append(situation.length()>0?"。":"").append("是".equals(data.getAg())?"":"未").append("与领导干部所在单位（系统）直接发生过商品、劳务、服务等经济关系。");
            }
            situationPojo.setCheckSituation(situation.toString());
            situationList.add(situationPojo);
        }

        for (String s : basicinfoMap.keySet()) {//匹配上一年度报告人信息，补充数据
            // Second pass, one reporter at a time: find last year's reports (reportType "01") with
            // the same name, match one through shared family id numbers, fill in the reporter's
            // data, then write the reporter's records.
            NormBusinessBasicinfoPojo pojo = basicinfoMap.get(s);
            String a0101 = pojo.getA0101();
            Map<String, Object> t_queryParam = new HashMap<>();
            t_queryParam.put("a0101", a0101);
            t_queryParam.put("year", (Integer.valueOf(year) - 1));
            t_queryParam.put("reportType", "01");
            // Several reports can share a name. The first one whose family list contains any id
            // number imported for this reporter is taken, and its whole family list is kept for
            // rebuilding.
            List<IBasicinfoListDto> list = iBasicinfoService.getList(t_queryParam);
            List<NormBusinessSpousePojo> spousePojos = spouseIdMap.get(pojo.getId());
            IBasicinfoListDto match = null;
            if (CollectionUtils.isNotEmpty(list)){
                List<NormBusinessSpousePojo> matchSpouseList = new ArrayList<>();
                for (IBasicinfoListDto dto : list) {
                    List<NormBusinessSpousePojo> spouseList = normBusinessService.getSpouseList(dto.getId());
                    if (CollectionUtils.isNotEmpty(spouseList)) {
                        List<String> idcards = spouseIdCardMap.get(pojo.getId());
                        for (NormBusinessSpousePojo spousePojo : spouseList) {
                            if (idcards.contains(spousePojo.getIdCard())) {
                                match = dto;
                                matchSpouseList.addAll(spouseList);
                                break;
                            }
                        }
                    }
                    if (match != null) {
                        break;
                    }
                }
                if(match!=null){
                    //补充基本信息
                    pojo.setA0104(match.getA0104());
                    // Sex and id number come from the matched report. The birth month is then
                    // derived from the id number, as in addNormBusinessBasicinfo.
                    pojo.setA0184(match.getA0184());
                    //未填出生年月时，从18位身份证号中取出有效的出生年月
                    if (StringUtils.isNotBlank(pojo.getA0184())
                            && StringUtils.isBlank(pojo.getBirth())
                            && pojo.getA0184().length() == 18) {
                        String birth = pojo.getA0184().substring(6, 12);
                        Calendar cal = Calendar.getInstance();
                        String cyear = String.valueOf(cal.get(Calendar.YEAR));
                        //当前年
                        if (cyear.compareTo(birth.substring(0, 4)) > 0 && "12".compareTo(birth.substring(4, 6)) >= 0) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
                            try {
                                Date parse = formatter.parse(birth);
                                birth = sdf.format(parse);
                                pojo.setBirth(birth);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    //替换id
                    Map<String, NormBusinessSpousePojo> spouseMap = spousePojos.stream().filter(e -> !"01".equals(e.getRelation()))
                            .collect(Collectors.toMap(NormBusinessSpousePojo::getIdCard, value -> value, (v1, v2) -> v1));
                    // Last year's members are reused with new ids, and idMap records each old id
                    // against its new id so mate links can be remapped. When an imported non-self
                    // member has the same id number, its work-unit text replaces the old text and
                    // the imported copy is removed from the reporter's list.
                    Map<String, String> idMap = new HashMap<>();
                    for (NormBusinessSpousePojo spousePojo : matchSpouseList) {
                        idMap.put(spousePojo.getId(), GuidUtil.get());
                        if(!"01".equals(spousePojo.getRelation())&&spouseMap.get(spousePojo.getIdCard())!=null){
                            NormBusinessSpousePojo spouse = spouseMap.get(spousePojo.getIdCard());
                            spousePojo.setWorkUnitPosition(spouse.getWorkUnitPosition());
                            spousePojos.remove(spouse);
                        }

                        // Work-unit text stored as "units%TKSC%positions", with each side
                        // comma-separated, is rewritten as pairs: "A,B%TKSC%X,Y" becomes "AX，BY".
                        // When the counts differ, commas become "，" and "|" is removed instead.
                        // Text that does not split into two parts only has its commas turned into
                        // "，". A value equal to the bare separator is left unchanged.
                        if(StringUtils.isNotEmpty(spousePojo.getWorkUnitPosition())&&!"%TKSC%".equals(spousePojo.getWorkUnitPosition())){
                            String[] split = spousePojo.getWorkUnitPosition().split("%TKSC%");
                            if(split.length==2){
                                String[] unit = split[0].split(",");
                                String[] pos = split[1].split(",");
                                if(unit.length == pos.length){
                                    String str = "";
                                    for(int i=0;i<unit.length;i++){
                                        str += unit[i]+pos[i]+"，";
                                    }
                                    spousePojo.setWorkUnitPosition(str.substring(0,str.length()-1));
                                }else{
                                    spousePojo.setWorkUnitPosition(spousePojo.getWorkUnitPosition().replace(",","，").replace("|",""));
                                }
                            }else{
                                spousePojo.setWorkUnitPosition(spousePojo.getWorkUnitPosition().replace(",","，"));
                            }
                        }

                        spousePojo.setId(idMap.get(spousePojo.getId()));
                        spousePojo.setBasicinfoId(pojo.getId());
                    }
                    // Imported members not matched against last year's list are appended. Then
                    // every mateId is remapped through idMap, so a mate id not found in last
                    // year's list becomes null. The reporter's member list is then replaced by the
                    // rebuilt one, which drops the self row built from the spreadsheet and keeps
                    // any self row from last year's list.
                    spousePojos.stream().filter(e->!"01".equals(e.getRelation())).forEachOrdered(e->{
                        matchSpouseList.add(e);
                    });
                    for (NormBusinessSpousePojo spousePojo : matchSpouseList) {
                        if (spousePojo.getMateId() != null) {
                            spousePojo.setMateId(idMap.get(spousePojo.getMateId()));
                        }
                    }
                    spousePojos.clear();
                    spousePojos.addAll(matchSpouseList);
                }
            }
            List<NormBusinessInfoPojo> normBusinessInfoPojos = businessMap.get(pojo.getId());
            // Id numbers now resolve to member ids: the first member for each id number wins, and
            // every business and situation takes that member's id as spouseId. Each id number used
            // by a business must have a member here, because the lookup result is dereferenced
            // directly.
            Map<String, NormBusinessSpousePojo> spouseMap = spousePojos.stream().collect(Collectors.toMap(NormBusinessSpousePojo::getIdCard, value -> value, (v1, v2) -> v1));
            for (NormBusinessInfoPojo business : normBusinessInfoPojos) {
                business.setSpouseId(spouseMap.get(business.getSpouseId()).getId());
            }
            List<NormBusinessSituationPojo> situationPojoList = situationMap.get(pojo.getId());
            for (NormBusinessSituationPojo situation : situationPojoList) {
                situation.setSpouseId(spouseMap.get(situation.getSpouseId()).getId());
            }
            //导入前清空已有上报数据
            Map<String, Object> param = new HashMap<>();
            // Records to replace are found by year, name and id number (null counts as ""). The
            // loop repeats the name, year and case-insensitive id-number test, so only exact
            // matches are deleted with their children before the insert.
            String a0184 = (pojo.getA0184()==null)?"":pojo.getA0184();
            param.put("year", year);
            param.put("a0184",a0184);
            param.put("a0101", pojo.getA0101());
            List<NormBusinessBasicinfoDto> findList = normBusinessBasicinfoService.getList(param);
            //先清除数据
            for (NormBusinessBasicinfoDto dto : findList) {
                String card = (dto.getA0184()==null)?"":dto.getA0184();
                if (dto.getA0101().equals(pojo.getA0101()) && dto.getNormalYear().equals(pojo.getNormalYear()) && StringUtils.equalsAnyIgnoreCase(card, a0184)) {
                    Map<String, Object> param1 = new HashMap<>();
                    param1.put("basicinfoId", dto.getId());
                    normBusinessBasicinfoService.deleteById(dto.getId());

                    normBusinessInfoService.deleteByParam(param1);

                    normBusinessSpouseService.deleteByParam(param1);

                    normBusinessSituationService.deleteByParam(param1);
                }
            }
            // The records are printed to standard output before each insert. The reporter is
            // inserted first, then members, businesses and situations, so each table's parents
            // exist before its children.
            System.out.println(pojo);
            //保存基本信息
            normBusinessBasicinfoService.insert(pojo);
            spousePojos.stream().forEachOrdered(e->{
                System.out.println(e);
            });
            normBusinessSpouseService.insertPojos(spousePojos);
            normBusinessInfoPojos.stream().forEachOrdered(e->{
                System.out.println(e);
            });
            normBusinessInfoService.insertPojos(normBusinessInfoPojos);
            situationPojoList.stream().forEachOrdered(e->{
                System.out.println(e);
            });
            normBusinessSituationService.insertPojos(situationPojoList);
        }


        return ReturnMsg.consSuccess("导入成功！");
    }
}
