/*
 * Describes app screens by key, label, description and enabled flag; APP_UPDATE is the one entry.
 */
package com.dortavo.internpro.utils

enum class AppScreens(val key: String, val displayString: String, val screenDescription: String, val isEnabled: Boolean) {
    APP_UPDATE("app_update", "App Update", "This will open play store for updating the app", true),
    ;

    companion object {
        /**
         * Returns the screen whose key matches exactly, or null.
         */
        fun get(key: String): AppScreens? {
            for (appAction in AppScreens.values()) {
                if (appAction.key == key) {
                    return appAction
                }
            }
            return null
        }
    }
}
