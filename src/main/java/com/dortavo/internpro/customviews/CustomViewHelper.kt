package com.dortavo.internpro.customviews

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.dortavo.internpro.databinding.SimpleCustomViewBinding

object CustomViewHelper {
    private lateinit var binding: SimpleCustomViewBinding

    fun showToastForTask(parent: ViewGroup, toastText: String, toastDuration: Int = Toast.LENGTH_LONG) {
        // Re-inflated on every call, so the field only ever holds the latest toast's view. With
        // attachToRoot false, parent only supplies layout params.
        binding = SimpleCustomViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
