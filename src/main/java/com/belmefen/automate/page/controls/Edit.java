/*
 * Text input wrapper with several ways to enter text: typing after clearing, typing with a pause
 * before a trailing Enter or Return key, typing one character at a time, or setting the value by
 * script through the driver.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.Control;
import com.belmefen.automate.page.Page;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Html element <input type='text'/>
 */
public class Edit extends Control {
    /**
     * Choose parent element and locator.
     *
     * @param parent - parent page
     */
    public Edit(Page parent, By locator) {
        super(parent, locator);
    }

    public Edit(Page parent, WebElement element) {
        super(parent, element);
    }

    /**
     * Type text into text box. The text box is cleared first.
     *
     * @param text - text to type
     */
    public void type(String text) {
        init().clear();
        init().sendKeys(text);
    }

    public void type(String text, int interval) {
        init().clear();
        // Each Keys value converts to a one-character string, so dropping the last character
        // removes exactly that key; e.g. "abc" plus Keys.ENTER sends "abc", sleeps for interval,
        // then sends ENTER.
        if (text.endsWith(Keys.ENTER.toString())) {
            init().sendKeys(text.substring(0, text.length() - 1));
            parent.getDriver().sleep(interval);
            init().sendKeys(Keys.ENTER);
        } else if (text.endsWith(Keys.RETURN.toString())) {
            init().sendKeys(text.substring(0, text.length() - 1));
            parent.getDriver().sleep(interval);
            init().sendKeys(Keys.RETURN);
        } else{
            init().sendKeys(text);
        }
    }

    public void typeWithInterval(String text, int interval) {
        init().clear();

        // The pause comes before each character, including the first.
        for (Character ch : text.toCharArray()) {
            parent.getDriver().sleep(interval);
            init().sendKeys(ch.toString());
        }
    }

    public void setValue(String value) {
        getDriver().setValueThroughJavascript(value, init());
    }
}
