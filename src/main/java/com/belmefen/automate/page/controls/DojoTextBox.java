/*
 * Text box widget wrapper that sets values by calling the widget's setDisplayedValue or setValue
 * through a script on the enclosing widget.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.DojoControl;
import com.belmefen.automate.page.Page;

import org.apache.commons.lang.StringEscapeUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DojoTextBox extends DojoControl {
    public DojoTextBox(Page parent, WebElement element) {
        super(parent, element);
    }

    public DojoTextBox(Page parent, By appendElementLocator) {
        super(parent, appendElementLocator);
    }

    /**
     * Calls the widget setter directly, with no click first. value is escaped and goes inside
     * single quotes.
     */
    public void setDisplayedValue(String value) {
        executeScript(String.format("widjet.setDisplayedValue('%s')", StringEscapeUtils.escapeJavaScript(value)));
    }

    /**
     * Escaped the same way as setDisplayedValue; only the widget method differs.
     */
    public void setValue(String value) {
        executeScript(String.format("widjet.setValue('%s')", StringEscapeUtils.escapeJavaScript(value)));
    }
}
