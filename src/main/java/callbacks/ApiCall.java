package callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Fire-and-forget callback for call reports the screen does not wait on: the answer or the failure
 * is only logged.
 */
public final class ApiCall<T> implements Callback<T> {

    @Override // retrofit2.Callback
    public final void onResponse(Call<T> call, Response<T> response) {
        Timber.Forest.d("ApiCall response: " + response.code() + " " + response.body());
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        Timber.Forest.d("ApiCall failure: " + t.getMessage());
    }
}
