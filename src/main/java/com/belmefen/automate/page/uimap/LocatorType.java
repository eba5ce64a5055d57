/*
 * Eight lookup strategies, one per Selenium By factory, such as xpath.
 */
package com.belmefen.automate.page.uimap;

public enum LocatorType
{

	ID, NAME, XPATH, CSS, CLASS_NAME, LINK_TEXT, TAG_NAME, PARTIAL_LINK_TEXT;

}
