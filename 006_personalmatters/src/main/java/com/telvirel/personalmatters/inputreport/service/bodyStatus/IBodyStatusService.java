package com.telvirel.personalmatters.inputreport.service.bodyStatus;

import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.BodyStatusBasic;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.IBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.SpecialBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.pojo.IBodyStatusPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Service contract for body status records. The batch and conditional delete methods return 0
 * without touching storage when given a null or empty list or map.
 */
public interface IBodyStatusService {

    /**
     * 単一挿入
     * 
     * @param pojo
     * @return
     */
    int insert(IBodyStatusPojo pojo);

    /**
     * 複数挿入
     * 
     * @param pojos
     * @return
     */
    int insertPojos(@Param("pojos") List<IBodyStatusPojo> pojos);

    /**
     * IDによる削除
     * 
     * @param id
     * @return
     */
    int deleteById(String id);

    /**
     * 条件による削除
     * 
     * @param delParam
     * @return
     */
    int deleteByParam(Map<String, Object> delParam);

    /**
     * 単一更新
     * 
     * @param pojo
     * @return
     */
    int update(IBodyStatusPojo pojo);

    /**
     * 複数更新
     * 
     * @param pojos
     * @return
     */
    int updatePojos(@Param("pojos") List<IBodyStatusPojo> pojos);

    /**
     * idによる検索
     * 
     * @param id
     * @return
     */
    IBodyStatusPojo getById(String id);

    /**
     * queryParamによる件数検索
     * 
     * @param queryParam
     * @return
     */
    int getCount(Map<String, Object> queryParam);

    /**
     * 健康状態リスト
     *
     * @param queryParam
     * @return
     */
    List<IBodyStatusDto> getList(Map<String, Object> queryParam);

    /**
     * Row count for getSpecialqueryHealthList. Both methods choose the same query variant under
     * the same condition, so the count agrees with the list.
     */
    int getSpecialqueryHealthListCount(Map<String, Object> param);

    /**
     * Where the illness status translates to "其他" and free-text entry is present, the entry text
     * is appended to the status.
     */
    List<SpecialBodyStatusDto> getSpecialqueryHealthList(Map<String, Object> param);

    /**
     * Deletes by the given condition map. Unlike deleteByParam, an empty map is not rejected here.
     */
    void deletePreData(Map<String, Object> param);

    List<IBodyStatusDto> getBodyStatusList(Map<String, Object> param);

    List<BodyStatusBasic> getBodyStatusListChg(Map<String, Object> param);

    /**
     * 基本情報IDによる削除
     *
     * @param param
     * @return
     */
    int deleteBodyStatusByBid(Map<String, Object> param);

    /**
     * get list
     * @param basicinfoId
     * @return
     */
    List<IBodyStatusPojo> getByBasicinfoId(String basicinfoId);

    List<IBodyStatusDto> getBodyStatusData(Map<String,Object> param);

    List<IBodyStatusPojo> getBasicinfoId (String basicinfoId);
}
