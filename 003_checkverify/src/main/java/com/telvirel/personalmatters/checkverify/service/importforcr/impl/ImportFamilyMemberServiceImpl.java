/*
 * Imports records from an XML file: each Naked_official element under the root becomes one
 * family-member record plus its related rows in the database. excute parses the file, hands each
 * element to input through the self proxy, and keeps the returned futures. It then polls them
 * until every one has finished, adding to a shared batch counter for each. input maps the element,
 * sets the post code and passes the main record to saveOrUpdate, which updates or inserts it keyed
 * on reporter and year. It then maps the related rows, links them by the new id and inserts them.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportFamilyMemberRelationService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportFamilyMemberService;
import com.telvirel.personalmatters.checkverify.service.importforcs.impl.StaDataMigrationServiceImpl;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.inputreport.domain.familyMember.mapper.IFamilyMemberMapper;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberPojo;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberRelationPojo;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.DockUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 导入家庭情况Service业务层处理
 */
@Service
public class ImportFamilyMemberServiceImpl implements ImportFamilyMemberService
{
    private static Logger logger=LoggerFactory.getLogger(StaDataMigrationServiceImpl.class);

    @Autowired
	private IFamilyMemberMapper iFamilyMemberMapper;
    
    @Autowired
    private ImportFamilyMemberRelationService importFamilyMemberRelationService;

