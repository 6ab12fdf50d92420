// Declaration-only stand-in for the Facebook SDK's OIDC token checks (auth.TokenSecurity) so merged code compiles.
package auth

class TokenSecurity
