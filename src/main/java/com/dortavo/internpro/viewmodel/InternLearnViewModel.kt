/*
 * Holds an Article list that callers post in and that observers read as read-only LiveData.
 */
package com.dortavo.internpro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortavo.internpro.models.Article

class InternLearnViewModel : ViewModel() {
    private val _articles = MutableLiveData<ArrayList<Article>>()

    fun setArticles(articles: ArrayList<Article>) {
        _articles.postValue(articles)
    }

    /**
     * The getter returns the same backing object each time, typed as LiveData so observers cannot
     * post through it.
     */
    val articles : LiveData<ArrayList<Article>>
        get() = _articles
}
