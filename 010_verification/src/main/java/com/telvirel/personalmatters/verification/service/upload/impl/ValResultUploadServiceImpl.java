/*
 * Loads validation-result upload records through the mapper and adds three derived texts to each:
 * a joined condition string, a summary of the problem areas and a summary of the handling
 * measures. It can also render a list of these records into an Excel file from a template. getList
 * and getExcelData apply the same per-row enrichment after their own mapper queries. The export
 * turns each bean into a map and fills the template with those maps and a year label. It writes
 * the workbook under the class path in a folder for the current user's organisation and returns
 * the relative path. The two static helpers only read the DTO's flags and year to build their
 * strings.
 */
package com.telvirel.personalmatters.verification.service.upload.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.google.common.collect.Maps;
import com.telviRel.framework.util.ConvertUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.verification.DataProcess;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationResultUploadDto;
import com.telvirel.personalmatters.verification.domain.upload.mapper.ValResultUploadMapper;
import com.telvirel.personalmatters.verification.service.upload.ValResultUploadService;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class ValResultUploadServiceImpl implements ValResultUploadService {

    @Autowired
    private ValResultUploadMapper valResultUploadMapper;

    @Override
    public ValidationResultUploadDto getById(String id) {
        return valResultUploadMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return valResultUploadMapper.getCount(queryParam);
    }

    @Override
    public List<ValidationResultUploadDto> getList(Map<String, Object> queryParam) {
        List<ValidationResultUploadDto> list = valResultUploadMapper.getList(queryParam);

        // Each row gets its three derived texts set in place, and the same list instance is
        // returned, so callers see the enriched beans directly.
        for (int i = 0; i < list.size(); i++) {
            // The condition list, the free condition string and the verification year are passed
            // together so the joined text can depend on the year.
            String conditionString = DataProcess.joinCondition(list.get(i).getConditionList(), list.get(i).getConditionStr(), list.get(i).getVerificationYear());
            list.get(i).setConditionString(conditionString);
            list.get(i).setYzczProblem(pjProblem(list.get(i)));
            list.get(i).setChuliReason(chuliReason(list.get(i)));
        }

        return list;
    }

    @Override
    public List<ValidationResultUploadDto> getExcelData(Map<String, Object> queryParam){
        // The enrichment below matches getList, so exported rows carry the same condition, problem
        // and handling texts that the list view shows.
        List<ValidationResultUploadDto> list = valResultUploadMapper.getExcelData(queryParam);

        for (int i = 0; i < list.size(); i++) {
            String conditionString = DataProcess.joinCondition(list.get(i).getConditionList(), list.get(i).getConditionStr(), list.get(i).getVerificationYear());
            list.get(i).setConditionString(conditionString);
            list.get(i).setYzczProblem(pjProblem(list.get(i)));
            list.get(i).setChuliReason(chuliReason(list.get(i)));
        }

        return list;
    }

    /**
     * The result map always holds path, filename and success=true. Any failure in mapping,
     * template loading or writing propagates as an exception, so no map is returned in that case.
     */
    @Override
    public Map<String, Object> erxportValidationResult(List<ValidationResultUploadDto> list, String verificationYear) throws Exception {


        /*验证情况明细表*/
        List<Map<String, Object>> maplist = new ArrayList<>();
        // Each bean is flattened into its own map so the template can address fields by name. The
        // date is replaced with text because the template receives the map values as they are.
        list.stream().forEach(item -> {
            Map<String, Object> paramMap = Maps.newHashMap();
            paramMap.putAll(ConvertUtil.beanToMap(item));
            Date verificationDate = (Date)paramMap.get("verificationDate");
            // This assumes every item has a non-null verificationDate. For example, a Date on 3
            // May 2024 becomes "2024-05-03".
            paramMap.put("verificationDate", new SimpleDateFormat("yyyy-MM-dd").format(verificationDate));
            maplist.add(paramMap);
        });

        /*文件路径*/
        String decodedClassPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        // The organisation id scopes the output folder, so users of different organisations write
        // into separate directories under static/valResultUpload.
        String pathRelativeDir = File.separator + "static" + File.separator + "valResultUpload" + File.separator + AuthUtil.getUser().getOrgId();
        // The directory must exist before the FileOutputStream below opens the file, or the write
        // would fail.
        FileUtils.mkPermittedDirs(decodedClassPath + pathRelativeDir);

        // An empty year gives an empty label, and "2024" becomes "2024年". The same suffixed value
        // is used in both the file name and the template data.
        verificationYear = StringUtils.isEmpty(verificationYear) ? "" : verificationYear + "年";
        // Because the name is fixed per prefix and year, a second export for the same organisation
        // and year overwrites the earlier file.
        String fileName = SecurityUtil.prefixDefault() + verificationYear + "领导干部个人有关事项报告查核验证情况明细表 - 上报接收.xlsx";
        TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/valResultUpload-temp" + SecurityUtil.templateSuffix() + ".xlsx");

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("verificationYear", verificationYear);
        dataMap.put("maplist", maplist);
        // Only the first sheet name is set here; the template supplies the rest of the layout.
        params.setSheetName(new String[]{"查核验证情况明细表"});
        // The template reads the year label and iterates over maplist, so these two keys must
        // match the placeholders in the template.
        Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
        // try-with-resources closes the stream even if the write throws. Permissions are set only
        // after the file is complete.
        try (FileOutputStream outputStream = new FileOutputStream(decodedClassPath + pathRelativeDir + File.separator + fileName)) {
            workbook.write(outputStream);
        }
        FileUtils.setPermissions(decodedClassPath + pathRelativeDir + File.separator + fileName);
        Map<String, Object> map = new HashMap<>();
        // The returned path is relative to the class path, starting at the static folder, so it
        // does not reveal the absolute directory.
        map.put("path", pathRelativeDir + File.separator + fileName);
        map.put("filename", fileName);
        map.put("success", true);
        return map;
    }

    /**
     * 拼接验证存在的问题(是否存在问题)
     */
    public static String pjProblem(ValidationResultUploadDto dto) {

        // Each set flag appends its label plus a comma, and the trailing comma is removed at the
        // end.
        String yzczProblem = "";

        // This is a string comparison, so for four-digit years it means the year is before 2025.
        // "2024" takes this branch, while "2025" and later take the else branch. The year must be
        // non-null.
        if("2025".compareTo(dto.getVerificationYear()) > 0) {
            // Each flag is unboxed with intValue, so every flag read in this branch must be
            // non-null. Only the value 1 counts as set.
            if (dto.getFlffmczwt().intValue() == 1) {
                yzczProblem += "政策性住房方面存在问题,";
            }
            if (dto.getZfcfmczwt().intValue() == 1) {
                yzczProblem += "总房产方面存在问题,";
            }
            if (dto.getYxcsfcfmczwt().intValue() == 1) {
                yzczProblem += "一线城市房产方面存在问题,";
            }
            if (dto.getGpjjhtzxbxfnczwt().intValue() == 1) {
                yzczProblem += "股票、基金和投资型保险方面存在问题,";
            }
            if (dto.getJsbqyfmczwt().intValue() == 1) {
                yzczProblem += "经商办企业方面存在问题,";
            }
            if (dto.getJwckhtzfmczwt().intValue() == 1) {
                yzczProblem += "境外存款和投资方面存在问题,";
            }
            if (dto.getNdzjbhfmczwt().intValue() == 1) {
                yzczProblem += "年度之间变化方面存在问题,";
            }
            // For example, two set flags give "A,B," and become "A,B". With no flags set, the
            // result stays empty.
            if (yzczProblem.length() > 0) {
                yzczProblem = yzczProblem.substring(0, yzczProblem.length() - 1);
            }
        } else {
            // Years from 2025 on list two additional areas, one for total house area and one for
            // total family property. They also use a different label for the year-to-year change.
            if (dto.getFlffmczwt().intValue() == 1) {
                yzczProblem += "政策性住房方面存在问题,";
            }
            if (dto.getZfcfmczwt().intValue() == 1) {
                yzczProblem += "总房产方面存在问题,";
            }
            if (dto.getYxcsfcfmczwt().intValue() == 1) {
                yzczProblem += "一线城市房产方面存在问题,";
            }
            if (dto.getHouseAreaProblem().intValue() == 1) {
                yzczProblem += "房产总面积方面存在问题,";
            }
            if (dto.getGpjjhtzxbxfnczwt().intValue() == 1) {
                yzczProblem += "股票、基金和投资型保险方面存在问题,";
            }
            if (dto.getJsbqyfmczwt().intValue() == 1) {
                yzczProblem += "经商办企业方面存在问题,";
            }
            if (dto.getJwckhtzfmczwt().intValue() == 1) {
                yzczProblem += "境外存款和投资方面存在问题,";
            }
            if (dto.getFamilyPropertyProblem().intValue() == 1) {
                yzczProblem += "家庭财产总额方面存在问题,";
            }
            if (dto.getNdzjbhfmczwt().intValue() == 1) {
                yzczProblem += "年度之间数额增加方面存在问题,";
            }
            if (yzczProblem.length() > 0) {
                yzczProblem = yzczProblem.substring(0, yzczProblem.length() - 1);
            }
        }
        return yzczProblem;
    }

    /**
     * 处理原因
     */
    public static String chuliReason(ValidationResultUploadDto dto) {
        // Labels are appended in a fixed order no matter which flags are set, so the output order
        // always follows the order of these checks.
        String chuliReason = "";
        if (dto.getZzclPpjy().intValue() == 1) {
            chuliReason += "批评教育,";
        }
        if (dto.getZzclZlzzjc().intValue() == 1) {
            // Integer.valueOf requires a numeric year. For 2026 and later a shorter label is used,
            // so "2025" gives the longer wording. This threshold is 2026, unlike the 2025 cut-off
            // in pjProblem.
            chuliReason += Integer.valueOf(dto.getVerificationYear()) >= 2026 ? "责令检查," : "责令作出检查,";
        }
        if (dto.getZzclXqgz().intValue() == 1) {
            chuliReason += "限期改正,";
        }
        if (dto.getZzclTb().intValue() == 1) {
            chuliReason += "通报,";
        }
        if (dto.getZzclJm().intValue() == 1) {
            chuliReason += "诫勉,";
        }
        if (dto.getZzclQxkcdxzg().intValue() == 1) {
            chuliReason += "取消考察对象（优秀年轻干部人选）资格,";
        }
        if (dto.getZzclQxzgKcdx().intValue() == 1) {
            chuliReason += "取消考察对象资格,";
        }
        if (dto.getZzclQxzgYxnqgbrx().intValue() == 1) {
            chuliReason += "取消优秀年轻干部人选资格,";
        }
        if (dto.getZzclZhsyhwzrx().intValue() == 1) {
            chuliReason += "暂缓使用或未作人选,";
        }
        if (dto.getZzclTzjc().intValue() == 1) {
            chuliReason += "停职检查,";
        }
        if (dto.getZzclDlgw().intValue() == 1) {
            // The same 2026 threshold chooses between the two wordings for this measure.
            chuliReason += Integer.valueOf(dto.getVerificationYear()) >= 2026 ? "调整职务," : "调离岗位,";
        }
        if (dto.getZzclGrzj().intValue() == 1) {
            chuliReason += "改任职级,";
        }
        if (dto.getZzclGrfldzwhzj().intValue() == 1) {
            chuliReason += "改任非领导职务或职级,";
        }
        if (dto.getZzclYjcz().intValue() == 1) {
            chuliReason += "引咎辞职,";
        }
        if (dto.getZzclZlcz().intValue() == 1) {
            chuliReason += "责令辞职,";
        }
        if (dto.getZzclMz().intValue() == 1) {
            chuliReason += "免职,";
        }
        if (dto.getZzclJz().intValue() == 1) {
            chuliReason += "降职,";
        }
        if (dto.getJlcfJg().intValue() == 1) {
            chuliReason += "警告,";
        }
        if (dto.getJlcfYzjg().intValue() == 1) {
            chuliReason += "严重警告,";
        }
        if (dto.getJlcfCxdnzw().intValue() == 1) {
            chuliReason += "撤销党内职务,";
        }
        if (dto.getJlcfLdck().intValue() == 1) {
            chuliReason += "留党察看,";
        }
        if (dto.getJlcfKcdj().intValue() == 1) {
            chuliReason += "开除党籍,";
        }
        if (dto.getZwcfWarning().intValue() == 1) {
            chuliReason += "警告,";
        }
        if (dto.getZwcfJg().intValue() == 1) {
            chuliReason += "记过,";
        }
        if (dto.getZwcfJdg().intValue() == 1) {
            chuliReason += "记大过,";
        }
        if (dto.getZwcfJj().intValue() == 1) {
            chuliReason += "降级,";
        }
        if (dto.getZwcfCz().intValue() == 1) {
            chuliReason += "撤职,";
        }
        if (dto.getZwcfKc().intValue() == 1) {
            chuliReason += "开除,";
        }
        if (dto.getTransferFlag().intValue() == 1) {
            chuliReason += "移交执纪执法机关尚未完成处置,";
        }
        if (dto.getHaveOther().intValue() == 1) {
            chuliReason += "其他,";
        }

        // Removing the final comma turns "A,B," into "A,B". An empty result is returned as "".
        if (chuliReason.length() > 0) {
            chuliReason = chuliReason.substring(0, chuliReason.length() - 1);
        }
        return chuliReason;
    }
}
