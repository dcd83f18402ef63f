/*
 * Declares MyBatis reads of stock data: imported stock records and search rows, each by filter
 * map, plus Excel-export rows by filter map or by a single id. None of its methods writes.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbStockListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomImportStock;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomFbStockMapper {
	List<CheckRandomImportStock> getFbStockList(Map<String, Object> params);
	List<CheckRandomFbStockDto> getSearchDataStock(Map<String, Object> params);
	List<CheckRandomFbStockListDto> getFbExcel(Map<String, Object> params);
	List<CheckRandomFbStockListDto> getFbExcel2(String id);
}
