// Stand-in for Firebase's FirebaseApp (com.google.firebase.FirebaseApp), here as
// components.FirebaseApp. Only what the app calls: getInstance() and get(Class) for the remote
// config component, plus initializeApp(context), which the Application calls once.
package components

import android.content.Context
import remoteconfig.RemoteConfigComponent

class FirebaseApp private constructor(val applicationContext: Context) {

    private val components = HashMap<Class<*>, Any>()

    /** The app's single instance of a component; only the remote config component exists here. */
    @Synchronized
    fun <T> get(type: Class<T>): T {
        val component = components.getOrPut(type) {
            when (type) {
                RemoteConfigComponent::class.java -> RemoteConfigComponent(applicationContext)
                else -> throw IllegalArgumentException("No component of type ${type.name} in this app")
            }
        }
        return type.cast(component)!!
    }

    companion object {
        private var instance: FirebaseApp? = null

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp =
            instance ?: FirebaseApp(context.applicationContext ?: context).also { instance = it }

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp = instance
            ?: throw IllegalStateException(
                "Default app is not initialized: call FirebaseApp.initializeApp(context) in Application.onCreate"
            )
    }
}
