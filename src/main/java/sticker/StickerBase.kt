package sticker

/** The sticker type under the name the background remover uses. */
typealias StickerBase = stickers.Sticker
