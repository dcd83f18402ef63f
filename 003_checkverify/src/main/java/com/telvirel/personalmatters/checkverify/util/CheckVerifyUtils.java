/*
 * Static helpers with no shared state cover several jobs: cleaning strings, turning relation codes
 * into display text, checking dates against the current day, checksumming a list of lines,
 * inspecting ZIP and RAR archives, listing directories and screening ID numbers. Any method can be
 * called on its own and in any order. The archive helpers read through zip4j and junrar, catching
 * ZipException and RarException and printing them, so the caller gets an empty list or false
 * instead. Only getRelationName and validNowDate depend on other application classes, BranchCache
 * and the common DateUtils.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.google.common.collect.Lists;
import com.telvirel.personalmatters.common.branch.BranchCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class CheckVerifyUtils {

    /**
     * Passes a zero-based running index with each element, in iteration order; a null iterable or
     * action throws NullPointerException before any call.
     */
    public static <E> void forEach(Iterable<? extends E> elements, BiConsumer<Integer, ? super E> action) {
        Objects.requireNonNull(elements);
        Objects.requireNonNull(action);
        int index = 0;
        for (E element : elements) {
            action.accept(index++, element);
        }
    }

    /**
     * Adds up per-line CRC32 values, so the result ignores line order: ["a","b"] and ["b","a"]
     * give the same string, and an empty list gives "0".
     */
    public static String CRC32(List<String> list) {
        long num = 0;
        for (String line : list) {
            // A new CRC32 for each line keeps each checksum independent; reusing one instance
            // would fold earlier lines into later values.
            CRC32 crc32 = new CRC32();
            crc32.update(line.getBytes());
            long thisNum = crc32.getValue();
            num += thisNum;
        }
        return String.valueOf(num);
    }

    /**
     * Returns 1 when the yyyyMMdd date is today or later and 0 when it is earlier; an unparsable
     * value also gives 0, since time keeps its initial value.
     */
    public static int dateCompareToNow(String date) {
        int time = 0;
        try {
            SimpleDateFormat dateInstance = new SimpleDateFormat("yyyyMMdd");
            Date parse = dateInstance.parse(date);
            Date now = new Date();
            // The parsed date falls at midnight, so parse.after(now) is false for today itself;
            // isSameDay catches that case first.
            if (DateUtils.isSameDay(parse, now)) {
                time = 1;
            } else if (parse.after(now)) {
                time = 1;
            } else {
                time = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * Deletes every character that is not an ASCII digit, e.g. "A12-3b" becomes "123".
     */
    public static String extractNumber(String input) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(input).replaceAll("").trim();
    }

    /**
     * Keeps only ASCII letters and digits, so "A1-b2 c" becomes "A1b2c" and any Chinese characters
     * are removed.
     */
    public static String extractNumberAndLetter(String input) {
        String regEx = "[^a-zA-Z0-9]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(input).replaceAll("").trim();
    }

    /**
     * The whole name must match: two uppercase letters, a hyphen, any text, four digits in 【】, one
     * or more digits, 号, a hyphen and at least one more character, e.g. "AB-文【1234】56号-说明".
     */
    public static boolean checkFileName(String fileName) {

        String reg = "[A-Z]{2}-[\\d\\D]*【\\d{4}】\\d+号-.+";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(fileName);
        return matcher.matches();
    }

    /**
     * 根据关系码返回关系名称
     */
    public static String getRelation(String code) {
        String res = "";
        // Codes 01 to 07 stand for self, husband, wife, son, daughter, daughter-in-law and
        // son-in-law; any other code, null included, gives an empty string.
        if ("01".equals(code)) {
            res = "本人";
        } else if ("02".equals(code)) {
            res = "丈夫";
        } else if ("03".equals(code)) {
            res = "妻子";
        } else if ("04".equals(code)) {
            res = "儿子";
        } else if ("05".equals(code)) {
            res = "女儿";
        } else if ("06".equals(code)) {
            res = "儿媳";
        } else if ("07".equals(code)) {
            res = "女婿";
        } else {
            res = "";
        }

        return res;
    }

    /**
     * Same table as getRelation, but an unknown code is returned unchanged, so "08" gives "08" and
     * null gives null.
     */
    public static String getRelationForMz(String code) {
        String res = "";
        if ("01".equals(code)) {
            res = "本人";
        } else if ("02".equals(code)) {
            res = "丈夫";
        } else if ("03".equals(code)) {
            res = "妻子";
        } else if ("04".equals(code)) {
            res = "儿子";
        } else if ("05".equals(code)) {
            res = "女儿";
        } else if ("06".equals(code)) {
            res = "儿媳";
        } else if ("07".equals(code)) {
            res = "女婿";
        } else {
            res = code;
        }
        return res;
    }

    /**
     * When BranchCache.isZZBVersion() is true only the relation word is returned; otherwise the
     * name is appended, so ("03", "X") gives "妻子X", and an unknown code gives just "X".
     */
    public static String getRelationName(String relation, String name) {
        String res;
        res = getRelation(relation);
        if (BranchCache.isZZBVersion()) {
            return res;
        }
        return res + name;
    }

    /**
     * Wraps the text in ASCII parentheses, e.g. "A" becomes "(A)"; null or empty gives "".
     */
    public static String natureJoin(String nature) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(nature)) {
            sb.append("(").append(nature).append(")");
        }
        return sb.toString();
    }

    /**
     * Only codes 04 to 07 (son, daughter, daughter-in-law, son-in-law) yield "共同生活"; every other
     * value, null included, yields "".
     */
    public static String getGtsh(String ref) {
        if ("04".equals(ref) || "05".equals(ref)
                || "06".equals(ref) || "07".equals(ref)) {
            return "共同生活";
        } else {
            return "";
        }
    }

    /**
     * Uses the defaults: split on an ASCII comma, join with a full-width comma.
     */
    public static String parallelJoin(String str1, String str2) {
        return parallelJoin(str1, str2, null, null);
    }

    /**
     * Joins items at the same position from both lists, e.g. "a,b" and "1,2,3" give "a1，b2，3": the
     * longer list sets the count, and the shorter simply stops contributing. regex is a regular
     * expression, so characters such as "|" must be escaped.
     */
    public static String parallelJoin(String str1, String str2, String regex, String join) {
        StringBuilder sb = new StringBuilder();
        regex = regex == null ? "," : regex;
        join = join == null ? "，" : join;
        String[] arr1 = split(str1, regex);
        String[] arr2 = split(str2, regex);
        int arr1Size = arr1.length;
        int arr2Size = arr2.length;
        int max = Math.max(arr1Size, arr2Size);
        for (int i = 0; i < max; i++) {
            if (i < arr1Size) {
                sb.append(arr1[i]);
            }
            if (i < arr2Size) {
                sb.append(arr2[i]);
            }
            // The separator goes between pairs only, never after the last one; both inputs null
            // give max 0 and an empty result.
            if (i < max - 1) {
                sb.append(join);
            }
        }
        return sb.toString();
    }


    /**
     * The limit of -1 keeps trailing empty fields, so "a," yields ["a", ""] and still takes part
     * in the pairing; null yields no fields.
     */
    private static String[] split(String target, String regex) {
        if (target != null) {
            return target.split(regex, -1);
        }
        return new String[0];
    }

    /**
     * Accepts only 11-character values and compares their first eight characters with
     * currentDate() after every "-" is removed.
     */
    public static boolean validNowDate(String numberNo) {
        if (StringUtils.isNotEmpty(numberNo) && numberNo.length() == 11) {
            String nowDate = com.telvirel.personalmatters.common.util.DateUtils.currentDate();
            String numberNoDate = numberNo.substring(0, 8);
            return nowDate.replaceAll("-", "").equals(numberNoDate);
        }
        return false;
    }

    /**
     * Returns the names of non-directory entries, decoded with GBK unless another charset is
     * given; on ZipException the names gathered so far (often none) are returned.
     */
    public static List<String> readZip4jFile(String path, String encode) throws IOException {
        //获取zip压缩文件名
        List<String> fileNames = Lists.newArrayList();
        ZipEntry zipEntry = null;
        if (StringUtils.isEmpty(encode)) {
            encode = "GBK";
        }
        try {
            ZipFile zipFile = new ZipFile(new File(path));
            //设置文件名编码，在获取文件名之前设置
            zipFile.setFileNameCharset(encode);
            if (zipFile.isEncrypted()) {
                zipFile.setPassword("<zip-password>".toCharArray());
            }
            List<FileHeader> fileHeaders = zipFile.getFileHeaders();
            for (FileHeader fileHeader : fileHeaders) {
                if (fileHeader.isDirectory()) {
                    continue;
                }
                fileNames.add(fileHeader.getFileName());
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }

        return fileNames;

    }

    /**
     * 读取压缩包中的文件并与传进来的文件类型进行比较
     */
    public static Boolean includeFileType(String path, String fileType, String encode) throws IOException {
        List<String> fileNameList = null;
        //获取压缩文件后缀名
        String suffix = path.substring(path.lastIndexOf(".") + 1);
        // A file that itself has the wanted suffix is accepted without opening it as an archive.
        if (path.endsWith(fileType))
            return true;
        // The zip test lowercases the suffix, so "X.ZIP" is read; the rar test below only matches
        // a lowercase "rar".
        if ("zip".equals(suffix.toLowerCase())) {
            fileNameList = readZip4jFile(path, encode);
        }


        if (fileNameList != null && fileNameList.size() > 0) {
            for (String fileName : fileNameList) {
                // endsWith makes the zip check accept fileType with or without a leading dot, e.g.
                // "pdf" or ".pdf".
                if (fileName.endsWith(fileType)) {
                    return true;
                }
            }
        }

        if ("rar".equals(suffix)) {
            Archive archive = null;
            FileInputStream rarInput = null;
            try {
                rarInput = new FileInputStream(path);
                archive = new Archive(rarInput);
                com.github.junrar.rarfile.FileHeader header = archive.nextFileHeader();
                while (header != null) {
                    if (header.isDirectory()) {
                        header = archive.nextFileHeader();
                        continue;
                    }
                    // Prefers the Unicode entry name and falls back to the plain name when the
                    // Unicode one is blank.
                    String rarEntryName = "".equals(header.getFileNameW().trim()) ? header.getFileNameString()
                            .trim()
                            : header.getFileNameW().trim();
                    int dotIndex = rarEntryName.indexOf(".");
                    // Compares from the first dot, so fileType must include the dot, and an entry
                    // "a.b.pdf" yields ".b.pdf", which does not equal ".pdf".
                    if (dotIndex >= 0 && fileType.equals(rarEntryName.substring(dotIndex))) {
                        return true;
                    }
                    header = archive.nextFileHeader();
                }
            } catch (RarException e) {
                e.printStackTrace();
            } finally {
                // The finally block runs even after the early return true, so the archive and the
                // stream are closed on every path.
                if (archive != null) {
                    try {
                        archive.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                IOUtils.closeQuietly(rarInput);
            }
        }
        return false;

    }

    /**
     * Lists only the regular files directly inside the directory, without recursion; when the path
     * does not exist, it falls back to a parent directory (see below).
     */
    public static List<String> getFiles(String path) {
        List<String> files = new ArrayList<String>();
        File file = new File(path);
        if (!file.exists()) {
            // Dropping the last character before cutting at "/" also handles a trailing slash:
            // "/data/missing/" becomes "/data/" and "/data/in/x.txt" becomes "/data/in/".
            path = path.substring(0, path.length() - 1);
            path = path.substring(0, path.lastIndexOf("/") + 1);
        }
        file = new File(path);
        File[] tempList = file.listFiles();
        // listFiles returns null when the fallback path is not a directory, and the result is then
        // an empty list.
        if (tempList == null) {
            return files;
        }
        for (int i = 0; i < tempList.length; i++) {
            if (tempList[i].isFile()) {
                files.add(tempList[i].toString());
            }
            if (tempList[i].isDirectory()) {
                //这里就不递归了，
            }
        }
        return files;
    }

    /**
     * Uses the same missing-path fallback as getFiles, then collects regular files depth-first
     * through all subdirectories; a path that names a file gives a one-element list.
     */
    public static List<String> getAllFiles(String path) {
        List<String> fileList = new ArrayList<String>();

        File file = new File(path);
        if (!file.exists()) {
            path = path.substring(0, path.length() - 1);
            path = path.substring(0, path.lastIndexOf("/") + 1);
        }
        file = new File(path);
        getFileList(file, fileList);

        return fileList;
    }

    /**
     * Appends into the caller's list, so entries appear in the order listFiles returns them, each
     * directory's contents in full before its next sibling.
     */
    private static void getFileList(File file, List<String> fileList) {
        if (file.isFile()) {
            fileList.add(file.getPath());
        }
        if (file.isDirectory()) {
            File[] fs = file.listFiles();
            for (File f : fs) {
                getFileList(f, fileList);
            }
        }
    }

    /**
     * 读取路径下的文件夹名称
     */
    public static List<String> getDir(String strPath) {
        // Returns bare names, not paths, of immediate subdirectories only; a non-directory path
        // gives an empty list.
        List<String> files = new ArrayList<String>();
        File f = new File(strPath);
        if (f.isDirectory()) {
            File[] fList = f.listFiles();
            for (int j = 0; j < fList.length; j++) {
                // 得到文件夹名称
                if (fList[j].isDirectory()) {
                    files.add(fList[j].getName());
                }
            }
        }
        return files;
    }

    /**
     * With bo true every child path (files and directories) is returned; with false only
     * subdirectory paths are returned.
     */
    public static List<String> getFilePath(String strPath, Boolean bo) {
        List<String> files = new ArrayList<String>();
        File f = new File(strPath);
        if (f.isDirectory()) {
            File[] fList = f.listFiles();
            for (int j = 0; j < fList.length; j++) {
                if (bo) {
                    files.add(fList[j].getPath());
                } else {
                    // 得到文件夹路径
                    if (fList[j].isDirectory()) {
                        files.add(fList[j].getPath());
                    }
                }

            }
        }
        return files;
    }

    /**
     * 证件号码为"0"或含中文字符时返回true；为null或以"军"、"成"开头时返回false
     */
    public static boolean verifyIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // This runs before the Chinese-character test because 军 and 成 are themselves in that range
        // and would otherwise return true.
        if (idCard.startsWith("军") || idCard.startsWith("成")) {
            return false;
        }
        //证件号码为零
        if ("0".equals(idCard)) {
            return true;
        }

        String regex = "[\u4e00-\u9fa5]+";//判断中文字符，不包含标点符号跟拉丁文字母,如有需要自行添加
        // matches() needs the whole string, so the surrounding ".*" turns it into a contains
        // check: "12号3" returns true.
        return idCard.matches(".*" + regex + ".*");
    }

    /**
     * 证件号码全部为数字且都是同一数字时返回true
     */
    public static boolean isAllSameDigit(String idCard) {
        if (idCard == null) {
            return false;
        }
        // "\d+" rejects the empty string, so charAt(0) below always has a character: "1111" gives
        // true, "1121" and "" give false.
        if (!idCard.matches("\\d+")) {
            return false;
        }
        //都是同一个数字
        char first = idCard.charAt(0);
        for (char c : idCard.toCharArray()) {
            if (!(c == first)) {
                return false;
            }
        }
        return true;
    }

}
