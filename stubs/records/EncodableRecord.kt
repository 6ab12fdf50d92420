// Declaration-only stand-in for Firebase Sessions' SessionEvent (records.EncodableRecord) so merged code compiles.
package records

interface EncodableRecord
