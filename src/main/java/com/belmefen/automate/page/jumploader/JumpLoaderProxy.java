/*
 * Forwards calls to the JumpLoader uploader object in the page, one script command per method, and
 * turns each reply into a Java type by casting it. Integer arguments are sent as strings built
 * with "" + n, while the boolean setters pass their value unchanged. getTransferProgress and
 * getSelection return further proxies on the same driver, and those proxies send their own
 * commands to sub-objects of the uploader.
 */
package com.belmefen.automate.page.jumploader;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.ComponentProxyExecutor;

import java.io.File;
import java.io.IOException;

public class JumpLoaderProxy extends ComponentProxyExecutor {

    /**
     * Status codes that can be passed to getFileCountByStatus, which sends them as text;
     * STATUS_FAILED goes out as "3".
     */
    public static final int STATUS_READY = 0;
    public static final int STATUS_UPLOADING = 1;
    public static final int STATUS_FINISHED = 2;
    public static final int STATUS_FAILED = 3;

    public JumpLoaderProxy(ExtendedWebDriver web) {
        super(web);
    }

    @Override
    protected String getCommandPrefix() {
        return "return Applet.getUploader().";
    }

    public void destroy() {
        doCommand("destroy");
    }

    public boolean isFileAdditionEnabled() {
        return (Boolean) doCommand("isFileAdditionEnabled");
    }

    public void setFileAdditionEnabled(boolean b) {
        doCommand("setFileAdditionEnabled", b);
    }

    public boolean isFileRemovalEnabled() {
        return (Boolean) doCommand("isFileRemovalEnabled");
    }

    public void setFileRemovalEnabled(boolean b) {
        doCommand("setFileRemovalEnabled", b);
    }

    /**
     * The reply is cast to Long before it is narrowed to int. A fractional reply throws
     * ClassCastException and a null reply throws on intValue; neither is rounded.
     */
    public int getFileCount() {
        return ((Long) doCommand("getFileCount")).intValue();
    }

    public String getFile(int index) {
        return (String) doCommand("getFile", "" + index);
    }

    public String getAllFiles() {
        return (String) doCommand("getAllFiles");
    }

    public String getFileByPath(String path) {
        return (String) doCommand("getFileByPath", path);
    }

    public int getFileCountByStatus(int status) {
        return ((Long) doCommand("getFileCountByStatus", "" + status)).intValue();
    }

    /**
     * Unboxes the Long reply straight into a long, so a null reply throws NullPointerException.
     */
    public long getFilesLength() {
        return (Long) doCommand("getFilesLength");
    }

    public String addFile(String path) {
        return (String) doCommand("addFile", path);
    }

    /**
     * Turns the file into its canonical path and passes that to addFile(String). If that step
     * fails, the stack trace is printed and the caller gets the exception's message in place of an
     * uploader reply.
     */
    public String addFile(File file) {
        try {
            return addFile(file.getCanonicalPath());
        } catch (IOException e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }

    /**
     * The priority is sent as text, so 5 becomes "5".
     */
    public String addFile(String path, int priority) {
        return (String) doCommand("addFile", path, "" + priority);
    }

    public String addFile(String path, int priority, String encodedMetaData) {
        return (String) doCommand("addFile", path, "" + priority, encodedMetaData);
    }

    public String removeFileAt(int index) {
        return (String) doCommand("removeFileAt", "" + index);
    }

    public int getStatus() {
        return ((Long) doCommand("getStatus")).intValue();
    }

    public boolean isReady() {
        return (Boolean) doCommand("isReady");
    }

    public boolean isUploading() {
        return (Boolean) doCommand("isUploading");
    }

    public String startUpload() {
        return (String) doCommand("startUpload");
    }

    public String stopUpload() {
        return (String) doCommand("stopUpload");
    }

    public boolean canStartUpload() {
        return (Boolean) doCommand("canStartUpload");
    }

    public boolean canStopUpload() {
        return (Boolean) doCommand("canStopUpload");
    }

    public String stopFileUploadAt(int index) {
        return (String) doCommand("stopFileUploadAt", "" + index);
    }

    public String retryFileUploadAt(int index) {
        return (String) doCommand("retryFileUploadAt", "" + index);
    }

    /**
     * The first reply only decides between returning null and returning a proxy. The
     * TransferProgress that comes back stores no values and asks the uploader again on each getter
     * call.
     */
    public TransferProgress getTransferProgress() {
        Object object = doCommand("getTransferProgress");
        if (object == null)
            return null;

        return new TransferProgress(web);
    }

    /**
     * Unlike getTransferProgress, this makes no check and builds a new ListSelection every time.
     */
    public ListSelection getSelection() {
        return new ListSelection(web);
    }

    public void setUploadEnabled(boolean b) {
        doCommand("setUploadEnabled", b);
    }

    public boolean isUploadEnabled() {
        return (Boolean) doCommand("isUploadEnabled");
    }

    public void stopAddingFiles() {
        doCommand("stopAddingFiles");
    }

    public boolean isPasteEnabled() {
        return (Boolean) doCommand("isPasteEnabled");
    }

    public boolean pasteFromClipboard() {
        return (Boolean) doCommand("pasteFromClipboard");
    }

    public String getSystemProperty (String name) {
        return (String) doCommand("getSystemProperty", name);
    }

    public boolean isDownloading() {
        return (Boolean) doCommand("isDownloading");
    }
}
