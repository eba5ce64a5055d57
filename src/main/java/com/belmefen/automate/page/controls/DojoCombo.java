/*
 * Drives a combo box widget whose node must carry class dijitComboBox; values are read from the
 * widget's store and set through displayedValue or value. STORE_LOADED polls the store's
 * _loadFinished flag, and loadedStore and forceLoadStore block on it. Selection goes through the
 * inherited setAttribute, which clicks the widget first.
 */
package com.belmefen.automate.page.controls;

import com.belmefen.automate.page.DojoControl;
import com.belmefen.automate.page.Page;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;

public class DojoCombo extends DojoControl {
    public DojoCombo(Page parent, By locator) {
        super(parent, locator, "dijitComboBox");
    }

    public DojoCombo(Page parent, WebElement element) {
        super(parent, element, "dijitComboBox");
    }

    /**
     * Kept as a field so waitUntil can poll it; each poll re-runs the script against the cached
     * element.
     */
    protected final ExpectedCondition<Boolean> STORE_LOADED = new ExpectedCondition<Boolean>() {
        @Override
        public Boolean apply(WebDriver driver) {
            return (Boolean) DojoCombo.this.executeScript("return widjet.store._loadFinished;");
        }
    };

    public DojoCombo loadedStore() {
        this.parent.getDriver().waitUntil(STORE_LOADED);
        return this;
    }

    public DojoCombo forceLoadStore() {
        // Starts a store load, then waits for the flag.
        this.executeScript("widjet.store._forceLoad();");
        return loadedStore();
    }

    public void selectByVisibleText(String text) {
        setAttribute("displayedValue", text);
    }

    public void setDisabled(boolean b) {
        click();
        // The boolean is written into the script as the literal true or false.
        executeScript("widjet.setDisabled(" + b + ")");
    }

    /**
     * Enables the widget, adds a store entry whose id, value and name all equal the escaped text,
     * then selects it by that text; e.g. "Q3" adds {id:'Q3',value:'Q3',name:'Q3'}.
     */
    public void selectValueOnFly(String text) {
        setDisabled(false);
        String escaped = StringEscapeUtils.escapeJavaScript(text);
        executeScript(String.format("widjet.store.add({ 'id':'%s','value':'%s','name':'%s'});", escaped, escaped, escaped));
        selectByVisibleText(text);
    }

    public void selectByValue(String value) {
        setAttribute("value", value);
    }

    public String getSelectedLabel() {
        return getDisplayedValue();
    }

    /**
     * The script picks a strategy by store class: item stores push one field per item, Value if
     * present, else name, else simple_label; DataList and Memory stores push each item's name; any
     * other store pushes the labels of its root options.
     */
    public List<String> getValues() {
        String script = "var values = [];\n" +
                "var v = '';" +
                "var declaredClass = widjet.store.declaredClass;\n" +
                "// for babylon\n" +
                "if (declaredClass == 'dojo.data.ItemFileReadStore')\n" +
                "\twidjet.store.fetch({query:'', onItem: function(item) {if (item.Value) {\n" +
                "v = 'Value';\n" +
                "} else if (item.name) {\n" +
                "v = 'name';\n" +
                "} else {\n" +
                "v = 'simple_label';\n" +
                "}values.push(widjet.store.getValue(item, v))}});\n" +
                "else if (declaredClass == 'dijit.form.DataList' || declaredClass == 'dojo.store.Memory')\n" +
                "\twidjet.store.query().map(function(item){values.push(item.name)});\n" +
                "// for ga3\n" +
                "else\n" +
                "\tfor (var key in widjet.store.root.options)\n" +
                "\t\tif (widjet.store.root.options.hasOwnProperty(key))\n" +
                "\t\t\tvalues.push(widjet.store.root.options[key].label);\n" +
                "return values;";

        return (List<String>) executeScript(script);
    }

    public List<String> getDisplayedValues() {
        String script = "var arr = [];\n" +
                "widjet.store._items.map(function(v){arr.push(v.i.name)});\n" +
                "return arr;";
        return (List<String>) executeScript(script);
    }
}
