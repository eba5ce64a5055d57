/*
 * Reads the configuration the page gave its Plupload uploader, one settings property per getter.
 * Each getter sends the snake_case option name to doCustomCommand and casts the reply to the Java
 * type that option is expected to hold. getButtons instead returns a nested proxy whose prefix
 * points one level deeper, at settings.buttons. Every call queries the page afresh.
 */
package com.belmefen.automate.page.plupload;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.ComponentProxyExecutor;

import java.util.List;
import java.util.Map;

public class Settings extends ComponentProxyExecutor
{

	public Settings( ExtendedWebDriver web )
	{
		super( web );
	}

	@Override
	protected String getCommandPrefix()
	{
		return "return $('#uploader').plupload('getUploader').settings.";
	}

	public boolean isAutostart()
	{
		// A null reply throws NullPointerException when unboxed, in this and every other boolean
		// or long getter here.
		return ( Boolean )doCustomCommand( "autostart" );
	}

	public String getBrowseButton()
	{
		return ( String )doCustomCommand( "browse_button" );
	}

	public String getBrowseButtonActive()
	{
		return ( String )doCustomCommand( "browse_button_active" );
	}

	public String getBrowseButtonHover()
	{
		return ( String )doCustomCommand( "browse_button_hover" );
	}

	public Buttons getButtons()
	{
		return new Buttons( web );
	}
	
	public long getChunkSize()
	{
		// The cast needs a whole number; a size held as text, for example "1mb", raises
		// ClassCastException.
		return ( Long )doCustomCommand( "chunk_size" );
	}
	
	public String getContainer()
	{
		return ( String )doCustomCommand( "container" );
	}
	
	public boolean isDisabled()
	{
		return ( Boolean )doCustomCommand( "disabled" );
	}
	
	public boolean isDragDrop()
	{
		return ( Boolean )doCustomCommand( "dragdrop" );
	}
	
	public String getDropElement()
	{
		return ( String )doCustomCommand( "drop_element" );
	}
	
	public String getFileDataName()
	{
		return ( String )doCustomCommand( "file_data_name" );
	}
	
	public Object[] getFilters()
	{
		// The reply must be a List. Its elements are passed on untyped, as the script returned
		// them.
		return ( ( List<?> )doCustomCommand( "filters" ) ).toArray();
	}
	
	public Map<String, String> getHeaders()
	{
		// The cast is unchecked: the map's values are not checked to be strings until a caller
		// reads them.
		return ( Map<String, String> )doCustomCommand( "headers" );
	}
	
	public long getMaxFileCount()
	{
		return ( Long )doCustomCommand( "max_file_count" );
	}
	
	public long getMaxFileSize()
	{
		return ( Long )doCustomCommand( "max_file_size" );
	}
	
	public boolean isMultiSelection()
	{
		return ( Boolean )doCustomCommand( "multi_selection" );
	}
	
	public boolean isMultiPart()
	{
		return ( Boolean )doCustomCommand( "multipart" );
	}
	
	public boolean isMultipleQueues()
	{
		return ( Boolean )doCustomCommand( "multiple_queues" );
	}

	public String getPageUrl()
	{
		return ( String )doCustomCommand( "page_url" );
	}
	
	public boolean isRename()
	{
		return ( Boolean )doCustomCommand( "rename" );
	}
	
	public boolean isResize()
	{
		return ( Boolean )doCustomCommand( "resize" );
	}
	
	public String getRuntimes()
	{
		return ( String )doCustomCommand( "runtimes" );
	}
	
	public boolean isSortable()
	{
		return ( Boolean )doCustomCommand( "sortable" );
	}
	
	public boolean isUniqueNames()
	{
		return ( Boolean )doCustomCommand( "unique_names" );
	}
	
	public String getUrl()
	{
		return ( String )doCustomCommand( "url" );
	}
	
	public static class Buttons extends ComponentProxyExecutor
	{
		public Buttons( ExtendedWebDriver web )
		{
			super( web );
		}

		@Override
		protected String getCommandPrefix()
		{
			// Uses the same root as Settings with buttons appended, so these flags come from the
			// nested buttons object.
			return "return $('#uploader').plupload('getUploader').settings.buttons.";
		}
		
		public boolean isBrowse()
		{
			return ( Boolean )doCustomCommand( "browse" );
		}
		
		public boolean isStart()
		{
			return ( Boolean )doCustomCommand( "start" );
		}
		
		public boolean isStop()
		{
			return ( Boolean )doCustomCommand( "stop" );
		}
	}

}
