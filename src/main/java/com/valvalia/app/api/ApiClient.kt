package com.valvalia.app.api

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Builds the Retrofit service and adds the bearer token to every request once it is set
object ApiClient {
    private val BASE_URL = System.getProperty("api.base.url") ?: "https://learning-portal.example/api/"
    private var token: String = ""

    fun setToken(jwtToken: String) {
        token = jwtToken
    }

    /**
     * The token is read on every request, so a token set after apiService is built still applies.
     * While the token is empty, no Authorization header is added.
     */
    private val authInterceptor = Interceptor { chain ->
        val request = chain.request().newBuilder()
        if (token.isNotEmpty()) {
            request.addHeader("Authorization", "Bearer $token")
        }
        chain.proceed(request.build())
    }

    /**
     * The client and service are created once, on first access.
     */
    val apiService: ApiService by lazy {
        val logging = HttpLoggingInterceptor()
        
        // Only request lines are logged, so tokens and passwords stay out of the log
        logging.level = HttpLoggingInterceptor.Level.BASIC 

        val client = OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(logging)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        // Lenient parsing lets Gson accept some JSON that strict mode rejects.
        val gson = GsonBuilder().setLenient().create()

        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }
}
