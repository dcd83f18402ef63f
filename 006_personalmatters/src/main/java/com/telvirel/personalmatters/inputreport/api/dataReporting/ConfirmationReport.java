/*
 * Serves the annual data report endpoints: the login unit's filing details, a check that exchange
 * rates exist before reporting, and export of the yearly data package. exportByYear builds one
 * parameter map from the login user and clears old package files from the user's export folder. It
 * splits the people into pages of ReportConfig's person count and hands each page to
 * ConfirmationReportService, then polls the returned futures. It zips the .oxx files the tasks
 * wrote into one .zzb package and, for the administrator's confirmed report, marks each collected
 * report id with the login unit's id. Each early exit for no data or a failed export sends an over
 * flag to the user's WebSocket token.
 */
package com.telvirel.personalmatters.inputreport.api.dataReporting;

import com.google.common.collect.Lists;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.dataReporting.ConfirmationReportService;
import com.telvirel.personalmatters.inputreport.util.ExportReportUtil;
import com.telvirel.personalmatters.management.api.config.ReportConfig;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoDto;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.loginfo.impl.SysLoginfoServiceImpl;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@Api(tags = "年度数据上报")
@RestController
@RequestMapping("/API/confirmation")
public class ConfirmationReport{
    @Autowired
    private ExportReportUtil exportReportUtil;// 导出报告表数据工具类
    @Autowired
    private IBasicinfoService iBasicinfoService; // 领导干部基本信息服务类
    /**
     * Supplies the report dates, rate counts and overseas rate gaps that getRateByYear checks.
     */
    @Autowired
    private CRateService cRateService;
    /**
     * Looks up the login unit with its parent, for parentUnitList and for the type 3 export.
     */
    @Autowired
    private SysUnitinfoService sysUnitinfoService;
    @Autowired
    private SysLoginfoServiceImpl sysLoginfoService;
    /**
     * Runs one export page per call and returns a Future whose result map is read for a success
     * flag.
     */
    @Autowired
    private ConfirmationReportService confirmationReportService;
    /**
     * Gives the number of people per export page.
     */
    @Autowired
    private ReportConfig reportConfig;

    @ApiIgnore
    @PostMapping("/parentUnitList")
    public ReturnMsg parentUnitList() {
        LoginUser user = AuthUtil.getUser(); 
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("unitId", user.getOrgId());
        List<SysUnitinfoListDto> orgLists = sysUnitinfoService.getParentUnitList(param);;
        List<Map<String,Object>> mapList = Lists.newArrayList();
        Map<String,Object> map = ConvertUtil.beanToMap(orgLists);
        // The map is added before it is filled; the list holds the same map object, so the puts
        // below still show in the result.
        mapList.add(map);
        // The list holds the login unit with its parent; an empty result would fail at get(0).
        map.put("title", orgLists.get(0).getUnitName());//填报单位名称
        map.put("id", orgLists.get(0).getId());
        map.put("contact", orgLists.get(0).getContact());//联系人
        map.put("mobile", orgLists.get(0).getMobile());//手机
        map.put("parentCode", orgLists.get(0).getParentCode());//主管部门代码
        map.put("parentCodeSub", orgLists.get(0).getParentCodeSub());//隶属关系代码
        map.put("parentId", orgLists.get(0).getParentId());//主管部门id
        map.put("parentUnitName", orgLists.get(0).getParentUnitName());//主管部门名称
        map.put("phone", orgLists.get(0).getPhone());//座机
        map.put("reviewer", orgLists.get(0).getReviewer());//审核人
        map.put("unitCode", orgLists.get(0).getUnitCode());//填报单位代码
        map.put("unitCodeSub", orgLists.get(0).getUnitCodeSub());//填报单位隶属关系代码
        map.put("version", orgLists.get(0).getVersion());//表单版本
        return ReturnMsg.consSuccess(mapList);
    }

