/*
 * Text field widget whose displayed value and value both come from the widget's value attribute.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.DojoControl;
import com.belmefen.automate.page.Page;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DojoEdit extends DojoControl {
    public DojoEdit(Page parent, WebElement element) {
        super(parent, element);
    }

    public DojoEdit(Page parent, By appendElementLocator) {
        super(parent, appendElementLocator);
    }

    @Override
    public String getDisplayedValue() {
        return getValue();
    }

    @Override
    public String getValue() {
        return getAttribute("value");
    }

    public void setValue(String value) {
        // After the setter, a keyup event is emitted on the widget so handlers listening for keyup
        // also run.
        setAttribute("value", value);
        executeScript("widjet.emit('keyup');");
    }
}
