/*
 * Pairs each priority level with the one-letter code held in value.
 */
package com.dortavo.internpro.utils

enum class NotificationPriority(val value: String) {
    HIGH("H"),
    MEDIUM("M"),
    LOW("L")
}
