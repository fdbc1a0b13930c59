/*
 * Shows a visit's route on a Google Map inside a bottom sheet that opens fully expanded and cannot
 * be cancelled by tapping outside or pressing back. The visit comes from navigation arguments and
 * fills the map once the map is ready. The route is drawn from an encoded polyline, start and end
 * markers are added, and the camera is fitted to both ends. After the map finishes loading, the
 * navigate button appears and a snapshot of the map is stored on the visit. The navigate button
 * passes that visit on to the next screen.
 */
package com.dortavo.internpro.modules.visits

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.maps.android.PolyUtil
import com.dortavo.internpro.R
import com.dortavo.internpro.databinding.FragmentMapViewListDialogBinding
import com.dortavo.internpro.models.VisitDetail
import com.dortavo.internpro.utils.AnalyticsEvent
import com.dortavo.internpro.utils.AnalyticsHelper
import com.dortavo.internpro.utils.calculateDuration
import com.dortavo.internpro.utils.isValid
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode

class MapViewFragment : BottomSheetDialogFragment(), OnMapReadyCallback {

    private var _binding: FragmentMapViewListDialogBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val args: MapViewFragmentArgs by navArgs()
    /**
     * Starts as an empty placeholder and is replaced in onViewCreated. The same object later
     * receives the map snapshot and is passed on to the next screen.
     */
    private var visitDetail: VisitDetail = VisitDetail()

