/*
 * Base for page-element wrappers: each subclass supplies init(), which resolves and returns the
 * underlying WebElement, and the interaction methods here call init() so lookup happens on first
 * use. isExists and isVisible instead query the parent page's driver with the stored locator, so
 * they do not touch the cached element.
 */
package com.belmefen.automate.page;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Abstract clas for web elements.
 */
public abstract class AbstractControl {
    protected Page parent;
    protected By locator;
    protected WebElement webElement;

    abstract protected WebElement init();

    protected ExtendedWebDriver getDriver() {
        return parent.getDriver();
    }

    /**
     * Returns the parent page so calls can be chained onto page methods.
     */
    public Page click() {
        init().click();
        return parent;
    }

    public boolean isExists() {
        return parent.getDriver().isElementPresent(locator);
    }

    public boolean isVisible() {
        return parent.getDriver().isElementVisible(locator);
    }

    public boolean isEnabled() {
        return init().isEnabled();
    }

    public By getLocator() {
        return locator;
    }

    public WebElement getWebElement() {
        return init();
    }

    public String getAttribute(String attribute) {
        return init().getAttribute(attribute);
    }

    public String getText() {
        return init().getText();
    }

    public String getValue() {
        return getAttribute("value");
    }
}
