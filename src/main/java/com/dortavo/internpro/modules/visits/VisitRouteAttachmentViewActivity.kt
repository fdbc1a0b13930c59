package com.dortavo.internpro.modules.visits

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.dortavo.internpro.databinding.ActivityVisitRouteAttachmentViewBinding
import com.dortavo.internpro.utils.enableToolbar

class VisitRouteAttachmentViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVisitRouteAttachmentViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisitRouteAttachmentViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen, but super still runs and supplies the return value.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private fun initializeViews() {
        enableToolbar()
        // The extra is read untyped and is passed to Glide as the load model. Using
        // the activity ties the load to this activity's lifecycle.
        val fileURL = intent.extras?.get("routeAttachment")
        Glide
            .with(this)
            .load(fileURL)
            .into(binding.ivVisitRouteAttachment)
    }
}
