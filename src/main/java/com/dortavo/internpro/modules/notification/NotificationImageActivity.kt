/*
 * Shows one image full screen: onCreate inflates the binding, takes the "imageUrl" string from the
 * launching intent's extras and passes it to loadImage on the full-size view, while the back icon
 * uses the normal back handling.
 */
package com.dortavo.internpro.modules.notification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.internpro.databinding.ActivityNotificationImageBinding
import com.dortavo.internpro.utils.loadImage

class NotificationImageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationImageBinding
    private var imageUrl: String = "NA"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras
        if (bundle != null) {
            // If the extras lack "imageUrl", the elvis operator keeps "NA", so loadImage still
            // gets a non-null string.
            imageUrl = bundle.getString("imageUrl")?:"NA"
        }

        binding.imageFullView.loadImage(imageUrl)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
