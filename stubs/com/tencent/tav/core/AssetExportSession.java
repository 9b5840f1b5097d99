// Stands in for the TAV video-editing SDK (com.tencent.tav.core, native, not served): one export
// run, with its error code and settings.
package com.tencent.tav.core;

public class AssetExportSession {
    public interface ErrorInterceptor {
        boolean needRetry(AssetExportSession session, int retryCount);
    }

    private final ExportConfig exportConfig;
    private int errCode;

    public AssetExportSession(ExportConfig exportConfig) {
        this.exportConfig = exportConfig;
    }

    public ExportConfig getExportConfig() {
        return exportConfig;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
