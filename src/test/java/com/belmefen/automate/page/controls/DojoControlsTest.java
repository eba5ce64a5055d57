/*
 * Exercises the Dojo widget controls against a stub page that marks its body with data-ready once
 * its widgets are built. Most controls are located by their widgetid attribute. The page waits for
 * the ready mark in load and checks it in isLoaded. Tests read results through the controls or
 * straight from status elements on the page by id.
 */
package com.belmefen.automate.page.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.BrowserTest;
import com.belmefen.automate.page.Control;
import com.belmefen.automate.page.DojoControl;
import com.belmefen.automate.page.Page;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.InvalidSelectorException;

class DojoControlsTest extends BrowserTest {

    static class DojoPage extends Page<DojoPage> {
        Control ready;
        DojoCombo memoryCombo;
        DojoCombo dataCombo;
        DojoCombo queryCombo;
        Edit queryInput;
        DojoSelect select;
        DojoTextBox textBox;
        DojoEdit edit;
        DojoControl disabledText;
        DojoDateTextBox date;
        DojoDropDownButton button;
        DojoDropDown dropDown;
        DojoAutoSuggest suggest;
        DojoFolderMenu folderMenu;

        DojoPage(ExtendedWebDriver web) {
            super(web);
        }

        @Override
        public void init() {
            // Matches only after the page sets data-ready on body, so it serves as the ready
            // signal.
            ready = new Control(this, By.cssSelector("body[data-ready]"));
            memoryCombo = new DojoCombo(this, widget("memory-combo"));
            dataCombo = new DojoCombo(this, widget("data-combo"));
            queryCombo = new DojoCombo(this, widget("query-combo"));
            queryInput = new Edit(this, By.id("query-combo"));
            select = new DojoSelect(this, widget("select"));
            textBox = new DojoTextBox(this, widget("text"));
            // The same widget is wrapped twice, as DojoTextBox and as DojoEdit, to test both
            // controls over one element.
            edit = new DojoEdit(this, widget("text"));
            disabledText = new DojoControl(this, widget("text-disabled"));
            date = new DojoDateTextBox(this, widget("date"));
            button = new DojoDropDownButton(this, widget("button"));
            dropDown = new DojoDropDown(this, widget("dropdown"));
            suggest = new DojoAutoSuggest(this, widget("suggest"));
            // The folder menu is found by plain id, not by widgetid.
            folderMenu = new DojoFolderMenu(this, By.id("photos"));
        }

        private static By widget(String id) {
            // Builds a CSS attribute match; the id "text" gives [widgetid='text'].
            return By.cssSelector("[widgetid='" + id + "']");
        }

        @Override
        public void load() {
            driver.get(stub("dojo.html"));
            // The exists wait holds until body carries data-ready, so the isLoaded check that
            // follows does not fail on a page still building its widgets.
            ready.exists();
        }

        @Override
        public void isLoaded() {
            if (!ready.isExists())
                throw new Error("dojo page is not ready");
        }
    }

    /**
     * Reads the text of a status element that the stub page writes into.
     */
    private static String text(String id) {
        return driver.findElement(By.id(id)).getText();
    }

    private static boolean shown(String id) {
        // False when the element is absent or hidden, with no wait and no exception.
        return web.isElementVisible(By.id(id));
    }

    @Test
    void widgetAttributesAndState() {
        DojoPage page = new DojoPage(web);
        // The apostrophe checks that a value with a quote reaches the widget intact.
        page.textBox.setAttribute("value", "it's");
        assertEquals("it's", page.textBox.getAttribute("value"));
        assertEquals("it's", page.textBox.getDisplayedValue());
        assertTrue(page.textBox.isEnabled());
        assertFalse(page.disabledText.isEnabled());
    }

    @Test
    void wrongElementIsRejected() {
        DojoPage page = new DojoPage(web);
        DojoSelect notASelect = new DojoSelect(page, DojoPage.widget("text"));
        // Called twice to show that the rejection repeats on every call.
        assertThrows(InvalidSelectorException.class, notASelect::getSelectedLabel);
        assertThrows(InvalidSelectorException.class, notASelect::getSelectedLabel);
        // tree-status is a plain status element, not a combo, so listing its values is rejected
        // too.
        assertThrows(InvalidSelectorException.class, new DojoCombo(page, By.id("tree-status"))::getValues);
    }

