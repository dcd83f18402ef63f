/*
 * Holds shared constants for the verification module. ManegeEnum is a fixed table linking each
 * check code, such as "7-b", to a column name and a numeric type, and getManageEnumMap reads that
 * table into a map in one of three directions. The other nested enums pair integer codes with
 * labels for type, selection and transfer state, and the two interfaces hold string codes for data
 * and check types.
 */
package com.telvirel.personalmatters.verification.service.dataConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataEnum {

    /**
     * Change flag values; 1 is the same value updateValidationConfig writes when a configuration
     * row has changed.
     */
    public static final int CHANGE_CODE = 1;

    public static final int NOCHANGE_CODE = 0;

    /**
     * 7各种字段的开头
     */
    public static final String STARTSTR  = "7-";

    /**
     * 错误返回码
     */
    public static final String RETURNCODE = "-1";


    public static final int MAX_NUM = 300;

    public static final int MAX_DISTINCTNUM = 300;

    /**
     * 完整性校验的编码
     */
    public static final int INTEGRITY = 0;

    /**
     * Values used as the numType of ManegeEnum entries.
     */
    public static final String INT_TYPE = "int";
    public static final String DOUBLE_TYPE = "double";



    /**
     * 产生其他字段的枚举类
     */
   public enum ManegeEnum{
        /**
         * 1、查看未上报单位情况 全量校验
         */
        manage1("1","condition1",INT_TYPE),

        /**
         * 2、查看未上报单位情况 增量校验
         */
        manage2("2","condition2",INT_TYPE),

        /**
         * 3、查看未上报单位情况 按条计算校验
         */
        manage3("3","condition3",INT_TYPE),

        /**
         *
         * 8、查看上报时间延误情况   校验
         */
        manage8("8","condition8",DOUBLE_TYPE),

        /**
         *
         * 4、查看文字、数字字段的填报错误情况   合计小于分项合计校验
         */
        manage4("4","condition4",DOUBLE_TYPE),

        /**
         * 5、查看文字、数字字段的填报错误情况   净值与原价校验
         */
        manage5("5","condition5",DOUBLE_TYPE),

        /**
         * 6、查看文字、数字字段的填报错误情况   固定资产与基本建设校验
         */
        manage6("6","condition6",DOUBLE_TYPE),

        /**
         * 9、查看主要指标字段的填报错误情况  条件校验
         */
        manage9("9","condition9",DOUBLE_TYPE),

        /**
         * 7-b在职职工校验
         */
        manage7b("7-b","condition72",INT_TYPE),

        /**
         * 7-c离退休人员校验
         */
        manage7c("7-c","condition73",INT_TYPE),

        /**
         * 7-g在岗在职人员劳动报酬校验
         */
        manage7g("7-g","condition77",DOUBLE_TYPE),

        /**
         * 7-d在职人员劳务费
         */
        manage7d("7-d","condition74",DOUBLE_TYPE),

        /**
         * 7-e外聘临时人员劳动报酬
         */
        manage7e("7-e","condition75",DOUBLE_TYPE),

        /**
         * 7-f其他对个人和家庭的补助费
         */
        manage7f("7-f","condition76",DOUBLE_TYPE),

        /**
         * 7-h离退休人员经费
         */
        manage7h("7-h","condition78",DOUBLE_TYPE);


        /**
         * fileName holds the check code, columName the condition column, and numType either
         * INT_TYPE or DOUBLE_TYPE.
         */
        ManegeEnum(String fileName, String columName, String numType){
            this.fileName = fileName;
            this.columName = columName;
            this.numType = numType;
        }

        private String fileName;

        private String columName;

        private String numType;

        /**
         * Returns the check code, so printing manage7b gives "7-b" rather than the constant name.
         */
        public String toString() {
            return fileName;
        }

    }

    /**
     * 类型：1自动，2手动
     */
   public enum  TypeEnum{
        /**
         * Codes 1 and 2; getCode is the only accessor, so the label is never read outside the
         * enum.
         */
        type1(1,"自动"),type2(2,"手动");

        private int code;

       private String explain;
        TypeEnum(int code,String value){
            this.code=code;
            this.explain=value;
        }


       public int getCode() {
           return code;
       }
   }


    /**
     * 候选数据是否选中
     */
   public  enum  SelectTypeEnum{
        select0(0,"未选中"),select1(1,"选中");

        private int code;

       private String explain;


       public int getCode() {
           return code;
       }

       SelectTypeEnum(int code,String value){
            this.code=code;
            this.explain=value;
        }

       /**
        * Changes the code on the single shared enum constant, so every later getCode call in the
        * JVM sees the new value.
        */
       public void setCode(int code) {
           this.code = code;
       }

   }

    /**
     * 1转出，0未转出
     */
   public enum TransferOut{
       NOTOUT(0,"未转出"),OUT(1,"转出");


       private int code;

       private String explain;

       TransferOut(int code,String explain){
           this.code=code;
           this.explain=explain;
       }

       public int getCode() {
           return code;
       }
   }


   /**
    * Walks the entries in declaration order into a LinkedHashMap, so keys keep that order (manage8
    * comes before manage4). "0" maps code to column, e.g. "7-b" to "condition72"; "1" maps column
    * to code; "2" maps column to numType, e.g. "condition77" to "double"; any other value, null
    * included, gives an empty map. Codes and columns are each unique, so no entry is overwritten.
    */
   public static Map<String,String> getManageEnumMap(String str){
       Map<String,String> fileNameMap = new LinkedHashMap<>();
       ManegeEnum [] manegeEnum = ManegeEnum.values();
       for (ManegeEnum manegeEnum2: manegeEnum) {
           if("0".equals(str)){
               fileNameMap.put(manegeEnum2.fileName,manegeEnum2.columName);
           }else if("1".equals(str)){
               fileNameMap.put(manegeEnum2.columName,manegeEnum2.fileName);
           }else if("2".equals(str)){
               fileNameMap.put(manegeEnum2.columName,manegeEnum2.numType);
           }
       }
       return fileNameMap;
    }




    public static interface DataType {

        /** 0、同源双上报 1、采集数据 */
        public static final String TYPE_IN = "0";

        public static final String GATHER = "1";
    }
    public static interface CheckType {
        public static final String RANDOM = "0";
        public static final String KEY = "1";
        public static final String ANNUAL = "2";
        public static final String FIRST = "3";
        public static final String RESIGN = "4";
        public static final String FORTHWITH = "5";
    }
}
