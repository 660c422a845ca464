/*
 * Defines one request call that sends optional bytes and returns the parsed response wrapped in a
 * Result.
 */
package com.appodeal.ads.network

internal interface Networking {
    fun <Response> enqueue(
        method: HttpClient.Method,
        url: String,
        body: ByteArray?,
        parser: (data: ByteArray) -> Response,
        requestTimeout: Long,
        useUniqueRequestId: Boolean,
    ): Result<Response>
}
