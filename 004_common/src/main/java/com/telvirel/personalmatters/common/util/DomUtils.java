/*
 * Reads XML from paths, files and strings through one reader setup that turns off external
 * entities and external DTD loading, and writes documents back to strings or files. It also moves
 * data between dom4j elements and plain Java objects by reflection. addAttributes writes each
 * non-null declared field of each list item as an attribute of a new "data" child, renamed and
 * optionally encrypted through FieldConfig. formatData goes the other way: it matches attributes
 * to fields by field name or xmlFieldName, decrypts them, then converts the text by field type.
 * objectIsNull, listIsNull and filterNullObject decide whether objects hold data outside a fixed
 * list of ignored field names, and filterEmptyObjects applies that test to an object's List
 * fields.
 */
package com.telvirel.personalmatters.common.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.TypeReference;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.telvirel.personalmatters.common.annotation.FieldConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

public class DomUtils {// dom4j 操作XML节点的简单类

    /**
     * 通过文件路径获取XML Document
     *
     * @param filepath
     * @return
     */
    public static Document getXMLByFilePath(String filepath) {
        // A null path returns null without touching the file system; any other path goes to
        // getXMLByFile, where a failed read also yields null.
        if (null == filepath) {
            return null;
        }
        return getXMLByFile(new File(filepath));
    }

    /**
     * 创建禁止加载外部实体的SAXReader
     */
    private static SAXReader createReader() {
        SAXReader reader = new SAXReader();
        // If one setFeature call throws, the calls after it in this block are skipped, the trace
        // is printed, and the reader is still returned.
        try {
            // With these three switches off, references to external general or parameter entities
            // and an external DTD are not fetched while parsing.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            e.printStackTrace();
        }
        return reader;
    }

