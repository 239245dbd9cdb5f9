package app.stickers

/** The sticker types under the names the collage maker's edit screen uses. */
typealias Sticker = stickers.Sticker
typealias DrawableSticker = stickers.DrawableSticker
