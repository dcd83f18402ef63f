/*
 * Declares the report-and-receive service for validation results: yearly export, checking and
 * importing an uploaded file, removing voided units and their data, building and exporting
 * statistics, and paged listing for the receive screen. Two default helpers serve the
 * implementations. createAndOutXml can mask records, then writes a list under a header into a
 * pretty-printed UTF-8 XML file. uploadFile2Temp saves a multipart upload under a caller-chosen
 * name and keeps the client file's extension. The constants supply XML node names, map keys and
 * file suffixes.
 */
package com.telvirel.personalmatters.verification.service.upload;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ParamPegDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ParamResultUploadDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ReturnFileInfoDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.TempUnitInfoDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationResultUploadDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationStatisticsUploadDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 查核验证结果上报和接收 服务接口
 */
public interface UploadAndReceiveService {

    Integer MAX_ROWS = 1000;
    String DATA = "data";
    String STATIC = "static";
    String HEAD = "head";
    String VALIDATION_RESULTS = "validationResults";
    String VALIDATION_RESULT = "validationResult";
    String DATA_EXPORT_VALIDATION_RESULT = "dataExportValidationResult";
    String FILE_NAME = "年领导干部个人有关事项报告查核验证情况统计表 - 上报接收.xlsx";
    String RESULT = "result";
    String UNIT_INFO = "unitInfo";
    String SUB_UNIT_LIST = "subUnitList";
    String STATISTICS = "statistics";
    /**
     * ZZB_SUF is the fallback suffix in uploadFile2Temp when the client name has no extension;
     * OXX_SUF is appended to every file createAndOutXml writes.
     */
    String ZZB_SUF = ".zzb";
    String OXX_SUF = ".oxx";

    /**
     * 导出按年度导出上报数据
     */
    ReturnFileInfoDto exportByYear(ParamResultUploadDto dto) throws Exception;

    /**
     * 导入检查文件
     */
    ReturnFileInfoDto checkImportFile(MultipartFile file) throws Exception;

    /**
     * 根据导入检查信息将核实核查结果和填报结果导入数据库，其中根据subUnitId分别指导填充数据到各个ValidationResult表
     */
    void importResultData(ParamResultUploadDto dto, List<StaValidateUnitSubDto> subUnitList) throws Exception;


    /**
     * 将已作废数据从unit表删去
     */
    void deleteUnitAndData(ParamResultUploadDto dto);

    /**
     * 统计[（被考核人的）填报人数]和[被核实人数]和[被核查人数]和[待差额（车）人数]，其中[被核实（核实时需补报/知晓熟悉）、知名度高]，并根据被考核人的unitId找到对应的单位并生成[抽核查一线占比]等，在VALIDATION_STATISTICS_TOTAL中保存
     * @return 被选中单位自身的全局insepctTotal信息在统计结果集的第一个位置
     */
    List<ValidationStatisticsUploadDto> startStatistics(ParamResultUploadDto dto, boolean haveInsepctTotal);

    List<TempUnitInfoDto> calculateUnitInfo(ParamResultUploadDto param, boolean zzbSpecialExport);

    /**
     * 将统计结果导出
     */
    ReturnFileInfoDto exportStatistics(ParamResultUploadDto dto) throws Exception;


    /**
     * 获取上报数据列表   上报接收界面获取
     */
    int getCount(ParamPegDto dto);

    /**
     * 获取上报数据列表   上报接收界面获取
     */
    List<ValidationResultUploadDto> getList(ParamPegDto dto);

    /**
     * 导出上报图片数据   上报接收界面获取
     */
    Map<String,Object> getExportList(ParamPegDto dto) throws Exception;

    /**************************以下为本接口的内部类**********************/


    interface Function { List<?> getList(ParamResultUploadDto dto);}

    interface FunctionToDo<T> { void doSth(T vrd);}

    /**************************以下为本接口的默认实现**********************/

