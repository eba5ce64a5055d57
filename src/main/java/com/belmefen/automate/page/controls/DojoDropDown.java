/*
 * Reads and selects entries of a drop-down widget by walking the children of its content node and
 * comparing their trimmed textContent.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.DojoControl;
import com.belmefen.automate.page.Page;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DojoDropDown extends DojoControl {
    public DojoDropDown(Page parent, WebElement element) {
        super(parent, element);
    }

    public DojoDropDown(Page parent, By appendElementLocator) {
        super(parent, appendElementLocator);
    }

    public List<String> getValues() {
        // Returns one trimmed text per content child, in DOM order.
        String script = "var values = [];" +
                "for (var i = 0; i < widjet.content.children.length; i++) {" +
                "   values.push(widjet.content.children[i].textContent.trim())" +
                "}" +
                "return values;";

        return (List<String>) executeScript(script);
    }

    public void selectByValue(String str) {
        // Finds children whose trimmed text equals key, keeps the value attribute of the last
        // match, then sets it and fires onChange; with no match or an empty value nothing changes.
        // E.g. key "Open" and child "Open " with value "1" sets value "1".
        String script = "var key = '" + StringEscapeUtils.escapeJavaScript(str) + "';" +
                "var value = null;" +
                "for (var i = 0; i < widjet.content.children.length; i++) {" +
                "   if (widjet.content.children[i].textContent.trim() === key) {" +
                "       value = widjet.content.children[i].attributes.item('value')['value']" +
                "   }" +
                "}" +
                "if (value) {" +
                "   widjet.set('value', value);" +
                "   widjet.onChange();" +
                "}";

        executeScript(script);
    }
}
