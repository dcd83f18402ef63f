package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesis2023Service;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the overseas-investment summary table. The result always holds six rows: one for all
 * amounts first, then bands "1" to "5" in order.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {

	/**
	 * Field injection. The mapper runs every grouped query below, nine per row and 54 per call.
	 */
	@Autowired
	private SumSynthesisMapper sumSynthesisMapper;


	/**
	 * @Description: 海外投资统计，按金额区间分组
	 */
	@Override
	public List<SumRow> getOverseasInvest(SynthesisQueryDTO synthesisQueryDTO) {
		// money and count are never assigned. Every paramToMapForMoney call in this method gets
		// null for both.
		String money = null;
		String count = null;
		List<Map<String, Object>> JOBLEVEL4Party;
		List<Map<String, Object>> ZB09A4Party;
		List<Map<String, Object>> JOBLEVEL4Institution;
		List<Map<String, Object>> JOBLEVEL4Enterprise;
		List<Map<String, Object>> BiaoQian;
		List<Map<String, Object>> UnitType;
		List<Map<String, Object>> Politic;
		List<Map<String, Object>> OnJob;
		List<Map<String, Object>> Sum;

		/*************************************start 按款项来分*************************************/

		//1.全部的统计
		List<SumRow> allList = new ArrayList<>();
		// Each query gets its own param from a new paramToMapForMoney call. A job-unit-type filter
		// added for one query is therefore never carried into the next query by reuse of this
		// variable.
		Map<String, Object> param = null;

		// Groups by a0501B with a null amount band, so this block counts every amount. packSum
		// labels that row "all".
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, money, count));
		// Job unit types "1,2,5" form the party group. Institutions use "3,4,6" and enterprises
		// use "7,8" below. Each of those three queries has the unit-type filter, and the later
		// queries have none.
		JOBLEVEL4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		// The return value of mergeData is not used. Any merging it does must happen inside the
		// list passed in.
		SumSynthesisUtil.mergeData(JOBLEVEL4Party);		//同岗合并

		//ZB09A
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null, money, count));
		// The rank-grouped rows for the same "1,2,5" unit types are appended to JOBLEVEL4Party
		// after mergeData has run. They never go through that merge. addAll also needs the mapper
		// to return a list that can be modified.
		ZB09A4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		//JOBLEVEL4Party+ZB09A4Party
		JOBLEVEL4Party.addAll(ZB09A4Party);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, money, count));
		// Same a0501B grouping as the party query, limited to unit types "3,4,6". It is merged on
		// its own, with no rank rows added.
		JOBLEVEL4Institution = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "3,4,6"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Institution);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, money, count));
		// Same a0501B grouping limited to unit types "7,8", merged on its own.
		JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "7,8"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Enterprise);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null, money, count));
		// From here on there is no addJobUnitType, so these groupings cover every unit type.
		BiaoQian = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, money, count));
		UnitType = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null, money, count));
		Politic = sumSynthesisMapper.getOverseasInvest(param);
		// Unlike mergeData, transientList's return value replaces Politic. Only the returned list
		// reaches packSum.
		Politic = SumSynthesisUtil.transientList(Politic);		//翻译List

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null, money, count));
		OnJob = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null, money, count));
		// Passing null for the column builds the query whose result getCount turns into the row's
		// final packSum argument.
		Sum = sumSynthesisMapper.getOverseasInvest(param);

		// Arguments go in this order: party, institution, enterprise, label, OnJob, UnitType,
		// Politic. OnJob comes before UnitType here, while its query runs after. A reorder on
		// either side changes which list fills which slot.
		allList.add(SumSynthesisUtil.packSum("\u5408\u8ba1", "all", JOBLEVEL4Party, JOBLEVEL4Institution,
				JOBLEVEL4Enterprise, BiaoQian, OnJob, UnitType, Politic, SumSynthesisUtil.getCount(Sum)));

		//2.50万元以下
		String moneyType1 = "1";

		// This block repeats the all-amount block with band "1" in place of null. Every query in
		// the block must pass the same band, or the row mixes counts from different bands.
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, money, count));
		JOBLEVEL4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Party);		//同岗合并
		//ZB09A
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1, money, count));
		ZB09A4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		// Same as above: the rank rows are appended after this band's merge of the a0501B rows.
		JOBLEVEL4Party.addAll(ZB09A4Party);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, money, count));
		JOBLEVEL4Institution = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "3,4,6"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Institution);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, money, count));
		JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "7,8"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Enterprise);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1, money, count));
		BiaoQian = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1, money, count));
		UnitType = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1, money, count));
		Politic = sumSynthesisMapper.getOverseasInvest(param);
		Politic = SumSynthesisUtil.transientList(Politic);		//翻译List

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1, money, count));
		OnJob = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1, money, count));
		Sum = sumSynthesisMapper.getOverseasInvest(param);

		// The band code "1" is passed to packSum as well as the label, so the row carries the same
		// code its queries were filtered by.
		allList.add(SumSynthesisUtil.packSum("50\u4e07\u5143\u4ee5\u4e0b", moneyType1, JOBLEVEL4Party, JOBLEVEL4Institution,
				JOBLEVEL4Enterprise, BiaoQian, OnJob, UnitType, Politic, SumSynthesisUtil.getCount(Sum)));

		//3.50-100万元
		String moneyType2 = "2";

		// Band "2". Same nine queries and the same order of merge, append and translate as band
		// "1".
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, money, count));
		JOBLEVEL4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Party);		//同岗合并
		//ZB09A
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2, money, count));
		ZB09A4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		JOBLEVEL4Party.addAll(ZB09A4Party);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, money, count));
		JOBLEVEL4Institution = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "3,4,6"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Institution);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, money, count));
		JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "7,8"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Enterprise);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2, money, count));
		BiaoQian = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2, money, count));
		UnitType = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2, money, count));
		Politic = sumSynthesisMapper.getOverseasInvest(param);
		Politic = SumSynthesisUtil.transientList(Politic);		//翻译List

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2, money, count));
		OnJob = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2, money, count));
		Sum = sumSynthesisMapper.getOverseasInvest(param);

		allList.add(SumSynthesisUtil.packSum("50\u4e07-100\u4e07\u5143", moneyType2, JOBLEVEL4Party, JOBLEVEL4Institution,
				JOBLEVEL4Enterprise, BiaoQian, OnJob, UnitType, Politic, SumSynthesisUtil.getCount(Sum)));

		//4.100-1000万元
		String moneyType3 = "3";

		// Band "3". Same nine queries and the same order of merge, append and translate as band
		// "1".
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, money, count));
		JOBLEVEL4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Party);		//同岗合并
		//ZB09A
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3, money, count));
		ZB09A4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		JOBLEVEL4Party.addAll(ZB09A4Party);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, money, count));
		JOBLEVEL4Institution = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "3,4,6"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Institution);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, money, count));
		JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "7,8"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Enterprise);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3, money, count));
		BiaoQian = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3, money, count));
		UnitType = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3, money, count));
		Politic = sumSynthesisMapper.getOverseasInvest(param);
		Politic = SumSynthesisUtil.transientList(Politic);		//翻译List

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3, money, count));
		OnJob = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3, money, count));
		Sum = sumSynthesisMapper.getOverseasInvest(param);

		allList.add(SumSynthesisUtil.packSum("100\u4e07-1000\u4e07\u5143", moneyType3, JOBLEVEL4Party, JOBLEVEL4Institution,
				JOBLEVEL4Enterprise, BiaoQian, OnJob, UnitType, Politic, SumSynthesisUtil.getCount(Sum)));

		//5.1000万-1亿元
		String moneyType4 = "4";

		// Band "4". Same nine queries and the same order of merge, append and translate as band
		// "1".
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, money, count));
		JOBLEVEL4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Party);		//同岗合并
		//ZB09A
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4, money, count));
		ZB09A4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		JOBLEVEL4Party.addAll(ZB09A4Party);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, money, count));
		JOBLEVEL4Institution = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "3,4,6"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Institution);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, money, count));
		JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "7,8"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Enterprise);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4, money, count));
		BiaoQian = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4, money, count));
		UnitType = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4, money, count));
		Politic = sumSynthesisMapper.getOverseasInvest(param);
		Politic = SumSynthesisUtil.transientList(Politic);		//翻译List

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4, money, count));
		OnJob = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4, money, count));
		Sum = sumSynthesisMapper.getOverseasInvest(param);

		allList.add(SumSynthesisUtil.packSum("1000\u4e07-1\u4ebf\u5143", moneyType4, JOBLEVEL4Party, JOBLEVEL4Institution,
				JOBLEVEL4Enterprise, BiaoQian, OnJob, UnitType, Politic, SumSynthesisUtil.getCount(Sum)));

		//6.1亿元及以上
		String moneyType5 = "5";

		// Band "5" is the last band. Its row is the sixth and last entry in allList.
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, money, count));
		JOBLEVEL4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Party);		//同岗合并
		//ZB09A
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5, money, count));
		ZB09A4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		JOBLEVEL4Party.addAll(ZB09A4Party);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, money, count));
		JOBLEVEL4Institution = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "3,4,6"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Institution);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, money, count));
		JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "7,8"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Enterprise);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5, money, count));
		BiaoQian = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5, money, count));
		UnitType = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5, money, count));
		Politic = sumSynthesisMapper.getOverseasInvest(param);
		Politic = SumSynthesisUtil.transientList(Politic);		//翻译List

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5, money, count));
		OnJob = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5, money, count));
		Sum = sumSynthesisMapper.getOverseasInvest(param);

		// Adding a band means a new block with its own code and its own packSum call here. The row
		// order of the result follows the order of these add calls.
		allList.add(SumSynthesisUtil.packSum("1\u4ebf\u5143\u53ca\u4ee5\u4e0a", moneyType5, JOBLEVEL4Party, JOBLEVEL4Institution,
				JOBLEVEL4Enterprise, BiaoQian, OnJob, UnitType, Politic, SumSynthesisUtil.getCount(Sum)));

		/*************************************end 按款项来分*************************************/

		return allList;
	}

}
