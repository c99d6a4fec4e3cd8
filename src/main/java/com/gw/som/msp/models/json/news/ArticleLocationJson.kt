/*
 * One location tied to an article, with a headquarters flag and a region name.
 */
package com.gw.som.msp.models.json.news

data class ArticleLocationJson(
    val id: String,
    val name: String,
    val number: Int,
    val isHeadquarters: Boolean,
    val regionName: String,
    val topicName: String
)
