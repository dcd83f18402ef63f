package com.telvirel.webtool.service;

import com.telvirel.webtool.model.ExcuteParamDto;
import com.telvirel.webtool.model.ExecuteResultDto;
import com.telvirel.webtool.model.ParamBean;
import com.telvirel.webtool.model.QueryParamDto;
import com.telvirel.webtool.model.ResultBean;
import com.telvirel.webtool.model.SqlResultDto;

import java.sql.Connection;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Repair scripts (.rep files: encrypted zips holding one .sql) and ad-hoc SQL.
 */
public interface WebToolService {

    /**
     * Stores an uploaded repair script in the user's folder, replacing one of the same name.
     */
    void uploadRepairFile(MultipartFile file, String userId) throws Exception;

    /**
     * Names (without .rep) of the user's repair scripts.
     */
    List<String> getRepairFileList(String userId);

    /**
     * The parameters the named script asks for.
     */
    List<ParamBean> getRepairFileParam(String name, String userId);

    /**
     * Runs the statements of the named script with the given parameter values.
     */
    List<ResultBean> executeSql(ExcuteParamDto paramDto, String userId) throws Exception;

    void deleteRepairFile(String name, String userId);

    /**
     * Runs one SELECT with its #{name} placeholders bound.
     */
    SqlResultDto query(QueryParamDto paramDto) throws Exception;

    /**
     * query, shaped as the common format.
     */
    ExecuteResultDto queryToJson(QueryParamDto paramDto) throws Exception;

    /**
     * Runs the statements of a script text, separated by ';' at line ends.
     */
    List<ResultBean> executeContent(String content, Connection connection) throws Exception;
}
