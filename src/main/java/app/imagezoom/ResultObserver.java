/*
 * Observes LiveData results for three flows chosen by kind. Kinds 0 and 1 take the display name of
 * a picked document, build a target path under the cache's Documents folder, reject names that
 * escape that folder, create the file and start copying the URI into it; the activity variant
 * hands the copy result to FileResultCallback and the fragment variant to SupportResponseObserver.
 * The default kind handles a page of article comments: it stops refresh indicators, then shows an
 * error message or passes the page data to the supplied function.
 */
package app.imagezoom;

import android.net.Uri;
import android.os.Environment;

import androidx.lifecycle.Observer;

import app.auth2.AuthViewModel;
import app.common.UtilsKt;
import app.logging.AppLogger;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentsPaging;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentsResponse;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class ResultObserver implements Observer {
    public final int kind;
    /**
     * Typed as Object because its class, and that of argument, depend on kind; each branch casts
     * them.
     */
    public final Object target;
    public final Object argument;

    public ResultObserver(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object value) {
        // onChanged cannot declare IOException, so checked exceptions from path checks and file
        // creation are caught here and rethrown unchanged through rethrow.
        try {
            int kind = this.kind;
            Object target = this.target;
            Object argument = this.argument;
            switch (kind) {
                case 0:
                    BaseActivity baseActivity = (BaseActivity) target;
                    Uri uri = (Uri) argument;
                    String fileName = (String) value;
                    AppLogger.LogWriter appLogger = AppLogger.INSTANCE;
                    appLogger.d("fileName is %s", fileName);
                    if (fileName != null) {
                        File cacheDir = baseActivity.getCacheDir();
                        // A null cache dir yields the literal text null in the path; for example,
                        // a cache dir of /x/cache and a name of report.pdf give
                        // /x/cache/Documents/report.pdf.
                        String directoryPath = new StringBuilder().append(cacheDir != null ? cacheDir.getAbsolutePath() : null).append(File.separator).append(Environment.DIRECTORY_DOCUMENTS).toString();
                        String documentPath = directoryPath + File.separator + fileName;
                        // A name such as ../a.txt canonicalizes to /x/cache/a.txt, which lies
                        // outside Documents, so it is logged and nothing is created or copied.
                        if (!isWithinDirectory(directoryPath, documentPath)) {
                            appLogger.e("onActivityResult: fileName resolves outside " + directoryPath);
                            return;
                        }
                        File file = new File(directoryPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The empty file is created before the copy is started; if the file
                        // already exists, createNewFile leaves it in place.
                        new File(documentPath).createNewFile();
                        appLogger.i("DirectoryOutputPath: " + directoryPath + ", DocumentOutputPath: " + documentPath);
                        baseActivity.getAuthViewModel();
                        // The copy is observed with the activity as lifecycle owner, and
                        // FileResultCallback keeps the original name for onUploadFinished.
                        AuthViewModel.copyUriToFile(baseActivity.getContentResolver(), uri, documentPath).observe(baseActivity, new FileResultCallback(baseActivity, fileName));
                        return;
                    }
                    appLogger.e("onActivityResult: uri toFileName() returns null");
                    return;
                case 1:
                    PermissionFragment permissionFragment = (PermissionFragment) target;
                    Uri uri2 = (Uri) argument;
                    String fileName2 = (String) value;
                    AppLogger.LogWriter appLogger2 = AppLogger.INSTANCE;
                    appLogger2.d("fileName is %s", fileName2);
                    if (fileName2 != null) {
                        // requireContext throws if the fragment is not attached, so this branch
                        // assumes the fragment is still attached when the name arrives.
                        File cacheDir2 = permissionFragment.requireContext().getCacheDir();
                        String directoryPath2 = new StringBuilder().append(cacheDir2 != null ? cacheDir2.getAbsolutePath() : null).append(File.separator).append(Environment.DIRECTORY_DOCUMENTS).toString();
                        String documentPath2 = directoryPath2 + File.separator + fileName2;
                        if (!isWithinDirectory(directoryPath2, documentPath2)) {
                            appLogger2.e("onActivityResult: fileName resolves outside " + directoryPath2);
                            return;
                        }
                        File file2 = new File(directoryPath2);
                        if (!file2.exists()) {
                            file2.mkdirs();
                        }
                        new File(documentPath2).createNewFile();
                        appLogger2.i("DirectoryOutputPath: " + directoryPath2 + ", DocumentOutputPath: " + documentPath2);
                        permissionFragment.getActivityData();
                        // The fragment is the lifecycle owner here, and the copy result goes to
                        // SupportResponseObserver kind 0 with the file name.
                        AuthViewModel.copyUriToFile(permissionFragment.requireContext().getContentResolver(), uri2, documentPath2).observe(permissionFragment, new SupportResponseObserver(0, permissionFragment, fileName2));
                        return;
                    }
                    appLogger2.e("onActivityResult: uri toFileName() returns null");
                    return;
                default:
                    DetailScreenActivity detailScreenActivity = (DetailScreenActivity) target;
                    Function1 function1 = (Function1) argument;
                    Result result = (Result) value;
                    // Loading indicators and the reloading flag are reset before the result is
                    // inspected, so error, success and any other result kind all end loading.
                    detailScreenActivity.binding.swipeRefresh.setRefreshing(false);
                    UtilsKt.dismissActivityProgress(detailScreenActivity);
                    detailScreenActivity.reloading = false;
                    if (result instanceof Result.Error) {
                        UtilsKt.showActivityToast(detailScreenActivity, ((Result.Error) result).message);
                        return;
                    }
                    if (result instanceof Result.Success) {
                        ArticleCommentsResponse articleCommentsResponse = (ArticleCommentsResponse) ((Result.Success) result).data;
                        // A Success result still needs a body status of 200; any other status
                        // shows the server's message and leaves totalComments as it is.
                        if (articleCommentsResponse.getStatus() != 200) {
                            UtilsKt.showActivityToast(detailScreenActivity, articleCommentsResponse.getMessage());
                            return;
                        }
                        ArticleCommentsPaging paging = articleCommentsResponse.getPaging();
                        // The total is stored before the callback runs, so the callback can
                        // already read the updated count.
                        detailScreenActivity.totalComments = paging.getTotal();
                        function1.invoke(paging.getData());
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static boolean isWithinDirectory(String directoryPath, String documentPath) throws IOException {
        // Canonical paths resolve .. segments and symbolic links, so the check compares real
        // locations.
        String base = new File(directoryPath).getCanonicalPath();
        String target = new File(documentPath).getCanonicalPath();
        // Appending the separator stops sibling folders from passing: with base /c/Documents, the
        // target /c/Documents2/a fails the prefix /c/Documents/.
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    // Rethrows checked exceptions from file creation unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The generic cast is erased at runtime, so the original throwable propagates with its own
        // type; the RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) throwable;
    }
}
