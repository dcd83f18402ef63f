/*
 * Turns the per-year JSON item configuration in CommonConstants.REPORT_VERSION into maps keyed by
 * typeFlag, using the key with a ZZB suffix when BranchCache.isZZBVersion() is true. Item codes
 * come from inverting MATTER_FLAG_CONVERT.
 */
package com.telvirel.personalmatters.inputreport.util;

import com.alibaba.fastjson.JSON;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.inputreport.domain.matterInfo.MatterInfoDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 材料版本工具类
 */
public class ReportVersionUtil
{
	public static void main(String[] args)
	{
		Map<String, String> codeMap = getCodeByType("2022");
		System.out.println(codeMap);
	}

    /**
	 * 根据年份获取对应的事项编码与事项名称
	 * */
	public static Map<String, MatterInfoDto> getVersionByType(String type) {
		Map<String, MatterInfoDto> result = new HashMap<>();
		// The comparison is on strings: any type that sorts at or after "2023", such as "2024",
		// reads the 2023 config, while earlier years keep their own.
		type = "2023".compareTo(type) <= 0 ? "2023" : type;
		String config = "";
		if (BranchCache.isZZBVersion()) {
			 config = CommonConstants.REPORT_VERSION.get(type + "ZZB");
		} else {
			 config = CommonConstants.REPORT_VERSION.get(type);
		}
		if (StringUtils.isBlank(config)) {
			// A blank or missing config returns null, not an empty map.
			return null;
		}
		List<MatterInfoDto> list = JSON.parseArray(config, MatterInfoDto.class);
		Map<String, String> itemCodeConvert = new HashMap<>();
		// The map is inverted so that a typeFlag looks up its code; if two keys share a value, the
		// last one iterated wins.
		for (String key : CommonConstants.MATTER_FLAG_CONVERT.keySet()) {
			itemCodeConvert.put(CommonConstants.MATTER_FLAG_CONVERT.get(key), key);
		}
		for (MatterInfoDto dto : list) {
			dto.setMatterCode(itemCodeConvert.get(dto.getTypeFlag()));
			result.put(dto.getTypeFlag(), dto);
		}
		return result;
	}


	/**
	 * 根据年份获取对应的事项编码与事项名称
	 * */
	public static Map<String, String> getCodeByType(String type) {
		String config = "";
		Map<String, String> result = new HashMap<>();
		// Unlike getVersionByType, type is not clamped to 2023 here.
		if (BranchCache.isZZBVersion()) {
			 config = CommonConstants.REPORT_VERSION.get(type + "ZZB");
		} else {
			 config = CommonConstants.REPORT_VERSION.get(type);
		}
		Map<String, String> itemCodeConvert = new HashMap<>();
		for (String key : CommonConstants.MATTER_FLAG_CONVERT.keySet()) {
			itemCodeConvert.put(CommonConstants.MATTER_FLAG_CONVERT.get(key), key);
			System.out.println(CommonConstants.MATTER_FLAG_CONVERT.get(key) + "      :      " + key);
		}
		// Without a config, the inverted typeFlag-to-code map itself is returned.
		if (config == null) {
			return itemCodeConvert;
		}
		List<MatterInfoDto> list = JSON.parseArray(config, MatterInfoDto.class);
		for (MatterInfoDto dto : list) {
			// A configured code wins unless it is blank or contains "停用"; otherwise the inverted
			// map supplies the code, which may be null.
			String code = (!(StringUtils.isBlank(dto.getCode()) || dto.getCode().contains("停用"))) ? dto.getCode() : itemCodeConvert.get(dto.getTypeFlag());
			result.put(dto.getTypeFlag(), code);
			System.out.println(dto.getTypeFlag() + "      :      " + code);
		}
		return result;
	}
}