    @ApiOperation(value = "年度数据上报-外币汇率提示境外项")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年度", required = true, dataTypeClass = String.class) })
    @PostMapping("/getRateByYear")
    public ReturnMsg getRateByYear(String year) throws Exception {
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("year", year);
        String message = "";
        List<Map<String,Object>> reportDate = cRateService.getReportDate(param);
        if(!reportDate.isEmpty()){
            String resultYear = "";
            int flag = 0;
            // Rates are checked for the year before each report date: report dates "2023" and
            // "2024" check 2022 and 2023, and if both lack rates resultYear becomes "2022、2023".
            for(Map rDate : reportDate){
                int intYear = Integer.parseInt((String)rDate.get("reportDate")) - 1;
                // This overwrites the year key, so after the loop param holds the last checked
                // year; it is not read again here.
                param.put("year", String.valueOf(intYear));
                int count = cRateService.getRateCountByYear(param);
                if(count == 0){
                    flag = 1;
                    if(!"".equals(resultYear)){
                        resultYear = resultYear+"、";
                    }
                    resultYear = resultYear+intYear;
                }
            }
            // Missing prior-year rates are reported first, and the overseas check runs only when
            // every prior year has rates.
            if(flag == 1){
                map.put("success", false);
                message = "请先在汇率维护功能中初始化"+resultYear+"年度汇率。";
                map.put("message",message);
                return ReturnMsg.consSuccess(map,message);
            }else{
                // The years this returns are joined the same way into the message naming where
                // overseas amounts still need a rate.
                List<Integer> list = cRateService.getRateInOverseas(reportDate);
                if(list.size()>0){
                    for(Integer yearList : list){
                        if(!"".equals(resultYear)){
                            resultYear = resultYear+"、";
                        }
                        resultYear = resultYear+yearList;
                    }
                    map.put("success", false);
                    message = "国境外不动产、国境外股票、国境外基金、国境外投资型保险、国境外存款、国境外投资存在未换算为人民币的数据，请先在【汇率维护】模块中维护"+resultYear+"年度相关币种的汇率信息。";
                    map.put("message",message);
                    return ReturnMsg.consSuccess(map,message);
                }else{
                    map.put("success", true);
                    return ReturnMsg.consSuccess(map,null);
                }
            }
        }else{
            // With no report dates there is nothing to check, so the answer is success.
            map.put("success", true);
            return ReturnMsg.consSuccess(map,null);
        }
    }
    
