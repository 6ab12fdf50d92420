// Declaration-only stand-in for a OneSignal internal (DeletePropertyOperation) so merged code compiles.
package W9

import L8.Operation

class UnsetPropertyOperation(appId: String, onesignalId: String, property: String) : Operation()
