// Declaration-only stand-in for a privacysandbox measurement request (requests.WebSourceRequest) so merged code compiles.
package requests

class WebSourceRequest
