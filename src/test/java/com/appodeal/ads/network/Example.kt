/*
 * Sends one GET to the URL given as the first argument through each client and prints each Result.
 */
package com.appodeal.ads.network

fun main(args: Array<String>) = listOf(HttpClient.Json, HttpClient.Proto, HttpClient.Zip, HttpClient.ZipBase64).forEach {
    println(it.enqueue(HttpClient.Method.GET, args[0], null, ::String, 5000, true))
}
