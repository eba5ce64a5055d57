package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.DojoControl;
import com.belmefen.automate.page.Page;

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
     * Calls the widget setter directly, with no click first. value goes inside single quotes.
     */
    public void setDisplayedValue(String value) {
        executeScript(String.format("widjet.setDisplayedValue('%s')", value));
    }

    /**
     * Same as setDisplayedValue but sets the value through setValue.
     */
    public void setValue(String value) {
        executeScript(String.format("widjet.setValue('%s')", value));
    }
}
