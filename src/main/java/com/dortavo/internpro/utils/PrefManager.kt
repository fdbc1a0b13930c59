/*
 * Keeps the app's session and settings values in the default SharedPreferences as typed Kotlin
 * properties. Each getter reads one key and falls back to a fixed default: "NA" for strings, false
 * or 0, and true for the refresh flags. Each setter writes that key through apply(). Property
 * names and key strings differ in places, so the key in the accessor is what counts. clearPrefs
 * wipes the whole file, while the nested VisitAdvanceFilter object clears only its own keys, and
 * the advertisementId getter can start a background refresh.
 */
package com.dortavo.internpro.utils

import androidx.preference.PreferenceManager
import com.dortavo.internpro.appInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The preference file is looked up once from appInstance, on first use of this object; every
 * property below, including those in VisitAdvanceFilter, reads and writes that one file.
 */
object PrefManager {
    //Accessing preference instance
    private val sharedPreference = PreferenceManager.getDefaultSharedPreferences(
        appInstance
    )

    /**
     * Shared Preference for language selected by user in case of multiple Languages
     */
    var langSelected: String
        get() = sharedPreference.getString("language", "NA") ?: "NA"
        set(value) {
            // apply() updates the in-memory copy at once and writes to disk in the background, so
            // the next get sees the new value without waiting for the write.
            sharedPreference.edit().putString("language", value).apply()
        }

    /**
     * boolean telling user's login status
     */
    var isLoggedIn: Boolean
        get() = sharedPreference.getBoolean("isLoggedIn", false)
        set(value) {
            sharedPreference.edit().putBoolean("isLoggedIn", value).apply()
        }

    /**
     * Getting and Setting user id
     * @param value String user id
     */
    var userId: String
        get() = sharedPreference.getString("userId", "NA") ?: "NA"
        set(value) {
            sharedPreference.edit().putString("userId", value).apply()
        }

    /**
     * Getting and setting user name
     * @param value String user name
     * @return String
     */
    var userName: String
        get() = sharedPreference.getString("userName", "NA") ?: "NA"
        set(value) {
            sharedPreference.edit().putString("userName", value).apply()
        }

    /**
     * Stored under the key "imageUrl", not the property name.
     */
    var userImageUrl: String
        get() = sharedPreference.getString("imageUrl", "NA") ?: "NA"
        set(value) {
            sharedPreference.edit().putString("imageUrl", value).apply()
        }

    /**
     * Getting and setting user emailId
     * @param value String user email id
     * @return String
     */
    var userEmailId: String
        get() = sharedPreference.getString("userEmailId", "NA") ?: "NA"
        set(value) {
            sharedPreference.edit().putString("userEmailId", value).apply()
        }

    /**
     * Getting and setting user Role
     * @param value String user role
     * @return String
     */
    var userRole: String
        get() = sharedPreference.getString("userRole", "NA") ?: "NA"
        set(value) {
            sharedPreference.edit().putString("userRole", value).apply()
        }

    var sessionPasscode: String
        get() = sharedPreference.getString("sessionPasscode", "NA") ?: "NA"
        set(value) {
            sharedPreference.edit().putString("sessionPasscode", value).apply()
        }
    var fcmRegistrationId: String
        get() = sharedPreference.getString("fcmRegistrationId", "NA") ?: "NA"
        set(value) {
            sharedPreference.edit().putString("fcmRegistrationId", value).apply()
        }

    /**
     * Reads 0 until first written; the setter stores the given number and does not add to it.
     */
    var loginCount: Int
        get() = sharedPreference.getInt("loginCount", 0)
        set(value) {
            sharedPreference.edit().putInt("loginCount", value).apply()
        }

    /**
     * Clear Shared Preference Completely in case a user logs out
     */
    fun clearPrefs() {
        // Removes every key in the file, including the visit filter keys and advertisementId, so
        // each getter falls back to its default ("NA", false, 0, or true for the refresh flags).
        sharedPreference.edit().clear().apply()
    }

    // For Request Operation
    var requestId: String
        get() = sharedPreference.getString("requestId", "NA") ?: "NA"
        set(value) {
            sharedPreference.edit().putString("requestId", value).apply()
        }

    var requestToken: String
        get() = sharedPreference.getString("requestToken", "NA") ?: "NA"
        set(value) {
            sharedPreference.edit().putString("requestToken", value).apply()
        }

    // ChangePassword / Forgot Password
    var isPasswordChangeRequested: Boolean
        get() = sharedPreference.getBoolean("isPasswordChangeRequested", false)
        set(value) {
            sharedPreference.edit().putBoolean("isPasswordChangeRequested", value).apply()
        }

