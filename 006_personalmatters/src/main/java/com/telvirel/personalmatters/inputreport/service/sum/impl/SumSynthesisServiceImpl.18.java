package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesisService;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Each column of the house summary comes from its own mapper query with a freshly built parameter
 * map. That map carries the version and, for job-level columns, the unit-type code list.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

	@Autowired
	private SumSynthesisMapper sumSynthesisMapper;

	@Override
	public List<SumRow> getHouseSpecial(SynthesisQueryDTO synthesisQueryDTO) {
		// Rows are returned in a fixed order: 01, then 02 with its children, then the transfer-in
		// row, then the transfer-out row.
		List<SumRow> list = Lists.newArrayList();

		// 01 无 房产
		// 领导职务层次 1,2,5
		List<Map<String, Object>> houseJOBLEVELWU4Party = sumSynthesisMapper.getHouseWU(
				SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "a0501B")), "1,2,5"));
		SumSynthesisUtil.mergeData(houseJOBLEVELWU4Party);
		// 领导职务层次 3,4,6
		List<Map<String, Object>> houseJOBLEVELWU4Institution = sumSynthesisMapper.getHouseWU(
				SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "a0501B")), "3,4,6"));
		SumSynthesisUtil.mergeData(houseJOBLEVELWU4Institution);
		// 领导职务层次 7,8
		List<Map<String, Object>> houseJOBLEVELWU4Enterprise = sumSynthesisMapper.getHouseWU(
				SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "a0501B")), "7,8"));
		SumSynthesisUtil.mergeData(houseJOBLEVELWU4Enterprise);

		// rank 计入 1,2,5
		List<Map<String, Object>> houseWU4Party = sumSynthesisMapper.getHouseWU(
				SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "rank")), "1,2,5"));
		// The rank rows are appended after mergeData has already run on the a0501B rows, so they
		// do not pass through it. Both sets end up in the party column.
		houseJOBLEVELWU4Party.addAll(houseWU4Party);

		List<Map<String, Object>> houseBiaoQianWU = sumSynthesisMapper
				.getHouseWU(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "class_label")));
		List<Map<String, Object>> houseUnitTypeWU = sumSynthesisMapper
				.getHouseWU(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "unit_type")));
		List<Map<String, Object>> housePoliticWU = sumSynthesisMapper
				.getHouseWU(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "a0141")));
		// Only the politics lists go through transientList, and the returned list replaces the
		// original. The per-key rows get the same treatment in the loop.
		housePoliticWU = SumSynthesisUtil.transientList(housePoliticWU);
		List<Map<String, Object>> houseOnJobWU = sumSynthesisMapper
				.getHouseWU(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "on_job")));
		List<Map<String, Object>> sumWU = sumSynthesisMapper
				.getHouseWU(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));
		// packSum takes on_job before unit_type and puts politics last, unlike the query order
		// above. The final argument is the count from the query with no grouping column.
		list.add(SumSynthesisUtil.packSum("无房产", "01", houseJOBLEVELWU4Party, houseJOBLEVELWU4Institution, houseJOBLEVELWU4Enterprise,
				houseBiaoQianWU, houseOnJobWU, houseUnitTypeWU, housePoliticWU, SumSynthesisUtil.getCount(sumWU)));

		// 02 总 房产
		SumRow sumRowOne = new SumRow();
		sumRowOne.setKey("02");
		sumRowOne.setName("总房产");
		List<SumRow> listOne = Lists.newArrayList();

		// With a null third argument paramToMapHouse gives the totals for the "合计" child. The
		// queries further down pass "1" and are split by the "houses" column.
		List<Map<String, Object>> houseJOBLEVELALLTotle4Party = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null)), "1,2,5"));
		SumSynthesisUtil.mergeData(houseJOBLEVELALLTotle4Party);
		List<Map<String, Object>> houseJOBLEVELALLTotle4Institution = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null)), "3,4,6"));
		SumSynthesisUtil.mergeData(houseJOBLEVELALLTotle4Institution);
		List<Map<String, Object>> houseJOBLEVELALLTotle4Enterprise = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null)), "7,8"));
		SumSynthesisUtil.mergeData(houseJOBLEVELALLTotle4Enterprise);

		// rank 计入 1,2,5
		List<Map<String, Object>> houseALL4Party = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.rank", null, null)), "1,2,5"));
		// As in the 01 block, the rank rows are added after the merge and skip mergeData.
		houseJOBLEVELALLTotle4Party.addAll(houseALL4Party);

		// 班子标签 class_label
		List<Map<String, Object>> houseBiaoQianALLTotle = sumSynthesisMapper.getHouseALL(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null)));
		// 单位类别 unit_type
		List<Map<String, Object>> houseUnitTypeALLTotle = sumSynthesisMapper.getHouseALL(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null)));
		// 政治面貌 a0141
		List<Map<String, Object>> housePoliticALLTotle = sumSynthesisMapper
				.getHouseALL(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null)));
		housePoliticALLTotle = SumSynthesisUtil.transientList(housePoliticALLTotle);
		// 是否在岗 on_job
		List<Map<String, Object>> houseOnJobALLTotle = sumSynthesisMapper
				.getHouseALL(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null)));
		// 合计
		List<Map<String, Object>> sumALLTotle = sumSynthesisMapper
				.getHouseALL(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, null, null, null)));
		listOne.add(SumSynthesisUtil.packSum("合计", "all", houseJOBLEVELALLTotle4Party, houseJOBLEVELALLTotle4Institution,
				houseJOBLEVELALLTotle4Enterprise, houseBiaoQianALLTotle, houseOnJobALLTotle, houseUnitTypeALLTotle,
				housePoliticALLTotle, SumSynthesisUtil.getCount(sumALLTotle)));
		// 领导职务层次
		List<Map<String, Object>> houseJOBLEVELALL4Party = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null)), "1,2,5"));
		List<Map<String, Object>> houseJOBLEVELALL4Institution = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null)), "3,4,6"));
		List<Map<String, Object>> houseJOBLEVELALL4Enterprise = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null)), "7,8"));
		// rank 计入 1,2,5
		List<Map<String, Object>> houseALL14Party = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null)), "1,2,5"));
		// Here the rank rows join before any merge. mergeData then runs per key inside the loop,
		// over a0501B and rank rows together.
		houseJOBLEVELALL4Party.addAll(houseALL14Party);

		// 班子标签 class_label
		List<Map<String, Object>> houseBiaoQianALL = sumSynthesisMapper.getHouseALL(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null)));
		// 单位类别 unit_type
		List<Map<String, Object>> houseUnitTypeALL = sumSynthesisMapper.getHouseALL(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null)));
		// 政治面貌 a0141
		List<Map<String, Object>> housePoliticALL = sumSynthesisMapper
				.getHouseALL(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null)));
		// 是否在岗 on_job
		List<Map<String, Object>> houseOnJobALL = sumSynthesisMapper
				.getHouseALL(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null)));

		// 按处分类
		List<Map<String, Object>> sumALL = sumSynthesisMapper.getHouseALL(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, null, "1", null)));

		// Collectors.groupingBy throws NullPointerException on a null classifier key, so every row
		// returned by the "1" queries needs a non-null "houses" value.
		Map<Object, List<Map<String, Object>>> houseJOBLEVELALLMap4Party = houseJOBLEVELALL4Party.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> houseJOBLEVELALLMap4Institution = houseJOBLEVELALL4Institution.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> houseJOBLEVELALLMap4Enterprise = houseJOBLEVELALL4Enterprise.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> houseBiaoQianALLMap = houseBiaoQianALL.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> houseUnitTypeALLMap = houseUnitTypeALL.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> housePoliticALLMap = housePoliticALL.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> houseOnJobALLMap = houseOnJobALL.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> sumALLTotleMap = sumALL.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		
		// Row order and membership come only from the keys of the ungrouped-column sumALL query. A
		// key absent from another category map gets null from get, and that null is what reaches
		// mergeData, packSum and transientList.
		Set<Object> sortSet = fkSort(sumALLTotleMap);
		for (Object key : sortSet) {
			List<Map<String, Object>> maps = housePoliticALLMap.get(key);

			// Row name is the key followed by "处", and the row key is the same key as a string.
			listOne.add(SumSynthesisUtil.packSum(String.valueOf(key) + "处", String.valueOf(key),
					SumSynthesisUtil.mergeData(houseJOBLEVELALLMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELALLMap4Institution.get(key)),
					SumSynthesisUtil.mergeData(houseJOBLEVELALLMap4Enterprise.get(key)), houseBiaoQianALLMap.get(key),
					houseOnJobALLMap.get(key), houseUnitTypeALLMap.get(key), SumSynthesisUtil.transientList(maps),
					SumSynthesisUtil.getCount(sumALLTotleMap.get(key))));
		}

		// Runs once, after the "合计" row and every per-key row are in listOne.
		SumSynthesisUtil.packSumNull(listOne);

		sumRowOne.setChild(listOne);
		list.add(sumRowOne);

		// 转入
		SumRow sumFristin = getHouseIn(synthesisQueryDTO);
		list.add(sumFristin);

		// 转出
		SumRow sumFristout = getHouseOut(synthesisQueryDTO);
		list.add(sumFristout);

		return list;
	}
	
	// 按数值大小对分组键排序
	private Set<Object> fkSort(Map<Object, List<Map<String, Object>>> map){
		// Keys are compared as integers parsed from toString, so "10" sorts after "9". A key that
		// is not an integer string throws NumberFormatException. Keys with the same numeric value,
		// such as "01" and "1", count as one entry, and only one of them is kept.
		Set<Object> sortSet = new TreeSet<>((o1, o2) -> {
			String hehe1 = o1.toString();
			String hehe2 = o2.toString();
			Integer haha1 = Integer.valueOf(hehe1);
			Integer haha2 = Integer.valueOf(hehe2);
			return haha1.compareTo(haha2);
		});
		sortSet.addAll(map.keySet());
		return sortSet;
	}
}