    @ApiOperation(value = "年度数据上报-导出数据包")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "typeNum", paramType = "query", value = "类型：3：管理员确认上报", required = true, dataTypeClass = int.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "上报年度", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "reportType", paramType = "query", value = "报告类型", required = true, dataTypeClass = String.class)})
    @PostMapping("/exportByYear")
    @Loginfo(operKind = "5", operType = "0", operContent = "【年度数据导出】：导出年度数据包", operatorFlag = true)
    public ReturnMsg exportByYear(int typeNum, String year, String reportType) throws Exception {
    	LoginUser user = AuthUtil.getUser();
    	//导出数据中的日志信息
    	String log = null;
    	// ConcurrentHashMap rejects null values, so every value put into param must be non-null.
    	// reportType falls back to "01" when absent, and a field the unit lacks to "".
    	Map<String,Object> param = new ConcurrentHashMap<String,Object>();
    	Map<String, Object> map = new HashMap<String, Object>();
    	param.put("token", user.getToken());
    	param.put("year", year);
    	param.put("reportType", reportType == null?"01":reportType);
    	// Only the first data role decides the scope below.
    	String roleType = user.getDataRoleList().get(0);
        
    	Map<String,String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
    	// In network version "0" the export always carries the user's own userId; otherwise only a
    	// first role of "0" does, and other roles get no userId key.
    	if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
    		param.put("userId", user.getUserId());
    	} else {
			 if("0".equals(roleType)){
				 param.put("userId", user.getUserId());
		    }
		}
        param.put("unitId", user.getOrgId());
        // Type 3 is the administrator's confirmed report. It needs the login unit's name, version
        // and codes for the package, plus a list that the export tasks fill with report ids.
        if(typeNum == 3) {
    		SysUnitinfoDto unitInfo = sysUnitinfoService.getParentUnitInfo(user.getOrgId());
    		param.put("unitName", StringUtils.defaultString(unitInfo.getUnitName()));
    		param.put("version", StringUtils.defaultString(unitInfo.getVersion()));
    		param.put("unitCode", StringUtils.defaultString(unitInfo.getUnitCode()));
    		param.put("unitCodeSub", StringUtils.defaultString(unitInfo.getUnitCodeSub()));
    		param.put("unitInfo", unitInfo);
    		// The page tasks run at once on the report pool and all add to this one list.
    		List<String> yearReportIdList = Collections.synchronizedList(new ArrayList<>());
			param.put("yearReportIdList", yearReportIdList);
    	}
		// Package files live under static/dataExport/<userId> on the class path; decoding turns
		// escaped path characters back into real ones.
		String t_dir = PathUtils.getClassPath();		
		t_dir= URLDecoder.decode(t_dir,"utf-8");//处理中文路径问题
		//获得文件要保存的路径 生成数据包的路径
		String lastZipPath = t_dir+"static" + File.separator + "dataExport" +File.separator+user.getUserId();
		File zipFileDir = new File(lastZipPath);
        //删除数据包
        // and the .oxx files another export (a transfer) left in this folder, as every .oxx here goes into the package.
        if (zipFileDir != null && zipFileDir.exists()) {
	       	for (File f : zipFileDir.listFiles()) {
				if (".zzb".equals(f.getName().substring(f.getName().lastIndexOf(".")))
						|| ".oxx".equals(f.getName().substring(f.getName().lastIndexOf(".")))) {
					FileUtils.delQuietly(f);
		       	}
			}
		}
		// count is everyone in the year's data, isTransferCount those transferred out, and
		// reviceCount the difference that is reported.
		int count = 0;
		int isTransferCount = 0;
		int reviceCount = 0;
		String msg = "";
		if(typeNum==1 || typeNum==3){
			// A zero central input count stops here, after telling the user's WebSocket session
			// the export is over.
			int num = iBasicinfoService.getCentralInputListCount(param);
			if(num==0){
				Map<String, Object> syn_map2 = new HashMap<String, Object>();
				String token = param.get("token").toString();
				syn_map2.put("over", 1);
				try {
					WebSocketServer.sendInfoToOneAddLock(token, syn_map2);
				}catch(Exception e) {
					e.printStackTrace();
				}
				return ReturnMsg.consSuccess("本年度无上报信息，无数据可导出");
			}else{
				count = iBasicinfoService.getBasicInfoDataCount(param);
				isTransferCount = iBasicinfoService.getBasicInfoIsTransferCount(param);
				if(isTransferCount == 0){
					msg = "";
				}else{
					msg = "其中"+isTransferCount+"人做过数据转出,";
				}
				// For 120 people with 20 transferred, msg names 20 and reviceCount is 100; if
				// everyone was transferred nothing is exported.
				reviceCount = count-isTransferCount;
				if(reviceCount == 0){
					Map<String, Object> syn_map3 = new HashMap<String, Object>();
					String token = param.get("token").toString();
					syn_map3.put("over", 1);
					WebSocketServer.sendInfoToOneAddLock(token, syn_map3);
					return ReturnMsg.consSuccess("本年度无上报信息，无数据可导出");
				}
				else {
					
					param.put("totalCount", reviceCount);
					
					//线程数 根据数据量动态配置
					List<Future<Map<String,Object>>> futureList = new ArrayList<Future<Map<String,Object>>>();
					AtomicInteger atomicIndex = new AtomicInteger(0);
					AtomicInteger fileCount = new AtomicInteger(1);
					//设置要导出的个数
					int pageCount = (count+reportConfig.getPersonNum()-1) / reportConfig.getPersonNum();
				    for (int i = fileCount.get(); i <= pageCount; i = fileCount.get()) {
				    	Map<String,Object> param2 = new ConcurrentHashMap<String,Object>();
				    	// Each task gets its own copy of param, but the copy still refers to the
				    	// same yearReportIdList and unitInfo objects.
				    	param2.putAll(param);
				    	// With count at or below the page size no startIndex or pageSize is set,
				    	// so the single task runs without paging.
				    	if(count >reportConfig.getPersonNum()) {
				    		int startIndex = (i-1)*reportConfig.getPersonNum();
				    		param2.put("startIndex", startIndex);
				    		param2.put("pageSize", reportConfig.getPersonNum());
				    	}
				    	param2.put("index", i);
				    	// middlewareType 0 picks the service's non-async method; both return a
				    	// Future kept for polling, and every task shares atomicIndex.
				    	if(SysConfig.middlewareType==0) {
				    		futureList.add(confirmationReportService.downloadDataNoAsync(typeNum, param2, user, i, atomicIndex));
				    	}else {
				    		futureList.add(confirmationReportService.downloadDataAsync(typeNum, param2, user, i, atomicIndex));
				    	}
				    	fileCount.getAndIncrement();
				    	// i is set from fileCount here and again in the loop header; both read the
				    	// same value, so each page is sent once.
				    	i = fileCount.get();
						// Copies back param2's entry so param keeps the list read after the export
						// to update marks.
						if(param.containsKey("yearReportIdList")) {
							param.put("yearReportIdList", param2.get("yearReportIdList"));
						}
				    }
				    
				    Future<Map<String, Object>> future = null;
					int index = 0;
					boolean interrupted = false;
					boolean failed = false;
					// Picks futures at random positions until all are removed; get() is called
					// only on a done future, so it does not block, and an unfinished pick sleeps
					// 10 ms.
					while (futureList.size() != 0) {
						index = (int) (Math.random() * futureList.size());// 不停的从中取一个
						future = futureList.get(index);
						if (future.isDone()) { // 看完成队列当前位置的线程是否完成
							// A page whose task threw or answered success false fails the whole package.
							try {
								if (Boolean.FALSE.equals(future.get().get("success"))) {
									failed = true;
								}
							} catch (ExecutionException e) {
								e.printStackTrace();
								failed = true;
							}
							futureList.remove(index);// 完成，移除线程
							// 判断是否执行完毕
							if (futureList.size() == 0)
							// 执行完毕跳出循环
							{
								break;
							}
						} else {// 没完成，等待10ms后继续
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
								e.printStackTrace();
								// Records the interrupt; the flag is restored once polling
								// ends, and the loop itself keeps polling.
								interrupted = true;
							}
						}
					}
					if (interrupted) {
						Thread.currentThread().interrupt();
					}
					String dirPath = "static" + File.separator + "dataExport" +File.separator+user.getUserId()+File.separator;
			        File dir = new File(t_dir+dirPath);
					// On failure every .oxx file is removed so a later export does not pack them,
					// and no marks are updated because the method returns here.
					if (failed) {
						if (dir.exists()) {
							for (File file : dir.listFiles()) {
								if (file.getName().endsWith(".oxx")) {
									FileUtils.delQuietly(file);
								}
							}
						}
						Map<String, Object> syn_map = new HashMap<String, Object>();
						syn_map.put("over", 1);
						WebSocketServer.sendInfoToOneAddLock(param.get("token").toString(), syn_map);
						return ReturnMsg.consFail("数据包导出失败");
					}
			        List<File> fileList = new ArrayList<File>();
					if (dirPath != null) {
				        // The folder is absent only if nothing was written to it, and the user is
				        // then told the export is over.
				        if (dir == null || !dir.exists()) {
				            Map<String, Object> syn_map = new HashMap<String, Object>();
			                String token = param.get("token").toString();
			                syn_map.put("over", 1);
			                WebSocketServer.sendInfoToOneAddLock(token, syn_map);
				            return ReturnMsg.consFail("当前录入员没有可导数据");
				        }
				        for (File oxxFile : dir.listFiles()) {
				            if (".oxx".equals(oxxFile.getName().substring(oxxFile.getName().lastIndexOf(".")))) {
				                fileList.add(oxxFile);
				            }
				        }
			        }
					String time = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date());
			        //根据文件密级添加密级标识
			        String securityClass = iBasicinfoService.getMaxSecurityClass(param.get("year").toString());
			        String suffix = "";
			        //nx 地区特定版本在 Windows 环境下添加标识
			        if ("nx".equals(user.getUnit().getLocateArea()) && "04,05,06,07".contains(user.getUnit().getVersion())
			        		&& SystemUtils.IS_OS_WINDOWS) {
			        	suffix = "（非信创环境）";
			        }
		            // Type 3 names the package from unit name, year and timestamp; other types use
		            // the timestamp and user name; both end in .zzb.
		            String filePath = SecurityUtil.prefix(securityClass) + (typeNum == 3 ? param.get("unitName").toString() + param.get("year").toString() +"年度数据上报文件"+time + suffix + ".zzb" :  "报告表数据"+time+"-"+user.getUsername() + suffix +".zzb" );	
		            // All collected .oxx files are packed with the password given here, then
		            // deleted below so only the package stays for download.
		            CompressUtils.zipFile(fileList,t_dir+dirPath+File.separator+filePath,"ZIP_PASSWORD_PLACEHOLDER");
					for (File file : dir.listFiles()) {
						if (".oxx".equals(file.getName().substring(file.getName().lastIndexOf(".")))) {
							FileUtils.delQuietly(file);
						}
					}
					map.put("success", true);
					// path is relative to the class path root, since dirPath leaves out t_dir.
					map.put("path",dirPath+filePath);
					map.put("filename", filePath);
					map.put("count", count);
					map.put("year", param.get("year").toString());
				}
			}
		}else if(typeNum==2){
			// Type 2 skips the paging, zipping and counts above, so count and reviceCount stay 0
			// in the log and message.
			map = exportReportUtil.downloadData(typeNum, param, user, 0, null);
		}
		// The log text is handed to AuthUtil; types other than 1 log the reported count.
		if(typeNum==1){
			log = "【导出年度数据包】：" + user.getShowname() + "导出年度数据包";
			AuthUtil.setLogModule("0");
			AuthUtil.setLogContent(log);
		}else {
			log = "【年度数据上报】：导出数据上报信息，共计"+reviceCount+"条报告人信息";
			AuthUtil.setLogModule("0");
			AuthUtil.setLogContent(log);
		}
		// Only type 3 puts this list. The first update runs with no basicinfoId and an empty
		// tjMark, then each collected report id gets tjMark set to the login unit's id.
		if (param.containsKey("yearReportIdList")) {
			List<String> yearReportIdList = (List<String>) param.get("yearReportIdList");
			if (CollectionUtils.isNotEmpty(yearReportIdList)) {
				param.remove("basicinfoId");
				param.put("tjMark", "");
				iBasicinfoService.updateTJMark(param);
				param.put("tjMark", AuthUtil.getUser().getUnit().getId());
				long time = new Date().getTime();
				for (String s : yearReportIdList) {
					param.put("basicinfoId", s);
					iBasicinfoService.updateTJMark(param);
				}
				// Prints how long the per-id updates took, in milliseconds.
				System.out.println(new Date().getTime() - time + "ms");
			}
		}
		// The summary joins year, count, transfer note and reviceCount; for 120 people with 20
		// transferred it reports 120 entered and 100 reported.
		return ReturnMsg.consSuccess(map, "当前登录用户：" + user.getShowname() + "，" + param.get("year").toString() + "年度共录入领导干部" + count + "人," + msg + "本次年度数据上报" + reviceCount + "人。");
    }
}
