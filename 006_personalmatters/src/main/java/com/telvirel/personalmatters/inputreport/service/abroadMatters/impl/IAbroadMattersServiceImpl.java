/*
 * Implements the write-off service as a thin layer over one mapper, and most methods forward their
 * argument unchanged and return the mapper's result. The batch methods and deleteByParam add
 * guards, so empty input returns 0 without a mapper call. The two combined-query methods choose
 * between a default mapper query and a ZZB variant using the same test, so a page total and its
 * rows come from matching queries. The list method also caps long text before returning it.
 */
package com.telvirel.personalmatters.inputreport.service.abroadMatters.impl;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.dto.SpecialAbroadMatters;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.mapper.IAbroadMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;
import com.telvirel.personalmatters.inputreport.service.abroadMatters.IAbroadMattersService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IAbroadMattersServiceImpl implements IAbroadMattersService {

    /**
     * The only collaborator; every method reaches the data through it.
     */
    @Autowired
    private IAbroadMattersMapper iAbroadMattersMapper;

    /**
     * 新增
     */
    @Override
    public int insert(IAbroadMattersPojo pojo) {
        return iAbroadMattersMapper.insert(pojo);
    }

    /**
     * 批量新增
     */
    @Override
    public int insertPojos(List<IAbroadMattersPojo> pojos){
        int t_rtn = 0;
        // A null or empty list returns 0 and the mapper's batch insert is never called.
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iAbroadMattersMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    /**
     *删除
     */
    @Override
    public int deleteById(String id){
        return iAbroadMattersMapper.deleteById(id);
    }
    /**
     *清空
     */
    @Override
    public int deleteByParam(Map<String,Object> delParam){
        int t_rtn = 0;
        // A null or empty condition map returns 0 without calling the mapper, so a delete only
        // runs with at least one condition entry.
        if(delParam == null || delParam.size()<= 0 || delParam.isEmpty()){
            return t_rtn;
        }
        t_rtn = iAbroadMattersMapper.deleteByParam(delParam);
        return t_rtn;
    }


    /**
     *更新
     */
    @Override
    public int update(IAbroadMattersPojo pojo){
        return iAbroadMattersMapper.update(pojo);
    }
    /**
     *批量更新
     */
    @Override
    public int updatePojos(List<IAbroadMattersPojo> pojos){
        int t_rtn = 0;
        // Same guard as insertPojos: with nothing to update, the method returns 0 and skips the
        // mapper.
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iAbroadMattersMapper.updatePojos(pojos);
        }
        return t_rtn;
    }

    /**
     * 根据id查询
     */
    @Override
    public IAbroadMattersPojo getById(String id) {
        return iAbroadMattersMapper.getById(id);
    }

    /**
     * 根据人员ID 查询对应关系
     * @param basicinfoId ID
     */
    @Override
    public List<IAbroadMattersPojo> getByBasicinfoId(String basicinfoId) {
        return iAbroadMattersMapper.getByBasicinfoId(basicinfoId);
    }

    /**
     * 根据条件查询数量
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iAbroadMattersMapper.getCount(queryParam);
    }

    /**
     * 根据条件查询列表
     */
    @Override
    public List<IAbroadMattersPojo> getList(Map<String, Object> queryParam) {
        return iAbroadMattersMapper.getList(queryParam);
    }

    /**
     * 根据条件，删除前次数据
     */
    @Override
    public void deletePreData(Map<String, Object> param) {
        iAbroadMattersMapper.deletePreData(param);
    }

    @Override
    public IAbroadMattersPojo getMattersListForBt(Map<String, Object> param) {
        return iAbroadMattersMapper.getMattersListForBt(param);
    }

    /**
     * 根据人员筛选条件查询出国定期信息
     * @param param 筛选条件
     * @return 结果
     */
    @Override
    public List<IAbroadMattersPojo> getMattersData(Map<String, Object> param) {
        return iAbroadMattersMapper.getMattersData(param);
    }

    /**
     * 综合查询境外因私（证件）定期核销情况总数
     */
    @Override
    public int getSpecialQueryAbroadMattersCount(Map<String, Object> param) {
        // The ZZB query is used only when BranchCache reports the ZZB version and the current
        // user's ZZB_FUNC_CUT switch value is the string "0". Any other value, or a missing key,
        // falls back to the default count. This test must stay identical to the one in
        // getSpecialQueryAbroadMattersList so the total agrees with the listed rows.
        if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            return iAbroadMattersMapper.getSpecialAbroadMattersCountZZB(param);
        }
        return iAbroadMattersMapper.getSpecialAbroadMattersCount(param);
    }

    /**
     * 综合查询境外因私（证件）定期核销情况
     */
    @Override
    public List<SpecialAbroadMatters> getSpecialQueryAbroadMattersList(Map<String, Object> param) {
        List<SpecialAbroadMatters> specialqueryList ;
        // Same branch test as the count method; the switch is read from AuthUtil.getUser() on each
        // call.
        if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
            specialqueryList = iAbroadMattersMapper.getSpecialAbroadMattersZZB(param);
        }else {
            specialqueryList = iAbroadMattersMapper.getSpecialAbroadMatters(param);
        }
        // The returned list is a new ArrayList holding the same element objects, in the order the
        // mapper gave them.
        List<SpecialAbroadMatters> result = new ArrayList<>();
        //超过20000字符的内容截断后返回前端
        specialqueryList.stream().forEach(e->{
            // Only non-blank text longer than 20000 characters is cut. A 25000-character value
            // keeps characters 0 to 19999, while a value of exactly 20000 stays intact. The
            // element is changed in place before it is added.
            if(StringUtils.isNotBlank(e.getAbroadMatters()) && e.getAbroadMatters().length() > 20000){
                e.setAbroadMatters(e.getAbroadMatters().substring(0, 20000));
            }
            result.add(e);
        });
        return result;
    }

    /**
     * 判断出国（境）证件定期核销情况表是否存在
     */
    @Override
    public boolean existTable() {
        // Passes the fixed table name t_i_abroad_matters and treats any count above zero as the
        // table existing.
        return iAbroadMattersMapper.existTable("t_i_abroad_matters") > 0;
    }
}
