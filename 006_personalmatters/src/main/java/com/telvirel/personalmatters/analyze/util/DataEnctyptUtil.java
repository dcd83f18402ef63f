/*
 * Offers a reversible text encoding built on the lookup table fEncodeData, plus helpers that zip,
 * unzip and copy directories. Encoding turns each character into table symbols chosen by 4-bit
 * values: a character below 128 gives two symbols, and any other gives four taken from the first
 * two bytes of its encoded form. Decoding reads symbols in pairs, finds each symbol's position
 * with findValue and rebuilds an 8-bit value from two positions padded by completion; deCodeField
 * splits the input into a leading single-byte part and a trailing multibyte part. unZip4j and
 * copyFile delete entries already in the target directory before writing.
 */
package com.telvirel.personalmatters.analyze.util;

import com.telvirel.personalmatters.common.util.CompressUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataEnctyptUtil {
    public static final String NDJZBG = "";
    public static final String CZSBG = "";
    /**
     * 读取缓冲区大小
     */
    private final static int BUFFER_SIZE = 1024;
    //加密变换的中间数组
    static char[] fEncodeData = {};
    //解密变换的中间数组
    static char[] fDecodeData = {};

    /**
     * 附件导入数据统一密码
     */
    private static final String IMPORT_PASS = "";

    /**
     * ord函数,取字符串编码后的前两个字节（无符号）进行加密，返回表示 16进制 的字符串
     *
     * @param s 输入字符串
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String ord(String s) throws UnsupportedEncodingException {
        Integer iFirst = 0;
        Integer iSecond = 0;
        // Masking with 0xff turns a byte such as -80 into 176, which enc splits into positions 11
        // and 0; an empty string gives 0 for both values. Only the first two bytes are used, so
        // ord(char) feeds this one character at a time.
        iFirst = s.length() > 0 ? s.getBytes("")[0] & 0xff : 0;
        iSecond = s.length() > 0 ? s.getBytes("")[1] & 0xff : 0;
        return enc(iFirst) + enc(iSecond);
    }

    /**
     * ord函数，操作的对象是一个字符
     *
     * @param c 字符值
     * @return
     */
    public static String enc(char c) {
        // The high nibble picks the first symbol and the low nibble the second, e.g. 'a' (97)
        // gives positions 6 and 1.
        return String.valueOf(fEncodeData[c >> 4]) + String.valueOf(fEncodeData[c & 0x0f]);
    }

    public static String enc(Integer c) {
        // Same split for a byte value 0–255, so both positions fall in 0–15.
        return String.valueOf(fEncodeData[c >> 4]) + String.valueOf(fEncodeData[c & 0x0f]);
    }

    public static String ord(char c) throws UnsupportedEncodingException {
        // ASCII takes the two-symbol path; any other character goes through its encoded bytes and
        // yields four symbols.
        if (c < 128)
            return enc(c);
        return ord(Character.toString(c));
    }

    public static String enCodeField(String str) throws UnsupportedEncodingException {

        String result = "";
        // Output length depends on content, e.g. "a" followed by one non-ASCII character gives 2 +
        // 4 = 6 symbols.
        for (int i = 0; i < str.length(); i++) {
            result += ord(str.charAt(i));
        }
        return result;
    }

    /***
     * 字段解码：末尾的多字节部分（默认8位，按标记取10或12位）把16进制数转化为2进制存入byte数组，其前面部分按单字符解码
     */
    public static String deCodeField(String str) throws Exception {
        //被保存的倒数几位字符串
        String back = "";
        //其前面的字符串
        String front = "";

        // The tail holds num bytes, which is num*2 symbols: 8 by default, or 12 or 10 when the
        // input contains the respective marker string, checked in that order.
        int num = 8;
        if (StringUtils.isNotBlank(str)) {
            if (str.contains("")) {
                num = 12;
            } else if (str != null && str.contains("")) {
                num = 10;
            }
            try {
                // A string shorter than num*2 symbols makes substring throw, which the catch turns
                // into the generic decoding failure.
                String gbk = str.substring(str.length() - num * 2);//16=》8，
                //末尾部分解码
                back = deCodeFieldBack(gbk, num);//8=》4，10=》5
                // replace removes every occurrence of the tail text from str, and what remains is
                // decoded at two symbols per character.
                front = deCodeFieldFront(str.replace(gbk, ""));
            } catch (Exception e) {
                // The caught exception is dropped, so callers only see this message.
                throw new Exception("加密文件名中文解码失败");
            }
        }

        // Blank input skips decoding and returns an empty string.
        return front + back;
    }

    /***
     *  解码 front
     */
    public static String deCodeFieldFront(String str) {
        //初始返回值为空
        String result = "";
        //param作为一个build的暂存字符串
        String param = "";
        //从str取两个字母，与encodeData对比，看其字母在encodeData中的位置
        int index1 = 0, index2 = 0;
        //从0开始遍历字符串
        int i = 0;
        //采用两位对照，取出encodeData中的两个位置，转成二进制存入param
        char ch;
        // Even positions hold the high half and odd positions complete the pair; a trailing
        // unpaired symbol is ignored.
        for (i = 0; i < str.length(); i++) {
            if (i % 2 == 0)
                index1 = findValue(fEncodeData, str.charAt(i));
            else {
                index2 = findValue(fEncodeData, str.charAt(i));
                // Each position is padded to four binary digits, so positions 6 and 1 give
                // "0110"+"0001" = 97, the character 'a'. A symbol missing from the table gives -1,
                // whose 32-digit binary form is too long for parseInt, which then throws.
                param = completion(Integer.toBinaryString(index1)) + completion(Integer.toBinaryString(index2));
                ch = (char) Integer.parseInt(param, 2);
                result = result + ch;
            }
        }
        return result;
    }

    public static String deCodeFieldBack(String str, int num) throws Exception {
        String param = "";
        int index1 = 0, index2 = 0;
        // The array holds exactly num bytes; deCodeField passes exactly num*2 symbols, so every
        // pair has a slot.
        byte[] bytes = new byte[num];
        int j = 0;
        for (int i = 0; i < str.length(); i++) {
            if (i % 2 == 0)
                index1 = findValue(fEncodeData, str.charAt(i));
            else {
                index2 = findValue(fEncodeData, str.charAt(i));
                param = completion(Integer.toBinaryString(index1)) + completion(Integer.toBinaryString(index2));
                // Values 128–255 become negative bytes but keep their bits, so the charset decode
                // below sees the original byte values.
                bytes[j] = (byte) Integer.parseInt(param, 2);
                j++;
            }
        }
        return new String(bytes, "");
    }

    /***
     * 在数组中查找字符并返回index
     */
    public static int findValue(char[] array, char key) {
        // Linear search for the first match; -1 means the character is not in the array.
        int index = -1;
        for (int i = 0; i < array.length; i++) {
            if (array[i] == key) {
                index = i;
                break;
            }
        }
        return index;
    }

    /***
     * 补齐2进制字符为四位
     */
    public static String completion(String bin) {
        String zero = "0000";
        // Left-pads with zeros, e.g. "1" becomes "0001"; strings of four or more digits are
        // returned as they are.
        if (bin.length() < 4) {
            bin = zero.substring(bin.length()) + bin;
        }
        return bin;
    }

    private static Logger log = LoggerFactory.getLogger(DataEnctyptUtil.class);


    /**
     * net.lingala.zip4j实现zip文件压缩
     *
     * @param fileSRCPath 被压缩文件路径
     * @param descFile    目标文件路径
     */
    public static void zipFile(String fileSRCPath, String descFile) throws net.lingala.zip4j.exception.ZipException {
        // Only regular files directly inside the source directory are zipped, and subdirectories
        // are skipped; a missing or empty source stops with ZipException before the destination is
        // touched.
        File fileSRC = new File(fileSRCPath);
        if (!fileSRC.exists()) {
            throw new net.lingala.zip4j.exception.ZipException("压缩文件源路径不存在");
        }
        File[] srcFiles = fileSRC.listFiles();
        if (srcFiles == null || srcFiles.length == 0) {
            throw new net.lingala.zip4j.exception.ZipException("压缩文件源路径下不存在可压缩文件");
        }
        List<File> files = new ArrayList<>();
        for (File file : srcFiles) {
            if (file.exists() && file.isFile()) {
                files.add(file);
            }
        }
        //压缩
        File fileDesc = new File(descFile);
        // An old archive is removed first; if removal fails, the error is only logged and
        // compression still runs.
        if (fileDesc.exists()) {//存在则删除原文件zip文件
            if (!fileDesc.delete()) {
                log.error("文件删除失败");
            }
        }
        CompressUtils.zipFile(files, descFile, "");
    }

    /**
     * 解压文件
     */
    public static boolean unZip4j(File zipFile, String descDir, String fileType) {
        List<String> urlList = new ArrayList<String>();
        boolean flag = false;
        // Existing direct children of the target are deleted first; a non-empty subdirectory
        // cannot be deleted this way, so it stays and only a log line is written.
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        } else {
            File[] paths = pathFile.listFiles();//获取文件夹中的所有文件
            for (File path : paths) {//循环遍历
                if (!path.delete()) {
                    log.error("文件删除失败");
                }
            }
        }
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            zip.setFileNameCharset("");
            //压缩文件加密，给压缩文件设置密码
            if (zip.isEncrypted()) {
                //此处默认将加密压缩文件的密码设置
                zip.setPassword("".toCharArray());
            }

            // Entries are written one by one; an IOException or ZipException part way leaves the
            // files already written in place and makes the method return false.
            List<FileHeader> fileHeaders = zip.getFileHeaders();
            for (FileHeader fileHeader : fileHeaders) {
                String zipEntryName = fileHeader.getFileName();
                boolean type = true;
                //如果有附件类型，则会根据文件名来对文件进行筛选，否则默认所有的都满足
                if (StringUtils.isNotBlank(fileType)) {
                    // The filter is a substring test on the entry name, so ".pdf" also matches
                    // "a.pdf.bak"; a blank fileType keeps every entry.
                    type = zipEntryName.contains(fileType);
                }
                if (type) {
                    //组装绝对路径
                    String outPath = (descDir + zipEntryName).replace("/", File.separator);
                    // Entries whose canonical path leaves the target directory, e.g. through
                    // "../", are logged and skipped instead of written.
                    if (!isInsideDir(pathFile, new File(outPath))) {
                        log.error("压缩文件条目路径超出解压目录：" + zipEntryName);
                        continue;
                    }
                    //获取ZipInputStream
                    ZipInputStream inputStream = zip.getInputStream(fileHeader);
                    File file = new File(outPath.substring(0, outPath.lastIndexOf(File.separator)));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    //判断路径是文件夹还是文件
                    if (new File(outPath).isDirectory()) {
                        continue;
                    }
                    urlList.add(outPath);
                    //输出文件路径信息
                    try (OutputStream out = new FileOutputStream(outPath)) {
                        // Copies in 2048-byte chunks until read returns 0 or less.
                        byte[] buf1 = new byte[2048];
                        int len;
                        while ((len = inputStream.read(buf1)) > 0) {
                            out.write(buf1, 0, len);
                        }
                        inputStream.close();
                    }
                    //判断文件是否有内容
                    File filepath = new File(outPath);
                    // Empty output files are deleted, so zero-length entries leave no file behind.
                    if (filepath.length() == 0) {
                        if (!filepath.delete()) {
                            log.error("文件删除失败");
                        }//删除
                    }

                }
            }
            // Set only after every entry has been processed without an exception.
            flag = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ZipException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 判断目标路径是否位于指定目录之内
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        // Canonical paths resolve ".." and symbolic links, so the comparison is between real
        // locations.
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/out2 from matching the base
        // /data/out; the base itself does not count as inside.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    /**
     * 复制目录数据
     */
    public static void copyFile(String fileSRCPath, String fileDSTPath) throws Exception {
        //fileSRCPath -->fileDSTPath
        File fileSRC = new File(fileSRCPath);
        // The source must be an existing directory; otherwise listFiles returns null and the loop
        // below fails.
        File fileDST = new File(fileDSTPath);
        // As in unZip4j, existing entries are deleted, and entries that cannot be deleted are only
        // logged.
        if (!fileDST.exists()) {//根目录不存在，则创建
            fileDST.mkdirs();
        } else {
            File[] paths = fileDST.listFiles();//获取文件夹中的所有文件
            for (File path : paths) {//循环遍历
                if (!path.delete()) {
                    log.error("文件删除失败");
                }
            }
        }
        File[] file = fileSRC.listFiles();
        for (int i = 0; i < file.length; i++) {
            if (file[i].isFile()) {
                //源文件
                String sourceFileName = file[i].getName();

                //pdf、jpg文件按字节复制，其他文件按行读写
                if (sourceFileName.contains(".pdf") || sourceFileName.contains(".jpg")) {
                    // The extension test is a substring test, so any name containing ".pdf" or
                    // ".jpg" is copied byte for byte.
                    copyMulti(file[i].getAbsolutePath(), fileDSTPath + File.separator + sourceFileName);
                } else {
                    //读取流
                    try (InputStream in = new FileInputStream(fileSRCPath + File.separator + sourceFileName);
                         BufferedReader buf = new BufferedReader(new InputStreamReader(in, ""));
                         PrintStream out = new PrintStream(fileDSTPath + File.separator + sourceFileName, "")) {
                        StringBuffer sb = new StringBuffer();
                        String temp = null;
                        // Text files are rewritten line by line with "\r\n" after each line, so
                        // line endings become CRLF and a last line without an ending gains one.
                        while ((temp = buf.readLine()) != null) {//BufferedReader读取方法，一行一行读
                            sb.append(temp + "\r\n");
                        }
                        //写入流
                        out.print(sb.toString());
                    }
                }
            } else {
                // Subdirectories are copied by recursion, which first creates or clears the
                // matching target directory.
                copyFile(file[i].toString(), fileDSTPath + File.separator + file[i].getName());
            }
        }
    }

    private static void copyMulti(String fileSRC, String fileDST) {
        try {
            try (FileInputStream input = new FileInputStream(fileSRC);
                 BufferedInputStream bufis = new BufferedInputStream(input);
                 FileOutputStream output = new FileOutputStream(fileDST);
                 BufferedOutputStream bufos = new BufferedOutputStream(output);
            ) {
                //同时边读边写
                byte[] bytes = new byte[BUFFER_SIZE];
                int len = 0;
                // Reads up to BUFFER_SIZE bytes per pass until the end of the stream.
                while ((len = bufis.read(bytes)) != -1) {
                    bufos.write(bytes, 0, len);
                }
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, so a failed binary copy does not stop
            // copyFile.
            e.printStackTrace();
        }
    }




   public static void zipFile(File srcFile,String descFile,String password) throws net.lingala.zip4j.exception.ZipException {
        if(StringUtils.isNotBlank(password)) {
           password = "";
        }
        // Opens a ZipFile at descFile and adds the single srcFile with deflate at the normal
        // level.
        ZipFile zipFile = new ZipFile(descFile);
        zipFile.setFileNameCharset("");
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE); // 压缩方式
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL); // 压缩级别
        // Standard zip encryption with the password is applied only when the password at this
        // point is not blank.
        if (StringUtils.isNotBlank(password)) {//需要密码则
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD); // 加密方式
            parameters.setPassword(password);//设置密码
        }
        zipFile.addFile(srcFile, parameters);//文件

    }

    public static void zipFile(File srcFile,String descFile) throws net.lingala.zip4j.exception.ZipException {
        // Passing null leaves both password checks false, so the archive is not encrypted.
        zipFile(srcFile,descFile,null);
    }




    //测试用例
     public static void main(String[] args) throws Exception{
        zipFile("C:\\Users\\demo\\Desktop\\Desktop","C:\\Users\\demo\\Desktop\\Desktop.dpk");
     }

}
