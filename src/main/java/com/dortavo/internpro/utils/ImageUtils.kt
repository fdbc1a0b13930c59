package com.dortavo.internpro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dortavo.internpro.networking.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    /**
     * Absolute URLs and local paths pass through unchanged; a bare key is resolved against the S3
     * bucket URL.
     */
    fun getImagePathFor(path: String): String =
        if (path.contains("://") || path.startsWith("/")) path
        else ApiClient.URLS.BASE_URL_S3_BUCKET.url.trimEnd('/') + "/" + path

    fun loadImage(context: Context, imagePath: String, imageView: ImageView) {
        Glide.with(context).load(imagePath).into(imageView)
    }

    /**
     * For freshly picked files that reuse one path: neither cache may serve an older picture.
     */
    fun loadImageWithoutCache(
        context: Context, imagePath: String, imageView: ImageView, @DrawableRes placeHolderRes: Int
    ) {
        Glide.with(context).load(imagePath)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(placeHolderRes)
            .error(placeHolderRes)
            .into(imageView)
    }

    fun loadImageWithPlaceholder(context: Context, imagePath: String, imageView: ImageView) {
        Glide.with(context).load(imagePath)
            .placeholder(ColorDrawable(Color.LTGRAY))
            .error(ColorDrawable(Color.LTGRAY))
            .into(imageView)
    }

    fun loadCircularImage(
        context: Context, imagePath: String, imageView: ImageView, @DrawableRes placeHolderRes: Int
    ) {
        Glide.with(context).load(imagePath)
            .circleCrop()
            .placeholder(placeHolderRes)
            .error(placeHolderRes)
            .into(imageView)
    }

    /**
     * Writes the bitmap as a JPEG into the cache directory; null when it cannot be written.
     */
    fun convertBitmapTofile(context: Context, bitmap: Bitmap): File? {
        val file = File(context.cacheDir, "image_${System.currentTimeMillis()}.jpeg")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The part is named "image", as the visit update sends its photo.
     */
    fun createFileToMultipartFile(file: File): MultipartBody.Part? {
        if (!file.exists()) return null
        return MultipartBody.Part.createFormData(
            "image", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        )
    }
}
