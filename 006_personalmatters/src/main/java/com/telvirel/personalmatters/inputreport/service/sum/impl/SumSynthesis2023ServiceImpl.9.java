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
 * Each of the six blocks runs nine mapper queries, so one call makes 6 × 9 = 54 queries.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {

	/**
	 * This is field injection, so the service only works as a Spring bean. An instance built with
	 * new has a null mapper.
	 */
	@Autowired
	private SumSynthesisMapper sumSynthesisMapper;

	/**
	 * Builds the overseas insurance summary rows, one group per money bracket, by querying
	 * the mapper for each party, institution, enterprise, tag, unit type,
	 * political status, on-job and total breakdown.
	 */
	@Override
	public List<SumRow> getOverseasInsurance(SynthesisQueryDTO synthesisQueryDTO) {
		// Every query in the method reads this table and this column, so changing either here
		// changes all six rows.
		final String investTable = "t_i_overseas_insurance";
		final String investColumn = "rmb";

		// Rows are added in a fixed order: the total first, then the brackets for codes "1" to
		// "5".
		List<SumRow> allList = new ArrayList<>();

		/**
		 * 合计
		 */
		{
			// 党政机关
			{
					// The party, institution and enterprise groups filter on the unit type sets
					// "1,2,5", "3,4,6" and "7,8". No code appears in two sets, so no unit type is
					// counted under two groups. This total block passes null where the bracket
					// blocks pass a money type code, and its row key is "all".
					List<Map<String, Object>> money0JOBLEVEL4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
						.addJobUnitType(
							SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "1,2,5"));
				// Nothing is read back from mergeData, so its effect must land in the list it is
				// given. The party row relies on that having happened before the rank rows are
				// appended below.
				SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);

					// This uses the same unit type set as the a0501B query above, so both parts of
					// the party row cover the same units.
					List<Map<String, Object>> money0ZB09A4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null, investColumn, investTable)), "1,2,5"));

				// This runs after mergeData, so only the a0501B rows are merged, and the rank rows
				// are appended as the query returned them. The list from the mapper must accept
				// additions, or addAll throws.
				money0JOBLEVEL4Party.addAll(money0ZB09A4Party);

					// 事业机构
					List<Map<String, Object>> money0JOBLEVEL4Institution = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "3,4,6"));
					// Institution and enterprise come from a0501B alone; no rank query is added to
					// them.
					SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);
					// 企业
					List<Map<String, Object>> money0JOBLEVEL4Enterprise = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "7,8"));
					SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);

				// 标签
				List<Map<String, Object>> money0BiaoQian = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null, investColumn, investTable)));
				// 统计单位类别
				List<Map<String, Object>> money0UnitType = this.sumSynthesisMapper
					.getCommonInvest(SumSynthesisUtil
						.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, investColumn, investTable)));

				// 统计政治面貌
				List<Map<String, Object>> money0Politic = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null, investColumn, investTable)));
				// Unlike mergeData, transientList hands back the list to use, so this reassignment
				// must stay. Without it, packSum receives the raw query rows for political status.
				money0Politic = SumSynthesisUtil.transientList(money0Politic);

				// 统计现任职务
				List<Map<String, Object>> money0OnJob = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null, investColumn, investTable)));
				// 统计总数
				List<Map<String, Object>> money0Sum = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
					ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null, investColumn, investTable)));

				// packSum takes the on-job list before the unit type list, the reverse of the
				// order the queries run in. Both have the same type, so swapping them compiles and
				// silently puts each breakdown in the other's slot. The total query groups by no
				// column, and getCount reduces its rows to the single count this row carries.
				allList.add(SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution,
					money0JOBLEVEL4Enterprise, money0BiaoQian, money0OnJob, money0UnitType, money0Politic, SumSynthesisUtil.getCount(money0Sum)));
			}
		}

		/**
		 * 10万元以下
		 */
		{
			// Each bracket block repeats the total block's nine queries with this code as the
			// money type. The same code is passed to packSum as the row key, next to the bracket
			// label.
			String moneyType1 = "1";
			// 党政机关
			{
				List<Map<String, Object>> money1JOBLEVEL4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
					.addJobUnitType(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "1,2,5"));
				// Merged before the rank rows are added, as in the total block.
				SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);

					List<Map<String, Object>> money1ZB09A4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1, investColumn, investTable)), "1,2,5"));

					// The rank rows stay unmerged here as well.
					money1JOBLEVEL4Party.addAll(money1ZB09A4Party);


					// 事业机构
					List<Map<String, Object>> money1JOBLEVEL4Institution = this.sumSynthesisMapper.getCommonInvest(
						SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "3,4,6"));
					// As in the total block, institution and enterprise get mergeData but no rank
					// rows.
					SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);
					// 企业
					List<Map<String, Object>> money1JOBLEVEL4Enterprise = this.sumSynthesisMapper
						.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "7,8"));
					SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);

				// 标签
				List<Map<String, Object>> money1BiaoQian = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1, investColumn, investTable)));

				// 统计单位类别
				List<Map<String, Object>> money1UnitType = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1, investColumn, investTable)));

				// 统计政治面貌
				List<Map<String, Object>> money1Politic = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1, investColumn, investTable)));
				// Reassigned for the same reason as in the total block.
				money1Politic = SumSynthesisUtil.transientList(money1Politic);

				// 统计现任职务
				List<Map<String, Object>> money1OnJob = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1, investColumn, investTable)));

				// 统计总数
				List<Map<String, Object>> money1Sum = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1, investColumn, investTable)));

				// The argument order matches the total row; on-job again comes before unit type.
				allList.add(SumSynthesisUtil.packSum("10万元以下", moneyType1, money1JOBLEVEL4Party, money1JOBLEVEL4Institution,
					money1JOBLEVEL4Enterprise, money1BiaoQian, money1OnJob, money1UnitType, money1Politic, SumSynthesisUtil.getCount(money1Sum)));
			}
		}

		/**
		 * 10万-50万
		 */
		{
			// Code "2" is paired with the label "10万-50万元" when the row is packed.
			String moneyType2 = "2";
			// 党政机关
			{
				List<Map<String, Object>> money2JOBLEVEL4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
					.addJobUnitType(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "1,2,5"));
				// Merged before the rank rows are added, as in the total block.
				SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);

					List<Map<String, Object>> money2ZB09A4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2, investColumn, investTable)), "1,2,5"));

					// The rank rows stay unmerged here as well.
					money2JOBLEVEL4Party.addAll(money2ZB09A4Party);


					// 事业机构
					List<Map<String, Object>> money2JOBLEVEL4Institution = this.sumSynthesisMapper.getCommonInvest(
						SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "3,4,6"));
					SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);
					// 企业
					List<Map<String, Object>> money2JOBLEVEL4Enterprise = this.sumSynthesisMapper
						.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "7,8"));
					SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);

				// 标签
				List<Map<String, Object>> money2BiaoQian = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2, investColumn, investTable)));
				// 统计单位类别
				List<Map<String, Object>> money2UnitType = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2, investColumn, investTable)));
				// 统计政治面貌
				List<Map<String, Object>> money2Politic = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2, investColumn, investTable)));
				// Reassigned for the same reason as in the total block.
				money2Politic = SumSynthesisUtil.transientList(money2Politic);

				// 统计现任职务
				List<Map<String, Object>> money2OnJob = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2, investColumn, investTable)));
				// 统计总数
				List<Map<String, Object>> money2Sum = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2, investColumn, investTable)));

				// The argument order matches the total row; on-job again comes before unit type.
				allList.add(SumSynthesisUtil.packSum("10万-50万元", moneyType2, money2JOBLEVEL4Party, money2JOBLEVEL4Institution,
					money2JOBLEVEL4Enterprise, money2BiaoQian, money2OnJob, money2UnitType, money2Politic, SumSynthesisUtil.getCount(money2Sum)));
			}
		}

		/**
		 * 50万-100万
		 */
		{
			// Code "3" is paired with the label "50万-100万元" when the row is packed.
			String moneyType3 = "3";
			// 党政机关
			{
				List<Map<String, Object>> money3JOBLEVEL4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
					.addJobUnitType(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "1,2,5"));
				// Merged before the rank rows are added, as in the total block.
				SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);

					List<Map<String, Object>> money3ZB09A4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3, investColumn, investTable)), "1,2,5"));

					// The rank rows stay unmerged here as well.
					money3JOBLEVEL4Party.addAll(money3ZB09A4Party);


					// 事业机构
					List<Map<String, Object>> money3JOBLEVEL4Institution = this.sumSynthesisMapper.getCommonInvest(
						SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "3,4,6"));
					SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);
					// 企业
					List<Map<String, Object>> money3JOBLEVEL4Enterprise = this.sumSynthesisMapper
						.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "7,8"));
					SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);

				// 标签
				List<Map<String, Object>> money3BiaoQian = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3, investColumn, investTable)));
				// 统计单位类别
				List<Map<String, Object>> money3UnitType = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3, investColumn, investTable)));
				// 统计政治面貌
				List<Map<String, Object>> money3Politic = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3, investColumn, investTable)));
				// Reassigned for the same reason as in the total block.
				money3Politic = SumSynthesisUtil.transientList(money3Politic);

				// 统计现任职务
				List<Map<String, Object>> money3OnJob = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3, investColumn, investTable)));
				// 统计总数
				List<Map<String, Object>> money3Sum = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3, investColumn, investTable)));

				// The argument order matches the total row; on-job again comes before unit type.
				allList.add(SumSynthesisUtil.packSum("50万-100万元", moneyType3, money3JOBLEVEL4Party, money3JOBLEVEL4Institution,
					money3JOBLEVEL4Enterprise, money3BiaoQian, money3OnJob, money3UnitType, money3Politic, SumSynthesisUtil.getCount(money3Sum)));
			}
		}

		/**
		 * 100万-1000万
		 */
		{
			// Code "4" is paired with the label "100万-1000万元" when the row is packed.
			String moneyType4 = "4";
			// 党政机关
			{
				List<Map<String, Object>> money4JOBLEVEL4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
					.addJobUnitType(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "1,2,5"));
				// Merged before the rank rows are added, as in the total block.
				SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);

					List<Map<String, Object>> money4ZB09A4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4, investColumn, investTable)), "1,2,5"));

					// The rank rows stay unmerged here as well.
					money4JOBLEVEL4Party.addAll(money4ZB09A4Party);


					// 事业机构
					List<Map<String, Object>> money4JOBLEVEL4Institution = this.sumSynthesisMapper.getCommonInvest(
						SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "3,4,6"));
					SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);
					// 企业
					List<Map<String, Object>> money4JOBLEVEL4Enterprise = this.sumSynthesisMapper
						.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "7,8"));
					SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);

				// 标签
				List<Map<String, Object>> money4BiaoQian = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4, investColumn, investTable)));
				// 统计单位类别
				List<Map<String, Object>> money4UnitType = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4, investColumn, investTable)));
				// 统计政治面貌
				List<Map<String, Object>> money4Politic = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4, investColumn, investTable)));
				// Reassigned for the same reason as in the total block.
				money4Politic = SumSynthesisUtil.transientList(money4Politic);

				// 统计现任职务
				List<Map<String, Object>> money4OnJob = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4, investColumn, investTable)));
				// 统计总数
				List<Map<String, Object>> money4Sum = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4, investColumn, investTable)));

				// The argument order matches the total row; on-job again comes before unit type.
				allList.add(SumSynthesisUtil.packSum("100万-1000万元", moneyType4, money4JOBLEVEL4Party, money4JOBLEVEL4Institution,
					money4JOBLEVEL4Enterprise, money4BiaoQian, money4OnJob, money4UnitType, money4Politic, SumSynthesisUtil.getCount(money4Sum)));
			}
		}

		/**
		 * 1000万及以上
		 */
		{
			// Code "5" is paired with the label "1000万元及以上" when the row is packed.
			String moneyType5 = "5";
			// 党政机关
			{
				List<Map<String, Object>> money5JOBLEVEL4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
					.addJobUnitType(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "1,2,5"));
				// Merged before the rank rows are added, as in the total block.
				SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);

					List<Map<String, Object>> money5ZB09A4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5, investColumn, investTable)), "1,2,5"));

					// The rank rows stay unmerged here as well.
					money5JOBLEVEL4Party.addAll(money5ZB09A4Party);


					// 事业机构
					List<Map<String, Object>> money5JOBLEVEL4Institution = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
						.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "3,4,6"));
					SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);
					// 企业
					List<Map<String, Object>> money5JOBLEVEL4Enterprise = this.sumSynthesisMapper
						.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "7,8"));
					SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);

				// 标签
				List<Map<String, Object>> money5BiaoQian = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5, investColumn, investTable)));
				// 统计单位类别
				List<Map<String, Object>> money5UnitType = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5, investColumn, investTable)));
				// 统计政治面貌
				List<Map<String, Object>> money5Politic = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5, investColumn, investTable)));
				// Reassigned for the same reason as in the total block.
				money5Politic = SumSynthesisUtil.transientList(money5Politic);

				// 统计现任职务
				List<Map<String, Object>> money5OnJob = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5, investColumn, investTable)));
				// 统计总数
				List<Map<String, Object>> money5Sum = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5, investColumn, investTable)));

				// The argument order matches the total row; on-job again comes before unit type.
				allList.add(SumSynthesisUtil.packSum("1000万元及以上", moneyType5, money5JOBLEVEL4Party, money5JOBLEVEL4Institution,
					money5JOBLEVEL4Enterprise, money5BiaoQian, money5OnJob, money5UnitType, money5Politic, SumSynthesisUtil.getCount(money5Sum)));
			}
		}
		// Each block adds exactly one row, so a call that completes returns six rows, even when
		// some queries find nothing.
		return allList;
	}
}
