/*
 * Receives exported data packages in two steps under /API/dataReceive. isImportSameUnitData first
 * saves each uploaded archive into static/dataExport under the class path and unzips it into a
 * folder named after the archive. It then checks the header of the first .oxx file against flag,
 * collects person keys from the XML and asks a service which of those persons already exist,
 * answering with the translated duplicates and every extracted file path. importClickOndata takes
 * those paths back, together with the ids the user chose, and hands them to basicinfoService for
 * the real import. Most failures still return consSuccess, with success=false inside the map, so
 * callers must read that flag.
 */
package com.telvirel.personalmatters.inputreport.api.dataReporting;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.BasicInfoContainDulyService;
import com.telvirel.personalmatters.management.api.util.VersionCompareUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 数据接收controller
 * 
 *
 */
@Api(tags = { "数据管理-数据接收" })
@RestController
@RequestMapping("/API/dataReceive")
public class DataMergingController {

    // Read only to get the system version row that decides whether receiving is allowed.
    @Autowired
    private SysUserMapper sysUserMapper;

    // Answers duplicate lookups when flag is "1" and runs the final import of received files.
    @Autowired
    private IBasicinfoService basicinfoService;


    // Answers duplicate lookups for every flag other than "1", whose keys also cover duly records.
    @Autowired
    private BasicInfoContainDulyService basicInfoContainDulyService;


    private static Logger logger = LoggerFactory.getLogger(DataMergingController.class);

