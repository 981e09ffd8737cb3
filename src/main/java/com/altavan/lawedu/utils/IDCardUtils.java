package com.altavan.lawedu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Chinese resident ID check: 18 digits (last may be X) with the ISO 7064 MOD 11-2 check digit, or
 * the old 15-digit form; the date of birth must be a real date, not in the future.
 */
public class IDCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    public static boolean isValidatedAllIdcard(String id) {
        if (id == null) return false;
        id = id.trim().toUpperCase(Locale.ROOT);
        if (id.matches("\\d{15}")) return isDate("19" + id.substring(6, 12));
        if (!id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        return CHECK.charAt(sum % 11) == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        f.setLenient(false);
        try {
            Date d = f.parse(yyyyMMdd);
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !d.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
