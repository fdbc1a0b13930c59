/*
 * Holds a QualificationDetail list that observers read as read-only LiveData; setQualification
 * feeds it and qualification reads it.
 */
package com.dortavo.internpro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortavo.internpro.models.QualificationDetail

class QualificationViewModel : ViewModel() {
    private val _qualificationDetails = MutableLiveData<ArrayList<QualificationDetail>>()

    fun setQualification(qualification : ArrayList<QualificationDetail>){
        // Can be called from a background thread; the list reaches observers only after the main
        // thread processes the post.
        _qualificationDetails.postValue(qualification)
    }

    /**
     * Reads null until the first posted list has been delivered.
     */
    val qualification: LiveData<ArrayList<QualificationDetail>>
        get() = _qualificationDetails

}
