/*
 * REST endpoints for certificates and their owners' basic info: bulk sync and clear, paged listing
 * and Excel export over the same five filters, single-record edits, copying, and input checks
 * against stored certificates. Most handlers build a tk.mybatis Example or a filter map, call
 * ICertificateService or ICertificateBasicinfoService, and wrap the result in ReturnMsg or
 * ReturnPageMsg. Handlers marked @Loginfo write an operation log, and several set its text through
 * AuthUtil.setLogContent before returning. The export writes a workbook into a per-user folder on
 * the classpath and returns its relative path, with CertificateExportMergeStrategy merging the
 * rows that belong to one person.
 */
package com.telvirel.personalmatters.certificate.api;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.builder.ExcelWriterSheetBuilder;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.certificate.domain.po.Certificate;
import com.telvirel.personalmatters.certificate.domain.po.CertificateBasicinfo;
import com.telvirel.personalmatters.certificate.domain.vo.CertificateVo;
import com.telvirel.personalmatters.certificate.service.ICertificateBasicinfoService;
import com.telvirel.personalmatters.certificate.service.ICertificateService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import tk.mybatis.mapper.entity.Example;

@RestController
@RequestMapping("/API/certificate")//路由
public class CertificateController {  
	@Resource
	private ICertificateService certificateService;
	@Resource
	private ICertificateBasicinfoService certificateBasicinfoService;
     
    @PostMapping("/sync")
    @Loginfo(operKind = "11", operType = "6", operContent = "证件信息数据同步", operatorFlag = true)//操作日志
    public ReturnMsg sync(String year) throws ApiException {
    	// The service fills these four counters as it inserts or updates rows, and the summary
    	// message is built from them after syncData returns. For example, 3 new and 2 updated
    	// certificates produce "新增证件信息3条，更新证件信息2条" in the message.
    	AtomicInteger insertBasicinfoCount = new AtomicInteger(0);
    	AtomicInteger updateBasicinfoCount = new AtomicInteger(0);
    	AtomicInteger insertCertificateCount = new AtomicInteger(0);
    	AtomicInteger updateCertificateCount = new AtomicInteger(0);
    	certificateService.syncData(year, insertBasicinfoCount, updateBasicinfoCount, insertCertificateCount, updateCertificateCount);
    	
    	String message = "证件信息数据同步：新增证件信息"+insertCertificateCount+"条，更新证件信息"+updateCertificateCount+"条；"
    			+ "新增人员基础信息"+insertBasicinfoCount+"条，更新人员基础信息"+updateBasicinfoCount+"条。";
    	AuthUtil.setLogContent(message);//操作日志
		return ReturnMsg.consSuccess().setMsg(message);
	}

    @PostMapping("/removeAll")
    @Loginfo(operKind = "3", operType = "6", operContent = "全部清空", operatorFlag = true)//操作日志
    public ReturnMsg removeAll() throws ApiException {
    	certificateService.removeAll();
    	return ReturnMsg.consSuccess();
    }

	@PostMapping("/getList")
	@Translate//翻译
	public ReturnPageMsg getList(String keyword,String onJob,String status,String isLending,String transferStatus,Pager pager) throws ApiException {
		// PageHelper pages the next query run on this thread, so startPage must come immediately
		// before certificateService.getList, with no other query in between.
		PageHelper.startPage(pager.getPage(), pager.getRows());

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("keyword", keyword);
		param.put("onJob", onJob);
		param.put("status", status);
		param.put("isLending", isLending);
		param.put("transferStatus", transferStatus);
		
		List<CertificateVo> list = this.certificateService.getList(param);
		
		// PageInfo is built from the list the query returned, so getTotal is the full match count
		// rather than the size of the current page.
		PageInfo<CertificateVo> pageInfo = new PageInfo<CertificateVo>(list);
		list.stream().forEach(certificateVo -> {
			// An isLending value of "0" is blanked for display; any other value is passed through
			// unchanged.
			certificateVo.setIsLending("0".equals(certificateVo.getIsLending()) ? "" : certificateVo.getIsLending());
		});
		return ReturnPageMsg.consSuccess((int) pageInfo.getTotal(), list);
	}
	
