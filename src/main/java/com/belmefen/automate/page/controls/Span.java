/*
 * Gives span elements their own Control type, and both constructors pass the page and a locator or
 * a found element to Control.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.Control;
import com.belmefen.automate.page.Page;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class Span extends Control {

    public Span(Page parent, By by) {
        super(parent, by);
    }

    public Span(Page parent, WebElement element) {
        super(parent, element);
    }

}
