/*
 * Proxy for one file in the uploader queue, keyed by the id given at construction. Every getter
 * re-runs a script through getFile with that id, so values such as percent and status follow the
 * upload as it proceeds.
 */
package com.belmefen.automate.page.plupload;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.ComponentProxyExecutor;

public class PluploadFile extends ComponentProxyExecutor
{

	private String id;

	public PluploadFile( ExtendedWebDriver web, String id )
	{
		super( web );
		this.id = id;
	}

	@Override
	protected String getCommandPrefix()
	{
		// The id is placed verbatim between single quotes in the script.
		return String.format( "return $('#uploader').plupload('getUploader').getFile('%s').", id );
	}

	public String getId()
	{
		return ( String )doCustomCommand( "id" );
	}

	public long getLoaded()
	{
		return ( Long )doCustomCommand( "loaded" );
	}

	public String getName()
	{
		return ( String )doCustomCommand( "name" );
	}

	public long getPercent()
	{
		return ( Long )doCustomCommand( "percent" );
	}

	public long getSize()
	{
		return ( Long )doCustomCommand( "size" );
	}

	public long getStatus()
	{
		return ( Long )doCustomCommand( "status" );
	}

}
