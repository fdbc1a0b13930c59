/*
 * Bill states, each pairing a raw status string with an action label and a confirmation prompt;
 * PENDING's prompt is empty.
 */
package com.dortavo.internpro.utils

enum class ConveyanceStatus(val value: String, val displayText: String, val message: String) {
    PENDING("PENDING", "Pending", ""),
    REJECTED("REJECTED", "Reject", "Are you sure you want to reject this bill?"),
    APPROVED("APPROVED", "Approve", "Are you sure you want to approve this bill?")
}
