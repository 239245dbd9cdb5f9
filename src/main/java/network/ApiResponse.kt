package network

/** The catalogue's failed-request report as the body editor's default screen names it. */
typealias ApiResponse = app.network.ApiResponse<String?>
