/*
 * Joins one Content row to its images, icons and links through Room relations matched on the
 * content id. It also offers the first image and the first icon, and a whole HTML page built
 * around the stored body. The three lists start empty, and Room fills them when a query loads this
 * class.
 */
package com.gw.som.msp.models.content

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Relation

/**
 * Full information about content.
 * Contains list of icons and images.
 */
data class ContentInfo(@Embedded val content: Content) {

    @Relation(parentColumn = "id", entityColumn = "contentId", entity = ContentImage::class)
    var images: List<ContentImage> = ArrayList()

    /**
     * This is null when the content has no image rows. When there are several, the first one
     * returned by the relation is used.
     */
    val image: ContentImage?
        get() = images.firstOrNull()

    @Relation(parentColumn = "id", entityColumn = "contentId", entity = ContentIcon::class)
    var icons: List<ContentIcon> = ArrayList()

    val icon: ContentIcon?
        get() = icons.firstOrNull()

    @Relation(parentColumn = "id", entityColumn = "contentId", entity = ContentLink::class)
    var links: List<ContentLink> = ArrayList()

    /**
     * Puts content.html as is into a page body with fixed styles and a viewport at initial scale
     * 1.0. The raw string is not trimmed, so its indentation stays in the output.
     */
    val html: String
        get() = """
                <html>
                    <head>
                        <style type="text/css">
                            body { font-family: sans-serif; }
                            body { margin: 0; padding: 0; }
                            p {
                                margin-top: 5px;
                                margin-bottom: 5px;
                            }
                            br {
                                content: "";
                                display: block;
                                margin-bottom: 30px;
                            }
                            h1, h2 {
                                color: #003594;
                            }
                        </style>
                        <meta name="viewport" content="initial-scale=1.0" />
                    </head>
                    <body>
                        ${content.html}
                    </body>
                </html>
                """
}
