/*
 * Manages each user's repair-script files on disk and runs SQL on a connection the caller
 * supplies. Upload, listing, deletion and reading all resolve to one folder under the class path's
 * static directory, with the user id cut down to its last path element. For a stored script,
 * readScript loads its lines and run splits them into statements. run then numbers each
 * statement's '#code' markers by position and hands statements, parameter maps, type and
 * connection to DbUtil.executeSql. query instead rewrites #{name} placeholders to ? and accepts
 * only text that SqlUtil passes as a query, returning the first result's columns and rows.
 */
package com.telvirel.webtool.service.impl;

import com.telviRel.framework.exception.ServiceException;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.webtool.model.ExcuteParamDto;
import com.telvirel.webtool.model.ExecuteResultDto;
import com.telvirel.webtool.model.ParamBean;
import com.telvirel.webtool.model.ParamDto;
import com.telvirel.webtool.model.QueryParamDto;
import com.telvirel.webtool.model.ResultBean;
import com.telvirel.webtool.model.SqlResultDto;
import com.telvirel.webtool.service.WebToolService;
import com.telvirel.webtool.util.DbUtil;
import com.telvirel.webtool.util.FileUtil;
import com.telvirel.webtool.util.SqlUtil;
import com.telvirel.webtool.util.StrUtil;
import com.telvirel.webtool.util.SysConstr;

