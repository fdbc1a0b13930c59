/*
 * Two click-action kinds, each carrying the lowercase string kept in value.
 */
package com.dortavo.internpro.utils

enum class OnClickAction(val value: String) {
    IN_APP("inApp"),
    WEB("web")
}
