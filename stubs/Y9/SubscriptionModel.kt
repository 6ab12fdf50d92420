// Declaration-only stand-in for a OneSignal internal (SubscriptionModel) so merged code compiles.
package Y9

class SubscriptionModel {
    val optedIn: Boolean get() = throw UnsupportedOperationException("declaration-only stand-in")
    val status: SubscriptionStatus get() = throw UnsupportedOperationException("declaration-only stand-in")
    val address: String get() = throw UnsupportedOperationException("declaration-only stand-in")
}
