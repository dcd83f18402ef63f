/*
 * Supplies one family member to the preview: relation, name, spouse name, shared-living flag, and
 * card type and number. name, spouseName and idCard carry @EncryptDBColumn. relation and cardType
 * carry translation typeFlags.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import lombok.Data;

/**
 * 预览：家庭成员
 */
@EncryptDBBean
@Data
public class ISpouseWord extends OldDataBaseEntity {

    private String id;// 家庭成员id

    @TranslateAtt(typeFlag = "relation")
    private String relation;// 称谓

    @EncryptDBColumn
    private String name;// 姓名

    @EncryptDBColumn
    private String spouseName;// 配偶姓名

    /**
     * Held as plain text with no typeFlag, whereas the family-member DTOs tag liveToge for
     * translation.
     */
    private String liveToge;// 是否共同生活

    @TranslateAtt(typeFlag = "cardType")
    private String cardType;// 证件类型

    @EncryptDBColumn
    private String idCard;// 证件号码

    /**
     * Its value is matched against another row's id, so rows in one list can be linked in pairs.
     */
    private String mateId;// 配偶对应的家庭成员id
}
