/*
 * Holds class metadata in one of two forms. Declaration keeps every field as a nullable string,
 * with the metadata bytes and an int flags. Real keeps a typed kind and version, the name, type
 * and alias lists as string arrays, and raw bytes.
 */
package app.metadata

import kinds.ClassKind
import payloads.MetadataBytes
import versions.MetadataVersion

sealed class ClassMetadata {
    class Declaration(
        val packageName: String?,
        val extraString: String?,
        val kind: String?,
        val metadataVersion: String?,
        val bytes: MetadataBytes?,
        val nameList: String?,
        val typeList: String?,
        val aliasList: String?,
        val flags: Int
    ) : ClassMetadata()

    class Real(
        val kind: ClassKind,
        val metadataVersion: MetadataVersion,
        val nameList: Array<String>?,
        val typeList: Array<String>?,
        val aliasList: Array<String>?,
        val packageName: String?,
        val flags: Int,
        val extraString: String?,
        val bytes: ByteArray?
    ) : ClassMetadata() {
        /**
         * Only the kind and version are printed; the lists and bytes are left out.
         */
        override fun toString(): String {
            return "$kind version=$metadataVersion"
        }
    }
}
