/*
 * Builds two Excel exports of entrust ledger rows for the logged-in user's organization, a ledger
 * and a sign form, and returns where each file was written. Both endpoints follow the same order:
 * clear the organization's output directory, build query conditions from the request dates and the
 * user, load rows through CheckEntrustService.getEntrustLeger, fill an EasyExcel template chosen
 * by the NEW_FUNCTION_DEPT switch, then pass the finished file to ExcelUtil.addTop. Both write
 * into static/checkExportEntrust/<orgName> under the class path, so each call removes whatever
 * file either endpoint left there before.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.checkexport;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.EntrustLegerDto;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 主要是受理委托查询和数据导出功能
 * </p>
 *
 */
@RestController
@RequestMapping("/API/checkExportEntrust")
public class CheckExportEntrustController {
    @Autowired
    private CheckEntrustService checkEntrustService;

    @RequestMapping(value = "/exportLedger")
    public ReturnMsg exportLedger(String dateStart, String dateEnd, @Nullable String secret) throws IOException {

        LoginUser user = AuthUtil.getUser();
        //先删除临时目录下的文件
        deleteOldFiles(user);
        //组装查询条件
        Map<String, Object> condition = new HashMap<>();
        // The dates go to the query as the raw request strings, and createBy limits the rows to
        // the user's organization id.
        condition.put("importDateStart", dateStart);
        condition.put("importDateEnd", dateEnd);
        condition.put("createBy", user.getOrgId());
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // The query is narrowed to rows the user created only when NETWORK_VERSION is "1" and the
        // first data role is "3"; otherwise the whole organization's rows come back. get(0) throws
        // if that branch is reached with an empty role list.
        if("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            if("3".equals(user.getDataRoleList().get(0))){
                //条件加上userId,只查询自己创建的数据
                condition.put("createUserId", user.getUserId());
            }
        }
        //查询台帐数据
        List<EntrustLegerDto> legerList = checkEntrustService.getEntrustLeger(condition);
        //准备输出文件
        String fileName = "受理委托查询台帐" + DateUtils.format(new Date(), "yyyy年MM月dd日") + ".xls";
        // path stays relative, starting at static, because it is what the client receives;
        // filePath adds the class path prefix for the actual write.
        String path = "static" + File.separator + "checkExportEntrust" + File.separator + user.getOrgName()  + File.separator + fileName;
        String filePath = PathUtils.getDecodedClassPath() + path;
        FileUtils.createNewPermittedFile(filePath);
        //使用easyexcel方式导出台帐
        String tempPath = "";
        // The switch value "1" selects the New template; any other value, including a missing key,
        // selects the default one.
        if("1".equals(sysConfigSwitch.get("NEW_FUNCTION_DEPT"))){
            tempPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "easyexcel" + File.separator + "exportLedgerTempNew.xls";
        }else {
            tempPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "easyexcel" + File.separator + "exportLedgerTemp.xls";
        }
        //导出
        ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
        // finish sits in finally so the writer is closed and the workbook flushed even when fill
        // throws.
        try {
            WriteSheet writeSheet = EasyExcel.writerSheet().build();
            excelWriter.fill(legerList, writeSheet);
        } finally {
            excelWriter.finish();
        }
        // Runs only after finish, so it works on the complete workbook; secret may be null and is
        // passed on as given.
        ExcelUtil.addTop(secret,filePath);
        //封装返回结果
        Map<String,Object>  returnMap= new HashMap<>();
        // The client gets back the relative path and the bare file name, not the absolute
        // filePath.
        returnMap.put("path", path);
        returnMap.put("fileName", fileName);
        return ReturnMsg.consSuccess(returnMap);
    }

    /***
     * 先删除旧文件
     */
    private void deleteOldFiles(LoginUser user) throws UnsupportedEncodingException {
        // URLDecoder turns %xx sequences into characters and '+' into a space before the
        // organization's export directory is deleted. This must run before the new file is
        // created, or the new export would be removed with the old ones.
        String delPath = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + "checkExportEntrust" + File.separator + user.getOrgName(), "UTF-8");
        FileUtils.delDirectory(delPath);
    }

    /***
     * 导出签收表
     * @return
     * @throws IOException
     */
    @RequestMapping(value = "/exportSignForm")
    public ReturnMsg exportSignForm(String dateStart, String dateEnd, @Nullable String secret) throws IOException {

        LoginUser user = AuthUtil.getUser();
        /***
         * 先删除临时目录下的文件
         */
        String delPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "checkExportEntrust" + File.separator + user.getOrgName() ;
        // Same cleanup as deleteOldFiles, done inline, and it must likewise come before the new
        // file is created.
        FileUtils.delDirectory(delPath);
        //组装查询条件
        Map<String, Object> condition = new HashMap<>();
        condition.put("importDateStart", dateStart);
        condition.put("importDateEnd", dateEnd);
        condition.put("createBy", user.getOrgId());
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        if("1".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            if("3".equals(user.getDataRoleList().get(0))){
                //条件加上userId,只查询自己创建的数据
                condition.put("createUserId", user.getUserId());
            }
        }
        //查询台帐数据
        List<EntrustLegerDto> legerList = checkEntrustService.getEntrustLeger(condition);
        // For rows whose batch is "小计", the batch text is copied into functionNum, so that row
        // also carries the label in that field when the template is filled.
        for (EntrustLegerDto dto:legerList){
            if("小计".equals(dto.getBatch())){
                dto.setFunctionNum(dto.getBatch());
            }
        }
        //准备输出文件
        String fileName = "受理委托查询签收表" + DateUtils.format(new Date(), "yyyy年MM月dd日") + ".xls";
        String path = "static" + File.separator + "checkExportEntrust" + File.separator + user.getOrgName()  + File.separator + fileName;
        String filePath = PathUtils.getDecodedClassPath() + path;
        FileUtils.createNewPermittedFile(filePath);
        //使用easyexcel方式导出
        String tempPath = "";
        // As in exportLedger, "1" picks the New sign-form template and anything else picks the
        // default.
        if("1".equals(sysConfigSwitch.get("NEW_FUNCTION_DEPT"))){
            tempPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "easyexcel" + File.separator + "exportSignFormTempNew.xls";
        }else {
            tempPath = PathUtils.getDecodedClassPath() + "static" + File.separator + "easyexcel" + File.separator + "exportSignFormTemp.xls";
        }
        //导出
        ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
        try {
            WriteSheet writeSheet = EasyExcel.writerSheet().build();
            excelWriter.fill(legerList, writeSheet);
        } finally {
            excelWriter.finish();
        }
        ExcelUtil.addTop(secret,filePath);
        //封装返回结果
        Map<String,Object>  returnMap= new HashMap<>();
        returnMap.put("path", path);
        returnMap.put("fileName", fileName);
        return ReturnMsg.consSuccess(returnMap);
    }
}
