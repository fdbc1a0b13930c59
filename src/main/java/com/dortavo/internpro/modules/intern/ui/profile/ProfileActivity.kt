/*
 * Hosts the profile screen: it inflates the layout through view binding, enables the toolbar and
 * sets the title to "My Profile".
 */
package com.dortavo.internpro.modules.intern.ui.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.internpro.databinding.ActivityProfileBinding
import com.dortavo.internpro.utils.enableToolbar

class ProfileActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityProfileBinding.inflate(layoutInflater)
    setContentView(binding.root)
    enableToolbar()
    title = "My Profile"
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressedDispatcher
    return super.onSupportNavigateUp()
  }

  /**
   * Assigned in onCreate before setContentView; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: ActivityProfileBinding
}
