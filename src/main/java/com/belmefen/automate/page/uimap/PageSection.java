/*
 * A bean for a named page section with a URL and an array of UIElement entries, searched by alias
 * for an entry's By.
 */
package com.belmefen.automate.page.uimap;

import org.openqa.selenium.By;

public class PageSection
{

	private String name;
	private String url;
	private UIElement[] element;

	/**
	 * The no-arg constructor and setters allow reflective creation; the fields stay null until
	 * set.
	 */
	public PageSection()
	{

	}

	public String getName()
	{
		return name;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl( String url )
	{
		this.url = url;
	}

	public UIElement[] getElement()
	{
		// An unset array is replaced by an empty one, so callers and the search below never see
		// null.
		if ( element == null )
			element = new UIElement[ 0 ];
		return element;
	}

	public void setElement( UIElement[] element )
	{
		this.element = element;
	}

	/**
	 * The locator of the first element with this alias, or null when the section has none.
	 */
	public By searchByAlias( String alias )
	{
		for ( UIElement uiElement: getElement() ) {
			// Calling equals on the argument makes a null alias throw NullPointerException, while
			// entries whose alias is null never match; the first match wins over later duplicates.
			if ( alias.equals( uiElement.getAlias() ) )
				return uiElement.getLocator().toBy();
		}
		return null;
	}
}
