/*
 * Holds the display text for each visit result, which differs from the constant's name.
 */
package com.dortavo.internpro.modules.visits

enum class EnVisitResult(val value: String) {
    PAYMENT_RECEIVED("Payment received - Full EMI"),
    PTP_RECEIVED("PTP received"),
    ANOTHER_VISIT_REQUIRED("Another visit required"),
}
