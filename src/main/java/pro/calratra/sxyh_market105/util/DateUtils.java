package pro.calratra.sxyh_market105.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing in the device's time zone.
 */
public class DateUtils {

    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Epoch milliseconds of date read with pattern, or 0 when it can't be read.
     */
    public static long getTimeStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * date re-written from fromPattern to toPattern; date itself when it can't be read.
     */
    public static String formatDateStr(String date, String fromPattern, String toPattern) {
        long time = getTimeStamp(date, fromPattern);
        return time == 0 ? date : getTime(time, toPattern);
    }

    /**
     * True when date falls on a later day than today.
     */
    public static boolean isOverToday(String date, String pattern) {
        Calendar endOfToday = Calendar.getInstance();
        endOfToday.set(Calendar.HOUR_OF_DAY, 23);
        endOfToday.set(Calendar.MINUTE, 59);
        endOfToday.set(Calendar.SECOND, 59);
        endOfToday.set(Calendar.MILLISECOND, 999);
        return getTimeStamp(date, pattern) > endOfToday.getTimeInMillis();
    }

    public static int getCurTImeHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Hour of day of a "yyyy-MM-dd HH:mm" string.
     */
    public static int getCurTImeHour(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTimeStamp(date, "yyyy-MM-dd HH:mm"));
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * The one-hour delivery window starting at a "yyyy-MM-dd HH:mm:ss" time, e.g.
     * "2021-05-01 09:00:00" gives "2021-05-01 09:00-10:00".
     */
    public static String getOneHourDateStr(String date) {
        long start = getTimeStamp(date, "yyyy-MM-dd HH:mm:ss");
        return getTime(start, "yyyy-MM-dd HH:mm") + "-" + getTime(start + 3600 * 1000, "HH:mm");
    }
}
