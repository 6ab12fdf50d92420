package app.store

import app.database.DatabaseProvider
import app.database.WritableDatabase
import app.listeners.ApplicationService

import com.onesignal.core.internal.application.impl.n_2
import com.onesignal.session.internal.outcomes.impl.H_2

class OsDatabaseHolder(
    private val _application: ApplicationService,
) : DatabaseProvider {

    private val lock = Any()
    @Volatile
    private var osDatabase: OsDatabase? = null

    override fun getOs(): WritableDatabase {
        if (osDatabase == null) {
            synchronized(lock) {
                // Checked again under the lock so two callers racing past the outer check build
                // only one database.
                if (osDatabase == null) {
                    osDatabase = OsDatabase(H_2(), (_application as n_2).appContext)
                }
            }
        }

        return osDatabase!!
    }
}
