/*
 * Reads the capability flags of the page's Plupload uploader. Each getter hands one property name
 * to doCustomCommand and unboxes the reply as a boolean. Nothing is cached, so every call queries
 * the live page.
 */
package com.belmefen.automate.page.plupload;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.ComponentProxyExecutor;

public class Features extends ComponentProxyExecutor
{

	public Features( ExtendedWebDriver web )
	{
		super( web );
	}

	@Override
	protected String getCommandPrefix()
	{
		// The script prefix ends in a dot. It reaches the uploader behind the element with id
		// uploader through the jQuery plupload plugin, then its features object.
		return "return $('#uploader').plupload('getUploader').features.";
	}

	public boolean isCanSendBinary()
	{
		// The cast requires a Boolean reply. A null reply throws NullPointerException when
		// unboxed, here and in every getter below.
		return ( Boolean )doCustomCommand( "canSendBinary" );
	}

	public boolean isCantSendBlobInFormData()
	{
		return ( Boolean )doCustomCommand( "cantSendBlobInFormData" );
	}

	public boolean isChunks()
	{
		return ( Boolean )doCustomCommand( "chunks" );
	}

	public boolean isDragdrop()
	{
		return ( Boolean )doCustomCommand( "dragdrop" );
	}

	public boolean isHtml5()
	{
		return ( Boolean )doCustomCommand( "html5" );
	}

	public boolean isJpgresize()
	{
		return ( Boolean )doCustomCommand( "jpgresize" );
	}

	public boolean isMulti_selection()
	{
		return ( Boolean )doCustomCommand( "multi_selection" );
	}

	public boolean isMultipart()
	{
		return ( Boolean )doCustomCommand( "multipart" );
	}

	public boolean isPngresize()
	{
		return ( Boolean )doCustomCommand( "pngresize" );
	}

	public boolean isProgress()
	{
		return ( Boolean )doCustomCommand( "progress" );
	}

}
