/*
 * Maintains per-year person lists for statistics, kept apart by a data type of "0" or "1". Every
 * handler except downTemplate and savePersonData first rejects a blank dataType, then builds a
 * parameter map and passes it to StaFindPersonService. When dataType is "0", the query handlers
 * (getList, checkList, save, export) add a key to the map through AesUtil.addSecret before
 * querying. The endpoints cover paged listing, re-linking stored bids to basic-info records,
 * lookup by name or id card, single and bulk inserts, deleting one person or a whole year, Excel
 * import through a temporary file, export into a per-user directory, and returning a template
 * path.
 */
package com.telvirel.personalmatters.statistic.api.findPerson;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.fastjson.JSONArray;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.personData.dto.IPersonDataDto;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.findPerson.pojo.StaFindPersonPojo;
import com.telvirel.personalmatters.statistic.service.findPerson.StaFindPersonService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "统计人员名单维护")
@RestController
@RequestMapping("/API/staFindPerson")
public class StaFindPersonController {
    /**
     * Used only on the import failure path, where the exception is logged before being rethrown.
     */
    private static final Logger logger = LoggerFactory.getLogger(StaFindPersonController.class);
    // 导入文件临时目录
    private static final String tmp_path = "static/staFindPerson/";

    @Autowired
    private StaFindPersonService staFindPersonService;

