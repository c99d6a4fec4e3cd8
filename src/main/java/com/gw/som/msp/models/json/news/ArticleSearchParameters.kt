/*
 * Carries the filter for an article search: one optional updatedAfter date.
 */
package com.gw.som.msp.models.json.news

import java.util.Date

data class ArticleSearchParameters(
    val updatedAfter: Date?
)
