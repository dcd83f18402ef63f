/*
 * Builds Java beans from dom4j XML elements by reflection. Each field carrying the Docking
 * annotation names an XML attribute; that attribute's text is trimmed, optionally translated
 * through code tables, converted to a Date, a number or a String, and then set on the field.
 * mappingByTable, mappingByTableNext and mappingBeanByTable find the elements for a
 * Table-annotated class and pass each one to mappingBean. Translation uses four static maps,
 * loaded lazily from EhCacheUtil on the first mappingBean call, and four fixed maps filled in
 * static blocks. For classes whose superclass is named IBasePojo, the original text of translated
 * values and of unmapped attributes is gathered into a JSON string on oldCodeText.
 */
package com.telvirel.personalmatters.management.util;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.management.domain.code.country.mapper.CCountryMapper;
import com.telvirel.personalmatters.management.domain.code.rate.mapper.CRateMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DockUtil {

	/**
	 * These four names are compared with declared field names in mappingBean; createBy receives
	 * the importing user's id whether or not the field is annotated.
	 */
	private static String createBy = "createBy";
	private static String id = "id";
	private static String basicinfoId = "basicinfoId";
	private static String beCopied = "copyId";
	/**
	 * These translation tables are static and shared by all callers. All four are reloaded
	 * together from the cache whenever any one of them is still null.
	 */
	private static Map<String, String> nameMap; 
	private static Map<String, String> rateMap ;
	private static Map<String, String> countryMap ;
	private static Map<String,  Map<String, String>>  nameListMap ; 

	@Autowired
	private SysCodeMapper sysCodeMapper;
	@Autowired
	private CRateMapper cRateMapper;
	@Autowired
	private CCountryMapper cCountryMapper;
	
	private static Logger logger = LoggerFactory.getLogger(DockUtil.class);

	/**
	 * The class's Table.name() selects a single child of e. If the class has no Table annotation,
	 * or that child is absent, the result is an empty list. With hasItem, each "item" child of the
	 * table element becomes one bean; otherwise the table element itself becomes one bean. For
	 * example, <house><item/><item/></house> with hasItem yields two entries. An entry can be null
	 * when its element has no attributes.
	 */
	public static <T> List<T> mappingByTable(Element e, Class<T> clazz, String userId, String dataBatch,
			String fileName) throws Exception {

		// 存放对应列表数据
		List<T> list = Lists.newArrayList();

		// 解析行数据
		Table clazzAnnotation = clazz.getAnnotation(Table.class);
		if (clazzAnnotation != null) {
			// 1.判断是否内部存在对应行
			e = e.element(clazzAnnotation.name());
			if (null == e) { // 不存在xml的对应表
				return list;
			}		

			// 2.解析每行数据
			if (clazzAnnotation.hasItem()) {
				Iterator<Element> item = e.elementIterator("item");
				while (item.hasNext()) {
					Element next = item.next();
					T t = mappingBean(next, clazz, userId, dataBatch, fileName);
					list.add(t);
				}
			}else {
				T t = mappingBean(e, clazz, userId, dataBatch, fileName);
				list.add(t);
			}
			
		}

		return list;
	}
	
	
	/**
	 * 岗位级别编码
	 */
	private static final Map<String, String> POSITION_LEVEL_MAP = new java.util.HashMap<String, String>();

	/**
	 * 岗位职务
	 */
	private static final Map<String, String> POSITION_RANK_MAP;
	/**
	 * 单位类别
	 */
	private static final Map<String, String> POSITION_UNIT_MAP;
	/**
	 * 单位类别
	 */
	private static final Map<String, String> POSITION_UNIT_CODE_MAP;

	static {
		// 初始化 岗位级别
		POSITION_LEVEL_MAP.put("正省部级", "6211");
		// Keys are the Chinese labels found in the XML, and values are the codes stored instead.
		// Used for the fields a0501B, jobLevel, creporterzjcode and zjCode.
		POSITION_LEVEL_MAP.put("副省部级", "6212");
		POSITION_LEVEL_MAP.put("正厅局级", "6221");
		POSITION_LEVEL_MAP.put("副厅局级", "6222");
		POSITION_LEVEL_MAP.put("正县处级", "6231");
		POSITION_LEVEL_MAP.put("副县处级", "6232");
		POSITION_LEVEL_MAP.put("正乡科级", "6241");
		POSITION_LEVEL_MAP.put("副乡科级", "6241");
		POSITION_LEVEL_MAP.put("无行政级别", "6250");
		POSITION_LEVEL_MAP.put("事业单位领导人员", "6261");
		POSITION_LEVEL_MAP.put("企业领导人员", "6263");
	}// POSITION_LEVEL_MAP

	static {
		// 初始化 岗位职务
		POSITION_RANK_MAP = new java.util.HashMap<String, String>();
		// Used for the rank and position fields; a label missing from this table becomes an empty
		// string.
		POSITION_RANK_MAP.put("一级巡视员", "0101");
		POSITION_RANK_MAP.put("二级巡视员", "0102");
		POSITION_RANK_MAP.put("一级调研员", "0110");
		POSITION_RANK_MAP.put("二级调研员", "0111");
		POSITION_RANK_MAP.put("三级调研员", "0112");
		POSITION_RANK_MAP.put("四级调研员", "0113");
		POSITION_RANK_MAP.put("一级主任科员", "0121");
	}

	static {
		// 初始化 单位类别
		POSITION_UNIT_MAP = new java.util.HashMap<String, String>();
		POSITION_UNIT_MAP.put("市（地、州、盟）", "1");
		POSITION_UNIT_MAP.put("省直机关", "1");
		POSITION_UNIT_MAP.put("省管高等学校", "4");
		POSITION_UNIT_MAP.put("省管企业", "7");
		POSITION_UNIT_MAP.put("省管金融机构", "8");
	}

	static {
		// 初始化 单位类别
		POSITION_UNIT_CODE_MAP = new java.util.HashMap<String, String>();
		// Keys are two-digit codes rather than labels. These are looked up for unitTypeCode, and
		// several keys share one result, so "01" and "02" both give "1".
		POSITION_UNIT_CODE_MAP.put("01", "1");
		POSITION_UNIT_CODE_MAP.put("02", "1");
		POSITION_UNIT_CODE_MAP.put("06", "4");
		POSITION_UNIT_CODE_MAP.put("05", "7");
		POSITION_UNIT_CODE_MAP.put("04", "8");
	}

	/**
	 * 解析行数据(不会对Table迭代，需要在提前对Table元素进行遍历)
	 * 
	 * @param e
	 * @param clazz
	 * @param userId
	 * @param dataBatch
	 * @param fileName
	 * @return
	 * @throws Exception
	 */
	public static <T> List<T> mappingByTableNext(Element e, Class<T> clazz, String userId, String dataBatch,
			String fileName) throws Exception {

		// 存放对应列表数据
		List<T> list = Lists.newArrayList();

		// 解析行数据
		Table clazzAnnotation = clazz.getAnnotation(Table.class);
		// Unlike mappingByTable, this does not descend into a child first. With hasItem it
		// iterates the children of e that are named Table.name(), so e must be their container;
		// without hasItem, e itself is mapped.
		if (clazzAnnotation != null) {
			// 2.解析每行数据
			if (clazzAnnotation.hasItem()) {
				Iterator<Element> item = e.elementIterator(clazzAnnotation.name());
				while (item.hasNext()) {
					Element next = item.next();
					T t = mappingBean(next, clazz, userId, dataBatch, fileName);
					list.add(t);
				}
			}else {
				T t = mappingBean(e, clazz, userId, dataBatch, fileName);
				list.add(t);
			}
		}

		return list;
	}
	
	/**
	 * 解析行数据
	 * @param e 根节点
	 * @param clazz
	 * @param userId
	 * @param dataBatch
	 * @param table 对应节点名称
	 * @return
	 * @throws Exception
	 */
	public static <T> T mappingBeanByTable(Element e, Class<T> clazz, String userId, String dataBatch,String table,String fileName) throws Exception {
		
		// A missing child, or one without attributes, is logged and yields a fresh instance from
		// the no-arg constructor instead of null. The class therefore needs an accessible no-arg
		// constructor.
		Element item = e.element(table);
		if(item!=null && item.attributeCount()>0) {
			return mappingBean(item, clazz, userId, dataBatch,fileName);
		}else {
			logger.error("导入文件批次号:{},文件名:{},节点名称：{},文件中节点:{}不存在;",dataBatch,fileName,table,table);
			return clazz.newInstance();
		}
	}

	
	/**
	 * @param e xml节点
	 * @param clazz
	 * @param userId 
	 * @param dataBatch 批次号
	 * @param fileName 文件名称
	 * @return
	 * @throws Exception
	 */
	public static <T> T mappingBean(Element e, Class<T> clazz, String userId, String dataBatch,String fileName) throws Exception {
		
		// An element with no attributes maps to null, so callers that add results to lists may
		// store nulls.
		if(e.attributeCount()<=0) return null;
		
		// Each translation branch below reads from these maps, so all four cache entries must be
		// present before any field is translated. A map that is still null fails on its first
		// lookup, and that failure is rethrown by the catch below.
		if (null == nameMap || null == nameListMap || null == rateMap || null == countryMap) {
			nameMap = (Map<String, String>) EhCacheUtil.get("nameMap");
			rateMap = (Map<String, String>) EhCacheUtil.get("rateMap");
			countryMap = (Map<String, String>) EhCacheUtil.get("countryMap");
			nameListMap = (Map<String, Map<String, String>>) EhCacheUtil.get("nameListMap");
		}

		
		String elementName = e.getName();
		
		// Rows named "item" take their parent's name, so log messages and the once-per-batch keys
		// refer to the table and not to "item".
		if("item".equals(elementName)) elementName = e.getParent().getName();
		
		String sup = clazz.getSuperclass().getSimpleName();
		JSONObject oldCodeTextObject = new JSONObject();
		oldCodeTextObject.clear();
		
		// 2.对比解析当前节点信息
		T t = clazz.newInstance();
		// getDeclaredFields returns only this class's own fields. The inherited oldCodeText, isOld
		// and oldDataBatch are therefore set separately after the loop.
		for (Field field : clazz.getDeclaredFields()) {
			field.setAccessible(true);
			
			if (field.getName().equals(createBy)) {
				field.set(t, userId);
			}
			
			Docking annotation = field.getAnnotation(Docking.class);
			if (null == annotation) {
				continue;
			}
			
			// These two fields are skipped even when annotated, because they are filled from the
			// superclass at the end.
			if("oldCodeText".equals(field.getName()))
				continue;
			
			if("isOld".equals(field.getName()))
				continue;
			
			// 取出对应属性值，不存在取下一行
			String attributeName = annotation.value();
			Attribute attribute = e.attribute(attributeName);
			
			// A missing attribute leaves the field at its default. The message is logged only the
			// first time DataBatchUtil has no entry for the key formed by element name plus
			// attribute name.
			if (null == attribute) {
				if(StringUtils.isBlank(DataBatchUtil.getInstance().getAbsenceFieldElementMap(elementName+attributeName)) && ("data_001.xml".equalsIgnoreCase(fileName) || !e.attributes().isEmpty())) {
					DataBatchUtil.getInstance().setAbsenceFieldElementMap(elementName+attributeName,elementName+attributeName);
					logger.error("导入文件批次号:{},文件名:{},节点名称：{},文件中字段:{}不存在,对应数据库字段:{}",dataBatch,fileName,elementName,attributeName,field.getName());
				}
				continue;
				
			} else {
				String value = attribute.getValue();
				try {
					// 判断为空
					if (StringUtils.isEmpty(value.trim())) {
						continue;
					}
					if("----".equals(value)) {
						continue;
					}
					
					//若对字段的值需要转义处理
					if (annotation.needTranslate()) {
						if (sup != null && "IBasePojo".equals(sup)) {
							// The untranslated text is stored under annotation.field(), or under
							// the Java field name when field() is blank. This lets oldCodeText
							// keep the original label.
							oldCodeTextObject.put(StringUtils.isBlank(annotation.field()) ? field.getName() : annotation.field(), value);
						}
						if ("currency_type".equals(annotation.value())) {
							if (StringUtils.isNotEmpty(value)) {
								if (value.contains("泰国铢")) {
									value = value.replace("泰国铢", "泰铢");
								} else if (value.contains("韩国元")) {
									value = value.replace("韩国元", "韩元");
								}
								// After two currency names are normalised, the part after the
								// first '|' is the rateMap key: "A|B|C" looks up "B". Text without
								// '|' throws, and that exception is logged and rethrown. An
								// unknown key yields null, which skips the String assignment
								// further down.
								value = rateMap.get(value.split("\\|")[1]);
							}
						} else if (StringUtils.isNotBlank(annotation.typeFlag())) {
							// These rewrites turn alternative wording into the labels the code
							// tables hold, before the lookup below.
							if("已经放弃".equals(value)){
								value = "已放弃";
							}
							if("无法放弃但已经被列为公安机关登记备案人员".equals(value)){
								value = "无法放弃但已被列为公安机关登记备案人员";
							}
							
							if("永久居留权".equals(value)){
								value = "永久居留资格";
							}
							
							if("拟列入后备人选".equals(value)){
								value = "拟列入优秀干部人选";
							}
							
							if("cause".equals(field.getName())){
								if("继承".equalsIgnoreCase(value) || "接受和处理财产".equalsIgnoreCase(value) ){
									value = "继承、接受和处理财产";
								}
							}
							
							// oldVal is used to detect a failed lookup. With typeFlag "a,b", table
							// "a" is tried before table "b", and the first non-blank translation
							// wins. If none is found, value still equals oldVal and becomes "". A
							// translation identical to its input also ends up as "". A type
							// missing from nameListMap throws.
							String oldVal = value;
							// 按类别(多个以逗号隔开)依次查找翻译值，均未找到则置空
							List<String> split = Arrays.asList(annotation.typeFlag().split(","));
							for(String type:split){
								if(StringUtils.isNotBlank(nameListMap.get(type).get(value.trim()))){
									value = nameListMap.get(type).get(value.trim());
									break;
								}
							}
							value = oldVal.equals(value) ? "" : value;
						} else if ("a0501B".equals(field.getName()) || "jobLevel".equals(field.getName())|| "creporterzjcode".equals(field.getName()) || "zjCode".equals(field.getName())) {
							// 职务级别
							value = POSITION_LEVEL_MAP.get(value) == null ? "" : POSITION_LEVEL_MAP.get(value);
						} else if ("rank".equals(field.getName()) || "position".equals(field.getName())) {
							// 岗位职务
							value = POSITION_RANK_MAP.get(value) == null ? "" : POSITION_RANK_MAP.get(value);
						} else if ("unitTypeCode".equals(field.getName())) {
							// 单位类别
							value = POSITION_UNIT_CODE_MAP.get(value) == null ? "" : POSITION_UNIT_CODE_MAP.get(value);
						} else if ("reportType".equals(field.getName())) {
							
							// Report-type wording is mapped onto the nameMap labels; a label that
							// stays unknown becomes "".
							if("初任首次".equalsIgnoreCase(value)) {
								value = "首次报告";
							}else if("辞职离任".equalsIgnoreCase(value)) {
								value = "辞职时报告";
							}else if("年度集中".equalsIgnoreCase(value)) {
								value = "年度集中报告";
							}else if("事项变化".equalsIgnoreCase(value)) {
								value = "即时报告";
							}
							
							value = nameMap.get(value) == null ? "" : nameMap.get(value);
						} else if ("cause".equals(field.getName())) {
							
							if("继承".equalsIgnoreCase(value) || "接受和处理财产".equalsIgnoreCase(value)){
								value = "继承、接受和处理财产";
							}
							
							value = nameMap.get(value) == null ? "" : nameMap.get(value);
						} else if ("remark".equals(field.getName())) {
							
							if ("失效普通护照应注明已过有效期".equalsIgnoreCase(value)
									||"失效通行证应注明已过有效期".equalsIgnoreCase(value)) {
								value = "已过有效期";
							}
							
							value = nameMap.get(value) == null ? "" : nameMap.get(value);
							
						} else if ("registerType".equals(field.getName())) {
							// Any label not listed here becomes "其他" before the nameMap lookup, so
							// only these six labels reach distinct codes.
							if ("吊销".equalsIgnoreCase(value)) {
								value = "吊销，未注销";
							} else if ("存续".equalsIgnoreCase(value)||StringUtils.isBlank(value)) {
								value = "存续（在营、开业、在册）";
							} else if ("注销".equalsIgnoreCase(value)) {
								value = "注销";
							} else if ("撤销".equalsIgnoreCase(value)) {
								value = "撤销";
							} else if ("迁出".equalsIgnoreCase(value)) {
								value = "迁出";
							} else {
								value = "其他";
							}
							value = nameMap.get(value) == null ? "" : nameMap.get(value);
						} else if ("delFlag".equalsIgnoreCase(field.getName()) || "isDelete".equalsIgnoreCase(field.getName())) {
							// "是" gives "1" and any other text gives "0"; this branch uses no code
							// table.
							if ("是".equalsIgnoreCase(value)) {
								value = "1";
							} else {
								value = "0";
							}
						} else if ("target".equals(field.getName())) {
							if("报告人".equals(value)) {
								value = "本人";
							}
							
							 value = nameMap.get(value) == null ? "" : nameMap.get(value);
						} else if ("feedback".equals(field.getName()) ) {
							if("全部反馈".equals(value)) {
								value="已反馈";
							}
							
							value = nameMap.get(value) == null ? "" : nameMap.get(value);
						} else if ("keyCheckType".equals(field.getName())) {
							if("拟列入后备人选".equals(value)) {
								value = "拟列入优秀干部人选";
							}
							value = nameMap.get(value) == null ? "" : nameMap.get(value);	
						}else {
							// Translated fields that match no special case are looked up in
							// nameMap, and an unknown label becomes an empty string.
							value = nameMap.get(value) == null ? "" : nameMap.get(value);
						}
					}
					// 设置对应属性值
					if (field.getType() == Date.class) {
						String format = annotation.dateFormat();
						
						value = value.trim();
						
						if (value.length() == 10) {
							format = "yyyy-MM-dd";
						}else if (value.length() == 8) {
							format = "yyyyMMdd";
						}else if (value.length() == 4) {
							format = "yyyy";
						}else if (value.length() == 6) {
							//时间精确度为月：201905
							if(Integer.parseInt(value.substring(4,6))>12){// 月份大于12时按一位月一位日处理，如201913视为20190103
								value = value.substring(0,4)+"0"+value.substring(4,5)+"0"+value.substring(5,6);
								format = "yyyyMMdd";
							}else{
								format = "yyyyMM";
							}
						}else if (value.length() == 19) {
							format = "yyyy-MM-dd HH:mm:ss";
						}else if(value.length() == 7) {
							// For seven characters with no spaces, "2019051" (month 05) becomes
							// "20190501", and "2019131" (13 is over 12) becomes "20190131".
							value = value.replace(" ", "");
							if(value.length() == 7) {
								if(Integer.parseInt(value.substring(4,6))<=12){
									value = value.substring(0,4)+value.substring(4,6)+"0"+value.substring(6,7);
								}else{
									value = value.substring(0,4)+"0"+value.substring(4,5)+value.substring(5,7);
								}
							}
							format = "yyyyMMdd";
						}else if(value.length() == 5) {
							// A five-character value such as "20195" is padded to "201905".
							value = value.substring(0,4)+"0"+value.substring(4,5);
							format = "yyyyMM";
						}
							
						// SimpleDateFormat is lenient by default, so out-of-range parts roll over
						// instead of failing. A parse failure is not rethrown: the field stays
						// null and the raw attribute text goes into oldCodeText.
						try {
							SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat(format);
							Date date = mySimpleDateFormat.parse(value);
							field.set(t, date);
						} catch (Exception ee) {
							ee.printStackTrace();
							oldCodeTextObject.put(StringUtils.isBlank(annotation.field()) ? field.getName() : annotation.field(), attribute.getValue());
							logger.error("导入文件批次号:{},文件名:{},节点名称：{},文件中字段:{},对应数据库字段:{},出现异常，数据为:{}",dataBatch,fileName,elementName,attributeName,field.getName(),value);
						}
					} else if (field.getType() != String.class){
						// isTransfer is stored as 0 for "未转出" and as 2 for any other value.
						if ("isTransfer".equals(field.getName())) {
							if ("未转出".equals(value))
								field.set(t, 0);
							else
								field.set(t, 2);
						}else {
							// Other non-String fields are parsed as Double, and Integer fields
							// receive the truncated value, so "3.9" becomes 3. An empty translated
							// value, or a field type other than Integer or Double, throws here,
							// and the exception is rethrown.
							Double aDouble = Double.valueOf(value);
							if (field.getType() == Integer.class){
								field.set(t, aDouble.intValue());
							}else{
								field.set(t, aDouble);
							}
						}
					}else {
						// removePu drops empty comma-separated segments, so "a,,b," becomes "a,b"
						// and ",," becomes "".
						if(annotation.removePu()){
							if(StringUtils.isNotEmpty(value)){
								StringBuilder valueZ = new StringBuilder();
								String[] split = value.split(",");
								for(String s:split){
									if(StringUtils.isNotEmpty(s) ){
										valueZ.append(s).append(",");
									}
								}
								value = valueZ.length() > 0 ? valueZ.substring(0,valueZ.lastIndexOf(",")) : "";
							}
						}
						
						if (null != value) {	
							 field.set(t, value.trim());
						}
					}
					
					if(field.getName().equals(id) || field.getName().equals(basicinfoId) || field.getName().equals(beCopied)){
						field.set(t, field.get(t));
					}
				}catch (Exception ee) {
					ee.printStackTrace();
					logger.error("导入文件批次号:{},文件名:{},节点名称：{},文件中字段:{},对应数据库字段:{},出现异常，数据为:{}",dataBatch,fileName,elementName,attributeName,field.getName(),value);
					throw ee;
				}
			}
		}
		
		// Every Docking attribute name is collected here, including those of skipped fields, so
		// that the next loop can find attributes no field maps.
		Map<String,String> fieldMap = new HashMap<String,String>();
		//获取映射的对应xml字段
		for(Field field : clazz.getDeclaredFields()){
			field.setAccessible(true);
			Docking annotation = field.getAnnotation(Docking.class);
			if (null == annotation) {
				continue;
			}
			String attributeName = annotation.value();
			fieldMap.put(attributeName, attributeName);
		}
		
		
		// Attributes that no field maps are stored in oldCodeText. They are logged once per
		// element and attribute key, and only while importing data_001.xml.
		for(Object obj : e.attributes()){
			Attribute attribute = (Attribute) obj;
			if(StringUtils.isBlank(fieldMap.get(attribute.getName()))){
				oldCodeTextObject.put(attribute.getName(), attribute.getValue());
				//1、每个批次只记录一次文件中有但是数据库没有的字段（日志进行查看分析）
				if((StringUtils.isBlank(DataBatchUtil.getInstance().getSpareFieldElementMap(elementName+attribute.getName()))
						&& "data_001.xml".equalsIgnoreCase(fileName))){//只有第一次导入的时候会将变更字段保存
					DataBatchUtil.getInstance().setSpareFieldElementMap(elementName+attribute.getName(),elementName+attribute.getName());
					logger.info("导入文件批次号:{},文件名:{},节点名称:{},文件中出现新字段:{},值:{}",dataBatch,fileName,elementName,attribute.getName(),attribute.getValue());
				}
				continue;
			}
		}
		
											
		// The superclass must declare oldCodeText, isOld and oldDataBatch, or getDeclaredField
		// throws NoSuchFieldException. isOld is set to "1" and the batch number is recorded on the
		// bean.
		if(sup != null && "IBasePojo".equals(sup)){
			Field f = clazz.getSuperclass().getDeclaredField("oldCodeText");
			f.setAccessible(true);
			f.set(t, oldCodeTextObject.toString());
			
			Field isOld = clazz.getSuperclass().getDeclaredField("isOld");
			isOld.setAccessible(true);
			isOld.set(t, "1");
			
			Field oldDataBatch = clazz.getSuperclass().getDeclaredField("oldDataBatch");
			oldDataBatch.setAccessible(true);
			oldDataBatch.set(t, dataBatch);
					
		}						
		return t;
	}
	
	/**
	 * 获取对应地点的ID（多个以全角逗号隔开）
	 * @param country
	 */
	public static String getCountryIds(String country){
		// countryMap is not loaded here, so an earlier mappingBean call must have filled it. Each
		// full-width-comma-separated name maps to its id, so "A，B" gives "idA，idB". An unknown
		// name contributes the text "null".
		String[] split = country.split("，");
		
		String ids="";
		
		for(String s:split){
			ids+=countryMap.get(s)+"，";
		}
		
		// Removes the trailing full-width comma added after the last id.
		return ids.substring(0,ids.lastIndexOf("，"));
	}
	

}
