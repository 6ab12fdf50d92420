// Declaration-only stand-in for a OneSignal internal (SubscriptionStatus) so merged code compiles.
package Y9

enum class SubscriptionStatus {
    SUBSCRIBED,
    UNSUBSCRIBE,
}
