package model

/**
 * A pair of values: the brush editor keeps each committed path with the paint it was drawn with.
 */
class StreamAndUri<A, B>(val path: A, val paint: B)
