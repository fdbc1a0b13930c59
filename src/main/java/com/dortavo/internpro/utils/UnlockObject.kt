/*
 * Lists the unlockable items, each with a lookup key and a display label.
 */
package com.dortavo.internpro.utils

enum class UnlockObject(val value: String, val displayText: String) {
    EXPENSE("Expense", "Expense"),
    QUALIFICATION("Qualification", "Qualification Details"),
    BANK_ACCOUNT("BankAccount", "Bank Details"),
    KYC_DOCUMENT("KycDocument", "KYC Details");

    companion object {
        /**
         * Exact, case-sensitive match on value; unknown keys return null.
         */
        fun get(value: String): UnlockObject? {
            return values().find { it.value == value }
        }
    }
}
