// Declaration-only stand-in for an R8-renamed Cronet internal (a request url) so merged code compiles.
package La

class a_2
