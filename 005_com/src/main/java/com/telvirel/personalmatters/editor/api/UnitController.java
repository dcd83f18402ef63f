/*
 * Maintains the unit list and keeps managed-person rows consistent with it, since each
 * ManagedPerson carries both a workUnitId and a copied workUnit name. The merge, rename and delete
 * endpoints therefore change ManagedPerson rows through IManagedPersonService alongside the unit
 * changes made through IUnitService. Duplicate detection groups units by name and treats a null
 * name as the empty string. Deletion is refused while a unit has managed persons recorded for the
 * previous calendar year, and the bulk delete renumbers the remaining units afterwards. Units can
 * also be imported from the first sheet of an Excel workbook.
 */
package com.telvirel.personalmatters.editor.api;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.editor.domain.pojo.ManagedPerson;
import com.telvirel.personalmatters.editor.service.IManagedPersonService;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitListDto;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import tk.mybatis.mapper.entity.Example;

@RestController
@RequestMapping("/API/editor/unit")
public class UnitController {

    @Resource
    private IUnitService unitService;	
    @Resource
    private IManagedPersonService managedPersonService;

    /**
     * 是否需要合并
     ***/
    @PostMapping("/needMerge")
    public ReturnMsg needMerge() throws ApiException {
		List<IUnitDto> list = unitService.getListUnit();
		// Grouping by name gives fewer groups than units exactly when some name repeats. Units A,
		// A, B give 2 groups against 3 units, so the method returns true.
		Map<String, List<IUnitDto>> names = list.stream().collect(Collectors.groupingBy(p -> p.getName() == null ? "" : p.getName()));
		if(names.size() != list.size()) {
			return ReturnMsg.consSuccess(true);
		}
        return ReturnMsg.consSuccess(false);
    }
    
    /***
     * 合并重复数据
     */
    @PostMapping("/merge")
    public ReturnMsg update() throws ApiException {
		List<IUnitDto> list = unitService.getListUnit();
		Map<String, List<IUnitDto>> names = list.stream().collect(Collectors.groupingBy(p -> {
			return p.getName() == null ? "" : p.getName();
		}));
		
		for(Map.Entry<String, List<IUnitDto>> entry : names.entrySet()){
			if(entry.getValue().size() <= 1) {
				continue;
			}
			List<IUnitDto> merges = entry.getValue();
			// The first unit in each duplicate group is kept, and every later unit in the group is
			// folded into it.
			IUnitDto retain = merges.get(0);
			for (int i = 1; i < merges.size(); i++) {
				IUnitDto del = merges.get(i);
				//修改人员
				Example example = new Example(ManagedPerson.class);
				example
				.createCriteria()
				.andEqualTo("workUnitId", del.getId());
				List<ManagedPerson> managedPersonList = managedPersonService.selectByExample(example);
				if (CollectionUtils.isNotEmpty(managedPersonList)) {
		        	for(ManagedPerson managedPerson : managedPersonList) {
		        		managedPerson.setWorkUnitId(retain.getId());
		        		managedPerson.setWorkUnit(retain.getName());
		        		managedPersonService.updateByPrimaryKey(managedPerson);
		        	}
		        }
				//修改报告数据
				unitService.updateWorkUnitId(del.getId(), retain.getId());
				//删除单位
				unitService.deleteById(del.getId());
				
			}
			
		}
        return ReturnMsg.consSuccess();
    }
	@PostMapping("/update")
	public ReturnMsg update(IUnitPojo unit) throws ApiException{
        // 修改内容
		IUnitPojo stored = unitService.getById(unit.getId());
		// Person rows store only a copy of the unit name, so a rename must be pushed to every
		// person whose workUnitId matches. An unchanged name skips this query.
		if(!StringUtils.equals(stored.getName(), unit.getName())) {
    		// 需要更新 m_mp.work_unit = u.name where m_mp.work_unit_id = u.id
			Example example = new Example(ManagedPerson.class);
			example
			.createCriteria()
			.andEqualTo("workUnitId", stored.getId());
			List<ManagedPerson> managedPersons = managedPersonService.selectByExample(example);
			if (CollectionUtils.isNotEmpty(managedPersons)) {
	        	for(ManagedPerson managedPerson : managedPersons) {
	        		managedPerson.setWorkUnit(unit.getName());
	        		managedPersonService.updateByPrimaryKey(managedPerson);
	        	}
	        }
		}
        // 设置更新人id
		unit.setUpdateBy(AuthUtil.getUser().getUserId());
		unitService.update(unit);	
		return ReturnMsg.consSuccess();
	}
	
