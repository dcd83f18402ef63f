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
 * Spring service that builds summary rows from a SynthesisQueryDTO. Every figure comes from a
 * separate mapper query, one for each grouping column and money band.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {
	
	/**
	 * Every query in this class goes through getDomesticInvest on this mapper. Only the parameter
	 * map changes between calls.
	 */
	@Autowired
	private SumSynthesisMapper sumSynthesisMapper;

	/**
	 * Builds the domestic investment summary rows: one total row, then one row per money band.
	 */
	@Override
	public List<SumRow> getDomesticInvest(SynthesisQueryDTO synthesisQueryDTO) {
		// Null investColumn and investTable leave the investment filter open. The same two values
		// go to all sixty queries, so setting them narrows the total row and every band row in the
		// same way.
		String investColumn = null;//不限
		String investTable = null;//不限
		//所有金额数据  合计数据list
		List<SumRow> allList = new ArrayList<SumRow>();
		//合计为all
		//add version
		List<Map<String,Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null,investColumn,investTable)),"1,2,5"));
		// mergeData must run before the rank rows are appended on line 36. Running it after addAll
		// would also pass the rank rows through mergeData.
		SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);//合并同级别不同班子
		// The rank query uses the same job unit types "1,2,5" as the a0501B party query. It covers
		// the same group of people, grouped by a different column.
		List<Map<String, Object>> money0ZB09A4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null,investColumn,investTable)),"1,2,5"));
		// From here on, the party list holds merged a0501B rows followed by unmerged rank rows.
		// packSum receives both through one argument.
		money0JOBLEVEL4Party.addAll(money0ZB09A4Party);
		// The three a0501B queries differ only in the job unit type list: "1,2,5", "3,4,6" and
		// "7,8". Each result feeds its own packSum argument, in that order.
		List<Map<String,Object>> money0JOBLEVEL4Institution =  sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null,investColumn,investTable)),"3,4,6"));
        // The result of mergeData is not assigned, so only its effect on the list itself reaches
        // packSum.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);//合并同级别不同班子
		List<Map<String,Object>> money0JOBLEVEL4Enterprise =  sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null,investColumn,investTable)),"7,8"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);//合并同级别不同班子
		// The class_label, unit_type, a0141 and on_job queries skip addJobUnitType. These
		// breakdowns are therefore not limited to any job unit type group.
		List<Map<String,Object>> money0BiaoQian = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null,investColumn,investTable)));
		List<Map<String,Object>> money0UnitType = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null,investColumn,investTable))); 
		List<Map<String,Object>> money0Politic = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null,investColumn,investTable)));
		// The list returned by transientList replaces the query result. Only the a0141 rows go
		// through it.
		money0Politic = SumSynthesisUtil.transientList(money0Politic);
		List<Map<String,Object>> money0OnJob = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null,investColumn,investTable)));
		// A null grouping column gives one ungrouped result. getCount reduces it to the row's
		// overall count, which becomes the last packSum argument.
		List<Map<String,Object>> money0Sum = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null,investColumn,investTable)));
		// packSum takes the on_job list before the unit_type list, which is the reverse of the
		// query order above. Keep this argument order when editing any block. The null money type
		// makes this the total row, keyed "all".
		allList.add(SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution,
				money0JOBLEVEL4Enterprise, money0BiaoQian, money0OnJob, money0UnitType, money0Politic,SumSynthesisUtil.getCount(money0Sum)));//合计
				
		//全部为1 表示 10万元以下
		String moneyType1 = "1";
		// Each band block repeats the total block with moneyType set. A change to any query, to
		// mergeData or transientList use, or to the packSum arguments has to be made in all six
		// blocks, or the rows will be built from different queries. With ten mapper calls per
		// block, one request makes 6 × 10 = 60 queries.
		List<Map<String,Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1,investColumn,investTable)),"1,2,5"));
		// As in the total block, merge before the rank rows for this band are appended below.
		SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);//合并同级别不同班子
		List<Map<String, Object>> money1ZB09A4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1,investColumn,investTable)),"1,2,5"));
		money1JOBLEVEL4Party.addAll(money1ZB09A4Party);
		List<Map<String, Object>> money1JOBLEVEL4Institution = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1,investColumn,investTable)),"3,4,6"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);//合并同级别不同班子
		List<Map<String, Object>> money1JOBLEVEL4Enterprise = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1,investColumn,investTable)),"7,8"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);//合并同级别不同班子
		List<Map<String, Object>> money1BiaoQian = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1,investColumn,investTable)));
		List<Map<String, Object>> money1UnitType = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1,investColumn,investTable)));
		List<Map<String, Object>> money1Politic = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1,investColumn,investTable)));
		money1Politic = SumSynthesisUtil.transientList(money1Politic);
		List<Map<String, Object>> money1OnJob = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1,investColumn,investTable)));
		// With moneyType set, this count covers only the people in this band.
		List<Map<String, Object>> money1Sum = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1,investColumn,investTable)));
		allList.add(SumSynthesisUtil.packSum("10万元以下", moneyType1, money1JOBLEVEL4Party, money1JOBLEVEL4Institution,
				money1JOBLEVEL4Enterprise, money1BiaoQian, money1OnJob, money1UnitType, money1Politic, SumSynthesisUtil.getCount(money1Sum)));//10万元以下
				
		//2代表10-50万
		String moneyType2 = "2";
		// Same ten queries as the blocks above; only moneyType is "2" here.
		List<Map<String,Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2,investColumn,investTable)),"1,2,5"));
		SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);//合并同级别不同班子
		List<Map<String, Object>> money2ZB09A4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2,investColumn,investTable)),"1,2,5"));
		money2JOBLEVEL4Party.addAll(money2ZB09A4Party);
		List<Map<String, Object>> money2JOBLEVEL4Institution = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2,investColumn,investTable)),"3,4,6"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);//合并同级别不同班子
		List<Map<String, Object>> money2JOBLEVEL4Enterprise = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2,investColumn,investTable)),"7,8"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);//合并同级别不同班子
		List<Map<String, Object>> money2BiaoQian = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2,investColumn,investTable)));
		List<Map<String, Object>> money2UnitType = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2,investColumn,investTable)));
		List<Map<String, Object>> money2Politic = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2,investColumn,investTable)));
		money2Politic = SumSynthesisUtil.transientList(money2Politic);
		List<Map<String, Object>> money2OnJob = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2,investColumn,investTable)));
		List<Map<String, Object>> money2Sum = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2,investColumn,investTable)));
		allList.add(SumSynthesisUtil.packSum("10万-50万元",moneyType2, money2JOBLEVEL4Party, money2JOBLEVEL4Institution,
				money2JOBLEVEL4Enterprise, money2BiaoQian, money2OnJob, money2UnitType, money2Politic, SumSynthesisUtil.getCount(money2Sum)));//10-50万元
						
		//3代表50-100w
		String moneyType3 = "3";
		// Same ten queries as the blocks above; only moneyType is "3" here.
		List<Map<String,Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3,investColumn,investTable)),"1,2,5"));
		SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);//合并同级别不同班子
		List<Map<String, Object>> money3ZB09A4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3,investColumn,investTable)),"1,2,5"));
		money3JOBLEVEL4Party.addAll(money3ZB09A4Party);
		List<Map<String, Object>> money3JOBLEVEL4Institution = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3,investColumn,investTable)),"3,4,6"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);//合并同级别不同班子
		List<Map<String, Object>> money3JOBLEVEL4Enterprise = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3,investColumn,investTable)),"7,8"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);//合并同级别不同班子
		List<Map<String, Object>> money3BiaoQian = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3,investColumn,investTable)));
		List<Map<String, Object>> money3UnitType = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3,investColumn,investTable)));
		List<Map<String, Object>> money3Politic = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3,investColumn,investTable)));
		money3Politic = SumSynthesisUtil.transientList(money3Politic);
		List<Map<String, Object>> money3OnJob = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3,investColumn,investTable)));
		List<Map<String, Object>> money3Sum = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3,investColumn,investTable)));
		allList.add(SumSynthesisUtil.packSum("50万-100万元",moneyType3, money3JOBLEVEL4Party, money3JOBLEVEL4Institution,
				money3JOBLEVEL4Enterprise, money3BiaoQian, money3OnJob, money3UnitType, money3Politic, SumSynthesisUtil.getCount(money3Sum)));//50-100万元
								
		//4代表100-1000w
		String moneyType4 = "4";
		// Same ten queries as the blocks above; only moneyType is "4" here.
		List<Map<String,Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4,investColumn,investTable)),"1,2,5"));
		SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);//合并同级别不同班子
		List<Map<String, Object>> money4ZB09A4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4,investColumn,investTable)),"1,2,5"));
		money4JOBLEVEL4Party.addAll(money4ZB09A4Party);
		List<Map<String, Object>> money4JOBLEVEL4Institution = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4,investColumn,investTable)),"3,4,6"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);//合并同级别不同班子
		List<Map<String, Object>> money4JOBLEVEL4Enterprise = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4,investColumn,investTable)),"7,8"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);//合并同级别不同班子
		List<Map<String, Object>> money4BiaoQian = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4,investColumn,investTable)));
		List<Map<String, Object>> money4UnitType = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4,investColumn,investTable)));
		List<Map<String, Object>> money4Politic = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4,investColumn,investTable)));
		money4Politic = SumSynthesisUtil.transientList(money4Politic);
		List<Map<String, Object>> money4OnJob = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4,investColumn,investTable)));
		List<Map<String, Object>> money4Sum = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4,investColumn,investTable)));
		allList.add(SumSynthesisUtil.packSum("100万-1000万元",moneyType4, money4JOBLEVEL4Party, money4JOBLEVEL4Institution,
				money4JOBLEVEL4Enterprise, money4BiaoQian, money4OnJob, money4UnitType, money4Politic, SumSynthesisUtil.getCount(money4Sum)));//100-1000万元
										
		//5代表1000w及以上
		String moneyType5 = "5";
		// Same ten queries as the blocks above; only moneyType is "5" here. No block handles
		// values above "5".
		List<Map<String,Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5,investColumn,investTable)),"1,2,5"));
		SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);//合并同级别不同班子
		List<Map<String, Object>> money5ZB09A4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5,investColumn,investTable)),"1,2,5"));
		money5JOBLEVEL4Party.addAll(money5ZB09A4Party);
		List<Map<String, Object>> money5JOBLEVEL4Institution = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5,investColumn,investTable)),"3,4,6"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);//合并同级别不同班子
		List<Map<String, Object>> money5JOBLEVEL4Enterprise = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5,investColumn,investTable)),"7,8"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);//合并同级别不同班子
		List<Map<String, Object>> money5BiaoQian = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5,investColumn,investTable)));
		List<Map<String, Object>> money5UnitType = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5,investColumn,investTable)));
		List<Map<String, Object>> money5Politic = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5,investColumn,investTable)));
		money5Politic = SumSynthesisUtil.transientList(money5Politic);
		List<Map<String, Object>> money5OnJob = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5,investColumn,investTable)));
		List<Map<String, Object>> money5Sum = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5,investColumn,investTable)));
		allList.add(SumSynthesisUtil.packSum("1000万元及以上", moneyType5, money5JOBLEVEL4Party, money5JOBLEVEL4Institution,
				money5JOBLEVEL4Enterprise, money5BiaoQian, money5OnJob, money5UnitType, money5Politic,SumSynthesisUtil.getCount(money5Sum)));//1000万元及以上
		// Rows are added in a fixed order. Index 0 is the total row and index n holds money type
		// "n"; for example, index 3 is "3", labelled 50万-100万元. The list always has six entries,
		// even when a band's queries return nothing.
		return allList;
	}
 

}
