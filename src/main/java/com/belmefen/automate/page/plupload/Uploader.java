/*
 * Proxy for the uploader instance behind the element with id uploader, and the entry point to its
 * feature, settings, queue-total and per-file proxies. Child getters only build new proxies, while
 * start, stop and removeFile trigger actions in the page.
 */
package com.belmefen.automate.page.plupload;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.ComponentProxyExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Uploader extends ComponentProxyExecutor
{

	public Uploader( ExtendedWebDriver web )
	{
		super( web );
	}

	@Override
	protected String getCommandPrefix()
	{
		return "return $('#uploader').plupload('getUploader').";
	}

	public Features getFeatures()
	{
		return new Features( web );
	}

	public List<PluploadFile> getFiles()
	{
		// Each queued file arrives as a map. Only its id is kept, and each id becomes a live
		// PluploadFile proxy; an empty queue gives an empty list.
		List< ? > objects = ( List< ? > )doCustomCommand( "files" );

		List<PluploadFile> files = new ArrayList<PluploadFile>();
		for ( Object o : objects )
		{
			@SuppressWarnings("unchecked")
			Map<String, Object> obj = ( Map<String, Object> )o;
			files.add( new PluploadFile( web, ( String )obj.get( "id" ) ) );
		}

		return files;
	}

	public String getId()
	{
		return ( String )doCustomCommand( "id" );
	}

	public String getRuntime()
	{
		return ( String )doCustomCommand( "runtime" );
	}

	public Settings getSettings()
	{
		return new Settings( web );
	}

	public long getState()
	{
		return ( Long )doCustomCommand( "state" );
	}

	public QueueProgress getTotal()
	{
		return new QueueProgress( web );
	}

	public PluploadFile getFile( String id )
	{
		// Builds the proxy without touching the page, so an unknown id only surfaces when a getter
		// runs.
		return new PluploadFile( web, id );
	}

	public void removeFile( PluploadFile file )
	{
		// file.getId() runs a script of its own; the file is then fetched again by that id inside
		// the removeFile call.
		doCustomCommand( String.format( "removeFile($('#uploader').plupload('getUploader').getFile('%s'))", file.getId() ) );
	}

	public void start()
	{
		doCommand( "start" );
	}

	public void stop()
	{
		doCommand( "stop" );
	}

}
