package com.dortavo.internpro.utils

/**
 * Where a password flow was started from; the value travels as the "source" navigation argument.
 */
enum class Source(val value: String) {
    FORGOT_PASSWORD("FORGOT_PASSWORD"),
    CHANGE_PASSWORD("CHANGE_PASSWORD")
}