    /**
     * 导入接收的数据
     * 
     * @return
     * @throws Exception 
     */
    @ApiOperation(value = "数据接收-导入数据")
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "query", name = "urlList", value = "文件路径", dataTypeClass = List.class, required = true),
            @ApiImplicitParam(paramType = "query", name = "ids", value = "覆盖人员id", dataTypeClass = List.class, required = true),
            @ApiImplicitParam(paramType = "query", name = "dataType", value = "转出人员身份证号集合", dataTypeClass = String.class, required = true) })

    @PostMapping(value = "/importClickOndata")
    @Loginfo(operKind = "6", operType = "0", operContent = "【数据接收】：数据接收，导入转出数据",operatorFlag = true)
    public ReturnMsg importClickOndata(@RequestParam("urlList") List<String> urlList,
            @RequestParam("ids") List<String> ids, String dataType) throws Exception {
        //获取用户信息
        LoginUser user = AuthUtil.getUser();
        String log = null;
        // The user's organisation is passed to the import as the reporting unit.
        String unitId = user.getOrgId();//报告人所在单位

        //判断文件是xml还是excel
        Map<String, Object> map = new HashMap<>();
        // A null or empty list is rejected before any path is checked.
        if (urlList == null || urlList.size() == 0) {
            map.put("success", false);
            map.put("msg", "导入失败!");
            return ReturnMsg.consSuccess(map, "导入失败");
        }
        //只读取数据接收上传目录（static/dataExport）中的文件
        String baseDir = new File(PathUtils.join(PathUtils.getDecodedClassPath(), "static", "dataExport")).getCanonicalPath() + File.separator;
        // Every path must pass both checks before anything is imported, so one bad entry rejects
        // the whole batch.
        for (int i = 0, len = urlList.size(); i < len; i++) {
            // The suffix is taken from the last dot, dot included, and compared case-sensitively,
            // so "a.OXX" is rejected. A path with no dot makes substring(-1) throw, and the
            // exception leaves the method.
            if (!".oxx".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))
                    && !".xls".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))) {
                map.put("success", false);
                map.put("msg", "请上传正确的数据包");
                return ReturnMsg.consSuccess(map, "请上传正确的数据包");
            }
            // getCanonicalPath resolves ".." and links, so base/../x.oxx falls outside the prefix.
            // baseDir ends with a separator, so a sibling folder such as dataExport2 does not
            // match either.
            if (!new File(urlList.get(i)).getCanonicalPath().startsWith(baseDir)) {
                map.put("success", false);
                map.put("msg", "导入失败!");
                return ReturnMsg.consSuccess(map, "导入失败");
            }
        }

        // The service's map replaces the local one; sucNum and errorMsg are read from it below.
        map = basicinfoService.importReceviceData(urlList, ids, unitId, user, dataType);

        //导入结果
        log = "【数据接收】：导入转出数据，共计" + map.get("sucNum") + "条报告人信息";

        // Sets the log module and content through AuthUtil for this request; the content carries
        // the success count.
        AuthUtil.setLogModule("0");
        AuthUtil.setLogContent(log);
        List<String> msgList = new ArrayList<>();
        msgList.add("操作成功！");
        // msg becomes a list: the success text, plus a second line naming the failures when
        // errorMsg has text.
        if (StringUtils.isNotBlank(String.valueOf(map.get("errorMsg")))) {
            msgList.add("其中，" + map.get("errorMsg") + "导入失败！");
        }
        map.put("msg", msgList);
        return ReturnMsg.consSuccess(map, "操作成功！");
    }

    /**
     * 步骤一：获取重复人列表
     * 
     * @param file
     * @param request
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     */
    @ApiOperation(value = "数据接收-获取重复人员列表")
    @ApiImplicitParams({
            @ApiImplicitParam(paramType = "query", name = "file", value = "文件列表", dataTypeClass = MultipartFile.class, required = false),
            @ApiImplicitParam(paramType = "query", name = "flag", value = "导入类型：1,合并；2，数据接收", dataTypeClass = String.class, required = true),
            @ApiImplicitParam(paramType = "query", name = "dataType", value = "数据类型：2，非中管；3，中管", dataTypeClass = String.class, required = true) })
    @PostMapping(value = "/isImportSameUnitData")
    @OfflineUpload(fileType = "zzb;zip", maxSize = 200 * 1024)
    public ReturnMsg isImportSameUnitData(@RequestParam(value = "file", required = false) List<MultipartFile> file,
            String flag, HttpServletRequest request, String dataType)
            throws IllegalArgumentException, IllegalStateException {
        //获取用户信息
        LoginUser user = AuthUtil.getUser();
        String log = null;
        String unitId = user.getOrgId();//报告人所在单位

        // One map serves all archives, so urlList and repeatList always hold the totals so far.
        Map<String, Object> map = new HashMap<>();
        // The files and repeated persons of every archive uploaded together, answered as one list each.
        List<String> allUrlList = new ArrayList<>();
        List<BasicInfoExport> repeatList = new ArrayList<>();
        try {

            // A request with no file part is rejected. An empty list skips the loop and returns
            // success with neither list in the map.
            if (file == null) {
                map.put("success", false);
                map.put("msg", "导入失败!");
                return ReturnMsg.consSuccess(map, "导入失败");
            }
            // In this mode every original filename must pass checkFile before any file is saved;
            // one refusal rejects the whole upload.
            if (SecurityUtil.isFBVersion()) {
                for (MultipartFile MF : file) {
                    if (SecurityUtil.checkFile(MF.getOriginalFilename())) {
                    } else {
                        map.put("success", false);
                        map.put("msg", "用户权限不足，无法导入该文件！");
                        return ReturnMsg.consSuccess(map, "用户权限不足，无法导入该文件！");
                    }
                }
            }

            // Each archive is saved, extracted and checked in turn. An early return for a later
            // archive drops the results of earlier ones from the response, though their files stay
            // on disk.
            for (MultipartFile MF : file) {
                // 保存目录
                String t_path = URLDecoder.decode(PathUtils.getClassPath(), "UTF-8") + File.separator + "static"
                        + File.separator + "dataExport";
                File dir = new File(t_path);
                dir.mkdirs();
                //保存上传文件
                String originalName = MF.getOriginalFilename();
                // The client's filename is accepted only if its canonical parent is dir itself.
                // "../x.zip" or "sub/x.zip" resolve to another parent and are rejected, as is a
                // null name.
                if (originalName == null || !dir.getCanonicalFile()
                        .equals(new File(dir, originalName).getCanonicalFile().getParentFile())) {
                    map.put("success", false);
                    map.put("msg", "导入失败!");
                    return ReturnMsg.consSuccess(map, "导入失败");
                }
                String filepath = t_path + File.separator + originalName;
                // Spring's transferTo replaces a file of the same name left by an earlier upload.
                MF.transferTo(new File(filepath));

                if (filepath == null || "".equals(filepath)) {
                    map.put("success", false);
                    map.put("msg", "导入失败!");
                    return ReturnMsg.consSuccess(map, "导入失败");
                }

                // Strips the directory and the last extension, e.g. ".../dataExport/pack.zip"
                // gives "pack", which names the extraction folder.
                String zipName = filepath.substring(filepath.lastIndexOf(File.separator) + 1, filepath.lastIndexOf("."));

                // The raw class path is joined first and the whole string decoded afterwards; the
                // result ends with a separator.
                String descDir = PathUtils.getClassPath() + "static" + File.separator + "dataExport" + File.separator
                        + zipName + File.separator;
                descDir = URLDecoder.decode(descDir, "utf-8");
                File parentFile = new File(descDir);
                // Removes any earlier extraction of the same name, so stale files do not appear in
                // the listing below.
                FileUtils.delQuietly(parentFile);

                CompressUtils.unZip4j(new File(filepath), descDir, "ZIP_PASSWORD_PLACEHOLDER");

                // These paths are what the client later sends to importClickOndata, which only
                // accepts them because they lie under static/dataExport.
                List<String> urlList = FileUtils.listFiles(descDir);
                allUrlList.addAll(urlList);
                map.put("urlList", allUrlList);

                //xml 存放的idcards
                List<String> idCards = new ArrayList<>();
                String year = new String();
                // Only the first .oxx file's header is read; the others are taken to match it.
                boolean headChecked = false;

                //获取后缀
                List<String> suffixList = new ArrayList<>();
                for (String ul : urlList) {
                    // The suffix here is taken without the dot, unlike the checks further down.
                    String k = ul.substring(ul.lastIndexOf(".") + 1);
                    suffixList.add(k);
                }

                // The archive needs at least one .oxx file; an archive with only .xls files is
                // refused.
                Boolean verifyFile = suffixList.stream().noneMatch(s -> "oxx".equals(s));

                if (verifyFile) {
                    map.put("success", false);
                    return ReturnMsg.consSuccess(map, "请上传正确的数据包");
                }

                // If VersionCompareUtils finds the stored version too low, the response sets
                // sysVersion=false and gives the upgrade message.
                String sysVersion2 = (String) sysUserMapper.getSysVersionID().get("version");
                boolean flagVersion = VersionCompareUtils.versionCompareRecive(sysVersion2);
                if (!flagVersion) {
                    String logmsg = "当前使用软件版本较低，请升级至V1.0.1.19及以上版本后，再重新接收，以防数据有误！";
                    map.put("sysVersion", false);
                    map.put("msg", logmsg);
                    return ReturnMsg.consSuccess(map, logmsg);
                }

                // Second pass: .oxx files are parsed, .xls files are skipped, and any other suffix
                // aborts.
                for (int i = 0, len = urlList.size(); i < len; i++) {
                    if (".oxx".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))) {

                        // getPeopleIdCard appends to the same list and returns it, so keys build
                        // up across files.
                        idCards = getPeopleIdCard(urlList.get(i), idCards, flag);

                        if (!headChecked) {
                            headChecked = true;
                            // The header sits at root/head/data and is mapped onto HeadMsg.
                            Document document = DomUtils.getXMLByFilePath(urlList.get(i));
                            Element rootElement = document.getRootElement();
                            //1.获取head
                            Element head = rootElement.element("head");
                            //2.获取data
                            Element headData = DomUtils.getChildElement(head, "data");
                            //3.将data转换为头信息POJO
                            HeadMsg headm = DomUtils.formatData(headData, new HeadMsg());
                            year = headm.getYear();
                            String unitIdXML = headm.getUnitId();
                            String fileCode = headm.getFileCode();
                            // For merging (flag "1") the file must carry fileCode "1" and the
                            // user's own unit id. A header without a unitId throws here, and the
                            // catch block reports a general failure.
                            if ("1".equals(flag) && (!"1".equals(fileCode) || !unitIdXML.equals(user.getOrgId()))) {
                                map.put("success", false);
                                map.put("msg", "只能接收来自录入员年度数据导出的数据！");
                                return ReturnMsg.consSuccess(map, "只能接收来自录入员年度数据导出的数据！");
                            }

                            // For receiving (flag "2") only fileCode "3" is accepted. Any other
                            // flag skips both header checks.
                            if ("2".equals(flag) && !"3".equals(fileCode)) {
                                map.put("success", false);
                                map.put("msg", "只能接收数据转出的数据");
                                return ReturnMsg.consSuccess(map, "只能接收数据转出的数据！");
                            }

                        }

                    } else if (!".oxx".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))
                            && !".xls".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))) {
                        map.put("success", false);
                        map.put("msg", "请上传正确的数据包");
                        return ReturnMsg.consSuccess(map, "请上传正确的数据包");
                    }
                }

                // No keys means no basicInfo records were found, or flag was neither "1" nor "2",
                // since getPeopleIdCard then adds nothing.
                if (idCards.size() == 0) {
                    map.put("success", false);
                    return ReturnMsg.consSuccess(map, "数据包存在数据问题");
                }

                // Passed with newly="ok"; the key shape in idCards must match what the chosen
                // service compares against.
                List<BasicInfoExport> basicInfoExports = getRepeatList(idCards, year, "ok", user, flag, dataType);
                // The same objects are added to repeatList, so the in-place changes below show up
                // in the response too.
                repeatList.addAll(basicInfoExports);

                if (CollectionUtils.isNotEmpty(basicInfoExports)) {

                    basicInfoExports.stream().forEach(k -> {

                        //重新计算nickname
                        String nickname = k.getNickname();
                        // An empty nickname is replaced by the current user's display name.
                        if (StringUtils.isEmpty(nickname)) {
                            nickname = user.getShowname();
                        }

                        // 对重复人员进行处理
                        if ("05".equals(k.getReportType())) {
                            k.setId("DULY_" + k.getId());
                        }

                        k.setNickname(nickname);
                        //简单字典翻译
                        k.setA0104(TranslateExcelUtil.getCodeNameForCode("sex", k.getA0104()));
                        k.setA0117(TranslateExcelUtil.getCodeNameForCode("ethnic", k.getA0117()));
                        k.setA0141(TranslateExcelUtil.getCodeNameForCode("politic", k.getA0141()));
                        k.setA3921(TranslateExcelUtil.getCodeNameForCode("politic", k.getA3921()));
                        k.setA0501B(TranslateExcelUtil.getCodeNameForCode("jobLevel", k.getA0501B()));
                        k.setRank(TranslateExcelUtil.getCodeNameForCode("ZB09A", k.getRank()));
                        k.setReportType(TranslateExcelUtil.getCodeNameForCode("reportType", k.getReportType()));
                        k.setOnJob(TranslateExcelUtil.getCodeNameForCode("onJob", k.getOnJob()));
                        k.setUnitType(TranslateExcelUtil.getCodeNameForCode("unitType", k.getUnitType()));
                        k.setClassLabel(TranslateExcelUtil.getCodeNameForCode("Biaoqian", k.getClassLabel()));

                    });

                    // The else branch still puts repeatList, so the key is present even when no
                    // duplicates were found.
                    map.put("success", true);
                    map.put("repeatList", repeatList);
                } else {
                    map.put("repeatList", repeatList);
                }

            }

        } catch (Exception e) {
            // Any IO, unzip, parse or lookup error gives this one generic message; files already
            // saved or extracted are left in place.
            e.printStackTrace();
            map.put("success", false);
            map.put("msg", "获取重复人员列表失败!");
            return ReturnMsg.consSuccess(map, "获取重复人员列表失败!");
        }
        // Reached only after every archive passed, so success is forced true even when no
        // duplicates were found.
        map.put("success", true);
        return ReturnMsg.consSuccess(map, "重复人员信息");
    }

    // Builds the lookup keys. Flag "1" uses A0184 alone. Flag "2" uses A0184 + year + reportType,
    // plus reportDate unless reportType is "01", and adds keys for duly records. For example,
    // A0184 "A", year "2021" and type "01" give "A202101".
    private List<String> getPeopleIdCard(String filepath, List<String> idCards, String flag)
            throws IllegalAccessException {
        // An alias, not a copy: the caller's list is changed and returned.
        List<String> idCard = idCards;
        Document document = DomUtils.getXMLByFilePath(filepath);
        Element rootElement = document.getRootElement();
        // A flag other than "1" or "2" adds no keys.
        if ("1".equals(flag)) {
            List<Element> reportElements = rootElement.elements("report");
            for (Element repelement : reportElements) {
                //循环report
                List<Element> childElements = DomUtils.getChildElements(repelement);
                for (Element dataEls : childElements) {
                    // Only children named basicInfo are read; each of their children is one person
                    // record.
                    if ("basicInfo".equals(dataEls.getName())) {
                        List<Element> basicInfoEl = DomUtils.getChildElements(dataEls);
                        //格式化基本信息
                        for (Element dataEl : basicInfoEl) {
                            BasicInfoExport basicInfo = DomUtils.formatData(dataEl, new BasicInfoExport());
                            idCard.add(basicInfo.getA0184());
                        }
                    }
                }
            }

        } else if ("2".equals(flag)) {
            List<Element> reportElements = rootElement.elements("report");
            for (Element repelement : reportElements) {
                //循环report
                List<Element> childElements = DomUtils.getChildElements(repelement);
                for (Element dataEls : childElements) {
                    if ("basicInfo".equals(dataEls.getName())) {
                        List<Element> basicInfoEl = DomUtils.getChildElements(dataEls);
                        //格式化基本信息
                        for (Element dataEl : basicInfoEl) {
                            BasicInfoExport basicInfo = DomUtils.formatData(dataEl, new BasicInfoExport());
                            // Type "01" records leave the date out. Other types append reportDate
                            // in its string form, making one key per dated report.
                            if ("01".equals(basicInfo.getReportType())) {
                                idCard.add(
                                        basicInfo.getA0184() + basicInfo.getYear() + basicInfo.getReportType());
                            } else {
                                idCard.add(basicInfo.getA0184() + basicInfo.getYear() + basicInfo.getReportType()
                                        + basicInfo.getReportDate());
                            }

                        }
                    }
                }
            }

            // duly sections are read only for flag "2". Their keys always end with the date as
            // yyyy-MM-dd, e.g. "A2021052021-03-03" for a report dated 3 March 2021.
            List<Element> reportElementsForDuly = rootElement.elements("duly");
            for (Element repelement : reportElementsForDuly) {
                //循环duly
                List<Element> childElements = DomUtils.getChildElements(repelement);
                for (Element dataEls : childElements) {
                    if ("basicInfo".equals(dataEls.getName())) {
                        List<Element> basicInfoEl = DomUtils.getChildElements(dataEls);
                        //格式化基本信息
                        for (Element dataEl : basicInfoEl) {
                            DulyBasicInfo basicInfo = DomUtils.formatData(dataEl, new DulyBasicInfo());
                                idCard.add(basicInfo.getA0184() + basicInfo.getYear()
                                        + basicInfo.getReportType()
                                        + DateUtils.format(basicInfo.getReportDate(), "yyyy-MM-dd"));
                            
                        }
                    }
                }
            }

        }

        // Returns the same list object that was passed in.
        return idCard;
    }

    // Builds the query map for the duplicate lookup and sends it to the service that matches flag.
    private List<BasicInfoExport> getRepeatList(List<String> idCards, String year, String newly, LoginUser user,
            String flag, String dataType) {

        Map<String, Object> param = new HashMap<>();
        param.put("idCards", idCards);
        param.put("newly", newly);
        param.put("unitId", user.getOrgId());
        // Only the first data role counts; an empty role list throws, and the caller reports that
        // as a general failure.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // When NETWORK_VERSION is "0", or otherwise when the first role is "0", the lookup is
        // limited to records this user created.
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            param.put("createBy", user.getUserId());
        } else if ("0".equals(roleType)) {
            param.put("createBy", user.getUserId());
        }
        // A blank year, e.g. when no header was read, is left out of the query.
        if (StringUtils.isNotBlank(year)) {
            param.put("year", year);
        }
        param.put("flag", flag);
        param.put("dataType", dataType);
        // AesUtil.addSecret is applied to the finished map just before the query, so every key
        // must already be set.
        AesUtil.addSecret(param);
        // Flag "1" uses the plain basic-info service; any other flag uses the service that also
        // covers duly records.
        if ("1".equals(flag)) {

            return basicinfoService.getNotRepeatList(param);
        } else {

            return basicInfoContainDulyService.getNotRepeatList(param);
        }

    }

}
