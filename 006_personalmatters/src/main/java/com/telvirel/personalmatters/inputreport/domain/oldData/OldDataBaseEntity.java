/*
 * Abstract base that gives subclasses an isOld flag and an oldCodeText value with plain accessors.
 * oldCodeText carries a TranslateAtt annotation naming column old_code_text. Nothing checks or
 * converts either value.
 */
package com.telvirel.personalmatters.inputreport.domain.oldData;

import com.telvirel.personalmatters.common.translate.TranslateAtt;

public abstract class OldDataBaseEntity {
    protected String isOld;

    @TranslateAtt(columName = "old_code_text")
    protected String oldCodeText;

    public String getOldCodeText() {
        return oldCodeText;
    }

    public void setOldCodeText(String oldCodeText) {
        this.oldCodeText = oldCodeText;
    }

    public String getIsOld() {
        return isOld;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }
}
