/*
 * Builds local file paths for a consultation's chat and prescription files, and creates
 * time-limited download links for stored media objects. The two path builders only assemble
 * strings from an app directory, fixed folder names and the consultation ID; they create no
 * folders. createPresignedUrl reads the key strings, bucket and region from AppConfig and the
 * endpoint from a string resource, then signs a GET request. A missing directory surfaces as an
 * undeclared IOException through sneakyThrow.
 */
package app.common;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import com.amazonaws.HttpMethod;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import app.api.ApiHelper;
import app.audio.AudioChatActivity;
import com.ixrevio.doctorsapp.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Utilities for storage paths (chat/prescription) and signed media URL creation.
 */
public final class MediaStorageUtils {
    public static final String buildChatFilePath(AudioChatActivity context, String consultationId, boolean isSent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(consultationId, "consultationId");
        // The app's external Documents directory can be null when shared storage is unavailable,
        // which leads to the error branch.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        String rootDirPath = dir != null ? dir.getAbsolutePath() : null;
        if (rootDirPath == null) {
            // The IOException escapes undeclared, so a caller that catches only RuntimeException
            // will not stop it.
            throw sneakyThrow(new IOException("Failed to get Directory Access"));
        } else {
            String path;
            // Example: root R, ID "42" and isSent true give R, the app folder, Chats, 42 and Sent
            // joined by the separator; false ends in Received instead. The ID is not checked, so
            // an ID that contains a separator adds folder levels.
            if (isSent) {
                StringBuilder builder = new StringBuilder(rootDirPath);
                String separator = File.separator;
                builder.append(separator);
                builder.append("Acmehealth");
                builder.append(separator);
                builder.append("Chats");
                builder.append(separator);
                builder.append(consultationId);
                builder.append(separator);
                builder.append("Sent");
                path = builder.toString();
            } else {
                StringBuilder builder = new StringBuilder(rootDirPath);
                String separator = File.separator;
                builder.append(separator);
                builder.append("Acmehealth");
                builder.append(separator);
                builder.append("Chats");
                builder.append(separator);
                builder.append(consultationId);
                builder.append(separator);
                builder.append("Received");
                path = builder.toString();
            }
            return path;
        }
    }

    public static final String createPresignedUrl(String objectKey) {
        Intrinsics.checkNotNullParameter(objectKey, "objectKey");
        // Both strings are decoded with the default Base64 flags and read as UTF-8 to form the key
        // ID and secret; malformed Base64 makes decode throw IllegalArgumentException.
        byte[] decodedBytesOfAcessKey = Base64.decode(AppConfig.accessKeyId, 0);
        Intrinsics.checkNotNullExpressionValue(decodedBytesOfAcessKey, "decode(...)");
        Charset acessKey = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(acessKey, "UTF_8");
        String actualKey = new String(decodedBytesOfAcessKey, acessKey);
        byte[] decodedBytesOfSecretKey = Base64.decode(AppConfig.secretKey, 0);
        Intrinsics.checkNotNullExpressionValue(decodedBytesOfSecretKey, "decode(...)");
        acessKey = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(acessKey, "UTF_8");
        String actualSecret = new String(decodedBytesOfSecretKey, acessKey);
        BasicAWSCredentials credentials = new BasicAWSCredentials(actualKey, actualSecret);
        Region region = Region.getRegion(AppConfig.region);
        // A new client is built on every call, so nothing is cached between links.
        AmazonS3Client amazonS3Client = new AmazonS3Client(credentials, region);
        // The storage endpoint is a setting (media_storage_endpoint), so signed links can name a local server.
        amazonS3Client.setEndpoint(ApiHelper.appRef.get().getString(R.string.media_storage_endpoint));
        Calendar rightNow = Calendar.getInstance();
        // Field 10 is Calendar.HOUR, so the link expires 23 hours from now: one made at 09:00
        // stops working at 08:00 the next day.
        rightNow.add(10, 23);
        String bucket = AppConfig.bucketName;
        GeneratePresignedUrlRequest presignedUrlRequest = new GeneratePresignedUrlRequest(bucket, objectKey);
        // The signature is computed locally, and the link allows only GET on this one object key.
        presignedUrlRequest.setMethod(HttpMethod.GET);
        presignedUrlRequest.setExpiration(rightNow.getTime());
        URL url = amazonS3Client.generatePresignedUrl(presignedUrlRequest);
        Intrinsics.checkNotNullExpressionValue(url, "generatePresignedUrl(...)");
        // The log line leaves out the URL itself.
        timber.log.Timber.Forest.d("AWS signed URL generated");
        String key = url.toString();
        Intrinsics.checkNotNullExpressionValue(key, "toString(...)");
        return key;
    }

    public static final String buildPrescriptionCachePath(Context context, String consultationId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(consultationId, "consultationId");
        // This is the app's internal cache directory; the system may delete files there when
        // storage runs low.
        File cacheDir = context.getCacheDir();
        String rootDirectoryPath = cacheDir != null ? cacheDir.getAbsolutePath() : null;
        if (rootDirectoryPath == null) {
            throw sneakyThrow(new IOException("Failed to get Directory Access"));
        } else {
            // Example: cache root C and ID "42" give C, Documents, the app folder, Prescription
            // and 42 joined by the separator, with no Sent or Received level.
            StringBuilder builder = new StringBuilder(rootDirectoryPath);
            String separator = File.separator;
            builder.append(separator);
            builder.append("Documents");
            builder.append(separator);
            builder.append("Acmehealth");
            builder.append(separator);
            builder.append("Prescription");
            builder.append(separator);
            builder.append(consultationId);
            String key = builder.toString();
            return key;
        }
    }

    // Throws a checked exception without declaring it, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast is erased, so the original exception is thrown unchanged. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) throwable;
    }
}