import java.io.File;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class WebToolServiceImpl implements WebToolService {

    /**
     * Matches a quoted marker such as '#unitCode' and captures unitCode, the key looked up in the
     * parameter values.
     */
    private static final Pattern CODE_MARKER = Pattern.compile("'#([A-Za-z]+)'");

    /**
     * Captures everything up to the first closing brace, so #{a.b} yields a.b and #{} yields an
     * empty name.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("#\\{([^}]*)}");

    @Override
    public void uploadRepairFile(MultipartFile file, String userId) throws Exception {
        // Keeps only the last path element of the client's name, so a/b/x.rep is stored as x.rep.
        // A missing name becomes empty and fails the extension check.
        String fileName = new File(file.getOriginalFilename() == null ? "" : file.getOriginalFilename()).getName();
        // The check ignores case, so x.REP is accepted too.
        if (!fileName.toLowerCase().endsWith(SysConstr.FILE_TYPE_REP)) {
            throw new ServiceException("只能上传" + SysConstr.FILE_TYPE_REP + "文件");
        }
        // Replaces whatever case the uploaded extension had with the constant itself, so
        // repairFile, which appends the constant, finds the file later.
        fileName = fileName.substring(0, fileName.length() - SysConstr.FILE_TYPE_REP.length()) + SysConstr.FILE_TYPE_REP;
        File dir = new File(repairDir(userId));
        FileUtils.mkPermittedDirs(dir.getPath());
        File dest = new File(dir, fileName);
        // MultipartFile.transferTo replaces an existing file of the same name.
        file.transferTo(dest.getAbsoluteFile());
        FileUtils.setPermissions(dest);
    }

    @Override
    public List<String> getRepairFileList(String userId) {
        List<String> names = new ArrayList<>();
        // listFiles returns null when the folder does not exist yet, and an empty list is returned
        // then.
        File[] files = new File(repairDir(userId)).listFiles();
        if (files == null) {
            return names;
        }
        for (File f : files) {
            // Subfolders and other file types are skipped. The extension is cut off by length,
            // whatever its case.
            if (f.isFile() && f.getName().toLowerCase().endsWith(SysConstr.FILE_TYPE_REP)) {
                names.add(f.getName().substring(0, f.getName().length() - SysConstr.FILE_TYPE_REP.length()));
            }
        }
        // Natural String order, so upper-case names sort before lower-case ones.
        names.sort(String::compareTo);
        return names;
    }

    @Override
    public List<ParamBean> getRepairFileParam(String name, String userId) {
        List<String> lines = readScript(name, userId);
        // Rejoins the lines with \n so StrUtil sees the whole script as one text.
        return StrUtil.getParamFromSql(String.join("\n", lines));
    }

    @Override
    public List<ResultBean> executeSql(ExcuteParamDto paramDto, String userId) throws Exception {
        List<String> lines = readScript(paramDto.getName(), userId);
        // A blank type falls back to the user type; any other value passes to DbUtil unchanged.
        String type = StringUtils.isBlank(paramDto.getType()) ? SysConstr.TYPE_USER : paramDto.getType();
        return run(paramDto.getName(), lines, paramDto.getParams(), type, paramDto.getConnection());
    }

    @Override
    public void deleteRepairFile(String name, String userId) {
        // Deleting a name that does not exist does nothing; only a failed delete of an existing
        // file raises.
        File file = repairFile(name, userId);
        if (file.exists() && !file.delete()) {
            throw new ServiceException("删除失败：" + name);
        }
    }

    @Override
    public SqlResultDto query(QueryParamDto paramDto) throws Exception {
        String sql = paramDto.getSql();
        if (StringUtils.isBlank(sql)) {
            throw new ServiceException("sql不能为空");
        }
        if (!SqlUtil.checkParamMatchingDegree(sql, paramDto.getParamList())) {
            throw new ServiceException("SQL与入参参数不匹配");
        }
        Map<String, String> values = new HashMap<>();
        if (paramDto.getParamList() != null) {
            for (ParamDto p : paramDto.getParamList()) {
                values.put(p.getParamName(), p.getParamValue());
            }
        }
        // Each #{name} becomes a ? bound to its value in order of appearance.
        Map<Integer, String> params = new HashMap<>();
        Matcher m = PLACEHOLDER.matcher(sql);
        StringBuffer bound = new StringBuffer();
        int index = 1;
        // A name absent from the parameter list binds null. For example, "a = #{x} and b = #{y}"
        // with only x given yields {1: x's value, 2: null}.
        while (m.find()) {
            params.put(index++, values.get(m.group(1)));
            // "?" contains no $ or backslash, so appendReplacement inserts it literally.
            m.appendReplacement(bound, "?");
        }
        m.appendTail(bound);
        // The query check runs on the rewritten text, so the bound values are never part of what
        // it inspects.
        if (!SqlUtil.checkQuerySql(bound.toString())) {
            throw new ServiceException("只能执行合法的查询语句");
        }
        List<String> statements = new ArrayList<>();
        statements.add(bound.toString());
        List<Map<Integer, String>> paramList = new ArrayList<>();
        paramList.add(params);
        List<ResultBean> results = DbUtil.executeSql(null, statements, paramList, SysConstr.TYPE_USER, paramDto.getConnection());
        SqlResultDto result = new SqlResultDto();
        // Starts from empty arrays so that a statement with no row set still returns a non-null,
        // empty result.
        result.setColumnNames(new String[0]);
        result.setData(new String[0][]);
        // Only the first ResultBean is used; one without column names leaves the empty arrays in
        // place.
        if (results != null && !results.isEmpty() && results.get(0).getColumnNames() != null) {
            result.setColumnNames(results.get(0).getColumnNames());
            result.setData(results.get(0).getData());
        }
        return result;
    }

    @Override
    public ExecuteResultDto queryToJson(QueryParamDto paramDto) throws Exception {
        return new ExecuteResultDto(query(paramDto));
    }

    @Override
    public List<ResultBean> executeContent(String content, Connection connection) throws Exception {
        List<String> lines = new ArrayList<>();
        // Splits on LF or CRLF. Because no values map is passed, every '#code' marker in the
        // content binds null.
        for (String line : content.split("\\r?\\n")) {
            lines.add(line);
        }
        return run(null, lines, null, SysConstr.TYPE_ADMIN, connection);
    }

    /**
     * Splits the script into statements (stored procedures between "##" lines stay whole), puts
     * each '#code' marker's value in place of it and runs them one by one, all on the given
     * connection, which DbUtil closes after the last statement.
     */
    private List<ResultBean> run(String name, List<String> lines, Map<String, String> values, String type,
                                 Connection connection) throws SQLException {
        StringBuilder text = new StringBuilder();
        // Keeps only the lines checkNote accepts and ends each with \n, which the ';' split below
        // relies on.
        for (String line : lines) {
            if (StrUtil.checkNote(line)) {
                text.append(line).append("\n");
            }
        }
        String script = text.toString();
        // Procedure bodies are taken out before the split so their inner semicolons do not cut
        // them. They are appended after the plain statements, so they run last.
        List<String> functions = FileUtil.getFunctionList(script, new ArrayList<>());
        script = FileUtil.cutFunctionString(script, functions);
        List<String> statements = new ArrayList<>();
        // Splits only where ';' ends a line: "a; b" on one line stays a single statement, while
        // "a;\nb" gives two.
        for (String s : script.split(";\\s*\\n")) {
            if (StringUtils.isNotBlank(s)) {
                statements.add(s.trim());
            }
        }
        if (functions != null) {
            statements.addAll(functions);
        }
        List<Map<Integer, String>> params = new ArrayList<>();
        List<String> sqls = new ArrayList<>();
        for (String s : statements) {
            // Each statement gets its own map numbered from 1, so params and sqls line up by
            // position for DbUtil.
            Map<Integer, String> p = new HashMap<>();
            Matcher m = CODE_MARKER.matcher(s);
            int index = 1;
            while (m.find()) {
                p.put(index++, values == null ? null : values.get(m.group(1)));
            }
            params.add(p);
            sqls.add(StrUtil.replaceCodes(s));
        }
        List<ResultBean> results = DbUtil.executeSql(name, sqls, params, type, connection);
        // A null result from DbUtil becomes an empty list.
        return results == null ? new ArrayList<>() : results;
    }

    private List<String> readScript(String name, String userId) {
        // A blank name or a missing file fails before the archive is opened; a null from the
        // reader means the read failed.
        if (StringUtils.isBlank(name) || !repairFile(name, userId).exists()) {
            throw new ServiceException("文件不存在：" + name);
        }
        List<String> lines = FileUtil.getSqlFromRep(repairDir(userId), name);
        if (lines == null) {
            throw new ServiceException("文件读取失败：" + name);
        }
        return lines;
    }

    private File repairFile(String name, String userId) {
        // Reduces name to its last path element, so ../x becomes x, and then appends the
        // extension.
        String fileName = new File(name == null ? "" : name).getName();
        return new File(repairDir(userId), fileName + SysConstr.FILE_TYPE_REP);
    }

    private String repairDir(String userId) {
        try {
            // URL-decodes the class path so that an encoded character such as %20 becomes a space
            // before "static" and FILE_PATH are appended.
            String base = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + SysConstr.FILE_PATH;
            // A blank userId selects the shared base folder; otherwise the last path element of
            // userId names a subfolder.
            return StringUtils.isBlank(userId) ? base : base + File.separator + new File(userId).getName();
        } catch (java.io.UnsupportedEncodingException e) {
            throw new ServiceException(e.getMessage());
        }
    }
}
