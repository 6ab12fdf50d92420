// Declaration-only stand-in for a kotlin-reflect internal (raw class metadata bytes) so merged code compiles.
package payloads

class MetadataBytes
