// Stand-in for the Zenvovel ad SDK's ApiInterceptor, only the members this app calls; requests pass unchanged.
package com.zenvovel.ads

import okhttp3.Interceptor
import okhttp3.Response

object ApiInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
