/*
 * Pairs each notification kind with its string value; only transactional is defined.
 */
package com.dortavo.internpro.utils

enum class NotificationKind(val value: String) {
    TRANSACTIONAL("transactional")
}
