/*
 * Serializable image with a required url and optional extension, MIME type and caption.
 */
package com.gw.som.msp.images.model

import java.io.Serializable

interface GalleryImage : Serializable {

    val url: String

    val extension: String?

    val mimeType: String?

    val caption: String?
}