    @PostMapping("/transfer")
    public ReturnMsg transfer(String id, String transferStatus) throws ApiException {
    	// Loads the current row so only transferStatus and the update audit fields change before
    	// the whole row is written back.
    	Certificate certificate = certificateService.selectByPrimaryKey(id);
    	certificate.setTransferStatus(transferStatus);
    	certificate.setUpdateBy(AuthUtil.getUser().getUserId());
    	certificate.setUpdateDate(new Date());
		this.certificateService.updateByPrimaryKey(certificate);
		return ReturnMsg.consSuccess();
	} 
    
    @PostMapping("/remove")
    @Loginfo(operKind = "3", operType = "6", operContent = "删除证件信息", operatorFlag = true)//操作日志
    public ReturnMsg remove(String id, String basicinfoId) throws ApiException {
    	// A blank id means no certificate row is targeted, so the person's basic-info record named
    	// by basicinfoId is removed instead.
    	if(StringUtils.isBlank(id)) {
    		certificateBasicinfoService.remove(basicinfoId);
        	return ReturnMsg.consSuccess();
    	} else {
    		// The certificate is read before deletion because its card number is needed for the
    		// log text.
    		Certificate removed = certificateService.selectByPrimaryKey(id);
    		AuthUtil.setLogContent("删除证件信息，证件号码"+removed.getCardNo());//操作日志
    		certificateService.remove(id);
    		return ReturnMsg.consSuccess();
    	}
    }

	@PostMapping("/save")
    @Loginfo(operKind = "2", operType = "6", operContent = "新增/编辑证件信息", operatorFlag = true)//操作日志
	public ReturnMsg save(Certificate certificate) throws ApiException {
		Example example = new Example(Certificate.class);
		Example.Criteria criteria = example.createCriteria().andEqualTo("cardNo", certificate.getCardNo());
		// When editing, the record's own id is excluded so that keeping its existing cardNo does
		// not count as a duplicate.
		if(StringUtils.isNotBlank(certificate.getId())) {
			criteria.andNotEqualTo("id", certificate.getId());
		}
		List<Certificate> list = certificateService.selectByExample(example);
		// Any other certificate with this cardNo blocks the save; the log text is set only after
		// the check passes.
		if(CollectionUtils.isNotEmpty(list)) {
			return ReturnMsg.consFail("证件号码已存在");
		}
		AuthUtil.setLogContent("新增/编辑证件信息，证件号码"+certificate.getCardNo());//操作日志
		Certificate saved = certificateService.save(certificate);
		return ReturnMsg.consSuccess(saved,"");
	} 

    @PostMapping("/getById")
    public ReturnMsg getById(String id) throws ApiException {
    	return ReturnMsg.consSuccess(certificateService.selectByPrimaryKey(id),"");
    }
    
    @PostMapping("/getListByBasicinfoId")
    @Translate//翻译
    public ReturnMsg getListByBasicinfoId(String basicinfoId) throws ApiException {
    	Example example = new Example(Certificate.class);
		example.createCriteria().andEqualTo("basicinfoId", basicinfoId);

		List<Certificate> list = certificateService.selectByExample(example);
		// Orders one person's certificates by the status rank from certificateStatusSortMapping,
		// then by type as a string, then by issueDate ascending. For example, a status "04"
		// certificate (rank 2) comes before a status "02" one (rank 4), whatever their types.
		list.sort((o1, o2) -> {
			Integer sortStatus1 = certificateStatusSortMapping.get(o1.getStatus());
			Integer sortStatus2 = certificateStatusSortMapping.get(o2.getStatus());
			if (sortStatus1 != sortStatus2) {
				return sortStatus1.compareTo(sortStatus2);
			} else if (!StringUtils.equals(o1.getType(), o2.getType())) {
				return o1.getType().compareTo(o2.getType());
			} else {
				return o1.getIssueDate().compareTo(o2.getIssueDate());
			}
		});

		return ReturnMsg.consSuccess(list,"");
    }
	
