/*
 * Drop-down button widget wrapper: the node must carry class dijitDropDownButton or init() throws
 * InvalidSelectorException, and openDropDown calls the widget's method by script.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.DojoControl;
import com.belmefen.automate.page.Page;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DojoDropDownButton extends DojoControl {
    public DojoDropDownButton(Page parent, By locator) {
        super(parent, locator, "dijitDropDownButton");
    }

    public DojoDropDownButton(Page parent, WebElement element) {
        super(parent, element, "dijitDropDownButton");
    }

    public void openDropDown() {
        executeScript("widjet.openDropDown()");
    }
}
