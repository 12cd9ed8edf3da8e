package pro.calratra.sxyh_market105.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * The date rules of the order screens: out-time countdowns, the delivery window shown, and the
 * "今天" / date label of a chosen delivery time.
 */
public class DateUtilsTest {

    @Test
    public void timeStampIsLocalTimeAndZeroWhenUnreadable() {
        long expected = LocalDateTime.of(2021, 5, 1, 9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(expected, DateUtils.getTimeStamp("2021-05-01 09:30:00", "yyyy-MM-dd HH:mm:ss"));
        // the server's "T" form must be rewritten first: read as is it counts as long past
        assertEquals(0, DateUtils.getTimeStamp("2021-05-01T09:30:00", "yyyy-MM-dd HH:mm:ss"));
        assertEquals(9, DateUtils.getCurTImeHour("2021-05-01 09:30"));
    }

    @Test
    public void deliveryWindowIsTheHourFromItsStart() {
        assertEquals("2021-05-01 09:00-10:00", DateUtils.getOneHourDateStr("2021-05-01 09:00:00"));
        assertEquals("2021-05-01 23:30-00:30", DateUtils.getOneHourDateStr("2021-05-01 23:30:00"));
    }

    @Test
    public void onlyLaterDaysAreOverToday() {
        assertTrue(DateUtils.isOverToday(LocalDate.now().plusDays(1) + " 00:00", "yyyy-MM-dd HH:mm"));
        assertFalse(DateUtils.isOverToday(LocalDate.now() + " 23:59", "yyyy-MM-dd HH:mm"));
        assertEquals("2021-05-02", DateUtils.formatDateStr("2021-05-02 08:00", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
        assertEquals("明天 08:00", DateUtils.formatDateStr("明天 08:00", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
    }
}
