/*
 * Fills ${...} placeholders in a text template with values taken from a method call.
 * getMethodParamNames reads the declaring class's bytecode with ASM and recovers parameter names
 * from its local variable table. getParamNameAndClass zips those names with the parameter types
 * and argument values into one map per parameter. amendStr then scans the template and resolves
 * each placeholder against that list: by the argument's toString, by a declared field of the
 * argument, or by first parsing a JSON string argument into a named class. amendStrDuly is a
 * separate path that resolves placeholders against a two-level map instead.
 */
package com.telvirel.personalmatters.management.api.util;

import aj.org.objectweb.asm.ClassReader;
import aj.org.objectweb.asm.ClassVisitor;
import aj.org.objectweb.asm.ClassWriter;
import aj.org.objectweb.asm.Label;
import aj.org.objectweb.asm.MethodVisitor;
import aj.org.objectweb.asm.Opcodes;
import aj.org.objectweb.asm.Type;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telvirel.personalmatters.common.constants.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AopLogClassUtil {
    //占位符解析用到的字符
    private static final char STR_$='$';
    private static final String STR_POINT=".";
    private static final String BRACKETSTART="[";
    private static final String BRACKETEND="]";
    private static final String BRACESTART="{";
    private static final String BRACEEND="}";
    private static final String PARENTHESISSTART="(";
    private static final String PARENTHESISEND=")";
    /**
     * Keys of the per-parameter maps built by getParamNameAndClass and read by the placeholder
     * resolvers.
     */
    public static final String  PARAM_NAME="param_name";
    public static final String  PARAM_CLASS="param_class";
    public static final String  PARAM_OBJECT="param_object";
    /**
     * Keys of the small result map returned by isStringObject.
     */
    private static final String  ISSTRING="isString";
    private static final String  OBJECTMAP="objectMap";


    /**
     * Entries stay null when the class file is not visible to the context class loader, has no
     * local variable table, or holds no method matching m by name and parameter types. A missing
     * resource makes the ClassReader constructor throw an IOException, so cr stays null and every
     * name stays null.
     */
    public static String[] getMethodParamNames(final Method m) {
        final String[] paramNames = new String[m.getParameterTypes().length];
        final String className = m.getDeclaringClass().getName();
        final InputStream resourceAsStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(className.replace('.', '/') + ".class");
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        ClassReader cr = null;
        try {
            cr = new ClassReader(resourceAsStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // ClassReader copies the whole stream into memory in its constructor, so the stream
            // can be closed before accept runs.
            if (resourceAsStream != null) {
                try {
                    resourceAsStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (cr != null) {
            Exception error = null;
            boolean success = false;
            try {
                // The class is parsed first with the ASM9 API level (nest members, records) and
                // again with ASM5 if that throws. An exception from the second pass is not caught here.
                cr.accept(createClassVisitor(m, cw, paramNames, Opcodes.ASM9), 0);
                success = true;
            } catch (Exception e) {
                error = e;
                // The retry reuses the same writer and the same paramNames array, so names filled
                // in by the failed pass stay unless this pass overwrites them.
                cr.accept(createClassVisitor(m, cw, paramNames, Opcodes.ASM5), 0);
                success = true;
            } finally {
                // The first error is printed only when the ASM5 retry also throws; the retry's
                // exception then still propagates out of this method after the print.
                if (!success && error != null) {
                    error.printStackTrace();
                }
            }
        }

        return paramNames;
    }

    /**
     * 创建读取方法参数名的ClassVisitor
     */
    private static ClassVisitor createClassVisitor(final Method m, ClassWriter cw, final String[] paramNames, final int asm) {
        // Methods that do not match pass straight to the writer, and only the matching method gets
        // a wrapping visitor, so locals of overloads with other parameter types never reach
        // paramNames.
        ClassVisitor classVisitor = new ClassVisitor(asm, cw) {
            @Override
            public MethodVisitor visitMethod(final int access, final String name,
                                             final String desc, final String signature, final String[] exceptions) {
                final Type[] args = Type.getArgumentTypes(desc);
                // 方法名相同并且参数类型相同
                if (!name.equals(m.getName())
                        || !sameType(args, m.getParameterTypes())) {
                    return super.visitMethod(access, name, desc, signature,
                            exceptions);
                }
                MethodVisitor v = cv.visitMethod(access, name, desc, signature, exceptions);
                return new MethodVisitor(asm, v) {
                    @Override
                    public void visitLocalVariable(String name, String desc,
                                                   String signature, Label start, Label end, int index) {
                        // For an instance method slot 0 holds this, so index 1 is the first
                        // parameter; this itself gives -1 and finds no position below.
                        int i = index - 1;
                        // 如果是静态方法，则第一个就是参数
                        if (Modifier.isStatic(m.getModifiers())) {
                            i = index;
                        }
                        // long and double take two slots, so the slot offset is mapped to the parameter position.
                        int slot = 0;
                        int pos = -1;
                        // Example for an instance method (long a, int b): b sits at index 3, which
                        // gives i = 2. The slot goes from 0 to 2 after adding a's size of 2 and
                        // matches at j = 1, so paramNames[1] = "b". Locals declared after the
                        // parameters match no slot and leave pos at -1.
                        for (int j = 0; j < args.length && slot <= i; j++) {
                            if (slot == i) {
                                pos = j;
                                break;
                            }
                            slot += args[j].getSize();
                        }
                        i = pos;
                        if (i >= 0 && i < paramNames.length) {
                            paramNames[i] = name;
                        }
                        super.visitLocalVariable(name, desc, signature, start,
                                end, index);
                    }

                };
            }
        };

        return classVisitor;
    }


    /**
     * 比较参数是否一致
     *
     * @param types
     * @param clazzes
     * @return
     */
    private static boolean sameType(Type[] types, Class<?>[] clazzes) {
        // 个数不同
        if (types.length != clazzes.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (!Type.getType(clazzes[i]).equals(types[i])) {
                return false;
            }
        }
        return true;
    }


    /**
     * 获取参数名字和class
     * @param methodParamNames
     * @param clazzs
     * @return
     */
    public static List<Map> getParamNameAndClass(String[] methodParamNames,Class[] clazzs,Object[] arguments){
        // The three arrays are read by the same index, so clazzs and arguments need at least as
        // many entries as methodParamNames. A null name stays null in its map and never matches a
        // placeholder.
        List<Map> list = new ArrayList<>();
        for (int i = 0; i < methodParamNames.length; i++) {
            Map map = new HashMap();
            map.put(PARAM_NAME,methodParamNames[i]);
            map.put(PARAM_CLASS,clazzs[i]);
            map.put(PARAM_OBJECT,arguments[i]);
            list.add(map);
        }
        return list;
    }


    /**
     * 替换字符串中的${}占位符
     * @param content
     * @param listMap
     * @return
     */
    public static String amendStr(String content, List<Map> listMap) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, ClassNotFoundException {
        char[] strChars = content.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i=0;i<strChars.length;i++){
            if(strChars[i]==STR_$){
                // Takes the text from the brace up to the first closing brace and drops the
                // opening brace. For "a${x}b" with the dollar at index 1, contentN is "{x}b",
                // endIndex is 2, the key is "x", and i becomes 4, so the next pass reads 'b'.
                // A dollar sign with no closing brace after it is copied as is.
                String contentN = content.substring(i+1);
                int endIndex = contentN.indexOf(BRACEEND);
                // endIndex is also 0 when '}' directly follows the dollar; that dollar is copied
                // as is, and the brace is copied on the next pass.
                if (endIndex < 1) {
                    stringBuffer.append(strChars[i]);
                    continue;
                }
                contentN=contentN.substring(1,endIndex);//就是{}里面的

                String strValue = getStrValue(contentN,listMap);
                // StringBuffer.append of a null String writes the four letters null, so an
                // unresolved placeholder shows as null in the output.
                stringBuffer.append(strValue);
                i=i+endIndex+1;
            }else {
                stringBuffer.append(strChars[i]);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Scans exactly like amendStr, but each placeholder is resolved against infoMap through
     * getStrValueDuly, which falls back to the bare key text instead of null.
     */
    public static String amendStrDuly(String content, Map<String,Map<String, Object>> infoMap) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, ClassNotFoundException {
        char[] strChars = content.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i=0;i<strChars.length;i++){
            if(strChars[i]==STR_$){
                String contentN = content.substring(i+1);
                int endIndex = contentN.indexOf(BRACEEND);
                if (endIndex < 1) {
                    stringBuffer.append(strChars[i]);
                    continue;
                }
                contentN=contentN.substring(1,endIndex);//就是{}里面的

                String strValue = getStrValueDuly(contentN,infoMap);
                stringBuffer.append(strValue);
                i=i+endIndex+1;
            }else {
                stringBuffer.append(strChars[i]);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 对需要替换掉的东西进行处理
     * @param contentN
     * @param listMap
     * @return
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws ClassNotFoundException
     */
    private static String getStrValue(String contentN,List<Map> listMap) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, ClassNotFoundException {
        String result = null;
        // Placeholders take three forms. name.field reads a declared field of the argument.
        // name(fully.qualified.Class).field and name(fully.qualified.Class)[n].field are for a
        // String argument holding JSON. The argument name ends at the first '(' when there is one,
        // otherwise at the first dot.
        String paramName = contentN.replace(BRACESTART, "").replace(BRACEEND, "");
        //判断里面有没有.
        if(contentN.indexOf(STR_POINT)!=-1){
            //截取左边
            String  parentName=null;
            //如果没有(
            if(paramName.indexOf(PARENTHESISSTART)==-1){
                parentName = paramName.substring(0, paramName.indexOf(STR_POINT));
            }else {
                parentName = paramName.substring(0, paramName.indexOf(PARENTHESISSTART));
            }

            //是否是String
            Map<String, Object> isStringMap = isStringObject(parentName, listMap);
            boolean isString=(boolean)isStringMap.get(ISSTRING);
            Map objectMap=(Map)isStringMap.get(OBJECTMAP);
            //如果为空就返回null
            if(objectMap==null){
                // No argument has that name, and amendStr then writes null into the text.
                return null;
            }
            if(isString){
                String stringValue=(String)objectMap.get(PARAM_OBJECT);
                //拿到解析Json后的Class
                String className = contentN.substring(contentN.indexOf(PARENTHESISSTART)+1, contentN.indexOf(PARENTHESISEND));
                // Class.forName throws ClassNotFoundException, which leaves through amendStr, when
                // the name in parentheses cannot be loaded.
                Class<?> aClass = Class.forName(className);
                //判断是不是LIst
                if(contentN.indexOf(BRACKETSTART)!=-1){
                    // Example: "lines(com.example.Line)[2].price" parses the String argument lines
                    // as a JSON array of Line, takes element 2 and reads its declared field price.
                    // The +2 below skips the closing bracket and the dot, and an index beyond the
                    // array throws IndexOutOfBoundsException.
                    List<?> objects = JSONArray.parseArray(stringValue,aClass);
                    //获取[]内容
                    String substring = contentN.substring(contentN.indexOf(BRACKETSTART)+1, contentN.indexOf(BRACKETEND));
                    //获取.后内容
                    String childParamName = contentN.substring(contentN.indexOf(BRACKETEND)+2);
                    //获取下标对应的对象
                    Object listObject = objects.get(Integer.parseInt(substring));
                    Object o = object2Str(childParamName, listObject.getClass(), listObject);
                    String oStr=null;
                    if(o!=null){
                        oStr=o.toString();
                    }
                    return oStr;

                }else {
                    Object parse = JSONObject.parseObject(stringValue, aClass);
                    // The field name is everything after the first dot anywhere in the
                    // placeholder.
                    String childParamName = contentN.substring(contentN.indexOf(STR_POINT)+1);
                    Object o = object2Str(childParamName, parse.getClass(), parse);
                    String oStr=null;
                    if(o!=null){
                        oStr=o.toString();
                    }
                    return oStr;
                }

            }else {
                //截取.
                String childParamName = contentN.substring(contentN.indexOf(STR_POINT)+1);
                // This branch searches the declared parameter type from getParamNameAndClass, not
                // the runtime class of the argument. A null argument makes field.get throw
                // NullPointerException once a matching field is found.
                Class paramClass =(Class)objectMap.get(PARAM_CLASS);
                Object paramObject = objectMap.get(PARAM_OBJECT);
                Object o = object2Str(childParamName, paramClass, paramObject);
                String oStr=null;
                if(o!=null){
                    oStr=o.toString();
                }
                return oStr;
            }
        }else {
            // Without a dot the whole placeholder is an argument name, and the value of its
            // toString is used.
            Object map2Str = map2Str(paramName, listMap);
            if(map2Str!=null){
                result=map2Str.toString();
            }
        }

        return result;
    }

    private static String getStrValueDuly(String contentN, Map<String,Map<String, Object>> infoMap) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, ClassNotFoundException {
        // The dot check below splits only at the first dot, so "order.total" looks up
        // infoMap.get("order").get("total"), and the inner key may itself contain dots.
        contentN = contentN.replace(BRACESTART, "").replace(BRACEEND, "");
        //判断里面有没有.
        if(contentN.contains(STR_POINT)){
            int i=contentN.indexOf(STR_POINT);
            String mainKey=contentN.substring(0, i);
            String key=contentN.substring(i+1);
            Map<String, Object> map = infoMap.get(mainKey);
            if(map!=null){
                Object val=map.get(key);
                if(val!=null){
                    // Dates are formatted with Hutool's DateUtil.formatDate, date only as
                    // yyyy-MM-dd.
                    if(val instanceof Date){
                        contentN=DateUtil.formatDate((Date)val);
                    }else{
                        contentN=val.toString();
                    }
                }else{
                    // A present group with no value yields an empty string, while a missing group
                    // leaves the key text itself as the result.
                    contentN="";
                }
            }
        }else{
            //  没有.的都是参数(items例外)
            Map<String, Object> map = infoMap.get("param");
            // Keys without a dot are read from the group named "param"; a missing group or a null
            // value leaves the bare key as the result.
            if(map!=null){
                Object val=map.get(contentN);
                if(val!=null){
                    if(val instanceof Date){
                        contentN=DateUtil.formatDate((Date)val);
                    }else if(contentN.equals("items")){
                        // The items key is converted through Constants.SelectItemsEnum.getName
                        // from its string form. The Date check runs first, so a Date stored under
                        // items is still formatted as a date.
                        contentN=Constants.SelectItemsEnum.getName(val.toString());
                    }else{
                        contentN=val.toString();
                    }
                }
            }
        }

        return contentN;
    }

    /**
     * Only the first entry with a matching name is used, and a null argument gives null. getMethod
     * looks up the public toString on the parameter type, and invoke dispatches on the argument's
     * runtime class, so overrides still apply.
     */
    private static Object map2Str(String paramName, List<Map> listMap) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        String result=null;
        for (Map map : listMap) {
            //如果参数名字和Map一样
            if(!paramName.equals(map.get(PARAM_NAME))){
                continue;
            }
            Class paramClass =(Class)map.get(PARAM_CLASS);
            Object targetObject = map.get(PARAM_OBJECT);
            if (targetObject == null) {
                break;
            }
            Method toString = paramClass.getMethod("toString");
            Object invoke = toString.invoke(targetObject);
            result=invoke.toString();
            break;
        }
        return result;
    }

    /**
     * Only fields declared directly on cls are searched, not inherited ones. setAccessible lets
     * private fields be read, and when no field matches the result is null.
     */
    private static Object object2Str(String paramName,Class cls,Object obj) throws IllegalAccessException {
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields){
            String name = field.getName();
            if(paramName.equals(name)){
                field.setAccessible(true);
                return field.get(obj);
            }
        }
        return null;
    }

    /**
     * Returns the first entry whose name matches, with a flag telling whether its argument is a
     * String, which getStrValue then treats as JSON. A null argument counts as not a String. With
     * no match OBJECTMAP is absent, which getStrValue reads as null.
     */
    private static Map<String,Object> isStringObject(String paramName,List<Map> listMap){
        Map<String,Object> paramMap=new HashMap<>();
        for (Map map : listMap) {
            //如果参数名字和Map一样
            if(paramName.equals(map.get(PARAM_NAME))){
                Object targetObject = map.get(PARAM_OBJECT);
                paramMap.put(ISSTRING,targetObject instanceof String);
                paramMap.put(OBJECTMAP,map);
                return paramMap;
            }
        }
        paramMap.put(ISSTRING,false);
        return paramMap;
    }

}
