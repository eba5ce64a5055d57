/*
 * Plain Control with no behavior of its own; both constructors pass straight to Control, so clicks
 * and waits come from there.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.Control;
import com.belmefen.automate.page.Page;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Html element <input type='submit'/><button/>
 */
public class Button extends Control {
    /**
     * Choose parent element and locator.
     *
     */
    public Button(Page parent, By locator) {
        super(parent, locator);
    }

    public Button(Page parent, WebElement element) {
        super(parent, element);
    }

}
