/*
 * An EasyExcel merge handler that vertically merges the first five columns across consecutive rows
 * belonging to one basicinfoId in the certificate export. The constructor works out each group's
 * first and last sheet row from the list, and merge adds a region when it reaches a group's last
 * row.
 */
package com.telvirel.personalmatters.certificate.api;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.write.merge.AbstractMergeStrategy;
import com.telvirel.personalmatters.certificate.domain.vo.CertificateVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;

public class CertificateExportMergeStrategy extends AbstractMergeStrategy {
	
	/**
	 * Maps each group's last sheet row to its first sheet row.
	 */
	private Map<Integer, Integer> mergeRowIndex = new HashMap<Integer, Integer>();
	
	public CertificateExportMergeStrategy(List<CertificateVo> sortedList) {
		// Groups with a single row are skipped. The end row is calculated as start plus count, so
		// rows sharing a basicinfoId must be adjacent in the list. For example, ids A, A, B give A
		// a count of 2 and first index 0, so rows 1 to 2 are stored as put(2, 1).
		Map<String, Long> map = sortedList.stream().collect(Collectors.groupingBy(CertificateVo::getBasicinfoId, Collectors.counting()));
		for (Map.Entry<String, Long> entry : map.entrySet()) {
			if(entry.getValue() <= 1) {
				continue;
			}
			
			for (int i = 0; i < sortedList.size(); i++) {
				CertificateVo c = sortedList.get(i);
				if(StringUtils.equals(entry.getKey(), c.getBasicinfoId())) {
					//表头占第0行
		    		int startRowIndex = i + 1;
		    		//开始行 + 间隔行数量 -1 = 结束行
		    		int endRowIndex = (int) (startRowIndex + entry.getValue() - 1);
		    		
		    		//key结束行, value开始行
		    		mergeRowIndex.put(endRowIndex, startRowIndex);
		    		
		    		// Only the first occurrence of each id is needed to know where its group
		    		// starts.
		    		break;
				}
			}
		}
	}

	/**
	 * A merged region is added only when the current cell sits on a stored end row and in columns
	 * 0 through 4, spanning that column from the start row down to this row.
	 */
	@Override
	protected void merge(Sheet sheet, Cell cell, Head head, Integer integer) {
		//行
		if (cell.getRowIndex() <= 1) {
            return;
        }
		//列
		if(cell.getColumnIndex() > 4) {
			return;
		}
		
		int rowIndex = cell.getRowIndex();
		int cellIndex = cell.getColumnIndex();
		if (mergeRowIndex.containsKey(rowIndex)) {
			int start = mergeRowIndex.get(rowIndex);
			if (cellIndex == 0 || cellIndex == 1 || cellIndex == 2 || cellIndex == 3 || cellIndex == 4) {
				sheet.addMergedRegionUnsafe(new CellRangeAddress(start, rowIndex, cellIndex, cellIndex));
			}
		}
	}
}