    /**
     * Returns one page of list rows for a data type, optionally narrowed by idCard, name and year.
     * The total count comes from PageHelper rather than from the size of the returned list.
     */
    @PostMapping(value = "/getList")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "idCard", paramType = "query", value = "证件号", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "name", paramType = "query", value = "姓名", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "pager", paramType = "query", value = "分页信息", required = false, dataTypeClass = Pager.class)})
    @Loginfo(operKind = "4", operType = "0", operContent = "查询人员名单", operatorFlag = true)
    public ReturnPageMsg getList(StaFindPersonPojo saveParam, Pager pager) throws ApiException {
        if (StringUtils.isBlank(saveParam.getDataType())) {
            return ReturnPageMsg.consFail("参数不全。");
        }

        // PageHelper pages only the next query run on this thread, so no other query may run
        // between this call and staFindPersonService.getList below.
        PageHelper.startPage(pager.getPage(), pager.getRows());
        Map<String, Object> param = new HashMap<>();
        // 证件号
        param.put("idCard", saveParam.getIdCard());
        // 姓名
        param.put("name", saveParam.getName());
        // 年度
        param.put("year", saveParam.getYear());
        // 数据类型
        param.put("dataType", saveParam.getDataType());
        // 根据创建时间升序查
        param.put("sort", "create_date");
        // The sort and order keys go to the service inside the map, giving creation-time ascending
        // order.
        param.put("order", "asc");
        // 录入上报汇总数据查询需附加密钥
        if ("0".equals(saveParam.getDataType())) {
            // 加密
            AesUtil.addSecret(param);
        }
        List<StaFindPersonPojo> list = staFindPersonService.getList(param);
        // PageInfo reads the total that PageHelper recorded on the paged list; that total is cast
        // from long to int for the response.
        PageInfo<StaFindPersonPojo> pageInfo = new PageInfo<>(list);
        return ReturnPageMsg.consSuccess((int) pageInfo.getTotal(), list);
    }

    /**
     * Loads every row for the year and data type without paging and checks each row's bid against
     * the basic-info records for the same id card. A row whose bid matches none of them is
     * re-linked to the first record and saved. The rows are changed in place, so the returned list
     * already holds the updated bids.
     */
    @PostMapping(value = "/checkList")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class)})
    @Loginfo(operKind = "4", operType = "0", operContent = "查询人员名单", operatorFlag = true)
    public ReturnMsg checkList(StaFindPersonPojo saveParam) throws ApiException {
        if (StringUtils.isBlank(saveParam.getDataType())) {
            return ReturnMsg.consFail("参数不全。");
        }
        // The same map is reused inside the loop below, so year, dataType and any key added by
        // AesUtil.addSecret stay in place while idCard is overwritten for each row.
        Map<String, Object> param = new HashMap<>();
        // 年度
        param.put("year", saveParam.getYear());
        // 数据类型
        param.put("dataType", saveParam.getDataType());
        // 录入上报汇总数据查询需附加密钥
        if ("0".equals(saveParam.getDataType())) {
            // 加密
            AesUtil.addSecret(param);
        }
        List<StaFindPersonPojo> list = staFindPersonService.getList(param);

        if(CollectionUtils.isNotEmpty(list)) {
            for(StaFindPersonPojo pojo : list) {
                // 再次查询填报人员信息
                param.put("idCard", pojo.getIdCard());
                // The map still holds year and dataType here, so basic info is looked up only
                // within the same year and data type.
                List<StaFindPersonPojo> baiscList = staFindPersonService.getBaiscInfo(param);
                // Example: stored bid "a" and found bids ["b","c"] give bid "b" and an update;
                // found bids ["a","b"] leave the row unchanged. An empty lookup also leaves the
                // row unchanged.
                if(CollectionUtils.isNotEmpty(baiscList) && !baiscList.stream().anyMatch(e -> e.getBid().equals(pojo.getBid()))) {
                    pojo.setBid(baiscList.get(0).getBid());
                    staFindPersonService.updateByPrimaryKey(pojo);
                }
            }
        }
        return ReturnMsg.consSuccess(list);
    }

    /**
     * Two-stage search over basic-info records: first a name pattern, then an exact id card, each
     * limited to the given year and data type.
     */
    @PostMapping(value = "/getBaiscInfo")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "findStr", paramType = "query", value = "证件号/姓名", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class)})
    @Loginfo(operKind = "1", operType = "0", operContent = "获取报告人基本情况", operatorFlag = true)
    public ReturnMsg getBaiscInfo(String findStr, String year, String dataType) throws ApiException {
        if (StringUtils.isBlank(dataType)) {
            return ReturnMsg.consFail("参数不全。");
        }
        // 去除空格
        findStr = StringUtils.trim(findStr);
        Map<String, Object> param = new HashMap<>();
        // 数据类型
        param.put("dataType", dataType);
        // 年度
        param.put("year", year);
        // 姓名
        param.put("name", "%" + findStr + "%");

        // A fresh ArrayList lets the id card results be appended to the same list when the name
        // search finds nothing.
        List<StaFindPersonPojo> list = new ArrayList<>();
        list.addAll(staFindPersonService.getBaiscInfo(param));
        // The id card search runs only when the name search returned no rows. The name key is
        // removed first so the second query is not also limited by the name pattern.
        if(CollectionUtils.isEmpty(list)) {
            // 证件号
            param.remove("name");
            param.put("idCard", findStr);
            list.addAll(staFindPersonService.getBaiscInfo(param));
        }
        // Both outcomes count as success; only the message changes, depending on whether any row
        // was found.
        return ReturnMsg.consSuccess(list,
                list.size() > 0 ? "查询成功。" : "暂无数据。");
    }

    /**
     * Adds one person chosen by the client to the list of a year and data type. An existing entry
     * with the same id card in that year and data type blocks the insert.
     */
    @PostMapping(value = "/save")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "bid", paramType = "query", value = "baiscinfo表id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "idCard", paramType = "query", value = "证件号", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "name", paramType = "query", value = "姓名", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "workUnit", paramType = "query", value = "单位", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "position", paramType = "query", value = "职务", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class)})
    @Loginfo(operKind = "1", operType = "0", operContent = "新增人员信息", operatorFlag = true)
    public ReturnMsg save(StaFindPersonPojo saveParam) throws ApiException {
        if (StringUtils.isBlank(saveParam.getDataType())) {
            return ReturnMsg.consFail("参数不全。");
        }
        // Id, initType, creation time and creator are set on the server, so any values sent for
        // these fields are replaced.
        saveParam.setId(GuidUtil.get());
        // 添加方式
        saveParam.setInitType("2");
        saveParam.setCreateDate(new Date());
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());
        // 防止重复添加
        Map<String, Object> param = new HashMap<>();
        param.put("dataType", saveParam.getDataType());
        param.put("year", saveParam.getYear());
        param.put("idCard", saveParam.getIdCard());
        // 录入上报汇总数据查询需附加密钥
        if ("0".equals(saveParam.getDataType())) {
            // 加密
            AesUtil.addSecret(param);
        }
        // Example: if id card X is already listed for that year and data type, a second save of X
        // returns the failure message and nothing is inserted.
        List<StaFindPersonPojo> list = staFindPersonService.getList(param);
        if(CollectionUtils.isNotEmpty(list)) {
            return ReturnMsg.consFail("当前选中报告人证件号码已存在，无法重复添加。");
        }

        // The audit text is set before the insert and records the year, the data type label, the
        // name and the id card.
        AuthUtil.setLogContent(saveParam.getYear() + "年度" + ("0".equals(saveParam.getDataType()) ? "录入上报汇总数据" : "汇总统计数据") +
                "新增人员信息，" + saveParam.getName() + "（" + saveParam.getIdCard() + "）。");
        staFindPersonService.insert(saveParam);
        return ReturnMsg.consSuccess("添加成功。");
    }

    /**
     * Has two modes. With an id it deletes that one row; without an id it clears the whole list of
     * the given year and data type.
     */
    @PostMapping(value = "/removePerson")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "主键", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class)})
    @Loginfo(operKind = "3", operType = "0", operContent = "删除人员名单", operatorFlag = true)
    public ReturnMsg removePerson(StaFindPersonPojo saveParam) throws ApiException {
        if (StringUtils.isBlank(saveParam.getDataType())) {
            return ReturnMsg.consFail("参数不全。");
        }

        Map<String, Object> param = new HashMap<>();
        param.put("dataType", saveParam.getDataType());
        String msg = saveParam.getYear() + "年度" + ("0".equals(saveParam.getDataType()) ? "录入上报汇总数据" : "汇总统计数据");
        // 单人员删除
        if (StringUtils.isNotBlank(saveParam.getId())) {
            param.put("id", saveParam.getId());
            // This lookup only supplies the name and id card for the audit text. If nothing is
            // found, the delete still runs with the shorter message.
            List<StaFindPersonPojo> exists = staFindPersonService.selectByParam(param);
            if(CollectionUtils.isNotEmpty(exists)) {
                msg = msg + "删除人员信息" + exists.get(0).getName() + "（" + exists.get(0).getIdCard() + "）。";
            }
        } else {
            // 清空年度人员名单
            if (saveParam.getYear() == null) {
                return ReturnMsg.consFail("参数不全。");
            }
            param.put("year", saveParam.getYear());
            msg = msg + "清空人员名单。";
        }
        // The audit text is recorded only when at least one row was deleted; zero deleted rows
        // return a failure.
        int i = staFindPersonService.deleteByParam(param);
        if (i > 0) {
            AuthUtil.setLogContent(msg);
            return ReturnMsg.consSuccess("删除成功。");
        } else {
            return ReturnMsg.consFail("删除失败。");
        }
    }

    /**
     * Saves the upload to a temporary file, lets the service import it for the given year and data
     * type, and joins the result parts into one message.
     */
    @ApiOperation(value = "导入excel")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class),
    })
    @PostMapping(value = "/import")
    @OfflineUpload(maxSize = 204800L, fileType = "xls;xlsx")
    @Loginfo(operKind = "6", operType = "0", operContent = "导入人员名单", operatorFlag = true)
    public ReturnMsg importFindPerson(StaFindPersonPojo saveParam, MultipartFile file) throws Exception {

        if (StringUtils.isBlank(saveParam.getDataType())) {
            return ReturnMsg.consFail("参数不全。");
        }

        // Creates the temporary directory the first time it is needed.
        String tmpPath = PathUtils.getClassPath() + File.separator + tmp_path;
        File file1 = new File(tmpPath);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        // The name comes from the current time in milliseconds, and the extension is always .xlsx,
        // even for an .xls upload.
        String filePath = tmpPath + System.currentTimeMillis() + ".xlsx";
        file.transferTo(new File(filePath));
        try {
            // 记录名单名称
            saveParam.setBatchName(file.getOriginalFilename());
            // 导入
            Map<String, Object> resultMap = staFindPersonService.importFindPerson(filePath, saveParam);
            String msg;
            // 检查是否存在成功结果信息
            if (resultMap.containsKey("success")) {
                msg = resultMap.get("success").toString();
                // 存在多条姓名信息
                if(resultMap.containsKey("multi")) {
                    msg += ("\r\n" + resultMap.get("multi"));
                }
                // 存在失败信息
                if(resultMap.containsKey("fail")) {
                    msg += ("\r\n" + resultMap.get("fail"));
                }
                return ReturnMsg.consSuccess(msg);
            } else {
                // A result without a success entry is reported as failure, using the message for
                // no listed persons in that year.
                return ReturnMsg.consFail("导入失败，当前年度暂无名单内人员数据。");
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            e.printStackTrace();
            // Rethrown after logging so the caller still receives the original exception.
            throw e;
        } finally {
            // Runs on every path after transferTo, so the temporary copy is removed whether the
            // import succeeded, failed or threw.
            FileUtils.delQuietly(new File(filePath));
        }
    }

    /**
     * Writes the full list of a year and data type to an .xlsx file in a per-user directory and
     * returns its path relative to the class path.
     */
    @PostMapping(value = "/export")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class)})
    @Loginfo(operKind = "5", operType = "6", operContent = "导出人员名单", operatorFlag = true)
    public ReturnMsg export(StaFindPersonPojo saveParam) throws ApiException, IOException
    {
        if(StringUtils.isBlank(saveParam.getDataType()))
        {
            return ReturnMsg.consFail("参数不全。");
        }

        Map<String, Object> param = new HashMap<>();
        // 年度
        param.put("year", saveParam.getYear());
        // 数据类型
        param.put("dataType", saveParam.getDataType());
        // 根据创建时间升序查
        param.put("sort", "create_date");
        param.put("order", "asc");

        // 录入上报汇总数据查询需附加密钥
        if ("0".equals(saveParam.getDataType())) {
            // 加密
            AesUtil.addSecret(param);
        }
        List<StaFindPersonPojo> list = staFindPersonService.getList(param );
        // No file is created when the list is empty.
        if(CollectionUtils.isEmpty(list ))
        {
            return ReturnMsg.consFail( "无数据" );
        }

        // 准备至服务器临时路径
        String tempUserPath = PathUtils.join( "static", "temp", "findPerson",
                AuthUtil.getUser().userDir() );
        // 准备当前用户目录
        String userIdPath = PathUtils.join( PathUtils.getAbsoluteClassPath(), tempUserPath );
        File d = new File( userIdPath );
        if ( d.exists() && d.isDirectory() )
        {
            FileUtils.cleanDirectory( d );
        }
        else
        {
            d.mkdirs();
        }

        // A dataType of "1" gives the 汇总统计 label; any other value, not only "0", gives 录入上报汇总.
        String fileName = saveParam.getYear() + "年度"
                + ("1".equals(saveParam.getDataType()) ? "汇总统计" : "录入上报汇总") + "人员名单.xlsx";
        String resultFile = PathUtils.join( userIdPath, fileName );
        FileUtils.createFile( resultFile );

        ExcelWriter excelWriter = EasyExcel.write( resultFile ).build();
        // Column headers come from StaFindPersonPojo, and all rows go to one sheet named 人员名单.
        WriteSheet writeSheet = EasyExcel.writerSheet( "人员名单" )
                .head( StaFindPersonPojo.class )
                .registerWriteHandler( EasyExcelUtil.cellStyleStrategy() )
                .build();
        excelWriter.write( list, writeSheet );
        // finish() completes the workbook and writes it to resultFile; skipping it would leave the
        // file incomplete.
        excelWriter.finish();

        // 准备导出文件路径（相对路径）
        String filePath = PathUtils.join( tempUserPath, fileName );
        Map<String, Object> result = new HashMap<>();
        result.put( "path", filePath );
        result.put( "success", true );
        return ReturnMsg.consSuccess( result, "" );
    }

    @ApiOperation(value = "导出模板")
    @PostMapping(value = "/downTemplate")
    public ReturnMsg downTemplate() {
        // Returns a fixed path relative to the class path and does not check that the template
        // file exists.
        String filename = "人员名单模板.xlsx";
        String path = "static" + File.separator + filename;
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path);
        returnMap.put("filename", filename);
        return ReturnMsg.consSuccess(returnMap);
    }

    /**
     * Bulk-adds people from a JSON body whose values are all strings. personDataDtoList holds a
     * JSON array text of person records, which is parsed before use.
     */
    @PostMapping(value = "/savePersonData")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "personDataDtoList", paramType = "query", value = "baiscinfo表id", required = true, dataTypeClass = List.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class)})
    @Loginfo(operKind = "1", operType = "0", operContent = "新增人员信息", operatorFlag = true)
    public ReturnMsg savePersonData(@RequestBody Map<String,String> param) throws ApiException {
        // fastjson turns the array text into DTOs; each DTO becomes one list row below.
        List<IPersonDataDto> personDataDtoList = JSONArray.parseArray(param.get("personDataDtoList"), IPersonDataDto.class );
        String year = param.get( "year" );
        String dataType = param.get( "dataType" );
        // Only the person list is checked here; year and dataType are used as given.
        if (CollectionUtils.isEmpty(personDataDtoList)) {
            return ReturnMsg.consFail("添加人员为空。");
        }
        List<StaFindPersonPojo> list = new ArrayList<>();
        for(IPersonDataDto dto : personDataDtoList) {
            StaFindPersonPojo pojo = new StaFindPersonPojo();
            pojo.setId( GuidUtil.get() );
            // The DTO id becomes the bid that links the list row to its basic-info record.
            pojo.setBid( dto.getId() );
            pojo.setIdCard( dto.getIdCard() );
            pojo.setName( dto.getName() );
            pojo.setWorkUnit( dto.getWorkUnit() );
            pojo.setPosition( dto.getPosition() );
            // Year must be decimal text; Integer.valueOf throws NumberFormatException otherwise,
            // before any row is inserted.
            pojo.setYear( Integer.valueOf( year ) );
            pojo.setDataType( dataType );
            // 添加方式
            pojo.setBatchName("条件筛选");
            pojo.setCreateBy(AuthUtil.getUser().getUserId());
            pojo.setCreateDate(new Date());
            list.add(pojo);
        }
        // All rows are passed to the service in one call after the whole list is built.
        staFindPersonService.insertPojos(list);
        return ReturnMsg.consSuccess("添加成功。");
    }

}
