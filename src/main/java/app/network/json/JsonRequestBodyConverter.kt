/*
 * Serializes a value into a JSON request body: the Gson type adapter writes it through a Gson
 * JsonWriter into an in-memory Okio buffer as UTF-8. The buffered bytes then become a body tagged
 * with the JSON media type.
 */
package app.network.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class JsonRequestBodyConverter<T>(
    val gson: Gson,
    val typeAdapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF8)
        val jsonWriter = gson.newJsonWriter(writer)
        typeAdapter.write(jsonWriter, value)
        // Closing flushes the characters held by the OutputStreamWriter into the buffer; reading
        // the buffer before this could miss output.
        jsonWriter.close()

        val content = buffer.readByteString()
        return RequestBody.create(JSON_MEDIA_TYPE, content)
    }

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        val UTF8: Charset = Charset.forName("UTF-8")
    }
}
