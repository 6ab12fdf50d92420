// Declaration-only stand-in for Tink's ProtoKeySerialization (keyparsing.ProtoKeyData) so merged code compiles.
package keyparsing

interface ProtoKeyData : KeyData {
    val typeUrl: String
    val value: Any?
    val outputPrefixType: Any?
    val idRequirement: Int?
}
