package com.dortavo.internpro.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Held by InternDetailsFragment; it keeps no state of its own yet.
 */
class ProfileViewModel : ViewModel()