    lateinit var googleMap: GoogleMap
    /**
     * Holds the most recently added polyline from the drawing loop in drawRoutePolyline.
     */
    lateinit var routePolyline: Polyline



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMapViewListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before getMapAsync below, because onMapReady reads visitDetail.
        visitDetail = args.visitDetail
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as? BottomSheetDialog)?.setCancelable(false)

        // The cast throws if the layout has no SupportMapFragment with this id. getMapAsync calls
        // onMapReady later, not during this method.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        initializeViews()
    }

    private fun initializeViews() {
        binding.cvCancel.setOnClickListener {
            dismiss()
        }

        binding.fbNavigate.setOnClickListener {
            // Navigation does not wait for the snapshot, so routeImage is set only if the snapshot
            // callback has already run.
            findNavController()
                .navigate(
                    MapViewFragmentDirections
                        .actionMapViewFragmentToVisitDetailCompleteViewFragment(visitDetail)
                )

            AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_GET_ROUTE_CONTINUE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // originChange picks the edited origin; otherwise the actual origin is used as the start
        // point.
        val startLatLng = if (visitDetail.originChange) {
            LatLng(visitDetail.origin.latitude, visitDetail.origin.longitude)
        } else {
            LatLng(visitDetail.actualOrigin.latitude, visitDetail.actualOrigin.longitude)
        }
        val endLatLng = LatLng(visitDetail.destination.latitude, visitDetail.destination.longitude)

        val encodedPolyline: String? = visitDetail.locationDirections.overviewPolyline
        if (!encodedPolyline.isNullOrBlank()) {
            // Moves the decimal point three places left and rounds up to one decimal. For example,
            // 12345 becomes 12.345 and then 12.4, shown as "12.4 km".
            val distance = visitDetail.locationDirections.distance
                ?.let { BigDecimal(it.toString()).movePointLeft(3).setScale(1, RoundingMode.UP).toFloat() }
            binding.tvDistance.text = "$distance km"
            binding.tvDuration.text = visitDetail.locationDirections.duration?.let { calculateDuration(it) }
            // The summary text is left unchanged when isValid fails.
            if (visitDetail.locationDirections.summary.isValid())
                binding.tvSummary.text = "via ${visitDetail.locationDirections.summary}"

            drawRoutePolyline(encodedPolyline)

            addStartAndEndMarkers(startLatLng, endLatLng)

            // Hiding the progress bar, showing the button and taking the snapshot wait until the
            // map has fully loaded, so the image includes the loaded map.
            googleMap.setOnMapLoadedCallback {
                binding.progressBar.hide()
                binding.fbNavigate.show()
                captureMapScreenshot()
            }
        } else {
            // When no polyline exists, nothing is drawn, no markers are added and the load
            // callback is never set. The camera is still fitted below.
            Log.e("MapViewFragment", "Empty or null encoded polyline.")
        }

        val uiSettings = googleMap.uiSettings
        uiSettings.apply {
            isZoomControlsEnabled = true
            isCompassEnabled = true
            isMyLocationButtonEnabled = true
            isScrollGesturesEnabled = true
            isZoomGesturesEnabled = true
        }

        // The bounds cover only the two end points, not every point along the route.
        val bounds = LatLngBounds.Builder()
            .include(startLatLng)
            .include(endLatLng)
            .build()

        // Adds 200 pixels of padding around the bounds so the markers are not drawn at the screen
        // edge.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200))

    }

    /**
     * Decodes the path and then reveals it one point at a time on the main thread.
     */
    private fun drawRoutePolyline(encodedPolyline: String?) {
        if (encodedPolyline != null) {
            try {
                val decodedPath = PolyUtil.decode(encodedPolyline)
                val polylineOptions = PolylineOptions()
                    .color(ContextCompat.getColor(requireContext(), R.color.hf_blue))
                    .width(6f)

                // Map objects must be changed on the main thread, so the ticks are posted to the
                // main looper.
                val handler = android.os.Handler(Looper.getMainLooper())
                // Shared with the runnable. It counts how many decoded points have been added so
                // far.
                var index = 0

                // Adds one point per tick so the route appears to be drawn progressively
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        if (index < decodedPath.size) {
                            polylineOptions.add(decodedPath[index])
                            // Each tick adds a new polyline built from all points gathered so far.
                            // The loop stops once index reaches the path size. For example, 500
                            // points take about 500 ticks spaced 2 ms apart.
                            routePolyline = googleMap.addPolyline(polylineOptions)
                            index++
                            handler.postDelayed(this, 2)
                        }
                    }
                }, 1)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("MapViewFragment", "Error decoding polyline: ${e.message}")
            }
        } else {
            Log.e("MapViewFragment", "Encoded polyline is null or empty.")
        }
    }

    /**
     * Returns null if the resource cannot be loaded. Otherwise it draws the drawable at its
     * intrinsic size into a new ARGB bitmap.
     */
    private fun drawableToBitmap(context: Context, drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun addStartAndEndMarkers(startLatLng: LatLng, endLatLng: LatLng) {
        // Both icons must load, because the non-null assertions below throw if either is null.
        val startIcon = drawableToBitmap(requireContext(), R.drawable.ic_start_location)
        val endIcon = drawableToBitmap(requireContext(), R.drawable.ic_end_location)

        val iconSize = resources.getDimensionPixelSize(R.dimen.testing) // Desired size in pixels

        val scaledStartIcon = startIcon?.let {
            // Scales to a square of iconSize on each side, ignoring the icon's original aspect
            // ratio.
            Bitmap.createScaledBitmap(it, iconSize, iconSize, false)
        }

        val scaledEndIcon = endIcon?.let {
            Bitmap.createScaledBitmap(it, iconSize, iconSize, false)
        }

        val startMarkerOptions = MarkerOptions()
            .position(startLatLng)
            .title("Start")
            .icon(BitmapDescriptorFactory.fromBitmap(scaledStartIcon!!))

        val endMarkerOptions = MarkerOptions()
            .position(endLatLng)
            .title("End")
            .icon(BitmapDescriptorFactory.fromBitmap(scaledEndIcon!!))

        googleMap.addMarker(startMarkerOptions)
        googleMap.addMarker(endMarkerOptions)
    }

    private fun captureMapScreenshot() {
        // The snapshot is delivered asynchronously. A null bitmap is only logged, and routeImage
        // keeps its previous value.
        googleMap.snapshot { bitmap ->
            if (bitmap != null) {
                try {
                    visitDetail.routeImage = bitmap
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("MapViewFragment", "Error capturing screenshot: ${e.message}")
                }
            } else {
                Log.e("MapViewFragment", "Error capturing map snapshot.")
            }
        }
    }

}
