// Okio's Sink under its R8 package name (ld): a typealias to the served okio class, which the merged code's calls match.
package ld

typealias Sink = okio.Sink
