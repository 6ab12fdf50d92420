package serialization

/** Gson's SerializedName under the name the request models use (same as json.JsonField). */
typealias FieldName = com.google.gson.annotations.SerializedName
