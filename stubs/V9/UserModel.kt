// Declaration-only stand-in for a OneSignal internal (PropertiesModel) so merged code compiles.
package V9

class UserModel {
    val onesignalId: String get() = throw UnsupportedOperationException("declaration-only stand-in")
}