	/**
	 * Display rank for each certificate status code used by getListByBasicinfoId, with lower
	 * numbers first.
	 */
	private static Map<String,Integer> certificateStatusSortMapping = new HashMap<String,Integer>(){{ //新建有初始值的Map
		put("00",1);
		put("04",2);
		put("06",3);
		put("02",4);
		put("03",5);
	}};
    
    @PostMapping("/export")
    @Loginfo(operKind = "5", operType = "6", operContent = "导出证件登记明细表", operatorFlag = true)//操作日志
 	public ReturnMsg export(String keyword,String onJob,String status,String isLending,String transferStatus) throws ApiException, IOException {
 		// Uses the same filter keys as getList but without paging, so every matching row is
 		// exported.
 		Map<String, Object> param = new HashMap<String, Object>();
 		param.put("keyword", keyword);
		param.put("onJob", onJob);
		param.put("status", status);
		param.put("isLending", isLending);
		param.put("transferStatus", transferStatus);
		
		List<CertificateVo> list = this.certificateService.getList(param);
		if(CollectionUtils.isEmpty(list)) {
			return ReturnMsg.consFail("无数据");
		}
		
		// Applies the same isLending blanking as getList before the values are translated and
		// written.
		list.stream().forEach(certificateVo -> {
			certificateVo.setIsLending("0".equals(certificateVo.getIsLending()) ? "" : certificateVo.getIsLending());
		});
		
		TranslateUtil.TranslateData(list);
		
		// The folder path is kept in two forms: tempUserPath is relative and becomes the returned
		// path, while userIdPath is its absolute location under the classpath root.
		String tempUserPath = PathUtils.join(new String[] { "static", "temp", "certificate", AuthUtil.getUser().userDir() });
		String userIdPath = PathUtils.join(new String[] { PathUtils.getAbsoluteClassPath(),tempUserPath });
		
		//先创建当前用户的目录
		File dir = new File(userIdPath);
		// An existing folder is emptied, so each user's folder holds only their most recent
		// export.
		if(dir.exists() && dir.isDirectory()) {
			FileUtils.cleanDirectory(dir);
		} else {
			dir.mkdirs();
		}
		
		String fileName = "证件登记明细表.xlsx";
		String resultFile = PathUtils.join(new String[] {userIdPath,fileName});
		FileUtils.createFile(resultFile);
		
		ExcelWriter excelWriter = EasyExcel.write(resultFile).build();
		
        // The sheet header comes from CertificateVo, and the merge strategy receives the same list
        // in the same order, so its row numbers line up with the written rows.
        WriteSheet writeSheet = EasyExcel.writerSheet("证件登记明细表")
        		.head(CertificateVo.class)
        		.registerWriteHandler(new CertificateExportMergeStrategy(list))
        		.build();
        excelWriter.write(list, writeSheet);
        
        // finish completes the workbook and writes it to resultFile; the returned path is only
        // valid after this call.
        excelWriter.finish();
        
        String filePath = PathUtils.join(new String[] {tempUserPath,fileName});
        Map<String,Object> result = new HashMap<String,Object>();
        result.put("path", filePath);
        result.put("success", true);
 		return ReturnMsg.consSuccess(result,"");
 	}
    
    @PostMapping("/getCopyList")
    public ReturnMsg getCopyList(String a0101) throws ApiException {
    	// Delegates to the service to list basic-info records matching a0101 that can be used as
    	// copy sources.
    	List<CertificateBasicinfo> list = certificateService.getCopyList(a0101);
    	return ReturnMsg.consSuccess(list,"");
    }
    
