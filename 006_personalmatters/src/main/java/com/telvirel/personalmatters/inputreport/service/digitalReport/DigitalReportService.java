package com.telvirel.personalmatters.inputreport.service.digitalReport;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.digitalReport.pojo.DigitalReportPojo;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;

import java.util.List;
import java.util.Map;

/**
 * getImageReport and getPdfReport each have two overloads, and the compiler picks one by argument
 * count: three strings (id, type, page type) or two. In the two-argument getImageReport, the first
 * parameter is a single String named idList, not a list. Several methods declare throws Exception,
 * so callers must catch or rethrow any checked exception. getCount takes no filter. Report path
 * inserts, deletes and updates return a boolean, while syncReportToBasic and the condition updates
 * return an int.
 */
public interface DigitalReportService {

    /**
     * 获数字化数量
     *
     * @return int
     */
    int getCount();

    /**
     * 获取数字化报告
     *
     * @param params 参数
     * @return List
     */
    List<DigitalReportPojo> getListByPage(Map<String, Object> params);

    /**
     * 添加数字化报告
     *
     * @param reportPath 报告路径
     * @return
     */
    boolean insertReportPathOnly(String reportPath);

    /**
     * 删除数字化报告
     *
     * @param idList 删除集合ID
     * @return
     */
    boolean deleteReportByIdList(List<String> idList);

    /**
     * 更新位置
     *
     * @param digitalReportPojo 参数
     * @return
     */
    boolean updateReportPath(DigitalReportPojo digitalReportPojo);

    /**
     * 是否存在
     *
     * @param idCard ID
     * @return
     */
    boolean isExist(String idCard);

    /**
     * 同步报告
     *
     * @param dataIdList 数据ID
     * @param dataType   数据类型
     * @return int
     */
    int syncReportToBasic(List<String> dataIdList, String dataType);

    /**
     * 获取PDF参数
     *
     * @param id       ID
     * @param type     类型
     * @param pageType 页类型
     * @return String
     * @throws Exception 异常
     */
    String getPdfReport(String id, String type, String pageType) throws Exception;

    /**
     * 获取图片参数
     *
     * @param id       ID
     * @param type     类型
     * @param pageType 页面类型
     * @return Map
     * @throws Exception 异常
     */
    Map<String, Object> getImageReport(String id, String type, String pageType) throws Exception;

    /**
     * 获取PDF报告
     *
     * @param idList ID列表
     * @param type   类型
     * @return Map
     * @throws Exception 异常
     */
    Map<String, Object> getPdfReportMap(List<String> idList, String type) throws Exception;

    /**
     * 获取数据报告
     *
     * @param param 数据参数
     * @return List<IBasicinfoListDto>
     */
    List<IBasicinfoListDto> getHisReportPath(Map<String, Object> param);

    /**
     * 获数据报告
     *
     * @param param 数据参数
     * @return List<DulyBasicinfoDto>
     */
    List<DulyBasicinfoDto> getDulyReportPath(Map<String, Object> param);

    /**
     * 按条件更新
     *
     * @param pojo 参数
     * @return int
     */
    int updateByCondition(IBasicinfoPojo pojo);

    /**
     * 按条件更新
     *
     * @param po 参数
     * @return int
     */
    int updateDulyByCondition(DulyBasicInfo po);

    /**
     * 获PDF报告
     *
     * @param ids       ID
     * @param type      类型
     * @param sourceStr 来源字符串
     * @param paramMap  参数
     * @return Map
     * @throws Exception 异常
     */
    Map<String, Object> getPdfReportByIdList(List<String> ids, String type, String sourceStr, Map<String, String> paramMap) throws Exception;

    /**
     * 根据文件名获取文件路劲
     *
     * @param id   ID
     * @param type 类型
     * @param name 名字
     * @return String
     */
    String getFileByType(String id, String type, String name);

    /**
     * 获取图像报告
     *
     * @param idList      ID列表
     * @param dataType    数据类型
     * @return Map
     * @throws Exception 异常
     */
    Map<String, Object> getImageReport(String idList, String dataType) throws Exception;

    /**
     * 获取PDF报告
     *
     * @param id       ID
     * @param dataType 数据类型
     * @return String
     * @throws Exception 异常
     */
    String getPdfReport(String id, String dataType) throws Exception;
}
