/*
 * Maps element aliases, grouped into named page sections, to Selenium locators loaded from XML
 * through JAXB. Each load call unmarshals a separate UIMap and appends its sections to this one. A
 * lookup searches a section by name or URL, then falls back to the BasePage section, and finally
 * to a by-id-or-name locator on the raw alias.
 */
package com.belmefen.automate.page.uimap;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.bind.JAXB;

import org.openqa.selenium.By;
import org.openqa.selenium.support.ByIdOrName;

public class UIMap
{

	private PageSection[] page;
	private final String DEFAULT_SECTION = "BasePage";

	public PageSection[] getPage()
	{

		// Replaces null with an empty array, so getPage never returns null.
		if ( page == null )
			page = new PageSection[ 0 ];
		return page;
	}

	public void setPage( PageSection[] page )
	{
		this.page = page;
	}

	public void addPages( PageSection[] page )
	{
		ArrayList<PageSection> pageList = new ArrayList<>();

		for ( PageSection section: getPage() )
			pageList.add( section );

		for ( PageSection section: page )
			pageList.add( section );

		setPage( pageList.toArray( new PageSection[ pageList.size() ] ) );
	}

	private By searchElementByPageName( String elementAlias )
	{
		return searchElementByPageName( DEFAULT_SECTION, elementAlias );
	}

	private By searchElementByPageName( String pageName, String elementAlias )
	{
		By result = null;

		// Every section with a matching name is searched, and the last one wins even if it returns
		// null. A section with a null name throws NullPointerException.
		for ( PageSection sect: getPage() ) {
			if ( sect.getName().equals( pageName ) )
				result = sect.searchByAlias( elementAlias );
		}

		// Ends the recursion: the BasePage lookup returns its result, possibly null, without
		// falling back again.
		if ( DEFAULT_SECTION.equals( pageName ) )
			return result;

		return result == null ? searchElementByPageName( elementAlias ) : result;
	}

	private By searchElementByPageUrl( String url, String elementAlias )
	{
		By result = null;

		for ( PageSection sect: getPage() ) {
			if ( url.equals( sect.getUrl() ) )
				result = sect.searchByAlias( elementAlias );
		}

		return result == null ? searchElementByPageName( elementAlias ) : result;
	}

	public By getByPageName( String pageName, String element )
	{
		By result = searchElementByPageName( pageName, element );
		// For example, an alias submit missing from both the Login page and BasePage yields
		// ByIdOrName("submit").
		return result == null ? new ByIdOrName( element ) : result;
	}

	public By getByPageUrl( String url, String element )
	{
		By result = searchElementByPageUrl( url, element );
		return result == null ? new ByIdOrName( element ) : result;
	}

	public UIMap load( URL url )
	{
		return load( new File( url.getFile() ) );
	}

	public UIMap load( String path )
	{
		return load( new File( path ) );
	}

	public UIMap load( InputStream inputStream )
	{
		UIMap map = JAXB.unmarshal( inputStream, UIMap.class );
		addPages( map.getPage() );
		return this;
	}

	public UIMap load( File filePath )
	{
		UIMap map = JAXB.unmarshal( filePath, UIMap.class );
		addPages( map.getPage() );
		return this;
	}
}
