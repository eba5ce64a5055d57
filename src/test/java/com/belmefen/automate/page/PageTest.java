/*
 * Checks the page life cycle through load counters. A page that is already open is not loaded
 * again, and a page whose isLoaded keeps failing after one load makes its constructor throw that
 * failure.
 */
package com.belmefen.automate.page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.ControlsTest.ControlsPage;

import org.junit.jupiter.api.Test;

class PageTest extends BrowserTest {

    static class NeverLoadedPage extends Page<NeverLoadedPage> {
        static int loads;

        NeverLoadedPage(ExtendedWebDriver web) {
            super(web);
        }

        @Override
        public void init() {
        }

        @Override
        public void load() {
            loads++;
        }

        @Override
        public void isLoaded() {
            throw new IllegalStateException("never loaded");
        }
    }

    @Test
    void pageLoadsOnlyWhenNotLoaded() {
        // The counter is static and ControlsTest also builds this page, so it is zeroed first.
        ControlsPage.loads = 0;
        ControlsPage page = new ControlsPage(web);
        assertEquals(1, ControlsPage.loads);
        assertTrue(page.title.isExists());
        // The first page is still open, so isLoaded passes and load is not called again.
        new ControlsPage(web);
        assertEquals(1, ControlsPage.loads);
    }

    @Test
    void pageThatNeverLoadsFailsItsConstructor() {
        assertThrows(IllegalStateException.class, () -> new NeverLoadedPage(web));
        // The test expects exactly one load, with no retry, before the IllegalStateException
        // escapes.
        assertEquals(1, NeverLoadedPage.loads);
    }
}
