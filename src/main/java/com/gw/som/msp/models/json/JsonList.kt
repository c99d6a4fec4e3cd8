package com.gw.som.msp.models.json

/**
 * One page of a list reply. Paging goes on only while lastPage is false.
 */
data class JsonList<T>(
    val data: List<T>,
    val lastPage: Boolean?
)
