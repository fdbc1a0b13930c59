package com.dortavo.internpro.customviews

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.dortavo.internpro.databinding.SimpleCustomViewBinding

object CustomViewHelper {
    fun showToastForTask(parent: ViewGroup, toastText: String, toastDuration: Int = Toast.LENGTH_LONG) {
        // Re-inflated on every call into a local, so the object keeps no toast's view. With
        // attachToRoot false, parent only supplies layout params.
        val binding = SimpleCustomViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.toastTextView.text = toastText
        Toast(parent.context).apply {
            duration = toastDuration
            view = binding.root
            // Pins the toast to the top edge with no x or y offset.
            setGravity(Gravity.TOP, 0, 0)
            show()
        }
    }
}
