/*
 * Wraps a link element as a Control, and reads its href through the getAttribute lookup it
 * inherits.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.Control;
import com.belmefen.automate.page.Page;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class Link extends Control {

    public Link(Page parent, By by) {
        super(parent, by);
    }

    public Link(Page parent, WebElement element) {
        super(parent, element);
    }

    public String getHRef() {
        return getAttribute("href");
    }

}