    /**
     * 通过文件获取XML Document
     *
     * @param file
     * @return
     */
    public static Document getXMLByFile(File file) {
        Document document = null;
        try {
            SAXReader reader = createReader();
            // Every read error, including a missing file, is printed and leaves document null, so
            // callers must check for null.
            reader.setEncoding("UTF-8");
            document = reader.read(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return document;
    }

    /***
     * 通过字符串获取XML Document
     * @param xmlstr
     * @return
     * @throws DocumentException
     */
    public static Document getXMLByString(String xmlstr) throws DocumentException {
        // Null or empty input returns null; parse errors reach the caller as DocumentException,
        // unlike the file-based readers, which swallow them.
        if (xmlstr == null || "".equals(xmlstr)) {
            return null;
        }
        SAXReader reader = createReader();
        return reader.read(new StringReader(xmlstr));
    }

    /**
     * 获取子节点
     *
     * @param node
     * @return
     */
    public static List<Element> getChildElements(Element node) {
        // Null for a null node; otherwise the list that dom4j's elements() returns for that node.
        if (null == node) {
            return null;
        }
        return node.elements();
    }

    /**
     * 获取子节点
     *
     * @param node
     * @return
     */
    public static Element getChildElement(Element node, String childnode) {
        // Null for a null node or an empty or null name; otherwise dom4j's element(name), which is
        // the first child with that name or null.
        if (null == node || null == childnode || "".equals(childnode)) {
            return null;
        }
        return node.element(childnode);
    }

    /**
     * 取节点的属性
     *
     * @param node
     * @param arg  属性名
     * @return
     */
    public static Map<String, String> getAttributes(Element node, String... arg) {
        // An empty name list returns null. Every requested name becomes a key, and a missing
        // attribute maps to null: getAttributes(node, "a", "b") on an element with only a="1"
        // gives {a=1, b=null}.
        if (node == null || arg.length == 0) {
            return null;
        }
        Map<String, String> attrMap = new HashMap<String, String>();
        for (String attr : arg) {
            String attrValue = node.attributeValue(attr);
            attrMap.put(attr, attrValue);
        }
        return attrMap;
    }

    /**
     * 取节点的属性值
     *
     * @param node
     * @param attr 属性名
     * @return
     */
    public static String getAttribute(Element node, String attr) {
        // Bad arguments give an empty string, but a missing attribute on a valid node gives null,
        // so callers see both forms.
        if (null == node || attr == null || "".equals(attr)) {
            return "";
        }
        return node.attributeValue(attr);
    }

    /**
     * 在当前节点下断下子节点，返回子节点
     *
     * @param parent    当前节点
     * @param childName 要结点名
     * @return
     */
    public static Element addChild(Element parent, String childName, String childValue) {
        // parent must be non-null; a null value becomes empty text, so the child is still written
        // as an empty element.
        Element child = parent.addElement(childName);
        child.setText(childValue == null ? "" : childValue);
        return child;
    }

    /**
     * 将整个XML文档转换为字符串,带XML头描述信息
     *
     * @param document XML文档
     * @return XML文档字符串
     */
    public static String documentToString(Document document, String charset) {

        StringWriter stringWriter = new StringWriter();
        // Pretty-print output; the charset is written into the XML declaration, and any writer
        // error is rethrown as an unchecked RuntimeException.
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding(charset);
        XMLWriter xmlWriter = new XMLWriter(stringWriter, format);
        try {
            xmlWriter.write(document);
            xmlWriter.flush();
            xmlWriter.close();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return stringWriter.toString();
    }

    /**
     * 将整个XML文档转换为字符串，不带XML头描述信息
     *
     * @param document XML文档对象
     * @return XML文档字符串
     */
    public static String documentToStringNoDeclaredHeader(Document document, String charset) {
        String xml = documentToString(document, charset);
        // The pattern removes the first tag-like token and the whitespace around it, which in
        // documentToString output is the declaration: "<?xml version=\"1.0\"
        // encoding=\"UTF-8\"?>\n<root/>" becomes "<root/>".
        return xml.replaceFirst("\\s*<[^<>]+>\\s*", "");
    }

    /**
     * Returns the root element, or null when parsing fails, with the error printed. A null xml
     * makes the StringReader constructor throw NullPointerException before the try block is
     * reached.
     */
    public static final Element parseXml(String xml) {

        StringReader sr = new StringReader(xml);
        SAXReader saxReader = createReader();
        Document document = null;
        try {
            document = saxReader.read(sr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Element rootElement = document != null ? document.getRootElement() : null;

        return rootElement;
    }

    /**
     * e must be non-null; returns null when there is no child with this tag, otherwise that
     * child's untrimmed text.
     */
    public static final String getText(Element e, String tag) {
        Element _e = e.element(tag);
        if (_e != null)
            return _e.getText();
        return null;
    }

    /**
     * Converts text to a string (null becomes ""), encrypts it when asked (the one-argument
     * SmGroupUtil call when smKey is null, the keyed call otherwise), then sets it only if the
     * attribute already exists; it never creates one.
     */
    public static void setAttributeText(Element e, String attribute, Object text, boolean encrypt, String smKey) {
        Attribute _e = e.attribute(attribute);
        String planText;
        if (text == null) {
            planText = "";
        } else {
            planText = text.toString();
        }
        if (encrypt) {
            if (smKey == null) {
                planText = SmGroupUtil.encryptBySmFour(planText);
            } else {
                planText = SmGroupUtil.encryptBySmFour(planText, smKey);
            }
        }

        if (_e != null)
            _e.setText(planText);
    }

    /**
     * Same lookup as getText, but returns the child's text with surrounding whitespace trimmed.
     */
    public static final String getTextTrim(Element e, String tag) {
        Element _e = e.element(tag);
        if (_e != null) {
            return _e.getTextTrim();
        }
        return null;
    }

    /**
     * Unlike getTextTrim, a missing child throws NullPointerException with a message instead of
     * returning null.
     */
    public static final String getTextTrimNotNull(Element parent, String tag) {
        Element e = parent.element(tag);
        if (e == null) {
            throw new NullPointerException("节点为空");
        }
        return e.getTextTrim();
    }

    /**
     * Gives the same throwing contract as getTextTrimNotNull, but returns the child element
     * itself.
     */
    public static final Element elementNotNull(Element parent, String tag) {
        Element e = parent.element(tag);
        if (e == null) {
            throw new NullPointerException("节点为空");
        }
        return e;
    }

    /**
     * Does nothing when document or path is null. It writes with XMLWriter's default format
     * through a FileWriter, and the finally block closes the writer even when write throws.
     */
    public static final void writeXMLToFile(Document document, String path) throws IOException {
        if (document != null && path != null) {
            XMLWriter writer = new XMLWriter(new FileWriter(path));
            try {
                writer.write(document);
            } finally {
                writer.close();
            }
        }
    }

    /*
     * 添加属性及其所属字段
     */
    public static final void addAttributes(Element element, List<?> list) throws IllegalArgumentException, IllegalAccessException {
        // Passes a null key, so encrypted fields go through SmGroupUtil's one-argument method.
        addAttributes(element, list, null);
    }

    public static final void addAttributes(Element element, List<?> list, String smKey) throws IllegalArgumentException, IllegalAccessException {
        // A null list is treated as empty, so nothing is added.
        if (list == null) {
            list = new ArrayList<Object>();
        }
        for (Object object : list) {
            // One "data" child per item, even if all of the item's fields are null; in that case
            // the child has no attributes.
            Element el = element.addElement("data");
            Class<? extends Object> clazz = object.getClass();
            // getDeclaredFields covers only the item's own class, not its superclasses, and it
            // includes static fields.
            for (Field field : clazz.getDeclaredFields()) {
                field.setAccessible(true);

                // 转化字段数据为字符 ，加密
                if (field.get(object) == null) {
                    // Null fields are left out entirely, so formatData leaves the matching target
                    // fields at their current values.
                    continue;
                } else {
                    String object2DES = "";
                    try {
                        // Date fields become "yyyy-MM-dd HH:mm:ss". ConcurrentMap fields, and List
                        // fields whose FieldConfig has notHandled false, become JSON text.
                        // Everything else uses toString. If conversion throws, the trace is
                        // printed and "" is written.
                        if (field.getType() == Date.class) {
                            object2DES = DateUtils.format(((Date) field.get(object)), "yyyy-MM-dd HH:mm:ss");
                        } else if (field.getType() == ConcurrentMap.class) {
                            object2DES = JSON.toJSONString(field.get(object));
                        } else if (field.getType() == List.class && field.getAnnotation(FieldConfig.class) != null && !field.getAnnotation(FieldConfig.class).notHandled()) {
                            object2DES = JSON.toJSONString(field.get(object));
                        } else {
                            object2DES = field.get(object).toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Without FieldConfig the attribute is named after the field. With it,
                    // xmlFieldName is used, and the value is encrypted when encrypt() is true.
                    FieldConfig fieldConfig = field.getAnnotation(FieldConfig.class);
                    if (fieldConfig == null) {
                        el.addAttribute(field.getName(), object2DES);
                    } else {
                        if (fieldConfig.encrypt()) {
                            if (smKey == null) {
                                el.addAttribute(fieldConfig.xmlFieldName(), SmGroupUtil.encryptBySmFour(object2DES));
                            } else {
                                el.addAttribute(fieldConfig.xmlFieldName(), SmGroupUtil.encryptBySmFour(object2DES, smKey));
                            }
                        } else {
                            el.addAttribute(fieldConfig.xmlFieldName(), object2DES);
                        }
                    }
                }
            }
        }
    }

    /*
     * 添加属性及其所属字段
     */
    public static final void addAttributesToNode(Element element, List<?> list, String node) throws IllegalArgumentException, IllegalAccessException {

        // A null list throws NullPointerException here. Each item gets a child named node, and
        // each non-null field becomes a grandchild element named after the field with the value as
        // text. There is no FieldConfig renaming or encryption, and only Date gets special
        // formatting.
        for (Object object : list) {
            Element el = element.addElement(node);
            Class<? extends Object> clazz = object.getClass();
            for (Field field : clazz.getDeclaredFields()) {
                // 设置字段可访问（必须），是实现序列化和反序列化的基本前提
                field.setAccessible(true);
                // 转化字段数据为字符
                if (field.get(object) == null) {
                    continue;
                } else {
                    String object2DES = "";
                    try {
                        if (field.getType() == Date.class) {
                            object2DES = DateUtils.format(((Date) field.get(object)), "yyyy-MM-dd HH:mm:ss");
                        } else {
                            object2DES = field.get(object).toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Element en = el.addElement(field.getName());
                    en.setText(object2DES);
                }
            }
        }
    }

    /*
     * 添加属性及其所属字段
     */
    public static final void addAttributesFromMap(Element element, Map<String, Object> map) throws IllegalArgumentException {

        // Every map entry becomes an attribute of one new "data" element; null values become ""
        // and Date values become "yyyy-MM-dd HH:mm:ss".
        Element el = element.addElement("data");
        Set<String> keys = map.keySet();
        for (String key : keys) {
            Object value = map.get(key);
            if (value instanceof Date) {
                value = DateUtils.format(((Date) value), "yyyy-MM-dd HH:mm:ss");
            }
            el.addAttribute(key, value == null ? "" : String.valueOf(value));
        }
    }

    /*
     * 获取节点下的所有属性到map
     */
    public static final Map<String, String> getAttributesFromNodeToMap(Element element) {

        // Returns an empty map for an element without attributes; values are trimmed, so " a " is
        // read as "a".
        Map<String, String> result = new HashMap<String, String>();
        List<Attribute> attributes = element.attributes();
        for (Attribute att : attributes) {
            String attributeName = att.getName();
            String attributeValue = att.getValue().trim();
            result.put(attributeName, attributeValue);
        }
        return result;
    }

    /*
     * 将XML attribute的值赋到对象相应字段
     */
    public static final <T> T formatData(Element element, T object) throws IllegalArgumentException, IllegalAccessException {
        // Passes a null key, so encrypted fields go through SmGroupUtil's one-argument decrypt.
        return formatData(element, object, null);
    }

    public static final <T> T formatData(Element element, T object, String smKey) throws IllegalArgumentException, IllegalAccessException {
        // 获取clazz字节码对象

        Class<? extends Object> clazz = object.getClass();
        // Every attribute is scanned for each field. A match on either the field name or
        // xmlFieldName assigns the field, so if both names appear, the later attribute overwrites
        // the earlier one.
        for (Field field : clazz.getDeclaredFields()) {
            if ("serialVersionUID".equals(field.getName())) {
                continue;
            }
            // 设置字段可访问（必须），是实现序列化和反序列化的基本前提
            field.setAccessible(true);

            Iterator it = element.attributeIterator();
            while (it.hasNext()) {
                Attribute attribute = (Attribute) it.next();

                FieldConfig fieldConfig = field.getAnnotation(FieldConfig.class);

                if (field.getName().equals(attribute.getName()) || (fieldConfig != null && fieldConfig.xmlFieldName().equals(attribute.getName()))) {

                    // 转化字段数据为字符,解密
                    String DES2Object = "";
                    try {
                        DES2Object = attribute.getText();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Decryption happens for any field type with encrypt() true, before any type
                    // conversion below.
                    if (fieldConfig != null) {
                        if (fieldConfig.encrypt()) {
                            if (smKey == null) {
                                DES2Object = SmGroupUtil.decryptBySmFour(DES2Object);
                            } else {
                                DES2Object = SmGroupUtil.decryptBySmFour(DES2Object, smKey);
                            }
                        }
                    }

                    // ConcurrentMap fields are filled only when FieldConfig declares String keys
                    // with String or Integer values; other combinations, or no FieldConfig, leave
                    // the field untouched. The parsed JSON is copied into a ConcurrentHashMap.
                    if (field.getType() == ConcurrentMap.class) {
                        if (fieldConfig != null) {
                            if (fieldConfig.mapKeyType() == String.class && fieldConfig.mapValueType() == String.class) {
                                Map<String, String> map = JSON.parseObject(DES2Object, new TypeReference<Map<String, String>>() {
                                }, new Feature[0]);
                                ConcurrentMap<String, String> concurrentMap = new ConcurrentHashMap<>(map);
                                field.set(object, concurrentMap);
                            } else if (fieldConfig.mapKeyType() == String.class && fieldConfig.mapValueType() == Integer.class) {
                                Map<String, Integer> map = JSON.parseObject(DES2Object, new TypeReference<Map<String, Integer>>() {
                                }, new Feature[0]);
                                ConcurrentMap<String, Integer> concurrentMap = new ConcurrentHashMap<>(map);
                                field.set(object, concurrentMap);
                            }
                        }
                        continue;
                    }
                    // Checked before the type dispatch, for String fields only. A value starting
                    // with "data:" is cut after its first comma and stored as a String, with CR
                    // and LF removed. Example: "data:image/png;base64,QUJD"
                    // becomes "QUJD".
                    if (field.getType() == String.class && DES2Object.startsWith("data:")) {
                        // 如果以data头，则去掉data:image/png;base64,
                        int start = DES2Object.indexOf(",");
                        DES2Object = DES2Object.substring(start + 1);

                        DES2Object = DES2Object.replaceAll("\r|\n", "");

                        DES2Object = DES2Object.trim();
                        field.set(object, DES2Object);
                        continue;
                    } else if (DES2Object.contains("GMT")) {
                        SimpleDateFormat sdfs = new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy", Locale.US);
                        try {
                            field.set(object, sdfs.parse(DES2Object));
                            continue;
                        } catch (ParseException e) {
                            e.printStackTrace();
                            field.set(object, DES2Object);
                            continue;
                        }
                    }

                    // A 10-character value is parsed as "yyyy-MM-dd" and a 19-character one as
                    // "yyyy-MM-dd HH:mm:ss". Any other length leaves the field unchanged, and
                    // parse errors are only printed.
                    if (field.getType() == Date.class) {
                        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            if (DES2Object.length() == 10) {
                                field.set(object, sdfDate.parse(DES2Object));
                            } else if (DES2Object.length() == 19) {
                                field.set(object, sdfTime.parse(DES2Object));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (field.getType() == Integer.class) {
                        // Only a field literally named isTransfer maps "" to 0. For other Integer
                        // fields, empty or non-numeric text throws NumberFormatException out of
                        // the method.
                        field.set(object, "isTransfer".equals(field.getName()) && "".equals(DES2Object) ? 0 : Integer.valueOf(DES2Object));
                    } else if (field.getType() == Double.class) {
                        // Double and BigDecimal fields have no empty-text case, while the
                        // primitive int and double branches below map "" to 0.
                        field.set(object, Double.valueOf(DES2Object));
                    } else if (field.getType() == BigDecimal.class) {
                        field.set(object, new BigDecimal(DES2Object));
                    } else if (field.getType() == int.class) {
                        field.set(object, "".equals(DES2Object) ? 0 : Integer.valueOf(DES2Object));
                    } else if (field.getType() == double.class) {
                        field.set(object, "".equals(DES2Object) ? 0 : Double.parseDouble(DES2Object));
                    } else if (field.getType() == List.class) {
                        if (fieldConfig != null) {
                            if (!fieldConfig.notHandled()) {
                                List<String> list = JSON.parseArray(DES2Object, String.class);
                                field.set(object, list);
                            }
                        }
                    } else {
                        // The raw string is assigned as is; Field.set throws
                        // IllegalArgumentException if the field type cannot hold a String.
                        field.set(object, DES2Object);
                    }
                }
            }
        }

        return object;
    }


    /*
     * 将XML attribute的值赋到对象相应字段
     */
    public static final Object formatDataDES(Element element, Object object) throws IllegalArgumentException, IllegalAccessException {
        // 获取clazz字节码对象
        Class<? extends Object> clazz = object.getClass();
        // Matches by exact field name only, with no FieldConfig lookup, decryption or conversion.
        // Each matched field gets the raw attribute text, so matched fields must be able to hold a
        // String.
        for (Field field : clazz.getDeclaredFields()) {
            // 设置字段可访问（必须），是实现序列化和反序列化的基本前提
            field.setAccessible(true);
            Iterator it = element.attributeIterator();
            while (it.hasNext()) {
                Attribute attribute = (Attribute) it.next();

                if (field.getName().equals(attribute.getName())) {
                    // 转化字段数据为字符
                    String DES2Object = "";
                    try {
                        DES2Object = attribute.getText();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    field.set(object, DES2Object);
                }
            }
        }

        return object;
    }


    /**
     * Reads through a buffered stream that try-with-resources closes, and follows the same
     * contract as getXMLByFile: null path or any failure gives null.
     */
    public static Document getLargeXMLByFilePath(String filepath) {
        if (null == filepath) {
            return null;
        }
        Document document = null;
        try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(filepath))) {
            SAXReader reader = createReader();
            reader.setEncoding("UTF-8");
            document = reader.read(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return document;
    }

    /**
     * An object counts as empty when each declared field is null, static, named in excludeColumn,
     * or a blank String. The first field that fails all four tests returns false. For example,
     * id="5" plus name="  " is empty, but an Integer age of 0 is not. Null input and reflection
     * errors count as empty.
     */
    public static boolean objectIsNull(Object o) {
        if (o == null) {
            return true;
        }
        try {
            for (Field field : o.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.get(o) != null && !Modifier.isStatic(field.getModifiers()) && !Arrays.asList(excludeColumn).contains(field.getName()) && (String.class != field.getType() || !StringUtils.isBlank(field.get(o).toString()))) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Only the first non-null, non-static String field named in supplyColumn decides the result:
     * isSupply="" returns false without looking at supplyDate. Null input, no such field, or a
     * reflection error gives false.
     */
    public static boolean objectIsSupply(Object o) {
        if (o == null) {
            return false;
        }
        try {
            for (Field field : o.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.get(o) != null && !Modifier.isStatic(field.getModifiers()) && Arrays.asList(supplyColumn).contains(field.getName()) && String.class == field.getType()) {
                    return StringUtils.isNotBlank(field.get(o).toString());
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True for a null or empty list, or when every element, null ones included, is empty by
     * objectIsNull.
     */
    public static <T> boolean listIsNull(List<T> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        for (T o : list) {
            if(!objectIsNull(o)){
                return false;
            }
        }
        return true;
    }

    /**
     * Field names that objectIsNull ignores, so an object with values only in these fields still
     * counts as empty.
     */
    private static final String[] excludeColumn=new String[]{"id","basicinfoId","createBy","createDate","updateBy","updateDate","saleId","matterFlag","serialNum","isSupply","supplyDate",};

    private static final String[] supplyColumn=new String[]{"isSupply","supplyDate",};

    /**
     * Builds a new list without the empty objects; null or empty input is returned unchanged.
     */
    public static List<?> filterNullObject(List<?> sourceList) {
        if (CollUtil.isNotEmpty(sourceList)) {
            return sourceList.stream().filter(m -> !objectIsNull(m)).collect(Collectors.toList());
        }
        return sourceList;
    }
    /**
     * Each non-empty List field declared on obj's own class is replaced with a filtered copy.
     * Every exception, including the one from a null obj, is swallowed without a trace.
     */
    public static void filterEmptyObjects(Object obj) {
        try {
            Class<?> clazz = obj.getClass();
            Field[] fields = clazz.getDeclaredFields();

            for (Field field : fields) {
                field.setAccessible(true);
                Object fieldValue = field.get(obj);
                if (fieldValue instanceof List<?>) {
                    List<?> collection = (List<?>) fieldValue;
                    if (!collection.isEmpty()) {
                        field.set(obj, filterNullObject(collection));
                    }
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Always returns null; passing it as smKey selects SmGroupUtil's one-argument encrypt and
     * decrypt methods.
     */
    public static String smKey() {
        return null;
    }

}
