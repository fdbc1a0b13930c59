// Stand-in for Google Maps' model classes (LatLng, LatLngBounds, markers, polylines, bitmap descriptors), going with the map stand-in in GoogleMap.kt; called members only.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Keeps values as given, unlike the SDK's LatLng, which clamps latitude and wraps longitude.
 */
@Parcelize
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Parcelable

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points += point }

        /**
         * Plain min/max longitude spans the long way across the 180th meridian; the SDK picks the
         * narrower span.
         */
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }
}

class BitmapDescriptor internal constructor(internal val bitmap: Bitmap)

object BitmapDescriptorFactory {
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MarkerOptions {
    internal var position: LatLng? = null
    internal var title: String? = null
    internal var icon: BitmapDescriptor? = null

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker internal constructor(internal val position: LatLng, internal val title: String?, internal val icon: BitmapDescriptor?)

class PolylineOptions {
    internal val points = mutableListOf<LatLng>()
    internal var color = 0xFF000000.toInt()
    internal var width = 10f

    fun add(point: LatLng) = apply { points += point }
    fun color(color: Int) = apply { this.color = color }
    fun width(width: Float) = apply { this.width = width }
}

class Polyline internal constructor(internal val points: List<LatLng>, internal val color: Int, internal val width: Float)
