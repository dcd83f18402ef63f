package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.springframework.test.web.servlet.ResultActions;

/** The answers of the check jobs and the files their exports write, by the path ("static/...") an answer gives. */
final class CheckJobFiles {

    private CheckJobFiles() {
    }

    /** A value of the JSON answer, read as UTF-8. */
    static <T> T read(ResultActions answer, String jsonPath) throws Exception {
        return JsonPath.read(answer.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), jsonPath);
    }

    /** The bytes read as UTF-8 and as UTF-16LE from an even and from an odd offset (an .xls stores text so). */
    static List<String> texts(byte[] b) {
        return Arrays.asList(new String(b, StandardCharsets.UTF_8), new String(b, StandardCharsets.UTF_16LE),
                new String(b, 1, Math.max(b.length - 1, 0), StandardCharsets.UTF_16LE));
    }

    /** Asserts that the exported file is there and holds each word (in an .xls, or in a member of a zip). */
    static void assertHas(String path, String... words) throws IOException {
        byte[] file = Files.readAllBytes(Paths.get(PathUtils.getDecodedClassPath(), path));
        List<String> texts = new ArrayList<>(texts(file));
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                texts.addAll(texts(zip.readAllBytes()));
            }
        } catch (IOException notAZip) {
            // a plain file: its own bytes were read above
        }
        assertThat(file).isNotEmpty();
        for (String word : words) {
            assertThat(texts).as(path).anySatisfy(t -> assertThat(t).contains(word));
        }
    }
}
