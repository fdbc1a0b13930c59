/*
 * Names audience types by string value; UNIVERSAL is the only one.
 */
package com.dortavo.internpro.utils

enum class AudienceType (val value: String) {
    UNIVERSAL ( "universal")
}
