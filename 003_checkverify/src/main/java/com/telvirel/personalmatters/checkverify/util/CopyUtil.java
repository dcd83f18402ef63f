/*
 * Copies field values by name from one object to another through reflection. Values whose types
 * differ are converted to strings, and Doubles are formatted with a shared NumberFormat.
 */
package com.telvirel.personalmatters.checkverify.util;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.Date;

public class CopyUtil {
    /**
     * The formatter shows 2 to 20 fraction digits without grouping, so 1234.5 becomes 1234.50.
     * NumberFormat is not thread-safe, which is why its use below is synchronized.
     */
    public static NumberFormat nf = NumberFormat.getInstance();
    static {
        nf.setMinimumFractionDigits(2);
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(20);
    }
    /**
     * Only fields declared directly on each class take part, not inherited ones. Each target field
     * takes the first source field with the same name. Null source values are skipped, which
     * leaves the target's current value. A different-typed source that is not Date-compatible is
     * stored as a String, so the target field must accept a String.
     */
    public static void copyBean(Object org,Object target) throws IllegalAccessException {
        Field[] fields1 = org.getClass().getDeclaredFields();
        Field[] fields2 = target.getClass().getDeclaredFields();

        for (Field field1 : fields2) {
            field1.setAccessible(true);

            for (Field field2 : fields1) {
                Class<?> fieldType = field2.getType();
                if (field1.getName().equals(field2.getName())) {
                    field2.setAccessible(true);
                    Object value = field2.get(org);
                    if (field1.getType() == fieldType) {
                        if (value != null) {
                            field1.set(target, value);
                        }
                    } else if ((fieldType).isAssignableFrom(Date.class)) {
                        if (value != null) {
                            field1.set(target, value);
                        }
                    } else if ((fieldType).isAssignableFrom(Double.class)) {
                        if (value != null) {
                            String formatted;
                            synchronized (nf) {
                                formatted = nf.format(value);
                            }
                            field1.set(target, formatted);
                        }
                    } else {
                        if (value != null)
                            field1.set(target, String.valueOf(value));
                    }
                    break;
                }
            }
        }
    }
}
