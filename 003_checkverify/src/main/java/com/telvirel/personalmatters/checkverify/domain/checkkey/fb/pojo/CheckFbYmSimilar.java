package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.excel.metadata.data.WriteCellData;
import com.telvirel.personalmatters.checkverify.util.excel.ExcelImage;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

@Data
@EncryptDBBean
public class CheckFbYmSimilar {

    private String id;
    @EncryptDBColumn
    private String idCard;
    private String jwPhoto1;
    private byte[] jwPhoto1Bytes;
    private String jwPhoto2;
    private byte[] jwPhoto2Bytes;
    private String photo1;
    private byte[] photo1Bytes;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String fid;
    private String jwBorn;
    private String jwCardType;
    private String jwIdCard;
    private String jwName;
    private ExcelImage jwPhoto1ExcelImage;
    private String jwPhoto1Ext;
    private ExcelImage jwPhoto2ExcelImage;
    private String jwPhoto2Ext;
    private String jwRegion;
    private String jwSex;
    private String jwSimilar;
    @EncryptDBColumn
    private String name;
    private ExcelImage photo1ExcelImage;
    private String photo1Ext;
    private String serialNum;
    private String sex;
    private String source;
    private WriteCellData<Void> writeCellData1;
    private WriteCellData<Void> writeCellData2;
    private WriteCellData<Void> writeCellData3;
}
