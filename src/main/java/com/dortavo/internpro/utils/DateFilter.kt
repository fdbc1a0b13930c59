/*
 * Named date-range filters, each with a raw key, a label, a month offset and start and end date
 * strings built by DateTimeUtils. get maps a raw key back to its filter.
 */
package com.dortavo.internpro.utils

enum class DateFilter(val value: String, val displayText: String, val calenderValue: Int, val startDateString: String, val endDateString: String) {

    /**
     * Constructor arguments run once, when the enum is first initialized, so these date strings
     * stay fixed for the process even as the clock moves on.
     */
    THIS_MONTH("this_month", "This Month",0, DateTimeUtils.TestRemoveAfteward(0),DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_HH_mm_ss)),
    LAST_MONTH("last_month", "Last Month", -1, DateTimeUtils.TestRemoveAfteward(-1), DateTimeUtils.getLastMonthEndDateAndTime()),
    LAST_THREE_MONTH("last_three_month", "Last 3 Months",-3, DateTimeUtils.TestRemoveAfteward(-3), DateTimeUtils.getLastMonthEndDateAndTime()),
    LAST_SIX_MONTH("last_six_month", "Last 6 Months", - 6, DateTimeUtils.TestRemoveAfteward(-6), DateTimeUtils.getLastMonthEndDateAndTime());

    companion object{
        /**
         * This is an exact, case-sensitive match on value that returns null for an unknown key.
         * For example, "This Month" finds nothing because it is a displayText.
         */
        fun get(type : String) : DateFilter? {
            for (item in enumValues<DateFilter>()) {
                if (item.value == type) {
                    return item
                }
            }
            return null
        }
    }
}
