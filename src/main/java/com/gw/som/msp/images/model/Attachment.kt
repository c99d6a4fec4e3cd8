/*
 * Properties describing a file: MIME type, display name, url, extension, optional caption.
 */
package com.gw.som.msp.images.model

interface Attachment {

    val mimeType: String

    val displayName: String

    val url: String

    val extension: String

    val caption: String?

}
