/*
 * Writes data-model objects to files with Java's built-in serialization, one method per model
 * type. Each method makes sure the file exists, then overwrites it with a single writeObject call.
 * I/O failures are printed rather than thrown, so callers get no signal that a write failed.
 */
package com.telvirel.personalmatters.inputreport.util;

import cn.hutool.core.io.FileUtil;

import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.InputReportPojo;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.InternalRankPojo;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.SystemDataPojo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.apache.commons.lang3.StringUtils;

public class SerializationUtil {

    public static void serializeDataModel(InputReportPojo dataModel, String filePath) {
        // Hutool's touch also creates missing parent directories, which FileOutputStream alone
        // would not.
        if (!FileUtil.exist(filePath)) {
            FileUtil.touch(filePath);
        }
        // 使用try-with-resources语句自动关闭流
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(filePath))) {
            // Opening the FileOutputStream truncates old content, so the file holds only this
            // object; anything non-Serializable it references makes writeObject throw
            // NotSerializableException, caught below.
            oos.writeObject(dataModel);
            System.out.println("Data model serialized to: " + filePath);
        } catch (IOException e) {
            // The exception ends here; the method returns normally whether or not the write
            // succeeded.
            e.printStackTrace();
            System.err.println("Error serializing data model.");
        }
    }

    public static void serializeSystemModel(SystemDataPojo dataModel, String filePath) {
        if (!FileUtil.exist(filePath)) {
            FileUtil.touch(filePath);
        }
        // Writes only when a0184 is non-blank and appears in the path: a0184 "123" with
        // "/data/123.dat" is written, while a blank a0184 or "/data/x.dat" returns early, leaving
        // the file touched above untouched but present.
        if (StringUtils.isBlank(dataModel.getUserinfo().getA0184()) ||
                !filePath.contains(dataModel.getUserinfo().getA0184())) {
            return;
        }
        // 使用try-with-resources语句自动关闭流
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(filePath))) {
            oos.writeObject(dataModel);
            System.out.println("Data model serialized to: " + filePath);
        } catch (IOException e) {
            e.printStackTrace();
            System.err.println("Error serializing data model.");
        }
    }

    public static void serializeUnitModel(IUnitPojo dataModel, String filePath) {
        if (!FileUtil.exist(filePath)) {
            FileUtil.touch(filePath);
        }
        // 使用try-with-resources语句自动关闭流
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(filePath))) {
            oos.writeObject(dataModel);
            System.out.println("Data model serialized to: " + filePath);
        } catch (IOException e) {
            e.printStackTrace();
            System.err.println("Error serializing data model.");
        }
    }

    public static void serializeInternalRankModel(InternalRankPojo dataModel, String filePath) {
        if (!FileUtil.exist(filePath)) {
            FileUtil.touch(filePath);
        }
        // 使用try-with-resources语句自动关闭流
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(filePath))) {
            oos.writeObject(dataModel);
            System.out.println("Data model serialized to: " + filePath);
        } catch (IOException e) {
            e.printStackTrace();
            System.err.println("Error serializing data model.");
        }
    }

}
