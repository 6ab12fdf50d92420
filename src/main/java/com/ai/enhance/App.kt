package com.ai.enhance

import android.app.Application
import app.enhance.analytics.AnalyticsHolder
import app.services.ServiceInitializer
import androidx.room.Room
import com.ai.enhance.database.AppDatabase
import com.applovin.sdk.AppLovinSdk
import components.FirebaseApp
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The application: holds what the screens and services read statically. The image server's base
 * URL is a setting: the system property "enhance.server.url", else the string resource server_url.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        val baseUrl = System.getProperty("enhance.server.url") ?: getString(R.string.server_url)
        apiRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
        database = Room.databaseBuilder(this, AppDatabase::class.java, "enhance_database").build()
        // Rewarded ads are enabled once the ad SDK reports that it is ready.
        AppLovinSdk.getInstance(this).initializeSdk(ServiceInitializer(0))
    }

    companion object {
        lateinit var instance: App
        lateinit var apiRetrofit: Retrofit
        /** The Room database (history and images), built in onCreate. */
        lateinit var database: AppDatabase
        val eventHolder = AnalyticsHolder()

        /** database, under the name the result screen calls it by. */
        @JvmName("requireDatabase")
        fun getDatabase(): AppDatabase = database
    }
}
