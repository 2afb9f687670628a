// Stand-in for the Zenvovel ad SDK's HttpClientFactory, only the members this app calls.
package com.zenvovel.ads

import okhttp3.OkHttpClient

object HttpClientFactory {

    fun create(block: OkHttpClient.Builder.() -> Unit): OkHttpClient = OkHttpClient.Builder().apply(block).build()
}
