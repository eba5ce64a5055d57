/*
 * Checks the Plupload proxy on a stub page. It covers the proxy's string and size helpers, the
 * settings and features read from the uploader, and a queue that fills from the file input,
 * starts, stops and ends with a failed upload. Each test opens the page before it creates the
 * proxy.
 */
package com.belmefen.automate.page.plupload;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.BrowserTest;
import com.belmefen.automate.page.Control;
import com.belmefen.automate.page.Page;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;

class PluploadTest extends BrowserTest
{

	static class UploadPage extends Page<UploadPage>
	{
		Control fileInput;

		UploadPage( ExtendedWebDriver web )
		{
			super( web );
		}

		@Override
		public void init()
		{
			// The file input inside the uploader container; sending a path to it queues that file.
			fileInput = new Control( this, By.cssSelector( "#uploader input[type=file]" ) );
		}

		@Override
		public void load()
		{
			driver.get( stub( "plupload.html" ) );
		}

		@Override
		public void isLoaded()
		{
			if ( !fileInput.isExists() )
				throw new Error( "uploader is not ready" );
		}
	}

	@Test
	void helpers()
	{
		new UploadPage( web );
		PluploadProxy plupload = new PluploadProxy( web );
		assertEquals( "text/plain", plupload.getMimeTypes().get( "txt" ) );
		// Spaces and # in the name become underscores.
		assertEquals( "my_file1.txt", plupload.cleanName( "my file#1.txt" ) );
		// 1048576 bytes divided by 1024 gives 1024, reported in kb.
		assertEquals( "1024 kb", plupload.formatSize( 1048576 ) );
		assertNotEquals( plupload.guid(), plupload.guid() );
		// 1.5 times 1024 bytes gives 1536.
		assertEquals( 1536, plupload.parseSize( "1.5kb" ) );
		// All five markup characters are escaped, the single quote as a numeric reference.
		assertEquals( "&lt;a href=&quot;x&quot;&gt; &amp; &#39;y&#39;", plupload.xmlEncode( "<a href=\"x\"> & 'y'" ) );
	}

	@Test
	void uploaderSettingsAndFeatures()
	{
		new UploadPage( web );
		Uploader uploader = new PluploadProxy( web ).getUploader();
		assertTrue( uploader.getId().startsWith( "o_" ) );
		assertEquals( "html5", uploader.getRuntime() );
		assertEquals( PluploadProxy.STOPPED, uploader.getState() );

		Settings settings = uploader.getSettings();
		assertEquals( "http://localhost:9/upload", settings.getUrl() );
		assertEquals( "html5", settings.getRuntimes() );
		assertEquals( "ui-state-hover", settings.getBrowseButtonHover() );
		assertEquals( "ui-state-active", settings.getBrowseButtonActive() );
		assertEquals( 1048576, settings.getChunkSize() );
		assertEquals( 10485760, settings.getMaxFileSize() );
		assertEquals( 5, settings.getMaxFileCount() );
		assertEquals( "file", settings.getFileDataName() );
		assertEquals( Map.of( "X-Requested-By", "tests" ), settings.getHeaders() );
		assertTrue( settings.isUniqueNames() && settings.isMultipleQueues() && settings.isDragDrop() );
		assertTrue( settings.isMultiPart() && settings.isMultiSelection() );
		assertFalse( settings.isAutostart() || settings.isRename() || settings.isResize() || settings.isSortable() );
		Settings.Buttons buttons = settings.getButtons();
		assertTrue( buttons.isBrowse() && buttons.isStart() );
		assertFalse( buttons.isStop() );

		Features features = uploader.getFeatures();
		assertTrue( features.isChunks() && features.isMultipart() && features.isMulti_selection() && features.isDragdrop() );
	}

	@Test
	void queueUploadsAndFails()
	{
		UploadPage page = new UploadPage( web );
		Uploader uploader = new PluploadProxy( web ).getUploader();
		File file = new File( "stubs/upload.txt" );
		// Sending the absolute path to the file input queues the file as if it had been chosen.
		page.fileInput.sendKeys( file.getAbsolutePath() );
		// The file is queued asynchronously, hence the wait for one entry.
		web.waitUntil( d -> uploader.getFiles().size() == 1 );

		// Looks the file up again by id to check that getFile agrees with the list.
		PluploadFile queued = uploader.getFile( uploader.getFiles().get( 0 ).getId() );
		assertEquals( "upload.txt", queued.getName() );
		assertEquals( file.length(), queued.getSize() );
		assertEquals( PluploadProxy.QUEUED, queued.getStatus() );
		QueueProgress total = uploader.getTotal();
		assertEquals( 1, total.getQueued() );
		assertEquals( file.length(), total.getSize() );

		uploader.start();
		assertEquals( PluploadProxy.STARTED, uploader.getState() );
		uploader.stop();
		assertEquals( PluploadProxy.STOPPED, uploader.getState() );
		// Stopping right after the start leaves the file queued, not failed.
		assertEquals( PluploadProxy.QUEUED, queued.getStatus() );

		uploader.start();
		// The second run goes on until the uploader stops by itself; the test expects the file to
		// fail and the total to count one failure.
		web.waitUntil( d -> uploader.getState() == PluploadProxy.STOPPED );
		assertEquals( PluploadProxy.FAILED, queued.getStatus() );
		assertEquals( 1, total.getFailed() );
		// reset zeroes the counts held by this QueueProgress object, as the failed count dropping
		// to 0 shows.
		total.reset();
		assertEquals( 0, total.getFailed() );

		// Removing the only file leaves the queue empty.
		uploader.removeFile( queued );
		assertEquals( List.of(), uploader.getFiles() );
	}
}
