// Declaration-only stand-in for Google Play services' SignInOptions (app.signin.SignInOptions) so merged code compiles.
package app.signin

class SignInOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT = SignInOptions()
    }
}