	@PostMapping("/add")
	public ReturnMsg add(IUnitPojo unit )throws ApiException {
		String unitname = unit.getName();
		// Unit names must be unique: if a unit with the same name already exists, the insert is
		// rejected.
		IUnitDto iUnitDto = unitService.findByName(unitname);
		if(null != iUnitDto) {
			return ReturnMsg.consFail("该单位名称已经存在");
		}
		unitService.insert(unit);
		return ReturnMsg.consSuccess();
	}
	
	@PostMapping("/remove/check")
	public ReturnMsg removeCheck(String id) throws ApiException {
		IUnitPojo u = unitService.getById(id);
	   	// A unit whose issued flag is "1" passes without a person lookup. Any other unit passes
	   	// only when no managed person references it.
	   	if(!StringUtils.equals("1", u.getIssued())) {
	   		Example example = new Example(ManagedPerson.class);
			example
			.createCriteria()
			.andEqualTo("workUnitId", u.getId());
			List<ManagedPerson> used = managedPersonService.selectByExample(example);
			if (CollectionUtils.isNotEmpty(used)) {
				return ReturnMsg.consSuccess(false);
			}
	   	}
		
		return ReturnMsg.consSuccess(true);
	}
	
	@PostMapping("/removeAll/check")
	public ReturnMsg removecheckAll(String ids) throws ApiException {
		// The ids arrive as one comma-separated string.
		String[] idArr = ids.split(",");
		
		StringBuffer sb = new StringBuffer();
	   	for (String id : idArr) {
	   		IUnitPojo u = unitService.getById(id);
	   		if (!StringUtils.equals("1", u.getIssued())) {
		   		Example example = new Example(ManagedPerson.class);
				example
				.createCriteria()
				.andEqualTo("workUnitId", u.getId());
				List<ManagedPerson> used = managedPersonService.selectByExample(example);
				if (CollectionUtils.isNotEmpty(used)) {
					// The names of blocked units are joined with a full-width comma, including a
					// trailing one, and returned as the message alongside false.
					sb.append(u.getName()).append("，");
				}
		   	}
		}
	   	
	   	if(sb.length() == 0) {
			return ReturnMsg.consSuccess(true);
	   	} else {
	   		return ReturnMsg.consSuccess(false, sb.toString());
	   	}
	}
	
	@PostMapping("/removeAll")
	public ReturnMsg removeAll(String ids) throws ApiException {
		String[] idArr = ids.split(",");
		
		StringBuffer sb = new StringBuffer();
		for (String id : idArr) {
		   	IUnitPojo u = unitService.getById(id);
		   	//检查该单位上一年度是否存在报告表
			   	Example example = new Example(ManagedPerson.class);
			   	// Only persons recorded for the year before the current calendar year block
			   	// deletion; persons from other years do not.
			   	int currentYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
				example
				.createCriteria()
				.andEqualTo("workUnitId", u.getId())
				.andEqualTo("year", currentYear);
				List<ManagedPerson> list = managedPersonService.selectByExample(example);
				if(CollectionUtils.isNotEmpty(list)) {
					sb.append(u.getName()).append("，");
				}
		}

	   	// Any blocked unit aborts the whole batch before a single delete runs, and the message
	   	// lists every blocked name.
	   	if(sb.length() > 0) {
	   		return ReturnMsg.consFail("电子填报“下发基础信息”页面，" + sb.toString() + "存在报告表，请在移除后重试。");
	   	} else {
			for (String id : idArr) {
			   	int cnt = unitService.deleteById(id);
			   	// A unit's persons are deleted only when the unit delete reported at least one
			   	// row.
			   	if(cnt > 0) {
			   		Example example = new Example(ManagedPerson.class);
					example
					.createCriteria()
					.andEqualTo("workUnitId", id);
					managedPersonService.deleteByExample(example);
			   	}
			}
			
			//重新排序
			List<IUnitListDto> list = unitService.getList(new HashMap<>());
			// The remaining units are renumbered 1, 2, 3 and so on, in the order getList returns
			// them, which closes the gaps left by the deletes.
			int i = 1;
			for (IUnitListDto u : list) {
				IUnitPojo p = new IUnitPojo();
				p.setSort(i);
				p.setName(u.getName());
				p.setId(u.getId());
				i += 1;
				unitService.update4Editor(p);
			}
			
	   	}
		
		return ReturnMsg.consSuccess();
	}
	
	
	@PostMapping("/remove")
	public ReturnMsg remove(String id) throws ApiException {
	   	IUnitPojo u = unitService.getById(id);
	   	// 跟上面同样的判断逻辑
		Example example = new Example(ManagedPerson.class);
		int currentYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
		example
		.createCriteria()
		.andEqualTo("workUnitId", u.getId())
        .andEqualTo("year", currentYear);
		List<ManagedPerson> list = managedPersonService.selectByExample(example);
		// This is the same previous-year check as in the bulk removal, applied to a single unit.
		if(CollectionUtils.isNotEmpty(list)) {
			return ReturnMsg.consFail("电子填报“下发基础信息”页面，该单位显示存在报告表，请在移除后重试。");
		}
		
		//删除
	   	int cnt = unitService.deleteById(id);
	   	
	   	//删除关联数据
	   	if(cnt > 0) {
	   		Example example1 = new Example(ManagedPerson.class);
			example1
			.createCriteria()
			.andEqualTo("workUnitId", u.getId());
			managedPersonService.deleteByExample(example1);
	   		return ReturnMsg.consSuccess();
	   	}
	   	
		// If the delete removed no row, the method returns a failure and leaves persons untouched.
		return ReturnMsg.consFail();
	}
	
