/*
 * Expense categories with labels. ExpenseType["MEAL"] returns MEAL, and any other or differently
 * cased string returns null.
 */
package com.dortavo.internpro.utils

enum class ExpenseType(val value: String, val displayText: String) {
    TRAVEL("TRAVEL", "Travel"),
    MEAL("MEAL", "Meal"),
    FUEL("FUEL", "Fuel"),
    OTHER("OTHER", "Other");

    companion object {
        operator fun get(value: String): ExpenseType? {
            return values().find { it.value == value }
        }
    }
}
