// Declaration-only stand-in for Google Play services' ClientSettings (app.client.ClientSettings) so merged code compiles.
package app.client

import android.accounts.Account
import app.collection.ScopeSet
import app.signin.SignInOptions

class ClientSettings(
    account: Account?,
    scopes: ScopeSet?,
    optionalApiSettings: Any?,
    realClientPackageName: String?,
    realClientClassName: String?,
    signInOptions: SignInOptions?
)
