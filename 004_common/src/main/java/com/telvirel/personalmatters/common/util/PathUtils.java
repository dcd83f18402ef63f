/*
 * Locates the folder the application reads runtime files from and prepares it: the
 * sysconfig.classpath property wins when set, otherwise the root of the runtime class path is
 * used. Spring injects that property through the instance setter into a static field before the
 * @PostConstruct copy runs, so the start-up copy and all later static getters see one value. The
 * other static helpers join and convert paths, create or empty folders and load properties without
 * touching that state.
 */
package com.telvirel.personalmatters.common.util;

import cn.hutool.system.SystemUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Properties;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.system.ApplicationHome;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.ResourceUtils;

/**
 * 路径辅助工具类
 *
 *
 */
@Component
public class PathUtils {

    private static final Logger log = LoggerFactory.getLogger(PathUtils.class);

    /**
     * DefaultResourceLoader reads a location with no prefix from the class path, while a
     * classpath: or file: prefix chooses the source explicitly.
     */
    public static Properties loadProperties(String filePath) throws IOException {
        ResourceLoader resourceLoader = new DefaultResourceLoader();
        Resource resource = resourceLoader.getResource(filePath);
        return PropertiesLoaderUtils.loadProperties(resource);
    }

    /**
     * 配置的classpath，为空时通过ResourceUtils获取
     */
    private static String classPath = "";

    /**
     * The empty default after the colon lets startup succeed without the property; a blank value
     * then makes getClassPath fall back to the runtime class path.
     */
    @Value("${sysconfig.classpath:}")
    public void setClassPath(String path) {
        PathUtils.classPath = path;
    }

    /**
     * At start, puts the files that the modules ship under src/main/resources/classpath/ (templates,
     * Word templates, downloads) into the class path folder, at the same relative path, where the
     * code reads them. A file already there is kept.
     */
    @PostConstruct
    public void copyShippedFiles() throws IOException {
        String target = getDecodedClassPath();
        // classpath*: collects entries from every jar and folder on the class path, so files from
        // all modules end up in one target folder.
        for (Resource r : new PathMatchingResourcePatternResolver().getResources("classpath*:classpath/**")) {
            String url = r.getURL().toString();
            if (url.endsWith("/")) {
                continue;
            }
            // Keeps the part after the last /classpath/ segment: a URL ending in
            // /classpath/templates/a.docx gives templates/a.docx.
            String rel = url.substring(url.lastIndexOf("/classpath/") + "/classpath/".length());
            // Plus signs are escaped first so URLDecoder keeps them instead of turning them into
            // spaces, while escapes such as %20 become real file-name characters.
            File file = new File(target, URLDecoder.decode(rel.replace("+", "%2B"), "utf-8"));
            // Existing files are left untouched, so edits in the target folder survive restarts.
            if (!file.exists()) {
                org.apache.commons.io.FileUtils.copyInputStreamToFile(r.getInputStream(), file);
            }
        }
    }

    /**
     * 获得当前配置的ClassPath路径
     *
     * @return String ClassPath的路径
     */
    public static String getClassPath() {
        if (StringUtils.isNotBlank(classPath)){
            return classPath;
        }
        try {
            // getPath keeps URL escapes such as %20, which getDecodedClassPath then removes.
            return ResourceUtils.getURL("classpath:").getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获得当前ClassPath的绝对路径
     *
     * @return
     */
    public static String getAbsoluteClassPath() {
        return new File(getDecodedClassPath()).getAbsolutePath();
    }

    /**
     * 获得当前ClassPath路径的解码格式
     *
     * @return String 已解码的路径
     */
    public static String getDecodedClassPath() {
        String result = PathUtils.getClassPath();
        try {
            result = URLDecoder.decode(result , "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将数组用系统路径分隔符拼起来成一个路径
     *
     * @param ps 路径列表
     * @return
     */
    public static String join(String... ps) {
        // Needs at least one element, else ArrayIndexOutOfBoundsException. A part already ending
        // in the separator gets no second one: on Linux join("a/", "b") and join("a", "b") both
        // give a/b.
        String result = ps[0];
        for (int i = 1; i < ps.length; i++) {
            if (result.endsWith(File.separator)) {
                result += ps[i];
            } else {
                result += File.separator + ps[i];
            }
        }
        return result;
    }

    /**
     * 按照OS的路径分隔符转换,如 windows路径转linux
     *
     * @param path
     * @return
     */
    public static String getPathByOs(String path) {
        // Only the other system's separator is rewritten: on Windows a/b becomes a\b, elsewhere
        // a\b becomes a/b.
        if (SystemUtil.getOsInfo().isWindows()) {
            return path.replace("/", File.separator);
        }else {
            return path.replace("\\", File.separator);
        }
    }

    /**
     * 创建目录，如果目录已经存在，则不做任何操作
     *
     * @param path
     */
    public static void mkdirs(String path) {
        File d = new File(path);
        if (!d.exists() || !d.isDirectory()) {
            d.mkdirs();
        }
    }

    /**
     * 清理目录，如果目录不存在，则不做任何操作
     *
     * @param path
     */
    public static void cleanDir(String path) {
        File d = new File(path);
        if (d.exists() && d.isDirectory()) {
            try {
                // Deletes the folder's contents but keeps the folder; a failure is only printed
                // and the caller carries on.
                org.apache.commons.io.FileUtils.cleanDirectory(d);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清理路径，如果不存在则创建
     *
     * @param path
     */
    public static void mkOrClean(String path) {
        File d = new File(path);
        if (d.exists() && d.isDirectory()) {
            try {
                org.apache.commons.io.FileUtils.cleanDirectory(d);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            d.mkdirs();
        }
    }

    /**
     * The folder of the running jar (its outer jar when packaged), or the classes folder when not packaged.
     */
    public static String getAppInstallDir() {
        try {
            // Any failure is rethrown unchecked, so callers need no try block.
            return new ApplicationHome(PathUtils.class).getDir().getCanonicalPath();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
