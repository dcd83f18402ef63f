/*
 * Describes one relative, with a relation code, a name and the display name looked up for that
 * code, plus flags and an overseas type code with its message, which the constructor leaves at
 * false, 0 or null. The nested enum converts overseas-status messages to numeric types and back.
 */
package com.telvirel.personalmatters.checkverify.service.zzb.checkauditprocess.impl;

import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import lombok.Data;

import java.util.Map;

@Data
public class TypedSpouse {

    private String relation;
    private String relationName;
    private String relationMessage;
    private String name;
    private boolean isType1;
    private boolean isType2;

    private int type;
    private String typeMessage;
    private boolean handled;

    public TypedSpouse(String relation, String name,
                       Map<String, Object> relationCodeNames) {
        this.relation = relation;
        this.name = name;
        isType1 = false;
        isType2 = false;
        handled = false;
        // relationName and relationMessage start with the same translated text, which is an empty
        // string when the code has no entry in the map.
        String relationName = translateCode(relationCodeNames, relation);
        this.relationName = relationName;
        this.relationMessage = relationName;
    }


    /**
     * Values in the map must be SysCodePojo, or the cast fails. A code that is absent or maps to
     * null gives an empty string.
     */
    public static String translateCode(Map<String, Object> codeMap, String code) {
        if (codeMap.get(code) != null) {
            SysCodePojo codePojo = (SysCodePojo) codeMap.get(code);
            return codePojo.getCodeName();
        }

        return "";
    }


    enum OverseasTypeEnum {
        T10("移居国（境）外", 10),
        T11("移居并在国（境）外工作", 11),
        T12("移居并在国（境）外学习", 12),
        T13("移居并在国（境）外生活", 13),
        T14("移居并在国（境）外工作/学习/生活", 14),
        T21("在国（境）外工作", 21),
        T22("在国（境）外学习", 22),
        T23("在国（境）外生活", 23),
        T24("在国（境）外工作/学习/生活", 24);

        String message;
        int type;

        OverseasTypeEnum(String message, int type) {
            this.message = message;
            this.type = type;
        }

        /**
         * Needs an exact string match. It returns 0 when nothing matches, including for a null
         * message.
         */
        public static int getTypeByMessage(String message) {

            for (OverseasTypeEnum overseasTypeEnum : OverseasTypeEnum.values()) {
                if (overseasTypeEnum.message.equals(message)) {
                    return overseasTypeEnum.type;
                }
            }
            return 0;
        }

        /**
         * An unknown type, such as 0 or 20, returns an empty string.
         */
        public static String getMessageByType(int type) {

            for (OverseasTypeEnum overseasTypeEnum : OverseasTypeEnum.values()) {
                if (overseasTypeEnum.type == type) {
                    return overseasTypeEnum.message;
                }
            }

            return "";
        }

    }
}
