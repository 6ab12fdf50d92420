// Declaration-only stand-in for a OneSignal internal (SetPropertyOperation) so merged code compiles.
package W9

import L8.Operation

class SetPropertyOperation(appId: String, onesignalId: String, property: String, value: Any?) : Operation()
