/*
 * Records, exports and imports operation log entries through SysOperLoginfoMapper, stamping them
 * with the current login user from AuthUtil. Export reads the logs for a menu and year, writes
 * them under a head element that names the exporting unit into a UTF-8 XML file, zips that file
 * with a password, deletes the XML and returns the zip path. Import reverses this: it unzips into
 * a folder named after the archive, reads each XML head for menu, unit and year, clears matching
 * rows through delOperLog, then inserts every entry. clearOperLog uses the same delOperLog, so
 * clearing and importing remove the same two groups of rows.
 */
package com.telvirel.personalmatters.statistic.service.loginfo.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.loginfo.dto.OperLogHead;
import com.telvirel.personalmatters.statistic.domain.loginfo.dto.SysOperLoginfo;
import com.telvirel.personalmatters.statistic.domain.loginfo.mapper.SysOperLoginfoMapper;
import com.telvirel.personalmatters.statistic.service.loginfo.SysOperLoginfoService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* @description: 操作日志服务实现类
*/
@Service
public class SysOperLoginfoServiceImpl implements SysOperLoginfoService {
	
	/**
	 * Every method in this class sends its reads and writes through this mapper.
	 */
	@Autowired
	private SysOperLoginfoMapper sysOperLoginfoMapper;

	/**
	* @description: 向数据库中添加操作日志
	*/
	@Override
	public int insert(SysOperLoginfo t_record){
		// Identity, unit and time fields are set from the login user here, replacing whatever the
		// caller put on the record; a new GUID per call means the same object inserted twice gives
		// two rows.
		LoginUser t_user = AuthUtil.getUser();
		t_record.setId(GuidUtil.get());
		t_record.setUserId(t_user.getUserId());
		t_record.setUserName(t_user.getUsername());
		t_record.setOperTime(new Date());
		t_record.setOperUnitId(t_user.getOrgId());
		t_record.setOperUnitName(t_user.getOrgName());
		return this.sysOperLoginfoMapper.insert(t_record);
	}
	
	/**
	* @description: 导出操作日志
	*/
	@Override
	public String exportOperLog(String t_operMenu, String t_year) throws Exception{
		// The login user decides the per-user output folder and supplies the unit id and name
		// written into the head and the file names.
		LoginUser t_user = AuthUtil.getUser();
		Map<String,Object> t_map = new HashMap<String,Object>();
		t_map.put("operMenu",t_operMenu);
		t_map.put("year",t_year);
		// Filtered by operMenu and year only; the unit is not part of this query's map.
		List<SysOperLoginfo> t_list = this.sysOperLoginfoMapper.getOperLoginfo(t_map);
		
		String t_headName = "sysOperLoginfo";
		String t_dateName = "operLog";		
		//设置导出文件路径
		String t_filePath = PathUtils.getDecodedClassPath() + "static" + File.separator + "dataExport" + File.separator + t_user.getUserId();
		
		// Org name, year and a fixed suffix form the name, e.g. org "A" and year "2023" give
		// "A2023修改下级单位上报业务数据操作日志.oxx" in the user's folder.
		String t_xgrzPath = t_filePath + File.separator + t_user.getOrgName() + t_year + "修改下级单位上报业务数据操作日志.oxx";

		File t_pathfile = new File(t_filePath);
		// The folder must exist before FileOutputStream opens the file inside it.
		if(!t_pathfile.exists()){
			t_pathfile.mkdirs();
		}
		
		//设置xml数据
		Document t_xgrzDocument = DocumentHelper.createDocument();
		Element t_sysOperLoginfoEl = t_xgrzDocument.addElement(t_headName);
		Element t_labelheadEl = t_sysOperLoginfoEl.addElement("head");
		//用来记录上报信息
		OperLogHead t_operLogHead = new OperLogHead();
		// The head holds one OperLogHead so importOperLog can learn menu, year and unit; it is
		// wrapped in a singleton list because addAttributes takes a list.
		t_operLogHead.setOperMenu(t_operMenu);
		t_operLogHead.setYear(t_year);
		t_operLogHead.setUnitId(t_user.getOrgId());
		t_operLogHead.setUnitName(t_user.getOrgName());
		DomUtils.addAttributes(t_labelheadEl, Collections.singletonList(t_operLogHead));
		// Each log record becomes a child of "operLog"; importOperLog looks up "head" and
		// "operLog" by these exact names.
		Element t_labeldataEl = t_sysOperLoginfoEl.addElement(t_dateName);
		DomUtils.addAttributes(t_labeldataEl, t_list);
		
		Writer t_xgrzWriter = null;
		try {
			// Writer and format both use UTF-8 so the Chinese text matches the encoding declared
			// in the XML header.
			t_xgrzWriter = new OutputStreamWriter(new FileOutputStream(t_xgrzPath), "UTF-8");
			OutputFormat t_xgrzFormat = OutputFormat.createPrettyPrint();
			t_xgrzFormat.setEncoding("UTF-8");
			XMLWriter t_xgrzXMLWriter = new XMLWriter(t_xgrzWriter, t_xgrzFormat);
			t_xgrzXMLWriter.write(t_xgrzDocument);
		} catch (Exception e) {
			e.printStackTrace();
			// The exception is rethrown after printing, so no zip is built; the finally block
			// closes the writer on both paths.
			throw e;
		} finally {
			if (t_xgrzWriter != null)
				t_xgrzWriter.close();
		}
		
		List<File> t_filelist = new ArrayList<File>();
		t_filelist.add(new File(t_xgrzPath));
		//新建zip文件
		String t_pathZip = t_filePath + File.separator + t_user.getOrgName() + t_year + "操作日志.zip";
		// The zip holds only the one XML file and uses the same password that importOperLog passes
		// to unZip4j.
		CompressUtils.zipFile(t_filelist, t_pathZip, "ZIP_PASSWORD_PLACEHOLDER");
		//删除临时文件
		FileUtils.delFile(t_xgrzPath);
		return t_pathZip;
	}
	
