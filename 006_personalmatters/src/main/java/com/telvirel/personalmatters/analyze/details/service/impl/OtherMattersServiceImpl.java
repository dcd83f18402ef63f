/*
 * Builds the narrative text for several sections of a personal-matters report, with one public
 * method per section. Each method collects the basic-info ids to query, fetches rows through the
 * injected mapper, and appends sentences into a fresh StringBuffer. Most sections query the
 * reporter plus spouse, while the abroad and other-matters sections query only the reporter. Dates
 * are formatted as year and month, and code values are turned into names through TranslateUtil.
 * Each call returns a new map with the text under "reportMsg" and a list under "unReports", and
 * calls share nothing but the mapper.
 */
package com.telvirel.personalmatters.analyze.details.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.telvirel.personalmatters.analyze.details.domain.dto.DulyFirstMatterDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyInstigateDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyInvitationDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyMediaInterviewDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulyNoMatterDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.DulySocialAccountDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IAbroadMattersDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IBasicinfoDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.IOtherMattersDto;
import com.telvirel.personalmatters.analyze.details.domain.mapper.ReporterDetailsMapper;
import com.telvirel.personalmatters.analyze.details.service.OtherMattersService;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean; all working buffers and maps are method locals, so concurrent calls
 * never write to the same message.
 */
@Service
public class OtherMattersServiceImpl implements OtherMattersService {
	/**
	 * Field-injected by Spring and the only data source; queries receive a map keyed either
	 * "basicInfoIds" (a list of ids) or "basicinfoId" (one id).
	 */
	@Autowired
	private ReporterDetailsMapper reporterDetailsMapper;

