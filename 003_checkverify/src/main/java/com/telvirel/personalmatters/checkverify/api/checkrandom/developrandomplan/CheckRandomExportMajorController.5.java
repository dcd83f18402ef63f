package com.telvirel.personalmatters.checkverify.api.checkrandom.developrandomplan;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckHanHaoDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.pojo.CheckRandomEntrustPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsThan.CheckRandomExportService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/API/checkRandomCompareExportMajor")
public class CheckRandomExportMajorController {
	@Autowired
	private CheckRandomExportService checkRandomExportService;
	@Autowired
	private CheckEntrustService checkEntrustService;
	@Autowired
	private CheckSystemSetupService checkSystemSetupService;
	@Autowired
	private CCityMapper cCityMapper;

	@PostMapping(value = "/exprotSJAssistQuery")
	@Loginfo(operKind = "5", operType = "2", operContent = "【受理委托】 ：导出协助查询工作表", operatorFlag = true)
	public ReturnMsg exprotSJAssistQuery(String idListStr, String batchListStr, String startLetterNum) throws IllegalArgumentException, IOException {
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> t_map = new HashMap<>();
		if (StringUtils.isEmpty(idListStr) || StringUtils.isEmpty(batchListStr)) {
			return ReturnMsg.consFail("请选择导出数据");
		}
		List<String> idList = Arrays.asList(idListStr.split(","));
		List<String> batchList = Arrays.asList(batchListStr.split(","));
		List<BigInteger> batchList_new = new ArrayList<>();
		Integer batchListCount = batchList.size();

		for (String batchId : batchList) {
			BigInteger i = new BigInteger(batchId);
			batchList_new.add(i);
		}
		Collections.sort(batchList_new);
		StringBuffer sb = new StringBuffer();
		for (BigInteger bigInteger : batchList_new) {
			sb.append(bigInteger);
			sb.append(",");
		}
		batchListStr = sb.toString().substring(0, sb.lastIndexOf(","));

		List<String> creatLetterIdList = new ArrayList<>();

		t_map.put("idList", idList);
		List<CheckRandomEntrustPojo> list = checkRandomExportService.checkoutType(t_map);
		List<CheckRandomEntrustPojo> list2 = new ArrayList<>();
		String checkType = list.get(0).getCheckType();
		if (list.size() > 1) {
			return ReturnMsg.consFail("选择的记录存在不同的查核种类!");
		} else {
			list2 = checkRandomExportService.checkoutList(t_map);
			//生成协助编号用
			LoginUser user = AuthUtil.getUser();
			String unitId = user.getOrgId();
			String letterNumber = "";//信函编号
			String letterNum = "";//委托函号
			for (int i = 0; i < list2.size(); i++) {
				if (org.apache.commons.lang3.StringUtils.isEmpty(list2.get(i).getAssistNum())) {
					//需要生成协助编号的id集合
					creatLetterIdList.add(list2.get(i).getId());
				}
			}
			Integer letterNumberStart = 0;
			Calendar date = Calendar.getInstance();
			String year = String.valueOf(date.get(Calendar.YEAR));
			CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(unitId, year);
			if (StringUtils.isEmpty(startLetterNum)) {
				letterNumberStart = checkSystemSetupPojo.getLetterNumber();
			} else {
				letterNumberStart = Integer.valueOf(startLetterNum);
			}
			letterNumber = String.valueOf(letterNumberStart);
			Calendar now = Calendar.getInstance();
			letterNum = "【" + now.get(Calendar.YEAR) + "】" + String.valueOf(letterNumberStart) + "号";
			// 先删除该单位原有的导出目录
			String delPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + user.getOrgName();
			delPath = URLDecoder.decode(delPath, "utf-8");
			try {
				FileUtils.delDirectory(delPath);
				if (!creatLetterIdList.isEmpty()) {
					checkEntrustService.createAndSetAssistNum(idList, letterNumber, unitId);
				}

				if (creatLetterIdList.isEmpty()) {
					List<CheckHanHaoDto> checkHanHaoDtos = checkEntrustService.getComposeFlag(batchListStr, batchListCount);
					if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(checkHanHaoDtos)) {
						String oldLetterNum = checkHanHaoDtos.get(0).getAssistNum();
						for (String id : idList) {
							CheckEntrustPojo checkEntrustPojo = new CheckEntrustPojo();
							CheckEntrustDto checkEntrustDtos = checkEntrustService.getEntrustById(id);
							checkEntrustDtos.setAssistNum(oldLetterNum);
							checkEntrustDtos.setPostAssistNum(checkSystemSetupPojo.getOrgan() == null ? oldLetterNum : checkSystemSetupPojo.getOrgan() + oldLetterNum);
							BeanUtils.copyProperties(checkEntrustDtos, checkEntrustPojo);
							checkEntrustService.update(checkEntrustPojo);
						}
						letterNum = oldLetterNum;
					} else {
						String assistNum = checkEntrustService.createAndSetAssistNum(idList, letterNumber, unitId);
						CheckHanHaoDto checkHanHaoDto = new CheckHanHaoDto();
						checkHanHaoDto.setId(GuidUtil.get());
						checkHanHaoDto.setBatchIds(batchListStr);
						checkHanHaoDto.setCount(batchListCount);
						checkHanHaoDto.setAssistNum(assistNum);
						checkEntrustService.insertHanHao(checkHanHaoDto);
					}
				} else {
					String assistNum = checkEntrustService.createAndSetAssistNum(idList, letterNumber, unitId);
					CheckHanHaoDto checkHanHaoDto = new CheckHanHaoDto();
					checkHanHaoDto.setId(GuidUtil.get());
					checkHanHaoDto.setBatchIds(batchListStr);
					checkHanHaoDto.setCount(batchListCount);
					checkHanHaoDto.setAssistNum(assistNum);
					checkEntrustService.insertHanHao(checkHanHaoDto);
				}
				Map<String, Object> hashMap = new HashMap<>();
				hashMap.put("idList", idList);
				hashMap.put("entrustAssist", "是");
				checkEntrustService.upEntrustById(hashMap);
				Map<String, Object> param = new HashMap<>();
				param.put("unitId", user.getOrgId());
				param.put("year", year);
				param.put("userId", user.getUserId());
				param.put("letterNum", letterNum);
				param.put("unitName", user.getOrgName());
				param.put("checkType", checkType);
				param.put("organ", checkSystemSetupPojo.getOrgan() == null ? "" : checkSystemSetupPojo.getOrgan());

				// 生成委托Excel
				String excelPath = exportEntrustExcel(param, idList);
				// 生成CCHS Excel
				String pathExcel = exportCCHSExcel(param, idList);
				//生成委托函
				String wordPath = checkEntrustService.exportEntrustLetter(param, idList);
				//生成xml文件
				param.put("typeNum", "2");
				// 0 随机抽查  其他 重点抽查
				if (StringUtils.isNotBlank(checkType) && "0".equals(checkType)) {
					param.put("fileName", user.getOrgName() + "随机抽查核实上报数据包.xml");
				} else {
					param.put("fileName", user.getOrgName() + "重点抽查核实上报数据包.xml");
				}
				Map<String, Object> hm = createXmlData(param, idList);
				String xmlPath = hm.get("path").toString();
				String sourcesXmlPath = PathUtils.getClassPath() + "static" + File.separator + xmlPath;
				sourcesXmlPath = URLDecoder.decode(sourcesXmlPath, "utf-8");
				//DES加密xml文件
				String desXmlFilePath = "";
				String ccFilePath = sourcesXmlPath.replaceAll(".xml", ".cc");
				File decXmlFilecc = FileUtils.createNewFile(ccFilePath);
				try (FileInputStream inputStream = new FileInputStream(new File(sourcesXmlPath))) {
					desXmlFilePath = decXmlFilecc.getPath();
					DESUtil.encrypt(inputStream, desXmlFilePath);
					// 删除源文件
					FileUtils.delFile(sourcesXmlPath);
				} catch (Exception e) {
					e.printStackTrace();
				}

				String zipPath = PathUtils.getClassPath() + "static" + File.separator + "checkData" + File.separator + user.getOrgName();
				zipPath = URLDecoder.decode(zipPath, "utf-8");
				String zipDirPath = "zip";
				File f = new File(zipPath + File.separator + zipDirPath);
				if (!f.exists()) {
					f.mkdirs();
				}
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
				String zipfileName = File.separator + user.getOrgName() + "上报工作表" + sdf.format(new Date()) + ".zip";
				List<File> fileList = new ArrayList<>();
				fileList.add(new File(excelPath));
				fileList.add(new File(wordPath));
				fileList.add(new File(pathExcel));

				// 加密后的xml文件路径
				String basicinfo_path = desXmlFilePath;
				basicinfo_path = URLDecoder.decode(basicinfo_path, "utf-8");
				fileList.add(new File(basicinfo_path));
				CompressUtils.zipFile(fileList, zipPath + File.separator + zipDirPath + zipfileName, null);
				map.put("path", "static" + File.separator + "checkData" + File.separator + user.getOrgName() + File.separator + zipDirPath + zipfileName);
				map.put("filename", user.getOrgName() + "上报工作表" + sdf.format(new Date()) + ".zip");


				// 记录日志
				String log = "【受理委托】 ：导出协助查询工作表，批次号为" + batchListStr + "，委托函号（协助单位）" + letterNum;
				AuthUtil.setLogModule("2");
				AuthUtil.setLogContent(log);

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return ReturnMsg.consSuccess(map);
	}

	public String getProDomicileAdd(String domicileAdd) {
		String proDomicileAdd = "";
		CCityPojo pojo = cCityMapper.getByCode(domicileAdd);
		if (pojo != null) {
			if (domicileAdd.equals(pojo.getFullName()) && !domicileAdd.equals(pojo.getCode())) {
				domicileAdd = pojo.getCode();
			}
			if ("5".equals(pojo.getAreaType())) {
				CCityPojo fPojo = cCityMapper.getById(pojo.getParentId());
				proDomicileAdd = fPojo.getCode() + "，" + domicileAdd;
			} else if ("6".equals(pojo.getAreaType())) {
				CCityPojo fPojo = cCityMapper.getById(pojo.getParentId());
				proDomicileAdd = fPojo.getCode();
			} else {
				proDomicileAdd = domicileAdd;
			}
		}
		return proDomicileAdd;
	}
}
