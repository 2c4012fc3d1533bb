package app.veldavan.listeners;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import app.api.ApiHelper;
import app.common.UtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Suspend block that posts a lab order: the form fields as parts and, when a file was picked, the
 * file as the "file" part typed from its name. Hands the reply back as a Result.
 */
public final class SubmitLabOrderTask implements Function1<Continuation<Object>, Object> {
    public final File file;
    public final Map<String, RequestBody> fields;
    public final Continuation<?> completion;

    public SubmitLabOrderTask(File file, Map<String, RequestBody> fields, Continuation<?> completion) {
        this.file = file;
        this.fields = fields;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Continuation<Object> continuation) {
        return UtilsKt.safeApiCall(new Function1() {
            @Override
            public final Object invoke(Object apiContinuation) {
                File file = SubmitLabOrderTask.this.file;
                // A null part sends the order without a file.
                MultipartBody.Part part = null;
                if (file != null) {
                    String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                    part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(type != null ? MediaType.parse(type) : null, file));
                }
                return ApiHelper.INSTANCE.getApi().createLabOrder(SubmitLabOrderTask.this.fields, part, (Continuation) apiContinuation);
            }
        }, (Continuation) continuation);
    }
}
