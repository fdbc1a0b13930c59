/*
 * Gathers the app's device-location helpers: permission checks and requests, checking and opening
 * location settings, reading the cached position and turning coordinates into an Address.
 * getLocation publishes the fused provider's last known position through one shared LiveData.
 * getLastLocation instead asks for a fresh high-accuracy fix, geocodes it on a worker thread and
 * hands the result back on the main thread. getAddress also posts each Address it resolves to the
 * private userAddress LiveData. Permission has to be granted first, for example through
 * askLocationPermission, because without it getLocation only logs and getLastLocation does
 * nothing.
 */
package com.dortavo.internpro.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.dortavo.internpro.models.Address
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.Locale

object LocationUtils {
    const val TAG = "LocationUtils"
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * One holder is returned by every getLocation call, so all observers see the latest cached
     * fix.
     */
    private val location = MutableLiveData<Location>()
    /**
     * Written only by getAddress, with null when the geocoder returns no match.
     */
    private val userAddress = MutableLiveData<Address?>()

    /**
     * Only ACCESS_FINE_LOCATION is checked here. Without it the LiveData is returned unchanged and
     * keeps whatever value it last held.
     */
    fun getLocation(context: Context): LiveData<Location> {
        try {
            fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val task = fusedLocationProviderClient.lastLocation
                // The fused provider can report null when it has no cached position, and that null
                // becomes the LiveData value.
                task.addOnSuccessListener { lastLocation ->
                    location.value = lastLocation
                }
                this.fusedLocationProviderClient = fusedLocationProviderClient
            } else {
                Log.e(TAG, "No location permission has been granted")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error while fetching location: ${e.message}")
        }

        return location
    }

    fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    }

    /**
     * True when either the GPS or the network provider is on, so network-only location still
     * counts as enabled.
     */
    fun isLocationServiceEnabled(context: Context): Boolean {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        ))
    }

    /**
     * No new-task flag is set, so the context must be able to start activities directly, such as
     * an Activity.
     */
    fun enableLocationService(context: Context) {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Asks for updates every 5000 ms at high accuracy but unregisters in the first callback, so it
     * works as a one-shot fix. Either fine or coarse permission is accepted; with neither, no
     * request is made and completion is never called.
     */
    fun getLastLocation(context: Context, completion: (Address?) -> Unit) {
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000).build()

        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

        if ((ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) || (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            // A null looper delivers callbacks on the calling thread's looper, so the caller's
            // thread needs one, such as the main thread.
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        // A null lastLocation makes getAddress return null, which completion then
                        // receives.
                        val location: Location? = locationResult.lastLocation
                        // The geocoder lookup blocks, so it runs off the main thread and the
                        // result is handed back on the main thread.
                        val mainHandler = Handler(Looper.getMainLooper())
                        Thread {
                            val address = getAddress(context, location)
                            mainHandler.post { completion(address) }
                        }.start()

                        fusedLocationProviderClient.removeLocationUpdates(this)
                    }
                },
                null
            )
        }
    }

    /**
     * Reverse-geocodes in English and asks for at most one match. The result is null when location
     * is null, when there is no match, or when the geocoder throws; otherwise the coordinates are
     * copied from location. userAddress is updated with postValue, which works from the worker
     * thread getLastLocation uses.
     */
    fun getAddress(context: Context, location: Location?) =
        if (location != null) {
            var address: Address? = null
            try {
                val geocoder: Geocoder = Geocoder(context, Locale.ENGLISH)
                val addresses: MutableList<android.location.Address>? = geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                )
                if (addresses != null) {
                    if (addresses.size > 0) {
                        val address1 = addresses.get(0)
                        if (address1 != null) {
                            address = Address()
                            // Street joins the first address line and the feature name with a
                            // comma, so line A and feature B give "A, B".
                            address.street = (address1.getAddressLine(0) + ", " + address1.featureName)
                            address.city = address1.locality
                            address.state = address1.adminArea
                            address.postalCode = address1.postalCode
                        }
                    }
                }
                // Coordinates are set only when an Address was built; otherwise the result stays
                // null.
                address?.latitude = location.latitude
                address?.longitude = location.longitude
                userAddress.postValue(address)
            } catch (e: Exception) {
                Log.e(TAG, "Error while fetching address: ${e.message}")
            }

            address
        } else {
            Log.e(TAG, "Location is null")
            null
        }

    /**
     * Requests only ACCESS_FINE_LOCATION through Dexter. onCompletion gets true only when it is
     * granted. A permanent denial shows the settings dialog and any other denial shows a toast,
     * both reporting false. A null report goes to the toast branch.
     */
    fun askLocationPermission(activity: Activity?, onCompletion: (Boolean) -> Unit) {
        val permissionsList = arrayListOf<String>()
        permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        Dexter.withActivity(activity)
            .withPermissions(permissionsList)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null && report.areAllPermissionsGranted()) {
                        Log.i("LocationUtils", "Location permission granted.")


                        onCompletion(true)
                    } else if (report != null && report.isAnyPermissionPermanentlyDenied) {
                        DeviceUtils.showSettingsDialog(activity)
                        onCompletion(false)
                    } else {
                        activity?.toast("Location permission has been denied!!")
                        onCompletion(false)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?,
                ) {
                    // No rationale is shown; continuing the token lets the system dialog proceed.
                    token?.continuePermissionRequest()
                }
            })
            .check()
    }
}
