/*
 * Top-level flags and lazy accessors that read MyApplication's companion values on first use,
 * after onCreate has set them.
 */
@file:JvmName("MyApplicationKt")

package com.dortavo.internpro

import com.google.firebase.analytics.FirebaseAnalytics

const val isAnalyticsEnabled = true
const val isInProduction = true
val appInstance: MyApplication by lazy { MyApplication.instance }
val firebaseLogger: FirebaseAnalytics by lazy { MyApplication.firebaseAnalytics }
