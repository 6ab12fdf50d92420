package json

/** The map Gson builds for a JSON object read into an untyped field (such as GetImageResponse.output). */
typealias ResponseMap = com.google.gson.internal.LinkedTreeMap<String, Any>
