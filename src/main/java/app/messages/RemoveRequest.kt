package app.messages

/** The view model's name for [request.RemoveRequest]. */
typealias RemoveRequest = request.RemoveRequest
