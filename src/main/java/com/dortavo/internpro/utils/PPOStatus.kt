/*
 * Three decision states, each mapped to the display string held in value.
 */
package com.dortavo.internpro.utils

enum class PPOStatus(val value: String) {
    YES("Yes"),
    NO("No"),
    NTBD("Need to be decided")
}
