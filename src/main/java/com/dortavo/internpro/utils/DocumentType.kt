/*
 * Document kinds, each with a value string, label and validSize. DocumentType["PAN"] gives PAN,
 * while "pan" or an unknown string gives null.
 */
package com.dortavo.internpro.utils

enum class DocumentType(val value: String, val displayText: String, val validSize: Int) {
    AADHAAR("Aadhaar", "Aadhaar Number", 12),
    PAN("PAN", "PAN Number", 10);

    companion object {
        operator fun get(type: String): DocumentType? {
            return values().find { it.value == type }
        }
    }
}
