/*
 * Exposes an HTML select element as a Control and hands each operation to a Selenium Select
 * helper. asSelect builds that helper again on every call, around the element that super.init()
 * returns.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.Control;
import com.belmefen.automate.page.Page;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class Select extends Control {

    public Select(Page parent, By by) {
        super(parent, by);
    }

    public Select(Page parent, WebElement element) {
        super(parent, element);
    }

    protected org.openqa.selenium.support.ui.Select asSelect() {
        return new org.openqa.selenium.support.ui.Select(super.init());
    }

    public Boolean isMulti() {
        return asSelect().isMultiple();
    }

    public void select(int index) {
        asSelect().selectByIndex(index);
    }

    /**
     * Matches an option by its visible text, not by its value attribute.
     */
    public void select(String value) {
        asSelect().selectByVisibleText(value);
    }

    /**
     * Selenium's helper refuses to deselect on a select that does not allow several choices, so
     * check isMulti first.
     */
    public void deselect(int index) {
        asSelect().deselectByIndex(index);
    }

    public void deselect(String value) {
        asSelect().deselectByVisibleText(value);
    }

    public void deselectAll() {
        asSelect().deselectAll();
    }
}
