/*
 * Holds one row that links a random-check name list to an entrust record by their two IDs, plus
 * its own ID, with plain getters and setters. Equality, hashing and the text form all use the
 * three IDs, so two links match only when id, nameListId and entrustId are each equal or each
 * null.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.entrust.dto;

/**
 * 随机检查委托名单中间表
 */
public class CheckRandomNameListEntrustMapDto {

    private String id;       //主键ID

    private String nameListId;    //随机名单ID

    private String entrustId;     //委托ID

    public String getId() {
        return id;
    }

    public String getNameListId() {
        return nameListId;
    }

    public String getEntrustId() {
        return entrustId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNameListId(String nameListId) {
        this.nameListId = nameListId;
    }

    public void setEntrustId(String entrustId) {
        this.entrustId = entrustId;
    }

    /**
     * Compares the three IDs in declaration order and returns false at the first difference; a
     * null field is equal only to a null field in the other object.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CheckRandomNameListEntrustMapDto)) return false;
        CheckRandomNameListEntrustMapDto other = (CheckRandomNameListEntrustMapDto) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // can't end up equal to a base instance in one direction only.
        if (!other.canEqual(this)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$nameListId = this.getNameListId();
        Object other$nameListId = other.getNameListId();
        if (this$nameListId == null ? other$nameListId != null : !this$nameListId.equals(other$nameListId))
            return false;
        Object this$entrustId = this.getEntrustId();
        Object other$entrustId = other.getEntrustId();
        if (this$entrustId == null ? other$entrustId != null : !this$entrustId.equals(other$entrustId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CheckRandomNameListEntrustMapDto;
    }

    /**
     * Folds the three IDs with multiplier 59 and uses 43 for a null field; with all three null the
     * result is 1*59+43=102, then 102*59+43=6061, then 6061*59+43=357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $nameListId = this.getNameListId();
        result = result * PRIME + ($nameListId == null ? 43 : $nameListId.hashCode());
        Object $entrustId = this.getEntrustId();
        result = result * PRIME + ($entrustId == null ? 43 : $entrustId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CheckRandomNameListEntrustMapDto(id=" + this.getId() + ", nameListId=" + this.getNameListId() +
                ", entrustId=" + this.getEntrustId() + ")";
    }
}
