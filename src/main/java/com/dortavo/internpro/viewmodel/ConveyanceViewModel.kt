/*
 * Holds a list of Expense records that callers post in and that observers read as read-only
 * LiveData.
 */
package com.dortavo.internpro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortavo.internpro.models.Expense

class ConveyanceViewModel : ViewModel() {
    private val _conveyance = MutableLiveData<ArrayList<Expense>>()

    fun setConveyances(leads: ArrayList<Expense>) {
        _conveyance.postValue(leads)
    }

    /**
     * Reads null until the first posted list reaches the main thread.
     */
    val conveyances: LiveData<ArrayList<Expense>>
        get() = _conveyance
}
