/*
 * Carries string values for one preview record as a Lombok bean, where @Data generates accessors,
 * equals, hashCode and toString; every field except the date, organ name and region fields carries
 * a DulyPreviewConfig default text of an empty box glyph.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class DulyInvitationWord {
    @DulyPreviewConfig(defaultText = "☐")
    private String f3invitationType01;
    @DulyPreviewConfig(defaultText = "☐")
    private String f3invitationType02;
    /**
     * These three text fields, unlike the fields around them, declare no DulyPreviewConfig default
     * text.
     */
    private String f3changeDate;
    private String f3organName;
    private String f3region;
    @DulyPreviewConfig(defaultText = "☐")
    private String f3foreignInvitation01;
    @DulyPreviewConfig(defaultText = "☐")
    private String f3foreignInvitation02;
    @DulyPreviewConfig(defaultText = "☐")
    private String f3foreignInvitation03;
    @DulyPreviewConfig(defaultText = "☐")
    private String f3foreignInvitation04;
    @DulyPreviewConfig(defaultText = "☐")
    private String f3foreignInvitation05;
    @DulyPreviewConfig(defaultText = "☐")
    private String f3foreignInvitation06;
    @DulyPreviewConfig(defaultText = "☐")
    private String f3foreignInvitation07;
    @DulyPreviewConfig(defaultText = "☐")
    private String f3foreignInvitation08;
    @DulyPreviewConfig(defaultText = "☐")
    private String f3foreignInvitation09;
    @DulyPreviewConfig(defaultText = "☐")
    private String f3foreignInvitation10;
    /**
     * The two state fields, suffixed 1 and 0, each carry the same box default as the numbered
     * fields above.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String f3videoState1;
    @DulyPreviewConfig(defaultText = "☐")
    private String f3videoState0;
}
