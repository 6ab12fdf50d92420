// Declaration-only stand-in for a privacysandbox measurement request (requests.AttributionRequest) so merged code compiles.
package requests

class AttributionRequest
