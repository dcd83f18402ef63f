/*
 * Declares the service contract around IBasicinfoPojo records: single and batch insert and update,
 * delete by id or by map, lookups by id, and a large set of counts, lists and export queries that
 * mostly take a Map<String, Object> of conditions. Several int-returning count methods sit beside
 * list methods that take the same map type. A few operations take LoginUser or throw Exception.
 * The signatures fix no map keys and no call order, so those rules live in the implementation.
 */
package com.telvirel.personalmatters.inputreport.service.basicinfo;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoDeformity;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoTurnDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicQueryList;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.Datareportdto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicQueryListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListTurnDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo.IBasicinfoPojoForZzbeditor;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;

import java.util.List;
import java.util.Map;

public interface IBasicinfoService {

    //保存
    int insert(IBasicinfoPojo pojo);


    //保存List
    int insertPojos(List<IBasicinfoPojo> pojoList);


    //删除
    int deleteById(String id);


    /**
     * Chooses the rows to delete from the map's contents rather than from a key, so what an empty
     * or unexpected map removes is decided by the implementation.
     */
    int deleteByParam(Map<String, Object> param);


    /**
     * 更新信息
     *
     * @param pojo
     * @return
     */
    int update(IBasicinfoPojo pojo);


    /**
     * 更新信息
     *
     * @param pojo
     * @param param
     * @return
     */
    int updateAllowNull(IBasicinfoPojo pojo, Map<String, Object> param);


    /**
     * Takes the whole list in one call, as the batch counterpart of update, just as insertPojos is
     * for insert.
     */
    int updatePojos(List<IBasicinfoPojo> pojoList);


    /**
     * 根据id查询某条数据
     *
     * @param id 主键
     * @return 返回值
     */
    IBasicinfoPojo getById(String id);


    /**
     * Overloads getById(String). A call that passes a bare null literal will not compile, because
     * both the String and the Map overloads apply, so null must be cast to the intended type.
     */
    IBasicinfoPojo getById(Map<String, Object> param);


    IBasicinfoPojo findBasicinfoById(String id);

    /**
     * 根据id查询某条数据,data_status为3时，需要传入log_id
     *
     * @param id
     * @return
     */
    IBasicinfoPojo findBasicinfoLog(String id, String logId);

    //查询总数
    int getCount(Map<String, Object> param);
    //查询总数,加载到zzbeditor
    int getCountSta(Map<String, Object> param);
    //查询列表
    List<IBasicinfoListDto> getList(Map<String, Object> param);

    /**
     * Differs from getBasicQueryList only by the case of one letter and by its element type. Java
     * names are case-sensitive, so both exist side by side, and a caller must pick the one that
     * returns the DTO it needs.
     */
    List<IBasicQueryListDto> getbasicQueryList(Map<String, Object> param);

    int getbasicQueryListCount(Map<String, Object> param);

    int equalDatasourse(Map<String, Object> param);

    void deletePreData(Map<String, Object> param);

    IBasicinfoDto getNewestDate(Map<String, Object> param);

    int getIdentityCardListCount(Map<String, Object> param);

    List<Datareportdto> getIdentityCardList(Map<String, Object> param);

    List<BasicInfoDeformity> getDeformExcel(Map<String, Object> param);

    int getUnreportedCount(Map<String, Object> param);

    List<String> getUnreportedFid(Map<String, Object> param);

    int updateCompleteState(String id);

    List<IBasicQueryListDto> getUnreportedList(Map<String, Object> param);

    /**
     * Takes a whole IBasicinfoDto instead of a condition map and reports its outcome as an int.
     */
    int checkReprot(IBasicinfoDto dto);

    int updateResetCopyId(Map<String, Object> param);

    List<BasicQueryList> getBasicQueryList(Map<String, Object> param);

    int getBasicInfoDataCount(Map<String, Object> param);

    int getBasicInfoIsTransferCount(Map<String, Object> param);

    List<BasicInfoExport> getExcelBasic(Map<String, Object> param);

    List<BasicInfoExport> getExcelBasicContainDuly(Map<String, Object> param);

