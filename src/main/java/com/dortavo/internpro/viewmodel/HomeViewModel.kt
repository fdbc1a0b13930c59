/*
 * Exposes a fixed placeholder string to observers as read-only LiveData.
 */
package com.dortavo.internpro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        // Set synchronously with value rather than postValue, so the string is already present
        // before any observer attaches.
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text
}
