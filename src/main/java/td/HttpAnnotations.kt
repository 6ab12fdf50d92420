package td

// The R8 names of Retrofit's request annotations, as the service interfaces use them.
typealias o_2 = retrofit2.http.POST
typealias f_2 = retrofit2.http.GET
typealias a_2 = retrofit2.http.Body
typealias s_2 = retrofit2.http.Path
typealias l_2 = retrofit2.http.Multipart
typealias q_2 = retrofit2.http.Part
