/*
 * Holds one route between an origin and a destination coordinate pair, with travel mode, distance,
 * duration, addresses, polyline, summary and a success flag with error text, passable between
 * Android components as a Parcelable.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationDirections(
    var id: String? = "NA",
    var originLatitude: Double? = 0.0,
    var originLongitude: Double? = 0.0,
    var destinationLatitude: Double? = 0.0,
    var destinationLongitude: Double? = 0.0,
    var travelMode: String? = "NA",
    var distance: Int? = 0,
    var duration: Int? = 0,
    var originAddress: String? = "NA",
    var destinationAddress: String? = "NA",
    var success: Boolean = false,
    var error: String? = "NA",
    var overviewPolyline: String? = "NA",
    var summary: String? = "NA"
):Parcelable