	/**
	* @description: 导入操作日志
	*/
	@Override
	@Transactional(rollbackFor = Exception.class)
	public String importOperLog(File t_file) throws Exception{
		//文件解压路径path
		String t_path = t_file.getPath().substring(0, t_file.getPath().lastIndexOf(File.separator));
		//存放到同名压缩包文件夹路径
		String t_fileName = t_file.getPath().substring(t_file.getPath().lastIndexOf(File.separator) + 1, t_file.getPath().lastIndexOf("."));
		// Unzip target is a sibling folder named after the archive without its extension, e.g.
		// ".../up/A2023操作日志.zip" extracts into ".../up/A2023操作日志".
		String t_unZipPath = t_path + File.separator + t_fileName;
		//解压文件
		CompressUtils.unZip4j(t_file , t_unZipPath, "ZIP_PASSWORD_PLACEHOLDER");
		//获取解压缩文件夹
		File[] t_xmlList = new File(t_unZipPath).listFiles();
		
		// Every extracted file is read as an export XML; the whole loop runs in one transaction
		// that rolls back on any Exception, undoing earlier deletes and inserts.
		for (File t_xmlFile : t_xmlList) {
			//获取Document对象
			Document t_document = DomUtils.getXMLByFile(t_xmlFile);
			Element t_element = t_document.getRootElement();
			//获取业务列表xml文件的每一段内容
			Element t_headElement = t_element.element("head");
			// The head's "data" child carries the OperLogHead attributes written by exportOperLog.
			Element t_headDateElement = DomUtils.getChildElement(t_headElement, "data");
			OperLogHead t_plh = DomUtils.formatData(t_headDateElement, new OperLogHead());
			// Menu, unit and year come from the file, not the caller, and decide which existing
			// rows are deleted before the insert, so importing the same package again replaces
			// rather than duplicates.
			String t_operMenu = t_plh.getOperMenu();
			String t_unitId = t_plh.getUnitId();
			String t_unitName = t_plh.getUnitName();
			String t_year = t_plh.getYear();
			
			//删除导入的新数据库中已存在的数据
			delOperLog(t_operMenu, t_unitId, t_year);
			
			Element t_operLogEl = t_element.element("operLog");
			List<Element> t_operLogList = DomUtils.getChildElements(t_operLogEl);
			for (Element t_logElement : t_operLogList) {
				SysOperLoginfo t_sysOperLoginfo = DomUtils.formatData(t_logElement, new SysOperLoginfo());
				// A new GUID replaces any id read from the XML.
				t_sysOperLoginfo.setId(GuidUtil.get());
				// The reporting unit is taken from the head and reportDate is the import time;
				// delOperLog's first delete matches on this reportUnitId.
				t_sysOperLoginfo.setReportUnitId(t_unitId);
				t_sysOperLoginfo.setReportUnitName(t_unitName);
				t_sysOperLoginfo.setReportDate(new Date());
				this.sysOperLoginfoMapper.insert(t_sysOperLoginfo);
			}			
		}
		return "导入成功！";
	}
	
	/**
	* @description: 获取操作日志
	*/
	@Override
	public List<SysOperLoginfo> getList(Map<String,Object> t_map){
		// The map is passed through unchanged; its keys are interpreted by the mapper.
		return this.sysOperLoginfoMapper.getList(t_map);
	}
	
	/**
	* @description: 依据操作菜单等条件获取报送操作日志的单位
	*/
	@Override
	public List<String> getReportUnit(Map<String,Object> t_map){
		return this.sysOperLoginfoMapper.getReportUnit(t_map);
	}
	
	/**
	* @description: 清空操作日志
	*/
	@Override
	public void clearOperLog(String t_operMenu, String t_unitId, String t_year){
		// Uses the same deletion that importOperLog runs before inserting.
		delOperLog(t_operMenu, t_unitId, t_year);
	}


	/**
	* @description: 删除指定菜单、单位和年度的操作日志
	*/
	private void delOperLog(String t_operMenu, String t_unitId, String t_year){
		// First delete removes the rows that the given unit reported for this menu and year.
		Map<String,Object> t_map1 = new HashMap<String,Object>();
		t_map1.put("operMenu", t_operMenu);
		t_map1.put("reportUnitId", t_unitId);
		t_map1.put("year", t_year);
		//删除该单位上报的日志
		this.sysOperLoginfoMapper.delete(t_map1);
				
		// Second delete removes rows written by the current user's own unit about the given unit
		// (sourceUnitId), so this also needs a logged-in user.
		Map<String,Object> t_map2 = new HashMap<String,Object>();
		t_map2.put("operMenu", t_operMenu);
		t_map2.put("operUnitId", AuthUtil.getUser().getOrgId());
		t_map2.put("sourceUnitId", t_unitId);
		t_map2.put("year", t_year);
		//删除本单位针对该单位的日志
		this.sysOperLoginfoMapper.delete(t_map2);
	}
	
}