    @PostMapping("/copy")
    @Loginfo(operKind = "1", operType = "6", operContent = "套录新增", operatorFlag = true)//操作日志
    public ReturnMsg copy(String id) throws ApiException {
    	// The service copies the record and returns the new basic-info entity, whose a0184 goes
    	// into the log and whose id is returned to the caller.
    	CertificateBasicinfo basicinfo = certificateService.copy(id);
    	AuthUtil.setLogContent("套录，身份证号"+basicinfo.getA0184());//操作日志
    	return ReturnMsg.consSuccess(basicinfo.getId(),"");
    }
    
    @PostMapping("/checkA0184")
    public ReturnMsg checkA0184(String a0184) throws ApiException {
    	Example example = new Example(CertificateBasicinfo.class);
		example.createCriteria().andEqualTo("a0184", a0184);
		List<CertificateBasicinfo> list = certificateBasicinfoService.selectByExample(example);
		if(CollectionUtils.isNotEmpty(list)) {
			// Returns the id of the first record holding this a0184, or an empty string when there
			// is none.
			return ReturnMsg.consSuccess(list.get(0).getId(),"");
		}
    	return ReturnMsg.consSuccess("","");
    }
    
    @PostMapping("/checkInput")
	public ReturnMsg checkInput(String a0184, String type, String cardNo, Date issueDate, Date validityDate) throws ApiException {
		// No checks are made unless a stored basic-info record with this a0184 exists; without one
		// the input is accepted.
		Example example = new Example(CertificateBasicinfo.class);
		example.createCriteria().andEqualTo("a0184", a0184);
		List<CertificateBasicinfo> bList = certificateBasicinfoService.selectByExample(example);
		
		if(CollectionUtils.isEmpty(bList)) {
			return ReturnMsg.consSuccess();
		}
		
		example = new Example(Certificate.class);
		example.createCriteria().andEqualTo("basicinfoId", bList.get(0).getId());
		List<Certificate> cList = certificateService.selectByExample(example);
		
		if(CollectionUtils.isEmpty(cList)) {
			return ReturnMsg.consSuccess();
		}
		
		// Maps the input type to stored certificate types: "1" matches 01, 02 and 03, "01" matches
		// 04, and "02" matches 05. Any other type matches nothing, so the check passes.
		List<Certificate> findByType = cList.stream().filter(c -> {
			if("1".equals(type)) {
				return "01".equals(c.getType()) || "02".equals(c.getType()) || "03".equals(c.getType());
			}else if("01".equals(type)) {
				return "04".equals(c.getType());
			}else if("02".equals(type)) {
				return "05".equals(c.getType());
			}
			return false;
		}).collect(Collectors.toList());
		
		if(CollectionUtils.isEmpty(findByType)) {
			return ReturnMsg.consSuccess();
		}
		
		// Each mismatch is reported as a message inside a success response rather than as a
		// failure.
		List<Certificate> findByTypeCardNo = findByType.stream().filter(c -> cardNo.equals(c.getCardNo())).collect(Collectors.toList());
		if(CollectionUtils.isEmpty(findByTypeCardNo)) {
			return ReturnMsg.consSuccess("证件号码与证件管理中的信息不一致");
		}
		
		// The issue-date and validity-date checks both filter the card-number matches
		// independently, so each date only needs to match one of those certificates.
		List<Certificate> findByTypeCardNoDate1 = findByTypeCardNo.stream().filter(c -> issueDate.compareTo(c.getIssueDate()) == 0).collect(Collectors.toList());
		if(CollectionUtils.isEmpty(findByTypeCardNoDate1)) {
			return ReturnMsg.consSuccess("签发日期与证件管理中的信息不一致。");
		}
		
		List<Certificate> findByTypeCardNoDate2 = findByTypeCardNo.stream().filter(c -> validityDate.compareTo(c.getValidityDate()) == 0).collect(Collectors.toList());
		if(CollectionUtils.isEmpty(findByTypeCardNoDate2)) {
			return ReturnMsg.consSuccess("有效期至与证件管理中的信息不一致。");
		}
		
		return ReturnMsg.consSuccess();
	}
    
}
