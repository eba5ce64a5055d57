/*
 * Calls date text box widget methods directly through scripts on the enclosing widget, with no
 * click first. Setters escape the value into a quoted argument; the other methods call the widget
 * method of the same name and ignore any result.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.DojoControl;
import com.belmefen.automate.page.Page;

import org.apache.commons.lang.StringEscapeUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DojoDateTextBox extends DojoControl {
    public DojoDateTextBox(Page parent, WebElement element) {
        super(parent, element);
    }

    public DojoDateTextBox(Page parent, By appendElementLocator) {
        super(parent, appendElementLocator);
    }

    public void setDisplayedValue(String value) {
        // value is escaped into a single-quoted JS string literal inside the call.
        executeScript(String.format("widjet.setDisplayedValue('%s')", StringEscapeUtils.escapeJavaScript(value)));
    }

    public void setValue(String value) {
        // Escaped the same way as setDisplayedValue; only the widget method differs.
        executeScript(String.format("widjet.setValue('%s')", StringEscapeUtils.escapeJavaScript(value)));
    }

    public void slotChange() {
        executeScript("widjet.slotChange()");
    }

    public void toggleDropDown() {
        executeScript("widjet.toggleDropDown()");
    }

    public void loadAndOpenDropDown() {
        executeScript("widjet.loadAndOpenDropDown()");
    }

}
