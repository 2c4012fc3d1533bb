package app.download;

/**
 * What to download and where: the file lands at dirPath/fileName.
 */
public final class FileDownloadParams {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public FileDownloadParams(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
