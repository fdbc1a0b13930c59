/*
 * Loads the "attachment" intent extra into a full-screen image with Glide under an "Attachment"
 * toolbar, and closes when the toolbar's Up button is pressed.
 */
package com.dortavo.internpro.modules.visits

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.dortavo.internpro.databinding.ActivityVisitAttachmentViewBinding
import com.dortavo.internpro.utils.enableToolbar

class VisitAttachmentViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVisitAttachmentViewBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisitAttachmentViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Home still reaches super after finish(), and super's result is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun initializeViews() {
        enableToolbar()
        this.title = "Attachment"
        // The activity context ties the load to this activity's lifecycle. A missing
        // "attachment" extra passes null to load.
        Glide.with(this).load(intent.extras?.get("attachment")).into(binding.ivVisitAttachment)
    }

}
