/*
 * Serves files to HTTP clients under /sys/file. download looks a record up by id and streams the
 * file at its download path into the response. sqliteDownload returns the record itself rather
 * than its bytes. downloadByFilePath resolves a relative path inside the classpath's static
 * folder, refuses paths whose canonical form falls outside it, streams the file, and then deletes
 * it. The two streaming handlers write the body directly, so they return null on success and a
 * ReturnMsg only when something fails.
 */
package com.telvirel.personalmatters.management.api.file;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.file.pojo.FilePojo;
import com.telvirel.personalmatters.management.service.file.FileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文件上传下载接口
 */
@Api(tags = "t_sys_file 吉林版：文件上传下载")
@RestController
@RequestMapping("/sys/file")
public class FileController2 {
    @Autowired
    private FileService fileService;

    @ApiOperation("吉林版：根据id下载文件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "文件id", required = false, dataTypeClass = String.class)
    })
    @GetMapping("/download")
    public ReturnMsg download(String id, HttpServletResponse response) {
        if(StringUtils.isBlank(id)){
            return ReturnMsg.consFail("参数错误, 文件ID为空");
        }
        FilePojo pojo = fileService.download(id);
        if(pojo == null) {
            return ReturnMsg.consFail("文件下载失败");
        } else {
            // The file is copied in 1024-byte chunks, so memory use stays fixed whatever the file
            // size.
            byte[] buffer = new byte[1024];
            // 返回文件
            try (FileInputStream fis = new FileInputStream(pojo.getDownloadPath());
                 BufferedInputStream bis = new BufferedInputStream(fis);
                 ServletOutputStream outputStream = response.getOutputStream()) {
                // 设置下载的文件的名称
                response.setHeader("Content-Disposition", "attachment;filename=" + new String((pojo.getShowName()).getBytes("UTF-8"),"iso-8859-1"));
                // The header line above must come before the first write, because writing commits
                // the response. Its name is UTF-8 bytes re-read as ISO-8859-1, so each byte
                // becomes one header character and a non-ASCII name reaches the client as its raw
                // UTF-8 bytes.
                int i = bis.read(buffer);
                while(i != -1) {
                    outputStream.write(buffer, 0, i);
                    i = bis.read(buffer);
                }
                // The body already holds the file content, so null is returned instead of a
                // ReturnMsg.
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return ReturnMsg.consFail("文件下载失败, 服务器错误");
            }
        }
    }

	@ApiOperation("河南版-重点查核：根据id下载文件")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "id", paramType = "query", value = "文件id", required = false, dataTypeClass = String.class)
	})
	@PostMapping("/sqliteDownload")
	public ReturnMsg sqliteDownload(String id) {
		if(StringUtils.isBlank(id)){
			return ReturnMsg.consFail("参数错误, 文件ID为空");
		}
		FilePojo pojo = fileService.download(id);
		if(pojo == null) {
			return ReturnMsg.consFail("文件下载失败");
		} else {
			// Only the record's fields are sent back as data; no file content is transferred.
			return ReturnMsg.consSuccess(pojo);
		}
	}

    @ApiOperation("根据文件路径下载文件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "filePath", paramType = "query", value = "文件路径", required = false, dataTypeClass = String.class)
    })
    @GetMapping("/downloadByFilePath")
    @SuppressWarnings("all")
    public ReturnMsg downloadByFilePath(@RequestParam("filePath") String filePath, HttpServletResponse response) {
        // Stays empty unless the decode below succeeds, and every path that uses it comes after
        // that.
        String zipPath = "";

        try {
            // Class path strings may be percent-encoded, for example a space as %20, so they are
            // decoded before being used as a file system path.
            zipPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + File.separator + "static" + File.separator;
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("下载失败");
        }
        if(StringUtils.isBlank(filePath)){
            return ReturnMsg.consFail("参数错误, 文件路径为空");
        }

        File file = new File(zipPath + filePath);
        // 只允许访问static目录下的文件
        try {
            // Canonical paths resolve ".." and symlinks before the prefix test. For example,
            // "../app.yml" resolves to a file beside static and is rejected. The trailing
            // separator stops a sibling such as static2 from matching, and also rejects the static
            // folder itself.
            if(!file.getCanonicalPath().startsWith(new File(zipPath).getCanonicalPath() + File.separator)){
                return ReturnMsg.consFail("文件不存在,下载失败!");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return ReturnMsg.consFail("下载失败");
        }
        // Runs only after containment passes, so both failure cases give the caller the same
        // message.
        if(!file.exists()){
            return ReturnMsg.consFail("文件不存在,下载失败!");
        }
        byte[] buffer = new byte[1024];
        // 返回文件
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        ServletOutputStream stream = null;
        try {
            fis = new FileInputStream(zipPath + filePath);
            bis = new BufferedInputStream(fis);
            stream = response.getOutputStream();
            // 设置下载的文件的名称
            response.setHeader("Content-Disposition", "attachment;filename=" + new String((filePath).getBytes("UTF-8"),"iso-8859-1"));
            // The header above uses the whole relative filePath as the download name, including
            // any subfolder part.
            int i = bis.read(buffer);
            while(i != -1) {
                stream.write(buffer, 0, i);
                i = bis.read(buffer);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("文件下载失败, 服务器错误");
        } finally {
            // Each stream is closed in its own try, in reverse order of opening, so one failed
            // close does not skip the rest.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The served file is removed after the streams close, because an open file may not be
            // deletable on some systems. Being in finally, this also runs when streaming fails,
            // but only for paths that passed the containment and existence checks above.
            FileUtils.delFile(zipPath + filePath);
        }
    }

}
