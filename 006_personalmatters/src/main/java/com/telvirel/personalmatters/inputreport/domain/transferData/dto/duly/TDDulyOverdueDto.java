/*
 * A data holder for how an overdue matter was handled, which Jackson maps to matterInfo01 to
 * matterInfo08. Three state fields each hold one code, and four fields hold comma-separated code
 * lists. Their getters translate through TranslateUtil, the list getters one piece at a time,
 * while overdueReason is passed through as stored. Setters keep raw codes but Jackson writes
 * through the getters, so JSON output, equals, hashCode and toString all work on translated text.
 * The list getters return an empty string instead of null.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.ApiModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Unlike the two classes beside it, this one has no date field and no Jackson-ignored field, so
 * every field takes part in both JSON directions.
 */
@ApiModel(value = "逾期处理情况", description = "逾期处理情况")
public class TDDulyOverdueDto {

    /**
     * A single code that getOverdueState translates under the deformConfirm list. reasonState
     * below uses the same list.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty(value = "matterInfo01")
    private String overdueState;


    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty(value = "matterInfo02")
    private String reasonState;

    /**
     * Free text, returned unchanged by its getter.
     */
    @JsonProperty(value = "matterInfo03")
    private String overdueReason;

    /**
     * getProcessState translates this under deformConfirm, the same list as the two state fields
     * above.
     */
    @JsonProperty(value = "matterInfo04")
    private String processState;

    /**
     * processType, orgprocess, partyaction and governaction each hold a comma-separated list of
     * codes. Each getter translates its pieces under the list named like its field.
     */
    @JsonProperty(value = "matterInfo05")
    private String processType;

    @JsonProperty(value = "matterInfo06")
    private String orgprocess;

    @JsonProperty(value = "matterInfo07")
    private String partyaction;

    @JsonProperty(value = "matterInfo08")
    private String governaction;

