// Declaration-only stand-in for kotlin-reflect's lazy JavaTypeQualifiersByElementType (app.services.LazyDelegate) so merged code compiles.
package app.services

interface LazyDelegate