	/****
	 * 导入数据
	*/
	@PostMapping("/import")
	public ReturnMsg imp(MultipartFile file) {
        // The workbook is closed by try-with-resources. Any exception, including a non-numeric
        // sort value, ends the import with a failure message, and rows already written stay
        // written.
        try (Workbook wb = WorkbookFactory.create(file.getInputStream())) {
        	/*对excel进行读操作*/
            Sheet sheet = wb.getSheetAt(0);
        	/*获取总行数*/
            int lastRowNum = sheet.getLastRowNum();
            Row row = null;
            // Row 0 is skipped as a header, and missing rows and rows with a blank first cell are
            // ignored.
            for (int i = 1; i <= lastRowNum; i++) {
                row = sheet.getRow(i);
                if (row == null) {
                    continue;
                }
                //序号
                Cell sortcell = row.getCell(0);
                String sortValue = getValue(sortcell);
                if (StringUtils.isBlank(sortValue)) {
                    continue;
                }
                // Column 0 holds the sort number and column 1 the unit name.
                int sort = Integer.parseInt(sortValue);
                //单位
                Cell namecell = row.getCell(1);
                String name=  getValue(namecell);
                
                IUnitPojo u = new IUnitPojo();
                u.setSort(sort);
                u.setName(name);
                
                // Existing units are matched by name. New names are inserted, and a known name
                // only has its sort number changed when the number differs.
                IUnitDto find = unitService.findByName(u.getName());
                //查询不到正常插入
                if(null == find) {
                	unitService.insert(u);
                } else {
                	// 序号不同时更新已有单位的序号
                	if(u.getSort() != find.getSort()) {
                		unitService.update4Editor(u);
                	}
                }
            }
            return ReturnMsg.consSuccess().setMsg("导入单位信息成功");
        } catch (Exception e) {
        	e.printStackTrace();
        	return ReturnMsg.consFail("导入单位信息失败");
        }
        
	}
	
	/**
	 * Returns the cell text for string and boolean cells and the whole-number part for plain
	 * numeric cells. Null cells, date-formatted numbers and other cell types give null.
	 */
	private String getValue(Cell cell) {
        if (cell == null ) return null;
        String o = null;
        switch (cell.getCellType()){
            case STRING:
                o=  cell.getStringCellValue();
                break;
            case NUMERIC:
            	boolean flag = DateUtil.isCellDateFormatted(cell);
                if(!flag) {
                	//非日期的数字去掉小数部分
                    Double d = cell.getNumericCellValue();
                    // The text is cut at its last dot, so 12.0 becomes "12" and 3.7 becomes "3".
                    o =d.toString().substring(0,d.toString().lastIndexOf("."));;
                }
                break;
            case BOOLEAN:
                o= String.valueOf(cell.getBooleanCellValue());
                break;
            default:
                break;
        }
        return o;
    }
}
