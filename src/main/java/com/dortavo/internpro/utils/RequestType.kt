/*
 * Three request kinds whose value strings equal their constant names.
 */
package com.dortavo.internpro.utils

enum class RequestType(val value: String) {
    REGISTRATION("REGISTRATION"),
    CHANGE_PASSWORD("CHANGE_PASSWORD"),
    FORGOT_PASSWORD("FORGOT_PASSWORD")
}
