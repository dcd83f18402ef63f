/*
 * Checks how SerializationUtil saves and loads the singleton SystemDataPojo. Each case resets the
 * singleton, starts it from a file that does not exist to get fresh data, then sets an a0184 value
 * and a version before saving. Saved data reads back the same and also loads through initSingleton
 * on the next start. Data whose a0184 is blank or null is not written: an existing file keeps its
 * old contents, a new file is left empty, and an empty file reads back as null.
 */
package com.talnonor.zzbeditor.utils;

import static org.assertj.core.api.Assertions.assertThat;

import com.talnonor.zzbeditor.entity.login.SystemDataPojo;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The editor's local system data file: saved only for a person with an ID number, and read back on
 * the next start.
 */
class SerializationUtilTest {

    /**
     * JUnit creates a fresh temporary directory for each test and removes it afterwards.
     */
    @TempDir
    Path dir;

    @AfterEach
    void forgetTheLoadedData() {
        // The singleton is shared static state; clearing it after each test keeps one test's data
        // out of the next.
        SystemDataPojo.clearInstance();
    }

    private SystemDataPojo freshData(String idNumber, String version) {
        SystemDataPojo.clearInstance();
        // Starting from a file that does not exist gives fresh default data, whose getUserinfo()
        // the next lines use.
        SystemDataPojo.initSingleton(dir.resolve("none.dat").toString());
        SystemDataPojo data = SystemDataPojo.getInstance();
        data.getUserinfo().setA0184(idNumber);
        data.setVersion(version);
        return data;
    }

    @Test
    void savedDataIsReadBackAndLoadedOnTheNextStart() {
        String file = dir.resolve("system.dat").toString();
        SerializationUtil.serializeSystemModel(freshData("110101199001011234", "2024"), file);

        SystemDataPojo read = SerializationUtil.deserializeSystemModel(file);
        assertThat(read.getUserinfo().getA0184()).isEqualTo("110101199001011234");
        assertThat(read.getVersion()).isEqualTo("2024");

        SystemDataPojo.clearInstance();
        // A reload from the saved file after clearing shows that initSingleton reads existing data
        // instead of starting fresh.
        SystemDataPojo.initSingleton(file);
        assertThat(SystemDataPojo.getInstance().getVersion()).isEqualTo("2024");
    }

    @Test
    void dataWithoutAnIdNumberIsNotWritten() {
        String file = dir.resolve("system.dat").toString();
        SerializationUtil.serializeSystemModel(freshData("110101199001011234", "2023"), file);
        // A whitespace-only a0184 counts as missing, so the file written with version 2023 is left
        // as it was.
        SerializationUtil.serializeSystemModel(freshData(" ", "2024"), file);
        assertThat(SerializationUtil.deserializeSystemModel(file).getVersion()).isEqualTo("2023");

        String newFile = dir.resolve("new.dat").toString();
        SerializationUtil.serializeSystemModel(freshData(null, "2024"), newFile);
        // The file is created even though nothing is written to it, so it exists but is empty.
        assertThat(new File(newFile)).exists().isEmpty();
        // Reading an empty file gives null rather than throwing.
        assertThat(SerializationUtil.deserializeSystemModel(newFile)).isNull();
    }
}
