/*
 * Reads the uploader's aggregate queue counts and byte totals from its total object, one script
 * call per getter, with the reply cast to Long. reset instead calls the object's reset function
 * through doCommand.
 */
package com.belmefen.automate.page.plupload;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.ComponentProxyExecutor;

public class QueueProgress extends ComponentProxyExecutor
{

	public QueueProgress( ExtendedWebDriver web )
	{
		super( web );
	}

	@Override
	protected String getCommandPrefix()
	{
		return "return $('#uploader').plupload('getUploader').total.";
	}

	public long getBytesPerSec()
	{
		return ( Long )doCustomCommand( "bytesPerSec" );
	}

	public long getFailed()
	{
		return ( Long )doCustomCommand( "failed" );
	}

	public long getLoaded()
	{
		return ( Long )doCustomCommand( "loaded" );
	}

	public long getPercent()
	{
		return ( Long )doCustomCommand( "percent" );
	}

	public long getQueued()
	{
		return ( Long )doCustomCommand( "queued" );
	}

	public long getSize()
	{
		return ( Long )doCustomCommand( "size" );
	}

	public long getUploaded()
	{
		return ( Long )doCustomCommand( "uploaded" );
	}

	public void reset()
	{
		// Runs in the page; its result is ignored.
		doCommand("reset");
	}

}
