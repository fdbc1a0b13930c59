/*
 * Runs at process start. It publishes the singleton and the FirebaseAnalytics instance, tags
 * analytics with any stored user identity, forces light mode and initializes Places.
 */
package com.dortavo.internpro

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortavo.internpro.utils.PrefManager
import com.dortavo.internpro.utils.isValid

class MyApplication : Application() {
    companion object {
        lateinit var instance: MyApplication
        lateinit var firebaseAnalytics: FirebaseAnalytics
    }

    override fun onCreate() {
        super.onCreate()
        // Set first because appInstance lazily reads it, and Places.initialize below uses
        // appInstance.
        instance = this
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Each identity field is sent only if it passes isValid, so a signed-out start sets none
        // of them.
        if (PrefManager.userId.isValid()) {
            firebaseAnalytics.setUserId(PrefManager.userId)
        }
        if (PrefManager.userEmailId.isValid()) {
            firebaseAnalytics.setUserProperty("user_emailId", PrefManager.userEmailId)
        }
        if (PrefManager.userName.isValid()) {
            firebaseAnalytics.setUserProperty("user_name", PrefManager.userName)
        }
        // Light mode is forced regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Places.initialize(appInstance, getString(R.string.google_maps_api_key))
    }
}
