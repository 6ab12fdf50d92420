package keyset

import android.content.Context
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * The app's R8-merged copy of Tink's AndroidKeysetManager.Builder: a keyset stored in the shared
 * preferences file [prefFileName] under [keysetName], made from [keyTemplate] when missing and
 * wrapped by the master key given to [withMasterKeyUri]. [build] runs the real builder.
 */
class EncryptedPrefsBuilder {
    var keyTemplate: KeyTemplate? = null
    var context: Context? = null
    var keysetName: String? = null
    var prefFileName: String? = null
    private var masterKeyUri: String? = null

    fun withMasterKeyUri(uri: String): EncryptedPrefsBuilder {
        masterKeyUri = uri
        return this
    }

    fun build(): Manager {
        val builder = AndroidKeysetManager.Builder()
            .withSharedPref(requireNotNull(context) { "need an Android context" }, keysetName, prefFileName)
            .withKeyTemplate(requireNotNull(keyTemplate) { "need a key template" })
        masterKeyUri?.let { builder.withMasterKeyUri(it) }
        return Manager(builder.build())
    }

    /** What build() gives: the real keyset manager, read as `.keysetManager.getKeysetHandle()`. */
    class Manager(@JvmField val keysetManager: AndroidKeysetManager)
}