    List<BasicInfoExport> getBasicInfoData(Map<String, Object> param);

    List<BasicInfoExport> getTurnData(Map<String, Object> param);

    List<IBasicinfoPojoForZzbeditor> getTurnDataForZzbeditor(Map<String, Object> param);

    List<IBasicinfoPojoForZzbeditor> getDulyTurnDataForZzbeditor(Map<String, Object> param);

    List<BasicInfoExport> getNotRepeatList(Map<String, Object> param);

    int addBasicInfoExport(BasicInfoExport basicInfoExport);

    List<IBasicinfoListTurnDto> getTurnList(Map<String, Object> param);

    int getCentralInputListCount(Map<String, Object> param);

    String getRoleTypeByUserName(String writerId);

    int insertMerger(IBasicinfoPojo ibasicinfoPojo) ;

    int getUnconfirmedIdentityCardCount(Map<String, Object> param);

    List<BasicInfoDto> queryBasicinfoCopy(Map<String, Object> param);

    int getTurnCount(Map<String, Object> param);

    int getTurnCountContainDuly(Map<String, Object> param);

    int updateBasicinforeportType(Map<String, Object> param);

    /**
     * 转中管-退回-纠错
     * @param id
     * @param dateReturnText
     * @param reason
     * @param dateReturnWriterId
     */
    int modifyDeform(String id, String dateReturnText, String reason, String dateReturnWriterId);

    /**
     * Returns a list, so one card number and name can match several records, and the caller has to
     * handle that case as well as an empty list.
     */
    List<BasicInfoDto>  checkIdCardAndName(String idCard, String name, String reportType);

    int updateIsCheck(String logId);

    /**
     * 未调（信息核对时）
     * @param ibasicinfoId
     * @return
     */
    BasicInfoDto queryBasicinfoId(String ibasicinfoId);

    /**
     * 查询未调信息，核对通过后更新ischeck
     * @param map
     */
    void updateBasicCheck(Map<String, Object> map);

    /**
     * 查询组织编辑调入信息
     * @param param
     * @return
     */
    List<BasicInfoTurnDto> queryBasicinfoTrunList(Map<String, Object> param);

    /**
     * The public modifier is implicit for interface methods. This count returns long while every
     * other count here returns int, so callers cannot assign it to an int without a cast.
     */
    public long getCountByYears(Map<String, Object> map);

    List<String> getA0184AndYearByCardId(Map<String, Object> map);

    List<String> getA0184AndYearById(Map<String, Object> map);

    IBasicinfoDto getBasicInfoByCondition(Map<String, Object> map);

    /**
     * Reports its outcome as a String-to-String map rather than a row count.
     */
    Map<String,String> updatePojosOnDeform(List<String> idList);

    int resetOnDeform(Map<String, Object> currentParam);

    /**
     * Declares a checked Exception, so every caller has to catch it or rethrow it.
     */
    Map<String, Object> importReceviceData(List<String> ids, List<String> fields, String dataType, LoginUser loginUser, String originType) throws Exception;

    /**
     * Works on lists passed in rather than on a map of query conditions. As with getCountByYears,
     * its public modifier is redundant in an interface.
     */
    public List<IBasicinfoListTurnDto> sortAndFindNoSearch(List<IBasicinfoListTurnDto> birthDtoList, List<String> searchResultIdList, List<String> fields);

    /**
     * @param fid
     * @param specialStatus
     * @return 当前状态所对应的前状态
     */
    Map<String, Object> getSpecialStatus(String fid,String specialStatus,Object o);

    List<IBasicinfoListDto> checkIdCardAndType(Map<String, Object> param);

    IBasicinfoPojo getIsNewCmByIdCard(String idCard);

    String convertReportType(String name, String type);

    IBasicinfoListDto getLastInfoByParam(Map<String, Object> param);

    void updateHasUpdate(String id);

    void updateSupply(String fileName);

    String getMaxSecurityClass(String id);

    /**
     * Returns nothing, so any result reaches the caller only through side effects or an exception.
     */
    void check2025JobLevel(Map<String, Object> param);

    void updateTJMark(Map<String, Object> param);
}
