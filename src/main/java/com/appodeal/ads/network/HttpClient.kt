/*
 * Gives the networking layer four ready-made HttpClient singletons, each holding one NetworkClient
 * built by its own HttpClientFactory method (json, proto, zip, zipBase64). Callers pick an object
 * and call enqueue, which forwards every argument unchanged to that object's client and returns
 * its result. The objects share no state with each other.
 */
package com.appodeal.ads.network

import com.appodeal.ads.network.httpclients.HttpClientFactory
import com.appodeal.ads.network.httpclients.NetworkClient

internal interface HttpClient : Networking {
    /**
     * Verbs are passed unchanged to NetworkClient.enqueue.
     */
    enum class Method {
        GET, POST, PUT, DELETE
    }

    object Json : HttpClient {
        @JvmField
        val client: NetworkClient = HttpClientFactory.json()

        /**
         * The parser receives the raw response bytes; whatever client.enqueue returns is returned
         * as is.
         */
        override fun <Response> enqueue(
            method: HttpClient.Method,
            url: String,
            body: ByteArray?,
            parser: (data: ByteArray) -> Response,
            requestTimeout: Long,
            useUniqueRequestId: Boolean,
        ) = client.enqueue(method, url, body, parser, requestTimeout, useUniqueRequestId)
    }

    /**
     * Same forwarding as Json, backed by HttpClientFactory.proto().
     */
    object Proto : HttpClient {
        @JvmField
        val client: NetworkClient = HttpClientFactory.proto()

        override fun <Response> enqueue(
            method: HttpClient.Method,
            url: String,
            body: ByteArray?,
            parser: (data: ByteArray) -> Response,
            requestTimeout: Long,
            useUniqueRequestId: Boolean,
        ) = client.enqueue(method, url, body, parser, requestTimeout, useUniqueRequestId)
    }

    /**
     * Same forwarding as Json, backed by HttpClientFactory.zip().
     */
    object Zip : HttpClient {
        @JvmField
        val client: NetworkClient = HttpClientFactory.zip()

        override fun <Response> enqueue(
            method: HttpClient.Method,
            url: String,
            body: ByteArray?,
            parser: (data: ByteArray) -> Response,
            requestTimeout: Long,
            useUniqueRequestId: Boolean,
        ) = client.enqueue(method, url, body, parser, requestTimeout, useUniqueRequestId)
    }

    /**
     * Same forwarding as Json, backed by HttpClientFactory.zipBase64().
     */
    object ZipBase64 : HttpClient {
        @JvmField
        val client: NetworkClient = HttpClientFactory.zipBase64()

        override fun <Response> enqueue(
            method: HttpClient.Method,
            url: String,
            body: ByteArray?,
            parser: (data: ByteArray) -> Response,
            requestTimeout: Long,
            useUniqueRequestId: Boolean,
        ) = client.enqueue(method, url, body, parser, requestTimeout, useUniqueRequestId)
    }
}
