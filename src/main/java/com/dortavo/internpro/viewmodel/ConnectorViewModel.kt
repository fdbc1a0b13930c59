/*
 * Holds a Connector list that callers post in and that observers read as read-only LiveData.
 */
package com.dortavo.internpro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortavo.internpro.models.Connector

class ConnectorViewModel : ViewModel() {
    private val _connectors = MutableLiveData<ArrayList<Connector>>()

    fun setConnectors(leads: ArrayList<Connector>) {
        // postValue hands the list to the main thread later, so this can be called from a
        // background thread.
        _connectors.postValue(leads)
    }

    val connectors : LiveData<ArrayList<Connector>>
        get() = _connectors
}
