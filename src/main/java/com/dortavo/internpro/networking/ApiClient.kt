/*
 * Builds Retrofit instances for two server bases, each on its own OkHttpClient that logs traffic
 * and adds session headers to every request. getClient() and getV2Client() lazily build and keep
 * one Retrofit with a 30-second timeout, while getClient(timeout) builds a new one on each call.
 * The stored OkHttpClients are shared state: the create methods reuse one when its read timeout
 * matches and otherwise rebuild and replace it. A system property can redirect both bases to
 * another server while keeping their paths.
 */
package com.dortavo.internpro.networking

import com.dortavo.internpro.R
import com.dortavo.internpro.appInstance
import com.dortavo.internpro.utils.JediForceUtils
import com.dortavo.internpro.utils.PrefManager
import android.content.pm.ApplicationInfo
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiClient {

        /**
         * All entries are built together on the first use of URLS, so reading BASE_URL when the
         * companion initializes also evaluates BASE_URL_S3_BUCKET from a string resource through
         * appInstance.
         */
        enum class URLS(val url: String) {
            BASE_URL_AMAZON("https://portal.example:8443/InternPro/"),
            BASE_URL_AMAZON_V2("https://portal.example:8443/ips/"),
            BASE_URL_LOCAL("http://10.0.1.181:8080/InternPro/"),
            BASE_URL_LOCAL_V2("http://10.0.1.181:8443/ips/"),
            BASE_URL_S3_BUCKET(JediForceUtils.khulJaSimSim(appInstance.getString(R.string.live_s3_url_encrypted))),
        }

        companion object {
            private var retrofit: Retrofit? = null
            private var retrofitV2: Retrofit? = null

            private val BASE_URL = URLS.BASE_URL_AMAZON.url
            /**
             * Shared by every Retrofit that createClient builds, and replaced whenever a different
             * timeout is requested.
             */
            private var okHttpClient: OkHttpClient? = null
            private var okHttpClientV2: OkHttpClient? = null

            /** -Dinternpro.server=http://HOST:PORT sends both base URLs, paths kept, to that server. */
            private fun server(url: String) = System.getProperty("internpro.server")?.let { it.trimEnd('/') + java.net.URI(url).path } ?: url

            /**
             * The cached Retrofit keeps the OkHttpClient it was built with, so a later
             * getClient(60) that replaces okHttpClient does not change what this returns.
             */
            fun getClient(): Retrofit = if (retrofit != null) retrofit!!
            else createClient(30).also { retrofit = it }

            /**
             * Not cached. For example, calling this with 60 after the 30-second default rebuilds
             * the shared okHttpClient, and a later call with 30 rebuilds it again.
             */
            fun getClient(timeout: Int): Retrofit = createClient(timeout)

            fun getV2Client(): Retrofit = if (retrofitV2 != null) retrofitV2!!
            else createV2Client(30).also { retrofitV2 = it }

            private fun createClient(timeout: Int): Retrofit {
                // readTimeoutMillis is in milliseconds, so a timeout of 30 is compared against
                // 30000.
                if (okHttpClient == null)
                    initOkHttpClient(timeout)
                else if (okHttpClient?.readTimeoutMillis != timeout * 1000)
                    initOkHttpClient(timeout)

                // server() trims the trailing slash from the override and appends the URL's path,
                // which ends in '/', so the result still meets Retrofit's rule that a base URL
                // ends with a slash.
                return Retrofit.Builder()
                    .baseUrl(server(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient!!)
                    .build()
            }

            // Bodies carry passwords, OTPs and session data, so they are logged only in debuggable builds.
            private fun logLevel() =
                if ((appInstance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE

            private fun initOkHttpClient(timeout: Int) {
                val builder = OkHttpClient().newBuilder()
                    .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
                    .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(timeout.toLong(), TimeUnit.SECONDS)

                // As an application interceptor added first, logging runs before the header
                // interceptor below, so logged requests do not show the added headers.
                val logging = HttpLoggingInterceptor()
                logging.level = logLevel()
                builder.addInterceptor(logging)

                // The header values are read from PrefManager on each request, so a new session or
                // user applies without rebuilding the client. Because addHeader appends, a header
                // the call already sets is sent twice.
                builder.addInterceptor { chain ->
                    val request = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("sessionPasscode", PrefManager.sessionPasscode)
                        .addHeader("userId", PrefManager.userId)
                        .addHeader("sourcePasscode", appInstance.getString(R.string.armour))
                        .build()
                    chain.proceed(request)
                }
                okHttpClient = builder.build()
            }

            /**
             * Mirrors createClient, using okHttpClientV2 and the V2 base path.
             */
            private fun createV2Client(timeout: Int): Retrofit {
                if (okHttpClientV2 == null)
                    initOkHttpClientV2(timeout)
                else if (okHttpClientV2?.readTimeoutMillis != timeout * 1000)
                    initOkHttpClientV2(timeout)

                return Retrofit.Builder()
                    .baseUrl(server(URLS.BASE_URL_AMAZON_V2.url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClientV2!!)
                    .build()
            }

            /**
             * Mirrors initOkHttpClient, with the same timeouts, logging and headers, except that
             * userId is added before sessionPasscode.
             */
            private fun initOkHttpClientV2(timeout: Int) {
                val builder = OkHttpClient().newBuilder()
                    .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
                    .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(timeout.toLong(), TimeUnit.SECONDS)
                val logging = HttpLoggingInterceptor()
                logging.level = logLevel()
                builder.addInterceptor(logging)

                builder.addInterceptor { chain ->
                    val request = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("userId", PrefManager.userId)
                        .addHeader("sessionPasscode", PrefManager.sessionPasscode)
                        .addHeader("sourcePasscode", appInstance.getString(R.string.armour))
                        .build()
                    chain.proceed(request)
                }
                okHttpClientV2 = builder.build()
            }
        }
    }
