// Stand-in for Google Maps' GoogleMap, SupportMapFragment and camera classes (the served SDK renders only through Google Play services): a plain map that keeps the markers and lines it is given and draws them over a blank background; called members only.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class CameraUpdate internal constructor(internal val bounds: LatLngBounds, internal val padding: Int)

object CameraUpdateFactory {
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, padding)
}

class UiSettings {
    var isZoomControlsEnabled = false
    var isCompassEnabled = false
    var isMyLocationButtonEnabled = false
    var isScrollGesturesEnabled = true
    var isZoomGesturesEnabled = true
}

class GoogleMap internal constructor(private val view: MapCanvas) {
    fun interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    fun interface SnapshotReadyCallback {
        fun onSnapshotReady(snapshot: Bitmap?)
    }

    val uiSettings = UiSettings()

    fun addPolyline(options: PolylineOptions) = Polyline(options.points.toList(), options.color, options.width).also { view.add(it) }

    fun addMarker(options: MarkerOptions): Marker? = options.position?.let { Marker(it, options.title, options.icon) }?.also { view.add(it) }

    fun moveCamera(update: CameraUpdate) {
        view.camera = update
        view.invalidate()
    }

    /** With no tiles to fetch, the map has loaded once its view has been laid out. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        callback?.let { view.post { it.onMapLoaded() } }
    }

    /** The map as drawn now, at its view's size. */
    fun snapshot(callback: SnapshotReadyCallback) {
        view.post {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            callback.onSnapshotReady(bitmap)
        }
    }
}

/** Draws the lines and markers, fitting the camera's bounds into the view less its padding. */
internal class MapCanvas(context: Context) : View(context) {
    var camera: CameraUpdate? = null
    private val shapes = mutableListOf<Any>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }

    fun add(shape: Any) {
        shapes += shape
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(0xFFE8EAED.toInt())
        val c = camera ?: return
        val pad = c.padding.coerceAtMost(minOf(width, height) / 2 - 1).coerceAtLeast(0)
        fun x(p: LatLng) = pad + (width - 2 * pad) * ((p.longitude - c.bounds.southwest.longitude) / (c.bounds.northeast.longitude - c.bounds.southwest.longitude)).let { if (it.isNaN()) 0.5 else it }.toFloat()
        fun y(p: LatLng) = pad + (height - 2 * pad) * ((c.bounds.northeast.latitude - p.latitude) / (c.bounds.northeast.latitude - c.bounds.southwest.latitude)).let { if (it.isNaN()) 0.5 else it }.toFloat()
        for (shape in shapes) when (shape) {
            is Polyline -> {
                paint.color = shape.color
                paint.strokeWidth = shape.width
                shape.points.zipWithNext { a, b -> canvas.drawLine(x(a), y(a), x(b), y(b), paint) }
            }
            is Marker -> shape.icon?.bitmap?.let { canvas.drawBitmap(it, x(shape.position) - it.width / 2f, y(shape.position) - it.height.toFloat(), null) }
        }
    }
}

class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapCanvas(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        map = GoogleMap(view as MapCanvas)
        deliver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
    }

    /** As in the SDK, the callback comes on the main thread once the map exists. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        pending += callback
        deliver()
    }

    private fun deliver() {
        val m = map ?: return
        pending.forEach { callback -> requireView().post { callback.onMapReady(m) } }
        pending.clear()
    }
}
