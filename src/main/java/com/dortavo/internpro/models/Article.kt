/*
 * Holds one article's listing and progress fields as a data class made Parcelable, so it can
 * travel between Android components inside a Bundle or Intent.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Article() builds with "NA" text, zero reading time and
 * isCompleted false.
 */
@Parcelize
data class Article(
    var id: String = "NA",
    var title: String = "NA",
    var subTitle: String = "NA",
    var category: String = "NA",
    var bannerUrl: String = "NA",
    var articleUrl: String = "NA",
    var createDatetime: String = "NA",
    var readingTimeInMinutes: Double = 0.0,
    var isCompleted: Boolean = false
) : Parcelable
