/*
 * Holds a Lead list that callers post in and that observers read as read-only LiveData.
 */
package com.dortavo.internpro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortavo.internpro.models.Lead

class LeadViewModel : ViewModel() {
    private val _leads = MutableLiveData<ArrayList<Lead>>()

    fun setLeads(leads: ArrayList<Lead>) {
        // Delivery is deferred to the main thread, so reading leads right after this call may
        // still give the previous list.
        _leads.postValue(leads)
    }

    val leads : LiveData<ArrayList<Lead>>
        get() = _leads
}