    /**
     * The refresh flags default to true, so on a new install or after clearPrefs they read true
     * until something writes false.
     */
    var shouldRefreshVisitList: Boolean
        get() = sharedPreference.getBoolean("shouldRefreshVisitList", true)
        set(value) {
            sharedPreference.edit().putBoolean("shouldRefreshVisitList", value).apply()
        }
    /**
     * Key is "shouldRefreshVisitBoard", while shouldRefreshDashboard below uses
     * "shouldRefreshBoard"; only these key strings keep the two flags apart.
     */
    var shouldRefreshVisitDashboard: Boolean
        get() = sharedPreference.getBoolean("shouldRefreshVisitBoard", true)
        set(value) {
            sharedPreference.edit().putBoolean("shouldRefreshVisitBoard", value).apply()
        }
    var shouldRefreshDashboard: Boolean
        get() = sharedPreference.getBoolean("shouldRefreshBoard", true)
        set(value) {
            sharedPreference.edit().putBoolean("shouldRefreshBoard", value).apply()
        }
    var isAddressPopUpViewed: Boolean
        get() = sharedPreference.getBoolean("isAddressPopUpViewed", false)
        set(value) {
            sharedPreference.edit().putBoolean("isAddressPopUpViewed", value).apply()
        }

    var startDate: String
        get() = sharedPreference.getString("startDate", "NA") ?: "NA"
        set(value) {
            sharedPreference.edit().putString("startDate", value).apply()
        }
    var endDate: String
        get() = sharedPreference.getString("endDate", "NA") ?: "NA"
        set(value) {
            sharedPreference.edit().putString("endDate", value).apply()
        }
    var advertisementId: String
        get() {
            // The stored id is returned at once. When it fails isValid(), a coroutine on MainScope
            // runs DeviceUtils.setAdIs() on Dispatchers.Default, and this read still returns the
            // old id. Each such read launches another coroutine.
            val id = sharedPreference.getString("advertisementId", "NA") ?: "NA"
            // Request the advertising id in the background when the stored one is not valid
            if (id.isValid().not()) {
                MainScope().launch {
                    withContext(Dispatchers.Default) {
                        DeviceUtils.setAdIs()
                    }
                }
            }

            return id
        }
        set(value) {
            sharedPreference.edit().putString("advertisementId", value).apply()
        }

    /**
     * Groups the visit filter fields. They share the preference file with the properties above, so
     * their keys ("fromDate", "endDateTime", "status" and the rest) must not reuse a top-level
     * key.
     */
    object VisitAdvanceFilter {
        var visitDateSelectionType: String
            get() = sharedPreference.getString("visitDateSelectionType", "NA") ?: "NA"
            set(value) {
                sharedPreference.edit().putString("visitDateSelectionType", value).apply()
            }
        var visitStartDate: String
            get() = sharedPreference.getString("fromDate", "NA") ?: "NA"
            set(value) {
                sharedPreference.edit().putString("fromDate", value).apply()
            }
        var visitEndDate: String
            get() = sharedPreference.getString("endDateTime", "NA") ?: "NA"
            set(value) {
                sharedPreference.edit().putString("endDateTime", value).apply()
            }
        var visitStatus: String
            get() = sharedPreference.getString("status", "NA") ?: "NA"
            set(value) {
                sharedPreference.edit().putString("status", value).apply()
            }
        var visitType: String
            get() = sharedPreference.getString("visitType", "NA") ?: "NA"
            set(value) {
                sharedPreference.edit().putString("visitType", value).apply()
            }
        var idsType: String
            get() = sharedPreference.getString("idsType", "NA") ?: "NA"
            set(value) {
                sharedPreference.edit().putString("idsType", value).apply()
            }
        var selectedIds: String
            get() = sharedPreference.getString("selectedIds", "NA") ?: "NA"
            set(value) {
                sharedPreference.edit().putString("selectedIds", value).apply()
            }

        /**
         * True when at least one of the seven stored filter values passes isValid(); the || chain
         * stops at the first one that does.
         */
        fun isNotEmpty(): Boolean {
            return visitDateSelectionType.isValid() ||
                    visitStartDate.isValid() ||
                    visitEndDate.isValid() ||
                    visitStatus.isValid() ||
                    visitType.isValid() ||
                    idsType.isValid() ||
                    selectedIds.isValid()
        }

        fun clear() {
            // One editor batches all seven removals and applies them together, so only these
            // filter keys go and other preferences stay. These key strings must match the getters
            // above.
            val editor = sharedPreference.edit()
            editor.remove("visitDateSelectionType")
            editor.remove("fromDate")
            editor.remove("endDateTime")
            editor.remove("status")
            editor.remove("visitType")
            editor.remove("idsType")
            editor.remove("selectedIds")
            editor.apply()
        }
    }
}
