/*
 * Holds one relative-and-spouse entry of the annual declaration, mapped to the JSON keys
 * matterInfo01 to matterInfo06. The class carries @EncryptDBBean, and three of its fields carry
 * @EncryptDBColumn. relation, cardType and liveToge store raw codes, which their getters pass
 * through TranslateUtil.getCodeNameForCode using the typeFlag named on each field. The setters
 * store values unchanged, so only the three coded getters return something other than the stored
 * state.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

/**
 * @Description: 年度申报-亲属及其配偶事项Dto
 */
@EncryptDBBean
public class TDSpouseDto {
    /**
     * The typeFlag values on relation, cardType and liveToge must stay identical to the strings
     * their getters pass to the lookup, or the annotation and the getter will use different flags.
     */
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty(value="matterInfo01")
    private String relation;
    @EncryptDBColumn
    @JsonProperty(value="matterInfo02")
    private String name;
    @TranslateAtt(typeFlag = "cardType")
    @JsonProperty(value="matterInfo03")
    private String cardType;
    @EncryptDBColumn
    @JsonProperty(value="matterInfo04")
    private String idCard;
    @TranslateAtt(typeFlag = "liveToge")
    @JsonProperty(value="matterInfo05")
    private String liveToge;
    @EncryptDBColumn
    @JsonProperty(value="matterInfo06")
    private String spouseName;

    /**
     * Each call runs the lookup again; nothing is cached, and the field keeps the raw code.
     */
    public String getRelation() {
        return TranslateUtil.getCodeNameForCode("relation",relation);
    }

    public String getCardType() {
        return TranslateUtil.getCodeNameForCode("cardType",cardType);
    }

    public String getLiveToge() {
        return TranslateUtil.getCodeNameForCode("liveToge", liveToge);
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setLiveToge(String liveToge) {
        this.liveToge = liveToge;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    /**
     * Coded fields compare by their looked-up text, so different raw codes that look up to the
     * same text count as equal. name, idCard and spouseName compare as stored.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDSpouseDto)) return false;
        TDSpouseDto other = (TDSpouseDto) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$relation = this.getRelation();
        Object other$relation = other.getRelation();
        if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation)) return false;
        Object this$name = this.getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$cardType = this.getCardType();
        Object other$cardType = other.getCardType();
        if (this$cardType == null ? other$cardType != null : !this$cardType.equals(other$cardType)) return false;
        Object this$idCard = this.getIdCard();
        Object other$idCard = other.getIdCard();
        if (this$idCard == null ? other$idCard != null : !this$idCard.equals(other$idCard)) return false;
        Object this$liveToge = this.getLiveToge();
        Object other$liveToge = other.getLiveToge();
        if (this$liveToge == null ? other$liveToge != null : !this$liveToge.equals(other$liveToge)) return false;
        Object this$spouseName = this.getSpouseName();
        Object other$spouseName = other.getSpouseName();
        if (this$spouseName == null ? other$spouseName != null : !this$spouseName.equals(other$spouseName))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TDSpouseDto;
    }

    /**
     * Uses the same six getter values as equals, so equal objects hash alike. The multiplier is 59
     * and a null adds 43; a null relation gives 1*59+43=102 after the first step.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $relation = this.getRelation();
        result = result * PRIME + ($relation == null ? 43 : $relation.hashCode());
        Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $cardType = this.getCardType();
        result = result * PRIME + ($cardType == null ? 43 : $cardType.hashCode());
        Object $idCard = this.getIdCard();
        result = result * PRIME + ($idCard == null ? 43 : $idCard.hashCode());
        Object $liveToge = this.getLiveToge();
        result = result * PRIME + ($liveToge == null ? 43 : $liveToge.hashCode());
        Object $spouseName = this.getSpouseName();
        result = result * PRIME + ($spouseName == null ? 43 : $spouseName.hashCode());
        return result;
    }

    /**
     * Includes name, idCard and spouseName exactly as stored in the fields, next to the looked-up
     * text of the three coded fields.
     */
    public String toString() {
        return "TDSpouseDto(relation=" + this.getRelation() + ", name=" + this.getName() + ", cardType=" + this.getCardType() + ", idCard=" + this.getIdCard() + ", liveToge=" + this.getLiveToge() + ", spouseName=" + this.getSpouseName() + ")";
    }
}
