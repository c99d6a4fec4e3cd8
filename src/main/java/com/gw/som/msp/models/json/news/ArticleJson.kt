/*
 * Holds one news article as plain data: its dates, publishing flags, category, optional icon and
 * image references, optional nested detail records, gallery images, attachments and locations.
 */
package com.gw.som.msp.models.json.news

import com.gw.som.msp.models.json.AttachmentJson
import com.gw.som.msp.models.json.ImageJson
import java.util.Date

/**
 * Locations appear twice, once as bare ids and once as full records, and either list may be null.
 */
data class ArticleJson(
    val id: String,
    val createdAt: Date,
    val updatedAt: Date,
    val title: String,
    val published: Boolean,
    val publishAt: Date?,
    val sortBy: Date?,
    val featured: Boolean,
    val category: String,
    val iconId: String?,
    val iconUrl: String?,
    val imageId: String?,
    val imageUrl: String?,
    val newsRelease: NewsReleaseJson?,
    val event: EventJson?,
    val missingPerson: MissingPersonJson?,
    val investigation: InvestigationJson?,
    val galleryImages: List<ImageJson>?,
    val attachments: List<AttachmentJson>?,
    val locationIds: List<String>?,
    val locations: List<ArticleLocationJson>?
)
