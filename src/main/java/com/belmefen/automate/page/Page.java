package com.belmefen.automate.page;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;

/**
 * Base class for any web page.
 */
public abstract class Page<T> implements LoadableComponent<T> {
    // Driver for web
    protected ExtendedWebDriver web;

    /**
     * Initialize page.
     *
     * @param web WebDriver
     */
    public Page(ExtendedWebDriver web) {
        // web must be set before init() and get(), since both may call getDriver().
        this.web = web;
        init();
        get();
    }

    /**
     * Init page elements.
     */
    public abstract void init();

    @Override
    public T get() {
        // Any throwable from the first check triggers load(). The second isLoaded() is not caught,
        // so its failure escapes the constructor.
        try {
            isLoaded();
        } catch (Throwable e) {
            load();
            isLoaded();
        }
        return (T) this;
    }

    /**
     * Return custom driver.
     *
     * @return driver
     */
    public ExtendedWebDriver getDriver() {
        return this.web;
    }
}
