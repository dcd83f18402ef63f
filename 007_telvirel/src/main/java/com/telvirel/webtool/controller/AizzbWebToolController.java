/*
 * Exposes POST endpoints under /webTool that hand requests to WebToolService: uploading, listing,
 * inspecting and deleting repair files, running SQL, and reshaping query results into chart
 * formats. Most handlers read the current user id through AuthUtil, where a user is present, and
 * pass it to the service with the request data. The SQL endpoints take a JDBC connection from the
 * injected DataSource whenever the request body carries none. Each handler catches Exception, logs
 * it, and answers with a failure ReturnMsg carrying the exception message, or with null for the
 * two raw query endpoints.
 */
package com.telvirel.webtool.controller;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.webtool.factory.RequestTypeFactory;
import com.telvirel.webtool.model.ExcuteParamDto;
import com.telvirel.webtool.model.ExecuteResultDto;
import com.telvirel.webtool.model.ParamBean;
import com.telvirel.webtool.model.QueryParamDto;
import com.telvirel.webtool.model.ResultBean;
import com.telvirel.webtool.model.SqlResultDto;
import com.telvirel.webtool.service.WebToolService;

import io.swagger.annotations.Api;

import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * The Swagger tag groups these endpoints in the API docs, and the class-level mapping prefixes
 * every path with /webTool.
 */
@Api(tags = "sql执行api")
@RestController
@RequestMapping("/webTool")
public class AizzbWebToolController {
    private static final Logger log = LoggerFactory.getLogger(AizzbWebToolController.class);
    @Autowired
    private WebToolService webToolService;
    /**
     * Source of JDBC connections for the DTO-based SQL endpoints when the body has none;
     * executeSqlContent takes a new one from it on every call.
     */
    @Autowired
    private DataSource dataSource;

