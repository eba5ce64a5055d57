/*
 * Drives each plain control type against one stub page of static and delayed elements, checking
 * clicks, reads, visibility, waits, checkbox state, typing and list selection. Each test builds a
 * ControlsPage, and its constructor loads the stub whenever the title is absent, which it always
 * is after the blank page set before each test.
 */
package com.belmefen.automate.page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.controls.Button;
import com.belmefen.automate.page.controls.Checkbox;
import com.belmefen.automate.page.controls.Edit;
import com.belmefen.automate.page.controls.Link;
import com.belmefen.automate.page.controls.Select;
import com.belmefen.automate.page.controls.Span;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;

class ControlsTest extends BrowserTest {

    static class ControlsPage extends Page<ControlsPage> {
        /**
         * Static so PageTest can count how often load runs across instances; nothing in this class
         * resets it.
         */
        static int loads;
        Span title;
        Button button;
        Span clicked;
        Link link;
        Checkbox agree;
        Edit query;
        Span sent;
        Select single;
        Select multi;
        Control hidden;
        Control missing;
        Edit disabled;
        Edit laterEnabled;
        Control late;

        ControlsPage(ExtendedWebDriver web) {
            super(web);
        }

        @Override
        public void init() {
            // isLoaded reads title, so these fields must be assigned before the page checks
            // whether it is open.
            title = new Span(this, By.id("title"));
            button = new Button(this, By.id("button"));
            clicked = new Span(this, By.id("clicked"));
            link = new Link(this, By.id("link"));
            agree = new Checkbox(this, By.id("agree"));
            query = new Edit(this, By.id("q"));
            sent = new Span(this, By.id("sent"));
            single = new Select(this, By.id("single"));
            multi = new Select(this, By.id("multi"));
            hidden = new Control(this, By.id("hidden"));
            missing = new Control(this, By.id("missing"));
            disabled = new Edit(this, By.id("disabled"));
            laterEnabled = new Edit(this, By.id("later-enabled"));
            late = new Control(this, By.id("late"));
        }

        @Override
        public void load() {
            loads++;
            driver.get(stub("controls.html"));
        }

        @Override
        public void isLoaded() {
            // The thrown Error is the only sign that the page is not open; PageTest expects load
            // to run when this check fails and not when it passes.
            if (!title.isExists())
                throw new Error("controls page is not open");
        }
    }

    @Test
    void plainControlsClickAndRead() {
        ControlsPage page = new ControlsPage(web);
        // click returns the page it belongs to, which allows chained calls.
        assertSame(page, page.button.click());
        assertEquals("clicked", page.clicked.getText());
        // The href comes back resolved to the stub's full file URL, so only its end is compared.
        assertTrue(page.link.getHRef().endsWith("controls.html#linked"));
        page.link.click();
        // The anchor target is wrapped in a Span through the constructor that takes a WebElement
        // rather than a By.
        assertEquals("followed", new Span(page, driver.findElement(By.id("followed"))).getText());
        assertEquals("button", page.button.getAttribute("id"));
        assertTrue(page.button.isExists() && page.button.isVisible() && page.button.isEnabled());
        assertFalse(page.disabled.isEnabled());
        assertTrue(page.button.getRect().width > 0);
        page.query.sendKeys("abc");
        assertEquals("abc", page.query.getValue());
    }

    @Test
    void missingAndHiddenElementsAreNotVisible() {
        ControlsPage page = new ControlsPage(web);
        assertFalse(page.missing.isExists());
        assertFalse(page.missing.isVisible());
        assertTrue(page.hidden.isExists());
        assertFalse(page.hidden.isVisible());
    }

    @Test
    void waitsHoldOnceThePageCatchesUp() {
        // The driver's own wait looks once; only the timeout given to enabled() lets it hold.
        ControlsPage page = new ControlsPage(new ExtendedWebDriver(driver, 0));
        assertTrue(page.laterEnabled.enabled(5));
        assertTrue(page.late.exists());
        // visible returns nothing, so it passes by not throwing.
        page.late.visible();
        assertTrue(page.disabled.disabled(5));
    }

    @Test
    void waitThatNeverHoldsTimesOut() {
        ControlsPage page = new ControlsPage(new ExtendedWebDriver(driver, 1));
        // One second keeps these failing waits short; missing never exists and hidden never shows,
        // so both end in TimeoutException.
        assertThrows(TimeoutException.class, page.missing::exists);
        assertThrows(TimeoutException.class, page.hidden::visible);
    }

    @Test
    void checkboxFollowsTheWantedState() {
        ControlsPage page = new ControlsPage(web);
        page.agree.select();
        // A second select on a checked box must leave it checked rather than toggle it off.
        page.agree.select();
        assertTrue(page.agree.isSelected());
        page.agree.deselect();
        assertFalse(page.agree.isSelected());
        page.agree.setSelected(true);
        assertTrue(page.agree.isSelected());
        page.agree.setSelected(false);
        assertFalse(page.agree.isSelected());
    }

    @Test
    void editTypesAndSubmits() {
        ControlsPage page = new ControlsPage(web);
        page.query.sendKeys("old");
        // type replaces the text already in the field, so "old" does not survive.
        page.query.type("new");
        assertEquals("new", page.query.getValue());
        page.query.typeWithInterval("slow", 10);
        assertEquals("slow", page.query.getValue());
        page.query.setValue("scripted");
        assertEquals("scripted", page.query.getValue());
        assertEquals("", page.sent.getText());
        // Without a trailing Enter nothing is submitted and sent stays empty; with Enter or Return
        // appended, the form submits and sent shows the text without the key.
        page.query.type("plain", 10);
        assertEquals("", page.sent.getText());
        page.query.type("find me" + Keys.ENTER, 10);
        assertEquals("find me", page.sent.getText());
        page.query.type("returned" + Keys.RETURN, 10);
        assertEquals("returned", page.sent.getText());
    }

    @Test
    void selectsByIndexAndText() {
        ControlsPage page = new ControlsPage(web);
        assertFalse(page.single.isMulti());
        // Indexes are zero-based, so 2 picks the third option, Three.
        page.single.select(2);
        assertEquals("Three", page.single.getValue());
        page.single.select("Two");
        assertEquals("Two", page.single.getValue());

        assertTrue(page.multi.isMulti());
        page.multi.select(0);
        page.multi.select("Green");
        page.multi.select("Blue");
        // After Red, Green and Blue are picked, index 1 is Green, which leaves Red and Blue.
        page.multi.deselect(1);
        assertEquals(List.of("Red", "Blue"), selected(page.multi));
        page.multi.deselect("Red");
        assertEquals(List.of("Blue"), selected(page.multi));
        page.multi.deselectAll();
        assertEquals(List.of(), selected(page.multi));
    }

    private static List<String> selected(Select select) {
        // Reads the selection with Selenium's own Select over the raw element, so the check does
        // not depend on the control under test.
        return new org.openqa.selenium.support.ui.Select(select.getWebElement()).getAllSelectedOptions().stream()
                .map(WebElement::getText).collect(Collectors.toList());
    }
}
