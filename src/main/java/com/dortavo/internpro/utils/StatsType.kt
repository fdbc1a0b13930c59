/*
 * Daily and monthly periods, each pairing a lowercase key with a label.
 */
package com.dortavo.internpro.utils

enum class StatsType(val key: String, val displayText: String) {
    DAILY("daily", "Daily"),
    MONTHLY("monthly", "Monthly")
}
