/*
 * Holds one stock or business form entry as strings. Lombok's @Data generates the accessors,
 * except for the two affirm setters written here. Each of those setters stores its value and also
 * writes it, by reflection, into the status field whose name ends with that value.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.lang.reflect.Method;

@EncryptDBBean
@Data
public class IStockBusinessWord {
    /**
     * Only name carries the column annotation in this annotated bean.
     */
    @EncryptDBColumn
    private String name;
    private String stockName;
    private String stockCapital;
    private String personalCapital;
    private String stockTo;
    private String signDate;
    private String dueDate;
    private String managerName;
    private String positionState;
    private String position;
    private String positionDate;
    private String controllerState;
    private String shareholderState2;
    private String paidCapital;
    private String proportion;
    private String paidDate;
    private String managerScope;
    private String interestState;
    private String detail;//说明
    private String receivedCapital;
    private String stockStandardAffirm; //商業同業禁止
    private String managerStandardAffirm; //董事分支
    private String stockNormStatus0;
    private String stockNormStatus1;
    private String stockNormStatus2;
    private String managerNormStatus0;
    private String managerNormStatus1;
    private String managerNormStatus2;


    // Also copies the value into the status field whose index matches it, e.g. "1" -> stockNormStatus1
    public void setStockStandardAffirm(String stockStandardAffirm)  {
        this.stockStandardAffirm = stockStandardAffirm;
        // Earlier copies are not cleared, so "0" then "1" leaves both stockNormStatus0 and
        // stockNormStatus1 set. With "3" or null, setter finds no method and prints the error, so
        // only stockStandardAffirm is set.
        this.setter(this,"StockNormStatus"+stockStandardAffirm,stockStandardAffirm, String.class);
    }

    public void setManagerStandardAffirm(String managerStandardAffirm) {
        this.managerStandardAffirm = managerStandardAffirm;
        // Same rule applies to managerNormStatus0 to 2.
        this.setter(this,"ManagerNormStatus"+managerStandardAffirm,managerStandardAffirm,String.class);
    }
    public static void setter(Object obj,String att,String value,Class clazz) {
        try {
            // "StockNormStatus1" resolves to the public setStockNormStatus1(String).
            Method method = obj.getClass().getMethod("set"+initUpperStr(att), clazz);
            method.invoke(obj,value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String initUpperStr(String old){
        // An empty string would throw here, but callers always pass a prefixed name.
        return old.substring(0, 1).toUpperCase() + old.substring(1);
    }
}