    @Lazy
    @Autowired
    private ImportFamilyMemberService self;
    



    
    /**
     * 从xml 导入数据，主函数
     */
    @Override
	public Boolean excute(String filePath,String dataBatch) throws NoSuchMethodException, NoSuchFieldException, InstantiationException, IllegalAccessException, InvocationTargetException {

		List<Future<Boolean>> futureList = new ArrayList<Future<Boolean>>();
		
		// The user is read once here on the calling thread and handed to every input call.
		LoginUser user = AuthUtil.getUser();
		
		Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
		Element rootElement = xmlByFilePath.getRootElement();
		Iterator<Element> naked_officials = rootElement.elementIterator("Naked_official");
		// Keeps the text after the last backslash, so "C:\in\a.xml" gives "a.xml"; with no
		// backslash lastIndexOf is -1 and the whole path is kept.
		String fileName = filePath.substring(filePath.lastIndexOf("\\")+1);
		
		while(naked_officials.hasNext()){
			Element next = naked_officials.next();
			
			try {
				// If submitting an element throws, the trace is printed and that element gets no
				// future, so it is never counted below.
				futureList.add(self.input(next, user, dataBatch, fileName));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
        Future<Boolean> future = null;
        int index = 0;
       
        // Picks a random pending future each pass; an unfinished one causes a 1 ms sleep and
        // another pick. A finished one is counted and removed whether it succeeded or failed,
        // since get is never called. With three futures the index is 0, 1 or 2.
        while(futureList.size()!=0) {
        	index = (int)(Math.random()*futureList.size());
        	
        	future = futureList.get(index);
        	
        	if(!future.isDone()) {
                try {
					Thread.sleep(1L);
				} catch (InterruptedException e) {
					e.printStackTrace();
					// Restores the interrupt flag; the loop keeps polling afterwards.
					Thread.currentThread().interrupt();
				}
                continue;
            }
        	DataBatchUtil.getInstance().addCurCount();
        	futureList.remove(index);
        	
        	if(futureList.size()==0) {
				break;
        	}
        }
		// Returns true whatever the outcome of the individual inputs.
		return true;
	}


    /**
     * 处理单个数据，入库
     */
	@Override
	@Transactional(rollbackFor = Exception.class)
	@Async
	public Future<Boolean> input(Element next,LoginUser user,String dataBatch,String fileName) throws Exception {

		// The same id becomes the record's id and the stfId of every related row.
		String id = GuidUtil.get();
		
		IFamilyMemberPojo iFamilyMemberPojo = DockUtil.mappingBean(next , IFamilyMemberPojo.class, user.getUserId(),dataBatch,fileName);
		
		translateFamilyMemberPojo(iFamilyMemberPojo);
		
		try {
			// The post code is 1 only when the post text equals this literal exactly; any other
			// value, null included, gives 0.
			if("第三条所列岗位".equals(iFamilyMemberPojo.getPost())){
				iFamilyMemberPojo.setPostCode("1");
			}else{
				iFamilyMemberPojo.setPostCode("0");
			}
			
			iFamilyMemberPojo.setId(id);
			
			saveOrUpdate(iFamilyMemberPojo, user);
		} catch (Exception e) {
			logger.error("导入文件批次号:{},文件名:{},导入{},出现异常{},数据为{}", dataBatch, fileName, iFamilyMemberPojo.getReporterName(), e.toString(), JSON.toJSON(iFamilyMemberPojo).toString());
			// Rethrowing lets rollbackFor = Exception undo this transaction, and the failure
			// reaches the caller through the future.
			throw e;
		}
		
		//familyMemberRelationPojo 关联的数据列表
		List<IFamilyMemberRelationPojo> iFamilyMemberRelationPojos = DockUtil.mappingByTable(next, IFamilyMemberRelationPojo.class, user.getUserId(),dataBatch,fileName);
		
		
		for (IFamilyMemberRelationPojo iFamilyMemberRelationPojo : iFamilyMemberRelationPojos) {
			iFamilyMemberRelationPojo.setStfId(id); //id 本数据的ID
			iFamilyMemberRelationPojo.setDelFlag("0");
		}
		
		//插入关联数据
		try {
			importFamilyMemberRelationService.insertHistoryPojos(iFamilyMemberRelationPojos);
		} catch (Exception e) {
			logger.error("导入文件批次号:{},文件名:{},导入{},出现异常{},数据为{}", dataBatch, fileName, iFamilyMemberPojo.getReporterName(), e.toString(), JSON.toJSON(iFamilyMemberRelationPojos).toString());
			throw e;
		}
		// Reached only when both the main record and its related rows were written.
		DataBatchUtil.getInstance().addNakedOfficerCount();
		
		return new AsyncResult<Boolean>(true);
	}

	/**
	 * 对部分字段进行转译
	 */
	private void translateFamilyMemberPojo(IFamilyMemberPojo iFamilyMemberPojo) {
		// Overwrites any mapped zwccLeader values with the zj name and code.
		iFamilyMemberPojo.setZwccLeader(iFamilyMemberPojo.getZj());
		iFamilyMemberPojo.setZwccLeaderCode(iFamilyMemberPojo.getZjCode());
	}

	/**
	 * 给定一个本人信息 判定是否于数据库中存在，选择性插入
	 */
	@Override
	public void saveOrUpdate(IFamilyMemberPojo iFamilyMemberPojo,LoginUser user) {
		String reporterId = iFamilyMemberPojo.getReporterId();
		String year = iFamilyMemberPojo.getYear();
		
		HashMap<String,Object> param = Maps.newHashMap();
		param.put("reporterId", reporterId);
		param.put("year", year);
		// A null or zero count means no row exists yet for this reporter and year, so the record
		// is inserted; otherwise it is updated by reporter id.
		Integer count = iFamilyMemberMapper.queryByCondition(param);
		
		iFamilyMemberPojo.setDelFlag("0");
		
		if(count != null && count>0){
			
			// Both branches stamp the unit of the importing user onto the record.
			iFamilyMemberPojo.setUnitId(user.getUnit().getId());
			iFamilyMemberPojo.setUnitName(user.getUnit().getUnitName());

			iFamilyMemberMapper.updateByReporterId(iFamilyMemberPojo);
		}else{
			
			iFamilyMemberPojo.setUnitId(user.getUnit().getId());
			iFamilyMemberPojo.setUnitName(user.getUnit().getUnitName());

			iFamilyMemberMapper.insert(iFamilyMemberPojo);
		}
	}

}
