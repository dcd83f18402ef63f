/*
 * Holds one person selected for a check under a scheme: identity and post details, report date,
 * and comparison and check results. It also holds the handling opinion and date, and links to
 * basicinfoId and spouseId. Flags such as isContrast, isLight and isAppoint are Strings. equals
 * and hashCode ignore inherited IBasePojo fields.
 */
package com.telvirel.personalmatters.inputreport.domain.random.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class RandomCheckPersonPojo extends IBasePojo {

    private String id;
    private String schemeId;
    private String name;
    private String sex;
    private String idCard;
    private String workUnit;
    private String position;
    private String regionNow;
    private String regionEver;
    private String liveToge;
    private Date reportDate;
    private String isContrast;
    private String isLight;
    private String ygsxIcode;
    private String futurePost;
    private String futurePostLevel;
    private String isAppoint;
    private String checkSituation;
    private String dealwithOpinion;
    private Date dealwithDate;
    private String compareResult;
    private String compareRemark;
    private String checkResultDetails;
    private String target;
    private String spouseId;
    private String basicinfoId;
    private String checkInfo;
    private String jobLevel;
}
