/*
 * Names the actions the app can be told to take, each carrying its string form.
 */
package com.dortavo.internpro.utils

enum class Actions (val value: String) {
    DO_REGISTRATION ( "DO_REGISTRATION" ),
    DO_AUTHENTICATION ( "DO_AUTHENTICATION" ),
    DO_LOGIN ( "DO_LOGIN" ),
    ACCESS_DENIED ( "ACCESS_DENIED" ),
    RESET ( "RESET" ),
    CONTACT_ADMIN ( "CONTACT_ADMIN" ),
    CONTINUE ( "CONTINUE" )
    ;

    companion object {
        /**
         * Scans all constants for an exact, case-sensitive value match; returns null when none
         * matches.
         */
        fun get(value: String): Actions? {
            for (actions in Actions.values()) {
                if (actions.value == value) {
                    return actions
                }
            }
            return null
        }
    }
}
