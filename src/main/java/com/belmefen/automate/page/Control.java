/*
 * Wraps either a locator or an already found element: init() looks the element up once through the
 * parent page's driver and caches it, and a control built from an existing WebElement never looks
 * anything up. The ExpectedCondition fields wrap init() so the driver's waitUntil can poll for
 * existence, enablement or visibility; EXISTS reports true as soon as init() returns without
 * throwing.
 */
package com.belmefen.automate.page;

import java.awt.Rectangle;

import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.Point;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * Base web element. Contains basic for all web elements.
 */
public class Control extends AbstractControl {
    /**
     * Each condition calls init(), so the first successful poll also caches the element for later
     * calls.
     */
    protected final ExpectedCondition<Boolean> EXISTS = new ExpectedCondition<Boolean>() {
        @Override
        public Boolean apply(WebDriver driver) {
            init();
            return true;
        }
    };

    protected final ExpectedCondition<Boolean> ENABLED = new ExpectedCondition<Boolean>() {
        @Override
        public Boolean apply(WebDriver driver) {
            return init().isEnabled();
        }
    };

    protected final ExpectedCondition<Boolean> DISABLED = new ExpectedCondition<Boolean>() {
        @Override
        public Boolean apply(WebDriver driver) {
            return !(init().isEnabled());
        }
    };

    protected final ExpectedCondition<Boolean> VISIBLE = new ExpectedCondition<Boolean>() {
        @Override
        public Boolean apply(WebDriver driver) {
            return init().isDisplayed();
        }
    };

    protected final ExpectedCondition<Boolean> HIDDEN = new ExpectedCondition<Boolean>() {
        @Override
        public Boolean apply(WebDriver driver) {
            return !(init().isDisplayed());
        }
    };

    /**
     * Choose webelement by locator
     *
     * @param parent - parent page class
     * @param locator - element locator
     */
    public Control(Page parent, By locator) {
        this.parent = parent;
        this.locator = locator;
    }

    /**
     * Set already found webelement
     *
     * @param parent - parent page class
     * @param element - already found webelement
     */
    public Control(Page parent, WebElement element) {
        this.parent = parent;
        this.locator = null;
        this.webElement = element;
    }

    @Override
    protected WebElement init() {
        // Lookup happens only once: after a successful find, the cached element is reused even if
        // the page later re-renders it.
        if (this.webElement == null && this.locator != null) {
            this.webElement = parent.getDriver().findElement(this.locator);
        }
        return this.webElement;
    }

    protected Boolean waitForCondition(ExpectedCondition<Boolean> condition) {
        return parent.getDriver().waitUntil(condition);
    }

    /**
     * Uses the driver's default wait, unlike enabled and disabled, which pass an explicit timeout.
     */
    public Boolean exists() {
        return waitForCondition(EXISTS);
    }


    public Boolean enabled(int timeout) {
        return parent.getDriver().waitUntil(ENABLED, timeout);
    }

    public Boolean disabled(int timeout) {
        return parent.getDriver().waitUntil(DISABLED, timeout);
    }

    /**
     * Waits by locator, so it does not use the cached element.
     */
    public void visible() {
        parent.getDriver().waitUntilElementAppearVisible(this.locator);
    }

    public void sendKeys(String keys) {
        init().sendKeys(keys);
    }

    public Rectangle getRect() {
        Rectangle rect = new Rectangle();
        // init() runs first so that this.webElement is set before its size is read on the next
        // line.
        Point location = init().getLocation();
        Dimension size = this.webElement.getSize();
        rect.x = location.x;
        rect.y = location.y;
        rect.width = size.width;
        rect.height = size.height;
        return rect;
    }

    public boolean isSelected() {
        return init().isSelected();
    }
}
