package com.dortavo.internpro.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File

/**
 * Picks one image and returns it as a file Uri in the result extra "path" (callers read uri.path
 * as a file path). Extra "image_picker_option": 0 takes a photo with the camera app, 1 picks from
 * the gallery. The photo is kept whole: the crop extras (lock_aspect_ratio, aspect_ratio_x/Y,
 * free_style_lock, skip_crop, set_bitmap_max_width_height) are not acted on.
 * The camera writes through the FileProvider "<package>.imagepicker.provider" (res/xml/image_picker_paths).
 */
class ImagePickerActivity : AppCompatActivity() {

    private var imageFile: File? = null

    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isTaken ->
            val file = imageFile
            if (isTaken && file != null && file.length() > 0) finishWith(file) else cancel()
        }

    private val pickImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri == null) return@registerForActivityResult cancel()
            val file = newImageFile()
            val copied = contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            if (copied != null && file.length() > 0) finishWith(file) else cancel()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera app may outlive this activity, so the target file is kept across recreation.
        imageFile = savedInstanceState?.getString(KEY_FILE)?.let { File(it) }
        if (savedInstanceState != null) return
        if (intent.getIntExtra("image_picker_option", 0) == 0) {
            val file = newImageFile()
            imageFile = file
            takePicture.launch(
                FileProvider.getUriForFile(this, "$packageName.imagepicker.provider", file)
            )
        } else {
            pickImage.launch("image/*")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imageFile?.let { outState.putString(KEY_FILE, it.absolutePath) }
    }

    private fun newImageFile(): File {
        val dir = File(cacheDir, "picked_images").apply { mkdirs() }
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg")
    }

    private fun finishWith(file: File) {
        setResult(Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(file)))
        finish()
    }

    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val KEY_FILE = "image_file"
    }
}
