/*
 * Wraps a dijit widget: init() finds the DOM node, checks that its class attribute contains every
 * name in mainClasses, and only then caches it. executeScript prefixes each snippet with
 * initScript, so the variable widjet holds the widget enclosing that node. Attribute reads and
 * writes go through the widget's get and set rather than the DOM, and subclasses mostly add script
 * snippets on top of executeScript.
 */
package com.belmefen.automate.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.InvalidSelectorException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;

public class DojoControl extends AbstractControl {

    /**
     * Starts with "dijit"; a constructor's mainClass adds one more required class for this
     * instance.
     */
    protected List<String> mainClasses = new ArrayList<String>(Arrays.asList("dijit"));
    protected String initScript = "var widjet = dijit.getEnclosingWidget(arguments[0]);";

    /**
     * Choose parent element and locator.
     *
     * @param parent web page
     */
    public DojoControl(Page parent, WebElement appendElement) {
        this(parent, appendElement, null);
    }

    public DojoControl(Page parent, By appendElementLocator) {
        this(parent, appendElementLocator, null);
    }

    public DojoControl(Page parent, By appendElementLocator, String mainClass) {
        this.parent = parent;
        this.locator = appendElementLocator;
        this.webElement = null;
        addClass(mainClass);
    }

    public DojoControl(Page parent, WebElement element, String mainClass) {
        this.parent = parent;
        this.locator = null;
        this.webElement = element;
        addClass(mainClass);
    }

    private void addClass(String mainClass) {
        if (mainClass != null) {
            mainClasses.add(mainClass);
        }
    }

    @Override
    protected WebElement init() {
        if (this.webElement == null && this.locator != null) {
            // A found element is checked for the expected classes before it is cached.
            WebElement element = parent.getDriver().findElement(this.locator);
            checkElement(element);
            this.webElement = element;
        }

        return this.webElement;
    }

    /**
     * Counts matches between the element's classes and mainClasses; e.g. class "dijit
     * dijitComboBox dijitFocused" with mainClasses [dijit, dijitComboBox] gives a count of 2,
     * equal to the size, so the check passes. A class repeated in the attribute is counted twice
     * and makes the counts differ.
     */
    protected void checkElement(WebElement element) {
        String elClasses = element.getAttribute("class");
        String[] classes = elClasses.split(" ");
        int count = 0;
        for (String cls : classes) {
            for (String currentCls : mainClasses) {
                if (currentCls.equals(cls)) {
                    count++;
                }
            }
        }
        if (count != mainClasses.size())
            throw new InvalidSelectorException("expected WebElement with classes " + Arrays.toString(mainClasses.toArray()));
    }

    protected Boolean waitForCondition(ExpectedCondition<Boolean> condition) {
        return parent.getDriver().waitUntil(condition);
    }

    public String getDisplayedValue() {
        return getAttribute("displayedValue");
    }

    @Override
    public String getAttribute(String attr) {
        // Reads through the widget getter, so widget-only properties such as displayedValue can be
        // read.
        return (String) executeScript("return widjet.get('" + attr + "');");
    }

    public void setAttribute(String attr, String value) {
        // The click resolves the element and runs before the setter; both strings are escaped to
        // fit inside single-quoted JS literals.
        click();
        attr = StringEscapeUtils.escapeJavaScript(attr);
        value = StringEscapeUtils.escapeJavaScript(value);
        executeScript("widjet.set('" + attr + "','" + value + "');");
    }

    @Override
    public boolean isEnabled() {
        return !(init().getAttribute("class").toLowerCase().contains("disabled"));
    }

    /**
     * init() is passed as arguments[0], which initScript hands to dijit.getEnclosingWidget.
     */
    protected Object executeScript(String script) {
        return parent.getDriver().getJavascriptExecutor().executeScript(this.initScript + script, init());
    }

}
