// Declaration-only stand-in for kotlin-reflect's ClassDeclaredMemberIndex (resolution.ClassMemberIndex) so merged code compiles.
package resolution

interface ClassMemberIndex {
    val memberFilter: (Any?) -> Any?
}
