/*
 * Serves check name-list records, each row holding one person related to a checked person (name,
 * ID card, relation, work details, check result). Most methods pass straight through to
 * CheckNameListMapper. The "ForPeople" methods load the checked people first and then attach each
 * person's name-list rows. checkNameListForUpdate rejects repeated ID cards in the input spouse
 * table and the check spouse table, and handleNameListForUpdate then brings the check spouse rows
 * and their name-list rows in line with the input side, matching by ID card. removeDataForUpdate
 * clears one person's rows from the per-matter check tables, and handleBasicinfo copies input
 * basic info onto the random-check basic info row.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckNameListEntrustMapDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResulkeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListForRandom;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.UpdatePersonSchemeDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.mapper.CheckRandomBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.pojo.CheckRandomBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportAllIdcardDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameListService;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckNameListServiceImpl implements CheckNameListService {

    /**
     * Reads spouse rows from the input table (t_i_spouse) or the check table (t_check_spouse), and
     * writes check spouse rows in handleNameListForUpdate.
     */
    @Autowired
    private CheckSpouseMapper checkSpouseMapper;
    /**
     * Supplies work unit, position and job level per ID card, which handleNameListForUpdate copies
     * into name-list rows.
     */
    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
    @Autowired
    private CheckSchemeMapper checkSchemeMapper;
    @Autowired
    private CheckNameListMapper checkNameListMapper;
    /**
     * Receives the basic info row that handleBasicinfo builds.
     */
    @Autowired
    private CheckRandomBasicinfoMapper checkRandomBasicinfoMapper;
    /**
     * Reads the input-side basic info row that handleBasicinfo copies from.
     */
    @Autowired
    private CheckBasicinfoMapper checkBasicinfoMapper;
    @Autowired
    private CheckCompareResultMapper checkCompareMapper;
    @Autowired
    private CheckCompareResulkeyMapper checkCompareResulkeyMapper;

    @Autowired
    private CheckCompareResultMapper checkCompareResultMapper;

    @Override
    public int insert(CheckNameListPojo pojo) {
        return checkNameListMapper.insert(pojo);
    }

    @Override
    public int saveOrUpdatePojos(List<CheckNameListPojo> pojos) {
        int t_rtn = 0;
        // A null or empty list returns 0 without calling the mapper.
        if(CollectionUtils.isNotEmpty(pojos)){
            t_rtn = checkNameListMapper.saveOrUpdatePojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return checkNameListMapper.deleteById(id);
    }

    @Override
    public int update(CheckNameListPojo pojo) {
        return checkNameListMapper.update(pojo);
    }

    @Override
    public int updateCheckName(CheckNameListPojo pojo,String tableName) {
        System.out.println("tableName==="+tableName);
        return checkNameListMapper.updateCheckName(pojo, tableName);
    }

    @Override
    public CheckNameListPojo getById(String id) {
        return checkNameListMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return checkNameListMapper.getCount(queryParam);
    }

    @Override
    public List<CheckNameListListDto> getList(Map<String, Object> queryParam) {
        return checkNameListMapper.getList(queryParam);
    }

    @Override
    public List<CheckNameListPojo> getDialogCheckNameDtoTempList(String id,String batchId){
        return checkNameListMapper.getDialogCheckNameDtoTempList(getIdList(id,batchId));
    }
    /**
     * A non-null id wins and batchId is ignored, giving a one-element list. Otherwise every
     * name-list id of the batch is fetched. For example, id "x" with batch "b" gives ["x"], and id
     * null with batch "b" gives all ids stored under "b".
     */
    private List<String> getIdList(String id,String batchId){
        List<String> idList = new ArrayList<>();
        if(id!=null){
            idList.add(id);
        }else{
            idList = checkNameListMapper.getIdListOfBatch(batchId);
        }
        return idList;
    }
    @Override
    public List<CheckNameListPojo> getDialogCheckNameDtoList(String id,String batchId){
        return checkNameListMapper.getDialogCheckNameDtoList(getIdList(id,batchId));
    }

    @Override
    public List<CheckNameListForRandom> getCheckNameDtoTempListForPeople(Map<String, Object> map) throws IllegalArgumentException{
        // The lookup runs in two stages. The first query gets the checked people, then one further
        // query per person gets that person's name-list rows.
        List<CheckNameListForRandom> basicinfoList = checkNameListMapper.getCheckNameDtoTempListForBasic(map);
        for (int i=0;i<basicinfoList.size();i++){
            // The caller's map is changed in place. After the loop its basicinfoId holds the last
            // person's id.
            map.put("basicinfoId",basicinfoList.get(i).getBasicinfoId());
            List<CheckNameListPojo>spouseList = checkNameListMapper.getCheckNameDtoTempList(map);
            spouseList.stream().forEach(it->{
                // Turns the stored liveToge code into its display text so that callers get
                // readable values.
                it.setLiveTogeText(TranslateExcelUtil.getCodeNameForCode("liveToge", it.getLiveToge()));
            });
            basicinfoList.get(i).setCheckNameList(spouseList);
        }
        return basicinfoList;
    }

    @Override
    public List<CheckNameListForRandom> getCheckNameDtoListForPeople(Map<String, Object> map) throws IllegalArgumentException{
        // Same two-stage lookup as getCheckNameDtoTempListForPeople, but it reads through the
        // non-temp mapper queries.
        List<CheckNameListForRandom> basicinfoList = checkNameListMapper.getCheckNameDtoListForBasic(map);
        for (int i=0;i<basicinfoList.size();i++){
            map.put("basicinfoId",basicinfoList.get(i).getBasicinfoId());
            List<CheckNameListPojo>spouseList = checkNameListMapper.getCheckNameDtoList(map);
            spouseList.stream().forEach(it->{
                it.setLiveTogeText(TranslateExcelUtil.getCodeNameForCode("liveToge", it.getLiveToge()));
            });
            basicinfoList.get(i).setCheckNameList(spouseList);
        }
        return basicinfoList;
    }

    @Override
    public List<CheckNameListPojo> getCheckNameDtoList(Map<String, Object> map) throws IllegalArgumentException{
        return checkNameListMapper.getCheckNameDtoList(map);
    }

    @Override
    public List<ExportAllIdcardDto> getExportIdCheckList(Map<String, Object> map){
        List<ExportAllIdcardDto> dtoList = checkNameListMapper.getIdCheckListForExport(map);
        // The list goes through TranslateUtil.TranslateAtt before it is returned to the export
        // caller.
        TranslateUtil.TranslateAtt(dtoList);
        return dtoList;
    }

    /**
     * Returns false for null, empty or whitespace-only text. For example, "  " trims to "" and
     * gives false, while " a " gives true.
     */
    private boolean hasText(String str){
        if(str==null){
            return false;
        }
        return StringUtils.isNotEmpty(str.trim());
    }

    @Override
    public int getYearById(String id){
        return checkNameListMapper.getYearById(id);
    }

    @Override
    public List<CheckNameListDto> getIdCheckList(Map<String, Object> map) {
        return checkNameListMapper.getIdCheckList(map);
    }

    @Override
    public List<String> getIdListByBasicId(String basicId) {
        return checkNameListMapper.getIdListByBasicId(basicId);
    }

    @Override
    public List<CheckNameListDto> getPersonList(String batchId) {
        return checkNameListMapper.getPersonList(batchId);
    }

    @Override
    public int updateIsContrast(Map<String,Object> condition){
         return checkNameListMapper.updateIsContrast(condition);
    }

    @Override
    public int insertEntrustId(CheckNameListEntrustMapDto CN) {
        return checkNameListMapper.insertEntrustId(CN);
    }

    @Override
    public List<CheckNameListPojo> getByCheckNameId(CheckNameListPojo checkNameListPojo) {
        return checkNameListMapper.getByCheckNameId(checkNameListPojo);
    }

    @Override
    public List<CheckNameListDto> getListByAffectEndAndIdcard(Map<String, Object> map) {
        return checkNameListMapper.getListByAffectEndAndIdcard(map);
    }

    @Override
    public List<CheckNameListDto> getBasicIdListByNumber(String batch) {
        return checkNameListMapper.getBasicIdListByNumber(batch);
    }

    @Override
    public int insertNameList(CheckNameListPojo pojo) {
        return checkNameListMapper.insertNameList(pojo);
    }

    @Override
    @Transactional
    public void removeDataForUpdate(UpdatePersonSchemeDTO dto) {
        // These are the per-matter check tables whose rows for one checked person are cleared, 33
        // tables in all.
        List<String> tableList = new ArrayList<>();
        tableList.add("t_check_employ");
        tableList.add("t_check_other_matters");
        tableList.add("t_check_abroad");
        tableList.add("t_check_abroad_no");
        tableList.add("t_check_business");
        tableList.add("t_check_agency_business");
        tableList.add("t_check_stock_business");
        tableList.add("t_check_criminal");
        tableList.add("t_check_emigrate");
        tableList.add("t_check_stationed_abroad");
        tableList.add("t_check_fund");
        tableList.add("t_check_house");
        tableList.add("t_check_income");
        tableList.add("t_check_insurance");
        tableList.add("t_check_intermarry_fs");
        tableList.add("t_check_intermarry_hmt");
        tableList.add("t_check_marriage");
        tableList.add("t_check_passport");
        tableList.add("t_check_passport_no");
        tableList.add("t_check_salary");
        tableList.add("t_check_stock");
        tableList.add("t_check_stock_remark");
        tableList.add("t_check_overseas_deposit");
        tableList.add("t_check_overseas_invest");
        tableList.add("t_check_abroad_matters");
        tableList.add("t_check_body_status");
        tableList.add("t_check_foreign_honor");
        tableList.add("t_check_foreign_publication");
        tableList.add("t_check_matter_remark");
        tableList.add("t_check_overseas_house");
        tableList.add("t_check_overseas_stock");
        tableList.add("t_check_overseas_fund");
        tableList.add("t_check_overseas_insurance");
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId",dto.getBid());
        // One delete runs per table, with the shared map's tableName replaced on each pass while
        // basicinfoId stays fixed. Because the method is transactional, a runtime failure on a
        // later table rolls back the earlier deletes.
        for (String table:tableList){
            paramMap.put("tableName",table);
            checkNameListMapper.deleteByTableName(paramMap);
        }
    }

    @Override
    public void checkNameListForUpdate(UpdatePersonSchemeDTO dto, String basicinfoId) throws InputUpdateCheckException {
        Map<String,Object> param = new HashMap<>();
        // tbl_spouse and id pick the input spouse table and the input basicinfo id for the first
        // query.
        param.put("tbl_spouse","t_i_spouse");
        param.put("id",basicinfoId);

        List<CheckSpousePojo> newList = checkSpouseMapper.getCheckSpouseList(param);
        Map<String,CheckSpousePojo> newMap = new HashMap<>();
        for(CheckSpousePojo pojo:newList){
            // The first repeated ID card stops the check with an exception naming both people and
            // the shared card.
            if(newMap.containsKey(pojo.getIdCard())){
                throw new InputUpdateCheckException("新数据存在身份证列一样的数据："+"【"+pojo.getName()+"】与【"+newMap.get(pojo.getIdCard()).getName()+"】身份证号列一致"+ "【"+pojo.getIdCard()+"】，请手动处理");
            }else{
                newMap.put(pojo.getIdCard(),pojo);
            }
        }

        // The same map is pointed at the check spouse table and the check-side id from
        // dto.getBid() for the second query.
        param.put("tbl_spouse","t_check_spouse");
        param.put("id",dto.getBid());

        List<CheckSpousePojo> oldList = checkSpouseMapper.getCheckSpouseListForCheck(param);
        Map<String,CheckSpousePojo> oldMap = new HashMap<>();
        for(CheckSpousePojo pojo:oldList){
            if(oldMap.containsKey(pojo.getIdCard())){
                throw new InputUpdateCheckException("旧数据存在身份证列一样的数据："+"【"+pojo.getName()+"】与【"+oldMap.get(pojo.getIdCard()).getName()+"】身份证号列一致"+ "【"+pojo.getIdCard()+"】，请手动处理");
            }else{
                oldMap.put(pojo.getIdCard(),pojo);
            }
        }
    }


    /**
     *
     * @param dto DTO
     * @param basicinfoId t_i_basicinfo 中的 id
     */
    @Override
    @Transactional
    public void handleNameListForUpdate(UpdatePersonSchemeDTO dto, String basicinfoId) {
        // One param map is reused for several queries, and its tbl_* and id keys are overwritten
        // between them.
        Map<String,Object> param = new HashMap<>();
        param.put("tbl_spouse","t_i_spouse");
        param.put("id",basicinfoId);

        List<CheckSpousePojo> newList = checkSpouseMapper.getCheckSpouseList(param);

        Map<String,CheckSpousePojo> newMap = new HashMap<>();
        // Rows are keyed by ID card with no duplicate check, so a repeated card keeps only the
        // last row. Duplicates are detected only by checkNameListForUpdate.
        for(CheckSpousePojo pojo:newList){
           newMap.put(pojo.getIdCard(),pojo);
        }

        param.put("tbl_spouse","t_check_spouse");
        param.put("id",dto.getBid());

        List<CheckSpousePojo> oldList = checkSpouseMapper.getCheckSpouseListForCheck(param);
        Map<String,CheckSpousePojo> oldMap = new HashMap<>();
        for(CheckSpousePojo pojo:oldList){
            oldMap.put(pojo.getIdCard(),pojo);
        }
        List<UpdatePersonSchemeDTO> oldTempList = checkNameListMapper.getIdCardListByBasicinfoId(dto.getBid());
        // Maps ID card to name-list id (Nid) for the check-side person. Updates and deletes below
        // use it to find the row.
        Map<String,String> oldTempMap = new HashMap<>();
        for (UpdatePersonSchemeDTO pojo:oldTempList){
            oldTempMap.put(pojo.getIdCard(),pojo.getNid());
        }


        // Switches back to the input tables, adding the basicinfo and employ tables, so the key
        // query can return work unit, position and job level per ID card.
        param.put("tbl_spouse","t_i_spouse");
        param.put("tbl_basicinfo","t_i_basicinfo");
        param.put("tbl_employ","t_i_employ");
        param.put("id",basicinfoId);
        List<CheckNameLiskeyPojo> keyList = checkNameLiskeyMapper.getKeySchemeData(param);
        Map<String,CheckNameLiskeyPojo> checkNameMap = new HashMap<>();
        for(CheckNameLiskeyPojo pojo:keyList){
            checkNameMap.put(pojo.getIdCard(),pojo);
        }

        // The first existing name-list row is loaded once and used as a template. Each inserted
        // row inherits its other columns, and the same object is refilled and given a fresh GUID
        // before every insert.
        CheckNameListPojo nameRandom = checkNameListMapper.getById(oldTempList.get(0).getNid());
        if (!newList.isEmpty()){
            for (CheckSpousePojo spouse:newList){
                // A spouse present only on the input side is copied into the check spouse table
                // under a new id and linked to the check-side person. A matching name-list row is
                // then inserted.
                if (!oldMap.containsKey(spouse.getIdCard())){
                    String spouseId = GuidUtil.get();
                    spouse.setId(spouseId);
                    spouse.setBasicinfoId(dto.getBid());
                    checkSpouseMapper.insert(spouse);

                    nameRandom.setId(GuidUtil.get());
                    nameRandom.setWorkUnit(checkNameMap.get(spouse.getIdCard()).getWorkUnit());
                    nameRandom.setPosition(checkNameMap.get(spouse.getIdCard()).getPosition());
                    nameRandom.setJobLevel(checkNameMap.get(spouse.getIdCard()).getJobLevel());
                    nameRandom.setTarget(spouse.getRelation());
                    // When the relation is "01", liveToge is stored as null. Otherwise the
                    // spouse's value is kept.
                    nameRandom.setLiveToge("01".equals(spouse.getRelation())?null:spouse.getLiveToge());
                    nameRandom.setSex(spouse.getSex());
                    nameRandom.setName(spouse.getName());
                    nameRandom.setIdCard(spouse.getIdCard());
                    nameRandom.setIsLegal(spouse.getIsLegal());
                    nameRandom.setCheckResult(spouse.getCheckResult());
                    nameRandom.setCheckInfo(spouse.getCheckInfo());
                    nameRandom.initDate();
                    // Links the new name-list row to the spouse row inserted just above.
                    nameRandom.setSpouseId(spouseId);
                    checkNameListMapper.insert(nameRandom);
                }
            }
        }

        if (!oldList.isEmpty()){
            for (CheckSpousePojo spouse:oldList){
                // An ID card found on both sides is updated in place: the old spouse id and old
                // name-list id are kept, and the fields are overwritten from the input row. For
                // example, with old {A, B} and new {B, C}, C is inserted above, B is updated here
                // and A is deleted below.
                if (newMap.containsKey(spouse.getIdCard())){
                    String oldSId = spouse.getId();
                    String oldNId = oldTempMap.get(spouse.getIdCard());
                    CheckSpousePojo spouse1 = newMap.get(spouse.getIdCard());
                    spouse1.setBasicinfoId(dto.getBid());
                    spouse1.setId(oldSId);
                    checkSpouseMapper.updateById(spouse1);

                    CheckNameListPojo nameR = checkNameListMapper.getById(oldNId);
                    nameR.setId(oldNId);
                    nameR.setWorkUnit(checkNameMap.get(spouse.getIdCard()).getWorkUnit());
                    nameR.setPosition(checkNameMap.get(spouse.getIdCard()).getPosition());
                    nameR.setJobLevel(checkNameMap.get(spouse.getIdCard()).getJobLevel());
                    nameR.setTarget(spouse1.getRelation());
                    nameR.setLiveToge("01".equals(spouse1.getRelation())?null:spouse1.getLiveToge());
                    nameR.setSex(spouse1.getSex());
                    nameR.setName(spouse1.getName());
                    nameR.setIdCard(spouse.getIdCard());
                    nameR.setIsLegal(spouse1.getIsLegal());
                    nameR.setCheckResult(spouse1.getCheckResult());
                    nameR.setCheckInfo(spouse1.getCheckInfo());
                    checkNameListMapper.update(nameR);
                }else{
                    // A spouse no longer on the input side loses both its check spouse row and its
                    // name-list row, which is found through oldTempMap.
                    Map<String,Object> paramS = new HashMap<>();
                    paramS.put("id",spouse.getId());
                    checkSpouseMapper.deleteByParam(paramS);
                    checkNameListMapper.deleteById(oldTempMap.get(spouse.getIdCard()));
                }
            }
        }
    }

    @Override
    public void handleBasicinfo(Map<String, Object> param, String basicinfoIdInput, String basicinfoIdCheck) {
        // The extra table and id keys go on a copy, so they do not leak into the caller's map. The
        // caller does receive idCard, though.
        Map<String,Object> paramTemp = new HashMap<>(param);
        paramTemp.put("tbl_basicinfo","t_i_basicinfo");
        paramTemp.put("id",basicinfoIdInput);
        CheckBasicinfoPojo checkBasicinfoPojo = checkBasicinfoMapper.getCheckBasicInfoById(paramTemp);
        CheckRandomBasicinfoPojo ran = new CheckRandomBasicinfoPojo();
        // Copies the properties whose names match from the input basic info into the random-check
        // row.
        BeanUtils.copyProperties(checkBasicinfoPojo,ran);
        param.put("idCard",checkBasicinfoPojo.getIdCard());
        ran.setUpdateDate(new Date());
        // Uses the check-side id so the update hits the existing random-check row and not a new
        // one.
        ran.setId(basicinfoIdCheck);
        // keep only the part of the domicile address before the "&&" separator
        if(StringUtils.isNotBlank(ran.getDomicileAdd())){
            // For example, "a&&b" becomes "a". A value without the separator is kept whole.
            String[] domicileAdd = ran.getDomicileAdd().split("&&");
            ran.setDomicileAdd(domicileAdd[0]);
        }
        checkRandomBasicinfoMapper.update(ran);
    }

    @Override
    public void resetContrast(String basicinfoIdCheck) {
        // Passes the check-side basicinfo id to the mapper's resetContrast.
        checkNameListMapper.resetContrast(basicinfoIdCheck);
    }
}
