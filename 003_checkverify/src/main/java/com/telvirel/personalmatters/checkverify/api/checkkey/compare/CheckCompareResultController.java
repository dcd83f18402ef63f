/*
 * Exports the ID-card check detail rows for one record to an .xls file in a per-user directory and
 * returns its location. The method clears static/checkData/<orgName>/<userId>, picks the name-list
 * table and scheme column by flag, and loads rows through
 * CheckNameListService.getExportIdCheckList. It then reformats report dates and writes the rows
 * with EasyExcel using ExportAllIdcardDto as the column layout.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.compare;

import com.alibaba.excel.EasyExcel;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportAllIdcardDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameListService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 人员信息核对-查询结果比对前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/API/checkCompareResult")
public class CheckCompareResultController{

    @Autowired
    private CheckNameListService checkNameListService;

    @RequestMapping(value = "/exportHomeIdcard")
    @Loginfo(operKind = "5", operType = "2", operContent = "【查询结果比对】：重点查核人员-身份证校验-导出重点查核人员身份证校验Excel", operatorFlag = true)
    public ReturnMsg exportHomeIdcard(String fid,String basicId,String flag ) throws IOException {
        String orgName = AuthUtil.getUser().getOrgName();
        String userDir = AuthUtil.getUser().getUserId();
        //先清除旧的导出文件
        String delPath=PathUtils.getClassPath()+"static" + File.separator +"checkData"+File.separator+orgName + File.separator + userDir;
        // Decoding turns %xx sequences in the class path into characters, so the delete targets
        // the real directory; the same is done to filePath below.
        delPath = URLDecoder.decode(delPath, "utf-8");
        FileUtils.delDirectory(delPath);
        //组装查询条件
        Map<String, Object> map = new HashMap<>();
        map.put("fid",fid);
        map.put("basicId",basicId);
        // Only "0" selects t_check_name_list with scheme_id; any other flag, including null,
        // selects t_check_name_list_key with scheme_key_id. Both names are passed to the service
        // in the condition map.
        if("0".equals(flag)){
            map.put("tbl","t_check_name_list");
            map.put("schemeId","scheme_id");
        }else {
            map.put("tbl","t_check_name_list_key");
            map.put("schemeId","scheme_key_id");
        }
        List<ExportAllIdcardDto> list = checkNameListService.getExportIdCheckList(map);
        // Each reportDate is rewritten in place in yyyyMMdd form before the rows are written.
        for(ExportAllIdcardDto dto:list){
            dto.setReportDate(DateUtils.format(dto.getReportDate(),"yyyyMMdd"));
        }
        //准备输出文件
        String fileName = SecurityUtil.prefixDefault() + "身份证号校验明细列表.xls";
        String path = "static" + File.separator + "checkData" + File.separator + orgName  + File.separator + userDir + File.separator + fileName;
        String  filePath= PathUtils.getClassPath() + path;
        filePath = URLDecoder.decode(filePath, "utf-8");
        FileUtils.createNewPermittedFile(filePath);
        //不导出的列
        Set<String> excludeColumn = new HashSet<>();
        // The securityClass column is written only when SecurityUtil.isFBVersion() is true and is
        // dropped otherwise.
        if(!SecurityUtil.isFBVersion()) {
            excludeColumn.add("securityClass");
        }
        // Headers and column order come from ExportAllIdcardDto, minus any excluded fields, with
        // the shared cell style applied to a single sheet named sheet1.
        EasyExcel.write(filePath, ExportAllIdcardDto.class).excludeColumnFiledNames(excludeColumn).registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path);
        // The key here is "filename" in lower case, so callers of this endpoint read that key.
        returnMap.put("filename", fileName);
        return ReturnMsg.consSuccess(returnMap);
    }

}
