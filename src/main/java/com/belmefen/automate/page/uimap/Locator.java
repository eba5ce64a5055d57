/*
 * A bean that pairs a LocatorType with its text; once both are set, toBy maps the pair to the
 * matching Selenium By.
 */
package com.belmefen.automate.page.uimap;

import org.openqa.selenium.By;

public class Locator
{

	private LocatorType type;
	private String value;

	/**
	 * The no-arg constructor and setters allow reflective creation; both fields stay null until
	 * set.
	 */
	public Locator()
	{

	}

	public LocatorType getType()
	{
		return type;
	}

	public void setType( LocatorType type )
	{
		this.type = type;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue( String value )
	{
		this.value = value;
	}

	/**
	 * The Selenium By of the same strategy as the type, over the value.
	 */
	public By toBy()
	{
		// Switching on a null type throws NullPointerException, and any type not named in a case
		// falls to the default and becomes a partial-link-text locator.
		switch ( type ) {
			case ID:
				return By.id( value );
			case NAME:
				return By.name( value );
			case XPATH:
				return By.xpath( value );
			case CSS:
				return By.cssSelector( value );
			case CLASS_NAME:
				return By.className( value );
			case LINK_TEXT:
				return By.linkText( value );
			case TAG_NAME:
				return By.tagName( value );
			default:
				return By.partialLinkText( value );
		}
	}
}
