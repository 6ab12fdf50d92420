// Declaration-only stand-in for an R8-renamed Glide internal (com.bumptech.glide.manager.s_2, a request-manager fragment) so merged library code compiles; not part of Glide.
package com.bumptech.glide.manager

open class s_2