    @Test
    void comboSelectsAndListsItsStores() {
        DojoPage page = new DojoPage(web);
        assertEquals(List.of("Oslo", "Bergen"), page.memoryCombo.getValues());
        page.memoryCombo.selectByVisibleText("Bergen");
        assertEquals("Bergen", page.memoryCombo.getSelectedLabel());
        page.memoryCombo.selectByValue("Oslo");
        assertEquals("Oslo", page.memoryCombo.getSelectedLabel());
        page.memoryCombo.setDisabled(true);
        assertFalse(page.memoryCombo.isEnabled());
        // Typing a label that is not in the store adds it; the test expects this to work on a
        // disabled combo and to leave it enabled.
        page.memoryCombo.selectValueOnFly("St John's");
        assertTrue(page.memoryCombo.isEnabled());
        assertEquals("St John's", page.memoryCombo.getSelectedLabel());
        assertEquals(List.of("Oslo", "Bergen", "St John's"), page.memoryCombo.getValues());

        // forceLoadStore returns the combo, so loadedStore chains on it before the values are
        // read.
        page.dataCombo.forceLoadStore().loadedStore();
        assertEquals(List.of("Apple", "Pear"), page.dataCombo.getValues());

        page.queryInput.sendKeys("a");
        // The query combo fills its list only after input, so the test waits for displayed values
        // instead of reading them at once.
        web.waitUntil(d -> !page.queryCombo.getDisplayedValues().isEmpty());
        assertEquals(List.of("Alpha", "Beta", "Gamma"), page.queryCombo.getDisplayedValues());
    }

    @Test
    void selectPicksByLabelSubStringAndValue() {
        DojoPage page = new DojoPage(web);
        assertEquals(List.of("Dark red", "Light green", "Blue"), page.select.getLabels());
        page.select.selectByVisibleText("Blue");
        assertEquals("Blue", page.select.getSelectedLabel());
        // Matches part of a label, so "green" picks "Light green".
        page.select.selectByVisibleSubString("green");
        assertEquals("Light green", page.select.getSelectedLabel());
        // Selects by option value, not by label: the value "red" belongs to the label "Dark red".
        page.select.selectByValue("red");
        assertEquals("Dark red", page.select.getSelectedLabel());
    }

    @Test
    void textBoxesSetTheirValues() {
        DojoPage page = new DojoPage(web);
        page.textBox.setDisplayedValue("it's shown");
        assertEquals("it's shown", page.textBox.getDisplayedValue());
        // The Java literal holds a single backslash, which checks that it reaches the widget
        // unescaped.
        page.textBox.setValue("C:\\temp");
        assertEquals("C:\\temp", page.textBox.getAttribute("value"));
        page.edit.setValue("typed");
        assertEquals("typed", page.edit.getDisplayedValue());
        // The keyup echo shows that DojoEdit.setValue raises keyboard events, not only a value
        // change.
        assertEquals("typed", text("text-keyup"));

        page.date.setValue("2026-12-14");
        page.date.slotChange();
        // date-slot shows the value in month/day/year form, unlike the year-first form given to
        // setValue.
        assertEquals("12/14/2026", text("date-slot"));
        page.date.setDisplayedValue("1/2/2027");
        assertEquals("1/2/2027", page.date.getDisplayedValue());
        page.date.toggleDropDown();
        assertTrue(shown("date_popup"));
        // A second toggle closes the popup that the first one opened.
        page.date.toggleDropDown();
        assertFalse(shown("date_popup"));
        page.date.loadAndOpenDropDown();
        assertTrue(shown("date_popup"));
    }

    @Test
    void dropDownsOpenAndSelect() {
        DojoPage page = new DojoPage(web);
        assertFalse(shown("button-dialog"));
        page.button.openDropDown();
        assertTrue(shown("button-dialog"));

        assertEquals(List.of("Alpha", "Rock 'n' roll"), page.dropDown.getValues());
        page.dropDown.selectByValue("Rock 'n' roll");
        // The option's value differs from its label, so picking the label sets the value to "r".
        assertEquals("r", page.dropDown.getAttribute("value"));
        assertEquals("Rock 'n' roll", driver.findElement(By.cssSelector("#dropdown .label")).getText());
    }

    @Test
    void autoSuggestChoosesAndClearsItems() {
        DojoPage page = new DojoPage(web);
        assertEquals(List.of("Rome", "Milan"), page.suggest.getAvailableItems());
        page.suggest.selectByVisibleText("Milan");
        // Adds an item the list did not have and selects it; the displayed list updates
        // asynchronously, hence the wait for two items.
        page.suggest.selectItemOnFly("Turin");
        assertTrue(page.suggest.getAvailableItems().contains("Turin"));
        web.waitUntil(d -> page.suggest.getDisplayedItems().size() == 2);
        assertEquals(List.of("Milan", "Turin"), page.suggest.getDisplayedItems());
        page.suggest.clear();
        assertEquals(List.of(), page.suggest.getDisplayedItems());
    }

    @Test
    void folderMenuOpensAndRunsAnEntry() {
        DojoPage page = new DojoPage(web);
        page.folderMenu.openMenu();
        assertEquals(List.of("Open", "Delete"), page.folderMenu.getMenuItems());
        // The entry is picked by its element id, not by its label.
        page.folderMenu.clickMenuEntry("menu-open");
        assertEquals("Opened Photos", text("tree-status"));
    }
}
