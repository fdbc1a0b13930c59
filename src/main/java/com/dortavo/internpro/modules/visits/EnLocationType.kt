/*
 * Defines the two location roles, each with its own name as its string value.
 */
package com.dortavo.internpro.modules.visits

enum class EnLocationType(val value: String) {
    ORIGIN("ORIGIN"),
    DESTINATION("DESTINATION"),
}
