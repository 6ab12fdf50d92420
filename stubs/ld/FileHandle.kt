// Okio's FileHandle under its R8 package name (ld): a typealias to the served okio class, which the merged code's calls match.
package ld

typealias FileHandle = okio.FileHandle
