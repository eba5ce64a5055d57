/*
 * Loads UIMapTest.xml, found beside the UIMap class, into a new map and writes it back out as XML
 * on standard output.
 */
package com.belmefen.automate.page.uimap;

import java.io.File;

import javax.xml.bind.JAXB;

public class UIMapTest
{
	public static void main( String[] args ) throws Exception
	{

		UIMap map = new UIMap();

		String pathToResource = new File( UIMap.class.getResource( "UIMapTest.xml" ).getFile() ).getAbsolutePath();
		map.load( pathToResource );
		JAXB.marshal( map, System.out );
		System.out.println( "Output updated file!!!!" );
	}
}
