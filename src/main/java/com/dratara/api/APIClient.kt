/*
 * Builds Retrofit proxies of APIInterface over OkHttp: getClient and the client property target
 * AppConstants.BASE_URL with a lenient Gson, and getClient1 targets AppConstants.GOOGLE_BASE_URL
 * with a default Gson. Nothing is cached, so each call or property read builds a new Retrofit
 * instance and a new OkHttpClient with 60-second read and connect timeouts.
 */
package com.dratara.api

import com.google.gson.GsonBuilder
import com.dratara.util.AppConstants

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class APIClient: AppConstants{

    companion object{
        /**
         * The same as getClient(), for the callers that read it as APIClient.client. Its JVM getter
         * is renamed so that it does not clash with getClient().
         */
        @get:JvmName("clientProperty")
        val client: APIInterface
            get() = getClient()

        fun getClient(): APIInterface {
            // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted
            // names or single-quoted strings.
            val gson= GsonBuilder()
                .setLenient()
                .create()
            val retrofit = Retrofit.Builder()
                .baseUrl(AppConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getRetrofitClient())
                .build()
            return retrofit.create(APIInterface::class.java)
        }


        private fun getRetrofitClient(): OkHttpClient {

            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            val client = OkHttpClient.Builder()
            client.readTimeout(60, TimeUnit.SECONDS)
            client.connectTimeout(60, TimeUnit.SECONDS)
            return client.build()
        }


        fun getClient1(): APIInterface {
            val retrofit = Retrofit.Builder()
                .baseUrl(AppConstants.GOOGLE_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getRetrofitClient())
                .build()
            return retrofit.create(APIInterface::class.java)
        }


    }

}