    /**
     * 上传修复文件
     */
    @PostMapping("/uploadRepairFile")
    public ReturnMsg uploadRepairFile(@RequestParam("file") MultipartFile file) {
        try {
            // AuthUtil.getUser() is called twice. With no user the id is null, and it is still
            // passed to the service rather than rejected here.
            String userId = AuthUtil.getUser() == null ? null : AuthUtil.getUser().getUserId();
            webToolService.uploadRepairFile(file, userId);
            return ReturnMsg.consSuccess("上传成功");
        } catch (Exception e) {
            // The exception message becomes the failure text, so whatever the service throws is
            // what the client receives; the stack trace is both logged and printed to stderr.
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
     * 获取修复文件列表
     */
    @PostMapping("/getRepairFileList")
    public ReturnMsg getRepairFileList() {
        try {
            String userId = AuthUtil.getUser() == null ? null : AuthUtil.getUser().getUserId();
            // The service returns plain String entries, and they are sent unchanged as the success
            // payload.
            List<String> list = webToolService.getRepairFileList(userId);
            return ReturnMsg.consSuccess(list);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
     * 获取参数列表
     */
    @PostMapping("/getRepairFileParam")
    public ReturnMsg getRepairFileParam(String name) {
        // name has no @RequestParam, so Spring binds it as an optional request parameter; if it is
        // absent, it arrives here as null and goes to the service as such.
        try {
            String userId = AuthUtil.getUser() == null ? null : AuthUtil.getUser().getUserId();
            List<ParamBean> list = webToolService.getRepairFileParam(name, userId);
            return ReturnMsg.consSuccess(list);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
     * 执行sql
     */
    @PostMapping("/executeSql")
    public ReturnMsg executeSql(@Validated @RequestBody ExcuteParamDto paramDto) {
        try {
            // A connection already present on the DTO is kept; a new one is taken from dataSource
            // only when the field is null. The body has already passed @Validated checks before
            // this point.
            if (paramDto.getConnection() == null) {
                paramDto.setConnection(dataSource.getConnection());
            }
            String userId = AuthUtil.getUser() == null ? null : AuthUtil.getUser().getUserId();
            List<ResultBean> list = webToolService.executeSql(paramDto, userId);
            return ReturnMsg.consSuccess(list);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
     * 删除文件
     */
    @PostMapping("/deleteRepairFile")
    public ReturnMsg deleteRepairFile(String name) {
        try {
            String userId = AuthUtil.getUser() == null ? null : AuthUtil.getUser().getUserId();
            // The file is identified only by name plus the user id; the fixed success text is
            // returned once the service call completes without throwing.
            webToolService.deleteRepairFile(name, userId);
            return ReturnMsg.consSuccess("删除成功");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }


    /**
     * 上传修复文件
     */
    @PostMapping("/uploadRepairFile2")
    public ReturnMsg uploadRepairFile2(@RequestParam("file") MultipartFile file) {
        // Makes the same service call and returns the same messages as uploadRepairFile, but under
        // a second path.
        try {
            String userId = AuthUtil.getUser() == null ? null : AuthUtil.getUser().getUserId();
            webToolService.uploadRepairFile(file, userId);
            return ReturnMsg.consSuccess("上传成功");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
     * 获取修复文件列表
     */
    @PostMapping("/getRepairFileList2")
    public ReturnMsg getRepairFileList2() {
        // Mirrors getRepairFileList under a second path.
        try {
            String userId = AuthUtil.getUser() == null ? null : AuthUtil.getUser().getUserId();
            List<String> list = webToolService.getRepairFileList(userId);
            return ReturnMsg.consSuccess(list);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
     * 获取参数列表
     */
    @PostMapping("/getRepairFileParam2")
    public ReturnMsg getRepairFileParam2(String name) {
        // Mirrors getRepairFileParam, with the same optional name parameter.
        try {
            String userId = AuthUtil.getUser() == null ? null : AuthUtil.getUser().getUserId();
            List<ParamBean> list = webToolService.getRepairFileParam(name, userId);
            return ReturnMsg.consSuccess(list);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
     * 执行sql
     */
    @PostMapping("/executeSql2")
    public ReturnMsg executeSql2(@Validated @RequestBody ExcuteParamDto paramDto) {
        // Mirrors executeSql, including filling in a connection from dataSource when the DTO has
        // none.
        try {
            if (paramDto.getConnection() == null) {
                paramDto.setConnection(dataSource.getConnection());
            }
            String userId = AuthUtil.getUser() == null ? null : AuthUtil.getUser().getUserId();
            List<ResultBean> list = webToolService.executeSql(paramDto, userId);
            return ReturnMsg.consSuccess(list);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
     * 删除文件
     */
    @PostMapping("/deleteRepairFile2")
    public ReturnMsg deleteRepairFile2(String name) {
        // Mirrors deleteRepairFile under a second path.
        try {
            String userId = AuthUtil.getUser() == null ? null : AuthUtil.getUser().getUserId();
            webToolService.deleteRepairFile(name, userId);
            return ReturnMsg.consSuccess("删除成功");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    @PostMapping("/query")
    public SqlResultDto query(@Validated @RequestBody QueryParamDto paramDto) {
        // Returns the service's SqlResultDto directly instead of wrapping it in ReturnMsg; on any
        // exception the response body is null rather than an error message.
        try {
            if (paramDto.getConnection() == null) {
                paramDto.setConnection(dataSource.getConnection());
            }
            return webToolService.query(paramDto);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return null;
        }
    }

    @PostMapping("/queryToJson")
    public ExecuteResultDto queryToJson(@Validated @RequestBody QueryParamDto paramDto) {
        // Same connection handling as query, but it returns the service's queryToJson result,
        // typed as ExecuteResultDto.
        try {
            if (paramDto.getConnection() == null) {
                paramDto.setConnection(dataSource.getConnection());
            }
            return webToolService.queryToJson(paramDto);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return null;
        }
    }



    @PostMapping("/test")
    public ReturnMsg test(@Validated @RequestBody QueryParamDto paramDto) {
        try {
            if (paramDto.getConnection() == null) {
                paramDto.setConnection(dataSource.getConnection());
            }
            // Runs in two steps: first run the query into the raw SqlResultDto, then let
            // RequestTypeFactory reshape it by paramDto.getType() and the header list. For
            // example, type "3" yields the table form, while an unknown type throws
            // ServiceException, which is caught below and returned as its message.
            SqlResultDto originResult = webToolService.query(paramDto);
            Object data = RequestTypeFactory.getResultByRequestType(paramDto.getType(), paramDto.getHeaderList(), originResult);
            return ReturnMsg.consSuccess(data);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }


    @PostMapping("/executeSqlContent")
    public ReturnMsg executeSqlContent(@RequestParam("content") String content) {
        try {
            // isBlank rejects null, empty and whitespace-only content such as "  ", so a request
            // like that fails before any connection is taken.
            if (StringUtils.isBlank(content)) {
                return ReturnMsg.consFail("内容不能为空");
            }
            // Unlike the DTO endpoints, there is no caller-supplied connection here; a fresh one
            // is always taken from dataSource for the raw content.
            List<ResultBean> list = webToolService.executeContent(content, dataSource.getConnection());
            return ReturnMsg.consSuccess(list);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            e.printStackTrace();
            // Only this endpoint prefixes the failure text, so clients see the fixed prefix
            // followed by the exception message.
            return ReturnMsg.consFail("sql执行异常：" + e.getMessage());
        }
    }

}
