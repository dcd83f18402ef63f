/*
 * Saves and loads data objects to local files with standard Java object serialization. Each
 * serialize method creates the target file if absent, then overwrites it with one serialized
 * object. Each deserialize method reads one object back and casts it to the expected type. I/O and
 * class-lookup failures are printed to the console rather than thrown, so a failed read returns
 * null and callers must check for it.
 */
package com.talnonor.zzbeditor.utils;

import cn.hutool.core.io.FileUtil;

import com.talnonor.zzbeditor.entity.login.IUnitPojo;
import com.talnonor.zzbeditor.entity.login.InternalRankPojo;
import com.talnonor.zzbeditor.entity.login.SystemDataPojo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.lang3.StringUtils;

public class SerializationUtil {

    /**
     * 序列化用户对象信息到本地
     * @param dataModel
     * @param filePath
     */
    public static void serializeSystemModel(SystemDataPojo dataModel, String filePath) {
        // Hutool's touch also creates missing parent directories, which a bare FileOutputStream
        // would not do.
        boolean fileExist = FileUtil.exist(filePath);
        if(!fileExist){
            FileUtil.touch(filePath);
        }

        // Returns without writing when the user info's a0184 is blank, yet the file already exists
        // after the touch above, possibly empty. A null getUserinfo() result throws
        // NullPointerException here.
        if(StringUtils.isBlank(dataModel.getUserinfo().getA0184())){
            return;
        }

        // Opening FileOutputStream truncates existing content, and try-with-resources closes both
        // streams even when writeObject fails.
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(filePath))) {
            oos.writeObject(dataModel);
            System.out.println("Data model serialized to: " + filePath);
        } catch (IOException e) {
            e.printStackTrace();
            System.err.println("Error serializing data model.");
        }
    }

    /**
     * 从本地序列化中获取对应用户对象配置
     * @param filePath
     * @return
     */
    public static SystemDataPojo deserializeSystemModel(String filePath) {
        // Stays null if the file is missing or unreadable, or if it names a class absent from the
        // classpath.
        SystemDataPojo dataModel = null;
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(filePath))) {
            dataModel = (SystemDataPojo) ois.readObject();
            System.out.println("Data model deserialized from: " + filePath);
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            System.err.println("Error deserializing data model.");
        }
        return dataModel;
    }

    /**
     * 序列化单位对象信息到本地
     * @param dataModel
     * @param filePath
     */
    public static void serializeUnitModel(IUnitPojo dataModel, String filePath) {
        // Uses the same create-then-overwrite flow as the user model but has no blank-field check,
        // so any IUnitPojo is written.
        boolean fileExist = FileUtil.exist(filePath);
        if(!fileExist){
            FileUtil.touch(filePath);
        }

        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(filePath))) {
            oos.writeObject(dataModel);
            System.out.println("Data model serialized to: " + filePath);
        } catch (IOException e) {
            e.printStackTrace();
            System.err.println("Error serializing data model.");
        }
    }

    /**
     * 序列化内部人员等级到本地
     * @param dataModel
     * @param filePath
     */
    public static void serializeInternalRankModel(InternalRankPojo dataModel, String filePath) {
        // Replaces, rather than appends to, whatever object the file held before.
        boolean fileExist = FileUtil.exist(filePath);
        if(!fileExist){
            FileUtil.touch(filePath);
        }

        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(filePath))) {
            oos.writeObject(dataModel);
            System.out.println("Data model serialized to: " + filePath);
        } catch (IOException e) {
            e.printStackTrace();
            System.err.println("Error serializing data model.");
        }
    }

    /**
     * 从本地序列化中获取对应单位对象配置
     * @param filePath
     * @return
     */
    public static IUnitPojo deserializeUnitModel(String filePath) {
        // Also returns null for an empty file left by touch without a write: the ObjectInputStream
        // constructor finds no stream header and throws EOFException, an IOException.
        IUnitPojo dataModel = null;
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(filePath))) {
            dataModel = (IUnitPojo) ois.readObject();
            System.out.println("Data model deserialized from: " + filePath);
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            System.err.println("Error deserializing data model.");
        }
        return dataModel;
    }
}
