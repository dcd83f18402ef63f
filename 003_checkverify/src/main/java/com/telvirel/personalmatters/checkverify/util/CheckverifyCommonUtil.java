/*
 * Looks up a letter or batch number together with a name and ID card for an id, reading either
 * scheme-key records or batch records. It also maps comparison-source codes to fixed display
 * names.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CheckverifyCommonUtil {

    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;
    @Resource
    private RandomSchemeUtils randomSchemeUtils;
    @Autowired
    private CheckBatchService checkBatchService;

    /**
     * A typeflag of "1" reads through checkSchemeKeyService; any other value, null included, reads
     * a batch record. Either way the map gets the keys hanhao, name and idcard.
     */
    public  Map<String,String> getHanhaoorPicihao( String typeflag, String id){

        Map<String,String> map = new HashMap<>();
        String s = null;
        if("1".equals(typeflag)){
            CheckSchemeKeyPojo picihaoPojo = checkSchemeKeyService.getHanhaoorPicihao(id);
            // Number is preferred, and postLetterNumber is used when number is null or empty.
            if(StringUtils.isEmpty(picihaoPojo.getNumber())) s = picihaoPojo.getPostLetterNumber();
            else s = picihaoPojo.getNumber();
            map.put("hanhao",s);
            map.put("name",picihaoPojo.getName());
            map.put("idcard",picihaoPojo.getIdCard());
        }else{
            // 方案中获取批次号或行号  兼容方案
            CheckBatchPojo picihao;
            // Ids that randomSchemeUtils reports as random schemes are looked up through the
            // scheme-based batch query; all others use the plain batch query.
            if (randomSchemeUtils.existsRandomScheme(id)){
                picihao = checkBatchService.getHanhaoorPicihaoByScheme(id);
            }else {
                picihao = checkBatchService.getHanhaoorPicihao(id);
            }
            if(StringUtils.isEmpty(picihao.getNumber())) s = picihao.getPostLetterNumber();
            else s = picihao.getNumber();
            map.put("hanhao",s);
            map.put("name",picihao.getName());
            map.put("idcard",picihao.getIdCard());

        }

        return map;

    }

    /**
     * Codes "0" through "17" map to fixed labels and any other string gets the generic feedback
     * label. A null num throws NullPointerException, because switching on a null String does.
     */
    public static String getContrastName(String num){
        String name = null;
        switch(num){
            case "0":name = "住建部房产";break;
            case "1":name = "国家移民管理局记录";break;
            case "2":name = "外交部个签信息";break;
            case "3":name = "工商总局企业股东";break;
            case "4":name = "证监会股票基金";break;
            case "5":name = "工商总局企业管理人员";break;
            case "6":name = "工商总局企业法人信息";break;
            case "7":name = "公安部证件";break;
            case "8":name = "公安部问题";break;
            case "9":name = "外交部证件换发";break;
            case "10":name = "保监会保险";break;
            case "11":name = "财政部会计师事务所信息";break;
            case "12":name = "财政部资产评估机构信息";break;
            case "13":name = "司法部律师事务所信息";break;
            case "14":name = "税务总局税务师事务所信息";break;
            case "15":name = "基金业协会私募股权投资基金管理人";break;
            case "16":name = "基金业协会私募股权投资基金投资标的";break;
            case "17":name = "基金业协会私募股权投资基金信息";break;
            default:name = "反馈情况";break;
        }
        return name;
    }

}