    default void createAndOutXml(List<?> data, Map<String, Object> headMsg,String dataNodeName, String dir, String orderFileName) {
        XMLWriter writer = null;
        Writer out = null;
        try {
            // 类型为 1 且当前用户属于该机构时，对导出数据做脱敏处理
            if("1".equals(headMsg.get("typeNum")) && "000013135".equals(AuthUtil.getUser().getOrgId())){
                // nameCount advances for every element, including ones that are not
                // ValidationResultUploadDto, so it equals the element's index in data and that
                // index becomes the masked name.
                int nameCount = 0;
                ValidationResultUploadDto dto = null;
                for (Object o : data) {
                    if (o instanceof ValidationResultUploadDto) {
                        dto = (ValidationResultUploadDto)o;
                        // Zero padding keeps the name seven characters: index 7 gives "Z000007",
                        // index 42 gives "Z000042", index 123456 gives "Z123456".
                        if(String.valueOf(nameCount).length()==1){
                            dto.setA0101("Z00000"+nameCount);
                        }else if(String.valueOf(nameCount).length()==2){
                            dto.setA0101("Z0000"+nameCount);
                        }else if(String.valueOf(nameCount).length()==3){
                            dto.setA0101("Z000"+nameCount);
                        }else if(String.valueOf(nameCount).length()==4){
                            dto.setA0101("Z00"+nameCount);
                        }else if(String.valueOf(nameCount).length()==5){
                            dto.setA0101("Z0"+nameCount);
                        }else if(String.valueOf(nameCount).length()==6){
                            dto.setA0101("Z"+nameCount);
                        }
                        dto.setA0184("000000000000000000");
                        dto.setUnitPosition("GJAQB");
                        dto.setSpecificInfo("XXX");
                        dto.setOtherQuestions("XXX");
                        dto.setContentMissReport("XXX");
                        dto.setUntruthfulReportExplan("XXX");
                        dto.setSpecificDesc("XXX");
                        dto.setVerificationCase("XXX");
                        // haveOther goes through String.valueOf, so either a String "1" or a
                        // number 1 triggers masking; null becomes "null" and leaves otherContent
                        // as it is.
                        if("1".equals(String.valueOf(dto.getHaveOther()))){dto.setOtherContent("XXX");}
                        dto.setRemark("XXX");
                        // Any other unit is named "Z" plus its unit id, so unit id "42" becomes
                        // "Z42".
                        if("000013135".equals(dto.getUnitId())){dto.setUnitName("GJAQB");}
                        else{dto.setUnitName("Z"+dto.getUnitId());}
                    }
                    nameCount++;
                }
            }

            // Layout: the root validationResults holds a head element, then a validationResult
            // element that wraps one child named by dataNodeName.
            Document document = DocumentHelper.createDocument();
            Element users = document.addElement(VALIDATION_RESULTS);
            Element usrElement = users.addElement(HEAD);
            Element vrElement = users.addElement(VALIDATION_RESULT);
            Element dataElement = vrElement.addElement(dataNodeName);
            // typeNum is removed only after the masking check, so it never becomes a head
            // attribute; this changes the caller's map in place.
            headMsg.remove("typeNum");
            DomUtils.addAttributesFromMap(usrElement, headMsg);
            DomUtils.addAttributes(dataElement, data);
            if (StringUtils.isBlank(orderFileName))
                orderFileName = GuidUtil.get();
            // dir is joined without a separator, so it must end with one: dir "/tmp/out/" and name
            // "abc" give "/tmp/out/abc.oxx".
            String fileName = dir + orderFileName +OXX_SUF;
            FileUtils.mkPermittedDirs(dir);
            OutputFormat format = OutputFormat.createPrettyPrint();
            out = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
            // The format's encoding sets the XML declaration, so it is set to match the UTF-8
            // writer.
            format.setEncoding("UTF-8");
            writer = new XMLWriter(out, format);
            writer.write(document);
            FileUtils.setPermissions(fileName);
        } catch (Exception e) {
            // Failures are printed and rethrown, so the caller does not go on without the file.
            e.printStackTrace();
            throw new RuntimeException("导出文件失败", e);
        } finally {
            // Each close has its own try, so a failure closing the writer does not skip closing
            // the stream.
            if (writer != null) try { writer.close();} catch (IOException e) { e.printStackTrace(); }
            if (out != null) try {out.close();} catch (IOException e) { e.printStackTrace(); }
        }
    }



    default File uploadFile2Temp(MultipartFile file, String dirPath, String fileName) {
        String originalFilename = file.getOriginalFilename();
        if (originalFilename != null) {
            // Only the last path component of the client name is kept, for both separators; with
            // none, sepIndex is -1 and the whole name stays, and "C:\docs\report.xlsx" becomes
            // "report.xlsx".
            int sepIndex = Math.max(originalFilename.lastIndexOf('/'), originalFilename.lastIndexOf('\\'));
            originalFilename = originalFilename.substring(sepIndex + 1);
        }
        // The suffix includes the dot: "report.xlsx" gives ".xlsx" and "a.tar.gz" gives ".gz". A
        // null name or a name without a dot gives ".zzb".
        String suf = originalFilename==null || originalFilename.lastIndexOf(".") < 0 ? ZZB_SUF : originalFilename.substring(originalFilename.lastIndexOf("."));
        String filename = fileName + suf;
        File dir = new File(dirPath);
        FileUtils.mkPermittedDirs(dirPath);
        // Here a separator is inserted, so dirPath need not end with one, unlike dir in
        // createAndOutXml.
        String filePath = dir + File.separator + filename;
        File dest = new File(filePath);
        try {
            file.transferTo(dest);
            FileUtils.setPermissions(dest);
            return dest;
        } catch (IOException e) {
            e.printStackTrace();
            // The IOException is not attached as the cause, so the stack trace printed above is
            // its only record.
            throw new RuntimeException("保存文件失败");
        }
    }

    /**
     * 检查导入数据是否有新增的unitId，如果有则统计新unitId的情况
     * @param origUnitList 原有的unitId列表
     * @param newUnitId 导入的unitId
     * @param newUnitIds 存放ids的列表
     * @return 如果列表中有这一unitId
     */
    List<StaValidateUnitSubDto> checkNewUnitId(List<StaValidateUnitSubDto> origUnitList, String newUnitId, List<StaValidateUnitSubDto> newUnitIds);

}
