/*
 * Time zones as region identifiers: IST maps to "Asia/Kolkata" and GMT to "GMT".
 */
package com.dortavo.internpro.utils

enum class DateTimeZone(val value: String) {
    IST("Asia/Kolkata"),
    GMT("GMT")
}
