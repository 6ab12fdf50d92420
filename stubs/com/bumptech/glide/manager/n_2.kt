// Declaration-only stand-in for an R8-renamed Glide internal (com.bumptech.glide.manager.n_2, a request-manager tree node) so merged library code compiles; not part of Glide.
package com.bumptech.glide.manager

interface n_2
