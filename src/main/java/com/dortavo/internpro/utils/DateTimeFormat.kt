/*
 * Holds date and time pattern strings, read through stringValue; each constant carries only text
 * and does no formatting.
 */
package com.dortavo.internpro.utils

/**
 * SimpleDateFormat patterns; each name spells its pattern ("_slash" uses '/', a double "__" a comma).
 */
enum class DateTimeFormat(val stringValue: String) {
    yyyy_MM_dd("yyyy-MM-dd"),
    yyyy_MM_dd_HH_mm_ss("yyyy-MM-dd HH:mm:ss"),
    yyyy_MM("yyyy-MM"),
    dd_MM_yyyy("dd-MM-yyyy"),
    dd_MM_yyyy_slash("dd/MM/yyyy"),
    d_MMM_yyyy("d MMM yyyy"),
    d__MMM_yyyy("d MMM, yyyy"),
    d_MMM_hh_mm_a("d MMM, hh:mm a"),
    /**
     * h drops the leading zero that hh in the next constant keeps, so 9:05 shows as "9:05" here
     * and "09:05" there.
     */
    d_MMM_yyyy_h_mm_a("d MMM yyyy, h:mm a"),
    d_MMM_yyyy_hh_mm_a("d MMM yyyy, hh:mm a"),
    hh_mm_a_d_MMM_yyyy("hh:mm a, d MMM yyyy"),
    hh_mm_a("hh:mm a"),
    HH_mm_ss("HH:mm:ss"),
    MMM_yyyy("MMM yyyy"),
    MMM_yy("MMM yy"),
    MMM("MMM"),
    dMMM("d MMM"),
    dd("dd")
}
