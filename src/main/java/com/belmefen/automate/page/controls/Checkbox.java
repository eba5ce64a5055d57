package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.Control;
import com.belmefen.automate.page.Page;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Html element <input type='checkbox'/>
 */
public class Checkbox extends Control {

    public Checkbox(Page parent, By locator) {
        super(parent, locator);
    }

    public Checkbox(Page parent, WebElement element) {
        super(parent, element);
    }

    /**
     * Check checkbox.
     */
    public void select() {
        // Clicks only when unchecked, so repeated calls leave the box checked.
        if (!isSelected())
            click();
    }

    /**
     * Uncheck checkbox.
     */
    public void deselect() {
        if (isSelected())
            click();
    }

    /**
     * Select or not checkbox.
     *
     * @param isSelect - checkbox status to set
     */
    public void setSelected(boolean isSelect) {
        // XOR is true only when the wanted state and the current state differ, so a click happens
        // only then.
        if (isSelect ^ isSelected()) {
            click();
        }

    }
}
