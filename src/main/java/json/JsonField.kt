package json

/** The R8 name of Gson's SerializedName, as the request and response models use it. */
typealias JsonField = com.google.gson.annotations.SerializedName
