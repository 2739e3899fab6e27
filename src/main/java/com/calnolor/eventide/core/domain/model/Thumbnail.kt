package com.calnolor.eventide.core.domain.model

/**
 * The feed's thumbnail has the shape of its original image: source, width and height.
 */
typealias Thumbnail = OriginalImage
