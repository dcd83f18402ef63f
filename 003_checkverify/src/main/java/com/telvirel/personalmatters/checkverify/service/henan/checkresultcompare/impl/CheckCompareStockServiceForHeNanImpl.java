/*
 * Compares a person's stock holdings from two sources and reports a status, a message and a
 * positive shortfall amount. One list comes from the stock mapper and the other from the import
 * mapper, filtered by reporting table and the stock category. Unlinked rows are first paired
 * automatically when name, code, short name and market value all match. Each pair gets a relation
 * number that is written to the database and to both in-memory rows. The rows are then split into
 * linked and unlinked groups. Only amounts where the imported value exceeds the other side make
 * the result DIFFERENT.
 */
package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo.CheckImportStock;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.dto.CheckStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo.CheckStockPojo;
import com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare.CheckCompareStockForHeNanService;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckCompareStockServiceForHeNanImpl implements CheckCompareStockForHeNanService {

	@Autowired
	private CheckStockMapper stockMapper;
	
	@Autowired
	private CheckFbStockMapper checkFbStockMapper;

	@Override
	public Map<String, Object> compareStockInfo(Map<String, Object> param) {
		Map<String, Object> result = new HashMap<String, Object>();
		String  stockContent = "";
		String  stockResult = "";

		// param must carry "type" and "basicId"; "type" is read with toString, so it cannot be
		// absent.
		String type = param.get("type").toString();
		List<CheckStockDto> list1 = stockMapper.selCheckStockList(param);

		// Only list1 is replaced when null. list2 is instead null-checked wherever it is used.
		if(null==list1){
        	list1 = Lists.newArrayList();
        }

		/*
		* 上报状态匹配逻辑
		* */
		if("0".equals(type)){
			///上报表名
			param.put("tableName", "t_check_name_list");
		}else if("1".equals(type)){
			param.put("tableName", "t_check_name_list_key");
		}
		///上报分类
		param.put("typeClass", "股票");
		// Type "0" and "1" each select a reporting table; any other type leaves tableName unset.
		// The caller's map is changed in place and keeps both new entries.
		List<CheckImportStock> list2 = checkFbStockMapper.getFbStockList(param);


		List<CheckStockDto> relatedTb = new ArrayList<>();
		List<CheckStockDto> noRelatedTb = new ArrayList<>();

		List<CheckImportStock> relatedFk = new ArrayList<>();
		List<CheckImportStock> noRelatedFk = new ArrayList<>();

		// The shortfall stays zero unless a branch below sets the DIFFERENT status.
		BigDecimal stockMoneySub  =BigDecimal.ZERO;

        if(list1!=null && list1.size()>0){

            if(list2!=null && list2.size()>0){
				for(CheckImportStock cs : list2){
					// A missing market value counts as "0"; a present one must parse as a number,
					// including after trimming.
					String name = cs.getName()==null?"":cs.getName();
					String code = cs.getCode()==null?"":cs.getCode();
					String simple = cs.getSimple()==null?"":cs.getSimple();
					String marketValue = cs.getMarketValue()==null?"0":cs.getMarketValue();

					// 如果已经关联过的,不在进行关联
					if( (cs.getRelationNum()!=null && !"".equals(cs.getRelationNum())) || ("0").equals(cs.getAutoCompare()) ){
						continue;
					}
					for(CheckStockDto cf : list1){
						// This also skips rows linked earlier in this same loop, so each list1 row
						// joins at most one pair.
						if(StringUtils.isNotEmpty(cf.getRelationNum())){
							continue;
						}
						String tbStockCode = cf.getStockCode()==null?"":cf.getStockCode();
						String tbStockName = cf.getStockName()==null?"":cf.getStockName();
						// Values are compared numerically, ignoring scale, so 10.5 and "10.50"
						// match. The list1 value goes through its double form first.
						boolean b = BigDecimal.valueOf(cf.getMarketValue().doubleValue()).subtract(new BigDecimal(marketValue.trim())).compareTo(BigDecimal.ZERO) == 0;
						//相同类型的持有数据进行关联
						if(  name.trim().equals(cf.getName().trim()) &&
								code.trim().equals(tbStockCode.trim())&&
								simple.trim().equals(tbStockName.trim()) && b ){

							/*
							 * 自动关联id存入表中
							 * */
							Map<String,Object> map = new HashMap<String,Object>();
							map.put("basicId", param.get("basicId"));
							map.put("id", cf.getId());
							// After an imported row's first match sets its relation number, later
							// list1 rows that also match reuse that number instead of asking the
							// mapper for a new one.
							String nextNum = StringUtils.isNotEmpty(cs.getRelationNum()) ? cs.getRelationNum() : stockMapper.getNextNum(map);
							// Any fractional part is cut off, so "7.0" becomes "7".
							if(nextNum.contains(".")){
								nextNum = nextNum.substring(0, nextNum.lastIndexOf("."));
							}

							CheckStockPojo checkStockPojo = new CheckStockPojo();
							checkStockPojo.setId(cf.getId());
							checkStockPojo.setRelationNum(nextNum);
							checkStockPojo.setIsSystem("1");
							checkStockPojo.setAutoCompare("0");
							// The same pojo is saved twice: first under the list1 row's id, then,
							// after the id swap, under the imported row's id. The swap must follow
							// the first update.
							stockMapper.update(checkStockPojo);

							//fk的更新
							checkStockPojo.setId(cs.getId());
							stockMapper.updateStockById(checkStockPojo);


							//当前对象的数据更新
							cs.setRelationNum(nextNum);
							cf.setRelationNum(nextNum);

						}
					}
				}

				//分组
				list1.stream().forEach(checkStockDto -> {
					// Grouping covers links that existed before this call as well as ones just
					// made.
					if (StringUtils.isNotEmpty(checkStockDto.getRelationNum())) {
						relatedTb.add(checkStockDto);
					} else {
						noRelatedTb.add(checkStockDto);
					}
				});

				list2.stream().forEach(checkImportStock -> {
					if (StringUtils.isNotEmpty(checkImportStock.getRelationNum())) {
						relatedFk.add(checkImportStock);
					} else {
						noRelatedFk.add(checkImportStock);
					}
				});

				boolean flag = true;

				//全匹配

				if(noRelatedTb.size()==0 && noRelatedFk.size()==0){
					// All rows are linked. Only pairs where the imported value is higher add to
					// the total: imported 12 against 10 adds 2, while 8 against 10 adds nothing.
					BigDecimal relatedSubTotal = BigDecimal.ZERO;
					for (CheckStockDto checkStockDto : relatedTb) {
						for (CheckImportStock checkImportStock : relatedFk) {
							if (checkStockDto.getRelationNum().equals(checkImportStock.getRelationNum())) {
								// A missing market value on a linked list2 row counts as "0"; a present one must be numeric.
								String fkMarketValue = checkImportStock.getMarketValue() == null ? "0" : checkImportStock.getMarketValue();
								boolean b = (new BigDecimal(fkMarketValue.trim())).subtract(BigDecimal.valueOf(checkStockDto.getMarketValue().doubleValue())).compareTo(BigDecimal.ZERO) == 0;
								if(!b){
									flag = false;
									if((new BigDecimal(fkMarketValue.trim())).subtract(BigDecimal.valueOf(checkStockDto.getMarketValue().doubleValue())).compareTo(BigDecimal.ZERO)>0){
										relatedSubTotal = relatedSubTotal.add(new BigDecimal(fkMarketValue.trim()).subtract(BigDecimal.valueOf(checkStockDto.getMarketValue().doubleValue())));
									}
								}

							}
						}
					}

					if(flag) {
						stockContent = CommonConstants.ALL_SAME;
						stockResult = "股票情况如实报告";
					} else {

						// A mismatch with no positive excess, such as only lower imported values,
						// still counts as ALL_SAME.
						if(relatedSubTotal.compareTo(BigDecimal.ZERO)<=0){
							stockContent = CommonConstants.ALL_SAME;
							stockResult = "股票情况如实报告";
						}else{
							stockContent = CommonConstants.DIFFERENT;
							stockResult = "";
							stockMoneySub = relatedSubTotal;
						}
					}

				}else{
					flag =true;

					if(noRelatedFk.size()>0 || noRelatedTb.size()>0){
						//无匹配的关联
						if(relatedTb.size() == 0 && relatedFk.size() == 0) {
							// Nothing is linked on either side, so only the unlinked imported
							// values count; unlinked list1 rows add nothing.
							BigDecimal noRelatedFkTotal = BigDecimal.ZERO;
							for (CheckImportStock checkImportStock : noRelatedFk) {
								noRelatedFkTotal = noRelatedFkTotal.add(new BigDecimal(checkImportStock.getMarketValue() == null ? "0" : checkImportStock.getMarketValue()));
							}

							if(noRelatedFkTotal.compareTo(BigDecimal.ZERO)<=0){
								stockContent = CommonConstants.ALL_SAME;
								stockResult = "股票情况如实报告";
							}else{
								stockContent = CommonConstants.DIFFERENT;
								stockResult = "";
								stockMoneySub = noRelatedFkTotal;
							}
						} else {
							flag = true;
							// Mixed case: the positive excess of linked pairs and the sum of
							// unlinked imported values are computed separately, then judged
							// together below.
							BigDecimal relatedSubTotalTwo = BigDecimal.ZERO;
							for (CheckStockDto checkStockDto : relatedTb) {
								for (CheckImportStock checkImportStock : relatedFk) {
									if (checkStockDto.getRelationNum().equals(checkImportStock.getRelationNum())) {
										String fkMarketValue = checkImportStock.getMarketValue() == null ? "0" : checkImportStock.getMarketValue();
										boolean b = (new BigDecimal(fkMarketValue.trim())).subtract(BigDecimal.valueOf(checkStockDto.getMarketValue().doubleValue())).compareTo(BigDecimal.ZERO) == 0;
										if (!b) {
											flag = false;
											if ((new BigDecimal(fkMarketValue.trim())).subtract(BigDecimal.valueOf(checkStockDto.getMarketValue().doubleValue())).compareTo(BigDecimal.ZERO)>0) {
												relatedSubTotalTwo = relatedSubTotalTwo.add(new BigDecimal(fkMarketValue.trim()).subtract(BigDecimal.valueOf(checkStockDto.getMarketValue().doubleValue())));
											}
										}

									}
								}
							}

							BigDecimal noRelatedFkTotalTwo = BigDecimal.ZERO;
							for (CheckImportStock checkImportStock : noRelatedFk) {
								noRelatedFkTotalTwo = noRelatedFkTotalTwo.add(new BigDecimal(checkImportStock.getMarketValue() == null ? "0" : checkImportStock.getMarketValue()));
							}

							// With every linked pair equal, only the unlinked imported total
							// decides. Otherwise both totals are added: an excess of 2 plus 3
							// unlinked gives a shortfall of 5.
							if(flag) {
								if(noRelatedFkTotalTwo.compareTo(BigDecimal.ZERO)<=0){
									stockContent = CommonConstants.ALL_SAME;
									stockResult = "股票情况如实报告";
								}else{
									stockContent = CommonConstants.DIFFERENT;
									stockResult = "";
									stockMoneySub = noRelatedFkTotalTwo;
								}
							} else {
								if(relatedSubTotalTwo.add(noRelatedFkTotalTwo).compareTo(BigDecimal.ZERO)<=0){
									stockContent = CommonConstants.ALL_SAME;
									stockResult = "股票情况如实报告";
								}else{
									stockContent = CommonConstants.DIFFERENT;
									stockResult = "";
									stockMoneySub = relatedSubTotalTwo.add(noRelatedFkTotalTwo);
								}
							}
						}
					}
				}

			}else{
				// When only list1 has rows, nothing reported by the other source is missing, so
				// the result is ALL_SAME.
				stockContent = CommonConstants.ALL_SAME;
				stockResult = "股票情况如实报告";
            }

        }else{
            if(list2!=null && list2.size()>0){
				// Only this branch rounds each imported value to two places half-up before adding,
				// so 1.005 and 2.004 sum to 3.01.
				BigDecimal fkAll = BigDecimal.ZERO;
				for (CheckImportStock checkImportStock : list2) {
					fkAll = fkAll.add(new BigDecimal(checkImportStock.getMarketValue() == null ? "0" : checkImportStock.getMarketValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
				}

				if(fkAll.compareTo(BigDecimal.ZERO)<=0){
					stockContent = CommonConstants.ALL_SAME;
					stockResult = "股票情况如实报告";
				}else{
					stockContent = CommonConstants.DIFFERENT;
					stockResult = "";
					stockMoneySub = fkAll;
				}

            }else{
                // With no rows from either source, the result is ALL_SAME.
                stockContent = CommonConstants.ALL_SAME;
    			stockResult = "股票情况如实报告";
            }
        }
        
		// stockContent carries the status constant and stockResult the message text; compare8
		// reads them under "success" and "content", and the amount under "stockMoneySub".
		result.put("success", stockContent);
		result.put("content", stockResult);
		result.put("stockMoneySub", new BigDecimal(StringUtil.keepZeroDecimal(stockMoneySub.toPlainString())));
		return result;
	}

}
