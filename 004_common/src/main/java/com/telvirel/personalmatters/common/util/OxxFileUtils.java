/*
 * Writes an oxx file. It builds an XML tree with dom4j and puts the header map as attributes on
 * root/head/data. It then passes the records to DomUtils.addAttributes with the report/dataType
 * element and saves the tree pretty-printed in UTF-8 under the given directory. The short overload
 * passes a null file name, which yields a name made from the data type and a random UUID without
 * hyphens, and both overloads return the full path of the written file.
 */
package com.telvirel.personalmatters.common.util;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * 写出 oxx 数据文件（XML）：
 * &lt;root&gt;&lt;head&gt;&lt;data 表头信息/&gt;&lt;/head&gt;&lt;report&gt;&lt;数据类型&gt;&lt;data 一条记录/&gt;…&lt;/数据类型&gt;&lt;/report&gt;&lt;/root&gt;
 *
 */
public class OxxFileUtils {

    /**
     * 写出 oxx 文件，文件名为 数据类型_随机串.oxx（同一类型可分多个文件）
     */
    public static String createAndOutXml(List<?> list, Map<String, ?> headMsg, String dataType, String dir) throws Exception {
        return createAndOutXml(list, headMsg, dataType, dir, null);
    }

    /**
     * 写出 oxx 文件
     *
     * @param list     记录，每条记录的非空字段写为一个 data 元素的属性
     * @param headMsg  表头信息，写为 head/data 的属性
     * @param dataType 数据类型，即 report 下的元素名
     * @param dir      目录（以分隔符结尾）
     * @param fileName 文件名（不含 .oxx），为空时用 数据类型_随机串
     * @return 文件完整路径
     */
    public static String createAndOutXml(List<?> list, Map<String, ?> headMsg, String dataType, String dir,
                                         String fileName) throws Exception {
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("root");
        Element headData = root.addElement("head").addElement("data");
        if (headMsg != null) {
            for (Map.Entry<String, ?> e : headMsg.entrySet()) {
                Object value = e.getValue();
                if (value instanceof java.util.Date) {
                    // Header dates are written as yyyy-MM-dd HH:mm:ss text through DateUtils; null
                    // values become empty attributes.
                    value = DateUtils.format((java.util.Date) value, "yyyy-MM-dd HH:mm:ss");
                }
                headData.addAttribute(e.getKey(), value == null ? "" : String.valueOf(value));
            }
        }
        // dataType becomes the element name under report, and the records are attached to that
        // element.
        Element typeElement = root.addElement("report").addElement(dataType);
        DomUtils.addAttributes(typeElement, list);

        // E.g. data type A01 gives A01_ followed by 32 hex characters.
        String name = StringUtils.isBlank(fileName)
            ? dataType + "_" + UUID.randomUUID().toString().replace("-", "") : fileName;
        FileUtils.mkPermittedDirs(dir);
        // dir is joined without adding a separator, so it needs a trailing one; e.g. /data/out/
        // and name x give /data/out/x.oxx.
        String path = dir + name + ".oxx";
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding("UTF-8");
        // FileOutputStream overwrites any existing file at the path, and try-with-resources closes
        // it after the writer flushes.
        try (OutputStream out = new FileOutputStream(path)) {
            XMLWriter writer = new XMLWriter(out, format);
            writer.write(document);
            writer.flush();
        }
        // Permissions are set only now, because the file does not exist until the stream above
        // creates it.
        FileUtils.setPermissions(path);
        return path;
    }
}
