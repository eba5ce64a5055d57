/*
 * Select widget wrapper requiring class dijitSelect; it finds options with dojox.json.query over
 * the widget's option list and sets the value through the widget.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.DojoControl;
import com.belmefen.automate.page.Page;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DojoSelect extends DojoControl {

    public DojoSelect(Page parent, By appendElementLocator) {
        super(parent, appendElementLocator, "dijitSelect");
    }

    public DojoSelect(Page parent, WebElement element) {
        super(parent, element, "dijitSelect");
    }

    public void selectByVisibleText(String text) {
        // Sets the first option the query returns; e.g. text Open builds the filter
        // [?label='Open'].
        String script = String.format("widjet.set('value', dojox.json.query(\"[*] [?label='%s']\", widjet.getOptions())[0])", text);
        executeScript(script);
    }

    public void selectByVisibleSubString(String text) {
        // Reuses selectByVisibleText with the text wrapped in asterisks, e.g. "pen" becomes
        // "*pen*" inside the label filter.
        text = '*' + text + '*';
        selectByVisibleText(text);
    }

    public void selectByValue(String valueID) {
        setAttribute("value", valueID);
    }

    @Override
    public void setAttribute(String attribute, String value) {
        executeScript("widjet.set('" + attribute + "','" + value + "');");
    }

    public List<String> getLabels() {
        // Returns the label of every option that has one.
        String script = "return dojox.json.query(\"[*] [?label] [=label]\", widjet.getOptions())";
        return (List<String>) executeScript(script);
    }

    public String getSelectedLabel() {
        return getDisplayedValue();
    }

}
