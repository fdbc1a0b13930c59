package com.dortavo.internpro.utils

/**
 * The "error" key of a response. No caller tells error codes apart, so every value maps to NA.
 */
enum class Errors(val value: String) {
    NA("NA");

    companion object {
        fun get(value: String): Errors = values().find { it.value == value } ?: NA
    }
}
