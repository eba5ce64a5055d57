/*
 * Wraps an auto-suggest widget whose node holds an inner combobox. Item lists and selection are
 * delegated to a DojoCombo built from the first descendant with role combobox, while reading
 * displayed items and clearing run as scripts on the outer widget.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.DojoControl;
import com.belmefen.automate.page.Page;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DojoAutoSuggest extends DojoControl {

    /**
     * Created on first use by initDojoComboElement and reused afterwards.
     */
    DojoCombo combo;

    public DojoAutoSuggest(Page parent, WebElement element) {
        super(parent, element);
    }

    public DojoAutoSuggest(Page parent, By appendElementLocator) {
        super(parent, appendElementLocator);
    }

    public List<String> getDisplayedItems() {
        return (List<String>) executeScript("return widjet.getFullItems().map(function(el) { return el.item.name; });");
    }

    public List<String> getAvailableItems() {
        return initDojoComboElement().getValues();
    }

    public void clear() {
        // Each pass closes whichever item is last at that moment, so the loop runs once per item
        // present when it started.
        String script = "widjet.getFullItems().forEach(function(el) {\n" +
                "\tdijit.getEnclosingWidget(widjet.getLastItem()).close();\n" +
                "});";
        executeScript(script);
    }

    public void selectByVisibleText(String displayedValue) {
        initDojoComboElement().selectByVisibleText(displayedValue);
    }

    public void selectItemOnFly(String value) {
        initDojoComboElement().selectValueOnFly(value);
    }

    private DojoCombo initDojoComboElement() {
        if (combo == null) {
            combo = new DojoCombo(parent, getWebElement().findElement(By.xpath(".//*[@role='combobox']")));
        }
        return combo;
    }
}