    public String getOverdueState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", overdueState);
    }

    public String getReasonState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", reasonState);
    }

    public String getProcessState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", processState);
    }

    /**
     * Splits the stored list on commas, translates each piece separately, and joins the names back
     * with commas. For a stored "a,b", the result is the name for "a", a comma, then the name for
     * "b".
     */
    public String getProcessType() {
        String val = "";
        String delimiter = "";
        // Null or blank input skips the loop and returns "", not null. In hashCode this field then
        // adds the hash of "", which is 0, rather than the 43 used for null.
        if (StringUtils.isNotBlank(processType)) {
            // String.split drops trailing empty pieces but keeps leading and inner ones, and it
            // does not trim. So "a,b," makes two lookups, ",a" looks up an empty code, and "a, b"
            // looks up " b".
            for(String s : processType.split(",")) {
                val = val + delimiter + TranslateUtil.getCodeNameForCode("processType", s);
                // Set only after the first piece, so the comma always falls between names and
                // never before the first one.
                delimiter = ",";
            }
        }
        return val;
    }

    /**
     * Same split, translate and join steps as getProcessType, using the orgprocess list.
     */
    public String getOrgprocess() {
        String val = "";
        String delimiter = "";
        if (StringUtils.isNotBlank(orgprocess)) {
            for(String s : orgprocess.split(",")) {
                val = val + delimiter + TranslateUtil.getCodeNameForCode("orgprocess", s);
                delimiter = ",";
            }
        }
        return val;
    }

    /**
     * Same split, translate and join steps, using the partyaction list.
     */
    public String getPartyaction() {
        String val = "";
        String delimiter = "";
        if (StringUtils.isNotBlank(partyaction)) {
            for(String s : partyaction.split(",")) {
                val = val + delimiter + TranslateUtil.getCodeNameForCode("partyaction", s);
                delimiter = ",";
            }
        }
        return val;
    }

    /**
     * Same steps, using the governaction list. Each call rebuilds the string from scratch, and
     * these getters run again on every equals, hashCode and toString.
     */
    public String getGovernaction() {
        String val = "";
        String delimiter = "";
        if (StringUtils.isNotBlank(governaction)) {
            for(String s : governaction.split(",")) {
                val = val + delimiter + TranslateUtil.getCodeNameForCode("governaction", s);
                delimiter = ",";
            }
        }
        return val;
    }

    public String getOverdueReason() {
        return overdueReason;
    }

    public void setOverdueState(String overdueState) {
        this.overdueState = overdueState;
    }

    public void setReasonState(String reasonState) {
        this.reasonState = reasonState;
    }

    public void setOverdueReason(String overdueReason) {
        this.overdueReason = overdueReason;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public void setOrgprocess(String orgprocess) {
        this.orgprocess = orgprocess;
    }

    public void setPartyaction(String partyaction) {
        this.partyaction = partyaction;
    }

    public void setGovernaction(String governaction) {
        this.governaction = governaction;
    }

    /**
     * Compares through the getters, so the four lists are compared after translation and joining.
     * Stored lists that differ only by a trailing comma split into the same pieces, so they
     * compare equal as long as TranslateUtil returns the same names for those pieces.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDDulyOverdueDto)) return false;
        TDDulyOverdueDto other = (TDDulyOverdueDto) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$overdueState = this.getOverdueState();
        Object other$overdueState = other.getOverdueState();
        if (this$overdueState == null ? other$overdueState != null : !this$overdueState.equals(other$overdueState))
            return false;
        Object this$reasonState = this.getReasonState();
        Object other$reasonState = other.getReasonState();
        if (this$reasonState == null ? other$reasonState != null : !this$reasonState.equals(other$reasonState))
            return false;
        Object this$overdueReason = this.getOverdueReason();
        Object other$overdueReason = other.getOverdueReason();
        if (this$overdueReason == null ? other$overdueReason != null : !this$overdueReason.equals(other$overdueReason))
            return false;
        Object this$processState = this.getProcessState();
        Object other$processState = other.getProcessState();
        if (this$processState == null ? other$processState != null : !this$processState.equals(other$processState))
            return false;
        Object this$processType = this.getProcessType();
        Object other$processType = other.getProcessType();
        if (this$processType == null ? other$processType != null : !this$processType.equals(other$processType))
            return false;
        Object this$orgprocess = this.getOrgprocess();
        Object other$orgprocess = other.getOrgprocess();
        if (this$orgprocess == null ? other$orgprocess != null : !this$orgprocess.equals(other$orgprocess))
            return false;
        Object this$partyaction = this.getPartyaction();
        Object other$partyaction = other.getPartyaction();
        if (this$partyaction == null ? other$partyaction != null : !this$partyaction.equals(other$partyaction))
            return false;
        Object this$governaction = this.getGovernaction();
        Object other$governaction = other.getGovernaction();
        if (this$governaction == null ? other$governaction != null : !this$governaction.equals(other$governaction))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TDDulyOverdueDto;
    }

    /**
     * Folds the fields in getter order as result * 59 + hash, with 43 for null. If both of the
     * first two states are null, result goes 1, then 102, then 6061; the int may overflow and
     * wrap.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $overdueState = this.getOverdueState();
        result = result * PRIME + ($overdueState == null ? 43 : $overdueState.hashCode());
        Object $reasonState = this.getReasonState();
        result = result * PRIME + ($reasonState == null ? 43 : $reasonState.hashCode());
        Object $overdueReason = this.getOverdueReason();
        result = result * PRIME + ($overdueReason == null ? 43 : $overdueReason.hashCode());
        Object $processState = this.getProcessState();
        result = result * PRIME + ($processState == null ? 43 : $processState.hashCode());
        Object $processType = this.getProcessType();
        result = result * PRIME + ($processType == null ? 43 : $processType.hashCode());
        Object $orgprocess = this.getOrgprocess();
        result = result * PRIME + ($orgprocess == null ? 43 : $orgprocess.hashCode());
        Object $partyaction = this.getPartyaction();
        result = result * PRIME + ($partyaction == null ? 43 : $partyaction.hashCode());
        Object $governaction = this.getGovernaction();
        result = result * PRIME + ($governaction == null ? 43 : $governaction.hashCode());
        return result;
    }

    /**
     * Prints the translated values from the getters, so a blank list field shows as empty text
     * rather than null.
     */
    public String toString() {
        return "TDDulyOverdueDto(overdueState=" + this.getOverdueState() + ", reasonState=" + this.getReasonState() + ", overdueReason=" + this.getOverdueReason() + ", processState=" + this.getProcessState() + ", processType=" + this.getProcessType() + ", orgprocess=" + this.getOrgprocess() + ", partyaction=" + this.getPartyaction() + ", governaction=" + this.getGovernaction() + ")";
    }
}
