/*
 * Holds a notification text as LiveData that starts with a fixed default, and lets callers replace
 * it through setText.
 */
package com.dortavo.internpro.modules.intern.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationsViewModel : ViewModel() {

  private val _text = MutableLiveData<String>().apply {
    value = "This is notifications Fragment"
  }
  var text: LiveData<String> = _text

  fun setText(text: String) {
    _text.postValue(text)
  }
}
