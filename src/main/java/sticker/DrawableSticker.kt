package sticker

/** The picture sticker under the name the collage maker's custom layouts use. */
typealias DrawableSticker = stickers.DrawableSticker
