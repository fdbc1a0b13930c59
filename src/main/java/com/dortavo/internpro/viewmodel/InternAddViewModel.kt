/*
 * Holds a User list that callers post in and that observers read as read-only LiveData.
 */
package com.dortavo.internpro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortavo.internpro.models.User

class InternAddViewModel : ViewModel() {
    private val _users = MutableLiveData<ArrayList<User>>()

    fun setUsers(articles: ArrayList<User>) {
        // If this is called twice before the main thread runs the post, observers receive only the
        // later list.
        _users.postValue(articles)
    }

    val users : LiveData<ArrayList<User>>
        get() = _users
}