	/**
	 * Writes one sentence per social-account row, in mapper order: use date, a fixed phrase, the
	 * place names, the account, a fixed phrase, then the free-text detail.
	 */
	@Override
	public Map<String, Object> socialAccountDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList) {
		Map<String, Object> resultMap = new HashMap<>();
		Map<String, Object> queryParam = new HashMap<>();
		/** 本人和配偶集合，无配偶则只有本人 */
		List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
		// A null dulyBasicinfoList has already failed at the stream call above with a
		// NullPointerException, before this buffer exists.
		StringBuffer socialAccountMsg = new StringBuffer("");
		List unReports = new ArrayList<>();
		queryParam.clear();
		queryParam.put("basicInfoIds", dulyBasicIds);
		List<DulySocialAccountDto> socialAccountList = reporterDetailsMapper.getDulySocialAccount(queryParam);
		if (CollectionUtils.isNotEmpty(socialAccountList)) {
			for (DulySocialAccountDto dto : socialAccountList) {
				socialAccountMsg.append(DateUtils.format(dto.getUseDate(), "yyyy年M月"));
				socialAccountMsg.append("因私在");
				// The place field may hold several comma-separated codes; the comma separator and
				// the 、 list mark are passed so that several places print as one phrase.
				socialAccountMsg.append(TranslateUtil.getCodeNameForSplit("attPlace", dto.getAttPlace(), ",", "、"));
				socialAccountMsg.append(dto.getAccount());
				socialAccountMsg.append("设立账号，");
				socialAccountMsg.append(dto.getDetail());
				// The check reads the end of the whole buffer, so a detail that already ends in 。
				// is not given a second one. For example, a detail ending "完成。" stays as is, while
				// one ending "完成" gets 。 added.
				if (!socialAccountMsg.toString().endsWith("。")) {
					socialAccountMsg.append("。");
				}
			}
		}
		// With no rows the text is the empty string, not null.
		resultMap.put("reportMsg", socialAccountMsg.toString());
		resultMap.put("unReports", unReports);
		return resultMap;
	}

	/**
	 * Same shape as the social-account section, but built from the change date, region and media
	 * name of each interview row.
	 */
	@Override
	public Map<String, Object> dulyMediaInterviewDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList) {
		Map<String, Object> resultMap = new HashMap<>();
		Map<String, Object> queryParam = new HashMap<>();
		/** 本人和配偶集合，无配偶则只有本人 */
		List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
		StringBuffer dulyMediaInterviewMsg = new StringBuffer("");
		List unReports = new ArrayList<>();
		queryParam.clear();
		queryParam.put("basicInfoIds", dulyBasicIds);
		// Ids of both reporter and spouse go in, so rows for either person appear in one running
		// text.
		List<DulyMediaInterviewDto> dulyMediaInterviewList = reporterDetailsMapper.getDulyMediaInterview(queryParam);
		if (CollectionUtils.isNotEmpty(dulyMediaInterviewList)) {
			for (DulyMediaInterviewDto dto : dulyMediaInterviewList) {
				dulyMediaInterviewMsg.append(DateUtils.format(dto.getChangeDate(), "yyyy年M月"));
				dulyMediaInterviewMsg.append("收到");
				dulyMediaInterviewMsg.append(dto.getRegion());
				dulyMediaInterviewMsg.append(dto.getMediaName());
				dulyMediaInterviewMsg.append("的采访邀请，");
				dulyMediaInterviewMsg.append(dto.getDetail());
				if (!dulyMediaInterviewMsg.toString().endsWith("。")) {
					dulyMediaInterviewMsg.append("。");
				}
			}
		}
		resultMap.put("reportMsg", dulyMediaInterviewMsg.toString());
		resultMap.put("unReports", unReports);
		return resultMap;
	}

	/**
	 * Wording depends on two fields. Invitation type "01" gives phrases beginning 本人接到 / 本人受邀, and
	 * type "02" gives phrases beginning 本人邀请. Any other type writes only the date, then 。, then
	 * the detail.
	 */
	@Override
	public Map<String, Object> dulyInvitationDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList) {
		Map<String, Object> resultMap = new HashMap<>();
		Map<String, Object> queryParam = new HashMap<>();
		/** 本人和配偶集合，无配偶则只有本人 */
		List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
		StringBuffer dulyInvitationMsg = new StringBuffer("");
		List unReports = new ArrayList<>();
		queryParam.clear();
		queryParam.put("basicInfoIds", dulyBasicIds);
		List<DulyInvitationDto> dulyInvitationList = reporterDetailsMapper.getDulyInvitation(queryParam);
		if (CollectionUtils.isNotEmpty(dulyInvitationList)) {
			for (DulyInvitationDto dto : dulyInvitationList) {
				dulyInvitationMsg.append(DateUtils.format(dto.getChangeDate(), "yyyy年M月"));
				if ("01".equals(dto.getInvitationType())) {
					// The situation field is matched by substring, so it can carry several
					// comma-joined codes. The three code groups are tried in order and only the
					// first match writes text. For example, "04,10" contains "10", so it takes
					// this branch rather than the "04" branch.
					if (dto.getInvitationSituation().contains("01") || dto.getInvitationSituation().contains("02") || dto.getInvitationSituation().contains("03") || dto.getInvitationSituation().contains("10")) {
						dulyInvitationMsg.append("本人接到").append(dto.getRegion()).append(dto.getOrganName()).append("的");
						// When "10" is present, the free-text entry replaces the translated names,
						// even if other codes are listed with it.
						if (dto.getInvitationSituation().contains("10")) {
							dulyInvitationMsg.append(dto.getInvitationSituationEntry());
						} else {
							dulyInvitationMsg.append(TranslateUtil.getCodeNameForSplit("foreignInvitation", dto.getInvitationSituation(), ",", "、"));
						}
						dulyInvitationMsg.append("邀请");
					} else if (dto.getInvitationSituation().contains("04") || dto.getInvitationSituation().contains("05") || dto.getInvitationSituation().contains("06")) {
						dulyInvitationMsg.append("本人受邀参加").append(dto.getRegion()).append(dto.getOrganName()).append("的");
						dulyInvitationMsg.append(TranslateUtil.getCodeNameForSplit("foreignInvitation", dto.getInvitationSituation(), ",", "、"));
					} else if (dto.getInvitationSituation().contains("08") || dto.getInvitationSituation().contains("09")) {
						// This group adds no 的 or trailing verb; the translated names follow the
						// organ name directly.
						dulyInvitationMsg.append("本人受邀为").append(dto.getRegion()).append(dto.getOrganName());
						dulyInvitationMsg.append(TranslateUtil.getCodeNameForSplit("foreignInvitation", dto.getInvitationSituation(), ",", "、"));
					}
				} else if ("02".equals(dto.getInvitationType())) {
					if (dto.getInvitationSituation().contains("01") || dto.getInvitationSituation().contains("02") || dto.getInvitationSituation().contains("03") || dto.getInvitationSituation().contains("10")) {
						dulyInvitationMsg.append("本人邀请").append(dto.getRegion()).append(dto.getOrganName()).append("前来");
						if (dto.getInvitationSituation().contains("10")) {
							dulyInvitationMsg.append(dto.getInvitationSituationEntry());
						} else {
							dulyInvitationMsg.append(TranslateUtil.getCodeNameForSplit("foreignInvitation", dto.getInvitationSituation(), ",", "、"));
						}
					} else if (dto.getInvitationSituation().contains("04") || dto.getInvitationSituation().contains("05") || dto.getInvitationSituation().contains("06")) {
						dulyInvitationMsg.append("本人邀请").append(dto.getRegion()).append(dto.getOrganName()).append("参加");
						dulyInvitationMsg.append(TranslateUtil.getCodeNameForSplit("foreignInvitation", dto.getInvitationSituation(), ",", "、"));
					} else if (dto.getInvitationSituation().contains("08") || dto.getInvitationSituation().contains("09")) {
						dulyInvitationMsg.append("本人邀请").append(dto.getRegion()).append(dto.getOrganName());
						dulyInvitationMsg.append(TranslateUtil.getCodeNameForSplit("foreignInvitation", dto.getInvitationSituation(), ",", "、"));
					}
				}
				// If no situation group matched, the buffer ends with the date, and this step adds
				// 。 straight after it. For example, type "01" with situation "07" yields
				// year-month, then 。, then the detail.
				if (!dulyInvitationMsg.toString().endsWith("。")) {
					dulyInvitationMsg.append("。");
				}
				// The detail is appended after the invitation sentence has been closed, so it
				// reads as a sentence of its own.
				dulyInvitationMsg.append(dto.getDetail());
				if (!dulyInvitationMsg.toString().endsWith("。")) {
					dulyInvitationMsg.append("。");
				}
			}
		}
		resultMap.put("reportMsg", dulyInvitationMsg.toString());
		resultMap.put("unReports", unReports);
		return resultMap;
	}

	/**
	 * Each row names the relation and person, a fixed phrase, then the situation, closing each
	 * part with 。 as the invitation section does.
	 */
	@Override
	public Map<String, Object> dulyInstigateDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList) {
		Map<String, Object> resultMap = new HashMap<>();
		Map<String, Object> queryParam = new HashMap<>();
		/** 本人和配偶集合，无配偶则只有本人 */
		List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
		StringBuffer dulyInstigateMsg = new StringBuffer("");
		List unReports = new ArrayList<>();
		queryParam.clear();
		queryParam.put("basicInfoIds", dulyBasicIds);
		List<DulyInstigateDto> dulyInstigateList = reporterDetailsMapper.getDulyInstigate(queryParam);
		if (CollectionUtils.isNotEmpty(dulyInstigateList)) {
			for (DulyInstigateDto dto : dulyInstigateList) {
				dulyInstigateMsg.append(DateUtils.format(dto.getChangeDate(), "yyyy年M月"));
				// Uses the three-argument TranslateUtil variant with only the comma separator,
				// unlike the calls that also pass 、.
				dulyInstigateMsg.append(TranslateUtil.getCodeNameForSplit("relationDuly", dto.getRelation(), ","));
				dulyInstigateMsg.append(dto.getName());
				dulyInstigateMsg.append("遇到国（境）外势力");
				// Code "06" anywhere in the situation field switches to the free-text entry
				// instead of translated names.
				if (dto.getInstigateSituation().contains("06")) {
					dulyInstigateMsg.append(dto.getInstigateSituationEntry());
				} else {
					dulyInstigateMsg.append(TranslateUtil.getCodeNameForSplit("foreignRope", dto.getInstigateSituation(), ","));
				}

				if (!dulyInstigateMsg.toString().endsWith("。")) {
					dulyInstigateMsg.append("。");
				}
				dulyInstigateMsg.append(dto.getDetail());
				if (!dulyInstigateMsg.toString().endsWith("。")) {
					dulyInstigateMsg.append("。");
				}
			}
		}
		resultMap.put("reportMsg", dulyInstigateMsg.toString());
		resultMap.put("unReports", unReports);
		return resultMap;
	}

	@Override
	public Map<String, Object> dulyMatterDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList) {
		Map<String, Object> resultMap = new HashMap<>();
		Map<String, Object> queryParam = new HashMap<>();
		/** 本人和配偶集合，无配偶则只有本人 */
		List<String> dulyBasicIds = dulyBasicinfoList.stream().map(IBasicinfoDto::getId).collect(Collectors.toList());
		StringBuffer dulyMatterMsg = new StringBuffer("");
		List unReports = new ArrayList<>();
		queryParam.clear();
		queryParam.put("basicInfoIds", dulyBasicIds);
		// Both queries run before any text is built and take the same parameters. All first-matter
		// sentences are written before all no-matter sentences, whatever their dates.
		List<DulyFirstMatterDto> dulyFirstMatterList = reporterDetailsMapper.getDulyFirstMatter(queryParam);
		List<DulyNoMatterDto> dulyNoMatterList = reporterDetailsMapper.getDulyNoMatter(queryParam);

		if (CollectionUtils.isNotEmpty(dulyFirstMatterList)) {
			for (DulyFirstMatterDto dto : dulyFirstMatterList) {
				dulyMatterMsg.append(DateUtils.format(dto.getChangeDate(), "yyyy年M月"));
				// Uses the "relation" code list here, while the instigate section uses
				// "relationDuly".
				dulyMatterMsg.append(TranslateUtil.getCodeNameForSplit("relation", dto.getRelation(), ","));
				dulyMatterMsg.append(dto.getName());
				dulyMatterMsg.append(dto.getDetail());
				if (!dulyMatterMsg.toString().endsWith("。")) {
					dulyMatterMsg.append("。");
				}
			}
		}

		if (CollectionUtils.isNotEmpty(dulyNoMatterList)) {
			for (DulyNoMatterDto dto : dulyNoMatterList) {
				dulyMatterMsg.append(DateUtils.format(dto.getChangeDate(), "yyyy年M月"));
				dulyMatterMsg.append(TranslateUtil.getCodeNameForSplit("relation", dto.getRelation(), ","));
				dulyMatterMsg.append(dto.getName());
				dulyMatterMsg.append(dto.getDetail());
				if (!dulyMatterMsg.toString().endsWith("。")) {
					dulyMatterMsg.append("。");
				}
			}
		}
		resultMap.put("reportMsg", dulyMatterMsg.toString());
		resultMap.put("unReports", unReports);
		return resultMap;
	}

	/**
	 * Unlike the spouse-aware sections, this one reads only the reporter's own record;
	 * dulyBasicinfoList is not consulted.
	 */
	@Override
	public Map<String, Object> abroadMatterDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList) {
		Map<String, Object> resultMap = new HashMap<>();
		Map<String, Object> queryParam = new HashMap<>();
		StringBuffer abroadMatterMsg = new StringBuffer("");
		List unReports = new ArrayList<>();
		queryParam.clear();
		// The key is "basicinfoId" with a single id, not the "basicInfoIds" list used by the other
		// queries.
		queryParam.put("basicinfoId", basicinfo.getId());
		List<IAbroadMattersDto> abroadMattersList = reporterDetailsMapper.getAbroadMatters(queryParam);
		if (CollectionUtil.isNotEmpty(abroadMattersList)) {
			// Only the first returned row is read and later rows are ignored. A null text in that
			// row leaves the message as the empty string.
			if (abroadMattersList.get(0).getAbroadMatters() != null) {
				// The regex \r|\n deletes every carriage return and line feed without putting a
				// space in their place, so "a\r\nb" becomes "ab".
				abroadMatterMsg.append(abroadMattersList.get(0).getAbroadMatters().replaceAll("\r|\n", ""));
			}
		}
		resultMap.put("reportMsg", abroadMatterMsg.toString());
		resultMap.put("unReports", unReports);
		return resultMap;
	}

	/**
	 * Mirrors abroadMatterDetails: it reads only the reporter's first other-matters row and
	 * flattens its line breaks.
	 */
	@Override
	public Map<String, Object> otherMatterDetails(IBasicinfoDto basicinfo, List<IBasicinfoDto> dulyBasicinfoList) {
		Map<String, Object> resultMap = new HashMap<>();
		Map<String, Object> queryParam = new HashMap<>();
		StringBuffer otherMatterMsg = new StringBuffer("");
		List unReports = new ArrayList<>();
		queryParam.clear();
		// A null basicinfo fails here with a NullPointerException, since its id is read directly.
		queryParam.put("basicinfoId", basicinfo.getId());
		List<IOtherMattersDto> otherMattersList = reporterDetailsMapper.getOtherMatters(queryParam);
		if (CollectionUtil.isNotEmpty(otherMattersList)) {
			if (otherMattersList.get(0).getOtherMatters() != null) {
				// Line breaks are removed the same way as in the abroad section, so a multi-line
				// entry becomes a single line of report text.
				otherMatterMsg.append(otherMattersList.get(0).getOtherMatters().replaceAll("\r|\n", ""));
			}
		}
		resultMap.put("reportMsg", otherMatterMsg.toString());
		resultMap.put("unReports", unReports);
		return resultMap;
	}
}
