/*
 * Groups whole-number strings in threes for display.
 */
package garvidor.companyapp.training.Component;

import java.text.DecimalFormat;

/** Formats amounts of money with a separator every three digits, e.g. "1250000" as "1,250,000". */
public class Number_Formater_Aln {

    /** A value that is not a number is returned as it is. */
    public static String GetMoneyFormat(String value) {
        try {
            // Whole numbers only: "-1500" gives "-1,500"; "12.5", text or null is returned
            // unchanged. Symbols follow the default locale.
            return new DecimalFormat("#,###").format(Long.parseLong(value.trim()));
        } catch (Exception e) {
            return value;
        }
    }
}
