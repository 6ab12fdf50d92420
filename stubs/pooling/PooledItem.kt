// Declaration-only stand-in for a Glide internal (BaseKeyPool key) so merged code compiles.
package pooling

interface PooledItem
