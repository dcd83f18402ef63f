/*
 * Packs a single .sql or .txt file into a password-protected zip whose name ends in .rep or .in,
 * and reads such archives back into lines of text per entry. Both zipFile and unZip4j choose the
 * entry-name charset through getEncoding, which tries GBK and falls back to UTF-8 when decoded
 * names contain the replacement character. getSqlFromRep combines these to fetch the statement
 * lines stored as name.sql inside name.rep. Scripts can mark stored-procedure blocks between pairs
 * of "##" plus newline; getFunctionList extracts those blocks and cutFunctionString removes them
 * from the script. Delete and copy helpers work on files and directory trees, and some failures
 * are reported through Swing dialogs.
 */
package com.telvirel.webtool.util;

import dm.jdbc.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtil {

    private static final Logger log = LoggerFactory.getLogger(FileUtil.class);

    /**
     * Used both to encrypt archives in zipFile and to open encrypted archives in unZip4j, so the
     * writer and the reader share this one value.
     */
    private static final String IMPORT_PASS = "<zip-password>";

    /**
     * For /d/a.sql the archive is first written as /d/a.zip and then renamed to /d/a.rep; a .txt
     * source ends as .in. A missing source shows an error dialog and returns without throwing,
     * while a failed rename throws ZipException.
     */
    public static void zipFile(File sqlFile) throws ZipException {
        if (!sqlFile.exists()) {
            JOptionPane.showMessageDialog(null, "文件不存在", "提示", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String sqlName = sqlFile.getPath();
        // Assumes the path contains a dot: the zip name replaces everything after the last dot
        // with zip.
        ZipFile zipFile = new ZipFile(sqlName.substring(0, sqlName.lastIndexOf(".")) + ".zip");

        // At this point the zip usually does not exist yet, so getEncoding leaves GBK as the
        // entry-name charset; an existing .zip at that path has its entry names inspected instead.
        fitOsCharset(zipFile);

        ArrayList<File> filesToAdd = new ArrayList<File>();
        filesToAdd.add(sqlFile);

        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(8); // 压缩方式
        parameters.setCompressionLevel(5); // 压缩级别
        // 设置加密
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(0);  // 加密方式
        parameters.setPassword(IMPORT_PASS);
        // 压缩文件
        zipFile.addFiles(filesToAdd, parameters);

        // 将压缩文件重命名
        File zip = zipFile.getFile();
        String new_name = reName(sqlFile.getPath());
        File desc = new File(new_name);
        // An existing target is deleted first because File.renameTo may fail when the destination
        // exists.
        if(desc.exists()){
            desc.delete();
        }
        if (!zip.renameTo(new File(new_name))) {
            throw new ZipException("重命名压缩文件失败: " + zip.getPath());
        }
    }

    /**
     * Returns a map from each entry name to its lines, decoded as UTF-8 with line terminators
     * dropped. IO and zip errors are logged, not thrown, and the map then holds only the entries
     * read before the failure; a file that cannot be opened gives an empty map.
     */
    public static Map<String, List<String>> unZip4j(File zipFile) {
        Map<String, List<String>> result = new HashMap<>(16);
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            // getEncoding reads the headers once with GBK and the ZipFile keeps them, so the
            // detected charset only applies to a ZipFile that has not read them yet.
            String encoding = getEncoding(zip);
            zip = new ZipFile(zipFile);
            zip.setFileNameCharset(encoding);
            // The shared password is set only for encrypted archives, so plain zips open as well.
            if (zip.isEncrypted()){
                zip.setPassword(IMPORT_PASS.toCharArray());
            }
            List<FileHeader> fileHeaders = zip.getFileHeaders();
            for (FileHeader fileHeader : fileHeaders) {
                String fileName = fileHeader.getFileName();
                List<String> strList = new ArrayList<>();
                ZipInputStream in = zip.getInputStream(fileHeader);
                try {
                    InputStreamReader isr = new InputStreamReader(in, "UTF-8");
                    BufferedReader br = new BufferedReader(isr);
                    String line;
                    while ((line = br.readLine()) != null) {
                        strList.add(line);
                    }
                    result.put(fileName,strList);
                    br.close();
                    isr.close();
                } finally {
                    in.close(true);
                }
            }
        } catch (IOException e) {
            log.error(e.getMessage(),e);
        } catch (ZipException e) {
            log.error(e.getMessage(),e);
        }
        return result;
    }

    /**
     * 复制单个文件
     *
     * @param srcFileName
     *            待复制的文件名
     * @param descFileName
     *            目标文件名
     * @param coverlay
     *            如果目标文件已存在，是否覆盖
     * @return 如果复制成功返回true，否则返回false
     */
    private static boolean copyFileCover(String srcFileName, String descFileName, boolean coverlay) {
        File srcFile = new File(srcFileName);
        File descFile = new File(descFileName);
        // When the two paths are equal, ignoring case, the call counts as a successful copy and
        // nothing is written.
        if (srcFile.getPath().equalsIgnoreCase(descFile.getPath())) {
            return true;
        }
        // 判断源文件是否存在
        if (!srcFile.exists()) {
            JOptionPane.showMessageDialog(null, "复制文件失败，源文件 " + srcFileName + " 不存在!", "提示", JOptionPane.ERROR_MESSAGE);
            return false;
        } else if (!srcFile.isFile()) {
            JOptionPane.showMessageDialog(null, "复制文件失败，" + srcFileName + " 不是一个文件!", "提示", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // 判断目标文件是否存在
        if (descFile.exists()) {
            // With coverlay false, an existing target makes the copy fail without a dialog. With
            // coverlay true, the target, whether file or directory, is first removed through
            // delFile.
            if (!coverlay) {
                return false;
            }
            if (!FileUtil.delFile(descFileName)) {
                JOptionPane.showMessageDialog(null,"删除目标文件 " + descFileName + " 失败!", "提示", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        } else {
            // 目标文件所在目录是否存在
            if (!descFile.getParentFile().exists()) {
                // 目标文件所在的目录不存在，则创建父目录
                if (!descFile.getParentFile().mkdirs()) {
                    JOptionPane.showMessageDialog(null, "创建目标文件所在的目录失败!", "提示", JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            }
        }

        // 准备复制文件
        // 读入原文件
        int readByte = 0;
        InputStream ins = null;
        OutputStream outs = null;
        try {
            ins = new FileInputStream(srcFile);
            outs = new FileOutputStream(descFile);
            // Copies in 1024-byte chunks. Any exception during the copy is logged and gives false,
            // and both streams are closed in finally, output first.
            byte[] buf = new byte[1024];
            while ((readByte = ins.read(buf)) != -1) {
                outs.write(buf, 0, readByte);
            }
            return true;
        } catch (Exception e) {
            log.error(e.getMessage(),e);
            return false;
        } finally {
            if (outs != null) {
                try {
                    outs.close();
                } catch (IOException oute) {
                    log.error(oute.getMessage(),oute);
                }
            }
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException ine) {
                    log.error(ine.getMessage(),ine);
                }
            }
        }
    }

    /**
     * 删除文件，可以删除单个文件或文件夹
     * @param fileName    被删除的文件名
     * @return 如果删除成功，则返回true，否则返回false
     */
    public static boolean delFile(String fileName) {
        File file = new File(fileName);
        // A path that does not exist counts as deleted; anything that exists but is not a regular
        // file is handed to deleteDirectory as a tree.
        if (!file.exists()) {
            return true;
        } else {
            if (file.isFile())
                return deleteFile(fileName);
            else
                return deleteDirectory(fileName);
        }
    }

    /**
     * 删除单个文件
     * @param fileName 被删除的文件名
     * @return 如果删除成功，则返回true，否则返回false
     */
    private static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        // Returns true when there is nothing to delete, meaning the path is missing or not a
        // regular file; otherwise it returns the outcome of File.delete.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 删除目录及目录下的文件
     * @param dirName    被删除的目录所在的文件路径
     * @return 如果目录删除成功，则返回true，否则返回false
     */
    private static boolean deleteDirectory(String dirName) {
        boolean isResult = false;
        String dirNames = dirName;
        if (!dirNames.endsWith(File.separator)) {
            dirNames = dirNames + File.separator;
        }
        File dirFile = new File(dirNames);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            isResult = true;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        // Children are removed depth-first, and the loop stops at the first file or subdirectory
        // that cannot be deleted.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i]
                        .getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        // The value set here is overwritten below, because the result is whether the directory
        // itself gets deleted. After a child failure the failed entry is still there, so
        // File.delete on the non-empty directory returns false.
        if (!flag) {
            isResult = false;
        } else {
            isResult = true;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            isResult = true;
        } else {
            isResult = false;
        }
        return isResult;
    }

    /**
     * Sets on zip the entry-name charset that getEncoding reports for it.
     */
    private static void fitOsCharset(ZipFile zip) throws ZipException {
        zip.setFileNameCharset(getEncoding(zip));
    }

    /**
     * Starts from GBK and returns it unchanged when the file does not exist or every entry name
     * decodes without the replacement character. A single garbled name, or a ZipException while
     * reading the headers, switches the answer to UTF-8. Reading the headers leaves GBK set on the
     * given ZipFile, which is why unZip4j reopens the archive before applying the result.
     */
    private static String getEncoding(ZipFile zipFile) throws ZipException {
        String encoding = "GBK";
        zipFile.setFileNameCharset(encoding);
        if (zipFile.getFile().exists()) {
            try {
                List<FileHeader> list = zipFile.getFileHeaders();
                for (int i = 0; i < list.size(); i++) {
                    FileHeader fileHeader = list.get(i);
                    String fileName = fileHeader.getFileName();
                    if (isMessyCode(fileName)) {
                        encoding = "UTF-8";
                        break;
                    }
                }
            } catch (ZipException e) {
                encoding = "UTF-8";
            }

        }
        return encoding;
    }

    /**
     * 是否包含乱码
     */
    private static boolean isMessyCode(String str) {
        // Returns true at the first U+FFFD found; an empty string returns false.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // 当从Unicode编码向某个字符集转换时，如果在该字符集中没有对应的编码，则得到0x3f（即问号字符?）
            // 从其他字符集向Unicode编码转换时，如果这个二进制数在该字符集中没有标识任何的字符，则得到的结果是0xfffd（即Unicode标准的REPLACEMENT CHARACTER）
            if (c == 0xfffd) {
                return true;
            }
        }
        return false;
    }

    /**
     * 给.sql文件重命名,给.txt文件重命名
     */
    private static String reName(String file) {
        // Maps x.txt to x.in and x.sql to x.rep, matching the extension case-insensitively. Other
        // extensions show a dialog and return an empty string, as does empty input.
        String newName = "";

        if (StringUtil.isEmpty(file)) {
            JOptionPane.showMessageDialog(null, "选择的文件不存在", "提示", JOptionPane.ERROR_MESSAGE);
            return "";
        }
        if (file.toLowerCase().endsWith(".txt")) {
            newName = file.substring(0, file.lastIndexOf('.')) + ".in";
        } else if (file.toLowerCase().endsWith(".sql")) {
            newName = file.substring(0, file.lastIndexOf('.')) + ".rep";
        } else {
            JOptionPane.showMessageDialog(null, "选择的文件类型错误，不是sql文件或txt文件", "提示", JOptionPane.ERROR_MESSAGE);
        }
        return newName;
    }

    /**
     * 获取文件名中的sql
     */
    public static List<String> getSqlFromRep(String filePath, String fileName){
        // Looks for filePath/fileName.rep and returns the lines of the entry fileName.sql inside
        // it; for example, fileName "init" reads init.sql from init.rep. Returns null for an empty
        // name, a missing archive, or an archive without that entry.
        if (fileName == null || "".equals(fileName)) {
            return null;
        }
        String path = filePath + File.separator + fileName + ".rep";
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        Map<String, List<String>> lineMap = FileUtil.unZip4j(file);
        if (lineMap == null) {
            return null;
        }
        return lineMap.get(fileName+".sql");
    }

    /**
     * 将存储过程字符串截取出来，新增到一个集合中去
     * sql  要截取的字符串
     * list 存放截取出来的存储过程的集合
     * return
     */
    public static List<String> getFunctionList(String sql, List<String> list){
        // The marker is three characters long, which is where every +3 and -3 below comes from; a
        // CRLF line ending after ## does not match it.
        String patten = "##\n";//分界符为##加换行
        // Returns null, not the list passed in, for null or blank text.
        if(sql == null || "".equals(sql.trim())){
            return null;
        }

        String f = "";
        if(sql.indexOf(patten) >= 0){//存在存储过程
            // An odd number of markers throws before anything is added to list.
            if(countPatten(sql,0) % 2 != 0){
                throw new RuntimeException("脚本中存储过程标志不是成对出现，请检查脚本。");
            }
            // Takes the text after the first marker up to and including the last marker: for
            // a##\nP1##\nb##\nP2##\nc this gives P1##\nb##\nP2##\n.
            f = sql.substring(sql.indexOf(patten)+3, sql.lastIndexOf(patten)+3);//包含尾部标志的存储过程字符串
            // When more than one marker is left, the part before the first marker is a block, and
            // the rest is handled recursively with its first and last markers trimmed again.
            // Continuing the example, P1 is added; the recursion on b##\nP2##\n yields f = P2##\n
            // with a single marker, and P2 is added. Text between blocks, such as b, is dropped,
            // and the list passed in is appended to and returned.
            if(f.indexOf(patten) > 0 && f.indexOf(patten) != f.lastIndexOf(patten)){//存在多个存储过程
                list.add(f.substring(0, f.indexOf(patten)));
                getFunctionList(f.substring(f.indexOf(patten)+3), list);
            }else {
                list.add(f.substring(0, f.length()-3));
            }
        }

        return list;
    }

    /**
     * 统计出现分界符的次数
     * sql  要统计的字符串
     * num  统计次数
     * return
     */
    private static int countPatten(String sql,int num){
        String patten = "##\n";
        // Counts non-overlapping markers by recursing on the text after each one, one call level
        // per marker; num is the running total, and the caller passes 0.
        if(sql != null && sql.indexOf(patten) >= 0){
            num++;
            num = countPatten(sql.substring(sql.indexOf(patten)+3), num);
        }
        return num;
    }

    /**
     * 从sql脚本中将存储过程截取掉
     * sql  要截取的字符串
     * list 要截取的存储过程的集合
     * return
     */
    public static String cutFunctionString(String sql, List<String> list) {
        // Removes every occurrence of each block together with its surrounding markers; with the
        // earlier example and list [P1, P2], the script becomes abc. A null or empty list leaves
        // sql unchanged.
        if (list != null && list.size() > 0) {
            for (String fun : list) {
                sql = sql.replace("##\n" + fun + "##\n", "");
            }
        }
        return sql;
    }
}
