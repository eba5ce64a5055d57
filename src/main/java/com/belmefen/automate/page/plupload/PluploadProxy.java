/*
 * Wraps the global plupload object. Helper functions are invoked by name, with their argument,
 * through doCommand, while mimeTypes is read as a property through doCustomCommand. The constants
 * mirror Plupload's uploader states, file statuses and error codes.
 */
package com.belmefen.automate.page.plupload;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.ComponentProxyExecutor;

import java.util.Map;

public class PluploadProxy extends ComponentProxyExecutor
{

	public static final long STOPPED = 1;
	public static final long STARTED = 2;

	/**
	 * QUEUED and UPLOADING reuse the values of STOPPED and STARTED. Compare file statuses only
	 * with PluploadFile.getStatus, and uploader states only with Uploader.getState.
	 */
	public static final long QUEUED = 1;
	public static final long UPLOADING = 2;
	public static final long FAILED = 4;
	public static final long DONE = 5;

	public static final long GENERIC_ERROR = -100;
	public static final long HTTP_ERROR = -200;
	public static final long IO_ERROR = -300;
	public static final long SECURITY_ERROR = -400;
	public static final long INIT_ERROR = -500;
	public static final long FILE_SIZE_ERROR = -600;
	public static final long FILE_EXTENSION_ERROR = -601;

	public PluploadProxy( ExtendedWebDriver web )
	{
		super( web );
	}

	@Override
	protected String getCommandPrefix()
	{
		return "return plupload.";
	}

	public Map<String, String> getMimeTypes()
	{
		return ( Map<String, String> )doCustomCommand( "mimeTypes" );
	}

	public String cleanName( String name )
	{
		return ( String )doCommand( "cleanName", name );
	}

	public String formatSize( long number )
	{
		return ( String )doCommand( "formatSize", number );
	}

	public String guid()
	{
		return ( String )doCommand( "guid" );
	}

	public long parseSize( String size )
	{
		return ( Long )doCommand( "parseSize", size );
	}

	public String xmlEncode( String text )
	{
		return ( String )doCommand( "xmlEncode", text );
	}
	
	public Uploader getUploader()
	{
		// Each call returns a fresh proxy holding only the driver, so discarding it loses nothing.
		return new Uploader( web );
	}

}
