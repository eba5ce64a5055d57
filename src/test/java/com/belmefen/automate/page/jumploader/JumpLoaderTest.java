/*
 * Checks the JumpLoader proxy against a stub uploader. Three stub files are queued through the
 * three addFile overloads. The tests then read the file list, toggle the removal, addition and
 * upload flags, run and interrupt an upload, and build a selection by clicking list rows. Paths
 * are compared in canonical form because addFile returns them that way.
 */
package com.belmefen.automate.page.jumploader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.BrowserTest;
import com.belmefen.automate.page.Control;
import com.belmefen.automate.page.Page;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;

class JumpLoaderTest extends BrowserTest {

    static class UploadPage extends Page<UploadPage> {
        Control files;

        UploadPage(ExtendedWebDriver web) {
            super(web);
        }

        @Override
        public void init() {
            files = new Control(this, By.id("files"));
        }

        @Override
        public void load() {
            driver.get(stub("jumploader.html"));
        }

        @Override
        public void isLoaded() {
            if (!files.isExists())
                throw new Error("uploader page is not open");
        }

        Control row(int index) {
            // nth-child counts from one, so index 0 becomes nth-child(1) and index 2 becomes
            // nth-child(3).
            return new Control(this, By.cssSelector("#files li:nth-child(" + (index + 1) + ")"));
        }
    }

    /**
     * Resolved against the working directory, like stub().
     */
    private static final File TEXT = new File("stubs/upload.txt");
    private static final File PAGE = new File("stubs/jumploader.html");
    private static final File SCRIPT = new File("stubs/jumploader.js");

    private static JumpLoaderProxy queueThreeFiles() throws Exception {
        new UploadPage(web);
        JumpLoaderProxy uploader = new JumpLoaderProxy(web);
        assertEquals(TEXT.getCanonicalPath(), uploader.addFile(TEXT.getCanonicalPath()));
        assertEquals(PAGE.getCanonicalPath(), uploader.addFile(PAGE));
        assertEquals(SCRIPT.getCanonicalPath(), uploader.addFile(SCRIPT.getCanonicalPath(), 5));
        return uploader;
    }

    @Test
    void fileListAndFlags() throws Exception {
        JumpLoaderProxy uploader = queueThreeFiles();
        assertEquals(3, uploader.getFileCount());
        assertEquals(3, uploader.getFileCountByStatus(JumpLoaderProxy.STATUS_READY));
        assertEquals(TEXT.length() + PAGE.length() + SCRIPT.length(), uploader.getFilesLength());
        assertEquals(PAGE.getCanonicalPath(), uploader.getFile(1));
        assertEquals(SCRIPT.getCanonicalPath(), uploader.getFileByPath(SCRIPT.getCanonicalPath()));
        // A path that does not exist is not queued, and addFile gives null.
        assertNull(uploader.addFile("/no/such/file"));

        uploader.setFileRemovalEnabled(false);
        assertFalse(uploader.isFileRemovalEnabled());
        // With removal off, removeFileAt returns null and the first file stays.
        assertNull(uploader.removeFileAt(0));
        uploader.setFileRemovalEnabled(true);
        assertEquals(TEXT.getCanonicalPath(), uploader.removeFileAt(0));
        // The list is compared as its bracketed, comma-separated string.
        assertEquals("[" + PAGE.getCanonicalPath() + ", " + SCRIPT.getCanonicalPath() + "]", uploader.getAllFiles());

        uploader.setFileAdditionEnabled(false);
        assertFalse(uploader.isFileAdditionEnabled());
        // With addition off, addFile returns null and the count stays at 2.
        assertNull(uploader.addFile(TEXT));
        assertEquals(2, uploader.getFileCount());
    }

    @Test
    void uploadStartsStopsAndFinishes() throws Exception {
        JumpLoaderProxy uploader = queueThreeFiles();
        // No progress object exists before the first upload starts.
        assertNull(uploader.getTransferProgress());
        uploader.setUploadEnabled(false);
        assertFalse(uploader.canStartUpload());
        // With upload off, startUpload returns a message instead of null.
        assertEquals("nothing to upload", uploader.startUpload());
        uploader.setUploadEnabled(true);

        assertNull(uploader.startUpload());
        assertTrue(uploader.isUploading());
        assertEquals(JumpLoaderProxy.STATUS_UPLOADING, uploader.getStatus());
        assertNull(uploader.stopUpload());
        assertFalse(uploader.isUploading());
        assertEquals(JumpLoaderProxy.STATUS_READY, uploader.getStatus());
        TransferProgress progress = uploader.getTransferProgress();
        assertEquals(uploader.getFilesLength(), progress.getBytesTotal());
        // Transferred and remaining bytes must add up to the total.
        assertEquals(progress.getBytesTotal(), progress.getBytesTransferred() + progress.getBytesLeft());

        assertNull(uploader.startUpload());
        // Waits until two files finish, then stops the third one, at index 2, which the test
        // expects to count as failed.
        web.waitUntil(d -> uploader.getFileCountByStatus(JumpLoaderProxy.STATUS_FINISHED) == 2);
        assertNull(uploader.stopFileUploadAt(2));
        assertEquals(1, uploader.getFileCountByStatus(JumpLoaderProxy.STATUS_FAILED));
        // getCompletion is the plain ratio of transferred to total bytes, whereas
        // getCompletionPercent is on a 0 to 100 scale.
        assertEquals((double) progress.getBytesTransferred() / progress.getBytesTotal(), progress.getCompletion());
        assertNull(uploader.retryFileUploadAt(2));
        web.waitUntil(d -> !uploader.isUploading());
        assertEquals(3, uploader.getFileCountByStatus(JumpLoaderProxy.STATUS_FINISHED));
        assertEquals(100.0, uploader.getTransferProgress().getCompletionPercent());
    }

    @Test
    void rowsClickedMakeTheSelection() throws Exception {
        queueThreeFiles();
        // The selection is taken before any row is clicked and is read afterwards, so the test
        // expects it to reflect the current state.
        ListSelection selection = new JumpLoaderProxy(web).getSelection();
        assertNull(selection.getSelectedIndices());
        // The page is still open, so this constructor does not reload it and the queued files
        // remain.
        UploadPage page = new UploadPage(web);
        page.row(2).click();
        page.row(0).click();
        // The rows are clicked in the order 2 then 0, and the indices come back sorted.
        assertArrayEquals(new int[] {0, 2}, selection.getSelectedIndices());
        assertArrayEquals(new String[] {"0", "2"}, selection.getSelectedIndicesAsStrings());
        assertEquals(2, selection.getSelectedItemCount());
        assertEquals(2, selection.getSelectedItemIndexAt(1));
        assertTrue(selection.isIndexSelected(2));
        assertFalse(selection.isIndexSelected(1));
        // indexOf gives the position within the selection: index 2 is the second selected item, at
        // position 1.
        assertEquals(1, selection.indexOf(2));
    }
}
