/*
 * A bean pairing an alias with its Locator. The no-argument constructor and setter pairs let it be
 * filled field by field.
 */
package com.belmefen.automate.page.uimap;

public class UIElement
{

	private String alias;
	private Locator locator;

	public UIElement()
	{

	}

	public String getAlias()
	{
		return alias;
	}

	public void setAlias( String alias )
	{
		this.alias = alias;
	}

	public Locator getLocator()
	{
		return locator;
	}

	public void setLocator( Locator locator )
	{
		this.locator = locator;
	}
}
