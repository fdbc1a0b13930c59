/*
 * Gathers device helpers that use the global appInstance context. They cache the advertising ID in
 * PrefManager, read ANDROID_ID, Base64-encode file or content bytes, check for an active network,
 * shrink and EXIF-rotate photos, and send the user to the app's page in system settings. The
 * helpers keep no state of their own; only setAdIs writes to PrefManager. showSettingsDialog hands
 * its positive button to openSettings, and the path-based image method overwrites the file it
 * reads.
 */
package com.dortavo.internpro.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.provider.Settings.Secure
import android.util.Base64

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dortavo.internpro.R
import com.dortavo.internpro.appInstance

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

object DeviceUtils {

    /**
     * The advertising ID lookup blocks, so run this off the main thread. Any exception is printed
     * and leaves the stored ID as it was, and the preference is written only when the fetched ID
     * differs from the cached one.
     */
    fun setAdIs() {
        try {
            val advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(appInstance).id
            if (advertisingId != PrefManager.advertisementId) {
                PrefManager.advertisementId = advertisingId.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = "error getting advertisement Id : " + e.message.toString()
            println(msg)
        }
    }

    fun getDeviceId(): String = try {
        Secure.getString(appInstance.contentResolver, Secure.ANDROID_ID)
    } catch (e: Exception) {
        "NA"
    }

    /**
     * Reads the whole stream into memory and returns it as line-wrapped Base64 (DEFAULT flags);
     * use closes the stream afterwards.
     */
    fun encoder(context: Context, uri: Uri): String {
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        return inputStream.use { Base64.encodeToString(it?.readBytes(), Base64.DEFAULT) }
    }

    fun encoder(filePath: String): String =
        Base64.encodeToString(File(filePath).readBytes(), Base64.DEFAULT)

    fun isInternetAvailable(): Boolean {
        val connectivityManager =
            appInstance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network counts only when it has Wi-Fi, cellular or Ethernet
        // transport, which shows a link exists, not that a server answers. With no active network
        // the capabilities are null, so the result is false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        } else {
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    /**
     * Rewrites the file at filPath with the rotated, downsampled JPEG. On any failure it falls
     * back to a full-size, unrotated decode of the file at filPath.
     */
    fun getDownsizedBitmap(filPath: String, requiredSize: Int = 80): Bitmap? {
        try {
            val options = BitmapFactory.Options()
            // This first pass decodes only the header, filling outWidth and outHeight without
            // allocating pixels.
            options.inJustDecodeBounds = true
            options.inSampleSize = 6

            val bitmapFile = File(filPath)
            val exif = ExifInterface(filPath)
            // Only the three pure rotations change the matrix; a missing tag (0), normal or
            // mirrored orientations leave it as identity.
            val rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            val rotationMatrix = Matrix()
            when (rotation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    rotationMatrix.postRotate(90f)
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    rotationMatrix.postRotate(180f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    rotationMatrix.postRotate(270f)
                }
            }
            val fis = FileInputStream(bitmapFile)
            BitmapFactory.decodeStream(fis, null, options)
            fis.close()

            // Find the correct scale value. It should be the power of 2.
            var scale = 1
            // Doubling stops before either side would drop under requiredSize. Example: a
            // 4000x3000 image with requiredSize 80 reaches scale 32, because 4000/32/2 = 62 is
            // below 80, so the decode comes out about 125x93.
            while (options.outWidth / scale / 2 >= requiredSize &&
                options.outHeight / scale / 2 >= requiredSize
            ) {
                scale *= 2
            }

            // Decode with inSampleSize
            val options2 = BitmapFactory.Options()
            options2.inSampleSize = scale

            val fis2 = FileInputStream(bitmapFile)
            // A file that is not a decodable image yields null, and the !! throws into the catch
            // fallback below.
            val b2 = fis2.use { BitmapFactory.decodeStream(it, null, options2) }!!
            val rotatedBitmap =
                Bitmap.createBitmap(
                    b2,
                    0,
                    0,
                    b2.width,
                    b2.height,
                    rotationMatrix,
                    true
                )
            bitmapFile.createNewFile()
            // The original file is truncated and replaced. The JPEG written by compress carries no
            // EXIF orientation, so a later call will not rotate it again.
            FileOutputStream(bitmapFile).use { fileOutputStream ->
                rotatedBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    fileOutputStream
                )
            }
            return rotatedBitmap
        } catch (e: Exception) {
            // Below API 28 the MediaStore call is used, otherwise ImageDecoder; exceptions from
            // either reach the caller.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) MediaStore.Images.Media.getBitmap(
                appInstance.contentResolver,
                Uri.fromFile(File(filPath))
            )
            else {
                val source = ImageDecoder.createSource(appInstance.contentResolver!!, Uri.fromFile(File(filPath)))
                ImageDecoder.decodeBitmap(source)
            }
        }
    }

    /**
     * Decodes the full image, then divides each side by scale with integer division, so scale 4
     * turns 1000x750 into 250x187. scale must be at least 1 and small enough that no side becomes
     * 0. Returns null when the URI cannot be opened.
     */
    fun getDownsizedBitmap(context: Context, uri: Uri, scale: Int): Bitmap? {
        context.contentResolver.openInputStream(uri)?.use { imageInputStream ->
            val originalBitmap = BitmapFactory.decodeStream(imageInputStream)
            return Bitmap.createScaledBitmap(
                originalBitmap,
                originalBitmap.width / scale,
                originalBitmap.height / scale,
                true
            )
        }
        return null
    }

    /**
     * Does nothing for a null context. The positive button closes the dialog and opens this app's
     * details page in system settings.
     */
    fun showSettingsDialog(context: Context?) {
        if (context == null) {
            return
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle(
            context.getString(R.string.dialog_permission_title)
        )
        builder.setMessage(
            context.getString(R.string.dialog_permission_message)
        )
        builder.setPositiveButton(
            context.getString(R.string.go_to_settings)
        ) { dialog, _ ->
            dialog.cancel()
            openSettings(context)
        }
        builder.setNegativeButton(
            context.getString(R.string.cancel)
        ) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    fun openSettings(context: Context?) {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI points the settings screen at this app; with a null context the intent
        // is built but never started.
        val uri = Uri.fromParts("package", context?.packageName, null)
        intent.data = uri
        if (context != null) {
            context.startActivity(intent)
        }
    }
}
