/*
 * Builds a year's export of cadre records for another platform. It fetches the records by year,
 * writes them as XML files of at most 500 persons each plus one metadata XML file, encrypts each
 * file, and zips the xmldata folder into a .tfkj archive under static/exportMajorData. The request
 * method owns the folder lifecycle: wipe, recreate, fill, zip. createPersonXmlFile and
 * createMateXmlFile each write one plain file and pass it to desXmlFile, which keeps only the
 * encrypted copy. The Person objects from the service are rewritten in place so they carry both
 * codes and display names.
 */
package com.telvirel.personalmatters.management.api.exportdata;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.exportdata.dto.Mate;
import com.telvirel.personalmatters.management.domain.exportdata.dto.Person;
import com.telvirel.personalmatters.management.service.exportdata.ExportReportDataService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SysCodeConfig;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 天津版 导出干部信息数据用于智能组工平台
 * 
 */
@Api(tags = "天津版：导出干部信息数据用于智能组工平台")
@RestController
@RequestMapping(value = "/API/exportReportData")
public class ExportReportDataController {

	@Autowired
	private ExportReportDataService exportReportDataService;

	/**
	 * 导出干部信息数据用于智能组工平台
	 *
	 * @param year
	 *            年度
	 * @return
	 */
	@ApiOperation(value = "导出制定年度干部信息数据用于智能组工平台")
	@ApiImplicitParams({ @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "/exprotCadreInfoData")
	@Loginfo(operKind = "5", operType = "4",operatorFlag = true)
	public ReturnMsg exprotCadreInfoData(String year) {
		// The log text is set before the year check, so a rejected call is logged with whatever
		// year value arrived.
		AuthUtil.setLogContent("导出"+year+"年度干部信息数据用于智能组工平台");
		if(StringUtils.isEmpty(year)) {
			return ReturnMsg.consFail("导出干部信息数据失败！");
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("year", year);
		List<Person> cadreInfoList = exportReportDataService.getCadreInfoList(paramMap);// 查询干部信息
		if (!cadreInfoList.isEmpty()) {
			try {
				// 删除上次导出的文件
				String path = PathUtils.getDecodedClassPath() + "static" + File.separator
						+ "exportMajorData";
				// Earlier contents are removed first, so no file from a previous export ends up in
				// the new archive.
				FileUtils.delDirectory(path);
				// 创建目录
				FileUtils.mkPermittedDirs(path);
				int count = 0;
				// Number of 500-person files, rounded up: 1000 persons give 2 and 1001 give 3.
				if(cadreInfoList.size() % 500 == 0) {
					count = cadreInfoList.size() / 500;
				}else {
					count = cadreInfoList.size() / 500 + 1;
				}
				for (int i = 0; i < count; i++) {
					//创建干部信息xml文件
					createPersonXmlFile(cadreInfoList,i,count,path);
				}
				//创建说明文件
				createMateXmlFile(year,path);				
				//压缩生成文件
				String zipName = "个人事项标准人员数据"+DateUtils.currentTime2()+".tfkj";
				// Only the xmldata subfolder is zipped. The archive sits beside it in the export
				// folder, and the returned path is relative to the class path root.
				CompressUtils.zipFile(path + File.separator + "xmldata", path +File.separator +zipName , null);
                // 返回
                Map<String, Object> resultMap = new HashMap<String, Object>();
                resultMap.put("path", "static" + File.separator + "exportMajorData" + File.separator + zipName);
                resultMap.put("filename", zipName);
                resultMap.put("year", year);
                resultMap.put("success",true);
                return ReturnMsg.consSuccess(resultMap, "成功导出" + year + "年度干部信息数据"+cadreInfoList.size()+"人");
			} catch (Exception e) {
				e.printStackTrace();
				return ReturnMsg.consFail("导出干部信息数据异常！");
			}
		} else {
			return ReturnMsg.consFail("汇总统计模块暂无数据，无法导出！");
		}
	}
	
	/**
	 * @param cadreInfoList	人员信息
	 * @param number 序号
	 * @param total 总页数
	 * @param path 导出目录
	 */
	private void createPersonXmlFile(List<Person> cadreInfoList,int number,int total,String path) {
		// 创建存放文件的目录
		String personPath = path + File.separator + "xmldata" + File.separator + "person";
		FileUtils.mkPermittedDirs(personPath);
		//创建XML文件
		String fileName = "desperson"+(number+1)+".xml";
		// Plain XML goes into desperson{n}.xml and the encrypted result into person{n}.xml,
		// numbered from 1.
		String desFileName = "person"+(number+1)+".xml";
		Document document = DocumentHelper.createDocument(); // 创建文档对象
		Element root = document.addElement("data");
		Element persons = root.addElement("persons");
		Writer out = null;
		try {
			out = new OutputStreamWriter(new FileOutputStream(personPath + File.separator + fileName), "UTF-8");
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("UTF-8");
			XMLWriter writer = new XMLWriter(out, format);
			List<Person> list = new ArrayList<>();
			// Slice for this file. With 1201 persons and total 3, number 2 covers indexes 1000 to
			// 1200. Only the last file runs to the list size; earlier ones stop at (number+1)*500.
			for(int j = number * 500;j < (number == total -1? cadreInfoList.size():(number+1) * 500);j++) {
				Person person = cadreInfoList.get(j);
				// 性别
				person.setXingbieCode(SysCodeConfig.sexEnum.getEnum(person.getXingbie()).getCodeS());
				person.setXingbie(SysCodeConfig.sexEnum.getEnum(person.getXingbie()).getNameP());
				//民族
				person.setMinzuCode(SysCodeConfig.ethnicEnum.getEnum(person.getMinzu()).getCodeS());
				person.setMinzu(SysCodeConfig.ethnicEnum.getEnum(person.getMinzu()).getNameP());
				//政治面貌
				person.setMianmaoCode(SysCodeConfig.politicEnum.getEnum(person.getMianmao()).getCodeS());
				//报送用冗余字段
				person.setSecMianmaoCode(SysCodeConfig.politicEnum.getEnum(person.getMianmao()).getCodeS());
				person.setSecMianmao(SysCodeConfig.politicEnum.getEnum(person.getMianmao()).getNameP());
				person.setMianmao(SysCodeConfig.politicEnum.getEnum(person.getMianmao()).getNameP());
				//职务层次
				person.setZiwucengciCode(SysCodeConfig.jobLevelEnum.getEnum(person.getZiwucengci()).getCodeS());
				person.setZiwucengci(SysCodeConfig.jobLevelEnum.getEnum(person.getZiwucengci()).getNameP());
				//职级
				person.setZhijiCode(SysCodeConfig.rankEnum.getEnum(person.getZhiji()).getCodeS());
				person.setZhiji(SysCodeConfig.rankEnum.getEnum(person.getZhiji()).getNameP());
				list.add(person);
			}
			// Adds one element named person under persons for each converted record.
			DomUtils.addAttributesToNode(persons,list,"person");
			writer.write(document);
			
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrown so the request method stops the export and reports failure.
			throw new RuntimeException(e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Permissions are set and encryption runs only after the writer is closed, so the whole
		// document is on disk.
		FileUtils.setPermissions(personPath + File.separator + fileName);
		desXmlFile(personPath,fileName,desFileName);
	}
	
	/**
	 * @param year 年度
	 * @param path 导出目录
	 */
	private void createMateXmlFile(String year,String path) {
		// 创建存放文件的目录
		String matePath = path + File.separator + "xmldata";
		FileUtils.mkPermittedDirs(matePath);
		//创建XML文件
		String fileName = "desmate.xml";
		String desFileName = "mate.xml";
		// The export unit's number and name in the metadata come from the logged-in user.
		LoginUser user = AuthUtil.getUser();
		Document document = DocumentHelper.createDocument(); // 创建文档对象
		Element root = document.addElement("mates");
		Writer out = null;
		try {
			out = new OutputStreamWriter(new FileOutputStream(matePath + File.separator + fileName), "UTF-8");
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("UTF-8");
			XMLWriter writer = new XMLWriter(out, format);
			List<Mate> list = new ArrayList<>();
			Mate mate = new Mate();
			mate.setExportYear(year);
			mate.setExportTime(DateUtils.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
			mate.setExportDeptNo(user.getOrgId());
			mate.setExportDeptName(user.getOrgName());
			mate.setSysVersion("V1.0");
			// The metadata file holds exactly one mate record.
			list.add(mate);
			DomUtils.addAttributesToNode(root,list,"mate");
			writer.write(document);
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		FileUtils.setPermissions(matePath + File.separator + fileName);
		desXmlFile(matePath, fileName, desFileName);
	}
	
	/**
	 * 加密文件xml
	 */
	private void desXmlFile(String path,String fileName,String desFileName) {
		FileInputStream in = null; // 输入流
		try {
			in = new FileInputStream(path + File.separator + fileName);
			// The plain file is deleted only after encryption returns. If encryption fails, the
			// plain file stays and a RuntimeException propagates to the caller.
			DESUtil.encrypt(in, path + File.separator + desFileName);
			FileUtils.delFile(path + File.separator + fileName);
			FileUtils.setPermissions(path + File.separator + desFileName);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
	}
}
