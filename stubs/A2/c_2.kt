// Declaration-only stand-in for an R8-renamed Cronet internal (a request priority) so merged code compiles.
package A2

class c_2
