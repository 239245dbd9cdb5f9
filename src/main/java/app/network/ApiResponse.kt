package app.network

/**
 * A failed catalogue request: the HTTP code and message, or neither when the request never got
 * an answer.
 */
class ApiResponse<T>(val code: Int? = null, val message: String? = null)
