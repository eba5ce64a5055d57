/*
 * Tests loading a UI map from one XML resource, resolving aliases by page name or URL, and
 * printing the map as XML from a command-line entry point. Each test builds its own UIMap from the
 * shared resource URL, so no map state carries between tests.
 */
package com.belmefen.automate.page.uimap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ByIdOrName;

class UIMapLoadTest
{

	/**
	 * Resolved relative to UIMap's package, so every test needs the XML beside that class.
	 */
	private final URL resource = UIMap.class.getResource( "UIMapTest.xml" );

	@Test
	void everySourceAppendsItsSections() throws Exception
	{
		// The same resource is loaded through four source kinds. A total of 12 pages means each
		// load appends three pages rather than replacing the map, which puts indices 9 and 11 in
		// the last copy.
		UIMap map = new UIMap().load( new File( resource.getFile() ) ).load( resource.getFile() ).load( resource );
		try ( InputStream stream = resource.openStream() ) {
			map.load( stream );
		}
		assertEquals( 12, map.getPage().length );
		assertEquals( "BasePage", map.getPage()[ 9 ].getName() );
		assertEquals( "Search", map.getPage()[ 11 ].getName() );
	}

	@Test
	void aliasesFallBackToBasePageThenIdOrName()
	{
		UIMap map = new UIMap().load( resource );
		assertEquals( By.name( "username" ), map.getByPageName( "Login", "user" ) );
		assertEquals( By.className( "search-logo" ), map.getByPageName( "Search", "logo" ) );
		// The expected selector is the BasePage entry, because Login has no logo of its own while
		// Search does.
		assertEquals( By.cssSelector( "header img.logo" ), map.getByPageName( "Login", "logo" ) );
		assertEquals( By.linkText( "Log out" ), map.getByPageName( "Unknown", "logout" ) );
		// When no page resolves the alias, the alias text itself is wrapped in ByIdOrName.
		assertEquals( new ByIdOrName( "user" ), map.getByPageName( "Search", "user" ) );

		assertEquals( By.xpath( "//table[@id='results']//tr" ), map.getByPageUrl( "http://localhost/search", "results" ) );
		assertEquals( By.cssSelector( "header img.logo" ), map.getByPageUrl( "http://localhost/login", "logo" ) );
		assertEquals( new ByIdOrName( "nothing" ), map.getByPageUrl( "http://localhost/other", "nothing" ) );
	}

	@Test
	void programPrintsTheMapAsXml() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The finally block restores System.out so later tests still print to the console.
		System.setOut( new PrintStream( printed, true, "UTF-8" ) );
		try {
			UIMapTest.main( new String[ 0 ] );
		} finally {
			System.setOut( out );
		}
		String xml = printed.toString( "UTF-8" );
		assertTrue( xml.contains( "<UIMap>" ), xml );
		assertTrue( xml.contains( "<name>Search</name>" ), xml );
		assertTrue( xml.contains( "<type>LINK_TEXT</type>" ), xml );
	}
}
