package com.gw.som.msp.images.model

/**
 * Gallery image given only by its url.
 */
data class ImageUrl(override val url: String) : GalleryImage {
    /**
     * Only url is known; extension, mime type and caption are always null.
     */
    override val extension: String? = null
    override val mimeType: String? = null
    override val caption: String? = null
}
