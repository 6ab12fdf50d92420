// Declaration-only stand-in for a privacysandbox measurement request (requests.WebTriggerRequest) so merged code compiles.
package requests

class WebTriggerRequest
