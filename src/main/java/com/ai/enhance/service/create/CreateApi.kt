package com.ai.enhance.service.create

import Sa.d_2
import Xc.F_2
import Xc.M_2
import com.ai.enhance.models.request.create.CreateOurRequest
import com.ai.enhance.models.request.create.CreateRequest
import com.ai.enhance.models.response.create.CreateMultiOurResponse
import com.ai.enhance.models.response.create.CreateResponse
import com.ai.enhance.models.response.create.CreateSingleOurResponse
import com.ai.enhance.models.response.create.GetImageResponse
import com.ai.enhance.models.response.create.UploadImageResponse
import td.a_2
import td.f_2
import td.l_2
import td.o_2
import td.q_2
import td.s_2

/**
 * Two endpoint families. The "image/..." calls take a CreateRequest and each has a matching
 * "image/.../{id}" lookup. The bare paths below take CreateOurRequest or form parts.
 */
internal interface CreateApi {

    @o_2("image/enhance")
    fun enhanceImage(@a_2 body: CreateRequest): d_2<CreateResponse>

    @o_2("image/colorize")
    fun colorizeImage(@a_2 body: CreateRequest): d_2<CreateResponse>

    @o_2("image/removeObject")
    fun removeObjectImage(@a_2 body: CreateRequest): d_2<CreateResponse>

    @o_2("image/removeBackground")
    fun removeBackgroundImage(@a_2 body: CreateRequest): d_2<CreateResponse>

    /**
     * The "{id}" placeholder and the string given to the parameter annotation must stay identical,
     * or the id will not land in the path.
     */
    @f_2("image/enhance/{id}")
    fun getEnhanceResult(@s_2("id") id: String): d_2<GetImageResponse>

    @f_2("image/colorize/{id}")
    fun getColorizeResult(@s_2("id") id: String): d_2<GetImageResponse>

    @f_2("image/removeObject/{id}")
    fun getRemoveObjectResult(@s_2("id") id: String): d_2<GetImageResponse>

    @f_2("image/removeBackground/{id}")
    fun getRemoveBackgroundResult(@s_2("id") id: String): d_2<GetImageResponse>

    /**
     * The strings "deviceId" and "deviceToken" are the field names the server receives, so
     * renaming them changes the request.
     */
    @l_2
    @o_2("objectRemove")
    fun removeObjectWithMask(
        @q_2 imageFile: F_2,
        @q_2 maskFile: F_2,
        @q_2("deviceId") deviceId: M_2,
        @q_2("deviceToken") deviceToken: M_2
    ): d_2<CreateSingleOurResponse>

    @o_2("backgroundRemove")
    fun removeBackground(@a_2 body: CreateOurRequest): d_2<CreateSingleOurResponse>

    /**
     * Only colorize returns a multi response; the other bare-path calls return single responses.
     */
    @o_2("colorize")
    fun colorize(@a_2 body: CreateOurRequest): d_2<CreateMultiOurResponse>

    @l_2
    @o_2("backgroundGenerate")
    fun generateBackground(
        @q_2 imageFile: F_2,
        @q_2("prompt") prompt: M_2,
        @q_2("deviceId") deviceId: M_2,
        @q_2("deviceToken") deviceToken: M_2
    ): d_2<CreateSingleOurResponse>

    @o_2("enhance")
    fun enhance(@a_2 body: CreateOurRequest): d_2<CreateSingleOurResponse>

    /**
     * Unlike the other form calls, this one carries no deviceToken.
     */
    @l_2
    @o_2("uploadPhoto")
    fun uploadPhoto(@q_2 file: F_2, @q_2("deviceId") deviceId: M_2): d_2<UploadImageResponse>
}
