package com.zalvitec.util;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns a server timestamp into relative text such as "5 minutes ago".
 */
public class TimeShow {

    /**
     * The date is read in the device's time zone with the given pattern.
     */
    public String parseTime(String dateText, String inputPattern) throws ParseException {
        long time = new SimpleDateFormat(inputPattern, Locale.ENGLISH).parse(dateText).getTime();
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
