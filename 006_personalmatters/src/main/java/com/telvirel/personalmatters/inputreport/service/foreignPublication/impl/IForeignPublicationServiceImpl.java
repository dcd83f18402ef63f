/*
 * Stores and queries foreign publication records by passing calls to the mapper, and bulk-imports
 * them from an Excel sheet. Most methods delegate directly: insert and update stamp a date first,
 * and the batch and conditional deletes skip empty input. The special-report count and list choose
 * between a ZZB mapper query and a default one, then the list swaps stored publType values for
 * code-table entries. The import parses and validates every row first, and only if all rows pass
 * does it delete the basicinfoId's existing records and insert the new ones, inside one
 * transaction.
 */
package com.telvirel.personalmatters.inputreport.service.foreignPublication.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.ForeignPublicationBasic;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.IForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.SpecialForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.mapper.IForeignPublicationMapper;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.pojo.IForeignPublicationPojo;
import com.telvirel.personalmatters.inputreport.service.foreignPublication.IForeignPublicationService;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class IForeignPublicationServiceImpl implements IForeignPublicationService {

	/**
	 * All reads and writes in this class go through this mapper.
	 */
	@Autowired
	private IForeignPublicationMapper iForeignPublicationMapper;


	/**
	 * Supplies the publType code table both ways: getSyscode is keyed by the stored value when
	 * listing, and getSyscodeName is keyed by the sheet's text during import.
	 */
	@Autowired
	private SysCodeService sysCodeService;
	
	@Override
	public int insert(IForeignPublicationPojo pojo){
		// Any createDate already on the pojo is overwritten with the current time.
		pojo.setCreateDate(new Date());
		return iForeignPublicationMapper.insert(pojo);
	}
	
	@Override
	public int insertPojos(List<IForeignPublicationPojo> pojos){
		int t_rtn = 0;
		// A null or empty list returns 0 without calling the mapper.
		if(CollectionUtils.isNotEmpty(pojos)) {
			t_rtn = iForeignPublicationMapper.insertPojos(pojos);
		}
		return t_rtn;
	}
	
	@Override
	public int deleteById(String id){
		return iForeignPublicationMapper.deleteById(id);
	}
	
	@Override
	public int deleteByParam(Map<String,Object> delParam){
		int t_rtn = 0;
		// A null or empty condition map returns 0 and never reaches the mapper's conditional
		// delete.
		if(null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			t_rtn = iForeignPublicationMapper.deleteByParam(delParam);
		}
		return t_rtn;
	}
	
	@Override
	public int update(IForeignPublicationPojo pojo){
		pojo.setUpdateDate(new Date());
		return iForeignPublicationMapper.update(pojo);
	}
	
	@Override
	public int updatePojos(List<IForeignPublicationPojo> pojos){
		int t_rtn = 0;
		if(CollectionUtils.isNotEmpty(pojos)) {
			t_rtn = iForeignPublicationMapper.updatePojos(pojos);
		}
		return t_rtn;
	}
	
	@Override
	public IForeignPublicationPojo getById(String id){
		return iForeignPublicationMapper.getById(id);
	}
	
	@Override
	public int getCount(Map<String,Object> queryParam){
		return iForeignPublicationMapper.getCount(queryParam);
	}
	
	@Override
	public List<IForeignPublicationDto> getList(Map<String, Object> queryParam){
		return iForeignPublicationMapper.getList(queryParam);
	}

	@Override
	public int getSpecialqueryPublicationListCount(Map<String, Object> param){
		// The ZZB query is used only when isZZBVersion() is true and the user's ZZB_FUNC_CUT
		// switch equals "0"; any other value, including a missing one, takes the default query.
		// Keep this test identical to the one in getSpecialqueryPublicationList so the count
		// matches the list.
		if (BranchCache.isZZBVersion()&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
	        return iForeignPublicationMapper.getSpecialqueryPublicationListCountZZB(param);
        }else {
            return iForeignPublicationMapper.getSpecialqueryPublicationListCount(param);
        }
	}

	@Override
	public List<SpecialForeignPublicationDto> getSpecialqueryPublicationList(Map<String, Object> param){
		List<SpecialForeignPublicationDto> list;
		if (BranchCache.isZZBVersion()&&"0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))) {
			list = iForeignPublicationMapper.getSpecialqueryPublicationListZZB(param);
		}
		else {
			list = iForeignPublicationMapper.getSpecialqueryPublicationList(param);
		}
		// Each publType is replaced in place by its code-table entry; a value missing from the
		// table becomes null. The table is fetched only when there are rows.
		if (CollectionUtils.isNotEmpty(list)) {
			Map<String,String> publTypeMap=sysCodeService.getSyscode("publType");
			for (SpecialForeignPublicationDto dto : list) {
				dto.setPublType(publTypeMap.get(dto.getPublType()));
			}

		}
		return list;
	}

	@Override
	public void deletePreData(Map<String, Object> param) {
		iForeignPublicationMapper.deletePreData(param);
	}

	@Override
	public List<IForeignPublicationDto> getForeignPublicationList(Map<String, Object> param) {
		return iForeignPublicationMapper.getForeignPublicationList(param);
	}

	@Override
	public List<ForeignPublicationBasic> getForeignPublicationListChg(Map<String, Object> param) {
		return iForeignPublicationMapper.getForeignPublicationListChg(param);
	}


	@Override
	public int deleteForeignPublicationByBid(Map<String, Object> param) {
		return iForeignPublicationMapper.deleteForeignPublicationByBid(param);
	}


	@Override
	public List<IForeignPublicationPojo> getByBasicinfoId(String basicinfoId) {
		return iForeignPublicationMapper.getByBasicinfoId(basicinfoId);
	}


	@Override
	public List<IForeignPublicationDto> getForeignPublicationData(Map<String, Object> param) {
		return iForeignPublicationMapper.getForeignPublicationData(param);
	}


	@Override
	public IForeignPublicationPojo getBasicinfoId(String basicinfoId) {
		return iForeignPublicationMapper.getBasicinfoId(basicinfoId);

	}


	@Override
	@Transactional
	public Map<String, Object> importForeignPublications(String filePath, IForeignPublicationPojo saveParam) {
		// saveParam must be non-null; its basicinfoId, isSupply and supplyDate are copied onto
		// every imported row.
		String basicinfoId = saveParam.getBasicinfoId();

		Map<String,Object> resultMap = new HashMap<String,Object>();
		// A LinkedHashSet keeps messages in the order added and drops repeated ones.
		Set<String> info = new LinkedHashSet<String>();
		// 待添加数据
		List<IForeignPublicationPojo> honorList = new ArrayList<IForeignPublicationPojo>();


		// 从excel中读取点数据
		List<Map<String, Object>> excel = new ArrayList<Map<String, Object>>();
		try{
			// Title row, start row and column, sheet number and the index-to-key column map all
			// come from PUBLICTION_EXCEL; cell values keep their surrounding whitespace.
			excel = ExcelUtil.readExcelNoTrim(filePath, (Integer)CommonConstants.PUBLICTION_EXCEL.get("titlerow"), (Integer)CommonConstants.PUBLICTION_EXCEL.get("startrow"),
					(Integer)CommonConstants.PUBLICTION_EXCEL.get("startcol"),(Integer)CommonConstants.PUBLICTION_EXCEL.get("sheetnum"), 
					(Map<Integer, String>)CommonConstants.PUBLICTION_EXCEL.get("column"));
			// Excel表格有问题
			if(excel == null || excel.size() == 0){
				info.add("Excel文件解析失败或文件内无数据。");
			// Excel表格无异常
			} else {
				// Trailing empty rows are dropped so blank lines at the end of the sheet do not
				// fail validation; empty rows in the middle stay and fail the required-field
				// check.
				while(excel.size() >= 1 && excel.get(excel.size() -1).isEmpty()){
					excel.remove(excel.size() -1);
				}
				if(excel.size() == 0){
					info.add("Excel文件内无数据。");
				}else if(CommonConstants.PUBLICTION_EXCEL.get("column") != null){
					String keys = "";
					// Only the last row's keys are compared with the template's column values;
					// each unknown key is listed as 【a】、【b】 and the import stops before any row is
					// processed.
					for(String key : excel.get(excel.size() -1).keySet()){
						if(!((Map<Integer, String>)CommonConstants.PUBLICTION_EXCEL.get("column")).containsValue(key)){
							keys += StringUtils.isNotBlank(keys)?"、【"+key+"】":"【"+key+"】";
						}
					}
					if(StringUtils.isNotBlank(keys)){
						info.add("Excel文件模板列"+ keys +"与当前事项不匹配，请确认。");
						resultMap.put("error", info);
						resultMap.put("result", "导入失败");
						return resultMap;
					}
				}
			}
		}catch (Exception e) {
		e.printStackTrace();
		// If the read throws, excel is still the empty list, so the loop is skipped and the error
		// is returned at the check below.
		info.add("读取Excel文件错误。");
		}

		List<Integer> errorRowNum = new ArrayList<Integer>();
		List<Integer> overLength = new ArrayList<Integer>();
		Map<String,String> typeCode=sysCodeService.getSyscodeName("publType");
		for(int i = 0; i < excel.size(); i++) {
			boolean success = true;
			Map<String, Object> publMap = excel.get(i);
//载年月日时间属性转换，转字符串再转时间戳
			if (publMap.get("publishDate")==null||publMap.get("publishDate").toString().length()<8) {
				publMap.put("publishDate", null);
			} else {
				// Separators are normalised before parsing: "2021.03.05" becomes "2021-03-05",
				// "2021年03月05日" becomes "2021-03-05", and "20210305" has no separator, so its 8
				// digits are split into "2021-03-05". The parsed date is stored as an
				// epoch-millisecond string; a parse failure leaves null and fails the row.
				String publishDateStr = publMap.get("publishDate").toString();
				//日期分割符统一为-
				publishDateStr = publishDateStr.replaceAll("\\.","-").replaceAll("/","-").replaceAll("\\\\","-");
				//年/月改为-，去除日
				publishDateStr=publishDateStr.replaceAll("[年月]","-").replaceAll("日","");
				//没有分割符的日期转换
				if (publishDateStr.split("-").length!=3) {
					String s=publishDateStr.replaceAll("[^0-9]","");
					if (s.length()==8) {
						publishDateStr=s.substring(0,4)+"-"+s.substring(4,6)+"-"+s.substring(6,8);
					}
				}
				String publishDate=null;
				try {
					Date date=new SimpleDateFormat("yyyy-MM-dd").parse(publishDateStr);
					publishDate=String.valueOf(date.getTime());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				publMap.put("publishDate",publishDate);
			}
//国家属性处理，去除空格，逗号中文转英文
			if (publMap.get("publishCountry")!=null) {
				String publishCountry = publMap.get("publishCountry").toString();
				// Spaces are removed and full-width commas become ASCII commas, so "中国， 美国"
				// becomes "中国,美国".
				publishCountry = publishCountry.replaceAll(" ","").replaceAll("，",",");
				publMap.put("publishCountry",publishCountry);
			}

//其他属性类型处理
			IForeignPublicationPojo pojo = MapUtils.map2Object(publMap, IForeignPublicationPojo.class);
			if (StringUtils.isNotBlank(pojo.getPublType())) {
				// The type text is trimmed and stripped of spaces, then replaced by the value
				// looked up by that text; unknown text gives null and fails the row.
				pojo.setPublType(typeCode.get(pojo.getPublType().trim().replaceAll(" ", "")));
			}

			if(StringUtils.isBlank(pojo.getPublType()) || StringUtils.isBlank(pojo.getPublName())
					|| pojo.getPublishDate() == null || StringUtils.isBlank(pojo.getPublishAgency())
					|| StringUtils.isBlank(pojo.getPublishCountry()) || StringUtils.isBlank(pojo.getSubjectDomain())
			) {
				// Reported numbers are 1-based positions in the parsed list, not sheet row
				// numbers, because the start-row offset is not added.
				errorRowNum.add(i + 1);
				success = false;
			}
			// A row can appear in both the missing-field and the over-length lists.
			if((pojo.getPublName() != null && pojo.getPublName().length() > 255)
					|| (pojo.getPublishAgency() != null && pojo.getPublishAgency().length() > 255)
					|| (pojo.getPublishCountry() != null  && pojo.getPublishCountry().length() > 255)
					|| (pojo.getSubjectDomain() != null && pojo.getSubjectDomain().length() > 255))
			{
				overLength.add(i + 1);
				success = false;
			}
			if(success) {
				// Each valid row gets a new id, and createBy is the current user.
				pojo.setId(GuidUtil.get());
				pojo.setBasicinfoId(basicinfoId);
				pojo.setCreateBy(AuthUtil.getUser().getUserId());
				pojo.setIsSupply(saveParam.getIsSupply());
				pojo.setSupplyDate(saveParam.getSupplyDate());
				honorList.add(pojo);
			}
		}
		if(errorRowNum.size() > 0) {
			info.add("导入文件第"+ errorRowNum.toString() +"条数据解析异常。");
		}
		if(overLength.size() > 0) {
			info.add("导入文件第"+ overLength.toString() +"条存在超长字段。");
		}
		
		// Returning here, before the delete, leaves existing records untouched whenever any row is
		// invalid.
		if(!info.isEmpty()) {
			resultMap.put("error", info);
			resultMap.put("result", "导入失败");
			return resultMap;
		}
		// 导入条目与原始条目顺序相反，反转列表
		Collections.reverse(honorList);


		// 删除对应BASICINFO_ID其下全部信息
		Map<String,Object> param = new HashMap<String,Object>();
		// All existing records for this basicinfoId are replaced; because the method is
		// transactional, a failing insert rolls back this delete too.
		param.put("basicinfoId", basicinfoId);
		iForeignPublicationMapper.deleteByParam(param);

		// 创建时间递增写入
		long cdate = System.currentTimeMillis() - honorList.size() * 1000;
		// Create dates run one second apart and end at the current time: for 3 rows at time T they
		// are T-2000, T-1000 and T. After the reversal, the sheet's first row gets the latest
		// date.
		for(IForeignPublicationPojo pojo : honorList) {
			cdate = cdate + 1000;
			pojo.setCreateDate(new Date(cdate));
			iForeignPublicationMapper.insert(pojo);
		}
		// The count covers only rows written by this call.
		resultMap.put("result", "成功导入 "+honorList.size()+" 条");
		return resultMap;
	}
	
}
