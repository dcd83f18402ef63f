/*
 * Runs two threads at once through the shared CommonConstants.getInstance() timestamp format,
 * which has no separators, and checks that each thread always gets its own date back. Each task
 * formats its date 200000 times and reports false on the first wrong text, so any mixing of the
 * two threads' results fails the test.
 */
package com.telvirel.personalmatters.common.constants;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

/** The date formats of CommonConstants, as request threads use them at the same time. */
class CommonConstantsTest {

    @Test
    void twoThreadsFormattingAtOnceEachGetTheirOwnDate() throws Exception {
        // GregorianCalendar months start at 0, so 0 is January and 10 is November; the expected
        // texts are year, month, day, hour, minute and second with no separators.
        Date a = new GregorianCalendar(2001, 0, 2, 3, 4, 5).getTime();
        Date b = new GregorianCalendar(2019, 10, 21, 22, 23, 24).getTime();
        ExecutorService pool = Executors.newFixedThreadPool(2);
        Future<Boolean> first = pool.submit(() -> alwaysFormats(a, "20010102030405"));
        Future<Boolean> second = pool.submit(() -> alwaysFormats(b, "20191121222324"));
        assertThat(first.get()).isTrue();
        assertThat(second.get()).isTrue();
        pool.shutdown();
    }

    private static boolean alwaysFormats(Date date, String text) {
        // The many repetitions make an overlap between the two threads likely; one mismatch ends
        // the loop at once.
        for (int i = 0; i < 200000; i++) {
            if (!CommonConstants.getInstance().getTimeNoCutFormat().format(date).equals(text)) {
                return false;
            }
        }
        return true;
    }
}
