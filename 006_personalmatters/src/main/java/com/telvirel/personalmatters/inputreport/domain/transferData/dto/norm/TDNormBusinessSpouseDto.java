/*
 * Holds one spouse-related record and maps it to JSON under the keys spouse01 to spouse07, keeping
 * id and basicinfoId out of the JSON. Setters store raw values. The relation, cardType and
 * liveToge getters pass their values through TranslateUtil.getCodeNameForCode, so JSON output,
 * equals, hashCode and toString all see translated names, not stored codes. Only name, idCard and
 * spouseName carry EncryptDBColumn inside this EncryptDBBean class, and their getters return the
 * stored value unchanged.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

/**
 * @Classname TDNormBusinessSpouseDto
 */
@EncryptDBBean
public class TDNormBusinessSpouseDto {
    /**
     * Kept out of the JSON by JsonIgnore, as is basicinfoId below, so both are set and read only
     * through the accessors.
     */
    @JsonIgnore
    private String id;
    @JsonIgnore
    private String basicinfoId;
    /**
     * Jackson serializes this through getRelation, so the spouse01 value written out is the name
     * TranslateUtil gives for the stored code, while a value read in is stored as given.
     */
    @JsonProperty(value = "spouse01")
    private String relation;
    /**
     * One of the three fields marked EncryptDBColumn, along with idCard and spouseName.
     */
    @EncryptDBColumn
    @JsonProperty(value = "spouse02")
    private String name;
    @JsonProperty(value = "spouse03")
    private String cardType;
    @EncryptDBColumn
    @JsonProperty(value = "spouse04")
    private String idCard;
    @JsonProperty(value = "spouse05")
    private String liveToge;
    @EncryptDBColumn
    @JsonProperty(value = "spouse06")
    private String spouseName;
    @JsonProperty(value = "spouse07")
    private String workUnitPosition;

    /**
     * Looks the stored code up under the "relation" flag, so a value passed to setRelation does
     * not come back unchanged. What comes back for a null or unknown code depends on
     * TranslateUtil.
     */
    public String getRelation() {
        return TranslateUtil.getCodeNameForCode("relation", this.relation);
    }

    /**
     * Translated under the "cardType" flag, the same way as getRelation.
     */
    public String getCardType() {
        return TranslateUtil.getCodeNameForCode("cardType", this.cardType);
    }

    /**
     * Translated under the "liveToge" flag, the same way as getRelation.
     */
    public String getLiveToge() {
        return TranslateUtil.getCodeNameForCode("liveToge", this.liveToge);
    }

    public String getId() {
        return this.id;
    }

    public String getBasicinfoId() {
        return this.basicinfoId;
    }

    public String getName() {
        return this.name;
    }

    public String getIdCard() {
        return this.idCard;
    }

    public String getSpouseName() {
        return this.spouseName;
    }

    public String getWorkUnitPosition() {
        return this.workUnitPosition;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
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

    public void setWorkUnitPosition(String workUnitPosition) {
        this.workUnitPosition = workUnitPosition;
    }

    /**
     * Compares field by field in declaration order and stops at the first difference, where a null
     * matches only a null. Because it reads through the getters, relation, cardType and liveToge
     * are compared by translated name, so two objects holding different codes that translate to
     * the same name count as equal.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDNormBusinessSpouseDto)) return false;
        TDNormBusinessSpouseDto other = (TDNormBusinessSpouseDto)o;
        // Asking the other object as well lets a subclass that overrides canEqual refuse equality
        // with this class, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        Object this$id = getId(), other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$basicinfoId = getBasicinfoId(), other$basicinfoId = other.getBasicinfoId();
        if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId))
            return false;
        Object this$relation = getRelation(), other$relation = other.getRelation();
        if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation)) return false;
        Object this$name = getName(), other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$cardType = getCardType(), other$cardType = other.getCardType();
        if (this$cardType == null ? other$cardType != null : !this$cardType.equals(other$cardType)) return false;
        Object this$idCard = getIdCard(), other$idCard = other.getIdCard();
        if (this$idCard == null ? other$idCard != null : !this$idCard.equals(other$idCard)) return false;
        Object this$liveToge = getLiveToge(), other$liveToge = other.getLiveToge();
        if (this$liveToge == null ? other$liveToge != null : !this$liveToge.equals(other$liveToge)) return false;
        Object this$spouseName = getSpouseName(), other$spouseName = other.getSpouseName();
        if (this$spouseName == null ? other$spouseName != null : !this$spouseName.equals(other$spouseName))
            return false;
        Object this$workUnitPosition = getWorkUnitPosition(), other$workUnitPosition = other.getWorkUnitPosition();
        return this$workUnitPosition == null ? other$workUnitPosition == null : this$workUnitPosition.equals(other$workUnitPosition);
    }

    /**
     * A subclass that adds fields would override this to accept only its own type; otherwise
     * equals would match it against a plain instance.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TDNormBusinessSpouseDto;
    }

    /**
     * Mixes the same nine getter values that equals compares, so equal objects hash alike. Each
     * step multiplies by 59 and adds the value's hash, or 43 for null. With every field null, the
     * first step gives 1*59+43 = 102 and the next gives 102*59+43 = 6061, and int overflow simply
     * wraps.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $id = getId();
        result = result * 59 + (($id == null) ? 43 : $id.hashCode());
        Object $basicinfoId = getBasicinfoId();
        result = result * 59 + (($basicinfoId == null) ? 43 : $basicinfoId.hashCode());
        Object $relation = getRelation();
        result = result * 59 + (($relation == null) ? 43 : $relation.hashCode());
        Object $name = getName();
        result = result * 59 + (($name == null) ? 43 : $name.hashCode());
        Object $cardType = getCardType();
        result = result * 59 + (($cardType == null) ? 43 : $cardType.hashCode());
        Object $idCard = getIdCard();
        result = result * 59 + (($idCard == null) ? 43 : $idCard.hashCode());
        Object $liveToge = getLiveToge();
        result = result * 59 + (($liveToge == null) ? 43 : $liveToge.hashCode());
        Object $spouseName = getSpouseName();
        result = result * 59 + (($spouseName == null) ? 43 : $spouseName.hashCode());
        Object $workUnitPosition = getWorkUnitPosition();
        result = result * 59 + (($workUnitPosition == null) ? 43 : $workUnitPosition.hashCode());
        return result;
    }

    /**
     * Prints relation, cardType and liveToge translated, and name, idCard and spouseName as stored
     * in the object.
     */
    public String toString() {
        return "TDNormBusinessSpouseDto(id=" + getId() + ", basicinfoId=" + getBasicinfoId() + ", relation=" + getRelation() + ", name=" + getName() + ", cardType=" + getCardType() + ", idCard=" + getIdCard() + ", liveToge=" + getLiveToge() + ", spouseName=" + getSpouseName() + ", workUnitPosition=" + getWorkUnitPosition() + ")";
    }
}
