/*
 * A Lombok data bean holding one special intermarriage report record as strings, with the class
 * marked @EncryptDBBean so its @EncryptDBColumn fields fall under the encryptDB handling. Fields
 * with @TranslateAtt name a translation type flag.
 */
package com.telvirel.personalmatters.inputreport.domain.intermarry.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class SpecialIntermarryFS {
   @TranslateAtt(typeFlag = "securityClass")
   private String securityClass;
   private String pdfFile;
   private String id;
   private String basicinfoId;
   @EncryptDBColumn
   private String a0101;
   private String workUnit;
   private String a0192;
   @TranslateAtt(typeFlag = "jobLevel")
   private String a0501b;
   @TranslateAtt(typeFlag = "unitType")
   private String unitType;
   @TranslateAtt(typeFlag = "politic")
   private String a0141;
   /**
    * Shares the "politic" type flag with a0141, so both take the same translation kind.
    */
   @TranslateAtt(typeFlag = "politic")
   private String a3921;
   @TranslateAtt(typeFlag = "onJob")
   private String onJob;
   @EncryptDBColumn
   private String a0184;
   @TranslateAtt(typeFlag = "reportType")
   private String reportType;
   private String year;

   private String reportDate;
   @TranslateAtt(typeFlag = "ZB09A")
   private  String rank;
   @EncryptDBColumn
   private String a3601;
   @TranslateAtt(typeFlag = "relation")
   private String a3604a;
   @EncryptDBColumn
   private String spouseName;
   @TranslateAtt(typeFlag = "interMarSt")
   private String interMarSt;
   @TranslateAtt(typeFlag = "specialReg")
   private String region;
   /**
    * Lombok names these accessors getSWorkUnit and setSWorkUnit.
    */
   private String sWorkUnit;
   private String sposition;
   private String registerDate;
   private String intermarryType;
   private String internalRank;
   @TranslateAtt(typeFlag = "Biaoqian")
   private String classLabel;
   /**
    * Carries neither a translation nor an encryption annotation.
    */
   private String attirtubeValue;
}
